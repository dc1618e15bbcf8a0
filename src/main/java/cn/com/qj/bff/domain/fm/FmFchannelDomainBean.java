/*
 * Holds a channel record with an id, code, name, integer type, a result string, a user code, an
 * event code, a file kind and a tenant code. Fields stay null until set, and the accessors only
 * read or store them. FmFchannelReDomainBean extends this class without adding anything.
 */
package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

// A file channel: the record of one export or import a user has running, deleted when the file is made.
public class FmFchannelDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer fchannelId;

    @ColumnName("通道代码")
    private String fchannelCode;

    @ColumnName("通道名称")
    private String fchannelName;

    /**
     * An Integer type code. The values it may take are not defined in this class.
     */
    @ColumnName("通道类型")
    private Integer fchannelType;

    /**
     * Named as a URL but labelled as the channel result. It is a plain String with no format
     * check.
     */
    @ColumnName("通道结果")
    private String fchannelUrl;

    @ColumnName("用户代码")
    private String fchannelUser;

    /**
     * Named as a path but labelled as the event code.
     */
    @ColumnName("事件代码")
    private String fchannelPath;

    /**
     * Labelled as the file type. FmFileDomainBean also has a fileSort field, but there it is
     * labelled file category.
     */
    @ColumnName("文件类型")
    private String fileSort;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getFchannelId() {
        return fchannelId;
    }

    public void setFchannelId(Integer fchannelId) {
        this.fchannelId = fchannelId;
    }

    public String getFchannelCode() {
        return fchannelCode;
    }

    public void setFchannelCode(String fchannelCode) {
        this.fchannelCode = fchannelCode;
    }

    public String getFchannelName() {
        return fchannelName;
    }

    public void setFchannelName(String fchannelName) {
        this.fchannelName = fchannelName;
    }

    public Integer getFchannelType() {
        return fchannelType;
    }

    public void setFchannelType(Integer fchannelType) {
        this.fchannelType = fchannelType;
    }

    public String getFchannelUrl() {
        return fchannelUrl;
    }

    public void setFchannelUrl(String fchannelUrl) {
        this.fchannelUrl = fchannelUrl;
    }

    public String getFchannelUser() {
        return fchannelUser;
    }

    public void setFchannelUser(String fchannelUser) {
        this.fchannelUser = fchannelUser;
    }

    public String getFchannelPath() {
        return fchannelPath;
    }

    public void setFchannelPath(String fchannelPath) {
        this.fchannelPath = fchannelPath;
    }

    public String getFileSort() {
        return fileSort;
    }

    public void setFileSort(String fileSort) {
        this.fileSort = fileSort;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
