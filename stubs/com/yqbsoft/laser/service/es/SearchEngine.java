/*
 * Stand-in for the platform's search engine (es.searchengine), for the SKU look-ups this program makes:
 * findReSkuListBySkuCode answers the store's SKU records ("Sku") of the tenant for each code of a comma-separated list;
 * findByCodeReSku answers the SKU whose index key (the tenant's code followed by the SKU's code) is given, or nothing.
 */
package com.yqbsoft.laser.service.es;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class SearchEngine implements PlatformService {

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return "es.searchengine.findReSkuListBySkuCode".equals(apiCode) || "es.searchengine.findByCodeReSku".equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			String tenantCode = String.valueOf(params.get("tenantCode"));
			if (apiCode.endsWith("findByCodeReSku")) {
				String key = String.valueOf(params.get("skuCode"));
				return key.startsWith(tenantCode) ? router.inInvoke("rs.sku.getSkuByCode",
						Map.of("skuCode", key.substring(tenantCode.length()), "tenantCode", tenantCode)) : null;
			}
			List<Object> skus = new ArrayList<>();
			for (String skuCode : String.valueOf(params.get("skuCodeStr")).split(",")) {
				Object sku = router.inInvoke("rs.sku.getSkuByCode", Map.of("skuCode", skuCode.trim(), "tenantCode", tenantCode));
				if (null != sku) {
					skus.add(mapper.readValue(String.valueOf(sku), Map.class));
				}
			}
			return mapper.writeValueAsString(skus);
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}
}
