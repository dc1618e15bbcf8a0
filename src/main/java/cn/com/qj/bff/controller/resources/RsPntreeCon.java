/*
 * Serves JSON endpoints under /web/rs/pntree that create, read, edit, delete and list product
 * types, and hands each operation to the injected services. Tenant and channel codes are read from
 * the request and set on domains or query maps before those calls. Deleting a type first checks
 * that no valid goods use its code, then removes the type and its brand relations and blanks the
 * type code on a spec group. Paged listings are enriched with brand and spec group codes from
 * lookup maps keyed by type code. Template lookups filter type lists so that types already bound
 * to a template are skipped.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ge.GeGextempReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ge.GeGextempService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSpecService;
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
@RequestMapping(value = "/web/rs/pntree", name = "商品类型")
public class RsPntreeCon extends SpringmvcController {

    @Override
    protected String getContext() {
        // Context name handed to the SpringmvcController base class.
        return "pntree";
    }

    /**
     * Prefix for logger keys; methods append their own name to it.
     */
    private static String CODE = "rs.pntree.con";

    @Autowired
    private RsPntreeService rsPntreeService;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    @Autowired
    private GeGextempService geGextempService;

    @Autowired
    private RsBrandRelationService rsBrandRelationService;

    @Autowired
    private RsSpecService rsSpecService;


    //增加
    @RequestMapping(value = "savePntree.json", name = "增加商品类型")
    @ResponseBody
    public HtmlJsonReBean savePntree(HttpServletRequest request, RsPntreeDomain rsPntreeDomain) {
        // A missing domain is answered with an error bean whose message is "null" instead of an
        // exception.
        if (null == rsPntreeDomain) {
            logger.error(CODE + ".savePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.error(CODE + "savePntree.param", JsonUtil.buildNormalBinder().toJson(rsPntreeDomain));

        // Collects the names of the tenant's types returned by queryPntreePage and rejects the
        // save if the new name equals one of them. The match is exact through List.contains: with
        // "Shoes" and "Hats" stored, saving "Hats" fails and saving "hats" passes.
        List<String> checklist = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", getTenantCode(request));
        SupQueryResult<RsPntreeReDomain> result = rsPntreeService.queryPntreePage(param);
        List<RsPntreeReDomain> list = result.getList();
        for (RsPntreeReDomain rsPntreeReDomain : list) {
            checklist.add(rsPntreeReDomain.getPntreeName());
        }
        if (checklist.contains(rsPntreeDomain.getPntreeName())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品类型名称重复");
        }

        // Tenant and channel come from the request and overwrite any values bound from client
        // parameters.
        rsPntreeDomain.setTenantCode(getTenantCode(request));
        rsPntreeDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        return rsPntreeService.savePntree(rsPntreeDomain);
    }

    //信息获取
    @RequestMapping(value = "getPntree.json", name = "获取商品类型信息")
    @ResponseBody
    public RsPntreeReDomain getPntree(String pntreeId) {
        if (StringUtils.isBlank(pntreeId)) {
            logger.error(CODE + ".getPntree", "param is null");
            return null;
        }
        // Blank ids return null early; a non-numeric id such as "12a" makes Integer.valueOf throw
        // NumberFormatException.
        return rsPntreeService.getPntree(Integer.valueOf(pntreeId));
    }

    //编辑
    @RequestMapping(value = "updatePntree.json", name = "编辑商品类型")
    @ResponseBody
    public HtmlJsonReBean updatePntree(HttpServletRequest request, RsPntreeDomain rsPntreeDomain) {
        if (null == rsPntreeDomain) {
            logger.error(CODE + ".updatePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // As in savePntree, tenant and channel are taken from the request rather than from the
        // submitted form.
        rsPntreeDomain.setTenantCode(getTenantCode(request));
        rsPntreeDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        return rsPntreeService.updatePntree(rsPntreeDomain);
    }

    //删除
    @RequestMapping(value = "deletePntree.json", name = "删除商品类型")
    @ResponseBody
    public HtmlJsonReBean deletePntree(HttpServletRequest request, String pntreeId) {
        if (StringUtils.isBlank(pntreeId)) {
            logger.error(CODE + ".deletePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        // The type is loaded by numeric id to get its code, because goods, brand relations and
        // spec groups refer to a type by code. A blank code ends the request with an error before
        // anything is deleted.
        RsPntreeReDomain pntreeReDomain = rsPntreeService.getPntree(Integer.valueOf(pntreeId));
        String pntreeCode = pntreeReDomain.getPntreeCode();
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".deletePntree", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        String tenantCode = getTenantCode(request);
        // The same map (type code, tenant, validFlag=true) is used for the goods check and later
        // for the spec group query.
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("pntreeCode", pntreeCode);
        param.put("tenantCode", tenantCode);
        param.put("validFlag", true);
        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainList = rsResourceGoodsService.queryResourceGoodsPage(param);
        // Any valid goods that reference this code block the delete with an in-use message, and
        // nothing is removed.
        if (null != rsResourceGoodsReDomainList.getList() && rsResourceGoodsReDomainList.getList().size() > 0) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品类型使用中");
        }

        // The type is removed first, then its brand relations by code, then the spec group is
        // updated. Only the result of the type delete is returned, so the outcome of the later
        // steps does not change the response.
        HtmlJsonReBean htmlJsonReBean = rsPntreeService.deletePntree(Integer.valueOf(pntreeId));
        rsBrandRelationService.queryBrandRelationPage(param);
        rsBrandRelationService.deleteBrandRelationByPntree(pntreeCode);

        SupQueryResult<RsSpecGroupReDomain> supQueryResult1 = rsSpecService.querySpecGroupPage(param);
        //将商品规格分组的商品类型code置为空
        if (null != supQueryResult1 && ListUtil.isNotEmpty(supQueryResult1.getList())) {
            RsSpecGroupReDomain rsSpecGroupReDomain = supQueryResult1.getList().get(0);
            rsSpecGroupReDomain.setPntreeCode("");
            rsSpecService.updateSpecGroup(rsSpecGroupReDomain);
        }
        return htmlJsonReBean;
    }

    //类型树列表
    @RequestMapping(value = "queryPntreeTree.json", name = "商品类型列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTree(HttpServletRequest request) {
        // assemMapParam builds the filter map from the request. The order and fuzzy flags are
        // added only when a map exists; a null map goes to the service as is.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPntreeService.queryPntreeTree(param);
    }

    //商品选择商品类型管控
    @RequestMapping(value = "queryPntreeTreeFromMsc.json", name = "商品类型列表-频道列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeFromMsc(HttpServletRequest request) {
        // Request filters are ignored here. The map holds only the ordering flag and the caller's
        // tenant, so the whole tenant tree is returned.
        Map<String, Object> param = new HashMap<String, Object>();
        //查排序
        param.put("order", true);
        param.put("tenantCode", getTenantCode(request));
        return rsPntreeService.queryPntreeTree(param);
    }

    //礼包分类
    @RequestMapping(value = "queryPntreeTreeFromGift.json", name = "商品类型列表-礼包分类")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeFromGift(HttpServletRequest request) {
        // Builds the same parameters as queryPntreeTreeFromMsc, so for a given tenant both
        // endpoints return the same tree.
        Map<String, Object> param = new HashMap<String, Object>();
        //查排序
        param.put("order", true);
        param.put("tenantCode", getTenantCode(request));
        return rsPntreeService.queryPntreeTree(param);
    }

    //列表分页-卡券
    @RequestMapping(value = "queryPntreePageCard.json", name = "商品类型列表(分页)-卡券")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePageCard(HttpServletRequest request) {
        // Same parameters and enrichment as queryPntreePage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryPntreeByParam(param, getTenantCode(request));
    }

    //列表分页
    @RequestMapping(value = "queryPntreePage.json", name = "商品类型列表(分页)")
    @ResponseBody
    public SupQueryResult<RsPntreeReDomain> queryPntreePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryPntreeByParam(param, getTenantCode(request));
    }

    /**
     * Fetches one page of types. When the page has rows, it loads the tenant's brand relations and
     * spec groups once and copies the values that match each row's pntreeCode. Rows without a
     * match keep their existing brand and spec strings. The tenant is passed separately because
     * the lookups use a new map holding only the tenant, not the page filters. An empty or null
     * page is returned unchanged.
     */
    public SupQueryResult<RsPntreeReDomain> queryPntreeByParam(Map<String, Object> param, String tenantCode) {
        SupQueryResult<RsPntreeReDomain> supQueryResult = rsPntreeService.queryPntreePage(param);
        if (null != supQueryResult && null != supQueryResult.getList() && supQueryResult.getList().size() > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", tenantCode);
            List<RsPntreeReDomain> reList = new ArrayList<RsPntreeReDomain>();
            // 获取商品品牌绑定关系
            Map<String, String> brandCodeMap = getRelBrandCode(map);
            // The helpers return null when their query has no rows. An empty map takes its place
            // so the lookups below need no null checks.
            if (null == brandCodeMap) {
                brandCodeMap = new HashMap<String, String>();
            }

            // 获取商品规格属性分组
            Map<String, String> specGroupMap = getSpecGroupCode(map);
            if (null == specGroupMap) {
                specGroupMap = new HashMap<String, String>();
            }

            for (RsPntreeReDomain rsPntreeReDomain : supQueryResult.getList()) {
                // 品牌code
                if (brandCodeMap.containsKey(rsPntreeReDomain.getPntreeCode())) {
                    rsPntreeReDomain.setBrandCodeStr(brandCodeMap.get(rsPntreeReDomain.getPntreeCode()));
                }
                // 属性分组code
                if (specGroupMap.containsKey(rsPntreeReDomain.getPntreeCode())) {
                    rsPntreeReDomain.setSpecGroupCodeStr(specGroupMap.get(rsPntreeReDomain.getPntreeCode()));
                }
                reList.add(rsPntreeReDomain);
            }
            // List and rows are both set to the enriched list, so either field of the result
            // carries the added codes.
            supQueryResult.setList(reList);
            supQueryResult.setRows(reList);
            return supQueryResult;
        }
        return supQueryResult;
    }

    /**
     * 获取品牌code ，以逗号分隔
     */
    private Map<String, String> getRelBrandCode(Map<String, Object> map) {
        // Changes the caller's map by adding the fuzzy flag. It builds a comma-separated brand
        // code string for each type, placing each new code in front of those already collected:
        // relations B1, B2, B3 for type T, in query order, give "B3,B2,B1". It returns null, not
        // an empty map, when no relations come back.
        map.put("fuzzy", true);
        Map<String, String> reMap = new HashMap<String, String>();
        SupQueryResult<RsBrandRelationReDomain> supQueryResult1 = rsBrandRelationService.queryBrandRelationPage(map);
        if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
            for (RsBrandRelationReDomain rsBrandRelationReDomain : supQueryResult1.getList()) {
                StringBuilder brandCode = new StringBuilder(rsBrandRelationReDomain.getBrandCode());
                if (reMap.containsKey(rsBrandRelationReDomain.getPntreeCode())) {
                    brandCode.append(",");
                    brandCode.append(reMap.get(rsBrandRelationReDomain.getPntreeCode()));
                }
                reMap.put(rsBrandRelationReDomain.getPntreeCode(), brandCode.toString());
            }
            return reMap;
        }
        return null;
    }

    /**
     * 获取属性分组
     */
    private Map<String, String> getSpecGroupCode(Map<String, Object> map) {
        // Keeps one spec group code per type. When several groups share a type code, the last one
        // in the list wins, so G1 then G2 for T gives T→G2. It returns null when the query has no
        // rows.
        Map<String, String> reMap = new HashMap<String, String>();
        SupQueryResult<RsSpecGroupReDomain> supQueryResult1 = rsSpecService.querySpecGroupPage(map);
        if (null != supQueryResult1 && null != supQueryResult1.getList() && supQueryResult1.getList().size() > 0) {
            for (RsSpecGroupReDomain rsSpecGroupReDomain : supQueryResult1.getList()) {
                reMap.put(rsSpecGroupReDomain.getPntreeCode(), rsSpecGroupReDomain.getSpecGroupCode());
            }
            return reMap;
        }
        return null;
    }

    //下级列表
    @RequestMapping(value = "getChildByPntree.json", name = "获取类型子类列表")
    @ResponseBody
    public List<RsPntreeReDomain> getChildByPntree(HttpServletRequest request) {
        // Same order and fuzzy flag handling as the other request-driven listings.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPntreeService.getChildByPntree(param);
    }

    //修改状态
    @RequestMapping(value = "updatePntreeState.json", name = "编辑商品类型状态")
    @ResponseBody
    public HtmlJsonReBean updatePntreeState(String pntreeId, Integer dataState, Integer oldDataState) {
        // The id is parsed to Integer; dataState and oldDataState are passed on unchecked and may
        // be null.
        if (StringUtils.isBlank(pntreeId)) {
            logger.error(CODE + ".updatePntreeState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsPntreeService.updatePntreeState(Integer.valueOf(pntreeId), dataState, oldDataState);
    }

    //根据租户CODE查询商品类型
    @RequestMapping(value = "queryPntreePageByTenantCode.json", name = "根据租户CODE查询商品类型")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTenantCode(String tenantCode) {
        return fetchPntreePageByParam(tenantCode, "");
    }

    //根据租户CODE查询商品类型
    @RequestMapping(value = "queryPntreePageByTCodeAndPCode.json", name = "根据租户CODE查询商品类型-过滤已经关联的类型")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTCodeAndPCode(String tenantCode, String pntreeCode) {
        // The given pntreeCode is exempt from template filtering, so a type already bound to a
        // template still appears when it is that code.
        return fetchPntreePageByParam(tenantCode, pntreeCode);
    }

    /**
     * Loads the tenant's tree and all its templates. If any templates exist, it drops each tree
     * entry whose code is bound to one, unless that code equals pntreeCode. For example, with tree
     * A, B, C, templates on A and B, and pntreeCode B, the result is B, C. With no templates the
     * tree is returned unfiltered. A blank tenant gives null, not an empty list.
     */
    public List<RsPntreeReDomain> fetchPntreePageByParam(String tenantCode, String pntreeCode) {

        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".fetchPntreePageByParam", "param is null");
            return null;
        }

        List<RsPntreeReDomain> resultList = new ArrayList<RsPntreeReDomain>();
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);

        List<RsPntreeReDomain> pntreeReDomains = rsPntreeService.queryPntreeTree(param);

        SupQueryResult<GeGextempReDomain> geGextempReDomainSupQueryResult = geGextempService.queryGextempPage(param);
        if (null != geGextempReDomainSupQueryResult && null != geGextempReDomainSupQueryResult.getList() && geGextempReDomainSupQueryResult.getList().size() > 0) {
            Map<String, Object> beanMap = transformation(geGextempReDomainSupQueryResult.getList());
            for (RsPntreeReDomain rsPntreeReDomain : pntreeReDomains) {
                // 跳过已关联模板的类型（当前类型除外）
                if (rsPntreeReDomain.getPntreeCode().equals(beanMap.get(rsPntreeReDomain.getPntreeCode())) && !rsPntreeReDomain.getPntreeCode().equals(pntreeCode)) {
                    continue;
                } else {
                    resultList.add(rsPntreeReDomain);
                }
            }
            return resultList;
        } else {
            return pntreeReDomains;
        }
    }

    //根据租户CODE查询商品类型-商品图片分类页
    @RequestMapping(value = "queryPntreePageByTenantCodePicType.json", name = "根据租户CODE查询商品类型-商品图片分类页")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreePageByTenantCodePicType(String tenantCode) {
        // Same tenant tree query as fetchPntreePageByParam, but without template filtering; a
        // blank tenant returns null.
        if (StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".queryPntreePageByTenantCodePicType", "param is null");
            return null;
        }
        Map<String, Object> param = new HashMap<String, Object>();
        param.put("tenantCode", tenantCode);
        return rsPntreeService.queryPntreeTree(param);
    }


    //检查名称
    @RequestMapping(value = "checkPntreeName.json", name = "检查类型名称")
    @ResponseBody
    public RsPntreeReDomain checkPntreeName(HttpServletRequest request, String pntreeCode) {
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".checkPntreeName", "param is null");
            return null;
        }

        // The tenant comes from the request, not from the client, so the code is looked up only
        // within the caller's tenant.
        return rsPntreeService.getPntreeByCode(getQueryMapParam("tenantCode,pntreeCode", getTenantCode(request), pntreeCode));
    }

    /**
     * Maps each template's type code to itself, which gives a set of bound codes. Duplicate codes
     * collapse into one entry, and a null code becomes a null key, which HashMap allows.
     */
    public Map<String, Object> transformation(List<GeGextempReDomain> geGextempReDomains) {
        Map<String, Object> map = new HashMap<String, Object>();
        for (GeGextempReDomain geGextempReDomain : geGextempReDomains) {
            map.put(geGextempReDomain.getPntreeCode(), geGextempReDomain.getPntreeCode());
        }
        return map;
    }

    //商品选择商品类型管控
    @RequestMapping(value = "queryPntreeTreeAttribute.json", name = "商品类型列表")
    @ResponseBody
    public List<RsPntreeReDomain> queryPntreeTreeAttribute(HttpServletRequest request) {
        // The parameters are member-scoped, and the channel is resolved from the request's
        // merchant code through getChannelByMem. It is stored before the order and fuzzy flags are
        // added as in the other tree queries.
        Map<String, Object> param = assemMapMemberParam(request);
        String channelCode = getChannelByMem(getMerchantCode(request), request);
        param.put("channelCode", channelCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPntreeService.queryPntreeTree(param);
    }

}
