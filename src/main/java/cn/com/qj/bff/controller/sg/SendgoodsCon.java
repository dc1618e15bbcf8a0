/*
 * Spring MVC controller under /web/sg/sendgoods that turns JSON or form requests into shipment
 * (send-goods) records, packages, push data and logistics rows. Before delegating to the injected
 * services it stamps the request's tenant code on them. Creation paths build a shipment from a
 * stored order in one of two ways: makeSgSendgoodsDomain handles single orders, and
 * checkContractNum handles pooled orders by validating remaining quantities and stock, pricing
 * each line and, once a contract's last quantity is used, computing and transferring the amount
 * still held. Query endpoints fetch a page and then enrich each row through per-row lookups of
 * goods lines, logs, users or warehouses. Export endpoints pass parameters to the inherited async
 * export, and makeExcelData converts the serialized page back into row maps chosen by template
 * code.
 */
package cn.com.qj.bff.controller.sg;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsBean;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsReDomain;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.da.DaOrderLogService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.oc.OcRefundService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.sg.SgOcContractBaseService;
import cn.com.qj.bff.service.sg.SgOccontractService;
import cn.com.qj.bff.service.sg.SgSendgoodsLogService;
import cn.com.qj.bff.service.sg.SgSendgoodsService;
import cn.com.qj.bff.service.ta.TaTransferaService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.vd.VdMemberAccountService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import cn.com.qj.bff.service.wh.WhWarehouseService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;
import cn.com.qj.bff.domain.da.DaOrderLogReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcRefundReDomain;
import cn.com.qj.bff.domain.oc.OcReorderDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.sg.ExcelExportTemplate;
import cn.com.qj.bff.domain.sg.SgCflowPprocessReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sg.SgOccontractSettlDomain;
import cn.com.qj.bff.domain.sg.SgReportData;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDataReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsDatabakReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsGoodsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogisticsDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsLogisticsReDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageDomain;
import cn.com.qj.bff.domain.sg.SgSendgoodsPackageReDomain;
import cn.com.qj.bff.domain.sh.TaTransferaBean;
import cn.com.qj.bff.domain.sh.TaTransferaListBean;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.vd.VdMemberAccountReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhWarehouseReDomain;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.DateUtil;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import java.text.SimpleDateFormat;
import java.util.Date;
import org.apache.commons.collections.CollectionUtils;

/**
 * 说明： 发送商品服务
 */
