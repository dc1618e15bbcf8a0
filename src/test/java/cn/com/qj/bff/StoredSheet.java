package cn.com.qj.bff;

import java.io.File;
import java.io.FileInputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

import com.jayway.jsonpath.JsonPath;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;

// Reads back what an export stored through the file service: its files under the setting platform.files.
public final class StoredSheet {

	private StoredSheet() {
	}

	/** The row holding text (header -> cell) of a sheet stored as fileName; waits up to 10 s for the export; null when none. */
	public static Map<String, String> row(InternalRouter router, String folder, String fileName, String text) throws Exception {
		// 100 tries 100 ms apart: the export gets about 10 s to appear.
		for (int i = 0; i < 100; i++) {
			String files = (String) router.inInvoke("fm.file.queryFilePage", Map.of("map", "{\"fileName\":\"" + fileName + "\"}"));
			for (String url : JsonPath.<List<String>>read(files, "$.list[*].fileUrl")) {
				// fileUrl is read as a path under the platform.files folder.
				try (HSSFWorkbook book = new HSSFWorkbook(new FileInputStream(new File(folder, url)))) {
					// Only the first sheet is read; its row 0 holds the headers.
					HSSFSheet sheet = book.getSheetAt(0);
					// r starts at 1 to skip the headers; getLastRowNum is the last index,
					// inclusive.
					for (int r = 1; r <= sheet.getLastRowNum(); r++) {
						Map<String, String> row = new LinkedHashMap<>();
						for (int c = 0; c < sheet.getRow(0).getLastCellNum(); c++) {
							// Every header cell must be present. A missing body cell reads as
							// "null", and a repeated header keeps only its last column.
							row.put(sheet.getRow(0).getCell(c).toString(), String.valueOf(sheet.getRow(r).getCell(c)));
						}
						// Matches a whole cell's text in any column, not part of a cell.
						if (row.containsValue(text)) {
							return row;
						}
					}
				}
			}
			Thread.sleep(100);
		}
		return null;
	}
}
