/*
 * Holds one goods item attached to a discount entry: id, promotion code, goods code, SKU code, an
 * item number and a shown item number, a name, a picture, an SPU code and a tenant code. Each
 * field's Chinese label, not its name, tells what it holds.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class PmPromotionDiscountlistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer promotionDiscountlistId;

    @ColumnName("营销代码")
    private String promotionCode;

    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("SKU代码")
    private String skuCode;

    /**
     * skuNo (货号, item number) and skuShowno (展示货号, shown item number) are two separate values, and
     * nothing keeps them equal.
     */
    @ColumnName("货号")
    private String skuNo;

    @ColumnName("展示货号")
    private String skuShowno;

    /**
     * ppdlOpname is labelled 名称 (name) and ppdlOpurl is labelled 图片 (picture), so the field names
     * alone do not say which holds the name and which the image.
     */
    @ColumnName("名称")
    private String ppdlOpname;

    @ColumnName("图片")
    private String ppdlOpurl;

    /**
     * ppdlOpurl3 carries the label SPU代码 (SPU code) rather than a picture label. Go by the label,
     * not by the stem it shares with ppdlOpurl.
     */
    @ColumnName("SPU代码")
    private String ppdlOpurl3;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getPromotionDiscountlistId() {
        return promotionDiscountlistId;
    }

    public void setPromotionDiscountlistId(Integer promotionDiscountlistId) {
        this.promotionDiscountlistId = promotionDiscountlistId;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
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

    public String getPpdlOpname() {
        return ppdlOpname;
    }

    public void setPpdlOpname(String ppdlOpname) {
        this.ppdlOpname = ppdlOpname;
    }

    public String getPpdlOpurl() {
        return ppdlOpurl;
    }

    public void setPpdlOpurl(String ppdlOpurl) {
        this.ppdlOpurl = ppdlOpurl;
    }

    public String getPpdlOpurl3() {
        return ppdlOpurl3;
    }

    public void setPpdlOpurl3(String ppdlOpurl3) {
        this.ppdlOpurl3 = ppdlOpurl3;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
