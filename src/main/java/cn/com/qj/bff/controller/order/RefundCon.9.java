package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundSettlDomain;
import cn.com.qj.bff.domain.oc.RefundType;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsSettlDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 *
 * 退款服务
 *
 */
@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {
    @Autowired
    private OcRefundService ocRefundService;
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private UserService		UserService;

    /**
     * 根据发货单退款
     * @param request
     * @param params
     * @return
     */
    @RequestMapping(value = "saveRefundBySendGoods.json", name = "根据发货单退款")
    @ResponseBody
    public HtmlJsonReBean saveRefundBySendGoods(HttpServletRequest request, String params) {
        return saveRefundBySendGoods(request, params, RefundType.MEM.getCode());
    }
    
    @RequestMapping(value = "saveRefundByContract.json", name = "根据订单退款")
    @ResponseBody
    public HtmlJsonReBean saveRefundByContract(HttpServletRequest request, String params) {
    	return saveRefundByContract(request, params, RefundType.MEM.getCode());
    }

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
		if (ocRefundBean.getRefundMoney().compareTo(sendgoodsByCode.getDataBmoney().subtract(sendgoodsByCode.getRefundAmoney()))>0 ) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "退款金额不能大于订单金额");
		}
        
        
        List<SgSendgoodsSettlDomain> sgSendgoodsSettlDomainList = sendgoodsByCode.getSgSendgoodsSettlDomainList();
        
        List<OcRefundSettlDomain> ocRefundSettlDomainList = new ArrayList<OcRefundSettlDomain>();
        
        List<OcRefundSettlDomain> ocRefundRebSettlList = new ArrayList<OcRefundSettlDomain>();
        
        List<OcRefundSettlDomain> allSettList = new ArrayList<OcRefundSettlDomain>();
        
        
        Boolean gFlag=true;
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
            
            if (sendgoodsByCode.getDataBmoney().subtract(ocRefundBean.getRefundMoney()).compareTo(BigDecimal.ZERO) <=0 ) {
            	flag=true;
            }
            
            
            //商品全部退回且商品金额等于订单金额时全款退,否则部分退款
            if(!flag){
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
            	for(SgSendgoodsGoodsDomain goods:sendgoodsByCode.getSgSendgoodsGoodsDomainList()){
            		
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
            	
            	
            	
                if(goodsFlag&&sendgoodsByCode.getGoodsNum().compareTo(allNum)==0){
                	if(sendgoodsByCode.getDataBmoney().compareTo(allMoney)==0){
                		logger.error("oc.refund.congoodsNum.dataBmoney");
                		flag=true;
                	}
                }
            }
            
            
        	BigDecimal sunMoney = BigDecimal.ZERO;
            for (SgSendgoodsSettlDomain sgSendgoodsSettlDomain : sgSendgoodsSettlDomainList) {
                if ((2 != sgSendgoodsSettlDomain.getDataState()) || (!"CRP".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) && !"VD".equals(sgSendgoodsSettlDomain.getContractSettlBlance()) && !"REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance()))) {
                    continue;
                }
                OcRefundSettlDomain ocRefundSettlDomain = new OcRefundSettlDomain();
                try {
                    BeanUtils.copyAllPropertys(ocRefundSettlDomain, sgSendgoodsSettlDomain);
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
					ocRefundSettlDomain.setContractSettlPmoney(sgSendgoodsSettlDomain.getContractSettlPmoney().subtract(sgSendgoodsSettlDomain.getContractSettlArmoney()));
				}
                
                ocRefundSettlDomain.setContractSettlBillcode(sgSendgoodsSettlDomain.getSendgoodsSettlBillcode());
                ocRefundSettlDomain.setContractBillcode(sgSendgoodsSettlDomain.getSendgoodsBillcode());
                if("REB".equals(sgSendgoodsSettlDomain.getContractSettlBlance())){
                	ocRefundRebSettlList.add(ocRefundSettlDomain);
                }else{
                	sunMoney = sunMoney.add(sgSendgoodsSettlDomain.getContractSettlPmoney());
                	ocRefundSettlDomainList.add(ocRefundSettlDomain);
                }
            }
            
            
            
            
            
            
                        
            
            
          //如果结算列表不为空,并且不是全款退款
            if(ListUtil.isNotEmpty(ocRefundSettlDomainList)&&!flag){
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
            	BigDecimal rebAllMoney = ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
            	
            	if(rebAllMoney.compareTo(new BigDecimal(0))<0){
            		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额小于退款金额1"); 
            	}
            	OcRefundSettlDomain settlDomain = ocRefundRebSettlList.get(0);
            	settlDomain.setContractSettlPmoney(rebAllMoney);
            	           	            	
            }
           
            ocRefundRebSettlList.addAll(ocRefundSettlDomainList);;
            allSettList.addAll(ocRefundRebSettlList);;
        
            
        }
        

        try {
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
        if(null==umUserinfoReDomainBean){
        	logger.error("oc.refund.con.saveRefundBySendGoods.ex.memberBcode", "memberBcode:"+sendgoodsByCode.getMemberBcode());
            return new HtmlJsonReBean("oc.refund.con.saveRefundBySendGoods.ex", "无用户信息");
        }
        ocRefundDomain.setCustrelCode(umUserinfoReDomainBean.getUserinfoOcode());

        try {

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
            	ocRefundBean.setRefundType("F"+sendgoodsByCode.getContractType());
            }
            
            ocRefundDomain.setRefundType(ocRefundBean.getRefundType());
            ocRefundDomain.setRefundMoney(ocRefundBean.getRefundMoney());
            ocRefundDomain.setRefundEx(ocRefundBean.getRefundEx());
            ocRefundDomain.setRefundMeo(ocRefundBean.getRefundMeo());
            ocRefundDomain.setAddressCode(ocRefundBean.getAddressCode());            
            ocRefundDomain.setContractState(sendgoodsByCode.getDataState());
            ocRefundDomain.setOcRefundFileDomainList(ocRefundBean.getOcRefundFileDomainList());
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

}
