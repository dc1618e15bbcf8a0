/*
 * Holds one shopping-cart goods line as a flat bean. It carries codes for the goods, SKU, member,
 * user, warehouse and channel, several BigDecimal prices, quantities and weights, and two Integer
 * flags. Every property is a private field with a plain getter and setter and no checks, so each
 * value stays null until set and comes back exactly as stored. No field is derived from another;
 * any total, weight or price on the line is whatever the caller last set. OcShoppingpackgeDomain
 * groups these lines in a list, and OcShoppingGoodsReDomain extends this class with one more
 * field.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

/**
 * The class declares no constructor, so the implicit no-argument one runs and every field declared
 * here starts as null.
 */
public class OcShoppingGoodsDomain extends BaseDomain implements Serializable {
	/**
	 * Java compares this value when reading a serialized stream back in and rejects a mismatch, so
	 * change it only when field changes make old streams incompatible.
	 */
	private static final long serialVersionUID = 1L;

	/**
	 * Boxed Integer, so it can be null; unboxing it, as in a comparison against an int literal,
	 * throws NullPointerException while it is unset.
	 */
	@ColumnName("shoppingGoodsCheck")
	private Integer shoppingGoodsCheck;

	public Integer getShoppingGoodsCheck() {
		return shoppingGoodsCheck;
	}

	public void setShoppingGoodsCheck(Integer shoppingGoodsCheck) {
		this.shoppingGoodsCheck = shoppingGoodsCheck;
	}

	/**
	 * BigDecimal values here are kept without rounding, so scale survives as given: 5.0 and 5.00
	 * are not equal under equals, though compareTo returns 0.
	 */
	@ColumnName("depositNprice")
	private BigDecimal depositNprice;

	public BigDecimal getDepositNprice() {
		return depositNprice;
	}

	public void setDepositNprice(BigDecimal depositNprice) {
		this.depositNprice = depositNprice;
	}

	/**
	 * goodsCamount and goodsCweight are independent of shoppingGoodsAmount and shoppingGoodsWeight
	 * further down; nothing here keeps them in step.
	 */
	@ColumnName("goodsCamount")
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	@ColumnName("goodsCweight")
	private BigDecimal goodsCweight;

	public BigDecimal getGoodsCweight() {
		return goodsCweight;
	}

	public void setGoodsCweight(BigDecimal goodsCweight) {
		this.goodsCweight = goodsCweight;
	}

	/**
	 * pricesetNprice, pricesetNpriceNew, pricesetRefrice and goodsOriginalPrice are four separate
	 * values; setting one never changes another.
	 */
	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	@ColumnName("goodsOriginalPrice")
	private BigDecimal goodsOriginalPrice;

	public BigDecimal getGoodsOriginalPrice() {
		return goodsOriginalPrice;
	}

	public void setGoodsOriginalPrice(BigDecimal goodsOriginalPrice) {
		this.goodsOriginalPrice = goodsOriginalPrice;
	}

	@ColumnName("pricesetRefrice")
	private BigDecimal pricesetRefrice;

	public BigDecimal getPricesetRefrice() {
		return pricesetRefrice;
	}

	public void setPricesetRefrice(BigDecimal pricesetRefrice) {
		this.pricesetRefrice = pricesetRefrice;
	}

    /**
     * The label is in upper snake case, unlike the camelCase labels around it; skuNo, goodsMinnum,
     * goodsNo and channelCode follow the same style, so copy the existing label exactly when
     * moving fields.
     */
    @ColumnName("TENANT_CODE")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

	/**
	 * goodsTopweight, goodsAhnum, goodsMinnum, goodsSupplynum and goodsTopnum are stored as given;
	 * nothing checks that a minimum sits below a top value or that any of them is non-negative.
	 */
	@ColumnName("goodsTopweight")
	private BigDecimal goodsTopweight;

	public BigDecimal getGoodsTopweight() {
		return goodsTopweight;
	}

	public void setGoodsTopweight(BigDecimal goodsTopweight) {
		this.goodsTopweight = goodsTopweight;
	}

	@ColumnName("goodsAhnum")
	private BigDecimal goodsAhnum;

	public BigDecimal getGoodsAhnum() {
		return goodsAhnum;
	}

	public void setGoodsAhnum(BigDecimal goodsAhnum) {
		this.goodsAhnum = goodsAhnum;
	}

	@ColumnName("shoppingGoodsPm")
	private String shoppingGoodsPm;

	public String getShoppingGoodsPm() {
		return shoppingGoodsPm;
	}

