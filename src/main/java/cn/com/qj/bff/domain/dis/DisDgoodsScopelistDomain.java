/*
 * Serializable holder for one scope-list entry of a channel goods publish setting. It names the
 * setting by code and the scope by code and type, with a condition and a value, plus channel,
 * user, status and tenant. Accessors store and return values unchanged, so matching the condition
 * against the value happens outside this class.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisDgoodsScopelistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed id, null until assigned.
     */
    @ColumnName("id")
    private Integer dgoodsScopelistId;

    /**
     * The entry's own code; DisDgoodsScopelistBrecordDomain refers to entries by this value.
     */
    @ColumnName("渠道商品发布范围代码")
    private String dgoodsScopelistCode;

    /**
     * Publish setting code, under the same caption used by DisDgoodsupDomain and the record
     * holder.
     */
    @ColumnName("渠道商品发布设置代码")
    private String dgoodsCode;

    @ColumnName("范围代码")
    private String dgoodsScopeCode;

    /**
     * Scope type, condition and value are three separate Strings set one at a time; nothing here
     * checks that they agree.
     */
    @ColumnName("范围类型")
    private String dgoodsScopelistType;

    @ColumnName("范围条件")
    private String dgoodsScopelistTerm;

    /**
     * Labelled scope value; it is a single String, so callers must encode multiple values into it.
     */
    @ColumnName("范围值")
    private String dgoodsScopelistValue;

    @ColumnName("渠道代码")
    private String channelCode;

    /**
     * Labelled user code, held alongside channelCode with no check between the two.
     */
    @ColumnName("用户代码")
    private String memberCode;

    /**
     * Nullable status; unboxing a null throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Tenant code, stored as given.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getDgoodsScopelistId() {
        return dgoodsScopelistId;
    }

    public void setDgoodsScopelistId(Integer dgoodsScopelistId) {
        this.dgoodsScopelistId = dgoodsScopelistId;
    }

    public String getDgoodsScopelistCode() {
        return dgoodsScopelistCode;
    }

    public void setDgoodsScopelistCode(String dgoodsScopelistCode) {
        this.dgoodsScopelistCode = dgoodsScopelistCode;
    }

    public String getDgoodsCode() {
        return dgoodsCode;
    }

    public void setDgoodsCode(String dgoodsCode) {
        this.dgoodsCode = dgoodsCode;
    }

    public String getDgoodsScopeCode() {
        return dgoodsScopeCode;
    }

    public void setDgoodsScopeCode(String dgoodsScopeCode) {
        this.dgoodsScopeCode = dgoodsScopeCode;
    }

    public String getDgoodsScopelistType() {
        return dgoodsScopelistType;
    }

    public void setDgoodsScopelistType(String dgoodsScopelistType) {
        this.dgoodsScopelistType = dgoodsScopelistType;
    }

    public String getDgoodsScopelistTerm() {
        return dgoodsScopelistTerm;
    }

    public void setDgoodsScopelistTerm(String dgoodsScopelistTerm) {
        this.dgoodsScopelistTerm = dgoodsScopelistTerm;
    }

    public String getDgoodsScopelistValue() {
        return dgoodsScopelistValue;
    }

    public void setDgoodsScopelistValue(String dgoodsScopelistValue) {
        this.dgoodsScopelistValue = dgoodsScopelistValue;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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
