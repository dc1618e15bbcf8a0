/*
 * Holds one entry of the list kept by PmContractGoodsDomain: a String id, a bill code and five
 * BigDecimal amounts. Every field is null until set. No amount is checked against another, so any
 * total across entries is left to whoever fills the bean.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcContractPmGoodsDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * The id is a String here, not an Integer as in the org and promotion records, so it is
	 * compared with equals rather than in numeric order. As text, "10" sorts before "9".
	 */
	@ColumnName("contractPmgoodsId")
	private String contractPmgoodsId;

	public String getContractPmgoodsId() {
		return contractPmgoodsId;
	}

	public void setContractPmgoodsId(String contractPmgoodsId) {
		this.contractPmgoodsId = contractPmgoodsId;
	}

	@ColumnName("contractPmgoodsBillcode")
	private String contractPmgoodsBillcode;

	public String getContractPmgoodsBillcode() {
		return contractPmgoodsBillcode;
	}

	public void setContractPmgoodsBillcode(String contractPmgoodsBillcode) {
		this.contractPmgoodsBillcode = contractPmgoodsBillcode;
	}

	@ColumnName("pricesetNprice")
	private BigDecimal pricesetNprice;

	public BigDecimal getPricesetNprice() {
		return pricesetNprice;
	}

	public void setPricesetNprice(BigDecimal pricesetNprice) {
		this.pricesetNprice = pricesetNprice;
	}

	@ColumnName("contractGoodsPrice")
	private BigDecimal contractGoodsPrice;

	public BigDecimal getContractGoodsPrice() {
		return contractGoodsPrice;
	}

	public void setContractGoodsPrice(BigDecimal contractGoodsPrice) {
		this.contractGoodsPrice = contractGoodsPrice;
	}

	/**
	 * contractGoodsInmoney and contractGoodsMoney are stored separately. Nothing here derives one
	 * from the other or from the price fields.
	 */
	@ColumnName("contractGoodsInmoney")
	private BigDecimal contractGoodsInmoney;

	public BigDecimal getContractGoodsInmoney() {
		return contractGoodsInmoney;
	}

	public void setContractGoodsInmoney(BigDecimal contractGoodsInmoney) {
		this.contractGoodsInmoney = contractGoodsInmoney;
	}

	@ColumnName("contractGoodsMoney")
	private BigDecimal contractGoodsMoney;

	public BigDecimal getContractGoodsMoney() {
		return contractGoodsMoney;
	}

	public void setContractGoodsMoney(BigDecimal contractGoodsMoney) {
		this.contractGoodsMoney = contractGoodsMoney;
	}

	@ColumnName("contractPmgoodsPmoney")
	private BigDecimal contractPmgoodsPmoney;

	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}

	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}
}
