/*
 * Calls OcService directly to check order creation against the SKU minimum, freight per template,
 * promotion discounts and special settlement handling. `goods` builds contract lines with a fixed
 * tenant, channel and prices 25.5 (price) and 30 (reference). `order` wraps one such line in a
 * package and an order, then creates it for a seeded session. `priced` builds a shopping package
 * with a 10 discount and runs it through the promotion check bean and package summing. SupDisUtil
 * map entries set up beforehand switch the minimum check and price checking per tenant or contract
 * type.
 */
package cn.com.qj.bff.service.oc;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;

@SpringBootTest
class OcServiceTest {

	@Autowired
	private OcService ocService;

	/**
	 * The quantity becomes a whole-number BigDecimal, and gtype is passed as the line's goods type
	 * (null for ordinary lines).
	 */
	private static OcContractGoodsDomain goods(String skuCode, int num, String gtype) {
		OcContractGoodsDomain goods = new OcContractGoodsDomain();
		goods.setSkuCode(skuCode);
		goods.setGoodsCamount(new BigDecimal(num));
		goods.setContractGoodsGtype(gtype);
		goods.setTenantCode("00000001");
		goods.setChannelCode("CH0001");
		goods.setPricesetNprice(new BigDecimal("25.5"));
		goods.setPricesetRefrice(new BigDecimal("30"));
		return goods;
	}

	/**
	 * Session tenant 00000001 and parent code M0001 match the seed; contract type is the only
	 * varying input besides quantity.
	 */
	private HtmlJsonReBean order(int num, String contractType) {
		UserSession session = new UserSession();
		session.setTenantCode("00000001");
		session.setUserPcode("M0001");
		session.setUserCode("U0001");
		PackageDomain pack = new PackageDomain();
		pack.setContractGoodsList(new ArrayList<>(List.of(goods("SKU0012-1", num, null))));
		OrderDomain order = new OrderDomain();
		order.setPackageList(new ArrayList<>(List.of(pack)));
		return ocService.createOcOrder(new ArrayList<>(List.of(order)), contractType, session, "001", null, null, null);
	}

	@Test
	void orderUnderTheSkusMinimumIsRefusedUnlessItsTypeSwitchesTheCheckOff() {
		// One piece of SKU0012-1 is below its minimum, so the order is refused with this error
		// code and message; two pieces pass.
		HtmlJsonReBean refused = order(1, "00");
		assertEquals("oc.OcService.saveContract.checkSaleminnumAndSalequota", refused.getErrorCode());
		assertEquals("起订价不足!", refused.getMsg());
		assertTrue(order(2, "00").isSuccess());
		// The entry is keyed by contract type and tenant, and its memo holds nested JSON with
		// saleminnum 1. Under type T12 a one-piece order then succeeds.
		SupDisUtil.setMap("ocProtCflow", "T12-00000001", "{\"memo\":\"{\\\"saleminnum\\\":\\\"1\\\"}\"}");
		assertTrue(order(1, "T12").isSuccess());
	}

	// the seed's template FT0012 (of SKU0012-2, FreightStore) charges 4 a piece in every area
	@Test
	void freightIsAskedPerTemplateOfTheGoodsSkus() throws Exception {
		// Only SKU0012-2 uses FT0012, and its gtype "1" line is not charged. So the fare is 3
		// pieces × 4 = 12, and SKU0012-1 alone costs 0.
		List<OcContractGoodsDomain> goodsList = List.of(goods("SKU0012-1", 2, null), goods("SKU0012-2", 3, null), goods("SKU0012-2", 5, "1"));
		assertEquals(new BigDecimal(12), ocService.getFreightFare(goodsList, "330100", null));
		// An empty area code gives no freight. An unknown SKU throws instead of returning 0.
		assertEquals(BigDecimal.ZERO, ocService.getFreightFare(goodsList, "", null));
		assertEquals(BigDecimal.ZERO, ocService.getFreightFare(List.of(goods("SKU0012-1", 2, null)), "330100", null));
		assertThrows(Exception.class, () -> ocService.getFreightFare(List.of(goods("SKU-NONE", 1, null)), "330100", null));
		assertEquals(BigDecimal.ZERO, ocService.getNewFreightFare(Map.of("tenantCode", "00000001")));
	}

