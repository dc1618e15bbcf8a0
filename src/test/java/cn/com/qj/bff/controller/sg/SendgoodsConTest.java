/*
 * Drives the shipment (sendgoods) endpoints, mostly against the seeded order SG15-C0001. The tests
 * cover saving packages as shipments, moving them through states, importing logistics rows,
 * exporting to a stored file, reading orders, counts and sums, split and merged shipments,
 * exchanged lines, push data and flow records. ship saves a package and reads back the new
 * shipment's id by package number, so most tests start from it. Data that no web call returns is
 * read through internalRouter routes. The export test polls the file service until the file
 * appears.
 */
package cn.com.qj.bff.controller.sg;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.greaterThan;
import static org.hamcrest.Matchers.hasItem;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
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

// The seeded paid order SG15-C0001 (stubs/seed.json) is shipped in packages.
@SpringBootTest
@AutoConfigureMockMvc
class SendgoodsConTest {

	private static final String URL = "/web/sg/sendgoods/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Folder for stored platform files, taken from property platform.files and handed to
	 * StoredSheet.row so it can read the exported sheet.
	 */
	@Value("${platform.files}")
	private String folder;

	/**
	 * Returns the builder rather than performing it, so each test adds its own params and calls
	 * mvc.perform.
	 */
	private MockHttpServletRequestBuilder call(String name) {
		return post(URL + name).header("token", "qj-seed-token");
	}

	/**
	 * Every package is saved against the same order. Package bill numbers must therefore be unique
	 * across tests, since the id is read from list[0] of a query by that number. JsonPath returns
	 * the id as an Integer.
	 */
	private Integer ship(String billno) throws Exception {
		mvc.perform(call("saveSendgoodsPackage.json").param("contractBillcode", "SG15-C0001")
				.param("expressName", "SF Express").param("packageBillno", billno)).andExpect(jsonPath("$.success", is(true)));
		String page = mvc.perform(call("querySendgoods.json").param("packageBillno", billno))
				.andReturn().getResponse().getContentAsString();
		return JsonPath.read(page, "$.list[0].sendgoodsId");
	}

