/*
 * Looks up and pages store SKUs and runs a stock check through the "wh.storeGoods" routes. Both
 * queryStoreSkuPage overloads post to one route and differ only in the key their map travels
 * under.
 */
package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import java.util.HashMap;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import java.util.Map;
import org.springframework.stereotype.Repository;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Service
public class WhStoreGoodsService extends SupperFacade {
	/**
	 * The bean is sent under the key "ocContractGoodsReDomain" although its type is
	 * OcContractGoodsDomain; goodsType goes as a plain value.
	 */
	public WhStoreSkuReDomain getStoreSkuByCode(OcContractGoodsDomain ocContractGoodsReDomain, String goodsType) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.getStoreSkuByCode");
		pmap.putParamToJson("ocContractGoodsReDomain", ocContractGoodsReDomain);
		pmap.putParam("goodsType", goodsType);
		return htmlIBaseService.senReObject(pmap, WhStoreSkuReDomain.class);
	}

	/**
	 * Chosen only when the argument is declared as HashMap: a HashMap variable sends its filters
	 * under "whStoreSkuMap", while a Map variable goes to the next overload and sends them under
	 * "map".
	 */
	public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(HashMap<String,Object> whStoreSkuMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.queryStoreSkuPage");
		pmap.putParamToJson("whStoreSkuMap", whStoreSkuMap);
		return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuReDomain.class);
	}

	public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.queryStoreSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuReDomain.class);
	}

	/**
	 * paramStr is forwarded as one plain string; nothing here checks or shapes its content.
	 */
	public HtmlJsonReBean checkStoreGoodsBySap(String paramStr) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.checkStoreGoodsBySap");
		pmap.putParam("paramStr", paramStr);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
