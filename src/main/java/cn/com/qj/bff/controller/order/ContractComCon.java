package cn.com.qj.bff.controller.order;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractAndPackageReDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.service.oc.OcContractEngineService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

/** Base of the order controllers (customer orders, purchase orders, supplier sales orders): the order calls they share. */
public abstract class ContractComCon extends SpringmvnNewController {

	private static String CODE = "oc.contractcom.con";

	@Autowired
	protected OcContractService ocContractService;

	@Autowired
	protected OcContractEngineService ocContractEngineService;

	@Autowired
	private OcService ocService;

	@Autowired
	private RsSkuService rsSkuService;

	@Autowired
	private OrgCompanyService orgCompanyService;

	@Override
	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
		SupQueryResult<?> supQueryResult = (SupQueryResult<?>) JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			this.logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
			return null;
		}
		return JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), Object.class);
	}

	/** Places the orders of orderDomainStr (a list of orders, each with its packages and goods). */
	protected HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType) {
		return createOrder(request, orderDomainStr, contractType, null, null);
	}

	protected HtmlJsonReBean createOrderpc(HttpServletRequest request, String orderDomainStr, String contractType) {
		return createOrder(request, orderDomainStr, contractType, null, null);
	}

	protected HtmlJsonReBean createOrder(HttpServletRequest request, String orderDomainStr, String contractType, String memberBcode, String contractProperty) {
		if (StringUtils.isBlank(orderDomainStr)) {
			this.logger.error(CODE + ".createOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".createOrder", "UserSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<OrderDomain> orderDomainList = JsonUtil.buildNormalBinder().getJsonToList(orderDomainStr, OrderDomain.class);
		if (ListUtil.isEmpty(orderDomainList)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "orderDomainStr");
		}
		TypeBean typeBean = ocContractService.getOcSetting(contractType, userSession.getTenantCode());
		OrgUserBean orgUserBean = getOrgUserBean(StringUtils.isBlank(memberBcode) ? userSession.getUserPcode() : memberBcode, userSession, null,
				userSession.getTenantCode(), orderDomainList, typeBean);
		return ocContractService.createOcOrder(orderDomainList, contractType, userSession, getProappCode(request), getOauthEnvCode(request),
				orgUserBean, contractProperty);
	}

	protected OrgUserBean getOrgUserBean(String memberBcode, UserSession userSession, String companyCode, String tenantCode, List<OrderDomain> orderDomainList,
			TypeBean typeBean) {
		// the ordering user's company, as ShoppingComCon gets it
		OrgUserBean orgUserBean = null == userSession ? null : orgCompanyService.getEmpByUserCode(userSession.getUserCode(), companyCode, tenantCode);
		if (null == orgUserBean) {
			orgUserBean = new OrgUserBean();
		}
		orgUserBean.setMemberBcode(memberBcode);
		return orgUserBean;
	}

	protected OcContractReDomain getContractByCodeCom(HttpServletRequest request, Map<String, Object> param) {
		if (null == param) {
			return null;
		}
		param.put("tenantCode", getTenantCode(request));
		return ocContractService.getContractByCode(param);
	}

	protected OcContractReDomain getContractCom(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			return null;
		}
		return ocContractService.getContract(Integer.valueOf(contractId));
	}

	protected SupQueryResult<OcContractReDomain> queryContractPageCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
		if (null == param) {
			return new SupQueryResult<>();
		}
		param.put("tenantCode", getTenantCode(request));
		return ocContractService.queryContractPage(param);
	}

	protected SupQueryResult<OcContractReDomain> queryContractPageNewCom(HttpServletRequest request, String fileName, Map<String, Object> param) {
		return queryContractPageCom(request, fileName, param);
	}

	protected OcContractReDomain queryContractPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
		SupQueryResult<OcContractReDomain> result = queryContractPageCom(request, fileName, param);
		return null == result || ListUtil.isEmpty(result.getList()) ? null : result.getList().get(0);
	}

	protected SupQueryResult<OcContractAndPackageReDomain> queryContractPageAndPackage(HttpServletRequest request, String fileName, Map<String, Object> param) {
		if (null == param) {
			return new SupQueryResult<>();
		}
		param.put("tenantCode", getTenantCode(request));
		return ocContractService.queryContractAndPackagePage(param);
	}

	protected SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageCom(HttpServletRequest request, Map<String, Object> param) {
		if (null == param) {
			return new SupQueryResult<>();
		}
		param.put("tenantCode", getTenantCode(request));
		return ocContractService.queryContractGoodsPage(param);
	}

	protected List<OcContractReDomain> queryContractPlatForBalanceCom(HttpServletRequest request, String memberBcode) {
		Map<String, Object> param = new HashMap<>();
		param.put("memberBcode", memberBcode);
		param.put("tenantCode", getTenantCode(request));
		SupQueryResult<OcContractReDomain> result = ocContractService.queryContractPage(param);
		return null == result ? new ArrayList<>() : result.getList();
	}

	protected HtmlJsonReBean updateContractCom(HttpServletRequest request, OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.updateContract(ocContractDomain);
	}

	protected HtmlJsonReBean deleteContractCom(String contractId) {
		if (StringUtils.isBlank(contractId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.deleteContract(Integer.valueOf(contractId));
	}

	/** Moves the order to dataState (from oldDataState). */
	protected HtmlJsonReBean updateContractStateExtendCom(Integer contractId, Integer dataState, Integer oldDataState) {
		if (null == contractId || null == dataState) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.updateContractState(contractId, dataState, oldDataState);
	}

	/** Answers an error unless the signed-in member is the order's buyer (where buyer) or its seller (where seller); null when the step may go on. */
	protected HtmlJsonReBean checkContractOwner(HttpServletRequest request, Integer contractId, boolean buyer, boolean seller) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
		}
		OcContractReDomain contract = ocContractService.getContract(contractId);
		if (null == contract) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
		}
		String userPcode = userSession.getUserPcode();
		if ((buyer && userPcode.equals(contract.getMemberBcode())) || (seller && userPcode.equals(contract.getMemberCode()))) {
			return null;
		}
		logger.error(CODE + ".checkContractOwner", "越权操作");
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "非本人订单");
	}

	/** Takes subMoney off the order's price, noting remark. */
	protected HtmlJsonReBean updateContractSubMoneyCom(Integer contractId, String subMoney, String remark) {
		OcContractReDomain contract = ocContractService.getContract(contractId);
		if (null == contract) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
		}
		BigDecimal money = null == contract.getContractMoney() ? BigDecimal.ZERO : contract.getContractMoney();
		BigDecimal newMoney = money.subtract(new BigDecimal(subMoney));
		if (newMoney.compareTo(BigDecimal.ZERO) < 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "subMoney");
		}
		OcContractDomain ocContractDomain = new OcContractDomain();
		ocContractDomain.setContractId(contractId);
		ocContractDomain.setContractMoney(newMoney);
		ocContractDomain.setContractRemark(remark);
		return ocContractService.updateContract(ocContractDomain);
	}

	/** Hands the order (found by its code) on to the next step of its flow when it is in dataState. */
	protected HtmlJsonReBean sendContractNextCom(HttpServletRequest request, String contractBillcode, Integer dataState, boolean check) {
		if (StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractBillcode is null");
		}
		Map<String, Object> param = new HashMap<>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", getTenantCode(request));
		OcContractReDomain contract = ocContractService.getContractByCode(param);
		return sendContractNext(request, contract, dataState, check);
	}

	protected HtmlJsonReBean sendContractNextCom(HttpServletRequest request, Integer contractId, Integer dataState, boolean check) {
		if (null == contractId) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractId is null");
		}
		return sendContractNext(request, ocContractService.getContract(contractId), dataState, check);
	}

	private HtmlJsonReBean sendContractNext(HttpServletRequest request, OcContractReDomain contract, Integer dataState, boolean check) {
		if (null == contract) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
		}
		if (check) {
			UserSession userSession = getUserSession(request);
			if (null == userSession || (!userSession.getUserPcode().equals(contract.getMemberBcode())
					&& !userSession.getUserPcode().equals(contract.getMemberCode()))) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "非本人订单");
			}
		}
		if (null != dataState && !dataState.equals(contract.getDataState())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态不符");
		}
		return ocContractEngineService.sendContractNext(contract.getContractBillcode(), contract.getTenantCode(), null);
	}

	protected HtmlJsonReBean sendContractNext(HttpServletRequest request, String contractBillcode) {
		return sendContractNextCom(request, contractBillcode, null, false);
	}

	protected HtmlJsonReBean sendContractPay(HttpServletRequest request, Integer dataState, OcContractSettlDomain ocContractSettlDomain) {
		if (null == ocContractSettlDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<OcContractSettlDomain> list = new ArrayList<>();
		list.add(ocContractSettlDomain);
		return sendContractPayBatch(request, dataState, list);
	}

	/** Stores the payments of orders in dataState (awaiting payment) and moves those orders on to paid; refused when one is in another state. */
	protected HtmlJsonReBean sendContractPayBatch(HttpServletRequest request, Integer dataState, List<OcContractSettlDomain> ocContractSettlDomainList) {
		if (ListUtil.isEmpty(ocContractSettlDomainList)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<OcContractReDomain> contracts = new ArrayList<>();
		for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
			Map<String, Object> param = new HashMap<>();
			param.put("contractBillcode", ocContractSettlDomain.getContractBillcode());
			OcContractReDomain contract = getContractByCodeCom(request, param);
			if (null == contract) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
			}
			if (!dataState.equals(contract.getDataState())) {
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单状态不符");
			}
			contracts.add(contract);
		}
		for (int i = 0; i < contracts.size(); i++) {
			ocContractService.saveContractSettl(ocContractSettlDomainList.get(i));
			HtmlJsonReBean paid = ocContractService.updateContractState(contracts.get(i).getContractId(), OcContractService.dataState_2, dataState);
			if (!paid.isSuccess()) {
				return paid;
			}
		}
		return new HtmlJsonReBean();
	}

	/** Waits for the order (by code) to reach dataState; answers its state. */
	protected HtmlJsonReBean getContrant(HttpServletRequest request, String contractBillcode, int dataState, int times) {
		if (StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractBillcode is null");
		}
		Map<String, Object> param = new HashMap<>();
		param.put("contractBillcode", contractBillcode);
		param.put("tenantCode", getTenantCode(request));
		OcContractReDomain contract = ocContractService.getContractByCode(param);
		if (null == contract) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
		}
		return new HtmlJsonReBean(contract.getDataState());
	}

	protected HtmlJsonReBean syncContractBatchStateCom(HttpServletRequest request, String contractBbillcode) {
		return syncBatch(request, contractBbillcode);
	}

	protected HtmlJsonReBean syncContractBatchPayStateCom(HttpServletRequest request, String contractBbillcode) {
		return syncBatch(request, contractBbillcode);
	}

	private HtmlJsonReBean syncBatch(HttpServletRequest request, String contractBbillcode) {
		if (StringUtils.isBlank(contractBbillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractBbillcode is null");
		}
		Map<String, Object> param = new HashMap<>();
		param.put("contractBbillcode", contractBbillcode);
		param.put("tenantCode", getTenantCode(request));
		return new HtmlJsonReBean(ocContractService.queryContractPage(param));
	}

	protected HtmlJsonReBean syncContractPayStateCom(HttpServletRequest request, String contractBillcode, String contractSubCode) {
		return getContrant(request, contractBillcode, -1, 1);
	}

	protected HtmlJsonReBean checkContractPayCom(HttpServletRequest request, String contractBillcode) {
		return getContrant(request, contractBillcode, -1, 1);
	}

	protected HtmlJsonReBean updateShippedPackageExpressCom(HttpServletRequest request, Integer packageId, PackageExpressDomain packageExpress) {
		if (null == packageId || null == packageExpress) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.updateShippedPackageExpress(packageId, packageExpress);
	}

	/** The freight of the cart lines (shoppingGoodsIdStr) or SKUs (skuIdStr, one of each) sent to areaCode. */
	protected HtmlJsonReBean calculateFreightFareCom(HttpServletRequest request, String shoppingGoodsIdStr, String skuIdStr, String areaCode,
			Map<String, Object> map) {
		List<OcContractGoodsDomain> goodsList = new ArrayList<>();
		String tenantCode = getTenantCode(request);
		if (StringUtils.isNotBlank(skuIdStr)) {
			for (String skuId : skuIdStr.split(",")) {
				OcContractGoodsDomain goods = makeContractGoods(Integer.valueOf(skuId.trim()), null);
				if (null != goods) {
					goods.setTenantCode(tenantCode);
					goodsList.add(goods);
				}
			}
		}
		if (StringUtils.isNotBlank(shoppingGoodsIdStr)) {
			for (String shoppingGoodsId : shoppingGoodsIdStr.split(",")) {
				OcContractGoodsDomain goods = makeContractGoods(null, Integer.valueOf(shoppingGoodsId.trim()));
				if (null != goods) {
					goods.setTenantCode(tenantCode);
					goodsList.add(goods);
				}
			}
		}
		try {
			return new HtmlJsonReBean(ocService.getFreightFare(goodsList, areaCode, map));
		} catch (Exception e) {
			this.logger.error(CODE + ".calculateFreightFareCom", e);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, e.getMessage());
		}
	}

	/** An order line of one of the SKU (skuId) or of the cart line (shoppingGoodsId). */
	private OcContractGoodsDomain makeContractGoods(Integer skuId, Integer shoppingGoodsId) {
		OcContractGoodsDomain goods = new OcContractGoodsDomain();
		if (null != skuId) {
			RsSkuReDomain rsSkuReDomain = rsSkuService.getSku(skuId);
			if (null == rsSkuReDomain) {
				return null;
			}
			goods.setSkuCode(rsSkuReDomain.getSkuCode());
			goods.setGoodsCamount(BigDecimal.ONE);
			goods.setGoodsOneweight(rsSkuReDomain.getGoodsOneweight());
			return goods;
		}
		OcShoppingGoodsReDomain line = ocService.getShoppingGoods(shoppingGoodsId);
		if (null == line) {
			return null;
		}
		goods.setSkuCode(line.getSkuCode());
		goods.setGoodsCamount(line.getGoodsCamount());
		goods.setGoodsCweight(line.getGoodsCweight());
		return goods;
	}

	/** paramStr: a list of {shoppingGoodsIdStr, skuIdStr, areaCode}; answers the freight of each. */
	protected HtmlJsonReBean calculateFreightFareBatchCom(HttpServletRequest request, String paramStr, Map<String, Object> map) {
		List<Map<String, Object>> list = JsonUtil.buildNormalBinder().getJsonToListByMap(paramStr, Object.class);
		if (ListUtil.isEmpty(list)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		List<Object> fares = new ArrayList<>();
		for (Map<String, Object> param : list) {
			HtmlJsonReBean fare = calculateFreightFareCom(request, (String) param.get("shoppingGoodsIdStr"), (String) param.get("skuIdStr"),
					(String) param.get("areaCode"), map);
			if (!fare.isSuccess()) {
				return fare;
			}
			fares.add(fare.getDataObj());
		}
		return new HtmlJsonReBean(fares);
	}

	protected HtmlJsonReBean saveExContractGoodsCom(HttpServletRequest request, String orderGoodsDomainStr) {
		List<OcContractGoodsDomain> list = JsonUtil.buildNormalBinder().getJsonToList(orderGoodsDomainStr, OcContractGoodsDomain.class);
		if (ListUtil.isEmpty(list)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		for (OcContractGoodsDomain ocContractGoodsDomain : list) {
			ocContractGoodsDomain.setTenantCode(getTenantCode(request));
			ocContractService.saveContractGoods(ocContractGoodsDomain);
		}
		return new HtmlJsonReBean();
	}

	protected HtmlJsonReBean updateContractGoodsCom(HttpServletRequest request, OcContractGoodsReDomain ocContractGoodsReDomain) {
		if (null == ocContractGoodsReDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocContractService.updateContractGoods(ocContractGoodsReDomain);
	}

	protected HtmlJsonReBean updateContractDelcodeCom(HttpServletRequest request, String contractBillcode, String contractDelcode) {
		return updateByCode(request, contractBillcode, "contractDelcode", contractDelcode);
	}

	protected HtmlJsonReBean updateContractUserinfoCodeCom(HttpServletRequest request, String contractBillcodes, String userinfoCode) {
		if (StringUtils.isBlank(contractBillcodes)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		for (String contractBillcode : contractBillcodes.split(",")) {
			HtmlJsonReBean updated = updateByCode(request, contractBillcode, "memberBcode", userinfoCode);
			if (!updated.isSuccess()) {
				return updated;
			}
		}
		return new HtmlJsonReBean();
	}

	private HtmlJsonReBean updateByCode(HttpServletRequest request, String contractBillcode, String key, Object value) {
		if (StringUtils.isBlank(contractBillcode) || null == value) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("contractBillcode", contractBillcode);
		map.put("tenantCode", getTenantCode(request));
		map.put(key, value);
		return updateContractByCode(map);
	}

	protected HtmlJsonReBean updateContractByCode(Map<String, Object> map) {
		OcContractReDomain contract = ocContractService.getContractByCode(map);
		if (null == contract) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
		}
		OcContractDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(map), OcContractDomain.class);
		ocContractDomain.setContractId(contract.getContractId());
		return ocContractService.updateContract(ocContractDomain);
	}

	/** Saves the imported order lines as orders, one per order code (contractBillcode) of the lines. */
	protected HtmlJsonReBean sendSaveEncapsulation(HttpServletRequest request, List<OcContractGoodsDomain> ocContractGoodsDomains) {
		if (ListUtil.isEmpty(ocContractGoodsDomains)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		Map<String, List<OcContractGoodsDomain>> byCode = new java.util.LinkedHashMap<>();
		for (OcContractGoodsDomain goods : ocContractGoodsDomains) {
			byCode.computeIfAbsent(goods.getContractBillcode(), k -> new ArrayList<>()).add(goods);
		}
		List<String> codes = new ArrayList<>();
		for (Map.Entry<String, List<OcContractGoodsDomain>> entry : byCode.entrySet()) {
			OcContractDomain ocContractDomain = new OcContractDomain();
			BigDecimal money = BigDecimal.ZERO;
			BigDecimal num = BigDecimal.ZERO;
			for (OcContractGoodsDomain goods : entry.getValue()) {
				goods.setTenantCode(getTenantCode(request));
				BigDecimal amount = null == goods.getGoodsCamount() ? BigDecimal.ZERO : goods.getGoodsCamount();
				BigDecimal price = null == goods.getPricesetNprice() ? BigDecimal.ZERO : goods.getPricesetNprice();
				money = money.add(amount.multiply(price));
				num = num.add(amount);
			}
			ocContractDomain.setContractBillcode(entry.getKey());
			ocContractDomain.setTenantCode(getTenantCode(request));
			ocContractDomain.setMemberBcode(null == userSession ? null : userSession.getUserPcode());
			ocContractDomain.setMemberCode(null == userSession ? null : userSession.getUserPcode());
			ocContractDomain.setGoodsNum(num);
			ocContractDomain.setGoodsMoney(money);
			ocContractDomain.setContractMoney(money);
			ocContractDomain.setGoodsList(entry.getValue());
			HtmlJsonReBean saved = ocContractService.sendsaveContract(ocContractDomain);
			if (null == saved || !saved.isSuccess()) {
				return saved;
			}
			codes.add(entry.getKey());
		}
		return new HtmlJsonReBean(codes);
	}

	protected HtmlJsonReBean caExistenceCom(HttpServletRequest request, String contractBillcode, String callbackURL) {
		return getContrant(request, contractBillcode, -1, 1);
	}

	protected HtmlJsonReBean getOrderInvUrlCom(HttpServletRequest request) {
		return getOrderInvUrlForPlatCom(request);
	}

	protected HtmlJsonReBean getOrderInvUrlForPlatCom(HttpServletRequest request) {
		OcContractReDomain contract = getContractByCodeCom(request, assemMapParam(request));
		if (null == contract) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
		}
		return new HtmlJsonReBean(contract.getInvUrl());
	}

	protected List<PmUserCouponReDomain> queryUserConByGoodsCom(HttpServletRequest request, String pmContractGoodsDomainListStr, String memberBcode,
			String contractPmode) {
		Map<String, Object> param = new HashMap<>();
		UserSession userSession = getUserSession(request);
		param.put("memberBcode", StringUtils.isBlank(memberBcode) && null != userSession ? userSession.getUserPcode() : memberBcode);
		param.put("tenantCode", getTenantCode(request));
		return ocContractService.queryUserCouponList(param);
	}

	protected List<OcConsumeBigData> queryAllOcConsumeBigDataByDayCom(HttpServletRequest request) {
		return ocContractService.queryOcConsumeBigDataList(assemMapParam(request));
	}

	protected SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPageCom(HttpServletRequest request) {
		return ocContractService.queryOcConsumeBigDataPage(assemMapMemberParam(request));
	}

	protected SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPageCom(HttpServletRequest request) {
		return ocContractService.queryOcConsumeBigDataPage(assemMapBuyParam(request));
	}

	protected SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionCom(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryBusinessDimensionPage(param);
	}

	protected SupQueryResult<OcClinicRankingDomain> queryClinicRankingCom(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryClinicRankingPage(param);
	}

	protected SupQueryResult<OcClinicRankingDomain> queryCityClinicRankingCom(HttpServletRequest request, Map<String, Object> param, UserSession userSession) {
		return ocContractService.queryCityClinicRankingPage(param);
	}

	protected SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPageCon(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryDaopsumOrderListPage(param);
	}

	protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryOcClorstDataStatisticsPage(param);
	}

	protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryOcClinicStatisticsDataPage(param);
	}

	protected SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryOcDentistStatisticsDataPage(param);
	}

	protected SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsDomain(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryOcCommissionStatisticsPage(param);
	}

	protected SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryOcClinicReportPage(param);
	}

	protected SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryOcDistributorEmployeeReportPage(param);
	}

	protected SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryOcDentalReportPage(param);
	}

	protected String queryForFreightSum(HttpServletRequest request, Map<String, Object> param) {
		return ocContractService.queryForFreightSum(param);
	}

	/** The order line as an order goods domain, to check its quantity limits against. */
	protected OcContractGoodsDomain checkContractGoodsPm(OcContractGoodsReDomain ocContractGoodsReDomain, UserSession userSession) {
		return JsonUtil.buildNormalBinder().getJsonToObject(JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomain), OcContractGoodsDomain.class);
	}

	/** Exports the rows given with the template of the request (excelTemplate) under infoMap's fileName. */
	protected void exportExcel(HttpServletRequest request, Map<String, Object> param, Map<String, Object> infoMap, List<Map<String, Object>> list) {
		exportExcelByData(request, (String) infoMap.get("fileName"), null == param ? null : (String) param.get("excelTemplate"), list);
	}
}
