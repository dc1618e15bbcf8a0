/*
 * Exercises PromotionSupCon inside a full Spring Boot context. A test configuration registers a
 * plain controller bean, and every test signs in by running AuthInterceptor on a request that
 * carries the seeded token. Tests then call controller methods directly, except the cart test,
 * which goes through MockMvc. Stored state is checked through InternalRouter service calls. The
 * one request field is built per test instance, and the interceptor's preHandle and
 * afterCompletion bracket each test.
 */
package cn.com.qj.bff.controller.promotion;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;

import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.context.TestConfiguration;
import org.springframework.context.annotation.Bean;
import org.springframework.mock.web.MockHttpServletRequest;
import org.springframework.mock.web.MockHttpServletResponse;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.tm.TmProappEnvReDomain;
import cn.com.qj.bff.interceptor.AuthInterceptor;

@SpringBootTest
@AutoConfigureMockMvc
class PromotionSupConTest {

	// The shop's promotion controllers extend PromotionSupCon; here the context creates one the same way.
	@TestConfiguration
	static class PromotionConfig {
		@Bean
		PromotionSupCon promotionSupCon() {
			// The context, not the test, creates this instance, so it is wired like any other bean
			// before it is injected below.
			return new PromotionSupCon();
		}
	}

	@Autowired
	private PromotionSupCon con;

	@Autowired
	private AuthInterceptor authInterceptor;

	@Autowired
	private InternalRouter internalRouter;

	@Autowired
	private MockMvc mvc;

	/**
	 * JUnit Jupiter makes a new test instance for each test method by default, so this request and
	 * its token header are fresh for each test rather than gaining a second header.
	 */
	private final MockHttpServletRequest request = new MockHttpServletRequest();

	@BeforeEach
	void signIn() {
		request.addHeader("token", "qj-seed-token");
		// The boolean answer of preHandle is ignored, and no handler exists, so null is passed.
		// The controller methods below then receive this same request as their signed-in context.
		authInterceptor.preHandle(request, new MockHttpServletResponse(), null);
	}

	@AfterEach
	void signOut() {
		// Pairs with preHandle in signIn so that state set up for one test does not carry into the
		// next.
		authInterceptor.afterCompletion(request, new MockHttpServletResponse(), null, null);
	}

	/**
	 * Counts the range rows actually stored for a promotion, not the ones held in a domain object.
	 * It reads $.total from the string form of the page that the range list query answers.
	 */
	private int storedRanges(String promotionCode) {
		Object page = internalRouter.inInvoke("pm.promotionRangelist.queryPromotionRangelistPage", Map.of("promotionCode", promotionCode));
		return JsonPath.read(page.toString(), "$.total");
	}

	@Test
	void rangeListIsBuiltFromTheGoodsSkusAndStored() {
		// One goods range for GS0011 comes out as two rows, one per SKU. The second row takes
		// SKU0011-2's name and image from the seed, and its pprlOpurl3 is cleared. The discount
		// line for GS0011 receives the show number SN0011-1.
		PmPromotionDomain promotion = con.makeRangeList(request, "{\"promotionCode\":\"PM0011-R\",\"pbCode\":\"0001\","
				+ "\"pmPromotionRangeList\":[{\"goodsCode\":\"GS0011\",\"pprlOpurl3\":\"SPU0011\"}],"
				+ "\"pmPromotionDiscountList\":[{\"discName\":\"10 off\",\"pmPromotionDiscountlistList\":[{\"goodsCode\":\"GS0011\"}]}]}");
		List<PmPromotionRangelistDomain> ranges = promotion.getPmPromotionRangeList();
		assertEquals(2, ranges.size());
		assertEquals("SKU0011-2", ranges.get(1).getSkuCode());
		assertEquals("Seed tea 500g", ranges.get(1).getPprlOpname());
		assertEquals("/img/tea-500.png", ranges.get(1).getPprlOpurl());
		assertNull(ranges.get(1).getPprlOpurl3());
		assertEquals("SN0011-1", promotion.getPmPromotionDiscountList().get(0).getPmPromotionDiscountlistList().get(0).getSkuShowno());
		assertEquals("U0001", promotion.getClasstreeShopcode());

		// The first update stores both rows. After the second row is dropped and the promotion is
		// resent, the count goes from 2 to 1, so an update replaces the stored set rather than
		// adding to it.
		assertTrue(con.updatePromotionRangelist(request, JsonUtil.buildNormalBinder().toJson(promotion)).isSuccess());
		assertEquals(2, storedRanges("PM0011-R"));
		promotion.getPmPromotionRangeList().remove(1);
		con.updatePromotionRangelist(request, JsonUtil.buildNormalBinder().toJson(promotion));
		assertEquals(1, storedRanges("PM0011-R"));

		// A body that is not JSON comes back as a result that is not a success, not as an
		// exception.
		assertFalse(con.updatePromotionRangelist(request, "not json").isSuccess());
	}

