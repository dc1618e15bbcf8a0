/*
 * Stand-in for the shipment service's pool of orders (sg.occontract: getOccontractByCode, queryOccontractReDomainPage),
 * its copy of the orders that the platform and SAP push to it. Here it is read from the stored orders ("Contract",
 * through oc.contract.getContractByCode / queryContractPage with the same parameters), each answered with its lines
 * (goodsList) as sgOccontractGoodsDomainList and its settlements (ocContractSettlList) as sgOccontractSettlDomainList.
 * A line lacking them gets what the order engine (OcService.makePack, no settlement) gives it: its seller (memberMcode)
 * is the order's, its traded price (goodsAhnum) its contractGoodsPrice and its traded money (goodsAhweight) goodsCamount
 * x goodsAhnum.
 */
package com.yqbsoft.laser.service.sg;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.core.type.TypeReference;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;

@Component
public class OccontractPool implements PlatformService {

	private static final String GET = "sg.occontract.getOccontractByCode";

	private static final String QUERY = "sg.occontract.queryOccontractReDomainPage";

	private static final TypeReference<Map<String, Object>> MAP = new TypeReference<Map<String, Object>>() {
	};

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return GET.equals(apiCode) || QUERY.equals(apiCode);
	}

	@Override
	@SuppressWarnings("unchecked")
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		try {
			if (GET.equals(apiCode)) {
				Object json = router.inInvoke("oc.contract.getContractByCode", params);
				return null == json ? null : mapper.writeValueAsString(pool(mapper.readValue(String.valueOf(json), MAP)));
			}
			Map<String, Object> page = mapper.readValue(String.valueOf(router.inInvoke("oc.contract.queryContractPage", params)), MAP);
			List<Map<String, Object>> list = new ArrayList<>();
			for (Object contract : (List<Object>) page.get("list")) {
				list.add(pool((Map<String, Object>) contract));
			}
			page.put("list", list);
			return mapper.writeValueAsString(page);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** The pool's copy of the order: its lines and settlements under the pool's names, each line with its traded sums. */
	@SuppressWarnings("unchecked")
	private static Map<String, Object> pool(Map<String, Object> contract) {
		List<Map<String, Object>> lines = (List<Map<String, Object>>) contract.remove("goodsList");
		for (Map<String, Object> line : null == lines ? List.<Map<String, Object>>of() : lines) {
			line.putIfAbsent("memberMcode", contract.get("memberMcode"));
			line.putIfAbsent("goodsAhnum", line.get("contractGoodsPrice"));
			if (null == line.get("goodsAhweight") && null != line.get("goodsAhnum") && null != line.get("goodsCamount")) {
				line.put("goodsAhweight", new BigDecimal(String.valueOf(line.get("goodsAhnum")))
						.multiply(new BigDecimal(String.valueOf(line.get("goodsCamount")))));
			}
		}
		contract.put("sgOccontractGoodsDomainList", lines);
		contract.put("sgOccontractSettlDomainList", contract.remove("ocContractSettlList"));
		return contract;
	}
}
