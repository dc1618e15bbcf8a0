/*
 * Spring MVC controller for product category records under /web/rs/classtree; every create, edit,
 * delete and query goes to RsClasstreeService. Most writes go through fetchSave, fetchUpdate or
 * fetchEdit, which set the owning member and the tenant on the submitted domain, may attach a
 * channel from the distribution cache, and reject a name already used by the same tenant and
 * member before the service is called. Most tree and list reads go through getClasstreeLastMain,
 * which builds one query map, fetches a flat list and rebuilds parent-child links in memory from
 * roots whose parent code is "-1". Other reads add order and fuzzy flags to the request's own
 * parameter map and pass the paged result straight back. Apart from injected services and string
 * constants the controller keeps no fields, so nothing is shared between requests.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.gt.GtGiftReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.tm.TmTenantReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.gt.GtGiftService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.tm.TmTenantService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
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

/**
 * 商品分类
 */
@Controller
@RequestMapping(value = "/web/rs/classtree", name = "商品分类")
public class RsClassTreeCon extends SpringmvcController {

    /**
     * Prefix for every log key in this controller, for example "rs.classtree.con.saveClasstree".
     */
    private static final String CODE = "rs.classtree.con";

    /**
     * Default classtreeType filter, passed by most standard tree and list endpoints to
     * getClasstreeLastMain.
     */
    public static final String CLADDTREETYPE = "0";
    /**
     * Forced onto the domain by the gift save and update endpoints and used as the filter by
     * queryClasstreePageGift.
     */
    public static final String CLADDTREETYPE_GIFT = "6";
    /**
     * Forced by the small-kind save and update endpoints and used as the filter by
     * queryClasstreePageSmallKind.
     */
    public static final String CLADDTREETYPE_SMALLKIND = "7";

    /**
     * Type filter for the card tree and list endpoints.
     */
    public static final String CLADDTREETYPE_CARD = "4";

    /**
     * Holds the same value as CLADDTREETYPE_JD, so the JD book endpoints and the JD endpoints send
     * identical queries.
     */
    private static final String CLADDTREETYPE_JD_BOOK = "5";

    private static final String CLADDTREETYPE_JD = "5";

    /**
     * Performs every save, update, delete, state change and category query in this controller.
     */
    @Autowired
    private RsClasstreeService rsClasstreeService;
    /**
     * Used only by queryClasstreePageByPlant, to find the tenant's operating user.
     */
    @Autowired
    private TmTenantService tmTenantService;
    /**
     * Used only by deleteClasstreeFromGift, to check whether any gift still refers to the
     * category.
     */
    @Autowired
    private GtGiftService gtGiftService;
    /**
     * Resolves the logged-in user's parent code in the merchant tree and list endpoints.
     */
    @Autowired
    private UserService userService;
    /**
     * Used only by queryClasstree, to find the channel code for the member.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Supplies the fixed context value "classtree" for the base controller's getContext hook.
     */
    @Override
    protected String getContext() {
        return "classtree";
    }

    /**
     * 增加商品分类-全类型
     */
    @RequestMapping(value = "saveClasstreeAllType.json", name = "增加商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeAllType(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Passes the bound domain through unchanged, so classtreeType is whatever the client
        // submitted.
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类-卡券
     */
    @RequestMapping(value = "saveClasstreeCard.json", name = "增加商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeCard(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Same path as saveClasstreeAllType; the type is not forced here either.
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类
     * @return
     */
    @RequestMapping(value = "saveClasstree.json", name = "增加商品分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstree(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Same path as saveClasstreeAllType; the type is not forced here either.
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类（赠品）
     * @return
     */
    @RequestMapping(value = "saveClasstreeGift.json", name = "增加商品分类（赠品）")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // The null check has to come before setClasstreeType below; fetchSave's own check would
        // run too late.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overrides any submitted type with "6" before the shared save path runs.
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_GIFT);
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类（小样）
     * @return
     */
    @RequestMapping(value = "saveClasstreeSmallKind.json", name = "增加商品分类（小样）")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeSmallKind(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Overrides any submitted type with "7" before the shared save path runs.
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_SMALLKIND);
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 增加商品分类
     * @return
     */
    public HtmlJsonReBean fetchSave(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Returns an error bean with message "null" for a missing domain, and also for a missing
        // session below.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Sets the owner. When checkMemquaPlat returns true, the category belongs to the tenant
        // member code under the fixed name "平台". Otherwise it belongs to the session user's pcode
        // and user name. Any memberCode the client submitted is overwritten.
        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }
        // The tenant always comes from the request context. It must be set before the name query
        // below, which filters on it.
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));
        // Must run after memberCode is set, because makeChannel reads memberCode to build its
        // cache keys.
        makeChannel(rsClasstreeReDomain, request);

        // Checks for a duplicate name within one tenant and member. If the service returns any
        // row, the save is refused. Example: if member M1 in tenant T1 already has a category
        // named "Shoes", saving "Shoes" again fails, while member M2 in the same tenant can still
        // use the name.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());
        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService
            .queryClasstreePage(param);

        // queryClasstreePage must return a non-null result here, because only its rows are
        // null-checked.
        if (null != rsClasstreeReDomainSupQueryResult.getRows()
            && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
        }

