package cn.com.qj.bff.domain.oc;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Static builders that return the column header definitions (display name and data field name)
 * for order export sheets.
 */
public class ExcelExportTemplate {

    /**
     * 订单明细导出的头信息
     */

    public static List<Map<String, Object>> covertOrderFxDetaiHeadExcelParam() {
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
        paramMap.put("showName", "支（销售单位： 支，箱，盒）");
        paramMap.put("dataName", "partsnameNumunit");
        paramMap = new HashMap<String, Object>();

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


    public static List<Map<String, Object>> covertOrderPgHeadExcelParam() {
        List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
        Map<String, Object> paramMap = new HashMap<String, Object>();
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


}
