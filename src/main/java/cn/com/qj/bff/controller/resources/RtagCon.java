/*
 * Spring MVC controller serving JSON endpoints for product tags ("rtag") and for the links between
 * tags and goods. Tag create and update first run checkRtagName against the tenant's existing
 * names. They then stamp tenant and session-derived member fields before handing off to
 * RsRtagService, and update also copies the new name and colours onto goods-tag rows through
 * RsGoodsRtagService. Tag delete is refused while any goods-tag row still references the tag's
 * code. Goods-tag save and delete parse a JSON array from paramStr in shared private helpers, and
 * the tag query endpoints mostly share the same parameter tweaks before calling queryRtagPage.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsRtagDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsRtagDomain;
import cn.com.qj.bff.domain.rs.RsRtagReDomain;
import cn.com.qj.bff.service.rs.RsGoodsRtagService;
import cn.com.qj.bff.service.rs.RsRtagService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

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
@RequestMapping(value = "/web/rs/rtag", name = "商品标签")
public class RtagCon extends SpringmvcController {


    /**
     * Prefix for log keys, joined with the method name, e.g. "rs.rtag.con.saveRtag".
     */
    private static String CODE = "rs.rtag.con";

    @Autowired
    private RsRtagService rsRtagService;
    @Autowired
    private RsGoodsRtagService rsGoodsRtagService;
    @Autowired
    private RsSkuService rsSkuService;

    @Override
    protected String getContext() {
        return "rtag";
    }

    @RequestMapping(value = "saveRtag.json", name = "增加商品标签")
    @ResponseBody
    public HtmlJsonReBean saveRtag(HttpServletRequest request, RsRtagDomain rsRtagDomain) {
        if (null == rsRtagDomain) {
            this.logger.error(CODE + ".saveRtag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String rtagName = rsRtagDomain.getRtagName();
        // A blank name is rejected without logging, unlike the null-domain case above.
        if (StringUtils.isBlank(rtagName)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }


        // The duplicate-name check is called directly as a method; only a result whose sysRecode
        // is "error" aborts the save, and that result is returned to the client unchanged.
        HtmlJsonReBean htmlJsonReBean = checkRtagName(request,rtagName, rsRtagDomain.getRtagCode());
        if (null != htmlJsonReBean && htmlJsonReBean.getSysRecode().equals("error")) {
            return htmlJsonReBean;
        }
        // The session supplies the user code, its parent code as member code, and the company name
        // as member name; request values for these fields are overwritten.
        UserSession userSession = getUserSession(request);

        rsRtagDomain.setTenantCode(this.getTenantCode(request));
        // The tag type is always forced to "0", whatever the client sent.
        rsRtagDomain.setRtagType("0");
        rsRtagDomain.setUserCode(userSession.getUserCode());
        rsRtagDomain.setMemberCode(userSession.getUserPcode());
        rsRtagDomain.setMemberName(userSession.getMerberCompname());

        return rsRtagService.saveRtag(rsRtagDomain);
    }

    @RequestMapping(value = "getRtag.json", name = "获取商品标签信息")
    @ResponseBody
    public RsRtagReDomain getRtag(Integer rtagId) {
        // A missing id yields a null response body rather than an error bean.
        if (StringUtils.isBlank(rtagId)) {
            this.logger.error(CODE + ".getRtag", "param is null");
            return null;
        }
        return rsRtagService.getRtag(rtagId);
    }

    @RequestMapping(value = "updateRtag.json", name = "更新商品标签")
    @ResponseBody
    public HtmlJsonReBean updateRtag(HttpServletRequest request, RsRtagDomain rsRtagDomain) {
        // The tag code is required because it both excludes the tag itself from the name check and
        // keys the goods-tag sync below.
        if (null == rsRtagDomain || null == rsRtagDomain.getRtagCode()) {
            this.logger.error(CODE + ".updateRtag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String rtagName = rsRtagDomain.getRtagName();
        if (StringUtils.isBlank(rtagName)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Passing the tag's own code lets it keep its current name without tripping the duplicate
        // check.
        HtmlJsonReBean htmlJsonReBean = checkRtagName(request,rtagName, rsRtagDomain.getRtagCode());
        if (null != htmlJsonReBean && htmlJsonReBean.getSysRecode().equals("error")) {
            return htmlJsonReBean;
        }
        UserSession userSession = getUserSession(request);

        rsRtagDomain.setTenantCode(this.getTenantCode(request));
        rsRtagDomain.setRtagType("0");
        rsRtagDomain.setUserCode(userSession.getUserCode());
        rsRtagDomain.setMemberCode(userSession.getUserPcode());
        rsRtagDomain.setMemberName(userSession.getMerberCompname());

        // The result of the tag update is what the caller receives; the goods-tag sync after it
        // runs whatever that result was.
        HtmlJsonReBean htmlJsonReBean1 = rsRtagService.updateRtag(rsRtagDomain);


        // Goods-tag rows keep their own copy of the tag's name, font and background, so these are
        // pushed to every row matching the tag code within the current tenant.
        RsGoodsRtagDomain rsGoodsRtagDomain = new RsGoodsRtagDomain();
        rsGoodsRtagDomain.setRtagCode(rsRtagDomain.getRtagCode());
        rsGoodsRtagDomain.setRtagName(rsRtagDomain.getRtagName());
        rsGoodsRtagDomain.setRtagFont(rsRtagDomain.getRtagFont());
        rsGoodsRtagDomain.setRtagBack(rsRtagDomain.getRtagBack());
        rsGoodsRtagDomain.setTenantCode(this.getTenantCode(request));
        rsGoodsRtagService.updateByRtagCode(rsGoodsRtagDomain);

        return htmlJsonReBean1;
    }

    @RequestMapping(value = "deleteRtag.json", name = "删除商品标签")
    @ResponseBody
    public HtmlJsonReBean deleteRtag(Integer rtagId) {
        if (StringUtils.isBlank(rtagId)) {
            this.logger.error(CODE + ".deleteRtag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //获取商品标签信息
        RsRtagReDomain rsRtagReDomain=rsRtagService.getRtag(rtagId);

        // Any goods-tag row with this tag code and tenant blocks deletion, so goods must be
        // untagged first.
        SupQueryResult<RsGoodsRtagReDomain> supQueryResult=rsGoodsRtagService.queryGoodsRtagPage(getQueryMapParam("rtagCode,tenantCode", rsRtagReDomain.getRtagCode(),rsRtagReDomain.getTenantCode()));
        if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
            this.logger.error(CODE + ".deleteRtag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "已有关联商品，请先取消商品标签！");
        }

        return rsRtagService.deleteRtag(rtagId);
    }

    @RequestMapping(value = "queryRtagPage.json", name = "查询商品标签分页列表")
    @ResponseBody
    public SupQueryResult<RsRtagReDomain> queryRtagPage(HttpServletRequest request) {
        // Parameters are assembled from the request. channelCode is dropped so tags are not
        // filtered by channel, and the order and fuzzy flags are set for the service query.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.remove("channelCode");
            param.put("order", true);
            param.put("fuzzy", true);
        }

        return rsRtagService.queryRtagPage(param);
    }

    @RequestMapping(value = "updateRtagState.json", name = "更新商品标签状态")
    @ResponseBody
    public HtmlJsonReBean updateRtagState(String rtagId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(rtagId)) {
            this.logger.error(CODE + ".updateRtagState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The id arrives as a string and is converted here, so a non-numeric value throws
        // NumberFormatException; the fourth argument is always null.
        return rsRtagService.updateRtagState(Integer.valueOf(rtagId), dataState, oldDataState, null);
    }

    @RequestMapping(value = "checkRtagName.json", name = "标签名检查")
    @ResponseBody
    public HtmlJsonReBean checkRtagName(HttpServletRequest request,
                                        String rtagName, String rtagCode) {
        if (StringUtils.isBlank(rtagName)) {
            this.logger.error(CODE + ".checkRtagName", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Looks up tags with this exact name in the current tenant; the fuzzy flag is not set
        // here, unlike the list endpoints.
        SupQueryResult<RsRtagReDomain> supQueryResult = rsRtagService.queryRtagPage(getQueryMapParam("rtagName,tenantCode",rtagName,getTenantCode(request)));

        if (null != supQueryResult && null != supQueryResult.getRows() && !supQueryResult.getRows().isEmpty()) {

            boolean flag = false;
            // With a code given, a name is a duplicate only if another tag uses it. For example,
            // when updating code A to "New", rows [A] pass, while rows [A, B] fail on B.
            if (StringUtils.isNotBlank(rtagCode)) {
                for (RsRtagReDomain rsRtagReDomain : supQueryResult.getRows()){
                    if(rtagCode.equals(rsRtagReDomain.getRtagCode())){
                    }else{
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "标签名称已存在！请重新输入");
                    }

                }
                // The flag is reached only when every matching row belongs to the given code,
                // which skips the generic duplicate test below.
                flag = true;
            }
            // Without a code, as on a plain create, any existing row with the name counts as a
            // duplicate.
            if (!flag && null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
                this.logger.error(CODE + ".checkRtagName", " exist rtagName");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "标签名称已存在！请重新输入");
            }

        }
        // An empty bean signals that the name is free; callers test only for the "error" code.
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "goodsRtagRel.json", name = "标签发布")
    @ResponseBody
    public HtmlJsonReBean goodsRtagRel(HttpServletRequest request) {
        // Publishing asks the service to change goods-tag state across the current tenant, passing
        // 1 and 0 as the state values.
        return rsGoodsRtagService.updateStateList(getTenantCode(request), 1, 0);
    }

    @RequestMapping(value = "saveGoodsRtag.json", name = "保存标签商品")
    @ResponseBody
    public HtmlJsonReBean saveGoodsRtag(HttpServletRequest request, String paramStr) {
        // Both save endpoints share one helper, so their behaviour is identical.
        return saveGoodsRtagMain(request,paramStr);
    }



    @RequestMapping(value = "saveGoodsRtagForPla.json", name = "保存标签商品-平台商品列表页")
    @ResponseBody
    public HtmlJsonReBean saveGoodsRtagForPla(HttpServletRequest request, String paramStr) {
        return saveGoodsRtagMain(request,paramStr);
    }

    private HtmlJsonReBean saveGoodsRtagMain(HttpServletRequest request, String paramStr){

        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".saveGoodsRtag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // paramStr must be a JSON array of goods-tag objects; an empty array or a failed
        // conversion ends in the same error.
        List<RsGoodsRtagDomain> rsGoodsRtagDomains= JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr,RsGoodsRtagDomain.class);
        if (ListUtil.isEmpty(rsGoodsRtagDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换失败！");
        }

        UserSession userSession = getUserSession(request);
        // Without a session the endpoint returns a null body instead of an error bean.
        if(null==userSession){
            return null;
        }

        List<RsGoodsRtagDomain> rsGoodsRtagDomainList = new ArrayList<>();


        for (RsGoodsRtagDomain rsGoodsRtagDomain:rsGoodsRtagDomains) {

            //查询商品下sku的标签记录
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsCode", rsGoodsRtagDomain.getGoodsCode());
            map.put("tenantCode", rsGoodsRtagDomain.getTenantCode());
            SupQueryResult<RsResourceGoodsRtagReDomain> rsResourceGoodsRtagReDomainSupQueryResult = rsSkuService.querySkuGoodsRtagPage(map);
            if(ListUtil.isNotEmpty(rsResourceGoodsRtagReDomainSupQueryResult.getList())){
                for (RsResourceGoodsRtagReDomain rsResourceGoodsRtagReDomain : rsResourceGoodsRtagReDomainSupQueryResult.getList()){
                    if(StringUtils.isNotBlank(rsResourceGoodsRtagReDomain.getRtag())){
                        if(rsResourceGoodsRtagReDomain.getRtag().contains(rsGoodsRtagDomain.getRtagName())){
                            //已含该标签时不做处理
                        }
                    }
                }
            }


            // The tenant sent in the JSON is replaced by the request's tenant, and member fields
            // come from the session; every parsed item is kept for the batch.
            rsGoodsRtagDomain.setTenantCode(this.getTenantCode(request));
            rsGoodsRtagDomain.setMemberCode(userSession.getUserPcode());
            rsGoodsRtagDomain.setMemberName(userSession.getMerberCompname());

            rsGoodsRtagDomainList.add(rsGoodsRtagDomain);
        }

        // All items go to the service in one batch call.
        return rsGoodsRtagService.saveGoodsRtagBatch(rsGoodsRtagDomainList);
    }

    @RequestMapping(value = "deleteGoodsRtag.json", name = "删除标签商品")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsRtag(HttpServletRequest request, String paramStr) {

        return deleteGoodsRtagMain(paramStr);
    }

    @RequestMapping(value = "deleteGoodsRtagForPla.json", name = "删除标签商品-平台商品列表页")
    @ResponseBody
    public HtmlJsonReBean deleteGoodsRtagForPla(HttpServletRequest request, String paramStr) {

        return deleteGoodsRtagMain(paramStr);
    }


    private HtmlJsonReBean deleteGoodsRtagMain(String paramStr){


        if (StringUtils.isEmpty(paramStr)) {
            this.logger.error(CODE + ".deleteGoodsRtag", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // Deletion uses the parsed items as sent, with no tenant or session stamping, unlike the
        // save path.
        List<RsGoodsRtagDomain> rsGoodsRtagDomains= JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr,RsGoodsRtagDomain.class);
        if (ListUtil.isEmpty(rsGoodsRtagDomains)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数转换失败！");
        }
        return rsGoodsRtagService.deleteGoodsRtagList(rsGoodsRtagDomains);

    }


    @RequestMapping(value = "queryRtagPageBySearch.json", name = "查询商品标签分页列表-搜索页")
    @ResponseBody
    public SupQueryResult<RsRtagReDomain> queryRtagPageBySearch(HttpServletRequest request) {

        return queryRtagMain(request);
    }

    @RequestMapping(value = "queryRtagForPla.json", name = "商品标签列表-平台商品列表页")
    @ResponseBody
    public SupQueryResult<RsRtagReDomain> queryRtagForPla(HttpServletRequest request) {

        return queryRtagMain(request);
    }

    /**
     * Shared by the search-page and platform-page endpoints; it applies the same tweaks as
     * queryRtagPage.
     */
    private SupQueryResult<RsRtagReDomain> queryRtagMain(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.remove("channelCode");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsRtagService.queryRtagPage(param);
    }


    @RequestMapping(value = "queryRtagByGoodsClass.json", name = "查询商品标签列表-虚拟分类页")
    @ResponseBody
    public SupQueryResult<RsRtagReDomain> queryRtagByGoodsClass(HttpServletRequest request) {
        // Unlike the other list endpoints, channelCode is left in place, so results stay filtered
        // by channel if the request carries one.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsRtagService.queryRtagPage(param);
    }

    @RequestMapping(value = "queryRtagPageOrder.json", name = "查询商品标签分页列表-优先级")
    @ResponseBody
    public SupQueryResult<RsRtagReDomain> queryRtagPageOrder(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            // orderStr asks the service to sort ascending on the APPMANAGE_ICODE column, giving
            // the priority order this endpoint is named for.
            param.put("orderStr", "APPMANAGE_ICODE ASC");
        }
        return rsRtagService.queryRtagPage(param);
    }

}
