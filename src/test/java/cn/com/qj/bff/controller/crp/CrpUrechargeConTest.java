/*
 * Integration tests of the credit-account endpoints over seeded data, namely account UR0001 of
 * member M0001 with id 9001 and total 10000. They read and change the available quota and check
 * the release limit against the used and pending amounts. They also export the accounts to an
 * Excel file, which StoredSheet reads back from the file folder.
 */
package cn.com.qj.bff.controller.crp;

import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.content;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;
import org.springframework.test.web.servlet.request.MockHttpServletRequestBuilder;

import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

import cn.com.qj.bff.StoredSheet;

@SpringBootTest
@AutoConfigureMockMvc
class CrpUrechargeConTest {

	private static final String URL = "/web/crp/CrpUrecharge/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	/**
	 * Folder where the file service keeps stored files. StoredSheet resolves each fileUrl against
	 * it.
	 */
	@Value("${platform.files}")
	private String folder;

	private MockHttpServletRequestBuilder call(String name) {
		return post(URL + name).header("token", "qj-seed-token");
	}

	@Test
	void seededAccountIsListedReadChangedAndChecked() throws Exception {
		mvc.perform(call("queryCrpUrechargePage.json").param("userinfoCode", "M0001"))
				.andExpect(jsonPath("$.total", is(1))).andExpect(jsonPath("$.list[0].rechargeCode", is("UR0001")));
		mvc.perform(call("getCrpUrecharge.json").param("rechargeId", "9001"))
				.andExpect(jsonPath("$.rechargeAllmoney", is(10000)));
		// The check call below then reports the 7000 set here.
		mvc.perform(call("changeAvailableQuota.json").param("rechargeId", "9001").param("rechargeSmoney", "7000"))
				.andExpect(jsonPath("$.success", is(true)));
		// This endpoint takes userInfoCode with a capital I, unlike the others.
		mvc.perform(call("checkCrpRecharge.json").param("userInfoCode", "M0001"))
				.andExpect(jsonPath("$.dataObj.rechargeSmoney", is(7000)));
		// Without a member code the body is empty rather than an error JSON.
		mvc.perform(call("checkCrpRecharge.json")).andExpect(content().string(""));
	}

	@Test
	void releaseMayNotPassTheUsedQuotaLessWhatIsReleased() throws Exception {
		// A zero release passes, and msg is the text null.
		mvc.perform(call("checkCrpUrechargeRelease.json").param("userinfoCode", "M0001").param("releaseMoney", "0"))
				.andExpect(jsonPath("$.msg", is("null")));
		mvc.perform(call("checkCrpUrechargeRelease.json").param("userinfoCode", "NOBODY").param("releaseMoney", "1"))
				.andExpect(jsonPath("$.msg", is("授信账户为空")));
		// seeded: used 2000, being released 500
		mvc.perform(call("checkCrpUrechargeRelease.json").param("userinfoCode", "M0001").param("releaseMoney", "1600"))
				.andExpect(jsonPath("$.msg", is("释放金额大于可释放金额，请重新输入")));
		// The limit is used less what is being released, 2000 - 500 = 1500, so 1600 fails above
		// and 1000 passes here.
		mvc.perform(call("checkCrpUrechargeRelease.json").param("userinfoCode", "M0001").param("releaseMoney", "1000"))
				.andExpect(jsonPath("$.success", is(true)));
		// A pending release application of 600 (type 2, state 1), saved with no member code, which
		// earlier tests show lands on M0001. With it, 1000 is over 1500 - 600 = 900, so the same
		// request now fails with the pending-inclusive message.
		mvc.perform(post("/web/crp/crpRecharge/saveCrpRecharge.json").header("token", "qj-seed-token")
				.param("rechargeCode", "CRT-REL").param("rechargeType", "2").param("dataState", "1").param("rechargeMoney", "600"));
		mvc.perform(call("checkCrpUrechargeRelease.json").param("userinfoCode", "M0001").param("releaseMoney", "1000"))
				.andExpect(jsonPath("$.msg", is("释放金额大于可释放金额(含待审核释放)，请重新输入")));
	}

	@Test
	void accountsAreExportedToAnExcelFile() throws Exception {
		mvc.perform(call("queryCrpUrechargePage.json").param("exportFlag", "true"));
		// The file name is today's date as yyyyMMdd, a dash and a fixed title. The test and the
		// export must therefore see the same day, and a run that crosses midnight misses the file.
		String file = new SimpleDateFormat("yyyyMMdd").format(new Date()) + "-用户信用额度信息";
		// row returns null when no row is found, so a missing file shows up as a
		// NullPointerException rather than as an assertion failure.
		assertEquals("M0001", StoredSheet.row(internalRouter, folder, file, "UR0001").get("用户代码"));
	}
}
