/*
 * Gathers statistics counters and amounts in one object: store, order and distribution counts,
 * money, discount and GIV amounts, averages and proportions, many with Sup and NotSup variants.
 * Each value has a getter and setter that read and write the field directly, with a ColumnName
 * label equal to the field name. Types are mixed: counts and proportions are Integer, most money
 * is BigDecimal, and the averages plus contractAllMoney are primitive double, which changes how
 * unset values and conversions behave.
 */
package cn.com.qj.bff.domain.oc;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the serialized identity is computed from the class shape and
 * shifts whenever a field is added, removed or retyped.
 */
public class ContractStatisticsDomain extends BaseDomain implements Serializable {

	/**
	 * Integer counts start as null, not 0, so readers must handle a count that was never filled
	 * in.
	 */
	@ColumnName("buyBackStore")
	private Integer buyBackStore;

	public Integer getBuyBackStore() {
		return buyBackStore;
	}

	public void setBuyBackStore(Integer buyBackStore) {
		this.buyBackStore = buyBackStore;
	}

	@ColumnName("storeNum")
	private Integer storeNum;

	public Integer getStoreNum() {
		return storeNum;
	}

	public void setStoreNum(Integer storeNum) {
		this.storeNum = storeNum;
	}

	@ColumnName("singleStoreNum")
	private Integer singleStoreNum;

	public Integer getSingleStoreNum() {
		return singleStoreNum;
	}

	public void setSingleStoreNum(Integer singleStoreNum) {
		this.singleStoreNum = singleStoreNum;
	}

	/**
	 * Under the JavaBeans naming rule, getGIV and setGIV define a property named "GIV", since a
	 * name whose first two letters are capitals keeps its case, not "gIV" as in the field and its
	 * label; anything matching by bean property name sees "GIV".
	 */
	@ColumnName("gIV")
	private BigDecimal gIV;

	public BigDecimal getGIV() {
		return gIV;
	}

	public void setGIV(BigDecimal gIV) {
		this.gIV = gIV;
	}

	@ColumnName("discountPrice")
	private BigDecimal discountPrice;

	public BigDecimal getDiscountPrice() {
		return discountPrice;
	}

	public void setDiscountPrice(BigDecimal discountPrice) {
		this.discountPrice = discountPrice;
	}

	/**
	 * contractMoney is a BigDecimal, while contractAllMoney further down is a double; moving
	 * values between them needs the conversion care noted at the averages.
	 */
	@ColumnName("contractMoney")
	private BigDecimal contractMoney;

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	@ColumnName("orderNum")
	private Integer orderNum;

	public Integer getOrderNum() {
		return orderNum;
	}

	public void setOrderNum(Integer orderNum) {
		this.orderNum = orderNum;
	}

	@ColumnName("orderSupMoney")
	private BigDecimal orderSupMoney;

	public BigDecimal getOrderSupMoney() {
		return orderSupMoney;
	}

	public void setOrderSupMoney(BigDecimal orderSupMoney) {
		this.orderSupMoney = orderSupMoney;
	}

	@ColumnName("orderNotSupMoney")
	private BigDecimal orderNotSupMoney;

	public BigDecimal getOrderNotSupMoney() {
		return orderNotSupMoney;
	}

	public void setOrderNotSupMoney(BigDecimal orderNotSupMoney) {
		this.orderNotSupMoney = orderNotSupMoney;
	}

	@ColumnName("contractSupMoney")
	private BigDecimal contractSupMoney;

	public BigDecimal getContractSupMoney() {
		return contractSupMoney;
	}

	public void setContractSupMoney(BigDecimal contractSupMoney) {
		this.contractSupMoney = contractSupMoney;
	}

	@ColumnName("contractNotSupMoney")
	private BigDecimal contractNotSupMoney;

	public BigDecimal getContractNotSupMoney() {
		return contractNotSupMoney;
	}

	public void setContractNotSupMoney(BigDecimal contractNotSupMoney) {
		this.contractNotSupMoney = contractNotSupMoney;
	}

	@ColumnName("singleStoreSupNum")
	private Integer singleStoreSupNum;

	public Integer getSingleStoreSupNum() {
		return singleStoreSupNum;
	}

	public void setSingleStoreSupNum(Integer singleStoreSupNum) {
		this.singleStoreSupNum = singleStoreSupNum;
	}

	/**
	 * A primitive double, so it reads 0.0 when never set and cannot be null; a real zero average
	 * and a missing one look the same.
	 */
	@ColumnName("averageNotSupPrice")
	private double averageNotSupPrice;

	public double getAverageNotSupPrice() {
		return averageNotSupPrice;
	}

	/**
	 * To bring this into the BigDecimal fields, BigDecimal.valueOf(0.1) yields 0.1, whereas new
	 * BigDecimal(0.1) yields the long exact binary value of the double.
	 */
	public void setAverageNotSupPrice(double averageNotSupPrice) {
		this.averageNotSupPrice = averageNotSupPrice;
	}

	@ColumnName("buyBackSupStore")
	private Integer buyBackSupStore;

	public Integer getBuyBackSupStore() {
		return buyBackSupStore;
	}

	public void setBuyBackSupStore(Integer buyBackSupStore) {
		this.buyBackSupStore = buyBackSupStore;
	}

	@ColumnName("buyBackNotSupStore")
	private Integer buyBackNotSupStore;

