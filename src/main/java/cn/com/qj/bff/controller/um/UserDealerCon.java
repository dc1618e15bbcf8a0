/*
 * Serves the dealer-member ("dealer" quality) endpoints under /web/um/userDealer. They register
 * dealers directly, through audit, or through a verification code, and they record and review
 * qualification applications. They also list, filter and export dealers, switch their data state
 * through audit and enable/stop actions, and assign or unassign a dealer's parent member. Most
 * handlers follow the same path: read request parameters, or parse a JSON string into a domain
 * bean, add the tenant and session values, then hand off to UserService or to helpers inherited
 * from UserComCon. Query endpoints fix the quality, order and fuzzy flags in the map built by
 * assemMapParam. Export endpoints also set an excelTemplate key, which makeExcelData later reads
 * to choose how each exported row is shaped.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.common.enumc.MemQua;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelDomain;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsBuyDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsBuyReDomain;
import cn.com.qj.bff.domain.inv.InvUserinvDomain;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.um.UmAddressDomain;
import cn.com.qj.bff.domain.um.UmAddressReDomain;
import cn.com.qj.bff.domain.um.UmQualityQtypeReDomain;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyQuaDomain;
import cn.com.qj.bff.domain.um.UmUserinfoapplyReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dis.DisDgoodsBuyService;
import cn.com.qj.bff.service.inv.InvUserinvService;
import cn.com.qj.bff.service.mh.ExService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.um.UmAddressService;
import cn.com.qj.bff.service.um.UmQualityQtypeService;
import cn.com.qj.bff.service.um.UmUserinfoChannelService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Value;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/um/userDealer", name = "经销商会员")
public class UserDealerCon extends UserComCon {

    /**
     * Prefix for the log keys written by this controller; each handler appends its own suffix.
     */
    private static String CODE = "um.userDealer.con";

    @Autowired
    private UserService userService;

    /**
     * Read from the dealer.initial-password property. saveUserDistributorByQuality sets it as the
     * password of every dealer it registers and ignores any password sent by the client.
     */
    @Value("${dealer.initial-password}")
    private String dealerInitialPassword;

    /**
     * Used by the distributor audit and detail endpoints, and by makeQuaDomian, to batch-save and
     * page qualification rows.
     */
    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    @Autowired
    private  OrgDepartService orgDepartService;

    @Autowired
    private  OrgCompanyService orgCompanyService;

    @Autowired
    private  OrgEmployeeService orgEmployeeService;

    @Autowired
    private  UmAddressService umAddressService;

    @Autowired
    private  UmQualityQtypeService umQualityQtypeService;

    @Autowired
    private CtCustrelService ctCustrelService;

    @Autowired
    private UmUserinfoChannelService umUserinfoChannelService;

    @Autowired
    private DisDgoodsBuyService disDgoodsBuyService;

    /**
     * The audit pass/fail endpoints use this field to write their "audit" qualification marker; it
     * has the same type as umUserinfoQuaService.
     */
    @Autowired
    private UmUserinfoQuaService userinfoQuaService;

    /**
     * Called only at the end of saveUserDistributorByQuality, through sendUserinfoToOa; its result
     * becomes that endpoint's response.
     */
    @Autowired
    ExService exUserService;

    /**
     * Called only by saveUserDistributorByQuality, to store the invoice details submitted with a
     * new dealer.
     */
    @Autowired
    InvUserinvService invUserinvService;

    /**
     * Overrides the base controller hook and returns this controller's context key.
     */
    @Override
    protected String getContext() {
        return "userDealer";
    }

    /**
     * 新增经销商，须经过审核
     *
     * @param request
     * @param userinfoJosn
     * @return
     */
    @RequestMapping(value = "saveUserDealerForPlat.json", name = "平台增加经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerForPlat(HttpServletRequest request, String userinfoJosn) {
        // The JSON is checked before parsing, so an empty body gets a readable error instead of a
        // parse failure.
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // Passes true as the last flag; saveUserDealerByPlat uses the same path with false, so
        // that flag is the only difference between the two platform add routes.
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    /**
     * 平台添加经销商Str
     *
     * @param request
     * @param userinfoJosn
     * @return
     */
    @RequestMapping(value = "saveUserDealerForPlatStr.json", name = "平台增加经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerForPlatStr(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // Enriches the qualification list with the department chain before saving (see
        // copyUserQua), so the stored dealer carries region and manager names as extra
        // qualification entries.
        umUserDomainBean = copyUserQua(request, umUserDomainBean);
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    //线下增加一个经销商
    @RequestMapping(value = "saveUserDealer.json", name = "增加经销商会员")
    @ResponseBody
    public HtmlJsonReBean saveUserDealer(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
        // Spring binds the form fields into this bean. The null check only guards a request that
        // produced no bean at all.
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".saveUserDealer", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        UserSession userSession = this.getUserSession(request);
        // The session's user pcode is needed because it becomes the new dealer's parent code;
        // without it the dealer would have no owner.
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".saveUserStore", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        //调用开通
        umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
        umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
        umUserDomainBean.setTenantCode(tenantCode);
        umUserDomainBean.setUserType(0);
        umUserDomainBean.setUserinfoQuality(MemQua.DEALER.getCode());
        return userService.sendOpenUserinfo(umUserDomainBean);
    }

    //新增经销商会员，后台需要经过审核
    @RequestMapping(value = "saveUserDealerByQuality.json", name = "注册（需要审核）经销商会员")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerByQuality(HttpServletRequest request, String userinfoJosn, String code) {
        // Both the member JSON and the verification code are required; the code is checked in
        // checkAndCodeVerification.
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            this.logger.error(CODE + ".saveUserGroupByQuality", "null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // A single application record of type 0 for the dealer quality is built here and replaces
        // any application list in the JSON, so each registration creates exactly one dealer
        // application.
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        // Delegates the code check and the save; the email route below uses the plural variant
        // checkAndCodeVerifications.
        return this.checkAndCodeVerification(request, umUserDomainBean, code, MemQua.DEALER.getCode());
    }

    @RequestMapping(value = "saveUserDealerByQualityStr.json", name = "邮箱注册（需要审核）经销商会员")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerByQualityStr(HttpServletRequest request, String userinfoJosn, String code) {
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(code)) {
            this.logger.error(CODE + ".saveUserGroupByQuality", "null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // The parser can return null for JSON that does not map to the bean, so this is checked
        // before copyUserQua dereferences it.
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".saveUserGroupByQuality", "umUserDomainBean is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        umUserDomainBean = copyUserQua(request, umUserDomainBean);
        // The company name must be present because it is the key of the duplicate check that
        // follows.
        if(StringUtils.isBlank(umUserDomainBean.getUserinfoCompname())){
            return new HtmlJsonReBean("error", "公司名为空");
        }
        // The duplicate check keeps all request parameters and adds the company name, so any extra
        // filters the client sends also narrow the lookup.
        Map<String, Object> par = this.assemMapParam(request);
        par.put("userinfoCompname",umUserDomainBean.getUserinfoCompname());
        SupQueryResult<UmUserinfoReDomainBean> supResult = this.userService.queryUserinfoPage(par);
        logger.debug("supResult"+supResult);
        // Any existing row with this company name rejects the registration; the matches are logged
        // as JSON to help trace the conflict.
        if(null != supResult && ListUtil.isNotEmpty(supResult.getList())){
            this.logger.error("已有公司为："+JsonUtil.buildNormalBinder().toJson(supResult.getList()));
            return new HtmlJsonReBean("error", "公司名已存在");
        }
        // Same single dealer application as in saveUserDealerByQuality.
        UmUserinfoapplyDomain umUserinfoapplyDomain = new UmUserinfoapplyDomain();
        umUserinfoapplyDomain.setUserinfoapplyType(0);
        umUserinfoapplyDomain.setQualityCode(MemQua.DEALER.getCode());
        umUserinfoapplyDomain.setQualityName(MemQua.DEALER.getName());
        List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = new ArrayList<UmUserinfoapplyDomain>();
        umUserinfoapplyDomainList.add(umUserinfoapplyDomain);
        umUserDomainBean.setUmUserinfoapplyDomainList(umUserinfoapplyDomainList);
        // When a department code is given, it is resolved to its company. The new dealer then
        // takes that company's code, and the company's userinfo code and name become its parent,
        // which overrides any parent sent in the JSON.
        if (StringUtils.isNotBlank(umUserDomainBean.getDepartCode())) {
            OrgDepartReDomain orgDepartReDomain = this.orgDepartService.getDepartByCode(this.getTenantCode(request), umUserDomainBean.getDepartCode());
            if (null == orgDepartReDomain) {
                // The error message here, and for the company lookup below, is just the name of
                // the domain that was not found.
                return new HtmlJsonReBean("error", "orgDepartReDomain");
            }
            OrgCompanyReDomain orgCompanyReDomain = this.orgCompanyService.getCompanyByCode(getTenantCode(request), orgDepartReDomain.getCompanyCode());
            if (null == orgCompanyReDomain) {
                return new HtmlJsonReBean("error", "orgCompanyReDomain");
            }
            umUserDomainBean.setCompanyCode(orgCompanyReDomain.getCompanyCode());
            umUserDomainBean.setUserinfoParentCode(orgCompanyReDomain.getUserinfoCode());
            umUserDomainBean.setUserinfoParentName(orgCompanyReDomain.getCompanyName());
        }
        // The plural verification variant handles this email registration path.
        return this.checkAndCodeVerifications(request, umUserDomainBean, code, MemQua.DEALER.getCode());
    }

    @RequestMapping(value = "saveDealerUserinfoapply.json", name = "修改经销商申请资质")
    @ResponseBody
    public HtmlJsonReBean saveDealerUserinfoapply(HttpServletRequest request, String paramStr) {
        // Only null is rejected here; an empty string goes on to the parser, and the next check
        // then requires a userinfoCode.
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes true; saveUserinfoapplyByDealer is identical apart from passing false as this
        // last flag.
        return this.saveUserinfoapplyCom(request, umUserinfoapplyDomain, MemQua.DEALER.getCode(), true);
    }

    @RequestMapping(value = "saveUserinfoapplyByDealer.json", name = "添加经销商申请资质（不更改userInfo状态）")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapplyByDealer(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The false flag here is the only difference from saveDealerUserinfoapply.
        return this.saveUserinfoapplyCom(request, umUserinfoapplyDomain, MemQua.DEALER.getCode(), false);
    }

    //先去判断注册（经销商）是否重复
//查看用户是否已经注册，分别做两种注册验证
    @RequestMapping(value = "dealerJudgeRegister.json", name = "判断注册信息是否重复")
    @ResponseBody
    public HtmlJsonReBean dealerJudgeRegister(HttpServletRequest request, String userinfoCompname, String userPhone) {
        // Checks only the company name and phone; the last two check arguments are left null for a
        // dealer pre-registration check.
        return this.check(request, userinfoCompname, userPhone, null, null);
    }

    @RequestMapping(value = "getUserDealer.json", name = "获取经销商会员信息")
    @ResponseBody
    public UmUserinfoReDomainBean getUserUserDealer(Integer userinfoId) {
        // A missing id returns an empty response body instead of an error bean.
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".getUserDealer", "param is null");
            return null;
        }
        return this.userService.getUserinfo(userinfoId);
    }

    @RequestMapping(value = "updateUserDealer.json", name = "更新经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealer(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean) {
        if (null == umUserinfoDomainBean) {
            this.logger.error(CODE + ".updateUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The tenant always comes from the request, so a client cannot update a member of another
        // tenant by putting one in the form.
        umUserinfoDomainBean.setTenantCode(getTenantCode(request));
        return this.userService.updateUserinfo(umUserinfoDomainBean);
    }

    @RequestMapping(value = "deleteUserDealer.json", name = "删除经销商会员")
    @ResponseBody
    public HtmlJsonReBean deleteUserDealer(Integer userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".deleteUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Deletes by numeric id only; no tenant or quality is checked here.
        return this.userService.deleteUserinfo(userinfoId);
    }

    @RequestMapping(value = "queryUserDealerPage.json", name = "查询经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPage(HttpServletRequest request) {
        // assemMapParam collects the request parameters. The fixed keys then force dealer quality,
        // ordering and fuzzy matching, whatever the client sent under those names. If the map is
        // null the query runs with null.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
             param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
        }
        return this.userService.queryUserinfoPage(param);
    }

    @RequestMapping(value = "queryUserDealerPageByApple.json", name = "平台查询待审核经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByApple(HttpServletRequest request, String userinfoQuality) {
        // The userinfoQuality request parameter is ignored. The quality is always dealer, the
        // parent filter is null and the data state is 4.
        return queryUserOtherPage(request, MemQua.DEALER.getCode(), null, 4);
    }

    @RequestMapping(value = "queryUserDealerPageInOc.json", name = "查询经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageInOc(HttpServletRequest request) {
        // Same filters as queryUserDealerPage, exposed under a second route.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
        }
        return this.userService.queryUserinfoPage(param);
    }

    /**
     * Shared paged query for one quality and data state. A session with a user pcode is required,
     * though only as a gate: it is not used as a filter. The puts below replace any same-named
     * request parameters, even with null; for example, a null parent code removes a
     * client-supplied one from effect.
     */
    public SupQueryResult<UmUserinfoReDomainBean> queryUserOtherPage(HttpServletRequest request, String userinfoQuality, String userinfoParentCode, Integer dataState) {
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryUserDealerPageByApple", "userSession is null");
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", userinfoQuality);
            param.put("userinfoParentCode", userinfoParentCode);
            param.put("tenantCode", getTenantCode(request));
            param.put("dataState", dataState);
        }
        return this.userService.queryUserinfoPage(param);
    }


    /**
     * 精确查询经销商会员
     * 精确查询不能模糊查询
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserDealer.json", name = "精确查询经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealer(HttpServletRequest request) {
        // fuzzy is false here, so matching is exact, unlike the other dealer list endpoints.
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", false);
            param.put("userinfoQuality", "dealer");
        }
        return this.userService.queryUserinfoPage(param);
    }

    @RequestMapping(value = "enableUserDealer.json", name = "启用经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerState(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".updateUserDealerState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id comes as a string and goes through Integer.valueOf, so a non-numeric id throws
        // NumberFormatException. The state pair is 0 then -1; the stop endpoints pass the same
        // pair reversed.
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1, null);
    }

    @RequestMapping(value = "stoppedUserDealer.json", name = "停用经销商会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserDealer(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealer", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passes -1 then 0, the reverse of the enable endpoints.
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0, null);
    }

    @RequestMapping(value = "updateUserinfoByDealerToUser.json", name = "分配经销商给用户")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoByDealerToUser(HttpServletRequest request, String userinfoapplyjson) {
        if (StringUtils.isBlank(userinfoapplyjson)) {
            this.logger.error(CODE + ".updateUserinfoByDealerToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updateUserinfoByDealerToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(userinfoapplyjson, UmUserinfoapplyDomain.class);
        // Rejects the request only when both the member code and the parent code are blank; one of
        // the two is enough to continue.
        if (null != umUserinfoapplyDomain && StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode()) && StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoParentCode())) {
            this.logger.debug(CODE + ".updateUserinfoByDealerToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        // Tenant taken from the request before the parent reassignment is handed to UserService.
        umUserinfoapplyDomain.setTenantCode(this.getTenantCode(request));
        //分配给用户
        return this.userService.updateUserinfoapplyParentCode(umUserinfoapplyDomain);
    }

//平台下的管理

    @RequestMapping(value = "queryUserDealerPageByPlat.json", name = "查询租户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByPlat(HttpServletRequest request) {
        // Platform-wide dealer list with no parent filter. The excelTemplate value inFoPg makes
        // makeExcelData use coverUserState when this list is exported.
        Map<String, Object> param = this.assemMapParam(request);
        String fileName = "门店列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("excelTemplate", "inFoPg");
            // The default state list applies only when the client gave no dataState. For example,
            // a request with dataState=1 is passed through as-is, and dataStateStr is not added.
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "0,-1,4");
            }
        }

        // The base paged-query helper gets the file name as well, which is used when the list is
        // exported.
        return this.queryUserinfoPageComes(request, fileName, param);
    }

    @RequestMapping(value = "enableUserDealerByPlat.json", name = "启用经销商会员")
    @ResponseBody
    public HtmlJsonReBean enableUserDealerByPlat(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".enableUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same 0/-1 state change as updateUserDealerState, under the platform route.
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1, null);
    }

    @RequestMapping(value = "stoppedUserDealerByPlat.json", name = "停用经销商会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserDealerByPlat(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same -1/0 state change as stoppedUserDealer, under the platform route.
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0, null);
    }

    /**
     * 平台添加经销商
     * 平台添加需要审核
     *
     * @param request
     * @param userinfoJosn
     * @return
     */
    @RequestMapping(value = "saveUserDealerByPlat.json", name = "平台增加经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerByPlat(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByBus", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // Passes false as the last flag, where saveUserDealerForPlat passes true for the same
        // input.
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), false);
    }

    @RequestMapping(value = "updateUserDealerByPlat.json", name = "更新经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByPlat(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".updateUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Tenant forced from the request, as in updateUserDealer, but the bean comes from a JSON
        // string instead of form binding.
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return this.userService.updateUserinfo(umUserDomainBean);
    }

