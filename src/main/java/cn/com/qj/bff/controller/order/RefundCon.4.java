package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crms.OrderStateEnums;
import cn.com.qj.bff.domain.dd.DdFalgSettingDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.oc.OcRefundDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value = "/web/oc/refund",name="退款服务")
public class RefundCon extends SpringmvnNewController{

	@Autowired
	private OcRefundService ocRefundService;

	@Autowired
	private DdFalgSettingService ddFalgSettingService;

	@Autowired
	private SgSendgoodsService sgSendgoodsService;

	private HtmlJsonReBean auditPlus(HttpServletRequest request,Map<String,Object>map) {
		logger.info("oc.refund.con.auditPlus.into",map);
		if (null != map && !map.isEmpty()) {
			String refundCode=(String)map.get("refundCode");
			 if (StringUtils.isBlank(refundCode)) {
			     logger.error("oc.refund.con.audit", "param is null");
			        return null;
			    }
			 String tenantCode = getTenantCode(request);
			 Map<String,Object> codeMap=new HashMap<>();
			 codeMap.put("refundCode",refundCode);codeMap.put("tenantCode",tenantCode);
			 OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
			 //已发货的不能退货，给出提示
			if (refundReDomain != null && "B01".equals(refundReDomain.getRefundType())) {
				Map<String, Object> sgMap = new HashMap<>();
				sgMap.put("tenantCode", tenantCode);
				sgMap.put("contractBillcode", refundReDomain.getContractBillcode());
				sgMap.put("dataState", OrderStateEnums.DELIVERED.getCode());
				SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(sgMap);
				if (sgSendgoodsReDomainSupQueryResult != null && CollectionUtils.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"此订单已发货不能退货");
				}
			}
			 
			if (map.get("goodsReceiptArrdess")!=null) {
				OcRefundReDomain newOcRefundDomain = new OcRefundReDomain();
				try { BeanUtils.copyAllPropertys(newOcRefundDomain, refundReDomain);} catch (Exception e) {  }
				newOcRefundDomain.setGoodsReceiptMem(map.get("goodsReceiptMem")==null?"":map.get("goodsReceiptMem").toString());
				newOcRefundDomain.setGoodsReceiptArrdess(map.get("goodsReceiptArrdess")==null?"":map.get("goodsReceiptArrdess").toString());
				newOcRefundDomain.setGoodsReceiptPhone( map.get("goodsReceiptPhone")==null?"":map.get("goodsReceiptPhone").toString());
				newOcRefundDomain.setTenantCode(getTenantCode(request));
				ocRefundService.updateRefundTwo(newOcRefundDomain);
			}
			logger.info("oc.refund.con.auditPlus.into.getRefundByCode", refundReDomain.getRefundId());
			 if (refundReDomain.getDataState()==0){
            	 map.put("dataStatestr", "60");
            	 map.put("backType", "21");
        		 map.put("SgOctractdataStr", refundReDomain.getDataState());
                return  ocRefundService.sendRefundRes(refundCode, tenantCode,map);
             }else{
                 return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"\u5df2\u5ba1\u6838");
            }
		}
		logger.error("oc.refund.con.audit", "map is null");
		return null;

	}
	@RequestMapping(value = "res.json", name = "撤销申请")
    @ResponseBody
    public HtmlJsonReBean res(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
        	String refundCode=(String)map.get("refundCode");
        	if (StringUtils.isBlank(refundCode)) {
	            logger.error("oc.refund.con.res", "param is null");
	            return null;
	        }
        	String tenantCode = getTenantCode(request);
        	Map<String,Object> codeMap=new HashMap<>();
        	codeMap.put("refundCode",refundCode);codeMap.put("tenantCode",tenantCode);
        	UserSession userSession = getUserSession(request);
        	OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
        	if(null==refundReDomain){
        		logger.error("oc.refund.con.res", "refundReDomain is null");
        		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"无数据");
        	}
        	if(!userSession.getUserPcode().equals(refundReDomain.getMemberBcode())){
        		logger.error("oc.refund.con.res", "getMemberBcode is null");
        		return null;
        	}
             if (refundReDomain.getDataState()==0){
                return  ocRefundService.updateRefundRes(refundCode, tenantCode, map);
             }else{
            	 map.put("refundUcode", userSession.getUserCode());
            	 map.put("refundUname", userSession.getUserName());
            	 map.put("refundAudate", new Date());
            	 ocRefundService.updateRefundExamine(map, tenantCode, refundCode);
            	 sendReFundOrderBigData(refundReDomain);
                 return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单状态已更改，撤销失败");
            }
        }
        logger.error("oc.refund.con.audit", "map is null");
        return null;
    }

	@RequestMapping(value = "queryRefCause.json", name = "获取退货理由")
    @ResponseBody
    public List<DdFalgSettingReDomain> queryRefCause(HttpServletRequest request) {
        String tenantCode=getTenantCode(request);
		 Map<String, Object> paramStr = new HashMap<String, Object>();
		 paramStr.put("flagSettingScope", "refundExAdmin");
	 	 paramStr.put("flagSettingType","refundExAdmin");
	 	 paramStr.put("tenantCode", tenantCode);
		 paramStr.put("channelCode", BaseInterUtil.getChannelCode(request));
		 paramStr.put("goodsClass", "B2B");
        SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(paramStr);
        if (qlist != null && !ListUtil.isEmpty(qlist.getRows())) {
            return qlist.getRows();
        } else {
            logger.error("oc.refund.con.queryRefCause.qlist.", "is null"+paramStr);
            return null;
        }
    }

	@RequestMapping(value = "queryRefCauseForMini.json", name = "获取退货理由")
	@ResponseBody
	public List<DdFalgSettingReDomain> queryRefCauseForMini(HttpServletRequest request) {
		String tenantCode=getTenantCode(request);
		Map<String, Object> paramStr = assemMapBuyParam(request);
		String flagSettingType=null==paramStr.get("flagSettingType")?"refundEx":(String)paramStr.get("flagSettingType");
		paramStr.put("flagSettingScope", "refundExMini");
		paramStr.put("flagSettingType","refundExMini");
		paramStr.put("memberMcode",getUserSession(request).getUserinfoParentCode());
		paramStr.put("tenantCode", tenantCode);
		SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(paramStr);
		if (qlist != null && !ListUtil.isEmpty(qlist.getRows())) {
			return qlist.getRows();
		} else {
			logger.error("oc.refund.con.queryRefCause.qlist.", "is null"+paramStr);
			return null;
		}
	}


    @RequestMapping(value = "refuseApplication.json", name = "运营端拒绝售后申请")
    @ResponseBody
    public HtmlJsonReBean refuseApplication(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            String refundCode = (String) map.get("refundCode");
            if (StringUtils.isBlank(refundCode)) {
                logger.error("oc.refund.con.res", "refundCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundCode is null");
            }
            String tenantCode = getTenantCode(request);
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("refundCode", refundCode);
            codeMap.put("tenantCode", tenantCode);
            OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
            if (refundReDomain.getDataState() != 0) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单信息有误");
            }
            map.put("backType", "1");
            HtmlJsonReBean htmlJsonReBean=ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
            if (null!= htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                sendReFundOrderBigData(refundReDomain);
            }
             return htmlJsonReBean;
        }
        logger.error("oc.refund.con.audit", "map is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
    }


    @RequestMapping(value = "refuseGoods.json", name = "运营端拒绝收货")
    @ResponseBody
    public HtmlJsonReBean refuseGoods(HttpServletRequest request, @RequestParam Map<String, Object> map) {
        if (null != map && !map.isEmpty()) {
            String refundCode = (String) map.get("refundCode");
            if (StringUtils.isBlank(refundCode)) {
                logger.error("oc.refund.con.res", "refundCode is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundCode is null");
            }
            String tenantCode = getTenantCode(request);
            Map<String, Object> codeMap = new HashMap<>();
            codeMap.put("refundCode", refundCode);
            codeMap.put("tenantCode", tenantCode);
            OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
            if (refundReDomain.getDataState() != 2) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单信息有误");
            }

            HtmlJsonReBean htmlJsonReBean=ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
            if (null!= htmlJsonReBean && !htmlJsonReBean.isSuccess()) {
                sendReFundOrderBigData(refundReDomain);
            }
            return htmlJsonReBean;
        }
        logger.error("oc.refund.con.audit", "map is null");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
    }

    @RequestMapping(value = "saveFalgSetting.json", name = "增加退货理由")
    @ResponseBody
    public HtmlJsonReBean saveFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error("oc.refund.con.saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ddFalgSettingDomain.setFlagSettingScope("flagSettingScope");
        ddFalgSettingDomain.setFlagSettingType("refCause");
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.saveFalgSetting(ddFalgSettingDomain);

    }

    @RequestMapping(value = "deleteFalgSetting.json", name = "删除退货理由")
    @ResponseBody
    public HtmlJsonReBean deleteFalgSetting(String flagSettingId) {
        if (StringUtils.isBlank(flagSettingId)) {
            logger.error("oc.refund.con.deleteFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ddFalgSettingService.deleteFalgSetting(Integer.valueOf(flagSettingId));

    }

    @RequestMapping(value = "updateFalgSetting.json", name = "修改退货理由")
    @ResponseBody
    public HtmlJsonReBean updateFalgSetting(HttpServletRequest request, DdFalgSettingDomain ddFalgSettingDomain) {
        if (null == ddFalgSettingDomain) {
            logger.error("oc.refund.con.saveFalgSetting", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        ddFalgSettingDomain.setFlagSettingScope("flagSettingScope");
        ddFalgSettingDomain.setFlagSettingType("refCause");
        ddFalgSettingDomain.setTenantCode(getTenantCode(request));
        return ddFalgSettingService.updateFalgSetting(ddFalgSettingDomain);

    }

    @RequestMapping(value = "updateRefundExamine.json", name = "修改退货理由")
    @ResponseBody
    public HtmlJsonReBean updateRefundExamine(HttpServletRequest request, OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            logger.error("oc.refund.con.updateRefundExamine", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map <String,Object> map = new HashMap<>();
        map.put("refundAudate", ocRefundDomain.getRefundAudate());
        map.put("refundUex", ocRefundDomain.getRefundUex());
        map.put("refundUcode", ocRefundDomain.getRefundUcode());
        map.put("refundUname", ocRefundDomain.getRefundUname());
        UserSession userSession = getUserSession(request);
        String tenantCode = userSession.getTenantCode();

        String refundCode = ocRefundDomain.getRefundCode();
        return ocRefundService.updateRefundExamine(map,tenantCode,refundCode);

    }

    /**
     * 推送售后单信息大数据
     */
    public void sendReFundOrderBigData(OcRefundDomain ocRefundDomain) {
        if (null == ocRefundDomain) {
            return;
        }
        String bigdataFlag = SupDisUtil.getMap("DdFalgSetting-key", ocRefundDomain.getTenantCode() + "-bigdata-bigdataflag");
        if (StringUtils.isBlank(bigdataFlag) || !"true".equals(bigdataFlag)) {
            return;
        }
        String value = "{\"paasLabel\":\"refundOrder\",\"message\":" + JsonUtil.buildNormalBinder().toJson(ocRefundDomain) + "}";
        PostParamMap<String, Object> pmap = new PostParamMap<>("kafka.adapter.sendProducerInfo");
        pmap.putParam("topic", "paas_business");
        pmap.putParam("value", value);
        htmlIBaseService.sendMesReBeanInAsync(pmap);
    }


	@RequestMapping(value = "queryOcRefundPage.json", name = "查询退款服务分页列表")
    @ResponseBody
    public SupQueryResult<OcRefundReDomain> queryOcRefundPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocRefundService.queryRefundReDomainPage(param);
	}

	@RequestMapping(value = "supplierOcAudit.json", name = "供应商审核通过（退款服务）")
    @ResponseBody
    public HtmlJsonReBean supplierOcAudit(HttpServletRequest request, @RequestParam Map<String, Object> map) {
		return auditPlus(request, map);
	}

	@RequestMapping(value = "getRefundPlat.json", name = "获取退款服务信息（平台）")
    @ResponseBody
    public OcRefundReDomain getRefundPlat(Integer refundId) {
		if (StringUtils.isBlank(refundId)) {
            logger.error("oc.refund.con.getRefundPlat", "param is null");
            return null;
        }
		return ocRefundService.getRefund(refundId);
	}

	@RequestMapping(value = "getRefundByCodeForC.json", name = "根据CODE获取退款服务信息-C端退货物流")
    @ResponseBody
    public OcRefundReDomain getRefundByCodeForC(HttpServletRequest request,String refundCode) {
	    if (null ==refundCode) {
	    	logger.error("oc.refund.con.getRefundByCodeForC.refundCode", "param is null");
	        return null;
	    }
	    Map<String,Object> map=new HashMap<>();
	    map.put("refundCode",refundCode);map.put("tenantCode",getTenantCode(request));
		return ocRefundService.getRefundByCode(map);
	}

	@RequestMapping(value = "sendGoodsForC.json", name = "发货（填写物流信息）-C端")
    @ResponseBody
    public HtmlJsonReBean sendGoodsForC(HttpServletRequest request, @RequestParam Map<String, Object> map) {
		if (null != map && !map.isEmpty()) {
			String refundCode=(String)map.get("refundCode");
			 if (StringUtils.isBlank(refundCode)) {
			     logger.error("oc.refund.con.sendGoodsForC", "param is null");
			        return null;
			    }
			String tenantCode = getTenantCode(request);
			return  ocRefundService.sendRefundRes(refundCode, tenantCode,map);
			}
		logger.error("oc.refund.con.sendGoodsForC", "map is null");
		return null;
	}

	@RequestMapping(value = "queryRefundPlatForBalance.json", name = "平台查看全渠道退款对账列表")
    @ResponseBody
    public List<OcRefundReDomain> queryRefundPlatForBalance(HttpServletRequest request,String memberCcode) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null==param ) {
            return null;
        }
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("contractState", "4");
		param.put("dataState", "4");
		String erpFlag = (String)param.get("erpFlag");
		if (StringUtils.isBlank(erpFlag)) {
			erpFlag="0";
		}
		SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult=ocRefundService.queryRefundReDomainPage(param);
		if(null!=ocRefundReDomainSupQueryResult && !ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())){
			return create(ocRefundReDomainSupQueryResult.getList(),erpFlag);
		}
		logger.debug("oc.refund.con.queryRefundPlatForBalance.ocRefundReDomainSupQueryResult.null","param=="+ JsonUtil.buildNonDefaultBinder().toJson(param));
		return  null;
	}

	@RequestMapping(value = "queryRefundUserForBalance.json", name = "门店查看全渠道退款对账列表")
    @ResponseBody
    public List<OcRefundReDomain> queryRefundUserForBalance(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			return null;
		}
		if (null==param ) {
			return null;
		}
		param.put("memberCcode",userSession.getUserPcode());
		param.put("order", true);
		param.put("fuzzy", true);
		param.put("contractState", "4");
		param.put("dataState", "4");
		String erpFlag = (String)param.get("erpFlag");
		if (StringUtils.isBlank(erpFlag)) {
			erpFlag="0";
		}
		SupQueryResult<OcRefundReDomain> ocRefundReDomainSupQueryResult=ocRefundService.queryRefundReDomainPage(param);
		if(null!=ocRefundReDomainSupQueryResult && !ListUtil.isEmpty(ocRefundReDomainSupQueryResult.getList())){
			return create(ocRefundReDomainSupQueryResult.getList(),erpFlag);
		}
		logger.debug("oc.refund.con.queryRefundPlatForBalance.ocRefundReDomainSupQueryResult.null","param=="+ JsonUtil.buildNonDefaultBinder().toJson(param));
		return  null;
	}


}
