/*
 * Collects the inputs of a refund for one order in a single object: the goods being returned,
 * attachment files, money figures, refund type and reason texts, channel codes, return package and
 * address details, and contact details. Each field is labelled with its own name and read or
 * written through a getter and setter with no checks. Any combination of nulls can therefore be
 * held.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class OcRefundBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	/**
	 * Holds the list of goods entries being returned. The same list reference is stored and handed
	 * back, so no copy shields this object from outside changes.
	 */
	@ColumnName("ocRefundGoodsBeanList")
	private List<OcRefundGoodsBean> ocRefundGoodsBeanList;

	public List<OcRefundGoodsBean> getOcRefundGoodsBeanList() {
		return ocRefundGoodsBeanList;
	}

	public void setOcRefundGoodsBeanList(List<OcRefundGoodsBean> ocRefundGoodsBeanList) {
		this.ocRefundGoodsBeanList = ocRefundGoodsBeanList;
	}

	@ColumnName("contractBillcode")
	private String contractBillcode;

	public String getContractBillcode() {
		return contractBillcode;
	}

	public void setContractBillcode(String contractBillcode) {
		this.contractBillcode = contractBillcode;
	}

	/**
	 * Two channel fields, channelCode and fchannelCode, are kept apart; each is set on its own and
	 * no relation between them is enforced.
	 */
	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	/**
	 * The refund amount and the contract amount are separate BigDecimals. Nothing here checks that
	 * one stays within the other, so a refund of 150.00 against a contract of 100.00 is stored as
	 * given.
	 */
	@ColumnName("refundMoney")
	private BigDecimal refundMoney;

	public BigDecimal getRefundMoney() {
		return refundMoney;
	}

	public void setRefundMoney(BigDecimal refundMoney) {
		this.refundMoney = refundMoney;
	}

	@ColumnName("refundCode")
	private String refundCode;

	public String getRefundCode() {
		return refundCode;
	}

	public void setRefundCode(String refundCode) {
		this.refundCode = refundCode;
	}

	@ColumnName("refundType")
	private String refundType;

	public String getRefundType() {
		return refundType;
	}

	public void setRefundType(String refundType) {
		this.refundType = refundType;
	}

	@ColumnName("refundEx")
	private String refundEx;

	public String getRefundEx() {
		return refundEx;
	}

	public void setRefundEx(String refundEx) {
		this.refundEx = refundEx;
	}

	@ColumnName("refundMeo")
	private String refundMeo;

	public String getRefundMeo() {
		return refundMeo;
	}

	public void setRefundMeo(String refundMeo) {
		this.refundMeo = refundMeo;
	}

	@ColumnName("addressCode")
	private String addressCode;

	public String getAddressCode() {
		return addressCode;
	}

	public void setAddressCode(String addressCode) {
		this.addressCode = addressCode;
	}

	/**
	 * The attachment list works like the goods list: it is stored and returned by reference and is
	 * null when unset.
	 */
	@ColumnName("ocRefundFileDomainList")
	private List<OcRefundFileDomain> ocRefundFileDomainList;

	public List<OcRefundFileDomain> getOcRefundFileDomainList() {
		return ocRefundFileDomainList;
	}

	public void setOcRefundFileDomainList(List<OcRefundFileDomain> ocRefundFileDomainList) {
		this.ocRefundFileDomainList = ocRefundFileDomainList;
	}

	/**
	 * This identifier is held as a String rather than a number, so it compares as text: "10" and
	 * "010" are different values.
	 */
	@ColumnName("sendgoodsId")
	private String sendgoodsId;

	public String getSendgoodsId() {
		return sendgoodsId;
	}

	public void setSendgoodsId(String sendgoodsId) {
		this.sendgoodsId = sendgoodsId;
	}

	@ColumnName("fchannelCode")
	private String fchannelCode;

	public String getFchannelCode() {
		return fchannelCode;
	}

	public void setFchannelCode(String fchannelCode) {
		this.fchannelCode = fchannelCode;
	}

	@ColumnName("contractNbbillcode")
	private String contractNbbillcode;

	public String getContractNbbillcode() {
		return contractNbbillcode;
	}

	public void setContractNbbillcode(String contractNbbillcode) {
		this.contractNbbillcode = contractNbbillcode;
	}

	@ColumnName("contractMoney")
	private BigDecimal contractMoney;

	public BigDecimal getContractMoney() {
		return contractMoney;
	}

	public void setContractMoney(BigDecimal contractMoney) {
		this.contractMoney = contractMoney;
	}

	/**
	 * The return package, address and contact fields below are free strings with no format checks;
	 * phone, telephone and email each accept any text, including empty.
	 */
	@ColumnName("refundPake")
	private String refundPake;

	public String getRefundPake() {
		return refundPake;
	}

	public void setRefundPake(String refundPake) {
		this.refundPake = refundPake;
	}

	@ColumnName("refundArrdess")
	private String refundArrdess;

	public String getRefundArrdess() {
		return refundArrdess;
	}

	public void setRefundArrdess(String refundArrdess) {
		this.refundArrdess = refundArrdess;
	}

	@ColumnName("refundPakedes")
	private String refundPakedes;

	public String getRefundPakedes() {
		return refundPakedes;
	}

	public void setRefundPakedes(String refundPakedes) {
		this.refundPakedes = refundPakedes;
	}

	@ColumnName("refundMem")
	private String refundMem;

	public String getRefundMem() {
		return refundMem;
	}

	public void setRefundMem(String refundMem) {
		this.refundMem = refundMem;
	}

	@ColumnName("refundTel")
	private String refundTel;

	public String getRefundTel() {
		return refundTel;
	}

	public void setRefundTel(String refundTel) {
		this.refundTel = refundTel;
	}

	@ColumnName("refundPhone")
	private String refundPhone;

	public String getRefundPhone() {
		return refundPhone;
	}

	public void setRefundPhone(String refundPhone) {
		this.refundPhone = refundPhone;
	}

	@ColumnName("refundEmail")
	private String refundEmail;

	public String getRefundEmail() {
		return refundEmail;
	}

	public void setRefundEmail(String refundEmail) {
		this.refundEmail = refundEmail;
	}

	/**
	 * The payment mode code is a plain string, and any value is accepted.
	 */
	@ColumnName("contractPumode")
	private String contractPumode;

	public String getContractPumode() {
		return contractPumode;
	}

	public void setContractPumode(String contractPumode) {
		this.contractPumode = contractPumode;
	}

	/**
	 * The address code is stored separately from the address text, so each must be set on its own
	 * to keep them consistent.
	 */
	@ColumnName("refundArrdesscode")
	private String refundArrdesscode;

	public String getRefundArrdesscode() {
		return refundArrdesscode;
	}

	public void setRefundArrdesscode(String refundArrdesscode) {
		this.refundArrdesscode = refundArrdesscode;
	}

	/**
	 * The receipt address is a second address field, distinct from refundArrdess; this class keeps
	 * both without linking them.
	 */
	@ColumnName("refundReceiptArrdess")
	private String refundReceiptArrdess;

	public String getRefundReceiptArrdess() {
		return refundReceiptArrdess;
	}

	public void setRefundReceiptArrdess(String refundReceiptArrdess) {
		this.refundReceiptArrdess = refundReceiptArrdess;
	}
}
