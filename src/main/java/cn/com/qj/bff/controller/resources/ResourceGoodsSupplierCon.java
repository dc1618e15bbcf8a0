/*
 * Serves two JSON endpoints for supplier goods. querySkuPage passes the request's parameters to
 * the SKU service after fixing the origin, state and validity filters. find turns many optional
 * request parameters into a list of exact-match conditions on ".keyword" fields, plus an optional
 * free-text map, on a SearchDomain. It sends that to the search engine service and wraps the hits
 * and total count in a paged result. The private helpers expand a class parent into its class tree
 * codes and a tag code into goods codes, and both feed find's exact-match list.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.domain.es.AccurateQueryDomain;
import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.domain.es.SortDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassconfDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsGoodsRtagService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/rs/resourceGoodsSupplier",name="供应商商品")
public class ResourceGoodsSupplierCon extends SpringmvcController {
	/**
	 * Prefix for the log keys written by find, for example when decoding searchParam fails.
	 */
	private static String CODE="rs.resourceGoodsSupplier.con";
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	private SearchengineService searchengineService;
	@Autowired
	private RsGoodsClassService rsGoodsClassService;
	@Autowired
	private RsGoodsRtagService rsGoodsRtagService;
	@Override
	protected String getContext() {
		return "resourceGoodsSupplier";
	}
	@RequestMapping(value = "querySkuPage.json", name = "查询供应商上架商品分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPage(HttpServletRequest request){
        // The parameter map comes from the base class helper assemMapPlatParam, built from the
        // request.
        Map<String,Object> param = assemMapPlatParam(request);
        if(null!=param){
        	param.put("order", true);
        	// fuzzy defaults to true only when it is absent or blank, so a caller-supplied value
        	// such as "false" is kept.
        	if(null == param.get("fuzzy") || StringUtils.isBlank(param.get("fuzzy").toString())){
        		param.put("fuzzy", true);
        	}
        }
        // These puts overwrite any request value of the same key, so callers cannot widen the
        // query past origin "6", state "1" and valid records.
        param.put("goodsOrigin", "6");
        param.put("dataOpbillstate", "1");
        param.put("validFlag", true);
   	
       return rsSkuService.querySkuByPage(param);
    }
	@SuppressWarnings({ "rawtypes", "unchecked" })
	@RequestMapping(value = "find.json", name = "搜索供应商")
    @ResponseBody
	public SupQueryResult<Map<String, Object>> find(HttpServletRequest request, @RequestParam  Map<String,Object> map){
    	// Values from a @RequestParam map arrive as Strings, so each cast just reads the raw
    	// request parameter, or null when it is absent.
    	String searchParam = (String) map.get("searchParam");
    	String specValueValue = (String) map.get("specValueValue");
    	String specCode = (String) map.get("specCode");
    	List<String> classtreeCodes = new ArrayList<String>();
    	if(null!=map.get("classtreeCode")){
    		// A comma list becomes a fixed-size list, e.g. "A,B" gives [A, B], and later becomes
    		// one multi-value condition on classtreeCode.keyword.
    		classtreeCodes = Arrays.asList(((String) map.get("classtreeCode")).split(","));
    		
    	}
    	List<String> brandCodes = new ArrayList<String>();
    	if(null!=map.get("brandCode")){
    		brandCodes = Arrays.asList(((String)map.get("brandCode")).split(","));
    		
    	}
    	String goodsClassParentcode  = (String) map.get("goodsClassParentcode");
    	String mschannelCode  = (String) map.get("mschannelCode");
    	
    	String goodsType = (String) map.get("goodsType");
    	String page = (String) map.get("page");
    	String rows = (String) map.get("rows");
    	String goodsOrigin = (String)map.get("goodsOrigin");
    	String dataOpbillstate = (String)map.get("dataOpbillstate");
    	String sortField = (String) map.get("sortField");
    	String order = (String) map.get("order");
    	if(StringUtils.isNotBlank(searchParam)){
	    	try {
				// If decoding fails, the error is logged and the undecoded text is used for the
				// search.
				searchParam = URLDecoder.decode(searchParam,"UTF-8");
			} catch (Exception e) {
				logger.error(CODE + ".find.searchParam", e);
			}
    	}
    	String memberCode = (String) map.get("memberCode");
    	
        //准确查询队列
    	List<AccurateQueryDomain> accurateQueryList = new ArrayList<AccurateQueryDomain>();
        // Each non-blank parameter appends one AccurateQueryDomain. A single value uses
        // setAccurateFieldValue and a comma list uses setAccurateFieldValues, always against the
        // ".keyword" variant of the field.
        if(StringUtils.isNotBlank(memberCode)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
        	accurateQueryDomain.setAccurateField("memberCode.keyword");
        	accurateQueryDomain.setAccurateFieldValue(memberCode);
        	accurateQueryList.add(accurateQueryDomain);
        }
        if(StringUtils.isNotBlank(goodsOrigin)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
        	accurateQueryDomain.setAccurateField("goodsOrigin.keyword");
        	accurateQueryDomain.setAccurateFieldValue(goodsOrigin);
        	accurateQueryList.add(accurateQueryDomain);
        }
        if(StringUtils.isNotBlank(dataOpbillstate)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
        	accurateQueryDomain.setAccurateField("dataOpbillstate.keyword");
        	accurateQueryDomain.setAccurateFieldValue(dataOpbillstate);
        	accurateQueryList.add(accurateQueryDomain);
        }
        if(ListUtil.isNotEmpty(classtreeCodes)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
        	accurateQueryDomain.setAccurateField("classtreeCode.keyword");
        	accurateQueryDomain.setAccurateFieldValues(classtreeCodes);
        	accurateQueryList.add(accurateQueryDomain);
        }
        // memberCcode comes from the request through the base class, not from the parameter map,
        // so a caller cannot supply it as a parameter.
        String memberCcode = getMemberCcode(request);
        
        if(StringUtils.isNotBlank(memberCcode)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
        	accurateQueryDomain.setAccurateField("memberCcode.keyword");
        	accurateQueryDomain.setAccurateFieldValue(memberCcode);
        	accurateQueryList.add(accurateQueryDomain);
        }
        String channelCodeVaule  =(String) map.get("channelCode");
        String channelCode = null;
        // The channelCode parameter works as a switch, not a value: the literal "channelCode"
        // filters on the current channel, and "delearchannelCode" further down filters on the
        // channel resolved from the merchant code.
        if(StringUtils.isNotBlank(channelCodeVaule) && "channelCode".equals(channelCodeVaule)){
        	channelCode = getNowChannel(request);
	        if(StringUtils.isNotBlank(channelCode)){
	        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
	        	accurateQueryDomain.setAccurateField("channelCode.keyword");
	        	accurateQueryDomain.setAccurateFieldValue(channelCode);
	        	accurateQueryList.add(accurateQueryDomain);
	        }
        }
        String channelCodeStr = (String)map.get("channelCodeStr");
        // channelCodeStr adds its own channelCode.keyword condition, so it can stand alongside the
        // one added from the channel switch.
        if(StringUtils.isNotBlank(channelCodeStr)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
        	accurateQueryDomain.setAccurateField("channelCode.keyword");
        	accurateQueryDomain.setAccurateFieldValue(channelCodeStr);
        	accurateQueryList.add(accurateQueryDomain);
        }
        String memberBcode = (String)map.get("memberBcode");
        //查看供应商渠道
        if(StringUtils.isNotBlank(channelCodeVaule) && "delearchannelCode".equals(channelCodeVaule)){
       
	        // In the "delearchannelCode" case, when no channel resolves for the merchant, the
	        // method returns null at once and no search is sent.
	        channelCode = getChannelByMemCc(getMerchantCode(request),request);
	        if(StringUtils.isNotBlank(channelCode)){
	        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
	        	accurateQueryDomain.setAccurateField("channelCode.keyword");
	        	accurateQueryDomain.setAccurateFieldValue(channelCode);
	        	accurateQueryList.add(accurateQueryDomain);
	        }else{
	        	return null;
	        }
        }
        
        String skuNo = (String)map.get("skuNo");
        if(StringUtils.isNotBlank(skuNo)){
        	// skuNo, goodsPro and goodsType (further down) all take comma lists, e.g. "S1,S2"
        	// gives one condition whose values are [S1, S2].
        	String[] gtyps = skuNo.split(",");
        	List<String> gtypslist = Arrays.asList(gtyps);
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("skuNo.keyword");
            accurateQueryDomain.setAccurateFieldValues(gtypslist);
            accurateQueryList.add(accurateQueryDomain);
        }
        String goodsPro = (String)map.get("goodsPro");
        if(StringUtils.isNotBlank(goodsPro)){
        	String[] gtyps = goodsPro.split(",");
        	List<String> gtypslist = Arrays.asList(gtyps);
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("goodsPro.keyword");
            accurateQueryDomain.setAccurateFieldValues(gtypslist);
            accurateQueryList.add(accurateQueryDomain);
        }
        if(ListUtil.isNotEmpty(brandCodes)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("brandCode.keyword");
            accurateQueryDomain.setAccurateFieldValues(brandCodes);
            accurateQueryList.add(accurateQueryDomain);
        }
        
        
        String goodsWhCodeStr = (String)map.get("goodsWhCodeStr");
        if(StringUtils.isNotBlank(goodsWhCodeStr)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("goodsWhCodeStr.keyword");
            accurateQueryDomain.setAccurateFieldValue(goodsWhCodeStr);
            accurateQueryList.add(accurateQueryDomain);
        }
        String goodsShopCodeStr = (String)map.get("goodsShopCodeStr");
        if(StringUtils.isNotBlank(goodsShopCodeStr)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("goodsShopCodeStr.keyword");
            accurateQueryDomain.setAccurateFieldValue(goodsShopCodeStr);
            accurateQueryList.add(accurateQueryDomain);
        }
        
        
        if(StringUtils.isNotBlank(mschannelCode)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("mschannelCode.keyword");
            accurateQueryDomain.setAccurateFieldValue(mschannelCode);
            accurateQueryList.add(accurateQueryDomain);
        }
        if(StringUtils.isNotBlank(goodsClassParentcode)){
        	
        	// The parent code expands to every class tree code beneath it. When the expansion is
        	// empty, no class condition is added and the parent filter has no effect.
        	List<String> classCodeList = getGoodsClass(goodsClassParentcode,(String) map.get("goodsClassType"),getNowChannel(request),getTenantCode(request));
        	if(ListUtil.isNotEmpty(classCodeList)){
        		AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
	            accurateQueryDomain.setAccurateField("classtreeCode.keyword");
	            accurateQueryDomain.setAccurateFieldValues(classCodeList);
	            accurateQueryList.add(accurateQueryDomain);
        	}

        }
        // A goodsClassCode loads that class's config entries and groups their values by config
        // type. Entries (brandCode,B1), (brandCode,B2), (rtagCode,T1) give {brandCode:[B1,B2],
        // rtagCode:[T1]}.
        if(null!=map.get("goodsClassCode")){
        	Map<String, Object> classmap = new HashMap<String, Object>();
        	classmap.put("goodsClassCode", map.get("goodsClassCode"));
        	classmap.put("tenantCode", getTenantCode(request));
        	RsGoodsClassReDomain rsGoodsClassReDomain  = rsGoodsClassService.getGoodsClassByCode(classmap);
        	if(null!=rsGoodsClassReDomain && ListUtil.isNotEmpty(rsGoodsClassReDomain.getRsGoodsClassconfDomainList())){
        		Map<String, List<String>> cmap = new HashMap<String, List<String>>();
        		for(RsGoodsClassconfDomain rsGoodsClassconfDomain:rsGoodsClassReDomain.getRsGoodsClassconfDomainList()){
        			List<String> vlist = cmap.get(rsGoodsClassconfDomain.getGoodsClassconfType());
        			if(null==vlist){
        				vlist = new ArrayList<String>();
        				cmap.put(rsGoodsClassconfDomain.getGoodsClassconfType(), vlist);
        			}
        			vlist.add(rsGoodsClassconfDomain.getGoodsClassconfValue());
        		}
        		for(String key : cmap.keySet() ){
        			// Tag config values are not indexed fields. Each tag value becomes a separate
        			// goodsCode.keyword condition listing the goods codes that queryTag finds for
        			// that tag.
        			if(key.equals("rtagCode")){
        				for(String v :cmap.get(key)){
        				   AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
				           accurateQueryDomain.setAccurateField("goodsCode.keyword");
				           accurateQueryDomain.setAccurateFieldValues(queryTag(v, getTenantCode(request)));
				            accurateQueryList.add(accurateQueryDomain);
        				}
        				continue;
        			}
        			AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
		            // Every other config type is used directly as the field name, so
		            // brandCode:[B1,B2] becomes one brandCode.keyword condition with both values.
		            accurateQueryDomain.setAccurateField(key + ".keyword");
		            accurateQueryDomain.setAccurateFieldValues(cmap.get(key));
		            accurateQueryList.add(accurateQueryDomain);
        		}
        	}
        }
        SearchDomain searchDomain= new SearchDomain();
        // Each free-text field maps to the same decoded search text. The map is attached to the
        // SearchDomain only when searchParamType is blank.
        Map<String,Object> smap = new HashMap<String,Object>();
        if(StringUtils.isNotBlank(searchParam)){
        	smap.put("skuName", searchParam);
        	smap.put("goodsName", searchParam);
            smap.put("brandName",searchParam);
            smap.put("goodsWhNameStr", searchParam);
            smap.put("goodsShopNameStr", searchParam);
            smap.put("goodsProperty", searchParam);
        }
        
        if(StringUtils.isNotBlank(goodsType)){
        	String[] gtyps = goodsType.split(",");
        	List<String> gtypslist = Arrays.asList(gtyps);
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            accurateQueryDomain.setAccurateField("goodsType.keyword");
            accurateQueryDomain.setAccurateFieldValues(gtypslist);
            accurateQueryList.add(accurateQueryDomain);
        }
        
        
        if(StringUtils.isNotBlank(specCode) && StringUtils.isNotBlank(specValueValue)){
        	AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
            // specCode is used as the field name, so the condition is specCode.keyword equal to
            // specValueValue, and only when both are present.
            accurateQueryDomain.setAccurateField(specCode + ".keyword");
            accurateQueryDomain.setAccurateFieldValue(specValueValue);
            accurateQueryList.add(accurateQueryDomain);
        }
        if(map.get("specCodes") !=null){
        	String parmStr = map.get("specCodes").toString();
			// specCodes is parsed as a JSON array of objects. [{"color":"red"},{"size":"L"}] gives
			// the conditions color.keyword=red and size.keyword=L, one per key.
			List<Map<String,String>> list = (List)JsonUtil.buildNormalBinder().getJsonToObject(parmStr, List.class);
			for(Map<String,String> m:list){
				for(String key: m.keySet())
				{
					AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
		            accurateQueryDomain.setAccurateField( key + ".keyword");
		            accurateQueryDomain.setAccurateFieldValue(m.get(key));
		            accurateQueryList.add(accurateQueryDomain);
		        
				}
			}
			
		}
        // A non-blank searchParamType replaces the free-text match with one exact match on
        // goodsName.keyword, and the free-text map is not set.
        if(StringUtils.isNotBlank((String)map.get("searchParamType"))){
			if(StringUtils.isNotBlank(searchParam)){
	        	 AccurateQueryDomain accurateQueryDomain  =  new AccurateQueryDomain();
	             accurateQueryDomain.setAccurateField("goodsName.keyword");
	             accurateQueryDomain.setAccurateFieldValue(searchParam);
	             accurateQueryList.add(accurateQueryDomain);
	        }
		}else{
			searchDomain.setBoolMap(smap);
		}

        // The search targets "sku" by default; only a bizType of exactly "goods" switches it.
        searchDomain.setBizType("sku");
        if(StringUtils.isNotBlank((String)map.get("bizType")) && map.get("bizType").equals("goods")){
        	searchDomain.setBizType("goods");
        	
        }
        
        searchDomain.setTenantCode(getTenantCode(request));
        Map<String,Object> pageMap = new HashMap<String,Object>(); 
        // page defaults to 1 and rows to 10. A non-numeric value throws NumberFormatException from
        // Integer.parseInt, and no search is sent.
        int page1=StringUtils.isBlank(page)?1:Integer.parseInt(page);
        int rows1=StringUtils.isBlank(rows)?10:Integer.parseInt(rows);
        pageMap.put("page", page1);
        pageMap.put("rows", rows1);
        searchDomain.setPageMap(pageMap);
        searchDomain.setAccurateQueryList(accurateQueryList);
        // Price bounds are set only when present and non-blank, and parsed as Double, so "12.5"
        // gives 12.5.
        if((null != map.get("minPrice") && StringUtils.isNotBlank((String)map.get("minPrice")))) {
        	searchDomain.setMinPrice(Double.valueOf((String) map.get("minPrice")));
        }
        if((null != map.get("maxPrice") && StringUtils.isNotBlank((String)map.get("maxPrice")))) {
        	searchDomain.setMaxPrice(Double.valueOf((String) map.get("maxPrice")));
        }
		if(StringUtils.isNotBlank(sortField)){
			SortDomain sortDomain = new SortDomain();
        	// Only skuHdate is rewritten to its ".keyword" form; every other sort field is passed
        	// as given. order defaults to "desc".
        	if("skuHdate".equals(sortField)){
            	sortField = sortField.contains(".keyword")? sortField:sortField+".keyword";
            }
            sortDomain.setSortField(sortField);
            if(StringUtils.isBlank(order)){
            	order = "desc";
            }
            sortDomain.setOrder(order);
			searchDomain.setSortDomain(sortDomain);
		}
		logger.debug(CODE + "find.map", map.toString());
		// queryType is passed to the search engine unchanged, as its String form.
		if (map.containsKey("queryType")
				&& StringUtils.isNotBlank(String.valueOf(map.get("queryType")))) {
			searchDomain.setQueryType(String.valueOf(map.get("queryType")));
		}
		SupQueryResult<Map<String, Object>> queryResult = new SupQueryResult<Map<String, Object>>();
		logger.debug("find.searchDomain", JsonUtil.buildNonDefaultBinder().toJson(searchDomain));
		ReturnBean returnBean = searchengineService.find(searchDomain);
		// A null ReturnBean yields an empty SupQueryResult with no list, page tools or total.
		if(null == returnBean){
			return queryResult;
		}
		queryResult.setList(returnBean.getSourcelist());
		// Page tools combine the requested page and rows with the engine's hit count, e.g. count
		// 25 with rows 10 and page 3 describes the last, partial page.
		SupPageTools supPageTools = new SupPageTools();
		supPageTools.setRecordCount(returnBean.getCount());
		supPageTools.setPageSize(rows1);
		supPageTools.setPageNo(page1);
		queryResult.setPageTools(supPageTools);
		queryResult.setTotal(returnBean.getCount());
		return queryResult;
	
		
	}
	/**
	 * Returns null, not an empty list, when the service finds no classes under the parent, channel
	 * and tenant. Otherwise it returns the tree's codes, flattened.
	 */
	private   List<String>  getGoodsClass(String goodsClassParentcode,String goodsClassType,String channelCode,String tenantCode) {
    	List<RsGoodsClassReDomain > goodsList =  rsGoodsClassService.queryGoodsClassByParent(goodsClassParentcode,goodsClassType,channelCode, tenantCode);
    	if(ListUtil.isEmpty(goodsList)){
    		return null;
    	}
    	List<String> classCodeList = new  ArrayList<String>();
    	makeClassCode(goodsList, classCodeList);
		
		return classCodeList;
	}
	
	/**
	 * Walks the class tree recursively in pre-order, adding each node's code before its children's
	 * codes. A tree A{B, C{D}} gives [A, B, C, D]. Blank codes are skipped, but their children are
	 * still visited.
	 */
	private void makeClassCode( List<RsGoodsClassReDomain > goodsList, List<String> classCodeList) {
		if(ListUtil.isEmpty(goodsList) || null== classCodeList) {
			return;
		}
		for(RsGoodsClassReDomain rsGoodsClassReDomain:goodsList){
			if(StringUtils.isNotBlank(rsGoodsClassReDomain.getClasstreeCode())){
				classCodeList.add(rsGoodsClassReDomain.getClasstreeCode());
			}
			if(ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList())){
				makeClassCode(rsGoodsClassReDomain.getChildList(),classCodeList);
			}
		}
		
	}
	/**
	 * Returns null for a blank tag or when the tag service returns no rows. Otherwise it returns
	 * the goodsCode of each row in the returned list, in order.
	 */
	private List<String> queryTag(String rtagCode,String tenantCode) {
		if(StringUtils.isBlank(rtagCode)){
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		// The query map carries only the tag and tenant, so the rows used are whatever list
		// queryGoodsRtagPage returns for that map.
		map.put("rtagCode", rtagCode);
		map.put("tenantCode", tenantCode);
		SupQueryResult<RsGoodsRtagReDomain> qlist =  rsGoodsRtagService.queryGoodsRtagPage(map);
		if(null == qlist || ListUtil.isEmpty(qlist.getList())){
			return null;
		}
		List<String> list = new ArrayList<String>();
		for(RsGoodsRtagReDomain rsGoodsRtagReDomain : qlist.getList()){
			list.add(rsGoodsRtagReDomain.getGoodsCode());
		}
		return list;
	}
		
}
