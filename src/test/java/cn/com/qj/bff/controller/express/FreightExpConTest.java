/*
 * Exercises the freight template endpoints and, in the last test, the order service's freight
 * calculation that reads those templates. A template is saved with its area rows and found again
 * by code to learn its numeric id. That id then drives reads, state changes and deletion. Other
 * tests create goods or SKUs that point at a template by calling services directly through the
 * router, then check that deletion and pricing take them into account.
 */
package cn.com.qj.bff.controller.express;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

@SpringBootTest
@AutoConfigureMockMvc
class FreightExpConTest {

	private static final String URL = "/web/wl/freightExp/";

	@Autowired
	private MockMvc mvc;

	/**
	 * Invokes services by name with JSON-string arguments, bypassing the web layer. Here it
	 * creates goods and SKUs linked to a template.
	 */
	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Every web request in this class is built here, so each one carries the token header.
	 */
	private MockHttpServletRequestBuilder call(String method) {
		return post(URL + method).header("token", "qj-seed-token");
	}

	/**
	 * Several endpoints take the numeric id while the tests know only the code. The id is read
	 * from the template found by code and turned into text for use as a request parameter.
	 */
	private String idOf(String code) throws Exception {
		String template = mvc.perform(call("getFreightExpByCode.json").param("freightExpCode", code))
				.andReturn().getResponse().getContentAsString();
		return JsonPath.read(template, "$.freightExpId").toString();
	}

