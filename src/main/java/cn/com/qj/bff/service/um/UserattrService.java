/*
 * Reads member attributes from the "um.userattr" routes, either as a page or as a flat list, and
 * both calls send the caller's map under the key "paramMap".
 */
package cn.com.qj.bff.service.um;

import cn.com.qj.bff.domain.um.UmUserattrReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class UserattrService extends SupperFacade {

	public SupQueryResult<UmUserattrReDomainBean> queryUserattrPage(Map<String,Object> paramMap) {
		// Rows come back from sendReSupObject typed as UmUserattrReDomainBean.
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.userattr.queryUserattrPage");
		pmap.putParamToJson("paramMap", paramMap);
		return htmlIBaseService.sendReSupObject(pmap, UmUserattrReDomainBean.class);
	}

	public List<UmUserattrReDomainBean> queryUserattrList(Map<String,Object> paramMap) {
		// The list comes through getForList rather than the senReList call the um services use,
		// and it is also given the element class that types the reply.
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.userattr.queryUserattrList");
		pmap.putParamToJson("paramMap", paramMap);
		return htmlIBaseService.getForList(pmap, UmUserattrReDomainBean.class);
	}
}
