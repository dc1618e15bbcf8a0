/*
 * Builds three fixed, ordered lists of Excel export column descriptors: one for companies (公司),
 * one for individuals (个人) and one for suppliers (供应商). Each descriptor is a two-entry map that
 * pairs a Chinese label under the key "showName" with a record field name under "dataName". The
 * position of a descriptor in its list is its column position. The methods share no state: every
 * call allocates a new list and new maps, so a caller can change the result without affecting
 * later calls.
 */
package cn.com.qj.bff.domain.da;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Excel导出配置
 */
public class ExcelExportTemplate {

    /**
     * @description: 公司
     */
    public static List<Map<String, Object>> covertReportGsHeadExcelParam() {
        // The list is created fresh on every call, so the 26 descriptors built below belong only
        // to this caller. The order in which they are added is the column order, with the company
        // and department columns first.
        List<Map<String, Object>> mapList = new ArrayList<>();

        // Every descriptor holds exactly the two String keys "showName" and "dataName". The value
        // type is Object, but every value stored in this class is a String literal.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "所属公司");
        paramMap.put("dataName", "mschannelName");
        mapList.add(paramMap);

        // paramMap is pointed at a new HashMap before each pair of puts. Without this, every put
        // would overwrite the same map, and the list would hold many references to one map
        // carrying only the last label and field.
        paramMap = new HashMap<>();
        paramMap.put("showName", "所属部门");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单人");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人");
        paramMap.put("dataName", "insuranceOpcode");
        mapList.add(paramMap);

