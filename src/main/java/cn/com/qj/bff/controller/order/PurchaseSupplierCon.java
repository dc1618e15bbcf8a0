/*
 * Exposes supplier-side order endpoints as a Spring MVC controller that mostly validates request
 * parameters and then hands off to helper methods inherited from ContractComCon. Reads and writes
 * go through OcContractService, and refund lookups go through OcRefundService. Several endpoints
 * check ownership first, by comparing the session user's pcode with the order's member code or by
 * calling checkContractOwner. A non-null result from that check is returned to the caller
 * unchanged. Failures come back as an HtmlJsonReBean carrying ERRORCODE, or as a null body for the
 * detail endpoints, and are usually logged under the CODE prefix.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractAndPackageReDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Every endpoint is mapped under /web/oc/purchaseSupplier. Shared order logic such as createOrder,
 * the *Com helpers and checkContractOwner comes from the ContractComCon superclass, so changes to
 * those helpers affect these endpoints too.
 */
@Controller
@RequestMapping(value = "/web/oc/purchaseSupplier", name = "供应商销售订单服务")
public class PurchaseSupplierCon extends ContractComCon {
    /**
     * Prefix for the log keys in this class, joined with the method name, so deleteContract logs
     * under oc.purchaseSupplier.con.deleteContract.
     */
    private static final String CODE = "oc.purchaseSupplier.con";

    /**
     * Overrides the base hook with this controller's fixed context name.
     */
    @Override
    protected String getContext() {
	return "purchaseSupplier";
    }

    @Autowired
    private CpRechargeService cpRechargeService;

    @Autowired
    private OcRefundService ocRefundService;

    @Autowired
    private SgSendgoodsLogService sgSendgoodsLogService;//发货日志表

