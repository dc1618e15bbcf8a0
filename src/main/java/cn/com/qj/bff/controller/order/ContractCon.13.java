package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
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
@RequestMapping(value={"/web/oc/contract"},name={"用户端订单服务"})
public class ContractCon extends ContractComCon{

    @Autowired
    private OcContractSubService ocContractSubService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private UserService userService;

    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;

    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private WhStoreGoodsService whStoreGoodsService;

    /**
     * 预订列表
     */
    @RequestMapping(value={"queryOcContractPageReservation.json"},name={"预订单分页列表"})
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageReservation(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","87");//获取预订单


        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }



    /**
     * 正式订单列表
     */
    @RequestMapping(value={"queryOcContractPageOfficialOrders.json"},name={"正式订单分页列表"})
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOfficialOrders(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");//获取正式订单


        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 正式订单商品列表
     */
    @RequestMapping(value={"queryOcContractPageOfficialOrderGoods.json"},name={"正式订单商品分页列表"})
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractPageOfficialOrderGoods(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");//获取正式订单

        SupQueryResult<OcContractReDomain> supQueryResult = getOcContractReDomainSupQueryResult(request, param);

        List<OcContractGoodsReDomain> goodsList = new ArrayList<>();

        if(supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())){

            for(OcContractReDomain list : supQueryResult.getList()){
                param.put("contractBillcode",list.getContractBillcode());
                param.put("tenantCode",getTenantCode(request));
                List<OcContractGoodsReDomain> list1 = ocContractService.queryContractGoodsPageByBillCode(param);
                if(ListUtil.isNotEmpty(list1)){


                    for(OcContractGoodsReDomain oc : list1){
                        Map<String, Object> map = new HashMap<>();
                        map.put("skuCode",oc.getSkuCode());
                        map.put("tenantCode",getTenantCode(request));
                        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
                        if(skuByCode != null){
                            oc.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
                        }
                    }

                    goodsList.addAll(list1);
                }

            }
        }

        SupQueryResult<OcContractGoodsReDomain> supQueryResult1 = new SupQueryResult<>();
        supQueryResult1.setList(goodsList);
        supQueryResult1.setTotal(goodsList.size());
        return supQueryResult1;
    }


    /**
     * 预售列表
     */
    @RequestMapping(value={"queryOcContractPagePreSales.json"},name={"预售订单跟踪报表分页列表"})
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSales(HttpServletRequest request){
        Map<String, Object> ocParam = assemMapParam(request);

        if(null != ocParam){
            ocParam.put("order", true);
            ocParam.put("fuzzy", true);
        }

        ocParam.put("contractType","80");//获取预售单

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, ocParam);

        if(ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for(OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()){

                BigDecimal contractMoneyNo = BigDecimal.ZERO;
                BigDecimal contractMoneys = BigDecimal.ZERO;

                BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
                BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
                BigDecimal goodsSendNumSum = BigDecimal.ZERO;
                BigDecimal goodsNumSumNo = BigDecimal.ZERO;

                BigDecimal contractPmoneyNo = BigDecimal.ZERO;
                BigDecimal contractPmoney = BigDecimal.ZERO;

                ocParam.put("contractType","85,86,67");//获取正式单
                ocParam.put("childFlag",true);
                ocParam.put("contractBbillcode",ocContractReDomain.getContractBillcode());
                ocParam.remove("contractBillcode");

                SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, ocParam);
                logger.error("预售转正式订单====",JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));

