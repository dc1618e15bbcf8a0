/*
 * Holds a single String, promotionProValue1, next to whatever BaseDomain supplies; the setter
 * stores the value as given and the getter hands back the same reference, with null included.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PmPromotionProReDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("promotionProValue1")
	private String promotionProValue1;

	public String getPromotionProValue1() {
		return promotionProValue1;
	}

	public void setPromotionProValue1(String promotionProValue1) {
		this.promotionProValue1 = promotionProValue1;
	}
}
