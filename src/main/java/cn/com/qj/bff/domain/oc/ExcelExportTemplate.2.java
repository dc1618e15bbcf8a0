package cn.com.qj.bff.domain.oc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static builders that return lists of column header maps (display name and data field name) for various Excel exports.
public class ExcelExportTemplate {



    public static List<Map<String, Object>> covertOrderStrHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "客户编码");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码名称");
        paramMap.put("dataName", "goodsProperty5");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "货品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "货品编号");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "partsnameWeightunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售单位");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "促销");
        paramMap.put("dataName", "goodsProperty2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单数量");
        paramMap.put("dataName", "goodsOrdnum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "减单数量");
        paramMap.put("dataName", "goodsOrdnumSimple");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "转单数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交期");
        paramMap.put("dataName", "contractEffectivedate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "审核时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售部门");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售地区");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "省市县");
        paramMap.put("dataName", "cityName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "物流信息");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "总监");
        paramMap.put("dataName", "dataStatenull");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "区总");
        paramMap.put("dataName", "dataStatenull1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "区经");
        paramMap.put("dataName", "dataStatenull2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否免费品（0否1是）");
        paramMap.put("dataName", "contractGoodsGtype");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "免费品原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品状态");
        paramMap.put("dataName", "contractGoodsDataState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单预测（商品带出的信息）");
        paramMap.put("dataName", "goodsProperty32222");
        mapList.add(paramMap);

        return mapList;
    }
    public static List<Map<String, Object>> covertNewOrderHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家名称");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "买家信息");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        return mapList;
    }
    public static List<Map<String, Object>> covertOrderDetailExcelParam() {

        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "中台订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);


        return mapList;
    }



    public static List<Map<String, Object>> covertScantlingOrderHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品总数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "运费");
        paramMap.put("dataName", "goodsLogmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人名称");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人手机号 ");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品原价");
        paramMap.put("dataName", "contractGoodsInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品优惠后价格");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        return mapList;
    }
    public static List<Map<String, Object>> covertScHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "料品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "品名");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "料品规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "生产部门");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码");
        paramMap.put("dataName", "goodsProperty3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "件数 ");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单据状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "再来一包本品");
        paramMap.put("dataName", "再来一包本品");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "5.2元红包");
        paramMap.put("dataName", "5.2元红包");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "奖卡A");
        paramMap.put("dataName", "奖卡A");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);
        return mapList;
    }
    public static List<Map<String, Object>> covertXsHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "行号");
        paramMap.put("dataName", "contractGoodsId");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "品名");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "料品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "料品规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "生产部门");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "上级经销商");
        paramMap.put("dataName", "contractGoodsRemarkNull");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "区经");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码");
        paramMap.put("dataName", "goodsProperty3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "代码");
        paramMap.put("dataName", "goodsSpec5");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "物流信息");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "件数 ");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "包数/斤/枚");
        paramMap.put("dataName", "partsnameWeightunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "打包方式");
        paramMap.put("dataName", "contractGoodsRemarkNull11");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "地区");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码日期");
        paramMap.put("dataName", "contractEffectivedate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售部门");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单据状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);


        return mapList;
    }

}
