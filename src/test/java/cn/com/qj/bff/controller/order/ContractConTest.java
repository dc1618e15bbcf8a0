/*
 * Drives the order endpoints under /web/oc/ through MockMvc against the full application and its
 * seeded data. place() posts a fixed order and reads back its code and id; most tests start from
 * such a fresh order, change it through one or more endpoints, then check the stored result
 * through getContractByCode.json. Every request carries the seed token header via call(), and
 * read() pulls one JSON path out of a response as text. Totals are checked against worked sums,
 * such as 2 × 30 = 60 for the plain order. Report tests compare counters before and after, so they
 * do not depend on what earlier tests stored.
 */
package cn.com.qj.bff.controller.order;

import static org.hamcrest.Matchers.containsInAnyOrder;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;

@SpringBootTest
@AutoConfigureMockMvc
class ContractConTest {

	private static final String URL = "/web/oc/contract/";

	/**
	 * One contract of type 00 to area 110000 with a single line: 2 of SKU0013-1 at 30 (reference
	 * price 35), so its money is 60. The tenant code 00000001 is also the folder the export test
	 * searches.
	 */
	private static final String ORDER = "[{\"contractType\":\"00\",\"areaCode\":\"110000\",\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"SKU0013-1\","
			+ "\"skuId\":13001,\"skuNo\":\"NO0013-1\",\"goodsName\":\"Seed rice\",\"goodsCamount\":2,\"goodsNum\":2,\"pricesetNprice\":30,"
			+ "\"pricesetRefrice\":35,\"channelCode\":\"CH0001\",\"memberCode\":\"M0001\",\"tenantCode\":\"00000001\"}]}]}]";

	/** SKU 12002 x4 (template FT0012: 4 a piece) and 12001 x3 to 110000, with a settlement of promotion PM0012 taking %s off. */
	private static final String PROMOTED = "[{\"contractType\":\"00\",\"areaCode\":\"110000\",\"contractRemark\":\"T19\",\"ocContractSettlList\":[{"
			+ "\"contractSettlBlance\":\"PM\",\"contractSettlOpno\":\"PM0012\",\"contractSettlPmoney\":%s}],\"packageList\":[{\"contractGoodsList\":["
			+ "{\"skuCode\":\"SKU0012-2\",\"skuId\":12002,\"goodsCamount\":4,\"pricesetNprice\":90,\"pricesetRefrice\":100,\"channelCode\":\"CH0001\"},"
			+ "{\"skuCode\":\"SKU0012-1\",\"skuId\":12001,\"goodsCamount\":3,\"pricesetNprice\":25.5,\"pricesetRefrice\":30,\"channelCode\":\"CH0001\"}]}]}]";

	@Autowired
	private MockMvc mvc;

	/**
	 * Root folder of the stored files. The export test looks under its subfolder 00000001, the
	 * tenant of the order that place() saves.
	 */
	@Value("${platform.files}")
	private String folder;

	/**
	 * Builds a POST carrying the seed token header that all requests in this class share.
	 */
	private MockHttpServletRequestBuilder call(String url) {
		return post(url).header("token", "qj-seed-token");
	}

	/**
	 * Performs the request and reads one JsonPath value, passed through String.valueOf so that
	 * numeric ids such as contractId come back as text usable as request parameters. A missing
	 * path makes JsonPath throw, which fails the test.
	 */
	private String read(MockHttpServletRequestBuilder request, String path) throws Exception {
		return String.valueOf((Object) JsonPath.read(mvc.perform(request).andReturn().getResponse().getContentAsString(), path));
	}

	/** Places an order of 2 x SKU0013-1 at 30 and answers its code and id. */
	private String[] place() throws Exception {
		// Only the code is read from the save answer, so the id is looked up afterwards by that
		// code.
		String code = read(call(URL + "saveContract.json").param("orderDomainStr", ORDER), "$.dataObj.contractBillcode");
		return new String[] { code, read(call(URL + "getContractByCode.json").param("contractBillcode", code), "$.contractId") };
	}

