/* Stand-in for the platform library's VfinOpenConstants: only the members this project calls. */
package com.yqbsoft.laser.service.tool;

public final class VfinOpenConstants {

    /** Name under which a FreeMarker template held in a string is registered. */
    public static final String FREEMAKER_STR_KEY = "freemakerStrTemplate";

    private VfinOpenConstants() {
    }
}
