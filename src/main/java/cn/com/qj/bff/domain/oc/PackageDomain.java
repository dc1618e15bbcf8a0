/*
 * Describes one package within an order: the cart line ids, contract goods, SKUs and a package
 * mode, each a plain field with accessors. OrderDomain holds a list of these and also carries
 * shoppingGoodsIdList, skuIdList and packageMode at its own level.
 */
package cn.com.qj.bff.domain.oc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PackageDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("shoppingGoodsIdList")
	private List<Integer> shoppingGoodsIdList;

	public List<Integer> getShoppingGoodsIdList() {
		return shoppingGoodsIdList;
	}

	public void setShoppingGoodsIdList(List<Integer> shoppingGoodsIdList) {
		this.shoppingGoodsIdList = shoppingGoodsIdList;
	}

	/**
	 * Among the order types here, only this class holds contract goods. Its OcContractGoodsDomain
	 * elements are stored and returned by reference.
	 */
	@ColumnName("contractGoodsList")
	private List<OcContractGoodsDomain> contractGoodsList;

	public List<OcContractGoodsDomain> getContractGoodsList() {
		return contractGoodsList;
	}

	public void setContractGoodsList(List<OcContractGoodsDomain> contractGoodsList) {
		this.contractGoodsList = contractGoodsList;
	}

	@ColumnName("skuIdList")
	private List<SkuDomain> skuIdList;

	public List<SkuDomain> getSkuIdList() {
		return skuIdList;
	}

	public void setSkuIdList(List<SkuDomain> skuIdList) {
		this.skuIdList = skuIdList;
	}

	@ColumnName("packageMode")
	private String packageMode;

	public String getPackageMode() {
		return packageMode;
	}

	public void setPackageMode(String packageMode) {
		this.packageMode = packageMode;
	}
}
