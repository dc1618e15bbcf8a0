package cn.com.qj.bff.service.wl;

import java.math.BigDecimal;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class WlFreightTemService extends SupperFacade {

	public BigDecimal getFreightFare(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wl.freightTem.getFreightFare");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, BigDecimal.class);
	}
}
