/*
 * Serves the HTTP endpoints for a quotation sheet (报价单) and its goods lines, always scoped to the
 * tenant code taken from the request. Creation asks the numbering service for a new sheet code,
 * sets the type to "0", fills each submitted goods line from the SKU catalog, and then hands the
 * whole sheet to the enroll repository in one save. The other endpoints read, page, update and
 * change the state of sheets, or add, edit and delete goods lines, by passing work to the enroll,
 * goods, SKU and user services. Input arrives either as a JSON string bound to a domain object or
 * as a parameter map built by the base controller.
 */
package cn.com.qj.bff.controller.eq;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionEnrollReDomain;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserReDomainBean;
import cn.com.qj.bff.service.eq.EqAuctionEnrollServiceRepository;
import cn.com.qj.bff.service.eq.EqAuctionGoodsServiceRepository;
import cn.com.qj.bff.service.nm.NmNoService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.BeanUtils;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.RequestParam;
import org.springframework.web.bind.annotation.RestController;

@RestController
@RequestMapping(value = "/web/eq/eqAuctionEnroll", name = "报价单")
public class EqAuctionEnrollCon extends SpringmvcController {
    /**
     * Stores, reads and updates sheets and their state; shared by create, read, update and
     * state-change endpoints.
     */
    @Autowired
    private EqAuctionEnrollServiceRepository eqAuctionEnrollServiceRepository;
    @Autowired
    private EqAuctionGoodsServiceRepository eqAuctionGoodsServiceRepository;
    @Autowired
    private RsSkuService rsSkuService;
    @Autowired
    private UserService userService;
    /**
     * Supplies the auctionEnrollCode given to each sheet in createEqAuctionEnroll.
     */
    @Autowired
    private NmNoService nmNoService;

    @Override
    protected String getContext() {
        return "eqAuctionEnroll";
    }

