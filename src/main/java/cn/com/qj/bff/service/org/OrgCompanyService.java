package cn.com.qj.bff.service.org;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class OrgCompanyService extends SupperFacade {

    public SupQueryResult<OrgCompanyReDomain> queryCompanyPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.queryCompanyPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, OrgCompanyReDomain.class);
    }

    public OrgCompanyReDomain getCompanyByCode(String tenantCode, String companyCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("org.company.getCompanyByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("companyCode", companyCode);
        return htmlIBaseService.senReObject(pmap, OrgCompanyReDomain.class);
    }
}
