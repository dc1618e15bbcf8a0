/* Stand-in for the platform library's JsonUtil: only the members this project calls, over Jackson. */
package com.yqbsoft.laser.service.tool.util;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.core.JsonParser;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.core.JsonToken;
import com.fasterxml.jackson.databind.DeserializationContext;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.SerializationFeature;
import com.fasterxml.jackson.databind.deser.std.DateDeserializers;
import com.fasterxml.jackson.databind.module.SimpleModule;
import com.fasterxml.jackson.databind.type.TypeFactory;

public final class JsonUtil {

    private static final Logger LOG = LoggerFactory.getLogger(JsonUtil.class);

    private static final JsonUtil NORMAL = new JsonUtil(JsonInclude.Include.ALWAYS);
    private static final JsonUtil NON_NULL = new JsonUtil(JsonInclude.Include.NON_NULL);
    private static final JsonUtil NON_DEFAULT = new JsonUtil(JsonInclude.Include.NON_DEFAULT);
    private static final JsonUtil NON_EMPTY = new JsonUtil(JsonInclude.Include.NON_EMPTY);

    private final ObjectMapper mapper;

    private JsonUtil(JsonInclude.Include include) {
        mapper = new ObjectMapper();
        mapper.setSerializationInclusion(include);
        mapper.configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);
        mapper.configure(SerializationFeature.FAIL_ON_EMPTY_BEANS, false);
        mapper.registerModule(new SimpleModule("laserDates").addDeserializer(Date.class, new LenientDateDeserializer()));
    }

    /** Writes every property, nulls included. */
    public static JsonUtil buildNormalBinder() {
        return NORMAL;
    }

    /** Leaves out null properties. */
    public static JsonUtil buildNonNullBinder() {
        return NON_NULL;
    }

    /** Leaves out properties holding their type's default (null, 0, false, empty). */
    public static JsonUtil buildNonDefaultBinder() {
        return NON_DEFAULT;
    }

    /** Leaves out null and empty properties. */
    public static JsonUtil buildNonEmptyBinder() {
        return NON_EMPTY;
    }

    /** The binder that leaves out default values (same as buildNonDefaultBinder). */
    public static JsonUtil getNotDefJsonUtil() {
        return NON_DEFAULT;
    }

    /** The object as JSON; null gives null, a failure is logged and gives null. */
    public String toJson(Object obj) {
        if (obj == null) {
            return null;
        }
        try {
            return mapper.writeValueAsString(obj);
        } catch (JsonProcessingException e) {
            LOG.error("JsonUtil.toJson failed for " + obj.getClass().getName(), e);
            return null;
        }
    }

    /** Same as toJson (used for logging). */
    public String jsonObject(Object obj) {
        return toJson(obj);
    }

    public <T> T getJsonToObject(String json, Class<T> clazz) {
        return read(json, mapper.getTypeFactory().constructType(clazz));
    }

    public <T> List<T> getJsonToList(String json, Class<T> clazz) {
        return read(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
    }

    public <K, V> Map<K, V> getJsonToMap(String json, Class<K> keyClass, Class<V> valueClass) {
        return read(json, mapper.getTypeFactory().constructMapType(Map.class, keyClass, valueClass));
    }

    public <V> List<Map<String, V>> getJsonToListByMap(String json, Class<V> valueClass) {
        TypeFactory types = mapper.getTypeFactory();
        JavaType mapType = types.constructMapType(Map.class, String.class, valueClass);
        return read(json, types.constructCollectionType(List.class, mapType));
    }

    private <T> T read(String json, JavaType type) {
        if (json == null || json.trim().isEmpty()) {
            return null;
        }
        try {
            return mapper.readValue(json, type);
        } catch (IOException e) {
            LOG.error("JsonUtil cannot read " + type + " from: " + abbreviate(json), e);
            return null;
        }
    }

    private static String abbreviate(String json) {
        return json.length() > 500 ? json.substring(0, 500) + "..." : json;
    }

    /** Accepts epoch millis, ISO-8601 (Jackson's default) and "yyyy-MM-dd HH:mm:ss" / "yyyy-MM-dd HH:mm" / "yyyy-MM-dd". */
    private static final class LenientDateDeserializer extends DateDeserializers.DateDeserializer {

        private static final long serialVersionUID = 1L;

        private static final String[] PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

        @Override
        public Date deserialize(JsonParser p, DeserializationContext ctxt) throws IOException {
            if (p.hasToken(JsonToken.VALUE_STRING)) {
                String text = p.getText().trim();
                for (String pattern : PATTERNS) {
                    if (text.length() == pattern.length()) {
                        try {
                            SimpleDateFormat format = new SimpleDateFormat(pattern);
                            format.setLenient(false);
                            return format.parse(text);
                        } catch (ParseException e) {
                            // try the next pattern, then Jackson's own parsing
                        }
                    }
                }
            }
            return super.deserialize(p, ctxt);
        }
    }
}
