package cn.com.qj.bff.domain.oc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the column lists used for Excel exports, each entry pairing a display heading
 * (showName) with the data key it reads from (dataName).
 */
public class ExcelExportTemplate {

	public static List<Map<String,Object>> covertOrderRetailerOutExcelParam(){
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","来源");
		paramMap.put("dataName","channelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品名称");
		paramMap.put("dataName","goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品编码");
		paramMap.put("dataName","goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","单号");
		paramMap.put("dataName","contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","退款金额");
		paramMap.put("dataName","refundMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","买家信息");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","退单时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发起者");
		paramMap.put("dataName","refundUsertype");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","类型");
		paramMap.put("dataName","refundType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","退单理由");
		paramMap.put("dataName","refundEx");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","审核时间");
		paramMap.put("dataName","gmtModified");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商家拒绝理由");
		paramMap.put("dataName","refundUex");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","备注");
		paramMap.put("dataName","memo");
		mapList.add(paramMap);
		
		return mapList;
		
	}

	public static List<Map<String,Object>> covertStatementFlowHeadExcelParam(){

	    /**
         * 日期，单据类型，单据号，应付货款，已付货款，结余金额
         */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","日期");
		paramMap.put("dataName","FDATE");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","单据类型");
		paramMap.put("dataName","FBILLTYPENAME");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","单据号");
		paramMap.put("dataName","FBILLNO");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","应付货款");
		paramMap.put("dataName","FCreditAmount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","已付货款");
		paramMap.put("dataName","FReceiveAmount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","结余金额");
		paramMap.put("dataName","FOccupyAmount");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	public static List<Map<String,Object>> covertStatementConFlowHeadExcelParam(){
		/**
		 * 门店编码，门店名称，已有对账单数，发送时间，确认时间，确认人，最近对账单状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","门店编码");
		paramMap.put("dataName","userCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","门店名称");
		paramMap.put("dataName","userattrName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","已有对账单数");
		paramMap.put("dataName","userattrOrder");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发送时间");
		paramMap.put("dataName","userattrSdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认时间");
		paramMap.put("dataName","userattrEdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认人");
		paramMap.put("dataName","userattrRemark");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","最近对账单状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	public static List<Map<String,Object>> covertStatementConDetailsFlowHeadExcelParam(){
		/**
		 * 年月，发送时间，确认时间，确认人，最近对账单状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","年月");
		paramMap.put("dataName","memo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发送时间");
		paramMap.put("dataName","userattrSdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认时间");
		paramMap.put("dataName","userattrEdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认人");
		paramMap.put("dataName","userattrRemark");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","最近对账单状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	public static List<Map<String,Object>> marginBalancePageExcelParam(){
		/**
		 * 交易日期，交易金额（元），交易类型，交易单号
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","交易日期");
		paramMap.put("dataName","FDate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","交易金额 (元)");
		paramMap.put("dataName","FAmount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","交易类型");
		paramMap.put("dataName","FBillType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","交易单号");
		paramMap.put("dataName","FBillno");
		mapList.add(paramMap);
		
		return mapList;
	}
	
	public static List<Map<String,Object>> promotionPageFullSubRoll(){

		/**
		 * 促销编码，促销名称，促销类型，发起部门，商品分类，发放（领取）时间，优惠券有效期，状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","促销编码");
		paramMap.put("dataName","promotionCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","促销名称");
		paramMap.put("dataName","promotionName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","促销类型");
		paramMap.put("dataName","sendtype");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发起部门");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品分类");
		paramMap.put("dataName","classtreeShopname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发放（领取）时间");
		paramMap.put("dataName","receiveStart");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","优惠券有效期");
		paramMap.put("dataName","couponOnceOdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
		
	}
	
	public static List<Map<String,Object>> claimDetailedExport(){

		/**
		 * 申请时间，售后单号，组织，渠道，用户名称，商品编号，商品名称，
		 * 不良数量，价格，理赔总金额，审核员，理赔状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","申请时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","售后单号");
		paramMap.put("dataName","refundCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","组织");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","用户名称");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品编号");
		paramMap.put("dataName","goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品名称");
		paramMap.put("dataName","goodsRemark");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","不良数量");
		paramMap.put("dataName","refundGoodsNum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","价格");
		paramMap.put("dataName","refundGoodsPrice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔总金额");
		paramMap.put("dataName","refundGoodsAmt");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","审核员");
		paramMap.put("dataName","mschannelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
		
	}
	
	public static List<Map<String,Object>> claimExport(){

		/**
		 * 申请时间，售后单号，组织，渠道，
		 * 用户名称，理赔总价，理赔仓库，理赔员审核时间，理赔状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","申请时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","售后单号");
		paramMap.put("dataName","refundCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","组织");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","用户名称");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔总价");
		paramMap.put("dataName","refundMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔仓库");
		paramMap.put("dataName","warehouseName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔员审核时间");
		paramMap.put("dataName","gmtModified");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
		
	}
	
	public static List<Map<String,Object>> RefundClaimExcelExportExcelParam(){
		/**
		 * 申请时间，售后单号，组织，渠道，
		 * 用户名称，商品编号，商品名称，不良数量，价格，生产厂家，审核员，结束理赔时间
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","申请时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","售后单号");
		paramMap.put("dataName","refundCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","组织");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","用户名称");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品编号");
		paramMap.put("dataName","goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品名称");
		paramMap.put("dataName","goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","不良数量");
		paramMap.put("dataName","refundGoodsNum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","价格");
		paramMap.put("dataName","refundGoodsAmt");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","生产厂家");
		paramMap.put("dataName","createCompany");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","审核员");
		paramMap.put("dataName","mschannelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","结束理赔时间");
		paramMap.put("dataName","endDate");
		mapList.add(paramMap);
		
		return mapList;
		
	}

}
