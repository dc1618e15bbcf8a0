package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.service.reb.RebUpointsService;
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
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private RebUpointsService rebUpointsService;

    /**
     * 校验当前用户的的返利
     */
    @RequestMapping(value = "checkRebUpoint.json", name = "校验当前用户的的返利")
    @ResponseBody
    public HtmlJsonReBean checkRebUpoint(HttpServletRequest request, String contractBillcode) {

        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.checkRebUpoint.contratctBilcode");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        Map<String, Object> settMap = new HashMap<>();
        settMap.put("tenantCode", this.getTenantCode(request));
        settMap.put("contractSettlBlance", "REB");
        settMap.put("contractBillcode", contractBillcode);
        settMap.put("dataState", 0);
        SupQueryResult<OcContractSettlDomain> supQueryResult = ocContractService.queryContractSettlPage(settMap);
        if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
            return new HtmlJsonReBean();
        }
        OcContractSettlDomain settlDomain = supQueryResult.getList().get(0);
        BigDecimal gMoney = settlDomain.getContractSettlGmoney();
        if(EmptyUtil.isEmpty(gMoney)||gMoney.compareTo(BigDecimal.ZERO)<=0){
            logger.error("oc.contract.con.checkRebUpoint.contratctBilcode", JsonUtil.buildNormalBinder().toJson(settlDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "返利金额错误");
        }
        //返利账户信息
        settMap.clear();
        settMap.put("tenantCode", this.getTenantCode(request));
        settMap.put("memberCode", settlDomain.getMemberBcode());
        SupQueryResult<RebUpointsReDomain> rebUpointsResult = rebUpointsService.queryUpointsPage(settMap);
        if(null == rebUpointsResult || ListUtil.isEmpty(rebUpointsResult.getList())){
            logger.error("oc.contract.con.checkRebUpoint.rebUpointsResult", JsonUtil.buildNormalBinder().toJson(settMap));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无返利账户");
        }
        RebUpointsReDomain reDomain = rebUpointsResult.getList().get(0);
        BigDecimal bigDecimal = reDomain.getUpointsNum();
        if(EmptyUtil.isEmpty(bigDecimal)){
            bigDecimal = BigDecimal.ZERO;
        }
        if(bigDecimal.compareTo(gMoney)<0){
            logger.error("oc.contract.con.checkRebUpoint.rebUpointsResult.bigDecimal", "bigDecimal:"+bigDecimal+"gMoney:"+gMoney);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "返利金额不足");
        }
        return new HtmlJsonReBean();
    }

    /**
     * 重新推送订单
     */
    @RequestMapping(value = "sendContract.json", name = "订单重新推送")
    @ResponseBody
    public HtmlJsonReBean sendContract(HttpServletRequest request, String contractBillcode) {

        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.sendContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession) {
            logger.error("oc.contract.con.sendContract.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
        }

        Map<String, Object> map1 = new HashMap<>();
        map1.put("tenantCode",getTenantCode(request));
        map1.put("contractBillcode",contractBillcode);
        map1.put("dataState","10");
        SupQueryResult<OcContractReDomain> queryResult = ocContractService.queryContractPage(map1);
        if(null == queryResult || ListUtil.isEmpty(queryResult.getList())){
            logger.error("oc.contract.con.sendContract.htmlJsonReBean.map1", JsonUtil.buildNormalBinder().toJson(map1));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无需要推送的订单");
        }
        logger.error("contractBillcode===", contractBillcode);
        return ocContractEngineService.orderSalesQuery(contractBillcode);
    }
}
