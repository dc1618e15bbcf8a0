/*
 * Shared base for the goods-resource controllers. Subclasses call its protected helpers, which
 * take JSON or ids from a request, resolve the owning member from the session and a `type` string,
 * apply channel rules and pass the work to the injected services. Saving runs in this order:
 * parse, check required fields, look up the classification, fill member fields by `type`, set
 * goodsPro/goodsOrigin by `flag`, resolve the channel, check SKU numbers and prices, then call
 * either a save-and-pass batch or a plain save. Channel, scope and routing settings are read from
 * a key/value cache (SupDisUtil/DisUtil) under composed keys. Category trees are built in memory
 * from flat query rows whose root parent code is "-1". Apart from the constants, the class keeps
 * no state of its own; per-call maps such as the class-name cache live only for one call.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisDgoodsDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistDomain;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesValueDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecGroupReDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import cn.com.qj.bff.domain.sc.ScShopdeReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.fm.FchannelService;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.rs.RsBrandRelationService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsGoodsClassService;
import cn.com.qj.bff.service.rs.RsGoodsFilesortService;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsPropertiesService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.rs.RsSpecService;
import cn.com.qj.bff.service.sc.ScShopdeService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;
import cn.com.qj.bff.springmvc.bean.CmsTginfo;
import cn.com.qj.bff.springmvc.bean.TmProappEnv;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.web.multipart.MultipartFile;

/**
 * Abstract, so each concrete controller inherits these helpers. The helpers are protected and
 * carry no request mapping of their own. Nearly every helper reports failure in one of two ways:
 * it returns an HtmlJsonReBean built with ERRORCODE and a message, or it returns null for
 * query-style helpers.
 */
public abstract class ResourceComCon extends SpringmvnNewController {
    /**
     * Prefix for every log key in this class, with the method name appended, for example
     * "rs.resourcecom.con.updateSkuFile".
     */
    private static String CODE = "rs.resourcecom.con";
    /**
     * Injected services. Each helper forwards its validated and enriched input to one of these,
     * and returns that service's bean or query result unchanged.
     */
    @Autowired
    protected RsGoodsFilesortService rsGoodsFilesortService;
    @Autowired
    protected RsResourceGoodsService rsResourceGoodsService;
    @Autowired
    protected RsGoodsShopService rsGoodsShopService;
    @Autowired
    protected ScShopdeService scShopdeService;
    @Autowired
    protected RsSkuService rsSkuService;
    @Autowired
    protected RsPntreeService rsPntreeService;
    @Autowired
    protected RsClasstreeService rsClasstreeService;
    @Autowired
    protected RsBrandService rsBrandService;
    @Autowired
    protected RsPropertiesService rsPropertiesService;
    @Autowired
    protected RsSpecService rsSpecService;
    @Autowired
    protected RsGoodsClassService rsGoodsClassService;
    @Autowired
    protected RsBrandRelationService rsBrandRelationService;
    @Autowired
    protected FileService fileService;
    @Autowired
    protected WlFreightTemService wlFreightTemService;
    @Autowired
    protected UserService userService;
    /**
     * Context name the parent SpringmvnNewController uses for this family of controllers.
     */
    @Override
    protected String getContext() {
        return "resourcecom";
    }

    // 平台：plat，商家（包括自发货，供应商）:bus，个人：user
    protected static String TYPE_PLAT = "plat";
    /**
     * The type string is compared with equals against these constants. A blank type takes its own
     * branch in each method, and a non-blank type matching none of the three leaves the member
     * code as it was.
     */
    protected static String TYPE_BUS = "bus";
    protected static String TYPE_USER = "user";
    /**
     * Used only by querySkuOneExcelByFileName, to create and later remove the placeholder
     * file-channel record around an export.
     */
    @Autowired
    private FchannelService fchannelService;

    /**
     * 商品-单个商品删除
     *
     * @param request
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean sendUpdateSkuStateDelById(HttpServletRequest request,
                                                       Integer skuId){
        // A null id is rejected before any service call. Otherwise the SKU moves to data state -1,
        // and the service is told to expect old state 0 (the argument order matches
        // updateSkuStateByIdMain's dataState, oldDataState).
        if (null == skuId){
            logger.error(CODE + ".sendUpdateSkuStateDelById","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Arguments are (new state -1, expected old state 0). The undelete helper below passes the
        // same pair reversed.
        return rsResourceGoodsService.sendUpdateSkuStateById(skuId,-1,0);
    }

    /**
     * 商品-单个商品撤销删除
     *
     * @param request
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean sendUpdateSkuStateUndelById(HttpServletRequest request,
                                                         Integer skuId){
        if (null == skuId){
            logger.error(CODE + ".sendUpdateSkuStateUndelById","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Reverse of the delete above: new state 0 from expected old state -1, so only a SKU
        // currently at -1 is meant to come back.
        return rsResourceGoodsService.sendUpdateSkuStateById(skuId,0,-1);
    }


    /**
     * 商品-无规格商品删除
     *
     * @param request
     * @param goodsId
     * @return
     */
    protected HtmlJsonReBean sendUpdateGoodsStateDelById(HttpServletRequest request,
                                                         Integer goodsId){
        if (null == goodsId){
            logger.error(CODE + ".sendUpdateGoodsStateDelById","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Goods-level twin of the SKU delete, used for goods without specs. It passes the same -1
        // from 0 transition to sendUpdateGoodsStateById.
        return rsResourceGoodsService.sendUpdateGoodsStateById(goodsId,-1,0);
    }

    /**
     * 商品-无规格商品撤销删除
     *
     * @param request
     * @param goodsId
     * @return
     */
    protected HtmlJsonReBean sendUpdateGoodsStateUndelById(HttpServletRequest request,
                                                         Integer goodsId){
        if (null == goodsId){
            logger.error(CODE + ".sendUpdateGoodsStateUndelById","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Restores a goods record from -1 to 0, mirroring the delete pair above.
        return rsResourceGoodsService.sendUpdateGoodsStateById(goodsId,0,-1);
    }

    /**
     * 更新商品文件规格
     * 
     * @param request
     * @param skuCode
     */
    protected HtmlJsonReBean upfateSkuFiles(HttpServletRequest request, String skuCode, String fileList) {
        // Both the SKU code and the JSON file list must be non-blank. An empty JSON array passes
        // this check and reaches the service as an empty list.
        if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(fileList)) {
            logger.error(CODE + ".updateSkuFile", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The non-default binder turns the JSON array into file domains. Each entry is then
        // stamped with the caller's tenant, so the tenant always comes from the request and never
        // from the payload.
        List<RsGoodsFileDomain> rsGoodsFileDomainList = JsonUtil.buildNonDefaultBinder()
                .getJsonToList(fileList, RsGoodsFileDomain.class);
        for (RsGoodsFileDomain rsGoodsFileDomain : rsGoodsFileDomainList) {
            rsGoodsFileDomain.setTenantCode(getTenantCode(request));
        }
        // The tenant is passed both on each file and as its own argument to updateSkuFile.
        return rsSkuService.updateSkuFile(skuCode, getTenantCode(request), rsGoodsFileDomainList);
    }

    /**
     * 查询运费模板
     *
     * @param request
     * @param type
     * @param memberCode
     * @return
     */
    protected SupQueryResult<WlFreightExpReDomain> queryFreightExpMain(HttpServletRequest request, String type,
            String memberCode) {
        // Returns null, not an error bean, when there is no session, so callers must handle a null
        // page result.
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".WlFreightExpReDomain.userSession", "userSession is null");
            return null;
        }
        // An explicit memberCode wins. Otherwise it is derived from `type` using the same rules as
        // checkGoodsNoMain, checkSkuNoMain and getGoodsClassMain. A blank type uses the tenant
        // member code for platform users and the session's user pcode for everyone else. "bus"
        // prefers the parent code, and "user" uses the user pcode.
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request))
                    memberCode = getTeananMemberCode(request);
                else
                    memberCode = userSession.getUserPcode();
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }

        }
        String tenantCode = getTenantCode(request);
        // Builds the filter from the comma-separated field names paired in order with the values.
        // The null guard below covers the case where the helper yields no map.
        Map<String, Object> param = getQueryMapParam("memberCode,tenantCode", memberCode, tenantCode);
        if (null != param) {
            // Sorts on FREIGHT_EXP_DEFAULT descending, so rows with the larger default flag come
            // first. Fuzzy matching is switched on for the filter fields.
            param.put("orderStr", "FREIGHT_EXP_DEFAULT desc");
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return wlFreightTemService.queryFreightExpPage(param);
    }

