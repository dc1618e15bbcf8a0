package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.um.UserService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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

/**
 * 用户端订单服务
 */
@Controller
@RequestMapping(value = "/web/oc/contract",name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    @Autowired
    private UserService userService;
    /**
     * 条件查询报表数据直播 - 平台
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcTatalRetailShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalRetailShow(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("memberMcode",this.getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);
        //所有店铺总数
        int storeNum = 0;
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",this.getMerchantCode(request));
        storeMap.put("tenantCode",this.getTenantCode(request));
        storeMap.put("gmtCreateQstart",paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend",paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean>  storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "storeList is"+storeList);
        //品牌商品总数
        List skuNoList = new ArrayList();
        //品牌商品总数(非汇率)
        List skuNoNotSupList = new ArrayList();
        //品牌商品总数(汇率)
        List skuNoSupList = new ArrayList();
        //单店数量
        List singleStoreList = new ArrayList();
        //订单总金额
        BigDecimal orderMoney = new BigDecimal(0);
        //订单总数
        int orderNum = 0;
        //折扣价格
        BigDecimal discountPrice = new BigDecimal(0);
        //合同总额
        BigDecimal contractMoney = new BigDecimal(0);
        //gmv
        BigDecimal GIV = new BigDecimal(0);
        //单店数量
        int singleStoreNum = 0;
        //买回店数
        int buyBackStore = 0;
        //单店数量(汇率)
        int singleStoreSupNum = 0;
        //单店数量(非汇率)
        int singleStoreNotSupNum = 0;
        //买回店数(汇率)
        int buyBackSupStore = 0;
        //买回店数(非汇率)
        int buyBackNotSupStore = 0;
        //gmv(汇率)
        BigDecimal givSup = new BigDecimal(0);
        //gmv(非汇率)
        BigDecimal givNotSup = new BigDecimal(0);
        //订单总金额(汇率)
        BigDecimal orderSupMoney = new BigDecimal(0);
        //订单总金额(非汇率)
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        //折扣价格(汇率)
        BigDecimal discountSupPrice = new BigDecimal(0);
        //折扣价格(非汇率)
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        //合同总额(汇率)
        BigDecimal contractSupMoney = new BigDecimal(0);
        //合同总额(非汇率)
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        //订单数量(汇率)
        int orderSupNum = 0;
        //订单数量(非汇率)
        int orderNotSupNum = 0;
        for(OcContractReDomain ocContractReDomain :allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
                //统计总金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    orderSupMoney = orderSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }else{
                    orderNotSupMoney = orderNotSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }
                //折扣价格=（零售指导价-零售价）*商品数量
                discountPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    discountSupPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                }else{
                    discountNotSupPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                }
                //gmv = 商品数量*单价
                GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                //单店个数
                if(!singleStoreList.contains(memberBcode)){
                    singleStoreList.add(memberBcode);
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        singleStoreSupNum++;
                    }else{
                        singleStoreNotSupNum++;
                    }
                    singleStoreNum++;
                }
                //买回店数
                if(singleStoreList.contains(memberBcode)){
                    buyBackStore++;
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        buyBackSupStore++;
                    }else{
                        buyBackNotSupStore++;
                    }
                }
                //有效品牌商品
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    if(ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    }else{
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                //订单合同金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    contractSupMoney = contractSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    contractNotSupMoney = contractNotSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            }
            //订单数量
            orderNum++;
            if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                orderSupNum++;
            }else{
                orderNotSupNum++;
            }
        }
        //返回对象装载参数
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        //买回数量
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        //门店数量
        contractStatisticsDomain.setStoreNum(storeNum);
        //单店数量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        //GIV
        contractStatisticsDomain.setGIV(GIV);
        //折扣价格
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        //合同总额
        contractStatisticsDomain.setContractMoney(contractMoney);
        //当前报单人下单总订单数
        contractStatisticsDomain.setOrderNum(orderNum);
        //汇率/非汇率分项统计
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setGivSup(givSup);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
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
        //平均订单金额(汇率)
        if(orderSupNum!=0){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum),2).doubleValue());
        }else{
            contractStatisticsDomain.setAverageSupPrice(0.0);
        }
        //平均订单金额(非汇率)
        if(orderNotSupNum!=0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());
        }else{
            contractStatisticsDomain.setAverageNotSupPrice(0.0);
        }
        //单店数占比[单店数量/门店数量]
        if(singleStoreNum!=0&storeNum!=0)
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        //买回占比[买回店数/门店数量]
        if(buyBackStore!=0&storeNum!=0)
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //平均订单总价
        if(orderNum!=0)
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());
        else {
            contractStatisticsDomain.setAveragePrice(0.0);
        }
        //有效分销(品牌sku数)
        contractStatisticsDomain.setDistributionValid(skuNoList.size());
        //订单总金额
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> list = new ArrayList<>();
        list.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(list);
        return supQueryResult;
    }
    /**
     * 条件查询报表数据 - 平台
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcTatalPlat.json", name = "条件查询报表数据-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlat(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);
        //所有店铺总数
        int storeNum = 0;
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",this.getMerchantCode(request));
        storeMap.put("tenantCode",this.getTenantCode(request));
        storeMap.put("gmtCreateQstart",paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend",paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean>  storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "storeList is"+storeList);
        //品牌商品总数
        List skuNoList = new ArrayList();
        //单店数量
        Map singleStoreMap = new HashMap();
        //订单总金额
        BigDecimal orderMoney = new BigDecimal(0);
        //订单总数
        int orderNum = 0;
        //折扣价格
        BigDecimal discountPrice = new BigDecimal(0);
        //合同总额
        BigDecimal contractMoney = new BigDecimal(0);
        //gmv
        BigDecimal GIV = new BigDecimal(0);
        //单店数量
        int singleStoreNum = 0;
        //买回店数
        int buyBackStore = 0;
        for(OcContractReDomain ocContractReDomain :allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
                //统计总金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                //折扣价格=（零售指导价-零售价）*商品数量
                discountPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                //gmv = 商品数量*单价
                GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                //店铺再次出现时计为买回（每店只计一次）
                if(singleStoreMap.containsKey(memberBcode)){
                    if(singleStoreMap.get(memberBcode).equals("0")){
                        buyBackStore++;
                        singleStoreMap.put(memberBcode,"1");
                    }
                }
                //单店个数
                if(!singleStoreMap.containsKey(memberBcode)){
                    singleStoreMap.put(memberBcode,"0");
                    singleStoreNum++;
                }
                //有效品牌商品
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                }
                //订单合同金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            }
            //订单数量
            orderNum++;
        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        //买回数量
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        //门店数量
        contractStatisticsDomain.setStoreNum(storeNum);
        //单店数量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        //GIV
        contractStatisticsDomain.setGIV(GIV);
        //折扣价格
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        //合同总额
        contractStatisticsDomain.setContractMoney(contractMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        //当前报单人下单总订单数
        contractStatisticsDomain.setOrderNum(orderNum);
        //单店数占比[单店数量/门店数量]
        if(singleStoreNum!=0&storeNum!=0)
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        //买回占比[买回店数/门店数量]
        if(buyBackStore!=0&storeNum!=0)
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //平均订单总价
        BigDecimal bigDecimal = contractMoney.divide(new BigDecimal(orderNum), 2);
        contractStatisticsDomain.setAveragePrice(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        //有效分销(品牌sku数)
        contractStatisticsDomain.setDistributionValid(skuNoList.size());

        //订单总金额
        contractStatisticsDomain.setContractAllMoney(orderMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        List<ContractStatisticsDomain> list = new ArrayList<>();
        list.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * 增加订单服务（汇率配置）
     * @param request
     * @param orderDomainStr
     * @return
     */
    @RequestMapping(value = "saveContractpc.json",name = "增加订单服务配置汇率")
    @ResponseBody
    public HtmlJsonReBean saveContractpc(HttpServletRequest request, String orderDomainStr){
        logger.error("oc.contract.consaveContract.json----------",""+orderDomainStr+"                 参数");
        HtmlJsonReBean htmlJsonReBean = this.createOrderpc(request, orderDomainStr, ContractType.CON.getCode());
        return htmlJsonReBean;
    }

    /**
     * 订单数据金额统计
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcMoneyTotal.json", name = "订单数据金额统计")
    @ResponseBody
    public HtmlJsonReBean queryOcMoneyTotal(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("memberMcode",this.getMerchantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryOcMoneyTotal(param);
    }
    /**
     * 买家查询订单服务分页列表-汇率换算
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageCRule.json", name = "买家查询订单服务分页列表汇率换算")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCRule(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        this.logger.debug("oc.contract.con", "--------------------"+param.toString());
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult =  this.queryContractPageCom(request, null, param);
        ocContractReDomainSupQueryResult.getList();
        for(OcContractReDomain oc : ocContractReDomainSupQueryResult.getList()){
            if(StringUtils.isNotBlank(oc.getPricesetCurrency())){

                BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
                BigDecimal multiply = bigDecimal.multiply(bigDecimal2);

                oc.setContractMoney(multiply);
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 订单商品金额统计
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcGoodsMoneyTotal.json", name = "订单商品金额数据统计")
    @ResponseBody
    public HtmlJsonReBean queryOcGoodsMoneyTotal(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("memberMcode",this.getMerchantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryOcGoodsMoneyTotal(param);
    }
    /**
     * 查看用户商品汇率
     * @param request
     * @param userinfoCode
     */
    @RequestMapping(value = "queryContractGoodsForUserRule.json", name = "查看用户商品汇率")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUserRule(HttpServletRequest request,String userinfoCode) {
        if(StringUtils.isBlank(userinfoCode)){
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        param.put("memberBcode",userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcContractGoodsReDomain> ocContractGoodsReDomainSupQueryResult = this.queryContractGoodsPageCom(request, param);
        List<OcContractGoodsReDomain> crmsURechargeReDomains = ocContractGoodsReDomainSupQueryResult.getList();
        UserSession userSession = this.getUserSession(request);
        for (OcContractGoodsReDomain oc : crmsURechargeReDomains) {
            SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(this.getQueryMapParam("userinfoCode,tenantCode", oc.getMemberBcode(), userSession.getTenantCode()));
            if(null!=umUser && ListUtil.isNotEmpty(umUser.getList())){
                UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
                if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
                    Map ddmap = new HashMap<>();
                    ddmap.put("flagSettingCode","exchangerate");
                    SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
                    DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
                    logger.debug(ddFalgSettingReDomain.toString()+"111222");
                    oc.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
                }
            }

        }
        return ocContractGoodsReDomainSupQueryResult;

    }
}