//用户下管理

    @RequestMapping(value = "queryUserDealerPageByUser.json", name = "查询登录用户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUser(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // The session is fetched but not used; the parent filter comes from
        // BaseInterUtil.getMemberCode.
        getUserSession(request);
        // Restricts the list to dealers whose parent is the caller's member. This put runs before
        // the null check below.
        param.put("userinfoParentCode",  BaseInterUtil.getMemberCode(request));
        String fileName = "userlist";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // retailerShop is only a default export template, and the client may send its own
            // fileName for the export; both are kept when given.
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "retailerShop");
            }
            if (!EmptyUtil.isEmpty(param.get("fileName"))) {
                fileName = param.get("fileName") + "";
            }
        }
        this.logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
        // After the paged query, each dealer row is enriched with the channel codes of its
        // dgoods-buy records. This makes one extra service call per row on the page.
        SupQueryResult<UmUserinfoReDomainBean> result = this.queryUserinfoPageComes(request, fileName, param);
        //平台经销商列表查询经销商品牌
        String BUG_CODE = "bugID=41401 ----> ";
        logger.error(BUG_CODE + "start");
        if (result.getList() != null) {
            for (UmUserinfoReDomainBean umUserinfoReDomainBean : result.getList()) {
                logger.error(BUG_CODE + "userinfoCode", umUserinfoReDomainBean.getUserinfoCode());
                String channelCode = null;
                // The dgoods-buy records are matched by the row's tenant, with the dealer's
                // userinfoCode as dgoodsBuyValue.
                HashMap<String, Object> dParam = new HashMap<>();
                dParam.put("tenantCode", umUserinfoReDomainBean.getTenantCode());
                dParam.put("dgoodsBuyValue", umUserinfoReDomainBean.getUserinfoCode());
                List<DisDgoodsBuyReDomain> list = disDgoodsBuyService.queryDgoodsBuyPage(dParam).getList();
                if (list != null) {
                    // Null channel codes are dropped and the rest are joined with commas; for
                    // example, records with channels C1, null and C2 give "C1,C2".
                    channelCode = list.stream().map(DisDgoodsBuyDomain::getChannelCode).filter(Objects::nonNull).collect(Collectors.joining(","));
                    // A dealer whose records carry no channel codes gets null instead of an empty
                    // string.
                    if(StringUtils.isBlank(channelCode)) {
                        channelCode = null;
                    }
                }
                logger.error(BUG_CODE + "channelCode", channelCode);
                umUserinfoReDomainBean.setChannelCode(channelCode);
            }
        }
        return result;
    }

    @RequestMapping(value = "queryUserDealerPageByBrandCode.json", name = "查询经销商会员分页列表根据品牌")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByBrandCode(HttpServletRequest request) {
        // The request parameters, with fuzzy matching, are first used to find qualification rows,
        // which narrows the dealers to the brand filter the client sent.
        Map<String, Object> param = this.assemMapParam(request);
        param.put("fuzzy", true);
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = this.userService.queryUserinfoQuaList(param);
        // With no matching qualification rows, the response is null, not an empty page.
        if(CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // The member codes of the matching qualification rows are joined into one comma list;
            // for example, rows for U1 and U2 give userinfoCode "U1,U2", together with dealer
            // quality and fuzzy matching.
            param.put("userinfoCode", umUserinfoQuaReDomains.stream().map(u-> u.getUserinfoCode()).collect(Collectors.joining(",")));
        }

        logger.info(CODE + ".queryUserDealerPageByBrandCode", param);

        return buildUserinfo(param);
    }

    @RequestMapping(value = "queryDealerInfoByUser.json", name = "查詢操作員下的門店信息")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryDealerInfoByUser(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        this.logger.debug(CODE + ".queryDealerInfoByUser.param.", param.toString());
        //组合查询门店商户
        SupQueryResult<CtCustrelEmpReDomain> ctSupQueryResult = this.userService.queryCustrelEmpPage(param);
        if (null == ctSupQueryResult || ListUtil.isEmpty(ctSupQueryResult.getList())) {
            this.logger.error(CODE + ".queryDealerInfoByUser.ctSupQueryResult", param.toString());
            // With no relations, an empty result is returned instead of null.
            return new SupQueryResult<>();
        }
        List<UmUserinfoReDomainBean> umList = new ArrayList<>();
        SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult;
        // One map is reused on every pass; both keys are overwritten each time, so each lookup
        // uses only the current relation's member code and the request tenant.
        Map invokeMap = new HashMap();
        for (CtCustrelEmpReDomain ctCustrelEmpReDomain : ctSupQueryResult.getList()) {
            invokeMap.put("userinfoCode", ctCustrelEmpReDomain.getUserinfoCode());
            invokeMap.put("tenantCode", this.getTenantCode(request));
            umSupQueryResult = this.buildUserinfo(invokeMap);
            // Relations whose member cannot be loaded are logged and skipped, so the merged list
            // can be shorter than the relation list.
            if (null == umSupQueryResult || ListUtil.isEmpty(umSupQueryResult.getList())) {
                this.logger.error(CODE + ".queryDealerInfoByUser.umSupQueryResult.null", param.toString());
                continue;
            }
            umList.addAll(umSupQueryResult.getList());
        }
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(umList);
        // The total is the number of merged rows, not a server-side count; the list is not paged.
        supQueryResult.setTotal(umList.size());
        return supQueryResult;
    }

    @RequestMapping(value = "enableUserDealerByUser.json", name = "启用经销商会员")
    @ResponseBody
    public HtmlJsonReBean enableUserDealerByUser(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".enableUserDealerByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same 0/-1 state change, under the user-scoped route.
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, -1, null);
    }

    @RequestMapping(value = "stoppedUserDealerByUser.json", name = "停用经销商会员")
    @ResponseBody
    public HtmlJsonReBean stoppedUserDealerByUser(String userinfoId) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same -1/0 state change, under the user-scoped route.
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), -1, 0, null);
    }

    @RequestMapping(value = "saveUserDealerByUser.json", name = "增加经销商(用户)")
    @ResponseBody
    public HtmlJsonReBean saveUserDealerByUser(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserServiceByUser", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // Same save path and true flag as saveUserDealerForPlat, but without copyUserQua
        // enrichment.
        return saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), true);
    }

    @RequestMapping(value = "updateUserDealerByUser.json", name = "更新经销商会员（用户）")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByUser(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".updateUserDealerByUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        // Tenant forced from the request before the update, as in the platform variant.
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return this.userService.updateUserinfo(umUserDomainBean);
    }

