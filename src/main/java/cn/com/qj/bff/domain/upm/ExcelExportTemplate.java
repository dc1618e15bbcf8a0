/*
 * Builds column templates for two points spreadsheet exports. Each method returns a new list of
 * maps in column order, and each map pairs a heading under "showName" with a data key under
 * "dataName".
 */
package cn.com.qj.bff.domain.upm;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * excel 导出模板
 */
public class ExcelExportTemplate {


    public static List<Map<String , Object>> covertOrderPointsBalancExcelParam() {
        // A new list is built on every call, so a caller can change the returned list without
        // affecting later calls.
        List<Map<String , Object>> mapList =  new ArrayList<>();
        // paramMap is replaced with a new HashMap before each column; reusing one map would add
        // the same object three times, leaving every column with the last heading and key.
        Map<String ,Object> paramMap = new HashMap<>();
        paramMap.put("showName","用户名称");//用户名称
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","当前积分");
        paramMap.put("dataName","upointsNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","已兑换积分");
        paramMap.put("dataName","upointsOnum");
        mapList.add(paramMap);
        return mapList;
    }


    public static List<Map<String , Object>> covertOrderPointsDetailsExcelParam() {
        List<Map<String , Object>> mapList =  new ArrayList<>();
        Map<String ,Object> paramMap = new HashMap<>();
        paramMap.put("showName","门店");
        // This uses the same dataName as the first column of the other method, but shows it under
        // a different heading.
        paramMap.put("dataName","memberName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","积分变化原因");
        paramMap.put("dataName","pointsRuleName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","变化积分");
        paramMap.put("dataName","upointsListNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","剩余积分");
        paramMap.put("dataName","upointsAfnum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","变化时间");
        paramMap.put("dataName","gmtModified");
        mapList.add(paramMap);
        return mapList;
    }
}
