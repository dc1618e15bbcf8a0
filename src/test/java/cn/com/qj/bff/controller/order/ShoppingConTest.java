/*
 * Exercises the shopping cart and checkout endpoints for two buyers. The seed member M0001 uses
 * /web/oc/shopping/ and is known by the seed token alone; customer M0012 is served through
 * /web/oc/empshopping/, where memberBcode names the customer. Before each test both carts are
 * emptied through the internal router, so every test starts from empty carts and counts such as
 * total 2 are exact. Tests add lines with add, then check quantities, check states, promotions,
 * buyer prices and orders made from the cart. Expected sums are products of the seed prices: 25.5
 * for SKU0012-1 and 90 for SKU0012-2, with M0012 paying 24 for SKU0012-1.
 */
package cn.com.qj.bff.controller.order;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

@SpringBootTest
@AutoConfigureMockMvc
class ShoppingConTest {

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Posts to a full path with the seed token header. Both cart prefixes and the other
	 * controllers go through it.
	 */
	private MockHttpServletRequestBuilder call(String url) {
		return post(url).header("token", "qj-seed-token");
	}

	/**
	 * Performs the request and decodes the body as UTF-8; no status is checked.
	 */
	private String answer(MockHttpServletRequestBuilder request) throws Exception {
		return mvc.perform(request).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	/** Adds the SKU to the cart (of the customer, when given) and answers the cart line's id. */
	private Integer add(String cart, int skuId, int num, String customer) throws Exception {
		MockHttpServletRequestBuilder request = call(cart + "addShoppingGoods.json").param("skuId", "" + skuId).param("goodsNum", "" + num);
		// memberBcode is added only when a customer is given, so the plain cart binds to the
		// token's member. dataObj is a list of ids, and its first id is taken as the new line's.
		List<Integer> ids = JsonPath.read(answer(null == customer ? request : request.param("memberBcode", customer)), "$.dataObj");
		return ids.get(0);
	}

	@BeforeEach
	void emptyCarts() {
		// Uses the internal router, not HTTP, for both buyers the tests use. The ids go over as
		// the list's toString, e.g. [5, 6], and an empty cart sends [].
		for (String buyer : List.of("M0001", "M0012")) {
			List<Integer> ids = JsonPath.read(internalRouter.inInvoke("oc.shopping.queryShoppingGoodsPage", Map.of("memberBcode", buyer)).toString(),
					"$.list[*].shoppingGoodsId");
			internalRouter.inInvoke("oc.shopping.deleteShoppingGoodsBatch", Map.of("idList", ids.toString()));
		}
	}

	@Test
	void cartLinesAreAddedListedChangedAndRemoved() throws Exception {
		String cart = "/web/oc/shopping/";
		// coffee and big hold the line ids for SKU 12001 and 12002, listed below as SKU0012-1 and
		// SKU0012-2.
		Integer coffee = add(cart, 12001, 3, null);
		Integer big = add(cart, 12002, 2, null);
		mvc.perform(call(cart + "queryShoppingGoodsPage.json").param("memberBcode", "M0001"))
				.andExpect(jsonPath("$.list[*].skuCode", containsInAnyOrder("SKU0012-1", "SKU0012-2")));
		mvc.perform(call(cart + "shoppingList.json")).andExpect(jsonPath("$.total", is(2)));
		// amount sets the quantity to 5 outright rather than adding it to 3, as goodsCamount 5
		// below shows.
		mvc.perform(call(cart + "updateShoppingGoodsNum.json").param("shoppingGoodsId", "" + coffee).param("amount", "5"))
				.andExpect(jsonPath("$.success", is(true)));
		// Only big is set to check state 1; coffee keeps state 0.
		mvc.perform(call(cart + "updateShoppingGoodsCheckState.json").param("shoppingGoodsIdStr", "" + big).param("checkState", "1"));
		// sumMoney 127.5 is 5 × 25.5, the coffee line alone. The line set to state 1 is therefore
		// left out; it would add 2 × 90.
		mvc.perform(call(cart + "queryShoppingPage.json"))
				.andExpect(jsonPath("$.list[0].shoppingpackageList[0].shoppingGoodsList[*].goodsCamount", containsInAnyOrder(5, 2)))
				.andExpect(jsonPath("$.list[0].shoppingpackageList[0].shoppingGoodsList[*].shoppingGoodsCheck", containsInAnyOrder(0, 1)))
				.andExpect(jsonPath("$.list[0].shoppingpackageList[0].sumMoney", is(127.5)));
		mvc.perform(call(cart + "deleteShoppingGoods.json").param("shoppingGoodsId", "" + big));
		mvc.perform(call(cart + "queryShoppingGoodsPage.json").param("memberBcode", "M0001"))
				.andExpect(jsonPath("$.list[*].shoppingGoodsId", contains(coffee)));
	}

	@Test
	void checkoutPricesTheCheckedLinesWithTheirPromotion() throws Exception {
		String cart = "/web/oc/shopping/";
		Integer coffee = add(cart, 12001, 2, null);
		Integer big = add(cart, 12002, 2, null);
		// goodsMoney 231 is 2 × 25.5 + 2 × 90. Promotion PM0012 grants 10 off, shown on the
		// package and in its first calculation bean.
		mvc.perform(call(cart + "queryShoppingToContract.json").param("shoppingGoodsIdStr", "[" + coffee + "," + big + "]"))
				.andExpect(jsonPath("$[0].goodsMoney", is(231.0)))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].promotionCode", is("PM0012")))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].disMoney", is(10)))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].pmCalcBeanList[0].disMoney", is(10)))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].sumMoney", is(231.0)));
		// With big raised to 4 and priced alone, the discount grows to 30.
		mvc.perform(call(cart + "updateShoppingGoodsNum.json").param("shoppingGoodsId", "" + big).param("amount", "4"));
		mvc.perform(call(cart + "queryShoppingToContract.json").param("shoppingGoodsIdStr", "[" + big + "]"))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].disMoney", is(30)));
	}

	@Test
	void directCheckoutPricesTheSkusAtTheBuyersPrice() throws Exception {
		String goods = "[{\"skuCode\":\"SKU0012-1\",\"goodsNum\":3,\"channelCode\":\"CH0001\"},{\"skuCode\":\"SKU0012-2\",\"goodsNum\":4,\"channelCode\":\"CH0001\"}]";
		// No cart lines are involved; SKU codes with quantities are priced directly. 3 × 25.5 + 4
		// × 90 = 436.5, with the same 30 off that four of SKU0012-2 earned in the cart.
		mvc.perform(call("/web/oc/shopping/queryToContractCodeList.json").param("goodsBeanStr", goods))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].shoppingGoodsList[*].pricesetNprice", contains(25.5, 90)))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].sumMoney", is(436.5)))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].disMoney", is(30)));
		// The employee variant takes one skuId and the customer: 3 × 24 = 72 at M0012's price.
		mvc.perform(call("/web/oc/empshopping/queryToContract.json").param("skuId", "12001").param("goodsNum", "3").param("memberBcode", "M0012"))
				.andExpect(jsonPath("$[0].goodsMoney", is(72)));
	}

	@Test
	void orderIsMadeFromTheCheckedLinesAndTheyLeaveTheCart() throws Exception {
		String cart = "/web/oc/shopping/";
		Integer coffee = add(cart, 12001, 2, null);
		Integer big = add(cart, 12002, 1, null);
		mvc.perform(call(cart + "updateShoppingGoodsCheckState.json").param("shoppingGoodsIdStr", "" + big).param("checkState", "1"));
		// The order holds only the coffee line, 2 × 25.5 = 51.0, so the line set to state 1 stays
		// out. The ordered line leaves the cart (getShoppingGoods answers null), while big stays.
		String billcode = JsonPath.read(answer(call(cart + "saveContractByOcShopping.json").param("memberBcode", "M0001")
				.param("contractTypepro", "0")), "$.dataObj");
		String order = internalRouter.inInvoke("oc.contract.getContractByCode", Map.of("contractBillcode", billcode)).toString();
		assertEquals("M0001", JsonPath.read(order, "$.memberBcode"));
		assertEquals(51.0, (Double) JsonPath.read(order, "$.contractMoney"));
		assertEquals(List.of("SKU0012-1"), JsonPath.read(order, "$.packageList[0].contractGoodsList[*].skuCode"));
		assertNull(internalRouter.inInvoke("oc.shopping.getShoppingGoods", Map.of("shoppingGoodsId", coffee)));
		mvc.perform(call(cart + "queryShoppingGoodsPage.json").param("memberBcode", "M0001"))
				.andExpect(jsonPath("$.list[*].shoppingGoodsId", contains(big)));
	}

	@Test
	void anOrderFromTheCartIsPricedAsAPlacedOrderAndAwaitsPayment() throws Exception {
		String cart = "/web/oc/shopping/";
		// Neither line is set to state 1, so both are ordered. contractInmoney is 4 × 90 + 3 ×
		// 25.5 = 436.5, goodsPmoney 30 is taken off, and contractMoney is 406.5.
		add(cart, 12002, 4, null);
		add(cart, 12001, 3, null);
		String billcode = JsonPath.read(answer(call(cart + "saveContractByOcShopping.json").param("memberBcode", "M0001")
				.param("areaCode", "110000")), "$.dataObj");
		// The new order reads back at dataState 1. goodsLogmoney 16 is reported but not added to
		// the 406.5.
		mvc.perform(call("/web/oc/contract/getContractByCode.json").param("contractBillcode", billcode))
				.andExpect(jsonPath("$.dataState", is(1))).andExpect(jsonPath("$.contractInmoney", is(436.5)))
				.andExpect(jsonPath("$.goodsLogmoney", is(16))).andExpect(jsonPath("$.goodsPmoney", is(30)))
				.andExpect(jsonPath("$.contractMoney", is(406.5)));
	}

	@Test
	void employeeKeepsTheCartOfACustomer() throws Exception {
		String cart = "/web/oc/empshopping/";
		Integer coffee = add(cart, 12001, 2, "M0012");
		Integer big = add(cart, 12002, 2, "M0012");
		// Without memberBcode the employee cart refuses the add.
		mvc.perform(call(cart + "addShoppingGoods.json").param("skuId", "12001").param("goodsNum", "1"))
				.andExpect(jsonPath("$.success", is(false)));
		mvc.perform(call(cart + "shoppingList.json").param("memberBcode", "M0012")).andExpect(jsonPath("$.total", is(2)));
		mvc.perform(call(cart + "updateShoppingGoodsNum.json").param("shoppingGoodsId", "" + coffee).param("amount", "6"));
		mvc.perform(call(cart + "updateShoppingGoodsCheckState.json").param("shoppingGoodsIdStr", "" + coffee)
				.param("memberBcode", "M0012").param("checkState", "1"));
		// shoppingCamount 8 is 6 + 2 across both lines. sumMoney 48 is below coffee's 6 × 24 =
		// 144, so coffee, set to state 1, is not counted.
		mvc.perform(call(cart + "queryShoppingPage.json").param("memberBcode", "M0012"))
				.andExpect(jsonPath("$.list[0].memberBname", is("Seed Customer Co.")))
				.andExpect(jsonPath("$.list[0].shoppingCamount", is(8)))
				.andExpect(jsonPath("$.list[0].shoppingpackageList[0].sumMoney", is(48)));
		// Pricing big alone for M0012 gives the same 10 off that two of it earned for M0001.
		mvc.perform(call(cart + "queryShoppingToContract.json").param("shoppingGoodsIdStr", "[" + big + "]").param("memberBcode", "M0012"))
				.andExpect(jsonPath("$[0].memberBcode", is("M0012")))
				.andExpect(jsonPath("$[0].shoppingpackageList[0].disMoney", is(10)));
		mvc.perform(call(cart + "deleteShoppingGoods.json").param("shoppingGoodsId", "" + big));
		mvc.perform(call(cart + "queryShoppingGoodsPage.json").param("memberBcode", "M0012"))
				.andExpect(jsonPath("$.list[*].shoppingGoodsId", contains(coffee)));
	}

	@Test
	void priceLookUpAndCartTakeTheBuyersAgreedPrice() throws Exception {
		// customer M0012 signed in (its session in the cache, as the seed's is)
		SupDisUtil.setMap("UserSession-token", "t25-m0012", "{\"ticketTokenid\":\"t25-m0012\",\"userCode\":\"U0012\",\"userPcode\":\"M0012\","
				+ "\"tenantCode\":\"00000001\",\"proappCode\":\"001\",\"dataState\":1}");
		// The same SKU costs 24 under M0012's session token and 25.5 under the seed token, so
		// getSkuMemPrice prices by the signed-in member.
		mvc.perform(post("/web/rs/resourceBase/getSkuMemPrice.json").header("token", "t25-m0012").param("skuCode", "SKU0012-1"))
				.andExpect(jsonPath("$.pricesetNprice", is(24)));
		mvc.perform(call("/web/rs/resourceBase/getSkuMemPrice.json").param("skuCode", "SKU0012-1")).andExpect(jsonPath("$.pricesetNprice", is(25.5)));
		String cart = "/web/oc/empshopping/";
		// The employee cart also prices M0012's line at 24: 3 × 24 = 72.
		add(cart, 12001, 3, "M0012");
		mvc.perform(call(cart + "queryShoppingPage.json").param("memberBcode", "M0012"))
				.andExpect(jsonPath("$.list[0].shoppingpackageList[0].shoppingGoodsList[0].pricesetNprice", is(24)))
				.andExpect(jsonPath("$.list[0].shoppingpackageList[0].sumMoney", is(72)));
	}

	@Test
	void goodsQualificationIsCheckedAgainstTheBuyersTypes() throws Exception {
		String check = "/web/oc/shopping/checkGoodsQualityByBcode.json";
		// GN0012 holds no qualification; GSUP01 (SKU 9101) asks for type QT01 (seed)
		mvc.perform(call(check).param("goodsBeanStr", "[{\"skuId\":12001},{\"skuId\":12002}]").param("memberBcode", "M0012"))
				.andExpect(jsonPath("$.success", is(true))).andExpect(jsonPath("$.dataObj").doesNotExist());
		mvc.perform(call(check).param("goodsBeanStr", "[{\"skuId\":9101}]").param("memberBcode", "M0012"))
				.andExpect(jsonPath("$.dataObj", is("您不具备购买该商品的资质，请进行升级")));
		// a buyer granted QT01 by its application's audit may buy it
		String dealer = "/web/um/userDealer/";
		// saveUserDealer answers the new buyer's code in dataObj. An application is then saved for
		// that buyer, and its id is read from the first listed entry.
		String buyer = JsonPath.read(answer(call(dealer + "saveUserDealer.json").param("userinfoCompname", "T32 Buyer")), "$.dataObj");
		mvc.perform(call(dealer + "saveUserinfoapplyByDealer.json").param("paramStr", "{\"userinfoCode\":\"" + buyer + "\"}"));
		Integer apply = JsonPath.read(answer(call(dealer + "queryUserinfoapply.json").param("userinfoCode", buyer)), "$.list[0].userinfoapplyId");
		// Approving that application with qualityQtypeCodes QT01 lets the new buyer pass the check
		// for SKU 9101.
		mvc.perform(call(dealer + "updateTUserinfoapplyStateStr.json").param("userinfoapplyId", "" + apply).param("userinfoCode", buyer)
				.param("qualityQtypeCodes", "QT01"));
		mvc.perform(call(check).param("goodsBeanStr", "[{\"skuId\":9101}]").param("memberBcode", buyer))
				.andExpect(jsonPath("$.dataObj").doesNotExist());
	}
}
