package cn.com.qj.bff.core.util;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

/** Request parameters as a map of strings. */
public class HtmlUtil {

	/** One entry a parameter: its value, or its values joined by commas. */
	public static Map<String, Object> tranMap(Map<String, String[]> parameterMap) {
		Map<String, Object> result = new HashMap<String, Object>();
		if (null == parameterMap) {
			return result;
		}
		for (Map.Entry<String, String[]> entry : parameterMap.entrySet()) {
			String[] values = entry.getValue();
			// A parameter whose array is null or empty is left out rather than mapped to null.
			if (null != values && values.length > 0) {
				result.put(entry.getKey(), values.length == 1 ? values[0] : String.join(",", values));
			}
		}
		return result;
	}

	public static Map<String, Object> getParameterMap(HttpServletRequest request) {
		return tranMap(request.getParameterMap());
	}

	/** The parameters with page and rows (1 and 10 when not given) and the startRow and endRow they make. */
	public static Map<String, Object> buildPageMap(HttpServletRequest request) {
		Map<String, Object> result = getParameterMap(request);
		int page = toInt(result.get("page"), 1);
		int rows = toInt(result.get("rows"), 10);
		result.put("page", page);
		result.put("rows", rows);
		// For example, page 3 with 10 rows gives startRow 20 and endRow 30.
		result.put("startRow", (page - 1) * rows);
		result.put("endRow", page * rows);
		return result;
	}

	private static int toInt(Object value, int def) {
		try {
			// A non-numeric value falls back to the default. Zero and negative numbers are kept as
			// given.
			return null == value ? def : Integer.parseInt(String.valueOf(value));
		} catch (NumberFormatException e) {
			return def;
		}
	}
}