                if(ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())){
                    for(OcContractReDomain contractReDomain : ocContractResult.getList()){

                        if(contractReDomain.getContractPayamoney() != null){
                            contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());//已付金额
                        }

                        //已批待付款数量
                        if(contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0){

                            if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()){
                                    goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());//已批待付款数量
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待付款数量====" + contractReDomain.getDataState(),goodsNumSumBefore + "====" + contractMoneys );
                        }
                        //已批待发货数量
                        if(contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0){

                            if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()){
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());//已批待发货数量
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待发货数量====" + contractReDomain.getDataState(),goodsSendNumSumNo + "====" + contractMoneys );
                        }
                        //已发数量
                        if(contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 ||contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0){

                            if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()){
                                    goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());//已发数量
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount().subtract(goodsSendNumSum));//未发数量
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已发数量====" + contractReDomain.getDataState(),goodsSendNumSum + "====" + contractMoneys );
                        }
                    }
                }

                if(ocContractReDomain.getContractPayamoney() == null){
                    ocContractReDomain.setContractPayamoney(BigDecimal.ZERO);
                }


                if(ocContractReDomain.getDataBmoney() == null){
                    ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
                }

                contractPmoneyNo = contractPmoneyNo.add(ocContractReDomain.getDataBmoney().subtract(ocContractReDomain.getContractPayamoney()));//未付金额

                goodsNumSumNo = goodsNumSumNo.add(ocContractReDomain.getGoodsNum().subtract(goodsNumSumBefore).subtract(goodsSendNumSumNo).subtract(goodsSendNumSum));//未预


                ocContractReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractReDomain.setContractMoneyNo(ocContractReDomain.getContractMoney().subtract(contractMoneys));

                ocContractReDomain.setContractMoneys(contractMoneys);
                ocContractReDomain.setContractPmoneyNo(contractPmoneyNo);
                ocContractReDomain.setContractPmoney(contractPmoney);
                if(StringUtils.isNotBlank(ocContractReDomain.getGoodsSupplierCode())){
                    PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request), ocContractReDomain.getGoodsSupplierCode());
                    if(promotionByCode != null){
                        ocContractReDomain.setInvUrl(promotionByCode.getPromotionActcode());
                    }
                }
            }
        }

        return ocContractReDomainSupQueryResult;
    }


    /**
     * 预售单根据单号获取详情
     */
    @RequestMapping(value={"getContractByCodeYs.json"},name={"查询预售订单详情"})
    @ResponseBody
    public OcContractReDomain getContractByCodeYs(HttpServletRequest request, String contractBillcode){
        if (StringUtils.isBlank(contractBillcode)){
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("contractBillcode",contractBillcode);
        UserSession userSession = getUserSession(request);
        if(userSession == null){
            return null;
        }

        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if(null == ocContractReDomain){
            return null;
        }
        makeExpressCode(ocContractReDomain);

        //预售单的时候获取子单集合
        if(null != ocContractReDomain.getContractType() && "80".equals(ocContractReDomain.getContractType())){
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            paramMap.put("tenantCode", getTenantCode(request));
            SupQueryResult<OcContractSublistReDomain> supQueryResult = ocContractSubService.queryContractSublistPage(paramMap);
            if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                ocContractReDomain.setContractSublistReDomainList(supQueryResult.getList());
            }
        }

        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())){
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }

        //逐个商品统计预售转正式的数量
        for(OcContractGoodsDomain ocContractGoodsReDomain : ocContractReDomain.getGoodsList()){
            Map<String, Object> map1 = new HashMap<>();
            map1.put("tenantCode", ocContractReDomain.getTenantCode());
            map1.put("promotionCode", ocContractReDomain.getGoodsSupplierCode());
            map1.put("rangeCode", ocContractGoodsReDomain.getSkuNo());
            SupQueryResult<PmPromotionRangelistReDomain> rangelistPage = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
            if(rangelistPage != null && ListUtil.isNotEmpty(rangelistPage.getList())){
                ocContractGoodsReDomain.setContractPaydate(rangelistPage.getList().get(0).getPprlOpcode());
            }


            BigDecimal contractMoneys = BigDecimal.ZERO;

            BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
            BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
            BigDecimal goodsSendNumSum = BigDecimal.ZERO;
            BigDecimal goodsNumSumNo = BigDecimal.ZERO;

            param.put("contractType","85,86,67");//获取正式单
            param.put("contractBbillcode",ocContractReDomain.getContractBillcode());
            param.remove("contractBillcode");

            SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, param);
            logger.error("getContractByCodeYs.预售转正式订单====",JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));

            if(ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())){
                for(OcContractReDomain contractReDomain : ocContractResult.getList()) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain ocContractGoodsDomain : contractReDomain.getGoodsList()) {
                            if (ocContractGoodsDomain.getSkuNo().equals(ocContractGoodsReDomain.getSkuNo())){
                                logger.error("getContractByCodeYs.正式商品skuNo===", ocContractGoodsDomain.getSkuNo() + "预售商品skuNo===" + ocContractGoodsReDomain.getSkuNo() + "正式订单dataState===" + contractReDomain.getDataState());


                                //已批待付款数量
                                if(contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0){

                                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                        goodsNumSumBefore = goodsNumSumBefore.add(ocContractGoodsDomain.getGoodsCamount());//已批待付款数量
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                    }
                                }
                                //已批待发货数量
                                if(contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0){

                                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                        goodsSendNumSumNo = goodsSendNumSumNo.add(ocContractGoodsDomain.getGoodsCamount());//已批待发货数量
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                    }
                                }
                                //已发数量
                                if(contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 ||contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0){

                                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                        goodsSendNumSum = goodsSendNumSum.add(ocContractGoodsDomain.getContractGoodsSendnum());//已发数量
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getContractGoodsSendnum());
                                    }
                                }
                            }
                        }
                    }
                }
                goodsNumSumNo = goodsNumSumNo.add(ocContractGoodsReDomain.getGoodsCamount().subtract(contractMoneys));//未预

                ocContractGoodsReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractGoodsReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractGoodsReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractGoodsReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractGoodsReDomain.setContractMoneys(contractMoneys);
            }else{
                //没有正式单时 未预数量等于下单数量
                ocContractGoodsReDomain.setGoodsNumSumNo(ocContractGoodsReDomain.getGoodsCamount());
            }


            Map<String, Object> map = new HashMap<>();
            map.put("skuCode",ocContractGoodsReDomain.getSkuCode());
            map.put("tenantCode",ocContractGoodsReDomain.getTenantCode());
            RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
            if(skuByCode != null){
                ocContractGoodsReDomain.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
            }
            //采购方式为10时取仓库库存
            if(StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())){
                WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(ocContractGoodsReDomain,"86");
                if (null != storeSkuByCode) {
                    ocContractGoodsReDomain.setGoodsSupplynum(storeSkuByCode.getGoodsSupplynum());
                }
            }
        }

        if(userSession.getUserPcode().equals(getTeananMemberCode(request))){
            return ocContractReDomain;
        }else {
            if(userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())
                    || userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())){
                return ocContractReDomain;
            }else {
                return null;
            }
        }

    }



    /**
     * ERP 平台普通订单（直营店铺订单） 查询列表
     *
     *  */
    @RequestMapping(value={"queryOcContractPageOrdinaryZy.json"},name={"普通订单分页列表-直营店铺"})
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryZy(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","zy00");// 直营店铺订单 特殊标识
        param.put("excelTemplate", "ordinary");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }


    /**
     * ERP 平台直营订单 查询列表
     *
     * */
    @RequestMapping(value={"queryOcContractPageDirect.json"},name={"直营订单分页列表"})
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageDirect(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","15");// 直营订单订单 特殊标识
        param.put("excelTemplate", "direct");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

}
