/*
 * Spring MVC controller under /web/dis/channel that serves channel management as JSON endpoints:
 * saving, updating, enabling or disabling, deleting and paging channels, plus dealer-channel
 * variants, goods-sync and release triggers, and a company/department tree lookup. Many endpoints
 * differ only in the fixed channelSort or channelType filters they add before calling
 * DisChannelService. The tenant code, member codes and application codes come from the request and
 * the user session, not from the posted body. The update and state endpoints pass through two
 * private helpers, updateChannelMain and updateDateStateMain. Goods sync and release keep
 * in-progress flags in the SupDisUtil cache, so a repeated click is refused while a run is marked
 * active.
 */
package cn.com.qj.bff.controller.dis;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.dis.DisChannelDomain;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import cn.com.qj.bff.domain.msc.MscMschannelReDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.dis.DisChannelsendBaseService;
import cn.com.qj.bff.service.dis.DisDgoodsService;
import cn.com.qj.bff.service.msc.MscMschannelService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.esb.core.router.InternalRouter;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/dis/channel", name = "渠道定义")
public class ChannelCon extends SpringmvcController {

	/**
	 * Prefix for the log labels written here; each one adds a method name, for example
	 * "dis.channel.con.updateChannel".
	 */
	private static String CODE = "dis.channel.con";

	/**
	 * disChannelService does most channel reads and writes, disChannelsendBaseService starts goods
	 * sync and release, the org services build the company tree, and internalRouter makes the
	 * by-name service calls in getCompanyByChannelCode.
	 */
	@Autowired
	private DisChannelService disChannelService;
	@Autowired
	private DisChannelsendBaseService disChannelsendBaseService;
	@Autowired
	private DisDgoodsService disDgoodsService;
	@Autowired
	private MscMschannelService mscMschannelService;
	@Autowired
	private UserService userService;
	@Autowired
	private InternalRouter internalRouter;
	@Autowired
	private OrgCompanyService orgCompanyService;
	@Autowired
	private OrgDepartService orgDepartService;

	@Override
	protected String getContext() {
		// Context name this controller reports to its SpringmvcController base through the
		// override.
		return "channel";
	}

