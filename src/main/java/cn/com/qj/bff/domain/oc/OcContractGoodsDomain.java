/*
 * Holds one goods line of an order as a flat set of getter and setter pairs. It covers identity
 * and bill codes, goods and SKU data, the seller, buyer, supplier and platform parties, quantities
 * and weights, money amounts, price-set values, and two nested lists for sub-goods and promotion
 * goods. Every field is a reference type that starts null, and no method derives one value from
 * another. Totals, discounts and counts are therefore only as consistent as whoever fills them.
 * OcContractGoodsReDomain extends this type with a currency.
 */
package cn.com.qj.bff.domain.oc;

import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.math.BigDecimal;

/**
 * Unlike the sibling domains, most ColumnName values in this class are Chinese labels rather than
 * property names. Only the id key and the two list fields at the end use plain keys. Any code that
 * reads these annotations receives the labels.
 */
public class OcContractGoodsDomain extends BaseDomain implements Serializable {

    /**
     * An explicit ID stops Java from computing one from the class shape, so adding a field here
     * does not by itself change the serialized identity.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The key is an Integer that stays null until set, so unboxing it to int before it is set
     * throws NullPointerException.
     */
    @ColumnName("id")
    private Integer contractGoodsId;

    @ColumnName("代码")
    private String contractGoodsCode;

    /**
     * The label reads "original line code". This field sits beside contractGoodsCode, and nothing
     * in the class keeps the two in step.
     */
    @ColumnName("原明细代码")
    private String contractGoodsOldcode;

    /**
     * The order bill code links this line to its order. OcContractEditDomain and
     * OcContractGoodsBean carry a field with the same name and type.
     */
    @ColumnName("订单号")
    private String contractBillcode;

    @ColumnName("包裹代码")
    private String packageCode;

    /**
     * Stored as a String even though its label defines numeric codes (0 for a normal item, 1 for a
     * gift). Compare it with string equality, for example "1".equals(getContractGoodsGtype()), not
     * as a number.
     */
    @ColumnName("商品类型(0正常1赠品)")
    private String contractGoodsGtype;

    /**
     * contractGoodsType is an Integer, while the similarly named contractGoodsGtype above is a
     * String. They are separate fields and easy to confuse.
     */
    @ColumnName("明细类型")
    private Integer contractGoodsType;

    /**
     * The label reads "presale conversion date", but the type is String, so no date format is
     * enforced here.
     */
    @ColumnName("预售转正日期")
    private String contractPaydate;

    @ColumnName("商品代码")
    private String goodsCode;

    @ColumnName("商品名称")
    private String goodsName;

    @ColumnName("货号/商品编码")
    private String goodsNo;

    @ColumnName("资源类别")
    private String goodsClass;

    @ColumnName("商品类型")
    private String goodsType;

    @ColumnName("合同")
    private String goodsContract;

    @ColumnName("商品状态")
    private Integer goodsState;

    /**
     * The SKU code, item number, barcode and former SKU code are each held independently. skuCode
     * and skuNo use the same names as in OcContractGoodsBean and OcContractGoodsGoodsDomain.
     */
    @ColumnName("SKU代码")
    private String skuCode;

    @ColumnName("SKU货号")
    private String skuNo;

    @ColumnName("条形码")
    private String skuBarcode;

    @ColumnName("原SKU代码")
    private String skuOldcode;

    @ColumnName("商品信息代码")
    private String ginfoCode;

    /**
     * Labelled as shopping-cart promotion data but held as a single String, which this class never
     * parses.
     */
    @ColumnName("购物车营销")
    private String shoppingGoodsPm;

    @ColumnName("品牌代码")
    private String brandCode;

    @ColumnName("分类代码")
    private String classtreeCode;

    @ColumnName("属性分类代码")
    private String pntreeCode;

    @ColumnName("图片")
    private String dataPic;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    /**
     * Going by the labels, four parties appear as code and name pairs: seller (memberCode), buyer
     * (memberBcode), supplier (memberCcode) and platform (memberMcode). Each code and name is set
     * separately, so the two can disagree.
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
     * The labels read "multi-language code" and "multi-language name", stored as two plain
     * strings.
     */
    @ColumnName("多语言代码")
    private String mschannelCode;

    @ColumnName("多语言名称")
    private String mschannelName;

    /**
     * The quantity fields start here. All are BigDecimal, so decimal amounts stay exact. Compare
     * them with compareTo, not equals: new BigDecimal("2.0").equals(new BigDecimal("2")) is false,
     * while compareTo returns 0.
     */
    @ColumnName("数量")
    private BigDecimal goodsNum;

