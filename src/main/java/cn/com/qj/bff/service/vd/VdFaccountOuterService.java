package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import java.util.HashMap;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

// Users' outer fund accounts; the credit controllers hold it without calling it.
@Repository
public class VdFaccountOuterService extends SupperFacade {

	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String,Object> queryMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("vd.faccountOuter.queryFaccountOuterPage");
		pmap.putParamToJson("queryMap", queryMap);
		return htmlIBaseService.sendReSupObject(pmap, VdFaccountInfo.class);
	}
}
