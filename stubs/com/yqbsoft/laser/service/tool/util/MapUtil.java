/* Stand-in for the platform library's MapUtil: only the members this project calls. */
package com.yqbsoft.laser.service.tool.util;

import java.util.Map;

public final class MapUtil {

    private MapUtil() {
    }

    public static boolean isEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    public static boolean isNotEmpty(Map<?, ?> map) {
        return !isEmpty(map);
    }
}