    /**
     * goodsNum (quantity) and goodsCamount (purchase quantity) are distinct fields, and nothing
     * here sets one from the other.
     */
    @ColumnName("购买数量")
    private BigDecimal goodsCamount;

    /**
     * These are the weight counterparts of the quantities: weight, purchase weight, single-piece
     * weight and a purchase-limit weight. No method multiplies goodsOneweight by a count, so
     * goodsCweight must be supplied by the caller.
     */
    @ColumnName("重量")
    private BigDecimal goodsWeight;

    @ColumnName("购买重量")
    private BigDecimal goodsCweight;

    @ColumnName("单件重量")
    private BigDecimal goodsOneweight;

    @ColumnName("限购重量")
    private BigDecimal goodsTopweight;

    /**
     * Packaging quantity and packaging weight, kept apart from the counts above.
     */
    @ColumnName("包装数量")
    private BigDecimal goodsAhnum;

    @ColumnName("包装重量")
    private BigDecimal goodsAhweight;

    /**
     * Hang, minimum-order and supply quantities. goodsNum is never checked against goodsMinnum or
     * goodsSupplynum here, so a count of 1 with a minimum of 5 is stored as given.
     */
    @ColumnName("挂起数量")
    private BigDecimal goodsHangnum;

    @ColumnName("起订量")
    private BigDecimal goodsMinnum;

    @ColumnName("可供数量")
    private BigDecimal goodsSupplynum;

    /**
     * Ordered quantity and ordered weight, held separately from the purchase figures.
     */
    @ColumnName("下单数量")
    private BigDecimal goodsOrdnum;

    @ColumnName("下单重量")
    private BigDecimal goodsOrdweight;

    /**
     * By their labels, these are four aggregate counts: total presale quantity, total unconverted
     * quantity, total shipped and total unshipped. OcContractReDomain declares the same four names
     * at order level.
     */
    @ColumnName("预售数量合计")
    private BigDecimal goodsNumSumBefore;

    @ColumnName("未转数量合计")
    private BigDecimal goodsNumSumNo;

    @ColumnName("发货数量合计")
    private BigDecimal goodsSendNumSum;

    @ColumnName("未发货数量合计")
    private BigDecimal goodsSendNumSumNo;

    /**
     * An order money total carried on a line object. OcContractReDomain has a field with the same
     * name.
     */
    @ColumnName("订单金额合计")
    private BigDecimal contractMoneys;

    /**
     * The price and money fields are the deal unit price, the amount, the paid amount, the
     * discount price, the discount amount and the after-discount amount. A price of 10.00 with a
     * purchase quantity of 3 still needs an amount of 30.00 set explicitly, because no method
     * multiplies them.
     */
    @ColumnName("成交单价")
    private BigDecimal contractGoodsPrice;

    @ColumnName("金额")
    private BigDecimal contractGoodsMoney;

    @ColumnName("实付金额")
    private BigDecimal contractGoodsInmoney;

    @ColumnName("优惠单价")
    private BigDecimal contractGoodsPefprice;

    @ColumnName("优惠金额")
    private BigDecimal contractGoodsPefmoney;

    @ColumnName("优惠后金额")
    private BigDecimal contractGoodsPefinmoney;

    /**
     * The packaging fee is a separate money value and is not included in any amount field here.
     */
    @ColumnName("包装费")
    private BigDecimal contractGoodsBoxamt;

    /**
     * By label, these are the shipped, to-return and already-returned counts. They are independent
     * values, so the class does not stop shipped plus returned from exceeding goodsNum.
     */
    @ColumnName("已发货数量")
    private BigDecimal contractGoodsSendnum;

    @ColumnName("退货数量")
    private BigDecimal contractGoodsRefnum;

    @ColumnName("已退数量")
    private BigDecimal contractGoodsArefnum;

    /**
     * The appraisal state and refund flag are Integer codes whose meanings this class does not
     * define. Both default to null, not 0.
     */
    @ColumnName("评价状态")
    private Integer contractGoodsAppraise;

    @ColumnName("退款标志")
    private Integer refundFlag;

    /**
     * By label, the price-set values are sale price, reference price, their previous values,
     * suggested, internal, making and total price. The reference fields are spelled "Refrice", and
     * any name-based mapping must match that spelling.
     */
    @ColumnName("销售价")
    private BigDecimal pricesetNprice;

    @ColumnName("参考价")
    private BigDecimal pricesetRefrice;

    @ColumnName("原销售价")
    private BigDecimal pricesetOldNprice;

    @ColumnName("原参考价")
    private BigDecimal pricesetOldRefrice;

