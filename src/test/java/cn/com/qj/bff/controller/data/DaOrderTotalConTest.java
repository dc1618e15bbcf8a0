/*
 * One integration test of the order-statement endpoints. Saving a statement yields a code of DZD
 * plus 12 digits, and the page query by buyer code must return that code. A state change that
 * passes both the old state and the new state is then read back. The test ends by checking the
 * error messages for a missing id and for missing domain JSON.
 */
package cn.com.qj.bff.controller.data;

import static org.hamcrest.Matchers.is;
import static org.hamcrest.Matchers.matchesPattern;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class DaOrderTotalConTest {

	private static final String URL = "/web/da/orderTotal/";

	@Autowired
	private MockMvc mvc;

	@Test
	void statementIsSavedWithANewNumberReadListedAndChanged() throws Exception {
		// matchesPattern needs the whole code to match, which means DZD followed by exactly twelve
		// digits.
		String saved = mvc.perform(post(URL + "saveOrderTotal.json").header("token", "qj-seed-token")
				.param("daOrderTotalDomain", "{\"memberBcode\":\"BT5\",\"memberBname\":\"Buyer T5\",\"orderTotalNum\":99.5}"))
				.andExpect(jsonPath("$.dataObj", matchesPattern("DZD\\d{12}")))
				.andReturn().getResponse().getContentAsString();
		// The total is asserted to be 1, so BT5 must match only this record.
		String page = mvc.perform(post(URL + "queryDaOrderTotalPage.json").header("token", "qj-seed-token").param("memberBcode", "BT5"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].orderTotalCode", is((String) JsonPath.read(saved, "$.dataObj"))))
				.andReturn().getResponse().getContentAsString();
		String id = JsonPath.read(page, "$.list[0].orderTotalId").toString();
		// Sends the current state 0 along with the new state 1.
		mvc.perform(post(URL + "updateDaOrderTotalState.json").header("token", "qj-seed-token")
				.param("orderTotalId", id).param("dataState", "1").param("oldDataState", "0"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "getOrderTotal.json").header("token", "qj-seed-token").param("orderTotalId", id))
				.andExpect(jsonPath("$.memberBname", is("Buyer T5")))
				.andExpect(jsonPath("$.dataState", is(1)));
		// Without orderTotalId the call fails with a message that names the missing parameter.
		mvc.perform(post(URL + "updateDaOrderTotalState.json").header("token", "qj-seed-token").param("dataState", "1"))
				.andExpect(jsonPath("$.msg", is("orderTotalId is null")));
		// With no domain JSON at all, save fails and names the missing parameter.
		mvc.perform(post(URL + "saveOrderTotal.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.msg", is("daOrderTotalDomain is null")));
	}
}
