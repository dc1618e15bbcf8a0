/*
 * Checks the balance-operation web endpoints against seeded data. It lists the two seeded rows,
 * reads one by its id, and starts an Excel export. Because the export file is stored
 * asynchronously, the test then polls the file service until the file record appears.
 */
package cn.com.qj.bff.controller.pte;

import static org.hamcrest.Matchers.is;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.springframework.test.web.servlet.request.MockMvcRequestBuilders.post;
import static org.springframework.test.web.servlet.result.MockMvcResultMatchers.jsonPath;

import java.util.Map;

import org.junit.jupiter.api.Test;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.autoconfigure.web.servlet.AutoConfigureMockMvc;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.web.servlet.MockMvc;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

@SpringBootTest
@AutoConfigureMockMvc
class PteBalanceopUserConTest {

	private static final String URL = "/web/pte/balanceopUser/";

	@Autowired
	private MockMvc mvc;

	@Autowired
	private InternalRouter internalRouter;

	@Test
	void seededRowsAreListedReadAndExportedToAStoredFile() throws Exception {
		String page = mvc.perform(post(URL + "queryBalanceopPage.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.total", is(2)))
				.andReturn().getResponse().getContentAsString();
		// The id comes from the first listed row, so the read below does not depend on a
		// hard-coded key.
		Integer id = JsonPath.read(page, "$.list[0].pteBalanceopId");
		mvc.perform(post(URL + "getBalanceop.json").header("token", "qj-seed-token").param("pteBalanceopId", id.toString()))
				.andExpect(jsonPath("$.balanceopCode", is("BO0001")));
		// Success here only means the export was accepted. The stored file can still be missing at
		// this point, hence the polling loop.
		mvc.perform(post(URL + "balanceopExcel.json").header("token", "qj-seed-token"))
				.andExpect(jsonPath("$.success", is(true)));
		String files = null;
		// Up to 100 tries 100 ms apart, about ten seconds in all. The null test makes the first
		// query run, and the loop stops once a page with a total other than 0 arrives. If it never
		// does, files keeps the last empty page and the assertion below fails.
		for (int i = 0; i < 100 && (null == files || files.contains("\"total\":0")); i++) {
			Thread.sleep(100);
			// The file query takes its filters as one JSON string under the key "map", not as
			// separate entries.
			files = (String) internalRouter.inInvoke("fm.file.queryFilePage", Map.of("map", "{\"fileCtype\":\"xls\",\"fileSort\":\"FILE_11\",\"fileName\":\"balanceList\"}"));
		}
		assertEquals(Integer.valueOf(1), JsonPath.read(files, "$.total"));
		// The stored file is owned by the signed-in user's code, U0001.
		assertEquals("U0001", JsonPath.read(files, "$.list[0].fileOwner"));
	}
}
