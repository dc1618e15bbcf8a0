/*
 * Runs one exchange-rate record through save, list, update, read and delete over MockMvc with the
 * seeded token. Unlike the currency endpoints, save and update take the whole record as a JSON
 * string in exratelistDomainStr. The id from the list drives the later calls, and the final calls
 * check the answers when no id is given.
 */
package cn.com.qj.bff.controller.pte;

import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class PteExratelistConTest {

	private static final String URL = "/web/pte/exratelist/";

	@Autowired
	private MockMvc mvc;

	@Test
	void exchangeRateIsSavedListedReadChangedAndDeleted() throws Exception {
		// Rate 7.10 is sent as a JSON number inside the string parameter.
		mvc.perform(post(URL + "saveExratelist.json").header("token", "qj-seed-token")
				.param("exratelistDomainStr", "{\"exratelistCode\":\"USD-CNY-T\",\"exratelistRate\":7.10}"))
				.andExpect(jsonPath("$.success", is(true)));
		// Tenant code and channel code CH0001 were not sent, so the server fills them from the
		// signed-in context.
		String page = mvc.perform(post(URL + "queryExratelistPage.json").header("token", "qj-seed-token")
				.param("exratelistCode", "USD-CNY-T"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].tenantCode", is("00000001")))
				.andExpect(jsonPath("$.list[0].channelCode", is("CH0001")))
				.andReturn().getResponse().getContentAsString();
		Integer id = JsonPath.read(page, "$.list[0].pteExratelistId");
		// The update JSON holds only the id and the new rate. The read below still shows code
		// USD-CNY-T, so fields left out are kept.
		mvc.perform(post(URL + "updateExratelist.json").header("token", "qj-seed-token")
				.param("exratelistDomainStr", "{\"pteExratelistId\":" + id + ",\"exratelistRate\":7.25}"))
				.andExpect(jsonPath("$.success", is(true)));
		// The rate reads back as the number 7.25, matched as a double by the JSON path check.
		mvc.perform(post(URL + "getExratelist.json").header("token", "qj-seed-token").param("pteExratelistId", id.toString()))
				.andExpect(jsonPath("$.exratelistRate", is(7.25)))
				.andExpect(jsonPath("$.exratelistCode", is("USD-CNY-T")));
		mvc.perform(post(URL + "deleteExratelist.json").header("token", "qj-seed-token").param("pteExratelistId", id.toString()))
				.andExpect(jsonPath("$.success", is(true)));
		// After the delete, filtering by the code finds no rows.
		mvc.perform(post(URL + "queryExratelistPage.json").header("token", "qj-seed-token").param("exratelistCode", "USD-CNY-T"))
				.andExpect(jsonPath("$.total", is(0)));
		// With no id, the read answers an empty body and the delete answers success false.
		mvc.perform(post(URL + "getExratelist.json").header("token", "qj-seed-token"))
				.andExpect(content().string(""));
		mvc.perform(post(URL + "deleteExratelist.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(false)));
	}
}
