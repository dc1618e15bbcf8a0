/*
 * Carries a goods code, SKU code, tag text and tenant code under Chinese column labels, extending
 * BaseDomain directly rather than any Rtag domain class.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsResourceGoodsRtagReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("SKU代码")
    private String skuCode;

    /**
     * The label marks this as several tag names in one string; no separator or parsing is defined
     * here, so splitting is up to the reader.
     */
    @ColumnName("标签名称(多个)")
    private String rtag;

    @ColumnName("租户代码")
    private String tenantCode;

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

    public String getRtag() {
        return rtag;
    }

    public void setRtag(String rtag) {
        this.rtag = rtag;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
