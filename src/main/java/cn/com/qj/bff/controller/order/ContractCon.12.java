package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhOpstoreService;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import cn.com.qj.bff.util.Test;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * User-facing order controller: service, freight, ordinary, pre-sale and sendgoods-authorisation
 * order lists, together with their Excel export paths.
 */
@Controller
@RequestMapping(value = { "/web/oc/contract" }, name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private UserService userService;
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private SgSendgoodsLogService sgSendgoodsLogService;

    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private WhOpstoreService whOpstoreService;
    /**
     * 服务订单列表
     */

    @RequestMapping(value = { "queryOcContractPageForService.json" }, name = "服务订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPageForService(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        param.put("contractType", "11");
        String excel = null;
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pg");
            String detailed=null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
                param.put("excelTemplate", "pgDetail");
                excel="订单明细";
			}
        }
        logger.debug("oc.contract.con.queryOcContractPageForService", "param is"+param);
        return queryContractPageCom(request,excel,param);
    }

    @RequestMapping(value = { "queryOcContractPageForFreight.json" }, name = "运费订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPageForFreight(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        // 订单类型
        param.put("contractType", "50");
        String excel = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "pg");
            }
            if (EmptyUtil.isEmpty(param.get("fileName"))) {
                param.put("fileName", "FreightOrder");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                excel = "订单明细";
            }
        }
        logger.debug("oc.contract.con.queryOcContractPageForService", "param is"+param);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        logger.error("oc.contract.con======getContractByCodeForFreight.map======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomainSupQueryResult));
        if (ocContractReDomainSupQueryResult!=null&&ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for(OcContractReDomain contract:ocContractReDomainSupQueryResult.getList()){
                Map<String,Object> map =new HashMap<>();
                map.put("userinfoCode", contract.getMemberBcode());
                map.put("userinfoQuaKey", "FreightSettings");
                map.put("tenantCode", contract.getTenantCode());
                SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
                if (userinfoQua!=null&&ListUtil.isNotEmpty(userinfoQua.getList())){
                    UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
                    BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());//最大
                    contract.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());//设置挂点比例
                    if (freightMax.compareTo(contract.getDataBmoney()) == 1) {
                        BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                        contract.setGoodsLogmoney(contract.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
                    }
                }
                if (ListUtil.isNotEmpty(contract.getGoodsList())){
                    //查询发货单
                    for (OcContractGoodsDomain goods:contract.getGoodsList()){
                        if (StringUtils.isNotBlank(goods.getGoodsCode())){
                            Map<String,Object> sgMap=new HashMap<>();
                            sgMap.put("sendgoodsCode",goods.getGoodsCode());
                            sgMap.put("tenantCode",getTenantCode(request));
                            SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
                            logger.error("oc.contract.con======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain)+"======sgMap======"+sgMap.toString());
                            if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())){
                                contract.setSgSendgoodsReDomainList(sgSendgoodsReDomain.getList());
                            }

                        }
                    }
                }
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    @RequestMapping(value = {"queryContractPages.json" }, name = "新订单服务分页列表(库存占用)")
    public @ResponseBody
    SupQueryResult<WhOpstoreSkuReDomain> queryContractPages(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("storeGoodsBtype", "X3");
        }
        SupQueryResult<WhOpstoreSkuReDomain> whOpstoreSkuReDomainSupQueryResult = whOpstoreService.queryOpstoreSkuPage(param);
        Map<String,Object> contract=new HashMap<>();
        if (ListUtil.isNotEmpty(whOpstoreSkuReDomainSupQueryResult.getList())){
            for (WhOpstoreSkuReDomain whOpstoreSkuReDomain:whOpstoreSkuReDomainSupQueryResult.getList()){
                contract.put("contractBillcode",whOpstoreSkuReDomain.getPartsnameName());
                contract.put("tenantCode",whOpstoreSkuReDomain.getTenantCode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contract);
                if(null!=contractByCode){
                    whOpstoreSkuReDomain.setDataState(contractByCode.getDataState());
                }
            }
        }
        return whOpstoreSkuReDomainSupQueryResult;
    }
    //普通订单
    @RequestMapping(value = { "queryOcContractPageOrdinary.json" }, name = "普通订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPageOrdinary(HttpServletRequest request) {
        String fileName = null;
        String exportFlag = "false";
        String excelTemplate = "customercustomer";
        Map<String,Object> param=assemMapParam(request);
        // 订单类型
        param.put("contractType", "00,65,86,85,66,67,zy00");
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy", true);
            param.put("screen","true");
			if (null != param.get("yearSearch")){
                SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date startDate=Test.getYearFirstDay(Integer.parseInt(param.get("yearSearch").toString()));
                param.put("startDate",simpleDateFormat.format(startDate));
                Date endDate=Test.getYearLastDay(Integer.parseInt(param.get("yearSearch").toString()));
                param.put("endDate",simpleDateFormat.format(endDate));
			}
            exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
            excelTemplate = null != param && null != param.get("excelTemplate") ? (String)param.get("excelTemplate") : "";
        }
        Boolean flag =Boolean.valueOf(exportFlag);
        if(flag){//--导出数据
            if (null != param.get("fileName") && StringUtils.isNotBlank(param.get("fileName")+"")) {
                fileName = param.get("fileName")+"";
            } else {
                fileName = "orderContract";
            }
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("fileName", fileName);
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderNewHeadExcelParam());
            }else if("ms".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderMsHeadExcelParam());
            }
			else if("retailer".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderFxHeadExcelParam());
            }
			else if("retailerDetail".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            }else if("customercustomer".equals(excelTemplate)){
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if("pg".equals(excelTemplate)){
                //普格订单
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderPgHeadExcelParam());
            }else if("pgDetail".equals(excelTemplate)){
                //普格订单明细
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            }else if("retailerPackets".equals(excelTemplate)){
                //红包小程序
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            } else if("retailerPacketsDetail".equals(excelTemplate)){
                //红包小程序订单明细
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            } else if("pt".equals(excelTemplate)){
                //砼块订单
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("ptD".equals(excelTemplate)) {
                //砼块订单
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("dimensionGoods".equals(excelTemplate)) {
                //多维商品
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            } else if("FreightOrderExport".equals(excelTemplate)){
                //运费订单列表
                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            }else if("OrderExport".equals(excelTemplate)){
                //订单列表
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            }else if("OcContractPreSaleExport".equals(excelTemplate)){
                //预售订单列表
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if("PreSaleReportExport".equals(excelTemplate)){
                //预售招商列表
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            }
            else {
                //零售订单
                infoMap.put("headMap", cn.com.qj.bff.domain.order.ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.error("oc.contract.con.queryContractPageCom.query",param.toString());
            param.put("excelTemplate", excelTemplate);
            exportExcelAsy(param,request,fileName,"oc.contract.queryContractPageReDomain");
            return new SupQueryResult<OcContractReDomain>();
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }
    //代发货
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        //移除累标参数dataTab
        param.remove("dataTab");
        Map<String,Object> result = HtmlUtil.buildPageMap(request);
        result.remove("dataTab");
        setMap(result,request);
        UserSession userSession = getUserSession(request);
        result.put("memberCode",userSession.getUserPcode());
        result.put("tenantCode",getTenantCode(request));
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy", true);
            param.put("memberCode",userSession.getUserPcode());
            param.put("tenantCode",getTenantCode(request));
        }
        String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
        Boolean flag =Boolean.valueOf(exportFlag);
        if(flag){//--导出数据
            String excelTemplate = "SendgoodsAudiExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate")+"";
            }
            String fileName = "SendgoodsAudiPage";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", cn.com.qj.bff.domain.sg.ExcelExportTemplate.SendgoodsAudiPageExcelParam());
            try{
                exportComExcel(request,param, infoMap,"sg.sendgoods.querySgSendgoodsPageReDomain", excelTemplate);
            }catch (Exception ex){
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", ex);
                return null;
            }
            return new SupQueryResult<SgSendgoodsReDomain>();
        }
        Map<String,Object> map =new HashMap<>();
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain:sgSendgoodsReDomainSupQueryResult.getList()){
                map.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())){
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum=BigDecimal.ZERO;          //已发货数量
                BigDecimal contractSendnumMoney=BigDecimal.ZERO;    //实际金额                   契约已发货金额   = ∑（拆分商品的数量 * contractGoodsPrice)　
                BigDecimal contractOremoney=BigDecimal.ZERO;      //立减金额 =商品的合同金额 - contractGoodsPrice * 数量
                BigDecimal sendgoodsNums=BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {

                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                    for(SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 :sgSendgoodsGoodsReDomainPage.getList()){
                        if (null!=SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()){
                            contractSendnum=contractSendnum.add(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                            contractSendnumMoney=contractSendnumMoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()));
                            contractOremoney=contractOremoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount())));
                        }
                        sendgoodsNums=sendgoodsNums.add(SgSendgoodsGoodsReDomain1.getGoodsCamount());
                    }
                }
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode!=null){
                    sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
                    sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
                    sgSendgoodsReDomain.setCustrelCode(userinfoByCode.getUserinfoCode());
                }
            }
        }
       return sgSendgoodsReDomainSupQueryResult;
    }

    @RequestMapping(value = { "queryChangedOrder.json" }, name = "选择切换订单")
    public @ResponseBody
    SupQueryResult<? extends BaseDomain> queryChangedOrder(HttpServletRequest request) {
        SupQueryResult<? extends BaseDomain> sq = null;
        Map<String,Object> param=assemMapParam(request);
        param.put("excelTemplate","ordinary");
        String dataTab=(String)param.get("dataTab");
        if ("1".equals(dataTab)){//普通订单
            sq= queryOcContractPageOrdinary(request);
        }else if("2".equals(dataTab)){//代发货订单
            sq= querySendgoodsAuthPage(request);
        }else if("3".equals(dataTab)){//正式订单
            sq= queryOcContractPageOfficialOrders(request);
        }else{
            sq= queryOcContractPageOfficialOrders(request);
        }
        return sq;
    }


    /**
     * 预售订单列表
     */

    @RequestMapping(value = {"queryOcContractPagePreSale.json"}, name = "预售订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPagePreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "80");//预售订单类型
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 预售转正式订单列表
     */

    @RequestMapping(value = {"queryOcContractPagePreSaleOfficial.json"}, name = "预售转正式订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPagePreSaleOfficial(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "85,86,67");//预售转正式单类型
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

}
