/*
 * Turns order requests or cart items into priced contracts, and builds shopping carts with
 * promotion data. createOcOrder runs makeContractDomain, makePackageDomainList (with
 * makePackageDomain, makeContractGoodsDomainList, makeGoods and makePack) and calculateContract
 * for each order. It then runs checkBtachPm, the quota checks and sendBatchSaveContract over the
 * whole batch. The cart path runs makeOcShoppingDomainList, which groups goods into carts and
 * packages by configured key fields, then makePm and createPackgeSum. Remote calls go through the
 * inherited htmlIBaseService with a PostParamMap naming the target method, and tenant switches
 * come from SupDisUtil cache maps. Domain objects are changed in place, so each step builds on
 * amounts the previous step wrote.
 */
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
import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsGoodsDomain;
import cn.com.qj.bff.domain.oc.OcInfoBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import cn.com.qj.bff.domain.pm.PmCalcBean;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmGoodsBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionProReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.PmUserOrderDomain;
import cn.com.qj.bff.domain.pm.PmUserOrderReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.reb.RebPointsuserReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.util.RateUtil;
import com.google.common.collect.Maps;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import java.math.RoundingMode;
import java.util.Collections;
import java.util.Date;
import java.util.UUID;
import java.util.stream.Collectors;
import org.apache.commons.collections.MapUtils;

/**
 * Spring keeps one instance and injects the service wrappers below. The fields hold only those
 * services and fixed keys, so every per-request value travels through method parameters and the
 * domain objects being built, and concurrent requests do not share order data through this class.
 */
@Repository
public class OcService extends OcContractEngineService {
    /**
     * Points service. Its deductible method is asked, in checkBtachPm and in makePm, how much of
     * an amount a member's points may cover; the reply is JSON carried in dataObj.
     */
    @Autowired
    private UpmUpointsService upmUpointsService;

    /**
     * Credit-account lookup. makePack uses it to check that a CRP settlement's computed charge
     * does not exceed the buyer's rechargeSmoney.
     */
    @Autowired
    private CrpUrechargeService crpUrechargeService;

    /**
     * SKU lookups by code, id, number or channel. Most validation paths in this class go through
     * it, and getFreightFare reads each SKU's freight template code from it.
     */
    @Autowired
    private RsSkuService rsSkuService;

    /**
     * Freight templates. getFreightFare calls it once per template code, while makePack and
     * getNewFreightFare call it with an order-value map when the tenant's orderFreight switch is
     * on.
     */
    @Autowired
    private WlFreightTemService wlFreightTemService;

    /**
     * Resource goods lookups, whose fields are copied onto contract and cart lines before the SKU
     * fields.
     */
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    /**
     * Search index lookup tried first by makePackageDomain, keyed by tenantCode followed directly
     * by skuCode, before falling back to rsSkuService.
     */
    @Autowired
    private SearchengineService searchengineService;

    @Autowired
    private PmPromotionEngineService pmPromotionEngineService;

    /**
     * User-rights service whose commitOrder checks a UR settlement amount against the non-gift
     * lines in checkBtachPm.
     */
    @Autowired
    private UrUserrightsService urUserrightsService;

    /**
     * Store of per-promotion counters that savePmPromotionCach reads and updates.
     */
    @Autowired
    private PmUserOrderService pmUserOrderService;

    /**
     * Minimum-order-quantity check, run by checkSaleminnumAndSalequota on the serialised batch.
     */
    @Autowired
    private StSaleminnumService stSaleminnumService;

    /**
     * Sales quota check, run right after the minimum-quantity check under the same switch.
     */
    @Autowired
    private StSalequotaService stSalequotaService;

    /**
     * Goods qualification check, returning a message when a line fails.
     */
    @Autowired
    private UmQualityQtypeSkuService umQualityQtypeSkuService;
    /**
     * User records; makeContractDomain reads the buyer's channel and qualification data, and
     * makePack reads userinfoOrder for freight.
     */
    @Autowired
    private UserService userService;
    //调用促销引擎服务
    @Autowired
    PmPromotionService pmPromotionService;
    /**
     * Promotion attribute rows; makeCreateOcOrder reads a member-specific percentage from them.
     */
    @Autowired
    PmPromotionProService pmPromotionProService;

    /**
     * Fills goods attributes on a resource goods object in createShoppingGoodsDomain.
     */
    @Autowired
    RsSkuOneService rsSkuOneService;

