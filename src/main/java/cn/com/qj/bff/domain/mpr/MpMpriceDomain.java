/*
 * Carries one weighted price entry: a member code, an integer weight, an exact decimal price, a
 * date and an operation code, each labelled with an upper-case ColumnName. Getters and setters
 * pass values through unchanged.
 */
package cn.com.qj.bff.domain.mpr;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class MpMpriceDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("MEMBER_MCODE")
    private String memberMcode;

    @ColumnName("MPRICE_WEIGHT")
    private Integer mpriceWeight;

    /**
     * BigDecimal keeps the amount exact, e.g. 19.90 stays 19.90, whereas a double would hold a
     * nearby binary value.
     */
    @ColumnName("MPRICE_PRICE")
    private BigDecimal mpricePrice;

    /**
     * Date is mutable and the accessors share the stored object, so changing a Date after setting
     * it, or one returned by the getter, changes this entry too.
     */
    @ColumnName("MPRICE_EYDATE")
    private Date mpriceEydate;

    @ColumnName("MPRICE_OPCODE1")
    private String mpriceOpcode1;

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public Integer getMpriceWeight() {
        return mpriceWeight;
    }

    public void setMpriceWeight(Integer mpriceWeight) {
        this.mpriceWeight = mpriceWeight;
    }

    public BigDecimal getMpricePrice() {
        return mpricePrice;
    }

    public void setMpricePrice(BigDecimal mpricePrice) {
        this.mpricePrice = mpricePrice;
    }

    public Date getMpriceEydate() {
        return mpriceEydate;
    }

    public void setMpriceEydate(Date mpriceEydate) {
        this.mpriceEydate = mpriceEydate;
    }

    public String getMpriceOpcode1() {
        return mpriceOpcode1;
    }

    public void setMpriceOpcode1(String mpriceOpcode1) {
        this.mpriceOpcode1 = mpriceOpcode1;
    }
}
