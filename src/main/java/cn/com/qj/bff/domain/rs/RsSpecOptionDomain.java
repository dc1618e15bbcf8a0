/*
 * Holds one spec-option row as a mutable bean: id, code, name, the codes of the spec group and
 * spec it belongs to, app and tenant codes, two extra-value strings, multilingual fields, and
 * goods-class, channel and member fields. Each accessor stores or returns its field, so any string
 * or null is accepted. An option refers to its group and spec only by code strings, and nothing
 * here checks that the two codes agree.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * 规格选项表(RsSpecOption)实体类
 */

public class RsSpecOptionDomain extends BaseDomain implements Serializable {
    /**
     * Serialization stream version; changing it makes objects serialized under the old value
     * unreadable.
     */
    private static final long serialVersionUID = -1069050135303069333L;
    /** 规格选项ID */
    private Integer specOptionId;
    /** 代码 */
    @ColumnName("代码")
    private String specOptionCode;
    /** 规格选项名称 */
    @ColumnName("规格选项名称")
    private String specOptionName;
    /** 规格组代码 */
    @ColumnName("规格组代码")
    private String specGroupCode;
    /** 规格代码 */
    @ColumnName("规格代码")
    private String specCode;
    /** appcode */
    @ColumnName("appcode")
    private String appmanageIcode;
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
    /** 规格选项附加值 */
    @ColumnName("规格选项附加值")
    private String specOptionNum;
    /** 规格选项附加值 */
    @ColumnName("规格选项附加值")
    private String specOptionNum1;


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

    public String getSpecOptionNum() {
        return specOptionNum;
    }

    /**
     * Both extra-value fields carry the identical ColumnName label, so only their field names tell
     * specOptionNum and specOptionNum1 apart; each is a String stored without parsing.
     */
    public void setSpecOptionNum(String specOptionNum) {
        this.specOptionNum = specOptionNum;
    }

    public String getSpecOptionNum1() {
        return specOptionNum1;
    }

    public void setSpecOptionNum1(String specOptionNum1) {
        this.specOptionNum1 = specOptionNum1;
    }

    public Integer getSpecOptionId() {
        return specOptionId;
    }

    /**
     * The id is a boxed Integer without a ColumnName label, so it is null until assigned.
     */
    public void setSpecOptionId(Integer specOptionId) {
        this.specOptionId = specOptionId;
    }

    public String getSpecOptionCode() {
        return specOptionCode;
    }

    public void setSpecOptionCode(String specOptionCode) {
        this.specOptionCode = specOptionCode;
    }

    public String getSpecOptionName() {
        return specOptionName;
    }

    public void setSpecOptionName(String specOptionName) {
        this.specOptionName = specOptionName;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    /**
     * Group code and spec code are set separately and neither setter touches the other, so moving
     * an option to another spec means updating both.
     */
    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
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

    /**
     * The five trailing fields have no ColumnName label, unlike the column fields above; they
     * match the goods-class, channel and member fields of the spec-group class.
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
