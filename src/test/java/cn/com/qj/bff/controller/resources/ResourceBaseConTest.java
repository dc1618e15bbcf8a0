/*
 * Exercises the goods and SKU endpoints under /web/rs/resourceBase/ through MockMvc. saveGoods and
 * saveBareGoods store goods through a chosen save endpoint and answer the goods code; the tests
 * then audit, shelve, edit, import, export or attach files to those goods and read the SKU list
 * back. call() posts a method with alternating name and value parameters and the seed token.
 * Because the store's lists also hold other records, of() narrows a list to one goods code and
 * first() takes the first match. Some checks go past the web answer: StoredSheet reads a stored
 * export, and the files folder holds uploaded images.
 */
package cn.com.qj.bff.controller.resources;

import static org.hamcrest.Matchers.contains;
import static org.hamcrest.Matchers.containsString;
import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
import org.springframework.test.web.servlet.ResultActions;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

import cn.com.qj.bff.StoredSheet;

@SpringBootTest
@AutoConfigureMockMvc
class ResourceBaseConTest {

	private static final String URL = "/web/rs/resourceBase/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	@Value("${platform.files}")
	private String folder;

	/**
	 * params alternate name and value, as in call("getSku.json", "skuId", id), so their count must
	 * be even.
	 */
	private ResultActions call(String method, String... params) throws Exception {
		var request = post(URL + method).header("token", "qj-seed-token");
		for (int i = 0; i < params.length; i += 2) {
			request.param(params[i], params[i + 1]);
		}
		return mvc.perform(request);
	}

	/** Saves goods no with two SKUs (no-1 at 12, no-2 at 22) through saveMethod; answers the goods' code. */
	private String saveGoods(String saveMethod, String no) throws Exception {
		// Each SKU gets its stock (10 and 20) and one image at /img/<no>.jpg. The goods carry
		// supply weight 3 with unit kg, which the auction export prints as 3kg.
		String sku = "{\"skuName\":\"%s\",\"skuNo\":\"%s\",\"goodsNum\":%d,\"pricesetNprice\":%d,"
				+ "\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"/img/%s.jpg\"}]}";
		String goods = "{\"goodsName\":\"Tea " + no + "\",\"goodsNo\":\"" + no + "\",\"classtreeCode\":\"CT0001\","
				+ "\"classtreeName\":\"Green tea\",\"pntreeCode\":\"PT0001\",\"freightTemCode\":\"FE0001\",\"pricesetNprice\":12,"
				+ "\"goodsSupplyweight\":3,\"partsnameWeightunit\":\"kg\",\"rsGoodsFileDomainList\":[{\"goodsFileUrl\":\"/img/g.jpg\"}],"
				+ "\"rsSkuDomainList\":[" + String.format(sku, "250g", no + "-1", 10, 12, no) + ","
				+ String.format(sku, "500g", no + "-2", 20, 22, no) + "]}";
		// The save must succeed, and dataObj holds the new goods code.
		String answer = call(saveMethod, "paramStr", goods).andExpect(jsonPath("$.success", is(true)))
				.andReturn().getResponse().getContentAsString();
		return JsonPath.read(answer, "$.dataObj");
	}

	/** Saves goods no with one SKU at 5 and only the fields a save needs, besides the given ones; answers the goods' code. */
	private String saveBareGoods(String saveMethod, String no, String fields) throws Exception {
		// fields is pasted in before goodsNo, so when it is not empty it must end with a comma, as
		// in the goodsPro field used by one test. The save's success is not checked here.
		String goods = "{" + fields + "\"goodsNo\":\"" + no + "\",\"classtreeCode\":\"CT0001\",\"pntreeCode\":\"PT0001\",\"pricesetNprice\":5,"
				+ "\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"skuNo\":\"" + no + "-1\",\"pricesetNprice\":5,\"rsGoodsFileDomainList\":[{}]}]}";
		return JsonPath.read(call(saveMethod, "paramStr", goods).andReturn().getResponse().getContentAsString(), "$.dataObj");
	}

	/**
	 * Lists the SKUs of one goods code; callers narrow the answer with of().
	 */
	private ResultActions skus(String goodsCode) throws Exception {
		return call("querySkuPage.json", "goodsCode", goodsCode);
	}