//审核管理

    @RequestMapping(value = "queryUserDealerPageByApply.json", name = "查询登录用户下经销商会员分页列表（审核）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByApply(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // The session's user pcode is used below as the parent filter, so this list only shows
        // dealers under the caller.
        UserSession userSession = getUserSession(request);
        String fileName = "storeEntryApplication";

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // The retailerApplication template makes makeExcelData use
            // coverRretailerApplicationState, which takes each row's data state.
            param.put("excelTemplate", "retailerApplication");
            if (null == param.get("dataState")) {
                // Default state list when the client gives no dataState; a given dataState is
                // passed through instead.
                param.put("dataStateStr", "1,0,3,-1");
            }
            param.put("userinfoParentCode", userSession.getUserPcode());
        }
        return this.queryUserinfoPageComes(request, fileName, param);
    }

    @RequestMapping(value = "queryUserDealerPageByAllot.json", name = "查询经销商会员分页列表（分配）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByAllot(HttpServletRequest request) {

        Map<String, Object> param = this.assemMapParam(request);
        // Platform list for dealers awaiting assignment, with no parent filter; exports use the
        // inFoApplicationPg template.
        String fileName = "门店入驻申请列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            param.put("excelTemplate", "inFoApplicationPg");
            if (null == param.get("dataState")) {
                // Default state list for assignment when no dataState was given.
                param.put("dataStateStr", "1,2,3");
            }
        }
        return this.queryUserinfoPageComes(request, fileName, param);
    }

    @RequestMapping(value = "queryUserDealerPageStartUsing.json", name = "查询经销商会员分页列表（启用）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageStartUsing(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // The data state is fixed to "0" as a string, overriding any client value; no export
            // template is set, and the result comes straight from UserService.
            param.put("dataState", "0");
        }
        return this.userService.queryUserinfoPage(param);
    }

    @RequestMapping(value = "updateUserinfoDealerToUserByPlat.json", name = "分配店铺给用户")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDealerToUserByPlat(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        // The body is a JSON array; each element names a dealer and the parent it is to be given.
        List<UmUserinfoDomainBean> umUserinfoDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(userinfojson, UmUserinfoDomainBean.class);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = this.getTenantCode(request);
        // Each element is processed separately, and only the last element's result is returned. An
        // empty array returns a fresh HtmlJsonReBean.
        for (UmUserinfoDomainBean umUserinfoDomainBean : umUserinfoDomainBeanList) {
            htmlJsonReBean = updateUserinfoCom(umUserinfoDomainBean, tenantCode);
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateUserinfoDealerToUser.json", name = "分配店铺给用户(单个)")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDealerToUser(HttpServletRequest request, String userinfojson) {
        if (StringUtils.isBlank(userinfojson)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".updateUserinfoDealerToUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        // Parsed as the result bean type and passed to updateUserinfoCom, which takes it as
        // UmUserinfoDomainBean.
        UmUserinfoReDomainBean userinfoDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfojson, UmUserinfoReDomainBean.class);
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = this.getTenantCode(request);
        htmlJsonReBean = updateUserinfoCom(userinfoDomainBean, tenantCode);
        return htmlJsonReBean;
    }

    /**
     * Assigns one dealer to a parent. Both members are loaded by code within the tenant, the
     * target takes the parent's company name and code, and userinfoTestsync is set to 1 to mark it
     * assigned. A missing parent and a missing target give different messages.
     */
    private HtmlJsonReBean updateUserinfoCom(UmUserinfoDomainBean umUserinfoDomainBean, String tenantCode) {
        // Stops only when both codes are blank; with one of them blank, the lookup below fails and
        // returns the not-found message instead.
        if (null != umUserinfoDomainBean && StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCode()) && StringUtils.isBlank(umUserinfoDomainBean.getUserinfoParentCode())) {
            this.logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
        }
        UmUserinfoReDomainBean umUserinfoReDomainBean = this.userService.getUserinfoByCode(umUserinfoDomainBean.getUserinfoParentCode(), tenantCode);
        if (null == umUserinfoReDomainBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
        }
        UmUserinfoReDomainBean umUserinfo = this.userService.getUserinfoByCode(umUserinfoDomainBean.getUserinfoCode(), tenantCode);

        if (null == umUserinfo) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到分配用户");
        }

        umUserinfo.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
        umUserinfo.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
        // Testsync 1 marks assigned; the wait and no-assign endpoints below move between 0 and -1.
        umUserinfo.setUserinfoTestsync(1);
        return this.userService.updateUserinfo(umUserinfo);
    }

    @RequestMapping(value = "updateUserinfoDealerWait.json", name = "经销商会员待分配")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDealerWait(HttpServletRequest request, String userinfoCodes) {
        if (StringUtils.isBlank(userinfoCodes)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = this.getTenantCode(request);
        // Takes a comma list of member codes. String.split drops trailing empty entries, so "A,B,"
        // gives A and B, but "A,,B" hits the blank check after A has already been updated.
        String[] idStr = userinfoCodes.split(",");
        UmUserinfoReDomainBean umUserinfoReDomainBean;
        for (String userinfoCode : idStr) {
            if (StringUtils.isBlank(userinfoCode)) {
                this.logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
            }
            umUserinfoReDomainBean = this.userService.getUserinfoByCode(userinfoCode, tenantCode);
            // An unknown code stops the loop; members earlier in the list stay updated.
            if (null == umUserinfoReDomainBean) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
            }
            // Only a member marked -1 (not assigned) is moved to 0 and has its parent cleared.
            // Others, including assigned ones at 1, are written back unchanged.
            if(null != umUserinfoReDomainBean.getUserinfoTestsync() && -1 == umUserinfoReDomainBean.getUserinfoTestsync()){
                umUserinfoReDomainBean.setUserinfoTestsync(0);
                umUserinfoReDomainBean.setUserinfoParentName(null);
                umUserinfoReDomainBean.setUserinfoParentCode(null);
            }

            // Each member is written even when unchanged; only the last write's result is
            // returned.
            htmlJsonReBean = this.userService.updateUserinfo(umUserinfoReDomainBean);
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateUserinfoDealerNo.json", name = "经销商会员不分配")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoDealerNo(HttpServletRequest request, String userinfoCodes) {
        if (StringUtils.isBlank(userinfoCodes)) {
            this.logger.error(CODE + ".updateUserinfoDealerToUserByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        String tenantCode = this.getTenantCode(request);
        // Same comma-list parsing and early-exit behavior as updateUserinfoDealerWait.
        String[] idStr = userinfoCodes.split(",");
        UmUserinfoReDomainBean umUserinfoReDomainBean;
        for (String userinfoCode : idStr) {
            if (StringUtils.isBlank(userinfoCode)) {
                this.logger.error(CODE + ".updateUserinfoByStoreToUser", "umUserinfoDomainBean is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "");
            }
            umUserinfoReDomainBean = this.userService.getUserinfoByCode(userinfoCode, tenantCode);
            if (null == umUserinfoReDomainBean) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未找到选择用户");
            }
            // A null or 0 mark becomes -1 and the parent is cleared. An assigned member at 1 keeps
            // its parent and mark but is still written back.
            if(null == umUserinfoReDomainBean.getUserinfoTestsync() || 0 == umUserinfoReDomainBean.getUserinfoTestsync()) {
                umUserinfoReDomainBean.setUserinfoTestsync(-1);
                umUserinfoReDomainBean.setUserinfoParentName(null);
                umUserinfoReDomainBean.setUserinfoParentCode(null);
            }
            htmlJsonReBean = this.userService.updateUserinfo(umUserinfoReDomainBean);
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateUserDealerApplyTrue.json", name = "经销商会员审核成功")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerApplyTrue(String userinfoId, String memo) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The memo goes to UserService in a map; the state pair for a successful dealer audit is 2
        // then 1.
        Map<String, Object> map = new HashMap();
        map.put("memo", memo);
        return this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 2, 1, map);
    }

    @RequestMapping(value = "updateUserDealerApplyTrueForPlat.json", name = "平台会员审核成功")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerApplyTrueForPlat(String userinfoId, String memo) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap();
        map.put("memo", memo);
        // Takes a comma list of ids. Each entry is trimmed before parsing, so "11, 12" gives 11
        // and 12; see main below.
        String[] s = userinfoId.split(",");
        if (null != s && s.length > 0) {
            for (String userinfoIdStr : s) {
                // Each id is moved with the pair 0 then 1. Ids whose state update does not succeed
                // are skipped and get no audit marker.
                HtmlJsonReBean htmlJsonReBean = this.userService.updateUserinfoState(Integer.valueOf(userinfoIdStr.trim()), 0, 1, map);
                if (htmlJsonReBean.isSuccess()) {
                    UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoIdStr.trim()));
                    UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
                    // The marker is written under this fixed tenant code literal, not the request
                    // tenant.
                    umUserinfoQuaDomain.setTenantCode("728243877368496147");
                    umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
                    // The audit marker is a qualification row with key "audit", value "0" and the
                    // text 审核通过 (audit passed).
                    umUserinfoQuaDomain.setUserinfoQuaKey("audit");
                    umUserinfoQuaDomain.setUserinfoQuaVaule("0");
                    umUserinfoQuaDomain.setUserinfoQuaVaule1("审核通过");
                    HtmlJsonReBean htmlJsonReBeanSaveQua = this.userinfoQuaService.saveUserinfoQua(umUserinfoQuaDomain);
                    // A failed marker save stops the batch. Earlier ids keep both their state and
                    // their marker, and the current id keeps its new state.
                    if (!htmlJsonReBeanSaveQua.isSuccess()) {
                        this.logger.error(CODE + ".stoppedUserDealerByUser.htmlJsonReBeanQua.saveUserinfoQua", "新增审核标识失败");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增审核标识失败");
                    }
                }
            }
        }
        // The success message is returned even when some ids were skipped because their state
        // update failed.
        return new HtmlJsonReBean("批量审核成功");
    }


    @RequestMapping(value = "updateUserDealerApplyFalse.json", name = "经销商会员审核失败")
    @ResponseBody
    public HtmlJsonReBean stoppedUserDealerByUser(String userinfoId, String memo) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap();
        map.put("memo", memo);
        HtmlJsonReBean htmlJsonReBean = this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 3, 1, map);
        if (htmlJsonReBean.isSuccess()) {
            UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoId));
            UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
            // Same fixed tenant code literal as the batch audit endpoints.
            umUserinfoQuaDomain.setTenantCode("728243877368496147");
            umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
            umUserinfoQuaDomain.setUserinfoQuaKey("audit");
            umUserinfoQuaDomain.setUserinfoQuaVaule("-1");
            umUserinfoQuaDomain.setUserinfoQuaVaule1("审核不通过");
            //新增审核不通过标记
            return userinfoQuaService.saveUserinfoQua(umUserinfoQuaDomain);
        }
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateUserDealerApplyBatchFalse.json", name = "经销商会员审核失败")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerApplyBatchFalse(String userinfoId, String memo) {
        if (StringUtils.isBlank(userinfoId)) {
            this.logger.error(CODE + ".stoppedUserDealerByPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap();
        map.put("memo", memo);
        // Batch form of the audit failure: each trimmed id gets state pair 3/1 and a "-1" audit
        // marker.
        String[] s = userinfoId.split(",");
        logger.error(CODE + ".stoppedUserDealerByPlat.s", s);
        if (null != s && s.length > 0) {
            for (String userinfoIdStr : s) {
                logger.error(CODE + ".stoppedUserDealerByPlat.userinfoIdStr", userinfoIdStr);
                // Ids whose state change does not succeed are skipped silently, as in the batch
                // pass endpoint.
                HtmlJsonReBean htmlJsonReBean = this.userService.updateUserinfoState(Integer.valueOf(userinfoIdStr.trim()), 3, 1, map);
                if (htmlJsonReBean.isSuccess()) {
                    UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoIdStr.trim()));
                    UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
                    umUserinfoQuaDomain.setTenantCode("728243877368496147");
                    umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
                    umUserinfoQuaDomain.setUserinfoQuaKey("audit");
                    umUserinfoQuaDomain.setUserinfoQuaVaule("-1");
                    umUserinfoQuaDomain.setUserinfoQuaVaule1("审核不通过");
                    HtmlJsonReBean htmlJsonReBeanSaveQua = this.userinfoQuaService.saveUserinfoQua(umUserinfoQuaDomain);
                    // The first failed marker save ends the batch and leaves the earlier ids
                    // updated.
                    if (!htmlJsonReBeanSaveQua.isSuccess()) {
                        this.logger.error(CODE + ".stoppedUserDealerByUser.htmlJsonReBeanQua.saveUserinfoQua", "新增审核标识失败");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "新增审核标识失败");
                    }
                }
            }
        }
        return new HtmlJsonReBean("批量审核成功");
    }

    /**
     * Standalone run of the same split-and-trim parsing the batch endpoints use. "598907, 598906"
     * splits into "598907" and " 598906"; trim removes the space that Integer.valueOf would
     * otherwise reject.
     */
    public static void main(String[] args) {
        String string = "598907, 598906";
        String[] s = string.split(",");
        for (String s1 : s) {
            System.out.println(Integer.valueOf(s1.trim()));

        }
    }

    /**
     * 审核管理
     *
     * @param request
     * @param userinfoId      用户信息ID
     * @param memo            员工编码
     * @param umUserinfoQuaStr 资质列表，首个资质的key作为部门编码
     * @param umAddress
     * @return
     */
    @RequestMapping(value = "updateDistributorForPlat.json", name = "经销商平台审核成功")
    @ResponseBody
    public HtmlJsonReBean updateDistributorForPlat(HttpServletRequest request, String userinfoId, String memo, String umUserinfoQuaStr, String umAddress) {
        // Approves a distributor. All three of userinfoId, address JSON and qualification list are
        // required, and memo is read as an employee code (see the lookup below).
        if (StringUtils.isBlank(userinfoId) || StringUtils.isBlank(umAddress) || StringUtils.isBlank(umUserinfoQuaStr)) {
            this.logger.error(CODE + ".updateDistributorForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        // The address uses the non-null binder and the qualification list the normal binder; only
        // the list is checked for emptiness right away.
        UmAddressDomain umAddressDomain = JsonUtil.buildNonNullBinder().getJsonToObject(umAddress, UmAddressDomain.class);
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = JsonUtil.buildNormalBinder().getJsonToList(umUserinfoQuaStr, UmUserinfoQuaDomain.class);
        if (ListUtil.isEmpty(umUserinfoQuaDomainList)) {
            this.logger.error(CODE + ".updateDistributorForPlat", "umUserinfoQuaDomainList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = this.getTenantCode(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            this.logger.error(CODE + ".updateDistributorForPlat", " userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The employee with code memo becomes the customer relation's owner; an unknown code stops
        // the approval before anything is written.
        OrgEmployeeReDomain employeeByCode = this.orgEmployeeService.getEmployeeByCode(tenantCode, memo);
        if (employeeByCode == null) {
            this.logger.error(CODE + ".updateDistributorForPlat", " employeeByCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The caller's member must own at least one company in this tenant. The company list is
        // only checked for presence and is not used later.
        String userinfoCode=userSession.getUserPcode();
        Map<String, Object> mapStr = new HashMap<>();
        mapStr.put("tenantCode", tenantCode);
        mapStr.put("userinfoCode", userinfoCode);
        SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = this.orgCompanyService.queryCompanyPage(mapStr);
        if (ListUtil.isEmpty(orgCompanyReDomainSupQueryResult.getList())) {
            this.logger.error(CODE + ".updateDistributorForPlat.OrgCompanyReDomain", "OrgCompanyReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (null == umAddressDomain) {
            this.logger.error(CODE + ".updateDistributorForPlat", "umAddressDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Non-numeric ids throw NumberFormatException from Integer.valueOf here.
        UmUserinfoReDomainBean userinfo = this.userService.getUserinfo(Integer.valueOf(userinfoId));
        if (null == userinfo) {
            this.logger.error(CODE + ".updateDistributorForPlat", "userinfo is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> mapJson = new HashMap<>();
        // The first qualification's key and tenant are used as a quality-code lookup; for example,
        // key D01 with tenant T searches quality types with qualityCode D01 in T.
        mapJson.put("qualityCode", umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());
        mapJson.put("tenantCode", umUserinfoQuaDomainList.get(0).getTenantCode());
        logger.error(CODE + ".updateDistributorForPlat.mapJson", JsonUtil.buildNonDefaultBinder().toJson(mapJson));
        SupQueryResult<UmQualityQtypeReDomain> qualityQtypeByCode = umQualityQtypeService.queryQualityQtypePage(mapJson);
        if (null != qualityQtypeByCode && ListUtil.isNotEmpty(qualityQtypeByCode.getList())) {
            // When a quality type is found, the map is cleared and refilled with qualityQtypeCode
            // and its name. Otherwise the map still holds qualityCode and tenantCode when passed
            // to the state update.
            mapJson.clear();
            mapJson.put("qualityQtypeCode", umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());
            mapJson.put("qualityQtypeName", qualityQtypeByCode.getList().get(0).getQualityName());
        }
        // State moves with pair 0 then 1, and its result is not checked. The address is then saved
        // under the approved member's code, and the qualifications are batch-saved.
        this.userService.updateUserinfoState(Integer.valueOf(userinfoId), 0, 1, mapJson);
        umAddressDomain.setTenantCode(tenantCode);
        umAddressDomain.setUserCode(userinfo.getUserinfoCode());
        this.umAddressService.saveAddress(umAddressDomain);
        this.umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
        CtCustrelDomain ctCustrelDomain = new CtCustrelDomain();
        try {
            // The customer relation starts as a property copy of the member record. If the copy
            // throws, null is returned after the state, address and qualifications have already
            // been saved.
            BeanUtils.copyAllPropertys(ctCustrelDomain, userinfo);
        } catch (Exception e) {
            return null;
        }
        ctCustrelDomain.setEmployeeCode(employeeByCode.getEmployeeCode());
        ctCustrelDomain.setEmployeeName(employeeByCode.getEmployeeName());
        ctCustrelDomain.setCustrelPhone(employeeByCode.getEmployeePhone());
        ctCustrelDomain.setCompanyShortname(userinfo.getUserinfoCompname());
        // The first qualification key is stored as the relation's department code, matching the
        // documented meaning of that key.
        ctCustrelDomain.setDepartCode(umUserinfoQuaDomainList.get(0).getUserinfoQuaKey());
        ctCustrelService.saveCustrel(ctCustrelDomain);
        // An empty success bean is returned; the save calls' own results are not inspected.
        return new HtmlJsonReBean();
    }


    @RequestMapping(value = "getDistributor.json", name = "经销商平台查看详情信息")
    @ResponseBody
    public UmUserinfoReDomainBean getDistributor(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            this.logger.error(CODE + ".getDistributor", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        // Loads the member, then attaches its qualifications, addresses and first customer
        // relation from separate queries; each is attached only when non-empty.
        UmUserinfoReDomainBean userInfoByUserinfoCode = this.userService.getUserInfoByUserinfoCode(userinfoCode, tenantCode);
        if (null == userInfoByUserinfoCode) {
            this.logger.error(CODE + ".getDistributor", "userInfoByUserinfoCode is null");
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", userinfoCode);
        map.put("tenantCode", tenantCode);
        // The same two-key map (member code, tenant) serves as the filter for both the
        // qualification page and the customer-relation page.
        SupQueryResult<UmUserinfoQuaReDomain> umUserinfoQuaReDomainSupQueryResult = this.umUserinfoQuaService.queryUserinfoQuaPage(map);
        if (ListUtil.isNotEmpty(umUserinfoQuaReDomainSupQueryResult.getList())) {
            userInfoByUserinfoCode.setUmUserinfoQuaDomainList(umUserinfoQuaReDomainSupQueryResult.getList());
        }
        List<UmAddressReDomain> umAddressReDomains = this.umAddressService.queryAddressBymerberCode(userInfoByUserinfoCode.getUserinfoCode(), tenantCode);
        if (ListUtil.isNotEmpty(umAddressReDomains)) {
            userInfoByUserinfoCode.setUmAddressReDomainList(umAddressReDomains);
        }
        SupQueryResult<CtCustrelReDomain> ctCustrelReDomainSupQueryResult = this.ctCustrelService.queryCustrelPage(map);
        if (ListUtil.isNotEmpty(ctCustrelReDomainSupQueryResult.getList())) {
            // Only the first relation row is attached, even when the query returns several.
            userInfoByUserinfoCode.setCtCustrelReDomain(ctCustrelReDomainSupQueryResult.getList().get(0));
        }
        return userInfoByUserinfoCode;
    }

    /**
     * 经销商注册 (需要分配)
     *
     * @param request
     * @param userinfoJosn
     * @return
     */
    @RequestMapping(value = "saveUserDealerToAllot.json", name = "注册（需要分配）经销商")
    @ResponseBody
    public HtmlJsonReBean saveUserDistributorByQuality(HttpServletRequest request, String userinfoJosn) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".saveUserDealerToAllot", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数为空");
        }
        UmUserDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserDomainBean.class);
        // The contact phone is required in addition to a parseable body.
        if (null == umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoConPhone())) {
            this.logger.error(CODE + ".saveUserDealerToAllot", "userinfoJosn is null");
            return new HtmlJsonReBean("error", "参数错误");
        }
        // The configured initial password always replaces any password in the request.
        umUserDomainBean.setUserPwsswd(dealerInitialPassword);
        //保证公司名不重复
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCompname())) {
            Map<String, Object> mapst = new HashMap<>();
            mapst.put("userinfoCompname", umUserDomainBean.getUserinfoCompname());
            mapst.put("tenantCode", this.getTenantCode(request));
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = this.userService.queryUserinfoPage(mapst);
            if (ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())) {
                return new HtmlJsonReBean("error", umUserDomainBean.getUserinfoCompname() + "已存在");
            }
        }
        // When no nickname is given, the corporate contact name is used as the nickname.
        if (StringUtils.isNotBlank(umUserDomainBean.getUserinfoCorp()) && StringUtils.isBlank(umUserDomainBean.getUserNickname())) {
            umUserDomainBean.setUserNickname(umUserDomainBean.getUserinfoCorp());
        }
        // The new dealer starts in data state 1. Its user name, and later its real name, are the
        // company name.
        umUserDomainBean.setUserinfoDataState(1);
        umUserDomainBean.setUserName(umUserDomainBean.getUserinfoCompname());

        Map<String, Object> queryQuaMap = new HashMap<>();
        // Looks up the caller's member as a "retailer" userinfo. When found, it becomes the new
        // dealer's parent, so a retailer who registers a dealer owns it.
        queryQuaMap.put("userinfoQuality", "retailer");
        queryQuaMap.put("userinfoCode", BaseInterUtil.getMemberCode(request));
        queryQuaMap.put("tenantCode", this.getTenantCode(request));

        logger.error("queryQuaMap.param",JsonUtil.buildNormalBinder().toJson(queryQuaMap));
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeans = userService.queryUserinfoList(queryQuaMap);

        logger.error("umUserinfoReDomainBeans.result",JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBeans));
        if (null != umUserinfoReDomainBeans && ListUtil.isNotEmpty(umUserinfoReDomainBeans)) {
            UmUserinfoReDomainBean umUserinfoReDomainBean = umUserinfoReDomainBeans.get(0);
            if (StringUtils.isNotBlank(umUserinfoReDomainBean.getUserinfoCode())) {
                umUserDomainBean.setUserinfoParentCode(umUserinfoReDomainBean.getUserinfoCode());
                umUserDomainBean.setUserinfoParentName(umUserinfoReDomainBean.getUserinfoCompname());
            }
        }

        umUserDomainBean.setUserRelname(umUserDomainBean.getUserinfoCompname());
        // The distributor code and name come from the session when there is one; an anonymous
        // registration leaves both null.
        umUserDomainBean.setUserinfoDiscode(this.getUserSession(request) == null ? null : this.getUserSession(request).getUserPcode());
        umUserDomainBean.setUserinfoDisname(this.getUserSession(request) == null ? null : this.getUserSession(request).getUserRelname());
        InvUserinvDomain invUserinvDomain = umUserDomainBean.getInvUserinvDomain();
        // Invoice details are mandatory, and this check runs before anything is saved.
        if(invUserinvDomain == null){
            return new HtmlJsonReBean("error", "请填写发票信息");
        }
        // Saves the dealer with the false flag. The response's dataObj is read back as the new
        // member code, which keys the later steps.
        HtmlJsonReBean htmlJsonReBean = saveUserStoreCommon(request, umUserDomainBean, MemQua.DEALER.getCode(), false);
        String userinfoCode = htmlJsonReBean.getDataObj().toString();
        Map<String, Object> userMap = new HashMap<>();
        userMap.put("userPcode",userinfoCode);
        userMap.put("tenantCode",this.getTenantCode(request));
        // The login user created for the new member is found by userPcode; its user code owns the
        // invoice record.
        SupQueryResult<UmUserReDomainBean> umUserReDomainBeanSupQueryResult = this.userService.queryUserPage(userMap);
        // When no login user is found, the registration is reported as faulty, but the member
        // record saved above remains.
        if(umUserReDomainBeanSupQueryResult == null || CollectionUtils.isEmpty(umUserReDomainBeanSupQueryResult.getList())){
            return new HtmlJsonReBean("error", "注册经销商信息有误，请重新注册");
        }
        UmUserReDomainBean umUserReDomainBean = umUserReDomainBeanSupQueryResult.getList().get(0);
        invUserinvDomain.setUserCode(umUserReDomainBean.getUserCode());
        invUserinvDomain.setTenantCode(this.getTenantCode(request));
        invUserinvService.saveUserinv(invUserinvDomain);
        // Each submitted address is saved under the new member code. The contact name is the
        // session user's real name when logged in, else the company name.
        for (UmAddressReDomain umAddressReDomain : umUserDomainBean.getUmAddressList()) {
            umAddressReDomain.setTenantCode(this.getTenantCode(request));
            umAddressReDomain.setUserCode(userinfoCode);
            umAddressReDomain.setUserName(this.getUserSession(request) == null ? umUserDomainBean.getUserinfoCompname() : this.getUserSession(request).getUserRelname());
            this.umAddressService.saveAddress(umAddressReDomain);
        }
        umUserDomainBean.setUserinfoCode(userinfoCode);
        // The member code is set on the bean before forwarding, and the forwarding result is the
        // response, so a forwarding error is reported even though the member is saved.
        htmlJsonReBean = exUserService.sendUserinfoToOa(umUserDomainBean);
        return htmlJsonReBean;
    }

    /**
     * 经销商添加销售代表
     *
     * @param request
     * @param userinfoJosn
     * @return
     */
    @RequestMapping(value = "updateUserDealerByEmployee.json", name = "经销商添加销售代表")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByEmployee(HttpServletRequest request, String userinfoJosn, String userinfoConPhone) throws Exception {
        // Both the member JSON and the phone the code is tied to are required; the JSON must also
        // name a member and an employee.
        if (StringUtils.isBlank(userinfoJosn) || StringUtils.isBlank(userinfoConPhone)) {
            this.logger.error(CODE + ".updateUserDealerByEmployee", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        if (null == umUserDomainBean || StringUtils.isBlank(umUserDomainBean.getUserinfoCode()) || StringUtils.isBlank(umUserDomainBean.getEmployeeCode())) {
            this.logger.error(CODE + ".updateUserDealerByEmployee.umUserDomainBean", JsonUtil.buildNormalBinder().toJson(userinfoJosn));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        String tenantCode = getTenantCode(request);
        String randomcode = RandomUtils.generateRandom(6, 2);
        // A 6-character random code is cached under "phone-tenant", e.g. "13800000000-T1". This
        // happens before the member and state checks, so the cache entry is written even when the
        // request fails later.
        SupDisUtil.set(userinfoConPhone + "-" + tenantCode, randomcode);
        UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(umUserDomainBean.getUserinfoCode(), tenantCode);

        if (null == userinfo) {
            this.logger.error(CODE + ".updateUserDealerByEmployee.userinfo", umUserDomainBean.getUserinfoCode());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
        }

        // Only members in data state 4 can get a sales representative; any other state returns
        // 状态错误 (state error).
        if (4 != userinfo.getDataState()) {
            this.logger.error(CODE + ".updateUserDealerByEmployee.userinfo.datastate", JsonUtil.buildNormalBinder().toJson(userinfo));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "状态错误");
        }

        Map<String, Object> map = new HashMap<>();
        map.put("employeeCode", umUserDomainBean.getEmployeeCode());
        map.put("employeeName", umUserDomainBean.getEmployeeName());
        // The employee code and name, plus the current time as userinfoEdate, travel with the 0/4
        // state change.
        map.put("userinfoEdate", new Date());
        HtmlJsonReBean htmlJsonReBean1 = this.userService.updateUserinfoState(userinfo.getUserinfoId(), 0, 4, map);
        if (null == htmlJsonReBean1 || !htmlJsonReBean1.isSuccess()) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "操作失败");
        }

        //资质新增
        makeQuaDomian(umUserDomainBean, userinfo);

        // The generated code is returned as the single-argument HtmlJsonReBean payload.
        return new HtmlJsonReBean(randomcode);
    }

    /**
     * Copies each submitted qualification into a save bean stamped with the stored member's code
     * and tenant, then saves them in one batch. An empty list saves nothing, and a copy failure on
     * any item returns without saving any.
     */
    private void makeQuaDomian(UmUserinfoDomainBean umUserDomainBean, UmUserinfoReDomainBean userinfo) {
        if (ListUtil.isEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())) {
            return;
        }
        List<UmUserinfoQuaDomain> umUserinfoQuaDomainList = new ArrayList<>();
        for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserDomainBean.getUmUserinfoQuaDomainList()) {
            UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
            try {
                BeanUtils.copyAllPropertys(umUserinfoQuaDomain, umUserinfoQuaReDomain);
                umUserinfoQuaDomain.setUserinfoCode(userinfo.getUserinfoCode());
                umUserinfoQuaDomain.setTenantCode(userinfo.getTenantCode());
            } catch (Exception e) {
                this.logger.error(CODE + ".umUserinfoReDomainBean", "param is null");
                return;
            }
            umUserinfoQuaDomainList.add(umUserinfoQuaDomain);
        }
        this.umUserinfoQuaService.saveUserinfoQuaBatch(umUserinfoQuaDomainList);
    }

    /**
     * 标准获取资质认证列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoapplyPageStr.json", name = "标准获取资质认证列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPageStr(HttpServletRequest request) {
        Map<String, Object> map = this.assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            // Without a client qualityCode, applications for the designer and producer qualities
            // are listed together as one comma list.
            String qualitys="designer,producer";
            if(null == map.get("qualityCode")){
                map.put("qualityCode",qualitys);
            }
        }
        return this.userService.queryUserinfoapplyPage(map);
    }

    /**
     * @param request
     * @param userinfoCode
     * @return
     */
    @RequestMapping(value = "queryUserInfoByCodeStr.json", name = "注册信息验证")
    @ResponseBody
    public UmUserinfoReDomainBean queryUserInfoByCodeStr(HttpServletRequest request, String userinfoCode, String userinfoapplyCode) {
        // An empty member code returns null before any lookup.
        if (StringUtils.isEmpty(userinfoCode)) {
            return null;
        }
        UmUserinfoReDomainBean userinfoByCode = this.userService.getUserinfoByCode(userinfoCode, this.getTenantCode(request));
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", this.getTenantCode(request));
        // The application is loaded by its code within the tenant, and its qualification rows are
        // then attached to it when present.
        UmUserinfoapplyReDomain umUserinfoapplyDomain = this.userService.getUserinfoapplyByCode(this.getTenantCode(request), userinfoapplyCode);
        userinfoByCode.setUmUserinfoapplyDomain(umUserinfoapplyDomain);
        map.put("userinfoapplyCode", userinfoapplyCode);
        SupQueryResult<UmUserinfoapplyQuaDomain> qlist = this.userService.queryUserinfoapplyQuaPage(map);
        if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
            umUserinfoapplyDomain.setUmUserinfoapplyQuaList(qlist.getList());
        }

        // After these puts and removes, the user query runs with tenantCode, userinfoapplyCode and
        // userPcode set to the member code.
        map.put("userinfoCode", userinfoCode);
        map.remove("userinfoapplyType");
        map.remove("userinfoCode");
        map.put("userPcode", userinfoCode);
        SupQueryResult<UmUserReDomainBean> umUserReDomainResult = this.userService.queryUserPage(map);
        if (ListUtil.isNotEmpty(umUserReDomainResult.getList())) {
            // Only the first login user of the member is attached.
            userinfoByCode.setUmUserReDomainBean(umUserReDomainResult.getList().get(0));
        }
        return userinfoByCode;
    }

    @RequestMapping(value = "updateUserinfoapplyStateFailStr.json", name = "用户资质信息审核失败状态更新")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoapplyStateFailStr(HttpServletRequest request, Integer userinfoapplyId, String memo) {
        // Marks the application failed with the pair 2 then 0 through the shared base helper.
        return this.updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 2, 0);
    }

    /**
     * (用户资质第一、二次判断，是否需要添加资质)
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryJudgmentToAddQualifications.json", name = "查询判断用户是否需要添加资质")
    @ResponseBody
    public HtmlJsonReBean queryJudgmentToAddQualifications(HttpServletRequest request, Integer userinfoapplyId, String memo) {
        // Requires a logged-in member; its pcode restricts the application query to the caller's
        // own records.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryJudgmentToAddQualifications", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "serSession is null");
        }
        HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
        // Defaults to "false". It becomes "true" only when the first returned application has data
        // state 1, so the answer depends on the order the service returns.
        htmlJsonReBean.setDataObj("false");
        String userinfoCode = userSession.getUserPcode();
        Map<String, Object> param = this.assemMapParam(request);
        param.put("userinfoCode", userinfoCode);
        this.logger.debug(CODE, "--------------查询判断用户是否需要添加资质-----------------" + param.toString());
        // The request parameters pass through, so the client can narrow which applications are
        // considered.
        List<UmUserinfoapplyReDomain> umUserinfoapplyReDomains = this.userService.queryUserinfoapplyPage(param).getList();
        if (null == umUserinfoapplyReDomains || ListUtil.isEmpty(umUserinfoapplyReDomains)) {
            return htmlJsonReBean;
        }
        if (umUserinfoapplyReDomains.get(0).getDataState() == 1) {
            htmlJsonReBean.setDataObj("true");
        }
        return htmlJsonReBean;
    }

    /**
     * 查询用户资质审核信息
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoapply.json", name = "查询用户资质审核信息")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapply(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // Only ordering is added; all other filters come straight from the request.
        param.put("order", true);
        return this.userService.queryUserinfoapplyPage(param);
    }

    /**
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserinfoapplyPc.json", name = "查询用户资质审核信息Pc端")
    @ResponseBody
    public SupQueryResult<UmUserinfoapplyReDomain> queryUserinfoapplyPc(HttpServletRequest request) {
        //获取当前操作员信息
        Map<String, Object> param = this.assemMapParam(request);
        // Unlike queryUserinfoapply, this version restricts results to the logged-in member's own
        // applications and returns null without a session.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
            this.logger.error(CODE + ".queryJudgmentToAddQualifications", "userSession is null");
            return null;
        }
        String userinfoCode = userSession.getUserPcode();
        param.put("userinfoCode", userinfoCode);
        return this.userService.queryUserinfoapplyPage(param);
    }

    @RequestMapping(value = "updateUserinfoapplyStateStr.json", name = "用户资质信息审核成功状态更新")
    @ResponseBody
    public HtmlJsonReBean updateUserinfoapplyStateStr(HttpServletRequest request, Integer userinfoapplyId, String memo) {
        // Success uses the pair 1 then 0; the failure endpoints pass 2 then 0.
        return this.updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 1, 0);
    }
    /**
     * 用户资质信息审核失败状态更新T
     *
     * @param request
     * @param userinfoapplyId
     * @param memo
     * @return
     */
    @RequestMapping(value = "updateTUserinfoapplyStateFailStr.json", name = "用户资质信息审核失败状态更新T")
    @ResponseBody
    public HtmlJsonReBean updateTUserinfoapplyStateFailStr(HttpServletRequest request, Integer userinfoapplyId, String memo) {
        // Same failure update as updateUserinfoapplyStateFailStr under a second route.
        return this.updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 2, 0);
    }

    @RequestMapping(value = "updateTUserinfoapplyStateStr.json", name = "用户资质信息审核成功状态更新T")
    @ResponseBody
    public HtmlJsonReBean updateTUserinfoapplyStateStr(HttpServletRequest request,
                                                       Integer userinfoapplyId,
                                                       String memo, String qualityQtypeCodes,
                                                       String qualityQtypeNames,
                                                       String userinfoCode ) {
        // Before marking the application successful, this merges the approved quality-type codes
        // into the member and records the codes and names on the application itself.
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            this.logger.error(CODE + ".updateUserinfoapplyState", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录信息错误");
        }
        UmUserinfoReDomainBean userinfo = this.userService.getUserinfoByCode(userinfoCode, this.getTenantCode(request));
        if (null == userinfo) {
            this.logger.error(CODE, "----------用户资质信息审核成功状态更新Mdk-----该用户无userinfo");
            return null;
        }
        // A blank code list returns null after the member lookup, and nothing is changed.
        if(StringUtils.isBlank(qualityQtypeCodes)){
            return  null;
        }
        String qualityQtypeCodeStr = userinfo.getQualityQtypeCode();
        String[] strings = qualityQtypeCodes.split(",");
        for (String qualityQtypeCode : strings) {
            if (StringUtils.isNotBlank(qualityQtypeCodeStr)) {
                // Codes are merged by substring test on the existing comma string. For example,
                // existing "A1" and new "A,B" gives "A1,B": "A" already occurs inside "A1", so it
                // is not added.
                if (!qualityQtypeCodeStr.contains(qualityQtypeCode)) {
                    qualityQtypeCodeStr = qualityQtypeCodeStr + ",";
                    qualityQtypeCodeStr = qualityQtypeCodeStr + qualityQtypeCode;
                }
            } else {
                qualityQtypeCodeStr = qualityQtypeCode;
            }
        }
        userinfo.setQualityQtypeCode(qualityQtypeCodeStr);
        this.userService.updateUserinfo(userinfo);
        // The application is loaded by id and updated with exactly the client's code and name
        // lists, unlike the member, which keeps a merged list.
        UmUserinfoapplyReDomain userinfoapply = this.userService.getUserinfoapply(userinfoapplyId);
        userinfoapply.setQualityQtypeName(qualityQtypeNames);
        userinfoapply.setQualityQtypeCode(qualityQtypeCodes);
        this.userService.updateDUserinfoapply(userinfoapply);
        return this.updateUserinfoapplyStateCommon(request, userinfoapplyId, memo, 1, 0);
    }

    /**
     * 添加申请资质（经销商/设计师/制作人）
     * qualityCode 经销商 设计师 制作人   dealer,designer,producer  字符串英文
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveUserinfoapplyByDeaDesPro.json", name = "添加申请资质（经销商/设计师/制作人）")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapplyByDeaDesPro(HttpServletRequest request, String paramStr) {
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String qualityCode = "dealer";
        // The allowed set is tested with String.contains on one comma string, so a substring such
        // as "design" also passes. Anything else, or a blank code, falls back to dealer.
        if (StringUtils.isNotBlank(umUserinfoapplyDomain.getQualityCode()) && "dealer,designer,producer".contains(umUserinfoapplyDomain.getQualityCode())) {
            qualityCode = umUserinfoapplyDomain.getQualityCode();
        }
        // Always passes false, the same flag as saveUserinfoapplyByDealer.
        return this.saveUserinfoapplyCom(request, umUserinfoapplyDomain, qualityCode, false);
    }

    /**
     * 查询登录用户下经销商会员分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserDealerPageByUserStr.json", name = "查询登录用户下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageByUserStr(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        String fileName=null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // Uses the session's pcode as the parent filter and queries directly, without the
            // export helper or template.
            param.put("userinfoParentCode", userSession.getUserPcode());
            if (null == param.get("dataState")) {
                // Same default state list as the platform dealer list when no dataState is given.
                param.put("dataStateStr", "0,-1,4");
            }
        }
        return this.userService.queryUserinfoPage(param);
    }


    /**
     * Builds the rows of one export page. The JSON result is parsed, its list is re-serialized
     * into typed member beans, and excelTemplate then picks the row builder. An unknown template
     * yields an empty list, while a missing or empty result yields null.
     */
    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);

        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            this.logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }

        // The first parse leaves list elements as generic maps; going through JSON again turns
        // them into UmUserinfoReDomainBean.
        List<UmUserinfoReDomainBean> umUserinfoReDomainBeanList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList())
                , UmUserinfoReDomainBean.class);

        if (ListUtil.isEmpty(umUserinfoReDomainBeanList)) {
            this.logger.error(CODE + ".makeExcelData.umUserinfoReDomainBeanList", " is null" + json);
            return null;
        }
        List<Map<String, Object>> mapList = new ArrayList<>();
        //区分导出
        if ("inFoPg".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean ur : umUserinfoReDomainBeanList) {
                // Each bean becomes a map through the non-default binder, and coverUserState then
                // rewrites its state fields for the sheet.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder()
                                .toJson(ur), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverUserState(objectToMap);
                mapList.add(stringObjectMap);
            }
        } else if ("inFoApplicationPg".equals(excelTemplate)) {

            // Writes one sheet row per application record. Only the first row of a member also
            // carries the member's fields; the others carry only the application date. For
            // example, a member with three applications gives three rows, with member fields
            // merged into the first one only.
            for (UmUserinfoReDomainBean info : umUserinfoReDomainBeanList) {
                List<UmUserinfoapplyDomain> umUserinfoapplyDomainList = info.getUmUserinfoapplyDomainList();
                boolean flag = false;
                if (ListUtil.isNotEmpty(umUserinfoapplyDomainList)) {
                    for (UmUserinfoapplyDomain umUserinfoapplyDomain : umUserinfoapplyDomainList) {
                        Map<String, Object> objectDetailToMap = this.covertMapWtite(umUserinfoapplyDomain);

                        if (!flag) {
                            Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(info), String.class, Object.class);
                            Map<String, Object> stringObjectMap = coverinFoApplicationPgState(objectToMap);
                            objectDetailToMap.putAll(stringObjectMap);
                            flag = true;
                        }
                        mapList.add(objectDetailToMap);
                    }
                } else {
                    Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                            .getJsonToMap(JsonUtil.buildNonDefaultBinder()
                                    .toJson(info), String.class, Object.class);
                    Map<String, Object> stringObjectMap = coverinFoApplicationPgState(objectToMap);
                    mapList.add(stringObjectMap);
                }
            }
        } else if ("retailerShop".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean rs : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder()
                                .toJson(rs), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverRetailerShopState(objectToMap);
                mapList.add(stringObjectMap);
            }
        } else if ("retailerApplication".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean ra : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ra), String.class, Object.class);
                // The application converter also gets the row's data state; StoreExport below uses
                // the same converter.
                Map<String, Object> stringObjectMap = coverRretailerApplicationState(objectToMap, ra.getDataState());
                mapList.add(stringObjectMap);
            }
        } else if ("StoreExport".equals(excelTemplate)) {
            for (UmUserinfoReDomainBean ra : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ra), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverRretailerApplicationState(objectToMap, ra.getDataState());
                mapList.add(stringObjectMap);
            }
        }else if ("userInfoExport".equals(excelTemplate)){
            //用户信息导出
            for (UmUserinfoReDomainBean rs : umUserinfoReDomainBeanList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder()
                                .toJson(rs), String.class, Object.class);
                // The user-info export converts with the member's userinfoBtate value instead of
                // its data state.
                Map<String, Object> stringObjectMap = coverUserInfoExportApplicationState(objectToMap,rs.getUserinfoBtate());
                mapList.add(stringObjectMap);
            }
        }
        return mapList;
    }


    /**
     * 标准写入取出
     *
     * @param umUserinfoapplyDomain
     * @return
     */

    protected Map<String, Object> covertMapWtite(UmUserinfoapplyDomain umUserinfoapplyDomain) {
        // Keeps only the application date, which is the per-row part of the inFoApplicationPg
        // export.
        Map<String, Object> orderMaps = new HashMap();
        orderMaps.put("userinfoapplyDate", umUserinfoapplyDomain.getUserinfoapplyDate());
        return orderMaps;
    }


    /**
     * Maps an address's contact name, phone and default flag into export keys.
     */
    protected Map<String, Object> covertMapWtites(UmAddressDomain umUserinfoapplyDomain) {
        Map<String, Object> orderMaps = new HashMap();
        orderMaps.put("addressMember", umUserinfoapplyDomain.getAddressMember());
        orderMaps.put("addressPhone", umUserinfoapplyDomain.getAddressPhone());
        orderMaps.put("addressDefault", umUserinfoapplyDomain.getAddressDefault());
        return orderMaps;
    }

    /**
     * Turns the dealer's department into extra qualification entries by walking up the department
     * tree. The department of departCode supplies the company code. Its parent becomes a "depName"
     * entry, the next ancestor "depName1", and the one above that "depName2"; each stores the
     * department name as value and its code as value1. The walk stops at the first missing level
     * and returns the bean with the entries added so far.
     */
    public UmUserDomainBean copyUserQua(HttpServletRequest request, UmUserDomainBean umUserDomainBean) {
        Map<String, Object> param = new HashMap<>();
        UmUserinfoQuaDomain umUserinfoQuaDomain = new UmUserinfoQuaDomain();
        SupQueryResult<OrgDepartReDomain> supQueryResult = new SupQueryResult<>();
        if (null != umUserDomainBean && ListUtil.isNotEmpty(umUserDomainBean.getUmUserinfoQuaDomainList())) {
            try {
                // The depName entry starts as a copy of the first submitted qualification, so it
                // carries that row's other fields. The two deeper entries start empty. A copy
                // failure is printed and the walk goes on with a partly filled entry.
                BeanUtils.copyAllPropertys(umUserinfoQuaDomain, umUserDomainBean.getUmUserinfoQuaDomainList().get(0));
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The same map is reused at each level; the tenant stays and only departCode moves to
            // the parent code found at the level below.
            param.put("departCode", umUserDomainBean.getDepartCode());
            param.put("tenantCode", this.getTenantCode(request));
          supQueryResult = this.orgDepartService.queryDepartPage(param);
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                return umUserDomainBean;
            }
            // The first matching department decides the company code even when the walk goes no
            // further.
            umUserDomainBean.setCompanyCode(supQueryResult.getList().get(0).getCompanyCode());
            //大区
            param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
            supQueryResult = this.orgDepartService.queryDepartPage(param);
            if (ListUtil.isNotEmpty(supQueryResult.getList())) {
                umUserinfoQuaDomain.setUserinfoQuaKey("depName");
                umUserinfoQuaDomain.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
                umUserinfoQuaDomain.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
                umUserDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDomain);
            }
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                return umUserDomainBean;
            }
            //代表经理
            param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
            supQueryResult = this.orgDepartService.queryDepartPage(param);
            UmUserinfoQuaDomain umUserinfoQuaDo = new UmUserinfoQuaDomain();
            if (ListUtil.isNotEmpty(supQueryResult.getList())) {
                umUserinfoQuaDo.setUserinfoQuaKey("depName1");
                umUserinfoQuaDo.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
                umUserinfoQuaDo.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
                umUserDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQuaDo);
            }
            if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                return umUserDomainBean;
            }
            //区域经理
            param.put("departCode", supQueryResult.getList().get(0).getDepartPcode());
            supQueryResult = this.orgDepartService.queryDepartPage(param);
            UmUserinfoQuaDomain umUserinfoQua = new UmUserinfoQuaDomain();
            if (ListUtil.isNotEmpty(supQueryResult.getList())) {
                umUserinfoQua.setUserinfoQuaKey("depName2");
                umUserinfoQua.setUserinfoQuaVaule(supQueryResult.getList().get(0).getDepartName());
                umUserinfoQua.setUserinfoQuaVaule1(supQueryResult.getList().get(0).getDepartCode());
                umUserDomainBean.getUmUserinfoQuaDomainList().add(umUserinfoQua);
            }
        }
        return umUserDomainBean;
    }


    /**
     * 更新经销商会员
     *
     * @param request
     * @param userinfoJosn
     * @return
     */
    @RequestMapping(value = "updateUserDealerByPlatStr.json", name = "更新经销商会员")
    @ResponseBody
    public HtmlJsonReBean updateUserDealerByPlatStr(HttpServletRequest request, String userinfoJosn,  String code ) {
        if (StringUtils.isBlank(userinfoJosn)) {
            this.logger.error(CODE + ".updateUserDealerByPlatStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Tenant forced from the request; verification of the code and the update are left to the
        // base helper, for the dealer quality.
        UmUserinfoDomainBean umUserDomainBean = JsonUtil.buildNormalBinder().getJsonToObject(userinfoJosn, UmUserinfoDomainBean.class);
        umUserDomainBean.setTenantCode(getTenantCode(request));
        return this.updateCheckAndCodeVerification(request,umUserDomainBean,code,MemQua.DEALER.getCode());
    }

    /**
     * 查询登录用户下经销商会员分页列表（审核）
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryUserDealerNumByApply.json", name = "查询登录用户下经销商会员分页列表（审核）")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerNumByApply(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // Counts the caller's dealers under the request filters: the page is queried, then the
            // list is cleared so only the paging totals return.
            param.put("userinfoParentCode", userSession.getUserPcode());
        }
        this.logger.error(CODE + ".queryqueryReportFormData.jsonUserDealerNumByApply.param", param.toString());
            SupQueryResult<UmUserinfoReDomainBean> supQueryResult = this.userService.queryUserinfoPage(param);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            // An empty or null result is returned as-is, not cleared.
            return supQueryResult;
        }
        supQueryResult.setList(null);
        return supQueryResult;
    }

    /**
     * 门店导出
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "storeExcel.json", name = "门店导出")
    @ResponseBody
    public HtmlJsonReBean storeExcel(HttpServletRequest request) {
        logger.debug("=====debug===storeExcel","进来了qaq");
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = getUserSession(request);
        logger.debug("=====debug===storeExcel","进来了qaq11");
        // Only requires a session; the export runs in the background and an empty success bean is
        // returned at once.
        if (null == userSession ) {
            return new HtmlJsonReBean("未登录");
        }
        String fileName = "门店列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("userinfoQuality", "dealer");
            // Same filters as the user-scoped dealer list, with retailerShop fixed as the
            // template.
            param.put("userinfoParentCode", userSession.getUserPcode());
            param.put("excelTemplate", "retailerShop");
            if (null == param.get("dataState")) {
                param.put("dataStateStr", "0,-1,4");
            }
        }
        logger.debug("=====debug===storeExcel", JsonUtil.buildNormalBinder().toJson(param));
        // Hands the filter map, file name and the service route um.user.queryUserinfoPage to the
        // base async exporter; the file is produced later.
        this.exportExcelAsy(param, request, fileName, "um.user.queryUserinfoPage");
        this.logger.debug(CODE + ".queryUserDealerPageByUser", "param is null");
        return new HtmlJsonReBean();
    }
    /**
     * 销售员下经销商会员查询
     *
     * @param request
     * @return
     */

    @RequestMapping(value = "queryUserDealerPageBySalesperson.json", name = "查询销售员下经销商会员分页列表")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserDealerPageBySalesperson(HttpServletRequest request) {
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            this.logger.debug(CODE + ".queryUserDealerPageBySalesperson", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        Map<String, Object> map = new HashMap<>();
        // Finds the customer relations owned by the logged-in user's code in this tenant; each
        // names one dealer.
        map.put("userCode",userSession.getUserCode());
        map.put("tenantCode",tenantCode);
        SupQueryResult<CtCustrelReDomain>  ctCustrelReDomainSupQueryResult = ctCustrelService.queryCustrelPage(map);
        // No relations returns null, so no dealer query is made.
        if(ListUtil.isEmpty(ctCustrelReDomainSupQueryResult.getList())){
            this.logger.debug(CODE + ".queryUserDealerPageBySalesperson.map", map);
            return null;
        }
        StringBuffer infoCodeStr=new StringBuffer();
        for(CtCustrelReDomain ctCustrelReDomain:ctCustrelReDomainSupQueryResult.getList()){
            infoCodeStr.append(ctCustrelReDomain.getUserinfoCode() + ",");
        }
        // The trailing comma is removed from the joined list; for example, relations U1 and U2
        // build "U1,U2," and then "U1,U2".
        String infoCode = infoCodeStr.substring(0, infoCodeStr.length() - 1);
        Map<String, Object> param = new HashMap<>();
        param.put("userinfoCode", infoCode);
        param.put("tenantCode", tenantCode);
        String fileName = "门店入驻申请";
        // The template key only travels in the query map; this endpoint returns the page directly
        // and does not export.
        param.put("excelTemplate", "retailerApplication");
        return this.userService.queryUserinfoPage(param);


    }

    /**
     * 供应商添加申请资质（经销商）不更改userinfo状态
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "saveUserinfoapplyBySupplier.json", name = "添加经销商申请资质（不更改userInfo状态）")
    @ResponseBody
    public HtmlJsonReBean saveUserinfoapplyBySupplier(HttpServletRequest request, String paramStr) {
        // Only null is rejected; the parsed application must name a member.
        if (null == paramStr) {
            this.logger.error(CODE + ".saveDealerUserinfoapply", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UmUserinfoapplyDomain umUserinfoapplyDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, UmUserinfoapplyDomain.class);
        if (null == umUserinfoapplyDomain || StringUtils.isBlank(umUserinfoapplyDomain.getUserinfoCode())) {
            this.logger.error(CODE + ".saveUserinfoapplyBySupplier", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        UserSession userSession = getUserSession(request);
        // When the caller is not the member named in the application, the caller's user name is
        // recorded as the applying user, e.g. a supplier filing for one of its dealers.
        if(!userSession.getUserPcode().equals(umUserinfoapplyDomain.getUserinfoCode())) {
            umUserinfoapplyDomain.setUserinfoapplyUser(userSession.getUserName());
        }
        umUserinfoapplyDomain.setTenantCode(this.getTenantCode(request));
        this.logger.error("saveUserinfoapplyBySupplier.umUserinfoapplyDomain=========", JsonUtil.buildNonDefaultBinder().toJson(umUserinfoapplyDomain));
        // Saved through the variant that leaves the member record's state unchanged.
        return this.userService.saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
    }

    @RequestMapping(value = "queryUserinfoValue.json", name = "查询用户资质补充信息")
    @ResponseBody
    public String queryUserinfoValue(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        // Request parameters are the only filters; the value of the first matching qualification
        // is returned, or null when none match.
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = this.userService.queryUserinfoQuaList(param);
        if(CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            return null;
        }
        return umUserinfoQuaReDomains.get(0).getUserinfoQuaVaule();
    }

    @RequestMapping(value = "queryUserinfoValueNew.json", name = "查询用户资质补充信息")
    @ResponseBody
    public HtmlJsonReBean queryUserinfoValueNew(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        // Requires a logged-in session, then returns every matching qualification row in the bean,
        // or an empty bean when there are none.
        if (null == userSession ) {
            this.logger.error(CODE + ".queryUserinfoValue.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请先登录");
        }
        List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = this.userService.queryUserinfoQuaList(param);
        if(CollectionUtils.isEmpty(umUserinfoQuaReDomains)) {
            return new HtmlJsonReBean();
        }
        return new HtmlJsonReBean(umUserinfoQuaReDomains);
    }
}
