/*
 * Serializable data holder that groups one SKU's identifiers and figures with its shop
 * classification and a nested list of RsGoodsShopDomain entries. Tenant, member and channel codes
 * sit alongside skuCode, goodsCode and skuId, while pricesetNprice and goodsNum are BigDecimal
 * values. Every accessor stores or returns its field as given, with no checks.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class EditSkuDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    /**
     * The shop classification comes as a name and a code set separately, so nothing here keeps the
     * two in step.
     */
    @ColumnName("CLASSTREE_SHOPNAME")
    private String classtreeShopname;

    @ColumnName("CLASSTREE_SHOPCODE")
    private String classtreeShopcode;

    @ColumnName("MEMBER_CODE")
    private String memberCode;

    /**
     * The setter keeps the caller's list reference, so later changes to that list show up through
     * the getter; the field stays null until it is set.
     */
    @ColumnName("RS_GOODS_SHOP_DOMAIN_LIST")
    private List<RsGoodsShopDomain> rsGoodsShopDomainList;

    @ColumnName("CHANNEL_CODE")
    private String channelCode;

    /**
     * skuCode and skuId are separate fields, so the text code and the numeric id are not kept in
     * step.
     */
    @ColumnName("SKU_CODE")
    private String skuCode;

    @ColumnName("GOODS_CODE")
    private String goodsCode;

    @ColumnName("SKU_ID")
    private Integer skuId;

    /**
     * BigDecimal keeps exact decimal scale; for example, a price built from "19.90" is held as
     * 19.90 with scale 2.
     */
    @ColumnName("PRICESET_NPRICE")
    private BigDecimal pricesetNprice;

    /**
     * The quantity is a BigDecimal rather than an integer type, so a fractional value such as 1.5
     * can be stored without loss.
     */
    @ColumnName("GOODS_NUM")
    private BigDecimal goodsNum;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getClasstreeShopname() {
        return classtreeShopname;
    }

    public void setClasstreeShopname(String classtreeShopname) {
        this.classtreeShopname = classtreeShopname;
    }

    public String getClasstreeShopcode() {
        return classtreeShopcode;
    }

    public void setClasstreeShopcode(String classtreeShopcode) {
        this.classtreeShopcode = classtreeShopcode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public List<RsGoodsShopDomain> getRsGoodsShopDomainList() {
        return rsGoodsShopDomainList;
    }

    public void setRsGoodsShopDomainList(List<RsGoodsShopDomain> rsGoodsShopDomainList) {
        this.rsGoodsShopDomainList = rsGoodsShopDomainList;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public Integer getSkuId() {
        return skuId;
    }

    public void setSkuId(Integer skuId) {
        this.skuId = skuId;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }
}
