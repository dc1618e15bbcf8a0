package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractAndPackageReDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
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
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private CpRechargeService cpRechargeService;

    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
    private OrgDepartService orgDepartService;

    @Autowired
    private OrgEmployeeService orgEmployeeService;


    @RequestMapping(value = "updateContract.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        String contractRemark = occontractDomain.getContractRemark();

        if (StringUtils.isNotBlank(contractRemark) && contractRemark.length() > 250)
            return new HtmlJsonReBean("error", "请输入不超过250字");


        OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
        if (null == contract) {
            logger.error("oc.contract.con.updateContract.contract", "contract is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }

        if (null != contract && ListUtil.isNotEmpty(contract.getOcContractSettlList())) {
            contract.setOcContractSettlList(null);
        }

        contract.setContractRemark(contractRemark);
        return updateContractCom(request, contract);
    }

    @RequestMapping(value = "updateContractRemark.json", name = "更新订单备注")
    @ResponseBody
    public HtmlJsonReBean updateContractRemark(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.updateContractRemark", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);

        if (null == occontractDomain.getContractId()) {
            logger.error("oc.contract.con.updateContractRemark.contractId", "contractId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractId is null");
        }

        String contractRemark = occontractDomain.getContractRemark();
        if (StringUtils.isBlank(contractRemark)) {
            logger.error("oc.contract.con.updateContractRemark.contractRemark", "contractRemark is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractRemark is null null");
        }
        if (StringUtils.isNotBlank(contractRemark) && contractRemark.length() > 250)
            return new HtmlJsonReBean("error", "请输入不超过250字");

        OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
        if (null == contract) {
            logger.error("oc.contract.con.updateContractRemark.contract", "contract is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }

        contract.setContractRemark(contractRemark);

        return ocContractService.updateContractPreSale(contract);
    }

    @RequestMapping(value = "updateContractoc.json", name = "修改订单及商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractoc(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.updateContractoc", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain occontractDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        return updateContractCom(request, occontractDomain);
    }

    @RequestMapping(value = "deleteContract.json", name = "删除订单服务")
    @ResponseBody
    public HtmlJsonReBean deleteContract(HttpServletRequest request, String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.deleteContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        OcContractReDomain ocContractReDomain = ocContractService.getContract(Integer.valueOf(contractId));
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.deleteContract.ocContractReDomain", "ocContractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocContractReDomain");
        }

        String userinfoCode = getUserSession(request).getUserPcode();
        if (!userinfoCode.equals(ocContractReDomain.getMemberBcode())) {
            logger.error("oc.contract.con.deleteContract.userinfoCode", "userinfoCode is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
        }
        return deleteContractCom(contractId);
    }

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

    @RequestMapping(value = "queryOcContractPageOrdinaryPlat.json", name = "普通订单分页列表(根据资质查询)")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        param.put("contractType", "00"+","+"65"+","+"86"+","+"85"+","+"67"+","+"66"+","+"zy00");
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("companyOcode", userCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(map);
        if (ListUtil.isNotEmpty(orgCompanyReDomainSupQueryResult.getList())) {
            OrgCompanyReDomain orgCompanyReDomain = orgCompanyReDomainSupQueryResult.getList().get(0);
            param.put("companyCode", orgCompanyReDomain.getCompanyCode());
        } else {
            map.remove("companyOcode");
            map.put("userCode", userCode);
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(map);
            if (!ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                logger.error("该用户创建员工失败");
                return null;
            }
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployeeReDomainSupQueryResult.getList().get(0);
            map.remove("userCode");
            map.put("employeeCode", orgEmployeeReDomain.getEmployeeCode());
            SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = orgDepartService.queryDepartempPage(map);
            if (!ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                logger.error("该员工未找到分配部门");
                return null;
            }
            OrgDepartempReDomain orgDepartempReDomain = orgDepartempReDomainSupQueryResult.getList().get(0);
            if (orgDepartempReDomain.getPositionName().equals("组长")) {
                param.put("departCode", orgDepartempReDomain.getDepartCode());
            } else if (orgDepartempReDomain.getPositionName().equals("组员")) {
                param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
            } else {
                param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
            }

        }
        logger.error("oc.contract.con.queryOcContractPageOrdinaryPlat" + JsonUtil.buildNonDefaultBinder().toJson(param));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;

    }

    @RequestMapping(value = "queryContractGoodsPageBytenant.json", name = "买家查询订单商品分页列表(租户)")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageBytenant(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String exportFlag = "false";
        if (null != param && null != param.get("exportFlag")) {
            exportFlag = (String) param.get("exportFlag");
        }
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String excelTemplate = "";
            if (null != param && null != param.get("excelTemplate")) {
                excelTemplate = (String) param.get("excelTemplate");// 导出模板
            }

            // 导出
            String fileName = "订单商品列表";
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.queryContractGoodsPage", excelTemplate);
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractGoodsPageBytenant.exportExcel", "导出异常！", e);

            }
            return null;
        } else {

            return queryContractGoodsPageCom(request, param);
        }

    }


    @RequestMapping(value = "queryContractForMem.json", name = "商家订单列表-商家订单列表页")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForMem(HttpServletRequest request) {
        return queryContractPageS(request);
    }

    @RequestMapping(value = "queryContractPage.json", name = "查询商家订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
        return queryContractPageS(request);
    }

    @RequestMapping(value = "queryContractPageAndPackagePage.json", name = "查询商家订单以服务以及物流分页列表")
    @ResponseBody
    public SupQueryResult<OcContractAndPackageReDomain> queryContractPageAndPackagePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageAndPackage(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForPlat.json", name = "查询商家订单服务分页列表给平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForPlat(HttpServletRequest request) {
        return queryContractPageS(request);
    }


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

    @RequestMapping(value = "updateContractSettl.json", name = "合同结算修改")
    @ResponseBody
    public HtmlJsonReBean updateContractSettl(HttpServletRequest request, OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            logger.error("oc.contract.con.updateContractSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractSettl(ocContractSettlDomain);
    }

    @RequestMapping(value = "updateContractSettlNew.json", name = "合同结算修改凭证号")
    @ResponseBody
    public HtmlJsonReBean updateContractSettlNew(HttpServletRequest request, String contractSettlStr) {
        if (null == contractSettlStr) {
            logger.error("oc.contract.con.updateContractSettl", "param is null" + contractSettlStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = assemMapParam(request);
        OcContractSettlDomain contractSettlByCode = ocContractService.getContractSettlByCode(param);
        if (contractSettlByCode == null)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "nullocContractSettlDomain" + contractSettlStr);
        contractSettlByCode.setContractSettlOpno(contractSettlStr);
        return ocContractService.updateContractSettl(contractSettlByCode);
    }


    @RequestMapping(value = "queryRechargePagePayment.json", name = "查询有几条流水可以线下付款")
    @ResponseBody
    public SupQueryResult<CpRechargeReDomain> queryRechargePagePayment(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }

        List<CpRechargeReDomain> cpRechargeReDomainList = new ArrayList<>();
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResultStr = new SupQueryResult<>();
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult = cpRechargeService.queryRechargePage(param);
        if (ListUtil.isNotEmpty(cpRechargeReDomainSupQueryResult.getList())) {
            Map<String, Object> params = new HashMap<>();
            for (CpRechargeReDomain cpRechargeReDomain : cpRechargeReDomainSupQueryResult.getList()) {
                params.put("tenantCode", cpRechargeReDomain.getTenantCode());
                params.put("contractSettlOpno", cpRechargeReDomain.getRechargeOpcode());
                SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(params);
                if (ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())) {
                    cpRechargeReDomainList.add(cpRechargeReDomain);
                }
            }
        }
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


    @RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        return queryContractPageCom(request, null, param);
    }


    @RequestMapping(value = "queryContractPageC.json", name = "买家查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.debug("oc.contract.con", "--------------------" + param.toString());
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageCchannelCode.json", name = "买家查询订单服务分页列表加入渠道过滤")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCchannelCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("channelCode", getNowChannel(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "updateContractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(String contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || dataState == null) {
            logger.error("oc.contract.con.updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);

    }

    @RequestMapping(value = "offlinePayContractState.json", name = "线下支付，修改订单状态")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractState(Integer contractId) {

        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.offlinePayContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);


    }
}
