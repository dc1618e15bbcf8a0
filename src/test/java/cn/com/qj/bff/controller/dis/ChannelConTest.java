/*
 * Integration tests of the channel endpoints through MockMvc with the seed token. They cover
 * saving under a parent channel, renaming with a duplicate-name check, deleting, disabling and
 * enabling, and dealer channels tied to the signed-in member. They also cover the company behind
 * the request's channel and goods sync and release with its state flag. The tests use distinct
 * T7-prefixed names, so the single-match lookup in channelId does not collide across tests.
 */
package cn.com.qj.bff.controller.dis;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.is;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.ResultActions;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class ChannelConTest {

	private static final String URL = "/web/dis/channel/";

	@Autowired
	private MockMvc mvc;

	/**
	 * Params come as alternating name and value pairs, and an odd count throws on the last name.
	 */
	private ResultActions call(String endpoint, String... params) throws Exception {
		var request = post(URL + endpoint).header("token", "qj-seed-token");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	/**
	 * Requires exactly one channel with this name and returns its id as text.
	 */
	private String channelId(String channelName) throws Exception {
		String page = call("queryChannelPage.json", "channelName", channelName).andExpect(jsonPath("$.total", is(1)))
				.andReturn().getResponse().getContentAsString();
		return JsonPath.read(page, "$.list[0].channelId").toString();
	}

	@Test
	void channelIsDefinedUnderTheRequestsChannelReadRenamedAndDeleted() throws Exception {
		call("saveChannel.json", "channelName", "T7 Wholesale", "channelSort", "1", "channelPcode", "CH0001")
				.andExpect(jsonPath("$.success", is(true)));
		String id = channelId("T7 Wholesale");
		// With parent CH0099 instead of CH0001, no channel is listed under the name.
		call("saveChannel.json", "channelName", "T7 Elsewhere", "channelPcode", "CH0099");
		call("queryChannelPage.json", "channelName", "T7 Elsewhere").andExpect(jsonPath("$.total", is(0)));
		call("updateChannel.json", "channelId", id, "channelName", "T7 Wholesale B").andExpect(jsonPath("$.success", is(true)));
		// tenantCode is filled in as 00000001 even though the request never sent it.
		call("getChannel.json", "channelId", id).andExpect(jsonPath("$.channelName", is("T7 Wholesale B")))
				.andExpect(jsonPath("$.tenantCode", is("00000001")));
		// Renaming to the name of a seeded channel is refused with a message.
		call("updateChannel.json", "channelId", id, "channelName", "Seed online channel")
				.andExpect(jsonPath("$.msg", is("渠道名称已存在， 请重新填写")));
		call("deleteChannel.json", "channelId", id).andExpect(jsonPath("$.success", is(true)));
		// After a delete, get returns an empty body rather than an error JSON.
		call("getChannel.json", "channelId", id).andExpect(content().string(""));
		// A delete without channelId fails, and msg is the text null.
		call("deleteChannel.json").andExpect(jsonPath("$.success", is(false))).andExpect(jsonPath("$.msg", is("null")));
	}

	@Test
	void channelIsDisabledAndEnabledAgain() throws Exception {
		call("saveChannel.json", "channelName", "T7 Switch", "channelSort", "1", "channelPcode", "CH0001");
		String id = channelId("T7 Switch");
		call("disconChannel.json", "channelId", id).andExpect(jsonPath("$.success", is(true)));
		// Disabling sets dataState to -1, and enabling sets it back to 0.
		call("getChannel.json", "channelId", id).andExpect(jsonPath("$.dataState", is(-1)));
		call("enableChannel.json", "channelId", id).andExpect(jsonPath("$.success", is(true)));
		call("getChannel.json", "channelId", id).andExpect(jsonPath("$.dataState", is(0)));
		// Disabling without channelId fails.
		call("disconChannel.json").andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void dealerChannelIsFiledForTheSignedInMemberAndDeletedByCode() throws Exception {
		// The new dealer channel code comes back in dataObj. The listing then shows channelType 3
		// and member fields that the JSON never sent.
		String code = JsonPath.read(call("saveDealerChannel.json", "disChannelDomainJson",
				"{\"channelName\":\"T7 Dealer\",\"channelPcode\":\"CH0001\"}").andReturn().getResponse().getContentAsString(), "$.dataObj");
		call("queryDealerChannelPage.json", "channelName", "T7 Dealer").andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].channelCode", is(code)))
				.andExpect(jsonPath("$.list[0].channelType", is("3")))
				.andExpect(jsonPath("$.list[0].memberCode", is("M0001")))
				.andExpect(jsonPath("$.list[0].memberMname", is("Seed Shop Co.")));
		call("deleteDealerChannelByCode.json", "channelCode", code).andExpect(jsonPath("$.success", is(true)));
		call("queryDealerChannelPage.json", "channelName", "T7 Dealer").andExpect(jsonPath("$.total", is(0)));
		// Deleting by code without a code fails.
		call("deleteDealerChannelByCode.json").andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void requestsChannelLeadsToItsMembersCompany() throws Exception {
		// No parameters are sent, yet the seeded company C0001 comes back as the first entry.
		call("getCompanyByChannelCode.json").andExpect(jsonPath("$[0].companyCode", is("C0001")))
				.andExpect(jsonPath("$[0].companyName", is("Seed Shop Co.")));
	}

	@Test
	void goodsAreSyncedAndReleasedAndTheChannelTakesTheNextOne() throws Exception {
		// Syncing twice succeeds both times. A channel with no goods data instead fails with the
		// dgoodsDomain message.
		call("sendSaveDgoodsUpdate.json", "channelCode", "CH0001").andExpect(jsonPath("$.success", is(true)));
		call("sendSaveDgoodsUpdate.json", "channelCode", "CH0001").andExpect(jsonPath("$.success", is(true)));
		call("sendSaveDgoodsUpdate.json", "channelCode", "T7-NONE").andExpect(jsonPath("$.msg", is("dgoodsDomain is null")));
		// The release state reads -1 before any release and 1 after one. A second release still
		// succeeds.
		call("getReleaseState.json", "channelCode", "T7-REL").andExpect(jsonPath("$.msg", is("-1")));
		call("sendDgoodsRelease.json", "channelCode", "T7-REL").andExpect(jsonPath("$.success", is(true)));
		call("getReleaseState.json", "channelCode", "T7-REL").andExpect(jsonPath("$.msg", is("1")));
		call("sendDgoodsRelease.json", "channelCode", "T7-REL").andExpect(jsonPath("$.success", is(true)));
		// A release without channelCode fails.
		call("sendDgoodsRelease.json").andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void releasedChannelGivesTheMallChannelsOfItsGoodsScope() throws Exception {
		// Releases CH0001 first so the lookup has data. contains then requires the list to be
		// exactly MSC0001 and nothing else.
		call("sendDgoodsRelease.json", "channelCode", "CH0001").andExpect(jsonPath("$.success", is(true)));
		call("getMscByDisChaCode.json").andExpect(jsonPath("$[*].mschannelCode", contains("MSC0001")));
	}
}
