package cn.com.qj.bff.service.dd;

import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

@Service
public class DdFalgSettingService extends SupperFacade {

	public SupQueryResult<DdFalgSettingReDomain> queryFalgSettingPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("dd.falgSetting.queryFalgSettingPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, DdFalgSettingReDomain.class);
	}
}
