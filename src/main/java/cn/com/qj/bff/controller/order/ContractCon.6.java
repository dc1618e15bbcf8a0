package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcContractService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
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
@RequestMapping(value="/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
	@RequestMapping(value = "updateContractDelcode.json", name = "核提货码")
	@ResponseBody
	public HtmlJsonReBean updateContractDelcode(HttpServletRequest request, String contractBillcode, String contractDelcode) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
			logger.error("oc.contract.con.updateContractDelcode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		Map<String, Object> paramStr = assemMapBuyParam(request);
		paramStr.put("contractBillcode", contractBillcode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(paramStr);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.updateContractDelcode", "ocContractReDomainSupQueryResult is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String userinfoCode = getUserSession(request).getUserPcode();
		if (!userinfoCode.equals(ocContractReDomain.getMemberBcode()) && !userinfoCode.equals(ocContractReDomain.getMemberCode())
				&& !userinfoCode.equals(ocContractReDomain.getMemberGcode()) && !userinfoCode.equals(ocContractReDomain.getMemberMcode()) && !userinfoCode.equals(ocContractReDomain.getGoodsSupplierCode())) {
			logger.error("oc.contract.con.updateContractDelcode.error", "userinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode");
		} else {
			return updateContractDelcodeCom(request, contractBillcode, contractDelcode);
		}
	}

	/**
	 * 批量核销提货码
	 *
	 * @param request
	 * @param contractBillcodes
	 * @param userinfoCode
	 * @return
	 */
	@RequestMapping(value = "updateContractUserinfoCode.json", name = "批量核销提货码")
	@ResponseBody
	public HtmlJsonReBean updateContractUserinfoCode(HttpServletRequest request, String contractBillcodes, String userinfoCode) {
		return updateContractUserinfoCodeCom(request, contractBillcodes, userinfoCode);
	}

	@RequestMapping(value = "cancelContractForAt.json", name = "取消订单")
	@ResponseBody
	public HtmlJsonReBean cancelContractForAt(Integer contractId, Integer oldDataState) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId,-1,oldDataState);
	}

	/**
	 * 搜索订单列表-团长
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageByGroup.json", name = "搜索订单列表-团长")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByGroup(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("memberCcode", getMerchantCode(request));
		return ocContractService.queryContractPageBySearchParam(param);
	}

	/**
	 * 搜索订单列表-用户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageByMember.json", name = "搜索订单列表-用户")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByMember(HttpServletRequest request) {
		Map<String,Object> param = assemMapBuyParam(request);
		return ocContractService.queryContractPageBySearchParam(param);
	}

	/**
	 * 搜索订单列表-自提点
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageByTakeTheir.json", name = "搜索订单列表-自提点")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBy(HttpServletRequest request, String goodsSupplierCode) {
		Map<String, Object> param = assemMapParam(request);
		param.put("contractPumode", "1");
		if (StringUtils.isNotBlank(goodsSupplierCode)) {
			param.put("goodsSupplierCode", goodsSupplierCode);
		}
		return ocContractService.queryContractPageBySearchParam(param);
	}

	/**
	 * 确认收款(凭证)
	 *
	 * @param request
	 * @param ocContractSettlDomainStr
	 * @return
	 */
	@RequestMapping(value = "confirmNew.json", name = "确认收款(凭证)")
	@ResponseBody
	public HtmlJsonReBean confirmNew(HttpServletRequest request, String ocContractSettlDomainStr) {
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error("oc.contract.con.confirmNew.ocContractSettlDomainStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}

		OcContractSettlDomain ocContractSettlDomain = (OcContractSettlDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
		return sendContractPay(request, OcContractService.dataState_1, ocContractSettlDomain);
	}

	/**
	 * 批量确认收款(凭证)
	 *
	 * @param request
	 * @param ocContractSettlDomainStr
	 * @return
	 */
	@RequestMapping(value = "confirmBatchNew.json", name = "批量确认收款(凭证)")
	@ResponseBody
	public HtmlJsonReBean confirmBatchNew(HttpServletRequest request, String ocContractSettlDomainStr) {
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error("oc.contract.con.confirmBatchNew.ocContractSettlDomainStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}

		List<OcContractSettlDomain> ocContractSettlDomainList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlDomainStr, OcContractSettlDomain.class);
		if (ListUtil.isNotEmpty(ocContractSettlDomainList)) {
			Map<String, Object> param = new HashMap<>();
			for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
				param.put("tenantCode", ocContractSettlDomain.getTenantCode());
				param.put("contractSettlOpno", ocContractSettlDomain.getContractSettlOpno());
				SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(param);
				if (ListUtil.isNotEmpty(ocContractSettlDomainSupQueryResult.getList())) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "凭证以存在");
				}
			}
		}
		return sendContractPayBatch(request, OcContractService.dataState_1, ocContractSettlDomainList);
	}


	/**
	 * 订单导出
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForPaasPlatformHy.json", name = "订单导出")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformHy(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			if (null == param.get("excelTemplate")) {
				param.put("excelTemplate", "ag");
			}
		}
		return queryContractPageComHy(request, null, param);
	}

	protected SupQueryResult<OcContractReDomain> queryContractPageComHy(HttpServletRequest request, String fileName, Map<String, Object> param) {
		String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
		String template = null != param && null != param.get("template") ? (String) param.get("template") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			if (StringUtils.isBlank(fileName)) {
				fileName = "订单列表";
			}
			UserSession userSession = getUserSession(request);
			String userCode = null == userSession ? "" : userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<>();
			if (StringUtils.isBlank(template) && StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
				infoMap.put("headMap", ExcelExportTemplate.covertOrderStrHeadExcelParam());
			}
			if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "bp".equals(template)) {
				infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
			}
			if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "sc".equals(template)) {
				infoMap.put("headMap", ExcelExportTemplate.covertScHeadExcelParam());
				excelTemplate = "sc";
				fileName = "生产计划";
			}
			if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "xs".equals(template)) {
				infoMap.put("headMap", ExcelExportTemplate.covertXsHeadExcelParam());
				excelTemplate = "xs";
				fileName = "销售计划";
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			try {
				exportComExcel(request, param, infoMap, "oc.contract.queryContractReDomainModelNewPage", excelTemplate);
			} catch (Exception e) {
				logger.error("oc.contract.con.queryContractPageComHy.exportExcel", "导出异常！", e);
			}
			return null;
		}
		return ocContractService.queryContractNewPageReDomain(param);
	}

	@RequestMapping(value = "sendUpdateTopNum.json", name = "实发数量回调")
	@ResponseBody
	public HtmlJsonReBean sendUpdateTopNum(HttpServletRequest request, String goodsSendNumBeanList) {
		if (StringUtils.isBlank(goodsSendNumBeanList)) {
			logger.error("oc.contract.con.updateTopNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<GoodsSendNumBean> goodsSendNumBeans = JsonUtil.buildNormalBinder().getJsonToList(goodsSendNumBeanList, GoodsSendNumBean.class);
		for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeans) {
			goodsSendNumBean.setTenantCode(getTenantCode(request));
		}
		ocContractService.sendUpdateTopNum(goodsSendNumBeans);
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "updateContractBatch.json", name = "更新订单属性")
	@ResponseBody
	public HtmlJsonReBean updateContractBatch(HttpServletRequest request, String mapList) {
		if (StringUtils.isBlank(mapList)) {
			logger.error("oc.contract.con.updateTopNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<Map<String, Object>> list = JsonUtil.buildNormalBinder().getJsonToListByMap(mapList, Object.class);
		ocContractService.updateContractBatch(list);
		return new HtmlJsonReBean();
	}

	@Autowired
	private DdFalgSettingService ddFalgSettingService;

	@RequestMapping(value = "getContractDiscountRatio.json", name = "订单优惠占比控制")
	@ResponseBody
	public HtmlJsonReBean getContractDiscountRatio(HttpServletRequest request) {
		Map<String, Object> map = new HashMap<>();
		map.put("flagSettingCode", "contractDiscountRatio");
		map.put("flagSettingType", "contractDiscountRatio");
		map.put("dataState", "1");
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(map);
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
			htmlJsonReBean.setDataObj(qlist.getList().get(0));
		}
		return htmlJsonReBean;
	}

	@RequestMapping(value = "saveQcodeOrder.json", name = "扫码下单")
	@ResponseBody
	public HtmlJsonReBean saveQcodeOrder(HttpServletRequest request, String goodsBeanStr) {
		if (StringUtils.isBlank(goodsBeanStr)) {
			logger.error("oc.contract.con.saveQcodeOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		GoodsBean goodsBean = (GoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(goodsBeanStr, GoodsBean.class);
		if (null == goodsBean) {
			logger.error("oc.contract.con.saveQcodeOrder.goodsBean", "goodsBean is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("oc.contract.con.saveQcodeOrder.userSession", "userSession is null");
			return null;
		}
		return saveOrder(request, goodsBean, userSession, tenantCode);
	}


	private HtmlJsonReBean saveOrder(HttpServletRequest request, GoodsBean goodsBean, UserSession userSession, String tenantCode) {
		if (null == userSession || null == goodsBean) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcShoppingDomain ocShoppingDomain = null;
		try {
			ocShoppingDomain = ocContractService.makeOcShoppingDomain(userSession, goodsBean, null);
		} catch (Exception e) {
			logger.error("oc.contract.con.saveOrder.ex", e);
			return new HtmlJsonReBean("oc.contract.con.saveContract.ex", e.getMessage());
		}
		if (null == ocShoppingDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
		}
		if (ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
		}

		OrderDomain orderDomain = new OrderDomain();
		try {
			BeanUtils.copyAllPropertys(orderDomain, ocShoppingDomain);
		} catch (Exception e) {
		}
		logger.debug("oc.contract.con.saveOrder", "orderDomain" + JsonUtil.buildNormalBinder().toJson(orderDomain) + "ocShoppingDomain"
				+ JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
		orderDomain.setContractType(ocShoppingDomain.getShoppingType());
		List<PackageDomain> packageList = new ArrayList<>();
		orderDomain.setPackageList(packageList);
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			PackageDomain packageDomain = new PackageDomain();
			try {
				BeanUtils.copyAllPropertys(packageDomain, ocShoppingpackgeDomain);
			} catch (Exception e) {
			}
			packageList.add(packageDomain);
			packageDomain.setContractGoodsList(
					JsonUtil.buildNormalBinder().getJsonToList(
							JsonUtil.buildNormalBinder().toJson(ocShoppingpackgeDomain.getShoppingGoodsList()),
							OcContractGoodsDomain.class));
		}
		// 设置抵扣资金
		Map<String, Object> map = new HashMap<>();
		TypeBean typeBean = ocContractService.getOcSetting(orderDomain.getContractType(), tenantCode);
		if (null != typeBean) {
			// 抵扣账户类型
			orderDomain.setContractBlance(typeBean.getBlance());
			orderDomain.setContractPmode(typeBean.getPmode());
			map.put("contractBlance", typeBean.getBlance());
			map.put("contractPmode", typeBean.getPmode());
		}
		orderDomain.setChannelCode(getNowChannel(request));
		orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
		orderDomain.setGoodsReceiptMem(userSession.getMerberCompname());
		orderDomain.setGoodsReceiptPhone(userSession.getUserPhone());
		orderDomain.setContractTypepro("08");
		List<OrderDomain> orderDomainList = new ArrayList<>();
		orderDomainList.add(orderDomain);
		map.put("contractType", orderDomain.getContractType());
		OrgUserBean orgUserBean = null;
		try {
			orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList,
				orderDomain.getContractType(), userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, null);
		if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
			map.put("dataBmoney", orderDomain.getContractInmoney());
			map.put("contractBillcode", htmlJsonReBean.getDataObj());
			htmlJsonReBean.setDataObj(map);
			return htmlJsonReBean;
		}
		return htmlJsonReBean;
	}

	/**
	 * 获取订单信息-分销商
	 *
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "getOcContractForRetailer.json", name = "获取订单信息-分销商")
	@ResponseBody
	public OcContractReDomain getOcContractFroRetailer(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.getOcContract", "param is null");
			return null;
		}
		return ocContractService.getContract(contractId);
	}
}