	@Test
	void storedPromotionIsSentOnAndStopped() {
		// The two nulls and the code "0002" are passed exactly as shown. The promotion read back
		// by its code carries member code M0001 even though the JSON sent none.
		assertTrue(con.savePromotionPlus(request, "{\"promotionCode\":\"PM0011-S\",\"promotionName\":\"Spring sale\"}",
				null, null, "0002", PromotionSupCon.TYPE_PLAT).isSuccess());
		PmPromotionReDomain promotion = con.getPromotionByCodePro(request, "PM0011-S");
		assertEquals("M0001", promotion.getMemberCode());
		Integer promotionId = promotion.getPromotionId();

		assertTrue(con.sendPromotion(promotionId).isSuccess());
		assertTrue(con.sendPromotionDeleteGoods(promotionId).isSuccess());
		// An unknown id makes both send methods answer null rather than a failed result, so
		// callers must check for null before reading success.
		assertNull(con.sendPromotion(-11));
		assertNull(con.sendPromotionDeleteGoods(-11));

		// Stop-and-delete sets dataState to -1. The show-state call with (0, -1) then moves it
		// from -1 back to 0, so its arguments go new state first, then current state.
		assertTrue(con.promotionStateStopAndDelete(promotionId.toString(), 0).isSuccess());
		assertEquals(-1, con.getPromotionplus(promotionId).getDataState());
		assertTrue(con.updatePromotionShowStateCon(promotionId.toString(), 0, -1).isSuccess());
		assertEquals(0, con.getPromotionplus(promotionId).getDataState());
		// An empty id string is answered with sysRecode "error" instead of throwing.
		assertEquals("error", con.promotionStateStopAndDelete("", 0).getSysRecode());
	}

	@Test
	void couponAndProappEnvPagesAreTheMembersOwn() {
		// With no member code given, the page holds only the signed-in member's one coupon.
		// Passing M0002 switches the page to that member's coupon.
		SupQueryResult<PmUserCouponReDomain> coupons = con.queryUsercouponPagePlus(request, "0005", null, null);
		assertEquals(1, coupons.getTotal());
		assertEquals("UC0011-1", coupons.getList().get(0).getUserCouponCode());
		coupons = con.queryUsercouponPagePlus(request, "0005", null, "M0002");
		assertEquals("UC0011-2", coupons.getList().get(0).getUserCouponCode());

		// The platform type and the business type each give exactly one environment for the
		// signed-in member.
		SupQueryResult<TmProappEnvReDomain> envs = con.queryProappEnvPageUser(request, PromotionSupCon.TYPE_PLAT, null);
		assertEquals(1, envs.getTotal());
		assertEquals("CH0001", envs.getList().get(0).getChannelCode());
		assertEquals(1, con.queryProappEnvPageUser(request, PromotionSupCon.TYPE_BUS, null).getTotal());
	}

	@Test
	void sentPromotionPricesTheCartLinesOfItsRange() throws Exception {
		// The range list is expanded first, then serialised and saved, so the stored promotion
		// already holds per-SKU rows when it is sent.
		String promotion = JsonUtil.buildNormalBinder().toJson(con.makeRangeList(request, "{\"promotionCode\":\"PM-T20\","
				+ "\"pmPromotionRangeList\":[{\"goodsCode\":\"GS0012\"}],"
				+ "\"pmPromotionDiscountList\":[{\"discName\":\"6 off from 50\",\"discStart\":50,\"discAmount\":6}]}"));
		con.savePromotionPlus(request, promotion, null, null, "0002", PromotionSupCon.TYPE_PLAT);
		assertTrue(con.sendPromotion(con.getPromotionByCodePro(request, "PM-T20").getPromotionId()).isSuccess());

		String cart = "/web/oc/shopping/";
		// Adds two of SKU 12001 to the signed-in cart through the web layer. The id in dataObj is
		// what identifies the cart line for the pricing call.
		String added = mvc.perform(post(cart + "addShoppingGoods.json").header("token", "qj-seed-token").param("skuId", "12001")
				.param("goodsNum", "2")).andReturn().getResponse().getContentAsString();
		String priced = mvc.perform(post(cart + "queryShoppingToContract.json").header("token", "qj-seed-token")
				.param("shoppingGoodsIdStr", JsonPath.read(added, "$.dataObj").toString())).andReturn().getResponse().getContentAsString();
		// The first package of the priced cart names the sent promotion, and its disMoney of 6 is
		// the discAmount of the promotion's one discount rule.
		assertEquals("PM-T20", JsonPath.read(priced, "$[0].shoppingpackageList[0].promotionCode"));
		assertEquals(6, (Integer) JsonPath.read(priced, "$[0].shoppingpackageList[0].disMoney"));
	}
}
