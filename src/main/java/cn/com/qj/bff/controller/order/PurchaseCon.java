/*
 * Spring MVC controller that serves the purchase-order JSON endpoints under /web/oc/purchase,
 * covering order detail, creation, edits, deletion, state changes, settlement, freight and export.
 * Most handlers check their request parameters, compare the session user's pcode with the order's
 * memberBcode where the endpoint is owner-only, and then hand off to an inherited ContractComCon
 * helper or to the injected contract, refund and recharge services. The controller keeps no
 * per-request state: its fields are only the log prefix and injected services, so each call
 * depends only on the request, the session and the services' data. Failures come back as an
 * HtmlJsonReBean with an error code, or as null for the endpoints that return domain objects.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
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

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/purchase", name = "运营端采购订单服务")
public class PurchaseCon extends ContractComCon {

    /**
     * Prefix for every log key written by this controller, so that logged entries can be traced to
     * a specific handler such as oc.purchase.con.deleteContract.
     */
    private static final String CODE = "oc.purchase.con";

    @Autowired
    private CpRechargeService cpRechargeService;

    @Autowired
    private OcRefundService ocRefundService;

    @Autowired
    private SgSendgoodsLogService sgSendgoodsLogService;

    /**
     * Supplies the context key "purchase" to the inherited ContractComCon logic, so that the
     * shared helpers run in purchase-order mode for this controller.
     */
    @Override
    protected String getContext() {
        return "purchase";
    }

    /**
     * Returns the order detail and overlays refund progress on its goods. For each goods line
     * whose goodsNo matches a goods line in any refund of the same contractBillcode, the goods
     * state is replaced with that refund's dataState. Goods that no refund touches keep their
     * original state.
     */
    @RequestMapping(value = "getContractAndRefundByCode.json", name = "获取订单详情,包括退单信息")
    @ResponseBody
    public OcContractReDomain getContractAndRefundByCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        // The session is checked before the lookup because its pcode is needed below to confirm
        // ownership; without a session nothing is returned.
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            return null;
        }
        // 判断买家编号是否跟登录用户编号相同
        if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())) {
            return null;
        }
        String contractBillcode = ocContractReDomain.getContractBillcode();

        // Refunds are filtered by tenant and by this contract's bill code only, so every refund
        // ever raised against the order is considered, whatever its state.
        Map queryRefundMap = new HashMap();
        queryRefundMap.put("tenantCode", getTenantCode(request));
        queryRefundMap.put("contractBillcode", contractBillcode);
        SupQueryResult<OcRefundReDomain> supQueryResult = ocRefundService.queryRefundReDomainPage(queryRefundMap);
        // With no refunds, the contract goes back unchanged with the goods states exactly as the
        // contract service reported them.
        if (supQueryResult == null || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".getContractAndRefundByCode.supQueryResult", queryRefundMap.toString());
            return ocContractReDomain;
        }
        List<OcRefundReDomain> ocRefundlist = supQueryResult.getList();
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        // With no goods lines there is nothing to overlay, so the refund loop is skipped
        // completely.
        if(ListUtil.isEmpty(goodsList)){
            return ocContractReDomain;
        }
        // The matching is a nested loop over refunds, then refund goods, then contract goods, so
        // its cost is the product of the three list sizes. Refunds are applied in list order, and
        // a later refund overwrites an earlier one. For example, if goods G1 appears in refund A
        // with state 1 and then in refund B with state 3, G1 ends with state 3.
        for (OcRefundReDomain ocRefundReDomain : ocRefundlist) {
            List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsList();
            if (ListUtil.isEmpty(ocRefundGoodsDomainList)) {
                logger.error(CODE + ".getContractAndRefundByCode.ocRefundGoodsDomainList", JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
                continue;
            }
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
                String reGoodsNo = ocRefundGoodsDomain.getGoodsNo();
                // Refund goods without a goodsNo cannot be matched to a contract line and are
                // skipped, so that equals() is never called on null.
                if (StringUtils.isEmpty(reGoodsNo)) {
                    logger.error(CODE + ".getContractAndRefundByCode.reGoodsNo");
                    continue;
                }
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                    String ocGoodsNo = ocContractGoodsDomain.getGoodsNo();
                    // Every contract line with the same goodsNo is updated, so duplicate goods
                    // numbers in one order all take the same refund state.
                    if (reGoodsNo.equals(ocGoodsNo)) {
                        logger.error(CODE + ".getContractAndRefundByCode.goodsNo1", ocGoodsNo + "======" + ocRefundReDomain.getDataState());
                        ocContractGoodsDomain.setGoodsState(ocRefundReDomain.getDataState());
                    }
                }
            }

        }
        // The goods objects were changed in place, so this sets the same list reference back on
        // the contract.
        ocContractReDomain.setGoodsList(goodsList);
        return ocContractReDomain;
    }

    /**
     * Exchange request for ordered goods. The JSON is only checked for blank text here; parsing
     * and the rest of the checks happen in the inherited saveExContractGoodsCom.
     */
    @RequestMapping(value = "saveExContractGoods.json", name = "订单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExContractGoods(HttpServletRequest request, String orderGoodsDomainStr) {
        if (StringUtils.isBlank(orderGoodsDomainStr)) {
            logger.error(CODE + ".saveExContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveExContractGoodsCom(request, orderGoodsDomainStr);
    }

    /**
     * Creates a contract-type order whose buyer is forced to the logged-in user's pcode rather
     * than taken from the request, with the contract property fixed to "9". Without a session
     * nothing is created.
     */
    @RequestMapping(value = "saveContractEmp.json", name = "采购订单归属操作员订单服务")
    @ResponseBody
    public HtmlJsonReBean saveContractEmp(HttpServletRequest request, String orderDomainStr) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveContractEmp", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String memberBcode = userSession.getUserPcode();
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr,ContractType.CON.getCode(), memberBcode, "9");
        return htmlJsonReBean;
    }

    /**
     * Statistics query built from the buyer-scoped parameters of assemMapBuyParam and passed to
     * the contract service unchanged.
     */
    @RequestMapping(value = "queryOcContractToCensus.json", name = "获取订单数据信息")
    @ResponseBody
    public OcConsumeBigData queryOcContractToCensus(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        return ocContractService.queryOcContractToCensus(param);
    }

    /**
     * Adds goods lines to an order from a JSON array. Each element gets the request's tenant code,
     * which overrides any tenantCode in the payload, and goods type "1". Each element is then
     * saved with its own service call, in array order. An empty or unparsable-to-empty array still
     * returns a plain success bean.
     */
    @RequestMapping(value = "saveOcContractGoodsEmp.json", name = "增加订单商品信息")
    @ResponseBody
    public HtmlJsonReBean saveOcContractGoodsEmp(HttpServletRequest request, String ocContractGoodsDomainStr) {
        if (StringUtils.isBlank(ocContractGoodsDomainStr)) {
            logger.error(CODE + ".saveOcContractGoodsEmp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        List<OcContractGoodsDomain> ocContractGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(ocContractGoodsDomainStr, OcContractGoodsDomain.class);
        if (ListUtil.isNotEmpty(ocContractGoodsDomainList)) {
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
                ocContractGoodsDomain.setTenantCode(tenantCode);
		        ocContractGoodsDomain.setContractGoodsGtype("1");// 设置商品类型
                ocContractService.saveContractGoods(ocContractGoodsDomain);
            }
        }
        return new HtmlJsonReBean();
    }

    /**
     * Same creation path as saveContractEmp, except that no buyer code is forced and the caller
     * chooses the contract property.
     */
    @RequestMapping(value = "saveContractSp.json", name = "合同增加订单服务")
    @ResponseBody
    public HtmlJsonReBean saveContractSp(HttpServletRequest request, String orderDomainStr, String contractProperty) {
        HtmlJsonReBean htmlJsonReBean = createOrder(request, orderDomainStr,ContractType.CON.getCode(), null, contractProperty);
        return htmlJsonReBean;
    }

    /**
     * Only the remark can change through this endpoint. The contract is reloaded by contractId and
     * just its remark is replaced, so any other fields in paramStr are ignored. A remark of 251
     * characters is rejected with code "error"; one of 250 or fewer is accepted. A blank remark
     * skips the length check and is written as given.
     */
    @RequestMapping(value = "updateContract.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        String contractRemark = occontractDomain.getContractRemark();
        if (StringUtils.isNotBlank(contractRemark) && contractRemark.length() > 250) {
            return new HtmlJsonReBean("error", "请输入不超过250字");
        }

        // The contract is reloaded so that the full stored record, not the sparse request object,
        // reaches updateContractCom.
        OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
        if (null == contract) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }
        contract.setContractRemark(contractRemark);
        return updateContractCom(request, contract);
    }

    /**
     * Unlike updateContract, the whole parsed payload, including goods, is passed straight to
     * updateContractCom without reloading the stored contract.
     */
    @RequestMapping(value = "updateContractoc.json", name = "修改订单及商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractoc(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateContractoc", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain occontractDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);

        return updateContractCom(request, occontractDomain);
    }

    /**
     * Deletion is allowed only for the buyer. The steps run in order: parse the id, load the
     * contract, read the session, then compare the user's pcode with memberBcode. A non-numeric
     * contractId makes Integer.valueOf throw NumberFormatException before any of the checks run.
     */
    @RequestMapping(value = "deleteContract.json", name = "删除订单服务")
    @ResponseBody
    public HtmlJsonReBean deleteContract(HttpServletRequest request, String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".deleteContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractReDomain = ocContractService.getContract(Integer.valueOf(contractId));
        if (null == ocContractReDomain) {
            logger.error(CODE + ".deleteContract.ocContractReDomain", "ocContractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocContractReDomain");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".deleteContract.userSession", "UserSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String userinfoCode = userSession.getUserPcode();
        if (!userinfoCode.equals(ocContractReDomain.getMemberBcode())) {
            logger.error(CODE + ".deleteContract.userinfoCode", "userinfoCode is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
        }
        return deleteContractCom(contractId);
    }

    /**
     * Buyer-scoped goods page. The "order" and "fuzzy" flags are added only when the parameter map
     * exists; a null map goes to the helper as null.
     */
    @RequestMapping(value = "queryContractGoodsPage.json", name = "买家查询订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * Tenant-scoped goods list that doubles as an Excel export. When the request carries
     * exportFlag=true (Boolean.valueOf ignores case, and any other value means false), an export
     * is started and null is returned instead of a page.
     */
    @RequestMapping(value = "queryContractGoodsPageBytenant.json", name = "买家查询订单商品分页列表(租户)")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageBytenant(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {//exportFlag=true,走导出
            String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
            String fileName = "订单商品列表";
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();

            Map<String, Object> infoMap = new HashMap<>();
            // The template value "ag" selects the new column headings; any other value, including
            // none, uses the standard order headings.
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // Export failures are only logged, so the caller receives the same null response
            // whether or not the export succeeded.
            try {
                exportComExcel(request, param, infoMap, "oc.contract.queryContractGoodsPage", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractGoodsPageBytenant.exportExcel", "导出异常！", e);
            }
            return null;
        }
        return queryContractGoodsPageCom(request, param);
    }

    /**
     * Settlement page for the tenant-scoped parameters, ordered and fuzzy-matched, returned just
     * as the contract service produces it.
     */
    @RequestMapping(value = "queryContractSettlDomain.json", name = "订单服务结算分页列表")
    @ResponseBody
    public SupQueryResult<OcContractSettlDomain> queryContractSettlDomain(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(param);
        return ocContractSettlDomainSupQueryResult;
    }

    /**
     * 修改结算
     */
    @RequestMapping(value = "updateContractSettl.json", name = "合同结算修改")
    @ResponseBody
    public HtmlJsonReBean updateContractSettl(HttpServletRequest request,OcContractSettlDomain ocContractSettlDomain) {
        // Binds the settlement fields from request parameters and passes them to the service
        // without an ownership check.
        if (null == ocContractSettlDomain) {
            logger.error(CODE + ".updateContractSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractSettl(ocContractSettlDomain);
    }

    /**
     * 修改凭证号
     */
    @RequestMapping(value = "updateContractSettlNew.json", name = "合同结算修改凭证号")
    @ResponseBody
    public HtmlJsonReBean updateContractSettlNew(HttpServletRequest request,String contractSettlStr){
        // contractSettlStr is the new voucher number itself, not JSON. The settlement row to
        // change is found from the request parameters through getContractSettlByCode. Only null is
        // rejected here, so an empty string is written as the voucher number.
        if (null == contractSettlStr) {
            logger.error(CODE + ".updateContractSettlNew", "param is null"+contractSettlStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = assemMapParam(request);
        OcContractSettlDomain contractSettlByCode = ocContractService.getContractSettlByCode(param);
        if(contractSettlByCode==null){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "nullocContractSettlDomain"+contractSettlStr);
        }
        contractSettlByCode.setContractSettlOpno(contractSettlStr);

        return ocContractService.updateContractSettl(contractSettlByCode);
    }

    /**
     * Returns the recharge records whose operation code has not yet been used as a settlement
     * voucher number, meaning they are still free to pay an order offline. For example, if the
     * page holds three recharges and one of their rechargeOpcode values already exists as a
     * contractSettlOpno, two are returned.
     */
    @RequestMapping(value = "queryRechargePagePayment.json", name = "查询有几条流水可以线下付款")
    @ResponseBody
    public SupQueryResult<CpRechargeReDomain> queryRechargePagePayment(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }
        List<CpRechargeReDomain> cpRechargeReDomainList = new ArrayList<>();
        // A new result object is built, so only list and rows are filled in. The filtering applies
        // only to the page of recharges the query returned.
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResultStr = new SupQueryResult();
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult =  cpRechargeService.queryRechargePage(param);
        if(ListUtil.isNotEmpty(cpRechargeReDomainSupQueryResult.getList())){
            // One map is reused for every recharge; both keys are overwritten on each pass, so no
            // value is carried over from the previous record.
            Map<String,Object> params = new HashMap();
            for (CpRechargeReDomain cpRechargeReDomain : cpRechargeReDomainSupQueryResult.getList()) {
                params.put("tenantCode",cpRechargeReDomain.getTenantCode());
                params.put("contractSettlOpno", cpRechargeReDomain.getRechargeOpcode());
                SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(params);
                if(ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())){
                    cpRechargeReDomainList.add(cpRechargeReDomain);
                }
            }
        }
        // list and rows hold the same filtered list, so clients reading either field see the same
        // records.
        cpRechargeReDomainSupQueryResultStr.setList(cpRechargeReDomainList);
        cpRechargeReDomainSupQueryResultStr.setRows(cpRechargeReDomainList);
        return cpRechargeReDomainSupQueryResultStr;
    }


    private SupQueryResult<OcContractReDomain> queryContractPageS(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return queryContractPageCom(request, null, param);
    }

    /**
     * Buyer-scoped order page for the operations side, with ordering and fuzzy matching enabled
     * before the call to the shared paging helper.
     */
    @RequestMapping(value = "queryContractPageC.json", name = "运营端查询采购订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.debug(CODE, "--------------------"+param.toString());
        return queryContractPageCom(request, null, param);
    }

    /**
     * Generic state change guarded by checkContractOwner. A non-null bean from that check is the
     * rejection and is returned as it is. oldDataState may be null and is passed through
     * unchanged.
     */
    @RequestMapping(value = "updateContractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(HttpServletRequest request, String contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || dataState == null) {
            logger.error(CODE + ".updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerCheck = checkContractOwner(request, Integer.valueOf(contractId), true, false);
        if (null != ownerCheck) {
            return ownerCheck;
        }
        return updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);
    }


    /**
     * Marks an order as paid offline by moving it from dataState_1 to dataState_2, after the same
     * owner check as updateContractState.
     */
    @RequestMapping(value = "offlinePayContractState.json", name = "线下支付，修改订单状态")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractState(HttpServletRequest request, Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".offlinePayContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerCheck = checkContractOwner(request, contractId, true, false);
        if (null != ownerCheck) {
            return ownerCheck;
        }
        return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
    }

    /**
     * Cancels an order from dataState_1 to dataState_no. Ownership is checked directly here
     * against the session pcode, with a user-facing message when the order belongs to someone
     * else.
     */
    @RequestMapping(value = "cancelContractC.json", name = "取消订单  C端")
    @ResponseBody
    public HtmlJsonReBean cancelContractC(HttpServletRequest request, Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error(CODE + ".cancelContractC.", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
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
        return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
    }

    /**
     * Order detail without the refund overlay. It applies the same session and buyer-ownership
     * rule as getContractAndRefundByCode, returning null for a missing session, a missing order or
     * another user's order.
     */
    @RequestMapping(value = "getContractByCode.json", name = "运营端获取采购订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            return null;
        }
        // 判断买家编号是否跟登录用户编号相同
        if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())) {
            return null;
        }
        return ocContractReDomain;
    }

    /**
     * 修改合同价格
     */
    @RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoney(HttpServletRequest request, Integer contractId, String subMoney,String remark) {
        // Both the new amount and the remark are required: hasBlank rejects the call if either is
        // blank. The owner check then runs before the price change.
        if (contractId == null || StringUtils.hasBlank(subMoney, remark)) {
            logger.error(CODE + ".saveContracNext", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerCheck = checkContractOwner(request, contractId, true, false);
        if (null != ownerCheck) {
            return ownerCheck;
        }
        return updateContractSubMoneyCom(contractId, subMoney,remark);
    }

    /**
     * Runs no validation of its own; the bill code goes to the inherited getContrant together with
     * the fixed arguments -1 and 1.
     */
    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractState(HttpServletRequest request, String contractBillcode) {

        return getContrant(request, contractBillcode, -1, 1);
    }

    @RequestMapping(value = "syncContractBatchState.json", name = "批次号同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchState(HttpServletRequest request, String contractBbillcode) {
        // Batch variants need the batch bill code, so a blank one is rejected here before the
        // shared helper runs.
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }

        return syncContractBatchStateCom(request, contractBbillcode);
    }

    /**
     * Passes both codes straight to the shared payment-state helper; no parameter is checked here.
     */
    @RequestMapping(value = "syncContractPayState.json", name = "同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractPayState(HttpServletRequest request, String contractBillcode, String contractSubCode) {

        return syncContractPayStateCom(request,contractBillcode, contractSubCode);
    }

    @RequestMapping(value = "syncContractBatchPayState.json", name = "批次号同步等待订单支付状态")
    @ResponseBody
    public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request, String contractBbillcode) {
        if (StringUtils.isBlank(contractBbillcode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单批号为空");
        }

        return syncContractBatchPayStateCom(request, contractBbillcode);
    }

    @RequestMapping(value = "checkContractPay.json", name = "确定是否支出成功")
    @ResponseBody
    public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
        // Only the bill code is required; whether the payment succeeded is decided by
        // checkContractPayCom.
        if (StringUtils.isEmpty(contractBillcode)) {
            logger.error(CODE + ".checkContractPay", "contractBillcode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return checkContractPayCom(request,contractBillcode);
    }


    @RequestMapping(value = "updateShippedPackageExpress.json", name = "修改已发货物流信息")
    @ResponseBody
    public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request,Integer packageId, PackageExpressDomain packageExpress) {
        // The bill number, express company code and package id must all be present before the
        // shipped package's logistics are changed.
        if (packageExpress == null || StringUtils.hasBlank(packageExpress.getPackageBillno(), packageExpress.getExpressCode()) || packageId==null) {
            logger.error(CODE + ".updatePackageExpress", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateShippedPackageExpressCom(request,packageId, packageExpress);
    }

    /**
     * Delegates to confirmReceive, so both endpoints follow the same signing path.
     */
    @RequestMapping(value = "receiving.json", name = "确认签收")
    @ResponseBody
    public HtmlJsonReBean receiving(HttpServletRequest request, String contractBillcode, Integer packageId) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".receiving", "param is null");
        }
        return confirmReceive(request, contractBillcode, packageId);
    }

    @RequestMapping(value = "confirmReceive.json", name = "确认签收")
    @ResponseBody
    public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode, Integer packageId) {
        // A blank bill code is logged and the call still continues. Signing advances the order
        // through sendContractNextCom with dataState_3 and the flag true.
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".confirmReceive", "param is null");
        }
        return sendContractNextCom(request, contractBillcode, OcContractService.dataState_3, true);
    }


    @RequestMapping(value = "confirmReceivable.json", name = "确认收款")
    @ResponseBody
    public HtmlJsonReBean confirmReceivable(HttpServletRequest request, String contractBillcode) {
        // Confirming payment uses the same sendContractNextCom path as signing, but with
        // dataState_1 and the flag false.
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error(CODE + ".confirmReceive.contractBillcode", "param is null");
        }
        return sendContractNextCom(request, contractBillcode, OcContractService.dataState_1, false);
    }


    @ResponseBody
    @RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
    public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request,String paramStr) {
        // The batch freight request must not be blank; its content is read by
        // calculateFreightFareBatchCom, with null as the final argument.
        if(StringUtils.isBlank(paramStr)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }
        return calculateFreightFareBatchCom(request,paramStr,null);
    }

    @ResponseBody
    @RequestMapping(value = "calculateFreightFare.json", name = "计算物流费用")
    public HtmlJsonReBean calculateFreightFare(HttpServletRequest request,String shoppingGoodsIdStr,String skuIdStr,String areaCode) {
        // At least one of the shopping-goods id string and the sku id string must be given.
        // areaCode is not checked and is passed along as received.
        if(StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)){
            logger.error(CODE + ".calculateFreightFare", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
        }
        return calculateFreightFareCom(request,shoppingGoodsIdStr,skuIdStr,areaCode,null);
    }

}
