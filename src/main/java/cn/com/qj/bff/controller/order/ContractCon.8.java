package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @RequestMapping(value = "queryCityClinicRanking.json", name = "前十城市诊所排名")
    @ResponseBody
    public SupQueryResult<OcClinicRankingDomain> queryCityClinicRanking(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryCityClinicRankingCom(request, param, userSession);
    }

    @RequestMapping(value = "queryBusinessDimensionData.json", name = "生意维度")
    @ResponseBody
    public SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionData(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryBusinessDimensionCom(request, param);
    }

    @RequestMapping(value = "queryOcClorstDataStatistics.json", name = "数据统计")
    @ResponseBody
    public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcClorstDataStatistics(request, param);
    }

    @RequestMapping(value = "queryOcClinicStatisticsData.json", name = "诊所数据统计")
    @ResponseBody
    public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcClinicStatisticsData(request, param);
    }

    @RequestMapping(value = "queryOcDentistStatisticsData.json", name = "牙医数据统计")
    @ResponseBody
    public SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcDentistStatisticsData(request, param);
    }

    @RequestMapping(value = "queryOcCommissionStatisticsDomain.json", name = "返佣数据统计")
    @ResponseBody
    public SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsDomain(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcCommissionStatisticsDomain(request, param);
    }

    @RequestMapping(value = "queryOcClinicReport.json", name = "诊所报表")
    @ResponseBody
    public SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcClinicReport(request, param);
    }

    @RequestMapping(value = "queryOcDistributorEmployeeReport.json", name = "分销商/员工报表")
    @ResponseBody
    public SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcDistributorEmployeeReport(request, param);
    }

    @RequestMapping(value = "queryOcDentalReport.json", name = "牙医报表")
    @ResponseBody
    public SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcDentalReport(request, param);
    }

    @RequestMapping(value = "queryDaopsumOrderListPageForm.json", name = "诊所报表da_opsum_orderlist")
    @ResponseBody
    public SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPageForm(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryDaopsumOrderListPageCon(request, param);
    }

    @RequestMapping(value = "queryOcContractTotal.json", name = "获取订单数据信息")
    @ResponseBody
    public OcConsumeBigData queryOcContractTotal(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return ocContractService.queryOcContractTotal(param);
    }

    @RequestMapping(value = "queryContractGoodsSum.json", name = "订单数据信息")
    @ResponseBody
    public HtmlJsonReBean queryContractGoodsSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractGoodsSum(param);
    }

    @RequestMapping(value = "addContract.json", name = "增加订单商品服务")
    @ResponseBody
    public HtmlJsonReBean addContract(HttpServletRequest request, String orderDomainStr) {
        if (StringUtils.isEmpty(orderDomainStr)) {
            logger.error("oc.contract.con.addContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractGoodsBean> ocContractGoodsDomain = JsonUtil.buildNonDefaultBinder()
                .getJsonToList(orderDomainStr, OcContractGoodsBean.class);
        ocContractService.saveContGoods(ocContractGoodsDomain, getTenantCode(request));
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateOcontractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateOcontractState(HttpServletRequest request, String orderDomainStr) {
        if (orderDomainStr == null) {
            logger.error("oc.contract.con.updateContractStateBuild", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(orderDomainStr, OcContractDomain.class);
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractEngineService.sendUpdateContract(ocContractDomain, true);
    }

    @RequestMapping(value = "queryOcTatal.json", name = "条件查询报表数据")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatal(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode",getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult=ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList=ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)){
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null"+"====>"+"paramMap is"+paramMap );
            return null;
        }
        int storeNum = queryStoreNum(request, paramMap);
        //---------------------------有效分销sku数-------------------------------------------
        List<String> skuNoSupList = new ArrayList<>();
        List<String> skuNoNotSupList = new ArrayList<>();
        //---------------------------有效单门店数-------------------------------------------
        List<String> singleStoreList = new ArrayList<>(); //单门店list
        BigDecimal orderMoney = new BigDecimal(0); //订单金额
        int orderNum = 0; //总订单数
        BigDecimal discountPrice = new BigDecimal(0);//不含税优惠价

        BigDecimal contractMoney = new BigDecimal(0); //合同金额
        BigDecimal GIV = new BigDecimal(0);//总进货价  不含税的价格 * 数量之和
        int singleStoreNum = 0; //单门店数
        int buyBackStore = 0;//回购门店数
        //--------------------供货商-----------------
        int singleStoreSupNum = 0;
        int singleStoreNotSupNum = 0;
        BigDecimal orderSupMoney = new BigDecimal(0);//供货商订单金额
        BigDecimal orderNotSupMoney = new BigDecimal(0);//非供货商订单金额
        BigDecimal discountSupPrice = new BigDecimal(0);//供货商不含税优惠价
        BigDecimal discountNotSupPrice = new BigDecimal(0);//非供货商不含税优惠价
        BigDecimal contractSupMoney = new BigDecimal(0);//供货商合同金额
        BigDecimal contractNotSupMoney = new BigDecimal(0);//非供货商合同金额
        int buyBackSupStore = 0;//回购门店数
        int buyBackNotSupStore = 0;
        BigDecimal givSup = new BigDecimal(0);//总进货价  不含税的价格 * 数量之和
        BigDecimal givNotSup = new BigDecimal(0);
        int orderSupNum = 0; //供货商订单数

        int orderNotSupNum = 0;

        List<String> goodsStoreList = null;

        for (OcContractReDomain ocContractReDomain : allOcList) {
            //--------------合同金额  计算每个订单下的所有商品-----------------------
            goodsStoreList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //-----------------供货商和非供货商订单金额---------------------
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                Map<String,Object> orderMap=checkSup(orderSupMoney,orderNotSupMoney,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),ocContractGoodsDomain.getContractGoodsInmoney());
                orderSupMoney= (BigDecimal) orderMap.get("supObj");
                orderNotSupMoney= (BigDecimal) orderMap.get("notSupObj");
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                //------------------------供货商/非供货商不含税优惠价---------------------------------------------
                Map<String,Object> disMap=checkSup(discountSupPrice,discountNotSupPrice,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),discountPrice);
                discountSupPrice= (BigDecimal) disMap.get("supObj");
                discountNotSupPrice= (BigDecimal) disMap.get("notSupObj");
                //------------------------供货商/非供货商总进货价---------------------------------------------
                BigDecimal givAdd = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                GIV = GIV.add(givAdd);
                Map<String,Object> givMap=checkSup(givSup,givNotSup,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),givAdd);
                givSup= (BigDecimal) givMap.get("supObj");
                givNotSup= (BigDecimal) givMap.get("notSupObj");
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                if (!singleStoreList.contains(memberBcode)) {
                    singleStoreList.add(memberBcode);
                    singleStoreNum++;
                    Map<String,Object> anIntMap=checkSup(singleStoreSupNum,singleStoreNotSupNum,"int",ocContractGoodsDomain.getMemberBcode(),null);
                    singleStoreSupNum= (int) anIntMap.get("supObj");
                    singleStoreNotSupNum= (int) anIntMap.get("notSupObj");
                }
                //回购门店数
                if (singleStoreList.contains(memberBcode) && !goodsStoreList.contains(memberBcode)) {
                    buyBackStore++;
                    goodsStoreList.add(memberBcode);
                    Map<String,Object>backMap =checkSup(buyBackSupStore,buyBackNotSupStore,"int",ocContractGoodsDomain.getMemberBcode(),null);
                    buyBackSupStore= (int) backMap.get("supObj");
                    buyBackNotSupStore= (int) backMap.get("notSupObj");
                }
//---------------------------有效分销sku数-------------------------------------------
                if (!skuNoSupList.contains(ocContractGoodsDomain.getSkuNo()) && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                if (!skuNoNotSupList.contains(ocContractGoodsDomain.getSkuNo()) && !ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                }



 ///---------------------------------------------合同金额--------------------------------
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                Map<String,Object> contractMoneyMap =checkSup(contractSupMoney,contractNotSupMoney,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),ocContractGoodsDomain.getContractGoodsMoney());
                contractSupMoney= (BigDecimal) contractMoneyMap.get("supObj");
                contractNotSupMoney= (BigDecimal) contractMoneyMap.get("notSupObj");
            }
            //总订单数
            orderNum++;
            //供货商与非供货商订单数量
             Map<String,Object> orderMap =checkSup(orderSupNum,orderNotSupNum,"int",ocContractReDomain.getGoodsList().get(0).getMemberBcode(),null);
            orderSupNum = (int) orderMap.get("supObj");
            orderNotSupNum = (int) orderMap.get("notSupObj");
        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);


        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setGivSup(givSup);


        //回购率
        if (singleStoreNum != 0 & storeNum != 0) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum / storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        if (buyBackStore != 0 & storeNum != 0) {

            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        if (orderNum > 0) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        }
        if (orderNotSupNum>0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        }
        if (orderSupMoney.compareTo(new BigDecimal(0))==1){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(orderSupMoney,2).doubleValue());
        }
