/*
 * Adds the file's raw content, as a byte array, to FmFileDomainBean.
 */
package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class FmFileReDomainBean extends FmFileDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The accessors hand over the array itself, not a copy, so a change made by either side is
     * seen by the other.
     */
    @ColumnName("文件内容")
    private byte[] fileContext;

    public byte[] getFileContext() {
        return fileContext;
    }

    public void setFileContext(byte[] fileContext) {
        this.fileContext = fileContext;
    }
}
