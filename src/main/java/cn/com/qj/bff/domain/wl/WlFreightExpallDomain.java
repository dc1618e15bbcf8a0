/*
 * Holds one detail row of a freight template. freightExpCode names the template, freightExpallArea
 * and its name give the region the row covers, and four BigDecimal fields hold, as their labels
 * say, the first-piece quantity and price and the additional-piece quantity and price. No cost is
 * worked out here; the class only carries these values, each null until set.
 */
package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

public class WlFreightExpallDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer freightExpallId;

    @ColumnName("物流费用明细代码")
    private String freightExpallCode;

    /**
     * Has the same label as WlFreightExpDomain's freightExpCode, the template whose
     * freightExpallList can hold this row.
     */
    @ColumnName("物流费用模板代码")
    private String freightExpCode;

    /**
     * The region code. freightExpallAreaName holds its display name, and nothing keeps the two in
     * step.
     */
    @ColumnName("区域代码")
    private String freightExpallArea;

    @ColumnName("区域名称")
    private String freightExpallAreaName;

    /**
     * Labelled 首件数量 (first-piece quantity). As a BigDecimal it keeps values such as 0.5 exact,
     * where a double could round them.
     */
    @ColumnName("首件数量")
    private BigDecimal freightExpallFirst;

    /**
     * Labelled 首件价格, the price for the first-piece quantity above.
     */
    @ColumnName("首件价格")
    private BigDecimal freightExpallFprice;

    /**
     * Labelled 续件数量, the additional-piece quantity.
     */
    @ColumnName("续件数量")
    private BigDecimal freightExpallAdd;

    /**
     * Labelled 续件价格, the price paired with freightExpallAdd.
     */
    @ColumnName("续件价格")
    private BigDecimal freightExpallAprice;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getFreightExpallId() {
        return freightExpallId;
    }

    public void setFreightExpallId(Integer freightExpallId) {
        this.freightExpallId = freightExpallId;
    }

    public String getFreightExpallCode() {
        return freightExpallCode;
    }

    public void setFreightExpallCode(String freightExpallCode) {
        this.freightExpallCode = freightExpallCode;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpallArea() {
        return freightExpallArea;
    }

    public void setFreightExpallArea(String freightExpallArea) {
        this.freightExpallArea = freightExpallArea;
    }

    public String getFreightExpallAreaName() {
        return freightExpallAreaName;
    }

    public void setFreightExpallAreaName(String freightExpallAreaName) {
        this.freightExpallAreaName = freightExpallAreaName;
    }

    public BigDecimal getFreightExpallFirst() {
        return freightExpallFirst;
    }

    public void setFreightExpallFirst(BigDecimal freightExpallFirst) {
        this.freightExpallFirst = freightExpallFirst;
    }

    public BigDecimal getFreightExpallFprice() {
        return freightExpallFprice;
    }

    public void setFreightExpallFprice(BigDecimal freightExpallFprice) {
        this.freightExpallFprice = freightExpallFprice;
    }

    public BigDecimal getFreightExpallAdd() {
        return freightExpallAdd;
    }

    public void setFreightExpallAdd(BigDecimal freightExpallAdd) {
        this.freightExpallAdd = freightExpallAdd;
    }

    public BigDecimal getFreightExpallAprice() {
        return freightExpallAprice;
    }

    public void setFreightExpallAprice(BigDecimal freightExpallAprice) {
        this.freightExpallAprice = freightExpallAprice;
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
