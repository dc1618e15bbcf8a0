/*
 * Drives the quotation endpoints through MockMvc against a full application context and checks the
 * JSON each call answers. Each test creates a quotation by name and finds its generated code
 * through the paged query. It then uses that code, and the line codes read back from the goods
 * page, to add, change, delete or re-read lines and to change the quotation's state. The tests
 * share only the MockMvc instance and rely on SKU0001 and the other SKUs named here being known to
 * the server.
 */
package cn.com.qj.bff.controller.eq;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.List;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

/**
 * Starts the whole application with a mock servlet environment, so each request runs through the
 * real controllers and services without opening a network port.
 */
@SpringBootTest
@AutoConfigureMockMvc
class EqAuctionEnrollConTest {

	private static final String URL = "/web/eq/eqAuctionEnroll/";

	@Autowired
	private MockMvc mvc;

	/** Creates the quotation name with the lines given (a JSON list) and answers its code. */
	private String create(String name, String lines) throws Exception {
		// The create call's answer is not checked and does not hold the new code, so the code is
		// found by querying the page by name. The lookup takes the first match, so the right code
		// comes back only if no other stored quotation shares the name.
		mvc.perform(post(URL + "createEqAuctionEnroll.json").header("token", "qj-seed-token").param("eqAuctionEnrollStr",
				"{\"auctionName\":\"" + name + "\",\"eqAuctionGoodsDomainList\":" + lines + "}"));
		String enroll = mvc.perform(post(URL + "queryEqAuctionEnrollPage.json").header("token", "qj-seed-token").param("auctionName", name))
				.andReturn().getResponse().getContentAsString();
		return JsonPath.read(enroll, "$.list[0].auctionEnrollCode");
	}

