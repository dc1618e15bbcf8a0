package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.sg.ExcelExportTemplate;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

    private static String CODE = "sg.sendgoods.con";

    @Autowired
    private SgSendgoodsService sgSendgoodsService;

    @Autowired
    private WhWarehouseService whWarehouseService;

    @Autowired
    SgSendgoodsLogService sgSendgoodsLogService;

    @Autowired
    private UserService userService;

    /**
     * 查询占用库存
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsStockPage.json", name = "查询占用库存")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsStockPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        SupQueryResult<SgSendgoodsReDomain> sg = this.sgSendgoodsService.querySendgoodsPage(param);
        Map<String, Object> sgMap = new HashMap<String, Object>();
        for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
            sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
            SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = this.sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
            if (null != querySendgoodsGoodsPage && !ListUtil.isEmpty(querySendgoodsGoodsPage.getList())) {
                sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
            } else {
                logger.debug(CODE + ".querySendgoodsGoodsPage is null =-=", sgMap);
            }
            if (StringUtils.isNotBlank(sgSendgoodsReDomain.getWarehouseCode())){
                Map<String, Object> warehouseCodeMap = new HashMap<String, Object>();
                warehouseCodeMap.put("tenantCode", getTenantCode(request));
                warehouseCodeMap.put("warehouseBtype", sgSendgoodsReDomain.getWarehouseCode());
                warehouseCodeMap.put("warehouseCtype", "1");
                SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(warehouseCodeMap);
                logger.error(CODE + ".queryStoreSkuPageNew" + JsonUtil.buildNonDefaultBinder().toJson(warehouseCodeMap)+whWarehouseReDomainSupQueryResult.getList());
                if (ListUtil.isNotEmpty(whWarehouseReDomainSupQueryResult.getList())) {
                    String areaName = whWarehouseReDomainSupQueryResult.getList().get(0).getAreaName();
                    // 仓库地区的最后一段作为货币，仓库电话作为第二个货币字段
                    sgSendgoodsReDomain.setPricesetCurrency(areaName.substring(areaName.lastIndexOf(",") + 1, areaName.length()));
                    sgSendgoodsReDomain.setPricesetCurrency1(whWarehouseReDomainSupQueryResult.getList().get(0).getWarehousePhone());
                }
            }

        }
        return sg;
    }

    /**
     * 查询发送商品服务分页列表
     *
     * @param request
     * @return SupQueryResult<SgSendgoodsReDomain>
     */
    @RequestMapping(value = "querySendgoods.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoods(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        logger.debug("param is +=-=+", param);
        return buildSendgoods(param);
    }

    private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String, Object> map) {

        SupQueryResult<SgSendgoodsReDomain> sg = this.sgSendgoodsService.querySendgoodsPage(map);
        if (null != sg && !ListUtil.isEmpty(sg.getList())) {
            Map<String, Object> sgMap = new HashMap<String, Object>();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
                sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = this.sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
                if (null != querySendgoodsGoodsPage && !ListUtil.isEmpty(querySendgoodsGoodsPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
                } else {
                    logger.debug(CODE + ".querySendgoodsGoodsPage is null =-=", sgMap);
                }
                if (map.containsKey("dataOpnextbillstate") && map.get("dataOpnextbillstate").equals("-11") && StringUtils.isNotBlank(sgSendgoodsReDomain.getSendgoodsRemark())) {
                    String sendgoodsRemark = sgSendgoodsReDomain.getSendgoodsRemark();
                    Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(sendgoodsRemark, String.class, Object.class);
                    sgSendgoodsReDomain.setSendgoodsRemark(String.valueOf(jsonToMap.get("msg")));
                }
            }
            return sg;
        }
        return null;
    }

    /**
     * 用户查询发送商品服务分页列表
     *
     * @param request
     * @return SupQueryResult<SgSendgoodsReDomain>
     */
    @RequestMapping(value = "querySendgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        return buildSendgoods(param);
    }

    /**
     * 用户查询发送商品服务分页列表
     *
     * @param request
     * @return SupQueryResult<SgSendgoodsReDomain>
     */
    @RequestMapping(value = "querySendgoodsPageByMemberCodeForAudit.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageByMemberCodeForAudit(HttpServletRequest request) {
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        return this.sgSendgoodsService.querySendgoodsPage(param);
    }

    /**
     * 用户查询发送商品服务分页列表
     *
     * @param request
     * @return SupQueryResult<SgSendgoodsGoodsReDomain>
     */
    @RequestMapping(value = "querySendgoodsgoodsPageByMemberCode.json", name = "用户查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsgoodsPageByMemberCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        return this.sgSendgoodsService.querySendgoodsGoodsPage(param);

    }

    /**
     * 更新发送商品服务状态
     *
     * @param sendgoodsId
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateSendgoodsState.json", name = "更新发送商品服务状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsState(String sendgoodsId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".updateSendgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return this.sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), dataState, oldDataState, null);
    }

    /**
     * 根据仓库查询发货单商品
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySgSendGoodsGoodsByWhareHouse.json", name = "根据仓库查询发货单商品")
    @ResponseBody
    public SupQueryResult<SgSendgoodsGoodsReDomain> querySgSendGoodsGoodsByWhareHouse(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        SupQueryResult<SgSendgoodsGoodsReDomain> queryResult = this.sgSendgoodsService.querySgSendGoodsGoodsByWhareHouse(param);
        if (!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())) {
            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : queryResult.getList()) {
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsGoodsReDomain.getMemberBcode(), this.getTenantCode(request));
                if (null != userinfoByCode) {
                    sgSendgoodsGoodsReDomain.setMemberMname(userinfoByCode.getUserinfoPhone());
                    sgSendgoodsGoodsReDomain.setMemberName(userinfoByCode.getCompanyShortname());
                }
            }
        }
        return queryResult;
    }
    /**
     * 审核发送商品
     *
     * @param sendgoodsId
     * @return
     */
    @RequestMapping(value = "editSendgoodsState.json", name = "审核发送商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsState(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".editSendgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return this.sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2, 1, null);
    }

    /**
     * 拒绝发送商品
     *
     * @param sendgoodsId
     * @return
     */
    @RequestMapping(value = "refuseSendgoodsState.json", name = "拒绝发送商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsState(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".refuseSendgoodsState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return this.sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6, 1, null);
    }

    @RequestMapping(value = "sgOrderExcel.json", name = "发货单导出")
    @ResponseBody
    public HtmlJsonReBean sgOrderExcel(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        String fileName = "SendOutGoodsOrderExcel";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

            UserSession userSession = this.getUserSession(request);
            if (null == userSession) {
                return new HtmlJsonReBean("未登录");
            }

            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "retailer");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "retailerDetail");
            }

            param.put("rows", 200);

        }
        logger.error(CODE + ".sgOrderExcel.param", param.toString() + "====" + fileName);
        exportExcelAsy(param, request, fileName, "sg.sendgoods.querySgSendgoodsPageReDomain");

        return new HtmlJsonReBean();
    }


    /**
     * 审核查询发送商品服务分页列表
     *
     * @param request
     * @return SupQueryResult<SgSendgoodsReDomain>
     */
    @RequestMapping(value = "querySendgoodsAudiPage.json", name = "审核查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.remove("channelCode");
        Map<String, Object> result =  HtmlUtil.buildPageMap(request);
        setMap(result,request);
        UserSession userSession = getUserSession(request);
        param.put("memberCode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        param.put("memberCcode", userSession.getUserPcode());
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        //导出功能
        Boolean  flag =Boolean.valueOf(exportFlag);
        if (flag){
            String excelTemplate = "SendgoodsAudiExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate") + "";
            }
            String fileName = "SendgoodsAudiPage";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.SendgoodsAudiPageExcelParam());
            try {
                exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain", excelTemplate);
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
                return null;
            }
            return  new SupQueryResult();
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = this.sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())){
            for (SgSendgoodsReDomain sgSendgoodsReDomain:sgSendgoodsReDomainSupQueryResult.getList()){
                map.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = this.sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())){
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }

                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = this.sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum =BigDecimal.ZERO;//已发货数量
                BigDecimal contractSendnumMoney =BigDecimal.ZERO;//已发货金额
                BigDecimal contractOremoney =BigDecimal.ZERO;//未发货金额
                BigDecimal sendgoodsNums =BigDecimal.ZERO;//销售数量
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())){
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                    for (SgSendgoodsGoodsReDomain goodsItem:sgSendgoodsGoodsReDomainPage.getList()){
                        if(null != goodsItem.getSendgoodsGoodsCamount()){
                            contractSendnum=contractSendnum.add(goodsItem.getSendgoodsGoodsCamount());
                            contractSendnumMoney = contractSendnumMoney.add((goodsItem.getContractGoodsPrice().multiply(goodsItem.getSendgoodsGoodsCamount()))).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                            contractOremoney = contractOremoney.add((goodsItem.getContractGoodsMoney().subtract(goodsItem.getContractGoodsPrice().multiply(goodsItem.getSendgoodsGoodsCamount())))).setScale(2,BigDecimal.ROUND_HALF_DOWN);
                        }
                        sendgoodsNums =sendgoodsNums.add(goodsItem.getGoodsCamount());
                    }
                }
                //销售数量
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                //已发货数量
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                //未发货金额
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                //发货金额
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);

                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null){
                    //发货渠道 资质等级
                    sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
                    //发货渠道 区域
                    sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
                    //发货渠道 服务人员
                    sgSendgoodsReDomain.setEmployeeName(userinfoByCode.getUserinfoOcode());
                }
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
    }

}
