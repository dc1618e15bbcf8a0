/*
 * Holds one spec-group row as a mutable bean: id, code, name, the category code it falls under,
 * app and tenant codes, a memo, its list of specs, multilingual fields, and goods-class, channel
 * and member fields. Each accessor stores or returns its field without checks. The group points to
 * its category only through the pntreeCode string, while its specs are carried inline as a list.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 规格组表(RsSpecGroup)实体类
 */

public class RsSpecGroupDomain extends BaseDomain implements Serializable {
    /**
     * Serialization stream version; changing it makes objects serialized under the old value
     * unreadable.
     */
    private static final long serialVersionUID = -455660397169982049L;
    /** 规格组ID */
    private Integer specGroupId;
    /** 代码 */
    @ColumnName("代码")
    private String specGroupCode;
    /** 规格组名称 */
    @ColumnName("规格组名称")
    private String specGroupName;
    /** 分类代码 */
    @ColumnName("分类代码")
    private String pntreeCode;
    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    /** 备注 */
    @ColumnName("备注")
    private String memo;

    /**
     * Specs belonging to this group, with no ColumnName label; the setter keeps the caller's list
     * and the getter hands back that same object, so it is never copied and a null list stays
     * null.
     */
    private List<RsSpecDomain> specList;

    /** 多语言编码*/
    @ColumnName("多语言编码")
    private String mschannelCode;
    /** 多语言名称*/
    @ColumnName("多语言名称")
    private String mschannelName;

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    public List<RsSpecDomain> getSpecList() {
        return specList;
    }

    public void setSpecList(List<RsSpecDomain> specList) {
        this.specList = specList;
    }

    /**
     * The id is a boxed Integer with no ColumnName label, so it is null until assigned.
     */
    public Integer getSpecGroupId() {
        return specGroupId;
    }

    public void setSpecGroupId(Integer specGroupId) {
        this.specGroupId = specGroupId;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecGroupName() {
        return specGroupName;
    }

    public void setSpecGroupName(String specGroupName) {
        this.specGroupName = specGroupName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    /**
     * Takes a category code as a plain string; nothing here checks that it names an existing
     * category.
     */
    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    /**
     * These five trailing fields carry no ColumnName label, unlike the column fields above, and
     * are reached from outside only through the accessors that follow.
     */
    private String goodsClass;
    private String channelCode;
    private String channelName;
    private String memberName;
    private String memberCode;

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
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

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }
}
