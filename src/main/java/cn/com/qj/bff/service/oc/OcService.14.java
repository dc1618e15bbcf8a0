package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmContractGoodsDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.service.pm.PmPromotionEngineService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.upm.UpmUpointsService;
import cn.com.qj.bff.util.RateUtil;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.collections.MapUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {
	
	@Autowired
	private UpmUpointsService upmUpointsService;
	@Autowired
	private PmPromotionEngineService pmPromotionEngineService;
	@Autowired
	private UserService userService;

	private static String CODE = "oc.OcService";
	
	/**
	 * 促销引擎
	 * @param ocShoppingReDomainList
	 * @return
	 */
	public List<OcShoppingReDomain> makePm(List<OcShoppingReDomain> ocShoppingReDomainList,String platMemberCode,PmCheckBean pmCheckBean) {
		if (ListUtil.isEmpty(ocShoppingReDomainList)) {
			return null;
		}

		List<OcShoppingReDomain> reOcShoppingReDomainList = null;
		String flagStr = SupDisUtil.getMap("DdFalgSetting-key",ocShoppingReDomainList.get(0).getTenantCode()+ "-"+"price_check"+"-"+"price_check");
		if (StringUtils.isNotBlank(flagStr) && null != pmCheckBean && StringUtils.isNotBlank(ocShoppingReDomainList.get(0).getChannelCode())) {//判断渠道
			pmCheckBean.setChannelCode(ocShoppingReDomainList.get(0).getChannelCode());//存入渠道Code
		}
		
		logger.debug("createOcOrder======makePm====", JsonUtil.buildNonDefaultBinder().toJson(pmCheckBean));
		logger.debug("createOcOrder======makePm====ocShoppingReDomainList", JsonUtil.buildNonDefaultBinder().toJson(ocShoppingReDomainList));
		Map<String, Object> userMap = pmCheckBean.getUserBean().getUserMap();
		String qualityQtypeName = "";
		if(MapUtils.isNotEmpty(userMap)&&null!=userMap.get("qualityQtypeName")) {
			qualityQtypeName = userMap.get("qualityQtypeName").toString();
		}
		if(StringUtils.isNotBlank(qualityQtypeName)&&"直营店".equals(qualityQtypeName)) {//条件过滤
			logger.debug("直营店不参加营销----2", pmCheckBean.getUserBean().getMemberCode());
		}else {
			reOcShoppingReDomainList= checkPromotionForShoppingList(ocShoppingReDomainList,pmCheckBean); // 促销引擎
		}
		
		if (ListUtil.isEmpty(reOcShoppingReDomainList)) {
			reOcShoppingReDomainList = ocShoppingReDomainList;
		}
		logger.debug(CODE + ".queryToContractCom.log", "step 4");
		TypeBean typeBean = null;
		try {
			logger.debug(CODE + ".reOcShoppingReDomainList.param", JsonUtil.buildNonDefaultBinder().toJson(reOcShoppingReDomainList));
			for (OcShoppingReDomain ocShoppingReDomain : reOcShoppingReDomainList) {
				ocShoppingReDomain.setShoppingpackageList(createPackgeSum(ocShoppingReDomain.getShoppingpackageList(),pmCheckBean));
				BigDecimal contractMoney = BigDecimal.ZERO;
				String tenantCode = ocShoppingReDomain.getTenantCode();
				if (null == ocShoppingReDomain.getShoppingCamount()) {
					ocShoppingReDomain.setShoppingCamount(BigDecimal.ZERO);
				}
				if (null == ocShoppingReDomain.getShoppingCweight()) {
					ocShoppingReDomain.setShoppingCweight(BigDecimal.ZERO);
				}
				if (null == ocShoppingReDomain.getGoodsMoney()) {
					ocShoppingReDomain.setGoodsMoney(BigDecimal.ZERO);
				}
				if (null == ocShoppingReDomain.getGoodsPmoney()) {
					ocShoppingReDomain.setGoodsPmoney(BigDecimal.ZERO);
				}
				typeBean = getOcSetting(ocShoppingReDomain.getShoppingType(), tenantCode);
				if(checkIntpay(typeBean)) {//是否使用积分
					HtmlJsonReBean htmlJsonReBean = upmUpointsService.deductible(contractMoney, tenantCode,platMemberCode,"0");
					logger.debug(CODE + ".deductible.result", JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean));
					if (null != htmlJsonReBean && null != htmlJsonReBean.getDataObj()) {
						Map<String, Object> upmMap = JsonUtil.buildNormalBinder().getJsonToMap((String)htmlJsonReBean.getDataObj(), String.class, Object.class);
						ocShoppingReDomain.setUpmMap(upmMap);
					}
				}
			}
			
		} catch (Exception e) {
			logger.error(CODE + ".makePm.ex", e);
		}
		
		logger.debug(CODE + ".queryToContractCom.log", "step 5");
		
		return reOcShoppingReDomainList;
	}
	
	/**
	 * 可用优惠券
	 * @return
	 */
	public List<PmUserCouponReDomain> queryUserCon(List<PmContractGoodsDomain> pmContractGoodsDomainList,PmCheckBean pmCheckBean) {
		return pmPromotionEngineService.queryUserCon(pmContractGoodsDomainList,pmCheckBean);
	}
	
	/**
	 * 生成订单
	 * @param orderDomainList
	 * @return
	 */
	public HtmlJsonReBean createOcOrderRule(List<OrderDomain> orderDomainList, String contractType,
			UserSession userSession, String proappCode,
			String oauthEnvCode, OrgUserBean orgUserBean,String contractProperty, String memberBcode) {

		if (ListUtil.isEmpty(orderDomainList) || null == userSession) {
			logger.error(CODE + ".createOcOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		String contractType1 = orderDomainList.get(0).getContractType();
		if (StringUtils.isBlank(contractType1)) {
			contractType1 = contractType;
			if (StringUtils.isBlank(contractType1)) {
				contractType1 = ContractType.CON.getCode();
			}
		}
		// 获取配置参数项
		TypeBean typeBean = getOcSetting(contractType1, userSession.getTenantCode());

		List<OcContractDomain> ocContractDomainList = new ArrayList<OcContractDomain>();
		OcContractDomain contractDomain;
		List<Integer> shoppingGoodsIdList = new ArrayList<Integer>();
		String tenantCode = userSession.getTenantCode();
		PmCheckBean pmCheckBean = null;
		for (OrderDomain orderDomain : orderDomainList) {
			try {
				contractDomain = makeContractDomain(orderDomain, contractType,
						userSession, proappCode, orgUserBean, typeBean);// 订单
				if(null == contractDomain) {
					logger.error(CODE + ".createOcOrder.contractDomain");
					return new HtmlJsonReBean(CODE + ".saveContract.contractDomain");
				}
				
				if(StringUtils.isNotBlank(contractProperty)) {
					contractDomain.setContractProperty(contractProperty);
				}
				if(StringUtils.isBlank(contractDomain.getContractProperty())) {
					contractDomain.setContractProperty("0");
				}
				
				pmCheckBean = getPmCheckBean(orderDomainList.get(0).getPmChannelCode(), proappCode, tenantCode, contractDomain.getMemberBcode(),
						contractDomain.getMemberBname(), contractDomain.getUserName(), contractDomain.getContractPmode(),userSession);
				pmCheckBean.setLogisMoney(contractDomain.getGoodsLogmoney());//存入运单信息
				// 商品包分组
				contractDomain.setPackageList(makePackageDomainList(orderDomain.getPackageList(),contractDomain,shoppingGoodsIdList, 
						orderDomain.getGiftSkuIdList(), oauthEnvCode, pmCheckBean));
			} catch (Exception e) {
				logger.error(CODE + ".createOcOrder.ex", e);
				return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
			}
			// 检查订单
			String msg = checkOrder(contractDomain);
			if (StringUtils.isNotBlank(msg)) {
				return new HtmlJsonReBean(CODE + ".saveContract.checkOrder", msg);
			}
			
			HtmlJsonReBean htmlJsonReBean = calculateContract(contractDomain);
			if (null == htmlJsonReBean || !htmlJsonReBean.isSuccess()) {
				return htmlJsonReBean;
			}
			ocContractDomainList.add(contractDomain);
		}
		
		try {
			checkBtachPm(ocContractDomainList, pmCheckBean);
		} catch (Exception e) {
			logger.error(CODE + ".saveContract.checkBtachPm.eStr11", e);
			return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm", e.getMessage());
		}
		
		try {
			String msg = checkSaleminnumAndSalequota(ocContractDomainList, userSession, typeBean);
			if (StringUtils.isNotBlank(msg)) {
				logger.error(CODE + ".saveContract.checkSaleminnumAndSalequota.eStr11", msg);
				return new HtmlJsonReBean(CODE + ".saveContract.checkSaleminnumAndSalequota", msg);
			}
		} catch (Exception e) {
			logger.error(CODE + ".saveContract.checkSaleminnumAndSalequota.eStr22", e);
			return new HtmlJsonReBean(CODE + ".saveContract.checkBtachPm", e.getMessage());
		}
		
		HtmlJsonReBean htmlJsonReBean = null;
		Map<String, String> result = new HashMap<String, String>();
		if(ocContractDomainList.size() > 1) {
			htmlJsonReBean = sendBatchContractByDel(ocContractDomainList,shoppingGoodsIdList);
			if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()
					&& null != htmlJsonReBean.getDataObj()) {
				result.put("contractBbillcode", htmlJsonReBean.getDataObj().toString());
			}
		}else {
			htmlJsonReBean = sendContractByDel(ocContractDomainList.get(0),shoppingGoodsIdList);
			if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()
					&& null != htmlJsonReBean.getDataObj()) {
				result.put("contractBillcode", htmlJsonReBean.getDataObj().toString());
			}
		}
	
		htmlJsonReBean.setDataObj(result);
		return htmlJsonReBean;
	}
	
	private void checkRule(List<OrderDomain> orderDomainList,String memberBcode,List<OcContractDomain> ocContractDomainList,String tenantCode) {
		SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode,tenantCode));
		if(null != umUser && ListUtil.isNotEmpty(umUser.getList())) {
			UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
			OrderDomain orderDomain = orderDomainList.get(0);
			String countries = umUserinfoReDomainBean.getDepartName();//国家
			String maoyi = orderDomain.getContractInvoice();//贸易类型
			if(ListUtil.isEmpty(orderDomainList.get(0).getPackageList())) {return;}//商品包为空就跳出
			BigDecimal contractMoney = new BigDecimal(0);
			if(StringUtils.isNotBlank(countries) && StringUtils.isNotBlank(maoyi)) {
				for(OrderDomain or : orderDomainList) {
					for(PackageDomain packageDomain : or.getPackageList()) {
						for(OcContractGoodsDomain ContractGood : packageDomain.getContractGoodsList()) {
							String classtreeCode = ContractGood.getClasstreeCode();//获得productCategory
							BigDecimal rate = RateUtil.get(maoyi,countries, classtreeCode,true); //获取tax
							BigDecimal nprice = new BigDecimal(String.valueOf(ContractGood.getPricesetNprice()));//获取单价
							BigDecimal camount = new BigDecimal(String.valueOf(ContractGood.getGoodsCamount()));//获取个数
							BigDecimal price = nprice.multiply(camount);//不含tax
							if(contractMoney.compareTo(BigDecimal.ZERO) == 0 && rate.compareTo(BigDecimal.ZERO) == 1 ) {
								BigDecimal Money = price.multiply(rate);//tax的价格
								contractMoney = contractMoney.add(price.add(Money));
							}else if(rate.compareTo(BigDecimal.ZERO) == 1) {
								BigDecimal Money = price.multiply(rate);//tax的价格
								contractMoney = contractMoney.add(price.add(Money));
							}
							if(rate.compareTo(BigDecimal.ZERO) == 0) {
								contractMoney = contractMoney.add(price);
							}
						}
					}
					ocContractDomainList.get(0).setContractMoney(contractMoney);
				}
			}
		}
	}
	
}