	/** The records of the answer's list that belong to the goods (the store's lists also hold records lacking the field). */
	private static String of(String code) {
		return "$.list[?(@.goodsCode == '" + code + "')]";
	}

	/**
	 * A filtered path is answered by JsonPath as a list, and the first match is returned as text.
	 * No match throws IndexOutOfBoundsException, which fails the test.
	 */
	private static String first(String json, String path) {
		return JsonPath.<List<Object>>read(json, path).get(0).toString();
	}

	@Test
	void savedGoodsWaitForAuditAndPassIt() throws Exception {
		String code = saveGoods("saveResourceGoodsForPlat.json", "T9A");
		String mine = of(code);
		// Saved goods appear in the audit list with both SKUs, in save order.
		String audit = call("queryAuditGoodsForPlat.json", "goodsCode", code)
				.andExpect(jsonPath(mine + ".goodsName", contains("Tea T9A")))
				.andExpect(jsonPath(mine + ".rsSkuDomainList[*].skuNo", contains("T9A-1", "T9A-2")))
				.andReturn().getResponse().getContentAsString();
		String goodsId = first(audit, mine + ".goodsId");
		// Passing the audit takes the goods off that list and puts both SKUs in state 2.
		call("updateAuditResourcePassForPlat.json", "goodsIdStr", goodsId).andExpect(jsonPath("$.success", is(true)));
		call("queryAuditGoodsForPlat.json", "goodsCode", code).andExpect(jsonPath(mine).isEmpty());
		skus(code).andExpect(jsonPath(of(code) + ".dataState", contains(2, 2)));
		// a SKU number already used is refused
		call("saveResourceGoodsForPlat.json", "paramStr", "{\"goodsNo\":\"T9A\",\"classtreeCode\":\"CT0001\",\"pntreeCode\":\"PT0001\","
				+ "\"pricesetNprice\":5,\"rsGoodsFileDomainList\":[{}],\"rsSkuDomainList\":[{\"skuNo\":\"T9A-1\",\"pricesetNprice\":5,"
				+ "\"rsGoodsFileDomainList\":[{}]}]}").andExpect(jsonPath("$.msg", is("货品编号已经存在")));
		// Passing without goodsIdStr fails.
		call("updateAuditResourcePassForPlat.json").andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void goodsGoOffAndOnShelfWithTheirSkus() throws Exception {
		String code = saveGoods("saveResourceGoodsForPlat.json", "T9B");
		String goodsId = first(skus(code).andReturn().getResponse().getContentAsString(), of(code) + ".goodsId");
		// Taking goods off the shelf before they pass audit fails. After passing, taking them off
		// puts both SKUs in state 3, and putting them back on puts both in state 2.
		call("updateGoodsDownForPlat.json", "goodsIdStr", goodsId).andExpect(jsonPath("$.success", is(false)));
		call("updateAuditResourcePassForPlat.json", "goodsIdStr", goodsId);
		call("updateGoodsDownForPlat.json", "goodsIdStr", goodsId).andExpect(jsonPath("$.success", is(true)));
		skus(code).andExpect(jsonPath(of(code) + ".dataState", contains(3, 3)));
		call("updateGoodsUpForPlat.json", "goodsIdStr", goodsId).andExpect(jsonPath("$.success", is(true)));
		skus(code).andExpect(jsonPath(of(code) + ".dataState", contains(2, 2)));
		call("querySkuPage.json", "goodsCode", code, "page", "1").andExpect(jsonPath(of(code) + ".dataState", contains(2, 2)));
		// Read by id, the goods keep the SKU image given by saveGoods.
		call("getResourceGoods.json", "goodsId", goodsId).andExpect(jsonPath("$.dataState", is(2)))
				.andExpect(jsonPath("$.rsSkuDomainList[0].rsGoodsFileDomainList[0].goodsFileUrl", is("/img/T9B.jpg")));
	}

	@Test
	void skuTakesANewPriceAndStock() throws Exception {
		String code = saveGoods("saveResourceGoodsForPlat.json", "T9C");
		String skuId = first(skus(code).andReturn().getResponse().getContentAsString(), of(code) + ".skuId");
		// Only the first SKU changes, to price 15.5 and stock 7. The second SKU keeps 22 and 20.
		call("updateSkuEditForPlat.json", "skuId", skuId, "pricesetNprice", "15.5", "goodsNum", "7")
				.andExpect(jsonPath("$.success", is(true)));
		skus(code).andExpect(jsonPath(of(code) + ".pricesetNprice", contains(15.5, 22)))
				.andExpect(jsonPath(of(code) + ".goodsNum", contains(7, 20)));
	}

	@Test
	void importStoresTheRowsOfAnXlsOrNamesWhatIsUnknown() throws Exception {
		// Head titles name goods fields. The row refers to a class path, brand, freight template
		// and shop by name.
		String[] head = { "goodsNo", "goodsName", "skuNo", "goodsSpec", "classtreeName", "brandName", "freightTemName", "goodsPro",
				"pricesetNprice", "pricesetBaseprice", "pricesetMakeprice", "goodsNum", "partsnameNumunit", "partsnameWeightunit",
				"goodsOneweight", "memberCname" };
		String[] row = { "T9D", "Oolong", "T9D-1", "500g", "Tea/Green tea", "Seed Brand", "Free shipping", "普通商品", "18", "10",
				"12", "40", "box", "kg", "0.5", "Seed Shop Co." };
		HSSFWorkbook book = new HSSFWorkbook();
		HSSFSheet sheet = book.createSheet("goods");
		HSSFRow first = sheet.createRow(0);
		HSSFRow second = sheet.createRow(1);
		for (int i = 0; i < head.length; i++) {
			first.createCell(i).setCellValue(head[i]);
			second.createCell(i).setCellValue(row[i]);
		}
		ByteArrayOutputStream xls = new ByteArrayOutputStream();
		book.write(xls);
		// as the browser does: the sheet's rows, keyed by the head row, sent as JSON
		HSSFSheet read = new HSSFWorkbook(new ByteArrayInputStream(xls.toByteArray())).getSheetAt(0);
		List<Map<String, String>> rows = new ArrayList<>();
		Map<String, String> goods = new LinkedHashMap<>();
		for (int i = 0; i < head.length; i++) {
			// Each head title becomes the key of its column's value, so the JSON holds one object
			// per data row.
			goods.put(read.getRow(0).getCell(i).getStringCellValue(), read.getRow(1).getCell(i).getStringCellValue());
		}
		rows.add(goods);
		ObjectMapper json = new ObjectMapper();
		call("importResourceGoodsBatch.json", "paramStr", json.writeValueAsString(rows)).andExpect(jsonPath("$.success", is(true)));
		String mine = "$.list[?(@.skuNo == 'T9D-1')]";
		// The imported SKU is found by its number, named after goodsSpec (500g) and priced at 18.
		call("querySkuNotloggedPage.json", "skuNo", "T9D-1")
				.andExpect(jsonPath(mine + ".skuName", contains("500g")))
				.andExpect(jsonPath(mine + ".pricesetNprice", contains(18)));
		// goods is the same map held in rows, so the second import sends a new SKU number with an
		// unknown brand, and the message names that brand.
		goods.put("brandName", "No Such Brand");
		goods.put("skuNo", "T9D-2");
		call("importResourceGoodsBatch.json", "paramStr", json.writeValueAsString(rows))
				.andExpect(jsonPath("$.msg", containsString("品牌： 【No Such Brand】 不存在")));
	}

	@Test
	void exportForAuctionWritesTheGoodsToAnXls() throws Exception {
		String code = saveGoods("saveResourceGoodsForAt.json", "T9E");
		// The answer body is the .xls itself. Each data row from row 1 on gives column 2 and
		// column 6, here T9E and 3kg from the weight and unit saved by saveGoods.
		byte[] xls = call("goodsExportForAt.json", "goodsCode", code).andReturn().getResponse().getContentAsByteArray();
		HSSFSheet sheet = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0);
		List<String> names = new ArrayList<>();
		for (int i = 1; i <= sheet.getLastRowNum(); i++) {
			names.add(sheet.getRow(i).getCell(2).getStringCellValue() + " " + sheet.getRow(i).getCell(6).getStringCellValue());
		}
		assertEquals(List.of("T9E 3kg"), names);
		// goods with no supply weight are written with an empty quantity
		String light = saveBareGoods("saveResourceGoodsForAt.json", "T42A", "");
		xls = call("goodsExportForAt.json", "goodsCode", light).andReturn().getResponse().getContentAsByteArray();
		HSSFRow row = new HSSFWorkbook(new ByteArrayInputStream(xls)).getSheetAt(0).getRow(1);
		// With no weight, column 6 is empty, so the joined text ends in the space.
		assertEquals("T42A ", row.getCell(2).getStringCellValue() + " " + row.getCell(6).getStringCellValue());
	}

