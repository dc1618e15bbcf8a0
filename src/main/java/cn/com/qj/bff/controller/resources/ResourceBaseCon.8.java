package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.thread.ThreadPoolFactory;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceBase", name = "商品基础服务")
public class ResourceBaseCon extends ResourceComCon{

    @Autowired
    private RsGoodsShopService rsGoodsShopService;

    @RequestMapping(value = "queryRsSkuPageForUserRet.json", name = "查询标准货品分页列表(分销商)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForUserRet(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.remove("goodsClass");

        param.put("excelTemplate","retailerApplication");
        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        if (StringUtils.isNotBlank(goodsClassCode)){
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuPageForUserRet", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr) ;
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuPageForUserRet.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }

        String goodsType=null==param.get("goodsType")?"00,30,09":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0,11,10":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);
        param.put("channelCode",BaseInterUtil.getChannelCode(request));
        logger.error("rs.resourceBase.con====queryRsSkuPageForUserRet.param=====",param.toString());
        String classtreeShopcode=null==param.get("classtreeShopcode")?null:(String) param.get("classtreeShopcode");
        if (StringUtils.isNotBlank(classtreeShopcode)){
            classtreeShopcode=queryClaTreLast(request,classtreeShopcode);
        }
        param.put("classtreeShopcode",classtreeShopcode);
        logger.error("rs.resourceBase.conqueryRsSkuPageForUserRet.classtreeShopcode:",classtreeShopcode);


        return querySkuOneExcel(request,fileName,param);
    }

