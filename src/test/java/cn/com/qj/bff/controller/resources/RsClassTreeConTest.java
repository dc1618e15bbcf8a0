/*
 * Drives the goods-class tree endpoints: saving classes under parent codes, reading the nested
 * tree, renaming, changing state, deleting, checking that names are unique and building a class's
 * full-path name. save posts a class and then looks up its id by name, so later calls can address
 * the class by id. Because of that lookup, names passed to save must be unique across tests.
 * queryClasstree is expected to drop a branch that reaches no class saved with classtreeLast 0,
 * while queryClasstreePage still lists it.
 */
package cn.com.qj.bff.controller.resources;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.empty;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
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
class RsClassTreeConTest {

	private static final String URL = "/web/rs/classtree/";

	@Autowired
	private MockMvc mvc;

	private ResultActions call(String method, String... params) throws Exception {
		var request = post(URL + method).header("token", "qj-seed-token");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	/**
	 * Parent "-1" marks a root class in these tests. The save must return the code in dataObj. The
	 * id is then read through checkClasstreeName and turned into a string, whatever numeric type
	 * JsonPath returns.
	 */
	private String save(String code, String name, String parent, String last) throws Exception {
		call("saveClasstree.json", "classtreeCode", code, "classtreeName", name, "classtreeParentcode", parent,
				"classtreeLast", last, "classtreeType", "0").andExpect(jsonPath("$.dataObj", is(code)));
		String one = call("checkClasstreeName.json", "classtreeName", name).andReturn().getResponse().getContentAsString();
		return JsonPath.read(one, "$.classtreeId").toString();
	}

	@Test
	void classesAreSavedNestedCheckedChangedAndDeleted() throws Exception {
		// The root is saved with classtreeLast 1 and its child with 0, so the child ends the
		// branch and keeps it in the tree.
		save("T8C", "T8 food", "-1", "1");
		String child = save("T8C01", "T8 fruit", "T8C", "0");
		// A filter expression yields a list of matches, so contains checks the child codes found
		// under the single T8C match.
		call("queryClasstree.json")
				.andExpect(jsonPath("$[?(@.classtreeCode=='T8C')].childList[*].classtreeCode", contains("T8C01")));
		call("checkClasstreeName.json", "classtreeName", "T8 fruit").andExpect(jsonPath("$.classtreeCode", is("T8C01")));
		call("updateClasstree.json", "classtreeId", child, "classtreeName", "T8 fresh fruit")
				.andExpect(jsonPath("$.success", is(true)));
		// The new state is sent together with the expected old one. Its response is not checked,
		// only the state read back next.
		call("updateClasstreeState.json", "classtreeId", child, "dataState", "1", "oldDataState", "0");
		call("getClasstree.json", "classtreeId", child)
				.andExpect(jsonPath("$.classtreeName", is("T8 fresh fruit"))).andExpect(jsonPath("$.dataState", is(1)));
		call("deleteClasstree.json", "classtreeId", child).andExpect(jsonPath("$.success", is(true)));
		// Once its only child is deleted, T8C's childList reads as null rather than as an empty
		// list.
		call("queryClasstreePage.json")
				.andExpect(jsonPath("$[?(@.classtreeCode=='T8C')].childList", contains((Object) null)));
		// With no classtreeId the delete fails, and msg holds the literal text "null".
		call("deleteClasstree.json").andExpect(jsonPath("$.success", is(false))).andExpect(jsonPath("$.msg", is("null")));
	}

	@Test
	void treeKeepsOnlyBranchesEndingInLastClassesAndNamesStayUnique() throws Exception {
		save("T8D", "T8 tools", "-1", "1");
		save("T8D01", "T8 hand tools", "T8D", "1");
		String leaf = save("T8D0101", "T8 hammers", "T8D01", "0");
		save("T8E", "T8 empty", "-1", "1");
		// T8E has no class beneath it, so it is missing from the tree, while the T8D chain down to
		// leaf T8D0101 stays.
		call("queryClasstree.json")
				.andExpect(jsonPath("$[?(@.classtreeCode=='T8D')].childList[0].childList[0].classtreeCode", contains("T8D0101")))
				.andExpect(jsonPath("$[?(@.classtreeCode=='T8E')]", empty()));
		// The paged list does not prune, so the childless T8E still appears there.
		call("queryClasstreePage.json").andExpect(jsonPath("$[?(@.classtreeCode=='T8E')].classtreeName", contains("T8 empty")));
		// Saving another root with a name already in use is refused with the duplicate-name
		// message.
		call("saveClasstree.json", "classtreeName", "T8 tools", "classtreeParentcode", "-1")
				.andExpect(jsonPath("$.msg", is("商品分类名称已被使用，请重新填写")));
		// Renaming to a name another class holds fails, but renaming the leaf to its own current
		// name succeeds.
		call("updateClasstree.json", "classtreeId", leaf, "classtreeName", "T8 tools")
				.andExpect(jsonPath("$.success", is(false)));
		call("updateClasstree.json", "classtreeId", leaf, "classtreeName", "T8 hammers")
				.andExpect(jsonPath("$.success", is(true)));
	}

	@Test
	void classesAreNamedFromTheRootAndListedForThePlatform() throws Exception {
		save("T32C", "T32 drinks", "-1", "1");
		save("T32C01", "T32 tea", "T32C", "1");
		save("T32C0101", "T32 green tea", "T32C01", "0");
		// The code name joins the class names from the root down to the given class with "/".
		call("getClasstreeCodeName.json", "classtreeCode", "T32C0101").andExpect(jsonPath("$.dataObj", is("T32 drinks/T32 tea/T32 green tea")));
		// Only T32C01 is expected for "T32 tea", not the class named "T32 green tea".
		call("queryClasstreePageByPlant.json", "classtreeName", "T32 tea").andExpect(jsonPath("$.list[*].classtreeCode", contains("T32C01")));
	}
}
