/*
 * Stand-in for the platform's distributed cache client: one in-memory map of maps,
 * filled at start from the seed file (see InternalRouter.loadSeed). Values are strings,
 * JSON where the callers read them as objects.
 */
package com.yqbsoft.laser.service.suppercore.cache.dis;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

public class SupDisUtil {

	private static final Map<String, Map<String, String>> CACHE = new ConcurrentHashMap<>();

	private static final ObjectMapper MAPPER = new ObjectMapper()
			.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

	private static final String PLAIN = "";

	public static String get(String key) {
		return getMap(PLAIN, key);
	}

	public static void set(String key, String value) {
		setMap(PLAIN, key, value);
	}

	public static String getMap(String map, String key) {
		if (null == map || null == key) {
			return null;
		}
		Map<String, String> values = CACHE.get(map);
		return null == values ? null : values.get(key);
	}

	public static void setMap(String map, String key, String value) {
		if (null == map || null == key) {
			return;
		}
		Map<String, String> values = CACHE.computeIfAbsent(map, k -> new ConcurrentHashMap<>());
		if (null == value) {
			values.remove(key);
		} else {
			values.put(key, value);
		}
	}

	public static Map<String, String> getMapAll(String map) {
		Map<String, String> values = CACHE.get(map);
		return null == values ? null : new HashMap<>(values);
	}

	public static <T> T getMapJson(String map, String key, Class<T> clazz) {
		String json = getMap(map, key);
		if (null == json || json.trim().isEmpty()) {
			return null;
		}
		try {
			return MAPPER.readValue(json, clazz);
		} catch (Exception e) {
			return null;
		}
	}

	public static <T> List<T> getMapListJson(String map, String key, Class<T> clazz) {
		String json = getMap(map, key);
		if (null == json || json.trim().isEmpty()) {
			return null;
		}
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructCollectionType(List.class, clazz));
		} catch (Exception e) {
			return null;
		}
	}

	public static <K, V> Map<K, V> getMapMapJson(String map, String key, Class<K> keyClass, Class<V> valueClass) {
		String json = getMap(map, key);
		if (null == json || json.trim().isEmpty()) {
			return null;
		}
		try {
			return MAPPER.readValue(json, MAPPER.getTypeFactory().constructMapType(Map.class, keyClass, valueClass));
		} catch (Exception e) {
			return null;
		}
	}
}
