/*
 * Stand-in for the platform's shipment service (sg.sendgoods, sg.ocContractBase): a shipment made for an order becomes a
 * shipment awaiting audit (dataState 1) in the store's "Sendgoods" collection, carrying the order's fields (read by the
 * contractBillcode given) under the fields given, and its goods lines in "SendgoodsGoods" (the lines given, else the
 * order's goodsList). The calls making shipments: a package sent (sendSaveSendgoodsPackage, its lines
 * sgSendgoodsGoodsDomainList; the package is kept in "SendgoodsPackage", each carrying the other's code), an order of the
 * pool (sendSgOccontractPoolSendgoods: the order with its goodsList), several orders in one shipment
 * (sendSaveManyPoolSendgoods: sgOccontractGoodsDomainList) and a split shipment (sendSaveSplitSendgoods:
 * sgSendgoodsGoodsDomainList), and a shipment saved (sendSaveSendgoods: sgSendgoodsDomain, its sgSendgoodsGoodsDomainList).
 * Each answers the shipment's code.
 * sendSendgoodsGoods ships a shipment (by the sendgoodsCode of the log given): it takes the log's express details
 * (expressCode, expressName, packageBillno) and the state shipped (9, 已发货), and the log is kept in "SendgoodsLog".
 * sendSendgoodsNext moves a shipment (sendgoodsCode) on to its next state, in the order of the states' names in
 * SendgoodsCon (SgSendgoodsRuturnStates, the export's states): 1 处理中 (awaiting audit) -> 2 处理中 (audited)
 * -> 10 待财务审核 -> 11 待SAP处理 -> 8 待发货 -> 9 已发货; shipped (9), refused (6) and cancelled (-1) have no next state.
 * The shipment list that the exports read (querySgSendgoodsPageReDomain) is the "Sendgoods" collection.
 * saveExSendgoodsGoods (goods exchanged on a shipment): each line given is stored with the shipment's lines, taking the
 * fields of the line it names (sendgoodsGoodsOldcode: its shipment, order...) under those given.
 */
