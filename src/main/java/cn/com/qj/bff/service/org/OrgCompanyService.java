package cn.com.qj.bff.service.org;

import cn.com.qj.bff.domain.org.OrgUserBean;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import java.util.Map;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class OrgCompanyService extends SupperFacade {
	public OrgUserBean getEmpByUserCode(String userCode, String companyCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getEmpByUserCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("companyCode", companyCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, OrgUserBean.class);
	}

	public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getCompanyByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("companyCode", companyCode);
		return htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
	}

	public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.queryCompanyPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
	}
}
