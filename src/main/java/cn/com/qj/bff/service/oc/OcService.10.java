package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.RandomUtils;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {

    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private WlFreightTemService wlFreightTemService;
    @Autowired
    private UserService userService;
    private static String CODE = "oc.OcService";

    /**
     * 计算运费
     * 
     * @param ocContractGoodsDomainList 采购列表
     * @param areaCode 收货人地址的末级code
     * @param map 附加的运费计算参数
     */
    public BigDecimal getFreightFare(List<OcContractGoodsDomain> ocContractGoodsDomainList, String areaCode,Map<String,Object> map) throws Exception{
    	if(ListUtil.isEmpty(ocContractGoodsDomainList)){
    		throw new Exception("商品列表为空");
        }

    	if(StringUtils.isBlank(areaCode))
    		return BigDecimal.ZERO;

    	Map<String, Object> skuParamMap = new HashMap<String, Object>();
    	RsSkuReDomain rsSkuReDomain = null;
    	Map<String, Object> expParamMap = new HashMap<String, Object>();
    	Map<String, BigDecimal> quantityMap = new HashMap<String, BigDecimal>();
    	Map<String, BigDecimal> weightMap = new HashMap<String, BigDecimal>();

    	String freightExpCode = null;
    	BigDecimal cquantity = null;
    	BigDecimal cweight = null;
    	String tenantCode=null;
    	for(OcContractGoodsDomain ocContractGoodsDomain : ocContractGoodsDomainList){
    		if("3".equals(ocContractGoodsDomain.getContractGoodsGtype())||(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype()))){
    			continue;
    		}
    		tenantCode=ocContractGoodsDomain.getTenantCode();
    		skuParamMap.clear();
    		skuParamMap.put("skuCode", ocContractGoodsDomain.getSkuCode());
    		if(StringUtils.isNotBlank(ocContractGoodsDomain.getTenantCode())){
    			skuParamMap.put("tenantCode", ocContractGoodsDomain.getTenantCode());
    		}
    		rsSkuReDomain = rsSkuService.getSkuByCode(skuParamMap);
    		if(rsSkuReDomain == null){
    			throw new Exception("商品sku信息有误" + skuParamMap.toString());
    		}
    		freightExpCode = rsSkuReDomain.getFreightTemCode();
    		if(StringUtils.isBlank(freightExpCode)){
    			continue;
    		}
    		cquantity = quantityMap.get(freightExpCode);
    		if(cquantity == null){
    			cquantity = BigDecimal.ZERO;
    		}
    		if(null == ocContractGoodsDomain.getGoodsCamount() )
    			ocContractGoodsDomain.setGoodsCamount( BigDecimal.ZERO);
    		cquantity = cquantity.add(ocContractGoodsDomain.getGoodsCamount());
    		quantityMap.put(freightExpCode, cquantity);
    		
    		cweight = weightMap.get(freightExpCode);
    		if(cweight == null){
    			cweight = BigDecimal.ZERO;
    		}
    		if(ocContractGoodsDomain.getGoodsCweight() != null && ocContractGoodsDomain.getGoodsCweight().compareTo(BigDecimal.ZERO)>0){
    			cweight = cweight.add(ocContractGoodsDomain.getGoodsCweight());
    		}else if(ocContractGoodsDomain.getGoodsOneweight() != null){
    			cweight = cweight.add(ocContractGoodsDomain.getGoodsCamount().multiply(ocContractGoodsDomain.getGoodsOneweight()));
    		}
    		if((null == cweight || cweight.compareTo(BigDecimal.ZERO)==0) && ocContractGoodsDomain.getGoodsWeight() != null){
    			cweight=cweight.add(ocContractGoodsDomain.getGoodsWeight());
    		}
    		weightMap.put(freightExpCode, cweight);
    	}
    	BigDecimal freightFare = BigDecimal.ZERO;
    	BigDecimal fare = null;
    	for(Map.Entry<String, BigDecimal> entry : quantityMap.entrySet()){
    		freightExpCode = entry.getKey();
    		expParamMap.clear();
    		expParamMap.put("freightExpCode", freightExpCode);
    		expParamMap.put("areaCode", areaCode);
    		expParamMap.put("quantity", entry.getValue());
    		expParamMap.put("tenantCode",tenantCode);
    		expParamMap.put("weight", weightMap.get(freightExpCode));
    		if(null!=map&&MapUtil.isNotEmpty(map)) {
    			expParamMap.putAll(map);
    		}
    		logger.info("expParamMap---1",expParamMap);
    		fare = wlFreightTemService.getFreightFare(expParamMap);
    		if(fare != null){
    			freightFare = freightFare.add(fare);
    		}
    	}
    	return freightFare;
    }
    
    /**
     * 总额来计算运费
     * 
     * @param map 运费计算参数，需含tenantCode
     */
    public BigDecimal getNewFreightFare(Map<String, Object> map){
    	String tenantCode = (String) map.get("tenantCode");
    	BigDecimal fare = BigDecimal.ZERO;
    	String orderFreight = getOrderFreightStr(tenantCode,"orderFreight","orderFreight");
    	if(StringUtils.isNotBlank(orderFreight) && orderFreight.equals("orderFreight")) {
    		fare = wlFreightTemService.getFreightFare(map);
    	}
    	return fare;
    }

    public void makeGoods(OcContractGoodsDomain contractGoodsDomain) {
	makeGoods(contractGoodsDomain, null);
    }

    public void makeGoods(OcContractGoodsDomain contractGoodsDomain, OcContractDomain ocContractDomain) {
	if (null == contractGoodsDomain) {
	    return;
	}
	if (null == contractGoodsDomain.getGoodsNum()) {
	    contractGoodsDomain.setGoodsNum( BigDecimal.ZERO);
	}
	if (null == contractGoodsDomain.getPricesetNprice()) {
	    contractGoodsDomain.setPricesetNprice( BigDecimal.ZERO);
	}
	BigDecimal inmoney=BigDecimal.ZERO;
	if("3".equals(contractGoodsDomain.getContractGoodsGtype())){
		// 跨仓活动商品：
		// 1.有约定阶梯数量且数量超出时，金额=(数量-阶梯数量)*活动价+makeprice；未超出时金额=makeprice
		// 2.数量为-1时，金额=makeprice取负
		// 3.数量等于hangnum时，金额=活动价；否则金额=(数量-hangnum)*活动价
		if(null!=contractGoodsDomain.getGoodsAhnum() && -1==BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsAhnum())){
			if(1==contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsAhnum())){
				BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsAhnum());
				BigDecimal multiply = subtract.multiply(contractGoodsDomain.getPricesetNprice());
				inmoney= multiply.add( contractGoodsDomain.getPricesetMakeprice());
			}else{
				inmoney= contractGoodsDomain.getPricesetMakeprice();
			}
		}else{
			if(0==contractGoodsDomain.getGoodsNum().compareTo( new BigDecimal(-1))){
					inmoney= contractGoodsDomain.getPricesetMakeprice().multiply(new BigDecimal(-1));
				
			}else{
				if(0==contractGoodsDomain.getGoodsNum().compareTo(contractGoodsDomain.getGoodsHangnum())){
					inmoney= contractGoodsDomain.getPricesetNprice();
				}else{
					BigDecimal subtract = contractGoodsDomain.getGoodsNum().subtract(contractGoodsDomain.getGoodsHangnum());
					inmoney= contractGoodsDomain.getPricesetNprice().multiply(subtract);
				}
			}
		}
		
		
	}else{
		inmoney= contractGoodsDomain.getPricesetNprice().multiply(contractGoodsDomain.getGoodsNum());
	}
	contractGoodsDomain.setContractGoodsInmoney(inmoney);

	if (null == contractGoodsDomain.getPricesetRefrice()) {
	    contractGoodsDomain.setPricesetRefrice( BigDecimal.ZERO);
	}
	BigDecimal refmoney = BigDecimal.ZERO;
	if("3".equals(contractGoodsDomain.getContractGoodsGtype())){
		
		//此处奖励成本也得进行一下拆分计算
		refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
	}else{
		 refmoney = contractGoodsDomain.getPricesetRefrice().multiply(contractGoodsDomain.getGoodsNum());
	}
	contractGoodsDomain.setContractGoodsPefinmoney(refmoney);
	contractGoodsDomain.setContractGoodsPefmoney(refmoney);
	BigDecimal discountAmount = BigDecimal.ZERO;
	// 应收=inmoney -促销金额-共享金额-积分金额
	if("3".equals(contractGoodsDomain.getContractGoodsGtype())){
		// 应收 
		BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
		if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
		    contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
		}
		contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
	}else{
		BigDecimal contractGoodsMoney = inmoney.subtract(discountAmount);
		BigDecimal decimal = contractGoodsDomain.getContractGoodsPrice();
		if (null != contractGoodsDomain.getGoodsNum() && BigDecimal.ZERO.compareTo(contractGoodsDomain.getGoodsNum()) != 0) {
		    contractGoodsDomain.setContractGoodsPrice(contractGoodsMoney.divide(contractGoodsDomain.getGoodsNum(), 2, BigDecimal.ROUND_HALF_UP));
		}
		contractGoodsDomain.setContractGoodsMoney(contractGoodsMoney);
		if(null!=ocContractDomain&&StringUtils.isNotBlank(ocContractDomain.getContractType())&&("88".equals(ocContractDomain.getContractType()))){
			contractGoodsDomain.setContractGoodsPrice(decimal);
			contractGoodsDomain.setContractGoodsMoney(decimal.multiply(contractGoodsDomain.getGoodsCamount())); //拆单 精度后直接相乘为合同总金额
		}
		
	}
	if(EmptyUtil.isEmpty(contractGoodsDomain.getContractGoodsAppraise())){
		contractGoodsDomain.setContractGoodsAppraise(0);
	}
	contractGoodsDomain.setRefundFlag(0);
	

    }

    /**
     * @param orderDomain
     *            订单基本信息
     * @param contractType
     *            无法识别订单类型时使用此类型
     * @param userSession
     *            用户信息
     * @param typeBean
     *            订单类型的相关配置
     */
    public OcContractDomain makeContractDomain(OrderDomain orderDomain, String contractType, UserSession userSession, String proappCode, OrgUserBean orgUserBean, TypeBean typeBean) throws Exception {
	if (null == userSession || null == orderDomain) {
	    logger.error("OcService.saveContract", "UserSession is null");
	    return null;
	}
	OcContractDomain contractDomain = new OcContractDomain();

	try {
	    BeanUtils.copyAllPropertys(contractDomain, orderDomain);
	    if (null != orgUserBean) {
		BeanUtils.copyAllPropertysNotNull(contractDomain, orgUserBean);
	    }
	} catch (Exception e) {
	    logger.error("OcService.makeContractDomain.ex", e);
	    return null;
	}
	if (StringUtils.isBlank(contractDomain.getContractType())) {
	    if (StringUtils.isBlank(contractType)) {
		contractType = ContractType.CON.getCode();
	    }
	    contractDomain.setContractType(contractType);
	}
	if (null != typeBean) {
	    if (StringUtils.isBlank(contractDomain.getContractBlance())) {
		contractDomain.setContractBlance(typeBean.getBlance());
	    }
	    if (StringUtils.isBlank(contractDomain.getContractPmode())) {
		contractDomain.setContractPmode(typeBean.getPmode());
	    }
	    if(StringUtils.isNotBlank(typeBean.getCheckGoods()))
	    	contractDomain.setCheckGoods(typeBean.getCheckGoods());
	}
	// 增加配送信息到包裹
	createPackageDomainListOnOrder_temp(orderDomain);
	if (StringUtils.isBlank(contractDomain.getMemberBcode())) {
	    contractDomain.setMemberBcode(userSession.getUserPcode());
	    contractDomain.setMemberBname(userSession.getMerberCompname());
	}
	contractDomain.setUserCode(userSession.getUserCode());
	contractDomain.setUserName(userSession.getUserName());

	if (checkSystem(typeBean)) {
	    UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(contractDomain.getMemberBcode(), userSession.getTenantCode());
	    if (null != userinfo) {
		contractDomain.setMschannelCode(userinfo.getUserinfoOcode());
		contractDomain.setMschannelName(userinfo.getQualityQtypeName());

		contractDomain.setMemberBname(userinfo.getUserinfoCompname());
		contractDomain.setAreaName(userinfo.getUserinfoParentName());

		contractDomain.setUserCode(null);
		contractDomain.setUserName(null);
		if (StringUtils.isNotBlank(userinfo.getQualityQtypeName()) && userinfo.getQualityQtypeName().contains("直营店")) {
		    contractDomain.setContractType("zy" + contractType);
		    String checkTime = getCheck(userSession.getTenantCode(), "checkTime", "checkTime");
		    if (StringUtils.isNotBlank(checkTime)) {
			Date paydate = null;
			Date nowdate = new Date();
			int paydd = Integer.valueOf(checkTime);
			paydate = DateUtils.addMinutes(nowdate, paydd);
			contractDomain.setContractPaydate(paydate);
		    }
		    contractDomain.setContractPmode("3");
		}
	    }
	}

	contractDomain.setTenantCode(userSession.getTenantCode());
	contractDomain.setAppmanageIcode(proappCode);
	contractDomain.setContractUserurl(userSession.getUserImgurl());
	
	String randomCode = RandomUtils.generateRandom(6, 2);
	contractDomain.setContractDelcode(randomCode);

	return contractDomain;
    }

    // 订单未带包裹时，生成一个默认包裹
    private List<PackageDomain> createPackageDomainListOnOrder_temp(OrderDomain orderDomain) {
        List<PackageDomain> packageDomainList = orderDomain.getPackageList();
        if(packageDomainList==null) {
        	packageDomainList =new ArrayList<>();
           
            PackageDomain packageDomain;
            if (packageDomainList.isEmpty()) {
                packageDomain = new PackageDomain();
                packageDomainList.add(packageDomain);
                // 只加了一个包裹
                orderDomain.setPackageList(packageDomainList);
            } else {
                packageDomain = packageDomainList.get(0);
            }
            if(StringUtils.isNotBlank(orderDomain.getPackageMode())) {
            	 packageDomain.setPackageMode(orderDomain.getPackageMode());
            }else {
            	 packageDomain.setPackageMode("0");
            }
            
           
            packageDomain.setShoppingGoodsIdList(orderDomain.getShoppingGoodsIdList());
            packageDomain.setSkuIdList(orderDomain.getSkuIdList());
            return packageDomainList;
        }else {
      
            return packageDomainList;
        }

    }
    public OcShoppingDomain makeOcShoppingDomain(UserSession userSession, GoodsBean goodsBean, OrgUserBean orgUserBean) throws Exception {

        List<GoodsBean> skuCodeList = new ArrayList<GoodsBean>();
        skuCodeList.add(goodsBean);
        logger.error(CODE + ".queryToContractCom.log", "step 1.1");
        List<OcShoppingDomain> list = makeOcShoppingDomainList(userSession, skuCodeList, orgUserBean);
        logger.error(CODE + ".queryToContractCom.log", "step 1.2");
        if (ListUtil.isEmpty(list)) {
            return null;
        }

        return list.get(0);
    }

	public OcShoppingDomain makeOcSkuShoppingDomain(UserSession userSession, List<GoodsBean> rsList, OrgUserBean orgUserBean) throws Exception {
	    List<GoodsBean> skuCodeList = new ArrayList<GoodsBean>();
	    for(GoodsBean rs : rsList) {
	    	skuCodeList.add(rs);
	    }
	    logger.error(CODE + ".queryToContractCom.log", "step 1.1");
	    List<OcShoppingDomain> list = makeXBJOcShoppingDomainList(userSession, skuCodeList, orgUserBean);
	    logger.error(CODE + ".queryToContractCom.log", "step 1.2");
	    if (ListUtil.isEmpty(list)) {
	        return null;
	    }
	
	    return list.get(0);
	}
}
