/*
 * Describes one shipment package of an order: its codes and bill number, delivery mode and fare,
 * express carrier, warehouse, goods totals, the seller, buyer, supplier and platform parties by
 * code and name, and the goods lines it contains. State moves only through getter and setter pairs
 * that store and return fields as given. Nothing is computed, defaulted or validated, so the
 * totals and the goods list are only as consistent as whatever filled them.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.List;

public class OcPackageDomain extends BaseDomain implements Serializable {

    /**
     * A fixed serialVersionUID keeps serialized packages readable after compatible field changes;
     * changing it breaks deserialization of older streams.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The id is a boxed Integer and null until set; compare ids with equals, since == on values
     * above 127 can be false for equal numbers.
     */
    @ColumnName("id")
    private Integer packageId;

    @ColumnName("包裹代码")
    private String packageCode;

    @ColumnName("包裹单号")
    private String packageBillno;

    @ColumnName("配送方式")
    private String packageMode;

    /**
     * The fare is held as a String, unlike the BigDecimal amounts below, so combining it with them
     * first needs parsing. For example, new BigDecimal("12.50") works, but non-numeric text throws
     * NumberFormatException.
     */
    @ColumnName("运费")
    private String packageFare;

    @ColumnName("订单号")
    private String contractBillcode;

    @ColumnName("快递代码")
    private String expressCode;

    @ColumnName("快递名称")
    private String expressName;

    @ColumnName("仓库名称")
    private String warehouseName;

    /**
     * Quantity and weight are BigDecimal, so fractional values such as 2.5 are kept exactly rather
     * than truncated.
     */
    @ColumnName("商品数量")
    private BigDecimal goodsNum;

    @ColumnName("商品重量")
    private BigDecimal goodsWeight;

    /**
     * Goods, discount, paid and packaging amounts sit side by side with no code here linking them.
     * For example, 100.00, 20.00 and 80.00 are stored as given and never checked against one
     * another.
     */
    @ColumnName("商品金额")
    private BigDecimal goodsMoney;

    @ColumnName("优惠金额")
    private BigDecimal goodsPmoney;

    @ColumnName("实付金额")
    private BigDecimal goodsInmoney;

    @ColumnName("包装费")
    private BigDecimal goodsPacgemoney;

    /**
     * The reference price is also an exact decimal. Compare amounts with compareTo rather than
     * equals, since equals treats 5.0 and 5.00 as different.
     */
    @ColumnName("参考价")
    private BigDecimal pricesetRefrice;

    /**
     * Each of the four parties has a code field and a name field set independently, so a code and
     * its name can disagree if only one of them is updated.
     */
    @ColumnName("卖家代码")
    private String memberCode;

    @ColumnName("卖家名称")
    private String memberName;

    @ColumnName("买家代码")
    private String memberBcode;

    @ColumnName("买家名称")
    private String memberBname;

    @ColumnName("供应商代码")
    private String memberCcode;

    @ColumnName("供应商名称")
    private String memberCname;

    @ColumnName("平台代码")
    private String memberMcode;

    @ColumnName("平台名称")
    private String memberMname;

    /**
     * These are the goods lines of this package. The list reference is stored and returned
     * directly, so adding to a list returned by the getter changes this package's contents.
     */
    @ColumnName("商品明细")
    private List<OcContractGoodsDomain> contractGoodsList;

    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * The state is boxed and null until set; unboxing it without a null check throws
     * NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPackageId() {
        return packageId;
    }

    public void setPackageId(Integer packageId) {
        this.packageId = packageId;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getPackageBillno() {
        return packageBillno;
    }

    public void setPackageBillno(String packageBillno) {
        this.packageBillno = packageBillno;
    }

    public String getPackageMode() {
        return packageMode;
    }

    public void setPackageMode(String packageMode) {
        this.packageMode = packageMode;
    }

    public String getPackageFare() {
        return packageFare;
    }

    public void setPackageFare(String packageFare) {
        this.packageFare = packageFare;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getExpressCode() {
        return expressCode;
    }

    public void setExpressCode(String expressCode) {
        this.expressCode = expressCode;
    }

    public String getExpressName() {
        return expressName;
    }

    public void setExpressName(String expressName) {
        this.expressName = expressName;
    }

    public String getWarehouseName() {
        return warehouseName;
    }

    public void setWarehouseName(String warehouseName) {
        this.warehouseName = warehouseName;
    }

    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsMoney() {
        return goodsMoney;
    }

    public void setGoodsMoney(BigDecimal goodsMoney) {
        this.goodsMoney = goodsMoney;
    }

    public BigDecimal getGoodsPmoney() {
        return goodsPmoney;
    }

    public void setGoodsPmoney(BigDecimal goodsPmoney) {
        this.goodsPmoney = goodsPmoney;
    }

    public BigDecimal getGoodsInmoney() {
        return goodsInmoney;
    }

    public void setGoodsInmoney(BigDecimal goodsInmoney) {
        this.goodsInmoney = goodsInmoney;
    }

    public BigDecimal getGoodsPacgemoney() {
        return goodsPacgemoney;
    }

    public void setGoodsPacgemoney(BigDecimal goodsPacgemoney) {
        this.goodsPacgemoney = goodsPacgemoney;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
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

    public String getMemberBcode() {
        return memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode = memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname = memberBname;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname = memberCname;
    }

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
    }

    public List<OcContractGoodsDomain> getContractGoodsList() {
        return contractGoodsList;
    }

    /**
     * Keeps the caller's list, so later edits the caller makes to it also appear here. Passing
     * null clears the goods.
     */
    public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
        this.contractGoodsList = contractGoodsList;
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
