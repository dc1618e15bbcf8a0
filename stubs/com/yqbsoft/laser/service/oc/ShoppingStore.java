/*
 * Stand-in for the platform's cart service (oc.shopping), for the calls that do more than the generic store
 * of InternalRouter; the cart lines are its "ShoppingGoods" records, reached through the router.
 * insertBatchShoppingGoods adds the lines given, each in its cart (shoppingCode: goods type, seller, channel,
 * buyer and tenant; checked: shoppingGoodsCheck 0), raising the quantity of a line the buyer has for the same SKU in that cart;
 * updateShoppingGoodsNum(Batch) sets a line's quantity (goodsCamount) and weight; updateShoppingGoodsListCheckState
 * sets the check state (shoppingGoodsCheck: 0 checked, 1 not) of the buyer's lines listed; updateShoppingGoodsPmInfo
 * sets a line's promotion; deleteShoppingGoodsBatch removes the lines listed; queryShoppingToContract answers the
 * lines listed as carts, each with one package holding its lines; saveContractByOcShopping makes an order
 * (placed through ContractStore: "Contract", one package of order goods) of the checked lines of the buyer's cart given (memberBcode, and
 * shoppingCode when given), removes those lines and answers the order's code (contractBillcode). The order is priced as the
 * checkout and the order engine price it: the promotion engine's discount of the lines (a promotion settlement, shared out over
 * the lines by pm.pmPromotionEngine.checkPm) and the freight of the SKUs' templates to the cart's areaCode; it awaits payment.
 */
package com.yqbsoft.laser.service.oc;

import java.math.BigDecimal;
import java.util.ArrayList;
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

@Component
public class ShoppingStore implements PlatformService {

	private static final String PREFIX = "oc.shopping.";

	private static final Set<String> METHODS = Set.of("insertBatchShoppingGoods", "updateShoppingGoodsNum",
			"updateShoppingGoodsNumBatch", "updateShoppingGoodsListCheckState", "updateShoppingGoodsPmInfo",
			"deleteShoppingGoodsBatch", "queryShoppingToContract", "saveContractByOcShopping");

