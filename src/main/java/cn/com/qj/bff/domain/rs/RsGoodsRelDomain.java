/*
 * Serializable record for one goods relation entry, identified by goodsRelId and classified by
 * goodsRelType. It holds quantities, goods and related-goods codes, SKU codes and name, member,
 * price, picture and tenant fields. It can also carry a full RsResourceGoodsReDomain object next
 * to those codes. Quantities and price are BigDecimal values, and every accessor stores or returns
 * its field as given.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

public class RsGoodsRelDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * goodsRelNum and goodsNum are two separate BigDecimal quantities, and neither is computed
     * from the other here; setting goodsNum to 3 leaves goodsRelNum unchanged.
     */
    @ColumnName("GOODS_REL_NUM")
    private BigDecimal goodsRelNum;

    @ColumnName("GOODS_NUM")
    private BigDecimal goodsNum;

    @ColumnName("GOODS_REL_GCODE")
    private String goodsRelGcode;

    /**
     * The nested RsResourceGoodsReDomain is held by reference and is null until set; it is not
     * kept in step with goodsRelGcode or goodsCode.
     */
    @ColumnName("RS_RESOURCE_GOODS")
    private RsResourceGoodsReDomain rsResourceGoods;

    @ColumnName("GOODS_REL_ID")
    private Integer goodsRelId;

    @ColumnName("GOODS_CODE")
    private String goodsCode;

    @ColumnName("GOODS_REL_TYPE")
    private String goodsRelType;

    /**
     * goodsSkuCode and skuCode are distinct fields with different column labels, so setting one
     * does not fill in the other.
     */
    @ColumnName("GOODS_SKU_CODE")
    private String goodsSkuCode;

    @ColumnName("MEMBER_CODE")
    private String memberCode;

    @ColumnName("MEMBER_NAME")
    private String memberName;

    @ColumnName("SKU_CODE")
    private String skuCode;

    @ColumnName("SKU_NAME")
    private String skuName;

    /**
     * The price is a BigDecimal, so a value built from "12.50" keeps scale 2 exactly; no rounding
     * is applied when it is set.
     */
    @ColumnName("PRICESET_NPRICE")
    private BigDecimal pricesetNprice;

    /**
     * dataPic is a plain String, and its format is not checked here.
     */
    @ColumnName("DATA_PIC")
    private String dataPic;

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    public BigDecimal getGoodsRelNum() {
        return goodsRelNum;
    }

    public void setGoodsRelNum(BigDecimal goodsRelNum) {
        this.goodsRelNum = goodsRelNum;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public String getGoodsRelGcode() {
        return goodsRelGcode;
    }

    public void setGoodsRelGcode(String goodsRelGcode) {
        this.goodsRelGcode = goodsRelGcode;
    }

    public RsResourceGoodsReDomain getRsResourceGoods() {
        return rsResourceGoods;
    }

    public void setRsResourceGoods(RsResourceGoodsReDomain rsResourceGoods) {
        this.rsResourceGoods = rsResourceGoods;
    }

    public Integer getGoodsRelId() {
        return goodsRelId;
    }

    public void setGoodsRelId(Integer goodsRelId) {
        this.goodsRelId = goodsRelId;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsRelType() {
        return goodsRelType;
    }

    public void setGoodsRelType(String goodsRelType) {
        this.goodsRelType = goodsRelType;
    }

    public String getGoodsSkuCode() {
        return goodsSkuCode;
    }

    public void setGoodsSkuCode(String goodsSkuCode) {
        this.goodsSkuCode = goodsSkuCode;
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

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getSkuName() {
        return skuName;
    }

    public void setSkuName(String skuName) {
        this.skuName = skuName;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
