package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogisticsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogisticsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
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
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
	private static String CODE = "sg.sendgoods.con";
	@Autowired
	private SgSendgoodsService sgSendgoodsService;
	@Autowired
	private UserService userService;

	@RequestMapping(value = "exportSendLogistics.json", name = "导入物流信息")
	@ResponseBody
	public HtmlJsonReBean exportSendLogistics(HttpServletRequest request, String sendLogisticsDomainList)
			throws Exception {
		if (StringUtils.isBlank(sendLogisticsDomainList)) {
			logger.error(CODE + ".saveCorder", "sendLogisticsDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sendLogisticsDomainList-null");
		}
		String tenantCode = getTenantCode(request);
		List<SgSendgoodsLogisticsDomain> list = JsonUtil.buildNormalBinder().getJsonToList(sendLogisticsDomainList,
				SgSendgoodsLogisticsDomain.class);
		List<SgSendgoodsLogisticsDomain> tempList = new ArrayList<>();
		logger.error(CODE + ".exportSgLogistics", "list-------" + list.size());
		if (ListUtil.isEmpty(list)) {
			logger.error(CODE + ".exportSgLogistics", "list is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
		}
		List<String> errorList = new ArrayList<>();
		HashMap<String, Object> queryUserPage = new HashMap<String, Object>();
		for (int i = 0; i < list.size(); i++) {
			SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain = list.get(i);
			String msg = checkSgSendgoodsLogistics(sgSendgoodsLogisticsDomain);
			if (StringUtils.isNotBlank(msg)) {
				int x = i + 1;
				msg = x + ":" + msg;
				errorList.add(msg);
			} else {
				String sapCode = String.format("%010d",
						Long.valueOf(sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode()));
				Map<String, Object> sgMap = new HashMap<>();
				sgMap.put("tenantCode", getTenantCode(request));
				sgMap.put("contractObillcode", sapCode);
				SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService
						.querySendgoodsPageLite(sgMap);
				if (sgSendgoodsReDomainSupQueryResult.getList().size() == 0) {
					int x = i + 1;
					msg = msg + "不存在。";
					msg = x + ":" + sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode() + msg;
					errorList.add(msg);
				} else {
					sgSendgoodsLogisticsDomain.setTenantCode(tenantCode);
					queryUserPage.put("tenantCode", tenantCode);
					queryUserPage.put("userinfoCode", sgSendgoodsReDomainSupQueryResult.getList().get(0).getMemberBcode());
					SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage = userService.queryUserinfoPage(queryUserPage);
					if (!EmptyUtil.isEmpty(queryUserinfoPage) && !ListUtil.isEmpty(queryUserinfoPage.getList())) {
						SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsReDomainSupQueryResult.getList().get(0);
						sgSendgoodsLogisticsDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
						sgSendgoodsLogisticsDomain.setUserOcode(queryUserinfoPage.getList().get(0).getUserinfoPhone());
						sgSendgoodsLogisticsDomain.setAreaName(sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode());
						sgSendgoodsLogisticsDomain
								.setPackageRemark(queryUserinfoPage.getList().get(0).getUserinfoCompname());
						sgSendgoodsLogisticsDomain.setSendgoodsLogisticsCode(sgSendgoodsReDomain.getSendgoodsCode());
						sgSendgoodsLogisticsDomain.setGoodsReceiptArrdess(sgSendgoodsReDomain.getGoodsReceiptArrdess());
						if (sgSendgoodsReDomain.getDataState() == -1 || sgSendgoodsReDomain.getDataState() == 1
								|| sgSendgoodsReDomain.getDataState() == 8 || sgSendgoodsReDomain.getDataState() == 9
								|| sgSendgoodsReDomain.getDataState() == 10 || sgSendgoodsReDomain.getDataState() == 11) {
							sgSendgoodsLogisticsDomain
									.setPackageType(SgSendgoodsRuturnStates(sgSendgoodsReDomain.getDataState()));
						} else {
							sgSendgoodsLogisticsDomain
									.setPackageType(SgSendgoodsRuturnStates(100));
						}
						sgSendgoodsLogisticsDomain.setGoodsNum(sgSendgoodsReDomain.getGoodsNum());
                        if (sgSendgoodsReDomain.getDataState() == 9){
                        }
						Map<String, Object> queryParam = new HashMap<>();
						queryParam.put("!fuzzy", true);
						queryParam.put("sendgoodsLogisticsCode",
								sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode());
						SupQueryResult<SgSendgoodsLogisticsReDomain> supQueryResult = sgSendgoodsService
								.querysendgoodsLogisticsPage(queryParam);
						if (supQueryResult.getList().size() == 0) {
							sgSendgoodsLogisticsDomain.setTenantCode(tenantCode);
							SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomainTemp = new SgSendgoodsLogisticsDomain();
							BeanUtils.copyAllPropertys(sgSendgoodsLogisticsDomainTemp, sgSendgoodsLogisticsDomain);
							tempList.add(sgSendgoodsLogisticsDomainTemp);
						} else {
							if (errorList.isEmpty()) {
								sgSendgoodsLogisticsDomain
										.setPackageRemark(queryUserinfoPage.getList().get(0).getUserinfoCompname());
								SgSendgoodsLogisticsDomain updateSgSendgoodsLogisticsDomain = supQueryResult.getList()
										.get(0);
								sgSendgoodsLogisticsDomain
										.setSendgoodsLogisticsId(supQueryResult.getList().get(0).getSendgoodsLogisticsId());
								BeanUtils.copyAllPropertysNotNull(updateSgSendgoodsLogisticsDomain,
										sgSendgoodsLogisticsDomain);
								updateSgSendgoodsLogisticsDomain.setTenantCode(tenantCode);
								sgSendgoodsService.updateSgSendgoodsLogistics(updateSgSendgoodsLogisticsDomain);
							}
						}
					} else {
						int x = i + 1;
						msg = msg + "不存在。";
						msg = x + ":" + sgSendgoodsLogisticsDomain.getUserOcode() + msg;
						errorList.add(msg);
					}
				}
			}
		}
		if (!errorList.isEmpty()) {
			return new HtmlJsonReBean("error", "检查数据存在错误", errorList);
		} else {
			logger.info(tempList.toString());
			for (int i = 0; i < tempList.size(); i++) {
				sgSendgoodsService.savesendgoodsLogistics(tempList.get(i));
			}
		}
		return new HtmlJsonReBean("success");
	}

	/**
	 * sp状态映射sapState状态
	 */
	private String SgSendgoodsRuturnStates(Integer in) {
		String inStr = String.valueOf(in);
		Map<String,String> SAP_STATES_MAPS = new HashMap<String,String>(10);
		SAP_STATES_MAPS.put("-1", "已取消");
		SAP_STATES_MAPS.put("1", "处理中");
		SAP_STATES_MAPS.put("8", "待发货");
		SAP_STATES_MAPS.put("9", "已发货");
		SAP_STATES_MAPS.put("10", "待财务审核");
		SAP_STATES_MAPS.put("11", "待SAP处理");
		SAP_STATES_MAPS.put("100", "订单状态异常");
		return SAP_STATES_MAPS.get(inStr);
	}

	//判断非空值
	private String checkSgSendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) {
		String msg = "";
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode())) {
			msg += "SAP发货单号为空,";
		}
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getGoodsDeliveryArrdess())) {
			msg += "发货地址为空,";
		}
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getExpressName())) {
			msg += "物流公司为空,";
		}
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getExpressCode())) {
			msg += "物流单号为空,";
		}
		return msg;
	}




	@RequestMapping(value = "querysendgoodsLogisticsPage.json", name = "查询物流管理信息")
	@ResponseBody
	public SupQueryResult<SgSendgoodsLogisticsReDomain> querysendgoodsLogisticsPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		if (param.containsKey("excelTemplate")) {
			//异步导出
			String fileName = "";
			if (StringUtils.equals((String) param.get("excelTemplate"), "LogisticsExcel")) {
				fileName = "LogisticsExcel";
			}
			param.put("rows", 200);
			logger.error(".querysendgoodsLogisticsPage.param", param.toString() + "====" + fileName);
			exportExcelAsy(param, request, fileName, "sg.sendgoodsLogistics.querysendgoodsLogisticsPage");
			return null;
		}
		SupQueryResult<SgSendgoodsLogisticsReDomain> supQueryResult = sgSendgoodsService.querysendgoodsLogisticsPage(param);
		for (int i = 0; i < supQueryResult.getList().size(); i++) {
			HashMap<String, Object> queryUserPage = new HashMap<String, Object>();
			String tenantCode = getTenantCode(request);
			queryUserPage.put("tenantCode", tenantCode);
			queryUserPage.put("userinfoPhone", supQueryResult.getList().get(i).getUserOcode());
			SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage = userService.queryUserinfoPage(queryUserPage);
			supQueryResult.getList().get(i).setUmUserinfoReDomainBean(queryUserinfoPage.getList().get(0));
			supQueryResult.getList().get(i).getUmUserinfoReDomainBean().setUmUserinfoapplyDomain(null);
			supQueryResult.getList().get(i).getUmUserinfoReDomainBean().setUmUserDomainList(null);
		}
		return supQueryResult;
	}

	@RequestMapping(value = "querySendgoodsReportFrom.json", name = "发货单报表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsReportFrom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);

		}
		if (param.containsKey("excelTemplate")) {
			//异步导出
			String fileName = "";
			if (StringUtils.equals((String) param.get("excelTemplate"), "SendgoodsReportFrom")) {
				fileName = "SendgoodsReportFrom";
			}else if (StringUtils.equals((String) param.get("excelTemplate"), "ProductDimensionReportFrom")) {
				fileName = "ProductDimensionReportFrom";
			}else if (StringUtils.equals((String) param.get("excelTemplate"), "FinanceReportFrom")) {
				fileName = "FinanceReportFrom";
			}
			param.put("rows", 200);
			logger.error(".querySendgoodsReportFrom.param", param.toString() + "====" + fileName);
			exportExcelAsy(param, request, fileName, "sg.sendgoods.querySendgoodsReportFrom");
			return null;
		}
		return sgSendgoodsService.querySendgoodsReportFrom(param);
	}

	//重推
	@RequestMapping(value = "sendAgainSendgoods.json", name = "发货单重新推送")
	@ResponseBody
	public HtmlJsonReBean sendAgainSendgoods(final HttpServletRequest request,String sendgoodsCode) {
		if (StringUtils.isBlank(sendgoodsCode)) {
			logger.error(CODE + ".sendAgainSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".sendAgainSendgoods", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("dataState", "11");
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<SgSendgoodsReDomain> supQueryResult = sgSendgoodsService.querySendgoodsPage(map);
		if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
			return sgSendgoodsService.orderSendQuery(sendgoodsCode);
		} else {
			logger.error(CODE + ".sendAgainSendgoods", "supQueryResult is null" + map);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无需要推送的订单");

		}
	}
}
