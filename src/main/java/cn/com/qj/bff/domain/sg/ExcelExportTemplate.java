/*
 * Builds, on each call, a fresh list of column descriptors for three spreadsheet exports. Each
 * descriptor is a HashMap with two keys: showName holds the header text and dataName holds the
 * property key for that column. Entries are appended in a fixed order, and the ArrayList keeps
 * that order for whatever code walks it. The methods are static and share no state, so a caller
 * may change a returned list without affecting later calls.
 */
package cn.com.qj.bff.domain.sg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column definitions (display name and data key pairs) of the shipment Excel exports.
public class ExcelExportTemplate {

    // 结算--物流商结算信息
    public static List<Map<String, Object>> sendgoodsLogisticsExcelParam() {
        // A new list is built on every call, so the returned list and its maps belong to the
        // caller alone.
        List<Map<String, Object>> mapList = new ArrayList();
        // One variable is reused for every column, but each block first assigns a new HashMap, so
        // no two entries share a map. If the old map were refilled instead, every entry would
        // point to the same map and all columns would show the last pair.
        Map<String, Object> paramMap;
        paramMap = new HashMap();
        // Both key names are written out literally in every block, so renaming either key means
        // editing each block in all three methods.
        paramMap.put("showName", "发货单号");
        paramMap.put("dataName", "sendgoodsCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "物流公司");
        paramMap.put("dataName", "expressName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "物流单号");
        paramMap.put("dataName", "packageBillno");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "运费");
        paramMap.put("dataName", "packageFare");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "发货时间");
        paramMap.put("dataName", "sendgoodsGddate");
        mapList.add(paramMap);
        // Returns six entries in this order: shipment number, order number, logistics company,
        // tracking number, freight and ship time.
        return mapList;
    }

    // 发货审核列表
    public static List<Map<String, Object>> SendgoodsAudiPageExcelParam() {
        // Same shape as the method above, with eight columns. The customer column reads
        // memberBname, and the state column exports dataState as stored, with no mapping to text
        // here.
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap;
        paramMap = new HashMap();
        paramMap.put("showName", "发货单号");
        paramMap.put("dataName", "sendgoodsCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "供应商");
        paramMap.put("dataName", "goodsSupplierName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "发货数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap();
        // The last column uses the gmtCreate key rather than the sendgoodsGddate key used by the
        // other two lists.
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        return mapList;
    }

    // 托管供应商发货列表
    public static List<Map<String, Object>> supplierSengGoodsHeadExcelParam() {
        // Seven columns. It reuses the sendgoodsCode, contractBillcode and sendgoodsGddate keys of
        // the logistics list and the goodsSupplierName, goodsNum and contractMoney keys of the
        // audit list, and adds warehouseName.
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap;
        paramMap = new HashMap();
        paramMap.put("showName", "发货单号");
        paramMap.put("dataName", "sendgoodsCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "供应商");
        paramMap.put("dataName", "goodsSupplierName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "仓库");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "发货数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "发货时间");
        paramMap.put("dataName", "sendgoodsGddate");
        mapList.add(paramMap);
        return mapList;
    }
}
