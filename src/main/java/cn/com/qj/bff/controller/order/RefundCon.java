package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundSettlDomain;
import cn.com.qj.bff.domain.oc.RefundType;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.oc.OcContractPmGoodsService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundEngineService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserUsecouponService;
import cn.com.qj.bff.service.sg.SgOccontractService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.upm.UpmUpointsClearService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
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

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.crms.OrderStateEnums;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcRefundFileDomain;
import cn.com.qj.bff.domain.oc.OcRefundJdBean;
import cn.com.qj.bff.domain.oc.OcRefundPmGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RefundGoods;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponsend;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsSettlDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.util.Date;
import org.apache.commons.collections.CollectionUtils;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.multipart.MultipartFile;

/**
 * Refund endpoints: saving a refund for the platform or a merchant, validating the
 * refund request, and splitting the refunded amount across settlement records.
 */
@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {

    /**
     * Prefix for the log keys in saveRefund, makeReGoodsNum and makeSeetlList; the other methods
     * spell out the same text literally, so a search on log keys has to cover both forms.
     */
    private static final String CODE = "oc.refund.con";

    /**
     * Main refund service; most endpoints return its HtmlJsonReBean or query result directly, so
     * its codes and messages reach the client as the service produced them.
     */
    @Autowired
    private OcRefundService ocRefundService;

    /**
     * Flag-setting service used for the refund reason lists, for saving and editing those reasons,
     * and for the routing value read in checkRefundSplitOrder.
     */
    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    /**
     * Stores the files uploaded through uploadRefFile.
     */
    @Autowired
    private FileService fileService;
    /**
     * Loads the source order by bill code for the save and update paths, and supplies ERP data for
     * the balance listings.
     */
    @Autowired
    private OcContractService ocContractService;

    /**
     * Coupon send records, read by verificationRefund to find the coupon tied to an order.
     */
    @Autowired
    private PmUserUsecouponService pmUserUsecouponService;
    /**
     * User coupon records, read by verificationRefund to test the coupon's state.
     */
    @Autowired
    private PmUserCouponService pmUserCouponService;

    /**
     * Shipment records, read by auditPlus, the shipment-based save paths, cancelSendgoods and
     * querySgInfoByRefund.
     */
    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    /**
     * Promotion lines of an order, queried once per call in makeRefundGoodsList.
     */
    @Autowired
    private OcContractPmGoodsService ocContractPmGoodsService;

    @Autowired
    private OcShoppingService ocShoppingService;

    /**
     * Points-clear records, queried only by checkUpmByOpcode.
     */
    @Autowired
    private UpmUpointsClearService upmUpointsClearService;

    /**
     * Instance field whose name starts with a capital letter, so calls written
     * UserService.getUserinfoByCode are instance calls on this injected bean, not static calls.
     */
    @Autowired
    private UserService UserService;

    /**
     * Used by saveRefundByContract to require a matching record before a refund is saved for an
     * order whose dataState is not 17.
     */
    @Autowired
    private SgOccontractService sgOccontractService;

    /**
     * Receives, in one batch call from updateRefundNew, the child refunds built by
     * checkRefundSplitOrder.
     */
    @Autowired
    private OcRefundEngineService ocRefundEngineService;

    /**
     * Supplies the context name "refund" to SpringmvnNewController.
     */
    @Override
    protected String getContext() {
        return "refund";
    }


    /**
     * Platform entry point. It and the merchant and user variants share saveRefund and differ only
     * in the refundUsertype code they pass, which saveRefund stores on the record and compares
     * with RefundType.USER to decide whether to check that the order belongs to the caller.
     */
    @RequestMapping(value = "saveRefundForPlat.json", name = "平台增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefundForPlat(HttpServletRequest request, String params) {
        return saveRefund(request, params, RefundType.PLAT.getCode());
    }

    /**
     * Merchant entry point; it passes RefundType.MEM, so saveRefund skips the buyer ownership
     * check just as it does for the platform.
     */
    @RequestMapping(value = "saveRefundForMem.json", name = "商家增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefundForBus(HttpServletRequest request, String params) {
        return saveRefund(request, params, RefundType.MEM.getCode());
    }

    /**
     * Returns true when the request must be rejected: an empty goods list, or any line whose
     * refundGoodsNum is zero. saveRefund treats true as a duplicate-application error and runs
     * this before any other check, so the emptiness test here runs ahead of the one in saveRefund.
     */
    public boolean makeReGoodsNum(OcRefundBean ocRefundBean) {
        List<OcRefundGoodsBean> ocRefundGoodsBeanList = ocRefundBean.getOcRefundGoodsBeanList();
        if (ListUtil.isEmpty(ocRefundGoodsBeanList)) {
            logger.error(CODE + ".makeReGoodsNum.ocRefundGoodsBeanList.null");
            return true;
        }
        for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundGoodsBeanList) {
            // compareTo ignores scale, so 0, 0.0 and 0.00 all count as zero, whereas equals would
            // treat 0.00 and 0 as different. Negative quantities pass this test.
            if (ocRefundGoodsBean.getRefundGoodsNum().compareTo(new BigDecimal(0)) == 0) {
                logger.error(CODE + "makeReGoodsNum" + ".num.0", ocRefundBean.getContractBillcode());
                return true;
            }
        }
        return false;
    }

    /**
     * Shared body of the order-based save endpoints. Order of work: parse and validate the
     * request, load the order by bill code and tenant, check the amount, copy order fields into a
     * new OcRefundDomain, overlay the request fields, build goods lines, split the money across
     * settlements when the order has a CRP settlement, and save. Failures come back as error
     * beans; exceptions from building goods lines or settlements are caught and their message
     * returned.
     */
    private HtmlJsonReBean saveRefund(HttpServletRequest request, String params, String refundUsertype) {
        if (null == params) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The JSON is bound onto OcRefundBean, and the channel code from the request is written
        // onto it right after, so a channel code sent inside the JSON is replaced.
        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);
        // 设置渠道编码
        ocRefundBean.setChannelCode(BaseInterUtil.getChannelCode(request));

        // 校验是否重复申请
        if (makeReGoodsNum(ocRefundBean)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已申请，无需重复申请");
        }
        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            logger.error(CODE + ".saveRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // refundMoney is required because the amount checks and the settlement split below compare
        // against it.
        if (null == ocRefundBean.getRefundMoney()) {
            logger.error(CODE + ".saveRefund.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }

        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocRefundBean.getContractBillcode());
        map.put("tenantCode", getTenantCode(request));
        // The order is looked up by bill code within the caller's tenant, so a bill code from
        // another tenant gives null and the error below.
        OcContractReDomain ocContractReDomain = this.ocContractService.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".saveRefund.map", map);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单信息错误");
        }
        List<OcContractSettlDomain> seetList = ocContractReDomain.getOcContractSettlList();
        Map<String, List<OcContractSettlDomain>> groupedByBalance = null;
        List<OcContractSettlDomain> seetlDomainList = null;
        if (ListUtil.isNotEmpty(seetList)) {
            // 将 OcContractSettlDomain 按照 contractSettlBlance 属性分组
            groupedByBalance = seetList.stream()
                    .collect(Collectors.groupingBy(OcContractSettlDomain::getContractSettlBlance));
            // groupingBy builds one list per contractSettlBlance value, so every settlement must
            // carry a non-null balance value or collect throws NullPointerException. The "CRP"
            // group decides whether the plain amount cap below applies; makeSeetlList later reads
            // the "VD" and "CAS" groups from the same map.
            seetlDomainList = groupedByBalance.get("CRP");
        }

        // The cap against the order's dataBmoney applies only when there is no CRP group; with
        // one, makeSeetlList checks the remaining settlement money instead. dataBmoney is rounded
        // half up to two places first, e.g. 99.995 becomes 100.00, so a refund of 100.00 passes
        // and 100.01 is rejected.
        if (ListUtil.isEmpty(seetlDomainList) && ocRefundBean.getRefundMoney().compareTo(ocContractReDomain.getDataBmoney().setScale(2, BigDecimal.ROUND_HALF_UP)) == 1) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
        }

        // Zero is allowed here; only negative amounts fail.
        if (ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) < 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能为负数");
        }

        // Only the user entry point checks ownership: the order's memberBcode must equal the
        // session's userPcode. The platform and merchant entry points reach this line but skip the
        // test.
        if (RefundType.USER.getCode().equals(refundUsertype) && !ocContractReDomain.getMemberBcode().equals(getUserSession(request).getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
        }
        try {
            // All order fields are copied first so the explicit setters below can replace the ones
            // the request controls; copying after the setters would let order values overwrite the
            // request.
            BeanUtils.copyAllPropertys(ocRefundDomain, ocContractReDomain);
        } catch (Exception e) {
            logger.error(CODE + ".ocContractDomain.ex", e);
            return new HtmlJsonReBean(CODE + ".ocContractDomain.ex", e.getMessage());
        }
        try {
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
            ocRefundDomain.setContractState(ocContractReDomain.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            // makeRefundGoodsList throws on unknown goods, on quantities beyond what remains, on
            // fractional quantities and on a missing channel SKU; the catch below turns that into
            // an error bean carrying the exception message.
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(), ocContractReDomain));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            ocRefundDomain.setDataStatestr("61");
            // The refund's memberCcode and memberCname come from the first goods line only.
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
            // The settlement split runs only when a CRP group exists and its first entry has a
            // non-empty contractSettlPmoney and a non-blank contractSettlOpemo; otherwise the
            // refund is saved without a settlement list from this controller.
            if (ListUtil.isNotEmpty(seetList) && ListUtil.isNotEmpty(seetlDomainList)) {
                if (!EmptyUtil.isEmpty(seetlDomainList.get(0).getContractSettlPmoney()) && StringUtils.isNotBlank(seetlDomainList.get(0).getContractSettlOpemo())) {
                    // makeSeetlList returns "success" after storing the refund settlements on
                    // ocRefundDomain, or "error" when quantities or remaining settlement money
                    // cannot cover the refund.
                    String code = makeSeetlList(ocRefundDomain, ocContractReDomain, groupedByBalance);
                    if (!"success".equals(code)) {
                        logger.error(CODE + ".saveRefund.code", code);
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常1");
                    }
                }
            }

        } catch (Exception e) {
            logger.error(CODE + ".saveRefund.ex", e);
            return new HtmlJsonReBean(CODE + ".saveRefund.ex", e.getMessage());
        }
        // 特定租户退款类型特殊处理
        if ("2020091500000001".equals(ocContractReDomain.getTenantCode()) && 2 != ocContractReDomain.getDataState()) {
            ocRefundDomain.setRefundType("B02");
        }
        // The assembled domain is saved and the service's reply returned as is.
        return this.ocRefundService.saveRefund(ocRefundDomain);
    }

    /**
     * Indexes refund goods by contractGoodsCode; a later line with the same code replaces an
     * earlier one. Returns null for an empty or null list, so a caller must have a non-empty list
     * before calling get on the result.
     */
    public Map<String, OcRefundGoodsDomain> refundGoodsMap(List<OcRefundGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(CODE + ".contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcRefundGoodsDomain> map = new HashMap<>();
        for (OcRefundGoodsDomain refundGoodsDomain : goodsList) {
            map.put(refundGoodsDomain.getContractGoodsCode(), refundGoodsDomain);
        }
        return map;
    }



    /**
     * 生成退款结算，按结算类型分组后拆分退款金额
     */
    private String makeSeetlList(OcRefundDomain ocRefundDomain, OcContractReDomain ocContractReDomain, Map<String, List<OcContractSettlDomain>> groupedByBalance) {

        // 校验订单商品可退数量   判断订单商品当前数量是大于等于退货数量
        Boolean flag = true;
        // First pass decides whether this refund empties the order: for each order goods line
        // other than gtype "1", remaining = goodsCamount − (contractGoodsArefnum + this refund's
        // quantity). A negative remainder fails, a positive one makes the refund partial, and only
        // when every line reaches exactly zero does flag stay true. Example: bought 5, already
        // refunded 2, refunding 3 gives 0; refunding 2 gives 1 and a partial refund.
        Map<String, OcRefundGoodsDomain> refundGoodsMap = refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());
        for (OcContractGoodsDomain contractGoodsDomain : ocContractReDomain.getGoodsList()) {
            if ("1".equals(contractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }

            BigDecimal reNum = BigDecimal.ZERO;
            BigDecimal refNum = BigDecimal.ZERO;
            if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())) {
                // Writes zero into the order's goods object itself, so the subtraction below and
                // the second pass both read zero instead of null.
                contractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
            }
            if (!EmptyUtil.isEmpty(refundGoodsMap.get(contractGoodsDomain.getContractGoodsCode()))) {
                OcRefundGoodsDomain ocRefundGoodsDomain = refundGoodsMap.get(contractGoodsDomain.getContractGoodsCode());
                refNum = ocRefundGoodsDomain.getRefundGoodsNum();
                reNum = contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum().add(refNum));
            } else {
                reNum = contractGoodsDomain.getGoodsCamount().subtract(contractGoodsDomain.getContractGoodsArefnum());
            }
            if (reNum.compareTo(BigDecimal.ZERO) == -1) {
                logger.error(CODE + ".makeSeetlList" + ".pre:contractGoodsCode:" + contractGoodsDomain.getContractGoodsCode() + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:" + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                return "error";
            } else if (reNum.compareTo(BigDecimal.ZERO) == 1) {
                logger.error(CODE + ".makeSeetlList" + ".pre:contractGoodsCode:" + contractGoodsDomain.getContractGoodsCode() + "goodsCamount:" + contractGoodsDomain.getGoodsCamount() + "contractGoodsArefnum:" + contractGoodsDomain.getContractGoodsArefnum() + "refundGoodsNum:" + refNum);
                flag = false;
                // The loop stops at the first line with something left, since one such line
                // already makes the refund partial; the refunded lines are checked again one by
                // one in the second pass.
                break;
            }
        }

        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();

        // 全部退完：退回各结算类型的剩余金额
        if (flag) {
            // Full refund: for each of the CRP, VD and CAS groups, in that order, the first
            // settlement that still has money left gets a refund line for exactly what is left, so
            // the order's settlements are emptied. Absent groups and settlements already refunded
            // in full add nothing.
            String[] balanceTypes = {"CRP", "VD", "CAS"};
            for (String balanceType : balanceTypes) {
                List<OcContractSettlDomain> settlList = groupedByBalance.get(balanceType);
                if (ListUtil.isNotEmpty(settlList)) {
                    OcContractSettlDomain settlDomain = settlList.get(0);
                    if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())) {
                        settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                    }

                    // Remaining = contractSettlPmoney − contractSettlArmoney; e.g. 80 paid with 30
                    // already refunded gives a line of 50 for both the paid and the goods amount.
                    // A copy failure is printed and the line is still added with whatever was
                    // copied.
                    if (settlDomain.getContractSettlPmoney().compareTo(settlDomain.getContractSettlArmoney()) == 1) {
                        OcRefundSettlDomain ocRefundSettlDo = new OcRefundSettlDomain();
                        try {
                            BeanUtils.copyAllPropertysNotNull(ocRefundSettlDo, settlDomain);
                            BigDecimal surMoney = settlDomain.getContractSettlPmoney().subtract(settlDomain.getContractSettlArmoney());
                            ocRefundSettlDo.setContractSettlPmoney(surMoney);
                            ocRefundSettlDo.setContractSettlGmoney(surMoney);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        ocRefundSettlDomainList.add(ocRefundSettlDo);

                    }
                }
            }
        } else {
            // Partial refund: the CRP group is read without an emptiness test, which holds because
            // saveRefund calls this method only when that group is non-empty.
            List<OcContractSettlDomain> crpSettlList = groupedByBalance.get("CRP");
            OcContractSettlDomain crpSettlDomain = crpSettlList.get(0);
            if (EmptyUtil.isEmpty(crpSettlDomain.getContractSettlArmoney())) {
                crpSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
            }
            if (EmptyUtil.isEmpty(ocContractReDomain.getGoodsLogmoney())) {
                ocContractReDomain.setGoodsLogmoney(BigDecimal.ZERO);
            }
            BigDecimal pMoney = crpSettlDomain.getContractSettlPmoney();
            Map<String, OcContractGoodsDomain> contractGoodsMap = contractGoodsMap(ocContractReDomain.getGoodsList());
            BigDecimal allMoney = ocContractReDomain.getContractMoney();
            // radio is the CRP settlement's paid money as a share of the contract money, at eight
            // decimals, half up; e.g. 60 of 100 gives 0.60000000. Each refunded goods line is
            // split into a CRP part and a remainder by this ratio.
            BigDecimal radio = pMoney.divide(allMoney, 8, BigDecimal.ROUND_HALF_UP);
            BigDecimal rpAllMoney = BigDecimal.ZERO;
            BigDecimal refuddMoney = BigDecimal.ZERO;
            BigDecimal rdAllMoney = BigDecimal.ZERO;
            for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundDomain.getOcRefundGoodsDomainList()) {
                OcContractGoodsDomain ocContractGoodsDomain = contractGoodsMap.get(ocRefundGoodsDomain.getContractGoodsCode());
                if ("1".equals(ocContractGoodsDomain.getContractGoodsGtype())) {
                    continue;
                }
                if (EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsArefnum())) {
                    ocContractGoodsDomain.setContractGoodsArefnum(BigDecimal.ZERO);
                }
                // Unlike the first pass, each refunded line is checked on its own here: already
                // refunded plus this refund may not exceed the bought quantity.
                BigDecimal reNum = ocContractGoodsDomain.getContractGoodsArefnum().add(ocRefundGoodsDomain.getRefundGoodsNum());
                int pre = ocContractGoodsDomain.getGoodsCamount().compareTo(reNum);
                if (pre == -1) {
                    logger.error(CODE + ".makeSeetlList" + ".pre:" + reNum);
                    return "error";
                }
                // goodsMoney uses the order's contractGoodsPrice, not any amount the client sent.
                // With price 25, quantity 2 and radio 0.6: goodsMoney 50, rpMoney 30.00, rdMoney
                // 20.00; the two parts always add back to goodsMoney because rdMoney is the
                // difference.
                BigDecimal goodsMoney = ocContractGoodsDomain.getContractGoodsPrice().multiply(ocRefundGoodsDomain.getRefundGoodsNum());
                refuddMoney=refuddMoney.add(goodsMoney);
                BigDecimal rpMoney = radio.multiply(goodsMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                rpAllMoney = rpAllMoney.add(rpMoney);
                BigDecimal rdMoney = goodsMoney.subtract(rpMoney);
                rdAllMoney = rdAllMoney.add(rdMoney);
            }

            String contractPmode = ocRefundDomain.getContractPmode();
            // When contractPmode is "1" the per-line split is replaced: the CRP part becomes
            // (goods money refunded ÷ contract money) × CRP paid, rounded half up to two places,
            // and the other part is zero. E.g. 50 of 100 refunded with CRP paid 60 gives 0.5 × 60
            // = 30.00.
            if ("1".equals(contractPmode)) {
                BigDecimal pmodeRadio = refuddMoney.divide(allMoney, 8, BigDecimal.ROUND_HALF_UP);
                rpAllMoney = pmodeRadio.multiply(pMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                rdAllMoney = BigDecimal.ZERO;
            }
            logger.error(CODE + ".makeSeetlList" + ".rpAllMoney11:" + rpAllMoney);
            // Money still refundable on the CRP settlement: paid minus already refunded.
            BigDecimal suplCrpMoney = crpSettlDomain.getContractSettlPmoney().subtract(crpSettlDomain.getContractSettlArmoney());
            OcContractSettlDomain vdCasSeetl = null;
            // The second settlement is the first VD entry; without VD it falls back to the first
            // CAS entry only when contractPmode is "0", and there a missing CAS fails the call.
            // With any other mode and no VD, vdCasSeetl stays null and its remaining money counts
            // as zero.
            List<OcContractSettlDomain> vdCasSeetlList = groupedByBalance.get("VD");
            BigDecimal suplVdMoney = BigDecimal.ZERO;
            if (ListUtil.isNotEmpty(vdCasSeetlList)) {
                vdCasSeetl = vdCasSeetlList.get(0);
                if (EmptyUtil.isEmpty(vdCasSeetl.getContractSettlArmoney())) {
                    vdCasSeetl.setContractSettlArmoney(BigDecimal.ZERO);
                }
                suplVdMoney = vdCasSeetl.getContractSettlPmoney().subtract(vdCasSeetl.getContractSettlArmoney());
            } else {
                vdCasSeetlList = groupedByBalance.get("CAS");
                // 无 VD 结算时改取 CAS 结算
                if ("0".equals(contractPmode) && ListUtil.isEmpty(vdCasSeetlList)) {
                    logger.error(CODE + ".makeSeetlList" + ".casSeetlList:", JsonUtil.buildNormalBinder().toJson(groupedByBalance));
                    return "error";
                } else if ("0".equals(contractPmode) && ListUtil.isNotEmpty(vdCasSeetlList)) {
                    vdCasSeetl = vdCasSeetlList.get(0);
                    if (EmptyUtil.isEmpty(vdCasSeetl.getContractSettlArmoney())) {
                        vdCasSeetl.setContractSettlArmoney(BigDecimal.ZERO);
                    }
                    suplVdMoney = vdCasSeetl.getContractSettlPmoney().subtract(vdCasSeetl.getContractSettlArmoney());
                }

            }
            // The two settlements together must hold enough to cover the CRP part plus the other
            // part, or the call fails.
            if ((suplVdMoney.add(suplCrpMoney)).compareTo(rpAllMoney.add(rdAllMoney)) == -1) {
                logger.error(CODE + ".makeSeetlList" + ".suplVdMoney:", "suplVdMoney:" + suplVdMoney + "suplCrpMoney:" + suplCrpMoney + "rpAllMoney:" + rpAllMoney + "rdAllMoney" + rdAllMoney);
                return "error";
            }

            BigDecimal finalCrpMoney = BigDecimal.ZERO;
            BigDecimal finalVdCasMoney = BigDecimal.ZERO;
            // If the CRP settlement cannot take its part, it gives all it has and the shortfall
            // moves to the other: CRP left 25 with parts 30 and 20 gives CRP 25 and other 25. If
            // instead the other settlement is short, the shortfall moves to CRP: other left 15
            // with parts 30 and 20 gives other 15 and CRP 35. Otherwise each settlement takes its
            // own part; the check above keeps the total within what both hold.
            if (suplCrpMoney.compareTo(rpAllMoney) == -1) {
                finalCrpMoney = suplCrpMoney;
                finalVdCasMoney = rdAllMoney.add(rpAllMoney.subtract(suplCrpMoney));
            } else if (suplVdMoney.compareTo(rdAllMoney) == -1) {
                finalVdCasMoney = suplVdMoney;
                finalCrpMoney = rpAllMoney.add(rdAllMoney.subtract(suplVdMoney));
            } else {
                finalVdCasMoney = rdAllMoney;
                finalCrpMoney = rpAllMoney;
            }
            logger.error(CODE + ".makeSeetlList" + ".finalCrpMoney:" + finalVdCasMoney);
            logger.error(CODE + ".makeSeetlList" + ".finalCrpMoney:" + finalCrpMoney);

            // Only positive amounts produce refund settlement lines, and the second line also
            // needs a VD or CAS settlement to copy from.
            if (finalCrpMoney.compareTo(BigDecimal.ZERO) == 1) {
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(crpSettlDomain, finalCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalVdCasMoney.compareTo(BigDecimal.ZERO) == 1 && null != vdCasSeetl) {
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(vdCasSeetl, finalVdCasMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
        }
        // Both paths end here, so on "success" the refund always carries a settlement list,
        // possibly empty.
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);

        return "success";
    }

    /**
     * 根据订单结算信息生成退款结算信息，支付金额与商品金额均为退款金额
     */
    private OcRefundSettlDomain createRefundSettlDomain(OcContractSettlDomain settlDomain, BigDecimal refundMoney) {
        // Copies only non-null properties from the order settlement, then sets both the paid and
        // the goods amount to refundMoney. If copying throws, the trace is printed and the object
        // is returned without the two amounts set.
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

    /**
     * Buyer entry point: RefundType.USER makes saveRefund check that the order belongs to the
     * session user.
     */
    @RequestMapping(value = "saveRefund.json", name = "增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefund(HttpServletRequest request, String params) {
        return this.saveRefund(request, params, RefundType.USER.getCode());
    }

    @RequestMapping(value = "jDsaveRefund.json", name = "京东售后申请")
    @ResponseBody
    public HtmlJsonReBean jDsaveRefund(HttpServletRequest request, String params) {

        // Separate save path that starts from an OcRefundJdBean. Unlike saveRefund it sets no
        // refundUsertype and builds no settlement lines, and it pushes the assembled refund
        // through sendReFundOrderBigData before saving.
        if (null == params) {
            this.logger.error("oc.refund.con.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");

        }
        // The buyer-side order query built by assemMapBuyParam must return at least one row, or
        // the request fails with the empty-parameter message.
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
            // The request bean is copied first and the order second, so where both have a field
            // the order's value wins; the setters below then restore the request fields this path
            // keeps.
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

    /**
     * Fetches one refund by code and tenant, but only after a buyer-side refund query built from
     * the request returns at least one row; otherwise returns null.
     */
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
        // Member-scoped listing with order and fuzzy flags and contractType fixed to "16".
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
        // Same as queryjDRefundPage with contractType fixed to "17".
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
        // Builds refund goods lines for an order. For each requested line it finds the order goods
        // by contractGoodsCode, replaces that goods data from the channel SKU when the client sent
        // a different skuNo, checks the quantity, copies order goods then request fields, computes
        // a unit price and attaches promotion refunds. Unknown goods, a missing channel SKU,
        // excess or fractional quantities throw; a failed bean copy returns null for the whole
        // list.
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
        // Promotion lines are fetched once for the whole order and grouped by order goods code;
        // contractGoodsPmMap stays null when there are none and the promotion step is skipped.
        SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = this.ocContractPmGoodsService.queryContractPmGoodsPage(map);
        if (ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())) {
            contractGoodsPmMap = this.contractPmGoodsMap(ocContractPmGoodsReDomainSupQueryResult.getList());
        }
        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            OcContractGoodsDomain ocContractGoods = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());

            // A code that is not on the order aborts the whole refund.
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
                // The SKU data is copied onto the order goods object itself, so the quantity check
                // and the copy below read that object after the overlay.
                try {
                    BeanUtils.copyAllPropertys(ocContractGoods, rsSkuReDomain);
                } catch (Exception e) {
                    this.logger.error("oc.refund.con.refundGoodsList.ex", e);
                    return null;
                }
            }
            // Null counts default to zero on the order goods and on the request line so the
            // subtraction below never meets null.
            if (null == ocContractGoods.getContractGoodsRefnum()) {
                ocContractGoods.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == ocContractGoods.getGoodsCamount()) {
                ocContractGoods.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
            // The requested goodsCamount may not exceed bought minus already refunded; e.g. bought
            // 5 with 2 refunded allows at most 3.
            if (refundGoodsList.getGoodsCamount().compareTo(ocContractGoods.getGoodsCamount().subtract(ocContractGoods.getContractGoodsRefnum())) > 0) {
                throw new Exception("商品数量不足");
            }
            // toBigIntegerExact rejects any non-zero fraction, so 2.00 passes and 2.5 fails.
            if (null != refundGoodsList.getGoodsCamount() && !isIntegerValue(refundGoodsList.getGoodsCamount())) {
                throw new Exception("商品数量不能为小数");
            }
            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();

            try {
                // Order goods fields are copied first; the setters that follow replace them with
                // the request's quantities, codes and amounts.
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
            // SKU and goods numbers come from the request only when it sends a skuNo; otherwise
            // the copied order values stay.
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

            // For each promotion on this goods line the refundable promotion money is computed and
            // written onto the promotion object, then the list is converted into refund promotion
            // lines.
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
                        // If this refund brings the refunded total up to the bought quantity, the
                        // promotion money is refunded as a remainder: total minus the per-unit
                        // share of what was refunded before, so rounding leaves nothing behind.
                        // Per-unit share = pmoney ÷ promotion goodsCamount at two places, half up.
                        // E.g. 10 over 3 units is 3.33 each; refunding 1 first gives 3.33, and the
                        // final refund of 2 gives 10 − 3.33 = 6.67.
                        if (sumStr.compareTo(ocContractGoods.getGoodsCamount()) == 0) {
                            BigDecimal sum1 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, 4).multiply(ocContractGoods.getContractGoodsRefnum()).setScale(2, 5);
                            BigDecimal sum2 = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().subtract(sum1);
                            sum = sum2;

                        } else {
                            // Partial case: per-unit share times this refund's quantity, rescaled
                            // with rounding mode 5, ROUND_HALF_DOWN.
                            sum = ocContractPmGoodsReDomain.getContractPmgoodsPmoney().divide(ocContractPmGoodsReDomain.getGoodsCamount(), 2, 4).multiply(refundGoodsDomain.getRefundGoodsNum()).setScale(2, 5);
                        }
                        ocContractPmGoodsReDomain.setContractPmgoodsRepmoney(sum);
                        // Both values are written onto the fetched promotion objects;
                        // contractGoodsRefnum there now holds this refund's quantity, not a
                        // running total.
                        ocContractPmGoodsReDomain.setContractGoodsRefnum(refundGoodsDomain.getRefundGoodsNum());
                        // 将退款商品数量以及需要扣除的后的促销金额加入新的促销列表中
                        ocContractPmGoodsReDomainList1.add(ocContractPmGoodsReDomain);
                    }
                    List<OcRefundPmGoodsDomain> ocRefundPmGoodsDomainList = ocRefundPmGoods(ocContractPmGoodsReDomainList1);
                    refundGoodsDomain.setOcRefundPmGoodsDomainList(ocRefundPmGoodsDomainList);
                }
            }
            // refundGoodsPrice was computed above as refundGoodsAmt ÷ refundGoodsNum to two places
            // with rounding mode 0, ROUND_UP, and the following setScale(2, HALF_UP) changes
            // nothing; e.g. 100 for 3 items gives 33.34.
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
        // Groups promotion lines by contractGoodsCode, dropping lines with a blank code; returns
        // null for empty input.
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
                // A copy failure on any line returns null for the whole list, so the goods line
                // then gets no promotion refunds at all.
                BeanUtils.copyAllPropertys(ocRefundPmGoodsDomain, ocContractPmGoodsReDomain);
            } catch (Exception e) {
                this.logger.error("oc.refund.con.refundGoodsList.ex", e);
                return null;
            }
            // The refund amount computed in makeRefundGoodsList is carried over from
            // contractPmgoodsRepmoney.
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
            // toBigIntegerExact throws ArithmeticException when the value has a non-zero
            // fractional part; trailing zeros such as 3.000 pass.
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
        // Besides indexing by contractGoodsCode, this writes zero into null refnum and
        // goodsCamount on the original order goods objects, so the caller and any later pass see
        // zeros. A later duplicate code replaces the earlier entry; empty input returns null.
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
        // Same as contractGoodsMap for shipment goods, keyed by contractGoodsCode; sendGoodsMap
        // further down keys the same type by sendgoodsGoodsCode instead, and the two are not
        // interchangeable.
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

    /**
     * Returns the refund with totals added by checkOcRefund; a refundId that fails the blank check
     * or an unknown id gives null.
     */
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

    /**
     * Same lookup as getRefund but without the totals from checkOcRefund.
     */
    @RequestMapping(value = "getRefundForPlat.json", name = "获取退款服务信息")
    public @ResponseBody
    OcRefundReDomain getRefundForPlat(Integer refundId) {
        if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.getRefund", "param is null");
            return null;
        }
        return ocRefundService.getRefund(refundId);
    }

    /**
     * Loads a refund by code using the request's assembled parameters, then attaches the refunds
     * whose refundNcode equals its code, which is how the children built by checkRefundSplitOrder
     * point back to their parent. The parent and each child get totals from checkOcRefund. Returns
     * null when there is no session or no refund.
     */
    @RequestMapping(value = "getRefundByCode.json", name = "根据CODE获取退款服务信息")
    public @ResponseBody
    OcRefundReDomain getRefundByCode(HttpServletRequest request, String refundCode) {
        if (null == refundCode) {
            logger.error("oc.refund.con.getRefundByCode.refundCode", "param is null");
            return null;
        }
        Map<String, Object> map = assemMapParam(request);
        map.put("refundCode", refundCode);

        // The session is only tested for presence; none of its values enter the lookup.
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcRefundReDomain ocRefundReDomain = ocRefundService.getRefundByCode(map);
        if (null == ocRefundReDomain) {
            return null;
        }
        Map<String, Object> ocrefundMap = new HashMap<>();
        ocrefundMap.put("refundNcode", ocRefundReDomain.getRefundCode());
        ocrefundMap.put("tenantCode", ocRefundReDomain.getTenantCode());
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundService.queryRefundReDomainPage(ocrefundMap);
        if (ListUtil.isNotEmpty(ocRefundReDomainSupQueryResult.getList())) {

            for (OcRefundReDomain ocRefundDomain : ocRefundReDomainSupQueryResult.getList()) {
                // checkOcRefund changes the object it is given and returns it, so the list entries
                // themselves carry the totals although only the loop variable is reassigned.
                ocRefundDomain = checkOcRefund(ocRefundDomain);

            }
            ocRefundReDomain.setOcRefundReDomainList(ocRefundReDomainSupQueryResult.getList());

        }
        ocRefundReDomain = checkOcRefund(ocRefundReDomain);
        return ocRefundReDomain;
    }

    /**
     * Adds the goods lines into six totals: contractRefundNum (Σ refundGoodsNum),
     * contractRefundMoney (Σ refundGoodsNum × pricesetNprice), contractRefundNum1 (Σ
     * goodsCamount), contractRefundMoneySum (Σ goodsCamount × price), refundPmoney (Σ
     * contractGoodsSendnum1) and refundUmoney (Σ refundGoodsNum1). Nulls are set to zero on the
     * goods objects first. E.g. lines (3 ordered, 2 refunded, price 10) and (1, 1, 5) give 3, 25,
     * 4 and 35. Without goods the refund is returned unchanged.
     */
    public OcRefundReDomain checkOcRefund(OcRefundReDomain ocRefundReDomain) {
        BigDecimal contractRefundNum = BigDecimal.ZERO;
        BigDecimal contractRefundMoney = BigDecimal.ZERO;
        BigDecimal contractRefundSum = BigDecimal.ZERO;
        BigDecimal contractRefundMoneySum = BigDecimal.ZERO;
        BigDecimal refundPmoney = BigDecimal.ZERO;
        BigDecimal refundUmoney = BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(ocRefundReDomain.getOcRefundGoodsList())) {
            for (OcRefundGoodsDomain refundGoods : ocRefundReDomain.getOcRefundGoodsList()) {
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

                if (null == refundGoods.getContractGoodsSendnum1()) {
                    refundGoods.setContractGoodsSendnum1(BigDecimal.ZERO);
                }
                if (null == refundGoods.getRefundGoodsNum1()) {
                    refundGoods.setRefundGoodsNum1(BigDecimal.ZERO);
                }
                refundPmoney = refundPmoney.add(refundGoods.getContractGoodsSendnum1());
                refundUmoney = refundUmoney.add(refundGoods.getRefundGoodsNum1());
                contractRefundSum = contractRefundSum.add(refundGoods.getGoodsCamount());
                contractRefundMoneySum = contractRefundMoneySum.add(refundGoods.getGoodsCamount().multiply(refundGoods.getPricesetNprice()));
                contractRefundNum = contractRefundNum.add(refundGoods.getRefundGoodsNum());
                contractRefundMoney = contractRefundMoney.add(refundGoods.getRefundGoodsNum().multiply(refundGoods.getPricesetNprice()));
            }
            ocRefundReDomain.setRefundPmoney(refundPmoney);
            ocRefundReDomain.setRefundUmoney(refundUmoney);
            ocRefundReDomain.setContractRefundMoney(contractRefundMoney);
            ocRefundReDomain.setContractRefundNum(contractRefundNum);
            ocRefundReDomain.setContractRefundNum1(contractRefundSum);
            ocRefundReDomain.setContractRefundMoneySum(contractRefundMoneySum);
        }
        return ocRefundReDomain;
    }

    /**
     * Audits a refund using the fields bound from the request. The stored refund is loaded only to
     * find its order, which must exist and must not be in dataState 4, the case the message
     * reports as a completed order. The bound object, not the stored one, goes to updateRefund,
     * stamped with the session user name, the current time and the caller's tenant.
     */
    @RequestMapping(value = "updateRefund.json", name = "更新退款服务")
    public @ResponseBody
    HtmlJsonReBean updateRefund(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcRefundReDomain refund = ocRefundService.getRefund(ocRefundDomain.getRefundId());
        if (null == refund) {
            logger.error("oc.refund.con.updateRefund.refund", "getRefundId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refund null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", refund.getContractBillcode());
        map.put("tenantCode", getTenantCode(request));
        OcContractReDomain contract = ocContractService.getContractByCode(map);
        if (null == contract) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到订单信息");
        }
        if (contract.getDataState() == 4) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "审核失败,订单已完成");
        }
        ocRefundDomain.setRefundUname(getUserSession(request).getUserName());
        Date date = new Date();
        ocRefundDomain.setRefundAudate(date);
        ocRefundDomain.setTenantCode(getTenantCode(request));
        logger.error("updateRefund.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return ocRefundService.updateRefund(ocRefundDomain);
    }

    /**
     * Updates only the three receipt fields: the stored refund is copied into a fresh domain, so
     * other fields in the request are ignored. A copy exception is swallowed and the update runs
     * with whatever was copied.
     */
    @RequestMapping(value = "updateRefundByCode.json", name = "更新退款服务单地址(退货退款)")
    public @ResponseBody
    HtmlJsonReBean updateRefundByCode(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcRefundReDomain refund = ocRefundService.getRefund(ocRefundDomain.getRefundId());
        if (null == refund) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refund null");
        }
        OcRefundDomain newOcRefundDomain = new OcRefundDomain();
        try {
            BeanUtils.copyAllPropertys(newOcRefundDomain, refund);
        } catch (Exception e) {

        }
        newOcRefundDomain.setGoodsReceiptMem(ocRefundDomain.getGoodsReceiptMem());
        newOcRefundDomain.setGoodsReceiptArrdess(ocRefundDomain.getGoodsReceiptArrdess());
        newOcRefundDomain.setGoodsReceiptPhone(ocRefundDomain.getGoodsReceiptPhone());
        Date date = new Date();
        newOcRefundDomain.setRefundAudate(date);
        newOcRefundDomain.setTenantCode(getTenantCode(request));
        return ocRefundService.updateRefund(newOcRefundDomain);
    }

    /**
     * Customer-side update of the return parcel name and bill number; the refund's memberBcode
     * must equal the session's userPcode, and the update again starts from a copy of the stored
     * refund.
     */
    @RequestMapping(value = "updateRefundGoodsByCode.json", name = "更新退款服务单地址(C端调用退货退款)")
    public @ResponseBody
    HtmlJsonReBean updateRefundGoodsByCode(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcRefundReDomain refund = ocRefundService.getRefund(ocRefundDomain.getRefundId());
        if (null == refund) {
            logger.error("oc.refund.con.updateRefund.refund", "getRefundId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refund null");
        }
        if (!refund.getMemberBcode().equals(getUserSession(request).getUserPcode())) {
            logger.error("oc.refund.con.updateRefund.MemberBcode", "MemberBcode is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "MemberBcode");
        }

        OcRefundDomain newOcRefundDomain = new OcRefundDomain();
        try {
            BeanUtils.copyAllPropertys(newOcRefundDomain, refund);
        } catch (Exception e) {

        }
        newOcRefundDomain.setPackageName(ocRefundDomain.getPackageName());
        newOcRefundDomain.setPackageBillno(ocRefundDomain.getPackageBillno());
        newOcRefundDomain.setTenantCode(getTenantCode(request));
        return ocRefundService.updateRefund(newOcRefundDomain);
    }

    @RequestMapping(value = "deleteRefund.json", name = "删除退款服务")
    public @ResponseBody
    HtmlJsonReBean deleteRefund(Integer refundId) {
        if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.deleteRefund", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocRefundService.deleteRefund(refundId);
    }

    /**
     * queryRefundPage and queryRefundForMem share queryRefund and return the same results.
     */
    @RequestMapping(value = "queryRefundPage.json", name = "商家查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundPage(HttpServletRequest request) {
        return queryRefund(request);
    }

    @RequestMapping(value = "queryRefundForMem.json", name = "商家查询退款列表-商家退单列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundForMem(HttpServletRequest request) {
        return queryRefund(request);
    }

    /**
     * Member-scoped query with the order and fuzzy flags added for the service.
     */
    private SupQueryResult<OcRefundReDomain> queryRefund(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryByMemberCcode.json", name = "供应商查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryByMemberCcode(HttpServletRequest request) {
        // memberCcode is taken from the session and replaces any value sent in the request.
        UserSession userSession = getUserSession(request);
        Map<String, Object> param = assemMapParam(request);
        param.put("memberCcode", userSession.getUserPcode());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryRefundPageBuy.json", name = "买家查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundPageBuy(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocRefundService.queryRefundReDomainPage(param);
    }

    @RequestMapping(value = "queryRefundPagePlat.json", name = "平台查询退款服务分页列表")
    public @ResponseBody
    SupQueryResult<OcRefundReDomain> queryRefundPagePlat(HttpServletRequest request) {
        // When the request names excelTemplate this becomes an asynchronous export and returns
        // null; only RefundPageExport, claimExport and claimDetailedExport become the file name,
        // any other template gives an empty one. makeExcelData below has row builders for these
        // three names.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (param.containsKey("excelTemplate")) {
            String fileName = "";
            if (StringUtils.equals((String) param.get("excelTemplate"), "RefundPageExport")) {
                fileName = "RefundPageExport";
            } else if (StringUtils.equals((String) param.get("excelTemplate"), "claimExport")) {
                fileName = "claimExport";
            } else if (StringUtils.equals((String) param.get("excelTemplate"), "claimDetailedExport")) {
                fileName = "claimDetailedExport";
            }
            logger.error(".queryRefundPagePlat.param", param.toString() + "====" + fileName);
            exportExcelAsy(param, request, fileName, "oc.refund.queryRefundReDomainPage");
            return null;
        }
        logger.error("param========", JsonUtil.buildNormalBinder().toJson(param));
        return ocRefundService.queryRefundReDomainPage(param);
    }

    /**
     * refundId arrives as text and is parsed with Integer.valueOf, so non-numeric input throws
     * NumberFormatException; dataState and oldDataState go to the service as given.
     */
    @RequestMapping(value = "updateRefundState.json", name = "更新退款服务状态")
    public @ResponseBody
    HtmlJsonReBean updateRefundState(String refundId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.updateRefundState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocRefundService.updateRefundState(Integer.valueOf(refundId), dataState, oldDataState);
    }

    /**
     * Returns null when no file is sent; otherwise the stored file's description from FileService,
     * filed under the tenant and the sort code FILE_02.
     */
    @RequestMapping(value = "uploadRefFile.json", name = "上传退货文件")
    public @ResponseBody
    FmFileReDomainBean uploadRefFile(MultipartFile file, HttpServletRequest request) {
        if (null == file) {
            logger.error("oc.refund.con.uploadRefFile", "param is null");
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = null;
        String tenantCode = getTenantCode(request);
        String fileSort = "FILE_02";
        fmFileReDomainBean = fileService.saveFile(file, tenantCode, fileSort);
        return fmFileReDomainBean;
    }


    /**
     * Marks goods as arrived by adding backType "23" to the request map before sendRefundRes;
     * several endpoints share that service call and differ only in the map they send.
     */
    @RequestMapping(value = "arrGoods.json", name = "到货")
    public @ResponseBody
    HtmlJsonReBean arrGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.arrGoods", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.arrGoods", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        map.put("backType", "23");

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
    }

    /**
     * Passes the request map to sendRefundRes unchanged once a refund code is present.
     */
    @RequestMapping(value = "platformAuditRefund.json", name = "平台审核退款")
    public @ResponseBody
    HtmlJsonReBean platformAuditRefund(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.platformAuditRefund", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.platformAuditRefund", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
    }

    @RequestMapping(value = "sendGoods.json", name = "发货（填写物流信息）")
    public @ResponseBody
    HtmlJsonReBean sendGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        logger.debug("oc.refund.con.sendGoods.map", JsonUtil.buildNormalBinder().toJson(map));
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.sendGoods", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.sendGoods", "param is null");
            return null;
        }
        // Before sending, the refund must be found among those whose memberBcode is the caller's
        // merchant code, so a merchant acts only on its own refunds.
        Map<String, Object> paramStr = new HashMap<>();
        paramStr.put("tenantCode", getTenantCode(request));
        paramStr.put("memberBcode", getMerchantCode(request));
        paramStr.put("refundCode", refundCode);
        SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult = ocRefundService.queryRefundPage(paramStr);
        if (ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())) {
            logger.error("oc.refund.con.sendGoods", "ocRefundReDomainSupQueryResult is null");
            return null;
        }
        String tenantCode = getTenantCode(request);

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
    }

    @RequestMapping(value = "supplieraudit.json", name = "供应商审核通过")
    public @ResponseBody
    HtmlJsonReBean supplieraudit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        return auditPlus(request, map);
    }

    /**
     * Stores refundUex on the stored refund through updateRefund and then passes the map to
     * sendRefundRes; the first update stays in place whatever the second call returns.
     */
    @RequestMapping(value = "platformAuditRefundAndUex.json", name = "平台审核退款")
    public @ResponseBody
    HtmlJsonReBean platformAuditRefundAndUex(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            logger.error("oc.refund.con.platformAuditRefund", "map is null");
            return null;
        }
        String refundCode = (String) map.get("refundCode");
        if (StringUtils.isBlank(refundCode)) {
            logger.error("oc.refund.con.platformAuditRefund", "param is null");
            return null;
        }
        String refundUex = (String) map.get("refundUex");
        Map queryMap = new HashMap();
        queryMap.put("refundCode", refundCode);
        queryMap.put("tenantCode", getTenantCode(request));
        OcRefundReDomain refundByCode = ocRefundService.getRefundByCode(queryMap);
        if (null == refundByCode) {
            logger.error("oc.refund.con.platformAuditRefundAndUex.refundByCode", queryMap.toString());
            return new HtmlJsonReBean("-1", "訂單不存在");
        }
        refundByCode.setRefundUex(refundUex);
        ocRefundService.updateRefund(refundByCode);

        String tenantCode = getTenantCode(request);

        return ocRefundService.sendRefundRes(refundCode, tenantCode, map);

    }

    /**
     * Records who audited and when through updateRefundExamine, using the tenant from the session,
     * then runs the shared auditPlus.
     */
    @RequestMapping(value = "supplierauditPass.json", name = "供应商审核通过")
    public @ResponseBody
    HtmlJsonReBean supplierauditPass(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (MapUtil.isEmpty(map)) {
            logger.error("oc.refund.con.supplierauditPass", "map is null");
            return null;
        }
        UserSession userSession = getUserSession(request);
        map.put("refundUcode", userSession.getUserCode());
        map.put("refundUname", userSession.getUserName());
        map.put("refundAudate", new Date());
        String tenantCode = userSession.getTenantCode();
        String refundCode = (String) map.get("refundCode");
        ocRefundService.updateRefundExamine(map, tenantCode, refundCode);
        return auditPlus(request, map);
    }


    @RequestMapping(value = "audit.json", name = "审核通过")
    public @ResponseBody
    HtmlJsonReBean audit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        return auditPlus(request, map);
    }

	/**
	 * Shared approval logic. It loads the refund by code and tenant; for refund type B01 it
	 * rejects the approval when the order has any shipment in the DELIVERED state. When the map
	 * carries goodsReceiptArrdess the receipt fields are written through updateRefundTwo. Only a
	 * refund in dataState 0 is then approved, by adding dataStatestr, backType and
	 * SgOctractdataStr to the map and calling sendRefundRes; any other state returns an error
	 * bean.
	 */
	private HtmlJsonReBean auditPlus(HttpServletRequest request,Map<String,Object>map) {
		logger.info("oc.refund.con.auditPlus.into",map);
		if (null != map && !map.isEmpty()) {
			String refundCode=(String)map.get("refundCode");
			 if (StringUtils.isBlank(refundCode)) {
			     logger.error("oc.refund.con.audit", "param is null");
			        return null;
			    }
			 String tenantCode = getTenantCode(request);
			 Map<String,Object> codeMap=new HashMap<>();
			 codeMap.put("refundCode",refundCode);codeMap.put("tenantCode",tenantCode);
			 OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
			 //已发货的不能退货，给出提示
			if (refundReDomain != null && "B01".equals(refundReDomain.getRefundType())) {
				Map<String, Object> sgMap = new HashMap<>();
				sgMap.put("tenantCode", tenantCode);
				sgMap.put("contractBillcode", refundReDomain.getContractBillcode());
				sgMap.put("dataState", OrderStateEnums.DELIVERED.getCode());
				// Shipments of the same order in the DELIVERED state; a single hit blocks a B01
				// refund.
				SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(sgMap);
				if (sgSendgoodsReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"此订单已发货不能退货");
				}
			}
			 
			if (map.get("goodsReceiptArrdess")!=null) {
				// A copy of the stored refund is used so the receipt update carries every stored
				// field plus the three from the map; missing map values become empty strings.
				OcRefundReDomain newOcRefundDomain = new OcRefundReDomain();
				try { BeanUtils.copyAllPropertys(newOcRefundDomain, refundReDomain);} catch (Exception e) {  }
				newOcRefundDomain.setGoodsReceiptMem(map.get("goodsReceiptMem")==null?"":map.get("goodsReceiptMem").toString());
				newOcRefundDomain.setGoodsReceiptArrdess(map.get("goodsReceiptArrdess")==null?"":map.get("goodsReceiptArrdess").toString());
				newOcRefundDomain.setGoodsReceiptPhone( map.get("goodsReceiptPhone")==null?"":map.get("goodsReceiptPhone").toString());
				newOcRefundDomain.setTenantCode(getTenantCode(request));
				// The receipt update runs before the state test, so it is written even when the
				// approval itself is refused.
				ocRefundService.updateRefundTwo(newOcRefundDomain);
			}
			logger.info("oc.refund.con.auditPlus.into.getRefundByCode", refundReDomain.getRefundId());
			 if (refundReDomain.getDataState()==0){
            	 // These entries travel with the request map to sendRefundRes; the stored
            	 // dataState is sent as SgOctractdataStr.
            	 map.put("dataStatestr", "60");
            	 map.put("backType", "21");
        		 map.put("SgOctractdataStr", refundReDomain.getDataState());
                return  ocRefundService.sendRefundRes(refundCode, tenantCode,map);
             }else{
                 return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"\u5df2\u5ba1\u6838");
            }
		}
		logger.error("oc.refund.con.audit", "map is null");
		return null;

	}

	/**
	 * Buyer revokes a refund. The refund must exist and belong to the session user. A refund still
	 * in dataState 0 is revoked through updateRefundRes; otherwise the examiner fields are written
	 * through updateRefundExamine, the refund is pushed to the big-data channel, and the reply
	 * says the state has changed and revoking failed.
	 */
	@RequestMapping(value = "res.json", name = "撤销申请")
    @ResponseBody
    public HtmlJsonReBean res(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
        	String refundCode=(String)map.get("refundCode");
        	if (StringUtils.isBlank(refundCode)) {
	            logger.error("oc.refund.con.res", "param is null");
	            return null;
	        }
        	String tenantCode = getTenantCode(request);
        	Map<String,Object> codeMap=new HashMap<>();
        	codeMap.put("refundCode",refundCode);codeMap.put("tenantCode",tenantCode);
        	UserSession userSession = getUserSession(request);
        	OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
        	if(null==refundReDomain){
        		logger.error("oc.refund.con.res", "refundReDomain is null");
        		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"无数据");
        	}
        	// An ownership mismatch returns null rather than an error bean.
        	if(!userSession.getUserPcode().equals(refundReDomain.getMemberBcode())){
        		logger.error("oc.refund.con.res", "getMemberBcode is null");
        		return null;
        	}
             if (refundReDomain.getDataState()==0){
                return  ocRefundService.updateRefundRes(refundCode, tenantCode, map);
             }else{
            	 map.put("refundUcode", userSession.getUserCode());
            	 map.put("refundUname", userSession.getUserName());
            	 map.put("refundAudate", new Date());
            	 ocRefundService.updateRefundExamine(map, tenantCode, refundCode);
            	 sendReFundOrderBigData(refundReDomain);
                 return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单状态已更改，撤销失败");
            }
        }
        logger.error("oc.refund.con.audit", "map is null");
        return null;
    }

	/**
	 * Reason list for the admin side: scope and type are fixed to refundExAdmin and goods class to
	 * B2B, with channel and tenant from the request. Returns null when nothing matches.
	 */
	@RequestMapping(value = "queryRefCause.json", name = "获取退货理由")
    @ResponseBody
    public List<DdFalgSettingReDomain> queryRefCause(HttpServletRequest request) {
        String tenantCode=getTenantCode(request);
		 Map<String, Object> paramStr = new HashMap<String, Object>();
		 paramStr.put("flagSettingScope", "refundExAdmin");
	 	 paramStr.put("flagSettingType","refundExAdmin");
	 	 paramStr.put("tenantCode", tenantCode);
		 paramStr.put("channelCode", BaseInterUtil.getChannelCode(request));
		 paramStr.put("goodsClass", "B2B");
        SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(paramStr);
        if (qlist != null && !ListUtil.isEmpty(qlist.getRows())) {
            return qlist.getRows();
        } else {
            logger.error("oc.refund.con.queryRefCause.qlist.", "is null"+paramStr);
            return null;
        }
    }

	/**
	 * Variant of queryRefCause that starts from the buyer-side parameters, fixes scope and type to
	 * refundExMini and scopes the list by the session's userinfoParentCode.
	 */
	@RequestMapping(value = "queryRefCauseForMini.json", name = "获取退货理由")
	@ResponseBody
	public List<DdFalgSettingReDomain> queryRefCauseForMini(HttpServletRequest request) {
		String tenantCode=getTenantCode(request);
		Map<String, Object> paramStr = assemMapBuyParam(request);
		String flagSettingType=null==paramStr.get("flagSettingType")?"refundEx":(String)paramStr.get("flagSettingType");
		paramStr.put("flagSettingScope", "refundExMini");
		paramStr.put("flagSettingType","refundExMini");
		paramStr.put("memberMcode",getUserSession(request).getUserinfoParentCode());
		paramStr.put("tenantCode", tenantCode);
		SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(paramStr);
		if (qlist != null && !ListUtil.isEmpty(qlist.getRows())) {
			return qlist.getRows();
		} else {
			logger.error("oc.refund.con.queryRefCause.qlist.", "is null"+paramStr);
			return null;
		}
	}


    /**
     * Operations-side refusal of an application: only a refund in dataState 0 can be refused, with
     * backType "1" added to the map. The big-data push happens only when the service returns a
     * non-null bean that is not a success.
     */
    @RequestMapping(value = "refuseApplication.json", name = "运营端拒绝售后申请")
    @ResponseBody
    public HtmlJsonReBean refuseApplication(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            String refundCode = (String) map.get("refundCode");
            if (StringUtils.isBlank(refundCode)) {
                logger.error("oc.refund.con.res", "refundCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundCode is null");
            }
            String tenantCode = getTenantCode(request);
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("refundCode", refundCode);
            codeMap.put("tenantCode", tenantCode);
            OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
            if (refundReDomain.getDataState() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单信息有误");
            }
            map.put("backType", "1");
            HtmlJsonReBean htmlJsonReBean=ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
            if (null!= htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                sendReFundOrderBigData(refundReDomain);
            }
             return htmlJsonReBean;
        }
        logger.error("oc.refund.con.audit", "map is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
    }


    /**
     * Refusal at receipt: only a refund in dataState 2 qualifies, and no backType is added, unlike
     * refuseApplication.
     */
    @RequestMapping(value = "refuseGoods.json", name = "运营端拒绝收货")
    @ResponseBody
    public HtmlJsonReBean refuseGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            String refundCode = (String) map.get("refundCode");
            if (StringUtils.isBlank(refundCode)) {
                logger.error("oc.refund.con.res", "refundCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundCode is null");
            }
            String tenantCode = getTenantCode(request);
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("refundCode", refundCode);
            codeMap.put("tenantCode", tenantCode);
            OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
            if (refundReDomain.getDataState() != 2) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单信息有误");
            }

            HtmlJsonReBean htmlJsonReBean=ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
            if (null!= htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                sendReFundOrderBigData(refundReDomain);
            }
            return htmlJsonReBean;
        }
        logger.error("oc.refund.con.audit", "map is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
    }

    /**
     * Scope and type are forced to refundExAdmin and the tenant to the caller's, so the saved
     * reason shows up in queryRefCause.
     */
    @RequestMapping(value = "saveFalgSetting.json", name = "增加退货理由")
    @ResponseBody
    public HtmlJsonReBean saveFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error("oc.refund.con.saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ddFalgSettingDomain.setFlagSettingScope("refundExAdmin");
        ddFalgSettingDomain.setFlagSettingType("refundExAdmin");
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);

    }

    /**
     * flagSettingId is parsed with Integer.valueOf; non-numeric input throws
     * NumberFormatException.
     */
    @RequestMapping(value = "deleteFalgSetting.json", name = "删除退货理由")
    @ResponseBody
    public HtmlJsonReBean deleteFalgSetting(String flagSettingId) {
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error("oc.refund.con.deleteFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ddFalgSettingService.deleteFalgSetting(Integer.valueOf(flagSettingId));

    }

    /**
     * Same forcing of scope, type and tenant as saveFalgSetting, so an edit cannot move a reason
     * out of the admin list.
     */
    @RequestMapping(value = "updateFalgSetting.json", name = "修改退货理由")
    @ResponseBody
    public HtmlJsonReBean updateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error("oc.refund.con.saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ddFalgSettingDomain.setFlagSettingScope("refundExAdmin");
        ddFalgSettingDomain.setFlagSettingType("refundExAdmin");
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);

    }

    /**
     * Copies only the audit date, refundUex, refundUcode and refundUname from the bound domain
     * into the map; the tenant comes from the session, not from the request.
     */
    @RequestMapping(value = "updateRefundExamine.json", name = "修改退货理由")
    @ResponseBody
    public HtmlJsonReBean updateRefundExamine(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefundExamine", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map <String,Object> map = new HashMap<>();
        map.put("refundAudate", ocRefundDomain.getRefundAudate());
        map.put("refundUex", ocRefundDomain.getRefundUex());
        map.put("refundUcode", ocRefundDomain.getRefundUcode());
        map.put("refundUname", ocRefundDomain.getRefundUname());
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();

        String refundCode = ocRefundDomain.getRefundCode();
        return ocRefundService.updateRefundExamine(map,tenantCode,refundCode);

    }

    /**
     * 推送售后单信息大数据
     */
    public void sendReFundOrderBigData(OcRefundDomain ocRefundDomain) {
        // Callers also pass OcRefundReDomain objects, so that type is a subtype of OcRefundDomain;
        // a null argument is ignored.
        if (null == ocRefundDomain) {
            return;
        }
        // The push is switched per tenant by a cached flag under
        // "<tenantCode>-bigdata-bigdataflag" in the DdFalgSetting-key map; only the exact string
        // "true" enables it.
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", ocRefundDomain.getTenantCode() + "-bigdata-bigdataflag");
        if (StringUtils.isBlank(bigdataFlag) || !"true".equals(bigdataFlag)) {
            return;
        }
        // The message is a JSON object with paasLabel refundOrder and the whole serialized domain
        // as message, sent asynchronously to the paas_business topic through the
        // kafka.adapter.sendProducerInfo route; the result is not read.
        String value = "{\"paasLabel\":\"refundOrder\",\"message\":" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain) + "}";
        PostParamMap<String, Object> pmap = new PostParamMap<>("kafka.adapter.sendProducerInfo");
        pmap.putParam("topic", "paas_business");
        pmap.putParam("value", value);
        htmlIBaseService.sendMesReBeanInAsync(pmap);
    }


	@RequestMapping(value = "queryOcRefundPage.json", name = "查询退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryOcRefundPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocRefundService.queryRefundReDomainPage(param);
	}

	/**
	 * Approval endpoints such as this one only forward to auditPlus, so they share its delivery
	 * and state checks.
	 */
	@RequestMapping(value = "supplierOcAudit.json", name = "供应商审核通过（退款服务）")
    @ResponseBody
    public HtmlJsonReBean supplierOcAudit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
		return auditPlus(request, map);
	}

	@RequestMapping(value = "getRefundPlat.json", name = "获取退款服务信息（平台）")
    @ResponseBody
    public OcRefundReDomain getRefundPlat(Integer refundId) {
		if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.getRefundPlat", "param is null");
            return null;
        }
		return ocRefundService.getRefund(refundId);
	}

	/**
	 * Fetches by code and tenant only, without the session test, the child list and the totals
	 * that getRefundByCode adds.
	 */
	@RequestMapping(value = "getRefundByCodeForC.json", name = "根据CODE获取退款服务信息-C端退货物流")
    @ResponseBody
    public OcRefundReDomain getRefundByCodeForC(HttpServletRequest request,String refundCode) {
	    if (null ==refundCode) {
	    	logger.error("oc.refund.con.getRefundByCodeForC.refundCode", "param is null");
	        return null;
	    }
	    Map<String,Object> map=new HashMap<>();
	    map.put("refundCode",refundCode);map.put("tenantCode",getTenantCode(request));
		return ocRefundService.getRefundByCode(map);
	}

	/**
	 * Passes the request map to sendRefundRes unchanged once a refund code is present.
	 */
	@RequestMapping(value = "sendGoodsForC.json", name = "发货（填写物流信息）-C端")
    @ResponseBody
    public HtmlJsonReBean sendGoodsForC(HttpServletRequest request, @RequestParam Map<String, Object> map) {
		if (null != map && !map.isEmpty()) {
			String refundCode=(String)map.get("refundCode");
			 if (StringUtils.isBlank(refundCode)) {
			     logger.error("oc.refund.con.sendGoodsForC", "param is null");
			        return null;
			    }
			String tenantCode = getTenantCode(request);
			return  ocRefundService.sendRefundRes(refundCode, tenantCode,map);
			}
		logger.error("oc.refund.con.sendGoodsForC", "map is null");
		return null;
	}

	/**
	 * Balance listing for the platform: forces contractState and dataState to "4" plus the order
	 * and fuzzy flags, then adds ERP data through create. erpFlag defaults to "0", which keeps
	 * every refund.
	 */
	@RequestMapping(value = "queryRefundPlatForBalance.json", name = "平台查看全渠道退款对账列表")
    @ResponseBody
    public List<OcRefundReDomain> queryRefundPlatForBalance(HttpServletRequest request,String memberCcode) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null==param ) {
            return null;
        }
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("contractState", "4");
		param.put("dataState", "4");
		String erpFlag = (String)param.get("erpFlag");
		if (StringUtils.isBlank(erpFlag)) {
			erpFlag="0";
		}
		SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult=ocRefundService.queryRefundReDomainPage(param);
		if(null!=ocRefundReDomainSupQueryResult && !ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())){
			return create(ocRefundReDomainSupQueryResult.getList(),erpFlag);
		}
		logger.debug("oc.refund.con.queryRefundPlatForBalance.ocRefundReDomainSupQueryResult.null","param=="+ JsonUtil.buildNonDefaultBinder().toJson(param));
		return  null;
	}

	/**
	 * Store variant of the balance listing: the same filters plus memberCcode set to the session's
	 * userPcode.
	 */
	@RequestMapping(value = "queryRefundUserForBalance.json", name = "门店查看全渠道退款对账列表")
    @ResponseBody
    public List<OcRefundReDomain> queryRefundUserForBalance(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null==param ) {
			return null;
		}
		param.put("memberCcode",userSession.getUserPcode());
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("contractState", "4");
		param.put("dataState", "4");
		String erpFlag = (String)param.get("erpFlag");
		if (StringUtils.isBlank(erpFlag)) {
			erpFlag="0";
		}
		SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult=ocRefundService.queryRefundReDomainPage(param);
		if(null!=ocRefundReDomainSupQueryResult && !ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())){
			return create(ocRefundReDomainSupQueryResult.getList(),erpFlag);
		}
		logger.debug("oc.refund.con.queryRefundPlatForBalance.ocRefundReDomainSupQueryResult.null","param=="+ JsonUtil.buildNonDefaultBinder().toJson(param));
		return  null;
	}


	/**
	 * 为退单填充ERP金额、单号和日期，并按erpFlag过滤（1：只保留有ERP信息的，2：只保留无ERP信息的）
	 * @param list
	 * @param erpFlag
	 * @return
	 */
	private List<OcRefundReDomain> create(List<OcRefundReDomain> list, String erpFlag) {
		// Refund codes are joined into one comma-separated string and ERP data fetched in a single
		// call; the result map is keyed by refund code.
		if(ListUtil.isEmpty(list)){
			return null;
		}
		String nostr = this.getListToString(list);
		// 按退单号查询ERP信息
		Map<String, Map<String, Object>> erpMap = this.queryErp(nostr);
		List<OcRefundReDomain> relist = new ArrayList<OcRefundReDomain>();
		
		for (OcRefundReDomain ocRefundReDomain : list) {
			// 有ERP信息则填充到退单上
			if(MapUtil.isNotEmpty(erpMap)){
				Map<String, Object> valueMap = erpMap.get(ocRefundReDomain.getRefundCode());
				if(MapUtil.isNotEmpty(valueMap)){
					Object erpAmt = valueMap.get("erpAmt");
					if(null == erpAmt){
						erpAmt = "0";
					}
					// A missing erpAmt becomes 0; any other value is parsed from its toString, so
					// a non-numeric one throws NumberFormatException. Example with erpFlag "1": a
					// refund with ERP data is kept, one without is dropped; "2" does the reverse;
					// "0" keeps both.
					ocRefundReDomain.setErpAmt(new BigDecimal(erpAmt.toString()));
					ocRefundReDomain.setErpCode((String)valueMap.get("erpCode"));
					ocRefundReDomain.setErpDate((String)valueMap.get("erpDate"));
					if(!"2".equals(erpFlag)){
						relist.add(ocRefundReDomain);
					}
				}else{
					logger.debug("oc.refund.con.queryErp.valueMap.null", "valueMap:"+valueMap);
					if(!"1".equals(erpFlag)){
						relist.add(ocRefundReDomain);
					}
				}
			}else{
				logger.debug("oc.refund.con.queryErp.null", "erpMap:"+erpMap);
				if(!"1".equals(erpFlag)){
					relist.add(ocRefundReDomain);
				}
			}
		}
		return relist;
	}

	/**
	 * list集合中的退单号转换成逗号分隔的串
	 * @param list
	 * @return
	 */
	private String getListToString(List<OcRefundReDomain> list) {
		// Example: codes R1 and R2 give "R1,R2"; a comma goes before every code except the first,
		// and a null code is appended as the text null.
		if(ListUtil.isEmpty(list)){
			return null;
		}
		String noStr ="";
		for (OcRefundReDomain ocRefundReDomain : list) {
			if(StringUtils.isNotBlank(noStr)){
				noStr += ",";
			}
			noStr += ocRefundReDomain.getRefundCode();
		}
		return noStr;
	}

	/**
	 * 查询单号对应的ERP信息
	 * @param nostr
	 * @return
	 */
	private Map<String, Map<String, Object>> queryErp(String nostr) {
		// A blank string returns null without calling the service; create treats null like an
		// empty map.
		if(StringUtils.isBlank(nostr)){
			return null;
		}
		return ocContractService.queryOrderErpFlag(nostr);
	}


	/**
	 * 平台查询退款列表-商家退单列表
	 *
	 */
	@RequestMapping(value = "queryRefundForPlat.json", name = "平台查询退款列表-商家退单列表")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryRefundForPlat(HttpServletRequest request){
		// Platform listing with order and fuzzy flags; no member scoping is added.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocRefundService.queryRefundReDomainPage(param);
	}

	/**
	 * 门店查询退款列表-商家退单列表
	 *
	 */
	@RequestMapping(value = "queryRefundForStore.json", name = "门店查询退款列表-商家退单列表")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryRefundForStore(HttpServletRequest request){
		// Store listing: memberCcode is always the session's userPcode; without a session or
		// parameters it returns null.
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			return null;
		}
		if (null == param) {
			return null;
		}
		param.put("memberCcode" , userSession.getUserPcode());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocRefundService.queryRefundReDomainPage(param);
	}

	/**
	 * 审核通过（退款服务）
	 */
	@RequestMapping(value = "supplierOcAuditForStore.json", name = "门店审核通过（退款服务）")
	@ResponseBody
	public HtmlJsonReBean supplierOcAuditForStore(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return auditPlus(request, map);
	}

	/**
	 * 审核通过（退款服务）
	 */
	@RequestMapping(value = "supplierOcAuditForPlat.json", name = "门店审核通过（退款服务）")
	@ResponseBody
	public HtmlJsonReBean supplierOcAuditForPlat(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return auditPlus(request, map);
	}

	/**
	 * 审核拒绝（退款服务）
	 */
	@RequestMapping(value = "refuseApplicationForPlat.json", name = "平台审核拒绝（退款服务）")
	@ResponseBody
	public HtmlJsonReBean refuseApplicationForPlat(HttpServletRequest request, @RequestParam Map<String,Object> map){
		// The platform, store and retail refusal endpoints all forward to refuseAuditPlus.
		return refuseAuditPlus(request, map);
	}

	/**
	 * 拒绝售后申请
	 */
	@RequestMapping(value = "refuseApplicationForStore.json", name = "门店拒绝售后申请")
	@ResponseBody
	public HtmlJsonReBean refuseApplicationForStore(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return refuseAuditPlus(request, map);
	}

	/**
	 * 审核拒绝入口
	 * @param request
	 * @param map
	 * @return
	 */
	private HtmlJsonReBean refuseAuditPlus(HttpServletRequest request, Map<String, Object> map) {
		// Shared refusal: only a refund in dataState 0 is refused, with dataStatestr "50" and
		// backType "1" added to the map before updateRefundRefuse; other states return an error
		// bean.
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.audit", "map is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.res", "refundCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundCode is null");
		}
		// 租户编码
		String tenantCode = getTenantCode(request);
		
		Map<String, Object> codeMap = new HashMap<String, Object>();
		codeMap.put("refundCode", refundCode);
		codeMap.put("tenantCode", tenantCode);
		// 获取退款服务信息
		OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);

		if (refundReDomain.getDataState() == 0) {
			map.put("dataStatestr", "50");
			map.put("backType", "1");
			HtmlJsonReBean htmlJsonReBean = ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
			return htmlJsonReBean;
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单信息有误");
		}
	}

	
	/**
	 * 获取退款服务信息
	 */
	@RequestMapping(value = "getRefundStore.json", name = "获取退款服务信息（门店）")
	@ResponseBody
	public OcRefundReDomain getRefundStore(Integer refundId){
		if (StringUtils.isBlank(refundId)) {
			logger.error("oc.refund.con.getRefundStore", "param is null");
			return null;
		}
		return ocRefundService.getRefund(refundId);
	}

	
	/**
	 *	 获取退款信息(分销商)
	 */
	@RequestMapping(value = "getOcRefundForRetail.json", name = "获取退款信息")
	@ResponseBody
	public OcRefundReDomain getOcRefundForRetail(Integer refundId){
		if (StringUtils.isBlank(refundId)) {
			logger.error("oc.refund.con.getOcRefund", "param is null");
			return null;
		}
		return ocRefundService.getRefund(refundId);
	}

	
	/**
	 *	 查询退款分页列表(分销商)
	 */
	@RequestMapping(value = "queryOcRefundPageForRetail.json", name = "查询退款分页列表-分销商")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryOcRefundPageForRetail(HttpServletRequest request){
		// Retail listing: channelCode is removed so the query is not limited to the request's
		// channel, memberCode comes from the session, and excelTemplate retailerOut picks the
		// export layout when exportFlag is true. A null result, as in the export case, is replaced
		// by an empty SupQueryResult.
		Map<String, Object> param = assemMapParam(request);
		param.remove("channelCode");
		String fileName = "退单列表";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "retailerOut");
		}
		UserSession userSession = this.getUserSession(request);
		param.put("memberCode", userSession.getUserPcode());
		SupQueryResult<OcRefundReDomain> supQueryResult = queryOcRefundPage(request,fileName,param);
		return null == supQueryResult?new SupQueryResult():supQueryResult;
	}

	
	/**
	 * 审核通过（退款服务） -分销商
	 */
	@RequestMapping(value = "supplierOcAuditForRetail.json", name = "门店审核通过（退款服务）-分销商")
	@ResponseBody
	public HtmlJsonReBean supplierOcAuditForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return auditPlus(request, map);
	}

	/**
	 * 发货（填写物流信息）
	 */
	@RequestMapping(value = "sendGoodsForRetail.json", name = "发货（填写物流信息）")
	@ResponseBody
	public HtmlJsonReBean sendGoodsForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.sendGoods", "map is null");
			return null;
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.sendGoods", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
	}

	/**
	 * 审核拒绝（退款服务）-分销商
	 */
	@RequestMapping(value = "refuseApplicationForRetail.json", name = "分销商审核拒绝（退款服务）")
	@ResponseBody
	public HtmlJsonReBean refuseApplicationForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return refuseAuditPlus(request, map);
	}

	
	/**
	 * 撤销
	 */
	@RequestMapping(value = "resForRetail.json", name = "撤销申请-分销商")
	@ResponseBody
	public HtmlJsonReBean resForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		// Retail revoke: the examiner fields are written through updateRefundExamine before the
		// state test, so they are stored whether or not the revoke succeeds. dataState 0 leads to
		// updateRefundRefuse; any other state pushes to the big-data channel and reports failure.
		// The lookup here also includes the request's channel code.
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.audit", "map is null");
			return null;
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.res", "param is null");
			return null;
		}
		// 租户编码
		String tenantCode = getTenantCode(request);
		
		Map<String, Object> codeMap = new HashMap<String, Object>();
		codeMap.put("refundCode", refundCode);
		codeMap.put("channelCode", BaseInterUtil.getChannelCode(request));
		codeMap.put("tenantCode", tenantCode);
		// 获取退款服务信息
		OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
		
		UserSession userSession = this.getUserSession(request);
		
		map.put("refundUcode", userSession.getUserCode());
		map.put("refundUname", userSession.getUserName());
		map.put("refundAudate", new Date());
			
		ocRefundService.updateRefundExamine(map, tenantCode, refundCode);
		if (refundReDomain.getDataState() == 0){
			logger.error("oc.refund.con.resForRetail.getDataState.0");
			return ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
		}
		// 推送退单大数据
		sendReFundOrderBigData(refundReDomain);
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单状态已更改，撤销失败");
	}

	
	/**
	 * 到货
	 */
	@RequestMapping(value = "arrGoodsForRetails.json", name = "到货")
	@ResponseBody
	public HtmlJsonReBean arrGoodsForRetails(HttpServletRequest request, @RequestParam Map<String,Object> map){
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.arrGoods", "map is null");
			return null;
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.arrGoods", "param is null");
			return null;
		}
		// 租户编码
		String tenantCode = getTenantCode(request);
		
		// Existence is checked through the getRefundByCode endpoint, which also needs a session
		// and applies the request's assembled parameters; a null there returns null here.
		if (null == this.getRefundByCode(request, refundCode)) {
			logger.error("oc.refund.con.arrGoods", "getRefundByCode is null");
			return null;
		}
		return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
	}

	
	
	/**
	 *	 查询退款分页列表(平台)
	 */
	@RequestMapping(value = "queryOcRefundPageForPlat.json", name = "查询退款分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryOcRefundPageForPlat(HttpServletRequest request){
		// Platform listing with the pgOut export layout when exportFlag is true.
		Map<String, Object> param = assemMapParam(request);
		String fileName = "E购退单列表";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "pgOut");
		}
		return queryOcRefundPage(request,fileName,param);
	}

	
	/**
	 * 验证售后的订单是否有使用的卷（code--登录人）
	 * @param request
	 * @param userinfoCode 用户身份信息属性编码
	 * @param contractBillcode 订单编码
	 * @return
	 */
	@RequestMapping(value = "verificationRefund.json", name = "售后申请校验是否以使用的卷")
	@ResponseBody
	public HtmlJsonReBean verificationRefund(HttpServletRequest request, String userinfoCode ,String contractBillcode ){
		// Decides whether the coupon tied to an order still allows a refund. It finds the coupon
		// send record for the order with discType 8; none gives true. It then finds the user
		// coupon by that record's usercouponCode and the given userinfoCode; none gives true. Only
		// a coupon in dataState 1 or 3 yields false.
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userinfoCode isnull");
		}
		Map<String, Object> param = assemMapParam(request);
		param.put("usercouponOcode",  contractBillcode );
		param.put("discType",  8);
		SupQueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserUsecouponService.queryuserCouponsendPage(param);
		if (ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
			logger.error("oc.refund.con.verificationRefund",  "param"+ param.toString() );
			return new HtmlJsonReBean(true);
		}
		//获取使用卷
		PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
		//用户卷编码
		String promotionCode = pmUserCouponsend.getUsercouponCode();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("promotionCode",  promotionCode);
		map.put("memberBcode", userinfoCode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(map);
		if (ListUtil.isEmpty(pmUserCouponReDomainSupQueryResult.getList())) {
			logger.error("oc.refund.con.verificationRefund1",  "map"+ map.toString() );
			return new HtmlJsonReBean(true);
		}
		
		//是否已经使用
		PmUserCouponReDomain pmUserCouponReDomain = pmUserCouponReDomainSupQueryResult.getList().get(0);
		Integer dataState = pmUserCouponReDomain.getDataState();
		if (1 == dataState || 3 == dataState) {
			logger.error("oc.refund.con.verificationRefund1",  "dataState"+ dataState );
			return new HtmlJsonReBean(false);
		}
		
		return new HtmlJsonReBean(true);
	}

	
	
	/**
	 *  查询退单分页列表，exportFlag为true时导出退单数据
	 */
	protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(HttpServletRequest request,String fileName,Map<String, Object> param){
		// exportFlag is read as text and Boolean.valueOf accepts only "true", in any letter case;
		// anything else, a missing flag included, runs the normal query. An export picks a header
		// map only for retailerOut and pgOut, logs export errors without rethrowing them, and
		// always returns null.
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("excelTemplate") ? (String)param.get("excelTemplate") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag ){
			if(StringUtils.isBlank(fileName)){
				fileName = "订单列表";
			}
			UserSession userSession = this.getUserSession(request);
			String userCode = null==userSession ? "":userSession.getUserCode();
			Map<String,Object> infoMap = new HashMap<String, Object>();
			if("retailerOut".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerOutExcelParam());
			} else if("pgOut".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgOutExcelParam());
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			logger.debug("oc.refund.con.queryContractPageComes.1111",param+"=:="+infoMap);
			try {
				exportComExcel(request, param,   infoMap , "oc.refund.queryRefundReDomainPage",excelTemplate);
			} catch (Exception e) {
				logger.error("oc.refund.con.queryContractPageComes.exportExcel", "导出异常！",e);
			}
			return null;
		}else{
			return ocRefundService.queryRefundReDomainPage(param);
		}
	}

	
	/**
	 * True when at least one points-clear record matches the op code, tenant and direction.
	 */
	public boolean checkUpmByOpcode(String upointsClearOpcode,String tenantCode,String upointsClearDirection) {
		boolean check = false;
		Map queryMap = new HashMap();
		queryMap.put("upointsClearOpcode", upointsClearOpcode);
		queryMap.put("tenantCode", tenantCode);
		queryMap.put("upointsClearDirection", upointsClearDirection);
		SupQueryResult supQueryResult = upmUpointsClearService.queryUpointsClearPage(queryMap);
		
		 if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList()) ){
			 check = true;
		 }
		
		return check;
	}

    /**
     * Builds export rows from the JSON of a query result. The list is serialized and parsed again
     * with OcRefundReDomain.class because the first parse into the raw SupQueryResult.class has no
     * element type to bind to. Each template gets its own row shape; an unrecognized template
     * yields an empty list.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String param, String apiRouter, String excelTemplate) {
        SupQueryResult<OcRefundReDomain> redomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(param, SupQueryResult.class);
        if (null == redomainSupQueryResult || ListUtil.isEmpty(redomainSupQueryResult.getList())){
            logger.error("oc.refund.con.makeExcelData.supQueryResult", " is null" + param);
            return null;
        }
        List<OcRefundReDomain> records = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(redomainSupQueryResult.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(records)) {
            logger.error("oc.refund.con.makeExcelData.ocRefundReDomainList" ," is null"+ param);
            return null;
        }
        logger.debug("oc.refund.con.makeExcelData.ocRefundReDomainList.param" ,param);
        List<Map<String, Object>> listMap = new ArrayList<>();
        // retailerOut: one row per goods line, each holding goodsNo, goodsName and the
        // refund-level fields from coverRetailerOutState; a refund without goods gives one
        // refund-level row.
        if ("retailerOut".equals(excelTemplate)){
        	for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
        		boolean flag =false;
        		if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
	        		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
	        			Map<String, Object> map = covertMapWtite(ocRefundGoodsDomain);
	    				if(!flag){
	    					map.putAll(coverRetailerOutState(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class)));
	    					if ("0".equals(oc.getDataState().toString())) {// 状态
	    						map.put("dataState", "待审核");
							}
	    				}
	        			listMap.add(map);
					}
        		}else{
        			Map<String, Object> covertRetailerOutState = coverRetailerOutState(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class));
        			listMap.add(covertRetailerOutState);
        		}
    		}
        }else if ("pgOut".equals(excelTemplate)){
    		// pgOut: one row per goods line, but only the first row of each refund gets the
    		// refund-level fields from coverOrderStatePg, because flag is set after that row.
    		for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
    			boolean flag = false;
    			if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
    				for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
    					Map<String, Object> map = covertMapWtite(ocRefundGoodsDomain);
    					if (!flag) {
    						map.putAll(coverOrderStatePg(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class)));
    						flag = true;
						}
    					listMap.add(map);
					}
				}else{
					Map<String, Object> map = coverOrderStatePg(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class));
					listMap.add(map);
				}
    		}
        }else if ("refundOrderExport".equals(excelTemplate)){
    		// refundOrderExport: one row per refund with the totals and labels from
    		// coverRefundOrderState.
    		for (OcRefundReDomain oc :records) {
                Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> map1 = coverRefundOrderState(map, oc);// 退单状态
				listMap.add(map1);
			}
    		
        }else if ("RefundPageExport".equals(excelTemplate)){
    		// RefundPageExport: one row per goods line, each repeating all of the refund's fields.
    		for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
    			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
    				Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
    				Map<String, Object> map1 = coverRefundListState(map, oc, ocRefundGoodsDomain);
    				listMap.add(map1);
				}
			}
    	}else if ("claimExport".equals(excelTemplate)){
    		// claimExport: one row per refund; warehouseName is taken from the first goods line
    		// when there is one.
    		for (OcRefundReDomain oc :records) {
    			String warehouseName = null;
    			if (oc.getOcRefundGoodsList().size() >= 1) {
    				warehouseName = oc.getOcRefundGoodsList().get(0).getWarehouseName();
				}
    			Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> map1 = coverclaimListState(map, oc);
				map1.put("warehouseName", warehouseName);
				listMap.add(map1);
			}
    	}else if ("claimDetailedExport".equals(excelTemplate)){
    		// claimDetailedExport: one row per goods line with the line's amounts and its own
    		// state.
    		for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
    			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
    				Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
    				Map<String, Object> map1 = makeClaimDetailedExport(map, oc, ocRefundGoodsDomain);
    				listMap.add(map1);
				}
			}
    	}
        return listMap;
    }

    
    /**
     * A refund still in dataState 0 shows an empty gmtModified; the state becomes a label, and a
     * state without a case shows the unknown label followed by the number.
     */
    private Map<String, Object> coverclaimListState(Map<String, Object> map, OcRefundReDomain oc) {
    	if(oc.getDataState() == 0){
    		map.put("gmtModified", "");
    	}
		switch(oc.getDataState()){
		case 0:
			map.put("dataState", "待审核");
			break;
		case 1:
			map.put("dataState", "理赔中");
			break;
		case 2:
			map.put("dataState", "已理赔");
			break;
		case 3:
			map.put("dataState", "oa审核拒绝");
			break;
        default:
            map.put("dataState", "未知状态:" + oc.getDataState());
            break;
		}
		return map;
	}

	/**
	 * Quantities and amounts are rounded half up to two places for display and nulls show as zero;
	 * the goods line's state replaces the dataState label only when the line has one.
	 */
	private Map<String, Object> makeClaimDetailedExport(Map<String, Object> map, OcRefundReDomain oc, OcRefundGoodsDomain ocRefundGoodsDomain) {
    	map.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
    	map.put("goodsRemark", ocRefundGoodsDomain.getGoodsRemark());
    	map.put("refundGoodsNum", null == ocRefundGoodsDomain.getRefundGoodsNum() ? BigDecimal.ZERO : ocRefundGoodsDomain.getRefundGoodsNum().setScale(2, BigDecimal.ROUND_HALF_UP));
    	map.put("refundGoodsPrice", null == ocRefundGoodsDomain.getRefundGoodsPrice() ? BigDecimal.ZERO : ocRefundGoodsDomain.getRefundGoodsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
    	map.put("refundGoodsAmt", null == ocRefundGoodsDomain.getRefundGoodsAmt() ? BigDecimal.ZERO : ocRefundGoodsDomain.getRefundGoodsAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
    	map.put("mschannelCode", ocRefundGoodsDomain.getMschannelCode());
    	if (!EmptyUtil.isEmpty(ocRefundGoodsDomain.getDataState())) {
    		switch(ocRefundGoodsDomain.getDataState()){
    		case 0:
    			map.put("dataState", "待审核");
    			break;
    		case 1:
    			map.put("dataState", "理赔中");
    			break;
    		case 2:
    			map.put("dataState", "已理赔");
    			break;
    		case 3:
    			map.put("dataState", "oa审核拒绝");
    			break;
            default:
                map.put("dataState", "未知状态:" + ocRefundGoodsDomain.getDataState());
                break;
    		}
		}
		return map;
	}

	/**
	 * goodsProperty4 shows yes only for the value "1" and no for anything else, blank included;
	 * goodsDay is formatted as yyyy-MM-dd; contractState gets a label for 2, 8 and 10 and the
	 * unknown label otherwise.
	 */
	private Map<String, Object> coverRefundListState(Map<String, Object> map, OcRefundReDomain oc, OcRefundGoodsDomain ocRefundGoodsDomain) {
		map.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
		map.put("goodsName", ocRefundGoodsDomain.getGoodsName());
		map.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());
		map.put("partsnameNumunit", ocRefundGoodsDomain.getPartsnameNumunit());
		map.put("pricesetNprice", ocRefundGoodsDomain.getPricesetNprice());
		map.put("contractGoodsPrice", ocRefundGoodsDomain.getContractGoodsPrice());
		map.put("goodsAhnum", ocRefundGoodsDomain.getGoodsAhnum());
		map.put("contractGoodsMoney", ocRefundGoodsDomain.getContractGoodsMoney());
		map.put("goodsAhweight", ocRefundGoodsDomain.getGoodsAhweight());
		map.put("productareaName", ocRefundGoodsDomain.getProductareaName());
		map.put("goodsDay", DateUtils.getDateString(ocRefundGoodsDomain.getGoodsDay(), "yyyy-MM-dd"));
		map.put("goodsDayinfo", ocRefundGoodsDomain.getGoodsDayinfo());
		map.put("goodsContract", ocRefundGoodsDomain.getGoodsContract());
		if (StringUtils.isNotBlank(ocRefundGoodsDomain.getGoodsProperty4())) {
			if (StringUtils.equals(ocRefundGoodsDomain.getGoodsProperty4(), "1")) {
				map.put("goodsProperty4", "是");
			}else {
				map.put("goodsProperty4", "否");
			}
		}else {
			map.put("goodsProperty4", "否");
		}
		map.put("goodsProperty5", ocRefundGoodsDomain.getGoodsProperty5());
		if (!EmptyUtil.isEmpty(oc.getContractState())) {
			switch(oc.getContractState()){
			case 2:
				map.put("contractState", "订单退单");
				break;
			case 8:
				map.put("contractState", "代发货退单");
				break;
		    case 10:
		    	map.put("contractState", "货款审核退单");
		    	break;
	        default:
	            map.put("contractState", "未知状态:" + oc.getContractState());
	            break;
			}
		}
		return map;
	}

	/**
	 * Base row for a goods line with only goodsNo and goodsName; the templates add refund fields
	 * to it.
	 */
	protected Map<String, Object> covertMapWtite(OcRefundGoodsDomain ocRefundGoodsDomain) {
		Map<String, Object> orderMaps = new HashMap<String, Object>();
		orderMaps.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
		orderMaps.put("goodsName", ocRefundGoodsDomain.getGoodsName());
		return orderMaps;
	}

    
    /**
     * contractDepositdate falls back to gmtModified and contractValidate is always gmtCreate. A
     * missing dataState is replaced by 8888, which matches no case and so shows the unknown label
     * with the original null.
     */
    protected Map<String, Object> coverPgOutState(Map<String, Object> map) {
    	if (null == map.get("contractDepositdate")) {
    		map.put("contractDepositdate", map.get("gmtModified"));
		}
	    map.put("contractValidate", map.get("gmtCreate"));
		Integer dataState = (null == map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch(dataState){
        case -1: map.put("dataState", "已取消"); break;
        case 0: map.put("dataState", "处理中"); break;
        case 1: map.put("dataState", "待付款"); break;
        case 2: map.put("dataState", "待处理"); break;
        case 3: map.put("dataState", "待收货"); break;
        case 4: map.put("dataState", "已完成"); break;
        default: map.put("dataState", "未知状态:" + map.get("dataState")); break;
		}
	    return map;
	}

    
    /**
     * Same date handling as coverPgOutState with the retail state labels, then refundUsertype and
     * refundType become labels. Missing values take 8888 to reach the unknown label; a non-numeric
     * dataState or refundUsertype makes Integer.valueOf throw NumberFormatException.
     */
    protected Map<String, Object> coverRetailerOutState(Map<String, Object> map) {
    	if (null == map.get("contractDepositdate")) {
    		map.put("contractDepositdate", map.get("gmtModified"));
		}
	    map.put("contractValidate", map.get("gmtCreate"));
		Integer dataState = (null == map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch(dataState){
        case -1: map.put("dataState", "撤销申请"); break;
        case 0: map.put("dataState", "待审核"); break;
        case 1: map.put("dataState", "审核通过"); break;
        case 2: map.put("dataState", "待收货"); break;
        case 3: map.put("dataState", "待退单"); break;
        case 4: map.put("dataState", "系统处理中"); break;
        case 5: map.put("dataState", "商家拒绝申请"); break;
        case 6: map.put("dataState", "商家拒绝收货"); break;
        case 7: map.put("dataState", "待退单"); break;
        case 8: map.put("dataState", "完成"); break;  
        case 9: map.put("dataState", "系统处理中"); break;
        default: map.put("dataState", "未知状态:" + map.get("dataState")); break;
		}
	    Integer refundUsertype = (null == map.get("refundUsertype")) ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
		switch(refundUsertype){
        case 0: map.put("refundUsertype", "用户"); break;
        case 1: map.put("refundUsertype", "平台"); break;
        case 2: map.put("refundUsertype", "商家"); break;
        default: map.put("refundUsertype", "未知状态:" + map.get("refundUsertype")); break;
		}
		String refundType = String.valueOf(null == map.get("refundType") ? 8888 : map.get("refundType").toString());
		switch(refundType){
        case "B01": map.put("refundType", "仅退款"); break;
        case "B02": map.put("refundType", "退货退款"); break;
        case "B04": map.put("refundType", "仅退货"); break;
        case "B05": map.put("refundType", "退积分"); break;
        default: map.put("refundType", "未知状态:" + map.get("refundType")); break;
		}
		return map;
	}

    
    /**
     * Adds two combined text columns: contract joins captions with refundCode and
     * contractBillcode, and billcode joins captions with refundNcode and contractNbbillcode. E.g.
     * refundCode R1 and contractBillcode C1 give the refund caption, R1, the original-order
     * caption and C1 with no separators.
     */
    protected Map<String, Object> coverOrderStatePg(Map<String, Object> map) {
    	if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        String tdh ="退单号：";
        String tdhs ="原订单号：";
        String dmst ="dms退单编码：";
        String dmsd ="dms原订单号：";
        String contract =tdh+map.get("refundCode")+tdhs+map.get("contractBillcode");
        map.put("contract",contract);
        String billcode = dmst+ map.get("refundNcode")+dmsd+map.get("contractNbbillcode");
        map.put("billcode",billcode);

        Integer dataState = (null == map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch(dataState){
            case -1: map.put("dataState", "撤销申请"); break;
            case 0: map.put("dataState", "待审核"); break;
            case 1: map.put("dataState", "审核通过"); break;
            case 2: map.put("dataState", "待收货"); break;
            case 3: map.put("dataState", "待退款"); break;
            case 4: map.put("dataState", "系统处理中"); break;
            case 5: map.put("dataState", "商家拒绝申请"); break;
            case 6: map.put("dataState", "商家拒绝收货"); break;
            case 8: map.put("dataState", "完成"); break;
            default: map.put("dataState", "未知状态:" + map.get("dataState")); break;
        }
        Integer refundUsertype = (null == map.get("refundUsertype")) ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
        switch(refundUsertype){
            case 0: map.put("refundUsertype", "用户"); break;
            case 1: map.put("refundUsertype", "平台"); break;
            case 2: map.put("refundUsertype", "商家"); break;
            default: map.put("refundUsertype", "未知状态:" + map.get("refundUsertype")); break;
        }
        String refundType = String.valueOf(null == map.get("refundType") ? 8888 : map.get("refundType").toString());
        switch(refundType){
            case "B01": map.put("refundType", "仅退货"); break;
            case "B02": map.put("refundType", "退货退款"); break;
            default: map.put("refundType", "未知状态:" + map.get("refundType")); break;
        }
        return map;
    }

    /**
     * Sums the goods lines: goodsCamount and contractRefundMoney from ordered quantity ×
     * pricesetNprice, refundGoodsNum and refundMoney1 from refunded quantity × price, plus
     * contractGoodsSendnum1 and refundGoodsNum1. E.g. (ordered 2, refunded 1, price 10) and (1, 1,
     * 4) give 3, 24, 2 and 14. The refunded figures are written only when dataState is at least 1.
     */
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

            // contractTypepro "40" selects the deposit-order label; any other value, blank
            // included, gets the other-order label.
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

        // Counts refunds awaiting audit: dataState 0 is forced onto the member-scoped query, and
        // total is set to the number of rows in the returned list rather than to the service's own
        // total; the rows themselves are not returned.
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
        // Each refund with a pricesetCurrency gets refundMoney = pricesetCurrency × contractMoney
        // in the returned page; nothing is saved. E.g. "0.5" and 200 give 100.0. The currency text
        // must be numeric or new BigDecimal throws NumberFormatException.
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
        // Shipment-based save for a user; the USER code is stored as refundUsertype.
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

    /**
     * Shipment-based save: loads the shipment by sendgoodsId, attaches goods rows queried by the
     * order bill code and tenant, caps the refund at the shipment's dataBmoney, copies shipment
     * fields, builds goods lines and saves through saveSgsendgoodsRefund. No settlement lines are
     * built on this path. Returns null when the goods query is empty.
     */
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
        // Each goods row is copied into the SgSendgoodsGoodsDomain type the shipment domain holds;
        // a row whose copy throws is left out.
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
        // dataBmoney is rounded half up (mode 4) to two places before comparing, as in saveRefund.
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
            // packageMode carries the shipment id as text so the saved refund points back to its
            // shipment.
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

    /**
     * Shipment counterpart of makeRefundGoodsList without promotion handling: goods are matched by
     * contractGoodsCode through sgsendgoodsGoodsMap, SKU overlays pass no channel code, and the
     * requested goodsCamount may not exceed shipped minus refunded.
     */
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
            // Unit price = refundGoodsAmt ÷ refundGoodsNum at six places, half up (mode 4); e.g.
            // 100 for 3 gives 33.333333, where makeRefundGoodsList gives 33.34.
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt()
                    .divide(refundGoodsList.getRefundGoodsNum(), 6, 4);
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);

        }
        return ocRefundGoodsDomainList;
    }


    /**
     * Forwards the request parameters to the service as given; nothing is checked here.
     */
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
        // Cancels the first shipment found for the refund's order, using the session user's code;
        // both trailing arguments are passed as null.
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

	@RequestMapping(value = "querySgInfoByRefund.json", name = "退款单查询发货单状态")
	@ResponseBody
	public HtmlJsonReBean querySgInfoByRefund(HttpServletRequest request) {
		// Checks that every goods number in goodsNoStr belongs to one and the same shipment and
		// that this shipment has dataOpnextbillstate 4; success returns a bean holding 0. Example:
		// "A,B" with both barcodes on shipment S1 goes on to the state check; if B is on S2 the
		// call stops with an error.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		if (!param.containsKey("goodsNoStr")) {
			logger.error("oc.refund.con.querySgInfoByRefund.goodsNoStr.null",param.toString());
			return new HtmlJsonReBean("-1","退单商品不能为空");
		}
		
		String goodsNoStr = String.valueOf(param.get("goodsNoStr"));
		// goodsNoStr is removed so it is not sent as a filter, and each number is queried as
		// skuBarcode on the same map, each put replacing the last.
		param.remove("goodsNoStr");
		Integer dataOpbillstate=0;
		String sendgoodsCode=null;
		for (String  goodsNo : goodsNoStr.split(",")) {
			param.put("skuBarcode", goodsNo);
			SupQueryResult<SgSendgoodsGoodsReDomain> sendgoodsGoodsResult = sgSendgoodsService.querySendgoodsGoodsPage(param);
			if(null==sendgoodsGoodsResult || ListUtil.isEmpty(sendgoodsGoodsResult.getList())){
				logger.error("oc.refund.con.querySgInfoByRefund.sendgoodsGoodsResult.null",param.toString());
				return new HtmlJsonReBean("-1","订单中不存在此商品");
			}
			// Only the first matching row per barcode counts; the first barcode fixes
			// sendgoodsCode and every later one must match it.
			String newSendgoodsCode=sendgoodsGoodsResult.getList().get(0).getSendgoodsCode();
			if(StringUtils.isEmpty(sendgoodsCode)){
				sendgoodsCode=newSendgoodsCode;
			}
			if(StringUtils.isNotBlank(sendgoodsCode) && !sendgoodsCode.equals(newSendgoodsCode)){
				logger.error("oc.refund.con.querySgInfoByRefund.sendgoodsCode",newSendgoodsCode+"======="+sendgoodsCode);
				return new HtmlJsonReBean("-1","订单存在异常");
			}
		}
		SgSendgoodsReDomain sendgoodsByCode = sgSendgoodsService.getSendgoodsByCode(this.getTenantCode(request),sendgoodsCode);
		if(null !=sendgoodsByCode && sendgoodsByCode.getDataOpnextbillstate()==4 ){
			return new HtmlJsonReBean(dataOpbillstate);
		}
		logger.error("oc.refund.con.querySgInfoByRefund.sendgoodsCode",dataOpbillstate);
		return new HtmlJsonReBean("-1","此订单未审核, 请在审核之后在发起退款");
	}

	/**
	 * 退货单导出
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "refundExcel.json", name = "退单导出")
	@ResponseBody
	public HtmlJsonReBean refundExcel(HttpServletRequest request) {
		// Asynchronous export that defaults excelTemplate to retailerOut; a missing session stops
		// it before the export starts.
		Map<String, Object> param = assemMapParam(request);
		String fileName="refundList";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		    if(EmptyUtil.isEmpty(param.get("excelTemplate"))){
		    	 param.put("excelTemplate", "retailerOut");
		    }
		}
		UserSession userSession = this.getUserSession(request);
		if(null ==userSession){
			return new HtmlJsonReBean("未登录");			
		}
		exportExcelAsy(param,request,fileName,"oc.refund.queryRefundReDomainPage");

		return new HtmlJsonReBean();
	}

	/**
	 * 查询退款分页列表(运营端)
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryOcRefundPageForRetailPlat.json", name = "查询退款分页列表-运营端")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryOcRefundPageForRetailPlat(HttpServletRequest request) {
		// Operations listing: queries with the retailerOut layout, then for each refund adds the
		// totals from checkOcRefund and looks up the buyer by memberBcode, one lookup per refund.
		// addressCode is overwritten with the user's userinfoScope and userinfoOtype holds
		// companyType as text. In export mode the query returns null and the loop is skipped.
		Map<String, Object> param = assemMapParam(request);
		logger.error("oc.refund.con====param=====", JsonUtil.buildNonDefaultBinder().toJson(param));
		String fileName = "退单列表";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate","retailerOut");
		}
		SupQueryResult<OcRefundReDomain> queryRefundReDomainPage = queryOcRefundPage(request, fileName, param);
		logger.error("oc.refund.con====queryOcRefundPageForRetailPlat==1===", JsonUtil.buildNonDefaultBinder().toJson(queryRefundReDomainPage));
		if(queryRefundReDomainPage != null  && ListUtil.isNotEmpty(queryRefundReDomainPage.getList())){
			for(OcRefundReDomain refundReDomain : queryRefundReDomainPage.getList()){
				refundReDomain = checkOcRefund(refundReDomain);
				UmUserinfoReDomainBean userinfoByCode = UserService.getUserinfoByCode(refundReDomain.getMemberBcode(),refundReDomain.getTenantCode());
				if(userinfoByCode!=null){
					refundReDomain.setUserinfoOcode(userinfoByCode.getUserinfoOcode());
					refundReDomain.setUserinfoOtype(String.valueOf(userinfoByCode.getCompanyType()));
					refundReDomain.setAddressCode(userinfoByCode.getUserinfoScope());
				}
			}
		}
		logger.error("oc.refund.con====queryOcRefundPageForRetailPlat=====", JsonUtil.buildNonDefaultBinder().toJson(queryRefundReDomainPage));
		return queryRefundReDomainPage;
	}

/**
 * 查询退款分页列表(仓库)
 * @param request
 * @return
 */
	@RequestMapping(value = "queryOcRefundPageWareHouse.json", name = "查询退款分页列表(仓库)")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryOcRefundPageWareHouse(HttpServletRequest request) {
		// Warehouse listing: same enrichment as queryOcRefundPageForRetailPlat, but the query
		// carries no fuzzy flag.
		Map<String, Object> param = assemMapParam(request);
		logger.error("oc.refund.con====param=====", JsonUtil.buildNonDefaultBinder().toJson(param));
		String fileName = "退单列表";
		if (null != param) {
			param.put("order", true);
			param.put("excelTemplate","retailerOut");
		}
		SupQueryResult<OcRefundReDomain> queryRefundReDomainPage = queryOcRefundPage(request, fileName, param);
		logger.error("oc.refund.con====queryOcRefundPageForRetailPlat==1===", JsonUtil.buildNonDefaultBinder().toJson(queryRefundReDomainPage));
		if(queryRefundReDomainPage != null  && ListUtil.isNotEmpty(queryRefundReDomainPage.getList())){
			for(OcRefundReDomain refundReDomain : queryRefundReDomainPage.getList()){
				refundReDomain = checkOcRefund(refundReDomain);
				UmUserinfoReDomainBean userinfoByCode = UserService.getUserinfoByCode(refundReDomain.getMemberBcode(),refundReDomain.getTenantCode());
				if(userinfoByCode!=null){
					refundReDomain.setUserinfoOcode(userinfoByCode.getUserinfoOcode());
					refundReDomain.setUserinfoOtype(String.valueOf(userinfoByCode.getCompanyType()));
					refundReDomain.setAddressCode(userinfoByCode.getUserinfoScope());
				}
			}
		}
		logger.error("oc.refund.con====queryOcRefundPageForRetailPlat=====", JsonUtil.buildNonDefaultBinder().toJson(queryRefundReDomainPage));
		return queryRefundReDomainPage;
	}

	/**
	 * 更新退款服务
	 * @param request
	 * @param paramStr
	 * @return
	 */
	@RequestMapping(value = "updateRefundNew.json", name = "更新退款服务")
	@ResponseBody
	public HtmlJsonReBean updateRefundNew(HttpServletRequest request, String paramStr) {
		// Audits a refund sent as JSON: stamps user name, date and tenant, recomputes totals from
		// the goods lines while updating each line through updateRefundGoods, splits the goods
		// into child refunds sent as one batch, then updates the parent. A failure in the batch
		// send is logged and the parent update still runs.
		if (StringUtils.isBlank(paramStr)) {
			logger.error("oc.refund.con.updateRefundNew", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
        logger.error("oc.refund.con====paramStr=====", paramStr);
        OcRefundReDomain ocRefundDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(paramStr, OcRefundReDomain.class);
        logger.error("oc.refund.con====updateRefundNew=====", JsonUtil.buildNonDefaultBinder().toJson(ocRefundDomain));
		ocRefundDomain.setRefundUname(this.getUserSession(request).getUserName());
		Date date = new Date();
		ocRefundDomain.setRefundAudate(date);
		ocRefundDomain.setTenantCode(this.getTenantCode(request));
		logger.error("updateRefund.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));

		BigDecimal applyRefundMoney = BigDecimal.ZERO;
		BigDecimal refundMoney = BigDecimal.ZERO;
		//退款商品件数
		BigDecimal goodsNum = BigDecimal.ZERO;

		// Totals over the goods lines: refundMoney = Σ refundGoodsNum × pricesetNprice,
		// contractMoney = Σ goodsCamount × pricesetNprice, goodsNum = Σ refundGoodsNum. E.g.
		// (ordered 2, refunded 1, price 30) and (1, 1, 20) give 50, 80 and 2. Each line's update
		// result is only logged.
		if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsList())) {
			for (OcRefundGoodsDomain refundGoods : ocRefundDomain.getOcRefundGoodsList()) {
				//入参单品退货数量 * 单价
				refundMoney = refundMoney.add(refundGoods.getRefundGoodsNum().multiply(refundGoods.getPricesetNprice()));
				//退货单商品数量 * 单价
				applyRefundMoney = applyRefundMoney.add(refundGoods.getGoodsCamount().multiply(refundGoods.getPricesetNprice()));
				//退货数量相加
				goodsNum = goodsNum.add(refundGoods.getRefundGoodsNum());
				HtmlJsonReBean htmlJsonReBean = ocRefundService.updateRefundGoods(refundGoods);
				logger.error("=====售后审核========",JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean));
			}
		}

		// contractMoney on the parent is replaced by the ordered-goods total from the loop above.
		ocRefundDomain.setContractMoney(applyRefundMoney);
		ocRefundDomain.setRefundMoney(refundMoney);
		ocRefundDomain.setGoodsNum(goodsNum);
		//退货单拆单
		List<OcRefundDomain> ocRefundReDomainList = checkRefundSplitOrder(ocRefundDomain);
		if(ListUtil.isNotEmpty(ocRefundReDomainList)){
			logger.error("=====拆单数据========",JsonUtil.buildNonDefaultBinder().toJson(ocRefundReDomainList));
			try {
				ocRefundEngineService.sendBatchSaveRefund(ocRefundReDomainList);
			}catch (Exception e){
				logger.error("=====拆单逻辑========",JsonUtil.buildNonDefaultBinder().toJson(ocRefundReDomainList),e);
			}
		}
		return ocRefundService.updateRefund(ocRefundDomain);
	}

	/**
	 * 判断拆分订单
	 *
	 * @param ocRefundDomain
	 * @return
	 */
	public List<OcRefundDomain> checkRefundSplitOrder(OcRefundReDomain ocRefundDomain) {
		// Splits the refund's goods into lines with goodsPro "10" and all others and builds one
		// child refund per non-empty group, so the result has zero, one or two entries. Each
		// child's ptradeSeqno is flagSettingPro2 of the first refundExPlat setting matching the
		// refund's memberMname, refundUex, tenant and the group's flagSettingPro, "1" for the
		// goodsPro 10 group and "0" for the rest.
		Map<String, Object> ddFlagMap = new HashMap<>();
		ddFlagMap.put("flagSettingPro1", ocRefundDomain.getMemberMname());
		ddFlagMap.put("flagSettingInfo", ocRefundDomain.getRefundUex());
		ddFlagMap.put("tenantCode", ocRefundDomain.getTenantCode());
		ddFlagMap.put("flagSettingType", "refundExPlat");
		SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = null;
		List<OcRefundDomain> ocRefundDomainList = new ArrayList<>();
		List<OcRefundGoodsDomain> ocRefundGoodsClothingDomainList = new ArrayList<>();//goodsPro为10的商品
		List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();//其他商品
		if (null != ocRefundDomain.getOcRefundGoodsList()) {
			for (OcRefundGoodsDomain refundGoods : ocRefundDomain.getOcRefundGoodsList()) {
				if (null != refundGoods.getGoodsPro() && "10".equals(refundGoods.getGoodsPro())) {
					ocRefundGoodsClothingDomainList.add(refundGoods);
				} else {
					ocRefundGoodsDomainList.add(refundGoods);
				}
			}
		}
		if (ListUtil.isNotEmpty(ocRefundGoodsClothingDomainList)) {
			// The goods objects passed in are the same ones held in the parent's goods list, and
			// OcRefundParameter clears their codes and ids in place.
			OcRefundDomain ocRefundReDomain = OcRefundParameter(ocRefundDomain,ocRefundGoodsClothingDomainList);
			// The same query map serves both groups; only flagSettingPro changes between the two
			// queries.
			ddFlagMap.put("flagSettingPro", "1");
			 ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddFlagMap);
			if (ListUtil.isNotEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
				ocRefundReDomain.setPtradeSeqno(ddFalgSettingReDomainSupQueryResult.getList().get(0).getFlagSettingPro2());;
			}
			ocRefundDomainList.add(ocRefundReDomain);
		}
		if (ListUtil.isNotEmpty(ocRefundGoodsDomainList)) {
			OcRefundDomain ocRefundReDomain = OcRefundParameter(ocRefundDomain,ocRefundGoodsDomainList);
			ddFlagMap.put("flagSettingPro", "0");
			 ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddFlagMap);
			if (ListUtil.isNotEmpty(ddFalgSettingReDomainSupQueryResult.getList())) {
				ocRefundReDomain.setPtradeSeqno(ddFalgSettingReDomainSupQueryResult.getList().get(0).getFlagSettingPro2());;
			}
			ocRefundDomainList.add(ocRefundReDomain);
		}
		return ocRefundDomainList;
	}

	/**
	 * 退款单参数组装
	 * @param ocRefundDomain
	 * @param ocRefundGoodsDomainList
	 * @return
	 */
	public OcRefundDomain OcRefundParameter(OcRefundReDomain ocRefundDomain,List<OcRefundGoodsDomain> ocRefundGoodsDomainList){
		// Builds a child refund from the parent: all fields copied, refundType set to B035, goods
		// and file codes and ids cleared, refundId cleared, and refundNcode set to the parent's
		// refundCode, which getRefundByCode uses to list the children. A copy failure is logged
		// and the child is built from whatever was copied.
		OcRefundDomain ocRefundDomain1 = new OcRefundDomain();
		try {
			BeanUtils.copyAllPropertys(ocRefundDomain1, ocRefundDomain);
		} catch (Exception e) {
			logger.error("oc.refund.con.OcRefundParameter.ocContractDomain.ex", e);
		}
		ocRefundDomain1.setRefundType("B035");
		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsDomainList) {
			ocRefundGoodsDomain.setRefundCode(null);
			ocRefundGoodsDomain.setRefundGoodsCode(null);
			ocRefundGoodsDomain.setRefundGoodsId(null);
			// The refundCode prefix follows the goods group: "1_" for goodsPro 10 and "0_"
			// otherwise, e.g. parent R100 gives 1_R100 and 0_R100. Every line in a group has the
			// same goodsPro class, so each line sets the same prefix.
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getGoodsPro()) && "10".equals(ocRefundGoodsDomain.getGoodsPro())) {
				ocRefundDomain1.setRefundCode("1_"+ocRefundDomain.getRefundCode()); //goodsPro为10的订单加1
 			} else {
				ocRefundDomain1.setRefundCode("0_"+ocRefundDomain.getRefundCode());//其他订单加0
			}
		}
		ocRefundDomain1.setOcRefundGoodsDomainList(null);
		ocRefundDomain1.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
		// The file objects come from the parent and are shared by both children; their codes and
		// ids are cleared on the shared objects.
		if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundFileDomainList())) {
			for (OcRefundFileDomain ocRefundFileDomain : ocRefundDomain.getOcRefundFileDomainList()) {
				ocRefundFileDomain.setRefundFileCode(null);
				ocRefundFileDomain.setRefundCode(null);
				ocRefundFileDomain.setRefundFileId(null);
			}
			ocRefundDomain1.setOcRefundFileDomainList(null);
			ocRefundDomain1.setOcRefundFileDomainList(ocRefundDomain.getOcRefundFileDomainList());
		}
		ocRefundDomain1.setRefundId(null);
		ocRefundDomain1.setRefundNcode(ocRefundDomain.getRefundCode());
		return ocRefundDomain1;
	}

	/**
	 * 退单批量修改商品数量
	 */
	@RequestMapping(value = "refundUpdateRefundGoodsNum.json", name = "退单批量修改")
	@ResponseBody
	public HtmlJsonReBean refundUpdateRefundGoodsNum(HttpServletRequest request,String refundStr) {
		// Batch update of refunded quantities from a JSON list of RefundGoods. Each entry must
		// name an existing refund still in dataState 0; goods lines matching its skuBarcode get
		// the new quantity, and the refund is updated with the new total and dataState 3. Failing
		// entries are collected and skipped, and a missing refund is reported ahead of a wrong
		// state. Example: R1 valid, R2 missing, R3 in state 1: R1 is updated and the reply names
		// only R2.
		if (StringUtils.isBlank(refundStr)) {
			logger.error("oc.refund.con.refundUpdateRefundGoodsNum", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<RefundGoods> refundList = JsonUtil.buildNonDefaultBinder().getJsonToList(refundStr, RefundGoods.class);
		logger.error("oc.refund.con====refundUpdateRefundGoodsNum=====", JsonUtil.buildNonDefaultBinder().toJson(refundList));
		if (ListUtil.isEmpty(refundList)) {
			logger.error("oc.refund.con.refundUpdateRefundGoodsNum", "refundList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		String errorMsg ="";
		String errorMsgStr ="";
		try {
			for (RefundGoods refundGoods : refundList) {
				Map<String,Object>map=new HashMap<>();
				map.put("refundCode", refundGoods.getRefundCode());
				map.put("tenantCode",this.getTenantCode(request));
				OcRefundReDomain ocRefundDomain =	ocRefundService.getRefundByCode(map);
				if(ocRefundDomain==null){
					logger.error("oc.refund.con.refundUpdateRefundGoodsNum=====" + map, "refundList is null");
					errorMsg =errorMsg+ refundGoods.getRefundCode()+",";
					continue;
				}
				if(0!=ocRefundDomain.getDataState()){
					logger.error("oc.refund.con.refundUpdateRefundGoodsNum=====" + map, "refundList is null");
					errorMsgStr =errorMsgStr+ refundGoods.getRefundCode()+",";
					continue;
				}
				logger.error("oc.refund.con.refundUpdateRefundGoodsNum.ocRefundDomain=====", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
				BigDecimal goodsNum=BigDecimal.ZERO;
				if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsList())){
					for (OcRefundGoodsDomain refundGoodsDomain:ocRefundDomain.getOcRefundGoodsList()) {
						// Every goods line adds to goodsNum, changed or not, so the stored total
						// covers the whole refund; lines whose barcode does not match keep their
						// old quantity.
						if(refundGoods.getSkuBarcode().equals(refundGoodsDomain.getSkuBarcode())){
							refundGoodsDomain.setRefundGoodsNum(refundGoods.getRefundGoodsNum());
							Map<String,Object>goodsMap=new HashMap<>();
							goodsMap.put("refundGoodsNum", refundGoods.getRefundGoodsNum());
							goodsMap.put("refundGoodsId", refundGoodsDomain.getRefundGoodsId());
							goodsMap.put("tenantCode",refundGoods.getTenantCode());
							// The goods and refund updates use the tenant code from the request
							// entry, whereas the lookup used the caller's tenant.
							ocRefundService.updateRefundGoodsNum(goodsMap);
						}
						goodsNum=goodsNum.add(refundGoodsDomain.getRefundGoodsNum());
					}
				}
				Map<String,Object>refundMap=new HashMap<>();

				refundMap.put("goodsNum",goodsNum);
				refundMap.put("refundCode",ocRefundDomain.getRefundCode());
				refundMap.put("tenantCode",refundGoods.getTenantCode());
				refundMap.put("dataState","3");
				UserSession userSession = this.getUserSession(request);
				if(null !=userSession){
					refundMap.put("refundUname", userSession.getUserName());
				}
				// The first exception ends the loop and returns its message; entries handled
				// before it stay updated.
				ocRefundService.updateRefundNew(refundMap);
			}
		} catch (Exception e) {
			logger.error("oc.refund.con.refundUpdateRefundGoodsNum.ex", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
		}
		if(StringUtils.isNotBlank(errorMsg)){
			return new HtmlJsonReBean("error","退货单[" + errorMsg + "]不存在，请检查");
		}
		if(StringUtils.isNotBlank(errorMsgStr)){
			return new HtmlJsonReBean("error","退货单["+errorMsgStr+"]退款状态不对，不允许退款");
		}

		return new HtmlJsonReBean("success");
	}

    /**
     * 根据发货单退款
     * @param request
     * @param params
     * @return
     */
    @RequestMapping(value = "saveRefundBySendGoods.json", name = "根据发货单退款")
    @ResponseBody
    public HtmlJsonReBean saveRefundBySendGoods(HttpServletRequest request, String params) {
        // Merchant save from a shipment; the request's contractBillcode carries the shipment code.
        return saveRefundBySendGoods(request, params, RefundType.MEM.getCode());
    }

    
    /**
     * Merchant save from an order through saveRefundByContract.
     */
    @RequestMapping(value = "saveRefundByContract.json", name = "根据订单退款")
    @ResponseBody
    public HtmlJsonReBean saveRefundByContract(HttpServletRequest request, String params) {
    	return saveRefundByContract(request, params, RefundType.MEM.getCode());
    }

    /**
     * Saves a refund against one shipment. After validation it caps the refund at dataBmoney minus
     * refundAmoney, decides whether this is a full refund, builds refund settlement lines (full:
     * what is left on each settlement; partial: the refund split by each settlement's share, with
     * REB lines handled apart), copies shipment and buyer data, overlays request fields, builds
     * goods lines and saves.
     */
    private HtmlJsonReBean saveRefundBySendGoods(HttpServletRequest request, String params, String refundUsertype) {
        if (null == params) {
            logger.error("oc.refund.con.saveRefundBySendGoods.params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);

        if (null == ocRefundBean || null == ocRefundBean.getOcRefundGoodsBeanList() || ocRefundBean.getOcRefundGoodsBeanList().isEmpty()) {
            logger.error("oc.refund.con.saveRefundBySendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }

        if (null == ocRefundBean.getRefundMoney()) {
            logger.error("oc.refund.con.saveRefundBySendGoods.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }

        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        
        
        // The shipment is looked up with the request's contractBillcode used as a shipment code;
        // the refund is later saved with contractBillcode set to the shipment code.
        SgSendgoodsReDomain sendgoodsByCode = sgSendgoodsService.getSendgoodsByCode(getTenantCode(request), ocRefundBean.getContractBillcode());
        if (null == sendgoodsByCode) {
            logger.error("oc.refund.con.saveRefundBySendGoods.sendgoodsByCode", ocRefundBean.getContractBillcode());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
        }
        if(null==sendgoodsByCode.getRefundAmoney()){
        	sendgoodsByCode.setRefundAmoney(BigDecimal.ZERO);
        }
        //退款金额不能为负数,也不能大于订单剩余金额
        if(ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO)<0){
        	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能为负数");
        }
		// Example: dataBmoney 100 with 30 already refunded allows at most 70.
		if (ocRefundBean.getRefundMoney().compareTo(sendgoodsByCode.getDataBmoney().subtract(sendgoodsByCode.getRefundAmoney()))>0 ) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
		}
        
        
        List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList = sendgoodsByCode.getSgSendgoodsSettlDomainList();
        
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<OcRefundSettlDomain>();
        
        List<OcRefundSettlDomain> ocRefundRebSettlList = new ArrayList<OcRefundSettlDomain>();
        
        List<OcRefundSettlDomain> allSettList = new ArrayList<OcRefundSettlDomain>();
        
        
        Boolean gFlag=true;
        // A zero refund skips all settlement work and leaves the settlement list empty.
        if(ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO)==0){
        	gFlag=false;
        }
        
        
        if(gFlag&&ListUtil.isNotEmpty(sgSendgoodsSettlDomainList)){
        	boolean flag=false;

            //退款金额不小于订单金额时全款退
            
            if(null==sendgoodsByCode.getRefundMoney()){
            	sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
            }
            
            if(null==sendgoodsByCode.getDataBmoney()){
            	sendgoodsByCode.setDataBmoney(BigDecimal.ZERO);
            }
            
            if(null==ocRefundBean.getRefundMoney()){
            	ocRefundBean.setRefundMoney(BigDecimal.ZERO);
            }
            
            // Full refund when the refund is at least dataBmoney, e.g. 100 of 100.
            if (sendgoodsByCode.getDataBmoney().subtract(ocRefundBean.getRefundMoney()).compareTo(BigDecimal.ZERO) <=0 ) {
            	flag=true;
            }
            
            
            //商品全部退回且商品金额等于订单金额时全款退,否则部分退款
            if(!flag){
            	// Otherwise the refund can still count as full when it returns every remaining
            	// item, which needs the shipment's goods lines.
            	if(ListUtil.isEmpty(sendgoodsByCode.getSgSendgoodsGoodsDomainList())){
            		logger.error("oc.refund.con.saveRefundBySendGoods.sendgoodsByCode.sgSendgoodsGoodsDomainList", sendgoodsByCode.getSendgoodsCode());
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品为空");               		
            	}
            	
            	
            	
                BigDecimal allMoney = BigDecimal.ZERO;
                BigDecimal allNum = BigDecimal.ZERO;
                Map<String, OcRefundGoodsBean> refundGoodsBeanMap = sendRefundGoodsMap(ocRefundBean.getOcRefundGoodsBeanList());
                if(MapUtil.isEmpty(refundGoodsBeanMap)){
                	logger.error("oc.refund.con.saveRefundBySendGoods.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品为空"); 
                }
                Boolean goodsFlag=true;
            	// For each shipment goods line, srNum = already refunded + requested now. More
            	// than the shipped goodsCamount fails; less stops the loop and leaves the refund
            	// partial. Lines of gtype "1" stay out of the money sum, which adds goodsAhweight.
            	// Example: shipped 4, refunded 1, requested 3 gives srNum 4 and the loop goes on.
            	for(SgSendgoodsGoodsDomain goods:sendgoodsByCode.getSgSendgoodsGoodsDomainList()){
            		
            		// The request map is keyed by contractGoodsCode but read with
            		// sendgoodsGoodsCode, so on this path clients send shipment goods codes in
            		// contractGoodsCode; makeRefundGoodsListBySgSendGoods matches the same way.
            		OcRefundGoodsBean refundGoodsBean = refundGoodsBeanMap.get(goods.getSendgoodsGoodsCode());
            		BigDecimal amtNum=BigDecimal.ZERO;
            		if(null!=refundGoodsBean){
            			amtNum=refundGoodsBean.getRefundGoodsNum();
            		}
            		if(EmptyUtil.isEmpty(goods.getContractGoodsRefnum())){
            			goods.setContractGoodsRefnum(BigDecimal.ZERO);
            		}
            		BigDecimal srNum = goods.getContractGoodsRefnum().add(amtNum);
            		allNum=allNum.add(srNum);
                    if(goods.getGoodsCamount().compareTo(srNum)<0 ){
                	
                    	logger.error("oc.refund.con.saveRefundBySendGoods.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
                    	return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品不足"); 
                    }
                    
                    if(goods.getGoodsCamount().compareTo(srNum)>0 ){
                    	goodsFlag=false;
						break; 
                    
                	}
            		
                    if(!"1".equals(goods.getContractGoodsGtype())){
                    	allMoney=allMoney.add(goods.getGoodsAhweight());
                    }
                    
            	}
            	
            	
            	
                // A full refund also needs the shipment's goodsNum to equal the summed srNum and
                // dataBmoney to equal the summed goodsAhweight.
                if(goodsFlag&&sendgoodsByCode.getGoodsNum().compareTo(allNum)==0){
                	if(sendgoodsByCode.getDataBmoney().compareTo(allMoney)==0){
                		logger.error("oc.refund.congoodsNum.dataBmoney");
                		flag=true;
                	}
                }
            }
            
            
        	BigDecimal sunMoney = BigDecimal.ZERO;
            for (SgSendgoodsSettlDomain sgSendgoodsSettlDomain : sgSendgoodsSettlDomainList) {
                // Only settlements in dataState 2 with balance CRP, VD or REB take part; all
                // others are skipped.
                if ((2 != sgSendgoodsSettlDomain.getDataState()) || (!"CRP".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) && !"VD".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) && !"REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance()))) {
                    continue;
                }
                OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                try {
                    BeanUtils.copyAllPropertys(ocRefundSettlDomain, sgSendgoodsSettlDomain);
                    // The copy keeps the original paid amount; contractSettlOpemo is cleared on
                    // the refund line, and a copy exception is swallowed.
                    ocRefundSettlDomain.setContractSettlOpemo(null);
                } catch (Exception e) {

                }
                if (null ==sgSendgoodsSettlDomain.getContractSettlPmoney()) {
                	sgSendgoodsSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                }
                
                if (null ==sgSendgoodsSettlDomain.getContractSettlArmoney()) {
                	sgSendgoodsSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                }
                
                //全款退时,退款金额为结算金额减去Armoney
                if(flag){
					// In a full refund each line refunds what is left on its settlement: paid
					// minus already refunded.
					ocRefundSettlDomain.setContractSettlPmoney(sgSendgoodsSettlDomain.getContractSettlPmoney().subtract(sgSendgoodsSettlDomain.getContractSettlArmoney()));
				}
                
                // The bill codes point at the shipment settlement and the shipment, not at the
                // order.
                ocRefundSettlDomain.setContractSettlBillcode(sgSendgoodsSettlDomain.getSendgoodsSettlBillcode());
                ocRefundSettlDomain.setContractBillcode(sgSendgoodsSettlDomain.getSendgoodsBillcode());
                // REB lines go to their own list; every other line adds its original paid amount
                // to sunMoney, the base for the shares below.
                if("REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance())){
                	ocRefundRebSettlList.add(ocRefundSettlDomain);
                }else{
                	sunMoney = sunMoney.add(sgSendgoodsSettlDomain.getContractSettlPmoney());
                	ocRefundSettlDomainList.add(ocRefundSettlDomain);
                }
            }
            
            
            
            
            
            
                        
            
            
          //如果结算列表不为空,并且不是全款退款
            if(ListUtil.isNotEmpty(ocRefundSettlDomainList)&&!flag){
                // Partial split of the refund across the non-REB lines by share of paid money,
                // eight places for each ratio and six for each amount, with the last line taking
                // the remainder so the parts add up exactly. Example: refund 10 over settlements
                // paid 60 and 40 gives 6.000000 and 4.000000; over three equal settlements
                // 3.333333, 3.333333 and 3.333334.
                BigDecimal rate = BigDecimal.ZERO;
                BigDecimal allMoney = ocRefundBean.getRefundMoney();
                BigDecimal surMoney = BigDecimal.ZERO;
                
                BigDecimal sumMoney = BigDecimal.ZERO;
                int i = 0;
                
                int num = ocRefundSettlDomainList.size();

                for (OcRefundSettlDomain ocRefundSettlDomain : ocRefundSettlDomainList) {
                	i++;

                    rate = ocRefundSettlDomain.getContractSettlPmoney().divide(sunMoney, 8, 4);
                    
                    //最后一个执行减法
                    
                    if(i==num){
                    	BigDecimal money = allMoney.subtract(sumMoney);
                    	ocRefundSettlDomain.setContractSettlPmoney(money);
                    }else{
                    	surMoney = allMoney.multiply(rate).setScale(6, 4);
                    	sumMoney = sumMoney.add(surMoney);
                        ocRefundSettlDomain.setContractSettlPmoney(surMoney);
                    }                
                }
            }
            
            
            
            if(ListUtil.isNotEmpty(ocRefundRebSettlList)&&!flag){
            	// The first REB line gets contractMoney − refundMoney from the request, e.g. 120 −
            	// 100 = 20; a negative result stops the whole save. Other REB lines keep their
            	// copied amounts.
            	BigDecimal rebAllMoney = ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
            	
            	if(rebAllMoney.compareTo(new BigDecimal(0))<0){
            		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额小于退款金额1"); 
            	}
            	OcRefundSettlDomain settlDomain = ocRefundRebSettlList.get(0);
            	settlDomain.setContractSettlPmoney(rebAllMoney);
            	           	            	
            }
           
            // REB lines come first in the final list, followed by the others.
            ocRefundRebSettlList.addAll(ocRefundSettlDomainList);;
            allSettList.addAll(ocRefundRebSettlList);;
        
            
        }
        

        try {
            // Shipment fields are copied onto the refund and its receipt fields reused as the
            // refund receipt address, phone and name; request values may replace some of them
            // below.
            BeanUtils.copyAllPropertys(ocRefundDomain, sendgoodsByCode);
            ocRefundDomain.setRefundReceiptArrdess(sendgoodsByCode.getGoodsReceiptArrdess());
            ocRefundDomain.setRefundReceiptPhone(sendgoodsByCode.getGoodsReceiptPhone());
            ocRefundDomain.setRefundReceiptMem(sendgoodsByCode.getGoodsReceiptMem());
            ocRefundDomain.setRefundArrdesscode(sendgoodsByCode.getAreaCode());
        } catch (Exception e) {
            logger.error("oc.refund.con.saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean("oc.refund.con.saveRefundBySendGoods.ex", e.getMessage());
        }

        

        ocRefundDomain.setOcRefundSettlDomainList(allSettList);
        ocRefundDomain.setContractBillcode(sendgoodsByCode.getSendgoodsCode());

        // 原用户会员中心code
        UmUserinfoReDomainBean umUserinfoReDomainBean = UserService.getUserinfoByCode(sendgoodsByCode.getMemberBcode(),sendgoodsByCode.getTenantCode());
        // The buyer must exist in user info; its userinfoOcode becomes custrelCode.
        if(null==umUserinfoReDomainBean){
        	logger.error("oc.refund.con.saveRefundBySendGoods.ex.memberBcode", "memberBcode:"+sendgoodsByCode.getMemberBcode());
            return new HtmlJsonReBean("oc.refund.con.saveRefundBySendGoods.ex", "无用户信息");
        }
        ocRefundDomain.setCustrelCode(umUserinfoReDomainBean.getUserinfoOcode());

        try {

            // Optional request fields replace the copied values only when non-blank, and
            // contractMoney only when non-empty.
            if (StringUtils.isNotBlank(ocRefundBean.getRefundPake())) {
                ocRefundDomain.setRefundPake(ocRefundBean.getRefundPake());// 快递号
            }
            
            if(!EmptyUtil.isEmpty(ocRefundBean.getContractMoney())) {
                ocRefundDomain.setContractMoney(ocRefundBean.getContractMoney());// 金额
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdess())) {
                ocRefundDomain.setRefundArrdess(ocRefundBean.getRefundArrdess());// 退货地址
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundPakedes())) {
                ocRefundDomain.setRefundPakedes(ocRefundBean.getRefundPakedes());// 退货说明
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundMem())) {
                ocRefundDomain.setRefundMem(ocRefundBean.getRefundMem());// 退货人
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundTel())) {
                ocRefundDomain.setRefundTel(ocRefundBean.getRefundTel());// 固话
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundPhone())) {
                ocRefundDomain.setRefundPhone(ocRefundBean.getRefundPhone());// 电话
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundEmail())) {
                ocRefundDomain.setRefundEmail(ocRefundBean.getRefundEmail());// 邮箱
            }

            if (StringUtils.isNotBlank(ocRefundBean.getContractPumode())) {
                ocRefundDomain.setContractPumode(ocRefundBean.getContractPumode());// 支付方式
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundArrdesscode())) {
                ocRefundDomain.setRefundArrdesscode(ocRefundBean.getRefundArrdesscode());// 退货地址编码
            }

            if (StringUtils.isNotBlank(ocRefundBean.getRefundReceiptArrdess())) {
                ocRefundDomain.setRefundReceiptArrdess(ocRefundBean.getRefundReceiptArrdess());// 收货地址
            }
            ocRefundDomain.setRefundUsertype(refundUsertype);
            ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
            
            if(null==ocRefundBean.getRefundType()){
            	// Without a refund type, one is formed as "F" plus the shipment's contractType.
            	ocRefundBean.setRefundType("F"+sendgoodsByCode.getContractType());
            }
            
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());            
            ocRefundDomain.setContractState(sendgoodsByCode.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
            // Goods lines are built last; an exception there returns an error bean carrying its
            // message.
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsListBySgSendGoods(ocRefundBean.getOcRefundGoodsBeanList(), sendgoodsByCode));
            ocRefundDomain.setGoodsReceiptMem("");// 收货信息
            ocRefundDomain.setGoodsReceiptPhone("");// 收货信息
            ocRefundDomain.setGoodsReceiptArrdess("");// 收货地址
            ocRefundDomain.setDataStatestr("61");
            if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
            	ocRefundDomain.setMemberCcode(((OcRefundGoodsDomain) ocRefundDomain.getOcRefundGoodsDomainList().get(0)).getMemberCcode());
            	ocRefundDomain.setMemberCname(((OcRefundGoodsDomain) ocRefundDomain.getOcRefundGoodsDomainList().get(0)).getMemberCname());
            }
            
        } catch (Exception e) {
            logger.error("oc.refund.con.saveRefundBySendGoods.ex", e);
            return new HtmlJsonReBean("oc.refund.con.saveRefundBySendGoods.ex", e.getMessage());
        }

        logger.error("oc.refund.con.saveRefundBySendGoods.param", JsonUtil.buildNormalBinder().toJson(ocRefundDomain));
        return ocRefundService.saveRefund(ocRefundDomain);
    }

    /**
     * 根据发货单商品信息和退款商品信息组装我方退款单商品列表
     **/
    private List<OcRefundGoodsDomain> makeRefundGoodsListBySgSendGoods(List<OcRefundGoodsBean> ocRefundGoodsList, SgSendgoodsReDomain sgSendgoodsReDomain) throws Exception {
        // Builds goods lines for a shipment refund. Goods are matched through sendGoodsMap, keyed
        // by sendgoodsGoodsCode, using the request's contractGoodsCode; a differing skuNo replaces
        // the goods data with the channel SKU but keeps the original ginfoCode. Quantities must be
        // whole and may not exceed shipped minus already refunded.
        if (null == ocRefundGoodsList){
            logger.error("oc.refund.con.makeRefundGoodsList.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        BigDecimal sumMoney = BigDecimal.ZERO;
        //渠道订单商品信息
        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = null;
        //发货单信息转MAP
        Map<String, SgSendgoodsGoodsDomain> contractGoodsMap = sendGoodsMap(sgSendgoodsReDomain.getSgSendgoodsGoodsDomainList());
        for(OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if(null == sgSendgoodsGoodsDomain){
                throw new Exception("商品为空");
            }

            if(null != refundGoodsList.getSkuNo() && null != sgSendgoodsGoodsDomain.getSkuNo()) {
                //判断sku不相同
                if (!refundGoodsList.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())) {
                    RsSkuReDomain rsSkuReDomain = ocRefundService.getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), sgSendgoodsReDomain.getMemberCode(), sgSendgoodsReDomain.getMemberCcode(), sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getTenantCode());
                    if (null == rsSkuReDomain) {
                        throw new Exception("渠道商品为空");
                    }
                    String ginfCode = sgSendgoodsGoodsDomain.getGinfoCode();
                    //将渠道新数据覆盖发货单商品信息
                    try {
                        BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, rsSkuReDomain);
                    } catch (Exception e) {
                        logger.error("oc.refund.con.refundGoodsList.ex", e);
                        return null;
                    }
                    if (StringUtils.isNotBlank(ginfCode)) {
                        sgSendgoodsGoodsDomain.setGinfoCode(ginfCode);
                    }
                }
            }

            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()){
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()){
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getRefundGoodsNum()){
                refundGoodsList.setRefundGoodsNum(BigDecimal.ZERO);
            }
            //数量需为整数
            if(null != refundGoodsList.getRefundGoodsNum() && !isIntegerValue(refundGoodsList.getRefundGoodsNum())){
                throw new Exception("商品数量不能为小数");
            }
            // Example: shipped 5, refunded 2, requested 4 fails because 4 + 2 > 5.
            if(sgSendgoodsGoodsDomain.getGoodsCamount().compareTo(refundGoodsList.getRefundGoodsNum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum())) < 0){
                throw new Exception("申请售后商品数量不足");
            }

            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(refundGoodsDomain, sgSendgoodsGoodsDomain);
            } catch (Exception e) {
                logger.error("oc.refund.con.refundGoodsList.ex", e);
                return null;
            }

            if(!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
                refundGoodsDomain.setRefundGoodsEmail(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
            }
            // contractGoodsCode is first set to the shipment goods code and later to the request's
            // value, which is the same code under the matching rule above.
            refundGoodsDomain.setContractGoodsCode(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode());


            //退款商品的商品数量，累计金额：商品数量*单价
            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            sumMoney = sumMoney.add(refundGoodsDomain.getGoodsCamount().multiply(refundGoodsDomain.getPricesetNprice()));
            //货品重量
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());


            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
            if(StringUtils.isNotBlank(refundGoodsList.getSkuNo())) {
                refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
                refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
                refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
                refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            }
            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());
            refundGoodsDomain.setContractGoodsMoney(refundGoodsList.getContractGoodsMoney());
            // Unit price = refundGoodsAmt ÷ refundGoodsNum at six places, half up; a zero quantity
            // makes the division throw ArithmeticException, which the caller returns as an error
            // bean.
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide(refundGoodsList.getRefundGoodsNum(), 6, BigDecimal.ROUND_HALF_UP);
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);

            ocRefundGoodsDomainList.add(refundGoodsDomain);
        }
        return ocRefundGoodsDomainList;
    }

    /**
     * 订单商品list转map，以订单商品编码为键
     * @param sgSendgoodsGoodsDomainList
     * @return
     */
    public Map<String, OcContractGoodsDomain> sendContractMap(List<OcContractGoodsDomain> sgSendgoodsGoodsDomainList){
        // Indexes order goods by contractGoodsCode and zeroes null refnum and goodsCamount on the
        // originals; empty input returns null.
        if(ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
            logger.error("oc.refund.con.contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<>();
        for(OcContractGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList){
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()){
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()){
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(sgSendgoodsGoodsDomain.getContractGoodsCode(), sgSendgoodsGoodsDomain);
        }
        return map;
    }

    /**
     * 退款货品list转map，以订单商品编码为键
     * @param ocRefundGoodsList
     * @return
     */
    public Map<String, OcRefundGoodsBean> sendRefundGoodsMap(List<OcRefundGoodsBean> ocRefundGoodsList){
        // Every line must carry a contract goods type, a refund quantity and a refund amount; one
        // incomplete line makes the whole result null, which the callers report as empty refund
        // goods. The key is contractGoodsCode.
        if(ListUtil.isEmpty(ocRefundGoodsList)){
            logger.error("oc.refund.con.contractGoodsMap.ocRefundGoodsList", "param is null");
            return null;
        }
        Map<String, OcRefundGoodsBean> map = new HashMap<>();
        for(OcRefundGoodsBean ocRefundGoodsBean : ocRefundGoodsList){
            //商品类型、退货数量、退货金额必填，退货重量可为空
            if(StringUtils.isBlank(ocRefundGoodsBean.getContractGoodsGtype()) || EmptyUtil.isEmpty(ocRefundGoodsBean.getRefundGoodsNum()) || EmptyUtil.isEmpty(ocRefundGoodsBean.getRefundGoodsAmt())){
                logger.error("oc.refund.con.contractGoodsMap.ocRefundGoodsList.ocRefundGoodsBean", JsonUtil.buildNormalBinder().toJson(ocRefundGoodsBean));
                return null;
            }
            map.put(ocRefundGoodsBean.getContractGoodsCode(), ocRefundGoodsBean);
        }
        return map;
    }

	/**
	 * 根据发货单保存退货单
	 * @param request
	 * @param params  退货单的相关字段封装成的json串
	 * @return
	 */
	private HtmlJsonReBean saveRefundByContract(HttpServletRequest request, String params, String refundUsertype){
		// Saves a refund against an order, following the same steps as saveRefundBySendGoods with
		// these main differences: the cap is goodsMoney minus the recorded refundMoney, the goods
		// check also counts sent quantities, a partial refund splits only 0.3 of the refund money
		// across the settlements, and an order not in dataState 17 needs a matching record in
		// sgOccontractService first.
		if(null == params){
			this.logger.error("oc.refund.con.saveRefundByContract.params", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
		OcRefundBean ocRefundBean = (OcRefundBean) JsonUtil.buildNormalBinder().getJsonToObject(params, OcRefundBean.class);
		if(null != ocRefundBean && null != ocRefundBean.getOcRefundGoodsBeanList() && !ocRefundBean.getOcRefundGoodsBeanList().isEmpty()){
			if(null == ocRefundBean.getRefundMoney()){
				this.logger.error("oc.refund.con.saveRefundByContract.refundMoney", "refundMoney is null");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
			}
			 OcRefundDomain ocRefundDomain = new OcRefundDomain();
			 OcContractReDomain sendgoodsByCode = this.ocContractService.getContractByCode(getQueryMapParam("tenantCode,contractBillcode", this.getTenantCode(request),ocRefundBean.getContractBillcode()));
			 if(null == sendgoodsByCode){
				 logger.error("oc.refund.con.saveRefundByContract.sendgoodsByCode", ocRefundBean.getContractBillcode());
				 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
			 }
			 // An order whose dataState is not 17 must have an SgOccontract record for the same
			 // bill code, or the save stops.
			 if(17 != sendgoodsByCode.getDataState().intValue()){
				SgOccontractReDomain sgOccontractReDomain=sgOccontractService.getOccontractByCode(this.getTenantCode(request),ocRefundBean.getContractBillcode());
				if(EmptyUtil.isEmpty(sgOccontractReDomain)){
					logger.error("oc.refund.con.saveRefundByContract.sendgoodsByCode", ocRefundBean.getContractBillcode());
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "Sap推送订单失败，请在Sap产生订单后再退单。");
				}
			 }
	         Boolean gFlag = true;//余额大于0，生成履约金额信息
	         if(ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) == 0){//如果金额总额为0，则不生成履约数据
	        	 gFlag = false;
	         }
	         ocRefundBean.getOcRefundGoodsBeanList();
	         //判断退货金额
			 if (null == sendgoodsByCode.getRefundMoney()) {
				 sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
			 }
			// Example: goodsMoney 100 with refundMoney 30 recorded allows up to 70.
			if (ocRefundBean.getRefundMoney().compareTo(sendgoodsByCode.getGoodsMoney().subtract(sendgoodsByCode.getRefundMoney())) == 1) {//目前退款金额不能大于单据金额
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
			}
			if (ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO)<0) {//退款金额不能小于0
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能为负数");
			}
	        //结算信息
	        List<OcContractSettlDomain> sgSendgoodsSettlDomainList = sendgoodsByCode.getOcContractSettlList();
	        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList();//正常结算信息集合
	        List<OcRefundSettlDomain> ocRefundRebSettlList = new ArrayList();//返利结算信息集合
	        List<OcRefundSettlDomain> allSettList = new ArrayList();//所有结算信息集合
	        //判断是否全单退
	        if(gFlag && ListUtil.isNotEmpty(sgSendgoodsSettlDomainList)) {
		        // 判断是否全单退
				boolean  flag=false;
				//退款方式判断
				if (null == sendgoodsByCode.getRefundMoney()) {
					 sendgoodsByCode.setRefundMoney(BigDecimal.ZERO);
				}
				if (null == sendgoodsByCode.getDataBmoney()) {
					sendgoodsByCode.setDataBmoney(BigDecimal.ZERO);
				}
				if (null == ocRefundBean.getRefundMoney()) {
					ocRefundBean.setRefundMoney(BigDecimal.ZERO);
				}
				// Full refund when dataBmoney − recorded refundMoney − this refund is exactly
				// zero, e.g. 100 − 30 − 70.
				if(sendgoodsByCode.getDataBmoney().subtract(sendgoodsByCode.getRefundMoney()).subtract(ocRefundBean.getRefundMoney()).compareTo(BigDecimal.ZERO) == 0){
					flag=true;
				}
				if(!flag){
					if(ListUtil.isEmpty(sendgoodsByCode.getGoodsList())){
	        			logger.error("oc.refund.con.saveRefundByContract.sendgoodsByCode.contractBillcode", sendgoodsByCode.getContractBillcode());
	 	        		 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品为空");
	        		}
					BigDecimal allMoney = BigDecimal.ZERO;
					BigDecimal  allNum=BigDecimal.ZERO;
					Map<String, OcRefundGoodsBean> refundGoodsBeanMap = sendRefundGoodsMap(ocRefundBean.getOcRefundGoodsBeanList());
					if(MapUtil.isEmpty(refundGoodsBeanMap)){
	        			logger.error("oc.refund.con.saveRefundByContract.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
	 	        		 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品为空");
	        		}
					Boolean goodsFlag=true;// 判断商品
					for (OcContractGoodsDomain goods : sendgoodsByCode.getGoodsList()) {
						//获得商品相关信息
						OcRefundGoodsBean refundGoodsBean = refundGoodsBeanMap.get(goods.getContractGoodsCode());
						// Here srNum also counts contractGoodsSendnum: sent + refunded + requested
						// may not exceed goodsCamount, and anything below goodsCamount makes the
						// refund partial. Goods are matched by contractGoodsCode.
						BigDecimal amtNum = BigDecimal.ZERO;
						if (null != refundGoodsBean) {
							amtNum = refundGoodsBean.getRefundGoodsNum();
						}
						if(EmptyUtil.isEmpty(goods.getContractGoodsSendnum())){
							goods.setContractGoodsSendnum(BigDecimal.ZERO);
						}
						if(EmptyUtil.isEmpty(goods.getContractGoodsRefnum())){
							goods.setContractGoodsRefnum(BigDecimal.ZERO);
						}
						BigDecimal  srNum=goods.getContractGoodsSendnum().add(goods.getContractGoodsRefnum()).add(amtNum);
						allNum=allNum.add(srNum);
						if(goods.getGoodsCamount().compareTo(srNum)<0){
							logger.error("oc.refund.con.saveRefundByContract.sendgoodsByCode.contractBillcode", JsonUtil.buildNormalBinder().toJson(ocRefundBean));
	 	        		    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退单商品不足");
						}
						if(goods.getGoodsCamount().compareTo(srNum)>0){
							 goodsFlag=false;
							break;
						}
						//配件不算入内
						if(!"1".equals(goods.getContractGoodsGtype())){
							allMoney=allMoney.add(goods.getGoodsAhweight());
						}
					}
					if(goodsFlag && sendgoodsByCode.getGoodsNum().compareTo(allNum)==0 && sendgoodsByCode.getDataBmoney().compareTo(allMoney)==0){
						logger.error("oc.refund.congoodsNum.dataBmoney");
						flag=true;
					}
				}
				logger.error("oc.refund.con.allMoney.flag", flag);
				BigDecimal sunMoney = BigDecimal.ZERO;
				// Same settlement filter and REB separation as saveRefundBySendGoods.
				for(OcContractSettlDomain sgSendgoodsSettlDomain : sgSendgoodsSettlDomainList){
					//只处理状态为2且结算方式为CRP、VD或REB的结算行
					if(2 != sgSendgoodsSettlDomain.getDataState() || (!"CRP".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) && !"VD".equals(sgSendgoodsSettlDomain.getContractSettlBlance())&& !"REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance()))){
						continue;
					}
					OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
					try{
						BeanUtils.copyAllPropertys(ocRefundSettlDomain, sgSendgoodsSettlDomain);
						ocRefundSettlDomain.setContractSettlOpemo(null);
					}catch(Exception e){
					}
					if (null == sgSendgoodsSettlDomain.getContractSettlPmoney()) {
						sgSendgoodsSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
					}
					if (null == sgSendgoodsSettlDomain.getContractSettlArmoney()) {
						sgSendgoodsSettlDomain.setContractSettlArmoney(BigDecimal.ZERO);
					}
					if(flag){
						ocRefundSettlDomain.setContractSettlPmoney(sgSendgoodsSettlDomain.getContractSettlPmoney().subtract(sgSendgoodsSettlDomain.getContractSettlArmoney()));
					}
					//判断是否是返利结算，如果是返利结算则另外计算
					if("REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance())){
						ocRefundRebSettlList.add(ocRefundSettlDomain);
					}else{
						sunMoney = sunMoney.add(sgSendgoodsSettlDomain.getContractSettlPmoney());
						ocRefundSettlDomainList.add(ocRefundSettlDomain);
					}
				}
				//如果账户金额计算大于0并且不是整单
				if(ListUtil.isNotEmpty(ocRefundSettlDomainList) && !flag){
					BigDecimal rate = BigDecimal.ZERO; //单个账户占比
					
					//退款金额 ，退款金额的30%
					BigDecimal allMoney = ocRefundBean.getRefundMoney();
					// Only 0.3 of the refund money, rounded half up to six places, is split across
					// the non-REB settlements; e.g. a refund of 100 gives 30.000000, which
					// settlements paid 60 and 40 share as 18.000000 and 12.000000, the last line
					// taking the remainder.
					allMoney = allMoney.multiply(new BigDecimal("0.3")).setScale(6, BigDecimal.ROUND_HALF_UP);//取小数点后6位4舍5入
					BigDecimal surMoney = BigDecimal.ZERO;
					BigDecimal sumMoney = BigDecimal.ZERO;
					int i = 0;
					int num = ocRefundSettlDomainList.size();
					for(OcRefundSettlDomain OcRefundSettlDomain : ocRefundSettlDomainList){
						i++;
						rate = OcRefundSettlDomain.getContractSettlPmoney().divide(sunMoney, 8, BigDecimal.ROUND_HALF_UP);
						if(i == num){
							//订单剩下的所有金额赋给最后一个账户
							BigDecimal money = allMoney.subtract(sumMoney);
							OcRefundSettlDomain.setContractSettlPmoney(money);
						}else{
							surMoney = allMoney.multiply(rate).setScale(6, BigDecimal.ROUND_HALF_UP);//取小数点后6位4舍5入
							sumMoney = sumMoney.add(surMoney);
							OcRefundSettlDomain.setContractSettlPmoney(surMoney);
						}
					}
				}
				//处理返利结算金额
				if(ListUtil.isNotEmpty(ocRefundRebSettlList) && !flag){
					// 少于商品金额的就是返利款项  结算金额-实际金额
					BigDecimal rebAllMoney = ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
					// The first REB line gets contractMoney − refundMoney from the request; a
					// negative result stops the save.
					if(rebAllMoney.compareTo(new BigDecimal(0)) < 0){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额小于退款金额");
					}
					OcRefundSettlDomain settlDomain = ocRefundRebSettlList.get(0);
					settlDomain.setContractSettlPmoney(rebAllMoney);
				}
				
				// REB lines first, then the others, as in the shipment path.
				allSettList.addAll(ocRefundRebSettlList);
				allSettList.addAll(ocRefundSettlDomainList);
	        }
	    	//发货单主表
			try {
				BeanUtils.copyAllPropertys(ocRefundDomain, sendgoodsByCode);
				ocRefundDomain.setRefundReceiptArrdess(sendgoodsByCode.getGoodsReceiptArrdess());
				ocRefundDomain.setRefundReceiptPhone(sendgoodsByCode.getGoodsReceiptPhone());
				ocRefundDomain.setRefundReceiptMem(sendgoodsByCode.getGoodsReceiptMem());
				ocRefundDomain.setRefundArrdesscode(sendgoodsByCode.getAreaCode());
			} catch (Exception e) {
				this.logger.error("oc.refund.con.saveRefundBySendGoods.ex", e);
				return new HtmlJsonReBean("oc.refund.con.saveRefundBySendGoods.ex", e.getMessage());
			}
			// contractMoney is taken from the request here without the emptiness test that
			// saveRefundBySendGoods applies.
			ocRefundDomain.setContractMoney(ocRefundBean.getContractMoney());
	        ocRefundDomain.setOcRefundSettlDomainList(allSettList);//结算信息
	        ocRefundDomain.setContractBillcode(sendgoodsByCode.getContractBillcode());
	        try {
	        	if(StringUtils.isNotBlank(ocRefundBean.getRefundPake())){
					ocRefundDomain.setRefundPake(ocRefundBean.getRefundPake());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundArrdess())){
					ocRefundDomain.setRefundArrdess(ocRefundBean.getRefundArrdess());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundPakedes())){
					ocRefundDomain.setRefundPakedes(ocRefundBean.getRefundPakedes());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundMem())){
					ocRefundDomain.setRefundMem(ocRefundBean.getRefundMem());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundTel())){
					ocRefundDomain.setRefundTel(ocRefundBean.getRefundTel());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundPhone())){
					ocRefundDomain.setRefundPhone(ocRefundBean.getRefundPhone());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundEmail())){
					ocRefundDomain.setRefundEmail(ocRefundBean.getRefundEmail());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getContractPumode())){
					ocRefundDomain.setContractPumode(ocRefundBean.getContractPumode());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundArrdesscode())){
					ocRefundDomain.setRefundArrdesscode(ocRefundBean.getRefundArrdesscode());
				}
				if(StringUtils.isNotBlank(ocRefundBean.getRefundReceiptArrdess())){
					ocRefundDomain.setRefundReceiptArrdess(ocRefundBean.getRefundReceiptArrdess());
				}
				ocRefundDomain.setRefundUsertype(refundUsertype);
				ocRefundDomain.setRefundCode(ocRefundBean.getRefundCode());
				if(null == ocRefundBean.getRefundType()){
					// The default refund type is "FO" plus the order's contractType.
					ocRefundBean.setRefundType("FO" + sendgoodsByCode.getContractType());
				}
				ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
				ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
				ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
				ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
				ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());
				ocRefundDomain.setContractState(sendgoodsByCode.getDataState());
				ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
				ocRefundDomain.setOcRefundGoodsDomainList(this.makeRefundGoodsListByContract(ocRefundBean.getOcRefundGoodsBeanList(),sendgoodsByCode));
				ocRefundDomain.setGoodsReceiptMem("");
				ocRefundDomain.setGoodsReceiptPhone("");
				ocRefundDomain.setGoodsReceiptArrdess("");
				ocRefundDomain.setDataStatestr("61");
				if(ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())){
					ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
					ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
				}
	        } catch (Exception e) {
	        	this.logger.error("oc.refund.con.saveRefundBySendGoods.ex", e);
				return new HtmlJsonReBean("oc.refund.con.saveRefundBySendGoods.ex", e.getMessage());
			}
	        return this.ocRefundService.saveRefund(ocRefundDomain);
      }else{
    	  this.logger.error("oc.refund.con.saveRefundByContract", "param is null");
          return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
      }	
	}


    /**
     * Order counterpart of makeRefundGoodsListBySgSendGoods: goods are matched by
     * contractGoodsCode, and the bound counts sent as well as refunded quantities. Example:
     * goodsCamount 5, sent 2, refunded 1 leaves 2 requestable.
     */
    private List<OcRefundGoodsDomain> makeRefundGoodsListByContract(List<OcRefundGoodsBean> ocRefundGoodsList, OcContractReDomain sgSendgoodsReDomain) throws Exception {
        if (null == ocRefundGoodsList) {
            logger.error("oc.refund.con.makeRefundGoodsListByContract.ocRefundGoodsList", "param is null");
            return null;
        }
        List<OcRefundGoodsDomain> ocRefundGoodsDomainList = new ArrayList<>();
        BigDecimal sumMoney = BigDecimal.ZERO;
        Map<String, List<OcContractPmGoodsReDomain>> contractGoodsPmMap = null;

        //获取map
        Map<String, OcContractGoodsDomain> contractGoodsMap = sendContractMap(sgSendgoodsReDomain.getGoodsList());
        for (OcRefundGoodsBean refundGoodsList : ocRefundGoodsList) {
            OcContractGoodsDomain sgSendgoodsGoodsDomain = contractGoodsMap.get(refundGoodsList.getContractGoodsCode());
            if (null == sgSendgoodsGoodsDomain) {
                throw new Exception("商品为空");
            }
            if (null != refundGoodsList.getSkuNo() && null != sgSendgoodsGoodsDomain.getSkuNo()) {
                if (!refundGoodsList.getSkuNo().equals(sgSendgoodsGoodsDomain.getSkuNo())) {
                    RsSkuReDomain rsSkuReDomain = ocRefundService.getChannelSkuBySkuNo(refundGoodsList.getSkuNo(), sgSendgoodsReDomain.getMemberCode(), sgSendgoodsReDomain.getMemberCcode(), sgSendgoodsReDomain.getChannelCode(), sgSendgoodsReDomain.getTenantCode());
                    if (null == rsSkuReDomain) {
                        throw new Exception("渠道商品为空");
                    }
                    // 记录供货商品
                    String ginfCode = sgSendgoodsGoodsDomain.getGinfoCode();
                    try {
                        BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, rsSkuReDomain);
                    } catch (Exception e) {
                        logger.error("oc.refund.con.makeRefundGoodsListBySgSendGoods.ex", e);
                        return null;
                    }
                    if (StringUtils.isNotBlank(ginfCode)) {
                        sgSendgoodsGoodsDomain.setGinfoCode(ginfCode);
                    }
                }
            }
            // 计算已退款数量，退款商品数量不能大于供货商品数量
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getGoodsCamount()) {
                refundGoodsList.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            if (null == refundGoodsList.getRefundGoodsNum()) {
                refundGoodsList.setRefundGoodsNum(BigDecimal.ZERO);
            }
            if (null != refundGoodsList.getRefundGoodsNum() && !isIntegerValue(refundGoodsList.getRefundGoodsNum())) {
                throw new Exception("商品数量不能为小数");
            }
            if (EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsSendnum())) {
                sgSendgoodsGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }

            if (sgSendgoodsGoodsDomain.getGoodsCamount().compareTo(refundGoodsList.getRefundGoodsNum().add(sgSendgoodsGoodsDomain.getContractGoodsRefnum()).add(sgSendgoodsGoodsDomain.getContractGoodsSendnum())) < 0) {
                logger.error("oc.refund.con.makeRefundGoodsListBySgSendGoods.ex", sgSendgoodsGoodsDomain.getGoodsCamount() + "-" + refundGoodsList.getRefundGoodsNum() + "-" + sgSendgoodsGoodsDomain.getContractGoodsRefnum() + "-" + sgSendgoodsGoodsDomain.getContractGoodsSendnum());
                throw new Exception("申请售后商品数量不足");
            }


            OcRefundGoodsDomain refundGoodsDomain = new OcRefundGoodsDomain();
            try {
                BeanUtils.copyAllPropertys(refundGoodsDomain, sgSendgoodsGoodsDomain);
            } catch (Exception e) {
                logger.error("oc.refund.con.makeRefundGoodsListBySgSendGoods.ex", e);
                return null;
            }

            if (!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
                refundGoodsDomain.setRefundGoodsEmail(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());
            }
            refundGoodsDomain.setContractGoodsMoney(refundGoodsList.getContractGoodsMoney());

            refundGoodsDomain.setGoodsCamount(refundGoodsList.getGoodsCamount());
            sumMoney = sumMoney.add(refundGoodsDomain.getGoodsCamount().multiply(refundGoodsDomain.getPricesetNprice()));
            refundGoodsDomain.setGoodsCweight(refundGoodsList.getGoodsCweight());
            refundGoodsDomain.setContractGoodsCode(refundGoodsList.getContractGoodsCode());
            refundGoodsDomain.setContractBillcode(refundGoodsList.getContractBillcode());
            refundGoodsDomain.setRefundCode(refundGoodsList.getRefundCode());
            refundGoodsDomain.setRefundGoodsAmt(refundGoodsList.getRefundGoodsAmt());
            // contractGoodsAppraise is stored both as refundGoodsEmail and as goodsProperty4 on
            // the refund line.
            if (!EmptyUtil.isEmpty(sgSendgoodsGoodsDomain.getContractGoodsAppraise())) {
                refundGoodsDomain.setGoodsProperty4(sgSendgoodsGoodsDomain.getContractGoodsAppraise().toString());

            }


            if (StringUtils.isNotBlank(refundGoodsList.getSkuNo())) {
                refundGoodsDomain.setSkuNo(refundGoodsList.getSkuNo());
                refundGoodsDomain.setSkuShowno(refundGoodsList.getSkuShowno());
                refundGoodsDomain.setGoodsNo(refundGoodsList.getGoodsNo());
                refundGoodsDomain.setGoodsShowno(refundGoodsList.getGoodsShowno());
            }

            //退款商品数量
            refundGoodsDomain.setRefundGoodsWeight(refundGoodsList.getRefundGoodsWeight());
            refundGoodsDomain.setRefundGoodsNum(refundGoodsList.getRefundGoodsNum());
            refundGoodsDomain.setRefundGoodsType(refundGoodsList.getRefundGoodsType());
            refundGoodsDomain.setRefundGoodsOldcode(refundGoodsList.getRefundGoodsOldcode());

            // Unit price at six places, half up, from the request's amount and quantity.
            BigDecimal refundGoodsPrice = refundGoodsList.getRefundGoodsAmt().divide(refundGoodsList.getRefundGoodsNum(), 6, BigDecimal.ROUND_HALF_UP);
            //退款单价为实际退款金额除以实际退款数量。
            refundGoodsDomain.setRefundGoodsPrice(refundGoodsPrice);
            ocRefundGoodsDomainList.add(refundGoodsDomain);
        }

        return ocRefundGoodsDomainList;
    }


    /**
     * 供货商品map
     */
    public Map<String, SgSendgoodsGoodsDomain> sendGoodsMap(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
        // Keys by sendgoodsGoodsCode, unlike sgsendgoodsGoodsMap which keys the same type by
        // contractGoodsCode; zeroes null counts on the original objects and returns null for empty
        // input.
        if (ListUtil.isEmpty(sgSendgoodsGoodsDomainList)) {
            logger.error("oc.refund.con.contractGoodsMap.goodsList", "param is null");
            return null;
        }
        Map<String, SgSendgoodsGoodsDomain> map = new HashMap<>();
        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            // 为算术运算空指针做准备
            if (null == sgSendgoodsGoodsDomain.getContractGoodsRefnum()) {
                sgSendgoodsGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            if (null == sgSendgoodsGoodsDomain.getGoodsCamount()) {
                sgSendgoodsGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
            }
            map.put(sgSendgoodsGoodsDomain.getSendgoodsGoodsCode(), sgSendgoodsGoodsDomain);
        }
        return map;
    }


}
