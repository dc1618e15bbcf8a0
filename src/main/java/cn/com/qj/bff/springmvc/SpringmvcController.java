/*
 * An abstract Spring MVC base controller whose helpers resolve the current user session, tenant,
 * channel, company and permission data from the request and from keyed lookups in SupDisUtil, and
 * build query parameter maps for subclasses. Most map builders start from the request parameters
 * and pass them through setMap. setMap turns data-permission settings into numbered column filters
 * and replaces placeholder parameters (a value equal to its own key) with resolved values. Channel
 * lookups share one fallback order: a goods-class entry, then member entries with a "-0-" and then
 * a "-2-" segment. The class also renders FreeMarker string templates, computes paging windows,
 * and turns exceptions into an error view or a JSON error body. Subclasses must supply getContext.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.service.HtmlIBaseService;
import cn.com.qj.bff.core.auth.AuthBean;
import cn.com.qj.bff.core.auth.UserInfo;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.supcontroller.SupController;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.org.OrgCompanyDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.bean.AuthThreadLocal;
import cn.com.qj.bff.interceptor.bean.InterBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dis.DisDgoodsService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.OrgCompany;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;
import cn.com.qj.bff.springmvc.bean.TmTenant;
import cn.com.qj.bff.springmvc.local.GlobalHandlerMethodLocal;
import cn.com.qj.bff.springmvc.local.HandlerMethodLocal;

import com.yqbsoft.laser.service.suppercore.SupperSysException;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.VfinOpenConstants;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import freemarker.cache.StringTemplateLoader;
import freemarker.template.Configuration;
import freemarker.template.Template;
import freemarker.template.TemplateException;

import java.io.IOException;
import java.io.StringWriter;
import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.ExceptionHandler;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.method.HandlerMethod;

/**
 * Subclasses implement getContext; the services injected below are used by getTenantCodeself,
 * getDisChannelCodeList and the private getUserSession overload.
 */
public abstract class SpringmvcController extends SupController {
	@Autowired
	public HtmlIBaseService htmlIBaseService;
	/**
	 * Per-instance monitor used only by createUUIDString, so UUID generation is serialized per
	 * controller instance.
	 */
	private Object UUIDLock = new Object();
	/**
	 * 
	 * Freemarker处理字符串类型的模板
	 * 
	 * @param map
	 * @param content
	 * @return
	 * @throws IOException
	 * @throws TemplateException
	 */

	public static StringWriter getTemplateContent(Map<String, Object> map, String content) throws IOException, TemplateException {
		// 创建配置实例
		Configuration cfg = new Configuration();
		// FreeMarker classic-compatible mode renders missing or null values as empty text instead
		// of failing the template.
		cfg.setClassicCompatible(true);
		// 模板处理
		StringTemplateLoader stringTemplateLoader = new StringTemplateLoader();
		// The content is registered under a fixed key and read back by the same key below; a fresh
		// Configuration per call means no template is cached between calls.
		stringTemplateLoader.putTemplate(VfinOpenConstants.FREEMAKER_STR_KEY, content);
		cfg.setTemplateLoader(stringTemplateLoader);
		// 设置编码
		cfg.setDefaultEncoding("UTF-8");
		Template template = cfg.getTemplate(VfinOpenConstants.FREEMAKER_STR_KEY);
		StringWriter writer = new StringWriter();
		// The whole output is buffered in the returned writer; syntax or evaluation errors surface
		// as TemplateException to the caller.
		template.process(map, writer);
		return writer;
	}
	/**
	 *根据渠道编号查询渠道实体类
	 */
	protected String getGoodsClassByMem(String channelCode, HttpServletRequest request) {
		// Despite its name, this takes a channel code: the entry is keyed
		// "channelCode-tenantCode", e.g. "C01" with tenant "T1" gives "C01-T1". Returns null for a
		// blank code or when no entry exists.
		if (StringUtils.isBlank(channelCode)) {
			return null;
		}
		String tenantCode = getTenantCode(request);
		DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
		if (null == disChannel) {
			return null;
		}
		return disChannel.getGoodsClass();
	}

