/*
 * Stand-in for the platform's cache client of its service bus: hands every call on to
 * SupDisUtil, the one in-memory cache of this program.
 */
package com.yqbsoft.laser.service.esb.core.cache.dis;

import java.util.List;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

public class DisUtil {

	public static String getMap(String map, String key) {
		return SupDisUtil.getMap(map, key);
	}

	public static <T> T getMapJson(String map, String key, Class<T> clazz) {
		return SupDisUtil.getMapJson(map, key, clazz);
	}

	public static <T> List<T> getMapListJson(String map, String key, Class<T> clazz) {
		return SupDisUtil.getMapListJson(map, key, clazz);
	}

	public static String getRemotMap(String map, String key) {
		return SupDisUtil.getMap(map, key);
	}
}