    /**
     * Creates a sheet from JSON. Any goods line with a blank or unknown skuCode ends the request
     * with an error, and nothing is saved, because the save call comes after the loop.
     */
    @RequestMapping(value = "createEqAuctionEnroll.json", name = "添加报价单")
    public HtmlJsonReBean createEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
        String FUNC_CODE = "createEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "eqAuctionEnrollStr",eqAuctionEnrollStr);
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but null");
        }
        EqAuctionEnrollReDomain eqAuctionEnroll = (EqAuctionEnrollReDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));
        if (null == eqAuctionEnroll) {
            return new HtmlJsonReBean("error", "json serialization error");
        }

        // The code is requested before any goods line is checked. The arguments are null, the bill
        // kind names and the tenant code.
        String auctionEnrollCode = nmNoService
                .createMaxBillNumber(null, "EqAuctionEnroll", "eqAuctionEnroll", getTenantCode(request));
        eqAuctionEnroll.setAuctionEnrollCode(auctionEnrollCode);
        eqAuctionEnroll.setTenantCode(getTenantCode(request));

        // "0" is the same value that queryEqAuctionEnrollPage filters on, so sheets created here
        // appear in that listing.
        eqAuctionEnroll.setAuctionEnrollType("0");

        // A sheet with no goods list skips the loop and is saved without lines.
        if (eqAuctionEnroll.getEqAuctionGoodsDomainList() != null) {
            for (EqAuctionGoodsDomain target : eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
                // 去查询单品
                String skuCode = target.getSkuCode();
                if (StringUtils.isBlank(skuCode)) {
                    return new HtmlJsonReBean("skuCode is empty");
                }
                // The SKU lookup is scoped by tenant as well as skuCode, so a code from another
                // tenant is treated as not existing.
                HashMap<String, Object> dParam = new HashMap<>();
                dParam.put("tenantCode", getTenantCode(request));
                dParam.put("skuCode", skuCode);
                logger.error(FUNC_CODE + "getSkuByCode", dParam);
                RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(dParam);
                logger.error(FUNC_CODE + "skuByCode", JsonUtil.buildNonEmptyBinder().toJson(skuByCode));
                if (null == skuByCode) {
                    return new HtmlJsonReBean(String.format("sku of skuCode(%s) is not exists", skuCode));
                }
                // 单品数据复制过去, 保留提交的数量和价格
                BigDecimal goodsNum = target.getGoodsNum();
                BigDecimal pricesetPrefprice = target.getPricesetPrefprice();
                BeanUtils.copyProperties(skuByCode, target);
                target.setGoodsNum(goodsNum);
                target.setPricesetPrefprice(pricesetPrefprice);
                // goodsSpec1 holds the SKU name rather than a value sent by the client.
                target.setGoodsSpec1(skuByCode.getSkuName());
            }
        }
        // The sheet and its filled-in goods lines are saved in one call.
        return eqAuctionEnrollServiceRepository.saveAuctionEnroll(eqAuctionEnroll);
    }

    @RequestMapping(value = "queryEqAuctionEnrollPage.json", name = "查询报价单")
    public SupQueryResult<EqAuctionEnrollReDomain> queryEqAuctionEnrollPage(HttpServletRequest request) {
        // Builds the parameter map with the base-class helper. A null result becomes an empty map
        // so that the tenant and type filters still apply.
        Map<String, Object> map = assemMapParamMHMpMprice(request);
        if (map == null) {
            map = new HashMap<>();
        }
        // put replaces any tenantCode or auctionEnrollType sent by the client, so callers cannot
        // list another tenant's sheets or another type.
        map.put("tenantCode", getTenantCode(request));
        map.put("auctionEnrollType", "0");
        // 按天查询
        String gmtCreateDay = (String) map.get("gmtCreateDay");
        if (gmtCreateDay != null && !gmtCreateDay.isEmpty()) {
            try {
                SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
                Date date = dayFormat.parse(gmtCreateDay);
                String gmtCreateQstart = dayFormat.format(date) + " 00:00:00";
                String gmtCreateQend = dayFormat.format(date) + " 23:59:59";
                map.put("gmtCreateQstart", gmtCreateQstart);
                map.put("gmtCreateQend", gmtCreateQend);
            } catch (Exception e) {
            }
        }
        map.put("order", true);
        return eqAuctionEnrollServiceRepository.queryAuctionEnrollPage(map);
    }

    /**
     * Lists the goods lines of one sheet. A blank auctionEnrollCode or a null parameter map
     * returns an empty result without querying.
     */
    @RequestMapping(value = "queryEqAuctionGoodsPage.json", name = "查询报价单商品")
    public SupQueryResult<EqAuctionGoodsDomain> queryEqAuctionGoodsPage(HttpServletRequest request,
            String auctionEnrollCode) {
        String FUNC_CODE = "queryEqAuctionGoodsPage ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "auctionEnrollCode", auctionEnrollCode);
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new SupQueryResult<>();
        }
        Map<String, Object> map = assemMapParamMHMpMprice(request);
        logger.error(FUNC_CODE + "map", map);
        if (null == map) {
            return new SupQueryResult<>();
        }
        // These values replace any client-supplied tenantCode or auctionEnrollCode, so the page
        // always belongs to the named sheet of this tenant.
        map.put("tenantCode", getTenantCode(request));
        map.put("auctionEnrollCode", auctionEnrollCode);
        return eqAuctionGoodsServiceRepository.queryAuctionGoodsPage(map);
    }

    /**
     * Moves a sheet from oldDataState to newDataState. All three parameters are required before
     * any service call is made.
     */
    @RequestMapping(value = "updateEqAuctionEnrollState.json", name = "更新报价单状态")
    public HtmlJsonReBean updateEqAuctionEnrollState(HttpServletRequest request, String auctionEnrollCode,
            Integer oldDataState, Integer newDataState) {
        String FUNC_CODE = "updateEqAuctionEnrollState ----> ";
        logger.error(FUNC_CODE + "start",
                String.format("auctionEnrollCode: %s, oldDataState: %d, newDataState: %d", auctionEnrollCode,
                        oldDataState, newDataState));
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new HtmlJsonReBean("error", "auctionEnrollCode is required but is empty");
        }
        if (null == oldDataState) {
            return new HtmlJsonReBean("error", "oldDataState is required but is empty");
        }
        if (null == newDataState) {
            return new HtmlJsonReBean("error", "newDataState is required but is empty");
        }
        // The sheet is loaded so that its send date can be set to now and saved. This happens
        // before the state change is requested, so the send date is written whatever the state
        // call returns.
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository
                .getAuctionEnrollByCode(getTenantCode(request), auctionEnrollCode);
        auctionEnrollByCode.setAuctionEnrollSendDate(new Date());
        eqAuctionEnrollServiceRepository.updateAuctionEnroll(auctionEnrollByCode);
        // Both the new and old states go to the repository along with tenant and code. The last
        // argument is passed as null.
        return eqAuctionEnrollServiceRepository
                .updateAuctionEnrollStateByCode(getTenantCode(request), auctionEnrollCode, newDataState, oldDataState,
                        null);
    }

    /**
     * Returns the sheet found by tenant and code, wrapped in a response bean.
     */
    @RequestMapping(value = "readEqAuctionEnroll.json", name = "查看报价单")
    public HtmlJsonReBean readEqAuctionEnroll(HttpServletRequest request, String auctionEnrollCode) {
        String FUNC_CODE = "readEqAuctionEnroll ----> ";
        logger.error(FUNC_CODE + "start", String.format("auctionEnrollCode: %s", auctionEnrollCode));
        if (StringUtils.isBlank(auctionEnrollCode)) {
            return new HtmlJsonReBean("error", "auctionEnrollCode is required but is empty");
        }
        EqAuctionEnrollReDomain auctionEnrollByCode = eqAuctionEnrollServiceRepository
                .getAuctionEnrollByCode(getTenantCode(request), auctionEnrollCode);
        logger.error(FUNC_CODE + "auctionEnrollByCode", auctionEnrollByCode);
        return new HtmlJsonReBean(auctionEnrollByCode);
    }

    /**
     * Updates a sheet from JSON. The object goes to the repository as parsed, and an
     * auctionEnrollCode is required to identify the target.
     */
    @RequestMapping(value = "updateEqAuctionEnroll.json", name = "更新报价单(更新商品)")
    public HtmlJsonReBean updateEqAuctionEnroll(HttpServletRequest request, String eqAuctionEnrollStr) {
        String FUNC_CODE = "addEqAuctionGoods ----> ";
        logger.error(FUNC_CODE, "start");
        logger.error(FUNC_CODE + "eqAuctionEnrollStr", eqAuctionEnrollStr);

        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but is empty");
        }

        EqAuctionEnrollReDomain eqAuctionEnroll = (EqAuctionEnrollReDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        logger.error(FUNC_CODE + "eqAuctionEnroll", JsonUtil.buildNonNullBinder().toJson(eqAuctionEnroll));
        if (null == eqAuctionEnroll) {
            return new HtmlJsonReBean("error", "json serialization error");
        }
        if (null == eqAuctionEnroll.getAuctionEnrollCode()) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr.auctionEnrollCode is required but is null");
        }
        return eqAuctionEnrollServiceRepository.updateAuctionEnroll(eqAuctionEnroll);
    }

    /**
     * Adds goods lines to an existing sheet. Unlike creation, the lines are saved as submitted,
     * with no SKU lookup.
     */
    @RequestMapping(value = "addEqAuctionGoods.json", name = "添加报价单商品")
    public HtmlJsonReBean addEqAuctionGoods(HttpServletRequest request, String eqAuctionEnrollStr) {

        // 请写相应的添加逻辑...
        if (StringUtils.isBlank(eqAuctionEnrollStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr is required but is empty");
        }
        EqAuctionEnrollReDomain eqAuctionEnroll = (EqAuctionEnrollReDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(eqAuctionEnrollStr, EqAuctionEnrollReDomain.class);
        // The sheet code and goods list must both be present. An empty list passes this check and
        // goes to the batch save.
        if (null == eqAuctionEnroll || null == eqAuctionEnroll.getAuctionEnrollCode()
                || null == eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
            return new HtmlJsonReBean("error", "param eqAuctionEnrollStr.auctionEnrollCode and its goods are required");
        }
        // Each line gets the sheet's code and the request's tenant, replacing any values the
        // client sent, so all lines land on that sheet.
        for (EqAuctionGoodsDomain target : eqAuctionEnroll.getEqAuctionGoodsDomainList()) {
            target.setAuctionEnrollCode(eqAuctionEnroll.getAuctionEnrollCode());
            target.setTenantCode(getTenantCode(request));
        }
        return eqAuctionGoodsServiceRepository.saveAuctionGoodsBatch(eqAuctionEnroll.getEqAuctionGoodsDomainList());
    }

    /**
     * Handles deleteEqAuctionGoods.json. The Java name repeats addEqAuctionGoods, but the
     * parameter list differs, so it is a separate overload and the route decides which one runs.
     */
    @RequestMapping(value = "deleteEqAuctionGoods.json", name = "删除报价单商品")
    public HtmlJsonReBean addEqAuctionGoods(HttpServletRequest request, @RequestParam(required = false) List<String> auctionGoodsCodes) {

        // 请写相应的删除逻辑...

        if (null == auctionGoodsCodes) {
            return new HtmlJsonReBean("error", "param auctionGoodsCodes is required but null");
        }
        // Deletes one code per call in list order. An empty list makes no calls and still returns
        // success. A repeated code is sent for deletion again.
        for (String auctionGoodsCode : auctionGoodsCodes) {
            eqAuctionGoodsServiceRepository.deleteAuctionGoodsByCode(getTenantCode(request), auctionGoodsCode);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Updates one goods line found by auctionGoodsCode. The tenant is always taken from the
     * request, not from the JSON.
     */
    @RequestMapping(value = "updateEqAuctionGoods.json", name = "更新报价单商品")
    public HtmlJsonReBean updateEqAuctionGoods(HttpServletRequest request, String eqAuctionGoodsStr) {

        // 请写相应的updata逻辑...
        if (StringUtils.isBlank(eqAuctionGoodsStr)) {
            return new HtmlJsonReBean("error", "param eqAuctionGoodsStr is required but is empty");
        }
        EqAuctionGoodsDomain eqAuctionGoods = (EqAuctionGoodsDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(eqAuctionGoodsStr, EqAuctionGoodsDomain.class);
        if (null == eqAuctionGoods || null == eqAuctionGoods.getAuctionGoodsCode()) {
            return new HtmlJsonReBean("error", "param eqAuctionGoodsStr.auctionGoodsCode is required");
        }
        eqAuctionGoods.setTenantCode(getTenantCode(request));
        return eqAuctionGoodsServiceRepository.updateAuctionGoods(eqAuctionGoods);
    }

    /**
     * Pages SKUs for choosing goods, using assemMapParam rather than the helper the sheet queries
     * use. The tenant code is added last, so it replaces any value sent.
     */
    @RequestMapping(value = "querySkuPage.json", name = "查询商品")
    public SupQueryResult<RsSkuReDomain> querySkuPage(HttpServletRequest request) {
        String FUNC_CODE = "querySkuPage ----> ";
        Map<String, Object> map = assemMapParam(request);
        logger.error(FUNC_CODE + "start", map);
        map.put("tenantCode", getTenantCode(request));
        return rsSkuService.querySkuPage(map);
    }

    /**
     * Pages users of the current tenant through the user service to offer buyers. The tenant code
     * replaces any client value.
     */
    @RequestMapping(value = "queryBuyers.json", name = "查询采购商")
    public SupQueryResult<UmUserReDomainBean> queryBuyers(HttpServletRequest request) {
        String FUNC_CODE = "queryBuyers ----> ";
        Map<String, Object> map = assemMapParam(request);
        logger.error(FUNC_CODE + "start", map);
        map.put("tenantCode", getTenantCode(request));
        return userService.queryUserPage(map);
    }

}
