/*
 * Serializable record for one file attached to goods: tenant, SKU and goods codes locate the file,
 * and sort, name, type and URL describe it. Each accessor stores or returns its field unchanged,
 * with no checks on format.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsFileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    /**
     * skuCode and goodsCode are kept side by side, and this class requires neither of them.
     */
    @ColumnName("SKU_CODE")
    private String skuCode;

    @ColumnName("GOODS_CODE")
    private String goodsCode;

    /**
     * The sort key is a String, so ordering by it is textual unless it is parsed first; as text,
     * "10" sorts before "9".
     */
    @ColumnName("GOODS_FILE_SORT")
    private String goodsFileSort;

    @ColumnName("GOODS_FILE_NAME")
    private String goodsFileName;

    @ColumnName("GOODS_FILE_TYPE")
    private String goodsFileType;

    /**
     * The URL is kept as a plain String and is not parsed or checked here.
     */
    @ColumnName("GOODS_FILE_URL")
    private String goodsFileUrl;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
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

    public String getGoodsFileSort() {
        return goodsFileSort;
    }

    public void setGoodsFileSort(String goodsFileSort) {
        this.goodsFileSort = goodsFileSort;
    }

    public String getGoodsFileName() {
        return goodsFileName;
    }

    public void setGoodsFileName(String goodsFileName) {
        this.goodsFileName = goodsFileName;
    }

    public String getGoodsFileType() {
        return goodsFileType;
    }

    public void setGoodsFileType(String goodsFileType) {
        this.goodsFileType = goodsFileType;
    }

    public String getGoodsFileUrl() {
        return goodsFileUrl;
    }

    public void setGoodsFileUrl(String goodsFileUrl) {
        this.goodsFileUrl = goodsFileUrl;
    }
}
