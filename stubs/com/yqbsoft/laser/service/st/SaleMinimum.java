/*
 * Stand-in for the platform's minimum-order service (st.saleminnum.makeSaleminnum): for the orders given (json,
 * with their packages' goods) answers a refusal (success false, errorCode "error", msg naming the SKU) for the
 * first goods line, gifts aside (contractGoodsGtype 1), whose quantity (goodsCamount) is under the minimum order
 * (goodsMinnum) of its SKU in the store ("Sku" by skuCode and tenantCode); otherwise success.
 */
package com.yqbsoft.laser.service.st;

import java.math.BigDecimal;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class SaleMinimum implements PlatformService {

	private static final TypeReference<List<Map<String, Object>>> LIST = new TypeReference<List<Map<String, Object>>>() {
	};

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return "st.saleminnum.makeSaleminnum".equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			for (Map<String, Object> contract : mapper.readValue(String.valueOf(params.get("json")), LIST)) {
				for (Map<String, Object> pack : list(contract.get("packageList"))) {
					for (Map<String, Object> goods : list(pack.get("contractGoodsList"))) {
						Object sku = "1".equals(goods.get("contractGoodsGtype")) ? null : router.inInvoke("rs.sku.getSkuByCode",
								Map.of("skuCode", String.valueOf(goods.get("skuCode")), "tenantCode", String.valueOf(goods.get("tenantCode"))));
						Object minimum = null == sku ? null : mapper.readValue(String.valueOf(sku), Map.class).get("goodsMinnum");
						if (null != minimum && number(goods.get("goodsCamount")).compareTo(number(minimum)) < 0) {
							return mapper.writeValueAsString(Map.of("success", false, "errorCode", "error",
									"msg", goods.get("skuNo") + " under the minimum order of " + minimum));
						}
					}
				}
			}
			return mapper.writeValueAsString(Map.of("success", true));
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}

	private List<Map<String, Object>> list(Object value) {
		return null == value ? List.of() : mapper.convertValue(value, LIST);
	}

	private static BigDecimal number(Object value) {
		return null == value || "".equals(value) ? BigDecimal.ZERO : new BigDecimal(String.valueOf(value));
	}
}
