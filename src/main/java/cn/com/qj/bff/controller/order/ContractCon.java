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

}
