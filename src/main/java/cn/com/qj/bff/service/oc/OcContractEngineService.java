package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.GoodsNumDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

/** Base of the order engine OcService: the order centre's calls (carts, orders) that it and its callers make. */
public abstract class OcContractEngineService extends SupperFacade implements OcShoppingService {

	public HtmlJsonReBean saveShopping(OcShoppingDomain ocShoppingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.saveShopping");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public OcShoppingReDomain getShopping(Integer shoppingId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.getShopping");
		pmap.putParam("shoppingId", shoppingId);
		return htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class);
	}

	public HtmlJsonReBean updateShopping(OcShoppingDomain ocShoppingDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShopping");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteShopping(Integer i) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.deleteShopping");
		pmap.putParam("shoppingId", i);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.queryShoppingGoodsPage");
		pmap.putParamToJson("map", param);
		return htmlIBaseService.sendReSupObject(pmap, OcShoppingGoodsReDomain.class);
	}

	public HtmlJsonReBean updateShoppingGoodsPmInfo(Integer shoppingGoodsId, String promotionCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShoppingGoodsPmInfo");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("promotionCode", promotionCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingGoodsListCheckState(String memberCode, String shoppingCode, String shoppingGoodsIdStr, Integer checkState) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShoppingGoodsListCheckState");
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("shoppingCode", shoppingCode);
		pmap.putParam("shoppingGoodsIdStr", shoppingGoodsIdStr);
		pmap.putParam("checkState", checkState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal amount, BigDecimal goodWeight, String goodsDay) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShoppingGoodsNum");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("amount", amount);
		pmap.putParam("goodWeight", goodWeight);
		pmap.putParam("goodsDay", goodsDay);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShoppingState");
		pmap.putParam("shoppingId", shoppingId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveContractByOcShopping(OcShoppingDomain ocShoppingDomain, String contractTypepro) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.saveContractByOcShopping");
		pmap.putParamToJson("ocShoppingDomain", ocShoppingDomain);
		pmap.putParam("contractTypepro", contractTypepro);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.insertShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean insertBatchShoppingGoods(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.insertBatchShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomainList", shoppingGoodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShoppingGoods");
		pmap.putParamToJson("ocShoppingGoodsDomain", ocShoppingGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteShoppingGoodsBatch(List<Integer> idList) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.deleteShoppingGoodsBatch");
		pmap.putParamToJson("idList", idList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShoppingGoodsNumBatch");
		pmap.putParamToJson("goodsList", goodsList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.updateShoppingGoodsState");
		pmap.putParam("shoppingGoodsId", shoppingGoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList, String oauthEnvCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.shopping.queryShoppingToContract");
		pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
		pmap.putParam("oauthEnvCode", oauthEnvCode);
		return htmlIBaseService.getForList(pmap, OcShoppingReDomain.class);
	}
}
