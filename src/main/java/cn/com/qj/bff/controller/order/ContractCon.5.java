package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Web端订单服务 contractCon
 * <p>
 * name : 用户端订单服务
 *
 */
@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {


    @RequestMapping(value = "updateContractSubMoneyBySg.json", name = "修改价格(一键发货)")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoneyBySg(Integer contractId, String subMoney, String remark) {
        if (null == contractId || StringUtils.hasBlank(subMoney, remark)) {
            logger.error("oc.contract.con.updateContractSubMoneyBySg", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.updateContractSubMoneyCom(contractId, subMoney, remark);
    }

    @RequestMapping(value = "updateContractStateBySg.json", name = "更新订单服务状态(一键发货)")
    @ResponseBody
    public HtmlJsonReBean updateContractStateBySg(HttpServletRequest request, String contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || null == dataState) {
            logger.error("oc.contract.con.updateContractStateBySg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.sendContractNextCom(request, Integer.valueOf(contractId), oldDataState, false);
    }

    @RequestMapping(value = "offlinePayContractStateBySg.json", name = "线下支付，修改订单状态(一键发货)")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractStateBySg(HttpServletRequest request, Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.offlinePayContractStateBySg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.sendContractNextCom(request, Integer.valueOf(contractId), 1, false);
    }

    @RequestMapping(value = "updateShippedPackageExpressBySg.json", name = "修改已发货物流信息(一键发货)")
    @ResponseBody
    public HtmlJsonReBean updateShippedPackageExpressBySg(HttpServletRequest request, String contractBillcode, String packageBillno, String packageMode, String expressCode, String expressName) {
        if (StringUtils.isEmpty(contractBillcode)
                || StringUtils.isEmpty(packageBillno)
                || StringUtils.isEmpty(expressCode)
                || StringUtils.isEmpty(packageMode)) {
            logger.error("oc.contract.con.updateShippedPackageExpressBySg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.sendContractNext(request, contractBillcode);
    }

    @RequestMapping(value = "queryUserConByGoods.json", name = "根据商品获取对应的优惠卷")
    @ResponseBody
    public List<PmUserCouponReDomain> queryUserConByGoods(HttpServletRequest request, String pmContractGoodsDomainListStr, String contractPmode) {
        if (StringUtils.isBlank(pmContractGoodsDomainListStr)) {
            logger.error("oc.contract.con.queryUserConByGoods", "param is null");
            return null;
        }
        return this.queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, null, contractPmode);
    }

    @RequestMapping(value = "queryUserConByGoodsByBus.json", name = "运营端根据商品获取用户对应的优惠卷")
    @ResponseBody
    public List<PmUserCouponReDomain> queryUserConByGoodsByBus(HttpServletRequest request, String pmContractGoodsDomainListStr, String contractPmode, String memberBcode) {
        if (StringUtils.isBlank(pmContractGoodsDomainListStr) || StringUtils.isBlank(memberBcode)) {
            logger.error("oc.contract.con.queryUserConByGoodsByBus", "param is null");
            return null;
        }
        return this.queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, memberBcode, contractPmode);
    }

    @RequestMapping(value = "queryContractForAt.json", name = "查询竞拍订单--个人")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("memberCcode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForPaasAt.json", name = "查询竞拍订单--所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForPaasPlatformAt.json", name = "查询竞拍订单--平台所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "ag");
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }
    @RequestMapping(value = "queryContractForPgWrite.json", name = "订单导出--Pg")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPgWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pg");
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForRetailerWrite.json", name = "订单导出--分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForRetailerWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "retailer");
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "getContractForPaasPlatformAt.json", name = "获取订单服务信息--平台所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasPlatformAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "getContractForAt.json", name = "获取订单服务信息--个人")
    @ResponseBody
    public OcContractReDomain getContractForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "getContractForPaasAt.json", name = "获取订单服务信息--所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "queryContractPageCForAt.json", name = "买家查询订单服务分页列表--竞价")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }


    @RequestMapping(value = "getContractCForAt.json", name = "获取订单服务信息--竞价")
    @ResponseBody
    public OcContractReDomain getContractCForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "updateContractForAt.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContractForAt(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        return this.updateContractCom(request, occontractDomain);
    }

    @RequestMapping(value = "queryContractByUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "getContractCForUser.json", name = "查看订单详情")
    @ResponseBody
    public OcContractReDomain getContractCForUser(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "queryContractGoodsByUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractForUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    @RequestMapping(value = "queryContractForUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForUserBySupplierCode.json", name = "查看用户订单通过配送商代码")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUserBySupplierCode(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.queryContractForUserBySupplierCode.userSession", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        param.put("goodsSupplierCode", userSession.getUserPcode());
        param.put("dataState", "3");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractGoodsForUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    @RequestMapping(value = "queryContractPageBuiMatsBymemForStore.json", name = "门店订单服务分页列表过滤当前登录者")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymemForStore(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        if(null ==userSession){
           return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode",userSession.getUserPcode());
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryAllUserOcConsumeBigDataPage.json", name = "客户订单消费数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(HttpServletRequest request) {
        return this.queryAllUserOcConsumeBigDataPageCom(request);
    }

    @RequestMapping(value = "queryAllOcConsumeBigDataByDay.json", name = "平台总销售数据统计")
    @ResponseBody
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(HttpServletRequest request) {
        return this.queryAllOcConsumeBigDataByDayCom(request);
    }

    @RequestMapping(value = "queryAllOcConsumeBigDataForSellerPage.json", name = "卖方销售数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(HttpServletRequest request) {
        return this.queryAllOcConsumeBigDataForSellerPageCom(request);
    }

    @RequestMapping(value = "getOrderInvUrl.json", name="获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrl(HttpServletRequest request) {
        return this.getOrderInvUrlCom(request);
    }

    @RequestMapping(value = "getOrderInvUrlForPlat.json", name="平台获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrlForPlat(HttpServletRequest request) {
        return this.getOrderInvUrlForPlatCom(request);
    }


    @RequestMapping(value = "queryContractPageByABulk.json", name = "查询订单服务分页列表-团购")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByAbulk(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_Abulk);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageBySpellGroup.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySpellGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageBySecKill.json", name = "查询订单服务分页列表-秒杀")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySecKill(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SecKill);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForPm.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForPm(HttpServletRequest request, String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
            param.put("goodsPmbillno", promotionCode);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractNumPageForGroup.json", name = "查询团长业绩")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractNumPageForGroup(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForGroup.json", name = "查询团长订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForGroup(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForService.json", name = "查询服务")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForService(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsSupplierCode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

}
