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

/**
 * Refund endpoints: saving a refund for the platform or a merchant, validating the
 * refund request, and splitting the refunded amount across settlement records.
 */
@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {

    private static final String CODE = "oc.refund.con";

    @Autowired
    private OcRefundService ocRefundService;

    @Autowired
    private DdFalgSettingService ddFalgSettingService;
    @Autowired
    private FileService fileService;
    @Autowired
    private OcContractService ocContractService;

    @Autowired
    private PmUserUsecouponService pmUserUsecouponService;
    @Autowired
    private PmUserCouponService pmUserCouponService;

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private OcContractPmGoodsService ocContractPmGoodsService;

    @Autowired
    private OcShoppingService ocShoppingService;

    @Autowired
    private UpmUpointsClearService upmUpointsClearService;

    @Autowired
    private UserService UserService;

    @Autowired
    private SgOccontractService sgOccontractService;

    @Autowired
    private OcRefundEngineService ocRefundEngineService;

    @Override
    protected String getContext() {
        return "refund";
    }


    @RequestMapping(value = "saveRefundForPlat.json", name = "平台增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefundForPlat(HttpServletRequest request, String params) {
        return saveRefund(request, params, RefundType.PLAT.getCode());
    }

    @RequestMapping(value = "saveRefundForMem.json", name = "商家增加退款服务")
    @ResponseBody
    public HtmlJsonReBean saveRefundForBus(HttpServletRequest request, String params) {
        return saveRefund(request, params, RefundType.MEM.getCode());
    }

    public boolean makeReGoodsNum(OcRefundBean ocRefundBean) {
        List<OcRefundGoodsBean> ocRefundGoodsBeanList = ocRefundBean.getOcRefundGoodsBeanList();
        if (ListUtil.isEmpty(ocRefundGoodsBeanList)) {
            logger.error(CODE + ".makeReGoodsNum.ocRefundGoodsBeanList.null");
            return true;
        }
        for (OcRefundGoodsBean ocRefundGoodsBean : ocRefundGoodsBeanList) {
            if (ocRefundGoodsBean.getRefundGoodsNum().compareTo(new BigDecimal(0)) == 0) {
                logger.error(CODE + "makeReGoodsNum" + ".num.0", ocRefundBean.getContractBillcode());
                return true;
            }
        }
        return false;
    }

    private HtmlJsonReBean saveRefund(HttpServletRequest request, String params, String refundUsertype) {
        if (null == params) {
            logger.error(CODE + ".params", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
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
        if (null == ocRefundBean.getRefundMoney()) {
            logger.error(CODE + ".saveRefund.refundMoney", "refundMoney is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "refundMoney");
        }

        OcRefundDomain ocRefundDomain = new OcRefundDomain();
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", ocRefundBean.getContractBillcode());
        map.put("tenantCode", getTenantCode(request));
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
            seetlDomainList = groupedByBalance.get("CRP");
        }

        if (ListUtil.isEmpty(seetlDomainList) && ocRefundBean.getRefundMoney().compareTo(ocContractReDomain.getDataBmoney().setScale(2, BigDecimal.ROUND_HALF_UP)) == 1) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
        }

        if (ocRefundBean.getRefundMoney().compareTo(BigDecimal.ZERO) < 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能为负数");
        }

        if (RefundType.USER.getCode().equals(refundUsertype) && !ocContractReDomain.getMemberBcode().equals(getUserSession(request).getUserPcode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "信息异常");
        }
        try {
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
            ocRefundDomain.setOcRefundGoodsDomainList(makeRefundGoodsList(ocRefundBean.getOcRefundGoodsBeanList(), ocContractReDomain));
            ocRefundDomain.setGoodsReceiptMem("");
            ocRefundDomain.setGoodsReceiptPhone("");
            ocRefundDomain.setGoodsReceiptArrdess("");
            ocRefundDomain.setDataStatestr("61");
            if (ListUtil.isNotEmpty(ocRefundDomain.getOcRefundGoodsDomainList())) {
                ocRefundDomain.setMemberCcode(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCcode());
                ocRefundDomain.setMemberCname(ocRefundDomain.getOcRefundGoodsDomainList().get(0).getMemberCname());
            }
            if (ListUtil.isNotEmpty(seetList) && ListUtil.isNotEmpty(seetlDomainList)) {
                if (!EmptyUtil.isEmpty(seetlDomainList.get(0).getContractSettlPmoney()) && StringUtils.isNotBlank(seetlDomainList.get(0).getContractSettlOpemo())) {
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
        return this.ocRefundService.saveRefund(ocRefundDomain);
    }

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
        Map<String, OcRefundGoodsDomain> refundGoodsMap = refundGoodsMap(ocRefundDomain.getOcRefundGoodsDomainList());
        for (OcContractGoodsDomain contractGoodsDomain : ocContractReDomain.getGoodsList()) {
            if ("1".equals(contractGoodsDomain.getContractGoodsGtype())) {
                continue;
            }

            BigDecimal reNum = BigDecimal.ZERO;
            BigDecimal refNum = BigDecimal.ZERO;
            if (EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsArefnum())) {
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
                break;
            }
        }

        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<>();

        // 全部退完：退回各结算类型的剩余金额
        if (flag) {
            String[] balanceTypes = {"CRP", "VD", "CAS"};
            for (String balanceType : balanceTypes) {
                List<OcContractSettlDomain> settlList = groupedByBalance.get(balanceType);
                if (ListUtil.isNotEmpty(settlList)) {
                    OcContractSettlDomain settlDomain = settlList.get(0);
                    if (EmptyUtil.isEmpty(settlDomain.getContractSettlArmoney())) {
                        settlDomain.setContractSettlArmoney(BigDecimal.ZERO);
                    }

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
                BigDecimal reNum = ocContractGoodsDomain.getContractGoodsArefnum().add(ocRefundGoodsDomain.getRefundGoodsNum());
                int pre = ocContractGoodsDomain.getGoodsCamount().compareTo(reNum);
                if (pre == -1) {
                    logger.error(CODE + ".makeSeetlList" + ".pre:" + reNum);
                    return "error";
                }
                BigDecimal goodsMoney = ocContractGoodsDomain.getContractGoodsPrice().multiply(ocRefundGoodsDomain.getRefundGoodsNum());
                refuddMoney=refuddMoney.add(goodsMoney);
                BigDecimal rpMoney = radio.multiply(goodsMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                rpAllMoney = rpAllMoney.add(rpMoney);
                BigDecimal rdMoney = goodsMoney.subtract(rpMoney);
                rdAllMoney = rdAllMoney.add(rdMoney);
            }

            String contractPmode = ocRefundDomain.getContractPmode();
            if ("1".equals(contractPmode)) {
                BigDecimal pmodeRadio = refuddMoney.divide(allMoney, 8, BigDecimal.ROUND_HALF_UP);
                rpAllMoney = pmodeRadio.multiply(pMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                rdAllMoney = BigDecimal.ZERO;
            }
            logger.error(CODE + ".makeSeetlList" + ".rpAllMoney11:" + rpAllMoney);
            BigDecimal suplCrpMoney = crpSettlDomain.getContractSettlPmoney().subtract(crpSettlDomain.getContractSettlArmoney());
            OcContractSettlDomain vdCasSeetl = null;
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
            if ((suplVdMoney.add(suplCrpMoney)).compareTo(rpAllMoney.add(rdAllMoney)) == -1) {
                logger.error(CODE + ".makeSeetlList" + ".suplVdMoney:", "suplVdMoney:" + suplVdMoney + "suplCrpMoney:" + suplCrpMoney + "rpAllMoney:" + rpAllMoney + "rdAllMoney" + rdAllMoney);
                return "error";
            }

            BigDecimal finalCrpMoney = BigDecimal.ZERO;
            BigDecimal finalVdCasMoney = BigDecimal.ZERO;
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

            if (finalCrpMoney.compareTo(BigDecimal.ZERO) == 1) {
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(crpSettlDomain, finalCrpMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
            if (finalVdCasMoney.compareTo(BigDecimal.ZERO) == 1 && null != vdCasSeetl) {
                OcRefundSettlDomain ocRefundSettlDo = createRefundSettlDomain(vdCasSeetl, finalVdCasMoney);
                ocRefundSettlDomainList.add(ocRefundSettlDo);
            }
        }
        ocRefundDomain.setOcRefundSettlDomainList(ocRefundSettlDomainList);

        return "success";
    }


}
