package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.oc.OcRefundService;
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
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {

    @Autowired
    private OcRefundService ocRefundService;

    /**
     * 根据发货单商品信息和退款商品信息组装我方退款单商品列表
     **/
    private List<OcRefundGoodsDomain> makeRefundGoodsListBySgSendGoods(List<OcRefundGoodsBean> ocRefundGoodsList, SgSendgoodsReDomain sgSendgoodsReDomain) throws Exception {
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

}
