package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.service.dis.DisChannelService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceBase",name = "商品基础服务")
public class ResourceBaseCon extends ResourceComCon  {

    @Autowired
    private DisChannelService disChannelService;
    
    
    
    @RequestMapping(value = "saveResourceGoodsIntForBus.json",name="增加积分商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsIntForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForBus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark, "int",TYPE_BUS);
    }
    
    @RequestMapping(value = "updateResourceGoodsIntForBus.json",name="更新积分商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsIntForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }
    
    @RequestMapping(value = "queryResourceGoodsIntPageForBus.json",name="查询积分商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsIntPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "06");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping(value = "queryRsSkuIntPageForBus.json",name="查询积分货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "06");
    	param.put("validFlag", true);
    	return rsSkuService.querySkuOnePage(param);
    }
   
    @RequestMapping(value = "saveResourceGoodsFicForBus.json",name="增加虚拟商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsFicForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsFicForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsFicForBus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark, "fic",TYPE_BUS);
    }
    
    @RequestMapping(value = "updateResourceGoodsFicForBus.json",name="更新虚拟商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsFicForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }
    
    @RequestMapping(value = "queryResourceGoodsFicPageForBus.json",name="查询虚拟商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFicPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "07");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping(value = "queryRsSkuFicPageForBus.json",name="查询虚拟货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuFicPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "07");
    	param.put("validFlag", true);
    	return rsSkuService.querySkuOnePage(param);
    }
   
    @RequestMapping(value = "saveResourceGoodsForAt.json",name="增加订单商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForAt(HttpServletRequest request,String paramStr,String goodsRemark,String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark, "at",type);
    }
    
    @RequestMapping(value = "updateResourceGoodsForAt.json",name="更新订单商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsForAt(HttpServletRequest request,String paramStr,String goodsRemark) {
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }
    
