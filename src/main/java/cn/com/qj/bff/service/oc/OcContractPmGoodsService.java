/*
 * Offers one paged query over order promotion goods through the contractPmGoods route, read back
 * as OcContractPmGoodsReDomain rows.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class OcContractPmGoodsService extends SupperFacade {

	/**
	 * This route differs from the one OcContractService's method of the same name uses, which is
	 * oc.contract.queryContractPmGoodsPage.
	 */
	public SupQueryResult<OcContractPmGoodsReDomain> queryContractPmGoodsPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contractPmGoods.queryContractPmGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractPmGoodsReDomain.class);
	}
}
