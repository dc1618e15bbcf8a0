/*
 * Forwards employee queries to the org.employee routes through the inherited htmlIBaseService.
 * There is one paged query and one lookup by code, and each builds its own PostParamMap.
 */
package cn.com.qj.bff.service.org;

import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class OrgEmployeeService extends SupperFacade {
	public SupQueryResult<OrgEmployeeReDomain> queryEmployeePage(Map<String,Object> getTenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.employee.queryEmployeePage");
		// This route gets the filter map under the key getTenantCode, taken from the parameter
		// name, not under map; renaming the key changes what the route receives.
		pmap.putParamToJson("getTenantCode", getTenantCode);
		return htmlIBaseService.sendReSupObject(pmap, OrgEmployeeReDomain.class);
	}

	public OrgEmployeeReDomain getEmployeeByCode(String tenantCode, String employeeCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("org.employee.getEmployeeByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("employeeCode", employeeCode);
		return htmlIBaseService.senReObject(pmap, OrgEmployeeReDomain.class);
	}
}
