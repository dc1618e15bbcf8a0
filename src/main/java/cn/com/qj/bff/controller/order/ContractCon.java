package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.ContractType;
import cn.com.qj.bff.domain.oc.GoodsSendNumBean;
import cn.com.qj.bff.domain.oc.OcConsumeBigData;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundGoodsDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.service.cm.CmChannelClearService;
import cn.com.qj.bff.service.co.CoCordersendService;
import cn.com.qj.bff.service.cp.CpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dd.DdFalgSettingService;
import cn.com.qj.bff.service.oc.OcCflowPprocessService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcContractSubService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgDepartService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.um.UmUserinfoQuaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.um.UserattrService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.wh.WhOpstoreService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.cm.CmChannelClearReDomain;
import cn.com.qj.bff.domain.cm.CmFchannelBank;
import cn.com.qj.bff.domain.cm.CmFchannelBankconfig;
import cn.com.qj.bff.domain.cp.CpRechargeReDomain;
import cn.com.qj.bff.domain.da.DaOpsumOrderlistReDomain;
import cn.com.qj.bff.domain.dd.DdFalgSettingReDomain;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.ContractGoodsDomainData;
import cn.com.qj.bff.domain.oc.ContractStatisticsDomain;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcBusinessDimensionDomain;
import cn.com.qj.bff.domain.oc.OcCflowPprocessReDomain;
import cn.com.qj.bff.domain.oc.OcClinicRankingDomain;
import cn.com.qj.bff.domain.oc.OcClinicReportDomain;
import cn.com.qj.bff.domain.oc.OcClorstDataStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcCommissionStatisticsDomain;
import cn.com.qj.bff.domain.oc.OcContractAndPackageReDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractEditDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractPmGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcContractSublistReDomain;
import cn.com.qj.bff.domain.oc.OcDentalReportDomain;
import cn.com.qj.bff.domain.oc.OcDistributorEmployeeReportDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.OrderDomain;
import cn.com.qj.bff.domain.oc.PackageDomain;
import cn.com.qj.bff.domain.oc.PackageExpressDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.oc.WhGoodsBean;
import cn.com.qj.bff.domain.org.OrgCompanyReDomain;
import cn.com.qj.bff.domain.org.OrgDepartempReDomain;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.OcContractPmGoodsDomain;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.PmUserCouponReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.domain.um.UmUserattrDomainBean;
import cn.com.qj.bff.domain.um.UmUserattrReDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.um.UmUserinfoQuaReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wh.WarehouseUtil;
import cn.com.qj.bff.domain.wh.WhOpstoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import cn.com.qj.bff.util.Test;
import com.alibaba.fastjson.JSONObject;
import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;
import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.commons.lang.StringEscapeUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon{
	
	private static final String CODE = "oc.contract.con";

	@Autowired
	private CpRechargeService cpRechargeService;
	
    @Autowired
    private DdFalgSettingService ddFalgSettingService;

    @Autowired
    private UserService userService;

    @Autowired
    private UmUserinfoQuaService umUserinfoQuaService;

    @Autowired
    private OcShoppingService ocShoppingService;

    @Autowired
    private OcRefundService ocRefundService;

    @Autowired
    private OcCflowPprocessService ocCflowPprocessService;

    @Autowired
    private SgSendgoodsLogService sgSendgoodsLogService;

    @Autowired
    private CmChannelClearService cmChannelClearService;
    
    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    
    @Autowired
    private WhOpstoreService whOpstoreService;

    @Autowired
    private RsSkuService rsSkuService;
    
    @Autowired
    private PmPromotionRangelistService pmPromotionRangelistService;
    
    @Autowired
    private PmPromotionService pmPromotionService;

    @Autowired
    private WhStoreGoodsService whStoreGoodsService;

    @Autowired
    private CrpUrechargeService crpUrechargeService;

    @Autowired
    private OrgCompanyService orgCompanyService;

    @Autowired
    private OrgDepartService orgDepartService;

    @Autowired
    private CtCustrelService ctCustrelService;

    @Autowired
    private OrgEmployeeService orgEmployeeService;

    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;

    @Autowired
    private RebUpointsService rebUpointsService;

    @Autowired
    private CoCordersendService coCordersendService;

    @Autowired
    private UserattrService userattrService;

    @Autowired
    private OcContractSubService ocContractSubService;

    @Autowired
    private RsResourceGoodsService rsResourceGoodsService;

    public static final String CACHE_KEY_BANK = "Fchannel_bank";
	
	@Override
	protected String getContext() {
		return "contract";
	}


	/**
	 * 取消订单(用于线下支付的取消订单) 服务
	 * 
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "cancelContractCForXX.json", name = "取消订单  C端(线下支付取消订单)")
	@ResponseBody
	public HtmlJsonReBean cancelContractCForXX(HttpServletRequest request, Integer contractId){
		if(StringUtils.isBlank(contractId)){
			logger.error(CODE + ".cancelContractC." , "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
		}
		OcContractReDomain contract = ocContractService.getContract(contractId);
		if(null == contract){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"contract is null");
		}

		UserSession userSession = getUserSession(request);
		if(null == userSession){
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
		}

		return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_30);
	}

	@RequestMapping(value = "queryOcContractByContractNbillCode.json", name = "按场次号查询订单分页列表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractByContractNbillCode(HttpServletRequest request, String contractNbillcode){
		String tenantCode = getTenantCode(request);
		return ocContractService.queryOcContractByContractNbillCode(contractNbillcode,tenantCode);
	}
	
	@RequestMapping(value = "updateTopNum.json", name = "实发数量回调")
	@ResponseBody
	public HtmlJsonReBean updateTopNum(HttpServletRequest request,String goodsSendNumBeanList) {
        if (StringUtils.isBlank(goodsSendNumBeanList)){
            logger.error(CODE + ".updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		List<GoodsSendNumBean> goodsSendNumBeans = JsonUtil.buildNormalBinder().getJsonToList(goodsSendNumBeanList, GoodsSendNumBean.class);
		for (GoodsSendNumBean goodsSendNumBean:goodsSendNumBeans){
				goodsSendNumBean.setTenantCode(getTenantCode(request));
		}
		ocContractService.updateTopNum(goodsSendNumBeans);
        return new HtmlJsonReBean();
	}
	
	@RequestMapping(value = "updateBatchGoodsInfo.json", name = "更新订单商品属性")
	@ResponseBody
	public HtmlJsonReBean updateBatchGoodsInfo(HttpServletRequest request,String mapList) {
        if (StringUtils.isBlank(mapList)){
            logger.error(CODE + ".updateTopNum", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
		List<Map<String,Object>> list = JsonUtil.buildNormalBinder().getJsonToListByMap(mapList, Object.class);
		ocContractService.updateBatchGoodsInfo(list);
        return new HtmlJsonReBean();
	}

	@RequestMapping(value = "updateNewBatchGoodsInfo.json", name = "取消订单商品最后回退订单")
	@ResponseBody
	public HtmlJsonReBean updateNewBatchGoodsInfo(HttpServletRequest request,String mapListStr) {
		if (StringUtils.isBlank(mapListStr)){
			logger.error(CODE + ".updateBatchGoodsInfo", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<ContractGoodsBean>  list = JsonUtil.buildNormalBinder().getJsonToList(mapListStr, ContractGoodsBean.class);
		ocContractService.sendUpdateBatchGoodsInfo(list);
		return new HtmlJsonReBean();
	}
    /**
     * 获取订单详情包含退单
     *
     * @return
     */
    @RequestMapping(value = "getContractAndRefundByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractAndRefundByCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        if(userSession ==null){
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if(null== ocContractReDomain){
            return null;
        }
        //判断用户是否符合
        if(!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())){
            return null;
        }
        String contractBillcode = ocContractReDomain.getContractBillcode();
        Map queryRefundMap=new HashMap();
        queryRefundMap.put("tenantCode",getTenantCode(request));
        queryRefundMap.put("contractBillcode",contractBillcode);
        SupQueryResult<OcRefundReDomain> supQueryResult = ocRefundService.queryRefundReDomainPage(queryRefundMap);
        if (null != supQueryResult&&!ListUtil.isEmpty(supQueryResult.getList())) {
            List<OcRefundReDomain> ocRefundlist = supQueryResult.getList();
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            if(ListUtil.isEmpty(goodsList)){
                return ocContractReDomain;
            }
            for(OcRefundReDomain ocRefundReDomain:ocRefundlist){
                List<OcRefundGoodsDomain> ocRefundGoodsDomainList = ocRefundReDomain.getOcRefundGoodsList();
                if(ListUtil.isEmpty(ocRefundGoodsDomainList)){
                    logger.error("oc.contract.con.ocRefundReDomain.null:",JsonUtil.buildNormalBinder().toJson(ocRefundReDomain));
                    continue;
                }
                for(OcRefundGoodsDomain ocRefundGoodsDomain:ocRefundGoodsDomainList){
                    String reGoodsNo = ocRefundGoodsDomain.getGoodsNo();
                    if(StringUtils.isEmpty(reGoodsNo)){
                        logger.error("oc.contract.con.ocRefundReDomain.reGoodsNo.null");
                        continue;
                    }
                    for(OcContractGoodsDomain ocContractGoodsDomain:goodsList){
                        String ocGoodsNo = ocContractGoodsDomain.getGoodsNo();
                        if(reGoodsNo.equals(ocGoodsNo)){
                            logger.error("oc.contract.con.ocRefundReDomain.goodsNo:",ocGoodsNo+"======"+ocRefundReDomain.getDataState());
                            ocContractGoodsDomain.setGoodsState(ocRefundReDomain.getDataState());
                        }
                    }
                }
            }
            ocContractReDomain.setGoodsList(goodsList);
        }else {
            logger.error("oc.contract.con.supQueryResult.null:", queryRefundMap.toString());
        }
        return ocContractReDomain;
    }
    /**
	 * 查询当前用户时候有营销未完成的订单
	 *
	 */
	@RequestMapping(value = "checkGoodsPmbillno.json", name = "查询当前用户时候有营销未完成的订单")
	@ResponseBody
	public HtmlJsonReBean checkGoodsPmbillno(HttpServletRequest request, String goodsPmbillno) {
		if (StringUtils.isBlank(goodsPmbillno)) {
			return new HtmlJsonReBean(0);
		}
		Map<String, Object> param = assemMapBuyParam(request);
		SupQueryResult<OcContractReDomain> qr = ocContractService.queryContractPage(param);
		if (null==qr||ListUtil.isEmpty(qr.getList())){
			return new HtmlJsonReBean();
		}
		// 统计未取消的订单数
		int i = 0;
		for (OcContractReDomain ocContractReDomain : qr.getList()) {
			if (OcContractService.dataState_no.intValue() != ocContractReDomain.getDataState().intValue()) {
				i++;
			}
		}
		return new HtmlJsonReBean(i);
	}
	@RequestMapping(value = "saveExContractGoods.json", name = "订单换货服务")
	@ResponseBody
	public HtmlJsonReBean saveExContractGoods(HttpServletRequest request,String orderGoodsDomainStr){
		if (StringUtils.isBlank(orderGoodsDomainStr)) {
			logger.error(CODE + ".saveExContractGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return this.saveExContractGoodsCom(request,orderGoodsDomainStr);
	}

	@RequestMapping(value = "saveContract.json", name = "增加订单服务")
	@ResponseBody
	public HtmlJsonReBean saveContract(HttpServletRequest request,String orderDomainStr){
		return this.createOrder(request,orderDomainStr, ContractType.CON.getCode());
	}

	@RequestMapping(value = "saveContractEmp.json", name = "C端下单归属操作员订单服务")
	@ResponseBody
	public HtmlJsonReBean saveContractEmp(HttpServletRequest request,String orderDomainStr){
		UserSession userSession = getUserSession(request);
		if(null == userSession){
			logger.error(CODE + ".createOrder", "UserSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String memberBcode = userSession.getUserPcode();
		HtmlJsonReBean htmlJsonReBean = this.createOrder(request,orderDomainStr, ContractType.CON.getCode(),memberBcode,"0");
		return htmlJsonReBean;
	}

	/**
	 * 获取订单数据信息
	 *
	 * @return
	 */
	@RequestMapping(value = "queryOcContractToCensus.json", name = "获取订单数据信息")
	@ResponseBody
	public OcConsumeBigData queryOcContractToCensus(HttpServletRequest request) {
		Map<String, Object> param = assemMapBuyParam(request);
		return ocContractService.queryOcContractToCensus(param);
	}

	@RequestMapping(value = "saveOcContractGoodsEmp.json", name = "增加订单商品信息")
	@ResponseBody
	public HtmlJsonReBean saveOcContractGoodsEmp(HttpServletRequest request,String ocContractGoodsDomainStr){
		if (StringUtils.isBlank(ocContractGoodsDomainStr)) {
			logger.error(CODE + ".saveOcContractGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		List<OcContractGoodsDomain> ocContractGoodsDomainList = JsonUtil.buildNormalBinder().getJsonToList(ocContractGoodsDomainStr, OcContractGoodsDomain.class);
		if(ListUtil.isNotEmpty(ocContractGoodsDomainList)){
			for(OcContractGoodsDomain ocContractGoodsDomain:ocContractGoodsDomainList){
				ocContractGoodsDomain.setTenantCode(tenantCode);
				ocContractGoodsDomain.setContractGoodsGtype("1");
				ocContractService.saveContractGoods(ocContractGoodsDomain);
			}
		}
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "saveContractSettlEmp.json", name = "增加订单商品信息")
	@ResponseBody
	public HtmlJsonReBean saveContractSettlEmp(HttpServletRequest request,String ocContractSettlDomainStr){
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error(CODE + ".saveContractSettl", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		OcContractSettlDomain ocContractSettlDomain = JsonUtil.buildNormalBinder().getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
		ocContractSettlDomain.setTenantCode(tenantCode);
		ocContractSettlDomain.setContractSettlBlance("GQ");
		return ocContractService.saveContractSettl(ocContractSettlDomain);

	}

	@RequestMapping(value = "saveContractSp.json", name = "合同增加订单服务")
	@ResponseBody
	public HtmlJsonReBean saveContractSp(HttpServletRequest request,String orderDomainStr,String contractProperty){
		HtmlJsonReBean htmlJsonReBean = this.createOrder(request,orderDomainStr, ContractType.CON.getCode(),null,contractProperty);
		return htmlJsonReBean;
	}

	@RequestMapping(value = "saveEaseContract.json", name = "增加订单服务(简易)")
	@ResponseBody
	public HtmlJsonReBean saveEaseContract(HttpServletRequest request,String orderDomainStr){
		HtmlJsonReBean htmlJsonReBean = this.createOrder(request,orderDomainStr, ContractType.PROJECT.getCode());
		return htmlJsonReBean;
	}

	@RequestMapping(value = "saveGiftContract.json", name = "增加订单服务(礼包兑换)")
	@ResponseBody
	public HtmlJsonReBean saveGiftContract(HttpServletRequest request,String orderDomainStr){
		HtmlJsonReBean htmlJsonReBean = this.createOrder(request,orderDomainStr, ContractType.GIFTEX.getCode());
		return htmlJsonReBean;
	}


	@RequestMapping(value = "saveGiftExchangeContract.json", name = "增加订单服务(礼包购买)")
	@ResponseBody
	public HtmlJsonReBean saveGiftExchangeContract(HttpServletRequest request,String orderDomainStr){
		HtmlJsonReBean htmlJsonReBean = this.createOrder(request,orderDomainStr, ContractType.GIFT.getCode());
		return htmlJsonReBean;
	}

	/**
	 * 获取订单服务信息
	 * 
	 * @param contractId
	 * @param getPrice
	 * @return
	 */
	@RequestMapping(value = "getContract.json", name = "获取订单服务信息")
	@ResponseBody
	public OcContractReDomain getContract(String contractId,String getPrice){
		if (StringUtils.isBlank(contractId)) {
			logger.error(CODE + ".getContract", "param is null");
			return null;
		}
		OcContractReDomain ocContractReDomain = getContractCom(contractId);

		if(!EmptyUtil.isEmpty(ocContractReDomain) && StringUtils.isNotBlank(getPrice)) {
			String memberBcode = ocContractReDomain.getMemberBcode();
			if (StringUtils.isBlank(memberBcode))
				return ocContractReDomain;

			HashMap<String, Object> queryMap = new HashMap<>();
			queryMap.put("tenantCode", ocContractReDomain.getTenantCode());
			queryMap.put("userinfoCode", memberBcode);
			queryMap.put("dataState", 0);
			SupQueryResult<CrpUrechargeReDomain> crpUrechargeReDomainSupQueryResult = crpUrechargeService.queryCrpUrechargePage(queryMap);
			if (!EmptyUtil.isEmpty(crpUrechargeReDomainSupQueryResult) && ListUtil.isNotEmpty(crpUrechargeReDomainSupQueryResult.getList()))
				ocContractReDomain.setCrpUrechargeReDomainList(crpUrechargeReDomainSupQueryResult.getList());

			queryMap.remove("dataState");
			queryMap.remove("userinfoCode");
			queryMap.put("merchantCode", memberBcode);
			SupQueryResult<VdFaccountInfo> vdFaccountInfoSupQueryResult = queryFaccountOuterPage(queryMap);
			if (!EmptyUtil.isEmpty(vdFaccountInfoSupQueryResult) && ListUtil.isNotEmpty(vdFaccountInfoSupQueryResult.getList()))
				ocContractReDomain.setVdFaccountInfoList(vdFaccountInfoSupQueryResult.getList());


			queryMap.remove("merchantCode");
			queryMap.put("memberCode", memberBcode);
			SupQueryResult<RebUpointsReDomain> rebUpointsReDomainSupQueryResult = rebUpointsService.queryUpointsPage(queryMap);
			if (!EmptyUtil.isEmpty(rebUpointsReDomainSupQueryResult) && ListUtil.isNotEmpty(rebUpointsReDomainSupQueryResult.getList()))
				ocContractReDomain.setRebUpointsReDomainList(rebUpointsReDomainSupQueryResult.getList());

		}
		return ocContractReDomain;
	}


    @RequestMapping(value = "updateContract.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContract(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        String contractRemark = occontractDomain.getContractRemark();

        if (StringUtils.isNotBlank(contractRemark) && contractRemark.length() > 250)
            return new HtmlJsonReBean("error", "请输入不超过250字");


        OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
        if (null == contract) {
            logger.error("oc.contract.con.updateContract.contract", "contract is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }

        if (null != contract && ListUtil.isNotEmpty(contract.getOcContractSettlList())) {
            contract.setOcContractSettlList(null);
        }

        contract.setContractRemark(contractRemark);
        return updateContractCom(request, contract);
    }

    @RequestMapping(value = "updateContractRemark.json", name = "更新订单备注")
    @ResponseBody
    public HtmlJsonReBean updateContractRemark(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.updateContractRemark", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);

        if (null == occontractDomain.getContractId()) {
            logger.error("oc.contract.con.updateContractRemark.contractId", "contractId is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractId is null");
        }

        String contractRemark = occontractDomain.getContractRemark();
        if (StringUtils.isBlank(contractRemark)) {
            logger.error("oc.contract.con.updateContractRemark.contractRemark", "contractRemark is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contractRemark is null null");
        }
        if (StringUtils.isNotBlank(contractRemark) && contractRemark.length() > 250)
            return new HtmlJsonReBean("error", "请输入不超过250字");

        OcContractReDomain contract = ocContractService.getContract(occontractDomain.getContractId());
        if (null == contract) {
            logger.error("oc.contract.con.updateContractRemark.contract", "contract is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }

        contract.setContractRemark(contractRemark);

        return ocContractService.updateContractPreSale(contract);
    }

    @RequestMapping(value = "updateContractoc.json", name = "修改订单及商品信息")
    @ResponseBody
    public HtmlJsonReBean updateContractoc(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.updateContractoc", "paramStr is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain occontractDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        return updateContractCom(request, occontractDomain);
    }

    @RequestMapping(value = "deleteContract.json", name = "删除订单服务")
    @ResponseBody
    public HtmlJsonReBean deleteContract(HttpServletRequest request, String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.deleteContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        OcContractReDomain ocContractReDomain = ocContractService.getContract(Integer.valueOf(contractId));
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.deleteContract.ocContractReDomain", "ocContractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocContractReDomain");
        }

        String userinfoCode = getUserSession(request).getUserPcode();
        if (!userinfoCode.equals(ocContractReDomain.getMemberBcode())) {
            logger.error("oc.contract.con.deleteContract.userinfoCode", "userinfoCode is error");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
        }
        return deleteContractCom(contractId);
    }

    @RequestMapping(value = "queryContractGoodsPage.json", name = "买家查询订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPage(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    @RequestMapping(value = "queryOcContractPageOrdinaryPlat.json", name = "普通订单分页列表(根据资质查询)")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        param.put("contractType", "00"+","+"65"+","+"86"+","+"85"+","+"67"+","+"66"+","+"zy00");
        UserSession userSession = getUserSession(request);
        String userCode = userSession.getUserCode();
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("companyOcode", userCode);
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<OrgCompanyReDomain> orgCompanyReDomainSupQueryResult = orgCompanyService.queryCompanyPage(map);
        if (ListUtil.isNotEmpty(orgCompanyReDomainSupQueryResult.getList())) {
            OrgCompanyReDomain orgCompanyReDomain = orgCompanyReDomainSupQueryResult.getList().get(0);
            param.put("companyCode", orgCompanyReDomain.getCompanyCode());
        } else {
            map.remove("companyOcode");
            map.put("userCode", userCode);
            SupQueryResult<OrgEmployeeReDomain> orgEmployeeReDomainSupQueryResult = orgEmployeeService.queryEmployeePage(map);
            if (!ListUtil.isNotEmpty(orgEmployeeReDomainSupQueryResult.getList())) {
                logger.error("该用户创建员工失败");
                return null;
            }
            OrgEmployeeReDomain orgEmployeeReDomain = orgEmployeeReDomainSupQueryResult.getList().get(0);
            map.remove("userCode");
            map.put("employeeCode", orgEmployeeReDomain.getEmployeeCode());
            SupQueryResult<OrgDepartempReDomain> orgDepartempReDomainSupQueryResult = orgDepartService.queryDepartempPage(map);
            if (!ListUtil.isNotEmpty(orgDepartempReDomainSupQueryResult.getList())) {
                logger.error("该员工未找到分配部门");
                return null;
            }
            OrgDepartempReDomain orgDepartempReDomain = orgDepartempReDomainSupQueryResult.getList().get(0);
            if (orgDepartempReDomain.getPositionName().equals("组长")) {
                param.put("departCode", orgDepartempReDomain.getDepartCode());
            } else if (orgDepartempReDomain.getPositionName().equals("组员")) {
                param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
            } else {
                param.put("employeeCode", orgDepartempReDomain.getEmployeeCode());
            }

        }
        logger.error("oc.contract.con.queryOcContractPageOrdinaryPlat" + JsonUtil.buildNonDefaultBinder().toJson(param));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;

    }

    @RequestMapping(value = "queryContractGoodsPageBytenant.json", name = "买家查询订单商品分页列表(租户)")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsPageBytenant(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String exportFlag = "false";
        if (null != param && null != param.get("exportFlag")) {
            exportFlag = (String) param.get("exportFlag");
        }
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String excelTemplate = "";
            if (null != param && null != param.get("excelTemplate")) {
                excelTemplate = (String) param.get("excelTemplate");// 导出模板
            }

            // 导出
            String fileName = "订单商品列表";
            UserSession userSession = this.getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderNewHeadExcelParam());
            } else {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            try {
                this.exportComExcel(request, param, infoMap, "oc.contract.queryContractGoodsPage", excelTemplate);
            } catch (Exception e) {
                logger.error("oc.contract.con.queryContractGoodsPageBytenant.exportExcel", "导出异常！", e);

            }
            return null;
        } else {

            return queryContractGoodsPageCom(request, param);
        }

    }


    @RequestMapping(value = "queryContractForMem.json", name = "商家订单列表-商家订单列表页")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForMem(HttpServletRequest request) {
        return queryContractPageS(request);
    }

    @RequestMapping(value = "queryContractPage.json", name = "查询商家订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPage(HttpServletRequest request) {
        return queryContractPageS(request);
    }

    @RequestMapping(value = "queryContractPageAndPackagePage.json", name = "查询商家订单以服务以及物流分页列表")
    @ResponseBody
    public SupQueryResult<OcContractAndPackageReDomain> queryContractPageAndPackagePage(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageAndPackage(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForPlat.json", name = "查询商家订单服务分页列表给平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForPlat(HttpServletRequest request) {
        return queryContractPageS(request);
    }


    @RequestMapping(value = "queryContractSettlDomain.json", name = "订单服务结算分页列表")
    @ResponseBody
    public SupQueryResult<OcContractSettlDomain> queryContractSettlDomain(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(param);
        return ocContractSettlDomainSupQueryResult;
    }

    @RequestMapping(value = "updateContractSettl.json", name = "合同结算修改")
    @ResponseBody
    public HtmlJsonReBean updateContractSettl(HttpServletRequest request, OcContractSettlDomain ocContractSettlDomain) {
        if (null == ocContractSettlDomain) {
            logger.error("oc.contract.con.updateContractSettl", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.updateContractSettl(ocContractSettlDomain);
    }

    @RequestMapping(value = "updateContractSettlNew.json", name = "合同结算修改凭证号")
    @ResponseBody
    public HtmlJsonReBean updateContractSettlNew(HttpServletRequest request, String contractSettlStr) {
        if (null == contractSettlStr) {
            logger.error("oc.contract.con.updateContractSettl", "param is null" + contractSettlStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        Map<String, Object> param = assemMapParam(request);
        OcContractSettlDomain contractSettlByCode = ocContractService.getContractSettlByCode(param);
        if (contractSettlByCode == null)
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "nullocContractSettlDomain" + contractSettlStr);
        contractSettlByCode.setContractSettlOpno(contractSettlStr);
        return ocContractService.updateContractSettl(contractSettlByCode);
    }


    @RequestMapping(value = "queryRechargePagePayment.json", name = "查询有几条流水可以线下付款")
    @ResponseBody
    public SupQueryResult<CpRechargeReDomain> queryRechargePagePayment(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
        }

        List<CpRechargeReDomain> cpRechargeReDomainList = new ArrayList<>();
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResultStr = new SupQueryResult<>();
        SupQueryResult<CpRechargeReDomain> cpRechargeReDomainSupQueryResult = cpRechargeService.queryRechargePage(param);
        if (ListUtil.isNotEmpty(cpRechargeReDomainSupQueryResult.getList())) {
            Map<String, Object> params = new HashMap<>();
            for (CpRechargeReDomain cpRechargeReDomain : cpRechargeReDomainSupQueryResult.getList()) {
                params.put("tenantCode", cpRechargeReDomain.getTenantCode());
                params.put("contractSettlOpno", cpRechargeReDomain.getRechargeOpcode());
                SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(params);
                if (ListUtil.isEmpty(ocContractSettlDomainSupQueryResult.getList())) {
                    cpRechargeReDomainList.add(cpRechargeReDomain);
                }
            }
        }
        cpRechargeReDomainSupQueryResultStr.setList(cpRechargeReDomainList);
        cpRechargeReDomainSupQueryResultStr.setRows(cpRechargeReDomainList);
        return cpRechargeReDomainSupQueryResultStr;
    }

    private SupQueryResult<OcContractReDomain> queryContractPageS(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }


    @RequestMapping(value = "queryContractPagePlat.json", name = "平台查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPagePlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        return queryContractPageCom(request, null, param);
    }


    @RequestMapping(value = "queryContractPageC.json", name = "买家查询订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageC(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        logger.debug("oc.contract.con", "--------------------" + param.toString());
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageCchannelCode.json", name = "买家查询订单服务分页列表加入渠道过滤")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCchannelCode(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("channelCode", getNowChannel(request));
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "updateContractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateContractState(HttpServletRequest request, String contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || dataState == null) {
            logger.error("oc.contract.con.updateContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerCheck = checkContractOwner(request, Integer.valueOf(contractId), true, true);
        if (null != ownerCheck) {
            return ownerCheck;
        }
        return updateContractStateExtendCom(Integer.valueOf(contractId), dataState, oldDataState);

    }

    @RequestMapping(value = "offlinePayContractState.json", name = "线下支付，修改订单状态")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractState(HttpServletRequest request, Integer contractId) {

        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.offlinePayContractState", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerCheck = checkContractOwner(request, contractId, true, true);
        if (null != ownerCheck) {
            return ownerCheck;
        }
        return updateContractStateExtendCom(contractId, OcContractService.dataState_2, OcContractService.dataState_1);


    }

    /**
     * 取消订单  C端
     */
    @RequestMapping(value = "cancelContractC.json", name = "取消订单  C端")
    @ResponseBody
    public HtmlJsonReBean cancelContractC(HttpServletRequest request, Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.cancelContractC.", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain contract = ocContractService.getContract(contractId);
        if (null == contract) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
        }
        if (!userSession.getUserPcode().equals(contract.getMemberBcode())) {
            logger.error("oc.contract.con.cancelContractC.", "越权操作");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "非本人订单无法取消");
        }
        return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_1);
    }


    /**
     * 取消订单  C端 线下支付取消
     */
    @RequestMapping(value = "cancelContractForXXZF.json", name = "取消订单  C端 线下支付取消")
    @ResponseBody
    public HtmlJsonReBean cancelContractForXXZF(HttpServletRequest request, Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.cancelContractC.", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractReDomain contract = ocContractService.getContract(contractId);
        if (null == contract) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "contract is null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
        }
        return updateContractStateExtendCom(contractId, OcContractService.dataState_no, OcContractService.dataState_30);
    }

    /**
     * 查询订单流程节点
     */
    @RequestMapping(value = "queryCflowPprocessPageWrite.json", name = "查询")
    @ResponseBody
    public SupQueryResult<OcCflowPprocessReDomain> queryCflowPprocessPageWrite(HttpServletRequest request, String contractBillcode) {
        Map<String, Object> param = makeMapParam(request);
        logger.error("param is ------>",param);
        if (null != param) {
            param.put("cflowNodeCode", "00102,00105,00136,01128,00108,00113,00116,00124,00109,00115,00114,001456");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcCflowPprocessReDomain> oc = ocCflowPprocessService.queryCflowPprocessPageWrite(param, getTenantCode(request),contractBillcode);
        logger.error("oc.contract.con.queryCflowPprocessPageWrite IS  ==", JsonUtil.buildNormalBinder().toJson(oc));
        return oc;
    }

    /**
     * 获取订单详情
     */
    @RequestMapping(value = "getContractByCode.json", name = "获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCode(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            return null;
        }
        if (!userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())) {
            return null;
        }
        return ocContractReDomain;
    }

    /**
     * 获取订单详情（sort=1）
     */
    @RequestMapping(value = "getContractByBillcode.json", name = "获取订单详情（sort=1）")
    @ResponseBody
    public OcContractReDomain getContractByBillcode(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (MapUtil.isEmpty(param) || null == param.get("contractBillcode")) {
            logger.error("oc.contract.con.getContractByBillcode.param:", param);
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.getContractByBillcode.ocContractReDomain:", "无此订单" + param);
            return null;
        }
        //补全包裹物流信息
        makeExpressCode(ocContractReDomain);
        //合计发货数量
        makeContractReDomain(ocContractReDomain);
        //由商户编码 获取商户信息和收款账号
        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }
        String recaccount = "";
        CmFchannelBank cmFchannelBank = makeFchannelBank(ocContractReDomain.getFchannelCode(), userinfoReDomainBean);
        if (null != cmFchannelBank) {
            recaccount = cmFchannelBank.getBankCode();
            ocContractReDomain.setReceiptNo(recaccount);
        } else {
            recaccount = "912043189011";
            ocContractReDomain.setReceiptNo(recaccount);
            logger.error("web.pay.PayService收款账号数据为空");
        }
        if (null != ocContractReDomain.getGoodsList() && ocContractReDomain.getGoodsList().size() > 0) {
            List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
            goodsList = goodsList.stream().filter(e -> null != e.getGoodsCamount() && 1 == e.getGoodsCamount().compareTo(new BigDecimal(0)) && null != e.getGoodsNum() && 1 == e.getGoodsNum().compareTo(new BigDecimal(0))).collect(Collectors.toList());
            ocContractReDomain.setGoodsList(goodsList);
        }
        if (userSession.getUserPcode().equals(getTeananMemberCode(request))) {
        } else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())) {
        } else if (userSession.getUserPcode().equals(ocContractReDomain.getMemberMcode())) {
        } else {
            return null;
        }

        return ocContractReDomain;
    }


    private CmFchannelBank makeFchannelBank(String fchannelCode, UmUserinfoDomainBean userinfoDomainBean) {
        if (StringUtils.isBlank(fchannelCode) || null == userinfoDomainBean) {
            logger.error("web.pay.PayService.makeCmFchannelBack", "is null");
            return null;
        }
        List<CmFchannelBank> cmFchannelBankList = DisUtil.getMapListJson("Fchannel_bank", fchannelCode + "-" + userinfoDomainBean.getTenantCode(), CmFchannelBank.class);
        logger.error("web.pay.PayService.cmFchannelBankList", new StringBuilder().append("ddMap").append(JsonUtil.buildNormalBinder().toJson(cmFchannelBankList)).append("CACHE_KEY_BANK").append("Fchannel_bank").append("fchannelCode").append(fchannelCode).append("tenantCode").append(userinfoDomainBean.getTenantCode()).toString());
        if (ListUtil.isNotEmpty(cmFchannelBankList)) {
            for (CmFchannelBank cmFchannelBank : cmFchannelBankList) {
                List<CmFchannelBankconfig> whUserwhConfDomainList = cmFchannelBank.getCmFchannelBankconfigList();
                boolean falg = makeCheckConf(userinfoDomainBean, whUserwhConfDomainList);
                logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank.falg", "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(userinfoDomainBean));
                if (falg) {
                    logger.error("web.pay.PayService.makeFchannelBank.makeFchannelBank", JsonUtil.buildNormalBinder().toJson(cmFchannelBank));
                    return cmFchannelBank;
                }
            }
        }
        return null;
    }


    /**
     * 校验用户信息是否满足收款账号配置
     */
    private boolean makeCheckConf(UmUserinfoDomainBean umUserinfoDomainBean, List<CmFchannelBankconfig> cmFchannelBankconfigList) {
        if (null == umUserinfoDomainBean || ListUtil.isEmpty(cmFchannelBankconfigList)) {
            return false;
        }
        boolean falg = false;
        if (ListUtil.isNotEmpty(cmFchannelBankconfigList)) {
            Map<String, List<String>> map = null;
            map = makeWhUserwhConf(cmFchannelBankconfigList);
            logger.error(".makeCheckConf" + map + ".umUserinfoDomainBean" + JsonUtil.buildNonDefaultBinder().toJson(umUserinfoDomainBean));
            if (checkConf(map, umUserinfoDomainBean)) {
                falg = true;
                return falg;
            }
        }
        return falg;
    }

    /**
     * 按 "键|条件" 归组配置值
     *
     * @param cmFchannelBankconfigList
     */
    private Map<String, List<String>> makeWhUserwhConf(List<CmFchannelBankconfig> cmFchannelBankconfigList) {
        if (ListUtil.isEmpty(cmFchannelBankconfigList)) {
            return null;
        }
        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (CmFchannelBankconfig cmFchannelBankconfig : cmFchannelBankconfigList) {
            if (StringUtils.isBlank(cmFchannelBankconfig.getFchannelBankconfigTerm())) {
                cmFchannelBankconfig.setFchannelBankconfigTerm("=");
            }
            List<String> list = map.get(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(cmFchannelBankconfig.getFchannelBankconfigKey() + "|" + cmFchannelBankconfig.getFchannelBankconfigTerm(), list);
            }
            list.add(cmFchannelBankconfig.getFchannelBankconfigValue());
        }
        return map;
    }

    /**
     * 逐项比对对象属性与配置条件
     */
    private boolean checkConf(Map<String, List<String>> map, Object obj) {
        if (null == map || map.isEmpty()) {
            return true;
        }
        boolean flag = true;
        String term = "";
        String key = "";
        for (String keys : map.keySet()) {
            String[] keyStr = keys.split("\\|");
            if (null == keyStr || keyStr.length == 0) {
                continue;
            }
            key = keyStr[0];
            if (keyStr.length > 1) {
                term = keyStr[1];
            }
            Object objValue = BeanUtils.newForceGetProperty(obj, key);
            List<String> valueList = map.get(keys);
            if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                String[] otrs = objValue.toString().split("\\,");
                for (String o : otrs) {
                    if (cond(valueList, term, o)) {
                        break;
                    }
                }
                continue;
            }
            if (!cond(valueList, term, objValue)) {
                flag = false;
                break;
            }
        }
        return flag;
    }

    private boolean cond(List<String> valueList, String term, Object objValue) {
        if (ListUtil.isEmpty(valueList)) {
            return false;
        }
        if (StringUtils.isBlank(term)) {
            term = "=";
        }
        boolean flag = true;
        String value = valueList.get(0);
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if (">=".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("=<".equals(term)) {
            if (StringUtils.isBlank(value)) {
                value = "0";
            }
            if (null == objValue) {
                objValue = "0";
            }
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }
        } else if ("!=".equals(term)) {
            if (null == objValue) {
                objValue = "";
            }
            if (valueList.contains(objValue.toString())) {
                flag = false;
            }
        } else {
            if (null == objValue) {
                objValue = "";
            }
            if (!valueList.contains(objValue.toString())) {
                flag = false;
            }
        }
        return flag;
    }

    private void makeContractReDomain(OcContractReDomain ocContractReDomain) {
        if (null == ocContractReDomain) {
            return;
        }
        BigDecimal contractSendnum = BigDecimal.ZERO;
        BigDecimal contractSendnumMoney = BigDecimal.ZERO;
        BigDecimal ContractOremoney = BigDecimal.ZERO;
        List<OcContractGoodsDomain> goodsList = ocContractReDomain.getGoodsList();
        if (ListUtil.isNotEmpty(goodsList)) {
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                if (null != ocContractGoodsDomain.getContractGoodsSendnum()) {
                    contractSendnum = contractSendnum.add(ocContractGoodsDomain.getContractGoodsSendnum());
                    contractSendnumMoney = contractSendnumMoney.add(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum()));
                    ContractOremoney = ContractOremoney.add(ocContractGoodsDomain.getContractGoodsMoney().subtract(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getContractGoodsSendnum())));
                }
            }
        }
        ocContractReDomain.setContractSendnum(contractSendnum);
        ocContractReDomain.setContractOremoney(ContractOremoney);
        ocContractReDomain.setContractSendnumMoney(contractSendnumMoney);
    }

    private void makeExpressCode(OcContractReDomain ocContractReDomain) {
        if (ListUtil.isEmpty(ocContractReDomain.getPackageList())) {
            return;
        }
        for (OcPackageDomain ocPackageDomain : ocContractReDomain.getPackageList()) {
            if (StringUtils.isNotBlank(ocPackageDomain.getExpressCode())) {
                continue;
            }
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("tenantCode", ocContractReDomain.getTenantCode());
            map.put("contractBillcode", ocPackageDomain.getContractBillcode());
            SupQueryResult<SgSendgoodsLogReDomain> queryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
            if (null == queryResult || ListUtil.isEmpty(queryResult.getList())) {
                return;
            }
            SgSendgoodsLogReDomain sgSendgoodsLogReDomain = getSgSendgoodsLogReDomain(queryResult.getList());
            if (null == sgSendgoodsLogReDomain) {
                return;
            }
            ocPackageDomain.setExpressCode(sgSendgoodsLogReDomain.getExpressCode());
            ocPackageDomain.setExpressName(sgSendgoodsLogReDomain.getExpressName());
            ocPackageDomain.setPackageBillno(sgSendgoodsLogReDomain.getPackageBillno());
            ocPackageDomain.setPackageMode(sgSendgoodsLogReDomain.getPackageMode());
        }
    }

    private SgSendgoodsLogReDomain getSgSendgoodsLogReDomain(List<SgSendgoodsLogReDomain> sendgoodsLogReDomainList) {
        if (ListUtil.isEmpty(sendgoodsLogReDomainList)) {
            return null;
        }
        for (SgSendgoodsLogReDomain sgSendgoodsLogReDomain : sendgoodsLogReDomainList) {
            if (StringUtils.isNotBlank(sgSendgoodsLogReDomain.getExpressCode()) && StringUtils.isNotBlank(sgSendgoodsLogReDomain.getPackageBillno())) {
                return sgSendgoodsLogReDomain;
            }
        }
        return null;
    }


    /**
     * 订单详情 没有校验下单人
     */
    @RequestMapping(value = "getContractByCodeNo.json", name = "获取订单详情（不校验登录者）")
    @ResponseBody
    public OcContractReDomain getContractByCodeNo(HttpServletRequest request) {
        Map<String, Object> param = getMemberBcodeQueryMapParams(request);
        UserSession userSession = getUserSession(request);
        String fileName = "销售维度(订单)";
        param.put("excelTemplate", "dimension");
        if (userSession == null) {
            return null;
        }
        OcContractReDomain ocContractReDomain = queryContractPageComes(request, fileName, param);
        return ocContractReDomain;
    }

    /**
     * 团长  订单详情
     */
    @RequestMapping(value = "getContractByCodeForGroup.json", name = "团长获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForGroup(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        return getContractByCodeCom(request, param);
    }

    /**
     * 平台  订单详情
     */
    @RequestMapping(value = "getContractByCodeByPlat.json", name = "获取订单详情(平台)")
    @ResponseBody
    public OcContractReDomain getContractByCodeByPlat(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        return getContractByCodeCom(request, param);
    }

    /**
     * 服务  订单详情
     */
    @RequestMapping(value = "getContractByCodeForService.json", name = "服务获取订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeForService(HttpServletRequest request) {
        Map<String, Object> param = getQueryMapParams(request);
        return getContractByCodeCom(request, param);
    }

    /**
     * 修改价格
     */
    @RequestMapping(value = "updateContractSubMoney.json", name = "修改价格")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoney(HttpServletRequest request, Integer contractId, String subMoney, String remark) {
        if (contractId == null || StringUtils.hasBlank(new String[]{subMoney, remark})) {
            logger.error("oc.contract.con.saveContracNext", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        HtmlJsonReBean ownerCheck = checkContractOwner(request, contractId, true, true);
        if (null != ownerCheck) {
            return ownerCheck;
        }
        return updateContractSubMoneyCom(contractId, subMoney, remark);
    }

    /**
     * 同步等待订单状态
     */
    @RequestMapping(value = "syncContractState.json", name = "同步等待订单状态")
    @ResponseBody
    public HtmlJsonReBean syncContractState(HttpServletRequest request, String contractBillcode) {
        return getContrant(request, contractBillcode, -1, 1);
    }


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


    @RequestMapping(value = "updateContractSubMoneyBySg.json", name = "修改价格(一键发货)")
    @ResponseBody
    public HtmlJsonReBean updateContractSubMoneyBySg(Integer contractId, String subMoney, String remark) {
        if (null == contractId || StringUtils.hasBlank(subMoney, remark)) {
            logger.error("oc.contract.con.updateContractSubMoneyBySg", "params is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.updateContractSubMoneyCom(contractId, subMoney, remark);
    }

    @RequestMapping(value = "updateContractStateBySg.json", name = "更新订单服务状态(一键发货)")
    @ResponseBody
    public HtmlJsonReBean updateContractStateBySg(HttpServletRequest request, String contractId, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(contractId) || null == dataState) {
            logger.error("oc.contract.con.updateContractStateBySg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.sendContractNextCom(request, Integer.valueOf(contractId), oldDataState, false);
    }

    @RequestMapping(value = "offlinePayContractStateBySg.json", name = "线下支付，修改订单状态(一键发货)")
    @ResponseBody
    public HtmlJsonReBean offlinePayContractStateBySg(HttpServletRequest request, Integer contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.offlinePayContractStateBySg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return this.sendContractNextCom(request, Integer.valueOf(contractId), 1, false);
    }

    @RequestMapping(value = "updateShippedPackageExpressBySg.json", name = "修改已发货物流信息(一键发货)")
    @ResponseBody
    public HtmlJsonReBean updateShippedPackageExpressBySg(HttpServletRequest request, String contractBillcode, String packageBillno, String packageMode, String expressCode, String expressName) {
        if (StringUtils.isEmpty(contractBillcode)
                || StringUtils.isEmpty(packageBillno)
                || StringUtils.isEmpty(expressCode)
                || StringUtils.isEmpty(packageMode)) {
            logger.error("oc.contract.con.updateShippedPackageExpressBySg", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return this.sendContractNext(request, contractBillcode);
    }

    @RequestMapping(value = "queryUserConByGoods.json", name = "根据商品获取对应的优惠卷")
    @ResponseBody
    public List<PmUserCouponReDomain> queryUserConByGoods(HttpServletRequest request, String pmContractGoodsDomainListStr, String contractPmode) {
        if (StringUtils.isBlank(pmContractGoodsDomainListStr)) {
            logger.error("oc.contract.con.queryUserConByGoods", "param is null");
            return null;
        }
        return this.queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, null, contractPmode);
    }

    @RequestMapping(value = "queryUserConByGoodsByBus.json", name = "运营端根据商品获取用户对应的优惠卷")
    @ResponseBody
    public List<PmUserCouponReDomain> queryUserConByGoodsByBus(HttpServletRequest request, String pmContractGoodsDomainListStr, String contractPmode, String memberBcode) {
        if (StringUtils.isBlank(pmContractGoodsDomainListStr) || StringUtils.isBlank(memberBcode)) {
            logger.error("oc.contract.con.queryUserConByGoodsByBus", "param is null");
            return null;
        }
        return this.queryUserConByGoodsCom(request, pmContractGoodsDomainListStr, memberBcode, contractPmode);
    }

    @RequestMapping(value = "queryContractForAt.json", name = "查询竞拍订单--个人")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        param.put("memberCcode", userSession.getUserPcode());
        param.put("tenantCode", getTenantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForPaasAt.json", name = "查询竞拍订单--所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForPaasPlatformAt.json", name = "查询竞拍订单--平台所有")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "ag");
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForPgWrite.json", name = "订单导出--Pg")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForPgWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pg");
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForRetailerWrite.json", name = "订单导出--分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForRetailerWrite(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "retailer");
            param.put("childFlag", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "getContractForPaasPlatformAt.json", name = "获取订单服务信息--平台所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasPlatformAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "getContractForAt.json", name = "获取订单服务信息--个人")
    @ResponseBody
    public OcContractReDomain getContractForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "getContractForPaasAt.json", name = "获取订单服务信息--所有")
    @ResponseBody
    public OcContractReDomain getContractForPaasAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "queryContractPageCForAt.json", name = "买家查询订单服务分页列表--竞价")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCForAt(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }


    @RequestMapping(value = "getContractCForAt.json", name = "获取订单服务信息--竞价")
    @ResponseBody
    public OcContractReDomain getContractCForAt(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "updateContractForAt.json", name = "更新订单服务")
    @ResponseBody
    public HtmlJsonReBean updateContractForAt(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("oc.contract.con.saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain occontractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractDomain.class);
        return this.updateContractCom(request, occontractDomain);
    }

    @RequestMapping(value = "queryContractByUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractByUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "getContractCForUser.json", name = "查看订单详情")
    @ResponseBody
    public OcContractReDomain getContractCForUser(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.getContract", "param is null");
            return null;
        }
        return this.getContractCom(contractId);
    }

    @RequestMapping(value = "queryContractGoodsByUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractForUser(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    @RequestMapping(value = "queryContractForUser.json", name = "查看用户订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractForUserBySupplierCode.json", name = "查看用户订单通过配送商代码")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractForUserBySupplierCode(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("oc.contract.con.queryContractForUserBySupplierCode.userSession", "userSession is null");
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        param.put("goodsSupplierCode", userSession.getUserPcode());
        param.put("dataState", "3");
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractGoodsForUser.json", name = "查看用户商品")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUser(HttpServletRequest request, String userinfoCode) {
        if (StringUtils.isBlank(userinfoCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("memberBcode", userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryContractGoodsPageCom(request, param);
    }

    @RequestMapping(value = "queryContractPageBuiMatsBymemForStore.json", name = "门店订单服务分页列表过滤当前登录者")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBuiMatsBymemForStore(HttpServletRequest request) {
        UserSession userSession = this.getUserSession(request);
        if(null ==userSession){
           return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode",userSession.getUserPcode());
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryAllUserOcConsumeBigDataPage.json", name = "客户订单消费数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllUserOcConsumeBigDataPage(HttpServletRequest request) {
        return this.queryAllUserOcConsumeBigDataPageCom(request);
    }

    @RequestMapping(value = "queryAllOcConsumeBigDataByDay.json", name = "平台总销售数据统计")
    @ResponseBody
    public List<OcConsumeBigData> queryAllOcConsumeBigDataByDay(HttpServletRequest request) {
        return this.queryAllOcConsumeBigDataByDayCom(request);
    }

    @RequestMapping(value = "queryAllOcConsumeBigDataForSellerPage.json", name = "卖方销售数据统计")
    @ResponseBody
    public SupQueryResult<OcConsumeBigData> queryAllOcConsumeBigDataForSellerPage(HttpServletRequest request) {
        return this.queryAllOcConsumeBigDataForSellerPageCom(request);
    }

    @RequestMapping(value = "getOrderInvUrl.json", name="获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrl(HttpServletRequest request) {
        return this.getOrderInvUrlCom(request);
    }

    @RequestMapping(value = "getOrderInvUrlForPlat.json", name="平台获取开票地址")
    @ResponseBody
    public HtmlJsonReBean getOrderInvUrlForPlat(HttpServletRequest request) {
        return this.getOrderInvUrlForPlatCom(request);
    }


    @RequestMapping(value = "queryContractPageByABulk.json", name = "查询订单服务分页列表-团购")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByAbulk(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_Abulk);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageBySpellGroup.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySpellGroup(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageBySecKill.json", name = "查询订单服务分页列表-秒杀")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBySecKill(HttpServletRequest request) {
        Map<String, Object> param = assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SecKill);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForPm.json", name = "查询订单服务分页列表-拼团")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForPm(HttpServletRequest request, String promotionCode) {
        if (StringUtils.isBlank(promotionCode)) {
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("contractType", OcContractService.contractType_SpellGroup);
            param.put("goodsPmbillno", promotionCode);
        }
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractNumPageForGroup.json", name = "查询团长业绩")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractNumPageForGroup(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForGroup.json", name = "查询团长订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForGroup(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

    @RequestMapping(value = "queryContractPageForService.json", name = "查询服务")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageForService(HttpServletRequest request) {

        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsSupplierCode", getMerchantCode(request));
        return queryContractPageCom(request, null, param);
    }

	@RequestMapping(value = "updateContractDelcode.json", name = "核提货码")
	@ResponseBody
	public HtmlJsonReBean updateContractDelcode(HttpServletRequest request, String contractBillcode, String contractDelcode) {
		if (StringUtils.isBlank(contractBillcode) || StringUtils.isBlank(contractDelcode)) {
			logger.error("oc.contract.con.updateContractDelcode", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		Map<String, Object> paramStr = assemMapBuyParam(request);
		paramStr.put("contractBillcode", contractBillcode);
		OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(paramStr);
		if (null == ocContractReDomain) {
			logger.error("oc.contract.con.updateContractDelcode", "ocContractReDomainSupQueryResult is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String userinfoCode = getUserSession(request).getUserPcode();
		if (!userinfoCode.equals(ocContractReDomain.getMemberBcode()) && !userinfoCode.equals(ocContractReDomain.getMemberCode())
				&& !userinfoCode.equals(ocContractReDomain.getMemberGcode()) && !userinfoCode.equals(ocContractReDomain.getMemberMcode()) && !userinfoCode.equals(ocContractReDomain.getGoodsSupplierCode())) {
			logger.error("oc.contract.con.updateContractDelcode.error", "userinfoCode is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userinfoCode");
		} else {
			return updateContractDelcodeCom(request, contractBillcode, contractDelcode);
		}
	}

	/**
	 * 批量核销提货码
	 *
	 * @param request
	 * @param contractBillcodes
	 * @param userinfoCode
	 * @return
	 */
	@RequestMapping(value = "updateContractUserinfoCode.json", name = "批量核销提货码")
	@ResponseBody
	public HtmlJsonReBean updateContractUserinfoCode(HttpServletRequest request, String contractBillcodes, String userinfoCode) {
		return updateContractUserinfoCodeCom(request, contractBillcodes, userinfoCode);
	}

	@RequestMapping(value = "cancelContractForAt.json", name = "取消订单")
	@ResponseBody
	public HtmlJsonReBean cancelContractForAt(Integer contractId, Integer oldDataState) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.updateContractState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return updateContractStateExtendCom(contractId,-1,oldDataState);
	}

	/**
	 * 搜索订单列表-团长
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageByGroup.json", name = "搜索订单列表-团长")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByGroup(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		param.put("memberCcode", getMerchantCode(request));
		return ocContractService.queryContractPageBySearchParam(param);
	}

	/**
	 * 搜索订单列表-用户
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageByMember.json", name = "搜索订单列表-用户")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageByMember(HttpServletRequest request) {
		Map<String,Object> param = assemMapBuyParam(request);
		return ocContractService.queryContractPageBySearchParam(param);
	}

	/**
	 * 搜索订单列表-自提点
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractPageByTakeTheir.json", name = "搜索订单列表-自提点")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractPageBy(HttpServletRequest request, String goodsSupplierCode) {
		Map<String, Object> param = assemMapParam(request);
		param.put("contractPumode", "1");
		if (StringUtils.isNotBlank(goodsSupplierCode)) {
			param.put("goodsSupplierCode", goodsSupplierCode);
		}
		return ocContractService.queryContractPageBySearchParam(param);
	}

	/**
	 * 确认收款(凭证)
	 *
	 * @param request
	 * @param ocContractSettlDomainStr
	 * @return
	 */
	@RequestMapping(value = "confirmNew.json", name = "确认收款(凭证)")
	@ResponseBody
	public HtmlJsonReBean confirmNew(HttpServletRequest request, String ocContractSettlDomainStr) {
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error("oc.contract.con.confirmNew.ocContractSettlDomainStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}

		OcContractSettlDomain ocContractSettlDomain = (OcContractSettlDomain) JsonUtil.buildNormalBinder().getJsonToObject(ocContractSettlDomainStr, OcContractSettlDomain.class);
		return sendContractPay(request, OcContractService.dataState_1, ocContractSettlDomain);
	}

	/**
	 * 批量确认收款(凭证)
	 *
	 * @param request
	 * @param ocContractSettlDomainStr
	 * @return
	 */
	@RequestMapping(value = "confirmBatchNew.json", name = "批量确认收款(凭证)")
	@ResponseBody
	public HtmlJsonReBean confirmBatchNew(HttpServletRequest request, String ocContractSettlDomainStr) {
		if (StringUtils.isBlank(ocContractSettlDomainStr)) {
			logger.error("oc.contract.con.confirmBatchNew.ocContractSettlDomainStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, null);
		}

		List<OcContractSettlDomain> ocContractSettlDomainList = JsonUtil.buildNormalBinder().getJsonToList(ocContractSettlDomainStr, OcContractSettlDomain.class);
		if (ListUtil.isNotEmpty(ocContractSettlDomainList)) {
			Map<String, Object> param = new HashMap<>();
			for (OcContractSettlDomain ocContractSettlDomain : ocContractSettlDomainList) {
				param.put("tenantCode", ocContractSettlDomain.getTenantCode());
				param.put("contractSettlOpno", ocContractSettlDomain.getContractSettlOpno());
				SupQueryResult<OcContractSettlDomain> ocContractSettlDomainSupQueryResult = ocContractService.queryContractSettlPage(param);
				if (ListUtil.isNotEmpty(ocContractSettlDomainSupQueryResult.getList())) {
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "凭证以存在");
				}
			}
		}
		return sendContractPayBatch(request, OcContractService.dataState_1, ocContractSettlDomainList);
	}


	/**
	 * 订单导出
	 *
	 * @param request
	 * @return
	 */
	@RequestMapping(value = "queryContractForPaasPlatformHy.json", name = "订单导出")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryContractForPaasPlatformHy(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
			if (null == param.get("excelTemplate")) {
				param.put("excelTemplate", "ag");
			}
		}
		return queryContractPageComHy(request, null, param);
	}

	protected SupQueryResult<OcContractReDomain> queryContractPageComHy(HttpServletRequest request, String fileName, Map<String, Object> param) {
		String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
		String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
		String template = null != param && null != param.get("template") ? (String) param.get("template") : "";
		Boolean flag = Boolean.valueOf(exportFlag);
		if (flag) {
			if (StringUtils.isBlank(fileName)) {
				fileName = "订单列表";
			}
			UserSession userSession = getUserSession(request);
			String userCode = null == userSession ? "" : userSession.getUserCode();
			Map<String, Object> infoMap = new HashMap<>();
			if (StringUtils.isBlank(template) && StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
				infoMap.put("headMap", ExcelExportTemplate.covertOrderStrHeadExcelParam());
			}
			if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "bp".equals(template)) {
				infoMap.put("headMap", ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
			}
			if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "sc".equals(template)) {
				infoMap.put("headMap", ExcelExportTemplate.covertScHeadExcelParam());
				excelTemplate = "sc";
				fileName = "生产计划";
			}
			if (StringUtils.isNotBlank(template) && StringUtils.isNotBlank(excelTemplate) && "xs".equals(template)) {
				infoMap.put("headMap", ExcelExportTemplate.covertXsHeadExcelParam());
				excelTemplate = "xs";
				fileName = "销售计划";
			}
			infoMap.put("userCode", userCode);
			infoMap.put("fileName", fileName);
			try {
				exportComExcel(request, param, infoMap, "oc.contract.queryContractReDomainModelNewPage", excelTemplate);
			} catch (Exception e) {
				logger.error("oc.contract.con.queryContractPageComHy.exportExcel", "导出异常！", e);
			}
			return null;
		}
		return ocContractService.queryContractNewPageReDomain(param);
	}

	@RequestMapping(value = "sendUpdateTopNum.json", name = "实发数量回调")
	@ResponseBody
	public HtmlJsonReBean sendUpdateTopNum(HttpServletRequest request, String goodsSendNumBeanList) {
		if (StringUtils.isBlank(goodsSendNumBeanList)) {
			logger.error("oc.contract.con.updateTopNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<GoodsSendNumBean> goodsSendNumBeans = JsonUtil.buildNormalBinder().getJsonToList(goodsSendNumBeanList, GoodsSendNumBean.class);
		for (GoodsSendNumBean goodsSendNumBean : goodsSendNumBeans) {
			goodsSendNumBean.setTenantCode(getTenantCode(request));
		}
		ocContractService.sendUpdateTopNum(goodsSendNumBeans);
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "updateContractBatch.json", name = "更新订单属性")
	@ResponseBody
	public HtmlJsonReBean updateContractBatch(HttpServletRequest request, String mapList) {
		if (StringUtils.isBlank(mapList)) {
			logger.error("oc.contract.con.updateTopNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<Map<String, Object>> list = JsonUtil.buildNormalBinder().getJsonToListByMap(mapList, Object.class);
		ocContractService.updateContractBatch(list);
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "getContractDiscountRatio.json", name = "订单优惠占比控制")
	@ResponseBody
	public HtmlJsonReBean getContractDiscountRatio(HttpServletRequest request) {
		Map<String, Object> map = new HashMap<>();
		map.put("flagSettingCode", "contractDiscountRatio");
		map.put("flagSettingType", "contractDiscountRatio");
		map.put("dataState", "1");
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<DdFalgSettingReDomain> qlist = ddFalgSettingService.queryFalgSettingPage(map);
		HtmlJsonReBean htmlJsonReBean = new HtmlJsonReBean();
		if (null != qlist && ListUtil.isNotEmpty(qlist.getList())) {
			htmlJsonReBean.setDataObj(qlist.getList().get(0));
		}
		return htmlJsonReBean;
	}

	@RequestMapping(value = "saveQcodeOrder.json", name = "扫码下单")
	@ResponseBody
	public HtmlJsonReBean saveQcodeOrder(HttpServletRequest request, String goodsBeanStr) {
		if (StringUtils.isBlank(goodsBeanStr)) {
			logger.error("oc.contract.con.saveQcodeOrder", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		GoodsBean goodsBean = (GoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(goodsBeanStr, GoodsBean.class);
		if (null == goodsBean) {
			logger.error("oc.contract.con.saveQcodeOrder.goodsBean", "goodsBean is null");
			return null;
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("oc.contract.con.saveQcodeOrder.userSession", "userSession is null");
			return null;
		}
		return saveOrder(request, goodsBean, userSession, tenantCode);
	}


	private HtmlJsonReBean saveOrder(HttpServletRequest request, GoodsBean goodsBean, UserSession userSession, String tenantCode) {
		if (null == userSession || null == goodsBean) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcShoppingDomain ocShoppingDomain = null;
		try {
			ocShoppingDomain = ocContractService.makeOcShoppingDomain(userSession, goodsBean, null);
		} catch (Exception e) {
			logger.error("oc.contract.con.saveOrder.ex", e);
			return new HtmlJsonReBean("oc.contract.con.saveContract.ex", e.getMessage());
		}
		if (null == ocShoppingDomain) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
		}
		if (ListUtil.isEmpty(ocShoppingDomain.getShoppingpackageList())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "ocShoppingDomain");
		}

		OrderDomain orderDomain = new OrderDomain();
		try {
			BeanUtils.copyAllPropertys(orderDomain, ocShoppingDomain);
		} catch (Exception e) {
		}
		logger.debug("oc.contract.con.saveOrder", "orderDomain" + JsonUtil.buildNormalBinder().toJson(orderDomain) + "ocShoppingDomain"
				+ JsonUtil.buildNormalBinder().toJson(ocShoppingDomain));
		orderDomain.setContractType(ocShoppingDomain.getShoppingType());
		List<PackageDomain> packageList = new ArrayList<>();
		orderDomain.setPackageList(packageList);
		for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingDomain.getShoppingpackageList()) {
			PackageDomain packageDomain = new PackageDomain();
			try {
				BeanUtils.copyAllPropertys(packageDomain, ocShoppingpackgeDomain);
			} catch (Exception e) {
			}
			packageList.add(packageDomain);
			packageDomain.setContractGoodsList(
					JsonUtil.buildNormalBinder().getJsonToList(
							JsonUtil.buildNormalBinder().toJson(ocShoppingpackgeDomain.getShoppingGoodsList()),
							OcContractGoodsDomain.class));
		}
		// 设置抵扣资金
		Map<String, Object> map = new HashMap<>();
		TypeBean typeBean = ocContractService.getOcSetting(orderDomain.getContractType(), tenantCode);
		if (null != typeBean) {
			// 抵扣账户类型
			orderDomain.setContractBlance(typeBean.getBlance());
			orderDomain.setContractPmode(typeBean.getPmode());
			map.put("contractBlance", typeBean.getBlance());
			map.put("contractPmode", typeBean.getPmode());
		}
		orderDomain.setChannelCode(getNowChannel(request));
		orderDomain.setChannelName(getChannelName(orderDomain.getChannelCode(), request));
		orderDomain.setGoodsReceiptMem(userSession.getMerberCompname());
		orderDomain.setGoodsReceiptPhone(userSession.getUserPhone());
		orderDomain.setContractTypepro("08");
		List<OrderDomain> orderDomainList = new ArrayList<>();
		orderDomainList.add(orderDomain);
		map.put("contractType", orderDomain.getContractType());
		OrgUserBean orgUserBean = null;
		try {
			orgUserBean = getOrgUserBean(userSession.getUserPcode(), userSession, null, userSession.getTenantCode(), orderDomainList, typeBean);
		} catch (Exception e) {
			e.printStackTrace();
		}
		HtmlJsonReBean htmlJsonReBean = ocContractService.createOcOrder(orderDomainList,
				orderDomain.getContractType(), userSession, getProappCode(request), getOauthEnvCode(request), orgUserBean, null);
		if (null != htmlJsonReBean && htmlJsonReBean.isSuccess()) {
			map.put("dataBmoney", orderDomain.getContractInmoney());
			map.put("contractBillcode", htmlJsonReBean.getDataObj());
			htmlJsonReBean.setDataObj(map);
			return htmlJsonReBean;
		}
		return htmlJsonReBean;
	}

	/**
	 * 获取订单信息-分销商
	 *
	 * @param contractId
	 * @return
	 */
	@RequestMapping(value = "getOcContractForRetailer.json", name = "获取订单信息-分销商")
	@ResponseBody
	public OcContractReDomain getOcContractFroRetailer(Integer contractId) {
		if (StringUtils.isBlank(contractId)) {
			logger.error("oc.contract.con.getOcContract", "param is null");
			return null;
		}
		return ocContractService.getContract(contractId);
	}

	
	@RequestMapping(value = "queryOcContractPageForRetailer.json", name = "查询订单分页列表-分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailer(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.remove("channelCode");
        String fileName = null;
        if (null != param) {
            param.put("fuzzy", true);
            param.put("order", true);
            UserSession userSession = getUserSession(request);
            String contractType=null==param.get("contractType")?null:(String)param.get("contractType");
            if(StringUtils.isBlank(contractType)) {
                param.put("contractType","00,06,26,30,36");
            }
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = new SupQueryResult<>();
            if(!Objects.isNull(param.get("customerType")) && "1".equals(String.valueOf(param.get("customerType")))){
                Map<String, Object> userinfoPageMap = new HashMap<>();
                userinfoPageMap.put("tenantCode", param.get("tenantCode"));
                userinfoPageMap.put("userinfoDiscode", userSession.getUserPcode());
                SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(userinfoPageMap);
                if(umUserinfoReDomainBeanSupQueryResult == null || CollectionUtils.isEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
                    return ocContractReDomainSupQueryResult;
                }
                param.put("memberBcode",umUserinfoReDomainBeanSupQueryResult.getList().stream().map(UmUserinfoReDomainBean::getUserinfoCode).collect(Collectors.joining(",")));
            }
            ocContractReDomainSupQueryResult = ocContractService.queryContractPageReDomain(param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            logger.error("oc.contract.con.queryContractPageCom.list.size", list.size());
            Map queryCmMap = new HashMap<>();
            for (OcContractReDomain ocContractReDomain : list) {
                UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
                if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())) {
                    ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
                }
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
                queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
                queryCmMap.put("ptradpdeCode", "PAYMENT");
                queryCmMap.put("dataState", 2);
                SupQueryResult<CmChannelClearReDomain> cmResult = cmChannelClearService.querychannelClearPage(queryCmMap);
                logger.error("oc.contract.con.queryOcContractPageForRetailer.queryCmMap",queryCmMap.toString());
                if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                    ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                } else {
                    logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
                    continue;
                }
            }
            ocContractReDomainSupQueryResult.setList(list);
            ocContractReDomainSupQueryResult.setRows(list);
            return ocContractReDomainSupQueryResult;

        } else {
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageCom(request, fileName, param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            Map queryCmMap = new HashMap<>();
            for (OcContractReDomain ocContractReDomain : list) {
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);
                queryCmMap.put("tenantCode", ocContractReDomain.getTenantCode());
                queryCmMap.put("paymentOrderMemo", ocContractReDomain.getContractBillcode());
                SupQueryResult<CmChannelClearReDomain> cmResult = cmChannelClearService.querychannelClearPage(queryCmMap);
                if (null != cmResult && !ListUtil.isEmpty(cmResult.getList())) {
                    ocContractReDomain.setChannelClearSeqno(cmResult.getList().get(0).getChannelClearSeqno());
                } else {
                    logger.error("oc.contract.con.queryOcContractPageForRetailer.cmResult.null", queryCmMap.toString());
                    continue;
                }
            }
            return ocContractReDomainSupQueryResult;
        }
    }

    
    @RequestMapping(value = "queryOcContractPageForRetailerStr.json", name = "查询订单分页列表-分销商")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForRetailerStr(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        String fileName = null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("memberCode", getMerchantCode(request));

            param.put("excelTemplate", "retailer");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");

            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "retailerDetail");
                fileName="contractPageForRetailerStr";
            }
            //拆红包订单明细
            String packets =null==param.get("packets")?null:(String)param.get("packets");
            if(StringUtils.isNotBlank(packets) && "true".equals(packets)) {
                param.put("excelTemplate", "retailerPackets");
                fileName="redPackageOrdersDetailsImport";
            }
            //子订单详情导出
            String packetsDetail =null==param.get("packetsDetail")?null:(String)param.get("packetsDetail");
            if(StringUtils.isNotBlank(packetsDetail) && "true".equals(packetsDetail)) {
                param.put("excelTemplate", "retailerPacketsDetail");
                fileName="redPackageOrdersImport";
            }
            param.put("contractType","28");

            logger.debug("oc.contract.con.queryOcContractPageForRetailer", "param is"+param);
            return queryContractPageCom(request, fileName, param);

        } else {
            SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = queryContractPageCom(request, fileName, param);
            List<OcContractReDomain> list = ocContractReDomainSupQueryResult.getList();
            if (ListUtil.isEmpty(list)) {
                logger.error("oc.contract.con.CaExistenceCom", "list is===-===null");
                return null;
            }
            for (OcContractReDomain ocContractReDomain : list) {
                String employeeCode = ocContractReDomain.getEmployeeCode();
                Map<String, Object> paramMap = new HashMap<>();
                paramMap.put("employeeCode", employeeCode);
                paramMap.put("tenantCode", param.get("tenantCode"));
                List<OrgEmployeeReDomain> emploeeList = ocContractService.queryEmployeePage(paramMap).getList();
                ocContractReDomain.setOrgEmployeeReDomainList(emploeeList);

            }
            return ocContractReDomainSupQueryResult;
        }
    }



    @RequestMapping(value = "queryOcContractPageForPlat.json", name = "查询订单分页列表-平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageForPlat(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName =null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("excelTemplate", "pg");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName="订单明细";
            }
        }
        logger.debug("oc.contract.con.queryOcContractPageForPlat", "param is"+param);
        return queryContractPageCom(request,fileName, param);
    }

    @RequestMapping(value = "queryOcContractForPlatByNom.json", name = "查询订单分页列表-平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractForPlatByNom(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName =null;
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("excelTemplate", "pg");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName="订单明细";
            }
        }
        String contractType=null==param.get("contractType")?"":(String)param.get("contractType");
        if(StringUtils.isBlank(contractType)) {
            param.put("contractType","00,06,16");
        }
        return queryContractPageCom(request, fileName, param);
    }

    @RequestMapping(value = "queryOcContractForPlatByPm.json", name = "查询订单分页列表-平台")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractForPlatByPm(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        String fileName ="红包订单";
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("excelTemplate", "pg");
            String detailed =null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                fileName="红包订单明细";
            }
        }
        param.put("contractType","28");
        return queryContractPageCom(request, fileName, param);
    }

    @RequestMapping(value = "queryContractPageBuiMat.json", name = "全渠道建材订单服务分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageBuiMat(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        String fileName ="拼团订单列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pt");
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "ptD");
                fileName = "平台订单列表";
            }
        }
        return queryContractPageCom(request, fileName, param);
    }

    @RequestMapping(value = "queryAdvanceContractPage.json", name = "查询预付款订单")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryAdvanceContractPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        String fileName ="预付款流水列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pt");
            param.put("contractProperty", "8");
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            String ygdetailed = null == param.get("ygdetailed") ? null : (String) param.get("ygdetailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "ptD");
                fileName = "预付款流水列表";
            }
            if (StringUtils.isNotBlank(ygdetailed) && "true".equals(ygdetailed)){
                param.put("excelTemplate", "ykAdvanceContract");
                fileName="ykAdvanceContract";
            }
        }
        if(param.containsKey("memberCode")){
            SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = userService.queryUserinfoPage(new HashMap<String, Object>() {{
                put("tenantCode", getTenantCode(request));
                put("userinfoPhone", param.get("memberCode"));
            }});
            //机构信息存在，则查询对应预付款订单,查询条件使用机构code,若机构信息不存在，则按手机号查询条件查询
            if (!EmptyUtil.isEmpty(umUserinfoReDomainBeanSupQueryResult) && ListUtil.isNotEmpty(umUserinfoReDomainBeanSupQueryResult.getList())){
                param.put("memberBcode", org.apache.commons.lang3.StringUtils.join((Iterable) umUserinfoReDomainBeanSupQueryResult.getList().stream().map(item->item.getUserinfoCode()).collect(Collectors.toList()), ","));
                param.remove("memberCode");
            }
        }
        String ygdetailed = null == param.get("ygdetailed") ? null : (String) param.get("ygdetailed");
        if (StringUtils.isNotBlank(ygdetailed) && "true".equals(ygdetailed)) {
            if(StringUtils.equals((String)param.get("excelTemplate"), "ykAdvanceContract")){
                fileName="ykAdvanceContract";
            }
            logger.error("oc.contract.con.queryAdvanceContractPage.param",param.toString()+"===="+ fileName);
            exportExcelAsy(param,request,fileName,"oc.contract.queryContractPageReDomain");
            return  null;
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult =queryContractPageCom(request, fileName, param);
        if(ocContractReDomainSupQueryResult.getList()!=null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for(OcContractReDomain oc :ocContractReDomainSupQueryResult.getList()){
                BigDecimal contractMoney = oc.getDataBmoney().multiply(new BigDecimal(0.3).setScale(2,4));
                oc.setAdvanceMoney(contractMoney);
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(oc.getMemberBcode(), getTenantCode(request));
                if (null != userinfoByCode){
                    oc.setMemberCode(userinfoByCode.getUserinfoPhone());
                }
                logger.error("oc.contract.conqueryAdvanceContractPage.contractMoney", oc.getContractMoney());

            }
        }
        return  ocContractReDomainSupQueryResult;

    }


    //查询订单分页列表（供应商）
    @RequestMapping(value = "queryContractPageByInvstate.json", name = "查询订单分页列表（订单完成，未开票订单）")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByInvstate(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("dataState",4);
            param.put("contractInvstate",0);
            param.put("memberCcode",userSession.getUserPcode());
        }
        return  ocContractService.queryContractPageReDomain(param);
    }

    //查询订单分页列表(平台)
    @RequestMapping(value = "queryContractPageByInvstatePlat.json", name = "查询订单分页列表（订单完成，未开票订单平台）")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageByInvstatePlat(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        getUserSession(request);
        param.remove("channelCode");
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
            param.put("dataState",4);
            param.put("contractInvstate",0);
            param.put("memberMcode",BaseInterUtil.getMemberCode(request));
        }

        logger.debug("oc.contract.con.queryContractPageByInvstatePlat.param","param is" +param.toString() );
        String exportFlag=null!=param && null!=param.get("exportFlag")?(String)param.get("exportFlag") :"false";
        Boolean flag= Boolean.valueOf(exportFlag);
        logger.info("oc.contract.con.queryContractPageByInvstatePlat.param",param);
        if(flag){
            String fileName="ContractInvList";
            param.put("excelTemplate","retailerDetail");
            logger.error("oc.contract.con.queryContractPageByInvstatePlat.param",param.toString() + "==fileName==" + fileName);
            exportExcelAsy(param,request,fileName,"oc.contract.queryContractPageReDomain");
            return  null;
        }

        return  ocContractService.queryContractPageReDomain(param);
    }

    //获取订单详情（供应商查看订单详情）
    @RequestMapping(value = "getContractByContractBillcode.json", name = "获取订单详情（供应商查看订单详情）")
    @ResponseBody
    public OcContractReDomain getContractByContractBillcode(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession==null){
            return  null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request,param);
        if (null==ocContractReDomain){
            return  null;
        }
        if(!userSession.getUserPcode().equals(ocContractReDomain.getMemberCcode())){
            return null;
        }
        return  ocContractReDomain;
    }

    //获取订单详情（供应商查看订单详情）平台
    @RequestMapping(value = "getContractByContractBillcodePlat.json", name = "获取订单详情（供应商查看订单详情）平台")
    @ResponseBody
    public OcContractReDomain getContractByContractBillcodePlat(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (userSession==null){
            return  null;
        }
        OcContractReDomain ocContractReDomain = getContractByCodeCom(request,param);
        if (null==ocContractReDomain){
            return  null;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("userinfoCode", ocContractReDomain.getMemberBcode());
        map.put("tenantCode", getTenantCode(request));
        if(!userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())){
            return null;
        }
        UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(ocContractReDomain.getMemberBcode(), getTenantCode(request));
        if(null!=userinfoByCode){
            ocContractReDomain.setUmUserinfoReDomainBean(userinfoByCode);
        }
        return  ocContractReDomain;
    }


    //省份诊所排名
    @RequestMapping(value = "queryClinicRanking.json", name = "省份诊所排名")
    @ResponseBody
    public SupQueryResult<OcClinicRankingDomain> queryClinicRanking(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order",true);
            param.put("fuzzy",true);
        }
        return  queryClinicRankingCom(request,param);
    }

    @RequestMapping(value = "queryCityClinicRanking.json", name = "前十城市诊所排名")
    @ResponseBody
    public SupQueryResult<OcClinicRankingDomain> queryCityClinicRanking(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryCityClinicRankingCom(request, param, userSession);
    }

    @RequestMapping(value = "queryBusinessDimensionData.json", name = "生意维度")
    @ResponseBody
    public SupQueryResult<OcBusinessDimensionDomain> queryBusinessDimensionData(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryBusinessDimensionCom(request, param);
    }

    @RequestMapping(value = "queryOcClorstDataStatistics.json", name = "数据统计")
    @ResponseBody
    public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClorstDataStatistics(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcClorstDataStatistics(request, param);
    }

    @RequestMapping(value = "queryOcClinicStatisticsData.json", name = "诊所数据统计")
    @ResponseBody
    public SupQueryResult<OcClorstDataStatisticsDomain> queryOcClinicStatisticsData(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcClinicStatisticsData(request, param);
    }

    @RequestMapping(value = "queryOcDentistStatisticsData.json", name = "牙医数据统计")
    @ResponseBody
    public SupQueryResult<OcClorstDataStatisticsDomain> queryOcDentistStatisticsData(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcDentistStatisticsData(request, param);
    }

    @RequestMapping(value = "queryOcCommissionStatisticsDomain.json", name = "返佣数据统计")
    @ResponseBody
    public SupQueryResult<OcCommissionStatisticsDomain> queryOcCommissionStatisticsDomain(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcCommissionStatisticsDomain(request, param);
    }

    @RequestMapping(value = "queryOcClinicReport.json", name = "诊所报表")
    @ResponseBody
    public SupQueryResult<OcClinicReportDomain> queryOcClinicReport(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcClinicReport(request, param);
    }

    @RequestMapping(value = "queryOcDistributorEmployeeReport.json", name = "分销商/员工报表")
    @ResponseBody
    public SupQueryResult<OcDistributorEmployeeReportDomain> queryOcDistributorEmployeeReport(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcDistributorEmployeeReport(request, param);
    }

    @RequestMapping(value = "queryOcDentalReport.json", name = "牙医报表")
    @ResponseBody
    public SupQueryResult<OcDentalReportDomain> queryOcDentalReport(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryOcDentalReport(request, param);
    }

    @RequestMapping(value = "queryDaopsumOrderListPageForm.json", name = "诊所报表da_opsum_orderlist")
    @ResponseBody
    public SupQueryResult<DaOpsumOrderlistReDomain> queryDaopsumOrderListPageForm(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return queryDaopsumOrderListPageCon(request, param);
    }

    @RequestMapping(value = "queryOcContractTotal.json", name = "获取订单数据信息")
    @ResponseBody
    public OcConsumeBigData queryOcContractTotal(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        return ocContractService.queryOcContractTotal(param);
    }

    @RequestMapping(value = "queryContractGoodsSum.json", name = "订单数据信息")
    @ResponseBody
    public HtmlJsonReBean queryContractGoodsSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractGoodsSum(param);
    }

    @RequestMapping(value = "addContract.json", name = "增加订单商品服务")
    @ResponseBody
    public HtmlJsonReBean addContract(HttpServletRequest request, String orderDomainStr) {
        if (StringUtils.isEmpty(orderDomainStr)) {
            logger.error("oc.contract.con.addContract", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<OcContractGoodsBean> ocContractGoodsDomain = JsonUtil.buildNonDefaultBinder()
                .getJsonToList(orderDomainStr, OcContractGoodsBean.class);
        ocContractService.saveContGoods(ocContractGoodsDomain, getTenantCode(request));
        return new HtmlJsonReBean();
    }

    @RequestMapping(value = "updateOcontractState.json", name = "更新订单服务状态")
    @ResponseBody
    public HtmlJsonReBean updateOcontractState(HttpServletRequest request, String orderDomainStr) {
        if (orderDomainStr == null) {
            logger.error("oc.contract.con.updateContractStateBuild", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(orderDomainStr, OcContractDomain.class);
        ocContractDomain.setTenantCode(getTenantCode(request));
        return ocContractEngineService.sendUpdateContract(ocContractDomain, true);
    }

    @RequestMapping(value = "queryOcTatal.json", name = "条件查询报表数据")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatal(HttpServletRequest request) {
        Map<String, Object> paramMap = assemMapParam(request);
        paramMap.put("memberMcode",getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult=ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList=ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)){
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null"+"====>"+"paramMap is"+paramMap );
            return null;
        }
        int storeNum = queryStoreNum(request, paramMap);
        //---------------------------有效分销sku数-------------------------------------------
        List<String> skuNoSupList = new ArrayList<>();
        List<String> skuNoNotSupList = new ArrayList<>();
        //---------------------------有效单门店数-------------------------------------------
        List<String> singleStoreList = new ArrayList<>(); //单门店list
        BigDecimal orderMoney = new BigDecimal(0); //订单金额
        int orderNum = 0; //总订单数
        BigDecimal discountPrice = new BigDecimal(0);//不含税优惠价

        BigDecimal contractMoney = new BigDecimal(0); //合同金额
        BigDecimal GIV = new BigDecimal(0);//总进货价  不含税的价格 * 数量之和
        int singleStoreNum = 0; //单门店数
        int buyBackStore = 0;//回购门店数
        //--------------------供货商-----------------
        int singleStoreSupNum = 0;
        int singleStoreNotSupNum = 0;
        BigDecimal orderSupMoney = new BigDecimal(0);//供货商订单金额
        BigDecimal orderNotSupMoney = new BigDecimal(0);//非供货商订单金额
        BigDecimal discountSupPrice = new BigDecimal(0);//供货商不含税优惠价
        BigDecimal discountNotSupPrice = new BigDecimal(0);//非供货商不含税优惠价
        BigDecimal contractSupMoney = new BigDecimal(0);//供货商合同金额
        BigDecimal contractNotSupMoney = new BigDecimal(0);//非供货商合同金额
        int buyBackSupStore = 0;//回购门店数
        int buyBackNotSupStore = 0;
        BigDecimal givSup = new BigDecimal(0);//总进货价  不含税的价格 * 数量之和
        BigDecimal givNotSup = new BigDecimal(0);
        int orderSupNum = 0; //供货商订单数

        int orderNotSupNum = 0;

        List<String> goodsStoreList = null;

        for (OcContractReDomain ocContractReDomain : allOcList) {
            //--------------合同金额  计算每个订单下的所有商品-----------------------
            goodsStoreList = new ArrayList<>();
            for (OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()) {
                //-----------------供货商和非供货商订单金额---------------------
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                Map<String,Object> orderMap=checkSup(orderSupMoney,orderNotSupMoney,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),ocContractGoodsDomain.getContractGoodsInmoney());
                orderSupMoney= (BigDecimal) orderMap.get("supObj");
                orderNotSupMoney= (BigDecimal) orderMap.get("notSupObj");
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                //------------------------供货商/非供货商不含税优惠价---------------------------------------------
                Map<String,Object> disMap=checkSup(discountSupPrice,discountNotSupPrice,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),discountPrice);
                discountSupPrice= (BigDecimal) disMap.get("supObj");
                discountNotSupPrice= (BigDecimal) disMap.get("notSupObj");
                //------------------------供货商/非供货商总进货价---------------------------------------------
                BigDecimal givAdd = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                GIV = GIV.add(givAdd);
                Map<String,Object> givMap=checkSup(givSup,givNotSup,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),givAdd);
                givSup= (BigDecimal) givMap.get("supObj");
                givNotSup= (BigDecimal) givMap.get("notSupObj");
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                if (!singleStoreList.contains(memberBcode)) {
                    singleStoreList.add(memberBcode);
                    singleStoreNum++;
                    Map<String,Object> anIntMap=checkSup(singleStoreSupNum,singleStoreNotSupNum,"int",ocContractGoodsDomain.getMemberBcode(),null);
                    singleStoreSupNum= (int) anIntMap.get("supObj");
                    singleStoreNotSupNum= (int) anIntMap.get("notSupObj");
                }
                //回购门店数
                if (singleStoreList.contains(memberBcode) && !goodsStoreList.contains(memberBcode)) {
                    buyBackStore++;
                    goodsStoreList.add(memberBcode);
                    Map<String,Object>backMap =checkSup(buyBackSupStore,buyBackNotSupStore,"int",ocContractGoodsDomain.getMemberBcode(),null);
                    buyBackSupStore= (int) backMap.get("supObj");
                    buyBackNotSupStore= (int) backMap.get("notSupObj");
                }
//---------------------------有效分销sku数-------------------------------------------
                if (!skuNoSupList.contains(ocContractGoodsDomain.getSkuNo()) && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                }
                if (!skuNoNotSupList.contains(ocContractGoodsDomain.getSkuNo()) && !ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                }



 ///---------------------------------------------合同金额--------------------------------
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                Map<String,Object> contractMoneyMap =checkSup(contractSupMoney,contractNotSupMoney,"BigDecimal",ocContractGoodsDomain.getMemberBcode(),ocContractGoodsDomain.getContractGoodsMoney());
                contractSupMoney= (BigDecimal) contractMoneyMap.get("supObj");
                contractNotSupMoney= (BigDecimal) contractMoneyMap.get("notSupObj");
            }
            //总订单数
            orderNum++;
            //供货商与非供货商订单数量
             Map<String,Object> orderMap =checkSup(orderSupNum,orderNotSupNum,"int",ocContractReDomain.getGoodsList().get(0).getMemberBcode(),null);
            orderSupNum = (int) orderMap.get("supObj");
            orderNotSupNum = (int) orderMap.get("notSupObj");
        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        contractStatisticsDomain.setStoreNum(storeNum);
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        contractStatisticsDomain.setGIV(GIV);
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        contractStatisticsDomain.setContractMoney(contractMoney);
        contractStatisticsDomain.setOrderNum(orderNum);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);


        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setGivSup(givSup);


        //回购率
        if (singleStoreNum != 0 & storeNum != 0) {
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum / storeNum);
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        if (buyBackStore != 0 & storeNum != 0) {

            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / storeNum);
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        if (orderNum > 0) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());
        }
        if (orderNotSupNum>0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum), 2).doubleValue());
        }
        if (orderSupMoney.compareTo(new BigDecimal(0))==1){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(orderSupMoney,2).doubleValue());
        }
