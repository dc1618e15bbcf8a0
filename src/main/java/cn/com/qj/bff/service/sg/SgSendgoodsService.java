package cn.com.qj.bff.service.sg;

import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class SgSendgoodsService extends SupperFacade {

	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsReDomain.class);
	}

	public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.querySendgoodsGoodsPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, SgSendgoodsGoodsReDomain.class);
	}

	public SgSendgoodsReDomain getSendgoodsByCode(String tenantCode, String sendgoodsCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoodsByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("sendgoodsCode", sendgoodsCode);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
	}

	public SgSendgoodsReDomain getSendgoods(String sendgoodsId) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("sg.sendgoods.getSendgoods");
		pmap.putParam("sendgoodsId", sendgoodsId);
		return htmlIBaseService.senReObject(pmap, SgSendgoodsReDomain.class);
	}
}
