package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.service.oc.OcContractService;

import com.alibaba.fastjson.JSONObject;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.Date;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;

@Controller
@RequestMapping(value="/web/oc/contract",name = "用户端订单服务")
public class ContractCon extends ContractComCon {


	/** 同步等待订单状态 **/
	@RequestMapping(value="syncContractBatchState.json", name="批次号同步等待订单状态")
	@ResponseBody
	public HtmlJsonReBean syncContractBatchState(HttpServletRequest request, String contractBbillcode) {
		if(StringUtils.isBlank(contractBbillcode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单批号为空");
		}
		return syncContractBatchStateCom(request,  contractBbillcode);
	}


	/** 同步等待订单支付状态 **/
	@RequestMapping(value="syncContractPayState.json", name="同步等待订单支付状态")
	@ResponseBody
	public HtmlJsonReBean syncContractPayState(HttpServletRequest request, String contractBillcode,String contractSubCode) {
		return syncContractPayStateCom(request,  contractBillcode, contractSubCode);
	}
	
	/** 同步等待订单支付状态 **/
	@RequestMapping(value="syncContractBatchPayState.json", name="批次号同步等待订单支付状态")
	@ResponseBody
	public HtmlJsonReBean syncContractBatchPayState(HttpServletRequest request, String contractBbillcode) {
		if(StringUtils.isBlank(contractBbillcode)){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"订单批号为空");
		}
		return syncContractBatchPayStateCom(request,  contractBbillcode);
	}

