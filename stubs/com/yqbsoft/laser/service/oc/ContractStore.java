/*
 * Stand-in for the platform's order engine (oc.contractEngine), for the calls that do more than the generic
 * store of InternalRouter; orders are its "Contract" records and their lines "ContractGoods", reached through
 * the router. sendBatchSaveContract (oc.contractEngine) stores each order given (a placed order awaits payment:
 * dataState 1 when not given; code "CO<id>" when not given) and its lines (goodsList, and contractGoodsList of
 * each of its packages) under its code, and answers the orders' codes (comma separated); sendsaveContract
 * (oc.contract) does the same for one order; sendContractNext moves the order (contractBillcode) on to
 * the next state of its flow (dataState + 1). An order naming no merchant (memberMcode) or supplier (memberCcode), nor
 * its lines a supplier, has its seller (memberCode) as both; a line given without its sums gets its quantity (goodsNum,
 * of goodsCamount) and its money (contractGoodsMoney and contractGoodsInmoney, at contractGoodsPrice or pricesetNprice).
 */
package com.yqbsoft.laser.service.oc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class ContractStore implements PlatformService {

	private static final String PREFIX = "oc.contractEngine.";

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public boolean handles(String apiCode) {
		return (PREFIX + "sendBatchSaveContract").equals(apiCode) || (PREFIX + "sendContractNext").equals(apiCode)
				|| "oc.contract.sendsaveContract".equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			if (apiCode.endsWith("sendContractNext")) {
				return next(params, router);
			}
			if (apiCode.endsWith("sendsaveContract")) {
				return mapper.writeValueAsString(save(mapper.readValue(String.valueOf(params.get("ocContractDomain")),
						new TypeReference<Map<String, Object>>() {
						}), router));
			}
			List<Object> codes = new ArrayList<>();
			for (Map<String, Object> contract : mapper.readValue(String.valueOf(params.get("ocContractDomainList")),
					new TypeReference<List<Map<String, Object>>>() {
					})) {
				codes.add(save(contract, router));
			}
			return mapper.writeValueAsString(String.join(",", codes.stream().map(String::valueOf).toArray(String[]::new)));
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	private Object save(Map<String, Object> contract, InternalRouter router) throws Exception {
		List<Map<String, Object>> goodsList = new ArrayList<>(list(contract.remove("goodsList")));
		for (Map<String, Object> pack : list(contract.get("packageList"))) {
			goodsList.addAll(list(pack.get("contractGoodsList")));
		}
		if (null == contract.get("dataState")) {
			contract.put("dataState", 1);
		}
		// the seller is the order's merchant and its goods' supplier where the order names none
		contract.putIfAbsent("memberMcode", contract.get("memberCode"));
		contract.putIfAbsent("memberCcode", contract.get("memberCode"));
		contract.put("contractId", null);
		Object id = mapper.readValue(String.valueOf(router.inInvoke("oc.contract.saveContract",
				Map.of("ocContractDomain", mapper.writeValueAsString(contract)))), Object.class);
		Object billcode = null == contract.get("contractBillcode") || "".equals(contract.get("contractBillcode")) ? "CO" + id
				: contract.get("contractBillcode");
		Map<String, Object> change = new LinkedHashMap<>();
		change.put("contractId", id);
		change.put("contractBillcode", billcode);
		router.inInvoke("oc.contract.updateContract", Map.of("ocContractDomain", mapper.writeValueAsString(change)));
		for (Map<String, Object> goods : goodsList) {
			goods.put("contractGoodsId", null);
			goods.put("contractBillcode", billcode);
			goods.putIfAbsent("memberBcode", contract.get("memberBcode"));
			goods.putIfAbsent("memberCcode", contract.get("memberCcode"));
			goods.putIfAbsent("tenantCode", contract.get("tenantCode"));
			// a line given without its sums: its quantity, its money at its price
			goods.putIfAbsent("goodsNum", goods.get("goodsCamount"));
			goods.putIfAbsent("contractGoodsPrice", goods.get("pricesetNprice"));
			if (null == goods.get("contractGoodsMoney") && null != goods.get("contractGoodsPrice") && null != goods.get("goodsNum")) {
				goods.put("contractGoodsMoney", new BigDecimal(String.valueOf(goods.get("contractGoodsPrice")))
						.multiply(new BigDecimal(String.valueOf(goods.get("goodsNum")))));
			}
			goods.putIfAbsent("contractGoodsInmoney", goods.get("contractGoodsMoney"));
			router.inInvoke("oc.contract.saveContractGoods", Map.of("ocContractGoodsDomain", mapper.writeValueAsString(goods)));
		}
		return billcode;
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Object value) {
		return null == value ? List.of() : (List<Map<String, Object>>) value;
	}

	private Object next(Map<String, Object> params, InternalRouter router) throws Exception {
		Object json = router.inInvoke("oc.contract.getContractByCode", Map.of("contractBillcode", String.valueOf(params.get("contractBillcode"))));
		if (null == json) {
			return null;
		}
		Map<String, Object> contract = mapper.readValue(String.valueOf(json), new TypeReference<Map<String, Object>>() {
		});
		int next = Integer.parseInt(String.valueOf(contract.get("dataState"))) + 1;
		router.inInvoke("oc.contract.updateContractState", Map.of("contractId", contract.get("contractId"), "dataState", next));
		return mapper.writeValueAsString(next);
	}
}
