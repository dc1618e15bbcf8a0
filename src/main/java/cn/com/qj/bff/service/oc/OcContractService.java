/*
 * Serves the backend's order (contract) calls to the platform's order centre. Almost every method
 * builds a PostParamMap for one oc.contract route, adds its arguments and returns the inherited
 * htmlIBaseService's reply in the method's declared type. That is an HtmlJsonReBean for writes and
 * some totals, a domain for single reads, a SupQueryResult for pages and a List for list reads.
 * Four methods instead forward to the injected OcService: building a cart domain, reading
 * settings, creating orders and saving contract goods. The only state is that injected reference
 * and a set of public constants.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractAndPackageReDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;

import cn.com.qj.bff.core.auth.UserSession;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import org.springframework.stereotype.Repository;

@Service
/** The order centre's order calls; the order engine's own steps (order creation, settings, cart lines) are OcService's. */
public class OcContractService extends SupperFacade {	public static final Integer dataState_no = -1;
	/**
	 * These states are Integer objects, so compare them with equals. They are static and can be
	 * read without an instance.
	 */
	public static final Integer dataState_1 = 1;
	public static final Integer dataState_2 = 2;
	public static final Integer dataState_3 = 3;
	public static final Integer dataState_30 = 30;
	/**
	 * Order type codes are held as two-digit strings; match them against the contractType strings
	 * passed to getOcSetting and createOcOrder.
	 */
	public static final String contractType_Abulk = "02";
	public static final String contractType_SecKill = "07";
	public static final String contractType_SpellGroup = "01";

	/**
	 * OcService is field-injected and used only by the four forwarding methods, which throw a
	 * NullPointerException if this class is built without Spring.
	 */
	@Autowired
	private OcService ocService;

