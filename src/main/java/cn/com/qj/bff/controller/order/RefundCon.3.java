package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

/**
 * 退款服务类
 */
@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {
    @Autowired
    private OcRefundService ocRefundService;
    @Autowired
    private FileService fileService;

    @RequestMapping(value = "getRefundForPlat.json", name = "获取退款服务信息")
    public @ResponseBody
    OcRefundReDomain getRefundForPlat(Integer refundId) {
        if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.getRefund", "param is null");
            return null;
        }
        return ocRefundService.getRefund(refundId);
    }

    @RequestMapping(value = "getRefundByCode.json", name = "根据CODE获取退款服务信息")
    public @ResponseBody
    OcRefundReDomain getRefundByCode(HttpServletRequest request, String refundCode) {
        if (null == refundCode) {
            logger.error("oc.refund.con.getRefundByCode.refundCode", "param is null");
            return null;
        }
        Map<String, Object> map = assemMapParam(request);
        map.put("refundCode", refundCode);

        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcRefundReDomain ocRefundReDomain = ocRefundService.getRefundByCode(map);
        if (null == ocRefundReDomain) {
            return null;
        }
        Map<String, Object> ocrefundMap = new HashMap<>();
        ocrefundMap.put("refundNcode", ocRefundReDomain.getRefundCode());
        ocrefundMap.put("tenantCode", ocRefundReDomain.getTenantCode());
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundService.queryRefundReDomainPage(ocrefundMap);
        if (ListUtil.isNotEmpty(ocRefundReDomainSupQueryResult.getList())) {

            for (OcRefundReDomain ocRefundDomain : ocRefundReDomainSupQueryResult.getList()) {
                ocRefundDomain = checkOcRefund(ocRefundDomain);

            }
            ocRefundReDomain.setOcRefundReDomainList(ocRefundReDomainSupQueryResult.getList());

        }
        ocRefundReDomain = checkOcRefund(ocRefundReDomain);
        return ocRefundReDomain;
    }

    public OcRefundReDomain checkOcRefund(OcRefundReDomain ocRefundReDomain) {
        BigDecimal contractRefundNum = BigDecimal.ZERO;
        BigDecimal contractRefundMoney = BigDecimal.ZERO;
        BigDecimal contractRefundSum = BigDecimal.ZERO;
        BigDecimal contractRefundMoneySum = BigDecimal.ZERO;
        BigDecimal refundPmoney = BigDecimal.ZERO;
        BigDecimal refundUmoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(ocRefundReDomain.getOcRefundGoodsList())) {
            for (OcRefundGoodsDomain refundGoods : ocRefundReDomain.getOcRefundGoodsList()) {
                if (null == refundGoods.getGoodsCamount()) {
                    refundGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == refundGoods.getPricesetNprice()) {
                    refundGoods.setPricesetNprice(BigDecimal.ZERO);
                }

                if (null == refundGoods.getGoodsCamount()) {
                    refundGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == refundGoods.getRefundGoodsNum()) {
                    refundGoods.setRefundGoodsNum(BigDecimal.ZERO);
                }

                if (null == refundGoods.getContractGoodsSendnum1()) {
                    refundGoods.setContractGoodsSendnum1(BigDecimal.ZERO);
                }
                if (null == refundGoods.getRefundGoodsNum1()) {
                    refundGoods.setRefundGoodsNum1(BigDecimal.ZERO);
                }
                refundPmoney = refundPmoney.add(refundGoods.getContractGoodsSendnum1());
                refundUmoney = refundUmoney.add(refundGoods.getRefundGoodsNum1());
                contractRefundSum = contractRefundSum.add(refundGoods.getGoodsCamount());
                contractRefundMoneySum = contractRefundMoneySum.add(refundGoods.getGoodsCamount().multiply(refundGoods.getPricesetNprice()));
                contractRefundNum = contractRefundNum.add(refundGoods.getRefundGoodsNum());
                contractRefundMoney = contractRefundMoney.add(refundGoods.getRefundGoodsNum().multiply(refundGoods.getPricesetNprice()));
            }
            ocRefundReDomain.setRefundPmoney(refundPmoney);
            ocRefundReDomain.setRefundUmoney(refundUmoney);
            ocRefundReDomain.setContractRefundMoney(contractRefundMoney);
            ocRefundReDomain.setContractRefundNum(contractRefundNum);
            ocRefundReDomain.setContractRefundNum1(contractRefundSum);
            ocRefundReDomain.setContractRefundMoneySum(contractRefundMoneySum);
        }
        return ocRefundReDomain;
    }

    @RequestMapping(value = "updateRefund.json", name = "更新退款服务")
    public @ResponseBody
    HtmlJsonReBean updateRefund(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcRefundReDomain refund = ocRefundService.getRefund(ocRefundDomain.getRefundId());
        if (null == refund) {
            logger.error("oc.refund.con.updateRefund.refund", "getRefundId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refund null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", refund.getContractBillcode());
        map.put("tenantCode", getTenantCode(request));
        OcContractReDomain contract = ocContractService.getContractByCode(map);
        if (null == contract) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到订单信息");
        }
        if (contract.getDataState() == 4) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "审核失败,订单已完成");
        }
        ocRefundDomain.setRefundUname(getUserSession(request).getUserName());
        Date date = new Date();
        ocRefundDomain.setRefundAudate(date);
        ocRefundDomain.setTenantCode(getTenantCode(request));
        logger.error("updateRefund.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return ocRefundService.updateRefund(ocRefundDomain);
    }

    @RequestMapping(value = "updateRefundByCode.json", name = "更新退款服务单地址(退货退款)")
    public @ResponseBody
    HtmlJsonReBean updateRefundByCode(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcRefundReDomain refund = ocRefundService.getRefund(ocRefundDomain.getRefundId());
        if (null == refund) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refund null");
        }
        OcRefundDomain newOcRefundDomain = new OcRefundDomain();
        try {
            BeanUtils.copyAllPropertys(newOcRefundDomain, refund);
        } catch (Exception e) {

        }
        newOcRefundDomain.setGoodsReceiptMem(ocRefundDomain.getGoodsReceiptMem());
        newOcRefundDomain.setGoodsReceiptArrdess(ocRefundDomain.getGoodsReceiptArrdess());
        newOcRefundDomain.setGoodsReceiptPhone(ocRefundDomain.getGoodsReceiptPhone());
        Date date = new Date();
        newOcRefundDomain.setRefundAudate(date);
        newOcRefundDomain.setTenantCode(getTenantCode(request));
        return ocRefundService.updateRefund(newOcRefundDomain);
    }

    @RequestMapping(value = "updateRefundGoodsByCode.json", name = "更新退款服务单地址(C端调用退货退款)")
    public @ResponseBody
    HtmlJsonReBean updateRefundGoodsByCode(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcRefundReDomain refund = ocRefundService.getRefund(ocRefundDomain.getRefundId());
        if (null == refund) {
            logger.error("oc.refund.con.updateRefund.refund", "getRefundId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refund null");
        }
        if (!refund.getMemberBcode().equals(getUserSession(request).getUserPcode())) {
            logger.error("oc.refund.con.updateRefund.MemberBcode", "MemberBcode is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "MemberBcode");
        }

        OcRefundDomain newOcRefundDomain = new OcRefundDomain();
        try {
            BeanUtils.copyAllPropertys(newOcRefundDomain, refund);
        } catch (Exception e) {

        }
        newOcRefundDomain.setPackageName(ocRefundDomain.getPackageName());
        newOcRefundDomain.setPackageBillno(ocRefundDomain.getPackageBillno());
        newOcRefundDomain.setTenantCode(getTenantCode(request));
        return ocRefundService.updateRefund(newOcRefundDomain);
    }

    @RequestMapping(value = "deleteRefund.json", name = "删除退款服务")
    public @ResponseBody
    HtmlJsonReBean deleteRefund(Integer refundId) {
        if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.deleteRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocRefundService.deleteRefund(refundId);
    }

    @RequestMapping(value = "queryRefundPage.json", name = "商家查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundPage(HttpServletRequest request) {
        return queryRefund(request);
    }

    @RequestMapping(value = "queryRefundForMem.json", name = "商家查询退款列表-商家退单列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundForMem(HttpServletRequest request) {
        return queryRefund(request);
    }

    private SupQueryResult<OcRefundReDomain> queryRefund(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryByMemberCcode.json", name = "供应商查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryByMemberCcode(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = assemMapParam(request);
        param.put("memberCcode", userSession.getUserPcode());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryRefundPageBuy.json", name = "买家查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundPageBuy(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryRefundPagePlat.json", name = "平台查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (param.containsKey("excelTemplate")) {
            String fileName = "";
            if (StringUtils.equals((String) param.get("excelTemplate"), "RefundPageExport")) {
                fileName = "RefundPageExport";
            } else if (StringUtils.equals((String) param.get("excelTemplate"), "claimExport")) {
                fileName = "claimExport";
            } else if (StringUtils.equals((String) param.get("excelTemplate"), "claimDetailedExport")) {
                fileName = "claimDetailedExport";
            }
            logger.error(".queryRefundPagePlat.param", param.toString() + "====" + fileName);
            exportExcelAsy(param, request, fileName, "oc.refund.queryRefundReDomainPage");
            return null;
        }
        logger.error("param========", JsonUtil.buildNormalBinder().toJson(param));
        return ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "updateRefundState.json", name = "更新退款服务状态")
    public @ResponseBody
    HtmlJsonReBean updateRefundState(String refundId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.updateRefundState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocRefundService.updateRefundState(Integer.valueOf(refundId), dataState, oldDataState);
    }

    @RequestMapping(value = "uploadRefFile.json", name = "上传退货文件")
    public @ResponseBody
    FmFileReDomainBean uploadRefFile(MultipartFile file, HttpServletRequest request) {
        if (null == file) {
            logger.error("oc.refund.con.uploadRefFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        String tenantCode = getTenantCode(request);
        String fileSort = "FILE_02";
        fmFileReDomainBean = fileService.saveFile(file, tenantCode, fileSort);
        return fmFileReDomainBean;
    }


    @RequestMapping(value = "arrGoods.json", name = "到货")
    public @ResponseBody
    HtmlJsonReBean arrGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.arrGoods", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.arrGoods", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        map.put("backType", "23");

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
    }

    @RequestMapping(value = "platformAuditRefund.json", name = "平台审核退款")
    public @ResponseBody
    HtmlJsonReBean platformAuditRefund(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.platformAuditRefund", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.platformAuditRefund", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
    }

    @RequestMapping(value = "sendGoods.json", name = "发货（填写物流信息）")
    public @ResponseBody
    HtmlJsonReBean sendGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        logger.debug("oc.refund.con.sendGoods.map", JsonUtil.buildNormalBinder().toJson(map));
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.sendGoods", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.sendGoods", "param is null");
            return null;
        }
        Map<String, Object> paramStr = new HashMap<>();
        paramStr.put("tenantCode", getTenantCode(request));
        paramStr.put("memberBcode", getMerchantCode(request));
        paramStr.put("refundCode", refundCode);
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundService.queryRefundPage(paramStr);
        if (ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())) {
            logger.error("oc.refund.con.sendGoods", "ocRefundReDomainSupQueryResult is null");
            return null;
        }
        String tenantCode = getTenantCode(request);

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
    }

    @Autowired
    private OcContractService ocContractService;

    @RequestMapping(value = "supplieraudit.json", name = "供应商审核通过")
    public @ResponseBody
    HtmlJsonReBean supplieraudit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        return auditPlus(request, map);
    }

    @RequestMapping(value = "platformAuditRefundAndUex.json", name = "平台审核退款")
    public @ResponseBody
    HtmlJsonReBean platformAuditRefundAndUex(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.platformAuditRefund", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.platformAuditRefund", "param is null");
            return null;
        }
        String refundUex = (String) map.get("refundUex");
        Map queryMap = new HashMap();
        queryMap.put("refundCode", refundCode);
        queryMap.put("tenantCode", getTenantCode(request));
        OcRefundReDomain refundByCode = ocRefundService.getRefundByCode(queryMap);
        if (null == refundByCode) {
            logger.error("oc.refund.con.platformAuditRefundAndUex.refundByCode", queryMap.toString());
            return new HtmlJsonReBean("-1", "訂單不存在");
        }
        refundByCode.setRefundUex(refundUex);
        ocRefundService.updateRefund(refundByCode);

        String tenantCode = getTenantCode(request);

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);

    }

    @RequestMapping(value = "supplierauditPass.json", name = "供应商审核通过")
    public @ResponseBody
    HtmlJsonReBean supplierauditPass(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("oc.refund.con.supplierauditPass", "map is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        map.put("refundUcode", userSession.getUserCode());
        map.put("refundUname", userSession.getUserName());
        map.put("refundAudate", new Date());
        String tenantCode = userSession.getTenantCode();
        String refundCode = (String) map.get("refundCode");
        ocRefundService.updateRefundExamine(map, tenantCode, refundCode);
        return auditPlus(request, map);
    }


    @RequestMapping(value = "audit.json", name = "审核通过")
    public @ResponseBody
    HtmlJsonReBean audit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        return auditPlus(request, map);
    }

}
