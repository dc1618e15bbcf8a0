/*
 * Forwards refund operations to a remote service. Every method builds a PostParamMap named by an
 * "oc.refund.*" code, adds its arguments, and sends it through the inherited htmlIBaseService.
 * Replies come back three ways: sendReSupObject for paged lists of OcRefundReDomain, senReObject
 * for one typed object, and sendMesReBean for a plain HtmlJsonReBean. Scalars go in with putParam,
 * while domain objects and maps go through putParamToJson. The class adds no fields of its own, so
 * its methods share no state here.
 */
package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.domain.oc.OcRefundReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.RsSkuReDomain;
import org.springframework.stereotype.Repository;

@Service
public class OcRefundService extends SupperFacade {	public SupQueryResult<OcRefundReDomain> queryRefundReDomainPage(Map<String, Object> queryRefundMap) {
		// Both paged queries send a map, but under different keys: this one uses "queryRefundMap"
		// and queryRefundPage uses "map". The two are not interchangeable.
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.queryRefundReDomainPage");
		pmap.putParamToJson("queryRefundMap", queryRefundMap);
		return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
	}

	public HtmlJsonReBean saveRefund(OcRefundDomain ocRefundDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.saveRefund");
		pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends its lookup criteria as one JSON map, whereas getRefund sends a bare Integer refundId.
	 * Both results are converted to OcRefundReDomain by senReObject.
	 */
	public OcRefundReDomain getRefundByCode(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.getRefundByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, OcRefundReDomain.class);
	}

	public OcRefundReDomain getRefund(Integer refundId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.getRefund");
		pmap.putParam("refundId", refundId);
		return htmlIBaseService.senReObject(pmap, OcRefundReDomain.class);
	}

	public HtmlJsonReBean updateRefund(OcRefundDomain ocRefundDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefund");
		pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean deleteRefund(Integer refundId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.deleteRefund");
		pmap.putParam("refundId", refundId);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * The new dataState and the oldDataState are sent as two separate plain parameters beside
	 * refundId, so passing them in the wrong order swaps them in the request.
	 */
	public HtmlJsonReBean updateRefundState(Integer refundId, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundState");
		pmap.putParam("refundId", refundId);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * sendRefundRes, updateRefundRes and updateRefundRefuse share one shape: refundCode and
	 * tenantCode go as plain parameters plus a JSON map, and each uses its own operation code.
	 */
	public HtmlJsonReBean sendRefundRes(String refundCode, String tenantCode, Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.sendRefundRes");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public SupQueryResult<OcRefundReDomain> queryRefundPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.queryRefundPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OcRefundReDomain.class);
	}

	/**
	 * Takes the same three inputs as sendRefundRes but in a different argument order: map first,
	 * then tenantCode, then refundCode. Because both strings are plain Strings, swapping them
	 * still compiles but sends the wrong values.
	 */
	public HtmlJsonReBean updateRefundExamine(Map<String,Object> map, String tenantCode, String refundCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundExamine");
		pmap.putParamToJson("map", map);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("refundCode", refundCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Sends a full OcRefundDomain just as updateRefund does, but under a separate operation code,
	 * so choosing between the two picks a different remote operation.
	 */
	public HtmlJsonReBean updateRefundTwo(OcRefundDomain ocRefundDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundTwo");
		pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateRefundRes(String refundCode, String tenantCode, Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundRes");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateRefundRefuse(String refundCode, String tenantCode, Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundRefuse");
		pmap.putParam("refundCode", refundCode);
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean saveSgsendgoodsRefund(OcRefundDomain ocRefundDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.saveSgsendgoodsRefund");
		pmap.putParamToJson("ocRefundDomain", ocRefundDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * skuIds travels as a single String, so any joining of several SKUs happens before this call.
	 */
	public HtmlJsonReBean queryVopRefundAtt(String thirdApplyId, String orderId, String skuIds, String memberCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.queryVopRefundAtt");
		pmap.putParam("thirdApplyId", thirdApplyId);
		pmap.putParam("orderId", orderId);
		pmap.putParam("skuIds", skuIds);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Uses the same keys as queryVopRefundAtt except that it has no skuIds.
	 */
	public HtmlJsonReBean queryVopRefundInfo(String thirdApplyId, String orderId, String memberCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.queryVopRefundInfo");
		pmap.putParam("thirdApplyId", thirdApplyId);
		pmap.putParam("orderId", orderId);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * Although its code sits in the oc.refund family, this call addresses a record by
	 * sendgoodsCode. It also sends userCode beside the dataState/oldDataState pair.
	 */
	public HtmlJsonReBean updateSendgoodsStateByCode(String tenantCode, String sendgoodsCode, String userCode, Integer dataState, Integer oldDataState) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateSendgoodsStateByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sendgoodsCode", sendgoodsCode);
		pmap.putParam("userCode", userCode);
		pmap.putParam("dataState", dataState);
		pmap.putParam("oldDataState", oldDataState);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * updateRefundGoods sends a whole OcRefundGoodsDomain, while updateRefundGoodsNum below sends
	 * only a JSON map.
	 */
	public HtmlJsonReBean updateRefundGoods(OcRefundGoodsDomain ocRefundGoodsDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundGoods");
		pmap.putParamToJson("ocRefundGoodsDomain", ocRefundGoodsDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateRefundGoodsNum(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundGoodsNum");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public HtmlJsonReBean updateRefundNew(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.updateRefundNew");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	/**
	 * This is the only method here that returns an RsSkuReDomain. memberCode and memberCcode are
	 * separate parameters, and both are sent.
	 */
	public RsSkuReDomain getChannelSkuBySkuNo(String skuNo, String memberCode, String memberCcode, String channelCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("oc.refund.getChannelSkuBySkuNo");
		pmap.putParam("skuNo", skuNo);
		pmap.putParam("memberCode", memberCode);
		pmap.putParam("memberCcode", memberCcode);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
	}
}
