/*
 * Holds one goods line of a quote: its id and code, the code of the quote it belongs to, a SKU
 * code, a spec or single item name, a quantity and a quoted unit price, plus a tenant code and a
 * state. Quantity and price are BigDecimal, so decimal values keep their exact digits. Nothing
 * here multiplies them or checks their sign.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class EqAuctionGoodsDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("自增列")
    private Integer auctionGoodsId;

    @ColumnName("代码")
    private String auctionGoodsCode;

    /**
     * Has the same name and label as in EqAuctionEnrollfileDomain, so lines and attachments of one
     * quote both carry that quote's code here.
     */
    @ColumnName("报价代码")
    private String auctionEnrollCode;

    @ColumnName("SKU代码")
    private String skuCode;

    /**
     * Labelled as spec (single item name). It is a String stored as given.
     */
    @ColumnName("规格(单品名称)")
    private String goodsSpec1;

    /**
     * BigDecimal allows fractional quantities such as 2.5 without binary floating-point rounding.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**
     * Labelled as the quoted unit price. No line total is stored here. BigDecimal.multiply adds
     * the scales of its operands, so 3 times 12.50 gives 37.50.
     */
    @ColumnName("报价单价")
    private BigDecimal pricesetPrefprice;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getAuctionGoodsId() {
        return auctionGoodsId;
    }

    public void setAuctionGoodsId(Integer auctionGoodsId) {
        this.auctionGoodsId = auctionGoodsId;
    }

    public String getAuctionGoodsCode() {
        return auctionGoodsCode;
    }

    public void setAuctionGoodsCode(String auctionGoodsCode) {
        this.auctionGoodsCode = auctionGoodsCode;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    public String getSkuCode() {
        return skuCode;
    }

    public void setSkuCode(String skuCode) {
        this.skuCode = skuCode;
    }

    public String getGoodsSpec1() {
        return goodsSpec1;
    }

    public void setGoodsSpec1(String goodsSpec1) {
        this.goodsSpec1 = goodsSpec1;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getPricesetPrefprice() {
        return pricesetPrefprice;
    }

    public void setPricesetPrefprice(BigDecimal pricesetPrefprice) {
        this.pricesetPrefprice = pricesetPrefprice;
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