	@Test
	void quotationIsCreatedWithItsGoodsGetsALineAndChangesState() throws Exception {
		// The line sends only a SKU code and a quantity; the goods-page check below expects the
		// server to have filled in the product spec for SKU0001.
		mvc.perform(post(URL + "createEqAuctionEnroll.json").header("token", "qj-seed-token").param("eqAuctionEnrollStr",
				"{\"auctionName\":\"EQ-T1\",\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"SKU0001\",\"goodsNum\":10}]}"))
				.andExpect(jsonPath("$.success", is(true)));
		// A newly created quotation is expected to be the only one with this name and to start in
		// data state 0.
		String page = mvc.perform(post(URL + "queryEqAuctionEnrollPage.json").header("token", "qj-seed-token")
				.param("auctionName", "EQ-T1"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].dataState", is(0)))
				.andReturn().getResponse().getContentAsString();
		String code = JsonPath.read(page, "$.list[0].auctionEnrollCode");
		// Adding goods takes the same JSON shape as creating, but is keyed by the existing code
		// instead of a name, so the quotation then holds two lines.
		mvc.perform(post(URL + "addEqAuctionGoods.json").header("token", "qj-seed-token").param("eqAuctionEnrollStr",
				"{\"auctionEnrollCode\":\"" + code + "\",\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"SKU-T2\",\"goodsNum\":5}]}"))
				.andExpect(jsonPath("$.success", is(true)));
		// Lines are expected in creation order: index 0 is the SKU0001 line sent at creation and
		// index 1 is the line just added.
		mvc.perform(post(URL + "queryEqAuctionGoodsPage.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andExpect(jsonPath("$.total", is(2)))
				.andExpect(jsonPath("$.list[0].goodsSpec1", is("Seed steel pipe 20mm")))
				.andExpect(jsonPath("$.list[1].skuCode", is("SKU-T2")));
		// The state change names both the state it expects and the new one; 0 matches the state
		// read above, so the move to 1 is accepted.
		mvc.perform(post(URL + "updateEqAuctionEnrollState.json").header("token", "qj-seed-token")
				.param("auctionEnrollCode", code).param("oldDataState", "0").param("newDataState", "1"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "readEqAuctionEnroll.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andExpect(jsonPath("$.dataObj.dataState", is(1)));
		// Without the JSON parameter the call still answers normally, with success false and a
		// message naming the missing parameter.
		mvc.perform(post(URL + "createEqAuctionEnroll.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(false)))
				.andExpect(jsonPath("$.msg", is("param eqAuctionEnrollStr is required but null")));
	}

	@Test
	void quotationLineIsChangedAndAnotherDeleted() throws Exception {
		// The indexes used below assume the goods page returns these three lines in the order
		// sent: index 0 is SKU0001 with quantity 1, and index 1 is SKU0011-1 with quantity 2.
		String code = create("EQ-T20", "[{\"skuCode\":\"SKU0001\",\"goodsNum\":1},{\"skuCode\":\"SKU0011-1\",\"goodsNum\":2},"
				+ "{\"skuCode\":\"SKU0011-2\",\"goodsNum\":3}]");
		String page = mvc.perform(post(URL + "queryEqAuctionGoodsPage.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andReturn().getResponse().getContentAsString();
		List<String> lines = JsonPath.read(page, "$.list[*].auctionGoodsCode");
		// Updating by line code changes only the quantity sent, so the first line goes from 1 to
		// 9.
		mvc.perform(post(URL + "updateEqAuctionGoods.json").header("token", "qj-seed-token")
				.param("eqAuctionGoodsStr", "{\"auctionGoodsCode\":\"" + lines.get(0) + "\",\"goodsNum\":9}"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "deleteEqAuctionGoods.json").header("token", "qj-seed-token").param("auctionGoodsCodes", lines.get(1)))
				.andExpect(jsonPath("$.success", is(true)));
		// After the update and the delete, the two remaining lines are the changed one (9) and the
		// untouched SKU0011-2 line (3).
		mvc.perform(post(URL + "queryEqAuctionGoodsPage.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andExpect(jsonPath("$.total", is(2)))
				.andExpect(jsonPath("$.list[*].goodsNum", containsInAnyOrder(9, 3)));
	}

	@Test
	void quotationIsReadBackWithItsLinesAsTheyNowAre() throws Exception {
		// Before the changes below, the quotation holds SKU0001 x1 and SKU0011-1 x2.
		String code = create("EQ-T25", "[{\"skuCode\":\"SKU0001\",\"goodsNum\":1},{\"skuCode\":\"SKU0011-1\",\"goodsNum\":2}]");
		String page = mvc.perform(post(URL + "queryEqAuctionGoodsPage.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andReturn().getResponse().getContentAsString();
		List<String> lines = JsonPath.read(page, "$.list[*].auctionGoodsCode");
		// The three changes that follow are not checked one by one. The read after them checks
		// their combined effect: SKU0011-2 x5 is added, SKU0011-1 is removed and SKU0001 is raised
		// to 9.
		mvc.perform(post(URL + "addEqAuctionGoods.json").header("token", "qj-seed-token").param("eqAuctionEnrollStr",
				"{\"auctionEnrollCode\":\"" + code + "\",\"eqAuctionGoodsDomainList\":[{\"skuCode\":\"SKU0011-2\",\"goodsNum\":5}]}"));
		mvc.perform(post(URL + "deleteEqAuctionGoods.json").header("token", "qj-seed-token").param("auctionGoodsCodes", lines.get(1)));
		mvc.perform(post(URL + "updateEqAuctionGoods.json").header("token", "qj-seed-token")
				.param("eqAuctionGoodsStr", "{\"auctionGoodsCode\":\"" + lines.get(0) + "\",\"goodsNum\":9}"));
		// The read answers the lines nested under dataObj, so it reflects changes made through the
		// separate goods endpoints.
		mvc.perform(post(URL + "readEqAuctionEnroll.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andExpect(jsonPath("$.dataObj.eqAuctionGoodsDomainList[*].skuCode", containsInAnyOrder("SKU0001", "SKU0011-2")))
				.andExpect(jsonPath("$.dataObj.eqAuctionGoodsDomainList[*].goodsNum", containsInAnyOrder(9, 5)));
	}

	@Test
	void quotationUpdateChangesItsContactAndItsLines() throws Exception {
		String code = create("EQ-T30", "[{\"skuCode\":\"SKU0001\",\"goodsNum\":3},{\"skuCode\":\"SKU0011-1\",\"goodsNum\":5}]");
		String page = mvc.perform(post(URL + "queryEqAuctionGoodsPage.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andReturn().getResponse().getContentAsString();
		List<String> lines = JsonPath.read(page, "$.list[*].auctionGoodsCode");
		// One update carries both a header field and the lines, each line named by its code, so
		// quantities 3 and 5 become 9 and 11 in the same call as the contact change.
		mvc.perform(post(URL + "updateEqAuctionEnroll.json").header("token", "qj-seed-token").param("eqAuctionEnrollStr", "{\"auctionEnrollCode\":\""
				+ code + "\",\"contactName\":\"Li\",\"eqAuctionGoodsDomainList\":[{\"auctionGoodsCode\":\"" + lines.get(0) + "\",\"goodsNum\":9},"
				+ "{\"auctionGoodsCode\":\"" + lines.get(1) + "\",\"goodsNum\":11}]}"));
		mvc.perform(post(URL + "readEqAuctionEnroll.json").header("token", "qj-seed-token").param("auctionEnrollCode", code))
				.andExpect(jsonPath("$.dataObj.contactName", is("Li")))
				.andExpect(jsonPath("$.dataObj.eqAuctionGoodsDomainList[*].goodsNum", containsInAnyOrder(9, 11)));
	}
}
