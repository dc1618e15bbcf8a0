/*
 * Stand-in for the platform's goods service pricing a SKU for a buyer (rs.sku.getSkuMemPriceReBean): answers the SKU
 * given (rsSkuReDomain) with the price (pricesetNprice) of the buyer's agreed price where the store holds one
 * ("MpMprice" of the SKU's goodsNo as mpriceOpcode, the channel and tenant, whose memberMcode is the buyer of the
 * userSession, userPcode; the heaviest mpriceWeight), else of the stored SKU ("Sku" by skuCode and tenantCode).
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
		return "rs.sku.getSkuMemPriceReBean".equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			Map<String, Object> sku = mapper.readValue(String.valueOf(params.get("rsSkuReDomain")), MAP);
			Object stored = router.inInvoke("rs.sku.getSkuByCode", Map.of("skuCode", String.valueOf(sku.get("skuCode")),
					"tenantCode", String.valueOf(params.get("tenantCode"))));
			if (null == stored) {
				return null;
			}
			sku.put("pricesetNprice", mapper.readValue(String.valueOf(stored), MAP).get("pricesetNprice"));
			Object buyer = mapper.readValue(String.valueOf(params.get("userSession")), MAP).get("userPcode");
			Map<String, Object> filter = Map.of("mpriceOpcode", String.valueOf(sku.get("goodsNo")), "memberMcode", String.valueOf(buyer),
					"channelCode", String.valueOf(params.get("channelCode")), "tenantCode", String.valueOf(params.get("tenantCode")));
			@SuppressWarnings("unchecked")
			List<Map<String, Object>> prices = (List<Map<String, Object>>) mapper.readValue(String.valueOf(router.inInvoke(
					"mpr.mpMprice.queryMpMpricePage", Map.of("map", mapper.writeValueAsString(filter)))), MAP).get("list");
			prices.stream().max(Comparator.comparingInt(price -> price.get("mpriceWeight") instanceof Number weight ? weight.intValue() : 0))
					.ifPresent(price -> sku.put("pricesetNprice", price.get("mpricePrice")));
			return mapper.writeValueAsString(sku);
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}
}
