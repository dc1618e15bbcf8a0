package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {

    @Override
    protected List<Map<String, Object>> makeExcelData(String param, String apiRouter, String excelTemplate) {
        SupQueryResult<OcRefundReDomain> redomainSupQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(param, SupQueryResult.class);
        if (null == redomainSupQueryResult || ListUtil.isEmpty(redomainSupQueryResult.getList())){
            logger.error("oc.refund.con.makeExcelData.supQueryResult", " is null" + param);
            return null;
        }
        List<OcRefundReDomain> records = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(redomainSupQueryResult.getList()), OcRefundReDomain.class);
        if (ListUtil.isEmpty(records)) {
            logger.error("oc.refund.con.makeExcelData.ocRefundReDomainList" ," is null"+ param);
            return null;
        }
        logger.debug("oc.refund.con.makeExcelData.ocRefundReDomainList.param" ,param);
        List<Map<String, Object>> listMap = new ArrayList<>();
        if ("retailerOut".equals(excelTemplate)){
        	for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
        		boolean flag =false;
        		if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
	        		for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
	        			Map<String, Object> map = covertMapWtite(ocRefundGoodsDomain);
	    				if(!flag){
	    					map.putAll(coverRetailerOutState(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class)));
	    					if ("0".equals(oc.getDataState().toString())) {// 状态
	    						map.put("dataState", "待审核");
							}
	    				}
	        			listMap.add(map);
					}
        		}else{
        			Map<String, Object> covertRetailerOutState = coverRetailerOutState(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class));
        			listMap.add(covertRetailerOutState);
        		}
    		}
        }else if ("pgOut".equals(excelTemplate)){
    		for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
    			boolean flag = false;
    			if (ListUtil.isNotEmpty(ocRefundGoodsList)) {
    				for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
    					Map<String, Object> map = covertMapWtite(ocRefundGoodsDomain);
    					if (!flag) {
    						map.putAll(coverOrderStatePg(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class)));
    						flag = true;
						}
    					listMap.add(map);
					}
				}else{
					Map<String, Object> map = coverOrderStatePg(JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class));
					listMap.add(map);
				}
    		}
        }else if ("refundOrderExport".equals(excelTemplate)){
    		for (OcRefundReDomain oc :records) {
                Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> map1 = coverRefundOrderState(map, oc);// 退单状态
				listMap.add(map1);
			}
    		
        }else if ("RefundPageExport".equals(excelTemplate)){
    		for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
    			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
    				Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
    				Map<String, Object> map1 = coverRefundListState(map, oc, ocRefundGoodsDomain);
    				listMap.add(map1);
				}
			}
    	}else if ("claimExport".equals(excelTemplate)){
    		for (OcRefundReDomain oc :records) {
    			String warehouseName = null;
    			if (oc.getOcRefundGoodsList().size() >= 1) {
    				warehouseName = oc.getOcRefundGoodsList().get(0).getWarehouseName();
				}
    			Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
				Map<String, Object> map1 = coverclaimListState(map, oc);
				map1.put("warehouseName", warehouseName);
				listMap.add(map1);
			}
    	}else if ("claimDetailedExport".equals(excelTemplate)){
    		for (OcRefundReDomain oc :records) {
    			List<OcRefundGoodsDomain> ocRefundGoodsList = oc.getOcRefundGoodsList();
    			for (OcRefundGoodsDomain ocRefundGoodsDomain : ocRefundGoodsList) {
    				Map<String, Object> map = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(oc), String.class, Object.class);
    				Map<String, Object> map1 = makeClaimDetailedExport(map, oc, ocRefundGoodsDomain);
    				listMap.add(map1);
				}
			}
    	}
        return listMap;
    }
    
    private Map<String, Object> coverclaimListState(Map<String, Object> map, OcRefundReDomain oc) {
    	if(oc.getDataState() == 0){
    		map.put("gmtModified", "");
    	}
		switch(oc.getDataState()){
		case 0:
			map.put("dataState", "待审核");
			break;
		case 1:
			map.put("dataState", "理赔中");
			break;
		case 2:
			map.put("dataState", "已理赔");
			break;
		case 3:
			map.put("dataState", "oa审核拒绝");
			break;
        default:
            map.put("dataState", "未知状态:" + oc.getDataState());
            break;
		}
		return map;
	}

	private Map<String, Object> makeClaimDetailedExport(Map<String, Object> map, OcRefundReDomain oc, OcRefundGoodsDomain ocRefundGoodsDomain) {
    	map.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
    	map.put("goodsRemark", ocRefundGoodsDomain.getGoodsRemark());
    	map.put("refundGoodsNum", null == ocRefundGoodsDomain.getRefundGoodsNum() ? BigDecimal.ZERO : ocRefundGoodsDomain.getRefundGoodsNum().setScale(2, BigDecimal.ROUND_HALF_UP));
    	map.put("refundGoodsPrice", null == ocRefundGoodsDomain.getRefundGoodsPrice() ? BigDecimal.ZERO : ocRefundGoodsDomain.getRefundGoodsPrice().setScale(2, BigDecimal.ROUND_HALF_UP));
    	map.put("refundGoodsAmt", null == ocRefundGoodsDomain.getRefundGoodsAmt() ? BigDecimal.ZERO : ocRefundGoodsDomain.getRefundGoodsAmt().setScale(2, BigDecimal.ROUND_HALF_UP));
    	map.put("mschannelCode", ocRefundGoodsDomain.getMschannelCode());
    	if (!EmptyUtil.isEmpty(ocRefundGoodsDomain.getDataState())) {
    		switch(ocRefundGoodsDomain.getDataState()){
    		case 0:
    			map.put("dataState", "待审核");
    			break;
    		case 1:
    			map.put("dataState", "理赔中");
    			break;
    		case 2:
    			map.put("dataState", "已理赔");
    			break;
    		case 3:
    			map.put("dataState", "oa审核拒绝");
    			break;
            default:
                map.put("dataState", "未知状态:" + ocRefundGoodsDomain.getDataState());
                break;
    		}
		}
		return map;
	}

	private Map<String, Object> coverRefundListState(Map<String, Object> map, OcRefundReDomain oc, OcRefundGoodsDomain ocRefundGoodsDomain) {
		map.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
		map.put("goodsName", ocRefundGoodsDomain.getGoodsName());
		map.put("refundGoodsNum", ocRefundGoodsDomain.getRefundGoodsNum());
		map.put("partsnameNumunit", ocRefundGoodsDomain.getPartsnameNumunit());
		map.put("pricesetNprice", ocRefundGoodsDomain.getPricesetNprice());
		map.put("contractGoodsPrice", ocRefundGoodsDomain.getContractGoodsPrice());
		map.put("goodsAhnum", ocRefundGoodsDomain.getGoodsAhnum());
		map.put("contractGoodsMoney", ocRefundGoodsDomain.getContractGoodsMoney());
		map.put("goodsAhweight", ocRefundGoodsDomain.getGoodsAhweight());
		map.put("productareaName", ocRefundGoodsDomain.getProductareaName());
		map.put("goodsDay", DateUtils.getDateString(ocRefundGoodsDomain.getGoodsDay(), "yyyy-MM-dd"));
		map.put("goodsDayinfo", ocRefundGoodsDomain.getGoodsDayinfo());
		map.put("goodsContract", ocRefundGoodsDomain.getGoodsContract());
		if (StringUtils.isNotBlank(ocRefundGoodsDomain.getGoodsProperty4())) {
			if (StringUtils.equals(ocRefundGoodsDomain.getGoodsProperty4(), "1")) {
				map.put("goodsProperty4", "是");
			}else {
				map.put("goodsProperty4", "否");
			}
		}else {
			map.put("goodsProperty4", "否");
		}
		map.put("goodsProperty5", ocRefundGoodsDomain.getGoodsProperty5());
		if (!EmptyUtil.isEmpty(oc.getContractState())) {
			switch(oc.getContractState()){
			case 2:
				map.put("contractState", "订单退单");
				break;
			case 8:
				map.put("contractState", "代发货退单");
				break;
		    case 10:
		    	map.put("contractState", "货款审核退单");
		    	break;
	        default:
	            map.put("contractState", "未知状态:" + oc.getContractState());
	            break;
			}
		}
		return map;
	}

	protected Map<String, Object> covertMapWtite(OcRefundGoodsDomain ocRefundGoodsDomain) {
		Map<String, Object> orderMaps = new HashMap<String, Object>();
		orderMaps.put("goodsNo", ocRefundGoodsDomain.getGoodsNo());
		orderMaps.put("goodsName", ocRefundGoodsDomain.getGoodsName());
		return orderMaps;
	}
    
    protected Map<String, Object> coverPgOutState(Map<String, Object> map) {
    	if (null == map.get("contractDepositdate")) {
    		map.put("contractDepositdate", map.get("gmtModified"));
		}
	    map.put("contractValidate", map.get("gmtCreate"));
		Integer dataState = (null == map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch(dataState){
        case -1: map.put("dataState", "已取消"); break;
        case 0: map.put("dataState", "处理中"); break;
        case 1: map.put("dataState", "待付款"); break;
        case 2: map.put("dataState", "待处理"); break;
        case 3: map.put("dataState", "待收货"); break;
        case 4: map.put("dataState", "已完成"); break;
        default: map.put("dataState", "未知状态:" + map.get("dataState")); break;
		}
	    return map;
	}
    
    protected Map<String, Object> coverRetailerOutState(Map<String, Object> map) {
    	if (null == map.get("contractDepositdate")) {
    		map.put("contractDepositdate", map.get("gmtModified"));
		}
	    map.put("contractValidate", map.get("gmtCreate"));
		Integer dataState = (null == map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
		switch(dataState){
        case -1: map.put("dataState", "撤销申请"); break;
        case 0: map.put("dataState", "待审核"); break;
        case 1: map.put("dataState", "审核通过"); break;
        case 2: map.put("dataState", "待收货"); break;
        case 3: map.put("dataState", "待退单"); break;
        case 4: map.put("dataState", "系统处理中"); break;
        case 5: map.put("dataState", "商家拒绝申请"); break;
        case 6: map.put("dataState", "商家拒绝收货"); break;
        case 7: map.put("dataState", "待退单"); break;
        case 8: map.put("dataState", "完成"); break;  
        case 9: map.put("dataState", "系统处理中"); break;
        default: map.put("dataState", "未知状态:" + map.get("dataState")); break;
		}
	    Integer refundUsertype = (null == map.get("refundUsertype")) ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
		switch(refundUsertype){
        case 0: map.put("refundUsertype", "用户"); break;
        case 1: map.put("refundUsertype", "平台"); break;
        case 2: map.put("refundUsertype", "商家"); break;
        default: map.put("refundUsertype", "未知状态:" + map.get("refundUsertype")); break;
		}
		String refundType = String.valueOf(null == map.get("refundType") ? 8888 : map.get("refundType").toString());
		switch(refundType){
        case "B01": map.put("refundType", "仅退款"); break;
        case "B02": map.put("refundType", "退货退款"); break;
        case "B04": map.put("refundType", "仅退货"); break;
        case "B05": map.put("refundType", "退积分"); break;
        default: map.put("refundType", "未知状态:" + map.get("refundType")); break;
		}
		return map;
	}
    
    protected Map<String, Object> coverOrderStatePg(Map<String, Object> map) {
    	if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        String tdh ="退单号：";
        String tdhs ="原订单号：";
        String dmst ="dms退单编码：";
        String dmsd ="dms原订单号：";
        String contract =tdh+map.get("refundCode")+tdhs+map.get("contractBillcode");
        map.put("contract",contract);
        String billcode = dmst+ map.get("refundNcode")+dmsd+map.get("contractNbbillcode");
        map.put("billcode",billcode);

        Integer dataState = (null == map.get("dataState")) ? 8888 : Integer.valueOf(map.get("dataState").toString());
        switch(dataState){
            case -1: map.put("dataState", "撤销申请"); break;
            case 0: map.put("dataState", "待审核"); break;
            case 1: map.put("dataState", "审核通过"); break;
            case 2: map.put("dataState", "待收货"); break;
            case 3: map.put("dataState", "待退款"); break;
            case 4: map.put("dataState", "系统处理中"); break;
            case 5: map.put("dataState", "商家拒绝申请"); break;
            case 6: map.put("dataState", "商家拒绝收货"); break;
            case 8: map.put("dataState", "完成"); break;
            default: map.put("dataState", "未知状态:" + map.get("dataState")); break;
        }
        Integer refundUsertype = (null == map.get("refundUsertype")) ? 8888 : Integer.valueOf(map.get("refundUsertype").toString());
        switch(refundUsertype){
            case 0: map.put("refundUsertype", "用户"); break;
            case 1: map.put("refundUsertype", "平台"); break;
            case 2: map.put("refundUsertype", "商家"); break;
            default: map.put("refundUsertype", "未知状态:" + map.get("refundUsertype")); break;
        }
        String refundType = String.valueOf(null == map.get("refundType") ? 8888 : map.get("refundType").toString());
        switch(refundType){
            case "B01": map.put("refundType", "仅退货"); break;
            case "B02": map.put("refundType", "退货退款"); break;
            default: map.put("refundType", "未知状态:" + map.get("refundType")); break;
        }
        return map;
    }

}
