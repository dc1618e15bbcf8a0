package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    @RequestMapping(value = "queryContractPagesRate.json", name = "查询订单列表更改国内汇率金额")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContract(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        StringBuilder sb = new StringBuilder();
        if (param.get("departCode") != null) {
            SupQueryResult<UmUserinfoQuaReDomain> user = umUserinfoQuaService.queryUserinfoQuaPage(getQueryMapParam("userinfoQuaVaule1,tenantCode", param.get("departCode"), getTenantCode(request)));
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = user.getList();
            for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
                sb.append(umUserinfoQuaReDomain.getUserinfoCode() + ",");
            }
            param.put("memberBcode", sb);
            logger.debug("oc.contract.conuser", JsonUtil.buildNormalBinder().toJson(user));
        }
        logger.debug("SB" + JsonUtil.buildNonEmptyBinder().toJson(sb));
        param.remove("departCode");
        SupQueryResult<OcContractReDomain> supQueryResult = queryContractPageCom(request, null, param);
        if (supQueryResult == null) {
            logger.error("oc.contract.con.queryContractPagesRate", "ocContractReDomainSupQueryResult为空");
        }
        List<OcContractReDomain> ocContractReDomains = supQueryResult.getList();
        for (OcContractReDomain oc : ocContractReDomains) {
            if (StringUtils.isNotBlank(oc.getPricesetCurrency()) && oc.getContractMoney() != null) {
                BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                oc.setContractMoney(bigDecimal3);
            }
        }
        return supQueryResult;
    }

    @RequestMapping(value = "queryOcTatalPlatShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlatShow(HttpServletRequest request) {

        /*
        统计指标
        1.代发门店数
2.单客户门店数
3.回购门店数
4.有效分销商品数
5.平均售价
6.商品指导价金额
7.成交商品优惠金额
8.订单总金额
9.订单总量
         */
        Map<String, Object> paramMap = assemMapParam(request);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        logger.debug("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);

        int sNnum = 0;
        Map map = new HashMap();
        map.put("userinfoParentCode", getMerchantCode(request));
        map.put("tenantCode", getTenantCode(request));
        map.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        map.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = ocContractService.queryUserinfoPage(map);
        List<UmUserinfoReDomainBean> storeList = umUserinfoReDomainBeanSupQueryResult.getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            //门店数
            sNnum = storeList.size();
        }
        logger.debug("oc.contract.con.queryOcTatal", "storeList is" + storeList);

        List skuNoList = new ArrayList();//默认商品编号集合
        List skuNoNotSupList = new ArrayList();//默认商品编号集合
        List skuNoSupList = new ArrayList();//默认商品编号集合
        List singleStoreList = new ArrayList();

        BigDecimal totalPrice = new BigDecimal(0);
        int orderNum = 0;
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        BigDecimal GIV = new BigDecimal(0);
        int singleStore = 0;//单客户门店总数
        int buyBackStore = 0;//回购门店总数
        int singleStoreSup = 0;//单客户门店总数代发
        int singleStoreNotSup = 0;//单客户门店总数非代发
        int buyBackSupStore = 0;//回购门店总数代发
        int buyBackNotSupStore = 0;//回购门店总数非代发
        BigDecimal givSup = new BigDecimal(0);//商品指导价金额代发
        BigDecimal givNotSup = new BigDecimal(0);//商品指导价金额非代发
        BigDecimal totalPriceSup = new BigDecimal(0);//总金额代发
        BigDecimal totalPriceNotSup = new BigDecimal(0);//总金额非代发
        BigDecimal discountPriceSup = new BigDecimal(0);//商品优惠金额代发
        BigDecimal discountPriceNotSup = new BigDecimal(0);//商品优惠金额非代发
        BigDecimal contractMoneySup = new BigDecimal(0);//成交商品金额代发
        BigDecimal contractMoneyNotSup = new BigDecimal(0);//成交商品金额非代发
        int orderNumSup = 0;//订单数量代发
        int orderNumNotSup = 0;//订单数量非代发


        for (OcContractReDomain ocContractReDomain : allOcList) {
            List<OcContractGoodsDomain> contractGoodsList = ocContractReDomain.getGoodsList();
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                //总价格
                totalPrice = totalPrice.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    totalPriceSup = totalPriceSup.add(ocContractGoodsDomain.getContractGoodsInmoney());
                } else {
                    totalPriceNotSup = totalPriceNotSup.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }

                //优惠金额
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    discountPriceSup = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                } else {
                    discountPriceNotSup = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                }
                //价格金额
                GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                } else {
                    givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }
//统计单客户门店数
                //去重
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                if (!singleStoreList.contains(memberBcode)) {
                    //单客户门店
                    singleStoreList.add(memberBcode);
                    if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        singleStoreSup++;
                    } else {
                        singleStoreNotSup++;
                    }
                    singleStore++;
                }

                //回购门店数
                if (singleStoreList.contains(memberBcode)) {
                    buyBackStore++;
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        buyBackSupStore++;
                    } else {
                        buyBackNotSupStore++;
                    }
                }
                //去重分销商品编号数
                if (!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    } else {
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                //成交金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    contractMoneySup = contractMoneySup.add(ocContractGoodsDomain.getContractGoodsMoney());
                } else {
                    contractMoneyNotSup = contractMoneyNotSup.add(ocContractGoodsDomain.getContractGoodsMoney());
                }

            }
            orderNum++;
            if (ocContractReDomain.getMemberCcode() != null && ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                orderNumSup++;
            } else {
                orderNumNotSup++;
            }
        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);//回购门店数
        contractStatisticsDomain.setStoreNum(sNnum);//门店数量
        contractStatisticsDomain.setSingleStoreNum(singleStore);
        contractStatisticsDomain.setGIV(GIV);//价格金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);//优惠金额
        contractStatisticsDomain.setContractMoney(contractMoney);//成交金额
        contractStatisticsDomain.setOrderNum(orderNum);//订单数量
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSup);//单客户门店总数代发
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSup);//单客户门店总数非代发
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);//回购门店总数代发
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);//回购门店总数非代发
        contractStatisticsDomain.setGivSup(givSup);//商品指导价金额代发
        contractStatisticsDomain.setGivNotSup(givNotSup);//商品指导价金额非代发
        contractStatisticsDomain.setOrderSupMoney(totalPriceSup);//总金额代发
        contractStatisticsDomain.setOrderNotSupMoney(totalPriceNotSup);//总金额非代发
        contractStatisticsDomain.setContractSupMoney(contractMoneySup);//成交商品金额代发
        contractStatisticsDomain.setContractNotSupMoney(contractMoneyNotSup);//成交商品金额非代发
        contractStatisticsDomain.setOrderSupNum(orderNumSup);//订单数量代发
        contractStatisticsDomain.setOrderNotSupNum(orderNumNotSup);//订单数量非代发
        if (orderNumSup != 0) {
            contractStatisticsDomain.setAverageSupPrice(contractMoneySup.divide(new BigDecimal(orderNumSup), 2).doubleValue());//平均售价(成交商品金额/订单数量)代发
        } else {
            contractStatisticsDomain.setAverageSupPrice(0d);
        }
        if (orderNumNotSup != 0) {
            contractStatisticsDomain.setAverageNotSupPrice(contractMoneyNotSup.divide(new BigDecimal(orderNumNotSup), 2).doubleValue());//平均售价(成交商品金额/订单数量)非代发
        } else {
            contractStatisticsDomain.setAverageNotSupPrice(0d);

        }

        if (singleStore != 0 & sNnum != 0) {
            contractStatisticsDomain.setSingleStoreProportion(singleStore / sNnum);//单客门店占比
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }

        if (buyBackStore != 0 & sNnum != 0) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / sNnum);//回购门店占比
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        if (orderNum != 0) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());//平均售价(成交商品金额/订单数量)
        } else {
            contractStatisticsDomain.setAveragePrice(0d);
        }

        contractStatisticsDomain.setDistributionValid(skuNoList.size());//有效分销商品数量

        contractStatisticsDomain.setContractAllMoney((totalPrice.doubleValue()));//下单总金额
        List<ContractStatisticsDomain> list = new ArrayList<>();
        list.add(contractStatisticsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(list);
        return supQueryResult;

    }

}
