/*
 * Checks the supplier SKU listing and search endpoints through MockMvc against the booted
 * application and its seed data. `call` posts form parameters with the seed token header and
 * returns the result for JSON path assertions. One test pages and filters the seeded SKUs SUP-001
 * and SUP-002. The other saves goods through the resource base endpoint first, then expects only
 * goods saved with bill state 1 to list their SKUs.
 */
package cn.com.qj.bff.controller.resources;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItems;
import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.not;
import static org.hamcrest.Matchers.hasItem;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

@SpringBootTest
@AutoConfigureMockMvc
class ResourceGoodsSupplierConTest {

	private static final String URL = "/web/rs/resourceGoodsSupplier/";

	@Autowired
	private MockMvc mvc;

	/**
	 * Params are read as alternating name/value pairs, so an odd count fails at params[i + 1];
	 * every request carries the seed token header.
	 */
	private ResultActions call(String method, String... params) throws Exception {
		var request = post(URL + method).header("token", "qj-seed-token");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	@Test
	void supplierSkusAreListedAndSearched() throws Exception {
		call("querySkuPage.json", "page", "1", "rows", "50")
				.andExpect(jsonPath("$.list[*].skuNo", hasItems("SUP-001", "SUP-002")));
		// Origin 6 plus the search text "black" narrows the result to one row, SUP-002. Both total
		// and pageTools.recordCount report that single match.
		call("find.json", "goodsOrigin", "6", "searchParam", "black", "page", "1", "rows", "10")
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[*].skuNo", contains("SUP-002")))
				.andExpect(jsonPath("$.pageTools.recordCount", is(1)));
		// skuNo takes a comma-separated list; the unknown NO-SUCH is simply absent, so only
		// SUP-001 comes back.
		call("find.json", "skuNo", "SUP-001,NO-SUCH", "bizType", "sku")
				.andExpect(jsonPath("$.list[*].skuNo", contains("SUP-001")));
		// With one row per page, page 2 skips the first origin-6 row, so SUP-001 must not fall on
		// that second page.
		call("find.json", "goodsOrigin", "6", "page", "2", "rows", "1")
				.andExpect(jsonPath("$.list[*].skuNo", not(hasItem("SUP-001"))));
	}

	@Test
	void goodsSavedOnShelfListTheirSkusAndOthersNot() throws Exception {
		// %1$s is reused for the goods name, goods number and both SKU suffixes, and %2$d is the
		// bill state. For example, state 1 yields goods T35-1 with SKUs T35-1-1 at 12 and T35-1-2
		// at 22.
		String goods = "{\"goodsName\":\"Tea %1$s\",\"goodsNo\":\"%1$s\",\"dataOpbillstate\":%2$d,\"classtreeCode\":\"CT0001\",\"pntreeCode\":\"PT0001\","
				+ "\"pricesetNprice\":12,\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"/img/g.jpg\"}],\"rsSkuDomainList\":["
				+ "{\"skuNo\":\"%1$s-1\",\"pricesetNprice\":12,\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"/img/1.jpg\"}]},"
				+ "{\"skuNo\":\"%1$s-2\",\"pricesetNprice\":22,\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"/img/2.jpg\"}]}]}";
		// Saves T35-0 with bill state 0 and T35-1 with bill state 1; each save must report
		// success.
		for (int state = 0; state < 2; state++) {
			mvc.perform(post("/web/rs/resourceBase/saveResourceGoodsForUser.json").header("token", "qj-seed-token")
					.param("paramStr", String.format(goods, "T35-" + state, state))).andExpect(jsonPath("$.success", is(true)));
		}
		// The state-1 goods lists both SKUs in this order, with their own prices rather than the
		// goods price.
		call("querySkuPage.json", "goodsNo", "T35-1").andExpect(jsonPath("$.list[*].skuNo", contains("T35-1-1", "T35-1-2")))
				.andExpect(jsonPath("$.list[*].pricesetNprice", contains(12, 22)));
		call("querySkuPage.json", "goodsNo", "T35-0").andExpect(jsonPath("$.total", is(0)));
	}
}
