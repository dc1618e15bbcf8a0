package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {
    private static final long serialVersionUID = 1L;

	@ColumnName("rsSkuDomainList")
	private List<RsSkuDomain> rsSkuDomainList;

	public List<RsSkuDomain> getRsSkuDomainList() {
		return rsSkuDomainList;
	}

	public void setRsSkuDomainList(List<RsSkuDomain> rsSkuDomainList) {
		this.rsSkuDomainList = rsSkuDomainList;
	}

	@ColumnName("channelCode")
	private String channelCode;

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	@ColumnName("channelName")
	private String channelName;

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	@ColumnName("mschannelCode")
	private String mschannelCode;

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	@ColumnName("mschannelName")
	private String mschannelName;

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	@ColumnName("memberMcode")
	private String memberMcode;

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	@ColumnName("memberCode")
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	@ColumnName("memberName")
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	@ColumnName("goodsProperty")
	private String goodsProperty;

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
	}

	@ColumnName("goodsMinnum")
	private BigDecimal goodsMinnum;

	public BigDecimal getGoodsMinnum() {
		return goodsMinnum;
	}

	public void setGoodsMinnum(BigDecimal goodsMinnum) {
		this.goodsMinnum = goodsMinnum;
	}

	@ColumnName("goodsSenum")
	private String goodsSenum;

	public String getGoodsSenum() {
		return goodsSenum;
	}

	public void setGoodsSenum(String goodsSenum) {
		this.goodsSenum = goodsSenum;
	}
}