    @ColumnName("建议价")
    private BigDecimal pricesetAsprice;

    @ColumnName("内部价")
    private BigDecimal pricesetInsideprice;

    @ColumnName("制作价")
    private BigDecimal pricesetMakeprice;

    @ColumnName("总价")
    private BigDecimal pricesetAllprice;

    /**
     * The tenant code is a String even though its label says ID. dataState is an Integer state
     * with no values fixed in this class.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    /**
     * The accessors below are plain. Each getter returns the stored reference, which may be null,
     * and each setter stores its argument without checks or copies.
     */
    public Integer getContractGoodsId() {
        return contractGoodsId;
    }

    public void setContractGoodsId(Integer contractGoodsId) {
        this.contractGoodsId = contractGoodsId;
    }

    public String getContractGoodsCode() {
        return contractGoodsCode;
    }

    public void setContractGoodsCode(String contractGoodsCode) {
        this.contractGoodsCode = contractGoodsCode;
    }

    public String getContractGoodsOldcode() {
        return contractGoodsOldcode;
    }

    public void setContractGoodsOldcode(String contractGoodsOldcode) {
        this.contractGoodsOldcode = contractGoodsOldcode;
    }

    public String getContractBillcode() {
        return contractBillcode;
    }

    public void setContractBillcode(String contractBillcode) {
        this.contractBillcode = contractBillcode;
    }

    public String getPackageCode() {
        return packageCode;
    }

    public void setPackageCode(String packageCode) {
        this.packageCode = packageCode;
    }

    public String getContractGoodsGtype() {
        return contractGoodsGtype;
    }

    public void setContractGoodsGtype(String contractGoodsGtype) {
        this.contractGoodsGtype = contractGoodsGtype;
    }

    public Integer getContractGoodsType() {
        return contractGoodsType;
    }

    public void setContractGoodsType(Integer contractGoodsType) {
        this.contractGoodsType = contractGoodsType;
    }

    public String getContractPaydate() {
        return contractPaydate;
    }

