package cn.com.qj.bff.domain.sg;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column definitions (display name and data key pairs) of the shipment Excel exports.
public class ExcelExportTemplate {

    // 结算--物流商结算信息
    public static List<Map<String, Object>> sendgoodsLogisticsExcelParam() {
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
        return mapList;
    }

    public static List<Map<String, Object>> SendgoodsAudiPageExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(column("发货单号", "sendgoodsCode"));
        mapList.add(column("订单号", "contractBillcode"));
        mapList.add(column("物流公司", "expressName"));
        mapList.add(column("物流单号", "packageBillno"));
        mapList.add(column("状态", "dataState"));
        return mapList;
    }

    private static Map<String, Object> column(String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        return paramMap;
    }
}
