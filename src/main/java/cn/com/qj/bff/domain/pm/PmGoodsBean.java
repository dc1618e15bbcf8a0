/*
 * Carries two Strings, productareaName and dataPicpath, each labelled by its own field name and
 * null until set. PmCalcBean holds a list of these in giftList.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PmGoodsBean extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("productareaName")
	private String productareaName;

	public String getProductareaName() {
		return productareaName;
	}

	public void setProductareaName(String productareaName) {
		this.productareaName = productareaName;
	}

	@ColumnName("dataPicpath")
	private String dataPicpath;

	public String getDataPicpath() {
		return dataPicpath;
	}

	public void setDataPicpath(String dataPicpath) {
		this.dataPicpath = dataPicpath;
	}
}
