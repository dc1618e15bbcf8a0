package cn.com.qj.bff.service.upm;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class UpmUpointsClearService extends SupperFacade {

	public SupQueryResult queryUpointsClearPage(Map queryMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("upm.upointsClear.queryUpointsClearPage");
		pmap.putParamToJson("queryMap", queryMap);
		return htmlIBaseService.senReObject(pmap, SupQueryResult.class);
	}
}
