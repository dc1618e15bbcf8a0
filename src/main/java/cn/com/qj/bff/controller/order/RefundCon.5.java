package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponsend;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.pm.PmUserCouponService;
import cn.com.qj.bff.service.pm.PmUserUsecouponService;
import cn.com.qj.bff.service.upm.UpmUpointsClearService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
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
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.ResponseBody;

/**
 * 退款controller
 */
@Controller
@RequestMapping(value = "/web/oc/refund", name = "退款服务")
public class RefundCon extends SpringmvnNewController {
	@Autowired
	private OcRefundService ocRefundService;
	@Autowired
	private OcContractService ocContractService;
	@Autowired
	private PmUserUsecouponService pmUserUsecouponService;
	@Autowired
	private PmUserCouponService pmUserCouponService;
	@Autowired
	private UpmUpointsClearService upmUpointsClearService;


	/**
	 * 为退单填充ERP金额、单号和日期，并按erpFlag过滤（1：只保留有ERP信息的，2：只保留无ERP信息的）
	 * @param list
	 * @param erpFlag
	 * @return
	 */
	private List<OcRefundReDomain> create(List<OcRefundReDomain> list, String erpFlag) {
		if(ListUtil.isEmpty(list)){
			return null;
		}
		String nostr = this.getListToString(list);
		// 按退单号查询ERP信息
		Map<String, Map<String, Object>> erpMap = this.queryErp(nostr);
		List<OcRefundReDomain> relist = new ArrayList<OcRefundReDomain>();
		
		for (OcRefundReDomain ocRefundReDomain : list) {
			// 有ERP信息则填充到退单上
			if(MapUtil.isNotEmpty(erpMap)){
				Map<String, Object> valueMap = erpMap.get(ocRefundReDomain.getRefundCode());
				if(MapUtil.isNotEmpty(valueMap)){
					Object erpAmt = valueMap.get("erpAmt");
					if(null == erpAmt){
						erpAmt = "0";
					}
					ocRefundReDomain.setErpAmt(new BigDecimal(erpAmt.toString()));
					ocRefundReDomain.setErpCode((String)valueMap.get("erpCode"));
					ocRefundReDomain.setErpDate((String)valueMap.get("erpDate"));
					if(!"2".equals(erpFlag)){
						relist.add(ocRefundReDomain);
					}
				}else{
					logger.debug("oc.refund.con.queryErp.valueMap.null", "valueMap:"+valueMap);
					if(!"1".equals(erpFlag)){
						relist.add(ocRefundReDomain);
					}
				}
			}else{
				logger.debug("oc.refund.con.queryErp.null", "erpMap:"+erpMap);
				if(!"1".equals(erpFlag)){
					relist.add(ocRefundReDomain);
				}
			}
		}
		return relist;
	}

	/**
	 * list集合中的退单号转换成逗号分隔的串
	 * @param list
	 * @return
	 */
	private String getListToString(List<OcRefundReDomain> list) {
		if(ListUtil.isEmpty(list)){
			return null;
		}
		String noStr ="";
		for (OcRefundReDomain ocRefundReDomain : list) {
			if(StringUtils.isNotBlank(noStr)){
				noStr += ",";
			}
			noStr += ocRefundReDomain.getRefundCode();
		}
		return noStr;
	}

	/**
	 * 查询单号对应的ERP信息
	 * @param nostr
	 * @return
	 */
	private Map<String, Map<String, Object>> queryErp(String nostr) {
		if(StringUtils.isBlank(nostr)){
			return null;
		}
		return ocContractService.queryOrderErpFlag(nostr);
	}


