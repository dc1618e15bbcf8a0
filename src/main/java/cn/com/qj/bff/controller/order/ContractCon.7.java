package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private UserService userService;
    @Autowired
    private CmChannelClearService cmChannelClearService;

	
	@RequestMapping(value = "queryOcContractPageForRetailer.json", name = "查询订单分页列表-分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailer(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.remove("channelCode");
        String fileName = null;
        if (null != param) {
            param.put("fuzzy", true);
            param.put("order", true);
            UserSession userSession = getUserSession(request);
            String contractType=null==param.get("contractType")?null:(String)param.get("contractType");
            if(StringUtils.isBlank(contractType)) {
                param.put("contractType","00,06,26,30,36");
            }
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = new SupQueryResult<>();
            if(!Objects.isNull(param.get("customerType")) && "1".equals(String.valueOf(param.get("customerType")))){
                Map<String, Object> userinfoPageMap = new HashMap<>();
                userinfoPageMap.put("tenantCode", param.get("tenantCode"));
                userinfoPageMap.put("userinfoDiscode", userSession.getUserPcode());
                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userinfoPageMap);
                if(umUserinfoReDomainBeanSupQueryResult == null || CollectionUtils.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
                    return ocContractReDomainSupQueryResult;
                }
                param.put("memberBcode",umUserinfoReDomainBeanSupQueryResult.getList().stream().map(UmUserinfoReDomainBean::getUserinfoCode).collect(Collectors.joining(",")));
            }
            ocContractReDomainSupQueryResult = ocContractService.queryContractPageReDomain(param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            logger.error("oc.contract.con.queryContractPageCom.list.size", list.size());
            Map queryCmMap = new HashMap<>();
            for (OcContractReDomain ocContractReDomain : list) {
                UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
                if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
                    ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
                }
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
                queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
                queryCmMap.put("ptradpdeCode", "PAYMENT");
                queryCmMap.put("dataState", 2);
                SupQueryResult<CmChannelClearReDomain> cmResult = cmChannelClearService.querychannelClearPage(queryCmMap);
                logger.error("oc.contract.con.queryOcContractPageForRetailer.queryCmMap",queryCmMap.toString());
                if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                    ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                } else {
                    logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
                    continue;
                }
            }
            ocContractReDomainSupQueryResult.setList(list);
            ocContractReDomainSupQueryResult.setRows(list);
            return ocContractReDomainSupQueryResult;

        } else {
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageCom(request, fileName, param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            Map queryCmMap = new HashMap<>();
            for (OcContractReDomain ocContractReDomain : list) {
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
                queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
                SupQueryResult<CmChannelClearReDomain> cmResult = cmChannelClearService.querychannelClearPage(queryCmMap);
                if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                    ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                } else {
                    logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
                    continue;
                }
            }
            return ocContractReDomainSupQueryResult;
        }
    }

    
    @RequestMapping(value = "queryOcContractPageForRetailerStr.json", name = "查询订单分页列表-分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailerStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        String fileName = null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("memberCode", getMerchantCode(request));

            param.put("excelTemplate", "retailer");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");

            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "retailerDetail");
                fileName="contractPageForRetailerStr";
            }
            //拆红包订单明细
            String packets =null==param.get("packets")?null:(String)param.get("packets");
            if(StringUtils.isNotBlank(packets) && "true".equals(packets)) {
                param.put("excelTemplate", "retailerPackets");
                fileName="redPackageOrdersDetailsImport";
            }
            //子订单详情导出
            String packetsDetail =null==param.get("packetsDetail")?null:(String)param.get("packetsDetail");
            if(StringUtils.isNotBlank(packetsDetail) && "true".equals(packetsDetail)) {
                param.put("excelTemplate", "retailerPacketsDetail");
                fileName="redPackageOrdersImport";
            }
            param.put("contractType","28");

            logger.debug("oc.contract.con.queryOcContractPageForRetailer", "param is"+param);
            return queryContractPageCom(request, fileName, param);

        } else {
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageCom(request, fileName, param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            for (OcContractReDomain ocContractReDomain : list) {
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);

            }
            return ocContractReDomainSupQueryResult;
        }
    }



    @RequestMapping(value = "queryOcContractPageForPlat.json", name = "查询订单分页列表-平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName =null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("excelTemplate", "pg");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName="订单明细";
            }
        }
        logger.debug("oc.contract.con.queryOcContractPageForPlat", "param is"+param);
        return queryContractPageCom(request,fileName, param);
    }

    @RequestMapping(value = "queryOcContractForPlatByNom.json", name = "查询订单分页列表-平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractForPlatByNom(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName =null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("excelTemplate", "pg");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName="订单明细";
            }
        }
        String contractType=null==param.get("contractType")?"":(String)param.get("contractType");
        if(StringUtils.isBlank(contractType)) {
            param.put("contractType","00,06,16");
        }
        return queryContractPageCom(request, fileName, param);
    }

    @RequestMapping(value = "queryOcContractForPlatByPm.json", name = "查询订单分页列表-平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractForPlatByPm(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName ="红包订单";
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("excelTemplate", "pg");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName="红包订单明细";
            }
        }
        param.put("contractType","28");
        return queryContractPageCom(request, fileName, param);
    }

    @RequestMapping(value = "queryContractPageBuiMat.json", name = "全渠道建材订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBuiMat(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        String fileName ="拼团订单列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pt");
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "ptD");
                fileName = "平台订单列表";
            }
        }
        return queryContractPageCom(request, fileName, param);
    }

    @RequestMapping(value = "queryAdvanceContractPage.json", name = "查询预付款订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryAdvanceContractPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        String fileName ="预付款流水列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pt");
            param.put("contractProperty", "8");
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            String ygdetailed = null == param.get("ygdetailed") ? null : (String) param.get("ygdetailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "ptD");
                fileName = "预付款流水列表";
            }
            if (StringUtils.isNotBlank(ygdetailed) && "true".equals(ygdetailed)){
                param.put("excelTemplate", "ykAdvanceContract");
                fileName="ykAdvanceContract";
            }
        }
        if(param.containsKey("memberCode")){
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>() {{
                put("tenantCode", getTenantCode(request));
                put("userinfoPhone", param.get("memberCode"));
            }});
            //机构信息存在，则查询对应预付款订单,查询条件使用机构code,若机构信息不存在，则按手机号查询条件查询
            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
                param.put("memberBcode", org.apache.commons.lang3.StringUtils.join((Iterable) umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item->item.getUserinfoCode()).collect(Collectors.toList()), ","));
                param.remove("memberCode");
            }
        }
        String ygdetailed = null == param.get("ygdetailed") ? null : (String) param.get("ygdetailed");
        if (StringUtils.isNotBlank(ygdetailed) && "true".equals(ygdetailed)) {
            if(StringUtils.equals((String)param.get("excelTemplate"), "ykAdvanceContract")){
                fileName="ykAdvanceContract";
            }
            logger.error("oc.contract.con.queryAdvanceContractPage.param",param.toString()+"===="+ fileName);
            exportExcelAsy(param,request,fileName,"oc.contract.queryContractPageReDomain");
            return  null;
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult =queryContractPageCom(request, fileName, param);
        if(ocContractReDomainSupQueryResult.getList()!=null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for(OcContractReDomain oc :ocContractReDomainSupQueryResult.getList()){
                BigDecimal contractMoney = oc.getDataBmoney().multiply(new BigDecimal(0.3).setScale(2,4));
                oc.setAdvanceMoney(contractMoney);
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(oc.getMemberBcode(), getTenantCode(request));
                if (null != userinfoByCode){
                    oc.setMemberCode(userinfoByCode.getUserinfoPhone());
                }
                logger.error("oc.contract.conqueryAdvanceContractPage.contractMoney", oc.getContractMoney());

            }
        }
        return  ocContractReDomainSupQueryResult;

    }


    //查询订单分页列表（供应商）
    @RequestMapping(value = "queryContractPageByInvstate.json", name = "查询订单分页列表（订单完成，未开票订单）")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByInvstate(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("dataState",4);
            param.put("contractInvstate",0);
            param.put("memberCcode",userSession.getUserPcode());
        }
        return  ocContractService.queryContractPageReDomain(param);
    }

    //查询订单分页列表(平台)
    @RequestMapping(value = "queryContractPageByInvstatePlat.json", name = "查询订单分页列表（订单完成，未开票订单平台）")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByInvstatePlat(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        getUserSession(request);
        param.remove("channelCode");
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("dataState",4);
            param.put("contractInvstate",0);
            param.put("memberMcode",BaseInterUtil.getMemberCode(request));
        }

        logger.debug("oc.contract.con.queryContractPageByInvstatePlat.param","param is" +param.toString() );
        String exportFlag=null!=param && null!=param.get("exportFlag")?(String)param.get("exportFlag") :"false";
        Boolean flag= Boolean.valueOf(exportFlag);
        logger.info("oc.contract.con.queryContractPageByInvstatePlat.param",param);
        if(flag){
            String fileName="ContractInvList";
            param.put("excelTemplate","retailerDetail");
            logger.error("oc.contract.con.queryContractPageByInvstatePlat.param",param.toString() + "==fileName==" + fileName);
            exportExcelAsy(param,request,fileName,"oc.contract.queryContractPageReDomain");
            return  null;
        }

        return  ocContractService.queryContractPageReDomain(param);
    }

    //获取订单详情（供应商查看订单详情）
    @RequestMapping(value = "getContractByContractBillcode.json", name = "获取订单详情（供应商查看订单详情）")
    @ResponseBody
    public OcContractReDomain getContractByContractBillcode(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession==null){
            return  null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request,param);
        if (null==ocContractReDomain){
            return  null;
        }
        if(!userSession.getUserPcode().equals(ocContractReDomain.getMemberCcode())){
            return null;
        }
        return  ocContractReDomain;
    }

    //获取订单详情（供应商查看订单详情）平台
    @RequestMapping(value = "getContractByContractBillcodePlat.json", name = "获取订单详情（供应商查看订单详情）平台")
    @ResponseBody
    public OcContractReDomain getContractByContractBillcodePlat(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession==null){
            return  null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request,param);
        if (null==ocContractReDomain){
            return  null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", ocContractReDomain.getMemberBcode());
        map.put("tenantCode", getTenantCode(request));
        if(!userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())){
            return null;
        }
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(ocContractReDomain.getMemberBcode(), getTenantCode(request));
        if(null!=userinfoByCode){
            ocContractReDomain.setUmUserinfoReDomainBean(userinfoByCode);
        }
        return  ocContractReDomain;
    }


    //省份诊所排名
    @RequestMapping(value = "queryClinicRanking.json", name = "省份诊所排名")
    @ResponseBody
    public SupQueryResult<OcClinicRankingDomain> queryClinicRanking(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return  queryClinicRankingCom(request,param);
    }



}
