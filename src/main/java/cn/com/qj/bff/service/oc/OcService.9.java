package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.reb.RebPointsuserReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.reb.RebPointsuserService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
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
import java.util.stream.Collectors;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {


    @Autowired
    private CrpUrechargeService crpUrechargeService;

    @Autowired
    private WlFreightTemService wlFreightTemService;

    @Autowired
    private UserService userService;

    @Autowired
    RebPointsuserService rebPointsuserService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    private static String CODE = "oc.OcService";

    public void makePack(OcContractDomain ocContractDomain, OcPackageDomain ocPackageDomain, Boolean pmFlag) throws Exception{
        if (null == ocPackageDomain || null == ocContractDomain) {
            return;
        }
        BigDecimal goodsMoney = BigDecimal.ZERO;
        BigDecimal goodsInmoney = BigDecimal.ZERO;
        BigDecimal goodsPef = BigDecimal.ZERO;
        BigDecimal packageGoodsWeight = BigDecimal.ZERO;
        BigDecimal packageGoodsNum = BigDecimal.ZERO;
        BigDecimal packagemoney = BigDecimal.ZERO;

        for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
            if (null == ocContractGoodsDomain.getContractGoodsBoxamt()) {
                ocContractGoodsDomain.setContractGoodsBoxamt(BigDecimal.ZERO);
            }
            packagemoney = packagemoney.add(ocContractGoodsDomain.getContractGoodsBoxamt());
            if (null == ocContractGoodsDomain.getGoodsNum()) {
                ocContractGoodsDomain.setGoodsNum(BigDecimal.ZERO);
            }
            packageGoodsNum = packageGoodsNum.add(ocContractGoodsDomain.getGoodsNum());
            if (null == ocContractGoodsDomain.getContractGoodsInmoney()) {
                ocContractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
            }
            goodsInmoney = goodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
            if (null == ocContractGoodsDomain.getContractGoodsMoney()) {
                ocContractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
            }
            goodsMoney = goodsMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            if (null == ocContractGoodsDomain.getContractGoodsPefinmoney()) {
                ocContractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
            }
            goodsPef = goodsPef.add(ocContractGoodsDomain.getContractGoodsPefinmoney());
            if (null == ocContractGoodsDomain.getGoodsWeight()) {
                ocContractGoodsDomain.setGoodsWeight(BigDecimal.ZERO);
            }
            packageGoodsWeight = packageGoodsWeight.add(ocContractGoodsDomain.getGoodsWeight());
            if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    ocContractDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                    ocContractDomain.setMemberName(ocContractGoodsDomain.getMemberName());
                }
                if (StringUtils.isBlank(ocPackageDomain.getMemberCode())) {
                    ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                    ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
                }
            }
        }
        if ("87".equals(ocContractDomain.getContractType()) || "88".equals(ocContractDomain.getContractType())) {
            BigDecimal disMoney = new BigDecimal("0");
            List<OcContractSettlDomain> ocContractSettlDomains = ocContractDomain.getOcContractSettlList();
            int settlCount = 0;
            BigDecimal allBigMoney = BigDecimal.ZERO;
            allBigMoney = goodsMoney;
            goodsMoney = BigDecimal.ZERO;
            if (ListUtil.isNotEmpty(ocContractSettlDomains)) {
                for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomains) {
                    if ("REB".equals(ocContractSettlDomain.getContractSettlBlance())) {
                        List<OcContractGoodsDomain> ocContractGoods = new ArrayList<>();
                        settlCount++;
                        int size = ocPackageDomain.getContractGoodsList().size();
                        // 返利规则计算 返利金额 比例
                        if (StringUtils.isBlank(ocContractSettlDomain.getContractSettlOpemo()) || EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlGmoney())) {
                            logger.error(CODE + "makePack.ocContractSettlDomain", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomain));
                            throw new Exception("返利数据异常");
                        }
                        BigDecimal gMoney = ocContractSettlDomain.getContractSettlGmoney();
                        BigDecimal tio = new BigDecimal(ocContractSettlDomain.getContractSettlOpemo());

                        Map<String, Object> pointMap = new HashMap<String, Object>();
                        pointMap.put("tenantCode", ocContractDomain.getTenantCode());
                        pointMap.put("pointsRatio", tio);
                        SupQueryResult<RebPointsuserReDomain> supQueryResult = rebPointsuserService.queryPointsuserPage(pointMap);
                        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                            pointMap.remove("pointsRatio");
                            supQueryResult = rebPointsuserService.queryPointsuserPage(pointMap);
                            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                                logger.error(CODE + "makePack.pointMap", JsonUtil.buildNormalBinder().toJson(pointMap));
                                throw new Exception("使用返利比例数据异常");
                            } else {
                                Boolean tioFlag = true;
                                for(RebPointsuserReDomain pointsuserReDomain : supQueryResult.getList()){
                                    if(EmptyUtil.isEmpty(pointsuserReDomain.getPointsRatio())){
                                        pointsuserReDomain.setPointsRatio(BigDecimal.ZERO);
                                    }
                                    if(tio.compareTo(pointsuserReDomain.getPointsRatio()) == 0){
                                        tioFlag = false;
                                        break;
                                    }
                                }
                                if(tioFlag){
                                    logger.error(CODE + "makePack.tioFlag", JsonUtil.buildNormalBinder().toJson(pointMap) +"tio"+tio);
                                    throw new Exception("使用返利比例数据异常1");
                                }
                            }
                        }
                        BigDecimal proportion = tio.divide(new BigDecimal("100"));

                        ocContractSettlDomain.setContractSettlOpno("17");
                        BigDecimal tempDisAmount = gMoney;
                        for (int i = 0; i < size; i++) {
                            OcContractGoodsDomain ocContractGoods1 = ocPackageDomain.getContractGoodsList().get(i);
                            if ("1".equals(ocContractGoods1.getContractGoodsGtype())) {
                                logger.error(CODE + ".makePack.contractGoodsGtype", JsonUtil.buildNormalBinder().toJson(ocContractGoods1));
                                continue;
                            }
                            ocContractGoods1.setContractGoodsPrice(ocContractGoods1.getContractGoodsMoney().divide(ocContractGoods1.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                            ocContractGoods1.setContractGoodsMoney(ocContractGoods1.getContractGoodsPrice().multiply(ocContractGoods1.getGoodsCamount()));
                            goodsMoney = goodsMoney.add(ocContractGoods1.getContractGoodsMoney());
                            if (i == size - 1) {
                                ocContractGoods1.setGoodsAhweight(ocContractGoods1.getContractGoodsMoney().subtract(tempDisAmount));
                                if (null != ocContractGoods1.getGoodsCamount() && ocContractGoods1.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                                    ocContractGoods1.setGoodsAhnum(ocContractGoods1.getGoodsAhweight().divide(ocContractGoods1.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                                }
                                ocContractGoods1.setGoodsAhweight(ocContractGoods1.getGoodsAhnum().multiply(ocContractGoods1.getGoodsCamount()));
                                disMoney = disMoney.add(ocContractGoods1.getGoodsAhweight());
                                break;
                            }
                            BigDecimal skuPrice = ocContractGoods1.getContractGoodsMoney();
                            BigDecimal rate = skuPrice.divide(allBigMoney, 8, BigDecimal.ROUND_HALF_UP);
                            BigDecimal skuDiscount = gMoney.multiply(rate);
                            skuDiscount = skuDiscount.setScale(2, BigDecimal.ROUND_HALF_UP);
                            ocContractGoods1.setGoodsAhweight(ocContractGoods1.getContractGoodsMoney().subtract(skuDiscount));
                            if (null != ocContractGoods1.getGoodsCamount() && ocContractGoods1.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
                                ocContractGoods1.setGoodsAhnum(ocContractGoods1.getGoodsAhweight().divide(ocContractGoods1.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                            }
                            ocContractGoods1.setGoodsAhweight(ocContractGoods1.getGoodsAhnum().multiply(ocContractGoods1.getGoodsCamount()));
                            tempDisAmount = tempDisAmount.subtract(skuDiscount);
                            disMoney = disMoney.add(ocContractGoods1.getGoodsAhweight());
                        }
                        BigDecimal scaMoney = goodsMoney.multiply(proportion).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (pmFlag && gMoney.compareTo(scaMoney) != 0) {
                            logger.error(CODE + "makePack.tioFlag", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomain) + "memberBcode:" + ocContractDomain.getMemberBcode() + "gMoney:"+gMoney+"scaMoney"+scaMoney);
                            throw new Exception("使用使用金额错误");
                        }
                        break;
                    }
                }
            }
            if (settlCount == 0) {
                for (OcContractGoodsDomain domain : ocPackageDomain.getContractGoodsList()) {
                    if ( !EmptyUtil.isEmpty(domain.getContractGoodsMoney()) && !EmptyUtil.isEmpty(domain.getGoodsCamount())){
                        domain.setContractGoodsPrice(domain.getContractGoodsMoney().divide(domain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                        domain.setContractGoodsMoney(domain.getContractGoodsPrice().multiply(domain.getGoodsCamount()));
                        goodsMoney = goodsMoney.add(domain.getContractGoodsMoney());
                        domain.setGoodsAhnum(domain.getContractGoodsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
                        domain.setGoodsAhnum(domain.getContractGoodsPrice());
                        domain.setGoodsAhweight(domain.getGoodsCamount().multiply(domain.getGoodsAhnum()));
                        disMoney = disMoney.add(domain.getGoodsAhweight());
                    }else {
                        logger.error(CODE + ".makePack===", JsonUtil.buildNormalBinder().toJson(domain));
                        throw new Exception("订单商品数量错误");
                    }
                }
            }
            ocContractDomain.setGoodsPmbillno(disMoney.toString());
        }
        if (pmFlag && ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
            List<OcContractSettlDomain> seetlList = ocContractDomain.getOcContractSettlList().stream().filter(seetl -> "CRP".equals(seetl.getContractSettlBlance())).collect(Collectors.toList());
            if (ListUtil.isNotEmpty(seetlList) && StringUtils.isNotBlank(seetlList.get(0).getContractSettlOpemo())) {
                //授信充值费率
                BigDecimal proportion = new BigDecimal(seetlList.get(0).getContractSettlOpemo()).divide(new BigDecimal("100"));
                BigDecimal crpMoney = goodsMoney.multiply(proportion).setScale(2, BigDecimal.ROUND_HALF_UP);
                seetlList.get(0).setContractSettlPmoney(crpMoney);
                seetlList.get(0).setContractSettlGmoney(crpMoney);
                ocContractDomain.setContractPaygmoney(crpMoney);
                Map<String, Object> crpMap = new HashMap() {{
                    put("tenantCode", ocContractDomain.getTenantCode());
                    put("userinfoCode", ocContractDomain.getMemberBcode());
                }};
                SupQueryResult<CrpUrechargeReDomain> supQueryResult = crpUrechargeService.queryCrpUrechargePage(crpMap);
                if (supQueryResult == null || ListUtil.isEmpty(supQueryResult.getList())) {
                    logger.error(CODE + ".crpMap===", crpMap);
                    throw new Exception("无授信账户");
                }
                CrpUrechargeReDomain crpUrechargeReD = (CrpUrechargeReDomain) supQueryResult.getList().get(0);
                if (EmptyUtil.isEmpty(crpUrechargeReD.getRechargeSmoney())) {
                    crpUrechargeReD.setRechargeSmoney(BigDecimal.ZERO);
                }
                if (crpMoney.compareTo(crpUrechargeReD.getRechargeSmoney()) == 1) {
                    logger.error(CODE + ".crpMap===", "rechargeSmoney:" + crpUrechargeReD.getRechargeSmoney() + "crpMap:" + crpMoney);
                    throw new Exception("授信不足");
                }
            }
        }

        ocPackageDomain.setGoodsWeight(packageGoodsWeight);
        ocPackageDomain.setGoodsNum(packageGoodsNum);
        ocPackageDomain.setWarehouseName(ocContractDomain.getWarehouseName());
        ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
        ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
        BigDecimal freightFare = BigDecimal.ZERO;
        String orderFreight = getOrderFreightStr(ocContractDomain.getTenantCode(), "orderFreight", "orderFreight");
        if (StringUtils.isNotBlank(orderFreight) && orderFreight.equals("orderFreight")) {
            UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(ocPackageDomain.getMemberBcode(), ocContractDomain.getTenantCode());
            Map<String, Object> quaMap = new HashMap<>();
            quaMap.put("userinfoCode", ocPackageDomain.getMemberBcode());
            quaMap.put("userinfoQuaKey", "zhiyingjigou");
            logger.error(CODE + "==========quaMap=========", quaMap.toString());
            SupQueryResult<UmUserinfoQuaReDomain> queryUserinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(quaMap);
            logger.error(CODE + "==========queryUserinfoQua=========", JsonUtil.buildNonDefaultBinder().toJson(queryUserinfoQua));

            Map<String, Object> map = new HashMap<>();
            map.put("price", goodsMoney);
            map.put("tenantCode", ocContractDomain.getTenantCode());
            map.put("areaCode", ocContractDomain.getAreaCode());
            if (queryUserinfoQua != null && ListUtil.isNotEmpty(queryUserinfoQua.getList())) {
                map.put("zhiyingjigou", userinfoByCode.getUserinfoOrder());
            }
            logger.error("运费模板数据map====", map.toString());
            freightFare = wlFreightTemService.getFreightFare(map);
        } else {
            TypeBean typeBean = getOcSetting(ocContractDomain.getContractType(), ocContractDomain.getTenantCode());
            if (null == typeBean || checkFreight(typeBean)) {
                freightFare = getFreightFare(ocPackageDomain.getContractGoodsList(), ocContractDomain.getAreaCode(), null);
            }
            logger.error("运费金额" + freightFare);
        }
        ocPackageDomain.setGoodsPacgemoney(packagemoney);
        if (null == freightFare) {
            freightFare = BigDecimal.ZERO;
        }
        ocPackageDomain.setPackageFare(freightFare.toString());
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        ocPackageDomain.setPricesetRefrice(goodsPef);
        ocPackageDomain.setGoodsPmoney(goodsMoney);
        ocPackageDomain.setGoodsInmoney(goodsMoney);
    }

    public String getOrderFreightStr(String tenantCode, String flagSettingType, String flagSettingCode) {
        String orderFreightStr = null;
        if (StringUtils.isBlank(tenantCode)) {
            return orderFreightStr;
        }
        if (StringUtils.isBlank(flagSettingType)) {
            return orderFreightStr;
        }
        if (StringUtils.isBlank(flagSettingCode)) {
            return orderFreightStr;
        }
        String key = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
        orderFreightStr = SupDisUtil.getMap("DdFalgSetting-key", key);
        return orderFreightStr;
    }

}
