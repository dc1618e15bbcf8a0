/*
 * Walks one user rule through its life with the rule endpoints: it is saved, found by name,
 * stopped, started again and deleted, and finally a stop with no id is refused.
 */
package cn.com.qj.bff.controller.ur;

import static org.hamcrest.Matchers.is;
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
class UserruleConTest {

	private static final String URL = "/web/ur/userrule/";

	@Autowired
	private MockMvc mvc;

	@Test
	void ruleIsSavedInTheChannelStoppedStartedAndDeleted() throws Exception {
		// Only a name is sent; the server fills in the channel and member codes that the query
		// below checks.
		mvc.perform(post(URL + "saveUserrule.json").header("token", "qj-seed-token").param("userruleName", "UR-T1"))
				.andExpect(jsonPath("$.success", is(true)));
		String page = mvc.perform(post(URL + "queryUserrulePage.json").header("token", "qj-seed-token").param("userruleName", "UR-T1"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].channelCode", is("CH0001")))
				.andExpect(jsonPath("$.list[0].memberCode", is("M0001")))
				.andReturn().getResponse().getContentAsString();
		// JsonPath returns the id as a number; toString turns it into a request parameter.
		String id = JsonPath.read(page, "$.list[0].userruleId").toString();
		mvc.perform(post(URL + "stoppedUserruleState.json").header("token", "qj-seed-token").param("userruleId", id))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "getUserrule.json").header("token", "qj-seed-token").param("userruleId", id))
				.andExpect(jsonPath("$.dataState", is(-1)));
		// updateUserruleState brings the stopped rule back to state 0. Its reply is not checked,
		// but the read that follows is.
		mvc.perform(post(URL + "updateUserruleState.json").header("token", "qj-seed-token").param("userruleId", id));
		mvc.perform(post(URL + "getUserrule.json").header("token", "qj-seed-token").param("userruleId", id))
				.andExpect(jsonPath("$.dataState", is(0)));
		mvc.perform(post(URL + "deleteUserrule.json").header("token", "qj-seed-token").param("userruleId", id))
				.andExpect(jsonPath("$.success", is(true)));
		// After deletion the name matches no rule.
		mvc.perform(post(URL + "queryUserrulePage.json").header("token", "qj-seed-token").param("userruleName", "UR-T1"))
				.andExpect(jsonPath("$.total", is(0)));
		// A stop with no id is refused.
		mvc.perform(post(URL + "stoppedUserruleState.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(false)));
	}
}
