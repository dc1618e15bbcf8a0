package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.oc.ContractSettlType;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmInfoBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;

import com.google.common.collect.Maps;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {
    @Autowired
    private RsSkuService rsSkuService;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    private static String CODE = "oc.OcService";

    //组装明细 (Assembly Details)
    private void makeGoodsAdd(OcContractGoodsDomain ocContractGoodsDomain, List<OcContractGoodsDomain> contractGoodsList) {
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
            tcOcContractGoodsDomain.setContractGoodsType(3);
            tcOcContractGoodsDomain.setContractGoodsGtype("3");
            tcOcContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());


            tcOcContractGoodsDomain.setGoodsMinnum(ocContractGoodsGoodsDomain.getGoodsMinnum());
            tcOcContractGoodsDomain.setGoodsHangnum(ocContractGoodsGoodsDomain.getGoodsHangnum());


            // 金额字段赋值 Value amount field
            logger.info(CODE + ".makeGoodsAdd.ocContractGoodsGoodsDomain", JsonUtil.buildNonDefaultBinder().toJson(ocContractGoodsGoodsDomain));
            tcOcContractGoodsDomain.setGoodsAhnum(ocContractGoodsGoodsDomain.getGoodsAhnum());
            tcOcContractGoodsDomain.setGoodsNum(ocContractGoodsGoodsDomain.getGoodsNum());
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

        int size = goodsList.size();
        int num = 0;
        BigDecimal shareMoney = BigDecimal.ZERO;        //分摊明细
        BigDecimal allDiscountMoney = BigDecimal.ZERO;//总分摊金额
        Map<String, OcContractSettlDomain> occgmap = Maps.newHashMap();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            PostParamMap<String, Object> pmap = new PostParamMap("oc.contract.queryContractSettlByContractCode");
            pmap.putParam("tenantCode", ocContractGoodsDomain.getTenantCode());
            pmap.putParam("contractBillcode", ocContractGoodsDomain.getContractBillcode());
            List<OcContractSettlDomain> ocContractSettlDomains = (List) htmlIBaseService.senReList(pmap, OcContractSettlDomain.class);
            for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomains) {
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
                BigDecimal tailMoney = contractGoodsInmoneyTotal.subtract(shareMoney);//剩余分摊金额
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
                BigDecimal rate = contractGoodsInmoney.divide(contractGoodsInmoneyTotal, 4, RoundingMode.HALF_UP);//分摊比例
                BigDecimal avgDiscountMoney = allDiscountMoney.multiply(rate);//商品分摊金额
                avgGoodsMoney = avgGoodsMoney.add(avgDiscountMoney.divide(goodsCamount, 4, RoundingMode.HALF_UP));//折后商品平均金额
                ocContractGoodsDomain.setContractGoodsPrice(pricesetNprice.subtract(avgGoodsMoney));//折后定价
                ocContractGoodsDomain.setContractGoodsMoney(contractGoodsInmoney.subtract(contractSettlPmoney.add(avgDiscountMoney)));//折后中间额
                ocContractGoodsDomain.setContractBillcode(null);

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

}
