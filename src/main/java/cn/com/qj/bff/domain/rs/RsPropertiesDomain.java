/*
 * Holds one goods-property row as a mutable bean: id, code, name, the category code it belongs to,
 * its type, app and tenant codes, multilingual and channel fields, and a list of its options. Each
 * accessor stores or returns its field without validation, so nulls pass through. The property
 * links to a category only through the pntreeCode string; no category object is kept.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

/**
 * 商品属性表(RsProperties)实体类
 */

public class RsPropertiesDomain extends BaseDomain implements Serializable {
    /**
     * Serialization stream version; altering it breaks deserializing objects written under the old
     * value.
     */
    private static final long serialVersionUID = 3739088685324198338L;
    /** 属性ID */
    private Integer propertiesId;
    /** 代码 */
    @ColumnName("代码")
    private String propertiesCode;
    /** 属性名称 */
    @ColumnName("属性名称")
    private String propertiesName;
    /** 分类代码 */
    @ColumnName("分类代码")
    private String pntreeCode;
    /** 属性类型，0：可选，1：可输 */
    @ColumnName("属性类型，0：可选，1：可输")
    private String propertiesType;
    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;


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

    /**
     * Options of this property, declared between accessors and without a ColumnName label. The
     * setter keeps the caller's list itself and the getter returns that same list, so changes made
     * through either reference are seen by both.
     */
    private List<RsPropertiesOptionDomain> propertiesOptionList;

    public Integer getPropertiesId() {
        return propertiesId;
    }

    public void setPropertiesId(Integer propertiesId) {
        this.propertiesId = propertiesId;
    }

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
    }

    public String getPropertiesName() {
        return propertiesName;
    }

    public void setPropertiesName(String propertiesName) {
        this.propertiesName = propertiesName;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPropertiesType() {
        return propertiesType;
    }

    /**
     * Stored as a String; the 0 and 1 codes in the field's label are not checked, so any value,
     * including null, is accepted.
     */
    public void setPropertiesType(String propertiesType) {
        this.propertiesType = propertiesType;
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

    public List<RsPropertiesOptionDomain> getPropertiesOptionList() {
        return propertiesOptionList;
    }

    public void setPropertiesOptionList(List<RsPropertiesOptionDomain> propertiesOptionList) {
        this.propertiesOptionList = propertiesOptionList;
    }

    /**
     * Channel fields added at the end without ColumnName labels, unlike the multilingual pair.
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
