package cn.com.qj.bff.controller.crp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column template of the credit exports: each column a map of showName (header) and dataName (the key of the row data).
public class ExcelExportTemplate {

    public static List<Map<String, Object>> covertHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "用户代码", "userinfoCode");
        addColumn(mapList, "用户名称", "userinfoName");
        addColumn(mapList, "申请代码", "rechargeCode");
        addColumn(mapList, "申请类型", "rechargeType");
        addColumn(mapList, "申请额度", "rechargeMoney");
        addColumn(mapList, "总额度", "rechargeAllmoney");
        addColumn(mapList, "可用额度", "rechargeSmoney");
        addColumn(mapList, "已用额度", "rechargeUmoney");
        addColumn(mapList, "冻结额度", "frozenQuota");
        addColumn(mapList, "到期日期", "rechargeEnd");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    private static void addColumn(List<Map<String, Object>> mapList, String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        mapList.add(paramMap);
    }
}
