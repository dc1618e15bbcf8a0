/*
 * Covers the goods-type (pntree) endpoints: saving types under a parent code, reading the whole
 * tree or one parent's children, looking a type up by code, refusing duplicate names, and deleting
 * only types that no goods use. The delete test reads the new type's id from the code lookup,
 * because the save returns only the code. Each request goes through call, which adds the token
 * header.
 */
package cn.com.qj.bff.controller.resources;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class RsPntreeConTest {

	private static final String URL = "/web/rs/pntree/";

	@Autowired
	private MockMvc mvc;

	private ResultActions call(String method, String... params) throws Exception {
		var request = post(URL + method).header("token", "qj-seed-token");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	@Test
	void goodsTypesAreSavedListedAsTreeAndChildrenAndCheckedByCode() throws Exception {
		call("savePntree.json", "pntreeCode", "T8P", "pntreeName", "T8 clothes", "pntreeParentcode", "-1")
				.andExpect(jsonPath("$.dataObj", is("T8P")));
		call("savePntree.json", "pntreeCode", "T8P01", "pntreeName", "T8 shirts", "pntreeParentcode", "T8P");
		call("queryPntreeTree.json").andExpect(jsonPath("$[*].pntreeCode", hasItem("T8P")));
		call("getChildByPntree.json", "pntreeParentcode", "T8P").andExpect(jsonPath("$[*].pntreeName", contains("T8 shirts")));
		call("checkPntreeName.json", "pntreeCode", "T8P01").andExpect(jsonPath("$.pntreeName", is("T8 shirts")));
		// An unknown code returns an empty body, not a JSON object.
		call("checkPntreeName.json", "pntreeCode", "T8P99").andExpect(content().string(""));
		// The duplicate check is on the name: a new code with an existing name is refused.
		call("savePntree.json", "pntreeCode", "T8P02", "pntreeName", "T8 shirts")
				.andExpect(jsonPath("$.msg", is("商品类型名称重复")));
		// With no parameters the state change fails.
		call("updatePntreeState.json").andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void aTypeIsDeletedOnlyWhenNoGoodsAreOfIt() throws Exception {
		call("savePntree.json", "pntreeCode", "T18P", "pntreeName", "T18 unused", "pntreeParentcode", "-1");
		// The id comes from the lookup by code, since savePntree's dataObj holds the code, not the
		// id.
		String id = JsonPath.read(call("checkPntreeName.json", "pntreeCode", "T18P").andReturn().getResponse().getContentAsString(),
				"$.pntreeId").toString();
		call("deletePntree.json", "pntreeId", id).andExpect(jsonPath("$.success", is(true)));
		// Deleting id 9101 is expected to fail with the in-use message, unlike the unused type
		// above.
		call("deletePntree.json", "pntreeId", "9101").andExpect(jsonPath("$.msg", is("商品类型使用中")));
	}
}
