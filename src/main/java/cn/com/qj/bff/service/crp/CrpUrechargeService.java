package cn.com.qj.bff.service.crp;

import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class CrpUrechargeService extends SupperFacade {

	public SupQueryResult<CrpUrechargeReDomain> queryCrpUrechargePage(Map<String,Object> crpMap) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("crp.urecharge.queryCrpUrechargePage");
		pmap.putParamToJson("crpMap", crpMap);
		return htmlIBaseService.sendReSupObject(pmap, CrpUrechargeReDomain.class);
	}
}
