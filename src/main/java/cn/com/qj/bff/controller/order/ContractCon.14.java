package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * Web endpoints for order contracts.
 */
@Controller
@RequestMapping(name = "用户端订单服务", value = "/web/oc/contract")
public class ContractCon extends ContractComCon {
    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private PmPromotionService pmPromotionService;

    private SupQueryResult<OcContractReDomain> getOcContractReDomainSupQueryResult(HttpServletRequest request, Map<String, Object> param) {
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = null;
        String fileName=null;
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy",true);
            String detailed=null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
                //判断是否要明细导出
                param.put("excelTemplate","pgDetail");
                fileName="订单明细";
            }
            if(StringUtils.isNotBlank(param.get("fileName")+"")){
                fileName=param.get("fileName")+"";
            }
        }
        ocContractReDomainSupQueryResult = queryContractPageNewCom(request,fileName, param);
        if(ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            Map<String, BigDecimal> map =new HashMap<>();
            if ("80".equals(param.getOrDefault("contractType","00"))){
                List<String> codeList = ocContractReDomainSupQueryResult.getList().stream().filter(e -> null != e.getGoodsSupplierCode()).map(OcContractDomain::getGoodsSupplierCode).distinct().collect(Collectors.toList());
                String codeStr = "";
                for (String s : codeList) {
                    codeStr += s + ",";
                }
                codeStr = codeStr + codeList.get(0);
                Map<String, Object> paraMap = new HashMap<>();
                paraMap.put("promotionCode", codeStr);
                paraMap.put("pbCode", "0024");
                paraMap.put("tenantcode", getTenantCode(request));
                paraMap.put("promotionOrgin", 0);
                logger.info("oc.contract.con.pmPromotionService.paraMap",paraMap);
                SupQueryResult<PmPromotionReDomain> supQueryResult = pmPromotionService.queryPromotionPage(paraMap);
                if (null!=supQueryResult &&  ListUtil.isNotEmpty(supQueryResult.getList())){
                    logger.info("oc.contract.con.pmPromotionService.SupQueryResult",JsonUtil.buildNormalBinder().toJson(supQueryResult));
                    map = supQueryResult.getList().stream().filter(e -> null != e.getPromotionPamt()).collect(Collectors.toMap(PmPromotionDomain::getPromotionCode, PmPromotionDomain::getPromotionPamt));
                }
            }
            for (OcContractReDomain ocContractReDomain:ocContractReDomainSupQueryResult.getList()) {
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;
                List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
                if (ListUtil.isNotEmpty(goodsList)){
                    for (OcContractGoodsDomain ocContractGoodsDomain:goodsList) {
                        if (null!=ocContractGoodsDomain.getContractGoodsSendnum()){
                            contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());
                            contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                            contractOremoney = contractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()))).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                        }
                    }
                }
                ocContractReDomain.setContractSendnum(contractSendnum);
                ocContractReDomain.setContractOremoney(contractOremoney);
                ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);

                if ("80".equals(param.getOrDefault("contractType","00"))){
                    BigDecimal depositProportion = map.getOrDefault(ocContractReDomain.getGoodsSupplierCode(), BigDecimal.ONE);
                    BigDecimal depositNum = BigDecimal.ZERO;
                    BigDecimal balanceNum = BigDecimal.ZERO;
                    if (null != ocContractReDomain.getContractInmoney()){
                        depositNum = depositProportion.multiply(ocContractReDomain.getContractInmoney());
                        if (BigDecimal.ZERO.compareTo(depositNum) != 0){
                            depositNum = depositNum.divide(new BigDecimal(100));
                        }
                        balanceNum = ocContractReDomain.getContractInmoney().subtract(depositNum);
                    }
                    ocContractReDomain.setDepositNum(depositNum);
                    ocContractReDomain.setBalanceNum(balanceNum);
                }
            }

        }
        return ocContractReDomainSupQueryResult;
    }
    /**
     * 更新直营订单
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateContractZy.json", name = "更新订单服务-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractZy(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain ocContractDomain = JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        String contractRemark=ocContractDomain.getContractRemark();
        if(StringUtils.isNotBlank(contractRemark)&&contractRemark.length()>250){
            return new HtmlJsonReBean("error","请输入不超过250字");
        }
        BigDecimal dataBmoney=BigDecimal.ZERO;
        if (ListUtil.isNotEmpty(ocContractDomain.getGoodsList())) {
            for (OcContractGoodsDomain goods : ocContractDomain.getGoodsList()) {
                dataBmoney=dataBmoney.add(goods.getContractGoodsPrice().multiply(goods.getGoodsCamount()));
                OcContractGoodsReDomain contractGoods = ocContractService.getContractGoods(goods.getContractGoodsId());
                contractGoods.setGoodsCamount(goods.getGoodsCamount());
                HtmlJsonReBean htmlJsonReBean = updateContractGoodsCom(request,contractGoods);
                logger.error("oc.contract.con===htmlJsonReBean",JsonUtil.buildNonDefaultBinder().toJson(htmlJsonReBean)+"===goods-==="+JsonUtil.buildNonDefaultBinder().toJson(contractGoods));
            }
        }
        ocContractDomain.setDataBmoney(dataBmoney);
        ocContractDomain.setContractInmoney(dataBmoney);
        return updateContractCom(request, ocContractDomain);
    }
    /**
     * 更新直营订单商品
     *
     * @param request
     * @param goodsNum
     * @param contractGoodsId
     * @return
     */
    @RequestMapping(value = "updateContractGoodsZy.json", name = "更新订单商品数量-直营订单")
    @ResponseBody
    public HtmlJsonReBean updateContractGoodsZy(HttpServletRequest request, Integer contractGoodsId, BigDecimal goodsNum) {
        this.getQueryMapParams(request);
        if (contractGoodsId == null && goodsNum ==null) {
            logger.error("oc.contract.con.updateContractGoodsZy", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractGoodsReDomain contractGoods = ocContractService.getContractGoods(contractGoodsId);
        contractGoods.setGoodsCamount(goodsNum);
        return updateContractGoodsCom(request,contractGoods);
    }
    /**
     * 获取订运费订单详情
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "getContractByCodeForFreight.json", name = "获取运费订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForFreight(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        logger.error("oc.contract.con======ocContractReDomain======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String excelTemplate = "FreightDetailsExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName= "FreightDetailsPage";
            String userCode = null==userSession?"":userSession.getUserCode();
            Map<String,Object> infoMap=new HashMap<>();
            infoMap.put("userCode",userCode);
            infoMap.put("fileName",fileName);
            infoMap.put("headMap",ExcelExportTemplate.FreightDetailsPageExcelParam());
            try{
                exportComExcel(request, param, infoMap, "oc.contract.queryContractPageReDomain", excelTemplate);
                return ocContractReDomain;
            }catch (Exception e){
                logger.error("oc.contract.con.queryContractPageComes.exportExcel","导出异常！",e);
                return null;
            }
        }
        if (null == ocContractReDomain) {
            return null;
        }
        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = new ArrayList<>();
        for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
            if (StringUtils.isNotBlank(goods.getGoodsCode())) {
                Map<String, Object> map = new HashMap<>();
                map.put("sendgoodsCode", goods.getGoodsCode());
                map.put("tenantCode", getTenantCode(request));
                SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())) {
                    sgSendgoodsReDomainList.addAll(sgSendgoodsReDomain.getList());
                }
            }
        }
        ocContractReDomain.setSgSendgoodsReDomainList(sgSendgoodsReDomainList);
        return ocContractReDomain;
    }
    /**
     * 运费订单统计
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryForFreightSum.json", name = "运费订单统计")
    @ResponseBody
    public HtmlJsonReBean queryForFreightSum(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("contractType","50");
        UserSession userSession = this.getUserSession(request);
        if (userSession == null) {
            return null;
        }
        String mapStr = queryForFreightSum(request, param);
        Map<String, Object> map = JsonUtil.buildNormalBinder().getJsonToMap(mapStr, String.class, Object.class);
        return new HtmlJsonReBean(map);
    }
    /**
     * 预售订单转正式订单
     *
     * @param request
     * @param mapListStr
     * @return
     */
    @RequestMapping(value = "saveContractPreSale.json", name = "预售订单转正式订单")
    @ResponseBody
    public HtmlJsonReBean saveContractPreSale(HttpServletRequest request, String mapListStr) {
        if (StringUtils.isBlank(mapListStr)) {
            logger.error("oc.contract.con.saveContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<ContractGoodsBean> list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
        if (ListUtil.isEmpty(list)) {
            logger.error("oc.contract.con.saveContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<String> mapList = new ArrayList<>();
        String tenantCode=getTenantCode(request);
        for (ContractGoodsBean contractGoodsBean : list) {
            contractGoodsBean.setTenantCode(tenantCode);
            getContractGoodsBean(contractGoodsBean, mapList);
        }
        if (ListUtil.isNotEmpty(mapList)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, JsonUtil.buildNormalBinder().toJson(mapList));
        }
        return new HtmlJsonReBean();
    }


    /**
     * 通过excel预售订单转正式订单
     *
     * @param request
     * @param mapListStr
     * @return
     */
    @RequestMapping(value = "saveExcelContractPreSale.json", name = "预售订单转正式订单excel")
    @ResponseBody
    public HtmlJsonReBean saveExcelContractPreSale(HttpServletRequest request, String mapListStr){
        if(StringUtils.isBlank(mapListStr)){
            logger.error("oc.contract.con.saveExcelContractPreSale", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        List<ContractGoodsBean> list=JsonUtil.buildNormalBinder().getJsonToList(mapListStr,ContractGoodsBean.class);
        if(ListUtil.isEmpty(list)){
            logger.error("oc.contract.con.saveExcelContractPreSale.list", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        String tenantCode=getTenantCode(request);
        Map<String, List<ContractGoodsBean>> ddListMap = new ConcurrentHashMap<>();
        for(ContractGoodsBean contractGoodsBean :list){
            List<ContractGoodsBean> dlist = ddListMap.get(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getType());
            if(null == dlist){
                dlist = new ArrayList<>();
                ddListMap.put(contractGoodsBean.getContractBillcode()+"-"+contractGoodsBean.getType(), dlist);
            }
            dlist.add(contractGoodsBean);
        }
        Boolean exportFlag = false;
        List<Map<String, Object>> errorGoodsInfoList=new ArrayList<>();
        checkOpStoreDistributionList(ddListMap,request,exportFlag,errorGoodsInfoList);
        if(ListUtil.isNotEmpty(errorGoodsInfoList)){
            FmFileReDomainBean fmFileReDomainBean=this.makeErrorExcel(request,errorGoodsInfoList);
            if(fmFileReDomainBean!=null){
                logger.error("======错误信息文件=====", JsonUtil.buildNonDefaultBinder().toJson(fmFileReDomainBean));
                return new HtmlJsonReBean("error","有异常文件需要下载",fmFileReDomainBean.getFileUrl());
            }
        }else{
            //处理文件
            for(String key: ddListMap.keySet()) {
                List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
                if("0".equals(contractGoodsBeanList.get(0).getType())){
                    Map<String, ContractGoodsBean> map = new HashMap<>();
                    for(ContractGoodsBean contractGoodsBean:contractGoodsBeanList){
                        map.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                    }
                    getContractpart(contractGoodsBeanList.get(0),map,"0",tenantCode);
                }else if("1".equals(contractGoodsBeanList.get(0).getType())){
                    Map<String, ContractGoodsBean> mapJson = new HashMap<>();
                    for(ContractGoodsBean contractGoodsBean:contractGoodsBeanList){
                        mapJson.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
                    }
                    getContractpart(contractGoodsBeanList.get(0),mapJson,"1",tenantCode);
                }
            }
        }
        return new HtmlJsonReBean();
    }
    //检测转换数据
    private void checkOpStoreDistributionList(Map<String, List<ContractGoodsBean>> ddListMap,HttpServletRequest request,Boolean exportFlag,List<Map<String, Object>> errorGoodsInfoList) {
        String tenantCode=getTenantCode(request);
       for(String key: ddListMap.keySet()) {
           List<ContractGoodsBean> contractGoodsBeanList = ddListMap.get(key);
           if("0".equals(contractGoodsBeanList.get(0).getType())){
               Map<String, ContractGoodsBean> map = new HashMap<>();
               for(ContractGoodsBean contractGoodsBean:contractGoodsBeanList){
                   map.put(contractGoodsBean.getContractBillcode() + "-" +contractGoodsBean.getSkuBarcode(), contractGoodsBean);
               }
               checkContract(contractGoodsBeanList.get(0),map,"0",tenantCode,errorGoodsInfoList);
           }else if("1".equals(contractGoodsBeanList.get(0).getType())){
               Map<String, ContractGoodsBean> mapJson = new HashMap<>();
               for(ContractGoodsBean contractGoodsBean:contractGoodsBeanList){
                   mapJson.put(contractGoodsBean.getContractBillcode() + "-" + contractGoodsBean.getSkuBarcode(), contractGoodsBean);
               }
               checkContract(contractGoodsBeanList.get(0),mapJson,"1",tenantCode,errorGoodsInfoList);
           }
       }
    }

    private FmFileReDomainBean makeErrorExcel(HttpServletRequest request, List<Map<String, Object>> infoList) {
        UserSession userSession = this.getUserSession(request);
        Map<String, Object> infoMap = new HashMap<String, Object>();
        Map<String,Object> param=new HashMap<>();
        String fileName = "errorNewwarehouseList";
        infoMap.put("userCode", userSession.getUserCode());
        infoMap.put("fileName", fileName);
        infoMap.put("headMap", GoodsExcel.covertContractExcelParam());
        param.put("tenantCode",getTenantCode(request));
        param.put("infoList",infoList);
        logger.error("====makeErrorExcel.infoMap=====",infoMap.toString()+"====makeErrorExcel.param====="+param.toString());
        FmFileReDomainBean fmFileReDomainBean=exportExcelPlag(request,param, infoMap, infoList);
        return fmFileReDomainBean;

    }
}
