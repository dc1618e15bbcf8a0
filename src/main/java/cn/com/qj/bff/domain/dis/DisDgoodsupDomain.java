/*
 * Serializable holder for one row that pairs a publish setting code with a channel. It carries its
 * own id, code, status and tenant behind plain accessors.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisDgoodsupDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer id, null until assigned.
     */
    @ColumnName("id")
    private Integer dgoodsupId;

    /**
     * The row's own code, labelled only "code".
     */
    @ColumnName("代码")
    private String dgoodsupCode;

    /**
     * Labelled publish setting code, the caption also used for dgoodsCode in the scope-list
     * holders; matching is by String value.
     */
    @ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;

    /**
     * Channel code held by value, with no lookup of the channel here.
     */
    @ColumnName("渠道代码")
    private String channelCode;

    /**
     * Nullable status; unboxing a null throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Tenant code, stored unchanged.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDgoodsupId() {
        return dgoodsupId;
    }

    public void setDgoodsupId(Integer dgoodsupId) {
        this.dgoodsupId = dgoodsupId;
    }

    public String getDgoodsupCode() {
        return dgoodsupCode;
    }

    public void setDgoodsupCode(String dgoodsupCode) {
        this.dgoodsupCode = dgoodsupCode;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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
