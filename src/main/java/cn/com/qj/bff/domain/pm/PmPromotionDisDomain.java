/*
 * Holds one channel and member entry for a promotion: an id, the promotion code, the channel code
 * and name, the member code and name, and the tenant code. Every label is Chinese except id.
 * PmPromotionDomain keeps a list of these in pmPromotionDisList and also has channel and member
 * fields of its own.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class PmPromotionDisDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer promotionDisId;

    @ColumnName("营销代码")
    private String promotionCode;

    /**
     * Both codes and names are stored. Nothing here keeps channelName in step with channelCode or
     * memberName with memberCode, so a rename elsewhere leaves the copy here as it was.
     */
    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("会员名称")
    private String memberName;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getPromotionDisId() {
        return promotionDisId;
    }

    public void setPromotionDisId(Integer promotionDisId) {
        this.promotionDisId = promotionDisId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
