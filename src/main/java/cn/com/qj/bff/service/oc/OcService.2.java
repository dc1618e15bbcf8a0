package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcInfoBean;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmUserOrderDomain;
import cn.com.qj.bff.domain.pm.PmUserOrderReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserOrderService;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {

    @Autowired
    private PmUserOrderService pmUserOrderService;
    @Autowired
    PmPromotionService pmPromotionService;

    private String tjType = "88";//团采类型

    private static String CODE = "oc.OcService";

    /**
     * 商品价格处理
     *
     * @param pmContractGoodsDomainList 商品信息
     * @param pmCheckBean               校验信息
     * @return
     */
    public OcInfoBean checkPricePm(List<OcContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap("pm.PmPromotion.checkPricePm");
        pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return htmlIBaseService.senReObject(pmap, OcInfoBean.class);
    }

    //校验价格信息
    private String checkShowShoppingDomainList(List<OcContractGoodsDomain> contractGoodsList, UserSession userSession, String channelCode, String tenantCode, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(contractGoodsList)) {
            return "";
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            BigDecimal pricesetNprice = ocContractGoodsDomain.getPricesetNprice();
            BigDecimal pricesetRefrice = ocContractGoodsDomain.getPricesetRefrice();
            ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
            ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());
            ocContractGoodsDomain.setPricesetOldNprice(pricesetNprice);
            ocContractGoodsDomain.setPricesetOldRefrice(pricesetRefrice);

        }
        OcInfoBean pmInfoBean = checkPricePm(contractGoodsList, pmCheckBean);
        if (null != pmInfoBean && !"success".equals(pmInfoBean.getFlag())) {
            return pmInfoBean.getMsg();
        }
        contractGoodsList = pmInfoBean.getPmContractGoodsDomainList();
        JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(contractGoodsList), Object.class);
        Map<String, OcContractGoodsDomain> ocmap = new HashMap<>();
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            SkuBean skuBean = new SkuBean();
            skuBean.setTenantCode(ocContractGoodsDomain.getTenantCode());
            skuBean.setPmCheckBean(pmCheckBean);
            skuBean.setSkuCode(ocContractGoodsDomain.getSkuCode());
            skuBean.setSkuNo(ocContractGoodsDomain.getSkuNo());
            skuBean.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
            skuBean.setBrandCode(ocContractGoodsDomain.getBrandCode());
            skuBean.setPntreeCode(ocContractGoodsDomain.getPntreeCode());
            skuBean.setMemberCode(ocContractGoodsDomain.getMemberCode());
            List<PmPromotionInDomain> pmPromotionInDomains = pmPromotionService.queryPromotionPmBySku(skuBean);
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractGoodsDomain.setContractGoodsGtype("0");
            }
            if (!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
                ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());
                continue;
            }
            OcContractGoodsDomain ocContractGoodsDomain1 = ocmap.get(ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractGoodsGtype());
            if (null != ocContractGoodsDomain1) {
                boolean tjCheck = true;
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getGinfoCode())) {
                    String cacheKey = ocContractGoodsDomain.getGinfoCode() + "-" + tenantCode;
                    PmPromotionInDomain pmPromotionInDomain = SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
                    if (null != pmPromotionInDomain && pmPromotionInDomain.getPbCode().equals("0022")
                            && ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getContractGoodsPrice()) == 0
                    ) {
                        tjCheck = false;
                    }
                }
                if (ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0022")
                        || ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0024")
                        || ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0007")) {
                    tjCheck = false;
                }

                if (tjCheck && ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain1.getPricesetNprice()) != 0) {
                    logger.error(CODE + ".checkShowShoppingDomainList.getPricesetNprice", ocContractGoodsDomain.getSkuCode() + "=" + ocContractGoodsDomain.getPricesetOldNprice() + "==" + ocContractGoodsDomain1.getPricesetNprice());
                    return "商品信息异常";
                }
            } else if (0 != BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getPricesetOldNprice())) {
                boolean tjCheck = true;
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getGinfoCode())) {
                    String cacheKey = ocContractGoodsDomain.getGinfoCode() + "-" + tenantCode;
                    PmPromotionInDomain pmPromotionInDomain = SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
                    if (null != pmPromotionInDomain && pmPromotionInDomain.getPbCode().equals("0022")
                            && ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getContractGoodsPrice()) == 0
                    ) {
                        tjCheck = false;
                    }
                }
                if (ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0022")
                        || ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0024")
                        || ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0007")) {
                    tjCheck = false;
                }

                if (tjCheck && ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getPricesetNprice()) != 0) {
                    logger.error(CODE + ".checkShowShoppingDomainList.getPricesetNprice1", ocContractGoodsDomain.getSkuCode() + "=" + ocContractGoodsDomain.getPricesetOldNprice() + "==" + ocContractGoodsDomain.getPricesetNprice());
                    return "商品信息异常1";
                }
            }
            ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
            ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());


        }
        return "";
    }

    /**
     * 生成新合同
     *
     * @param orderDomainList 传入数据实体
     * @param contractType    合同类型已经废弃由contract 提供，合同类型
     * @param userSession     用户会话信息
     * @param oauthEnvCode    环境代码
     * @param orgUserBean     客户信息,合同客户配置传入信息
     * @return
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession, String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty) {
        return createOcOrder(orderDomainList, contractType, userSession, proappCode, oauthEnvCode, orgUserBean, contractProperty, null);
    }

    /**
     * 生成新合同
     *
     * @param orderDomainList 传入数据实体
     * @param contractType    合同类型已经废弃由contract 提供，合同类型
     * @param userSession     用户会话信息
     * @param oauthEnvCode    环境代码
     * @param orgUserBean     客户信息,合同客户配置传入信息
     * @return
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession, String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty, PmCheckBean pmCheckBean) {
        if (ListUtil.isEmpty(orderDomainList) || null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<OcContractDomain> ocContractDomainList = new ArrayList<>();
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        String tenantCode = userSession.getTenantCode();
        //设置合同支付模式;
        String contractType1 = orderDomainList.get(0).getContractType();
        String channelCode = orderDomainList.get(0).getPackageList().get(0).getContractGoodsList().get(0).getChannelCode();

        if (StringUtils.isBlank(contractType1)) {
            contractType1 = contractType;
            if (StringUtils.isBlank(contractType1)) {
                contractType1 = ContractType.CON.getCode();
            }
        }

        TypeBean typeBean = getOcSetting(contractType1, tenantCode);


        for (OrderDomain orderDomain : orderDomainList) {
            OcContractDomain contractDomain = null;
            try {
                contractDomain = makeContractDomain(orderDomain, contractType, userSession, proappCode, orgUserBean, typeBean);
                if (null == contractDomain) {
                    logger.error(CODE + ".createOcOrder.contractDomain");
                    return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
                }
                if (StringUtils.isNotBlank(contractProperty)) {
                    contractDomain.setContractProperty(contractProperty);
                }
                if (StringUtils.isBlank(contractDomain.getContractProperty())) {
                    contractDomain.setContractProperty("0");
                }
                /*校验参数*/
                if (null == pmCheckBean) {
                    pmCheckBean = getPmCheckBean(contractDomain.getPmChannelCode(), proappCode, tenantCode, contractDomain.getMemberBcode(), contractDomain.getMemberBname(), contractDomain.getUserName(), contractDomain.getContractPmode(), userSession);
                } else {
                    pmCheckBean.setContractPmode(contractDomain.getContractPmode());
                }
                String flagStr = SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode() + "-price_check-price_check");//檢查配置是否打开需要校验商品金额
                if (StringUtils.isNotBlank(flagStr) && null != pmCheckBean && StringUtils.isNotBlank(channelCode)) {
                    pmCheckBean.setChannelCode(channelCode);
                }
                pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList, orderDomain.getGiftSkuIdList(), oauthEnvCode, pmCheckBean));
            } catch (Exception e) {
                logger.error(CODE + ".createOcOrder.ex", e);
                return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
            }
            String msg = checkOrder(contractDomain);
            if (StringUtils.isNotBlank(msg)) {
                return new HtmlJsonReBean(CODE + ".saveContract.checkOrder", msg);
            }
            //合同计算
            HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
            if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
                return htmlJsonReBean;
            }
            ocContractDomainList.add(contractDomain);

        }
        logger.debug(CODE + "checkBtachPm.star", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomainList));
        try {
            checkBtachPm(ocContractDomainList, pmCheckBean);
        } catch (Exception e) {
            logger.error(CODE + "checkBtachPm.ex.param", JsonUtil.buildNonDefaultBinder().toJson(ocContractDomainList) + "====" + JsonUtil.buildNormalBinder().toJson(pmCheckBean), e);
            return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm", e.getMessage());
        }
        try {
            String msg = checkSaleminnumAndSalequota(ocContractDomainList, userSession, typeBean);
            if (StringUtils.isNotBlank(msg)) {
                logger.error(CODE + ".saveContract.checkSaleminnumAndSalequota.e", msg);
                return new HtmlJsonReBean(CODE + ".saveContract.checkSaleminnumAndSalequota", msg);
            }
        } catch (Exception e) {
            logger.error(CODE + ".saveContract.checkSaleminnumAndSalequota.e", e);
            return new HtmlJsonReBean(CODE + ".saveContract.checkSaleminnumAndSalequota.e", null);
        }


        makeMemberCode(ocContractDomainList);//处理客户信息;
        try {
            makeCreateOcOrder(ocContractDomainList.get(0), userSession);
        } catch (Exception e) {
            logger.error(CODE + ".saveContract.makeCreateOcOrder", e);
            return new HtmlJsonReBean(CODE + ".saveContract.makeCreateOcOrder", null);
        }
        String check = "";
        check = getCheck(userSession.getTenantCode(), "check", "check");

        if (StringUtils.isNotBlank(check)) {

            try {
                makeSpecialContractDomain(ocContractDomainList.get(0), userSession);
            } catch (Exception e) {
                logger.error(CODE + ".saveContract.makeSpecialContractDomain", e);
                return new HtmlJsonReBean(CODE + ".saveContract.makeCreateOcOrder", null);
            }
        }
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode() + "-price_check-price_check");
        ArrayList<HashMap<String, Object>> pmcheckList = new ArrayList<>();

        if (StringUtils.isNotBlank(flagStr) && !tjType.equals(ocContractDomainList.get(0).getContractType())) {//审核价格（团采的不处理）
            try {
                makeSpecialContractDomainYk(ocContractDomainList.get(0), userSession, pmcheckList);
            } catch (Exception e) {
                logger.error(CODE + ".saveContract.makeSpecialContractDomain", e);
                return new HtmlJsonReBean(CODE + ".saveContract.makeCreateOcOrder", e.getMessage());
            }
        }

        HtmlJsonReBean htmlJsonReBean = null;
        Map<String, String> result = new HashMap<>();
        htmlJsonReBean = sendBatchSaveContract(ocContractDomainList);

        if (null != htmlJsonReBean && "success".equals(htmlJsonReBean.getSysRecode()) && ListUtil.isNotEmpty(shoppingGoodsIdList)) {
            //删除购物车
            deleteShoppingGoodsBatchStr(shoppingGoodsIdList);

        }
        //返回结果
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            result.put("contractBillcode", htmlJsonReBean.getDataObj().toString());
        }
        htmlJsonReBean.setDataObj(result);
        return htmlJsonReBean;
    }

    private void makeMemberCode(List<OcContractDomain> ocContractDomainList) {
        ocContractDomainList.forEach(x -> {
            if (x.getContractMoney().compareTo(BigDecimal.ZERO) < 0) {
                x.setContractTypepro("10");
                x.setContractMoney(BigDecimal.ZERO);
            }
            if (x.getGoodsMoney().compareTo(BigDecimal.ZERO) < 0) {
                x.setGoodsMoney(BigDecimal.ZERO);
            }
            if (x.getDataBmoney().compareTo(BigDecimal.ZERO) < 0) {
                x.setDataBmoney(BigDecimal.ZERO);
            }
            x.getPackageList().forEach(p -> {
                if (p.getGoodsPmoney().compareTo(BigDecimal.ZERO) < 0) {
                    p.setGoodsPmoney(BigDecimal.ZERO);
                }
                if (p.getGoodsInmoney().compareTo(BigDecimal.ZERO) < 0) {
                    p.setGoodsInmoney(BigDecimal.ZERO);
                }
                p.getContractGoodsList().forEach(c -> {
                    if (c.getContractGoodsPrice().compareTo(BigDecimal.ZERO) < 0) {
                        c.setContractGoodsPrice(BigDecimal.ZERO);
                    }
                    if (c.getContractGoodsMoney().compareTo(BigDecimal.ZERO) < 0) {
                        c.setContractGoodsMoney(BigDecimal.ZERO);
                    }
                });
            });
            if (StringUtils.isBlank(x.getMemberCode())) {
                x.getPackageList().forEach(p -> {
                    if (StringUtils.isBlank(p.getMemberCode())) {
                        if (ListUtil.isNotEmpty(p.getContractGoodsList())) {
                            OcContractGoodsDomain goodsDomain = p.getContractGoodsList().get(0);
                            if (StringUtils.isNotBlank(goodsDomain.getMemberCode())) {
                                p.setMemberCode(goodsDomain.getMemberCode());
                                p.setMemberName(goodsDomain.getMemberName());
                                x.setMemberCode(goodsDomain.getMemberCode());
                                x.setMemberName(goodsDomain.getMemberName());
                            }
                        }
                    }
                });
            }
        });
    }

    private void savePmPromotionCach(ArrayList<HashMap<String, Object>> pmcheckList, UserSession userSession) {
        if (ListUtil.isEmpty(pmcheckList) || null == userSession) {
            return;
        }
        for (HashMap<String, Object> pmcheck : pmcheckList) {
            String pm = String.valueOf(pmcheck.get("promotionCode"));
            BigDecimal num = (BigDecimal) pmcheck.get("goodsCamount");
            SupQueryResult<PmUserOrderReDomain> pmCoutSup = pmUserOrderService.queryUserOrderPage(new HashMap<String, Object>() {{
                put("tenantCode", userSession.getTenantCode());
                put("promotionCode", pm);
                put("userCode", "-1");
            }});
            if (EmptyUtil.isEmpty(pmCoutSup) || ListUtil.isEmpty(pmCoutSup.getList())) {
                PmUserOrderDomain pmUserOrderDomain = new PmUserOrderDomain();
                pmUserOrderDomain.setTenantCode(userSession.getTenantCode());
                pmUserOrderDomain.setDiscountAmount(num);
                pmUserOrderDomain.setPromotionCode(pm);
                pmUserOrderDomain.setUserCode("-1");
                pmUserOrderService.saveUserOrder(pmUserOrderDomain);
            } else {
                PmUserOrderReDomain pmUserOrderReDomain = pmCoutSup.getList().get(0);
                pmUserOrderReDomain.setDiscountAmount(pmUserOrderReDomain.getDiscountAmount().add(num));
                pmUserOrderService.updateUserOrder(pmUserOrderReDomain);
            }

            SupQueryResult<PmUserOrderReDomain> pmUsrSup = pmUserOrderService.queryUserOrderPage(new HashMap<String, Object>() {{
                put("tenantCode", userSession.getTenantCode());
                put("promotionCode", pm);
                put("userCode", userSession.getUserPcode());
            }});
            if (EmptyUtil.isEmpty(pmUsrSup) || ListUtil.isEmpty(pmUsrSup.getList())) {
                PmUserOrderDomain pmUserOrderDomain = new PmUserOrderDomain();
                pmUserOrderDomain.setTenantCode(userSession.getTenantCode());
                pmUserOrderDomain.setDiscountAmount(num);
                pmUserOrderDomain.setPromotionCode(pm);
                pmUserOrderDomain.setUserCode(userSession.getUserPcode());
                pmUserOrderService.saveUserOrder(pmUserOrderDomain);
            } else {
                PmUserOrderReDomain pmUserOrderReDomain = pmUsrSup.getList().get(0);
                pmUserOrderReDomain.setDiscountAmount(pmUserOrderReDomain.getDiscountAmount().add(num));
                pmUserOrderService.updateUserOrder(pmUserOrderReDomain);
            }
        }

    }


}
