package cn.com.qj.bff.service.um;

import java.util.List;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;

@Repository
public class UmAddressService extends SupperFacade {

	public HtmlJsonReBean saveAddress(UmAddressDomain umAddressDomain) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.saveAddress");
		pmap.putParamToJson("umAddressDomain", umAddressDomain);
		return htmlIBaseService.sendMesReBean(pmap);
	}

	public List<UmAddressReDomain> queryAddressBymerberCode(String userCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("um.address.queryAddressBymerberCode");
		pmap.putParam("userCode", userCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReList(pmap, UmAddressReDomain.class);
	}
}
