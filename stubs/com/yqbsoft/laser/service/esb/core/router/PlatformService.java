/*
 * Stand-in part: one of the platform's services that does more with a call than the generic store of
 * InternalRouter (e.g. the file service keeps the files it is sent). InternalRouter hands it the calls it claims.
 */
package com.yqbsoft.laser.service.esb.core.router;

import java.util.Map;

public interface PlatformService {

	/** Whether this service answers the platform's method apiCode. */
	boolean handles(String apiCode);

	/** The JSON answer to the call; the generic store is reached through router. */
	Object invoke(String apiCode, Map<String, Object> params, InternalRouter router);
}