	public void setShoppingGoodsPm(String shoppingGoodsPm) {
		this.shoppingGoodsPm = shoppingGoodsPm;
	}

    @ColumnName("SKU_NO")
    private String skuNo;

    public String getSkuNo() {
        return skuNo;
    }

    public void setSkuNo(String skuNo) {
        this.skuNo = skuNo;
    }

	@ColumnName("pricesetNpriceNew")
	private BigDecimal pricesetNpriceNew;

	public BigDecimal getPricesetNpriceNew() {
		return pricesetNpriceNew;
	}

	public void setPricesetNpriceNew(BigDecimal pricesetNpriceNew) {
		this.pricesetNpriceNew = pricesetNpriceNew;
	}

    @ColumnName("GOODS_MINNUM")
    private BigDecimal goodsMinnum;

    public BigDecimal getGoodsMinnum() {
        return goodsMinnum;
    }

    public void setGoodsMinnum(BigDecimal goodsMinnum) {
        this.goodsMinnum = goodsMinnum;
    }

	@ColumnName("goodsSupplynum")
	private BigDecimal goodsSupplynum;

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}

	@ColumnName("goodsTopnum")
	private BigDecimal goodsTopnum;

	public BigDecimal getGoodsTopnum() {
		return goodsTopnum;
	}

	public void setGoodsTopnum(BigDecimal goodsTopnum) {
		this.goodsTopnum = goodsTopnum;
	}

	/**
	 * memberBcode and memberBname are set independently, as is memberCode, so a code and its name
	 * can disagree if only one of them is updated.
	 */
	@ColumnName("memberBcode")
	private String memberBcode;

	public String getMemberBcode() {
		return memberBcode;
	}

	public void setMemberBcode(String memberBcode) {
		this.memberBcode = memberBcode;
	}

    @ColumnName("GOODS_NO")
    private String goodsNo;

    public String getGoodsNo() {
        return goodsNo;
    }

    public void setGoodsNo(String goodsNo) {
        this.goodsNo = goodsNo;
    }

	@ColumnName("memberBname")
	private String memberBname;

	public String getMemberBname() {
		return memberBname;
	}

	public void setMemberBname(String memberBname) {
		this.memberBname = memberBname;
	}

	@ColumnName("skuCode")
	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

    @ColumnName("CHANNEL_CODE")
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

	@ColumnName("memberCode")
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	@ColumnName("shoppingType")
	private String shoppingType;

	public String getShoppingType() {
		return shoppingType;
	}

	public void setShoppingType(String shoppingType) {
		this.shoppingType = shoppingType;
	}

	@ColumnName("goodsType")
	private String goodsType;

	public String getGoodsType() {
		return goodsType;
	}

	public void setGoodsType(String goodsType) {
		this.goodsType = goodsType;
	}

	@ColumnName("memo")
	private String memo;

	public String getMemo() {
		return memo;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	@ColumnName("userCode")
	private String userCode;

	public String getUserCode() {
		return userCode;
	}

	public void setUserCode(String userCode) {
		this.userCode = userCode;
	}

	@ColumnName("userName")
	private String userName;

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	/**
	 * dataState is another nullable Integer; compare it with equals or check for null before
	 * unboxing.
	 */
	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	@ColumnName("goodsProperty")
	private String goodsProperty;

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	@ColumnName("goodsPro")
	private String goodsPro;

	public String getGoodsPro() {
		return goodsPro;
	}

	public void setGoodsPro(String goodsPro) {
		this.goodsPro = goodsPro;
	}

	@ColumnName("goodsOrigin")
	private String goodsOrigin;

	public String getGoodsOrigin() {
		return goodsOrigin;
	}

	public void setGoodsOrigin(String goodsOrigin) {
		this.goodsOrigin = goodsOrigin;
	}

	@ColumnName("goodsSp")
	private String goodsSp;

	public String getGoodsSp() {
		return goodsSp;
	}

	public void setGoodsSp(String goodsSp) {
		this.goodsSp = goodsSp;
	}

	/**
	 * A field of the same name exists on OcShoppingpackgeDomain; nothing links the two, so a line
	 * placed in a package's shoppingGoodsList keeps whatever code it was given.
	 */
	@ColumnName("shoppingpackgeCode")
	private String shoppingpackgeCode;

	public String getShoppingpackgeCode() {
		return shoppingpackgeCode;
	}

	public void setShoppingpackgeCode(String shoppingpackgeCode) {
		this.shoppingpackgeCode = shoppingpackgeCode;
	}

	@ColumnName("shoppingCode")
	private String shoppingCode;

	public String getShoppingCode() {
		return shoppingCode;
	}

	public void setShoppingCode(String shoppingCode) {
		this.shoppingCode = shoppingCode;
	}

	@ColumnName("skuBarcode")
	private String skuBarcode;

	public String getSkuBarcode() {
		return skuBarcode;
	}

	public void setSkuBarcode(String skuBarcode) {
		this.skuBarcode = skuBarcode;
	}

	/**
	 * shoppingGoodsAmount and shoppingGoodsWeight are not products of price and quantity. A line
	 * with pricesetNprice 10 and goodsCamount 3 keeps whatever amount was set, or null if none
	 * was.
	 */
	@ColumnName("shoppingGoodsAmount")
	private BigDecimal shoppingGoodsAmount;

	public BigDecimal getShoppingGoodsAmount() {
		return shoppingGoodsAmount;
	}

	public void setShoppingGoodsAmount(BigDecimal shoppingGoodsAmount) {
		this.shoppingGoodsAmount = shoppingGoodsAmount;
	}

	@ColumnName("shoppingGoodsWeight")
	private BigDecimal shoppingGoodsWeight;

	public BigDecimal getShoppingGoodsWeight() {
		return shoppingGoodsWeight;
	}

	public void setShoppingGoodsWeight(BigDecimal shoppingGoodsWeight) {
		this.shoppingGoodsWeight = shoppingGoodsWeight;
	}

	@ColumnName("goodsDay")
	private String goodsDay;

	public String getGoodsDay() {
		return goodsDay;
	}

	public void setGoodsDay(String goodsDay) {
		this.goodsDay = goodsDay;
	}

	@ColumnName("goodsContract")
	private String goodsContract;

	public String getGoodsContract() {
		return goodsContract;
	}

	public void setGoodsContract(String goodsContract) {
		this.goodsContract = goodsContract;
	}

	@ColumnName("warehouseCode")
	private String warehouseCode;

	public String getWarehouseCode() {
		return warehouseCode;
	}

	public void setWarehouseCode(String warehouseCode) {
		this.warehouseCode = warehouseCode;
	}

	@ColumnName("warehouseName")
	private String warehouseName;

	public String getWarehouseName() {
		return warehouseName;
	}

	public void setWarehouseName(String warehouseName) {
		this.warehouseName = warehouseName;
	}

	/**
	 * mschannelCode is a separate field from channelCode; setting one leaves the other unchanged.
	 */
	@ColumnName("mschannelCode")
	private String mschannelCode;

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	/**
	 * skuId is a String here but an Integer on OcShoppingSkuDomain, so moving a value between them
	 * needs explicit conversion, and Integer.valueOf throws NumberFormatException on non-numeric
	 * text.
	 */
	@ColumnName("skuId")
	private String skuId;

	public String getSkuId() {
		return skuId;
	}

	public void setSkuId(String skuId) {
		this.skuId = skuId;
	}

	/**
	 * The field is named shoppingGoodsId but its label is "id". Its Integer type matches the
	 * elements of the shoppingGoodsIdList lists on OrderDomain and PackageDomain.
	 */
	@ColumnName("id")
	private Integer shoppingGoodsId;

	public Integer getShoppingGoodsId() {
		return shoppingGoodsId;
	}

	public void setShoppingGoodsId(Integer shoppingGoodsId) {
		this.shoppingGoodsId = shoppingGoodsId;
	}

	@ColumnName("购物车商品代码")
	private String shoppingGoodsCode;

	public String getShoppingGoodsCode() {
		return shoppingGoodsCode;
	}

	public void setShoppingGoodsCode(String shoppingGoodsCode) {
		this.shoppingGoodsCode = shoppingGoodsCode;
	}

	@ColumnName("商品代码")
	private String goodsCode;

	public String getGoodsCode() {
		return goodsCode;
	}

	public void setGoodsCode(String goodsCode) {
		this.goodsCode = goodsCode;
	}

	@ColumnName("商品名称")
	private String goodsName;

	public String getGoodsName() {
		return goodsName;
	}

	public void setGoodsName(String goodsName) {
		this.goodsName = goodsName;
	}

	@ColumnName("SKU名称")
	private String skuName;

	public String getSkuName() {
		return skuName;
	}

	public void setSkuName(String skuName) {
		this.skuName = skuName;
	}

	@ColumnName("图片")
	private String dataPic;

	public String getDataPic() {
		return dataPic;
	}

	public void setDataPic(String dataPic) {
		this.dataPic = dataPic;
	}
}
