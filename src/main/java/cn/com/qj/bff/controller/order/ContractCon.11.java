package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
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
@RequestMapping(value="/web/oc/contract",name="用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private UserService userService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @RequestMapping(value="deleteOcContractGoods.json", name="删除订单")
    @ResponseBody
    public HtmlJsonReBean deleteOcContractGoods(Integer contractGoodsId) {
        if (StringUtils.isBlank(contractGoodsId)) {
            logger.error("oc.contract.con.deleteOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.deleteContractGoods(contractGoodsId);
    }

    @RequestMapping(value="updateOcontractStateRate.json", name="更新订单服务状态-计算运费率")
    @ResponseBody
    public HtmlJsonReBean updateOcontractStateRate(HttpServletRequest request, String orderDomainStr) {
        if (orderDomainStr == null) {
            logger.error("oc.contract.con.updateContractStateBuild", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(orderDomainStr, OcContractDomain.class);
        ocContractDomain.setTenantCode(this.getTenantCode(request));
        OcContractReDomain occontract = ocContractService.getContract(ocContractDomain.getContractId());
        UserSession userSession = this.getUserSession(request);
        UmUserinfoReDomainBean umUser = userService.getUserinfoByCode(occontract.getMemberBcode(),userSession.getTenantCode());
        if (umUser !=null) {
            String countries = umUser.getDepartName();
            String maoyi = occontract.getContractInvoice();
            if ("美国".equals(countries) && "2".equals(maoyi)) {
                if (ocContractDomain.getGoodsLogmoney() != null) {
                    BigDecimal nprice = new BigDecimal(String.valueOf(ocContractDomain.getGoodsLogmoney()));
                    BigDecimal camount = new BigDecimal("0.07");
                    BigDecimal price = nprice.multiply(camount);
                    BigDecimal Money = nprice.add(price);
                    ocContractDomain.setContractMoney(Money.add(occontract.getContractMoney()));
                }
            }
        }
        return ocContractEngineService.sendUpdateContract(ocContractDomain,true);
    }

    @RequestMapping(value="queryOcContractGoodsPages.json", name="查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractGoodsPages(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractGoodsPage(param);
    }

    @RequestMapping(value="sendEcidedMoney.json", name="判断金额是否够用")
    @ResponseBody
    public HtmlJsonReBean sendEcidedMoney(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.senDecidedMoney", "param is null");
            return null;
        }
        OcContractReDomain contract = ocContractService.getContract(Integer.valueOf(contractId));
        return ocContractService.sendEcidedMoney(contract);
    }

    @RequestMapping(value="getNewStockByIdToVop.json", name="Vop查询是否有货")
    @ResponseBody
    public HtmlJsonReBean getNewStockByIdToVop(HttpServletRequest request,String skuNo, Integer goodsNum,String areaStr, String memberCode,String tenantCode,String channelCode) {
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(areaStr) || StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelCode)) {
            logger.error("oc.contract.con.getNewStockByIdToVop", "param is missing");
            return null;
        }
        List<WhGoodsBean> whGoodsBeans = new ArrayList<>();
        WhGoodsBean whGoodsBean = new WhGoodsBean();
        whGoodsBean.setSkuEocode(skuNo);
        whGoodsBean.setGoodsNum(goodsNum);
        whGoodsBeans.add(whGoodsBean);
        return ocContractService.getNewStockByIdToVop(whGoodsBeans, areaStr, memberCode,tenantCode,channelCode);
    }

    @RequestMapping(value="updateContractShowstateByC.json", name="消费者取消隐藏订单")
    @ResponseBody
    public HtmlJsonReBean updateContractShowstateByC(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractShowstateByC", "param is missing");
            return null;
        }
        String tenantCode=this.getTenantCode(request);
        UserSession userSession=this.getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractBillcode",contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractShowstateByC.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        if (!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
            logger.error("oc.contract.con.updateContractShowstateByC.getUserPcode", "user is error");
            return null;
        }
        return ocContractService.updateContractShowstate(contractBillcode, tenantCode, 0, 1);
    }

    @RequestMapping(value="updateContractNoShowstateByC.json", name="消费者隐藏订单")
    @ResponseBody
    public HtmlJsonReBean updateContractNoShowstateByC(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractNoShowstateByC", "param is missing");
            return null;
        }
        String tenantCode=this.getTenantCode(request);
        UserSession userSession=this.getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractBillcode",contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractNoShowstateByC.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        if (!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
            logger.error("oc.contract.con.updateContractNoShowstateByC.getUserPcode", "user is error");
            return null;
        }
        return ocContractService.updateContractShowstate(contractBillcode, tenantCode, 1, 0);
    }


    @RequestMapping(value="queryUserinfoByContract.json", name="下单门店详情-分销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByContract(HttpServletRequest request) {
        //查询用户里面的数据
        Map<String, Object> param = this.assemMapMemberParam(request);
        String resultType = (String)param.get("resultType");
        if (param.get("userinfoEdateQstart") !=null && param.get("userinfoEdateQend") != null){
            SupQueryResult<UmUserinfoReDomainBean> userInfoQueryResult = userService.queryUserinfoPage(param);
            if (userInfoQueryResult != null && ListUtil.isNotEmpty(userInfoQueryResult.getList())) {
                StringBuffer memberBcodeStrs = new StringBuffer();
                List<UmUserinfoReDomainBean> userInfoList = userInfoQueryResult.getList();
                for (int i =0; i< userInfoList.size(); i++){
                    UmUserinfoReDomainBean user = userInfoList.get(i);
                    memberBcodeStrs.append(user.getUserinfoCode());
                    if (i<userInfoList.size()-1){
                        memberBcodeStrs.append(",");
                    }
                }
                param.put("memberBcode",memberBcodeStrs);
            }
        }
        List<UmUserinfoReDomainBean> resultList = new ArrayList<>();
        List<String> storeList = new ArrayList<>();
        logger.error("oc.contract.con.queryUserinfoByContract.param", param.toString());
        SupQueryResult<OcContractReDomain> ocSupQueryResult = ocContractService.queryContractPageReDomain(param);
        SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult;
        if (ocSupQueryResult != null && !ListUtil.isEmpty(ocSupQueryResult.getList())) {
            List<OcContractReDomain> ocList = ocSupQueryResult.getList();
            for (OcContractReDomain ocContractReDomain:ocList) {
                String memberBcode = ocContractReDomain.getMemberBcode();
                Map<String,Object> queryUserMap = new HashMap<>();
                if (param.get("userinfoCode") != null && !memberBcode.equals(param.get("userinfoCode"))){
                    logger.error("oc.contract.con.queryUserinfoByContract.userinfoCode", "userinfoCode is" + param.get("userinfoCode"));
                    continue;
                }
                queryUserMap.put("userinfoCode",memberBcode);
                if (param.get("userinfoCompname")!=null){
                    queryUserMap.put("userinfoCompname",param.get("userinfoCompname"));
                }
                if (param.get("userinfoConPhone")!=null){
                    queryUserMap.put("userinfoConPhone",param.get("userinfoConPhone"));
                }
                if (param.get("userinfoCon")!=null){
                    queryUserMap.put("userinfoCon",param.get("userinfoCon"));
                }
                if (param.get("employeeName")!=null){
                    queryUserMap.put("employeeName",param.get("employeeName"));
                }
                if (param.get("qualityQtypeCode")!=null){
                    queryUserMap.put("qualityQtypeCode",param.get("qualityQtypeCode"));
                }
                umSupQueryResult = userService.queryUserinfoPage(queryUserMap);
                if (umSupQueryResult != null && !ListUtil.isEmpty(umSupQueryResult.getList())) {
                    if (resultType.equals("ORDERSTORE") && !storeList.contains(memberBcode)){
                        resultList.addAll(umSupQueryResult.getList());
                        storeList.add(memberBcode);
                    }
                    if (resultType.equals("BACKSTORE") && storeList.contains(memberBcode) && !resultList.contains(umSupQueryResult.getList())){
                        resultList.addAll(umSupQueryResult.getList());
                    }else {
                        storeList.add(memberBcode);
                    }
                }else {
                    logger.error("oc.contract.con.queryUserinfoByContract.supQueryResult", queryUserMap.toString());
                }
            }
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setList(resultList);
            supQueryResult.setTotal(resultList.size());
            if (param.get("exportFlag") != null && param.get("exportFlag").equals("true")) {
                Map<String, Object> infoMap = new HashMap<>();
                UserSession userSession = this.getUserSession(request);
                if (resultType.equals("BACKSTORE")){
                    infoMap.put("fileName", "回购门店");
                }
                if (resultType.equals("ORDERSTORE")){
                    infoMap.put("fileName", "下单门店");
                }
                infoMap.put("userCode",userSession.getUserCode());
                infoMap.put("headMap", this.covertOrderRetailerShopExcelParam());
                String str = JsonUtil.buildNormalBinder().toJson(resultList);
                List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                logger.error("oc.contract.con.queryUserinfoByContract.jsonToList",jsonToList.size());
                //同步导出
                this.exportExcel(request, param, infoMap, jsonToList);
                return supQueryResult;
            }
            return supQueryResult;

        }else {
            logger.error("oc.contract.con.queryUserinfoByContract.ocSupQueryResult.null", param.toString());
        }
        return null;
    }

    public static List<Map<String,Object>> covertOrderRetailerShopExcelParam(){
        List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>() ;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "店主姓名");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "联系方式");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "邮箱");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "地址");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "DSR编码");
        paramMap.put("dataName", "employeeCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻时间");
        paramMap.put("dataName", "userinfoEdate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻状态");
        paramMap.put("dataName", "gcm");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否下单 ");
        paramMap.put("dataName", "xd");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否完成订单");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "所属分销商");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "等级");
        paramMap.put("dataName", "userinfoQuavauLe1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "价格套");
        paramMap.put("dataName", "userinfoSort");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "支付类型");
        paramMap.put("dataName", "userinfoPaybalance");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "memeo");
        mapList.add(paramMap);
        return mapList;
    }

    @RequestMapping(value="orderExcel.json", name="订单导出")
    @ResponseBody
    public HtmlJsonReBean orderExcel(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String fileName="orderList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession=this.getUserSession(request);
            if(null==userSession){
                return new HtmlJsonReBean("未登录");
            }
            if(EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate", "retailer");
            }
            String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
                param.put("excelTemplate", "retailerDetail");
            }
            if(StringUtils.equals((String) param.get("excelTemplate"),"ykYsOrderListExport")){
                param.put("contractType", "87,88");
            }
            if(EmptyUtil.isEmpty(param.get("memberCodeFlag"))){
                param.put("memberCode", userSession.getUserPcode());
            }
            String contractType = null==param.get("contractType")?null:(String)param.get("contractType");
            if(StringUtils.isBlank(contractType) && EmptyUtil.isEmpty(param.get("contractTypeFlag"))){
                param.put("contractType", "00,06,26,30,36");
            }
            param.put("rows", 200) ;
            param.put("page", 1) ;
        }
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key",this.getTenantCode(request)+"-price_check-price_check");
        if(StringUtils.isNotBlank(flagStr)){
            fileName = (String)param.get("excelTemplate");
        }
        param.remove("channelCode");
        param.remove("memberCode");
        logger.error("oc.contract.con.queryOcContractPageForRetailer.param",param.toString()+"===="+fileName);
        this.exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
        return new HtmlJsonReBean();
    }

    //判断订单的三方状态
    @RequestMapping(value = "checkOcOutStatus.json",name = "判断订单的三方状态")
    @ResponseBody
    public HtmlJsonReBean checkDataStatus(HttpServletRequest request,String contractBillcode){
        if (StringUtils.isEmpty(contractBillcode)){
            return new HtmlJsonReBean("error","订单号不能为空");
        }
        Map<String,Object> querySgMap = new HashMap<>();
        querySgMap.put("tenantCode",this.getTenantCode(request));
        querySgMap.put("contractBillcode",contractBillcode);
        SupQueryResult<SgSendgoodsReDomain> supQueryResult = sgSendgoodsService.querySendgoodsPage(querySgMap);
        if (null!=supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
            for (SgSendgoodsReDomain sgSendgoodsReDomain:supQueryResult.getList()) {
                Integer dataOpnextbillstate = sgSendgoodsReDomain.getDataOpnextbillstate();
                if (null==dataOpnextbillstate || -10==dataOpnextbillstate || -11==dataOpnextbillstate){
                    return new HtmlJsonReBean("error","发货单异常");
                }
                if (4==dataOpnextbillstate){

                }
            }
            return new HtmlJsonReBean();
        }else {
            logger.error("oc.contract.con.checkDataStatus.querySgMap",querySgMap.toString());
            return new HtmlJsonReBean("error","订单号不能为空");
        }
    }

    @RequestMapping(value="updateContractEcflagstate.json", name="上传凭证")
    @ResponseBody
    public HtmlJsonReBean updateContractEcflagstate(HttpServletRequest httpRequest, String contractBillcode,String contractEcurl,Integer dataState,Integer oldDataState){
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractEcflagstate", "param is missing");
            return null;
        }
        String tenantCode=this.getTenantCode(httpRequest);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractBillcode",contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractEcflagstate.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        Map<String,Object> map = this.assemMapParam(httpRequest);
        HtmlJsonReBean htmlJsonReBean = ocContractService.updateContractEcflagstate(contractBillcode, tenantCode, contractEcurl, dataState, oldDataState,map);
        //判断上传的凭证
        if (dataState == 2){
            ocContractEngineService.sendContractNext(contractBillcode,tenantCode,null);
        }
        return htmlJsonReBean;
    }
}
