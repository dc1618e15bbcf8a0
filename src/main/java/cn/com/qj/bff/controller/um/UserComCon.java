/*
 * Gives member controllers shared steps for registration, member changes, qualification
 * applications, member queries and export labels. Registration by phone or e-mail runs checkCode
 * against the cached code, then saveUserByApply, which runs check (through repeated) and then
 * saveUserStoreCommon, which hands the bean to the user service. The only state is the injected
 * user service; the tenant code and session are read from each request. Exports either go through
 * a synchronous template with its head or through the asynchronous export. stateName turns state
 * numbers into the labels used by the cover methods.
 */
package cn.com.qj.bff.controller.um;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.um.UmUserDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoapplyDomain;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;

/**
 * Base of the member controllers: opening and registering members (a registration carries the
 * verification code kept in the cache under "<phone or email>-<tenantCode>"), the repeated-registration
 * check, qualification applications and their audit, member lists with their export, and the state
 * labels of exported rows.
 */
public abstract class UserComCon extends SpringmvnNewController {

    /**
     * Prefix of the log keys written by this class.
     */
    private static final String CODE = "um.userCom.con";

    // a registered member waits in this state for the platform's audit
    protected static final int DATASTATE_APPLY = 4;

    /**
     * All reads and writes of members and applications go through this service.
     */
    @Autowired
    private UserService userService;

