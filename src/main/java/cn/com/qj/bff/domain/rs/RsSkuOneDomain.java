/*
 * Holds one SKU-related row as a mutable bean: goods name, numbers and picture, channel, a
 * type/condition/value group with display name, description, alternate name, number and picture, a
 * multiple with minimum and maximum quantities, member and tenant codes, multilingual fields, and
 * two child lists. Each accessor stores or returns its field as is. Quantities are BigDecimal and
 * everything else is a String. No field is checked against another, so rules such as the minimum
 * not exceeding the maximum are left to the callers that fill or read the object.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

/**
 * RsSkuOne实体类
 */

public class RsSkuOneDomain extends BaseDomain implements Serializable {
    /**
     * Serialization stream version; changing it makes objects serialized under the old value
     * unreadable.
     */
    private static final long serialVersionUID = -1818982084632511362L;
    /** ID */
    private Integer skuOneId;
    /** 代码 */
    @ColumnName("代码")
    private String skuOneCode;
    /** 商品名称 */
    @ColumnName("商品名称")
    private String goodsName;
    /** 最小购买量 */
    @ColumnName("最小购买量")
    private BigDecimal goodsMinnum;
    /** 货号 */
    @ColumnName("货号")
    private String skuNo;
    /** 图片地址URL */
    @ColumnName("图片地址URL")
    private String dataPic;
    /** 渠道代码 */
    @ColumnName("渠道代码")
    private String channelCode;
    /** 渠道名称 */
    @ColumnName("渠道名称")
    private String channelName;
    /** 货号/商品编码 */
    @ColumnName("货号/商品编码")
    private String goodsNo;
    /** 类别用户属性 */
    @ColumnName("类别用户属性")
    private String skuOneType;
    /** 条件默认=<>!= */
    @ColumnName("条件默认=<>!=")
    private String skuOneTerm;
    /** 值 */
    @ColumnName("值")
    private String skuOneValue;
    /** 值显示名称 */
    @ColumnName("值显示名称")
    private String skuOneValuen;
    /** 对应数值描述 */
    @ColumnName("对应数值描述")
    private String skuOneDes;
    /** 对应数值其它名称 */
    @ColumnName("对应数值其它名称")
    private String skuOneValuename;
    /** 对应数值其它编码 */
    @ColumnName("对应数值其它编码")
    private String skuOneValueno;
    /** 对应数值图片 */
    @ColumnName("对应数值图片")
    private String skuOnePicurl;
    /** 倍数 */
    @ColumnName("倍数")
    private BigDecimal skuOneNum;
    /** 最小量 */
    @ColumnName("最小量")
    private BigDecimal skuOneMinx;
    /** 最大量 */
    @ColumnName("最大量")
    private BigDecimal skuOneMax;
    /** 用户代码 */
    @ColumnName("用户代码")
    private String memberCode;
    /** 用户名称 */
    @ColumnName("用户名称")
    private String memberName;
    /** 租户ID */
    @ColumnName("租户ID")
    private String tenantCode;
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

    public Integer getSkuOneId() {
        return skuOneId;
    }

    public void setSkuOneId(Integer skuOneId) {
        this.skuOneId = skuOneId;
    }

    public String getSkuOneCode() {
        return skuOneCode;
    }

    public void setSkuOneCode(String skuOneCode) {
        this.skuOneCode = skuOneCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    /**
     * BigDecimal keeps its scale, so compare quantities with compareTo rather than equals: new
     * BigDecimal("2.0").equals(new BigDecimal("2.00")) is false, while compareTo returns 0.
     */
    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getChannelCode() {
        return channelCode;
    }

    /**
     * Unlike the other domain classes here, this channel code and name sit among the labelled
     * fields and carry ColumnName annotations.
     */
    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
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

    /**
     * The comparison operator is kept as free text; this class neither parses it nor limits it to
     * the operators named on the field.
     */
    public void setSkuOneTerm(String skuOneTerm) {
        this.skuOneTerm = skuOneTerm;
    }

    public String getSkuOneValue() {
        return skuOneValue;
    }

    /**
     * The value is kept as a String; nothing here converts it or compares it with the BigDecimal
     * quantities.
     */
    public void setSkuOneValue(String skuOneValue) {
        this.skuOneValue = skuOneValue;
    }

    public String getSkuOneValuen() {
        return skuOneValuen;
    }

    public void setSkuOneValuen(String skuOneValuen) {
        this.skuOneValuen = skuOneValuen;
    }

    public String getSkuOneDes() {
        return skuOneDes;
    }

    public void setSkuOneDes(String skuOneDes) {
        this.skuOneDes = skuOneDes;
    }

    public String getSkuOneValuename() {
        return skuOneValuename;
    }

    public void setSkuOneValuename(String skuOneValuename) {
        this.skuOneValuename = skuOneValuename;
    }

    public String getSkuOneValueno() {
        return skuOneValueno;
    }

    public void setSkuOneValueno(String skuOneValueno) {
        this.skuOneValueno = skuOneValueno;
    }

    public String getSkuOnePicurl() {
        return skuOnePicurl;
    }

    public void setSkuOnePicurl(String skuOnePicurl) {
        this.skuOnePicurl = skuOnePicurl;
    }

    public BigDecimal getSkuOneNum() {
        return skuOneNum;
    }

    /**
     * The multiple, minimum and maximum are set independently and may each be null; nothing here
     * requires skuOneMinx to be at most skuOneMax, so for example a minimum of 5 with a maximum of
     * 3 is accepted as is.
     */
    public void setSkuOneNum(BigDecimal skuOneNum) {
        this.skuOneNum = skuOneNum;
    }

    public BigDecimal getSkuOneMinx() {
        return skuOneMinx;
    }

    public void setSkuOneMinx(BigDecimal skuOneMinx) {
        this.skuOneMinx = skuOneMinx;
    }

    public BigDecimal getSkuOneMax() {
        return skuOneMax;
    }

    public void setSkuOneMax(BigDecimal skuOneMax) {
        this.skuOneMax = skuOneMax;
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

    /**
     * These accessors come before the fields they use, which Java allows; both lists are held by
     * reference, so each getter returns the exact list its setter received.
     */
    public List<RsSkuOnelistReDomain> getRsSkuOnelistReDomainList() {
        return rsSkuOnelistReDomainList;
    }

    public void setRsSkuOnelistReDomainList(List<RsSkuOnelistReDomain> rsSkuOnelistReDomainList) {
        this.rsSkuOnelistReDomainList = rsSkuOnelistReDomainList;
    }

    /**
     * Both list fields are public, so callers may read or replace them directly without the
     * accessors, and logic added to a getter or setter would not run for that direct access.
     */
    public List<RsSkuOnelistDomain> rsSkuOnelistDomainList;

    /**
     * Holds the RsSkuOnelistReDomain entries separately from the RsSkuOnelistDomain list above;
     * this class does not keep the two lists in step.
     */
    public List<RsSkuOnelistReDomain> rsSkuOnelistReDomainList;

    public List<RsSkuOnelistDomain> getRsSkuOnelistDomainList() {
        return rsSkuOnelistDomainList;
    }

    public void setRsSkuOnelistDomainList(List<RsSkuOnelistDomain> rsSkuOnelistDomainList) {
        this.rsSkuOnelistDomainList = rsSkuOnelistDomainList;
    }
}
