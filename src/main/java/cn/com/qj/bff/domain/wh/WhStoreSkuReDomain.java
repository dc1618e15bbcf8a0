package cn.com.qj.bff.domain.wh;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class WhStoreSkuReDomain extends BaseDomain implements Serializable {

	@ColumnName("goodsSupplynum")
	private BigDecimal goodsSupplynum;

	public BigDecimal getGoodsSupplynum() {
		return goodsSupplynum;
	}

	public void setGoodsSupplynum(BigDecimal goodsSupplynum) {
		this.goodsSupplynum = goodsSupplynum;
	}
}
