/*
 * Builds the column template for one order export, with eleven header and row-key pairs in display
 * order. Each call starts from a new list, and a private helper appends each column.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column templates of excel exports: each column a map of showName (header) and dataName (the key of the row data).
public class DataExcel {

    // 零售商现金对账
    public static List<Map<String, Object>> covertbusinessDatarRetailerExcelParam() {
        // A new list on each call, so a caller that edits the result does not change later
        // exports.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "门店编码", "memberBcode");
        addColumn(mapList, "门店名称", "memberBname");
        addColumn(mapList, "下单时间", "gmtCreate");
        addColumn(mapList, "付款时间", "contractPaydate");
        addColumn(mapList, "付款方式", "contractPmode");
        addColumn(mapList, "订单金额", "contractInmoney");
        addColumn(mapList, "优惠金额", "goodsPmoney");
        addColumn(mapList, "实收金额", "contractMoney");
        addColumn(mapList, "退款金额", "refundMoney");
        addColumn(mapList, "订单状态", "dataState");
        return mapList;
    }

    /**
     * Appends a fresh mutable map with exactly the two keys showName and dataName. Each map goes
     * on the end of the list, so the order of calls is the column order.
     */
    private static void addColumn(List<Map<String, Object>> mapList, String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        mapList.add(paramMap);
    }
}
