/*
 * Drives the dealer endpoints under /web/um/userDealer/ through MockMvc: registration, audit,
 * stopping and enabling, qualification applications, and sheet exports. The helpers `call`,
 * `register`, `idOf` and `code` build token-bearing posts and read ids and codes back from the
 * JSON pages. SupDisUtil seeds the verification codes that registration checks. InternalRouter is
 * used to read exported sheets and to query stored users directly. The tests share one booted
 * context and its data, so each test uses its own company names, because `idOf` needs exactly one
 * match. The data states asserted are 4 (registered, waiting), 1 (opened for audit), 2 (approved),
 * 3 (refused), 0 (in use) and -1 (stopped).
 */
package cn.com.qj.bff.controller.um;

import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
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
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

import cn.com.qj.bff.StoredSheet;

/**
 * Fixes the initial password so the allotment test can compare the stored password with a known
 * value.
 */
@SpringBootTest(properties = "dealer.initial-password=initial-40")
@AutoConfigureMockMvc
class UserDealerConTest {

	private static final String URL = "/web/um/userDealer/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Folder that exported sheets are read back from by StoredSheet.
	 */
	@Value("${platform.files}")
	private String folder;

	private MockHttpServletRequestBuilder call(String endpoint) {
		return post(URL + endpoint).header("token", "qj-seed-token");
	}

	/**
	 * Returns the raw response body without checking the status, so callers read $.msg or
	 * $.success themselves. This also lets failed registrations be asserted.
	 */
	private String register(String compname, String phone, String code) throws Exception {
		return mvc.perform(call("saveUserDealerByQuality.json").param("code", code).param("userinfoJosn",
				"{\"userinfoCompname\":\"" + compname + "\",\"userPhone\":\"" + phone + "\"}"))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
	}

