/* Stand-in for the platform library's BeanUtils: only the members this project calls, over Spring's BeanWrapper. */
package com.yqbsoft.laser.service.tool.util;

import java.beans.PropertyDescriptor;
import java.lang.reflect.Field;
import java.util.Date;
import java.util.Map;

import org.springframework.beans.BeanWrapper;
import org.springframework.beans.BeansException;
import org.springframework.beans.PropertyAccessorFactory;
import org.springframework.core.convert.support.DefaultConversionService;

public final class BeanUtils {

    private static final String[] DATE_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};

    private BeanUtils() {
    }

    /**
     * Copies into target every writable property that source has under the same name (a Map source
     * gives its entries), converting simple types where it can; a value that cannot be converted is skipped.
     */
    public static void copyAllPropertys(Object target, Object source) {
        copy(target, source, false);
    }

    /** Like copyAllPropertys, but null values of source leave target's property as it was. */
    public static void copyAllPropertysNotNull(Object target, Object source) {
        copy(target, source, true);
    }

    /** The value of the named field of obj (declared in its class or a superclass); null when obj or the field is missing. */
    public static Object forceGetProperty(Object obj, String fieldName) {
        if (obj == null || fieldName == null) {
            return null;
        }
        for (Class<?> type = obj.getClass(); type != null && type != Object.class; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(fieldName);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException | RuntimeException e) {
                return null;
            }
        }
        return null;
    }

    /** Like forceGetProperty, and for a Map the value under the key. */
    public static Object newForceGetProperty(Object obj, String fieldName) {
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).get(fieldName);
        }
        return forceGetProperty(obj, fieldName);
    }

    private static void copy(Object target, Object source, boolean skipNull) {
        if (target == null || source == null) {
            return;
        }
        BeanWrapper to = PropertyAccessorFactory.forBeanPropertyAccess(target);
        to.setConversionService(DefaultConversionService.getSharedInstance());
        if (source instanceof Map) {
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) source).entrySet()) {
                if (entry.getKey() != null) {
                    set(to, entry.getKey().toString(), entry.getValue(), skipNull);
                }
            }
            return;
        }
        BeanWrapper from = PropertyAccessorFactory.forBeanPropertyAccess(source);
        for (PropertyDescriptor pd : to.getPropertyDescriptors()) {
            String name = pd.getName();
            if (pd.getWriteMethod() == null || !from.isReadableProperty(name)) {
                continue;
            }
            Object value;
            try {
                value = from.getPropertyValue(name);
            } catch (BeansException e) {
                continue;
            }
            set(to, name, value, skipNull);
        }
    }

    private static void set(BeanWrapper to, String name, Object value, boolean skipNull) {
        if (value == null && skipNull) {
            return;
        }
        if (name.indexOf('.') >= 0 || name.indexOf('[') >= 0 || !to.isWritableProperty(name)) {
            return;
        }
        Class<?> type = to.getPropertyType(name);
        if (value == null && type != null && type.isPrimitive()) {
            return;
        }
        try {
            to.setPropertyValue(name, type == Date.class ? toDate(value) : value);
        } catch (BeansException e) {
            // a value of another type that cannot be converted is left out
        }
    }

    private static Object toDate(Object value) {
        if (value instanceof Number) {
            return new Date(((Number) value).longValue());
        }
        if (value instanceof String) {
            String text = ((String) value).trim();
            if (text.isEmpty()) {
                return null;
            }
            if (text.matches("\\d{9,}")) {
                return new Date(Long.parseLong(text));
            }
            for (String pattern : DATE_PATTERNS) {
                if (text.length() == pattern.length()) {
                    Date date = DateUtil.getDateToString(text, pattern);
                    if (date != null) {
                        return date;
                    }
                }
            }
        }
        return value;
    }
}
