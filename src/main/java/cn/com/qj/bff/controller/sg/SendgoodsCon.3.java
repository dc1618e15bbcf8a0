package cn.com.qj.bff.controller.sg;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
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
	private OcContractService ocContractService;
	
	@Autowired
	private UserService userService;
	
	@Autowired
	private CrpUrechargeService crpUrechargeService;
	
	@Autowired
	private VdFaccountOuterService vdFaccountOuterService;
	
	@Autowired
	private RebUpointsService rebUpointsService;
	
	@Autowired
	private VdMemberAccountService vdMemberAccountService;
	
	@RequestMapping(value = "getAudiSendgoods.json", name = "审核获取发送商品服务信息")
	public @ResponseBody SgSendgoodsReDomain getAudiSendgoods(Integer sendgoodsId,String getPrice) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getAudiSendgoods", "param is null");
			return null;
		}
		SgSendgoodsReDomain sendgoods = sgSendgoodsService.getSendgoods(sendgoodsId);

		if (ListUtil.isNotEmpty(sendgoods.getSgSendgoodsGoodsDomainList())){
			for(SgSendgoodsGoodsDomain SgSendgoodsGoodsReDomain:sendgoods.getSgSendgoodsGoodsDomainList()){
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;
                if (null != SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()) {
                    contractSendnumMoney = SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount()).setScale(2, 5);
                    contractOremoney = SgSendgoodsGoodsReDomain.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain.getSendgoodsGoodsCamount())).setScale(2, 5);
                }
                SgSendgoodsGoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                SgSendgoodsGoodsReDomain.setContractOremoney(contractOremoney);
			}
		}
		if(!EmptyUtil.isEmpty(sendgoods) && StringUtils.isNotBlank(getPrice)){
			String memberBcode = sendgoods.getMemberBcode();
			if (StringUtils.isBlank(memberBcode)) {
				return sendgoods;
			}
			HashMap<String, Object> queryMap=new HashMap<>();
			queryMap.put("tenantCode",sendgoods.getTenantCode());
			queryMap.put("userinfoCode",memberBcode);
			queryMap.put("dataState",0);
			SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(queryMap);
			if(!EmptyUtil.isEmpty(crpUrechargeReDomainSupQueryResult)
					&& ListUtil.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList())){
				sendgoods.setCrpUrechargeReDomainList(crpUrechargeReDomainSupQueryResult.getList());
			}
			queryMap.remove("dataState");
			queryMap.remove("userinfoCode");
			queryMap.put("merchantCode",memberBcode);
			SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = queryFaccountOuterPage(queryMap);
			if(!EmptyUtil.isEmpty(vdFaccountInfoSupQueryResult)
					&& ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList())){
				sendgoods.setVdFaccountInfoList(vdFaccountInfoSupQueryResult.getList());
			}
			queryMap.remove("merchantCode");
			queryMap.put("memberCode",memberBcode);
			SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(queryMap);
			if(!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult)
					&& ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList())){
				sendgoods.setRebUpointsReDomainList(rebUpointsReDomainSupQueryResult.getList());
			}
		}
		return sendgoods;
	}

    public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(HashMap<String, Object> queryMap) {

        SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
        List<VdFaccountInfo> list = result.getList();

        if (null == list) {
            logger.error(CODE + ".queryFaccountOuterPage", "list is null");
            return null;
        }
        VdFaccountInfo vdFaccountOuterReDomain = null;
        for (int i = 0; i < list.size(); i++) {
            vdFaccountOuterReDomain = list.get(i);
            String faccountOuterNo = vdFaccountOuterReDomain.getFaccountOuterNo();
            Map<String, Object> params = queryMap;
            if (null != params) {
                params.put("order", true);
                params.put("fuzzy", true);
                params.put("accountId", faccountOuterNo);
                params.remove("dataState");
            }
            SupQueryResult<VdMemberAccountReDomain> result1 = vdMemberAccountService.queryMemberAccountPage(params);
            List<VdMemberAccountReDomain> list1 = result1.getList();
            if (list1.isEmpty()) {
                // the first account without a member account ends the walk
                vdFaccountOuterReDomain.setDataState(0);
                return result;
            } else {
                VdMemberAccountReDomain vdMemberAccountReDomain = list1.get(0);
                vdFaccountOuterReDomain.setDataState(vdMemberAccountReDomain.getDataState());

            }
        }
        return result;
    }
    @RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
	public @ResponseBody OcContractReDomain getContractByCode(HttpServletRequest request,String contractBillcode){
		if (StringUtils.isBlank(contractBillcode)) {
			return null;
		}
		Map<String, Object> param = getPageQueryMapParams(request);
		param.put("contractBillcode", contractBillcode);
		return ocContractService.getContractByCode(param);
	}
    
    @RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
	public @ResponseBody SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("dataStateStr", "2,3");
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractPageReDomain(param);
	}
    
    @RequestMapping(value = "queryContractPagePlatRewrite.json", name = "平台查询订单服务分页列表")
	public @ResponseBody SupQueryResult<OcContractReDomain> queryContractPagePlatRewrite(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("dataStateStr", "2,3");
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractPageReDomain(param);
	}
    
    
    @RequestMapping(value = "saveSendgoodsPackage.json", name = "增加发送包裹服务")
    public @ResponseBody HtmlJsonReBean saveSendgoodsPackage(HttpServletRequest request, SgSendgoodsPackageDomain sgSendgoodsPackageDomain) {
        if (null == sgSendgoodsPackageDomain) {
            logger.error(CODE + ".saveSendgoodsPackage", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
    }
    
    @RequestMapping(value = "saveSendgoodsPackageByMemberCode.json", name = "用户增加发送包裹服务")
    public @ResponseBody HtmlJsonReBean saveSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sendSaveSendgoodsPackage(request, paramStr);
    }
    
    private HtmlJsonReBean sendSaveSendgoodsPackage(HttpServletRequest request, String paramStr) {
    	SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
        sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
	}
    @RequestMapping(value = "saveSendgoodsPackageBatch.json", name = "用户批量增加发送包裹服务")
    public @ResponseBody HtmlJsonReBean saveSendgoodsPackageBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsPackageBatch", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean htmlJsonReBean = null;
        List<SgSendgoodsPackageDomain> sgSendgoodsPackageDomainList;
        try {
            sgSendgoodsPackageDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsPackageDomain.class);
            if (ListUtil.isEmpty(sgSendgoodsPackageDomainList)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
            }
        } catch (Exception e) {
            logger.error(CODE + ".sgSendgoodsPackageDomainList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
        }
        
        for (SgSendgoodsPackageDomain  sgSendgoodsPackageDomain:sgSendgoodsPackageDomainList) {
        	sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
        	htmlJsonReBean = sgSendgoodsService.sendSaveSendgoodsPackage(sgSendgoodsPackageDomain);
		}
        return htmlJsonReBean;
    }
    
    @RequestMapping(value = "updateSendgoodsPackageByMemberCode.json", name = "用户修改发送包裹服务")
    public @ResponseBody HtmlJsonReBean updateSendgoodsPackageByMemberCode(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsPackageDomain sgSendgoodsPackageDomain = (SgSendgoodsPackageDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsPackageDomain.class);
        sgSendgoodsPackageDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.updateSendgoodsPackage(sgSendgoodsPackageDomain);
    }
    
    @RequestMapping(value = "querySendgoodsPackageByMemberCode.json", name = "用户查询发货单服务")
    public @ResponseBody SgSendgoodsPackageReDomain querySendgoodsPackageByMemberCode(HttpServletRequest request,String sendgoodsPackageCode) {
        if (null == sendgoodsPackageCode) {
            logger.error(CODE + ".querySendgoodsPackageByMemberCode", "param is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        return sgSendgoodsService.getSendgoodsPackageByCode(tenantCode, sendgoodsPackageCode);
    }
    @RequestMapping(value = "pushSubordinateSendgoods.json", name = "用户推送下级发货单服务")
	public @ResponseBody HtmlJsonReBean pushSubordinateSendgoods(HttpServletRequest request,String paramStr,String userinfoCode) {
        if (StringUtils.isEmpty(paramStr) ||StringUtils.isEmpty(userinfoCode)) {
            logger.error(CODE + ".pushSubordinateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        sgSendgoodsDomain.setSendgoodsCode(null);
        sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
        sgSendgoodsService.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId(), 8, 0,null);
        SgSendgoodsDomain sgSendgoodsDomain1 = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
        sgSendgoodsDomain1.setMemberCode(userinfoCode);
        sgSendgoodsDomain1.setSendgoodsId(null);
        sgSendgoodsDomain1.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain1);
        
    }
    @RequestMapping(value = "queryUserinfoPage.json", name = "查询当前用户下属的用户列表")
	public @ResponseBody SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		String userPcode = getMerchantCode(request);
        param.put("userinfoParentCode", userPcode);
		return userService.queryUserinfoPage(param);
	}
    @RequestMapping(value = "querySendgoodsPageForgoodsSupplierCode.json", name = "商户查询发送商品服务分页列表")
	public @ResponseBody SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForgoodsSupplierCode(HttpServletRequest request){
		Map<String, Object> param = getSupplierCodeQueryMapParams(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return sgSendgoodsService.querySendgoodsPage(param);
	}
    
    @RequestMapping(value = "saveSendgoodsPackagePlatform.json", name = "增加平台发送包裹服务")
    public @ResponseBody HtmlJsonReBean saveSendgoodsPackagePlatform(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsPackageByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sendSaveSendgoodsPackage(request, paramStr);
    }
    
    @RequestMapping(value = "saveSendgoodsData.json", name = "增加发货推送数据")
    public @ResponseBody HtmlJsonReBean saveSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        if (null == sgSendgoodsDataDomain) {
            logger.error(CODE + ".saveSendgoodsData", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.saveSendgoodsData(sgSendgoodsDataDomain);
    }
    
    @RequestMapping(value = "getSendgoodsData.json", name = "获取发货推送数据")
	public @ResponseBody SgSendgoodsDataReDomain getSendgoodsData(Integer sendgoodsDataId) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			logger.error(CODE + ".getSendgoodsData", "param is null");
			return null;
		}
		return sgSendgoodsService.getSendgoodsData(sendgoodsDataId);
	}
    
    @RequestMapping(value = "updateSendgoodsData.json", name = "更新发货推送数据")
    public @ResponseBody HtmlJsonReBean updateSendgoodsData(HttpServletRequest request, SgSendgoodsDataDomain sgSendgoodsDataDomain) {
        if (null == sgSendgoodsDataDomain) {
            logger.error(CODE + ".updateSendgoodsData", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDataDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.updateSendgoodsData(sgSendgoodsDataDomain);
    }
    
    @RequestMapping(value = "deleteSendgoodsData.json", name = "删除发货推送数据")
	public @ResponseBody HtmlJsonReBean deleteSendgoodsData(Integer sendgoodsDataId) {
		if (StringUtils.isBlank(sendgoodsDataId)) {
			logger.error(CODE + ".deleteSendgoodsData", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sgSendgoodsService.deleteSendgoodsData(sendgoodsDataId);
	}
}
