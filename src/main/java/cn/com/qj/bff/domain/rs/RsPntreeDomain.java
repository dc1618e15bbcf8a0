/*
 * Holds one category-tree row as a mutable bean: an id, its code and its parent's code, name,
 * type, level, remark, icon, display flag, app and tenant codes, plus channel and multilingual
 * fields. Every accessor stores or returns its field with no checks or conversions, so null and
 * any string pass through unchanged. Nothing here ties pntreeCode to pntreeParentcode or to
 * pntreeStep, so whoever fills the object must keep them consistent.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 分类表(RsPntree)实体类
 */

public class RsPntreeDomain extends BaseDomain implements Serializable {
    /**
     * Fixed stream version for Java serialization; changing it makes objects serialized under the
     * old value fail to deserialize with an InvalidClassException.
     */
    private static final long serialVersionUID = -121891638912471026L;
    /** 树ID */
    private Integer pntreeId;
    /** 代码(每一级由2位数字组成,前面是父代码) */
    @ColumnName("代码(每一级由2位数字组成,前面是父代码)")
    private String pntreeCode;
    /** 名称 */
    @ColumnName("名称")
    private String pntreeName;
    /** 父代码 */
    @ColumnName("父代码")
    private String pntreeParentcode;
    /** 大类类型 */
    @ColumnName("大类类型")
    private String pntreeType;
    /** 层级 */
    @ColumnName("层级")
    private Integer pntreeStep;
    /** 说明 */
    @ColumnName("说明")
    private String pntreeRemark;
    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    /** 图标 */
    @ColumnName("图标")
    private String pntreeUrl;
    /** 显示 */
    @ColumnName("显示")
    private Integer pntreeShow;

    /**
     * Unlike the labelled fields above, these two private strings carry no ColumnName annotation;
     * from outside they are reached only through their accessors below.
     */
    private String brandCodeStr;
    private String specGroupCodeStr;

    /** 多语言代码*/
    @ColumnName("多语言代码")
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

    public String getBrandCodeStr() {
        return brandCodeStr;
    }

    public void setBrandCodeStr(String brandCodeStr) {
        this.brandCodeStr = brandCodeStr;
    }

    public String getSpecGroupCodeStr() {
        return specGroupCodeStr;
    }

    public void setSpecGroupCodeStr(String specGroupCodeStr) {
        this.specGroupCodeStr = specGroupCodeStr;
    }

    public Integer getPntreeId() {
        return pntreeId;
    }

    public void setPntreeId(Integer pntreeId) {
        this.pntreeId = pntreeId;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    /**
     * Stores the code as given without checking the two-digits-per-level layout, so a child of
     * code 01 must be built by the caller as, for example, 0101, with its parent code set
     * separately to 01.
     */
    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getPntreeParentcode() {
        return pntreeParentcode;
    }

    public void setPntreeParentcode(String pntreeParentcode) {
        this.pntreeParentcode = pntreeParentcode;
    }

    public String getPntreeType() {
        return pntreeType;
    }

    public void setPntreeType(String pntreeType) {
        this.pntreeType = pntreeType;
    }

    public Integer getPntreeStep() {
        return pntreeStep;
    }

    /**
     * Level is a boxed Integer, so it may be null and unboxing it in arithmetic throws a
     * NullPointerException; it is not computed from pntreeCode.
     */
    public void setPntreeStep(Integer pntreeStep) {
        this.pntreeStep = pntreeStep;
    }

    public String getPntreeRemark() {
        return pntreeRemark;
    }

    public void setPntreeRemark(String pntreeRemark) {
        this.pntreeRemark = pntreeRemark;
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

    public String getPntreeUrl() {
        return pntreeUrl;
    }

    public void setPntreeUrl(String pntreeUrl) {
        this.pntreeUrl = pntreeUrl;
    }

    public Integer getPntreeShow() {
        return pntreeShow;
    }

    /**
     * Boxed Integer that stays null until set; this class gives no meaning to particular values.
     */
    public void setPntreeShow(Integer pntreeShow) {
        this.pntreeShow = pntreeShow;
    }


    /**
     * Channel code and name are declared here, after the accessors, and unlike the multilingual
     * pair they have no ColumnName label.
     */
    private String channelCode;

    private String channelName;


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
}
