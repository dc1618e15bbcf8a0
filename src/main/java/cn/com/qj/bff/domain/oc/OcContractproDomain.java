/*
 * Holds a small record that ties a code to an order bill code, along with an id, tenant code and
 * state. Each value is read and written directly through its getter and setter with no validation.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class OcContractproDomain extends BaseDomain implements Serializable {

    /**
     * A fixed version id keeps serialized forms readable across compatible field changes.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer contractproId;

    @ColumnName("代码")
    private String contractproCode;

    @ColumnName("订单号")
    private String contractBillcode;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The state is boxed and may be null, so check for null before comparing it with an int,
     * because unboxing an unset value throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getContractproId() {
        return contractproId;
    }

    public void setContractproId(Integer contractproId) {
        this.contractproId = contractproId;
    }

    public String getContractproCode() {
        return contractproCode;
    }

    public void setContractproCode(String contractproCode) {
        this.contractproCode = contractproCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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
