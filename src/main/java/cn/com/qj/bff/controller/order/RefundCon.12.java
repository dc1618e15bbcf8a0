package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

/**
 * 退款服务
 *
 */
@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {

    @Autowired
    private OcRefundService ocRefundService;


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
