package cn.com.qj.bff.service.org;

import cn.com.qj.bff.domain.org.OrgUserBean;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class OrgCompanyService extends SupperFacade {

	public OrgUserBean getEmpByUserCode(String userCode, String companyCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getEmpByUserCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("companyCode", companyCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, OrgUserBean.class);
	}
}
