/*
 * Stand-in for the platform's goods service (rs) for the calls that do more than store: a SKU's files
 * (rs.sku.updateSkuFile: the SKU's "GoodsFile" records, by skuCode, give way to the files given, each filed under the
 * SKU's code) and a class's full name (rs.classtree.getClasstreeFullName: the names of the stored classes from the
 * root down to the class given, following classtreeParentcode, joined by "/"; nothing when the class is not stored).
 */
package com.yqbsoft.laser.service.rs;

import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class ResourceStore implements PlatformService {

	private static final String SKU_FILE = "rs.sku.updateSkuFile";

	private static final String FULL_NAME = "rs.classtree.getClasstreeFullName";

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return SKU_FILE.equals(apiCode) || FULL_NAME.equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		String tenantCode = String.valueOf(params.get("tenantCode"));
		try {
			if (SKU_FILE.equals(apiCode)) {
				String skuCode = String.valueOf(params.get("skuCode"));
				if (null == params.get("skuCode") || "".equals(skuCode)) {
					return null;
				}
				router.inInvoke("rs.goodsFile.deleteGoodsFile", Map.of("skuCode", skuCode, "tenantCode", tenantCode));
				String files = String.valueOf(params.get("rsGoodsFileDomainList"));
				if (!mapper.readValue(files, List.class).isEmpty()) {
					router.inInvoke("rs.goodsFile.saveGoodsFile", Map.of("rsGoodsFileDomainList", files, "skuCode", skuCode,
							"tenantCode", tenantCode));
				}
				return null;
			}
			LinkedList<String> names = new LinkedList<>();
			Set<String> seen = new HashSet<>();
			String code = String.valueOf(params.get("classtreeCode"));
			while (seen.add(code)) {
				Object found = router.inInvoke("rs.classtree.getClasstreeByCode", Map.of("classtreeCode", code, "tenantCode", tenantCode));
				if (null == found) {
					break;
				}
				Map<?, ?> classtree = mapper.readValue(String.valueOf(found), Map.class);
				names.addFirst(String.valueOf(classtree.get("classtreeName")));
				code = String.valueOf(classtree.get("classtreeParentcode"));
			}
			return names.isEmpty() ? null : String.join("/", names);
		} catch (Exception e) {
			throw new IllegalStateException(apiCode + ": " + e.getMessage(), e);
		}
	}
}
