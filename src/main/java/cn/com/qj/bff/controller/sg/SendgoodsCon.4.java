package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
@Controller
public class SendgoodsCon extends SpringmvnNewController {

    private static String CODE = "sg.sendgoods.con";
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    @Autowired
    private OcContractService ocContractService;


    @RequestMapping(value = "querySendgoodsDataPage.json", name = "查询发货推送数据分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsDataReDomain> querySendgoodsDataPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsDataPage(param);
    }

    @RequestMapping(value = "updateSendgoodsDataState.json", name = "更新发货推送数据状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsApiState(String sendgoodsDataId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsDataId)) {
            logger.error(CODE + ".updateSendgoodsDataState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.updateSendgoodsDataState(Integer.valueOf(sendgoodsDataId), dataState, oldDataState, null);
    }

    /**
     * 添加发货推送数据
     */

    @RequestMapping(value = "saveSendgoodsDataBak.json", name = "增加发货推送数据")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsDataBak(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {

        if (null == sgSendgoodsDatabakDomain) {
            logger.error(CODE + ".saveSendgoodsDataBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDatabakDomain.setTenantCode(this.getTenantCode(request));

        return sgSendgoodsService.saveSendgoodsDatabak(sgSendgoodsDatabakDomain);
    }

    @RequestMapping(value = "getSendgoodsDataBak.json", name = "获取发货推送数据")
    @ResponseBody
    public SgSendgoodsDatabakReDomain getSendgoodsDataBak(Integer sendgoodsDatabakId) {
        if (StringUtils.isBlank(sendgoodsDatabakId)) {
            logger.error(CODE + ".getSendgoodsDataBak", "param is null");
            return null;
        }
        return sgSendgoodsService.getSendgoodsDatabak(sendgoodsDatabakId);
    }

    /**
     * 更新
     */

    @RequestMapping(value = "updateSendgoodsDataBak.json", name = "更新发货推送数据")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDatabakDomain sgSendgoodsDatabakDomain) {

        if (null == sgSendgoodsDatabakDomain) {
            logger.error(CODE + ".updateSendgoodsDataBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDatabakDomain.setTenantCode(this.getTenantCode(request));
        return sgSendgoodsService.updateSendgoodsDatabak(sgSendgoodsDatabakDomain);
    }

    /**
     * 根据id删除数据
     */

    @RequestMapping(value = "deleteSendgoodsDataBak.json", name = "删除发货推送数据")
    @ResponseBody
    public HtmlJsonReBean deleteSendgoodsDataBak(Integer sendgoodsDatabakId) {

        if (StringUtils.isBlank(sendgoodsDatabakId)) {
            logger.error(CODE + ".deleteSendgoodsDataBak", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.deleteSendgoodsDatabak(sendgoodsDatabakId);
    }

    /**
     * 查询分页信息
     */
    @RequestMapping(value = "querySendgoodsDataBakPage.json", name = "查询发货推送数据分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsDatabakReDomain> querySendgoodsDataBakPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsDatabakPage(param);
    }


    @RequestMapping(value = "updateSendgoodsDataBakState.json", name = "更新发货推送数据状态")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsDataBakState(String sendgoodsDatabakId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsDatabakId)) {
            logger.error(CODE + ".updateSendgoodsDataState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.updateSendgoodsDatabakState(Integer.valueOf(sendgoodsDatabakId), dataState, oldDataState, null);
    }


    @RequestMapping(value = "querySendgoodsPageForSup.json", name = "商家查询发货列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForSup(HttpServletRequest request) {
        Map<String, Object> param = getSupplierCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.querySendgoodsPage(param);
    }

    @RequestMapping(value = "getSendgoodsForSup.json", name = "商家获取发送商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getSendgoodsForSup(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".getSendgoodsForSup", "param is null");
            return null;
        }
        return sgSendgoodsService.getSendgoods(sendgoodsId);
    }

    @RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request,String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsPackageForSup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sendSaveSendgoodsPackage(request,paramStr);
    }

    @RequestMapping(value = "getContractByCodeSg.json", name = "获取订单详情（发货）")
    @ResponseBody
    public OcContractReDomain getContractByCodeSg(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        Map<String,Object>param=getPageQueryMapParams(request);
        param.put("contractBillcode",contractBillcode);
        return ocContractService.getContractByCode(param);
    }

    @RequestMapping(value = "saveSendgoodsSg.json", name = "增加发送商品服务（发货）")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsSg(HttpServletRequest request,String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsSg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveSendGoods(request,paramStr);
    }

    @RequestMapping(value = "getAudiSendgoodsForMem.json", name = "用户获取审核商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getAudiSendgoodsForMem(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".getAudiSendgoods", "param is null");
            return null;
        }
        return sgSendgoodsService.getSendgoods(sendgoodsId);
    }

    @RequestMapping(value = "editSendgoodsStateForMem.json", name = "用户审核发货商品")
    @ResponseBody
    public HtmlJsonReBean editSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".editSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 2,1,null);
    }

    @RequestMapping(value = "refuseSendgoodsStateForMem.json", name = "用户拒绝发货商品")
    @ResponseBody
    public HtmlJsonReBean refuseSendgoodsStateForMem(String sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".refuseSendgoodsStateForMem", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.updateSendgoodsState(Integer.valueOf(sendgoodsId), 6,1,null);
    }

    @RequestMapping(value = "saveExSendgoodsGoods.json", name = "发货单换货服务")
    @ResponseBody
    public HtmlJsonReBean saveExSendgoodsGoods(HttpServletRequest request,String  sgGoodsDomainStr) {
        if(StringUtils.isBlank(sgGoodsDomainStr)){
            logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //反序列化
        List<SgSendgoodsGoodsDomain> sgSendgoodsGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(sgGoodsDomainStr,SgSendgoodsGoodsDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsGoodsDomainList)){
            logger.error(CODE + ".saveExContractGoods.sgSendgoodsGoodsDomainList", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        for (SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain : sgSendgoodsGoodsDomainList) {
            if(StringUtils.isBlank(sgSendgoodsGoodsDomain.getSendgoodsGoodsOldcode())){
                logger.error(CODE + ".saveExContractGoods.getSendgoodsGoodsOldcode", "getSendgoodsGoodsOldcode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "没有关联上父级");
            }
            sgSendgoodsGoodsDomain.setTenantCode(this.getTenantCode(request));
        }

        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.saveExSendgoodsGoods(sgSendgoodsGoodsDomainList);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "updateContractgoodsInfo.json", name = "回写订单池和订单的发货商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractgoodsInfo(HttpServletRequest request,String  sgGoodsDomainStr) {
        if(StringUtils.isBlank(sgGoodsDomainStr)){
            logger.error(CODE + ".saveExSendgoodsGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        //反序列化
        SgSendgoodsDomain sgSendgoodsDomain = JsonUtil.buildNormalBinder().getJsonToObject(sgGoodsDomainStr,SgSendgoodsDomain.class);
        if (sgSendgoodsDomain==null){
            logger.error(CODE + ".saveExContractGoods.sgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        HtmlJsonReBean htmlJsonReBean = sgSendgoodsService.updateContractgoodsInfo(sgSendgoodsDomain);
        return htmlJsonReBean;
    }


    @RequestMapping(value = "updateSendgoodsPrintNumByCode.json", name = "更新发货单打印次数-自动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
       return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    @RequestMapping(value = "updateSendgoodsPrintNumManualByCode.json", name = "更新发货单打印次数-手动")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsPrintNumManualByCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return sgSendgoodsService.updateSendgoodsPrintNumByCode(param);
    }

    @RequestMapping(value = "queryDataCount.json", name = "统计oms订单，发货单，退货单数据统计及最新数据")
    @ResponseBody
    public HtmlJsonReBean queryDataCount(HttpServletRequest request,String achieveflag) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String,Object> map=new HashMap<>();
        param.put("memberCcode",userSession.getUserPcode());
        param.put("dataState","0");
        //查询退换货申请
        String ocRefundCount = sgSendgoodsService.queryOcRefundCount(param);
        map.put("ocRefund",ocRefundCount);
        //查询待退货
        param.put("dataState","2");
        String sgContractCount = sgSendgoodsService.querySgContractCount(param);
        map.put("sgocctract_state_moneypay",sgContractCount);
        //查询待拣货
        param.remove("memberCcode");
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","9,-2");
        String sgSendgoodsCount = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_picking_state",sgSendgoodsCount);
        //查询待配送
        param.put("dataState","10,11");
        param.put("contractPumode","0,2");
        String sgSendgoodsPickCount = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_waiting_state",sgSendgoodsPickCount);
        //查询配送中
        param.put("dataState","3");
        String sgSendgoods = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_peisong_state",sgSendgoods);

        //查询完成
        achieveflag = param.get("achieveflag")==null ? "" : param.get("achieveflag").toString();
        if (StringUtils.isNotBlank(achieveflag)){
            param.put("dataState","7");
            param.remove("contractPumode");
            String sgSendgoodsComCount = sgSendgoodsService.querySgSendgoodsCount(param);
            map.put("sendgoods_com",sgSendgoodsComCount);
        }

        //查询分销商自提单
        param.put("memberCode",userSession.getUserPcode());
        param.put("dataState","10");
        param.put("contractPumode","1");
        String sgSendgoodsSelfDel = sgSendgoodsService.querySgSendgoodsCount(param);
        map.put("sendgoods_selfDel",sgSendgoodsSelfDel);
        //查询分销商一件代发订单
        achieveflag = param.get("excOrderflag")==null ? "" : param.get("excOrderflag").toString();
        if (StringUtils.isNotBlank(achieveflag)){
            param.put("contractSendstate","0");
            param.remove("memberCode");
            param.put("memberCcode",userSession.getUserPcode());
            param.remove("dataState");
            param.remove("contractPumode");
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            String format = sdf.format(new Date());
            String startDate = format+ " 00:00:00";
            String endDate = format + " 23:59:59";
            param.put("startDate",startDate);
            param.put("endDate",endDate);
            String sgSendgoodsComCount = sgSendgoodsService.queryDisContractCount(param);
            map.put("dis_excContract",sgSendgoodsComCount);
        }
        return new HtmlJsonReBean("success","",map);
    }

    @RequestMapping(value = "autoSend.json", name = "发货调度")
    @ResponseBody
    public HtmlJsonReBean autoSend() {
        return sgSendgoodsService.autoSend();
    }

    @RequestMapping(value = "saveSendgoodsNext.json", name = "发货单下一步")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNext(HttpServletRequest request,String sendgoodsCode) {
        Map<String,Object>param=assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode,getTenantCode(request),param);
    }

    @RequestMapping(value = "saveSendgoodsNextStr.json", name = "发货单下一步1")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsNextStr(HttpServletRequest request,String sendgoodsCode) {
        Map<String,Object>param=assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return sgSendgoodsService.sendSendgoodsNext(sendgoodsCode,getTenantCode(request),param);
    }

    @RequestMapping(value = "updateSegoods.json", name = "订单支付")
    @ResponseBody
    public HtmlJsonReBean updateSegoods(HttpServletRequest request, SgSendgoodsDomain sgSendgoodsDomain) {
        logger.debug("controller1111111111"+sgSendgoodsDomain);

        if (null == sgSendgoodsDomain) {
            logger.error(CODE + ".updateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }
}
