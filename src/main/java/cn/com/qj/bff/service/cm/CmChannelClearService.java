/*
 * Forwards a paged channel-clear query to the platform. querychannelClearPage puts the filter map
 * into a request for "cm.channelClear.querychannelClearPage" under the key "queryCmMap" and maps
 * the reply into CmChannelClearReDomain rows through the inherited htmlIBaseService.
 */
package cn.com.qj.bff.service.cm;

import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class CmChannelClearService extends SupperFacade {

	public SupQueryResult<CmChannelClearReDomain> querychannelClearPage(Map queryCmMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("cm.channelClear.querychannelClearPage");
		pmap.putParamToJson("queryCmMap", queryCmMap);
		return htmlIBaseService.sendReSupObject(pmap, CmChannelClearReDomain.class);
	}
}
