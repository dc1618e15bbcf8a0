package cn.com.qj.bff.domain.oc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static methods that build the column definitions (display name and data key pairs)
// for several Excel export sheets.
public class ExcelExportTemplate {
    public static List<Map<String, Object>> FreightDetailsPageExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList();
        Map<String,Object> paramMap = new HashMap();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "areaName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "mschannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "提货日期");
        paramMap.put("dataName", "sendgoodsGetdate");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单金额(实付)");
        paramMap.put("dataName", "sgDataBmoney");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "仓库批发单号");
        paramMap.put("dataName", "sgPackageBillno");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "关联订单号");
        paramMap.put("dataName", "sgContractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "关联子订单号");
        paramMap.put("dataName", "sendgoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "sgGmtCreate");
        mapList.add(paramMap);

        return mapList;
    }

    public static List<Map<String, Object>> errorGoodsinfoHeadExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList();
        Map<String,Object> paramMap = new HashMap();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "购买数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "异常原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }

    public static List<Map<String, Object>> covertOrderMsHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品总数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "送费");
        paramMap.put("dataName", "goodsLogmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人名称");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人手机号 ");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品原价");
        paramMap.put("dataName", "contractGoodsInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品优惠后价格");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户码");
        paramMap.put("dataName", "customerCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "公司");
        paramMap.put("dataName", "companyShortname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "下单途径");
        paramMap.put("dataName", "appmanageIcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "支付方式");
        paramMap.put("dataName", "faccountName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "销售");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户组");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用优惠券");
        paramMap.put("dataName", "goodsPbillno");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用返利");
        paramMap.put("dataName", "contractEarnest");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "留言");
        paramMap.put("dataName", "contractRemark");
        mapList.add(paramMap);
        return mapList;
    }

    public static List<Map<String, Object>> covertOrderHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("showName", "中台订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "渠道订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "优惠金额");
        paramMap.put("dataName", "goodsPmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "打包费");
        paramMap.put("dataName", "contractPaymoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "配送费");
        paramMap.put("dataName", "goodsLogmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品总数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人名称");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人手机号 ");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "完成时间");
        paramMap.put("dataName", "contractDepositdate");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "下单途径");
        paramMap.put("dataName", "singleChannel");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "销售");
        paramMap.put("dataName", "sale");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户组");
        paramMap.put("dataName", "customer");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用优惠券");
        paramMap.put("dataName", "coupon");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用返利");
        paramMap.put("dataName", "rebate");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品原价");
        paramMap.put("dataName", "contractGoodsInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品优惠后价格");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);
        return mapList;
    }
    public static List<Map<String, Object>> covertOrderNewHeadExcelParam(){
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "场次号");
        paramMap.put("dataName", "contractNbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "场次名称");
        paramMap.put("dataName", "goodsSupplierName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "买家手机号");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "卖方名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单成交时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单总重量");
        paramMap.put("dataName", "goodsWeight");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "商品资源号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "仓库名称");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "牌号规格");
        paramMap.put("dataName", "goodsProperty5");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "商品重量");
        paramMap.put("dataName", "goodsSupplyweight");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "重量单位");
        paramMap.put("dataName", "partsnameWeightunit");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "挂牌价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "成交价格");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "佣金收取方式");
        paramMap.put("dataName", "contractPayamoneyStr");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "佣金值");
        paramMap.put("dataName", "contractGmoney");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "佣金金额");
        paramMap.put("dataName", "contractAmoney");
        mapList.add(paramMap);

        return mapList;
    }
}