    /**
     * Points-user ratio settings that makePack checks a REB settlement's ratio against.
     */
    @Autowired
    RebPointsuserService rebPointsuserService;
    /**
     * Contract type compared only at the price-review step of createOcOrder; other checks in this
     * class write the literal "88" directly, so changing this value alone does not move them.
     */
    private String tjType = "88";//团采类型
    /**
     * Qualification records; makePack looks up the buyer's zhiyingjigou entry when pricing freight
     * by order value.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;
    @Autowired
    private MpMpriceService mpMpriceService;
    // Private constants
    private static String CODE = "oc.OcService";

    /**
     * Saves contract lines built from catalog data: for each bean it looks up the resource goods
     * and the SKU under the given tenant, merges them with the bean and sends the whole list in
     * one remote save. An empty or null list returns an error bean naming the list before any
     * lookup.
     */
    public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList, String tenantCode) {
        if (ListUtil.isEmpty(ocContractGoodsBeanList)) {
            return new HtmlJsonReBean("error", "ocContractGoodsBeanList");
        }
        List<String> rewardTypeList = Arrays.asList("2020101600000033", "2020101600000101", "2020101600000053", "2020101600000002");
        List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList();
        for (OcContractGoodsBean ocContractGoodsBean : ocContractGoodsBeanList) {
            //商品信息
            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(getQueryMapParam("goodsCode,tenantCode", ocContractGoodsBean.getGoodsCode(), tenantCode));
            // The first bean whose goods or SKU is missing ends the call with an error bean, so
            // nothing from the batch is sent.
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
                // Copy order sets precedence: SKU fields overwrite same-named goods fields, and
                // then any non-null field of the incoming bean overwrites both, so values the
                // caller supplies, such as quantity, win.
                BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsResourceGoodsReDomain);
                BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSkuReDomain);
                BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, ocContractGoodsBean);
                // The add sits inside the try, so a bean whose copy throws is left out of the list
                // and the loop carries on with the next bean.
                ocContractGoodsDomainList.add(ocContractGoodsDomain);
            } catch (Exception e) {
            }

        }

        //组装订单商品信息
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.contract.saveContracts");
        // The whole list goes as one JSON parameter, and the remote reply bean is returned as it
        // comes back.
        pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);


    }


    /**
     * Sends the carts and check context to the promotion engine and returns the carts it sends
     * back; makePm falls back to its own input when this reply is empty.
     */
    public List<OcShoppingReDomain> checkPromotionForShoppingList(List<OcShoppingReDomain> ocShoppingReDomainList, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotion.checkPromotionForShoppingList");
        pmap.putParamToJson("ocShoppingDomainList", ocShoppingReDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return htmlIBaseService.getForList(pmap, OcShoppingReDomain.class);
    }

    /**
     * Single-cart form of the promotion check; the reply is bound to OcShoppingReDomain.
     */
    public OcShoppingReDomain checkPromotionForShopping(OcShoppingReDomain ocShoppingReDomain, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.PmPromotion.checkPromotionForShopping");
        pmap.putParamToJson("ocShoppingReDomain", ocShoppingReDomain);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return (OcShoppingReDomain) htmlIBaseService.senReObject(pmap, OcShoppingReDomain.class);
    }


    /**
     * Batch promotion check used by checkBtachPm: lines from every contract of the order, plus
     * their PM and COP settlements, go in one call, and the reply's flag must be "true" for the
     * order to go on.
     */
    public PmInfoBean checkPm(List<OcContractGoodsDomain> pmContractGoodsDomainList, List<OcContractSettlDomain> ocContractSettlDomainList, PmCheckBean pmCheckBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("pm.pmPromotionEngine.checkPm");
        pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
        pmap.putParamToJson("ocContractSettlDomainList", ocContractSettlDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return (PmInfoBean) htmlIBaseService.senReObject(pmap, PmInfoBean.class);
    }


    /**
     * Cache map name for flow settings; getOcSetting reads entries keyed "<type>-<tenantCode>".
     */
    String CACHE_KEY_CFLOW = "ocProtCflow";

    /**
     * Resolves the per-type order settings: reads the flow JSON for the tenant, retries with the
     * fixed fallback tenant segment, parses it as OcCflowReDomain and then parses that object's
     * memo as the TypeBean. Returns null when no entry exists or the memo is blank, and every
     * check method below treats null as all defaults. Example: type "06" for tenant T1 reads the
     * key "06-T1" first.
     */
    public TypeBean getOcSetting(String shoppingType, String tenantCode) {
        TypeBean typeBean = null;
        //获取当前环节业务处理参数
        String json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + tenantCode);
        // The tenant-specific entry wins; the shared fallback entry is read only when it is blank.
        if (StringUtils.isBlank(json)) {
            json = SupDisUtil.getMap(CACHE_KEY_CFLOW, shoppingType + "-" + "00000000");
        }
        if (StringUtils.isNotBlank(json)) {
            OcCflowReDomain ocCflowReDomain = (OcCflowReDomain) JsonUtil.buildNormalBinder().getJsonToObject(json, OcCflowReDomain.class);
            if (null != ocCflowReDomain) {
                String memo = ocCflowReDomain.getMemo();
                // The settings live as a JSON document inside memo, so a blank memo gives null
                // even when the flow entry itself exists.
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
        // With no settings at all, every feature check in this group returns true.
        if (null == typeBean) {
            return true;
        } else {
            // Blank or "0" turns freight calculation on and any other value, such as "1", turns it
            // off; makePack reads this only when the tenant has no orderFreight switch.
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
            // Same rule for promotions: a blank or "0" pmpay value means promotions are applied.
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
            // Same rule for organisation data: blank or "0" means it is calculated.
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
            // Unlike the flags above, a blank value gives false here: only an explicit "0" enables
            // the user-record lookup in makeContractDomain, while a null TypeBean still enables
            // it.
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
            // Only an explicit "1" enables this; blank or "0" disables it, though a null TypeBean
            // still returns true.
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
            // Blank or "0" means checkSaleminnumAndSalequota runs both the minimum-quantity and
            // the quota call.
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
            // Blank or "0" means the goods qualification service is called for the batch.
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
            // Blank or "0" lets makePm ask the points service for a deduction on each cart.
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
        // Returns null when the contract passes, otherwise a message that the caller wraps in an
        // error bean with the checkOrder step code.
        if (null == ocContractDomain) {
            return "no data";
        }
        // ASSE and GROUP contracts must carry goodsPmbillno, which getListToMap copies from the
        // opemo of a PM or COP settlement, so these types are refused when no such settlement was
        // sent.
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
        // Flattens package lines into allGoodsList and stamps each line's contractBillcode with
        // no, the contract's index in the batch. A null package list adds nothing, and a null
        // package or one without lines ends the whole call while keeping lines already added from
        // earlier packages.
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
                // The index lets setPmoney match engine results back per contract: its key is
                // gtype-skuCode-contractBillcode, so one SKU in contracts 0 and 1 yields the
                // distinct keys "0-S1-0" and "0-S1-1".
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
        // Batch pricing for all contracts of one request: gathers every line and settlement, asks
        // the promotion engine once, applies the user-rights and points checks, spreads the rights
        // amount over the lines, then rebuilds package and contract totals with makePack and
        // calculateContract. Any failure throws, and the callers turn the message into an error
        // bean. An empty list returns at once.
        if (ListUtil.isEmpty(ocContractDomainList)) {
            return;
        }
        // Sums settlement amounts by settlement code across every contract; its keys decide below
        // which of the PM/COP, UR and INT steps run.
        Map<String, BigDecimal> smap = new HashMap();
        List<OcContractSettlDomain> pmContractSettlList = new ArrayList<>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<>();
        // Numbers the contracts 0, 1, 2 and so on for makeGoodsAll.
        int i = 0;
        // Free-freight flag; once a qualifying PM settlement is seen it stays set for that
        // contract and every later one in the loop, but not for earlier ones.
        boolean flag = false;
        // Running sum of contract inmoney, passed to the points deduction check further down.
        BigDecimal contractInMoney = BigDecimal.ZERO;
        //组装商品信息
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            // 累计订单金额
            contractInMoney = contractInMoney.add(ocContractDomain.getContractInmoney());
            //组装所有订单结算信息
            this.getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, smap);
            // Only PM and COP settlements are sent to the promotion engine; a PM settlement whose
            // opemo is the literal "0009" also sets the free-freight flag.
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
            // Lines are stamped with the contract index here, which setPmoney later uses for
            // matching.
            makeGoodsAll(ocContractDomain.getPackageList(), allGoodsList, String.valueOf(i++));
            // logisMoney accumulates each contract's logistics amount on top of the value
            // createOcOrder set before this call.
            if (null == pmCheckBean.getLogisMoney()) {
                pmCheckBean.setLogisMoney(BigDecimal.ZERO);
            }
            if (null == ocContractDomain.getGoodsPmoney()) {
                ocContractDomain.setGoodsPmoney(BigDecimal.ZERO);
            }
            pmCheckBean.setLogisMoney(pmCheckBean.getLogisMoney().add(ocContractDomain.getGoodsLogmoney()));
            // A contract is marked free of freight only when the flag is already set and its
            // logistics amount is positive; calculateContract then drops its freight from the
            // billing amount.
            if (flag && (null != ocContractDomain.getGoodsLogmoney()) && ocContractDomain.getGoodsLogmoney().compareTo(BigDecimal.ZERO) > 0) {
                ocContractDomain.setFreeFlag(true);
            }
        }
        //处理优惠信息
        if (null != smap && (null != smap.get(ContractSettlType.PM.getCode()) || null != smap.get(ContractSettlType.COP.getCode()))) {
            logger.info(".checkPm---------allGoodsList===========", JsonUtil.buildNormalBinder().toJson(allGoodsList) + "--------pmContractSettlList============"
                    + JsonUtil.buildNormalBinder().toJson(pmContractSettlList) + "----pmCheckBean======"
                    + JsonUtil.buildNormalBinder().toJson(pmCheckBean));
            // The engine is only reached when some contract has a PM or COP settlement; otherwise
            // lines keep the prices makeGoods gave them.
            PmInfoBean pmInfoBean = this.checkPm(allGoodsList, pmContractSettlList, pmCheckBean);
            // A null reply, or any flag other than "true", fails the whole batch with the engine's
            // message, or with a null message when no reply came.
            if (null == pmInfoBean || !"true".equals(pmInfoBean.getFlag())) {
                throw new Exception(null == pmInfoBean ? null : pmInfoBean.getMsg());
            }
            //做对应商品优惠金额设置
            this.setPmoney(allGoodsList, pmInfoBean);
        }

        // Collects the user-rights amount that calculate spreads over the lines; it stays zero
        // when no UR settlement exists, so calculate then changes nothing.
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        //处理权益优惠价格
        if (null != smap && null != smap.get(ContractSettlType.UR.getCode())) {
            // The rights service checks the claimed amount against the non-gift lines at their
            // current contract price and quantity; a reply whose recode is "error" fails the
            // batch.
            BigDecimal urMoney = smap.get(ContractSettlType.UR.getCode());
            if (null != urMoney) {
                goodsPmoney = goodsPmoney.add(urMoney);
                UrOrderUserDomain urOrderUserDomain = new UrOrderUserDomain();
                // Tenant and buyer come from the first contract, so every contract of the batch is
                // checked as that contract's buyer.
                urOrderUserDomain.setTenantCode(ocContractDomainList.get(0).getTenantCode());
                urOrderUserDomain.setUserCode(ocContractDomainList.get(0).getMemberBcode());
                urOrderUserDomain.setDiscountPrice(urMoney);
                List<RsSkuDomain> rsSkuList = new ArrayList<RsSkuDomain>();
                RsSkuDomain rsSkuDomain = null;
                for (int j = 0; j < allGoodsList.size(); j++) {
                    OcContractGoodsDomain ocContractGoodsDomain = allGoodsList.get(j);
                    // Gift lines, gtype "1", are left out of the rights check.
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
                // A missing reference price counts as zero and is written back onto the line.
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
        // By this point calculate has spread the user-rights amount; pmFlag true now enables the
        // rebate-amount and credit checks in makePack that the first pass in makePackageDomainList
        // skipped. Packages are rebuilt from the priced lines, then each contract's totals are
        // recomputed from its packages.
        for (OcContractDomain ocContractDomain : ocContractDomainList) {
            for (OcPackageDomain ocPackageDomain1 : ocContractDomain.getPackageList()) {
                //组装包裹信息
                this.makePack(ocContractDomain, ocPackageDomain1, pmFlag);
            }

            //计算金额
            this.calculateContract(ocContractDomain);
        }

    }

    /**
     * Standalone run of the disamount conversion used in checkBtachPm; new BigDecimal(double)
     * keeps the double's exact binary value, so the printout shows the full expansion of 12.56
     * rather than two decimals.
     */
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
        // Runs the stock-rule checks on the whole batch, serialised once as JSON, and returns the
        // first failure message, or null when every check passes or when there is nothing to
        // check.
        String json = JsonUtil.buildNormalBinder().toJson(ocContractDomainList);
        if (ListUtil.isEmpty(ocContractDomainList) || null == userSession) {
            return null;
        }
        String tenantCode = userSession.getTenantCode();
        //起定量
        if (this.checkSaleminnum(typeBean)) {
            // Minimum quantity and quota both sit behind the saleminnum switch, so turning it off
            // skips both calls.
            HtmlJsonReBean stSaleminnumBean = stSaleminnumService.makeSaleminnum(json, userSession);
            // Success needs a reply, isSuccess true and no error code; a missing reply counts as
            // failure and returns the fixed message.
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
            // The quality service returns a message on failure; a blank result means every line
            // passed.
            String msg = umQualityQtypeSkuService.checkGoodsQuality(json, userSession, tenantCode);
            if (StringUtils.isNotBlank(msg)) {
                return msg;
            }
        }
        return null;

    }

    /**
     * 商品价格处理
     *
     * @param pmContractGoodsDomainList 商品信息
     * @param pmCheckBean               校验信息
     * @return
     */
    public OcInfoBean checkPricePm(List<OcContractGoodsDomain> pmContractGoodsDomainList, PmCheckBean pmCheckBean) {
        // Sends lines to the engine's price check and returns its verdict, whose flag must be
        // "success" and whose list holds the engine's prices.
        PostParamMap<String, Object> pmap = new PostParamMap("pm.PmPromotion.checkPricePm");
        pmap.putParamToJson("pmContractGoodsDomainList", pmContractGoodsDomainList);
        pmap.putParamToJson("pmCheckBean", pmCheckBean);
        return htmlIBaseService.senReObject(pmap, OcInfoBean.class);
    }

    //校验价格信息
    private String checkShowShoppingDomainList(List<OcContractGoodsDomain> contractGoodsList, UserSession userSession, String channelCode, String tenantCode, PmCheckBean pmCheckBean) {
        // Compares prices the client submitted with prices the promotion engine computes. Returns
        // "" on success, never null, so callers must test for blank; an empty list also gives "".
        if (ListUtil.isEmpty(contractGoodsList)) {
            return "";
        }
        // Swaps current and stored prices on every line: the engine receives the catalog prices
        // kept in the Old fields, while the submitted prices move into the Old fields for the
        // comparison below.
        for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
            BigDecimal pricesetNprice = ocContractGoodsDomain.getPricesetNprice();
            BigDecimal pricesetRefrice = ocContractGoodsDomain.getPricesetRefrice();
            ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetOldNprice());
            ocContractGoodsDomain.setPricesetRefrice(ocContractGoodsDomain.getPricesetOldRefrice());
            ocContractGoodsDomain.setPricesetOldNprice(pricesetNprice);
            ocContractGoodsDomain.setPricesetOldRefrice(pricesetRefrice);

        }
        OcInfoBean pmInfoBean = checkPricePm(contractGoodsList, pmCheckBean);
        // Any flag other than "success" returns the engine's message as the error.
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
            // A blank gtype counts as "0" and is written back onto the line.
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractGoodsDomain.setContractGoodsGtype("0");
            }
            // Lines with any other gtype are not compared; they simply get their submitted prices
            // back.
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
                // For an ordinary line with a non-zero submitted price, that price must equal the
                // engine's price unless one of the exemptions below applies.
                boolean tjCheck = true;
                // Exemption one: the cached promotion for the line's ginfoCode has pbCode "0022"
                // and the submitted price equals contractGoodsPrice.
                if (StringUtils.isNotBlank(ocContractGoodsDomain.getGinfoCode())) {
                    String cacheKey = ocContractGoodsDomain.getGinfoCode() + "-" + tenantCode;
                    PmPromotionInDomain pmPromotionInDomain = SupDisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
                    if (null != pmPromotionInDomain && pmPromotionInDomain.getPbCode().equals("0022")
                            && ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getContractGoodsPrice()) == 0
                    ) {
                        tjCheck = false;
                    }
                }
                // Exemption two: the first promotion found for the SKU has pbCode "0022", "0024"
                // or "0007".
                if (ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0022")
                        || ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0024")
                        || ListUtil.isNotEmpty(pmPromotionInDomains) && pmPromotionInDomains.get(0).getPbCode().equals("0007")) {
                    tjCheck = false;
                }

                // Example: submitted 9.90 with engine 9.90 passes; submitted 9.90 with engine
                // 10.00 returns the second error message.
                if (tjCheck && ocContractGoodsDomain.getPricesetOldNprice().compareTo(ocContractGoodsDomain.getPricesetNprice()) != 0) {
                    logger.error(CODE + ".checkShowShoppingDomainList.getPricesetNprice1", ocContractGoodsDomain.getSkuCode() + "=" + ocContractGoodsDomain.getPricesetOldNprice() + "==" + ocContractGoodsDomain.getPricesetNprice());
                    return "商品信息异常1";
                }
            }
            // Every compared line leaves with its submitted prices restored as the current ones.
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
        // Same as the eight-argument form with no check bean, so one is built from the first
        // contract.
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
        // Builds, prices, checks and saves all contracts of one request; every failure returns an
        // error bean carrying a step code and message instead of throwing. A null pmCheckBean is
        // built from the first contract and then shared by the rest.
        if (ListUtil.isEmpty(orderDomainList) || null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<OcContractDomain> ocContractDomainList = new ArrayList<>();
        List<Integer> shoppingGoodsIdList = new ArrayList<>();
        String tenantCode = userSession.getTenantCode();
        //设置合同支付模式;
        String contractType1 = orderDomainList.get(0).getContractType();
        // Contract type and channel for the settings lookup come from the first order only, the
        // channel from the first line of its first package.
        String channelCode = null;
        if (ListUtil.isNotEmpty(orderDomainList.get(0).getPackageList()) && null != orderDomainList.get(0).getPackageList().get(0)
                && ListUtil.isNotEmpty(orderDomainList.get(0).getPackageList().get(0).getContractGoodsList())) {
            channelCode = orderDomainList.get(0).getPackageList().get(0).getContractGoodsList().get(0).getChannelCode();
        }

        // Fallback order for the type: the first order's own type, then the contractType argument,
        // then CON.
        if (StringUtils.isBlank(contractType1)) {
            contractType1 = contractType;
            if (StringUtils.isBlank(contractType1)) {
                contractType1 = ContractType.CON.getCode();
            }
        }

        // One TypeBean serves every order of the request.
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
                    // Built once from the first contract's buyer and channel; later orders only
                    // refresh contractPmode on the same bean.
                    pmCheckBean = getPmCheckBean(contractDomain.getPmChannelCode(), proappCode, tenantCode, contractDomain.getMemberBcode(), contractDomain.getMemberBname(), contractDomain.getUserName(), contractDomain.getContractPmode(), userSession);
                } else {
                    pmCheckBean.setContractPmode(contractDomain.getContractPmode());
                }
                // When the tenant's price_check switch is set, the first line's channel replaces
                // the bean's channel.
                String flagStr = SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode() + "-price_check-price_check");//檢查配置是否打开需要校验商品金额
                if (StringUtils.isNotBlank(flagStr) && null != pmCheckBean && StringUtils.isNotBlank(channelCode)) {
                    pmCheckBean.setChannelCode(channelCode);
                }
                // Seeds the logistics total; checkBtachPm adds each contract's logistics amount on
                // top of it.
                pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());
                // Builds packages and lines, collecting cart item ids that are deleted after a
                // successful save.
                contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(), contractDomain, shoppingGoodsIdList, orderDomain.getGiftSkuIdList(), oauthEnvCode, pmCheckBean));
            } catch (Exception e) {
                logger.error(CODE + ".createOcOrder.ex", e);
                return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
            }
            // The order check comes first; calculateContract then gives per-contract totals, so
            // checkBtachPm starts from package and contract sums.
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
            // Batch promotion, rights and points processing runs once over all contracts.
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


        // Clamps negative amounts and fills missing member codes before the special pricing steps.
        makeMemberCode(ocContractDomainList);//处理客户信息;
        try {
            // Promotion-bound and tenant-driven adjustments apply to the first contract only.
            makeCreateOcOrder(ocContractDomainList.get(0), userSession);
        } catch (Exception e) {
            logger.error(CODE + ".saveContract.makeCreateOcOrder", e);
            return new HtmlJsonReBean(CODE + ".saveContract.makeCreateOcOrder", null);
        }
        String check = "";
        // The tenant's check switch enables makeSpecialContractDomain on the first contract.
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

        // Price review runs when the tenant has price_check set and the first contract's type is
        // not tjType.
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
        // All contracts go in one remote save.
        htmlJsonReBean = sendBatchSaveContract(ocContractDomainList);

        // Cart items are deleted only after a reply whose recode is exactly "success" and only
        // when ids were collected.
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

    /**
     * Raises any negative contract, package or line amount to zero, tagging a contract whose
     * contractMoney was negative with contractTypepro "10". Then, for a contract without a member
     * code, takes member code and name from the first line of each package lacking one, so the
     * contract keeps the last such package's value. Example: contractMoney −0.50 becomes 0 with
     * typepro "10".
     */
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

    /**
     * For each entry, adds its goodsCamount to two promotion counters: the aggregate row whose
     * userCode is "-1" and the session user's row. A missing row is created with that amount; an
     * existing one is increased. Example: amount 2 over a stored 5 leaves 7. Each entry must hold
     * promotionCode and a BigDecimal goodsCamount, or the cast throws.
     */
    private void savePmPromotionCach(ArrayList<HashMap<String, Object>> pmcheckList, UserSession userSession) {
        if (ListUtil.isEmpty(pmcheckList) || null == userSession) {
            return;
        }
        for (HashMap<String, Object> pmcheck : pmcheckList) {
            String pm = String.valueOf(pmcheck.get("promotionCode"));
            BigDecimal num = (BigDecimal) pmcheck.get("goodsCamount");
            // Double-brace initialisation builds the query map as an anonymous HashMap subclass
            // capturing userSession and pm.
            SupQueryResult<PmUserOrderReDomain> pmCoutSup = pmUserOrderService.queryUserOrderPage(new HashMap<String, Object>() {{
                put("tenantCode", userSession.getTenantCode());
                put("promotionCode", pm);
                put("userCode", "-1");
            }});
            // No result or an empty page means the counter does not exist yet; only the first row
            // of a page is updated.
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

    /**
     * 计算金额
     * @param contractDomain
     * @param userSession
     */
    public void makeSpecialContractDomainYk(OcContractDomain contractDomain,UserSession userSession,List<HashMap<String,Object>> pmcheckList) throws Exception {
        // Reprices lines bound to a PMP settlement: a line whose shoppingGoodsPm matches a PMP
        // settlement's opno with a non-blank opemo gets pricesetInsideprice as its price and
        // inmoney = price × quantity. Other lines keep their inmoney. Returns without change when
        // there is no PMP settlement or no package.
        logger.error(CODE+"makeContractDomain.makeSpecialContractDomainYk", JsonUtil.buildNormalBinder().toJson(contractDomain));

        if (null == contractDomain) {
            return;
        }
        Map<String, String> mapStr = new HashMap<>();
        // Keys are settlement opno values, matched below against each line's shoppingGoodsPm.
        if (ListUtil.isNotEmpty(contractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettlDomain : contractDomain.getOcContractSettlList()) {
                if("PMP".equals(ocContractSettlDomain.getContractSettlBlance())){
                    mapStr.put(ocContractSettlDomain.getContractSettlOpno(), ocContractSettlDomain.getContractSettlOpemo());
                }
            }
        }
        if(MapUtil.isEmpty(mapStr)){
            return;
        }
        if (ListUtil.isEmpty(contractDomain.getPackageList())) {
            return;
        }
        // Declared outside the package loop, so each package's goodsMoney is the running total up
        // to that package and the contract gets the final sum. Example: packages of 100 and 50 get
        // 100 and 150, and the contract 150.
        BigDecimal contractInmoney = BigDecimal.ZERO;
        for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {
            // A package without lines stops the method, leaving later packages and the contract
            // total as they were.
            if (ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())) {
                return;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            List<OcContractGoodsDomain> ocContractGoodsDomainAllList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                // Keeps the pre-repricing unit price in pricesetAllprice.
                ocContractGoodsDomain.setPricesetAllprice(ocContractGoodsDomain.getPricesetNprice());
                //计算促销
                String shoppingGoodsPm = ocContractGoodsDomain.getShoppingGoodsPm();
                String pm = mapStr.get(shoppingGoodsPm);
                if(StringUtils.isNotBlank(pm)){
                    // Matched lines are copied through JSON, so the repriced versions are new
                    // objects and the originals stay unchanged.
                    Map<String, Object> objmap = JsonUtil.buildNormalBinder()
                            .getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class);
                    list.add(objmap);
                    continue;
                }
                contractInmoney = contractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                ocContractGoodsDomainAllList.add(ocContractGoodsDomain);

            }
            logger.error(CODE + "ocContractGoodsDomainAllList", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomainAllList));
            logger.error(CODE+"makeSpecialContractDomain", JsonUtil.buildNormalBinder().toJson(list));
            if (ListUtil.isNotEmpty(list)) {
                List<OcContractGoodsDomain> ocContractGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(list), OcContractGoodsDomain.class);
                if(ListUtil.isNotEmpty(ocContractGoodsDomainList)){
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList) {
                        // Example: insideprice 8.00 with quantity 3 gives inmoney 24.00.
                        ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetInsideprice());
                        ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                        contractInmoney = contractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    }
                    ocContractGoodsDomainAllList.addAll(ocContractGoodsDomainList);
                }
            }
            // Unmatched lines come first in the package, repriced copies after them.
            ocPackageDomain.setContractGoodsList(ocContractGoodsDomainAllList);
            ocPackageDomain.setGoodsMoney(contractInmoney);
        }
        contractDomain.setContractInmoney(contractInmoney);
    }


    /**
     * 购物车生成订单信息
     * @param orderDomainList
     * @param contractType
     * @param userSession
     * @param proappCode
     * @return
     */
    public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList,
                                        String contractType,
                                        UserSession userSession,
                                        String proappCode,
                                        String oauthEnvCode,
                                        String contractProperty){
        // Six-argument form: no customer bean and no check bean are passed on.
        return createOcOrder(orderDomainList,contractType, userSession, proappCode, oauthEnvCode,null,contractProperty);
    }


    /**
     * 默认处理
     * @param contractDomain
     * @return
     */
    public void makeCreateOcOrder(OcContractDomain contractDomain,UserSession userSession) throws Exception {
        // Applies promotion-bound settings to a type "80" contract whose goodsSupplierCode holds a
        // promotion code. Otherwise, when the tenant's price_check switch is set, the contract has
        // no settlements and its type is not "88", runs makeContractDomainYG. Any other contract
        // is left alone.
        logger.error(CODE+".makeCreateOcOrder====setContractType========", JsonUtil.buildNonDefaultBinder().toJson(contractDomain));
        //先查询是否需要检查商品价格
        String flagStr= SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode()+"-" + "price_check" + "-" + "price_check");
        if(null!=contractDomain.getContractType()&&contractDomain.getContractType().equals("80")&&StringUtils.isNotBlank(contractDomain.getGoodsSupplierCode())){
            // goodsSupplierCode is used as the promotion code; a missing promotion throws, and
            // createOcOrder returns an error bean.
            PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(contractDomain.getTenantCode(), contractDomain.getGoodsSupplierCode());
            if(null==promotionByCode){
                logger.error(CODE + "OcService.makeCreateOcOrder", "isnull");
                throw new Exception("数据错误");
            }
            logger.error(CODE+".makeCreateOcOrder====promotionByCode========", JsonUtil.buildNonDefaultBinder().toJson(promotionByCode));
            contractDomain.setGoodsSupplierName(promotionByCode.getPromotionName());
            // Defaults set before the promotion's switches apply: property and currency "0".
            contractDomain.setContractProperty("0");
            contractDomain.setDdTypeCurrency("0");
            // promotionOkconf becomes the contract property, and the promotion start time is kept
            // as the deposit date.
            if(null!=promotionByCode.getPromotionOkconf()){
                contractDomain.setContractProperty(String.valueOf(promotionByCode.getPromotionOkconf()));
                //扩展字段赋值定金时间
                contractDomain.setContractDepositdate(promotionByCode.getPromotionBegintime() );
            }
            // promotionMoling 0 sets typepro "10" and currency "1", and further down zeros
            // dataBmoney.
            if(null!=promotionByCode.getPromotionMoling()&&promotionByCode.getPromotionMoling()==0){
                contractDomain.setContractTypepro("10");
                contractDomain.setDdTypeCurrency("1");
            }
            if(null!=promotionByCode.getEmployeeCode()&&"1".equals(promotionByCode.getEmployeeCode())){
                contractDomain.setContractShow(1);
            }
            if(StringUtils.isNotBlank(promotionByCode.getPromotionNcode() )&&"1".equals(promotionByCode.getPromotionNcode() )){
                contractDomain.setPricesetCurrency1("1");
            }
            if(null!=promotionByCode.getDepartCode()&&"1".equals(promotionByCode.getDepartCode())){
                contractDomain.setContractPumode("10");
            }
            // promotionMoling 1 with a percentage scales dataBmoney; a member-specific value from
            // the promotion's attribute rows, found by userinfoCode equal to the buyer, replaces
            // the default percentage.
            if(null!=promotionByCode.getPromotionMoling()&&promotionByCode.getPromotionMoling()==1){
                if(null!=promotionByCode.getPromotionPamt()){
                    BigDecimal proportion = promotionByCode.getPromotionPamt();
                    //找到账号对应的自己的各自扣率
                    Map<String, Object> map = new HashMap<>();
                    map.put("tenantCode", promotionByCode.getTenantCode());
                    map.put("promotionCode", promotionByCode.getPromotionCode());
                    map.put("promotionProCol", "userinfoCode");
                    map.put("promotionProValue", contractDomain.getMemberBcode());
                    SupQueryResult<PmPromotionProReDomain> pmPromotionProReDomainSupQueryResult = pmPromotionProService.queryPromotionProPage(map);
                    if(ListUtil.isNotEmpty(pmPromotionProReDomainSupQueryResult.getList())){
                        PmPromotionProReDomain pmPromotionProReDomain = pmPromotionProReDomainSupQueryResult.getList().get(0);
                        if(null!=pmPromotionProReDomain.getPromotionProValue1()){
                            proportion = new BigDecimal(pmPromotionProReDomain.getPromotionProValue1());
                        }
                    }
                    logger.error(CODE + ".makeCreateOcOrder====proportion========", proportion);
                    // Rounds to two places with rounding mode 4, HALF_UP. Example: dataBmoney 200
                    // and proportion 30 give 60.00.
                    BigDecimal money = contractDomain.getDataBmoney().multiply(proportion).divide(new BigDecimal("100"),2,4);
                    contractDomain.setDataBmoney(money);
                    //扩展字段保存折扣
                    contractDomain.setGoodsAssistweight(proportion);
                }
            }
            if(null!=promotionByCode.getPromotionMoling()&&promotionByCode.getPromotionMoling()==0){
                contractDomain.setDataBmoney(BigDecimal.ZERO);
            }
            makeContractDomain(contractDomain, userSession);
            logger.error("====计算定金结束==",JsonUtil.buildNormalBinder().toJson(contractDomain));

        }else if (StringUtils.isNotBlank(flagStr) && ListUtil.isEmpty(contractDomain.getOcContractSettlList()) && !"88".equals(contractDomain.getContractType())) {
            // Reached only for tenants with price_check set, contracts without settlements and
            // types other than "88".
            makeContractDomainYG(contractDomain, userSession);
            logger.info("====计算阳光预售单价格结束==",JsonUtil.buildNormalBinder().toJson(contractDomain));
        }

    }

    /**
     * 计算金额
     * @param contractDomain
     * @param userSession
     */
    public void makeContractDomain(OcContractDomain contractDomain,UserSession userSession) throws Exception {
        logger.error(CODE+"makeContractDomain.contractDomain", JsonUtil.buildNormalBinder().toJson(contractDomain));

        if (null == contractDomain) {
            return;
        }
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        BigDecimal contractInmoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(contractDomain.getPackageList())) {
            for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {
                if (ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        Map<String, Object> objmap = JsonUtil.buildNormalBinder()
                                .getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class);
                        list.add(objmap);
                    }
                }
            }
        }
        contractDomain.setContractInmoney(contractInmoney);
        contractDomain.setGoodsPmoney(contractDomain.getGoodsPmoney().add(goodsPmoney));
    }


    /**
     * 计算阳光预售单
     * @param contractDomain
     * @param userSession
     * @throws Exception
     */
    public void makeContractDomainYG(OcContractDomain contractDomain,UserSession userSession) throws Exception {
        logger.error(CODE+"makeContractDomainYG.contractDomain", JsonUtil.buildNormalBinder().toJson(contractDomain));

        if (null == contractDomain) {
            return;
        }
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        BigDecimal contractInmoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(contractDomain.getPackageList())) {
            for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {
                if (ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())) {
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        Map<String, Object> objmap = JsonUtil.buildNormalBinder()
                                .getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class);
                        list.add(objmap);
                    }
                }
            }
        }
        contractDomain.setContractInmoney(contractInmoney);
    }


    /**
     * 计算金额
     * @param contractDomain
     * @param userSession
     */
    public void makeSpecialContractDomain(OcContractDomain contractDomain,UserSession userSession) throws Exception {
        // Moves lines whose SKU code is the opno2 of a PMP settlement to the end of their package
        // as JSON-made copies, then sets contractInmoney to the sum of all lines' inmoney across
        // every package. Returns at once when the contract has no PMP settlement. Example: lines A
        // (30) and matched B (20) end as A, copy of B, with contractInmoney 50.
        if (null == contractDomain) {
            return;
        }
        Map<String, String> mapStr = new HashMap<>();
        if (ListUtil.isNotEmpty(contractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettlDomain : contractDomain.getOcContractSettlList()) {
                if("PMP".equals(ocContractSettlDomain.getContractSettlBlance())){
                    // Keys are opno2 values compared with each line's skuCode; the stored opno
                    // only has to be non-blank.
                    mapStr.put(ocContractSettlDomain.getContractSettlOpno2(), ocContractSettlDomain.getContractSettlOpno());
                }
            }
        }
        if(MapUtil.isEmpty(mapStr)){
            return;
        }
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        BigDecimal contractInmoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(contractDomain.getPackageList())) {
            for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {
                if (ListUtil.isNotEmpty(ocPackageDomain.getContractGoodsList())) {
                    List<OcContractGoodsDomain> ocContractGoodsDomainAllList = new ArrayList<>();
                    List<Map<String, Object>> list = new ArrayList<>();
                    for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                        // The current unit price is kept in pricesetAllprice before any change.
                        ocContractGoodsDomain.setPricesetAllprice(ocContractGoodsDomain.getPricesetNprice());
                        //计算促销
                        String skuCode = mapStr.get(ocContractGoodsDomain.getSkuCode());
                        if(StringUtils.isNotBlank(skuCode)){
                            Map<String, Object> objmap = JsonUtil.buildNormalBinder()
                                    .getJsonToMap(JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain), String.class, Object.class);
                           list.add(objmap);
                           continue;
                        }
                        contractInmoney = contractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                        ocContractGoodsDomainAllList.add(ocContractGoodsDomain);

                    }
                    if (ListUtil.isNotEmpty(list)) {
                        for (OcContractGoodsDomain ocContractGoodsDomain : JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(list), OcContractGoodsDomain.class)) {
                            contractInmoney = contractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                            ocContractGoodsDomainAllList.add(ocContractGoodsDomain);
                        }
                    }
                    logger.error(CODE + "ocContractGoodsDomainAllList", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomainAllList));
                    ocPackageDomain.setContractGoodsList(ocContractGoodsDomainAllList);
                }
            }
        }
        contractDomain.setGoodsPmoney(contractDomain.getGoodsPmoney().add(goodsPmoney));
        contractDomain.setContractInmoney(contractInmoney);
    }

    /**
     * Copies the non-null line fields onto the given promotion line, creating one when null;
     * returns null for a null line or when the copy throws.
     */
    private OcContractPmGoodsDomain makeOcContractPmGoodsDomain(OcContractGoodsDomain ocContractGoodsDomain,OcContractPmGoodsDomain ocContractPmGoodsDomain){
        if (null == ocContractGoodsDomain) {
            return null;
        }
        if (null == ocContractPmGoodsDomain) {
            ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
        }
        try{
            BeanUtils.copyAllPropertysNotNull(ocContractPmGoodsDomain, ocContractGoodsDomain);

            return ocContractPmGoodsDomain;
        }catch( Exception e){
            logger.error(CODE+".makeOcContractPmGoodsDomain", e);
            return null;
        }

    }

    /**
     * Publishes each contract only when the tenant's bigdata switch is exactly "true". Packages
     * and settlements are set to null on the caller's objects before serialising, so callers must
     * not rely on them afterwards.
     */
    public void sendOrderBigData(List<OcContractDomain> ocContractDomainList ,String tenantCode){
        if(null==ocContractDomainList||ocContractDomainList.size() == 0 ){
            return;
        }
        String bigdataFlag= SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-" + "bigdata" + "-" + "bigdataflag");
        if(StringUtils.isBlank(bigdataFlag)||!"true".equals(bigdataFlag)) {
            return;
        }
        for(OcContractDomain ocContractDomain :ocContractDomainList){
            ocContractDomain.setPackageList(null);
            ocContractDomain.setOcContractSettlList(null);
            // Message shape is {"paasLabel":"orderPayment","message":<contract JSON>} on the
            // paas_business topic; the async send does not wait for a reply.
            String value = "{\"paasLabel\":\"orderPayment\",\"message\":" + JsonUtil.buildNormalBinder().toJson(ocContractDomain)+ "}";
            PostParamMap<String,Object> pmap=new PostParamMap<>("kafka.adapter.sendProducerInfo");
            pmap.putParam("topic" ,"paas_business");
            pmap.putParam("value",value);
            htmlIBaseService.sendMesReBeanInAsync(pmap);
        }
    }





    /**
     * 订单生成成功后
     */
    public HtmlJsonReBean sendBatchContractByDel(List<OcContractDomain> ocContractDomainList ,List<Integer> shoppingGoodsIdList){
        // Remote save of several contracts that also deletes the given cart items; used by
        // createOcOrderRule.
        PostParamMap<String,Object> pmap=new PostParamMap<>("oc.shopping.sendBatchContractByDel");
        pmap.putParamToJson("ocContractDomainList" ,ocContractDomainList);
        pmap.putParamToJson("shoppingGoodsIdList" ,shoppingGoodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 订单批量保存
     */
    public HtmlJsonReBean sendBatchSaveContract(List<OcContractDomain> ocContractDomainList ){
        // Remote batch save used by createOcOrder; its dataObj is read as the saved contract code.
        PostParamMap<String,Object> pmap=new PostParamMap<>("oc.contractEngine.sendBatchSaveContract");
        pmap.putParamToJson("ocContractDomainList" ,ocContractDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteShoppingGoodsBatchStr(List<Integer> idList){
        // Remote deletion of cart items by id, called only after a successful save.
        PostParamMap<String,Object> pmap=new PostParamMap<>("oc.shopping.deleteShoppingGoodsBatch");
        pmap.putParamToJson("idList" ,idList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public List<OcPackageDomain> makePackageDomainList(List<PackageDomain> packageList,
                                                       OcContractDomain ocContractDomain,
                                                       List<Integer> shoppingGoodsIdList,
                                                       List<SkuDomain> giftSkuIdList,
                                                       String oauthEnvCode,
                                                       PmCheckBean pmCheckBean) throws Exception {
        // Builds the contract's packages from the request packages, pooling every line in
        // allGoodsList, then totals each package through makePack with pmFlag false, which skips
        // the rebate-amount and credit checks that checkBtachPm runs later. A null or empty
        // package list throws.
        if (ListUtil.isEmpty(packageList)) {
            throw new Exception("包裹信息为空");
        }
        List<OcPackageDomain> packageDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<>();
        for (PackageDomain packageDomain : packageList) {
            OcPackageDomain ocPackageDomain = makePackageDomain(packageDomain, ocContractDomain, giftSkuIdList, oauthEnvCode,pmCheckBean,allGoodsList);
            packageDomainList.add(ocPackageDomain);
            // Cart ids are collected only when the caller passes a list to collect them in.
            if(null!=shoppingGoodsIdList&&null!=packageDomain.getShoppingGoodsIdList()){
                shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
            }
        }
        //设置主表会员信息
        if(StringUtils.isBlank(ocContractDomain.getMemberMcode())){
            // A contract without a market member takes the first package's.
            ocContractDomain.setMemberMcode(packageDomainList.get(0).getMemberMcode());
            ocContractDomain.setMemberMname(packageDomainList.get(0).getMemberMname());
        }
        BigDecimal contractInmoney = ocContractDomain.getContractInmoney();
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, null);
        // First pass with checks off; checkBtachPm repeats makePack with true once promotions are
        // known.
        Boolean pmFlag = Boolean.FALSE;
        for (OcPackageDomain ocPackageDomain : packageDomainList) {
            makePack(ocContractDomain, ocPackageDomain, pmFlag);
            OcContractGoodsDomain domain = ocPackageDomain.getContractGoodsList().get(0);
        }
        return packageDomainList;
    }

    /**
     * Monitor shared by all callers of createUUIDString.
     */
    private Object UUIDLock = new Object();

    /**
     * 使用UUID生成唯一id，去掉了"-"符号
     *
     * @return
     */
    protected String createUUIDString() {
        // Returns a random UUID without hyphens, 32 lowercase hex characters; the lock serialises
        // calls across threads sharing this instance.
        synchronized (UUIDLock) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }

    /**
     * 组装包裹信息
     *
     * @throws Exception
     */
    private OcPackageDomain makePackageDomain(PackageDomain packageDomain,OcContractDomain ocContractDomain,List<SkuDomain> giftSkuIdList,String oauthEnvCode,PmCheckBean pmCheckBean,List<OcContractGoodsDomain> allGoodsList) throws Exception {
        // Turns one request package into a contract package. Without explicit lines it builds them
        // from cart ids or SKU ids; with explicit lines it checks each against the catalog,
        // collects every problem into one message and throws it after the loop. Null inputs give
        // null.
        if(null == allGoodsList||null ==  pmCheckBean ||null == packageDomain  ||null ==  ocContractDomain){//组装参数
            return null;
        }
        OcPackageDomain ocPackageDomain = new OcPackageDomain();
        try {
            BeanUtils.copyAllPropertys(ocPackageDomain, packageDomain);
        } catch (Exception e) {
            logger.error(CODE + ".makePackageDomain.ex", e);
            return null;
        }
        // Each package gets a fresh code, which its lines copy.
        ocPackageDomain.setPackageCode(createUUIDString());
        // No explicit lines: cart ids or SKU ids decide the lines.
        if (ListUtil.isEmpty(packageDomain.getContractGoodsList())) {//合同无指定包裹商品
            List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(),packageDomain.getSkuIdList(), ocContractDomain,giftSkuIdList);
            ocPackageDomain.setContractGoodsList(goodsList);
            /**
             * 取子订单的 会员信息
             */
            if(StringUtils.isBlank(ocContractDomain.getMemberMcode())){
                // makeContractGoodsDomainList throws instead of returning an empty list, so index
                // 0 exists here.
                ocPackageDomain.setMemberMcode(goodsList.get(0).getMemberMcode());
                ocPackageDomain.setMemberMname(goodsList.get(0).getMemberMname());
            }else{
                ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
                ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
            }
            // The first line's C member fills the contract when it has none; otherwise the
            // contract's value is copied onto the package.
            if(ListUtil.isNotEmpty(goodsList)&&StringUtils.isBlank(ocContractDomain.getMemberCcode())){

                ocPackageDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocPackageDomain.setMemberCname(goodsList.get(0).getMemberCname());



                ocContractDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocContractDomain.setMemberCname(goodsList.get(0).getMemberCname());
            }else if(StringUtils.isNotBlank(ocContractDomain.getMemberCcode())){
                ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
            }
            allGoodsList.addAll(goodsList);
        } else {
            // Explicit lines are used as sent, then checked and completed one by one.
            ocPackageDomain.setContractGoodsList(packageDomain.getContractGoodsList());//合同关联的商品列表
            List<OcContractGoodsDomain> contractGoodsList = new ArrayList<>();
            RsSkuReDomain rsSku = null;
            Map<String, Object> skumap = new HashMap<>();
            //收集错误信息
            StringBuffer reMsg = new StringBuffer();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                if (StringUtils.isBlank(ocContractGoodsDomain.getTenantCode())) {
                    ocContractGoodsDomain.setTenantCode(ocContractDomain.getTenantCode());
                }
                // Non-positive quantities such as 0 or −1 throw at once instead of being
                // collected.
                if(null != ocContractGoodsDomain.getGoodsCamount()&&ocContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)<=0) {
                    logger.error(CODE + ".makePackageDomain.getGoodsCamount","小于零 ");
                    throw new Exception("商品小于零");
                }
                //判断是否为小数，指定租户除外
                if(null != ocContractGoodsDomain.getGoodsCamount() && !isIntegerValue(ocContractGoodsDomain.getGoodsCamount()) && !ocContractDomain.getTenantCode().equals("2019103100000001")) {
                    // Fractional quantities such as 1.5 throw, except for the one listed tenant;
                    // 2.00 passes because isIntegerValue ignores trailing zeros.
                    logger.error(CODE + ".makePackageDomain.getGoodsCamount","数量不能为小数 ");
                    throw new Exception("数量不能为小数");
                }
                // Type "m0" skips catalog resolution, so rsSku stays null for those lines and
                // every check below that needs it is skipped.
                if ( !ocContractDomain.getContractType().equals("m0") ) {
                    // Gift lines without a SKU code are filled from the channel SKU found by
                    // number, first with member codes and then without; they are forced to gtype
                    // "1" with zero prices, and their picture is kept.
                    if ("1".equals(ocContractGoodsDomain.getContractGoodsGtype()) && StringUtils.isBlank(ocContractGoodsDomain.getSkuCode())) {//防止重复拼装商品信息
                        //赠品且未拼装商品信息的
                        String dataPic = ocContractGoodsDomain.getDataPic();
                        rsSku = rsSkuService.getChannelSkuBySkuNo(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain.getMemberCode(), ocContractGoodsDomain.getMemberCcode(), ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
                        if (null ==  rsSku) {
                             rsSku = rsSkuService.getChannelSkuBySkuNo(ocContractGoodsDomain.getSkuNo(), null, null, ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
                        }
                        if (null != rsSku) {
                            BeanUtils.copyAllPropertys(ocContractGoodsDomain, rsSku);
                            ocContractGoodsDomain.setSkuOldcode(rsSku.getSkuOldcode());
                        }else {
                            logger.error(CODE + ".makePackageDomain.test",ocContractGoodsDomain.getSkuNo()+"="+ocContractGoodsDomain.getMemberCode()+"="+ocContractGoodsDomain.getMemberCcode()+"="+ocContractGoodsDomain.getChannelCode());
                        }
                        ocContractGoodsDomain.setDataPic(dataPic);
                        ocContractGoodsDomain.setContractGoodsGtype("1");
                        ocContractGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
                        ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                    } else {//已经拼装好商品信息
                        // Lines already assembled are looked up in the search index, then in the
                        // SKU service by code.
                        rsSku = searchengineService.findByCodeReSku(ocContractGoodsDomain.getTenantCode() + ocContractGoodsDomain.getSkuCode(), "sku", ocContractGoodsDomain.getTenantCode());
                        if ( null == rsSku) {
                            logger.error(CODE + ".makePackageDomain.findByCodeReSku", "商品不存在  " + ocContractGoodsDomain.getSkuCode());
                            skumap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                            skumap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                            rsSku = rsSkuService.getSkuByCode(skumap);
                            // When both lookups miss and the contract has no checkGoods setting, a
                            // search by SKU number picks the message: a hit means the SKU was
                            // changed, a miss means it is gone. The line is then skipped. With
                            // checkGoods set the line carries on without catalog data.
                            if (null == rsSku && StringUtils.isBlank(ocContractDomain.getCheckGoods())) {
                                logger.error(CODE + ".makePackageDomain.skuCode", "商品不存在  " + ocContractGoodsDomain.getSkuCode());
                                skumap.put("skuNo", ocContractGoodsDomain.getSkuNo());
                                skumap.put("channelCode", ocContractGoodsDomain.getChannelCode());
                                skumap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                                SupQueryResult<RsSkuReDomain> queryResult = rsSkuService.querySkuPage(skumap);
                                if(null != queryResult && ListUtil.isNotEmpty(queryResult.getList()) && queryResult.getList().size() > 0) {
                                    reMsg.append(ocContractGoodsDomain.getSkuNo() + "商品已修改过，请重新选择！\n\r");
                                }else {
                                    reMsg.append(ocContractGoodsDomain.getSkuNo() + "商品已修改下架，不存在！\n\r");
                                }

                                continue;
                            }
                        }
                    }
                }
                if(null == ocContractGoodsDomain.getPricesetRefrice()) ocContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
                if ( null != rsSku) {
                    // Contract type "80", and a null type, skip the sale-state and stock checks.
                    if (null != ocContractDomain.getContractType() && !"80".equals(ocContractDomain.getContractType())) {//非入库单不进行以下判断
                        // Off-shelf SKUs, with dataOpbillstate not 1, are refused except for type
                        // "36" and for gift lines.
                        if (!"36".equals(ocContractDomain.getContractType())&&1 != rsSku.getDataOpbillstate()&&!"1".equals(ocContractGoodsDomain.getContractGoodsGtype()) ) {//商品下架不可购买
                            logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "DataOpbillstate is down");
                            reMsg.append(rsSku.getSkuNo() + "商品已下架！\n\r");
                            continue;
                        }
                        // Stock check, skipped for types "88" and "87": supply must exist, be
                        // non-negative and cover the quantity. Example: supply 5 with quantity 6
                        // gives −1, so the line is refused.
                        if (!StringUtils.equals(ocContractDomain.getContractType(), "88") && !StringUtils.equals(ocContractDomain.getContractType(), "87") && (null == rsSku.getGoodsSupplynum()||rsSku.getGoodsSupplynum().intValue()< 0 ||  rsSku.getGoodsSupplynum().subtract(ocContractGoodsDomain.getGoodsCamount()).intValue() < 0)) {//库存不足
                            logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                            logger.error(CODE + ".makePackageDomain.rsSkuReDomain", rsSku);
                            reMsg.append(rsSku.getSkuNo() + "商品库存不足！\n\r");
                            continue;
                        }
                    }
                    // Blank channel codes become "" on both sides, so the test below copies a
                    // channel only when the SKU really has one.
                    if (StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                        ocContractDomain.setChannelCode("");
                    }
                    if (StringUtils.isBlank(rsSku.getChannelCode())) {
                        rsSku.setChannelCode("");
                    }
                    //如果该商品有渠道信息，且 合同渠道编码为空
                    if (StringUtils.isNotBlank(rsSku.getChannelCode()) && StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                        ocContractDomain.setChannelCode(rsSku.getChannelCode());
                        ocContractDomain.setChannelName(rsSku.getChannelName());
                    }

                    logger.info(CODE + ".makePackageDomain.gtype.check" ,BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getPricesetNprice())+"=:="+ocContractGoodsDomain.getContractGoodsGtype()+"=:="+ocContractDomain.getChannelCode()+"=:="+rsSku.getChannelCode() + "=:=" + rsSku.getTenantCode() );

                    if( 0 == BigDecimal.ZERO.compareTo(ocContractGoodsDomain.getPricesetNprice()) && !"1".equals(ocContractGoodsDomain.getContractGoodsGtype()) ){
                    }
                    // Member, channel and class data come from the catalog SKU, replacing what the
                    // client sent.
                    ocContractGoodsDomain.setSkuOldcode(rsSku.getSkuOldcode());
                    ocContractGoodsDomain.setMemberCode(rsSku.getMemberCode());
                    ocContractGoodsDomain.setMemberName(rsSku.getMemberName());
                    ocContractGoodsDomain.setMemberMcode(rsSku.getMemberMcode());
                    ocContractGoodsDomain.setMemberMname(rsSku.getMemberMname());
                    ocContractGoodsDomain.setMemberCcode(rsSku.getMemberCcode());
                    ocContractGoodsDomain.setMemberCname(rsSku.getMemberCname());
                    ocContractGoodsDomain.setChannelCode(rsSku.getChannelCode());
                    ocContractGoodsDomain.setChannelName(rsSku.getChannelName());
                    ocContractGoodsDomain.setMschannelCode(rsSku.getMschannelCode());
                    ocContractGoodsDomain.setMschannelName(rsSku.getMschannelName());
                    ocContractGoodsDomain.setGoodsClass(rsSku.getGoodsClass());

                    ////中心售价一致check
                    if(null == rsSku.getPricesetRefrice()){
                        // A SKU without reference price compares as zero.
                        rsSku.setPricesetRefrice(BigDecimal.ZERO);
                    }
                    // The submitted reference price must equal the catalog's except for type "87";
                    // compareTo ignores scale, so 10.00 equals 10.
                    if (ocContractGoodsDomain.getPricesetRefrice().compareTo(rsSku.getPricesetRefrice())!= 0 && !StringUtils.equals( ocContractDomain.getContractType() , "87") ) {//商品的单价  必须和 中心面价一致
                        logger.error(CODE + ".makePackageDomain.getPricesetRefrice" ,ocContractGoodsDomain.getPricesetRefrice()+"="+rsSku.getPricesetRefrice() );
                        reMsg.append(rsSku.getSkuNo() + "商品信息异常！\n\r");
                        continue;
                    }
                    // Catalog prices become the Old prices, which checkShowShoppingDomainList
                    // compares against.
                    ocContractGoodsDomain.setPricesetOldNprice(rsSku.getPricesetNprice());//原销售价
                    ocContractGoodsDomain.setPricesetOldRefrice(rsSku.getPricesetRefrice());//原面价
                    ocContractGoodsDomain.setMemberMcode(rsSku.getMemberMcode());
                }

                // The line code is set before makeGoodsAdd, which copies it onto component lines
                // as their old code.
                ocContractGoodsDomain.setContractGoodsCode(createUUIDString());
                ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
                //订单商品数量取合同数量
                ocContractGoodsDomain.setGoodsOrdnum(ocContractGoodsDomain.getGoodsCamount());
                ocContractGoodsDomain.setGoodsOrdweight(ocContractGoodsDomain.getGoodsCweight());
                ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
                // ginfoCode falls back to the cart's promotion code.
                if(StringUtils.isBlank(ocContractGoodsDomain.getGinfoCode())&&StringUtils.isNotBlank(ocContractGoodsDomain.getShoppingGoodsPm())){
                    ocContractGoodsDomain.setGinfoCode(ocContractGoodsDomain.getShoppingGoodsPm());
                }
                // pefprice keeps the submitted reference price before makeGoods computes amounts.
                ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());//设置原始中心面价
                // Passing the contract lets type "88" keep the submitted contract price inside
                // makeGoods.
                makeGoods(ocContractGoodsDomain,ocContractDomain);
                //校验营销价格
                if("0".equals(ocContractGoodsDomain.getContractGoodsGtype())){//非赠品的
                    // Price check for ordinary lines: the submitted unit price must equal the
                    // catalog price unless an exemption turns the check off.
                    SkuBean skuBean = new SkuBean();
                    skuBean.setTenantCode(ocContractDomain.getTenantCode());
                    skuBean.setPmCheckBean(pmCheckBean);
                    skuBean.setSkuCode(ocContractGoodsDomain.getSkuCode());
                    skuBean.setSkuNo(ocContractGoodsDomain.getSkuNo());
                    skuBean.setClasstreeCode(ocContractGoodsDomain.getClasstreeCode());
                    skuBean.setBrandCode(ocContractGoodsDomain.getBrandCode());
                    skuBean.setPntreeCode(ocContractGoodsDomain.getPntreeCode());
                    skuBean.setMemberCode(ocContractGoodsDomain.getMemberCode());
                    List<PmPromotionInDomain>  pmPromotionInDomains = pmPromotionService.queryPromotionPmBySku(skuBean);
                    boolean tjCheck = true;
                    String check = "";
                    // Exemptions: the tenant's check or check-36 switch, a first promotion with
                    // pbCode "0022", "0024" or "0007", or contract type "88" or "36".
                    check = getCheck(ocContractGoodsDomain.getTenantCode(), "check",  "check");
                    if(StringUtils.isNotBlank(check)){
                        tjCheck =false;
                    }
                    if(ListUtil.isNotEmpty(pmPromotionInDomains)&&pmPromotionInDomains.get(0).getPbCode().equals("0022")){
                        tjCheck =false;
                    }
                    if(ListUtil.isNotEmpty(pmPromotionInDomains)&&pmPromotionInDomains.get(0).getPbCode().equals("0024")){
                        tjCheck =false;
                    }
                    if(ListUtil.isNotEmpty(pmPromotionInDomains)&&pmPromotionInDomains.get(0).getPbCode().equals("0007")){
                        tjCheck =false;
                    }

                    //寄售采购单不走
                    if("88".equals(ocContractDomain.getContractType())||"36".equals(ocContractDomain.getContractType())){
                        tjCheck =false;
                    }
                    check = getCheck(ocContractGoodsDomain.getTenantCode(), "check-36",  "check-36");
                    if(StringUtils.isNotBlank(check)){
                        tjCheck =false;
                    }
                    // A mismatch is collected and the line skipped, e.g. submitted 9.00 against
                    // catalog 9.50.
                    if(tjCheck && ocContractGoodsDomain.getPricesetNprice() != null && null != rsSku && "0".equals(ocContractGoodsDomain.getContractGoodsGtype()) && ocContractGoodsDomain.getPricesetNprice().compareTo(rsSku.getPricesetNprice()) != 0){
                        logger.error(CODE + ".makePackageDomain.getPricesetNprice" ,ocContractGoodsDomain.getPricesetNprice()+"="+rsSku.getPricesetNprice() );
                        reMsg.append(rsSku.getSkuNo() + "商品营销信息异常！\n\r");
                        continue;
                    }
                }


                // Ordinary lines fill missing package and contract member and channel data; the
                // contract's mschannel is overwritten on each such line unless the tenant's check
                // switch is set.
                if("0".equals(ocContractGoodsDomain.getContractGoodsGtype())){//非赠品的
                    if(StringUtils.isBlank(ocContractDomain.getMemberCode())){
                        ocPackageDomain.setMemberCode(ocContractGoodsDomain.getMemberCode());
                        ocPackageDomain.setMemberName(ocContractGoodsDomain.getMemberName());
                    }
                    if(StringUtils.isBlank(ocContractDomain.getMemberMcode())){
                        ocPackageDomain.setMemberMcode(ocContractGoodsDomain.getMemberMcode());
                        ocPackageDomain.setMemberMname(ocContractGoodsDomain.getMemberMname());
                    }else{
                        ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
                        ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
                    }
                    if(StringUtils.isBlank(ocContractDomain.getMemberCcode())){
                        ocContractDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                        ocContractDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());

                        ocPackageDomain.setMemberCcode(ocContractGoodsDomain.getMemberCcode());
                        ocPackageDomain.setMemberCname(ocContractGoodsDomain.getMemberCname());
                    }else{
                        ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                        ocPackageDomain.setMemberCname(ocContractDomain.getMemberCname());
                    }
                    if(StringUtils.isBlank(ocContractDomain.getChannelCode())){
                        ocContractDomain.setChannelCode(ocContractGoodsDomain.getChannelCode());
                        ocContractDomain.setChannelName(ocContractGoodsDomain.getChannelName());
                    }
                    String check = getCheck(ocContractDomain.getTenantCode(),"check","check");
                    if( StringUtils.isBlank(check)){
                        ocContractDomain.setMschannelCode(ocContractGoodsDomain.getMschannelCode());
                        ocContractDomain.setMschannelName(ocContractGoodsDomain.getMschannelName());
                    }
                }
                logger.error("============3>", null == rsSku ? null : rsSku.getSkuOldcode());
                if (null != rsSku) {
                    ocContractGoodsDomain.setSkuOldcode(rsSku.getSkuOldcode());
                    logger.error("============2>", ocContractGoodsDomain.getSkuOldcode());
                }
                if (StringUtils.isEmpty(ocContractDomain.getMemberBname())) {
                    ocContractDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
                }
                if (StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
                    ocContractDomain.setGoodsClass(ocContractGoodsDomain.getGoodsClass());
                }
                // Component lines are gathered separately and appended after the loop, so the loop
                // never iterates over them.
                makeGoodsAdd(ocContractGoodsDomain, contractGoodsList);
                logger.error("============1>", ocContractGoodsDomain.getSkuOldcode());
            }
            // All collected problems are thrown as one message, one entry per line, so the caller
            // sees every bad line at once.
            String reMsgStr =  reMsg.toString();
            if(StringUtils.isNotBlank(reMsgStr)){
                throw new Exception(reMsgStr);
            }
            if (ListUtil.isNotEmpty(contractGoodsList)) {
                ocPackageDomain.getContractGoodsList().addAll(contractGoodsList);
            }
            // The package's final lines, components included, join the pooled list used for batch
            // pricing.
            allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
        }
        return ocPackageDomain;
    }

    /**
     * toBigIntegerExact throws ArithmeticException when the value has a non-zero fraction: 3.00
     * gives true, 2.5 gives false.
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;
        try {
            bd.toBigIntegerExact();
            ret = true;
        } catch(ArithmeticException ex) {
            ret = false;
        }
        return ret;
    }

    //组装明细 (Assembly Details)
    private void makeGoodsAdd(OcContractGoodsDomain ocContractGoodsDomain, List<OcContractGoodsDomain> contractGoodsList) {
        // Expands a line's nested goods into separate component lines of gtype "3". Each component
        // is resolved as a channel SKU under the parent's member and channel codes, then its
        // resource goods; components whose lookups miss are skipped with a log entry, and a failed
        // copy is logged while the line is still added.
        if (null == ocContractGoodsDomain || null == contractGoodsList || ListUtil.isEmpty(ocContractGoodsDomain.getOcContractGoodsGoodsList())) {
            return;
        }
        for (OcContractGoodsGoodsDomain ocContractGoodsGoodsDomain : ocContractGoodsDomain.getOcContractGoodsGoodsList()) {
            OcContractGoodsDomain tcOcContractGoodsDomain = new OcContractGoodsDomain();

            RsSkuReDomain rsSkuReDomain = rsSkuService.getChannelSkuBySkuNo(ocContractGoodsGoodsDomain.getSkuNo(), ocContractGoodsDomain.getMemberCode(), ocContractGoodsDomain.getMemberCcode(), ocContractGoodsDomain.getChannelCode(), ocContractGoodsDomain.getTenantCode());
            if (null == rsSkuReDomain) {
                logger.error(CODE + ".makeGoodsAdd.rsSkuReDomain.null", ocContractGoodsGoodsDomain.getSkuNo() + ocContractGoodsGoodsDomain.getChannelCode());
                continue;
            }

            RsResourceGoodsReDomain resourceGoodsByCodeStr = rsResourceGoodsService.getResourceGoodsByCodeStr(rsSkuReDomain.getGoodsCode(), rsSkuReDomain.getTenantCode());
            if (null == resourceGoodsByCodeStr) {
                logger.error(CODE + ".makeGoodsAdd.resourceGoodsByCodeStr.null", rsSkuReDomain.getGoodsCode() + rsSkuReDomain.getTenantCode());
                continue;
            }
            try {
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, resourceGoodsByCodeStr);
                BeanUtils.copyAllPropertys(tcOcContractGoodsDomain, rsSkuReDomain);
            } catch (Exception e) {
                logger.error(CODE + ".makeGoodsAdd.copyAllPropertys.e", e);
            }
            tcOcContractGoodsDomain.setMemberBcode(ocContractGoodsDomain.getMemberBcode());
            tcOcContractGoodsDomain.setMemberBname(ocContractGoodsDomain.getMemberBname());
            // Type 3 makes makeGoods apply the tier pricing rules; the old code links the
            // component back to its parent line.
            tcOcContractGoodsDomain.setContractGoodsType(3);
            tcOcContractGoodsDomain.setContractGoodsGtype("3");
            tcOcContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());


            tcOcContractGoodsDomain.setGoodsMinnum(ocContractGoodsGoodsDomain.getGoodsMinnum());
            tcOcContractGoodsDomain.setGoodsHangnum(ocContractGoodsGoodsDomain.getGoodsHangnum());


            // 金额字段赋值 Value amount field
            logger.info(CODE + ".makeGoodsAdd.ocContractGoodsGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsGoodsDomain));
            tcOcContractGoodsDomain.setGoodsAhnum(ocContractGoodsGoodsDomain.getGoodsAhnum());
            tcOcContractGoodsDomain.setGoodsNum(ocContractGoodsGoodsDomain.getGoodsNum());
            // Quantity, tier counts, price and make price come from the nested entry and drive the
            // type 3 money rule in makeGoods.
            tcOcContractGoodsDomain.setPricesetNprice(ocContractGoodsGoodsDomain.getPricesetNprice());
            tcOcContractGoodsDomain.setPricesetMakeprice(ocContractGoodsGoodsDomain.getPricesetMakeprice());

            tcOcContractGoodsDomain.setGoodsOrdnum(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsOrdweight(ocContractGoodsGoodsDomain.getGoodsWeight());
            tcOcContractGoodsDomain.setGoodsCamount(ocContractGoodsGoodsDomain.getGoodsNum());
            tcOcContractGoodsDomain.setGoodsCweight(ocContractGoodsGoodsDomain.getGoodsWeight());

            // 无参考成本价，默认给0
            if (null == tcOcContractGoodsDomain.getPricesetRefrice()) {
                tcOcContractGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
            }
            // 业务编号（商品资源） sku对应的商品资源是否维护生产品信息
            if (StringUtils.isBlank(tcOcContractGoodsDomain.getGinfoCode()) && StringUtils.isNotBlank(tcOcContractGoodsDomain.getShoppingGoodsPm())) {
                tcOcContractGoodsDomain.setGinfoCode(tcOcContractGoodsDomain.getShoppingGoodsPm());
            }
            //  商品资源中成本价赋值给合同成本价
            tcOcContractGoodsDomain.setContractGoodsPefprice(tcOcContractGoodsDomain.getPricesetRefrice());
            this.makeGoods(tcOcContractGoodsDomain);
            contractGoodsList.add(tcOcContractGoodsDomain);
        }
    }

    /**
     * 组装金额 - 直接赋值金额price
     */
    public void setPmoney(List<OcContractGoodsDomain> goodsList, PmInfoBean pmInfoBean) {
        // Writes promotion-engine prices back onto ordinary lines. Results and lines are matched
        // on gtype-skuCode-contractBillcode; a match copies price, money and the promotion detail
        // list and clears the billcode, which held the batch index. Unmatched lines keep their
        // values and are only logged. Example key: "0-S1-0".
        if (ListUtil.isEmpty(goodsList) || null == pmInfoBean || ListUtil.isEmpty(pmInfoBean.getPmContractGoodsDomainList())) {
            logger.error(CODE + ".setPmoney.null");
            return;
        }
        Map<String, PmContractGoodsDomain> pmmap = new HashMap<String, PmContractGoodsDomain>();
        for (PmContractGoodsDomain pmContractGoodsDomain : pmInfoBean.getPmContractGoodsDomainList()) {
            // A blank gtype is normalised to "0" and written back; results of other gtypes are
            // ignored.
            if (StringUtils.isBlank(pmContractGoodsDomain.getContractGoodsGtype())) {
                pmContractGoodsDomain.setContractGoodsGtype("0");
            }
            if (!"0".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }

            // A later result with the same key replaces an earlier one.
            pmmap.put(pmContractGoodsDomain.getContractGoodsGtype() + "-" + pmContractGoodsDomain.getSkuCode() + "-" + pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain);
            logger.error(CODE + ".setPmoney.sku", pmContractGoodsDomain.getContractGoodsGtype() + "-" + pmContractGoodsDomain.getSkuCode() + "-" + pmContractGoodsDomain.getContractBillcode() + "=" + pmContractGoodsDomain.getContractGoodsPrice());
        }

        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractGoodsDomain.setContractGoodsGtype("0");
            }
            if (!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }

            PmContractGoodsDomain pmContractGoodsDomain = pmmap.get(ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());

            if (null != pmContractGoodsDomain) {
                logger.error(CODE + ".setPmoney.pmContractGoodsDomain.1", ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());

                ocContractGoodsDomain.setContractGoodsPrice(pmContractGoodsDomain.getContractGoodsPrice());
                ocContractGoodsDomain.setContractGoodsMoney(pmContractGoodsDomain.getContractGoodsMoney());

                // Clearing the billcode removes the batch index before the lines are saved.
                ocContractGoodsDomain.setContractBillcode(null);

                if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())) {
                    ocContractGoodsDomain.setOcContractPmGoodsDomainList(pmContractGoodsDomain.getOcContractPmGoodsDomainList());
                }
            } else {

                logger.error(CODE + ".setPmoney.pmContractGoodsDomain", ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());
            }

        }
    }

    /**
     * 组装金额 - 中间金额inmoney
     * 当前条件：单个商品 getContractGoodsGtype==0
     * 按照金额占比分摊优惠金额，剩余金额附加到最后一个商品中
     */
    public void setIpmoney(List<OcContractGoodsDomain> goodsList, PmInfoBean pmInfoBean) {
        // Spreads discounts over ordinary lines in proportion to their inmoney. Settlements are
        // fetched per line by contract code: PM and COP amounts join a shared pool for each line
        // without ginfoCode, and a settlement whose opno equals a line's ginfoCode becomes that
        // line's own discount, keyed by opno2 and contract code.
        if (ListUtil.isEmpty(goodsList) || null == pmInfoBean || ListUtil.isEmpty(pmInfoBean.getPmContractGoodsDomainList())) {
            logger.error(CODE + ".setPmoney.null");
            return;
        }
        Map<String, PmContractGoodsDomain> pmmap = new HashMap<String, PmContractGoodsDomain>();
        for (PmContractGoodsDomain pmContractGoodsDomain : pmInfoBean.getPmContractGoodsDomainList()) {
            if (StringUtils.isBlank(pmContractGoodsDomain.getContractGoodsGtype())) {
                pmContractGoodsDomain.setContractGoodsGtype("0");
            }
            if (!"0".equals(pmContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }
            pmmap.put(pmContractGoodsDomain.getContractGoodsGtype() + "-" + pmContractGoodsDomain.getSkuCode() + "-" + pmContractGoodsDomain.getContractBillcode(), pmContractGoodsDomain);
            logger.error(CODE + ".setPmoney.sku", pmContractGoodsDomain.getContractGoodsGtype() + "-" + pmContractGoodsDomain.getSkuCode() + "-" + pmContractGoodsDomain.getContractBillcode() + "=" + pmContractGoodsDomain.getContractGoodsPrice());
        }
        // 中间金额 == inmoney
        BigDecimal contractGoodsInmoneyTotal = goodsList.stream().map(OcContractGoodsDomain::getContractGoodsInmoney).reduce(BigDecimal.ZERO, BigDecimal::add);

        // size and num pick the tail line, which absorbs whatever the ratio shares leave of the
        // pool.
        int size = goodsList.size();
        int num = 0;
        BigDecimal shareMoney = BigDecimal.ZERO;        //分摊明细
        BigDecimal allDiscountMoney = BigDecimal.ZERO;//总分摊金额
        Map<String, OcContractSettlDomain> occgmap = Maps.newHashMap();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            // One remote settlement query per line.
            PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSettlByContractCode");
            pmap.putParam("tenantCode", ocContractGoodsDomain.getTenantCode());
            pmap.putParam("contractBillcode", ocContractGoodsDomain.getContractBillcode());
            List<OcContractSettlDomain> ocContractSettlDomains = (List) htmlIBaseService.senReList(pmap, OcContractSettlDomain.class);
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomains) {
                // Only PM and COP settlements count toward the discounts.
                if (ocContractSettlDomain.getContractSettlBlance() != null && (ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.PM.getCode()) || ocContractSettlDomain.getContractSettlBlance().equals(ContractSettlType.COP.getCode()))) {
                    if (null == ocContractGoodsDomain.getGinfoCode()) {
                        allDiscountMoney = allDiscountMoney.add(ocContractSettlDomain.getContractSettlPmoney());
                    } else if (ocContractGoodsDomain.getGinfoCode().equals(ocContractSettlDomain.getContractSettlOpno())) {
                        occgmap.put(ocContractSettlDomain.getContractSettlOpno2() + "-" + ocContractSettlDomain.getContractBillcode(), ocContractSettlDomain);
                    }
                }
            }
        }
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if (StringUtils.isBlank(ocContractGoodsDomain.getContractGoodsGtype())) {
                ocContractGoodsDomain.setContractGoodsGtype("0");
            }
            if (!"0".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }

            // 当前商中间金额 contractGoodsInmoney 上游提供
            BigDecimal pricesetNprice = ocContractGoodsDomain.getPricesetNprice();//订单定价
            BigDecimal contractGoodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();//中间金额

            // 最后一个进行总价减法
            if ((num + 1) == size) {
                BigDecimal avgGoodsMoney = BigDecimal.ZERO;//商品平均金额(数量维度) 优惠前
                BigDecimal contractSettlPmoney = BigDecimal.ZERO;//明细实际分摊金额
                OcContractSettlDomain ocContractSettlDomain = occgmap.get(ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());
                BigDecimal goodsCamount = ocContractGoodsDomain.getGoodsCamount();
                if (null != ocContractSettlDomain) {
                    contractSettlPmoney = ocContractSettlDomain.getContractSettlPmoney();
                    avgGoodsMoney = contractSettlPmoney.divide(goodsCamount, 4, RoundingMode.HALF_UP);
                }
                // Tail: pool minus what earlier lines took, so rounding leftovers land on this
                // line.
                BigDecimal tailMoney = allDiscountMoney.subtract(shareMoney);//剩余分摊金额
                avgGoodsMoney = avgGoodsMoney.add(tailMoney.divide(goodsCamount, 4, RoundingMode.HALF_UP));

                // 折后定价 = 平均优惠前定价 - 平均优惠金额 ， 折后中间额 = 中间金额 - 优惠金额【剩余分摊金额 + 该明细优惠分摊金额】
                ocContractGoodsDomain.setContractGoodsPrice(pricesetNprice.subtract(avgGoodsMoney));//折后定价
                ocContractGoodsDomain.setContractGoodsMoney(contractGoodsInmoney.subtract(tailMoney.add(contractSettlPmoney)));
                ocContractGoodsDomain.setContractBillcode(null);
            } else {
                BigDecimal avgGoodsMoney = BigDecimal.ZERO;//商品平均金额(数量维度) 优惠前
                BigDecimal contractSettlPmoney = BigDecimal.ZERO;//明细实际分摊金额
                OcContractSettlDomain ocContractSettlDomain = occgmap.get(ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());
                BigDecimal goodsCamount = ocContractGoodsDomain.getGoodsCamount();
                if (null != ocContractSettlDomain) {
                    contractSettlPmoney = ocContractSettlDomain.getContractSettlPmoney();//明细实际分摊金额
                    avgGoodsMoney = contractSettlPmoney.divide(goodsCamount, 4, RoundingMode.HALF_UP);
                }
                // Example: inmoney 60 of a 100 total with a pool of 10 gives rate 0.6000 and share
                // 6.0000; with quantity 2 the price drops by 3.0000 and money becomes 54. A tail
                // line with inmoney 40 then takes 4 and ends at 36.
                BigDecimal rate = contractGoodsInmoney.divide(contractGoodsInmoneyTotal, 4, RoundingMode.HALF_UP);//分摊比例
                BigDecimal avgDiscountMoney = allDiscountMoney.multiply(rate);//商品分摊金额
                avgGoodsMoney = avgGoodsMoney.add(avgDiscountMoney.divide(goodsCamount, 4, RoundingMode.HALF_UP));//折后商品平均金额
                ocContractGoodsDomain.setContractGoodsPrice(pricesetNprice.subtract(avgGoodsMoney));//折后定价
                ocContractGoodsDomain.setContractGoodsMoney(contractGoodsInmoney.subtract(contractSettlPmoney.add(avgDiscountMoney)));//折后中间额
                ocContractGoodsDomain.setContractBillcode(null);

                // Tracks what non-tail lines took from the pool.
                shareMoney = shareMoney.add(avgDiscountMoney);
            }

            PmContractGoodsDomain pmContractGoodsDomain = pmmap.get(ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());
            if (null != pmContractGoodsDomain) {
                logger.error(CODE + ".setPmoney.pmContractGoodsDomain.1", ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());

                if (ListUtil.isNotEmpty(pmContractGoodsDomain.getOcContractPmGoodsDomainList())) {
                    ocContractGoodsDomain.setOcContractPmGoodsDomainList(pmContractGoodsDomain.getOcContractPmGoodsDomainList());
                }
            } else {

                logger.error(CODE + ".setPmoney.pmContractGoodsDomain", ocContractGoodsDomain.getContractGoodsGtype() + "-" + ocContractGoodsDomain.getSkuCode() + "-" + ocContractGoodsDomain.getContractBillcode());
            }
            num++;
        }
    }



    /**
     * 计算分摊金额
     */
    private void calculate(List<OcContractGoodsDomain> goodsList,BigDecimal goodsPmoney) {
        // Spreads goodsPmoney over the non-gift lines by their money; does nothing when it is null
        // or zero. Each line loses a share, the last line receives what remains of the payable
        // total, and every line's unit price is recomputed to two places.
        if(ListUtil.isEmpty(goodsList)){
            return;
        }
        /**实际计算分摊**/
        BigDecimal sumgoodsPmoney = BigDecimal.ZERO, onegoodsPmoney = BigDecimal.ZERO, goodsInmoney = BigDecimal.ZERO, goodsMoney = BigDecimal.ZERO, sumgoodsMoney = BigDecimal.ZERO, basePayMoney = BigDecimal.ZERO, sumPayMoney = BigDecimal.ZERO;
        if(null!=goodsPmoney&&BigDecimal.ZERO.compareTo(goodsPmoney)!=0){
            List<OcContractGoodsDomain> goodsListStr = new ArrayList<>();
            List<OcContractGoodsDomain> goodsGiftList = new ArrayList<>();
            //先分离出赠品----赠品不用参与分摊
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                    goodsGiftList.add(ocContractGoodsDomain);
                    continue;
                }

                goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                if(null==goodsMoney){
                    goodsMoney = BigDecimal.ZERO;
                }
                sumgoodsMoney = sumgoodsMoney.add(goodsMoney);
                goodsListStr.add(ocContractGoodsDomain);
            }
            logger.info(CODE + ".calculate.sumgoodsMoney.",sumgoodsMoney);
            //分摊后应付总金额
            basePayMoney =  sumgoodsMoney.subtract(goodsPmoney);
            // basePayMoney, the payable total after the discount, is what the last line is set
            // from, so the lines add up to it exactly.
            if(ListUtil.isNotEmpty(goodsListStr)) {
                //分摊遍历
                int len = goodsListStr.size(), i = 0;
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsListStr) {
                    i += 1;
                    //计算商品分摊---赠品不用分摊
                    if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                        continue;
                    }
                    goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
                    if(null==goodsInmoney){
                        goodsInmoney = BigDecimal.ZERO;
                    }
                    goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                    if(null==goodsMoney){
                        goodsMoney = BigDecimal.ZERO;
                    }

                    logger.info(CODE + ".calculate.sumgoodsMoney-inner-." ,ocContractGoodsDomain.getSkuNo()+"=:="+ goodsMoney+"=:="+sumgoodsMoney+"=:="+goodsPmoney);
                    //当sumgoodsMoney为0时，分摊固定为0
                    if(sumgoodsMoney.compareTo(BigDecimal.ZERO)!=0) {
                        // The ratio is rounded to two places before multiplying, so 1/3 becomes
                        // 0.33. Example: money 30 and 70 with goodsPmoney 10 give payable 90; the
                        // first line loses 3.00 and becomes 27.00, the last becomes 90 − 27 = 63.
                        onegoodsPmoney = goodsMoney.divide(sumgoodsMoney, 2, BigDecimal.ROUND_HALF_UP).multiply(goodsPmoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                    //累加一共分摊了多少 防止0.01问题
                    sumgoodsPmoney = sumgoodsPmoney.add( onegoodsPmoney);
                    logger.info(CODE + ".calculate.sumgoodsMoney-inner-.sumgoodsPmoney." ,sumgoodsPmoney+"=:="+ onegoodsPmoney);
                    //保存计算后的结果
                    ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.subtract( onegoodsPmoney).setScale(2, BigDecimal.ROUND_HALF_UP));
                    logger.info(CODE + ".calculate.sumgoodsMoney-inner-.ContractGoodsMoney." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ sumPayMoney);
                    //如果是最后一次遍历的时候，按照：其他金额为原始金额-累计消耗金额的结果
                    if(i==len){
                        goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                        if(null==goodsMoney){
                            goodsMoney=BigDecimal.ZERO;
                        }
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.last." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ goodsMoney+"=:="+goodsPmoney+"=:="+sumgoodsPmoney);
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.last.0." ,goodsMoney.add(goodsPmoney.subtract(sumgoodsPmoney)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        //精度处理，最后一次处理为：其他金额为原始金额-累计金额
                        BigDecimal lastGoodsM=basePayMoney.subtract(sumPayMoney);
                        // A negative remainder is raised to zero.
                        if(lastGoodsM.compareTo(BigDecimal.ZERO)<=0){
                            lastGoodsM=BigDecimal.ZERO;
                        }
                        ocContractGoodsDomain.setContractGoodsMoney(lastGoodsM);
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.last.1." ,ocContractGoodsDomain.getContractGoodsMoney());
                    }else{
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.else." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ basePayMoney+"=:="+sumPayMoney);
                        // Sums the new money of every line but the last, for the remainder.
                        sumPayMoney = sumPayMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.else.end." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ basePayMoney+"=:="+sumPayMoney);
                    }

                    //设置商品单价
                    ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsMoney().divide(ocContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }

    /**
     * 构建PmCheckBean校验参数，memberBcode为空时返回null
     */
    public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, String memberBcode, String memberBname, String userName, String contractPmode, UserSession userSession){
        // Builds the promotion check context; a blank buyer code returns null. The user map is the
        // session serialised to a map, plus userinfoCode set to the session's userPcode so
        // promotion rules can read the buyer.
        if (StringUtils.isBlank(memberBcode)) {
            return null;
        }
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setContractPmode(contractPmode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        if (StringUtils.isNotBlank(memberBcode)) {
            userBean.setMemberCode(memberBcode);
            userBean.setMemberName(memberBname);
            userBean.setUserName(userName);
        }
        if (null != userSession) {
            userBean.setUserMap(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession), String.class, Object.class));
            userBean.getUserMap().put("userinfoCode", userSession.getUserPcode());
        }
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;
    }

    /**
     * 根据shoppingGoodsId获取购物车商品
     */
    public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId){
        // Remote fetch of one cart item; null when none exists.
        PostParamMap<String, Object> pmap = new PostParamMap<>(
                "oc.shopping.getShoppingGoods");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        return (OcShoppingGoodsReDomain) htmlIBaseService.senReObject(pmap,
                OcShoppingGoodsReDomain.class);
    }

    
    

    /**
     * Builds contract lines from cart item ids when any are given, otherwise from SKU ids or
     * codes, then appends gift lines. Problems with regular items are collected and thrown
     * together, a gift problem throws at once, and an empty result throws.
     */
    public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode, List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception {
        //判断传入参数
        if (ListUtil.isEmpty(shoppingGoodsIdList) && ListUtil.isEmpty(skuIdList)) {
            logger.info(CODE + ".makeContractGoodsDomainList.shoppingGoodsIdList.empty", "购物车参数为空");
            throw new Exception("购物车数据为空");
        }
        boolean shop = true;
        // Cart ids win over SKU ids when both are present.
        shop = !ListUtil.isEmpty(shoppingGoodsIdList);
        OcContractGoodsDomain contractGoodsDomain = null;
        List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
        StringBuffer sbMsg = new StringBuffer();
        int seq = 1;
        if (shop) {
        	
	        for (Integer id : shoppingGoodsIdList) {
	            contractGoodsDomain = new OcContractGoodsDomain();
	            OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
	
	            // seq counts missing cart items only, so the message numbers them among the
	            // missing ones.
	            if (ocShoppingGoodsReDomain == null) {
	                logger.error(CODE + ".makeContractGoodsDomainList.shoppingGoodsId", "购物车商品不存在  " + id);
	                sbMsg.append("购物车第" + seq + "件商品不存在s" + "\n\r");
	                seq++;
	                continue;
	            }
	
	            //判断会员信息
	            if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
	                // Cart items owned by another buyer are refused.
	                logger.error(CODE, String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id, ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
	                sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "购物车数据有误，请重新选择s" + "\n\r");
	                continue;
	            }
	           
	
	            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
	                ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
	                ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
	            }
	
	            Map<String, Object> skumap = new HashMap<String, Object>();
	            skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
	            skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
	            RsSkuReDomain rsSkuReDomain = rsSkuService.getSkuByCode(skumap);
	            if (null == rsSkuReDomain) {
	                logger.error(CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + ocShoppingGoodsReDomain.getSkuCode());
	                sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "商品不存在s" + "\n\r");
	                continue;
	            }
	
	            // Off-shelf SKUs, with dataOpbillstate not 1, are refused.
	            if (1 != rsSkuReDomain.getDataOpbillstate()) {
	                logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
	                sbMsg.append(rsSkuReDomain.getSkuNo() + "商品已下架s" + "\n\r");
	                continue;
	            }
	            //判断库存是否充足
	            if (null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().intValue() < 0 || rsSkuReDomain.getGoodsSupplynum().subtract(ocShoppingGoodsReDomain.getGoodsCamount()).intValue() < 0) {
	            	// A stock shortfall adds a message and the item is not built; the else branch
	            	// builds items with enough stock.
	            	logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
	                sbMsg.append("商品" + rsSkuReDomain.getGoodsName() + ",库存不足" + "\n\r");
	            }else {
	                Map<String, Object> map = new HashMap<String, Object>();
	                map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
	                map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
	                RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
	
	                if (null == rsResourceGoodsReDomain) {
	                    logger.error(CODE + ".rsResourceGoodsReDomain.goodsCode", "购物车商品不存在  ");
	                    sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "购物车商品不存在s" + "\n\r");
	                    continue;
	                }
	                // Resource goods first, cart item second, so cart values win on shared fields.
	                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
	                //字段转换
	                BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);
	                
	                if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
	                	ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
	                	ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
	                }
	                String check = getCheck(ocContractDomain.getTenantCode(), "check", "check");
	                if(StringUtils.isBlank(check)) {
	                	ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
	                	ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
	                }
	                if(StringUtils.isBlank(contractGoodsDomain.getMemberMcode())) {
	                	contractGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
	                }
	                
	                contractGoodsDomain.setSkuOldcode(rsSkuReDomain.getSkuOldcode());
	                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
	                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
	                
	
	                if(null != ocShoppingGoodsReDomain.getGoodsCamount() && ocShoppingGoodsReDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) <= 0) {
	                    logger.error(CODE + ".rsResourceGoodsReDomain.getGoodsCamount", "小于零 ");
	                    sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "购物车商品小于零s" + "\n\r");
	                    continue;
	                }
	                // Weight is quantity × SKU unit weight, e.g. 3 × 0.5 = 1.5.
	                BigDecimal goodsWeight = ocShoppingGoodsReDomain.getGoodsCamount().multiply(rsSkuReDomain.getGoodsOneweight());
	                //设置商品的重量
	                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
	                contractGoodsDomain.setGoodsCweight(goodsWeight);
	                contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
	                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
	                contractGoodsDomain.setGoodsWeight(goodsWeight);
	                contractGoodsDomain.setPackageCode(packageCode);
	                if(null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
	                	ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
	                }
	                
	                //初始化商品的金额
	                contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());
	                // makeGoods runs without a contract here, so the type "88" price rule does not
	                // apply.
	                makeGoods(contractGoodsDomain);
	                
	                if(StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
	                	ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
	                }
	                
	                
	                contractGoodsDomainList.add(contractGoodsDomain);
	            }
	        }
        }else {
        	// SKU mode: items are resolved by id first, then by code under the contract's tenant.
        	for (SkuDomain skuDomain : skuIdList) {
        		if(null != skuDomain.getGoodsNum() && skuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
                    logger.error(CODE + ".skuDomain.getGoodsNum", "小于零 " + skuDomain.getSkuCode());
                    sbMsg.append("第" + seq + "件商品数量小于零" + "\n\r");
                    seq++;
                    continue;
                }
        		contractGoodsDomain = new OcContractGoodsDomain();
        		contractGoodsDomain.setPackageCode(packageCode);
        		RsSkuReDomain rsSkuReDomain = null;
        		if(null != skuDomain.getSkuId()){
                    rsSkuReDomain = rsSkuService.getSku(skuDomain.getSkuId());
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    rsSkuReDomain = rsSkuService.getSkuByCode(map);
                }
        		if (null == rsSkuReDomain){
                    logger.error(CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + skuDomain.getSkuCode());
                    sbMsg.append("第" + seq + "件商品不存在s" + "\n\r");
                    seq++;
                    continue;
                }
        		if (1 != rsSkuReDomain.getDataOpbillstate()){
                    logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    sbMsg.append(rsSkuReDomain.getSkuNo() + "商品已下架！" + "\n\r");
                    continue;
                }
                 
        		// Outside types "88" and "87" stock must be positive; unlike cart mode it is not
        		// compared with the quantity.
        		if (!(StringUtils.equals(ocContractDomain.getContractType(),"88") || StringUtils.equals(ocContractDomain.getContractType(),"87"))){
                    if (null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0L) {
                    	logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                        sbMsg.append(rsSkuReDomain.getSkuNo() + "商品库存不足！" + "\n\r");
                        continue;
                    }else {
                    	if(null == rsSkuReDomain.getPricesetRefrice()) {
                        	rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                        }
                    	Map<String, Object> map = new HashMap<String, Object>();
        	            map.put("goodsCode", rsSkuReDomain.getGoodsCode());
        	            map.put("tenantCode", rsSkuReDomain.getTenantCode());
        	            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
                    	if (null == rsResourceGoodsReDomain) {
                    		logger.error(CODE + ".makeContractGoodsDomainList.skuId", "商品不存在  " + skuDomain.getSkuId());
                            sbMsg.append(rsSkuReDomain.getSkuNo() + "商品不存在！" + "\n\r");
                            continue;
                    	}
                    	
                    	if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    		ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                        	ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                    	}
                    	
                    	BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                    	BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
                    	
                    	if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                        	ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                        	ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                        }
                        String check = getCheck(ocContractDomain.getTenantCode(), "check", "check");
                        if(StringUtils.isBlank(check)) {
                        	ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                        	ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
                        }
                    	
                    	contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                        contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                    	contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
        	        	contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
        	        	// A missing unit weight counts as zero.
        	        	BigDecimal oldSkuWight = null == rsSkuReDomain.getGoodsOneweight() ? BigDecimal.ZERO : rsSkuReDomain.getGoodsOneweight();
        	        	contractGoodsDomain.setGoodsCweight(oldSkuWight.multiply(skuDomain.getGoodsNum())); // 单重*数量
        	        	contractGoodsDomain.setGoodsNum(contractGoodsDomain.getGoodsCamount());
        	        	contractGoodsDomain.setGoodsWeight(contractGoodsDomain.getGoodsCweight());
        	        	contractGoodsDomain.setPackageCode(packageCode);
        	        	if(StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
        	        		contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
        	        	}
        	        	//预留
        	        	if(StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
        	        		ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
                        }
                        
        	        	if(null == rsSkuReDomain.getPricesetRefrice()) {
        	        		rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
        	        	}
        	        	contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
	                    
	                    makeGoods(contractGoodsDomain);
	                    
	                    contractGoodsDomain.setSkuOldcode(rsSkuReDomain.getSkuOldcode());
	                    logger.info(CODE + ".makeContractGoodsDomainList.MemberMcode", "MemberMcode" +contractGoodsDomain.getMemberMcode() +",goodsWeight"+contractGoodsDomain.getGoodsWeight());
	                    contractGoodsDomainList.add(contractGoodsDomain);
                    }
                }else {
                	// Types "88" and "87" build the line the same way without any stock check.
                	if(null == rsSkuReDomain.getPricesetRefrice()) {
                    	rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                    }
                	Map<String, Object> map = new HashMap<String, Object>();
    	            map.put("goodsCode", rsSkuReDomain.getGoodsCode());
    	            map.put("tenantCode", rsSkuReDomain.getTenantCode());
    	            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
                	if (null == rsResourceGoodsReDomain) {
                		logger.error(CODE + ".makeContractGoodsDomainList.skuId", "商品不存在  " + skuDomain.getSkuId());
                        sbMsg.append(rsSkuReDomain.getSkuNo() + "商品不存在！" + "\n\r");
                        continue;
                	}
                	
                	if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                		ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                    	ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                	}
                	
                	BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                	BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
                	
                	if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                    	ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                    	ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                    }
                    String check = getCheck(ocContractDomain.getTenantCode(), "check", "check");
                    if(StringUtils.isBlank(check)) {
                    	ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                    	ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
                    }
                	
                	contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                    contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                	contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
    	        	contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
    	        	BigDecimal oldSkuWight = null == rsSkuReDomain.getGoodsOneweight() ? BigDecimal.ZERO : rsSkuReDomain.getGoodsOneweight();
    	        	contractGoodsDomain.setGoodsCweight(oldSkuWight.multiply(skuDomain.getGoodsNum())); // 单重*数量
    	        	contractGoodsDomain.setGoodsNum(contractGoodsDomain.getGoodsCamount());
    	        	contractGoodsDomain.setGoodsWeight(contractGoodsDomain.getGoodsCweight());
    	        	contractGoodsDomain.setPackageCode(packageCode);
    	        	
    	        	if(StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
    	        		contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
    	        	}
    	        	{//预留
    	        		if(StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
    	        			ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
                        }
    	        	}
    	        	if(null == rsSkuReDomain.getPricesetRefrice()) {
    	        		rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
    	        	}
    	        	contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
                    
                    makeGoods(contractGoodsDomain);
                    
                    contractGoodsDomain.setSkuOldcode(rsSkuReDomain.getSkuOldcode());
                    logger.info(CODE + ".makeContractGoodsDomainList.MemberMcode", "MemberMcode" +contractGoodsDomain.getMemberMcode() +",goodsWeight"+contractGoodsDomain.getGoodsWeight());
                    contractGoodsDomainList.add(contractGoodsDomain);
                }
            }
        }
        String sbMsgStr = sbMsg.toString();
        if(StringUtils.isNotBlank(sbMsgStr)) {
        	throw new Exception(sbMsgStr);
        }
        
        /**
         * 赠品商品
         */
        if(null != giftSkuIdList && giftSkuIdList.size()> 0 ){
        	// Gifts: any lookup, sale-state or stock failure throws at once; gift lines carry zero
        	// prices and amounts and keep the gift entry's own quantity and weight.
        	for (SkuDomain skuDomain : giftSkuIdList) {
        		contractGoodsDomain = new OcContractGoodsDomain();
        		RsSkuReDomain rsSkuReDomain = null;
        		if(null != skuDomain.getSkuId()){
                    rsSkuReDomain = rsSkuService.getSku(skuDomain.getSkuId());
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    rsSkuReDomain = rsSkuService.getSkuByCode(map);
                }
        		if (null == rsSkuReDomain){
                    logger.error(CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }
        		if (1 != rsSkuReDomain.getDataOpbillstate()){
                    logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    throw new Exception("商品已下架！");
                }
                 
        		if (!(StringUtils.equals(ocContractDomain.getContractType(),"88") || StringUtils.equals(ocContractDomain.getContractType(),"87"))){
                    if (null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0L) {
                    	logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                    	throw new Exception("商品库存不足！");
                    }
                }
        		Map<String, Object> map = new HashMap<String, Object>();
	            map.put("goodsCode", rsSkuReDomain.getGoodsCode());
	            map.put("tenantCode", rsSkuReDomain.getTenantCode());
	            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
            	if (null == rsResourceGoodsReDomain) {
            		logger.error(CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
            	}
            	
            	if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
            		ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                	ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
            	}
            	
            	BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
            	BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
            	
            	contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
            	contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
	        	contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
	        	contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
	        	contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
	        	contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
	        	//赠品的金额与价格默认0
	        	contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);
	        	// 是否评价
	        	contractGoodsDomain.setContractGoodsAppraise(0);
	        	// 0正常
	        	contractGoodsDomain.setRefundFlag(0);
	        	contractGoodsDomain.setDataState(0);
	        	
	        	contractGoodsDomainList.add(contractGoodsDomain);
            }
        	
        }
        
        // Every item failing silently, or no items at all, ends here with an exception.
        if (ListUtil.isEmpty(contractGoodsDomainList)) {
            logger.info(CODE + ".makeContractGoodsDomainList.contractGoodsDomainList.empty", "购物车为空");
            throw new Exception("购物车为空");
        }
        return contractGoodsDomainList;
    }

    
    /**
     * 根据条件删除购物车并创建订单。
     */
    public HtmlJsonReBean sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
    	// Remote save of one contract that also deletes the given cart items.
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.sendContractByDel");
    	pmap.putParamToJson("ocContractDomain", ocContractDomain);
    	pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Rolls package totals into the contract: quantity, weight, inmoney (package goodsMoney),
     * goods and contract money (package goodsPmoney, the post-discount value makePack stores
     * there), freight and reference totals, then derives the billing amount and the discount.
     */
    public HtmlJsonReBean calculateContract(OcContractDomain ocContract){
        BigDecimal dataBnum = BigDecimal.ZERO;
        BigDecimal dataBweight = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;

        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal inmoney = BigDecimal.ZERO;
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        BigDecimal goodsPacgemoney = BigDecimal.ZERO;
        BigDecimal contractPricesetmoney =BigDecimal.ZERO;



        // Totals the package figures; a mix of member codes among the packages sets teflag
        String memType = "";
        // teflag marks packages belonging to different members; the contract member is then
        // replaced at the end.
        boolean teflag = false;
        for (OcPackageDomain ocpackage : ocContract.getPackageList()) {
            if(StringUtils.isBlank(memType)){
                memType = ocpackage.getMemberCode();
            }else{
                if(!memType.equals(ocpackage.getMemberCode())){
                    teflag = true;
                }
            }
            // Without teflag the contract ends with the last package's member.
            ocContract.setMemberCode(ocpackage.getMemberCode());
            ocContract.setMemberName(ocpackage.getMemberName());
            if (null == ocpackage.getGoodsNum()) {
                ocpackage.setGoodsNum(BigDecimal.ZERO);
            }
            goodsNum = goodsNum.add(ocpackage.getGoodsNum());
            if (null == ocpackage.getGoodsWeight()) {
                ocpackage.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight = goodsWeight.add(ocpackage.getGoodsWeight());
            if (null == ocpackage.getGoodsMoney()) {
                ocpackage.setGoodsMoney(BigDecimal.ZERO);
            }
            inmoney = inmoney.add(ocpackage.getGoodsMoney());
            // packageFare is text; new BigDecimal throws NumberFormatException for a non-numeric
            // value.
            dataBmoney = dataBmoney.add(new BigDecimal(ocpackage.getPackageFare()));
            if (null == ocpackage.getGoodsPmoney()) {
                ocpackage.setGoodsPmoney(BigDecimal.ZERO);
            }
            goodsPmoney = goodsPmoney.add(ocpackage.getGoodsPmoney());
            if (null == ocpackage.getPricesetRefrice()) {
                ocpackage.setPricesetRefrice(BigDecimal.ZERO);
            }
            contractPricesetmoney =contractPricesetmoney.add(ocpackage.getPricesetRefrice());
            if (null == ocpackage.getGoodsPacgemoney()) {
                ocpackage.setGoodsPacgemoney(BigDecimal.ZERO);
            }
            goodsPacgemoney =goodsPacgemoney.add(ocpackage.getGoodsPacgemoney());
        }
        dataBnum = goodsNum;
        dataBweight = goodsWeight;
        List<OcContractSettlDomain> smap = ocContract.getOcContractSettlList();
        if(null == smap) {
            smap = new ArrayList<>();
        }
        if(null == ocContract.getContractPaymoney()){
            ocContract.setContractPaymoney(BigDecimal.ZERO);
        }
        // Package box money is added to whatever contractPaymoney already holds.
        ocContract.setContractPaymoney(ocContract.getContractPaymoney().add(goodsPacgemoney));
        ocContract.setOcContractSettlList(smap);
        ocContract.setPricesetRefrice(contractPricesetmoney);

        ocContract.setGoodsNum(goodsNum);
        ocContract.setGoodsWeight(goodsWeight);
        ocContract.setContractInmoney(inmoney);
        ocContract.setGoodsMoney(goodsPmoney);
        // A contract flagged free by checkBtachPm drops its freight from the billing amount, and
        // goodsLogmoney becomes zero.
        if(ocContract.isFreeFlag()){
            dataBmoney = BigDecimal.ZERO;
        }
        ocContract.setContractMoney(goodsPmoney);
        logger.error(this.CODE + ".calculateContract.contractMoney00:", goodsPmoney+"=:="+dataBmoney+"pefMoney"+contractPricesetmoney+"222"+ocContract.getContractPaymoney());
        ocContract.setDataBnum(dataBnum);
        ocContract.setDataBweight(dataBweight);
        // Billing = money + freight + reference total + paymoney, except types "06" and "28",
        // which leave out the reference total. Example: money 150, freight 10, reference 0 and
        // paymoney 0 give 160.
        if(!"06".equals(ocContract.getContractType()) && !"28".equals(ocContract.getContractType()) ){
            ocContract.setDataBmoney(goodsPmoney.add(dataBmoney).add(contractPricesetmoney).add(ocContract.getContractPaymoney()));
        }else{
            ocContract.setDataBmoney(goodsPmoney.add(dataBmoney).add(ocContract.getContractPaymoney()));
        }
        ocContract.setGoodsLogmoney(dataBmoney);
        // Discount = inmoney − money.
        ocContract.setGoodsPmoney(inmoney.subtract(goodsPmoney));
        if(StringUtils.isNotBlank(ocContract.getContractTypepro()) && ocContract.getContractTypepro().equals("10")){
            ocContract.setContractTypepro("0");
        }

        if(StringUtils.isNotBlank(ocContract.getContractTypepro()) && ocContract.getContractTypepro().equals("10")){
            ocContract.setContractTypepro("0");
        }

        // A zero billing amount with a COP, INT or CRP settlement marks typepro "10"; any earlier
        // "10" was reset to "0" just above.
        if(BigDecimal.ZERO.compareTo(ocContract.getDataBmoney()) == 0 && ListUtil.isNotEmpty(smap)){
            for(OcContractSettlDomain oc: smap){
                if(oc.getContractSettlBlance().equals(ContractSettlType.COP.getCode())
                        || oc.getContractSettlBlance().equals(ContractSettlType.INT.getCode())
                        || oc.getContractSettlBlance().equals(ContractSettlType.CRP.getCode())
                        ){
                    ocContract.setContractTypepro("10");
                    break;
                }
            }
        }

        // Mixed members: the cached channel's member is used, or else the tenant's value from
        // tmtenant-user-code for both code and name.
        if(teflag){
            if(StringUtils.isNotBlank(ocContract.getChannelCode())){
                DisChannel dch = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",ocContract.getChannelCode()+"-"+ocContract.getTenantCode(), DisChannel.class);
                if(null != dch){
                    ocContract.setMemberCode(dch.getMemberCode());
                    ocContract.setMemberName(dch.getMemberName());
                }else{
                    ocContract.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));
                    ocContract.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));

                }

            }else{
                ocContract.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));
                ocContract.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));

            }

        }

        return new HtmlJsonReBean();
    }

    /**
     * Tags each settlement with its type from ContractSettlType, defaults a null amount to zero,
     * and sums amounts by settlement code into smap, creating it when null. PM and COP settlements
     * also set the contract's goodsPmbillno to their opemo, the last one winning. An empty list
     * returns null and leaves a passed-in map unchanged. Example: PM settlements of 5 and 3 give 8
     * under the PM code.
     */
    public  Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> settiList, OcContractDomain ocContract, Map<String, BigDecimal> smap) {
        if (ListUtil.isEmpty(settiList)) {
            return null;
        }
        Map<String, String> settlType = new HashMap<>();
        for (ContractSettlType ct : ContractSettlType.values()) {
            settlType.put(ct.getCode(), ct.getType());
        }
        if (null == smap) {
            smap = new HashMap<>();
        }
        for (OcContractSettlDomain ocSettil : settiList) {
            ocSettil.setContractSettlType(settlType.get(ocSettil.getContractSettlBlance()));
            if (null == ocSettil.getContractSettlPmoney()) {
                ocSettil.setContractSettlPmoney(BigDecimal.ZERO);
            }
            if ((ContractSettlType.COP.getCode().equals(ocSettil.getContractSettlBlance()) || ContractSettlType.PM.getCode().equals(ocSettil.getContractSettlBlance())) && null != ocContract) {
                ocContract.setGoodsPmbillno(ocSettil.getContractSettlOpemo());
            }
            BigDecimal bigDecimal = smap.get(ocSettil.getContractSettlBlance());
            if (null == bigDecimal) {
                smap.put(ocSettil.getContractSettlBlance(), ocSettil.getContractSettlPmoney());
            }else{
                smap.put(ocSettil.getContractSettlBlance(), bigDecimal.add(ocSettil.getContractSettlPmoney()));
            }

        }
        return smap;
    }

    /**
     * Totals one package from its lines and fills member data, handles rebate (REB) and credit
     * (CRP) settlements, and prices freight. With pmFlag false the rebate-amount and
     * credit-balance checks are skipped; checkBtachPm calls it again with true.
     */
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
            // Ordinary lines set the package's C member, the last such line winning, and fill
            // blank member codes on package and contract.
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
        // Types "87" and "88" re-derive line money from a two-place unit price and record the net
        // per line in goodsAhnum (per unit) and goodsAhweight (total).
        if ("87".equals(ocContractDomain.getContractType()) || "88".equals(ocContractDomain.getContractType())) {
            BigDecimal disMoney = new BigDecimal("0");
            List<OcContractSettlDomain> ocContractSettlDomains = ocContractDomain.getOcContractSettlList();
            int settlCount = 0;
            BigDecimal allBigMoney = BigDecimal.ZERO;
            // allBigMoney keeps the unrounded sum for the ratios, while goodsMoney is rebuilt from
            // the rounded lines.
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
                            // A REB settlement needs its ratio in opemo and its amount in gmoney;
                            // either missing throws.
                            logger.error(CODE + "makePack.ocContractSettlDomain", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomain));
                            throw new Exception("返利数据异常");
                        }
                        BigDecimal gMoney = ocContractSettlDomain.getContractSettlGmoney();
                        BigDecimal tio = new BigDecimal(ocContractSettlDomain.getContractSettlOpemo());

                        Map<String, Object> pointMap = new HashMap<String, Object>();
                        pointMap.put("tenantCode", ocContractDomain.getTenantCode());
                        pointMap.put("pointsRatio", tio);
                        // The ratio must exist in the points-user settings: first a direct query
                        // by ratio, then a scan of all the tenant's entries.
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
                        // Dividing by 100 always terminates, so this divide without a scale does
                        // not throw.
                        BigDecimal proportion = tio.divide(new BigDecimal("100"));

                        // The settlement's opno is set to the fixed value "17".
                        ocContractSettlDomain.setContractSettlOpno("17");
                        BigDecimal tempDisAmount = gMoney;
                        for (int i = 0; i < size; i++) {
                            OcContractGoodsDomain ocContractGoods1 = ocPackageDomain.getContractGoodsList().get(i);
                            if ("1".equals(ocContractGoods1.getContractGoodsGtype())) {
                                logger.error(CODE + ".makePack.contractGoodsGtype", JsonUtil.buildNormalBinder().toJson(ocContractGoods1));
                                continue;
                            }
                            // Unit price is rounded to two places and money recomputed, e.g. 100 /
                            // 3 gives 33.33 and money 99.99.
                            ocContractGoods1.setContractGoodsPrice(ocContractGoods1.getContractGoodsMoney().divide(ocContractGoods1.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                            ocContractGoods1.setContractGoodsMoney(ocContractGoods1.getContractGoodsPrice().multiply(ocContractGoods1.getGoodsCamount()));
                            goodsMoney = goodsMoney.add(ocContractGoods1.getContractGoodsMoney());
                            // The last line takes the rebate not yet allocated, so the shares add
                            // up to gmoney.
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
                        // With pmFlag, gmoney must equal goods money × ratio / 100 at two places,
                        // e.g. 150 × 10 % = 15.00.
                        BigDecimal scaMoney = goodsMoney.multiply(proportion).setScale(2, BigDecimal.ROUND_HALF_UP);
                        if (pmFlag && gMoney.compareTo(scaMoney) != 0) {
                            logger.error(CODE + "makePack.tioFlag", JsonUtil.buildNormalBinder().toJson(ocContractSettlDomain) + "memberBcode:" + ocContractDomain.getMemberBcode() + "gMoney:"+gMoney+"scaMoney"+scaMoney);
                            throw new Exception("使用使用金额错误");
                        }
                        // Only the first REB settlement is processed.
                        break;
                    }
                }
            }
            // Without a REB settlement the net is the rounded line money itself; a line lacking
            // money or quantity throws.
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
            // The net total is stored as text in goodsPmbillno, replacing the opemo that
            // getListToMap put there.
            ocContractDomain.setGoodsPmbillno(disMoney.toString());
        }
        if (pmFlag && ListUtil.isNotEmpty(ocContractDomain.getOcContractSettlList())) {
            List<OcContractSettlDomain> seetlList = ocContractDomain.getOcContractSettlList().stream().filter(seetl -> "CRP".equals(seetl.getContractSettlBlance())).collect(Collectors.toList());
            if (ListUtil.isNotEmpty(seetlList) && StringUtils.isNotBlank(seetlList.get(0).getContractSettlOpemo())) {
                //授信充值费率
                BigDecimal proportion = new BigDecimal(seetlList.get(0).getContractSettlOpemo()).divide(new BigDecimal("100"));
                // CRP charge = goods money × opemo / 100 at two places, written to the settlement
                // and the contract; the buyer's first credit account must cover it. Example: 200
                // at rate 3 gives 6.00.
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
                // compareTo returning 1 means the charge exceeds the balance.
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
        // With the tenant's orderFreight switch, freight comes from the order-value template,
        // passing the buyer's userinfoOrder when the buyer has a zhiyingjigou qualification.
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
            // Otherwise per-SKU template freight applies when the type's settings allow it, else
            // zero.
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
        // goodsMoney holds inmoney, while goodsPmoney and goodsInmoney both hold the post-discount
        // money; calculateContract reads them in that sense.
        ocPackageDomain.setGoodsMoney(goodsInmoney);
        ocPackageDomain.setPricesetRefrice(goodsPef);
        ocPackageDomain.setGoodsPmoney(goodsMoney);
        ocPackageDomain.setGoodsInmoney(goodsMoney);
    }

    /**
     * Reads DdFalgSetting-key at "<tenant>-<type>-<code>"; null when any part is blank. makePack
     * and getNewFreightFare treat only the exact value "orderFreight" as on.
     */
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

    /**
     * 计算运费
     * 
     * @param ocContractGoodsDomainList 采购列表
     * @param areaCode 收货人地址的末级code
     * @param map 附加的运费计算参数
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode,Map<String,Object> map) throws Exception{
    	// Sums freight per template: lines are grouped by their SKU's freight template code,
    	// quantity and weight are totalled per template, and the freight service is called once
    	// per template. Gift and component lines and SKUs without a template are left out; a blank
    	// area gives zero; an empty list or unknown SKU throws.
    	if(ListUtil.isEmpty(ocContractGoodsDomainList)){
    		throw new Exception("商品列表为空");
        }

    	if(StringUtils.isBlank(areaCode))
    		return BigDecimal.ZERO;

    	Map<String, Object> skuParamMap = new HashMap<String, Object>();
    	RsSkuReDomain rsSkuReDomain = null;
    	Map<String, Object> expParamMap = new HashMap<String, Object>();
    	Map<String, BigDecimal> quantityMap = new HashMap<String, BigDecimal>();
    	Map<String, BigDecimal> weightMap = new HashMap<String, BigDecimal>();

    	String freightExpCode = null;
    	BigDecimal cquantity = null;
    	BigDecimal cweight = null;
    	String tenantCode=null;
    	for(OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList){
    		if("3".equals(ocContractGoodsDomain.getContractGoodsGtype())||(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype()))){
    			continue;
    		}
    		// The template calls use the tenant of the last counted line.
    		tenantCode=ocContractGoodsDomain.getTenantCode();
    		skuParamMap.clear();
    		skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
    		if(StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())){
    			skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
    		}
    		rsSkuReDomain = rsSkuService.getSkuByCode(skuParamMap);
    		if(rsSkuReDomain == null){
    			throw new Exception("商品sku信息有误" + skuParamMap.toString());
    		}
    		freightExpCode = rsSkuReDomain.getFreightTemCode();
    		if(StringUtils.isBlank(freightExpCode)){
    			continue;
    		}
    		cquantity = quantityMap.get(freightExpCode);
    		if(cquantity == null){
    			cquantity = BigDecimal.ZERO;
    		}
    		if(null == ocContractGoodsDomain.getGoodsCamount() )
    			ocContractGoodsDomain.setGoodsCamount( BigDecimal.ZERO);
    		cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
    		quantityMap.put(freightExpCode, cquantity);
    		
    		cweight = weightMap.get(freightExpCode);
    		if(cweight == null){
    			cweight = BigDecimal.ZERO;
    		}
    		// Weight source: line cweight when positive, else quantity × unit weight, and
    		// goodsWeight only while the running total is still zero. Example: lines (2, cweight
    		// 1.5) and (1, unit weight 2) on one template give quantity 3 and weight 3.5.
    		if(ocContractGoodsDomain.getGoodsCweight() != null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO)>0){
    			cweight = cweight.add(ocContractGoodsDomain.getGoodsCweight());
    		}else if(ocContractGoodsDomain.getGoodsOneweight() != null){
    			cweight = cweight.add(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight()));
    		}
    		if((null == cweight || cweight.compareTo(BigDecimal.ZERO)==0) && ocContractGoodsDomain.getGoodsWeight() != null){
    			cweight=cweight.add(ocContractGoodsDomain.getGoodsWeight());
    		}
    		weightMap.put(freightExpCode, cweight);
    	}
    	BigDecimal freightFare = BigDecimal.ZERO;
    	BigDecimal fare = null;
    	for(Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()){
    		freightExpCode = entry.getKey();
    		expParamMap.clear();
    		expParamMap.put("freightExpCode", freightExpCode);
    		expParamMap.put("areaCode", areaCode);
    		expParamMap.put("quantity", entry.getValue());
    		expParamMap.put("tenantCode",tenantCode);
    		expParamMap.put("weight", weightMap.get(freightExpCode));
    		// Extra entries from map are added last and overwrite defaults of the same name.
    		if(null!=map&&MapUtil.isNotEmpty(map)) {
    			expParamMap.putAll(map);
    		}
    		logger.info("expParamMap---1",expParamMap);
    		fare = wlFreightTemService.getFreightFare(expParamMap);
    		// A null fare adds nothing to the total.
    		if(fare != null){
    			freightFare = freightFare.add(fare);
    		}
    	}
    	return freightFare;
    }

    
    /**
     * 总额来计算运费
     * 
     * @param map 运费计算参数，需含tenantCode
     */
    public BigDecimal getNewFreightFare(Map<String, Object> map){
    	// Freight on the order total, charged only when the tenant's orderFreight switch is on;
    	// otherwise zero. map must carry tenantCode as a String.
    	String tenantCode = (String) map.get("tenantCode");
    	BigDecimal fare = BigDecimal.ZERO;
    	String orderFreight = getOrderFreightStr(tenantCode,"orderFreight","orderFreight");
    	if(StringUtils.isNotBlank(orderFreight) && orderFreight.equals("orderFreight")) {
    		fare = wlFreightTemService.getFreightFare(map);
    	}
    	return fare;
    }

    /**
     * Form without a contract, so the type "88" rule is never applied.
     */
    public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
	makeGoods(contractGoodsDomain, null);
    }

    /**
     * Computes a line's inmoney, reference money, money and unit price; null quantity and price
     * become zero first. No discount applies at this stage, so money equals inmoney.
     */
    public void makeGoods(OcContractGoodsDomain contractGoodsDomain, OcContractDomain ocContractDomain) {
	if (null == contractGoodsDomain) {
	    return;
	}
	if (null == contractGoodsDomain.getGoodsNum()) {
	    contractGoodsDomain.setGoodsNum( BigDecimal.ZERO);
	}
	if (null == contractGoodsDomain.getPricesetNprice()) {
	    contractGoodsDomain.setPricesetNprice( BigDecimal.ZERO);
	}
	BigDecimal inmoney=BigDecimal.ZERO;
	if("3".equals(contractGoodsDomain.getContractGoodsGtype())){
		// 跨仓活动商品：
		// 1.有约定阶梯数量且数量超出时，金额=(数量-阶梯数量)*活动价+makeprice；未超出时金额=makeprice
		// 2.数量为-1时，金额=makeprice取负
		// 3.数量等于hangnum时，金额=活动价；否则金额=(数量-hangnum)*活动价
		if(null!=contractGoodsDomain.getGoodsAhnum() && -1==BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsAhnum())){
			// Example: ahnum 10, quantity 12, price 5 and make price 40 give 2 × 5 + 40 = 50;
			// quantity 8 gives 40.
			if(1==contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsAhnum())){
				BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsAhnum());
				BigDecimal multiply = subtract.multiply(contractGoodsDomain.getPricesetNprice());
				inmoney= multiply.add( contractGoodsDomain.getPricesetMakeprice());
			}else{
				inmoney= contractGoodsDomain.getPricesetMakeprice();
			}
		}else{
			// Example without tiers: hangnum 2, quantity 5 and price 4 give (5 − 2) × 4 = 12;
			// quantity 2 gives 4.
			if(0==contractGoodsDomain.getGoodsNum().compareTo( new BigDecimal(-1))){
					inmoney= contractGoodsDomain.getPricesetMakeprice().multiply(new BigDecimal(-1));
				
			}else{
				if(0==contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsHangnum())){
					inmoney= contractGoodsDomain.getPricesetNprice();
				}else{
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
					inmoney= contractGoodsDomain.getPricesetNprice().multiply(subtract);
				}
			}
		}
		
		
	}else{
		// Other lines: price × quantity, e.g. 9.50 × 4 = 38.00.
		inmoney= contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
	}
	contractGoodsDomain.setContractGoodsInmoney(inmoney);

	if (null == contractGoodsDomain.getPricesetRefrice()) {
	    contractGoodsDomain.setPricesetRefrice( BigDecimal.ZERO);
	}
	BigDecimal refmoney = BigDecimal.ZERO;
	if("3".equals(contractGoodsDomain.getContractGoodsGtype())){
		
		//此处奖励成本也得进行一下拆分计算
		refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
	}else{
		 refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
	}
	contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
	contractGoodsDomain.setContractGoodsPefmoney(refmoney);
	BigDecimal discountAmount = BigDecimal.ZERO;
	// 应收=inmoney -促销金额-共享金额-积分金额
	if("3".equals(contractGoodsDomain.getContractGoodsGtype())){
		// 应收 
		BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
		if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
		    contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
		}
		contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
	}else{
		BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
		BigDecimal decimal = contractGoodsDomain.getContractGoodsPrice();
		// Unit price is money / quantity at two places; a zero quantity keeps the old price.
		if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
		    contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
		}
		contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		// Type "88" keeps the incoming contract price and sets money to price × camount, e.g. 3.33
		// × 3 = 9.99.
		if(null!=ocContractDomain&&StringUtils.isNotBlank(ocContractDomain.getContractType())&&("88".equals(ocContractDomain.getContractType()))){
			contractGoodsDomain.setContractGoodsPrice(decimal);
			contractGoodsDomain.setContractGoodsMoney(decimal.multiply(contractGoodsDomain.getGoodsCamount())); //拆单 精度后直接相乘为合同总金额
		}
		
	}
	if(EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsAppraise())){
		contractGoodsDomain.setContractGoodsAppraise(0);
	}
	contractGoodsDomain.setRefundFlag(0);
	

    }

    /**
     * @param orderDomain
     *            订单基本信息
     * @param contractType
     *            无法识别订单类型时使用此类型
     * @param userSession
     *            用户信息
     * @param typeBean
     *            订单类型的相关配置
     */
    public OcContractDomain makeContractDomain(OrderDomain orderDomain, String contractType, UserSession userSession, String proappCode, OrgUserBean orgUserBean, TypeBean typeBean) throws Exception {
	// Creates the contract shell from the order and optional customer bean, fills type and
	// settings, ensures the order has a package, sets buyer and user from the session, and with
	// system use on enriches it from the buyer's user record. Returns null for a missing session
	// or order or when the copy fails.
	if (null == userSession || null == orderDomain) {
	    logger.error("OcService.saveContract", "UserSession is null");
	    return null;
	}
	OcContractDomain contractDomain = new OcContractDomain();

	try {
	    // Order fields first, then non-null customer fields override them.
	    BeanUtils.copyAllPropertys(contractDomain, orderDomain);
	    if (null != orgUserBean) {
		BeanUtils.copyAllPropertysNotNull(contractDomain, orgUserBean);
	    }
	} catch (Exception e) {
	    logger.error("OcService.makeContractDomain.ex", e);
	    return null;
	}
	if (StringUtils.isBlank(contractDomain.getContractType())) {
	    if (StringUtils.isBlank(contractType)) {
		contractType = ContractType.CON.getCode();
	    }
	    contractDomain.setContractType(contractType);
	}
	// Settings fill only a blank balance and payment mode; checkGoods is copied when set and lets
	// makePackageDomain keep lines missing from the catalog.
	if (null != typeBean) {
	    if (StringUtils.isBlank(contractDomain.getContractBlance())) {
		contractDomain.setContractBlance(typeBean.getBlance());
	    }
	    if (StringUtils.isBlank(contractDomain.getContractPmode())) {
		contractDomain.setContractPmode(typeBean.getPmode());
	    }
	    if(StringUtils.isNotBlank(typeBean.getCheckGoods()))
	    	contractDomain.setCheckGoods(typeBean.getCheckGoods());
	}
	// 增加配送信息到包裹
	createPackageDomainListOnOrder_temp(orderDomain);
	// By here orderDomain has at least one package, added by the call above when it had none;
	// createOcOrder reads that list next.
	if (StringUtils.isBlank(contractDomain.getMemberBcode())) {
	    contractDomain.setMemberBcode(userSession.getUserPcode());
	    contractDomain.setMemberBname(userSession.getMerberCompname());
	}
	contractDomain.setUserCode(userSession.getUserCode());
	contractDomain.setUserName(userSession.getUserName());

	// With system use on, the buyer's user record supplies mschannel, company and area names, and
	// user code and name are cleared.
	if (checkSystem(typeBean)) {
	    UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(contractDomain.getMemberBcode(), userSession.getTenantCode());
	    if (null != userinfo) {
		contractDomain.setMschannelCode(userinfo.getUserinfoOcode());
		contractDomain.setMschannelName(userinfo.getQualityQtypeName());

		contractDomain.setMemberBname(userinfo.getUserinfoCompname());
		contractDomain.setAreaName(userinfo.getUserinfoParentName());

		contractDomain.setUserCode(null);
		contractDomain.setUserName(null);
		// Buyers whose qualification name contains 直营店 get a "zy" prefix on the type, e.g. "06"
		// becomes "zy06", payment mode "3" and, when the tenant sets checkTime, a payment deadline
		// that many minutes ahead. The prefixed type no longer equals codes such as "88" tested
		// elsewhere.
		if (StringUtils.isNotBlank(userinfo.getQualityQtypeName()) && userinfo.getQualityQtypeName().contains("直营店")) {
		    contractDomain.setContractType("zy" + contractDomain.getContractType());
		    String checkTime = getCheck(userSession.getTenantCode(), "checkTime", "checkTime");
		    if (StringUtils.isNotBlank(checkTime)) {
			Date paydate = null;
			Date nowdate = new Date();
			// Integer.valueOf throws NumberFormatException for a non-numeric checkTime; "30" gives
			// now plus 30 minutes.
			int paydd = Integer.valueOf(checkTime);
			paydate = DateUtils.addMinutes(nowdate, paydd);
			contractDomain.setContractPaydate(paydate);
		    }
		    contractDomain.setContractPmode("3");
		}
	    }
	}

	contractDomain.setTenantCode(userSession.getTenantCode());
	contractDomain.setAppmanageIcode(proappCode);
	contractDomain.setContractUserurl(userSession.getUserImgurl());
	
	// A random code from generateRandom(6, 2) is stored as the contract's delcode.
	String randomCode = RandomUtils.generateRandom(6, 2);
	contractDomain.setContractDelcode(randomCode);

	return contractDomain;
    }

    // 订单未带包裹时，生成一个默认包裹
    private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
        // Only a null package list is replaced: a new single package takes the order's package
        // mode, or "0", and its cart and SKU id lists. An existing list, even an empty one, is
        // returned untouched.
        List<PackageDomain> packageDomainList = orderDomain.getPackageList();
        if(packageDomainList==null) {
        	packageDomainList =new ArrayList<>();
           
            PackageDomain packageDomain;
            if (packageDomainList.isEmpty()) {
                packageDomain = new PackageDomain();
                packageDomainList.add(packageDomain);
                // 只加了一个包裹
                orderDomain.setPackageList(packageDomainList);
            } else {
                packageDomain = packageDomainList.get(0);
            }
            if(StringUtils.isNotBlank(orderDomain.getPackageMode())) {
            	 packageDomain.setPackageMode(orderDomain.getPackageMode());
            }else {
            	 packageDomain.setPackageMode("0");
            }
            
           
            packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
            packageDomain.setSkuIdList(orderDomain.getSkuIdList());
            return packageDomainList;
        }else {
      
            return packageDomainList;
        }

    }

    /**
     * Builds carts for one requested item and returns the first cart, or null when none results.
     */
    public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean) throws Exception {

        List<GoodsBean> skuCodeList = new ArrayList<GoodsBean>();
        skuCodeList.add(goodsBean);
        logger.error(CODE + ".queryToContractCom.log", "step 1.1");
        List<OcShoppingDomain> list = makeOcShoppingDomainList(userSession, skuCodeList, orgUserBean);
        logger.error(CODE + ".queryToContractCom.log", "step 1.2");
        if (ListUtil.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

	/**
	 * Builds carts for several items through the variant that forces goodsProperty "0", returning
	 * the first cart or null.
	 */
	public OcShoppingDomain makeOcSkuShoppingDomain(UserSession userSession, List<GoodsBean> rsList, OrgUserBean orgUserBean) throws Exception {
	    List<GoodsBean> skuCodeList = new ArrayList<GoodsBean>();
	    for(GoodsBean rs : rsList) {
	    	skuCodeList.add(rs);
	    }
	    logger.error(CODE + ".queryToContractCom.log", "step 1.1");
	    List<OcShoppingDomain> list = makeXBJOcShoppingDomainList(userSession, skuCodeList, orgUserBean);
	    logger.error(CODE + ".queryToContractCom.log", "step 1.2");
	    if (ListUtil.isEmpty(list)) {
	        return null;
	    }
	
	    return list.get(0);
	}

    /**
     * 根据商品构建 ShoppingpackgeDomain ,并将合并的商品 修改关联商品分组编码
     *      map,List 都是返回数据对象
     * @param goodsBean
     * @param userSession
     * @param shoppingGroup
     * @param ocShopping
     * @param ocShoppingGoodsDomain
     * @param shoppingpackgeMap
     */
    private void createShoppingpackgeGroupby(GoodsBean goodsBean,UserSession userSession, String shoppingGroup, OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain,Map<String,OcShoppingpackgeDomain> shoppingpackgeMap) {
        // Puts a cart line into a package of its cart. The key joins with "-" the values of the
        // configured fields (split on "|", null values skipped), or the member code by default,
        // then cart code, buyer, channel and tenant. The first line for a key creates the package
        // with its own PmCheckBean; later lines join it and add to its quantity, weight, money and
        // reference total. Example: fields "memberCode|warehouseCode" give "M1-W1-S1-B1-C1-T1".
        if (null == goodsBean || null == userSession || null == ocShoppingGoodsDomain || null == shoppingpackgeMap || null == ocShopping)
            return ;
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<>();
        if (StringUtils.isNotBlank(shoppingGroup)) {
            String[] param = shoppingGroup.split("\\|");
            Object fieldValue = null;
            for (String fieldName : param) {
                fieldValue = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, fieldName);
                if (null != fieldValue) {
                    parammap.put(fieldName, fieldValue);
                    if (StringUtils.isNotBlank(mapKey))
                        mapKey = mapKey + "-";
                    mapKey += fieldValue;
                }
            }
        }else{
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey))
                mapKey = mapKey + "-";
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShopping.getShoppingCode();
        parammap.put("shoppingCode", ocShopping.getShoppingCode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        OcShoppingpackgeDomain ocShoppingpackge = null;
        ocShoppingpackge = shoppingpackgeMap.get(mapKey);

        // Null quantity and weight are zeroed first so the sums below work.
        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }

        if (null == ocShoppingpackge) {
            logger.error("ocShoppingpackge1", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
            ocShoppingpackge = createShoppingpackgeByGoods(ocShopping,ocShoppingGoodsDomain);
            ocShoppingpackge.setPmCheckBean(getPmCheckBean(goodsBean.getChannelCode(),goodsBean.getProappCode(),ocShoppingGoodsDomain.getTenantCode(),ocShopping.getMemberBcode(),ocShopping.getMemberBname(), ocShopping.getUserName(), ocShopping.getContractPmode(),userSession) );

            List<OcShoppingpackgeDomain> ocShoppingpackgeList = ocShopping.getShoppingpackageList();
            if(null == ocShoppingpackgeList){
                ocShoppingpackgeList = new ArrayList<OcShoppingpackgeDomain>();
            }
            ocShoppingpackgeList.add(ocShoppingpackge);
            //设置运单下的运单包裹
            ocShopping.setShoppingpackageList(ocShoppingpackgeList);

            //设置 商品需要关联的 商品分组编码
            ocShoppingGoodsDomain.setShoppingpackgeCode(ocShoppingpackge.getShoppingpackgeCode());
            //存入Map 下次继续使用
            shoppingpackgeMap.put(mapKey, ocShoppingpackge);
            //创建ShoppingGoodsList
            List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
            // The new package starts with only this line; later lines with the same key are
            // appended.
            ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            //因为现在没有合并,所以只有一件,放在第一个中
            shoppingGoodsList.add(ocShoppingGoodsDomain);
        }else{
            logger.error("ocShoppingpackge2", JsonUtil.buildNormalBinder().toJson(ocShoppingpackge));
            List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackge.getShoppingGoodsList();
            if(null == shoppingGoodsList){
                shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
                ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            }
            shoppingGoodsList.add(ocShoppingGoodsDomain);

            //需要对商品分组 的数据进行累计
            if(null == ocShoppingpackge.getGoodsNum()){
                ocShoppingpackge.setGoodsNum(BigDecimal.ZERO);
            }
            if(null == ocShoppingpackge.getGoodsWeight()){
                ocShoppingpackge.setGoodsWeight(BigDecimal.ZERO);
            }
            // Adds this line to the package totals: quantity, weight, quantity × price and
            // quantity × reference price.
            ocShoppingpackge.setGoodsNum(ocShoppingpackge.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingpackge.setGoodsWeight(ocShoppingpackge.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if(null == ocShoppingGoodsDomain.getPricesetNprice()){
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingpackge.setGoodsMoney(ocShoppingpackge.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            if(null == ocShoppingGoodsDomain.getPricesetRefrice()){
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingpackge.setPricesetRefrice(ocShoppingpackge.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
        return;
    }

    /**
     * Seeds a package from its first line: line fields, then cart fields overriding shared names;
     * copy errors are ignored. Totals start at that line's quantity, weight, quantity × price and
     * quantity × reference price.
     */
    private OcShoppingpackgeDomain createShoppingpackgeByGoods(OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if(ocShoppingGoodsDomain == null || null== ocShopping )
            return null;
        OcShoppingpackgeDomain ocShoppingpackge = new OcShoppingpackgeDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShoppingGoodsDomain);
            //聚合运单的信息
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShopping);
        }catch (Exception e){ }
        ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
        ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());

        if(null == ocShoppingGoodsDomain.getPricesetNprice()){
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if(null == ocShoppingGoodsDomain.getPricesetRefrice()){
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        return ocShoppingpackge;
    }

    /**
     * 获取商品所属的运单,合并多个运单
     * <code>
     * ocShoppingList 为返回的运单数据结果
     * </code>
     * @param shoppingGroup
     * @param ocShoppingGoodsDomain
     * @param shoppingMap key 为顾客商品中的 内容拼接而成的 key  value为运单对象
     * @param ocShoppingList
     * @return
     */
    private OcShoppingDomain getShoppingGroupby(String shoppingGroup, OcShoppingGoodsDomain ocShoppingGoodsDomain,  Map<String,OcShoppingDomain> shoppingMap, List<OcShoppingDomain> ocShoppingList) {
        // Finds or creates the cart for a line. Key: configured fields (or member code), buyer,
        // channel, tenant and shopping type, which falls back to the goods type. A new cart is
        // registered in both shoppingMap and ocShoppingList; an existing one adds the line's
        // quantity, weight, money and reference total.
        if (null == ocShoppingGoodsDomain || null == shoppingMap || null == ocShoppingList)
            return null;
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<>();
        if (StringUtils.isNotBlank(shoppingGroup)) {
            String[] param = shoppingGroup.split("\\|");
            Object fieldValue = null;
            for (String fieldName : param) {
                fieldValue = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, fieldName);
                if (null != fieldValue) {
                    parammap.put(fieldName, fieldValue);
                    if (StringUtils.isNotBlank(mapKey))
                        mapKey = mapKey + "-";
                    mapKey += fieldValue;
                }
            }
        }else{
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey))
                mapKey = mapKey + "-";
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType())?ocShoppingGoodsDomain.getGoodsType():ocShoppingGoodsDomain.getShoppingType();
        parammap.put("shoppingType", shoppingType );
        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += parammap.get("shoppingType");

        OcShoppingDomain ocShoppingDomain = null;
        ocShoppingDomain = shoppingMap.get(mapKey);

        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }

        if (null == ocShoppingDomain) {
            // The new cart is seeded from this line, and the line then takes the cart's code.
            ocShoppingDomain = createShoppingByGoods(ocShoppingGoodsDomain);
            ocShoppingDomain.setShoppingType(shoppingType);
            //设置 商品的运单号
            ocShoppingGoodsDomain.setShoppingCode(ocShoppingDomain.getShoppingCode());
            //存入Map 下次继续使用
            shoppingMap.put(mapKey, ocShoppingDomain);
            //放入运单返回结果
            ocShoppingList.add(ocShoppingDomain);
        } else {
            if (null == ocShoppingDomain.getShoppingCamount()) {
                ocShoppingDomain.setShoppingCamount(BigDecimal.ZERO);
            }
            if (null == ocShoppingDomain.getShoppingCweight()) {
                ocShoppingDomain.setShoppingCweight(BigDecimal.ZERO);
            }
            ocShoppingDomain.setShoppingCamount(ocShoppingDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingDomain.setShoppingCweight(ocShoppingDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));

            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingDomain.setGoodsMoney(ocShoppingDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingDomain.setPricesetRefrice(ocShoppingDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
        return ocShoppingDomain;
    }

    /**
     * Seeds a cart from one line; its type falls back to the line's shopping type or goods type,
     * and its totals start at that line's quantity, weight and amounts.
     */
    private OcShoppingDomain createShoppingByGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if(ocShoppingGoodsDomain == null)
            return null;
        OcShoppingDomain ocShopping = new OcShoppingDomain();
        try {
           BeanUtils.copyAllPropertys(ocShopping, ocShoppingGoodsDomain);
        }catch (Exception e){ }
        if(StringUtils.isEmpty(ocShopping.getShoppingType())) {
            String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType())?ocShoppingGoodsDomain.getGoodsType():ocShoppingGoodsDomain.getShoppingType();
            ocShopping.setShoppingType(shoppingType);
        }
        ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
        ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());

        if(null == ocShoppingGoodsDomain.getPricesetNprice()){
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if(null == ocShoppingGoodsDomain.getPricesetRefrice()){
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        return ocShopping;
    }


    /**
     * Builds the nested map for a "parent:child" key: child maps to values[start], then each
     * following plain key maps to its value, stopping at the next key that contains ":".
     */
    private <P> Map<String, P> getSubMap(String[] keys, Object[] values, Integer start) {

        Map<String, P> result = new HashMap<>();

        result.put(keys[start].split(":")[1], (P) values[start]);

        for (int i = start + 1; i < keys.length; i++) {
            String key = keys[i];


            if (key.contains(":")) {
                return result;
            } else {
                result.put(key, (P) values[i]);
            }
        }

        return result;

    }

    /**
     * Values of these types go into query maps unchanged; anything else is serialised to JSON.
     */
    private boolean isBaseType(Object obj) {

        return obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Character;

    }

    /**
     * 查询参数解析<br>
     *
     * @param keyStr
     * @param values
     * @param <P>
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <P> Map<String, P> getQueryMapParam(String keyStr, Object... values) {


        // Pairs comma-separated keys with values by position, leaving out null values. A key "a:b"
        // stores under a the JSON of a sub-map starting with b and taking the following plain
        // keys, which then stay out of the top level. Example: ("x,y:z,w", 1, 2, 3) gives x=1 and
        // y = JSON of {z=2, w=3}. Fewer values than keys throws ArrayIndexOutOfBoundsException.
        if (StringUtils.isBlank(keyStr))
            return Collections.emptyMap();

        Map<String, P> result = new HashMap<>();

        String[] keys = keyStr.split(",");

        boolean isSubMap = false;

        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];

            if (k.contains(":")) {// 自动转成json值存放
                isSubMap = true;

                result.put(k.split(":")[0], (P) JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
            } else {
                if (!isSubMap) {
                    if (values[i] != null) {

                        if (isBaseType(values[i])) {
                            result.put(k, (P) values[i]);
                            continue;
                        }

                        result.put(k, (P) JsonUtil.buildNormalBinder().toJson(values[i]));
                    }
                }

            }
        }
        return result;
    }

    
	/**
	 * 创建购物车商品对象
	 * 
	 * @param userSession
	 * @return
	 * @throws Exception
	 */
	public OcShoppingGoodsDomain createShoppingGoodsDomain(UserSession userSession,GoodsBean goodsBean,OrgUserBean orgUserBean,String type) throws Exception {
		// Builds a cart line for one requested SKU from catalog, resource goods and session data,
		// throwing when the SKU is missing, off shelf, short of stock, fractional where not
		// allowed, or outside the requested channels.
		if (null == goodsBean) {
			logger.error(CODE + ".createShoppingGoodsDomain.null", JsonUtil.buildNormalBinder().toJson(goodsBean));
			throw new Exception("商品信息有误null！");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		String shoppingType = goodsBean.getShoppingType();
		RsSkuReDomain rsSkuReDomain = null;
		String channelCodeStr=goodsBean.getChannelCode();
		// Several requested channels are joined with commas and searched as one string below.
		if(!ListUtil.isEmpty(goodsBean.getChannelCodeList())){
			 channelCodeStr=String.join(",", goodsBean.getChannelCodeList());
		}

		// SKU resolution order: skuCode, then skuNo within the requested channels, then skuId.
		if (null == goodsBean.getSkuId()) {
			if (StringUtils.isNotBlank(goodsBean.getSkuCode())) {
				map.put("skuCode",goodsBean.getSkuCode());
				map.put("tenantCode",userSession.getTenantCode());
				rsSkuReDomain = rsSkuService.getSkuByCode(map);
			}else if (StringUtils.isNotBlank(goodsBean.getSkuNo())) {
				logger.debug(CODE + ".createShoppingGoodsDomainSkuNo", JsonUtil.buildNormalBinder().toJson(goodsBean));
				@SuppressWarnings("unchecked")
				SupQueryResult<RsSkuReDomain> qrs=rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,goodsType,memberCcode,channelCode,tenantCode", goodsBean.getSkuNo(),null,goodsBean.getMemberCcode(),channelCodeStr,userSession.getTenantCode()));
				if (null == qrs || ListUtil.isEmpty(qrs.getList())) {
		        	logger.error(CODE + ".createShoppingGoodsDomain.qrs", goodsBean.toString());
		            throw new Exception( goodsBean.getSkuNo()+"商品信息有误for！");
		        }
				rsSkuReDomain=qrs.getList().get(0);
			}
		}else {
			rsSkuReDomain = rsSkuService.getSku(goodsBean.getSkuId());
		}
		
		if (null == rsSkuReDomain) {
			logger.error(CODE + ".rsSkuReDomain.null", JsonUtil.buildNormalBinder().toJson(goodsBean));
			throw new Exception("sku商品信息有误null！");
		}

		if(null==rsSkuReDomain.getGoodsSupplynum()){
			rsSkuReDomain.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if (null == goodsBean.getGoodsNum()) {
			goodsBean.setGoodsNum(BigDecimal.ZERO);
		}
		logger.error(CODE + ".createShoppingGoodsDomain.GoodsType", goodsBean.getGoodsType());
		if (StringUtils.isNotBlank(goodsBean.getGoodsType())) {
			rsSkuReDomain.setGoodsType(goodsBean.getGoodsType());
		}
		// Type "80" skips the sale-state and stock checks; type "36" skips only the sale-state
		// check.
		if (!"80".equals(shoppingType)) {
			if (!"36".equals(shoppingType)) {
                if (1 != rsSkuReDomain.getDataOpbillstate() ) {
				    throw new Exception(rsSkuReDomain.getSkuNo()+"商品已下架！");		
                }
			}
			
			// A shortfall throws unless checkGoodsNum is set, e.g. supply 5 and quantity 6; a
			// fractional remainder such as 5 − 1.5 throws too, except for the listed tenant.
			if (rsSkuReDomain.getGoodsSupplynum().subtract(goodsBean.getGoodsNum()).compareTo(BigDecimal.ZERO) < 0&&StringUtils.isBlank(goodsBean.getCheckGoodsNum())) {
				logger.error(CODE + ".insertBatchShoppingGoods.rsSkuReDomain", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
				throw new Exception( rsSkuReDomain.getSkuNo()+"商品库存不足！");
			}else if(!isIntegerValue(rsSkuReDomain.getGoodsSupplynum().subtract(goodsBean.getGoodsNum()))&&StringUtils.isNotBlank(rsSkuReDomain.getTenantCode())&&!rsSkuReDomain.getTenantCode().equals("2019103100000001")){//包装规格小数禁下单
				logger.error(CODE + ".insertBatchShoppingGoods.rsSkuReDomain", "有小数");
				throw new Exception( rsSkuReDomain.getSkuNo()+"商品数量有小数！");
			}
		}
		if (StringUtils.isBlank(goodsBean.getChannelCode())) {
			goodsBean.setChannelCode("");
		}if ("null".equals(goodsBean.getChannelCode())) {
			goodsBean.setChannelCode("");
		}if (StringUtils.isBlank(rsSkuReDomain.getChannelCode())) {
			rsSkuReDomain.setChannelCode("");
		}
		// A SKU without channel becomes "", which indexOf finds at 0 in any string, so it always
		// passes this check.
		if (channelCodeStr.indexOf(rsSkuReDomain.getChannelCode())<0) {
			logger.info(CODE + ".insertBatchShoppingGoods.channelCode1","channelCode is null"+channelCodeStr+"|"+rsSkuReDomain.getChannelCode());
			throw new Exception("商品信息有误1！");
		}
		map.put("goodsCode",rsSkuReDomain.getGoodsCode());
        map.put("tenantCode",rsSkuReDomain.getTenantCode());
        map.put("unwantedRelatedData","unwantedRelatedData");
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
		logger.error(CODE + ".makeOcShoppingDomainList.rsResourceGoodsReDomain"+JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
		if (null == rsResourceGoodsReDomain) {
			logger.error(CODE + ".createShoppingGoodsDomain.rsResourceGoodsReDomain", map.toString());
			throw new Exception("商品信息有误2！");
		} 

		//商品属性
		rsSkuOneService.makeSkuOne(rsResourceGoodsReDomain,userSession);
		// Without a requested property, the resource gets one drawn by generateVerifyCode(1,
		// "123123123").
		if (StringUtils.isBlank(goodsBean.getGoodsProperty())) {
			rsResourceGoodsReDomain.setGoodsProperty(RandomUtils.generateVerifyCode(1, "123123123"));
		} else {
			rsResourceGoodsReDomain.setGoodsProperty(goodsBean.getGoodsProperty());
		}
		//判断客商是否有协议价格
		if("order".equals(type)){
			// Order requests, and tenants with the check switch, take the member-specific SKU
			// price.
			rsSkuReDomain=rsSkuService.getSkuMemPriceReBean(rsSkuReDomain,userSession,rsSkuReDomain.getChannelCode(),rsSkuReDomain.getTenantCode());
		}
		
		//租户check配置判断
		String check="";
		check = this.getCheck(rsResourceGoodsReDomain.getTenantCode(), "check", "check");
		if(StringUtils.isNotBlank(check)){
	    	rsSkuReDomain=rsSkuService.getSkuMemPriceReBean(rsSkuReDomain,userSession,rsSkuReDomain.getChannelCode(),rsSkuReDomain.getTenantCode());
	    }
		logger.error(CODE + "createShoppingGoodsDomain.rsSkuReDomain", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
		rsSkuReDomain.setGoodsMinnum(rsResourceGoodsReDomain.getGoodsMinnum());
		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			// Resource goods, then SKU, then customer bean, so later sources win on shared fields.
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoodsReDomain);
			//商品、商品sku属性
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSkuReDomain);
			if(null!=orgUserBean){
				BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, orgUserBean);
			} 
			  /*
			   * 购物车条码
			   */
			if (StringUtils.isNotBlank(goodsBean.getSkuBarcode())) {
			  ocShoppingGoodsDomain.setSkuBarcode(goodsBean.getSkuBarcode());
			}
			//大包装数量
			if (StringUtils.isNotBlank(check)) {
				  ocShoppingGoodsDomain.setGoodsAhnum(rsSkuReDomain.getGoodsAhnum1());
			}
			//是否单独定义了价格
			if (null!=rsSkuReDomain.getPricesetNprice()  && rsSkuReDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
			   ocShoppingGoodsDomain.setGoodsOriginalPrice(rsSkuReDomain.getPricesetNprice());
			} 
			if(EmptyUtil.isEmpty(rsResourceGoodsReDomain.getGoodsSenum())){
				ocShoppingGoodsDomain.setMemo("0");
			}else{
				ocShoppingGoodsDomain.setMemo(rsResourceGoodsReDomain.getGoodsSenum().toString());
			}
			ocShoppingGoodsDomain.setUserCode(userSession.getUserCode());
			ocShoppingGoodsDomain.setUserName(userSession.getUserName());
			ocShoppingGoodsDomain.setDataState(0); 
			ocShoppingGoodsDomain.setShoppingGoodsAmount(rsSkuReDomain.getGoodsSupplynum());
			ocShoppingGoodsDomain.setShoppingGoodsWeight(rsSkuReDomain.getGoodsSupplyweight());
			ocShoppingGoodsDomain.setGoodsCamount(goodsBean.getGoodsNum());
			ocShoppingGoodsDomain.setGoodsCweight(goodsBean.getGoodsWeght());
			// A positive requested price replaces the catalog price on the line.
			if (null != goodsBean.getPricesetNprice() && goodsBean.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
				ocShoppingGoodsDomain.setPricesetNprice(goodsBean.getPricesetNprice());
			} // 保质期
			if(!EmptyUtil.isEmpty(goodsBean.getGoodsDay())){
				ocShoppingGoodsDomain.setGoodsDay(goodsBean.getGoodsDay());
			} //客商编码  
			ocShoppingGoodsDomain.setMemberBcode(userSession.getUserPcode());
			ocShoppingGoodsDomain.setMemberBname(userSession.getMerberCompname());
			ocShoppingGoodsDomain.setTenantCode(rsSkuReDomain.getTenantCode());
            ocShoppingGoodsDomain.setShoppingGoodsPm(goodsBean.getShoppingGoodsPm());
			if (StringUtils.isNotBlank(goodsBean.getGoodsContract())) {
				ocShoppingGoodsDomain.setGoodsContract(goodsBean.getGoodsContract());
			}
			//仓库infor
			if (StringUtils.isNotBlank(goodsBean.getWarehouseCode())) {
				ocShoppingGoodsDomain.setWarehouseCode(goodsBean.getWarehouseCode());
				ocShoppingGoodsDomain.setWarehouseName(goodsBean.getWarehouseName());
			}
			if (StringUtils.isNotBlank(goodsBean.getGoodsPro())) {
				ocShoppingGoodsDomain.setGoodsPro(goodsBean.getGoodsPro());
			}
			//营销活动编码
			if (StringUtils.isNotBlank(goodsBean.getMschannelCode())) {
				ocShoppingGoodsDomain.setMschannelCode(goodsBean.getMschannelCode());
			}
			
			// Without a requested type, the goods type goes through fillLeft with '0' and width 2.
			if (StringUtils.isNotBlank(shoppingType)) {
				ocShoppingGoodsDomain.setShoppingType(shoppingType);
			} else{
				ocShoppingGoodsDomain.setShoppingType(StringUtils.fillLeft(ocShoppingGoodsDomain.getGoodsType(), '0', 2));
			}  
		} catch (Exception e) {
			logger.error(CODE + ".insertBatchShoppingGoods.e1",e);
			throw new Exception("商品信息有误！");
		}
		logger.debug(CODE + ".ocShoppingGoodsDomain++++++" + JsonUtil.buildNonDefaultBinder().toJson(ocShoppingGoodsDomain));
		return ocShoppingGoodsDomain;
	}	

	
	/**根据下单商品
	 * @param skuCodeList
	 * @param userSession
	 * @return
	 * @throws Exception 
	 */
	public List<OcShoppingDomain> makeOcShoppingDomainList(UserSession userSession, List<GoodsBean> skuCodeList, OrgUserBean orgUserBean) throws Exception {
		// Turns requested goods into carts with packages. Grouping fields come from the tenant's
		// shoppingkey and shoppingpackgekey switches, or from the fallback tenant's; both maps
		// live across the loop, so lines with equal keys share a cart and package. Returns null
		// for empty input or when a cart cannot be built; failures in createShoppingGoodsDomain
		// propagate as exceptions.
		if (ListUtil.isEmpty(skuCodeList) || null == userSession) {
			logger.error(CODE + ".makeOcShoppingDomainList.param","param is null");
			return null;
		}
		Map<String, OcShoppingDomain> shoppingMap = new HashMap<>();
		Map<String,OcShoppingpackgeDomain> shoppingpackgeMap=new HashMap<>();
		OcShoppingDomain ocShoppingDomain=null;
		String tenantCode=userSession.getTenantCode();
		String shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingkey");
		
		if(StringUtils.isBlank(shoppingStr)){
			shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingkey");
		}
		String shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingpackgekey");
		if(StringUtils.isBlank(shoppingpackgeStr)){
			shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingpackgekey");
		}
		
		List<OcShoppingDomain> ocShoppingList = new ArrayList<OcShoppingDomain>();
		for (GoodsBean goodsBean : skuCodeList) {
			// 创建购物车商品对象
			OcShoppingGoodsDomain ocShoppingGoodsDomain;
			ocShoppingGoodsDomain = this.createShoppingGoodsDomain(userSession, goodsBean,orgUserBean,"order");
			// Type "36" keeps the requested SKU code and id, since the copies may have replaced
			// them.
			if ("36".equals(goodsBean.getShoppingType())) {
				ocShoppingGoodsDomain.setSkuCode(goodsBean.getSkuCode());
				ocShoppingGoodsDomain.setSkuId(String.valueOf(goodsBean.getSkuId()));
			}
			logger.debug("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
			if (null == ocShoppingGoodsDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsBean));
				return null;
			}
			// 创建购物车对象
			ocShoppingDomain = this.createShoppingDomain(userSession,shoppingMap, shoppingStr, ocShoppingGoodsDomain,goodsBean, ocShoppingList);
			if (null == ocShoppingDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingDomain");
				return null;
			}
			
			//购物车包裹分组
				this.createShoppingpackgeGroupby(goodsBean, userSession, shoppingpackgeStr, ocShoppingDomain, ocShoppingGoodsDomain,shoppingpackgeMap);
		}
		
		logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingDomain!!!" + JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
		return ocShoppingList;
	}

	
	/**
	 * Same flow as makeOcShoppingDomainList, except every line's goodsProperty is forced to "0".
	 */
	public List<OcShoppingDomain> makeXBJOcShoppingDomainList(UserSession userSession, List<GoodsBean> skuCodeList, OrgUserBean orgUserBean) throws Exception {
		if (ListUtil.isEmpty(skuCodeList) || null == userSession) {
			logger.error(CODE + ".makeOcShoppingDomainList.param","param is null");
			return null;
		}
		Map<String, OcShoppingDomain> shoppingMap = new HashMap<>();
		Map<String,OcShoppingpackgeDomain> shoppingpackgeMap=new HashMap<>();
		OcShoppingDomain ocShoppingDomain=null;
		String tenantCode=userSession.getTenantCode();
		String shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingkey");
		
		if(StringUtils.isBlank(shoppingStr)){
			shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingkey");
		}
		String shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingpackgekey");
		if(StringUtils.isBlank(shoppingpackgeStr)){
			shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingpackgekey");
		}
		
		List<OcShoppingDomain> ocShoppingList = new ArrayList<OcShoppingDomain>();
		for (GoodsBean goodsBean : skuCodeList) {
			// 创建购物车商品对象
			OcShoppingGoodsDomain ocShoppingGoodsDomain;
			ocShoppingGoodsDomain = this.createShoppingGoodsDomain(userSession, goodsBean,orgUserBean,"order");
			if ("36".equals(goodsBean.getShoppingType())) {
				ocShoppingGoodsDomain.setSkuCode(goodsBean.getSkuCode());
				ocShoppingGoodsDomain.setSkuId(String.valueOf(goodsBean.getSkuId()));
			}
			logger.error("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
			
			ocShoppingGoodsDomain.setGoodsProperty("0");
			if (null == ocShoppingGoodsDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsBean));
				return null;
			}
			// 创建购物车对象
			ocShoppingDomain = this.createShoppingDomain(userSession,shoppingMap, shoppingStr, ocShoppingGoodsDomain,goodsBean, ocShoppingList);
			if (null == ocShoppingDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingDomain");
				return null;
			}
			
			//购物车包裹分组
				this.createShoppingpackgeGroupby(goodsBean, userSession, shoppingpackgeStr, ocShoppingDomain, ocShoppingGoodsDomain,shoppingpackgeMap);
		}
		
		logger.debug(CODE + ".makeOcShoppingDomainList.ocShoppingDomain!!!" + JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
		return ocShoppingList;
	}

	
	/**
	 * Static read of a tenant switch at "<tenant>-<type>-<code>", e.g. ("T1", "check", "check")
	 * reads "T1-check-check"; null when any part is blank. Callers treat any non-blank result as
	 * on.
	 */
	public static String getCheck(String tenantCode,String flagSettingType,String flagSettingCode) {
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) return null;
		String flagSettingStr = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", flagSettingStr);
	}

    /**
     * Finds or creates the cart for the line and stamps it with type, price type and member data
     * from the request and session. It runs for every line, so on a shared cart the last line's
     * request values win.
     */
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
            // Without a price type, goodsPro, or "0" when blank, goes through fillLeft with '0'
            // and width 2.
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

    /**
     * Wraps one cart as a result object and runs makePm on it; a copy failure gives null.
     */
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

    /**
     * Same wrapping as queryToContractDomain, without promotion processing.
     */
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

    /**
     * Wraps every cart and runs makePm once over all of them; any copy failure returns null for
     * the whole list.
     */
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
        // Prepares a cart's packages for display: sums line money per package, stamps lines with
        // the package promotion, merges packages sharing a package code, builds a PmCalcBean per
        // promotion, and for price-protection tenants turns discount promotions into unit prices.
        // Returns null for an empty list; pmCheckBean must carry a user bean.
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
                        // For such buyers every line is skipped, so no promotion code is stamped
                        // and sumMoney stays zero.
                        logger.info("直营店不参加营销----3",pmCheckBean.getUserBean().getMemberCode());
                        continue;
                    }

                    // 处理是否存在促销关系
                    if (StringUtils.isNotBlank(ocShoppingpackgeDomain.getPromotionCode())) {

                        //价保逻辑处理 是价保店铺才去处理
                        if(StringUtils.isNotBlank(flagStr)){
                            // Price-protection tenants store the promotion range's partRebate for
                            // the line's goods number in goodsSp, or "0" when the goods is outside
                            // the range.
                            PmPromotionReDomain promotionReDomain=pmPromotionService.getPromotionByCode(ocShoppingGoodsDomain.getTenantCode(), ocShoppingpackgeDomain.getPromotionCode());
                            if(null!=promotionReDomain && ListUtil.isNotEmpty(promotionReDomain.getPmPromotionRangeList())){
                                List<PmPromotionRangelistDomain> collect=promotionReDomain.getPmPromotionRangeList().stream().filter(item -> item.getRangeCode().equals(ocShoppingGoodsDomain.getGoodsNo())).collect(Collectors.toList());
                                ocShoppingGoodsDomain.setGoodsSp(ListUtil.isEmpty(collect)?"0":String.valueOf(collect.get(0).getPartRebate()));//部分返利
                            }
                        }
                    }
                    // Every line takes the package's promotion code, null when the package has
                    // none.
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

            // Packages merge by package code; the first one seen is kept and returned, the rest
            // fold into it.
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
                // sumNum and sumMoney merge only when both package codes are blank.
                if (StringUtils.isBlank(ocShoppingpackgeDomain.getShoppingpackgeCode()) && StringUtils.isBlank(oldOcShoppingpackgeDomain.getShoppingpackgeCode())) {
                    oldOcShoppingpackgeDomain.setSumNum(oldOcShoppingpackgeDomain.getSumNum().add(ocShoppingpackgeDomain.getSumNum()));
                    oldOcShoppingpackgeDomain.setSumMoney(oldOcShoppingpackgeDomain.getSumMoney().add(ocShoppingpackgeDomain.getSumMoney()));
                }

                // Discount texts keep the first non-blank value.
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
                    // Each merged package with a promotion adds its own PmCalcBean to the kept
                    // package.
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
            // Price protection: discounts become unit prices without calling the engine again.
            logger.error(CODE + ".createPackgeSum.pmPrice.shoppingpackageList:", JsonUtil.buildNormalBinder().toJson(shoppingpackageList));

            for (OcShoppingpackgeDomain ocShoppingpackgeDomain:shoppingpackageList) {
                //这是包裹内的促销商品汇总
                HashMap<String,List<OcShoppingGoodsDomain>> pmOcShoppingGoods=new HashMap<>();


                // Groups the package's lines by their promotion code.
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
                        // Only PmCalcBeans with pbCode "0002" or "0006" are spread; all others are
                        // skipped.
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
                                // The last line pays the rest, 100 − 10 − 54 = 36, floored at
                                // zero.
                                if(goodsPmoney.compareTo(BigDecimal.ZERO)<=0){
                                    goodsPmoney=BigDecimal.ZERO;
                                }
                            }else {
                                sumgoodsPmoney=sumgoodsPmoney.add(goodsPmoney);
                            }

                            // Stored as a unit price per skuNo-promotion key, e.g. 54.00 over
                            // quantity 2 gives 27.00.
                            goodsNpriceMap.put(ocShoppingGoodsDomain.getSkuNo()+"-"+ocShoppingGoodsDomain.getShoppingGoodsPm(),goodsPmoney.divide(ocShoppingGoodsDomain.getGoodsCamount(),2,4));

                        }
                    }

                    //数据处理，重新刷新商品金额
                    if(!MapUtil.isEmpty(goodsNpriceMap)){
                        for (OcShoppingGoodsDomain ocShoppingGoodsDomain:ocShoppingpackgeDomain.getShoppingGoodsList()) {
                            BigDecimal  bigDecimal=goodsNpriceMap.get(ocShoppingGoodsDomain.getSkuNo()+"-"+ocShoppingGoodsDomain.getShoppingGoodsPm());
                            // Only positive unit prices are written, to pricesetNpriceNew; the
                            // original price stays in place.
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

	
	/**
	 * 促销引擎
	 * @param ocShoppingReDomainList
	 * @return
	 */
	public List<OcShoppingReDomain> makePm(List<OcShoppingReDomain> ocShoppingReDomainList,String platMemberCode,PmCheckBean pmCheckBean) {
		// Runs the promotion engine on carts, unless the buyer is a 直营店 buyer, then post-processes
		// each cart: package sums, null defaults and an optional points deduction. An empty engine
		// reply falls back to the input carts. Exceptions after the engine call are logged and the
		// list returns as processed so far. pmCheckBean must carry a user bean.
		if (ListUtil.isEmpty(ocShoppingReDomainList)) {
			return null;
		}

		List<OcShoppingReDomain> reOcShoppingReDomainList = null;
		String flagStr = SupDisUtil.getMap("DdFalgSetting-key",ocShoppingReDomainList.get(0).getTenantCode()+ "-"+"price_check"+"-"+"price_check");
		// With price_check on, the first cart's channel replaces the check bean's channel before
		// the engine call.
		if (StringUtils.isNotBlank(flagStr) && null != pmCheckBean && StringUtils.isNotBlank(ocShoppingReDomainList.get(0).getChannelCode())) {//判断渠道
			pmCheckBean.setChannelCode(ocShoppingReDomainList.get(0).getChannelCode());//存入渠道Code
		}
		
		logger.debug("createOcOrder======makePm====", JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
		logger.debug("createOcOrder======makePm====ocShoppingReDomainList", JsonUtil.buildNonDefaultBinder().toJson(ocShoppingReDomainList));
		Map<String, Object> userMap = pmCheckBean.getUserBean().getUserMap();
		String qualityQtypeName = "";
		if(MapUtils.isNotEmpty(userMap)&&null!=userMap.get("qualityQtypeName")) {
			qualityQtypeName = userMap.get("qualityQtypeName").toString();
		}
		if(StringUtils.isNotBlank(qualityQtypeName)&&"直营店".equals(qualityQtypeName)) {//条件过滤
			logger.debug("直营店不参加营销----2", pmCheckBean.getUserBean().getMemberCode());
		}else {
			reOcShoppingReDomainList= checkPromotionForShoppingList(ocShoppingReDomainList,pmCheckBean); // 促销引擎
		}
		
		if (ListUtil.isEmpty(reOcShoppingReDomainList)) {
			reOcShoppingReDomainList = ocShoppingReDomainList;
		}
		logger.debug(CODE + ".queryToContractCom.log", "step 4");
		TypeBean typeBean = null;
		try {
			logger.debug(CODE + ".reOcShoppingReDomainList.param", JsonUtil.buildNonDefaultBinder().toJson(reOcShoppingReDomainList));
			for (OcShoppingReDomain ocShoppingReDomain : reOcShoppingReDomainList) {
				ocShoppingReDomain.setShoppingpackageList(createPackgeSum(ocShoppingReDomain.getShoppingpackageList(),pmCheckBean));
				BigDecimal contractMoney = BigDecimal.ZERO;
				String tenantCode = ocShoppingReDomain.getTenantCode();
				if (null == ocShoppingReDomain.getShoppingCamount()) {
					ocShoppingReDomain.setShoppingCamount(BigDecimal.ZERO);
				}
				if (null == ocShoppingReDomain.getShoppingCweight()) {
					ocShoppingReDomain.setShoppingCweight(BigDecimal.ZERO);
				}
				if (null == ocShoppingReDomain.getGoodsMoney()) {
					ocShoppingReDomain.setGoodsMoney(BigDecimal.ZERO);
				}
				if (null == ocShoppingReDomain.getGoodsPmoney()) {
					ocShoppingReDomain.setGoodsPmoney(BigDecimal.ZERO);
				}
				typeBean = getOcSetting(ocShoppingReDomain.getShoppingType(), tenantCode);
				if(checkIntpay(typeBean)) {//是否使用积分
					// The deduction query uses a zero amount with the cart's tenant and
					// platMemberCode; its JSON reply is kept on the cart as upmMap.
					HtmlJsonReBean htmlJsonReBean = upmUpointsService.deductible(contractMoney, tenantCode,platMemberCode,"0");
					logger.debug(CODE + ".deductible.result", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean));
					if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
						Map<String, Object> upmMap = JsonUtil.buildNormalBinder().getJsonToMap((String)htmlJsonReBean.getDataObj(), String.class, Object.class);
						ocShoppingReDomain.setUpmMap(upmMap);
					}
				}
			}
			
		} catch (Exception e) {
			logger.error(CODE + ".makePm.ex", e);
		}
		
		logger.debug(CODE + ".queryToContractCom.log", "step 5");
		
		return reOcShoppingReDomainList;
	}

	
	/**
	 * 可用优惠券
	 * @return
	 */
	public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList,PmCheckBean pmCheckBean) {
		// Delegates the coupon query to the promotion engine service.
		return pmPromotionEngineService.queryUserCon(pmContractGoodsDomainList,pmCheckBean);
	}

	
	/**
	 * 生成订单
	 * @param orderDomainList
	 * @return
	 */
	public HtmlJsonReBean createOcOrderRule(List<OrderDomain> orderDomainList, String contractType,
			UserSession userSession, String proappCode,
			String oauthEnvCode, OrgUserBean orgUserBean,String contractProperty, String memberBcode) {

		// Variant of createOcOrder: a new PmCheckBean is built for each order from the first
		// order's promotion channel, and the save also deletes cart items remotely. Several
		// contracts go to sendBatchContractByDel with the code under contractBbillcode; one goes
		// to sendContractByDel under contractBillcode. The member fix-up, makeCreateOcOrder and
		// price-review steps are not run.
		if (ListUtil.isEmpty(orderDomainList) || null == userSession) {
			logger.error(CODE + ".createOcOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		String contractType1 = orderDomainList.get(0).getContractType();
		if (StringUtils.isBlank(contractType1)) {
			contractType1 = contractType;
			if (StringUtils.isBlank(contractType1)) {
				contractType1 = ContractType.CON.getCode();
			}
		}
		// 获取配置参数项
		TypeBean typeBean = getOcSetting(contractType1, userSession.getTenantCode());

		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		OcContractDomain contractDomain;
		List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
		String tenantCode = userSession.getTenantCode();
		PmCheckBean pmCheckBean = null;
		for (OrderDomain orderDomain : orderDomainList) {
			try {
				contractDomain = makeContractDomain(orderDomain, contractType,
						userSession, proappCode, orgUserBean, typeBean);// 订单
				if(null == contractDomain) {
					logger.error(CODE + ".createOcOrder.contractDomain");
					return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
				}
				
				if(StringUtils.isNotBlank(contractProperty)) {
					contractDomain.setContractProperty(contractProperty);
				}
				if(StringUtils.isBlank(contractDomain.getContractProperty())) {
					contractDomain.setContractProperty("0");
				}
				
				// Rebuilt for every order, so checkBtachPm receives the last order's bean.
				pmCheckBean = getPmCheckBean(orderDomainList.get(0).getPmChannelCode(), proappCode, tenantCode, contractDomain.getMemberBcode(),
						contractDomain.getMemberBname(), contractDomain.getUserName(), contractDomain.getContractPmode(),userSession);
				pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());//存入运单信息
				// 商品包分组
				contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(),contractDomain,shoppingGoodsIdList, 
						orderDomain.getGiftSkuIdList(), oauthEnvCode, pmCheckBean));
			} catch (Exception e) {
				logger.error(CODE + ".createOcOrder.ex", e);
				return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
			}
			// 检查订单
			String msg = checkOrder(contractDomain);
			if (StringUtils.isNotBlank(msg)) {
				return new HtmlJsonReBean(CODE + ".saveContract.checkOrder", msg);
			}
			
			HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
			if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
				return htmlJsonReBean;
			}
			ocContractDomainList.add(contractDomain);
		}
		
		try {
			checkBtachPm(ocContractDomainList, pmCheckBean);
		} catch (Exception e) {
			logger.error(CODE + ".saveContract.checkBtachPm.eStr11", e);
			return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm", e.getMessage());
		}
		
		try {
			String msg = checkSaleminnumAndSalequota(ocContractDomainList, userSession, typeBean);
			if (StringUtils.isNotBlank(msg)) {
				logger.error(CODE + ".saveContract.checkSaleminnumAndSalequota.eStr11", msg);
				return new HtmlJsonReBean(CODE + ".saveContract.checkSaleminnumAndSalequota", msg);
			}
		} catch (Exception e) {
			logger.error(CODE + ".saveContract.checkSaleminnumAndSalequota.eStr22", e);
			return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm", e.getMessage());
		}
		
		HtmlJsonReBean htmlJsonReBean = null;
		Map<String, String> result = new HashMap<String, String>();
		// The save method depends on the number of contracts, and so does the result key.
		if(ocContractDomainList.size() > 1) {
			htmlJsonReBean = sendBatchContractByDel(ocContractDomainList,shoppingGoodsIdList);
			if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()
					&& null != htmlJsonReBean.getDataObj()) {
				result.put("contractBbillcode", htmlJsonReBean.getDataObj().toString());
			}
		}else {
			htmlJsonReBean = sendContractByDel(ocContractDomainList.get(0),shoppingGoodsIdList);
			if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()
					&& null != htmlJsonReBean.getDataObj()) {
				result.put("contractBillcode", htmlJsonReBean.getDataObj().toString());
			}
		}
	
		htmlJsonReBean.setDataObj(result);
		return htmlJsonReBean;
	}

	
	/**
	 * Sums the tax-inclusive value of all lines and stores it on the first contract. The buyer's
	 * country (departName) and the first order's trade type (contractInvoice) select a rate per
	 * category through RateUtil. A positive rate adds price × (1 + rate), a zero rate adds the
	 * price, e.g. 100 at 0.13 adds 113. Nothing happens when the user is missing, either value is
	 * blank or the first order has no packages.
	 */
	private void checkRule(List<OrderDomain> orderDomainList,String memberBcode,List<OcContractDomain> ocContractDomainList,String tenantCode) {
		SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode,tenantCode));
		if(null != umUser && ListUtil.isNotEmpty(umUser.getList())) {
			UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
			OrderDomain orderDomain = orderDomainList.get(0);
			String countries = umUserinfoReDomainBean.getDepartName();//国家
			String maoyi = orderDomain.getContractInvoice();//贸易类型
			if(ListUtil.isEmpty(orderDomainList.get(0).getPackageList())) {return;}//商品包为空就跳出
			BigDecimal contractMoney = new BigDecimal(0);
			if(StringUtils.isNotBlank(countries) && StringUtils.isNotBlank(maoyi)) {
				for(OrderDomain or : orderDomainList) {
					for(PackageDomain packageDomain : or.getPackageList()) {
						for(OcContractGoodsDomain ContractGood : packageDomain.getContractGoodsList()) {
							String classtreeCode = ContractGood.getClasstreeCode();//获得productCategory
							BigDecimal rate = RateUtil.get(maoyi,countries, classtreeCode,true); //获取tax
							BigDecimal nprice = new BigDecimal(String.valueOf(ContractGood.getPricesetNprice()));//获取单价
							BigDecimal camount = new BigDecimal(String.valueOf(ContractGood.getGoodsCamount()));//获取个数
							BigDecimal price = nprice.multiply(camount);//不含tax
							if(contractMoney.compareTo(BigDecimal.ZERO) == 0 && rate.compareTo(BigDecimal.ZERO) == 1 ) {
								BigDecimal Money = price.multiply(rate);//tax的价格
								contractMoney = contractMoney.add(price.add(Money));
							}else if(rate.compareTo(BigDecimal.ZERO) == 1) {
								BigDecimal Money = price.multiply(rate);//tax的价格
								contractMoney = contractMoney.add(price.add(Money));
							}
							if(rate.compareTo(BigDecimal.ZERO) == 0) {
								contractMoney = contractMoney.add(price);
							}
						}
					}
					// Written after each order, so the first contract holds the running total
					// across all orders.
					ocContractDomainList.get(0).setContractMoney(contractMoney);
				}
			}
		}
	}

}