	/**
	 * 更新渠道定义
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "updateChannel.json", name = "更新渠道定义")
	@ResponseBody
	public HtmlJsonReBean updateChannel(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		// Spring binds the form fields into disChannelDomain; the null branch answers with
		// ERRORCODE and the text "null".
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant comes from the request, and updateChannelMain writes it onto the domain, so
		// any tenantCode in the posted form is overwritten.
		return updateChannelMain(getTenantCode(request), disChannelDomain);
	}

	/**
	 * 更新销售渠道定义
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "updateChannelSale.json", name = "更新销售渠道定义")
	@ResponseBody
	public HtmlJsonReBean updateChannelSale(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		// Takes the same path as updateChannel; only the mapping name differs, and it logs under
		// the updateChannel label.
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateChannelMain(getTenantCode(request), disChannelDomain);
	}

	/**
	 * 更新门店渠道定义
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "updateChannelStore.json", name = "更新门店渠道定义")
	@ResponseBody
	public HtmlJsonReBean updateChannelStore(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		// The store variant also delegates unchanged to updateChannelMain, so the duplicate-name
		// rule applies to it as well.
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateChannelMain(getTenantCode(request), disChannelDomain);
	}

	/**
	 * 更新渠道定义-技术中台
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "updateChannelBySer.json", name = "更新渠道定义-技术中台")
	@ResponseBody
	public HtmlJsonReBean updateChannelBySer(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		// Technical-platform variant; it behaves like updateChannel and has its own log label.
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".updateChannelBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateChannelMain(getTenantCode(request), disChannelDomain);
	}

	/**
	 * 更新渠道定义
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "updateChannelFromZx.json", name = "更新渠道定义-直销")
	@ResponseBody
	public HtmlJsonReBean updateChannelFromZx(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		// The direct-sale variant adds no channelSort or channelType of its own; whatever the form
		// sends is kept, apart from the tenant.
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateChannelMain(getTenantCode(request), disChannelDomain);
	}

	/**
	 * 更新渠道定义
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "updateChaFromZxBySer.json", name = "更新渠道定义-直销-技术中台")
	@ResponseBody
	public HtmlJsonReBean updateChaFromZxBySer(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		// The direct-sale technical-platform variant follows the same shared update path.
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".updateChaFromZxBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateChannelMain(getTenantCode(request), disChannelDomain);
	}

	/**
	 * Shared update path. It stamps the tenant, refuses a name already held by a different channel
	 * of that tenant, and then saves through the service.
	 */
	private HtmlJsonReBean updateChannelMain(String tenantCode, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".updateChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		disChannelDomain.setTenantCode(tenantCode);

		// Looks up the tenant's channels by the submitted name. Unlike the paged endpoints, this
		// map sets no order or fuzzy flag.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", tenantCode);
		map.put("channelName", disChannelDomain.getChannelName());
		SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(map);

		// Only the first hit is compared. Example: channel 5 is named "A". Renaming channel 7 to
		// "A" returns the error, while saving channel 5 again as "A" passes. A null submitted
		// channelId makes equals false, so any match at all refuses the update.
		if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
			if (!supQueryResult.getList().get(0).getChannelId().equals(disChannelDomain.getChannelId())) {
				this.logger.error(CODE + ".updateChannel", "渠道名称已存在， 请重新填写");
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "渠道名称已存在， 请重新填写");
			}
		}

		return disChannelService.updateChannel(disChannelDomain);
	}

	/**
	 * 启用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "enableChannel.json", name = "启用渠道")
	@ResponseBody
	public HtmlJsonReBean enableChannel(String channelId) {
		// channelId arrives as text. Integer.valueOf below throws NumberFormatException for
		// non-numeric text such as "abc", and this method does not catch it.
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".enableChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Enabling passes new state 0 with previous state -1.
		return updateDateStateMain(Integer.valueOf(channelId), 0, -1);

	}

	/**
	 * 停用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "disconChannel.json", name = "停用渠道")
	@ResponseBody
	public HtmlJsonReBean disconChannel(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Disabling swaps the pair: new state -1, previous state 0.
		return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}

	/**
	 * 启用销售渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "enableChannelSale.json", name = "启用销售渠道")
	@ResponseBody
	public HtmlJsonReBean enableChannelSale(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".enableChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The sale variant uses the same 0/-1 pair and the same service call as enableChannel.
		return updateDateStateMain(Integer.valueOf(channelId), 0, -1);

	}

	/**
	 * 停用销售渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "disconChannelSale.json", name = "停用销售渠道")
	@ResponseBody
	public HtmlJsonReBean disconChannelSale(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Same -1/0 pair as disconChannel.
		return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}

	/**
	 * 启用门店渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "enableChannelStore.json", name = "启用门店渠道")
	@ResponseBody
	public HtmlJsonReBean enableChannelStore(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".enableChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Store channels are enabled through the same state call; nothing here checks channelType.
		return updateDateStateMain(Integer.valueOf(channelId), 0, -1);

	}

	/**
	 * 停用门店渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "disconChannelStore.json", name = "停用门店渠道")
	@ResponseBody
	public HtmlJsonReBean disconChannelStore(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Store channels are disabled through the same state call, with no type check.
		return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}

	/**
	 * 启用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "enableChannelBySer.json", name = "启用渠道-技术中台")
	@ResponseBody
	public HtmlJsonReBean enableChannelBySer(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".enableChannelBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Technical-platform enable; same 0/-1 pair.
		return updateDateStateMain(Integer.valueOf(channelId), 0, -1);

	}

	/**
	 * 停用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "disconChannelBySer.json", name = "停用渠道-技术中台")
	@ResponseBody
	public HtmlJsonReBean disconChannelBySer(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".disconChannelBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Technical-platform disable; same -1/0 pair.
		return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}

	/**
	 * 启用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "enableChannelFromZx.json", name = "启用渠道-直销")
	@ResponseBody
	public HtmlJsonReBean enableChannelFromZx(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".enableChannelZx", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Direct-sale enable; same 0/-1 pair.
		return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}

	/**
	 * 停用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "disconChannelFromZx.json", name = "停用渠道-直销")
	@ResponseBody
	public HtmlJsonReBean disconChannelFromZx(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".disconChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Direct-sale disable; it logs under the disconChannel label.
		return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}

	/**
	 * 启用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "enableChaFromZxBySer.json", name = "启用渠道-直销-技术中台")
	@ResponseBody
	public HtmlJsonReBean enableChaFromZxBySer(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".enableChaFromZxBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Direct-sale technical-platform enable; same 0/-1 pair.
		return updateDateStateMain(Integer.valueOf(channelId), 0, -1);
	}

	/**
	 * 停用渠道
	 *
	 * @param channelId
	 * @return
	 */
	@RequestMapping(value = "disconChaFromZxBySer.json", name = "停用渠道-直销-技术中台")
	@ResponseBody
	public HtmlJsonReBean disconChaFromZxBySer(String channelId) {
		if(StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".disconChaFromZxBySer", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Direct-sale technical-platform disable; same -1/0 pair.
		return updateDateStateMain(Integer.valueOf(channelId), -1, 0);
	}


	/**
	 * Common helper for every enable/disable endpoint above. It hands the id and the (new,
	 * previous) state pair to the service.
	 */
	private HtmlJsonReBean updateDateStateMain(Integer id, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(id)) {
			this.logger.error(CODE + ".updateDateStateMain", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Arguments are passed in the order (id, new state, previous state), as updateChannelState
		// declares them.
		return disChannelService.updateChannelState(id, dataState, oldDataState);
	}

	/**
	 * 查询渠道定义分页列表
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPage.json", name = "查询渠道定义分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPage(HttpServletRequest request) {

		// The query map comes from assemMapParam. The order and fuzzy flags are added only when
		// that map is not null.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Restricts the page to channelSort 1, the value the configuration-page query also uses
		// for channel definitions.
		param.put("channelSort", "1");
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询销售渠道分页列表
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPageSale.json", name = "查询销售渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageSale(HttpServletRequest request) {

		// Sale channels use the same request map and flags; only the sort filter changes.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "0"); // 销售为 0
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询类型是门店的渠道分页列表
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPageStore.json", name = "查询类型是门店的渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageStore(HttpServletRequest request) {

		// This one filters on channelType instead of channelSort, so store channels of any sort
		// are returned.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "1"); // type = 1 是门店
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询渠道定义分页列表-技术中台
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelBySer.json", name = "查询渠道定义分页列表-技术中台")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelBySer(HttpServletRequest request) {

		// Builds the map straight from the raw request parameters through HtmlUtil.tranMap,
		// without assemMapParam. It falls back to an empty map so the flags can always be set.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null == param){
			param= new HashMap<String, Object>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		// No channelSort or channelType is added here; any such filter comes only from the
		// caller's own parameters.
		return disChannelService.queryChannelPage(param);

	}


	/**
	 * 销售渠道定义分页列表 - 渠道发布设置页面
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelFromConfigPageSale.json", name = "销售渠道定义分页列表 - 渠道发布设置页面")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageSale(HttpServletRequest request) {

		// Same filters as queryChannelPageSale, under a separate mapping for the release settings
		// page.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "0");// 销售为 0
		return disChannelService.queryChannelPage(param); // 渠道发布设置-销售
	}

	/**
	 * 门店渠道定义分页列表 - 渠道发布设置页面
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelFromConfigPageStore.json", name = "门店渠道定义分页列表 - 渠道发布设置页面")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageStore(HttpServletRequest request) {

		// Same filters as queryChannelPageStore, under a separate mapping for the release settings
		// page.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "1");// 门店为 1
		return disChannelService.queryChannelPage(param); // 渠道发布设置-门店
	}

	/**
	 * 渠道定义分页列表 - 渠道发布设置页面
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelFromConfigPage.json", name = "渠道定义分页列表 - 渠道发布设置页面")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPage(HttpServletRequest request) {

		// Same filters as queryChannelPage, under a separate mapping for the release settings
		// page.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "1");// 渠道定义 1
		return disChannelService.queryChannelPage(param); // 渠道发布设置

	}

	/**
	 * 渠道定义分页列表 - 渠道发布设置页面-技术中台
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChaFromConfigBySer.json", name = "渠道定义分页列表 - 渠道发布设置页面 - 技术中台")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChaFromConfigBySer(HttpServletRequest request) {
		// Technical-platform form of queryChannelFromConfigPage. It uses the raw parameters with
		// an empty-map fallback, as in queryChannelBySer.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null == param){
			param= new HashMap<String, Object>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("channelSort", "1");// 渠道定义 1
		return disChannelService.queryChannelPage(param); // 渠道发布设置

	}

	/**
	 * 查询渠道定义分页列表-直销
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPageFromZx.json", name = "查询渠道定义分页列表-直销")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageFromZx(HttpServletRequest request) {

		// Direct-sale list; apart from channelSort it is built the same way as queryChannelPage.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "2"); // 直销为 2
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询渠道定义分页列表-直销-技术中台
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryChaFromZxBySer.json", name = "查询渠道定义分页列表-直销-技术中台")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChaFromZxBySer(HttpServletRequest request) {
		// Raw request parameters with an empty-map fallback, then the direct-sale sort.
		Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
		if(null == param){
			param= new HashMap<String, Object>();
		}
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("channelSort", "2"); // 直销为 2
		return disChannelService.queryChannelPage(param);
	}

	/**
	 * 渠道定义分页列表 - 渠道发布设置页面-直销
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelFromConfigPageZx.json", name = "渠道定义分页列表 - 渠道发布设置页面-直销")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelFromConfigPageFromZx(HttpServletRequest request) {

		// Same filters as queryChannelPageFromZx, under the release settings mapping.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelSort", "2");// 渠道发布设置直销是 2
		return disChannelService.queryChannelPage(param); // 渠道发布设置

	}

	/**
	 * 增加渠道定义
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "saveChannel.json", name = "增加渠道定义")
	@ResponseBody
	public HtmlJsonReBean saveChannel(HttpServletRequest request, DisChannelDomain disChannelDomain) {
		if (null == disChannelDomain) {
			this.logger.error(CODE + ".saveChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		disChannelDomain.setTenantCode(this.getTenantCode(request));
		return disChannelService.saveChannel(disChannelDomain);
	}

	/**
	 * 更新渠道定义状态
	 *
	 * @param channelId
	 * @param dataState
	 * @param oldDataState
	 * @return
	 */

	@RequestMapping(value = "updateChannelState.json", name = "更新渠道定义状态")
	@ResponseBody
	public HtmlJsonReBean updateChannelState(String channelId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".updateChannelState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return disChannelService.updateChannelState(Integer.valueOf(channelId), dataState, oldDataState);
	}

	/**
	 * 删除渠道定义
	 *
	 * @param channelId
	 * @return
	 */

	@RequestMapping(value = "deleteChannel.json", name = "删除渠道定义")
	@ResponseBody
	public HtmlJsonReBean deleteChannel(Integer channelId) {
		if (StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".deleteChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return disChannelService.deleteChannel(channelId);
	}

	/**
	 * 获取渠道定义信息
	 *
	 * @param channelId
	 * @return
	 */

	@RequestMapping(value = "getChannel.json", name = "获取渠道定义信息")
	@ResponseBody
	public DisChannelReDomain getChannel(Integer channelId) {
		if (StringUtils.isBlank(channelId)) {
			this.logger.error(CODE + ".getChannel", "param is null");
			return null;
		}
		return disChannelService.getChannel(channelId);
	}

	/**
	 * 根据分销渠道得频道
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "getMscByDisChaCode.json", name = "根据渠道取频道")
	@ResponseBody
	public List<MscMschannelReDomain> getMscChannelByDisCha(HttpServletRequest request) {
		// The channel code is resolved from the current request. A blank code ends the call with
		// null instead of an error bean.
		String channelCode = getNowChannel(request);
		String tenantCode = getTenantCode(request);
		if(StringUtils.isBlank(channelCode)){
			return null;
		}
		// Gets the set of scope values configured for the channel's distribution goods. Null means
		// no goods entry or no scope rows.
		Map<String, Object> scopeMap = getDgoodsScopeList(channelCode, tenantCode);
		if(null == scopeMap){
			return null;
		}
		// Fetches all message channels of the tenant in one query; the filtering happens in memory
		// below.
		Map<String, Object> param = new HashMap<>();
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("tenantCode", tenantCode);
		SupQueryResult<MscMschannelReDomain> supQueryResult = mscMschannelService.queryMschannelPage(param);
		if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
			List<MscMschannelReDomain> reDomains = new ArrayList<>();
			for(MscMschannelReDomain mscMschannelReDomain : supQueryResult.getList()){    //过滤
				// scopeMap maps each value to itself, so this equality works as a membership test.
				// Only message channels whose code appears among the scope values are kept.
				if(mscMschannelReDomain.getMschannelCode().equals(scopeMap.get(mscMschannelReDomain.getMschannelCode()))){
					reDomains.add(mscMschannelReDomain);
				}
			}
			// Null, not an empty list, is returned when nothing matches or the query is empty.
			return ListUtil.isEmpty(reDomains)?null:reDomains;
		}
		return null;
	}

	//获取渠道分销商品的适用范围值
	private Map<String, Object> getDgoodsScopeList(String channelCode, String tenantCode){
		// Reads the goods entry from cache map "DisDgoods-channelCode". The field is channel code,
		// dash, tenant; for example channel C01 in tenant T1 gives "C01-T1".
		DisDgoodsReDomain disDgoods = (DisDgoodsReDomain)SupDisUtil.getMapJson("DisDgoods-channelCode", channelCode+"-"+tenantCode, DisDgoodsReDomain.class);
		if(null == disDgoods){
			return null;
		}
		// Scope rows are cached under the goods code joined with the tenant, for example "DG9-T1".
		List<DisDgoodsScopelistReDomain> disDgoodsScopeLists= SupDisUtil.getMapListJson("DisDgoodsScopelist-DgoodsCode", disDgoods.getDgoodsCode()+"-"+tenantCode, DisDgoodsScopelistReDomain.class);
		if(ListUtil.isEmpty(disDgoodsScopeLists)){
			return null;
		}
		Map<String, Object> reMap = new HashMap<>();
		for(DisDgoodsScopelistReDomain dgsl : disDgoodsScopeLists){
			// Value maps to itself, so duplicate scope values collapse into a single key.
			reMap.put(dgsl.getDgoodsScopelistValue(), dgsl.getDgoodsScopelistValue());
		}
		return reMap;
	}

	/**
	 * 渠道定义分页列表 - 绑定店铺
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelThirdParty.json", name = "渠道定义分页列表 - 绑定店铺")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelThirdParty(HttpServletRequest request) {

		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// Third-party channels are selected by channelType 2 with no sort filter.
		param.put("channelType", "2"); // 第三方渠道
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询销售类的渠道(销售和直销)
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "querySaleChannel.json", name = "查询销售类的渠道(销售和直销)")
	@ResponseBody
	public List<DisChannelReDomain> querySaleChannel(HttpServletRequest request) {
		// Unlike the paged endpoints, this one returns null when the request map is null. No order
		// or fuzzy flag is set.
		Map<String, Object> param = assemMapParam(request);
		if (null == param) {
			return null;
		}
		// Runs the same query twice on one map, first with sort 0 and then with sort 2, which
		// overwrites the first value.
		param.put("channelSort", "0");// 销售渠道 - 0 --- 直销 - 2
		List<DisChannelReDomain> relist = new ArrayList<DisChannelReDomain>();
		SupQueryResult<DisChannelReDomain> saleList = disChannelService.queryChannelPage(param);
		if (null != saleList && ListUtil.isNotEmpty(saleList.getList())) {
			relist.addAll(saleList.getList());
		}
		param.put("channelSort", "2");
		SupQueryResult<DisChannelReDomain> qList = disChannelService.queryChannelPage(param);
		if (null != qList && ListUtil.isNotEmpty(qList.getList())) {
			relist.addAll(qList.getList());
		}
		// The merged list holds sale channels first, then direct-sale ones. It is empty, not null,
		// when neither query finds anything.
		return relist;
	}

	/**
	 * 查询第三方渠道
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryThirdPpartyChannel.json", name = "查询第三方渠道")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryThirdPpartyChannel(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// Combines channelType 2 with channelSort 0 and sets no order or fuzzy flag.
		param.put("channelType", "2");
		param.put("channelSort", "0");
		return disChannelService.queryChannelPage(param);
	}

	/**
	 * 获取跳转页面路由
	 *
	 * @param channelCode
	 * @return
	 */

	@RequestMapping(value = "getUrl.json", name = "获取授权跳转页面路由")
	@ResponseBody
	public HtmlJsonReBean getUrl(HttpServletRequest request, String channelCode, String memberCode) {
		// No blank check is made on channelCode or memberCode. The service's URL string is wrapped
		// in a success bean as it is.
		String url = disChannelService.getUrl(channelCode, memberCode, getTenantCode(request));
		return new HtmlJsonReBean(url);
	}

	/**
	 * 查询上蔬渠道商品分页列表
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPageBySS.json", name = "查询上蔬渠道商品分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageBySS(HttpServletRequest request) {

		// Uses the assemMapParamMHMpMprice builder of the base class instead of assemMapParam.
		Map<String, Object> param = assemMapParamMHMpMprice(request);

		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// String.valueOf turns a missing key into "null", so the two filters are dropped only when
		// both are present and equal "0". Example: sort 0 and type 0 are both removed; sort 0 with
		// type 1 keeps both.
		if ("0".equals(String.valueOf(param.get("channelSort")))
				&& "0".equals(String.valueOf(param.get("channelType")))) {
			param.remove("channelSort");
			param.remove("channelType");
		}
		// The member code from BaseInterUtil is put last, so it replaces any memberCode the
		// request sent.
		param.put("memberCode", BaseInterUtil.getMemberCode(request));
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询上蔬渠道商品分页列表A
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPageA.json", name = "查询上蔬渠道商品分页列表A")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageA(HttpServletRequest request) {

		// Identical to queryChannelPageBySS; only the mapping differs.
		Map<String, Object> param = assemMapParamMHMpMprice(request);

		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		if ("0".equals(String.valueOf(param.get("channelSort")))
				&& "0".equals(String.valueOf(param.get("channelType")))) {
			param.remove("channelSort");
			param.remove("channelType");
		}
		param.put("memberCode", BaseInterUtil.getMemberCode(request));
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询上蔬渠道商品分页列表(StrCode)
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPageBySSStr.json", name = "查询上蔬渠道商品分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageBySSStr(HttpServletRequest request) {

		// Only the order flag is set here, with no fuzzy flag, and every call is limited to
		// goodsClass B2B.
		Map<String, Object> param = assemMapParam(request);

		if (null != param) {
			param.put("order", true);
		}
		param.put("goodsClass", "B2B");
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 查询用户下的销售渠道分页列表
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "querySaleChannelPage.json", name = "查询用户下的销售渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> querySaleChannelPage(HttpServletRequest request) {

		// The map comes from getMemberCodeQueryMapParams. fuzzy is false, so the channel code
		// below is matched without the fuzzy flag.
		Map<String, Object> param = getMemberCodeQueryMapParams(request);

		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", false);
		}
		// The channel code is taken from BaseInterUtil for the current request, replacing any sent
		// value.
		param.put("channelCode", BaseInterUtil.getChannelCode(request));
		// The full parameter map is logged at error level on every call.
		logger.error(CODE + ".querySaleChannelPage.param", param.toString());
		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 当前登录者下级销售渠道分页列表
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryChannelPageByMemberMoce.json", name = "当前登录者下级销售渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryChannelPageByMemberMoce(HttpServletRequest request) {
		// Lists sale channels whose memberMcode is the logged-in user's pcode, which is the same
		// value the dealer save endpoints store as memberMcode.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		UserSession userSession = getUserSession(request);
		param.put("memberMcode", userSession.getUserPcode());
		param.put("channelSort", "0");
		return disChannelService.queryChannelPage(param);
	}

	/**
	 * 执行渠道规则
	 *
	 * @param channelCode
	 * @return
	 */
	@RequestMapping(value = "saveChannelEx.json", name = "执行渠道规则")
	@ResponseBody
	public HtmlJsonReBean saveChannelEx(HttpServletRequest request, String channelCode) {
		// A blank code returns null rather than an error bean. Unlike sendSaveDgoodsUpdate, this
		// calls the sync service directly and neither reads nor sets the in-progress flag.
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".saveChannelEx", "param is null");
			return null;
		}
		return disChannelsendBaseService.sendSaveDgoodsUpdate(channelCode, getTenantCode(request));
	}

	/**
	 * 加载渠道缓存
	 * 
	 * @return
	 */
	@RequestMapping(value = "queryCompanyLoadCache.json", name = "执行渠道规则")
	@ResponseBody
	public HtmlJsonReBean queryCompanyLoadCache() {
		// Takes no tenant or parameter and returns the service's result as it is.
		return disChannelService.queryChannelLoadCache();
	}

	/**
	 * 增加经销商渠道
	 *
	 * @param request
	 * @param disChannelDomainJson
	 * @return
	 */
	@RequestMapping(value = "saveDealerChannel.json", name = "增加经销商渠道")
	@ResponseBody
	public HtmlJsonReBean saveDealerChannel(HttpServletRequest request, String disChannelDomainJson) {

		// The body arrives as one JSON string, which is parsed into DisChannelDomain below.
		if (null == disChannelDomainJson) {
			this.logger.error(CODE + ".saveDealerChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson,
				DisChannelDomain.class);
		UserSession userSession = this.getUserSession(request);
		String tenantCode = this.getTenantCode(request);

		disChannelDomain.setTenantCode(tenantCode);
		// Type and sort are forced to 3 whatever the JSON holds, so this endpoint can only create
		// dealer channels.
		disChannelDomain.setChannelType("3");// 渠道类型 3-经销商
		disChannelDomain.setChannelSort("3");// 渠道分类
		disChannelDomain.setProappCode(getProappCode(request));
		// Member code and member mcode both become the session user's pcode. The member name comes
		// from the session, and the mname is the company name from the user record.
		disChannelDomain.setMemberCode(userSession.getUserPcode());
		disChannelDomain.setMemberName(userSession.getUserName());

		// User info is loaded by the session pcode within the current tenant to get its company
		// name.
		UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);

		disChannelDomain.setMemberMcode(userSession.getUserPcode());
		disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());

		return disChannelService.saveChannel(disChannelDomain);
	}

	/**
	 * Creates a type/sort 11 channel from JSON, fills a fixed set of goods and template fields,
	 * and then returns the stored record. It returns null, not an error bean, when the body is
	 * missing.
	 */
	@RequestMapping(value = "saveChannelByStr.json", name = "增加经销商渠道")
	@ResponseBody
	public DisChannelReDomain saveChannelByStr(HttpServletRequest request, String channelByStr) {

		if (null == channelByStr) {
			this.logger.error(CODE + ".saveChannelByStr", "param is null");
			return null;
		}
		DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(channelByStr,
				DisChannelDomain.class);
		UserSession userSession = this.getUserSession(request);
		String tenantCode = this.getTenantCode(request);

		disChannelDomain.setTenantCode(tenantCode);
		disChannelDomain.setChannelType("11");// 渠道类型
		disChannelDomain.setChannelSort("11");// 渠道分类
		disChannelDomain.setProappCode(getProappCode(request));
		disChannelDomain.setMemberCode(userSession.getUserPcode());
		disChannelDomain.setMemberName(userSession.getUserName());

		UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);

		disChannelDomain.setMemberMcode(userSession.getUserPcode());
		disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());

		// The parent channel code comes from the request's application channel. The constant
		// fields below are set on every save through this endpoint.
		disChannelDomain.setChannelPcode(getProappChannel(request));
		disChannelDomain.setGoodsClass("B2B-DEA");
		disChannelDomain.setChannelMcode("3");
		disChannelDomain.setChannelCcode("1");
		disChannelDomain.setDgoodsBm("0");
		disChannelDomain.setDgoodsCl("0");
		disChannelDomain.setChanneltempCode("0005");

		// The save result's data object is read as the new channel code and used to reload the
		// channel. This call depends on the service putting the code there.
		HtmlJsonReBean htmlJsonReBean = disChannelService.saveChannel(disChannelDomain);
		DisChannelReDomain channelByCode = disChannelService.getChannelByCode(tenantCode,
				htmlJsonReBean.getDataObj().toString());
		return channelByCode;
	}

	/**
	 * Update counterpart of saveChannelByStr. It forces type/sort 11 and the member fields but
	 * does not set the fixed goods and template fields.
	 */
	@RequestMapping(value = "updateChannelByStr.json", name = "增加经销商渠道")
	@ResponseBody
	public DisChannelReDomain updateChannelByStr(HttpServletRequest request, String channelByStr) {

		if (null == channelByStr) {
			this.logger.error(CODE + ".updateChannelByStr", "param is null");
			return null;
		}
		DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(channelByStr,
				DisChannelDomain.class);
		UserSession userSession = this.getUserSession(request);
		String tenantCode = this.getTenantCode(request);

		disChannelDomain.setTenantCode(tenantCode);
		disChannelDomain.setChannelType("11");// 渠道类型
		disChannelDomain.setChannelSort("11");// 渠道分类
		disChannelDomain.setProappCode(getProappCode(request));
		disChannelDomain.setMemberCode(userSession.getUserPcode());
		disChannelDomain.setMemberName(userSession.getUserName());

		UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);

		disChannelDomain.setMemberMcode(userSession.getUserPcode());
		disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
		// The channel is reloaded by the code carried in the update result's data object.
		HtmlJsonReBean htmlJsonReBean = disChannelService.updateChannel(disChannelDomain);
		DisChannelReDomain channelByCode = disChannelService.getChannelByCode(tenantCode,
				htmlJsonReBean.getDataObj().toString());
		return channelByCode;
	}

	/**
	 * 更新经销商渠道
	 *
	 * @param request
	 * @param disChannelDomainJson
	 * @return
	 */

	@RequestMapping(value = "updateDealerChannel.json", name = "更新经销商渠道")
	@ResponseBody
	public HtmlJsonReBean updateDealerChannel(HttpServletRequest request, String disChannelDomainJson) {

		// Update counterpart of saveDealerChannel, logging under the saveDealerChannel label. It
		// saves directly, without the duplicate-name check of updateChannelMain.
		if (null == disChannelDomainJson) {
			this.logger.error(CODE + ".saveDealerChannel", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		DisChannelDomain disChannelDomain = JsonUtil.buildNormalBinder().getJsonToObject(disChannelDomainJson,
				DisChannelDomain.class);
		UserSession userSession = this.getUserSession(request);
		String tenantCode = this.getTenantCode(request);

		disChannelDomain.setTenantCode(tenantCode);
		disChannelDomain.setChannelType("3");// 渠道类型 3-经销商
		disChannelDomain.setChannelSort("3");// 渠道分类
		disChannelDomain.setProappCode(getProappCode(request));
		disChannelDomain.setMemberCode(userSession.getUserPcode());
		disChannelDomain.setMemberName(userSession.getUserName());

		UmUserinfoReDomainBean umUserinfo = userService.getUserinfoByCode(userSession.getUserPcode(), tenantCode);

		disChannelDomain.setMemberMcode(userSession.getUserPcode());
		disChannelDomain.setMemberMname(umUserinfo.getUserinfoCompname());
		return disChannelService.updateChannel(disChannelDomain);
	}

	/**
	 * 经销商渠道分页列表
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "queryDealerChannelPage.json", name = "经销商渠道分页列表")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> queryDealerChannelPage(HttpServletRequest request) {

		// Dealer channels are those with type 3 and sort 3.
		Map<String, Object> param = assemMapParam(request);

		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "3");// 渠道类型 3-经销商
		param.put("channelSort", "3");// 经销商分类 3

		return disChannelService.queryChannelPage(param);

	}

	/**
	 * 删除经销商渠道
	 *
	 * @param request
	 * @param channelCode
	 * @return
	 */

	@RequestMapping(value = "deleteDealerChannelByCode.json", name = "删除经销商渠道")
	@ResponseBody
	public HtmlJsonReBean deleteDealerChannelByCode(HttpServletRequest request, String channelCode) {

		// The deletion is scoped by the request's tenant and the channel code.
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".deleteDealerChannelByCode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return disChannelService.deleteChannelByCode(getTenantCode(request), channelCode);

	}

	/**
	 * 查询渠道分页列表（添加经销商）
	 *
	 * @param request
	 * @return
	 */

	@RequestMapping(value = "querySaveDealerChannelPage.json", name = "查询渠道分页列表（添加经销商）")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> querySaveDealerChannelPage(HttpServletRequest request) {

		// Same filters and flags as queryDealerChannelPage.
		Map<String, Object> param = assemMapParam(request);

		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("channelType", "3");// 渠道类型 3-经销商
		param.put("channelSort", "3");// 经销商分类 3

		return disChannelService.queryChannelPage(param);

	}

	/**
	 * Sort 8 only, with no order or fuzzy flag. It returns null when the request map is null.
	 */
	@RequestMapping(value = "querySaleChannelStr.json", name = "查询国家渠道")
	@ResponseBody
	public SupQueryResult<DisChannelReDomain> querySaleChannelStr(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null == param) {
			return null;
		}
		param.put("channelSort", "8");
		return disChannelService.queryChannelPage(param);
	}

	/**
	 * Cache map names shared with getDgoodsScopeList's literals. cacheScopelist is used here as a
	 * prefix, extended with the goods code and tenant.
	 */
	private String cacheDgoods = "DisDgoods-channelCode";
	private String cacheScopelist = "DisDgoodsScopelist-DgoodsCode";

	/**
	 * 渠道定义发布到渠道 - 同步商品信息
	 *
	 * @param channelCode
	 * @return
	 */

	@RequestMapping(value = "sendSaveDgoodsUpdate.json", name = "渠道同步商品")
	@ResponseBody
	public HtmlJsonReBean sendSaveDgoodsUpdate(HttpServletRequest request, String channelCode) {
		// Runs a goods sync for a channel, guarded by a flag in map "sendSaveDgoodsUpdatecache"
		// under field tenant, dash, channel code.
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".sendSaveDgoodsUpdate", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// Collects the flag written to the cache: dataState, plus an expiry time when one is
		// configured.
		HashMap<String, String> hashMap = new HashMap<>();

		Date nowTime = new Date();
		// endTime starts equal to now, so a flag stored without a time never blocks, because
		// compareTo then returns 0 and not a positive value.
		Date endTime = nowTime;
		String key = "sendSaveDgoodsUpdatecache";
		String jsons = SupDisUtil.getMap(key, getTenantCode(request) + "-" + channelCode);
		if (StringUtils.isNotBlank(jsons)) {
			Map jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(jsons,String.class,String.class);
			if (MapUtil.isNotEmpty(jsonToMap)) {
				logger.error(CODE + ".data" + "--------------|||||   " +jsonToMap.get("dataState"));
				String dataState = (String)jsonToMap.get("dataState");
				Object time = jsonToMap.get("time");
				if (null!=time){
					Long times = Long.valueOf(String.valueOf(time));
					endTime = new Date(times.longValue());
				}
				// Blocks only while dataState is "0" and the stored expiry is still ahead.
				// Example: a flag set at t with a 30-second setting stores t+30000. A click at
				// t+10s is refused, and a click at t+31s passes.
				if (StringUtils.isNotBlank(dataState) && "0".equals(dataState) && endTime.compareTo(nowTime)>0){
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品同步中,请勿重复点击");
				}
			}
		}

		Integer cacheSize=0;
		String dgoodsJson;
		// Loads the whole goods cache map, then picks the field channel code, dash, tenant.
		Map<String, String> mapAll = SupDisUtil.getMapAll(cacheDgoods);
		dgoodsJson = mapAll.get(channelCode + "-" + getTenantCode(request));
		DisDgoodsDomain dgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(dgoodsJson,
				DisDgoodsDomain.class);

		StringBuffer stringBuffer = new StringBuffer();
		// The sync runs only when the channel has a goods entry in the cache; otherwise the call
		// ends with the error below.
		if (null != dgoodsDomain) {
			String scopelistJson;
			// The scope rows sit in their own cache map named prefix, goods code and tenant, for
			// example "DisDgoodsScopelist-DgoodsCode-DG9-T1".
			Map<String, String> mapAll1 = SupDisUtil.getMapAll(cacheScopelist + "-" + dgoodsDomain.getDgoodsCode() + "-" +dgoodsDomain.getTenantCode());
			DisDgoodsScopelistDomain scopelistReDomain;
			int i=1;
			if (MapUtil.isNotEmpty(mapAll1)) {
				cacheSize=mapAll1.size();
				for (String k : mapAll1.keySet()) {
					scopelistJson = mapAll1.get(k);
					scopelistReDomain = JsonUtil.buildNormalBinder().getJsonToObject(scopelistJson,
							DisDgoodsScopelistDomain.class);
					// 适用范围处理 直接转换成字符串
					stringBuffer.append(scopelistReDomain.getDgoodsScopelistValue());
					if (i<mapAll1.size()){
						stringBuffer.append(",");
					}
					i=i+1;
				}
			}


			// 标记同步中，配置了 saveDgoodsTime（秒）时记录标记的到期时间
			hashMap.put("dataState", "0");
			// The setting is looked up with type and code both "saveDgoodsTime" and a blank app
			// code, giving field tenant plus "-saveDgoodsTime-saveDgoodsTime".
			String saveDgoodsTime = getDdFalgSetting(getTenantCode(request), "saveDgoodsTime", "saveDgoodsTime","");
			if (StringUtils.isNotBlank(saveDgoodsTime)){
				// The setting is in seconds and the stored time is epoch milliseconds. Example: 30
				// gives now plus 30000.
				hashMap.put("time",String.valueOf(new Date().getTime()+Long.parseLong(saveDgoodsTime)*1000));
			}
			String json = JsonUtil.buildNormalBinder().toJson(hashMap);

			HashMap<String, Object> map = new HashMap<>();
			map.put("startRow", 0);
			map.put("endRow", 0);
			map.put("dgoodsCode", dgoodsDomain.getDgoodsCode());
			map.put("tenantCode", dgoodsDomain.getTenantCode());
			disDgoodsService.queryDgoodsScopelistPage(map);
			// The flag is written before the sync starts, so a second click during the call
			// already sees it. Within this controller the flag is only written, never cleared;
			// later clicks pass once the stored time has passed.
			SupDisUtil.setMap(key, getTenantCode(request) + "-" + channelCode, json);
			return disChannelsendBaseService.sendSaveDgoodsUpdate(channelCode, getTenantCode(request));
		}
		// Reached when the channel has no goods entry; no flag is written in that case.
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "dgoodsDomain is null");
	}

	/**
	 * Prefix of the release-status key. It is joined with no separator to the tenant, then dash
	 * and channel code, for example "SEND_DGOODS_RELEASE" + "T1" + "-C01".
	 */
	static String KEY="SEND_DGOODS_RELEASE";
	/**
	 * 渠道3.0定义发布到渠道
	 *
	 * @param channelCode
	 * @return
	 */
	@RequestMapping(value = "sendDgoodsRelease.json", name = "渠道3.0发布")
	@ResponseBody
	public HtmlJsonReBean sendDgoodsRelease(HttpServletRequest request, String channelCode) {
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".sendDgoodsRelease", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String status = SupDisUtil.get(KEY + getTenantCode(request) + "-" + channelCode);
		// Status "0" marks a release in progress, and a second click is refused with an error
		// bean.
		if(StringUtils.isNotBlank(status) && status.equals("0")){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发布中,请勿重复点击");
		}
		// The status is set to "0" before the release is handed to the service.
		SupDisUtil.set(KEY + getTenantCode(request) + "-" + channelCode, "0");
		// Each release call gets a new UUID batch code, which is logged and passed to the service.
		String batchCode = this.createUUIDString();
		logger.info(CODE+".sendDgoodsRelease.批次号", batchCode);
		HtmlJsonReBean htmlJsonReBean = disChannelsendBaseService.sendDgoodsRelease(channelCode, getTenantCode(request),batchCode);
		return htmlJsonReBean;
	}

	/**
	 * 获取渠道发布状态
	 *
	 * @param channelCode
	 * @return
	 */
	@RequestMapping(value = "getReleaseState.json", name = "获取渠道发布状态")
	@ResponseBody
	public HtmlJsonReBean getReleaseState(HttpServletRequest request, String channelCode) {
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".getReleaseState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Reads the same key sendDgoodsRelease writes.
		String status = SupDisUtil.get(KEY + getTenantCode(request) + "-" + channelCode);
		// A key that was never set reads as null and is reported as "-1"; any other stored value,
		// such as "0" during a release, is returned as it is.
		if(status == null){
			status = "-1";
		}
		return new HtmlJsonReBean("success", status);
	}

	/**
	 * Reads one field from the cache map "DdFalgSetting-key"; null when the field is absent.
	 */
	public String getRedisValue(String key) {
		String redisValue = (String)SupDisUtil.getMap("DdFalgSetting-key",key);
		return redisValue;
	}

	/**
	 * Returns null when tenant, type or code is blank.
	 */
	public String getDdFalgSetting(String tenantCode,String flagSettingType, String flagSettingCode,String appmanageIcode) {
		if (StringUtils.isBlank(tenantCode)||StringUtils.isBlank(flagSettingType)||StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		// The app code is appended to both type and code. Example: tenant T1, type "a", code "b",
		// app code "X" gives "T1-aX-bX"; an empty app code gives "T1-a-b".
		String field = tenantCode.concat("-").concat(flagSettingType+appmanageIcode).concat("-").concat(flagSettingCode+appmanageIcode);
		String value = getRedisValue(field);
		return value;
	}

	/**
	 * Resolves channel code to the channel's member, then to that user's company code, and returns
	 * the company with its department trees.
	 */
	@RequestMapping(value="getCompanyByChannelCode.json", name = "通过渠道Code获取公司代码")
	@ResponseBody
	public List<OrgCompanyReDomain> getCompanyByChannelCode(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		String channelCode = (String)param.get("channelCode");
		if(StringUtils.isBlank(channelCode))
			return null;
		// The whole request map goes to the router, so channelCode and any other parameters reach
		// the service. The reply is a JSON string of DisChannel, or null.
		String strMemberCode = (String)internalRouter.inInvoke("dis.channel.getChannelByCode",param);
		if(strMemberCode == null)
			return null;
		DisChannel channel = JsonUtil.buildNormalBinder().getJsonToObject(strMemberCode, DisChannel.class);
		String memberCode = channel.getMemberCode();
		Map<String, Object> map1 = new HashMap<String, Object>();
		// The channel's member code is used as the user info code, with the tenant taken from the
		// request map.
		map1.put("userinfoCode", memberCode);
		map1.put("tenantCode", param.get("tenantCode"));
		String strCompanyCode = (String)internalRouter.inInvoke("um.user.getUserinfoByUserCode",map1);
		if(strCompanyCode == null)
			return null;
		UmUserinfoReDomainBean domainBean = JsonUtil.buildNormalBinder().getJsonToObject(strCompanyCode, UmUserinfoReDomainBean.class);
		String companyCode = domainBean.getCompanyCode();
		// The request is passed on because getCompanyAndDepart rebuilds its own query map from it.
		return getCompanyAndDepart(request,companyCode);
	}
	/**
	 * Requires a logged-in session and returns null without one. It queries companies by code,
	 * then attaches department trees through queryDepartList.
	 */
	public List<OrgCompanyReDomain> getCompanyAndDepart(HttpServletRequest request,String companyCode) {
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".queryCompanyAndDepart.userSession", "未登录");
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			// companyCode is put after assemMapParam, so it replaces any companyCode sent with the
			// request.
			param.put("companyCode",companyCode);

		}
		SupQueryResult<OrgCompanyReDomain> domainSupQueryResult  = orgCompanyService.queryCompanyPage(param);

		if (null != domainSupQueryResult &&  !ListUtil.isEmpty(domainSupQueryResult.getList())){
			return queryDepartList(domainSupQueryResult.getList());
		}else {
			this.logger.error(CODE+".queryCompanyAndDepart.domainSupQueryResult","domainSupQueryResult is null");
			// When the query finds no companies, the result is null or the empty list from the
			// query, and no department lookup is made.
			return null == domainSupQueryResult ? null : domainSupQueryResult.getList();
		}

	}

	/**
	 * Loads departments for all given companies in one query, builds trees from the departments
	 * with parent code "-1", and attaches each company's roots as its department list.
	 */
	public List<OrgCompanyReDomain> queryDepartList(List<OrgCompanyReDomain> orgCompanyReDomainList){
		if (ListUtil.isEmpty(orgCompanyReDomainList)){
			this.logger.error(CODE+".queryCompanyAndDepart.domainSupQueryResult","domainSupQueryResult is null");
			return null;
		}
		StringBuffer buffer = new StringBuffer();
		Map<String,Object> param = new HashMap();
		Map<String,OrgCompanyReDomain> codeMap = new HashMap<String,OrgCompanyReDomain>();
		for (OrgCompanyReDomain companyReDomain : orgCompanyReDomainList){
			// Codes are joined with a trailing comma, for example "C1,C2," for two companies.
			// Duplicate codes keep only the last company in codeMap.
			buffer.append(companyReDomain.getCompanyCode()+",");
			codeMap.put(companyReDomain.getCompanyCode(),companyReDomain);
		}

		// The StringBuffer object itself is put in the map, not the string built from it.
		param.put("companyCode",buffer);

		//查询部门接口
		SupQueryResult<OrgDepartReDomain> orgDepartReDomain = orgDepartService.queryDepartPage(param);
		if (null != orgDepartReDomain && !ListUtil.isEmpty(orgDepartReDomain.getList())  ){
			//获取部门list
			List<OrgDepartReDomain> all =orgDepartReDomain.getList();
			//部门根节点类(父级id=-1)
			List<OrgDepartReDomain> rootClass =new ArrayList<OrgDepartReDomain>();

			// Roots are departments whose departPcode is exactly "-1".
			for(OrgDepartReDomain org:all){
				if ("-1".equals(org.getDepartPcode())){
					rootClass.add(org);
				}
			}
			logger.debug(CODE+".queryDepartList.rootClass",JsonUtil.buildNormalBinder().toJson(rootClass));
			Map<String,OrgCompanyReDomain> companyReDomainMap =new HashMap<String,OrgCompanyReDomain>();
			List<OrgDepartReDomain> orgDepartReDomainList =new ArrayList<OrgDepartReDomain>();
			Map<String,List<OrgDepartReDomain>> listMap =new HashMap<String,List<OrgDepartReDomain>>();
			List<OrgDepartReDomain> reDomainList= new ArrayList<OrgDepartReDomain>();
			//循环 部门根类，递归,查询所有子类部门
			for (OrgDepartReDomain rsGoodsClassReDomain:rootClass){
				List<OrgDepartReDomain> childList;
				// Each root receives its full subtree from getChild, or null when it has no
				// children.
				childList = getChild(rsGoodsClassReDomain.getDepartCode(),all);
				rsGoodsClassReDomain.setChileOrgDepartReDomainList(childList);
				orgDepartReDomainList.add(rsGoodsClassReDomain);
				// Groups roots by their company code, starting a new list the first time a company
				// appears.
				if (null == listMap.get(rsGoodsClassReDomain.getCompanyCode())){
					reDomainList = new ArrayList<OrgDepartReDomain>();
				}else {
					reDomainList =listMap.get(rsGoodsClassReDomain.getCompanyCode());
				}
				reDomainList.add(rsGoodsClassReDomain);
				listMap.put(rsGoodsClassReDomain.getCompanyCode(),reDomainList);
			}

			//组装返回信息
			List<OrgCompanyReDomain> companyReDomains = new ArrayList<OrgCompanyReDomain>();

			// Output follows HashMap key order, not the input order. A company with no root
			// departments gets a null department list.
			for (String key : codeMap.keySet()){
				OrgCompanyReDomain reDomain =codeMap.get(key);
				if (null == reDomain){
					this.logger.error(CODE+".queryCompanyAndDepart.reDomain","reDomain is null");
					return null;
				}
				List<OrgDepartReDomain> orgDepartReDomainList1 = listMap.get(key);
				reDomain.setDepartList(orgDepartReDomainList1);
				companyReDomains.add(reDomain);
			}
			return companyReDomains;
		}
		// With no departments found, the input list is returned unchanged, with no department
		// lists attached.
		return orgCompanyReDomainList;
	}


    /**
     * 递归查找子类
     * @return
     */
    public List<OrgDepartReDomain> getChild(String id,List<OrgDepartReDomain> all) {
		//子类集合
		List<OrgDepartReDomain> childList = new ArrayList<>();
		List<String> testList =new ArrayList<String>();
		//遍历所有数，获取id下的所有子类
		for (OrgDepartReDomain rsClasstreeReDomain : all) {
			// Scans the whole list on each call, so building a tree of n departments takes on the
			// order of n² comparisons. A department is a child when its departPcode equals id.
			if (id.equals(rsClasstreeReDomain.getDepartPcode())) {
				childList.add(rsClasstreeReDomain);
			}
		}

		//把子类id，作为父类，递归返回
		for (OrgDepartReDomain rsClasstreeReDomain : childList) {
			// Each child's subtree is built by recursion. Termination relies on the parent codes
			// forming a tree, with no department reachable from itself.
			rsClasstreeReDomain.setChileOrgDepartReDomainList(getChild(rsClasstreeReDomain.getDepartCode(),all));
		}

		//判断是否有子类，如果没有直接返回
		if (childList.size() == 0) {
			// Leaves get null rather than an empty list, so callers see null as the child list of
			// any department without children.
			return null;
		}

		return childList;
	}
}
