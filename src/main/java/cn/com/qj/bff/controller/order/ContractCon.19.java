package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.oc.ContractGoodsDomainData;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.um.UmUserattrDomainBean;
import cn.com.qj.bff.domain.um.UmUserattrReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.co.CoCordersendService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.um.UserattrService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;

import com.alibaba.fastjson.JSONObject;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import org.apache.commons.lang.StringEscapeUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {

	@Autowired
	private PmPromotionService pmPromotionService;
	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;
	@Autowired
	private CoCordersendService coCordersendService;
	@Autowired
	private UserattrService userattrService;

	@RequestMapping(value = "checkContractEditPm.json", name = "订单修改记录批量新增")
	@ResponseBody
	public HtmlJsonReBean checkContractEditPm(
			HttpServletRequest request, String paramStr) throws Exception {
		if (StringUtils.isBlank(paramStr)) {
			logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		final List<OcContractEditDomain> ocContractEditDomainList = JsonUtil
				.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
		if (ListUtil.isEmpty(ocContractEditDomainList)) {
			logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcContractEditDomain contractEditDomain = ocContractEditDomainList.get(0);
		Map<String, Object> params = new HashMap<>();
		params.put("contractBillcode", contractEditDomain.getContractBillcode());
		params.put("tenantCode", getTenantCode(request));
		OcContractReDomain contractByCode = ocContractService.getContractByCode(params);
		if (contractByCode == null) {
			this.logger.error("oc.contract.con.checkContractEditBatch.params====", params);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		OcContractReDomain ocContractReDomain = new OcContractReDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractReDomain, contractByCode);
		} catch (Exception ignored) {

		}
		List<OcContractGoodsDomain> goodsList = new ArrayList<>();
		for (OcContractEditDomain editDomain : ocContractEditDomainList) {
			OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
			params.put("contractGoodsCode", editDomain.getContractEditTbno());
			OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
			if (contractGoodsByCode == null) {
				this.logger.error("oc.contract.con.checkContractEditPm.params====", params);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
			}
			try {
				BeanUtils.copyAllPropertys(contractGoodsDomain, contractGoodsByCode);
			} catch (Exception e) {
				this.logger.error("oc.contract.con.checkContractEditPm.Exception====", e);
			}
			BigDecimal changeNum = new BigDecimal(editDomain.getContractEditValue()).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
			if (changeNum.compareTo(BigDecimal.ZERO) == 0) {
				continue;
			}
			contractGoodsDomain.setGoodsNum(changeNum);
			goodsList.add(contractGoodsDomain);
		}
		ocContractReDomain.setGoodsList(goodsList);
		this.logger.error("checkContractEditPm.ocContractReDomain====", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
		if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
			logger.error("oc.contract.con.checkContractEditPm.goodsList", "is null");
			return new HtmlJsonReBean();
		}
		return this.pmPromotionService.sendOrderPmRecord(ocContractReDomain);
	}

	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(
			HashMap<String, Object> queryMap) {
		SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
		return result;
	}

	@RequestMapping(value = "importContract.json", name = "订单导入")
	@ResponseBody
	public HtmlJsonReBean importContract(HttpServletRequest request, String paramStr) {
		if (StringUtils.isBlank(paramStr)) {
			logger.error("oc.contract.con.importContract", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		final List<OcContractGoodsDomain> ocContractGoodsDomains = JsonUtil
				.buildNormalBinder().getJsonToList(paramStr, OcContractGoodsDomain.class);
		if (ListUtil.isEmpty(ocContractGoodsDomains)) {
			logger.error("oc.contract.con.importContract", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendSaveEncapsulation(request, ocContractGoodsDomains);
	}

	@RequestMapping(value = "importContractStr.json", name = "订单导入")
	@ResponseBody
	public HtmlJsonReBean importContractStr(final MultipartFile file, final HttpServletRequest request) {
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error("oc.contract.con.importResourceGoodsBatch", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		List<ContractGoodsDomainData> contractGoodsDomainDataList = new ArrayList<>();
		final List<RsResourceGoodsDomain> rsResourceGoodsDomains = new ArrayList<>();
		ReadExcel<ContractGoodsDomainData> util = new ReadExcel<ContractGoodsDomainData>() {
		};
		Map<String, List<ContractGoodsDomainData>> map = util.readNew(file);
		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
		OcContractGoodsDomain ocContractGoodsDomain = null;
		for (Map.Entry<String, List<ContractGoodsDomainData>> baMap : map
				.entrySet()) {
			try {
				List<ContractGoodsDomainData> domainDataList = baMap.getValue();
				for (ContractGoodsDomainData data : domainDataList) {
					if (StringUtils.isBlank(data.getContractBillcode())) {
						continue;
					}
					ocContractGoodsDomain = new OcContractGoodsDomain();
					BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, data);
					ocContractGoodsDomainList.add(ocContractGoodsDomain);
				}
				logger.error("oc.contract.conimportResourceGoodsBatchNew.json.rsResourceGoodsDomains.size()", rsResourceGoodsDomains.size());
			} catch (Exception e) {
				logger.error("oc.contract.conimportResourceGoodsBatchNew.json", e);
			}
		}
		this.logger.error("ocContractGoodsDomainList====", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomainList));
		sendSaveEncapsulation(request, ocContractGoodsDomainList);
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "queryStatement.json", name = "客户对账单查询接口")
	@ResponseBody
	public HtmlJsonReBean queryStatement(HttpServletRequest request, String paramStr) {
		Map<String, Object> paramMap = assemMapParam(request);
		if (null == paramMap) {
			logger.error("oc.contract.con.queryStatement", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		String fileName = (String) paramMap.getOrDefault("fileName", null);
		if (StringUtils.isBlank(fileName)) {
			fileName = "accountStatementList";
		}
		String exportFlag = (String) paramMap.getOrDefault("exportFlag", "false");
		Boolean flag = Boolean.valueOf(exportFlag);
		Map<String, Object> returnMap = new HashMap<>();
		if (flag) {
			//走导出客户对账单验货单
			String excelTemplate = "StatementExport";
			try {
				String fcreditAmountNum = "";//期初余额
				String freceiveAmountNum = "";//本期收入
				String foccupyAmountNum = "";//本期支出
				String balance = "";//前期欠款 期末余额
				String end = "";
				List<Map<String, Object>> mapList = new ArrayList<>();
				HtmlJsonReBean htmlJsonReBean = coCordersendService.queryStatement(paramMap);
				logger.info("oc.contract.con.excelExportGoods.exportExcel.htmlJsonReBean :" + JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
				if (null != htmlJsonReBean) {
					String toJson = JsonUtil.buildNormalBinder().toJson(htmlJsonReBean.getDataObj());
					toJson = toJson.replace("\"{", "{");
					toJson = toJson.replace("}\"", "}");
					toJson = StringEscapeUtils.unescapeJava(toJson);
					Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(toJson, String.class, Object.class);
					if (null != jsonToMap) {
						fcreditAmountNum = String.valueOf(jsonToMap.getOrDefault("fcreditAmountNum", ""));
						freceiveAmountNum = String.valueOf(jsonToMap.getOrDefault("freceiveAmountNum", ""));
						foccupyAmountNum = String.valueOf(jsonToMap.getOrDefault("foccupyAmountNum", ""));
						balance = String.valueOf(jsonToMap.getOrDefault("balance", ""));
						end = String.valueOf(jsonToMap.getOrDefault("end", ""));
						if (jsonToMap.containsKey("list")) {
							Object list = jsonToMap.get("list");
							List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(list), Object.class);
							mapList = jsonToList;
						}
					}
				}
				paramMap.put("exportFlag", "falg");
				Map<String, Object> mergeMap = new HashMap<>();
				mergeMap.put("FDATE", "合计");
				mergeMap.put("FBILLTYPENAME", "合并");
				mergeMap.put("FNOTE", "合并");
				mergeMap.put("FCreditAmount", fcreditAmountNum);
				mergeMap.put("FReceiveAmount", freceiveAmountNum);
				mergeMap.put("FOccupyAmount", end);
				mapList.add(mergeMap);
				Map<String, Object> mergeMap1 = new HashMap<>();
				mergeMap1.put("FDATE", "本期金额");
				mergeMap1.put("FBILLTYPENAME", "合并");
				mergeMap1.put("FNOTE", "合并");
				mergeMap1.put("FCreditAmount", "合并");
				mergeMap1.put("FReceiveAmount", balance);
				mergeMap1.put("FOccupyAmount", "合并");
				mapList.add(mergeMap1);
				logger.info("oc.contract.con.excelExportGoods.exportExcel :" + JsonUtil.buildNormalBinder().toJson(mapList));
				exportCustomExcelByData(request, fileName, excelTemplate, mapList);
			} catch (Exception e) {
				logger.error("oc.contract.con.excelExportGoods.exportExcel", "导出异常！", e);
			}
			return null;
		}
		return coCordersendService.queryStatement(paramMap);
	}

	@RequestMapping(value = "queryUserDateBill.json", name = "查询用户日期账单")
	@ResponseBody
	public SupQueryResult<UmUserattrReDomainBean> queryUserDateBill(HttpServletRequest request) {
		Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
			String tenantCode = getTenantCode(request);
			if (null != tenantCode) {
				paramMap.put("tenantCode", tenantCode);
			}
			String fileName = (String) paramMap.getOrDefault("fileName", null);
			if (StringUtils.isBlank(fileName)) {
				fileName = "DateBill";
			}
			String exportFlag = (String) paramMap.getOrDefault("exportFlag", "false");
			Boolean flag = Boolean.valueOf(exportFlag);
			Map<String, Object> returnMap = new HashMap<>();
			if (flag) {
				String falg = (String) paramMap.getOrDefault("falg", "false");
				Boolean valueOf = Boolean.valueOf(falg);
				if (valueOf) {
					//走带汇总导出
					String excelTemplate = "DateBillExportSum";
					try {
						List<UmUserattrReDomainBean> userDateBillConList = getUserDateBillCon(paramMap);
						List<Map<String, Object>> mapList = userDateBillConList.stream().filter(e1 -> null != e1).map(e1 -> {
							String dataStateStr = "未确认";
							Integer dataState = e1.getDataState();
							if (null != dataState && 0 != dataState) {
								dataStateStr = "已确认";
							}
							Date userattrSdate = e1.getUserattrSdate();
							String userattrSdateStr = "";
							if (null != userattrSdate) {
								userattrSdateStr = DateUtil.parseDateTime(userattrSdate);
							}
							Date userattrEdate = e1.getUserattrEdate();
							String userattrEdateStr = "";
							if (null != userattrEdate) {
								userattrEdateStr = DateUtil.parseDateTime(userattrEdate);
							}
							Map<String, Object> returnMap1 = JSONObject.parseObject(JSONObject.toJSONString(e1), Map.class);
							returnMap1.put("dataState", dataStateStr);
							returnMap1.put("userattrSdate", userattrSdateStr);
							returnMap1.put("userattrEdate", userattrEdateStr);
							return returnMap1;
						}).collect(Collectors.toList());
						logger.info("oc.contract.con.excelExportGoods.exportExcel :" + mapList);
						paramMap.put("exportFlag", "falg");
						exportExcelByData(request, fileName, excelTemplate, mapList);
					} catch (Exception e) {
						logger.error("oc.contract.con.excelExportGoods.exportExcel", "导出异常！", e);
					}
				} else {
					//走不带汇总导出
					SupQueryResult<UmUserattrReDomainBean> umUserattrReDomainBeanSupQueryResult = userattrService.queryUserattrPage(paramMap);
					List<UmUserattrReDomainBean> list = umUserattrReDomainBeanSupQueryResult.getList();
					String excelTemplate = "DateBillExport";
					try {
						List<Map<String, Object>> mapList = list.stream().filter(e1 -> null != e1).map(e1 -> {
							String dataStateStr = "未确认";
							Integer dataState = e1.getDataState();
							if (null != dataState && 0 != dataState) {
								dataStateStr = "已确认";
							}
							Date userattrSdate = e1.getUserattrSdate();
							String userattrSdateStr = "";
							if (null != userattrSdate) {
								userattrSdateStr = DateUtil.parseDateTime(userattrSdate);
							}
							Date userattrEdate = e1.getUserattrEdate();
							String userattrEdateStr = "";
							if (null != userattrEdate) {
								userattrEdateStr = DateUtil.parseDateTime(userattrEdate);
							}
							Map<String, Object> returnMap1 = JSONObject.parseObject(JSONObject.toJSONString(e1), Map.class);
							returnMap1.put("dataState", dataStateStr);
							returnMap1.put("userattrSdate", userattrSdateStr);
							returnMap1.put("userattrEdate", userattrEdateStr);
							return returnMap1;
						}).collect(Collectors.toList());
						logger.info("oc.contract.con.excelExportGoods.exportExcel :" + mapList);
						exportExcelByData(request, fileName, excelTemplate, mapList);
					} catch (Exception e) {
						logger.error("oc.contract.con.excelExportGoods.exportExcel", "导出异常！", e);
					}
				}
				return null;
			} else if (paramMap.containsKey("falg")) {
				String falg = (String) paramMap.getOrDefault("falg", "false");
				Boolean valueOf = Boolean.valueOf(falg);
				if (valueOf) {
					List<UmUserattrReDomainBean> resultList = getUserDateBillCon(paramMap);
					SupQueryResult<UmUserattrReDomainBean> supQueryResult = new SupQueryResult<>();
					supQueryResult.setList(resultList);
					return supQueryResult;
				} else {
					return userattrService.queryUserattrPage(paramMap);
				}
			} else {
				return userattrService.queryUserattrPage(paramMap);
			}
		}
		logger.error("oc.contract.con.queryUserDateBill", "paramMap is null");
		return null;
	}

	private List<UmUserattrReDomainBean> getUserDateBillCon(Map<String, Object> paramMap) {
		List<UmUserattrReDomainBean> resultList = new ArrayList<>();
		List<UmUserattrReDomainBean> userattrList = userattrService.queryUserattrList(paramMap);
		Map<String, List<UmUserattrReDomainBean>> listMap = new HashMap<>();
		if (null != userattrList && userattrList.size() > 0) {
			listMap = userattrList.stream().filter(e -> null != e.getUserCode()).collect(Collectors.groupingBy(UmUserattrDomainBean::getUserCode));
		}
		// keep the first record per user, with the user's record count as its order
		for (UmUserattrReDomainBean bean : userattrList) {
			if (null != bean.getUserCode()) {
				if (listMap.containsKey(bean.getUserCode())) {
					if (null != listMap.get(bean.getUserCode())) {
						bean.setUserattrOrder(listMap.get(bean.getUserCode()).size());
						resultList.add(bean);
						listMap.put(bean.getUserCode(), null);
					}
				}
			}
		}
		return resultList;
	}

	@RequestMapping(value = "queryOcContractReportFrom.json", name = "订单报表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractReportFrom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		if (param.containsKey("excelTemplate")) {
			String fileName = "";
			if (StringUtils.equals((String) param.get("excelTemplate"), "OcContractReportFrom")) {
				fileName = "OcContractReportFrom";
			}
			param.put("rows", 200);
			logger.error(".queryOcContractReportFrom.param", param.toString() + "====" + fileName);
			exportExcelAsy(param, request, fileName, "oc.contract.ocContractReportFrom");
		} else {
			return ocContractService.queryOcContractReportFrom(param);
		}
		return null;
	}
}
