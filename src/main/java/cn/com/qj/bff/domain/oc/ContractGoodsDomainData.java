/*
 * Holds one line of an order's goods: order number, SKU code and SKU number, goods name, quantity
 * and unit price, each with a Chinese ColumnName label. Accessors store and return values as
 * given.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class ContractGoodsDomainData extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("订单号")
    private String contractBillcode;

    /**
     * skuCode and skuNo are independent strings; nothing here checks that they name the same SKU.
     */
    @ColumnName("SKU编码")
    private String skuCode;

    @ColumnName("SKU货号")
    private String skuNo;

    @ColumnName("商品名称")
    private String goodsName;

    /**
     * A BigDecimal, so quantities such as 0.5 are held exactly; it is null until set.
     */
    @ColumnName("数量")
    private BigDecimal goodsCamount;

    /**
     * Unit price as an exact decimal; its scale is whatever the caller set, so 3.2 and 3.20 are
     * each kept as given.
     */
    @ColumnName("单价")
    private BigDecimal pricesetNprice;

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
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

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }
}
