/*
 * Drives the refund endpoints under /web/oc/refund/ end to end through MockMvc against the booted
 * Spring application, with the seed token on every request. Most tests open a fresh refund on the
 * seed's paid order OC0001 through apply. They then move it through endpoints that change its
 * state, and read it back by code with getRefundByCode to check the stored fields and dataState.
 * Other tests first build their own orders and refund those: either a placed contract paid
 * offline, or a shipped order from ShippedOrder.make. One test reads the exported sheet back
 * through the internal router.
 */
package cn.com.qj.bff.controller.order;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.nio.charset.StandardCharsets;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

import cn.com.qj.bff.ShippedOrder;
import cn.com.qj.bff.StoredSheet;

@SpringBootTest
@AutoConfigureMockMvc
class RefundConTest {

	/**
	 * Prefix that call joins to each refund endpoint name. Calls to other controllers below post
	 * to full paths with the same token header.
	 */
	private static final String URL = "/web/oc/refund/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Folder taken from the application properties and passed, with the router, to StoredSheet.row
	 * in the export test.
	 */
	@Value("${platform.files}")
	private String folder;

	/**
	 * Builds a POST to one refund endpoint with the seed token header that every request here
	 * carries. Callers add params and then perform it.
	 */
	private MockHttpServletRequestBuilder call(String endpoint) {
		return post(URL + endpoint).header("token", "qj-seed-token");
	}

	/**
	 * Performs the request and decodes the body as UTF-8, which the Chinese messages compared
	 * below need. No status is checked, so a failed call shows up only through the JSON read that
	 * follows.
	 */
	private String answer(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	/** Applies for a refund of one of the two goods of the seed's paid order OC0001; answers its code. */
	private String apply(int money, String reason) throws Exception {
		// The refund money is written both as refundMoney and as the single goods line's
		// refundGoodsAmt, so the two always agree. The reason goes into refundEx, and the export
		// test later uses it to pick its row.
		String params = "{\"contractBillcode\":\"OC0001\",\"refundMoney\":" + money + ",\"refundType\":\"B02\",\"refundEx\":\""
				+ reason + "\",\"ocRefundGoodsBeanList\":[{\"contractGoodsCode\":\"OCG0001\",\"refundGoodsNum\":1,"
				+ "\"goodsCamount\":1,\"refundGoodsAmt\":" + money + "}]}";
		// dataObj of the save answer is the new refund's code, which every later lookup uses.
		return JsonPath.read(answer(call("saveRefund.json").param("params", params)), "$.dataObj");
	}

	/**
	 * Reads the refund back by code and asserts its dataState. Tests call it after each transition
	 * to pin the state number that transition leads to.
	 */
	private void expectState(String refundCode, int state) throws Exception {
		mvc.perform(call("getRefundByCode.json").param("refundCode", refundCode)).andExpect(jsonPath("$.dataState", is(state)));
	}

	@Test
	void anAppliedRefundIsListedForBuyerAndMerchant() throws Exception {
		String code = apply(100, "T14 apply");
		// A fresh refund is listed both for the buyer (queryRefundPageBuy, member M0001) and in
		// queryRefundPage. Both lists are filtered by its code, so total is exactly 1.
		mvc.perform(call("queryRefundPageBuy.json").param("refundCode", code))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].memberBcode", is("M0001")));
		mvc.perform(call("queryRefundPage.json").param("refundCode", code))
				.andExpect(jsonPath("$.list[0].refundMoney", is(100)));
		// The detail carries the goods as both a domain list and a plain list. The 100 refunded
		// for one unit shows as refundGoodsPrice 100.0, dataState starts at 0, and
		// ocRefundReDomainList is absent.
		mvc.perform(call("getRefundByCode.json").param("refundCode", code))
				.andExpect(jsonPath("$.contractBillcode", is("OC0001"))).andExpect(jsonPath("$.dataState", is(0)))
				.andExpect(jsonPath("$.refundUsertype", is("0")))
				.andExpect(jsonPath("$.ocRefundGoodsDomainList[0].refundGoodsPrice", is(100.0)))
				.andExpect(jsonPath("$.ocRefundGoodsList[*].contractGoodsCode", contains("OCG0001")))
				.andExpect(jsonPath("$.ocRefundReDomainList").doesNotExist());
		// Without a params field, saveRefund answers with the empty-parameters message instead of
		// saving.
		mvc.perform(call("saveRefund.json")).andExpect(jsonPath("$.msg", is("参数为空")));
		// A refund of 999 on OC0001 is rejected with the message that the refund may not exceed
		// the order amount.
		assertEquals("退款金额不能大于订单金额", JsonPath.read(answer(call("saveRefund.json").param("params",
				"{\"contractBillcode\":\"OC0001\",\"refundMoney\":999,\"ocRefundGoodsBeanList\":[{\"contractGoodsCode\":"
						+ "\"OCG0001\",\"refundGoodsNum\":1,\"refundGoodsAmt\":999}]}")), "$.msg"));
	}

