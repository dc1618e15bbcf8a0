/*
 * Stand-in for the platform's freight service (wl.freightTem), for the call that computes: getFreightFare
 * prices a shipment of quantity items sent to areaCode with the template freightExpCode. The template's
 * area rows ("FreightExpall" records) carry the area codes they serve (freightExpallArea, comma separated;
 * empty: every area), the first quantity and its price (freightExpallFirst, freightExpallFprice) and each
 * further step of quantity and its price (freightExpallAdd, freightExpallAprice). No row for the area: no fare.
 */
package com.yqbsoft.laser.service.wl;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class FreightStore implements PlatformService {

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return "wl.freightTem.getFreightFare".equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			Map<String, Object> map = mapper.readValue(String.valueOf(params.get("map")), new TypeReference<Map<String, Object>>() {
			});
			Object page = router.inInvoke("wl.freightTem.queryFreightExpallPage",
					Map.of("map", mapper.writeValueAsString(Map.of("freightExpCode", String.valueOf(map.get("freightExpCode"))))));
			List<Map<String, Object>> rows = mapper.convertValue(mapper.readValue(String.valueOf(page), Map.class).get("list"),
					new TypeReference<List<Map<String, Object>>>() {
					});
			String areaCode = String.valueOf(map.get("areaCode"));
			Map<String, Object> row = null;
			for (Map<String, Object> candidate : rows) {
				String areas = null == candidate.get("freightExpallArea") ? "" : String.valueOf(candidate.get("freightExpallArea"));
				if (List.of(areas.split(",")).contains(areaCode) || (areas.isEmpty() && null == row)) {
					row = candidate;
				}
			}
			if (null == row) {
				return null;
			}
			BigDecimal quantity = number(map.get("quantity"));
			BigDecimal fare = number(row.get("freightExpallFprice"));
			BigDecimal more = quantity.subtract(number(row.get("freightExpallFirst")));
			BigDecimal step = number(row.get("freightExpallAdd"));
			if (more.signum() > 0 && step.signum() > 0) {
				fare = fare.add(more.divide(step, 0, RoundingMode.UP).multiply(number(row.get("freightExpallAprice"))));
			}
			return mapper.writeValueAsString(fare);
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	private static BigDecimal number(Object value) {
		return null == value || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
	}
}