//有效分销sku数
        contractStatisticsDomain.setDistributionValid(skuNoSupList.size()+ skuNoNotSupList.size());
        contractStatisticsDomain.setDistributionSupValid(skuNoSupList.size());
        contractStatisticsDomain.setDistributionNotSupValid(skuNoNotSupList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());


        List<ContractStatisticsDomain> resultList = new ArrayList<>();
        resultList.add(contractStatisticsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    //门店数
    public int queryStoreNum(HttpServletRequest request, Map paramMap) {
        Map storeMap = new HashMap();
        storeMap.put("userinfoParentCode", getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null" + "====>" + "paramMap is" + paramMap);
            int storeNum = storeList.size();
            return storeNum;
        } else {
            return 0;
        }

    }

    // Adds to the supplier or the non-supplier total depending on the member code; "int" counts up by one, "BigDecimal" adds num
    public Map<String, Object> checkSup(Object supObj, Object notSupObj, String condition, String memberBcode, Object num) {
        boolean flag = true;
        if (!memberBcode.equals("10000210370767")) {
            flag = false;
        }
        logger.debug("oc.contract.con.checkSup", "supObj is" + supObj + "notSupObj is" + notSupObj + "condition is" + condition + "memberBcode is" + memberBcode + "num is" +num);
        if ("int".equals(condition)) {
            if (flag) {
                int supObj1 = (int) supObj;
                supObj1++;
                supObj = supObj1;
            }else {
                int notSupObj1 = (int) notSupObj;
                notSupObj1++;
                notSupObj = notSupObj1;
            }
        }
        if ("BigDecimal".equals(condition)) {
            BigDecimal num1 = (BigDecimal) num;
            if (flag) {
                BigDecimal supObj1 =(BigDecimal) supObj;
                supObj = supObj1.add(num1);
            }else {
                BigDecimal notSupObj1 = (BigDecimal) notSupObj;
                notSupObj = notSupObj1.add(num1);
            }
        }
        logger.debug("oc.contract.con.checkSup.result", "supObj is" + supObj + "notSupObj is" + notSupObj);
        Map map = new HashMap();
        map.put("notSupObj", notSupObj);
        map.put("supObj", supObj);
        return map;

    }
}