	@Test
	void placedOrderIsListedForSellerAndBuyerAndShownWithItsGoods() throws Exception {
		String code = place()[0];
		// The same order must be found exactly once in both the plain list and the C list, where
		// it is in state 1.
		mvc.perform(call(URL + "queryContractPage.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].memberCode", is("M0001")));
		mvc.perform(call(URL + "queryContractPageC.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].dataState", is(1)));
		// 60 is 2 × 30 from ORDER.
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.contractMoney", is(60))).andExpect(jsonPath("$.goodsList[0].skuCode", is("SKU0013-1")));
	}

	@Test
	void anOrderCarriesItsAreasFreightAndItsPromotionsDiscount() throws Exception {
		// With a discount of 30, the goods come to 4 × 90 + 3 × 25.5 = 436.5 and the freight to 4
		// × 4 = 16 from the template. The expected money is 436.5 − 30 = 406.5, which leaves the
		// freight out.
		String code = read(call(URL + "saveContract.json").param("orderDomainStr", String.format(PROMOTED, 30)), "$.dataObj.contractBillcode");
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.contractInmoney", is(436.5))).andExpect(jsonPath("$.goodsLogmoney", is(16)))
				.andExpect(jsonPath("$.goodsPmoney", is(30.0))).andExpect(jsonPath("$.contractMoney", is(406.5)))
				.andExpect(jsonPath("$.contractRemark", is("T19")));
	}

	@Test
	void aPromotionsDiscountTheGoodsDoNotReachIsRefused() throws Exception {
		// The same order with 20 instead of 30 as the settled promotion money is refused with the
		// service's check error code.
		mvc.perform(call(URL + "saveContract.json").param("orderDomainStr", String.format(PROMOTED, 20)))
				.andExpect(jsonPath("$.success", is(false))).andExpect(jsonPath("$.errorCode", is("oc.OcService.saveContract.checkBtachPm")));
	}

	@Test
	void offlinePaymentMarksTheOrderPaid() throws Exception {
		String[] order = place();
		// Offline payment moves the order from state 1 to 2.
		mvc.perform(call(URL + "offlinePayContractState.json").param("contractId", order[1])).andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.dataState", is(2)));
	}

	@Test
	void buyerCancelsAnOrderAndACancelWithoutOrderIsRefused() throws Exception {
		String[] order = place();
		// Cancelling sets state −1, after which offline payment is refused. A cancel sent without
		// contractId also fails, with the message text "null".
		mvc.perform(call(URL + "cancelContractC.json").param("contractId", order[1])).andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.dataState", is(-1)));
		mvc.perform(call(URL + "offlinePayContractState.json").param("contractId", order[1])).andExpect(jsonPath("$.success", is(false)));
		mvc.perform(call(URL + "cancelContractC.json")).andExpect(jsonPath("$.success", is(false))).andExpect(jsonPath("$.msg", is("null")));
	}