    @RequestMapping(value = "queryRsSkuForBusByCom.json", name = "查询货品分页列表(套餐选择)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuForBusByCom(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate","retailerApplication");
        }

        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        if (StringUtils.isNotBlank(goodsClassCode)){
            logger.debug("rs.resourceBase.con.queryRsSkuForBusByCom.", goodsClassCode+"=:="+param.get("memberCode"));
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuForBusByCom", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr);
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuForBusByCom.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }
        param.put("validFlag",true);

        String goodsType=null==param.get("goodsType")?"00":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);

        return querySkuOneExcel(request,fileName,param);
    }

    @RequestMapping(value = "queryRsSkuPageForRetGoods.json", name = "查询标准货品分页列表(分销商-商品/积分模块)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForRetGoods(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("excelTemplate","retailerApplication");
        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        if (StringUtils.isNotBlank(goodsClassCode)){
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr) ;
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }


        String goodsType=null==param.get("goodsType")?"00,30,09":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0,11,10":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);
        if (StringUtils.isBlank((String) param.get("channelCode"))) {
            param.put("channelCode",BaseInterUtil.getChannelCode(request));
        }
        logger.error("rs.resourceBase.con====queryRsSkuPageForRetGoods.param=====",param.toString());
        String classtreeShopcode=null==param.get("classtreeShopcode")?null:(String) param.get("classtreeShopcode");
        if (StringUtils.isNotBlank(classtreeShopcode)){
            classtreeShopcode=queryClaTreLast(request,classtreeShopcode);
        }
        param.put("classtreeShopcode",classtreeShopcode);
        logger.error("rs.resourceBase.conqueryRsSkuPageForRetGoods.classtreeShopcode:",classtreeShopcode);

        return querySkuOneExcel(request,fileName,param);
    }

    @RequestMapping(value = "queryRsSkuPageForxbjGoods.json", name = "查询单个采购商询报价商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForxbjGoods(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(param.get("userinfoCode") == null || StringUtils.isEmpty(String.valueOf(param.get("userinfoCode")))){
            logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.userinfoCode is NULL");
            throw new RuntimeException("请输入用户编码");
        }
        param.put("excelTemplate","retailerApplication");
        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        if (StringUtils.isNotBlank(goodsClassCode)){
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr) ;
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }


        String goodsType=null==param.get("goodsType")?"00,30,09":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0,11,10":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);

        param.put("channelCode",getDisChannelCodeList(request,String.valueOf(param.get("userinfoCode"))).stream().collect(Collectors.joining(",")));

        logger.error("rs.resourceBase.con====queryRsSkuPageForRetGoods.param=====",param.toString());
        String classtreeShopcode=null==param.get("classtreeShopcode")?null:(String) param.get("classtreeShopcode");
        if (StringUtils.isNotBlank(classtreeShopcode)){
            classtreeShopcode=queryClaTreLast(request,classtreeShopcode);
        }
        param.put("classtreeShopcode",classtreeShopcode);
        logger.error("rs.resourceBase.conqueryRsSkuPageForRetGoods.classtreeShopcode:",classtreeShopcode);

        return querySkuOneExcel(request,fileName,param);
    }

    /**
     * Resolves a goods class to its leaf class codes (up to two levels down),
     * joined by commas; returns null when the class or a child branch has no leaves.
     */
    public  String queryClaTreLast(HttpServletRequest request,String goodsClassCode){
        StringBuilder goodsClassCodeStr=new StringBuilder();
        Map<String, Object> map1=new HashMap<String, Object>();
        map1.put("tenantCode",getTenantCode(request));
        map1.put("goodsClassCode",goodsClassCode);
        RsGoodsClassReDomain goodsClassByCode = rsGoodsClassService.getGoodsClassByCode(map1);
        if (null==goodsClassByCode){
            return null;
        }
        if (goodsClassByCode.getGoodsClassLast().equals("0")){
            return goodsClassCode;
        }else {
            map1.remove("goodsClassCode");
            map1.put("goodsClassParentcode",goodsClassByCode.getGoodsClassCode());
            SupQueryResult<RsGoodsClassReDomain> supQueryResult1 = rsGoodsClassService.queryGoodsClassPage(map1);
            if (null!=supQueryResult1&&null!=supQueryResult1.getList()&&supQueryResult1.getList().size()>0){
                for (RsGoodsClassReDomain rsGoodsClassReDomain : supQueryResult1.getList()) {
                    if (rsGoodsClassReDomain.getGoodsClassLast().equals("0")){
                        goodsClassCodeStr.append(rsGoodsClassReDomain.getGoodsClassCode()+",");
                    }else {
                        map1.put("goodsClassParentcode",rsGoodsClassReDomain.getGoodsClassCode());
                        SupQueryResult<RsGoodsClassReDomain> supQueryResult2 = rsGoodsClassService.queryGoodsClassPage(map1);
                        if (null!=supQueryResult2&&null!=supQueryResult2.getList()&&supQueryResult2.getList().size()>0){
                            for (RsGoodsClassReDomain rsGoodsClassReDomain2 : supQueryResult2.getList()) {
                                goodsClassCodeStr.append(rsGoodsClassReDomain2.getGoodsClassCode()+",");
                            }
                        }else {
                            return null;
                        }



                    }
                }
                return goodsClassCodeStr.toString();

            }
        }
        return null;
    }

    @RequestMapping(value = "skuExcel.json", name = "商品列表导出")
    @ResponseBody
    public String skuExcel(HttpServletRequest request) {
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        exService.execute(() -> {
            Map<String, Object> param = getMemberCodeQueryMapParams(request);
            String fileName="goodsList";
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            param.put("excelTemplate","retailerApplication");
            String goodsType=null==param.get("goodsType")?"00,30":(String) param.get("goodsType");
            String goodsPro=null==param.get("goodsPro")?"0,11":(String) param.get("goodsPro");
            param.put("goodsType",goodsType);
            param.put("goodsPro",goodsPro);
            param.put("memberCode", BaseInterUtil.getMemberCode(request));

            logger.debug("rs.resourceBase.con.skuExcel.param", "param is" + param.toString());
            String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag")
                    : "false";
            Boolean flag = Boolean.valueOf(exportFlag);
            if (flag) {
                PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.querySkuOnePage");
                pmap.putParamToJson("map", param);
                String json = htmlIBaseService.sendMesReJson(pmap);

                List<Map<String, Object>> list = makeExcel(json);
                if (ListUtil.isEmpty(list)) {
                    logger.error("rs.resourceBase.conskuExcel","skuExcel lis null");
                    return;
                }
                String excelTemplate ="retailerApplication";
                exportExcelByData(request, fileName, excelTemplate, list);
                param.remove("exportFlag");
            } else {
                rsSkuService.querySkuOnePage(param);
            }
        });
        return "正在导出";

    }

    /**
     * Collects the distinct goods codes of the member's shop goods in the given class,
     * joined by commas; returns null when there are none.
     */
    public String queryGoodsCodeToShop(Map<String, Object> param,String goodsClassCode) {
        logger.debug("rs.resourceBase.con.queryRsSkuPageForRetGoods","param is=-=->"+param.toString());
        String goodsClassStr = null;
        List<String> goodsCodeList=new ArrayList<>();
        String BUILDER="";
        Map<String,Object>  disMap=new HashMap<>();
        disMap.put("tenantCode",param.get("tenantCode"));
        disMap.put("memberCode",param.get("memberCode"));
        disMap.put("goodsClass",param.get("goodsClass"));
        disMap.put("goodsClassCode",goodsClassCode);
        disMap.put("channelCode",null);
        logger.debug("goodsClassCode2 : memberCcode2 =:= ",disMap);
        SupQueryResult<RsGoodsShopReDomain> supQueryResults = rsGoodsShopService.queryGoodsShopPage(disMap);
        if(null==supQueryResults || ListUtil.isEmpty(supQueryResults.getList())){
            logger.error("rs.resourceBase.con.queryGoodsCodeToShop is null", supQueryResults);
            return null;
        }
        List<RsGoodsShopReDomain> goodsShopLists =supQueryResults.getList();
        for (RsGoodsShopReDomain rsGoodsShopReDomain : goodsShopLists) {
            // match whole comma-separated entries so a code is not skipped for being part of another
            if (!("," + BUILDER).contains("," + rsGoodsShopReDomain.getGoodsCode().toString() + ",")){
                BUILDER=BUILDER+rsGoodsShopReDomain.getGoodsCode()+",";
            }
        }
        logger.debug("rs.resourceBase.con.queryGoodsCodeToShop.BUILDER3  IS-=->",BUILDER);
        if (StringUtils.isEmpty(BUILDER)){
            return null;
        }
        return BUILDER.substring(0, BUILDER.length() - 1);
    }

    @RequestMapping(value = "queryRsSkuPageByRet.json", name = "查询标准货品分页列表(小程序)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageByRet(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsType","00");
        param.put("goodsPro","5");
        param.put("dataState", 2);
        param.put("dataOpbillstate", 1);
        return rsSkuService.querySkuPage(param);
    }


    @RequestMapping(value = "queryRsSkuPageForUserIntegral.json", name = "查询标准货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForUserIntegral(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        param.put("goodsOrigin", "0");
        param.put("validFlag",true);
        return rsSkuService.querySkuOnePage(param);
    }

    @RequestMapping(value = "queryRsSkuPageFormPlat.json", name = "查询标准货品分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageFormPlat(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSkuService.querySkuOnePage(param);
    }

    @RequestMapping(value = "queryRsSkuPageComFormPlat.json", name = "查询货品分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageComFormPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName="E购商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate","pgEGoods");
            param.put("goodsType",null==param.get("goodsType")?"00,30":param.get("goodsType"));
            param.put("goodsPro",null==param.get("goodsPro")?"0,11":param.get("goodsPro"));
        }
        return querySkuOneExcel(request,fileName,param);
    }
    @RequestMapping(value = "updateSkuForPlat.json", name = "用户编辑商品SKU")
    @ResponseBody
    public HtmlJsonReBean updateSkuForPlat(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        if (null == rsSkuReDomain) {
            logger.error("rs.resourceBase.con.updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsSkuService.updateSku(rsSkuReDomain);
    }
    @RequestMapping(value = "queryResourceGoodsPageFormPlat.json", name = "查询平台商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageFormPlat(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "queryResourceGoodsPageComFormPlat.json", name = "查询用户商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageComFormPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "updateResourceGoodsIntFormPlat.json", name = "编辑用户商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsIntFormPlat(HttpServletRequest request, String paramStr, String goodsRemark) {

        return updateResGooMain(request, paramStr, goodsRemark, TYPE_USER);

    }


}