    /** Opens a member of the quality; underUser: as a member under the signed-in user's member. Answers the new member's code. */
    protected HtmlJsonReBean saveUserStoreCommon(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String userinfoQuality, boolean underUser) {
        // A null bean is refused before the session or service is touched.
        if (null == umUserDomainBean) {
            this.logger.error(CODE + ".saveUserStoreCommon", "umUserDomainBean is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // Only the under-user case needs a signed-in session with a parent code; its code and
        // company name become the new member's parent.
        if (underUser) {
            UserSession userSession = this.getUserSession(request);
            if (null == userSession || StringUtils.isBlank(userSession.getUserPcode())) {
                this.logger.error(CODE + ".saveUserStoreCommon", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
            }
            umUserDomainBean.setUserinfoParentCode(userSession.getUserPcode());
            umUserDomainBean.setUserinfoParentName(userSession.getMerberCompname());
        }
        // The tenant comes from the request and overwrites any value in the bean; the user type is
        // always set to 0, and the caller's quality replaces the bean's.
        umUserDomainBean.setTenantCode(this.getTenantCode(request));
        umUserDomainBean.setUserType(0);
        umUserDomainBean.setUserinfoQuality(userinfoQuality);
        return this.userService.sendOpenUserinfo(umUserDomainBean);
    }

    /** Registration by phone: the code sent to userPhone, then the repeated-registration check; the member waits for audit. */
    protected HtmlJsonReBean checkAndCodeVerification(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String code, String userinfoQuality) {
        if (null == umUserDomainBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The code is checked before the uniqueness queries, so a wrong code never reaches the
        // service.
        HtmlJsonReBean htmlJsonReBean = this.checkCode(request, umUserDomainBean.getUserPhone(), code);
        return htmlJsonReBean.isSuccess() ? this.saveUserByApply(request, umUserDomainBean, userinfoQuality) : htmlJsonReBean;
    }

    /** Registration by e-mail: as checkAndCodeVerification, the code sent to userEmail. */
    protected HtmlJsonReBean checkAndCodeVerifications(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String code, String userinfoQuality) {
        if (null == umUserDomainBean) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        // The same flow as the phone registration, with the cached code looked up under the e-mail
        // address.
        HtmlJsonReBean htmlJsonReBean = this.checkCode(request, umUserDomainBean.getUserEmail(), code);
        return htmlJsonReBean.isSuccess() ? this.saveUserByApply(request, umUserDomainBean, userinfoQuality) : htmlJsonReBean;
    }

    /** A member's change, with the code sent to its phone; its company name must stay its own. */
    protected HtmlJsonReBean updateCheckAndCodeVerification(HttpServletRequest request, UmUserinfoDomainBean umUserinfoDomainBean, String code, String userinfoQuality) {
        // The member's code is required, because the name check below must leave out the member's
        // own record.
        if (null == umUserinfoDomainBean || StringUtils.isBlank(umUserinfoDomainBean.getUserinfoCode())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        HtmlJsonReBean htmlJsonReBean = this.checkCode(request, umUserinfoDomainBean.getUserinfoPhone(), code);
        if (htmlJsonReBean.isSuccess()) {
            // Phone and e-mail are passed as null, so only the company name is checked for
            // repeats.
            htmlJsonReBean = this.check(request, umUserinfoDomainBean.getUserinfoCompname(), null, null, umUserinfoDomainBean.getUserinfoCode());
        }
        return htmlJsonReBean.isSuccess() ? this.userService.updateUserinfo(umUserinfoDomainBean) : htmlJsonReBean;
    }

    /**
     * A null member code here means that any existing holder of the name, phone or e-mail counts
     * as a repeat.
     */
    private HtmlJsonReBean saveUserByApply(HttpServletRequest request, UmUserDomainBean umUserDomainBean, String userinfoQuality) {
        HtmlJsonReBean htmlJsonReBean = this.check(request, umUserDomainBean.getUserinfoCompname(), umUserDomainBean.getUserPhone(),
                umUserDomainBean.getUserEmail(), null);
        if (!htmlJsonReBean.isSuccess()) {
            return htmlJsonReBean;
        }
        // The state is set to awaiting audit before opening; underUser is false, so no parent is
        // attached.
        umUserDomainBean.setUserinfoDataState(DATASTATE_APPLY);
        return this.saveUserStoreCommon(request, umUserDomainBean, userinfoQuality, false);
    }

    private HtmlJsonReBean checkCode(HttpServletRequest request, String receiver, String code) {
        if (StringUtils.isBlank(receiver) || StringUtils.isBlank(code)
                || !code.equals(SupDisUtil.get(receiver + "-" + this.getTenantCode(request)))) {
            // Only the receiver is logged, not the code.
            this.logger.error(CODE + ".checkCode", receiver);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "验证码错误");
        }
        return new HtmlJsonReBean();
    }

    /** An error when another member than userinfoCode already holds the company name, phone or e-mail given. */
    protected HtmlJsonReBean check(HttpServletRequest request, String userinfoCompname, String userPhone, String userEmail, String userinfoCode) {
        // The checks run in this order, so a repeated company name is reported before the phone or
        // e-mail.
        if (this.repeated(request, "userinfoCompname", userinfoCompname, userinfoCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "公司名已存在");
        }
        if (this.repeated(request, "userPhone", userPhone, userinfoCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "手机号已注册");
        }
        if (this.repeated(request, "userEmail", userEmail, userinfoCode)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "邮箱已注册");
        }
        return new HtmlJsonReBean();
    }

    /**
     * A blank value never counts as repeated, which lets optional fields pass. Matches are
     * searched within the request's tenant only.
     */
    private boolean repeated(HttpServletRequest request, String key, String value, String userinfoCode) {
        if (StringUtils.isBlank(value)) {
            return false;
        }
        Map<String, Object> param = new HashMap<>();
        param.put(key, value);
        param.put("tenantCode", this.getTenantCode(request));
        SupQueryResult<UmUserinfoReDomainBean> supQueryResult = this.userService.queryUserinfoPage(param);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return false;
        }
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : supQueryResult.getList()) {
            // Each row is turned into a map so that the same key string used in the query can read
            // the row's field. This needs the row's JSON property to carry that name.
            Map<String, Object> userinfo = JsonUtil.buildNormalBinder().getJsonToMap(
                    JsonUtil.buildNormalBinder().toJson(umUserinfoReDomainBean), String.class, Object.class);
            // The row repeats only on an exact match held by another member; when userinfoCode is
            // null, any row with a non-null code counts.
            if (value.equals(userinfo.get(key)) && !Objects.equals(umUserinfoReDomainBean.getUserinfoCode(), userinfoCode)) {
                return true;
            }
        }
        return false;
    }

    /** A qualification application of the member; updateUserinfo: the member's state follows the application. */
    protected HtmlJsonReBean saveUserinfoapplyCom(HttpServletRequest request, UmUserinfoapplyDomain umUserinfoapplyDomain, String qualityCode, boolean updateUserinfo) {
        // The applicant user name is filled only when a session exists; the remaining fields are
        // always set.
        UserSession userSession = this.getUserSession(request);
        if (null != userSession) {
            umUserinfoapplyDomain.setUserinfoapplyUser(userSession.getUserName());
        }
        umUserinfoapplyDomain.setQualityCode(qualityCode);
        umUserinfoapplyDomain.setUserinfoapplyDate(new Date());
        umUserinfoapplyDomain.setTenantCode(this.getTenantCode(request));
        // The flag only picks which service call stores the application.
        if (updateUserinfo) {
            return this.userService.saveUserinfoapply(umUserinfoapplyDomain);
        }
        return this.userService.saveUserinfoapplyNotUpdateUserinfo(umUserinfoapplyDomain);
    }

    /** The audit of a qualification application: its state moves from oldDataState to dataState. */
    protected HtmlJsonReBean updateUserinfoapplyStateCommon(HttpServletRequest request, Integer userinfoapplyId, String memo, int dataState, int oldDataState) {
        // A null id is refused and logged; a null memo is still passed on.
        if (null == userinfoapplyId) {
            this.logger.error(CODE + ".updateUserinfoapplyStateCommon", "userinfoapplyId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        Map<String, Object> map = new HashMap<>();
        map.put("memo", memo);
        // Both the new and the expected old state go to the service unchanged.
        return this.userService.updateUserinfoapplyState(userinfoapplyId, dataState, oldDataState, map);
    }

    /**
     * The members page; with exportFlag=true the page is exported to an excel file (fileName) instead, its rows
     * made by makeExcelData. The dealer list's template inFoPg and the application list's inFoApplicationPg, unknown to
     * the asynchronous export, go with their heads.
     */
    protected SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPageComes(HttpServletRequest request, String fileName, Map<String, Object> param) {
        // The flag is read through its text form, so Boolean true or the string "true" in any case
        // starts an export. A null param goes straight to the query.
        if (null != param && Boolean.parseBoolean(String.valueOf(param.get("exportFlag")))) {
            Object template = param.get("excelTemplate");
            if ("inFoPg".equals(template) || "inFoApplicationPg".equals(template)) {
                Map<String, Object> infoMap = new HashMap<>();
                infoMap.put("headMap", "inFoPg".equals(template) ? ExcelExportTemplate.covertOrderUserInFoPgHeadExcelParam()
                        : ExcelExportTemplate.covertOrderUserInFoApplicationPgHeadExcelParam());
                // This branch expects a signed-in session for the user code that the export is
                // filed under.
                infoMap.put("userCode", this.getUserSession(request).getUserCode());
                infoMap.put("fileName", fileName);
                // The template name is passed on as text, so the cover method for that template
                // applies to the rows.
                this.exportComExcel(request, param, infoMap, "um.user.queryUserinfoPage", String.valueOf(template));
            } else {
                this.exportExcelAsy(param, request, fileName, "um.user.queryUserinfoPage");
            }
            // An export answers an empty result, because the file comes from the export call.
            return new SupQueryResult<>();
        }
        return this.userService.queryUserinfoPage(param);
    }

    /** The members page, each member with its qualification items. */
    protected SupQueryResult<UmUserinfoReDomainBean> buildUserinfo(Map<String, Object> param) {
        // A null or empty page is returned unchanged; otherwise each member costs one more
        // qualification query.
        SupQueryResult<UmUserinfoReDomainBean> supQueryResult = this.userService.queryUserinfoPage(param);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            return supQueryResult;
        }
        for (UmUserinfoReDomainBean umUserinfoReDomainBean : supQueryResult.getList()) {
            Map<String, Object> map = new HashMap<>();
            map.put("userinfoCode", umUserinfoReDomainBean.getUserinfoCode());
            map.put("tenantCode", umUserinfoReDomainBean.getTenantCode());
            umUserinfoReDomainBean.setUmUserinfoQuaDomainList(this.userService.queryUserinfoQuaList(map));
        }
        return supQueryResult;
    }

    // rows come through the binder that leaves out 0: no dataState is state 0
    protected Map<String, Object> coverUserState(Map<String, Object> map) {
        // For example, a missing state becomes 0 and then "启用", and 2 becomes "审核通过".
        map.put("dataState", stateName(null == map.get("dataState") ? 0 : map.get("dataState")));
        return map;
    }

    /**
     * Application-list rows use the same labels as the member list.
     */
    protected Map<String, Object> coverinFoApplicationPgState(Map<String, Object> map) {
        return this.coverUserState(map);
    }

    protected Map<String, Object> coverRetailerShopState(Map<String, Object> map) {
        return this.coverUserState(map);
    }

    /**
     * The label comes from the given state, not from the map's own value.
     */
    protected Map<String, Object> coverRretailerApplicationState(Map<String, Object> map, Integer dataState) {
        map.put("dataState", stateName(dataState));
        return map;
    }

    /**
     * The label is written under userinfoBtate and leaves dataState as it is.
     */
    protected Map<String, Object> coverUserInfoExportApplicationState(Map<String, Object> map, Integer userinfoBtate) {
        map.put("userinfoBtate", stateName(userinfoBtate));
        return map;
    }

    /**
     * Matching on the text form means Integer 4 and "4" both give the label for DATASTATE_APPLY.
     * Unlisted values keep their number, for example 5 becomes "未知状态:5" and null becomes
     * "未知状态:null".
     */
    private static String stateName(Object dataState) {
        switch (String.valueOf(dataState)) {
        case "0":
            return "启用";
        case "-1":
            return "停用";
        case "1":
            return "待审核";
        case "2":
            return "审核通过";
        case "3":
            return "审核不通过";
        case "4":
            return "待平台审核";
        default:
            return "未知状态:" + dataState;
        }
    }
}