	@Test
	void priceChangeTakesTheAmountOffAndNeedsARemark() throws Exception {
		String[] order = place();
		// Taking 5 off the 60 leaves 55 and stores the remark. The same call without a remark is
		// refused.
		mvc.perform(call(URL + "updateContractSubMoney.json").param("contractId", order[1]).param("subMoney", "5").param("remark", "T13 discount"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", order[0]))
				.andExpect(jsonPath("$.contractMoney", is(55))).andExpect(jsonPath("$.contractRemark", is("T13 discount")));
		mvc.perform(call(URL + "updateContractSubMoney.json").param("contractId", order[1]).param("subMoney", "5"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void confirmedPaymentsMoveTheOrdersAwaitingPaymentToPaidOnce() throws Exception {
		String first = place()[0];
		String second = place()[0];
		// Both orders are confirmed in one batch by their codes, each with its own payment number,
		// and both reach state 2. A second, single confirmation of the first order is then
		// rejected, as checked by its message text.
		mvc.perform(call(URL + "confirmBatchNew.json").param("ocContractSettlDomainStr", "[{\"contractBillcode\":\"" + first + "\",\"contractSettlOpno\":\"P-"
				+ first + "\"},{\"contractBillcode\":\"" + second + "\",\"contractSettlOpno\":\"P-" + second + "\"}]")).andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", first)).andExpect(jsonPath("$.dataState", is(2)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", second)).andExpect(jsonPath("$.dataState", is(2)));
		mvc.perform(call(URL + "confirmNew.json").param("ocContractSettlDomainStr", "{\"contractBillcode\":\"" + first + "\",\"contractSettlOpno\":\"Q-" + first + "\"}"))
				.andExpect(jsonPath("$.msg", is("订单状态不符")));
	}

	@Test
	void freightIsPricedFromTheTemplateOfTheSkuForTheArea() throws Exception {
		// SKU 13001 to area 110000 costs 10 for one piece and 14 for two (the id given twice), and
		// 0 to area 310000.
		mvc.perform(call(URL + "calculateFreightFare.json").param("skuIdStr", "13001").param("areaCode", "110000")).andExpect(jsonPath("$.dataObj", is(10)));
		mvc.perform(call(URL + "calculateFreightFare.json").param("skuIdStr", "13001,13001").param("areaCode", "110000")).andExpect(jsonPath("$.dataObj", is(14)));
		mvc.perform(call(URL + "calculateFreightFare.json").param("skuIdStr", "13001").param("areaCode", "310000")).andExpect(jsonPath("$.dataObj", is(0)));
	}

	@Test
	void importedSheetIsStoredAsOneOrderPerCode() throws Exception {
		// Builds an .xls in memory whose head row holds the column titles the import reads. It has
		// two lines for T13-IMP-1 and one line for T13-IMP-2.
		HSSFWorkbook workbook = new HSSFWorkbook();
		String[][] rows = { { "订单号", "SKU编码", "数量", "单价" }, { "T13-IMP-1", "SKU0013-1", "2", "30" }, { "T13-IMP-1", "SKU0011-1", "1", "12" },
				{ "T13-IMP-2", "SKU0013-1", "3", "30" } };
		HSSFSheet orders = workbook.createSheet("orders");
		for (int r = 0; r < rows.length; r++) {
			HSSFRow row = orders.createRow(r);
			for (int c = 0; c < rows[r].length; c++) {
				row.createCell(c).setCellValue(rows[r][c]);
			}
		}
		ByteArrayOutputStream sheet = new ByteArrayOutputStream();
		workbook.write(sheet);
		// The workbook is sent as the multipart part named file. The token header is set by hand
		// because call() builds a plain POST.
		mvc.perform(multipart(URL + "importContractStr.json").file(new MockMultipartFile("file", "t13.xls", null, sheet.toByteArray()))
				.header("token", "qj-seed-token")).andExpect(jsonPath("$.success", is(true)));
		// T13-IMP-1 totals 2 × 30 + 1 × 12 = 72 over its two lines, and T13-IMP-2 holds its 3
		// pieces.
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", "T13-IMP-1"))
				.andExpect(jsonPath("$.contractMoney", is(72))).andExpect(jsonPath("$.goodsList.length()", is(2)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", "T13-IMP-2")).andExpect(jsonPath("$.goodsNum", is(3)));
	}

	@Test
	void orderExportWritesTheOrdersToAStoredSheet() throws Exception {
		String code = place()[0];
		// The export answer is not checked. Instead, the test looks for the written sheet among
		// the files of tenant 00000001.
		mvc.perform(call(URL + "queryContractForPaasPlatformHy.json").param("exportFlag", "true").param("excelTemplate", "ag")
				.param("contractBillcode", code));
		List<String> cells = new ArrayList<>();
		// Every file in the folder is opened as a workbook, and files that cannot be read as one
		// are skipped. The check therefore passes if the order code appears in any cell of the
		// first sheet of any file there.
		for (File file : new File(folder, "00000001").listFiles()) {
			try (HSSFWorkbook workbook = new HSSFWorkbook(new FileInputStream(file))) {
				workbook.getSheetAt(0).forEach(row -> row.forEach(cell -> cells.add(cell.toString())));
			} catch (Exception e) {
				// not a sheet
			}
		}
		assertTrue(cells.contains(code));
	}

	@Test
	void purchaseOrderIsListedShownAndItsReceiptConfirmedOnce() throws Exception {
		String[] order = place();
		String purchase = "/web/oc/purchase/";
		// The same order is seen through the purchase controller. Once moved from state 1 to 3,
		// confirming receipt answers state 4, and a second confirmation is refused.
		mvc.perform(call(purchase + "queryContractPageC.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.total", is(1)));
		mvc.perform(call(purchase + "getContractByCode.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.contractId", is(Integer.valueOf(order[1]))));
		mvc.perform(call(purchase + "updateContractState.json").param("contractId", order[1]).param("dataState", "3").param("oldDataState", "1"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(purchase + "confirmReceive.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.dataObj", is(4)));
		mvc.perform(call(purchase + "confirmReceive.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void supplierSeesItsSalesOrderAndConfirmsItsReceipt() throws Exception {
		String[] order = place();
		String supplier = "/web/oc/purchaseSupplier/";
		// The supplier's list must hold the new order among its codes. SG15-C0001 is a seeded
		// order, read here for its memberBcode.
		mvc.perform(call(supplier + "queryContractForMem.json")).andExpect(jsonPath("$.list[*].contractBillcode", hasItem(order[0])));
		mvc.perform(call(supplier + "getContractByBillcode.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.memberCode", is("M0001")));
		mvc.perform(call(supplier + "getContractByBillcode.json").param("contractBillcode", "SG15-C0001")).andExpect(jsonPath("$.memberBcode", is("MB1501")));
		// The answer of the state change from 1 to 3 is not checked; the receipt confirmation that
		// follows answers 4.
		mvc.perform(call(supplier + "updateContractState.json").param("contractId", order[1]).param("dataState", "3").param("oldDataState", "1"));
		mvc.perform(call(supplier + "confirmReceive.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.dataObj", is(4)));
	}

	@Test
	void ordersAreListedReportedAndChangedThroughTheCallsNamingThemOtherwise() throws Exception {
		// The platform report is read before placing the order, so the expected count is the
		// earlier first-row orderNum plus one.
		String report = mvc.perform(call(URL + "queryOcTatalPlat.json")).andReturn().getResponse().getContentAsString();
		String[] order = place();
		mvc.perform(call(URL + "queryOcTatalPlat.json"))
				.andExpect(jsonPath("$.list[0].orderNum", is((Integer) JsonPath.read(report, "$.list[0].orderNum") + 1)));
		mvc.perform(call(URL + "queryContractPagNew.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.total", is(1)));
		mvc.perform(call(URL + "queryContractPageAndPackagePage.json").param("contractBillcode", order[0]))
				.andExpect(jsonPath("$.list[0].goodsList[0].skuCode", is("SKU0013-1")));
		// The line code is needed to address the line in updateBatchGoodsInfo.
		String line = read(call(URL + "getContractByCode.json").param("contractBillcode", order[0]), "$.goodsList[0].contractGoodsCode");
		// None of these updates is checked on its own. The single read after them checks all their
		// effects at once.
		mvc.perform(call(URL + "updateContractNoShowstateByC.json").param("contractBillcode", order[0]));
		mvc.perform(call(URL + "updateContractEcflagstate.json").param("contractBillcode", order[0]).param("contractEcurl", "T24.png")
				.param("dataState", "1").param("oldDataState", "1"));
		mvc.perform(call(URL + "updateContractRemark.json").param("paramStr", "{\"contractId\":" + order[1] + ",\"contractRemark\":\"T24\"}"));
		mvc.perform(call(URL + "updateBatchGoodsInfo.json").param("mapList", "[{\"contractGoodsCode\":\"" + line + "\",\"skuBarcode\":\"T24-BC\"}]"));
		mvc.perform(call(URL + "updateShippedPackageExpress.json").param("packageBillno", "T24-SF").param("expressCode", "SF")
				.param("packageId", read(call(URL + "getContractByCode.json").param("contractBillcode", order[0]), "$.packageList[0].packageId")));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.contractShow", is(1)))
				.andExpect(jsonPath("$.contractEcurl", is("T24.png"))).andExpect(jsonPath("$.contractRemark", is("T24")))
				.andExpect(jsonPath("$.goodsList[0].skuBarcode", is("T24-BC"))).andExpect(jsonPath("$.packageList[0].packageBillno", is("T24-SF")));
		// A batch that names one unknown order code is answered with success false.
		mvc.perform(call(URL + "updateContractUserinfoCode.json").param("contractBillcodes", order[0] + ",NO-SUCH-ORDER").param("userinfoCode", "M0001"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void anOrderTakesItsEditedQuantityAndTheFieldsSentAndItsMoneyIsCheckedAgainstTheBuyersCredit() throws Exception {
		String[] order = place();
		String line = read(call(URL + "getContractByCode.json").param("contractBillcode", order[0]), "$.goodsList[0].contractGoodsCode");
		// Editing the line's quantity to 3 gives 3 × 30 = 90, and the credit check passes at that
		// money. The money is then forced to 99999, and the same check is refused, as checked by
		// its message text.
		mvc.perform(call(URL + "saveContractEditList.json").param("paramStr", "[{\"contractEditTbno\":\"" + line + "\",\"contractEditValue\":\"3\"}]"));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", order[0]))
				.andExpect(jsonPath("$.goodsList[0].goodsCamount", is(3))).andExpect(jsonPath("$.contractMoney", is(90.0)));
		mvc.perform(call(URL + "sendEcidedMoney.json").param("contractId", order[1])).andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(URL + "updateOcontractState.json").param("orderDomainStr", "{\"contractBillcode\":\"" + order[0] + "\",\"contractMoney\":99999}"));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.contractMoney", is(99999)));
		mvc.perform(call(URL + "sendEcidedMoney.json").param("contractId", order[1])).andExpect(jsonPath("$.msg", is("授信额度不足")));
	}

	@Test
	void anOrderIsShownWithItsConfirmedPaymentWhoseVoucherIsChanged() throws Exception {
		// Uses the promoted order, so its settlements already hold PM0012 beside the confirmed
		// payment T25-V1.
		String code = read(call(URL + "saveContract.json").param("orderDomainStr", String.format(PROMOTED, 30)), "$.dataObj.contractBillcode");
		mvc.perform(call(URL + "confirmNew.json").param("ocContractSettlDomainStr", "{\"contractBillcode\":\"" + code + "\",\"contractSettlOpno\":\"T25-V1\"}"))
				.andExpect(jsonPath("$.success", is(true)));
		String paid = mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.ocContractSettlList[*].contractSettlOpno", containsInAnyOrder("PM0012", "T25-V1")))
				.andReturn().getResponse().getContentAsString();
		// The filter picks the settlement by its payment number to get its code, which the voucher
		// change is addressed by.
		List<String> voucher = JsonPath.read(paid, "$.ocContractSettlList[?(@.contractSettlOpno == 'T25-V1')].contractSettlCode");
		mvc.perform(call(URL + "updateContractSettlNew.json").param("contractSettlCode", voucher.get(0)).param("contractSettlStr", "T25-V2"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.ocContractSettlList[*].contractSettlOpno", containsInAnyOrder("PM0012", "T25-V2")));
	}

	@Test
	void thePrepaidListHoldsNoPlainOrder() throws Exception {
		// OC0001 is a seeded order. It is listed with contractProperty 0 but is absent from the
		// advance list.
		mvc.perform(call(URL + "queryContractPage.json").param("contractBillcode", "OC0001").param("contractProperty", "0"))
				.andExpect(jsonPath("$.total", is(1)));
		mvc.perform(call(URL + "queryAdvanceContractPage.json").param("contractBillcode", "OC0001")).andExpect(jsonPath("$.total", is(0)));
	}

	@Test
	void anOrderIsChangedByItsCodeItsLinesByTheirsAndListedUninvoicedOnceDone() throws Exception {
		String[] order = place();
		String line = read(call(URL + "getContractByCode.json").param("contractBillcode", order[0]), "$.goodsList[0].contractGoodsCode");
		// updateContractBatch finds the order by its code, and updateContractoc finds the line by
		// its line code.
		mvc.perform(call(URL + "updateContractBatch.json").param("mapList", "[{\"contractBillcode\":\"" + order[0] + "\",\"contractRemark\":\"T30\"}]"));
		mvc.perform(call(URL + "updateContractoc.json").param("paramStr", "{\"contractId\":" + order[1] + ",\"contractBillcode\":\"" + order[0]
				+ "\",\"goodsList\":[{\"contractGoodsCode\":\"" + line + "\",\"goodsNum\":5,\"goodsCamount\":5}]}"));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.contractRemark", is("T30")))
				.andExpect(jsonPath("$.goodsList[0].goodsCamount", is(5)));
		// The order is absent from the invoice-state lists until it is moved from state 1 to 4.
		// After that it is found once in both the platform list and the plain list.
		mvc.perform(call(URL + "queryContractPageByInvstatePlat.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.total", is(0)));
		mvc.perform(call(URL + "updateContractState.json").param("contractId", order[1]).param("dataState", "4").param("oldDataState", "1"));
		mvc.perform(call(URL + "queryContractPageByInvstatePlat.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.total", is(1)));
		mvc.perform(call(URL + "queryContractPageByInvstate.json").param("contractBillcode", order[0])).andExpect(jsonPath("$.total", is(1)));
	}

	@Test
	void anOrderOfSkusKeepsItsBuyersNameBesideItsSeller() throws Exception {
		// The order is given as a SKU id and count instead of full lines. Two of SKU 12001 at 25.5
		// give 51.0, and the service fills in the member names and codes.
		String code = read(call(URL + "saveContract.json").param("orderDomainStr", "[{\"contractType\":\"00\",\"areaCode\":\"110000\","
				+ "\"packageList\":[{\"skuIdList\":[{\"skuId\":12001,\"goodsNum\":2}]}]}]"), "$.dataObj.contractBillcode");
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.memberBname", is("Seed Shop Co."))).andExpect(jsonPath("$.memberCcode", is("M0002")))
				.andExpect(jsonPath("$.contractMoney", is(51.0)));
	}

	@Test
	void theDirectStoreEditsALineWithinTheSkusStock() throws Exception {
		// No areaCode here; one line of 3 × SKU0012-1 at 25.5.
		String code = read(call(URL + "saveContract.json").param("orderDomainStr", "[{\"contractType\":\"00\",\"packageList\":[{\"contractGoodsList\":"
				+ "[{\"skuCode\":\"SKU0012-1\",\"channelCode\":\"CH0001\",\"skuNo\":\"NO0012-1\",\"goodsCamount\":3,\"pricesetNprice\":25.5,\"pricesetRefrice\":30}]}]}]"), "$.dataObj.contractBillcode");
		String edit = "[{\"contractEditTbno\":\"" + read(call(URL + "getContractByCode.json").param("contractBillcode", code), "$.goodsList[0].contractGoodsCode")
				+ "\",\"contractEditValue\":\"%s\"}]";
		// Changing the quantity to 4 succeeds. A quantity of 101 is refused with a stock message
		// naming NO0012-1 in dataObj, so the line stays at 4 and the money is 4 × 25.5 = 102.0.
		mvc.perform(call(URL + "saveContractsaleStoreEditBatch.json").param("paramStr", String.format(edit, 4))).andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call(URL + "saveContractsaleStoreEditBatch.json").param("paramStr", String.format(edit, 101)))
				.andExpect(jsonPath("$.dataObj[0]", is("订单商品数据NO0012-1当前商品库存不足，请添加数据后在做修改")));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.goodsList[0].goodsCamount", is(4))).andExpect(jsonPath("$.contractMoney", is(102.0)));
	}

	@Test
	void addedGoodsAndShippedQuantitiesAreTheOrderLinesAndReported() throws Exception {
		// queryOcTatal is read before the order is placed. Afterwards its first row must count one
		// more order and 111 more money: 60 from ORDER plus the added 2 × 25.5 = 51.
		String report = mvc.perform(call(URL + "queryOcTatal.json")).andReturn().getResponse().getContentAsString();
		String code = place()[0];
		mvc.perform(call(URL + "addContract.json").param("orderDomainStr",
				"[{\"contractBillcode\":\"" + code + "\",\"goodsCode\":\"GS0012\",\"skuCode\":\"SKU0012-1\",\"goodsCamount\":2}]"));
		String order = mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code)).andReturn().getResponse().getContentAsString();
		// One line's shipped quantity is set through updateTopNum (2) and the other's through
		// sendUpdateTopNum (1). Each line is addressed by its line code from the order read.
		String sent = "[{\"contractGoodsCode\":\"%s\",\"contractGoodsSendnum\":%d}]";
		mvc.perform(call(URL + "updateTopNum.json").param("goodsSendNumBeanList",
				String.format(sent, JsonPath.<String>read(order, "$.goodsList[0].contractGoodsCode"), 2)));
		mvc.perform(call(URL + "sendUpdateTopNum.json").param("goodsSendNumBeanList",
				String.format(sent, JsonPath.<String>read(order, "$.goodsList[1].contractGoodsCode"), 1)));
		mvc.perform(call(URL + "getContractByCode.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.goodsList[1].skuCode", is("SKU0012-1"))).andExpect(jsonPath("$.goodsList[1].goodsCamount", is(2)))
				.andExpect(jsonPath("$.goodsList[1].memberCcode", is("M0002"))).andExpect(jsonPath("$.contractMoney", is(111.0)))
				.andExpect(jsonPath("$.goodsList[0].contractGoodsSendnum", is(2))).andExpect(jsonPath("$.goodsList[1].contractGoodsSendnum", is(1)));
		mvc.perform(call(URL + "queryOcTatal.json"))
				.andExpect(jsonPath("$.list[0].orderNum", is((Integer) JsonPath.read(report, "$.list[0].orderNum") + 1)))
				.andExpect(jsonPath("$.list[0].contractMoney", is(JsonPath.<Number>read(report, "$.list[0].contractMoney").doubleValue() + 111)));
	}

	@Test
	void aPresaleKeepsItsPromotionAndBecomesAnOfficialOrderOfItsLines() throws Exception {
		// Appends a second line, 3 × SKU0012-1, to ORDER and turns the order into type 80 carrying
		// PM0012. The presale list therefore shows PM0012, and its summed count is 2 + 3 = 5.
		String order = ORDER.replace("}]}]}]", "},{\"skuCode\":\"SKU0012-1\",\"skuId\":12001,\"goodsCamount\":3,\"pricesetNprice\":25.5,"
				+ "\"pricesetRefrice\":30,\"channelCode\":\"CH0001\"}]}]}]");
		String code = read(call(URL + "saveContract.json").param("orderDomainStr", order.replace("\"00\"", "\"80\",\"goodsSupplierCode\":\"PM0012\"")),
				"$.dataObj.contractBillcode");
		mvc.perform(call(URL + "queryOcContractPagePreSale.json").param("contractBillcode", code)).andExpect(jsonPath("$.list[0].goodsSupplierCode", is("PM0012")));
		mvc.perform(call(URL + "saveContractPreSale.json").param("mapListStr", "[{\"contractBillcode\":\"" + code + "\"}]"));
		// After saveContractPreSale, the official order is found by the presale's code passed as
		// contractBbillcode, and it holds both lines.
		mvc.perform(call(URL + "queryOcContractPagePreSaleOfficial.json").param("contractBbillcode", code))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].goodsList.length()", is(2)));
		mvc.perform(call(URL + "queryOcContractPagePreSales.json").param("contractBillcode", code)).andExpect(jsonPath("$.list[0].goodsNumSumBefore", is(5)));
		// A type 02 order naming PM0012 in goodsPmbillno is accepted.
		mvc.perform(call(URL + "saveContract.json").param("orderDomainStr", ORDER.replace("\"00\"", "\"02\",\"goodsPmbillno\":\"PM0012\"")))
				.andExpect(jsonPath("$.success", is(true)));
	}

	@Test
	void anOrderKeepsTheCompanyOfTheOrderingUserAndIsListedForIt() throws Exception {
		String code = place()[0];
		// C0001 is the company expected on the placed order.
		mvc.perform(call(URL + "queryOcContractPageOrdinaryPlat.json").param("contractBillcode", code))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].companyCode", is("C0001")));
	}

	@Test
	void theRebateIsCheckedAgainstTheBuyersPointsAndTheOrderAndShipmentShowTheBuyersAccounts() throws Exception {
		// Adds a REB settlement, with its amount filled in by String.format, to ORDER. An amount
		// of 10 passes the rebate check, while 1000 is refused, as checked by its message text.
		String rebate = ORDER.replace("\"packageList\"", "\"ocContractSettlList\":[{\"contractSettlBlance\":\"REB\",\"contractSettlGmoney\":%s}],\"packageList\"");
		String code = read(call(URL + "saveContract.json").param("orderDomainStr", String.format(rebate, 10)), "$.dataObj.contractBillcode");
		mvc.perform(call(URL + "checkRebUpoint.json").param("contractBillcode", code)).andExpect(jsonPath("$.success", is(true)));
		String more = read(call(URL + "saveContract.json").param("orderDomainStr", String.format(rebate, 1000)), "$.dataObj.contractBillcode");
		mvc.perform(call(URL + "checkRebUpoint.json").param("contractBillcode", more)).andExpect(jsonPath("$.msg", is("返利金额不足")));
		// getContract with getPrice=1 lists recharge account UR0001 and 500 points for the order.
		mvc.perform(call(URL + "getContract.json").param("getPrice", "1")
				.param("contractId", read(call(URL + "getContractByCode.json").param("contractBillcode", code), "$.contractId")))
				.andExpect(jsonPath("$.crpUrechargeReDomainList[0].rechargeCode", is("UR0001"))).andExpect(jsonPath("$.rebUpointsReDomainList[0].upointsNum", is(500)));
		String sg = "/web/sg/sendgoods/";
		// Ships the order as package T31-<code>. The shipment is then found by that package number
		// to get its id, and it lists the same recharge account.
		mvc.perform(call(sg + "saveSendgoodsPackage.json").param("contractBillcode", code).param("packageBillno", "T31-" + code));
		mvc.perform(call(sg + "getAudiSendgoods.json").param("getPrice", "1")
				.param("sendgoodsId", read(call(sg + "querySendgoods.json").param("packageBillno", "T31-" + code), "$.list[0].sendgoodsId")))
				.andExpect(jsonPath("$.crpUrechargeReDomainList[0].rechargeCode", is("UR0001")));
	}
}
