package cn.com.qj.bff.controller.resources;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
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
public class ResourceBaseCon  extends ResourceComCon {

	@Autowired
	private WlFreightTemService wlFreightTemService;

	@Autowired
	private UserService userService;



	@RequestMapping(value = "queryResourceGoodsFicPageForSup.json", name = "查看虚拟商品(供应商)")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFicPageForSup(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);// 排序true
			param.put("fuzzy", true);// 模糊查询
		}
		param.put("memberCcode", userSession.getUserPcode());
		param.put("goodsType", "07");
		param.put("validFlag", true);
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

	/**
	 * 查询虚拟货品分页列表(供应商)
	 */
	@RequestMapping(value = "queryRsSkuFicPageForSup.json", name = "查询虚拟货品分页列表(供应商)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryRsSkuFicPageForSup(HttpServletRequest request) {
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);// 排序true
			param.put("fuzzy", true);// 模糊查询
		}
		param.put("memberCcode", userSession.getUserPcode());
		param.put("goodsType", "07");
		param.put("validFlag", true);
		return rsSkuService.querySkuOnePage(param);
	}

	@RequestMapping(value = "updateResourceGoodsChannel.json", name = "更新商品渠道信息")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsFicForUser(HttpServletRequest request, String paramStr,String goodsRemark) {
		return updateResGooMain(request, paramStr,goodsRemark,TYPE_USER);
	}

	@RequestMapping(value = "importResourceGoodsBatch.json", name = "批量导入商品")
	@ResponseBody
	public HtmlJsonReBean importResourceGoodsBatch(HttpServletRequest request, String paramStr){
		if (StringUtils.isEmpty(paramStr)) {
			logger.error("rs.resourceBase.con.importResourceGoodsBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("rs.resourceBase.con.importResourceGoodsBatch", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		List<RsResourceGoodsDomain> rsResourceGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr,RsResourceGoodsDomain.class);
		StringBuilder error= new StringBuilder();
		List<String> errorClasstreeName =new ArrayList<>();
		List<String> errorBrandName =new ArrayList<>();
		List<String> errorFgreightName =new ArrayList<>();
		List<String> errorSkuNo =new ArrayList<>();
		List<String> errorSpec =new ArrayList<>();
		List<String> errorMember =new ArrayList<>();
		//存储用户名-用户编号
		Map<String, String> memberCname =new HashMap<>();
		//存储货品编号是否重复
		Map<String, String> goodsAndSkuNo = new HashMap<>();

		//存储分类的商品类型
		Map<String, String> goodsMap = new HashMap<>();
		//记录符合要求插入数据
		List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
		for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
			boolean flag=true;
			String goodsNo = rsResourceGoodsDomain.getGoodsNo();
			String classtreeName = rsResourceGoodsDomain.getClasstreeName();
			String brandName = rsResourceGoodsDomain.getBrandName();
			String freightTemName = rsResourceGoodsDomain.getFreightTemName();
			String spec = rsResourceGoodsDomain.getGoodsSpec();
            BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice()==null? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetNprice();
            BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice()==null? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetBaseprice();
            BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice()==null? BigDecimal.ZERO :rsResourceGoodsDomain.getPricesetMakeprice();
            String skuNo = rsResourceGoodsDomain.getSkuNo();
			String memeberCname = rsResourceGoodsDomain.getMemberCname();
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
			rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
			rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
			//判断空值
			if( StringUtils.isBlank(goodsNo) || StringUtils.isBlank(classtreeName)|| StringUtils.isBlank(skuNo)  || StringUtils.isBlank(brandName) || StringUtils.isBlank(freightTemName)
					||StringUtils.isBlank(spec) || null==rsResourceGoodsDomain.getPricesetNprice()|| null==rsResourceGoodsDomain.getPricesetBaseprice() || null==rsResourceGoodsDomain.getPricesetMakeprice()
					|| StringUtils.isBlank( rsResourceGoodsDomain.getGoodsPro()) || StringUtils.isBlank( rsResourceGoodsDomain.getPartsnameNumunit())
					|| StringUtils.isBlank( rsResourceGoodsDomain.getPartsnameWeightunit()) || null==rsResourceGoodsDomain.getGoodsOneweight() ){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在空值！ 请仔细检查");
			}else {
				//商品类型名称转编码
				String goodsPro =rsResourceGoodsDomain.getGoodsPro();
				if ("普通商品".equals(goodsPro)){
					rsResourceGoodsDomain.setGoodsPro("0");
				}else if ("预售商品".equals(goodsPro) ){
					rsResourceGoodsDomain.setGoodsPro("10");
				}else {
					error.append("商品类型： 【"+goodsPro+"】 不存在；\n");
					errorMember.add(memeberCname);
					flag=false;
				}
				//设置固定值
				rsResourceGoodsDomain.setTenantCode(tenantCode);
				rsResourceGoodsDomain.setDataOpbillstate(0);
				rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
				rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
				rsResourceGoodsDomain.setGoodsOrigin("0");
				rsResourceGoodsDomain.setGoodsType("00");
				rsResourceGoodsDomain.setChannelCode(getChannelCode(request));

				//更新商品类型
				if (!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())) {
					Map<String, Object> mapP = new HashMap<>();
					mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
					mapP.put("tenantCode", getTenantCode(request));
					RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
					if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
						rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
						goodsMap.put(rsResourceGoodsDomain.getPntreeCode() , rsPntreeReDomain.getPntreeType());
					}
				}else {
					rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
				}



				//获取供应商编号
				if (memberCname.containsKey(memeberCname)){
					rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
				}else {
					List<UmUserinfoReDomainBean> umUserinfoReDomainBeans=userService.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode",memeberCname,tenantCode));
					if (null != umUserinfoReDomainBeans && !ListUtil.isEmpty(umUserinfoReDomainBeans)){
						String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
						rsResourceGoodsDomain.setMemberCcode(memberCcode);
						//加入map
						memberCname.put(memeberCname , memberCcode);
					} else{
						if (!errorMember.contains(memeberCname)){
							error.append("供应商： 【"+memeberCname+"】 不存在；\n");
							errorMember.add(memeberCname);
							flag=false;
						}
					}
				}

				/**
				 * 查询分类是否存在，存在调用分类中pntreeCode 设置
				 */
				String pntreeCode = null;
				if (StringUtils.isNotBlank(classtreeName)) {
					String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
					RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
					if (null == rsClasstreeReDomain) {
						if (!errorClasstreeName.contains(classtreeName)){
							error.append("分类： 【"+classtreeName+"】 未维护；\n");
							errorClasstreeName.add(classtreeName);
							flag=false;
						}
					}else {
						rsResourceGoodsDomain.setClasstreeName(lastName);
						if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())){
							RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode",rsClasstreeReDomain.getPntreeCode() , tenantCode));
							if (null!=rsPntreeReDomain) {
								pntreeCode = rsPntreeReDomain.getPntreeCode();
								rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
								rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
								rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
							}else {
								logger.debug("rs.resourceBase.con.importResourceGoodsBatch" , "pntreeCode 未在表中找到对应数据！！！！");
								error.append(" 分类： 【"+classtreeName+"】 中，末级分类类型关联异常！；\n");
								flag=false;
							}
						}else {
							error.append(" 分类： 【"+classtreeName+"】 中，末级分类未关联类型；\n");
							flag=false;
						}
					}
				}
				//判断品牌是否存在
				if (StringUtils.isNotBlank(brandName)){
					RsBrandReDomain rsBrandReDomain=rsBrandService.getBrandByName(brandName,tenantCode);
					if (null == rsBrandReDomain) {
						if (!errorBrandName.contains(brandName)){
							error.append(" 品牌： 【"+brandName+"】 不存在；\n");
							errorBrandName.add(brandName);
							flag=false;
						}
					} else {
						rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
					}
				}
				//判断物流模板是否存在
				if (StringUtils.isNotBlank(freightTemName)){
					SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult=	wlFreightTemService.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode",freightTemName,tenantCode));
					if (null != wlFreightExpReDomainSupQueryResult && !ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())){
						rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
					}else {
						if (!errorFgreightName.contains(freightTemName)){
							error.append(" 物流模板： 【"+freightTemName+"】 不存在；\n");
							errorFgreightName.add(freightTemName);
							flag=false;
						}
					}
				}
				if (StringUtils.isNotBlank(goodsNo)){
					if (goodsAndSkuNo.containsKey(goodsNo)){
						String value = goodsAndSkuNo.get(goodsNo);
						if (Arrays.asList(value.split(",")).contains(skuNo)){
							error.append(" 货品编号： 【"+ skuNo +"】 重复；\n");
							errorSkuNo.add(skuNo);
							flag=false;
						}else {
							goodsAndSkuNo.put(goodsNo , value+","+skuNo);
						}
					}else {
						goodsAndSkuNo.put(goodsNo , skuNo);
					}
				}
				//判断是否存在对应的skuNo 货品
				if (StringUtils.isNotBlank(skuNo)){
					SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", goodsNo,tenantCode));
					if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
						String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
						SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode", goodsCode, skuNo,tenantCode));
						if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())){
							//存在货品编号：
							if (!errorSkuNo.contains(skuNo)){
								error.append(" 货品编号： 【"+skuNo+"】 已存在；\n");
								errorSkuNo.add(skuNo);
								flag=false;
							}
						}
					}
				}
				//判断规格是否存在
				List<RsSpecValueDomain> rsSpecValueDomainList=new ArrayList<>();
				if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)){
					String[] specParts = spec.split("/");
					for (int i = 0; i <specParts.length ; i++) {
						RsSpecValueDomain rsSpecValueDomain=new RsSpecValueDomain();
						RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode, specParts[i],tenantCode);
						if (null != rsSpecOptionReDomain) {
							rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
							rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
							rsSpecValueDomain.setTenantCode(tenantCode);
							rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
							rsSpecValueDomainList.add(rsSpecValueDomain);
						}else {
							if (!errorSpec.contains(specParts[i])){
								error.append(" 规格： 【"+specParts[i]+"】 不存在；\n");
								errorSpec.add(specParts[i]);
								flag=false;
							}
						}
					}
				}
					rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);

				if (flag){
					inserResourceGoodsList.add(rsResourceGoodsDomain);
				}

			}
		}
		HtmlJsonReBean htmlJsonReBean =new HtmlJsonReBean();
		//符合插入条件循环插入
		if(rsResourceGoodsDomains.size()==inserResourceGoodsList.size()){
		for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
			if (StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsClass())) {
				rsResourceGoodsDomain.setGoodsClass("plat");
				rsResourceGoodsDomain.setGoodsPro("0");
				//普通商品
			}
			//组装货品
			RsSkuDomain rsSkuDomain =new RsSkuDomain();
			rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsSpec());
			rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
			rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
			rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
			rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
			rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
			rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());

			rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
			rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
			rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
			rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());

			rsSkuDomain.setGoodsPro(rsResourceGoodsDomain.getGoodsPro());
			rsSkuDomain.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
			rsSkuDomain.setTenantCode(tenantCode);
			rsSkuDomain.setChannelCode(getChannelCode(request));
			List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
			rsSkuDomainList.add(rsSkuDomain);
			rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
			//主货品是否存在
			SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", rsResourceGoodsDomain.getGoodsNo(), tenantCode));
			if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
						rsSkuDomain.setSpuCode(supQueryResult.getList().get(0).getSpuCode());
						rsSkuDomain.setGoodsCode(supQueryResult.getList().get(0).getGoodsCode());
							htmlJsonReBean = rsSkuService.saveSku(rsSkuDomain);
			}else {
				htmlJsonReBean=rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
			}
		}
			return htmlJsonReBean;
		}else {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
		}
	}
}
