package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.sg.ExcelExportTemplate;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgReportData;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.da.DaOrderLogService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

    private static String CODE = "sg.sendgoods.con";

    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private SgOcContractBaseService sgOcContractBaseService;
    @Autowired
    private OcContractService ocContractService;

    @Autowired
    SgSendgoodsLogService sgSendgoodsLogService;

    @Autowired
    private UserService userService;
    @Autowired
    private DaOrderLogService daOrderLogService;

    @Autowired
    private OcRefundService ocRefundService;

    @RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
    @ResponseBody
    public SupQueryResult queryReportData(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        param.put("dataOpnextbillstate",1);

        int shelveOreder=0;
        int  failOreder=0;

        /*待发货*/
        logger.error(CODE+".queryReportData.param.1",param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);

        if ( ListUtil.isNotEmpty( sgSendgoodsReDomainSupQueryResult.getList() )) {
            shelveOreder=sgSendgoodsReDomainSupQueryResult.getList().size();
        }

        /*发货失败*/
        param.put("dataOpnextbillstate",-60);

        logger.error(CODE+".queryReportData.param.-60",param.toString());

        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1 = sgSendgoodsService.querySendgoodsPage(param);

        if ( ListUtil.isNotEmpty( sgSendgoodsReDomainSupQueryResult1.getList() )) {
            failOreder=sgSendgoodsReDomainSupQueryResult1.getList().size();
        }


        SgReportData sgReportData=new SgReportData();

        sgReportData.setShelveOrder(shelveOreder);
        sgReportData.setFailOrder(failOreder);

        SupQueryResult supQueryResult=new SupQueryResult();

        List list =new ArrayList();
        list.add(sgReportData);
        supQueryResult.setList(list);
        return supQueryResult;
    }


    /**
     * 查询发送商品服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);



        List<SgSendgoodsReDomain> sgSendgoodsReDomains = sgSendgoodsReDomainSupQueryResult.getList();
        for(SgSendgoodsReDomain sg : sgSendgoodsReDomains ){

            if (StringUtils.isNotBlank(sg.getPricesetCurrency())){
                BigDecimal bigDecimal = new BigDecimal(sg.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                sg.setContractMoney(bigDecimal3);

            }

        }
        return sgSendgoodsReDomainSupQueryResult;
    }





    /**
     * 仓库发货单发货  订单号
     * @param request
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request, String sendgoodsCode, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsCode)) {
            logger.error(CODE + ".updateCflowPprocessStateByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }


        Map<String, Object> map =assemMapParam(request);

        if(map.containsKey("orderLog") && map.get("orderLog").equals("true")){

            Map queryMap=new HashMap();

            queryMap.put("tenantCode",getTenantCode(request));
            queryMap.put("contractBillCode",sendgoodsCode);

            SupQueryResult<DaOrderLogReDomain> supQueryResult=daOrderLogService.queryOrderLogPage(queryMap);


            if(null==supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                logger.error(CODE + ".updateCflowPprocessStateByCode.supQueryResult", queryMap.toString());
                return new HtmlJsonReBean("error","数据异常");
            }

            DaOrderLogReDomain daOrderLogReDomain=supQueryResult.getList().get(0);

            daOrderLogService.updateOrderLogStateByCode(daOrderLogReDomain.getTenantCode(),daOrderLogReDomain.getLogCode(),-1,0,null);
        }


        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("sendgoodsCode", sendgoodsCode);
        pmap.put("tenantCode", getTenantCode(request));
        pmap.put("cflowNodeCode", "002031");
        SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult = sgSendgoodsService.queryCflowPprocessPage(pmap);
        logger.error(CODE + ".updateCflowPprocessStateByCode.sgCflowPprocessReDomainSupQueryResult", JsonUtil.buildNonNullBinder().toJson(sgCflowPprocessReDomainSupQueryResult));

        if (ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".updateCflowPprocessStateByCodePmap", pmap);
            return null;
        }
        SgCflowPprocessReDomain sgCflowPprocessReDomain = sgCflowPprocessReDomainSupQueryResult.getList().get(0);
        return sgSendgoodsService.updateCflowPprocessStateByCode(getTenantCode(request), sgCflowPprocessReDomain.getCflowPprocessCode(), dataState, oldDataState, null);
    }

    @RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.queryOccontractGoodsPage(param);
    }

    /**
     * 发货单发货
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "sendSendgoodsGoods.json", name = "发货单发货")
    @ResponseBody
    public HtmlJsonReBean sendSendGoodsGoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = (SgSendgoodsLogDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsLogDomain.class);
        if (null == sgSendgoodsLogDomain || StringUtils.isBlank(sgSendgoodsLogDomain.getContractBillcode()) || StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())
                || StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode()) || StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName()) || StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必要参数不能为空");
        }

        // 是否存在未处理的售后
        String msg = checkUnDealOrder(sgSendgoodsLogDomain.getContractBillcode());
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
        }

        sgSendgoodsLogDomain.setSendgoodsLogName("已发货");
        sgSendgoodsLogDomain.setGmtUse(new Date());
        sgSendgoodsLogDomain.setTenantCode(getTenantCode(request));
        return sgOcContractBaseService.sendSendgoodsGoods(sgSendgoodsLogDomain);
    }

    private String checkUnDealOrder(String contractBillcode) {

        Map<String, Object> map = new HashMap<>();
        map.put("dataState", 0);
        map.put("contractBillcode", contractBillcode);
        SupQueryResult<OcRefundReDomain> queryResult = ocRefundService.queryRefundPage(map);
        if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
            return "存在未处理的售后单，请先处理后再发货";
        }
        return null;
    }


    /**
     * 生成发货单
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "sendSgOccontractPoolSendgoods.json", name = "生成发货单")
    @ResponseBody
    public HtmlJsonReBean sendSgOccontractPoolSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数类型错误");
        }
        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode()) || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods.contractBillcode", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", ocContractReDomain.getContractBillcode());
        OcContractReDomain ocContractReD = ocContractService.getContractByCode(map);
        if (null == ocContractReD) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractReD is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
        }
        if (ListUtil.isEmpty(ocContractReD.getGoodsList())) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
        }



        Map<String, Object> map1 = new HashMap<String, Object>();
        for (OcContractGoodsDomain goods : ocContractReD.getGoodsList()) {
            map1.put(goods.getSkuCode(), goods);
        }
        //添加收费项
        if (ListUtil.isNotEmpty(ocContractReD.getOcContractSettlList())) {
            for (OcContractSettlDomain settlDomain : ocContractReD.getOcContractSettlList()) {
                map1.put(settlDomain.getContractSettlBlance(), settlDomain);
            }
        }

        ocContractReDomain.setContractRemark(request.getParameter("sendgoodsRemark"));
        ocContractReDomain.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
        HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSgOccontractPoolSendgoods(ocContractReDomain);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "querySendgoodsAudiPages.json", name = "托管供应商发货分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPages(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        Map<String, Object> result =  HtmlUtil.buildPageMap(request);
        setMap(result,request);

        UserSession userSession = getUserSession(request);
        result.put("memberCode",userSession.getUserPcode());
        result.put("tenantCode",getTenantCode(request));
        result.remove("channelCode");

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);

        if (flag) {
            // 导出excel
            param.put("excelTemplate", "supplierSengGoods");
            String fileName = "supplierSengGoods";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.supplierSengGoodsHeadExcelParam());
            try {
                exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain", "supplierSengGoods");
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
            }
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());

                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 : sgSendgoodsGoodsReDomainPage.getList()) {
                        if (null != SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()) {
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()));
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount())));
                        }
                    }
                }
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null){
                    sgSendgoodsReDomain.setAppmanageIcode(String.valueOf(userinfoByCode.getCompanyType()));
                }
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
    }



    @RequestMapping(value = "querySendgoodsAudiSum.json", name = "托管供应商发货总金额")
    @ResponseBody
    public HtmlJsonReBean querySendgoodsAudiSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        Map<String, Object> result =  HtmlUtil.buildPageMap(request);
        setMap(result,request);

        UserSession userSession = getUserSession(request);
        result.put("memberCode",userSession.getUserPcode());
        result.put("tenantCode",getTenantCode(request));
        if (null != param) {
            param.put("fuzzy", true);
        }

        BigDecimal contractSendnumMoneySum = BigDecimal.ZERO;
        String  sum = sgSendgoodsService.querySendgoodsSum(param);
        logger.error(CODE+ "querySendgoodsAudiSum======sum",sum);

        BigDecimal audiSum = new BigDecimal(sum);

        if (audiSum.compareTo(contractSendnumMoneySum)==1)
        {
            contractSendnumMoneySum =audiSum;
        }
        return new HtmlJsonReBean(contractSendnumMoneySum);
    }


}
