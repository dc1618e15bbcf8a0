/*
 * Builds the column definitions for spreadsheet exports. Each public static method creates a fresh
 * list, appends one two-entry map per column through addColumn, and returns the list. In each map,
 * showName is the header text and dataName is the row key; list order is column order, so
 * reordering addColumn calls moves columns. Nothing is cached or shared between calls, so a caller
 * may change a returned list without affecting later exports. The same header text can map to
 * different keys in different templates, so each template has to be read on its own.
 */
package cn.com.qj.bff.domain.um;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

// Column templates of excel exports: each column a map of showName (header) and dataName (the key of the row data).
public class ExcelExportTemplate {

    // 实时库存
    public static List<Map<String, Object>> covertRealTimeStockExcelParam() {
        // Real-time stock: 11 columns, from warehouseCode first to gmtModified last.
        // goodsSupplynum is the stock quantity and goodsOrdnum the occupied quantity.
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

    // 库存流水
    public static List<Map<String, Object>> covertStockRecordExcelParam() {
        // Stock ledger: 11 columns. The after-change stock column reads goodsSupplynum, the same
        // key the real-time template shows as stock quantity, while the change amount reads
        // goodsNum.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "仓库名称", "warehouseName");
        addColumn(mapList, "商品编码", "goodsNo");
        addColumn(mapList, "商品名称", "goodsName");
        addColumn(mapList, "规格", "skuName");
        addColumn(mapList, "单位", "partsnameNumunit");
        addColumn(mapList, "业务类型", "storeGoodsBtype");
        addColumn(mapList, "变动数量", "goodsNum");
        addColumn(mapList, "变动后库存", "goodsSupplynum");
        addColumn(mapList, "关联单号", "contractBillcode");
        addColumn(mapList, "发生时间", "gmtCreate");
        addColumn(mapList, "备注", "memo");
        return mapList;
    }

    // 占用库存
    public static List<Map<String, Object>> covertOccupyStockExportParam() {
        // Occupied stock: 10 columns, giving both the order number (contractBillcode) and the
        // shipment number (sendgoodsCode) for each occupied line. The occupied quantity reads
        // goodsNum here, whereas the real-time template uses goodsOrdnum.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "仓库名称", "warehouseName");
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "发货单号", "sendgoodsCode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "商品编码", "goodsNo");
        addColumn(mapList, "商品名称", "goodsName");
        addColumn(mapList, "规格", "skuName");
        addColumn(mapList, "单位", "partsnameNumunit");
        addColumn(mapList, "占用数量", "goodsNum");
        addColumn(mapList, "占用时间", "gmtCreate");
        return mapList;
    }

    // 周转仓订单列表
    public static List<Map<String, Object>> covertTurnoverWarshouseExcelParam() {
        // Turnover-warehouse orders: 9 columns. The warehouse column shows warehouseName, and the
        // order amount reads contractMoney.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "关联单号", "contractNbbillcode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "周转仓", "warehouseName");
        addColumn(mapList, "商品数量", "goodsNum");
        addColumn(mapList, "订单金额", "contractMoney");
        addColumn(mapList, "下单时间", "gmtCreate");
        addColumn(mapList, "订单状态", "dataState");
        return mapList;
    }

    // 用户管理
    public static List<Map<String, Object>> covertUserHeadExcelParamByYk() {
        // User management: 9 columns keyed mostly on userinfo fields, with companyAddress,
        // departName and employeeName for address, department and salesperson, and gmtCreate as
        // the registration time.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "用户编码", "userinfoCode");
        addColumn(mapList, "用户名称", "userinfoCompname");
        addColumn(mapList, "手机号", "userinfoPhone");
        addColumn(mapList, "联系人", "userinfoCon");
        addColumn(mapList, "地址", "companyAddress");
        addColumn(mapList, "所属部门", "departName");
        addColumn(mapList, "业务员", "employeeName");
        addColumn(mapList, "注册时间", "gmtCreate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 订单管理
    public static List<Map<String, Object>> covertYgOrderListParam() {
        // Order management: 15 columns. Unlike the other order templates, the order amount reads
        // contractInmoney here, and contractMoney is shown as the actually paid amount, after the
        // discount column goodsPmoney.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "关联单号", "contractNbbillcode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "收货人", "goodsReceiptMem");
        addColumn(mapList, "收货人手机", "goodsReceiptPhone");
        addColumn(mapList, "收货地址", "goodsReceiptArrdess");
        addColumn(mapList, "商品数量", "goodsNum");
        addColumn(mapList, "订单金额", "contractInmoney");
        addColumn(mapList, "优惠金额", "goodsPmoney");
        addColumn(mapList, "实付金额", "contractMoney");
        addColumn(mapList, "付款方式", "contractPmode");
        addColumn(mapList, "订单类型", "contractType");
        addColumn(mapList, "下单时间", "gmtCreate");
        addColumn(mapList, "订单状态", "dataState");
        return mapList;
    }

    // 待收款
    public static List<Map<String, Object>> covertYkUserBalanceExport() {
        // Receivables: 10 columns. Order amount contractMoney, received amount contractPaymoney
        // and outstanding amount contractOremoney appear side by side, followed by the payment
        // deadline contractPaydate.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "关联单号", "contractNbbillcode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "订单金额", "contractMoney");
        addColumn(mapList, "已收金额", "contractPaymoney");
        addColumn(mapList, "待收金额", "contractOremoney");
        addColumn(mapList, "收款截止日期", "contractPaydate");
        addColumn(mapList, "下单时间", "gmtCreate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 待收款商品
    public static List<Map<String, Object>> covertYkUserBalanceDtExport() {
        // Receivable goods: 12 columns, one row per goods line. Unit price reads pricesetNprice
        // and the line amount contractGoodsMoney, with quantity taken from goodsCamount rather
        // than goodsNum.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "关联单号", "contractNbbillcode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "商品编码", "goodsNo");
        addColumn(mapList, "商品名称", "goodsName");
        addColumn(mapList, "规格", "skuName");
        addColumn(mapList, "单位", "partsnameNumunit");
        addColumn(mapList, "数量", "goodsCamount");
        addColumn(mapList, "单价", "pricesetNprice");
        addColumn(mapList, "金额", "contractGoodsMoney");
        addColumn(mapList, "收款截止日期", "contractPaydate");
        return mapList;
    }

    // 账期管理
    public static List<Map<String, Object>> covertYkUserBalanceListExport() {
        // Credit-period management: 9 columns reusing the receivables keys, but headed as bill
        // amount, repaid amount, unpaid amount and period deadline.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "关联单号", "contractNbbillcode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "账单金额", "contractMoney");
        addColumn(mapList, "已还金额", "contractPaymoney");
        addColumn(mapList, "未还金额", "contractOremoney");
        addColumn(mapList, "账期截止日期", "contractPaydate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 运输订单管理
    public static List<Map<String, Object>> covertYkYsOrderListExport() {
        // Transport orders: 14 columns. These are the order-management receiver columns plus
        // weight (goodsWeight) and freight (goodsLogmoney), and the order amount reads
        // contractMoney.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "关联单号", "contractNbbillcode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "收货人", "goodsReceiptMem");
        addColumn(mapList, "收货人手机", "goodsReceiptPhone");
        addColumn(mapList, "收货地址", "goodsReceiptArrdess");
        addColumn(mapList, "商品数量", "goodsNum");
        addColumn(mapList, "重量", "goodsWeight");
        addColumn(mapList, "运费", "goodsLogmoney");
        addColumn(mapList, "订单金额", "contractMoney");
        addColumn(mapList, "订单类型", "contractType");
        addColumn(mapList, "下单时间", "gmtCreate");
        addColumn(mapList, "订单状态", "dataState");
        return mapList;
    }

    // 发货订单列表
    public static List<Map<String, Object>> covertSendOutGoodsOrderExcel() {
        // Shipment orders: 18 columns, the widest of the order exports. Original price reads
        // pricesetNprice while unit price reads contractGoodsPrice; actual shipped weight and
        // quantity come from goodsAhweight and goodsAhnum, and the posting date from
        // sendgoodsGddate.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "发货单号", "sendgoodsCode");
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "预订单号", "contractNbbillcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "仓库", "warehouseName");
        addColumn(mapList, "商品编码", "goodsNo");
        addColumn(mapList, "商品名称", "goodsName");
        addColumn(mapList, "单位", "partsnameNumunit");
        addColumn(mapList, "数量", "goodsCamount");
        addColumn(mapList, "原价", "pricesetNprice");
        addColumn(mapList, "单价", "contractGoodsPrice");
        addColumn(mapList, "金额", "contractGoodsMoney");
        addColumn(mapList, "实发重量", "goodsAhweight");
        addColumn(mapList, "实发数量", "goodsAhnum");
        addColumn(mapList, "是否评估商品", "contractGoodsAppraise");
        addColumn(mapList, "发货日期", "gmtCreate");
        addColumn(mapList, "过账日期", "sendgoodsGddate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 店铺列表
    public static List<Map<String, Object>> covertstoreListExcel() {
        // Store list: 8 columns. The owning-merchant column reads memberName, and the state column
        // reads dataState as in most templates here.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "店铺编码", "storeCode");
        addColumn(mapList, "店铺名称", "storeName");
        addColumn(mapList, "所属商家", "memberName");
        addColumn(mapList, "店铺类型", "storeType");
        addColumn(mapList, "联系电话", "storePhone");
        addColumn(mapList, "地址", "storeAddress");
        addColumn(mapList, "创建时间", "gmtCreate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 用户信息表
    public static List<Map<String, Object>> covertRebMemJobListExcelExcel() {
        // User information: 8 columns keyed on memberCode and memberName. The superior column
        // reads employeeName and the account balance reads rebBalance.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "用户编码", "memberCode");
        addColumn(mapList, "用户名称", "memberName");
        addColumn(mapList, "手机号", "userinfoPhone");
        addColumn(mapList, "所属部门", "departName");
        addColumn(mapList, "上级", "employeeName");
        addColumn(mapList, "账户余额", "rebBalance");
        addColumn(mapList, "注册时间", "gmtCreate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 用户账户流水
    public static List<Map<String, Object>> covertRebMemJobListListExcelExcel() {
        // User account ledger: 8 columns. Each row shows the amount rebMoney, the balance
        // rebBalance and the related order number contractBillcode.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "用户编码", "memberCode");
        addColumn(mapList, "用户名称", "memberName");
        addColumn(mapList, "关联单号", "contractBillcode");
        addColumn(mapList, "类型", "rebType");
        addColumn(mapList, "金额", "rebMoney");
        addColumn(mapList, "余额", "rebBalance");
        addColumn(mapList, "时间", "gmtCreate");
        addColumn(mapList, "备注", "memo");
        return mapList;
    }

    // 提现信息
    public static List<Map<String, Object>> covertRebUserPriceExcelExcel() {
        // Withdrawal information: 8 columns, with the bank name from bankcodeName and the account
        // number from bankAccountNo; the withdrawal amount reads rebMoney.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "用户编码", "memberCode");
        addColumn(mapList, "用户名称", "memberName");
        addColumn(mapList, "手机号", "userinfoPhone");
        addColumn(mapList, "开户银行", "bankcodeName");
        addColumn(mapList, "银行账号", "bankAccountNo");
        addColumn(mapList, "提现金额", "rebMoney");
        addColumn(mapList, "申请时间", "gmtCreate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 申请信息
    public static List<Map<String, Object>> UpointsExcelExcel() {
        // Applications: 8 columns. Credit limit and prepayment limit read two separate keys,
        // rechargeAllmoney and rechargeAllmoney1, followed by used amount, available amount and
        // expiry date.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "客户编码", "userinfoCode");
        addColumn(mapList, "授信额度", "rechargeAllmoney");
        addColumn(mapList, "预付款额度", "rechargeAllmoney1");
        addColumn(mapList, "已用额度", "rechargeUmoney");
        addColumn(mapList, "可用额度", "rechargeSmoney");
        addColumn(mapList, "到期日期", "rechargeEnd");
        addColumn(mapList, "申请时间", "gmtCreate");
        addColumn(mapList, "审核状态", "dataState");
        return mapList;
    }

    // 申请和流水信息
    public static List<Map<String, Object>> UpointsAndListExcelExcel() {
        // Applications with ledger: 11 columns. The first six match the applications template,
        // followed by amount in or out (rechargeUrl4), payment channel (rechargeName9) and bank;
        // the time column reads gmtModified instead of gmtCreate.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "客户编码", "userinfoCode");
        addColumn(mapList, "授信额度", "rechargeAllmoney");
        addColumn(mapList, "预付款额度", "rechargeAllmoney1");
        addColumn(mapList, "已用额度", "rechargeUmoney");
        addColumn(mapList, "可用额度", "rechargeSmoney");
        addColumn(mapList, "到期日期", "rechargeEnd");
        addColumn(mapList, "收支金额", "rechargeUrl4");
        addColumn(mapList, "付款渠道", "rechargeName9");
        addColumn(mapList, "银行", "bankcodeName");
        addColumn(mapList, "发生时间", "gmtModified");
        addColumn(mapList, "审核状态", "dataState");
        return mapList;
    }

    // 账户信息
    public static List<Map<String, Object>> CrpUrechargePageExcel() {
        // Account information: 6 columns, exactly the first six of the applications template, with
        // no time or state column.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "客户编码", "userinfoCode");
        addColumn(mapList, "授信额度", "rechargeAllmoney");
        addColumn(mapList, "预付款额度", "rechargeAllmoney1");
        addColumn(mapList, "已用额度", "rechargeUmoney");
        addColumn(mapList, "可用额度", "rechargeSmoney");
        addColumn(mapList, "到期日期", "rechargeEnd");
        return mapList;
    }

    // 账户流水（账户收款明细）
    public static List<Map<String, Object>> CrpUrechargePageListExportExcel() {
        // Account ledger: 15 columns. The same six account columns come first, then ledger fields
        // held in generic slots, for example amount in rechargeName10, document number in
        // rechargeUrl3, payment ratio in rechargeName5 and payer in rechargeName7.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "客户编码", "userinfoCode");
        addColumn(mapList, "授信额度", "rechargeAllmoney");
        addColumn(mapList, "预付款额度", "rechargeAllmoney1");
        addColumn(mapList, "已用额度", "rechargeUmoney");
        addColumn(mapList, "可用额度", "rechargeSmoney");
        addColumn(mapList, "到期日期", "rechargeEnd");
        addColumn(mapList, "付款渠道", "rechargeName9");
        addColumn(mapList, "金额", "rechargeName10");
        addColumn(mapList, "单号", "rechargeUrl3");
        addColumn(mapList, "银行", "bankcodeName");
        addColumn(mapList, "收支金额", "rechargeUrl4");
        addColumn(mapList, "付款比例", "rechargeName5");
        addColumn(mapList, "付款人", "rechargeName7");
        addColumn(mapList, "合作方", "partnerCode");
        addColumn(mapList, "发生时间", "gmtModified");
        return mapList;
    }

    // 预收款合同管理
    public static List<Map<String, Object>> ykAdvanceContractExportExcel() {
        // Advance-payment contracts: 11 columns. Contract amount contractMoney, advance amount
        // advanceMoney and paid amount contractPaymoney come first, then the effective end date
        // and the remark.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "关联单号", "contractNbbillcode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "合同金额", "contractMoney");
        addColumn(mapList, "预收款金额", "advanceMoney");
        addColumn(mapList, "已付金额", "contractPaymoney");
        addColumn(mapList, "生效截止日期", "contractEffectivedate");
        addColumn(mapList, "创建时间", "gmtCreate");
        addColumn(mapList, "备注", "contractRemark");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    // 产品维度报表
    public static List<Map<String, Object>> productDimensionReportFromExportExcel() {
        // Product-dimension report: 19 columns. Several headers read general-purpose keys:
        // customer code reads employeeCode, goods number and name read contractInvcode and
        // contractInvoice, settlement amount reads dataBnum, transaction amount dataBweight, and
        // the rebate flag pricesetCurrency. Region levels come from roadName1 to roadName3.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "预订单号", "contractNbbillcode");
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "发货时间", "gmtCreate");
        addColumn(mapList, "发货单号", "sendgoodsCode");
        addColumn(mapList, "SAP过账日期", "sendgoodsGddate");
        addColumn(mapList, "组织", "departShortname");
        addColumn(mapList, "渠道", "channelName");
        addColumn(mapList, "大区", "roadName1");
        addColumn(mapList, "省区", "roadName2");
        addColumn(mapList, "城市", "roadName3");
        addColumn(mapList, "客户代码", "employeeCode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "商品编号", "contractInvcode");
        addColumn(mapList, "商品名称", "contractInvoice");
        addColumn(mapList, "发货数量", "goodsNum");
        addColumn(mapList, "基准价单价", "contractInvamt");
        addColumn(mapList, "结算金额", "dataBnum");
        addColumn(mapList, "交易金额", "dataBweight");
        addColumn(mapList, "是否返利", "pricesetCurrency");
        return mapList;
    }

    // 财务报表
    public static List<Map<String, Object>> FinanceReportFromExportExcel() {
        // Finance report: the same 19 columns in the same order as the product-dimension report,
        // plus promotion amount (cxPrice) and rebate amount (flMoney), 21 in all. The shared
        // columns are written out twice, so a change to one report's columns does not carry over
        // to the other.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "预订单号", "contractNbbillcode");
        addColumn(mapList, "订单号", "contractBillcode");
        addColumn(mapList, "发货时间", "gmtCreate");
        addColumn(mapList, "发货单号", "sendgoodsCode");
        addColumn(mapList, "SAP过账日期", "sendgoodsGddate");
        addColumn(mapList, "组织", "departShortname");
        addColumn(mapList, "渠道", "channelName");
        addColumn(mapList, "大区", "roadName1");
        addColumn(mapList, "省区", "roadName2");
        addColumn(mapList, "城市", "roadName3");
        addColumn(mapList, "客户代码", "employeeCode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "商品编号", "contractInvcode");
        addColumn(mapList, "商品名称", "contractInvoice");
        addColumn(mapList, "发货数量", "goodsNum");
        addColumn(mapList, "基准价单价", "contractInvamt");
        addColumn(mapList, "结算金额", "dataBnum");
        addColumn(mapList, "交易金额", "dataBweight");
        addColumn(mapList, "是否返利", "pricesetCurrency");
        addColumn(mapList, "促销金额", "cxPrice");
        addColumn(mapList, "返利金额", "flMoney");
        return mapList;
    }

    // 对账单列表
    public static List<Map<String, Object>> covertDaOrderTotalExcelParam() {
        // Statement list: 9 columns. Bill amount reads orderTotalNum, repaid amount
        // orderTotalNum1, bill period orderTotalDate and generation time gmtCreate.
        List<Map<String, Object>> mapList = new ArrayList<>();
        addColumn(mapList, "账单编号", "orderTotalCode");
        addColumn(mapList, "客户编码", "memberBcode");
        addColumn(mapList, "客户名称", "memberBname");
        addColumn(mapList, "账单类型", "orderTotalType");
        addColumn(mapList, "账单周期", "orderTotalDate");
        addColumn(mapList, "账单金额", "orderTotalNum");
        addColumn(mapList, "已还金额", "orderTotalNum1");
        addColumn(mapList, "生成时间", "gmtCreate");
        addColumn(mapList, "状态", "dataState");
        return mapList;
    }

    /**
     * Appends one column definition to mapList, changing the list in place. Duplicate or null
     * names are stored as given, since nothing here checks them.
     */
    private static void addColumn(List<Map<String, Object>> mapList, String showName, String dataName) {
        // A new HashMap is made per column, so changing one column's map leaves the others alone;
        // a HashMap keeps no insertion order between showName and dataName.
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", showName);
        paramMap.put("dataName", dataName);
        // Adding at the end keeps call order equal to column order. For example, in the real-time
        // template warehouseCode lands at index 0 and gmtModified at index 10.
        mapList.add(paramMap);
    }
}
