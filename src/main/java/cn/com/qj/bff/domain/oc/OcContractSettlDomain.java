/*
 * Holds one settlement record of an order as plain state: an id and code, the order bill code, a
 * payment method and settlement category, two payment references, a note, four BigDecimal amounts,
 * a buyer code, a tenant code and a numeric state. Each field has a ColumnName label and a getter
 * and setter pair that reads or writes it directly, with no checks, defaults or derived values.
 * Every instance field therefore stays null until something sets it.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class OcContractSettlDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID lets Java serialization keep accepting streams written before
     * compatible field changes. Changing the number makes older serialized instances fail with
     * InvalidClassException.
     */
    private static final long serialVersionUID = 1L;

    /**
     * This is a boxed Integer, so it is null until set. Comparing two ids with == compares
     * references, and Integer.valueOf only guarantees shared objects from -128 to 127, so 1000
     * against 1000 can be false; use equals.
     */
    @ColumnName("id")
    private Integer contractSettlId;

    @ColumnName("代码")
    private String contractSettlCode;

    @ColumnName("订单号")
    private String contractBillcode;

    /**
     * Per its label, this holds the payment method as a settlement type code. Nothing here limits
     * which codes it accepts.
     */
    @ColumnName("支付方式(结算类型代码)")
    private String contractSettlBlance;

    @ColumnName("结算分类")
    private String contractSettlType;

    @ColumnName("支付单号")
    private String contractSettlOpno;

    @ColumnName("支付单号2")
    private String contractSettlOpno2;

    @ColumnName("说明")
    private String contractSettlOpemo;

    /**
     * Amounts use BigDecimal so decimal values stay exact. equals also compares scale, so 10.0 and
     * 10.00 are unequal, while compareTo returns 0 for them and is the comparison that ignores
     * scale.
     */
    @ColumnName("结算金额")
    private BigDecimal contractSettlPmoney;

    @ColumnName("积分金额")
    private BigDecimal contractSettlGmoney;

    /**
     * The already-refunded amount is kept apart from the refund amount below. This class never
     * adds, subtracts or compares the two.
     */
    @ColumnName("已退金额")
    private BigDecimal contractSettlArmoney;

    @ColumnName("退款金额")
    private BigDecimal contractSettlRmoney;

    @ColumnName("买家代码")
    private String memberBcode;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The state is boxed and null until set. An unboxing test such as getDataState() == 1 throws
     * NullPointerException when the field was never assigned.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getContractSettlId() {
        return contractSettlId;
    }

    public void setContractSettlId(Integer contractSettlId) {
        this.contractSettlId = contractSettlId;
    }

    public String getContractSettlCode() {
        return contractSettlCode;
    }

    public void setContractSettlCode(String contractSettlCode) {
        this.contractSettlCode = contractSettlCode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getContractSettlBlance() {
        return contractSettlBlance;
    }

    public void setContractSettlBlance(String contractSettlBlance) {
        this.contractSettlBlance = contractSettlBlance;
    }

    public String getContractSettlType() {
        return contractSettlType;
    }

    public void setContractSettlType(String contractSettlType) {
        this.contractSettlType = contractSettlType;
    }

    public String getContractSettlOpno() {
        return contractSettlOpno;
    }

    public void setContractSettlOpno(String contractSettlOpno) {
        this.contractSettlOpno = contractSettlOpno;
    }

    public String getContractSettlOpno2() {
        return contractSettlOpno2;
    }

    public void setContractSettlOpno2(String contractSettlOpno2) {
        this.contractSettlOpno2 = contractSettlOpno2;
    }

    public String getContractSettlOpemo() {
        return contractSettlOpemo;
    }

    public void setContractSettlOpemo(String contractSettlOpemo) {
        this.contractSettlOpemo = contractSettlOpemo;
    }

    public BigDecimal getContractSettlPmoney() {
        return contractSettlPmoney;
    }

    public void setContractSettlPmoney(BigDecimal contractSettlPmoney) {
        this.contractSettlPmoney = contractSettlPmoney;
    }

    public BigDecimal getContractSettlGmoney() {
        return contractSettlGmoney;
    }

    public void setContractSettlGmoney(BigDecimal contractSettlGmoney) {
        this.contractSettlGmoney = contractSettlGmoney;
    }

    public BigDecimal getContractSettlArmoney() {
        return contractSettlArmoney;
    }

    public void setContractSettlArmoney(BigDecimal contractSettlArmoney) {
        this.contractSettlArmoney = contractSettlArmoney;
    }

    public BigDecimal getContractSettlRmoney() {
        return contractSettlRmoney;
    }

    public void setContractSettlRmoney(BigDecimal contractSettlRmoney) {
        this.contractSettlRmoney = contractSettlRmoney;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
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