    public void setContractPaydate(String contractPaydate) {
        this.contractPaydate = contractPaydate;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

    public String getGoodsClass() {
        return goodsClass;
    }

    public void setGoodsClass(String goodsClass) {
        this.goodsClass = goodsClass;
    }

    public String getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(String goodsType) {
        this.goodsType = goodsType;
    }

    public String getGoodsContract() {
        return goodsContract;
    }

    public void setGoodsContract(String goodsContract) {
        this.goodsContract = goodsContract;
    }

    public Integer getGoodsState() {
        return goodsState;
    }

    public void setGoodsState(Integer goodsState) {
        this.goodsState = goodsState;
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

    public String getSkuBarcode() {
        return skuBarcode;
    }

    public void setSkuBarcode(String skuBarcode) {
        this.skuBarcode = skuBarcode;
    }

    public String getSkuOldcode() {
        return skuOldcode;
    }

    public void setSkuOldcode(String skuOldcode) {
        this.skuOldcode = skuOldcode;
    }

    public String getGinfoCode() {
        return ginfoCode;
    }

    public void setGinfoCode(String ginfoCode) {
        this.ginfoCode = ginfoCode;
    }

    public String getShoppingGoodsPm() {
        return shoppingGoodsPm;
    }

    public void setShoppingGoodsPm(String shoppingGoodsPm) {
        this.shoppingGoodsPm = shoppingGoodsPm;
    }

    public String getBrandCode() {
        return brandCode;
    }

    public void setBrandCode(String brandCode) {
        this.brandCode = brandCode;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getDataPic() {
        return dataPic;
    }

    public void setDataPic(String dataPic) {
        this.dataPic = dataPic;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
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

    public String getMschannelCode() {
        return mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode = mschannelCode;
    }

    public String getMschannelName() {
        return mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName = mschannelName;
    }

    /**
     * Returns null rather than zero when no quantity was set, so getGoodsNum().add(x) then throws
     * NullPointerException.
     */
    public BigDecimal getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(BigDecimal goodsNum) {
        this.goodsNum = goodsNum;
    }

    public BigDecimal getGoodsCamount() {
        return goodsCamount;
    }

    public void setGoodsCamount(BigDecimal goodsCamount) {
        this.goodsCamount = goodsCamount;
    }

    public BigDecimal getGoodsWeight() {
        return goodsWeight;
    }

    public void setGoodsWeight(BigDecimal goodsWeight) {
        this.goodsWeight = goodsWeight;
    }

    public BigDecimal getGoodsCweight() {
        return goodsCweight;
    }

    public void setGoodsCweight(BigDecimal goodsCweight) {
        this.goodsCweight = goodsCweight;
    }

    public BigDecimal getGoodsOneweight() {
        return goodsOneweight;
    }

    public void setGoodsOneweight(BigDecimal goodsOneweight) {
        this.goodsOneweight = goodsOneweight;
    }

    public BigDecimal getGoodsTopweight() {
        return goodsTopweight;
    }

    public void setGoodsTopweight(BigDecimal goodsTopweight) {
        this.goodsTopweight = goodsTopweight;
    }

    public BigDecimal getGoodsAhnum() {
        return goodsAhnum;
    }

    public void setGoodsAhnum(BigDecimal goodsAhnum) {
        this.goodsAhnum = goodsAhnum;
    }

    public BigDecimal getGoodsAhweight() {
        return goodsAhweight;
    }

    public void setGoodsAhweight(BigDecimal goodsAhweight) {
        this.goodsAhweight = goodsAhweight;
    }

    public BigDecimal getGoodsHangnum() {
        return goodsHangnum;
    }

    public void setGoodsHangnum(BigDecimal goodsHangnum) {
        this.goodsHangnum = goodsHangnum;
    }

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

    public BigDecimal getGoodsSupplynum() {
        return goodsSupplynum;
    }

    public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
        this.goodsSupplynum = goodsSupplynum;
    }

    public BigDecimal getGoodsOrdnum() {
        return goodsOrdnum;
    }

    public void setGoodsOrdnum(BigDecimal goodsOrdnum) {
        this.goodsOrdnum = goodsOrdnum;
    }

    public BigDecimal getGoodsOrdweight() {
        return goodsOrdweight;
    }

    public void setGoodsOrdweight(BigDecimal goodsOrdweight) {
        this.goodsOrdweight = goodsOrdweight;
    }

    public BigDecimal getGoodsNumSumBefore() {
        return goodsNumSumBefore;
    }

    public void setGoodsNumSumBefore(BigDecimal goodsNumSumBefore) {
        this.goodsNumSumBefore = goodsNumSumBefore;
    }

    public BigDecimal getGoodsNumSumNo() {
        return goodsNumSumNo;
    }

    public void setGoodsNumSumNo(BigDecimal goodsNumSumNo) {
        this.goodsNumSumNo = goodsNumSumNo;
    }

    public BigDecimal getGoodsSendNumSum() {
        return goodsSendNumSum;
    }

    public void setGoodsSendNumSum(BigDecimal goodsSendNumSum) {
        this.goodsSendNumSum = goodsSendNumSum;
    }

    public BigDecimal getGoodsSendNumSumNo() {
        return goodsSendNumSumNo;
    }

    public void setGoodsSendNumSumNo(BigDecimal goodsSendNumSumNo) {
        this.goodsSendNumSumNo = goodsSendNumSumNo;
    }

    /**
     * May return null. A line-level total here is not recomputed from the line's own price and
     * quantity.
     */
    public BigDecimal getContractMoneys() {
        return contractMoneys;
    }

    public void setContractMoneys(BigDecimal contractMoneys) {
        this.contractMoneys = contractMoneys;
    }

    /**
     * Returns the stored unit price unchanged. Any rounding or scale comes from whoever set it.
     */
    public BigDecimal getContractGoodsPrice() {
        return contractGoodsPrice;
    }

    public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
        this.contractGoodsPrice = contractGoodsPrice;
    }

    public BigDecimal getContractGoodsMoney() {
        return contractGoodsMoney;
    }

    public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
        this.contractGoodsMoney = contractGoodsMoney;
    }

    public BigDecimal getContractGoodsInmoney() {
        return contractGoodsInmoney;
    }

    public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
        this.contractGoodsInmoney = contractGoodsInmoney;
    }

    public BigDecimal getContractGoodsPefprice() {
        return contractGoodsPefprice;
    }

    public void setContractGoodsPefprice(BigDecimal contractGoodsPefprice) {
        this.contractGoodsPefprice = contractGoodsPefprice;
    }

    public BigDecimal getContractGoodsPefmoney() {
        return contractGoodsPefmoney;
    }

    public void setContractGoodsPefmoney(BigDecimal contractGoodsPefmoney) {
        this.contractGoodsPefmoney = contractGoodsPefmoney;
    }

    public BigDecimal getContractGoodsPefinmoney() {
        return contractGoodsPefinmoney;
    }

    public void setContractGoodsPefinmoney(BigDecimal contractGoodsPefinmoney) {
        this.contractGoodsPefinmoney = contractGoodsPefinmoney;
    }

    public BigDecimal getContractGoodsBoxamt() {
        return contractGoodsBoxamt;
    }

