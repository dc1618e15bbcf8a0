package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundJdBean;
import cn.com.qj.bff.domain.oc.OcRefundPmGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.OcRefundSettlDomain;
import cn.com.qj.bff.domain.oc.RefundType;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.service.oc.OcContractPmGoodsService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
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

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {
    @Autowired
    private OcRefundService ocRefundService;
    @Autowired
    private OcContractService ocContractService;
    @Autowired
    private OcContractPmGoodsService ocContractPmGoodsService;

    /**
     * 根据订单结算信息生成退款结算信息，支付金额与商品金额均为退款金额
     */
    private OcRefundSettlDomain createRefundSettlDomain(OcContractSettlDomain settlDomain, BigDecimal refundMoney) {
        OcRefundSettlDomain ocRefundSettlDo = null;
        try {
            ocRefundSettlDo = new OcRefundSettlDomain();
            BeanUtils.copyAllPropertysNotNull(ocRefundSettlDo, settlDomain);
            ocRefundSettlDo.setContractSettlPmoney(refundMoney);
            ocRefundSettlDo.setContractSettlGmoney(refundMoney);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ocRefundSettlDo;
    }

    @RequestMapping(value = "saveRefund.json", name = "增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefund(HttpServletRequest request, String params) {
        return this.saveRefund(request, params, RefundType.USER.getCode());
    }

    @RequestMapping(value = "jDsaveRefund.json", name = "京东售后申请")
    @ResponseBody
    public HtmlJsonReBean jDsaveRefund(HttpServletRequest request, String params) {

        if (null == params) {
            this.logger.error("oc.refund.con.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");

        }
        Map<String, Object> paramStr = assemMapBuyParam(request);
        // 根据登录令牌查询订单是否存在
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = this.ocContractService.queryContractPage(paramStr);
        if (ListUtil.isEmpty(ocContractReDomainSupQueryResult.getList())) {
            this.logger.error("oc.refund.con.jDsaveRefund", "ocContractReDomainSupQueryResult is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // 根据json把数据转换成对象
        OcRefundJdBean ocRefundBean = (OcRefundJdBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundJdBean.class);

        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            this.logger.error("oc.refund.con.saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        // 退款字段赋值
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        // 根据contractBillcode 获取order

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", ocRefundBean.getContractBillcode());
        map.put("tenantCode", getTenantCode(request));
        OcContractReDomain ocContractReDomain = this.ocContractService.getContractByCode(map);

        try {
            BeanUtils.copyAllPropertys(ocRefundDomain, ocRefundBean);
            BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
        } catch (Exception e) {
            this.logger.error("oc.refund.con.ocContractDomain.ex", e);
            return new HtmlJsonReBean("oc.refund.con.ocContractDomain.ex", e.getMessage());
        }
        try {
            //只取前端的字段

            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(ocContractReDomain.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(),ocContractReDomain));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());

            }
        } catch (Exception e) {
            this.logger.error("oc.refund.con.saveRefund.ex", e);
            return new HtmlJsonReBean("oc.refund.con.saveRefund.ex", e.getMessage());

        }

        //售后申请大数据
        sendReFundOrderBigData(ocRefundDomain);
        return ocRefundService.saveRefund(ocRefundDomain);
    }

    @RequestMapping(value = "jDgetRefundByCode.json", name = "根据CODE获取jD退款服务信息")
    @ResponseBody
    public OcRefundReDomain jDgetRefundByCode(HttpServletRequest request, String refundCode) {
        if (null == refundCode) {
            this.logger.error("oc.refund.con.getRefundByCode.refundCode", "param is null");
            return null;
        }
        // 取参数
        Map<String, Object> paramStr = assemMapBuyParam(request);
        // 根据登录令牌查询退款单是否存在
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = this.ocRefundService.queryRefundReDomainPage(paramStr);
        if (ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())) {
            this.logger.error("oc.refund.con.jDgetRefundByCode", "ocRefundReDomainSupQueryResult is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("refundCode", refundCode);
        map.put("tenantCode", getTenantCode(request));
        return this.ocRefundService.getRefundByCode(map);
    }

    @RequestMapping(value = "queryjDRefundPage.json", name = "查询jD退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryjDRefundPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // 类型为京东商品
        param.put("contractType", "16");
        return this.ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryjDBooksRefundPage.json", name = "查询jD图书退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryjDBooksRefundPage(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // 类型为图书商品
        param.put("contractType", "17");
        return this.ocRefundService.queryRefundReDomainPage(param);
    }

    /**
     * 处理退货商品列表
     *
     * @param ocRefundGoodsList 退款商品列表
     * @param ocContractDomain  订单
     * @return 退货商品列表
     */
    private List<OcRefundGoodsDomain> makeRefundGoodsList(List<OcRefundGoodsBean> ocRefundGoodsList, OcContractDomain ocContractDomain) throws Exception {
        if (null == ocRefundGoodsList) {
            this.logger.error("oc.refund.con.makeRefundGoodsList.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = null;
        // Map转换 key为订单商品编码,值为商品
        Map<String, OcContractGoodsDomain> contractGoodsMap = this.contractGoodsMap(ocContractDomain.getGoodsList());

        // 商品促销列表，key为订单商品唯一编码
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", ocContractDomain.getTenantCode());
        map.put("contractBillcode", ocContractDomain.getContractBillcode());
        SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = this.ocContractPmGoodsService.queryContractPmGoodsPage(map);
        if (ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())) {
            contractGoodsPmMap = this.contractPmGoodsMap(ocContractPmGoodsReDomainSupQueryResult.getList());
        }
        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());

            if (null == ocContractGoods) {
                throw new Exception("商品为空");
            }
            // 判断传递进行的商品是否和订单上的商品一致
            if (null != refundGoodsList.getSkuNo() && null != ocContractGoods.getSkuNo() && !refundGoodsList.getSkuNo().equals(ocContractGoods.getSkuNo())) {
                // 调用服务中心接口获取商品详情信息
                RsSkuReDomain rsSkuReDomain = this.ocRefundService.getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), ocContractDomain.getMemberCode(), ocContractDomain.getMemberCcode(), ocContractDomain.getChannelCode(), ocContractDomain.getTenantCode());
                if (null == rsSkuReDomain) {
                    throw new Exception("渠道商品为空");
                }
                try {
                    BeanUtils.copyAllPropertys(ocContractGoods, rsSkuReDomain);
                } catch (Exception e) {
                    this.logger.error("oc.refund.con.refundGoodsList.ex", e);
                    return null;
                }
            }
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getGoodsCamount()) {
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
            if (refundGoodsList.getGoodsCamount().compareTo(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum())) > 0) {
                throw new Exception("商品数量不足");
            }
            if (null != refundGoodsList.getGoodsCamount() && !isIntegerValue(refundGoodsList.getGoodsCamount())) {
                throw new Exception("商品数量不能为小数");
            }
            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();

            try {
                BeanUtils.copyAllPropertys(refundGoodsDomain, ocContractGoods);
            } catch (Exception e) {
                this.logger.error("oc.refund.con.refundGoodsList.ex", e);
                return null;
            }
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
            if (StringUtils.isNotBlank(refundGoodsList.getSkuNo())) {
                refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
                refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
                refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
                refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            }
            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
            // 退款单价计算
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide(refundGoodsList.getRefundGoodsNum(), 2, 0).setScale(2, BigDecimal.ROUND_HALF_UP);

            if (MapUtil.isNotEmpty(contractGoodsPmMap)) {
                // 商品现存促销列表
                List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList = contractGoodsPmMap.get(refundGoodsList.getContractGoodsCode());
                if (ListUtil.isNotEmpty(ocContractPmGoodsReDomainList)) {
                    List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList1 = new ArrayList<>();
                    for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
                        if (null == ocContractGoods.getContractGoodsRefnum()) {
                            ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
                        }
                        BigDecimal sumStr = refundGoodsDomain.getRefundGoodsNum().add(ocContractGoods.getContractGoodsRefnum());
                        BigDecimal sum = BigDecimal.ZERO;
                        if (sumStr.compareTo(ocContractGoods.getGoodsCamount()) == 0) {
                            BigDecimal sum1 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, 4).multiply(ocContractGoods.getContractGoodsRefnum()).setScale(2, 5);
                            BigDecimal sum2 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().subtract(sum1);
                            sum = sum2;

                        } else {
                            sum = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, 4).multiply(refundGoodsDomain.getRefundGoodsNum()).setScale(2, 5);
                        }
                        ocContractPmGoodsReDomain.setContractPmgoodsRepmoney(sum);
                        ocContractPmGoodsReDomain.setContractGoodsRefnum(refundGoodsDomain.getRefundGoodsNum());
                        // 将退款商品数量以及需要扣除的后的促销金额加入新的促销列表中
                        ocContractPmGoodsReDomainList1.add(ocContractPmGoodsReDomain);
                    }
                    List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = ocRefundPmGoods(ocContractPmGoodsReDomainList1);
                    refundGoodsDomain.setOcRefundPmGoodsDomainList(ocRefundPmGoodsDomainList);
                }
            }
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);
        }
        return ocRefundGoodsDomainList;
    }

    /**
     * 将订单商品促销列表转换成map
     *
     * @param goodsPmList 订单商品促销列表
     * @return key为订单商品唯一编码, 值为促销
     */
    public Map<String, List<OcContractPmGoodsReDomain>> contractPmGoodsMap(List<OcContractPmGoodsReDomain> goodsPmList) {
        if (ListUtil.isEmpty(goodsPmList)) {
            this.logger.error("oc.refund.con.contractPmGoodsMap", "param is null");
            return null;
        }
        Map<String, List<OcContractPmGoodsReDomain>> map = new HashMap<String, List<OcContractPmGoodsReDomain>>();
        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : goodsPmList) {
            if (StringUtils.isNotBlank(ocContractPmGoodsReDomain.getContractGoodsCode())) {

                List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList = map.get(ocContractPmGoodsReDomain.getContractGoodsCode());
                if (null == ocContractPmGoodsReDomainList) {
                    ocContractPmGoodsReDomainList = new ArrayList<OcContractPmGoodsReDomain>();
                    map.put(ocContractPmGoodsReDomain.getContractGoodsCode(), ocContractPmGoodsReDomainList);
                }
                ocContractPmGoodsReDomainList.add(ocContractPmGoodsReDomain);
            }
        }
        return map;
    }

    /**
     * 将列表转化成退款促销列表
     *
     * @param ocContractPmGoodsReDomainList 订单促销列表
     * @return 退款促销列表
     */
    public List<OcRefundPmGoodsDomain> ocRefundPmGoods(List<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainList) {
        if (ListUtil.isEmpty(ocContractPmGoodsReDomainList)) {
            this.logger.error("oc.refund.con.ocRefundPmGoods", "param is null");
            return null;
        }
        List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = new ArrayList<>();

        for (OcContractPmGoodsReDomain ocContractPmGoodsReDomain : ocContractPmGoodsReDomainList) {
            OcRefundPmGoodsDomain ocRefundPmGoodsDomain = new OcRefundPmGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(ocRefundPmGoodsDomain, ocContractPmGoodsReDomain);
            } catch (Exception e) {
                this.logger.error("oc.refund.con.refundGoodsList.ex", e);
                return null;
            }
            ocRefundPmGoodsDomain.setRefundPmgoodsRepmoney(ocContractPmGoodsReDomain.getContractPmgoodsRepmoney());
            ocRefundPmGoodsDomainList.add(ocRefundPmGoodsDomain);
        }
        return ocRefundPmGoodsDomainList;
    }

    /***
     * @title 判断BigDecimal是否为整数
     * @param bd
     * @return boolean
     */
    private static boolean isIntegerValue(BigDecimal bd) {
        boolean ret;

        try {
            bd.toBigIntegerExact();
            ret = true;
        } catch (ArithmeticException ex) {
            ret = false;
        }
        return (ret);
    }

    /**
     * 将商品转换成map
     *
     * @param goodsList 商品列表
     * @return key为订单商品编码, 值为商品
     */
    public Map<String, OcContractGoodsDomain> contractGoodsMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            this.logger.error("oc.refund.con.contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            if (null == ocContractGoodsDomain.getContractGoodsRefnum()) {
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoodsDomain.getGoodsCamount()) {
                ocContractGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

    /**
     * 将发货商品转换成map
     *
     * @param goodsList 商品列表
     * @return key为订单商品编码, 值为商品
     */
    public Map<String, SgSendgoodsGoodsDomain> sgsendgoodsGoodsMap(List<SgSendgoodsGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            this.logger.error("oc.refund.con.contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, SgSendgoodsGoodsDomain> map = new HashMap<String, SgSendgoodsGoodsDomain>();
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : goodsList) {
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), sgSendgoodsGoodsDomain);
        }
        return map;
    }

    @RequestMapping(value = "getRefund.json", name = "获取退款服务信息")
    @ResponseBody
    public OcRefundReDomain getRefund(Integer refundId) {
        if (StringUtils.isBlank(refundId)) {
            this.logger.error("oc.refund.con.getRefund", "param is null");
            return null;
        }
        OcRefundReDomain refund = this.ocRefundService.getRefund(refundId);
        if (null == refund) {
            return null;
        }
        refund = this.checkOcRefund(refund);
        return refund;
    }

}
