package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.SkuDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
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
	private RsResourceGoodsService rsResourceGoodsService;


    private static String CODE = "oc.OcService";
    
    

    public List<OcContractGoodsDomain> makeContractGoodsDomainList(String packageCode, List<Integer> shoppingGoodsIdList, List<SkuDomain> skuIdList, OcContractDomain ocContractDomain, List<SkuDomain> giftSkuIdList) throws Exception {
        //判断传入参数
        if (ListUtil.isEmpty(shoppingGoodsIdList) && ListUtil.isEmpty(skuIdList)) {
            logger.info(CODE + ".makeContractGoodsDomainList.shoppingGoodsIdList.empty", "购物车参数为空");
            throw new Exception("购物车数据为空");
        }
        boolean shop = true;
        shop = !ListUtil.isEmpty(shoppingGoodsIdList);
        OcContractGoodsDomain contractGoodsDomain = null;
        List<OcContractGoodsDomain> contractGoodsDomainList = new ArrayList<OcContractGoodsDomain>();
        StringBuffer sbMsg = new StringBuffer();
        int seq = 1;
        if (shop) {
        	
	        for (Integer id : shoppingGoodsIdList) {
	            contractGoodsDomain = new OcContractGoodsDomain();
	            OcShoppingGoodsReDomain ocShoppingGoodsReDomain = getShoppingGoods(id);
	
	            if (ocShoppingGoodsReDomain == null) {
	                logger.error(CODE + ".makeContractGoodsDomainList.shoppingGoodsId", "购物车商品不存在  " + id);
	                sbMsg.append("购物车第" + seq + "件商品不存在s" + "\n\r");
	                seq++;
	                continue;
	            }
	
	            //判断会员信息
	            if (!ocShoppingGoodsReDomain.getMemberBcode().equals(ocContractDomain.getMemberBcode())) {
	                logger.error(CODE, String.format("购物车购买人与登录账号不一致，shoppingGoodsId=%s,所有者账号=%s,登录账号=%s", id, ocShoppingGoodsReDomain.getMemberBcode(), ocContractDomain.getMemberBcode()));
	                sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "购物车数据有误，请重新选择s" + "\n\r");
	                continue;
	            }
	           
	
	            if (StringUtils.isBlank(ocContractDomain.getMemberCode())) {
	                ocContractDomain.setMemberCode(ocShoppingGoodsReDomain.getMemberCode());
	                ocContractDomain.setMemberName(ocShoppingGoodsReDomain.getMemberName());
	            }
	
	            Map<String, Object> skumap = new HashMap<String, Object>();
	            skumap.put("skuCode", ocShoppingGoodsReDomain.getSkuCode());
	            skumap.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
	            RsSkuReDomain rsSkuReDomain = rsSkuService.getSkuByCode(skumap);
	            if (null == rsSkuReDomain) {
	                logger.error(CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + ocShoppingGoodsReDomain.getSkuCode());
	                sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "商品不存在s" + "\n\r");
	                continue;
	            }
	
	            if (1 != rsSkuReDomain.getDataOpbillstate()) {
	                logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
	                sbMsg.append(rsSkuReDomain.getSkuNo() + "商品已下架s" + "\n\r");
	                continue;
	            }
	            //判断库存是否充足
	            if (null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().intValue() < 0 || rsSkuReDomain.getGoodsSupplynum().subtract(ocShoppingGoodsReDomain.getGoodsCamount()).intValue() < 0) {
	            	logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
	                sbMsg.append("商品" + rsSkuReDomain.getGoodsName() + ",库存不足" + "\n\r");
	            }else {
	                Map<String, Object> map = new HashMap<String, Object>();
	                map.put("goodsCode", ocShoppingGoodsReDomain.getGoodsCode());
	                map.put("tenantCode", ocShoppingGoodsReDomain.getTenantCode());
	                RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
	
	                if (null == rsResourceGoodsReDomain) {
	                    logger.error(CODE + ".rsResourceGoodsReDomain.goodsCode", "购物车商品不存在  ");
	                    sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "购物车商品不存在s" + "\n\r");
	                    continue;
	                }
	                BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
	                //字段转换
	                BeanUtils.copyAllPropertys(contractGoodsDomain, ocShoppingGoodsReDomain);
	                
	                if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
	                	ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
	                	ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
	                }
	                String check = getCheck(ocContractDomain.getTenantCode(), "check", "check");
	                if(StringUtils.isBlank(check)) {
	                	ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
	                	ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
	                }
	                if(StringUtils.isBlank(contractGoodsDomain.getMemberMcode())) {
	                	contractGoodsDomain.setMemberMcode(rsResourceGoodsReDomain.getMemberMcode());
	                }
	                
	                contractGoodsDomain.setSkuOldcode(rsSkuReDomain.getSkuOldcode());
	                contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
	                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
	                
	
	                if(null != ocShoppingGoodsReDomain.getGoodsCamount() && ocShoppingGoodsReDomain.getGoodsCamount().compareTo(BigDecimal.ZERO) <= 0) {
	                    logger.error(CODE + ".rsResourceGoodsReDomain.getGoodsCamount", "小于零 ");
	                    sbMsg.append(ocShoppingGoodsReDomain.getSkuNo() + "购物车商品小于零s" + "\n\r");
	                    continue;
	                }
	                BigDecimal goodsWeight = ocShoppingGoodsReDomain.getGoodsCamount().multiply(rsSkuReDomain.getGoodsOneweight());
	                //设置商品的重量
	                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
	                contractGoodsDomain.setGoodsCweight(goodsWeight);
	                contractGoodsDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
	                contractGoodsDomain.setGoodsCamount(ocShoppingGoodsReDomain.getGoodsCamount());
	                contractGoodsDomain.setGoodsWeight(goodsWeight);
	                contractGoodsDomain.setPackageCode(packageCode);
	                if(null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
	                	ocShoppingGoodsReDomain.setPricesetRefrice(BigDecimal.ZERO);
	                }
	                
	                //初始化商品的金额
	                contractGoodsDomain.setContractGoodsPefprice(ocShoppingGoodsReDomain.getPricesetRefrice());
	                makeGoods(contractGoodsDomain);
	                
	                if(StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
	                	ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
	                }
	                
	                
	                contractGoodsDomainList.add(contractGoodsDomain);
	            }
	        }
        }else {
        	for (SkuDomain skuDomain : skuIdList) {
        		if(null != skuDomain.getGoodsNum() && skuDomain.getGoodsNum().compareTo(BigDecimal.ZERO) <= 0) {
                    logger.error(CODE + ".skuDomain.getGoodsNum", "小于零 " + skuDomain.getSkuCode());
                    sbMsg.append("第" + seq + "件商品数量小于零" + "\n\r");
                    seq++;
                    continue;
                }
        		contractGoodsDomain = new OcContractGoodsDomain();
        		contractGoodsDomain.setPackageCode(packageCode);
        		RsSkuReDomain rsSkuReDomain = null;
        		if(null != skuDomain.getSkuId()){
                    rsSkuReDomain = rsSkuService.getSku(skuDomain.getSkuId());
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    rsSkuReDomain = rsSkuService.getSkuByCode(map);
                }
        		if (null == rsSkuReDomain){
                    logger.error(CODE + ".makeContractGoodsDomainList.skuCode", "商品不存在  " + skuDomain.getSkuCode());
                    sbMsg.append("第" + seq + "件商品不存在s" + "\n\r");
                    seq++;
                    continue;
                }
        		if (1 != rsSkuReDomain.getDataOpbillstate()){
                    logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    sbMsg.append(rsSkuReDomain.getSkuNo() + "商品已下架！" + "\n\r");
                    continue;
                }
                 
        		if (!(StringUtils.equals(ocContractDomain.getContractType(),"88") || StringUtils.equals(ocContractDomain.getContractType(),"87"))){
                    if (null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0L) {
                    	logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                        sbMsg.append(rsSkuReDomain.getSkuNo() + "商品库存不足！" + "\n\r");
                        continue;
                    }else {
                    	if(null == rsSkuReDomain.getPricesetRefrice()) {
                        	rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                        }
                    	Map<String, Object> map = new HashMap<String, Object>();
        	            map.put("goodsCode", rsSkuReDomain.getGoodsCode());
        	            map.put("tenantCode", rsSkuReDomain.getTenantCode());
        	            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
                    	if (null == rsResourceGoodsReDomain) {
                    		logger.error(CODE + ".makeContractGoodsDomainList.skuId", "商品不存在  " + skuDomain.getSkuId());
                            sbMsg.append(rsSkuReDomain.getSkuNo() + "商品不存在！" + "\n\r");
                            continue;
                    	}
                    	
                    	if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                    		ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                        	ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                    	}
                    	
                    	BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                    	BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
                    	
                    	if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                        	ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                        	ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                        }
                        String check = getCheck(ocContractDomain.getTenantCode(), "check", "check");
                        if(StringUtils.isBlank(check)) {
                        	ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                        	ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
                        }
                    	
                    	contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                        contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                    	contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
        	        	contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
        	        	BigDecimal oldSkuWight = null == rsSkuReDomain.getGoodsOneweight() ? BigDecimal.ZERO : rsSkuReDomain.getGoodsOneweight();
        	        	contractGoodsDomain.setGoodsCweight(oldSkuWight.multiply(skuDomain.getGoodsNum())); // 单重*数量
        	        	contractGoodsDomain.setGoodsNum(contractGoodsDomain.getGoodsCamount());
        	        	contractGoodsDomain.setGoodsWeight(contractGoodsDomain.getGoodsCweight());
        	        	contractGoodsDomain.setPackageCode(packageCode);
        	        	if(StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
        	        		contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
        	        	}
        	        	//预留
        	        	if(StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
        	        		ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
                        }
                        
        	        	if(null == rsSkuReDomain.getPricesetRefrice()) {
        	        		rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
        	        	}
        	        	contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
	                    
	                    makeGoods(contractGoodsDomain);
	                    
	                    contractGoodsDomain.setSkuOldcode(rsSkuReDomain.getSkuOldcode());
	                    logger.info(CODE + ".makeContractGoodsDomainList.MemberMcode", "MemberMcode" +contractGoodsDomain.getMemberMcode() +",goodsWeight"+contractGoodsDomain.getGoodsWeight());
	                    contractGoodsDomainList.add(contractGoodsDomain);
                    }
                }else {
                	if(null == rsSkuReDomain.getPricesetRefrice()) {
                    	rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
                    }
                	Map<String, Object> map = new HashMap<String, Object>();
    	            map.put("goodsCode", rsSkuReDomain.getGoodsCode());
    	            map.put("tenantCode", rsSkuReDomain.getTenantCode());
    	            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
                	if (null == rsResourceGoodsReDomain) {
                		logger.error(CODE + ".makeContractGoodsDomainList.skuId", "商品不存在  " + skuDomain.getSkuId());
                        sbMsg.append(rsSkuReDomain.getSkuNo() + "商品不存在！" + "\n\r");
                        continue;
                	}
                	
                	if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
                		ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                    	ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
                	}
                	
                	BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
                	BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
                	
                	if(StringUtils.isBlank(ocContractDomain.getChannelCode())) {
                    	ocContractDomain.setChannelCode(rsResourceGoodsReDomain.getChannelCode());
                    	ocContractDomain.setChannelName(rsResourceGoodsReDomain.getChannelName());
                    }
                    String check = getCheck(ocContractDomain.getTenantCode(), "check", "check");
                    if(StringUtils.isBlank(check)) {
                    	ocContractDomain.setMschannelCode(rsResourceGoodsReDomain.getMschannelCode());
                    	ocContractDomain.setMschannelName(rsResourceGoodsReDomain.getMschannelName());
                    }
                	
                	contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                    contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
                	contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
    	        	contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
    	        	BigDecimal oldSkuWight = null == rsSkuReDomain.getGoodsOneweight() ? BigDecimal.ZERO : rsSkuReDomain.getGoodsOneweight();
    	        	contractGoodsDomain.setGoodsCweight(oldSkuWight.multiply(skuDomain.getGoodsNum())); // 单重*数量
    	        	contractGoodsDomain.setGoodsNum(contractGoodsDomain.getGoodsCamount());
    	        	contractGoodsDomain.setGoodsWeight(contractGoodsDomain.getGoodsCweight());
    	        	contractGoodsDomain.setPackageCode(packageCode);
    	        	
    	        	if(StringUtils.isNotBlank(skuDomain.getGoodsContract())) {
    	        		contractGoodsDomain.setGoodsContract(skuDomain.getGoodsContract());
    	        	}
    	        	{//预留
    	        		if(StringUtils.isBlank(ocContractDomain.getGoodsClass())) {
    	        			ocContractDomain.setGoodsClass(contractGoodsDomain.getGoodsClass());
                        }
    	        	}
    	        	if(null == rsSkuReDomain.getPricesetRefrice()) {
    	        		rsSkuReDomain.setPricesetRefrice(BigDecimal.ZERO);
    	        	}
    	        	contractGoodsDomain.setContractGoodsPefprice(rsSkuReDomain.getPricesetRefrice());
                    
                    makeGoods(contractGoodsDomain);
                    
                    contractGoodsDomain.setSkuOldcode(rsSkuReDomain.getSkuOldcode());
                    logger.info(CODE + ".makeContractGoodsDomainList.MemberMcode", "MemberMcode" +contractGoodsDomain.getMemberMcode() +",goodsWeight"+contractGoodsDomain.getGoodsWeight());
                    contractGoodsDomainList.add(contractGoodsDomain);
                }
            }
        }
        String sbMsgStr = sbMsg.toString();
        if(StringUtils.isNotBlank(sbMsgStr)) {
        	throw new Exception(sbMsgStr);
        }
        
        /**
         * 赠品商品
         */
        if(null != giftSkuIdList && giftSkuIdList.size()> 0 ){
        	for (SkuDomain skuDomain : giftSkuIdList) {
        		contractGoodsDomain = new OcContractGoodsDomain();
        		RsSkuReDomain rsSkuReDomain = null;
        		if(null != skuDomain.getSkuId()){
                    rsSkuReDomain = rsSkuService.getSku(skuDomain.getSkuId());
                }else if(StringUtils.isNotBlank(skuDomain.getSkuCode())) {
                    Map<String, Object> map = new HashMap<String, Object>();
                    map.put("skuCode", skuDomain.getSkuCode());
                    map.put("tenantCode", ocContractDomain.getTenantCode());
                    rsSkuReDomain = rsSkuService.getSkuByCode(map);
                }
        		if (null == rsSkuReDomain){
                    logger.error(CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
                }
        		if (1 != rsSkuReDomain.getDataOpbillstate()){
                    logger.error(CODE + ".makeContractGoodsDomainList.rsSkuReDomain", "GoodsSupplynum is null");
                    throw new Exception("商品已下架！");
                }
                 
        		if (!(StringUtils.equals(ocContractDomain.getContractType(),"88") || StringUtils.equals(ocContractDomain.getContractType(),"87"))){
                    if (null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().longValue() <= 0L) {
                    	logger.error(CODE + ".makePackageDomain.rsSkuReDomain", "GoodsSupplynum is null");
                    	throw new Exception("商品库存不足！");
                    }
                }
        		Map<String, Object> map = new HashMap<String, Object>();
	            map.put("goodsCode", rsSkuReDomain.getGoodsCode());
	            map.put("tenantCode", rsSkuReDomain.getTenantCode());
	            RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
            	if (null == rsResourceGoodsReDomain) {
            		logger.error(CODE + ".makeContractGoodsDomainList.skuId", "赠品商品不存在  " + skuDomain.getSkuId());
                    throw new Exception("赠品商品不存在");
            	}
            	
            	if(StringUtils.isBlank(ocContractDomain.getMemberCode())) {
            		ocContractDomain.setMemberCode(rsResourceGoodsReDomain.getMemberCode());
                	ocContractDomain.setMemberName(rsResourceGoodsReDomain.getMemberName());
            	}
            	
            	BeanUtils.copyAllPropertys(contractGoodsDomain, rsResourceGoodsReDomain);
            	BeanUtils.copyAllPropertys(contractGoodsDomain, rsSkuReDomain);
            	
            	contractGoodsDomain.setMemberBcode(ocContractDomain.getMemberBcode());
                contractGoodsDomain.setMemberBname(ocContractDomain.getMemberBname());
            	contractGoodsDomain.setGoodsName(rsResourceGoodsReDomain.getGoodsName());
	        	contractGoodsDomain.setGoodsCamount(skuDomain.getGoodsNum());
	        	contractGoodsDomain.setGoodsCweight(null == skuDomain.getGoodsWeght() ? BigDecimal.ZERO : skuDomain.getGoodsWeght());
	        	contractGoodsDomain.setGoodsNum(skuDomain.getGoodsNum());
	        	contractGoodsDomain.setGoodsWeight(skuDomain.getGoodsWeght());
	        	//赠品的金额与价格默认0
	        	contractGoodsDomain.setContractGoodsInmoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsMoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPrice(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPefinmoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPefmoney(BigDecimal.ZERO);
	        	contractGoodsDomain.setContractGoodsPefprice(BigDecimal.ZERO);
	        	// 是否评价
	        	contractGoodsDomain.setContractGoodsAppraise(0);
	        	// 0正常
	        	contractGoodsDomain.setRefundFlag(0);
	        	contractGoodsDomain.setDataState(0);
	        	
	        	contractGoodsDomainList.add(contractGoodsDomain);
            }
        	
        }
        
        if (ListUtil.isEmpty(contractGoodsDomainList)) {
            logger.info(CODE + ".makeContractGoodsDomainList.contractGoodsDomainList.empty", "购物车为空");
            throw new Exception("购物车为空");
        }
        return contractGoodsDomainList;
    }
    
    /**
     * 根据条件删除购物车并创建订单。
     */
    public HtmlJsonReBean sendContractByDel(OcContractDomain ocContractDomain, List<Integer> shoppingGoodsIdList) {
    	PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("oc.shopping.sendContractByDel");
    	pmap.putParamToJson("ocContractDomain", ocContractDomain);
    	pmap.putParamToJson("shoppingGoodsIdList", shoppingGoodsIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

}