//有效分销sku数
        contractStatisticsDomain.setDistributionValid(skuNoSupList.size()+ skuNoNotSupList.size());
        contractStatisticsDomain.setDistributionSupValid(skuNoSupList.size());
        contractStatisticsDomain.setDistributionNotSupValid(skuNoNotSupList.size());
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());


        List<ContractStatisticsDomain> resultList = new ArrayList<>();
        resultList.add(contractStatisticsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(resultList);
        return supQueryResult;
    }

    //门店数
    public int queryStoreNum(HttpServletRequest request, Map paramMap) {
        Map storeMap = new HashMap();
        storeMap.put("userinfoParentCode", getMerchantCode(request));
        storeMap.put("tenantCode", getTenantCode(request));
        storeMap.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean> storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null" + "====>" + "paramMap is" + paramMap);
            int storeNum = storeList.size();
            return storeNum;
        } else {
            return 0;
        }

    }

    // Adds to the supplier or the non-supplier total depending on the member code; "int" counts up by one, "BigDecimal" adds num
    public Map<String, Object> checkSup(Object supObj, Object notSupObj, String condition, String memberBcode, Object num) {
        boolean flag = true;
        if (!memberBcode.equals("10000210370767")) {
            flag = false;
        }
        logger.debug("oc.contract.con.checkSup", "supObj is" + supObj + "notSupObj is" + notSupObj + "condition is" + condition + "memberBcode is" + memberBcode + "num is" +num);
        if ("int".equals(condition)) {
            if (flag) {
                int supObj1 = (int) supObj;
                supObj1++;
                supObj = supObj1;
            }else {
                int notSupObj1 = (int) notSupObj;
                notSupObj1++;
                notSupObj = notSupObj1;
            }
        }
        if ("BigDecimal".equals(condition)) {
            BigDecimal num1 = (BigDecimal) num;
            if (flag) {
                BigDecimal supObj1 =(BigDecimal) supObj;
                supObj = supObj1.add(num1);
            }else {
                BigDecimal notSupObj1 = (BigDecimal) notSupObj;
                notSupObj = notSupObj1.add(num1);
            }
        }
        logger.debug("oc.contract.con.checkSup.result", "supObj is" + supObj + "notSupObj is" + notSupObj);
        Map map = new HashMap();
        map.put("notSupObj", notSupObj);
        map.put("supObj", supObj);
        return map;

    }

    @RequestMapping(value = "queryContractPagesRate.json", name = "查询订单列表更改国内汇率金额")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContract(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        StringBuilder sb = new StringBuilder();
        if (param.get("departCode") != null) {
            SupQueryResult<UmUserinfoQuaReDomain> user = umUserinfoQuaService.queryUserinfoQuaPage(getQueryMapParam("userinfoQuaVaule1,tenantCode", param.get("departCode"), getTenantCode(request)));
            List<UmUserinfoQuaReDomain> umUserinfoQuaReDomains = user.getList();
            for (UmUserinfoQuaReDomain umUserinfoQuaReDomain : umUserinfoQuaReDomains) {
                sb.append(umUserinfoQuaReDomain.getUserinfoCode() + ",");
            }
            param.put("memberBcode", sb);
            logger.debug("oc.contract.conuser", JsonUtil.buildNormalBinder().toJson(user));
        }
        logger.debug("SB" + JsonUtil.buildNonEmptyBinder().toJson(sb));
        param.remove("departCode");
        SupQueryResult<OcContractReDomain> supQueryResult = queryContractPageCom(request, null, param);
        if (supQueryResult == null) {
            logger.error("oc.contract.con.queryContractPagesRate", "ocContractReDomainSupQueryResult为空");
        }
        List<OcContractReDomain> ocContractReDomains = supQueryResult.getList();
        for (OcContractReDomain oc : ocContractReDomains) {
            if (StringUtils.isNotBlank(oc.getPricesetCurrency()) && oc.getContractMoney() != null) {
                BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                oc.setContractMoney(bigDecimal3);
            }
        }
        return supQueryResult;
    }

    @RequestMapping(value = "queryOcTatalPlatShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlatShow(HttpServletRequest request) {

        /*
        统计指标
        1.代发门店数
2.单客户门店数
3.回购门店数
4.有效分销商品数
5.平均售价
6.商品指导价金额
7.成交商品优惠金额
8.订单总金额
9.订单总量
         */
        Map<String, Object> paramMap = assemMapParam(request);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if (ListUtil.isEmpty(allOcList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        logger.debug("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);

        int sNnum = 0;
        Map map = new HashMap();
        map.put("userinfoParentCode", getMerchantCode(request));
        map.put("tenantCode", getTenantCode(request));
        map.put("gmtCreateQstart", paramMap.get("gmtCreateQstart"));
        map.put("gmtCreateQend", paramMap.get("gmtCreateQend"));
        SupQueryResult<UmUserinfoReDomainBean> umUserinfoReDomainBeanSupQueryResult = ocContractService.queryUserinfoPage(map);
        List<UmUserinfoReDomainBean> storeList = umUserinfoReDomainBeanSupQueryResult.getList();
        if (ListUtil.isNotEmpty(storeList)) {
            logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            //门店数
            sNnum = storeList.size();
        }
        logger.debug("oc.contract.con.queryOcTatal", "storeList is" + storeList);

        List skuNoList = new ArrayList();//默认商品编号集合
        List skuNoNotSupList = new ArrayList();//默认商品编号集合
        List skuNoSupList = new ArrayList();//默认商品编号集合
        List singleStoreList = new ArrayList();

        BigDecimal totalPrice = new BigDecimal(0);
        int orderNum = 0;
        BigDecimal discountPrice = new BigDecimal(0);
        BigDecimal contractMoney = new BigDecimal(0);
        BigDecimal GIV = new BigDecimal(0);
        int singleStore = 0;//单客户门店总数
        int buyBackStore = 0;//回购门店总数
        int singleStoreSup = 0;//单客户门店总数代发
        int singleStoreNotSup = 0;//单客户门店总数非代发
        int buyBackSupStore = 0;//回购门店总数代发
        int buyBackNotSupStore = 0;//回购门店总数非代发
        BigDecimal givSup = new BigDecimal(0);//商品指导价金额代发
        BigDecimal givNotSup = new BigDecimal(0);//商品指导价金额非代发
        BigDecimal totalPriceSup = new BigDecimal(0);//总金额代发
        BigDecimal totalPriceNotSup = new BigDecimal(0);//总金额非代发
        BigDecimal discountPriceSup = new BigDecimal(0);//商品优惠金额代发
        BigDecimal discountPriceNotSup = new BigDecimal(0);//商品优惠金额非代发
        BigDecimal contractMoneySup = new BigDecimal(0);//成交商品金额代发
        BigDecimal contractMoneyNotSup = new BigDecimal(0);//成交商品金额非代发
        int orderNumSup = 0;//订单数量代发
        int orderNumNotSup = 0;//订单数量非代发


        for (OcContractReDomain ocContractReDomain : allOcList) {
            List<OcContractGoodsDomain> contractGoodsList = ocContractReDomain.getGoodsList();
            for (OcContractGoodsDomain ocContractGoodsDomain : contractGoodsList) {
                //总价格
                totalPrice = totalPrice.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    totalPriceSup = totalPriceSup.add(ocContractGoodsDomain.getContractGoodsInmoney());
                } else {
                    totalPriceNotSup = totalPriceNotSup.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }

                //优惠金额
                BigDecimal subtract = ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney());
                discountPrice = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    discountPriceSup = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                } else {
                    discountPriceNotSup = subtract.multiply(ocContractGoodsDomain.getGoodsNum());
                }
                //价格金额
                GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                } else {
                    givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }
//统计单客户门店数
                //去重
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                if (!singleStoreList.contains(memberBcode)) {
                    //单客户门店
                    singleStoreList.add(memberBcode);
                    if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        singleStoreSup++;
                    } else {
                        singleStoreNotSup++;
                    }
                    singleStore++;
                }

                //回购门店数
                if (singleStoreList.contains(memberBcode)) {
                    buyBackStore++;
                    if (ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                        buyBackSupStore++;
                    } else {
                        buyBackNotSupStore++;
                    }
                }
                //去重分销商品编号数
                if (!skuNoList.contains(ocContractGoodsDomain.getSkuNo())) {
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    } else {
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                //成交金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if (ocContractGoodsDomain.getMemberCcode() != null && ocContractGoodsDomain.getMemberCcode().equals("10000210370767")) {
                    contractMoneySup = contractMoneySup.add(ocContractGoodsDomain.getContractGoodsMoney());
                } else {
                    contractMoneyNotSup = contractMoneyNotSup.add(ocContractGoodsDomain.getContractGoodsMoney());
                }

            }
            orderNum++;
            if (ocContractReDomain.getMemberCcode() != null && ocContractReDomain.getMemberCcode().equals("10000210370767")) {
                orderNumSup++;
            } else {
                orderNumNotSup++;
            }
        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        contractStatisticsDomain.setBuyBackStore(buyBackStore);//回购门店数
        contractStatisticsDomain.setStoreNum(sNnum);//门店数量
        contractStatisticsDomain.setSingleStoreNum(singleStore);
        contractStatisticsDomain.setGIV(GIV);//价格金额
        contractStatisticsDomain.setDiscountPrice(discountPrice);//优惠金额
        contractStatisticsDomain.setContractMoney(contractMoney);//成交金额
        contractStatisticsDomain.setOrderNum(orderNum);//订单数量
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSup);//单客户门店总数代发
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSup);//单客户门店总数非代发
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);//回购门店总数代发
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);//回购门店总数非代发
        contractStatisticsDomain.setGivSup(givSup);//商品指导价金额代发
        contractStatisticsDomain.setGivNotSup(givNotSup);//商品指导价金额非代发
        contractStatisticsDomain.setOrderSupMoney(totalPriceSup);//总金额代发
        contractStatisticsDomain.setOrderNotSupMoney(totalPriceNotSup);//总金额非代发
        contractStatisticsDomain.setContractSupMoney(contractMoneySup);//成交商品金额代发
        contractStatisticsDomain.setContractNotSupMoney(contractMoneyNotSup);//成交商品金额非代发
        contractStatisticsDomain.setOrderSupNum(orderNumSup);//订单数量代发
        contractStatisticsDomain.setOrderNotSupNum(orderNumNotSup);//订单数量非代发
        if (orderNumSup != 0) {
            contractStatisticsDomain.setAverageSupPrice(contractMoneySup.divide(new BigDecimal(orderNumSup), 2).doubleValue());//平均售价(成交商品金额/订单数量)代发
        } else {
            contractStatisticsDomain.setAverageSupPrice(0d);
        }
        if (orderNumNotSup != 0) {
            contractStatisticsDomain.setAverageNotSupPrice(contractMoneyNotSup.divide(new BigDecimal(orderNumNotSup), 2).doubleValue());//平均售价(成交商品金额/订单数量)非代发
        } else {
            contractStatisticsDomain.setAverageNotSupPrice(0d);

        }

        if (singleStore != 0 & sNnum != 0) {
            contractStatisticsDomain.setSingleStoreProportion(singleStore / sNnum);//单客门店占比
        } else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }

        if (buyBackStore != 0 & sNnum != 0) {
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore / sNnum);//回购门店占比
        } else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        if (orderNum != 0) {
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum), 2).doubleValue());//平均售价(成交商品金额/订单数量)
        } else {
            contractStatisticsDomain.setAveragePrice(0d);
        }

        contractStatisticsDomain.setDistributionValid(skuNoList.size());//有效分销商品数量

        contractStatisticsDomain.setContractAllMoney((totalPrice.doubleValue()));//下单总金额
        List<ContractStatisticsDomain> list = new ArrayList<>();
        list.add(contractStatisticsDomain);
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setList(list);
        return supQueryResult;

    }

    /**
     * 条件查询报表数据直播 - 平台
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcTatalRetailShow.json", name = "条件查询报表数据直播-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalRetailShow(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        paramMap.put("memberMcode",this.getMerchantCode(request));
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);
        //所有店铺总数
        int storeNum = 0;
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",this.getMerchantCode(request));
        storeMap.put("tenantCode",this.getTenantCode(request));
        storeMap.put("gmtCreateQstart",paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend",paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean>  storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "storeList is"+storeList);
        //品牌商品总数
        List skuNoList = new ArrayList();
        //品牌商品总数(非汇率)
        List skuNoNotSupList = new ArrayList();
        //品牌商品总数(汇率)
        List skuNoSupList = new ArrayList();
        //单店数量
        List singleStoreList = new ArrayList();
        //订单总金额
        BigDecimal orderMoney = new BigDecimal(0);
        //订单总数
        int orderNum = 0;
        //折扣价格
        BigDecimal discountPrice = new BigDecimal(0);
        //合同总额
        BigDecimal contractMoney = new BigDecimal(0);
        //gmv
        BigDecimal GIV = new BigDecimal(0);
        //单店数量
        int singleStoreNum = 0;
        //买回店数
        int buyBackStore = 0;
        //单店数量(汇率)
        int singleStoreSupNum = 0;
        //单店数量(非汇率)
        int singleStoreNotSupNum = 0;
        //买回店数(汇率)
        int buyBackSupStore = 0;
        //买回店数(非汇率)
        int buyBackNotSupStore = 0;
        //gmv(汇率)
        BigDecimal givSup = new BigDecimal(0);
        //gmv(非汇率)
        BigDecimal givNotSup = new BigDecimal(0);
        //订单总金额(汇率)
        BigDecimal orderSupMoney = new BigDecimal(0);
        //订单总金额(非汇率)
        BigDecimal orderNotSupMoney = new BigDecimal(0);
        //折扣价格(汇率)
        BigDecimal discountSupPrice = new BigDecimal(0);
        //折扣价格(非汇率)
        BigDecimal discountNotSupPrice = new BigDecimal(0);
        //合同总额(汇率)
        BigDecimal contractSupMoney = new BigDecimal(0);
        //合同总额(非汇率)
        BigDecimal contractNotSupMoney = new BigDecimal(0);
        //订单数量(汇率)
        int orderSupNum = 0;
        //订单数量(非汇率)
        int orderNotSupNum = 0;
        for(OcContractReDomain ocContractReDomain :allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
                //统计总金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    orderSupMoney = orderSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }else{
                    orderNotSupMoney = orderNotSupMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }
                //折扣价格=（零售指导价-零售价）*商品数量
                discountPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    discountSupPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                }else{
                    discountNotSupPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                }
                //gmv = 商品数量*单价
                GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    givSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    givNotSup = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                }
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                //单店个数
                if(!singleStoreList.contains(memberBcode)){
                    singleStoreList.add(memberBcode);
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        singleStoreSupNum++;
                    }else{
                        singleStoreNotSupNum++;
                    }
                    singleStoreNum++;
                }
                //买回店数
                if(singleStoreList.contains(memberBcode)){
                    buyBackStore++;
                    if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                        buyBackSupStore++;
                    }else{
                        buyBackNotSupStore++;
                    }
                }
                //有效品牌商品
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                    if(ocContractGoodsDomain.getMemberCcode().equals("10000210370767")){
                        skuNoSupList.add(ocContractGoodsDomain.getSkuNo());
                    }else{
                        skuNoNotSupList.add(ocContractGoodsDomain.getSkuNo());
                    }
                }
                //订单合同金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                    contractSupMoney = contractSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }else{
                    contractNotSupMoney = contractNotSupMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                }
            }
            //订单数量
            orderNum++;
            if(ocContractReDomain.getMemberCcode().equals("10000210370767")){
                orderSupNum++;
            }else{
                orderNotSupNum++;
            }
        }
        //返回对象装载参数
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        //买回数量
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        //门店数量
        contractStatisticsDomain.setStoreNum(storeNum);
        //单店数量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        //GIV
        contractStatisticsDomain.setGIV(GIV);
        //折扣价格
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        //合同总额
        contractStatisticsDomain.setContractMoney(contractMoney);
        //当前报单人下单总订单数
        contractStatisticsDomain.setOrderNum(orderNum);
        //汇率/非汇率分项统计
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setSingleStoreNotSupNum(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setGivSup(givSup);
        contractStatisticsDomain.setGivNotSup(givNotSup);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        contractStatisticsDomain.setOrderSupNum(orderSupNum);
        contractStatisticsDomain.setOrderNotSupNum(orderNotSupNum);
        contractStatisticsDomain.setSingleStoreSupNum(singleStoreSupNum);
        contractStatisticsDomain.setAverageNotSupPrice(singleStoreNotSupNum);
        contractStatisticsDomain.setBuyBackSupStore(buyBackSupStore);
        contractStatisticsDomain.setBuyBackNotSupStore(buyBackNotSupStore);
        contractStatisticsDomain.setOrderSupMoney(orderSupMoney);
        contractStatisticsDomain.setOrderNotSupMoney(orderNotSupMoney);
        contractStatisticsDomain.setDiscountSupPrice(discountSupPrice);
        contractStatisticsDomain.setDiscountNotSupPrice(discountNotSupPrice);
        contractStatisticsDomain.setContractSupMoney(contractSupMoney);
        contractStatisticsDomain.setContractNotSupMoney(contractNotSupMoney);
        //平均订单金额(汇率)
        if(orderSupNum!=0){
            contractStatisticsDomain.setAverageSupPrice(contractSupMoney.divide(new BigDecimal(orderSupNum),2).doubleValue());
        }else{
            contractStatisticsDomain.setAverageSupPrice(0.0);
        }
        //平均订单金额(非汇率)
        if(orderNotSupNum!=0){
            contractStatisticsDomain.setAverageNotSupPrice(contractNotSupMoney.divide(new BigDecimal(orderNotSupNum),2).doubleValue());
        }else{
            contractStatisticsDomain.setAverageNotSupPrice(0.0);
        }
        //单店数占比[单店数量/门店数量]
        if(singleStoreNum!=0&storeNum!=0)
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        //买回占比[买回店数/门店数量]
        if(buyBackStore!=0&storeNum!=0)
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //平均订单总价
        if(orderNum!=0)
            contractStatisticsDomain.setAveragePrice(contractMoney.divide(new BigDecimal(orderNum),2).doubleValue());
        else {
            contractStatisticsDomain.setAveragePrice(0.0);
        }
        //有效分销(品牌sku数)
        contractStatisticsDomain.setDistributionValid(skuNoList.size());
        //订单总金额
        contractStatisticsDomain.setContractAllMoney(orderMoney.doubleValue());
        List<ContractStatisticsDomain> list = new ArrayList<>();
        list.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * 条件查询报表数据 - 平台
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcTatalPlat.json", name = "条件查询报表数据-平台")
    @ResponseBody
    public SupQueryResult<ContractStatisticsDomain> queryOcTatalPlat(HttpServletRequest request) {
        Map<String, Object> paramMap = this.assemMapParam(request);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = ocContractService.queryOcDataTotal(paramMap);
        List<OcContractReDomain> allOcList = ocContractReDomainSupQueryResult.getList();
        if(ListUtil.isEmpty(allOcList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            return null;
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "allOcList is " + allOcList);
        //所有店铺总数
        int storeNum = 0;
        Map storeMap = new HashMap<>();
        storeMap.put("userinfoParentCode",this.getMerchantCode(request));
        storeMap.put("tenantCode",this.getTenantCode(request));
        storeMap.put("gmtCreateQstart",paramMap.get("gmtCreateQstart"));
        storeMap.put("gmtCreateQend",paramMap.get("gmtCreateQend"));
        List<UmUserinfoReDomainBean>  storeList = ocContractService.queryUserinfoPage(storeMap).getList();
        if(ListUtil.isNotEmpty(storeList)){
            this.logger.error("oc.contract.con.queryOcTatal", "allOcList is null====>paramMap is" + paramMap);
            storeNum = storeList.size();
        }
        this.logger.debug("oc.contract.con.queryOcTatal", "storeList is"+storeList);
        //品牌商品总数
        List skuNoList = new ArrayList();
        //单店数量
        Map singleStoreMap = new HashMap();
        //订单总金额
        BigDecimal orderMoney = new BigDecimal(0);
        //订单总数
        int orderNum = 0;
        //折扣价格
        BigDecimal discountPrice = new BigDecimal(0);
        //合同总额
        BigDecimal contractMoney = new BigDecimal(0);
        //gmv
        BigDecimal GIV = new BigDecimal(0);
        //单店数量
        int singleStoreNum = 0;
        //买回店数
        int buyBackStore = 0;
        for(OcContractReDomain ocContractReDomain :allOcList){
            for(OcContractGoodsDomain ocContractGoodsDomain : ocContractReDomain.getGoodsList()){
                //统计总金额
                orderMoney = orderMoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                //折扣价格=（零售指导价-零售价）*商品数量
                discountPrice = (ocContractGoodsDomain.getPricesetNprice().subtract(ocContractGoodsDomain.getContractGoodsMoney())).multiply(ocContractGoodsDomain.getGoodsNum());
                //gmv = 商品数量*单价
                GIV = ocContractGoodsDomain.getGoodsNum().multiply(ocContractGoodsDomain.getContractGoodsMoney());
                String memberBcode = ocContractGoodsDomain.getMemberBcode();
                //店铺再次出现时计为买回（每店只计一次）
                if(singleStoreMap.containsKey(memberBcode)){
                    if(singleStoreMap.get(memberBcode).equals("0")){
                        buyBackStore++;
                        singleStoreMap.put(memberBcode,"1");
                    }
                }
                //单店个数
                if(!singleStoreMap.containsKey(memberBcode)){
                    singleStoreMap.put(memberBcode,"0");
                    singleStoreNum++;
                }
                //有效品牌商品
                if(!skuNoList.contains(ocContractGoodsDomain.getSkuNo())){
                    skuNoList.add(ocContractGoodsDomain.getSkuNo());
                }
                //订单合同金额
                contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
            }
            //订单数量
            orderNum++;
        }
        ContractStatisticsDomain contractStatisticsDomain = new ContractStatisticsDomain();
        //买回数量
        contractStatisticsDomain.setBuyBackStore(buyBackStore);
        //门店数量
        contractStatisticsDomain.setStoreNum(storeNum);
        //单店数量
        contractStatisticsDomain.setSingleStoreNum(singleStoreNum);
        //GIV
        contractStatisticsDomain.setGIV(GIV);
        //折扣价格
        contractStatisticsDomain.setDiscountPrice(discountPrice);
        //合同总额
        contractStatisticsDomain.setContractMoney(contractMoney.setScale(2, BigDecimal.ROUND_HALF_UP));
        //当前报单人下单总订单数
        contractStatisticsDomain.setOrderNum(orderNum);
        //单店数占比[单店数量/门店数量]
        if(singleStoreNum!=0&storeNum!=0)
            contractStatisticsDomain.setSingleStoreProportion(singleStoreNum/storeNum);
        else {
            contractStatisticsDomain.setSingleStoreProportion(0);
        }
        //买回占比[买回店数/门店数量]
        if(buyBackStore!=0&storeNum!=0)
            contractStatisticsDomain.setBuyBackStoreProportion(buyBackStore/storeNum);
        else {
            contractStatisticsDomain.setBuyBackStoreProportion(0);
        }
        //平均订单总价
        BigDecimal bigDecimal = contractMoney.divide(new BigDecimal(orderNum), 2);
        contractStatisticsDomain.setAveragePrice(bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        //有效分销(品牌sku数)
        contractStatisticsDomain.setDistributionValid(skuNoList.size());

        //订单总金额
        contractStatisticsDomain.setContractAllMoney(orderMoney.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue());
        List<ContractStatisticsDomain> list = new ArrayList<>();
        list.add(contractStatisticsDomain);
        SupQueryResult<ContractStatisticsDomain> supQueryResult = new SupQueryResult<>();
        supQueryResult.setList(list);
        return supQueryResult;
    }

    /**
     * 增加订单服务（汇率配置）
     * @param request
     * @param orderDomainStr
     * @return
     */
    @RequestMapping(value = "saveContractpc.json",name = "增加订单服务配置汇率")
    @ResponseBody
    public HtmlJsonReBean saveContractpc(HttpServletRequest request, String orderDomainStr){
        logger.error("oc.contract.consaveContract.json----------",""+orderDomainStr+"                 参数");
        HtmlJsonReBean htmlJsonReBean = this.createOrderpc(request, orderDomainStr, ContractType.CON.getCode());
        return htmlJsonReBean;
    }

    /**
     * 订单数据金额统计
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcMoneyTotal.json", name = "订单数据金额统计")
    @ResponseBody
    public HtmlJsonReBean queryOcMoneyTotal(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("memberMcode",this.getMerchantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryOcMoneyTotal(param);
    }

    /**
     * 买家查询订单服务分页列表-汇率换算
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryContractPageCRule.json", name = "买家查询订单服务分页列表汇率换算")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryContractPageCRule(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapBuyParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        this.logger.debug("oc.contract.con", "--------------------"+param.toString());
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult =  this.queryContractPageCom(request, null, param);
        ocContractReDomainSupQueryResult.getList();
        for(OcContractReDomain oc : ocContractReDomainSupQueryResult.getList()){
            if(StringUtils.isNotBlank(oc.getPricesetCurrency())){

                BigDecimal bigDecimal = new BigDecimal(oc.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(oc.getContractMoney()));
                BigDecimal multiply = bigDecimal.multiply(bigDecimal2);

                oc.setContractMoney(multiply);
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 订单商品金额统计
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "queryOcGoodsMoneyTotal.json", name = "订单商品金额数据统计")
    @ResponseBody
    public HtmlJsonReBean queryOcGoodsMoneyTotal(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        param.put("memberMcode",this.getMerchantCode(request));
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryOcGoodsMoneyTotal(param);
    }

    /**
     * 查看用户商品汇率
     * @param request
     * @param userinfoCode
     */
    @RequestMapping(value = "queryContractGoodsForUserRule.json", name = "查看用户商品汇率")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryContractGoodsForUserRule(HttpServletRequest request,String userinfoCode) {
        if(StringUtils.isBlank(userinfoCode)){
            return null;
        }
        Map<String, Object> param = this.assemMapParam(request);
        param.put("memberBcode",userinfoCode);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<OcContractGoodsReDomain> ocContractGoodsReDomainSupQueryResult = this.queryContractGoodsPageCom(request, param);
        List<OcContractGoodsReDomain> crmsURechargeReDomains = ocContractGoodsReDomainSupQueryResult.getList();
        UserSession userSession = this.getUserSession(request);
        for (OcContractGoodsReDomain oc : crmsURechargeReDomains) {
            SupQueryResult<UmUserinfoReDomainBean> umUser = userService.queryUserinfoPage(this.getQueryMapParam("userinfoCode,tenantCode", oc.getMemberBcode(), userSession.getTenantCode()));
            if(null!=umUser && ListUtil.isNotEmpty(umUser.getList())){
                UmUserinfoReDomainBean umUserinfoReDomainBean = umUser.getList().get(0);
                if("1".equals(umUserinfoReDomainBean.getQualityQtypeCode())){
                    Map ddmap = new HashMap<>();
                    ddmap.put("flagSettingCode","exchangerate");
                    SupQueryResult<DdFalgSettingReDomain> ddFalgSettingReDomainSupQueryResult = ddFalgSettingService.queryFalgSettingPage(ddmap);
                    DdFalgSettingReDomain ddFalgSettingReDomain = ddFalgSettingReDomainSupQueryResult.getList().get(0);
                    logger.debug(ddFalgSettingReDomain.toString()+"111222");
                    oc.setPricesetCurrency(ddFalgSettingReDomain.getFlagSettingPro());
                }
            }

        }
        return ocContractGoodsReDomainSupQueryResult;

    }

    @RequestMapping(value="deleteOcContractGoods.json", name="删除订单")
    @ResponseBody
    public HtmlJsonReBean deleteOcContractGoods(Integer contractGoodsId) {
        if (StringUtils.isBlank(contractGoodsId)) {
            logger.error("oc.contract.con.deleteOcContractGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return ocContractService.deleteContractGoods(contractGoodsId);
    }

    @RequestMapping(value="updateOcontractStateRate.json", name="更新订单服务状态-计算运费率")
    @ResponseBody
    public HtmlJsonReBean updateOcontractStateRate(HttpServletRequest request, String orderDomainStr) {
        if (orderDomainStr == null) {
            logger.error("oc.contract.con.updateContractStateBuild", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        OcContractDomain ocContractDomain = (OcContractDomain) JsonUtil.buildNormalBinder().getJsonToObject(orderDomainStr, OcContractDomain.class);
        ocContractDomain.setTenantCode(this.getTenantCode(request));
        OcContractReDomain occontract = ocContractService.getContract(ocContractDomain.getContractId());
        UserSession userSession = this.getUserSession(request);
        UmUserinfoReDomainBean umUser = userService.getUserinfoByCode(occontract.getMemberBcode(),userSession.getTenantCode());
        if (umUser !=null) {
            String countries = umUser.getDepartName();
            String maoyi = occontract.getContractInvoice();
            if ("美国".equals(countries) && "2".equals(maoyi)) {
                if (ocContractDomain.getGoodsLogmoney() != null) {
                    BigDecimal nprice = new BigDecimal(String.valueOf(ocContractDomain.getGoodsLogmoney()));
                    BigDecimal camount = new BigDecimal("0.07");
                    BigDecimal price = nprice.multiply(camount);
                    BigDecimal Money = nprice.add(price);
                    ocContractDomain.setContractMoney(Money.add(occontract.getContractMoney()));
                }
            }
        }
        return ocContractEngineService.sendUpdateContract(ocContractDomain,true);
    }

    @RequestMapping(value="queryOcContractGoodsPages.json", name="查询订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractGoodsPages(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return ocContractService.queryContractGoodsPage(param);
    }

    @RequestMapping(value="sendEcidedMoney.json", name="判断金额是否够用")
    @ResponseBody
    public HtmlJsonReBean sendEcidedMoney(String contractId) {
        if (StringUtils.isBlank(contractId)) {
            logger.error("oc.contract.con.senDecidedMoney", "param is null");
            return null;
        }
        OcContractReDomain contract = ocContractService.getContract(Integer.valueOf(contractId));
        return ocContractService.sendEcidedMoney(contract);
    }

    @RequestMapping(value="getNewStockByIdToVop.json", name="Vop查询是否有货")
    @ResponseBody
    public HtmlJsonReBean getNewStockByIdToVop(HttpServletRequest request,String skuNo, Integer goodsNum,String areaStr, String memberCode,String tenantCode,String channelCode) {
        if (StringUtils.isBlank(skuNo) || StringUtils.isBlank(areaStr) || StringUtils.isBlank(memberCode)||StringUtils.isBlank(tenantCode)||StringUtils.isBlank(channelCode)) {
            logger.error("oc.contract.con.getNewStockByIdToVop", "param is missing");
            return null;
        }
        List<WhGoodsBean> whGoodsBeans = new ArrayList<>();
        WhGoodsBean whGoodsBean = new WhGoodsBean();
        whGoodsBean.setSkuEocode(skuNo);
        whGoodsBean.setGoodsNum(goodsNum);
        whGoodsBeans.add(whGoodsBean);
        return ocContractService.getNewStockByIdToVop(whGoodsBeans, areaStr, memberCode,tenantCode,channelCode);
    }

    @RequestMapping(value="updateContractShowstateByC.json", name="消费者取消隐藏订单")
    @ResponseBody
    public HtmlJsonReBean updateContractShowstateByC(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractShowstateByC", "param is missing");
            return null;
        }
        String tenantCode=this.getTenantCode(request);
        UserSession userSession=this.getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractBillcode",contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractShowstateByC.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        if (!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
            logger.error("oc.contract.con.updateContractShowstateByC.getUserPcode", "user is error");
            return null;
        }
        return ocContractService.updateContractShowstate(contractBillcode, tenantCode, 0, 1);
    }

    @RequestMapping(value="updateContractNoShowstateByC.json", name="消费者隐藏订单")
    @ResponseBody
    public HtmlJsonReBean updateContractNoShowstateByC(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractNoShowstateByC", "param is missing");
            return null;
        }
        String tenantCode=this.getTenantCode(request);
        UserSession userSession=this.getUserSession(request);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractBillcode",contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractNoShowstateByC.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        if (!ocContractReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
            logger.error("oc.contract.con.updateContractNoShowstateByC.getUserPcode", "user is error");
            return null;
        }
        return ocContractService.updateContractShowstate(contractBillcode, tenantCode, 1, 0);
    }


    @RequestMapping(value="queryUserinfoByContract.json", name="下单门店详情-分销商")
    @ResponseBody
    public SupQueryResult<UmUserinfoReDomainBean> queryUserinfoByContract(HttpServletRequest request) {
        //查询用户里面的数据
        Map<String, Object> param = this.assemMapMemberParam(request);
        String resultType = (String)param.get("resultType");
        if (param.get("userinfoEdateQstart") !=null && param.get("userinfoEdateQend") != null){
            SupQueryResult<UmUserinfoReDomainBean> userInfoQueryResult = userService.queryUserinfoPage(param);
            if (userInfoQueryResult != null && ListUtil.isNotEmpty(userInfoQueryResult.getList())) {
                StringBuffer memberBcodeStrs = new StringBuffer();
                List<UmUserinfoReDomainBean> userInfoList = userInfoQueryResult.getList();
                for (int i =0; i< userInfoList.size(); i++){
                    UmUserinfoReDomainBean user = userInfoList.get(i);
                    memberBcodeStrs.append(user.getUserinfoCode());
                    if (i<userInfoList.size()-1){
                        memberBcodeStrs.append(",");
                    }
                }
                param.put("memberBcode",memberBcodeStrs);
            }
        }
        List<UmUserinfoReDomainBean> resultList = new ArrayList<>();
        List<String> storeList = new ArrayList<>();
        logger.error("oc.contract.con.queryUserinfoByContract.param", param.toString());
        SupQueryResult<OcContractReDomain> ocSupQueryResult = ocContractService.queryContractPageReDomain(param);
        SupQueryResult<UmUserinfoReDomainBean> umSupQueryResult;
        if (ocSupQueryResult != null && !ListUtil.isEmpty(ocSupQueryResult.getList())) {
            List<OcContractReDomain> ocList = ocSupQueryResult.getList();
            for (OcContractReDomain ocContractReDomain:ocList) {
                String memberBcode = ocContractReDomain.getMemberBcode();
                Map<String,Object> queryUserMap = new HashMap<>();
                if (param.get("userinfoCode") != null && !memberBcode.equals(param.get("userinfoCode"))){
                    logger.error("oc.contract.con.queryUserinfoByContract.userinfoCode", "userinfoCode is" + param.get("userinfoCode"));
                    continue;
                }
                queryUserMap.put("userinfoCode",memberBcode);
                if (param.get("userinfoCompname")!=null){
                    queryUserMap.put("userinfoCompname",param.get("userinfoCompname"));
                }
                if (param.get("userinfoConPhone")!=null){
                    queryUserMap.put("userinfoConPhone",param.get("userinfoConPhone"));
                }
                if (param.get("userinfoCon")!=null){
                    queryUserMap.put("userinfoCon",param.get("userinfoCon"));
                }
                if (param.get("employeeName")!=null){
                    queryUserMap.put("employeeName",param.get("employeeName"));
                }
                if (param.get("qualityQtypeCode")!=null){
                    queryUserMap.put("qualityQtypeCode",param.get("qualityQtypeCode"));
                }
                umSupQueryResult = userService.queryUserinfoPage(queryUserMap);
                if (umSupQueryResult != null && !ListUtil.isEmpty(umSupQueryResult.getList())) {
                    if (resultType.equals("ORDERSTORE") && !storeList.contains(memberBcode)){
                        resultList.addAll(umSupQueryResult.getList());
                        storeList.add(memberBcode);
                    }
                    if (resultType.equals("BACKSTORE") && storeList.contains(memberBcode) && !resultList.contains(umSupQueryResult.getList())){
                        resultList.addAll(umSupQueryResult.getList());
                    }else {
                        storeList.add(memberBcode);
                    }
                }else {
                    logger.error("oc.contract.con.queryUserinfoByContract.supQueryResult", queryUserMap.toString());
                }
            }
            SupQueryResult supQueryResult = new SupQueryResult();
            supQueryResult.setList(resultList);
            supQueryResult.setTotal(resultList.size());
            if (param.get("exportFlag") != null && param.get("exportFlag").equals("true")) {
                Map<String, Object> infoMap = new HashMap<>();
                UserSession userSession = this.getUserSession(request);
                if (resultType.equals("BACKSTORE")){
                    infoMap.put("fileName", "回购门店");
                }
                if (resultType.equals("ORDERSTORE")){
                    infoMap.put("fileName", "下单门店");
                }
                infoMap.put("userCode",userSession.getUserCode());
                infoMap.put("headMap", this.covertOrderRetailerShopExcelParam());
                String str = JsonUtil.buildNormalBinder().toJson(resultList);
                List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(str, Object.class);
                logger.error("oc.contract.con.queryUserinfoByContract.jsonToList",jsonToList.size());
                //同步导出
                this.exportExcel(request, param, infoMap, jsonToList);
                return supQueryResult;
            }
            return supQueryResult;

        }else {
            logger.error("oc.contract.con.queryUserinfoByContract.ocSupQueryResult.null", param.toString());
        }
        return null;
    }

    public static List<Map<String,Object>> covertOrderRetailerShopExcelParam(){
        List<Map<String,Object>> mapList = new ArrayList<Map<String,Object>>() ;
        Map<String, Object> paramMap = new HashMap<>();
        paramMap.put("showName", "门店编码");
        paramMap.put("dataName", "userinfoCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "门店名称");
        paramMap.put("dataName", "userinfoCompname");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "门店类型");
        paramMap.put("dataName", "qualityQtypeName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "店主姓名");
        paramMap.put("dataName", "userinfoCon");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "联系方式");
        paramMap.put("dataName", "userinfoConPhone");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "邮箱");
        paramMap.put("dataName", "userinfoEmail");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "地址");
        paramMap.put("dataName", "address");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "DSR编码");
        paramMap.put("dataName", "employeeCode");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻时间");
        paramMap.put("dataName", "userinfoEdate");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "入驻状态");
        paramMap.put("dataName", "gcm");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否下单 ");
        paramMap.put("dataName", "xd");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "是否完成订单");
        paramMap.put("dataName", "");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "所属分销商");
        paramMap.put("dataName", "userinfoParentName");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "等级");
        paramMap.put("dataName", "userinfoQuavauLe1");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "价格套");
        paramMap.put("dataName", "userinfoSort");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "支付类型");
        paramMap.put("dataName", "userinfoPaybalance");
        mapList.add(paramMap);
        paramMap = new HashMap<>();
        paramMap.put("showName", "备注");
        paramMap.put("dataName", "memeo");
        mapList.add(paramMap);
        return mapList;
    }

    @RequestMapping(value="orderExcel.json", name="订单导出")
    @ResponseBody
    public HtmlJsonReBean orderExcel(HttpServletRequest request) {
        Map<String, Object> param = this.assemMapParam(request);
        String fileName="orderList";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            UserSession userSession=this.getUserSession(request);
            if(null==userSession){
                return new HtmlJsonReBean("未登录");
            }
            if(EmptyUtil.isEmpty(param.get("excelTemplate"))){
                param.put("excelTemplate", "retailer");
            }
            String detailed = null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed) && "true".equals(detailed)){
                param.put("excelTemplate", "retailerDetail");
            }
            if(StringUtils.equals((String) param.get("excelTemplate"),"ykYsOrderListExport")){
                param.put("contractType", "87,88");
            }
            if(EmptyUtil.isEmpty(param.get("memberCodeFlag"))){
                param.put("memberCode", userSession.getUserPcode());
            }
            String contractType = null==param.get("contractType")?null:(String)param.get("contractType");
            if(StringUtils.isBlank(contractType) && EmptyUtil.isEmpty(param.get("contractTypeFlag"))){
                param.put("contractType", "00,06,26,30,36");
            }
            param.put("rows", 200) ;
            param.put("page", 1) ;
        }
        String flagStr = SupDisUtil.getMap("DdFalgSetting-key",this.getTenantCode(request)+"-price_check-price_check");
        if(StringUtils.isNotBlank(flagStr)){
            fileName = (String)param.get("excelTemplate");
        }
        param.remove("channelCode");
        param.remove("memberCode");
        logger.error("oc.contract.con.queryOcContractPageForRetailer.param",param.toString()+"===="+fileName);
        this.exportExcelAsy(param, request, fileName, "oc.contract.queryContractPageReDomain");
        return new HtmlJsonReBean();
    }

    //判断订单的三方状态
    @RequestMapping(value = "checkOcOutStatus.json",name = "判断订单的三方状态")
    @ResponseBody
    public HtmlJsonReBean checkDataStatus(HttpServletRequest request,String contractBillcode){
        if (StringUtils.isEmpty(contractBillcode)){
            return new HtmlJsonReBean("error","订单号不能为空");
        }
        Map<String,Object> querySgMap = new HashMap<>();
        querySgMap.put("tenantCode",this.getTenantCode(request));
        querySgMap.put("contractBillcode",contractBillcode);
        SupQueryResult<SgSendgoodsReDomain> supQueryResult = sgSendgoodsService.querySendgoodsPage(querySgMap);
        if (null!=supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())){
            for (SgSendgoodsReDomain sgSendgoodsReDomain:supQueryResult.getList()) {
                Integer dataOpnextbillstate = sgSendgoodsReDomain.getDataOpnextbillstate();
                if (null==dataOpnextbillstate || -10==dataOpnextbillstate || -11==dataOpnextbillstate){
                    return new HtmlJsonReBean("error","发货单异常");
                }
                if (4==dataOpnextbillstate){

                }
            }
            return new HtmlJsonReBean();
        }else {
            logger.error("oc.contract.con.checkDataStatus.querySgMap",querySgMap.toString());
            return new HtmlJsonReBean("error","订单号不能为空");
        }
    }

    @RequestMapping(value="updateContractEcflagstate.json", name="上传凭证")
    @ResponseBody
    public HtmlJsonReBean updateContractEcflagstate(HttpServletRequest httpRequest, String contractBillcode,String contractEcurl,Integer dataState,Integer oldDataState){
        if (StringUtils.isBlank(contractBillcode)) {
            logger.error("oc.contract.con.updateContractEcflagstate", "param is missing");
            return null;
        }
        String tenantCode=this.getTenantCode(httpRequest);
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode",tenantCode);
        param.put("contractBillcode",contractBillcode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(param);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.updateContractEcflagstate.ocContractReDomain", "ocContractReDomain");
            return null;
        }
        Map<String,Object> map = this.assemMapParam(httpRequest);
        HtmlJsonReBean htmlJsonReBean = ocContractService.updateContractEcflagstate(contractBillcode, tenantCode, contractEcurl, dataState, oldDataState,map);
        //判断上传的凭证
        if (dataState == 2){
            ocContractEngineService.sendContractNext(contractBillcode,tenantCode,null);
        }
        return htmlJsonReBean;
    }

    /**
     * 服务订单列表
     */

    @RequestMapping(value = { "queryOcContractPageForService.json" }, name = "服务订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPageForService(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        param.put("contractType", "11");
        String excel = null;
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy", true);
            param.put("excelTemplate", "pg");
            String detailed=null==param.get("detailed")?null:(String)param.get("detailed");
            if(StringUtils.isNotBlank(detailed)&&"true".equals(detailed)){
                param.put("excelTemplate", "pgDetail");
                excel="订单明细";
			}
        }
        logger.debug("oc.contract.con.queryOcContractPageForService", "param is"+param);
        return queryContractPageCom(request,excel,param);
    }

    @RequestMapping(value = { "queryOcContractPageForFreight.json" }, name = "运费订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPageForFreight(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        // 订单类型
        param.put("contractType", "50");
        String excel = null;
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "pg");
            }
            if (EmptyUtil.isEmpty(param.get("fileName"))) {
                param.put("fileName", "FreightOrder");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "pgDetail");
                excel = "订单明细";
            }
        }
        logger.debug("oc.contract.con.queryOcContractPageForService", "param is"+param);
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        logger.error("oc.contract.con======getContractByCodeForFreight.map======", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomainSupQueryResult));
        if (ocContractReDomainSupQueryResult!=null&&ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for(OcContractReDomain contract:ocContractReDomainSupQueryResult.getList()){
                Map<String,Object> map =new HashMap<>();
                map.put("userinfoCode", contract.getMemberBcode());
                map.put("userinfoQuaKey", "FreightSettings");
                map.put("tenantCode", contract.getTenantCode());
                SupQueryResult<UmUserinfoQuaReDomain> userinfoQua = umUserinfoQuaService.queryUserinfoQuaPage(map);
                if (userinfoQua!=null&&ListUtil.isNotEmpty(userinfoQua.getList())){
                    UmUserinfoQuaReDomain umUserinfoQuaReDomain = userinfoQua.getList().get(0);
                    BigDecimal freightMax = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule1());//最大
                    contract.setFreightSettings(umUserinfoQuaReDomain.getUserinfoQuaVaule());//设置挂点比例
                    if (freightMax.compareTo(contract.getDataBmoney()) == 1) {
                        BigDecimal freightValue = new BigDecimal(umUserinfoQuaReDomain.getUserinfoQuaVaule());
                        contract.setGoodsLogmoney(contract.getDataBmoney().multiply(freightValue).divide(new BigDecimal(100)));
                    }
                }
                if (ListUtil.isNotEmpty(contract.getGoodsList())){
                    //查询发货单
                    for (OcContractGoodsDomain goods:contract.getGoodsList()){
                        if (StringUtils.isNotBlank(goods.getGoodsCode())){
                            Map<String,Object> sgMap=new HashMap<>();
                            sgMap.put("sendgoodsCode",goods.getGoodsCode());
                            sgMap.put("tenantCode",getTenantCode(request));
                            SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomain = sgSendgoodsService.querySendgoodsReDomainPage(sgMap);
                            logger.error("oc.contract.con======getContractByCodeForFreight===22222===", JsonUtil.buildNonDefaultBinder().toJson(sgSendgoodsReDomain)+"======sgMap======"+sgMap.toString());
                            if (ListUtil.isNotEmpty(sgSendgoodsReDomain.getList())){
                                contract.setSgSendgoodsReDomainList(sgSendgoodsReDomain.getList());
                            }

                        }
                    }
                }
            }
        }
        return ocContractReDomainSupQueryResult;
    }

    @RequestMapping(value = {"queryContractPages.json" }, name = "新订单服务分页列表(库存占用)")
    public @ResponseBody
    SupQueryResult<WhOpstoreSkuReDomain> queryContractPages(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("storeGoodsBtype", "X3");
        }
        SupQueryResult<WhOpstoreSkuReDomain> whOpstoreSkuReDomainSupQueryResult = whOpstoreService.queryOpstoreSkuPage(param);
        Map<String,Object> contract=new HashMap<>();
        if (ListUtil.isNotEmpty(whOpstoreSkuReDomainSupQueryResult.getList())){
            for (WhOpstoreSkuReDomain whOpstoreSkuReDomain:whOpstoreSkuReDomainSupQueryResult.getList()){
                contract.put("contractBillcode",whOpstoreSkuReDomain.getPartsnameName());
                contract.put("tenantCode",whOpstoreSkuReDomain.getTenantCode());
                OcContractReDomain contractByCode = ocContractService.getContractByCode(contract);
                if(null!=contractByCode){
                    whOpstoreSkuReDomain.setDataState(contractByCode.getDataState());
                }
            }
        }
        return whOpstoreSkuReDomainSupQueryResult;
    }

    //普通订单
    @RequestMapping(value = { "queryOcContractPageOrdinary.json" }, name = "普通订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPageOrdinary(HttpServletRequest request) {
        String fileName = null;
        String exportFlag = "false";
        String excelTemplate = "customercustomer";
        Map<String,Object> param=assemMapParam(request);
        // 订单类型
        param.put("contractType", "00,65,86,85,66,67,zy00");
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy", true);
            param.put("screen","true");
			if (null != param.get("yearSearch")){
                SimpleDateFormat simpleDateFormat= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                Date startDate=Test.getYearFirstDay(Integer.parseInt(param.get("yearSearch").toString()));
                param.put("startDate",simpleDateFormat.format(startDate));
                Date endDate=Test.getYearLastDay(Integer.parseInt(param.get("yearSearch").toString()));
                param.put("endDate",simpleDateFormat.format(endDate));
			}
            exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
            excelTemplate = null != param && null != param.get("excelTemplate") ? (String)param.get("excelTemplate") : "";
        }
        Boolean flag =Boolean.valueOf(exportFlag);
        if(flag){//--导出数据
            if (null != param.get("fileName") && StringUtils.isNotBlank(param.get("fileName")+"")) {
                fileName = param.get("fileName")+"";
            } else {
                fileName = "orderContract";
            }
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("fileName", fileName);
            if (StringUtils.isNotBlank(excelTemplate) && "ag".equals(excelTemplate)) {
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderNewHeadExcelParam());
            }else if("ms".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderMsHeadExcelParam());
            }
			else if("retailer".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderFxHeadExcelParam());
            }
			else if("retailerDetail".equals(excelTemplate)){
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderFxDetaiHeadExcelParam());
            }else if("customercustomer".equals(excelTemplate)){
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            } else if("pg".equals(excelTemplate)){
                //普格订单
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderPgHeadExcelParam());
            }else if("pgDetail".equals(excelTemplate)){
                //普格订单明细
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderPgDetailHeadExcelParam());
            }else if("retailerPackets".equals(excelTemplate)){
                //红包小程序
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderRetailerPacketsExcelParam());
            } else if("retailerPacketsDetail".equals(excelTemplate)){
                //红包小程序订单明细
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertRetailerPacketsDetailExcelParam());
            } else if("pt".equals(excelTemplate)){
                //砼块订单
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("ptD".equals(excelTemplate)) {
                //砼块订单
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertScantlingOrderHeadExcelParam());
            } else if ("dimensionGoods".equals(excelTemplate)) {
                //多维商品
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertDimensionGoodsOrderHeadExcelParam());
            } else if("FreightOrderExport".equals(excelTemplate)){
                //运费订单列表
                infoMap.put("headMap", OrderExcel.covertFreightOrderExcelParam());
            }else if("OrderExport".equals(excelTemplate)){
                //订单列表
                infoMap.put("headMap", OrderExcel.covertOrderRetailerOldPgExcelParam());
            }else if("OcContractPreSaleExport".equals(excelTemplate)){
                //预售订单列表
                infoMap.put("fileName", "OcContractPreSaleExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOcContractPreSaleExportExcelParam());
            }else if("PreSaleReportExport".equals(excelTemplate)){
                //预售招商列表
                infoMap.put("fileName", "PreSaleReportExport");
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertPreSaleReportExportExcelParam());
            }
            else {
                //零售订单
                infoMap.put("headMap", cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOrderHeadExcelParam());
            }
            infoMap.put("userCode", userCode);
            logger.error("oc.contract.con.queryContractPageCom.query",param.toString());
            param.put("excelTemplate", excelTemplate);
            exportExcelAsy(param,request,fileName,"oc.contract.queryContractPageReDomain");
            return new SupQueryResult<OcContractReDomain>();
        }
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    //代发货
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPage(HttpServletRequest request) {
        Map<String,Object> param=assemMapParam(request);
        //移除累标参数dataTab
        param.remove("dataTab");
        Map<String,Object> result = HtmlUtil.buildPageMap(request);
        result.remove("dataTab");
        setMap(result,request);
        UserSession userSession = getUserSession(request);
        result.put("memberCode",userSession.getUserPcode());
        result.put("tenantCode",getTenantCode(request));
        if(null!=param){
            param.put("order",true);
            param.put("fuzzy", true);
            param.put("memberCode",userSession.getUserPcode());
            param.put("tenantCode",getTenantCode(request));
        }
        String exportFlag = null != param && null != param.get("exportFlag") ? (String)param.get("exportFlag") : "false";
        Boolean flag =Boolean.valueOf(exportFlag);
        if(flag){//--导出数据
            String excelTemplate = "SendgoodsAudiExport";
            if (!EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                excelTemplate = param.get("excelTemplate")+"";
            }
            String fileName = "SendgoodsAudiPage";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", cn.com.qj.bff.domain.sg.ExcelExportTemplate.SendgoodsAudiPageExcelParam());
            try{
                exportComExcel(request,param, infoMap,"sg.sendgoods.querySgSendgoodsPageReDomain", excelTemplate);
            }catch (Exception ex){
                logger.error("oc.contract.con.queryContractPageComes.exportExcel", "导出异常！", ex);
                return null;
            }
            return new SupQueryResult<SgSendgoodsReDomain>();
        }
        Map<String,Object> map =new HashMap<>();
        map.put("tenantCode",getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain:sgSendgoodsReDomainSupQueryResult.getList()){
                map.put("sendgoodsCode",sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())){
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum=BigDecimal.ZERO;          //已发货数量
                BigDecimal contractSendnumMoney=BigDecimal.ZERO;    //实际金额                   契约已发货金额   = ∑（拆分商品的数量 * contractGoodsPrice)　
                BigDecimal contractOremoney=BigDecimal.ZERO;      //立减金额 =商品的合同金额 - contractGoodsPrice * 数量
                BigDecimal sendgoodsNums=BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {

                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());
                    for(SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 :sgSendgoodsGoodsReDomainPage.getList()){
                        if (null!=SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()){
                            contractSendnum=contractSendnum.add(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                            contractSendnumMoney=contractSendnumMoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()));
                            contractOremoney=contractOremoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount())));
                        }
                        sendgoodsNums=sendgoodsNums.add(SgSendgoodsGoodsReDomain1.getGoodsCamount());
                    }
                }
                sgSendgoodsReDomain.setDataBnum(sendgoodsNums);
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode!=null){
                    sgSendgoodsReDomain.setUserQuality(userinfoByCode.getQualityQtypeName());
                    sgSendgoodsReDomain.setAreaName(userinfoByCode.getUserinfoParentName());
                    sgSendgoodsReDomain.setCustrelCode(userinfoByCode.getUserinfoCode());
                }
            }
        }
       return sgSendgoodsReDomainSupQueryResult;
    }

    @RequestMapping(value = { "queryChangedOrder.json" }, name = "选择切换订单")
    public @ResponseBody
    SupQueryResult<? extends BaseDomain> queryChangedOrder(HttpServletRequest request) {
        SupQueryResult<? extends BaseDomain> sq = null;
        Map<String,Object> param=assemMapParam(request);
        param.put("excelTemplate","ordinary");
        String dataTab=(String)param.get("dataTab");
        if ("1".equals(dataTab)){//普通订单
            sq= queryOcContractPageOrdinary(request);
        }else if("2".equals(dataTab)){//代发货订单
            sq= querySendgoodsAuthPage(request);
        }else if("3".equals(dataTab)){//正式订单
            sq= queryOcContractPageOfficialOrders(request);
        }else{
            sq= queryOcContractPageOfficialOrders(request);
        }
        return sq;
    }


    /**
     * 预售订单列表
     */

    @RequestMapping(value = {"queryOcContractPagePreSale.json"}, name = "预售订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPagePreSale(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "80");//预售订单类型
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 预售转正式订单列表
     */

    @RequestMapping(value = {"queryOcContractPagePreSaleOfficial.json"}, name = "预售转正式订单分页列表")
    public @ResponseBody
    SupQueryResult<OcContractReDomain> queryOcContractPagePreSaleOfficial(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType", "85,86,67");//预售转正式单类型
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 预订列表
     */
    @RequestMapping(value={"queryOcContractPageReservation.json"},name="预订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageReservation(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","87");//获取预订单


        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }



    /**
     * 正式订单列表
     */
    @RequestMapping(value={"queryOcContractPageOfficialOrders.json"},name="正式订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOfficialOrders(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");//获取正式订单


        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

    /**
     * 正式订单商品列表
     */
    @RequestMapping(value={"queryOcContractPageOfficialOrderGoods.json"},name="正式订单商品分页列表")
    @ResponseBody
    public SupQueryResult<OcContractGoodsReDomain> queryOcContractPageOfficialOrderGoods(HttpServletRequest request){

        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","89");//获取正式订单

        SupQueryResult<OcContractReDomain> supQueryResult = getOcContractReDomainSupQueryResult(request, param);

        List<OcContractGoodsReDomain> goodsList = new ArrayList<>();

        if(supQueryResult != null && ListUtil.isNotEmpty(supQueryResult.getList())){

            for(OcContractReDomain list : supQueryResult.getList()){
                param.put("contractBillcode",list.getContractBillcode());
                param.put("tenantCode",getTenantCode(request));
                List<OcContractGoodsReDomain> list1 = ocContractService.queryContractGoodsPageByBillCode(param);
                if(ListUtil.isNotEmpty(list1)){


                    for(OcContractGoodsReDomain oc : list1){
                        Map<String, Object> map = new HashMap<>();
                        map.put("skuCode",oc.getSkuCode());
                        map.put("tenantCode",getTenantCode(request));
                        RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
                        if(skuByCode != null){
                            oc.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
                        }
                    }

                    goodsList.addAll(list1);
                }

            }
        }

        SupQueryResult<OcContractGoodsReDomain> supQueryResult1 = new SupQueryResult<>();
        supQueryResult1.setList(goodsList);
        supQueryResult1.setTotal(goodsList.size());
        return supQueryResult1;
    }


    /**
     * 预售列表
     */
    @RequestMapping(value={"queryOcContractPagePreSales.json"},name="预售订单跟踪报表分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPagePreSales(HttpServletRequest request){
        Map<String, Object> ocParam = assemMapParam(request);

        if(null != ocParam){
            ocParam.put("order", true);
            ocParam.put("fuzzy", true);
        }

        ocParam.put("contractType","80");//获取预售单

        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, ocParam);

        if(ocContractReDomainSupQueryResult != null && ListUtil.isNotEmpty(ocContractReDomainSupQueryResult.getList())){
            for(OcContractReDomain ocContractReDomain : ocContractReDomainSupQueryResult.getList()){

                BigDecimal contractMoneyNo = BigDecimal.ZERO;
                BigDecimal contractMoneys = BigDecimal.ZERO;

                BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
                BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
                BigDecimal goodsSendNumSum = BigDecimal.ZERO;
                BigDecimal goodsNumSumNo = BigDecimal.ZERO;

                BigDecimal contractPmoneyNo = BigDecimal.ZERO;
                BigDecimal contractPmoney = BigDecimal.ZERO;

                ocParam.put("contractType","85,86,67");//获取正式单
                ocParam.put("childFlag",true);
                ocParam.put("contractBbillcode",ocContractReDomain.getContractBillcode());
                ocParam.remove("contractBillcode");

                SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, ocParam);
                logger.error("预售转正式订单====",JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));

                if(ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())){
                    for(OcContractReDomain contractReDomain : ocContractResult.getList()){

                        if(contractReDomain.getContractPayamoney() != null){
                            contractPmoney = contractPmoney.add(contractReDomain.getContractPayamoney());//已付金额
                        }

                        //已批待付款数量
                        if(contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0){

                            if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()){
                                    goodsNumSumBefore = goodsNumSumBefore.add(contractGoodsDomain.getGoodsCamount());//已批待付款数量
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待付款数量====" + contractReDomain.getDataState(),goodsNumSumBefore + "====" + contractMoneys );
                        }
                        //已批待发货数量
                        if(contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0){

                            if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()){
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount());//已批待发货数量
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已批待发货数量====" + contractReDomain.getDataState(),goodsSendNumSumNo + "====" + contractMoneys );
                        }
                        //已发数量
                        if(contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 ||contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0){

                            if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                for(OcContractGoodsDomain contractGoodsDomain : contractReDomain.getGoodsList()){
                                    goodsSendNumSum = goodsSendNumSum.add(contractGoodsDomain.getContractGoodsSendnum());//已发数量
                                    goodsSendNumSumNo = goodsSendNumSumNo.add(contractGoodsDomain.getGoodsCamount().subtract(goodsSendNumSum));//未发数量
                                    contractMoneys = contractMoneys.add(contractReDomain.getContractMoney());
                                }
                            }
                            logger.error("已发数量====" + contractReDomain.getDataState(),goodsSendNumSum + "====" + contractMoneys );
                        }
                    }
                }

                if(ocContractReDomain.getContractPayamoney() == null){
                    ocContractReDomain.setContractPayamoney(BigDecimal.ZERO);
                }


                if(ocContractReDomain.getDataBmoney() == null){
                    ocContractReDomain.setDataBmoney(BigDecimal.ZERO);
                }

                contractPmoneyNo = contractPmoneyNo.add(ocContractReDomain.getDataBmoney().subtract(ocContractReDomain.getContractPayamoney()));//未付金额

                goodsNumSumNo = goodsNumSumNo.add(ocContractReDomain.getGoodsNum().subtract(goodsNumSumBefore).subtract(goodsSendNumSumNo).subtract(goodsSendNumSum));//未预


                ocContractReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractReDomain.setContractMoneyNo(ocContractReDomain.getContractMoney().subtract(contractMoneys));

                ocContractReDomain.setContractMoneys(contractMoneys);
                ocContractReDomain.setContractPmoneyNo(contractPmoneyNo);
                ocContractReDomain.setContractPmoney(contractPmoney);
                if(StringUtils.isNotBlank(ocContractReDomain.getGoodsSupplierCode())){
                    PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(getTenantCode(request), ocContractReDomain.getGoodsSupplierCode());
                    if(promotionByCode != null){
                        ocContractReDomain.setInvUrl(promotionByCode.getPromotionActcode());
                    }
                }
            }
        }

        return ocContractReDomainSupQueryResult;
    }


    /**
     * 预售单根据单号获取详情
     */
    @RequestMapping(value={"getContractByCodeYs.json"},name="查询预售订单详情")
    @ResponseBody
    public OcContractReDomain getContractByCodeYs(HttpServletRequest request, String contractBillcode){
        if (StringUtils.isBlank(contractBillcode)){
            return null;
        }
        Map<String, Object> param = assemMapParam(request);
        param.put("contractBillcode",contractBillcode);
        UserSession userSession = getUserSession(request);
        if(userSession == null){
            return null;
        }

        OcContractReDomain ocContractReDomain = getContractByCodeCom(request, param);
        if(null == ocContractReDomain){
            return null;
        }
        makeExpressCode(ocContractReDomain);

        //预售单的时候获取子单集合
        if(null != ocContractReDomain.getContractType() && "80".equals(ocContractReDomain.getContractType())){
            Map<String, Object> paramMap = new HashMap<>();
            paramMap.put("contractBillcode", ocContractReDomain.getContractBillcode());
            paramMap.put("tenantCode", getTenantCode(request));
            SupQueryResult<OcContractSublistReDomain> supQueryResult = ocContractSubService.queryContractSublistPage(paramMap);
            if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                ocContractReDomain.setContractSublistReDomainList(supQueryResult.getList());
            }
        }

        UmUserinfoReDomainBean userinfoReDomainBean = userService.getUserInfoByUserinfoCode(ocContractReDomain.getMemberBcode(), ocContractReDomain.getTenantCode());
        if (null != userinfoReDomainBean && StringUtils.isNotBlank(userinfoReDomainBean.getUserinfoCorp())){
            ocContractReDomain.setMemberBname(userinfoReDomainBean.getUserinfoCorp());
        }

        //逐个商品统计预售转正式的数量
        for(OcContractGoodsDomain ocContractGoodsReDomain : ocContractReDomain.getGoodsList()){
            Map<String, Object> map1 = new HashMap<>();
            map1.put("tenantCode", ocContractReDomain.getTenantCode());
            map1.put("promotionCode", ocContractReDomain.getGoodsSupplierCode());
            map1.put("rangeCode", ocContractGoodsReDomain.getSkuNo());
            SupQueryResult<PmPromotionRangelistReDomain> rangelistPage = pmPromotionRangelistService.queryPromotionRangelistPage(map1);
            if(rangelistPage != null && ListUtil.isNotEmpty(rangelistPage.getList())){
                ocContractGoodsReDomain.setContractPaydate(rangelistPage.getList().get(0).getPprlOpcode());
            }


            BigDecimal contractMoneys = BigDecimal.ZERO;

            BigDecimal goodsNumSumBefore = BigDecimal.ZERO;
            BigDecimal goodsSendNumSumNo = BigDecimal.ZERO;
            BigDecimal goodsSendNumSum = BigDecimal.ZERO;
            BigDecimal goodsNumSumNo = BigDecimal.ZERO;

            param.put("contractType","85,86,67");//获取正式单
            param.put("contractBbillcode",ocContractReDomain.getContractBillcode());
            param.remove("contractBillcode");

            SupQueryResult<OcContractReDomain> ocContractResult = getOcContractReDomainSupQueryResult(request, param);
            logger.error("getContractByCodeYs.预售转正式订单====",JsonUtil.buildNonDefaultBinder().toJson(ocContractResult));

            if(ocContractResult != null && ListUtil.isNotEmpty(ocContractResult.getList())){
                for(OcContractReDomain contractReDomain : ocContractResult.getList()) {
                    if (ListUtil.isNotEmpty(contractReDomain.getGoodsList())) {
                        for (OcContractGoodsDomain ocContractGoodsDomain : contractReDomain.getGoodsList()) {
                            if (ocContractGoodsDomain.getSkuNo().equals(ocContractGoodsReDomain.getSkuNo())){
                                logger.error("getContractByCodeYs.正式商品skuNo===", ocContractGoodsDomain.getSkuNo() + "预售商品skuNo===" + ocContractGoodsReDomain.getSkuNo() + "正式订单dataState===" + contractReDomain.getDataState());


                                //已批待付款数量
                                if(contractReDomain.getDataState() == 1 || contractReDomain.getDataState().compareTo(1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0 || contractReDomain.getDataState().compareTo(-1) == 0){

                                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                        goodsNumSumBefore = goodsNumSumBefore.add(ocContractGoodsDomain.getGoodsCamount());//已批待付款数量
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                    }
                                }
                                //已批待发货数量
                                if(contractReDomain.getDataState() == 2 || contractReDomain.getDataState().compareTo(2) == 0){

                                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                        goodsSendNumSumNo = goodsSendNumSumNo.add(ocContractGoodsDomain.getGoodsCamount());//已批待发货数量
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getGoodsCamount());
                                    }
                                }
                                //已发数量
                                if(contractReDomain.getDataState() == 3 || contractReDomain.getDataState() == 4 ||contractReDomain.getDataState().compareTo(3) == 0 || contractReDomain.getDataState().compareTo(4) == 0){

                                    if(ListUtil.isNotEmpty(contractReDomain.getGoodsList())){
                                        goodsSendNumSum = goodsSendNumSum.add(ocContractGoodsDomain.getContractGoodsSendnum());//已发数量
                                        contractMoneys = contractMoneys.add(ocContractGoodsDomain.getContractGoodsSendnum());
                                    }
                                }
                            }
                        }
                    }
                }
                goodsNumSumNo = goodsNumSumNo.add(ocContractGoodsReDomain.getGoodsCamount().subtract(contractMoneys));//未预

                ocContractGoodsReDomain.setGoodsNumSumBefore(goodsNumSumBefore);
                ocContractGoodsReDomain.setGoodsSendNumSumNo(goodsSendNumSumNo);
                ocContractGoodsReDomain.setGoodsSendNumSum(goodsSendNumSum);
                ocContractGoodsReDomain.setGoodsNumSumNo(goodsNumSumNo);
                ocContractGoodsReDomain.setContractMoneys(contractMoneys);
            }else{
                //没有正式单时 未预数量等于下单数量
                ocContractGoodsReDomain.setGoodsNumSumNo(ocContractGoodsReDomain.getGoodsCamount());
            }


            Map<String, Object> map = new HashMap<>();
            map.put("skuCode",ocContractGoodsReDomain.getSkuCode());
            map.put("tenantCode",ocContractGoodsReDomain.getTenantCode());
            RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
            if(skuByCode != null){
                ocContractGoodsReDomain.setGoodsSupplynum(skuByCode.getGoodsSupplynum());
            }
            //采购方式为10时取仓库库存
            if(StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())){
                WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(ocContractGoodsReDomain,"86");
                if (null != storeSkuByCode) {
                    ocContractGoodsReDomain.setGoodsSupplynum(storeSkuByCode.getGoodsSupplynum());
                }
            }
        }

        if(userSession.getUserPcode().equals(getTeananMemberCode(request))){
            return ocContractReDomain;
        }else {
            if(userSession.getUserPcode().equals(ocContractReDomain.getMemberCode())
                    || userSession.getUserPcode().equals(ocContractReDomain.getMemberBcode())){
                return ocContractReDomain;
            }else {
                return null;
            }
        }

    }



    /**
     * ERP 平台普通订单（直营店铺订单） 查询列表
     *
     *  */
    @RequestMapping(value={"queryOcContractPageOrdinaryZy.json"},name="普通订单分页列表-直营店铺")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageOrdinaryZy(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","zy00");// 直营店铺订单 特殊标识
        param.put("excelTemplate", "ordinary");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }


    /**
     * ERP 平台直营订单 查询列表
     *
     * */
    @RequestMapping(value={"queryOcContractPageDirect.json"},name="直营订单分页列表")
    @ResponseBody
    public SupQueryResult<OcContractReDomain> queryOcContractPageDirect(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        param.put("contractType","15");// 直营订单订单 特殊标识
        param.put("excelTemplate", "direct");
        SupQueryResult<OcContractReDomain> ocContractReDomainSupQueryResult = getOcContractReDomainSupQueryResult(request, param);
        return ocContractReDomainSupQueryResult;
    }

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

    public FmFileReDomainBean exportExcelPlag(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
       logger.error("paramMap-_=+is",paramMap);
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
            logger.error("SpringmvnNewController.exportComExcel", "param is null");
            return null;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        if (null == infoMap.get("userCode")) {
            logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
            return null;
        }
        String userCode = (String) infoMap.get("userCode");
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long currentTimeMillis = System.currentTimeMillis();
        String formatData = sdf.format(Long.valueOf(currentTimeMillis));
        String fileName =  null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        fileName = formatData + "-" + fileName;
        //Excel表格头信息
        ArrayList<String> list = new ArrayList<String>();
        Object headMap = infoMap.get("headMap");
        if (null == headMap) {
            logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
            return null;
        }
        List<Map<String, Object>> headMapLiat = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
        if (ListUtil.isEmpty(headMapLiat)) {
            logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
            return null;
        }
        for (Map<String, Object> map1 : headMapLiat) {
            String showName = map1.get("showName").toString();
            list.add(showName);
        }
        String[] headers = list.toArray(new String[list.size()]);
        //得到HSSFWorkbook对象
        HSSFWorkbook workbook = new HSSFWorkbook();
        //生成一个表格，以文件名作为表格名称
        HSSFSheet sheet = workbook.createSheet(fileName);
        //创建第一行表头
        HSSFRow row = sheet.createRow(0);
        HSSFCell cell = null;
        for (short i = 0; i < headers.length; i++) {
            //创建一个单元格
            cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);
            HSSFCellStyle setBorder = workbook.createCellStyle();
            HSSFFont font = workbook.createFont();
            font.setFontName("仿宋_GB2312");// 设置为仿宋字体
            font.setFontHeightInPoints((short) 10);// 设置字号
            font.setBold(true);// 设置为加粗
            setBorder.setFont(font);// 选择需要用到的字体格式
            cell.setCellStyle(setBorder);
        }
        int startIndex = 0;
        int page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
        List<Object[]> dataList = new ArrayList<Object[]>();
        ArrayList<String> arrayList = null;
        for (Map<String, Object> map : fromDataList) {
            arrayList = new ArrayList<String>();

            for (Map<String, Object> map1 : headMapLiat) {
                String beanName = map1.get("dataName").toString();
                String value = "";
                if (StringUtils.isNotBlank(beanName) ) {
                    value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                    if ("null".equals(value)){
                        value="";
                    }
                }
                arrayList.add(value);
            }
            Object[] obj = arrayList.toArray(new String[arrayList.size()]);
            dataList.add(obj);
        }
        try {
            ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", startIndex);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception");
            return null;
        }
        startIndex += dataList.size();
        page = page + 1;
        logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        String fileType = "xls";
        String tempPath = "/tmp/" + fileName + "." + fileType;
        if (StringUtils.isBlank(tempPath) || !isInsideFolder("/tmp", tempPath)) {
            logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
            return null;
        }
        logger.error("oc.contract.con..exportComExcel.tempPath", tempPath);
        //写入到文件
        OutputStream os = null;
        try {
            os = new FileOutputStream(tempPath);
            workbook.write(os);
            os.flush();
        } catch (IOException e) {
            logger.error("SpringmvnNewController.exportComExcel.close", e);
            return null;
        } finally {
            if (null != os) {
                try {
                    os.close();
                } catch (IOException e) {
                }
            }
        }
        byte[] buff = null;
        try {
            buff = ExportExcelUtlis.InputStreamByteArray(tempPath);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
            return null;
        }
        FmFileReDomainBean fmFileReDomainBean = saveExcelPlag(buff, fileName, userCode, fileType, tenantCode);
        return fmFileReDomainBean;
    }

    private boolean isInsideFolder(String base, String path) {
        try {
            File baseDir = new File(base).getCanonicalFile();
            File target = new File(path).getCanonicalFile();
            return target.getPath().startsWith(baseDir.getPath() + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    public FmFileReDomainBean saveExcelPlag(byte[] buff, String fileName, String userCode, String fileType, String tenantCode) {

        if (buff != null && buff.length > 0 && !StringUtils.isBlank(fileName) && !StringUtils.isBlank(tenantCode)) {
            FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
            fmFileReDomainBean.setFileName(fileName);
            fmFileReDomainBean.setFileOwner(userCode);
            fmFileReDomainBean.setFileType("0");
            fmFileReDomainBean.setFileContext(buff);
            FileBean fileBean = new FileBean();
            fileBean.setBytes(Base64.encodeBase64(buff));
            fileBean.setFileType(fileType);
            fileBean.setOriginalFilename(fileName);
            fileBean.setSize(1L);
            FmFileReDomainBean fRe = saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
            return fRe;
        } else {
            logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == buff ? 0 : buff.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
            return null;
        }
    }

    private FmFileReDomainBean saveFile(FileBean fileBeans, String tenantCode, String fileSort, FmFileDomainBean fmFile) {
        if (null == fmFile || null == fileBeans) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
            return null;
        }
        FmFileReDomainBean fRe = null;
        try {
            PostParamMap<String, Object> pmap = new PostParamMap("fm.file.saveFile");
            fmFile.setFileType("0");
            fmFile.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            fmFile.setTenantCode(tenantCode);
            fmFile.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<FileBean>();
            fileBeanList.add(fileBeans);
            pmap.putParamToJson("fmFileDomainBean", fmFile);
            pmap.putParamToJson("fileBeanList", fileBeanList);
            String key = "filePath";
            String settingType = "0";
            fRe = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
            String df = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(df)) {
                df = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
            }
            // 处理返回文件路径
            String baseUrl = fRe.getFileUrl();
            if (StringUtils.isNotBlank(baseUrl)) {
                String lineSeparator = System.getProperties().getProperty("file.separator");
                if (baseUrl.startsWith("/") || baseUrl.startsWith("\\")) {
                    lineSeparator = "";
                }
                fRe.setFileUrl(df + lineSeparator + baseUrl);
            }
            fRe.setRootPath(baseUrl);
        } catch (Exception e) {
            logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
            return null;
        }
        return fRe;
    }


    public void getContractpart(ContractGoodsBean contractGoodsBean, Map<String, ContractGoodsBean> map1, String type, String tenantCode) {
        if (null == map1) {
            logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
            return;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
        if (ocContractReDomain == null) {
            logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain", map);
            return;
        }
        Map<String, Object> mapStr = new HashMap<String, Object>();
        mapStr.put("tenantCode", contractGoodsBean.getTenantCode());
        ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
        List<OcContractGoodsDomain> list = new ArrayList<OcContractGoodsDomain>();
        if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())) {
            if ("1".equals(type)) {
                logger.error("oc.contract.con.流货仓不允许转单成分货仓订单", map);
                return;
            }
            try {

                for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                    ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
                    if (null == contractGoodsBeanStr) {
                        logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                        continue;
                    }
                    if (null == goods.getContractGoodsSendnum()) {
                        goods.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
                        continue;
                    }

                    WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods,"86");
                    if (null == storeSkuByCode) {
                        logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                        continue;
                    }
                    if (null != storeSkuByCode.getGoodsSupplynum() && storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)>0 ) {
                        BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
                        if (camount.compareTo(BigDecimal.ZERO) <= 0) {
                            logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "camount" + JsonUtil.buildNormalBinder().toJson(camount));
                            continue;
                        }
                        BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
                        if (goodsCamount.compareTo(camount) > 0) {
                            goodsCamount = camount;
                        }
                        if (storeSkuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
                            goods.setGoodsCamount(goodsCamount);
                            goods.setGoodsNum(goodsCamount);
                            list.add(goods);
                        } else {
                            goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
                            goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
                            list.add(goods);
                        }
                    }else{
                        logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1", "storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
                    }

                }


            } catch (Exception e) {
                logger.error("oc.contract.consendsaveContract1", e);
            }

        } else {
            try {
                for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()) {
                    ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode() + "-" + goods.getSkuBarcode());
                    if (null == contractGoodsBeanStr) {
                        logger.error("oc.contract.con.getContractGoodsBean.contractGoodsBeanStr", "goods" + JsonUtil.buildNormalBinder().toJson(goods));
                        continue;
                    }
                    if (null == goods.getContractGoodsSendnum()) {
                        goods.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0) {
                        continue;
                    }
                    RsSkuReDomain skuByCode=null;
                    if ("1".equals(type)) {//类型 仓库流货
                        UmUserinfoDomainBean umUserinfoDomainBean = null;
                        umUserinfoDomainBean = this.makeUmuserinfo(goods.getMemberBcode(), tenantCode);
                        if (umUserinfoDomainBean == null) {
                            logger.error("oc.contract.con.makeWhOpstoreDomainMap", "sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
                            continue;
                        }
                        //获取仓库编码
                        WarehouseUtil warehouseUtil = new WarehouseUtil();
                        WhUserwhDomain whUserwhDomain = null;
                        goods.setGoodsType("00");
                        whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
                        if (whUserwhDomain == null) {
                            logger.error("oc.contract.con.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean) + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                            continue;
                        }
                        String warehouseCode = whUserwhDomain.getWarehouseCode();
                        HashMap<String, Object> whStoreSkuMap = new HashMap<>();
                        whStoreSkuMap.put("warehouseCode", warehouseCode);
                        whStoreSkuMap.put("skuNo", goods.getSkuNo());
                        whStoreSkuMap.put("tenantCode", goods.getTenantCode());
                        whStoreSkuMap.put("storeType", "2");
                        SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
                        if (whStoreSkuReDomainSupQueryResult == null || ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())) {
                            logger.error("oc.contract.con.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods) + "umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                            continue;
                        }
                        WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
                        skuByCode = new RsSkuReDomain();
                        skuByCode.setGoodsSupplynum(whStoreSku.getGoodsSupplynum());
                    }else{
                        mapStr.put("skuCode",goods.getSkuCode());
                        skuByCode = rsSkuService.getSkuByCode(mapStr);
                    }
                    if (null == skuByCode) {
                        logger.error("oc.contract.con.getContractGoodsBean.skuByCode", "mapStr" + mapStr);
                        continue;
                    }
                    if (null != skuByCode.getGoodsSupplynum()&& skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)>0) {
                        BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
                        if (camount.compareTo(BigDecimal.ZERO) <= 0) {
                            logger.error("oc.contract.con.getContractGoodsBean.skuByCode12", "camount" + JsonUtil.buildNormalBinder().toJson(camount));
                            continue;
                        }
                        BigDecimal goodsCamount = contractGoodsBeanStr.getGoodsCamount();
                        if (goodsCamount.compareTo(camount) > 0) {
                            goodsCamount = camount;
                        }
                        if (skuByCode.getGoodsSupplynum().compareTo(goodsCamount) >= 0) {
                            goods.setGoodsCamount(goodsCamount);
                            goods.setGoodsNum(goodsCamount);
                            list.add(goods);
                        } else {
                            goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
                            goods.setGoodsNum(skuByCode.getGoodsSupplynum());
                            list.add(goods);
                        }

                    }else{
                        logger.error("oc.contract.con.getContractGoodsBean.skuByCode1", "skuByCode" + JsonUtil.buildNormalBinder().toJson(skuByCode));
                    }

                }


            } catch (Exception e) {
                logger.error("oc.contract.consendsaveContract", e);
            }
        }
        sendsaveContract(ocContractReDomain, list, type);
    }


    /**
     *  type：1.B发货  其他.C发货
     */
    public void checkContract(ContractGoodsBean contractGoodsBean,Map<String, ContractGoodsBean> map1, String type,String tenantCode,List<Map<String, Object>> errorGoodsInfoList) {
        if (null == map1) {
            logger.error("oc.contract.con.getContractGoodsBean.1", "param is null");
            return;
         }
        //根据单号查询预售单信息
        Map<String, Object> map = new HashMap<>();
        map.put("contractBillcode", contractGoodsBean.getContractBillcode());
        map.put("tenantCode", tenantCode);
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
        if (null == ocContractReDomain) {
            logger.error("oc.contract.con.checkContract.ocContractReDomain",map);
            map.put("contractBillcode",contractGoodsBean.getContractBillcode());
            map.put("memo","预售订单编号不存在，请检查预售编号是否存在");
            errorGoodsInfoList.add(map);
            return;
         }

        //判断是否是预付款 , 若是预付款则查留货仓的库存是否大于0
        if(StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())){
                //根据预售商品去转单的预售商品信息
                for (OcContractGoodsDomain goods:ocContractReDomain.getGoodsList()) {
                    map = new HashMap<>();
                    ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode()+"-"+goods.getSkuBarcode());
                    if (null == contractGoodsBeanStr) {
                        logger.error("oc.contract.con.checkContract.contractGoodsBeanStr","goods"+ JsonUtil.buildNormalBinder().toJson(goods));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","预售订单中无该商品，请检查条码是否正确");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    if(null == goods.getContractGoodsSendnum()){
                        goods.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0){
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","预售订单中该商品已全部转完，请查看是否填写错误");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods,"86");
                    if(null == storeSkuByCode){
                        logger.error("oc.contract.con.checkContract.storeSkuByCode","goods"+ JsonUtil.buildNormalBinder().toJson(goods));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","预售订单中该商品未找到留货仓，请检查该商品是否有流货仓库存");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    if(null != storeSkuByCode.getGoodsSupplynum() && storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO)>0){
                        BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
                        if(camount.compareTo(BigDecimal.ZERO)<=0){
                            logger.error("oc.contract.con.checkContract.storeSkuByCode1","camount"+JsonUtil.buildNormalBinder().toJson(camount));
                            map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode",goods.getSkuBarcode());
                            map.put("memo","预售订单中该商品已全部转单，不能再转");
                            errorGoodsInfoList.add(map);
                        }
                        continue;
                    }else{
                        logger.error("oc.contract.con.checkContract.storeSkuByCode1","storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","预售订单中该商品未找到留货仓，请检查该商品流货仓库存不足");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                }
        }else{
            //根据预售商品去转单的预售商品信息
            for (OcContractGoodsDomain goods:ocContractReDomain.getGoodsList()) {
                map = new HashMap<>();
                ContractGoodsBean contractGoodsBeanStr = map1.get(goods.getContractBillcode()+"-"+goods.getSkuBarcode());
                if (null == contractGoodsBeanStr) {
                    logger.error("oc.contract.con.checkContract.contractGoodsBeanStr","goods"+ JsonUtil.buildNormalBinder().toJson(goods));
                    map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode",goods.getSkuBarcode());
                    map.put("memo","预售订单中无该商品，请检查条码是否正确");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                if(null == goods.getContractGoodsSendnum()){
                    goods.setContractGoodsSendnum(BigDecimal.ZERO);
                }
                if(goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0){
                    map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                    map.put("skuBarcode",goods.getSkuBarcode());
                    map.put("memo","预售订单中该商品已全部转完，请查看是否填写错误");
                    errorGoodsInfoList.add(map);
                    continue;
                }
                //是否B发货，B发货查分货仓库存，否则查普通仓库存
                if("1".equals(type)){
                    //通过用户编号查询用户
                    UmUserinfoDomainBean umUserinfoDomainBean = null;
                    umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
                    if (null == umUserinfoDomainBean) {
                        logger.error("oc.contract.concheckContract.makeWhOpstoreDomainMap", "sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","未找到用户信息，请检查用户");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    //通过预售单, 用户信息 查询库存规则表, 查询仓库信息
                    WarehouseUtil warehouseUtil =new WarehouseUtil();
                    WhUserwhDomain whUserwhDomain = null;
                    goods.setGoodsType("00");
                    whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
                    //若仓库不为空， 则去仓库中查询该商品是否存在分货仓
                    if (null == whUserwhDomain) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
                        + "umUserinfoDomainBean"+ JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","未找到库存规则，请检查库存规则是否配置");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    String warehouseCode = whUserwhDomain.getWarehouseCode();
                    HashMap<String, Object> whStoreSkuMap = new HashMap<>();
                    whStoreSkuMap.put("warehouseCode",warehouseCode);
                    whStoreSkuMap.put("skuNo",goods.getSkuNo());
                    whStoreSkuMap.put("tenantCode",goods.getTenantCode());
                    whStoreSkuMap.put("storeType","2");
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
                    if(whStoreSkuReDomainSupQueryResult != null && !ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())){
                        WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
                        logger.error("oc.contract.con仓库信息", "whStoreSku" + JsonUtil.buildNormalBinder().toJson(whStoreSku));
                        if(null != whStoreSku.getGoodsSupplynum() && whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)>0){
                            continue;
                        }else{
                            //封装错误数据返回给前端
                            map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode",goods.getSkuBarcode());
                            map.put("warehouseCode",warehouseCode);
                            map.put("memo","预售订单中该商品分货仓库存不足，请先添加后再转单");
                            errorGoodsInfoList.add(map);
                            continue;
                        }
                    }else{
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain","ocContractGoodsDomain"+ JsonUtil.buildNormalBinder().toJson(goods)+"umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("warehouseCode",warehouseCode);
                        map.put("memo","预售订单中该商品未找到分货仓仓，请检查该商品是否存在分货仓");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                }else{
                    //通过用户编号查询用户
                    UmUserinfoDomainBean umUserinfoDomainBean = null;
                    umUserinfoDomainBean = makeUmuserinfo(goods.getMemberBcode(), tenantCode);
                    if (null == umUserinfoDomainBean) {
                        logger.error("oc.contract.concheckContract.makeWhOpstoreDomainMap", "sgOccontractReDomain" + JsonUtil.buildNonDefaultBinder().toJson(goods.getMemberBcode()));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","未找到用户信息，请检查用户");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    //通过预售单, 用户信息 查询库存规则表, 查询普通仓仓库信息
                    WarehouseUtil warehouseUtil =new WarehouseUtil();
                    WhUserwhDomain whUserwhDomain = null;
                    goods.setGoodsType("00");
                    whUserwhDomain = warehouseUtil.makeWhUserwh(goods, umUserinfoDomainBean);
                    //若普通仓不为空， 则去仓库中查询该商品是否存在普通仓
                    if (null == whUserwhDomain) {
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain12", "ocContractGoodsDomain" + JsonUtil.buildNormalBinder().toJson(goods)
                                + "umUserinfoDomainBean"+ JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("memo","未找到库存规则，请检查库存规则是否配置");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                    String warehouseCode = whUserwhDomain.getWarehouseCode();
                    HashMap<String, Object> whStoreSkuMap = new HashMap<>();
                    whStoreSkuMap.put("warehouseCode",warehouseCode);
                    whStoreSkuMap.put("skuNo",goods.getSkuNo());
                    whStoreSkuMap.put("tenantCode",goods.getTenantCode());
                    whStoreSkuMap.put("storeType","0");
                    SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(whStoreSkuMap);
                    if(whStoreSkuReDomainSupQueryResult != null && !ListUtil.isEmpty(whStoreSkuReDomainSupQueryResult.getList())){
                        WhStoreSkuReDomain whStoreSku = whStoreSkuReDomainSupQueryResult.getList().get(0);
                        if(null != whStoreSku.getGoodsSupplynum() && whStoreSku.getGoodsSupplynum().compareTo(BigDecimal.ZERO)>0){
                            continue;
                        }else{
                            //封装错误数据返回给前端
                            map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                            map.put("skuBarcode",goods.getSkuBarcode());
                            map.put("warehouseCode",warehouseCode);
                            map.put("memo","预售订单中该商品普通仓库存不足，请先添加库存后后再转单");
                            errorGoodsInfoList.add(map);
                            continue;
                        }
                    }else{
                        logger.error("oc.contract.concheckContract.ocContractGoodsDomain","ocContractGoodsDomain"+ JsonUtil.buildNormalBinder().toJson(goods)+"umUserinfoDomainBean" + JsonUtil.buildNormalBinder().toJson(umUserinfoDomainBean));
                        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
                        map.put("skuBarcode",goods.getSkuBarcode());
                        map.put("warehouseCode",warehouseCode);
                        map.put("memo","预售订单中该商品未找到普通仓，请检查该商品是否存在普通仓");
                        errorGoodsInfoList.add(map);
                        continue;
                    }
                }
            }
        }
        logger.error("oc.contract.concheckContract.errorGoodsInfoList","errorGoodsInfoList"+ JsonUtil.buildNormalBinder().toJson(errorGoodsInfoList));
    }

    /**
     *  查询用户信息
     */
    private UmUserinfoDomainBean makeUmuserinfo(String userinfoCode, String tenantCode) {
        //通过用户编号查询用户信息
        UmUserinfoDomainBean userinfoDomainBean = null;
        if (StringUtils.isNotBlank(userinfoCode) && StringUtils.isNotBlank(tenantCode)) {
            userinfoDomainBean = userService.getUserinfoByCode(userinfoCode, tenantCode);
        }
        return userinfoDomainBean;
    }

    /**
     * 预售订单转单取货
     * @param contractGoodsBean
     * @param mapList
     */
    public void getContractGoodsBean(ContractGoodsBean contractGoodsBean,List<String> mapList)
    {
        if (null == contractGoodsBean)
        {
            logger.error("oc.contract.con.getContractGoodsBean.1","param is null");
            return;
        }
        Map<String,Object> map = new HashMap<>();
        map.put("contractBillcode",contractGoodsBean.getContractBillcode());
        map.put("tenantCode",contractGoodsBean.getTenantCode());
        OcContractReDomain ocContractReDomain = ocContractService.getContractByCode(map);
        if (null == ocContractReDomain)
        {
            logger.error("oc.contract.con.getContractGoodsBean.ocContractReDomain",map);
            String mapStr = "预售订单号：" + contractGoodsBean.getContractBillcode()+",未找到订单信息";
            mapList.add(mapStr);
            return;
        }
        Map<String,Object> mapStr = new HashMap<>();
        mapStr.put("tenantCode",contractGoodsBean.getTenantCode());
        ocContractReDomain.setMemberGname(contractGoodsBean.getMemberGname());
        List<OcContractGoodsDomain> list = new ArrayList<>();
        if (StringUtils.isNotBlank(ocContractReDomain.getContractPumode()) && "10".equals(ocContractReDomain.getContractPumode())){
            try {
                for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList())
                {
                    if (null == goods.getContractGoodsSendnum())
                    {
                        goods.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0)
                    {
                        String mapStrNew = "预售订单号：" + contractGoodsBean.getContractBillcode() +",商品条码:" + goods.getSkuBarcode()+"的商品数量已全部转单";
                        mapList.add(mapStrNew);
                        continue;
                    }
                    WhStoreSkuReDomain storeSkuByCode = whStoreGoodsService.getStoreSkuByCode(goods,"86");
                    if (null == storeSkuByCode)
                    {
                        logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode","goods" + JsonUtil.buildNormalBinder().toJson(goods));
                        String mapStrNew = "预售订单号：" + contractGoodsBean.getContractBillcode() +",商品条码:" + goods.getSkuBarcode()+"的商品未找到留货仓信息";
                        mapList.add(mapStrNew);
                        continue;
                    }
                    if (null == storeSkuByCode.getGoodsSupplynum() || storeSkuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0)
                    {
                        logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1","storeSkuByCode" + JsonUtil.buildNormalBinder().toJson(storeSkuByCode));
                        String mapStrNew = "预售订单号：" + contractGoodsBean.getContractBillcode() +",商品条码:" + goods.getSkuBarcode()+"的商品留货仓数量不足";
                        mapList.add(mapStrNew);
                        continue;
                    }
                    BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
                    if (camount.compareTo(BigDecimal.ZERO) <= 0){
                        logger.error("oc.contract.con.getContractGoodsBean.storeSkuByCode1","camount" + JsonUtil.buildNormalBinder().toJson(camount));
                        String mapStrNew = "预售订单号：" + contractGoodsBean.getContractBillcode() +",商品条码:" + goods.getSkuBarcode()+"无未转单数量";
                        mapList.add(mapStrNew);
                        continue;
                    }
                    if (storeSkuByCode.getGoodsSupplynum().compareTo(camount) >= 0)
                    {
                        goods.setGoodsCamount(camount);
                        goods.setGoodsNum(camount);
                        list.add(goods);
                    }else {
                        goods.setGoodsCamount(storeSkuByCode.getGoodsSupplynum());
                        goods.setGoodsNum(storeSkuByCode.getGoodsSupplynum());
                        list.add(goods);
                    }
                }
            }catch (Exception e){
                logger.error("oc.contract.consendsaveContract1",e);
            }
        }else {
            try {
                for (OcContractGoodsDomain goods : ocContractReDomain.getGoodsList()){
                    if (null == goods.getContractGoodsSendnum()){
                        goods.setContractGoodsSendnum(BigDecimal.ZERO);
                    }
                    if (goods.getGoodsCamount().compareTo(goods.getContractGoodsSendnum()) == 0)
                    {
                        String mapStrNew = "预售订单号：" + contractGoodsBean.getContractBillcode() +",商品条码:" + goods.getSkuBarcode()+"的商品数量已全部转单";
                        mapList.add(mapStrNew);
                        continue;
                    }
                    mapStr.put("skuCode",goods.getSkuCode());
                    RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(mapStr);
                    if (null == skuByCode)
                    {
                        logger.error("oc.contract.con.getContractGoodsBean.skuByCode","mapStr" + mapStr);
                        continue;
                    }
                    if (null == skuByCode.getGoodsSupplynum() || skuByCode.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0)
                    {
                        logger.error("oc.contract.con.getContractGoodsBean.skuByCode1","skuByCode" + JsonUtil.buildNormalBinder().toJson(skuByCode));
                        String mapStrNew = "预售订单号：" + contractGoodsBean.getContractBillcode() +",商品条码:" + goods.getSkuBarcode()+"的商品仓库数量不足";
                        mapList.add(mapStrNew);
                        continue;
                    }
                    BigDecimal camount = goods.getGoodsCamount().subtract(goods.getContractGoodsSendnum());
                    if (camount.compareTo(BigDecimal.ZERO) <= 0){
                        logger.error("oc.contract.con.getContractGoodsBean.skuByCode12","camount" + JsonUtil.buildNormalBinder().toJson(camount));
                        String mapStrNew = "预售订单号：" + contractGoodsBean.getContractBillcode() +",商品条码:" + goods.getSkuBarcode()+"无未转单数量";
                        mapList.add(mapStrNew);
                        continue;
                    }
                    if (skuByCode.getGoodsSupplynum().compareTo(camount) >= 0)
                    {
                        goods.setGoodsCamount(camount);
                        goods.setGoodsNum(camount);
                        list.add(goods);
                    }else {
                        goods.setGoodsCamount(skuByCode.getGoodsSupplynum());
                        goods.setGoodsNum(skuByCode.getGoodsSupplynum());
                        list.add(goods);
                    }
                }
            }catch (Exception e){
                logger.error("oc.contract.consendsaveContract",e);
            }
        }
        if (ListUtil.isEmpty(mapList))
        {
            sendsaveContract(ocContractReDomain,list,null);
        }
        logger.error("oc.contract.con报错日志", JsonUtil.buildNormalBinder().toJson(mapList));
    }





    public void sendsaveContract(OcContractReDomain ocContractReDomain,List<OcContractGoodsDomain> list,String type){
        if (null == ocContractReDomain|| ListUtil.isEmpty(list)){
            logger.error("oc.contract.consendsaveContract.2","is null");
            return;
        }
        BigDecimal money = ocContractReDomain.getDataBmoney();
        BigDecimal sumMoney = ocContractReDomain.getGoodsMoney();//总额
        OcContractDomain ocContractDomain = new OcContractDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractDomain, ocContractReDomain);
            List<OcPackageDomain> packageList = new ArrayList<OcPackageDomain>();
            OcPackageDomain ocPackageDomain = new OcPackageDomain();
            ocContractDomain.setContractType("85");
            if (StringUtils.isNotBlank(ocContractDomain.getContractPumode()) && "10".equals(ocContractDomain.getContractPumode()))
            {
                ocContractDomain.setContractType("86");
            }
            if ("1".equals(type)){
                ocContractDomain.setContractType("67");
            }
            TypeBean typeBean = ocShoppingService.getOcSetting(ocContractDomain.getContractType(),ocContractDomain.getTenantCode());
            OrgUserBean orgUserBean = null;
            try {
                if (StringUtils.isNotBlank(ocContractReDomain.getMemberBcode()))
                {
                    orgUserBean = getOrgUserBean(ocContractReDomain.getMemberBcode(), null,null,ocContractReDomain.getTenantCode(), null,typeBean);
                }
                if (null != orgUserBean) {
                    BeanUtils.copyAllPropertysNotNull(ocContractDomain, orgUserBean);
                }
            }catch (Exception e){
            }
            BigDecimal contractMoney = BigDecimal.ZERO;
            BigDecimal contractGoodsInmoney = BigDecimal.ZERO;
            if (ListUtil.isNotEmpty(list)){
                for (OcContractGoodsDomain ocContractGoodsDomain : list){
                    ocContractGoodsDomain.setOcContractPmGoodsDomainList(null);
                    makePmGoodsNew(ocContractGoodsDomain);//添加价格信息
                    ocContractGoodsDomain.setContractGoodsOldcode(ocContractGoodsDomain.getContractGoodsCode());
                    ocContractGoodsDomain.setGoodsContract(ocContractGoodsDomain.getContractBillcode());
                    ocContractGoodsDomain.setContractGoodsId(null);
                    ocContractGoodsDomain.setContractBillcode(null);
                    ocContractGoodsDomain.setContractGoodsCode(null);
                    ocContractGoodsDomain.setContractGoodsSendnum(null);
                    ocContractGoodsDomain.setContractGoodsInmoney(ocContractGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));//商品金额
                    ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
                    ocContractGoodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));//应付金额
                    contractMoney = contractMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                    contractGoodsInmoney = contractGoodsInmoney.add(ocContractGoodsDomain.getContractGoodsInmoney());
                }
            }
            ocContractDomain.setGoodsList(list);//添加商品信息
            ocContractDomain.setDataBmoney(contractMoney);//合同总金额
            ocContractDomain.setContractMoney(contractMoney);//合同总金额
            BigDecimal contractPayamoney = BigDecimal.ZERO;
            if (null != money && money.compareTo(BigDecimal.ZERO)>0 && null != sumMoney && sumMoney.compareTo(BigDecimal.ZERO)>0){
                contractPayamoney = contractMoney.multiply(money).divide(sumMoney,2,BigDecimal.ROUND_HALF_UP);
                ocContractDomain.setContractPayamoney(contractPayamoney);
            }
            ocPackageDomain.setGoodsInmoney(contractMoney);
            ocPackageDomain.setGoodsMoney(contractMoney.subtract(contractPayamoney));//实际应付金额
            ocContractDomain.setDataBmoney(contractMoney.subtract(contractPayamoney));//支付金额
            ocContractDomain.setGoodsPmoney(contractGoodsInmoney.subtract(contractMoney));//优惠金额
            ocPackageDomain.setMemberCode(ocContractDomain.getMemberCode());
            ocPackageDomain.setMemberName(ocContractDomain.getMemberName());
            ocPackageDomain.setMemberBcode(ocContractDomain.getMemberBcode());
            ocPackageDomain.setMemberBname(ocContractDomain.getMemberBname());
            ocPackageDomain.setContractGoodsList(list);
            packageList.add(ocPackageDomain);
            ocContractDomain.setPtradeSeqno(null);//外部交易流水号
            ocContractDomain.setPackageList(packageList);//添加包裹信息
            ocContractDomain.setContractBbillcode(ocContractDomain.getContractBillcode());
            ocContractDomain.setContractId(null);
            ocContractDomain.setContractPaydate(null);
            ocContractDomain.setContractBillcode(null);
            ocContractDomain.setOcContractSettlList(null);
            ocContractDomain.setOcContractproDomainList(null);
            logger.error("oc.contract.consendsaveContract.json",JsonUtil.buildNormalBinder().toJson(ocContractDomain));
            ocContractService.sendsaveContract(ocContractDomain);
        }catch (Exception e){
            logger.error("oc.contract.consendsaveContract",e);
        }
    }

    private void makePmGoodsNew(OcContractGoodsDomain ocContractGoodsDomain){
        if (null == ocContractGoodsDomain){
            return ;
        }
        List<OcContractPmGoodsDomain> ocContractPmGoodsDomainList = new ArrayList<OcContractPmGoodsDomain>();
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("tenantCode", ocContractGoodsDomain.getTenantCode());
            map.put("contractGoodsCode", ocContractGoodsDomain.getContractGoodsCode());
            map.put("contractBillcode", ocContractGoodsDomain.getContractBillcode());
            SupQueryResult<OcContractPmGoodsReDomain> ocContractPmGoodsReDomainSupQueryResult = ocContractService.queryContractPmGoodsPage(map);
            if (null != ocContractPmGoodsReDomainSupQueryResult && ListUtil.isNotEmpty(ocContractPmGoodsReDomainSupQueryResult.getList())) {
                for (OcContractPmGoodsReDomain pmGoods : ocContractPmGoodsReDomainSupQueryResult.getList()) {
                    OcContractPmGoodsDomain ocContractPmGoodsDomain = makePmGoodsDomainNew(pmGoods);
                    ocContractPmGoodsDomain.setContractPmgoodsId(null);
                    ocContractPmGoodsDomain.setContractPmgoodsBillcode(null);
                    ocContractPmGoodsDomain.setContractGoodsInmoney(ocContractPmGoodsDomain.getPricesetNprice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                    ocContractPmGoodsDomain.setContractGoodsMoney(ocContractPmGoodsDomain.getContractGoodsPrice().multiply(ocContractGoodsDomain.getGoodsCamount()));
                    ocContractPmGoodsDomain.setContractPmgoodsPmoney(ocContractPmGoodsDomain.getContractGoodsInmoney().subtract(ocContractPmGoodsDomain.getContractGoodsMoney()));
                    ocContractPmGoodsDomainList.add(ocContractPmGoodsDomain);
                }
                ocContractGoodsDomain.setOcContractPmGoodsDomainList(ocContractPmGoodsDomainList);
            }
        }catch (Exception e){
            logger.error("web.pay.PayService.makePmGoods",e);
        }
    }

    private OcContractPmGoodsDomain makePmGoodsDomainNew(OcContractPmGoodsReDomain pmGoods){
        if (null == pmGoods){
            return null;
        }
        OcContractPmGoodsDomain ocContractPmGoodsDomain = new OcContractPmGoodsDomain();
        try {
            BeanUtils.copyAllPropertys(ocContractPmGoodsDomain,pmGoods);
            return ocContractPmGoodsDomain;
        }catch (Exception e){
            logger.error("web.pay.PayService.makePmGoodsDomain",e);
        }
        return null;
    }

    /**
     *检查预售订单是否还有未付款订单
     * @param request
     * @return
     */
    @RequestMapping(value = "checkPreSale.json",name = "检查预售订单是否还有未付款订单")
    @ResponseBody
    public HtmlJsonReBean checkPreSale (HttpServletRequest request){
        Map<String,Object> param = assemMapParam(request);
        param.put("contractType","85,86");
        param.put("dataState","1");
        SupQueryResult<OcContractReDomain> ocContractPreSale = getOcContractReDomainSupQueryResult(request, param);// 查询未付款的预售订单
        if (ListUtil.isNotEmpty(ocContractPreSale.getList())){
            return new HtmlJsonReBean("error","预售订单是否还有未付款订单");
        }
        return new HtmlJsonReBean("success");
    }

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

	@RequestMapping(value = "checkContractEditPm.json", name = "订单修改记录批量新增")
	@ResponseBody
	public HtmlJsonReBean checkContractEditPm(
			HttpServletRequest request, String paramStr) throws Exception {
		if (StringUtils.isBlank(paramStr)) {
			logger.error("oc.contract.con.checkContractEditBatch", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		final List<OcContractEditDomain> ocContractEditDomainList = JsonUtil
				.buildNormalBinder().getJsonToList(paramStr, OcContractEditDomain.class);
		if (ListUtil.isEmpty(ocContractEditDomainList)) {
			logger.error("oc.contract.con.checkContractEditBatch.list", paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		OcContractEditDomain contractEditDomain = ocContractEditDomainList.get(0);
		Map<String, Object> params = new HashMap<>();
		params.put("contractBillcode", contractEditDomain.getContractBillcode());
		params.put("tenantCode", getTenantCode(request));
		OcContractReDomain contractByCode = ocContractService.getContractByCode(params);
		if (contractByCode == null) {
			this.logger.error("oc.contract.con.checkContractEditBatch.params====", params);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
		}
		OcContractReDomain ocContractReDomain = new OcContractReDomain();
		try {
			BeanUtils.copyAllPropertys(ocContractReDomain, contractByCode);
		} catch (Exception ignored) {

		}
		List<OcContractGoodsDomain> goodsList = new ArrayList<>();
		for (OcContractEditDomain editDomain : ocContractEditDomainList) {
			OcContractGoodsDomain contractGoodsDomain = new OcContractGoodsDomain();
			params.put("contractGoodsCode", editDomain.getContractEditTbno());
			OcContractGoodsReDomain contractGoodsByCode = ocContractService.getContractGoodsByCode(params);
			if (contractGoodsByCode == null) {
				this.logger.error("oc.contract.con.checkContractEditPm.params====", params);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
			}
			try {
				BeanUtils.copyAllPropertys(contractGoodsDomain, contractGoodsByCode);
			} catch (Exception e) {
				this.logger.error("oc.contract.con.checkContractEditPm.Exception====", e);
			}
			BigDecimal changeNum = new BigDecimal(editDomain.getContractEditValue()).subtract(new BigDecimal(editDomain.getContractEditOldvalue()));
			if (changeNum.compareTo(BigDecimal.ZERO) == 0) {
				continue;
			}
			contractGoodsDomain.setGoodsNum(changeNum);
			goodsList.add(contractGoodsDomain);
		}
		ocContractReDomain.setGoodsList(goodsList);
		this.logger.error("checkContractEditPm.ocContractReDomain====", JsonUtil.buildNormalBinder().toJson(ocContractReDomain));
		if (ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
			logger.error("oc.contract.con.checkContractEditPm.goodsList", "is null");
			return new HtmlJsonReBean();
		}
		return this.pmPromotionService.sendOrderPmRecord(ocContractReDomain);
	}

	public SupQueryResult<VdFaccountInfo> queryFaccountOuterPage(
			HashMap<String, Object> queryMap) {
		SupQueryResult<VdFaccountInfo> result = vdFaccountOuterService.queryFaccountOuterPage(queryMap);
		return result;
	}

	@RequestMapping(value = "importContract.json", name = "订单导入")
	@ResponseBody
	public HtmlJsonReBean importContract(HttpServletRequest request, String paramStr) {
		if (StringUtils.isBlank(paramStr)) {
			logger.error("oc.contract.con.importContract", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		final List<OcContractGoodsDomain> ocContractGoodsDomains = JsonUtil
				.buildNormalBinder().getJsonToList(paramStr, OcContractGoodsDomain.class);
		if (ListUtil.isEmpty(ocContractGoodsDomains)) {
			logger.error("oc.contract.con.importContract", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return sendSaveEncapsulation(request, ocContractGoodsDomains);
	}

	@RequestMapping(value = "importContractStr.json", name = "订单导入")
	@ResponseBody
	public HtmlJsonReBean importContractStr(final MultipartFile file, final HttpServletRequest request) {
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			logger.error("oc.contract.con.importResourceGoodsBatch", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = getTenantCode(request);
		List<ContractGoodsDomainData> contractGoodsDomainDataList = new ArrayList<>();
		final List<RsResourceGoodsDomain> rsResourceGoodsDomains = new ArrayList<>();
		ReadExcel<ContractGoodsDomainData> util = new ReadExcel<ContractGoodsDomainData>() {
		};
		Map<String, List<ContractGoodsDomainData>> map = util.readNew(file);
		List<OcContractGoodsDomain> ocContractGoodsDomainList = new ArrayList<>();
		OcContractGoodsDomain ocContractGoodsDomain = null;
		for (Map.Entry<String, List<ContractGoodsDomainData>> baMap : map
				.entrySet()) {
			try {
				List<ContractGoodsDomainData> domainDataList = baMap.getValue();
				for (ContractGoodsDomainData data : domainDataList) {
					if (StringUtils.isBlank(data.getContractBillcode())) {
						continue;
					}
					ocContractGoodsDomain = new OcContractGoodsDomain();
					BeanUtils.copyAllPropertysNotNull(ocContractGoodsDomain, data);
					ocContractGoodsDomainList.add(ocContractGoodsDomain);
				}
				logger.error("oc.contract.conimportResourceGoodsBatchNew.json.rsResourceGoodsDomains.size()", rsResourceGoodsDomains.size());
			} catch (Exception e) {
				logger.error("oc.contract.conimportResourceGoodsBatchNew.json", e);
			}
		}
		this.logger.error("ocContractGoodsDomainList====", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomainList));
		sendSaveEncapsulation(request, ocContractGoodsDomainList);
		return new HtmlJsonReBean();
	}

	@RequestMapping(value = "queryStatement.json", name = "客户对账单查询接口")
	@ResponseBody
	public HtmlJsonReBean queryStatement(HttpServletRequest request, String paramStr) {
		Map<String, Object> paramMap = assemMapParam(request);
		if (null == paramMap) {
			logger.error("oc.contract.con.queryStatement", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
		}
		String fileName = (String) paramMap.getOrDefault("fileName", null);
		if (StringUtils.isBlank(fileName)) {
			fileName = "accountStatementList";
		}
		String exportFlag = (String) paramMap.getOrDefault("exportFlag", "false");
		Boolean flag = Boolean.valueOf(exportFlag);
		Map<String, Object> returnMap = new HashMap<>();
		if (flag) {
			//走导出客户对账单验货单
			String excelTemplate = "StatementExport";
			try {
				String fcreditAmountNum = "";//期初余额
				String freceiveAmountNum = "";//本期收入
				String foccupyAmountNum = "";//本期支出
				String balance = "";//前期欠款 期末余额
				String end = "";
				List<Map<String, Object>> mapList = new ArrayList<>();
				HtmlJsonReBean htmlJsonReBean = coCordersendService.queryStatement(paramMap);
				logger.info("oc.contract.con.excelExportGoods.exportExcel.htmlJsonReBean :" + JsonUtil.buildNormalBinder().toJson(htmlJsonReBean));
				if (null != htmlJsonReBean) {
					String toJson = JsonUtil.buildNormalBinder().toJson(htmlJsonReBean.getDataObj());
					toJson = toJson.replace("\"{", "{");
					toJson = toJson.replace("}\"", "}");
					toJson = StringEscapeUtils.unescapeJava(toJson);
					Map<String, Object> jsonToMap = JsonUtil.buildNormalBinder().getJsonToMap(toJson, String.class, Object.class);
					if (null != jsonToMap) {
						fcreditAmountNum = String.valueOf(jsonToMap.getOrDefault("fcreditAmountNum", ""));
						freceiveAmountNum = String.valueOf(jsonToMap.getOrDefault("freceiveAmountNum", ""));
						foccupyAmountNum = String.valueOf(jsonToMap.getOrDefault("foccupyAmountNum", ""));
						balance = String.valueOf(jsonToMap.getOrDefault("balance", ""));
						end = String.valueOf(jsonToMap.getOrDefault("end", ""));
						if (jsonToMap.containsKey("list")) {
							Object list = jsonToMap.get("list");
							List<Map<String, Object>> jsonToList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(list), Object.class);
							mapList = jsonToList;
						}
					}
				}
				paramMap.put("exportFlag", "falg");
				Map<String, Object> mergeMap = new HashMap<>();
				mergeMap.put("FDATE", "合计");
				mergeMap.put("FBILLTYPENAME", "合并");
				mergeMap.put("FNOTE", "合并");
				mergeMap.put("FCreditAmount", fcreditAmountNum);
				mergeMap.put("FReceiveAmount", freceiveAmountNum);
				mergeMap.put("FOccupyAmount", end);
				mapList.add(mergeMap);
				Map<String, Object> mergeMap1 = new HashMap<>();
				mergeMap1.put("FDATE", "本期金额");
				mergeMap1.put("FBILLTYPENAME", "合并");
				mergeMap1.put("FNOTE", "合并");
				mergeMap1.put("FCreditAmount", "合并");
				mergeMap1.put("FReceiveAmount", balance);
				mergeMap1.put("FOccupyAmount", "合并");
				mapList.add(mergeMap1);
				logger.info("oc.contract.con.excelExportGoods.exportExcel :" + JsonUtil.buildNormalBinder().toJson(mapList));
				exportCustomExcelByData(request, fileName, excelTemplate, mapList);
			} catch (Exception e) {
				logger.error("oc.contract.con.excelExportGoods.exportExcel", "导出异常！", e);
			}
			return null;
		}
		return coCordersendService.queryStatement(paramMap);
	}

	@RequestMapping(value = "queryUserDateBill.json", name = "查询用户日期账单")
	@ResponseBody
	public SupQueryResult<UmUserattrReDomainBean> queryUserDateBill(HttpServletRequest request) {
		Map<String, Object> paramMap = HtmlUtil.tranMap(request.getParameterMap());
		if (null != paramMap) {
			paramMap.put("order", true);
			paramMap.put("fuzzy", true);
			String tenantCode = getTenantCode(request);
			if (null != tenantCode) {
				paramMap.put("tenantCode", tenantCode);
			}
			String fileName = (String) paramMap.getOrDefault("fileName", null);
			if (StringUtils.isBlank(fileName)) {
				fileName = "DateBill";
			}
			String exportFlag = (String) paramMap.getOrDefault("exportFlag", "false");
			Boolean flag = Boolean.valueOf(exportFlag);
			Map<String, Object> returnMap = new HashMap<>();
			if (flag) {
				String falg = (String) paramMap.getOrDefault("falg", "false");
				Boolean valueOf = Boolean.valueOf(falg);
				if (valueOf) {
					//走带汇总导出
					String excelTemplate = "DateBillExportSum";
					try {
						List<UmUserattrReDomainBean> userDateBillConList = getUserDateBillCon(paramMap);
						List<Map<String, Object>> mapList = userDateBillConList.stream().filter(e1 -> null != e1).map(e1 -> {
							String dataStateStr = "未确认";
							Integer dataState = e1.getDataState();
							if (null != dataState && 0 != dataState) {
								dataStateStr = "已确认";
							}
							Date userattrSdate = e1.getUserattrSdate();
							String userattrSdateStr = "";
							if (null != userattrSdate) {
								userattrSdateStr = DateUtil.parseDateTime(userattrSdate);
							}
							Date userattrEdate = e1.getUserattrEdate();
							String userattrEdateStr = "";
							if (null != userattrEdate) {
								userattrEdateStr = DateUtil.parseDateTime(userattrEdate);
							}
							Map<String, Object> returnMap1 = JSONObject.parseObject(JSONObject.toJSONString(e1), Map.class);
							returnMap1.put("dataState", dataStateStr);
							returnMap1.put("userattrSdate", userattrSdateStr);
							returnMap1.put("userattrEdate", userattrEdateStr);
							return returnMap1;
						}).collect(Collectors.toList());
						logger.info("oc.contract.con.excelExportGoods.exportExcel :" + mapList);
						paramMap.put("exportFlag", "falg");
						exportExcelByData(request, fileName, excelTemplate, mapList);
					} catch (Exception e) {
						logger.error("oc.contract.con.excelExportGoods.exportExcel", "导出异常！", e);
					}
				} else {
					//走不带汇总导出
					SupQueryResult<UmUserattrReDomainBean> umUserattrReDomainBeanSupQueryResult = userattrService.queryUserattrPage(paramMap);
					List<UmUserattrReDomainBean> list = umUserattrReDomainBeanSupQueryResult.getList();
					String excelTemplate = "DateBillExport";
					try {
						List<Map<String, Object>> mapList = list.stream().filter(e1 -> null != e1).map(e1 -> {
							String dataStateStr = "未确认";
							Integer dataState = e1.getDataState();
							if (null != dataState && 0 != dataState) {
								dataStateStr = "已确认";
							}
							Date userattrSdate = e1.getUserattrSdate();
							String userattrSdateStr = "";
							if (null != userattrSdate) {
								userattrSdateStr = DateUtil.parseDateTime(userattrSdate);
							}
							Date userattrEdate = e1.getUserattrEdate();
							String userattrEdateStr = "";
							if (null != userattrEdate) {
								userattrEdateStr = DateUtil.parseDateTime(userattrEdate);
							}
							Map<String, Object> returnMap1 = JSONObject.parseObject(JSONObject.toJSONString(e1), Map.class);
							returnMap1.put("dataState", dataStateStr);
							returnMap1.put("userattrSdate", userattrSdateStr);
							returnMap1.put("userattrEdate", userattrEdateStr);
							return returnMap1;
						}).collect(Collectors.toList());
						logger.info("oc.contract.con.excelExportGoods.exportExcel :" + mapList);
						exportExcelByData(request, fileName, excelTemplate, mapList);
					} catch (Exception e) {
						logger.error("oc.contract.con.excelExportGoods.exportExcel", "导出异常！", e);
					}
				}
				return null;
			} else if (paramMap.containsKey("falg")) {
				String falg = (String) paramMap.getOrDefault("falg", "false");
				Boolean valueOf = Boolean.valueOf(falg);
				if (valueOf) {
					List<UmUserattrReDomainBean> resultList = getUserDateBillCon(paramMap);
					SupQueryResult<UmUserattrReDomainBean> supQueryResult = new SupQueryResult<>();
					supQueryResult.setList(resultList);
					return supQueryResult;
				} else {
					return userattrService.queryUserattrPage(paramMap);
				}
			} else {
				return userattrService.queryUserattrPage(paramMap);
			}
		}
		logger.error("oc.contract.con.queryUserDateBill", "paramMap is null");
		return null;
	}

	private List<UmUserattrReDomainBean> getUserDateBillCon(Map<String, Object> paramMap) {
		List<UmUserattrReDomainBean> resultList = new ArrayList<>();
		List<UmUserattrReDomainBean> userattrList = userattrService.queryUserattrList(paramMap);
		Map<String, List<UmUserattrReDomainBean>> listMap = new HashMap<>();
		if (null != userattrList && userattrList.size() > 0) {
			listMap = userattrList.stream().filter(e -> null != e.getUserCode()).collect(Collectors.groupingBy(UmUserattrDomainBean::getUserCode));
		}
		// keep the first record per user, with the user's record count as its order
		for (UmUserattrReDomainBean bean : userattrList) {
			if (null != bean.getUserCode()) {
				if (listMap.containsKey(bean.getUserCode())) {
					if (null != listMap.get(bean.getUserCode())) {
						bean.setUserattrOrder(listMap.get(bean.getUserCode()).size());
						resultList.add(bean);
						listMap.put(bean.getUserCode(), null);
					}
				}
			}
		}
		return resultList;
	}

	@RequestMapping(value = "queryOcContractReportFrom.json", name = "订单报表")
	@ResponseBody
	public SupQueryResult<OcContractReDomain> queryOcContractReportFrom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		if (param.containsKey("excelTemplate")) {
			String fileName = "";
			if (StringUtils.equals((String) param.get("excelTemplate"), "OcContractReportFrom")) {
				fileName = "OcContractReportFrom";
			}
			param.put("rows", 200);
			logger.error(".queryOcContractReportFrom.param", param.toString() + "====" + fileName);
			exportExcelAsy(param, request, fileName, "oc.contract.ocContractReportFrom");
		} else {
			return ocContractService.queryOcContractReportFrom(param);
		}
		return null;
	}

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