        // The service's HtmlJsonReBean goes back to the client as is.
        return rsClasstreeService.saveClasstree(rsClasstreeReDomain);
    }

    /**
     * Fills channelCode and channelName from the cached DisChannel for the member. The lookup uses
     * map "DisChannel-memberCode" with key memberCode-0-tenantCode, and falls back to
     * memberCode-2-tenantCode. Example: member M1 in tenant T1 tries "M1-0-T1", then "M1-2-T1". If
     * neither key is found, the channel fields keep whatever the domain already had.
     */
    private void makeChannel(RsClasstreeReDomain rsClasstreeReDomain, HttpServletRequest request) {
        if (null == rsClasstreeReDomain || null == request) {
            return;
        }
        String memberCode = rsClasstreeReDomain.getMemberCode();
        // A blank member code has no key to look up, so the domain is left unchanged.
        if (StringUtils.isBlank(memberCode)) {
            return;
        }
        String tenantCode = getTenantCode(request);
        DisChannel disChannel = (DisChannel)SupDisUtil.getMapJson("DisChannel-memberCode",
            memberCode + "-0-" + tenantCode, DisChannel.class);
        if (null == disChannel) {
            disChannel = (DisChannel)SupDisUtil.getMapJson("DisChannel-memberCode",
                memberCode + "-2-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                return;
            }
        }
        // Only the code and name are copied from the cached channel.
        rsClasstreeReDomain.setChannelCode(disChannel.getChannelCode());
        rsClasstreeReDomain.setChannelName(disChannel.getChannelName());
    }

    /**
     * 获取商品分类信息
     */
    @RequestMapping(value = "getClasstree.json", name = "获取商品分类信息")
    @ResponseBody
    public RsClasstreeReDomain getClasstree(String classtreeId) {
        // A blank id returns null with no error bean. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".getClasstree", "param is null");
            return null;
        }
        return rsClasstreeService.getClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 编辑商品分类-全类型
     */
    @RequestMapping(value = "updateClasstreeAllType.json", name = "编辑商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeAllType(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Passes through to fetchUpdate with the submitted type kept.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类-卡券
     */
    @RequestMapping(value = "updateClasstreeCard.json", name = "编辑商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeCard(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Same path as updateClasstreeAllType.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类
     */
    @RequestMapping(value = "updateClasstree.json", name = "编辑商品分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstree(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Same path as updateClasstreeAllType.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类（赠品）
     */
    @RequestMapping(value = "updateClasstreeGift.json", name = "编辑商品分类（赠品）")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // As in saveClasstreeGift, the null check guards setClasstreeType; the type is forced to
        // "6" on edit as well.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_GIFT);
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类(小样)
     */
    @RequestMapping(value = "updateClasstreeSmallKind.json", name = "编辑商品分类(小样)")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeSmallKind(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // The type is forced to "7" on edit, after the same null guard.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsClasstreeReDomain.setClasstreeType(CLADDTREETYPE_SMALLKIND);
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 编辑商品分类
     */
    public HtmlJsonReBean fetchUpdate(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Mirrors fetchSave for edits, with one difference: makeChannel is never called, so the
        // channel fields stay as bound from the request.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".updateClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".updateClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Sets the owner by the same rule as fetchSave, overwriting any submitted memberCode.
        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
            rsClasstreeReDomain.setMemberName(userSession.getUserName());
        }
        // The tenant comes from the request and is set before the duplicate query uses it.
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());
        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService
            .queryClasstreePage(param);

        // On an edit, a row with the same name is a conflict only if its id differs from the one
        // being edited. Example: renaming id 12 to "Shoes" passes when only id 12 has that name,
        // and fails when id 15 also has it. The code tests getRows for emptiness but iterates
        // getList. The submitted classtreeId must be non-null because equals is called on it.
        if (null != rsClasstreeReDomainSupQueryResult.getRows()
            && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            for (RsClasstreeReDomain rsClasstree : rsClasstreeReDomainSupQueryResult.getList()) {
                if (!rsClasstreeReDomain.getClasstreeId().equals(rsClasstree.getClasstreeId())) {
                    logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
                }
            }

        }

        // Runs only when no other record of this tenant and member holds the name.
        return rsClasstreeService.updateClasstree(rsClasstreeReDomain);
    }

    /**
     * 删除商品分类-全类型
     */
    @RequestMapping(value = "deleteClasstreeAllType.json", name = "删除商品分类-全类型")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeAllType(String classtreeId) {
        // Deletes by numeric id with no ownership or usage check in this controller. A blank id
        // returns an error bean, and a non-numeric id throws NumberFormatException.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeAllType", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类-卡券
     */
    @RequestMapping(value = "deleteClasstreeCard.json", name = "删除商品分类-卡券")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeCard(String classtreeId) {
        // Same delete path as deleteClasstreeAllType; only the log key differs.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeCard", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类
     */
    @RequestMapping(value = "deleteClasstree.json", name = "删除商品分类")
    @ResponseBody
    public HtmlJsonReBean deleteClasstree(String classtreeId) {
        // Same delete path as deleteClasstreeAllType.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类（赠品）
     */
    @RequestMapping(value = "deleteClasstreeGift.json", name = "删除商品分类（赠品）")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeGift(String classtreeId) {
        // Same delete path; unlike deleteClasstreeFromGift, it does not check whether anything
        // still uses the category.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类（小样）
     */
    @RequestMapping(value = "deleteClasstreeSmallKind.json", name = "删除商品分类（小样）")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeSmallKind(String classtreeId) {
        // Same delete path as deleteClasstreeAllType.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 京东图书商品分类-查询
     */
    @RequestMapping(value = "queryClasstreeByJdBook.json", name = "京东图书商品分类-查询")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByJdBook(HttpServletRequest request) {
        // No member code is passed, so getClasstreeLastMain filters by the session user's pcode.
        // flag false returns the pruned tree.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD_BOOK, false, null, request);
    }

    /**
     * 京东优选商品分类-查询
     */
    @RequestMapping(value = "queryClasstreeByJd.json", name = "京东优选商品分类-查询")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByJd(HttpServletRequest request) {
        // Produces the same query as queryClasstreeByJdBook, since both type constants are "5".
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD, false, null, request);
    }

    /**
     * 京东图书商品分类列表
     */
    @RequestMapping(value = "queryClasstreePageByJdBook.json", name = "京东图书商品分类列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageByJdBook(HttpServletRequest request) {
        // flag true returns every root with its full recursive child tree, with no pruning.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD_BOOK, true, null, request);
    }

    /**
     * 京东优选商品分类列表
     */
    @RequestMapping(value = "queryClasstreePageByJd.json", name = "京东优选商品分类列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageByJd(HttpServletRequest request) {
        // Same query as queryClasstreePageByJdBook.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_JD, true, null, request);
    }

    /**
     * 平台商品分类列表-全类型
     */
    @RequestMapping(value = "queryClasstreeAllType.json", name = "平台商品分类列表-全类型")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeAllType(HttpServletRequest request) {
        // No type filter. The tenant member code is used only when checkMemquaPlat is true;
        // otherwise the session user's pcode applies.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), null, true, null, request);
    }

    /**
     * 平台商品分类列表(分页)
     */
    @RequestMapping(value = "queryClasstreePage.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePage(HttpServletRequest request) {
        // Full tree of type "0" categories. The tenant member code applies only for platform
        // requests.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, true, null,
            request);
    }

    /**
     * 平台商品分类列表-赠品
     */
    @RequestMapping(value = "queryClasstreePageGift.json", name = "平台商品分类列表-赠品")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageGift(HttpServletRequest request) {
        // Full tree of type "6" categories with the same owner rule.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE_GIFT, true,
            null, request);
    }

    /**
     * 平台商品分类列表-小样
     */
    @RequestMapping(value = "queryClasstreePageSmallKind.json", name = "平台商品分类列表-小样")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageSmallKind(HttpServletRequest request) {
        // Full tree of type "7" categories with the same owner rule.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE_SMALLKIND,
            true, null, request);
    }

    /**
     * 平台商品分类列表-分页-竞价
     */
    @RequestMapping(value = "queryClasstreePageForAt.json", name = "平台商品分类列表(分页)--竞价")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageForAt(HttpServletRequest request, String classtreeType) {
        // The type comes from the request. A blank or absent value means no type filter at all.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), classtreeType, true, null,
            request);
    }

    /**
     * 平台商品分类列表(分页)
     */
    @RequestMapping(value = "queryClasstreePageBycode.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageBycode(HttpServletRequest request, String classtreeType) {
        // Identical to queryClasstreePageForAt.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), classtreeType, true, null,
            request);
    }

    /**
     * 平台商品分类列表(分页)-卡券
     */
    @RequestMapping(value = "queryClasstreeCard.json", name = "平台商品分类列表(分页)-卡券")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeCard(HttpServletRequest request) {
        // Card categories as a full tree, owned by the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE_CARD, true, null, request);
    }

    /**
     * 平台商品分类列表(分页)-分销
     */
    @RequestMapping(value = "queryClasstreeSh.json", name = "平台商品分类列表(分页)-分销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeSh(HttpServletRequest request) {
        // All types, full tree, scoped to the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, null, true, null, request);
    }

    /**
     * 商品分类-税率
     */
    @RequestMapping(value = "queryClasstreeByInv.json", name = "商品分类-税率")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByInv(HttpServletRequest request) {
        // Sends the same query as queryClasstreeSh.
        return getClasstreeLastMain(getTenantCode(request), null, null, true, null, request);
    }

    /**
     * 平台商品分类-商家商品列表页
     */
    @RequestMapping(value = "queryClasstreeForMem.json", name = "平台商品分类-商家商品列表页")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForMem(HttpServletRequest request) {
        // Type "0" pruned tree for the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false, null, request);
    }

    /**
     * 平台商品分类列表-h5商城
     */
    @RequestMapping(value = "queryClasstreeFromSc.json", name = "平台商品分类列表-h5商城")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromSc(HttpServletRequest request) {
        // Passes the member-scoped parameter map straight to the service with no tree building. If
        // assemMapMemberParam returns null, null is sent to the service as the query.
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Returns the paged result as the service built it.
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 关联分类
     */
    @RequestMapping(value = "queryClasstreeListForPlat.json", name = "关联分类")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeListForPlat(HttpServletRequest request) {
        // channelCode is removed so the platform-side lookup is not narrowed to one channel.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.remove("channelCode");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    @RequestMapping(value = "queryClasstreeListForUser.json", name = "关联分类")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeListForUser(HttpServletRequest request) {
        // The session is read only where the map is non-null, and it must exist there. The session
        // user's pcode replaces any memberCode from the request.
        Map<String, Object> param = assemMapMemberParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("memberCode", userSession.getUserPcode());
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 平台商品分类列表(分页)-福点发布
     */
    @RequestMapping(value = "queryClasstreeFromFdRel.json", name = "平台商品分类列表(分页)-福点发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromFdRel(HttpServletRequest request) {
        // Type "0" pruned tree for the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false, null, request);
    }

    /**
     * 平台商品分类列表(分页)-虚拟发布
     */
    @RequestMapping(value = "queryClasstreeFromXnRel.json", name = "平台商品分类列表(分页)-虚拟发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromXnRel(HttpServletRequest request) {
        // Same query as queryClasstreeFromFdRel.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false, null, request);
    }
    
     /**
     * 平台商品分类列表(分页)-虚拟编辑
     */
    @RequestMapping(value = "queryClatreeFromXnEdit.json", name = "平台商品分类列表(分页)-虚拟编辑")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClatreeFromXnEdit(HttpServletRequest request) {
        // Pins memberCode to the tenant member code, overriding the request, and returns the paged
        // result unchanged.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }
    
    /**
     * 平台商品分类列表(分页)-福点编辑
     */
    @RequestMapping(value = "queryClatreeFromFdEdit.json", name = "平台商品分类列表(分页)-福点编辑")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClatreeFromFdEdit(HttpServletRequest request) {
        // Same query building as queryClatreeFromXnEdit.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 平台商品分类列表(分页)-虚拟
     */
    @RequestMapping(value = "queryClasstreeFromXn.json", name = "平台商品分类列表(分页)-虚拟")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromXn(HttpServletRequest request) {
        // Same query building as queryClatreeFromXnEdit.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 平台商品分类列表(分页)-福点
     */
    @RequestMapping(value = "queryClasstreeFromFd.json", name = "平台商品分类列表(分页)-福点")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeFromFd(HttpServletRequest request) {
        // Same query building as queryClatreeFromXnEdit.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 平台商品分类列表(分页)-套餐编辑
     */
    @RequestMapping(value = "queryClasstreeFromTcEdit.json", name = "平台商品分类列表(分页)-套餐编辑")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromTcEdit(HttpServletRequest request) {

        // Pruned type "0" tree. The tenant member code applies only for platform requests.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, false, null,
            request);
    }
    
    /**
     * 平台商品分类树
     */
    @RequestMapping(value = "queryClasstree.json", name = "平台商品分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstree(HttpServletRequest request) {
    	// The channel code comes from disChannelService for the member parameters. When that
    	// returns null, the request's current channel is used instead. The resulting code then
    	// filters the pruned type "0" tree.
    	Map<String, Object> param = assemMapMemberParam(request);
    	String code = disChannelService.queryChannelCode(param);
    	String channelCode = null == code ? getNowChannel(request) : code;
    	return getClasstreeLastMain(getTenantCode(request), null,
    			CLADDTREETYPE, false, channelCode, request);
    }

    /**
     * 平台商品二级分类树
     */
    @RequestMapping(value = "queryClasstreeStr.json", name = "平台商品二级分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeStr(HttpServletRequest request) {
        // Uses the two-level builder, which ignores the session and request parameters. Its query
        // has only tenant, order and type, so categories of every member in the tenant are
        // returned.
        return getClasstreeLastMainStr(getTenantCode(request), null, CLADDTREETYPE, false);
    }
    
    /**
     * 平台商品分类树-发布商品
     */
    @RequestMapping(value = "queryClasstreeFormGoods.json", name = "平台商品分类树-发布商品")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFormGoods(HttpServletRequest request) {
        // Type "0" pruned tree for the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null,
            CLADDTREETYPE, false, null, request);
    }

    /**
     * 平台商品分类树 - 卡券
     */
    @RequestMapping(value = "queryClasstreeFromKq.json", name = "平台商品分类树 - 卡券")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromKq(HttpServletRequest request) {
        // Card categories as a pruned tree. The tenant member code applies for platform requests.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request),
            CLADDTREETYPE_CARD, false, null, request);
    }

    /**
     * 平台商品分类树-福点发布
     */
    @RequestMapping(value = "queryClatreeFromFdRel.json", name = "平台商品分类树-福点发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromFdRel(HttpServletRequest request) {
        // Same query as queryClasstreeFormGoods.
        return getClasstreeLastMain(getTenantCode(request), null,
            CLADDTREETYPE, false, null, request);
    }

    /**
     * 平台商品分类树-虚拟发布
     */
    @RequestMapping(value = "queryClatreeFromXnRel.json", name = "平台商品分类树-虚拟发布")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromXnRel(HttpServletRequest request) {
        // Same query as queryClasstreeFormGoods.
        return getClasstreeLastMain(getTenantCode(request), null,
            CLADDTREETYPE, false, null, request);
    }

    /**
     * 平台商品分类树-平台代发
     */
    @RequestMapping(value = "queryClatreeFromRepRel.json", name = "平台商品分类树-平台代发")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClatreeFromRepRel(HttpServletRequest request) {
        // Same query as queryClasstreeFormGoods.
        return getClasstreeLastMain(getTenantCode(request), null,
            CLADDTREETYPE, false, null, request);
    }

    /**
     * 商家商品分类树
     */
    @RequestMapping(value = "queryBusinessClasstree.json", name = "商家商品分类树")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusinessClasstree(HttpServletRequest request) {

        // The session is dereferenced without a null check. Passing its pcode gives the same
        // filter either way, because getClasstreeLastMain falls back to that same pcode for
        // non-platform requests.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false, null, request);
    }

    /**
     * 平台商品分类树-套餐
     */
    @RequestMapping(value = "queryClasstreeFromTc.json", name = "平台商品分类树-套餐")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromTc(HttpServletRequest request) {
        // Same query as queryClasstreeFormGoods.
        return getClasstreeLastMain(getTenantCode(request), null,
            CLADDTREETYPE, false, null, request);
    }

    /**
     * 平台商品分类树-平台福点
     */
    @RequestMapping(value = "queryClasstreeFromPtFd.json", name = "平台商品分类树-平台福点")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromPtFd(HttpServletRequest request) {
        // Same query as queryClasstreeFormGoods.
        return getClasstreeLastMain(getTenantCode(request), null,
            CLADDTREETYPE, false, null, request);
    }

    /**
     * 商家商品分类树-套餐
     */
    @RequestMapping(value = "queryBusClatreeFromTc.json", name = "商家商品分类树-套餐")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusClatreeFromTc(HttpServletRequest request) {

        // Same as queryBusinessClasstree: the session pcode is the filter whichever branch
        // getClasstreeLastMain takes.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false, null, request);
    }

    /**
     * 商家商品分类列表(分页)
     */
    @RequestMapping(value = "queryBusinessPage.json", name = "商家商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryBusinessPage(HttpServletRequest request) {

        // Full type "0" tree for the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true, null, request);
    }

    /**
     * 平台商品分类列表(分页)
     */
    @RequestMapping(value = "queryClasstreePageByPlant.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreePageByPlant(HttpServletRequest request) {
        // Lists categories owned by the tenant's operating user. A blank tenant returns null.
        Map<String, Object> param = assemMapParam(request);
        String tenantCode = getTenantCode(request);

        if (StringUtils.isBlank(tenantCode)) {
            return null;
        }
        // Falls back to an empty map so the put calls below cannot fail.
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        // 查询租户的运营用户，作为分类所属会员
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", tenantCode);
        // The tenant is fetched by code only to read its operating user.
        TmTenantReDomain tmTenantReDomain = tmTenantService.getTenantByCode(map);

        // Returns null, not an empty result, when the tenant or its operating user is missing.
        if (null == tmTenantReDomain || StringUtils.isBlank(tmTenantReDomain.getTenantOpuser())) {
            return null;
        }
        // The operating user replaces any memberCode from the request.
        param.put("memberCode", tmTenantReDomain.getTenantOpuser());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 编辑商品分类状态
     */
    @RequestMapping(value = "updateClasstreeState.json", name = "编辑商品分类状态")
    @ResponseBody
    public HtmlJsonReBean updatePntreeState(String classtreeId, Integer dataState, Integer oldDataState) {
        // Only the id is validated. dataState and oldDataState go to the service as given, nulls
        // included. A non-numeric id throws NumberFormatException.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".updateClasstreeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsClasstreeService.updateClasstreeState(Integer.valueOf(classtreeId), dataState, oldDataState);
    }

    /**
     * 商品分类列表
     */
    @RequestMapping(value = "queryClasstreeList.json", name = "商品分类列表")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClasstreeList(HttpServletRequest request) {

        // Wraps the all-types full tree in a SupQueryResult, setting both rows and list to the
        // same root list. An empty tree leaves both unset on the new result.
        SupQueryResult<RsClasstreeReDomain> supQueryResult = new SupQueryResult<RsClasstreeReDomain>();
        List<RsClasstreeReDomain> reList = getClasstreeLastMain(getTenantCode(request), null, null, true, null,
            request);
        if (ListUtil.isNotEmpty(reList)) {
            supQueryResult.setRows(reList);
            supQueryResult.setList(reList);
        }
        return supQueryResult;
    }

    /**
     * 根据类型查询商品分类
     */
    @RequestMapping(value = "queryClasstreeByClasstreeType.json", name = "根据类型查询商品分类")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByClasstreeType(HttpServletRequest request, String classtreeType) {
        // A blank type returns null rather than a tree of every type.
        if (StringUtils.isBlank(classtreeType)) {
            logger.error(CODE + ".queryClasstreeByClasstreeType", "param is null");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), null, classtreeType, true, null, request);
    }

    /**
     * 礼包分类
     */
    @RequestMapping(value = "queryClasstreePageFromGift.json", name = "礼包分类")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromGift(HttpServletRequest request) {

        // Gift package categories use the literal type "3". The session user's pcode scopes the
        // full tree, and the session must exist.
        String classtreeType = "3";
        UserSession userSession = getUserSession(request);
        return getClasstreeLastMain(getTenantCode(request), userSession.getUserPcode(), classtreeType, true, null,
            request);
    }

    /**
     * 增加礼包分类
     * @return
     */
    @RequestMapping(value = "saveClasstreeFromGift.json", name = "增加礼包分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeFromGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Forces type "3" so saved packages match what queryClasstreePageFromGift lists.
        rsClasstreeReDomain.setClasstreeType("3");
        return fetchSave(request, rsClasstreeReDomain);
    }

    /**
     * 编辑礼包分类
     */
    @RequestMapping(value = "updateClasstreeFromGift.json", name = "编辑礼包分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeFromGift(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Unlike the save, the edit does not force type "3"; the submitted type is kept.
        return fetchUpdate(request, rsClasstreeReDomain);
    }

    /**
     * 删除礼包分类
     */
    @RequestMapping(value = "deleteClasstreeFromGift.json", name = "删除礼包分类")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeFromGift(String classtreeId) {
        // Deletes a gift package category only when no gift still refers to it. The id is
        // validated, the record loaded, and the gift query run before deleting.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeFromGift", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // A non-numeric id makes parseInt throw NumberFormatException.
        RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.getClasstree(Integer.parseInt(classtreeId));

        // An unknown id is reported as an error bean with message "null".
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".deleteClasstreeFromGift", "无数据");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // 判断礼包分类是否被使用
        Map<String, Object> param = new HashMap<String, Object>();
        // Gifts are matched by the category's code and tenant, not by its numeric id.
        param.put("classtreeCode", rsClasstreeReDomain.getClasstreeCode());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        SupQueryResult<GtGiftReDomain> supQueryResult = gtGiftService.queryGiftPage(param);

        // Any gift found in the returned list blocks the delete.
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            logger.debug(CODE + ".deleteClasstreeFromGift", "礼包分类使用中");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "礼包分类使用中");
        }

        // Reached only when the gift query returned nothing or an empty list.
        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 所有分类树-频道列表
     */
    @RequestMapping(value = "queryClasstreeFromMsc.json", name = "所有分类树-频道列表")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromMsc(HttpServletRequest request) {
        // All types, pruned tree, scoped to the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * 所有分类树-渠道供应商
     */
    @RequestMapping(value = "queryClasstreeFromDisGys.json", name = "所有分类树-渠道供应商")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisGys(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * 所有分类树-渠道供应商 - 技术中台
     */
    @RequestMapping(value = "queryClaFromDisGysBySer.json", name = "所有分类树-渠道供应商 - 技术中台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClaFromDisGysBySer(HttpServletRequest request) {
        // Takes tenantCode from the raw request parameters instead of the session context. The map
        // is defaulted to empty so the get call below cannot fail.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        String tenantCode = String.valueOf(param.get("tenantCode"));
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        // The request tenant is used, but member scoping inside getClasstreeLastMain still comes
        // from the session.
        return getClasstreeLastMain(tenantCode, null, null, false, null, request);
    }

    /**
     * 所有分类树-渠道直销
     */
    @RequestMapping(value = "queryClasstreeFromDisZx.json", name = "所有分类树-渠道直销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisZx(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * 所有分类树-销售渠道
     */
    @RequestMapping(value = "queryClasstreeFromDisSale.json", name = "所有分类树-销售渠道")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisSale(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * 所有分类树-门店渠道
     */
    @RequestMapping(value = "queryClasstreeFromDisStore.json", name = "所有分类树-门店渠道")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisStore(HttpServletRequest request) {
        // Unlike the other dis-channel endpoints, this one returns the full type "0" tree. The
        // tenant member code applies for platform requests.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, true,
            null, request);
    }

    /**
     * 所有分类树-渠道直销 - 技术中台
     */
    @RequestMapping(value = "queryClaFromDisZxBySer.json", name = "所有分类树-渠道直销 - 技术中台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClaFromDisZxBySer(HttpServletRequest request) {
        // Same parameter handling as queryClaFromDisGysBySer, with the same log key.
        Map<String, Object> param = HtmlUtil.tranMap(request.getParameterMap());
        if (null == param) {
            param = new HashMap<String, Object>();
        }
        String tenantCode = String.valueOf(param.get("tenantCode"));
        if (null == tenantCode || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryBrandFromDisGysBySer", "param is null");
            return null;
        }
        // All types, pruned tree, for the tenant named in the request.
        return getClasstreeLastMain(tenantCode, null, null, false, null, request);
    }

    /**
     * 所有分类树-渠道直销
     */
    @RequestMapping(value = "queryClasstreeFromDisZxForCm.json", name = "所有分类树-渠道直销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromDisZxForCm(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * 所有分类树-权益
     */
    @RequestMapping(value = "queryClasstreeFromQy.json", name = "所有分类树-权益")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromQy(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }
    
    /**
     * 所有分类树-母子商品
     */
    @RequestMapping(value = "queryClasstreeFromRs.json", name = "所有分类树-母子商品")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromRs(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * 所有分类树-权益给平台
     */
    @RequestMapping(value = "queryClasstreeFromQyForPlat.json", name = "所有分类树-权益给平台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFromQyForPlat(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * 所有分类树-营销
     */
    @RequestMapping(value = "queryClasstreePromotion.json", name = "所有分类树-营销")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePromotion(HttpServletRequest request) {
        // Same query as queryClasstreeFromMsc.
        return getClasstreeLastMain(getTenantCode(request), null, null, false, null, request);
    }

    /**
     * Builds the subtree under one category code by scanning the whole flat list for nodes whose
     * parent code equals id, then recursing on each match. Every node must have a non-null parent
     * code, since equals is called on it. The codes must form a tree, because a parent-code cycle
     * would recurse without end. Example: rows A(-1), B(A), C(B): getChild("A") returns [B] with
     * B's children set to [C], and C's children set to null.
     */
    public List<RsClasstreeReDomain> getChild(String id, List<RsClasstreeReDomain> all) {
        // 子菜单
        List<RsClasstreeReDomain> childList = new ArrayList<RsClasstreeReDomain>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            // 遍历所有节点，将父菜单id与传过来的id比较
            if (rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }

        // Sets childList on the same objects that sit in the shared list, so the tree is built in
        // place.
        for (RsClasstreeReDomain rsClasstreeReDomain : childList) {
            // 递归设置子节点
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getClasstreeCode(), all));
        }
        // 没有子节点时返回null
        if (childList.size() == 0) {
            // Returns null rather than an empty list. Callers test with ListUtil.isNotEmpty, or
            // flag true passes the null straight through.
            return null;
        }

        return childList;
    }

	/**
	 * Core tree query shared by most read endpoints. The owner filter is the memberCode argument
	 * only when checkMemquaPlat is true and the argument is non-blank; otherwise it is the session
	 * user's pcode, and the session must exist. Example: a non-platform request passing the tenant
	 * member code still gets the session pcode. type, channelCode and the request's
	 * classtreeParentcode are added only when non-blank. flag true returns the full tree; flag
	 * false returns the pruned tree.
	 */
	private List<RsClasstreeReDomain> getClasstreeLastMain(
            String tenantCode, String memberCode, String classtreeType, boolean flag, String channelCode,
            HttpServletRequest request) {
        List<RsClasstreeReDomain> reDomainList = new ArrayList<RsClasstreeReDomain>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("order", true); // 根据排序索引升序排序
        UserSession userSession = getUserSession(request);
        if (checkMemquaPlat(request) && StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        } else {
            param.put("memberCode", userSession.getUserPcode());
        }
        if (StringUtils.isNotBlank(classtreeType)) {
            param.put("classtreeType", classtreeType);
        }
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        String classtreeParentcode = request.getParameter("classtreeParentcode");
        if (StringUtils.isNotBlank(classtreeParentcode)){
            param.put("classtreeParentcode", classtreeParentcode);
        }
        // Logs the final query map before the service call.
        logger.info(CODE + ".queryClasstreeGoodsClassForRetListReq.param", param);
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
        // A null or empty result logs the query map and returns an empty list, never null.
        if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList()
            && reDomainSupQueryResult.getList().size() > 0) {
            List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
            List<RsClasstreeReDomain> rootClass = new ArrayList<RsClasstreeReDomain>();
            // 循环查出一类根节点
            for (RsClasstreeReDomain rsClasstreeReDomain : all) {
                // Roots are the rows whose parent code is exactly "-1". Rows whose parent is
                // missing from the fetched list never appear.
                if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
                    rootClass.add(rsClasstreeReDomain);
                }
            }
            for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
                List<RsClasstreeReDomain> childList = getChild(rsClasstreeReDomain.getClasstreeCode(), all);
                // With flag true, every root gets its full recursive child list, including null
                // for childless roots, and all roots are returned.
                if (flag) {
                    rsClasstreeReDomain.setChildList(childList);
                } else {
                    // With flag false, only the second level is filtered. A child stays if it has
                    // children of its own or its classtreeLast is "0", and deeper levels are left
                    // as getChild built them. A root's childList is replaced only when at least
                    // one child is kept.
                    if (ListUtil.isNotEmpty(childList)) {
                        List<RsClasstreeReDomain> childList1 = new ArrayList<RsClasstreeReDomain>();
                        for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {
                            if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())
                                    || "0".equals(rsClasstreeReDomain1.getClasstreeLast())) {
                                childList1.add(rsClasstreeReDomain1);
                                rsClasstreeReDomain.setChildList(childList1);
                            }
                        }
                    }
                    // A root is returned when it kept a child or its own classtreeLast is "0".
                    // Example: root A with classtreeLast "1", child B ("1", no children) and child
                    // C ("0") keeps only C and is returned. If B were its only child, A would be
                    // dropped.
                    if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())
                            || "0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                        reDomainList.add(rsClasstreeReDomain);
                    }

                }
            }
            // The flag decides which list comes back: all roots with full subtrees, or only the
            // roots that survived pruning.
            if (flag) {
                return rootClass;
            } else {
                return reDomainList;
            }

        } else {
            logger.error(CODE + ".queryClasstreeGoodsClassForRetList.param", param);
            return reDomainList;
        }
    }

    /**
     * Two-level variant of getClasstreeLastMain. It uses no session, channel or request
     * parameters, and adds memberCode only when it is non-blank. Children come from getChildStr,
     * so only one level is attached. With flag false, a root is kept only if it has at least one
     * child; classtreeLast is not consulted. An empty query returns null, not an empty list.
     */
    private List<RsClasstreeReDomain> getClasstreeLastMainStr(String tenantCode, String memberCode,
            String classtreeType, boolean flag) {
        List<RsClasstreeReDomain> reDomainList = new ArrayList<RsClasstreeReDomain>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        param.put("order", true); // 根据排序索引升序排序
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(classtreeType)) {
            param.put("classtreeType", classtreeType);
        }
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
        if (null != reDomainSupQueryResult && null != reDomainSupQueryResult.getList()
            && reDomainSupQueryResult.getList().size() > 0) {
            List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
            List<RsClasstreeReDomain> rootClass = new ArrayList<RsClasstreeReDomain>();
            // 循环查出一类跟节点
            for (RsClasstreeReDomain rsClasstreeReDomain : all) {
                // Roots are again the rows with parent code "-1".
                if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
                    rootClass.add(rsClasstreeReDomain);
                }
            }
            for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
                List<RsClasstreeReDomain> childList = getChildStr(rsClasstreeReDomain.getClasstreeCode(), all);
                if (flag) {
                    rsClasstreeReDomain.setChildList(childList);
                } else {
                    // getChildStr returns null for a root with no children, so that root is
                    // skipped when flag is false.
                    if (null != childList) {
                        List<RsClasstreeReDomain> childList1 = new ArrayList<RsClasstreeReDomain>();
                        for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {
                            childList1.add(rsClasstreeReDomain1);
                            rsClasstreeReDomain.setChildList(childList1);
                        }
                        // The list was just filled from a non-null childList, which getChildStr
                        // never returns empty, so every root reaching this point is kept.
                        if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
                            reDomainList.add(rsClasstreeReDomain);
                        }

                    }
                }
            }
            if (flag) {
                return rootClass;
            } else {
                return reDomainList;
            }
        } else {
            return null;
        }
    }

    /**
     * Collects only the direct children of id, with no recursion, and leaves their childList
     * untouched. Returns null when there are none. Parent codes must be non-null for the equals
     * call.
     */
    public List<RsClasstreeReDomain> getChildStr(String id, List<RsClasstreeReDomain> all) {
        // 子菜单
        List<RsClasstreeReDomain> childList = new ArrayList<RsClasstreeReDomain>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            // 遍历所有节点，将父菜单id与传过来的id比较
            if (rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }

        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * 获取一级商品分类
     */
    @RequestMapping(value = "queryClaTreFirstFromUcc.json", name = "平台商品分类列表(一级)-UCC")
    @ResponseBody
    public SupQueryResult<RsClasstreeReDomain> queryClaTreFirstFromUcc(HttpServletRequest request) {
        // First-level lookup with parent code "-1" and classtreeLast "1", owned by the tenant
        // member code. The map is returned paged as the service builds it.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("memberCode", getTeananMemberCode(request));
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("classtreeParentcode", "-1");
            param.put("classtreeLast", "1");
        }
        return rsClasstreeService.queryClasstreePage(param);
    }

    /**
     * 获取末级商品分类
     */
    @RequestMapping(value = "queryClaTreLastFromUcc.json", name = "平台商品分类(末级)-UCC")
    @ResponseBody
    public Map<String, Object> queryClaTreLastFromUcc(HttpServletRequest request, String classTreeCodeStr) {
        // For each comma-separated top-level code, loads that category, queries its children, then
        // queries each child's children. All grandchildren are gathered into one list keyed by the
        // top-level code. Example: "A" with children A1 and A2 maps A to the children of A1
        // followed by the children of A2. A code that is unknown or has no children gets no entry.
        Map<String, Object> rMap = new HashMap<String, Object>();
        List<RsClasstreeReDomain> reDomainList=null;
        // Splits the input into codes; see getDate for how commas and empty parts are handled.
        List<String> classList = getDate(classTreeCodeStr);//一级编码
        Map<String, Object> map1 = new HashMap<String, Object>();
        // map1 is reused for every query in the loop, with classtreeCode and classtreeParentcode
        // swapped in and out, and tenantCode fixed.
        map1.put("tenantCode",getTenantCode(request));
        for (String code:classList) {
            // A fresh list per code keeps the grandchildren of different codes apart.
            reDomainList = new ArrayList<RsClasstreeReDomain>();
            map1.put("classtreeCode", code);
            RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.getClasstreeByCode(map1);
            if (null == rsClasstreeReDomain) {
                continue;
            }
            // classtreeCode is removed so the children query filters on parent code alone.
            map1.remove("classtreeCode");
            map1.put("classtreeParentcode",rsClasstreeReDomain.getClasstreeCode());
            SupQueryResult<RsClasstreeReDomain> supQueryResult1 = rsClasstreeService.queryClasstreePage(map1);
            if (null!= supQueryResult1 && null!=supQueryResult1.getList() && supQueryResult1.getList().size()>0) {
                for (RsClasstreeReDomain rsClasstreeReDomain1:supQueryResult1.getList()) {
                    // Overwrites the parent filter with each child's code in turn, so each query
                    // returns that child's own children.
                    map1.put("classtreeParentcode",rsClasstreeReDomain1.getClasstreeCode());
                    SupQueryResult<RsClasstreeReDomain> supQueryResult2 = rsClasstreeService.queryClasstreePage(map1);
                    if (null!= supQueryResult2 && null!=supQueryResult2.getList() && supQueryResult2.getList().size()>0) {
                        reDomainList.addAll(supQueryResult2.getList());
                    }
                }
                // Added once the children exist, even when none of them has children, in which
                // case the list is empty.
                rMap.put(code, reDomainList);
            }

        }


        return rMap;
    }

    /**
     * 平台商品分类列表-虚拟分类页
     */
    @RequestMapping(value = "queryClasstreeByGoodsClass.json", name = "平台商品分类列表-虚拟分类页")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeByGoodsClass(HttpServletRequest request) {
        // All types, pruned tree. The tenant member code applies only for platform requests.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), null, false, null, request);
    }

    /**
     * 检查分类名称是否存在
     */
    @RequestMapping(value = "checkClasstreeName.json", name = "检查分类名称是否存在")
    @ResponseBody
    public RsClasstreeReDomain checkClasstreeName(HttpServletRequest request, String classtreeName) {
        // A blank name returns null without calling the service. Otherwise the name and request
        // tenant are sent to the service, with no member filter.
        if (StringUtils.isBlank(classtreeName)) {
            logger.error(CODE + ".checkClasstreeName", "参数为空！");
            return null;
        }
        return rsClasstreeService.checkClasstreeName(classtreeName, getTenantCode(request));
    }

    /**
     * Splits on commas with no trimming. Per String.split, empty parts in the middle are kept and
     * trailing ones dropped: "A,,B" gives ["A","","B"], and "A,B," gives ["A","B"].
     */
    private List<String> getDate(String skuCodeStr) {
        String[] codeStr = skuCodeStr.split(",");
        List<String> rList = new ArrayList<String>();
        for(String code : codeStr){
            rList.add(code);
        }
        return rList;
    }

    /**
     * 增加商品分类（用户）
     */
    @RequestMapping(value = "saveClasstreeForUser.json", name = "增加商品分类(用户)")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeForUser(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // flag true makes fetchEdit set the owner from the session or the platform rule before the
        // duplicate check.
        return fetchSavePlus(request, rsClasstreeReDomain, true);
    }

    /**
     * 
     * 增加商品分类(平台)
     * @return
     */
    @RequestMapping(value = "saveClasstreeForPlat.json", name = "增加商品分类(平台)")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeForPlat(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // flag false keeps the submitted memberCode and memberName. The duplicate check then runs
        // against whatever member the client sent.
        return fetchSavePlus(request, rsClasstreeReDomain, false);
    }

    /**
     * 删除商品分类(用户)
     */
    @RequestMapping(value = "deleteClasstreeForUser.json", name = "删除商品分类(用户)")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeForUser(String classtreeId) {
        // Plain delete by numeric id with the blank-id guard.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 删除商品分类(平台)
     */
    @RequestMapping(value = "deleteClasstreeForPlat.json", name = "删除商品分类(平台)")
    @ResponseBody
    public HtmlJsonReBean deleteClasstreeForPlat(String classtreeId) {
        // Same delete path as deleteClasstreeForUser.
        if (StringUtils.isBlank(classtreeId)) {
            logger.error(CODE + ".deleteClasstreeForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsClasstreeService.deleteClasstree(Integer.valueOf(classtreeId));
    }

    /**
     * 编辑商品分类(用户)
     */
    @RequestMapping(value = "updateClasstreeForUse.json", name = "编辑商品分类(用户)")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeForUse(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Edit with the owner re-set from the session or platform rule.
        return fetchUpdatePlus(request, rsClasstreeReDomain, true);
    }

    /**
     * 编辑商品分类(平台)
     */
    @RequestMapping(value = "updateClasstreeForPlat.json", name = "编辑商品分类(平台)")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeForPlat(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {
        // Edit that keeps the submitted owner fields.
        return fetchUpdatePlus(request, rsClasstreeReDomain, false);
    }

    /**
     * 商家查询商品分类列表(分页)
     */
    @RequestMapping(value = "queryClasstreePageFromMem.json", name = "商家查询商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromMem(HttpServletRequest request) {

        // Uses the user's parent code as the owner. If no userinfo is found, memberCode stays "",
        // and getClasstreeLastMain falls back to the session pcode. A found userinfo with a blank
        // parent code returns null.
        String memberCode = "";
        UserSession userSession = getUserSession(request);
        UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(userSession.getUserPcode(),
            getTenantCode(request));
        if (null != userinfo) {
            memberCode = userinfo.getUserinfoParentCode();
            if (StringUtils.isBlank(memberCode)) {
                logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
                return null;
            }
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, true, null, request);
    }

    /**
     * 查询商品分类列表(分页-用户)
     */
    @RequestMapping(value = "queryClasstreePageFromUser.json", name = "查询商品分类列表(分页-用户)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageFromUser(HttpServletRequest request) {

        // Picks the tenant member code for platform requests and the session pcode otherwise. Both
        // branches match the filter getClasstreeLastMain would choose anyway.
        String memberCode = "";
        if (checkMemquaPlat(request)) {
            memberCode = getTeananMemberCode(request);
        } else {
            UserSession userSession = getUserSession(request);
            memberCode = userSession.getUserPcode();
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, true, null, request);
    }

    /**
     * 商品分类列表(分页-平台)
     */
    @RequestMapping(value = "queryClasstreePageForPlat.json", name = "商品分类列表(分页-平台)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageForPlat(HttpServletRequest request) {
        // Full type "0" tree for the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, true, null, request);
    }

    /**
     * 商品分类树(平台)
     */
    @RequestMapping(value = "queryClasstreeForPlat.json", name = "商品分类树(平台)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForPlat(HttpServletRequest request) {

        // Pruned type "0" tree. The tenant member code applies for platform requests.
        String memberCode = getTeananMemberCode(request);
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false, null, request);
    }

    /**
     * 商品分类树（自营/用户）
     */
    @RequestMapping(value = "queryClasstreeForUser.json", name = "商品分类树（自营/用户）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForUser(HttpServletRequest request) {

        // A blank session pcode returns null instead of querying.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false, null, request);
    }

    /**
     * 商品分类树（竞价）
     */
    @RequestMapping(value = "queryClasstreeForAt.json", name = "商品分类树（竞价）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForAt(HttpServletRequest request) {
        // Pruned type "0" tree for the session user's pcode.
        return getClasstreeLastMain(getTenantCode(request), null, CLADDTREETYPE, false, null, request);
    }

    /**
     * 商品分类树（母子）
     */
    @RequestMapping(value = "queryClasstreeForMz.json", name = "商品分类树（母子）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForMz(HttpServletRequest request) {
        // Same guard and query as queryClasstreeForUser.
        UserSession userSession = getUserSession(request);
        String memberCode = userSession.getUserPcode();
        if (StringUtils.isBlank(memberCode)) {
            logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
            return null;
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false, null, request);
    }

    /**
     * 商品分类树（商家）
     */
    @RequestMapping(value = "queryClasstreeFormMem.json", name = "商品分类树（商家）")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeFormMem(HttpServletRequest request) {

        // Same owner resolution as queryClasstreePageFromMem, but returns the pruned tree.
        String memberCode = "";
        UserSession userSession = getUserSession(request);
        UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(userSession.getUserPcode(),
            getTenantCode(request));
        if (null != userinfo) {
            memberCode = userinfo.getUserinfoParentCode();
            if (StringUtils.isBlank(memberCode)) {
                logger.error(CODE + ".queryClasstreeFormMem", "menberCode为空！");
                return null;
            }
        }
        return getClasstreeLastMain(getTenantCode(request), memberCode, CLADDTREETYPE, false, null, request);
    }

    /**
     * fetchSave 增加商品分类
     * @return
     */
    public HtmlJsonReBean fetchSavePlus(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain,
        Boolean flag) {
        // Save path for the user and platform variants. fetchEdit either returns an error bean or
        // null, and only null leads to the save.
        if (null == rsClasstreeReDomain || null == request) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // put true makes any same-name row a conflict, the rule for creating.
        HtmlJsonReBean htmlJsonReBean = fetchEdit(request, rsClasstreeReDomain, flag, true);
        if (null != htmlJsonReBean) {
            return htmlJsonReBean;
        } else {
            return rsClasstreeService.saveClasstree(rsClasstreeReDomain);
        }
    }

    /**
     * fetchUpdate 编辑商品分类
     */
    public HtmlJsonReBean fetchUpdatePlus(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain,
        Boolean flag) {
        // Edit path for the user and platform variants, with the same null-means-valid contract
        // from fetchEdit.
        if (null == rsClasstreeReDomain || null == request) {
            logger.error(CODE + ".fetchUpdatePlus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // put false lets the record keep its own name during an edit.
        HtmlJsonReBean htmlJsonReBean=fetchEdit(request, rsClasstreeReDomain, flag, false);
        if(null!=htmlJsonReBean){
            return htmlJsonReBean;
        }else{
            return rsClasstreeService.updateClasstree(rsClasstreeReDomain);
        }
    }

    /**
     * Shared validation for fetchSavePlus and fetchUpdatePlus. flag decides whether the owner is
     * re-set from the session or platform rule; put chooses the create rule (any name match
     * conflicts) or the edit rule (only other ids conflict). Tenant and channel are set in both
     * modes, so unlike fetchUpdate, edits here also refresh channelCode and channelName.
     */
    public HtmlJsonReBean fetchEdit(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain, Boolean flag,
            boolean put) {
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".updateClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Flag is a Boolean and is unboxed here, so a null value throws NullPointerException.
        if (flag) {
            UserSession userSession = getUserSession(request);
            if (null == userSession) {
                logger.error(CODE + ".updateClasstree", "userSession is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
            }
            if (checkMemquaPlat(request)) {
                rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
                rsClasstreeReDomain.setMemberName("平台");
            } else {
                rsClasstreeReDomain.setMemberCode(userSession.getUserPcode());
                rsClasstreeReDomain.setMemberName(userSession.getUserName());
            }
        }
        // The tenant is always overwritten from the request before the name query.
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));
        makeChannel(rsClasstreeReDomain, request);

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());
        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService
            .queryClasstreePage(param);
        // As in fetchSave, the query result itself must be non-null.
        if (null != rsClasstreeReDomainSupQueryResult.getRows()
            && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            if (put) {
                logger.debug(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
            } else {
                // Edit rule: only a same-name row with a different id is a conflict; the record
                // being edited may match itself.
                for (RsClasstreeReDomain rsClasstree : rsClasstreeReDomainSupQueryResult.getList()) {
                    if (!rsClasstreeReDomain.getClasstreeId().equals(rsClasstree.getClasstreeId())) {
                        logger.debug(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
                    }
                }
            }

        }
        // null tells the caller that validation passed and the domain is ready to persist.
        return null;

    }

    /**
     * 
     * 查询pntreeCode
     * @return
     */
    @RequestMapping(value = "getpntreeCode.json", name = "查询pntreeCode")
    @ResponseBody
    public RsClasstreeReDomain getpntreeCode(HttpServletRequest request, String classTreeCode) {
        // assemMapParam must return a non-null map here, because put is called on it directly. The
        // given code is added to the request parameters, and one category is returned by code.
        Map<String, Object> param = assemMapParam(request);
        param.put("classtreeCode", classTreeCode);
        return rsClasstreeService.getClasstreeByCode(param);
    }
    
     /**
     * 根据末级分类查询总分类
     */
    @RequestMapping(value = "getClasstreeCodeName.json", name = "根据末级分类查询总分类")
    @ResponseBody
    public HtmlJsonReBean getClasstreeCodeName(HttpServletRequest request,String classtreeCode) {
        // A blank code returns null. Otherwise the service's full-name string for the code and
        // request tenant is wrapped in an HtmlJsonReBean.
        if (StringUtils.isBlank(classtreeCode)) {
            logger.error(CODE + ".getClasstreeFullName", "参数为空！");
            return null;
        }
        String classtreeFullName = rsClasstreeService.getClasstreeFullName(classtreeCode, getTenantCode(request));
        return new HtmlJsonReBean(classtreeFullName);
    }
    
     /**
     * 竞价增加商品分类
     * @return
     */
    @RequestMapping(value = "saveClasstreeForAt.json", name = "竞价增加商品分类")
    @ResponseBody
    public HtmlJsonReBean saveClasstreeForAt(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Save flow like fetchSave, except for a non-platform request. There the owner is the
        // session's userinfo parent code and parent name rather than the user's own pcode and
        // name.
        if (null == rsClasstreeReDomain) {
            logger.error(CODE + ".saveClasstree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveClasstree", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        if (checkMemquaPlat(request)) {
            rsClasstreeReDomain.setMemberCode(getTeananMemberCode(request));
            rsClasstreeReDomain.setMemberName("平台");
        } else {
            // The duplicate check below then runs within the parent's categories.
            rsClasstreeReDomain.setMemberCode(userSession.getUserinfoParentCode());
            rsClasstreeReDomain.setMemberName(userSession.getUserinfoParentName());
        }
        rsClasstreeReDomain.setTenantCode(getTenantCode(request));
        // Runs after the owner is set, since the cache keys use memberCode.
        makeChannel(rsClasstreeReDomain, request);

        Map<String, Object> param = new HashMap<String, Object>();
        param.put("classtreeName", rsClasstreeReDomain.getClasstreeName());
        param.put("tenantCode", rsClasstreeReDomain.getTenantCode());
        param.put("memberCode", rsClasstreeReDomain.getMemberCode());
        SupQueryResult<RsClasstreeReDomain> rsClasstreeReDomainSupQueryResult = rsClasstreeService
            .queryClasstreePage(param);

        // Any same-name row for this tenant and owner refuses the save.
        if (null != rsClasstreeReDomainSupQueryResult.getRows()
            && rsClasstreeReDomainSupQueryResult.getRows().size() > 0) {
            logger.error(CODE + ".saveClasstree", "商品分类名称已被使用，请重新填写");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类名称已被使用，请重新填写");
        }

        return rsClasstreeService.saveClasstree(rsClasstreeReDomain);

    }
    
     /**
     * 竞价编辑商品分类
     */
    @RequestMapping(value = "updateClasstreeForAt.json", name = "竞价编辑商品分类")
    @ResponseBody
    public HtmlJsonReBean updateClasstreeForAt(HttpServletRequest request, RsClasstreeReDomain rsClasstreeReDomain) {

        // Edits go through fetchUpdate, which sets the owner to the session pcode, not the parent
        // code saveClasstreeForAt uses. The two can check duplicates in different member scopes.
        return fetchUpdate(request, rsClasstreeReDomain);
    }
    
     /**
     * 平台商品分类列表(分页)
     */
    @RequestMapping(value = "queryClasstreePageStr.json", name = "平台商品分类列表(分页)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreePageStr(HttpServletRequest request) {
        // Same query as queryClasstreePage.
        return getClasstreeLastMain(getTenantCode(request), getTeananMemberCode(request), CLADDTREETYPE, true, null,
            request);
    }

    /**
     * 查询商品虚拟分类分页列表-树形-后台
     */
    @RequestMapping(value = "queryClasstreeGoodsClassForRetList.json", name = "查询商品虚拟分类分页列表-树形-后台")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeGoodsClassForRetList(HttpServletRequest request) {
        // param is dereferenced below without a null check, so assemMapMemberParam must return a
        // map.
        Map<String, Object> param = assemMapMemberParam(request);
        // The channel is looked up for the merchant code. When none is found, the request's
        // current channel is used.
        String code = getChannelByMem(getMerchantCode(request), request);
    	String channelCode = null == code ? getNowChannel(request) : code;
        // The type comes from the request's classtreeType, defaulting to "0". The value must be a
        // String for the cast to succeed.
        String classtreeType = null == param.get("classtreeType") ? CLADDTREETYPE : (String) param.get("classtreeType");
        // Boolean.valueOf gives true only for "true" in any case. An absent flag or any other text
        // gives false, which selects the pruned tree.
        boolean showFlag = null == param.get("flag") ? false : Boolean.valueOf((String) param.get("flag"));
        logger.debug(CODE + ".queryClasstreeGoodsClassForRetList.", channelCode + "=:="+":="+param);
        // The merchant code is passed as memberCode, but getClasstreeLastMain applies it only to
        // platform requests and uses the session pcode otherwise.
        return getClasstreeLastMain(getTenantCode(request),getMerchantCode(request),classtreeType,showFlag,channelCode,request);
    }
}
