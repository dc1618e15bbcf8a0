/*
 * Saves an invoice record, finds it by tax number to learn its id, audits it from state 0 to 1
 * with a memo, and reads it back. A final call without an id must fail.
 */
package cn.com.qj.bff.controller.inv;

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
class UserinvConTest {

	private static final String URL = "/web/inv/userinv/";

	@Autowired
	private MockMvc mvc;

	@Test
	void invoiceIsSavedForTheMemberListedAuditedAndRead() throws Exception {
		// Only the type, tax number and member name are sent; the lookup below expects the server
		// to have set member code M0001.
		mvc.perform(post(URL + "saveUserinv.json").header("token", "qj-seed-token")
				.param("userinvType", "2").param("userinvTaxno", "INV-T1").param("userinvMember", "Seed Shop Co."))
				.andExpect(jsonPath("$.success", is(true)));
		String page = mvc.perform(post(URL + "queryUserinvPage.json").header("token", "qj-seed-token").param("userinvTaxno", "INV-T1"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].memberCode", is("M0001")))
				.andExpect(jsonPath("$.list[0].dataState", is(0)))
				.andReturn().getResponse().getContentAsString();
		Integer id = JsonPath.read(page, "$.list[0].userinvId");
		// The audit passes the expected old state 0, the new state 1 and a memo, all keyed by the
		// id found above.
		mvc.perform(post(URL + "checkUserinvToYY.json").header("token", "qj-seed-token")
				.param("userinvId", id.toString()).param("dataState", "1").param("oldDataState", "0").param("memo", "ok"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "getUserinv.json").header("token", "qj-seed-token").param("userinvId", id.toString()))
				.andExpect(jsonPath("$.userinvTaxno", is("INV-T1")))
				.andExpect(jsonPath("$.dataState", is(1)));
		// Without userinvId the audit answers success false rather than an error status.
		mvc.perform(post(URL + "checkUserinvToYY.json").header("token", "qj-seed-token").param("dataState", "1"))
				.andExpect(jsonPath("$.success", is(false)));
	}
}
