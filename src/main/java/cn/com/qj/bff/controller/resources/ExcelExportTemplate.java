/*
 * Extends the order-domain template class, so the goods controllers reach its inherited static
 * heads through this class. It adds covertGoodsExcelParam, which turns a table of thirteen header
 * and key pairs into column maps in table order.
 */
package cn.com.qj.bff.controller.resources;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The goods controllers' export heads: the order templates' goods heads, and the goods (SKU) list head. */
public class ExcelExportTemplate extends cn.com.qj.bff.domain.oc.ExcelExportTemplate {

    public static List<Map<String, Object>> covertGoodsExcelParam() {
        // Each pair is {showName, dataName}; moving a pair moves its column in the export.
        String[][] heads = { { "商品名称", "goodsName" }, { "商品编号", "goodsNo" }, { "货品编号", "skuNo" },
                { "规格", "skuName" }, { "条码", "skuBarcode" }, { "分类", "classtreeName" }, { "品牌", "brandName" },
                { "价格", "pricesetNprice" }, { "库存", "goodsNum" }, { "单位", "partsnameNumunit" },
                { "是否上架", "dataOpbillstate" }, { "标品", "goodsSp" }, { "图片", "dataPic" } };
        List<Map<String, Object>> mapList = new ArrayList<>();
        // Each call builds a new list and new maps.
        for (String[] head : heads) {
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("showName", head[0]);
            paramMap.put("dataName", head[1]);
            mapList.add(paramMap);
        }
        return mapList;
    }
}
