/*
 * Holds one channel record with an id, code, name, state and tenant code, each tagged with a
 * Chinese ColumnName label; accessors read and write the fields directly, with no checks.
 */
package cn.com.qj.bff.domain.msc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class MscMschannelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer, so the id is null until assigned rather than defaulting to 0.
     */
    @ColumnName("id")
    private Integer mschannelId;

    @ColumnName("频道代码")
    private String mschannelCode;

    @ColumnName("频道名称")
    private String mschannelName;

    /**
     * The state label lists no values, and any Integer, including null, is stored as given.
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Nothing here checks that the channel code is unique within this tenant.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getMschannelId() {
        return mschannelId;
    }

    public void setMschannelId(Integer mschannelId) {
        this.mschannelId = mschannelId;
    }

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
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
