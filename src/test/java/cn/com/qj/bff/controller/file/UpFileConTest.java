/*
 * Tests upload templates and file uploads. A template is saved under a sort key and listed. A
 * spreadsheet is then uploaded as a multipart file, compared byte for byte with the copy kept
 * under the configured files folder, and matched to its user-file record through the internal
 * router. Other tests post row data as JSON against a template's sort key and check how the rows
 * are stored or refused. An uploaded file is kept under the tenant directory 00000001, named by
 * the code the upload answers.
 */
package cn.com.qj.bff.controller.file;

import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.multipart;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.ByteArrayOutputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.mock.web.MockMultipartFile;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

@SpringBootTest
@AutoConfigureMockMvc
class UpFileConTest {

	private static final String URL = "/web/fm/upFile/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Root folder that uploads are written to, read from the platform.files property. The tests
	 * read and write files below it.
	 */
	@Value("${platform.files}")
	private String folder;

	@Test
	void templateIsSavedAndListedAndAnUploadedSheetIsStoredWithItsUserFileRecord() throws Exception {
		mvc.perform(post(URL + "saveUpFile.json").header("token", "qj-seed-token")
				.param("upfileName", "T5 goods").param("upfileSort", "rs_t5").param("upfileType", "0"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(post(URL + "queryUpFilePage.json").header("token", "qj-seed-token").param("upfileSort", "rs_t5"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].upfileName", is("T5 goods")));
		// A one-cell workbook is built in memory so the bytes sent are known and can be compared
		// with what the server writes.
		HSSFWorkbook workbook = new HSSFWorkbook();
		workbook.createSheet("goods").createRow(0).createCell(0).setCellValue("SKU-T5");
		ByteArrayOutputStream sheet = new ByteArrayOutputStream();
		workbook.write(sheet);
		String answer = mvc.perform(multipart(URL + "upFileByExcel.json").file(new MockMultipartFile("file", "t5.xls", null, sheet.toByteArray()))
				.header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(true)))
				.andReturn().getResponse().getContentAsString();
		// The answer's dataObj is the code the file is kept under; the file is expected at
		// folder/00000001/<code>.xls with exactly the uploaded bytes.
		String code = JsonPath.read(answer, "$.dataObj");
		assertArrayEquals(sheet.toByteArray(), Files.readAllBytes(Paths.get(folder, "00000001", code + ".xls")));
		// The user-file record is queried by that same code through the router. It must carry the
		// uploaded file name and channel CH0001.
		String userFiles = (String) internalRouter.inInvoke("fm.upUserFile.queryFmUpUserFilePage",
				Map.of("map", "{\"upuserfileCode\":\"" + code + "\"}"));
		assertEquals("t5.xls", JsonPath.read(userFiles, "$.list[0].upuserfileName"));
		assertEquals("CH0001", JsonPath.read(userFiles, "$.list[0].channelCode"));
		// A multipart request with no file part answers a failure message rather than an error
		// status.
		mvc.perform(multipart(URL + "upFileByExcel.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.msg", is("上传文件失败")));
	}

	@Test
	void anUploadIsNumberedPastTheFilesAlreadyKept() throws Exception {
		// A one-byte file named 9000000.xls is placed in the tenant folder before the upload.
		Path kept = Files.write(Files.createDirectories(Paths.get(folder, "00000001")).resolve("9000000.xls"), new byte[] { 7 });
		String answer = mvc.perform(multipart(URL + "upFileByExcel.json").file(new MockMultipartFile("file", "t21.xls", null, new byte[] { 1 }))
				.header("token", "qj-seed-token")).andReturn().getResponse().getContentAsString();
		// The new code must be above 9000000, so numbering takes account of files already in the
		// folder. The kept file's single byte 7 must also be left as it was.
		assertTrue(Long.parseLong(JsonPath.read(answer, "$.dataObj")) > 9000000);
		assertArrayEquals(new byte[] { 7 }, Files.readAllBytes(kept));
	}

	@Test
	void goodsRowsAreStoredUnderTheirTemplate() throws Exception {
		mvc.perform(post(URL + "saveUpFile.json").header("token", "qj-seed-token").param("upfileSort", "rs_t5g").param("upfileType", "0"));
		// Each row carries its data as a JSON string inside the outer JSON, which is why the inner
		// quotes are escaped twice.
		String rows = "\"fmUpUserFileListDomainList\":[{\"upuserfileListJson\":\"{\\\"goodsName\\\":\\\"G-T5\\\"}\"}]";
		mvc.perform(post(URL + "upFileGoodsByExcel.json").header("token", "qj-seed-token").param("paramStr", "{\"upfileSort\":\"rs_t5g\"," + rows + "}"))
				.andExpect(jsonPath("$.success", is(true)));
		// The same rows under a sort key with no saved template are refused with a message instead
		// of being stored.
		mvc.perform(post(URL + "upFileGoodsByExcel.json").header("token", "qj-seed-token").param("paramStr", "{\"upfileSort\":\"rs_none\"," + rows + "}"))
				.andExpect(jsonPath("$.msg", is("数据模板为空")));
	}

	@Test
	void aShelfUploadIsStoredWithARowPerSkuOfItsBarcodesAndAnUnknownBarcodeIsNamed() throws Exception {
		mvc.perform(post(URL + "saveUpFile.json").header("token", "qj-seed-token").param("upfileSort", "rs_t30").param("upfileType", "0"));
		// %s is filled with the second row's barcode. The first row's barcode is fixed, and
		// upuserfileListNo2 holds 1 and 0 for the two rows.
		String rows = "{\"upfileSort\":\"rs_t30\",\"fmUpUserFileListDomainList\":[{\"upuserfileListNo\":\"6900000140011\",\"upuserfileListNo2\":\"1\"},"
				+ "{\"upuserfileListNo\":\"%s\",\"upuserfileListNo2\":\"0\"}]}";
		// This endpoint takes its JSON under the parameter name parmStr.
		String answer = mvc.perform(post(URL + "upFileAydByExcel.json").header("token", "qj-seed-token").param("parmStr", String.format(rows, "6900000140012")))
				.andExpect(jsonPath("$.success", is(true))).andReturn().getResponse().getContentAsString();
		String stored = (String) internalRouter.inInvoke("fm.upUserFile.queryFmUpUserFilePage",
				Map.of("map", "{\"upuserfileCode\":\"" + JsonPath.read(answer, "$.dataObj") + "\"}"));
		// The stored rows turn the 1 and 0 sent into rs_up and rs_down, in row order.
		assertEquals(List.of("rs_up", "rs_down"), JsonPath.read(stored, "$.list[0].fmUpUserFileListDomainList[*].upuserfileListNo2"));
		// With an unknown barcode the whole call is refused, and the message names both the
		// barcode and the channel.
		mvc.perform(post(URL + "upFileAydByExcel.json").header("token", "qj-seed-token").param("parmStr", String.format(rows, "6900000149999")))
				.andExpect(jsonPath("$.msg", is("条码[6900000149999],渠道[B2Bchannel]为空;")));
	}
}
