/*
 * Test fixture that drives the web endpoints to create an order, pay it offline and ship it in
 * full, then keeps the codes and ids that later tests need. make issues the calls in a fixed
 * order, and each call reads its inputs from earlier responses through JsonPath. The saved order
 * code feeds the order lookup. The lookup's line codes and id feed the payment and the shipment.
 * The shipment code feeds the shipment query.
 */
package cn.com.qj.bff;

import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;

import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;

// An order of 2 lines (2 x SKU0013-1 at 30, 3 x SKU0012-1 at 25.5) placed and paid through the program, and its shipment of both.
public final class ShippedOrder {

	/**
	 * One package with two lines. The shipment below sends quantities 2 and 3, which match each
	 * line's goodsCamount.
	 */
	private static final String ORDER = "[{\"contractType\":\"00\",\"areaCode\":\"110000\",\"packageList\":[{\"contractGoodsList\":["
			+ "{\"skuCode\":\"SKU0013-1\",\"skuId\":13001,\"skuNo\":\"NO0013-1\",\"goodsCamount\":2,\"goodsNum\":2,\"pricesetNprice\":30,\"pricesetRefrice\":35,\"channelCode\":\"CH0001\"},"
			+ "{\"skuCode\":\"SKU0012-1\",\"skuId\":12001,\"goodsCamount\":3,\"goodsNum\":3,\"pricesetNprice\":25.5,\"pricesetRefrice\":30,\"channelCode\":\"CH0001\"}]}]}]";

	public String order;

	/** The order's line codes. */
	public List<String> lines;

	public String sendgoods;

	public Integer sendgoodsId;

	/** The shipment's line codes. */
	public List<String> sendgoodsLines;

	private ShippedOrder() {
	}

	/**
	 * Posts with the token header and takes the params as alternating name and value pairs. An odd
	 * count throws ArrayIndexOutOfBoundsException on the last name. Returns the body text and does
	 * not check the status.
	 */
	private static String answer(MockMvc mvc, String url, String... params) throws Exception {
		var request = post(url).header("token", "qj-seed-token");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request).andReturn().getResponse().getContentAsString();
	}

	public static ShippedOrder make(MockMvc mvc) throws Exception {
		ShippedOrder made = new ShippedOrder();
		made.order = JsonPath.read(answer(mvc, "/web/oc/contract/saveContract.json", "orderDomainStr", ORDER), "$.dataObj.contractBillcode");
		String order = answer(mvc, "/web/oc/contract/getContractByCode.json", "contractBillcode", made.order);
		made.lines = JsonPath.read(order, "$.goodsList[*].contractGoodsCode");
		// The cast to Object selects String.valueOf(Object) instead of the char[] overload,
		// because JsonPath.read is generic and the id may come back as a number.
		answer(mvc, "/web/oc/contract/offlinePayContractState.json", "contractId", String.valueOf((Object) JsonPath.read(order, "$.contractId")));
		// Lines pair with quantities 2 and 3 by index, so the order of goodsList in the lookup
		// decides which line gets which quantity.
		made.sendgoods = JsonPath.read(answer(mvc, "/web/sg/sendgoods/saveSendgoods.json", "paramStr", "{\"contractBillcode\":\"" + made.order
				+ "\",\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"" + made.lines.get(0) + "\",\"sendgoodsGoodsCamount\":2},"
				+ "{\"contractGoodsCode\":\"" + made.lines.get(1) + "\",\"sendgoodsGoodsCamount\":3}]}"), "$.dataObj");
		String shipment = answer(mvc, "/web/sg/sendgoods/querySendgoods.json", "sendgoodsCode", made.sendgoods);
		// Takes the first hit of the query by shipment code.
		made.sendgoodsId = JsonPath.read(shipment, "$.list[0].sendgoodsId");
		made.sendgoodsLines = JsonPath.read(shipment, "$.list[0].sgSendgoodsGoodsReDomainList[*].sendgoodsGoodsCode");
		return made;
	}
}
