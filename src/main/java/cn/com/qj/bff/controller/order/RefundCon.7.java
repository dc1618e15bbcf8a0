package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RefundType;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {

    @Autowired
    private OcRefundService ocRefundService;

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    protected Map<String, Object> coverRefundOrderState(Map<String, Object> map, OcRefundReDomain ocRefund) {
        BigDecimal goodsCamount = BigDecimal.ZERO;
        BigDecimal refundGoodsNum = BigDecimal.ZERO;
        BigDecimal contractRefundMoney = BigDecimal.ZERO;
        BigDecimal refundMoney = BigDecimal.ZERO;
        BigDecimal contractGoodsSendnum1 = BigDecimal.ZERO;
        BigDecimal refundGoodsNum1 = BigDecimal.ZERO;

        Integer dataState = ocRefund.getDataState();
        if (ListUtil.isNotEmpty(ocRefund.getOcRefundGoodsList())) {// 如果有退款服务、
            for (OcRefundGoodsDomain refundGoods : ocRefund.getOcRefundGoodsList()) {
                if (null == refundGoods.getGoodsCamount()) {
                    refundGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == refundGoods.getPricesetNprice()) {
                    refundGoods.setPricesetNprice(BigDecimal.ZERO);
                }
                if (null == refundGoods.getGoodsCamount()) {
                    refundGoods.setGoodsCamount(BigDecimal.ZERO);
                }
                if (null == refundGoods.getRefundGoodsNum()) {
                    refundGoods.setRefundGoodsNum(BigDecimal.ZERO);
                }

                contractRefundMoney = contractRefundMoney
                        .add(refundGoods.getPricesetNprice().multiply(refundGoods.getGoodsCamount()));
                refundMoney = refundMoney
                        .add(refundGoods.getPricesetNprice().multiply(refundGoods.getRefundGoodsNum()));
                goodsCamount = goodsCamount.add(refundGoods.getGoodsCamount());
                refundGoodsNum = refundGoodsNum.add(refundGoods.getRefundGoodsNum());

                if (null != refundGoods.getContractGoodsSendnum1()) {
                    contractGoodsSendnum1 = contractGoodsSendnum1.add(refundGoods.getContractGoodsSendnum1());
                }

                if (null != refundGoods.getRefundGoodsNum1()) {
                    refundGoodsNum1 = refundGoodsNum1.add(refundGoods.getRefundGoodsNum1());
                }
            }

            if (StringUtils.isNotBlank(ocRefund.getContractTypepro())
                    && ocRefund.getContractTypepro().equals("40")) {
                map.put("contractTyName", "保证金订单");
            } else {
                map.put("contractTyName", "其他订单");
            }

            if (dataState >= 1) {
                map.put("refundGoodsNum", refundGoodsNum);
                map.put("refundMoney1", refundMoney);
            }
            map.put("goodsCamount", goodsCamount);
            map.put("contractRefundMoney", contractRefundMoney);
            map.put("contractGoodsSendnum1", contractGoodsSendnum1);
            map.put("refundGoodsNum1", refundGoodsNum1);
        }
        String memberCname = null == map.get("memberCname") ? "" : map.get("memberCname").toString();
        switch (dataState) {
            case -1:
                map.put("dataState", "已拒绝");
                break;
            case 0:
                map.put("dataState", "待审核");
                break;
            case 1:
                map.put("dataState", "待退货");
                break;
            case 2:
                map.put("dataState", "待退款");
                break;
            case 3:
                map.put("dataState", "待退货");
                break;
            case 4:
                map.put("dataState", "待退款");
                break;
            case 5:
                map.put("dataState", "退款中");
            case 6:
                map.put("dataState", "退款中");
                break;
            case 8:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "unknow:" + dataState);
        }

        return map;
    }

    /**
     * 查询退款待审核报表
     */
    @RequestMapping(value = "queryRefunReport.json", name = "报表退单待审核")
    @ResponseBody
    public SupQueryResult queryRefunReport(HttpServletRequest request) {

        Map<String, Object> param = assemMapMemberParam(request);
        param.put("dataState", 0);

        SupQueryResult<OcRefundReDomain> ocRefundResult = ocRefundService.queryRefundReDomainPage(param);
        int num = 0;
        if (null != ocRefundResult && ListUtil.isNotEmpty(ocRefundResult.getList())){
            num = ocRefundResult.getList().size();
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setTotal(num);
        return supQueryResult;
    }

    /**
     * 查询分页退款订单汇率
     */
    @RequestMapping(value = "queryOcRefundPageRule.json", name = "查询退款分页列表汇率")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryOcRefundPageRule(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundService.queryRefundPage(param);
        List<OcRefundReDomain> ocRefundReDomains = ocRefundReDomainSupQueryResult.getList();
        for (OcRefundReDomain oc : ocRefundReDomains) {
            if (StringUtils.isNotBlank(oc.getPricesetCurrency())) {
                BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                oc.setRefundMoney(bigDecimal3);
            }
        }
        return ocRefundReDomainSupQueryResult;
    }


    /**
     * 子订单增加退款服务-用户
     */
    @RequestMapping(value = "sgSendGoodsSaveRefundUser.json", name = "子订单增加退款服务-用户")
    @ResponseBody
    public HtmlJsonReBean sgSendGoodsSaveRefundUser(HttpServletRequest request, String params) {
        return saveRefundSendgoods(request, params, RefundType.USER.getCode());
    }

    /**
     * 子订单增加退款服务-平台
     */
    @RequestMapping(value = "sgSendGoodsSaveRefund.json", name = "子订单增加退款服务-平台")
    @ResponseBody
    public HtmlJsonReBean sgSendGoodsSaveRefund(HttpServletRequest request, String params) {
        return saveRefundSendgoods(request, params, RefundType.PLAT.getCode());
    }

    private HtmlJsonReBean saveRefundSendgoods(HttpServletRequest request, String params, String refundUsertype) {
        if (null == params) {
            logger.error("oc.refund.con.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);
        if (null == ocRefundBean ||
                null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            logger.error("oc.refund.con.saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        if (null == ocRefundBean.getRefundMoney()) {
            logger.error("oc.refund.con.saveRefund.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }
        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", ocRefundBean.getContractBillcode());
        map.put("tenantCode", getTenantCode(request));
        SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsService.getSendgoods(ocRefundBean.getSendgoodsId());
        SupQueryResult<SgSendgoodsGoodsReDomain> suup = sgSendgoodsService.querySendgoodsGoodsPage(map);
        List<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsList = (List<SgSendgoodsGoodsReDomain>) suup.getList();
        if (ListUtil.isEmpty(sgSendgoodsGoodsList)) {
            return null;
        }
        List<SgSendgoodsGoodsDomain> domainList = new ArrayList<>();
        for (SgSendgoodsGoodsReDomain sg : sgSendgoodsGoodsList) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, sg);
                domainList.add(sgSendgoodsGoodsDomain);
                logger.error("sgSendgoodsGoodsList",  JsonUtil.buildNormalBinder().toJson(sgSendgoodsGoodsList));
            } catch (Exception e) {

            }
        }
        sgSendgoodsReDomain.setSgSendgoodsGoodsDomainList(domainList);
        logger.debug("sgSendgoodsReDomain", JsonUtil.buildNormalBinder().toJson(sgSendgoodsReDomain));
        if (ocRefundBean.getRefundMoney().compareTo(sgSendgoodsReDomain.getDataBmoney().setScale(2, 4)) == 1) { // 退款金额不能大于订单金额
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
        }

        try {
            // 子订单
            BeanUtils.copyAllPropertys(ocRefundDomain, sgSendgoodsReDomain);
        } catch (Exception e) {
            logger.error("oc.refund.con.ocContractDomain.ex", e);
            return new HtmlJsonReBean("oc.refund.con.ocContractDomain.ex", e.getMessage());
        }

        logger.debug("sgSendgoodsGoodsDomainList", JsonUtil.buildNormalBinder().toJson(domainList));
        try {
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());//收货地址
            ocRefundDomain.setContractState(sgSendgoodsReDomain.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            ocRefundDomain.setOcRefundGoodsDomainList(
                    makeRefundGoodsListSendGoods(ocRefundBean.getOcRefundGoodsBeanList(), sgSendgoodsReDomain));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            ocRefundDomain.setDataStatestr("61");// 退款订单状态
            ocRefundDomain.setPackageMode(String.valueOf(sgSendgoodsReDomain.getSendgoodsId()));
            ocRefundDomain.setFchannelCode(ocRefundBean.getFchannelCode());
            ocRefundDomain.setContractNbbillcode(ocRefundBean.getContractNbbillcode());

            // 构造订单商家
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(((OcRefundGoodsDomain) ocRefundDomain.getOcRefundGoodsDomainList().get(0)).getMemberCcode());
                ocRefundDomain.setMemberCname(((OcRefundGoodsDomain) ocRefundDomain.getOcRefundGoodsDomainList().get(0)).getMemberCname());
            }
        } catch (Exception e) {
            logger.error("oc.refund.con.saveRefund.ex", e);
            return new HtmlJsonReBean("oc.refund.con.saveRefund.ex", e.getMessage());
        }

        return ocRefundService.saveSgsendgoodsRefund(ocRefundDomain);
    }

    private List<OcRefundGoodsDomain> makeRefundGoodsListSendGoods(List<OcRefundGoodsBean> ocRefundGoodsList,
                                                                   SgSendgoodsDomain sgSendgoodsDomain) throws Exception {
        if (null == ocRefundGoodsList) {
            logger.error("oc.refund.con.makeRefundGoodsList.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<OcRefundGoodsDomain>();
        Map<String, SgSendgoodsGoodsDomain> contractGoodsMap = sgsendgoodsGoodsMap(sgSendgoodsDomain.getSgSendgoodsGoodsDomainList());
        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if (null == sgSendgoodsGoodsDomain) {
                throw new Exception("商品为空");
            }
            // skuNo 不一致时取渠道商品信息
            if (null != refundGoodsList.getSkuNo() && null != sgSendgoodsGoodsDomain.getSkuNo() && !refundGoodsList.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())) {
                RsSkuReDomain rsSkuReDomain = ocRefundService.getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), sgSendgoodsGoodsDomain.getMemberCode(),
                        sgSendgoodsGoodsDomain.getMemberCcode(), null, sgSendgoodsGoodsDomain.getTenantCode());
                if (null == rsSkuReDomain) {
                    throw new Exception("渠道商品为空");
                }
                try {
                    BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, rsSkuReDomain);
                } catch (Exception e) {
                    logger.error("oc.refund.con.refundGoodsList.ex", e);
                    return null;
                }
            }

            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }

            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
            if (refundGoodsList.getGoodsCamount()
                    .compareTo(sgSendgoodsGoodsDomain.getGoodsCamount()
                            .subtract(sgSendgoodsGoodsDomain.getContractGoodsRefnum())) > 0) {
                throw new Exception("商品数量不足");
            }

            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(refundGoodsDomain, sgSendgoodsGoodsDomain);
            } catch (Exception e) {
                logger.error("oc.refund.con.refundGoodsList.ex", e);
                return null;
            }
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
            refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
            refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
            refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
            refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());// 退货方式
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt()
                    .divide(refundGoodsList.getRefundGoodsNum(), 6, 4);
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);

        }
        return ocRefundGoodsDomainList;
    }


    @RequestMapping(value = "queryVopRefundAtt.json", name = "查询Vop商品售后类型")
    @ResponseBody
    public HtmlJsonReBean queryVopRefundAtt(HttpServletRequest request, String thirdApplyId, String orderId, String skuIds, String memberCode, String tenantCode) {
        return ocRefundService.queryVopRefundAtt(thirdApplyId, orderId, skuIds, memberCode, tenantCode);
    }

    @RequestMapping(value = "queryVopRefundInfo.json", name = "查询Vop商品售后明细")
    @ResponseBody
    public HtmlJsonReBean queryVopRefundInfo(HttpServletRequest request, String thirdApplyId, String orderId, String memberCode, String tenantCode) {
        return ocRefundService.queryVopRefundInfo(thirdApplyId, orderId, memberCode, tenantCode);
    }

    /**
     * 退款取消发货单
     */
    @RequestMapping(value = "cancelSendgoods.json", name = "退款取消发货单")
    @ResponseBody
    public HtmlJsonReBean cancelSendgoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.audit", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.res", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> codeMap = new HashMap<String, Object>();
        codeMap.put("refundCode", refundCode);
        codeMap.put("tenantCode", tenantCode);
        OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
        if(null ==  refundReDomain) {
            return new HtmlJsonReBean("error", "param is missing");
        }

        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("contractBillcode",refundReDomain.getContractBillcode());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(mapStr);
         if(ListUtil.isEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
             return new HtmlJsonReBean("error", "param is 发货单不存在");
         }
         String sendgoodsCode = ((SgSendgoodsReDomain) sgSendgoodsReDomainSupQueryResult.getList().get(0)).getSendgoodsCode();
        UserSession userSession = getUserSession(request);
        return ocRefundService.updateSendgoodsStateByCode(tenantCode, sendgoodsCode, userSession.getUserCode(), null, null);
    }
}
