/*
 * Extends the cart goods line with a memberName string and keeps every inherited field and
 * accessor; it adds no other state or logic.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

public class OcShoppingGoodsReDomain extends OcShoppingGoodsDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("memberName")
	private String memberName;

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}
}
