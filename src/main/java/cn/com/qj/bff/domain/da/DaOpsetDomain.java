/*
 * Serializable holder for one row keyed by an integer id and an opset code within a tenant, with a
 * status; each field is read and written through plain accessors.
 */
package cn.com.qj.bff.domain.da;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DaOpsetDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer opsetId;

    /**
     * Labelled as the summary type code; stored verbatim, including null or empty.
     */
    @ColumnName("汇总类型代码")
    private String opsetCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Nullable status; unboxing a null to int throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getOpsetId() {
        return opsetId;
    }

    public void setOpsetId(Integer opsetId) {
        this.opsetId = opsetId;
    }

    public String getOpsetCode() {
        return opsetCode;
    }

    public void setOpsetCode(String opsetCode) {
        this.opsetCode = opsetCode;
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
