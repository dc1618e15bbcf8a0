/*
 * Builds the column template for a store export. Each call returns a new list of thirteen header
 * and row-key pairs in display order, each added by a private helper.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column templates of excel exports: each column a map of showName (header) and dataName (the key of the row data).
public class StoreExcel {

    // 零售商店铺
    public static List<Map<String, Object>> covertOrderRetailerShopExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "门店编码", "userinfoCode");
        addColumn(mapList, "门店名称", "userinfoCompname");
        addColumn(mapList, "门店类型", "qualityQtypeName");
        addColumn(mapList, "店主姓名", "userinfoCon");
        addColumn(mapList, "联系方式", "userinfoPhone");
        addColumn(mapList, "邮箱", "userinfoEmail");
        addColumn(mapList, "地址", "companyAddress");
        // This column reads employeeCode from each row, so the row data has to carry that key for
        // the cell to be filled.
        addColumn(mapList, "DSR编码", "employeeCode");
        addColumn(mapList, "入驻时间", "gmtCreate");
        addColumn(mapList, "所属分销商", "userinfoParentName");
        addColumn(mapList, "所属经营部", "departName");
        addColumn(mapList, "状态", "dataState");
        addColumn(mapList, "备注", "memo");
        return mapList;
    }

    /**
     * Puts the header under showName and the row key under dataName in a fresh map. The map goes
     * on the end of the list, so the call order above is the column order.
     */
    private static void addColumn(List<Map<String, Object>> mapList, String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        mapList.add(paramMap);
    }
}