package com.yqbsoft.laser.service.sg;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class SendgoodsStore implements PlatformService {

	private static final String SAVE_PACKAGE = "sg.sendgoods.sendSaveSendgoodsPackage";

	private static final String QUERY_EXPORT = "sg.sendgoods.querySgSendgoodsPageReDomain";

	private static final String SHIP = "sg.ocContractBase.sendSendgoodsGoods";

	private static final String NEXT = "sg.sendgoods.sendSendgoodsNext";

	private static final String EXCHANGE = "sg.sendgoods.saveExSendgoodsGoods";

	/** The calls making a shipment: the parameter holding what is given, and its list of goods lines. */
	private static final Map<String, String[]> MAKERS = Map.of(
			SAVE_PACKAGE, new String[] { "sgSendgoodsPackageDomain", "sgSendgoodsGoodsDomainList" },
			"sg.sendgoods.sendSaveSendgoods", new String[] { "sgSendgoodsDomain", "sgSendgoodsGoodsDomainList" },
			"sg.ocContractBase.sendSgOccontractPoolSendgoods", new String[] { "ocContractReDomain", "goodsList" },
			"sg.ocContractBase.sendSaveManyPoolSendgoods", new String[] { "sgOccontractReDomain", "sgOccontractGoodsDomainList" },
			"sg.ocContractBase.sendSaveSplitSendgoods", new String[] { "sgSendgoodsDomain", "sgSendgoodsGoodsDomainList" });

	/** A shipment's next state (see the header). */
	private static final Map<Integer, Integer> NEXT_STATE = Map.of(1, 2, 2, 10, 10, 11, 11, 8, 8, 9);

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public boolean handles(String apiCode) {
		return MAKERS.containsKey(apiCode) || QUERY_EXPORT.equals(apiCode) || SHIP.equals(apiCode) || NEXT.equals(apiCode)
				|| EXCHANGE.equals(apiCode);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		if (QUERY_EXPORT.equals(apiCode)) {
			return router.inInvoke("sg.sendgoods.querySendgoodsPage", params);
		}
		try {
			if (SHIP.equals(apiCode)) {
				return ship(mapper.readValue(String.valueOf(params.get("sgSendgoodsLogDomain")), Map.class), router);
			}
			if (NEXT.equals(apiCode)) {
				return next(params, router);
			}
			if (EXCHANGE.equals(apiCode)) {
				return exchange(mapper.readValue(String.valueOf(params.get("sgSendgoodsGoodsDomainList")), List.class), router);
			}
			Map<String, Object> pack = mapper.readValue(String.valueOf(params.get(MAKERS.get(apiCode)[0])), Map.class);
			Object contractJson = router.inInvoke("oc.contract.getContractByCode",
					Map.of("contractBillcode", String.valueOf(pack.get("contractBillcode"))));
			Map<String, Object> contract = null == contractJson ? Map.of()
					: mapper.readValue(String.valueOf(contractJson), Map.class);
			pack.values().removeIf(value -> null == value);
			Object lines = pack.remove(MAKERS.get(apiCode)[1]);
			String packageCode = null;
			if (SAVE_PACKAGE.equals(apiCode)) {
				Map<String, Object> stored = new LinkedHashMap<>();
				stored.put("sendgoodsPackageId", null);
				stored.put("sendgoodsPackageCode", null);
				stored.putAll(pack);
				packageCode = mapper.readValue(String.valueOf(router.inInvoke("sg.sendgoods.saveSendgoodsPackage",
						Map.of("sgSendgoodsPackageDomain", mapper.writeValueAsString(stored)))), String.class);
				pack.put("sendgoodsPackageCode", packageCode);
			}
			// the shipment: the order's own fields, then those given
			Map<String, Object> sendgoods = new LinkedHashMap<>();
			sendgoods.put("sendgoodsId", null);
			sendgoods.put("sendgoodsCode", null);
			for (Map<String, Object> fields : List.of(contract, pack)) {
				for (Map.Entry<String, Object> entry : fields.entrySet()) {
					if (!(entry.getValue() instanceof Collection) && !"contractId".equals(entry.getKey())) {
						sendgoods.put(entry.getKey(), entry.getValue());
					}
				}
			}
			sendgoods.put("dataState", 1);
			String sendgoodsCode = mapper.readValue(String.valueOf(router.inInvoke("sg.sendgoods.saveSendgoods",
					Map.of("sgSendgoodsDomain", mapper.writeValueAsString(sendgoods)))), String.class);
			if (!(lines instanceof Collection) || ((Collection<Object>) lines).isEmpty()) {
				lines = contract.get("goodsList");
			}
			List<Map<String, Object>> goods = new ArrayList<>();
			if (lines instanceof Collection) {
				for (Object line : (Collection<Object>) lines) {
					Map<String, Object> good = new LinkedHashMap<>();
					good.put("sendgoodsGoodsId", null);
					good.put("sendgoodsGoodsCode", null);
					good.putAll((Map<String, Object>) line);
					good.put("sendgoodsCode", sendgoodsCode);
					// a line of several orders' shipment keeps its own order
					good.putIfAbsent("contractBillcode", sendgoods.get("contractBillcode"));
					good.putIfAbsent("tenantCode", sendgoods.get("tenantCode"));
					goods.add(good);
				}
			}
			if (!goods.isEmpty()) {
				router.inInvoke("sg.sendgoods.saveSendgoodsGoods",
						Map.of("sgSendgoodsGoodsDomainList", mapper.writeValueAsString(goods)));
			}
			if (null != packageCode) {
				router.inInvoke("sg.sendgoods.updateSendgoodsPackage", Map.of("sgSendgoodsPackageDomain",
						mapper.writeValueAsString(Map.of("sendgoodsPackageCode", packageCode, "sendgoodsCode", sendgoodsCode))));
			}
			return mapper.writeValueAsString(sendgoodsCode);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** Keeps the log and ships its shipment: the log's express details, state shipped. */
	private Object ship(Map<String, Object> log, InternalRouter router) throws IOException {
		router.inInvoke("sg.sendgoodsLog.saveSendgoodsLog", Map.of("sgSendgoodsLogDomain", mapper.writeValueAsString(log)));
		Map<String, Object> shipped = new LinkedHashMap<>();
		for (String key : List.of("sendgoodsCode", "expressCode", "expressName", "packageBillno")) {
			shipped.put(key, log.get(key));
		}
		shipped.put("dataState", 9);
		router.inInvoke("sg.sendgoods.updateSendgoods", Map.of("sgSendgoodsDomain", mapper.writeValueAsString(shipped)));
		return null;
	}

	/** Moves the shipment on to its next state; answers that state, or null when it has none. */
	private Object next(Map<String, Object> params, InternalRouter router) throws IOException {
		Map<String, Object> key = new HashMap<>();
		key.put("sendgoodsCode", params.get("sendgoodsCode"));
		key.put("tenantCode", params.get("tenantCode"));
		Object json = router.inInvoke("sg.sendgoods.getSendgoodsByCode", key);
		Integer next = null == json ? null
				: NEXT_STATE.get(Integer.valueOf(String.valueOf(mapper.readValue(String.valueOf(json), Map.class).get("dataState"))));
		if (null == next) {
			return null;
		}
		key.put("dataState", next);
		router.inInvoke("sg.sendgoods.updateSendgoodsState", key);
		return mapper.writeValueAsString(next);
	}

	/** Stores each exchanged line with the shipment's lines: the fields of the line it names, then those given. */
	@SuppressWarnings("unchecked")
	private Object exchange(List<Map<String, Object>> lines, InternalRouter router) throws IOException {
		List<Map<String, Object>> goods = new ArrayList<>();
		for (Map<String, Object> line : lines) {
			Map<String, Object> key = new HashMap<>();
			key.put("sendgoodsGoodsCode", line.get("sendgoodsGoodsOldcode"));
			key.put("tenantCode", line.get("tenantCode"));
			List<Map<String, Object>> old = (List<Map<String, Object>>) mapper.readValue(String.valueOf(
					router.inInvoke("sg.sendgoods.querySendgoodsGoodsPage", key)), Map.class).get("list");
			Map<String, Object> good = new LinkedHashMap<>(old.isEmpty() ? Map.of() : old.get(0));
			List.of("sendgoodsGoodsId", "sendgoodsGoodsCode", "gmtCreate").forEach(own -> good.put(own, null));
			line.values().removeIf(value -> null == value);
			good.putAll(line);
			goods.add(good);
		}
		return router.inInvoke("sg.sendgoods.saveSendgoodsGoods", Map.of("sgSendgoodsGoodsDomainList", mapper.writeValueAsString(goods)));
	}
}