	public Integer getBuyBackNotSupStore() {
		return buyBackNotSupStore;
	}

	public void setBuyBackNotSupStore(Integer buyBackNotSupStore) {
		this.buyBackNotSupStore = buyBackNotSupStore;
	}

	@ColumnName("discountSupPrice")
	private BigDecimal discountSupPrice;

	public BigDecimal getDiscountSupPrice() {
		return discountSupPrice;
	}

	public void setDiscountSupPrice(BigDecimal discountSupPrice) {
		this.discountSupPrice = discountSupPrice;
	}

	@ColumnName("discountNotSupPrice")
	private BigDecimal discountNotSupPrice;

	public BigDecimal getDiscountNotSupPrice() {
		return discountNotSupPrice;
	}

	public void setDiscountNotSupPrice(BigDecimal discountNotSupPrice) {
		this.discountNotSupPrice = discountNotSupPrice;
	}

	@ColumnName("givNotSup")
	private BigDecimal givNotSup;

	public BigDecimal getGivNotSup() {
		return givNotSup;
	}

	public void setGivNotSup(BigDecimal givNotSup) {
		this.givNotSup = givNotSup;
	}

	@ColumnName("givSup")
	private BigDecimal givSup;

	public BigDecimal getGivSup() {
		return givSup;
	}

	public void setGivSup(BigDecimal givSup) {
		this.givSup = givSup;
	}

	/**
	 * An Integer holds whole numbers only: 1 divided by 3 in integer arithmetic gives 0, so a
	 * caller must scale first, e.g. 100 × 1 / 3 = 33, before setting it.
	 */
	@ColumnName("singleStoreProportion")
	private Integer singleStoreProportion;

	public Integer getSingleStoreProportion() {
		return singleStoreProportion;
	}

	public void setSingleStoreProportion(Integer singleStoreProportion) {
		this.singleStoreProportion = singleStoreProportion;
	}

	@ColumnName("buyBackStoreProportion")
	private Integer buyBackStoreProportion;

	public Integer getBuyBackStoreProportion() {
		return buyBackStoreProportion;
	}

	public void setBuyBackStoreProportion(Integer buyBackStoreProportion) {
		this.buyBackStoreProportion = buyBackStoreProportion;
	}

	/**
	 * double arithmetic is binary, so 0.1 + 0.2 gives 0.30000000000000004; round before display or
	 * comparison.
	 */
	@ColumnName("averagePrice")
	private double averagePrice;

	public double getAveragePrice() {
		return averagePrice;
	}

	public void setAveragePrice(double averagePrice) {
		this.averagePrice = averagePrice;
	}

	@ColumnName("averageSupPrice")
	private double averageSupPrice;

	public double getAverageSupPrice() {
		return averageSupPrice;
	}

	public void setAverageSupPrice(double averageSupPrice) {
		this.averageSupPrice = averageSupPrice;
	}

	/**
	 * The distribution counts come in total, Sup and NotSup variants like the store and order
	 * counts; nothing here checks that the parts add up to the total.
	 */
	@ColumnName("distributionValid")
	private Integer distributionValid;

	public Integer getDistributionValid() {
		return distributionValid;
	}

	public void setDistributionValid(Integer distributionValid) {
		this.distributionValid = distributionValid;
	}

	@ColumnName("distributionSupValid")
	private Integer distributionSupValid;

	public Integer getDistributionSupValid() {
		return distributionSupValid;
	}

	public void setDistributionSupValid(Integer distributionSupValid) {
		this.distributionSupValid = distributionSupValid;
	}

	@ColumnName("distributionNotSupValid")
	private Integer distributionNotSupValid;

	public Integer getDistributionNotSupValid() {
		return distributionNotSupValid;
	}

	public void setDistributionNotSupValid(Integer distributionNotSupValid) {
		this.distributionNotSupValid = distributionNotSupValid;
	}

	/**
	 * Same double caveats as the averages: defaults to 0.0, cannot be null, and loses exactness
	 * for decimal money values such as 0.1.
	 */
	@ColumnName("contractAllMoney")
	private double contractAllMoney;

	public double getContractAllMoney() {
		return contractAllMoney;
	}

	public void setContractAllMoney(double contractAllMoney) {
		this.contractAllMoney = contractAllMoney;
	}

	@ColumnName("singleStoreNotSupNum")
	private Integer singleStoreNotSupNum;

	public Integer getSingleStoreNotSupNum() {
		return singleStoreNotSupNum;
	}

	public void setSingleStoreNotSupNum(Integer singleStoreNotSupNum) {
		this.singleStoreNotSupNum = singleStoreNotSupNum;
	}

	/**
	 * orderSupNum and orderNotSupNum are counts kept apart from the BigDecimal amounts
	 * orderSupMoney and orderNotSupMoney; setting one does not change the other.
	 */
	@ColumnName("orderSupNum")
	private Integer orderSupNum;

	public Integer getOrderSupNum() {
		return orderSupNum;
	}

	public void setOrderSupNum(Integer orderSupNum) {
		this.orderSupNum = orderSupNum;
	}

	@ColumnName("orderNotSupNum")
	private Integer orderNotSupNum;

	public Integer getOrderNotSupNum() {
		return orderNotSupNum;
	}

	public void setOrderNotSupNum(Integer orderNotSupNum) {
		this.orderNotSupNum = orderNotSupNum;
	}
}
