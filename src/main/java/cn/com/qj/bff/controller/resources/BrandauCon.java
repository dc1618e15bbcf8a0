/*
 * Spring MVC controller exposing JSON endpoints that create, read, update, delete, change the
 * state of and list brand applications (brandau records), delegating storage to RsBrandauService.
 * Each handler reads the tenant code from the servlet request, and the session supplies the member
 * for new applications. Creation first asks RsBrandService and the application query whether the
 * brand name is already taken. Single-record reads and deletes go through getBrandau, which hides
 * records from other tenants. List endpoints build a parameter map from the request with
 * assemMapParam, add ordering and fuzzy flags, and pass it to queryBrandauPage.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsBrandauDomain;
import cn.com.qj.bff.domain.rs.RsBrandauReDomain;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsBrandauService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/brandau", name = "品牌申请服务")
public class BrandauCon extends SpringmvcController {
	/**
	 * Prefix for the log messages written by the handlers below, followed by the method name.
	 */
	private static String CODE = "rs.brandau.con";

	@Override
	protected String getContext() {
		// Returned to the SpringmvcController base as this controller's context name.
		return "brandau";
	}

	@Autowired
	private RsBrandauService rsBrandauService;
	@Autowired
	private RsBrandService rsBrandService;

	@RequestMapping(value = "saveBrandau.json", name = "增加品牌申请服务")
	@ResponseBody
	public HtmlJsonReBean saveBrandau(HttpServletRequest request, RsBrandauDomain rsBrandauDomain) {
		if (null == rsBrandauDomain) {
			this.logger.error(CODE + ".saveBrandau", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Tenant, member code and member name are taken from the request and session, replacing
		// any values bound from the submitted form.
		UserSession userSession = this.getUserSession(request);
		rsBrandauDomain.setTenantCode(getTenantCode(request));
		rsBrandauDomain.setMemberCode(userSession.getUserPcode());
		rsBrandauDomain.setMemberName(userSession.getMerberCompname());
		// Duplicate check, part one: an existing brand with this name in the caller's tenant.
		RsBrandReDomain rsBrandReDomain = rsBrandService.getBrandByName(rsBrandauDomain.getBrandName(),getTenantCode(request));
		// Duplicate check, part two: brand applications with the same name in the same tenant. No
		// fuzzy flag is put here, unlike the list endpoints.
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("brandName", rsBrandauDomain.getBrandName());
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<RsBrandauReDomain> supQueryResult = rsBrandauService.queryBrandauPage(map);
		// Saves only when both checks come back empty. For example, one pending application with
		// the same name makes the list non-empty, so the call returns the "brand already exists"
		// error instead of saving.
		if(null==rsBrandReDomain&&(null==supQueryResult||!ListUtil.isNotEmpty(supQueryResult.getList()))){
			return rsBrandauService.saveBrandau(rsBrandauDomain);
		}else{
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该品牌已存在");
		}
	}

	@RequestMapping(value = "getBrandau.json", name = "获取品牌申请服务信息")
	@ResponseBody
	public RsBrandauReDomain getBrandau(HttpServletRequest request, Integer brandauId) {
		// When StringUtils reports the id as blank, this logs and returns null, not an error bean.
		if (StringUtils.isBlank(brandauId)) {
			this.logger.error(CODE + ".getBrandau", "param is null");
			return null;
		}
		RsBrandauReDomain rsBrandauReDomain = rsBrandauService.getBrandau(brandauId);
		// A record from another tenant is treated exactly like a missing one, so callers only ever
		// see their own tenant's applications.
		if (null == rsBrandauReDomain || !StringUtils.equals(getTenantCode(request), rsBrandauReDomain.getTenantCode())) {
			this.logger.error(CODE + ".getBrandau", "未查询到该品牌申请");
			return null;
		}
		return rsBrandauReDomain;
	}

	@RequestMapping(value = "updateBrandau.json", name = "更新品牌申请服务")
	@ResponseBody
	public HtmlJsonReBean updateBrandau(HttpServletRequest request, RsBrandauDomain rsBrandauDomain) {
		if (null == rsBrandauDomain) {
			this.logger.error(CODE + ".updateBrandau", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant is forced to the caller's tenant before the update is passed on.
		rsBrandauDomain.setTenantCode(getTenantCode(request));
		return rsBrandauService.updateBrandau(rsBrandauDomain);
	}

	@RequestMapping(value = "deleteBrandau.json", name = "删除品牌申请服务")
	@ResponseBody
	public HtmlJsonReBean deleteBrandau(HttpServletRequest request, Integer brandauId) {
		if (StringUtils.isBlank(brandauId)) {
			this.logger.error(CODE + ".deleteBrandau", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Reuses getBrandau so that only an application that exists in the caller's tenant can be
		// deleted.
		if (null == getBrandau(request, brandauId)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未查询到该品牌申请");
		}
		return rsBrandauService.deleteBrandau(brandauId);
	}

	@RequestMapping(value = "queryBrandauPage.json", name = "查询品牌申请服务分页列表")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		// If assemMapParam returns null, the flags are skipped and null is passed straight to the
		// service.
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return rsBrandauService.queryBrandauPage(param);
	}

	@RequestMapping(value = "updateBrandauState.json", name = "更新品牌申请服务状态")
	@ResponseBody
	public HtmlJsonReBean updateBrandauState(String brandauId, Integer dataState, Integer oldDataState, String memo) {
		if (StringUtils.isBlank(brandauId)) {
			this.logger.error(CODE + ".updateBrandauState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return rsBrandauService.updateBrandauState(Integer.valueOf(brandauId), dataState, oldDataState, memo);
	}

	@RequestMapping(value = "queryBrandauByBrandauCode.json", name = "根据申请CODE查询品牌申请服务")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauByBrandauCode(HttpServletRequest request,String brandauCode) {
		return getBrandauCode(request, brandauCode);
	}

	@RequestMapping(value = "queryBrandauByBrandauCodeFromAuditor.json", name = "根据申请CODE查询品牌申请服务-审核页")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauByBrandauCodeFromAuditor(HttpServletRequest request,String brandauCode) {
		return getBrandauCode(request, brandauCode);
	}
	/**
	 * Shared by the applicant and auditor lookups. It filters by application code and the caller's
	 * tenant, and returns null for a blank code.
	 */
	public SupQueryResult<RsBrandauReDomain> getBrandauCode(HttpServletRequest request,String brandauCode) {
		if (StringUtils.isBlank(brandauCode)) {
			this.logger.error(CODE + ".queryBrandauByBrandauCode", "param is null");
			return null;
		}
		Map<String,Object> map = new HashMap<String,Object>();
		map.put("brandauCode", brandauCode);
		map.put("tenantCode", getTenantCode(request));
		return rsBrandauService.queryBrandauPage(map);
	}

	@RequestMapping(value = "queryBrandauPageFromApply.json", name = "查询品牌申请服务分页列表-品牌申请页")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPageFromApply(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy", true);
			// Limits the list to the caller's merchant code, so the apply page shows only that
			// member's own applications.
			param.put("memberCode", getMerchantCode(request));
		}
		return rsBrandauService.queryBrandauPage(param);
	}

	@RequestMapping(value = "queryBrandauPageFromAuditor.json", name = "查询品牌申请服务分页列表-品牌审核页")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPageFromAuditor(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy", true);
		}
		return rsBrandauService.queryBrandauPage(param);
	}
	/**
	 * Builds the same parameters as the auditor listing, ordered and fuzzy, with no member filter.
	 */
	@RequestMapping(value = "queryBrandauPageQy.json", name = "查询品牌申请服务分页列表-权益")
	@ResponseBody
	public SupQueryResult<RsBrandauReDomain> queryBrandauPageQy(HttpServletRequest request) {
		Map<String,Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order",true);
			param.put("fuzzy", true);
		}
		return rsBrandauService.queryBrandauPage(param);
	}
}
