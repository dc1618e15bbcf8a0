package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundFileDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.RefundGoods;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcRefundEngineService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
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
	private DdFalgSettingService ddFalgSettingService;
	@Autowired
	private SgSendgoodsService sgSendgoodsService;
	@Autowired
	private UserService UserService;
	@Autowired
	private OcRefundEngineService ocRefundEngineService;

	@RequestMapping(value = "querySgInfoByRefund.json", name = "退款单查询发货单状态")
	@ResponseBody
	public HtmlJsonReBean querySgInfoByRefund(HttpServletRequest request) {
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
				UmUserinfoReDomainBean userinfoByCode = UserService.getUserinfoByCode(refundReDomain.getTenantCode(),refundReDomain.getMemberBcode());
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
				UmUserinfoReDomainBean userinfoByCode = UserService.getUserinfoByCode(refundReDomain.getTenantCode(),refundReDomain.getMemberBcode());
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
			OcRefundDomain ocRefundReDomain = OcRefundParameter(ocRefundDomain,ocRefundGoodsClothingDomainList);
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
			if (StringUtils.isNotBlank(ocRefundGoodsDomain.getGoodsPro()) && "10".equals(ocRefundGoodsDomain.getGoodsPro())) {
				ocRefundDomain1.setRefundCode("1_"+ocRefundDomain.getRefundCode()); //goodsPro为10的订单加1
 			} else {
				ocRefundDomain1.setRefundCode("0_"+ocRefundDomain.getRefundCode());//其他订单加0
			}
		}
		ocRefundDomain1.setOcRefundGoodsDomainList(null);
		ocRefundDomain1.setOcRefundGoodsDomainList(ocRefundGoodsDomainList);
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
						if(refundGoods.getSkuBarcode().equals(refundGoodsDomain.getSkuBarcode())){
							refundGoodsDomain.setRefundGoodsNum(refundGoods.getRefundGoodsNum());
							Map<String,Object>goodsMap=new HashMap<>();
							goodsMap.put("refundGoodsNum", refundGoods.getRefundGoodsNum());
							goodsMap.put("refundGoodsId", refundGoodsDomain.getRefundGoodsId());
							goodsMap.put("tenantCode",refundGoods.getTenantCode());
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
				ocRefundService.updateRefundNew(refundMap);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		if(StringUtils.isNotBlank(errorMsg)){
			return new HtmlJsonReBean("error","退货单[" + errorMsg + "]不存在，请检查");
		}
		if(StringUtils.isNotBlank(errorMsgStr)){
			return new HtmlJsonReBean("error","退货单["+errorMsgStr+"]退款状态不对，不允许退款");
		}

		return new HtmlJsonReBean("success");
	}

}
