/*
 * Tests the goods-tag endpoints: saving and paging a tag, linking it to goods, deleting it only
 * once no goods are linked, checking name uniqueness against the tag's own code, and renaming a
 * tag so that its goods links follow. saveRtag returns the new tag's code in dataObj, and later
 * calls use that code to link goods. Link rows have no web read in these tests, so they are read
 * by calling an internal router route directly.
 */
package cn.com.qj.bff.controller.resources;

import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

@SpringBootTest
@AutoConfigureMockMvc
class RtagConTest {

	private static final String URL = "/web/rs/rtag/";

	@Autowired
	private MockMvc mvc;

	/**
	 * Calls service routes such as rs.goodsRtag.queryGoodsRtagPage directly, passing a map whose
	 * "map" entry holds JSON text.
	 */
	@Autowired
	private InternalRouter internalRouter;

	private ResultActions call(String method, String... params) throws Exception {
		var request = post(URL + method).header("token", "qj-seed-token");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	@Test
	void tagIsSavedListedTiedToGoodsAndDeletedOnlyWhenUntied() throws Exception {
		// dataObj holds the generated tag code, not the id. The id is read from the page below.
		String code = JsonPath.read(call("saveRtag.json", "rtagName", "T8 new", "rtagFont", "red")
				.andReturn().getResponse().getContentAsString(), "$.dataObj");
		// The saved tag is expected to carry member code M0001 even though none was posted.
		String page = call("queryRtagPage.json", "rtagName", "T8 new").andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].memberCode", is("M0001"))).andReturn().getResponse().getContentAsString();
		String id = JsonPath.read(page, "$.list[0].rtagId").toString();
		// The same JSON array is posted to link and to unlink, so the unlink matches on both goods
		// code and tag code.
		String goods = "[{\"goodsCode\":\"T8G1\",\"rtagCode\":\"" + code + "\"}]";
		call("saveGoodsRtag.json", "paramStr", goods).andExpect(jsonPath("$.success", is(true)));
		// While a goods link exists the delete is refused. It succeeds only after deleteGoodsRtag
		// removes the link.
		call("deleteRtag.json", "rtagId", id).andExpect(jsonPath("$.msg", is("已有关联商品，请先取消商品标签！")));
		call("deleteGoodsRtag.json", "paramStr", goods).andExpect(jsonPath("$.success", is(true)));
		call("deleteRtag.json", "rtagId", id).andExpect(jsonPath("$.success", is(true)));
		call("queryRtagPage.json", "rtagName", "T8 new").andExpect(jsonPath("$.total", is(0)));
		// With no paramStr the link call fails.
		call("saveGoodsRtag.json").andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void tagNameIsFreeOnlyForItsOwnTag() throws Exception {
		String code = JsonPath.read(call("saveRtag.json", "rtagName", "T8 hot").andReturn().getResponse().getContentAsString(),
				"$.dataObj");
		// Without rtagCode any existing name counts as taken. With the tag's own code the name
		// counts as free, and with any other code it does not.
		call("checkRtagName.json", "rtagName", "T8 hot").andExpect(jsonPath("$.msg", is("标签名称已存在！请重新输入")));
		call("checkRtagName.json", "rtagName", "T8 hot", "rtagCode", code).andExpect(jsonPath("$.success", is(true)));
		call("checkRtagName.json", "rtagName", "T8 hot", "rtagCode", "other").andExpect(jsonPath("$.success", is(false)));
		call("checkRtagName.json", "rtagName", "T8 cold").andExpect(jsonPath("$.success", is(true)));
		// A second tag with a name already in use cannot be saved.
		call("saveRtag.json", "rtagName", "T8 hot").andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void aRenamedTagIsRenamedOnItsGoodsAndPublishingPublishesTheGoodsTags() throws Exception {
		String code = JsonPath.read(call("saveRtag.json", "rtagName", "T24 old").andReturn().getResponse().getContentAsString(), "$.dataObj");
		call("saveGoodsRtag.json", "paramStr", "[{\"goodsCode\":\"T24G1\",\"rtagCode\":\"" + code + "\",\"rtagName\":\"T24 old\"}]");
		// The tag is addressed by code. The link saved above still holds the old name, and the
		// router read below expects "T24 new".
		call("updateRtag.json", "rtagCode", code, "rtagName", "T24 new").andExpect(jsonPath("$.success", is(true)));
		// goodsRtagRel takes no parameters here. Afterwards the link row is expected at dataState
		// 1.
		call("goodsRtagRel.json").andExpect(jsonPath("$.success", is(true)));
		String links = (String) internalRouter.inInvoke("rs.goodsRtag.queryGoodsRtagPage", Map.of("map", "{\"goodsCode\":\"T24G1\"}"));
		assertEquals("T24 new", JsonPath.read(links, "$.list[0].rtagName"));
		// JsonPath returns the number as an Integer, hence the cast, so it compares equal to the
		// int literal.
		assertEquals(1, (Integer) JsonPath.read(links, "$.list[0].dataState"));
	}
}
