/*
 * Stand-in for the platform's check of a buyer's qualification for goods (um.qualityQtypeSku.checkOcContractGoodsDomainQuality):
 * answers whether the buyer whose qualification types are qualityQtypeCodes ("QT01,QT02") may buy the goods goodsNo: yes
 * when the store holds no qualification of the goods ("QualityQtypeSku" by goodsNo and tenantCode), else only when the
 * buyer holds the qualification type (qualityQtypeCode) of one of them.
 */
package com.yqbsoft.laser.service.um;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class GoodsQuality implements PlatformService {

	private static final TypeReference<List<Map<String, Object>>> LIST = new TypeReference<List<Map<String, Object>>>() {
	};

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return "um.qualityQtypeSku.checkOcContractGoodsDomainQuality".equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			String filter = mapper.writeValueAsString(Map.of("goodsNo", String.valueOf(params.get("goodsNo")),
					"tenantCode", String.valueOf(params.get("tenantCode"))));
			Object page = router.inInvoke("um.qualityQtypeSku.queryQualityQtypeSkuPage", Map.of("map", filter));
			List<Map<String, Object>> qualities = mapper.convertValue(mapper.readValue(String.valueOf(page), Map.class).get("list"), LIST);
			List<String> held = Arrays.asList(String.valueOf(params.get("qualityQtypeCodes")).split(","));
			return String.valueOf(qualities.isEmpty()
					|| qualities.stream().anyMatch(quality -> held.contains(String.valueOf(quality.get("qualityQtypeCode")))));
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}
}