	@Test
	void aReturnGoesFromAuditThroughTheGoodsBackToTheRefund() throws Exception {
		// States traced along the return path: applied 0, supplier audit 1, goods sent back 2,
		// goods arrived 3, platform audit 8.
		String code = apply(60, "T14 return");
		mvc.perform(call("supplieraudit.json").param("refundCode", code)).andExpect(jsonPath("$.success", is(true)));
		expectState(code, 1);
		// sendGoods also stores the tracking number given as packageBillno, which is read back
		// below.
		mvc.perform(call("sendGoods.json").param("refundCode", code).param("packageBillno", "T14-SF1"));
		expectState(code, 2);
		mvc.perform(call("getRefundByCode.json").param("refundCode", code)).andExpect(jsonPath("$.packageBillno", is("T14-SF1")));
		mvc.perform(call("arrGoods.json").param("refundCode", code));
		expectState(code, 3);
		mvc.perform(call("platformAuditRefund.json").param("refundCode", code));
		expectState(code, 8);
		// A second supplier audit, made at state 8, is refused with the already-audited message.
		mvc.perform(call("supplieraudit.json").param("refundCode", code)).andExpect(jsonPath("$.msg", is("已审核")));
	}

	@Test
	void aRefundIsWithdrawnOrRefusedOnlyWhileItWaits() throws Exception {
		// Two separate refunds, so that one can be withdrawn and the other refused, both from
		// state 0.
		String withdrawn = apply(10, "T14 withdraw");
		String refused = apply(10, "T14 refuse");
		// res withdraws the refund (dataState -1), and refuseApplication refuses one (dataState
		// 5).
		mvc.perform(call("res.json").param("refundCode", withdrawn)).andExpect(jsonPath("$.success", is(true)));
		expectState(withdrawn, -1);
		mvc.perform(call("refuseApplication.json").param("refundCode", refused)).andExpect(jsonPath("$.success", is(true)));
		expectState(refused, 5);
		// After either change, the other action fails: withdrawing the refused refund and refusing
		// the withdrawn one each answer their own message. A call without refundCode reports the
		// missing field by name.
		mvc.perform(call("res.json").param("refundCode", refused)).andExpect(jsonPath("$.msg", is("退单状态已更改，撤销失败")));
		mvc.perform(call("refuseApplication.json").param("refundCode", withdrawn)).andExpect(jsonPath("$.msg", is("退单信息有误")));
		mvc.perform(call("refuseApplication.json").param("memo", "x")).andExpect(jsonPath("$.msg", is("refundCode is null")));
	}

