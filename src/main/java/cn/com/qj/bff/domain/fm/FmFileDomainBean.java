/*
 * Describes one stored file: id, code, name, type, upload category, category, parent file code,
 * owner, address, remark, root path and tenant code. Every field is a String except the Integer
 * id. All fields stay null until set, and the accessors only read or store them.
 * FmFileReDomainBean extends this class with the file's bytes.
 */
package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class FmFileDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer fileId;

    @ColumnName("文件代码")
    private String fileCode;

    @ColumnName("文件名称")
    private String fileName;

    @ColumnName("文件类型")
    private String fileType;

    /**
     * Labelled as the upload category, while fileSort below is labelled as the category. The two
     * are separate fields, and nothing here links them.
     */
    @ColumnName("文件上传分类")
    private String fileCtype;

    @ColumnName("文件分类")
    private String fileSort;

    /**
     * Labelled as the parent file's code. It is a plain String, so nothing here checks that such a
     * file exists.
     */
    @ColumnName("上级文件代码")
    private String filePcode;

    @ColumnName("文件所有者")
    private String fileOwner;

    /**
     * Labelled as the file address. rootPath below holds the root path separately, and nothing
     * here joins the two.
     */
    @ColumnName("文件地址")
    private String fileUrl;

    @ColumnName("文件备注")
    private String fileRemark;

    @ColumnName("文件根路径")
    private String rootPath;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getFileId() {
        return fileId;
    }

    public void setFileId(Integer fileId) {
        this.fileId = fileId;
    }

    public String getFileCode() {
        return fileCode;
    }

    public void setFileCode(String fileCode) {
        this.fileCode = fileCode;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }

    public String getFileCtype() {
        return fileCtype;
    }

    public void setFileCtype(String fileCtype) {
        this.fileCtype = fileCtype;
    }

    public String getFileSort() {
        return fileSort;
    }

    public void setFileSort(String fileSort) {
        this.fileSort = fileSort;
    }

    public String getFilePcode() {
        return filePcode;
    }

    public void setFilePcode(String filePcode) {
        this.filePcode = filePcode;
    }

    public String getFileOwner() {
        return fileOwner;
    }

    public void setFileOwner(String fileOwner) {
        this.fileOwner = fileOwner;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public void setFileUrl(String fileUrl) {
        this.fileUrl = fileUrl;
    }

    public String getFileRemark() {
        return fileRemark;
    }

    public void setFileRemark(String fileRemark) {
        this.fileRemark = fileRemark;
    }

    public String getRootPath() {
        return rootPath;
    }

    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
