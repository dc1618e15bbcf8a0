/*
 * Works out per-SKU order quantity rules for goods, cart lines, contracts and SKU lists, and
 * forwards create, update, delete and query calls for those rules to remote services. getSkuOne
 * reads the rule list from a distributed cache through a chain of keys, from most to least
 * specific. checkSkuOne picks the rule entry whose condition the user session meets, using
 * makeMem, checkConf and cond. The makeSkuOne variants copy the chosen numbers onto the caller's
 * objects, while the contract and SKU-list checks collect matched rules into an HtmlJsonReBean and
 * set error code "2" when an ordered amount breaks a rule.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneReDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistReDomain;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsSkuOneService extends SupperFacade{
	/**
	 * Name of the cache map that holds the rule lists; getSkuOne builds the entry key inside it as
	 * channel-goods-sku-tenant.
	 */
	public final static String stkey= "SkuOne-ChannelCode-TenantCode";
	/**
	 * For each cart line, looks up the rule list; when the rule has conditional entries, it
	 * overrides the rule's numbers with those of the entry the session matches. Any resulting
	 * skuOneMinx becomes the line's goodsMinnum; lines with no rule or no matching entry are left
	 * unchanged.
	 */
	public void makeShoppingSkuOne(List<OcShoppingGoodsDomain> ocShoppingGoodsDomainList,UserSession userSession) {
		if(ListUtil.isEmpty(ocShoppingGoodsDomainList)){
			return;
		}
		for(OcShoppingGoodsDomain ocShoppingGoodsDomain:ocShoppingGoodsDomainList){
			// Blank channel or goods codes fall back to the wildcard "all" that the cache keys
			// use.
			String channelCode="all";
			String goodsNo="all";
			if(StringUtils.isNotBlank(ocShoppingGoodsDomain.getChannelCode())){
				channelCode=ocShoppingGoodsDomain.getChannelCode();
			}
			if(StringUtils.isNotBlank(ocShoppingGoodsDomain.getGoodsNo())){
				goodsNo=ocShoppingGoodsDomain.getGoodsNo();
			}
			
			List<RsSkuOneDomain> oneList = getSkuOne(ocShoppingGoodsDomain.getSkuNo(), goodsNo, channelCode, ocShoppingGoodsDomain.getTenantCode());
			if(ListUtil.isEmpty(oneList)){
				continue;
			}
			// Only the first rule in the returned list is used.
			RsSkuOneDomain skuOneDomain=oneList.get(0);
			if(ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())){//存在匹配。若匹配。有起订量就不取商品的
				RsSkuOnelistDomain rsSkuOnelistDomain=checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
				// When conditional entries exist but none match, the line is skipped, even if the
				// rule itself carries a minimum.
				if(null==rsSkuOnelistDomain){
					continue;
				}
				// Entry numbers override the rule's numbers only where the entry sets them.
				if(null!=rsSkuOnelistDomain&&null!=rsSkuOnelistDomain.getSkuOneNum()){
					skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
				}
				if(null!=rsSkuOnelistDomain&&null!=rsSkuOnelistDomain.getSkuOneMinx()){
					skuOneDomain.setSkuOneMinx(rsSkuOnelistDomain.getSkuOneMinx());
				}
			}
			if(null!=skuOneDomain.getSkuOneMinx()){
				ocShoppingGoodsDomain.setGoodsMinnum(skuOneDomain.getSkuOneMinx());
			}
		}
	}
	
	/**
	 * Applies the single-SKU form to each SKU and copies that SKU's goodsMinnum onto the goods
	 * after each step, so the goods ends with the last SKU's value, null included.
	 */
	public void makeSkuOne(RsResourceGoodsReDomain rsResourceGoodsReDomain,UserSession userSession) {
		if(null==rsResourceGoodsReDomain||ListUtil.isEmpty(rsResourceGoodsReDomain.getRsSkuDomainList())){
			return;
		}
		for(RsSkuDomain rsSkuDomain:rsResourceGoodsReDomain.getRsSkuDomainList()){
			makeSkuOne(rsSkuDomain, userSession);
			rsResourceGoodsReDomain.setGoodsMinnum(rsSkuDomain.getGoodsMinnum());
		}
	}
	
	/**
	 * Same lookup and override as the cart version, for one SKU; it returns early and leaves
	 * goodsMinnum untouched when there is no rule or no matching entry.
	 */
	public void makeSkuOne(RsSkuDomain rsSkuDomain,UserSession userSession) {
		if(null==rsSkuDomain){
			return;
		}
		String channelCode="all";
		String goodsNo="all";
		if(StringUtils.isNotBlank(rsSkuDomain.getChannelCode())){
			channelCode=rsSkuDomain.getChannelCode();
		}
		if(StringUtils.isNotBlank(rsSkuDomain.getGoodsNo())){
			goodsNo=rsSkuDomain.getGoodsNo();
		}
		List<RsSkuOneDomain> oneList = getSkuOne(rsSkuDomain.getSkuNo(), goodsNo, channelCode, rsSkuDomain.getTenantCode());
		if(ListUtil.isEmpty(oneList)){
			return;
		}
		RsSkuOneDomain skuOneDomain=oneList.get(0);
		if(ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())){//存在匹配。若匹配。有起订量就不取商品的
			RsSkuOnelistDomain rsSkuOnelistDomain=checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
			if(null==rsSkuOnelistDomain){
				return;
			}
			if(null!=rsSkuOnelistDomain&&null!=rsSkuOnelistDomain.getSkuOneNum()){
				skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
			}
			if(null!=rsSkuOnelistDomain&&null!=rsSkuOnelistDomain.getSkuOneMinx()){
				skuOneDomain.setSkuOneMinx(rsSkuOnelistDomain.getSkuOneMinx());
			}
		}
		if(null!=skuOneDomain.getSkuOneMinx()){
			rsSkuDomain.setGoodsMinnum(skuOneDomain.getSkuOneMinx());
		}
	}

	/**
	 * Checks a contract sent as JSON: every goods line not of type "1" whose rule has conditional
	 * entries goes to makeSkuOneDomainList with its goodsMinnum and goodsCamount. The reply's data
	 * is the list of matched rules; a null contract, no packages or no session gives an error
	 * reply instead.
	 */
	public HtmlJsonReBean makeSkuOne(String ocContractDomainJson,UserSession userSession, String channelCode, String tenantCode) {
		OcContractDomain ocContractDomain=(OcContractDomain)JsonUtil.buildNormalBinder().getJsonToObject(ocContractDomainJson, OcContractDomain.class);
		logger.debug("起订量-参数：ocContractDomain", JsonUtil.buildNormalBinder().toJson(ocContractDomain));
		if(null==ocContractDomain||ListUtil.isEmpty(ocContractDomain.getPackageList())||null==userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "起订量参数错误");
		}
		
		HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
		logger.debug("起订量-参数：userSession", JsonUtil.buildNormalBinder().toJson(userSession));
		logger.debug("起订量-参数：channelCode :", channelCode);
		// A blank channel code becomes the "all" wildcard before any cache key is built.
		if(StringUtils.isBlank(channelCode)){
			channelCode = "all";
		}
		List<RsSkuOneDomain> skuOneDomainList=new ArrayList<RsSkuOneDomain>();
		boolean boo=true;
		for(OcPackageDomain packageList:ocContractDomain.getPackageList()){
			for(OcContractGoodsDomain ocContractGoodsDomain:packageList.getContractGoodsList()){
				if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
					continue;
				}
				// Unlike makeSkuOne, the goods number is passed unchanged, so a null one shows up
				// as "null" in the cache keys unless the SKU number is also null.
				List<RsSkuOneDomain> skuOneList=getSkuOne(ocContractGoodsDomain.getSkuNo(), ocContractGoodsDomain.getGoodsNo(), channelCode, tenantCode);
				logger.debug("起订量-参数：skuOneList", JsonUtil.buildNormalBinder().toJson(skuOneList));
				// Lines whose rule has no conditional entries are skipped, so they can never fail
				// the check.
				if(ListUtil.isEmpty(skuOneList)||ListUtil.isEmpty(skuOneList.get(0).getRsSkuOnelistDomainList())){
					continue;
				}
				RsSkuOneDomain skuOneDomain=skuOneList.get(0);
				if(!makeSkuOneDomainList(skuOneDomain, userSession, ocContractGoodsDomain.getGoodsMinnum(), ocContractGoodsDomain.getGoodsCamount(), skuOneDomainList)){
					boo=false;
				}
			}
		}
		htmlJsonReBean.setDataObj(skuOneDomainList);
		// Error code "2" is set alongside the data, so the caller still receives every matched
		// rule.
		if(!boo) {
			htmlJsonReBean.setErrorCode("2");
		}
		return htmlJsonReBean;
	}

	/**
	 * Same check for a JSON list of SKUs, using goodsMinnum as multiplier and goodsOrdnum as the
	 * ordered amount. Unlike the contract form, a rule without conditional entries is still
	 * checked against its own skuOneNum.
	 */
	public HtmlJsonReBean makeSkuOnebySku(String rsSkuDomainListJson,UserSession userSession, String channelCode, String tenantCode) {
		List<RsSkuDomain> rsSkuDomainList=(List<RsSkuDomain>)JsonUtil.buildNormalBinder().getJsonToList(rsSkuDomainListJson, RsSkuDomain.class);
		logger.debug("起订量-参数：rsSkuDomain", JsonUtil.buildNormalBinder().toJson(rsSkuDomainList));
		if(ListUtil.isEmpty(rsSkuDomainList)||null==userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "起订量参数错误");
		}
		
		HtmlJsonReBean htmlJsonReBean=new HtmlJsonReBean();
		logger.debug("起订量-参数：userSession", JsonUtil.buildNormalBinder().toJson(userSession));
		logger.debug("起订量-参数：channelCode :", channelCode);
		if(StringUtils.isBlank(channelCode)){
			channelCode = "all";
		}
		List<RsSkuOneDomain> skuOneDomainList=new ArrayList<RsSkuOneDomain>();
		boolean boo=true;
		for(RsSkuDomain rsSkuDomain:rsSkuDomainList){
			List<RsSkuOneDomain> skuOneList=getSkuOne(rsSkuDomain.getSkuNo(), rsSkuDomain.getGoodsNo(), channelCode, tenantCode);
			logger.debug("起订量-参数：skuOneList", JsonUtil.buildNormalBinder().toJson(skuOneList));
			if(ListUtil.isEmpty(skuOneList)){
				continue;
			}
			RsSkuOneDomain skuOneDomain=skuOneList.get(0);
			if(!makeSkuOneDomainList(skuOneDomain, userSession, rsSkuDomain.getGoodsMinnum(), rsSkuDomain.getGoodsOrdnum(), skuOneDomainList)){
				boo=false;
			}
		}
		htmlJsonReBean.setDataObj(skuOneDomainList);
		if(!boo) {
			htmlJsonReBean.setErrorCode("2");
		}
		return htmlJsonReBean;
	}
	
	/**
	 * Returns false, without adding the rule, when conditional entries exist but none match the
	 * session, or when the rule has no skuOneNum. Otherwise the rule is added before the amount
	 * test, so a rule whose amount fails still appears in the output list.
	 */
	private boolean makeSkuOneDomainList(RsSkuOneDomain skuOneDomain,UserSession userSession, BigDecimal goodsMinnum, BigDecimal goodsCamount, List<RsSkuOneDomain> skuOneDomainList) {
		if(ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())){//存在匹配。若匹配。有起订量就不取商品的
			RsSkuOnelistDomain rsSkuOnelistDomain=checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
			if(null==rsSkuOnelistDomain){
				return false;
			}
			if(null!=rsSkuOnelistDomain&&null!=rsSkuOnelistDomain.getSkuOneNum()){
				skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
			}
		}
		if(null==skuOneDomain.getSkuOneNum()){
			return false;
		}
		// A null ordered amount or multiplier counts as 1.
		if(null==goodsCamount) {
			goodsCamount=new BigDecimal(1);
		}
		if(null==goodsMinnum) {
			goodsMinnum=new BigDecimal(1);
		}
		skuOneDomainList.add(skuOneDomain);

		//订货量须为 倍数*起订量 的整数倍，否则未达标
		int skuOneNum=skuOneDomain.getSkuOneNum().multiply(goodsMinnum).intValue();
		int camount=goodsCamount.intValue();
		if (skuOneNum>0&&camount%skuOneNum !=0) {
			return false;
		}
		return true;
	}

	/**
	 * Tries the cache keys channel-goods-sku-tenant, channel-goods-all-tenant,
	 * all-goods-sku-tenant and all-goods-all-tenant in turn. It returns the first non-empty
	 * result, or the last lookup's result if all are empty. Example: channel C1, goods G1, sku S1,
	 * tenant T1 tries "C1-G1-S1-T1", then "C1-G1-all-T1", then "all-G1-S1-T1", then
	 * "all-G1-all-T1".
	 */
	public List<RsSkuOneDomain> getSkuOne(String skuNo,String goodsNo, String channelCode, String tenantCode){
		// A null SKU number forces the goods part to "all"; the SKU part then reads "null" through
		// string concatenation.
		if(null==skuNo){
			goodsNo="all";
		}
		String key=channelCode+"-"+goodsNo+"-"+skuNo+"-"+tenantCode;
		List<RsSkuOneDomain> skuOneList=SupDisUtil.getMapListJson(stkey, key,RsSkuOneDomain.class);
		if(ListUtil.isEmpty(skuOneList)) {
			skuOneList=SupDisUtil.getMapListJson(stkey, channelCode+"-"+goodsNo+"-all-"+tenantCode,RsSkuOneDomain.class);
			if(ListUtil.isNotEmpty(skuOneList)) {
				return skuOneList;
			}else {
				skuOneList=SupDisUtil.getMapListJson(stkey, "all-"+goodsNo+"-"+skuNo+"-"+tenantCode,RsSkuOneDomain.class);
				if(ListUtil.isNotEmpty(skuOneList)) {
					return skuOneList;
				}else {
					skuOneList=SupDisUtil.getMapListJson(stkey, "all-"+goodsNo+"-"+skuNo+"-"+tenantCode,RsSkuOneDomain.class);
					if(ListUtil.isNotEmpty(skuOneList)) {
						return skuOneList;
					}else {
						skuOneList=SupDisUtil.getMapListJson(stkey, "all-"+goodsNo+"-all-"+tenantCode,RsSkuOneDomain.class);
						if(ListUtil.isNotEmpty(skuOneList)) {
							return skuOneList;
						}
					}
				}
			}
		}
		return skuOneList;
	}
	
	/**
	 * Turns the session into a property map, groups the entries by type and term, and finds a
	 * group whose condition the session meets. It returns the entry stored under the matched
	 * "type|term|value" key, or null for an empty list, a null session or no match.
	 */
	public RsSkuOnelistDomain checkSkuOne(List<RsSkuOnelistDomain> rsSkuOneListDomains,UserSession userSession){
		if(ListUtil.isEmpty(rsSkuOneListDomains)||null==userSession){
			return null;
		}
		Map<String,Object> objMap=makeObject(userSession);
		Map<String,List<String>> map=new HashMap<String,List<String>>();
		Map<String, Object> skuOneListMap=new HashMap<String, Object>();
		makeMem(rsSkuOneListDomains, map, skuOneListMap);
		String key=checkConf(map, objMap);
		logger.debug("起订量倍数：key",key);
		logger.debug("起订量倍数：skuOneListMap",JsonUtil.buildNormalBinder().toJson(skuOneListMap));
		if(StringUtils.isNotBlank(key)){
			return (RsSkuOnelistDomain)skuOneListMap.get(key);
		}
		return null;
	}
	
	/**
	 * Fills map with "type|term" mapped to that group's values, and skuOneListMap with
	 * "type|term|value" mapped to the entry; on a duplicate key the first entry is kept. A blank
	 * term is set to "=" on the entry itself, which changes the caller's objects.
	 */
	private void makeMem(List<RsSkuOnelistDomain> skuOnelistDomainList,Map<String,List<String>> map,Map<String,Object> skuOneListMap){
		if(ListUtil.isEmpty(skuOnelistDomainList)){
			return;
		}
		Object object=null;
		String key=null;
		for(RsSkuOnelistDomain rsSkuOnelistDomain:skuOnelistDomainList){
			if(StringUtils.isBlank(rsSkuOnelistDomain.getSkuOneTerm())){
				rsSkuOnelistDomain.setSkuOneTerm("=");
			}
			List<String> list=map.get(rsSkuOnelistDomain.getSkuOneType()+"|"+rsSkuOnelistDomain.getSkuOneTerm());
			if(null==list){
				list=new ArrayList<String>();
				map.put(rsSkuOnelistDomain.getSkuOneType()+"|"+rsSkuOnelistDomain.getSkuOneTerm(), list);
			}
			list.add(rsSkuOnelistDomain.getSkuOneValue());
			key=rsSkuOnelistDomain.getSkuOneType()+"|"+rsSkuOnelistDomain.getSkuOneTerm()+"|"+rsSkuOnelistDomain.getSkuOneValue();
			object=skuOneListMap.get(key);
			if(null==object){
				skuOneListMap.put(key, rsSkuOnelistDomain);
			}
		}
	}
	
	/**
	 * A JSON round trip yields a String-to-Object map of the session's serialized fields, which
	 * checkConf reads by entry type.
	 */
	private Map<String,Object> makeObject(UserSession userSession){
		if(null==userSession){
			return null;
		}
		Map<String,Object> obj=(Map<String,Object>)JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession), String.class, Object.class);
		return obj;
	}
	
	/**
	 * Checks each "type|term" group in HashMap iteration order, so which group wins when several
	 * could match is not fixed. The type names the session property to compare, and the returned
	 * "type|term|value" matches a skuOneListMap key.
	 */
	private String checkConf(Map<String,List<String>> map,Object obj){
		if(null==map||map.isEmpty()){
			return null;
		}
		String flag=null;
		String term="";
		String key="";
		for(String keys:map.keySet()){
			String[] keyStr=keys.split("\\|");
			if(null==keyStr||keyStr.length==0){
				continue;
			}
			key=keyStr[0];
			if(keyStr.length>1){
				term=keyStr[1];
			}
			Object objValue = BeanUtils.newForceGetProperty(obj, key);
			List<String> valueList=map.get(keys);
			// A string with a comma after its first character is split, and each part is tested on
			// its own; a match here stops only the inner loop, so later groups are still scanned.
			if(objValue instanceof String&&null!=objValue&&objValue.toString().indexOf(",")>0){
				String[] otrs= objValue.toString().split("\\,");
				flag=null;
				for(String o:otrs){
					String cond = cond(valueList, term, o);
					if(null!=cond){
						flag=keys+"|"+cond;
						break;
					}
				}
			}else{
				// A match on a plain value ends the whole scan.
				String cond = cond(valueList, term, objValue);
				if(null!=cond){
					flag=keys+"|"+cond;
					break;
				}
			}
		}
		return flag;
	}
	
	/**
	 * For the ordered terms, returns the first list value that satisfies the term, compared as
	 * integers with the rule value on the left; for example "<" with ["10","20"] and session 15
	 * returns "10", since 10 < 15. Blank rule values and a null session value count as 0.
	 * Non-numeric text makes Integer.valueOf throw NumberFormatException.
	 */
	private String cond(List<String> valueList,String term,Object objValue){
		if(ListUtil.isEmpty(valueList)){
			return null;
		}
		if(StringUtils.isBlank(term)){
			term="=";
		}
		String flag=null;
		for(String value:valueList){
			if("<".equals(term)){
				if(StringUtils.isBlank(value)){
					value="0";
				}
				if(null==objValue){
					objValue="0";
				}
				if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
					flag=value;
				}
			}else if(">".equals(term)){
				if(StringUtils.isBlank(value)){
					value="0";
				}
				if(null==objValue){
					objValue="0";
				}
				if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
					flag=value;
				}
			}else if(">=".equals(term)){
				if(StringUtils.isBlank(value)){
					value="0";
				}
				if(null==objValue){
					objValue="0";
				}
				if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
					flag=value;
				}
			}else if("=<".equals(term)){
				if(StringUtils.isBlank(value)){
					value="0";
				}
				if(null==objValue){
					objValue="0";
				}
				if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
					flag=value;
				}
			}else if("!=".equals(term)){
				if(null==objValue){
					objValue="";
				}
				if (!valueList.contains(objValue.toString())) {
					flag=value;
				}
			}else{
				if(null==objValue){
					objValue="";
				}
				if (valueList.contains(objValue.toString())) {
					flag=value;
				}
			}
			if(StringUtils.isNotBlank(flag)){
				break;
			}
		}
		return flag;
	}
    /**
     * Each remote call builds a PostParamMap naming a remote API code and adds its arguments, with
     * objects and maps sent as JSON. It sends the map through the inherited htmlIBaseService and
     * returns the reply bean or the decoded object.
     */
    public HtmlJsonReBean saveSkuOne(RsSkuOneDomain rsSkuOneDomain){
    	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.saveSkuOne");
    	 pmap.putParamToJson("rsSkuOneDomain",rsSkuOneDomain);
    	 return htmlIBaseService.sendMesReBean(pmap);
    }
    public HtmlJsonReBean saveOrUpdateSkuOneAndSkuOneList(RsSkuOneDomain rsSkuOneDomain){
   	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.saveOrUpdateSkuOneAndSkuOneList");
   	 pmap.putParamToJson("rsSkuOneDomain",rsSkuOneDomain);
   	 return htmlIBaseService.sendMesReBean(pmap);
   }
    public HtmlJsonReBean deleteSkuOne(Integer skuOneId){
   	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.deleteSkuOne");
   	 pmap.putParam("skuOneId",skuOneId);
   	 return htmlIBaseService.sendMesReBean(pmap);
   }
    public HtmlJsonReBean updateSkuOne(RsSkuOneDomain rsSkuOneDomain){
   	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.updateSkuOne");
   	 pmap.putParamToJson("rsSkuOneDomain",rsSkuOneDomain);
   	 return htmlIBaseService.sendMesReBean(pmap);
   }
    public  RsSkuOnelistReDomain getSkuOnelist(Integer skuOnelistId){
   	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.getSkuOnelist");
   	 pmap.putParam("skuOnelistId",skuOnelistId);
   	 return (RsSkuOnelistReDomain)htmlIBaseService.senReObject(pmap,RsSkuOnelistReDomain.class);   
   }
    public  RsSkuOneReDomain getSkuOne(Integer skuOneId){
   	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.getSkuOne");
   	 pmap.putParam("skuOneId",skuOneId);
   	 return (RsSkuOneReDomain)htmlIBaseService.senReObject(pmap,RsSkuOneReDomain.class);   
   }
    /**
     * Updates a rule's state by tenant and rule code, passing the expected old state along with
     * the new one.
     */
    public HtmlJsonReBean updateSkuOneStateByCode(String tenantCode,String skuOneCode, Integer dataState,Integer oldDataState,Map<String, Object> map) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.updateSkuOneStateByCode");
	   	 pmap.putParam("tenantCode",tenantCode);
	   	 pmap.putParam("skuOneCode",skuOneCode);
	   	 pmap.putParam("dataState",dataState);
	   	 pmap.putParam("oldDataState",oldDataState);
	   	 pmap.putParamToJson("map",map);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean updateSkuOneState(Integer skuOneId, Integer dataState,Integer oldDataState,Map<String, Object> map) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.updateSkuOneState");
	   	 pmap.putParam("skuOneId",skuOneId);
	   	 pmap.putParam("dataState",dataState);
	   	 pmap.putParam("oldDataState",oldDataState);
	   	 pmap.putParamToJson("map",map);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean deleteSkuOneByCode(String tenantCode,String skuOneCode) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.deleteSkuOneByCode");
	   	 pmap.putParam("tenantCode",tenantCode);
	   	 pmap.putParam("skuOneCode",skuOneCode);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean saveSkuOnelistBatch(List<RsSkuOnelistDomain> rsSkuOnelistDomainList) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.saveSkuOnelistBatch");
	   	 pmap.putParamToJson("rsSkuOnelistDomainList",rsSkuOnelistDomainList);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean saveSkuOneBatch(List<RsSkuOneDomain> rsSkuOneDomainList) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.saveSkuOneBatch");
	   	 pmap.putParamToJson("rsSkuOneDomainList",rsSkuOneDomainList);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean saveSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.saveSkuOnelist");
	   	 pmap.putParamToJson("rsSkuOnelistDomain",rsSkuOnelistDomain);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean updateSkuOnelistState(Integer skuOnelistId, Integer dataState,Integer oldDataState,Map<String, Object> map) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.updateSkuOnelistState");
	   	 pmap.putParam("skuOnelistId",skuOnelistId);
	   	 pmap.putParam("dataState",dataState);
	   	 pmap.putParam("oldDataState",oldDataState);
	   	 pmap.putParamToJson("map",map);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean updateSkuOnelist(RsSkuOnelistDomain rsSkuOnelistDomain) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.updateSkuOnelist");
	   	 pmap.putParamToJson("rsSkuOnelistDomain",rsSkuOnelistDomain);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    /**
     * Returns one page of rules, decoded as RsSkuOneReDomain records, for the filter map given.
     */
    public SupQueryResult<RsSkuOneReDomain> querySkuOnePage(Map<String, Object> map) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.querySkuOnePage");
	   	 pmap.putParamToJson("map",map);
	   	 return htmlIBaseService.sendReSupObject(pmap,RsSkuOneReDomain.class);    }
    public HtmlJsonReBean deleteSkuOnelist(Integer skuOnelistId) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.deleteSkuOnelist");
	   	 pmap.putParam("skuOnelistId",skuOnelistId);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public HtmlJsonReBean updateSkuOnelistStateByCode(String tenantCode,String skuOnelistCode, Integer dataState,Integer oldDataState,Map<String, Object> map) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.updateSkuOnelistStateByCode");
	   	 pmap.putParam("tenantCode",tenantCode);
	   	 pmap.putParam("skuOnelistCode",skuOnelistCode);
	   	 pmap.putParam("dataState",dataState);
	   	 pmap.putParam("oldDataState",oldDataState);
	   	 pmap.putParamToJson("map",map);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public  RsSkuOneReDomain getSkuOneByCode(String tenantCode,String skuOneCode){
   	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.getSkuOneByCode");
   	 pmap.putParam("tenantCode",tenantCode);
   	 pmap.putParam("skuOneCode",skuOneCode);
   	 return (RsSkuOneReDomain)htmlIBaseService.senReObject(pmap,RsSkuOneReDomain.class);   
   }
    public SupQueryResult<RsSkuOnelistReDomain> querySkuOnelistPage(Map<String, Object> map) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.querySkuOnelistPage");
	   	 pmap.putParamToJson("map",map);
	   	 return htmlIBaseService.sendReSupObject(pmap,RsSkuOnelistReDomain.class);    }
    /**
     * Sends a request with no parameters under the cache-loading API code.
     */
    public HtmlJsonReBean querySkuOneLoadCache() {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.querySkuOneLoadCache");
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
    public  RsSkuOnelistReDomain getSkuOnelistByCode(String tenantCode,String skuOnelistCode){
      	 PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.getSkuOnelistByCode");
      	 pmap.putParam("tenantCode",tenantCode);
      	 pmap.putParam("skuOnelistCode",skuOnelistCode);
      	 return (RsSkuOnelistReDomain)htmlIBaseService.senReObject(pmap,RsSkuOnelistReDomain.class);   
    }
    public HtmlJsonReBean deleteSkuOnelistByCode(String tenantCode,String skuOnelistCode) {
    	PostParamMap<String,Object> pmap=new PostParamMap<>("rs.skuOne.deleteSkuOnelistByCode");
	   	 pmap.putParam("tenantCode",tenantCode);
	   	 pmap.putParam("skuOnelistCode",skuOnelistCode);
	   	 return htmlIBaseService.sendMesReBean(pmap);    }
}