@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {
    /**
     * Prefix for every log key in this class, so entries read as sg.sendgoods.con followed by the
     * method name.
     */
    private static String CODE = "sg.sendgoods.con";
    /**
     * Protected, unlike the other injected services; in this class it is read only by
     * queryStoreSkuPageNew, to learn each sku's goods type.
     */
    @Autowired
    protected RsSkuService rsSkuService;
    @Autowired
    private WhStoreGoodsService whStoreGoodsService;
    @Autowired
    private SgOcContractBaseService sgOcContractBaseService;
    @Autowired
    private WhWarehouseService whWarehouseService;
    @Autowired
    private OcContractService ocContractService;
    @Autowired
    SgSendgoodsLogService sgSendgoodsLogService;
    @Autowired
    private UserService userService;
    @Autowired
    private DaOrderLogService daOrderLogService;
    @Autowired
    private SgOccontractService sgOccontractService;
    @Autowired
    private CrpUrechargeService crpUrechargeService;
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;
    @Autowired
    private RebUpointsService rebUpointsService;
    @Autowired
    private VdMemberAccountService vdMemberAccountService;
    @Autowired
    private CrpRechargeService crpRechargeService;
    @Autowired
    private CrpUrechargelistService crpUrechargelistService;
    @Autowired
    private TaTransferaService taTransferaService;
    @Autowired
    private OcRefundService ocRefundService;
    private static final String SETT_BLACE = "REB";
    /**
     * Same text that checkContractNum appends, after the tenant code and a dash, to build the
     * field it reads from the distributed settings map.
     */
    public static final String DD_VD_SETING = "3-vd_transaction_type_thre";
    @Autowired
    OrgCompanyService orgCompanyService;

    /**
     * Context name handed to the base controller; this controller answers "sendgoods".
     */
    @Override
    protected String getContext() {
        return "sendgoods";
    }

    @Autowired
    private SgSendgoodsService sgSendgoodsService;
    /**
     * Entry for creating a shipment from a JSON SgSendgoodsBean. A blank paramStr is rejected
     * before any parsing with an error bean whose message is the text "null"; otherwise the work
     * is shared with saveSendgoodsSg through saveSendGoods.
     */
    @RequestMapping(value = "saveSendgoods.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveSendGoods(request, paramStr);
    }

    /**
     * Parses the bean and stamps the tenant, then lets makeSgSendgoodsDomain merge it with the
     * stored order. Only a success result that carries a domain reaches sendSaveSendgoods. Any
     * error bean from the build step goes back to the caller unchanged.
     */
    private HtmlJsonReBean saveSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        sgSendgoodsBean.setTenantCode(getTenantCode(request));


        HtmlJsonReBean htmlJsonReBean = this.makeSgSendgoodsDomain(sgSendgoodsBean);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
            // Setting the tenant again here guarantees the saved record carries the request's
            // tenant, whatever the two property copies inside makeSgSendgoodsDomain left in that
            // field.
            sgSendgoodsDomain.setTenantCode(getTenantCode(request));
            return sgSendgoodsService.sendSaveSendgoods(sgSendgoodsDomain);
        }

        return htmlJsonReBean;
    }

    @RequestMapping(value = "saveSplitSendgoods.json", name = "增加发送商品服务")
    @ResponseBody
    public HtmlJsonReBean saveSplitSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSplitSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveSplitSendGoods(request, paramStr);
    }

    /**
     * Same build as saveSendGoods, but the result goes to the contract-base service's split save.
     * Settlement lines sent with the bean are carried over only when that list is non-empty; an
     * empty or missing list leaves whatever the property copies produced.
     */
    private HtmlJsonReBean saveSplitSendGoods(HttpServletRequest request, String paramStr) {
        SgSendgoodsBean sgSendgoodsBean = (SgSendgoodsBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsBean.class);
        sgSendgoodsBean.setTenantCode(getTenantCode(request));


        HtmlJsonReBean htmlJsonReBean = this.makeSgSendgoodsDomain(sgSendgoodsBean);
        if (null != htmlJsonReBean && htmlJsonReBean.isSuccess() && null != htmlJsonReBean.getDataObj()) {
            SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) htmlJsonReBean.getDataObj();
            sgSendgoodsDomain.setTenantCode(getTenantCode(request));
            if (ListUtil.isNotEmpty(sgSendgoodsBean.getSgSendgoodsSettlDomainList())) {
                sgSendgoodsDomain.setSgSendgoodsSettlDomainList(sgSendgoodsBean.getSgSendgoodsSettlDomainList());
            }
            // Debug dump of the assembled domain with empty fields left out, written just before
            // the split save.
            logger.debug("sgSendgoodsDomainc1:"+ JsonUtil.buildNonEmptyBinder().toJson(sgSendgoodsDomain));
            return sgOcContractBaseService.sendSaveSplitSendgoods(sgSendgoodsDomain);
        }

        return htmlJsonReBean;


    }

    /**
     * Indexes the order's goods by contract goods code for the per-line lookup in
     * makeSgSendgoodsDomain. When codes repeat, the later line replaces the earlier one in the
     * HashMap. An empty or null list gives null, which the caller treats as missing order goods.
     */
    private Map<String, OcContractGoodsDomain> makeMap(List<OcContractGoodsDomain> goodsList) {
        if (ListUtil.isEmpty(goodsList)) {
            logger.error(CODE + ".makeMap", "goodsList is null");
            return null;
        }
        Map<String, OcContractGoodsDomain> map = new HashMap<String, OcContractGoodsDomain>();
        for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
            map.put(ocContractGoodsDomain.getContractGoodsCode(), ocContractGoodsDomain);
        }
        return map;
    }

    /**
     * Builds the shipment domain wrapped in a success bean, or returns an error bean naming the
     * first problem found. Order of steps: copy the request bean, load the order by bill code and
     * tenant, copy the order over the result, then rebuild the goods lines from the order's own
     * goods so that prices and money come from the stored order.
     */
    private HtmlJsonReBean makeSgSendgoodsDomain(SgSendgoodsBean sgSendgoodsBean) {
        if (null == sgSendgoodsBean) {
            logger.error(CODE + ".makeSgSendgoodsDomain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // An empty goods list is rejected before any lookup, with the message that shipment goods
        // may not be empty.
        if (ListUtil.isEmpty(sgSendgoodsBean.getSgSendgoodsGoodsBeanList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
        }
        SgSendgoodsDomain sgSendgoodsDomain = new SgSendgoodsDomain();
        try {
            // The request bean is copied first, so its fields are the starting values that the
            // order copy below may then overlay.
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, sgSendgoodsBean);
        } catch (Exception e) {
            logger.error(CODE + ".makeSgSendgoodsDomain.copy", "sgSendgoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
        }

        Map<String, Object> map = new HashMap<>();
        // The bill code and tenant for the order lookup are read from the copied domain, so they
        // are the values the request bean supplied; the callers stamp the tenant on the bean
        // before this point.
        map.put("contractBillcode", sgSendgoodsDomain.getContractBillcode());
        map.put("tenantCode",sgSendgoodsDomain.getTenantCode());
        OcContractReDomain contractReDomain = ocContractService.getContractByCode(map);

        if (null == contractReDomain) {
            logger.error(CODE + ".makeSgSendgoodsDomain.contractReDomain", "contractReDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单不存在");
        }
        try {
            BeanUtils.copyAllPropertys(sgSendgoodsDomain, contractReDomain);
        } catch (Exception e) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "拷贝异常");
        }

        // Reapplied after the order copy so that a non-blank warehouse name sent by the caller is
        // the one kept; a blank one leaves whatever the copies produced.
        if (StringUtils.isNotBlank(sgSendgoodsBean.getWarehouseName())) {
            sgSendgoodsDomain.setWarehouseName(sgSendgoodsBean.getWarehouseName());
        }
        // Set explicitly from goodsCweight, whose name differs from the target field goodsWeight.
        sgSendgoodsDomain.setGoodsWeight(sgSendgoodsBean.getGoodsCweight());

        // An order without goods and an order whose goods produce no map both end in the same
        // "order goods do not exist" error.
        if (ListUtil.isEmpty(contractReDomain.getGoodsList())) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        Map<String, OcContractGoodsDomain> goodsMap = makeMap(contractReDomain.getGoodsList());
        if (MapUtil.isEmpty(goodsMap)) {
            logger.error(CODE + ".makeSgSendgoodsDomain.goodsMap", "goodsMap is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品不存在");
        }
        List<SgSendgoodsGoodsDomain> sendgoodslist = new ArrayList<SgSendgoodsGoodsDomain>();
        BigDecimal sum = BigDecimal.ZERO;
        // One shipment line per requested line. The loop returns at the first line whose contract
        // goods code is not among the order's goods, so a partly valid request creates nothing.
        for (SgSendgoodsGoodsBean sgSendgoodsGoodsBean : sgSendgoodsBean.getSgSendgoodsGoodsBeanList()) {
            SgSendgoodsGoodsDomain sgSendgoodsGoodsDomain = new SgSendgoodsGoodsDomain();
            OcContractGoodsDomain ocContractGoodsDomain = goodsMap.get(sgSendgoodsGoodsBean.getContractGoodsCode());
            if (null == ocContractGoodsDomain) {
                logger.error(CODE + ".makeSgSendgoodsDomain.ocContractGoodsDomain", "ocContractGoodsDomain is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单商品异常");
            }
            try {
                // The order line is copied first and the order header second onto each shipment
                // line, so fields that both define end up with whatever the second copy leaves.
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, ocContractGoodsDomain);
                BeanUtils.copyAllPropertys(sgSendgoodsGoodsDomain, contractReDomain);
            } catch (Exception e) {
                logger.error(CODE + ".makeSgSendgoodsDomain.goodsList", "fileList is null");
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "发货单商品不能为空");
            }

            // The bill code is taken from the request line after the copies, so each line can name
            // its own order code.
            sgSendgoodsGoodsDomain.setContractBillcode(sgSendgoodsGoodsBean.getContractBillcode());
            // The request's send quantity and weight are used only when the copies left the
            // quantity null or numerically zero; compareTo treats 0 and 0.00 alike. A non-zero
            // copied quantity is kept, and the request's weight is then ignored too.
            if (null == sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount() || BigDecimal.ZERO.compareTo(sgSendgoodsGoodsDomain.getSendgoodsGoodsCamount()) == 0) {
                sgSendgoodsGoodsDomain.setSendgoodsGoodsCamount(sgSendgoodsGoodsBean.getSendgoodsGoodsCamount());
                sgSendgoodsGoodsDomain.setSendgoodsGoodsCweight(sgSendgoodsGoodsBean.getSendgoodsGoodsCweight());
            }

            // goodsMoney sums the order lines' full money, not sent quantity times price; a null
            // money counts as zero. Example: order lines worth 30.00 and null give goodsMoney
            // 30.00.
            BigDecimal contractGoodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
            if (null == contractGoodsMoney) {
                contractGoodsMoney = BigDecimal.ZERO;
            }
            sum = sum.add(contractGoodsMoney);
            sendgoodslist.add(sgSendgoodsGoodsDomain);
        }
        sgSendgoodsDomain.setGoodsMoney(sum);
        sgSendgoodsDomain.setSgSendgoodsGoodsDomainList(sendgoodslist);

        return new HtmlJsonReBean(sgSendgoodsDomain);
    }

    /**
     * 根据发送商品服务ID查询发送商品服务信息
     *
     * @param Integer sendgoodsId
     * @return
     */
    @RequestMapping(value = "getSendgoods.json", name = "获取发送商品服务信息")
    @ResponseBody
    public SgSendgoodsReDomain getSendgoods(Integer sendgoodsId) {
        // StringUtils.isBlank receives the Integer id; a missing id returns null instead of an
        // error bean.
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".getSendgoods", "param is null");
            return null;
        }
        return sgSendgoodsService.getSendgoods(sendgoodsId);
    }

    /**
     * 修改发送商品服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateSendgoods.json", name = "更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The JSON is bound straight to SgSendgoodsDomain and handed on after the tenant is
        // stamped; no stored record is read here first.
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
        logger.debug("controller1111111111" + sgSendgoodsDomain.toString());
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }
    @RequestMapping(value = "updateSendgoodsDate.json", name = "更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsDate(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Same parsing and tenant stamping as updateSendgoods, but sent to the service's
        // date-specific update.
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
        logger.debug("controller1111111111" + sgSendgoodsDomain.toString());
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        return sgSendgoodsService.updateSendgoodsDate(sgSendgoodsDomain);
    }

    /**
     * 修改发送商品服务
     *
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "updateSendgoodsByMemberCode.json", name = "用户更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsByMemberCode(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByMemberCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        // Supplier code and name are overwritten with the member code and name from the same
        // payload, so the member is recorded as the supplier.
        sgSendgoodsDomain.setGoodsSupplierCode(sgSendgoodsDomain.getMemberCode());
        sgSendgoodsDomain.setGoodsSupplierName(sgSendgoodsDomain.getMemberName());
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }


    @RequestMapping(value = "updateSendgoodsByGoodsSupplierCode.json", name = "门店更新发送商品服务")
    @ResponseBody
    public HtmlJsonReBean updateSendgoodsByGoodsSupplierCode(HttpServletRequest request, String paramStr, String userinfoCode, String userinfoName) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateSendgoodsByGoodsSupplierCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        // Supplier code and name come from the separate request parameters userinfoCode and
        // userinfoName; when they are absent, both supplier fields are set to null.
        sgSendgoodsDomain.setGoodsSupplierCode(userinfoCode);
        sgSendgoodsDomain.setGoodsSupplierName(userinfoName);
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }


    /**
     * 根据发送商品服务ID删除发送商品服务
     *
     * @param Integer sendgoodsId
     * @return
     */
    @RequestMapping(value = "deleteSendgoods.json", name = "删除发送商品服务")
    @ResponseBody
    public HtmlJsonReBean deleteSendgoods(Integer sendgoodsId) {
        if (StringUtils.isBlank(sendgoodsId)) {
            logger.error(CODE + ".deleteSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return sgSendgoodsService.deleteSendgoods(sendgoodsId);
    }

    /**
     * 查询发送商品服务分页列表
     *
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsPage.json", name = "查询发送商品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPage(HttpServletRequest request) {

        // Adds the order and fuzzy flags to the assembled request parameters. buildSendgoods then
        // attaches goods lines to each row, and it returns null rather than an empty page when
        // nothing matches.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return buildSendgoods(param);
    }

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
        // Unlike buildSendgoods, the page is used without a null check. Each row is enriched in
        // two steps: first its goods lines, then the currency fields from its warehouse.
        SupQueryResult<SgSendgoodsReDomain> sg = this.sgSendgoodsService.querySendgoodsPage(param);
        // One map is reused for every row; only sendgoodsCode changes between the goods queries.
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
                // The shipment's warehouse code is matched against warehouseBtype, with
                // warehouseCtype fixed to "1" and the tenant taken from the request.
                warehouseCodeMap.put("warehouseBtype", sgSendgoodsReDomain.getWarehouseCode());
                warehouseCodeMap.put("warehouseCtype", "1");
                SupQueryResult<WhWarehouseReDomain> whWarehouseReDomainSupQueryResult = whWarehouseService.queryWarehousePage(warehouseCodeMap);
                logger.error(CODE + ".queryStoreSkuPageNew" + JsonUtil.buildNonDefaultBinder().toJson(warehouseCodeMap)+whWarehouseReDomainSupQueryResult.getList());
                if (ListUtil.isNotEmpty(whWarehouseReDomainSupQueryResult.getList())) {
                    // Only the first matching warehouse is read. Example: area "a,b,c" yields "c";
                    // with no comma, lastIndexOf returns -1, so the substring starts at 0 and the
                    // whole area name is taken.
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

    /**
     * Loads a page and attaches each row's goods lines. It returns null, not an empty result, when
     * the page is null or has no rows, and the callers pass that straight to the client.
     */
    private SupQueryResult<SgSendgoodsReDomain> buildSendgoods(Map<String, Object> map) {

        SupQueryResult<SgSendgoodsReDomain> sg = this.sgSendgoodsService.querySendgoodsPage(map);
        if (null != sg && !ListUtil.isEmpty(sg.getList())) {
            Map<String, Object> sgMap = new HashMap<String, Object>();
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sg.getList()) {
                // sgMap is shared across rows, and only the shipment code is replaced before each
                // goods query.
                sgMap.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = this.sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
                if (null != querySendgoodsGoodsPage && !ListUtil.isEmpty(querySendgoodsGoodsPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(querySendgoodsGoodsPage.getList());
                } else {
                    logger.debug(CODE + ".querySendgoodsGoodsPage is null =-=", sgMap);
                }
                // Only when the query's dataOpnextbillstate is the string "-11" (String equals, so
                // an Integer -11 does not match) is the remark parsed as JSON and replaced by its
                // msg entry. A missing msg becomes the text "null" through String.valueOf.
                // Example: {"msg":"timeout"} becomes timeout.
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
        // Parameters come from getMemberCodeQueryMapParams instead of assemMapParam; after that
        // the rows follow the same enriched path as querySendgoods.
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
        // Same member-scoped parameters, but the raw service page is returned, without goods lines
        // attached and without the remark rewrite.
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
        // Parameters come from assemMapParam, not the member-scoped builder, and the goods-line
        // page is returned as it is.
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
        // The id arrives as a String and is parsed with Integer.valueOf, so a non-numeric id
        // throws NumberFormatException. dataState and oldDataState are passed through for the
        // service's guarded state change.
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
        // The warehouse-filtered goods lines are returned with user details added where a user is
        // found.
        SupQueryResult<SgSendgoodsGoodsReDomain> queryResult = this.sgSendgoodsService.querySgSendGoodsGoodsByWhareHouse(param);
        if (!EmptyUtil.isEmpty(queryResult) && ListUtil.isNotEmpty(queryResult.getList())) {
            for (SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain : queryResult.getList()) {
                // One user lookup per goods line by memberBcode. When found, memberMname receives
                // the user's phone and memberName the company short name; lines with an unknown
                // user keep their values.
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
        // Fixed transition: new state 2, expected current state 1. editSendgoodsStateForMem sends
        // the same pair.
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
        // Fixed transition: new state 6, expected current state 1. refuseSendgoodsStateForMem
        // sends the same pair.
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

            // Exports require a session. Without one, the answer is a bean built from the message
            // alone rather than an error-code bean.
            UserSession userSession = this.getUserSession(request);
            if (null == userSession) {
                return new HtmlJsonReBean("未登录");
            }

            // The template defaults to retailer, and detailed equal to "true" switches it to
            // retailerDetail, which replaces even a template the caller supplied.
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "retailer");
            }
            String detailed = null == param.get("detailed") ? null : (String) param.get("detailed");
            if (StringUtils.isNotBlank(detailed) && "true".equals(detailed)) {
                param.put("excelTemplate", "retailerDetail");
            }

            // rows is forced to 200 whatever page size the request asked for.
            param.put("rows", 200);

        }
        logger.error(CODE + ".sgOrderExcel.param", param.toString() + "====" + fileName);
        // The export runs asynchronously under the query code
        // sg.sendgoods.querySgSendgoodsPageReDomain; the caller gets only an empty bean, not the
        // file.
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
        // channelCode sent by the client is removed. memberCode and memberCcode are then both set
        // to the session's parent code, and the tenant comes from the request, so these filters
        // cannot be chosen by the caller.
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
        // exportFlag must be the text "true" (any case) for Boolean.valueOf to give true; any
        // other value, or no flag, runs the query path.
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        //导出功能
        Boolean  flag =Boolean.valueOf(exportFlag);
        if (flag){
            // The export template defaults to SendgoodsAudiExport, which makeExcelData routes
            // through coverSendGoodsInfo; a caller-supplied template replaces it.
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
            // After the export starts, an empty result is returned; a failure to start returns
            // null.
            return  new SupQueryResult();
        }
        // Holds the tenant plus the current shipment code and is reused across rows for both the
        // log query and the goods-line query.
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
                    // Per line, the sent quantity adds to contractSendnum, price × sent quantity
                    // to the sent money, and line money minus that product to the unsent money.
                    // Each running total is rescaled to two places, half down, after every
                    // addition. Example: price 12.50, sent 4 and line money 60 add 4, 50.00 and
                    // 10.00. Lines with no sent quantity still add their goodsCamount to the sales
                    // quantity.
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

                // One user lookup per shipment by memberBcode fills quality, area and employee
                // name; when no user is found, those fields stay as the service returned them.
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

	
	@RequestMapping(value = "getAudiSendgoods.json", name = "审核获取发送商品服务信息")
	public @ResponseBody SgSendgoodsReDomain getAudiSendgoods(Integer sendgoodsId,String getPrice) {
		if (StringUtils.isBlank(sendgoodsId)) {
			logger.error(CODE + ".getAudiSendgoods", "param is null");
			return null;
		}
		// The shipment is read by id, and each goods line then gets its money split before any
		// account data is attached.
		SgSendgoodsReDomain sendgoods = sgSendgoodsService.getSendgoods(sendgoodsId);

		// Each goods line gets sent money = price × sent quantity and remaining money = line money
		// − that product, both at two places with rounding mode 5, the value of ROUND_HALF_DOWN.
		// Example: price 2.50, sent 3 and money 10 give 7.50 and 2.50. A line with no sent
		// quantity gets zero for both.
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
		// Account data is attached only when getPrice is non-blank and the shipment has a
		// memberBcode; otherwise the record returns with only the line money computed above.
		if(!EmptyUtil.isEmpty(sendgoods) && StringUtils.isNotBlank(getPrice)){
			String memberBcode = sendgoods.getMemberBcode();
			if (StringUtils.isBlank(memberBcode)) {
				return sendgoods;
			}
			// One map serves three lookups, so keys are swapped between calls: tenant, user and
			// dataState 0 for credit records; then tenant and merchantCode for outer accounts;
			// then tenant and memberCode for points.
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
			// queryFaccountOuterPage writes order, fuzzy and accountId into this same map and
			// removes dataState, so those keys are still present when the points query below runs.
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

    /**
     * Loads the outer accounts for the map. For each account it looks up the member account whose
     * accountId is the outer account number and copies that member account's dataState onto the
     * outer account. The caller's map is the object changed and passed on, so it ends up holding
     * the last account number tried. A null list gives null.
     */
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
            // params is the caller's map itself, not a copy.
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
		// A blank bill code returns null without a service call; otherwise the paging parameters
		// from getPageQueryMapParams are extended with the code.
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
			// Restricts the order page to dataStateStr "2,3"; queryContractPagePlatRewrite below
			// sends the identical query.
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
        // The package is bound from form fields, and unlike the JSON package endpoints no tenant
        // is stamped before the save.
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

    
    /**
     * Shared by the member, platform and merchant package endpoints: parse the JSON, stamp the
     * tenant, save.
     */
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
        // A parse failure and an empty list both end in the same conversion error, before any
        // package is saved.
        try {
            sgSendgoodsPackageDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgSendgoodsPackageDomain.class);
            if (ListUtil.isEmpty(sgSendgoodsPackageDomainList)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
            }
        } catch (Exception e) {
            logger.error(CODE + ".sgSendgoodsPackageDomainList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sgSendgoodsPackageDomainList转换异常");
        }
        
        // Each package is saved in turn, and only the last save's result is returned; a failed
        // earlier save neither stops the loop nor shows in the response.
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
        // Only null is rejected here; an empty code still reaches the service lookup by tenant and
        // code.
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
        // The JSON is parsed twice to get two independent objects. This first one updates the
        // existing shipment with its code cleared, and the second becomes a new shipment for the
        // subordinate user.
        SgSendgoodsDomain sgSendgoodsDomain = (SgSendgoodsDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsDomain.class);
        sgSendgoodsDomain.setTenantCode(getTenantCode(request));
        sgSendgoodsDomain.setSendgoodsCode(null);
        sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
        // The existing shipment then moves to state 8 from expected state 0; the results of this
        // update and of the state change are not checked.
        sgSendgoodsService.updateSendgoodsState(sgSendgoodsDomain.getSendgoodsId(), 8, 0,null);
        // Second copy: memberCode becomes the target userinfoCode and the id is cleared so that
        // the service saves a new record; its result is the one returned.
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
		// Lists users whose parent code is the caller's merchant code, with order and fuzzy
		// matching added.
		String userPcode = getMerchantCode(request);
        param.put("userinfoParentCode", userPcode);
		return userService.queryUserinfoPage(param);
	}

    @RequestMapping(value = "querySendgoodsPageForgoodsSupplierCode.json", name = "商户查询发送商品服务分页列表")
	public @ResponseBody SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageForgoodsSupplierCode(HttpServletRequest request){
		// Supplier-scoped parameters; the page is returned without enrichment, and
		// querySendgoodsPageForSup sends the same query.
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
        // Form-bound push data, stamped with the tenant and saved.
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
        // Mapped as updateSendgoodsDataState.json; the id is parsed from a String, so non-numeric
        // text throws NumberFormatException.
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
        // The backup push record is form-bound, and the tenant from the request is set before
        // saving.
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
        // Overload of updateSendgoodsData for the backup domain type, reached through
        // updateSendgoodsDataBak.json.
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
        // Same String-to-Integer id parsing as the other state endpoints, applied to backup push
        // records.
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
        // Returns the shipment by id with no extra enrichment for the merchant view.
        return sgSendgoodsService.getSendgoods(sendgoodsId);
    }

    @RequestMapping(value = "saveSendgoodsPackageForSup.json", name = "商家增加发送包裹服务")
    @ResponseBody
    public HtmlJsonReBean saveSendgoodsPackageForSup(HttpServletRequest request,String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendgoodsPackageForSup", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Goes through sendSaveSendgoodsPackage, so the package is parsed from JSON and stamped
        // with the tenant like the member package endpoint.
        return sendSaveSendgoodsPackage(request,paramStr);
    }

    @RequestMapping(value = "getContractByCodeSg.json", name = "获取订单详情（发货）")
    @ResponseBody
    public OcContractReDomain getContractByCodeSg(HttpServletRequest request,String contractBillcode) {
        if (StringUtils.isBlank(contractBillcode)) {
            return null;
        }
        // Same lookup as getContractByCode under a separate mapping.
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
        // Reuses saveSendGoods, so the shipment is validated and built exactly as saveSendgoods
        // does.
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
        // Member-side approval: state 2 from expected state 1, the same pair as
        // editSendgoodsState.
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

        // Every line must name the shipment line it replaces through sendgoodsGoodsOldcode. The
        // first line without one rejects the whole list, and the tenant is stamped on each line as
        // it passes the check.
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
       // Both print-count endpoints call the same service method with the raw request parameters;
       // the manual variant differs only in its mapping.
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
        // Builds a dashboard map of counts from a single parameter map that each step edits in
        // place, so the order of the steps decides which filters apply to each count.
        Map<String, Object> param = assemMapParam(request);
        UserSession userSession = this.getUserSession(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        Map<String,Object> map=new HashMap<>();
        // memberCcode from the session's parent code scopes the first two counts, and dataState
        // "0" is the first filter.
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
        // contractPumode "0,2" is set here and stays on the map for the dataState "3" count below
        // as well.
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
        // Answers "success" with the counts map as data; counts whose flag was absent are simply
        // missing from the map.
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
        // sendgoodsCode is passed as it came, even when null; saveSendgoodsNextStr below has the
        // same body.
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
        // Binds from form fields; the debug log runs before the null check.
        logger.debug("controller1111111111"+sgSendgoodsDomain);

        if (null == sgSendgoodsDomain) {
            logger.error(CODE + ".updateSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        sgSendgoodsDomain.setTenantCode(this.getTenantCode(request));
        return sgSendgoodsService.updateSendgoods(sgSendgoodsDomain);
    }

    @RequestMapping(value = "queryReportData.json", name = "获取发货单报表数据")
    @ResponseBody
    public SupQueryResult queryReportData(HttpServletRequest request) {
        Map<String, Object> param = assemMapMemberParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        // Two page queries reuse the same map, changing only dataOpnextbillstate from 1 to -60.
        param.put("dataOpnextbillstate",1);

        int shelveOreder=0;
        int  failOreder=0;

        /*待发货*/
        logger.error(CODE+".queryReportData.param.1",param.toString());
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);

        // Only the page total is used, and it is read only when the returned page list is
        // non-empty, so an empty page leaves the count at 0.
        if ( ListUtil.isNotEmpty( sgSendgoodsReDomainSupQueryResult.getList() )) {
            shelveOreder=(int) sgSendgoodsReDomainSupQueryResult.getTotal();
        }

        /*发货失败*/
        param.put("dataOpnextbillstate",-60);

        logger.error(CODE+".queryReportData.param.-60",param.toString());

        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult1 = sgSendgoodsService.querySendgoodsPage(param);

        if ( ListUtil.isNotEmpty( sgSendgoodsReDomainSupQueryResult1.getList() )) {
            failOreder=(int) sgSendgoodsReDomainSupQueryResult1.getTotal();
        }


        // The two counts travel as the single element of an untyped result list.
        SgReportData sgReportData=new SgReportData();

        sgReportData.setShelveOrder(shelveOreder);
        sgReportData.setFailOrder(failOreder);

        SupQueryResult supQueryResult=new SupQueryResult();

        List list =new ArrayList();
        list.add(sgReportData);
        supQueryResult.setList(list);
        return supQueryResult;
    }


    /**
     * 查询发送商品服务分页列表
     * @param request
     * @return
     */
    @RequestMapping(value = "querySendgoodsPageRule.json", name = "查询发送商品服务分页列表计算汇率")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsPageRule(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);



        List<SgSendgoodsReDomain> sgSendgoodsReDomains = sgSendgoodsReDomainSupQueryResult.getList();
        for(SgSendgoodsReDomain sg : sgSendgoodsReDomains ){

            // pricesetCurrency is parsed as a number and multiplied into contractMoney in place.
            // Example: "7.1" and 100 give 710.0. A non-numeric value throws NumberFormatException,
            // and a null contractMoney becomes the text "null", which also fails to parse.
            if (StringUtils.isNotBlank(sg.getPricesetCurrency())){
                BigDecimal bigDecimal = new BigDecimal(sg.getPricesetCurrency());
                BigDecimal bigDecimal2 = new BigDecimal(String.valueOf(sg.getContractMoney()));
                BigDecimal bigDecimal3 = bigDecimal.multiply(bigDecimal2);
                sg.setContractMoney(bigDecimal3);

            }

        }
        return sgSendgoodsReDomainSupQueryResult;
    }





    /**
     * 仓库发货单发货  订单号
     * @param request
     * @param sendgoodsCode
     * @param dataState
     * @param oldDataState
     * @return
     */
    @RequestMapping(value = "updateCflowPprocessStateByCode.json", name = "更新发送服务状态")
    @ResponseBody
    public HtmlJsonReBean updateCflowPprocessStateByCode(HttpServletRequest request, String sendgoodsCode, Integer dataState, Integer oldDataState) {
        if (StringUtils.isBlank(sendgoodsCode)) {
            logger.error(CODE + ".updateCflowPprocessStateByCode", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }


        Map<String, Object> map =assemMapParam(request);

        // When orderLog is the text "true", the first order log for this code (queried as
        // contractBillCode) must exist and is moved to state -1 from expected 0 before the flow
        // update. With no log the method stops with a data error.
        if(map.containsKey("orderLog") && map.get("orderLog").equals("true")){

            Map queryMap=new HashMap();

            queryMap.put("tenantCode",getTenantCode(request));
            queryMap.put("contractBillCode",sendgoodsCode);

            SupQueryResult<DaOrderLogReDomain> supQueryResult=daOrderLogService.queryOrderLogPage(queryMap);


            if(null==supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                logger.error(CODE + ".updateCflowPprocessStateByCode.supQueryResult", queryMap.toString());
                return new HtmlJsonReBean("error","数据异常");
            }

            DaOrderLogReDomain daOrderLogReDomain=supQueryResult.getList().get(0);

            daOrderLogService.updateOrderLogStateByCode(daOrderLogReDomain.getTenantCode(),daOrderLogReDomain.getLogCode(),-1,0,null);
        }


        Map<String, Object> pmap = new HashMap<String, Object>();
        pmap.put("sendgoodsCode", sendgoodsCode);
        pmap.put("tenantCode", getTenantCode(request));
        // The flow process is looked up by shipment code, tenant and the fixed node code "002031".
        // Only the first match's process code is updated, and no match returns null rather than an
        // error bean.
        pmap.put("cflowNodeCode", "002031");
        SupQueryResult<SgCflowPprocessReDomain> sgCflowPprocessReDomainSupQueryResult = sgSendgoodsService.queryCflowPprocessPage(pmap);
        logger.error(CODE + ".updateCflowPprocessStateByCode.sgCflowPprocessReDomainSupQueryResult", JsonUtil.buildNonNullBinder().toJson(sgCflowPprocessReDomainSupQueryResult));

        if (ListUtil.isEmpty(sgCflowPprocessReDomainSupQueryResult.getList())) {
            logger.error(CODE + ".updateCflowPprocessStateByCodePmap", pmap);
            return null;
        }
        SgCflowPprocessReDomain sgCflowPprocessReDomain = sgCflowPprocessReDomainSupQueryResult.getList().get(0);
        return sgSendgoodsService.updateCflowPprocessStateByCode(getTenantCode(request), sgCflowPprocessReDomain.getCflowPprocessCode(), dataState, oldDataState, null);
    }

    @RequestMapping(value = "querySgoccontractPage.json", name = "查询商发货单品服务分页列表")
    @ResponseBody
    public SupQueryResult<SgOccontractGoodsReDomain> querySgoccontractPage(HttpServletRequest request){
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Order-pool goods lines are paged with order and fuzzy flags and returned as they are.
        return sgSendgoodsService.queryOccontractGoodsPage(param);
    }

    /**
     * 发货单发货
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "sendSendgoodsGoods.json", name = "发货单发货")
    @ResponseBody
    public HtmlJsonReBean sendSendGoodsGoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveSendGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        SgSendgoodsLogDomain sgSendgoodsLogDomain = (SgSendgoodsLogDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, SgSendgoodsLogDomain.class);
        // All five fields are required: bill code, shipment code, express code, express name and
        // package bill number.
        if (null == sgSendgoodsLogDomain || StringUtils.isBlank(sgSendgoodsLogDomain.getContractBillcode()) || StringUtils.isBlank(sgSendgoodsLogDomain.getSendgoodsCode())
                || StringUtils.isBlank(sgSendgoodsLogDomain.getExpressCode()) || StringUtils.isBlank(sgSendgoodsLogDomain.getExpressName()) || StringUtils.isBlank(sgSendgoodsLogDomain.getPackageBillno())) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "必要参数不能为空");
        }

        // 是否存在未处理的售后
        String msg = checkUnDealOrder(sgSendgoodsLogDomain.getContractBillcode());
        // A pending after-sale record for the order blocks shipping before anything is written.
        if (StringUtils.isNotBlank(msg)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
        }

        // Log name, use time (now) and tenant are filled in only after the after-sale check
        // passes.
        sgSendgoodsLogDomain.setSendgoodsLogName("已发货");
        sgSendgoodsLogDomain.setGmtUse(new Date());
        sgSendgoodsLogDomain.setTenantCode(getTenantCode(request));
        return sgOcContractBaseService.sendSendgoodsGoods(sgSendgoodsLogDomain);
    }

    private String checkUnDealOrder(String contractBillcode) {

        // Any refund for the bill code in dataState 0 blocks shipping and yields the message; no
        // tenant filter is added to this query.
        Map<String, Object> map = new HashMap<>();
        map.put("dataState", 0);
        map.put("contractBillcode", contractBillcode);
        SupQueryResult<OcRefundReDomain> queryResult = ocRefundService.queryRefundPage(map);
        if (queryResult != null && CollectionUtils.isNotEmpty(queryResult.getList())) {
            return "存在未处理的售后单，请先处理后再发货";
        }
        return null;
    }


    /**
     * 生成发货单
     * @param request
     * @param paramStr
     * @return
     */
    @RequestMapping(value = "sendSgOccontractPoolSendgoods.json", name = "生成发货单")
    @ResponseBody
    public HtmlJsonReBean sendSgOccontractPoolSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The client JSON is bound to OcContractReDomain and must carry a bill code and at least
        // one goods line.
        OcContractReDomain ocContractReDomain = (OcContractReDomain) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, OcContractReDomain.class);
        if (null == ocContractReDomain) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数类型错误");
        }
        if (StringUtils.isBlank(ocContractReDomain.getContractBillcode()) || ListUtil.isEmpty(ocContractReDomain.getGoodsList())) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods.contractBillcode", JsonUtil.buildNonDefaultBinder().toJson(ocContractReDomain));
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        map.put("contractBillcode", ocContractReDomain.getContractBillcode());
        // The stored order must exist for this tenant and have goods. These checks only gate the
        // call: the domain sent onward is the client's, not the stored one.
        OcContractReDomain ocContractReD = ocContractService.getContractByCode(map);
        if (null == ocContractReD) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "ocContractReD is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
        }
        if (ListUtil.isEmpty(ocContractReD.getGoodsList())) {
            logger.error(CODE + ".sendSgOccontractPoolSendgoods", "goodsList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
        }



        Map<String, Object> map1 = new HashMap<String, Object>();
        for (OcContractGoodsDomain goods : ocContractReD.getGoodsList()) {
            map1.put(goods.getSkuCode(), goods);
        }
        //添加收费项
        if (ListUtil.isNotEmpty(ocContractReD.getOcContractSettlList())) {
            for (OcContractSettlDomain settlDomain : ocContractReD.getOcContractSettlList()) {
                map1.put(settlDomain.getContractSettlBlance(), settlDomain);
            }
        }

        // Remark and supplier name come from the separate request parameters sendgoodsRemark and
        // goodsSupplierName.
        ocContractReDomain.setContractRemark(request.getParameter("sendgoodsRemark"));
        ocContractReDomain.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
        HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSgOccontractPoolSendgoods(ocContractReDomain);
        return htmlJsonReBean;
    }

    @RequestMapping(value = "querySendgoodsAudiPages.json", name = "托管供应商发货分页列表")
    @ResponseBody
    public SupQueryResult<SgSendgoodsReDomain> querySendgoodsAuthPages(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        Map<String, Object> result =  HtmlUtil.buildPageMap(request);
        setMap(result,request);

        UserSession userSession = getUserSession(request);
        // memberCode comes from the session's parent code and the tenant from the request;
        // channelCode is removed from the page map built by HtmlUtil, not from param.
        param.put("memberCode",userSession.getUserPcode());
        param.put("tenantCode",getTenantCode(request));
        result.remove("channelCode");

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }

        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);

        // The export uses the supplierSengGoods template, which makeExcelData routes through
        // coverUserState; null is returned whether or not the export starts.
        if (flag) {
            // 导出excel
            param.put("excelTemplate", "supplierSengGoods");
            String fileName = "supplierSengGoods";
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<String, Object>();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            infoMap.put("headMap", ExcelExportTemplate.supplierSengGoodsHeadExcelParam());
            try {
                exportComExcel(request, param, infoMap, "sg.sendgoods.querySgSendgoodsPageReDomain", "supplierSengGoods");
            } catch (Exception e) {
                logger.error(CODE + ".queryContractPageComes.exportExcel", "导出异常！", e);
            }
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("tenantCode", getTenantCode(request));
        SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService.querySendgoodsPage(param);
        if (ListUtil.isNotEmpty(sgSendgoodsReDomainSupQueryResult.getList())) {
            for (SgSendgoodsReDomain sgSendgoodsReDomain : sgSendgoodsReDomainSupQueryResult.getList()) {
                map.put("sendgoodsCode", sgSendgoodsReDomain.getSendgoodsCode());
                SupQueryResult<SgSendgoodsLogReDomain> sgSendgoodsLogReDomainSupQueryResult = sgSendgoodsLogService.querySendgoodsLogPage(map);
                if (ListUtil.isNotEmpty(sgSendgoodsLogReDomainSupQueryResult.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsLogDomainList(sgSendgoodsLogReDomainSupQueryResult.getList());
                }
                SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(map);
                BigDecimal contractSendnum = BigDecimal.ZERO;
                BigDecimal contractSendnumMoney = BigDecimal.ZERO;
                BigDecimal contractOremoney = BigDecimal.ZERO;
                if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {
                    sgSendgoodsReDomain.setSgSendgoodsGoodsReDomainList(sgSendgoodsGoodsReDomainPage.getList());

                    // Same per-line sums as querySendgoodsAuthPage but without rescaling, so the
                    // totals keep the scale of price × quantity. Example: 12.345 × 2 adds 24.690.
                    for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 : sgSendgoodsGoodsReDomainPage.getList()) {
                        if (null != SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()) {
                            contractSendnum = contractSendnum.add(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                            contractSendnumMoney = contractSendnumMoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount()));
                            contractOremoney = contractOremoney.add(SgSendgoodsGoodsReDomain1.getContractGoodsMoney().subtract(SgSendgoodsGoodsReDomain1.getContractGoodsPrice().multiply(SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount())));
                        }
                    }
                }
                sgSendgoodsReDomain.setContractSendnum(contractSendnum);
                sgSendgoodsReDomain.setContractOremoney(contractOremoney);
                sgSendgoodsReDomain.setContractSendnumMoney(contractSendnumMoney);
                // appmanageIcode is filled from the user's companyType as text; a null companyType
                // becomes "null".
                UmUserinfoReDomainBean userinfoByCode = userService.getUserinfoByCode(sgSendgoodsReDomain.getMemberBcode(), getTenantCode(request));
                if (userinfoByCode != null){
                    sgSendgoodsReDomain.setAppmanageIcode(String.valueOf(userinfoByCode.getCompanyType()));
                }
            }
        }
        return sgSendgoodsReDomainSupQueryResult;
    }



    @RequestMapping(value = "querySendgoodsAudiSum.json", name = "托管供应商发货总金额")
    @ResponseBody
    public HtmlJsonReBean querySendgoodsAudiSum(HttpServletRequest request) {
        Map<String, Object> param = assemMapParam(request);

        Map<String, Object> result =  HtmlUtil.buildPageMap(request);
        setMap(result,request);

        UserSession userSession = getUserSession(request);
        param.put("memberCode",userSession.getUserPcode());
        param.put("tenantCode",getTenantCode(request));
        if (null != param) {
            param.put("fuzzy", true);
        }

        BigDecimal contractSendnumMoneySum = BigDecimal.ZERO;
        // The service returns the sum as text, and it is parsed with new BigDecimal, so null or
        // non-numeric text throws.
        String  sum = sgSendgoodsService.querySendgoodsSum(param);
        logger.error(CODE+ "querySendgoodsAudiSum======sum",sum);

        BigDecimal audiSum = new BigDecimal(sum);

        // Only a positive sum replaces zero, so a zero or negative sum is reported as 0. Example:
        // "-5" gives 0, and "12.50" gives 12.50.
        if (audiSum.compareTo(contractSendnumMoneySum)==1)
        {
            contractSendnumMoneySum =audiSum;
        }
        return new HtmlJsonReBean(contractSendnumMoneySum);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String code, String templateCode) {
        // Turns the serialized page passed as json into one map per export row, with the template
        // code selecting the row builder. Null is returned when the page or its converted list is
        // empty, and a template code not listed below yields an empty list.
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);

        logger.error(CODE +"-======makeExcelData.ssupQueryResult===========",JsonUtil.buildNonDefaultBinder().toJson(supQueryResult));
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
            logger.error(CODE + ".makeExcelData.supQueryResult", " is null" + json);
            return null;
        }
        // LogisticsExcel rows are converted through SgSendgoodsLogisticsReDomain; every other
        // template reads the rows as SgSendgoodsReDomain.
        if (templateCode.equals("LogisticsExcel")) {
            List<SgSendgoodsLogisticsReDomain> goodsLogisticsReDomains = JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsLogisticsReDomain.class);
            if (ListUtil.isEmpty(goodsLogisticsReDomains)) {
                logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
                return null;
            }
            List<Map<String, Object>> list = new ArrayList<>();
            for (SgSendgoodsLogisticsReDomain ur : goodsLogisticsReDomains) {
                // Each row is serialized and parsed back with the non-default binder to get a
                // plain string-keyed map, which becomes the export row.
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                logger.error(CODE +"-========stringObjectMap============",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                list.add(stringObjectMap);
            }
            return list;
        }


        List<SgSendgoodsReDomain> sgSendgoodsReDomainList = JsonUtil.buildNormalBinder()
                .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), SgSendgoodsReDomain.class);
        if (ListUtil.isEmpty(sgSendgoodsReDomainList)) {
            logger.error(CODE + ".makeExcelData.invInvlistReDomainList", " is null" + json);
            return null;
        }
        List<Map<String, Object>> list = new ArrayList<>();
        if ("supplierSengGoods".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverUserState(stringObjectMap, ur.getDataState());
                logger.error(CODE +"-========stringObjectMap============",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                list.add(stringObjectMap);
            }
        } else if ("SendgoodsAudiExport".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverSendGoodsInfo(stringObjectMap, ur);
                logger.error(CODE +"-========stringObjectMap============",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
                list.add(stringObjectMap);
            }
        }else if ("SendOutGoodsOrderExcel".equals(templateCode)) {
            // SendOutGoodsOrderExcel emits one row per goods line. Each row starts from the full
            // shipment map and is then overlaid by coverSendOutGoodsOrder, so a shipment with no
            // goods lines produces no row. sgMap is reused, with only the shipment code changing.
            Map<String,Object> sgMap =new HashMap<>();
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                sgMap.put("sendgoodsCode",ur.getSendgoodsCode());
                SupQueryResult<SgSendgoodsGoodsReDomain> querySendgoodsGoodsPage = sgSendgoodsService.querySendgoodsGoodsPage(sgMap);
                if(!EmptyUtil.isEmpty(querySendgoodsGoodsPage) && ListUtil.isNotEmpty(querySendgoodsGoodsPage.getList())){
                    for(SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain :querySendgoodsGoodsPage.getList()){
                        Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                        stringObjectMap = coverSendOutGoodsOrder(stringObjectMap, ur,sgSendgoodsGoodsReDomain);
                        list.add(stringObjectMap);
                    }
                }
            }
        }else if ("SendgoodsReportFrom".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                // One row per shipment, extended with the derived report amounts.
                stringObjectMap = coverSendgoodsReportFrom(stringObjectMap, ur);
                list.add(stringObjectMap);
            }
        }else if ("ProductDimensionReportFrom".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverProductDimensionReportFrom(stringObjectMap, ur);
                list.add(stringObjectMap);
            }
        }else if ("FinanceReportFrom".equals(templateCode)) {
            for (SgSendgoodsReDomain ur : sgSendgoodsReDomainList) {
                Map<String, Object> stringObjectMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(ur), String.class, Object.class);
                stringObjectMap = coverFinanceReportFrom(stringObjectMap, ur);
                list.add(stringObjectMap);
            }
        }






        return list;

    }

    private Map<String, Object> coverFinanceReportFrom(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur) {

        // Splits roadName on "/" into three columns and derives two amounts, counting null amounts
        // as zero.
        String roadName = ur.getRoadName();

        if(StringUtils.isNotBlank(roadName)){
            // Example: "A/B" gives roadName1 A, roadName2 B and an empty roadName3; parts after
            // the third are dropped.
            String[] split = roadName.split("/");
            stringObjectMap.put("roadName1", split[0]);
            stringObjectMap.put("roadName2", split.length>1?split[1]:"");
            stringObjectMap.put("roadName3", split.length>2?split[2]:"");
        }

        // Only the exact text "1" is shown as 是 (yes); anything else, including null, is shown as
        // 否 (no).
        stringObjectMap.put("pricesetCurrency", StringUtils.equals(ur.getPricesetCurrency(),"1")?"是":"否");

        BigDecimal contractInvamt = null == ur.getContractInvamt()? BigDecimal.ZERO:ur.getContractInvamt();
        BigDecimal goodsNum = null == ur.getGoodsNum()? BigDecimal.ZERO:ur.getGoodsNum();
        BigDecimal dataBnum = null == ur.getDataBnum()? BigDecimal.ZERO:ur.getDataBnum();
        BigDecimal dataBweight = null == ur.getDataBweight()? BigDecimal.ZERO:ur.getDataBweight();
        // cxPrice = contractInvamt × goodsNum − dataBnum, and flMoney = dataBnum − dataBweight.
        // Example: 10, 3, 25 and 20 give 5 and 5.
        stringObjectMap.put("cxPrice",contractInvamt.multiply(goodsNum).subtract(dataBnum));
        stringObjectMap.put("flMoney",dataBnum.subtract(dataBweight));

        return stringObjectMap;
    }

    private Map<String, Object> coverProductDimensionReportFrom(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur) {

        // Same road split and yes/no flag as the finance report, without the derived amounts.
        String roadName = ur.getRoadName();

        if(StringUtils.isNotBlank(roadName)){
            String[] split = roadName.split("/");
            stringObjectMap.put("roadName1", split[0]);
            stringObjectMap.put("roadName2", split.length>1?split[1]:"");
            stringObjectMap.put("roadName3", split.length>2?split[2]:"");
        }

        stringObjectMap.put("pricesetCurrency", StringUtils.equals(ur.getPricesetCurrency(),"1")?"是":"否");

        return stringObjectMap;
    }

    private Map<String, Object> coverSendgoodsReportFrom(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur) {

        // Three derived amounts, with nulls counted as zero: contractInvamtMoney = contractInvamt
        // × goodsNum, pmMoney = dataBmoney minus that product, and rebMoney = dataBweight −
        // dataBmoney. Example: 10, 3, 40 and 45 give 30, 10 and 5.
        BigDecimal contractInvamt = null == ur.getContractInvamt()? BigDecimal.ZERO:ur.getContractInvamt();
        BigDecimal goodsNum = null == ur.getGoodsNum()? BigDecimal.ZERO:ur.getGoodsNum();
        BigDecimal dataBmoney = null == ur.getDataBmoney()? BigDecimal.ZERO:ur.getDataBmoney();
        BigDecimal dataBweight = null == ur.getDataBweight()? BigDecimal.ZERO:ur.getDataBweight();

        stringObjectMap.put("contractInvamtMoney",contractInvamt.multiply(goodsNum));

        stringObjectMap.put("pmMoney",dataBmoney.subtract(contractInvamt.multiply(goodsNum)));
        stringObjectMap.put("rebMoney",dataBweight.subtract(dataBmoney));


        return stringObjectMap;
    }

    private Map<String, Object> coverSendOutGoodsOrder(Map<String, Object> stringObjectMap, SgSendgoodsReDomain ur, SgSendgoodsGoodsReDomain sgSendgoodsGoodsReDomain) {

        // Line amounts default to zero when null and are written at two decimals, rounded half up,
        // so 2.345 becomes 2.35. goodsNo falls back to skuNo when the line's goods number is
        // blank, and contractGoodsAllprice repeats contractGoodsMoney.
        BigDecimal goodsCamount = null == sgSendgoodsGoodsReDomain.getGoodsCamount()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsCamount();
        BigDecimal contractGoodsPrice = null == sgSendgoodsGoodsReDomain.getContractGoodsPrice()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getContractGoodsPrice();
        BigDecimal contractGoodsMoney = null == sgSendgoodsGoodsReDomain.getContractGoodsMoney()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getContractGoodsMoney();
        BigDecimal goodsAhweight = null == sgSendgoodsGoodsReDomain.getGoodsAhweight()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsAhweight();
        BigDecimal goodsAhnum = null == sgSendgoodsGoodsReDomain.getGoodsAhnum()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getGoodsAhnum();
        BigDecimal pricesetNprice = null == sgSendgoodsGoodsReDomain.getPricesetNprice()?BigDecimal.ZERO:sgSendgoodsGoodsReDomain.getPricesetNprice();
        //平台商品编码

        stringObjectMap.put("goodsNo",StringUtils.isBlank(sgSendgoodsGoodsReDomain.getGoodsNo())?sgSendgoodsGoodsReDomain.getSkuNo():sgSendgoodsGoodsReDomain.getGoodsNo());
        stringObjectMap.put("goodsName",sgSendgoodsGoodsReDomain.getGoodsName());
        stringObjectMap.put("goodsCamount",goodsCamount.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("partsnameNumunit",sgSendgoodsGoodsReDomain.getPartsnameNumunit());
        stringObjectMap.put("contractGoodsPrice",contractGoodsPrice.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("pricesetNprice",pricesetNprice.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("contractGoodsMoney",contractGoodsMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("contractGoodsAllprice",contractGoodsMoney.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("goodsAhweight",goodsAhweight.setScale(2,BigDecimal.ROUND_HALF_UP));
        stringObjectMap.put("goodsAhnum",goodsAhnum.setScale(2,BigDecimal.ROUND_HALF_UP));
        //是否评估商品
        if(null != sgSendgoodsGoodsReDomain.getContractGoodsAppraise() && sgSendgoodsGoodsReDomain.getContractGoodsAppraise() ==1){
            stringObjectMap.put("contractGoodsAppraise","是");
        }else {
            stringObjectMap.put("contractGoodsAppraise","否");
        }

        //发货单含多个合同时，按商品行的合同查询
        if(StringUtils.isNotBlank(ur.getContractBillcode()) && ur.getContractBillcode().indexOf(",")!=-1){
            // Merged shipments made by sendManySgOccontractSendgoodsToStr store comma-joined bill
            // codes, so the row takes the line's own bill code and looks up that order. In either
            // branch a missing order leaves contractNbbillcode empty, and every row costs one
            // order lookup.
            stringObjectMap.put("contractBillcode",sgSendgoodsGoodsReDomain.getContractBillcode());
            OcContractReDomain contractByCode = ocContractService.getContractByCode(new HashMap<String,Object>(){{
                put("contractBillcode",sgSendgoodsGoodsReDomain.getContractBillcode());
                put("tenantCode",sgSendgoodsGoodsReDomain.getTenantCode());}});
            if(null != contractByCode){
                stringObjectMap.put("contractNbbillcode", contractByCode.getContractNbbillcode());
            }else {
                stringObjectMap.put("contractNbbillcode", "");
            }
        }else {
            OcContractReDomain contractByCode = ocContractService.getContractByCode(new HashMap<String,Object>(){{
                put("contractBillcode",ur.getContractBillcode());
                put("tenantCode",sgSendgoodsGoodsReDomain.getTenantCode());}});
            if(null != contractByCode){
                stringObjectMap.put("contractNbbillcode", contractByCode.getContractNbbillcode());
            }else {
                stringObjectMap.put("contractNbbillcode", "");
            }
        }


        stringObjectMap.put("warehouseName",sgSendgoodsGoodsReDomain.getWarehouseName());

        // Creation and delivery dates are written as yyyy-MM-dd text.
        stringObjectMap.put("gmtCreate",DateUtils.getDateString(ur.getGmtCreate(), "yyyy-MM-dd"));
        stringObjectMap.put("sendgoodsGddate",DateUtils.getDateString(ur.getSendgoodsGddate(), "yyyy-MM-dd"));


        // The state label replaces the numeric dataState. An unlisted state keeps its number after
        // the 未知状态 (unknown state) prefix, read from the map before it is overwritten. Example:
        // state 3 shows 未知状态:3.
        switch (ur.getDataState()) {
            case -1:
                stringObjectMap.put("dataState", "已取消");
                break;
            case 1:
                stringObjectMap.put("dataState", "处理中");
                break;
            case 2:
                stringObjectMap.put("dataState", "处理中");
                break;
            case 8:
                stringObjectMap.put("dataState", "待发货");
                break;
            case 9:
                stringObjectMap.put("dataState", "已发货");
                break;
            case 10:
                stringObjectMap.put("dataState", "待财务审核");
                break;
            case 11:
                stringObjectMap.put("dataState", "待SAP处理");
                break;
            default:
                stringObjectMap.put("dataState", "未知状态:" + stringObjectMap.get("dataState"));
                break;
        }

        return stringObjectMap;
    }


    private Map<String, Object> coverUserState(Map<String, Object> stringObjectMap, Integer dataState) {
        logger.error(CODE +"-======coverUserState.stringObjectMap=1111===========",JsonUtil.buildNonDefaultBinder().toJson(stringObjectMap));
        // A missing appmanageIcode maps to 8888, which falls to the default label 未知类型:null; a
        // non-numeric value makes Integer.valueOf throw.
        Integer appmanageIcode = null == stringObjectMap.get("appmanageIcode") ? 8888 : Integer.valueOf(stringObjectMap.get("appmanageIcode").toString());
        switch (appmanageIcode) {
            case 1:
                stringObjectMap.put("appmanageIcode", "加盟店");
                break;
            case 2:
                stringObjectMap.put("appmanageIcode", "直营店");
                break;
            default:
                stringObjectMap.put("appmanageIcode", "未知类型:" + stringObjectMap.get("appmanageIcode"));
                break;
        }
        // dataState is the shipment's Integer, unboxed by the switch. The labels here differ from
        // coverSendOutGoodsOrder's for the same numbers: 2 is 待发货 here but 处理中 there.
        switch (dataState) {
            case -1:
                stringObjectMap.put("dataState", "已取消");
                break;
            case 1:
                stringObjectMap.put("dataState", "待付款");
                break;
            case 2:
                stringObjectMap.put("dataState", "待发货");
                break;
            case 3:
                stringObjectMap.put("dataState", "已发货");
                break;
            case 4:
                stringObjectMap.put("dataState", "已完成");
                break;
            default:
                stringObjectMap.put("dataState", "未知状态:" + stringObjectMap.get("dataState"));
                break;
        }
        //查询发货单下的商品
        HashMap<String, Object> goodsMap = new HashMap<>();
        // Goods lines are queried by the tenant and shipment code taken from the row map itself.
        goodsMap.put("tenantCode", stringObjectMap.get("tenantCode"));
        goodsMap.put("sendgoodsCode", stringObjectMap.get("sendgoodsCode"));
        SupQueryResult<SgSendgoodsGoodsReDomain> sgSendgoodsGoodsReDomainPage = sgSendgoodsService.querySendgoodsGoodsPage(goodsMap);

        if (ListUtil.isNotEmpty(sgSendgoodsGoodsReDomainPage.getList())) {

            // Every goods line writes the same keys, so the row ends with the values of the last
            // line returned; a shipment with several lines shows only one of them.
            for (SgSendgoodsGoodsReDomain SgSendgoodsGoodsReDomain1 : sgSendgoodsGoodsReDomainPage.getList()) {
                stringObjectMap.put("goodsName", SgSendgoodsGoodsReDomain1.getGoodsName());
                stringObjectMap.put("goodsNum", SgSendgoodsGoodsReDomain1.getGoodsNum());
                stringObjectMap.put("sendgoodsGoodsCamount", SgSendgoodsGoodsReDomain1.getSendgoodsGoodsCamount());
                stringObjectMap.put("contractGoodsPrice", SgSendgoodsGoodsReDomain1.getContractGoodsPrice());
                stringObjectMap.put("sendTime", DateUtil.parseDateTime(SgSendgoodsGoodsReDomain1.getGmtCreate()));
            }
        }

        return stringObjectMap;
    }



    private Map<String, Object> coverSendGoodsInfo(Map<String, Object> map, SgSendgoodsReDomain sg) {
        // tranType: an empty value is treated as "0". Any value other than "1" becomes the fixed
        // text of the default branch, and "1" stays "1". contractType "00" and "zy00" get labels;
        // any other value shows as unknow followed by the value, and null shows as unknow:null.
        String tranType = StringUtils.isEmpty(sg.getTranType()) ? "0" : sg.getTranType();
        String contractType = sg.getContractType();
        String dataState = String.valueOf(sg.getDataState());
        switch (tranType) {
            case "1":
                map.put("tranType", "1");
                break;
            default:
                map.put("tranType", "示例商城配送");
                break;
        }
        switch (null == contractType ? "" : contractType) {
            case "00":
                map.put("contractType", "加盟店");
                break;
            case "zy00":
                map.put("contractType", "直营店");
                break;
            default:
                map.put("contractType", "unknow:" + contractType);
                break;
        }
        // dataState is compared as text, so a null state becomes "null" through String.valueOf and
        // falls to the default label, which repeats the map's current value.
        switch (dataState) {
            case "-1":
                map.put("dataState", "已取消");
                break;
            case "2":
                map.put("dataState", "已发货");
                break;
            case "3":
                map.put("dataState", "待收货");
                break;
            case "4":
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "unknow:" + map.get("dataState"));
                break;
        }
        return map;
    }

    /**
     * 合同余数数量修改以及校验
     */
    public HtmlJsonReBean checkContractNum(HttpServletRequest request, SgOccontractReDomain sgOccontractReDomain, Map<String, Object> map) {
        // Validates one pooled order's requested shipment lines against the stored order lines in
        // map, which is keyed by sku code plus settlement entries keyed by settlement type, and
        // fills each line's prices and money. The caller reads the totals written onto
        // sgOccontractReDomain at the end and tests the returned bean's sysRecode for "error".
        // Both the request lines and the map entries are changed in place.
        BigDecimal goodsNum=BigDecimal.ZERO;
        BigDecimal contractGoodsMoney=BigDecimal.ZERO;
        BigDecimal contractGoodsInMoney=BigDecimal.ZERO;
        BigDecimal sMoney=BigDecimal.ZERO;
        BigDecimal syMoney=BigDecimal.ZERO;
        // A settlement stored under the key "SETT_BLACE" supplies a percentage in
        // contractSettlOpemo. Example: "95" gives gMoney 0.95; without one, gMoney stays 1 and no
        // discounted price is set. Dividing by 100 always gives a terminating decimal, so divide
        // needs no rounding mode.
        OcContractSettlDomain settlDomain= (OcContractSettlDomain)map.get("SETT_BLACE");
        BigDecimal gMoney=BigDecimal.ONE;
        if(null!=settlDomain && StringUtils.isNotBlank(settlDomain.getContractSettlOpemo())){
            gMoney = new BigDecimal(settlDomain.getContractSettlOpemo());
            gMoney=gMoney.divide(new BigDecimal(100));
        }
        int i=0;
        int j=0;
        int k=0;
        for(SgOccontractGoodsDomain goodsDomain:sgOccontractReDomain.getSgOccontractGoodsDomainList()){
            i+=10;
            goodsDomain.setGoodsSpec2(String.valueOf(i));
            if("1".equals(goodsDomain.getContractGoodsGtype())){
                continue;
            }
            ++k;
            // The stored line for the sku must be in map; both callers build map only from stored
            // lines that are not gtype "1", matching the skip above.
            SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain)map.get(goodsDomain.getSkuCode());
            if(null==ocContractGoodsDomain){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.ocContractGoodsDomain", goodsDomain.getSkuCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsMoney())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.contractGoodsMoney", "skuCode:" + goodsDomain.getSkuCode() + "contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额为空");
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhweight())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.contractGoodsMoney", "skuCode:" + goodsDomain.getSkuCode() + "contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "交易金额为空");
            }
            if(null==goodsDomain.getGoodsNum() || "".equals(goodsDomain.getGoodsNum())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode() + "," + goodsDomain.getGoodsNum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "申请发货数量为空");
            }

            if(null==ocContractGoodsDomain.getGoodsCamount() || "".equals(ocContractGoodsDomain.getGoodsCamount())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单选购数据错误");
            }

            // Stock check: the first store row for the requested line's warehouse and goods number
            // must offer at least the requested quantity. Example: a request of 5 against a supply
            // of 4 is rejected.
            SupQueryResult<WhStoreSkuReDomain> queryResult = whStoreGoodsService.queryStoreSkuPage(new HashMap<String, Object>() {
                {
                    put("warehouseCode", goodsDomain.getWarehouseCode());
                    put("goodsNo", goodsDomain.getGoodsNo());
                }
            });
            if(EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())){
                this.logger.error(CODE + ".shipmentRequest.checkStoreSku", goodsDomain.getWarehouseCode() + "," + goodsDomain.getGoodsNo());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发货仓库数据异常");
            }
            if(goodsDomain.getGoodsNum().compareTo(queryResult.getList().get(0).getGoodsSupplynum())==1){
                this.logger.error(CODE + ".shipmentRequest.checkStoreSkuNum", goodsDomain.getGoodsNum()+","+queryResult.getList().get(0).getGoodsSupplynum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发货数量不得大于仓库可供数量");
            }


            if(null==ocContractGoodsDomain.getPricesetNprice() || "".equals(ocContractGoodsDomain.getPricesetNprice()) || null == ocContractGoodsDomain.getContractGoodsPrice() || "".equals(ocContractGoodsDomain.getContractGoodsPrice())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum1", ocContractGoodsDomain.getPricesetNprice() + "," + ocContractGoodsDomain.getContractGoodsPrice());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据错误");
            }


            // Null sent or refunded quantities on the stored line are set to zero in the map entry
            // itself, which the closing check below also reads.
            if(null==ocContractGoodsDomain.getContractGoodsSendnum() || "".equals(ocContractGoodsDomain.getContractGoodsSendnum())){
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }if(null==ocContractGoodsDomain.getContractGoodsRefnum() || "".equals(ocContractGoodsDomain.getContractGoodsRefnum())){
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            goodsDomain.setGoodsDay(ocContractGoodsDomain.getGoodsDay());
            // Remaining quantity = ordered − (sent + refunded). Example: ordered 10, sent 4 and
            // refunded 1 leave 5. A request of 5 closes the line, 3 is partial, 6 fails with
            // 结余数量不足1, and a remaining 0 fails with 结余数量不足.
            BigDecimal balanceNum = ocContractGoodsDomain.getGoodsCamount().subtract(ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum()));
            this.logger.debug(CODE + ".shipmentRequest.makeContractNum1", balanceNum);
            if(balanceNum.compareTo(BigDecimal.ZERO)<=0){
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", balanceNum);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结余数量不足");
            }
            if(balanceNum.compareTo(goodsDomain.getGoodsNum())<0){
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", balanceNum+","+goodsDomain.getGoodsNum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结余数量不足1");
            }

            // Prices always come from the stored line, and goodsAhnum too when the stored one is
            // non-empty, so client values for these fields are replaced.
            goodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
            goodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
            if(!EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhnum())){
                goodsDomain.setGoodsAhnum(ocContractGoodsDomain.getGoodsAhnum());
            }
            // The request must carry goodsAhweight and, after the copy above, goodsAhnum, or the
            // line fails. contractGoodsInmoney = quantity × pricesetNprice.
            if(!EmptyUtil.isEmpty(goodsDomain.getGoodsAhweight()) && !EmptyUtil.isEmpty(goodsDomain.getGoodsAhnum())){
                goodsDomain.setContractGoodsInmoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getPricesetNprice()));
                // A request for exactly the remaining quantity takes the stored totals minus what
                // earlier shipments used, so any rounding remainder goes to the last shipment.
                // Example: price 3.33, ordered 3, money 10.00 and already sent 2 mean 6.66 used,
                // so this line gets 3.34 rather than 3.33. The stored money and goodsAhweight must
                // each exceed the used amounts.
                if(balanceNum.compareTo(goodsDomain.getGoodsNum())==0){
                    //用户确认使用数量
                    BigDecimal userNum=ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum());
                    //付款金额
                    BigDecimal goodsMoney = userNum.multiply(goodsDomain.getContractGoodsPrice());
                    //交易金额
                    BigDecimal aMoney=userNum.multiply(goodsDomain.getGoodsAhnum());
                    if(ocContractGoodsDomain.getContractGoodsMoney().compareTo(goodsMoney)<=0){
                        this.logger.error(CODE + ".shipmentRequest.userNum", "goodsMoney:"+goodsMoney+"contractGoodsMoney:"+ocContractGoodsDomain.getContractGoodsMoney()+"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结算金额错误");
                    }
                    if(ocContractGoodsDomain.getGoodsAhweight().compareTo(aMoney)<=0){
                        this.logger.error(CODE + ".shipmentRequest.userNum", "aMoney:"+aMoney+"contractGoodsMoney:"+ocContractGoodsDomain.getContractGoodsMoney()+"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"交易金额错误");
                    }
                    goodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney().subtract(goodsMoney));
                    goodsDomain.setGoodsAhweight(ocContractGoodsDomain.getGoodsAhweight().subtract(aMoney));
                }else{
                    // Partial shipments price the line as quantity × unit value at six decimals
                    // with rounding mode 4, the value of ROUND_HALF_UP.
                    goodsDomain.setContractGoodsMoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getContractGoodsPrice()).setScale(6, 4));
                    goodsDomain.setGoodsAhweight(goodsDomain.getGoodsNum().multiply(goodsDomain.getGoodsAhnum()).setScale(6, 4));
                }
            }else{
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(goodsDomain));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"交易单价或交易金额错误");
            }
            goodsDomain.setTenantCode(this.getTenantCode(request));
            goodsNum=goodsNum.add(goodsDomain.getGoodsNum());
            contractGoodsInMoney=contractGoodsInMoney.add(goodsDomain.getContractGoodsInmoney());
            contractGoodsMoney = contractGoodsMoney.add(goodsDomain.getContractGoodsMoney());
            sMoney = sMoney.add(goodsDomain.getGoodsAhweight());
            // For contractBlance "1", each checked sku is removed from map, so afterwards map
            // holds only the stored lines not in this request plus the non-goods entries.
            if("1".equals(sgOccontractReDomain.getContractBlance())){
                if(balanceNum.compareTo(goodsDomain.getGoodsNum())==0){
                    j=j+1;
                }

                map.remove(goodsDomain.getSkuCode());
            }
            // goodsCamount on the request line is set to the requested quantity.
            goodsDomain.setGoodsCamount(goodsDomain.getGoodsNum());
            // Example: gMoney 0.95 and price 100 give contractGoodsPefprice 100 × 0.05 = 5.00, at
            // two decimals rounded half up.
            if(gMoney.compareTo(BigDecimal.ONE)<0){
                this.logger.debug("gMoney--", gMoney);
                //优惠后的价格
                goodsDomain.setContractGoodsPefprice(goodsDomain.getContractGoodsPrice().multiply(BigDecimal.ONE.subtract(gMoney)).setScale(2, 4));
            }

        }

        this.logger.error("contractBlance====",JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomain)+"j"+j);
        Boolean conduct = true;
        // The closing branch runs only for contractBlance "1" and only when every checked line
        // used up its remaining quantity (k equals j).
        if("1".equals(sgOccontractReDomain.getContractBlance()) && k==j){
            if(MapUtil.isNotEmpty(map)){
                // Each remaining entry must be a stored line with an ordered quantity whose sent
                // plus refunded does not exceed it. The first entry not fully used sets conduct to
                // false and ends the loop, which skips the amount transfer below.
                for(String key:map.keySet()){
                    SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain)map.get(key);
                    if(null==ocContractGoodsDomain || EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsCamount())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum", map);
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据错误");
                    }
                    if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())){
                        ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
                    }if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsRefnum())){
                        ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    BigDecimal surplNum = ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum());
                    if(ocContractGoodsDomain.getGoodsCamount().compareTo(surplNum)<0){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomain));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发货单发货数量错误");
                    }
                    if(ocContractGoodsDomain.getGoodsCamount().compareTo(surplNum)!=0){
                        conduct = false;
                        break;
                    }
                }
            }
            this.logger.error("conduct======",conduct);
            // With all quantities of the order used up, the amount still held for it is gathered
            // into allMoney from the payment record and the credit ledger, and is transferred when
            // positive.
            if(conduct){
                BigDecimal allMoney = BigDecimal.ZERO;
                // vd 用户虚拟账户
                List<VdFaccountInfo> vdFaccountInfos = vdFaccountOuterService.queryOuterFaccount(sgOccontractReDomain.getMemberBcode(),"101",sgOccontractReDomain.getTenantCode());
                if(ListUtil.isEmpty(vdFaccountInfos) || ListUtil.isEmpty(vdFaccountInfos.get(0).getSubsetList())){
                    this.logger.error(CODE + ".shipmentRequest.makeContractNum.vdFaccountInfos", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomain) );
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户不存在");
                }
                VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);

                Map<String,Object> sendMap = new HashMap<>();
                sendMap.put("tenantCode",vdFaccountInfo.getTenantCode());
                sendMap.put("faccountOuterNo",vdFaccountInfo.getFaccountOuterNo());
                sendMap.put("businessOrderno",sgOccontractReDomain.getContractBillcode());
                // 获取vd 收款订单
                SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDt = vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                Boolean typeFlag = false;
                if(null == vdFaccountOuterDt || ListUtil.isEmpty(vdFaccountOuterDt.getList())){
                    sendMap.remove("businessOrderno");
                    sendMap.put("businessType","20");
                    sendMap.put("paymentOrderMemo","15="+sgOccontractReDomain.getContractBillcode());
                    vdFaccountOuterDt = vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                    if(null == vdFaccountOuterDt || ListUtil.isEmpty(vdFaccountOuterDt.getList())){
                        sendMap.put("paymentOrderMemo",sgOccontractReDomain.getContractBillcode());
                        vdFaccountOuterDt = vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                    }
                    typeFlag = true;
                }
                // 获取授信支出流水
                this.logger.info("sendMap=====1",sendMap);
                // sendMap is cleared and reused for the credit ledger query, which is tied to this
                // member and bill code.
                sendMap.clear();
                sendMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
                sendMap.put("userinfoCode",sgOccontractReDomain.getMemberBcode());     //用户ID
                sendMap.put("rechargeType", "8");     //充值类型
                sendMap.put("rechargeUrl1","ocContract");       //类型
                sendMap.put("urechargelistDir","1");       //支出
                sendMap.put("rechargeUrl3",sgOccontractReDomain.getContractBillcode());     //合同单号
                SupQueryResult<CrpUrechargelistReDomain> urechargelistReDomainSup = crpUrechargelistService.queryCrpUrechargelistPage(sendMap);

                Map<String,Object> settMap = new HashMap<>();
                settMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
                settMap.put("memberBcode",sgOccontractReDomain.getMemberBcode());
                settMap.put("contractBillcode",sgOccontractReDomain.getContractBillcode());
                // Payment part: the record's order amount, unless a VD settlement in dataState 2
                // exists, in which case its paid minus refunded money is used instead, and that
                // difference may not be negative. Example: paid 150 and refunded 30 add 120.
                if(null != vdFaccountOuterDt && ListUtil.isNotEmpty(vdFaccountOuterDt.getList())){
                    VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain = vdFaccountOuterDt.getList().get(0);
                    // 订单应付金额
                    BigDecimal amount = vdFaccountOuterDtReDomain.getOrderAmount();
                    BigDecimal allAmount = BigDecimal.ZERO;                         // 总共应付金额
                    if(null == vdFaccountInfo.getFaccountAmount() || "".equals(vdFaccountInfo.getFaccountAmount()) ){
                        vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
                    }
                    settMap.put("contractSettlBlance","VD");
                    settMap.put("dataState",2);
                    SupQueryResult<OcContractSettlDomain> supQueryResult = ocContractService.queryContractSettlPage(settMap);
                    if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                        OcContractSettlDomain ocContractSettlDomain = supQueryResult.getList().get(0);
                        if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlPmoney())){
                            ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlRmoney())){
                            ocContractSettlDomain.setContractSettlRmoney(BigDecimal.ZERO);
                        }
                        if(ocContractSettlDomain.getContractSettlPmoney().compareTo(ocContractSettlDomain.getContractSettlRmoney())<0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum.VD.contractSettlPmoney", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain) );
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"金额错误");
                        }
                        BigDecimal rMoney = ocContractSettlDomain.getContractSettlPmoney().subtract(ocContractSettlDomain.getContractSettlRmoney());
                        amount = rMoney;
                    }

                    allMoney = allMoney.add(amount);
                }
                // Credit part: rechargeUrl4 holds the amount as text, and rechargeName8 holds the
                // id of a recharge record that must exist. A CRP settlement in dataState 2
                // replaces the amount with its paid minus refunded money. Example: VD 120 plus CRP
                // "80" gives allMoney 200.
                if(null != urechargelistReDomainSup && ListUtil.isNotEmpty(urechargelistReDomainSup.getList())){
                    CrpUrechargelistReDomain crpUrechargelistReDomain = urechargelistReDomainSup.getList().get(0);
                    String rechargeUrl4 = crpUrechargelistReDomain.getRechargeUrl4();
                    if(StringUtils.isBlank(rechargeUrl4) || StringUtils.isBlank(crpUrechargelistReDomain.getRechargeName8())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.rechargeUrl4", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain) );
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"授信流水数据错误");
                    }
                    // rechargeName8 is parsed with Integer.valueOf, so non-numeric text throws.
                    CrpRechargeReDomain crpRechargeReDomain = crpRechargeService.getCrpRecharge(Integer.valueOf(crpUrechargelistReDomain.getRechargeName8()));
                    if(crpRechargeReDomain==null){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.crpRechargeReDomain", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain) );
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"授信规则流水数据错误1");
                    }

                    settMap.put("contractSettlBlance","CRP");
                    settMap.put("dataState",2);
                    SupQueryResult<OcContractSettlDomain> supQueryResult = ocContractService.queryContractSettlPage(settMap);
                    if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                        OcContractSettlDomain ocContractSettlDomain = supQueryResult.getList().get(0);
                        if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlPmoney())){
                            ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlRmoney())){
                            ocContractSettlDomain.setContractSettlRmoney(BigDecimal.ZERO);
                        }
                        if(ocContractSettlDomain.getContractSettlPmoney().compareTo(ocContractSettlDomain.getContractSettlRmoney())<0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum..CRP.contractSettlPmoney", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain) );
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"金额错误1");
                        }
                        BigDecimal cMoney = ocContractSettlDomain.getContractSettlPmoney().subtract(ocContractSettlDomain.getContractSettlRmoney());
                        rechargeUrl4 = cMoney.toString();
                        crpUrechargelistReDomain.setRechargeUrl4(rechargeUrl4);
                    }

                    allMoney = allMoney.add(new BigDecimal(rechargeUrl4));
                }
                // 预付款退款
                String field = sgOccontractReDomain.getTenantCode().concat("-").concat("3-vd_transaction_type_thre");
                // The setting is read from the distributed map DdFalgSetting-key under the tenant
                // code, a dash and the same text as DD_VD_SETING; only a non-blank value enables
                // the call below.
                String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
                if (StringUtils.isNotBlank(cds)) {
                    // 退款方式 DMS
                    Map<String, Object> crpMap = new HashMap<>();
                    crpMap.put("userinfoCode",sgOccontractReDomain.getMemberBcode());   //用户账号
                    crpMap.put("refundType", "dms");     //退款方式
                    crpMap.put("VdCrpMoney", allMoney);     //付款总额
                    crpMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
                    crpMap.put("rechargeType","0");     //充值类型
                    crpMap.put("rechargeName10", "3");     //充值用途 预付款
                    crpMap.put("rechargeState",3);     //充值状态
                    crpMap.put("rechargeSort","3");     //充值顺序
                    crpMap.put("order", true);

                    crpMap.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");      //先过期的授信优先，再按授信ID排序
                    // When the service answers with data other than "success", that data is parsed
                    // as the new amount to transfer. Example: "50.00" makes allMoney 50.00. An
                    // error code or empty data aborts with 数据错误.
                    HtmlJsonReBean htmlJsonRe = crpRechargeService.updateBmoneyCrpTobeReturn(crpMap);

                    this.logger.info(CODE + "htmlJsonRe=====", JsonUtil.buildNormalBinder().toJson(htmlJsonRe));
                    if (EmptyUtil.isEmpty(htmlJsonRe) || "error".equals(htmlJsonRe.getSysRecode()) || EmptyUtil.isEmpty(htmlJsonRe.getDataObj())) {
                        this.logger.error(CODE + ".updateSendRefundRepaymentByCrp.htmlJsonReBean.error", "htmlJsonReBean:" + JsonUtil.buildNonDefaultBinder().toJson(htmlJsonRe) + "crpMap:" + JsonUtil.buildNonDefaultBinder().toJson(crpMap));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
                    }
                    if(!"success".equals(htmlJsonRe.getDataObj())){
                        allMoney = new BigDecimal(htmlJsonRe.getDataObj().toString());
                    }

                }

                // A transfer is made only for a positive amount. flag is set true just above, so
                // the transfer's user is memberCode, and its single list line goes to memberBcode
                // for the full amount with list type "01".
                if(allMoney.compareTo(BigDecimal.ZERO)>0){
                    boolean flag = true;
                    String payType = "28";      // 预付款退款-授信预付款
                    TaTransferaBean taTransferaBean = new TaTransferaBean();
                    taTransferaBean.setTenantCode(sgOccontractReDomain.getTenantCode());
                    taTransferaBean.setTransferaMoney(allMoney);
                    taTransferaBean.setTransferaName(sgOccontractReDomain.getContractBillcode());
                    taTransferaBean.setTransferaRemark(sgOccontractReDomain.getContractBillcode());
                    taTransferaBean.setTransferaType(payType);
                    taTransferaBean.setTransferaOpcode(sgOccontractReDomain.getContractBillcode());

                    if(flag){
                        taTransferaBean.setUserinfoCode(sgOccontractReDomain.getMemberCode());
                    }else{
                        taTransferaBean.setUserinfoCode(sgOccontractReDomain.getMemberBcode());
                    }

                    List<TaTransferaListBean> taTransferaListBeanList=new ArrayList<TaTransferaListBean>();
                    taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);

                    TaTransferaListBean taTransferaListBean=new TaTransferaListBean();
                    if(flag){
                        taTransferaListBean.setTransferaListUcode(sgOccontractReDomain.getMemberBcode());
                    }else{
                        taTransferaListBean.setTransferaListUcode(sgOccontractReDomain.getMemberCode());
                    }
                    taTransferaListBean.setTransferaListMoney(allMoney);
                    taTransferaListBean.setTransferaListRemark(sgOccontractReDomain.getContractBillcode());
                    taTransferaListBean.setTransferaListFtype("01");
                    taTransferaListBeanList.add(taTransferaListBean);
                    HtmlJsonReBean htmlJsonReBean = taTransferaService.saveTransferaBeanOne(taTransferaBean);
                    this.logger.error("htmlJsonReBean", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                    // The transfer counts as done only with sysRecode "success", non-empty data,
                    // and data that parses to an OcReorderDomain whose isError is false.
                    if (null == htmlJsonReBean || !"success".equals(htmlJsonReBean.getSysRecode())) {
                        this.logger.error(CODE + ".htmlJsonReBean.saveTaTransfera.str", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "预付款退款错误");
                    }
                    Object data = htmlJsonReBean.getDataObj();
                    if (EmptyUtil.isEmpty(data)) {
                        this.logger.error(CODE + ".htmlJsonReBean.saveTaTransfera.data", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "预付款退款错误1");
                    }
                    OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(data.toString(), OcReorderDomain.class);
                    if (null == ocReorderDomain || ocReorderDomain.isError()) {
                        this.logger.error(CODE + ".htmlJsonReBean.saveTaTransfera.str", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "预付款退款错误2");
                    }
                }
            }
        }
        // Totals written back for the caller: goodsNum and dataBnum get the quantity sum,
        // contractMoney and goodsMoney the money sum, dataBmoney and goodsPmbillno (as text) the
        // goodsAhweight sum, and contractInmoney the pricesetNprice-based sum.
        sgOccontractReDomain.setGoodsNum(goodsNum);
        sgOccontractReDomain.setDataBnum(goodsNum);
        sgOccontractReDomain.setTenantCode(this.getTenantCode(request));
        sgOccontractReDomain.setContractMoney(contractGoodsMoney);
        sgOccontractReDomain.setGoodsMoney(contractGoodsMoney);
        sgOccontractReDomain.setDataBmoney(sMoney);
        sgOccontractReDomain.setGoodsPmbillno(sMoney.toString());
        sgOccontractReDomain.setContractInmoney(contractGoodsInMoney);
        this.logger.debug(CODE + ".shipmentRequest.ocContractDomain---", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
        return new HtmlJsonReBean("success");
    }

    public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPageNew(HttpServletRequest request) {
        // Public but carries no request mapping; sendManySgOccontractSendgoodsPlus calls it to
        // count the matching store rows for the same request.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = new SupQueryResult<WhStoreSkuReDomain>();
        // With exportFlag "true", the async export starts under wh.whStoreGoods.queryStoreSkuPage
        // and an empty result is returned.
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            String fileName = "WarehouseInventory";
            if (EmptyUtil.isEmpty(param.get("excelTemplate"))) {
                param.put("excelTemplate", "WarehouseInventory");
            }
            logger.error(CODE + ".queryStoreSkuPageNew.param", param.toString() + "==fileName==" + fileName);
            exportExcelAsy(param, request, fileName, "wh.whStoreGoods.queryStoreSkuPage");
            return whStoreSkuReDomainSupQueryResult;
        } else {

            whStoreSkuReDomainSupQueryResult = whStoreGoodsService.queryStoreSkuPage(param);

            if (ListUtil.isNotEmpty(whStoreSkuReDomainSupQueryResult.getList())) {

                // One map is reused per store row with skuNo changed each time; tenant and member
                // code come from the request.
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", getTenantCode(request));
                map.put("memberCode", getTeananMemberCode(request));

                for (WhStoreSkuReDomain whStoreSkuReDomain : whStoreSkuReDomainSupQueryResult.getList()) {
                    map.put("skuNo", whStoreSkuReDomain.getSkuNo());
                    SupQueryResult<RsSkuReDomain> rsSkuReDomainSupQueryResult = rsSkuService.querySkuPage(map);

                    if (ListUtil.isNotEmpty(rsSkuReDomainSupQueryResult.getList())) {
                        RsSkuReDomain rsSkuReDomain = rsSkuReDomainSupQueryResult.getList().get(0);
                        // Only the first sku match is read, and goods type "00" labels the row 平台.
                        if ("00".equals(rsSkuReDomain.getGoodsType())) {
                            whStoreSkuReDomain.setAttribute("平台");
                        }
                    }

                    UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(whStoreSkuReDomain.getMemberBcode(), whStoreSkuReDomain.getTenantCode());
                    if (null != userinfo) {
                        // storeFlag is "0" when the user's quality type name contains 直营店 and "1"
                        // otherwise; rows whose user is not found keep their storeFlag.
                        if (StringUtils.isNotBlank(userinfo.getQualityQtypeName()) && userinfo.getQualityQtypeName().contains("直营店")) {
                            whStoreSkuReDomain.setStoreFlag("0");
                        } else {
                            whStoreSkuReDomain.setStoreFlag("1");
                        }
                    }
                }
            }
            return whStoreSkuReDomainSupQueryResult;
        }
    }

    /**
     * 多订单合并发货 验证版
     */
    @RequestMapping(value = "sendManySgOccontractSendgoodsPlus.json", name = "多订单合并发货验证版")
    @ResponseBody
    public HtmlJsonReBean sendManySgOccontractSendgoodsPlus(HttpServletRequest request, String paramStr, String warehouseCode, String skuCode) {
        // Both warehouseCode and skuCode must be present. The store query below is built from the
        // same request, so these parameters also shape the count it returns.
        if (StringUtils.isEmpty(warehouseCode) || StringUtils.isEmpty(skuCode)) {
            logger.error(CODE + ".sendManySgOccontractSendgoodsPlus", "warehouseCode & skuCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选择仓库信息有误！");
        }
        SupQueryResult<WhStoreSkuReDomain> whStoreSkuReDomainSupQueryResult = queryStoreSkuPageNew(request);
        long skuNub = whStoreSkuReDomainSupQueryResult.getTotal();
        // Only a total of at least one matching store row lets the merge go on to
        // sendManySgOccontractSendgoods with the same request.
        if (skuNub >= 1) {
            return sendManySgOccontractSendgoods(request, paramStr);
        }
        logger.error(CODE + ".sendManySgOccontractSendgoodsPlus", "skuNub is error");
        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "选择商品数量有误！");
    }

    @RequestMapping(value = "checkStoreGoodsBySap.json", name = "校验SAP库存")
    @ResponseBody
    public HtmlJsonReBean checkStoreGoodsBySap(HttpServletRequest request, String paramStr) {
        logger.error(CODE + ".checkStoreGoodsBySap", paramStr);
        if (StringUtils.isBlank(paramStr)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
        }
        HtmlJsonReBean htmlJsonReBean = whStoreGoodsService.checkStoreGoodsBySap(paramStr);
        // The service's dataObj holds a JSON-encoded HtmlJsonReBean, which is decoded and returned
        // in place of the wrapper.
        return JsonUtil.buildNormalBinder().getJsonToObject((String) htmlJsonReBean.getDataObj(), HtmlJsonReBean.class);
    }


    /**
     * 多订单合并发货服务主入口
     */
    @RequestMapping(value = "sendManySgOccontractSendgoods.json", name = "多订单合并发货")
    @ResponseBody
    public HtmlJsonReBean sendManySgOccontractSendgoods(HttpServletRequest request, String paramStr) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".sendManySgOccontractSendgoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // paramStr is a JSON list of pooled orders, each with requested goods lines. Every order
        // is validated by checkContractNum, and the results are merged into a single shipment
        // request.
        List<SgOccontractReDomain> sgOccontractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgOccontractReDomain.class);
        BigDecimal sgNum = BigDecimal.ZERO;
        BigDecimal sgContractMoney = BigDecimal.ZERO;
        BigDecimal sgContractInMoney = BigDecimal.ZERO;
        BigDecimal sgDataBMoney = BigDecimal.ZERO;
        List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<>();
        SgOccontractReDomain sgOccontractRe = new SgOccontractReDomain();

        if (ListUtil.isEmpty(sgOccontractReDomainList)) {
            logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomainList", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        logger.error("sgOccontractReDomainList----", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomainList));

        if (ListUtil.isNotEmpty(sgOccontractReDomainList)) {
            for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
                if (StringUtils.isBlank(sgOccontractReDomain.getContractBillcode()) || ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
                    logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomain", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
                }
                Map<String, Object> map = new HashMap<>();
                map.put("tenantCode", getTenantCode(request));
                map.put("contractBillcode", sgOccontractReDomain.getContractBillcode());

                // The stored pool record for the bill code and tenant is the reference, and only
                // its first match is used.
                SupQueryResult<SgOccontractReDomain> supQueryResult = sgOccontractService.queryOccontractReDomainPage(map);
                if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
                    logger.error(CODE + ".sendManySgOccontractSendgoods", "supQueryResult is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
                }
                SgOccontractReDomain sgOccontractReDomain1 = supQueryResult.getList().get(0);
                if (ListUtil.isEmpty(sgOccontractReDomain1.getSgOccontractGoodsDomainList())) {
                    logger.error(CODE + ".sendManySgOccontractSendgoods", "sgOccontractGoodsDomainList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
                }
                Map<String, Object> map1 = new HashMap<>();
                // Stored lines of gtype "1" are left out of map. Every other line passes
                // makeWareHouse, which rewrites its company, factory and warehouse properties, and
                // is keyed by sku code.
                for (SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain1.getSgOccontractGoodsDomainList()) {
                    if ("1".equals(goodsDomain.getContractGoodsGtype())) {
                    } else {
                        String str = makeWareHouse(goodsDomain);

                        logger.debug("-------工厂,仓库====", goodsDomain.getGoodsProperty2() + "," + goodsDomain.getGoodsProperty3());
                        if (StringUtils.isNotBlank(str)) {
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
                        }
                        map1.put(goodsDomain.getSkuCode(), goodsDomain);
                    }
                }

                if (null != sgOccontractReDomain1.getContractPaygmoney() && ""
                        .equals(sgOccontractReDomain1.getContractPaygmoney())
                        && sgOccontractReDomain1.getContractPaygmoney().compareTo(BigDecimal.ZERO) > 0) {
                    map1.put("gPayMoney", sgOccontractReDomain1.getContractPaygmoney());

                }
                // Settlements join the same map under their settlement type, which is where
                // checkContractNum looks for them.
                if (ListUtil.isNotEmpty(sgOccontractReDomain1.getSgOccontractSettlDomainList())) {
                    for (SgOccontractSettlDomain settlDomain : sgOccontractReDomain1.getSgOccontractSettlDomainList()) {
                        map1.put(settlDomain.getContractSettlBlance(), settlDomain);
                    }
                }
                // The first order that fails validation returns its error, and nothing is saved.
                HtmlJsonReBean htmlJson = checkContractNum(request, sgOccontractReDomain, map1);
                if ("error".equals(htmlJson.getSysRecode())) {
                    return htmlJson;
                }
                // The totals add the values that checkContractNum wrote back onto each request
                // order.
                sgOccontractGoodsDomainList.addAll(sgOccontractReDomain.getSgOccontractGoodsDomainList());
                sgNum = sgNum.add(sgOccontractReDomain.getGoodsNum());
                sgContractMoney = sgContractMoney.add(sgOccontractReDomain.getContractMoney());
                sgContractInMoney = sgContractInMoney.add(sgOccontractReDomain.getContractInmoney());
                sgDataBMoney = sgDataBMoney.add(sgOccontractReDomain.getDataBmoney());
            }
        }
        try {
            // The merged request starts as a copy of the first order, so its header fields come
            // from that order. An exception in the copy is printed, and the request continues with
            // whatever fields were set.
            BeanUtils.copyAllPropertys(sgOccontractRe, sgOccontractReDomainList.get(0));
            sgOccontractRe.setGoodsNum(sgNum);
            sgOccontractRe.setContractMoney(sgContractMoney);
            sgOccontractRe.setContractInmoney(sgContractInMoney);
            sgOccontractRe.setDataBnum(sgNum);
            sgOccontractRe.setTenantCode(getTenantCode(request));
            sgOccontractRe.setGoodsMoney(sgContractMoney);
            sgOccontractRe.setDataBmoney(sgDataBMoney);
            sgOccontractRe.setGoodsPmbillno(sgDataBMoney.toString());

        } catch (Exception e) {
            e.printStackTrace();
        }
        sgOccontractRe.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
        // Remark, supplier name and package remark come from separate request parameters.
        sgOccontractRe.setContractRemark(request.getParameter("sendgoodsRemark"));
        sgOccontractRe.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
        sgOccontractRe.setPackageRemark(request.getParameter("packageRemark"));
        HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSaveManyPoolSendgoods(sgOccontractRe);

        return htmlJsonReBean;
    }


	/**
	 * Groups the submitted entries by bill code, so repeated entries for one order become one, and
	 * enforces the merge rules. It then validates and merges like sendManySgOccontractSendgoods,
	 * and also joins the bill codes into the merged request.
	 */
	@RequestMapping(value = "sendManySgOccontractSendgoodsToStr.json", name = "新多订单合并发货")
	@ResponseBody
	public HtmlJsonReBean sendManySgOccontractSendgoodsToStr(HttpServletRequest request, String paramStr) {

		if (StringUtils.isEmpty(paramStr)) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<SgOccontractReDomain> sgOccontractReDomainList = JsonUtil.buildNormalBinder().getJsonToList(paramStr, SgOccontractReDomain.class);
		Map<String, List<SgOccontractReDomain>> sgOcMap = new HashMap<>();
		List<SgOccontractReDomain> sgOccontractReDomains = null;
		Map<String, List<SgOccontractReDomain>> sgBmemberMap = new HashMap<>();  //合并同一个用户订单信息
		List<SgOccontractReDomain> sgOccontractBmember = null;

		if (ListUtil.isEmpty(sgOccontractReDomainList)) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr", "param1 is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		Boolean noFlag = false;
		Boolean spFlag = false;
		Map<String, Object> isMap = new HashMap<>();
		// Bill-number rule: a goodsPbillno longer than 3 characters that starts with "IS" marks a
		// project entry and is collected in isMap. A blank or short one marks a plain entry, and a
		// longer one with any other prefix marks neither.
		for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomainList) {
			//前缀不一样不能合单
			if (StringUtils.isNotBlank(sgOccontractReDomain.getGoodsPbillno()) && sgOccontractReDomain.getGoodsPbillno().length() > 3) {
				String no = sgOccontractReDomain.getGoodsPbillno().substring(0, 2);
				if ("IS".equals(no)) {
					noFlag = true;
					isMap.put(sgOccontractReDomain.getGoodsPbillno(), sgOccontractReDomain.getGoodsPbillno());
				}
			} else {
				spFlag = true;
			}
			//按订单
			sgOccontractReDomains = sgOcMap.get(sgOccontractReDomain.getContractBillcode());
			if (ListUtil.isEmpty(sgOccontractReDomains)) {
				sgOccontractReDomains = new ArrayList<>();
				sgOcMap.put(sgOccontractReDomain.getContractBillcode(), sgOccontractReDomains);
			}
			sgOccontractReDomains.add(sgOccontractReDomain);

			//按用户
			sgOccontractBmember = sgBmemberMap.get(sgOccontractReDomain.getMemberBcode());
			if (ListUtil.isEmpty(sgOccontractBmember)) {
				sgOccontractBmember = new ArrayList<>();
				sgBmemberMap.put(sgOccontractReDomain.getMemberBcode(), sgOccontractBmember);
			}
			sgOccontractBmember.add(sgOccontractReDomain);
		}
		// All entries must share one memberBcode; entries with a null memberBcode group under the
		// null key.
		if (MapUtil.isEmpty(sgBmemberMap) || sgBmemberMap.size() > 1) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.", JsonUtil.buildNormalBinder().toJson(sgBmemberMap));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请提交同一用户订单");
		}

		// Project and plain entries cannot be mixed, project entries must share one bill number,
		// and at most 10 distinct bill codes may be merged.
		if (noFlag && spFlag) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.spFlag", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainList));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "项目订单和普通订单不能合并");
		}
		if (MapUtil.isNotEmpty(isMap) && isMap.size() > 1) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.isMap", JsonUtil.buildNormalBinder().toJson(isMap));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "请提交同一项目订单");
		}
		isMap.clear();

		if (MapUtil.isEmpty(sgOcMap)) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.", JsonUtil.buildNormalBinder().toJson(sgOccontractReDomainList));
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
		} else if (sgOcMap.size() > 10) {
			logger.error(CODE + ".sendManySgOccontractSendgoodsToStr.sgOccontractReDomains");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "合并不同订单不能超过十个");
		}
		List<SgOccontractReDomain> sgOccontractReDomains1 = new ArrayList<>();
		if (MapUtil.isNotEmpty(sgOcMap)) {
			// HashMap iteration order is unspecified, so the merged orders and the joined bill
			// codes need not follow the input order.
			for (String sgKey : sgOcMap.keySet()) {
				List<SgOccontractReDomain> list = sgOcMap.get(sgKey);
				SgOccontractReDomain sgOccontractReDomain = new SgOccontractReDomain();

				List<SgOccontractGoodsDomain> domains = new ArrayList<>();
				try {
					//按订单号赋值合同
					BeanUtils.copyAllPropertysNotNull(sgOccontractReDomain, list.get(0));
					sgOccontractReDomain.setSgOccontractGoodsDomainList(null);
				} catch (Exception e) {
					e.printStackTrace();
				}
				//按订单号赋值商品
				if (ListUtil.isNotEmpty(list)) {
					for (SgOccontractReDomain sg : list) {
						domains.addAll(sg.getSgOccontractGoodsDomainList());
					}
				}
				sgOccontractReDomain.setSgOccontractGoodsDomainList(domains);
				sgOccontractReDomains1.add(sgOccontractReDomain);
			}
		}

		StringBuffer contractbilCodes = new StringBuffer();
		BigDecimal sgNum = BigDecimal.ZERO;
		BigDecimal sgContractMoney = BigDecimal.ZERO;
		BigDecimal sgContractInMoney = BigDecimal.ZERO;
		BigDecimal sgDataBMoney = BigDecimal.ZERO;
		List<SgOccontractGoodsDomain> sgOccontractGoodsDomainList = new ArrayList<>();
		SgOccontractReDomain sgOccontractRe = new SgOccontractReDomain();
		if (ListUtil.isEmpty(sgOccontractReDomains1)) {
			logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomainList", paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		logger.error("sgOccontractReDomainList----", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomainList));
		if (ListUtil.isNotEmpty(sgOccontractReDomains1)) {
			for (SgOccontractReDomain sgOccontractReDomain : sgOccontractReDomains1) {
				if (StringUtils.isBlank(sgOccontractReDomain.getContractBillcode()) || ListUtil.isEmpty(sgOccontractReDomain.getSgOccontractGoodsDomainList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods.sgOccontractReDomain", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
				}
				Map<String, Object> map = new HashMap<>();
				map.put("tenantCode", getTenantCode(request));
				map.put("contractBillcode", sgOccontractReDomain.getContractBillcode());
				// Each grouped order is checked against its stored pool record, exactly as in
				// sendManySgOccontractSendgoods.
				SupQueryResult<SgOccontractReDomain> supQueryResult = sgOccontractService.queryOccontractReDomainPage(map);
				if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods", "supQueryResult is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
				}
				SgOccontractReDomain sgOccontractReDomain1 = supQueryResult.getList().get(0);

				if (ListUtil.isEmpty(sgOccontractReDomain1.getSgOccontractGoodsDomainList())) {
					logger.error(CODE + ".sendManySgOccontractSendgoods", "sgOccontractGoodsDomainList is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误1");
				}
				/***********校验商品***********/
				Map<String, Object> map1 = new HashMap<>();
				for (SgOccontractGoodsDomain goodsDomain : sgOccontractReDomain1.getSgOccontractGoodsDomainList()) {
					if ("1".equals(goodsDomain.getContractGoodsGtype())) {
						continue;
					}
					String str = makeWareHouse(goodsDomain);
					logger.debug("-------工厂,仓库====", goodsDomain.getGoodsProperty2() + "," + goodsDomain.getGoodsProperty3());
					if (StringUtils.isNotBlank(str)) {
						return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, str);
					}
					//校验各商品数量

					map1.put(goodsDomain.getSkuCode(), goodsDomain);
				}

				//校验支付金额

				if (null != sgOccontractReDomain1.getContractPaygmoney() && "".equals(sgOccontractReDomain1.getContractPaygmoney())
					&& sgOccontractReDomain1.getContractPaygmoney().compareTo(BigDecimal.ZERO) > 0) {
					map1.put("gPayMoney", sgOccontractReDomain1.getContractPaygmoney());
				}
				//校验结算信息
				if (ListUtil.isNotEmpty(sgOccontractReDomain1.getSgOccontractSettlDomainList())) {
					for (SgOccontractSettlDomain settlDomain : sgOccontractReDomain1.getSgOccontractSettlDomainList()) {
						map1.put(settlDomain.getContractSettlBlance(), settlDomain);
					}
				}
				HtmlJsonReBean htmlJson = checkContractNum(request, sgOccontractReDomain, map1);
				if ("error".equals(htmlJson.getSysRecode())) {
					return htmlJson;
				}
				//赋值
				sgOccontractGoodsDomainList.addAll(sgOccontractReDomain.getSgOccontractGoodsDomainList());
				sgNum = sgNum.add(sgOccontractReDomain.getGoodsNum());
				sgContractMoney = sgContractMoney.add(sgOccontractReDomain.getContractMoney());
				sgContractInMoney = sgContractInMoney.add(sgOccontractReDomain.getContractInmoney());
				sgDataBMoney = sgDataBMoney.add(sgOccontractReDomain.getDataBmoney());
				// Example: orders A and B build "A,B,", and the trailing comma is removed before
				// the code is stored on the merged request.
				contractbilCodes = contractbilCodes.append(sgOccontractReDomain.getContractBillcode() + ",");
				//合同属性为8时带到合并结果
				if ("8".equals(sgOccontractReDomain.getContractProperty())) {
					sgOccontractRe.setContractProperty(sgOccontractReDomain.getContractProperty());
				}
			}
		}
		try {
			// The copy uses the first entry of the submitted list, not the first grouped order;
			// the bill code is then replaced by the joined codes.
			BeanUtils.copyAllPropertys(sgOccontractRe, sgOccontractReDomainList.get(0));
			sgOccontractRe.setGoodsNum(sgNum);
			sgOccontractRe.setContractMoney(sgContractMoney);
			sgOccontractRe.setContractInmoney(sgContractInMoney);
			sgOccontractRe.setDataBnum(sgNum);
			sgOccontractRe.setTenantCode(getTenantCode(request));
			sgOccontractRe.setGoodsMoney(sgContractMoney);
			sgOccontractRe.setDataBmoney(sgDataBMoney);
			sgOccontractRe.setGoodsPmbillno(sgDataBMoney.toString());
			contractbilCodes.deleteCharAt(contractbilCodes.length() - 1);
			sgOccontractRe.setContractBillcode(contractbilCodes.toString());
		} catch (Exception e) {
			e.printStackTrace();
		}
		sgOccontractRe.setSgOccontractGoodsDomainList(sgOccontractGoodsDomainList);
		sgOccontractRe.setContractRemark(request.getParameter("sendgoodsRemark"));
		sgOccontractRe.setGoodsSupplierName(request.getParameter("goodsSupplierName"));
		sgOccontractRe.setPackageRemark(request.getParameter("packageRemark"));

		HtmlJsonReBean htmlJsonReBean = sgOcContractBaseService.sendSaveManyPoolSendgoods(sgOccontractRe);
		return htmlJsonReBean;
	}

	/**
	 * 校验公司代码，并拆分工厂和仓库
	 */
	private String makeWareHouse(SgOccontractGoodsDomain goodsDomain) {
		//拼公司代码
		String companyOCode = getCompanyCode(goodsDomain.getMemberMcode(), goodsDomain.getTenantCode());
		// Returns null on success, or an error message naming the goods number. The company code
		// found for the line's memberMcode and tenant must be non-blank, and it is stored in
		// goodsProperty1.
		if (StringUtils.isBlank(companyOCode)) {
			logger.error(CODE + ".makeWareHouse.getCompanyCode", goodsDomain.getContractGoodsId() + ":companyOCode is null");
			return goodsDomain.getGoodsNo() + "商品对应的公司代码为空";
		}
		goodsDomain.setGoodsProperty1(companyOCode);
		//拼仓库：8位时前4位为工厂，后4位为仓库
		String wareHouseCode = goodsDomain.getGoodsProperty3();
		if (StringUtils.isNotBlank(wareHouseCode)) {
			int length = wareHouseCode.length();
			// Example: "12345678" gives goodsProperty2 "1234" and goodsProperty3 "5678". Any other
			// length is left unchanged, so a value already split to four characters passes through
			// as it is.
			if (length == 8) {
				String factoryCode = wareHouseCode.substring(0, length - 4);
				goodsDomain.setGoodsProperty2(factoryCode);
				wareHouseCode = wareHouseCode.substring(length - 4);
				goodsDomain.setGoodsProperty3(wareHouseCode);
			}
		}
		return null;
	}

	@RequestMapping(value = "exportSendLogistics.json", name = "导入物流信息")
	@ResponseBody
	public HtmlJsonReBean exportSendLogistics(HttpServletRequest request, String sendLogisticsDomainList)
			throws Exception {
		if (StringUtils.isBlank(sendLogisticsDomainList)) {
			logger.error(CODE + ".saveCorder", "sendLogisticsDomainList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "sendLogisticsDomainList-null");
		}
		String tenantCode = getTenantCode(request);
		// The imported rows are parsed from JSON; each row names a shipment by its number.
		List<SgSendgoodsLogisticsDomain> list = JsonUtil.buildNormalBinder().getJsonToList(sendLogisticsDomainList,
				SgSendgoodsLogisticsDomain.class);
		List<SgSendgoodsLogisticsDomain> tempList = new ArrayList<>();
		logger.error(CODE + ".exportSgLogistics", "list-------" + list.size());
		if (ListUtil.isEmpty(list)) {
			logger.error(CODE + ".exportSgLogistics", "list is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
		}
		List<String> errorList = new ArrayList<>();
		HashMap<String, Object> queryUserPage = new HashMap<String, Object>();
		// Rows are checked in order, and problems are collected with the 1-based row number
		// instead of stopping. Inserts are held in tempList and written only if no row failed,
		// while updates to existing logistics rows are written as soon as a row reaches them with
		// no error recorded so far.
		for (int i = 0; i < list.size(); i++) {
			SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain = list.get(i);
			String msg = checkSgSendgoodsLogistics(sgSendgoodsLogisticsDomain);
			if (StringUtils.isNotBlank(msg)) {
				int x = i + 1;
				msg = x + ":" + msg;
				errorList.add(msg);
			} else {
				// The imported number is zero-padded to ten digits to match contractObillcode.
				// Example: 80012345 becomes 0080012345. A non-numeric number throws
				// NumberFormatException and ends the whole import.
				String sapCode = String.format("%010d",
						Long.valueOf(sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode()));
				Map<String, Object> sgMap = new HashMap<>();
				sgMap.put("tenantCode", getTenantCode(request));
				sgMap.put("contractObillcode", sapCode);
				SupQueryResult<SgSendgoodsReDomain> sgSendgoodsReDomainSupQueryResult = sgSendgoodsService
						.querySendgoodsPageLite(sgMap);
				if (sgSendgoodsReDomainSupQueryResult.getList().size() == 0) {
					int x = i + 1;
					// msg is empty at this point, so the entry reads row, colon, code, then 不存在。
					// (does not exist). Example: row 3 with code 12345 gives 3:12345不存在。
					msg = msg + "不存在。";
					msg = x + ":" + sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode() + msg;
					errorList.add(msg);
				} else {
					sgSendgoodsLogisticsDomain.setTenantCode(tenantCode);
					queryUserPage.put("tenantCode", tenantCode);
					// The shipment's first match supplies the memberBcode used for the user
					// lookup; without that user the row fails and is reported with its userOcode.
					queryUserPage.put("userinfoCode", sgSendgoodsReDomainSupQueryResult.getList().get(0).getMemberBcode());
					SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage = userService.queryUserinfoPage(queryUserPage);
					if (!EmptyUtil.isEmpty(queryUserinfoPage) && !ListUtil.isEmpty(queryUserinfoPage.getList())) {
						SgSendgoodsReDomain sgSendgoodsReDomain = sgSendgoodsReDomainSupQueryResult.getList().get(0);
						sgSendgoodsLogisticsDomain.setContractBillcode(sgSendgoodsReDomain.getContractBillcode());
						// Fields are rewritten for storage: userOcode gets the user's phone,
						// areaName keeps the imported number, and sendgoodsLogisticsCode is
						// replaced by the shipment code, which then serves as the key for finding
						// an existing logistics row.
						sgSendgoodsLogisticsDomain.setUserOcode(queryUserinfoPage.getList().get(0).getUserinfoPhone());
						sgSendgoodsLogisticsDomain.setAreaName(sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode());
						sgSendgoodsLogisticsDomain
								.setPackageRemark(queryUserinfoPage.getList().get(0).getUserinfoCompname());
						sgSendgoodsLogisticsDomain.setSendgoodsLogisticsCode(sgSendgoodsReDomain.getSendgoodsCode());
						sgSendgoodsLogisticsDomain.setGoodsReceiptArrdess(sgSendgoodsReDomain.getGoodsReceiptArrdess());
						// States -1, 1, 8, 9, 10 and 11 get their own label from
						// SgSendgoodsRuturnStates, and any other state is labelled through code
						// 100.
						if (sgSendgoodsReDomain.getDataState() == -1 || sgSendgoodsReDomain.getDataState() == 1
								|| sgSendgoodsReDomain.getDataState() == 8 || sgSendgoodsReDomain.getDataState() == 9
								|| sgSendgoodsReDomain.getDataState() == 10 || sgSendgoodsReDomain.getDataState() == 11) {
							sgSendgoodsLogisticsDomain
									.setPackageType(SgSendgoodsRuturnStates(sgSendgoodsReDomain.getDataState()));
						} else {
							sgSendgoodsLogisticsDomain
									.setPackageType(SgSendgoodsRuturnStates(100));
						}
						sgSendgoodsLogisticsDomain.setGoodsNum(sgSendgoodsReDomain.getGoodsNum());
                        if (sgSendgoodsReDomain.getDataState() == 9){
                        }
						Map<String, Object> queryParam = new HashMap<>();
						queryParam.put("!fuzzy", true);
						queryParam.put("sendgoodsLogisticsCode",
								sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode());
						SupQueryResult<SgSendgoodsLogisticsReDomain> supQueryResult = sgSendgoodsService
								.querysendgoodsLogisticsPage(queryParam);
						// With no existing row, a property copy is queued for insertion after the
						// loop.
						if (supQueryResult.getList().size() == 0) {
							sgSendgoodsLogisticsDomain.setTenantCode(tenantCode);
							SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomainTemp = new SgSendgoodsLogisticsDomain();
							BeanUtils.copyAllPropertys(sgSendgoodsLogisticsDomainTemp, sgSendgoodsLogisticsDomain);
							tempList.add(sgSendgoodsLogisticsDomainTemp);
						} else {
							// With an existing row, its stored fields are overlaid with the
							// non-null imported values and saved at once, but only while errorList
							// is still empty.
							if (errorList.isEmpty()) {
								sgSendgoodsLogisticsDomain
										.setPackageRemark(queryUserinfoPage.getList().get(0).getUserinfoCompname());
								SgSendgoodsLogisticsDomain updateSgSendgoodsLogisticsDomain = supQueryResult.getList()
										.get(0);
								sgSendgoodsLogisticsDomain
										.setSendgoodsLogisticsId(supQueryResult.getList().get(0).getSendgoodsLogisticsId());
								BeanUtils.copyAllPropertysNotNull(updateSgSendgoodsLogisticsDomain,
										sgSendgoodsLogisticsDomain);
								updateSgSendgoodsLogisticsDomain.setTenantCode(tenantCode);
								sgSendgoodsService.updateSgSendgoodsLogistics(updateSgSendgoodsLogisticsDomain);
							}
						}
					} else {
						int x = i + 1;
						msg = msg + "不存在。";
						msg = x + ":" + sgSendgoodsLogisticsDomain.getUserOcode() + msg;
						errorList.add(msg);
					}
				}
			}
		}
		// Any error returns the message list as data and leaves the queued inserts unsaved.
		if (!errorList.isEmpty()) {
			return new HtmlJsonReBean("error", "检查数据存在错误", errorList);
		} else {
			logger.info(tempList.toString());
			for (int i = 0; i < tempList.size(); i++) {
				sgSendgoodsService.savesendgoodsLogistics(tempList.get(i));
			}
		}
		return new HtmlJsonReBean("success");
	}

	/**
	 * sp状态映射sapState状态
	 */
	private String SgSendgoodsRuturnStates(Integer in) {
		// Builds the label table on each call and looks the state up by its decimal text; a state
		// not in the table returns null.
		String inStr = String.valueOf(in);
		Map<String,String> SAP_STATES_MAPS = new HashMap<String,String>(10);
		SAP_STATES_MAPS.put("-1", "已取消");
		SAP_STATES_MAPS.put("1", "处理中");
		SAP_STATES_MAPS.put("8", "待发货");
		SAP_STATES_MAPS.put("9", "已发货");
		SAP_STATES_MAPS.put("10", "待财务审核");
		SAP_STATES_MAPS.put("11", "待SAP处理");
		SAP_STATES_MAPS.put("100", "订单状态异常");
		return SAP_STATES_MAPS.get(inStr);
	}

	//判断非空值
	private String checkSgSendgoodsLogistics(SgSendgoodsLogisticsDomain sgSendgoodsLogisticsDomain) {
		// Returns an empty string when all four fields are present. Otherwise the messages are
		// concatenated, each ending in a comma; for example, missing both express fields gives
		// 物流公司为空,物流单号为空,.
		String msg = "";
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getSendgoodsLogisticsCode())) {
			msg += "SAP发货单号为空,";
		}
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getGoodsDeliveryArrdess())) {
			msg += "发货地址为空,";
		}
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getExpressName())) {
			msg += "物流公司为空,";
		}
		if (StringUtils.isBlank(sgSendgoodsLogisticsDomain.getExpressCode())) {
			msg += "物流单号为空,";
		}
		return msg;
	}




	@RequestMapping(value = "querysendgoodsLogisticsPage.json", name = "查询物流管理信息")
	@ResponseBody
	public SupQueryResult<SgSendgoodsLogisticsReDomain> querysendgoodsLogisticsPage(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}

		// Any excelTemplate starts an async export and returns null. The file name stays empty
		// unless the template is LogisticsExcel, which makeExcelData handles with the logistics
		// row type.
		if (param.containsKey("excelTemplate")) {
			//异步导出
			String fileName = "";
			if (StringUtils.equals((String) param.get("excelTemplate"), "LogisticsExcel")) {
				fileName = "LogisticsExcel";
			}
			param.put("rows", 200);
			logger.error(".querysendgoodsLogisticsPage.param", param.toString() + "====" + fileName);
			exportExcelAsy(param, request, fileName, "sg.sendgoodsLogistics.querysendgoodsLogisticsPage");
			return null;
		}
		SupQueryResult<SgSendgoodsLogisticsReDomain> supQueryResult = sgSendgoodsService.querysendgoodsLogisticsPage(param);
		// Each row's user is looked up by phone, matching the phone that exportSendLogistics
		// stores in userOcode; unmatched rows are left without a user.
		for (int i = 0; i < supQueryResult.getList().size(); i++) {
			HashMap<String, Object> queryUserPage = new HashMap<String, Object>();
			String tenantCode = getTenantCode(request);
			queryUserPage.put("tenantCode", tenantCode);
			queryUserPage.put("userinfoPhone", supQueryResult.getList().get(i).getUserOcode());
			SupQueryResult<UmUserinfoReDomainBean> queryUserinfoPage = userService.queryUserinfoPage(queryUserPage);
			if (null == queryUserinfoPage || ListUtil.isEmpty(queryUserinfoPage.getList())) {
				continue;
			}
			supQueryResult.getList().get(i).setUmUserinfoReDomainBean(queryUserinfoPage.getList().get(0));
			// The user's apply record and user list are cleared, so the response carries only the
			// basic user info.
			supQueryResult.getList().get(i).getUmUserinfoReDomainBean().setUmUserinfoapplyDomain(null);
			supQueryResult.getList().get(i).getUmUserinfoReDomainBean().setUmUserDomainList(null);
		}
		return supQueryResult;
	}

	@RequestMapping(value = "querySendgoodsReportFrom.json", name = "发货单报表")
	@ResponseBody
	public SupQueryResult<SgSendgoodsReDomain> querySendgoodsReportFrom(HttpServletRequest request) {
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);

		}
		// The three report templates map to file names of the same text and to the matching
		// makeExcelData branches; any other template gives an empty file name.
		if (param.containsKey("excelTemplate")) {
			//异步导出
			String fileName = "";
			if (StringUtils.equals((String) param.get("excelTemplate"), "SendgoodsReportFrom")) {
				fileName = "SendgoodsReportFrom";
			}else if (StringUtils.equals((String) param.get("excelTemplate"), "ProductDimensionReportFrom")) {
				fileName = "ProductDimensionReportFrom";
			}else if (StringUtils.equals((String) param.get("excelTemplate"), "FinanceReportFrom")) {
				fileName = "FinanceReportFrom";
			}
			param.put("rows", 200);
			logger.error(".querySendgoodsReportFrom.param", param.toString() + "====" + fileName);
			exportExcelAsy(param, request, fileName, "sg.sendgoods.querySendgoodsReportFrom");
			return null;
		}
		return sgSendgoodsService.querySendgoodsReportFrom(param);
	}

	//重推
	@RequestMapping(value = "sendAgainSendgoods.json", name = "发货单重新推送")
	@ResponseBody
	public HtmlJsonReBean sendAgainSendgoods(final HttpServletRequest request,String sendgoodsCode) {
		// Re-sends a shipment only for a logged-in user, and only if the tenant has a shipment
		// with this code in dataState "11"; otherwise it answers 无需要推送的订单 (no order to push).
		if (StringUtils.isBlank(sendgoodsCode)) {
			logger.error(CODE + ".sendAgainSendgoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error(CODE + ".sendAgainSendgoods", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未登录");
		}
		Map<String, Object> map = new HashMap<>();
		map.put("sendgoodsCode", sendgoodsCode);
		map.put("dataState", "11");
		map.put("tenantCode", getTenantCode(request));
		SupQueryResult<SgSendgoodsReDomain> supQueryResult = sgSendgoodsService.querySendgoodsPage(map);
		if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
			return sgSendgoodsService.orderSendQuery(sendgoodsCode);
		} else {
			logger.error(CODE + ".sendAgainSendgoods", "supQueryResult is null" + map);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "无需要推送的订单");

		}
	}

}
