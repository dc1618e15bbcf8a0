package cn.com.qj.bff.domain.crp;

import java.io.Serializable;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class CrpUrechargeReDomain extends CrpUrechargeDomain implements Serializable {
    private static final long serialVersionUID = 1L;

	@ColumnName("rechargeSmoney")
	private BigDecimal rechargeSmoney;

	public BigDecimal getRechargeSmoney() {
		return rechargeSmoney;
	}

	public void setRechargeSmoney(BigDecimal rechargeSmoney) {
		this.rechargeSmoney = rechargeSmoney;
	}
}
