/*
 * Stand-in for the platform's channel sending service (dis.channelsendBase): the release of a channel's distributed
 * goods (sendDgoodsRelease) and their sync (sendSaveDgoodsUpdate). A channel's distributed goods are its definition in
 * the cache (DisDgoods-channelCode, "<channelCode>-<tenantCode>") and that definition's scope list, the store's
 * "DgoodsScopelist" records of its dgoodsCode. Both calls put that scope list in the cache where the goods and channel
 * look-ups read it (DisDgoodsScopelist-DgoodsCode, "<dgoodsCode>-<tenantCode>"), then mark the work finished where
 * ChannelCon reads it: a release as "1" under SEND_DGOODS_RELEASE<tenantCode>-<channelCode>, a sync as dataState "1"
 * in sendSaveDgoodsUpdatecache under "<tenantCode>-<channelCode>". Answers nothing (acknowledged).
 */
package com.yqbsoft.laser.service.dis;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.util.Map;

import org.springframework.stereotype.Component;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.esb.core.router.PlatformService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;

@Component
public class ChannelSendStore implements PlatformService {

	private static final String RELEASE = "dis.channelsendBase.sendDgoodsRelease";

	private static final String SYNC = "dis.channelsendBase.sendSaveDgoodsUpdate";

	private final ObjectMapper mapper = new ObjectMapper();

	@Override
	public boolean handles(String apiCode) {
		return RELEASE.equals(apiCode) || SYNC.equals(apiCode);
	}

	@Override
	public Object invoke(String apiCode, Map<String, Object> params, InternalRouter router) {
		String channelCode = String.valueOf(params.get("channelCode"));
		String tenantCode = String.valueOf(params.get("tenantCode"));
		try {
			String dgoods = SupDisUtil.getMap("DisDgoods-channelCode", channelCode + "-" + tenantCode);
			if (null != dgoods) {
				String dgoodsCode = String.valueOf(mapper.readValue(dgoods, Map.class).get("dgoodsCode"));
				Object page = router.inInvoke("dis.dgoods.queryDgoodsScopelistPage", Map.of("map",
						mapper.writeValueAsString(Map.of("dgoodsCode", dgoodsCode, "tenantCode", tenantCode))));
				SupDisUtil.setMap("DisDgoodsScopelist-DgoodsCode", dgoodsCode + "-" + tenantCode,
						mapper.writeValueAsString(mapper.readValue(String.valueOf(page), Map.class).get("list")));
			}
			if (RELEASE.equals(apiCode)) {
				SupDisUtil.set("SEND_DGOODS_RELEASE" + tenantCode + "-" + channelCode, "1");
			} else {
				SupDisUtil.setMap("sendSaveDgoodsUpdatecache", tenantCode + "-" + channelCode,
						mapper.writeValueAsString(Map.of("dataState", "1")));
			}
			return null;
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
