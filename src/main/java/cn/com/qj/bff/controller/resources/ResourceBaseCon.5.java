package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceBase", name = "商品基础服务")
public class ResourceBaseCon extends ResourceComCon {
    @Autowired
    private RsSkuOneService rsSkuOneService;
    @Autowired
    MpMpriceService mpMpriceService;

    /**
     * 按会员价格和最小起订量补充商品的展示字段
     */
    private Map<String, Object> makeResourceGoods(Map<String, Object> objectToMap, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        SupQueryResult<MpMpriceReDomain> mpMpriceReDomainSupQueryResult = mpMpriceService.queryMpMpricePage(new HashMap<String, Object>() {{
            put("mpriceOpcode", rsResourceGoodsReDomain.getGoodsNo());//商品编号
            put("channelCode",rsResourceGoodsReDomain.getChannelCode());//渠道代码
            put("tenantCode",rsResourceGoodsReDomain.getTenantCode());//租户编码-字符 
        }});
        if (!EmptyUtil.isEmpty(mpMpriceReDomainSupQueryResult) && ListUtil.isNotEmpty(mpMpriceReDomainSupQueryResult.getList())) {
            //按会员码去除重复的数据,保留权重大的
            List<MpMpriceReDomain> mpMpriceReDomains = new ArrayList<>(mpMpriceReDomainSupQueryResult.getList().stream().collect(Collectors.toMap(p ->
                    p.getMemberMcode(), Function.identity(), (c1, c2) -> c1.getMpriceWeight().intValue() > c2.getMpriceWeight().intValue() ? c1 : c2)).values());
            //赋值固定配置
            for (MpMpriceReDomain mpMpriceReDomain : mpMpriceReDomains) {
                if (StringUtils.equals("11", mpMpriceReDomain.getMemberMcode())) {
                    objectToMap.put("pricesetNprice1", null == mpMpriceReDomain.getMpricePrice()?"":mpMpriceReDomain.getMpricePrice().setScale(2, BigDecimal.ROUND_HALF_UP));//销售价格
                    objectToMap.put("priceDate1", null == mpMpriceReDomain.getMpriceEydate()?"":DateUtils.getDateString(mpMpriceReDomain.getMpriceEydate(),"yyyy-MM-dd"));//有效日期
                } else if (StringUtils.equals("12", mpMpriceReDomain.getMemberMcode())) {
                    objectToMap.put("pricesetNprice2", null == mpMpriceReDomain.getMpricePrice()?"":mpMpriceReDomain.getMpricePrice().setScale(2, BigDecimal.ROUND_HALF_UP));//销售价格
                    objectToMap.put("priceDate1", null == mpMpriceReDomain.getMpriceEydate()?"":DateUtils.getDateString(mpMpriceReDomain.getMpriceEydate(),"yyyy-MM-dd"));//有效日期
                } else if (StringUtils.equals("13", mpMpriceReDomain.getMemberMcode())) {
                    objectToMap.put("pricesetNprice3", null == mpMpriceReDomain.getMpricePrice()?"":mpMpriceReDomain.getMpricePrice().setScale(2, BigDecimal.ROUND_HALF_UP));//销售价格
                    objectToMap.put("priceDate1", null == mpMpriceReDomain.getMpriceEydate()?"":DateUtils.getDateString(mpMpriceReDomain.getMpriceEydate(),"yyyy-MM-dd"));//有效日期
                }
                objectToMap.put("mpriceOpcode1", StringUtils.equals(mpMpriceReDomain.getMpriceOpcode1(), "1")?"是":"否");
            }
        }
        //查询sku设置的最小起订量
        List<RsSkuOneDomain> skuOnes = null;
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getSkuList()) && null != rsResourceGoodsReDomain.getSkuList().get(0)) {
            String skuNo = rsResourceGoodsReDomain.getSkuList().get(0).getSkuNo();
            skuOnes = this.rsSkuOneService.getSkuOne(skuNo, rsResourceGoodsReDomain.getGoodsNo(), rsResourceGoodsReDomain.getChannelCode(),  rsResourceGoodsReDomain.getTenantCode());
        }
        if (ListUtil.isNotEmpty(skuOnes)) {
            objectToMap.put("skuOneMinx", null == skuOnes.get(0)?"":null == skuOnes.get(0).getSkuOneMinx()? BigDecimal.ZERO:skuOnes.get(0).getSkuOneMinx().setScale(2, BigDecimal.ROUND_HALF_UP));//sku设置的最小起订量
        } else {
            objectToMap.put("skuOneMinx", null == rsResourceGoodsReDomain.getGoodsMinnum()?"":rsResourceGoodsReDomain.getGoodsMinnum().setScale(2, BigDecimal.ROUND_HALF_UP));//商品设置的最小起订量
        }

        objectToMap.put("dataOpbillstate", null != rsResourceGoodsReDomain.getDataOpbillstate() && rsResourceGoodsReDomain.getDataOpbillstate().intValue() == 1?"是":"否");//是否合同商品
        return objectToMap;
    }

    protected Map<String, Object> coverRetailerApplicationState( Map<String, Object> map) {
        if (null == map.get("contractDepositdate")){
            map.put("contractDepositdate", map.get("gmtModified"));//合同保存日期
        }
        map.put("contractValidate", map.get("gmtCreate"));//合同有效期
       return map;
    }

    /**
     * 增加母子商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsMccForPlat.json", name = "增加母子商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsMccForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "mcc", TYPE_PLAT);
    }

    /**
     * 更新母子商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsMccForPlat.json", name = "更新母子商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsMccForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询母子商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsMccPageForPlat.json", name = "查询母子商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsMccPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "3");//商品属性
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询母子货品分页列表(平台),可导出Excel
     * @param request
     */
    @RequestMapping(value = "queryRsSkuMccPageForPlat.json", name = "查询母子货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuMccPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "3");//商品属性
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);

        String exportFlag = null == param.get("exportFlag")? "false":(String)param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {//是否导出
            //1.获取登录人信息
            UserSession userSession = this.getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertGoodsExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "中台子商品信息");
            try {
                //导出Excel
                exportComExcel(request, param,infoMap, "rs.sku.querySkuOnePage",null);
            }catch (Exception e){
                logger.error("rs.resourceBase.con.excelExportGoods.exportExcel", "导出异常！",e);
            }
            return null;
        }
        String classCodeAll = (String) param.get("classCodeAll");
        if (StringUtils.isNotBlank(classCodeAll)) {
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll, null, this.getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            param.put("classtreeCode", classtreeCode);
        }
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * 增加套餐商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsSmForPlat.json", name = "增加套餐商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsSmForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "sm", TYPE_PLAT);
    }

    /**
     * 更新套餐商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsSmForPlat.json", name = "更新套餐商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsSmForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询套餐商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsSmPageForPlat.json", name = "查询套餐商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsSmPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询套餐货品分页列表(平台),可导出Excel
     * @param request
     */
    @RequestMapping(value = "queryRsSkuSmPageForPlat.json", name = "查询套餐货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuSmPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);

        String exportFlag = null == param.get("exportFlag")? "false":(String)param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {//是否导出
            //1.获取登录人信息
            UserSession userSession = this.getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertGoodsExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "组合商品");
            try {
                //导出Excel
                exportComExcel(request, param,infoMap, "rs.sku.querySkuOnePage",null);
            }catch (Exception e){
                logger.error("rs.resourceBase.con.excelExportGoods.exportExcel", "导出异常！",e);
            }
            return null;
        }

        String classCodeAll = (String) param.get("classCodeAll");
        if (StringUtils.isNotBlank(classCodeAll)) {
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll, null, this.getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            param.put("classtreeCode", classtreeCode);
        }
        return rsSkuService.querySkuOnePage(param);
    }

     /**
     * 增加积分商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsIntForPlat.json", name = "增加积分商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsIntForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "int", TYPE_PLAT);
    }

    /**
     * 更新积分商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsIntForPlat.json", name = "更新积分商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsIntForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询积分商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsIntPageForPlat.json", name = "查询积分商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsIntPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "6");//积分商品
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询积分货品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryRsSkuIntPageForPlat.json", name = "查询积分货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "6");//积分商品
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * 查询当前商家的积分货品分页列表,不需要分配
     * @param request
     */
    @RequestMapping(value = "queryRsSkuIntPageForUnDistribut.json", name = "查询积分货品分页列表-不需要分配")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForUnDistribut(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String userPcode = getMerchantCode(request);
        if (StringUtils.isBlank(userPcode)){
            logger.error("rs.resourceBase.con.queryRsSkuIntPageForUnDistribut.", "userPcode is null 未登陆");
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "6");//积分商品
        param.put("validFlag", true);
        param.put("dataState", 2);//状态
        param.put("dataOpbillstate", 1); //是否合同商品
        param.put("memberBcode",userPcode); //经销商
        return rsSkuService.querySkuOnePage(param);
    }

     /**
     * 增加预售商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsPreSaleForPlat.json", name = "增加预售商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsPreSaleForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsPreSaleForPlat.json", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsPreSaleForPlat.json", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "PreSale", TYPE_PLAT);
    }

    /**
     * 更新预售商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsPreSaleForPlat.json", name = "更新预售商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsPreSaleForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询预售商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsPreSalePageForPlat.json", name = "查询预售商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPreSalePageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");//预售商品
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询预售货品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryRsSkuPreSalePageForPlat.json", name = "查询预售货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPreSalePageForPlat(HttpServletRequest request) {
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");//预售商品
        return rsSkuService.querySkuOnePage(param);
    }
}
