/*
 * Stand-in for the platform's order engine (oc.contractEngine, oc.contract), for the calls that do more than the generic
 * store of InternalRouter; orders are its "Contract" records and their lines "ContractGoods", reached through
 * the router. sendBatchSaveContract (oc.contractEngine) stores each order given (a placed order awaits payment:
 * dataState 1 when not given; code "CO<id>" when not given), its lines (goodsList, else contractGoodsList of
 * each of its packages), its packages ("Package") and its settlements (ocContractSettlList) under its code, and answers the
 * orders' codes (comma separated); sendsaveContract
 * (oc.contract) does the same for one order; sendContractNext moves the order (contractBillcode) on to
 * the next state of its flow (dataState + 1). An order naming no merchant (memberMcode) or supplier (memberCcode), nor
 * its lines a supplier, has its seller (memberCode) as both; a line given without its sums gets its quantity (goodsNum,
 * of goodsCamount) and its money (contractGoodsMoney and contractGoodsInmoney, at contractGoodsPrice or pricesetNprice).
 * sendUpdateContract gives the order (by its id, else its code) the fields sent.
 * sendSaveContractEditBatch keeps the edit records given ("ContractEdit"), each naming an order line (contractEditTbno:
 * its contractGoodsCode) that takes the new quantity (contractEditValue: goodsCamount, goodsNum), its money and its order's
 * sums (goodsNum, goodsMoney, contractMoney, contractInmoney, those it has) following by the added quantity x the line's price.
 * sendUpdateBatchGoodsInfo gives the lines of each order given (contractBillcode, and skuBarcode when given) the fields sent.
 * sendEcidedMoney answers whether the buyer's credit accounts ("Urecharge" of userinfoCode = the order's memberBcode:
 * their available rechargeSmoney) cover the order's contractMoney, refusing (SupperSysException) when they do not.
 * The refund engine's sendBatchSaveRefund (oc.refundEngine) gives each refund given the fields sent: stored as a
 * refund is saved when no refund of its refundCode is kept yet.
 * saveContractSettl (oc.contract) stores a settlement ("ContractSettl") of an order (contractBillcode), with the order's
 * tenant and buyer (memberBcode) when it lacks them.
 * saveContracts (oc.contract) adds the lines given to their orders (contractBillcode): each line's quantity (goodsCamount)
 * priced at its price, its order's sums (goodsNum, goodsMoney, contractMoney, contractInmoney, those it has) following.
 */
package com.yqbsoft.laser.service.oc;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;
import com.yqbsoft.laser.service.suppercore.SupperSysException;

@Component
public class ContractStore implements PlatformService {

	private static final String PREFIX = "oc.contractEngine.";

	private static final Set<String> CALLS = Set.of(PREFIX + "sendBatchSaveContract", PREFIX + "sendContractNext",
			PREFIX + "sendUpdateContract", "oc.contract.sendsaveContract", "oc.contract.sendSaveContractEditBatch",
			"oc.contract.sendUpdateBatchGoodsInfo", "oc.contract.sendEcidedMoney", "oc.refundEngine.sendBatchSaveRefund",
			"oc.contract.saveContractSettl", "oc.contract.saveContracts");

	private static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>() {
	};

