/*
 * Describes one currency: its code, a name and an English name, a symbol, a flag marking the base
 * currency, a remark, a user code, a tenant code and a state. Each field is a nullable wrapper or
 * String with a plain getter and setter, and no value is checked.
 */
package cn.com.qj.bff.domain.pte;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class PteCurrencyDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The Integer row id is separate from the String currencyCode below.
     */
    @ColumnName("id")
    private Integer pteCurrencyId;

    @ColumnName("货币代码")
    private String currencyCode;

    @ColumnName("货币名称")
    private String currencyName;

    @ColumnName("货币英文名称")
    private String currencyEname;

    /**
     * The symbol is kept as a String, so multi-character symbols fit.
     */
    @ColumnName("货币符号")
    private String currencySymbol;

    /**
     * The label reads base currency, 0 no 1 yes, but the field is an Integer, so null or a value
     * such as 2 is stored without complaint. Nothing here stops two currencies from both carrying
     * 1.
     */
    @ColumnName("本位币0否1是")
    private Integer currencyDefault;

    /**
     * The remark is free text; empty and null are both accepted.
     */
    @ColumnName("备注")
    private String currencyRemark;

    /**
     * Labelled as the user code, though the field is named memberCode.
     */
    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Record state is a nullable Integer; its meanings are not defined here.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPteCurrencyId() {
        return pteCurrencyId;
    }

    public void setPteCurrencyId(Integer pteCurrencyId) {
        this.pteCurrencyId = pteCurrencyId;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public void setCurrencyCode(String currencyCode) {
        this.currencyCode = currencyCode;
    }

    public String getCurrencyName() {
        return currencyName;
    }

    public void setCurrencyName(String currencyName) {
        this.currencyName = currencyName;
    }

    public String getCurrencyEname() {
        return currencyEname;
    }

    public void setCurrencyEname(String currencyEname) {
        this.currencyEname = currencyEname;
    }

    public String getCurrencySymbol() {
        return currencySymbol;
    }

    public void setCurrencySymbol(String currencySymbol) {
        this.currencySymbol = currencySymbol;
    }

    public Integer getCurrencyDefault() {
        return currencyDefault;
    }

    public void setCurrencyDefault(Integer currencyDefault) {
        this.currencyDefault = currencyDefault;
    }

    public String getCurrencyRemark() {
        return currencyRemark;
    }

    public void setCurrencyRemark(String currencyRemark) {
        this.currencyRemark = currencyRemark;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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
