package cn.com.qj.bff.common.service;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Service;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.SupperSysException;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

/** Sends each call to the platform (InternalRouter) and turns its JSON answer into what the caller asks for. */
@Service
public class HtmlIBaseService {

	@Autowired
	private InternalRouter internalRouter;

	@SuppressWarnings("unchecked")
	public String sendMesReJson(PostParamMap<String, Object> pmap) {
		Object answer = internalRouter.inInvoke(pmap.getApiCode(), (Map<String, Object>) (Map<?, ?>) pmap);
		return null == answer ? null : String.valueOf(answer);
	}

	public HtmlJsonReBean sendMesReBean(PostParamMap<String, Object> pmap) {
		String json;
		try {
			json = sendMesReJson(pmap);
		} catch (SupperSysException e) {
			// the platform refused the call (a state guard...)
			return new HtmlJsonReBean(e.getCode(), e.getMessage());
		}
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (null != json) {
			htmlJsonReBean.setDataObj(JsonUtil.buildNormalBinder().getJsonToObject(json, Object.class));
		}
		return htmlJsonReBean;
	}

	public void sendMesReBeanInAsync(PostParamMap<String, Object> pmap) {
		sendMesReBean(pmap);
	}

	public <T> T senReObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return JsonUtil.buildNormalBinder().getJsonToObject(sendMesReJson(pmap), clazz);
	}

	public <T> SupQueryResult<T> sendReSupObject(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return toPage(sendMesReJson(pmap), clazz);
	}

	private <T> SupQueryResult<T> toPage(String json, Class<T> clazz) {
		SupQueryResult<T> supQueryResult = new SupQueryResult<T>();
		Map<String, Object> page = JsonUtil.buildNormalBinder().getJsonToMap(json, String.class, Object.class);
		if (null == page) {
			supQueryResult.setList(new ArrayList<T>());
			return supQueryResult;
		}
		supQueryResult.setList(toList(JsonUtil.buildNormalBinder().toJson(page.get("list")), clazz));
		supQueryResult.setTotal(Long.parseLong(String.valueOf(page.get("total"))));
		supQueryResult.setPageTools(JsonUtil.buildNormalBinder().getJsonToObject(
				JsonUtil.buildNormalBinder().toJson(page.get("pageTools")), SupPageTools.class));
		return supQueryResult;
	}

	public <T> List<T> senReList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		String json = sendMesReJson(pmap);
		if (null != json && json.trim().startsWith("{")) {
			return toPage(json, clazz).getList();
		}
		return toList(json, clazz);
	}

	public <T> List<T> getForList(PostParamMap<String, Object> pmap, Class<T> clazz) {
		return senReList(pmap, clazz);
	}

	private <T> List<T> toList(String json, Class<T> clazz) {
		List<T> list = JsonUtil.buildNormalBinder().getJsonToList(json, clazz);
		return null == list ? new ArrayList<T>() : list;
	}
}
