/*
 * Holds three export column templates. The first is a goods listing with prices, class and brand,
 * the second is warehouse stock with supplied and ordered quantities, and the third is a short
 * list of order code, barcode and memo. Each method builds a new ArrayList and appends its columns
 * in display order through addColumn. That helper wraps a header text and a row key in a fresh
 * HashMap, so nothing is cached or shared between calls.
 */
package cn.com.qj.bff.springmvc.excelTemplate;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column templates of excel exports: each column a map of showName (header) and dataName (the key of the row data).
public class GoodsExcel {

    // 零售商进货单（商品导出）
    public static List<Map<String, Object>> covertOrderRetailerGoodsExcelParam() {
        // Thirteen columns, from the goods and SKU numbers through price and listing state down to
        // the memo.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "商品编码", "goodsNo");
        addColumn(mapList, "SKU编码", "skuNo");
        addColumn(mapList, "商品名称", "goodsName");
        addColumn(mapList, "规格", "skuName");
        addColumn(mapList, "条码", "skuBarcode");
        addColumn(mapList, "单位", "partsnameNumunit");
        addColumn(mapList, "销售价", "pricesetNprice");
        addColumn(mapList, "是否上架", "dataOpbillstate");
        addColumn(mapList, "品类", "classtreeName");
        addColumn(mapList, "品牌", "brandName");
        addColumn(mapList, "供应商", "memberCname");
        addColumn(mapList, "创建时间", "contractValidate");
        addColumn(mapList, "备注", "memo");
        return mapList;
    }

    // 零售商仓库库存
    public static List<Map<String, Object>> covertWarehouseInventoryExcelParam() {
        // Eleven columns, which start with the warehouse code and name and end with the two
        // quantities and the modified time.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "仓库编码", "warehouseCode");
        addColumn(mapList, "仓库名称", "warehouseName");
        addColumn(mapList, "商品编码", "goodsNo");
        addColumn(mapList, "SKU编码", "skuNo");
        addColumn(mapList, "商品名称", "goodsName");
        addColumn(mapList, "规格", "skuName");
        addColumn(mapList, "条码", "skuBarcode");
        addColumn(mapList, "单位", "partsnameNumunit");
        addColumn(mapList, "库存数量", "goodsSupplynum");
        addColumn(mapList, "占用数量", "goodsOrdnum");
        addColumn(mapList, "更新时间", "gmtModified");
        return mapList;
    }

    // 预售订单转正式订单的异常商品
    public static List<Map<String, Object>> covertContractExcelParam() {
        // Only three columns: each row supplies its order code, its barcode and a memo that
        // carries the reason text.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "预售订单号", "contractBillcode");
        addColumn(mapList, "商品条码", "skuBarcode");
        addColumn(mapList, "异常原因", "memo");
        return mapList;
    }

    /**
     * Same helper as in the other template classes: it appends a new two-key map to the end of the
     * list, so call order is column order.
     */
    private static void addColumn(List<Map<String, Object>> mapList, String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        mapList.add(paramMap);
    }
}