	@Test
	void savedRefundReasonsAreOffered() throws Exception {
		// A reason saved under a new flag-setting code appears among those queryRefCause offers.
		// hasItem is used because the list may hold other reasons too.
		mvc.perform(call("saveFalgSetting.json").param("flagSettingCode", "T14-R1").param("flagSettingInfo", "T14 wrong size"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("queryRefCause.json")).andExpect(jsonPath("$[*].flagSettingInfo", hasItem("T14 wrong size")));
	}

	@Test
	void refundsAreExportedToAnExcelFileWithTheirOrdersChannelAndBuyer() throws Exception {
		apply(20, "T14 export");
		// refundExcel answers success. The sheet named refundList is then read back, and the row
		// for the "T14 export" refund is expected to hold the channel name, the source CH0001, the
		// buyer's company and a refund time.
		mvc.perform(call("refundExcel.json")).andExpect(jsonPath("$.success", is(true)));
		Map<String, String> row = StoredSheet.row(internalRouter, folder, "refundList", "T14 export");
		assertEquals("Seed online channel", row.get("渠道"));
		assertEquals("CH0001", row.get("来源"));
		assertEquals("Seed Shop Co.", row.get("买家信息"));
		assertFalse(row.get("退单时间").isEmpty());
	}

	@Test
	void aRefundTakesTheFieldsItsWritesSend() throws Exception {
		String code = apply(30, "T24 examine");
		// updateRefundExamine writes refundUex and audit writes goodsReceiptArrdess; both are then
		// read back from the same refund.
		mvc.perform(call("updateRefundExamine.json").param("refundCode", code).param("refundUex", "T24 changed"));
		mvc.perform(call("audit.json").param("refundCode", code).param("goodsReceiptArrdess", "T24 Road 1"));
		mvc.perform(call("getRefundByCode.json").param("refundCode", code)).andExpect(jsonPath("$.refundUex", is("T24 changed")))
				.andExpect(jsonPath("$.goodsReceiptArrdess", is("T24 Road 1")));
		String waiting = apply(30, "T24 goods");
		// refundStr is a JSON list of refund codes, each with a sku barcode. For this fresh refund
		// it moves dataState from 0 straight to 3, records goodsNum 1 and sets refundUname to
		// admin.
		mvc.perform(call("refundUpdateRefundGoodsNum.json").param("refundStr", "[{\"refundCode\":\"" + waiting + "\",\"skuBarcode\":\"-\"}]"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("getRefundByCode.json").param("refundCode", waiting)).andExpect(jsonPath("$.dataState", is(3)))
				.andExpect(jsonPath("$.goodsNum", is(1))).andExpect(jsonPath("$.refundUname", is("admin")));
	}

	@Test
	void aRefundsSplitPartIsKeptWithItsGoods() throws Exception {
		String code = apply(100, "T26 split");
		// After updateRefundNew, a refund coded "0_" plus the old code exists with type B035 and
		// money 100 (one unit at pricesetNprice 100). It points back to the old refund through
		// refundNcode.
		mvc.perform(call("updateRefundNew.json").param("paramStr", "{\"refundCode\":\"" + code + "\",\"contractBillcode\":\"OC0001\","
				+ "\"ocRefundGoodsList\":[{\"contractGoodsCode\":\"OCG0001\",\"refundGoodsNum\":1,\"goodsCamount\":1,\"pricesetNprice\":100}]}"));
		mvc.perform(call("getRefundByCode.json").param("refundCode", "0_" + code)).andExpect(jsonPath("$.refundNcode", is(code)))
				.andExpect(jsonPath("$.refundType", is("B035"))).andExpect(jsonPath("$.refundMoney", is(100)))
				.andExpect(jsonPath("$.ocRefundGoodsList[0].contractGoodsCode", is("OCG0001")));
	}

	@Test
	void aPaidOrderOfThePoolIsRefundedWithItsTwoLines() throws Exception {
		// Two lines: SKU0013-1 at 2 × 30 = 60 and SKU0012-1 at 3 × 25.5 = 76.5, which give the
		// 136.5 refunded below.
		String order = "[{\"contractType\":\"00\",\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"SKU0013-1\",\"channelCode\":\"CH0001\",\"skuNo\":\"NO0013-1\","
				+ "\"goodsCamount\":2,\"pricesetNprice\":30,\"pricesetRefrice\":35},{\"skuCode\":\"SKU0012-1\",\"channelCode\":\"CH0001\",\"skuNo\":\"NO0012-1\",\"goodsCamount\":3,\"pricesetNprice\":25.5,\"pricesetRefrice\":30}]}]}]";
		String code = JsonPath.read(answer(post("/web/oc/contract/saveContract.json").header("token", "qj-seed-token").param("orderDomainStr", order)),
				"$.dataObj.contractBillcode");
		String contract = answer(post("/web/oc/contract/getContractByCode.json").header("token", "qj-seed-token").param("contractBillcode", code));
		// The cast makes String.valueOf(Object) take the generic result. Otherwise the compiler
		// would pick the char[] overload, and the numeric id would fail its cast at runtime.
		mvc.perform(post("/web/oc/contract/offlinePayContractState.json").header("token", "qj-seed-token")
				.param("contractId", String.valueOf((Object) JsonPath.read(contract, "$.contractId"))));
		// Each line is refunded in full, 60 and 76.5. Line codes are taken in goodsList order from
		// the order that was read back.
		String params = String.format("{\"contractBillcode\":\"%s\",\"refundMoney\":136.5,\"refundType\":\"B01\",\"ocRefundGoodsBeanList\":["
				+ "{\"contractGoodsCode\":\"%s\",\"contractGoodsGtype\":\"0\",\"refundGoodsNum\":2,\"refundGoodsAmt\":60},{\"contractGoodsCode\":"
				+ "\"%s\",\"contractGoodsGtype\":\"0\",\"refundGoodsNum\":3,\"refundGoodsAmt\":76.5}]}", code,
				JsonPath.read(contract, "$.goodsList[0].contractGoodsCode"), JsonPath.read(contract, "$.goodsList[1].contractGoodsCode"));
		String refund = JsonPath.read(answer(call("saveRefundByContract.json").param("params", params)), "$.dataObj");
		mvc.perform(call("getRefundByCode.json").param("refundCode", refund)).andExpect(jsonPath("$.contractBillcode", is(code)))
				.andExpect(jsonPath("$.refundMoney", is(136.5))).andExpect(jsonPath("$.ocRefundGoodsList[*].refundGoodsNum", containsInAnyOrder(2, 3)));
		// saveRefundByContract with no params answers the same empty-parameters message.
		mvc.perform(call("saveRefundByContract.json")).andExpect(jsonPath("$.msg", is("参数为空")));
	}

	@Test
	void aRefundByShipmentIsKeptForItsShipmentWithItsLine() throws Exception {
		ShippedOrder made = ShippedOrder.make(mvc);
		// Here contractBillcode holds the shipment code from made.sendgoods, with the first entry
		// of made.sendgoodsLines as the line code.
		String code = JsonPath.read(answer(call("saveRefundBySendGoods.json").param("params", "{\"contractBillcode\":\"" + made.sendgoods
				+ "\",\"refundMoney\":30,\"ocRefundGoodsBeanList\":[{\"contractGoodsCode\":\"" + made.sendgoodsLines.get(0)
				+ "\",\"contractGoodsGtype\":\"0\",\"refundGoodsNum\":1,\"goodsCamount\":1,\"refundGoodsAmt\":30}]}")), "$.dataObj");
		// Listing by that shipment code finds exactly this refund, with its first line showing
		// skuNo NO0013-1.
		mvc.perform(call("queryRefundPage.json").param("contractBillcode", made.sendgoods))
				.andExpect(jsonPath("$.list[*].refundCode", contains(code))).andExpect(jsonPath("$.list[0].refundMoney", is(30)))
				.andExpect(jsonPath("$.list[0].ocRefundGoodsList[0].skuNo", is("NO0013-1")));
	}

	@Test
	void aShipmentsRefundIsReadWithItsLineAndCancelsTheShipment() throws Exception {
		ShippedOrder made = ShippedOrder.make(mvc);
		// sgSendGoodsSaveRefund instead takes the order code, the shipment's sendgoodsId and the
		// first entry of made.lines.
		String code = JsonPath.read(answer(call("sgSendGoodsSaveRefund.json").param("params", "{\"contractBillcode\":\"" + made.order
				+ "\",\"sendgoodsId\":" + made.sendgoodsId + ",\"refundMoney\":30,\"ocRefundGoodsBeanList\":[{\"contractGoodsCode\":\""
				+ made.lines.get(0) + "\",\"refundGoodsNum\":1,\"goodsCamount\":1,\"refundGoodsAmt\":30}]}")), "$.dataObj");
		mvc.perform(call("getRefundByCode.json").param("refundCode", code)).andExpect(jsonPath("$.contractBillcode", is(made.order)))
				.andExpect(jsonPath("$.ocRefundGoodsList[*].contractGoodsCode", contains(made.lines.get(0))));
		mvc.perform(call("queryRefundPage.json").param("refundCode", code)).andExpect(jsonPath("$.total", is(1)));
		// cancelSendgoods is given only the refund code, yet the shipment query then shows the
		// shipment at dataState -1.
		mvc.perform(call("cancelSendgoods.json").param("refundCode", code)).andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post("/web/sg/sendgoods/querySendgoods.json").header("token", "qj-seed-token").param("sendgoodsCode", made.sendgoods))
				.andExpect(jsonPath("$.list[0].dataState", is(-1)));
	}
}
