package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/rs/resourceBase", name = "商品基础服务")
public class ResourceBaseCon extends ResourceComCon {
	@Autowired
	private RsGoodsOtherService goodsOtherService;

	@RequestMapping(value = "updateSkuMcc.json", name = "编辑商品SKU-母子")
	@ResponseBody
	public HtmlJsonReBean updateSkuMcc(String goodsCode, String skuCode, String paramStr) {
		if (null == paramStr) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<RsSkuDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsSkuDomain.class);
		if (null == list || list.size() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// 先删除作废
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsCode", goodsCode);
		map.put("goodsRelType", "4");
		SupQueryResult<RsGoodsRelReDomain> supQueryResult = goodsOtherService.queryGoodsRelPage(map);
		if (null == supQueryResult || null == supQueryResult.getList() || supQueryResult.getList().size() <= 0) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "无对应信息");
		}
		HtmlJsonReBean deleteRes = null;
		for (RsGoodsRelReDomain model : supQueryResult.getList()) {
			deleteRes = goodsOtherService.deleteGoodsRel(model.getGoodsRelId());
		}
		if (null == deleteRes) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "关联关系删除失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "关联关系删除失败");
		}

		HtmlJsonReBean htmlJsonReBean = null;
		RsGoodsRelDomain rsGoodsRelDomain = null;
		for (RsSkuDomain rsSkuReDomain : list) {
			rsGoodsRelDomain = new RsGoodsRelDomain();
			rsGoodsRelDomain.setGoodsCode(goodsCode);
			rsGoodsRelDomain.setGoodsRelGcode(rsSkuReDomain.getGoodsCode());
			rsGoodsRelDomain.setGoodsRelType("4");
			rsGoodsRelDomain.setMemberCode(rsSkuReDomain.getMemberCode());
			rsGoodsRelDomain.setMemberName(rsSkuReDomain.getMemberName());
			rsGoodsRelDomain.setSkuCode(rsSkuReDomain.getSkuCode());
			rsGoodsRelDomain.setSkuName(rsSkuReDomain.getSkuName());
			rsGoodsRelDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
			rsGoodsRelDomain.setGoodsNum(rsSkuReDomain.getGoodsNum());
			rsGoodsRelDomain.setDataPic(rsSkuReDomain.getDataPic());
			rsGoodsRelDomain.setTenantCode(rsSkuReDomain.getTenantCode());
			htmlJsonReBean = goodsOtherService.saveGoodsRel(rsGoodsRelDomain);
		}
		return htmlJsonReBean;
	}

	@RequestMapping(value = "updateSkuSm.json", name = "编辑商品SKU-套餐")
	@ResponseBody
	public HtmlJsonReBean updateSkuFromTc(String goodsCode, String skuCode, String paramStr) {

		if (null == paramStr) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<RsSkuDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsSkuDomain.class);
		if (null == list || list.size() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// 先删除作废
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("goodsSkuCode", skuCode);
		map.put("goodsRelType", "3");
		SupQueryResult<RsGoodsRelReDomain> supQueryResult = goodsOtherService.queryGoodsRelPage(map);
		if (null == supQueryResult || null == supQueryResult.getList() || supQueryResult.getList().size() <= 0) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "无对应信息");
		}
		HtmlJsonReBean deleteRes = null;
		for (RsGoodsRelReDomain model : supQueryResult.getList()) {
			deleteRes = goodsOtherService.deleteGoodsRel(model.getGoodsRelId());
		}
		if (null == deleteRes) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "关联关系删除失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		HtmlJsonReBean htmlJsonReBean = null;
		RsGoodsRelDomain rsGoodsRelDomain = null;
		for (RsSkuDomain rsSkuReDomain : list) {
			rsGoodsRelDomain = new RsGoodsRelDomain();
			rsGoodsRelDomain.setGoodsSkuCode(skuCode);
			rsGoodsRelDomain.setGoodsRelGcode(rsSkuReDomain.getGoodsCode());
			rsGoodsRelDomain.setGoodsRelType("3");
			rsGoodsRelDomain.setMemberCode(rsSkuReDomain.getMemberCode());
			rsGoodsRelDomain.setMemberName(rsSkuReDomain.getMemberName());
			rsGoodsRelDomain.setSkuCode(rsSkuReDomain.getSkuCode());
			rsGoodsRelDomain.setSkuName(rsSkuReDomain.getSkuName());
			rsGoodsRelDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
			rsGoodsRelDomain.setGoodsNum(rsSkuReDomain.getGoodsNum());
			rsGoodsRelDomain.setDataPic(rsSkuReDomain.getDataPic());
			rsGoodsRelDomain.setTenantCode(rsSkuReDomain.getTenantCode());
			htmlJsonReBean = goodsOtherService.saveGoodsRel(rsGoodsRelDomain);
		}
		return htmlJsonReBean;
	}

	@RequestMapping(value = "saveSkuFromTc.json", name = "新增商品SKU-套餐")
	@ResponseBody
	public HtmlJsonReBean saveSkuFromTc(HttpServletRequest request, String skuCode, String paramStr) {
		if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(paramStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}

		List<RsSkuDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsSkuDomain.class);
		if (null == list || list.size() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}

		HtmlJsonReBean htmlJsonReBean = null;
		RsGoodsRelDomain rsGoodsRelDomain = null;
		for (RsSkuDomain rsSkuReDomain : list) {
			rsGoodsRelDomain = new RsGoodsRelDomain();
			rsGoodsRelDomain.setGoodsSkuCode(skuCode);
			rsGoodsRelDomain.setGoodsRelGcode(rsSkuReDomain.getGoodsCode());
			rsGoodsRelDomain.setGoodsRelType("3");
			rsGoodsRelDomain.setMemberCode(rsSkuReDomain.getMemberCode());
			rsGoodsRelDomain.setMemberName(rsSkuReDomain.getMemberName());
			rsGoodsRelDomain.setSkuCode(rsSkuReDomain.getSkuCode());
			rsGoodsRelDomain.setSkuName(rsSkuReDomain.getSkuName());
			rsGoodsRelDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
			rsGoodsRelDomain.setGoodsNum(rsSkuReDomain.getGoodsNum());
			rsGoodsRelDomain.setDataPic(rsSkuReDomain.getDataPic());
			rsGoodsRelDomain.setTenantCode(rsSkuReDomain.getTenantCode());
			htmlJsonReBean = goodsOtherService.saveGoodsRel(rsGoodsRelDomain);
		}
		return htmlJsonReBean;
	}

	/**
	 * 根据ID逻辑删除商品(停用)<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑删除商品;<br/>
	 * 
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchDelGoodsById.json", name = "根据ID逻辑删除商品(停用)(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchDelGoodsById(String goodsIdStr) {
		if (StringUtils.isBlank(goodsIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchDelGoodsById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);

		for (Integer goodsId : goodsIdList) {
			updateGoodsStateByIdMain(goodsId, -1, 0);
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 根据ID逻辑恢复商品<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑恢复商品;<br/>
	 * 
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchReGoodsById.json", name = "根据ID逻辑删除商品(停用)(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchReGoodsById(String goodsIdStr) {
		if (StringUtils.isBlank(goodsIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchReGoodsById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);

		for (Integer goodsId : goodsIdList) {
			updateGoodsStateByIdMain(goodsId, 0, -1);
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 根据ID逻辑删除SKU<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑删除SKU;<br/>
	 * 
	 * @param skuIdStr 商品SKU主表ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchDelSkuById.json", name = "根据ID逻辑删除SKU(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchDelSkuById(String skuIdStr) {
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchDelSkuById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(skuIdStr);

		for (Integer skuId : goodsIdList) {
			updateSkuStateByIdMain(skuId, -1, 0);
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 根据ID逻辑恢复SKU<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑恢复SKU;<br/>
	 * 
	 * @param skuIdStr 商品SKU主表ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchReSkuById.json", name = "根据ID逻辑恢复SKU(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchReSkuById(String skuIdStr) {
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchReSkuById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(skuIdStr);

		for (Integer skuId : goodsIdList) {
			updateSkuStateByIdMain(skuId, 0, -1);
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 商品SKU列表(分页)<br/> 内部处理：<br/>
	 * 1、判断查询参数；<br/>
	 * 2、根据参数分页查询SKU信息;<br/>
	 * 
	 * @param goodsCode 商品编号
	 * @return SupQueryResult<RsSkuReDomain> 返回分页SKU信息
	 */
	@RequestMapping(value = "querySkuPage.json", name = "商品SKU列表(分页)(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPage(HttpServletRequest request, String goodsCode) {
		if (StringUtils.isBlank(goodsCode)) {
			logger.error("rs.resourceBase.con.querySkuPage", "param is null");
			return null;
		}

		// 组装查询参数
		Map<String, Object> paramMap = assemMapParam(request);

		return querySkuMain(paramMap);
	}

	/**
	 * 批量SKU上架<br/>
	 * 内部处理：<br/>
	 * 1、判断查询参数；<br/>
	 * 2、根据SKU ID列表批量上架;<br/>
	 * 
	 * @param skuIdStr 商品SKUID字符串
	 * @return HtmlJsonReBean 返回操作结果
	 */
	@RequestMapping(value = "updatBatchSkuUp.json", name = "批量SKU上架(公用)")
	@ResponseBody
	public HtmlJsonReBean updatBatchSkuUp(String skuIdStr) {
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updatBatchSkuUp", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> skuIdList = getGoodsIdList(skuIdStr);

		return rsResourceGoodsService.sendUpdateShelveBatchSku(skuIdList);
	}

	/**
	 * 批量SKU下架<br/>
	 * 内部异常处理：<br/>
	 * 1、判断查询参数；<br/>
	 * 2、根据SKU ID列表批量下架；<br/>
	 * 
	 * @param skuIdStr 商品SKUID字符串
	 * @return HtmlJsonReBean 返回操作结果
	 */
	@RequestMapping(value = "updateBatchSkuDown.json", name = "批量SKU下架(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuDown(String skuIdStr) {
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchSkuDown", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		} else if ("".equals(skuIdStr)) {
			return new HtmlJsonReBean("success");
		}
		List<Integer> skuIdList = getGoodsIdList(skuIdStr);

		return rsResourceGoodsService.sendUpdateSoldOutBatchSku(skuIdList);
	}

	/**
	 * 查询物流费用模板服务分页列表(平台)<br/>
	 * 会员编号取自当前请求，不使用传入的memberCode。<br/>
	 * 
	 * @param memberCode 会员编号
	 * @return SupQueryResult<WlFreightExpReDomain> 返回物流费用模板分页列表
	 */
	@RequestMapping(value = "queryFreightExpPageForPlat.json", name = "查询物流费用模板服务分页列表(平台)")
	@ResponseBody
	public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForPlat(HttpServletRequest request,
                                                                           String memberCode) {
		return queryFreightExpMain(request, TYPE_BUS, BaseInterUtil.getMemberCode(request));
	}

	/**
	 * 校验商品编号是否存在(平台)<br/>
	 * 内部处理：<br/>
	 * 1、根据商品编号、会员编号、商品编码、渠道编码校验商品编号是否存在;<br/>
	 * 
	 * @param goodsNo    商品编号
	 * @param memberCode 会员编号
	 * @param goodsCode  商品编码
	 * @param channelCode  渠道编码
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "checkGoodsNoForPlat.json", name = "校验商品编号是否存在(平台)")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoForPlat(HttpServletRequest request, String goodsNo, String memberCode,
                                              String goodsCode, String channelCode) {
		return checkGoodsNoMain(request, TYPE_PLAT, goodsNo, memberCode, goodsCode, channelCode);
	}

	/**
	 * 校验货品编号是否存在(平台)<br/>
	 * 内部处理：<br/>
	 * 1、根据货品编号、会员编号、SKU编码、渠道编码校验货品编号是否存在;<br/>
	 * 
	 * @param skuNo      货品编号
	 * @param memberCode 会员编号
	 * @param skuCode    SKU编码
	 * @param channelCode  渠道编码
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "checkSkuNoForPlat.json", name = "校验货品编号是否存在(平台)")
	@ResponseBody
	public HtmlJsonReBean checkSkuNoForPlat(HttpServletRequest request, String skuNo, String memberCode, String skuCode, String channelCode) {
		return checkSkuNoMain(request, TYPE_PLAT, skuNo, memberCode, skuCode, channelCode);
	}

	/**
	 * 商品上架审核通过(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateAuditResourcePassForPlat.json", name = "商品上架审核通过(平台)")
	@ResponseBody
	public HtmlJsonReBean updateAuditResourcePassForPlat(String goodsIdStr) {
		return updateAuditResourcePassMain(goodsIdStr);
	}

	/**
	 * 商品上架审核不通过(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateAuditResourceNoPassForPlat.json", name = "商品上架审核不通过(平台)")
	@ResponseBody
	public HtmlJsonReBean updateAuditResourceNoPassForPlat(String goodsIdStr) {
		return updateAuditResourceNoPassMain(goodsIdStr);
	}

	/**
	 * 商品分类树(平台)<br/>
	 * 
	 * @param memberCode 会员编号
	 * @return List<RsClasstreeReDomain>
	 */
	@RequestMapping(value = "queryClasstreeForPlat.json", name = "商品分类树(平台)")
	@ResponseBody
	public List<RsClasstreeReDomain> queryClasstreeForPlat(HttpServletRequest request, String memberCode) {
		return getClasstreeLastMainBus(request, "0", false, TYPE_PLAT,memberCode,null);
	}

	/**
	 * 前台分类树(平台)<br/>
	 * 
	 * @param memberCode 会员编号
	 * @return List<RsGoodsClassReDomain> 前台分类树列表
	 */
	@RequestMapping(value = "queryGoodsClassTreeForPlat.json", name = "前台分类树(平台)")
	@ResponseBody
	public List<RsGoodsClassReDomain> queryGoodsClassTreeForPlat(HttpServletRequest request, String memberCode) {
		return getGoodsClassMain(request,null, false, TYPE_PLAT, null,memberCode);
	}

	/**
	 * 商品SKU列表(分页)(平台)<br/> 内部处理：<br/>
	 * 1、组装查询参数；<br/>
	 * 2、根据组装参数查询SKU信息;<br/>
	 * 
	 * @return SupQueryResult<RsSkuReDomain> 返回分页SKU信息
	 */
	@RequestMapping(value = "querySkuPageeForPlat.json", name = "商品SKU列表(分页)(平台)(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageForPlat(HttpServletRequest request) {
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		String fileName = "商品列表";
		if( null != param) {
			param.put("order", true);
			param.put("fuzzy",true);
		}
		param.put("excelTemplate", "retailerApplication");
		String goodsClassCode = null == param.get("goodsClassCode") ? null : (String)param.get("goodsClassCode");
		if(StringUtils.isNotBlank(goodsClassCode)) {
			String goodsCodeStr = queryGoodsCodeToShop(param,goodsClassCode);
			logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods","goodsCodeStr is" +goodsCodeStr);
			if(StringUtils.isNotBlank(goodsCodeStr)) {
				param.put("goodsCode",goodsCodeStr);
			}else if(StringUtils.isEmpty(goodsCodeStr)){
				logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.goodsCodeStr is NULL",goodsCodeStr);
				return null;
			}
		}
		String goodsType = null == param.get("goodsType") ? "00,30,09" : (String)param.get("goodsType");
		String goodsPro = null == param.get("goodsPro") ? "0,1,10" : (String)param.get("goodsPro");
		param.put("goodsType", goodsType);
		param.put("goodsPro", goodsPro);
		param.put("channelCode", BaseInterUtil.getChannelCode(request));
		logger.error("rs.resourceBase.con====queryRsSkuPageForRetGoods.param=====", param.toString());
		String classtreeShopcode = null == param.get("classtreeShopcode") ? null : (String)param.get("classtreeShopcode");
		if(StringUtils.isNotBlank(classtreeShopcode)) {
			classtreeShopcode = queryClaTreLast(request,classtreeShopcode);
		}
		param.put("classtreeShopcode",classtreeShopcode);
		logger.error("rs.resourceBase.conqueryRsSkuPageForRetGoods.classtreeShopcode:",classtreeShopcode);
		return querySkuOneExcel(request, fileName, param);
	}




	/**
	 * 商品上架(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateGoodsUpForPlat.json", name = "商品上架(平台)")
	@ResponseBody
	public HtmlJsonReBean updateGoodsUpForPlat(String goodsIdStr) {
		return cannelGoodsUp(goodsIdStr);
	}

	/**
	 * 商品下架(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateGoodsDownForPlat.json", name = "商品下架(平台)")
	@ResponseBody
	public HtmlJsonReBean updateGoodsDownForPlat(String goodsIdStr) {
		return cannelGoodsDown(goodsIdStr);
	}


}
