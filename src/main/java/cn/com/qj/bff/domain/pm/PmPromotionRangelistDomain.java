/*
 * Holds one row of a promotion's range list: the promotion and range it belongs to, the goods or
 * SKU it covers, and the quantities and amounts attached to that item. Every field is a nullable
 * wrapper or String with a plain getter and setter, so no defaults, ranges or links between fields
 * are enforced here. A caller that needs, say, sold to stay at or below saleable must check that
 * itself. Each field carries a @ColumnName label describing the value it holds.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class PmPromotionRangelistDomain extends BaseDomain implements Serializable {

    /**
     * The version id is fixed, so Java does not derive one from the field list, and older
     * serialized copies still read after fields are added.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer promotionRangelistId;

    @ColumnName("代码")
    private String promotionRangelistCode;

    /**
     * promotionCode and rangeCode tie this row to its parent promotion and to a range within it;
     * nothing here checks that either is set.
     */
    @ColumnName("营销代码")
    private String promotionCode;

    @ColumnName("范围代码")
    private String rangeCode;

    /**
     * goodsCode, skuCode, skuNo and skuShowno are independent Strings; setting one never fills in
     * or clears another.
     */
    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("SKU代码")
    private String skuCode;

    @ColumnName("货号")
    private String skuNo;

    @ColumnName("展示货号")
    private String skuShowno;

    /**
     * The label reads as a pre-sale conversion date, but the value is held as a String, so its
     * format is whatever the caller writes and no parsing happens here.
     */
    @ColumnName("预售转正日期")
    private String pprlOpcode;

    @ColumnName("名称")
    private String pprlOpname;

    @ColumnName("图片")
    private String pprlOpurl;

    /**
     * The label reads SPU code; the value is an unchecked String.
     */
    @ColumnName("SPU代码")
    private String pprlOpurl3;

    /**
     * Quantities are BigDecimal, so fractional values pass through unchanged; a minimum order of
     * 2.5 is stored exactly as given, with no rounding.
     */
    @ColumnName("起订量")
    private BigDecimal goodsMinnum;

    @ColumnName("数量")
    private BigDecimal goodsNum;

    @ColumnName("数量1")
    private BigDecimal goodsNum1;

    /**
     * Saleable, sold and per-person used counts are separate Integers. For example, 100 saleable
     * and 30 sold are stored as two numbers; no remaining count is derived, and nothing checks
     * that sold stays at or below saleable.
     */
    @ColumnName("可售数量")
    private Integer couponOnceNums;

    @ColumnName("已售数量")
    private Integer couponOnceAnums;

    @ColumnName("单人已用数量")
    private Integer couponOnceUnum;

    /**
     * Despite its name, this Integer is labelled as the total purchase limit, while the BigDecimal
     * discountAmount1 below carries the discount price.
     */
    @ColumnName("限购总量")
    private Integer discountAmount;

    @ColumnName("折扣价")
    private BigDecimal discountAmount1;

    /**
     * The partial rebate keeps whatever BigDecimal scale it was set with.
     */
    @ColumnName("部分返利")
    private BigDecimal partRebate;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Record state is a nullable Integer; which values mean what is not defined in this class.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPromotionRangelistId() {
        return promotionRangelistId;
    }

    public void setPromotionRangelistId(Integer promotionRangelistId) {
        this.promotionRangelistId = promotionRangelistId;
    }

    public String getPromotionRangelistCode() {
        return promotionRangelistCode;
    }

    public void setPromotionRangelistCode(String promotionRangelistCode) {
        this.promotionRangelistCode = promotionRangelistCode;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

    public String getSkuShowno() {
        return skuShowno;
    }

    public void setSkuShowno(String skuShowno) {
        this.skuShowno = skuShowno;
    }

    public String getPprlOpcode() {
        return pprlOpcode;
    }

    public void setPprlOpcode(String pprlOpcode) {
        this.pprlOpcode = pprlOpcode;
    }

    public String getPprlOpname() {
        return pprlOpname;
    }

    public void setPprlOpname(String pprlOpname) {
        this.pprlOpname = pprlOpname;
    }

    public String getPprlOpurl() {
        return pprlOpurl;
    }

    public void setPprlOpurl(String pprlOpurl) {
        this.pprlOpurl = pprlOpurl;
    }

    public String getPprlOpurl3() {
        return pprlOpurl3;
    }

    public void setPprlOpurl3(String pprlOpurl3) {
        this.pprlOpurl3 = pprlOpurl3;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsNum1() {
        return goodsNum1;
    }

    public void setGoodsNum1(BigDecimal goodsNum1) {
        this.goodsNum1 = goodsNum1;
    }

    public Integer getCouponOnceNums() {
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        this.couponOnceNums = couponOnceNums;
    }

    public Integer getCouponOnceAnums() {
        return couponOnceAnums;
    }

    public void setCouponOnceAnums(Integer couponOnceAnums) {
        this.couponOnceAnums = couponOnceAnums;
    }

    public Integer getCouponOnceUnum() {
        return couponOnceUnum;
    }

    public void setCouponOnceUnum(Integer couponOnceUnum) {
        this.couponOnceUnum = couponOnceUnum;
    }

    public Integer getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(Integer discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getDiscountAmount1() {
        return discountAmount1;
    }

    public void setDiscountAmount1(BigDecimal discountAmount1) {
        this.discountAmount1 = discountAmount1;
    }

    public BigDecimal getPartRebate() {
        return partRebate;
    }

    public void setPartRebate(BigDecimal partRebate) {
        this.partRebate = partRebate;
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
