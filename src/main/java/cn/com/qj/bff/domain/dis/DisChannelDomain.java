/*
 * Serializable holder for one channel row, covering identity and naming, type and classification,
 * and a parent channel code. It also holds mode and sub-mode, template, goods and scope settings,
 * the channel's user and managing user, application, status and tenant. Every field is a private
 * value behind a getter and setter that store and return it unchanged, so no hierarchy or scope
 * rule is enforced in this class.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class DisChannelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed id, so a new channel can leave it null.
     */
    @ColumnName("id")
    private Integer channelId;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("渠道类型")
    private String channelType;

    @ColumnName("渠道分类")
    private String channelSort;

    /**
     * Labelled parent channel code; it refers to another channel's channelCode by value only, with
     * no check that the parent exists or that no cycle forms.
     */
    @ColumnName("上级渠道代码")
    private String channelPcode;

    /**
     * Mode and sub-mode are independent Strings, and nothing ties a sub-mode to its mode.
     */
    @ColumnName("渠道模式")
    private String channelMcode;

    @ColumnName("渠道子模式")
    private String channelCcode;

    /**
     * Labelled channel template code; stored as a plain String.
     */
    @ColumnName("渠道模板代码")
    private String channeltempCode;

    @ColumnName("商品类型")
    private String goodsClass;

    /**
     * Labelled brand scope; it is a single String, so callers must pack and unpack any list of
     * brands.
     */
    @ColumnName("品牌范围")
    private String dgoodsBm;

    /**
     * Labelled category scope, held in the same single-String way as the brand scope.
     */
    @ColumnName("分类范围")
    private String dgoodsCl;

    /**
     * Code and name of the channel's user. The setters update each on its own, so changing one
     * leaves the other as it was.
     */
    @ColumnName("渠道用户代码")
    private String memberCode;

    @ColumnName("渠道用户名称")
    private String memberName;

    /**
     * Labelled as the user who manages the channel, kept apart from memberCode, which labels the
     * channel's own user.
     */
    @ColumnName("渠道管理的用户代码")
    private String memberMcode;

    @ColumnName("渠道管理的用户名称")
    private String memberMname;

    @ColumnName("应用代码")
    private String proappCode;

    /**
     * Nullable status; unboxing a null throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    /**
     * Tenant code scoping the row, stored without trimming.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getChannelId() {
        return channelId;
    }

    public void setChannelId(Integer channelId) {
        this.channelId = channelId;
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

    public String getChannelType() {
        return channelType;
    }

    public void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public String getChannelSort() {
        return channelSort;
    }

    public void setChannelSort(String channelSort) {
        this.channelSort = channelSort;
    }

    public String getChannelPcode() {
        return channelPcode;
    }

    public void setChannelPcode(String channelPcode) {
        this.channelPcode = channelPcode;
    }

    public String getChannelMcode() {
        return channelMcode;
    }

    public void setChannelMcode(String channelMcode) {
        this.channelMcode = channelMcode;
    }

    public String getChannelCcode() {
        return channelCcode;
    }

    public void setChannelCcode(String channelCcode) {
        this.channelCcode = channelCcode;
    }

    public String getChanneltempCode() {
        return channeltempCode;
    }

    public void setChanneltempCode(String channeltempCode) {
        this.channeltempCode = channeltempCode;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getDgoodsBm() {
        return dgoodsBm;
    }

    public void setDgoodsBm(String dgoodsBm) {
        this.dgoodsBm = dgoodsBm;
    }

    public String getDgoodsCl() {
        return dgoodsCl;
    }

    public void setDgoodsCl(String dgoodsCl) {
        this.dgoodsCl = dgoodsCl;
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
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
