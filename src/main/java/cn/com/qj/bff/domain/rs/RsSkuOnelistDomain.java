/*
 * Holds one row of a list that belongs to a single-item rule. The row has an Integer id, its own
 * code, the code of the rule it points to, a type, a condition, a value, a multiple and a minimum
 * amount, plus tenant and state. Every field is private and has a plain getter and setter with no
 * checks or defaults, so any field reads as null until it is set. The ColumnName labels are
 * descriptive text rather than the field names.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class RsSkuOnelistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer skuOnelistId;

    @ColumnName("代码")
    private String skuOnelistCode;

    /**
     * The rule is referred to by its code string rather than by a numeric id, and nothing here
     * checks that the code matches an existing rule.
     */
    @ColumnName("单品规则代码")
    private String skuOneCode;

    @ColumnName("类别用户属性")
    private String skuOneType;

    /**
     * The condition is free text. The label lists =, <, > and != as its operators, but the setter
     * accepts any string, null included.
     */
    @ColumnName("条件默认=<>!=")
    private String skuOneTerm;

    /**
     * The value is a String even when the condition compares numbers, so a caller applying < or >
     * must parse it first.
     */
    @ColumnName("值")
    private String skuOneValue;

    /**
     * The multiple and the minimum are BigDecimal so fractional amounts keep their exact decimal
     * value. Both stay null, not zero, until set.
     */
    @ColumnName("倍数")
    private BigDecimal skuOneNum;

    @ColumnName("最小量")
    private BigDecimal skuOneMinx;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getSkuOnelistId() {
        return skuOnelistId;
    }

    public void setSkuOnelistId(Integer skuOnelistId) {
        this.skuOnelistId = skuOnelistId;
    }

    public String getSkuOnelistCode() {
        return skuOnelistCode;
    }

    public void setSkuOnelistCode(String skuOnelistCode) {
        this.skuOnelistCode = skuOnelistCode;
    }

    public String getSkuOneCode() {
        return skuOneCode;
    }

    public void setSkuOneCode(String skuOneCode) {
        this.skuOneCode = skuOneCode;
    }

    public String getSkuOneType() {
        return skuOneType;
    }

    public void setSkuOneType(String skuOneType) {
        this.skuOneType = skuOneType;
    }

    public String getSkuOneTerm() {
        return skuOneTerm;
    }

    public void setSkuOneTerm(String skuOneTerm) {
        this.skuOneTerm = skuOneTerm;
    }

    public String getSkuOneValue() {
        return skuOneValue;
    }

    public void setSkuOneValue(String skuOneValue) {
        this.skuOneValue = skuOneValue;
    }

    public BigDecimal getSkuOneNum() {
        return skuOneNum;
    }

    public void setSkuOneNum(BigDecimal skuOneNum) {
        this.skuOneNum = skuOneNum;
    }

    public BigDecimal getSkuOneMinx() {
        return skuOneMinx;
    }

    public void setSkuOneMinx(BigDecimal skuOneMinx) {
        this.skuOneMinx = skuOneMinx;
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
