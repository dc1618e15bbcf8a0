package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/oc/contract", name="用户端订单服务")
public class ContractCon extends ContractComCon{
    @Autowired
    private RsSkuService rsSkuService;

    @RequestMapping(value = {"saveContractsaleStoreEditBatch.json"}, name = "订单修改(直营店)")
    @ResponseBody
    public HtmlJsonReBean saveContractsaleStoreEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> list1 = new ArrayList<>();
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            this.logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        List<String> stringList = new ArrayList<>();
        List<OcContractGoodsDomain> ocContractGoodsReDomainList = new ArrayList();
        List<OcContractGoodsDomain> deGoodsReDomainList = new ArrayList();
        for (OcContractEditDomain ocContractEditDomain : ocContractEditDomainList) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("contractGoodsCode", ocContractEditDomain.getContractEditTbno());
            stringObjectMap.put("tenantCode", ocContractEditDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsReDomain = ocContractService.getContractGoodsByCode(stringObjectMap);
            if (contractGoodsReDomain == null) {
                this.logger.error("oc.contract.con.checkContractEditBatch.params====", stringObjectMap);

                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            contractGoodsReDomain.setGoodsCamount(new BigDecimal(ocContractEditDomain.getContractEditValue()));
            int c = BigDecimal.ZERO.compareTo(new BigDecimal(ocContractEditDomain.getContractEditValue()));
            if (c==0){
                deGoodsReDomainList.add(contractGoodsReDomain);
            }
            list1.add(ocContractEditDomain);
            ocContractGoodsReDomainList.add(contractGoodsReDomain);

            Map<String, Object> skuMap = new HashMap<>();
            skuMap.put("skuNo",contractGoodsReDomain.getSkuNo());
            skuMap.put("tenantCode",ocContractEditDomain.getTenantCode());
            DisChannel disChannel = getChannel(contractGoodsReDomain.getMemberBcode(), "6",contractGoodsReDomain.getTenantCode());
            if (null == disChannel) {
                this.logger.error("oc.contract.con.saveContractsaleStoreEditBatch.disChannel====", contractGoodsReDomain.getMemberBcode());
                String exas = "商品数据" + contractGoodsReDomain.getSkuNo() + "有问题，请将该商品重新上下架";
                stringList.add(exas);
                continue;
            }
            skuMap.put("channelCode",disChannel.getChannelCode());


            SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(skuMap);
            if (ListUtil.isEmpty(rsSkuReDomainSupQueryResult.getList())) {
                this.logger.error("oc.contract.con.saveContractsaleStoreEditBatch.rsSkuReDomainSupQueryResult====", skuMap);
                String exas = "订单商品数据" + contractGoodsReDomain.getSkuNo() + "有问题，请查看商品列表是否存在该商品";
                stringList.add(exas);
                continue;
            }
            RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
            if (rsSkuReDomain.getGoodsSupplynum().compareTo(new BigDecimal(ocContractEditDomain.getContractEditValue()))==-1){
                this.logger.error("oc.contract.con.saveContractsaleStoreEditBatch.当前商品库存不足", contractGoodsReDomain.getGoodsSupplynum());
                String exas = "订单商品数据" + contractGoodsReDomain.getSkuNo() + "当前商品库存不足，请添加数据后在做修改";
                stringList.add(exas);
            }
        }
        if (ListUtil.isNotEmpty(stringList)){
            return new HtmlJsonReBean(stringList);
        }

        if (ListUtil.isNotEmpty(ocContractGoodsReDomainList)){
            this.logger.error("oc.contract.con.saveContractsaleStoreEditBatch.ocContractGoodsReDomainList====", JsonUtil.buildNormalBinder().toJson(ocContractGoodsReDomainList));
            ocContractService.updateContractNum(ocContractGoodsReDomainList);
        }


        HtmlJsonReBean htmlJsonReBean =  ocContractService.sendSaveContractEditBatch(list1);
        if (ListUtil.isNotEmpty(deGoodsReDomainList)){
            this.logger.error("oc.contract.con.saveContractsaleStoreEditBatch.deGoodsReDomainList====", JsonUtil.buildNormalBinder().toJson(deGoodsReDomainList));
            for (OcContractGoodsDomain ocContractGoodsReDomain : deGoodsReDomainList){
                Map<String, Object> map = new HashMap<>();
                map.put("contractGoodsCode",ocContractGoodsReDomain.getContractGoodsCode());
                ocContractService.delContractGoodsByCode(map);
            }

        }
        return htmlJsonReBean;
    }

