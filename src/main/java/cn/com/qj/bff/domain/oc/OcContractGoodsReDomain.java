/*
 * Extends the order goods line with a price-set currency code stored as a String. All other state
 * and accessors come from OcContractGoodsDomain.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class OcContractGoodsReDomain extends OcContractGoodsDomain implements Serializable {

    private static final long serialVersionUID = 1L;

	@ColumnName("pricesetCurrency")
	private String pricesetCurrency;

	public String getPricesetCurrency() {
		return pricesetCurrency;
	}

	public void setPricesetCurrency(String pricesetCurrency) {
		this.pricesetCurrency = pricesetCurrency;
	}
}