	/** 确定订单是否支付成功 **/
	@RequestMapping(value="checkContractPay.json", name="确定是否支出成功")
	@ResponseBody
	public HtmlJsonReBean checkContractPay(HttpServletRequest request, String contractBillcode) {
		if(StringUtils.isEmpty(contractBillcode)){
			logger.error("oc.contract.con.checkContractPay", "contractBillcode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return checkContractPayCom(request, contractBillcode);
	}

	/** 修改物流服务信息 **/
	@RequestMapping(value="updateShippedPackageExpress.json", name="修改已发货物流信息")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpress(HttpServletRequest request, Integer packageId, PackageExpressDomain packageExpress) {
		boolean isParam = packageExpress == null || StringUtils.hasBlank(new String[]{packageExpress.getPackageBillno(),
				packageExpress.getExpressCode()}) || packageId == null;
		if(isParam){
			logger.error("oc.contract.con.updatePackageExpress", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShippedPackageExpressCom(request, packageId, packageExpress);
	}

	/** 确认收货 **/
	@RequestMapping(value="receiving.json", name="确认签收")
	@ResponseBody
	public HtmlJsonReBean receiving(HttpServletRequest request, String contractBillcode, Integer packageId) {
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.receiving", "param is null");
		}
		return confirmReceive(request, contractBillcode,packageId);
	}

	/** 确认收货 **/
	@RequestMapping(value="confirmReceive.json", name="确认签收")
	@ResponseBody
	public HtmlJsonReBean confirmReceive(HttpServletRequest request, String contractBillcode, Integer packageId) {
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceive", "param is null");
		}

		return sendContractNextCom(request,  contractBillcode, OcContractService.dataState_3,true);
	}
	
	/** 确认收款 */
	@RequestMapping(value="confirmReceivable.json", name="确认收款")
	@ResponseBody
	public HtmlJsonReBean confirmReceivable(HttpServletRequest request, String contractBillcode) {
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceive.contractBillcode", "param is null");
		}
		return sendContractNextCom(request,  contractBillcode, OcContractService.dataState_1, false);
	}
	
    @ResponseBody
    @RequestMapping(value = "calculateFreightFareBatch.json", name = "批量计算物流费用")
    public HtmlJsonReBean calculateFreightFareBatch(HttpServletRequest request, String paramStr) {
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        return calculateFreightFareBatchCom(request, paramStr, null);
    }

	@ResponseBody
	@RequestMapping(value="calculateFreightFare.json", name="计算物流费用")
	public HtmlJsonReBean calculateFreightFare(HttpServletRequest request,String shoppingGoodsIdStr,String skuIdStr,String areaCode) {
		if(StringUtils.isBlank(shoppingGoodsIdStr) && StringUtils.isBlank(skuIdStr)){
			logger.error("oc.contract.con.calculateFreightFare", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		return calculateFreightFareCom(request,shoppingGoodsIdStr,skuIdStr,areaCode, null);
	}

	@RequestMapping(value="CaExistence.json", name="CA存在时")
	@ResponseBody
	public HtmlJsonReBean CaExistence(HttpServletRequest request, String contractBillcode, String CallbackURL) throws Exception {
		if (StringUtils.isBlank(CallbackURL)) {
			logger.debug("oc.contract.con.CaExistence", "CallbackURL is===-===" + contractBillcode);
		}
		if (StringUtils.isBlank(contractBillcode)) {
			logger.debug("oc.contract.con.CaExistence", "contractBillcode is==-===" + contractBillcode);
		}
		return caExistenceCom(request,  contractBillcode,  CallbackURL);
	}



	/**
	 * 查询平台房屋类订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPagePlatBuild.json", name="查询平台房屋订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractPagePlatBuild(HttpServletRequest request) {
		Map<String,Object> param= assemMapMemberParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request,null, param);
	}
	/**
	 * 更新订单服务状态(平台房屋)
	 *
	 * @param request
	 * @param contractId
	 * @param dataState
	 * @return
	 */
	@RequestMapping(value = "updateContractStatePlatBuild.json", name = "更新订单服务状态(平台房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStatePlatBuild(HttpServletRequest request, String contractId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(contractId) || dataState == null) {
			logger.error("oc.contract.con.updateContractStatePlatBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendContractNextCom(request, Integer.valueOf(contractId), oldDataState, false);
	}

	@RequestMapping(value="confirmReceivablePlatBuild.json", name="确认收款（平台房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivablePlatBuild(HttpServletRequest request, String contractBillcode) {
		if(StringUtils.isBlank(contractBillcode)){
			logger.error("oc.contract.con.confirmReceivablePlatBuild.contractBillcode", "param is null");
		}
		return sendContractNextCom(request,  contractBillcode, OcContractService.dataState_1, false);
	}

	/**
	 * 新订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPagNew.json", name="新订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractPagNew(HttpServletRequest request) {
		Map<String,Object> param= assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocContractService.queryContractNewPageReDomain(param);
	}
	/**
	 * 查询全渠道订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPageBuiMats.json", name="全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractPageBuiMats(HttpServletRequest request) {
		Map<String,Object> param= assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request,null,param);
	}
	/**
	 * 查询全渠道订单服务分页列表(过滤当前登录者)
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPageBuiMatsBymem.json", name="全渠道订单服务分页列表过滤当前登录者")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractPageBuiMatsBymem(HttpServletRequest request) {
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		Map<String,Object> param= assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		param.put("memberCcode", userSession.getUserPcode());
		return queryContractPageCom(request,null, param);
	}
	
	/**
	 * 门店查看全渠道订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractStorePage.json", name="门店查看全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractStorePage(HttpServletRequest request) {
		Map<String,Object> param= assemMapParam(request);
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		if(null!=param){
			param.put("memberCcode", userSession.getUserPcode());
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request,null, param);
	}

	/**
	 * 门店查看全渠道订单服务对账列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractStoreForBalance.json", name="门店查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractStoreForBalance(HttpServletRequest request) {
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		return queryContractPlatForBalanceCom(request, userSession.getUserPcode());
	}

	/**
	 * 中台查看全渠道订单对账列表
	 * @param request
	 * @param memberCcode
	 * @return
	 */
	@RequestMapping(value="queryContractPlatForBalance.json", name="中台查看全渠道订单对账列表")
	@ResponseBody
	public List<OcContractReDomain> queryContractPlatForBalance(HttpServletRequest request, String memberCcode) {
		if(StringUtils.isBlank(memberCcode)){
			return null;
		}
		return queryContractPlatForBalanceCom(request, memberCcode);
	}
	/**
	 * 查看自己全渠道订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractMyPage.json", name="查看自己全渠道订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractMyPage(HttpServletRequest request) {
		Map<String,Object> param= assemMapParam(request);
		UserSession userSession =getUserSession(request);
		if(null==userSession){
			return null;
		}
		if(null!=param){
			param.put("memberCode", userSession.getUserPcode());
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request,null, param);
	}

	/**
	 * 修改已发货物流信息(全渠道建材)
	 *
	 * @param request
	 * @param packageId
	 * @param packageExpress
	 * @return
	 */
	@RequestMapping(value="updateShippedPackageExpressBuiMat.json", name="修改已发货物流信息(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateShippedPackageExpressBuiMat(HttpServletRequest request, Integer packageId, PackageExpressDomain packageExpress) {
		boolean isParam = packageExpress == null || StringUtils.hasBlank(new String[]{packageExpress.getPackageBillno(),
				packageExpress.getExpressCode()}) || packageId == null;
		if(isParam){
			logger.error("oc.contract.con.updateShippedPackageExpressBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateShippedPackageExpressCom(request, packageId, packageExpress);
	}
	/**
	 * 修改价格(全渠道建材)
	 *
	 * @param contractId
	 * @param subMoney
	 * @param remark
	 * @return
	 */
	@RequestMapping(value="updateContractSubMoneyBuiMat.json", name="修改价格(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean updateContractSubMoneyBuiMat( Integer contractId, String subMoney,String remark) {
		if(contractId == null || StringUtils.hasBlank(new String[]{subMoney,remark})){
			logger.error("oc.contract.con.updateContractSubMoneyBuiMat", "params is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractSubMoneyCom(contractId, subMoney, remark);
	}

	/**
	 * 运营端取消待支付订单
	 *
	 * @param request
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value="updateContractStateBuiMat.json", name="运营端取消待支付订单")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuiMat(HttpServletRequest request,Integer contractId) {
		if( StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession =getUserSession(request);
		if (null != userSession) {
			if(null != userSession.getUserName()) {
				if (null == contractId) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractId is null");
				}
				OcContractDomain upCon = new OcContractDomain();
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userName", userSession.getUserName());
				jsonObject.put("dateTime", new Date());
				upCon.setContractRemark(jsonObject.toJSONString());
				upCon.setContractId(contractId);

				ocContractService.updateContractPreSale(upCon);
				logger.debug("=======>oc.contract.con.updateContractStateBuild" + upCon.toString());
			}else{
				logger.error("oc.contract.con.updateContractStateBuild","userName is null   "+userSession);
			}
		}else{
			logger.error("oc.contract.con.updateContractStateBuild","userSession is null");
				}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
	}

	/**
	 * 运营端预售订单确认关闭
	 *
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value="updateContractStateClose.json", name="运营端预售订单确认关闭")
	@ResponseBody
	public HtmlJsonReBean updateContractStateClose(Integer contractId) {
		if( StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractStateClose", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_2);
	}
	/**
	 * 运营端取消待支付运费订单
	 *
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value="updateContractFreightState.json", name="运营端取消待支付运费订单")
	@ResponseBody
	public HtmlJsonReBean updateContractFreightState(Integer contractId) {
		if( StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
	}

	/**
	 * 线下支付，修改订单状态(全渠道建材)
	 *
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value="offlinePayContractStateBuiMat.json", name="线下支付，修改订单状态(全渠道建材)")
	@ResponseBody
	public HtmlJsonReBean offlinePayContractStateBuiMat(Integer contractId) {
		if( StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.offlinePayContractStateBuiMat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);
	}


	/**
	 * 查询全渠道房屋订单服务分页列表
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPageBuild.json", name="全渠道房屋订单服务分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractPageBuild(HttpServletRequest request) {
		Map<String,Object> param= assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return queryContractPageCom(request,null, param);
	}
	/**
	 * 更新订单服务状态(全渠道房屋)
	 *
	 * @param request
	 * @param contractId
	 * @param dataState
	 * @return
	 */
	@RequestMapping(value = "updateContractStateBuild.json", name = "更新订单服务状态(全渠道房屋)")
	@ResponseBody
	public HtmlJsonReBean updateContractStateBuild(HttpServletRequest request, String contractId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(contractId) || dataState == null) {
			logger.error("oc.contract.con.updateContractStateBuild", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null != userSession) {
			if(null != userSession.getUserName()) {
				if (null == contractId) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractId is null");
				}
				OcContractDomain upCon = new OcContractDomain();
				JSONObject jsonObject = new JSONObject();
				jsonObject.put("userName", userSession.getUserName());
				jsonObject.put("dateTime", new Date());
				upCon.setContractRemark(jsonObject.toJSONString());
				upCon.setContractId(Integer.valueOf(contractId));

				ocContractService.updateContractPreSale(upCon);
				logger.debug("=======>oc.contract.con.updateContractStateBuild" + upCon.toString());
				}else{
				logger.error("oc.contract.con.updateContractStateBuild","userName is null   "+userSession);
			}
		}else{
			logger.error("oc.contract.con.updateContractStateBuild","userSession is null");
				}
		return updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);
	}

	@RequestMapping(value="confirmReceivableBuild.json", name="确认收款（全渠道房屋）")
	@ResponseBody
	public HtmlJsonReBean confirmReceivableBuild(HttpServletRequest request, String contractBillcode) {
		if(StringUtils.isBlank(contractBillcode)){
			logger.debug("oc.contract.con.confirmReceivableBuild.contractBillcode", "param is null");
		}
		return sendContractNextCom(request,  contractBillcode, OcContractService.dataState_1, false);
	}


	/**
	 * 查询商家订单服务分页列表(一键发货)
	 * @param request
	 * @return
	 */
	@RequestMapping(value="queryContractPageBySg.json", name="查询商家订单服务分页列表(一键发货)")
	@ResponseBody
	public SupQueryResult<OcContractReDomain>  queryContractPageBySg(HttpServletRequest request) {
		Map<String,Object> param= assemMapMemberParam(request);
		String fileName = "销售维度(商品)";
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "dimensionGoods");
		}
		return queryContractPageCom(request,fileName, param);
	}
}