        // The field name insuranceOpcode1 carries the label 收货电话 here and in the supplier list,
        // but 电话 in the individual list. A field name can therefore sit under different labels in
        // different lists.
        paramMap = new HashMap<>();
        paramMap.put("showName", "收货电话");
        paramMap.put("dataName", "insuranceOpcode1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货地址");
        paramMap.put("dataName", "insuranceOpcode2");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "insuranceOpcode3");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsClass");
        mapList.add(paramMap);

        // The product code (goodsClass) and the item code (skuShowno) are separate fields. They
        // appear in the same relative order in all three lists.
        paramMap = new HashMap<>();
        paramMap.put("showName", "货品编码");
        paramMap.put("dataName", "skuShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格信息");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售价");
        paramMap.put("dataName", "pricesetNrpice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "orderTotalNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品总价");
        paramMap.put("dataName", "orderTotalNum1");
        mapList.add(paramMap);

        // The names orderTotalNum, orderTotalNum1, orderTotalNum4 and orderTotalNum5 are separate
        // keys despite the shared prefix. Each maps to its own column: quantity, goods total,
        // shipping and 基本户.
        paramMap = new HashMap<>();
        paramMap.put("showName", "运费");
        paramMap.put("dataName", "orderTotalNum4");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "基本户");
        paramMap.put("dataName", "orderTotalNum5");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单优惠金额");
        paramMap.put("dataName", "orderRefrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单实际付款金额");
        paramMap.put("dataName", "orderNprice");
        mapList.add(paramMap);

        // The 现金 column takes its value from pricesetMaxeprice. It sits between the actual-payment
        // column and the batch-number column, and it appears only in the company list.
        paramMap = new HashMap<>();
        paramMap.put("showName", "现金");
        paramMap.put("dataName", "pricesetMaxeprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单批次号");
        paramMap.put("dataName", "contractObillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单编号");
        paramMap.put("dataName", "channelClearSeqno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "orderTotalDate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataOcstate");
        mapList.add(paramMap);

        // orderTotalDate1 is the refund-time column and orderTotalDate, above, is the payment-time
        // column. The two keys differ only in the trailing digit, so swapping them would silently
        // switch the two columns.
        paramMap = new HashMap<>();
        paramMap.put("showName", "退款时间");
        paramMap.put("dataName", "orderTotalDate1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "物流公司");
        paramMap.put("dataName", "memberMname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "快递单号");
        paramMap.put("dataName", "orderBankseq");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "orderTotalType");
        mapList.add(paramMap);
        // The result holds 26 descriptors. Adding or removing a block shifts the position of every
        // column after it.
        return mapList;
    }
    /**
     * @description: 个人
     */
    public static List<Map<String, Object>> covertReportGrHeadExcelParam() {

        // The individual list holds 21 descriptors. It has no company, department, 基本户, discount
        // or 现金 columns. It lists 规格信息 before the two code columns, while the company and supplier
        // lists place it after them.
        List<Map<String, Object>> mapList = new ArrayList<>();

        // The same reuse pattern applies here: each block assigns a new HashMap before filling it,
        // so every list element is a distinct map.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "下单人");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人");
        paramMap.put("dataName", "insuranceOpcode");
        mapList.add(paramMap);

        // The phone and address columns read the same fields as in the other two lists,
        // insuranceOpcode1 and insuranceOpcode2. Only the labels are shortened to 电话 and 地址.
        paramMap = new HashMap<>();
        paramMap.put("showName", "电话");
        paramMap.put("dataName", "insuranceOpcode1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "地址");
        paramMap.put("dataName", "insuranceOpcode2");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "insuranceOpcode3");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格信息");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsClass");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "货品编码");
        paramMap.put("dataName", "skuShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售价");
        paramMap.put("dataName", "pricesetNrpice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "orderTotalNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品总价");
        paramMap.put("dataName", "orderTotalNum1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "运费");
        paramMap.put("dataName", "orderTotalNum4");
        mapList.add(paramMap);

        // The 实付款 column reads orderNprice. The company and supplier lists label the same field
        // 订单实际付款金额, so renaming the field means changing all three lists.
        paramMap = new HashMap<>();
        paramMap.put("showName", "实付款");
        paramMap.put("dataName", "orderNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单批次号");
        paramMap.put("dataName", "contractObillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单编号");
        paramMap.put("dataName", "channelClearSeqno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "orderTotalDate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataOcstate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "退款时间");
        paramMap.put("dataName", "orderTotalDate1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "物流公司");
        paramMap.put("dataName", "memberMname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "快递单号");
        paramMap.put("dataName", "orderBankseq");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "orderTotalType");
        mapList.add(paramMap);
        // The result holds 21 descriptors, ending with the order-type column, as all three lists
        // do.
        return mapList;
    }

    /**
     * @description: 供应商
     */
    public static List<Map<String, Object>> covertReportGysHeadExcelParam() {
        // The supplier list holds 24 descriptors. Its first column is the supplier name. It places
        // the company and department columns near the end, just before the order type.
        List<Map<String, Object>> mapList = new ArrayList<>();

        // memberName appears only in this list. The other lists start with mschannelName or
        // memberBname instead.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "供应商名称");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "下单人");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人");
        paramMap.put("dataName", "insuranceOpcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货电话");
        paramMap.put("dataName", "insuranceOpcode1");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货地址");
        paramMap.put("dataName", "insuranceOpcode2");
        mapList.add(paramMap);


        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "insuranceOpcode3");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsClass");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "货品编码");
        paramMap.put("dataName", "skuShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "规格信息");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        // In place of the 销售价 column (pricesetNrpice) of the other lists, this list shows 成本价 from
        // pricesetAsprice.
        paramMap = new HashMap<>();
        paramMap.put("showName", "成本价");
        paramMap.put("dataName", "pricesetAsprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "orderTotalNum");
        mapList.add(paramMap);

        // In this list the shipping column (orderTotalNum4) comes directly after quantity, before
        // the cost total. It also has no 商品总价 column (orderTotalNum1).
        paramMap = new HashMap<>();
        paramMap.put("showName", "运费");
        paramMap.put("dataName", "orderTotalNum4");
        mapList.add(paramMap);


        // orderTotalNum3 is used only in this list, as 成本总价. It is the only key in the
        // orderTotalNum group that the other two lists never reference.
        paramMap = new HashMap<>();
        paramMap.put("showName", "成本总价");
        paramMap.put("dataName", "orderTotalNum3");
        mapList.add(paramMap);

        // pricesetRefrice (运费减免) and contractGoodsMoney (商品实付金额) appear only in this list. They
        // follow the cost total and come before the batch number.
        paramMap = new HashMap<>();
        paramMap.put("showName", "运费减免");
        paramMap.put("dataName", "pricesetRefrice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商品实付金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单批次号");
        paramMap.put("dataName", "contractObillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单编号");
        paramMap.put("dataName", "channelClearSeqno");
        mapList.add(paramMap);

        // The actual-payment column here comes after the order number, not before the batch number
        // as in the company list. The same key therefore sits at different column positions in
        // different lists.
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单实际付款金额");
        paramMap.put("dataName", "orderNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "orderTotalDate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataOcstate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "退款时间");
        paramMap.put("dataName", "orderTotalDate1");
        mapList.add(paramMap);

        // The company and department descriptors are identical in content to the first two of the
        // company list. Only their position differs: here they come after the refund-time column.
        paramMap = new HashMap<>();
        paramMap.put("showName", "所属公司");
        paramMap.put("dataName", "mschannelName");
        mapList.add(paramMap);


        paramMap = new HashMap<>();
        paramMap.put("showName", "所属部门");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "orderTotalType");
        mapList.add(paramMap);
        // The result holds 24 descriptors, with no logistics-company or tracking-number columns,
        // which the other two lists include.
        return mapList;
    }
}
