/*
 * Stand-in for the platform's promotion engine (pm.PmPromotion.checkPromotionForShoppingList): answers the carts
 * given, each package priced against the promotions in the store that are in progress (dataState 1; a promotion is
 * sent into progress by the seed's flow for pm.promotion.sendPromotionById). A promotion applies to the package's
 * checked lines (shoppingGoodsCheck empty or 0) in any of its ranges ("PromotionRangelist" records of its
 * promotionCode): a range of a SKU (skuCode, as makeRangeList builds them) takes that SKU's lines, one of goods only
 * (goodsCode) the goods' lines, else its rangeCode names the line's skuCode, skuNo or goodsCode. Of its discounts
 * ("PromotionDiscount": discStart, discAmount) the one with the highest discStart that the money of those lines
 * reaches gives the package's disMoney, and the package and the lines in its ranges take the promotion's code
 * (promotionCode, shoppingGoodsPm), name and pbCode.
 * pm.pmPromotionEngine.checkPm checks an order's use of promotions: each promotion settlement (contractSettlOpno: its
 * code, contractSettlPmoney: the discount taken) is accepted when goods of the order (pmContractGoodsDomainList, gifts
 * aside) are in the promotion's ranges and the best discount their money reaches is the one taken; the discount is
 * then shared out over those goods (contractGoodsMoney and contractGoodsPrice) in the answer ({"flag":"true",
 * "pmContractGoodsDomainList":[...]}); otherwise the answer is {"flag":"false","msg":...}.
 */
