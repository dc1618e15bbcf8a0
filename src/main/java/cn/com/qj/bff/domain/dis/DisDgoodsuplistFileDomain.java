/*
 * Holds one file record tied to a channel goods publish setting: an id, its own code, a file
 * address, the setting's code, a state and a tenant code. It has the same fields as
 * DisDgoodsuplistDomain plus the file address. Fields stay null until set, and the accessors only
 * read or store them.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisDgoodsuplistFileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer dgoodsuplistFileId;

    @ColumnName("代码")
    private String dgoodsuplistFileCode;

    /**
     * Labelled as the file address. It is stored as given, with no check of its form.
     */
    @ColumnName("文件地址")
    private String dgoodsuplistFileUrl;

    /**
     * Carries the setting code under the same name and label as DisDgoodsuplistDomain.dgoodsCode,
     * so both record kinds can be matched to one setting by this value.
     */
    @ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;

    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDgoodsuplistFileId() {
        return dgoodsuplistFileId;
    }

    public void setDgoodsuplistFileId(Integer dgoodsuplistFileId) {
        this.dgoodsuplistFileId = dgoodsuplistFileId;
    }

    public String getDgoodsuplistFileCode() {
        return dgoodsuplistFileCode;
    }

    public void setDgoodsuplistFileCode(String dgoodsuplistFileCode) {
        this.dgoodsuplistFileCode = dgoodsuplistFileCode;
    }

    public String getDgoodsuplistFileUrl() {
        return dgoodsuplistFileUrl;
    }

    public void setDgoodsuplistFileUrl(String dgoodsuplistFileUrl) {
        this.dgoodsuplistFileUrl = dgoodsuplistFileUrl;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
