/*
 * Drives the member address endpoints through MockMvc against the full Spring context, posting
 * form parameters with the token header and reading the JSON replies. One test saves two
 * addresses, moves the default from the first to the second and deletes the first. The other saves
 * and deletes addresses in bulk from JSON arrays. Codes and ids are generated by the server, so
 * they are read back from the paged query before later calls use them.
 */
package cn.com.qj.bff.controller.um;

import static org.hamcrest.Matchers.contains;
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
class AddressConTest {

	private static final String URL = "/web/um/address/";

	@Autowired
	private MockMvc mvc;

	/**
	 * Finds the first row of user M0001's address page for the given member and returns one field
	 * of it as text; toString lets a numeric id be passed on as a request parameter.
	 */
	private String address(String member, String path) throws Exception {
		String page = mvc.perform(post(URL + "queryAddressPage.json").header("token", "qj-seed-token")
				.param("userCode", "M0001").param("addressMember", member)).andReturn().getResponse().getContentAsString();
		return JsonPath.read(page, "$.list[0]." + path).toString();
	}

	@Test
	void theDefaultMovesToTheChosenAddressAndTheOtherIsDeleted() throws Exception {
		mvc.perform(post(URL + "saveAddress.json").header("token", "qj-seed-token")
				.param("userCode", "M0001").param("addressMember", "ADDR-T1").param("addressDefault", "1"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "saveAddress.json").header("token", "qj-seed-token")
				.param("userCode", "M0001").param("addressMember", "ADDR-T2"))
				.andExpect(jsonPath("$.success", is(true)));
		// Both addresses must exist by now, because the code of the second is looked up by a query
		// before the default moves to it.
		mvc.perform(post(URL + "updateAddressDefault.json").header("token", "qj-seed-token")
				.param("addressCode", address("ADDR-T2", "addressCode")))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "getDefAddress.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.addressMember", is("ADDR-T2")));
		mvc.perform(post(URL + "deleteAddress.json").header("token", "qj-seed-token").param("addressId", address("ADDR-T1", "addressId")))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "queryAddressPage.json").header("token", "qj-seed-token").param("addressMember", "ADDR-T1"))
				.andExpect(jsonPath("$.total", is(0)));
		// Without an addressCode the default update is refused.
		mvc.perform(post(URL + "updateAddressDefault.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void deletingOneOfTheUsersAddressesLeavesTheOther() throws Exception {
		String saved = mvc.perform(post(URL + "saveUserAddressByCode.json").header("token", "qj-seed-token").param("amAddressesStr",
				"[{\"addressMember\":\"A30-1\",\"addressType\":\"T30\"},{\"addressMember\":\"A30-2\",\"addressType\":\"T30\"}]"))
				.andReturn().getResponse().getContentAsString();
		mvc.perform(post(URL + "deleteUserAddressByCode.json").header("token", "qj-seed-token")
				.param("amAddressesStr", "[{\"addressCode\":\"" + JsonPath.read(saved, "$.dataObj[0]") + "\"}]"));
		mvc.perform(post(URL + "queryUserAddressByCode.json").header("token", "qj-seed-token").param("addressType", "T30"))
				.andExpect(jsonPath("$[*].addressMember", contains("A30-2")));
	}
}
