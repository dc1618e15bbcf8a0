/*
 * Serializable holder for one record linking a publish-scope entry to a publish setting by code.
 * It also carries its own id, code, status and tenant, all behind plain accessors.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisDgoodsScopelistBrecordDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer id, null until assigned.
     */
    @ColumnName("id")
    private Integer dgoodsScopelistBrecordId;

    /**
     * The record's own code, labelled only "code", separate from the two reference codes below.
     */
    @ColumnName("代码")
    private String dgoodsScopelistBrecordCode;

    /**
     * Carries the same caption as dgoodsScopelistCode in DisDgoodsScopelistDomain, so it holds
     * that entry's code; the link is by value only.
     */
    @ColumnName("渠道商品发布范围代码")
    private String dgoodsScopelistCode;

    /**
     * Labelled as the publish setting code, the same caption as dgoodsCode on
     * DisDgoodsScopelistDomain and DisDgoodsupDomain.
     */
    @ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;

    /**
     * Nullable status; check for null before unboxing.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDgoodsScopelistBrecordId() {
        return dgoodsScopelistBrecordId;
    }

    public void setDgoodsScopelistBrecordId(Integer dgoodsScopelistBrecordId) {
        this.dgoodsScopelistBrecordId = dgoodsScopelistBrecordId;
    }

    public String getDgoodsScopelistBrecordCode() {
        return dgoodsScopelistBrecordCode;
    }

    public void setDgoodsScopelistBrecordCode(String dgoodsScopelistBrecordCode) {
        this.dgoodsScopelistBrecordCode = dgoodsScopelistBrecordCode;
    }

    public String getDgoodsScopelistCode() {
        return dgoodsScopelistCode;
    }

    public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
        this.dgoodsScopelistCode = dgoodsScopelistCode;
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
