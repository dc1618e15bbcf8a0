package cn.com.qj.bff.util;

import java.math.BigDecimal;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

/** Tax (or duty) rates by trade type, country and goods class, as the platform keeps them in the cache. */
public class RateUtil {

	public static BigDecimal get(String tradeType, String country, String classtreeCode, boolean tax) {
		// Cache key is tradeType-country-classtreeCode, for example "1-CN-0101" looked up in
		// Rate-tax when tax is true, else in Rate-duty.
		String rate = SupDisUtil.getMap(tax ? "Rate-tax" : "Rate-duty", tradeType + "-" + country + "-" + classtreeCode);
		// A missing or blank rate counts as zero; a cached value that is not a number throws
		// NumberFormatException.
		return StringUtils.isBlank(rate) ? BigDecimal.ZERO : new BigDecimal(rate);
	}
}
