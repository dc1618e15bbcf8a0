/*
 * Exercises the brand application endpoints under /web/rs/brandau/ through MockMvc with the seed
 * token. The tests cover saving with refusal of a repeated name, listing, lookup by code, state
 * approval, and deletion limited to the caller's tenant. The injected router calls the service
 * directly, bypassing the controller, to store a record under another tenant.
 */
package cn.com.qj.bff.controller.resources;

import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

@SpringBootTest
@AutoConfigureMockMvc
class BrandauConTest {

	private static final String URL = "/web/rs/brandau/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	@Test
	void brandApplicationIsSavedListedReadByCodeAndApproved() throws Exception {
		// saveBrandau answers the new application's code in dataObj. Saving the same name again is
		// refused, as checked by its message text.
		String code = JsonPath.read(mvc.perform(post(URL + "saveBrandau.json").header("token", "qj-seed-token")
				.param("brandName", "T8 Acme")).andReturn().getResponse().getContentAsString(), "$.dataObj");
		mvc.perform(post(URL + "saveBrandau.json").header("token", "qj-seed-token").param("brandName", "T8 Acme"))
				.andExpect(jsonPath("$.msg", is("该品牌已存在")));
		String page = mvc.perform(post(URL + "queryBrandauPage.json").header("token", "qj-seed-token").param("brandName", "T8 Acme"))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].memberName", is("Seed Shop Co.")))
				.andReturn().getResponse().getContentAsString();
		// The id comes from the page because the save answers only the code. toString turns the
		// numeric id into a request parameter.
		String id = JsonPath.read(page, "$.list[0].brandauId").toString();
		mvc.perform(post(URL + "queryBrandauByBrandauCode.json").header("token", "qj-seed-token").param("brandauCode", code))
				.andExpect(jsonPath("$.list[0].brandName", is("T8 Acme")));
		// Approval moves the state from 0 to 2 with a memo. The same call sent without parameters
		// fails.
		mvc.perform(post(URL + "updateBrandauState.json").header("token", "qj-seed-token").param("brandauId", id)
				.param("dataState", "2").param("oldDataState", "0").param("memo", "ok"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "getBrandau.json").header("token", "qj-seed-token").param("brandauId", id))
				.andExpect(jsonPath("$.dataState", is(2)));
		mvc.perform(post(URL + "updateBrandauState.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void anApplicationIsDeletedByItsTenantOnly() throws Exception {
		// Stores application 4001 under tenant 00000002 through the service route, so the caller's
		// token plays no part.
		internalRouter.inInvoke("rs.brandau.saveBrandau",
				Map.of("rsBrandauDomain", "{\"brandauId\":4001,\"brandName\":\"Other tenant's brand\",\"tenantCode\":\"00000002\"}"));
		// Under the seed token, the record reads as an empty body and its deletion fails, while a
		// direct service read still finds it.
		mvc.perform(post(URL + "getBrandau.json").header("token", "qj-seed-token").param("brandauId", "4001"))
				.andExpect(content().string(""));
		mvc.perform(post(URL + "deleteBrandau.json").header("token", "qj-seed-token").param("brandauId", "4001"))
				.andExpect(jsonPath("$.success", is(false)));
		assertNotNull(internalRouter.inInvoke("rs.brandau.getBrandau", Map.of("brandauId", "4001")));
		// An application saved through the controller can be deleted by the same caller.
		mvc.perform(post(URL + "saveBrandau.json").header("token", "qj-seed-token").param("brandName", "Own brand"));
		String own = JsonPath.read(mvc.perform(post(URL + "queryBrandauPage.json").header("token", "qj-seed-token").param("brandName", "Own brand"))
				.andReturn().getResponse().getContentAsString(), "$.list[0].brandauId").toString();
		mvc.perform(post(URL + "deleteBrandau.json").header("token", "qj-seed-token").param("brandauId", own))
				.andExpect(jsonPath("$.success", is(true)));
	}
}
