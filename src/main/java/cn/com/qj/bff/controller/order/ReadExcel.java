/*
 * Turns each sheet of an uploaded .xls workbook into a list of beans, keyed by sheet name in
 * workbook order. It first maps column titles to fields of T, then reads each data row against the
 * head row and converts each non-blank cell to its field's type. A null file gives an empty map.
 * Any failure while reading the workbook, or while creating or filling a bean, surfaces as an
 * IllegalStateException.
 */
package cn.com.qj.bff.controller.order;

import java.lang.reflect.Field;
import java.lang.reflect.ParameterizedType;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.usermodel.Cell;
import org.apache.poi.ss.usermodel.DataFormatter;
import org.apache.poi.ss.usermodel.Row;
import org.apache.poi.ss.usermodel.Sheet;
import org.apache.poi.ss.usermodel.Workbook;
import org.springframework.core.convert.support.DefaultConversionService;
import org.springframework.web.multipart.MultipartFile;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

/**
 * Reads an uploaded Excel (.xls) file into beans of T (the type argument of the subclass, made as
 * {@code new ReadExcel<X>() {}}): per sheet, the first row names the columns (a field's name or its
 * {@code @ColumnName}), each following row is one bean.
 */
public abstract class ReadExcel<T> {

	public Map<String, List<T>> readNew(MultipartFile file) {
		Map<String, List<T>> result = new LinkedHashMap<>();
		if (null == file) {
			return result;
		}
		@SuppressWarnings("unchecked")
		Class<T> type = (Class<T>) ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
		Map<String, Field> fields = new HashMap<>();
		// Walks from T up through its superclasses. Since putIfAbsent keeps the first entry, a
		// subclass field wins over an inherited field of the same name or column title.
		for (Class<?> c = type; null != c && Object.class != c; c = c.getSuperclass()) {
			for (Field field : c.getDeclaredFields()) {
				field.setAccessible(true);
				fields.putIfAbsent(field.getName(), field);
				ColumnName columnName = field.getAnnotation(ColumnName.class);
				if (null != columnName) {
					fields.putIfAbsent(columnName.value(), field);
				}
			}
		}
		DataFormatter formatter = new DataFormatter();
		try (Workbook workbook = new HSSFWorkbook(file.getInputStream())) {
			for (Sheet sheet : workbook) {
				List<T> list = new ArrayList<>();
				Row head = sheet.getRow(sheet.getFirstRowNum());
				// The head row is not read as data, and a sheet without a head row yields an empty
				// list. Missing rows in between are passed over.
				for (int r = sheet.getFirstRowNum() + 1; null != head && r <= sheet.getLastRowNum(); r++) {
					Row row = sheet.getRow(r);
					if (null == row) {
						continue;
					}
					// T needs a no-argument constructor that can be called here.
					T bean = type.getDeclaredConstructor().newInstance();
					for (Cell cell : head) {
						Field field = fields.get(formatter.formatCellValue(cell).trim());
						// Cells are read as displayed and then trimmed, so a blank or missing cell
						// leaves the field at the bean's default value.
						String value = null == row.getCell(cell.getColumnIndex()) ? "" : formatter.formatCellValue(row.getCell(cell.getColumnIndex())).trim();
						if (null != field && !value.isEmpty()) {
							// For example, a cell showing "2" under an Integer field becomes 2
							// through Spring's shared conversion service.
							field.set(bean, convert(value, field.getType()));
						}
					}
					list.add(bean);
				}
				result.put(sheet.getSheetName(), list);
			}
		} catch (Exception e) {
			throw new IllegalStateException("readNew: " + e.getMessage(), e);
		}
		return result;
	}

	private static Object convert(String value, Class<?> type) {
		return DefaultConversionService.getSharedInstance().convert(value, type);
	}
}
