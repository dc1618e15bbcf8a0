/*
 * Supplies column layouts for spreadsheet exports. Each public static method returns a newly built
 * list whose elements are HashMaps with exactly two entries: "showName" holds the header text and
 * "dataName" holds the key whose value fills that column. ArrayList keeps insertion order, so the
 * order of the add calls is the order in which any reader of the list meets the columns. The class
 * has no fields or shared state, so the methods may be called in any order or concurrently, and
 * changing a returned list affects no later call. The last few methods build their entries through
 * the private column helper instead of inline puts.
 */
package cn.com.qj.bff.domain.oc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Static methods that build the column definitions (display name and data key pairs)
// for several Excel export sheets.
public class ExcelExportTemplate {
    /**
     * Describes ten columns in this order: area name, store code, store name, order number, pickup
     * date, paid order amount, warehouse wholesale number, linked order number, linked sub-order
     * number and order time. The first four keys carry no prefix, while the other six start with
     * sg or sendgoods. Map keys only match on equal text, so a row read with these names must use
     * exactly these spellings and letter cases.
     */
    public static List<Map<String, Object>> FreightDetailsPageExcelParam() {
        // The list and the maps in this method are created with raw constructors. Java accepts
        // that with an unchecked-conversion warning, and the objects behave the same as the
        // generic forms used in later methods.
        List<Map<String,Object>> mapList = new ArrayList();
        // Every column gets its own HashMap. If one instance were reused, the list would hold the
        // same object several times, each put would overwrite the previous header and key, and
        // every entry would end up showing the last column.
        Map<String,Object> paramMap = new HashMap();
        paramMap.put("showName", "区域");
        paramMap.put("dataName", "areaName");
        mapList.add(paramMap);

        // Reassigning paramMap after each add is safe because the list already holds a reference
        // to the previous map. Pointing the variable at a new map leaves the stored one unchanged.
        paramMap = new HashMap();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "mschannelCode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "提货日期");
        // The pickup date key sendgoodsGetdate is the only date among the first six columns. The
        // order time comes last, under sgGmtCreate, at index 9.
        paramMap.put("dataName", "sendgoodsGetdate");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单金额(实付)");
        // The header marks this amount as the actually paid figure. It sits at index 5, between
        // the pickup date and the warehouse wholesale number.
        paramMap.put("dataName", "sgDataBmoney");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "仓库批发单号");
        paramMap.put("dataName", "sgPackageBillno");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "关联订单号");
        paramMap.put("dataName", "sgContractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "关联子订单号");
        paramMap.put("dataName", "sendgoodsCode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "sgGmtCreate");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Returns three columns: index 0 is the product barcode (skuBarcode), index 1 is the purchase
     * quantity (goodsNum) and index 2 is the anomaly reason, read from the generic memo key.
     * size() on the result is 3. Whatever pairs rows with this list can check that count against
     * one value per header.
     */
    public static List<Map<String, Object>> errorGoodsinfoHeadExcelParam() {
        List<Map<String,Object>> mapList = new ArrayList();
        Map<String,Object> paramMap = new HashMap();
        paramMap.put("showName", "商品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "购买数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        // memo also serves other exports in this class for remarks and free-goods reasons. Its
        // meaning therefore comes from the header paired with it here, not from the key alone.
        paramMap.put("showName", "异常原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Lays out twenty-five columns in three groups. Ten order-level fields run from the order
     * number to the order state. Five per-goods fields run from the goods name to the discounted
     * goods price. Ten customer, company, channel, payment, sales, coupon, rebate and remark
     * fields end the list. The keys therefore mix order names such as contractInmoney with
     * goods-line names such as contractGoodsInmoney in one layout.
     */
    public static List<Map<String, Object>> covertOrderMsHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品总数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        // goodsLogmoney fills the delivery-fee column here. covertScantlingOrderHeadExcelParam and
        // covertOrderHeadExcelParam read the same key under their own fee headers, so renaming
        // this key touches all three methods.
        paramMap.put("showName", "送费");
        paramMap.put("dataName", "goodsLogmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人名称");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap();
        // Receiver name, phone and address come from the goodsReceipt trio. The same three keys
        // appear in this order in covertOrderHeadExcelParam and
        // covertScantlingOrderHeadExcelParam.
        paramMap.put("showName", "收货人手机号 ");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap();
        // The five keys from here switch to goods-line values: name, goods number, quantity
        // (goodsCamount), original price and discounted price. covertScantlingOrderHeadExcelParam
        // repeats exactly this block, in the same order, at the end of its list.
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品原价");
        paramMap.put("dataName", "contractGoodsInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品优惠后价格");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户码");
        paramMap.put("dataName", "customerCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "公司");
        paramMap.put("dataName", "companyShortname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        // The order-channel, payment, salesperson, customer-group, coupon and rebate headers read
        // appmanageIcode, faccountName, employeeName, departShortname, goodsPbillno and
        // contractEarnest. covertOrderHeadExcelParam shows several of the same headers but reads
        // plain keys, so the two exports need rows shaped differently.
        paramMap.put("showName", "下单途径");
        paramMap.put("dataName", "appmanageIcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "支付方式");
        paramMap.put("dataName", "faccountName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "销售");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户组");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用优惠券");
        paramMap.put("dataName", "goodsPbillno");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用返利");
        paramMap.put("dataName", "contractEarnest");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "留言");
        paramMap.put("dataName", "contractRemark");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Builds twenty-six columns. The first four are platform order number, channel order number,
     * store name and channel name, and they also form the whole of covertOrderDetailExcelParam.
     * Money fields, goods total count, receiver details, creation and completion times, and state
     * follow, and per-goods fields close the list. Worked example: index 4 is contractInmoney, 5
     * is contractMoney, 6 is goodsPmoney for the discount, 7 is contractPaymoney for the packing
     * fee and 8 is goodsLogmoney for delivery.
     */
    public static List<Map<String, Object>> covertOrderHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("showName", "中台订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "渠道订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);
        // memberCname fills the store-name column in this export.
        // covertScantlingOrderHeadExcelParam has no store column at all, so this key comes only
        // from the rows prepared for this layout.
        paramMap = new HashMap();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "优惠金额");
        paramMap.put("dataName", "goodsPmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "打包费");
        paramMap.put("dataName", "contractPaymoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "配送费");
        paramMap.put("dataName", "goodsLogmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品总数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人名称");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人手机号 ");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "收货人地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "创建时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        // Creation time uses contractValidate and completion time uses contractDepositdate.
        // contractDepositdate appears in no other method of this class.
        paramMap = new HashMap();
        paramMap.put("showName", "完成时间");
        paramMap.put("dataName", "contractDepositdate");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        // From this column on, the keys singleChannel, sale, customer, coupon and rebate are plain
        // words, unlike the prefixed names above. covertOrderMsHeadExcelParam maps the same five
        // headers to appmanageIcode, employeeName, departShortname, goodsPbillno and
        // contractEarnest.
        paramMap = new HashMap();
        paramMap.put("showName", "下单途径");
        paramMap.put("dataName", "singleChannel");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "销售");
        paramMap.put("dataName", "sale");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "客户组");
        paramMap.put("dataName", "customer");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用优惠券");
        paramMap.put("dataName", "coupon");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "使用返利");
        paramMap.put("dataName", "rebate");
        mapList.add(paramMap);
        // The per-goods block ends the list. Here the goods number comes before the goods name,
        // the reverse of covertOrderMsHeadExcelParam, so code that pulls columns by index must not
        // share offsets between the two.
        paramMap = new HashMap();
        paramMap.put("showName", "商品货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品原价");
        paramMap.put("dataName", "contractGoodsInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品优惠后价格");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);
        return mapList;
    }
    /**
     * Returns twenty-two columns for a listing-style order. They are order number, session number
     * and name, buyer name and phone, seller name, deal time, total weight and total amount, then
     * category, resource number, goods name, warehouse, grade and spec, goods weight and unit,
     * listed and deal prices, a remark and three commission columns. contractNbillcode differs by
     * one letter from contractNbbillcode, which other methods use, so copy keys rather than retype
     * them.
     */
    public static List<Map<String, Object>> covertOrderNewHeadExcelParam(){
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "场次号");
        paramMap.put("dataName", "contractNbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "场次名称");
        paramMap.put("dataName", "goodsSupplierName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        // The buyer phone reuses goodsReceiptPhone, the receiver-phone key of the order exports
        // above. The seller name then reads memberCname at index 5.
        paramMap = new HashMap();
        paramMap.put("showName", "买家手机号");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "卖方名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单成交时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单总重量");
        paramMap.put("dataName", "goodsWeight");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "商品资源号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "仓库名称");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "牌号规格");
        paramMap.put("dataName", "goodsProperty5");
        mapList.add(paramMap);

        // Indexes 14 and 15 pair goods weight (goodsSupplyweight) with its unit
        // (partsnameWeightunit). The listed price (pricesetNprice) and the deal price
        // (contractGoodsPrice) follow at 16 and 17.
        paramMap = new HashMap();
        paramMap.put("showName", "商品重量");
        paramMap.put("dataName", "goodsSupplyweight");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "重量单位");
        paramMap.put("dataName", "partsnameWeightunit");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "挂牌价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "成交价格");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);

        // The last three columns cover commission: mode from contractPayamoneyStr, value from
        // contractGmoney and amount from contractAmoney. None of these three keys appears in any
        // other method of this class.
        paramMap = new HashMap();
        paramMap.put("showName", "佣金收取方式");
        paramMap.put("dataName", "contractPayamoneyStr");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "佣金值");
        paramMap.put("dataName", "contractGmoney");
        mapList.add(paramMap);

        paramMap = new HashMap();
        paramMap.put("showName", "佣金金额");
        paramMap.put("dataName", "contractAmoney");
        mapList.add(paramMap);

        return mapList;
    }



    /**
     * Returns twenty-nine columns for a customer order sheet. In order: customer code and name,
     * print-code name, item name, remark, item number, spec, sales unit, promotion and unit price,
     * then three quantities, delivery, order and review times, sales department, region and
     * location, logistics text, order number and state, three management-level columns, a
     * free-goods flag and its reason, the goods state, and an order forecast taken from the goods.
     */
    public static List<Map<String, Object>> covertOrderStrHeadExcelParam() {
        // This method switches to the diamond form of the generic constructors. The resulting list
        // and maps are the same types as the raw ones above, just without the unchecked warning.
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "客户编码");
        paramMap.put("dataName", "userinfoOcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        // The print-code name reads goodsProperty5. covertOrderNewHeadExcelParam and
        // goodsListExportFromExportExcelParam put the same key under their own headers, so the
        // header text alone decides how this value is labelled.
        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码名称");
        paramMap.put("dataName", "goodsProperty5");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "货品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "货品编号");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "规格");
        paramMap.put("dataName", "partsnameWeightunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售单位");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "促销");
        paramMap.put("dataName", "goodsProperty2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);
        // Three quantity columns follow: ordered (goodsOrdnum), reduced (goodsOrdnumSimple) and
        // transferred (goodsCamount). goodsCamount serves as the plain quantity key in several
        // other methods here.
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单数量");
        paramMap.put("dataName", "goodsOrdnum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "减单数量");
        paramMap.put("dataName", "goodsOrdnumSimple");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "转单数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        // The delivery date reads contractEffectivedate, the key covertXsHeadExcelParam uses for
        // its print date. Changing how that field is filled affects both exports.
        paramMap = new HashMap<>();
        paramMap.put("showName", "交期");
        paramMap.put("dataName", "contractEffectivedate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "审核时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售部门");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        // The sales region reads goodsReceiptArrdess, the key that carries the receiver address in
        // the order exports above. The logistics column further down likewise reuses
        // goodsReceiptMem.
        paramMap = new HashMap<>();
        paramMap.put("showName", "销售地区");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "省市县");
        paramMap.put("dataName", "cityName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "物流信息");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "总监");
        paramMap.put("dataName", "dataStatenull");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "区总");
        paramMap.put("dataName", "dataStatenull1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "区经");
        paramMap.put("dataName", "dataStatenull2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The header itself states the coding of the free-goods flag, 0 meaning no and 1 meaning
        // yes, for the values under contractGoodsGtype. The reason sits in the next column under
        // memo.
        paramMap.put("showName", "是否免费品（0否1是）");
        paramMap.put("dataName", "contractGoodsGtype");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "免费品原因");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品状态");
        paramMap.put("dataName", "contractGoodsDataState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The forecast header says the value is carried over from the goods. It is the last entry,
        // at index 28, under goodsProperty32222.
        paramMap.put("showName", "订单预测（商品带出的信息）");
        paramMap.put("dataName", "goodsProperty32222");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Seven columns for a compact order list: order number, merchant name, buyer information,
     * order state, paid amount, order type and order time. The order state sits at index 3, ahead
     * of the money column, unlike the longer order exports, where state follows the amounts.
     */
    public static List<Map<String, Object>> covertNewOrderHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "商家名称");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        // Buyer information reads memberCname. The next column, the order state, reads dataState,
        // which nearly every export in this class shares.
        paramMap = new HashMap<>();
        paramMap.put("showName", "买家信息");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Four columns whose headers and keys match, in order, the first four of
     * covertOrderHeadExcelParam: platform order number, channel order number, store name and
     * channel name. Adding a column to one layout does not change the other, because each call
     * builds its own list.
     */
    public static List<Map<String, Object>> covertOrderDetailExcelParam() {

        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "中台订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道名称");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);


        return mapList;
    }



    /**
     * Fifteen columns whose keys and order match the first fifteen of covertOrderMsHeadExcelParam:
     * ten order-level fields, then five goods-line fields. The only header difference is the word
     * used for the goodsLogmoney fee column.
     */
    public static List<Map<String, Object>> covertScantlingOrderHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "订单总金额");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品总数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "运费");
        paramMap.put("dataName", "goodsLogmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人名称");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人手机号 ");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "收货人地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        // The goods-line block starts at index 10 with the name. Number, quantity, original price
        // and discounted price follow, closing the list at index 14.
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品货号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品数量");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品原价");
        paramMap.put("dataName", "contractGoodsInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品优惠后价格");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);

        return mapList;
    }

    /**
     * Twelve columns for a production sheet: material code, product name, material spec (skuName),
     * production department (warehouseName), print code (goodsProperty3), piece count, customer
     * name, document state, three reward columns and a remark.
     */
    public static List<Map<String, Object>> covertScHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "料品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "品名");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "料品规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The production department column reads warehouseName. covertXsHeadExcelParam does the
        // same, and claimExport uses the key for a warehouse header.
        paramMap.put("showName", "生产部门");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码");
        paramMap.put("dataName", "goodsProperty3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "件数 ");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单据状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        // In these three columns the data key is the same literal text as the header. A row has to
        // carry values under those exact texts, and the header and key must change together.
        paramMap = new HashMap<>();
        paramMap.put("showName", "再来一包本品");
        paramMap.put("dataName", "再来一包本品");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "5.2元红包");
        paramMap.put("dataName", "5.2元红包");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "奖卡A");
        paramMap.put("dataName", "奖卡A");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Nineteen columns for a sales sheet. In order: row number, product name, material code and
     * spec, production department, upstream dealer, regional manager, print code, a code column,
     * logistics text, piece count, pack count, packing method, region, print date, sales
     * department, customer name, remark and document state.
     */
    public static List<Map<String, Object>> covertXsHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        // The row-number column reads contractGoodsId rather than a counter, so its values are
        // whatever ids the rows carry, not 1, 2, 3.
        paramMap.put("showName", "行号");
        paramMap.put("dataName", "contractGoodsId");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "品名");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "料品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "料品规格");
        paramMap.put("dataName", "skuName");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "生产部门");
        paramMap.put("dataName", "warehouseName");
        mapList.add(paramMap);
        // contractGoodsRemarkNull here and contractGoodsRemarkNull11 further down are different
        // keys from contractGoodsRemark, which the remark column near the end reads. These three
        // columns therefore look up three separate entries.
        paramMap = new HashMap<>();
        paramMap.put("showName", "上级经销商");
        paramMap.put("dataName", "contractGoodsRemarkNull");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "区经");
        paramMap.put("dataName", "employeeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码");
        paramMap.put("dataName", "goodsProperty3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The code column reads goodsSpec5, a key no other method of this class uses.
        paramMap.put("showName", "代码");
        paramMap.put("dataName", "goodsSpec5");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "物流信息");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "件数 ");
        paramMap.put("dataName", "goodsCamount");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The pack column reads partsnameWeightunit. covertOrderNewHeadExcelParam shows that key
        // as a weight unit and covertOrderStrHeadExcelParam as a spec.
        paramMap.put("showName", "包数/斤/枚");
        paramMap.put("dataName", "partsnameWeightunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "打包方式");
        paramMap.put("dataName", "contractGoodsRemarkNull11");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "地区");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "喷码日期");
        paramMap.put("dataName", "contractEffectivedate");
        mapList.add(paramMap);

        paramMap = new HashMap<>();
        paramMap.put("showName", "销售部门");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "contractGoodsRemark");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单据状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);


        return mapList;
    }

    /**
     * 订单明细导出的头信息
     */

    public static List<Map<String, Object>> covertOrderFxDetaiHeadExcelParam() {
        // Collects twenty-nine columns for order lines. In order: order number and times, state,
        // payment method, business-unit code and name, store code, name and type, a representative
        // code, then goods number, barcode, name, brand, category and category code, sales unit,
        // sold and ordered quantities, unit price, a payment number, goods total, discount total
        // and received amount, a second order number, points and order type, and a final status
        // column.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商城订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "contractPaydate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款方式");
        paramMap.put("dataName", "contractPmode");
        mapList.add(paramMap);

        // The business-unit code reads departCode here. covertOrderFxHeadExcelParam uses
        // departShortcode for the same header, so the two exports need different fields in their
        // rows.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "经营部编码");
        paramMap.put("dataName", "departCode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "经营部名称");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "memberBcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DSR编码 ");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单品条码");
        paramMap.put("dataName", "skuBarcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品分类编码");
        paramMap.put("dataName", "classtreeCode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // The sales-unit header lists its units inside the text. partsnameNumunit supplies the
        // value, the same key as in covertOrderPgDetailHeadExcelParam.
        paramMap.put("showName", "支（销售单位： 支，箱，盒）");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);
        // The map for the next column is created here and filled two lines down. The blank line
        // between them does not matter, because nothing reads paramMap before the puts.
        paramMap = new HashMap<String, Object>();

        paramMap.put("showName", "销售数量");
        paramMap.put("dataName", "contractGoodsSendnum");
        mapList.add(paramMap);

        // Sold quantity (contractGoodsSendnum) precedes ordered quantity (goodsNum).
        // covertOrderPgDetailHeadExcelParam keeps that order but reads goodsOrdnum for the ordered
        // amount.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订货数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单位售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "微信支付单号");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // The money columns go from goods total (goodsInmoney) through discount total
        // (goodsPmoney) to received amount (contractMoney). The same three keys back the matching
        // headers in covertOrderPgDetailHeadExcelParam and covertOrderRetailerOldPgExcelParam.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品总金额");
        paramMap.put("dataName", "goodsInmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "总优惠金额");
        paramMap.put("dataName", "goodsPmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实收金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DMS订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "扣除积分");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单类型 ");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "dms订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        return mapList;

    }


    /***
     * 订单导出的头信息
     */

    public static List<Map<String, Object>> covertOrderFxHeadExcelParam() {
        // Lists twenty-six columns, sharing its first four headers and keys with
        // covertOrderFxDetaiHeadExcelParam. It then adds a cancellation reason and drops the goods
        // identity columns such as barcode, brand and category. After the quantities and unit
        // price come a payment number, discount, received amount, buyer information, receiving
        // address, pickup point, owner message, a second order number, points, order type and a
        // final status column.
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商城订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单时间");
        paramMap.put("dataName", "contractValidate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "contractPaydate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        // The cancellation reason reads refundEx, the same key covertOrderRetailerOutExcelParam
        // uses for its refund reason.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单取消原因");
        paramMap.put("dataName", "refundEx");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款方式");
        paramMap.put("dataName", "contractPmode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "经营部编码");
        paramMap.put("dataName", "departShortcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "经营部名称");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "memberBcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DSR编码 ");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // The quantity and price block holds only sold quantity, ordered quantity and unit price.
        // The goods total column that the detail layout has between price and discount is not
        // present here.
        paramMap.put("showName", "销售数量");
        paramMap.put("dataName", "contractGoodsSendnum");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订货数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单位售价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "微信支付单号");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "总优惠金额");
        paramMap.put("dataName", "goodsPmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实收金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "买家信息（用户名、手机号）");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // The receiving address reads goodsReceiptArrdess, shared with the receiver-address
        // columns of the other order exports.
        paramMap.put("showName", "收货地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "自提点");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "店主留言");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DMS订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "扣除积分");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单类型 ");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "dms订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        return mapList;

    }


    /**
     * Produces twenty-four columns for a distributor order list. In order: distributor, order
     * source, order number and type, order quantity and amount, member username, order time,
     * payment method, a delivery template, two state columns, cancel and settlement states, a
     * cancel reason, paid amount, points deduction, receiver name, creation, payment, completion
     * and modification times, and the receiver address and phone.
     */
    public static List<Map<String, Object>> covertOrderPgHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        // The distributor column reads memberName. covertOrderPgExcelParam shows the same header
        // but reads channelName, so rows for the two layouts differ.
        paramMap.put("showName", "分销商");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单来源");
        paramMap.put("dataName", "");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订货数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);

        // The order amount reads goodsMoney, a key also used by covertOrderPgExcelParam and
        // ocContractReportFromExportExcelParam under their own amount headers.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订货金额");
        paramMap.put("dataName", "goodsMoney");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "会员用户名");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "支付方式");
        paramMap.put("dataName", "contractPmode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "配送模板");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DMS订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "取消订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "结算状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "取消订单原因");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // The paid amount reads dataBmoney, the key the pre-sale and history exports near the end
        // also use for their amount columns.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实付金额");
        paramMap.put("dataName", "dataBmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "积分抵扣金额");
        paramMap.put("dataName", "");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收货人姓名");
        paramMap.put("dataName", "goodsReceiptMem");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单创建时间");
        paramMap.put("dataName", "gmtUreate");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "完成时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);


        // The modification time reads gmtModified, the standard modified timestamp key that
        // several other exports here use for review or payment times.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "修改时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收货人详细地址");
        paramMap.put("dataName", "goodsReceiptArrdess");
        mapList.add(paramMap);


        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收货人手机号");
        paramMap.put("dataName", "goodsReceiptPhone");
        mapList.add(paramMap);

        return mapList;
    }


	/**
	 * 订单明细报表导出表头
	 * 
	 * @Description 订单明细报表导出表头
	 */
	public static List<Map<String, Object>> covertOrderPgDetailHeadExcelParam() {
		// Returns thirty-one columns. The list starts with distributor code and name, then follows
		// covertOrderFxDetaiHeadExcelParam with a few key changes. Order and payment times come
		// from gmtCreate and gmtModified, the brand from partsnameName, the ordered quantity from
		// goodsOrdnum, and the final status column reads dataState.
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> paramMap = new HashMap<>();
		
		paramMap.put("showName", "分销商编码");
		paramMap.put("dataName", "memberCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "分销商名称");
		paramMap.put("dataName", "memberName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "商城订单号");
		paramMap.put("dataName", "contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "订单时间");
		paramMap.put("dataName", "gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "付款时间");
		paramMap.put("dataName", "gmtModified");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "付款方式");
		paramMap.put("dataName", "contractPmode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "经营部编码");
		paramMap.put("dataName", "departCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "经营部名称");
		paramMap.put("dataName", "departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "memberBcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "门店名称 ");
		paramMap.put("dataName", "memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "qualityQtypeName");
		mapList.add(paramMap);
		
		// The representative-code column reads employeeName in this export.
		// covertOrderRetailerShopExcelParam uses employeeCode for the same header text.
		paramMap = new HashMap<>();
		paramMap.put("showName", "DSR编码");
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "商品编码");
		paramMap.put("dataName", "goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "单品条码");
		paramMap.put("dataName", "skuBarcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "商品名称");
		paramMap.put("dataName", "goodsName");
		mapList.add(paramMap);
		
		// The brand reads partsnameName here, while the other detail layouts read brandName for
		// their brand columns.
		paramMap = new HashMap<>();
		paramMap.put("showName", "商品品牌");
		paramMap.put("dataName", "partsnameName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "商品分类");
		paramMap.put("dataName", "classtreeName");
		mapList.add(paramMap);

		paramMap = new HashMap<>();
		paramMap.put("showName", "商品分类编码");
		paramMap.put("dataName", "classtreeCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "支（销售单位： 支，箱，盒）");
		paramMap.put("dataName", "partsnameNumunit");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "销售数量");
		paramMap.put("dataName", "contractGoodsSendnum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "订货数量");
		paramMap.put("dataName", "goodsOrdnum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "单位售价");
		paramMap.put("dataName", "pricesetNprice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "微信支付单号");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "商品总金额");
		paramMap.put("dataName", "goodsInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "总优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "DMS订单号 ");
		paramMap.put("dataName", "contractNbbillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "扣除积分");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "订单类型");
		paramMap.put("dataName", "contractType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "dms订单状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		return mapList;
	}


	/**
	 * 入驻门店列表
	 * 
	 * @Description 入驻门店列表导出
	 */
	public static List<Map<String, Object>> covertOrderUserInFoPgHeadExcelParam() {
		// Builds twenty columns for the settled-store list. In order: distributor code and name,
		// business-unit code and name, store code, name and type, region, detailed address, owner
		// name and phone, settlement status and time, an ordered flag, receiver name, phone and
		// address, the field representative, a state, and a remark from memo.
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> paramMap = new HashMap<>();
		
		paramMap.put("showName", "分销商编码");
		paramMap.put("dataName", "userinfoParentCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "分销商名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "经营部编码");
		paramMap.put("dataName", "departCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "所属经营部");
		paramMap.put("dataName", "departName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "门店编码");
		paramMap.put("dataName", "userinfoCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "门店类型");
		paramMap.put("dataName", "qualityQtypeName");
		mapList.add(paramMap);
		
		// The region reads areaname, in lower case. FreightDetailsPageExcelParam uses areaName,
		// and map keys are case-sensitive, so the two are different keys.
		paramMap = new HashMap<>();
		paramMap.put("showName", "地区");
		paramMap.put("dataName", "areaname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "详细地址");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "店主姓名");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "手机号 ");
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "入驻状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// Settlement time (userinfoEdateQstart) and the ordered flag (ifUserinfoOrderStr) also
		// appear in covertOrderRetailerShopExcelParam. covertOrderRetailersExcelParam reuses the
		// time key as well.
		paramMap = new HashMap<>();
		paramMap.put("showName", "入驻时间");
		paramMap.put("dataName", "userinfoEdateQstart");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "是否下单");
		paramMap.put("dataName", "ifUserinfoOrderStr");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "收货人姓名");
		paramMap.put("dataName", "goodsReceiptMem");
		mapList.add(paramMap);		
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "收货人电话");
		paramMap.put("dataName", "goodsReceiptPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "收货人地址");
		paramMap.put("dataName", "goodsReceiptArrdess");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "地推DSR");
		paramMap.put("dataName", "employeeName");
		mapList.add(paramMap);	
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);	
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);	
		
		return mapList;
	}


	/**
	 * 原入驻申请列表
	 * 
	 * @Description 原入驻申请列表
	 */
	public static List<Map<String, Object>> covertOrderUserInFoApplicationOldPgHeadExcelParam() {
		// Gives thirteen columns for the earlier application list. In order: an id, mobile number,
		// shop name, owner name, modification time, a user identifier, state, assigned
		// distributor, province, city and district, shop address and application time.
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> paramMap = new HashMap<>();
		
		paramMap.put("showName", "主键ID");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "手机号码");
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "店铺名称");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "店主名称");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "修改时间");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "openid");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "状态");
		paramMap.put("dataName", "dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "分配的分销商");
		paramMap.put("dataName", "userinfoParentName");
		mapList.add(paramMap);
		
		// Province, city and district come from provinceName, cityName and areaname. Only cityName
		// recurs elsewhere, in covertOrderStrHeadExcelParam, where its header covers province,
		// city and county together.
		paramMap = new HashMap<>();
		paramMap.put("showName", "省份");
		paramMap.put("dataName", "provinceName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "城市");
		paramMap.put("dataName", "cityName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "区");
		paramMap.put("dataName", "areaname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "店铺地址");
		paramMap.put("dataName", "companyAddress");
		mapList.add(paramMap);
		
		// The application time reads startDate. covertOrderUserInFoApplicationPgHeadExcelParam and
		// covertOrderRetailerApplicationExcelParam read the same key for their application or
		// creation time.
		paramMap = new HashMap<>();
		paramMap.put("showName", "申请时间");
		paramMap.put("dataName", "startDate");
		mapList.add(paramMap);
		
		return mapList;
	}


	/**
	 * 入驻申请列表
	 * 
	 * @Description 入驻申请列表
	 */
	public static List<Map<String, Object>> covertOrderUserInFoApplicationPgHeadExcelParam() {
		// Returns eleven columns for the current application list. In order: store name
		// (userinfoCorp), location, owner name, mobile number, application time, assignment
		// status, distributor, distributor review status, review reason, review time and a remark.
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> paramMap = new HashMap<>();
		
		paramMap.put("showName", "门店名称");
		paramMap.put("dataName", "userinfoCorp");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "所在地");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "店主姓名");
		paramMap.put("dataName", "userinfoCon");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "手机号");
		paramMap.put("dataName", "userinfoConPhone");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "申请时间");
		paramMap.put("dataName", "startDate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "分配状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "分销商");
		paramMap.put("dataName", "userinfoParentName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "分销商审核状态");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "审核理由");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// The review time reads userinfoapplyDateQstart, with a lower-case a in apply. No other
		// method here uses this key.
		paramMap = new HashMap<>();
		paramMap.put("showName", "审核时间");
		paramMap.put("dataName", "userinfoapplyDateQstart");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "备注");
		paramMap.put("dataName", "memo");
		mapList.add(paramMap);
		
		return mapList;
	}


	/**
	 * 分销商业绩导出
	 * 
	 * @Description 分销商业绩导出
	 */
	public static List<Map<String, Object>> covertOrderRetailerPgHeadExcelParam() {
		// Nineteen summary headers for distributor performance, covering store counts and ratios,
		// order counts by payment method and state, money totals, average order value, effective
		// distribution, a GIV figure, output per store and the listed goods count. The money trio
		// at indexes 11 to 13 reads contractInmoney, goodsPmoney and contractMoney.
		// covertOrderRetailerOldPgHeadExcelParam has the same trio at indexes 10 to 12.
		List<Map<String, Object>> mapList = new ArrayList<>();
		Map<String, Object> paramMap = new HashMap<>();
		
		paramMap.put("showName", "入驻门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "下单门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "下单门店比");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "回购门店");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "回购门店占比");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		// The order-total header reads userinfoCompname, the key that holds a company or store
		// name in the store exports. Keep that in mind before assuming this column is numeric.
		paramMap = new HashMap<>();
		paramMap.put("showName", "订单总数");
		paramMap.put("dataName", "userinfoCompname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "微信支付订单");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "货到付款订单");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "订单完成");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "待发货");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "待收货 ");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "订单总金额");
		paramMap.put("dataName", "contractInmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "优惠金额");
		paramMap.put("dataName", "goodsPmoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "实收金额");
		paramMap.put("dataName", "contractMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "平均客单价");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "有效分销数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "GIV");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "门店单产");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		paramMap = new HashMap<>();
		paramMap.put("showName", "上架商品数");
		paramMap.put("dataName", "");
		mapList.add(paramMap);
		
		
		
		return mapList;
	}

    /**
     * Fifteen summary headers in the older layout. Three order-count headers carry a "#" followed
     * by a bracketed list of states as literal text, and nothing in this class splits or parses
     * that text. The only data keys are the money trio at indexes 10 to 12.
     */
    public static List<Map<String, Object>> covertOrderRetailerOldPgHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "入驻门店");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "下单门店");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "下单门店比");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "回购门店");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        // The "#" and the bracketed state names are part of the header string itself, so any
        // change to them changes what the sheet displays.
        paramMap.put("showName", "订单总数#(待发货,待收货,已完成)");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "微信支付订单总数#(待发货,待收货,已完成)");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "货到付款订单总数#(待发货,待收货,已完成)");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单完成");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "待发货");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "待收货");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单总金额 ");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "优惠金额");
        paramMap.put("dataName", "goodsPmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实收金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "小宝E购平均客单价");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "上架SKU数");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        return mapList;
    }


    /**
     * Fourteen columns for distributor statistics. In order: distributor name and type, category,
     * brand, a time span, settled, effective and repurchase store counts, effective goods count,
     * order total, received amount, actual cost, output per store and a remark from memo. Category
     * and brand read classtreeName and brandName, as in the goods exports.
     */
    public static List<Map<String, Object>> covertOrderRetailerOldPgSHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商类型");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "时间段");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "入驻门店数");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "有效门店数");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "有效商品数");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "回购门店数");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单总量");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实收金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实际成本");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店单产");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "memo");
        mapList.add(paramMap);

        return mapList;
    }


    /**
     * Eighteen columns for the distributor master list. In order: code, external system code,
     * name, description or type, administrator, status, settlement time, first login, update and
     * close times, close reason, region, detailed address, responsible person, phone, mobile,
     * email and a remark. Code, name, settlement time, region, mobile and email read
     * userinfo-based or area keys shared with the store exports.
     */
    public static List<Map<String, Object>> covertOrderRetailersExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "外系统编码");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商描述/类型");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商管理员");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "分销商状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "入驻时间");
        paramMap.put("dataName", "userinfoEdateQstart");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "首次登录时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "更新时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "关闭时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "店铺关闭原因 ");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "地区");
        paramMap.put("dataName", "areaname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "详细地址");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "负责人姓名");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "联系电话");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "联系手机号");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "联系邮箱");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);

        // The remark reads memeo. The same key serves covertOrderRetailerShopExcelParam and most
        // money and SKU headers of covertOrderRetailerSumExcelParam, so renaming it means changing
        // all of those methods together.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "memeo");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Thirty-six columns for the older order-line export. Order identity, times, state, cancel
     * reason, payment method, business unit and store come first. Store type, a representative
     * code, goods number, barcode, name, brand, category and category code, sales unit and
     * quantities follow, then channel, unit price, payment number, goods total, discount, freight
     * and received amount. Buyer information, receiving address, pickup point, owner message, a
     * second order number, points, order type and a status column close the list.
     */
    public static List<Map<String, Object>> covertOrderRetailerOldPgExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商城订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单时间");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款时间");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单取消原因");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "付款方式");
        paramMap.put("dataName", "contractPmode");
        mapList.add(paramMap);
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "经营部编码");
        paramMap.put("dataName", "departShortcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "经营部名称");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "memberBcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "门店类型 ");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DSR编码");
        paramMap.put("dataName", "areaname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品编码");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);

        // The barcode column reads goodsShowno here. The other detail exports read skuBarcode for
        // their barcode headers.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单品条码");
        paramMap.put("dataName", "goodsShowno");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品品牌");
        paramMap.put("dataName", "brandName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品分类");
        paramMap.put("dataName", "classtreeName");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品分类编码");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        // The sales-unit header lists its units inside the text. The following columns keep the
        // same order as the detail layouts: sold quantity, then ordered quantity.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "销售单位（ 支，箱，盒）");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "销售数量");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订货数量");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "渠道（自提、快递）");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "单位售价");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "微信支付单号");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "商品总金额");
        paramMap.put("dataName", "goodsInmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "总优惠金额");
        paramMap.put("dataName", "goodsPmoney");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "运费");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "实收金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);

        // Buyer information reads memberCname. covertOrderFxHeadExcelParam uses memberBname for
        // the same header.
        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "买家信息（用户名、手机号）");
        paramMap.put("dataName", "memberCname");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "收货地址）");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "自提点");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "店主留言");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DMS订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "扣除积分");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "订单类型");
        paramMap.put("dataName", "contractType");
        mapList.add(paramMap);

        paramMap = new HashMap<String, Object>();
        paramMap.put("showName", "DMS订单状态");
        paramMap.put("dataName", "");
        mapList.add(paramMap);

        return mapList;
    }

    
    //客户信息表导出
    public static List<Map<String,Object>> covertOrderRetailerShopExcelParam(){
        // Twenty columns for the customer information sheet. In order: store code, name and type,
        // owner name, phone and email, address, representative code, settlement time and state, an
        // ordered flag, order state, a completed-order flag, distributor, business unit, a level,
        // a price set and its state, payment type and a remark.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName","门店编码"); 
        paramMap.put("dataName","userinfoCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","门店名称");
        paramMap.put("dataName","userinfoCompname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","门店类型"); 
        paramMap.put("dataName","userinfoCompname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","店主姓名");
        paramMap.put("dataName","userinfoCon");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","联系方式");
        paramMap.put("dataName","userinfoConPhone");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","邮箱");
        paramMap.put("dataName","userinfoEmail");
        mapList.add(paramMap);
        // This map is created before the blank line and filled after it. Nothing reads paramMap in
        // between, so the address entry is built the same way as the others.
        paramMap = new HashMap<>();
        
        paramMap.put("showName","地址");
        paramMap.put("dataName","companyAddress");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","DSR编码");
        paramMap.put("dataName","employeeCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","入驻时间"); 
        paramMap.put("dataName","userinfoEdateQstart");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The settlement state reads isLogin, a key no other method in this class uses.
        paramMap.put("showName","入驻状态"); 
        paramMap.put("dataName","isLogin");
        mapList.add(paramMap);
        // As with the address entry, the map for the ordered-flag column is created a line before
        // its puts.
        paramMap = new HashMap<>();
       
        paramMap.put("showName","是否下单 ");
        paramMap.put("dataName","ifUserinfoOrderStr");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","订单状态");
        paramMap.put("dataName","dataState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否完成订单");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","所属分销商"); 
        paramMap.put("dataName","userinfoParentName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","所属经营部"); 
        paramMap.put("dataName","departName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","等级"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","价格套");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","价格套状态");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","支付类型");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","备注");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        return mapList;
    }

    
    //门店申请导出
    public static List<Map<String,Object>> covertOrderRetailerApplicationExcelParam(){
        // Nine columns for the store application export: store name, address, contact person and
        // mobile, creation time, review time, review status, review reason and a remark.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
     
        paramMap.put("showName","门店名称");
        paramMap.put("dataName","userinfoCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","所在地址");
        paramMap.put("dataName","companyAddress ");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","联系人");
        paramMap.put("dataName","userinfoCon");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","联系人手机号");
        paramMap.put("dataName","userinfoConPhone");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        // The creation time reads startDate, the same key the two application list exports use for
        // their application time.
        paramMap.put("showName","创建时间");
        paramMap.put("dataName","startDate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","审核时间"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","审核状态"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName","审核理由");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","备注");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        return mapList;
    }

    
    //商品导出
    public static List<Map<String,Object>> covertOrderRetailerGoodsExcelParam(){
        // Eleven columns for the goods export: name, barcode, unit, suggested retail price, a
        // listed flag, category, brand, supplier, goods source, a column category and a remark.
        // The barcode, price, category and brand read skuBarcode, pricesetNprice, classtreeName
        // and brandName, keys shared with the order-line layouts.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
    
        paramMap.put("showName","商品名称");
        paramMap.put("dataName","goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","条码");
        paramMap.put("dataName","skuBarcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","单位"); 
        paramMap.put("dataName","partsnameWeightunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","建议零售价"); 
        paramMap.put("dataName","pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","是否上架"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        // The category column's map is created here, and its puts follow after a blank line, which
        // changes nothing for the entry.
        paramMap = new HashMap<>();
  
        paramMap.put("showName","品类");
        paramMap.put("dataName","classtreeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","品牌"); 
        paramMap.put("dataName","brandName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The supplier reads memberCname. In the order exports that key fills buyer or store
        // columns, so the value depends on the rows prepared for this export.
        paramMap.put("showName","供应商"); 
        paramMap.put("dataName","memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","商品来源");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","栏目分类");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName","备注 ");
        paramMap.put("dataName","memo");
        mapList.add(paramMap);
        return mapList;
    }

    
    //小宝E购优惠导出
    public static List<Map<String,Object>> covertOrderRetailerPreferenceExcelParam(){
        // Twelve columns for the promotion export: channel, promotion name and rule, coupon name,
        // description, total count and type, applicable and designated stores, issue time, coupon
        // validity and status. Only the promotion name (promotionName) and the issue time
        // (promotionBegintime) carry data keys.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
   
        paramMap.put("showName","渠道");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","促销名称");
        paramMap.put("dataName","promotionName");
        mapList.add(paramMap);
   
        paramMap = new HashMap<>();
        paramMap.put("showName","促销规则");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠券名称"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠券描述"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠券总数量"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠券类型"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","适用门店");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","指定门店");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // The issue time reads promotionBegintime, while promotionPageFullSubRoll reads
        // receiveStart for a header with the same meaning.
        paramMap.put("showName","发放（领取）时间");
        paramMap.put("dataName","promotionBegintime");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠券有效期 ");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName","状态");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        return mapList;
    }

    
    //小宝E购红包导出
    public static List<Map<String,Object>> covertOrderRetailerEnvelopeExcelParam(){
        // Nineteen columns for the red-packet export: order number, state, payment time, store
        // username and name, phone, payment order number, order type, packet name and description,
        // validity, unit price, points, quantity, order total, received total, points total,
        // deducted points and a buyer note.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
    
        paramMap.put("showName","订单号");
        paramMap.put("dataName","contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","订单状态");
        paramMap.put("dataName","dataState");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","付款时间");
        paramMap.put("dataName","userinfoCompname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","门店用户名");
        paramMap.put("dataName","");
        
        // Two statements share this line: the add stores the store-username entry, and the
        // assignment creates the map the next puts fill. Splitting the line would not change
        // behaviour.
        mapList.add(paramMap);paramMap = new HashMap<>();
       
        paramMap.put("showName","门店名称"); 
        paramMap.put("dataName","userinfoCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","手机号"); 
        paramMap.put("dataName","memberCname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","微信订单号");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","订单类型");
        paramMap.put("dataName","contractType");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","红包名称");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","红包描述"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","有效期 ");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","红包单价");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","积分");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","数量");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        
        // The order total reads contractInmoney, the only money key with data in this layout.
        paramMap = new HashMap<>();
        paramMap.put("showName","订单总金额"); 
        paramMap.put("dataName","contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","实收总金额");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","积分总额"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","实扣总积分");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","买家备注");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        return mapList;
    }

    
    //门店汇总导出
    public static List<Map<String,Object>> covertOrderRetailerSumExcelParam(){
        // Twenty-seven summary headers. Store counts and ratios come first, then order counts
        // split into overall and two bracketed variants, order counts by payment method and by
        // state, and order, discount and received totals, each with the bracketed variants.
        // Average order value and listed SKU counts close the list.
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
 
        paramMap.put("showName","入驻门店");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","下单门店");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","下单门店比");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","回购门店");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","回购门店比");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","订单总数(待发货,待收货,已完成)");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // This header contains a newline character, so the text itself spans two lines. Any code
        // that compares headers must include the line break.
        paramMap.put("showName","订单总数(宝洁)\n(待发货,待收货,已完成)");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        
        paramMap.put("showName","订单总数(非宝洁)\n(待发货,待收货,已完成)"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","微信支付订单总数");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","货到付款订单总数");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","已完成 ");
        paramMap.put("dataName","");
        mapList.add(paramMap);
      
        // The pending-shipment column reads areaname, the region key of the store exports. The
        // later money and SKU columns read userinfoEmail and memeo.
        paramMap = new HashMap<>();
        paramMap.put("showName","待发货");
        paramMap.put("dataName","areaname");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName","待收货");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        
        paramMap.put("showName","订单总金额"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        // From here the money and SKU headers put their bracketed variant after an embedded
        // newline, keeping the base header on the first line of the text.
        paramMap.put("showName","订单总金额\n(宝洁)");
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","订单总金额\n(非宝洁)"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠金额"); 
        paramMap.put("dataName","userinfoEmail");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠金额\n(宝洁)");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","优惠金额\n(非宝洁)");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","实收金额");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","实收金额\n(宝洁)");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","实收金额\n(非宝洁)");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        
        paramMap = new HashMap<>();
        paramMap.put("showName","小宝E购平均客单价"); 
        paramMap.put("dataName","");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","小宝E购平均客单价(非宝洁)");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        
        paramMap.put("showName","上架SKU数"); 
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","实收上架SKU数\n(宝洁)金额");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName","上架SKU数\n(非宝洁)");
        paramMap.put("dataName","memeo");
        mapList.add(paramMap);
        return mapList;
    }

	/**
	 * Eleven columns for distributor goods, written with the create, put, put, add sequence packed
	 * onto one line per column. The result has the same shape as the multi-line style. In order:
	 * goods name, code, barcode, category, brand, supplier, thumbnail, distributor, two sellable
	 * columns and a goods status.
	 */
	public  static List<Map<String, Object>> covertOrderUserInFoPgGoodsHeadExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	// The goods code reads skuNo, as in covertOrderStrHeadExcelParam and
	    	// covertOcContractPreSaleExportExcelParam.
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","skuNo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","条码");paramMap.put("dataName","skuBarcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","品类");paramMap.put("dataName","classtreeName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","品牌");paramMap.put("dataName","userinfoCode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","供应商");paramMap.put("dataName","memberName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","缩略图");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	// The distributor column reads userinfoParentName, shared with the application exports
	    	// and covertOrderRetailerShopExcelParam.
	    	paramMap.put("showName","所属分销商");paramMap.put("dataName","userinfoParentName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","是否可售");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","是否可售");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品状态 ");paramMap.put("dataName","");mapList.add(paramMap);
	    	return mapList;
	}

	
	/**
	 * Eight columns for goods: name, code (goodsCode), unit, a listed flag, barcode, full category
	 * path (classNameAll), brand and distributor name. Unit and distributor name both read
	 * userinfoCompname.
	 */
	public  static List<Map<String, Object>> covertOrderPgEGoodsExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","goodsCode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","单位");paramMap.put("dataName","userinfoCompname");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","是否上架");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","条码");paramMap.put("dataName","skuBarcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	// classNameAll appears only here. The other goods exports read classtreeName for their
	    	// category columns.
	    	paramMap.put("showName","品类");paramMap.put("dataName","classNameAll");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","品牌");paramMap.put("dataName","brandName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商名称");paramMap.put("dataName","userinfoCompname");mapList.add(paramMap);	
	    	return mapList;
	}

	
	/**
	 * Twenty-five columns for distributor orders, in the packed one-line style. They cover
	 * distributor, source, order number and type, order quantity and amount, merchant, member
	 * username, order time, payment, a delivery template, two state columns, cancel and settlement
	 * states, a cancel reason, paid amount, points deduction, receiver name, creation, payment,
	 * completion and modification times, and the receiver address and phone.
	 */
	public  static List<Map<String, Object>> covertOrderPgExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商");paramMap.put("dataName","channelName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单来源");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单号");paramMap.put("dataName","contractBillcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单类型");paramMap.put("dataName","contractType");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货数量");paramMap.put("dataName","goodsNum");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货金额");paramMap.put("dataName","goodsMoney");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","所属商家");paramMap.put("dataName","memberBname");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","会员用户名");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","下单时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","支付方式");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","配送模板");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","DMS订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单状态");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","结算状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单原因");paramMap.put("dataName","");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","实付金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","积分抵扣金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	// The receiver name reads goodsSupplierName, the key covertOrderNewHeadExcelParam
	    	// shows as a session name. covertOrderPgDetailExcelParam repeats this pairing.
	    	paramMap.put("showName","收货人姓名");paramMap.put("dataName","goodsSupplierName");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单创建时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","付款时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","完成时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","修改时间");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人详细地址");paramMap.put("dataName","goodsReceiptArrdess");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人手机号");paramMap.put("dataName","goodsReceiptPhone");mapList.add(paramMap);
	    	return mapList;
	}

	
	/**
	 * Thirty columns: the twenty-five of covertOrderPgExcelParam with goods name, code, brand,
	 * category and sale price inserted after the order type, at indexes 4 to 8. Worked example:
	 * the order quantity sits at index 4 in covertOrderPgExcelParam and at index 9 here.
	 */
	public static List<Map<String, Object>> covertOrderPgDetailExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商");paramMap.put("dataName","channelName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单来源");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单号");paramMap.put("dataName","contractBillcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单类型");paramMap.put("dataName","contractType");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","goodsNo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品品牌");paramMap.put("dataName","userinfoCode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品品类");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品售价");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货数量");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订货金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","所属商家");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","会员用户名");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	// The order time reads startDate in this layout, unlike covertOrderPgHeadExcelParam,
	    	// which reads gmtCreate for the same header.
	    	paramMap.put("showName","下单时间");paramMap.put("dataName","startDate");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","支付方式");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","配送模板");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","DMS订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单状态");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","结算状态");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消订单原因");paramMap.put("dataName","");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","实付金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","积分抵扣金额");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人姓名");paramMap.put("dataName","goodsSupplierName");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单创建时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","付款时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","完成时间");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","修改时间");paramMap.put("dataName","");mapList.add(paramMap);	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人详细地址");paramMap.put("dataName","goodsReceiptArrdess");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","收货人手机号");paramMap.put("dataName","goodsReceiptPhone");mapList.add(paramMap);
	    	return mapList;
	}

	
	/**
	 * Fifteen columns for refunds: distributor, source, goods name, order number (contract), goods
	 * code, a second number (billcode), refund amount, initiator, type, creation time, progress,
	 * cancel reason, review time, merchant rejection reason and refund status. The keys contract
	 * and billcode are short forms found in no other method here.
	 */
	public  static List<Map<String, Object>> covertOrderPgOutExcelParam(){
	    	List<Map<String, Object>> mapList  =new ArrayList<Map<String,Object>>();
	    	Map<String, Object> paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","分销商");paramMap.put("dataName","memberName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","订单来源");paramMap.put("dataName","");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品名称");paramMap.put("dataName","goodsName");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","单号");paramMap.put("dataName","contract");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商品编码");paramMap.put("dataName","goodsNo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","DMS单号");paramMap.put("dataName","billcode");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	// Refund amount, initiator and type read refundMoney, refundUsertype and refundType,
	    	// the same keys covertOrderRetailerOutExcelParam uses for those headers.
	    	paramMap.put("showName","退款金额");paramMap.put("dataName","refundMoney");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","发起者");paramMap.put("dataName","refundUsertype");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","类型");paramMap.put("dataName","refundType");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","创建时间");paramMap.put("dataName","gmtCreate");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	// Progress and refund status both read dataState, at indexes 10 and 14.
	    	paramMap.put("showName","处理进度");paramMap.put("dataName","dataState");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","取消原因");paramMap.put("dataName","refundMeo");mapList.add(paramMap);
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","审核时间");paramMap.put("dataName","refundAudate");mapList.add(paramMap);	    	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","商家拒绝理由");paramMap.put("dataName","refundUex");mapList.add(paramMap);	   	
	    	paramMap  =new HashMap<String, Object>();
	    	paramMap.put("showName","退款状态");paramMap.put("dataName","dataState");mapList.add(paramMap);	
	    	return mapList;
	}

	/**
	 * Fifteen columns for refund orders: channel and source (channelName, channelCode), goods name
	 * and code, order number, refund amount, buyer, refund time, initiator, type, refund reason,
	 * review time, state, merchant rejection reason and a remark. Unlike
	 * covertOrderPgOutExcelParam, the order number here reads contractBillcode.
	 */
	public static List<Map<String,Object>> covertOrderRetailerOutExcelParam(){
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","来源");
		paramMap.put("dataName","channelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品名称");
		paramMap.put("dataName","goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品编码");
		paramMap.put("dataName","goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","单号");
		paramMap.put("dataName","contractBillcode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","退款金额");
		paramMap.put("dataName","refundMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","买家信息");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","退单时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发起者");
		paramMap.put("dataName","refundUsertype");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","类型");
		paramMap.put("dataName","refundType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","退单理由");
		paramMap.put("dataName","refundEx");
		mapList.add(paramMap);
		
		// The review time reads gmtModified, while covertOrderPgOutExcelParam reads refundAudate
		// for the same header.
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","审核时间");
		paramMap.put("dataName","gmtModified");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商家拒绝理由");
		paramMap.put("dataName","refundUex");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","备注");
		paramMap.put("dataName","memo");
		mapList.add(paramMap);
		
		return mapList;
		
	}

	/**
	 * Six columns for a statement flow: date, document type, document number, payable amount, paid
	 * amount and balance. Their keys are in a different naming style: FDATE, FBILLTYPENAME and
	 * FBILLNO are fully upper case while the amount keys are mixed case. Map keys compare
	 * case-sensitively, so each must be copied exactly.
	 */
	public static List<Map<String,Object>> covertStatementFlowHeadExcelParam(){

	    /**
         * 日期，单据类型，单据号，应付货款，已付货款，结余金额
         */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","日期");
		paramMap.put("dataName","FDATE");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","单据类型");
		paramMap.put("dataName","FBILLTYPENAME");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","单据号");
		paramMap.put("dataName","FBILLNO");
		mapList.add(paramMap);
		
		// The payable, paid and balance columns read FCreditAmount, FReceiveAmount and
		// FOccupyAmount, in that order, at indexes 3 to 5.
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","应付货款");
		paramMap.put("dataName","FCreditAmount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","已付货款");
		paramMap.put("dataName","FReceiveAmount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","结余金额");
		paramMap.put("dataName","FOccupyAmount");
		mapList.add(paramMap);
		
		return mapList;
	}

	
	/**
	 * Seven columns for the store statement summary: store code, store name, number of statements,
	 * send time, confirm time, confirmer and latest statement state. The last four keys are the
	 * same, in the same order, as the last four of covertStatementConDetailsFlowHeadExcelParam.
	 */
	public static List<Map<String,Object>> covertStatementConFlowHeadExcelParam(){
		/**
		 * 门店编码，门店名称，已有对账单数，发送时间，确认时间，确认人，最近对账单状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","门店编码");
		paramMap.put("dataName","userCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","门店名称");
		paramMap.put("dataName","userattrName");
		mapList.add(paramMap);
		
		// The statement count reads userattrOrder, the only column in this layout that is not a
		// code, name, time or state.
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","已有对账单数");
		paramMap.put("dataName","userattrOrder");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发送时间");
		paramMap.put("dataName","userattrSdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认时间");
		paramMap.put("dataName","userattrEdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认人");
		paramMap.put("dataName","userattrRemark");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","最近对账单状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
	}

	
	/**
	 * Five columns for one store's statement history: year and month (read from memo), send time,
	 * confirm time, confirmer and latest state. Using memo for the month means rows must put the
	 * period text under that key.
	 */
	public static List<Map<String,Object>> covertStatementConDetailsFlowHeadExcelParam(){
		/**
		 * 年月，发送时间，确认时间，确认人，最近对账单状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","年月");
		paramMap.put("dataName","memo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发送时间");
		paramMap.put("dataName","userattrSdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认时间");
		paramMap.put("dataName","userattrEdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","确认人");
		paramMap.put("dataName","userattrRemark");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","最近对账单状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
	}

	
	/**
	 * Four columns for margin balance transactions: date (FDate), amount in yuan (FAmount), type
	 * (FBillType) and number (FBillno). These are mixed-case keys, distinct from the all-upper
	 * FDATE and FBILLNO in covertStatementFlowHeadExcelParam.
	 */
	public static List<Map<String,Object>> marginBalancePageExcelParam(){
		/**
		 * 交易日期，交易金额（元），交易类型，交易单号
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap = new HashMap<String,Object>();
		// The first map that reaches the list is the date map created just above. The list
		// therefore starts at index 0 with the date column.
		paramMap.put("showName","交易日期");
		paramMap.put("dataName","FDate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","交易金额 (元)");
		paramMap.put("dataName","FAmount");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","交易类型");
		paramMap.put("dataName","FBillType");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","交易单号");
		paramMap.put("dataName","FBillno");
		mapList.add(paramMap);
		
		return mapList;
	}

	
	/**
	 * Eight columns for promotions: code, name, type (sendtype), initiating department, goods
	 * category (classtreeShopname), issue time (receiveStart), coupon validity (couponOnceOdate)
	 * and status. The list begins with the map created at the first put below.
	 */
	public static List<Map<String,Object>> promotionPageFullSubRoll(){

		/**
		 * 促销编码，促销名称，促销类型，发起部门，商品分类，发放（领取）时间，优惠券有效期，状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","促销编码");
		paramMap.put("dataName","promotionCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","促销名称");
		paramMap.put("dataName","promotionName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","促销类型");
		paramMap.put("dataName","sendtype");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发起部门");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品分类");
		paramMap.put("dataName","classtreeShopname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","发放（领取）时间");
		paramMap.put("dataName","receiveStart");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","优惠券有效期");
		paramMap.put("dataName","couponOnceOdate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
		
	}

	
	/**
	 * Twelve columns for claim details: application time, after-sales number, organisation,
	 * channel, user name, goods number, goods name, defective quantity, price, total claim amount,
	 * reviewer and claim state. The first five keys match claimExport and
	 * RefundClaimExcelExportExcelParam exactly.
	 */
	public static List<Map<String,Object>> claimDetailedExport(){

		/**
		 * 申请时间，售后单号，组织，渠道，用户名称，商品编号，商品名称，
		 * 不良数量，价格，理赔总金额，审核员，理赔状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","申请时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","售后单号");
		paramMap.put("dataName","refundCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","组织");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","用户名称");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品编号");
		paramMap.put("dataName","goodsNo");
		mapList.add(paramMap);
		
		// The goods name reads goodsRemark here, while RefundClaimExcelExportExcelParam reads
		// goodsName for the same header.
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品名称");
		paramMap.put("dataName","goodsRemark");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","不良数量");
		paramMap.put("dataName","refundGoodsNum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","价格");
		paramMap.put("dataName","refundGoodsPrice");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔总金额");
		paramMap.put("dataName","refundGoodsAmt");
		mapList.add(paramMap);
		
		// The reviewer reads mschannelCode, the key FreightDetailsPageExcelParam shows as a store
		// code. RefundClaimExcelExportExcelParam makes the same pairing.
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","审核员");
		paramMap.put("dataName","mschannelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
		
	}

	
	/**
	 * Nine columns for the claim summary: the five shared opening columns, then total claim price
	 * (refundMoney), claim warehouse (warehouseName), reviewer's review time (gmtModified) and
	 * claim state. It has no per-goods columns, unlike the two claim detail layouts.
	 */
	public static List<Map<String,Object>> claimExport(){

		/**
		 * 申请时间，售后单号，组织，渠道，
		 * 用户名称，理赔总价，理赔仓库，理赔员审核时间，理赔状态
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","申请时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","售后单号");
		paramMap.put("dataName","refundCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","组织");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","用户名称");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔总价");
		paramMap.put("dataName","refundMoney");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔仓库");
		paramMap.put("dataName","warehouseName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔员审核时间");
		paramMap.put("dataName","gmtModified");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","理赔状态");
		paramMap.put("dataName","dataState");
		mapList.add(paramMap);
		
		return mapList;
		
	}

	
	/**
	 * Twelve columns for refund claims. The first six keys match claimDetailedExport, then come
	 * goods name, defective quantity, price, manufacturer (createCompany), reviewer and claim end
	 * time (endDate). The price column reads refundGoodsAmt, the key claimDetailedExport uses for
	 * its total claim amount.
	 */
	public static List<Map<String,Object>> RefundClaimExcelExportExcelParam(){
		/**
		 * 申请时间，售后单号，组织，渠道，
		 * 用户名称，商品编号，商品名称，不良数量，价格，生产厂家，审核员，结束理赔时间
		 */
		List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>();
		Map<String,Object> paramMap = new HashMap<String,Object>();
		
		paramMap.put("showName","申请时间");
		paramMap.put("dataName","gmtCreate");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","售后单号");
		paramMap.put("dataName","refundCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","组织");
		paramMap.put("dataName","departShortname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","渠道");
		paramMap.put("dataName","channelName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","用户名称");
		paramMap.put("dataName","memberBname");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品编号");
		paramMap.put("dataName","goodsNo");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","商品名称");
		paramMap.put("dataName","goodsName");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","不良数量");
		paramMap.put("dataName","refundGoodsNum");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","价格");
		paramMap.put("dataName","refundGoodsAmt");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","生产厂家");
		paramMap.put("dataName","createCompany");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","审核员");
		paramMap.put("dataName","mschannelCode");
		mapList.add(paramMap);
		
		paramMap = new HashMap<String,Object>();
		paramMap.put("showName","结束理赔时间");
		paramMap.put("dataName","endDate");
		mapList.add(paramMap);
		
		return mapList;
		
	}



    /**
     * Twenty-seven columns for an order report. In order: order time, order number, pre-order
     * number, organisation, channel, two customer columns, an IS number, goods number and name,
     * unit and quantity, base unit price and base price, settlement unit price and amount, trade
     * unit price and amount, a rebate flag, and shipped quantity with three shipped amounts. The
     * shipment number and time, posting date and order state close the list.
     */
    public static List<Map<String,Object>> ocContractReportFromExportExcelParam()
    {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "预订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "组织");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户代码");
        paramMap.put("dataName", "custrelCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户代码");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "IS号");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);
        // Goods number and name read memberGcode and memberGname in this report.
        // querySendgoodsReportFromExportExcelParam uses contractInvcode and contractInvoice for
        // the same headers.
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "memberGcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "memberGname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "departCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        // The base, settlement and trade prices pair up as unit price then amount: goodsPinprice
        // and contractGoodsPinprice, goodsPmoney and dataBmoney, contractInmoney and goodsMoney.
        paramMap = new HashMap<>();
        paramMap.put("showName", "基准单价");
        paramMap.put("dataName", "goodsPinprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "基准价");
        paramMap.put("dataName", "contractGoodsPinprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "结算单价");
        paramMap.put("dataName", "goodsPmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "dataBmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交易单价");
        paramMap.put("dataName", "contractInmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "goodsMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否返利");
        paramMap.put("dataName", "ddTypeCurrency");
        mapList.add(paramMap);
        // The shipped columns read dataBnum, contractGoodsLogmoney, refundMoney and
        // contractSendweight, in that order. These keys carry other meanings in other layouts, so
        // their headers decide the meaning here.
        paramMap = new HashMap<>();
        paramMap.put("showName", "已发货数量");
        paramMap.put("dataName", "dataBnum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "已发货基准价金额");
        paramMap.put("dataName", "contractGoodsLogmoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "已发货结算金额");
        paramMap.put("dataName", "refundMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "已发货交易金额");
        paramMap.put("dataName", "contractSendweight");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "发货单号");
        paramMap.put("dataName", "areaCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "发货时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "SAP过账日期");
        paramMap.put("dataName", "contractInvoicedate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        return mapList;
    }


    /**
     * Fourteen columns for the goods list: organisation, channel, goods number and name, three
     * price tiers, product category, pricing unit, minimum order quantity, a rebate flag, a listed
     * flag, modification time and price validity.
     */
    public static List<Map<String,Object>> goodsListExportFromExportExcelParam()
    {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "商品组织");
        paramMap.put("dataName", "memberMname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品渠道");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        // The three price tiers read pricesetNprice1, pricesetNprice2 and pricesetNprice3. These
        // are separate keys from the unnumbered pricesetNprice used by the order layouts.
        paramMap = new HashMap<>();
        paramMap.put("showName", "运营价");
        paramMap.put("dataName", "pricesetNprice1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "直供价");
        paramMap.put("dataName", "pricesetNprice2");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "经销价");
        paramMap.put("dataName", "pricesetNprice3");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "产品分类");
        paramMap.put("dataName", "goodsProperty5");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "计价单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "起订量");
        paramMap.put("dataName", "skuOneMinx");
        mapList.add(paramMap);
        // The rebate and listed flags read mpriceOpcode1 and dataOpbillstate. Neither key appears
        // elsewhere in this class.
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否返利");
        paramMap.put("dataName", "mpriceOpcode1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否上架");
        paramMap.put("dataName", "dataOpbillstate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "修改时间");
        paramMap.put("dataName", "gmtModified");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "价格有效期");
        paramMap.put("dataName", "priceDate1");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Twenty-three columns for shipment lines. In order: pre-order and order numbers, shipment
     * time and number, posting date, organisation, channel, customer code and name, an IS number,
     * goods number and name, unit, shipped quantity, base unit price and amount, promotion amount,
     * settlement unit price and amount, rebate used, trade unit price and amount, and a rebate
     * flag.
     */
    public static List<Map<String,Object>> querySendgoodsReportFromExportExcelParam()
    {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "预订单号");
        paramMap.put("dataName", "contractNbbillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "发货时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "发货单号");
        paramMap.put("dataName", "sendgoodsCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "SAP过账日期");
        paramMap.put("dataName", "sendgoodsGddate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "组织");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户代码");
        paramMap.put("dataName", "employeeCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "IS号");
        paramMap.put("dataName", "fchannelCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "contractInvcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "contractInvoice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "goodsSupplierCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "发货数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        // Base price unit and amount read contractInvamt and contractInvamtMoney, which come only
        // from this layout. The settlement and trade pairs follow at indexes 17 to 21.
        paramMap = new HashMap<>();
        paramMap.put("showName", "基准价单价");
        paramMap.put("dataName", "contractInvamt");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "基准价金额");
        paramMap.put("dataName", "contractInvamtMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "促销金额");
        paramMap.put("dataName", "pmMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "结算单价");
        paramMap.put("dataName", "goodsTopweight");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "dataBnum");
        mapList.add(paramMap);
        // The rebate-used amount reads rebMoney, and the promotion amount two columns earlier
        // reads pmMoney. Both are short keys that no other method here uses.
        paramMap = new HashMap<>();
        paramMap.put("showName", "返利使用金额");
        paramMap.put("dataName", "rebMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交易单价");
        paramMap.put("dataName", "goodsTopnum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "dataBweight");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否返利");
        paramMap.put("dataName", "pricesetCurrency");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Twenty-four columns for refund lines. In order: refund and original order numbers,
     * organisation, channel, customer name and code, order-level settlement and trade amounts,
     * refund time, goods number and description, quantity, unit and base price, then line-level
     * settlement and trade unit prices and amounts, demand and expected dates, a project number, a
     * rebate attribute, a campaign name and the refund source.
     */
    public static List<Map<String,Object>> RefundPageExportFullSubRoll()
    {
        List<Map<String,Object>> mapList = new ArrayList<>();
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "退单号");
        paramMap.put("dataName", "refundCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "原单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "组织");
        paramMap.put("dataName", "departShortname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "渠道");
        paramMap.put("dataName", "channelName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户名称");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "客户代码");
        paramMap.put("dataName", "custrelCode");
        mapList.add(paramMap);
        // The settlement and trade headers appear twice: here for the order (contractMoney,
        // refundMoney) and again later for the line (contractGoodsMoney, goodsAhweight). The keys
        // tell the two pairs apart.
        paramMap = new HashMap<>();
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "contractMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "refundMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "退单时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品编号");
        paramMap.put("dataName", "goodsNo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "商品描述");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "refundGoodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "单位");
        paramMap.put("dataName", "partsnameNumunit");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "基准价");
        paramMap.put("dataName", "pricesetNprice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "结算单价");
        paramMap.put("dataName", "contractGoodsPrice");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交易单价");
        paramMap.put("dataName", "goodsAhnum");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "contractGoodsMoney");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "交易金额");
        paramMap.put("dataName", "goodsAhweight");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "需求日期");
        paramMap.put("dataName", "goodsDay");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "预计交期");
        paramMap.put("dataName", "goodsDayinfo");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "项目号");
        paramMap.put("dataName", "goodsContract");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "返利属性");
        paramMap.put("dataName", "goodsProperty4");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "活动名称");
        paramMap.put("dataName", "productareaName");
        mapList.add(paramMap);
        // The refund source reads contractState, a key no other method here uses.
        paramMap = new HashMap<>();
        paramMap.put("showName", "退单来源");
        paramMap.put("dataName", "contractState");
        mapList.add(paramMap);
        return mapList;
    }

    // 预售导出
    public static List<Map<String, Object>> covertOcContractPreSaleExportExcelParam() {
        // Seven columns for the pre-sale list: order number, goods name, SKU code (skuNo),
        // quantity, amount (dataBmoney), buyer and order time.
        List<Map<String, Object>> mapList = new ArrayList();
        // paramMap is declared without a value and assigned before every use. Java's
        // definite-assignment check accepts this, and a put before the first assignment would not
        // compile.
        Map<String, Object> paramMap;
        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "商品名称");
        paramMap.put("dataName", "goodsName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "SKU编码");
        paramMap.put("dataName", "skuNo");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "数量");
        paramMap.put("dataName", "goodsNum");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "金额");
        paramMap.put("dataName", "dataBmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "买家");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        return mapList;
    }

    // 历史订单列表
    public static List<Map<String, Object>> covertHistoryOrderListExportExportExcelParam() {
        // Six columns for the history order list: order number, buyer (memberBname), seller
        // (memberName), order amount (dataBmoney), order state and order time.
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap;
        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "买家");
        paramMap.put("dataName", "memberBname");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "卖家");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单金额");
        paramMap.put("dataName", "dataBmoney");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单状态");
        paramMap.put("dataName", "dataState");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "下单时间");
        paramMap.put("dataName", "gmtCreate");
        mapList.add(paramMap);
        return mapList;
    }

    // 已收款流水
    public static List<Map<String, Object>> coverBalanceListListExportExportExcelParam() {
        // Ten columns for the received-payment flow: flow number, type, order number, business
        // order number, order amount, settlement amount, fee, currency, user and merchant. Apart
        // from contractBillcode and memberName, these keys are used by no other method here.
        List<Map<String, Object>> mapList = new ArrayList();
        Map<String, Object> paramMap;
        paramMap = new HashMap();
        paramMap.put("showName", "流水号");
        paramMap.put("dataName", "balanceopCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "类型");
        paramMap.put("dataName", "balanceopType");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单号");
        paramMap.put("dataName", "contractBillcode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "业务单号");
        paramMap.put("dataName", "businessOrderno");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "订单金额");
        paramMap.put("dataName", "orderAmount");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "结算金额");
        paramMap.put("dataName", "balanceopAmount");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "手续费");
        paramMap.put("dataName", "feeAmount");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "币种");
        paramMap.put("dataName", "currencyCode");
        mapList.add(paramMap);
        paramMap = new HashMap();
        paramMap.put("showName", "用户");
        paramMap.put("dataName", "memberName");
        mapList.add(paramMap);
        // The merchant reads memberMname, the same key goodsListExportFromExportExcelParam uses
        // for its goods organisation.
        paramMap = new HashMap();
        paramMap.put("showName", "商家");
        paramMap.put("dataName", "memberMname");
        mapList.add(paramMap);
        return mapList;
    }

    /**
     * Six goods-line columns: order number, goods name, SKU code, quantity, unit price and amount.
     * Each entry comes from column, so the list has the same shape as the inline-built ones. The
     * SKU key here is skuCode, not skuNo.
     */
    public static List<Map<String, Object>> covertDimensionGoodsOrderHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(column("订单号", "contractBillcode"));
        mapList.add(column("商品名称", "goodsName"));
        mapList.add(column("SKU编码", "skuCode"));
        mapList.add(column("数量", "goodsCamount"));
        mapList.add(column("单价", "pricesetNprice"));
        mapList.add(column("金额", "contractGoodsMoney"));
        return mapList;
    }

    /**
     * Six order columns: number, time, customer name, goods count, order amount and state.
     * covertRetailerPacketsDetailExcelParam and covertPreSaleReportExportExcelParam repeat these
     * six, in this order, as their opening columns.
     */
    public static List<Map<String, Object>> covertOrderRetailerPacketsExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(column("订单号", "contractBillcode"));
        mapList.add(column("下单时间", "gmtCreate"));
        mapList.add(column("客户名称", "memberBname"));
        mapList.add(column("商品数量", "goodsNum"));
        mapList.add(column("订单金额", "contractMoney"));
        mapList.add(column("订单状态", "dataState"));
        return mapList;
    }

    /**
     * Eight columns: the six of covertOrderRetailerPacketsExcelParam, then goods name at index 6
     * and quantity (goodsCamount) at index 7. An order row alone leaves the last two columns
     * without values under these keys.
     */
    public static List<Map<String, Object>> covertRetailerPacketsDetailExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(column("订单号", "contractBillcode"));
        mapList.add(column("下单时间", "gmtCreate"));
        mapList.add(column("客户名称", "memberBname"));
        mapList.add(column("商品数量", "goodsNum"));
        mapList.add(column("订单金额", "contractMoney"));
        mapList.add(column("订单状态", "dataState"));
        mapList.add(column("商品名称", "goodsName"));
        mapList.add(column("数量", "goodsCamount"));
        return mapList;
    }

    /**
     * Seven columns: the same six opening entries, then the paid amount from contractPmoney at
     * index 6. No other method in this class reads that key.
     */
    public static List<Map<String, Object>> covertPreSaleReportExportExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<>();
        mapList.add(column("订单号", "contractBillcode"));
        mapList.add(column("下单时间", "gmtCreate"));
        mapList.add(column("客户名称", "memberBname"));
        mapList.add(column("商品数量", "goodsNum"));
        mapList.add(column("订单金额", "contractMoney"));
        mapList.add(column("订单状态", "dataState"));
        mapList.add(column("已付金额", "contractPmoney"));
        return mapList;
    }

    /**
     * Builds one descriptor map with the same two entries as the inline style. Each call returns a
     * new HashMap, so descriptors never share state. HashMap accepts null values, so a null
     * argument is stored as-is.
     */
    private static Map<String, Object> column(String showName, String dataName) {
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        return paramMap;
    }
}
