package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsSkuService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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
    private static String CODE = "oc.OcService";

    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private SearchengineService searchengineService;
    @Autowired
    PmPromotionService pmPromotionService;
    /**
     * 组装包裹信息
     *
     * @throws Exception
     */
    private OcPackageDomain makePackageDomain(PackageDomain packageDomain,OcContractDomain ocContractDomain,List<SkuDomain> giftSkuIdList,String oauthEnvCode,PmCheckBean pmCheckBean,List<OcContractGoodsDomain> allGoodsList) throws Exception {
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
        ocPackageDomain.setPackageCode(createUUIDString());
        if (ListUtil.isEmpty(packageDomain.getContractGoodsList())) {//合同无指定包裹商品
            List<OcContractGoodsDomain> goodsList = makeContractGoodsDomainList(ocPackageDomain.getPackageCode(), packageDomain.getShoppingGoodsIdList(),packageDomain.getSkuIdList(), ocContractDomain,giftSkuIdList);
            ocPackageDomain.setContractGoodsList(goodsList);
            /**
             * 取子订单的 会员信息
             */
            if(StringUtils.isBlank(ocContractDomain.getMemberMcode())){
                ocPackageDomain.setMemberMcode(goodsList.get(0).getMemberMcode());
                ocPackageDomain.setMemberMname(goodsList.get(0).getMemberMname());
            }else{
                ocPackageDomain.setMemberMcode(ocContractDomain.getMemberMcode());
                ocPackageDomain.setMemberMname(ocContractDomain.getMemberMname());
            }
            if(ListUtil.isNotEmpty(goodsList)&&StringUtils.isBlank(ocContractDomain.getMemberCcode())){

                ocPackageDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocPackageDomain.setMemberBname(goodsList.get(0).getMemberCname());



                ocContractDomain.setMemberCcode(goodsList.get(0).getMemberCcode());
                ocContractDomain.setMemberBname(goodsList.get(0).getMemberCname());
            }else if(StringUtils.isNotBlank(ocContractDomain.getMemberCcode())){
                ocPackageDomain.setMemberCcode(ocContractDomain.getMemberCcode());
                ocPackageDomain.setMemberBname(ocContractDomain.getMemberCname());
            }
            allGoodsList.addAll(goodsList);
        } else {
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
                if(null != ocContractGoodsDomain.getGoodsCamount()&&ocContractGoodsDomain.getGoodsCamount().compareTo(BigDecimal.ZERO)<=0) {
                    logger.error(CODE + ".makePackageDomain.getGoodsCamount","小于零 ");
                    throw new Exception("商品小于零");
                }
                //判断是否为小数，指定租户除外
                if(null != ocContractGoodsDomain.getGoodsCamount() && !isIntegerValue(ocContractGoodsDomain.getGoodsCamount()) && !ocContractDomain.getTenantCode().equals("2019103100000001")) {
                    logger.error(CODE + ".makePackageDomain.getGoodsCamount","数量不能为小数 ");
                    throw new Exception("数量不能为小数");
                }
                if ( !ocContractDomain.getContractType().equals("m0") ) {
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
                        rsSku = searchengineService.findByCodeReSku(ocContractGoodsDomain.getTenantCode() + ocContractGoodsDomain.getSkuCode(), "sku", ocContractGoodsDomain.getTenantCode());
                        if ( null == rsSku) {
                            logger.error(CODE + ".makePackageDomain.findByCodeReSku", "商品不存在  " + ocContractGoodsDomain.getSkuCode());
                            skumap.put("skuCode", ocContractGoodsDomain.getSkuCode());
                            skumap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
                            rsSku = rsSkuService.getSkuByCode(skumap);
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
                    if (null != ocContractDomain.getContractType() && !"80".equals(ocContractDomain.getContractType())) {//非入库单不进行以下判断
                        if (!"36".equals(ocContractDomain.getContractType())&&1 != rsSku.getDataOpbillstate()&&!"1".equals(ocContractGoodsDomain.getContractGoodsGtype()) ) {//商品下架不可购买
                            logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "DataOpbillstate is down");
                            reMsg.append(rsSku.getSkuNo() + "商品已下架！\n\r");
                            continue;
                        }
                        if (!StringUtils.equals(ocContractDomain.getContractType(), "88") && !StringUtils.equals(ocContractDomain.getContractType(), "87") && (null == rsSku.getGoodsSupplynum()||rsSku.getGoodsSupplynum().intValue()< 0 ||  rsSku.getGoodsSupplynum().subtract(ocContractGoodsDomain.getGoodsCamount()).intValue() < 0)) {//库存不足
                            logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                            logger.error(CODE + ".makePackageDomain.rsSkuReDomain", rsSku);
                            reMsg.append(rsSku.getSkuNo() + "商品库存不足！\n\r");
                            continue;
                        }
                    }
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
                        rsSku.setPricesetRefrice(BigDecimal.ZERO);
                    }
                    if (ocContractGoodsDomain.getPricesetRefrice().compareTo(rsSku.getPricesetRefrice())!= 0 && !StringUtils.equals( ocContractDomain.getContractType() , "87") ) {//商品的单价  必须和 中心面价一致
                        logger.error(CODE + ".makePackageDomain.getPricesetRefrice" ,ocContractGoodsDomain.getPricesetRefrice()+"="+rsSku.getPricesetRefrice() );
                        reMsg.append(rsSku.getSkuNo() + "商品信息异常！\n\r");
                        continue;
                    }
                    ocContractGoodsDomain.setPricesetOldNprice(rsSku.getPricesetNprice());//原销售价
                    ocContractGoodsDomain.setPricesetOldRefrice(rsSku.getPricesetRefrice());//原面价
                    ocContractGoodsDomain.setMemberMcode(rsSku.getMemberMcode());
                }

                ocContractGoodsDomain.setContractGoodsCode(createUUIDString());
                ocContractGoodsDomain.setPackageCode(ocPackageDomain.getPackageCode());
                //订单商品数量取合同数量
                ocContractGoodsDomain.setGoodsOrdnum(ocContractGoodsDomain.getGoodsCamount());
                ocContractGoodsDomain.setGoodsOrdweight(ocContractGoodsDomain.getGoodsCweight());
                ocContractGoodsDomain.setGoodsNum(ocContractGoodsDomain.getGoodsCamount());
                ocContractGoodsDomain.setGoodsWeight(ocContractGoodsDomain.getGoodsCweight());
                if(StringUtils.isBlank(ocContractGoodsDomain.getGinfoCode())&&StringUtils.isNotBlank(ocContractGoodsDomain.getShoppingGoodsPm())){
                    ocContractGoodsDomain.setGinfoCode(ocContractGoodsDomain.getShoppingGoodsPm());
                }
                ocContractGoodsDomain.setContractGoodsPefprice(ocContractGoodsDomain.getPricesetRefrice());//设置原始中心面价
                makeGoods(ocContractGoodsDomain,ocContractDomain);
                //校验营销价格
                if("0".equals(ocContractGoodsDomain.getContractGoodsGtype())){//非赠品的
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
                    if(tjCheck && ocContractGoodsDomain.getPricesetNprice() != null && null != rsSku && "0".equals(ocContractGoodsDomain.getContractGoodsGtype()) && ocContractGoodsDomain.getPricesetNprice().compareTo(rsSku.getPricesetNprice()) != 0){
                        logger.error(CODE + ".makePackageDomain.getPricesetNprice" ,ocContractGoodsDomain.getPricesetNprice()+"="+rsSku.getPricesetNprice() );
                        reMsg.append(rsSku.getSkuNo() + "商品营销信息异常！\n\r");
                        continue;
                    }
                }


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
                makeGoodsAdd(ocContractGoodsDomain, contractGoodsList);
                logger.error("============1>", ocContractGoodsDomain.getSkuOldcode());
            }
            String reMsgStr =  reMsg.toString();
            if(StringUtils.isNotBlank(reMsgStr)){
                throw new Exception(reMsgStr);
            }
            if (ListUtil.isNotEmpty(contractGoodsList)) {
                ocPackageDomain.getContractGoodsList().addAll(contractGoodsList);
            }
            allGoodsList.addAll(ocPackageDomain.getContractGoodsList());
        }
        return ocPackageDomain;
    }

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

}