	/**
	 * Used by getViewName as the view prefix and by getFtlTempPath as the fallback template path.
	 */
	protected abstract String getContext();
	// 获取查询条件并处理特殊字段
	protected Map<String, Object> getQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.getParameterMap(request);
		// Put after the parameters are read, so any tenantCode the client sent is overwritten by
		// the request's tenant.
		result.put("tenantCode", getTenantCode(request));
		return result;
	}
	// 判断 是否是平台企业
		protected boolean checkMemquaPlat(HttpServletRequest request) {
			// Delegates to checkMemqua, which does a substring match on the session's quality
			// string.
			return checkMemqua(request, MemQua.PLAT.getCode());
		}
		protected String getTeananMemberCode(HttpServletRequest request) {
			String tenantCode = getTenantCode(request);
			if (StringUtils.isBlank(tenantCode)) {
				return null;
			}
			// Maps a tenant code to a member code; null when the tenant is blank or has no
			// mapping.
			String memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
			return memberCode;
		}
		
		protected String getManageMember(HttpServletRequest request) {
			UserSession userSession = getUserSession(request);
			if (userSession == null) {
				return null;
			}
			// Prefers the session's parent member code; only when it is blank does it fall back to
			// the member mapped to the session's own tenant code, not the request's.
			String memberCode = userSession.getUserinfoParentCode();
			if(StringUtils.isBlank(memberCode)){
				String tenantCode = userSession.getTenantCode();
				if (StringUtils.isBlank(tenantCode)) {
					return null;
				}
				 memberCode = SupDisUtil.getMap("tmtenant-user-code", tenantCode);
			}
			
			return memberCode;
		}
		protected String getChannel(HttpServletRequest request) {
			UserSession userSession = getUserSession(request);
			if (userSession == null) {
				return null;
			}
			// Member code is the parent code, else the user's own pcode; without either, no
			// channel is looked up.
			String memberCode = userSession.getUserinfoParentCode();
			if (StringUtils.isBlank(memberCode)) {
				memberCode = userSession.getUserPcode();
			}
			if (StringUtils.isBlank(memberCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			// Tries the "-0-" member entry first and the "-2-" entry only if that is missing.
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannel.class);
			if (null == disChannel) {
				disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannel.class);
			}
			if (null == disChannel) {
				return null;
			}
			// Returns code and name joined by a comma, e.g. "C01,Main", so callers must split on
			// the comma to use either part.
			return disChannel.getChannelCode() + "," + disChannel.getChannelName();
		}
		protected String getChannelName(String channelCode, HttpServletRequest request) {
			if (StringUtils.isBlank(channelCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			// Same "channelCode-tenantCode" key as getGoodsClassByMem, but returns the channel
			// name.
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
			if (null == disChannel) {
				return null;
			}
			return disChannel.getChannelName();
		}
		/**
		 * 获取业务类型过滤后的渠道memberCode  
		 * @param channelCode
		 * @param request
		 * @return
		 */
		protected String getMemberCode(String channelCode, HttpServletRequest request) {
			if (StringUtils.isBlank(channelCode)) {
				// A blank argument falls back to the channel code the request carries, so callers
				// may pass null.
				channelCode= BaseInterUtil.getChannelCode(request);
			}
			String tenantCode = getTenantCode(request);
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
			if (null == disChannel) {
				return null;
			}
			
			return disChannel.getMemberCode();
		}
		protected String getChannelByMem(String memberCode, HttpServletRequest request) {
			if (StringUtils.isBlank(memberCode)) {
				return null;
			}
			// Returns only the code of the channel chosen by getChannelByMemRe.
			DisChannel disChannel=getChannelByMemRe(memberCode,request);
			if (null == disChannel) {
				return null;
			}
			return disChannel.getChannelCode();
		}
		protected DisChannel getChannelByMemRe( String memberCode, HttpServletRequest request) {
			if (StringUtils.isBlank(memberCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			DisChannel disChannel = null;
			// goodsClass is read from the fully assembled parameter map, so setMap's placeholder
			// substitution runs as a side effect of this lookup.
			String goodsClass= (String) assemMapParam(request).get("goodsClass");
			if(StringUtils.isNotBlank(goodsClass)) {
			 // Key example: member "M1", goods class "G2", tenant "T1" gives "M1-G2-6-T1".
			 disChannel = SupDisUtil.getMapJson("GoodsClasscode-tenantCode", memberCode + "-" + goodsClass + "-6-" + tenantCode, DisChannel.class);
			}
			if (null != disChannel) {
				return disChannel;
			}
			// With no goods-class match, falls back to the member entries in the usual "-0-" then
			// "-2-" order.
			disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannel.class);
			if (null == disChannel) {
				disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannel.class);
			}
			return disChannel;
		}
		/**
		 * Same resolution order as the request-based overload, but the goods class is passed in
		 * instead of read from request parameters.
		 */
		protected DisChannel getChannelByMemRe(String goodsClass, String memberCode, HttpServletRequest request) {
			if (StringUtils.isBlank(memberCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			DisChannel disChannel = null;
			if (StringUtils.isNotBlank(goodsClass)) {
				disChannel = SupDisUtil.getMapJson("GoodsClasscode-tenantCode", memberCode + "-" + goodsClass + "-6-" + tenantCode, DisChannel.class);
			}
			if (null != disChannel) {
				return disChannel;
			}
			disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-0-" + tenantCode, DisChannel.class);
			if (null == disChannel) {
				disChannel = SupDisUtil.getMapJson("DisChannel-memberCode", memberCode + "-2-" + tenantCode, DisChannel.class);
			}
			return disChannel;
		}
		/**
		 * Resolves a channel code from a member C-code through getChannelByMemCcMode.
		 */
		protected String getChannelByMemCc( String memberCcode, HttpServletRequest request) {
			if (StringUtils.isBlank(memberCcode)) {
				return null;
			}
			getTenantCode(request);
			DisChannel disChannel=getChannelByMemCcMode(memberCcode,request);
			if (null == disChannel) {
				return null;
			}
			return disChannel.getChannelCode();
		}
		protected DisChannel getChannelByMemCcMode( String memberCcode, HttpServletRequest request) {
			if (StringUtils.isBlank(memberCcode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			// Only the "-2-" segment is tried here, unlike the member-code lookups, which also try
			// "-0-".
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-memberCcode", memberCcode + "-2-" + tenantCode, DisChannel.class);
			return disChannel;
		}
		
		/**
		 * Precedence: if the dealer marker is set, the channel of the current merchant's C-code
		 * wins; otherwise, or if that is blank, the tginfo channel, then the proapp/environment
		 * channel.
		 */
		protected String getNowChannel(HttpServletRequest request) {
			String channelCode = "";
				String delearchannelCode= BaseInterUtil.getDelearchannelCode(request);
				if (StringUtils.isBlank(delearchannelCode)) {
					// Only the first value of a repeated channelCode parameter is considered as
					// the marker.
					String [] valueStr=request.getParameterValues("channelCode");
					if(null!=valueStr && valueStr.length>0){
						delearchannelCode=valueStr[0];
					}
				}
				// The parameter acts only as a marker: any value other than the literal
				// "delearchannelCode" is ignored here, so a concrete channel code sent by the
				// client does not become the result.
				if(StringUtils.isNotBlank(delearchannelCode) && delearchannelCode.equals("delearchannelCode")){
					channelCode=getChannelByMemCc(getMerchantCode(request), request);
				}
				
			if (StringUtils.isBlank(channelCode)) {
				channelCode = getTginfoChannel(request);
				if (StringUtils.isBlank(channelCode)) {
					channelCode = getProappChannel(request);
				}
			}
			return channelCode;
		}
		/**
		 * Without a proapp code this returns null rather than falling back to getNowChannel.
		 */
		protected String getPmChannel(HttpServletRequest request) {
			String channelCode = "";
			String proappCode = getProappCode(request);
			if (StringUtils.isBlank(proappCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			TmProappEnv tmProappEnv = SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode + "-" + proappCode, TmProappEnv.class);
			String proappEnvOpenconf = null == tmProappEnv ? null : tmProappEnv.getProappEnvOpenconf();
			if (StringUtils.isNotBlank(proappEnvOpenconf)) {
				Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(proappEnvOpenconf, String.class, Object.class);
				// When the proapp environment's open config has a non-null "appchannel" entry, the
				// dealer marker check is skipped and only the tginfo and proapp channels are
				// tried.
				if (null != map.get("appchannel")) {
						if (StringUtils.isBlank(channelCode)) {
							channelCode = getTginfoChannel(request);
							if(StringUtils.isBlank(channelCode)){
								channelCode=getProappChannel(request);
							}
						}
						return channelCode;
					
				}
			}
			// No config or no "appchannel" entry gives the same result as getNowChannel.
			return getNowChannel(request);
		}
		protected String getProappChannel(HttpServletRequest request) {
			// Resolves through the session attribute or the request channel; see
			// getChannelCodeByEnv.
			return getChannelCodeByEnv(request);
		}
		protected DisChannel getChannelModel(String channelCode, HttpServletRequest request) {
			if (StringUtils.isBlank(channelCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			// Returns the whole channel entry, or null for a blank code or a missing entry.
			DisChannel disChannel = SupDisUtil.getMapJson("DisChannel-channelCode", channelCode + "-" + tenantCode, DisChannel.class);
			return disChannel;
		}
		protected String getMemberCcode(HttpServletRequest request) {
			return BaseInterUtil.getMemberCcode(request);
		}
		protected String getTginfoChannel(HttpServletRequest request) {
			String tginfoCode = getTginfoCode(request);
			if (StringUtils.isBlank(tginfoCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			// The tginfo cache is keyed by "tginfoCode-tenantCode", unlike cms_tginfo_cache_all,
			// which is keyed by member.
			CmsTginfo tginfo = SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode, CmsTginfo.class);
			if (null == tginfo) {
				return null;
			}
			return tginfo.getChannelCode();
		}
		protected String getTginfoMember(HttpServletRequest request) {
			String tginfoCode = getTginfoCode(request);
			if (StringUtils.isBlank(tginfoCode)) {
				return null;
			}
			String tenantCode = getTenantCode(request);
			// Returns the stored string as is, without parsing it.
			String json = SupDisUtil.getMap("CmsTginfo-mem", tginfoCode + "-" + tenantCode);
			return json;
		}
		protected String getCompanyCode(String userinfoCode, String tenantCode) {
			if (StringUtils.isBlank(userinfoCode)) {
				return null;
			}
			// This overload returns the companyOcode field, while the request-based getCompanyCode
			// returns companyCode.
			OrgCompanyDomain orgCompany = SupDisUtil.getMapJson("OrgCompany-all", userinfoCode + "-" + tenantCode, OrgCompanyDomain.class);
			if(null!=orgCompany) {
				return orgCompany.getCompanyOcode();
			}
			return null;
		}
		protected OrgCompany getCompany(HttpServletRequest request) {
			UserSession userSession = getUserSession(request);
			if (userSession == null) {
				return null;
			}
			String userinfoCode = userSession.getUserPcode();
			String tenantCode = getTenantCode(request);
			OrgCompany orgCompany = SupDisUtil.getMapJson("OrgCompany-all", userinfoCode + "-" + tenantCode, OrgCompany.class);
			if(null!=orgCompany) {
				return orgCompany;
			}
			// With a session but no entry, an empty OrgCompany is returned instead of null; null
			// only means there is no session.
			return new OrgCompany();
		}
		protected String getCompanyCode(HttpServletRequest request) {
			UserSession userSession = getUserSession(request);
			if (userSession == null) {
				return null;
			}
			String userinfoCode = userSession.getUserPcode();
			String userCode = userSession.getUserCode();
			String tenantCode = getTenantCode(request);
			// The employee entry, keyed "userCode-userinfoCode-tenantCode", comes first and may
			// hold several company codes separated by commas (see getCompanyCodeByNow).
			String json = SupDisUtil.getMap("OrgEmployee-userCode", userCode + "-" + userinfoCode + "-" + tenantCode);
			if (StringUtils.isBlank(json)) {
				// Fallback order when there is no employee entry: the company of the user's
				// userinfo, then the department's company, then the group's company, else null.
				OrgCompany orgCompany = SupDisUtil.getMapJson("OrgCompany-all", userinfoCode + "-" + tenantCode, OrgCompany.class);
				if(null!=orgCompany) {
					return orgCompany.getCompanyCode();
				}
				String departCompanyCode = SupDisUtil.getMap("OrgDepart-userinfoCode", userinfoCode + "-" + tenantCode);
				if(null!=departCompanyCode) {
					return departCompanyCode;
				}
				String groupCompanyCode = SupDisUtil.getMap("OrgGroup-userinfoCode", userinfoCode + "-" + tenantCode);
				if(null!=groupCompanyCode) {
					return groupCompanyCode;
				}
				return null;
			}
			return json;
		}
		protected void setOrgUsercode(HttpServletRequest request, HttpServletResponse response, String orgUsercode) {
			 BaseInterUtil.putOrgUsercodeHeader(request, response, orgUsercode);
		 }
		protected String getCompanyCodeByNow(HttpServletRequest request,HttpServletResponse response) {
			// Picks one company from the user's possible companies.
			String json = getCompanyCode(request);
			if (StringUtils.isBlank(json)) {
				return null;
			}
			String companyCode=BaseInterUtil.getSessionCompany(request,response);
			if (StringUtils.isBlank(companyCode)) {
				// With no company chosen in the session, a single code such as "A" is returned,
				// while a list such as "A,B" gives null until one is chosen with
				// setCompanyCodeByNow.
				if (json.indexOf(",") < 0) {
					return json;
				} else {
					return null;
				}
			} else {
				// With a chosen company, it counts only if it is still in the list: "A,B" with "B"
				// gives "B", and with "C" gives null.
				if (Arrays.asList(json.split(",")).contains(companyCode)) {
					return companyCode;
				} else {
					return null;
				}
			}

		}
		protected boolean setCompanyCodeByNow(HttpServletRequest request,HttpServletResponse response,String companyCode) {
			String json = getCompanyCode(request);
			if (StringUtils.isBlank(json)) {
				return false;
			}
			// The code must be one of the user's companies; otherwise false is returned and the
			// session is left unchanged.
			if (!Arrays.asList(json.split(",")).contains(companyCode)) {
				return false;
			}
			BaseInterUtil.setSessionCompany(request, response, companyCode);
			return true;

		}
		protected boolean checkMemquaMerchant(HttpServletRequest request) {
			return checkMemqua(request, MemQua.MERCHANT.getCode());
		}
		
		protected boolean checkMemqua(HttpServletRequest request, String quality) {
			if (StringUtils.isBlank(quality) || null == request) {
				return false;
			}
			UserSession userSession=getUserSession(request);
			if(userSession == null){
				return false;
			}
			String userinfoQuality = userSession.getUserinfoQuality();
			if (StringUtils.isBlank(userinfoQuality)) {
				return false;
			}
			// A substring match: a quality string such as "ab,cd" matches the code "cd", and so
			// does any code contained in a longer one.
			if (userinfoQuality.indexOf(quality) >= 0) {
				return true;
			}
			return false;
	 }
	// 获得特殊参数列表(获取当前商户名称作为过滤条件时return)
	protected Map<String, Object> getMemberBcodeQueryMapParams(HttpServletRequest request) {
		// Without a session the map is returned after setMap but with neither memberBcode nor
		// tenantCode added.
		Map<String, Object> result = HtmlUtil.tranMap(request.getParameterMap());
		setMap(result, request);
		UserSession userSession=getUserSession(request);
		if(userSession == null){
			return result;
		}
		
		result.put("memberBcode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));
		return result;
	}
	// 获得特殊参数列表(获取上级商户名称作为过滤条件时return)
	protected Map<String, Object> getMemberCodeQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.tranMap(request.getParameterMap());
		setMap(result, request);
		UserSession userSession=getUserSession(request);
		if(userSession == null){
			return result;
		}
		// memberCode comes from the request through BaseInterUtil, not from the session; the
		// session only gates whether it is added.
		result.put("memberCode", BaseInterUtil.getMemberCode(request));
		result.put("tenantCode", getTenantCode(request));
		return result;
	}
	
	// 获得特殊参数列表(获取当前商户名称作为过滤条件时return)
	protected Map<String, Object> getBusMemberCodeQueryMapParams(HttpServletRequest request) {
		Map<String, Object> result = HtmlUtil.tranMap(request.getParameterMap());
		setMap(result, request);
		UserSession userSession=getUserSession(request);
		if(userSession == null){
			return result;
		}
		// Builds the same map as getMemberCodeQueryMapParams.
		result.put("memberCode", BaseInterUtil.getMemberCode(request));
		result.put("tenantCode", getTenantCode(request));
		return result;
	}
	
	protected Map<String, Object> getPlatMemberCodeQueryMapParams(HttpServletRequest request) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		// Unlike the builders above, this guards a null map and adds memberCode and tenantCode
		// even when there is no session.
		if (null == resultMap) resultMap = new HashMap<String, Object>();
		setMap(resultMap, request);
		resultMap.put("memberCode", BaseInterUtil.getMemberCode(request));
		resultMap.put("tenantCode", getTenantCode(request));
		return resultMap;
	}

	// 获得特殊参数列表（供应商名称作为过滤条件时return）
	protected Map<String, Object> getSupplierCodeQueryMapParams(HttpServletRequest request) {
		// Starts from the paging map instead of raw parameters; the supplier filter is the session
		// user's pcode.
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result, request);
		UserSession userSession=getUserSession(request);
		if(userSession == null){
			return result;
		}
		result.put("goodsSupplierCode", userSession.getUserPcode());
		result.put("tenantCode", getTenantCode(request));
		return result;
	}
	// 获得分页及查询条件参数
	protected Map<String, Object> getPageQueryMapParams(HttpServletRequest request) {
		// Paging map plus setMap rewrites, with the tenant forced to the request's tenant.
		Map<String, Object> result = HtmlUtil.buildPageMap(request);
		setMap(result, request);
		result.put("tenantCode", getTenantCode(request));
		return result;
	}
	
	protected String getMerchantCode(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession)
			return null;
		// The session user's pcode; getNowChannel and setMap also use it as the member C-code when
		// resolving the dealer channel.
		return userSession.getUserPcode();
	}

	protected String getViewName(String viewName) {
		// For example, context "shop" and view "list" give "shop/list".
		return getContext() + "/" + viewName;
	}

	public UserSession getUserSession(HttpServletRequest request) {
		return BaseInterUtil.getSession(request);
	}

	
	public UserInfo getUserInfo(HttpServletRequest request) {
		UserSession userSession = BaseInterUtil.getSession(request);
		if (null == userSession){
			return  null;
		}
		// Builds a fresh UserInfo from session fields; UserInfoCode is taken from the session's
		// userPcode.
		UserInfo userInfo=new UserInfo();
		userInfo.setTicketTokenid(userSession.getTicketTokenid());
		userInfo.setMerberCompname(userSession.getMerberCompname());
		userInfo.setUserCode(userSession.getUserCode());
		userInfo.setUserId(userSession.getUserId());
		userInfo.setUserImgurl(userSession.getUserImgurl());
		userInfo.setUserMsg(userSession.getUserMsg());
		userInfo.setUserName(userSession.getUserName());
		userInfo.setUserNickname(userSession.getUserNickname());
		userInfo.setUserRelname(userSession.getUserRelname());
		userInfo.setUserType(userSession.getUserType());
		userInfo.setCompanyCode(userSession.getCompanyCode());
		userInfo.setEmpType(userSession.getEmpType());

		userInfo.setEmpTypecode(userSession.getEmpTypecode());
		userInfo.setUserInfoCode(userSession.getUserPcode());
		userInfo.setUserPhone(userSession.getUserPhone());
		userInfo.setUserinfoQuality(userSession.getUserinfoQuality());
		userInfo.setUserinfoType(userSession.getUserinfoType());
		userInfo.setDataState(userSession.getDataState());
		
		userInfo.setUserinfoParentCode(userSession.getUserinfoParentCode());
		
		// Promotion info is looked up by the parent member code and attached only when an entry
		// exists.
		CmsTginfo tginfo=getTginfoCodeByMember(request,userSession.getUserinfoParentCode() );
		if(null !=tginfo){
			userInfo.setTginfoCode(tginfo.getTginfoCode());
			userInfo.setTginfoCompanyurl(tginfo.getTginfoCompanyurl());
			userInfo.setTginfoExchangeurl(tginfo.getTginfoExchangeurl());
			userInfo.setTginfoName(tginfo.getTginfoName());
		}
		
		return userInfo;
	}
	protected CmsTginfo getTginfoCodeByMember(HttpServletRequest request, String memberCode) {
		if (StringUtils.isBlank(memberCode)) {
			return null;
		}
		// Keyed "memberCode-tenantCode"; the lookup is skipped for a blank member code.
		CmsTginfo tginfo = SupDisUtil.getMapJson("cms_tginfo_cache_all", memberCode + "-" + getTenantCode(request), CmsTginfo.class);
		if (null == tginfo) {
			return null;
		}
		return tginfo;
	}

	public String getUrlPath(HttpServletRequest request) {
		if (null == request) {
			return "";
		}
		// Reads the auth bean bound to the request; a missing request, auth bean or resource bean
		// gives "".
		AuthBean authBean = AuthThreadLocal.getAuthBean(request);
		if (null == authBean || null == authBean.getResBean())
			return "";
		return authBean.getResBean().getUrlPath();

	}

	public String getPermissionListName(HttpServletRequest request) {
		if (null == request) {
			return "";
		}
		// Same guards as getUrlPath; the permission list name is read from the same auth bean.
		AuthBean authBean = AuthThreadLocal.getAuthBean(request);
		if (null == authBean || null == authBean.getResBean())
			return "";
		return authBean.getPermissonList().getPermissionListName();

	}

	public String getTenantCode(HttpServletRequest request) {
		return BaseInterUtil.getTenantCode(request);
	}

	public String getProappCode(HttpServletRequest request) {
		return BaseInterUtil.getProappCode(request);
	}
	public String getTginfoCode(HttpServletRequest request) {
		return BaseInterUtil.getTginfoCode(request);
	}

	protected String getParamEncode(HttpServletRequest request, String paramName) throws UnsupportedEncodingException {
		// Re-decodes a parameter that was decoded as ISO-8859-1 into UTF-8: a Chinese character
		// sent as three UTF-8 bytes arrives as three Latin-1 characters and comes back as one. The
		// parameter must be present, since getParameter's result is dereferenced.
		return new String(new String(request.getParameter(paramName).getBytes("iso-8859-1"), "UTF-8"));
	}

	protected String makeDescode(String text) throws UnsupportedEncodingException {
		// The inverse of getParamEncode: UTF-8 bytes are reread as Latin-1 characters.
		return new String(new String(text.getBytes("UTF-8"), "iso-8859-1"));

	}
	protected Map<String, Object> assemMapParam(HttpServletRequest request) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null == resultMap)
			resultMap = new HashMap<String, Object>();
		setMap(resultMap, request);
		// These puts run after setMap, so any channelCode that setMap resolved from a placeholder
		// is replaced by the request's channel code.
		resultMap.put("tenantCode", getTenantCode(request));
		resultMap.put("channelCode", BaseInterUtil.getChannelCode(request));
		return resultMap;
	}
	protected Map<String, Object> assemMapPlatParam(HttpServletRequest request) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null == resultMap)
			resultMap = new HashMap<String, Object>();
		// Same as assemMapParam but without forcing channelCode, so setMap's channel resolution is
		// kept.
		setMap(resultMap, request);
		resultMap.put("tenantCode", getTenantCode(request));
		return resultMap;
	}
	protected Map<String, Object> assemMapParamMHMpMprice(HttpServletRequest request) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null == resultMap)
			resultMap = new HashMap<String, Object>();
		setMap(resultMap, request);
		// Builds the same map as assemMapPlatParam.
		resultMap.put("tenantCode", getTenantCode(request));
		return resultMap;
	}
	
	/**
	 * Map keys that makeDefPage fills with the computed row window.
	 */
	private static String dao_startRow = "startRow";
	private static String dao_endRow = "endRow";
	@Autowired
	public DisDgoodsService disDgoodsService;
	@Autowired
	UmGroupService umGroupService;
	@Autowired
	private UserService userService;
	
	protected void makeDefPage(Map<String, Object> param){
		// Without a page parameter the defaults apply: page 1, rows 10, startRow 0, endRow 10.
		if(null == param) return;
		
		int page=1;
		int rows=10;
		
		if(null == param.get("page")){
			param.put("page",page);
			param.put("rows",rows);
			param.put(dao_startRow, Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue()-1)).intValue());
			param.put(dao_endRow, Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue())).intValue());
			return ;
		}
		
		// Values are parsed from their string form, so a non-numeric page or rows throws
		// NumberFormatException; when page is present without rows, rows stays 10 but is not
		// written back.
		if (null != param.get("rows")) rows=Integer.valueOf(String.valueOf(param.get("rows")));
		page=Integer.valueOf(String.valueOf(param.get("page")));
		
		// Rows are capped at 200: page 3 with rows 500 becomes rows 200, startRow 400, endRow 600.
		if(rows>200){
			rows = 200;
			param.put("rows",rows);
		}
		// startRow = rows × (page − 1) and endRow = rows × page, e.g. page 3 and rows 20 give 40
		// and 60.
		param.put(dao_startRow, Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue()-1)).intValue());
		param.put(dao_endRow, Long.valueOf(Long.valueOf(rows).intValue()*(Long.valueOf(page).intValue())).intValue());
	}
	
	/**
	 * Unlike the other builders, this returns null without a session and does not run setMap.
	 */
	protected Map<String, Object> assemdataTenantParam(HttpServletRequest request) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null == resultMap)
			resultMap = new HashMap<String, Object>();

		UserSession userSession = getUserSession(request);
		if (null == userSession){
			return null;
		}
		// The tenant owned by the session user's member, added as dataTenant only when a mapping
		// exists.
		String dataTenant=SupDisUtil.getMap("tmtenant-mem-code", userSession.getUserPcode());
		if(null !=dataTenant)	resultMap.put("dataTenant", dataTenant);		
		resultMap.put("tenantCode", getTenantCode(request));
	
		return resultMap;
	}
	public static void main(String[] args) {
		String key="sdaf|sd_ew";
	
		// split takes a regex, so the pipe must be escaped as setMap does; for the sample key this
		// prints 2.
		System.out.println(key.split("\\|").length);;
		
	}
	/**
	 * Rewrites the map in place in two stages: data-permission settings become numbered column
	 * filters, then placeholder parameters whose value equals their own key are replaced by
	 * resolved values, or removed when nothing resolves.
	 */
	protected void setMap(Map<String, Object> resultMap, HttpServletRequest request) {
		if (null == resultMap || null == request) {
			return;
		}
		UserSession userSession1=getUserSession(request);
		// Removed so the type selector itself never reaches the query as a filter.
		String opdatascsType = (String) resultMap.remove("opdatascsType");
		if (StringUtils.isNotBlank(opdatascsType)) {
			// Role settings use the key "1-roleCode-type-tenant" and user settings
			// "0-userCode-type-tenant"; a session is required whenever opdatascsType is sent,
			// because its fields are read here.
			Map<String, String> rolekeyMapStr = SupDisUtil.getMapMapJson("UpOpdata-opdatascsType", "1-" + userSession1.getRoleCode() + "-" + opdatascsType + "-" + userSession1.getTenantCode(), String.class, String.class);
			Map<String, String> userkeyMapStr = SupDisUtil.getMapMapJson("UpOpdata-opdatascsType", "0-" + userSession1.getUserCode() + "-" + opdatascsType + "-" + userSession1.getTenantCode(), String.class, String.class);
			Map<String, String> keyMapStr = new HashMap<>();
			// A tenant flag of "1" switches the output names to colName1i/colValue1i and enables
			// the goods-channel merge below.
			String permisFlag = SupDisUtil.getMap("DdFalgSetting-key", getTenantCode(request) + "-permis_or_check-permis_or_check");
			// Role values go in first, then non-blank user values override them per column: role
			// {A:"1"} with user {A:"", B:"2"} gives {A:"1", B:"2"}.
			if (MapUtil.isNotEmpty(rolekeyMapStr)) keyMapStr.putAll(rolekeyMapStr);
			if (MapUtil.isNotEmpty(userkeyMapStr)) {
				for (String key : userkeyMapStr.keySet()) {
					if (StringUtils.isNotBlank(userkeyMapStr.get(key))){
						keyMapStr.put(key, userkeyMapStr.get(key));}
				}
			}
			logger.debug("==1==",keyMapStr.toString());
			if (MapUtil.isNotEmpty(keyMapStr)) {
				String values = null;
				// iterate over a copy: entries are added and removed inside the loop
				for (String key : new ArrayList<>(keyMapStr.keySet())) {
					// With the flag set and type rs_resource_goods, GOODS_CHANNEL_CODE feeds
					// CHANNEL_CODE with the user's own channels appended: "C1,C2" plus user
					// CHANNEL_CODE "C3" gives "C1,C2,C3".
					if (permisFlag != null && "1".equals(permisFlag)&&"GOODS_CHANNEL_CODE".equals(key)&&StringUtils.isNotBlank(keyMapStr.get(key))&&"rs_resource_goods".equals(opdatascsType)) {
						String tempStr ="";
						if (null != userkeyMapStr && StringUtils.isNotBlank(userkeyMapStr.get("CHANNEL_CODE"))) tempStr ="," +userkeyMapStr.get("CHANNEL_CODE");
						keyMapStr.put("CHANNEL_CODE", keyMapStr.get(key)+tempStr);
						continue;
					}
					// A key "group|COLUMN" names a user group: for example "group|MEMBER_CODE"
					// with value "G1" reads "groupList-G1-tenant" and stores the result under
					// MEMBER_CODE, dropping the original key. The pipe must not be the first
					// character, and keys with more than two parts are kept as is.
					if (!StringUtils.isBlank(key) && key.indexOf("|") > 0) {
						String[] colS = key.split("\\|");
						if (null != colS && colS.length == 2) {
							if (colS[0].equals("group")) {
								values = keyMapStr.get(key);
								String memstr = SupDisUtil.getMap("UmGroup-groupCode", "groupList-" + values + "-" +userSession1.getTenantCode());
				                keyMapStr.put(colS[1], memstr);
				                keyMapStr.remove(key);
							}
						}
					}
				}
				// With the flag set, GOODS_CHANNEL_CODE has already been merged into CHANNEL_CODE
				// and is dropped; without the flag it passes on as an ordinary column.
				if(permisFlag != null && "1".equals(permisFlag)) keyMapStr.remove("GOODS_CHANNEL_CODE");
				// at most five column filters are passed on
				int i=0;
				// The order is HashMap iteration order, so which five columns are kept when there
				// are more is not defined. The indexes 0 to 4 give colName0 to colName4, or
				// colName10 to colName14 when the flag is "1".
				for (String opdatascsColumn : keyMapStr.keySet()) {
					if(permisFlag != null && "1".equals(permisFlag)){
						resultMap.put("colName1" + i, opdatascsColumn);
					    resultMap.put("colValue1" + i, keyMapStr.get(opdatascsColumn));
					}else{
					resultMap.put("colName" + i, opdatascsColumn);
					resultMap.put("colValue" + i, keyMapStr.get(opdatascsColumn));	
					}
					i++;
					if(i > 4) break;
				}
			}
		}

		String memberCcodeVaule = (String) resultMap.get("memberCcode");
		if (StringUtils.isNotBlank(memberCcodeVaule)) {
			// Placeholder rule: only the literal value "memberCcode" triggers resolution, and any
			// other value passes through unchanged.
			if ("memberCcode".equals(memberCcodeVaule)) {
				String vaule = getMemberCcode(request);
				if (StringUtils.isNotBlank(vaule)) {
					resultMap.put(memberCcodeVaule, vaule);
				} else {
					resultMap.remove("memberCcode");
				}
			}
		}
		String channelCodeVaule = (String) resultMap.get("channelCode");
		if (StringUtils.isNotBlank(channelCodeVaule)) {
			// channelCode="channelCode" resolves through getNowChannel, and the key is removed
			// when nothing resolves.
			if ("channelCode".equals(channelCodeVaule)) {
				String vaule = getNowChannel(request);
				if (StringUtils.isNotBlank(vaule)) {
					resultMap.put("channelCode", vaule);
				} else {
					resultMap.remove("channelCode");
				}
			}

		}
		// Tests the value captured before the branch above, so the two channelCode branches are
		// mutually exclusive.
		if (StringUtils.isNotBlank(channelCodeVaule)) {
			if ("delearchannelCode".equals(channelCodeVaule)) {
				HttpSession httpSession=request.getSession();
				if(null != httpSession){
					// Stores the dealer marker in the HTTP session, then resolves the channel from
					// the current merchant's C-code.
					httpSession.setAttribute(BaseInterUtil.DelearchannelCode, "delearchannelCode");
				}
				String vaule = getChannelByMemCc(getMerchantCode(request),request);
				if (StringUtils.isNotBlank(vaule)) {
					resultMap.put("channelCode", vaule);
				} else {
					resultMap.remove("channelCode");
				}
			}
			
		}
		String dischannelCode = (String) resultMap.get("dischannelCode");
		if (StringUtils.isNotBlank(dischannelCode)) {
			// A non-blank dischannelCode overrides channelCode, whatever the placeholder handling
			// produced.
			resultMap.put("channelCode", dischannelCode);
		}
		
		String proappCodeVaule = (String) resultMap.get("proappCode");
		if (StringUtils.isNotBlank(proappCodeVaule)) {
			if ("proappCode".equals(proappCodeVaule)) {
				String vaule = getProappCode(request);
				if (StringUtils.isNotBlank(vaule)) {
					resultMap.put("proappCode", vaule);
				} else {
					resultMap.remove("proappCode");
				}
			}
		}
		String tginfoCodeVaule = (String) resultMap.get("tginfoCode");
		if (StringUtils.isNotBlank(tginfoCodeVaule)) {
			if ("tginfoCode".equals(tginfoCodeVaule)) {
				String vaule = getTginfoCode(request);
				if (StringUtils.isNotBlank(vaule)) {
					resultMap.put("tginfoCode", vaule);
				} else {
					resultMap.remove("tginfoCode");
				}
			}
		}
		String tginfoMemberVaule = (String) resultMap.get("tginfoMember");
		if (StringUtils.isNotBlank(tginfoMemberVaule)) {
			if ("tginfoMember".equals(tginfoMemberVaule)) {
				String vaule = getTginfoMember(request);
				if (StringUtils.isNotBlank(vaule)) {
					resultMap.put("tginfoMember", vaule);
				} else {
					resultMap.remove("tginfoMember");
				}
			}
		}
		
		String teananMemberCodeVaule = (String) resultMap.get("teananMemberCode");
		if (StringUtils.isNotBlank(teananMemberCodeVaule)) {
			if ("teananMemberCode".equals(teananMemberCodeVaule)) {
				String vaule = getTeananMemberCode(request);
				if (StringUtils.isNotBlank(vaule)) {
					// The resolved tenant member goes into memberCode, not teananMemberCode; the
					// placeholder key is removed even when nothing resolved.
					resultMap.put("memberCode", vaule);
				}
				resultMap.remove("teananMemberCode");
				
			}
		}
		
	}
	
	protected Map<String, Object> assemMapMemberParam(HttpServletRequest request) {
		// Builds on assemMapParam and adds the request's member code.
		Map<String, Object> resultMap = assemMapParam(request);
		if (null == resultMap)
			resultMap = new HashMap<String, Object>();
		if (null != resultMap)
			resultMap.put("memberCode", BaseInterUtil.getMemberCode(request));
		return resultMap;
	}
	
	protected Map<String, Object> assemMapBuyParam(HttpServletRequest request) {
		Map<String, Object> resultMap = assemMapParam(request);
		if (null == resultMap)
			resultMap = new HashMap<String, Object>();
		if (null != resultMap)
			resultMap.put("memberBcode", getMerchantCode(request));
		return resultMap;
	}

	protected Map<String, Object> makeMapParam(HttpServletRequest request) {
		Map<String, Object> resultMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null == resultMap)
			resultMap = new HashMap<String, Object>();
		setMap(resultMap, request);
		if (null != resultMap) {
			String tenantCode = getTenantCode(request);

			String proappCode = getProappCode(request);

			String channelCode = getNowChannel(request);

			// For this one fixed tenant and proapp pair, the map keeps what setMap produced;
			// otherwise tenant, proapp and the current channel overwrite any request values.
			if ("00000000".equals(tenantCode) && "000".equals(proappCode)) {
			} else {
				resultMap.put("tenantCode", tenantCode);
				resultMap.put("proappCode", proappCode);
				resultMap.put("channelCode", channelCode);
			}
		}

		return resultMap;
	}

	/** 文件模板存储总路径*/
	public String getFtlTempPath(HttpServletRequest request) {
		// Prefers the URL path of the current resource, else the subclass context, and ensures a
		// trailing slash: "mall/goods" becomes "mall/goods/"; if both are blank, the blank value
		// is returned.
		String context = getUrlPath(request);
		if (StringUtils.isBlank(context)) {
			context = getContext();
		}

		if (StringUtils.isNotBlank(context)) {
			if (!"/".equals(context.substring(context.length() - 1))) {
				context = context + "/";
			}
		}

		return context;

	}
	/**
	 * 如果前台没有传page则原样返回;没有传rows时默认rows=30
	 *
	 * */
	public SupPageTools buildPage(SupPageTools supPageTools,HttpServletRequest request){
		// Without a page parameter the tools come back untouched; otherwise only startRow is set,
		// e.g. page 3 with no rows gives 30 × 2 = 60. Non-numeric values throw
		// NumberFormatException.
		String page = request.getParameter("page");
		String rows = request.getParameter("rows");
		if(StringUtils.isBlank(page)){
			return supPageTools;
		}
		Integer pageNo = Integer.parseInt(page);
		if(StringUtils.isBlank(rows)){
			rows ="30";
		}
		supPageTools.setStartRow(Integer.parseInt(rows)*(pageNo-1));
		return supPageTools;
	}
	/**
	 * 根据userPcode获取TenantCode
	 *
	 * */
	public String getTenantCodeself(String userPcode){
		// Remote tenant page query filtered by tenantOpuser; the first result's tenant code is
		// returned, or null when the result is empty.
		PostParamMap<String,Object> pmap = new PostParamMap<String, Object>("tm.tenant.queryTenantPage");
		Map<String,Object> map = new HashMap<String, Object>();
		map.put("tenantOpuser",userPcode);
		map.put("order",true);
		pmap.putParamToJson("map", map);
		SupQueryResult<TmTenant> queryResult = htmlIBaseService.sendReSupObject(pmap,TmTenant.class );
		if(queryResult != null && queryResult.getList() != null && !queryResult.getList().isEmpty()){
			return (queryResult.getList().get(0)).getTenantCode();
		}
		return null;
	}
	protected void setUserSession(HttpServletRequest request, HttpServletResponse response, UserSession userSession) {
		 // Stores the session and sets the token cookie from it; a null session sets a null token.
		 BaseInterUtil.putSession(request, response, userSession);
		 setToken(request, response, null==userSession?null:userSession.getTicketTokenid());
	 }
	 
	 
	protected String getToken(HttpServletRequest request) {
		 // Token read through BaseInterUtil; setToken and setUserSession write it.
		 return BaseInterUtil.getToKen(request);
	 }
	 
	protected void setToken(HttpServletRequest request, HttpServletResponse response, String token)  {
		 BaseInterUtil.putTokenCookie(request, response, token);
	 }
	
	protected String getRequestservice(HttpServletRequest request) {
		return BaseInterUtil.getRequestservice(request, BaseInterUtil.getTenantCode(request));
	}
	
	@ExceptionHandler(Exception.class)
    public String exception(HttpServletRequest request, HttpServletResponse response, Exception e) {
        logger.error("ExceptionHandler:",e);
        request.setAttribute("path_servername",BaseInterUtil.getRequestservice(request, BaseInterUtil.getTenantCode(request)));
		request.setAttribute("sysAppContextPath", request.getContextPath());
		HandlerMethod viewHandler=HandlerMethodLocal.get();
		HandlerMethod globalHandler=GlobalHandlerMethodLocal.get();
		boolean randerView=true;
		if(viewHandler==null){
			randerView=false;
		}else{
			if(globalHandler==null || globalHandler.getMethodAnnotation(ResponseBody.class)==null){
				//不是json
			}else{
				//json
				randerView=false;
			}
		}
		//是view
		if(randerView ){
			request.setAttribute("ex",e.getMessage());
			 // A NullPointerException maps to "/404"; every other exception maps to "/500".
			 if(e instanceof NullPointerException){
			    	return "/404";
			    }
			    if(e instanceof SupperSysException){
			    	return "/500";
			    }
			return "/500";
		}
		String contextType="text/html;charset=UTF-8";
		if(globalHandler!=null){
			// The content type is the first produces value of the handler's mapping, with
			// ";charset=UTF-8" appended when it names no charset; the default is text/html with
			// UTF-8.
			RequestMapping an=(RequestMapping)globalHandler.getMethodAnnotation(RequestMapping.class);
		    String[] produces=an.produces();
		    if(produces==null || produces.length<=0){
		    }else{
		    	contextType=produces[0];
		    	if(contextType.indexOf("charset")>=0){
		    		
		    	}else{
		    		contextType+=";charset=UTF-8";
		    	}
		    }
		}
		// The body is the serialized HtmlJsonReBean holding "error" and the exception message.
		String jsonStr=JsonUtil.buildNormalBinder().toJson(new HtmlJsonReBean("error",e.getMessage()));
	    
		response.setHeader("Content-type", contextType);
		try {
			response.getOutputStream().write(jsonStr.getBytes());
			response.getOutputStream().flush();
			response.getOutputStream().close();
		} catch (IOException ioe) {
			ioe.printStackTrace();
		}
        return null;
        
    }
	protected String createUUIDString(){
		synchronized (UUIDLock) {
			// A 32-character hex string: the 36-character UUID with its four hyphens removed.
			return UUID.randomUUID().toString().replace("-", "");
		} 
	}
	/**
	 * 根据参数的变量获得map参数
	 * 
	 * <pre>
	 * 使用案例
	 * supQueryResult = tastRequestService.queryTastRequestPage(
	 *										getQueryMapParam(
	 *												"fromTenantCode,fromMemberCode,p1,p2,p3:childp1,p4,p5,p6:childp2,p7,p:name", 
	 *												null,null,"2",null,2,1,
	 *												"2",3,"abc",2,3,
	 *												"abcd"));
	 * </pre>
	 * @param keyStr 参数的变量名(通过逗号分隔)
	 * @param values 与keyStr中变量名对应的值
	 * @return
	 */
	@SuppressWarnings("unchecked")
	protected <P> Map<String, P> getQueryMapParam(String keyStr, Object...values){
		// A blank key list returns an immutable empty map, so callers must not add to it.
		if (StringUtils.isBlank(keyStr)) return Collections.<String, P>emptyMap();
		Map<String, P> result = new HashMap<String, P>();
		String[] keys = keyStr.split(",");
		boolean isSubMap = false;
		
		// Keys and values pair by position, so values must have at least as many entries as keys.
		// Example: keys "a,b:c,d" with values (1, 2, 3) give a=1 and b=the JSON of {c:2, d:3}.
		for(int i = 0; i < keys.length; i++){
			String k = keys[i];
			
			// After the first "name:child" key, plain keys no longer reach the top level; they are
			// collected only into the preceding submap.
			if (k.contains(":")) {
				isSubMap = true;
				result.put(k.split(":")[0], (P)JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
			} else if (!isSubMap && values[i] != null) {
				// Top-level null values are skipped; strings, numbers, booleans and characters are
				// stored as is, and any other object is stored as JSON text.
				if(isBaseType(values[i])) result.put(k, (P)values[i]);
				else result.put(k, (P)JsonUtil.buildNormalBinder().toJson(values[i]));
			}
		}
		
		return result;
	}
	
	private boolean isBaseType(Object obj){
		return obj instanceof String 
			|| obj instanceof Number
			|| obj instanceof Boolean 
			|| obj instanceof Character;
	}
	
	@SuppressWarnings("unchecked")
	private <P> Map<String, P> getSubMap(String[] keys, Object[] values, Integer start){
		Map<String, P> result = new HashMap<String, P>();
		result.put(keys[start].split(":")[1], (P)values[start]);
		
		for(int i = start + 1; i < keys.length; i++){
			String key = keys[i];
			
			if(key.contains(":")) return result;
			else result.put(key, (P)values[i]);
		}
		
		return result;
	}
	
	protected String getAllPathUrl(HttpServletRequest request,String tenantCode) {
		// The service base URL for the request's tenant followed by the servlet context path; the
		// tenantCode argument does not affect the result.
		return BaseInterUtil.getRequestservice(request, BaseInterUtil.getTenantCode(request))+request.getContextPath();
	}
	protected String getClientIp(HttpServletRequest request) {
		return BaseInterUtil.getIpAddress(request);
	}
	protected String getOauthEnvCode(HttpServletRequest request) {
		InterBean interBean=AuthThreadLocal.getInterBean(request);
		// Returns "" when no inter bean or environment code is bound to the request.
		if (null == interBean || null == interBean.getOauthEnvCode()){
			return "";
		}
		return interBean.getOauthEnvCode();
		
	}
	
	protected String getChannelCodeByEnv(HttpServletRequest request) {
		if(null==request){
			return null;
		}
		HttpSession httpSession=request.getSession();
		if(null==httpSession){
			return null;
		}
		// String.valueOf turns a missing attribute into the text "null", which is why that literal
		// is tested before falling back to the request's channel code.
		String channelCode=String.valueOf(httpSession.getAttribute("saas-channelcode"));
		if(StringUtils.isBlank(channelCode) || channelCode.equals("null")){
			channelCode=getChannelCode(request);
		}
		return channelCode;
		
	}
	protected String getChannelCode(HttpServletRequest request) {
		return BaseInterUtil.getChannelCode(request);
		
	}
	
	/**
	 * Order: the channel of the given userinfo's C-code as a single entry; else channels computed
	 * for a session rebuilt for that userinfo; else the current channel alone.
	 */
	protected List<String > getDisChannelCodeList(HttpServletRequest request,String userinfoCode) {
		//memberCcode不为null的话执行
		String channelCodeMem=getChannelByMemCc(userinfoCode,request);
		if(StringUtils.isNotBlank(channelCodeMem)) {
			return Arrays.asList(channelCodeMem);
		}
		
		String channelCode=getNowChannel(request);
		
		UserSession oldUserSession=getUserSession(request);
		UserSession userSession=getUserSession(userinfoCode,oldUserSession);
		if (null != userSession) {
			Map map=makeObject(userSession);
			// The rebuilt session is flattened into a map, and the current channel is added before
			// the channel query.
			map.put("channelCode", channelCode);
			List<String >channelStrList=disDgoodsService.queryChannelCodeCache(map,getTenantCode(request));
			logger.debug("获取动态渠道result==》", JsonUtil.buildNormalBinder().toJson( channelStrList));
			if (ListUtil.isNotEmpty(channelStrList)) {
				List channelCodeList=new ArrayList<>();
				for(String channelStr : channelStrList) {
					if(StringUtils.isNotBlank(channelStr)){
								// Keeps the part before the first hyphen of each non-blank entry:
								// "C01-x" becomes "C01".
								channelCodeList.add(channelStr.split("-")[0]);
							}
				}
				return channelCodeList;	
				
			}
		}
		return Arrays.asList(channelCode);
		
	}
	
	private Map<String, Object> makeObject(UserSession userSession){
		if (null == userSession) {
			return null;
		}
		// A JSON round trip turns the session's properties into a map.
		Map<String, Object> obj = JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession), String.class, Object.class);
		return obj;
	}
	private UserSession getUserSession(String memberBcode, UserSession userSession) {
		if (StringUtils.isBlank(memberBcode) || null == userSession) {
			return null;
		}
		UmUserinfoReDomainBean umUserinfoReDomainBean=userService.getUserinfoByCode(memberBcode, userSession.getTenantCode());
		if(null==umUserinfoReDomainBean){
			return null;
		}
		UserSession reuserSession=new UserSession();
		try {
			// Copies the current session, then overlays the userinfo's properties; userCode is
			// restored afterwards so the signed-in user stays the same.
			BeanUtils.copyAllPropertys(reuserSession, userSession);
			BeanUtils.copyAllPropertys(reuserSession, umUserinfoReDomainBean);
			reuserSession.setUserCode(userSession.getUserCode());
			reuserSession.setUserPcode(umUserinfoReDomainBean.getUserinfoCode());
			reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		} catch (Exception e) {
		}
		// Repeated outside the try block so the company name is set even when property copying
		// throws, since those exceptions are discarded.
		reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		// Queries by userinfoCode and tenantCode; the first group found becomes the session's
		// group.
		SupQueryResult<UmGroupListReDomain>qmem=umGroupService.queryGroupListPage(getQueryMapParam("userinfoCode,tenantCode", umUserinfoReDomainBean.getUserinfoCode(),umUserinfoReDomainBean.getTenantCode() ));
		if(null != qmem && ListUtil.isNotEmpty(qmem.getList())){
			reuserSession.setGroupCode(qmem.getList().get(0).getGroupCode());
			reuserSession.setGroupName(qmem.getList().get(0).getGroupName());
		}
		return reuserSession;
	}
}
