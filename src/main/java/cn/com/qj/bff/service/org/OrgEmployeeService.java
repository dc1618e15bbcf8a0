package cn.com.qj.bff.service.org;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;

@Repository
public class OrgEmployeeService extends SupperFacade {

	public OrgEmployeeReDomain getEmployeeByCode(String tenantCode, String employeeCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.employee.getEmployeeByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeCode", employeeCode);
		return htmlIBaseService.senReObject(pmap, OrgEmployeeReDomain.class);
	}
}