	/**
	 * Reads one order by numeric id as OcContractReDomain.
	 */
	public OcContractReDomain getContract(Integer contractId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.getContract");
		pmap.putParam("contractId", contractId);
		return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Looks up orders by contractNbillcode within a tenant; the reply is read as a page, not a
	 * single order.
	 */
	public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(String contractNbillcode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcContractByContractNbillCode");
		pmap.putParam("contractNbillcode", contractNbillcode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Sends the GoodsSendNumBean list in one request; sendUpdateTopNum takes the same list to a
	 * send-prefixed route.
	 */
	public HtmlJsonReBean updateTopNum(List<GoodsSendNumBean> goodsSendNumBeans) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateTopNum");
		pmap.putParamToJson("goodsSendNumBeans", goodsSendNumBeans);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The list of maps goes in whole through putParamToJson, with no keys checked here.
	 */
	public HtmlJsonReBean updateBatchGoodsInfo(List<Map<String,Object>> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateBatchGoodsInfo");
		pmap.putParamToJson("list", list);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Typed counterpart of updateBatchGoodsInfo: it takes ContractGoodsBean items and uses its own
	 * send-prefixed route.
	 */
	public HtmlJsonReBean sendUpdateBatchGoodsInfo(List<ContractGoodsBean> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.sendUpdateBatchGoodsInfo");
		pmap.putParamToJson("list", list);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The filter map goes under the key param, and the result is a page of orders.
	 */
	public SupQueryResult<OcContractReDomain> queryContractPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Takes the same param shape, but reads back a single OcConsumeBigData summary rather than a
	 * page.
	 */
	public OcConsumeBigData queryOcContractToCensus(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcContractToCensus");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
	}

	/**
	 * Adds one goods line to an order, sending the domain whole.
	 */
	public HtmlJsonReBean saveContractGoods(OcContractGoodsDomain ocContractGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.saveContractGoods");
		pmap.putParamToJson("ocContractGoodsDomain", ocContractGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Saves one settlement record; the matching page query, update and code lookup follow below.
	 */
	public HtmlJsonReBean saveContractSettl(OcContractSettlDomain ocContractSettlDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.saveContractSettl");
		pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends the order under the key contract; the overload taking OcContractDomain calls this same
	 * route under the key upCon.
	 */
	public HtmlJsonReBean updateContractPreSale(OcContractReDomain contract) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractPreSale");
		pmap.putParamToJson("contract", contract);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Pages settlement records, with rows read as OcContractSettlDomain.
	 */
	public SupQueryResult<OcContractSettlDomain> queryContractSettlPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractSettlPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractSettlDomain.class);
	}

	/**
	 * Takes the same parameter key as saveContractSettl, sent to the update route.
	 */
	public HtmlJsonReBean updateContractSettl(OcContractSettlDomain ocContractSettlDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractSettl");
		pmap.putParamToJson("ocContractSettlDomain", ocContractSettlDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Looks up one settlement by the codes in param, read as OcContractSettlDomain.
	 */
	public OcContractSettlDomain getContractSettlByCode(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.getContractSettlByCode");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.senReObject(pmap, OcContractSettlDomain.class);
	}

	/**
	 * Pages orders with the same param key as queryContractPage; only the route differs.
	 */
	public SupQueryResult<OcContractReDomain> queryContractNewPageReDomain(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractNewPageReDomain");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Uses the same route as the OcContractReDomain overload, but the order travels under the key
	 * upCon. Java picks between the overloads by the argument's static type.
	 */
	public HtmlJsonReBean updateContractPreSale(OcContractDomain upCon) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractPreSale");
		pmap.putParamToJson("upCon", upCon);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Fetches one order by the codes in the map, which is sent under the key paramStr.
	 */
	public OcContractReDomain getContractByCode(Map<String,Object> paramStr) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.getContractByCode");
		pmap.putParamToJson("paramStr", paramStr);
		return htmlIBaseService.senReObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Paged order search; the filter map goes under the key param to the search-param route.
	 */
	public SupQueryResult<OcContractReDomain> queryContractPageBySearchParam(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPageBySearchParam");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Sends the same GoodsSendNumBean list as updateTopNum, to the send-prefixed route.
	 */
	public HtmlJsonReBean sendUpdateTopNum(List<GoodsSendNumBean> goodsSendNumBeans) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.sendUpdateTopNum");
		pmap.putParamToJson("goodsSendNumBeans", goodsSendNumBeans);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Batch update of orders: the list of maps is sent whole under the key list.
	 */
	public HtmlJsonReBean updateContractBatch(List<Map<String,Object>> list) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractBatch");
		pmap.putParamToJson("list", list);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Passes straight through to OcService and returns its OcShoppingDomain; any Exception it
	 * throws propagates unchanged.
	 */
	public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean) throws Exception {
		return ocService.makeOcShoppingDomain(userSession, goodsBean, orgUserBean);
	}

	/**
	 * Forwards both codes to OcService.getOcSetting and returns its TypeBean; no request is built
	 * here.
	 */
	public TypeBean getOcSetting(String contractType, String tenantCode) {
		return ocService.getOcSetting(contractType, tenantCode);
	}

	/**
	 * Forwards all seven arguments, in the same order, to OcService.createOcOrder and returns its
	 * reply.
	 */
	public HtmlJsonReBean createOcOrder(List<OrderDomain> orderDomainList, String contractType, UserSession userSession, String proappCode, String oauthEnvCode, OrgUserBean orgUserBean, String contractProperty) {
		return ocService.createOcOrder(orderDomainList, contractType, userSession, proappCode, oauthEnvCode, orgUserBean, contractProperty);
	}

	/**
	 * Paged order query through the PageReDomain route, with the filter under the key param.
	 */
	public SupQueryResult<OcContractReDomain> queryContractPageReDomain(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPageReDomain");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Pages employees through the order centre's route, with the filter under the key paramMap and
	 * rows read as OrgEmployeeReDomain.
	 */
	public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String,Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryEmployeePage");
		pmap.putParamToJson("paramMap", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
	}

	/**
	 * Reads back one OcConsumeBigData total, like queryOcContractToCensus but on its own route.
	 */
	public OcConsumeBigData queryOcContractTotal(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcContractTotal");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.senReObject(pmap, OcConsumeBigData.class);
	}

	/**
	 * The goods sum comes back inside an HtmlJsonReBean rather than as a typed domain.
	 */
	public HtmlJsonReBean queryContractGoodsSum(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractGoodsSum");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Forwards the goods list and tenant to OcService.saveContGoods and returns its reply
	 * unchanged.
	 */
	public HtmlJsonReBean saveContGoods(List<OcContractGoodsBean> ocContractGoodsBeanList, String tenantCode) {
		return ocService.saveContGoods(ocContractGoodsBeanList, tenantCode);
	}

	/**
	 * Totals are read as a page of OcContractReDomain, with the filter under the key paramMap.
	 */
	public SupQueryResult<OcContractReDomain> queryOcDataTotal(Map<String,Object> paramMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcDataTotal");
		pmap.putParamToJson("paramMap", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * Takes a raw Map, so any key and value types compile; it goes in under the key storeMap.
	 */
	public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(Map storeMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryUserinfoPage");
		pmap.putParamToJson("storeMap", storeMap);
		return htmlIBaseService.sendReSupObject(pmap, UmUserinfoReDomainBean.class);
	}

	/**
	 * The money total is returned inside an HtmlJsonReBean, and callers read the figure from that
	 * bean.
	 */
	public HtmlJsonReBean queryOcMoneyTotal(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcMoneyTotal");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Goods-level money total, with the same reply shape as queryOcMoneyTotal.
	 */
	public HtmlJsonReBean queryOcGoodsMoneyTotal(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcGoodsMoneyTotal");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deletes one order goods line by its numeric id.
	 */
	public HtmlJsonReBean deleteContractGoods(Integer contractGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.deleteContractGoods");
		pmap.putParam("contractGoodsId", contractGoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Pages order goods lines, with the filter under the key param.
	 */
	public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractGoodsPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractGoodsReDomain.class);
	}

	/**
	 * Sends the whole order under the key contract to the sendEcidedMoney route.
	 */
	public HtmlJsonReBean sendEcidedMoney(OcContractReDomain contract) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.sendEcidedMoney");
		pmap.putParamToJson("contract", contract);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The goods list goes in through putParamToJson, while area, member, tenant and channel codes
	 * go as plain parameters.
	 */
	public HtmlJsonReBean getNewStockByIdToVop(List<WhGoodsBean> whGoodsBeans, String areaStr, String memberCode, String tenantCode, String channelCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.getNewStockByIdToVop");
		pmap.putParamToJson("whGoodsBeans", whGoodsBeans);
		pmap.putParam("areaStr", areaStr);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("channelCode", channelCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Changes an order's show state by bill code and tenant; the caller supplies the value it
	 * expects now as oldContractShowstate.
	 */
	public HtmlJsonReBean updateContractShowstate(String contractBillcode, String tenantCode, Integer contractShowstate, Integer oldContractShowstate) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractShowstate");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractShowstate", contractShowstate);
		pmap.putParam("oldContractShowstate", oldContractShowstate);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Besides the two state values it sends contractEcurl and an extra map; only the map goes
	 * through putParamToJson.
	 */
	public HtmlJsonReBean updateContractEcflagstate(String contractBillcode, String tenantCode, String contractEcurl, Integer dataState, Integer oldDataState, Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractEcflagstate");
		pmap.putParam("contractBillcode", contractBillcode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("contractEcurl", contractEcurl);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The reply is read as a plain List, with no SupQueryResult wrapper around it.
	 */
	public List<OcContractGoodsReDomain> queryContractGoodsPageByBillCode(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractGoodsPageByBillCode");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.getForList(pmap, OcContractGoodsReDomain.class);
	}

	/**
	 * Reads one order goods line by numeric id.
	 */
	public OcContractGoodsReDomain getContractGoods(Integer contractGoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.getContractGoods");
		pmap.putParam("contractGoodsId", contractGoodsId);
		return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
	}

	/**
	 * Sends the order under the key ocContractDomain to the send-prefixed save route.
	 */
	public HtmlJsonReBean sendsaveContract(OcContractDomain ocContractDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.sendsaveContract");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Runs the same query as OcContractPmGoodsService's method, but through the oc.contract route.
	 */
	public SupQueryResult<OcContractPmGoodsReDomain> queryContractPmGoodsPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractPmGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcContractPmGoodsReDomain.class);
	}

	/**
	 * Looks up one goods line by the codes in the map, sent under the key stringObjectMap.
	 */
	public OcContractGoodsReDomain getContractGoodsByCode(Map<String,Object> stringObjectMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.getContractGoodsByCode");
		pmap.putParamToJson("stringObjectMap", stringObjectMap);
		return htmlIBaseService.senReObject(pmap, OcContractGoodsReDomain.class);
	}

	/**
	 * The list of OcContractGoodsDomain goes under the key ocContractGoodsReDomainList.
	 */
	public HtmlJsonReBean updateContractNum(List<OcContractGoodsDomain> ocContractGoodsReDomainList) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractNum");
		pmap.putParamToJson("ocContractGoodsReDomainList", ocContractGoodsReDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends the whole list of edits in one request under the key list1.
	 */
	public HtmlJsonReBean sendSaveContractEditBatch(List<OcContractEditDomain> list1) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.sendSaveContractEditBatch");
		pmap.putParamToJson("list1", list1);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deletes goods lines chosen by the codes in the map rather than by id.
	 */
	public HtmlJsonReBean delContractGoodsByCode(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.delContractGoodsByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Report query whose rows come back as OcContractReDomain in a page.
	 */
	public SupQueryResult<OcContractReDomain> queryOcContractReportFrom(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcContractReportFrom");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractReDomain.class);
	}

	/**
	 * The page rows pair order and package data as OcContractAndPackageReDomain.
	 */
	public SupQueryResult<OcContractAndPackageReDomain> queryContractAndPackagePage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryContractAndPackagePage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcContractAndPackageReDomain.class);
	}

	/**
	 * Updates an order from the whole domain, sent under the key ocContractDomain.
	 */
	public HtmlJsonReBean updateContract(OcContractDomain ocContractDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContract");
		pmap.putParamToJson("ocContractDomain", ocContractDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Deletes one order by numeric id.
	 */
	public HtmlJsonReBean deleteContract(Integer contractId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.deleteContract");
		pmap.putParam("contractId", contractId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Takes the new state and the state the caller expects the order to hold now.
	 */
	public HtmlJsonReBean updateContractState(Integer contractId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractState");
		pmap.putParam("contractId", contractId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The package id goes as a plain parameter, and the express details go through putParamToJson.
	 */
	public HtmlJsonReBean updateShippedPackageExpress(Integer packageId, PackageExpressDomain packageExpress) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateShippedPackageExpress");
		pmap.putParam("packageId", packageId);
		pmap.putParamToJson("packageExpress", packageExpress);
		return htmlIBaseService.sendMesReBean(pmap);
	}



	/**
	 * Unlike the other goods-line writes here, it takes the Re domain class as input.
	 */
	public HtmlJsonReBean updateContractGoods(OcContractGoodsReDomain ocContractGoodsReDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.updateContractGoods");
		pmap.putParamToJson("ocContractGoodsReDomain", ocContractGoodsReDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Reads coupons for the given filter as a plain list of PmUserCouponReDomain.
	 */
	public List<PmUserCouponReDomain> queryUserCouponList(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryUserCouponList");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.getForList(pmap, PmUserCouponReDomain.class);
	}

	/**
	 * List form of the consume data query; the paged form below uses a separate map key.
	 */
	public List<OcConsumeBigData> queryOcConsumeBigDataList(Map<String,Object> assemMapParam) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcConsumeBigDataList");
		pmap.putParamToJson("assemMapParam", assemMapParam);
		return htmlIBaseService.getForList(pmap, OcConsumeBigData.class);
	}

	/**
	 * Paged consume data, with the filter under the key assemMapMemberParam.
	 */
	public SupQueryResult<OcConsumeBigData> queryOcConsumeBigDataPage(Map<String,Object> assemMapMemberParam) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcConsumeBigDataPage");
		pmap.putParamToJson("assemMapMemberParam", assemMapMemberParam);
		return htmlIBaseService.sendReSupObject(pmap, OcConsumeBigData.class);
	}

	/**
	 * Pages business dimension rows, with the filter under the key param.
	 */
	public SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryBusinessDimensionPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcBusinessDimensionDomain.class);
	}

	/**
	 * Clinic ranking page; the city variant below returns the same row type.
	 */
	public SupQueryResult<OcClinicRankingDomain> queryClinicRankingPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryClinicRankingPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcClinicRankingDomain.class);
	}

	/**
	 * City-level ranking on its own route, with the same OcClinicRankingDomain rows.
	 */
	public SupQueryResult<OcClinicRankingDomain> queryCityClinicRankingPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryCityClinicRankingPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcClinicRankingDomain.class);
	}

	/**
	 * Rows come back as DaOpsumOrderlistReDomain, a type from the da domain package.
	 */
	public SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryDaopsumOrderListPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, DaOpsumOrderlistReDomain.class);
	}

	/**
	 * This and the next two statistics pages all return OcClorstDataStatisticsDomain rows; only
	 * the route differs.
	 */
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatisticsPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcClorstDataStatisticsPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcClorstDataStatisticsDomain.class);
	}

	/**
	 * Clinic statistics, with the same row type as the method above.
	 */
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsDataPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcClinicStatisticsDataPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcClorstDataStatisticsDomain.class);
	}

	/**
	 * Dentist statistics, again with the same row type.
	 */
	public SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsDataPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcDentistStatisticsDataPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcClorstDataStatisticsDomain.class);
	}

	/**
	 * Commission statistics page, with the filter under the key param.
	 */
	public SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcCommissionStatisticsPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcCommissionStatisticsDomain.class);
	}

	/**
	 * Clinic report page, read as OcClinicReportDomain rows.
	 */
	public SupQueryResult<OcClinicReportDomain> queryOcClinicReportPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcClinicReportPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcClinicReportDomain.class);
	}

	/**
	 * Distributor employee report page, read as OcDistributorEmployeeReportDomain rows.
	 */
	public SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReportPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcDistributorEmployeeReportPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcDistributorEmployeeReportDomain.class);
	}

	/**
	 * Dental report page, read as OcDentalReportDomain rows.
	 */
	public SupQueryResult<OcDentalReportDomain> queryOcDentalReportPage(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOcDentalReportPage");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendReSupObject(pmap, OcDentalReportDomain.class);
	}

	/**
	 * Returns the reply as the raw String from sendMesReJson, so parsing the freight sum is left
	 * to the caller.
	 */
	public String queryForFreightSum(Map<String,Object> param) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryForFreightSum");
		pmap.putParamToJson("param", param);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	/**
	 * The reply is read as a raw Map, so the declared nested types are not checked on return; a
	 * wrong inner type only fails where the caller reads it.
	 */
	public Map<String, Map<String, Object>> queryOrderErpFlag(String nostr) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.contract.queryOrderErpFlag");
		pmap.putParam("nostr", nostr);
		return htmlIBaseService.senReObject(pmap, Map.class);
	}
}
