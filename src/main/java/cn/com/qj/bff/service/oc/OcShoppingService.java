/*
 * Declares the shopping cart operations: saving, reading, updating and deleting carts and cart
 * goods, checking promotions, and building contract data from cart contents. The types chain
 * together. getPmCheckBean yields the PmCheckBean that checkPromotionForShoppingList, makePm and
 * the queryTo*ContractDomain methods take, and getOcSetting yields the TypeBean that checkPm
 * accepts. Each make* builder returns the shape its matching queryTo* method takes: one
 * OcShoppingDomain, a list of them, or one built from several SKUs.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.GoodsNumDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;

import cn.com.qj.bff.core.auth.UserSession;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

/** The cart's calls: the order engine OcService answers them (its own rules and the cart's platform calls). */
public interface OcShoppingService {

	HtmlJsonReBean saveShopping(OcShoppingDomain ocShoppingDomain);

	OcShoppingReDomain getShopping(Integer shoppingId);

	HtmlJsonReBean updateShopping(OcShoppingDomain ocShoppingDomain);

	HtmlJsonReBean deleteShopping(Integer i);

	SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(Map<String,Object> param);

	/**
	 * Takes eight arguments, the last a UserSession. Its PmCheckBean result is the input reused by
	 * the promotion and contract-building methods.
	 */
	PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, String memberBcode, String memberBname, String userName, String contractPmode, UserSession userSession);

	TypeBean getOcSetting(String shoppingType, String tenantCode);

	boolean checkPm(TypeBean typeBean);

	List<OcShoppingReDomain> checkPromotionForShoppingList(List<OcShoppingReDomain> ocShoppingReDomainList, PmCheckBean pmCheckBean);

	HtmlJsonReBean updateShoppingGoodsPmInfo(Integer shoppingGoodsId, String promotionCode);

	OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId);

	/**
	 * Goods ids arrive as one String, shoppingGoodsIdStr, rather than a list as in
	 * deleteShoppingGoodsBatch, so splitting it falls to the implementation.
	 */
	HtmlJsonReBean updateShoppingGoodsListCheckState(String memberCode, String shoppingCode, String shoppingGoodsIdStr, Integer checkState);

	/**
	 * amount and goodWeight are BigDecimal, which keeps decimal quantities exact, while goodsDay
	 * is a String.
	 */
	HtmlJsonReBean updateShoppingGoodsNum(Integer shoppingGoodsId, BigDecimal amount, BigDecimal goodWeight, String goodsDay);

	HtmlJsonReBean updateShoppingState(Integer shoppingId, Integer dataState, Integer oldDataState);

	HtmlJsonReBean saveContractByOcShopping(OcShoppingDomain ocShoppingDomain, String contractTypepro);

	HtmlJsonReBean insertShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain);

	/**
	 * Like makeOcShoppingDomain, makeOcShoppingDomainList and makeOcSkuShoppingDomain, this
	 * declares throws Exception, so callers must catch or propagate a checked Exception.
	 */
	OcShoppingGoodsDomain createShoppingGoodsDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean, String type) throws Exception;

	HtmlJsonReBean insertBatchShoppingGoods(List<OcShoppingGoodsDomain> shoppingGoodsList);

	HtmlJsonReBean updateShoppingGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain);

	HtmlJsonReBean deleteShoppingGoodsBatch(List<Integer> idList);

	HtmlJsonReBean updateShoppingGoodsNumBatch(List<GoodsNumDomain> goodsList);

	HtmlJsonReBean updateShoppingGoodsState(Integer shoppingGoodsId, Integer dataState, Integer oldDataState);

	/**
	 * Starts from chosen shopping goods ids and an oauthEnvCode rather than from a built
	 * OcShoppingDomain.
	 */
	List<OcShoppingReDomain> queryShoppingToContract(List<Integer> shoppingGoodsIdList, String oauthEnvCode);

	List<OcShoppingReDomain> makePm(List<OcShoppingReDomain> ocShoppingReDomainList, String platMemberCode, PmCheckBean pmCheckBean);

	OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean) throws Exception;

	List<OcShoppingReDomain> queryToContractDomain(OcShoppingDomain ocShoppingDomain, String platMemberCode, PmCheckBean pmCheckBean);

	/**
	 * The List<GoodsBean> parameter is named skuCodeList. The returned list is the type that
	 * queryToContractDomainList takes.
	 */
	List<OcShoppingDomain> makeOcShoppingDomainList(UserSession userSession, List<GoodsBean> skuCodeList, OrgUserBean orgUserBean) throws Exception;

	List<OcShoppingReDomain> queryToContractDomainList(List<OcShoppingDomain> ocShoppingDomainList, String platMemberCode, PmCheckBean pmCheckBean);

	/**
	 * Builds a single OcShoppingDomain from many GoodsBean entries, which is the input
	 * queryToSkUContractDomain takes.
	 */
	OcShoppingDomain makeOcSkuShoppingDomain(UserSession userSession, List<GoodsBean> rsList, OrgUserBean orgUserBean) throws Exception;

	List<OcShoppingReDomain> queryToSkUContractDomain(OcShoppingDomain ocShoppingDomain, String platMemberCode, PmCheckBean pmCheckBean);
}
