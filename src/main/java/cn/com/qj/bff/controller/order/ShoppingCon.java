/*
 * Exposes the shopping-cart HTTP endpoints under /web/oc/shopping, covering whole carts, single
 * cart goods, batch adds and the checkout preview. Most handlers check their parameters, build a
 * query map from the request's member, tenant and channel, and pass the real work to the matching
 * *Com method inherited from ShoppingComCon. Errors come back as an HtmlJsonReBean carrying
 * ERRORCODE, or as null for endpoints that return domain objects or lists. Some handlers first
 * call queryShoppingPage or getShoppingGoods from this class as a guard, so those lookups must
 * stay consistent with the guarded actions.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/shopping", name = "用户端购物车服务")
public class ShoppingCon extends ShoppingComCon {
    /**
     * Prefix for every log key in this controller, followed by the method name, for example
     * "oc.shopping.con.saveShopping".
     */
    private static String CODE = "oc.shopping.con";

    /**
     * Supplies the parent class with the context name "shopping"; the value is fixed, so it is the
     * same for every request.
     */
    @Override
    protected String getContext() {
        return "shopping";
    }// 服务上下文

    /**
     * Saves a cart. Only a null domain object is rejected here, and any other field checks are
     * left to saveShoppingCom.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "saveShopping.json", name = "增加购物车服务")
    @ResponseBody
    public HtmlJsonReBean saveShopping(HttpServletRequest request, OcShoppingDomain ocShoppingDomain) {
        if (null == ocShoppingDomain) {
            this.logger.error(CODE + ".saveShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.saveShoppingCom(request, ocShoppingDomain);
    }

    /**
     * Returns the cart domain directly rather than a wrapper bean. A blank shoppingId gives null,
     * so the client gets an empty body instead of an error code.
     */
    @RequestMapping(value = "getShopping.json", name = "获取购物车服务信息")
    @ResponseBody
    public OcShoppingReDomain getShopping(String shoppingId) {
        if (StringUtils.isBlank(shoppingId)) {
            this.logger.error(CODE + ".getShopping", "param is null");
            return null;
        }

        return this.getShoppingCom(shoppingId);
    }

    /**
     * Mirrors saveShopping: a null body is rejected with ERRORCODE and the message "null", and
     * anything else is handed to updateShoppingGoodsCom's cart counterpart unchanged.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShopping.json", name = "更新购物车服务")
    @ResponseBody
    public HtmlJsonReBean updateShopping(HttpServletRequest request, OcShoppingDomain ocShoppingDomain) {
        if (null == ocShoppingDomain) {
            this.logger.error(CODE + ".updateShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.updateShoppingCom(request, ocShoppingDomain);
    }

    /**
     * Deletes a cart by id. Only the blank check happens here and the request object is not used.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "deleteShopping.json", name = "删除购物车服务")
    @ResponseBody
    public HtmlJsonReBean deleteShopping(String shoppingId) {
        if (StringUtils.isBlank(shoppingId)) {
            this.logger.error(CODE + ".deleteShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.deleteShoppingCom(shoppingId);
    }

    /**
     * Counts the member's carts across all channels, because unlike shoppingList it never adds a
     * channelCode to the query map.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "wishLists.json", name = "渠道购物车数量")
    @ResponseBody
    public SupQueryResult<Integer> wishLists(HttpServletRequest request) {
        // assemMapParam may return null, so an empty map is used in that case to let the member
        // and tenant keys be added below.
        Map<String, Object> param = this.assemMapParam(request);
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        //判断用户
        String memberCode = this.getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            this.logger.error(CODE + ".queryShoppingPage", "memberCode");
            return null;
        }
        //判断租户
        String tenantCode = this.getTenantCode(request);
        SupQueryResult<Integer> supQueryResult = null;

        // Both keys are written into the map unconditionally, so the member and tenant taken from
        // the request overwrite any values of the same name that came in as request parameters.
        // The tenant code is put even when it is null.
        param.put("memberBcode", memberCode);
        param.put("tenantCode", tenantCode);

        if (null != param) {
            param.put("order", true);
        }
        // With the map non-null by this point, "order" is always true when wishListsCom is called.
        supQueryResult = this.wishListsCom(request, param);

        return supQueryResult;
    }

    /**
     * Same flow as wishLists, with one difference: the current channel narrows the count when the
     * request has one.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "shoppingList.json", name = "购物车数量")
    @ResponseBody
    public SupQueryResult<Integer> shoppingList(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        //判断渠道
        String channelCode = this.getNowChannel(request);
        // The channel key is only added when present, so a request without a channel is counted
        // over all channels, exactly like wishLists.
        if (StringUtils.isNotBlank(channelCode)) {

            param.put("channelCode", channelCode);
        }
        //判断用户
        String memberCode = this.getMerchantCode(request);
        if (StringUtils.isBlank(memberCode)) {
            this.logger.error(CODE + ".queryShoppingPage", "memberCode");
            return null;
        }
        //判断租户
        String tenantCode = this.getTenantCode(request);
        SupQueryResult<Integer> supQueryResult = null;

        param.put("memberBcode", memberCode);
        param.put("tenantCode", tenantCode);

        if (null != param) {
            param.put("order", true);
        }
        supQueryResult = this.shoppingListCom(request, param);

        return supQueryResult;
    }

    /**
     * Lists the caller's carts. Several other handlers call this method as an ownership guard
     * before acting, so changing its filter changes what they allow.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "queryShoppingPage.json", name = "查询购物车服务分页列表")
    @ResponseBody
    public SupQueryResult<OcShoppingReDomain> queryShoppingPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapBuyParam(request);
        //默认购物车
        param.remove("channelCode");
        SupQueryResult<OcShoppingReDomain> queryResult = this.queryShoppingPageCom(request, param, null);
        return queryResult;
    }

    /**
     * Sets the promotion on one cart item, but only after proving the item belongs to the
     * logged-in user.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingGoodsPmInfo.json", name = "更新购物车商品的营销信息")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsPmInfo(HttpServletRequest request, String shoppingGoodsId, String promotionCode) {
        if (StringUtils.isBlank(shoppingGoodsId) || StringUtils.isBlank(promotionCode)) {
            this.logger.error(CODE + ".updateShoppingGoodsPmInfo", " param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
        }
        //判断越权
        //查询商品数据
        OcShoppingGoodsReDomain ocShoppingGoodsReDomain = this.getShoppingGoods(shoppingGoodsId);
        if (null == ocShoppingGoodsReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无数据");
        }
        //获取用户信息
        UserSession session = this.getUserSession(request);
        if (null == session) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }
        //判断用户
        String userPcode = session.getUserPcode();//商户
        // Ownership rule: the session's userPcode must equal the item's memberBcode exactly,
        // otherwise the call is refused as "越权操作" and logged with the user code.
        if (!userPcode.equals(ocShoppingGoodsReDomain.getMemberBcode())) {
            this.logger.error(CODE + ".updateShoppingGoodsPmInfo", " userPcode：" + userPcode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "越权操作");
        }
        return this.updateShoppingGoodsPmInfoCom(request, shoppingGoodsId, promotionCode);
    }

    /**
     * Changes the checked state of one or more cart items. No parameter checks happen here; all
     * validation lives in updateShoppingGoodsCheckStateCom.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingGoodsCheckState.json", name = "更新购物车商品的选中状态")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsCheckState(HttpServletRequest request, String shoppingGoodsIdStr, String shoppingCode, Integer checkState) {
        // Two debug lines with the same key record epoch milliseconds before and after the call,
        // so their difference gives the call's duration.
        logger.debug(CODE + ".queryShopping.updateShoppingGoodsCheckState.start", new Date().getTime());
        HtmlJsonReBean htmlJsonReBean = this.updateShoppingGoodsCheckStateCom(request, shoppingGoodsIdStr, shoppingCode, checkState);
        logger.debug(CODE + ".queryShopping.updateShoppingGoodsCheckState.start", new Date().getTime());
        return htmlJsonReBean;
    }

    /**
     * Changes the quantity or weight of one cart item; at least one of amount and goodWeight must
     * be given.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingGoodsNum.json", name = "修改购物车数量")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsNum(HttpServletRequest request, Integer shoppingGoodsId, BigDecimal amount, BigDecimal goodWeight, String goodsDay) {
        // For example, amount=null and goodWeight=null fails, while amount=2 with goodWeight=null
        // passes and goes on to the cart check.
        if (StringUtils.isBlank(shoppingGoodsId) || (null == amount && null == goodWeight)) {
            this.logger.error(CODE + ".updateShoppingGoodsNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取购物车信息
        SupQueryResult<OcShoppingReDomain> ocShoppingReDomainSupQueryResult = this.queryShoppingPage(request);
        if (ListUtil.isEmpty(ocShoppingReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".updateShoppingGoodsNum", " ocShoppingReDomainSupQueryResult is null");
            return null;
        }

        return this.updateShoppingGoodsNumCom(request, shoppingGoodsId, amount, goodWeight, goodsDay);
    }


    /**
     * Moves a cart from oldDataState to dataState. The state values are passed through untouched,
     * so a null state reaches updateShoppingStateCom as null.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingState.json", name = "更新购物车服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShoppingState(String shoppingId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(shoppingId)) {
            this.logger.error(CODE + ".updateShoppingState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.updateShoppingStateCom(shoppingId, dataState, oldDataState);
    }

    /**
     * Places an order from a cart. contractTypepro is forwarded as given and may be null.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "saveContractByOcShopping.json", name = "从购物车中下单")
    @ResponseBody
    public HtmlJsonReBean saveContractByOcShopping(HttpServletRequest request, OcShoppingDomain ocShoppingDomain, String contractTypepro) {
        if (null == ocShoppingDomain) {
            this.logger.error(CODE + ".saveContractByOcShopping", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.saveContractByOcShoppingCom(request, ocShoppingDomain, contractTypepro);
    }

    /**
     * Adds a cart item from a form-bound domain object; only a null object is rejected here.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "insertShoppingGoods.json", name = "增加购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean insertShoppingGoods(HttpServletRequest request, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (null == ocShoppingGoodsDomain) {
            this.logger.error(CODE + ".insertShoppingGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.insertShoppingGoodsCom(request, ocShoppingGoodsDomain);
    }

    /**
     * Adds a SKU chosen by goods code plus a specification string, and both must be non-blank. The
     * last argument passed on is always null.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoodsBySpec.json", name = "通过规格增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsBySpec(HttpServletRequest request, String goodsCode, String specStr) {
        if (StringUtils.isBlank(specStr) || StringUtils.isBlank(goodsCode)) {
            this.logger.error(CODE + ".addShoppingGoodsBySpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.addShoppingGoodsBySpecCom(request, goodsCode, specStr, null);
    }

    /**
     * Adds several SKUs by specification in one call and collects the failures instead of stopping
     * at the first one.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addBatchShoppingGoodsBySpec.json", name = "通过规格批量增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addBatchShoppingGoodsBySpec(HttpServletRequest request, String rsSkuDomainListJson) {
        if (StringUtils.isBlank(rsSkuDomainListJson)) {
            this.logger.error(CODE + ".addBatchShoppingGoodsBySpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The body is a JSON array of RsSkuDomain objects. Each entry only needs goodsCode and
        // goodsName, because goodsName is what is passed in the spec position below.
        List<RsSkuDomain> rsSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(rsSkuDomainListJson, RsSkuDomain.class);
        boolean errorCode = true;//处理成功
        Map<String, Object> map = new HashMap<>();
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // Each entry is added on its own, so items that succeed stay in the cart even when a later
        // one fails.
        for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
            htmlJsonReBean = this.addShoppingGoodsBySpecCom(request, rsSkuDomain.getGoodsCode(), rsSkuDomain.getGoodsName(), null);
            // A failure is an errorCode of "-1". The map key joins code and name, so a failing
            // entry with goodsCode "G2" and goodsName "red" is stored as "G2-red" with its
            // message.
            if ("-1".equals(htmlJsonReBean.getErrorCode())) {
                errorCode = false;
                map.put(rsSkuDomain.getGoodsCode() + "-" + rsSkuDomain.getGoodsName(), htmlJsonReBean.getMsg());
            }
        }

        // Any single failure makes the whole reply an error, whose dataObj holds the failure map
        // so the client can show which items were not added.
        if (!errorCode) {//处理失败
            htmlJsonReBean = new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "部分商品加入购物车失败");
            htmlJsonReBean.setDataObj(map);
            return htmlJsonReBean;
        }
        // Reached when every entry succeeded, or when the list was empty; the default bean is the
        // success reply.
        return new HtmlJsonReBean();
    }

    /**
     * Adds a SKU by id through the customer-side path addShoppingGoodsCustCom. It has no own
     * checks and does the same as addShoppingGoodsForCh.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoodss.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodss(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght) {
        return this.addShoppingGoodsCustCom(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, null);
    }

    /**
     * Adds a SKU by id through addShoppingGoodsCom, the non-customer path; quantity and weight are
     * passed on unchecked.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoods.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoods(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght) {
        return this.addShoppingGoodsCom(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, null);
    }

    /**
     * Parses a JSON array of GoodsBean and adds all of them in one call to
     * addShoppingGoodsComBean. The log key says addBatchShoppingGoodsBySpec even though this is a
     * different endpoint.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addBatchShoppingGoods.json", name = "批量增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addBatchShoppingGoods(HttpServletRequest request, String goodsBeanListJson) {
        if (StringUtils.isBlank(goodsBeanListJson)) {
            this.logger.error(CODE + ".addBatchShoppingGoodsBySpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<GoodsBean> goodsBeanList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanListJson, GoodsBean.class);
        return this.addShoppingGoodsComBean(request, goodsBeanList, null);
    }

    /**
     * Resolves a SKU code to its id within the request's tenant, then adds it the same way as
     * addShoppingGoods. goodsType is accepted but not used in this path.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoodsByCode.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsByCode(HttpServletRequest request, String skuCode, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String goodsType) {
        if (StringUtils.isBlank(skuCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "skuCode为空");
        }
        // When no SKU matches the code in this tenant, an error with an empty message is returned
        // and nothing is added.
        RsSkuReDomain rsSkuReDomain = this.getRsByCode(skuCode, this.getTenantCode(request));
        if (null == rsSkuReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        return this.addShoppingGoodsCom(request, rsSkuReDomain.getSkuId(), shoppingGoodsPm, goodsNum, goodsWeght, null);
    }

    /**
     * Resolves an item number, scoped by member, channel, tenant and goodsType, to a SKU id and
     * adds it through addShoppingGoodsCom.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoodsByNo.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsByNo(HttpServletRequest request, String skuNo, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String goodsType) {
        if (StringUtils.isBlank(skuNo)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货号为空");
        }
        RsSkuReDomain rsSkuReDomain = this.getRsByNo(skuNo, this.getMemberCcode(request), this.getNowChannel(request), this.getTenantCode(request), goodsType);
        // This lookup key is logged at error level on every call, hit or miss, which separates it
        // from addShoppingGoodsForNo where it is logged only on a miss.
        logger.error(CODE + ".addShoppingGoodsByNo", skuNo + ":" + this.getMemberCcode(request) + ":" + this.getNowChannel(request) + ":" + this.getTenantCode(request));
        if (null == rsSkuReDomain) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        return this.addShoppingGoodsCom(request, rsSkuReDomain.getSkuId(), shoppingGoodsPm, goodsNum, goodsWeght, null);
    }

    /**
     * Same lookup as addShoppingGoodsByNo, but the found SKU is added through the customer path
     * addShoppingGoodsCustCom.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoodsForNo.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsForNo(HttpServletRequest request, String skuNo, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String goodsType) {
        if (StringUtils.isBlank(skuNo)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货号为空");
        }
        RsSkuReDomain rsSkuReDomain = this.getRsByNo(skuNo, this.getMemberCcode(request), this.getNowChannel(request), this.getTenantCode(request), goodsType);
        if (null == rsSkuReDomain) {
            logger.error(CODE + ".addShoppingGoodsForNo", skuNo + ":" + this.getMemberCcode(request) + ":" + this.getNowChannel(request) + ":" + this.getTenantCode(request));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        return this.addShoppingGoodsCustCom(request, rsSkuReDomain.getSkuId(), shoppingGoodsPm, goodsNum, goodsWeght, null);
    }

    /**
     * Adds a SKU by id through the customer path with no checks of its own, the same as
     * addShoppingGoodss.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoodsForCh.json", name = "增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsForCh(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght) {
        return this.addShoppingGoodsCustCom(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, null);
    }

    /**
     * Adds goods described by a JSON string that may carry a type. The raw string is logged at
     * debug level and passed on unparsed.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addShoppingGoodsCode.json", name = "通过SKUcode增加购物车SKU服务,可传类型")
    @ResponseBody
    public HtmlJsonReBean addShoppingGoodsCode(HttpServletRequest request, String goodsBeanStr) {

        logger.debug("======addShoppingGoodsCode======", goodsBeanStr);
        HtmlJsonReBean htmlJsonReBean = this.addShoppingGoodsCodeCom(request, goodsBeanStr, null);
        return htmlJsonReBean;
    }

    /**
     * Returns a single cart item or null. updateShoppingGoodsPmInfo also calls it to load the item
     * for its ownership check.
     */
    @RequestMapping(value = "getShoppingGoods.json", name = "获取购物车商品服务信息")
    @ResponseBody
    public OcShoppingGoodsReDomain getShoppingGoods(String shoppingGoodsId) {
        if (StringUtils.isBlank(shoppingGoodsId)) {
            this.logger.error(CODE + ".getShoppingGoods", "param is null");
            return null;
        }

        return this.getShoppingGoodsCom(shoppingGoodsId);
    }

    /**
     * Updates a cart item from form-bound fields; updateShoppingGood reaches the same Com method
     * from a JSON string.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingGoods.json", name = "更新购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoods(HttpServletRequest request, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if (null == ocShoppingGoodsDomain) {
            this.logger.error(CODE + ".updateShoppingGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.updateShoppingGoodsCom(request, ocShoppingGoodsDomain);
    }

    /**
     * JSON variant of updateShoppingGoods: the body is a string that is parsed into an
     * OcShoppingGoodsDomain before the same update runs.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingGood.json", name = "更新购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGood(HttpServletRequest request, String goodsStr) {
        if (StringUtils.isBlank(goodsStr)) {
            this.logger.error(CODE + ".updateShoppingGoodsNumBatchCom", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The binder result is cast to OcShoppingGoodsDomain, and the parsed object is handed over
        // without further checks.
        OcShoppingGoodsDomain ocShoppingGoodsDomain = (OcShoppingGoodsDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(goodsStr, OcShoppingGoodsDomain.class);
        return this.updateShoppingGoodsCom(request, ocShoppingGoodsDomain);
    }

    /**
     * Deletes one cart item by id after the blank check; the request is passed on to
     * deleteShoppingGoodsCom.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "deleteShoppingGoods.json", name = "删除购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteShoppingGoods(HttpServletRequest request, String shoppingGoodsId) {
        if (StringUtils.isBlank(shoppingGoodsId)) {
            this.logger.error(CODE + ".deleteShoppingGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.deleteShoppingGoodsCom(request, shoppingGoodsId);
    }

    /**
     * Deletes several cart items given as one id string; the format of that string is left to
     * deleteShoppingGoodsBatchCom.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "deleteShoppingGoodsBatch.json", name = "批量删除购物车商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteShoppingGoodsBatch(HttpServletRequest request, String shoppingGoodsIdStr) {
        if (StringUtils.isBlank(shoppingGoodsIdStr)) {
            this.logger.error(CODE + ".deleteShoppingGoodsBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The buyer parameter map goes along with the ids, so the delete runs in the caller's
        // buyer context. Unlike queryShoppingPage, channelCode is not removed here.
        Map<String, Object> paramStr = this.assemMapBuyParam(request);
        return deleteShoppingGoodsBatchCom(shoppingGoodsIdStr, paramStr);
    }

    /**
     * Updates quantities for several items given as one JSON string. There is no request
     * parameter, so the Com method gets no session context from this layer.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingGoodsNumBatch.json", name = "批量修改")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsNumBatch(String goodsListStr) {
        if (StringUtils.isBlank(goodsListStr)) {
            this.logger.error(CODE + ".updateShoppingGoodsNumBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.updateShoppingGoodsNumBatchCom(goodsListStr);
    }

    /**
     * Lists cart items with ordering and fuzzy matching switched on.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "queryShoppingGoodsPage.json", name = "查询购物车商品服务分页列表")
    @ResponseBody
    public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // The flags are only set when assemMapParam returned a map; otherwise null is passed to
        // queryShoppingGoodsPageCom as it is.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return this.queryShoppingGoodsPageCom(request, param);
    }

    /**
     * Item-level counterpart of updateShoppingState, moving a cart item from oldDataState to
     * dataState.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "updateShoppingGoodsState.json", name = "更新购物车商品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateShoppingGoodsState(String shoppingGoodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(shoppingGoodsId)) {
            this.logger.error(CODE + ".updateShoppingGoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.updateShoppingGoodsStateCom(shoppingGoodsId, dataState, oldDataState);
    }

    /**
     * Builds the checkout preview for the chosen cart items. It returns null, not an error bean,
     * when the ids are blank or the guard fails.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "queryShoppingToContract.json", name = "购物车结算页面")
    @ResponseBody
    public List<OcShoppingReDomain> queryShoppingToContract(HttpServletRequest request, String shoppingGoodsIdStr, String contractPmode) {
        if (StringUtils.isBlank(shoppingGoodsIdStr)) {
            this.logger.error(CODE + ".queryShoppingToContract", "param is null");
            return null;
        }
        //判断越权
        SupQueryResult<OcShoppingReDomain> ocShoppingReDomainSupQueryResult = this.queryShoppingPage(request);
        if (null == ocShoppingReDomainSupQueryResult || ListUtil.isEmpty(ocShoppingReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".queryShoppingToContract", "ocShoppingReDomainSupQueryResult is null");
            return null;
        }
        return this.queryShoppingToContractCom(request, shoppingGoodsIdStr, null, contractPmode);
    }


    /**
     * Checkout preview for buying one SKU code directly, bypassing the cart. Only skuCode is
     * checked; quantity, weight, shopping type, bill code and price-set type pass through
     * unchanged, and exceptions propagate to the caller.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "queryToContractCode.json", name = "直接结算页面通过skuCode,传类型")
    @ResponseBody
    public List<OcShoppingReDomain> queryToContractCode(HttpServletRequest request, String skuCode, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String shoppingType, String contractNbillcode, String pricesetType, String contractPmode) throws Exception {

        if (StringUtils.isBlank(skuCode)) {
            this.logger.error(CODE + ".queryToContractCode", "param is null");
            return null;
        }
        return this.queryToContractCodeCom(request, skuCode, shoppingGoodsPm, goodsNum, goodsWeght, shoppingType, contractNbillcode, pricesetType, null, contractPmode);
    }

    /**
     * Checkout preview for several SKUs given as one JSON string; blank input gives null, and
     * other errors propagate because the method declares Exception.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "queryToContractCodeList.json", name = "直接结算页面通过skuCodeList,传类型")
    @ResponseBody
    public List<OcShoppingReDomain> queryToContractCodeList(HttpServletRequest request, String goodsBeanStr, String contractPmode) throws Exception {

        if (StringUtils.isBlank(goodsBeanStr)) {
            this.logger.error(CODE + ".queryToContractCodeList", "param is null");
            return null;
        }
        return this.queryToContractCodeListCom(request, goodsBeanStr, null, contractPmode);
    }

    /**
     * Checkout preview for buying one SKU id directly; a null skuId gives null.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "queryToContract.json", name = "直接结算页面")
    @ResponseBody
    public List<OcShoppingReDomain> queryToContract(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String contractPmode) throws Exception {
        if (null == skuId) {
            this.logger.error(CODE + ".queryToContract", "skuId is null");
            return null;
        }
        // Unlike the two preceding preview endpoints, any exception here is caught, logged and
        // turned into a null result, so the client never sees the exception.
        try {
            return this.queryToContractCom(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, null, contractPmode);
        } catch (Exception e) {
            this.logger.error(CODE + ".queryToContract.ex", e);
            return null;
        }

    }

    /**
     * Same body as addBatchShoppingGoods: a JSON array of GoodsBean is parsed and added in one
     * call through addShoppingGoodsComBean.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "addBatchShoppingsGoods.json", name = "批量增加购物车SKU服务")
    @ResponseBody
    public HtmlJsonReBean addBatchShoppingsGoods(HttpServletRequest request, String goodsBeanListJson) {
        if (StringUtils.isBlank(goodsBeanListJson)) {
            this.logger.error(CODE + ".addBatchShoppingGoodsBySpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<GoodsBean> goodsBeanList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanListJson, GoodsBean.class);
        return this.addShoppingGoodsComBean(request, goodsBeanList, null);
    }
    /**
     * Checks whether the member named by memberBcode is qualified for the listed goods; the member
     * comes from the parameter, not from the session.
     */
    @SuppressWarnings("rawtypes")
    @RequestMapping(value = "checkGoodsQualityByBcode.json", name = "查询用户商品资质(业务员端)")
    @ResponseBody
    public HtmlJsonReBean checkGoodsQualityByBcode(HttpServletRequest request, String goodsBeanStr, String memberBcode) {
        if (StringUtils.isBlank(goodsBeanStr) || StringUtils.isBlank(memberBcode)) {
            logger.error(CODE + ".addBatchShoppingGoodsBySpec", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The check returns a message string, and a blank result means every item passed.
        String mns = checkOcContractGoodsDomainQuality(goodsBeanStr, request, memberBcode);
        // A non-blank message goes to the client through the single-argument HtmlJsonReBean
        // constructor, while a pass gets the default bean.
        if (StringUtils.isNotBlank(mns)) {
            return new HtmlJsonReBean(mns);
        }
        return new HtmlJsonReBean();
    }

}