    /**
     * Loads an order by the request's code parameters and writes refund states onto its goods
     * lines. Returns null, not an error bean, when there is no session, no order, or the order
     * belongs to another member.
     */
    @RequestMapping(value = "getContractAndRefundByCode.json", name = "获取订单详情,包括退单信息")
    @ResponseBody
    public OcContractReDomain getContractAndRefundByCode(HttpServletRequest request) {
	// Query parameters are built before the session check, but they are only used once a session
	// is known to exist.
	Map<String, Object> param = getMemberBcodeQueryMapParams(request);
	UserSession userSession = this.getUserSession(request);
	if (userSession == null) {
	    return null;
	}
	OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
	if (null == ocContractReDomain) {
	    return null;
	}
	// Ownership is judged against memberCode here, whereas deleteContract and cancelContractC
	// compare against memberBcode.
	if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {// 是否越权操作
	    return null;
	}
	String contractBillcode = ocContractReDomain.getContractBillcode();
	// 获取退单信息
	Map<String, Object> queryRefundMap = new HashMap<String, Object>();
	queryRefundMap.put("tenantCode", getTenantCode(request));
	queryRefundMap.put("contractBillcode", contractBillcode);
	// Refunds are found by tenant and order billcode, so every refund raised against this order is
	// considered.
	SupQueryResult<OcRefundReDomain> supQueryResult = ocRefundService.queryRefundReDomainPage(queryRefundMap);
	/**
	 * 如果 服务执行情况为空，或服务执行回来的结果 列表为空
	 */
	if (supQueryResult == null || ListUtil.isEmpty(supQueryResult.getList())) {
	    // With no refunds the order is returned as loaded; this normal case is still logged at
	    // error level.
	    logger.error(CODE + ".getContractAndRefundByCode.supQueryResult", queryRefundMap.toString());
	    return ocContractReDomain;
	}
	List<OcRefundReDomain> ocRefundlist = supQueryResult.getList();// 获取到退单列表
	// 封装商品退货的信息
	List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
	// 如果当前订单的商品列表为空，就直接跳出
	if (ListUtil.isEmpty(goodsList)) {
	    // An order with no goods lines has nothing to mark, so it is returned without walking the
	    // refunds.
	    return ocContractReDomain;
	}
	// Refund states are copied onto order lines by goods number. For example, with order lines A
	// and B and one refund in state 2 that lists A, line A gets goodsState 2 and B is left
	// unchanged. If two refunds both list A, the later one in the list wins.
	for (OcRefundReDomain ocRefundReDomain : ocRefundlist) {
	    List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsList();
	    if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
		// A refund without goods lines cannot be matched to any order line, so it is logged and
		// skipped.
		logger.error(CODE + ".getContractAndRefundByCode.ocRefundGoodsDomainList", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
		continue;
	    }
	    // ocRefundGoodsDomain 退款商品
	    for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
		String reGoodsNo = ocRefundGoodsDomain.getGoodsNo();// 获取当前退单商品的skucode
		// A refund line with an empty goods number cannot match anything, and skipping it also
		// keeps equals from being called on null.
		if (StringUtils.isEmpty(reGoodsNo)) {
		    logger.error(CODE + ".getContractAndRefundByCode.reGoodsNo");
		    continue;
		}
		// ocContractGoodsDomain 订单商品
		for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
		    String ocGoodsNo = ocContractGoodsDomain.getGoodsNo();
		    // Every order line with an equal goods number is updated, not just the first one. The
		    // order line's number may be null, which simply fails the comparison.
		    if (reGoodsNo.equals(ocGoodsNo)) {
			logger.error(CODE + ".getContractAndRefundByCode.goodsNo1", ocGoodsNo + "======" + ocRefundReDomain.getDataState());
			ocContractGoodsDomain.setGoodsState(ocRefundReDomain.getDataState());
		    }
		}
	    }
	}
	// The lines were changed in place, so this only stores the same list reference back on the
	// order.
	ocContractReDomain.setGoodsList(goodsList);
	return ocContractReDomain;
    }

    /**
     * 
     * (订单换货)
     */
    @RequestMapping(value = "saveExContractGoods.json", name = "订单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExContractGoods(HttpServletRequest request, String orderGoodsDomainStr) {
	// Blank JSON is rejected with the message "null"; otherwise parsing and saving are done by the
	// inherited helper.
	if (StringUtils.isBlank(orderGoodsDomainStr)) {
	    logger.error(CODE + ".saveExContractGoods", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return saveExContractGoodsCom(request, orderGoodsDomainStr);
    }

    /**
     * 获取订单总数据信息
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "queryOcContractToCensus.json", name = "获取订单数据信息")
    @ResponseBody
    public OcConsumeBigData queryOcContractToCensus(HttpServletRequest request) {
	// The member-scoped parameters go straight to the statistics query without further checks.
	Map<String, Object> param = this.assemMapMemberParam(request);
	return this.ocContractService.queryOcContractToCensus(param);
    }

    /**
     * 增加订单商品信息
     */
    @RequestMapping(value = "saveOcContractGoodsEmp.json", name = "增加订单商品信息")
    @ResponseBody
    public HtmlJsonReBean saveOcContractGoodsEmp(HttpServletRequest request, String ocContractGoodsDomainStr) {
	if (StringUtils.isBlank(ocContractGoodsDomainStr)) {
	    logger.error(CODE + ".saveOcContractGoodsEmp", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	String tenantCode = getTenantCode(request);
	// Accepts a JSON array of goods lines. When the parsed list is empty, nothing is saved and a
	// default success bean is still returned.
	List<OcContractGoodsDomain> ocContractGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(ocContractGoodsDomainStr, OcContractGoodsDomain.class);
	if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
	    for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
		// TODO 增加userSession的商品信息查询
		ocContractGoodsDomain.setTenantCode(tenantCode);
		// Tenant and gtype "1" are forced on each line, overriding any values sent by the client.
		ocContractGoodsDomain.setContractGoodsGtype("1");
		// Lines are saved one call at a time, with no grouping across the list.
		ocContractService.saveContractGoods(ocContractGoodsDomain);
	    }
	}
	return new HtmlJsonReBean();
    }

    /**
     * 
     * (增加订单服务)
     * 
     * @param request
     * @param orderDomainStr
     * @return
     */
    @RequestMapping(value = "saveContractSp.json", name = "合同增加订单服务")
    @ResponseBody
    public HtmlJsonReBean saveContractSp(HttpServletRequest request, String orderDomainStr, String contractProperty) {
	// Creates the order as contract type CON through the inherited createOrder, passing null for
	// its fourth argument.
	HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr, ContractType.CON.getCode(), null, contractProperty);
	return htmlJsonReBean;
    }

    /**
     * 更新订单服务
     */
    @RequestMapping(value = "updateContract.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request, String paramStr) {
	if (StringUtils.isEmpty(paramStr)) {
	    logger.error(CODE + ".updateContract", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The JSON is parsed only to read the contract id and the remark.
	OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
	String contractRemark = occontractDomain.getContractRemark();
	// Remarks are capped at 250 characters: 250 passes and 251 is rejected. A blank remark skips
	// the check and is copied as is.
	if (StringUtils.isNotBlank(contractRemark) && contractRemark.length() > 250) {
	    return new HtmlJsonReBean("error", "请输入不超过250字");
	}
	// The stored contract is reloaded and only its remark is replaced, so any other fields in
	// paramStr have no effect.
	OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
	contract.setContractRemark(contractRemark);
	return updateContractCom(request, contract);
    }

    /**
     * 更改服务的操作
     */
    @RequestMapping(value = "updateContractoc.json", name = "修改订单及商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractoc(HttpServletRequest request, String paramStr) {
	if (StringUtils.isEmpty(paramStr)) {
	    logger.error(CODE + ".updateContractoc", "paramStr is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// Unlike updateContract, the whole client-supplied domain, goods included, is passed to the
	// update helper.
	OcContractReDomain occontractDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
	return updateContractCom(request, occontractDomain);
    }

    /**
     * 删除订单
     */
    @RequestMapping(value = "deleteContract.json", name = "删除订单服务")
    @ResponseBody
    public HtmlJsonReBean deleteContract(HttpServletRequest request, String contractId) {
	if (StringUtils.isBlank(contractId)) {
	    logger.error(CODE + ".deleteContract", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// Integer.valueOf throws NumberFormatException when the id is not numeric.
	OcContractReDomain ocContractReDomain = ocContractService.getContract(Integer.valueOf(contractId));
	if (null == ocContractReDomain) {
	    logger.error(CODE + ".deleteContract.ocContractReDomain", "ocContractReDomain is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocContractReDomain");
	}
	UserSession userSession = getUserSession(request);
	if (null == userSession) {
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
	}
	String userinfoCode = userSession.getUserPcode();
	// Deletion is allowed only when the session's pcode equals the order's memberBcode.
	if (!userinfoCode.equals(ocContractReDomain.getMemberBcode())) {
	    logger.error(CODE + ".deleteContract.userinfoCode", "userinfoCode is error");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
	}
	// The helper receives the raw string id after all checks have passed.
	return deleteContractCom(contractId);
    }

    /**
     * 分页查询商品列表
     */
    @RequestMapping(value = "queryContractGoodsPage.json", name = "供应商查询销售订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(HttpServletRequest request) {
	Map<String, Object> param = this.assemMapMemberParam(request);
	if (null != param) {
	    // Adds the order and fuzzy flags only when the member parameter map exists; a null map is
	    // passed to the query as null.
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return queryContractGoodsPageCom(request, param);
    }

    /**
     * 商家/供应商订单列表-供应商订单列表页
     * 
     * @param request
     * @return
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "queryContractForMem.json", name = "商家/供应商订单列表-供应商订单列表页")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForMem(HttpServletRequest request) {
	// Delegates to the private helper, which applies the same member scoping and flags as the
	// other list endpoints.
	return this.queryContractPageS(request);
    }

    /**
     * 查询商家/供应商订单以服务以及物流分页列表
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "queryContractPageAndPackagePage.json", name = "查询商家/供应商订单以服务以及物流分页列表")
    @ResponseBody
    public SupQueryResult<OcContractAndPackageReDomain> queryContractPageAndPackagePage(HttpServletRequest request) {
	Map<String, Object> param = this.assemMapMemberParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	// Passes null as the middle argument of the inherited combined order and package query.
	return this.queryContractPageAndPackage(request, null, param);
    }

    /**
     * Builds member-scoped parameters, sets the order and fuzzy flags when the map exists, and
     * runs the paged order query.
     */
    private SupQueryResult<OcContractReDomain> queryContractPageS(HttpServletRequest request) {
	Map<String, Object> param = this.assemMapMemberParam(request);
	if (null != param) {
	    param.put("order", true);
	    param.put("fuzzy", true);
	}
	return queryContractPageCom(request, null, param);

    }

    /**
     * 
     * (更新订单服务状态)
     * 
     * @param contractId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateContractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(HttpServletRequest request, String contractId, Integer dataState, Integer oldDataState) {
	if (StringUtils.isBlank(contractId) || dataState == null) {
	    logger.error(CODE + ".updateContractState", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// This call passes true as the first flag, while the other owner checks in this class pass
	// false. A non-null bean means the check did not pass.
	HtmlJsonReBean checkBean = checkContractOwner(request, Integer.valueOf(contractId), true, true);
	if (null != checkBean) {
	    return checkBean;
	}
	// Both states go to the helper as supplied; oldDataState is not validated and may be null.
	return updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);
    }

    /**
     * 线下支付，修改服务状态
     * 
     * @param contractId
     * @return
     */
    @RequestMapping(value = "offlinePayContractState.json", name = "线下支付，修改订单状态")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractState(HttpServletRequest request, Integer contractId) {
	// The Integer id is tested with the library's blank check before ownership is verified.
	if (StringUtils.isBlank(contractId)) {
	    logger.error(CODE + ".offlinePayContractState", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	HtmlJsonReBean checkBean = checkContractOwner(request, contractId, false, true);
	if (null != checkBean) {
	    return checkBean;
	}
	// Offline payment moves the order from dataState_1 to dataState_2.
	return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
    }

    /**
     * 取消订单，修改服务状态
     * 
     * @param request
     * @param contractId
     * @return
     */
    @RequestMapping(value = "cancelContractC.json", name = "取消订单  C端")
    @ResponseBody
    public HtmlJsonReBean cancelContractC(HttpServletRequest request, Integer contractId) {
	if (StringUtils.isBlank(contractId)) {
	    logger.error(CODE + ".cancelContractC.", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	// The order is loaded before the session is read, so a missing order is reported even when the
	// caller is not logged in.
	OcContractReDomain contract = ocContractService.getContract(contractId);
	if (null == contract) {
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
	}
	UserSession userSession = getUserSession(request);
	if (null == userSession) {
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
	}
	if (!userSession.getUserPcode().equals(contract.getMemberBcode())) {
	    logger.error(CODE + ".cancelContractC.", "越权操作");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "非本人订单无法取消");
	}
	// Cancelling moves the order from dataState_1 to dataState_no, and only after the memberBcode
	// ownership check passes.
	return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
    }

    /*
     * 商家/供应商获取订单详情
     */
    @SuppressWarnings("unchecked")
    @RequestMapping(value = "getContractByBillcode.json", name = "商家/供应商获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByBillcode(HttpServletRequest request) {
	// Uses the same lookup and memberCode check as getContractAndRefundByCode, but without merging
	// in refund states.
	Map<String, Object> param = this.getMemberBcodeQueryMapParams(request);
	UserSession userSession = this.getUserSession(request);
	if (userSession == null) {
	    return null;
	}
	OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
	if (null == ocContractReDomain) {
	    return null;
	}
	if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {// 是否越权操作
	    return null;
	}

	return ocContractReDomain;
    }

    /**
     * 
     * (修改价格)
     * 
     */
    @RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoney(HttpServletRequest request, Integer contractId, String subMoney, String remark) {
	// The id, the new amount and the remark are all required. The amount stays a string and is
	// interpreted by the helper.
	if (contractId == null || StringUtils.hasBlank(subMoney, remark)) {
	    logger.error(CODE + ".saveContracNext", "params is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	HtmlJsonReBean checkBean = checkContractOwner(request, contractId, false, true);
	if (null != checkBean) {
	    return checkBean;
	}
	return updateContractSubMoneyCom(contractId, subMoney, remark);
    }

    /**
     * 
     * (同步等待订单状态)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
    public HtmlJsonReBean syncContractState(HttpServletRequest request, String contractBillcode) {
    // There is no blank check on the billcode here; it goes straight to the inherited helper with
    // fixed arguments.
    return getContrant(request, contractBillcode, -1, 1);
    }
    
    /**
     * 
     * (批次号同步等待订单状态)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "syncContractBatchState.json", name = "批次号同步等待订单状态")
    public HtmlJsonReBean syncContractBatchState(HttpServletRequest request, String contractBbillcode) {
	// A blank batch number is rejected before the batch state helper runs.
	if(StringUtils.isBlank(contractBbillcode)) {
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
	    }
	return syncContractBatchStateCom(request,contractBbillcode);
    }

    /**
     * 
     * (同步等待支付订单状态)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "syncContractPayState.json", name = "同步等待订单支付状态")
    public HtmlJsonReBean syncContractPayState(HttpServletRequest request, String contractBillcode,String contractSubCode) {
	// Both codes are passed through without validation.
	return syncContractPayStateCom(request, contractBillcode,contractSubCode);
    }
    
    /**
     * 
     * (批次号同步等待订单支付状态)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "syncContractBatchPayState.json", name = "批次号同步等待订单支付状态")
    public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request, String contractBbillcode) {
    // A blank batch number is rejected before the batch payment helper runs.
    if(StringUtils.isBlank(contractBbillcode)) {
	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
    }
    return syncContractBatchPayStateCom(request, contractBbillcode);
    }

    /**
     * 
     * (确定是否支出成功)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "checkContractPay.json", name = "确定是否支出成功")
    public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
	// An empty billcode is rejected with the message "null".
	if (StringUtils.isEmpty(contractBillcode)) {
	    logger.error(CODE + ".checkContractPay", "contractBillcode is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return checkContractPayCom(request, contractBillcode);
    }

    /**
     * 
     * (修改已发货物流信息)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "updateShippedPackageExpress.json", name = "修改已发货物流信息")
    public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request, Integer packageId, PackageExpressDomain packageExpress) {
	// packageExpress is bound from request parameters. It needs a bill number and an express code,
	// and the package id is required as well.
	if (packageExpress == null || StringUtils.hasBlank(packageExpress.getPackageBillno(), packageExpress.getExpressCode()) || packageId == null) {
	    logger.error(CODE + ".updatePackageExpress", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
	}
	return updateShippedPackageExpressCom(request, packageId, packageExpress);
    }

    /**
     * 
     * (确认签收)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "receiving.json", name = "确认签收")
    public HtmlJsonReBean receiving(HttpServletRequest request, String contractBillcode, Integer packageId) {
	// A blank billcode is only logged; processing continues through confirmReceive, which logs it
	// again.
	if (StringUtils.isBlank(contractBillcode)) {
	    logger.error(CODE + ".receiving", "param is null");
	}
	return confirmReceive(request, contractBillcode, packageId);
    }

    /**
     * 
     * (确认签收)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "confirmReceive.json", name = "确认签收")
    public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode, Integer packageId) {
	if (StringUtils.isBlank(contractBillcode)) {
	    logger.error(CODE + ".confirmReceive", "param is null");
	}
	// Sign-off advances the order to dataState_3 with the helper's flag set to true; packageId is
	// not passed on.
	return sendContractNextCom(request, contractBillcode, OcContractService.dataState_3, true);
    }

    /**
     * 
     * (确认收款)
     * 
     */
    @ResponseBody
    @RequestMapping(value = "confirmReceivable.json", name = "确认收款")
    public HtmlJsonReBean confirmReceivable(HttpServletRequest request, String contractBillcode) {
	if (StringUtils.isBlank(contractBillcode)) {
	    logger.error(CODE + ".confirmReceive.contractBillcode", "param is null");
	}
	// Confirming a receivable uses dataState_1 with the flag set to false. A blank billcode is
	// logged but still sent on.
	return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
    }

    /**
     * 批量计算物流费用
     * 
     * @param request
     * @param paramStr
     */
    @ResponseBody
    @RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
    public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request, String paramStr) {
        // Blank input is rejected before the batch helper runs, and null is passed for the
        // helper's last argument.
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        return calculateFreightFareBatchCom(request, paramStr, null);
    }

    /**
     * 
     * (计算物流费用)
     * 
     * @param request
     * @param shoppingGoodsIdStr
     * @param skuIdStr
     * @param areaCode
     * @return
     */
    @ResponseBody
    @RequestMapping(value = "calculateFreightFare.json", name = "计算物流费用")
    public HtmlJsonReBean calculateFreightFare(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr, String areaCode) {
	// TODO 改为批量查询，只返回存在快递信息
	if (StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)) {
	    // The request is rejected only when both the shopping goods ids and the sku ids are blank;
	    // either one alone is enough.
	    logger.error(CODE + ".calculateFreightFare", "param is null");
	    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
	}
	// areaCode is not validated and is passed to the helper along with a null final argument.
	return calculateFreightFareCom(request, shoppingGoodsIdStr, skuIdStr, areaCode, null);
    }

}
