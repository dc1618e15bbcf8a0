package cn.com.qj.bff.service.nm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

/** Bill numbers from the platform's numbering service. */
@Repository
public class NmNoService extends SupperFacade {

    public String createMaxBillNumber(String nbbillPkey, String nbbillType, String nbbillName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("nm.nbbill.createMaxBillNumber");
        pmap.putParam("nbbillPkey", nbbillPkey);
        pmap.putParam("nbbillType", nbbillType);
        pmap.putParam("nbbillName", nbbillName);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, String.class);
    }
}
