package cn.com.qj.bff.domain.oc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the column definitions (display name and data field name) for several
 * order and refund Excel exports.
 */
public class ExcelExportTemplate {

	public  static List<Map<String, Object>> covertOrderUserInFoPgGoodsHeadExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","skuNo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","条码");paramMap.put("dataName","skuBarcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","品类");paramMap.put("dataName","classtreeName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","品牌");paramMap.put("dataName","userinfoCode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","供应商");paramMap.put("dataName","memberName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","缩略图");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","所属分销商");paramMap.put("dataName","userinfoParentName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","是否可售");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","是否可售");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品状态 ");paramMap.put("dataName","");mapList.add(paramMap);
	    	return mapList;
	}
	
	public  static List<Map<String, Object>> covertOrderPgEGoodsExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","goodsCode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","单位");paramMap.put("dataName","userinfoCompname");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","是否上架");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","条码");paramMap.put("dataName","skuBarcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","品类");paramMap.put("dataName","classNameAll");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","品牌");paramMap.put("dataName","brandName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商名称");paramMap.put("dataName","userinfoCompname");mapList.add(paramMap);	
	    	return mapList;
	}
	
	public  static List<Map<String, Object>> covertOrderPgExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商");paramMap.put("dataName","channelName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单来源");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单号");paramMap.put("dataName","contractBillcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单类型");paramMap.put("dataName","contractType");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货数量");paramMap.put("dataName","goodsNum");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货金额");paramMap.put("dataName","goodsMoney");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","所属商家");paramMap.put("dataName","memberBname");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","会员用户名");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","下单时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","支付方式");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","配送模板");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","DMS订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单状态");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","结算状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单原因");paramMap.put("dataName","");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","实付金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","积分抵扣金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人姓名");paramMap.put("dataName","goodsSupplierName");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单创建时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","付款时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","完成时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","修改时间");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人详细地址");paramMap.put("dataName","goodsReceiptArrdess");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人手机号");paramMap.put("dataName","goodsReceiptPhone");mapList.add(paramMap);
	    	return mapList;
	}
	
	public static List<Map<String, Object>> covertOrderPgDetailExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商");paramMap.put("dataName","channelName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单来源");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单号");paramMap.put("dataName","contractBillcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单类型");paramMap.put("dataName","contractType");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","goodsNo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品品牌");paramMap.put("dataName","userinfoCode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品品类");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品售价");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货数量");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","所属商家");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","会员用户名");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","下单时间");paramMap.put("dataName","startDate");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","支付方式");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","配送模板");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","DMS订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单状态");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","结算状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单原因");paramMap.put("dataName","");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","实付金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","积分抵扣金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人姓名");paramMap.put("dataName","goodsSupplierName");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单创建时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","付款时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","完成时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","修改时间");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人详细地址");paramMap.put("dataName","goodsReceiptArrdess");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人手机号");paramMap.put("dataName","goodsReceiptPhone");mapList.add(paramMap);
	    	return mapList;
	}
	
	public  static List<Map<String, Object>> covertOrderPgOutExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商");paramMap.put("dataName","memberName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单来源");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","单号");paramMap.put("dataName","contract");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","goodsNo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","DMS单号");paramMap.put("dataName","billcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","退款金额");paramMap.put("dataName","refundMoney");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","发起者");paramMap.put("dataName","refundUsertype");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","类型");paramMap.put("dataName","refundType");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","创建时间");paramMap.put("dataName","gmtCreate");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","处理进度");paramMap.put("dataName","dataState");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消原因");paramMap.put("dataName","refundMeo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","审核时间");paramMap.put("dataName","refundAudate");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商家拒绝理由");paramMap.put("dataName","refundUex");mapList.add(paramMap);	   	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","退款状态");paramMap.put("dataName","dataState");mapList.add(paramMap);	
	    	return mapList;
	}
}