	/**
	 * Asserts exactly one row matches the company name before reading the first id; a name reused
	 * across tests would break this lookup.
	 */
	private Integer idOf(String endpoint, String compname) throws Exception {
		String page = mvc.perform(call(endpoint).param("userinfoCompname", compname))
				.andExpect(jsonPath("$.total", is(1))).andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8);
		return JsonPath.read(page, "$.list[0].userinfoId");
	}

	@Test
	void registeredDealersWaitForAuditAndAreApprovedOrRefused() throws Exception {
		// Seeds the expected code 1357 for both phones; the keys join each phone with 00000001.
		// Registering with 9999 therefore gets the wrong-code message.
		SupDisUtil.set("13910100001-00000001", "1357");
		SupDisUtil.set("13910100002-00000001", "1357");
		assertEquals("验证码错误", JsonPath.read(register("T10 Dealer A", "13910100001", "9999"), "$.msg"));
		assertEquals(true, JsonPath.read(register("T10 Dealer A", "13910100001", "1357"), "$.success"));
		assertEquals(true, JsonPath.read(register("T10 Dealer B", "13910100002", "1357"), "$.success"));
		// Reusing Dealer A's company name is refused even with a different, seeded phone, so names
		// are checked for duplicates on their own.
		assertEquals("公司名已存在", JsonPath.read(register("T10 Dealer A", "13910100002", "1357"), "$.msg"));
		// Without userinfoJosn the request is refused with the empty-parameter message.
		mvc.perform(call("saveUserDealerByQuality.json").param("code", "1357"))
				.andExpect(jsonPath("$.success", is(false))).andExpect(jsonPath("$.msg", is("参数为空")));

		// The register check tests the name and the phone separately; a free name and phone
		// together pass.
		mvc.perform(call("dealerJudgeRegister.json").param("userinfoCompname", "T10 Dealer A"))
				.andExpect(jsonPath("$.msg", is("公司名已存在")));
		mvc.perform(call("dealerJudgeRegister.json").param("userPhone", "13910100002"))
				.andExpect(jsonPath("$.msg", is("手机号已注册")));
		mvc.perform(call("dealerJudgeRegister.json").param("userinfoCompname", "T10 New").param("userPhone", "13910100009"))
				.andExpect(jsonPath("$.success", is(true)));

		// a registered dealer waits (4) until the platform gives it a sales representative
		Integer a = idOf("queryUserDealerPageByApple.json", "T10 Dealer A");
		// The employee JSON needs the dealer's userinfoCode, which is fetched by id through
		// getUserDealer.
		String employee = "{\"userinfoCode\":\"" + code(a) + "\",\"employeeCode\":\"E1\"}";
		// Assigning employee E1 moves Dealer A from 4 to 0. Repeating the call then fails with the
		// state error, and A leaves the waiting (Apple) list.
		mvc.perform(call("updateUserDealerByEmployee.json").param("userinfoJosn", employee).param("userinfoConPhone", "13910100001"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("getUserDealer.json").param("userinfoId", a.toString())).andExpect(jsonPath("$.dataState", is(0)))
				.andExpect(jsonPath("$.employeeCode", is("E1")));
		mvc.perform(call("updateUserDealerByEmployee.json").param("userinfoJosn", employee).param("userinfoConPhone", "13910100001"))
				.andExpect(jsonPath("$.msg", is("状态错误")));
		mvc.perform(call("queryUserDealerPageByApple.json").param("userinfoCompname", "T10 Dealer A"))
				.andExpect(jsonPath("$.total", is(0)));
		// a dealer opened for audit (1) is approved or refused, once
		for (String name : List.of("T10 Dealer C", "T10 Dealer D")) {
			// Creates dealers directly in state 1; the results are not checked here, and idOf
			// below confirms each exists.
			mvc.perform(call("saveUserDealer.json").param("userinfoCompname", name).param("userinfoDataState", "1"));
		}
		Integer c = idOf("queryUserDealerPage.json", "T10 Dealer C");
		Integer d = idOf("queryUserDealerPage.json", "T10 Dealer D");
		// Approving C moves it to 2 with quality dealer; refusing D with a memo moves it to 3.
		mvc.perform(call("updateUserDealerApplyTrue.json").param("userinfoId", c.toString()))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("updateUserDealerApplyFalse.json").param("userinfoId", d.toString()).param("memo", "no licence"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("queryUserDealerPage.json").param("userinfoCompname", "T10 Dealer C"))
				.andExpect(jsonPath("$.list[0].dataState", is(2)))
				.andExpect(jsonPath("$.list[0].userinfoQuality", is("dealer")));
		mvc.perform(call("getUserDealer.json").param("userinfoId", d.toString()))
				.andExpect(jsonPath("$.dataState", is(3)));
		// D is already refused, so a second decision is rejected.
		mvc.perform(call("updateUserDealerApplyTrue.json").param("userinfoId", d.toString()))
				.andExpect(jsonPath("$.success", is(false)));
		// the platform's dealer list holds the dealers in use, stopped or registered (0, -1, 4)
		mvc.perform(call("queryUserDealerPageByPlat.json").param("userinfoCompname", "T10 Dealer D")).andExpect(jsonPath("$.total", is(0)));
		mvc.perform(call("queryUserDealerPageByPlat.json").param("userinfoCompname", "T10 Dealer A")).andExpect(jsonPath("$.total", is(1)));
	}

	/**
	 * Reads the dealer's userinfoCode from getUserDealer; used to build JSON that refers to a
	 * dealer by code rather than id.
	 */
	private String code(Integer userinfoId) throws Exception {
		return JsonPath.read(mvc.perform(call("getUserDealer.json").param("userinfoId", userinfoId.toString()))
				.andReturn().getResponse().getContentAsString(StandardCharsets.UTF_8), "$.userinfoCode");
	}

	@Test
	void dealerIsStoppedAndEnabledAgain() throws Exception {
		// Saved without a data state; stopping sets -1 and the parent code M0001, and enabling
		// returns it to 0.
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
		// Stopping without an id must fail rather than act on some dealer.
		mvc.perform(call("stoppedUserDealer.json"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void qualificationIsAppliedListedAndApproved() throws Exception {
		// The application is listed with quality dealer, applicant admin and state 0. Approving it
		// sets state 1 and stores the memo.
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
				.andExpect(jsonPath("$.list[0].dataState", is(1))).andExpect(jsonPath("$.list[0].memo", is("ok")));
		// Sets the parent code through the dealer-to-user update, which is then visible on the
		// application.
		mvc.perform(call("updateUserinfoByDealerToUser.json").param("userinfoapplyjson", "{\"userinfoCode\":\"T10-Q1\",\"userinfoParentCode\":\"T24-P\"}"));
		mvc.perform(call("queryUserinfoapply.json").param("userinfoCode", "T10-Q1")).andExpect(jsonPath("$.list[0].userinfoParentCode", is("T24-P")));
		// An application with no userinfoCode is refused.
		mvc.perform(call("saveUserinfoapplyByDealer.json").param("paramStr", "{\"memo\":\"no member\"}"))
				.andExpect(jsonPath("$.success", is(false)));
	}

	@Test
	void storesAreExportedToAnExcelFile() throws Exception {
		// storeExcel writes a 门店列表 sheet; the row found by the shop name must show 启用 in the 状态
		// column.
		mvc.perform(call("saveUserDealer.json").param("userinfoCompname", "T10 Shop"));
		mvc.perform(call("storeExcel.json")).andExpect(jsonPath("$.success", is(true)));
		assertEquals("启用", StoredSheet.row(internalRouter, folder, "门店列表", "T10 Shop").get("状态"));
	}

	@Test
	void dealerListIsExportedWithItsTemplate() throws Exception {
		// Registers with code 246810, which no test seeds, and does not check the results; only
		// the exported rows are asserted.
		register("T20 Dealer A", "13900000101", "246810");
		register("T20 Dealer B", "13900000102", "246810");
		mvc.perform(call("queryUserDealerPageByPlat.json").param("exportFlag", "true"));
		// The export file name is today's date as eight digits followed by the list name, so it
		// must be built in the same way here.
		String file = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-门店列表";
		for (String dealer : List.of("T20 Dealer A", "T20 Dealer B")) {
			assertEquals(dealer, StoredSheet.row(internalRouter, folder, file, dealer).get("分销商名称"));
		}
	}

	@Test
	void distributorAuditOpensItWithQualificationAddressAndEmployee() throws Exception {
		mvc.perform(call("saveUserDealer.json").param("userinfoCompname", "T32 Distributor").param("userinfoDataState", "1"));
		Integer id = idOf("queryUserDealerPage.json", "T32 Distributor");
		String code = code(id);
		// The memo carries the employee code E0001. The qualification and address are passed as
		// JSON strings, and the qualification refers to the dealer by its code.
		mvc.perform(call("updateDistributorForPlat.json").param("userinfoId", id.toString()).param("memo", "E0001")
				.param("umUserinfoQuaStr", "[{\"userinfoQuaKey\":\"D32\",\"userinfoCode\":\"" + code + "\",\"tenantCode\":\"00000001\"}]")
				.param("umAddress", "{\"addressMember\":\"Li\",\"addressDetail\":\"Road 32\"}"))
				.andExpect(jsonPath("$.success", is(true)));
		// After the audit the distributor is in use (0), with the qualification key, address and
		// the seed employee's name attached.
		mvc.perform(call("getDistributor.json").param("userinfoCode", code)).andExpect(jsonPath("$.dataState", is(0)))
				.andExpect(jsonPath("$.umUserinfoQuaDomainList[0].userinfoQuaKey", is("D32")))
				.andExpect(jsonPath("$.umAddressReDomainList[0].addressDetail", is("Road 32")))
				.andExpect(jsonPath("$.ctCustrelReDomain.employeeName", is("Seed Sales Wang")));
	}

	@Test
	void dealerRegisteredByEmailWaitsForAudit() throws Exception {
		// A dealer registered by email instead of phone also waits in state 4 on the Apple list
		// and keeps the email.
		mvc.perform(call("saveUserDealerByQualityStr.json").param("code", "246810")
				.param("userinfoJosn", "{\"userinfoCompname\":\"T32 Mail Dealer\",\"userEmail\":\"dealer@seed-mail.com\"}"))
				.andExpect(jsonPath("$.success", is(true)));
		mvc.perform(call("queryUserDealerPageByApple.json").param("userinfoCompname", "T32 Mail Dealer"))
				.andExpect(jsonPath("$.list[0].dataState", is(4))).andExpect(jsonPath("$.list[0].userEmail", is("dealer@seed-mail.com")));
	}

	@Test
	void legalPersonIsKeptAndTheApplicationsAreExported() throws Exception {
		for (String name : List.of("T32 Applicant A", "T32 Applicant B")) {
			mvc.perform(call("saveUserDealer.json").param("userinfoCompname", name).param("userinfoDataState", "1"));
		}
		Integer a = idOf("queryUserDealerPageByAllot.json", "T32 Applicant A");
		Integer b = idOf("queryUserDealerPageByAllot.json", "T32 Applicant B");
		// Two update routes are checked: the platform one takes a JSON body with the id, the plain
		// one takes form params. Both must store userinfoCorp.
		mvc.perform(call("updateUserDealerByPlat.json").param("userinfoJosn", "{\"userinfoId\":" + a + ",\"userinfoCorp\":\"T32 Corp A\"}"));
		mvc.perform(call("updateUserDealer.json").param("userinfoId", b.toString()).param("userinfoCorp", "T32 Corp B"));
		mvc.perform(call("getUserDealer.json").param("userinfoId", a.toString())).andExpect(jsonPath("$.userinfoCorp", is("T32 Corp A")));
		mvc.perform(call("getUserDealer.json").param("userinfoId", b.toString())).andExpect(jsonPath("$.userinfoCorp", is("T32 Corp B")));
		mvc.perform(call("queryUserDealerPageByAllot.json").param("exportFlag", "true"));
		String file = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-门店入驻申请列表";
		for (String corp : List.of("T32 Corp A", "T32 Corp B")) {
			// Rows are found by legal person, and each shows the seed company in the 分销商 column.
			assertEquals("Seed Shop Co.", StoredSheet.row(internalRouter, folder, file, corp).get("分销商"));
		}
	}

	@Test
	void aDealerRegisteredToBeAllottedIsOpenedWithTheSetInitialPassword() throws Exception {
		mvc.perform(call("saveUserDealerToAllot.json").param("userinfoJosn",
				"{\"userinfoCompname\":\"Allotted dealer\",\"userinfoConPhone\":\"13910400001\",\"invUserinvDomain\":{}}"));
		// Reads the opened user through the internal router service rather than an HTTP endpoint,
		// to see the stored password field.
		String opened = internalRouter.inInvoke("um.user.queryUserinfoPage", Map.of("map", "{\"userinfoCompname\":\"Allotted dealer\"}")).toString();
		assertEquals("initial-40", JsonPath.read(opened, "$.list[0].userPwsswd"));
	}
}
