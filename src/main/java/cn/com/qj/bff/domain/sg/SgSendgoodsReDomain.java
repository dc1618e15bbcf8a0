package cn.com.qj.bff.domain.sg;

import java.math.BigDecimal;
import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SgSendgoodsReDomain extends SgSendgoodsDomain {

	@ColumnName("sgSendgoodsLogDomainList")
	private List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList;

	public List<SgSendgoodsLogReDomain> getSgSendgoodsLogDomainList() {
		return sgSendgoodsLogDomainList;
	}

	public void setSgSendgoodsLogDomainList(List<SgSendgoodsLogReDomain> sgSendgoodsLogDomainList) {
		this.sgSendgoodsLogDomainList = sgSendgoodsLogDomainList;
	}

	@ColumnName("sgSendgoodsGoodsReDomainList")
	private List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList;

	public List<SgSendgoodsGoodsReDomain> getSgSendgoodsGoodsReDomainList() {
		return sgSendgoodsGoodsReDomainList;
	}

	public void setSgSendgoodsGoodsReDomainList(List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainList) {
		this.sgSendgoodsGoodsReDomainList = sgSendgoodsGoodsReDomainList;
	}

	@ColumnName("dataBnum")
	private BigDecimal dataBnum;

	public BigDecimal getDataBnum() {
		return dataBnum;
	}

	public void setDataBnum(BigDecimal dataBnum) {
		this.dataBnum = dataBnum;
	}

	@ColumnName("contractSendnum")
	private BigDecimal contractSendnum;

	public BigDecimal getContractSendnum() {
		return contractSendnum;
	}

	public void setContractSendnum(BigDecimal contractSendnum) {
		this.contractSendnum = contractSendnum;
	}

	@ColumnName("contractOremoney")
	private BigDecimal contractOremoney;

	public BigDecimal getContractOremoney() {
		return contractOremoney;
	}

	public void setContractOremoney(BigDecimal contractOremoney) {
		this.contractOremoney = contractOremoney;
	}

	@ColumnName("contractSendnumMoney")
	private BigDecimal contractSendnumMoney;

	public BigDecimal getContractSendnumMoney() {
		return contractSendnumMoney;
	}

	public void setContractSendnumMoney(BigDecimal contractSendnumMoney) {
		this.contractSendnumMoney = contractSendnumMoney;
	}

	@ColumnName("userQuality")
	private String userQuality;

	public String getUserQuality() {
		return userQuality;
	}

	public void setUserQuality(String userQuality) {
		this.userQuality = userQuality;
	}

	@ColumnName("areaName")
	private String areaName;

	public String getAreaName() {
		return areaName;
	}

	public void setAreaName(String areaName) {
		this.areaName = areaName;
	}

	@ColumnName("custrelCode")
	private String custrelCode;

	public String getCustrelCode() {
		return custrelCode;
	}

	public void setCustrelCode(String custrelCode) {
		this.custrelCode = custrelCode;
	}

	private static final long serialVersionUID = 1L;
}