	@Test
	void platformGoodsOfEachPropertyAreListedAsPlatformGoods() throws Exception {
		// Goods of property 11 still show in both platform SKU lists.
		String code = saveBareGoods("saveResourceGoodsForPlat.json", "T42B", "\"goodsPro\":\"11\",");
		call("queryRsSkuPageComForPlat.json", "goodsCode", code).andExpect(jsonPath(of(code) + ".skuNo", contains("T42B-1")));
		call("querySkuPageeForPlat.json", "goodsCode", code).andExpect(jsonPath(of(code) + ".skuNo", contains("T42B-1")));
	}

	@Test
	void goodsExportTakesTheSkuMinimumOrderFromItsRule() throws Exception {
		// The export is written to storage rather than into the answer. StoredSheet then reads,
		// through the router and the files folder, the GoodsListExport row for goods GMIN01.
		call("exportResourceGoods.json", "goodsNo", "GMIN01", "excelTemplate", "GoodsListExport")
				.andExpect(jsonPath("$.success", is(true)));
		Map<String, String> row = StoredSheet.row(internalRouter, folder, "GoodsListExport", "GMIN01");
		assertEquals("GMIN01", row.get("商品编号"));
		// the seed's rule for SKU MIN-001 sets 6; the goods' own minimum is 1
		assertEquals("6.00", row.get("起订量"));
	}

