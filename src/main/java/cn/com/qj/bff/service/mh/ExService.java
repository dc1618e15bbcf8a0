/*
 * Sends member and address data to the platform's mh.ex routes. Each method puts its domain in a
 * PostParamMap through putParamToJson and returns the HtmlJsonReBean reply from the inherited
 * htmlIBaseService.
 */
package cn.com.qj.bff.service.mh;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;

import org.springframework.stereotype.Repository;

/** Hands members and their addresses on to the outside systems (OA, SAP) through the platform. */
@Repository
public class ExService extends SupperFacade {

    /**
     * Sends the address under the key umAddressDomain.
     */
    public HtmlJsonReBean sendUserAdressToOa(UmAddressDomain umAddressDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mh.ex.sendUserAdressToOa");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the same domain under the same key as sendUserAdressToOa; only the route code differs.
     */
    public HtmlJsonReBean sendUserAdressToSap(UmAddressDomain umAddressDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mh.ex.sendUserAdressToSap");
        pmap.putParamToJson("umAddressDomain", umAddressDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends member details as UmUserDomainBean under its own key, not as an address.
     */
    public HtmlJsonReBean sendUserinfoToOa(UmUserDomainBean umUserDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("mh.ex.sendUserinfoToOa");
        pmap.putParamToJson("umUserDomainBean", umUserDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
