/*
 * Builds the column template for a refund-order export. Each call returns a new list of seventeen
 * header and row-key pairs in display order. addColumn adds each pair as a fresh two-key map.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column templates of excel exports: each column a map of showName (header) and dataName (the key of the row data).
public class RefundExcel {

    // 供应链退款订单
    public static List<Map<String, Object>> covertRefundOrderExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "退单号", "refundCode");
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "订单类型", "contractTyName");
        addColumn(mapList, "门店编码", "memberBcode");
        addColumn(mapList, "门店名称", "memberBname");
        addColumn(mapList, "退单类型", "refundType");
        addColumn(mapList, "退单理由", "refundEx");
        addColumn(mapList, "订购数量", "goodsCamount");
        addColumn(mapList, "订单金额", "contractRefundMoney");
        addColumn(mapList, "发货数量", "contractGoodsSendnum1");
        addColumn(mapList, "退货数量", "refundGoodsNum");
        // refundGoodsNum1 and refundMoney1 are row keys separate from refundGoodsNum and
        // refundMoney, so each row needs both forms to fill both column pairs.
        addColumn(mapList, "实退数量", "refundGoodsNum1");
        addColumn(mapList, "退款金额", "refundMoney");
        addColumn(mapList, "实退金额", "refundMoney1");
        addColumn(mapList, "退单时间", "gmtCreate");
        addColumn(mapList, "退单状态", "dataState");
        addColumn(mapList, "备注", "memo");
        return mapList;
    }

    /**
     * Appends a new map with the keys showName and dataName to the end of the list, so the call
     * order above is the column order in the sheet.
     */
    private static void addColumn(List<Map<String, Object>> mapList, String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        mapList.add(paramMap);
    }
}