	@Test
	void skuFilesAreReplacedByTheFilesGiven() throws Exception {
		String code = saveGoods("saveResourceGoodsForPlat.json", "T32A");
		String sku = skus(code).andReturn().getResponse().getContentAsString();
		// The given file list replaces the SKU's files, so the saved image is gone and only the
		// two given URLs remain, in the order given.
		call("updateSkuFile.json", "skuCode", first(sku, of(code) + ".skuCode"), "fileList",
				"[{\"goodsFileUrl\":\"/img/T32A.png\",\"goodsFileSort\":\"image\"},{\"goodsFileUrl\":\"/video/T32A.mp4\",\"goodsFileSort\":\"video\"}]")
				.andExpect(jsonPath("$.success", is(true)));
		call("getSku.json", "skuId", first(sku, of(code) + ".skuId"))
				.andExpect(jsonPath("$.rsGoodsFileDomainList[*].goodsFileUrl", contains("/img/T32A.png", "/video/T32A.mp4")));
	}

	@Test
	void channelInformationReachesTheGoods() throws Exception {
		String code = saveGoods("saveResourceGoodsForPlat.json", "T32B");
		// A channel name set by goods code is read back on the goods.
		call("updateChannelQuwey.json", "goodsCode", code, "channelName", "T32 shop").andExpect(jsonPath("$.success", is(true)));
		call("getResourceGoodsByCode.json", "goodsCode", code).andExpect(jsonPath("$.channelName", is("T32 shop")));
	}