	/**
	 * 平台查询退款列表-商家退单列表
	 *
	 */
	@RequestMapping(value = "queryRefundForPlat.json", name = "平台查询退款列表-商家退单列表")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryRefundForPlat(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocRefundService.queryRefundReDomainPage(param);
	}
	/**
	 * 门店查询退款列表-商家退单列表
	 *
	 */
	@RequestMapping(value = "queryRefundForStore.json", name = "门店查询退款列表-商家退单列表")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryRefundForStore(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			return null;
		}
		if (null == param) {
			return null;
		}
		param.put("memberCcode" , userSession.getUserPcode());
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return ocRefundService.queryRefundReDomainPage(param);
	}
	/**
	 * 审核通过（退款服务）
	 */
	@RequestMapping(value = "supplierOcAuditForStore.json", name = "门店审核通过（退款服务）")
	@ResponseBody
	public HtmlJsonReBean supplierOcAuditForStore(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return auditPlus(request, map);
	}
	/**
	 * 审核通过（退款服务）
	 */
	@RequestMapping(value = "supplierOcAuditForPlat.json", name = "门店审核通过（退款服务）")
	@ResponseBody
	public HtmlJsonReBean supplierOcAuditForPlat(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return auditPlus(request, map);
	}
	/**
	 * 审核拒绝（退款服务）
	 */
	@RequestMapping(value = "refuseApplicationForPlat.json", name = "平台审核拒绝（退款服务）")
	@ResponseBody
	public HtmlJsonReBean refuseApplicationForPlat(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return refuseAuditPlus(request, map);
	}
	/**
	 * 拒绝售后申请
	 */
	@RequestMapping(value = "refuseApplicationForStore.json", name = "门店拒绝售后申请")
	@ResponseBody
	public HtmlJsonReBean refuseApplicationForStore(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return refuseAuditPlus(request, map);
	}
	/**
	 * 审核拒绝入口
	 * @param request
	 * @param map
	 * @return
	 */
	private HtmlJsonReBean refuseAuditPlus(HttpServletRequest request, Map<String, Object> map) {
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.audit", "map is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"参数为空");
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.res", "refundCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"refundCode is null");
		}
		// 租户编码
		String tenantCode = getTenantCode(request);
		
		Map<String, Object> codeMap = new HashMap<String, Object>();
		codeMap.put("refundCode", refundCode);
		codeMap.put("tenantCode", tenantCode);
		// 获取退款服务信息
		OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);

		if (refundReDomain.getDataState() == 0) {
			map.put("dataStatestr", "50");
			map.put("backType", "1");
			HtmlJsonReBean htmlJsonReBean = ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
			return htmlJsonReBean;
		}else{
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单信息有误");
		}
	}
	
	/**
	 * 获取退款服务信息
	 */
	@RequestMapping(value = "getRefundStore.json", name = "获取退款服务信息（门店）")
	@ResponseBody
	public OcRefundReDomain getRefundStore(Integer refundId){
		if (StringUtils.isBlank(refundId)) {
			logger.error("oc.refund.con.getRefundStore", "param is null");
			return null;
		}
		return ocRefundService.getRefund(refundId);
	}
	
	/**
	 *	 获取退款信息(分销商)
	 */
	@RequestMapping(value = "getOcRefundForRetail.json", name = "获取退款信息")
	@ResponseBody
	public OcRefundReDomain getOcRefundForRetail(Integer refundId){
		if (StringUtils.isBlank(refundId)) {
			logger.error("oc.refund.con.getOcRefund", "param is null");
			return null;
		}
		return ocRefundService.getRefund(refundId);
	}
	
	/**
	 *	 查询退款分页列表(分销商)
	 */
	@RequestMapping(value = "queryOcRefundPageForRetail.json", name = "查询退款分页列表-分销商")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryOcRefundPageForRetail(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		param.remove("channelCode");
		String fileName = "退单列表";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "retailerOut");
		}
		UserSession userSession = this.getUserSession(request);
		param.put("memberCode", userSession.getUserPcode());
		SupQueryResult<OcRefundReDomain> supQueryResult = queryOcRefundPage(request,fileName,param);
		return null == supQueryResult?new SupQueryResult():supQueryResult;
	}
	
	/**
	 * 审核通过（退款服务） -分销商
	 */
	@RequestMapping(value = "supplierOcAuditForRetail.json", name = "门店审核通过（退款服务）-分销商")
	@ResponseBody
	public HtmlJsonReBean supplierOcAuditForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return auditPlus(request, map);
	}

	/**
	 * 发货（填写物流信息）
	 */
	@RequestMapping(value = "sendGoodsForRetail.json", name = "发货（填写物流信息）")
	@ResponseBody
	public HtmlJsonReBean sendGoodsForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.sendGoods", "map is null");
			return null;
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.sendGoods", "param is null");
			return null;
		}
		String tenantCode = getTenantCode(request);
		return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
	}
	/**
	 * 审核拒绝（退款服务）-分销商
	 */
	@RequestMapping(value = "refuseApplicationForRetail.json", name = "分销商审核拒绝（退款服务）")
	@ResponseBody
	public HtmlJsonReBean refuseApplicationForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		return refuseAuditPlus(request, map);
	}
	
	/**
	 * 撤销
	 */
	@RequestMapping(value = "resForRetail.json", name = "撤销申请-分销商")
	@ResponseBody
	public HtmlJsonReBean resForRetail(HttpServletRequest request, @RequestParam Map<String,Object> map){
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.audit", "map is null");
			return null;
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.res", "param is null");
			return null;
		}
		// 租户编码
		String tenantCode = getTenantCode(request);
		
		Map<String, Object> codeMap = new HashMap<String, Object>();
		codeMap.put("refundCode", refundCode);
		codeMap.put("channelCode", BaseInterUtil.getChannelCode(request));
		codeMap.put("tenantCode", tenantCode);
		// 获取退款服务信息
		OcRefundReDomain refundReDomain = ocRefundService.getRefundByCode(codeMap);
		
		UserSession userSession = this.getUserSession(request);
		
		map.put("refundUcode", userSession.getUserCode());
		map.put("refundUname", userSession.getUserName());
		map.put("refundAudate", new Date());
			
		ocRefundService.updateRefundExamine(map, tenantCode, refundCode);
		if (refundReDomain.getDataState() == 0){
			logger.error("oc.refund.con.resForRetail.getDataState.0");
			return ocRefundService.updateRefundRefuse(refundCode, tenantCode, map);
		}
		// 推送退单大数据
		sendReFundOrderBigData(refundReDomain);
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"退单状态已更改，撤销失败");
	}
	
	/**
	 * 到货
	 */
	@RequestMapping(value = "arrGoodsForRetails.json", name = "到货")
	@ResponseBody
	public HtmlJsonReBean arrGoodsForRetails(HttpServletRequest request, @RequestParam Map<String,Object> map){
		if (null == map || map.isEmpty()) {
			logger.error("oc.refund.con.arrGoods", "map is null");
			return null;
		}
		String refundCode = (String) map.get("refundCode");
		if (StringUtils.isBlank(refundCode)) {
			logger.error("oc.refund.con.arrGoods", "param is null");
			return null;
		}
		// 租户编码
		String tenantCode = getTenantCode(request);
		
		if (null == this.getRefundByCode(request, refundCode)) {
			logger.error("oc.refund.con.arrGoods", "getRefundByCode is null");
			return null;
		}
		return ocRefundService.sendRefundRes(refundCode, tenantCode, map);
	}
	
	
	/**
	 *	 查询退款分页列表(平台)
	 */
	@RequestMapping(value = "queryOcRefundPageForPlat.json", name = "查询退款分页列表-平台")
	@ResponseBody
	public SupQueryResult<OcRefundReDomain> queryOcRefundPageForPlat(HttpServletRequest request){
		Map<String, Object> param = assemMapParam(request);
		String fileName = "E购退单列表";
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			param.put("excelTemplate", "pgOut");
		}
		return queryOcRefundPage(request,fileName,param);
	}
	
	/**
	 * 验证售后的订单是否有使用的卷（code--登录人）
	 * @param request
	 * @param userinfoCode 用户身份信息属性编码
	 * @param contractBillcode 订单编码
	 * @return
	 */
	@RequestMapping(value = "verificationRefund.json", name = "售后申请校验是否以使用的卷")
	@ResponseBody
	public HtmlJsonReBean verificationRefund(HttpServletRequest request, String userinfoCode ,String contractBillcode ){
		if (StringUtils.isBlank(userinfoCode) || StringUtils.isBlank(contractBillcode)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"userinfoCode isnull");
		}
		Map<String, Object> param = assemMapParam(request);
		param.put("usercouponOcode",  contractBillcode );
		param.put("discType",  8);
		SupQueryResult<PmUserCouponsend> pmUserCouponsendQueryResult = pmUserUsecouponService.queryuserCouponsendPage(param);
		if (ListUtil.isEmpty(pmUserCouponsendQueryResult.getList())) {
			logger.error("oc.refund.con.verificationRefund",  "param"+ param.toString() );
			return new HtmlJsonReBean(true);
		}
		//获取使用卷
		PmUserCouponsend pmUserCouponsend = pmUserCouponsendQueryResult.getList().get(0);
		//用户卷编码
		String promotionCode = pmUserCouponsend.getUsercouponCode();
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("promotionCode",  promotionCode);
		map.put("memberBcode", userinfoCode);
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<PmUserCouponReDomain> pmUserCouponReDomainSupQueryResult = pmUserCouponService.queryUserCouponPage(map);
		if (ListUtil.isEmpty(pmUserCouponReDomainSupQueryResult.getList())) {
			logger.error("oc.refund.con.verificationRefund1",  "map"+ map.toString() );
			return new HtmlJsonReBean(true);
		}
		
		//是否已经使用
		PmUserCouponReDomain pmUserCouponReDomain = pmUserCouponReDomainSupQueryResult.getList().get(0);
		Integer dataState = pmUserCouponReDomain.getDataState();
		if (1 == dataState || 3 == dataState) {
			logger.error("oc.refund.con.verificationRefund1",  "dataState"+ dataState );
			return new HtmlJsonReBean(false);
		}
		
		return new HtmlJsonReBean(true);
	}
	
	
	/**
	 *  查询退单分页列表，exportFlag为true时导出退单数据
	 */
	protected SupQueryResult<OcRefundReDomain> queryOcRefundPage(HttpServletRequest request,String fileName,Map<String, Object> param){
		String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("excelTemplate") ? (String)param.get("excelTemplate") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if(flag ){
			if(StringUtils.isBlank(fileName)){
				fileName = "订单列表";
			}
			UserSession userSession = this.getUserSession(request);
			String userCode = null==userSession ? "":userSession.getUserCode();
			Map<String,Object> infoMap = new HashMap<String, Object>();
			if("retailerOut".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerOutExcelParam());
			} else if("pgOut".equals(excelTemplate)){
				infoMap.put("headMap", ExcelExportTemplate.covertOrderPgOutExcelParam());
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			logger.debug("oc.refund.con.queryContractPageComes.1111",param+"=:="+infoMap);
			try {
				exportComExcel(request, param,   infoMap , "oc.refund.queryRefundReDomainPage",excelTemplate);
			} catch (Exception e) {
				logger.error("oc.refund.con.queryContractPageComes.exportExcel", "导出异常！",e);
			}
			return null;
		}else{
			return ocRefundService.queryRefundReDomainPage(param);
		}
	}
	
	public boolean checkUpmByOpcode(String upointsClearOpcode,String tenantCode,String upointsClearDirection) {
		boolean check = false;
		Map queryMap = new HashMap();
		queryMap.put("upointsClearOpcode", upointsClearOpcode);
		queryMap.put("tenantCode", tenantCode);
		queryMap.put("upointsClearDirection", upointsClearDirection);
		SupQueryResult supQueryResult = upmUpointsClearService.queryUpointsClearPage(queryMap);
		
		 if(null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList()) ){
			 check = true;
		 }
		
		return check;
	}
	

}
