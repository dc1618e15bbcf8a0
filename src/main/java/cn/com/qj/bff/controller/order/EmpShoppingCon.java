/*
 * Exposes JSON endpoints under /web/oc/empshopping for a cart worked by a logged-in session user
 * on behalf of a member named by memberBcode. They cover reading and deleting carts, counting cart
 * items, adding, updating and deleting cart goods, and building settlement views. Each endpoint
 * only checks its request parameters and then delegates to a *Com method inherited from
 * ShoppingComCon, so the cart logic lives in that parent. The count endpoints assemble a parameter
 * map from the request plus the member, employee and tenant codes. Settlement of existing cart
 * goods first confirms that the member has a non-empty cart page.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 代客购物车服务
 */
@Controller
@RequestMapping(value = "/web/oc/empshopping", name = "代客购物车服务")
public class EmpShoppingCon extends ShoppingComCon {
	/**
	 * Prefix for error-log tags, joined with the method name, e.g.
	 * "oc.empshopping.con.getShopping".
	 */
	private static String CODE = "oc.empshopping.con";

	/**
	 * Context name this controller supplies to its parent.
	 */
	@Override
	protected String getContext() {
		return "empshopping";
	}


	@RequestMapping(value = "getShopping.json", name = "获取购物车服务信息")
	@ResponseBody
	public OcShoppingReDomain getShopping(String shoppingId) {
		// A blank id gives a null body instead of an error bean.
		if (StringUtils.isBlank(shoppingId)) {
			logger.error(CODE + ".getShopping", "param is null");
			return null;
		}
		return getShoppingCom(shoppingId);
	}
	@RequestMapping(value = "deleteShopping.json", name = "删除购物车服务")
	@ResponseBody
	public HtmlJsonReBean deleteShopping(String shoppingId) {
		if (StringUtils.isBlank(shoppingId)) {
			logger.error(CODE + ".deleteShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return deleteShoppingCom(shoppingId);
	}
	@RequestMapping(value = "wishLists.json", name = "渠道购物车数量")
	@ResponseBody
	public SupQueryResult<Integer> wishLists(HttpServletRequest request, String memberBcode) {
		// Starts from the request's assembled parameters, or an empty map when none were
		// assembled, so the puts below never hit null.
		Map<String, Object> param = assemMapParam(request);
		if (null == param) {
			param = new HashMap<String, Object>();
		}
		// Without a session the endpoint returns null before any query runs.
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		// Prefers the employee code stored in the session; when it is blank, getEmp derives one
		// from the same session.
		String employeeCode = userSession.getEmployeeCode();
		if (StringUtils.isBlank(employeeCode)) {
			employeeCode = getEmp(userSession);
		}
		String tenantCode = getTenantCode(request);
		// These three puts override any same-named values assembled from the request; memberBcode
		// is stored even when null or blank.
		param.put("memberBcode", memberBcode);
		param.put("employeeCode", employeeCode);
		param.put("tenantCode", tenantCode);
		// param is non-null at this point, so the ordering flag is always added.
		if (null != param) {
			param.put("order", true);
		}
		return wishListsCom(request, param);
	}
	@RequestMapping(value = "shoppingList.json", name = "购物车数量")
	@ResponseBody
	public SupQueryResult<Integer> shoppingList(HttpServletRequest request, String memberBcode) {
		Map<String, Object> param = assemMapParam(request);
		if (null == param) {
			param = new HashMap<String, Object>();
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		String employeeCode = userSession.getEmployeeCode();
		if (StringUtils.isBlank(employeeCode)) {
			employeeCode = getEmp(userSession);
		}
		String tenantCode = getTenantCode(request);
		param.put("memberBcode", memberBcode);
		param.put("employeeCode", employeeCode);
		param.put("tenantCode", tenantCode);
		if (null != param) {
			param.put("order", true);
		}
		// Parameter building matches wishLists step for step; only this delegate differs.
		return shoppingListCom(request, param);
	}

	@RequestMapping(value = "queryShoppingPage.json", name = "查询购物车服务分页列表")
	@ResponseBody
	public SupQueryResult<OcShoppingReDomain> queryShoppingPage(HttpServletRequest request, String memberBcode) {
		Map<String, Object> param = assemMapParam(request);
		// A blank memberBcode ends the query with null; the member code is both added to the map
		// and passed separately to the delegate.
		if(StringUtils.isBlank(memberBcode)){
			return null;
		}
		param.put("memberBcode", memberBcode);
		return queryShoppingPageCom(request, param, memberBcode);
	}

	@RequestMapping(value = "updateShoppingGoodsPmInfo.json", name = "更新购物车商品的营销信息")
	@ResponseBody
	public HtmlJsonReBean updateShoppingGoodsPmInfo(HttpServletRequest request, String shoppingGoodsId,
													String promotionCode) {
		if (StringUtils.isBlank(shoppingGoodsId) || StringUtils.isBlank(promotionCode)) {
			logger.error(CODE + ".updateShoppingGoodsPmInfo", " param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
		}
		return updateShoppingGoodsPmInfoCom(request, shoppingGoodsId, promotionCode);
	}

	@RequestMapping(value = "updateShoppingGoodsCheckState.json", name = "更新购物车商品的选中状态")
	@ResponseBody
	public HtmlJsonReBean updateShoppingGoodsCheckState(HttpServletRequest request, String shoppingGoodsIdStr,
														String shoppingCode,Integer checkState) {
		// No parameter is checked here; the id list, shopping code and check state go straight to
		// the Crm variant of the shared helper.
		return updateShoppingGoodsCheckStateComCrm(request, shoppingGoodsIdStr,shoppingCode, checkState);
	}

	@RequestMapping(value = "updateShoppingGoodsNum.json", name = "修改购物车数量")
	@ResponseBody
	public HtmlJsonReBean updateShoppingGoodsNum(HttpServletRequest request, Integer shoppingGoodsId, BigDecimal amount,
			BigDecimal goodWeight,String goodsDay) {
		// Needs an id and at least one of amount or goodWeight: amount null with goodWeight 2.5
		// passes, while both null is rejected. goodsDay is passed on unchecked.
		if (StringUtils.isBlank(shoppingGoodsId) || (null == amount && null ==goodWeight)) {
			logger.error(CODE + ".updateShoppingGoodsNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShoppingGoodsNumCom(request, shoppingGoodsId, amount,goodWeight,goodsDay);
	}

	@RequestMapping(value = "updateShoppingState.json", name = "更新购物车服务状态")
	@ResponseBody
	public HtmlJsonReBean updateShoppingState(String shoppingId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(shoppingId)) {
			logger.error(CODE + ".updateShoppingState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShoppingStateCom(shoppingId, dataState, oldDataState);
	}
	@RequestMapping(value = "addShoppingGoodsBySpec.json", name = "通过规格增加购物车SKU服务")
	@ResponseBody
	public HtmlJsonReBean addShoppingGoodsBySpec(HttpServletRequest request, String goodsCode,String specStr,String memberBcode) {
		// Spec string and goods code are checked and logged first; a blank member code is rejected
		// separately below without a log entry.
		if (StringUtils.isBlank(specStr)|| StringUtils.isBlank(goodsCode)) {
			logger.error(CODE + ".addShoppingGoodsBySpec", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(memberBcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return addShoppingGoodsBySpecCom(request, goodsCode,specStr,memberBcode);

	}
	@RequestMapping(value = "addShoppingGoodss.json", name = "增加购物车SKU服务")
	@ResponseBody
	public HtmlJsonReBean addShoppingGoodss(HttpServletRequest request, Integer skuId, String shoppingGoodsPm,
			BigDecimal goodsNum,BigDecimal goodsWeght,String memberBcode) {
		// Only memberBcode is required; skuId and the quantities reach the helper as given,
		// possibly null.
		if (StringUtils.isBlank(memberBcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return addShoppingGoodsCustCom(request, skuId, shoppingGoodsPm, goodsNum,goodsWeght,memberBcode);

	}
	@RequestMapping(value = "addShoppingGoods.json", name = "增加购物车SKU服务")
	@ResponseBody
	public HtmlJsonReBean addShoppingGoods(HttpServletRequest request, Integer skuId, String shoppingGoodsPm,
			BigDecimal goodsNum,BigDecimal goodsWeght,String memberBcode,String shoppingType) {
		if (StringUtils.isBlank(memberBcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Routes to addShoppingGoodsCom rather than the Cust helper used by addShoppingGoodss and
		// addShoppingGoodsForCh.
		return addShoppingGoodsCom(request, skuId, shoppingGoodsPm, goodsNum,goodsWeght,memberBcode);

	}
	@RequestMapping(value = "addShoppingGoodsForCh.json", name = "增加购物车SKU服务")
	@ResponseBody
	public HtmlJsonReBean addShoppingGoodsForCh(HttpServletRequest request, Integer skuId, String shoppingGoodsPm,
			BigDecimal goodsNum,BigDecimal goodsWeght,String memberBcode) {
		if (StringUtils.isBlank(memberBcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return addShoppingGoodsCustCom(request, skuId, shoppingGoodsPm, goodsNum,goodsWeght,memberBcode);

	}
	@RequestMapping(value = "addShoppingGoodsCode.json", name = "通过SKUcode增加购物车SKU服务,可传类型")
	@ResponseBody
	public HtmlJsonReBean addShoppingGoodsCode(HttpServletRequest request, String goodsBeanStr,String memberBcode) {
		if (StringUtils.isBlank(memberBcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// goodsBeanStr is forwarded without any check here, even when blank.
		return addShoppingGoodsCodeCom(request, goodsBeanStr,memberBcode);

	}

	@RequestMapping(value = "getShoppingGoods.json", name = "获取购物车商品服务信息")
	@ResponseBody
	public OcShoppingGoodsReDomain getShoppingGoods(String shoppingGoodsId) {
		if (StringUtils.isBlank(shoppingGoodsId)) {
			logger.error(CODE + ".getShoppingGoods", "param is null");
			return null;
		}
		return getShoppingGoodsCom(shoppingGoodsId);
	}

	@RequestMapping(value = "deleteShoppingGoods.json", name = "删除购物车商品服务")
	@ResponseBody
	public HtmlJsonReBean deleteShoppingGoods(HttpServletRequest request, String shoppingGoodsId) {
		// Single-goods delete takes the request too, unlike deleteShopping and the state updates,
		// which receive only ids.
		if (StringUtils.isBlank(shoppingGoodsId)) {
			logger.error(CODE + ".deleteShoppingGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return deleteShoppingGoodsCom(request, shoppingGoodsId);
	}

	@RequestMapping(value = "deleteShoppingGoodsBatch.json", name = "批量删除购物车商品服务")
	@ResponseBody
	public HtmlJsonReBean deleteShoppingGoodsBatch(HttpServletRequest request, String shoppingGoodsIdStr) {
		if (StringUtils.isBlank(shoppingGoodsIdStr)) {
			logger.error(CODE + ".deleteShoppingGoodsBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Collects buyer-side parameters from the request and passes them with the id string to
		// the batch delete.
		Map<String, Object> paramStr = assemMapBuyParam(request);
		return deleteShoppingGoodsBatchCom(shoppingGoodsIdStr, paramStr);
	}

	@RequestMapping(value = "updateShoppingGoodsNumBatch.json", name = "批量修改")
	@ResponseBody
	public HtmlJsonReBean updateShoppingGoodsNumBatch(String goodsListStr) {
		if (StringUtils.isBlank(goodsListStr)) {
			logger.error(CODE + ".updateShoppingGoodsNumBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShoppingGoodsNumBatchCom(goodsListStr);
	}

	@RequestMapping(value = "queryShoppingGoodsPage.json", name = "查询购物车商品服务分页列表")
	@ResponseBody
	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(HttpServletRequest request) {
		// Ordering and fuzzy-match flags are added only when the assembled map is non-null; a null
		// map is passed on as is.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryShoppingGoodsPageCom(request, param);
	}

	@RequestMapping(value = "updateShoppingGoodsState.json", name = "更新购物车商品服务状态")
	@ResponseBody
	public HtmlJsonReBean updateShoppingGoodsState(String shoppingGoodsId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(shoppingGoodsId)) {
			logger.error(CODE + ".updateShoppingGoodsState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShoppingGoodsStateCom(shoppingGoodsId, dataState, oldDataState);
	}

	@RequestMapping(value = "queryShoppingToContract.json", name = "购物车结算页面")
	@ResponseBody
	public List<OcShoppingReDomain> queryShoppingToContract(HttpServletRequest request, String shoppingGoodsIdStr,
			String memberBcode,String contractPmode) {
		if (StringUtils.isBlank(shoppingGoodsIdStr) || StringUtils.isBlank(memberBcode)) {
			logger.error(CODE + ".queryShoppingToContract", "param is null");
			return null;
		}
		// Loads the member's cart page purely as a gate: its contents are not used, but a null
		// result or empty list stops settlement with null.
		SupQueryResult<OcShoppingReDomain> ocShoppingReDomainSupQueryResult = queryShoppingPage(request, memberBcode);
		if (null == ocShoppingReDomainSupQueryResult || ListUtil.isEmpty(ocShoppingReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".queryShoppingToContract", "ocShoppingReDomainSupQueryResult is null");
			return null;
		}
		// Settlement is then built from the selected goods ids, not from the page loaded above.
		return queryShoppingToContractCom(request, shoppingGoodsIdStr, memberBcode,contractPmode);
	}
	@RequestMapping(value = "queryToContractCode.json", name = "直接结算页面通过skuCode,传类型")
	@ResponseBody
	public List<OcShoppingReDomain> queryToContractCode(HttpServletRequest request, String skuCode,
			String shoppingGoodsPm, BigDecimal goodsNum,BigDecimal goodsWeght,String shoppingType,String contractNbillcode,String pricesetType,String memberBcode,String contractPmode) throws Exception {
		// Direct settlement by SKU code needs the code and the member; the remaining pricing and
		// type fields pass through unchecked, and any exception from the helper propagates to the
		// caller.
		if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(memberBcode)) {
			logger.error(CODE + ".queryToContractCode", "param is null");
			return null;
		}
		return queryToContractCodeCom(request, skuCode, shoppingGoodsPm, goodsNum,goodsWeght,shoppingType,contractNbillcode,pricesetType,memberBcode,contractPmode);
	}
	@RequestMapping(value = "queryToContractCodeList.json", name = "直接结算页面通过skuCodeList,传类型")
	@ResponseBody
	public List<OcShoppingReDomain> queryToContractCodeList(HttpServletRequest request, String goodsBeanStr,
			String memberBcode,String contractPmode) throws Exception {
		// Requires both the goods list string and the member code; either one blank returns null.
		if (StringUtils.isBlank(goodsBeanStr) || StringUtils.isBlank(memberBcode)) {
			logger.error(CODE + ".queryToContractCodeList", "param is null");
			return null;
		}
		return queryToContractCodeListCom(request, goodsBeanStr,memberBcode,contractPmode);
	}
	@RequestMapping(value = "queryToContract.json", name = "直接结算页面")
	@ResponseBody
	public List<OcShoppingReDomain> queryToContract(HttpServletRequest request, Integer skuId, String shoppingGoodsPm,
			BigDecimal goodsNum,BigDecimal goodsWeght,String memberBcode,String contractPmode) throws Exception {
		// The log message names only skuId, but a blank memberBcode also lands here and returns
		// null.
		if (null == skuId || StringUtils.isBlank(memberBcode)) {
			logger.error(CODE + ".queryToContract", "skuId is null");
			return null;
		}
		return queryToContractCom(request, skuId, shoppingGoodsPm, goodsNum,goodsWeght,memberBcode,contractPmode);
	}

}