    public void setContractGoodsBoxamt(BigDecimal contractGoodsBoxamt) {
        this.contractGoodsBoxamt = contractGoodsBoxamt;
    }

    public BigDecimal getContractGoodsSendnum() {
        return contractGoodsSendnum;
    }

    public void setContractGoodsSendnum(BigDecimal contractGoodsSendnum) {
        this.contractGoodsSendnum = contractGoodsSendnum;
    }

    public BigDecimal getContractGoodsRefnum() {
        return contractGoodsRefnum;
    }

    public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
        this.contractGoodsRefnum = contractGoodsRefnum;
    }

    public BigDecimal getContractGoodsArefnum() {
        return contractGoodsArefnum;
    }

    public void setContractGoodsArefnum(BigDecimal contractGoodsArefnum) {
        this.contractGoodsArefnum = contractGoodsArefnum;
    }

    public Integer getContractGoodsAppraise() {
        return contractGoodsAppraise;
    }

    public void setContractGoodsAppraise(Integer contractGoodsAppraise) {
        this.contractGoodsAppraise = contractGoodsAppraise;
    }

    public Integer getRefundFlag() {
        return refundFlag;
    }

    public void setRefundFlag(Integer refundFlag) {
        this.refundFlag = refundFlag;
    }

    public BigDecimal getPricesetNprice() {
        return pricesetNprice;
    }

    public void setPricesetNprice(BigDecimal pricesetNprice) {
        this.pricesetNprice = pricesetNprice;
    }

    public BigDecimal getPricesetRefrice() {
        return pricesetRefrice;
    }

    public void setPricesetRefrice(BigDecimal pricesetRefrice) {
        this.pricesetRefrice = pricesetRefrice;
    }

    public BigDecimal getPricesetOldNprice() {
        return pricesetOldNprice;
    }

    public void setPricesetOldNprice(BigDecimal pricesetOldNprice) {
        this.pricesetOldNprice = pricesetOldNprice;
    }

    public BigDecimal getPricesetOldRefrice() {
        return pricesetOldRefrice;
    }

    public void setPricesetOldRefrice(BigDecimal pricesetOldRefrice) {
        this.pricesetOldRefrice = pricesetOldRefrice;
    }

    public BigDecimal getPricesetAsprice() {
        return pricesetAsprice;
    }

    public void setPricesetAsprice(BigDecimal pricesetAsprice) {
        this.pricesetAsprice = pricesetAsprice;
    }

    public BigDecimal getPricesetInsideprice() {
        return pricesetInsideprice;
    }

    public void setPricesetInsideprice(BigDecimal pricesetInsideprice) {
        this.pricesetInsideprice = pricesetInsideprice;
    }

    public BigDecimal getPricesetMakeprice() {
        return pricesetMakeprice;
    }

    public void setPricesetMakeprice(BigDecimal pricesetMakeprice) {
        this.pricesetMakeprice = pricesetMakeprice;
    }

    public BigDecimal getPricesetAllprice() {
        return pricesetAllprice;
    }

    public void setPricesetAllprice(BigDecimal pricesetAllprice) {
        this.pricesetAllprice = pricesetAllprice;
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

	/**
	 * Sub-goods of this line, with OcContractGoodsGoodsDomain as the element type. This field and
	 * the next are declared after the accessors, and their ColumnName values are their own names
	 * rather than labels.
	 */
	@ColumnName("ocContractGoodsGoodsList")
	private List<OcContractGoodsGoodsDomain> ocContractGoodsGoodsList;

	public List<OcContractGoodsGoodsDomain> getOcContractGoodsGoodsList() {
		return ocContractGoodsGoodsList;
	}

	/**
	 * Stores the caller's list reference itself. Adding to that list later changes what the getter
	 * returns.
	 */
	public void setOcContractGoodsGoodsList(List<OcContractGoodsGoodsDomain> ocContractGoodsGoodsList) {
		this.ocContractGoodsGoodsList = ocContractGoodsGoodsList;
	}

	/**
	 * Promotion goods use OcContractPmGoodsDomain from the pm package, the same class that
	 * OcContractPmGoodsReDomain extends.
	 */
	@ColumnName("ocContractPmGoodsDomainList")
	private List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList;

	public List<OcContractPmGoodsDomain> getOcContractPmGoodsDomainList() {
		return ocContractPmGoodsDomainList;
	}

	/**
	 * Keeps the given list reference as is, including null, with no defensive copy.
	 */
	public void setOcContractPmGoodsDomainList(List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList) {
		this.ocContractPmGoodsDomainList = ocContractPmGoodsDomainList;
	}
}
