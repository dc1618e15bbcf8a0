package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceBase", name = "商品基础服务")
public class ResourceBaseCon extends ResourceComCon {
    
	//添加虚拟商品
	@RequestMapping(value = "saveResourceGoodsFicForPlat.json", name = "增加虚拟商品(平台)")
    @ResponseBody
	public HtmlJsonReBean saveResourceGoodsFicForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
		if (StringUtils.isEmpty(paramStr)) {
			logger.error("rs.resourceBase.con.saveResourceGoodsFicForPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("rs.resourceBase.con.saveResourceGoodsFicForPlat",
					"userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMain(request, paramStr, goodsRemark, "fic", TYPE_PLAT);
	}
	//编辑虚拟商品
	@RequestMapping(value = "updateResourceGoodsFicForPlat.json", name = "更新虚拟商品(平台)")
    @ResponseBody
	public HtmlJsonReBean updateResourceGoodsFicForPlat(HttpServletRequest request, String paramStr,
			String goodsRemark) {
		return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
	}
	//查询虚拟商品分页列表
	@RequestMapping(value = "queryResourceGoodsFicPageForPlat.json", name = "查询虚拟商品分页列表(平台)")
    @ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFicPageForPlat(HttpServletRequest request) {
       Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsType","07");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
	}
	//查询虚拟货品分页列表
	@RequestMapping(value = "queryRsSkuFicPageForPlat.json", name = "查询虚拟货品分页列表(平台)")
    @ResponseBody
	public SupQueryResult<RsSkuReDomain> queryRsSkuFicPageForPlat(HttpServletRequest request) {
      Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsType","07");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
	}
	//撤销提交审核（平台）
	@RequestMapping(value = "updateCanlAuditResourceForPlat.json", name = "撤销提交审核(平台)")
    @ResponseBody
	public HtmlJsonReBean updateCanlAuditResourceForPlat(String goodsIdStr) {
		return updateCanlAuditResourceMain(goodsIdStr);
	}
	//提交审核(平台)
	@RequestMapping(value = "updateAuditResourceForPlat.json", name = "提交审核(平台)")
    @ResponseBody
	public HtmlJsonReBean updateAuditResourceForPlat(String goodsIdStr) {
		return updateAuditResourceMain(goodsIdStr);
	}
	//查询邮费模板（运营）
	@RequestMapping(value = "queryFreightExpPageForBus.json", name = "查询物流费用模板服务分页列表(运营)")
    @ResponseBody
	public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForBus(HttpServletRequest request,
			String memberCode) {
		return queryFreightExpMain(request, TYPE_BUS,BaseInterUtil.getMemberCode(request));
	}
	//校验商品编号是否存在
	@RequestMapping(value = "checkGoodsNoForBus.json", name = "校验商品编号是否存在(运营)")
    @ResponseBody
	public HtmlJsonReBean checkGoodsNoForBus(HttpServletRequest request, String goodsNo, String memberCode,
			String goodsCode, String channelCode) {
		return checkGoodsNoMain(request, TYPE_BUS, goodsNo, memberCode, goodsCode, channelCode);
	}
	//验证货品编号是否存在
	@RequestMapping(value = "checkSkuNoForBus.json", name = "校验货品编号是否存在(运营)")
    @ResponseBody
	public HtmlJsonReBean checkSkuNoForBus(HttpServletRequest request, String skuNo, String memberCode, String skuCode,
			String channelCode) {
		return checkSkuNoMain(request, TYPE_BUS, skuNo, memberCode, skuCode, channelCode);
	}
	//审核通过
	@RequestMapping(value = "updateAuditResourcePassForBus.json", name = "商品上架审核通过(运营)")
    @ResponseBody
	public HtmlJsonReBean updateAuditResourcePassForBus(String goodsIdStr) {
		return updateAuditResourcePassMain(goodsIdStr);
	}
	//不通过
	@RequestMapping(value = "updateAuditResourceNoPassForBus.json", name = "商品上架审核不通过(运营)")
    @ResponseBody
	public HtmlJsonReBean updateAuditResourceNoPassForBus(String goodsIdStr) {
		return updateAuditResourceNoPassMain(goodsIdStr);
	}

	//查询平台分类(运营)
	@RequestMapping(value = "queryClasstreeForBus.json", name = "商品分类树(运营)")
    @ResponseBody
	public List<RsClasstreeReDomain> queryClasstreeForBus(HttpServletRequest request, String memberCode) {
		return getClasstreeLastMainBus(request, "0", false, TYPE_BUS, memberCode, null);
	}
	
	//查询前台商品分类树(运营)
	@RequestMapping(value = "queryGoodsClassTreeForBus.json", name = "前台分类树(运营)")
    @ResponseBody
	public List<RsGoodsClassReDomain> queryGoodsClassTreeForBus(HttpServletRequest request, String memberCode) {
		return getGoodsClassMain(request, null, false, TYPE_BUS, null, memberCode);
	}
	
	//查询母商品SKU分页列表(运营)(公用)
	@RequestMapping(value = "querySkuPageeForBus.json", name = "商品SKU列表(分页)(运营)(公用)")
    @ResponseBody
	public  SupQueryResult<RsSkuReDomain> querySkuPageeForBus(HttpServletRequest request){
		return querySkuMotherPage(request, TYPE_BUS, null);
	}
	
	//商品上架(运营)
	@RequestMapping(value = "updateGoodsUpForBus.json", name = "商品上架(运营)")
    @ResponseBody
	public HtmlJsonReBean updateGoodsUpForBus(String goodsIdStr) {
		return cannelGoodsUp(goodsIdStr);
	}
	
	//商品下架(运营)
	@RequestMapping(value = "updateGoodsDownForBus.json", name = "商品下架(运营)")
    @ResponseBody
	public HtmlJsonReBean updateGoodsDownForBus(String goodsIdStr) {
		return cannelGoodsDown(goodsIdStr);
	}
	
	//SKU上架
	@RequestMapping(value = "updatSkuUpForBus.json", name = "SKU上架(运营)")
    @ResponseBody
	public HtmlJsonReBean updatSkuUpForBus(String skuId) {
		return updateSkuUp(skuId);
	}
	
	//SKU下架
	@RequestMapping(value = "updateSkuDownForBus.json", name = "SKU下架(运营)")
    @ResponseBody
	public HtmlJsonReBean updateSkuDownForBus(String skuId) {
		return updateSkuDown(skuId);
	}
	
	//更新库存或者价格
	@RequestMapping(value = "updateSkuEditForBus.json", name = "修改库存跟价格（上架")
    @ResponseBody
	public HtmlJsonReBean updateSkuEditForBus(HttpServletRequest request,EditSkuDomain editSkuDomain) {
		return updateSkuEdits(request,editSkuDomain);
	}
	
	//批量更新库存或者价格
	@RequestMapping(value = "updateSkuEditForBusBatch.json", name = "修改库存跟价格（上架")
    @ResponseBody
	public HtmlJsonReBean updateSkuEditForBusBatch(HttpServletRequest request,String editSkuDomainJson) {
		List<EditSkuDomain> editSkuDomainList= JsonUtil.buildNormalBinder().getJsonToList(editSkuDomainJson, EditSkuDomain.class);
		for (EditSkuDomain editSkuDomain : editSkuDomainList) {
			updateSkuEdits(request,editSkuDomain);
		}
		return new HtmlJsonReBean("success");
	}
	

    //待审核商品分页列表(运营)
    @RequestMapping(value = "queryAuditGoodsForBus.json", name = "待审核商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryAuditGoodsForBus(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
      //添加标准商品
    @RequestMapping(value = "saveResourceGoodsForBus.json", name = "增加标准商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForBus(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", TYPE_BUS);
    }

    //编辑标准商品
    @RequestMapping(value = "updateResourceGoodsForBus.json", name = "更新标准商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsForBus(HttpServletRequest request, String paramStr,
                                                        String goodsRemark) {
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }
  //查询标准商品分页列表
    @RequestMapping(value = "queryResourceGoodsPageForBus.json", name = "查询标准商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForBus(HttpServletRequest request) {
       Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsOrigin","0");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
  //查询标准商品分页列表(运营)---T
    @RequestMapping(value = "queryResourceGoodsPageForBusMdk.json", name = "查询标准商品分页列表(运营)-T")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForBusMdk(HttpServletRequest request){
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsOrigin","0");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
    
  //添加标准商品---T
    @RequestMapping(value = "saveResourceGoodsForBusMdk.json", name = "增加标准商品(运营)-T")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForBusMdk(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", TYPE_BUS);
    }
  //查询标准货品分页列表
    @RequestMapping(value = "queryRsSkuPageForBus.json", name = "查询标准货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForBus(HttpServletRequest request) {
      Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsOrigin","0");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
    }
    //添加母子商品
    @RequestMapping(value = "saveResourceGoodsMccForBus.json", name = "增加母子商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsMccForBus(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "mcc", TYPE_BUS);
    }

    //编辑母子商品
    @RequestMapping(value = "updateResourceGoodsMccForBus.json", name = "更新母子商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsMccForBus(HttpServletRequest request, String paramStr,
                                                        String goodsRemark) {
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }
  //查询母子商品分页列表
    @RequestMapping(value = "queryResourceGoodsMccPageForBus.json", name = "查询母子商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsMccPageForBus(HttpServletRequest request) {
       Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsPro","3");
       param.put("goodsOrigin","20");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
  //查询母子货品分页列表
    @RequestMapping(value = "queryRsSkuMccPageForBus.json", name = "查询母子货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuMccPageForBus(HttpServletRequest request) {
      Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsPro","3");
      param.put("goodsOrigin","20");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
    }
    
  //添加套餐商品
    @RequestMapping(value = "saveResourceGoodsSmForBus.json", name = "增加套餐商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsSmForBus(HttpServletRequest request, String paramStr, String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "sm", TYPE_BUS);
    }

    //编辑套餐商品
    @RequestMapping(value = "updateResourceGoodsSmForBus.json", name = "更新套餐商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsSmForBus(HttpServletRequest request, String paramStr,
                                                        String goodsRemark) {
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }
  //查询套餐商品分页列表
    @RequestMapping(value = "queryResourceGoodsSmPageForBus.json", name = "查询套餐商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsSmPageForBus(HttpServletRequest request) {
       Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsOrigin", "8");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }
  //查询套餐货品分页列表
    @RequestMapping(value = "queryRsSkuSmPageForBus.json", name = "查询套餐货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuSmPageForBus(HttpServletRequest request) {
      Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsOrigin", "8");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
    }
}
