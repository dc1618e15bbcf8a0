/*
 * Serializable holder that ties a buyer value to a channel within a tenant, identified by an
 * integer id and a code. Its accessors store and return values unchanged.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisDgoodsBuyDomain extends BaseDomain implements Serializable {

    /**
     * Changing the UID breaks deserializing instances written with 1.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer id, null until assigned; unboxing a null throws NullPointerException.
     */
    @ColumnName("id")
    private Integer dgoodsBuyId;

    @ColumnName("代码")
    private String dgoodsBuyCode;

    /**
     * Labelled buyer; it is a free String, so its format is set by whoever writes it.
     */
    @ColumnName("购买方")
    private String dgoodsBuyValue;

    /**
     * Channel code held by value; nothing here checks that the channel exists.
     */
    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDgoodsBuyId() {
        return dgoodsBuyId;
    }

    public void setDgoodsBuyId(Integer dgoodsBuyId) {
        this.dgoodsBuyId = dgoodsBuyId;
    }

    public String getDgoodsBuyCode() {
        return dgoodsBuyCode;
    }

    public void setDgoodsBuyCode(String dgoodsBuyCode) {
        this.dgoodsBuyCode = dgoodsBuyCode;
    }

    public String getDgoodsBuyValue() {
        return dgoodsBuyValue;
    }

    public void setDgoodsBuyValue(String dgoodsBuyValue) {
        this.dgoodsBuyValue = dgoodsBuyValue;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
