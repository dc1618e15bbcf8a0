/*
 * Four static builders, one per promotion kind, each return a new list of column maps in display
 * order, all built through the shared addColumn helper. Nothing is cached or shared between calls,
 * so a caller may change the list it gets without touching later exports. The kinds differ only in
 * which time columns they carry and under which data keys.
 */
package cn.com.qj.bff.controller.promotion;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column templates of the promotion exports: each column a map of showName (header) and dataName (the key of the row data).
public class ExcelExportTemplate {

    // 折扣活动
    public static List<Map<String, Object>> covertPromotionDiscountExcelParam() {
        // The list order is the column order of the exported sheet.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "活动代码", "promotionCode");
        addColumn(mapList, "活动名称", "promotionName");
        addColumn(mapList, "优惠名称", "discName");
        // The first three kinds share this activity-time key.
        addColumn(mapList, "活动时间", "lTime");
        // The creation-time heading reads its value from the contractValidate key.
        addColumn(mapList, "创建时间", "contractValidate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 优惠活动
    public static List<Map<String, Object>> covertPromotionPreferenceExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "活动代码", "promotionCode");
        addColumn(mapList, "活动名称", "promotionName");
        addColumn(mapList, "优惠名称", "discName");
        addColumn(mapList, "活动时间", "lTime");
        // The receiving-time key is shared with the red-envelope export.
        addColumn(mapList, "领取时间", "YTime");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 红包活动
    public static List<Map<String, Object>> covertPromotionEnvelopeExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "活动代码", "promotionCode");
        addColumn(mapList, "活动名称", "promotionName");
        addColumn(mapList, "活动时间", "lTime");
        addColumn(mapList, "领取时间", "YTime");
        // The modification-time heading reads its value from the contractDepositdate key.
        addColumn(mapList, "修改时间", "contractDepositdate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 特价活动
    public static List<Map<String, Object>> covertPromotionBargainPriceExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "活动代码", "promotionCode");
        addColumn(mapList, "活动名称", "promotionName");
        // Special-price activities show separate begin and end columns instead of the single
        // activity-time column.
        addColumn(mapList, "开始时间", "promotionBegintime");
        addColumn(mapList, "结束时间", "promotionEndtime");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    /**
     * Each column is a fresh map with exactly the two keys showName and dataName, appended at the
     * end of the list.
     */
    private static void addColumn(List<Map<String, Object>> mapList, String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        mapList.add(paramMap);
    }
}
