package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.pm.PmCalcBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmGoodsBean;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.service.pm.PmPromotionService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {

    //调用促销引擎服务
    @Autowired
    PmPromotionService pmPromotionService;

    private static String CODE = "oc.OcService";

    private OcShoppingDomain createShoppingDomain(UserSession userSession, Map<String, OcShoppingDomain> shoppingMap, String shoppingStr, OcShoppingGoodsDomain ocShoppingGoodsDomain, GoodsBean goodsBean, List<OcShoppingDomain> ocShoppingList) {
        if (null == goodsBean || null == shoppingMap || null == userSession || null == ocShoppingGoodsDomain || null == ocShoppingList) {
            return null;
        }
        OcShoppingDomain ocShoppingDomain = getShoppingGroupby(shoppingStr,ocShoppingGoodsDomain,shoppingMap,ocShoppingList);
        if (null == ocShoppingDomain) {
            logger.error(CODE + ".insertBatchShoppingGoods" + ".ocShoppingDomain");
            return null;
        }
        String shoppingType = goodsBean.getShoppingType();
        if (StringUtils.isNotBlank(shoppingType)) {
            ocShoppingDomain.setShoppingType(shoppingType);
        } else {
            ocShoppingDomain.setShoppingType(StringUtils.fillLeft(ocShoppingGoodsDomain.getGoodsType(),'0',2));
        }
        String pricesetType = goodsBean.getPricesetType();
        if (StringUtils.isNotBlank(pricesetType)) {
            ocShoppingDomain.setPricesetType(pricesetType);
        } else {
            ocShoppingDomain.setPricesetType(StringUtils.fillLeft(StringUtils.isBlank(ocShoppingGoodsDomain.getGoodsPro()) ? "0" : ocShoppingGoodsDomain.getGoodsPro(),'0',2));
        }

        //C端信息
        ocShoppingDomain.setMemberCcode(goodsBean.getMemberCcode());
        ocShoppingDomain.setMemberCname(goodsBean.getMemberCname());
        //G端信息
        ocShoppingDomain.setMemberGcode(goodsBean.getMemberGcode());
        ocShoppingDomain.setMemberGname(goodsBean.getMemberGname());
        //B端信息
        ocShoppingDomain.setMemberBcode(userSession.getUserPcode());
        ocShoppingDomain.setMemberBname(userSession.getMerberCompname());
        ocShoppingDomain.setTenantCode(ocShoppingGoodsDomain.getTenantCode());
        //商品来源
        ocShoppingDomain.setGoodsOrigin(ocShoppingGoodsDomain.getGoodsOrigin());
        //合同编码
        ocShoppingDomain.setContractNbillcode(goodsBean.getContractNbillcode());
        //合同类型
        ocShoppingDomain.setContractProperty(goodsBean.getContractProperty());

        return ocShoppingDomain;
    }
    public List<OcShoppingReDomain> queryToContractDomain(OcShoppingDomain ocShoppingDomain, String platMemberCode, PmCheckBean pmCheckBean) {
        if(null==ocShoppingDomain){
            return null;
        }
        List<OcShoppingReDomain> list= new ArrayList<>();
        OcShoppingReDomain ocShoppingReDomain=new OcShoppingReDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
        }catch (Exception e){

            return null;
        }
        list.add(ocShoppingReDomain);
        logger.debug(CODE + ".queryToContractCom.log","step 3");
        logger.debug(CODE + ".queryToContractDomain.ocShoppingDomain:"+ JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
        logger.debug(CODE + ".queryToContractDomain.pmCheckBean:"+ JsonUtil.buildNormalBinder().toJson(pmCheckBean));
        list=this.makePm(list,platMemberCode,pmCheckBean);
        return list;
    }
    public List<OcShoppingReDomain> queryToSkUContractDomain(OcShoppingDomain ocShoppingDomain, String platMemberCode, PmCheckBean pmCheckBean) {
        if(null==ocShoppingDomain){
            return null;
        }
        List<OcShoppingReDomain> list= new ArrayList<>();
        OcShoppingReDomain ocShoppingReDomain=new OcShoppingReDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
        }catch (Exception e){

            return null;
        }
        list.add(ocShoppingReDomain);
        logger.error(CODE + ".queryToContractCom.log","step 3");
        logger.error(CODE + ".queryToContractDomain.ocShoppingDomain:"+ JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
        logger.error(CODE + ".queryToContractDomain.pmCheckBean:"+ JsonUtil.buildNormalBinder().toJson(pmCheckBean));
        return list;
    }
    public List<OcShoppingReDomain> queryToContractDomainList(List<OcShoppingDomain> ocShoppingDomainList, String platMemberCode, PmCheckBean pmCheckBean) {
        if(ListUtil.isEmpty(ocShoppingDomainList)){
            return null;
        }
        List<OcShoppingReDomain> list= new ArrayList<>();
        for (OcShoppingDomain ocShoppingDomain:ocShoppingDomainList) {
            OcShoppingReDomain ocShoppingReDomain=new OcShoppingReDomain();
            try {
                BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingDomain);
            }catch (Exception e){

                return null;
            }
            list.add(ocShoppingReDomain);
        }

        list=this.makePm(list,platMemberCode,pmCheckBean);
        return list;
    }
    /**
     * 统计金额数量信息
     *
     * @param oldShoppingpackageList
     * @param pmCheckBean
     * @return
     */
    public List<OcShoppingpackgeDomain> createPackgeSum(List<OcShoppingpackgeDomain> oldShoppingpackageList, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(oldShoppingpackageList)) {
            return null;
        }

        List<OcShoppingpackgeDomain> shoppingpackageList = new ArrayList<>();

        Map<String,Object> userMap=pmCheckBean.getUserBean().getUserMap();
        String qualityQtypeName="";
        if(MapUtils.isNotEmpty(userMap)&&null!=userMap.get("qualityQtypeName")){
            qualityQtypeName=userMap.get("qualityQtypeName").toString();
        }
        //是否为价保客户
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key",oldShoppingpackageList.get(0).getTenantCode() + "-" +"price_check"+"-"+"price_check");
        //缓存订单包裹
        Map<String, OcShoppingpackgeDomain> packgeMap = new HashMap<>();
        for (OcShoppingpackgeDomain ocShoppingpackgeDomain : oldShoppingpackageList) {
            // 处理商品基本数据
            if (null != ocShoppingpackgeDomain.getShoppingGoodsList()) {
                BigDecimal sumMoney = BigDecimal.ZERO;
                for (OcShoppingGoodsDomain ocShoppingGoodsDomain : ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    //直营店不参与营销
                    if(StringUtils.isNotBlank(qualityQtypeName)&&"直营店".equals(qualityQtypeName)){
                        logger.info("直营店不参加营销----3",pmCheckBean.getUserBean().getMemberCode());
                        continue;
                    }

                    // 处理是否存在促销关系
                    if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {

                        //价保逻辑处理 是价保店铺才去处理
                        if(StringUtils.isNotBlank(flagStr)){
                            PmPromotionReDomain promotionReDomain=pmPromotionService.getPromotionByCode(ocShoppingGoodsDomain.getTenantCode(), ocShoppingpackgeDomain.getPromotionCode());
                            if(null!=promotionReDomain && ListUtil.isNotEmpty(promotionReDomain.getPmPromotionRangeList())){
                                List<PmPromotionRangelistDomain> collect=promotionReDomain.getPmPromotionRangeList().stream().filter(item -> item.getRangeCode().equals(ocShoppingGoodsDomain.getGoodsNo())).collect(Collectors.toList());
                                ocShoppingGoodsDomain.setGoodsSp(ListUtil.isEmpty(collect)?"0":String.valueOf(collect.get(0).getPartRebate()));//部分返利
                            }
                        }
                    }
                    ocShoppingGoodsDomain.setShoppingGoodsPm(ocShoppingpackgeDomain.getPromotionCode());
                    if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                        ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                    }
                    sumMoney = sumMoney.add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount()));
                }
                // 商品金额
                ocShoppingpackgeDomain.setSumMoney(sumMoney);
            }
            //促销礼品处理
            if(ListUtil.isNotEmpty(ocShoppingpackgeDomain.getGiftList())){
                for (PmGoodsBean pmGoodsBean:ocShoppingpackgeDomain.getGiftList()) {
                    pmGoodsBean.setProductareaName(ocShoppingpackgeDomain.getPromotionName());
                    pmGoodsBean.setDataPicpath(ocShoppingpackgeDomain.getPromotionCode());
                }
            }
            // 处理优惠金额数据
            if (null == ocShoppingpackgeDomain.getDisMoney()) {
                ocShoppingpackgeDomain.setDisMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsWeight()) {
                ocShoppingpackgeDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsNum()) {
                ocShoppingpackgeDomain.setGoodsNum(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsMoney()) {
                ocShoppingpackgeDomain.setGoodsMoney(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getPricesetRefrice()) {
                ocShoppingpackgeDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            if (null == ocShoppingpackgeDomain.getGoodsPmoney()) {
                ocShoppingpackgeDomain.setGoodsPmoney(BigDecimal.ZERO);
            }

            OcShoppingpackgeDomain oldOcShoppingpackgeDomain = packgeMap.get(ocShoppingpackgeDomain.getShoppingpackgeCode());
            if (null == oldOcShoppingpackgeDomain) {
                packgeMap.put(ocShoppingpackgeDomain.getShoppingpackgeCode(), ocShoppingpackgeDomain);
                //组装pmCalcBean数据
                if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                    List<PmCalcBean> pmCalcBeanList = new ArrayList<>();
                    PmCalcBean pmCalcBean = new PmCalcBean();
                    try {
                        BeanUtils.copyAllPropertys(pmCalcBean, ocShoppingpackgeDomain);
                    }catch (Exception e){
                    }
                    if (ListUtil.isNotEmpty(ocShoppingpackgeDomain.getGiftList())) {
                        List<PmGoodsBean> pmGoodsBeans = new ArrayList<>();
                        pmGoodsBeans.addAll(ocShoppingpackgeDomain.getGiftList());
                        pmCalcBean.setGiftList(pmGoodsBeans);
                    }
                    pmCalcBeanList.add(pmCalcBean);
                    ocShoppingpackgeDomain.setPmCalcBeanList(pmCalcBeanList);
                }
                shoppingpackageList.add(ocShoppingpackgeDomain);
            } else {
                if (StringUtils.isBlank(ocShoppingpackgeDomain.getShoppingpackgeCode()) && StringUtils.isBlank(oldOcShoppingpackgeDomain.getShoppingpackgeCode())) {
                    oldOcShoppingpackgeDomain.setSumNum(oldOcShoppingpackgeDomain.getSumNum().add(ocShoppingpackgeDomain.getSumNum()));
                    oldOcShoppingpackgeDomain.setSumMoney(oldOcShoppingpackgeDomain.getSumMoney().add(ocShoppingpackgeDomain.getSumMoney()));
                }

                if(StringUtils.isBlank(oldOcShoppingpackgeDomain.getDiscType())){
                    oldOcShoppingpackgeDomain.setDiscType(ocShoppingpackgeDomain.getDiscType());
                }
                if(StringUtils.isBlank(oldOcShoppingpackgeDomain.getDisMsg())){
                    oldOcShoppingpackgeDomain.setDisMsg(ocShoppingpackgeDomain.getDisMsg());
                }
                if(StringUtils.isBlank(oldOcShoppingpackgeDomain.getDisNextMsg())){
                    oldOcShoppingpackgeDomain.setDisNextMsg(ocShoppingpackgeDomain.getDisNextMsg());
                }
                oldOcShoppingpackgeDomain.setDisMoney(oldOcShoppingpackgeDomain.getDisMoney().add(ocShoppingpackgeDomain.getDisMoney()));
                oldOcShoppingpackgeDomain.setGoodsWeight(oldOcShoppingpackgeDomain.getGoodsWeight().add(ocShoppingpackgeDomain.getGoodsWeight()));
                oldOcShoppingpackgeDomain.setGoodsNum(oldOcShoppingpackgeDomain.getGoodsNum().add(ocShoppingpackgeDomain.getGoodsNum()));
                oldOcShoppingpackgeDomain.setWarehouseName(ocShoppingpackgeDomain.getWarehouseName());
                oldOcShoppingpackgeDomain.setMemberBcode(ocShoppingpackgeDomain.getMemberBcode());
                oldOcShoppingpackgeDomain.setMemberBname(ocShoppingpackgeDomain.getMemberBname());
                oldOcShoppingpackgeDomain.setGoodsMoney(oldOcShoppingpackgeDomain.getGoodsMoney().add(ocShoppingpackgeDomain.getGoodsMoney()));
                oldOcShoppingpackgeDomain.setPricesetRefrice(oldOcShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingpackgeDomain.getPricesetRefrice()));
                oldOcShoppingpackgeDomain.setGoodsPmoney(oldOcShoppingpackgeDomain.getGoodsPmoney().add(ocShoppingpackgeDomain.getGoodsPmoney()));
                //处理包裹商品明细
                if (null == oldOcShoppingpackgeDomain.getShoppingGoodsList()) {
                    oldOcShoppingpackgeDomain.setShoppingGoodsList(ocShoppingpackgeDomain.getShoppingGoodsList());
                } else {
                    oldOcShoppingpackgeDomain.getShoppingGoodsList().addAll(ocShoppingpackgeDomain.getShoppingGoodsList());
                }
                //处理赠品明细
                if(null!=ocShoppingpackgeDomain.getGiftList()){
                    if (null == oldOcShoppingpackgeDomain.getGiftList()) {
                        oldOcShoppingpackgeDomain.setGiftList(ocShoppingpackgeDomain.getGiftList());
                    } else {
                        oldOcShoppingpackgeDomain.getGiftList().addAll(ocShoppingpackgeDomain.getGiftList());
                    }
                }
                //处理pmCalcBean
                if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {
                    List<PmCalcBean> pmCalcBeanList = oldOcShoppingpackgeDomain.getPmCalcBeanList();
                    if (null == pmCalcBeanList) {
                        pmCalcBeanList = new ArrayList<>();
                        oldOcShoppingpackgeDomain.setPmCalcBeanList(pmCalcBeanList);
                    }
                    PmCalcBean pmCalcBean = new PmCalcBean();
                    try {
                        BeanUtils.copyAllPropertys(pmCalcBean, ocShoppingpackgeDomain);
                    }catch (Exception e){
                    }
                    pmCalcBeanList.add(pmCalcBean);
                }
            }
        }

        //价保客户：此处只修改价格，不调用促销引擎
        if(null!=shoppingpackageList&&StringUtils.isNotBlank(flagStr)){
            logger.error(CODE + ".createPackgeSum.pmPrice.shoppingpackageList:", JsonUtil.buildNormalBinder().toJson(shoppingpackageList));

            for (OcShoppingpackgeDomain ocShoppingpackgeDomain:shoppingpackageList) {
                //这是包裹内的促销商品汇总
                HashMap<String,List<OcShoppingGoodsDomain>> pmOcShoppingGoods=new HashMap<>();


                for (OcShoppingGoodsDomain ocShoppingGoodsDomain:ocShoppingpackgeDomain.getShoppingGoodsList()) {
                    if(StringUtils.isNotBlank(ocShoppingGoodsDomain.getShoppingGoodsPm())){
                        List<OcShoppingGoodsDomain> ocShoppingGoodsDomains= pmOcShoppingGoods.get(ocShoppingGoodsDomain.getShoppingGoodsPm());
                        if(null==ocShoppingGoodsDomains){
                            ocShoppingGoodsDomains=new ArrayList<>();
                            ocShoppingGoodsDomains.add(ocShoppingGoodsDomain);
                            pmOcShoppingGoods.put(ocShoppingGoodsDomain.getShoppingGoodsPm(),ocShoppingGoodsDomains);
                        }else {
                            ocShoppingGoodsDomains.add(ocShoppingGoodsDomain);
                        }
                    }
                }
                //按照价保的要求处理差额
                if(!MapUtil.isEmpty(pmOcShoppingGoods)&& ListUtil.isNotEmpty(ocShoppingpackgeDomain.getPmCalcBeanList())){
                    HashMap<String,BigDecimal> goodsNpriceMap=new HashMap<>();

                    for (PmCalcBean pmCalcBean:ocShoppingpackgeDomain.getPmCalcBeanList()) {
                        if(!pmCalcBean.getPbCode().equals("0002")&&!pmCalcBean.getPbCode().equals("0006")){
                            //不是折扣的跳过
                            continue;
                        }

                        List<OcShoppingGoodsDomain> ocShoppingGoodsDomains= pmOcShoppingGoods.get(pmCalcBean.getPromotionCode());
                        if(ListUtil.isEmpty(ocShoppingGoodsDomains)){
                            continue;
                        }
                        BigDecimal goodsNewPrice=BigDecimal.ZERO;
                        BigDecimal sumgoodsPmoney=BigDecimal.ZERO;
                        BigDecimal goodsMoney=BigDecimal.ZERO;
                        BigDecimal goodsPmoney=BigDecimal.ZERO;
                        BigDecimal sumMoney=pmCalcBean.getSumMoney();
                        BigDecimal disMoney=pmCalcBean.getDisMoney();

                        if(disMoney.compareTo(BigDecimal.ZERO)==0){
                            continue;
                        }
                        for (int i=0;i<ocShoppingGoodsDomains.size();i++) {
                            //商品金额=商品数量*商品单价
                            //商品的金额占订单的比重=商品金额/订单的金额
                            //商品的金额占订单的比重*订单优惠的金额
                            OcShoppingGoodsDomain ocShoppingGoodsDomain=ocShoppingGoodsDomains.get(i);
                            goodsMoney=ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice());
                             goodsNewPrice=(goodsMoney.divide(sumMoney,8,4)).multiply(disMoney).setScale(2,4);
                             goodsPmoney=(goodsMoney.subtract(goodsNewPrice)).setScale(2,4);
                            if((i+1)==ocShoppingGoodsDomains.size()){
                                //最后一个取剩余值
                                //商品支付金额=原订单的金额-优惠的金额-其他商品的支付金额
                                goodsPmoney=sumMoney.subtract(disMoney).subtract(sumgoodsPmoney);
                                if(goodsPmoney.compareTo(BigDecimal.ZERO)<=0){
                                    goodsPmoney=BigDecimal.ZERO;
                                }
                            }else {
                                sumgoodsPmoney=sumgoodsPmoney.add(goodsPmoney);
                            }

                            goodsNpriceMap.put(ocShoppingGoodsDomain.getSkuNo()+"-"+ocShoppingGoodsDomain.getShoppingGoodsPm(),goodsPmoney.divide(ocShoppingGoodsDomain.getGoodsCamount(),2,4));

                        }
                    }

                    //数据处理，重新刷新商品金额
                    if(!MapUtil.isEmpty(goodsNpriceMap)){
                        for (OcShoppingGoodsDomain ocShoppingGoodsDomain:ocShoppingpackgeDomain.getShoppingGoodsList()) {
                            BigDecimal  bigDecimal=goodsNpriceMap.get(ocShoppingGoodsDomain.getSkuNo()+"-"+ocShoppingGoodsDomain.getShoppingGoodsPm());
                            if(null!=bigDecimal&&bigDecimal.compareTo(BigDecimal.ZERO)>0){
                                logger.error(CODE + ".createPackgeSum.pmPrice:"+ocShoppingGoodsDomain.getSkuNo()+"-"+ocShoppingGoodsDomain.getShoppingGoodsPm(),bigDecimal);
                                ocShoppingGoodsDomain.setPricesetNpriceNew(bigDecimal);
                            }
                        }
                    }

                }

            }
        }
        return shoppingpackageList;
    }

}