	private static final TypeReference<List<Map<String, Object>>> LIST = new TypeReference<List<Map<String, Object>>>() {
	};

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public boolean handles(String apiCode) {
		return CALLS.contains(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			switch (apiCode.substring(apiCode.lastIndexOf('.') + 1)) {
			case "sendContractNext":
				return next(params, router);
			case "saveContractSettl":
				return settle(mapper.readValue(String.valueOf(params.get("ocContractSettlDomain")), MAP), router);
			case "sendsaveContract":
				return mapper.writeValueAsString(save(mapper.readValue(String.valueOf(params.get("ocContractDomain")), MAP), router));
			case "sendUpdateContract":
				Map<String, Object> sent = mapper.readValue(String.valueOf(params.get("ocContractDomain")), MAP);
				Map<String, Object> order = get("oc.contract.getContractByCode", Map.of("contractBillcode", String.valueOf(sent.get("contractBillcode"))), router);
				if (null != order) {
					sent.putIfAbsent("contractId", order.get("contractId"));
				}
				update("oc.contract.updateContract", "ocContractDomain", sent, router);
				return null;
			case "sendSaveContractEditBatch":
				router.inInvoke("oc.contract.saveContractEditBatch", params);
				for (Map<String, Object> edit : mapper.readValue(String.valueOf(params.get("list1")), LIST)) {
					edit(edit, router);
				}
				return null;
			case "sendUpdateBatchGoodsInfo":
				for (Map<String, Object> change : mapper.readValue(String.valueOf(params.get("list")), LIST)) {
					Map<String, Object> filter = new HashMap<>();
					for (String key : List.of("contractBillcode", "skuBarcode", "tenantCode")) {
						filter.put(key, change.get(key));
					}
					for (Map<String, Object> line : query("oc.contract.queryContractGoodsPage", filter, router)) {
						change.put("contractGoodsId", line.get("contractGoodsId"));
						update("oc.contract.updateContractGoods", "ocContractGoodsDomain", change, router);
					}
				}
				return null;
			case "saveContracts":
				for (Map<String, Object> goods : mapper.readValue(String.valueOf(params.get("ocContractGoodsDomain")), LIST)) {
					addLine(goods, router);
				}
				return null;
			case "sendEcidedMoney":
				decideMoney(mapper.readValue(String.valueOf(params.get("contract")), MAP), router);
				return null;
			case "sendBatchSaveRefund":
				for (Map<String, Object> refund : mapper.readValue(String.valueOf(params.get("ocRefundDomainList")), LIST)) {
					boolean kept = null != router.inInvoke("oc.refund.getRefundByCode", Map.of("refundCode", String.valueOf(refund.get("refundCode"))));
					router.inInvoke(kept ? "oc.refund.updateRefund" : "oc.refund.saveRefund", Map.of("ocRefundDomain", mapper.writeValueAsString(refund)));
				}
				return null;
			default:
				List<Object> codes = new ArrayList<>();
				for (Map<String, Object> contract : mapper.readValue(String.valueOf(params.get("ocContractDomainList")), LIST)) {
					codes.add(save(contract, router));
				}
				return mapper.writeValueAsString(String.join(",", codes.stream().map(String::valueOf).toArray(String[]::new)));
			}
		} catch (SupperSysException e) {
			throw e;
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	private Object save(Map<String, Object> contract, InternalRouter router) throws Exception {
		List<Map<String, Object>> goodsList = new ArrayList<>(list(contract.remove("goodsList")));
		List<Map<String, Object>> packages = list(contract.remove("packageList"));
		List<Map<String, Object>> settlements = list(contract.remove("ocContractSettlList"));
		// the packages' lines are the order's lines when it gives no goodsList of its own (else they are the same lines)
		for (Map<String, Object> pack : goodsList.isEmpty() ? packages : List.<Map<String, Object>>of()) {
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
			price(goods);
			router.inInvoke("oc.contract.saveContractGoods", Map.of("ocContractGoodsDomain", mapper.writeValueAsString(goods)));
		}
		for (Map<String, Object> pack : packages) {
			pack.put("packageId", null);
			pack.put("contractBillcode", billcode);
			router.inInvoke("oc.contract.savePackage", Map.of("ocPackageDomain", mapper.writeValueAsString(pack)));
		}
		for (Map<String, Object> settlement : settlements) {
			settlement.put("contractBillcode", billcode);
			settle(settlement, router);
		}
		return billcode;
	}

	/** A line given without its sums: its quantity, its money at its price. */
	private static void price(Map<String, Object> goods) {
		goods.putIfAbsent("goodsNum", goods.get("goodsCamount"));
		goods.putIfAbsent("contractGoodsPrice", goods.get("pricesetNprice"));
		if (null == goods.get("contractGoodsMoney") && null != goods.get("contractGoodsPrice") && null != goods.get("goodsNum")) {
			goods.put("contractGoodsMoney", number(goods.get("contractGoodsPrice")).multiply(number(goods.get("goodsNum"))));
		}
		goods.putIfAbsent("contractGoodsInmoney", goods.get("contractGoodsMoney"));
	}

	/** Adds the line to its order (contractBillcode): its quantity (goodsCamount) priced, the order's sums following. */
	private void addLine(Map<String, Object> goods, InternalRouter router) throws Exception {
		Map<String, Object> contract = get("oc.contract.getContractByCode", Map.of("contractBillcode", String.valueOf(goods.get("contractBillcode"))), router);
		if (null == contract) {
			return;
		}
		goods.put("contractGoodsId", null);
		goods.put("goodsNum", goods.get("goodsCamount"));
		goods.put("memberBcode", contract.get("memberBcode"));
		goods.put("tenantCode", contract.get("tenantCode"));
		price(goods);
		router.inInvoke("oc.contract.saveContractGoods", Map.of("ocContractGoodsDomain", mapper.writeValueAsString(goods)));
		Map<String, Object> change = new LinkedHashMap<>();
		change.put("contractId", contract.get("contractId"));
		add(change, contract, number(goods.get("goodsNum")), "goodsNum");
		add(change, contract, number(goods.get("contractGoodsMoney")), "goodsMoney", "contractMoney", "contractInmoney");
		update("oc.contract.updateContract", "ocContractDomain", change, router);
	}

	/** Stores the settlement of an order, with the order's tenant and buyer when it lacks them; answers its code. */
	private Object settle(Map<String, Object> settlement, InternalRouter router) throws Exception {
		Map<String, Object> contract = get("oc.contract.getContractByCode", Map.of("contractBillcode", String.valueOf(settlement.get("contractBillcode"))), router);
		for (String key : null == contract ? List.<String>of() : List.of("tenantCode", "memberBcode")) {
			if (null == settlement.get(key) || "".equals(settlement.get(key))) {
				settlement.put(key, contract.get(key));
			}
		}
		return router.inInvoke("oc.contract.addContractSettl", Map.of("ocContractSettlDomain", mapper.writeValueAsString(settlement)));
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Object value) {
		return null == value ? List.of() : (List<Map<String, Object>>) value;
	}

	private Object next(Map<String, Object> params, InternalRouter router) throws Exception {
		Map<String, Object> contract = get("oc.contract.getContractByCode", Map.of("contractBillcode", String.valueOf(params.get("contractBillcode"))), router);
		if (null == contract) {
			return null;
		}
		int next = Integer.parseInt(String.valueOf(contract.get("dataState"))) + 1;
		router.inInvoke("oc.contract.updateContractState", Map.of("contractId", contract.get("contractId"), "dataState", next));
		return mapper.writeValueAsString(next);
	}

	/** The edit's order line takes the new quantity; the line's money and its order's sums follow. */
	private void edit(Map<String, Object> edit, InternalRouter router) throws Exception {
		Map<String, Object> key = new HashMap<>();
		key.put("contractGoodsCode", edit.get("contractEditTbno"));
		key.put("tenantCode", edit.get("tenantCode"));
		Map<String, Object> line = get("oc.contract.getContractGoodsByCode", key, router);
		if (null == line) {
			return;
		}
		BigDecimal quantity = new BigDecimal(String.valueOf(edit.get("contractEditValue")));
		BigDecimal added = quantity.subtract(number(line.get("goodsCamount")));
		BigDecimal money = added.multiply(number(line.get("contractGoodsPrice")));
		Map<String, Object> lineChange = new LinkedHashMap<>();
		lineChange.put("contractGoodsId", line.get("contractGoodsId"));
		lineChange.put("goodsCamount", quantity);
		lineChange.put("goodsNum", quantity);
		add(lineChange, line, money, "contractGoodsMoney", "contractGoodsInmoney");
		update("oc.contract.updateContractGoods", "ocContractGoodsDomain", lineChange, router);
		Map<String, Object> contract = get("oc.contract.getContractByCode", Map.of("contractBillcode", String.valueOf(line.get("contractBillcode"))), router);
		if (null != contract) {
			Map<String, Object> change = new LinkedHashMap<>();
			change.put("contractId", contract.get("contractId"));
			add(change, contract, added, "goodsNum");
			add(change, contract, money, "goodsMoney", "contractMoney", "contractInmoney");
			update("oc.contract.updateContract", "ocContractDomain", change, router);
		}
	}

	/** Refuses the order when the buyer's credit accounts do not cover its money. */
	private void decideMoney(Map<String, Object> contract, InternalRouter router) throws Exception {
		Map<String, Object> filter = new HashMap<>();
		filter.put("userinfoCode", contract.get("memberBcode"));
		filter.put("tenantCode", contract.get("tenantCode"));
		BigDecimal available = BigDecimal.ZERO;
		for (Map<String, Object> account : query("crp.urecharge.queryCrpUrechargePage", filter, router)) {
			available = available.add(number(account.get("rechargeSmoney")));
		}
		if (available.compareTo(number(contract.get("contractMoney"))) < 0) {
			throw new SupperSysException("error", "授信额度不足");
		}
	}

	/** Puts into change each of the record's sums that it has, plus the amount. */
	private static void add(Map<String, Object> change, Map<String, Object> record, BigDecimal amount, String... sums) {
		for (String sum : sums) {
			if (null != record.get(sum)) {
				change.put(sum, number(record.get(sum)).add(amount));
			}
		}
	}

	private static BigDecimal number(Object value) {
		return null == value || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
	}

	private Map<String, Object> get(String apiCode, Map<String, Object> params, InternalRouter router) throws Exception {
		Object json = router.inInvoke(apiCode, params);
		return null == json ? null : mapper.readValue(String.valueOf(json), MAP);
	}

	private List<Map<String, Object>> query(String apiCode, Map<String, Object> filter, InternalRouter router) throws Exception {
		return list(get(apiCode, Map.of("map", mapper.writeValueAsString(filter)), router).get("list"));
	}

	private void update(String apiCode, String domain, Map<String, Object> change, InternalRouter router) throws Exception {
		router.inInvoke(apiCode, Map.of(domain, mapper.writeValueAsString(change)));
	}
}
