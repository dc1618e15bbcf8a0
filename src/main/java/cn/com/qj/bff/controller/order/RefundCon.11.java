package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsBean;
import cn.com.qj.bff.domain.oc.OcRefundSettlDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgOccontractService;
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

@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController{
	@Autowired
    private OcRefundService ocRefundService;
	@Autowired
	private OcContractService ocContractService;
	@Autowired
	private SgOccontractService sgOccontractService;
	/**
	 * 根据发货单保存退货单
	 * @param request
	 * @param params  退货单的相关字段封装成的json串
	 * @return
	 */
	private HtmlJsonReBean saveRefundByContract(HttpServletRequest request, String params, String refundUsertype){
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
				if(ListUtil.isNotEmpty(ocRefundRebSettlList)){
					// 少于商品金额的就是返利款项  结算金额-实际金额
					BigDecimal rebAllMoney = ocRefundBean.getContractMoney().subtract(ocRefundBean.getRefundMoney());
					if(rebAllMoney.compareTo(new BigDecimal(0)) < 0){
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额小于退款金额");
					}
					OcRefundSettlDomain settlDomain = ocRefundRebSettlList.get(0);
					settlDomain.setContractSettlPmoney(rebAllMoney);
				}
				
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
}
