/*
 * Integration tests of the credit-application endpoints, run through MockMvc against the full
 * Spring context with the seed token. One test walks a record through save, audit, reply and a
 * direct state change, and reads it back after each step. The other test checks parameter errors,
 * the validity flag that save sets from the start and end dates, and the refusal of a second audit
 * of the same record.
 */
package cn.com.qj.bff.controller.crp;

import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class CrpRechargeConTest {

	private static final String URL = "/web/crp/crpRecharge/";

	@Autowired
	private MockMvc mvc;

	/**
	 * Every request is a POST that carries the token header.
	 */
	private MockHttpServletRequestBuilder call(String name) {
		return post(URL + name).header("token", "qj-seed-token");
	}

	/**
	 * Finds an id by code and asserts exactly one match, so each code used here must be unique in
	 * the data the tests run against.
	 */
	private String idOf(String rechargeCode) throws Exception {
		String page = mvc.perform(call("queryCrpRechargePage.json").param("rechargeCode", rechargeCode))
				.andExpect(jsonPath("$.total", is(1))).andReturn().getResponse().getContentAsString();
		// toString, because JsonPath may return the id as a number.
		return JsonPath.read(page, "$.list[0].rechargeId").toString();
	}

	@Test
	void applicationIsSavedAuditedRepliedAndMoved() throws Exception {
		mvc.perform(call("saveCrpRecharge.json").param("rechargeCode", "CRT-1").param("rechargeMoney", "5000"))
				.andExpect(jsonPath("$.dataObj", is("CRT-1")));
		String id = idOf("CRT-1");
		// The save sent no userinfoCode, yet the record comes back with M0001 and state 0.
		mvc.perform(call("getCrpRecharge.json").param("rechargeId", id))
				.andExpect(jsonPath("$.userinfoCode", is("M0001"))).andExpect(jsonPath("$.dataState", is(0)));
		// An audit with dataState 2 moves the state from 0 to 2 and fills rechargeUcode, as the
		// next read shows.
		mvc.perform(call("auditCrpRecharge.json").param("rechargeId", id).param("dataState", "2"));
		mvc.perform(call("getCrpRecharge.json").param("rechargeId", id))
				.andExpect(jsonPath("$.dataState", is(2))).andExpect(jsonPath("$.rechargeUcode", is("M0001")));
		// The reply sets state 7 and replaces the amount, so 5000 becomes 4000.
		mvc.perform(call("replyCrpRecharge.json").param("rechargeId", id).param("dataState", "7").param("rechargeMoney", "4000"));
		mvc.perform(call("getCrpRecharge.json").param("rechargeId", id))
				.andExpect(jsonPath("$.dataState", is(7))).andExpect(jsonPath("$.rechargeMoney", is(4000)));
		mvc.perform(call("updateCrpRechargeState.json").param("rechargeId", id).param("dataState", "3"));
		mvc.perform(call("getCrpRecharge.json").param("rechargeId", id)).andExpect(jsonPath("$.dataState", is(3)));
		// The batch save takes a JSON array under CrpRechargeDomainStr, with a capital C, and each
		// item carries its own userinfoCode.
		mvc.perform(call("saveCrpRechargeBatch.json").param("CrpRechargeDomainStr",
				"[{\"rechargeCode\":\"CRT-B1\",\"userinfoCode\":\"M0002\"},{\"rechargeCode\":\"CRT-B2\",\"userinfoCode\":\"M0003\"}]"))
				.andExpect(jsonPath("$.success", is(true)));
		// idOf asserts a total of 1, so these two calls are the check that both batch items were
		// stored.
		idOf("CRT-B1");
		idOf("CRT-B2");
	}

	@Test
	void auditNeedsItsParametersAndMarksTheValidityOnce() throws Exception {
		// With no dataState given, the audit fails.
		mvc.perform(call("auditCrpRecharge.json").param("rechargeId", "1"))
				.andExpect(jsonPath("$.success", is(false)));
		mvc.perform(call("saveCrpRechargeBatch.json").param("CrpRechargeDomainStr", "[{\"rechargeCode\":\"CRT-X\"}]"))
				.andExpect(jsonPath("$.msg", is("userinfoCode is null")));
		// A period that ended in the past reads back as rechargeState 1, and a period that is
		// still running reads back as 0.
		mvc.perform(call("saveCrpRechargeStr.json").param("crpRechargeDomain",
				"{\"rechargeCode\":\"CRT-OLD\",\"rechargeStart\":\"2000-01-01\",\"rechargeEnd\":\"2000-12-31\"}"));
		mvc.perform(call("saveCrpRechargeStr.json").param("crpRechargeDomain",
				"{\"rechargeCode\":\"CRT-NOW\",\"rechargeStart\":\"2000-01-01\",\"rechargeEnd\":\"2999-12-31\"}"));
		String old = idOf("CRT-OLD");
		String now = idOf("CRT-NOW");
		mvc.perform(call("getCrpRecharge.json").param("rechargeId", old)).andExpect(jsonPath("$.rechargeState", is(1)));
		mvc.perform(call("getCrpRecharge.json").param("rechargeId", now)).andExpect(jsonPath("$.rechargeState", is(0)));
		// This audit moves rechargeState from 1 to 3 and dataState to 2. Repeating it is then
		// refused with a message.
		mvc.perform(call("auditCrpRechargeStr.json").param("rechargeId", old).param("dataState", "2"));
		mvc.perform(call("getCrpRecharge.json").param("rechargeId", old))
				.andExpect(jsonPath("$.rechargeState", is(3))).andExpect(jsonPath("$.dataState", is(2)));
		mvc.perform(call("auditCrpRechargeStr.json").param("rechargeId", old).param("dataState", "2"))
				.andExpect(jsonPath("$.msg", is("授信已审核")));
	}
}
