/*
 * Walks one log entry through save, lookup by code, title update, state change from 0 to 1, read,
 * delete, and a lookup that then finds nothing. The numeric id found by the first lookup drives
 * every later call. A state change without an id must fail.
 */
package cn.com.qj.bff.controller.log;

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
class LogserviceConTest {

	private static final String URL = "/web/log/logservice/";

	@Autowired
	private MockMvc mvc;

	@Test
	void logIsSavedListedChangedStateChangedAndDeleted() throws Exception {
		mvc.perform(post(URL + "saveLogservice.json").header("token", "qj-seed-token")
				.param("logCode", "LOG-T1").param("logTitle", "signed in"))
				.andExpect(jsonPath("$.success", is(true)));
		String page = mvc.perform(post(URL + "queryLogservicePage.json").header("token", "qj-seed-token")
				.param("logCode", "LOG-T1"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].dataState", is(0)))
				.andReturn().getResponse().getContentAsString();
		Integer id = JsonPath.read(page, "$.list[0].logId");
		// The update sends only the id and the new title; the read below shows the old title
		// replaced.
		mvc.perform(post(URL + "updateLogservice.json").header("token", "qj-seed-token")
				.param("logId", id.toString()).param("logTitle", "signed out"))
				.andExpect(jsonPath("$.success", is(true)));
		// The state call names the old state 0 that it expects together with the new state 1.
		mvc.perform(post(URL + "updateLogserviceState.json").header("token", "qj-seed-token")
				.param("logId", id.toString()).param("dataState", "1").param("oldDataState", "0"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "getLogservice.json").header("token", "qj-seed-token").param("logId", id.toString()))
				.andExpect(jsonPath("$.logTitle", is("signed out")))
				.andExpect(jsonPath("$.dataState", is(1)));
		mvc.perform(post(URL + "deleteLogservice.json").header("token", "qj-seed-token").param("logId", id.toString()))
				.andExpect(jsonPath("$.success", is(true)));
		// After deletion a lookup by the same code finds no entry.
		mvc.perform(post(URL + "queryLogservicePage.json").header("token", "qj-seed-token").param("logCode", "LOG-T1"))
				.andExpect(jsonPath("$.total", is(0)));
		// Without logId the state call answers success false.
		mvc.perform(post(URL + "updateLogserviceState.json").header("token", "qj-seed-token").param("dataState", "1"))
				.andExpect(jsonPath("$.success", is(false)));
	}
}