	@Test
	void zippedImagesReachTheSkusOfTheirNumbers() throws Exception {
		// Saved through the user endpoint. The zip holds one entry whose file name, without folder
		// and extension, is the SKU number T32C-2, and the upload answers that number.
		String code = saveGoods("saveResourceGoodsForUser.json", "T32C");
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
			zip.putNextEntry(new ZipEntry("pics/T32C-2.jpg"));
			zip.write("T32C-2 image".getBytes());
		}
		mvc.perform(multipart(URL + "uploadGoodsFileBySkuNoForUser.json")
				.file(new MockMultipartFile("file", "pics.zip", "application/zip", bytes.toByteArray()))
				.param("goodsOrigin", "6").header("token", "qj-seed-token")).andExpect(jsonPath("$.dataObj", is("T32C-2")));
		String skuId = first(skus(code).andReturn().getResponse().getContentAsString(), "$.list[?(@.skuNo == 'T32C-2')].skuId");
		List<String> urls = JsonPath.read(call("getSku.json", "skuId", skuId).andReturn().getResponse().getContentAsString(),
				"$.rsGoodsFileDomainList[*].goodsFileUrl");
		// The SKU keeps its saved image first and gains the uploaded one. The uploaded image's URL
		// is a path under the files folder that holds the zipped bytes.
		assertEquals(2, urls.size());
		assertEquals("/img/T32C.jpg", urls.get(0));
		assertEquals("T32C-2 image", Files.readString(Paths.get(folder, urls.get(1))));
	}

	@Test
	void goodsTypeGivesItsSpecsWithTheirOptions() throws Exception {
		// Type PT0001's first spec is SP0001, whose only option is SO0001.
		call("fetchSpeOptByPntCodeNomRel.json", "pntreeCode", "PT0001").andExpect(jsonPath("$[0].specCode", is("SP0001")))
				.andExpect(jsonPath("$[0].specOptionList[*].specOptionCode", contains("SO0001")));
	}

	@Test
	void goodsClassTreesHoldTheClassesUnderTheirParent() throws Exception {
		// Each of the three tree endpoints answers GC0001 first, with GC0002 as its first child.
		for (String tree : List.of("queryGoodsClassTreeForPlat.json", "queryGoodsClassTreeForBus.json", "queryGoodsClassTreeForUser.json")) {
			call(tree).andExpect(jsonPath("$[0].goodsClassCode", is("GC0001"))).andExpect(jsonPath("$[0].childList[0].goodsClassCode", is("GC0002")));
		}
	}

	@Test
	void editedGoodsChangeTheirSkusWhichStillFollowTheGoodsAndGoBackOnShelfInABatch() throws Exception {
		String code = saveGoods("saveResourceGoodsForPlat.json", "T30");
		// Newly saved SKUs have dataOpbillstate 0.
		String page = skus(code).andExpect(jsonPath(of(code) + ".dataOpbillstate", contains(0, 0))).andReturn().getResponse().getContentAsString();
		String goodsId = first(page, of(code) + ".goodsId");
		String skuId = first(page, of(code) + ".skuId");
		// The edit sends only the first SKU, with stock 99 and price 13. The second SKU keeps 20
		// and 22, so SKUs left out of an edit remain.
		call("updateResourceGoodsForPlat.json", "paramStr", "{\"goodsId\":" + goodsId + ",\"goodsCode\":\"" + code + "\",\"goodsNo\":\"T30\","
				+ "\"classtreeCode\":\"CT0001\",\"pntreeCode\":\"PT0001\",\"pricesetNprice\":12,\"rsGoodsFileDomainList\":[{}],"
				+ "\"rsSkuDomainList\":[{\"skuId\":" + skuId + ",\"skuNo\":\"T30-1\",\"goodsNum\":99,\"pricesetNprice\":13,\"rsGoodsFileDomainList\":[{}]}]}");
		skus(code).andExpect(jsonPath(of(code) + ".goodsNum", contains(99, 20))).andExpect(jsonPath(of(code) + ".pricesetNprice", contains(13, 22)));
		call("updateAuditResourcePassForPlat.json", "goodsIdStr", goodsId);
		call("updateGoodsDownForPlat.json", "goodsIdStr", goodsId);
		skus(code).andExpect(jsonPath(of(code) + ".dataState", contains(3, 3)));
		String sku = first(page, of(code) + ".skuCode");
		// After the audit pass and taking the goods off the shelf, both SKUs are in state 3. The
		// batch brings only the named SKU back to state 2.
		call("updateBatchSkuEditsUp.json", "paramStr", "[{\"skuId\":" + skuId + ",\"skuCode\":\"" + sku + "\"}]").andExpect(jsonPath("$.success", is(true)));
		skus(code).andExpect(jsonPath(of(code) + ".dataState", contains(2, 3)));
	}
}