package com.yqbsoft.laser.service.pm;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class PromotionEngine implements PlatformService {

	private static final TypeReference<List<Map<String, Object>>> LIST = new TypeReference<List<Map<String, Object>>>() {
	};

	private static final String CHECK = "pm.pmPromotionEngine.checkPm";

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return "pm.PmPromotion.checkPromotionForShoppingList".equals(apiCode) || CHECK.equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			if (CHECK.equals(apiCode)) {
				return mapper.writeValueAsString(check(mapper.readValue(String.valueOf(params.get("pmContractGoodsDomainList")), LIST),
						mapper.readValue(String.valueOf(params.get("ocContractSettlDomainList")), LIST), router));
			}
			List<Map<String, Object>> carts = mapper.readValue(String.valueOf(params.get("ocShoppingDomainList")), LIST);
			for (Map<String, Object> cart : carts) {
				for (Map<String, Object> pack : list(cart.get("shoppingpackageList"))) {
					price(pack, router);
				}
			}
			return mapper.writeValueAsString(carts);
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	private void price(Map<String, Object> pack, InternalRouter router) throws Exception {
		List<Map<String, Object>> lines = list(pack.get("shoppingGoodsList"));
		Map<Object, List<Map<String, Object>>> promotions = new LinkedHashMap<>();
		for (Map<String, Object> range : query("pm.promotion.queryPromotionRangelistPage", Map.of(), router)) {
			promotions.computeIfAbsent(range.get("promotionCode"), code -> new ArrayList<>()).add(range);
		}
		for (Map.Entry<Object, List<Map<String, Object>>> ranges : promotions.entrySet()) {
			BigDecimal money = BigDecimal.ZERO;
			for (Map<String, Object> line : lines) {
				if (inRange(ranges.getValue(), line) && (null == line.get("shoppingGoodsCheck") || 0 == number(line.get("shoppingGoodsCheck")).intValue())) {
					money = money.add(number(line.get("goodsCamount")).multiply(number(line.get("pricesetNprice"))));
				}
			}
			Map<String, Object> best = best(ranges.getKey(), money, router);
			Object promotion = router.inInvoke("pm.promotion.getPromotionByCode", Map.of("promotionCode", ranges.getKey(),
					"tenantCode", String.valueOf(pack.get("tenantCode"))));
			if (null == best || null == promotion) {
				continue;
			}
			Map<String, Object> found = mapper.readValue(String.valueOf(promotion), new TypeReference<Map<String, Object>>() {
			});
			if (1 != number(found.get("dataState")).intValue()) {
				continue;
			}
			pack.put("promotionCode", found.get("promotionCode"));
			pack.put("promotionName", found.get("promotionName"));
			pack.put("pbCode", found.get("pbCode"));
			pack.put("disMoney", number(best.get("discAmount")));
			for (Map<String, Object> line : lines) {
				if (inRange(ranges.getValue(), line)) {
					line.put("shoppingGoodsPm", found.get("promotionCode"));
				}
			}
			return;
		}
	}

	private Map<String, Object> check(List<Map<String, Object>> goods, List<Map<String, Object>> settlements, InternalRouter router)
			throws Exception {
		for (Map<String, Object> settlement : settlements) {
			Object promotionCode = settlement.get("contractSettlOpno");
			List<Map<String, Object>> ranges = query("pm.promotion.queryPromotionRangelistPage", Map.of("promotionCode", String.valueOf(promotionCode)), router);
			List<Map<String, Object>> lines = new ArrayList<>();
			BigDecimal money = BigDecimal.ZERO;
			for (Map<String, Object> line : goods) {
				if (!"1".equals(line.get("contractGoodsGtype")) && inRange(ranges, line)) {
					lines.add(line);
					money = money.add(number(line.get("contractGoodsMoney")));
				}
			}
			Map<String, Object> best = best(promotionCode, money, router);
			BigDecimal taken = number(settlement.get("contractSettlPmoney"));
			if (lines.isEmpty() || null == best || number(best.get("discAmount")).compareTo(taken) != 0) {
				return Map.of("flag", "false", "msg", promotionCode + ": the order's goods do not reach a discount of " + taken);
			}
			// the discount shared out by money, the last line taking what is left
			BigDecimal left = taken;
			for (int i = 0; i < lines.size(); i++) {
				Map<String, Object> line = lines.get(i);
				BigDecimal lineMoney = number(line.get("contractGoodsMoney"));
				BigDecimal share = i == lines.size() - 1 ? left : taken.multiply(lineMoney).divide(money, 2, RoundingMode.HALF_UP);
				left = left.subtract(share);
				line.put("contractGoodsMoney", lineMoney.subtract(share));
				line.put("contractGoodsPrice", lineMoney.subtract(share).divide(number(line.get("goodsCamount")), 2, RoundingMode.HALF_UP));
			}
		}
		return Map.of("flag", "true", "pmContractGoodsDomainList", goods);
	}

	/** The promotion's discount with the highest discStart that the money reaches, or null. */
	private Map<String, Object> best(Object promotionCode, BigDecimal money, InternalRouter router) throws Exception {
		Map<String, Object> best = null;
		for (Map<String, Object> discount : query("pm.promotion.queryPromotionDiscountPage", Map.of("promotionCode", String.valueOf(promotionCode)), router)) {
			if (money.signum() > 0 && money.compareTo(number(discount.get("discStart"))) >= 0
					&& (null == best || number(discount.get("discStart")).compareTo(number(best.get("discStart"))) > 0)) {
				best = discount;
			}
		}
		return best;
	}

	private static boolean inRange(List<Map<String, Object>> ranges, Map<String, Object> line) {
		return ranges.stream().anyMatch(range -> inRange(range, line));
	}

	/** Whether the cart line is in the range: its SKU (skuCode), else its goods (goodsCode), else named by rangeCode. */
	private static boolean inRange(Map<String, Object> range, Map<String, Object> line) {
		for (String key : List.of("skuCode", "goodsCode")) {
			if (null != range.get(key) && !"".equals(range.get(key))) {
				return range.get(key).equals(line.get(key));
			}
		}
		Object code = range.get("rangeCode");
		return null != code && (code.equals(line.get("skuCode")) || code.equals(line.get("skuNo")) || code.equals(line.get("goodsCode")));
	}

	private List<Map<String, Object>> query(String apiCode, Map<String, Object> filter, InternalRouter router) throws Exception {
		Map<String, Object> page = mapper.readValue(String.valueOf(router.inInvoke(apiCode, Map.of("map", mapper.writeValueAsString(filter)))),
				new TypeReference<Map<String, Object>>() {
				});
		return list(page.get("list"));
	}

	@SuppressWarnings("unchecked")
	private static List<Map<String, Object>> list(Object value) {
		return null == value ? List.of() : (List<Map<String, Object>>) value;
	}

	private static BigDecimal number(Object value) {
		return null == value || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
	}
}