	@Test
	void templateIsSavedListedReadMadeDefaultChangedAndDeleted() throws Exception {
		// Saving answers the template code in dataObj, and the nested list becomes its area rows.
		mvc.perform(call("saveFreightExp.json").param("paramStr", "{\"freightExpCode\":\"FXT5-A\",\"freightExpName\":\"T5 standard\","
				+ "\"freightExpallList\":[{\"freightExpallArea\":\"310000\"},{\"freightExpallArea\":\"320000\"}]}"))
				.andExpect(jsonPath("$.dataObj", is("FXT5-A")));
		// contains checks both order and count, so exactly these two rows are expected, in the
		// order sent.
		mvc.perform(call("queryFreightExpallPage.json").param("freightExpCode", "FXT5-A"))
				.andExpect(jsonPath("$.list[*].freightExpallArea", contains("310000", "320000")));
		mvc.perform(call("queryFreightExpPage.json").param("freightExpCode", "FXT5-A"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].memberCode", is("M0001")));
		String id = idOf("FXT5-A");
		mvc.perform(call("getFreightExp.json").param("freightExpId", id))
				.andExpect(jsonPath("$.freightExpName", is("T5 standard")));
		mvc.perform(call("setDefault.json").param("paramStr", "{\"freightExpCode\":\"FXT5-A\"}"))
				.andExpect(jsonPath("$.success", is(true)));
		// The state call gives the old state 0 that it expects and moves the template to state 2.
		mvc.perform(call("updateFreightExpState.json").param("freightExpId", id).param("dataState", "2").param("oldDataState", "0"))
				.andExpect(jsonPath("$.success", is(true)));
		// One read shows both the default flag set above and the new state.
		mvc.perform(call("getFreightExp.json").param("freightExpId", id))
				.andExpect(jsonPath("$.freightExpDefault", is(true)))
				.andExpect(jsonPath("$.dataState", is(2)));
		// deleting sets the state of a template in state 0 to 1
		mvc.perform(call("deleteFreightExp.json").param("freightExpId", id)).andExpect(jsonPath("$.success", is(false)));
		// Its answer is not checked; it only returns the template to state 0 so the next delete is
		// accepted.
		mvc.perform(call("updateFreightExpState.json").param("freightExpId", id).param("dataState", "0").param("oldDataState", "2"));
		mvc.perform(call("deleteFreightExp.json").param("freightExpId", id))
				.andExpect(jsonPath("$.success", is(true)));
		// The template can still be read after deletion, now in state 1.
		mvc.perform(call("getFreightExp.json").param("freightExpId", id))
				.andExpect(jsonPath("$.dataState", is(1)));
		// Without an id, the delete answers success false rather than an error status.
		mvc.perform(call("deleteFreightExp.json"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void updateKeepsOnlyTheSubmittedLinesAndATemplateInUseIsNotDeleted() throws Exception {
		mvc.perform(call("saveFreightExp.json").param("paramStr", "{\"freightExpCode\":\"FXT5-B\"}"));
		// This first update's answer is not checked. The listing below is compared only with the
		// update that follows it.
		mvc.perform(call("updateFreightExp.json").param("paramStr",
				"{\"freightExpCode\":\"FXT5-B\",\"freightExpallList\":[{\"freightExpallAreaName\":\"North\"}]}"));
		mvc.perform(call("updateFreightExp.json").param("paramStr",
				"{\"freightExpCode\":\"FXT5-B\",\"freightExpallList\":[{\"freightExpallArea\":\"310000\",\"freightExpallAreaName\":\"Shanghai\"}]}"))
				.andExpect(jsonPath("$.success", is(true)));
		// Only the row from the last update is left, so each update replaces the rows with the
		// ones it submits.
		mvc.perform(call("queryFreightExpallPage.json").param("freightExpCode", "FXT5-B"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].freightExpallAreaName", is("Shanghai")));
		// A goods record that names this template in freightTemCode is what puts the template in
		// use.
		internalRouter.inInvoke("rs.resourceGoods.saveResourceGoods", Map.of("rsResourceGoodsDomain",
				"{\"goodsCode\":\"GT5\",\"freightTemCode\":\"FXT5-B\",\"tenantCode\":\"00000001\"}"));
		// The delete is refused, and its msg must equal the server's message for this case.
		mvc.perform(call("deleteFreightExp.json").param("freightExpId", idOf("FXT5-B")))
				.andExpect(jsonPath("$.msg", is("物流模板正在使用中")));
	}

	@Test
	void rowsSavedWithTheirPricesPriceTheSkusFreight() throws Exception {
		// a row saved on its own, then the template updated with two new rows in its place
		mvc.perform(call("saveFreightExp.json").param("paramStr", "{\"freightExpCode\":\"FXT20\"}"));
		// This separately saved row for 330000 does not survive the update below, which leaves
		// only the two rows it submits.
		mvc.perform(call("saveFreightExpall.json").param("freightExpCode", "FXT20").param("freightExpallArea", "330000"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("updateFreightExp.json").param("paramStr", "{\"freightExpCode\":\"FXT20\",\"freightExpallList\":[{\"freightExpallArea\":"
				+ "\"310000\",\"freightExpallFirst\":1,\"freightExpallFprice\":8,\"freightExpallAdd\":1,\"freightExpallAprice\":3},{\"freightExpallArea\":"
				+ "\"320000\",\"freightExpallFirst\":2,\"freightExpallFprice\":12,\"freightExpallAdd\":1,\"freightExpallAprice\":5}]}"));
		mvc.perform(call("queryFreightExpallPage.json").param("freightExpCode", "FXT20"))
				.andExpect(jsonPath("$.list[*].freightExpallArea", contains("310000", "320000")));
		// The SKU is linked to the template through freightTemCode, and its id 20001 is what the
		// fare call names.
		internalRouter.inInvoke("rs.sku.saveSku", Map.of("rsSkuDomain",
				"{\"skuId\":20001,\"skuCode\":\"SKU-T20\",\"skuNo\":\"NO-T20\",\"freightTemCode\":\"FXT20\",\"tenantCode\":\"00000001\"}"));
		String fare = "/web/oc/contract/calculateFreightFare.json";
		// Two of SKU 20001 to 310000 are expected to cost 11, which equals the first price 8 plus
		// one added piece at 3.
		mvc.perform(post(fare).header("token", "qj-seed-token").param("skuIdStr", "20001,20001").param("areaCode", "310000"))
				.andExpect(jsonPath("$.dataObj", is(11)));
		// For 320000 the first quantity is 2, so both pieces fall within it and the expected fare
		// is the first price, 12, alone.
		mvc.perform(post(fare).header("token", "qj-seed-token").param("skuIdStr", "20001,20001").param("areaCode", "320000"))
				.andExpect(jsonPath("$.dataObj", is(12)));
	}
}
