package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.rs.RsSkuService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService{
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    RsSkuOneService rsSkuOneService;
    private static String CODE = "oc.OcService";
    
	/**
	 * 创建购物车商品对象
	 * 
	 * @param userSession
	 * @return
	 * @throws Exception
	 */
	public OcShoppingGoodsDomain createShoppingGoodsDomain(UserSession userSession,GoodsBean goodsBean,OrgUserBean orgUserBean,String type) throws Exception {
		if (null == goodsBean) {
			logger.error(CODE + ".createShoppingGoodsDomain.null", JsonUtil.buildNormalBinder().toJson(goodsBean));
			throw new Exception("商品信息有误null！");
		}
		Map<String, Object> map = new HashMap<String, Object>();
		String shoppingType = goodsBean.getShoppingType();
		RsSkuReDomain rsSkuReDomain = null;
		String channelCodeStr=goodsBean.getChannelCode();
		if(!ListUtil.isEmpty(goodsBean.getChannelCodeList())){
			 channelCodeStr=String.join(",", goodsBean.getChannelCodeList());
		}

		if (null == goodsBean.getSkuId()) {
			if (StringUtils.isNotBlank(goodsBean.getSkuCode())) {
				map.put("skuCode",goodsBean.getSkuCode());
				map.put("tenantCode",userSession.getTenantCode());
				rsSkuReDomain = rsSkuService.getSkuByCode(map);
			}else if (StringUtils.isNotBlank(goodsBean.getSkuNo())) {
				logger.debug(CODE + ".createShoppingGoodsDomainSkuNo", JsonUtil.buildNormalBinder().toJson(goodsBean));
				@SuppressWarnings("unchecked")
				SupQueryResult<RsSkuReDomain> qrs=rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,goodsType,memberCcode,channelCode,tenantCode", goodsBean.getSkuNo(),null,goodsBean.getMemberCcode(),channelCodeStr,userSession.getTenantCode()));
				if (null == qrs || ListUtil.isEmpty(qrs.getList())) {
		        	logger.error(CODE + ".createShoppingGoodsDomain.qrs", goodsBean.toString());
		            throw new Exception( goodsBean.getSkuNo()+"商品信息有误for！");
		        }
				rsSkuReDomain=qrs.getList().get(0);
			}
		}else {
			rsSkuReDomain = rsSkuService.getSku(goodsBean.getSkuId());
		}
		
		if (null == rsSkuReDomain) {
			logger.error(CODE + ".rsSkuReDomain.null", JsonUtil.buildNormalBinder().toJson(goodsBean));
			throw new Exception("sku商品信息有误null！");
		}

		if(null==rsSkuReDomain.getGoodsSupplynum()){
			rsSkuReDomain.setGoodsSupplynum(BigDecimal.ZERO);
		}
		if (null == goodsBean.getGoodsNum()) {
			goodsBean.setGoodsNum(BigDecimal.ZERO);
		}
		logger.error(CODE + ".createShoppingGoodsDomain.GoodsType", goodsBean.getGoodsType());
		if (StringUtils.isNotBlank(goodsBean.getGoodsType())) {
			rsSkuReDomain.setGoodsType(goodsBean.getGoodsType());
		}
		if (!"80".equals(shoppingType)) {
			if (!"36".equals(shoppingType)) {
                if (1 != rsSkuReDomain.getDataOpbillstate() ) {
				    throw new Exception(rsSkuReDomain.getSkuNo()+"商品已下架！");		
                }
			}
			
			if (rsSkuReDomain.getGoodsSupplynum().subtract(goodsBean.getGoodsNum()).compareTo(BigDecimal.ZERO) < 0&&StringUtils.isBlank(goodsBean.getCheckGoodsNum())) {
				logger.error(CODE + ".insertBatchShoppingGoods.rsSkuReDomain", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
				throw new Exception( rsSkuReDomain.getSkuNo()+"商品库存不足！");
			}else if(!isIntegerValue(rsSkuReDomain.getGoodsSupplynum().subtract(goodsBean.getGoodsNum()))&&StringUtils.isNotBlank(rsSkuReDomain.getTenantCode())&&!rsSkuReDomain.getTenantCode().equals("2019103100000001")){//包装规格小数禁下单
				logger.error(CODE + ".insertBatchShoppingGoods.rsSkuReDomain", "有小数");
				throw new Exception( rsSkuReDomain.getSkuNo()+"商品数量有小数！");
			}
		}
		if (StringUtils.isBlank(goodsBean.getChannelCode())) {
			goodsBean.setChannelCode("");
		}if ("null".equals(goodsBean.getChannelCode())) {
			goodsBean.setChannelCode("");
		}if (StringUtils.isBlank(rsSkuReDomain.getChannelCode())) {
			rsSkuReDomain.setChannelCode("");
		}
		if (channelCodeStr.indexOf(rsSkuReDomain.getChannelCode())<0) {
			logger.info(CODE + ".insertBatchShoppingGoods.channelCode1","channelCode is null"+channelCodeStr+"|"+rsSkuReDomain.getChannelCode());
			throw new Exception("商品信息有误1！");
		}
		map.put("goodsCode",rsSkuReDomain.getGoodsCode());
        map.put("tenantCode",rsSkuReDomain.getTenantCode());
        map.put("unwantedRelatedData","unwantedRelatedData");
		RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
		logger.error(CODE + ".makeOcShoppingDomainList.rsResourceGoodsReDomain"+JsonUtil.buildNormalBinder().toJson(rsResourceGoodsReDomain));
		if (null == rsResourceGoodsReDomain) {
			logger.error(CODE + ".createShoppingGoodsDomain.rsResourceGoodsReDomain", map.toString());
			throw new Exception("商品信息有误2！");
		} 

		//商品属性
		rsSkuOneService.makeSkuOne(rsResourceGoodsReDomain,userSession);
		if (StringUtils.isBlank(goodsBean.getGoodsProperty())) {
			rsResourceGoodsReDomain.setGoodsProperty(RandomUtils.generateVerifyCode(1, "123123123"));
		} else {
			rsResourceGoodsReDomain.setGoodsProperty(goodsBean.getGoodsProperty());
		}
		//判断客商是否有协议价格
		if("order".equals(type)){
			rsSkuReDomain=rsSkuService.getSkuMemPriceReBean(rsSkuReDomain,userSession,rsSkuReDomain.getChannelCode(),rsSkuReDomain.getTenantCode());
		}
		
		//租户check配置判断
		String check="";
		check = this.getCheck(rsResourceGoodsReDomain.getTenantCode(), "check", "check");
		if(StringUtils.isNotBlank(check)){
	    	rsSkuReDomain=rsSkuService.getSkuMemPriceReBean(rsSkuReDomain,userSession,rsSkuReDomain.getChannelCode(),rsSkuReDomain.getTenantCode());
	    }
		logger.error(CODE + "createShoppingGoodsDomain.rsSkuReDomain", JsonUtil.buildNormalBinder().toJson(rsSkuReDomain));
		rsSkuReDomain.setGoodsMinnum(rsResourceGoodsReDomain.getGoodsMinnum());
		OcShoppingGoodsDomain ocShoppingGoodsDomain = new OcShoppingGoodsDomain();
		try {
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsResourceGoodsReDomain);
			//商品、商品sku属性
			BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, rsSkuReDomain);
			if(null!=orgUserBean){
				BeanUtils.copyAllPropertys(ocShoppingGoodsDomain, orgUserBean);
			} 
			  /*
			   * 购物车条码
			   */
			if (StringUtils.isNotBlank(goodsBean.getSkuBarcode())) {
			  ocShoppingGoodsDomain.setSkuBarcode(goodsBean.getSkuBarcode());
			}
			//大包装数量
			if (StringUtils.isNotBlank(check)) {
				  ocShoppingGoodsDomain.setGoodsAhnum(rsSkuReDomain.getGoodsAhnum1());
			}
			//是否单独定义了价格
			if (null!=rsSkuReDomain.getPricesetNprice()  && rsSkuReDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
			   ocShoppingGoodsDomain.setGoodsOriginalPrice(rsSkuReDomain.getPricesetNprice());
			} 
			if(EmptyUtil.isEmpty(rsResourceGoodsReDomain.getGoodsSenum())){
				ocShoppingGoodsDomain.setMemo("0");
			}else{
				ocShoppingGoodsDomain.setMemo(rsResourceGoodsReDomain.getGoodsSenum().toString());
			}
			ocShoppingGoodsDomain.setUserCode(userSession.getUserCode());
			ocShoppingGoodsDomain.setUserName(userSession.getUserName());
			ocShoppingGoodsDomain.setDataState(0); 
			ocShoppingGoodsDomain.setShoppingGoodsAmount(rsSkuReDomain.getGoodsSupplynum());
			ocShoppingGoodsDomain.setShoppingGoodsWeight(rsSkuReDomain.getGoodsSupplyweight());
			ocShoppingGoodsDomain.setGoodsCamount(goodsBean.getGoodsNum());
			ocShoppingGoodsDomain.setGoodsCweight(goodsBean.getGoodsWeght());
			if (null != goodsBean.getPricesetNprice() && goodsBean.getPricesetNprice().compareTo(BigDecimal.ZERO) > 0) {
				ocShoppingGoodsDomain.setPricesetNprice(goodsBean.getPricesetNprice());
			} // 保质期
			if(!EmptyUtil.isEmpty(goodsBean.getGoodsDay())){
				ocShoppingGoodsDomain.setGoodsDay(goodsBean.getGoodsDay());
			} //客商编码  
			ocShoppingGoodsDomain.setMemberBcode(userSession.getUserPcode());
			ocShoppingGoodsDomain.setMemberBname(userSession.getMerberCompname());
			ocShoppingGoodsDomain.setTenantCode(rsSkuReDomain.getTenantCode());
            ocShoppingGoodsDomain.setShoppingGoodsPm(goodsBean.getShoppingGoodsPm());
			if (StringUtils.isNotBlank(goodsBean.getGoodsContract())) {
				ocShoppingGoodsDomain.setGoodsContract(goodsBean.getGoodsContract());
			}
			//仓库infor
			if (StringUtils.isNotBlank(goodsBean.getWarehouseCode())) {
				ocShoppingGoodsDomain.setWarehouseCode(goodsBean.getWarehouseCode());
				ocShoppingGoodsDomain.setWarehouseName(goodsBean.getWarehouseName());
			}
			if (StringUtils.isNotBlank(goodsBean.getGoodsPro())) {
				ocShoppingGoodsDomain.setGoodsPro(goodsBean.getGoodsPro());
			}
			//营销活动编码
			if (StringUtils.isNotBlank(goodsBean.getMschannelCode())) {
				ocShoppingGoodsDomain.setMschannelCode(goodsBean.getMschannelCode());
			}
			
			if (StringUtils.isNotBlank(shoppingType)) {
				ocShoppingGoodsDomain.setShoppingType(shoppingType);
			} else{
				ocShoppingGoodsDomain.setShoppingType(StringUtils.fillLeft(ocShoppingGoodsDomain.getGoodsType(), '0', 2));
			}  
		} catch (Exception e) {
			logger.error(CODE + ".insertBatchShoppingGoods.e1",e);
			throw new Exception("商品信息有误！");
		}
		logger.debug(CODE + ".ocShoppingGoodsDomain++++++" + JsonUtil.buildNonDefaultBinder().toJson(ocShoppingGoodsDomain));
		return ocShoppingGoodsDomain;
	}	
	
	/**根据下单商品
	 * @param skuCodeList
	 * @param userSession
	 * @return
	 * @throws Exception 
	 */
	public List<OcShoppingDomain> makeOcShoppingDomainList(UserSession userSession, List<GoodsBean> skuCodeList, OrgUserBean orgUserBean) throws Exception {
		if (ListUtil.isEmpty(skuCodeList) || null == userSession) {
			logger.error(CODE + ".makeOcShoppingDomainList.param","param is null");
			return null;
		}
		Map<String, OcShoppingDomain> shoppingMap = new HashMap<>();
		Map<String,OcShoppingpackgeDomain> shoppingpackgeMap=new HashMap<>();
		OcShoppingDomain ocShoppingDomain=null;
		String tenantCode=userSession.getTenantCode();
		String shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingkey");
		
		if(StringUtils.isBlank(shoppingStr)){
			shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingkey");
		}
		String shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingpackgekey");
		if(StringUtils.isBlank(shoppingpackgeStr)){
			shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingpackgekey");
		}
		
		List<OcShoppingDomain> ocShoppingList = new ArrayList<OcShoppingDomain>();
		for (GoodsBean goodsBean : skuCodeList) {
			// 创建购物车商品对象
			OcShoppingGoodsDomain ocShoppingGoodsDomain;
			ocShoppingGoodsDomain = this.createShoppingGoodsDomain(userSession, goodsBean,orgUserBean,"order");
			if ("36".equals(goodsBean.getShoppingType())) {
				ocShoppingGoodsDomain.setSkuCode(goodsBean.getSkuCode());
				ocShoppingGoodsDomain.setSkuId(String.valueOf(goodsBean.getSkuId()));
			}
			logger.debug("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
			if (null == ocShoppingGoodsDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsBean));
				return null;
			}
			// 创建购物车对象
			ocShoppingDomain = this.createShoppingDomain(userSession,shoppingMap, shoppingStr, ocShoppingGoodsDomain,goodsBean, ocShoppingList);
			if (null == ocShoppingDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingDomain");
				return null;
			}
			
			//购物车包裹分组
				this.createShoppingpackgeGroupby(goodsBean, userSession, shoppingpackgeStr, ocShoppingDomain, ocShoppingGoodsDomain,shoppingpackgeMap);
		}
		
		logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingDomain!!!" + JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
		return ocShoppingList;
	}
	
	public List<OcShoppingDomain> makeXBJOcShoppingDomainList(UserSession userSession, List<GoodsBean> skuCodeList, OrgUserBean orgUserBean) throws Exception {
		if (ListUtil.isEmpty(skuCodeList) || null == userSession) {
			logger.error(CODE + ".makeOcShoppingDomainList.param","param is null");
			return null;
		}
		Map<String, OcShoppingDomain> shoppingMap = new HashMap<>();
		Map<String,OcShoppingpackgeDomain> shoppingpackgeMap=new HashMap<>();
		OcShoppingDomain ocShoppingDomain=null;
		String tenantCode=userSession.getTenantCode();
		String shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingkey");
		
		if(StringUtils.isBlank(shoppingStr)){
			shoppingStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingkey");
		}
		String shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-"+"shopping-"+"shoppingpackgekey");
		if(StringUtils.isBlank(shoppingpackgeStr)){
			shoppingpackgeStr=SupDisUtil.getMap("DdFalgSetting-key", "00000000-"+"shopping-"+"shoppingpackgekey");
		}
		
		List<OcShoppingDomain> ocShoppingList = new ArrayList<OcShoppingDomain>();
		for (GoodsBean goodsBean : skuCodeList) {
			// 创建购物车商品对象
			OcShoppingGoodsDomain ocShoppingGoodsDomain;
			ocShoppingGoodsDomain = this.createShoppingGoodsDomain(userSession, goodsBean,orgUserBean,"order");
			if ("36".equals(goodsBean.getShoppingType())) {
				ocShoppingGoodsDomain.setSkuCode(goodsBean.getSkuCode());
				ocShoppingGoodsDomain.setSkuId(String.valueOf(goodsBean.getSkuId()));
			}
			logger.error("ocShoppingGoodsDomain", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
			
			ocShoppingGoodsDomain.setGoodsProperty("0");
			if (null == ocShoppingGoodsDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goodsBean));
				return null;
			}
			// 创建购物车对象
			ocShoppingDomain = this.createShoppingDomain(userSession,shoppingMap, shoppingStr, ocShoppingGoodsDomain,goodsBean, ocShoppingList);
			if (null == ocShoppingDomain) {
				logger.error(CODE + ".makeOcShoppingDomainList.ocShoppingDomain");
				return null;
			}
			
			//购物车包裹分组
				this.createShoppingpackgeGroupby(goodsBean, userSession, shoppingpackgeStr, ocShoppingDomain, ocShoppingGoodsDomain,shoppingpackgeMap);
		}
		
		logger.debug(CODE + ".makeOcShoppingDomainList.ocShoppingDomain!!!" + JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
		return ocShoppingList;
	}
	
	public static String getCheck(String tenantCode,String flagSettingType,String flagSettingCode) {
		if(StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) return null;
		String flagSettingStr = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", flagSettingStr);
	}
}