	/**
	 * Lines are NO-A 2 × 25.5 = 51.0 and NO-B 1 × 90, under promotion PM12-D with a discount of
	 * 10. The check bean is built for the given tenant and a session carrying only the quality
	 * type name.
	 */
	private List<OcShoppingpackgeDomain> priced(String tenantCode, String qualityQtypeName) {
		OcShoppingpackgeDomain pack = new OcShoppingpackgeDomain();
		pack.setShoppingpackgeCode("P12");
		pack.setTenantCode(tenantCode);
		pack.setPromotionCode("PM12-D");
		pack.setPbCode("0002");
		pack.setDisMoney(new BigDecimal(10));
		List<OcShoppingGoodsDomain> lines = new ArrayList<>();
		for (Object[] line : new Object[][] { { "NO-A", 2, "25.5" }, { "NO-B", 1, "90" } }) {
			OcShoppingGoodsDomain goods = new OcShoppingGoodsDomain();
			goods.setSkuNo((String) line[0]);
			goods.setGoodsCamount(new BigDecimal((Integer) line[1]));
			goods.setPricesetNprice(new BigDecimal((String) line[2]));
			goods.setTenantCode(tenantCode);
			lines.add(goods);
		}
		pack.setShoppingGoodsList(lines);
		UserSession session = new UserSession();
		session.setQualityQtypeName(qualityQtypeName);
		PmCheckBean check = ocService.getPmCheckBean("CH0001", "001", tenantCode, "M0001", "Seed Shop Co.", "admin", null, session);
		return ocService.createPackgeSum(new ArrayList<>(List.of(pack)), check);
	}

	@Test
	void promotionDiscountIsSharedOverItsLinesForPriceCheckedTenants() {
		OcShoppingpackgeDomain plain = priced("00000001", null).get(0);
		// 51.0 + 90 = 141.0; BigDecimal.equals compares scale, so the expected value keeps one
		// decimal place.
		assertEquals(new BigDecimal("141.0"), plain.getSumMoney());
		assertEquals(new BigDecimal(10), plain.getPmCalcBeanList().get(0).getDisMoney());
		assertEquals("PM12-D", plain.getShoppingGoodsList().get(1).getShoppingGoodsPm());
		// Without price checking for the tenant, no new unit price is set on the lines.
		assertNull(plain.getShoppingGoodsList().get(0).getPricesetNpriceNew());

		// Turns price checking on for tenant T0012. The 10 discount is then shared by line amount,
		// giving a new unit price rounded to two places.
		SupDisUtil.setMap("DdFalgSetting-key", "T0012-price_check-price_check", "1");
		List<OcShoppingGoodsDomain> lines = priced("T0012", null).get(0).getShoppingGoodsList();
		// NO-A gets 10 × 51/141 ≈ 3.617, so (51 − 3.617)/2 ≈ 23.69. NO-B gets ≈ 6.383, so 90 −
		// 6.383 ≈ 83.62.
		assertEquals(new BigDecimal("23.69"), lines.get(0).getPricesetNpriceNew());
		assertEquals(new BigDecimal("83.62"), lines.get(1).getPricesetNpriceNew());

		// A session whose quality type name is 直营店 sums the package to zero.
		assertEquals(BigDecimal.ZERO, priced("00000001", "直营店").get(0).getSumMoney());
	}

	@Test
	void goodsOfAPromotionSettlementStayInTheirPackage() throws Exception {
		// A PMP settlement names promotion PM1 and SKU-PM as its goods.
		OcContractSettlDomain settl = new OcContractSettlDomain();
		settl.setContractSettlBlance("PMP");
		settl.setContractSettlOpno("PM1");
		settl.setContractSettlOpno2("SKU-PM");
		OcContractGoodsDomain promoted = goods("SKU-PM", 1, null);
		promoted.setContractGoodsInmoney(new BigDecimal(30));
		OcContractGoodsDomain plain = goods("SKU-PLAIN", 1, null);
		plain.setContractGoodsInmoney(new BigDecimal(20));
		OcPackageDomain pack = new OcPackageDomain();
		pack.setContractGoodsList(new ArrayList<>(List.of(promoted, plain)));
		OcContractDomain contract = new OcContractDomain();
		contract.setOcContractSettlList(List.of(settl));
		contract.setPackageList(List.of(pack));
		contract.setGoodsPmoney(BigDecimal.ZERO);
		ocService.makeSpecialContractDomain(contract, new UserSession());
		// Both lines remain in the same package, reordered with the plain goods first. The
		// contract amount is 30 + 20 = 50.
		assertEquals(List.of("SKU-PLAIN", "SKU-PM"), pack.getContractGoodsList().stream().map(OcContractGoodsDomain::getSkuCode).toList());
		assertEquals(new BigDecimal(50), contract.getContractInmoney());
	}
}
