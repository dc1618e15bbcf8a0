package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.dis.DisChannelService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceBase", name = "商品基础服务")
public class ResourceBaseCon extends ResourceComCon {

	@Autowired
	private DisChannelService disChannelService;

	/**
	 * 创建的pmCheckBean参数实体(公共使用)
	 *
	 * @param request
	 * @param skuBean
	 *            商品skubean
	 * @return SkuBean
	 */
	private SkuBean makeSkuBean(HttpServletRequest request, SkuBean skuBean) {
		if (null == skuBean) {
			logger.error("rs.resourceBase.con.queryPromotionListByGoodsCode.param", "param is null");
			return null;
		}
		skuBean.setTenantCode(getTenantCode(request));
		skuBean.setMemberCcode(getMemberCcode(request));
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(getNowChannel(request));
		pmCheckBean.setProappCode(getProappCode(request));
		pmCheckBean.setTenantCode(skuBean.getTenantCode());
		UserSession userSession = getUserSession(request);
		if (null != userSession) {
			UserBean userBean = new UserBean();
			userBean.setMemberCode(userSession.getUserPcode());
			userBean.setMemberName(userSession.getMerberCompname());
			userBean.setProappCode(userSession.getProappCode());
			userBean.setTenantCode(userSession.getTenantCode());
			userBean.setUserCode(userSession.getUserCode());
			userBean.setUserName(userSession.getUserName());
			Map<String, Object> userMap = new HashMap<String, Object>();
			String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
			userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
			userBean.setUserMap(userMap);
			pmCheckBean.setUserBean(userBean);
		}
		skuBean.setPmCheckBean(pmCheckBean);
		return skuBean;
	}

	/**
	 * 扩展代发登录参数 跟据渠道查看商品
	 *
	 * @param channelPcode
	 *            渠道编码
	 * @return SupQueryResult<RsSkuReDomain>
	 */
	@RequestMapping(value = "querySkuPageToCountry.json", name = "所在国家的商品")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageToCountry(HttpServletRequest request, String channelPcode) {
		if (StringUtils.isBlank(channelPcode)) {
			logger.error("rs.resourceBase.con.querySkuPageToCountry.channelPcode", "param is null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", getTenantCode(request));
		map.put("channelCode", channelPcode);
		SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(map);
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			logger.error("rs.resourceBase.con.querySkuPageToCountry.supQueryResult", "supQueryResult is null");
			return null;
		}
		DisChannelReDomain disChannelReDomain = supQueryResult.getList().get(0);
		String channelCode = disChannelReDomain.getChannelCode();
		if (StringUtils.isBlank(channelCode)) {
			logger.error("rs.resourceBase.con.querySkuPageToCountry.memberCode", "memberCode is null");
			return null;
		}
		return getCountrySku(request, channelCode);
	}
	/**
	 * 转换excel里面的数据
	 *
	 * @param json
	 * @return List<Map<String,Object>>
	 */
	protected List<Map<String, Object>> makeExcel(String json) {
		if (StringUtils.isBlank(json)) {
			logger.error("rs.resourceBase.con.ResourceBaseCon.makeExcelData.json", "json is null");
			return null;
		}
		// 用传递过来的商品
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		List<RsSkuReDomain> rsSkuReDomainList = JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSkuReDomain.class);
		if (ListUtil.isEmpty(rsSkuReDomainList)) {
			return null;
		}
		for (RsSkuReDomain rsSkuReDomain : rsSkuReDomainList) {
			Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
					JsonUtil.buildNonDefaultBinder().toJson(rsSkuReDomain), String.class, Object.class);
			// 状态
			String dataOpbillstate = rsSkuReDomain.getDataOpbillstate().toString();
			if ("0".equals(dataOpbillstate)) {
				// 下架
				objectToMap.put("dataOpbillstate", "下架");
			}
			if ("1".equals(dataOpbillstate)) {
				// 上架
				objectToMap.put("dataOpbillstate", "上架");
			}
			String goodsPro = rsSkuReDomain.getGoodsPro();
			if ("0".equals(goodsPro)) {
				objectToMap.put("goodsPro", "普通商品");
			}
			if ("10".equals(goodsPro)) {
				objectToMap.put("goodsPro", "预售商品");
			}
			objectToMap.put("goodsOrigin", "DMS");
			mapList.add(objectToMap);
		}
		return mapList;
	}

	/**
	 * 复制商品模板
	 *
	 * @param paramStr
	 *            sku参数部分
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "copyResourceGoodsForPlat.json", name = "增加标准商品(平台)")
	@ResponseBody
	public HtmlJsonReBean copyResourceGoodsForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
		if (null == paramStr) {
			logger.error("rs.resourceBase.con.saveResourceGoodsForPlat", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("rs.resourceBase.con.saveResourceGoodsForPlat", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return copyResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
	}
}
