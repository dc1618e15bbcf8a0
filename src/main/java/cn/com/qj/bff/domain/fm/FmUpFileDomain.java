/*
 * Describes one file template: id, template code, name, category, a type flag, tenant code and
 * state. Fields stay null until set, and the accessors only read or store them. FmUpUserFileDomain
 * carries a template code under the same upfileCode name and label.
 */
package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class FmUpFileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer upFileId;

    @ColumnName("文件模板代码")
    private String upfileCode;

    @ColumnName("文件模板名称")
    private String upfileName;

    /**
     * Labelled as the template category. FmUpUserFileDomain has an upfileSort field with the same
     * label.
     */
    @ColumnName("文件模板分类")
    private String upfileSort;

    /**
     * The label gives the meaning: 0 for a file and 1 for a compressed archive. As an Integer it
     * may also be null, and other numbers are not rejected here.
     */
    @ColumnName("文件类型0文件1压缩包")
    private Integer upfileType;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getUpFileId() {
        return upFileId;
    }

    public void setUpFileId(Integer upFileId) {
        this.upFileId = upFileId;
    }

    public String getUpfileCode() {
        return upfileCode;
    }

    public void setUpfileCode(String upfileCode) {
        this.upfileCode = upfileCode;
    }

    public String getUpfileName() {
        return upfileName;
    }

    public void setUpfileName(String upfileName) {
        this.upfileName = upfileName;
    }

    public String getUpfileSort() {
        return upfileSort;
    }

    public void setUpfileSort(String upfileSort) {
        this.upfileSort = upfileSort;
    }

    public Integer getUpfileType() {
        return upfileType;
    }

    public void setUpfileType(Integer upfileType) {
        this.upfileType = upfileType;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
