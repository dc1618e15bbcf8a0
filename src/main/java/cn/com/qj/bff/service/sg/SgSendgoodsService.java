/*
 * Client for the send-goods remote service. Every method builds a PostParamMap named with a dotted
 * code, mostly under sg.sendgoods and for logistics under sg.sendgoodsLogistics, fills it, and
 * hands it to the inherited htmlIBaseService. Scalars such as ids, codes and states go through
 * putParam, while maps, domains and lists go through putParamToJson. The htmlIBaseService call
 * chosen fixes the reply shape: sendReSupObject for paged lists, senReObject for one record,
 * sendMesReBean for write results and sendMesReJson for raw string counts and sums. No state is
 * kept between calls, so they may run in any order.
 */
package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import org.springframework.stereotype.Repository;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogisticsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogisticsReDomain;
import java.util.List;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Service
public class SgSendgoodsService extends SupperFacade {	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String,Object> querySgMap) {
		// Sends the filter under "querySgMap", not the "map" key that most other page queries in
		// this class use.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsPage");
		pmap.putParamToJson("querySgMap", querySgMap);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
	}

	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsReDomainPage(Map<String,Object> sgMap) {
		// Same reply type as querySendgoodsPage but a separate remote code, with its filter under
		// "sgMap".
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsReDomainPage");
		pmap.putParamToJson("sgMap", sgMap);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
	}

	public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String,Object> map) {
		// Pages send-goods line items rather than headers, so the reply holds
		// SgSendgoodsGoodsReDomain rows.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
	}

	public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode) {
		// Looks up one shipment by its business code within a tenant. Both strings go as plain
		// parameters, and the reply is mapped onto SgSendgoodsReDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sendgoodsCode", sendgoodsCode);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
	}

	public SgSendgoodsReDomain getSendgoods(String sendgoodsId) {
		// Overload of getSendgoods(Integer) that reaches the same code with a String id. A bare
		// null argument would not compile, since both overloads accept it.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoods");
		pmap.putParam("sendgoodsId", sendgoodsId);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
	}
	public HtmlJsonReBean sendSaveSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		// Creates a shipment from the whole domain object; the outcome is reported in the returned
		// HtmlJsonReBean.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.sendSaveSendgoods");
		pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
		// Sends the id as an Integer; the String overload above posts under the same key and code.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoods");
		pmap.putParam("sendgoodsId", sendgoodsId);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
	}

	public HtmlJsonReBean updateSendgoods(SgSendgoodsDomain sgSendgoodsDomain) {
		// This and updateSendgoodsDate send the same domain type under the same key and differ
		// only in the remote code.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoods");
		pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSendgoodsDate(SgSendgoodsDomain sgSendgoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsDate");
		pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
		// Deletes by numeric id, which is posted as a plain parameter.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.deleteSendgoods");
		pmap.putParam("sendgoodsId", sendgoodsId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSendgoodsState(Integer sendgoodsId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Sends both the target dataState and the oldDataState it is expected to replace, plus an
		// extra map as JSON. The same shape recurs below for the data, databak and CflowPprocess
		// state updates.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsState");
		pmap.putParam("sendgoodsId", sendgoodsId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<SgSendgoodsGoodsReDomain> querySgSendGoodsGoodsByWhareHouse(Map<String,Object> map) {
		// Pages line items filtered by warehouse, with the same reply type as
		// querySendgoodsGoodsPage but a different remote code.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySgSendGoodsGoodsByWhareHouse");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
	}


	public HtmlJsonReBean sendSaveSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
		// Package save and update share the sgSendgoodsPackageDomain key. The read below uses a
		// tenant and package code instead of an id.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.sendSaveSendgoodsPackage");
		pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSendgoodsPackage(SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsPackage");
		pmap.putParamToJson("sgSendgoodsPackageDomain", sgSendgoodsPackageDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SgSendgoodsPackageReDomain getSendgoodsPackageByCode(String tenantCode, String sendgoodsPackageCode) {
		// Returns the package as SgSendgoodsPackageReDomain, the read type, while the saves send
		// SgSendgoodsPackageDomain.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoodsPackageByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sendgoodsPackageCode", sendgoodsPackageCode);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsPackageReDomain.class);
	}

	public HtmlJsonReBean saveSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		// The sendgoods data methods from here down form a full create, read, update, delete, page
		// and state set keyed by sendgoodsDataId.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.saveSendgoodsData");
		pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoodsData");
		pmap.putParam("sendgoodsDataId", sendgoodsDataId);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsDataReDomain.class);
	}

	public HtmlJsonReBean updateSendgoodsData(SgSendgoodsDataDomain sgSendgoodsDataDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsData");
		pmap.putParamToJson("sgSendgoodsDataDomain", sgSendgoodsDataDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.deleteSendgoodsData");
		pmap.putParam("sendgoodsDataId", sendgoodsDataId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsDataPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDataReDomain.class);
	}

	public HtmlJsonReBean updateSendgoodsDataState(Integer sendgoodsDataId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Same old-and-new state shape as updateSendgoodsState, keyed by sendgoodsDataId.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsDataState");
		pmap.putParam("sendgoodsDataId", sendgoodsDataId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		// The databak methods mirror the data set above one for one, only with databak types,
		// codes and the sendgoodsDatabakId key.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.saveSendgoodsDatabak");
		pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SgSendgoodsDatabakReDomain getSendgoodsDatabak(Integer sendgoodsDatabakId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoodsDatabak");
		pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsDatabakReDomain.class);
	}

	public HtmlJsonReBean updateSendgoodsDatabak(SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsDatabak");
		pmap.putParamToJson("sgSendgoodsDatabakDomain", sgSendgoodsDatabakDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteSendgoodsDatabak(Integer sendgoodsDatabakId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.deleteSendgoodsDatabak");
		pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDatabakPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsDatabakPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsDatabakReDomain.class);
	}

	public HtmlJsonReBean updateSendgoodsDatabakState(Integer sendgoodsDatabakId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// State change for a databak row, sent with its expected prior state and an extra JSON
		// map.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsDatabakState");
		pmap.putParam("sendgoodsDatabakId", sendgoodsDatabakId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveExSendgoodsGoods(List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList) {
		// Saves many line items in one request. The whole list goes as JSON under one key, so an
		// empty list still makes a call.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.saveExSendgoodsGoods");
		pmap.putParamToJson("sgSendgoodsGoodsDomainList", sgSendgoodsGoodsDomainList);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateContractgoodsInfo(SgSendgoodsDomain sgSendgoodsDomain) {
		// Takes a send-goods domain, though the remote code names contract goods info.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateContractgoodsInfo");
		pmap.putParamToJson("sgSendgoodsDomain", sgSendgoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateSendgoodsPrintNumByCode(Map<String,Object> map) {
		// Print-count update by code, driven entirely by what the caller puts in the map.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateSendgoodsPrintNumByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public String queryOcRefundCount(Map<String,Object> map) {
		// The four count queries and querySendgoodsSum return the raw reply string from
		// sendMesReJson, leaving any parsing to the caller.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.queryOcRefundCount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String querySgContractCount(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySgContractCount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String querySgSendgoodsCount(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySgSendgoodsCount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public String queryDisContractCount(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.queryDisContractCount");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}

	public HtmlJsonReBean autoSend() {
		// Only call here with an empty request: a bare code and no parameters.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.autoSend");
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean sendSendgoodsNext(String sendgoodsCode, String tenantCode, Map<String,Object> map) {
		// Identifies the shipment by send-goods code and tenant as plain parameters and adds an
		// extra JSON map.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.sendSendgoodsNext");
		pmap.putParam("sendgoodsCode", sendgoodsCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<SgCflowPprocessReDomain> queryCflowPprocessPage(Map<String,Object> map) {
		// Pages CflowPprocess rows through the send-goods code group;
		// updateCflowPprocessStateByCode below changes their state.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.queryCflowPprocessPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgCflowPprocessReDomain.class);
	}

	public SupQueryResult<SgOccontractGoodsReDomain> queryOccontractGoodsPage(Map<String,Object> map) {
		// Contract line items reached through the send-goods code group rather than sg.occontract.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.queryOccontractGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgOccontractGoodsReDomain.class);
	}

	public String querySendgoodsSum(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsSum");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReJson(pmap);
	}


	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageLite(Map<String,Object> map) {
		// A separate code from querySendgoodsPage with the same reply type, with the filter under
		// "map".
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsPageLite");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
	}

	public SupQueryResult<SgSendgoodsLogisticsReDomain> querysendgoodsLogisticsPage(Map<String,Object> map) {
		// Logistics calls use the sg.sendgoodsLogistics group, not sg.sendgoods, though they live
		// in this class.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsLogistics.querysendgoodsLogisticsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsLogisticsReDomain.class);
	}

	public HtmlJsonReBean updateSgSendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) {
		// Update and the save below share one domain type and key; only the remote code tells them
		// apart.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsLogistics.updateSgSendgoodsLogistics");
		pmap.putParamToJson("sgSendgoodsLogisticsDomain", sgSendgoodsLogisticsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean savesendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoodsLogistics.savesendgoodsLogistics");
		pmap.putParamToJson("sgSendgoodsLogisticsDomain", sgSendgoodsLogisticsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsReportFrom(Map<String,Object> map) {
		// Report query returned in the same paged shape as the ordinary send-goods pages.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsReportFrom");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
	}

	public HtmlJsonReBean orderSendQuery(String sendgoodsCode) {
		// Queries by send-goods code alone, with no tenant, and wraps the reply as an
		// HtmlJsonReBean rather than a domain.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.orderSendQuery");
		pmap.putParam("sendgoodsCode", sendgoodsCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateCflowPprocessStateByCode(String tenantCode, String cflowPprocessCode, Integer dataState, Integer oldDataState, Map<String, Object> map) {
		// Unlike the id-based state updates above, this one finds the row by tenant and
		// CflowPprocess code, then sends the new and old state and an extra JSON map.
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.updateCflowPprocessStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("cflowPprocessCode", cflowPprocessCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
