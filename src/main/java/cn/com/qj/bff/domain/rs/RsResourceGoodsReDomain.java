/*
 * Extends RsResourceGoodsDomain with four more strings, each labelled with its own camelCase field
 * name rather than the upper-case or Chinese labels the parent uses.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class RsResourceGoodsReDomain extends RsResourceGoodsDomain implements Serializable {
    private static final long serialVersionUID = 1L;

	@ColumnName("mschannelCode")
	private String mschannelCode;

	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	/**
	 * Paired with mschannelCode but stored independently; nothing here keeps the two consistent.
	 */
	@ColumnName("mschannelName")
	private String mschannelName;

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}

	/**
	 * A separate field from the inherited goodsProperty5; setting one leaves the other untouched.
	 */
	@ColumnName("goodsProperty")
	private String goodsProperty;

	public String getGoodsProperty() {
		return goodsProperty;
	}

	public void setGoodsProperty(String goodsProperty) {
		this.goodsProperty = goodsProperty;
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