	private final ObjectMapper mapper = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	@Override
	public boolean handles(String apiCode) {
		return apiCode.startsWith(PREFIX) && METHODS.contains(apiCode.substring(PREFIX.length()));
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			switch (apiCode.substring(PREFIX.length())) {
			case "insertBatchShoppingGoods":
				List<Object> ids = new ArrayList<>();
				for (Map<String, Object> line : read(params.get("ocShoppingGoodsDomainList"), new TypeReference<List<Map<String, Object>>>() {
				})) {
					ids.add(addLine(line, router));
				}
				return mapper.writeValueAsString(ids);
			case "updateShoppingGoodsNum":
				setNum(params, router);
				return null;
			case "updateShoppingGoodsNumBatch":
				for (Map<String, Object> goods : read(params.get("goodsList"), new TypeReference<List<Map<String, Object>>>() {
				})) {
					setNum(goods, router);
				}
				return null;
			case "updateShoppingGoodsListCheckState":
				for (String id : String.valueOf(params.get("shoppingGoodsIdStr")).split(",")) {
					Map<String, Object> line = line(id.trim(), router);
					if (null != line && String.valueOf(params.get("memberCode")).equals(String.valueOf(line.get("memberBcode")))) {
						update(map("shoppingGoodsId", line.get("shoppingGoodsId"), "shoppingGoodsCheck", params.get("checkState")), router);
					}
				}
				return null;
			case "updateShoppingGoodsPmInfo":
				update(map("shoppingGoodsId", params.get("shoppingGoodsId"), "shoppingGoodsPm", params.get("promotionCode")), router);
				return null;
			case "deleteShoppingGoodsBatch":
				for (Object id : read(params.get("idList"), new TypeReference<List<Object>>() {
				})) {
					router.inInvoke(PREFIX + "deleteShoppingGoods", Map.of("shoppingGoodsId", id));
				}
				return null;
			case "queryShoppingToContract":
				return mapper.writeValueAsString(carts(read(params.get("shoppingGoodsIdList"), new TypeReference<List<Object>>() {
				}), router));
			default:
				return saveContract(read(params.get("ocShoppingDomain"), new TypeReference<Map<String, Object>>() {
				}), params.get("contractTypepro"), router);
			}
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	private Object addLine(Map<String, Object> line, InternalRouter router) throws Exception {
		line.put("shoppingCode", line.get("goodsType") + "-" + line.get("memberCode") + "-" + line.get("channelCode") + "-"
				+ line.get("memberBcode") + "-" + line.get("tenantCode"));
		for (Map<String, Object> old : lines(Map.of("shoppingCode", line.get("shoppingCode"), "skuCode", String.valueOf(line.get("skuCode"))), router)) {
			update(Map.of("shoppingGoodsId", old.get("shoppingGoodsId"),
					"goodsCamount", number(old.get("goodsCamount")).add(number(line.get("goodsCamount")))), router);
			return old.get("shoppingGoodsId");
		}
		if (null == line.get("shoppingGoodsCheck")) {
			line.put("shoppingGoodsCheck", 0);
		}
		line.put("shoppingGoodsId", null);
		line.put("shoppingGoodsCode", null);
		Object code = read(router.inInvoke(PREFIX + "saveShoppingGoods", Map.of("ocShoppingGoodsDomain", mapper.writeValueAsString(line))),
				new TypeReference<Object>() {
				});
		return line(String.valueOf(code), "shoppingGoodsCode", router).get("shoppingGoodsId");
	}

	private void setNum(Map<String, Object> goods, InternalRouter router) throws Exception {
		update(map("shoppingGoodsId", goods.get("shoppingGoodsId"), "goodsCamount", goods.get("amount"), "goodsCweight", goods.get("goodWeight"),
				"goodsDay", goods.get("goodsDay")), router);
	}

	/** The lines listed, as carts (by shoppingCode) each with one package. */
	@SuppressWarnings("unchecked")
	private List<Map<String, Object>> carts(List<Object> ids, InternalRouter router) throws Exception {
		Map<Object, Map<String, Object>> carts = new LinkedHashMap<>();
		for (Object id : ids) {
			Map<String, Object> line = line(String.valueOf(id), router);
			if (null == line) {
				continue;
			}
			Map<String, Object> cart = carts.get(line.get("shoppingCode"));
			if (null == cart) {
				cart = new LinkedHashMap<>();
				for (String key : List.of("shoppingCode", "shoppingType", "goodsType", "memberCode", "memberName", "memberBcode",
						"memberBname", "channelCode", "tenantCode")) {
					cart.put(key, line.get(key));
				}
				Map<String, Object> pack = new LinkedHashMap<>(cart);
				pack.put("shoppingpackgeCode", line.get("shoppingCode"));
				pack.put("shoppingGoodsList", new ArrayList<>());
				cart.put("shoppingpackageList", new ArrayList<>(List.of(pack)));
				carts.put(line.get("shoppingCode"), cart);
			}
			line.put("shoppingpackgeCode", line.get("shoppingCode"));
			((List<Map<String, Object>>) packageOf(cart).get("shoppingGoodsList")).add(line);
			BigDecimal money = number(line.get("goodsCamount")).multiply(number(line.get("pricesetNprice")));
			for (Map<String, Object> sum : List.of(cart, packageOf(cart))) {
				sum.put("goodsMoney", number(sum.get("goodsMoney")).add(money));
			}
			cart.put("shoppingCamount", number(cart.get("shoppingCamount")).add(number(line.get("goodsCamount"))));
			packageOf(cart).put("goodsNum", number(packageOf(cart).get("goodsNum")).add(number(line.get("goodsCamount"))));
		}
		return new ArrayList<>(carts.values());
	}

	private Object saveContract(Map<String, Object> cart, Object contractTypepro, InternalRouter router) throws Exception {
		Map<String, Object> filter = map("memberBcode", cart.get("memberBcode"), "shoppingCode", cart.get("shoppingCode"));
		List<Map<String, Object>> goodsList = new ArrayList<>();
		BigDecimal num = BigDecimal.ZERO;
		BigDecimal money = BigDecimal.ZERO;
		BigDecimal refMoney = BigDecimal.ZERO;
		for (Map<String, Object> line : lines(filter, router)) {
			if (null != line.get("shoppingGoodsCheck") && 0 != number(line.get("shoppingGoodsCheck")).intValue()) {
				continue;
			}
			Map<String, Object> goods = new LinkedHashMap<>(line);
			goods.put("contractGoodsPrice", line.get("pricesetNprice"));
			goods.put("contractGoodsMoney", number(line.get("goodsCamount")).multiply(number(line.get("pricesetNprice"))));
			goodsList.add(goods);
			num = num.add(number(line.get("goodsCamount")));
			money = money.add((BigDecimal) goods.get("contractGoodsMoney"));
			refMoney = refMoney.add(number(line.get("goodsCamount")).multiply(number(line.get("pricesetRefrice"))));
		}
		if (goodsList.isEmpty() || null == cart.get("memberBcode")) {
			return null;
		}
		Map<String, Object> contract = new LinkedHashMap<>(cart);
		contract.remove("shoppingpackageList");
		Map<String, Object> first = goodsList.get(0);
		for (String key : List.of("memberCode", "memberName", "memberBname", "channelCode", "tenantCode")) {
			contract.putIfAbsent(key, first.get(key));
		}
		// priced as the checkout prices the lines: the promotion engine's discount, shared out over the lines it covers
		List<Object> ids = new ArrayList<>();
		goodsList.forEach(goods -> ids.add(goods.get("shoppingGoodsId")));
		Map<String, Object> pack = packageOf(read(router.inInvoke("pm.PmPromotion.checkPromotionForShoppingList",
				Map.of("ocShoppingDomainList", mapper.writeValueAsString(carts(ids, router)))), new TypeReference<List<Map<String, Object>>>() {
				}).get(0));
		BigDecimal discount = number(pack.get("disMoney"));
		if (discount.signum() > 0) {
			Map<String, Object> settlement = map("contractSettlBlance", "PM", "contractSettlOpno", pack.get("promotionCode"),
					"contractSettlOpemo", pack.get("pbCode"), "contractSettlPmoney", discount);
			goodsList = mapper.convertValue(read(router.inInvoke("pm.pmPromotionEngine.checkPm", Map.of("pmContractGoodsDomainList", mapper.writeValueAsString(goodsList),
					"ocContractSettlDomainList", mapper.writeValueAsString(List.of(settlement)))), new TypeReference<Map<String, Object>>() {
					}).get("pmContractGoodsDomainList"), new TypeReference<List<Map<String, Object>>>() {
					});
			contract.put("ocContractSettlList", List.of(settlement));
		}
		BigDecimal freight = freight(goodsList, cart.get("areaCode"), router);
		contract.put("contractBillcode", null);
		contract.put("contractTypepro", contractTypepro);
		contract.put("goodsNum", num);
		contract.put("contractInmoney", money);
		contract.put("goodsPmoney", discount);
		contract.put("goodsMoney", money.subtract(discount));
		contract.put("contractMoney", money.subtract(discount));
		contract.put("goodsLogmoney", freight);
		contract.put("dataBmoney", money.subtract(discount).add(freight).add(refMoney));
		contract.put("packageList", List.of(Map.of("contractGoodsList", goodsList)));
		// the order is placed as the order engine places any order (ContractStore)
		Object billcode = router.inInvoke("oc.contract.sendsaveContract", Map.of("ocContractDomain", mapper.writeValueAsString(contract)));
		for (Map<String, Object> goods : goodsList) {
			router.inInvoke(PREFIX + "deleteShoppingGoods", Map.of("shoppingGoodsId", goods.get("shoppingGoodsId")));
		}
		return billcode;
	}

	/** The freight of the goods to the area, as the order engine prices it: by the template of each SKU (none without an area). */
	private BigDecimal freight(List<Map<String, Object>> goodsList, Object areaCode, InternalRouter router) throws Exception {
		Map<Object, BigDecimal> quantities = new LinkedHashMap<>();
		for (Map<String, Object> goods : null == areaCode || "".equals(areaCode) ? List.<Map<String, Object>>of() : goodsList) {
			Object sku = router.inInvoke("rs.sku.getSkuByCode", Map.of("skuCode", String.valueOf(goods.get("skuCode")), "tenantCode", String.valueOf(goods.get("tenantCode"))));
			Object template = null == sku ? null : read(sku, new TypeReference<Map<String, Object>>() {
			}).get("freightTemCode");
			if (null != template) {
				quantities.merge(template, number(goods.get("goodsCamount")), BigDecimal::add);
			}
		}
		BigDecimal freight = BigDecimal.ZERO;
		for (Map.Entry<Object, BigDecimal> quantity : quantities.entrySet()) {
			Object fare = router.inInvoke("wl.freightTem.getFreightFare", Map.of("map", mapper.writeValueAsString(map("freightExpCode", quantity.getKey(),
					"areaCode", areaCode, "quantity", quantity.getValue()))));
			freight = freight.add(null == fare ? BigDecimal.ZERO : number(read(fare, new TypeReference<Object>() {
			})));
		}
		return freight;
	}

	@SuppressWarnings("unchecked")
	private Map<String, Object> packageOf(Map<String, Object> cart) {
		return ((List<Map<String, Object>>) cart.get("shoppingpackageList")).get(0);
	}

	private static Map<String, Object> map(Object... keysAndValues) {
		Map<String, Object> map = new LinkedHashMap<>();
		for (int i = 0; i < keysAndValues.length; i += 2) {
			map.put(String.valueOf(keysAndValues[i]), keysAndValues[i + 1]);
		}
		return map;
	}

	private List<Map<String, Object>> lines(Map<String, Object> filter, InternalRouter router) throws Exception {
		Map<String, Object> page = read(router.inInvoke(PREFIX + "queryShoppingGoodsPage", Map.of("map", mapper.writeValueAsString(filter))),
				new TypeReference<Map<String, Object>>() {
				});
		return mapper.convertValue(page.get("list"), new TypeReference<List<Map<String, Object>>>() {
		});
	}

	private Map<String, Object> line(String id, InternalRouter router) throws Exception {
		return line(id, "shoppingGoodsId", router);
	}

	private Map<String, Object> line(String value, String key, InternalRouter router) throws Exception {
		Object json = router.inInvoke(PREFIX + "getShoppingGoods", Map.of(key, value));
		return null == json ? null : read(json, new TypeReference<Map<String, Object>>() {
		});
	}

	private void update(Map<String, Object> change, InternalRouter router) throws Exception {
		router.inInvoke(PREFIX + "updateShoppingGoods", Map.of("ocShoppingGoodsDomain", mapper.writeValueAsString(change)));
	}

	private <T> T read(Object json, TypeReference<T> type) throws Exception {
		return mapper.readValue(String.valueOf(json), type);
	}

	private static BigDecimal number(Object value) {
		return null == value || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
	}
}
