package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.cms.CmsContlistDomain;
import cn.com.qj.bff.domain.cms.CmsContlistReDomain;
import cn.com.qj.bff.domain.rs.GoodsDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.cms.CmsConttitleService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.map.HashedMap;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceBase", name = "商品基础服务")
public class ResourceBaseCon extends ResourceComCon {

    @Autowired
    private CmsConttitleService cmsConttitleService;

    private SupQueryResult<RsSkuReDomain> queryRsSkuPageForPlat(HttpServletRequest request, String goodsOrigin,
            Map<String, Object> param, String fileName) {
        Map<String, Object> infoMap = new HashMap<String, Object>();
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if (StringUtils.isBlank(fileName)) {
            fileName = "中台商品列表信息";
        }
        param.put("goodsOrigin", goodsOrigin);
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode = userSession.getUserCode();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);

            // 自定义的Excel模板
            if (StringUtils.isBlank(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertGoodsExcelParam());
            } else if ("inFoPgGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderUserInFoPgGoodsHeadExcelParam());
            } else if ("pgEGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgEGoodsExcelParam());
            } else if ("retailerGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerGoodsExcelParam());
            }
            logger.debug("rs.resourceBase.con.queryRsSkuPageForPlat.1111", param + "=:=" + infoMap);
            try {
                exportComExcel(request, param, infoMap, "rs.sku.querySkuOnePage", excelTemplate);
                return null;
            } catch (Exception e) {
                logger.error("rs.resourceBase.con.excelExportGoods.exportExcel", "导出异常！", e);
                return null;
            }
        }

        String classCodeAll = (String) param.get("classCodeAll");
        if (StringUtils.isNotBlank(classCodeAll)) {
            // 当前分类查询所有子节点
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll, null, getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            if (StringUtils.isBlank(classtreeCode)) {
                classtreeCode = classCodeAll;
            }
            param.put("classtreeCode", classtreeCode);
        }

        // 排除绑定的商品查询
        if (param.containsKey("conttitleCode") && param.containsKey("conttitleType")) {
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("orderStr", "CONTLIST_ORDER ASC ,GMT_CREATE DESC");
            map.put("conttitleCode", param.get("conttitleCode"));
            map.put("conttitleType", param.get("conttitleType"));
            map.put("tenantCode", getTenantCode(request));
            logger.debug("rs.resourceBase.con.queryRsSkuPageForPlat.queryContlistPage", param + "=:=" + map);
            SupQueryResult<CmsContlistReDomain> queryResult = cmsConttitleService.queryContlistPage(map);
            List<CmsContlistReDomain> queryResultList = queryResult.getList();
            List<String> codeList = queryResultList.stream()
                    .filter(e -> null != e.getContlistOpcode()).map(CmsContlistDomain::getContlistOpcode)
                    .collect(Collectors.toList());
            if (null != codeList && codeList.size() > 0) {
                String goodsEocodeNot = "";
                for (int i = 0; i < codeList.size(); i++) {
                    goodsEocodeNot += codeList.get(i);
                    if (i < codeList.size() - 1) {
                        goodsEocodeNot += ",";
                    }
                }
                param.put("skuNoNot", goodsEocodeNot);
            }
        }

        logger.info("rs.resourceBase.con.queryRsSkuPageForPlat.param", param);
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * 递归拼接分类树中叶子节点的分类编码，以逗号分隔
     */
    private String makeRsClasstreeListToStr(List<RsClasstreeReDomain> rsClasstreeList) {
        if (ListUtil.isEmpty(rsClasstreeList)) {
            return null;
        }
        String codeStr = "";
        String nextcodeStr = "";
        for (RsClasstreeReDomain rsClasstreeReDomain : rsClasstreeList) {
            if (StringUtils.isNotBlank(codeStr)) {
                codeStr += ",";
            }
            if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
                nextcodeStr = makeRsClasstreeListToStr(rsClasstreeReDomain.getChildList());
                if (StringUtils.isNotBlank(nextcodeStr)) {
                    codeStr += nextcodeStr;
                }
            } else {
                codeStr += rsClasstreeReDomain.getClasstreeCode();
            }
        }
        return codeStr;
    }

    /**
     * 标准和子商品都可以查
     * 
     * @param request
     * @return SupQueryResult<RsSkuReDomain>
     */
    @RequestMapping(value = "queryRsSkuAllPageForPlat.json",
                    name = "查询标准货品和子货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuAllPageForPlat(HttpServletRequest request) {
        String fileName = "示例客户商品列表";
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            map.put("userinfoQuality", "dealer");
            // 咨询部分excel导出模板
            map.put("excelTemplate", "inFoPgGoods");
            map.put("userCode", userSession.getUserCode());

        }
        return queryRsSkuPageForPlat(request, "0,20", map, fileName);
    }

    @RequestMapping(value = "queryRsSkuPagePlatForCms.json",
                    name = "查询标准货品和子货品(编辑器)")
    @ResponseBody
    public Map<String, Object> queryRsSkuPagePlatForCms(HttpServletRequest request) {
        // 组装参数
        Map<String, Object> map = assemMapParam(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            map.put("validFlag",true);

        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            return null;
        }
        Map<String, Object> returnSup = new HashedMap();
        returnSup.put("list", new ArrayList());
        returnSup.put("total", 0);
        map.put("memberCode", BaseInterUtil.getMemberCode(request));
        String flagStr = null == map.get("more") ? "" : (String) map.get("more");

        String channelCode = (String) map.get("channelCode");
        logger.error("rs.resourceBase.con.queryRsSkuPagePlatForCms.map"+ channelCode, JsonUtil.buildNormalBinder().toJson(map));
        if (StringUtils.isNotBlank(channelCode) && channelCode.equals("null")) {
            map.remove("channelCode");
        }
        boolean flag = Boolean.valueOf(flagStr);
        SupQueryResult<RsSkuReDomain> supQueryResult = rsSkuService.querySkuOnePage(map);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            GoodsDomain goodsDomain = null;
            List<GoodsDomain> goodsDomains = new ArrayList<>();
            returnSup.put("total", supQueryResult.getTotal());
            returnSup.put("pageTools", supQueryResult.getPageTools());
            if (flag) {
                map.put("memberBcode", userSession.getUserPcode());
            }
            for (RsSkuReDomain rsSkuReDomain : supQueryResult.getList()) {
                goodsDomain = new GoodsDomain();
                // 组装主体商品的信息
                try {
                    BeanUtils.copyAllPropertys(goodsDomain, rsSkuReDomain);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goodsDomain.setTitle(rsSkuReDomain.getGoodsName());
                goodsDomain.setSrc(rsSkuReDomain.getDataPic());

                // 组装需要返回的对象
                goodsDomains.add(goodsDomain);
            }
            returnSup.put("list", goodsDomains);
            return returnSup;
        }
        logger.error("rs.resourceBase.con.queryRsSkuPagePlatForCms.", JsonUtil.buildNormalBinder().toJson(map));
        return returnSup;
    }

    @RequestMapping(value = "querySkuPagePlatForCmsMore.json", name = "查询标准货品和子货品(编辑器)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPagePlatForCmsMore(HttpServletRequest request) {

        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);

        this.getUserSession(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            map.put("dataState", 2);
            map.put("dataOpbillstate", 1);

        }

        return queryRsSkuPageForPlat(request, null, map, null);
    }

    @RequestMapping(value = "queryResourceGoodsPageForPlat.json",
                    name = "查询标准商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForPlat(
            HttpServletRequest request) {
        return queryResourceGoodsPageForPlat(request, "0", true);
    }

    @RequestMapping(value = "queryResourceGoodsPageForPlatWhole.json",
                    name = "查询标准商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForPlatWhole(
            HttpServletRequest request) {
        return queryResourceGoodsPageForPlat(request, "0", false);
    }

    @RequestMapping(value = "queryRsSkuPageForPlat.json", name = "查询标准货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForPlat(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        if (StringUtils.isNotBlank((String) map.get("channelCode"))) {
            return queryRsSkuPageForPlat(request, null, map, null);
        }
        return queryRsSkuPageForPlat(request, "0", map, null);
    }

    @RequestMapping(value = "queryRsSkuPageForPlatMdk.json", name = "查询标准货品分页列表(平台)-T")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForPlatMdk(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        return queryRsSkuPageForPlat(request, "0", map, null);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        if (StringUtils.isBlank(json)) {
            logger.error("rs.resourceBase.con.ResourceBaseCon.makeExcelData.json", "json is null");
            return null;
        }
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<Map<String, Object>> mapList = new ArrayList<>();
        if ("GoodsListExport".equals(excelTemplate)) {// 标准商品
            // 获取商品池
            List<RsResourceGoodsReDomain> resourceGoodsReDomainList = JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsResourceGoodsReDomain.class);
            if (ListUtil.isEmpty(resourceGoodsReDomainList)) {
                return null;
            }
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : resourceGoodsReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomain), String.class, Object.class);
                objectToMap = makeResourceGoods(objectToMap, rsResourceGoodsReDomain);
                mapList.add(objectToMap);
            }
            return mapList;
        }

        // 获取商品池
        List<RsSkuReDomain> rsSkuReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),
                RsSkuReDomain.class);
        if (ListUtil.isEmpty(rsSkuReDomainList)) {
            return null;
        }

        if ("rs.sku.querySkuOnePage".equals(apiRouter)) {// 货品
            for (RsSkuReDomain rsSkuReDomain : rsSkuReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rsSkuReDomain), String.class, Object.class);
                String dataOpbillstate = null == objectToMap.get("dataOpbillstate") ? "" : objectToMap.get("dataOpbillstate").toString();
                String dataState = null == objectToMap.get("dataState") ? "" : objectToMap.get("dataState").toString();
                String goodsSp = null == objectToMap.get("goodsSp") ? "" : objectToMap.get("goodsSp").toString();
                String dataPic = null == objectToMap.get("dataPic") ? "" : objectToMap.get("dataPic").toString();
                if (StringUtils.isBlank(dataPic)) {
                    objectToMap.put("dataPic", "无图片");
                }
                if (StringUtils.isNotBlank(dataPic)) {
                    objectToMap.put("dataPic", "有图片");
                }
                if ("0".equals(dataOpbillstate)) {
                    objectToMap.put("dataOpbillstate", "下架");
                }
                if ("1".equals(dataOpbillstate)) {
                    objectToMap.put("dataOpbillstate", "上架");
                }
                if ("0".equals(goodsSp)) {
                    objectToMap.put("goodsSp", "非标品");
                }
                if ("1".equals(goodsSp)) {
                    objectToMap.put("goodsSp", "标品");
                }
                logger.debug("dataOpbillstate=====================>", dataOpbillstate);
                if (" ".equals(excelTemplate)) {
                    logger.error("excelTemplate=====================>", "excelTemplate is null");
                }
                if ("inFoPgGoods".equals(excelTemplate)) {// 导出要改数据
                    logger.debug("excelTemplate--------------------------->", excelTemplate);
                    if ("0".equals(dataState)) {
                        objectToMap.put("dataState", "不可售");
                    }
                    if ("2".equals(dataState)) {
                        objectToMap.put("dataState", "可售");
                    }

                }
                mapList.add(objectToMap);
            }

        } else if ("retailerApplication".equals(excelTemplate)) {
            for (RsSkuReDomain rs : rsSkuReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverRetailerApplication(objectToMap);
                mapList.add(stringObjectMap);

            }

        } else if ("pgEGoods".equals(excelTemplate)) {
            for (RsSkuReDomain rs : rsSkuReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverpgEGoodsState(objectToMap);
                mapList.add(stringObjectMap);

            }

        }

        return mapList;

    }

}
