package cn.com.qj.bff.domain.wh;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;

/** The warehouse of a buyer's order line: the buyer's own (user) warehouse, coded after the buyer. */
public class WarehouseUtil {

	public WhUserwhDomain makeWhUserwh(OcContractGoodsDomain goods, UmUserinfoDomainBean umUserinfoDomainBean) {
		if (null == goods || null == umUserinfoDomainBean || null == umUserinfoDomainBean.getUserinfoCode()) {
			return null;
		}
		WhUserwhDomain whUserwhDomain = new WhUserwhDomain();
		// Code is the user code, a hyphen, then the goods type: U01 with type 2 gives U01-2. A
		// null type appears as the text null.
		whUserwhDomain.setWarehouseCode(umUserinfoDomainBean.getUserinfoCode() + "-" + goods.getGoodsType());
		return whUserwhDomain;
	}
}
