package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogisticsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
    private static String CODE = "sg.sendgoods.con";
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private OcContractService ocContractService;

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String code, String templateCode) {
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);

        logger.error(CODE +"-======makeExcelData.ssupQueryResult===========",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        if (templateCode.equals("LogisticsExcel")) {
            List<SgSendgoodsLogisticsReDomain> goodsLogisticsReDomains = JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsLogisticsReDomain.class);
            if (ListUtil.isEmpty(goodsLogisticsReDomains)) {
                logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
                return null;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (SgSendgoodsLogisticsReDomain ur : goodsLogisticsReDomains) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                logger.error(CODE +"-========stringObjectMap============",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                list.add(stringObjectMap);
            }
            return list;
        }


        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsReDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
            logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if ("supplierSengGoods".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverUserState(stringObjectMap, ur.getDataState());
                logger.error(CODE +"-========stringObjectMap============",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                list.add(stringObjectMap);
            }
        } else if ("SendgoodsAudiExport".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverSendGoodsInfo(stringObjectMap, ur);
                logger.error(CODE +"-========stringObjectMap============",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                list.add(stringObjectMap);
            }
        }else if ("SendOutGoodsOrderExcel".equals(templateCode)) {
            Map<String,Object> sgMap =new HashMap<>();
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                sgMap.put("sendgoodsCode",ur.getSendgoodsCode());
                SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
                if(!EmptyUtil.isEmpty(querySendgoodsGoodsPage) && ListUtil.isNotEmpty(querySendgoodsGoodsPage.getList())){
                    for(SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain :querySendgoodsGoodsPage.getList()){
                        Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                        stringObjectMap = coverSendOutGoodsOrder(stringObjectMap, ur,sgSendgoodsGoodsReDomain);
                        list.add(stringObjectMap);
                    }
                }
            }
        }else if ("SendgoodsReportFrom".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverSendgoodsReportFrom(stringObjectMap, ur);
                list.add(stringObjectMap);
            }
        }else if ("ProductDimensionReportFrom".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverProductDimensionReportFrom(stringObjectMap, ur);
                list.add(stringObjectMap);
            }
        }else if ("FinanceReportFrom".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverFinanceReportFrom(stringObjectMap, ur);
                list.add(stringObjectMap);
            }
        }






        return list;

    }

    private Map<String, Object> coverFinanceReportFrom(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur) {

        String roadName = ur.getRoadName();

        if(StringUtils.isNotBlank(roadName)){
            String[] split = roadName.split("/");
            stringObjectMap.put("roadName1", split[0]);
            stringObjectMap.put("roadName2", split.length>1?split[1]:"");
            stringObjectMap.put("roadName3", split.length>2?split[2]:"");
        }

        stringObjectMap.put("pricesetCurrency", StringUtils.equals(ur.getPricesetCurrency(),"1")?"是":"否");

        BigDecimal contractInvamt = null == ur.getContractInvamt()? BigDecimal.ZERO:ur.getContractInvamt();
        BigDecimal goodsNum = null == ur.getGoodsNum()? BigDecimal.ZERO:ur.getGoodsNum();
        BigDecimal dataBnum = null == ur.getDataBnum()? BigDecimal.ZERO:ur.getDataBnum();
        BigDecimal dataBweight = null == ur.getDataBweight()? BigDecimal.ZERO:ur.getDataBweight();
        stringObjectMap.put("cxPrice",contractInvamt.multiply(goodsNum).subtract(dataBnum));
        stringObjectMap.put("flMoney",dataBnum.subtract(dataBweight));

        return stringObjectMap;
    }

    private Map<String, Object> coverProductDimensionReportFrom(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur) {

        String roadName = ur.getRoadName();

        if(StringUtils.isNotBlank(roadName)){
            String[] split = roadName.split("/");
            stringObjectMap.put("roadName1", split[0]);
            stringObjectMap.put("roadName2", split.length>1?split[1]:"");
            stringObjectMap.put("roadName3", split.length>2?split[2]:"");
        }

        stringObjectMap.put("pricesetCurrency", StringUtils.equals(ur.getPricesetCurrency(),"1")?"是":"否");

        return stringObjectMap;
    }

    private Map<String, Object> coverSendgoodsReportFrom(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur) {

        BigDecimal contractInvamt = null == ur.getContractInvamt()? BigDecimal.ZERO:ur.getContractInvamt();
        BigDecimal goodsNum = null == ur.getGoodsNum()? BigDecimal.ZERO:ur.getGoodsNum();
        BigDecimal dataBmoney = null == ur.getDataBmoney()? BigDecimal.ZERO:ur.getDataBmoney();
        BigDecimal dataBweight = null == ur.getDataBweight()? BigDecimal.ZERO:ur.getDataBweight();

        stringObjectMap.put("contractInvamtMoney",contractInvamt.multiply(goodsNum));

        stringObjectMap.put("pmMoney",dataBmoney.subtract(contractInvamt.multiply(goodsNum)));
        stringObjectMap.put("rebMoney",dataBweight.subtract(dataBmoney));


        return stringObjectMap;
    }

    private Map<String, Object> coverSendOutGoodsOrder(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur, SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain) {

        BigDecimal goodsCamount = null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount();
        BigDecimal contractGoodsPrice = null == sgSendgoodsGoodsReDomain.getContractGoodsPrice()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getContractGoodsPrice();
        BigDecimal contractGoodsMoney = null == sgSendgoodsGoodsReDomain.getContractGoodsMoney()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getContractGoodsMoney();
        BigDecimal goodsAhweight = null == sgSendgoodsGoodsReDomain.getGoodsAhweight()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsAhweight();
        BigDecimal goodsAhnum = null == sgSendgoodsGoodsReDomain.getGoodsAhnum()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsAhnum();
        BigDecimal pricesetNprice = null == sgSendgoodsGoodsReDomain.getPricesetNprice()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getPricesetNprice();
        //平台商品编码

        stringObjectMap.put("goodsNo",StringUtils.isBlank(sgSendgoodsGoodsReDomain.getGoodsNo())?sgSendgoodsGoodsReDomain.getSkuNo():sgSendgoodsGoodsReDomain.getGoodsNo());
        stringObjectMap.put("goodsName",sgSendgoodsGoodsReDomain.getGoodsName());
        stringObjectMap.put("goodsCamount",goodsCamount.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("partsnameNumunit",sgSendgoodsGoodsReDomain.getPartsnameNumunit());
        stringObjectMap.put("contractGoodsPrice",contractGoodsPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("pricesetNprice",pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("contractGoodsMoney",contractGoodsMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("contractGoodsAllprice",contractGoodsMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("goodsAhweight",goodsAhweight.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("goodsAhnum",goodsAhnum.setScale(2,BigDecimal.ROUND_HALF_UP));
        //是否评估商品
        if(null != sgSendgoodsGoodsReDomain.getContractGoodsAppraise() && sgSendgoodsGoodsReDomain.getContractGoodsAppraise() ==1){
            stringObjectMap.put("contractGoodsAppraise","是");
        }else {
            stringObjectMap.put("contractGoodsAppraise","否");
        }

        //发货单含多个合同时，按商品行的合同查询
        if(StringUtils.isNotBlank(ur.getContractBillcode()) && ur.getContractBillcode().indexOf(",")!=-1){
            stringObjectMap.put("contractBillcode",sgSendgoodsGoodsReDomain.getContractBillcode());
            OcContractReDomain contractByCode = ocContractService.getContractByCode(new HashMap<String,Object>(){{
                put("contractBillcode",sgSendgoodsGoodsReDomain.getContractBillcode());
                put("tenantCode",sgSendgoodsGoodsReDomain.getTenantCode());}});
            if(null != contractByCode){
                stringObjectMap.put("contractNbbillcode", contractByCode.getContractNbbillcode());
            }else {
                stringObjectMap.put("contractNbbillcode", "");
            }
        }else {
            OcContractReDomain contractByCode = ocContractService.getContractByCode(new HashMap<String,Object>(){{
                put("contractBillcode",ur.getContractBillcode());
                put("tenantCode",sgSendgoodsGoodsReDomain.getTenantCode());}});
            if(null != contractByCode){
                stringObjectMap.put("contractNbbillcode", contractByCode.getContractNbbillcode());
            }else {
                stringObjectMap.put("contractNbbillcode", "");
            }
        }


        stringObjectMap.put("warehouseName",sgSendgoodsGoodsReDomain.getWarehouseName());

        stringObjectMap.put("gmtCreate",DateUtils.getDateString(ur.getGmtCreate(), "yyyy-MM-dd"));
        stringObjectMap.put("sendgoodsGddate",DateUtils.getDateString(ur.getSendgoodsGddate(), "yyyy-MM-dd"));


        switch (ur.getDataState()) {
            case -1:
                stringObjectMap.put("dataState", "已取消");
                break;
            case 1:
                stringObjectMap.put("dataState", "处理中");
                break;
            case 2:
                stringObjectMap.put("dataState", "处理中");
                break;
            case 8:
                stringObjectMap.put("dataState", "待发货");
                break;
            case 9:
                stringObjectMap.put("dataState", "已发货");
                break;
            case 10:
                stringObjectMap.put("dataState", "待财务审核");
                break;
            case 11:
                stringObjectMap.put("dataState", "待SAP处理");
                break;
            default:
                stringObjectMap.put("dataState", "未知状态:" + stringObjectMap.get("dataState"));
                break;
        }

        return stringObjectMap;
    }


    private Map<String, Object> coverUserState(Map<String, Object> stringObjectMap, Integer dataState) {
        logger.error(CODE +"-======coverUserState.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
        Integer appmanageIcode = null == stringObjectMap.get("appmanageIcode") ? 8888 : Integer.valueOf(stringObjectMap.get("appmanageIcode").toString());
        switch (appmanageIcode) {
            case 1:
                stringObjectMap.put("appmanageIcode", "加盟店");
                break;
            case 2:
                stringObjectMap.put("appmanageIcode", "直营店");
                break;
            default:
                stringObjectMap.put("appmanageIcode", "未知类型:" + stringObjectMap.get("appmanageIcode"));
                break;
        }
        switch (dataState) {
            case -1:
                stringObjectMap.put("dataState", "已取消");
                break;
            case 1:
                stringObjectMap.put("dataState", "待付款");
                break;
            case 2:
                stringObjectMap.put("dataState", "待发货");
                break;
            case 3:
                stringObjectMap.put("dataState", "已发货");
                break;
            case 4:
                stringObjectMap.put("dataState", "已完成");
                break;
            default:
                stringObjectMap.put("dataState", "未知状态:" + stringObjectMap.get("dataState"));
                break;
        }
        //查询发货单下的商品
        HashMap<String, Object> goodsMap = new HashMap<>();
        goodsMap.put("tenantCode", stringObjectMap.get("tenantCode"));
        goodsMap.put("sendgoodsCode", stringObjectMap.get("sendgoodsCode"));
        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(goodsMap);

        if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {

            for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 : sgSendgoodsGoodsReDomainPage.getList()) {
                stringObjectMap.put("goodsName", SgSendgoodsGoodsReDomain1.getGoodsName());
                stringObjectMap.put("goodsNum", SgSendgoodsGoodsReDomain1.getGoodsNum());
                stringObjectMap.put("sendgoodsGoodsCamount", SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                stringObjectMap.put("contractGoodsPrice", SgSendgoodsGoodsReDomain1.getContractGoodsPrice());
                stringObjectMap.put("sendTime", DateUtil.parseDateTime(SgSendgoodsGoodsReDomain1.getGmtCreate()));
            }
        }

        return stringObjectMap;
    }



    private Map<String, Object> coverSendGoodsInfo(Map<String, Object> map, SgSendgoodsReDomain sg) {
        String tranType = StringUtils.isEmpty(sg.getTranType()) ? "0" : sg.getTranType();
        String contractType = sg.getContractType();
        String dataState = String.valueOf(sg.getDataState());
        switch (tranType) {
            case "1":
                map.put("tranType", "1");
                break;
            default:
                map.put("tranType", "示例商城配送");
                break;
        }
        switch (contractType) {
            case "00":
                map.put("contractType", "加盟店");
                break;
            case "zy00":
                map.put("contractType", "直营店");
                break;
            default:
                map.put("contractType", "unknow:" + contractType);
                break;
        }
        switch (dataState) {
            case "-1":
                map.put("dataState", "已取消");
                break;
            case "2":
                map.put("dataState", "已发货");
                break;
            case "3":
                map.put("dataState", "待收货");
                break;
            case "4":
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "unknow:" + map.get("dataState"));
                break;
        }
        return map;
    }
}
