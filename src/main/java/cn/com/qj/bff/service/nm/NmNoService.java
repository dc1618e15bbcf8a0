package cn.com.qj.bff.service.nm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class NmNoService extends SupperFacade {

    // the platform's numbering: a new bill number of the kind given (billNumberCode null: the next one)
    public String createMaxBillNumber(String billNumberCode, String billNumberType, String billNumberName, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("nm.nbbill.createMaxBillNumber");
        pmap.putParam("billNumberCode", billNumberCode);
        pmap.putParam("billNumberType", billNumberType);
        pmap.putParam("billNumberName", billNumberName);
        pmap.putParam("tenantCode", tenantCode);
        // The reply is read straight as a String. No wrapper bean comes back, so there is no
        // status to check beside the value.
        return htmlIBaseService.senReObject(pmap, String.class);
    }
}