    @RequestMapping(value = "queryResourceGoodsPageForAt.json",name="查询订单商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForAt(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "19");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
    @RequestMapping(value = "queryRsSkuPageForAt.json",name="查询订单货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForAt(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "19");
    	param.put("validFlag", true);
    	return rsSkuService.querySkuOnePage(param);
    }
    
    @RequestMapping(value = "updateCanlAuditResourceForBus.json",name="撤销提交审核(运营)")
    @ResponseBody
    public HtmlJsonReBean updateCanlAuditResourceForBus(String goodsIdStr) {
        return updateCanlAuditResourceMain(goodsIdStr);
    }
    
    @RequestMapping(value = "updateAuditResourceForBus.json",name="提交审核(运营)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceForBus(String goodsIdStr) {
        return updateAuditResourceMain(goodsIdStr);
    }
    
    @RequestMapping(value = "queryFreightExpPageForUser.json",name="查询物流费用模板服务分页列表(用户)")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForUser(HttpServletRequest request,String memberCode) {
    	return queryFreightExpMain(request, TYPE_USER,memberCode);
    }
    
    
    @RequestMapping(value = "checkGoodsNoForUser.json",name="校验商品编号是否存在(用户)")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoForUser(HttpServletRequest request,String goodsNo,String memberCode,String goodsCode,String channelCode) {
        return checkGoodsNoMain(request, TYPE_USER, goodsNo, memberCode,goodsCode,channelCode);
    }
    
    @RequestMapping(value = "checkSkuNoForUser.json",name="校验货品编号是否存在(用户)")
    @ResponseBody
    public HtmlJsonReBean checkSkuNoForUser(HttpServletRequest request,String skuNo,String memberCode,String skuCode,String channelCode) {
        return checkSkuNoMain(request, TYPE_USER, skuNo, memberCode,skuCode,channelCode);
    }
    
    @RequestMapping(value = "updateAuditResourcePassForUser.json",name="商品上架审核通过(用户)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePassForUser(String goodsIdStr) {
        return updateAuditResourcePassMain(goodsIdStr);
    }
    
    @RequestMapping(value = "updateCanlAuditResourceForUser.json",name="撤销提交审核(用户)")
    @ResponseBody
    public HtmlJsonReBean updateCanlAuditResourceForUser(String goodsIdStr) {
        return updateCanlAuditResourceMain(goodsIdStr);
    }
    
    @RequestMapping(value = "updateAuditResourceForUser.json",name="提交审核(用户)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceForUser(String goodsIdStr) {
        return updateAuditResourceMain(goodsIdStr);
    }
    
    @RequestMapping(value = "updateAuditResourceNoPassForUser.json",name="商品上架审核不通过(用户)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPassForUser(String goodsIdStr) {
        return updateAuditResourceNoPassMain(goodsIdStr);
    }
    
    @RequestMapping(value = "queryClasstreeForUser.json",name="商品分类树(用户)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForUser(HttpServletRequest request) {
    	Map<String, Object> param = assemMapMemberParam(request);
    	String code = disChannelService.queryChannelCode(param);
    	String channelCode = null==code? getNowChannel(request): code;
        return getClasstreeLastMain(request, "0", false, TYPE_USER,null, channelCode);
    }
    @RequestMapping(value = "queryGoodsClassTreeForUser.json",name="前台分类树(用户)")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForUser(HttpServletRequest request) {
    	Map<String, Object> param = assemMapMemberParam(request);
    	String code = disChannelService.queryChannelCode(param);
    	String channelCode = null==code? getNowChannel(request): code;
        return getGoodsClassMain(request, null, false, TYPE_USER, channelCode,null);
    }
    @RequestMapping(value = "querySkuPageeForUser.json",name="商品SKU列表(分页)(用户)(公用)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPageeForUser(HttpServletRequest request) {
        return querySkuMotherPage(request, TYPE_USER, null);
    }
    @RequestMapping(value = "querySkuPageForOrder.json",name="商品SKU列表-换商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPageForOrder(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
    	if(MapUtil.isEmpty(param)){
    		return null;
    	}
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	if(StringUtils.isBlank((String)param.get("memberCode"))){
    		return null;
    	}
        return rsSkuService.querySkuOnePage(param);
    }
    
    @RequestMapping(value = "updateGoodsUpForUser.json",name="商品上架(用户)")
    @ResponseBody
    public HtmlJsonReBean updateGoodsUpForUser(String goodsIdStr) {

        return cannelGoodsUp(goodsIdStr);
    }

    @RequestMapping(value = "updateGoodsDownForUser.json",name="商品下架(用户)")
    @ResponseBody
    public HtmlJsonReBean updateGoodsDownForUser(String goodsIdStr) {

        return cannelGoodsDown(goodsIdStr);
    }
    @RequestMapping(value = "updatSkuUpForUser.json",name="SKU上架(用户)")
    @ResponseBody
    public HtmlJsonReBean updatSkuUpForUser(String skuId) {
        return updateSkuUp(skuId);
    }

    @RequestMapping(value = "updateSkuDownForUser.json",name="SKU下架(用户)")
    @ResponseBody
    public HtmlJsonReBean updateSkuDownForUser(String skuId) {

        return updateSkuDown(skuId);
    }

    @RequestMapping(value = "updateSkuEditForUser.json",name="修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditForUser(HttpServletRequest request,EditSkuDomain editSkuDomain) {

        return updateSkuEdits(request, editSkuDomain);
    }
    
    
    @RequestMapping(value = "queryAuditGoodsForUser.json",name="待审核商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryAuditGoodsForUser(HttpServletRequest request) {
    	Map<String, Object> param = assemMapParam(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "6");
    	param.put("dataState", 1);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "saveResourceGoodsForUser.json",name="增加标准商品(用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForUser(HttpServletRequest request,String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark,"default",TYPE_USER);
    }
    
    @RequestMapping(value = "updateResourceGoodsForUser.json",name="更新标准商品(用户)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsForUser(HttpServletRequest request,String paramStr,String goodsRemark) {
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_USER);
    }
    
    @RequestMapping(value = "queryResourceGoodsPageForUser.json",name="查询标准商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForUser(HttpServletRequest request) {
    	Map<String, Object> param = getMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "6");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    @RequestMapping(value = "queryRsSkuPageForUser.json",name="查询标准货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForUser(HttpServletRequest request) {
    	Map<String, Object> param = getMemberCodeQueryMapParams(request);
    	String fileName = "商品列表";
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    		param.put("excelTemplate", "retailerApplication"); //导出模板算法key
    	}
    	param.put("goodsOrigin", "0");
    	param.put("validFlag", true);
    	return querySkuOneExcel(request, fileName, param);
    }
   
}
