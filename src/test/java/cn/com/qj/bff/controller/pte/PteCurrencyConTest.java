/*
 * Runs one currency record through save, list, update, read and delete over MockMvc with the
 * seeded token. The id found by the list call drives every later step, and the last calls check
 * how the endpoints answer when the id is missing.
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
class PteCurrencyConTest {

	private static final String URL = "/web/pte/currency/";

	@Autowired
	private MockMvc mvc;

	@Test
	void currencyIsSavedListedReadChangedAndDeleted() throws Exception {
		// Save takes the currency's fields as separate request parameters.
		mvc.perform(post(URL + "saveCurrency.json").header("token", "qj-seed-token")
				.param("currencyCode", "USD-T").param("currencyName", "Dollar"))
				.andExpect(jsonPath("$.success", is(true)));
		// Tenant and member codes were not sent on save, yet they come back filled in, so the
		// server stamps them from the signed-in context.
		String page = mvc.perform(post(URL + "queryCurrencyPage.json").header("token", "qj-seed-token")
				.param("currencyCode", "USD-T"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].tenantCode", is("00000001")))
				.andExpect(jsonPath("$.list[0].memberCode", is("U0001")))
				.andReturn().getResponse().getContentAsString();
		Integer id = JsonPath.read(page, "$.list[0].pteCurrencyId");
		// Only the name is sent. The read that follows still shows code USD-T, so an update keeps
		// any field left out.
		mvc.perform(post(URL + "updateCurrency.json").header("token", "qj-seed-token")
				.param("pteCurrencyId", id.toString()).param("currencyName", "US Dollar"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "getCurrency.json").header("token", "qj-seed-token").param("pteCurrencyId", id.toString()))
				.andExpect(jsonPath("$.currencyName", is("US Dollar")))
				.andExpect(jsonPath("$.currencyCode", is("USD-T")));
		mvc.perform(post(URL + "deleteCurrency.json").header("token", "qj-seed-token").param("pteCurrencyId", id.toString()))
				.andExpect(jsonPath("$.success", is(true)));
		// After the delete the same filter finds 0 rows, so the delete removes the record rather
		// than only marking it hidden.
		mvc.perform(post(URL + "queryCurrencyPage.json").header("token", "qj-seed-token").param("currencyCode", "USD-T"))
				.andExpect(jsonPath("$.total", is(0)));
		// With no id, the read answers an empty body, while the delete answers a result whose
		// success is false.
		mvc.perform(post(URL + "getCurrency.json").header("token", "qj-seed-token"))
				.andExpect(content().string(""));
		mvc.perform(post(URL + "deleteCurrency.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(false)));
	}
}
