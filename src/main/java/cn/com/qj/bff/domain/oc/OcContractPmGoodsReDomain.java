package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

public class OcContractPmGoodsReDomain extends cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain {

	private static final long serialVersionUID = 1L;

	@ColumnName("contractPmgoodsPmoney")
	private BigDecimal contractPmgoodsPmoney;

	public BigDecimal getContractPmgoodsPmoney() {
		return contractPmgoodsPmoney;
	}

	public void setContractPmgoodsPmoney(BigDecimal contractPmgoodsPmoney) {
		this.contractPmgoodsPmoney = contractPmgoodsPmoney;
	}

	@ColumnName("goodsCamount")
	private BigDecimal goodsCamount;

	public BigDecimal getGoodsCamount() {
		return goodsCamount;
	}

	public void setGoodsCamount(BigDecimal goodsCamount) {
		this.goodsCamount = goodsCamount;
	}

	@ColumnName("contractPmgoodsRepmoney")
	private BigDecimal contractPmgoodsRepmoney;

	public BigDecimal getContractPmgoodsRepmoney() {
		return contractPmgoodsRepmoney;
	}

	public void setContractPmgoodsRepmoney(BigDecimal contractPmgoodsRepmoney) {
		this.contractPmgoodsRepmoney = contractPmgoodsRepmoney;
	}

	@ColumnName("contractGoodsRefnum")
	private BigDecimal contractGoodsRefnum;

	public BigDecimal getContractGoodsRefnum() {
		return contractGoodsRefnum;
	}

	public void setContractGoodsRefnum(BigDecimal contractGoodsRefnum) {
		this.contractGoodsRefnum = contractGoodsRefnum;
	}

	@ColumnName("contractGoodsCode")
	private String contractGoodsCode;

	public String getContractGoodsCode() {
		return contractGoodsCode;
	}

	public void setContractGoodsCode(String contractGoodsCode) {
		this.contractGoodsCode = contractGoodsCode;
	}
}