	@Test
	void aSavedPackageIsAShipmentOfTheOrderWithItsGoods() throws Exception {
		ship("T15-P1");
		String page = mvc.perform(call("querySendgoods.json").param("packageBillno", "T15-P1"))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].dataState", is(1)))
				.andExpect(jsonPath("$.list[0].memberBcode", is("MB1501")))
				.andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[0].skuCode", is("SKU1501")))
				.andReturn().getResponse().getContentAsString();
		// The package code from the listing is passed back to the member lookup, which must return
		// the same package bill number and shipment code.
		mvc.perform(call("querySendgoodsPackageByMemberCode.json").param("sendgoodsPackageCode", (String) JsonPath.read(page, "$.list[0].sendgoodsPackageCode")))
				.andExpect(jsonPath("$.packageBillno", is("T15-P1"))).andExpect(jsonPath("$.sendgoodsCode", is((String) JsonPath.read(page, "$.list[0].sendgoodsCode"))));
		mvc.perform(call("querySendgoodsPageByMemberCode.json").param("packageBillno", "T15-P1"))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].memberCode", is("M0001")));
	}

	@Test
	void shipmentsAreApprovedRefusedAndMoved() throws Exception {
		Integer approved = ship("T15-A1");
		Integer refused = ship("T15-A2");
		// Approval is expected to move a shipment to state 2 and refusal to move one to 6. Only
		// the states read back are checked, not these responses.
		mvc.perform(call("editSendgoodsState.json").param("sendgoodsId", approved.toString()));
		mvc.perform(call("refuseSendgoodsState.json").param("sendgoodsId", refused.toString()));
		mvc.perform(call("querySendgoods.json").param("packageBillno", "T15-A1")).andExpect(jsonPath("$.list[0].dataState", is(2)));
		mvc.perform(call("querySendgoods.json").param("packageBillno", "T15-A2")).andExpect(jsonPath("$.list[0].dataState", is(6)));
		// The move carries the old state it expects, 2 after approval, and then state 9 is read
		// back.
		mvc.perform(call("updateSendgoodsState.json").param("sendgoodsId", approved.toString()).param("dataState", "9").param("oldDataState", "2"));
		mvc.perform(call("querySendgoods.json").param("packageBillno", "T15-A1")).andExpect(jsonPath("$.list[0].dataState", is(9)));
		// Without an id the approval fails, and msg holds the literal text "null".
		mvc.perform(call("editSendgoodsState.json")).andExpect(jsonPath("$.success", is(false))).andExpect(jsonPath("$.msg", is("null")));
	}

	@Test
	void anImportedLogisticsSheetIsStoredAgainstTheShipmentAndListed() throws Exception {
		ship("T15-L0");
		// the page reads the sheet's rows and posts them as JSON
		HSSFWorkbook book = new HSSFWorkbook();
		String[] row = { "915001", "Warehouse 3", "SF Express", "T15-L1" };
		Row cells = book.createSheet("logistics").createRow(1);
		for (int i = 0; i < row.length; i++) {
			cells.createCell(i).setCellValue(row[i]);
		}
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		book.write(xls);
		Sheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheetAt(0);
		// The array is cast to Object[] so its four strings fill the four %s as separate varargs
		// instead of one argument.
		String json = String.format("[{\"sendgoodsLogisticsCode\":\"%s\",\"goodsDeliveryArrdess\":\"%s\",\"expressName\":\"%s\",\"expressCode\":\"%s\"}]",
				(Object[]) new String[] { sheet.getRow(1).getCell(0).getStringCellValue(), sheet.getRow(1).getCell(1).getStringCellValue(),
						sheet.getRow(1).getCell(2).getStringCellValue(), sheet.getRow(1).getCell(3).getStringCellValue() });
		mvc.perform(call("exportSendLogistics.json").param("sendLogisticsDomainList", json)).andExpect(jsonPath("$.dataObj", is("success")));
		// Order code, remark and user code were not posted. They are expected to come from the
		// shipment found by logistics code 915001.
		mvc.perform(call("querysendgoodsLogisticsPage.json").param("expressCode", "T15-L1"))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].contractBillcode", is("SG15-C0001")))
				.andExpect(jsonPath("$.list[0].packageRemark", is("Buyer 15 Ltd")))
				.andExpect(jsonPath("$.list[0].userOcode", is("13900001501")));
		// Importing the same logistics code with a new express code replaces the record, so the
		// order then lists only T15-L2.
		mvc.perform(call("exportSendLogistics.json").param("sendLogisticsDomainList", json.replace("T15-L1", "T15-L2")));
		mvc.perform(call("querysendgoodsLogisticsPage.json").param("contractBillcode", "SG15-C0001"))
				.andExpect(jsonPath("$.list[*].expressCode", contains("T15-L2")));
		// Errors come back in dataObj as "row:message". Here it is row 1, whose logistics code
		// 915999 matches no shipment, and the call answers the error instead of "success".
		mvc.perform(call("exportSendLogistics.json").param("sendLogisticsDomainList", json.replace("915001", "915999")))
				.andExpect(jsonPath("$.dataObj[0]", is("1:915999不存在。")));
		// A row missing both address and express code reports both missing fields in one message.
		mvc.perform(call("exportSendLogistics.json").param("sendLogisticsDomainList", "[{\"sendgoodsLogisticsCode\":\"404\",\"expressName\":\"SF\"}]"))
				.andExpect(jsonPath("$.dataObj[0]", is("1:发货地址为空,物流单号为空,")));
		// Without the list parameter, msg names the missing parameter.
		mvc.perform(call("exportSendLogistics.json")).andExpect(jsonPath("$.msg", is("sendLogisticsDomainList-null")));
	}

	@Test
	void theShipmentExportRunsToAStoredFile() throws Exception {
		ship("T15-E1");
		// The export is only started here: success comes back before the file exists, so the loop
		// below polls for it.
		mvc.perform(call("sgOrderExcel.json").param("excelTemplate", "SendOutGoodsOrderExcel")).andExpect(jsonPath("$.success", is(true)));
		String files = null;
		// Polls up to 100 times, 100 ms apart (about 10 s), until the file query returns a
		// non-empty page. If it never does, the assertions below fail on the last answer.
		for (int i = 0; i < 100 && (null == files || files.contains("\"total\":0")); i++) {
			Thread.sleep(100);
			files = (String) internalRouter.inInvoke("fm.file.queryFilePage", Map.of("map", "{\"fileName\":\"SendOutGoodsOrderExcel\"}"));
		}
		assertEquals("U0001", JsonPath.read(files, "$.list[0].fileOwner"));
		// The stored sheet's row for the order must hold the buyer's name in the customer-name
		// column.
		assertEquals("Buyer 15 Ltd", StoredSheet.row(internalRouter, folder, "SendOutGoodsOrderExcel", "SG15-C0001").get("客户名称"));
	}

	@Test
	void theOrderIsReadAndListed() throws Exception {
		mvc.perform(call("getContractByCode.json").param("contractBillcode", "SG15-C0001"))
				.andExpect(jsonPath("$.contractObillcode", is("0000915001"))).andExpect(jsonPath("$.goodsList[0].skuCode", is("SKU1501")));
		mvc.perform(call("queryContractPagePlat.json").param("contractBillcode", "SG15-C0001"))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].memberBname", is("Buyer 15 Ltd")));
		// Without a contract code the read returns an empty body.
		mvc.perform(call("getContractByCode.json")).andExpect(content().string(""));
	}

	@Test
	void shipmentsAreCountedSummedListedAndChangedThroughTheCallsNamingThemOtherwise() throws Exception {
		// Count and sum are read before shipping, so the checks below compare differences and hold
		// whatever earlier tests have added.
		String before = mvc.perform(call("queryDataCount.json")).andReturn().getResponse().getContentAsString();
		String sum = mvc.perform(call("querySendgoodsAudiSum.json")).andReturn().getResponse().getContentAsString();
		Integer id = ship("T24-S1");
		String code = JsonPath.read(mvc.perform(call("querySendgoods.json").param("packageBillno", "T24-S1")).andReturn().getResponse()
				.getContentAsString(), "$.list[0].sendgoodsCode");
		mvc.perform(call("editSendgoodsState.json").param("sendgoodsId", id.toString()));
		mvc.perform(call("updateSendgoodsState.json").param("sendgoodsId", id.toString()).param("dataState", "9").param("oldDataState", "2"));
		// The picking-state count comes back as a string. It must grow by exactly one once the new
		// shipment is approved and moved to 9.
		mvc.perform(call("queryDataCount.json")).andExpect(jsonPath("$.dataObj.sendgoods_picking_state",
				is(String.valueOf(Integer.parseInt(JsonPath.read(before, "$.dataObj.sendgoods_picking_state")) + 1))));
		// The earlier sum goes through BigDecimal because it may carry decimals. The new sum must
		// equal its integer part plus 200.
		mvc.perform(call("querySendgoodsAudiSum.json")).andExpect(jsonPath("$.dataObj",
				is(new BigDecimal(JsonPath.read(sum, "$.dataObj").toString()).intValue() + 200)));
		// One automatic print and one manual print each add one, so the print count read through
		// the router is 2.
		mvc.perform(call("updateSendgoodsPrintNumByCode.json").param("sendgoodsCode", code));
		mvc.perform(call("updateSendgoodsPrintNumManualByCode.json").param("sendgoodsCode", code));
		assertEquals(2, (Integer) JsonPath.read((String) internalRouter.inInvoke("sg.sendgoods.querySendgoodsPage",
				Map.of("map", "{\"sendgoodsCode\":\"" + code + "\"}")), "$.list[0].sendgoodsPrintnum"));
		mvc.perform(call("updateSendgoodsDate.json").param("paramStr", "{\"sendgoodsCode\":\"" + code + "\",\"warehouseName\":\"T24 WH\"}"));
		mvc.perform(call("querySendgoods.json").param("packageBillno", "T24-S1")).andExpect(jsonPath("$.list[0].warehouseName", is("T24 WH")));
		mvc.perform(call("querySgSendGoodsGoodsByWhareHouse.json").param("sendgoodsCode", code)).andExpect(jsonPath("$.list[0].skuCode", is("SKU1501")));
		mvc.perform(call("querySgoccontractPage.json").param("sendgoodsCode", code)).andExpect(jsonPath("$.list[0].contractGoodsCode", is("SG15-CG1")));
		// Setting the line's refnum to 0 through this shipment endpoint is read back on the order.
		mvc.perform(call("updateContractgoodsInfo.json").param("sgGoodsDomainStr",
				"{\"sgSendgoodsGoodsDomainList\":[{\"contractGoodsCode\":\"SG15-CG1\",\"contractGoodsRefnum\":0}]}"));
		mvc.perform(call("getContractByCode.json").param("contractBillcode", "SG15-C0001")).andExpect(jsonPath("$.goodsList[0].contractGoodsRefnum", is(0)));
	}

	@Test
	void theOrdersLogIsClosedWithItsShipmentsFlow() throws Exception {
		// With orderLog true, the seeded log LOG1501 is expected at dataState -1.
		mvc.perform(call("updateCflowPprocessStateByCode.json").param("sendgoodsCode", "SG15-C0001").param("orderLog", "true"));
		assertEquals(-1, (Integer) JsonPath.read((String) internalRouter.inInvoke("da.orderLog.queryOrderLogPage",
				Map.of("map", "{\"logCode\":\"LOG1501\"}")), "$.list[0].dataState"));
	}

	@Test
	void aSplitShipmentMovesOnStateByStateAndIsShippedWithItsExpressAndLog() throws Exception {
		// Splits off a shipment of one unit of the order line. dataObj returns the new shipment's
		// code.
		String code = JsonPath.read(mvc.perform(call("saveSplitSendgoods.json").param("paramStr", "{\"contractBillcode\":\"SG15-C0001\","
				+ "\"sgSendgoodsGoodsBeanList\":[{\"contractGoodsCode\":\"SG15-CG1\",\"sendgoodsGoodsCamount\":1}]}")).andReturn().getResponse().getContentAsString(), "$.dataObj");
		mvc.perform(call("querySendgoods.json").param("sendgoodsCode", code)).andExpect(jsonPath("$.list[0].dataState", is(1)))
				.andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[0].sendgoodsGoodsCamount", is(1)));
		// Both next-step calls run before the check, which then reads state 10.
		mvc.perform(call("saveSendgoodsNext.json").param("sendgoodsCode", code));
		mvc.perform(call("saveSendgoodsNextStr.json").param("sendgoodsCode", code));
		mvc.perform(call("querySendgoods.json").param("sendgoodsCode", code)).andExpect(jsonPath("$.list[0].dataState", is(10)));
		// Sending is expected to store the express and package numbers, set state 9 and add a log
		// entry.
		mvc.perform(call("sendSendgoodsGoods.json").param("paramStr", "{\"contractBillcode\":\"SG15-C0001\",\"sendgoodsCode\":\"" + code
				+ "\",\"expressCode\":\"T26-SF1\",\"expressName\":\"SF Express\",\"packageBillno\":\"T26-B1\"}"));
		mvc.perform(call("querySendgoodsAudiPages.json").param("sendgoodsCode", code)).andExpect(jsonPath("$.list[0].dataState", is(9)))
				.andExpect(jsonPath("$.list[0].expressCode", is("T26-SF1")))
				.andExpect(jsonPath("$.list[0].sgSendgoodsLogDomainList[0].sendgoodsLogName", is("已发货")));
	}

	@Test
	void aNewShipmentIsNotCountedFailedAndItsRefundWaitsForItsAudit() throws Exception {
		Integer id = ship("T30-P1");
		String code = JsonPath.read(mvc.perform(call("querySendgoods.json").param("packageBillno", "T30-P1")).andReturn().getResponse()
				.getContentAsString(), "$.list[0].sendgoodsCode");
		// A shipment that was just saved must not count as a failed order.
		mvc.perform(call("queryReportData.json")).andExpect(jsonPath("$.list[0].failOrder", is(0)));
		// Two extra shipments are set to next bill state 1, so the report's shelve count is
		// expected to exceed 1.
		for (Integer pending : new Integer[] { ship("PENDING-P1"), ship("PENDING-P2") }) {
			mvc.perform(call("updateSegoods.json").param("sendgoodsId", pending.toString()).param("dataOpnextbillstate", "1"));
		}
		mvc.perform(call("queryReportData.json").param("rows", "1")).andExpect(jsonPath("$.list[0].shelveOrder", greaterThan(1)));
		// The refund lookup is refused while the shipment is unaudited. After its next bill state
		// is set to 4, the same request succeeds.
		MockHttpServletRequestBuilder refund = post("/web/oc/refund/querySgInfoByRefund.json").header("token", "qj-seed-token")
				.param("sendgoodsCode", code).param("goodsNoStr", "T30");
		mvc.perform(refund).andExpect(jsonPath("$.msg", is("此订单未审核, 请在审核之后在发起退款")));
		mvc.perform(call("updateSegoods.json").param("sendgoodsId", id.toString()).param("dataOpnextbillstate", "4"));
		mvc.perform(refund).andExpect(jsonPath("$.success", is(true)));
	}

	/** Places an order of 2 x SKU0013-1 and 3 x SKU0012-1 through the order endpoint; answers its code. */
	private String place() throws Exception {
		// Line totals are 2 × 30 = 60 and 3 × 25.5 = 76.5, which the line read-back test expects.
		String order = "[{\"contractType\":\"00\",\"packageList\":[{\"contractGoodsList\":[{\"skuCode\":\"SKU0013-1\",\"channelCode\":\"CH0001\",\"goodsCamount\":2,"
				+ "\"pricesetNprice\":30,\"pricesetRefrice\":35},{\"skuCode\":\"SKU0012-1\",\"channelCode\":\"CH0001\",\"goodsCamount\":3,\"pricesetNprice\":25.5,\"pricesetRefrice\":30}]}]}]";
		return JsonPath.read(mvc.perform(post("/web/oc/contract/saveContract.json").header("token", "qj-seed-token").param("orderDomainStr", order))
				.andReturn().getResponse().getContentAsString(), "$.dataObj.contractBillcode");
	}

	/** An order of the merge sending num of its SKU line (goods GN00nn) from the seed's warehouse W0001. */
	private static String merged(String code, String sku, int num) {
		// Plain %s and %d take the arguments in turn, and explicit %1$s and %2$d reuse earlier
		// ones without advancing the count. So the fields are code, num, code, sku, num and
		// sku.substring(3, 7). For "SKU0013-1" that gives goodsNo "GN0013".
		return String.format("{\"contractBillcode\":\"%s\",\"goodsNum\":%d,\"contractMoney\":30,\"contractInmoney\":30,\"dataBmoney\":0,"
				+ "\"sgOccontractGoodsDomainList\":[{\"contractBillcode\":\"%1$s\",\"skuCode\":\"%s\",\"goodsNum\":%2$d,\"goodsNo\":\"GN%s\","
				+ "\"warehouseCode\":\"W0001\",\"goodsAhweight\":60}]}", code, num, sku, sku.substring(3, 7));
	}

	@Test
	void twoOrdersOfThePoolMergeIntoOneShipmentWithinTheirBalanceAndTheWarehousesStock() throws Exception {
		String first = place();
		String second = place();
		// One unit of the first order's SKU0013-1 and two of the second order's SKU0012-1 make one
		// shipment with goodsNum 3. Its lines keep both order codes in that order.
		String code = JsonPath.read(mvc.perform(call("sendManySgOccontractSendgoods.json").param("paramStr",
				"[" + merged(first, "SKU0013-1", 1) + "," + merged(second, "SKU0012-1", 2) + "]")).andReturn().getResponse().getContentAsString(), "$.dataObj");
		mvc.perform(call("querySendgoodsPage.json").param("sendgoodsCode", code)).andExpect(jsonPath("$.list[0].goodsNum", is(3)))
				.andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[*].contractBillcode", contains(first, second)));
		// The second order placed 3 of SKU0012-1 and 2 are already sent, so asking for 4 against
		// the 1 left is refused.
		mvc.perform(call("sendManySgOccontractSendgoods.json").param("paramStr", "[" + merged(second, "SKU0012-1", 4) + "]"))
				.andExpect(jsonPath("$.msg", is("结余数量不足1")));
		// A count of 21 gets the warehouse-stock message instead of the balance message, so for
		// that count the stock check decides.
		mvc.perform(call("sendManySgOccontractSendgoods.json").param("paramStr", "[" + merged(second, "SKU0012-1", 21) + "]"))
				.andExpect(jsonPath("$.msg", is("发货数量不得大于仓库可供数量")));
	}

	@Test
	void aSavedShipmentIsListedForItsOrderAndReadWithItsLines() throws Exception {
		ShippedOrder made = ShippedOrder.make(mvc);
		mvc.perform(call("querySendgoods.json").param("contractBillcode", made.order)).andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].dataState", is(1)))
				.andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[*].skuCode", contains("SKU0013-1", "SKU0012-1")));
		// contractSendnumMoney is quantity times price per line: 2 × 30 = 60.0 and 3 × 25.5 =
		// 76.5.
		mvc.perform(call("getAudiSendgoods.json").param("sendgoodsId", made.sendgoodsId.toString()))
				.andExpect(jsonPath("$.sgSendgoodsGoodsDomainList[*].contractSendnumMoney", contains(60.0, 76.5)));
	}

	@Test
	void exchangedGoodsAreAmongTheShipmentsLines() throws Exception {
		ship("T31-X1");
		String line = JsonPath.read(mvc.perform(call("querySendgoods.json").param("packageBillno", "T31-X1")).andReturn().getResponse()
				.getContentAsString(), "$.list[0].sgSendgoodsGoodsReDomainList[0].sendgoodsGoodsCode");
		// The exchange names the replaced line by its code, and the new SKU must then appear among
		// the lines.
		mvc.perform(call("saveExSendgoodsGoods.json").param("sgGoodsDomainStr",
				"[{\"sendgoodsGoodsOldcode\":\"" + line + "\",\"skuCode\":\"SKU0012-2\",\"sendgoodsGoodsCamount\":1}]"));
		mvc.perform(call("querySendgoods.json").param("packageBillno", "T31-X1"))
				.andExpect(jsonPath("$.list[0].sgSendgoodsGoodsReDomainList[*].skuCode", hasItem("SKU0012-2")));
	}

	@Test
	void pushDataAndItsBackupAreKeptForTheirShipment() throws Exception {
		// Runs the same save, update, read and delete cycle for push data and for its backup. For
		// "Databak" the endpoints gain "Bak" (saveSendgoodsDataBak.json) and the fields use the
		// kind (sendgoodsDatabakId, sendgoodsDatabakCode).
		for (String kind : new String[] { "Data", "Databak" }) {
			String bak = "Data".equals(kind) ? "" : "Bak";
			String id = "sendgoods" + kind + "Id";
			mvc.perform(call("saveSendgoodsData" + bak + ".json").param("sendgoodsCode", "T31-SG-" + kind));
			Integer saved = JsonPath.read(mvc.perform(call("querySendgoodsData" + bak + "Page.json").param("sendgoodsCode", "T31-SG-" + kind))
					.andReturn().getResponse().getContentAsString(), "$.list[0]." + id);
			mvc.perform(call("updateSendgoodsData" + bak + ".json").param(id, saved.toString()).param("sendgoods" + kind + "Code", "T31-" + kind));
			mvc.perform(call("getSendgoodsData" + bak + ".json").param(id, saved.toString()))
					.andExpect(jsonPath("$.sendgoods" + kind + "Code", is("T31-" + kind))).andExpect(jsonPath("$.sendgoodsCode", is("T31-SG-" + kind)));
			mvc.perform(call("deleteSendgoodsData" + bak + ".json").param(id, saved.toString()));
			mvc.perform(call("querySendgoodsData" + bak + "Page.json").param("sendgoodsCode", "T31-SG-" + kind)).andExpect(jsonPath("$.total", is(0)));
		}
	}

	@Test
	void theWarehousesFlowStepChangesTheShipmentsFlowRecord() throws Exception {
		// Passing dataState 2 sets the seeded flow record CFP1501 to state 2, read back through
		// the router.
		mvc.perform(call("updateCflowPprocessStateByCode.json").param("sendgoodsCode", "SG15-C0001").param("dataState", "2"))
				.andExpect(jsonPath("$.success", is(true)));
		assertEquals(2, (Integer) JsonPath.read((String) internalRouter.inInvoke("sg.sendgoods.queryCflowPprocessPage",
				Map.of("map", "{\"cflowPprocessCode\":\"CFP1501\"}")), "$.list[0].dataState"));
	}
}
