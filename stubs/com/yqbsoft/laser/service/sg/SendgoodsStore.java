/*
 * Stand-in for the platform's shipment service (sg.sendgoods): a shipment package sent for an order
 * (sendSaveSendgoodsPackage, with the order's contractBillcode and the logistics fields) becomes a shipment awaiting
 * audit (dataState 1) in the store's "Sendgoods" collection, carrying the order's fields under the package's own, and
 * its goods lines in "SendgoodsGoods" (the package's sgSendgoodsGoodsDomainList, else the order's goodsList); the
 * package is kept in "SendgoodsPackage", each carrying the other's code. Answers the shipment's code.
 * The shipment list that the exports read (querySgSendgoodsPageReDomain) is the "Sendgoods" collection.
 */
package com.yqbsoft.laser.service.sg;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.ArrayList;
import java.util.Collection;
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

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public boolean handles(String apiCode) {
		return SAVE_PACKAGE.equals(apiCode) || QUERY_EXPORT.equals(apiCode);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		if (QUERY_EXPORT.equals(apiCode)) {
			return router.inInvoke("sg.sendgoods.querySendgoodsPage", params);
		}
		try {
			Map<String, Object> pack = mapper.readValue(String.valueOf(params.get("sgSendgoodsPackageDomain")), Map.class);
			Object contractJson = router.inInvoke("oc.contract.getContractByCode",
					Map.of("contractBillcode", String.valueOf(pack.get("contractBillcode"))));
			Map<String, Object> contract = null == contractJson ? Map.of()
					: mapper.readValue(String.valueOf(contractJson), Map.class);
			Map<String, Object> stored = new LinkedHashMap<>();
			stored.put("sendgoodsPackageId", null);
			stored.put("sendgoodsPackageCode", null);
			pack.values().removeIf(value -> null == value);
			stored.putAll(pack);
			stored.remove("sgSendgoodsGoodsDomainList");
			String packageCode = mapper.readValue(String.valueOf(router.inInvoke("sg.sendgoods.saveSendgoodsPackage",
					Map.of("sgSendgoodsPackageDomain", mapper.writeValueAsString(stored)))), String.class);
			pack.put("sendgoodsPackageCode", packageCode);
			// the shipment: the order's own fields, then the package's
			Map<String, Object> sendgoods = new LinkedHashMap<>();
			sendgoods.put("sendgoodsId", null);
			sendgoods.put("sendgoodsCode", null);
			for (Map.Entry<String, Object> entry : contract.entrySet()) {
				if (!(entry.getValue() instanceof Collection) && !"contractId".equals(entry.getKey())) {
					sendgoods.put(entry.getKey(), entry.getValue());
				}
			}
			for (Map.Entry<String, Object> entry : pack.entrySet()) {
				if (!(entry.getValue() instanceof Collection)) {
					sendgoods.put(entry.getKey(), entry.getValue());
				}
			}
			sendgoods.put("dataState", 1);
			String sendgoodsCode = mapper.readValue(String.valueOf(router.inInvoke("sg.sendgoods.saveSendgoods",
					Map.of("sgSendgoodsDomain", mapper.writeValueAsString(sendgoods)))), String.class);
			Object lines = pack.get("sgSendgoodsGoodsDomainList");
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
					good.put("contractBillcode", sendgoods.get("contractBillcode"));
					good.put("tenantCode", sendgoods.get("tenantCode"));
					goods.add(good);
				}
			}
			if (!goods.isEmpty()) {
				router.inInvoke("sg.sendgoods.saveSendgoodsGoods",
						Map.of("sgSendgoodsGoodsDomainList", mapper.writeValueAsString(goods)));
			}
			router.inInvoke("sg.sendgoods.updateSendgoodsPackage", Map.of("sgSendgoodsPackageDomain",
					mapper.writeValueAsString(Map.of("sendgoodsPackageCode", packageCode, "sendgoodsCode", sendgoodsCode))));
			return mapper.writeValueAsString(sendgoodsCode);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
