package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionProReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.service.pm.PmPromotionProService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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
import java.util.UUID;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends  OcContractEngineService{

    @Autowired
    PmPromotionService pmPromotionService;
    @Autowired
    PmPromotionProService pmPromotionProService;

    private static String CODE = "oc.OcService";

    /**
     * 计算金额
     * @param contractDomain
     * @param userSession
     */
    public void makeSpecialContractDomainYk(OcContractDomain contractDomain,UserSession userSession,List<HashMap<String,Object>> pmcheckList) throws Exception {
        logger.error(CODE+"makeContractDomain.makeSpecialContractDomainYk", JsonUtil.buildNormalBinder().toJson(contractDomain));

        if (null == contractDomain) {
            return;
        }
        Map<String, String> mapStr = new HashMap<>();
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
        BigDecimal contractInmoney = BigDecimal.ZERO;
        for (OcPackageDomain ocPackageDomain : contractDomain.getPackageList()) {
            if (ListUtil.isEmpty(ocPackageDomain.getContractGoodsList())) {
                return;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            List<OcContractGoodsDomain> ocContractGoodsDomainAllList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocPackageDomain.getContractGoodsList()) {
                ocContractGoodsDomain.setPricesetAllprice(ocContractGoodsDomain.getPricesetNprice());
                //计算促销
                String shoppingGoodsPm = ocContractGoodsDomain.getShoppingGoodsPm();
                String pm = mapStr.get(shoppingGoodsPm);
                if(StringUtils.isNotBlank(pm)){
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
                        ocContractGoodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetInsideprice());
                        ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                        contractInmoney = contractInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                    }
                    ocContractGoodsDomainAllList.addAll(ocContractGoodsDomainList);
                }
            }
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
        return createOcOrder(orderDomainList,contractType, userSession, proappCode, oauthEnvCode,null,contractProperty);
    }


    /**
     * 默认处理
     * @param contractDomain
     * @return
     */
    public void makeCreateOcOrder(OcContractDomain contractDomain,UserSession userSession) throws Exception {
        logger.error(CODE+".makeCreateOcOrder====setContractType========", JsonUtil.buildNonDefaultBinder().toJson(contractDomain));
        //先查询是否需要检查商品价格
        String flagStr= SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode()+"-" + "price_check" + "-" + "price_check");
        if(null!=contractDomain.getContractType()&&contractDomain.getContractType().equals("80")&&StringUtils.isNotBlank(contractDomain.getGoodsSupplierCode())){
            PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(contractDomain.getTenantCode(), contractDomain.getGoodsSupplierCode());
            if(null==promotionByCode){
                logger.error(CODE + "OcService.makeCreateOcOrder", "isnull");
                throw new Exception("数据错误");
            }
            logger.error(CODE+".makeCreateOcOrder====promotionByCode========", JsonUtil.buildNonDefaultBinder().toJson(promotionByCode));
            contractDomain.setGoodsSupplierName(promotionByCode.getPromotionName());
            contractDomain.setContractProperty("0");
            contractDomain.setDdTypeCurrency("0");
            if(null!=promotionByCode.getPromotionOkconf()){
                contractDomain.setContractProperty(String.valueOf(promotionByCode.getPromotionOkconf()));
                //扩展字段赋值定金时间
                contractDomain.setContractDepositdate(promotionByCode.getPromotionBegintime() );
            }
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
        if (null == contractDomain) {
            return;
        }
        Map<String, String> mapStr = new HashMap<>();
        if (ListUtil.isNotEmpty(contractDomain.getOcContractSettlList())) {
            for (OcContractSettlDomain ocContractSettlDomain : contractDomain.getOcContractSettlList()) {
                if("PMP".equals(ocContractSettlDomain.getContractSettlBlance())){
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
                    logger.error(CODE + "ocContractGoodsDomainAllList", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomainAllList));
                    ocPackageDomain.setContractGoodsList(ocContractGoodsDomainAllList);
                }
            }
        }
        contractDomain.setGoodsPmoney(contractDomain.getGoodsPmoney().add(goodsPmoney));
        contractDomain.setContractInmoney(contractInmoney);
    }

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
        PostParamMap<String,Object> pmap=new PostParamMap<>("oc.shopping.sendBatchContractByDel");
        pmap.putParamToJson("ocContractDomainList" ,ocContractDomainList);
        pmap.putParamToJson("shoppingGoodsIdList" ,shoppingGoodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * 订单批量保存
     */
    public HtmlJsonReBean sendBatchSaveContract(List<OcContractDomain> ocContractDomainList ){
        PostParamMap<String,Object> pmap=new PostParamMap<>("oc.contractEngine.sendBatchSaveContract");
        pmap.putParamToJson("ocContractDomainList" ,ocContractDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deleteShoppingGoodsBatchStr(List<Integer> idList){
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
        if (ListUtil.isEmpty(packageList)) {
            throw new Exception("包裹信息为空");
        }
        List<OcPackageDomain> packageDomainList = new ArrayList<>();
        List<OcContractGoodsDomain> allGoodsList = new ArrayList<>();
        for (PackageDomain packageDomain : packageList) {
            OcPackageDomain ocPackageDomain = makePackageDomain(packageDomain, ocContractDomain, giftSkuIdList, oauthEnvCode,pmCheckBean,allGoodsList);
            packageDomainList.add(ocPackageDomain);
            if(null!=shoppingGoodsIdList&&null!=packageDomain.getShoppingGoodsIdList()){
                shoppingGoodsIdList.addAll(packageDomain.getShoppingGoodsIdList());
            }
        }
        //设置主表会员信息
        if(StringUtils.isBlank(ocContractDomain.getMemberMcode())){
            ocContractDomain.setMemberMcode(packageDomainList.get(0).getMemberMcode());
            ocContractDomain.setMemberMname(packageDomainList.get(0).getMemberMname());
        }
        BigDecimal contractInmoney = ocContractDomain.getContractInmoney();
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        Map<String, BigDecimal> smap = getListToMap(ocContractDomain.getOcContractSettlList(), ocContractDomain, null);
        Boolean pmFlag = Boolean.FALSE;
        for (OcPackageDomain ocPackageDomain : packageDomainList) {
            makePack(ocContractDomain, ocPackageDomain, pmFlag);
            OcContractGoodsDomain domain = ocPackageDomain.getContractGoodsList().get(0);
        }
        return packageDomainList;
    }

    private Object UUIDLock = new Object();

    /**
     * 使用UUID生成唯一id，去掉了"-"符号
     *
     * @return
     */
    protected String createUUIDString() {
        synchronized (UUIDLock) {
            return UUID.randomUUID().toString().replace("-", "");
        }
    }


}
