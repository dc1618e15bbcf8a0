/*
 * Stand-in for the platform's goods service pricing SKUs for a buyer: rs.sku.getSkuMemPriceReBean (the direct checkout's)
 * answers the SKU given (rsSkuReDomain), rs.sku.getSkuMemPrice (the price look-up) the stored SKU of skuCode, and
 * rs.resourceGoods.getShoppGoodMemPriceReBean (the cart's) the lines given (objmapList), each with the price
 * (pricesetNprice) of the buyer's agreed price where the store holds one ("MpMprice" of the stored SKU's goodsNo as
 * mpriceOpcode, the channel and tenant, whose memberMcode is the buyer of the userSession, userPcode; the heaviest
 * mpriceWeight), else of the stored SKU ("Sku" by skuCode and tenantCode). A SKU not stored: no answer (a line: left as given).
 */
package com.yqbsoft.laser.service.rs;

import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class SkuPrice implements PlatformService {

	private static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>() {
	};

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return List.of("rs.sku.getSkuMemPriceReBean", "rs.sku.getSkuMemPrice", "rs.resourceGoods.getShoppGoodMemPriceReBean").contains(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			Object buyer = mapper.readValue(String.valueOf(params.get("userSession")), MAP).get("userPcode");
			if (apiCode.endsWith("getShoppGoodMemPriceReBean")) {
				List<Map<String, Object>> lines = mapper.readValue(String.valueOf(params.get("objmapList")), new TypeReference<List<Map<String, Object>>>() {
				});
				for (Map<String, Object> line : lines) {
					Map<String, Object> stored = stored(line.get("skuCode"), params, router);
					if (null != stored) {
						price(line, stored, buyer, params, router);
					}
				}
				return mapper.writeValueAsString(lines);
			}
			boolean lookUp = apiCode.endsWith("getSkuMemPrice");
			Map<String, Object> sku = lookUp ? null : mapper.readValue(String.valueOf(params.get("rsSkuReDomain")), MAP);
			Map<String, Object> stored = stored(lookUp ? params.get("skuCode") : sku.get("skuCode"), params, router);
			if (null == stored) {
				return null;
			}
			return mapper.writeValueAsString(price(lookUp ? stored : sku, stored, buyer, params, router));
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	/** The stored SKU of the code, or null. */
	private Map<String, Object> stored(Object skuCode, Map<String, Object> params, InternalRouter router) throws Exception {
		Object json = router.inInvoke("rs.sku.getSkuByCode", Map.of("skuCode", String.valueOf(skuCode), "tenantCode", String.valueOf(params.get("tenantCode"))));
		return null == json ? null : mapper.readValue(String.valueOf(json), MAP);
	}

	/** Puts the buyer's price of the stored SKU in the SKU or line given, and answers it. */
	private Map<String, Object> price(Map<String, Object> sku, Map<String, Object> stored, Object buyer, Map<String, Object> params,
			InternalRouter router) throws Exception {
		sku.put("pricesetNprice", stored.get("pricesetNprice"));
		Map<String, Object> filter = Map.of("mpriceOpcode", String.valueOf(stored.get("goodsNo")), "memberMcode", String.valueOf(buyer),
				"channelCode", String.valueOf(params.get("channelCode")), "tenantCode", String.valueOf(params.get("tenantCode")));
		@SuppressWarnings("unchecked")
		List<Map<String, Object>> prices = (List<Map<String, Object>>) mapper.readValue(String.valueOf(router.inInvoke(
				"mpr.mpMprice.queryMpMpricePage", Map.of("map", mapper.writeValueAsString(filter)))), MAP).get("list");
		prices.stream().max(Comparator.comparingInt(price -> price.get("mpriceWeight") instanceof Number weight ? weight.intValue() : 0))
				.ifPresent(price -> sku.put("pricesetNprice", price.get("mpricePrice")));
		return sku;
	}
}
