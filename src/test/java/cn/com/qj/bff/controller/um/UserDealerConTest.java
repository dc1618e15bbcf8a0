package cn.com.qj.bff.controller.um;

import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.io.File;
import java.io.FileInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

@SpringBootTest
@AutoConfigureMockMvc
class UserDealerConTest {

	private static final String URL = "/web/um/userDealer/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	@Value("${platform.files}")
	private String folder;

	private MockHttpServletRequestBuilder call(String endpoint) {
		return post(URL + endpoint).header("token", "qj-seed-token");
	}

	private String register(String compname, String phone, String code) throws Exception {
		return mvc.perform(call("saveUserDealerByQuality.json").param("code", code).param("userinfoJosn",
				"{\"userinfoCompname\":\"" + compname + "\",\"userPhone\":\"" + phone + "\"}"))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	private Integer idOf(String endpoint, String compname) throws Exception {
		String page = mvc.perform(call(endpoint).param("userinfoCompname", compname))
				.andExpect(jsonPath("$.total", is(1))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		return JsonPath.read(page, "$.list[0].userinfoId");
	}

	@Test
	void registeredDealersWaitForAuditAndAreApprovedOrRefused() throws Exception {
		SupDisUtil.set("13910100001-00000001", "1357");
		SupDisUtil.set("13910100002-00000001", "1357");
		assertEquals("验证码错误", JsonPath.read(register("T10 Dealer A", "13910100001", "9999"), "$.msg"));
		assertEquals(true, JsonPath.read(register("T10 Dealer A", "13910100001", "1357"), "$.success"));
		assertEquals(true, JsonPath.read(register("T10 Dealer B", "13910100002", "1357"), "$.success"));
		assertEquals("公司名已存在", JsonPath.read(register("T10 Dealer A", "13910100002", "1357"), "$.msg"));
		mvc.perform(call("saveUserDealerByQuality.json").param("code", "1357"))
				.andExpect(jsonPath("$.success", is(false))).andExpect(jsonPath("$.msg", is("参数为空")));

		mvc.perform(call("dealerJudgeRegister.json").param("userinfoCompname", "T10 Dealer A"))
				.andExpect(jsonPath("$.msg", is("公司名已存在")));
		mvc.perform(call("dealerJudgeRegister.json").param("userPhone", "13910100002"))
				.andExpect(jsonPath("$.msg", is("手机号已注册")));
		mvc.perform(call("dealerJudgeRegister.json").param("userinfoCompname", "T10 New").param("userPhone", "13910100009"))
				.andExpect(jsonPath("$.success", is(true)));

		Integer a = idOf("queryUserDealerPageByApple.json", "T10 Dealer A");
		Integer b = idOf("queryUserDealerPageByApple.json", "T10 Dealer B");
		mvc.perform(call("updateUserDealerApplyTrue.json").param("userinfoId", a.toString()))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("updateUserDealerApplyFalse.json").param("userinfoId", b.toString()).param("memo", "no licence"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("queryUserDealerPage.json").param("userinfoCompname", "T10 Dealer A"))
				.andExpect(jsonPath("$.list[0].dataState", is(2)))
				.andExpect(jsonPath("$.list[0].userinfoQuality", is("dealer")));
		mvc.perform(call("getUserDealer.json").param("userinfoId", b.toString()))
				.andExpect(jsonPath("$.dataState", is(3)));
		mvc.perform(call("queryUserDealerPageByApple.json").param("userinfoCompname", "T10 Dealer A"))
				.andExpect(jsonPath("$.total", is(0)));
	}

	@Test
	void dealerIsStoppedAndEnabledAgain() throws Exception {
		mvc.perform(call("saveUserDealer.json").param("userinfoCompname", "T10 Dealer S"))
				.andExpect(jsonPath("$.success", is(true)));
		Integer id = idOf("queryUserDealerPage.json", "T10 Dealer S");
		mvc.perform(call("stoppedUserDealer.json").param("userinfoId", id.toString()));
		mvc.perform(call("getUserDealer.json").param("userinfoId", id.toString()))
				.andExpect(jsonPath("$.dataState", is(-1)))
				.andExpect(jsonPath("$.userinfoParentCode", is("M0001")));
		mvc.perform(call("enableUserDealer.json").param("userinfoId", id.toString()));
		mvc.perform(call("getUserDealer.json").param("userinfoId", id.toString()))
				.andExpect(jsonPath("$.dataState", is(0)));
		mvc.perform(call("stoppedUserDealer.json"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void qualificationIsAppliedListedAndApproved() throws Exception {
		mvc.perform(call("saveUserinfoapplyByDealer.json").param("paramStr", "{\"userinfoCode\":\"T10-Q1\",\"memo\":\"licence\"}"))
				.andExpect(jsonPath("$.success", is(true)));
		String page = mvc.perform(call("queryUserinfoapply.json").param("userinfoCode", "T10-Q1"))
				.andExpect(jsonPath("$.total", is(1)))
				.andExpect(jsonPath("$.list[0].qualityCode", is("dealer")))
				.andExpect(jsonPath("$.list[0].userinfoapplyUser", is("admin")))
				.andExpect(jsonPath("$.list[0].dataState", is(0)))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		Integer id = JsonPath.read(page, "$.list[0].userinfoapplyId");
		mvc.perform(call("updateUserinfoapplyStateStr.json").param("userinfoapplyId", id.toString()).param("memo", "ok"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("queryUserinfoapply.json").param("userinfoCode", "T10-Q1"))
				.andExpect(jsonPath("$.list[0].dataState", is(1)));
		mvc.perform(call("saveUserinfoapplyByDealer.json").param("paramStr", "{\"memo\":\"no member\"}"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void storesAreExportedToAnExcelFile() throws Exception {
		mvc.perform(call("saveUserDealer.json").param("userinfoCompname", "T10 Shop"));
		mvc.perform(call("storeExcel.json")).andExpect(jsonPath("$.success", is(true)));
		String files = null;
		for (int i = 0; i < 100 && (null == files || files.contains("\"total\":0")); i++) {
			Thread.sleep(100);
			files = (String) internalRouter.inInvoke("fm.file.queryFilePage", Map.of("map", "{\"fileName\":\"门店列表\"}"));
		}
		assertEquals("U0001", JsonPath.read(files, "$.list[0].fileOwner"));
		try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream("/tmp/门店列表.xls"))) {
			HSSFSheet sheet = book.getSheetAt(0);
			assertEquals("门店名称", sheet.getRow(0).getCell(1).getStringCellValue());
			boolean listed = false;
			for (int i = 1; i <= sheet.getLastRowNum(); i++) {
				listed |= "T10 Shop".equals(sheet.getRow(i).getCell(1).getStringCellValue())
						&& "启用".equals(sheet.getRow(i).getCell(11).getStringCellValue());
			}
			assertEquals(true, listed);
		}
	}

	@Test
	void dealerListIsExportedWithItsTemplate() throws Exception {
		register("T20 Dealer A", "13900000101", "246810");
		register("T20 Dealer B", "13900000102", "246810");
		mvc.perform(call("queryUserDealerPageByPlat.json").param("exportFlag", "true"));
		List<String> cells = new ArrayList<>();
		// the files stored in this run
		String files = (String) internalRouter.inInvoke("fm.file.queryFilePage", Map.of());
		for (String url : JsonPath.<List<String>>read(files, "$.list[*].fileUrl")) {
			try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(folder, url)))) {
				if ("分销商编码".equals(book.getSheetAt(0).getRow(0).getCell(0).getStringCellValue())) {
					book.getSheetAt(0).forEach(row -> row.forEach(cell -> cells.add(cell.toString())));
				}
			} catch (Exception e) {
				// not a sheet
			}
		}
		assertTrue(cells.containsAll(List.of("T20 Dealer A", "T20 Dealer B")));
	}
}
