/*
 * Records one coupon held by a member: its own userCouponCode, the promotion and promotion-type
 * codes, the member and buyer codes, the channel and tenant, and a state. Every field is a
 * nullable wrapper or String behind a plain getter and setter. Linking the coupon to a real
 * promotion or member is therefore left to the caller.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class PmUserCouponDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer userCouponId;

    /**
     * The user coupon code is separate from the Integer id above; the two are set independently.
     */
    @ColumnName("用户优惠券代码")
    private String userCouponCode;

    @ColumnName("营销代码")
    private String promotionCode;

    /**
     * Labelled as the promotion type code; it is stored separately from promotionCode, and nothing
     * keeps the two in step.
     */
    @ColumnName("营销类型代码")
    private String pbCode;

    @ColumnName("会员代码")
    private String memberCode;

    /**
     * memberCode is labelled member code and memberBcode buyer code; they are two independent
     * Strings.
     */
    @ColumnName("买家代码")
    private String memberBcode;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getUserCouponId() {
        return userCouponId;
    }

    public void setUserCouponId(Integer userCouponId) {
        this.userCouponId = userCouponId;
    }

    public String getUserCouponCode() {
        return userCouponCode;
    }

    public void setUserCouponCode(String userCouponCode) {
        this.userCouponCode = userCouponCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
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

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