    protected DisChannel getChannel(String memberCode, String channelSort, String tenantCode) {
        if ((StringUtils.isBlank(memberCode)) || (StringUtils.isBlank(tenantCode)) || (StringUtils.isBlank(channelSort))) {
            return null;
        }
        DisChannel disChannel = (DisChannel)SupDisUtil.getMapJson("DisChannel-memberCode", memberCode +"-"+ channelSort +"-"+tenantCode,DisChannel.class);
        return disChannel;
    }

    @RequestMapping(value = {"saveContractEditBatch.json"}, name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            this.logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        for (OcContractEditDomain ocContractEditDomain : ocContractEditDomainList) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("contractGoodsCode", ocContractEditDomain.getContractEditTbno());
            stringObjectMap.put("tenantCode", ocContractEditDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsReDomain = ocContractService.getContractGoodsByCode(stringObjectMap);
            if (contractGoodsReDomain == null) {
                this.logger.error("oc.contract.con.checkContractEditBatch.params====", stringObjectMap);

                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            if (contractGoodsReDomain.getGoodsCamount().compareTo(new BigDecimal(ocContractEditDomain.getContractEditValue()))==0){
                continue;
            }
            OcContractGoodsDomain ocContractGoodsDomain = this.checkContractGoodsPm(contractGoodsReDomain, getUserSession(request));
            this.logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
            BigDecimal needNum = ocContractGoodsDomain.getGoodsMinnum();
            if (needNum == null){
                needNum = BigDecimal.ZERO;
            }
            if (new BigDecimal(ocContractEditDomain.getContractEditValue()).compareTo(needNum)<0){
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为"+needNum+"件，无法调整~");
            }
            BigDecimal goodsTopweight = ocContractGoodsDomain.getGoodsTopweight();
            BigDecimal goodsNum = new BigDecimal(ocContractEditDomain.getContractEditValue()).subtract(new BigDecimal(ocContractEditDomain.getContractEditOldvalue()));
            this.logger.error("oc.contract.con.checkContractEditBatch.goodsTopweight", goodsTopweight+"-"+goodsNum);
            if (goodsTopweight!=null&&goodsNum.compareTo(goodsTopweight)>0){
                return new HtmlJsonReBean("error", "总限购为"+goodsTopweight+"件,当前总购买量为"+ocContractEditDomain.getContractEditValue()+"件，无法调整~");
            }
            BigDecimal goodsNumSum = contractGoodsReDomain.getContractGoodsSendnum();
            if (goodsNumSum == null){
                goodsNumSum = BigDecimal.ZERO;
            }
            if (new BigDecimal(ocContractEditDomain.getContractEditValue()).compareTo(goodsNumSum)<0){
                return new HtmlJsonReBean("error", "当前预售订单已批"+goodsNumSum+"件，无法调整~");
            }
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    @RequestMapping(value = {"saveContractEditList.json"}, name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditList(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error("oc.contract.con.saveContractEditBatch", "paramStr is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            this.logger.error("oc.contract.con.saveContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    @RequestMapping(value = {"updateContractByCode.json"}, name="更新订单属性")
    @ResponseBody
    public HtmlJsonReBean updateContractByCode(HttpServletRequest request,String contractBillcode){
        if (StringUtils.isEmpty(contractBillcode)) {
            this.logger.error("oc.contract.con.updateContractByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = assemMapParam(request);
        String memo = null != param && null != param.get("memo") ? (String)param.get("memo") : null;
        UserSession userSession = getUserSession(request);
        Map<String, Object> map = new HashMap<>();
        map.put("userCode",userSession.getUserPcode());
        map.put("userName",userSession.getUserName());
        map.put("contractInvoicedate",new Date());
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode",contractBillcode);
        map.put("memo",memo);
        return updateContractByCode(map);
    }

    @RequestMapping(value = {"saveContractEditBatchNew.json"}, name = "订单修改优惠券记录批量新增")
    @ResponseBody
    public HtmlJsonReBean saveContractEditBatchNew(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error("oc.contract.con.saveContractEditBatchNew", "paramStr is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            this.logger.error("oc.contract.con.saveContractEditBatchNew.list", paramStr);

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return ocContractService.sendSaveContractEditBatch(ocContractEditDomainList);
    }

    @RequestMapping(value = {"checkContractEditBatch.json"}, name = "订单修改记录批量新增")
    @ResponseBody
    public HtmlJsonReBean checkContractEditBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            this.logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");

            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractEditDomain> ocContractEditDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
        if (ListUtil.isEmpty(ocContractEditDomainList)) {
            this.logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        for (OcContractEditDomain ocContractEditDomain : ocContractEditDomainList) {
            Map<String, Object> stringObjectMap = new HashMap<>();
            stringObjectMap.put("contractGoodsCode", ocContractEditDomain.getContractEditTbno());
            stringObjectMap.put("tenantCode", ocContractEditDomain.getTenantCode());
            OcContractGoodsReDomain contractGoodsReDomain = ocContractService.getContractGoodsByCode(stringObjectMap);
            if (contractGoodsReDomain == null) {
                this.logger.error("oc.contract.con.checkContractEditBatch.params====", stringObjectMap);

                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
            }
            if (contractGoodsReDomain.getGoodsCamount().compareTo(new BigDecimal(ocContractEditDomain.getContractEditValue()))==0){
                continue;
            }
            OcContractGoodsDomain ocContractGoodsDomain = this.checkContractGoodsPm(contractGoodsReDomain, getUserSession(request));
            this.logger.error("oc.contract.con.checkContractEditBatch.checkSalequota====", JsonUtil.buildNormalBinder().toJson(ocContractGoodsDomain));
            BigDecimal goodsMinnum = ocContractGoodsDomain.getGoodsMinnum();
            if (goodsMinnum == null){
                goodsMinnum = BigDecimal.ZERO;
            }
            if (new BigDecimal(ocContractEditDomain.getContractEditValue()).compareTo(goodsMinnum)<0){
                return new HtmlJsonReBean("error", "预售活动的当前起订数量为"+goodsMinnum+"件，无法调整~");
            }
            BigDecimal goodsTopweight = ocContractGoodsDomain.getGoodsTopweight();
            BigDecimal changeNum = new BigDecimal(ocContractEditDomain.getContractEditValue()).subtract(new BigDecimal(ocContractEditDomain.getContractEditOldvalue()));
            this.logger.error("oc.contract.con.checkContractEditBatch", goodsTopweight+"+"+changeNum);
            if (goodsTopweight!=null&&changeNum.compareTo(goodsTopweight)>0){
                this.logger.error("oc.contract.con.checkContractEditBatch1111", goodsTopweight+"+"+changeNum);
                return new HtmlJsonReBean("error", "总限购为"+goodsTopweight+"件,当前总购买量为"+ocContractEditDomain.getContractEditValue()+"件，无法调整~");
            }
            BigDecimal goodsNumSum = contractGoodsReDomain.getContractGoodsSendnum();
            if (goodsNumSum == null){
                goodsNumSum = BigDecimal.ZERO;
            }
            if (new BigDecimal(ocContractEditDomain.getContractEditValue()).compareTo(goodsNumSum)<0){
                return new HtmlJsonReBean("error", "当前预售订单已批"+goodsNumSum+"件，无法调整~");
            }
        }

        return new HtmlJsonReBean();
    }
}
