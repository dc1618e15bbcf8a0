package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractSettlType;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcCflowReDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmInfoBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.ur.UrOrderUserDomain;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.pm.PmPromotionEngineService;
import cn.com.qj.bff.service.pm.PmPromotionProService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.pm.PmUserOrderService;
import cn.com.qj.bff.service.reb.RebPointsuserService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.st.StSaleminnumService;
import cn.com.qj.bff.service.st.StSalequotaService;
import cn.com.qj.bff.service.um.UmQualityQtypeSkuService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.upm.UpmUpointsService;
import cn.com.qj.bff.service.ur.UrUserrightsService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {
    @Autowired
    private UpmUpointsService upmUpointsService;

    @Autowired
    private CrpUrechargeService crpUrechargeService;

    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private WlFreightTemService wlFreightTemService;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private SearchengineService searchengineService;

    @Autowired
    private PmPromotionEngineService pmPromotionEngineService;

    @Autowired
    private UrUserrightsService urUserrightsService;

    @Autowired
    private PmUserOrderService pmUserOrderService;

    @Autowired
    private StSaleminnumService stSaleminnumService;

    @Autowired
    private StSalequotaService stSalequotaService;

    @Autowired
    private UmQualityQtypeSkuService umQualityQtypeSkuService;
    @Autowired
    private UserService userService;
    @Autowired
    PmPromotionService pmPromotionService;
    @Autowired
    PmPromotionProService pmPromotionProService;

    @Autowired
    RsSkuOneService rsSkuOneService;

    @Autowired
    RebPointsuserService rebPointsuserService;
    private String tjType = "88";
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private MpMpriceService mpMpriceService;
    private static String CODE = "oc.OcService";

    public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList, String tenantCode) {
        if (ListUtil.isEmpty(ocContractGoodsBeanList)) {
            return new HtmlJsonReBean("error", "ocContractGoodsBeanList");
        }
        List<String> rewardTypeList = Arrays.asList("2020101600000033", "2020101600000101", "2020101600000053", "2020101600000002");
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList();
        for (OcContractGoodsBean ocContractGoodsBean : ocContractGoodsBeanList) {
            //商品信息
            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode", ocContractGoodsBean.getGoodsCode(), tenantCode));
            if (null == rsResourceGoodsReDomain) {
                return new HtmlJsonReBean("error", "rsResourceGoodsReDomain");
            }
            //商品sku信息
            RsSkuReDomain rsSkuReDomain = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", ocContractGoodsBean.getSkuCode(), tenantCode));
            if (null == rsSkuReDomain) {
                return new HtmlJsonReBean("error", "rsSkuReDomain");
            }

            OcContractGoodsDomain ocContractGoodsDomain = new OcContractGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuReDomain);
                BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, ocContractGoodsBean);
                ocContractGoodsDomainList.add(ocContractGoodsDomain);
            } catch (Exception e) {
            }

        }

        //组装订单商品信息
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContracts");
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);


    }


    public List<OcShoppingReDomain> checkPromotionForShoppingList(List<OcShoppingReDomain> ocShoppingReDomainList, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotion.checkPromotionForShoppingList");
        pmap.putParamToJson("ocShoppingDomainList", ocShoppingReDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return htmlIBaseService.getForList(pmap, OcShoppingReDomain.class);
    }

    public OcShoppingReDomain checkPromotionForShopping(OcShoppingReDomain ocShoppingReDomain, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotion.checkPromotionForShopping");
        pmap.putParamToJson("ocShoppingReDomain", ocShoppingReDomain);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return (OcShoppingReDomain) htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class);
    }


    public PmInfoBean checkPm(List<OcContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmPromotionEngine.checkPm");
        pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
        pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return (PmInfoBean) htmlIBaseService.senReObject(pmap, PmInfoBean.class);
    }


    String CACHE_KEY_CFLOW = "ocProtCflow";

    public TypeBean getOcSetting(String shoppingType, String tenantCode) {
        TypeBean typeBean = null;
        //获取当前环节业务处理参数
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        if (StringUtils.isBlank(json)) {
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }
        if (StringUtils.isNotBlank(json)) {
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if (null != ocCflowReDomain) {
                String memo = ocCflowReDomain.getMemo();
                if (StringUtils.isNotBlank(memo)) {
                    typeBean = (TypeBean) JsonUtil.buildNormalBinder().getJsonToObject(memo, TypeBean.class);
                }
            }

        }
        return typeBean;
    }

    /**
     * 是否计算运费
     *
     * @param typeBean
     * @return
     */
    public boolean checkFreight(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isBlank(typeBean.getFreight()) || "0".equals(typeBean.getFreight());
        }
    }

    /**
     * 是否计算优惠
     *
     * @param typeBean
     * @return
     */
    public boolean checkPm(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isBlank(typeBean.getPmpay()) || "0".equals(typeBean.getPmpay());
        }
    }

    /**
     * 是否计算机构信息
     *
     * @param typeBean
     * @return
     */
    public boolean checkOrg(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isBlank(typeBean.getOrg()) || "0".equals(typeBean.getOrg());
        }
    }

    /**
     * 是否系统内使用
     *
     * @param typeBean
     * @return
     */
    public boolean checkSystem(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isNotBlank(typeBean.getSystem()) && "0".equals(typeBean.getSystem());
        }
    }

    /**
     * 是否扣减员工库存
     *
     * @param typeBean
     * @return
     */
    public boolean checkOrgemp(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isNotBlank(typeBean.getOrgemp()) && "1".equals(typeBean.getOrgemp());
        }
    }

    /**
     * 是否校验起订量
     *
     * @param typeBean
     * @return
     */
    public boolean checkSaleminnum(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isBlank(typeBean.getSaleminnum()) || "0".equals(typeBean.getSaleminnum());
        }
    }

    /**
     * 是否开启商品资质判断
     *
     * @param typeBean
     * @return
     */
    public boolean checkGoodsQuality(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isBlank(typeBean.getQuasku()) || "0".equals(typeBean.getQuasku());
        }
    }

    /**
     * 是否计算积分抵扣
     *
     * @param typeBean
     * @return
     */
    public boolean checkIntpay(TypeBean typeBean) {
        if (null == typeBean) {
            return true;
        } else {
            return StringUtils.isBlank(typeBean.getIntpay()) || "0".equals(typeBean.getIntpay());
        }
    }

    /**
     * 对合同进行检验
     *
     * @param ocContractDomain
     * @return
     */
    private String checkOrder(OcContractDomain ocContractDomain) {
        if (null == ocContractDomain) {
            return "no data";
        }
        if ((ContractType.ASSE.getCode().equals(ocContractDomain.getContractType()) || ContractType.GROUP.getCode().equals(ocContractDomain.getContractType())) && StringUtils.isBlank(ocContractDomain.getGoodsPmbillno())) {
            return "\u4fe1\u606f\u5f02\u5e38";
        }
        return null;
    }

    /**
     * 商品组装
     *
     * @param plist
     * @param allGoodsList
     */
    public void makeGoodsAll(List<OcPackageDomain> plist, List<OcContractGoodsDomain> allGoodsList, String no) {
        if (ListUtil.isEmpty(plist) || null == allGoodsList) {
            logger.error(CODE + ".makeGoodsAll", "is null");
            return;
        }
        for (OcPackageDomain ocPackageDomain : plist) {
            if (null == ocPackageDomain || ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())) {
                logger.error(CODE + ".makeGoodsAll.ocPackageDomain", "null");
                return;
            }
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                ocContractGoodsDomain.setContractBillcode(no);
                allGoodsList.add(ocContractGoodsDomain);
            }
        }

    }


    /**
     * 批量计算
     *
     * @param ocContractDomainList
     * @param pmCheckBean
     * @throws Exception
     */
    private void checkBtachPm(List<OcContractDomain> ocContractDomainList, PmCheckBean pmCheckBean) throws Exception {
        if (ListUtil.isEmpty(ocContractDomainList)) {
            return;
        }
        Map<String, BigDecimal> smap = new HashMap();
        List<OcContractSettlDomain> pmContractSettlList = new ArrayList<>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<>();
        int i = 0;
        boolean flag = false;
        BigDecimal contractInMoney = BigDecimal.ZERO;
        //组装商品信息
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            // 累计订单金额
            contractInMoney = contractInMoney.add(ocContractDomain.getContractInmoney());
            //组装所有订单结算信息
            this.getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, smap);
            if (ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
                for (OcContractSettlDomain ocContractSettlDomain : ocContractDomain.getOcContractSettlList()) {
                    if (ContractSettlType.PM.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
                        //是否免邮
                        if (StringUtils.isNotBlank(ocContractSettlDomain.getContractSettlOpemo()) && ocContractSettlDomain.getContractSettlOpemo().equals("0009")) {
                            flag = true;
                        }
                        pmContractSettlList.add(ocContractSettlDomain);
                    } else if (ContractSettlType.COP.getCode().equals(ocContractSettlDomain.getContractSettlBlance())) {
                        pmContractSettlList.add(ocContractSettlDomain);
                    }
                }
            }
            makeGoodsAll(ocContractDomain.getPackageList(), allGoodsList, String.valueOf(i++));
            if (null == pmCheckBean.getLogisMoney()) {
                pmCheckBean.setLogisMoney(BigDecimal.ZERO);
            }
            if (null == ocContractDomain.getGoodsPmoney()) {
                ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            pmCheckBean.setLogisMoney(pmCheckBean.getLogisMoney().add(ocContractDomain.getGoodsLogmoney()));
            if (flag && (null != ocContractDomain.getGoodsLogmoney()) && ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0) {
                ocContractDomain.setFreeFlag(true);
            }
        }
        //处理优惠信息
        if (null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {
            logger.info(".checkPm---------allGoodsList===========", JsonUtil.buildNormalBinder().toJson(allGoodsList) + "--------pmContractSettlList============"
                    + JsonUtil.buildNormalBinder().toJson(pmContractSettlList) + "----pmCheckBean======"
                    + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
            PmInfoBean pmInfoBean = this.checkPm(allGoodsList, pmContractSettlList, pmCheckBean);
            if (null == pmInfoBean || !"true".equals(pmInfoBean.getFlag())) {
                throw new Exception(null == pmInfoBean ? null : pmInfoBean.getMsg());
            }
            //做对应商品优惠金额设置
            this.setPmoney(allGoodsList, pmInfoBean);
        }

        BigDecimal goodsPmoney = BigDecimal.ZERO;
        //处理权益优惠价格
        if (null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            if (null != urMoney) {
                goodsPmoney = goodsPmoney.add(urMoney);
                UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
                urOrderUserDomain.setTenantCode(ocContractDomainList.get(0).getTenantCode());
                urOrderUserDomain.setUserCode(ocContractDomainList.get(0).getMemberBcode());
                urOrderUserDomain.setDiscountPrice(urMoney);
                List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
                RsSkuDomain rsSkuDomain = null;
                for (int j = 0; j < allGoodsList.size(); j++) {
                    OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(j);
                    if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                        continue;
                    }
                    rsSkuDomain = new RsSkuDomain();
                    rsSkuDomain.setSkuCode(ocContractGoodsDomain.getSkuCode());
                    rsSkuDomain.setPricesetAsprice(ocContractGoodsDomain.getPricesetAsprice());
                    rsSkuDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetRefrice());
                    rsSkuDomain.setPricesetNprice(ocContractGoodsDomain.getContractGoodsPrice());
                    rsSkuDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                    rsSkuList.add(rsSkuDomain);
                }
                HtmlJsonReBean htmlJsonReBean = urUserrightsService.commitOrder(urOrderUserDomain, rsSkuList);
                if (null != htmlJsonReBean && null != htmlJsonReBean.getSysRecode()) {
                    String sysRecode = htmlJsonReBean.getSysRecode();
                    if (null != sysRecode && "error".equals(sysRecode)) {
                        throw new Exception("\u6743\u76ca\u8ba1\u7b97\u4e0d\u4e00\u81f4;");
                    }
                }
            } else {
                logger.error(CODE + ".urMoneyStr" + urMoney);
            }
        }
        //处理积分优惠价格
        if (null != smap && null != smap.get(ContractSettlType.INT.getCode())) {
            BigDecimal intmoney = smap.get(ContractSettlType.INT.getCode());
            if (null == intmoney || intmoney.compareTo(BigDecimal.ZERO) <= 0) {
                throw new Exception("\u79ef\u5206\u6570\u636e\u5f02\u5e38;");
            }
            BigDecimal goodsintmoney = BigDecimal.ZERO;
            for (OcContractGoodsDomain ocContractGoodsDomain : allGoodsList) {
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype()) && "1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    continue;
                }
                if (null == ocContractGoodsDomain.getPricesetRefrice()) {
                    ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                }
                goodsintmoney = goodsintmoney.add(ocContractGoodsDomain.getPricesetRefrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
            }
            if (goodsintmoney.compareTo(BigDecimal.ZERO) > 0 && goodsintmoney.compareTo(intmoney) != 0) {
                throw new Exception("\u79ef\u5206\u6570\u636e\u5f02\u5e381;");
            }
            //积分抵扣判断
            HtmlJsonReBean htmlJsonReBean = upmUpointsService.deductible(contractInMoney, allGoodsList.get(0).getTenantCode(), allGoodsList.get(0).getMemberBcode(), "0");
            if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
                Map<String, Object> upmMap = JsonUtil.buildNormalBinder().getJsonToMap((String) htmlJsonReBean.getDataObj(), String.class, Object.class);
                if (null == upmMap.get("disamount")) {
                    throw new Exception("\u79ef\u5206\u8ba1\u7b97\u5f02\u5e38");
                }

                BigDecimal disamount=new BigDecimal(Double.parseDouble(upmMap.get("disamount").toString()));
            }
        }
        //设置金额
        this.calculate(allGoodsList, goodsPmoney);
        //组装包裹信息开始
        Boolean pmFlag = true;//是否算优惠
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            for (OcPackageDomain ocPackageDomain1 : ocContractDomain.getPackageList()) {
                //组装包裹信息
                this.makePack(ocContractDomain, ocPackageDomain1, pmFlag);
            }

            //计算金额
            this.calculateContract(ocContractDomain);
        }

    }

    public static void main(String[] args) {

        Map<String, Object> upmMap = new HashMap<>();
        upmMap.put("disamount", "12.56");
        BigDecimal disamount=new BigDecimal(Double.parseDouble(upmMap.get("disamount").toString()));
        System.out.println(disamount);

    }

    /**
     * 起订量、限额及商品资质校验
     *
     * @param ocContractDomainList
     * @param userSession
     * @param typeBean
     * @return
     */
    private String checkSaleminnumAndSalequota(List<OcContractDomain> ocContractDomainList, UserSession userSession, TypeBean typeBean) {
        String json = JsonUtil.buildNormalBinder().toJson(ocContractDomainList);
        if (ListUtil.isEmpty(ocContractDomainList) || null == userSession) {
            return null;
        }
        String tenantCode = userSession.getTenantCode();
        //起定量
        if (this.checkSaleminnum(typeBean)) {
            HtmlJsonReBean stSaleminnumBean = stSaleminnumService.makeSaleminnum(json, userSession);
            if (null != stSaleminnumBean && stSaleminnumBean.isSuccess() && null == stSaleminnumBean.getErrorCode()) {
                ;
            } else {
                logger.error(CODE + ".checkSaleminnumAndSalequota.\u8d77\u8ba2\u91cf\u4e0d\u8db3");
                return "\u8d77\u8ba2\u4ef7\u4e0d\u8db3!";
            }

            //商品限额
            stSaleminnumBean = stSalequotaService.makeSalequota(json, userSession);
            if (null != stSaleminnumBean && stSaleminnumBean.isSuccess() && null == stSaleminnumBean.getErrorCode()) {

            } else {
                logger.error(CODE + ".checkSaleminnumAndSalequota.\u5546\u54c1\u9650\u989d\u4e0d\u8db3\uff01", JsonUtil.buildNormalBinder().toJson(stSaleminnumBean));
                return "\u5546\u54c1\u9650\u989d\u4e0d\u8db3\uff01";

            }
        }

        //商品资质检验
        if (this.checkGoodsQuality(typeBean)) {
            String msg = umQualityQtypeSkuService.checkGoodsQuality(json, userSession, tenantCode);
            if (StringUtils.isNotBlank(msg)) {
                return msg;
            }
        }
        return null;

    }

}