    /**
     * Standalone entry point. It binds a fixed sample goods payload with the normal binder and
     * prints 1 if binding yields null. It touches no injected service.
     */
    public static void main(String[] args) {
        String paramStr = "{\"pricesetMakeshow\":0,\"goodsName\":\"123\",\"goodsNo\":\"123\",\"classtreeCode\":\"5d97fb3de8614ce28b08bf689feeb215\",\"brandCode\":\"2019062800000081\",\"brandName\":\"示例品牌\",\"pntreeCode\":\"100000028\",\"classtreeName\":\"厨房纸巾\",\"goodsMinnum\":1,\"goodsOneweight\":1,\"partsnameNumunit\":\"个\",\"partsnameWeightunit\":\"个\",\"goodsNum\":1,\"goodsSupplynum\":1,\"goodsProperty\":\"\",\"dataOpbillstate\":1,\"pricesetNprice\":\"12\",\"pricesetRefrice\":\"\",\"pricesetMakeprice\":\"\",\"pricesetAsprice\":\"\",\"rsGoodsFileDomainList\":[{\"name\":\"Jellyfish.jpg\",\"url\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"goodsFileUrl\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"uid\":1570789744749,\"goodsFileType\":\"0\",\"goodsFileName\":\"66d9e7995860482d97cd09e5852b99ab\",\"status\":\"success\",\"goodsFileSort\":\"image\",\"goodsFilesortName\":\"商品图片\"}],\"freightTemCode\":\"7079a4c457f14c3aac58a3726896df81\",\"rsSkuDomainList\":[{\"skuName\":\"250ml\",\"goodsMinnum\":1,\"goodsOneweight\":1,\"partsnameNumunit\":\"个\",\"partsnameWeightunit\":\"个\",\"skuBarcode\":\"\",\"skuNo\":\"123\",\"goodsNum\":1,\"pricesetNprice\":\"12\",\"pricesetRefrice\":\"\",\"pricesetMakeprice\":\"\",\"pricesetAsprice\":\"\",\"rsGoodsFileDomainList\":[{\"name\":\"Jellyfish.jpg\",\"url\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"goodsFileUrl\":\"/paas/shop/00000002/2019-10-11/66d9e7995860482d97cd09e5852b99ab.jpg\",\"uid\":1570789744749,\"goodsFileType\":\"0\",\"goodsFileName\":\"66d9e7995860482d97cd09e5852b99ab\",\"status\":\"success\",\"goodsFileSort\":\"image\",\"goodsFilesortName\":\"商品图片\"}],\"goodsSupplynum\":1,\"goodsWeight\":1,\"goodsSupplyweight\":1}],\"rsSpecValueDomainList\":[{\"specOptionId\":1397,\"specOptionCode\":\"43fd731a093b4122a72ca67820fe1b3e\",\"specOptionName\":\"250ml\",\"specGroupCode\":\"4d237ca7623748aa9f2103e3dac86bf4\",\"specCode\":\"2812d813471e4899bd3357d38ceea6af\",\"appmanageIcode\":null,\"tenantCode\":\"00000002\",\"gmtCreate\":1561683306000,\"gmtModified\":1561683306000,\"memo\":null,\"dataState\":0,\"specValueValue\":\"250ml\",\"specValueType\":\"0\"}],\"rsGoodsRelDomainList\":[],\"rsPropertiesValueDomainList\":[],\"classtreeShopname\":null,\"classtreeShopcode\":null}";

        // Runs the same binder call that the save methods use, so it shows how such a payload maps
        // onto RsResourceGoodsDomain.
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if(null == rsResourceGoodsDomain){
            System.out.println("1");
        }
    }
    // flag 决定商品的 goodsPro/goodsOrigin，type 决定商品的归属会员
    protected HtmlJsonReBean saveTResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark,
                                                    String flag, String type) {
        // First of the two save variants. This one resolves only the standard classification and
        // leaves channelCode to makeChannel. It skips the front-category lookup, the duplicate-SKU
        // and price checks, and the combined-goods quantity that saveResourceGoodsMain performs.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain.paramStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // A malformed payload makes the binder return null, and that is turned into an error
        // before any field is read.
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain) {
            logger.error(CODE + ".saveResourceGoodsMain.rsResourceGoodsDomain", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The remark comes from its own request argument and overwrites any goodsRemark in the
        // JSON.
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        // At least one goods-level image is required. A null list and an empty list are both
        // rejected with the same message.
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // Only the first SKU's image list is checked, so a payload whose later SKUs have no images
        // still passes.
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        // The goods type starts at "00" and is replaced below by the pntree's own type when that
        // type is non-blank.
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        rsResourceGoodsDomain.setGoodsType("00");
        // 获取标准分类下封装的分类信息去更新商品资源

        Map<String, Object> mapP = new HashMap<String, Object>();
        // Looks up the standard category by pntreeCode and tenant only. The other variant adds
        // channelCode to this lookup.
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", getTenantCode(request));
        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);

        if (null == rsPntreeReDomain) {
            logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain", mapP.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
        }
        // The category name always comes from the looked-up record, whatever pntreeName the client
        // sent.
        rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
        if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        // `type` decides the four member fields: memberCode/Name for the owner, and
        // memberMcode/Mname. For the platform, both pairs get the tenant member code and the
        // company name from userService. For a non-platform user with a blank type, Mcode prefers
        // the session's parent code.
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                String code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
                // The name comes from the user record of the tenant member code, not from the
                // session, because the caller may be a platform operator acting for the tenant.
                UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code,
                        getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                rsResourceGoodsDomain.setMemberMcode(rsResourceGoodsDomain.getMemberCode());
                rsResourceGoodsDomain.setMemberMname(rsResourceGoodsDomain.getMemberName());

            } else {
                // Non-platform caller with a blank type: the owner is the session's own pcode and
                // company name.
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                } else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            }
        } else if (TYPE_PLAT.equals(type)) {
            // Same platform assignment as the blank-type platform path: owner and Mcode are both
            // the tenant member code.
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code,
                    getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            rsResourceGoodsDomain.setMemberMcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberMname(rsResourceGoodsDomain.getMemberName());
        } else if (TYPE_BUS.equals(type)) {
            // "bus" uses the parent account when present for both the owner and the Mcode pair, so
            // a sub-account's goods belong to its parent.
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }

            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        } else if (TYPE_USER.equals(type)) {
            // "user" sets Mcode from the parent or own pcode, but the owner becomes the session's
            // department.
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
            rsResourceGoodsDomain.setMemberCode(userSession.getDepartCode());
            rsResourceGoodsDomain.setMemberName(userSession.getDepartName());
            // Goods created with type "user" in this variant are classed "B2B" here. makeChannel
            // later overwrites the class when it finds a channel.
            rsResourceGoodsDomain.setGoodsClass("B2B");

        }
        // A Java string switch throws NullPointerException on a null flag, so callers must pass a
        // non-null flag. Unknown flags fall into the default label and change nothing.
        switch (flag) {
            // For "sup" the supplier fields (memberCcode/Cname) are the caller's own pcode and
            // company. The supplier must have a channel whose goods scope rules accept this goods
            // record.
            case "sup":
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
                // Reads the supplier's channel from the cache. No channel means the goods are
                // refused with "供应商未设置渠道".
                DisChannel disChannelReDomain = getChannelSup(rsResourceGoodsDomain.getMemberCcode(),
                        getTenantCode(request));
                if (null == disChannelReDomain) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                // checkDisGoodsChannel returns true whenever the channel has no active scope rule.
                // Only a rule that the goods fail produces false.
                boolean flag1 = getDgoodsScopeList(disChannelReDomain.getChannelCode(), getTenantCode(request),
                        rsResourceGoodsDomain);

                if (!flag1) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                // After a passing scope check the goods get goodsPro "4" and goodsOrigin "6". The
                // later memberCode/memberCcode comparison can also force origin "6".
                rsResourceGoodsDomain.setGoodsPro("4");
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            // These cases only stamp fixed goodsPro/goodsOrigin/goodsType values. "int" and "fic"
            // also override the goods type taken from the pntree.
            case "sm":
                rsResourceGoodsDomain.setGoodsPro("5");
                rsResourceGoodsDomain.setGoodsOrigin("8");
                break;
            case "int":
                rsResourceGoodsDomain.setGoodsPro("6");
                rsResourceGoodsDomain.setGoodsType("06");
                break;
            case "fic":
                rsResourceGoodsDomain.setGoodsOrigin("0");
                rsResourceGoodsDomain.setGoodsPro("7");
                rsResourceGoodsDomain.setGoodsType("07");
                break;
            case "mcc":
                rsResourceGoodsDomain.setGoodsPro("3");
                rsResourceGoodsDomain.setGoodsOrigin("20");
                break;
            // "replace" expects the supplier code and name in the payload instead of taking them
            // from the session. It applies the same channel and scope checks as "sup".
            case "replace":
                rsResourceGoodsDomain.setGoodsPro("4");
                // Blank supplier code or name returns an error without logging.
                if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())
                        || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
                }
                DisChannel disCha = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), getTenantCode(request));
                if (null == disCha) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                boolean falg3 = getDgoodsScopeList(disCha.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain);
                if (!falg3) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            // Further fixed pairs: "at" gives 10/19, "tc" gives 12/21 and "bx" gives 13/22.
            case "at":
                rsResourceGoodsDomain.setGoodsPro("10");
                rsResourceGoodsDomain.setGoodsOrigin("19");
                break;
            case "tc":
                rsResourceGoodsDomain.setGoodsPro("12");
                rsResourceGoodsDomain.setGoodsOrigin("21");
                break;
            case "bx":
                rsResourceGoodsDomain.setGoodsPro("13");
                rsResourceGoodsDomain.setGoodsOrigin("22");
                break;
            // The literal string "default" is a real flag value, separate from the default label
            // below. In this variant it sets goodsPro "11" and keeps a client-supplied
            // goodsOrigin, filling "0" only when it is empty.
            case "default":
                rsResourceGoodsDomain.setGoodsPro("11");
                if (null == rsResourceGoodsDomain.getGoodsOrigin()
                        || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                }
                break;
            default:
                break;
        }
        // The before/after debug lines bracket the one place where origin is forced after the
        // switch.
        logger.debug(CODE,
                "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        // When the supplier and owner codes are equal, origin becomes "6" whatever the flag chose.
        // Example: "mcc" sets 20, but with memberCode = memberCcode = "M1" the saved origin is 6.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode())
                && rsResourceGoodsDomain.getMemberCode().equals(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setGoodsOrigin("6");
        }
        logger.debug(CODE,
                "2.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        // Goods with no supplier are recorded as supplied by their owner, so memberCcode is never
        // blank when makeChannel runs next.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        // Fills channelCode, channelName and goodsClass from the supplier's or Mcode member's
        // channel when one exists. This can replace the "B2B" class set for type "user".
        makeChannel(rsResourceGoodsDomain, request);
        HtmlJsonReBean rsgoodAdd = null;
        // dataOpbillstate 1 routes to the batch save-and-pass call with a one-element list. Any
        // other value, including null, goes to the plain save.
        if(null != rsResourceGoodsDomain.getDataOpbillstate() && 1 == rsResourceGoodsDomain.getDataOpbillstate()){
            // 上架状态
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            logger.debug(CODE, "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomainList.get(0).getGoodsOrigin());
            rsgoodAdd = rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
       }else{
            rsgoodAdd = rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
       }
        return rsgoodAdd;
    }
    /**
     * Main save path. Compared with saveTResourceGoodsMain it also maps the standard category to
     * its front goods class and uses the request channel. It computes combined-goods stock, checks
     * prices and duplicate SKU numbers, and lets the supplier's channel decide goodsClass.
     */
    protected HtmlJsonReBean saveResourceGoodsMain(HttpServletRequest request, String paramStr, String goodsRemark,
                                                   String flag, String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".saveResourceGoodsMain.paramStr", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".saveResourceGoodsMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The parsed object is used on the next lines before the null check further down, so this
        // path assumes the binder returned an object.
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        //根据标准商品分类code去获取到商品后台分类
        String tenantCode = getTenantCode(request);
        // The front goods class is looked up by the goods' classtreeCode. A standard category with
        // no linked goods class stops the save with "该后台分类没有关联前台分类".
        String classtreeCode = rsResourceGoodsDomain.getClasstreeCode();
        // Double-brace initialisation creates an anonymous HashMap subclass. It can read
        // tenantCode and classtreeCode because both are effectively final locals.
        Map<String,Object> goodsClassMap =  new HashMap<String,Object>(){
            {
                put("tenantCode",tenantCode);
                put("classtreeCode",classtreeCode);
            }
        };
        // These diagnostics are written at error level even on success, so each save logs the
        // query map, the class list and the full name.
        logger.error(CODE + ".saveResourceGoodsMain.goodsClassMap", JsonUtil.buildNormalBinder().toJson(goodsClassMap));

        // queryGoodsClassPage is read through getList(). Only the emptiness of that list decides
        // whether the save continues.
        SupQueryResult<RsGoodsClassReDomain> rsGoodsClassReDomainSupQueryResult = rsGoodsClassService.queryGoodsClassPage(goodsClassMap);

        logger.error(CODE + ".saveResourceGoodsMain.rsGoodsClassReDomainSupQueryResult", JsonUtil.buildNormalBinder().toJson(rsGoodsClassReDomainSupQueryResult.getList()));
        if(ListUtil.isEmpty(rsGoodsClassReDomainSupQueryResult.getList())){
            logger.error(CODE + ".saveResourceGoodsMain.rsGoodsClassReDomainSupQueryResult", "该后台分类没有关联前台分类");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "该后台分类没有关联前台分类");
        }

        // When several goods classes link to the category, the first row returned wins for both
        // the code and the full name.
        String goodsClassCode =  rsGoodsClassReDomainSupQueryResult.getList().get(0).getGoodsClassCode();
        StringBuilder goodsClassFulleName = new StringBuilder();
        // Walks up from the chosen class to its root with one query per level and returns the
        // names joined root-first with "/".
        String goodsClassFulleNameStr = getGoodsClassFullName(rsGoodsClassReDomainSupQueryResult.getList().get(0),goodsClassFulleName,tenantCode);
        logger.error(CODE + ".saveResourceGoodsMain.goodsClassFulleNameStr", goodsClassFulleNameStr);

         // The shop-side class name and code are stored as classtreeShopname/classtreeShopcode on
         // the goods.
         rsResourceGoodsDomain.setClasstreeShopname(goodsClassFulleNameStr);
         rsResourceGoodsDomain.setClasstreeShopcode(goodsClassCode);

        // The channel from the request is stored first. Later it is replaced by the cached channel
        // record's code, or cleared into makeChannel when blank.
        rsResourceGoodsDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        logger.debug(CODE + ".saveResourceGoodsMain.rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
        // Null check on the parsed payload before the remark and list checks.
        if (null == rsResourceGoodsDomain) {
            logger.error(CODE + ".saveResourceGoodsMain.rsResourceGoodsDomain", paramStr);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // The same required-data checks as the other variant follow: goods images, at least one
        // SKU, a category code and first-SKU images.
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品图片不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".saveResourceGoods.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().get(0).getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".saveResourceGoods.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格下图片信息不能为空");
        }
        // The tenant is taken from the request. The type starts at "00" until the pntree record
        // supplies its own type.
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        rsResourceGoodsDomain.setGoodsType("00");
        // 获取标准分类下封装的分类信息去更新商品资源

        Map<String, Object> mapP = new HashMap<String, Object>();
        // This variant narrows the pntree lookup to the request channel as well as the tenant.
        mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
        mapP.put("tenantCode", getTenantCode(request));
        mapP.put("channelCode",BaseInterUtil.getChannelCode(request));
        RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
        // A missing standard category aborts with "分类信息异常" before any member or channel fields are
        // filled.
        if (null == rsPntreeReDomain) {
            logger.error(CODE + ".saveResourceGoods.rsPntreeReDomain", mapP.toString());
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "分类信息异常");
        }
        rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
        if (StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
            rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
        }
        // Member assignment differs slightly from saveTResourceGoodsMain. With a blank type, a
        // platform caller's goods are owned by the tenant member, while Mcode comes from the
        // session's parent or own account. A non-platform caller fills both pairs with its own
        // pcode and company.
        if (StringUtils.isBlank(type)) {
            if (checkMemquaPlat(request)) {
                String code = getTeananMemberCode(request);
                rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
                UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code,getTenantCode(request));
                rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
                } else {
                    rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                    rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
                }
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        } else if (TYPE_PLAT.equals(type)) {
            // "plat" marks the goods class as "plat". The owner is the tenant member, and the
            // Mcode pair records the operator's own account from the session.
            rsResourceGoodsDomain.setGoodsClass("plat");
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code,
                    getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            //从session中获取当前人信息
            rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());

        } else if (TYPE_BUS.equals(type)) {
            // "bus" uses the parent account when present for both the owner and the Mcode pair,
            // with the session user's own pcode as the fallback.
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberName(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            }

            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        } else if (TYPE_USER.equals(type)) {
            rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberName(userSession.getMerberCompname());
            rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserinfoParentCode());
                rsResourceGoodsDomain.setMemberMname(userSession.getUserinfoParentName());
            } else {
                rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
            }
        }
        // The same flag switch as the other variant, except that "sm" also computes stock, "sw" is
        // added, and "default" fills goodsPro "0" only when blank.
        switch (flag) {
            case "sup":
                // 供应商
                rsResourceGoodsDomain.setMemberCcode(userSession.getUserPcode());
                rsResourceGoodsDomain.setMemberCname(userSession.getMerberCompname());
                // The "sup" path looks up the supplier channel under the caller's own pcode,
                // written into memberCcode just above.
                DisChannel disChannelReDomain = getChannelSup(rsResourceGoodsDomain.getMemberCcode(),
                        getTenantCode(request));
                if (null == disChannelReDomain) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                // 判断渠道设置
                boolean flag1 = getDgoodsScopeList(disChannelReDomain.getChannelCode(), getTenantCode(request),
                        rsResourceGoodsDomain);
                // A failed scope rule refuses the goods with "商品不符合渠道规则设置" and logs under the
                // channel key.
                if (!flag1) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                rsResourceGoodsDomain.setGoodsPro("4");
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            // "sm" goods must list their component goods. An empty list is refused before any
            // quantity is computed.
            case "sm":
                rsResourceGoodsDomain.setGoodsPro("5");
                rsResourceGoodsDomain.setGoodsOrigin("8");
                List<RsGoodsRelDomain> rsGoodsRelDomainList = rsResourceGoodsDomain.getRsGoodsRelDomainList();
                if (ListUtil.isEmpty(rsGoodsRelDomainList)) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "组合商品内子商品缺失！");
                }
                // 组合商品数量取各子商品可组合数量的最小值
                BigDecimal goodsNum = null;
                // Each component's available stock is divided by the quantity it contributes to
                // one combined item. The smallest quotient becomes the combined goods' stock.
                for (RsGoodsRelDomain rsGoodsRelDomain : rsGoodsRelDomainList) {
                    // 组合商品绑定的商品的数量
                    BigDecimal newGoodsRelNum = rsGoodsRelDomain.getGoodsRelNum();
                    // 原有子商品数量
                    BigDecimal goodsNumOld = rsGoodsRelDomain.getGoodsNum();
                    // divide(divisor, 1, 1) keeps one decimal and rounds toward zero (mode 1 is
                    // ROUND_DOWN). Example: component A has 10 in stock and 3 per set, giving 3.3;
                    // component B has 7 and 2 per set, giving 3.5; goodsNum becomes 3.3. A zero
                    // per-set quantity throws ArithmeticException.
                    BigDecimal divide = goodsNumOld.divide(newGoodsRelNum, 1, 1);
                    logger.error(CODE + ".saveResourceGoodsMain.num", goodsNumOld + "===" + newGoodsRelNum + "===" + divide + "===" + goodsNum);
                    // compareTo < 1 means "less than or equal", so an equal quotient also replaces
                    // the running minimum, with the same result. The first component seeds the
                    // minimum because goodsNum starts null.
                    if (null == goodsNum || divide.compareTo(goodsNum) < 1) {
                        goodsNum = divide;
                    }
                }
                // The computed minimum overwrites any goodsNum the client sent for the combined
                // goods.
                rsResourceGoodsDomain.setGoodsNum(goodsNum);
                break;
            case "int":
                rsResourceGoodsDomain.setGoodsPro("6");
                rsResourceGoodsDomain.setGoodsType("06");
                break;
            case "fic":
                rsResourceGoodsDomain.setGoodsOrigin("0");
                rsResourceGoodsDomain.setGoodsPro("7");
                rsResourceGoodsDomain.setGoodsType("07");
                break;
            case "mcc":
                rsResourceGoodsDomain.setGoodsPro("3");
                rsResourceGoodsDomain.setGoodsOrigin("20");
                break;
            // "replace" needs supplier code and name in the payload. It then runs the same channel
            // lookup and scope check as "sup" before setting origin "6".
            case "replace":
                rsResourceGoodsDomain.setGoodsPro("4");
                if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())
                        || StringUtils.isBlank(rsResourceGoodsDomain.getMemberCname())) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商代码或供应商名称为空");
                }
                DisChannel disCha = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), getTenantCode(request));
                if (null == disCha) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "供应商未设置渠道");
                }
                boolean falg3 = getDgoodsScopeList(disCha.getChannelCode(), getTenantCode(request), rsResourceGoodsDomain);
                if (!falg3) {
                    logger.error(CODE + ".saveResourceGoodsMain.channel", "skuList is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品不符合渠道规则设置");
                }
                rsResourceGoodsDomain.setGoodsOrigin("6");
                break;
            case "at":
                rsResourceGoodsDomain.setGoodsPro("10");
                rsResourceGoodsDomain.setGoodsOrigin("19");
                break;
            case "tc":
                rsResourceGoodsDomain.setGoodsPro("12");
                rsResourceGoodsDomain.setGoodsOrigin("21");
                break;
            case "bx":
                rsResourceGoodsDomain.setGoodsPro("13");
                rsResourceGoodsDomain.setGoodsOrigin("22");
                break;
            // "sw" sets goodsPro "01", origin "23" and goods type "35", overriding the
            // pntree-derived type.
            case "sw":
                rsResourceGoodsDomain.setGoodsPro("01");
                rsResourceGoodsDomain.setGoodsOrigin("23");
                rsResourceGoodsDomain.setGoodsType("35");
                break;
            // The literal "default" flag keeps a client goodsPro and goodsOrigin and substitutes
            // "0" only for missing values.
            case "default":
                if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
                    rsResourceGoodsDomain.setGoodsPro("0");
                }

                if (null == rsResourceGoodsDomain.getGoodsOrigin()
                        || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                    rsResourceGoodsDomain.setGoodsOrigin("0");
                }
                break;
            default:
                break;
        }
        logger.debug(CODE,
                "1.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        // Same rule as the other variant: an owner who is also the supplier forces origin "6",
        // which covers every "user" save here.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getMemberCcode())
                && rsResourceGoodsDomain.getMemberCode().equals(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setGoodsOrigin("6");
        }
        logger.debug(CODE,
                "2.-----------------------GoodsOrigin------------------" + rsResourceGoodsDomain.getGoodsOrigin());
        // When no supplier was set, the owner stands in as supplier, so getChannelSup below has a
        // code to look up.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
            rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
            rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
        }
        // A request channel found in the cache replaces channelCode, channelName, the Mcode pair
        // and goodsClass. goodsClass is set only when blank and then set again unconditionally, so
        // the channel's class is what remains.
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getChannelCode())) {
            DisChannel disChannel = getChannelModel(rsResourceGoodsDomain.getChannelCode(), request);
            if (null != disChannel) {
                rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
                rsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
                if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsClass())) {
                    rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
                }
                rsResourceGoodsDomain.setMemberMname(disChannel.getMemberMname());
                rsResourceGoodsDomain.setMemberMcode(disChannel.getMemberMcode());
                rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());
            }

        }

        // makeChannel runs only when the request had no channel. It can then take the channel of
        // the supplier or of the Mcode member.
        if (StringUtils.isBlank(rsResourceGoodsDomain.getChannelCode())) {
            makeChannel(rsResourceGoodsDomain, request);
        }
        // Type "00" goods need a positive goods-level price. compareTo < 1 rejects null, 0 and
        // negatives, so 0 is refused and 0.01 passes.
        if ("00".equals(rsResourceGoodsDomain.getGoodsType()) && (null == rsResourceGoodsDomain.getPricesetNprice()
                || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
        }
        // Every SKU is checked for an existing SKU number under the resolved member, and for "00"
        // goods also for a positive price. The first failure ends the save.
        List<RsSkuDomain> rsSkuDomainList = rsResourceGoodsDomain.getRsSkuDomainList();
        if (ListUtil.isNotEmpty(rsSkuDomainList)) {
            for (RsSkuDomain rsSkuDomain : rsSkuDomainList) {
                // Called with no member, SKU code or channel, so the member is derived from `type`
                // and any existing live SKU number counts as a clash. A blank skuNo also returns
                // an error, which is reported here as "货品编号已经存在".
                HtmlJsonReBean cilm = checkSkuNoMain(request, type, rsSkuDomain.getSkuNo(), null, null, null);
                if (null == cilm || !cilm.isSuccess()) {
                    logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                } else if ("00".equals(rsResourceGoodsDomain.getGoodsType()) && (null == rsSkuDomain.getPricesetNprice()
                        || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
                }
            }
        }

        /**
         * 查询当前供应商是否有渠道设置,若有则获取此渠道的商品分类
         */
        DisChannel disChannelReDomain = getChannelSup(rsResourceGoodsDomain.getMemberCcode(), getTenantCode(request));
        // A supplier channel with a non-blank goods class has the last word on goodsClass, after
        // the request-channel and makeChannel steps above.
        if (null != disChannelReDomain && StringUtils.isNotBlank(disChannelReDomain.getGoodsClass())) {
            rsResourceGoodsDomain.setGoodsClass(disChannelReDomain.getGoodsClass());
        }
        //sku未设置goodsClass时沿用商品的goodsClass
        rsResourceGoodsDomain.getRsSkuDomainList().forEach(x -> {
            // SKUs without a goods class take the goods' class. SKUs that already carry one keep
            // it.
            if (StringUtils.isBlank(x.getGoodsClass()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsClass())){
                x.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
            }
        });
        HtmlJsonReBean rsgoodAdd = null;
        // dataOpbillstate 1 saves and passes in one batch call with a single goods. Anything else
        // uses the plain save.
        if(null != rsResourceGoodsDomain.getDataOpbillstate() && 1 == rsResourceGoodsDomain.getDataOpbillstate()){
            // 上架状态
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            logger.error(CODE + ".saveResourceGoodsMain", "1.-----------------------GoodsOrigin------------------" + JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomainList));
            rsgoodAdd = rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
       }else{
            rsgoodAdd = rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
       }
        return rsgoodAdd;
    }

    //根据当前分类逐级向上获取分类全名称
    private String getGoodsClassFullName(RsGoodsClassReDomain rsGoodsClassReDomain , StringBuilder goodsClassFulleName , String tenantCode){


        // Recursion ends at a root (parent "-1"). Names were appended leaf-first with "/" between
        // them, so the result is split, reversed and rejoined. Example: leaf "Apple", parent
        // "Fruit", root "Food": the builder holds "Apple/Fruit/Food", which becomes
        // "Food/Fruit/Apple".
        if(rsGoodsClassReDomain.getGoodsClassParentcode().equals("-1")){
            goodsClassFulleName.append(rsGoodsClassReDomain.getGoodsClassName());
            List<String> goodsClassFulleNameList = Arrays.asList(goodsClassFulleName.toString().split("/"));
            Collections.reverse(goodsClassFulleNameList);
            return goodsClassFulleNameList.stream().collect(Collectors.joining("/"));
        }else{
            // A non-root name is appended with a trailing "/" and the walk continues with its
            // parent.
            goodsClassFulleName.append(rsGoodsClassReDomain.getGoodsClassName() + "/");
        }
        // The parent is fetched by code and tenant only. Each level costs one queryGoodsClassPage
        // call.
        Map<String,Object> goodsClassParentMap = new HashMap<String,Object>(){
            {
                put("tenantCode", tenantCode);
                put("goodsClassCode", rsGoodsClassReDomain.getGoodsClassParentcode());
            }
        };
        SupQueryResult<RsGoodsClassReDomain> rsGoodsClassReDomainSupQueryResult = rsGoodsClassService.queryGoodsClassPage(goodsClassParentMap);

        // Uses the first row for the parent code, so the parent must exist. The same builder is
        // passed down and accumulates the path.
        return getGoodsClassFullName(rsGoodsClassReDomainSupQueryResult.getList().get(0),goodsClassFulleName,tenantCode);
    }

    /**
     * 获取供应商渠道
     * 
     * @param memberCode
     * @param tenantCode
     * @return
     */
    private DisChannel getChannelSup(String memberCode, String tenantCode) {
        // Supplier channel lookup in map "DisChannel-memberCcode" under key
        // memberCode-1-tenantCode. makeChannel reads a different map with -0- and -2- keys.
        return (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCcode", memberCode + "-1-" + tenantCode,
                DisChannel.class);
    }

    /**
     * 渠道的商品分类
     *
     * @param channelCode
     * @param tenantCode
     * @param rsResourceGoodsDomain
     */
    private boolean getDgoodsScopeList(String channelCode, String tenantCode,
                                       RsResourceGoodsDomain rsResourceGoodsDomain) {
        // Thin wrapper that reorders the arguments for checkDisGoodsChannel. true means the goods
        // may enter the channel.
        return checkDisGoodsChannel(rsResourceGoodsDomain, channelCode, tenantCode);
    }

    /**
     * 检查渠道
     * 
     * @param channelCode
     * @param tenantCode
     * @return
     */
    private DisDgoodsDomain checkDgoods(String channelCode, String tenantCode) {
        // Returns null, meaning "no active rule", when either code is blank, the channel has no
        // DisDgoods entry, or its dgoodsSync is not exactly "1".
        if (StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode)) {
            return null;

        }
        // Reads the channel's goods-sync settings from map "DisDgoods-channelCode" under key
        // channelCode-tenantCode.
        DisDgoodsDomain disDgoods = (DisDgoodsDomain) SupDisUtil.getMapJson("DisDgoods-channelCode",
                channelCode + "-" + tenantCode, DisDgoodsDomain.class);
        if (null == disDgoods) {
            logger.error(CODE + ".checkDisGoods.disDgoods", channelCode + "-" + tenantCode);
            return null;
        }
        if (!"1".equals(disDgoods.getDgoodsSync())) {
            logger.error(CODE + ".checkDisGoods.dgoodsSync", channelCode + "-" + tenantCode);
            return null;
        }
        return disDgoods;

    }

    /**
     * 判断渠道设置
     * 
     * @param rsResourceGoodsReDomain
     * @param channelCode
     * @param tenantCode
     */
    private boolean checkDisGoodsChannel(RsResourceGoodsDomain rsResourceGoodsReDomain, String channelCode,
            String tenantCode) {
        // Missing goods, channel or tenant counts as a pass. Goods are refused only when a
        // concrete rule exists and fails.
        if (null == rsResourceGoodsReDomain || StringUtils.isBlank(channelCode) || StringUtils.isBlank(tenantCode))
            return true;
        // No synced DisDgoods entry means no scope rules apply, so the goods pass.
        DisDgoodsDomain disDgoods = checkDgoods(channelCode, tenantCode);
        if (null == disDgoods) {
            return true;

        }
        // Scope rows are read from the cache by dgoodsCode and tenant. They are grouped below into
        // property-plus-operator keys.
        List<DisDgoodsScopelistDomain> disDgoodsScopelistList = (List<DisDgoodsScopelistDomain>) DisUtil
                .getMapListJson("DisDgoodsScopelist-DgoodsCode", disDgoods.getDgoodsCode() + "-" + tenantCode,
                        DisDgoodsScopelistDomain.class);

        // Every group must match, with AND across keys. The first failing key stops the loop and
        // makes the result false.
        boolean flag = true;
        if (!ListUtil.isEmpty(disDgoodsScopelistList)) {
            // Keys have the form property|operator, each with its list of allowed values. Example:
            // two rows brandCode/blank/"B1" and brandCode/blank/"B2" become "brandCode|=" mapped
            // to [B1, B2].
            Map<String, List<String>> map = makeScopelist(disDgoodsScopelistList);
            if (null == map || map.isEmpty())
                return true;
            String term = "";
            String key = "";
            // The map is a HashMap, so keys are visited in no fixed order. The AND result does not
            // depend on that order.
            for (String keys : map.keySet()) {
                // Splits "brandCode|=" into property "brandCode" and operator "=". A key without
                // "|" keeps the operator left by the previous key.
                String[] keyStr = keys.split("\\|");
                if (null == keyStr || keyStr.length == 0)
                    continue;
                key = keyStr[0];
                if (keyStr.length > 1) {
                    term = keyStr[1];
                }
                // Reads the goods property with the same name as the rule type by reflection, so
                // rule types must match RsResourceGoodsDomain field names.
                Object objValue = BeanUtils.forceGetProperty(rsResourceGoodsReDomain, key);
                List<String> list = map.get(keys);
                // A string containing a comma after its first character is treated as a list. It
                // passes when any one piece matches. Example: "B3,B2" against [B1, B2] passes on
                // "B2".
                if (objValue instanceof String && null != objValue && objValue.toString().indexOf(",") > 0) {
                    String[] otrs = objValue.toString().split("\\,");
                    boolean matched = false;
                    for (String o : otrs) {
                        if (cond(list, term, o)) {
                            matched = true;
                            break;
                        }

                    }
                    // No piece matched, so the whole check fails.
                    if (!matched) {
                        flag = false;
                        break;
                    }
                } else {
                    // A single value, or a non-string such as a number, is tested directly against
                    // the rule.
                    if (!cond(list, term, objValue)) {
                        flag = false;
                        break;
                    }

                }

            }
        }
        // Returns the accumulated AND result.
        if (!flag) {
            return false;
        } else {
            return true;
        }

    }

    /**
     * Tests one goods value against one rule group. Numeric operators compare only the first
     * configured value, while "!=" and "=" use the whole list. An empty list always fails.
     */
    private boolean cond(List<String> list, String term, Object objValue) {
        if (ListUtil.isEmpty(list))
            return false;
        // A blank operator means equality, matching the default that makeScopelist fills in.
        if (StringUtils.isBlank(term))
            term = "=";
        boolean flag = true;
        String value = list.get(0);
        // "<" passes when the configured value is below the goods value. Example: rule 10 and
        // goods 12 give 10 >= 12 false, so the goods pass; goods 8 fail. Blank or null values are
        // read as 0, and non-integer text throws NumberFormatException.
        if ("<".equals(term)) {
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue)
                objValue = "0";
            if (Integer.valueOf(value) >= Integer.valueOf(objValue.toString())) {
                flag = false;
            }

        } else if (">".equals(term)) {
            // ">" passes when the configured value is above the goods value. Example: rule 10 and
            // goods 8 pass; goods 10 fail because 10 <= 10.
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue)
                objValue = "0";
            if (Integer.valueOf(value) <= Integer.valueOf(objValue.toString())) {
                flag = false;
            }

        } else if (">=".equals(term)) {
            // ">=" passes when the configured value is at least the goods value. Example: rule 10
            // and goods 10 pass; goods 11 fail.
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue)
                objValue = "0";
            if (Integer.valueOf(value) < Integer.valueOf(objValue.toString())) {
                flag = false;
            }

        } else if ("=<".equals(term)) {
            // "=<" passes when the configured value is at most the goods value. Example: rule 5
            // and goods 5 pass; goods 4 fail because 5 > 4.
            if (StringUtils.isBlank(value))
                value = "0";
            if (null == objValue)
                objValue = "0";
            if (Integer.valueOf(value) > Integer.valueOf(objValue.toString())) {
                flag = false;
            }

        } else if ("!=".equals(term)) {
            // "!=" fails when the goods value, as text, is any listed value. A null goods value is
            // compared as "".
            if (null == objValue)
                objValue = "";
            if (list.contains(objValue.toString())) {
                flag = false;
            }

        } else {
            // Every other operator, including "=" and unknown ones, requires the goods value text
            // to be one of the listed values. A null value is compared as "".
            if (null == objValue)
                objValue = "";
            if (!list.contains(objValue.toString())) {
                flag = false;
            }

        }
        return flag;
    }

    /**
     * Groups scope rows by "type|term". It returns null for an empty input, which
     * checkDisGoodsChannel treats as a pass.
     */
    private Map<String, List<String>> makeScopelist(List<DisDgoodsScopelistDomain> disDgoodsScopelistList) {
        if (ListUtil.isEmpty(disDgoodsScopelistList))
            return null;

        Map<String, List<String>> map = new HashMap<String, List<String>>();
        for (DisDgoodsScopelistDomain disDgoodsScopelist : disDgoodsScopelistList) {

            // Blank terms are written back as "=" on the row object itself, so the key and cond
            // agree on equality.
            if (StringUtils.isBlank(disDgoodsScopelist.getDgoodsScopelistTerm()))
                disDgoodsScopelist.setDgoodsScopelistTerm("=");
            // Rows sharing a type and term collect their values in arrival order in one list. A
            // duplicate value is simply added twice.
            List<String> list = map.get(disDgoodsScopelist.getDgoodsScopelistType() + "|"
                    + disDgoodsScopelist.getDgoodsScopelistTerm());
            if (null == list) {
                list = new ArrayList<String>();
                map.put(disDgoodsScopelist.getDgoodsScopelistType() + "|" + disDgoodsScopelist.getDgoodsScopelistTerm(),
                        list);
            }
            list.add(disDgoodsScopelist.getDgoodsScopelistValue());
        }
        return map;
    }

    /**
     * Sets the goods' channel from the cached channel of the supplier (memberCcode). It falls back
     * to the Mcode member's channel. It does nothing for null arguments, a blank supplier, or when
     * no channel is found.
     */
    protected void makeChannel(RsResourceGoodsDomain rsResourceGoodsDomain, HttpServletRequest request) {

        if (null == rsResourceGoodsDomain || null == request) {

            return;
        }
        String memberCode = rsResourceGoodsDomain.getMemberCcode();

        if (StringUtils.isBlank(memberCode)) {

            return;
        }
        String tenantCode = getTenantCode(request);
        // Tries the supplier's key with -0- first, then with -2-, in map "DisChannel-memberCode".
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                memberCode + "-0-" + tenantCode, DisChannel.class);
        if (null == disChannel) {
            disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                    memberCode + "-2-" + tenantCode, DisChannel.class);
        }
        String memberMcode = rsResourceGoodsDomain.getMemberMcode();

        // The Mcode member is tried, with the same -0- then -2- order, only when it differs from
        // the supplier and is non-blank. This avoids repeating the two lookups just made.
        if (null == disChannel && !memberCode.equals(memberMcode) && StringUtils.isNotBlank(memberMcode)) {
            disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                    memberMcode + "-0-" + tenantCode, DisChannel.class);
            if (null == disChannel) {
                disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
                        memberMcode + "-2-" + tenantCode, DisChannel.class);
            }
        }
        if (null == disChannel) {
            return;
        }
        // Code, name and goods class are copied together. The class is overwritten even when the
        // channel's class is null.
        rsResourceGoodsDomain.setChannelCode(disChannel.getChannelCode());
        rsResourceGoodsDomain.setChannelName(disChannel.getChannelName());
        // 设置分类编码
        rsResourceGoodsDomain.setGoodsClass(disChannel.getGoodsClass());

    }

    /**
     * Resolves a channel code to its cached record in map "DisChannel-channelCode" under key
     * channelCode-tenantCode. A blank code returns null without a lookup.
     */
    @Override
    protected DisChannel getChannelModel(String channelCode, HttpServletRequest request) {
        if (StringUtils.isBlank(channelCode)) {

            return null;
        }
        String tenantCode = getTenantCode(request);
        DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",
                channelCode + "-" + tenantCode, DisChannel.class);
        return disChannel;
    }

    /**
     * 店铺名称
     *
     * @param userSession
     * @return
     */
    protected String getShopdeName(UserSession userSession) {
        // Prefers the first shop found for the session's member and tenant. With no shop it falls
        // back to the company name, and with no session it returns null.
        if (null == userSession)
            return null;
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", userSession.getUserPcode());
        map.put("tenantCode", userSession.getTenantCode());
        // The shop query is read through getRows(). Only its first row's name is used.
        SupQueryResult<ScShopdeReDomain> qlist = scShopdeService.queryShopdePage(map);
        if(null != qlist && null != qlist.getRows() && !qlist.getRows().isEmpty()) return qlist.getRows().get(0).getShopdeName();
        return userSession.getMerberCompname() ;

    }

    /**
     * 根据商品ID获取资源商品
     *
     * @param goodsId
     * @return
     */
    protected RsResourceGoodsReDomain fetchResGoods(String goodsId) {
        // The id is parsed with Integer.valueOf, so non-numeric text throws NumberFormatException.
        // Only blank input gets the null return.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".getResGoodsFromGysEdit", "param is null");
            return null;
        }
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService
                .getResourceGoods(Integer.valueOf(goodsId));
        // Component goods of a combined item are filled in before the record is returned.
        assembleData(rsResourceGoodsReDomain);
        return rsResourceGoodsReDomain;
    }

    /**
     * 补充组合商品关联的子商品信息
     *
     * @param rsResourceGoodsReDomain
     */
    private void assembleData(RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        // For each component relation of a combined goods, loads the component by goodsRelGcode
        // and attaches it. Goods without relations are returned untouched.
        if (null == rsResourceGoodsReDomain) {
            return;
        }
        if (ListUtil.isNotEmpty(rsResourceGoodsReDomain.getRsGoodsRelDomainList())) {
            // One map is reused for every relation. Its goodsCode entry is overwritten each time,
            // so lookups run one after another under the parent's tenant.
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("tenantCode", rsResourceGoodsReDomain.getTenantCode());
            List<RsGoodsRelDomain> relDomainList = new ArrayList<>();
            for (RsGoodsRelDomain rsGoodsRelDomain : rsResourceGoodsReDomain.getRsGoodsRelDomainList()) {
                map.put("goodsCode", rsGoodsRelDomain.getGoodsRelGcode());
                // A missing component leaves null in rsResourceGoods and does not stop the loop.
                RsResourceGoodsReDomain relGoods = rsResourceGoodsService.getResourceGoodsByCode(map);
                rsGoodsRelDomain.setRsResourceGoods(relGoods);
                relDomainList.add(rsGoodsRelDomain);
            }
            // The rebuilt list holds the same relation objects in the same order.
            rsResourceGoodsReDomain.setRsGoodsRelDomainList(relDomainList);
        }
    }

    /**
     * 根据商品代码获取资源商品
     *
     * @param goodsCode
     * @param request
     * @return
     */
    protected RsResourceGoodsReDomain fetchResGoodsByCode(String goodsCode, HttpServletRequest request) {
        // Looks up by goods code within the request's tenant, then enriches combined goods exactly
        // as fetchResGoods does.
        if (StringUtils.isBlank(goodsCode)) {
            logger.error(CODE + ".fetchResGoodsByCode", "param is null");
            return null;
        }
        Map<String, Object> map = new HashMap<String, Object>();
        map.put("goodsCode", goodsCode);
        map.put("tenantCode", getTenantCode(request));
        RsResourceGoodsReDomain rsResourceGoodsReDomain = rsResourceGoodsService.getResourceGoodsByCode(map);
        assembleData(rsResourceGoodsReDomain);
        return rsResourceGoodsReDomain;
    }

    /**
     * 更新商品主信息
     *
     * @param request
     * @param paramStr
     *            RsResourceGoodsDomain
     */
    protected HtmlJsonReBean updateResGooMain(HttpServletRequest request, String paramStr, String goodsRemark,
            String type) {
        // Update path. It checks prices and required data, copies SKU stock into supply fields and
        // sends the whole payload to sendUpdateResourceGoods.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResGooMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        // The channel is always taken from the request, replacing any channel in the payload.
        rsResourceGoodsDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
        // A missing object or an empty SKU list fails here. The later SKU-list check can therefore
        // never trigger.
        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            logger.error(CODE + ".updateResGooMain", "rsResourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsReDomain resourceGoodsByCodeStr = null;
        // When the client omits goodsType but names an existing goods, the stored type is used. An
        // unknown code returns "参数错误".
        if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType())
                && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsCode())) {
            resourceGoodsByCodeStr = rsResourceGoodsService.getResourceGoodsByCodeStr(rsResourceGoodsDomain.getGoodsCode(), getTenantCode(request));
            if(null == resourceGoodsByCodeStr) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            rsResourceGoodsDomain.setGoodsType(resourceGoodsByCodeStr.getGoodsType());
        }
        // Only type "00" goods need a positive goods price. null, zero and negatives are rejected
        // because compareTo < 1 means "not above zero".
        if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType())
                && "00".equals(rsResourceGoodsDomain.getGoodsType()) && (null == rsResourceGoodsDomain.getPricesetNprice()
                        || rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
        }
        // Each SKU's supply quantity and supply weight are set from its goodsNum and goodsWeight.
        // A "00" SKU with a non-positive price stops the update.
        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
            rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
            rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
            if (StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType())
                    && "00".equals(rsResourceGoodsDomain.getGoodsType()) && (null == rsSkuDomain.getPricesetNprice()
                            || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)) {
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
            }
        }
        // Goods files and a category code are required, checked after the price loop.
        if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList()
                || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
            logger.error(CODE + ".updateResGooMain.fileList", "fileList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
        }
        if (null == rsResourceGoodsDomain.getRsSkuDomainList()
                || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
            logger.error(CODE + ".updateResGooMain.skuList", "skuList is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
        }
        if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
            logger.error(CODE + ".updateResGooMain.ClasstreeCode", "ClasstreeCode is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
        }
        // Tenant and remark come from the request arguments, not the payload.
        rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
        rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsService.sendUpdateResourceGoods(rsResourceGoodsDomain);

        return htmlJsonReBean;
    }

    /**
     * 字符串转list
     *
     * @param goodsIdStr
     * @return
     */
    protected List<Integer> getGoodsIdList(String goodsIdStr) {
        // Turns "1,2,3" into [1, 2, 3]. Java's split drops trailing empty parts, so "1,2," gives
        // [1, 2]. An inner empty part ("1,,2") or a space (" 2") throws NumberFormatException, and
        // a null string throws NullPointerException, so callers check for blank first.
        String[] idStr = goodsIdStr.split(",");
        List<Integer> goodsIdList = new ArrayList<Integer>();
        for (String id : idStr) {
            goodsIdList.add(Integer.valueOf(Integer.parseInt(id)));
        }
        return goodsIdList;

    }

    /**
     * 添加商品,供应商,检查商品重复性
     * 
     * @param request
     * @param memberCode
     *            sma使用非供应商使用
     * @param type
     *            sma使用供应商使用
     * @param goodsCode
     *            修改使用
     */
    protected HtmlJsonReBean checkGoodsNoMain(HttpServletRequest request, String type, String goodsNo, String memberCode, String goodsCode, String channelCode) {
        // Checks whether a goods number is free for the resolved member and tenant. A blank number
        // or a missing session returns an error bean.
        if (StringUtils.isBlank(goodsNo)) {
            logger.error(CODE + ".checkGoodsNoMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".checkGoodsNoMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // Member resolution follows the same type rules as queryFreightExpMain. An explicit
        // memberCode skips them.
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request))
                    memberCode = getTeananMemberCode(request);
                else
                    memberCode = userSession.getUserPcode();
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }

        }
        String tenantCode = getTenantCode(request);
        // Filter fields are goodsNo, memberCode, validFlag=true and tenantCode, in that order,
        // matching the values.
        Map<String, Object> param = getQueryMapParam("goodsNo,memberCode,validFlag,tenantCode", goodsNo, memberCode, true ,tenantCode);
        SupQueryResult<RsResourceGoodsReDomain> rsList = rsResourceGoodsService.queryResourceGoodsPage(param);
        // No rows means the number is unused, and the no-argument bean is returned as the
        // "available" result.
        if(null == rsList  || null == rsList.getRows() || rsList.getRows().isEmpty()) return new HtmlJsonReBean(); // 可用创建
        boolean flag = false;
        // Edit mode (goodsCode given): any row belonging to another goods is a clash. When
        // channelCode is given, only rows in that same channel count. Example: editing G1 in
        // channel C finds G2 in channel D, which is allowed; G2 in channel C is refused.
        if (StringUtils.isNotBlank(goodsCode)) {
            // 修改时排除自身，指定渠道时只比较同渠道
            if(null == channelCode )channelCode = "";
            for(RsResourceGoodsReDomain rsResourceGoodsReDomain : rsList.getRows()){
                if(StringUtils.isNotBlank(channelCode)){
                     if(!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode()) && channelCode.equals(rsResourceGoodsReDomain.getChannelCode())){
                         return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                     }
                }else{
                    if(!goodsCode.equals(rsResourceGoodsReDomain.getGoodsCode())){
                        return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
                    }
                }
            }
            // Every row was either the goods itself or in another channel, so the edit is allowed.
            flag = true;
        }
        // Create mode: any returned row means the number already exists. This branch reads
        // getList() where the empty check above read getRows().
        if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
            logger.error(CODE + ".checkGoodsNo", " exist goodsNo");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
        } else
            return new HtmlJsonReBean();
    }

    /**
     * 添加规格
     * 
     * @param request
     * @param memberCode
     *            sma使用非供应商使用
     * @param type
     *            sma使用供应商使用
     * @param skuCode
     *            修改信息使用
     */
    protected HtmlJsonReBean checkSkuNoMain(HttpServletRequest request, String type, String skuNo, String memberCode, String skuCode, String channelCode) {
        // SKU-number twin of checkGoodsNoMain. Save and copy call it per SKU with only type and
        // skuNo, so any live match is a clash.
        if (StringUtils.isBlank(skuNo)) {
            logger.error(CODE + ".checkSkuNoMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".checkSkuNoMain.userSession", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        String tenantCode = getTenantCode(request);
        // Same member resolution by type as the goods-number check.
        if (StringUtils.isBlank(memberCode)) {
            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request))
                    memberCode = getTeananMemberCode(request);
                else
                    memberCode = userSession.getUserPcode();
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }

        }
        Map<String, Object> param = getQueryMapParam("skuNo,memberCode,validFlag,tenantCode", skuNo, memberCode, true, tenantCode);

        // Uses the same SKU query as the listing pages, filtered by SKU number, member, validFlag
        // and tenant.
        SupQueryResult<RsSkuReDomain> rsList = rsSkuService.querySkuOnePage(param);

        // No rows means the number is available.
        if(null == rsList  || null == rsList.getRows() || rsList.getRows().isEmpty()) return new HtmlJsonReBean(); // 可用创建
        boolean flag = false;
        // Edit mode: rows in data state -1 are skipped, so a deleted SKU's number does not block
        // an edit. Other SKUs clash only within channelCode when one is given.
        if (StringUtils.isNotBlank(skuCode)) {
            if(null == channelCode) channelCode = "";
            for(RsSkuReDomain rsSkuReDomain : rsList.getRows()){
                if(rsSkuReDomain.getDataState() == -1) continue;
                if(StringUtils.isNotBlank(channelCode)){
                    if(!skuCode.equals(rsSkuReDomain.getSkuCode()) && channelCode.equals(rsSkuReDomain.getChannelCode())){
                       return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                    }
                }else{
                    if(!skuCode.equals(rsSkuReDomain.getSkuCode())){
                        return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                    }
                }
            }
             flag = true;
        }
        // Create mode does not skip state -1 rows, so any returned row blocks the number.
        if (!flag && null != rsList && null != rsList.getList() && rsList.getList().size() > 0) {
            logger.error(CODE + ".checkSkuNoMain", skuNo + "=" + memberCode);
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
        } else{
            return new HtmlJsonReBean();
        }

    }

    /**
     * 审核商品通过
     *
     * @param goodsIdStr
     */
    protected HtmlJsonReBean updateAuditResourcePassMain(String goodsIdStr) {
        // Blank input is rejected. Otherwise the comma list becomes integer ids, with the parsing
        // rules of getGoodsIdList, and is passed to audit-pass in one call.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourcePassMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResourcePass(getGoodsIdList(goodsIdStr));
    }

    /**
     * 撤销审核
     *
     * @param goodsIdStr
     */
    protected HtmlJsonReBean updateCanlAuditResourceMain(String goodsIdStr) {
        // Cancels the audit for every listed id in one service call. Input follows the
        // getGoodsIdList parsing rules.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateCanlAuditResourceMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateCanlAuditResource(getGoodsIdList(goodsIdStr));
    }

    /**
     * 审核商品
     *
     * @param goodsIdStr
     */
    protected HtmlJsonReBean updateAuditResourceMain(String goodsIdStr) {
        // Submits every listed id for audit in one call.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourceMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResource(getGoodsIdList(goodsIdStr));
    }

    /**
     * 审核商品不通过
     *
     * @param goodsIdStr
     */
    protected HtmlJsonReBean updateAuditResourceNoPassMain(String goodsIdStr) {
        // Marks every listed id as failing audit in one call.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".updateAuditResourceNoPassMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateAuditResourceNoPass(getGoodsIdList(goodsIdStr));
    }

    /**
     * 下架商品
     *
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean cannelGoodsDown(String goodsIdStr) {
        // Takes the listed goods off sale with a single sendUpdateSoldOutGoods call.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".cannelGoodsDown", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateSoldOutGoods(getGoodsIdList(goodsIdStr));

    }

    /**
     * 上架商品
     *
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean cannelGoodsUp(String goodsIdStr) {
        // Puts the listed goods on sale with a single sendUpdateShelveGoods call.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".cannelGoodsUp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateShelveGoods(getGoodsIdList(goodsIdStr));
    }

    /**
     * 删除商品信息
     *
     * @param goodsIdStr
     * @return
     */
    protected HtmlJsonReBean batchDeleteResourceUnified(String goodsIdStr) {
        // Deletes by moving each goods from state 0 to -1, one call per id.
        if (StringUtils.isBlank(goodsIdStr)) {
            logger.error(CODE + ".batchDeleteResourceUnified", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);
        // Each call's result is discarded, so the method returns the no-argument bean even when
        // some ids were not updated.
        for (Integer goodsId : goodsIdList) {
            rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, -1, 0);
        }
        return new HtmlJsonReBean();
    }

    /**
     * Stamps the request tenant onto the SKU and forwards it unchanged to updateSku.
     */
    protected HtmlJsonReBean updateSku(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
    	if (null == rsSkuReDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsResourceGoodsService.updateSku(rsSkuReDomain);
    }
    /**
     * 更新sku
     *
     * @param request
     * @param editSkuDomain
     * @return
     */
    protected HtmlJsonReBean updateSkuEdits(HttpServletRequest request ,EditSkuDomain editSkuDomain) {
        // Resolves missing class codes from class names using a cache local to this call, then
        // sends the single edit.
        if (null == editSkuDomain) {
            logger.error(CODE + ".updateSkuEdit", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        editSkuDomain.setTenantCode(getTenantCode(request));
        // 更新传过来的sku信息
        Map<String, String> classMap = new HashMap<String, String>();
        // Fills classtreeShopcode and shop goodsClassCode values from names where codes are blank,
        // before sending.
        makeEditSku(classMap, editSkuDomain);
        return rsResourceGoodsService.sendUpdateSkuEdit(editSkuDomain);
    }

    /**
     * Maps a class path name such as "Food>Fruit" to its code for one member. It uses the per-call
     * classMap and loads all of the member's classes on a miss. Blank arguments or a null map
     * return null.
     */
    private String getClassMap(String tenantCode, String memberCode, String goodsClassName,
            Map<String, String> classMap) {
        if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(memberCode) || StringUtils.isBlank(goodsClassName)
                || null == classMap) {
            return null;
        }
        // Cache key is memberCode-name. Example: "M1-Food>Fruit".
        String goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
        if (StringUtils.isNotBlank(goodsClassCode)) {
            return goodsClassCode;
        } else {
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("memberCode", memberCode);
            map.put("tenantCode", tenantCode);
            // Loads every goods class of the member in the tenant. With no classes the name cannot
            // be resolved and null is returned.
            SupQueryResult<RsGoodsClassReDomain> qclass = rsGoodsClassService.queryGoodsClassPage(map);
            if (null == qclass || ListUtil.isEmpty(qclass.getList())) {
                return null;
            }
            // Index of code to "name-parentcode", used by getParantName to walk up the hierarchy.
            Map<String, String> classallMap = new HashMap<String, String>();
            for (RsGoodsClassReDomain rsGoodsClassReDomain : qclass.getList()) {
                classallMap.put(rsGoodsClassReDomain.getGoodsClassCode(),
                        rsGoodsClassReDomain.getGoodsClassName() + "-" + rsGoodsClassReDomain.getGoodsClassParentcode());
            }
            String parantName = null;
            // Registers every class under its full path. Example: root Food (code A) and child
            // Fruit (parent A) become "M1-Food" and "M1-Food>Fruit".
            for (RsGoodsClassReDomain rsGoodsClassReDomain : qclass.getList()) {
                parantName = "";
                if (StringUtils.isNotBlank(rsGoodsClassReDomain.getGoodsClassParentcode())
                        && !"-1".equals(rsGoodsClassReDomain.getGoodsClassParentcode())) {
                    parantName = getParantName(rsGoodsClassReDomain.getGoodsClassParentcode(), classallMap);
                }
                classMap.put(memberCode + "-" + parantName + rsGoodsClassReDomain.getGoodsClassName(),
                        rsGoodsClassReDomain.getGoodsClassCode());
            }

            // A name still unresolved after the reload returns null. A later miss for the same
            // member queries again.
            goodsClassCode = classMap.get(memberCode + "-" + goodsClassName);
            return goodsClassCode;
        }

    }

    /**
     * 批量更新sku
     *
     * @param request
     * @param editSkuDomainList
     * @return
     */
    protected HtmlJsonReBean updateBatchSkuEdits(HttpServletRequest request ,List<EditSkuDomain> editSkuDomainList) {
        // A null or empty batch is rejected before any tenant is stamped.
        if (null == editSkuDomainList || editSkuDomainList.isEmpty()) {
            logger.error(CODE + ".updateBatchSkuEdits", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 更新传过来的sku信息
        Map<String, String> classMap = new HashMap<String, String>();
        // One classMap serves the whole batch, so a member's classes are usually loaded once, even
        // when many SKUs share the member.
        for (EditSkuDomain editSkuDomain : editSkuDomainList) {
            editSkuDomain.setTenantCode(getTenantCode(request));
            makeEditSku(classMap, editSkuDomain);
        }
        return rsResourceGoodsService.sendUpdateBatchSkuEdit(editSkuDomainList);
    }

    /**
     * 封装修改规定商品的shop信息
     *
     * @param classMap
     * @param editSkuDomain
     */
    private void makeEditSku(Map<String, String> classMap, EditSkuDomain editSkuDomain) {
        // The classtree shop code is derived only when a name is given and the code is blank. A
        // code sent by the client is kept.
        if (StringUtils.isNotBlank(editSkuDomain.getClasstreeShopname())
                && StringUtils.isBlank(editSkuDomain.getClasstreeShopcode())) {
            // 分类代码
            String goodsClassCode = getClassMap(editSkuDomain.getTenantCode(), editSkuDomain.getMemberCode(),
                    editSkuDomain.getClasstreeShopname(), classMap);
            editSkuDomain.setClasstreeShopcode(goodsClassCode);
        }
        // Then fills class codes for each shop entry on the same edit.
        makeShop(editSkuDomain.getRsGoodsShopDomainList(), classMap, editSkuDomain);
    }

    /**
     * For each shop entry with a class name and no code, resolves the code under that entry's own
     * memberCode but the edit's tenant.
     */
    private void makeShop(List<RsGoodsShopDomain> rsGoodsShopDomainList, Map<String, String> classMap,
            EditSkuDomain editSkuDomain) {
        if (ListUtil.isEmpty(rsGoodsShopDomainList)) {
            return;
        }
        for (RsGoodsShopDomain rsGoodsShopDomain : rsGoodsShopDomainList) {
            if (StringUtils.isNotBlank(rsGoodsShopDomain.getGoodsClassName())
                    && StringUtils.isBlank(rsGoodsShopDomain.getGoodsClassCode())) {
                String goodsClassCode = getClassMap(editSkuDomain.getTenantCode(), rsGoodsShopDomain.getMemberCode(),
                        rsGoodsShopDomain.getGoodsClassName(), classMap);
                rsGoodsShopDomain.setGoodsClassCode(goodsClassCode);
            }
        }
    }

    /**
     * Builds the ancestor prefix of a class, root-first, each name followed by ">". It stops at a
     * blank or "-1" code or a code missing from the map.
     */
    private String getParantName(String parentCode, Map<String, String> classallMap) {
        if (StringUtils.isBlank(parentCode) || "-1".equals(parentCode) || null == classallMap) {
            return "";
        }
        String parantNameStr = classallMap.get(parentCode);
        if (StringUtils.isBlank(parantNameStr))
            return "";
        // A value like "Fruit-A" splits into name and parent and recurses. A root's value
        // "Food--1" splits into three parts, so the recursion ends with just "Food>". Example:
        // Fruit's prefix becomes "Food>" and its key "Food>Fruit".
        String[] pStr = parantNameStr.split("-");
        if (null == pStr || pStr.length != 2) {
            return pStr[0] + ">";
        } else {
            // The parent's prefix is placed before this name, giving a root-to-leaf order.
            String parantName1 = pStr[0] + ">";
            String parantName2 = getParantName(pStr[1], classallMap);
            return parantName2 + parantName1;
        }
    }

    /**
     * SKU上架
     *
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean updateSkuUp(String skuId) {
        // Only null is rejected. Non-numeric text throws NumberFormatException at Integer.valueOf.
        if (null == skuId) {
            logger.error(CODE + ".updateSkuUp", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateShelveSku(Integer.valueOf(skuId));
    }

    /**
     * SKU下架
     *
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean updateSkuDown(String skuId) {
        // Same id rules as updateSkuUp. It takes one SKU off sale.
        if (null == skuId) {
            logger.error(CODE + ".updateSkuDown", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateSoldOutSku(Integer.valueOf(skuId));
    }

    /**
     * 根据商品ID修改商品状态
     *
     * @param goodsId
     * @param dataState
     * @return
     */
    protected HtmlJsonReBean updateGoodsStateByIdMain(Integer goodsId, Integer dataState, Integer oldDataState) {
        // General state change for a goods. A null oldDataState is passed through to the service
        // as it is.
        if (null == goodsId || null == dataState) {
            logger.error(CODE + ".updateGoodsStateByIdMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }

        return rsResourceGoodsService.sendUpdateGoodsStateById(goodsId, dataState, oldDataState);
    }

    /**
     * 根据规格ID修改商品状态
     *
     * @param skuId
     * @param dataState
     * @return
     */
    protected HtmlJsonReBean updateSkuStateByIdMain(Integer skuId, Integer dataState, Integer oldDataState) {
        // SKU-level twin of updateGoodsStateByIdMain with the same null rules.
        if (null == skuId || null == dataState) {
            logger.error(CODE + ".updateSkuStateByIdMain", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendUpdateSkuStateById(skuId, dataState, oldDataState);
    }

    /**
     * 根据商品ID删除商品信息
     * @param goodsId
     * @return
     */
    protected HtmlJsonReBean deleteGoodsById(String goodsId) {
        // Hard delete by id through sendDeleteGoodsById, unlike the -1 state change used by the
        // batch delete. Non-numeric ids throw.
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".deleteGoodsById", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendDeleteGoodsById(Integer.valueOf(goodsId));
    }

    /**
     * 根据规格ID删除规格信息
     * @param skuId
     * @return
     */
    protected HtmlJsonReBean deleteSkuBySkuId(String skuId) {
        // Hard delete of one SKU. The same parsing rules apply.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".deleteSkuBySkuId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return rsResourceGoodsService.sendDeleteSkuBySkuId(Integer.valueOf(skuId));
    }



    /**
     * 获取虚拟商品路由
     *
     *
     * @return
     */
    protected HtmlJsonReBean virtualorentity(HttpServletRequest request,String path) {
        // Looks up the route for `path` in map "DdFalgSetting-key". The tenant's own key is tried
        // first, then the same key under the fixed prefix 00000000.
        if(StringUtils.isBlank(path)){
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "路由为空");
        }
        String tenantCode = getTenantCode(request);
        String map = SupDisUtil.getMap("DdFalgSetting-key", tenantCode+"-virtualorentity-"+path);
        if(StringUtils.isBlank(map)) map = SupDisUtil.getMap("DdFalgSetting-key", "00000000-virtualorentity-"+path);
        // When neither key has a value, the bean carries Integer 0 instead of a string.
        if(StringUtils.isBlank(map)) return new HtmlJsonReBean(Integer.valueOf(0));
        return new HtmlJsonReBean(map);
    }

    /**
     * 商品分类树
     *
     * @param request
     * @param classtreeType
     *            分类树类型
     * @param flag
     * @param type
     *            空或plat为平台，bus为商家
     * @return
     */
    protected List<RsClasstreeReDomain> getClasstreeLastMainBus(HttpServletRequest request, String classtreeType,
                                                                boolean flag, String type, String userMemberCode, String channelCode) {
        // Same tree building as getClasstreeLastMain, except that the member code comes from
        // BaseInterUtil.getMemberCode(request) instead of being derived from type.
        if (null == request || StringUtils.isBlank(classtreeType))
            return null;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getClasstreeLastMain", "userSession is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        String memberCode = BaseInterUtil.getMemberCode(request);

        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();
        // Filters on tenant, channel, member and classtree type, each added only when non-blank.
        // Ordering is switched on.
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        } else {
            channelCode = "";
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(classtreeType)) {
            param.put("classtreeType", classtreeType);
        }
        // No rows returns null, not an empty list.
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
        if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList()
                || reDomainSupQueryResult.getList().size() <= 0) {
            return null;
        }
        // Roots are rows whose parent code is "-1". Children are attached recursively by getChild.
        List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
        List<RsClasstreeReDomain> rootClass = new ArrayList<>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
                rootClass.add(rsClasstreeReDomain);
            }
        }

        for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
            List<RsClasstreeReDomain> childList = getChild(rsClasstreeReDomain.getClasstreeCode(), all);
            // flag true returns every root with its full subtree. flag false keeps only roots that
            // have kept children, or whose classtreeLast is "0".
            if (flag) {
                rsClasstreeReDomain.setChildList(childList);
            } else {
                // 0值过滤
                if (ListUtil.isNotEmpty(childList)) {
                    List<RsClasstreeReDomain> childList1 = new ArrayList<>();
                    for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {

                        // A child is kept if it has children of its own or is marked classtreeLast
                        // "0". Only this first level is filtered; deeper levels stay as getChild
                        // built them.
                        if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())
                                || "0".equals(rsClasstreeReDomain1.getClasstreeLast())) {
                            childList1.add(rsClasstreeReDomain1);
                            rsClasstreeReDomain.setChildList(childList1);
                        }
                    }
                    // Example: root R with children X (leaf, last "1") and Y (last "0") keeps [Y]
                    // and is returned. With only X, R's child list is not replaced and R is
                    // returned only if its own last is "0".
                    if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())
                            || "0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                        reDomainList.add(rsClasstreeReDomain);
                    }
                }

                // A root with no children at all is returned only when its own classtreeLast is
                // "0".
                if (ListUtil.isEmpty(childList) && "0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                    reDomainList.add(rsClasstreeReDomain);
                }
            }
        }
        if (flag) {
            return rootClass;
        } else {
            return reDomainList;
        }
    }

    /**
     * 商品分类树获取
     *
     * @param request
     * @param classtreeType
     *            分类树类型
     * @param flag
     * @param type
     *            空或plat为平台，bus为商家
     * @return
     */
    protected List<RsClasstreeReDomain> getClasstreeLastMain(HttpServletRequest request, String classtreeType,
            boolean flag, String type, String userMemberCode, String channelCode) {
        // A request and a classtree type are required. A missing session returns null.
        if (null == request || StringUtils.isBlank(classtreeType))
            return null;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getClasstreeLastMain", "userSession is null");
            return null;
        }
        // With neither channel nor member given, the tenant member code becomes the member. A
        // blank type then uses it directly.
        if(StringUtils.isBlank(channelCode) && StringUtils.isBlank(userMemberCode)) userMemberCode = getTeananMemberCode(request);
        String tenantCode = getTenantCode(request);
        String memberCode = "";
        // An explicit userMemberCode wins for a blank type. Otherwise the same type rules as the
        // other helpers pick the member.
        if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
            memberCode = userMemberCode;
        } else if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
            if (checkMemquaPlat(request))
                memberCode = getTeananMemberCode(request);
            else
                memberCode = userSession.getUserPcode();
        } else if (TYPE_PLAT.equals(type)) {
            memberCode = getTeananMemberCode(request);
        } else if (TYPE_BUS.equals(type)) {
            if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                memberCode = userSession.getUserinfoParentCode();
            } else {
                memberCode = userSession.getUserPcode();
            }
        } else if (TYPE_USER.equals(type)) {
            memberCode = userSession.getUserPcode();
        }
        // Query and tree filtering match getClasstreeLastMainBus, with the result shapes described
        // there.
        List<RsClasstreeReDomain> reDomainList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        } else {
            channelCode = "";
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(classtreeType)) {
            param.put("classtreeType", classtreeType);
        }
        // Filters on tenant, optional channel, member and classtree type, with ordering switched
        // on.
        SupQueryResult<RsClasstreeReDomain> reDomainSupQueryResult = rsClasstreeService.queryClasstreePage(param);
        if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList()
                || reDomainSupQueryResult.getList().size() <= 0) {
            return null;
        }
        List<RsClasstreeReDomain> all = reDomainSupQueryResult.getList();
        List<RsClasstreeReDomain> rootClass = new ArrayList<>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getClasstreeParentcode().equals("-1")) {
                rootClass.add(rsClasstreeReDomain);
            }
        }

        for (RsClasstreeReDomain rsClasstreeReDomain : rootClass) {
            List<RsClasstreeReDomain> childList = getChild(rsClasstreeReDomain.getClasstreeCode(), all);
            if (flag) {
                rsClasstreeReDomain.setChildList(childList);
            } else {
                // 0值过滤
                if (ListUtil.isNotEmpty(childList)) {
                    List<RsClasstreeReDomain> childList1 = new ArrayList<>();
                    for (RsClasstreeReDomain rsClasstreeReDomain1 : childList) {

                        if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())
                                || "0".equals(rsClasstreeReDomain1.getClasstreeLast())) {
                            childList1.add(rsClasstreeReDomain1);
                            rsClasstreeReDomain.setChildList(childList1);
                        }
                    }
                    if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())
                            || "0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                        reDomainList.add(rsClasstreeReDomain);
                    }
                }

                if (ListUtil.isEmpty(childList) && "0".equals(rsClasstreeReDomain.getClasstreeLast())) {
                    reDomainList.add(rsClasstreeReDomain);
                }
            }
        }
        if (flag) {
            return rootClass;
        } else {
            return reDomainList;
        }
    }

    // 递归查询子节点，
    public List<RsClasstreeReDomain> getChild(String id, List<RsClasstreeReDomain> all) {
        // Collects direct children of `id` by scanning the whole list, then recurses for each.
        // Each level scans the full list. The data must be acyclic, or the recursion never ends.
        List<RsClasstreeReDomain> childList = new ArrayList<>();
        for (RsClasstreeReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getClasstreeParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        for (RsClasstreeReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getChild(rsClasstreeReDomain.getClasstreeCode(), all));
        }
        // Leaves get null rather than an empty list. Callers therefore test child lists with
        // ListUtil helpers, not size().
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    // 递归查询子节点，
    public List<RsGoodsClassReDomain> getChildGoodsClass(String id, List<RsGoodsClassReDomain> all) {
        // Goods-class version of getChild, with the same scan, recursion and null-for-leaf
        // behaviour.
        List<RsGoodsClassReDomain> childList = new ArrayList<>();
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getGoodsClassParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }
        for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
            rsClasstreeReDomain.setChildList(getChildGoodsClass(rsClasstreeReDomain.getGoodsClassCode(), all));
        }
        if (childList.size() == 0) {
            return null;
        }
        return childList;
    }

    /**
     * 商品分类树获取
     *
     * @param request
     * @param goodsClassType
     *            分类树类型
     * @param flag
     * @param type
     * @param channelCode
     * @param memberCode
     * @return
     */
    protected List<RsGoodsClassReDomain> getGoodsClassMain(HttpServletRequest request, String goodsClassType, boolean flag ,
            String type, String channelCode, String memberCode) {
        // A missing request or session returns null. The member comes from memberCode or from the
        // usual type rules.
        if (null == request)
            return null;
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error(CODE + ".getGoodsClassMain", "userSession is null");
            return null;
        }
        String tenantCode = getTenantCode(request);
        if (StringUtils.isBlank(memberCode)) {

            if (StringUtils.isBlank(type)) {
                if (checkMemquaPlat(request))
                    memberCode = getTeananMemberCode(request);
                else
                    memberCode = userSession.getUserPcode();
            } else if (TYPE_PLAT.equals(type)) {
                memberCode = getTeananMemberCode(request);
            } else if (TYPE_BUS.equals(type)) {
                if (StringUtils.isNotBlank(userSession.getUserinfoParentCode())) {
                    memberCode = userSession.getUserinfoParentCode();
                } else {
                    memberCode = userSession.getUserPcode();
                }
            } else if (TYPE_USER.equals(type)) {
                memberCode = userSession.getUserPcode();
            }

        }
        List<RsGoodsClassReDomain> reDomainList = new ArrayList<>();
        Map<String, Object> param = new HashMap<>();
        param.put("tenantCode", tenantCode);
        param.put("order", true);
        // Rows are ordered by GOODS_CLASS_ORDER ascending, so roots and children keep that order
        // after tree building.
        param.put("orderStr", "GOODS_CLASS_ORDER ASC");
        if (StringUtils.isNotBlank(channelCode)) {
            param.put("channelCode", channelCode);
        }
        if (StringUtils.isNotBlank(memberCode)) {
            param.put("memberCode", memberCode);
        }
        if (StringUtils.isNotBlank(goodsClassType)) {
            param.put("goodsClassType", goodsClassType);
        }
        SupQueryResult<RsGoodsClassReDomain> reDomainSupQueryResult = rsGoodsClassService.queryGoodsClassPage(param);
        if (null == reDomainSupQueryResult || null == reDomainSupQueryResult.getList()
                || reDomainSupQueryResult.getList().size() <= 0) {
            return null;
        }
        // Roots are rows with parent code "-1". Their subtrees are built by getChildGoodsClass.
        List<RsGoodsClassReDomain> all = reDomainSupQueryResult.getList();
        List<RsGoodsClassReDomain> rootClass = new ArrayList<>();
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getGoodsClassParentcode().equals("-1")) {
                rootClass.add(rsClasstreeReDomain);
            }
        }

        // flag true returns all roots with full subtrees. flag false keeps roots that end up with
        // a non-empty child list or that have goodsClassLast "0".
        for (RsGoodsClassReDomain rsGoodsClassReDomain : rootClass) {
            List<RsGoodsClassReDomain> childList = getChildGoodsClass(rsGoodsClassReDomain.getGoodsClassCode(), all);
            if (flag) {
                rsGoodsClassReDomain.setChildList(childList);

            } else {
                // 0值过滤
                if (ListUtil.isNotEmpty(childList)) {
                    List<RsGoodsClassReDomain> childList1 = new ArrayList<>();
                    for (RsGoodsClassReDomain rsClasstreeReDomain1 : childList) {

                        // A first-level child is kept when it has children or goodsClassLast "0".
                        // Each kept child replaces the root's child list with the growing filtered
                        // list.
                        if (ListUtil.isNotEmpty(rsClasstreeReDomain1.getChildList())
                                || rsClasstreeReDomain1.getGoodsClassLast().equals("0")) {
                            childList1.add(rsClasstreeReDomain1);
                            rsGoodsClassReDomain.setChildList(childList1);
                        }
                    }
                }

                // Unlike the classtree versions, this test runs for every root, including those
                // without children.
                if (ListUtil.isNotEmpty(rsGoodsClassReDomain.getChildList())
                        || rsGoodsClassReDomain.getGoodsClassLast().equals("0")) {
                    reDomainList.add(rsGoodsClassReDomain);
                }
            }
        }
        if (flag) {
            return rootClass;
        }
        else {

            return reDomainList;
        }

    }

    /**
     * 品牌查询
     *
     * @param request
     * @return
     */
    protected List<RsBrandReDomain> queryBrandMain(HttpServletRequest request) {
        // Filters come from the request parameters. Ordering and the default page settings are
        // added before the brand query.
        Map<String, Object> param = assemMapParam(request);
        param.put("order", true);
        makeDefPage(param);
        SupQueryResult<RsBrandReDomain> supQueryResult = rsBrandService.queryBrandPage(param);
        if (null != supQueryResult && null != supQueryResult.getList())
            return supQueryResult.getList();
        else
            return null;
    }

    /**
     * 获取标准的分类
     *
     * @param request
     * @param classTreeCode
     * @return
     */
    protected RsClasstreeReDomain getpntreeCode(HttpServletRequest request, String classTreeCode) {
        // A blank code returns null. Otherwise the request parameters plus classtreeCode are sent
        // to getClasstreeByCode.
        if (StringUtils.isBlank(classTreeCode))
            return null;
        Map<String, Object> param = assemMapParam(request);
        param.put("classtreeCode", classTreeCode);
        return rsClasstreeService.getClasstreeByCode(param);
    }

    /**
     * 商品信息查询 母品
     *
     * @param request
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> querySkuMotherPage(HttpServletRequest request, String type,
            String userMemberCode) {
        // The parameter map depends on type. A blank type with userMemberCode uses the request
        // parameters plus that member. Otherwise the platform, merchant or member helper builds
        // the map.
        Map<String, Object> param = null;
        if (StringUtils.isBlank(type) && StringUtils.isNotBlank(userMemberCode)) {
            param = assemMapParam(request);
            if (null != param) {
                param.put("memberCode", userMemberCode);
            }
        }
        // With blank type and blank userMemberCode, platform users query under the platform member
        // and others under their own.
        if (StringUtils.isBlank(type) && StringUtils.isBlank(userMemberCode)) {
            if (checkMemquaPlat(request))
                param = getPlatMemberCodeQueryMapParams(request);
            else
                param = getMemberCodeQueryMapParams(request);
        } else if (TYPE_PLAT.equals(type)) {
            // "plat" also limits results to goodsClass "plat", and "user" to goodsClass "user".
            param = getPlatMemberCodeQueryMapParams(request);
            param.put("goodsClass", "plat");
        } else if (TYPE_BUS.equals(type)) {
            param = getBusMemberCodeQueryMapParams(request);
        } else if (TYPE_USER.equals(type)) {
            param = getMemberCodeQueryMapParams(request);
            param.put("goodsClass", "user");
        }
        // 通过父级来进行查询所有的子级
        if (null != param && null != param.get("goodsClassParentcode")
                && StringUtils.isNotBlank(param.get("goodsClassParentcode").toString())) {
            // A goodsClassParentcode filter is expanded into all class codes beneath it. The
            // comma-joined codes are sent as classtreeCode. No classes returns null instead of an
            // empty page.
            List<String> classList = rsGoodsClassService.getGoodsClass(
                    (String) param.get("goodsClassParentcode"),
                    (String) param.get("goodsClassType"),getNowChannel(request),getTenantCode(request));
            if (!ListUtil.isNotEmpty(classList))
                return null;
            // Example: classes [c1, c2, c3] give "c1,c2,c3", with a separator only between codes.
            String classtreeCode = "";
            for (String string : classList) {
                if (StringUtils.isNotBlank(classtreeCode)) {
                    classtreeCode += ",";
                }
                classtreeCode += string;
            }
            param.put("classtreeCode", classtreeCode);
        }
        // Only goodsPro values 0, 1, 10 and 5 are listed, overriding any goodsPro sent by the
        // client.
        param.put("goodsPro", "0,1,10,5");
        logger.info(CODE + ".querySkuMotherPage.param",param);
        return querySkuMain(param);
    }

    /**
     * Turns on ordering and fuzzy matching, applies default paging, then runs the single-SKU page
     * query.
     */
    protected SupQueryResult<RsSkuReDomain> querySkuMain(Map<String, Object> param) {
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        makeDefPage(param);
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * Same ordering and fuzzy flags as querySkuMain, but without default paging.
     */
    protected SupQueryResult<RsPropertiesReDomain> queryProMain(Map<String, Object> param) {

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsPropertiesService.queryPropertiesPage(param);
    }

    /**
     * 商品规格信息
     *
     * @param tenantCode
     *            租户代码
     * @param pntreeCode
     *            标准分类代码
     * @param request
     * @return
     */
    protected List<RsSpecReDomain> getInfo(String tenantCode, String pntreeCode, HttpServletRequest request) {
        // Lists the specs of the first spec group for a standard category and channel, each with
        // its options attached. With no group or no specs it returns null.
        Map<String, Object> map = new HashMap<>();
        map.put("tenantCode", tenantCode);
        map.put("pntreeCode", pntreeCode);
        map.put("channelCode",BaseInterUtil.getChannelCode(request));
        SupQueryResult<RsSpecGroupReDomain> supQueryResult = rsSpecService.querySpecGroupPage(map);
        if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList()))
            return null;

        // When a category has several spec groups, only the first returned is used.
        RsSpecGroupReDomain specGroupReDomain = supQueryResult.getList().get(0);
        // The same map is reused: pntreeCode is swapped for specGroupCode, so the spec and option
        // queries share tenant, channel and group.
        map.remove("pntreeCode");
        map.put("specGroupCode", specGroupReDomain.getSpecGroupCode());
        SupQueryResult<RsSpecReDomain> supQueryResult1 = rsSpecService.querySpecPage(map);
        if (null == supQueryResult1 || ListUtil.isEmpty(supQueryResult1.getList()))
            return null;

        SupQueryResult<RsSpecOptionReDomain> supQueryResult2 = rsSpecService.querySpecOptionPage(map);

        // With no options, the specs are returned without option lists.
        if (null != supQueryResult2 && ListUtil.isNotEmpty(supQueryResult2.getList())) {
            Map<String, Object> specMap = makeMap(supQueryResult2.getList());
            if (null == specMap) {
                logger.error(CODE + ".fetchSpeOptByPntCodeNomRel.specMap", "list数据转map出错");
                return null;
            }
            // Each spec gets the options sharing its specCode. Specs with none keep whatever
            // option list they already had.
            for (RsSpecReDomain rsSpecReDomain : supQueryResult1.getList()) {
                if (specMap.containsKey(rsSpecReDomain.getSpecCode())) {
                    rsSpecReDomain.setSpecOptionList((List<RsSpecOptionReDomain>) specMap.get(rsSpecReDomain.getSpecCode()));
                }
            }
        }

        return supQueryResult1.getList();
    }

    /**
     * Groups options by specCode, keeping their query order in each list. Example: options o1(s1),
     * o2(s2), o3(s1) give s1 = [o1, o3] and s2 = [o2].
     */
    private Map<String, Object> makeMap(List<RsSpecOptionReDomain> list) {
        Map<String, Object> specMap = new HashMap<>();
        List<RsSpecOptionReDomain> rsSpecOptionReDomains = null;
        for (RsSpecOptionReDomain rsSpecOptionReDomain : list) {
            if (!specMap.containsKey(rsSpecOptionReDomain.getSpecCode())) {
                rsSpecOptionReDomains = new ArrayList<>();
                rsSpecOptionReDomains.add(rsSpecOptionReDomain);
                specMap.put(rsSpecOptionReDomain.getSpecCode(), rsSpecOptionReDomains);
            } else {
                List<RsSpecOptionReDomain> specList = (List<RsSpecOptionReDomain>) (specMap
                        .get(rsSpecOptionReDomain.getSpecCode()));
                specList.add(rsSpecOptionReDomain);
            }

        }
        return specMap;
    }

    /*
     * 品牌关系
     */
    protected SupQueryResult<RsBrandRelationReDomain> queryBrandRelMain(Map<String, Object> param, String channelCode) {
        // Adds ordering, fuzzy matching and the channel when non-blank, then applies default
        // paging and queries brand relations.
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            if(StringUtils.isNotBlank(channelCode)) param.put("channelCode", channelCode);
            else channelCode="";
        }
        makeDefPage(param);
        return rsBrandRelationService.queryBrandRelationPage(param);
    }

    /**
     * 查询商品文件分类
     *
     * @param request
     * @param pntreeCode
     *            标准分类代码
     * @return
     */
    protected SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCodeMain(HttpServletRequest request,
            String pntreeCode) {
        // A blank category returns null. Otherwise the file sorts for that category and tenant are
        // listed with default paging.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".queryGoodsFilesortByPnTreeCode", "param is null");
            return null;
        }
        Map<String, Object> param = new HashMap<>();
        param.put("pntreeCode", pntreeCode);
        param.put("tenantCode", getTenantCode(request));
        makeDefPage(param);
        return rsGoodsFilesortService.queryGoodsFilesortPage(param);
    }

    /**
     * 上传单个商品图片
     *
     * @param request
     * @param file
     * @param fmle
     * @return
     */
    protected FmFileReDomainBean uploadGoodsFilesMain(HttpServletRequest request, MultipartFile file,
            FmFileDomainBean fmle) {
        // Stores one uploaded goods file under sort "FILE_GD". The parent code comes from fmle,
        // and only when the request carries any parameters.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFiles", "param is null");
            return null;
        }
        Map<String, Object> map = assemMapParam(request);
        String filePcode = null;
        String tenantCode = getTenantCode(request);
        if (MapUtil.isNotEmpty(map)) {
            filePcode = fmle.getFilePcode();
        }
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        // Platform users own the file under the tenant member code. Everyone else owns it under
        // their own pcode.
        if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();

        }
        // The fmle bean is passed along with the resolved owner and parent code.
        return fileService.saveFileConPcode(file, tenantCode, "FILE_GD", filePcode, fileOwner, fmle);
    }

    /**
     * 上传单个商品图片
     *
     * @param request
     * @param file
     * @return
     */
    protected FmFileReDomainBean uploadGoodsFilesMain(HttpServletRequest request, MultipartFile file) {
        // Variant without a bean. filePcode and fileSort come from request parameters.
        if (null == file) {
            logger.error(CODE + ".uploadGoodsFiles", "param is null");
            return null;
        }
        Map<String, Object> map = assemMapParam(request);
        String filePcode = null;
        String fileSort = null;
        String tenantCode = getTenantCode(request);
        if (MapUtil.isNotEmpty(map)) {
            filePcode = null == map.get("filePcode") ? null : (String) map.get("filePcode");
            // "FILE_GD" is the default only when the parameter map is non-empty but lacks
            // fileSort. With an empty map, fileSort stays null.
            fileSort = null == map.get("fileSort") ? "FILE_GD" : (String) map.get("fileSort");
        }
        String fileOwner = null;
        UserSession userSession = getUserSession(request);
        if ("plat".equals(userSession.getUserinfoQuality())) {
            fileOwner = getTeananMemberCode(request);
        } else {
            fileOwner = userSession.getUserPcode();

        }
        return fileService.saveFileConPcode(file, tenantCode, fileSort, filePcode, fileOwner);
    }

    /**
     * 商品信息查询
     *
     * @param request
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> querySKu(HttpServletRequest request, String tginfoCode) {
        // Request parameters with ordering and fuzzy matching. The channel is added when the
        // tginfo code resolves to one.
        Map<String, Object> param = assemMapParam(request);

        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Missing tginfo data gives "", which adds no channel filter.
        String channelCode = getChannelCode(tginfoCode,getTenantCode(request));
        if (StringUtils.isNotBlank(channelCode))
            param.put("channelCode", channelCode);
        makeDefPage(param);
        return rsSkuService.querySkuPage(param);
    }

    /**
     * 获取渠道
     * @param tginfoCode
     * @param tenantCode
     * @return
     */
    private String getChannelCode(String tginfoCode,String tenantCode) {
        // Resolves a channel from a tginfo code. Its cached channelCode is used first, then the
        // channel of its proapp environment. The result is "" when neither gives one.
        String channelCode = "";
        String proappCode = "";
        if (StringUtils.isNotBlank(tginfoCode)) {
            CmsTginfo tginfo = (CmsTginfo) SupDisUtil.getMapJson("cms_tginfo_cache", tginfoCode + "-" + tenantCode,
                    CmsTginfo.class);
            if (null != tginfo) {
                channelCode = tginfo.getChannelCode();
                proappCode = tginfo.getProappCode();
            }
        }
        // The proapp fallback runs only when tginfo had no channel but named a proappCode, using
        // key tenantCode-proappCode.
        if (StringUtils.isBlank(channelCode) && StringUtils.isNotBlank(proappCode)) {
            TmProappEnv tmProappEnv = (TmProappEnv) SupDisUtil.getMapJson("TmProappEnv-tenant-ProappCode", tenantCode + "-" + proappCode, TmProappEnv.class);
            if(null != tmProappEnv) channelCode =tmProappEnv.getChannelCode();
        }
        return channelCode;
    }

    /**
     * 商品代码拼装
     *
     * @param goodsCodeStr
     * @return
     */
    protected List<String> getGoodsCodeList(String goodsCodeStr) {
        // Splits on commas without trimming or dropping blanks within the list, so "a, b" gives
        // ["a", " b"].
        String[] idStr = goodsCodeStr.split(",");
        List<String> goodsIdList = new ArrayList<String>();
        for (String id : idStr) {
            goodsIdList.add(id);
        }
        return goodsIdList;
    }

     /** 规格商品查询，exportFlag 为 true 时按 excelTemplate 导出 */
     protected SupQueryResult<RsSkuReDomain> querySkuOneExcel(HttpServletRequest request, String fileName,
                                                               Map<String, Object> param) {
         // Default paging is applied first, in both the export and the query path.
         makeDefPage(param);
         // exportFlag and excelTemplate must be strings when present. Boolean.valueOf makes only a
         // case-insensitive "true" an export.
         String exportFlag =
                 (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
         String excelTemplate =
            (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
         Boolean flag = Boolean.valueOf(exportFlag);
         if (flag) {
             // An export with no file name uses the default title "订单列表".
             if(StringUtils.isBlank(fileName)) fileName = "订单列表";
             UserSession userSession = getUserSession(request);
             String userCode = null == userSession ? "" : userSession.getUserCode();
             Map<String, Object> infoMap = new HashMap<>();
             //补充各个模板内容，需要添加配置key不重复;
             if("retailerApplication".equals(excelTemplate)){
                 // Only the two known templates get a header map. Any other template exports
                 // without one.
                 infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerGoodsExcelParam());
              }else if("pgEGoods".equals(excelTemplate)){
                 infoMap.put("headMap", ExcelExportTemplate.covertOrderPgEGoodsExcelParam());
             }
             infoMap.put("userCode", userCode);
             infoMap.put("fileName", fileName);
             logger.error(CODE + ".querySkuOneExcel.param:", param + "=:=" + infoMap);
             try {
                 // Export goes through the parent's exportComExcel against
                 // "rs.sku.querySkuOnePage". Success and failure both return null, and a failure
                 // is only logged.
                 exportComExcel(request, param, infoMap, "rs.sku.querySkuOnePage",excelTemplate);
                 return null;
             } catch (Exception e) {
                 logger.error(CODE + ".querySkuOneExcel.exportExcel", "导出异常！", e);
             }
             return null;
         } else {
             logger.error(CODE + ".querySkuOneExcel.param", param.toString());
             // Non-export calls return the ordinary single-SKU page.
             return rsSkuService.querySkuOnePage(param);
         }
     }

    /**
     * 规格商品excel导出（按文件名）
     *
     * @param request
     * @param fileName
     * @param param
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> querySkuOneExcelByFileName(HttpServletRequest request, String fileName,
                                                              Map<String, Object> param) {
        // Like querySkuOneExcel, but it records a placeholder file-channel entry while the named
        // export runs and removes it afterwards.
        makeDefPage(param);
        String exportFlag = (null != param && null != param.get("exportFlag")) ? (String) param.get("exportFlag") : "false";
        String excelTemplate = (null != param && null != param.get("excelTemplate")) ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            UserSession userSession = getUserSession(request);
            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            //补充各个模板内容，需要添加配置key不重复;
            if ("retailerApplication".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerGoodsExcelParam());
            }
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // The millisecond clock is read twice. The first value becomes the placeholder path
            // and is used again to find the record for deletion.
            long sysTime = System.currentTimeMillis();

            // The placeholder name is "yyyyMMdd HH:mm:ss-fileName", built from the second clock
            // read.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            long timeMillis = System.currentTimeMillis();
            String formatData = sdf.format(timeMillis);
            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(getTenantCode(request));
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");
            // Type -1 and the text "excel导入中" mark the record as in progress for the exporting
            // user.
            fmFchannelDomainBean.setFchannelType(-1);
            fmFchannelDomainBean.setFchannelUrl("excel导入中");
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());
            fmFchannelDomainBean.setFchannelPath(String.valueOf(sysTime));
            logger.debug(CODE + ".querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            // The record must exist before the export starts, so it shows while the export is
            // running.
            fchannelService.saveFchannel(fmFchannelDomainBean);
            logger.debug(CODE + ".querySkuOneExcel.param:", param + "=:=" + infoMap + "======" + fileName);
            try {
                // On an export exception the method returns null at once, so the placeholder
                // record is left in place.
                exportComExcelByFileName(request, param, infoMap, "rs.sku.querySkuOnePage", excelTemplate, fileName);
            } catch (Exception e) {
                logger.error(CODE + ".querySkuOneExcel.exportExcel", "导出异常！", e);
                return null;
            }
            logger.debug(CODE + ".querySkuOneExcel.exportComExcelByFileName.end:", JsonUtil.buildNormalBinder().toJson(fmFchannelDomainBean));
            // 导出完成后删除占位的文件记录
            if (null != fmFchannelDomainBean) {
                // The placeholder is found again by path, tenant, sort and user. Only the first
                // match is deleted.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                logger.debug(CODE + ".querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if (result != null && ListUtil.isNotEmpty(result.getList())) {
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
            // Returns null after a successful export as well.
            return null;
        } else {
            logger.error(CODE + ".querySkuOneExcel.param", param.toString());
            return rsSkuService.querySkuOnePage(param);
        }
    }

    //资源管理
    /**
     * 查询sku信息
     *
     * @param map
     * @return
     */
    protected SupQueryResult<RsSkuReDomain> queryResourceComes(Map<String,Object> map) {
        // An empty map returns null. tenantCode and goodsClassCode must be strings when present.
        logger.debug("map is ------",map);
        if (MapUtil.isEmpty(map)){
            logger.error(CODE + ".queryResourceComes.param is null");
            return null;
        }
        String tenantCode = (String)map.get("tenantCode");
        logger.debug("tenantCode is ----->",tenantCode);
        String goodsClassCode = null == map.get("goodsClassCode") ? null : (String)map.get("goodsClassCode");
        logger.debug("goodsClassCode is ----->",goodsClassCode);
        // A goods-class filter becomes a goodsCode list of every goods linked to that class. No
        // linked goods returns null instead of an empty page.
        if (StringUtils.isNotBlank(goodsClassCode)){
            StringBuilder str = new StringBuilder();
            List<RsGoodsShopReDomain> rsGoodsShopReDomains = rsGoodsShopService.getGoodsShopByCodeWrite(tenantCode, goodsClassCode);
            if (ListUtil.isEmpty(rsGoodsShopReDomains)){
                logger.debug(CODE + ".queryResourceComes.rsGoodsShopReDomains is null ",tenantCode + "=:=" + goodsClassCode);
                return null;
            }
            // Codes are joined with a trailing comma, so goods g1 and g2 give "g1,g2,". Blank
            // codes are skipped.
            for (RsGoodsShopReDomain rs : rsGoodsShopReDomains){
                if (StringUtils.isNotBlank(rs.getGoodsCode())){
                    str.append(rs.getGoodsCode()+",");
                }
            }
            map.put("goodsCode",str.toString());
            logger.debug("map is ----->",map);
        }
        // Default paging, then the single-SKU page query with the possibly rewritten map.
        makeDefPage(map);
        SupQueryResult<RsSkuReDomain> rsKu = rsSkuService.querySkuOnePage(map);

        return rsKu;
    }

    /**
     * 零售商申请商品导出数据转换
     *
     * @param map
     * @return
     */
    protected Map<String,Object> coverRetailerApplication(Map<String,Object> map){
        // Export-row formatter. contractDepositdate falls back to gmtModified, and
        // contractValidate is always gmtCreate.
        if(null == map.get("contractDepositdate")){
            map.put("contractDepositdate",map.get("gmtModified"));
        }
        map.put("contractValidate",map.get("gmtCreate"));
        //构造价格
        String prince = (String)map.get("pricesetNpriceQmin") + (String)map.get("pricesetNpriceQmax");
        // The price is the two values concatenated as text with no separator, so min "10" and max
        // "20" give "1020", and a missing value adds the text "null". Both values must be strings.
        map.put("prince",prince);
        // 操作状态（0.未上架.1.上架）
        Integer dataOpbillstate= null == map.get("dataOpbillstate") ? 8888: Integer.valueOf(map.get("dataOpbillstate").toString());
        // 0 and 1 become their labels. Any other value, or a missing one read as 8888, becomes
        // "未知状态:" followed by the original value.
        switch (dataOpbillstate){
            case 0:map.put("dataOpbillstate","未上架");break;
            case 1:map.put("dataOpbillstate","上架");break;
            default:map.put("dataOpbillstate","未知状态:"+map.get("dataOpbillstate"));
        }
        return map;
    }

    /*
    平台商品数据状态转换
     */
    protected Map<String, Object> coverInFoPgGoodsState(Map<String, Object> map) {
        // Same date fallbacks as the retailer formatter.
        if (null == map.get("contractDepositdate")) {
            map.put("contractDepositdate", map.get("gmtModified"));
        }
        map.put("contractValidate", map.get("gmtCreate"));
        //dataState 数据状态(0.处理中,1.待付款,2.待处理,3.待收货,4.已完成,-1.已取消)
        Integer dataState = null == map.get("dataState") ? 8888 : Integer.valueOf(map.get("dataState").toString());
        // Maps dataState -1 to 4 onto the labels listed above. Unknown or missing states, read as
        // 8888, keep their raw value after "未知状态:".
        switch (dataState) {
            case -1:
                map.put("dataState", "已取消");
                break;
            case 0:
                map.put("dataState", "处理中");
                break;
            case 1:
                map.put("dataState", "待付款");
                break;
            case 2:
                map.put("dataState", "待处理");
                break;
            case 3:
                map.put("dataState", "待收货");
                break;
            case 4:
                map.put("dataState", "已完成");
                break;
            default:
                map.put("dataState", "未知状态:" + map.get("dataState"));
        }
        return map;
    }

    /**
     * 商品状态转换
     * @param map
     * @return
     */
    protected Map<String, Object> coverpgEGoodsState(Map<String,Object>map) {
        // Same date fallbacks, then state labels for goods: -1, 0, 1, 2 and 3.
        if(null == map.get("contractDepositdate")){
            map.put("contractDepositdate",map.get("gmtModified"));
        }
        map.put("contractValidate",map.get("gmtCreate"));
        //dataState 数据状态(0发布 1审核 2上架3被下架 -1停用)
        Integer dataState= null == map.get("dataState") ? 8888: Integer.valueOf(map.get("dataState").toString());
        // Unmapped or missing dataState becomes "未知状态:" plus the raw value.
        switch (dataState){
            case -1:map.put("dataState","停用");break;
            case 0:map.put("dataState","发布");break;
            case 1:map.put("dataState","审核");break;
            case 2:map.put("dataState","上架");break;
            case 3:map.put("dataState","被下架");break;
            default:map.put("dataState","未知状态:"+map.get("dataState"));
        }
        // 操作状态（0.未上架.1.上架）
        Integer dataOpbillstate= null == map.get("dataOpbillstate") ? 8888: Integer.valueOf(map.get("dataOpbillstate").toString());
        // dataOpbillstate gets the same two labels as in the retailer formatter.
        switch (dataOpbillstate){
            case 0:map.put("dataOpbillstate","未上架");break;
            case 1:map.put("dataOpbillstate","上架");break;
            default:map.put("dataOpbillstate","未知状态:"+map.get("dataOpbillstate"));
        }
        return map;
    }

    public SupQueryResult<RsSkuReDomain> getCountrySku(HttpServletRequest request, String channelCode) {
        Map<String, Object> map = assemMapParam(request);
        // The channel is set even when null, then the usual ordering, fuzzy matching and paging
        // apply.
        map.put("channelCode",channelCode);
        return querySkuMain(map);
    }

    //复制新增商品
    protected HtmlJsonReBean copyResGooMain(HttpServletRequest request, String paramStr, String goodsRemark,String type) {
        // Copies an existing goods as a new one. It checks SKU numbers and prices, clears every
        // code and id so the services create fresh records, fills defaults and the brand name,
        // then saves.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error(CODE + ".updateResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        RsResourceGoodsDomain rsResourceGoodsDomain = (RsResourceGoodsDomain) JsonUtil.buildNormalBinder()
                .getJsonToObject(paramStr, RsResourceGoodsDomain.class);
        if (null == rsResourceGoodsDomain || ListUtil.isEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
            logger.error(CODE + ".updateResourceGoods", "rsResourceGoodsDomain is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        // 校验货品编号与价格
        if(ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())){
            // Each SKU number must be unused for the member derived from type. For "00" goods each
            // SKU price must also be positive. The check runs before the session check, but
            // checkSkuNoMain itself fails without a session.
            for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()){
                HtmlJsonReBean calm =   checkSkuNoMain(request,type,rsSkuDomain.getSkuNo(),null,null,null);
                if(null == calm || !calm.isSuccess() ){
                    logger.error(CODE + ".saveResourceGoodsMain", "userSession is null");
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "货品编号已经存在");
                }
                else if("00".equals(rsResourceGoodsDomain.getGoodsType()) && (null == rsSkuDomain.getPricesetNprice()|| rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1 )){
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
                }
            }
        }
        UserSession userSession = getUserSession(request);
        if(null == userSession){
            logger.error(CODE + ".saveResourceGoodsForPlat", "userSession is null");
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
       }
        // When the type is missing, the source goods' type is used. The copy must carry a
        // different goodsNo from its source, or it is refused as a duplicate.
        RsResourceGoodsReDomain resourceGoodsByCodeStr = null;
        if(StringUtils.isBlank(rsResourceGoodsDomain.getGoodsType()) && StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsCode())){
            resourceGoodsByCodeStr = rsResourceGoodsService.getResourceGoodsByCodeStr(rsResourceGoodsDomain.getGoodsCode(), getTenantCode(request));
            if(null == resourceGoodsByCodeStr) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数错误");
            if(resourceGoodsByCodeStr.getGoodsNo().equals(rsResourceGoodsDomain.getGoodsNo())) return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品编号已经存在");
            rsResourceGoodsDomain.setGoodsType(resourceGoodsByCodeStr.getGoodsType());
        }
       // Only "plat" changes ownership: the tenant member becomes owner, the operator's account
       // becomes Mcode, and the class becomes "plat". Other types keep the payload's member
       // fields.
       if(TYPE_PLAT.equals(type)){
            //做平台所用的判断
            //第一步，获取平台的code：
            rsResourceGoodsDomain.setGoodsClass("plat");
            String code = getTeananMemberCode(request);
            rsResourceGoodsDomain.setMemberCode(getTeananMemberCode(request));
            UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(code,getTenantCode(request));
            rsResourceGoodsDomain.setMemberName(umUserinfoReDomainBean.getUserinfoCompname());
            //从session中获取当前人信息
            rsResourceGoodsDomain.setMemberMcode(userSession.getUserPcode());
            rsResourceGoodsDomain.setMemberMname(userSession.getMerberCompname());
        }
        // The same positive-price rule as the update path, first for the goods and then per SKU
        // while the supply fields are copied.
        if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType()) && "00".equals(rsResourceGoodsDomain.getGoodsType()) && (null == rsResourceGoodsDomain.getPricesetNprice()|| rsResourceGoodsDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1 )){
            return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
        }
         for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()){
                rsSkuDomain.setGoodsSupplynum(rsSkuDomain.getGoodsNum());
                rsSkuDomain.setGoodsSupplyweight(rsSkuDomain.getGoodsWeight());
                if(StringUtils.isNotBlank(rsResourceGoodsDomain.getGoodsType()) && "00".equals(rsResourceGoodsDomain.getGoodsType()) && (null == rsSkuDomain.getPricesetNprice() || rsSkuDomain.getPricesetNprice().compareTo(BigDecimal.ZERO) < 1)){
                    return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "价格异常");
                }
           }
           // The required-data checks run after the SKU loop. The SKU-list check repeats the one
           // at the start.
           if (null == rsResourceGoodsDomain.getRsGoodsFileDomainList() || rsResourceGoodsDomain.getRsGoodsFileDomainList().size() == 0) {
               logger.error(CODE + ".updateResourceGoods.fileList", "fileList is null");
               return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "文件信息不能为空");
           }
           if (null == rsResourceGoodsDomain.getRsSkuDomainList() || rsResourceGoodsDomain.getRsSkuDomainList().size() == 0) {
               logger.error(CODE + ".updateResourceGoods.skuList", "skuList is null");
               return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品规格信息不能为空");
           }
           if (StringUtils.isEmpty(rsResourceGoodsDomain.getClasstreeCode())) {
               logger.error(CODE + ".updateResourceGoods.ClasstreeCode", "ClasstreeCode is null");
               return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品分类信息不能为空");
           }
               // Clearing goodsCode and the nested codes and ids below makes the save create new
               // goods, SKU, file and property rows instead of updating the source's.
               rsResourceGoodsDomain.setGoodsCode(null);
                    // 清空文件的规格、商品编码
                    if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsGoodsFileDomainList())) {
                        // Files lose both their SKU and goods links, so they are attached to the
                        // new records.
                        for (RsGoodsFileDomain goodsFileDomain : rsResourceGoodsDomain.getRsGoodsFileDomainList()) {
                            goodsFileDomain.setSkuCode(null);
                            goodsFileDomain.setGoodsCode(null);
                        }
                    }
                    // 清空规格的编码与ID
                    if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsSkuDomainList())) {
                        // SKUs lose code, goods code and id.
                        for (RsSkuDomain rsSkuDomain : rsResourceGoodsDomain.getRsSkuDomainList()) {
                            rsSkuDomain.setSkuCode(null);
                            rsSkuDomain.setGoodsCode(null);
                            rsSkuDomain.setSkuId(null);
                        }
                    }

                    // 清空属性值的编码与ID
                    if (ListUtil.isNotEmpty(rsResourceGoodsDomain.getRsPropertiesValueDomainList())) {
                        // Property values lose their code, id, spuCode and goodsCode.
                        for (RsPropertiesValueDomain rsPropertiesValueDomain : rsResourceGoodsDomain.getRsPropertiesValueDomainList()) {
                            rsPropertiesValueDomain.setPropertiesValueCode(null);
                            rsPropertiesValueDomain.setPropertiesValueId(null);
                            rsPropertiesValueDomain.setSpuCode(null);
                            rsPropertiesValueDomain.setGoodsCode(null);
                        }
                    }
         // Blank goodsPro and empty goodsOrigin default to "0", as the "default" flag does in
         // saveResourceGoodsMain.
         if (StringUtils.isBlank(rsResourceGoodsDomain.getGoodsPro())) {
                        rsResourceGoodsDomain.setGoodsPro("0");
                    }
          if (null == rsResourceGoodsDomain.getGoodsOrigin()
                            || StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsOrigin())) {
                        rsResourceGoodsDomain.setGoodsOrigin("0");
                    }

          // A copy with no supplier uses its owner as supplier.
          if (StringUtils.isBlank(rsResourceGoodsDomain.getMemberCcode())) {
                        rsResourceGoodsDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCode());
                        rsResourceGoodsDomain.setMemberCname(rsResourceGoodsDomain.getMemberName());
                    }
           // The brand name is reloaded by code and tenant, replacing the payload's name. The
           // brand must exist, because its record is read directly.
           Map<String, Object> map = new HashMap<String, Object>();
           map.put("tenantCode", getTenantCode(request));
                    map.put("brandCode", rsResourceGoodsDomain.getBrandCode());
                    RsBrandReDomain brandByCode = rsBrandService.getBrandByCode(map);
           rsResourceGoodsDomain.setBrandName(brandByCode.getBrandName());
           rsResourceGoodsDomain.setTenantCode(getTenantCode(request));
           rsResourceGoodsDomain.setGoodsRemark(goodsRemark);
        HtmlJsonReBean rsgoodAdd = null;
        // dataOpbillstate 1 saves and passes through the batch call. Otherwise the copy is saved
        // as a plain new goods.
        if(null != rsResourceGoodsDomain.getDataOpbillstate() && 1 == rsResourceGoodsDomain.getDataOpbillstate()){
            // 上架状态
            List<RsResourceGoodsDomain> rsResourceGoodsDomainList = new ArrayList<>();
            rsResourceGoodsDomainList.add(rsResourceGoodsDomain);
            logger.error(CODE + ".copyResGooMain");
            rsgoodAdd = rsResourceGoodsService.sendSavePassResourceGoodsBatch(rsResourceGoodsDomainList);
        }else{
            logger.error(CODE + ".copyResGooMain2");
            rsgoodAdd = rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
        }
        return rsgoodAdd;
    }
}
