/*
 * Spring MVC controller, mapped under /web/rs/resourceBase, that serves JSON endpoints for goods
 * and their SKUs: listing, creating, editing, shelving, auditing, relating, importing, exporting
 * and attaching uploaded images. Most list handlers take a parameter map from a parent helper
 * (assemMapParam or a member-scoped variant), add fixed filter keys such as order, fuzzy,
 * validFlag, goodsOrigin, goodsType or goodsPro, and pass the map to rsSkuService or
 * rsResourceGoodsService. Save and update handlers check the input and the session, then hand off
 * to parent methods such as saveResourceGoodsMain and updateResGooMain, passing a kind string and
 * a caller-type constant (TYPE_PLAT, TYPE_BUS or TYPE_USER). Export paths turn a query result's
 * JSON into row maps through makeExcelData or makeExcel before a parent method writes the sheet.
 * The only shared state is the injected services; the maps, lists and caches used while an upload,
 * import or export runs are local to that call.
 */
package cn.com.qj.bff.controller.resources;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.rs.RsBrandRelationReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;
import cn.com.qj.bff.domain.rs.RsPropertiesReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.rs.RsSpecReDomain;
import cn.com.qj.bff.service.cms.CmsConttitleService;
import cn.com.qj.bff.service.cms.CmsDoclistService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.mpr.MpMpriceService;
import cn.com.qj.bff.service.pm.PmPromotionInService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.rs.RsGoodsOtherService;
import cn.com.qj.bff.service.rs.RsGoodsShopService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.wl.WlFreightTemService;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.util.HtmlUtil;
import cn.com.qj.bff.domain.cms.CmsContlistDomain;
import cn.com.qj.bff.domain.cms.CmsContlistReDomain;
import cn.com.qj.bff.domain.cms.CmsDoclistReDomainBean;
import cn.com.qj.bff.domain.dis.DisChannelReDomain;
import cn.com.qj.bff.domain.inf.InfInfuencerReDomain;
import cn.com.qj.bff.domain.mpr.MpMpriceReDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;
import cn.com.qj.bff.domain.pm.UserBean;
import cn.com.qj.bff.domain.rs.EditDomain;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.GoodsDomain;
import cn.com.qj.bff.domain.rs.RsBrandReDomain;
import cn.com.qj.bff.domain.rs.RsClasstreeReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;
import cn.com.qj.bff.domain.rs.RsPntreeReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSpecOptionReDomain;
import cn.com.qj.bff.domain.rs.RsSpecValueDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.domain.wl.WlFreightExpReDomain;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.thread.ThreadPoolFactory;
import com.yqbsoft.laser.service.suppercore.transformer.SupPageTools;
import com.yqbsoft.laser.service.tool.util.DateUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.concurrent.ExecutorService;
import java.util.function.Function;
import java.util.stream.Collectors;
import javax.servlet.http.HttpServletResponse;
import org.apache.commons.collections.map.HashedMap;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFDataFormat;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;

/**
 * Registered as a Spring controller whose routes all begin with /web/rs/resourceBase; it extends
 * ResourceComCon, which provides the shared *Main helpers, the rsSkuService,
 * rsResourceGoodsService and class-tree services, and the TYPE_* constants used below.
 */
@Controller
@RequestMapping(value = "/web/rs/resourceBase", name = "商品基础服务" )
public class ResourceBaseCon extends ResourceComCon {
    /**
     * Prefix for log keys in some handlers; other handlers write the literal
     * "rs.resourceBase.con..." string instead.
     */
    private static final String CODE = "rs.resourceBase.con";


    /**
     * Read only in makeResourceGoods, which takes the minimum order quantity from the first SKU of
     * a goods record during export.
     */
    @Autowired
    private RsSkuOneService rsSkuOneService;

    /**
     * Supplies member price rows for goods exports; makeResourceGoods looks them up by goods
     * number, channel and tenant.
     */
    @Autowired
    MpMpriceService mpMpriceService;

    /**
     * Resolves a channel code from request parameters (brand relations, user class trees) and
     * looks up channels in querySkuPageToCountry.
     */
    @Autowired
    private DisChannelService disChannelService;

    /**
     * Reads, deletes and saves goods relation records in checkGoodsRel and in the mother-child and
     * set-package SKU endpoints.
     */
    @Autowired
    private RsGoodsOtherService goodsOtherService;

    /**
     * Used by the batch import to turn a freight template name into its template code.
     */
    @Autowired
    private WlFreightTemService wlFreightTemService;

    /**
     * Used by the batch import to find a supplier's user-info code from the supplier company name
     * given in a row.
     */
    @Autowired
    private UserService userService;


    @Autowired
    private PmPromotionInService pmPromotionInService;

    /**
     * Backs queryGoodsCodeToShop, which turns a goods class into the list of goods codes in a
     * member's shop.
     */
    @Autowired
    private RsGoodsShopService rsGoodsShopService;

    /**
     * Source of the article entries in queryInfoByEdit.
     */
    @Autowired
    private CmsDoclistService cmsDoclistService;

    /**
     * Source of the promotion entries that queryEditorPromotionPage builds for the editor picker.
     */
    @Autowired
    private PmPromotionService pmPromotionService;


    /**
     * Supplies the content list entries whose SKU numbers queryRsSkuPageForPlat removes from a
     * listing.
     */
    @Autowired
    private CmsConttitleService cmsConttitleService;





    /**
     * Context name handed to the ResourceComCon parent through this override.
     */
    @Override
	protected String getContext() {
		return "resourceBase";
	}

    /**
     * 由文件备注中的SKU编号匹配SKU，生成SKU图片记录；每个商品的首个SKU图片同时作为商品图片
     */
    private void createRsGoodsFileDomain(
            FmFileReDomainBean fmFileReDomainBean,
            String channelCode,
            String tenantCode,
            List<String> skuNoList,
            String goodsOrigin,
            List<RsGoodsFileDomain> rsGoodsFileDomainList,
            Map<String,String> goodsSku,
            Map<String,String> skuNoMap,
            Map<String,RsSkuReDomain> skuDomainMap){
        // Any missing collection or file record makes the call return silently, so that file adds
        // no record; channelCode is accepted but not read in this method.
        if(null == fmFileReDomainBean
                ||null == skuNoList
                ||null ==rsGoodsFileDomainList
                ||null ==goodsSku
                ||null ==skuNoMap
                ||null ==skuDomainMap){
            return;
        }
        // The SKU number is taken from the file remark. Trace: remark "A100|2.jpg" becomes
        // "A100|2" once the text from the first dot on is removed; the cut happens only when the
        // dot is past index 0.
        String str = fmFileReDomainBean.getFileRemark();
        if(StringUtils.isNotBlank(str)&&str.indexOf(".")>0){
            str = str.substring(0,str.indexOf("."));
        }
        // skuNoMap is keyed by the remark with its extension removed, so a second file with the
        // same name ("A100.jpg" then "A100.png") stops here and the first upload wins; "A100|1"
        // and "A100|2" are different keys and both go on.
        if(StringUtils.isNotBlank(skuNoMap.get(str))){
            return;
        }
        skuNoMap.put(str,str);
        String skuNo = "";
        skuNo = str;
        // A "|" suffix separates several images of one SKU; only the part before the first "|" is
        // used, so "A100|2" looks up SKU number "A100".
        if (StringUtils.isNotBlank(skuNo) && skuNo.indexOf("|") > 0) skuNo = skuNo.substring(0, skuNo.indexOf("|"));
        // A blank origin is replaced by "0" for the lookup below; only the local parameter
        // changes.
        if(StringUtils.isBlank(goodsOrigin))goodsOrigin="0";


        // skuDomainMap caches SKUs found by number across all files of one upload, so each found
        // SKU is queried once; a number with no match is not cached and is queried again for each
        // of its files.
        RsSkuReDomain rsSkuReDomain = skuDomainMap.get(skuNo);
        if(null ==rsSkuReDomain){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("skuNo", skuNo);
            map.put("goodsOrigin", goodsOrigin);
            map.put("tenantCode", tenantCode);
            SupQueryResult<RsSkuReDomain> qSkuDomain = rsSkuService.querySkuOnePage(map);
            if (null == qSkuDomain
                    || ListUtil.isEmpty(qSkuDomain.getList())) {
                return;
            }

            // When several SKUs share the number, the first row of the result is used.
            rsSkuReDomain = qSkuDomain.getList().get(0);
            skuDomainMap.put(skuNo,rsSkuReDomain);
        }

        // skuNoList gathers matched SKU numbers in first-seen order without repeats; the upload
        // endpoint joins it into its success reply.
        if(!skuNoList.contains(skuNo))skuNoList.add(skuNo);
        // Each matched file yields one SKU-level image record whose sort, name, type and URL come
        // straight from the stored file.
        RsGoodsFileDomain rsGoodsFileDomain = new RsGoodsFileDomain();
        rsGoodsFileDomain.setSkuCode(rsSkuReDomain.getSkuCode());
        rsGoodsFileDomain.setTenantCode(tenantCode);
        rsGoodsFileDomain.setGoodsFileSort(fmFileReDomainBean.getFileSort());
        rsGoodsFileDomain.setGoodsFileName(fmFileReDomainBean.getFileCode());
        rsGoodsFileDomain.setGoodsFileType(fmFileReDomainBean.getFileCtype());
        rsGoodsFileDomain.setGoodsFileUrl(fmFileReDomainBean.getFileUrl());
        rsGoodsFileDomainList.add(rsGoodsFileDomain);

        // goodsSku maps a goods code to the SKU whose images became that goods' images. Trace:
        // files A100|1 and A100|2 of SKU S1 in goods G each add a SKU record and a goods record; a
        // later B200 file of SKU S2 in the same G adds only its SKU record and returns here.
        String goodsSkuCode = goodsSku.get(rsSkuReDomain.getGoodsCode());
        if(StringUtils.isNotBlank(goodsSkuCode)&&!goodsSkuCode.equals(rsSkuReDomain.getSkuCode())){
            return;
        }
        goodsSku.put(rsSkuReDomain.getGoodsCode(),rsSkuReDomain.getSkuCode());

        RsGoodsFileDomain goodsRsGoodsFileDomain = new RsGoodsFileDomain();
        try {
            // The goods-level record is a copy of the SKU record with skuCode cleared and
            // goodsCode set; if the copy throws, the exception is dropped and only the SKU record
            // remains in the list.
            BeanUtils.copyAllPropertys(goodsRsGoodsFileDomain, rsGoodsFileDomain);
            goodsRsGoodsFileDomain.setSkuCode(null);
            goodsRsGoodsFileDomain.setGoodsCode(rsSkuReDomain.getGoodsCode());
            rsGoodsFileDomainList.add(goodsRsGoodsFileDomain);
        }catch (Exception e){

        }
    }


    /**
     * 会员价格
     * @param request
     * @param skuCode
     * @return - 价格组
     */
    @RequestMapping(value = "getSkuMemPrice.json", name = "获取商品价格（价格组）")
    @ResponseBody
    public Map<String, Object> getSkuMemPrice(HttpServletRequest request,
                                              String skuCode) {
        // The member price group is computed by the SKU service from the session, the current
        // channel and the tenant; the map it returns is sent back as-is.
        return rsSkuService.getSkuMemPrice(skuCode, getUserSession(request), getNowChannel(request), getTenantCode(request));
    }


    /**
     * 更新商品图片
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateGoodsFileQuweyForUser.json", name = "更新商品图片")
    @ResponseBody
    public HtmlJsonReBean updateGoodsFileQuwey(HttpServletRequest request) {
        // Every request parameter goes unchanged to sendUpdateChannelQuwey, the same call behind
        // updateChannelQuwey, updateChannelFileQuwey and both review endpoints further down.
        Map<String, Object> map = assemMapParam(request);
        logger.debug("==",map.toString());
        return rsResourceGoodsService.sendUpdateChannelQuwey(map);
    }

    /*
    * 功能: 上传商品文件
    ***/
    @RequestMapping(value = "uploadGoodsFileBySkuNoForUser.json", name = "上传商品压缩文件图片")
    @ResponseBody
    public HtmlJsonReBean uploadGoodsFileBySkuNo(HttpServletRequest request,
                                       MultipartFile file,String goodsOrigin,String channelCodeStr) throws Exception {
        // Without a file nothing can be matched, so the error bean is returned before any storage
        // call.
        if(null == file){
            logger.error(CODE+".uploadGoodsFileBySkuNo","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // The file sort is "FILE_" when a channel is given and "FILE_GD" when it is blank;
        // saveFiles receives this value together with the channel string, and one upload can yield
        // a list of stored file records.
        String fileSort = "FILE_";

        if(StringUtils.isBlank(channelCodeStr)){
            fileSort = "FILE_GD";//全网
        }
        List<FmFileReDomainBean> fmList = fileService.saveFiles(file,  getTenantCode(request), fileSort,  channelCodeStr);
        if(ListUtil.isEmpty(fmList))return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        List<RsGoodsFileDomain> rsGoodsFileDomainList = new ArrayList<>();
        List<String> skuNoList = new ArrayList<>();
        Map<String, String> goodsSku = new HashMap<String, String>();//商品第一个图，标记主商品，主图
        Map<String, String> skuNoMap = new HashMap<String, String>();//sku保存一张，防重复上传;
        Map<String, RsSkuReDomain> skuDomainMap = new HashMap<String, RsSkuReDomain>();
        // Each stored file is matched to a SKU through its remark; the four collections created
        // above are shared by all calls so that repeats and goods-level images are tracked across
        // the whole upload.
        for(FmFileReDomainBean fmFileReDomainBean : fmList){
            createRsGoodsFileDomain(fmFileReDomainBean, null, getTenantCode(request), skuNoList, goodsOrigin, rsGoodsFileDomainList, goodsSku, skuNoMap,skuDomainMap);
        }
        // When no file matched a SKU the upload ends with "未匹配到商品" and nothing is saved to the
        // goods side.
        if(ListUtil.isEmpty(rsGoodsFileDomainList)){
            logger.error(CODE+".uploadGoodsFileBySkuNo.rsGoodsFileDomainList","param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"未匹配到商品");
        }

        // SKU-level and goods-level image records are saved together in one service call.
        HtmlJsonReBean htmlJsonReBean = rsResourceGoodsService.saveGoodsFileList(rsGoodsFileDomainList);
        if(null != htmlJsonReBean && htmlJsonReBean.isSuccess()){
            // On success the reply carries the matched SKU numbers joined by commas, e.g.
            // ["A100","B200"] becomes "A100,B200"; on failure the service's bean is returned
            // unchanged.
            String skuNoStr = "";
            if(ListUtil.isNotEmpty(skuNoList)){
                for (String  skuNo:skuNoList) {
                    if(StringUtils.isNotBlank(skuNoStr))skuNoStr = skuNoStr + ",";
                    skuNoStr = skuNoStr + skuNo;
                }
            }

            return new HtmlJsonReBean(skuNoStr);
        }else {
            return htmlJsonReBean;
        }


    }


    /**
     * 检查是否存在关联商品
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "checkGoodsRel.json", name = "检查是否存在关联商品")
    @ResponseBody
    public HtmlJsonReBean checkGoodsRel(HttpServletRequest request,
                                        String goodsCodeStr) {
        // A blank code string is rejected before any relation query is made.
        if (StringUtils.isBlank(goodsCodeStr)) {
            logger.error(CODE + ".checkGoodsRel", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");

        }
        // Each goods code is tested as the related side (goodsRelGcode) of some relation within
        // the tenant; the first code that has one returns an error bean with a confirm-delete
        // message, so the caller can ask before deleting.
        List<String> goodsCodeList = getGoodsCodeList(goodsCodeStr);
        for(String goodsCode : goodsCodeList){
            Map<String, Object> map = new HashMap<String, Object>();
            map.put("goodsRelGcode", goodsCode);
            map.put("tenantCode", getTenantCode(request));
            SupQueryResult<RsGoodsRelReDomain> goodsRelReDomainSupQueryResult = goodsOtherService.queryGoodsRelPage(map);
            if(null!=goodsRelReDomainSupQueryResult && goodsRelReDomainSupQueryResult.getList().size()>0){
                return  new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已被关联， 确认删除？");
            }
        }
        // No relation found for any code gives the default bean.
        return new HtmlJsonReBean();
    }

    /**
     * 更新SKU文件(图片,视频)列表
     * @param request
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "updateSkuFile.json", name = "更新SKU文件(图片,视频)列表")
    @ResponseBody
    public HtmlJsonReBean updateSkuFile(HttpServletRequest request,
                                        String skuCode, String fileList) {
        // Parsing and saving of the file list happen in the parent's upfateSkuFiles.
        return upfateSkuFiles(request, skuCode, fileList);
    }

    /**
     * 根据站点和租户code查询过滤渠道商品sku(公用)
     */
    @RequestMapping(value = "queryGoodsByDis.json", name = "根据站点和租户code查询过滤渠道商品sku(公用)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryResGoodsForBusByDis(HttpServletRequest request,
                                                                  String tginfoCode) {
        // Site and tenant filtering for the channel SKU list is done by the parent's querySKu.
        return querySKu(request, tginfoCode);
    }

    /**
     * 商品分页列表（未登录）
     */
    @RequestMapping(value = "querySkuNotloggedPage.json", name = "商品分页列表（未登录权限）")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuNotloggedPage(HttpServletRequest request,
                                                               String tginfoCode) {
        // Adds the order and fuzzy flags and queries through querySkuPage, not the querySkuOnePage
        // used by most listings here.
        Map<String, Object> paraM = assemMapParam(request);
        if (null != paraM) {
            paraM.put("order", true);
            paraM.put("fuzzy", true);
        }
        return rsSkuService.querySkuPage(paraM);
    }

    /**
     * 获取商品信息（公用）
     *
     * @param goodsId
     * @return
     */
    @RequestMapping(value = "getResourceGoods.json", name = "获取商品信息(公用)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoods(String goodsId) {
        // Lookup by id is done by the parent's fetchResGoods.
        return fetchResGoods(goodsId);
    }

    /**
     * 获取商品信息（公用）
     *
     * @param goodsCode
     * @param request
     * @return
     */
    @RequestMapping(value = "getResourceGoodsByCode.json", name = "获取商品信息(公用)")
    @ResponseBody
    public RsResourceGoodsReDomain getResourceGoodsByCode(HttpServletRequest request,String goodsCode) {
        // Calls assemMapMemberParam on the request and keeps no result, then loads the goods by
        // code through the parent's fetchResGoodsByCode.
        assemMapMemberParam(request);
        return fetchResGoodsByCode(goodsCode,request);
    }

    /**
     * 获取SKU信息
     * @param skuId .
     * @return RsSkuReDomain
     */
    @RequestMapping(value = "getSku.json", name = "获取商品SKU信息(公用)")
    @ResponseBody
    public RsSkuReDomain getSku(String skuId) {
        // A blank id returns null; a value that is not an integer makes Integer.valueOf throw
        // NumberFormatException.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".getSkuFromFd", "param is null");
            return null;
        }
        return rsSkuService.getSku(Integer.valueOf(skuId));
    }



    /*
			 * @功能: 查询商品属性列表
			 * @return SupQueryResult<RsPropertiesReDomain>
			 */
    @RequestMapping(value = "queryPropertiesPage.json", name = "商品属性列表(公用)")
    @ResponseBody
    public SupQueryResult<RsPropertiesReDomain> queryPropertiesPage(HttpServletRequest request) {
        // Properties are queried with the raw request map through the parent's queryProMain.
        Map<String, Object> paraM = assemMapParam(request);
        return queryProMain(paraM);
    }

    /**
     * 根据类型code查询规格信息-发布商品(公用)
     */
    @RequestMapping(value = "fetchSpeOptByPntCodeNomRel.json", name = "根据类型code查询规格信息-发布商品(公用)")
    @ResponseBody
    public List<RsSpecReDomain> fetchSpeOptByPntCodeNomRel(HttpServletRequest request, String pntreeCode) {
        // Spec lookup needs a product-type code; without one the endpoint returns null instead of
        // an empty list.
        if (StringUtils.isBlank(pntreeCode)) {
            logger.error(CODE + ".fetchSpeOptByPntCodeNomRel", "param is null");
            return null;
        }
        return getInfo(getTenantCode(request), pntreeCode, request);
    }

    @RequestMapping(value = "queryGoodsFilesortByPnTreeCode.json", name = "根据商品类型获取商品图片分类设置流水服务信息(公用)")
    @ResponseBody
    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortByPnTreeCode(HttpServletRequest request,
                                                                                  String pntreeCode) {
        // Image sort settings for the product type come from the parent's
        // queryGoodsFilesortByPnTreeCodeMain.
        return queryGoodsFilesortByPnTreeCodeMain( request,
                pntreeCode);
    }

    /**
     * 商品品牌关联列表（公用）
     * @param request
     * @return RsBrandRelationReDomain-品牌关联
     */
    @RequestMapping(value = "queryBrandRelationPage.json", name = "商品品牌关联列表(公用)")
    @ResponseBody
    public SupQueryResult<RsBrandRelationReDomain> queryBrandRelationPage(HttpServletRequest request) {
        Map<String, Object>  paraM=assemMapParam(request);

        // The channel is resolved from the request parameters; if that returns null, the request's
        // current channel is used.
        String code =  disChannelService.queryChannelCode(paraM);
        String channelCode = null == code?getNowChannel(request):code;
        return queryBrandRelMain(paraM, channelCode);
    }
    @SuppressWarnings("deprecation")
    @RequestMapping(value = "uploadGoodsFiles.json", name = "上传商品文件(改版)(公用)")
    @ResponseBody
    public FmFileReDomainBean uploadGoodsFiles(HttpServletRequest request,
                                                            MultipartFile file) {
        // Storage and the returned file record are handled by the parent's uploadGoodsFilesMain.
        return uploadGoodsFilesMain(request, file);
    }

    /**
     * 上传商品文件 (发布新商品（新增）)
     * @param request
     * @param file
     * @return
     */
    @SuppressWarnings("deprecation")
    @RequestMapping(value = "uploadTGoodsFiles.json", name = "上传商品文件(改版)(公用)版本二")
    @ResponseBody
    public FmFileReDomainBean uploadTGoodsFiles(HttpServletRequest request,
                                                MultipartFile file, String paramStr) {
        // Calls toString on the file for the debug log before any other check.
        logger.debug(CODE+".上传商品文件(改版)(公用)版本二----------------",file.toString());
        // paramStr must hold JSON for an FmFileDomainBean; a missing or unparseable value returns
        // null and nothing is stored.
        if(StringUtils.isEmpty(paramStr)){
            logger.error(CODE + ".uploadTGoodsFiles.json----------------", "param is null");
            return null;
        }

        FmFileDomainBean fmle= (FmFileDomainBean) JsonUtil.buildNormalBinder().getJsonToObject(paramStr, FmFileDomainBean.class);
        if(null == fmle){
            logger.error(CODE + ".uploadTGoodsFiles.json----------------", "json对象无法解析----------");
            return null;
        }
        // The three-argument uploadGoodsFilesMain stores the file with the metadata parsed from
        // paramStr.
        return uploadGoodsFilesMain(request, file,fmle);
    }


    /**
     * 根据ID删除sku（公用）
     * @param skuId .
     * @return HtmlJsonReBean
     */
    @Override
    @RequestMapping(value = "deleteSkuBySkuId.json", name = "根据ID删除sku(公用)")
    @ResponseBody
    public HtmlJsonReBean deleteSkuBySkuId(String skuId) {
        // The id must be present; Integer.valueOf throws for a non-numeric value, so the service
        // is only reached with a number.
        if (StringUtils.isBlank(skuId)) {
            logger.error(CODE + ".deleteSkuBySkuId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        return rsResourceGoodsService.sendDeleteSkuBySkuId(Integer.valueOf(skuId));
    }

    /**
     * 批量删除sku
     * @param skuIdStr .
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteBatchSkuBySkuId.json",  name = "批量删除sku(公用)")
    @ResponseBody
    public HtmlJsonReBean deleteBatchSkuBySkuId(String skuIdStr) {
        if (StringUtils.isBlank(skuIdStr)) {
            logger.error(CODE + ".deleteBatchSkuBySkuId", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // getGoodsIdList turns the id string into a list of integers; the same parser is used for
        // goods ids and SKU ids in this class.
        return rsResourceGoodsService.sendDeleteBatchSkuBySkuId(getGoodsIdList(skuIdStr));
    }

    /**
     * 删除商品
     * @param goodsId
     * @return HtmlJsonReBean
     */
    @RequestMapping(value = "deleteResourceGoods.json", name = "删除商品(公用)")
    @ResponseBody
    public HtmlJsonReBean deleteResourceGoods(String goodsId) {
        if (StringUtils.isBlank(goodsId)) {
            logger.error(CODE + ".deleteResourceGoods", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        // Physical delete by id, unlike the logical delete of updateBatchDelGoodsById.
        return rsResourceGoodsService.sendDeleteGoodsById(Integer.valueOf(goodsId));
    }

    /**
     * 修改SKU基础信息（公用）
     * @param skuDomain .
     * @return HtmlJsonReBean
     */
    @Override
    @RequestMapping(value = "updateSku.json", name = "编辑商品SKU(公用)")
    @ResponseBody
    public HtmlJsonReBean updateSku(HttpServletRequest request,RsSkuReDomain skuDomain) {
        // The tenant from the request replaces whatever tenant the bound form carried before the
        // update is sent.
        if (null == skuDomain) {
            logger.error(CODE + ".updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"null");
        }
        skuDomain.setTenantCode(getTenantCode(request));
        return rsSkuService.updateSku(skuDomain);
    }

	@RequestMapping(value = "updateSkuMcc.json", name = "编辑商品SKU-母子")
	@ResponseBody
	public HtmlJsonReBean updateSkuMcc(String goodsCode, String skuCode, String paramStr) {
		// paramStr must be a JSON array of SKUs; an empty string is not caught here but fails the
		// list check below.
		if (null == paramStr) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// Each parsed entry becomes one relation of type "4" under goodsCode; the old type-"4"
		// relations of that goods are deleted first, so the call replaces the set.
		List<RsSkuDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsSkuDomain.class);
		if (null == list || list.size() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// 先删除作废
		Map<String, Object> map = new HashMap<String, Object>();
		// Existing relations are found by parent goods code and relation type "4".
		map.put("goodsCode", goodsCode);
		map.put("goodsRelType", "4");
		SupQueryResult<RsGoodsRelReDomain> supQueryResult = goodsOtherService.queryGoodsRelPage(map);
		// No existing relation is only logged; the code then goes on to save the new ones.
		if (null == supQueryResult || null == supQueryResult.getList() || supQueryResult.getList().size() <= 0) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "无对应信息");
		}
		// deleteRes starts as a non-null bean so that an empty existing list passes the check
		// below; inside the loop it holds the result of the most recent delete.
		HtmlJsonReBean deleteRes = new HtmlJsonReBean();
		// A null result or list is replaced by an empty list, so the loop runs zero times instead
		// of throwing.
		for (RsGoodsRelReDomain model : null == supQueryResult || null == supQueryResult.getList() ? new ArrayList<RsGoodsRelReDomain>() : supQueryResult.getList()) {
			deleteRes = goodsOtherService.deleteGoodsRel(model.getGoodsRelId());
		}
		// A null delete result stops the call before any new relation is saved.
		if (null == deleteRes) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "关联关系删除失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "关联关系删除失败");
		}

		// Stays null when the list is empty, but the list was already checked to be non-empty.
		HtmlJsonReBean htmlJsonReBean = null;
		RsGoodsRelDomain rsGoodsRelDomain = null;
		// Each entry is copied into a relation with the child goods code, SKU, member, price,
		// quantity, picture and tenant taken from the entry, and saved one at a time.
		for (RsSkuDomain rsSkuReDomain : list) {
			rsGoodsRelDomain = new RsGoodsRelDomain();
			rsGoodsRelDomain.setGoodsCode(goodsCode);
			rsGoodsRelDomain.setGoodsRelGcode(rsSkuReDomain.getGoodsCode());
			rsGoodsRelDomain.setGoodsRelType("4");
			rsGoodsRelDomain.setMemberCode(rsSkuReDomain.getMemberCode());
			rsGoodsRelDomain.setMemberName(rsSkuReDomain.getMemberName());
			rsGoodsRelDomain.setSkuCode(rsSkuReDomain.getSkuCode());
			rsGoodsRelDomain.setSkuName(rsSkuReDomain.getSkuName());
			rsGoodsRelDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
			rsGoodsRelDomain.setGoodsNum(rsSkuReDomain.getGoodsNum());
			rsGoodsRelDomain.setDataPic(rsSkuReDomain.getDataPic());
			rsGoodsRelDomain.setTenantCode(rsSkuReDomain.getTenantCode());
			htmlJsonReBean = goodsOtherService.saveGoodsRel(rsGoodsRelDomain);
		}
		// Only the result of the last save is returned to the caller.
		return htmlJsonReBean;
	}

	@RequestMapping(value = "updateSkuSm.json", name = "编辑商品SKU-套餐")
	@ResponseBody
	public HtmlJsonReBean updateSkuFromTc(String goodsCode, String skuCode, String paramStr) {

		// Same replace-the-set flow as updateSkuMcc, keyed by the SKU code and relation type "3"
		// instead of goods code and type "4".
		if (null == paramStr) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// paramStr must decode to at least one SKU; otherwise "参数为空" comes back.
		List<RsSkuDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsSkuDomain.class);
		if (null == list || list.size() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}
		// 先删除作废
		Map<String, Object> map = new HashMap<String, Object>();
		// Old relations are found through goodsSkuCode, so only those attached to this SKU are
		// deleted.
		map.put("goodsSkuCode", skuCode);
		map.put("goodsRelType", "3");
		SupQueryResult<RsGoodsRelReDomain> supQueryResult = goodsOtherService.queryGoodsRelPage(map);
		if (null == supQueryResult || null == supQueryResult.getList() || supQueryResult.getList().size() <= 0) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "无对应信息");
		}
		// As in updateSkuMcc, the non-null start value lets the flow go on when nothing had to be
		// deleted.
		HtmlJsonReBean deleteRes = new HtmlJsonReBean();
		for (RsGoodsRelReDomain model : null == supQueryResult || null == supQueryResult.getList() ? new ArrayList<RsGoodsRelReDomain>() : supQueryResult.getList()) {
			deleteRes = goodsOtherService.deleteGoodsRel(model.getGoodsRelId());
		}
		if (null == deleteRes) {
			logger.error("rs.resourceBase.con.updateSkuFromTc", "关联关系删除失败");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The result of the last save is what the caller gets.
		HtmlJsonReBean htmlJsonReBean = null;
		RsGoodsRelDomain rsGoodsRelDomain = null;
		// New relations are stamped with goodsSkuCode = skuCode and type "3"; the other fields
		// come from the entry.
		for (RsSkuDomain rsSkuReDomain : list) {
			rsGoodsRelDomain = new RsGoodsRelDomain();
			rsGoodsRelDomain.setGoodsSkuCode(skuCode);
			rsGoodsRelDomain.setGoodsRelGcode(rsSkuReDomain.getGoodsCode());
			rsGoodsRelDomain.setGoodsRelType("3");
			rsGoodsRelDomain.setMemberCode(rsSkuReDomain.getMemberCode());
			rsGoodsRelDomain.setMemberName(rsSkuReDomain.getMemberName());
			rsGoodsRelDomain.setSkuCode(rsSkuReDomain.getSkuCode());
			rsGoodsRelDomain.setSkuName(rsSkuReDomain.getSkuName());
			rsGoodsRelDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
			rsGoodsRelDomain.setGoodsNum(rsSkuReDomain.getGoodsNum());
			rsGoodsRelDomain.setDataPic(rsSkuReDomain.getDataPic());
			rsGoodsRelDomain.setTenantCode(rsSkuReDomain.getTenantCode());
			htmlJsonReBean = goodsOtherService.saveGoodsRel(rsGoodsRelDomain);
		}
		// Returns the result of the last save.
		return htmlJsonReBean;
	}

	@RequestMapping(value = "saveSkuFromTc.json", name = "新增商品SKU-套餐")
	@ResponseBody
	public HtmlJsonReBean saveSkuFromTc(HttpServletRequest request, String skuCode, String paramStr) {
		// Both the SKU code and the JSON list are required; this endpoint only adds relations and
		// deletes none.
		if (StringUtils.isBlank(skuCode) || StringUtils.isBlank(paramStr)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}

		// An unparseable or empty list ends the call with "参数为空".
		List<RsSkuDomain> list = JsonUtil.buildNormalBinder().getJsonToList(paramStr, RsSkuDomain.class);
		if (null == list || list.size() <= 0) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数为空");
		}

		HtmlJsonReBean htmlJsonReBean = null;
		RsGoodsRelDomain rsGoodsRelDomain = null;
		// Same field mapping as updateSkuFromTc, relation type "3".
		for (RsSkuDomain rsSkuReDomain : list) {
			rsGoodsRelDomain = new RsGoodsRelDomain();
			rsGoodsRelDomain.setGoodsSkuCode(skuCode);
			rsGoodsRelDomain.setGoodsRelGcode(rsSkuReDomain.getGoodsCode());
			rsGoodsRelDomain.setGoodsRelType("3");
			rsGoodsRelDomain.setMemberCode(rsSkuReDomain.getMemberCode());
			rsGoodsRelDomain.setMemberName(rsSkuReDomain.getMemberName());
			rsGoodsRelDomain.setSkuCode(rsSkuReDomain.getSkuCode());
			rsGoodsRelDomain.setSkuName(rsSkuReDomain.getSkuName());
			rsGoodsRelDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
			rsGoodsRelDomain.setGoodsNum(rsSkuReDomain.getGoodsNum());
			rsGoodsRelDomain.setDataPic(rsSkuReDomain.getDataPic());
			rsGoodsRelDomain.setTenantCode(rsSkuReDomain.getTenantCode());
			htmlJsonReBean = goodsOtherService.saveGoodsRel(rsGoodsRelDomain);
		}
		// Returns the result of the last save.
		return htmlJsonReBean;
	}

	/**
	 * 根据ID逻辑删除商品(停用)<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑删除商品;<br/>
	 * 
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchDelGoodsById.json", name = "根据ID逻辑删除商品(停用)(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchDelGoodsById(String goodsIdStr) {
		// A blank string is rejected; otherwise the ids are split by getGoodsIdList.
		if (StringUtils.isBlank(goodsIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchDelGoodsById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);

		// Each goods id is passed to updateGoodsStateByIdMain with -1 and 0; the restore endpoint
		// below passes 0 and -1. Per-id results are not collected, so the reply is the default
		// bean whatever they were.
		for (Integer goodsId : goodsIdList) {
			updateGoodsStateByIdMain(goodsId, -1, 0);
		}
		return new HtmlJsonReBean();
	}

	/**
	 * 根据ID逻辑恢复商品<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑恢复商品;<br/>
	 * 
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchReGoodsById.json", name = "根据ID逻辑删除商品(停用)(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchReGoodsById(String goodsIdStr) {
		// Mirror of updateBatchDelGoodsById with the two state arguments swapped.
		if (StringUtils.isBlank(goodsIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchReGoodsById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(goodsIdStr);

		// Same loop with the arguments reversed (0, -1); per-id results are not collected.
		for (Integer goodsId : goodsIdList) {
			updateGoodsStateByIdMain(goodsId, 0, -1);
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 根据ID逻辑删除SKU<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑删除SKU;<br/>
	 * 
	 * @param skuIdStr 商品SKU主表ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchDelSkuById.json", name = "根据ID逻辑删除SKU(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchDelSkuById(String skuIdStr) {
		// Same pattern applied to SKU ids through updateSkuStateByIdMain.
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchDelSkuById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(skuIdStr);

		// Passes -1 and 0 for each SKU id; the reply does not reflect per-id results.
		for (Integer skuId : goodsIdList) {
			updateSkuStateByIdMain(skuId, -1, 0);
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 根据ID逻辑恢复SKU<br/>
	 * 内部处理：<br/>
	 * 1、判断参数有效性；<br/>
	 * 2、循环根据ID逻辑恢复SKU;<br/>
	 * 
	 * @param skuIdStr 商品SKU主表ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateBatchReSkuById.json", name = "根据ID逻辑恢复SKU(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchReSkuById(String skuIdStr) {
		// Mirror of updateBatchDelSkuById for SKUs.
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchReSkuById", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> goodsIdList = getGoodsIdList(skuIdStr);

		// Passes 0 and -1, the reverse of the delete endpoint.
		for (Integer skuId : goodsIdList) {
			updateSkuStateByIdMain(skuId, 0, -1);
		}

		return new HtmlJsonReBean();
	}

	/**
	 * 商品SKU列表(分页)<br/> 内部处理：<br/>
	 * 1、判断查询参数；<br/>
	 * 2、根据参数分页查询SKU信息;<br/>
	 * 
	 * @param goodsCode 商品编号
	 * @return SupQueryResult<RsSkuReDomain> 返回分页SKU信息
	 */
	@RequestMapping(value = "querySkuPage.json", name = "商品SKU列表(分页)(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPage(HttpServletRequest request, String goodsCode) {
		// goodsCode is only checked for presence here; the query itself runs on the map that
		// assemMapParam builds from the request.
		if (StringUtils.isBlank(goodsCode)) {
			logger.error("rs.resourceBase.con.querySkuPage", "param is null");
			return null;
		}

		// 组装查询参数
		Map<String, Object> paramMap = assemMapParam(request);

		// Paging and filtering are done by the parent's querySkuMain.
		return querySkuMain(paramMap);
	}

	/**
	 * 批量SKU上架<br/>
	 * 内部处理：<br/>
	 * 1、判断查询参数；<br/>
	 * 2、根据SKU ID列表批量上架;<br/>
	 * 
	 * @param skuIdStr 商品SKUID字符串
	 * @return HtmlJsonReBean 返回操作结果
	 */
	@RequestMapping(value = "updatBatchSkuUp.json", name = "批量SKU上架(公用)")
	@ResponseBody
	public HtmlJsonReBean updatBatchSkuUp(String skuIdStr) {
		// A blank id string is rejected before the batch is sent.
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updatBatchSkuUp", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		List<Integer> skuIdList = getGoodsIdList(skuIdStr);

		// The whole id list goes to the shelve service in one call.
		return rsResourceGoodsService.sendUpdateShelveBatchSku(skuIdList);
	}

	/**
	 * 批量SKU下架<br/>
	 * 内部异常处理：<br/>
	 * 1、判断查询参数；<br/>
	 * 2、根据SKU ID列表批量下架；<br/>
	 * 
	 * @param skuIdStr 商品SKUID字符串
	 * @return HtmlJsonReBean 返回操作结果
	 */
	@RequestMapping(value = "updateBatchSkuDown.json", name = "批量SKU下架(公用)")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuDown(String skuIdStr) {
		// A blank id string is rejected before the batch is sent.
		if (StringUtils.isBlank(skuIdStr)) {
			logger.error("rs.resourceBase.con.updateBatchSkuDown", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		} else if ("".equals(skuIdStr)) {
			return new HtmlJsonReBean("success");
		}
		// The ids are parsed by the same helper as the shelve endpoint and sent to the sold-out
		// service in one call.
		List<Integer> skuIdList = getGoodsIdList(skuIdStr);

		return rsResourceGoodsService.sendUpdateSoldOutBatchSku(skuIdList);
	}

	/**
	 * 查询物流费用模板服务分页列表(平台)<br/>
	 * 会员编号取自当前请求，不使用传入的memberCode。<br/>
	 * 
	 * @param memberCode 会员编号
	 * @return SupQueryResult<WlFreightExpReDomain> 返回物流费用模板分页列表
	 */
	@RequestMapping(value = "queryFreightExpPageForPlat.json", name = "查询物流费用模板服务分页列表(平台)")
	@ResponseBody
	public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForPlat(HttpServletRequest request,
                                                                           String memberCode) {
		// Uses TYPE_BUS and the member code taken from the request, as queryFreightExpPageForBus
		// does.
		return queryFreightExpMain(request, TYPE_BUS, BaseInterUtil.getMemberCode(request));
	}

	/**
	 * 校验商品编号是否存在(平台)<br/>
	 * 内部处理：<br/>
	 * 1、根据商品编号、会员编号、商品编码、渠道编码校验商品编号是否存在;<br/>
	 * 
	 * @param goodsNo    商品编号
	 * @param memberCode 会员编号
	 * @param goodsCode  商品编码
	 * @param channelCode  渠道编码
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "checkGoodsNoForPlat.json", name = "校验商品编号是否存在(平台)")
	@ResponseBody
	public HtmlJsonReBean checkGoodsNoForPlat(HttpServletRequest request, String goodsNo, String memberCode,
                                              String goodsCode, String channelCode) {
		// Uniqueness rules for goods numbers live in the parent's checkGoodsNoMain; this endpoint
		// only supplies TYPE_PLAT.
		return checkGoodsNoMain(request, TYPE_PLAT, goodsNo, memberCode, goodsCode, channelCode);
	}

	/**
	 * 校验货品编号是否存在(平台)<br/>
	 * 内部处理：<br/>
	 * 1、根据货品编号、会员编号、SKU编码、渠道编码校验货品编号是否存在;<br/>
	 * 
	 * @param skuNo      货品编号
	 * @param memberCode 会员编号
	 * @param skuCode    SKU编码
	 * @param channelCode  渠道编码
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "checkSkuNoForPlat.json", name = "校验货品编号是否存在(平台)")
	@ResponseBody
	public HtmlJsonReBean checkSkuNoForPlat(HttpServletRequest request, String skuNo, String memberCode, String skuCode, String channelCode) {
		// The SKU-number check is shared with the Bus and User variants and differs only in the
		// type constant.
		return checkSkuNoMain(request, TYPE_PLAT, skuNo, memberCode, skuCode, channelCode);
	}

	/**
	 * 商品上架审核通过(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateAuditResourcePassForPlat.json", name = "商品上架审核通过(平台)")
	@ResponseBody
	public HtmlJsonReBean updateAuditResourcePassForPlat(String goodsIdStr) {
		// goodsIdStr goes unparsed to the parent's audit-pass helper.
		return updateAuditResourcePassMain(goodsIdStr);
	}

	/**
	 * 商品上架审核不通过(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateAuditResourceNoPassForPlat.json", name = "商品上架审核不通过(平台)")
	@ResponseBody
	public HtmlJsonReBean updateAuditResourceNoPassForPlat(String goodsIdStr) {
		// goodsIdStr goes unparsed to the parent's audit-reject helper.
		return updateAuditResourceNoPassMain(goodsIdStr);
	}

	/**
	 * 商品分类树(平台)<br/>
	 * 
	 * @param memberCode 会员编号
	 * @return List<RsClasstreeReDomain>
	 */
	@RequestMapping(value = "queryClasstreeForPlat.json", name = "商品分类树(平台)")
	@ResponseBody
	public List<RsClasstreeReDomain> queryClasstreeForPlat(HttpServletRequest request, String memberCode) {
		// The class tree is built by getClasstreeLastMainBus with "0", false and the client's
		// memberCode, the same arguments the Bus variant uses apart from the type.
		return getClasstreeLastMainBus(request, "0", false, TYPE_PLAT,memberCode,null);
	}

	/**
	 * 前台分类树(平台)<br/>
	 * 
	 * @param memberCode 会员编号
	 * @return List<RsGoodsClassReDomain> 前台分类树列表
	 */
	@RequestMapping(value = "queryGoodsClassTreeForPlat.json", name = "前台分类树(平台)")
	@ResponseBody
	public List<RsGoodsClassReDomain> queryGoodsClassTreeForPlat(HttpServletRequest request, String memberCode) {
		// The storefront class tree is built by the parent's getGoodsClassMain, scoped by the
		// client's memberCode.
		return getGoodsClassMain(request,null, false, TYPE_PLAT, null,memberCode);
	}

	/**
	 * 商品SKU列表(分页)(平台)<br/> 内部处理：<br/>
	 * 1、组装查询参数；<br/>
	 * 2、根据组装参数查询SKU信息;<br/>
	 * 
	 * @return SupQueryResult<RsSkuReDomain> 返回分页SKU信息
	 */
	@RequestMapping(value = "querySkuPageeForPlat.json", name = "商品SKU列表(分页)(平台)(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageForPlat(HttpServletRequest request) {
		// The map is scoped to the caller's member by getMemberCodeQueryMapParams;
		// retailerApplication is the export template key that makeExcelData checks if this listing
		// is exported.
		Map<String, Object> param = getMemberCodeQueryMapParams(request);
		String fileName = "商品列表";
		if( null != param) {
			param.put("order", true);
			param.put("fuzzy",true);
		}
		param.put("excelTemplate", "retailerApplication");
		String goodsClassCode = null == param.get("goodsClassCode") ? null : (String)param.get("goodsClassCode");
		// A goods class filter is turned into the comma list of the member's shop goods codes in
		// that class, e.g. class C1 with shop goods G1 and G2 gives goodsCode "G1,G2"; if none are
		// found the endpoint returns null, not an empty page.
		if(StringUtils.isNotBlank(goodsClassCode)) {
			String goodsCodeStr = queryGoodsCodeToShop(param,goodsClassCode);
			logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods","goodsCodeStr is" +goodsCodeStr);
			if(StringUtils.isNotBlank(goodsCodeStr)) {
				param.put("goodsCode",goodsCodeStr);
			}else if(StringUtils.isEmpty(goodsCodeStr)){
				logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.goodsCodeStr is NULL",goodsCodeStr);
				return null;
			}
		}
		// Client values are kept; when absent, the goodsType and goodsPro lists "00,30,09" and
		// "0,11,10" are used.
		String goodsType = null == param.get("goodsType") ? "00,30,09" : (String)param.get("goodsType");
		String goodsPro = null == param.get("goodsPro") ? "0,11,10" : (String)param.get("goodsPro");
		param.put("goodsType", goodsType);
		param.put("goodsPro", goodsPro);
		// The channel from BaseInterUtil replaces any channelCode sent by the client.
		param.put("channelCode", BaseInterUtil.getChannelCode(request));
		logger.error("rs.resourceBase.con====queryRsSkuPageForRetGoods.param=====", param.toString());
		// A shop class code is widened to its leaf class codes by queryClaTreLast; if that gives
		// null, null is stored, which replaces the client's value.
		String classtreeShopcode = null == param.get("classtreeShopcode") ? null : (String)param.get("classtreeShopcode");
		if(StringUtils.isNotBlank(classtreeShopcode)) {
			classtreeShopcode = queryClaTreLast(request,classtreeShopcode);
		}
		param.put("classtreeShopcode",classtreeShopcode);
		logger.error("rs.resourceBase.conqueryRsSkuPageForRetGoods.classtreeShopcode:",classtreeShopcode);
		// querySkuOneExcel runs the query with the file name and the prepared map.
		return querySkuOneExcel(request, fileName, param);
	}




	/**
	 * 商品上架(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateGoodsUpForPlat.json", name = "商品上架(平台)")
	@ResponseBody
	public HtmlJsonReBean updateGoodsUpForPlat(String goodsIdStr) {
		// Shelving of the listed goods is done by the parent's cannelGoodsUp; the Bus and User
		// variants make the same call.
		return cannelGoodsUp(goodsIdStr);
	}

	/**
	 * 商品下架(平台)<br/>
	 * @param goodsIdStr 商品ID字符串
	 * @return
	 */
	@RequestMapping(value = "updateGoodsDownForPlat.json", name = "商品下架(平台)")
	@ResponseBody
	public HtmlJsonReBean updateGoodsDownForPlat(String goodsIdStr) {
		// The parent's cannelGoodsDown handles the whole id string.
		return cannelGoodsDown(goodsIdStr);
	}

	@RequestMapping(value = "updatSkuUpForPlat.json", name = "SKU上架(平台)")
	@ResponseBody
	public HtmlJsonReBean updatSkuUpForPlat(String skuId) {
		
		// SKU shelving is done by the parent's updateSkuUp.
		return updateSkuUp(skuId); 
	}

	
	@RequestMapping(value = "updateSkuDownForPlat.json", name = "SKU下架(平台)")
	@ResponseBody
	public HtmlJsonReBean updateSkuDownForPlat(String skuId) {
		 // The parent's updateSkuDown takes the raw id string.
		 return updateSkuDown(skuId); 
	}

	
	@RequestMapping(value = "updateSkuEditForPlat.json", name = "修改库存跟价格（上架")
	@ResponseBody
	public HtmlJsonReBean updateSkuEditForPlat(HttpServletRequest request,EditSkuDomain editSkuDomain) {
		// Price and stock edits go through the parent's updateSkuEdits with the form-bound domain.
		return updateSkuEdits(request,editSkuDomain);
	}

	@RequestMapping(value = "updateTSkuEditForPlat.json", name = "修改库存跟价格（上架版本二")
	@ResponseBody
	public HtmlJsonReBean updateTSkuEditForPlat(HttpServletRequest request,String editSkuParam) {
		// JSON-string variant of the edit endpoint; the parsed domain gets the request's tenant
		// before the shared updateSkuEdits runs.
		if(null==editSkuParam){
			logger.error("rs.resourceBase.con.updateMpMprice", "param is null");
			 return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		EditSkuDomain editSkuDomain = (EditSkuDomain) JsonUtil.buildNormalBinder().getJsonToObject(editSkuParam, EditSkuDomain.class);
		editSkuDomain.setTenantCode(getTenantCode(request));
		return updateSkuEdits(request,editSkuDomain);
	}


	@RequestMapping(value = "updateBatchSkuEdits.json", name = "批量更新分类（上架）")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuEdits(HttpServletRequest request,String paramStr) {
		// The tenant comes from the request map and is copied into each parsed edit before the
		// list is handed on.
		Map<String, Object> map = assemMapParam(request);
		if (StringUtils.isBlank(paramStr)) {
			logger.error("rs.resourceBase.con.updateSkuEditBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}
		// The edits are parsed from paramStr, and the loop that stamps the tenant runs before the
		// empty-list check below.
		List<EditSkuDomain> lists = JsonUtil.buildNormalBinder().getJsonToList(paramStr,EditSkuDomain.class);
		for(EditSkuDomain editSkuDomain:lists){
			editSkuDomain.setTenantCode((String) map.get("tenantCode"));
		}
		if (ListUtil.isEmpty(lists)) {
			logger.error("rs.resourceBase.con.updateSkuEditBatch", ".param："+paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}
		// Calls the parent's List overload of updateBatchSkuEdits; this endpoint method is the
		// String overload with the same name.
		return updateBatchSkuEdits(request,lists);
	}

	/**
	 * 批量上架SKU
	 */
	@RequestMapping(value = "updateBatchSkuEditsUp.json", name = "批量更新分类（上架）")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuEditsUp(HttpServletRequest request,String paramStr) {
		// Only the tenant is read from this map.
		Map<String, Object> map = assemMapParam(request);
		if (StringUtils.isBlank(paramStr)) {
			logger.error("rs.resourceBase.con.updateBatchSkuEditsUp", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}
		List<EditSkuDomain> lists = JsonUtil.buildNormalBinder().getJsonToList(paramStr,EditSkuDomain.class);
		if (ListUtil.isEmpty(lists)) {
			logger.error("rs.resourceBase.con.updateBatchSkuEditsUp", ".param："+paramStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}
		// skuIdStr gathers the ids of SKUs to shelve and goodsError the codes of SKUs that could
		// not be found, each followed by a comma.
		String skuIdStr = "";
		String goodsError = "";
		String tenantCode = (String) map.get("tenantCode");
		// For each entry the tenant, the channel and the member from the request are set, and then
		// the SKU is looked up by code.
		for(EditSkuDomain editSkuDomain:lists){
			 
			editSkuDomain.setTenantCode(tenantCode);
			editSkuDomain.setChannelCode(BaseInterUtil.getChannelCode(request));
			editSkuDomain.setMemberCode(BaseInterUtil.getMemberCcode(request));
			
			RsSkuReDomain  rsSkuReDomain = getSkuDataOp(editSkuDomain.getSkuCode(), tenantCode);
			
			// A SKU that cannot be found is recorded and skipped; the other entries are still
			// checked.
			if(null==rsSkuReDomain){
				goodsError = goodsError+editSkuDomain.getSkuCode() +",";
				logger.error("rs.resourceBase.con.updateBatchSkuEditsUp.rsResourceGoodsReDomain.null", editSkuDomain.getGoodsCode());
				continue;
			}
			// A SKU whose dataOpbillstate is not 1 is added to the shelve list. Trace: S1 with
			// state 0 and id 11, S2 with state 1 and id 12 give skuIdStr "11,".
			if(null!=rsSkuReDomain && (rsSkuReDomain.getDataOpbillstate() !=1)){
				skuIdStr = skuIdStr +editSkuDomain.getSkuId()+",";
			}
		}
		// Any missing SKU fails the whole batch with the collected codes, before anything is
		// shelved.
		if(StringUtils.isNotBlank(goodsError)){
			goodsError = goodsError + ".商品数据异常";
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,goodsError);
		}
		logger.debug("rs.resourceBase.con.updateBatchSkuEditsUp.skuIdStr:",skuIdStr);
		// Nothing to shelve counts as success.
		if(StringUtils.isEmpty(skuIdStr)){
			return new HtmlJsonReBean("success");
		}
		// Of each entry, only the SKU code and id affect the result; the collected ids go to the
		// batch shelve service in one call.
		List<Integer> skuIdList = getGoodsIdList(skuIdStr);
		return rsResourceGoodsService.sendUpdateShelveBatchSku(skuIdList);
		 
	}



	/**
	 * Looks up one SKU by code within a tenant and returns null when none exists;
	 * updateBatchSkuEditsUp uses it to read the SKU's current dataOpbillstate.
	 */
	public RsSkuReDomain getSkuDataOp(String skuCode,String tenantCode) {
		Map skuByCodeMap = new HashMap();
		skuByCodeMap.put("skuCode",skuCode);
		skuByCodeMap.put("tenantCode",tenantCode);
		RsSkuReDomain rsSkuReDomain = rsSkuService.getSkuByCode(skuByCodeMap);
		if(rsSkuReDomain==null){
			logger.error("rs.resourceBase.con.getSkuDataOp.null", "param is null==:==" + skuByCodeMap.toString());
			return null;
		}
		return rsSkuReDomain;
	}

	
	@RequestMapping(value = "updateBatchSkuEditForPlat.json", name = "中台修改中台库存跟价格（上架")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuEditForPlat(HttpServletRequest request,String editSkuDomainStr,String channelCode) {

		// Required JSON list of edits; a blank value returns an error bean with no message.
		if(StringUtils.isBlank(editSkuDomainStr)){
			logger.error("rs.resourceBase.con.updateBatchSkuEditForPlat.editSkuDomainStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		List<EditSkuDomain> editSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(editSkuDomainStr,EditSkuDomain.class);
		if (ListUtil.isEmpty(editSkuDomainList)) {
			logger.error("rs.resourceBase.con.updateBatchSkuEditForPlat.editSkuDomainList", editSkuDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		// The channel comes from the request argument; the member code comes from
		// getTeananMemberCode and the tenant from the request, replacing values sent in the JSON.
		for(EditSkuDomain editSkuDomain:editSkuDomainList){
			editSkuDomain.setChannelCode(channelCode);
			editSkuDomain.setMemberCode(getTeananMemberCode(request));
			editSkuDomain.setTenantCode(getTenantCode(request));
		}

		// The edits are applied through the parent's List overload.
		return updateBatchSkuEdits(request,editSkuDomainList);
	}

	@RequestMapping(value = "updateBatchSkuEditUserForPlat.json", name = "中台修改用户库存跟价格（上架")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuEditUserForPlat(HttpServletRequest request,String editSkuDomainStr,String channelCode) {

		// Unlike the Plat variant, this one keeps the member code that each entry carries.
		if(StringUtils.isBlank(editSkuDomainStr)){
			logger.error("rs.resourceBase.con.updateBatchSkuEditUserForPlat.editSkuDomainStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		List<EditSkuDomain> editSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(editSkuDomainStr,EditSkuDomain.class);
		if (ListUtil.isEmpty(editSkuDomainList)) {
			logger.error("rs.resourceBase.con.updateBatchSkuEditUserForPlat.editSkuDomainList", editSkuDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		// The first entry without a member code fails the whole batch before any edit is applied.
		for(EditSkuDomain editSkuDomain:editSkuDomainList){
			if(StringUtils.isBlank(editSkuDomain.getMemberCode())){
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户信息为空");
			}
			
			editSkuDomain.setChannelCode(channelCode);
			editSkuDomain.setTenantCode(getTenantCode(request));
		}

		// The validated edits are applied through the parent's List overload.
		return updateBatchSkuEdits(request,editSkuDomainList);
	}

	/**
	 * Operator variant: the member code comes from the logged-in session.
	 */
	@RequestMapping(value = "updateBatchSkuEditForBus.json", name = "运营修改运营库存跟价格（上架")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuEditForBus(HttpServletRequest request,String editSkuDomainStr,String channelCode) {

		if(StringUtils.isBlank(editSkuDomainStr)){
			logger.error("rs.resourceBase.con.updateBatchSkuEditForBus.editSkuDomainStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		List<EditSkuDomain> editSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(editSkuDomainStr,EditSkuDomain.class);
		if (ListUtil.isEmpty(editSkuDomainList)) {
			logger.error("rs.resourceBase.con.updateBatchSkuEditForBus.editSkuDomainList", editSkuDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		// A session is required because the member code is read from it.
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			logger.error("rs.resourceBase.con.updateBatchSkuEditForBus.userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		String memberCode = "";
		// The session's parent code is used when set, and the user's own member code otherwise.
		if(StringUtils.isNotBlank(userSession.getUserinfoParentCode())){
			memberCode = userSession.getUserinfoParentCode();
		}else{
			memberCode = userSession.getUserPcode();
		}
		// The chosen member code, the given channel and the request tenant are written into each
		// edit.
		for(EditSkuDomain editSkuDomain:editSkuDomainList){
			editSkuDomain.setChannelCode(channelCode);
			editSkuDomain.setMemberCode(memberCode);
			editSkuDomain.setTenantCode(getTenantCode(request));
		}

		return updateBatchSkuEdits(request,editSkuDomainList);
	}

	

	/**
	 * User variant: the member code is the session user's own code.
	 */
	@RequestMapping(value = "updateBatchSkuEditForUser.json", name = "用户修改用户库存跟价格（上架")
	@ResponseBody
	public HtmlJsonReBean updateBatchSkuEditForUser(HttpServletRequest request,String editSkuDomainStr,String channelCode) {

		if(StringUtils.isBlank(editSkuDomainStr)){
			logger.error("rs.resourceBase.con.updateBatchSkuEditForUser.editSkuDomainStr", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		List<EditSkuDomain> editSkuDomainList = JsonUtil.buildNormalBinder().getJsonToList(editSkuDomainStr,EditSkuDomain.class);
		if (ListUtil.isEmpty(editSkuDomainList)) {
			logger.error("rs.resourceBase.con.updateBatchSkuEditForUser.editSkuDomainList", editSkuDomainStr);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		// No session means no member code to apply, so the call fails.
		UserSession userSession = getUserSession(request);
		if(null==userSession){
			logger.error("rs.resourceBase.con.updateBatchSkuEditForPlat.userSession", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE);
		}

		// Each edit is stamped with the session member code, the given channel and the request
		// tenant.
		for(EditSkuDomain editSkuDomain:editSkuDomainList){
			editSkuDomain.setChannelCode(channelCode);
			editSkuDomain.setMemberCode(userSession.getUserPcode());
			editSkuDomain.setTenantCode(getTenantCode(request));
		}

		return updateBatchSkuEdits(request,editSkuDomainList);
	}

	@RequestMapping(value = "queryAuditGoodsForPlat.json", name = "待审核商品分页列表(平台)")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryAuditGoodsForPlat(HttpServletRequest request) {
		// The listing is limited to goods whose dataState is 1, for the audit queue.
		Map<String, Object> param = assemMapParam(request);
		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}

		param.put("dataState",1);

		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

	@RequestMapping(value = "queryResourceGoodsPageComForPlat.json", name = "查询平台商品分页列表(公用)")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageComForPlat(HttpServletRequest request) {

		// Platform listing of goods with goodsOrigin "0" and validFlag set.
		Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);

		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}

		param.put("goodsOrigin","0");
		param.put("validFlag",true);

		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

	@RequestMapping(value = "queryRsSkuPageComForPlat.json", name = "查询平台货品分页列表(公用)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryRsSkuPageComForPlat(HttpServletRequest request) {

		// Same filters as queryResourceGoodsPageComForPlat, applied to the SKU query.
		Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);

		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}

		param.put("goodsOrigin","0");
		param.put("validFlag",true);

		return rsSkuService.querySkuOnePage(param);
	}

	@RequestMapping(value = "saveResourceGoodsForPlat.json", name = "增加标准商品(平台)")
	@ResponseBody
	public HtmlJsonReBean saveResourceGoodsForPlat(HttpServletRequest request,String paramStr,String goodsRemark) {
		// paramStr and a session are both required before the parent saves the goods.
		if(StringUtils.isEmpty(paramStr)){
			logger.error("rs.resourceBase.con.saveResourceGoodsForPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		UserSession userSession=getUserSession(request);
		if(null==userSession){
			logger.error("rs.resourceBase.con.saveResourceGoodsForPlat", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// "default" is the kind string the parent receives for standard goods; other endpoints
		// pass "mcc", "sm", "int", "PreSale", "fic" or "at".
		return  saveResourceGoodsMain(request,paramStr,goodsRemark,"default",TYPE_PLAT);
	}

	@RequestMapping(value = "updateResourceGoodsForPlat.json", name = "更新标准商品(平台)")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsForPlat(HttpServletRequest request, String paramStr,String goodsRemark) {
        // The shared update helper needs no kind string; only the caller type differs between
        // variants.
        return updateResGooMain(request,paramStr,goodsRemark,TYPE_PLAT);
	}


	@RequestMapping(value = "queryResourceGoodsAllPageForPlat.json", name = "查询标准商品和子商品分页列表(平台)")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsAllPageForPlat(HttpServletRequest request) {
		// goodsOrigin "0,20" is passed as one comma-separated value.
		return queryResourceGoodsPageForPlat(request,"0,20",true);
	}

	/**
	 * Shared body of the platform goods listings; the public endpoints differ only in the origin
	 * string and validFlag.
	 */
	private SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForPlat(HttpServletRequest request,String goodsOrigin,Boolean validFlag) {

		Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);

		if(null!=param){
			param.put("order", true);
			param.put("fuzzy", true);
		}
		// goodsOrigin and validFlag are written over any values the client sent.
		param.put("goodsOrigin",goodsOrigin);
		param.put("validFlag",validFlag);

		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

    /**
     * Shared body of the platform SKU listings: runs an Excel export when exportFlag is set,
     * otherwise widens the class filter, removes SKUs bound to a content title, and queries.
     */
    private SupQueryResult<RsSkuReDomain> queryRsSkuPageForPlat(HttpServletRequest request, String goodsOrigin,
            Map<String, Object> param, String fileName) {
        // infoMap carries the export metadata (user code, file name, column map) that
        // exportComExcel needs.
        Map<String, Object> infoMap = new HashMap<String, Object>();
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Callers that pass null or blank get this default export file name.
        if (StringUtils.isBlank(fileName)) {
            fileName = "中台商品列表信息";
        }
        // A null goodsOrigin is stored as null, which removes any origin filter the client sent.
        param.put("goodsOrigin", goodsOrigin);
        // exportFlag is read as text, and Boolean.valueOf treats only "true" (any case) as true;
        // excelTemplate defaults to "".
        String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag") : "false";
        String excelTemplate = null != param && null != param.get("excelTemplate") ? (String) param.get("excelTemplate") : "";
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {
            // Export needs the logged-in user's code, which goes into infoMap.
            UserSession userSession = getUserSession(request);
            String userCode = userSession.getUserCode();
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);

            // 自定义的Excel模板
            if (StringUtils.isBlank(excelTemplate)) {
                // The column map is chosen by template: blank uses the general goods columns, and
                // "inFoPgGoods", "pgEGoods" and "retailerGoods" each have their own; any other
                // name leaves headMap unset.
                infoMap.put("headMap", ExcelExportTemplate.covertGoodsExcelParam());
            } else if ("inFoPgGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderUserInFoPgGoodsHeadExcelParam());
            } else if ("pgEGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderPgEGoodsExcelParam());
            } else if ("retailerGoods".equals(excelTemplate)) {
                infoMap.put("headMap", ExcelExportTemplate.covertOrderRetailerGoodsExcelParam());
            }
            logger.debug("rs.resourceBase.con.queryRsSkuPageForPlat.1111", param + "=:=" + infoMap);
            try {
                // exportComExcel is given the router rs.sku.querySkuOnePage and the template,
                // which makeExcelData later receives as its apiRouter and excelTemplate; the
                // export branch returns null whether or not it throws.
                exportComExcel(request, param, infoMap, "rs.sku.querySkuOnePage", excelTemplate);
                return null;
            } catch (Exception e) {
                logger.error("rs.resourceBase.con.excelExportGoods.exportExcel", "导出异常！", e);
                return null;
            }
        }

        // classCodeAll selects a class together with its subtree: it is expanded to the comma list
        // of leaf codes under it, or left as itself if it has no leaves.
        String classCodeAll = (String) param.get("classCodeAll");
        if (StringUtils.isNotBlank(classCodeAll)) {
            // 当前分类查询所有子节点
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll, null, getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            if (StringUtils.isBlank(classtreeCode)) {
                classtreeCode = classCodeAll;
            }
            param.put("classtreeCode", classtreeCode);
        }

        // 排除绑定的商品查询
        if (param.containsKey("conttitleCode") && param.containsKey("conttitleType")) {
            // When both a content title code and type are given, that title's content list is
            // loaded in list order, newest first.
            HashMap<String, Object> map = new HashMap<String, Object>();
            map.put("order", true);
            map.put("orderStr", "CONTLIST_ORDER ASC ,GMT_CREATE DESC");
            map.put("conttitleCode", param.get("conttitleCode"));
            map.put("conttitleType", param.get("conttitleType"));
            map.put("tenantCode", getTenantCode(request));
            logger.debug("rs.resourceBase.con.queryRsSkuPageForPlat.queryContlistPage", param + "=:=" + map);
            SupQueryResult<CmsContlistReDomain> queryResult = cmsConttitleService.queryContlistPage(map);
            List<CmsContlistReDomain> queryResultList = queryResult.getList();
            // The non-null contlistOpcode values of those entries are gathered as SKU numbers to
            // leave out.
            List<String> codeList = queryResultList.stream()
                    .filter(e -> null != e.getContlistOpcode()).map(CmsContlistDomain::getContlistOpcode)
                    .collect(Collectors.toList());
            if (null != codeList && codeList.size() > 0) {
                // The codes are joined with commas and no trailing comma, e.g. [A,B,C] becomes
                // "A,B,C", and passed as skuNoNot.
                String goodsEocodeNot = "";
                for (int i = 0; i < codeList.size(); i++) {
                    goodsEocodeNot += codeList.get(i);
                    if (i < codeList.size() - 1) {
                        goodsEocodeNot += ",";
                    }
                }
                param.put("skuNoNot", goodsEocodeNot);
            }
        }

        logger.info("rs.resourceBase.con.queryRsSkuPageForPlat.param", param);
        // The final page query runs with all the filters added above.
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * 递归拼接分类树中叶子节点的分类编码，以逗号分隔
     */
    private String makeRsClasstreeListToStr(List<RsClasstreeReDomain> rsClasstreeList) {
        // Empty input gives null; for a non-empty list the result may be an empty string. Trace:
        // [L1 (no children), P (children L2, L3)] becomes "L1,L2,L3"; a node with children adds
        // only the codes found below it, never its own.
        if (ListUtil.isEmpty(rsClasstreeList)) {
            return null;
        }
        String codeStr = "";
        String nextcodeStr = "";
        for (RsClasstreeReDomain rsClasstreeReDomain : rsClasstreeList) {
            // The comma is added before each node after the first, so the string never starts with
            // a comma.
            if (StringUtils.isNotBlank(codeStr)) {
                codeStr += ",";
            }
            if (ListUtil.isNotEmpty(rsClasstreeReDomain.getChildList())) {
                nextcodeStr = makeRsClasstreeListToStr(rsClasstreeReDomain.getChildList());
                if (StringUtils.isNotBlank(nextcodeStr)) {
                    codeStr += nextcodeStr;
                }
            } else {
                codeStr += rsClasstreeReDomain.getClasstreeCode();
            }
        }
        return codeStr;
    }

    /**
     * 标准和子商品都可以查
     * 
     * @param request
     * @return SupQueryResult<RsSkuReDomain>
     */
    @RequestMapping(value = "queryRsSkuAllPageForPlat.json",
                    name = "查询标准货品和子货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuAllPageForPlat(HttpServletRequest request) {
        // Export file name used if this listing is exported with exportFlag.
        String fileName = "示例客户商品列表";
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        UserSession userSession = this.getUserSession(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            // Limits the listing to dealer-quality records and selects the inFoPgGoods columns, so
            // makeExcelData also turns dataState into sale labels on export.
            map.put("userinfoQuality", "dealer");
            // 咨询部分excel导出模板
            map.put("excelTemplate", "inFoPgGoods");
            // The user code from the session is added to the query map.
            map.put("userCode", userSession.getUserCode());

        }
        // Standard and child goods together, through the shared helper with origin "0,20".
        return queryRsSkuPageForPlat(request, "0,20", map, fileName);
    }

    @RequestMapping(value = "queryRsSkuPagePlatForCms.json",
                    name = "查询标准货品和子货品(编辑器)")
    @ResponseBody
    public Map<String, Object> queryRsSkuPagePlatForCms(HttpServletRequest request) {
        // 组装参数
        Map<String, Object> map = assemMapParam(request);
        // Editor picker for goods: only valid SKUs, ordered and matched fuzzily.
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            map.put("validFlag",true);

        }
        UserSession userSession = this.getUserSession(request);
        if (null == userSession) {
            return null;
        }
        // The reply map starts with an empty list and a total of 0, so a query with no rows still
        // returns that shape.
        Map<String, Object> returnSup = new HashedMap();
        returnSup.put("list", new ArrayList());
        returnSup.put("total", 0);
        // The member code from the request replaces any memberCode the client sent.
        map.put("memberCode", BaseInterUtil.getMemberCode(request));
        String flagStr = null == map.get("more") ? "" : (String) map.get("more");

        String channelCode = (String) map.get("channelCode");
        logger.error("rs.resourceBase.con.queryRsSkuPagePlatForCms.map"+ channelCode, JsonUtil.buildNormalBinder().toJson(map));
        // A channelCode that arrives as the text "null" is removed instead of being used as a
        // filter.
        if (StringUtils.isNotBlank(channelCode) && channelCode.equals("null")) {
            map.remove("channelCode");
        }
        // "more" is read as a boolean flag in the same way as exportFlag.
        boolean flag = Boolean.valueOf(flagStr);
        SupQueryResult<RsSkuReDomain> supQueryResult = rsSkuService.querySkuOnePage(map);
        if (null != supQueryResult && !ListUtil.isEmpty(supQueryResult.getList())) {
            GoodsDomain goodsDomain = null;
            List<GoodsDomain> goodsDomains = new ArrayList<>();
            returnSup.put("total", supQueryResult.getTotal());
            returnSup.put("pageTools", supQueryResult.getPageTools());
            if (flag) {
                map.put("memberBcode", userSession.getUserPcode());
            }
            // Each SKU is copied property by property into a GoodsDomain; title and src are then
            // set from the goods name and picture. A failed copy is printed, and the entry is
            // still added with title and src.
            for (RsSkuReDomain rsSkuReDomain : supQueryResult.getList()) {
                goodsDomain = new GoodsDomain();
                // 组装主体商品的信息
                try {
                    BeanUtils.copyAllPropertys(goodsDomain, rsSkuReDomain);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                goodsDomain.setTitle(rsSkuReDomain.getGoodsName());
                goodsDomain.setSrc(rsSkuReDomain.getDataPic());

                // 组装需要返回的对象
                goodsDomains.add(goodsDomain);
            }
            // The reply holds list, total and pageTools taken from the query result.
            returnSup.put("list", goodsDomains);
            return returnSup;
        }
        logger.error("rs.resourceBase.con.queryRsSkuPagePlatForCms.", JsonUtil.buildNormalBinder().toJson(map));
        return returnSup;
    }

    @RequestMapping(value = "querySkuPagePlatForCmsMore.json", name = "查询标准货品和子货品(编辑器)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPagePlatForCmsMore(HttpServletRequest request) {

        // Member scope for the editor's "more" list comes from getPlatMemberCodeQueryMapParams.
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);

        this.getUserSession(request);
        if (null != map) {
            map.put("order", true);
            map.put("fuzzy", true);
            // Restricts results to SKUs with dataState 2 and dataOpbillstate 1.
            map.put("dataState", 2);
            map.put("dataOpbillstate", 1);

        }

        // Passing null as origin clears any client origin filter; a null file name selects the
        // default.
        return queryRsSkuPageForPlat(request, null, map, null);
    }

    @RequestMapping(value = "queryResourceGoodsPageForPlat.json",
                    name = "查询标准商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForPlat(
            HttpServletRequest request) {
        // Same listing as the Whole variant below except that validFlag is true here and false
        // there.
        return queryResourceGoodsPageForPlat(request, "0", true);
    }

    @RequestMapping(value = "queryResourceGoodsPageForPlatWhole.json",
                    name = "查询标准商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForPlatWhole(
            HttpServletRequest request) {
        // validFlag false is passed where the variant above passes true.
        return queryResourceGoodsPageForPlat(request, "0", false);
    }

    @RequestMapping(value = "queryRsSkuPageForPlat.json", name = "查询标准货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForPlat(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        // When a channel is given, the origin filter is cleared; otherwise it is limited to origin
        // "0".
        if (StringUtils.isNotBlank((String) map.get("channelCode"))) {
            return queryRsSkuPageForPlat(request, null, map, null);
        }
        return queryRsSkuPageForPlat(request, "0", map, null);
    }

    @RequestMapping(value = "queryRsSkuPageForPlatMdk.json", name = "查询标准货品分页列表(平台)-T")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForPlatMdk(HttpServletRequest request) {
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        // Always limits to origin "0", whatever the channel.
        return queryRsSkuPageForPlat(request, "0", map, null);
    }

    @Override
    protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {
        // Called through the parent's export with the query result's JSON, the API router and the
        // template key; blank JSON gives null.
        if (StringUtils.isBlank(json)) {
            logger.error("rs.resourceBase.con.ResourceBaseCon.makeExcelData.json", "json is null");
            return null;
        }
        SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
        List<Map<String, Object>> mapList = new ArrayList<>();
        // The GoodsListExport template reads the rows as goods records and adds price and
        // minimum-order columns through makeResourceGoods; exportResourceGoods uses this same
        // string.
        if ("GoodsListExport".equals(excelTemplate)) {// 标准商品
            // 获取商品池
            List<RsResourceGoodsReDomain> resourceGoodsReDomainList = JsonUtil.buildNormalBinder()
                    .getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsResourceGoodsReDomain.class);
            if (ListUtil.isEmpty(resourceGoodsReDomainList)) {
                return null;
            }
            for (RsResourceGoodsReDomain rsResourceGoodsReDomain : resourceGoodsReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rsResourceGoodsReDomain), String.class, Object.class);
                objectToMap = makeResourceGoods(objectToMap, rsResourceGoodsReDomain);
                mapList.add(objectToMap);
            }
            return mapList;
        }

        // 获取商品池
        List<RsSkuReDomain> rsSkuReDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()),
                RsSkuReDomain.class);
        if (ListUtil.isEmpty(rsSkuReDomainList)) {
            return null;
        }

        // For the SKU router, status codes are replaced by labels. This check comes first, so when
        // apiRouter is rs.sku.querySkuOnePage the retailerApplication and pgEGoods branches below
        // are not reached.
        if ("rs.sku.querySkuOnePage".equals(apiRouter)) {// 货品
            for (RsSkuReDomain rsSkuReDomain : rsSkuReDomainList) {
                // Each typed record is turned into a map through a JSON round trip.
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rsSkuReDomain), String.class, Object.class);
                String dataOpbillstate = null == objectToMap.get("dataOpbillstate") ? "" : objectToMap.get("dataOpbillstate").toString();
                String dataState = null == objectToMap.get("dataState") ? "" : objectToMap.get("dataState").toString();
                String goodsSp = null == objectToMap.get("goodsSp") ? "" : objectToMap.get("goodsSp").toString();
                String dataPic = null == objectToMap.get("dataPic") ? "" : objectToMap.get("dataPic").toString();
                // The picture URL itself is not exported; the cell says whether there is one.
                // Trace: dataPic "" gives "无图片", a URL gives "有图片".
                if (StringUtils.isBlank(dataPic)) {
                    objectToMap.put("dataPic", "无图片");
                }
                if (StringUtils.isNotBlank(dataPic)) {
                    objectToMap.put("dataPic", "有图片");
                }
                // dataOpbillstate 0 and 1 and goodsSp 0 and 1 get labels; other values stay as
                // they came.
                if ("0".equals(dataOpbillstate)) {
                    objectToMap.put("dataOpbillstate", "下架");
                }
                if ("1".equals(dataOpbillstate)) {
                    objectToMap.put("dataOpbillstate", "上架");
                }
                if ("0".equals(goodsSp)) {
                    objectToMap.put("goodsSp", "非标品");
                }
                if ("1".equals(goodsSp)) {
                    objectToMap.put("goodsSp", "标品");
                }
                logger.debug("dataOpbillstate=====================>", dataOpbillstate);
                // A single-space template is only logged.
                if (" ".equals(excelTemplate)) {
                    logger.error("excelTemplate=====================>", "excelTemplate is null");
                }
                // Only the inFoPgGoods template also turns dataState 0 and 2 into sale labels;
                // other dataState values stay as codes.
                if ("inFoPgGoods".equals(excelTemplate)) {// 导出要改数据
                    logger.debug("excelTemplate--------------------------->", excelTemplate);
                    if ("0".equals(dataState)) {
                        objectToMap.put("dataState", "不可售");
                    }
                    if ("2".equals(dataState)) {
                        objectToMap.put("dataState", "可售");
                    }

                }
                mapList.add(objectToMap);
            }

        } else if ("retailerApplication".equals(excelTemplate)) {
            // Rows for the retailerApplication template are converted by the parent's
            // coverRetailerApplication.
            for (RsSkuReDomain rs : rsSkuReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverRetailerApplication(objectToMap);
                mapList.add(stringObjectMap);

            }

        } else if ("pgEGoods".equals(excelTemplate)) {
            // Rows for the pgEGoods template are converted by the parent's coverpgEGoodsState.
            for (RsSkuReDomain rs : rsSkuReDomainList) {
                Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder()
                        .getJsonToMap(JsonUtil.buildNonDefaultBinder().toJson(rs), String.class, Object.class);
                Map<String, Object> stringObjectMap = coverpgEGoodsState(objectToMap);
                mapList.add(stringObjectMap);

            }

        }

        // Any other router and template pair falls through to here with an empty list.
        return mapList;

    }

    /**
     * 按会员价格和最小起订量补充商品的展示字段
     */
    private Map<String, Object> makeResourceGoods(Map<String, Object> objectToMap, RsResourceGoodsReDomain rsResourceGoodsReDomain) {
        // Member price rows are matched to the goods by goods number (mpriceOpcode), channel and
        // tenant.
        SupQueryResult<MpMpriceReDomain> mpMpriceReDomainSupQueryResult = mpMpriceService.queryMpMpricePage(new HashMap<String, Object>() {{
            put("mpriceOpcode", rsResourceGoodsReDomain.getGoodsNo());//商品编号
            put("channelCode",rsResourceGoodsReDomain.getChannelCode());//渠道代码
            put("tenantCode",rsResourceGoodsReDomain.getTenantCode());//租户编码-字符 
        }});
        // When rows exist they are grouped by memberMcode and the row with the higher mpriceWeight
        // is kept; on equal weights the later row wins. Trace: weights 5 and 8 for one code keep
        // 8; 5 and 5 keep the second.
        if (!EmptyUtil.isEmpty(mpMpriceReDomainSupQueryResult) && ListUtil.isNotEmpty(mpMpriceReDomainSupQueryResult.getList())) {
            //按会员码去除重复的数据,保留权重大的
            List<MpMpriceReDomain> mpMpriceReDomains = new ArrayList<>(mpMpriceReDomainSupQueryResult.getList().stream().collect(Collectors.toMap(p ->
                    p.getMemberMcode(), Function.identity(), (c1, c2) -> c1.getMpriceWeight().intValue() > c2.getMpriceWeight().intValue() ? c1 : c2)).values());
            //赋值固定配置
            for (MpMpriceReDomain mpMpriceReDomain : mpMpriceReDomains) {
                // Member codes "11", "12" and "13" fill pricesetNprice1, 2 and 3, rounded to two
                // places HALF_UP (12.345 becomes 12.35), with the expiry date written as
                // yyyy-MM-dd; a null price or date becomes "".
                if (StringUtils.equals("11", mpMpriceReDomain.getMemberMcode())) {
                    objectToMap.put("pricesetNprice1", null == mpMpriceReDomain.getMpricePrice()?"":mpMpriceReDomain.getMpricePrice().setScale(2, BigDecimal.ROUND_HALF_UP));//销售价格
                    objectToMap.put("priceDate1", null == mpMpriceReDomain.getMpriceEydate()?"":DateUtils.getDateString(mpMpriceReDomain.getMpriceEydate(),"yyyy-MM-dd"));//有效日期
                } else if (StringUtils.equals("12", mpMpriceReDomain.getMemberMcode())) {
                    objectToMap.put("pricesetNprice2", null == mpMpriceReDomain.getMpricePrice()?"":mpMpriceReDomain.getMpricePrice().setScale(2, BigDecimal.ROUND_HALF_UP));//销售价格
                    objectToMap.put("priceDate1", null == mpMpriceReDomain.getMpriceEydate()?"":DateUtils.getDateString(mpMpriceReDomain.getMpriceEydate(),"yyyy-MM-dd"));//有效日期
                } else if (StringUtils.equals("13", mpMpriceReDomain.getMemberMcode())) {
                    objectToMap.put("pricesetNprice3", null == mpMpriceReDomain.getMpricePrice()?"":mpMpriceReDomain.getMpricePrice().setScale(2, BigDecimal.ROUND_HALF_UP));//销售价格
                    objectToMap.put("priceDate1", null == mpMpriceReDomain.getMpriceEydate()?"":DateUtils.getDateString(mpMpriceReDomain.getMpriceEydate(),"yyyy-MM-dd"));//有效日期
                }
                // mpriceOpcode1 becomes "是" when the row's value is "1" and "否" otherwise.
                objectToMap.put("mpriceOpcode1", StringUtils.equals(mpMpriceReDomain.getMpriceOpcode1(), "1")?"是":"否");
            }
        }
        //查询sku设置的最小起订量
        List<RsSkuOneDomain> skuOnes = null;
        // The minimum order comes first from the SKU-one record of the goods' first SKU, looked up
        // by SKU number, goods number, channel and tenant.
        if (null != rsResourceGoodsReDomain && ListUtil.isNotEmpty(rsResourceGoodsReDomain.getSkuList()) && null != rsResourceGoodsReDomain.getSkuList().get(0)) {
            String skuNo = rsResourceGoodsReDomain.getSkuList().get(0).getSkuNo();
            skuOnes = this.rsSkuOneService.getSkuOne(skuNo, rsResourceGoodsReDomain.getGoodsNo(), rsResourceGoodsReDomain.getChannelCode(),  rsResourceGoodsReDomain.getTenantCode());
        }
        // A found record gives its skuOneMinx at two places; a null minimum gives zero, and a null
        // record gives "".
        if (ListUtil.isNotEmpty(skuOnes)) {
            objectToMap.put("skuOneMinx", null == skuOnes.get(0)?"":null == skuOnes.get(0).getSkuOneMinx()? BigDecimal.ZERO:skuOnes.get(0).getSkuOneMinx().setScale(2, BigDecimal.ROUND_HALF_UP));//sku设置的最小起订量
        } else {
            // Without SKU-one records the goods-level goodsMinnum is used, or "" when it is null.
            objectToMap.put("skuOneMinx", null == rsResourceGoodsReDomain.getGoodsMinnum()?"":rsResourceGoodsReDomain.getGoodsMinnum().setScale(2, BigDecimal.ROUND_HALF_UP));//商品设置的最小起订量
        }

        // "是" only when dataOpbillstate is exactly 1, "否" for null or any other value.
        objectToMap.put("dataOpbillstate", null != rsResourceGoodsReDomain.getDataOpbillstate() && rsResourceGoodsReDomain.getDataOpbillstate().intValue() == 1?"是":"否");//是否合同商品
        return objectToMap;
    }

    /**
     * contractDepositdate is filled from gmtModified only when missing; contractValidate is
     * overwritten with gmtCreate every time.
     */
    protected Map<String, Object> coverRetailerApplicationState( Map<String, Object> map) {
        if (null == map.get("contractDepositdate")){
            map.put("contractDepositdate", map.get("gmtModified"));//合同保存日期
        }
        map.put("contractValidate", map.get("gmtCreate"));//合同有效期
       return map;
    }

    /**
     * 增加母子商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsMccForPlat.json", name = "增加母子商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsMccForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Mother-child goods are saved with the kind "mcc", after the same paramStr and session
        // checks as standard goods.
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "mcc", TYPE_PLAT);
    }

    /**
     * 更新母子商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsMccForPlat.json", name = "更新母子商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsMccForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Updates go through the same updateResGooMain as standard goods.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询母子商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsMccPageForPlat.json", name = "查询母子商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsMccPageForPlat(HttpServletRequest request) {
        // The mother-child listing is selected by goodsPro "3" and goodsOrigin "20".
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "3");//商品属性
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询母子货品分页列表(平台),可导出Excel
     * @param request
     */
    @RequestMapping(value = "queryRsSkuMccPageForPlat.json", name = "查询母子货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuMccPageForPlat(HttpServletRequest request) {
        // Same filters as queryResourceGoodsMccPageForPlat, with an optional Excel export.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "3");//商品属性
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);

        // exportFlag "true" exports with the general goods columns under a fixed file name and
        // returns null; export errors are only logged.
        String exportFlag = null == param.get("exportFlag")? "false":(String)param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {//是否导出
            //1.获取登录人信息
            UserSession userSession = this.getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertGoodsExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "中台子商品信息");
            try {
                //导出Excel
                exportComExcel(request, param,infoMap, "rs.sku.querySkuOnePage",null);
            }catch (Exception e){
                logger.error("rs.resourceBase.con.excelExportGoods.exportExcel", "导出异常！",e);
            }
            return null;
        }
        // The class filter is widened as in queryRsSkuPageForPlat but with no fallback, so a class
        // with no leaves stores null in classtreeCode.
        String classCodeAll = (String) param.get("classCodeAll");
        if (StringUtils.isNotBlank(classCodeAll)) {
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll, null, this.getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            param.put("classtreeCode", classtreeCode);
        }
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * 增加套餐商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsSmForPlat.json", name = "增加套餐商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsSmForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Set-package goods are saved with the kind "sm".
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "sm", TYPE_PLAT);
    }

    /**
     * 更新套餐商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsSmForPlat.json", name = "更新套餐商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsSmForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Same update helper as the other goods kinds.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询套餐商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsSmPageForPlat.json", name = "查询套餐商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsSmPageForPlat(HttpServletRequest request) {
        // Set-package goods are selected by goodsOrigin "8".
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询套餐货品分页列表(平台),可导出Excel
     * @param request
     */
    @RequestMapping(value = "queryRsSkuSmPageForPlat.json", name = "查询套餐货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuSmPageForPlat(HttpServletRequest request) {
        // SKU listing for goodsOrigin "8" with the same optional export as the mother-child
        // listing.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);

        // The export path returns null without running the page query.
        String exportFlag = null == param.get("exportFlag")? "false":(String)param.get("exportFlag");
        Boolean flag = Boolean.valueOf(exportFlag);
        if (flag) {//是否导出
            //1.获取登录人信息
            UserSession userSession = this.getUserSession(request);
            String userCode = userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            infoMap.put("headMap", ExcelExportTemplate.covertGoodsExcelParam());
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", "组合商品");
            try {
                //导出Excel
                exportComExcel(request, param,infoMap, "rs.sku.querySkuOnePage",null);
            }catch (Exception e){
                logger.error("rs.resourceBase.con.excelExportGoods.exportExcel", "导出异常！",e);
            }
            return null;
        }

        // The class filter is widened with no fallback: no leaves means classtreeCode is null.
        String classCodeAll = (String) param.get("classCodeAll");
        if (StringUtils.isNotBlank(classCodeAll)) {
            List<RsClasstreeReDomain> rsClasstreeList = rsClasstreeService.queryClasstreeByParent(classCodeAll, null, this.getTenantCode(request));
            String classtreeCode = makeRsClasstreeListToStr(rsClasstreeList);
            param.put("classtreeCode", classtreeCode);
        }
        return rsSkuService.querySkuOnePage(param);
    }

     /**
     * 增加积分商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsIntForPlat.json", name = "增加积分商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsIntForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Points goods are saved with the kind "int".
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForPlat", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForPlat", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "int", TYPE_PLAT);
    }

    /**
     * 更新积分商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsIntForPlat.json", name = "更新积分商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsIntForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Same update helper as the other goods kinds.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询积分商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsIntPageForPlat.json", name = "查询积分商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsIntPageForPlat(HttpServletRequest request) {
        // The platform points listing filters on goodsPro "6"; the operator and supplier variants
        // filter on goodsType "06" instead.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "6");//积分商品
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询积分货品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryRsSkuIntPageForPlat.json", name = "查询积分货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForPlat(HttpServletRequest request) {
        // Same goodsPro "6" filter for the SKU listing.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "6");//积分商品
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

    /**
     * 查询当前商家的积分货品分页列表,不需要分配
     * @param request
     */
    @RequestMapping(value = "queryRsSkuIntPageForUnDistribut.json", name = "查询积分货品分页列表-不需要分配")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForUnDistribut(HttpServletRequest request) {
        // The merchant code is required because it becomes the memberBcode filter; without it the
        // endpoint returns null.
        Map<String, Object> param = assemMapParam(request);
        String userPcode = getMerchantCode(request);
        if (StringUtils.isBlank(userPcode)){
            logger.error("rs.resourceBase.con.queryRsSkuIntPageForUnDistribut.", "userPcode is null 未登陆");
            return null;
        }
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Fixed filters override the client: goodsPro "6", validFlag, dataState 2 and
        // dataOpbillstate 1.
        param.put("goodsPro", "6");//积分商品
        param.put("validFlag", true);
        param.put("dataState", 2);//状态
        param.put("dataOpbillstate", 1); //是否合同商品
        param.put("memberBcode",userPcode); //经销商
        return rsSkuService.querySkuOnePage(param);
    }

     /**
     * 增加预售商品(平台)
     */
    @RequestMapping(value = "saveResourceGoodsPreSaleForPlat.json", name = "增加预售商品(平台)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsPreSaleForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Pre-sale goods are saved with the kind "PreSale".
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsPreSaleForPlat.json", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = this.getUserSession(request);
        if(null == userSession){
            logger.error("rs.resourceBase.con.saveResourceGoodsPreSaleForPlat.json", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark, "PreSale", TYPE_PLAT);
    }

    /**
     * 更新预售商品(平台)
     */
    @RequestMapping(value = "updateResourceGoodsPreSaleForPlat.json", name = "更新预售商品(平台)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsPreSaleForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Same update helper as the other goods kinds.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
    }

    /**
     * 查询预售商品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryResourceGoodsPreSalePageForPlat.json", name = "查询预售商品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPreSalePageForPlat(HttpServletRequest request) {
        // Pre-sale listings filter on goodsOrigin "0" and goodsType "16" and, unlike most listings
        // here, set no validFlag.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");//预售商品
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    /**
     * 查询预售货品分页列表(平台)
     * @param request
     */
    @RequestMapping(value = "queryRsSkuPreSalePageForPlat.json", name = "查询预售货品分页列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPreSalePageForPlat(HttpServletRequest request) {
        // Same two filters as the goods listing, applied to SKUs.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");//预售商品
        return rsSkuService.querySkuOnePage(param);
    }

    
	//添加虚拟商品
	@RequestMapping(value = "saveResourceGoodsFicForPlat.json", name = "增加虚拟商品(平台)")
    @ResponseBody
	public HtmlJsonReBean saveResourceGoodsFicForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
		// Virtual goods are saved with the kind "fic".
		if (StringUtils.isEmpty(paramStr)) {
			logger.error("rs.resourceBase.con.saveResourceGoodsFicForPlat", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("rs.resourceBase.con.saveResourceGoodsFicForPlat",
					"userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return saveResourceGoodsMain(request, paramStr, goodsRemark, "fic", TYPE_PLAT);
	}

	//编辑虚拟商品
	@RequestMapping(value = "updateResourceGoodsFicForPlat.json", name = "更新虚拟商品(平台)")
    @ResponseBody
	public HtmlJsonReBean updateResourceGoodsFicForPlat(HttpServletRequest request, String paramStr,
			String goodsRemark) {
		// Same update helper as the other goods kinds.
		return updateResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
	}

	//查询虚拟商品分页列表
	@RequestMapping(value = "queryResourceGoodsFicPageForPlat.json", name = "查询虚拟商品分页列表(平台)")
    @ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFicPageForPlat(HttpServletRequest request) {
       // Virtual goods are selected by goodsType "07".
       Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsType","07");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

	//查询虚拟货品分页列表
	@RequestMapping(value = "queryRsSkuFicPageForPlat.json", name = "查询虚拟货品分页列表(平台)")
    @ResponseBody
	public SupQueryResult<RsSkuReDomain> queryRsSkuFicPageForPlat(HttpServletRequest request) {
      // Same goodsType "07" filter for the SKU listing.
      Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsType","07");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
	}

	//撤销提交审核（平台）
	@RequestMapping(value = "updateCanlAuditResourceForPlat.json", name = "撤销提交审核(平台)")
    @ResponseBody
	public HtmlJsonReBean updateCanlAuditResourceForPlat(String goodsIdStr) {
		// Withdrawing a submission is handled by the parent with the raw id string.
		return updateCanlAuditResourceMain(goodsIdStr);
	}

	//提交审核(平台)
	@RequestMapping(value = "updateAuditResourceForPlat.json", name = "提交审核(平台)")
    @ResponseBody
	public HtmlJsonReBean updateAuditResourceForPlat(String goodsIdStr) {
		// Submitting for audit is handled by the parent with the raw id string.
		return updateAuditResourceMain(goodsIdStr);
	}

	//查询邮费模板（运营）
	@RequestMapping(value = "queryFreightExpPageForBus.json", name = "查询物流费用模板服务分页列表(运营)")
    @ResponseBody
	public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForBus(HttpServletRequest request,
			String memberCode) {
		// The member code from the request is used, and the memberCode parameter is passed on to
		// neither helper.
		return queryFreightExpMain(request, TYPE_BUS,BaseInterUtil.getMemberCode(request));
	}

	//校验商品编号是否存在
	@RequestMapping(value = "checkGoodsNoForBus.json", name = "校验商品编号是否存在(运营)")
    @ResponseBody
	public HtmlJsonReBean checkGoodsNoForBus(HttpServletRequest request, String goodsNo, String memberCode,
			String goodsCode, String channelCode) {
		// Same check as the platform variant, with TYPE_BUS.
		return checkGoodsNoMain(request, TYPE_BUS, goodsNo, memberCode, goodsCode, channelCode);
	}

	//验证货品编号是否存在
	@RequestMapping(value = "checkSkuNoForBus.json", name = "校验货品编号是否存在(运营)")
    @ResponseBody
	public HtmlJsonReBean checkSkuNoForBus(HttpServletRequest request, String skuNo, String memberCode, String skuCode,
			String channelCode) {
		// Same check as the platform variant, with TYPE_BUS.
		return checkSkuNoMain(request, TYPE_BUS, skuNo, memberCode, skuCode, channelCode);
	}

	//审核通过
	@RequestMapping(value = "updateAuditResourcePassForBus.json", name = "商品上架审核通过(运营)")
    @ResponseBody
	public HtmlJsonReBean updateAuditResourcePassForBus(String goodsIdStr) {
		// Same parent helper as the platform and user audit-pass endpoints.
		return updateAuditResourcePassMain(goodsIdStr);
	}

	//不通过
	@RequestMapping(value = "updateAuditResourceNoPassForBus.json", name = "商品上架审核不通过(运营)")
    @ResponseBody
	public HtmlJsonReBean updateAuditResourceNoPassForBus(String goodsIdStr) {
		// Same parent helper as the platform and user reject endpoints.
		return updateAuditResourceNoPassMain(goodsIdStr);
	}

	//查询平台分类(运营)
	@RequestMapping(value = "queryClasstreeForBus.json", name = "商品分类树(运营)")
    @ResponseBody
	public List<RsClasstreeReDomain> queryClasstreeForBus(HttpServletRequest request, String memberCode) {
		// Same arguments as queryClasstreeForPlat apart from TYPE_BUS.
		return getClasstreeLastMainBus(request, "0", false, TYPE_BUS, memberCode, null);
	}

	
	//查询前台商品分类树(运营)
	@RequestMapping(value = "queryGoodsClassTreeForBus.json", name = "前台分类树(运营)")
    @ResponseBody
	public List<RsGoodsClassReDomain> queryGoodsClassTreeForBus(HttpServletRequest request, String memberCode) {
		// Storefront class tree for operators, scoped by the client's memberCode.
		return getGoodsClassMain(request, null, false, TYPE_BUS, null, memberCode);
	}

	
	//查询母商品SKU分页列表(运营)(公用)
	@RequestMapping(value = "querySkuPageeForBus.json", name = "商品SKU列表(分页)(运营)(公用)")
    @ResponseBody
	public  SupQueryResult<RsSkuReDomain> querySkuPageeForBus(HttpServletRequest request){
		// Mother SKU paging is handled by the parent's querySkuMotherPage with TYPE_BUS.
		return querySkuMotherPage(request, TYPE_BUS, null);
	}

	
	//商品上架(运营)
	@RequestMapping(value = "updateGoodsUpForBus.json", name = "商品上架(运营)")
    @ResponseBody
	public HtmlJsonReBean updateGoodsUpForBus(String goodsIdStr) {
		// Same goods shelving helper as the platform and user variants.
		return cannelGoodsUp(goodsIdStr);
	}

	
	//商品下架(运营)
	@RequestMapping(value = "updateGoodsDownForBus.json", name = "商品下架(运营)")
    @ResponseBody
	public HtmlJsonReBean updateGoodsDownForBus(String goodsIdStr) {
		// Same goods unshelving helper as the platform and user variants.
		return cannelGoodsDown(goodsIdStr);
	}

	
	//SKU上架
	@RequestMapping(value = "updatSkuUpForBus.json", name = "SKU上架(运营)")
    @ResponseBody
	public HtmlJsonReBean updatSkuUpForBus(String skuId) {
		// Same SKU shelving helper as the other variants.
		return updateSkuUp(skuId);
	}

	
	//SKU下架
	@RequestMapping(value = "updateSkuDownForBus.json", name = "SKU下架(运营)")
    @ResponseBody
	public HtmlJsonReBean updateSkuDownForBus(String skuId) {
		// Same SKU unshelving helper as the other variants.
		return updateSkuDown(skuId);
	}

	
	//更新库存或者价格
	@RequestMapping(value = "updateSkuEditForBus.json", name = "修改库存跟价格（上架")
    @ResponseBody
	public HtmlJsonReBean updateSkuEditForBus(HttpServletRequest request,EditSkuDomain editSkuDomain) {
		// Form-bound single edit through the shared updateSkuEdits.
		return updateSkuEdits(request,editSkuDomain);
	}

	
	//批量更新库存或者价格
	@RequestMapping(value = "updateSkuEditForBusBatch.json", name = "修改库存跟价格（上架")
    @ResponseBody
	public HtmlJsonReBean updateSkuEditForBusBatch(HttpServletRequest request,String editSkuDomainJson) {
		// Each edit is applied on its own with updateSkuEdits; a failure does not stop the later
		// ones.
		List<EditSkuDomain> editSkuDomainList= JsonUtil.buildNormalBinder().getJsonToList(editSkuDomainJson, EditSkuDomain.class);
		HtmlJsonReBean errorReBean = null;
		for (EditSkuDomain editSkuDomain : editSkuDomainList) {
			HtmlJsonReBean editReBean = updateSkuEdits(request,editSkuDomain);
			// The first failing result is kept (a null result counts as failure) and returned
			// after the loop; if none failed the reply is "success".
			if (null == errorReBean && (null == editReBean || !editReBean.isSuccess())) {
				errorReBean = null == editReBean ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null") : editReBean;
			}
		}
		return null == errorReBean ? new HtmlJsonReBean("success") : errorReBean;
	}

	

    //待审核商品分页列表(运营)
    @RequestMapping(value = "queryAuditGoodsForBus.json", name = "待审核商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryAuditGoodsForBus(HttpServletRequest request) {
        // Operator audit queue: goodsOrigin "6" and dataState 1 are forced on the request map.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "6");
        param.put("dataState", 1);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

      //添加标准商品
    @RequestMapping(value = "saveResourceGoodsForBus.json", name = "增加标准商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForBus(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Standard goods save for operators, using the same kind "default" as the platform.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", TYPE_BUS);
    }

    //编辑标准商品
    @RequestMapping(value = "updateResourceGoodsForBus.json", name = "更新标准商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsForBus(HttpServletRequest request, String paramStr,
                                                        String goodsRemark) {
        // Operator update through the shared helper with TYPE_BUS.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }

  //查询标准商品分页列表
    @RequestMapping(value = "queryResourceGoodsPageForBus.json", name = "查询标准商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForBus(HttpServletRequest request) {
       // Operator listings are scoped by getBusMemberCodeQueryMapParams and limited to origin "0"
       // and valid records.
       Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsOrigin","0");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    
  //查询标准商品分页列表(运营)---T
    @RequestMapping(value = "queryResourceGoodsPageForBusMdk.json", name = "查询标准商品分页列表(运营)-T")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForBusMdk(HttpServletRequest request){
    	// Same filters as queryResourceGoodsPageForBus.
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsOrigin","0");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    
  //添加标准商品---T
    @RequestMapping(value = "saveResourceGoodsForBusMdk.json", name = "增加标准商品(运营)-T")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForBusMdk(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Same checks and call as saveResourceGoodsForBus.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "default", TYPE_BUS);
    }

  //查询标准货品分页列表
    @RequestMapping(value = "queryRsSkuPageForBus.json", name = "查询标准货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForBus(HttpServletRequest request) {
      // Operator SKU listing with origin "0" and validFlag.
      Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsOrigin","0");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
    }

    //添加母子商品
    @RequestMapping(value = "saveResourceGoodsMccForBus.json", name = "增加母子商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsMccForBus(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Mother-child save for operators with the kind "mcc".
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "mcc", TYPE_BUS);
    }

    //编辑母子商品
    @RequestMapping(value = "updateResourceGoodsMccForBus.json", name = "更新母子商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsMccForBus(HttpServletRequest request, String paramStr,
                                                        String goodsRemark) {
        // Same update helper with TYPE_BUS.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }

  //查询母子商品分页列表
    @RequestMapping(value = "queryResourceGoodsMccPageForBus.json", name = "查询母子商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsMccPageForBus(HttpServletRequest request) {
       // Same goodsPro "3" and goodsOrigin "20" filters as the platform mother-child listing.
       Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsPro","3");
       param.put("goodsOrigin","20");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

  //查询母子货品分页列表
    @RequestMapping(value = "queryRsSkuMccPageForBus.json", name = "查询母子货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuMccPageForBus(HttpServletRequest request) {
      // Same filters for the SKU listing.
      Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsPro","3");
      param.put("goodsOrigin","20");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
    }

    
  //添加套餐商品
    @RequestMapping(value = "saveResourceGoodsSmForBus.json", name = "增加套餐商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsSmForBus(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Set-package save for operators with the kind "sm".
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForBus",
                    "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request, paramStr, goodsRemark, "sm", TYPE_BUS);
    }

    //编辑套餐商品
    @RequestMapping(value = "updateResourceGoodsSmForBus.json", name = "更新套餐商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsSmForBus(HttpServletRequest request, String paramStr,
                                                        String goodsRemark) {
        // Same update helper with TYPE_BUS.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }

  //查询套餐商品分页列表
    @RequestMapping(value = "queryResourceGoodsSmPageForBus.json", name = "查询套餐商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsSmPageForBus(HttpServletRequest request) {
       // Set-package goods by goodsOrigin "8".
       Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
       if (null != param) {
           param.put("order", true);
           param.put("fuzzy", true);
       }
       param.put("goodsOrigin", "8");
       param.put("validFlag", true);
       return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

  //查询套餐货品分页列表
    @RequestMapping(value = "queryRsSkuSmPageForBus.json", name = "查询套餐货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuSmPageForBus(HttpServletRequest request) {
      // Same filter for SKUs.
      Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
      if (null != param) {
          param.put("order", true);
          param.put("fuzzy", true);
      }
      param.put("goodsOrigin", "8");
      param.put("validFlag", true);
      return rsSkuService.querySkuOnePage(param);
    }

    
    
    
    /**
     * Points goods save for operators with the kind "int".
     */
    @RequestMapping(value = "saveResourceGoodsIntForBus.json",name="增加积分商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsIntForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForBus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark, "int",TYPE_BUS);
    }

    
    /**
     * Same update helper with TYPE_BUS.
     */
    @RequestMapping(value = "updateResourceGoodsIntForBus.json",name="更新积分商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsIntForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }

    
    /**
     * Operator points listing uses goodsType "06", while the platform and user listings filter on
     * goodsPro "6".
     */
    @RequestMapping(value = "queryResourceGoodsIntPageForBus.json",name="查询积分商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsIntPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "06");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    
    /**
     * Same goodsType "06" filter for SKUs.
     */
    @RequestMapping(value = "queryRsSkuIntPageForBus.json",name="查询积分货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "06");
    	param.put("validFlag", true);
    	return rsSkuService.querySkuOnePage(param);
    }

   
    /**
     * Virtual goods save for operators with the kind "fic".
     */
    @RequestMapping(value = "saveResourceGoodsFicForBus.json",name="增加虚拟商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsFicForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsFicForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsFicForBus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark, "fic",TYPE_BUS);
    }

    
    /**
     * Same update helper with TYPE_BUS.
     */
    @RequestMapping(value = "updateResourceGoodsFicForBus.json",name="更新虚拟商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsFicForBus(HttpServletRequest request,String paramStr,String goodsRemark) {
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }

    
    /**
     * Virtual goods by goodsType "07".
     */
    @RequestMapping(value = "queryResourceGoodsFicPageForBus.json",name="查询虚拟商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFicPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "07");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    
    /**
     * Same filter for SKUs.
     */
    @RequestMapping(value = "queryRsSkuFicPageForBus.json",name="查询虚拟货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuFicPageForBus(HttpServletRequest request) {
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsType", "07");
    	param.put("validFlag", true);
    	return rsSkuService.querySkuOnePage(param);
    }

   
    /**
     * Order goods are saved with the kind "at", and the caller type comes from the request's type
     * argument instead of a constant.
     */
    @RequestMapping(value = "saveResourceGoodsForAt.json",name="增加订单商品(运营)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForAt(HttpServletRequest request,String paramStr,String goodsRemark,String type) {
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForBus", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark, "at",type);
    }

    
    @RequestMapping(value = "updateResourceGoodsForAt.json",name="更新订单商品(运营)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsForAt(HttpServletRequest request,String paramStr,String goodsRemark) {
    	// Updates for order goods always use TYPE_BUS.
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_BUS);
    }

    
    @RequestMapping(value = "queryResourceGoodsPageForAt.json",name="查询订单商品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForAt(HttpServletRequest request) {
    	// Order goods are listed by goodsOrigin "19", the same origin goodsExportForAt exports.
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "19");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    
    @RequestMapping(value = "queryRsSkuPageForAt.json",name="查询订单货品分页列表(运营)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForAt(HttpServletRequest request) {
    	// Same origin filter for SKUs.
    	Map<String, Object> param = getBusMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "19");
    	param.put("validFlag", true);
    	return rsSkuService.querySkuOnePage(param);
    }

    
    @RequestMapping(value = "updateCanlAuditResourceForBus.json",name="撤销提交审核(运营)")
    @ResponseBody
    public HtmlJsonReBean updateCanlAuditResourceForBus(String goodsIdStr) {
        // Same withdraw helper as the other variants.
        return updateCanlAuditResourceMain(goodsIdStr);
    }

    
    @RequestMapping(value = "updateAuditResourceForBus.json",name="提交审核(运营)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceForBus(String goodsIdStr) {
        // Same submit helper as the other variants.
        return updateAuditResourceMain(goodsIdStr);
    }

    
    @RequestMapping(value = "queryFreightExpPageForUser.json",name="查询物流费用模板服务分页列表(用户)")
    @ResponseBody
    public SupQueryResult<WlFreightExpReDomain> queryFreightExpPageForUser(HttpServletRequest request,String memberCode) {
    	// Unlike the platform and operator variants, the memberCode sent by the client is used.
    	return queryFreightExpMain(request, TYPE_USER,memberCode);
    }

    
    
    @RequestMapping(value = "checkGoodsNoForUser.json",name="校验商品编号是否存在(用户)")
    @ResponseBody
    public HtmlJsonReBean checkGoodsNoForUser(HttpServletRequest request,String goodsNo,String memberCode,String goodsCode,String channelCode) {
        // Same check with TYPE_USER.
        return checkGoodsNoMain(request, TYPE_USER, goodsNo, memberCode,goodsCode,channelCode);
    }

    
    @RequestMapping(value = "checkSkuNoForUser.json",name="校验货品编号是否存在(用户)")
    @ResponseBody
    public HtmlJsonReBean checkSkuNoForUser(HttpServletRequest request,String skuNo,String memberCode,String skuCode,String channelCode) {
        // Same check with TYPE_USER.
        return checkSkuNoMain(request, TYPE_USER, skuNo, memberCode,skuCode,channelCode);
    }

    
    @RequestMapping(value = "updateAuditResourcePassForUser.json",name="商品上架审核通过(用户)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourcePassForUser(String goodsIdStr) {
        // Same audit-pass helper as the other variants.
        return updateAuditResourcePassMain(goodsIdStr);
    }

    
    @RequestMapping(value = "updateCanlAuditResourceForUser.json",name="撤销提交审核(用户)")
    @ResponseBody
    public HtmlJsonReBean updateCanlAuditResourceForUser(String goodsIdStr) {
        // Same withdraw helper as the other variants.
        return updateCanlAuditResourceMain(goodsIdStr);
    }

    
    @RequestMapping(value = "updateAuditResourceForUser.json",name="提交审核(用户)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceForUser(String goodsIdStr) {
        // Same submit helper as the other variants.
        return updateAuditResourceMain(goodsIdStr);
    }

    
    @RequestMapping(value = "updateAuditResourceNoPassForUser.json",name="商品上架审核不通过(用户)")
    @ResponseBody
    public HtmlJsonReBean updateAuditResourceNoPassForUser(String goodsIdStr) {
        // Same reject helper as the other variants.
        return updateAuditResourceNoPassMain(goodsIdStr);
    }

    
    @RequestMapping(value = "queryClasstreeForUser.json",name="商品分类树(用户)")
    @ResponseBody
    public List<RsClasstreeReDomain> queryClasstreeForUser(HttpServletRequest request) {
    	// The channel is resolved from the member-enriched parameters, falling back to the current
    	// channel; the tree comes from getClasstreeLastMain, not the Bus variant used by the other
    	// roles.
    	Map<String, Object> param = assemMapMemberParam(request);
    	String code = disChannelService.queryChannelCode(param);
    	String channelCode = null==code? getNowChannel(request): code;
        return getClasstreeLastMain(request, "0", false, TYPE_USER,null, channelCode);
    }

    @RequestMapping(value = "queryGoodsClassTreeForUser.json",name="前台分类树(用户)")
    @ResponseBody
    public List<RsGoodsClassReDomain> queryGoodsClassTreeForUser(HttpServletRequest request) {
    	// Same channel resolution as queryClasstreeForUser, passed as the channel argument of
    	// getGoodsClassMain.
    	Map<String, Object> param = assemMapMemberParam(request);
    	String code = disChannelService.queryChannelCode(param);
    	String channelCode = null==code? getNowChannel(request): code;
        return getGoodsClassMain(request, null, false, TYPE_USER, channelCode,null);
    }

    @RequestMapping(value = "querySkuPageeForUser.json",name="商品SKU列表(分页)(用户)(公用)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPageeForUser(HttpServletRequest request) {
        // Mother SKU paging with TYPE_USER.
        return querySkuMotherPage(request, TYPE_USER, null);
    }

    @RequestMapping(value = "querySkuPageForOrder.json",name="商品SKU列表-换商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuPageForOrder(HttpServletRequest request) {
        // An empty parameter map returns null.
        Map<String, Object> param = assemMapParam(request);
    	if(MapUtil.isEmpty(param)){
    		return null;
    	}
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	// A memberCode request value is required; without it null is returned so the query never
    	// runs unscoped.
    	if(StringUtils.isBlank((String)param.get("memberCode"))){
    		return null;
    	}
        return rsSkuService.querySkuOnePage(param);
    }

    
    @RequestMapping(value = "updateGoodsUpForUser.json",name="商品上架(用户)")
    @ResponseBody
    public HtmlJsonReBean updateGoodsUpForUser(String goodsIdStr) {

        // Same goods shelving helper as the other variants.
        return cannelGoodsUp(goodsIdStr);
    }

    @RequestMapping(value = "updateGoodsDownForUser.json",name="商品下架(用户)")
    @ResponseBody
    public HtmlJsonReBean updateGoodsDownForUser(String goodsIdStr) {

        // Same goods unshelving helper as the other variants.
        return cannelGoodsDown(goodsIdStr);
    }

    @RequestMapping(value = "updatSkuUpForUser.json",name="SKU上架(用户)")
    @ResponseBody
    public HtmlJsonReBean updatSkuUpForUser(String skuId) {
        // Same SKU shelving helper.
        return updateSkuUp(skuId);
    }

    @RequestMapping(value = "updateSkuDownForUser.json",name="SKU下架(用户)")
    @ResponseBody
    public HtmlJsonReBean updateSkuDownForUser(String skuId) {

        // Same SKU unshelving helper.
        return updateSkuDown(skuId);
    }

    @RequestMapping(value = "updateSkuEditForUser.json",name="修改库存跟价格（上架")
    @ResponseBody
    public HtmlJsonReBean updateSkuEditForUser(HttpServletRequest request,EditSkuDomain editSkuDomain) {

        // Same single-edit helper.
        return updateSkuEdits(request, editSkuDomain);
    }

    
    
    @RequestMapping(value = "queryAuditGoodsForUser.json",name="待审核商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryAuditGoodsForUser(HttpServletRequest request) {
    	// Same audit queue filters as the operator variant: goodsOrigin "6" and dataState 1.
    	Map<String, Object> param = assemMapParam(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "6");
    	param.put("dataState", 1);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "saveResourceGoodsForUser.json",name="增加标准商品(用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsForUser(HttpServletRequest request,String paramStr,String goodsRemark) {
        // Standard goods save for users with the kind "default" and TYPE_USER.
        if (StringUtils.isEmpty(paramStr)) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession = getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
    	return saveResourceGoodsMain(request, paramStr, goodsRemark,"default",TYPE_USER);
    }

    
    @RequestMapping(value = "updateResourceGoodsForUser.json",name="更新标准商品(用户)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsForUser(HttpServletRequest request,String paramStr,String goodsRemark) {
    	// Same update helper with TYPE_USER.
    	return updateResGooMain(request, paramStr, goodsRemark, TYPE_USER);
    }

    
    @RequestMapping(value = "queryResourceGoodsPageForUser.json",name="查询标准商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForUser(HttpServletRequest request) {
    	// The user goods listing filters on goodsOrigin "6", while the user SKU listing below uses
    	// "0".
    	Map<String, Object> param = getMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    	}
    	param.put("goodsOrigin", "6");
    	param.put("validFlag", true);
    	return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryRsSkuPageForUser.json",name="查询标准货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForUser(HttpServletRequest request) {
    	// The user SKU listing goes through querySkuOneExcel with the retailerApplication template
    	// key.
    	Map<String, Object> param = getMemberCodeQueryMapParams(request);
    	String fileName = "商品列表";
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true); //模糊查询
    		param.put("excelTemplate", "retailerApplication"); //导出模板算法key
    	}
    	param.put("goodsOrigin", "0");
    	param.put("validFlag", true);
    	return querySkuOneExcel(request, fileName, param);
    }

    @RequestMapping(value = "queryRsSkuPageForUserRet.json", name = "查询标准货品分页列表(分销商)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForUserRet(HttpServletRequest request) {
        // Distributor listing; it follows the same steps as querySkuPageForPlat after removing
        // goodsClass.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // goodsClass is removed first, so queryGoodsCodeToShop builds its shop query with a null
        // goodsClass.
        param.remove("goodsClass");

        param.put("excelTemplate","retailerApplication");
        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        // A class with no shop goods returns null instead of an empty page.
        if (StringUtils.isNotBlank(goodsClassCode)){
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuPageForUserRet", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr) ;
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuPageForUserRet.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }

        // Client values are kept; otherwise the lists "00,30,09" and "0,11,10" apply.
        String goodsType=null==param.get("goodsType")?"00,30,09":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0,11,10":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);
        // The channel from BaseInterUtil replaces the client's.
        param.put("channelCode",BaseInterUtil.getChannelCode(request));
        logger.error("rs.resourceBase.con====queryRsSkuPageForUserRet.param=====",param.toString());
        String classtreeShopcode=null==param.get("classtreeShopcode")?null:(String) param.get("classtreeShopcode");
        // The shop class is widened to leaf codes; a null result clears the filter value.
        if (StringUtils.isNotBlank(classtreeShopcode)){
            classtreeShopcode=queryClaTreLast(request,classtreeShopcode);
        }
        param.put("classtreeShopcode",classtreeShopcode);
        logger.error("rs.resourceBase.conqueryRsSkuPageForUserRet.classtreeShopcode:",classtreeShopcode);


        return querySkuOneExcel(request,fileName,param);
    }

    @RequestMapping(value = "queryRsSkuForBusByCom.json", name = "查询货品分页列表(套餐选择)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuForBusByCom(HttpServletRequest request) {
        // Package-selection listing: same class-to-goods narrowing, narrower defaults, and no
        // channel override.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate","retailerApplication");
        }

        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        // A class with no shop goods returns null.
        if (StringUtils.isNotBlank(goodsClassCode)){
            logger.debug("rs.resourceBase.con.queryRsSkuForBusByCom.", goodsClassCode+"=:="+param.get("memberCode"));
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuForBusByCom", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr);
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuForBusByCom.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }
        param.put("validFlag",true);

        // Defaults here are the single values "00" and "0", not the lists used by the retailer
        // listings.
        String goodsType=null==param.get("goodsType")?"00":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);

        return querySkuOneExcel(request,fileName,param);
    }

    @RequestMapping(value = "queryRsSkuPageForRetGoods.json", name = "查询标准货品分页列表(分销商-商品/积分模块)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForRetGoods(HttpServletRequest request) {
        // Retailer listing like queryRsSkuPageForUserRet, except that goodsClass is kept and a
        // client channel is respected.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("excelTemplate","retailerApplication");
        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        // The class is narrowed to shop goods codes; none found returns null.
        if (StringUtils.isNotBlank(goodsClassCode)){
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr) ;
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }


        String goodsType=null==param.get("goodsType")?"00,30,09":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0,11,10":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);
        // The request's channel is filled in only when the client sent none.
        if (StringUtils.isBlank((String) param.get("channelCode"))) {
            param.put("channelCode",BaseInterUtil.getChannelCode(request));
        }
        logger.error("rs.resourceBase.con====queryRsSkuPageForRetGoods.param=====",param.toString());
        String classtreeShopcode=null==param.get("classtreeShopcode")?null:(String) param.get("classtreeShopcode");
        // The shop class code is widened to leaf codes, or null.
        if (StringUtils.isNotBlank(classtreeShopcode)){
            classtreeShopcode=queryClaTreLast(request,classtreeShopcode);
        }
        param.put("classtreeShopcode",classtreeShopcode);
        logger.error("rs.resourceBase.conqueryRsSkuPageForRetGoods.classtreeShopcode:",classtreeShopcode);

        return querySkuOneExcel(request,fileName,param);
    }

    @RequestMapping(value = "queryRsSkuPageForxbjGoods.json", name = "查询单个采购商询报价商品")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForxbjGoods(HttpServletRequest request) {
        // Quote listing for one buyer: userinfoCode is required and a missing one throws a
        // RuntimeException with a message.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        String fileName="商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        if(param.get("userinfoCode") == null || StringUtils.isEmpty(String.valueOf(param.get("userinfoCode")))){
            logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.userinfoCode is NULL");
            throw new RuntimeException("请输入用户编码");
        }
        param.put("excelTemplate","retailerApplication");
        String goodsClassCode=null==param.get("goodsClassCode")?null:(String)param.get("goodsClassCode");
        // Same class-to-goods narrowing as the other retailer listings.
        if (StringUtils.isNotBlank(goodsClassCode)){
            String goodsCodeStr =queryGoodsCodeToShop(param,goodsClassCode);
            logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods", "goodsCodeStr is"+goodsCodeStr);
            if (StringUtils.isNotBlank(goodsCodeStr)){
                param.put("goodsCode",goodsCodeStr) ;
            }else if ( StringUtils.isEmpty(goodsCodeStr)) {
                logger.error("rs.resourceBase.con.queryRsSkuPageForRetGoods.goodsCodeStr is NULL", goodsCodeStr);
                return null;
            }
        }


        String goodsType=null==param.get("goodsType")?"00,30,09":(String) param.get("goodsType");
        String goodsPro=null==param.get("goodsPro")?"0,11,10":(String) param.get("goodsPro");
        param.put("goodsType",goodsType);
        param.put("goodsPro",goodsPro);

        // The channel filter is every distribution channel of that buyer, joined with commas, e.g.
        // ["C1","C2"] gives "C1,C2"; an empty list gives "".
        param.put("channelCode",getDisChannelCodeList(request,String.valueOf(param.get("userinfoCode"))).stream().collect(Collectors.joining(",")));

        logger.error("rs.resourceBase.con====queryRsSkuPageForRetGoods.param=====",param.toString());
        String classtreeShopcode=null==param.get("classtreeShopcode")?null:(String) param.get("classtreeShopcode");
        if (StringUtils.isNotBlank(classtreeShopcode)){
            // The shop class code is widened to leaf codes, or null.
            classtreeShopcode=queryClaTreLast(request,classtreeShopcode);
        }
        param.put("classtreeShopcode",classtreeShopcode);
        logger.error("rs.resourceBase.conqueryRsSkuPageForRetGoods.classtreeShopcode:",classtreeShopcode);

        return querySkuOneExcel(request,fileName,param);
    }

    /**
     * Resolves a goods class to its leaf class codes (up to two levels down),
     * joined by commas; returns null when the class or a child branch has no leaves.
     */
    public  String queryClaTreLast(HttpServletRequest request,String goodsClassCode){
        // The builder gathers leaf codes with a trailing comma; the leaf test is goodsClassLast
        // equal to "0".
        StringBuilder goodsClassCodeStr=new StringBuilder();
        Map<String, Object> map1=new HashMap<String, Object>();
        map1.put("tenantCode",getTenantCode(request));
        map1.put("goodsClassCode",goodsClassCode);
        RsGoodsClassReDomain goodsClassByCode = rsGoodsClassService.getGoodsClassByCode(map1);
        if (null==goodsClassByCode){
            return null;
        }
        // A class that is itself marked "0" is returned as is, with no comma.
        if (goodsClassByCode.getGoodsClassLast().equals("0")){
            return goodsClassCode;
        }else {
            // map1 is reused: the code filter is swapped for a parent-code filter that is
            // overwritten for each non-leaf child.
            map1.remove("goodsClassCode");
            map1.put("goodsClassParentcode",goodsClassByCode.getGoodsClassCode());
            SupQueryResult<RsGoodsClassReDomain> supQueryResult1 = rsGoodsClassService.queryGoodsClassPage(map1);
            // Trace: A with children B (marked "0") and C (children D, E) returns "B,D,E,"
            // including the trailing comma; a non-leaf parent with no children also gives null.
            if (null!=supQueryResult1&&null!=supQueryResult1.getList()&&supQueryResult1.getList().size()>0){
                for (RsGoodsClassReDomain rsGoodsClassReDomain : supQueryResult1.getList()) {
                    if (rsGoodsClassReDomain.getGoodsClassLast().equals("0")){
                        goodsClassCodeStr.append(rsGoodsClassReDomain.getGoodsClassCode()+",");
                    }else {
                        // Grandchildren are added without checking their own flag, so the search
                        // goes two levels deep.
                        map1.put("goodsClassParentcode",rsGoodsClassReDomain.getGoodsClassCode());
                        SupQueryResult<RsGoodsClassReDomain> supQueryResult2 = rsGoodsClassService.queryGoodsClassPage(map1);
                        if (null!=supQueryResult2&&null!=supQueryResult2.getList()&&supQueryResult2.getList().size()>0){
                            for (RsGoodsClassReDomain rsGoodsClassReDomain2 : supQueryResult2.getList()) {
                                goodsClassCodeStr.append(rsGoodsClassReDomain2.getGoodsClassCode()+",");
                            }
                        }else {
                            // One non-leaf child with no children makes the whole result null,
                            // even if other children were already collected.
                            return null;
                        }



                    }
                }
                return goodsClassCodeStr.toString();

            }
        }
        return null;
    }

    @RequestMapping(value = "skuExcel.json", name = "商品列表导出")
    @ResponseBody
    public String skuExcel(HttpServletRequest request) {
        // The export runs on a pool thread and the endpoint answers "正在导出" at once; the file is
        // produced later by exportExcelByData.
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        // All of the following runs inside the task, reading from the same request object.
        exService.execute(() -> {
            Map<String, Object> param = getMemberCodeQueryMapParams(request);
            String fileName="goodsList";
            if (null != param) {
                param.put("order", true);
                param.put("fuzzy", true);
            }
            param.put("excelTemplate","retailerApplication");
            // Default lists here are "00,30" and "0,11", shorter than the retailer listings'
            // defaults.
            String goodsType=null==param.get("goodsType")?"00,30":(String) param.get("goodsType");
            String goodsPro=null==param.get("goodsPro")?"0,11":(String) param.get("goodsPro");
            param.put("goodsType",goodsType);
            param.put("goodsPro",goodsPro);
            // The member code from BaseInterUtil replaces any client value.
            param.put("memberCode", BaseInterUtil.getMemberCode(request));

            logger.debug("rs.resourceBase.con.skuExcel.param", "param is" + param.toString());
            // Without exportFlag "true" the task only runs the query and keeps no result.
            String exportFlag = null != param && null != param.get("exportFlag") ? (String) param.get("exportFlag")
                    : "false";
            Boolean flag = Boolean.valueOf(exportFlag);
            if (flag) {
                // The query is sent through htmlIBaseService with router rs.sku.querySkuOnePage
                // and the parameters under the key "map"; the raw JSON reply feeds makeExcel.
                PostParamMap<String, Object> pmap = new PostParamMap("rs.sku.querySkuOnePage");
                pmap.putParamToJson("map", param);
                String json = htmlIBaseService.sendMesReJson(pmap);

                // makeExcel turns the reply into label rows; an empty result ends the task with
                // only a log line.
                List<Map<String, Object>> list = makeExcel(json);
                if (ListUtil.isEmpty(list)) {
                    logger.error("rs.resourceBase.conskuExcel","skuExcel lis null");
                    return;
                }
                String excelTemplate ="retailerApplication";
                // Rows are written with the retailerApplication template under the file name
                // "goodsList".
                exportExcelByData(request, fileName, excelTemplate, list);
                param.remove("exportFlag");
            } else {
                rsSkuService.querySkuOnePage(param);
            }
        });
        return "正在导出";

    }

    /**
     * Collects the distinct goods codes of the member's shop goods in the given class,
     * joined by commas; returns null when there are none.
     */
    public String queryGoodsCodeToShop(Map<String, Object> param,String goodsClassCode) {
        // Shop goods are queried by tenant, member, goodsClass and the class code, with
        // channelCode explicitly null.
        logger.debug("rs.resourceBase.con.queryRsSkuPageForRetGoods","param is=-=->"+param.toString());
        String goodsClassStr = null;
        List<String> goodsCodeList=new ArrayList<>();
        String BUILDER="";
        Map<String,Object>  disMap=new HashMap<>();
        disMap.put("tenantCode",param.get("tenantCode"));
        disMap.put("memberCode",param.get("memberCode"));
        disMap.put("goodsClass",param.get("goodsClass"));
        disMap.put("goodsClassCode",goodsClassCode);
        disMap.put("channelCode",null);
        logger.debug("goodsClassCode2 : memberCcode2 =:= ",disMap);
        SupQueryResult<RsGoodsShopReDomain> supQueryResults = rsGoodsShopService.queryGoodsShopPage(disMap);
        // No shop goods gives null, which the callers turn into a null page.
        if(null==supQueryResults || ListUtil.isEmpty(supQueryResults.getList())){
            logger.error("rs.resourceBase.con.queryGoodsCodeToShop is null", supQueryResults);
            return null;
        }
        List<RsGoodsShopReDomain> goodsShopLists =supQueryResults.getList();
        // Codes are gathered in first-seen order without repeats. Trace: G1, G2, G1 gives
        // "G1,G2,", returned as "G1,G2"; G12 is still added after G1 because the test compares
        // whole comma-separated entries.
        for (RsGoodsShopReDomain rsGoodsShopReDomain : goodsShopLists) {
            // match whole comma-separated entries so a code is not skipped for being part of another
            if (!("," + BUILDER).contains("," + rsGoodsShopReDomain.getGoodsCode().toString() + ",")){
                BUILDER=BUILDER+rsGoodsShopReDomain.getGoodsCode()+",";
            }
        }
        logger.debug("rs.resourceBase.con.queryGoodsCodeToShop.BUILDER3  IS-=->",BUILDER);
        if (StringUtils.isEmpty(BUILDER)){
            return null;
        }
        // The final trailing comma is cut off.
        return BUILDER.substring(0, BUILDER.length() - 1);
    }

    @RequestMapping(value = "queryRsSkuPageByRet.json", name = "查询标准货品分页列表(小程序)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageByRet(HttpServletRequest request) {
        // Mini-program listing: goodsType "00", goodsPro "5", dataState 2 and dataOpbillstate 1
        // replace client values, and querySkuPage is used instead of querySkuOnePage.
        Map<String, Object> param = assemMapParam(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsType","00");
        param.put("goodsPro","5");
        param.put("dataState", 2);
        param.put("dataOpbillstate", 1);
        return rsSkuService.querySkuPage(param);
    }


    @RequestMapping(value = "queryRsSkuPageForUserIntegral.json", name = "查询标准货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForUserIntegral(HttpServletRequest request) {
        // User SKU listing with origin "0" and validFlag, no export.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        param.put("goodsOrigin", "0");
        param.put("validFlag",true);
        return rsSkuService.querySkuOnePage(param);
    }

    @RequestMapping(value = "queryRsSkuPageFormPlat.json", name = "查询标准货品分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageFormPlat(HttpServletRequest request) {
        // Only the order and fuzzy flags are added to the member-scoped map.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        return rsSkuService.querySkuOnePage(param);
    }

    @RequestMapping(value = "queryRsSkuPageComFormPlat.json", name = "查询货品分页列表")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageComFormPlat(HttpServletRequest request) {
        // Uses the pgEGoods template key so that makeExcelData applies coverpgEGoodsState on
        // export; the goodsType and goodsPro defaults apply only when the client sent none.
        Map<String, Object> param = assemMapParam(request);
        String fileName="E购商品列表";
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("excelTemplate","pgEGoods");
            param.put("goodsType",null==param.get("goodsType")?"00,30":param.get("goodsType"));
            param.put("goodsPro",null==param.get("goodsPro")?"0,11":param.get("goodsPro"));
        }
        return querySkuOneExcel(request,fileName,param);
    }

    @RequestMapping(value = "updateSkuForPlat.json", name = "用户编辑商品SKU")
    @ResponseBody
    public HtmlJsonReBean updateSkuForPlat(HttpServletRequest request, RsSkuReDomain rsSkuReDomain) {
        // Same as updateSku: the tenant from the request replaces the bound value.
        if (null == rsSkuReDomain) {
            logger.error("rs.resourceBase.con.updateSku", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        rsSkuReDomain.setTenantCode(getTenantCode(request));
        return rsSkuService.updateSku(rsSkuReDomain);
    }

    @RequestMapping(value = "queryResourceGoodsPageFormPlat.json", name = "查询平台商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageFormPlat(HttpServletRequest request) {
        // Same goodsOrigin "0" and goodsType "16" filters as the pre-sale listings.
        Map<String, Object> param = getMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "queryResourceGoodsPageComFormPlat.json", name = "查询用户商品分页列表")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageComFormPlat(HttpServletRequest request) {
        // Same filters, scoped through getPlatMemberCodeQueryMapParams instead.
        Map<String, Object> param = getPlatMemberCodeQueryMapParams(request);
        if (null != param) {
            param.put("order", true);
            param.put("fuzzy", true);

        }
        param.put("goodsOrigin", "0");
        param.put("goodsType", "16");
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    @RequestMapping(value = "updateResourceGoodsIntFormPlat.json", name = "编辑用户商品")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsIntFormPlat(HttpServletRequest request, String paramStr, String goodsRemark) {

        // Update with TYPE_USER.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_USER);

    }

/********************************         标准商品    ****************************************/
    
    //供应商--标准商品查询
    @RequestMapping(value="queryResourceGoodsPageForSup.json",name="查看标准商品(供应商)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPageForSup(HttpServletRequest request) {
        // Supplier listings require a session, because the supplier code comes from it.
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
    	Map<String, Object> param=assemMapParam(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
        // memberCcode is set to the session's member code, so a supplier sees only its own goods
        // whatever the client sent.
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //供应商--标准商品-查询货品
    @RequestMapping(value="queryRsSkuPageForSup.json",name="查询标准货品分页列表(供应)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuPageForSup(HttpServletRequest request) {
        // Same session requirement and supplier scoping for SKUs.
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
        Map<String, Object> param=assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        // Forced to the session's member code.
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsOrigin", "0");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

//++++++++++++++++++++++++++++++++++++end++++++++++++++++++++++++++++++++++++++++

/********************************              母子      ****************************************/
    //母子-商品-增加(用户)
    @RequestMapping(value = "saveResourceGoodsMccForUser.json", name = "增加母子商品(用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsMccForUser(HttpServletRequest request, String paramStr ,String goodsRemark) {
        // Mother-child save for users with the kind "mcc".
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsMccForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"mcc",TYPE_USER);
    }

    //母子-商品-修改(用户)
    @RequestMapping(value="updateResourceGoodsMccForUser.json",name="更新母子商品(用户)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsMccForUser(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Same update helper with TYPE_USER.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_USER);
    }

    //母子-商品-商品管理列表(用户)--自己的商品列表
    @RequestMapping(value="queryResourceGoodsMccPageForUser.json",name="查询母子商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsMccPageForUser(HttpServletRequest request) {
    	// User mother-child listing: goodsPro "3" and goodsOrigin "20".
    	Map<String, Object> param=getMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
        param.put("goodsPro", "3");
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //母子-商品-查询母子货品(用户)
    @RequestMapping(value="queryRsSkuMccPageForUser.json",name="查询母子货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuMccPageForUser(HttpServletRequest request) {
        // Same filters for SKUs.
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "3");
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

    
  //供应商--母子商品查询
    @RequestMapping(value="queryResourceGoodsMccPageForSup.json",name="查看母子商品(供应商)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsMccPageForSup(HttpServletRequest request) {
        // The supplier's own mother-child goods, scoped by memberCcode from the session.
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
    	Map<String, Object> param=assemMapParam(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsPro", "3");
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //供应商--母子商品-查询货品
    @RequestMapping(value="queryRsSkuMccPageForSup.json",name="查询母子货品分页列表(供应)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuMccPageForSup(HttpServletRequest request) {
        // Same supplier scoping for mother-child SKUs.
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
        Map<String, Object> param=assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsPro", "3");
        param.put("goodsOrigin", "20");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

//++++++++++++++++++++++++++++++++++++end++++++++++++++++++++++++++++++++++++++++
/********************************              套餐      ****************************************/
    //套餐-商品-增加(用户)
    @RequestMapping(value = "saveResourceGoodsSmForUser.json", name = "增加套餐商品(用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsSmForUser(HttpServletRequest request, String paramStr ,String goodsRemark) {
        // Set-package save for users with the kind "sm".
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"sm",TYPE_USER);
    }

    //套餐-商品-增加(用户),经saveTResourceGoodsMain处理
    @RequestMapping(value = "saveTResourceGoodsSmForUser.json", name = "增加套餐商品(用户)")
    @ResponseBody
    public HtmlJsonReBean saveTResourceGoodsSmForUser(HttpServletRequest request, String paramStr ,String goodsRemark) {
        // Variant of the set-package save whose error beans say why they failed and which calls
        // saveTResourceGoodsMain instead.
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "param is null");
        }
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsSmForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession is null");
        }
        return saveTResourceGoodsMain(request,paramStr,goodsRemark,"sm",TYPE_USER);
    }

    //套餐--商品-修改(用户)
    @RequestMapping(value="updateResourceGoodsSmForUser.json",name="更新套餐商品(用户)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsSmForUser(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Same update helper with TYPE_USER.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_USER);
    }

    //套餐商品-商品管理列表(用户)--自己的商品列表
    @RequestMapping(value="queryResourceGoodsSmPageForUser.json",name="查询套餐商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsSmPageForUser(HttpServletRequest request) {
        // User set-package goods by goodsOrigin "8".
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //套餐商品-商品管理列表(用户)--自己的商品列表,记录查询参数

    @RequestMapping(value="queryTResourceGoodsSmPageForUser.json",name="查询套餐商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryTResourceGoodsSmPageForUser(HttpServletRequest request) {
        // Same query as queryResourceGoodsSmPageForUser, plus a debug log of the final map.
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        logger.debug("rs.resourceBase.con","-----------"+param.toString());
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }



    //套餐-商品-查询货品
    @RequestMapping(value="queryRsSkuSmPageForUser.json",name="查询套餐货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuSmPageForUser(HttpServletRequest request) {
        // Same origin filter for SKUs.
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

    
  //供应商--套餐商品查询
    @RequestMapping(value="queryResourceGoodsSmPageForSup.json",name="查看套餐商品(供应商)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsSmPageForSup(HttpServletRequest request) {
        // Supplier set-package goods, scoped through the session.
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
    	Map<String, Object> param=assemMapParam(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //供应商--套餐商品-查询货品
    @RequestMapping(value="queryRsSkuSmPageForSup.json",name="查询套餐货品分页列表(供应商)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuSmPageForSup(HttpServletRequest request) {
        // Supplier set-package SKUs, scoped through the session.
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
        Map<String, Object> param=assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsOrigin", "8");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

//++++++++++++++++++++++++++++++++++++end++++++++++++++++++++++++++++++++++++++++
/********************************              积分商品      ****************************************/
    //积分-商品-增加(用户)
    @RequestMapping(value = "saveResourceGoodsIntForUser.json", name = "增加积分商品(用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsIntForUser(HttpServletRequest request, String paramStr ,String goodsRemark) {
        // Points goods save for users with the kind "int".
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsIntForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"int",TYPE_USER);
    }

    //商品管理-数据导出
    @RequestMapping(value = "exportResourceGoods.json", name = "商品导出")
    @ResponseBody
    public HtmlJsonReBean exportResourceGoods(HttpServletRequest request) {
        // Starts an asynchronous goods export and replies with the default bean without waiting.
        Map<String, Object> param=assemMapParam(request);
        UserSession userSession=getUserSession(request);
        if(null==userSession){
            logger.error("exportResourceGoods:", "userSession-null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "userSession-null");
        }
        // "GoodsListExport" is the same string that makeExcelData checks to build goods rows with
        // price columns.
        String fileName = "GoodsListExport";

        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
            param.put("validFlag", true);
            // The export query starts at page 1 with 200 rows per page; how further pages are read
            // is left to exportExcelAsy.
            param.put("rows",200);
            param.put("page",1);
        }
        logger.error("rs.resourceBase.con.exportResourceGoods.param",param.toString()+"===="+fileName);
        // The router rs.resourceGoods.queryResourceGoodsPage selects the goods query for the
        // export.
        exportExcelAsy(param,request,fileName,"rs.resourceGoods.queryResourceGoodsPage");
        return new HtmlJsonReBean();
    }

    //积分-商品-修改(用户)
    @RequestMapping(value="updateResourceGoodsIntForUser.json",name="更新积分商品(用户)")
    @ResponseBody
    public HtmlJsonReBean updateResourceGoodsIntForUser(HttpServletRequest request, String paramStr, String goodsRemark) {
        // Same update helper with TYPE_USER.
        return updateResGooMain(request, paramStr, goodsRemark, TYPE_USER);
    }

    //积分商品-商品管理列表(用户)--自己的商品列表
    @RequestMapping(value="queryResourceGoodsIntPageForUser.json",name="查询积分商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsIntPageForUser(HttpServletRequest request) {
        // User points listing by goodsPro "6".
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro","6");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //积分商品-查询积分货品(用户)
    @RequestMapping(value="queryRsSkuIntPageForUser.json",name="查询积分货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForUser(HttpServletRequest request) {
        // Same filter for SKUs.
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsPro", "6");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

    
    //积分商品-查询平台积分货品(轮播图)
    @RequestMapping(value="queryIntegralGoodsForRe.json",name="查询积分货品分页列表(轮播图)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryIntegralGoodsForRe(HttpServletRequest request) {
        // Banner listing: points SKUs limited to goodsClass "plat".
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsClass","plat");
        param.put("goodsPro", "6");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

    //供应商--积分商品查询
    @RequestMapping(value="queryResourceGoodsIntPageForSup.json",name="查看积分商品(供应商)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsIntPageForSup(HttpServletRequest request) {
        // Supplier points goods, scoped through the session and filtered by goodsType "06".
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
        Map<String, Object> param=assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsType", "06");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    
    //供应商--积分商品-查询货品
    @RequestMapping(value="queryRsSkuIntPageForSup.json",name="查询积分货品分页列表(供应商)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuIntPageForSup(HttpServletRequest request) {
        // Same for SKUs.
        UserSession userSession=getUserSession(request);
        if(userSession==null){
            return null;
        }
        Map<String, Object> param=assemMapParam(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("memberCcode", userSession.getUserPcode());
        param.put("goodsType", "06");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }

    
/********************************              虚拟商品      ****************************************/
    //虚拟-商品-增加(用户)
    @RequestMapping(value = "saveResourceGoodsFicForUser.json", name = "增加虚拟商品(用户)")
    @ResponseBody
    public HtmlJsonReBean saveResourceGoodsFicForUser(HttpServletRequest request, String paramStr ,String goodsRemark) {
        // Virtual goods save for users with the kind "fic".
        if(StringUtils.isEmpty(paramStr)){
            logger.error("rs.resourceBase.con.saveResourceGoodsFicForUser", "param is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        UserSession userSession=getUserSession(request);
        if (null == userSession) {
            logger.error("rs.resourceBase.con.saveResourceGoodsFicForUser", "userSession is null");
            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
        }
        return saveResourceGoodsMain(request,paramStr,goodsRemark,"fic",TYPE_USER);
    }

 
    //商品渠道信息单独修改接口
    @RequestMapping(value = "updateChannelQuwey.json", name = "更新商品渠道信息")
    @ResponseBody
    public HtmlJsonReBean updateChannelQuwey(HttpServletRequest request) {
 		// Channel fields are updated by sending the request parameters as they are.
 		return rsResourceGoodsService.sendUpdateChannelQuwey(assemMapParam(request));
    }

    
    //商品渠道图片单独修改接口
    @RequestMapping(value = "updateChannelFileQuwey.json", name = "更新商品渠道图片")
    @ResponseBody
    public HtmlJsonReBean updateChannelFileQuwey(HttpServletRequest request) {
 		// Same service call as updateChannelQuwey; the two endpoints differ only in route.
 		return rsResourceGoodsService.sendUpdateChannelQuwey(assemMapParam(request));
    }

    
    //虚拟商品-商品管理列表(用户)--自己的商品列表
    @RequestMapping(value="queryResourceGoodsFicPageForUser.json",name="查询虚拟商品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFicPageForUser(HttpServletRequest request) {
        // User virtual goods by goodsType "07".
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
    	if(null!=param){
    		param.put("order", true);
    		param.put("fuzzy", true);
    	}
        param.put("goodsType", "07");
        param.put("validFlag", true);
        return rsResourceGoodsService.queryResourceGoodsPage(param);
    }

    //虚拟商品-查询虚拟货品(用户)
    @RequestMapping(value="queryRsSkuFicPageForUser.json",name="查询虚拟货品分页列表(用户)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuFicPageForUser(HttpServletRequest request) {
        // Same filter for SKUs.
        Map<String, Object> param=getMemberCodeQueryMapParams(request);
        if(null!=param){
            param.put("order", true);
            param.put("fuzzy", true);
        }
        param.put("goodsType", "07");
        param.put("validFlag", true);
        return rsSkuService.querySkuOnePage(param);
    }



	@RequestMapping(value = "queryResourceGoodsFicPageForSup.json", name = "查看虚拟商品(供应商)")
	@ResponseBody
	public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsFicPageForSup(HttpServletRequest request) {
		// Supplier virtual goods, scoped through the session.
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);// 排序true
			param.put("fuzzy", true);// 模糊查询
		}
		param.put("memberCcode", userSession.getUserPcode());
		param.put("goodsType", "07");
		param.put("validFlag", true);
		return rsResourceGoodsService.queryResourceGoodsPage(param);
	}

	/**
	 * 查询虚拟货品分页列表(供应商)
	 */
	@RequestMapping(value = "queryRsSkuFicPageForSup.json", name = "查询虚拟货品分页列表(供应商)")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> queryRsSkuFicPageForSup(HttpServletRequest request) {
		// Supplier virtual SKUs, scoped through the session.
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			return null;
		}
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);// 排序true
			param.put("fuzzy", true);// 模糊查询
		}
		param.put("memberCcode", userSession.getUserPcode());
		param.put("goodsType", "07");
		param.put("validFlag", true);
		return rsSkuService.querySkuOnePage(param);
	}

	@RequestMapping(value = "updateResourceGoodsChannel.json", name = "更新商品渠道信息")
	@ResponseBody
	public HtmlJsonReBean updateResourceGoodsFicForUser(HttpServletRequest request, String paramStr,String goodsRemark) {
		// Update with TYPE_USER under the channel-update route.
		return updateResGooMain(request, paramStr,goodsRemark,TYPE_USER);
	}

	@RequestMapping(value = "importResourceGoodsBatch.json", name = "批量导入商品")
	@ResponseBody
	public HtmlJsonReBean importResourceGoodsBatch(HttpServletRequest request, String paramStr){
		// The import takes a JSON array of goods rows and needs a logged-in user, whose member
		// code and shop name are written into every row.
		if (StringUtils.isEmpty(paramStr)) {
			logger.error("rs.resourceBase.con.importResourceGoodsBatch", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("rs.resourceBase.con.importResourceGoodsBatch", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The tenant is read once and used for every lookup and save below.
		String tenantCode = getTenantCode(request);
		// Rows are parsed with the non-default binder into goods domains.
		List<RsResourceGoodsDomain> rsResourceGoodsDomains = JsonUtil.buildNonDefaultBinder().getJsonToList(paramStr,RsResourceGoodsDomain.class);
		// error gathers one message per problem, and the error* lists keep a name from being
		// reported twice, so a missing brand on ten rows gives one line.
		StringBuilder error= new StringBuilder();
		List<String> errorClasstreeName =new ArrayList<>();
		List<String> errorBrandName =new ArrayList<>();
		List<String> errorFgreightName =new ArrayList<>();
		List<String> errorSkuNo =new ArrayList<>();
		List<String> errorSpec =new ArrayList<>();
		// memberCname caches supplier name to code, goodsAndSkuNo maps a goods number to the comma
		// list of its SKU numbers seen so far, and goodsMap caches product-type code to goods
		// type.
		List<String> errorMember =new ArrayList<>();
		//存储用户名-用户编号
		Map<String, String> memberCname =new HashMap<>();
		//存储货品编号是否重复
		Map<String, String> goodsAndSkuNo = new HashMap<>();

		//存储分类的商品类型
		Map<String, String> goodsMap = new HashMap<>();
		//记录符合要求插入数据
		List<RsResourceGoodsDomain> inserResourceGoodsList = new ArrayList<>();
		// Pass one validates every row and collects the valid ones; nothing is saved until after
		// the loop.
		for (RsResourceGoodsDomain rsResourceGoodsDomain : rsResourceGoodsDomains) {
			// flag turns false on any lookup failure in this row, which keeps the row out of the
			// insert list.
			boolean flag=true;
			String goodsNo = rsResourceGoodsDomain.getGoodsNo();
			String classtreeName = rsResourceGoodsDomain.getClasstreeName();
			String brandName = rsResourceGoodsDomain.getBrandName();
			String freightTemName = rsResourceGoodsDomain.getFreightTemName();
			String spec = rsResourceGoodsDomain.getGoodsSpec();
            // Null prices become zero before the checks, so a missing price does not count as an
            // empty value.
            BigDecimal nPrice = rsResourceGoodsDomain.getPricesetNprice()==null? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetNprice();
            BigDecimal basePrice = rsResourceGoodsDomain.getPricesetBaseprice()==null? BigDecimal.ZERO:rsResourceGoodsDomain.getPricesetBaseprice();
            BigDecimal makePrice = rsResourceGoodsDomain.getPricesetMakeprice()==null? BigDecimal.ZERO :rsResourceGoodsDomain.getPricesetMakeprice();
            String skuNo = rsResourceGoodsDomain.getSkuNo();
			String memeberCname = rsResourceGoodsDomain.getMemberCname();
            rsResourceGoodsDomain.setPricesetNprice(nPrice);
			rsResourceGoodsDomain.setPricesetBaseprice(basePrice);
			rsResourceGoodsDomain.setPricesetMakeprice(makePrice);
			//判断空值
			if( StringUtils.isBlank(goodsNo) || StringUtils.isBlank(classtreeName)|| StringUtils.isBlank(skuNo)  || StringUtils.isBlank(brandName) || StringUtils.isBlank(freightTemName)
					||StringUtils.isBlank(spec) || null==rsResourceGoodsDomain.getPricesetNprice()|| null==rsResourceGoodsDomain.getPricesetBaseprice() || null==rsResourceGoodsDomain.getPricesetMakeprice()
					|| StringUtils.isBlank( rsResourceGoodsDomain.getGoodsPro()) || StringUtils.isBlank( rsResourceGoodsDomain.getPartsnameNumunit())
					|| StringUtils.isBlank( rsResourceGoodsDomain.getPartsnameWeightunit()) || null==rsResourceGoodsDomain.getGoodsOneweight() ){
				// Any required text field that is blank, or a null unit weight, aborts the whole
				// import at once; rows already checked are not saved.
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "存在空值！ 请仔细检查");
			}else {
				//商品类型名称转编码
				String goodsPro =rsResourceGoodsDomain.getGoodsPro();
				// Readable type names become codes: "普通商品" gives "0" and "预售商品" gives "10"; any
				// other name is an error, and it also adds the row's supplier name to errorMember,
				// which stops a later missing-supplier message for that name.
				if ("普通商品".equals(goodsPro)){
					rsResourceGoodsDomain.setGoodsPro("0");
				}else if ("预售商品".equals(goodsPro) ){
					rsResourceGoodsDomain.setGoodsPro("10");
				}else {
					error.append("商品类型： 【"+goodsPro+"】 不存在；\n");
					errorMember.add(memeberCname);
					flag=false;
				}
				//设置固定值
				rsResourceGoodsDomain.setTenantCode(tenantCode);
				// Fixed values for imported goods: dataOpbillstate 0, the session's member code
				// and shop name, goodsOrigin "0", the goodsType default "00" and the request's
				// channel.
				rsResourceGoodsDomain.setDataOpbillstate(0);
				rsResourceGoodsDomain.setMemberCode(userSession.getUserPcode());
				rsResourceGoodsDomain.setMemberName(getShopdeName(userSession));
				rsResourceGoodsDomain.setGoodsOrigin("0");
				rsResourceGoodsDomain.setGoodsType("00");
				rsResourceGoodsDomain.setChannelCode(getChannelCode(request));

				//更新商品类型
				if (!goodsMap.containsKey(rsResourceGoodsDomain.getPntreeCode())) {
					// The goods type is looked up from the row's own pntreeCode once per code and
					// cached only when found; if not found, the "00" default stays and the next
					// row with that code queries again.
					Map<String, Object> mapP = new HashMap<>();
					mapP.put("pntreeCode", rsResourceGoodsDomain.getPntreeCode());
					mapP.put("tenantCode", getTenantCode(request));
					RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(mapP);
					if (null != rsPntreeReDomain && StringUtils.isNotBlank(rsPntreeReDomain.getPntreeType())) {
						rsResourceGoodsDomain.setGoodsType(rsPntreeReDomain.getPntreeType());
						goodsMap.put(rsResourceGoodsDomain.getPntreeCode() , rsPntreeReDomain.getPntreeType());
					}
				}else {
					rsResourceGoodsDomain.setGoodsType(goodsMap.get(rsResourceGoodsDomain.getPntreeCode()));
				}



				//获取供应商编号
				if (memberCname.containsKey(memeberCname)){
					// A supplier name resolved earlier in this batch reuses the cached code.
					rsResourceGoodsDomain.setMemberCcode(memberCname.get(memeberCname));
				}else {
					// Otherwise the supplier is found by company name in the tenant; the first
					// match's code is used and cached.
					List<UmUserinfoReDomainBean> umUserinfoReDomainBeans=userService.queryUserinfoList(getQueryMapParam("userinfoCompname,tenantCode",memeberCname,tenantCode));
					if (null != umUserinfoReDomainBeans && !ListUtil.isEmpty(umUserinfoReDomainBeans)){
						String memberCcode = umUserinfoReDomainBeans.get(0).getUserinfoCode();
						rsResourceGoodsDomain.setMemberCcode(memberCcode);
						//加入map
						memberCname.put(memeberCname , memberCcode);
					} else{
						if (!errorMember.contains(memeberCname)){
							error.append("供应商： 【"+memeberCname+"】 不存在；\n");
							errorMember.add(memeberCname);
							flag=false;
						}
					}
				}

				/**
				 * 查询分类是否存在，存在调用分类中pntreeCode 设置
				 */
				String pntreeCode = null;
				// The class path is matched by its last segment, e.g. "Food/Drink/Tea" is checked
				// as "Tea"; on success the stored name becomes "Tea".
				if (StringUtils.isNotBlank(classtreeName)) {
					// lastIndexOf returns -1 for a path without "/", so the whole name is used.
					String lastName = classtreeName.substring(classtreeName.lastIndexOf("/") + 1);
					RsClasstreeReDomain rsClasstreeReDomain = rsClasstreeService.checkClasstreeName(lastName, tenantCode);
					if (null == rsClasstreeReDomain) {
						if (!errorClasstreeName.contains(classtreeName)){
							error.append("分类： 【"+classtreeName+"】 未维护；\n");
							errorClasstreeName.add(classtreeName);
							flag=false;
						}
					}else {
						rsResourceGoodsDomain.setClasstreeName(lastName);
						if (StringUtils.isNotBlank(rsClasstreeReDomain.getPntreeCode())){
							// The class must point to a product type; its code, name and the class
							// code replace the row's values, and pntreeCode is kept for the spec
							// check below.
							RsPntreeReDomain rsPntreeReDomain = rsPntreeService.getPntreeByCode(getQueryMapParam("pntreeCode,tenantCode",rsClasstreeReDomain.getPntreeCode() , tenantCode));
							if (null!=rsPntreeReDomain) {
								pntreeCode = rsPntreeReDomain.getPntreeCode();
								rsResourceGoodsDomain.setPntreeCode(rsPntreeReDomain.getPntreeCode());
								rsResourceGoodsDomain.setPntreeName(rsPntreeReDomain.getPntreeName());
								rsResourceGoodsDomain.setClasstreeCode(rsClasstreeReDomain.getClasstreeCode());
							}else {
								logger.debug("rs.resourceBase.con.importResourceGoodsBatch" , "pntreeCode 未在表中找到对应数据！！！！");
								error.append(" 分类： 【"+classtreeName+"】 中，末级分类类型关联异常！；\n");
								flag=false;
							}
						}else {
							error.append(" 分类： 【"+classtreeName+"】 中，末级分类未关联类型；\n");
							flag=false;
						}
					}
				}
				//判断品牌是否存在
				if (StringUtils.isNotBlank(brandName)){
					// Brand names must exist in the tenant; a match gives the brand code.
					RsBrandReDomain rsBrandReDomain=rsBrandService.getBrandByName(brandName,tenantCode);
					if (null == rsBrandReDomain) {
						if (!errorBrandName.contains(brandName)){
							error.append(" 品牌： 【"+brandName+"】 不存在；\n");
							errorBrandName.add(brandName);
							flag=false;
						}
					} else {
						rsResourceGoodsDomain.setBrandCode(rsBrandReDomain.getBrandCode());
					}
				}
				//判断物流模板是否存在
				if (StringUtils.isNotBlank(freightTemName)){
					// The freight template is found by name and the first match's code is used.
					SupQueryResult<WlFreightExpReDomain> wlFreightExpReDomainSupQueryResult=	wlFreightTemService.queryFreightExpPage(getQueryMapParam("freightExpName,tenantCode",freightTemName,tenantCode));
					if (null != wlFreightExpReDomainSupQueryResult && !ListUtil.isEmpty(wlFreightExpReDomainSupQueryResult.getList())){
						rsResourceGoodsDomain.setFreightTemCode(wlFreightExpReDomainSupQueryResult.getList().get(0).getFreightExpCode());
					}else {
						if (!errorFgreightName.contains(freightTemName)){
							error.append(" 物流模板： 【"+freightTemName+"】 不存在；\n");
							errorFgreightName.add(freightTemName);
							flag=false;
						}
					}
				}
				// Duplicate SKU numbers inside the upload are found through goodsAndSkuNo. Trace:
				// rows (G1,S1), (G1,S2), (G1,S1) leave the value "S1,S2" and flag the third row.
				if (StringUtils.isNotBlank(goodsNo)){
					if (goodsAndSkuNo.containsKey(goodsNo)){
						String value = goodsAndSkuNo.get(goodsNo);
						if (Arrays.asList(value.split(",")).contains(skuNo)){
							error.append(" 货品编号： 【"+ skuNo +"】 重复；\n");
							errorSkuNo.add(skuNo);
							flag=false;
						}else {
							goodsAndSkuNo.put(goodsNo , value+","+skuNo);
						}
					}else {
						goodsAndSkuNo.put(goodsNo , skuNo);
					}
				}
				//判断是否存在对应的skuNo 货品
				if (StringUtils.isNotBlank(skuNo)){
					// A SKU number that already exists under a stored goods record with this goods
					// number is also rejected.
					SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", goodsNo,tenantCode));
					if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
						String goodsCode = supQueryResult.getList().get(0).getGoodsCode();
						SupQueryResult<RsSkuReDomain> rsSkuList = rsSkuService.querySkuPage(getQueryMapParam("goodsCode,skuNo,tenantCode", goodsCode, skuNo,tenantCode));
						if (null != rsSkuList && ListUtil.isNotEmpty(rsSkuList.getList())){
							//存在货品编号：
							if (!errorSkuNo.contains(skuNo)){
								error.append(" 货品编号： 【"+skuNo+"】 已存在；\n");
								errorSkuNo.add(skuNo);
								flag=false;
							}
						}
					}
				}
				//判断规格是否存在
				List<RsSpecValueDomain> rsSpecValueDomainList=new ArrayList<>();
				// Specs are checked only when the class gave a product type, e.g. "Red/XL" is
				// split on "/" and each part must be an option of that type.
				if (StringUtils.isNotBlank(spec) && StringUtils.isNotBlank(pntreeCode)){
					// Each found option becomes a spec value with its group code, spec code,
					// tenant and option name.
					String[] specParts = spec.split("/");
					for (int i = 0; i <specParts.length ; i++) {
						RsSpecValueDomain rsSpecValueDomain=new RsSpecValueDomain();
						RsSpecOptionReDomain rsSpecOptionReDomain = rsSpecService.checkSpecName(pntreeCode, specParts[i],tenantCode);
						if (null != rsSpecOptionReDomain) {
							rsSpecValueDomain.setSpecGroupCode(rsSpecOptionReDomain.getSpecGroupCode());
							rsSpecValueDomain.setSpecCode(rsSpecOptionReDomain.getSpecCode());
							rsSpecValueDomain.setTenantCode(tenantCode);
							rsSpecValueDomain.setSpecValueValue(rsSpecOptionReDomain.getSpecOptionName());
							rsSpecValueDomainList.add(rsSpecValueDomain);
						}else {
							if (!errorSpec.contains(specParts[i])){
								error.append(" 规格： 【"+specParts[i]+"】 不存在；\n");
								errorSpec.add(specParts[i]);
								flag=false;
							}
						}
					}
				}
					// The spec list is attached even when it is empty.
					rsResourceGoodsDomain.setRsSpecValueDomainList(rsSpecValueDomainList);

				// Only rows with no failure are queued for insert.
				if (flag){
					inserResourceGoodsList.add(rsResourceGoodsDomain);
				}

			}
		}
		// htmlJsonReBean ends as the last save result, and errorReBean holds the first failure.
		HtmlJsonReBean htmlJsonReBean =new HtmlJsonReBean();
		HtmlJsonReBean errorReBean = null;
		//符合插入条件循环插入
		if(rsResourceGoodsDomains.size()==inserResourceGoodsList.size()){
		// Saving happens only when every parsed row passed; otherwise the collected messages are
		// returned and nothing is saved. An empty array passes and returns the default bean.
		for (RsResourceGoodsDomain rsResourceGoodsDomain : inserResourceGoodsList) {
			// A row with no goods class is given "plat" and goodsPro "0", which replaces the code
			// set from its type name.
			if (StringUtils.isEmpty(rsResourceGoodsDomain.getGoodsClass())) {
				rsResourceGoodsDomain.setGoodsClass("plat");
				rsResourceGoodsDomain.setGoodsPro("0");
				//普通商品
			}
			//组装货品
			RsSkuDomain rsSkuDomain =new RsSkuDomain();
			// Each row becomes exactly one SKU built from the row's name, number, prices,
			// quantity, weight, member fields, type, class, tenant and channel.
			rsSkuDomain.setSkuName(rsResourceGoodsDomain.getGoodsSpec());
			rsSkuDomain.setSkuNo(rsResourceGoodsDomain.getSkuNo());
			rsSkuDomain.setPricesetNprice(rsResourceGoodsDomain.getPricesetNprice());
			rsSkuDomain.setPricesetBaseprice(rsResourceGoodsDomain.getPricesetBaseprice());
			rsSkuDomain.setPricesetMakeprice(rsResourceGoodsDomain.getPricesetMakeprice());
			rsSkuDomain.setGoodsNum(rsResourceGoodsDomain.getGoodsNum());
			rsSkuDomain.setGoodsWeight(rsResourceGoodsDomain.getGoodsWeight());

			rsSkuDomain.setMemberCode(rsResourceGoodsDomain.getMemberCode());
			rsSkuDomain.setMemberName(rsResourceGoodsDomain.getMemberName());
			rsSkuDomain.setMemberCcode(rsResourceGoodsDomain.getMemberCcode());
			rsSkuDomain.setMemberCname(rsResourceGoodsDomain.getMemberCname());

			rsSkuDomain.setGoodsPro(rsResourceGoodsDomain.getGoodsPro());
			rsSkuDomain.setGoodsClass(rsResourceGoodsDomain.getGoodsClass());
			rsSkuDomain.setTenantCode(tenantCode);
			rsSkuDomain.setChannelCode(getChannelCode(request));
			List<RsSkuDomain> rsSkuDomainList = new ArrayList<>();
			rsSkuDomainList.add(rsSkuDomain);
			rsResourceGoodsDomain.setRsSkuDomainList(rsSkuDomainList);
			//主货品是否存在
			SupQueryResult<RsResourceGoodsReDomain> supQueryResult = rsResourceGoodsService.queryResourceGoodsPage(getQueryMapParam("goodsNo,tenantCode", rsResourceGoodsDomain.getGoodsNo(), tenantCode));
			// If goods with this number already exist, including goods saved earlier in this loop,
			// only the SKU is added to them; otherwise the goods are created with this one SKU.
			// Trace: new rows G1/S1 and G1/S2 create G1 and then add S2 to it.
			if (null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())) {
						rsSkuDomain.setSpuCode(supQueryResult.getList().get(0).getSpuCode());
						rsSkuDomain.setGoodsCode(supQueryResult.getList().get(0).getGoodsCode());
							htmlJsonReBean = rsSkuService.saveSku(rsSkuDomain);
			}else {
				htmlJsonReBean=rsResourceGoodsService.sendSaveResourceGoods(rsResourceGoodsDomain);
			}
			// Later rows are still saved after a failure; the first failure (a null result counts)
			// is what gets reported.
			if (null == errorReBean && (null == htmlJsonReBean || !htmlJsonReBean.isSuccess())) {
				errorReBean = null == htmlJsonReBean ? new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null") : htmlJsonReBean;
			}
		}
			// The first failure is returned, or else the last successful save result.
			return null == errorReBean ? htmlJsonReBean : errorReBean;
		}else {
			// Validation failed for at least one row, so the joined messages are returned.
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, error.toString());
		}
	}

   


    /**
     * @param request
     * @return
     * @desc: 商品SKU列表(分页)(平台)（权限1)
     */
    @RequestMapping(value = "querySkuMotherPageForPlat.json", name = "商品SKU列表(分页)(平台)（权限1)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> querySkuMotherPageForPlat(HttpServletRequest request) {
        // Mother SKU paging with TYPE_PLAT.
        return querySkuMotherPage(request, TYPE_PLAT, null);
    }

    /**
     * Excel列表导出
     *
     * @param request
     * @param response
     * @return
     */
    @RequestMapping(value = "goodsExportForAt.json", name = "导出所有用户账户信息展示")
    @ResponseBody
    public HtmlJsonReBean goodsExportForAt(HttpServletRequest request, HttpServletResponse response) {

        // Exports goods with origin "19", the origin of the order-goods listings.
        return goodsExport(request, response, "19");
    }

    /**
     * Excel列表导出
     *
     * @param request
     * @param response
     * @return
     */

    public HtmlJsonReBean goodsExport(HttpServletRequest request, HttpServletResponse response, String goodsOrigin) {
        // 创建excel
        HSSFWorkbook wb = new HSSFWorkbook();
        // 创建sheet页
        HSSFSheet sheet = wb.createSheet("资源列表");
        // 设置默认高度
        sheet.setDefaultRowHeight((short) (1024 / 2));
        // 设置默认列宽
        sheet.setDefaultColumnWidth(25);
        // head
        HSSFRow row = sheet.createRow(0);
        // 样式设置
        HSSFCellStyle style = wb.createCellStyle();

        // goodsExport writes an .xls workbook straight into the response; the sheet's default row
        // height is 512 twips and its default column width 25 characters, and the 14-point font
        // below is shared by header and data cells.
        HSSFFont font = wb.createFont();// 创建字体

        font.setFontName("宋体");// 字体名称

        font.setFontHeightInPoints((short) 14);// 字体大小

        style.setFont(font);
        // Eleven header cells, index 0 to 10, whose order must match the data cells filled in the
        // loop.
        HSSFCell cell = row.createCell(0);
        cell.setCellValue("商品名称");
        cell.setCellStyle(style);

        cell = row.createCell(1);
        cell.setCellValue("买家名称");
        cell.setCellStyle(style);

        cell = row.createCell(2);
        cell.setCellValue("资源号");
        cell.setCellStyle(style);

        cell = row.createCell(3);
        cell.setCellValue("牌号/规格");
        cell.setCellStyle(style);

        cell = row.createCell(4);
        cell.setCellValue("底价");
        cell.setCellStyle(style);

        cell = row.createCell(5);
        cell.setCellValue("仓库");
        cell.setCellStyle(style);

        cell = row.createCell(6);
        cell.setCellValue("数量");
        cell.setCellStyle(style);

        cell = row.createCell(7);
        cell.setCellValue("分类");
        cell.setCellStyle(style);

        cell = row.createCell(8);
        cell.setCellValue("状态");
        cell.setCellStyle(style);

        cell = row.createCell(9);
        cell.setCellValue("简要说明");
        cell.setCellStyle(style);

        cell = row.createCell(10);
        cell.setCellValue("上传日期");
        cell.setCellStyle(style);

        // The filters come from the request, with origin, validFlag, order and fuzzy forced; the
        // sheet holds whatever list this one query returns.
        Map<String, Object> map = assemMapParam(request);
        map.put("goodsOrigin", goodsOrigin);
        map.put("validFlag", true);
        map.put("order", true);
        map.put("fuzzy", true);

        SupQueryResult<RsResourceGoodsReDomain> rsResourceGoodsReDomainSupQueryResult = rsResourceGoodsService.queryResourceGoodsPage(map);
        // A null query result gives null and nothing is written to the response.
        if (null == rsResourceGoodsReDomainSupQueryResult) {
            return null;
        }

        // i is the sheet row index; row 0 is the header, so the first record goes to row 1.
        int i = 0;
        // Separate style for the upload-date column, with date-time format and the same font.
        HSSFCellStyle hssfCellStyleDate = wb.createCellStyle();
        HSSFDataFormat df = wb.createDataFormat(); // 此处设置数据格式
        hssfCellStyleDate.setDataFormat(df.getFormat("yyyy-MM-dd HH:mm:ss"));// 设置为日期时间类型
        hssfCellStyleDate.setFont(font);
        HSSFCell cell10;
        HSSFCell cell11;
        HSSFCell cell12;
        HSSFCell cell13;
        HSSFCell cell14;
        HSSFCell cell15;
        HSSFCell cell16;
        HSSFCell cell17;
        HSSFCell cell18;
        HSSFCell cell19;
        HSSFCell cell110;
        // Each goods record fills one row, cells 0 to 10 in header order.
        for (RsResourceGoodsReDomain rsResourceGoodsDomain : rsResourceGoodsReDomainSupQueryResult.getList()) {

            i++;
            row = sheet.createRow(i);
            cell10 = row.createCell(0);
            cell11 = row.createCell(1);
            cell12 = row.createCell(2);
            cell13 = row.createCell(3);
            cell14 = row.createCell(4);
            cell15 = row.createCell(5);
            cell16 = row.createCell(6);
            cell17 = row.createCell(7);
            cell18 = row.createCell(8);
            cell19 = row.createCell(9);
            cell110 = row.createCell(10);

            cell10.setCellValue(rsResourceGoodsDomain.getGoodsName());
            cell11.setCellValue(rsResourceGoodsDomain.getMemberCname());
            cell12.setCellValue(rsResourceGoodsDomain.getGoodsNo());
            // The brand/spec column is filled from goodsProperty5.
            cell13.setCellValue(rsResourceGoodsDomain.getGoodsProperty5());
            // The base price column shows pricesetNprice, or "" when null.
            cell14.setCellValue(null == rsResourceGoodsDomain.getPricesetNprice() ? "" : rsResourceGoodsDomain.getPricesetNprice().toString());
            cell15.setCellValue(rsResourceGoodsDomain.getWarehouseName());
            // The quantity column joins the supply weight and its unit, e.g. 12.5 and "吨" give
            // "12.5吨"; a null weight gives "".
            cell16.setCellValue(null == rsResourceGoodsDomain.getGoodsSupplyweight() ? "" : rsResourceGoodsDomain.getGoodsSupplyweight().toString() + rsResourceGoodsDomain.getPartsnameWeightunit());
            cell17.setCellValue(rsResourceGoodsDomain.getClasstreeName());
            // The status column is derived from ginfoCode: blank gives "新增", "Occupy" gives "占用",
            // "Deal" gives "已成交", any other value gives "".
            String ginfoName = "";
            if (StringUtils.isBlank(rsResourceGoodsDomain.getGinfoCode())) {
                ginfoName = "新增";
            }else if(rsResourceGoodsDomain.getGinfoCode().equals("Occupy")){
                ginfoName = "占用";
            }else  if (rsResourceGoodsDomain.getGinfoCode().equals("Deal")){
                ginfoName = "已成交";
            }
            cell18.setCellValue(ginfoName);
            cell19.setCellValue(rsResourceGoodsDomain.getGoodsRemark());

            Date gmtCreate = rsResourceGoodsDomain.getGmtCreate();
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The creation time is written as text in yyyy-MM-dd HH:mm:ss form, or "" when absent.
            cell110.setCellValue(null == gmtCreate ? "" : sdf.format(gmtCreate));

            cell10.setCellStyle(style);
            cell11.setCellStyle(style);
            cell12.setCellStyle(style);
            cell13.setCellStyle(style);
            cell14.setCellStyle(style);
            cell15.setCellStyle(style);
            cell16.setCellStyle(style);
            cell17.setCellStyle(style);
            cell18.setCellStyle(style);
            cell19.setCellStyle(style);
            cell110.setCellStyle(hssfCellStyleDate);

        }
        try {
            // The file name carries today's date, e.g. "导出结果(<yyyy-MM-dd>).xls", and the headers
            // mark the body as an Excel attachment.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
            String dateStr = simpleDateFormat.format(new Date());
            String filename = "导出结果(" + (dateStr) + ").xls";
            response.setHeader("Content-Type", "application/vnd.ms-excel;charset=UTF-8");
            response.setHeader("Content-Disposition", "attachment;filename=" + filename);
            OutputStream out = response.getOutputStream();
            // The workbook goes straight into the response stream, which is then closed; an
            // IOException is only logged.
            wb.write(out);
            out.close();
        } catch (IOException e) {
            logger.error("rs.resourceBase.con.saveUserinfoAndVdExcel.json", e);
        }
        // The success bean is returned even when writing failed.
        return new HtmlJsonReBean("操作成功");
    }


    @RequestMapping(value = "updateGoodsExamine.json", name = "平台直播审核")
    @ResponseBody
    public HtmlJsonReBean updateGoodsExamine(HttpServletRequest request){

        // Forwards every request parameter to sendUpdateChannelQuwey, like the other
        // channel-update endpoints.
        Map<String, Object> map = assemMapParam(request);
        logger.debug("==" ,map.toString());


        return rsResourceGoodsService.sendUpdateChannelQuwey(map);
    }

    @RequestMapping(value = "updateGoodsExamineStr.json", name = "分销商平台直播审核")
    @ResponseBody
    public HtmlJsonReBean updateGoodsExamineStr(HttpServletRequest request){

        // Same forwarding as updateGoodsExamine under a separate route.
        Map<String, Object> map = assemMapParam(request);
        logger.debug("==" ,map.toString());

        return rsResourceGoodsService.sendUpdateChannelQuwey(map);
    }

    /**
     * 查询商品列表(分销端)
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRsSkuAllPageToDistributorStr.json", name = "添加商品列表(分销端)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuAllPageToDistributorStr(HttpServletRequest request) {
        // Same as queryRsSkuAllPageToDistributor: platform-scoped SKUs with origin "0,20".
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        return queryRsSkuPageForPlat(request, "0,20", map, null);
    }

    /**
     * 查询商品列表(平台端)
     * @param request
     * @return
     */
    @RequestMapping(value = "queryRsSkuAllPageToDistributor.json", name = "添加商品列表(平台)")
    @ResponseBody
    public SupQueryResult<RsSkuReDomain> queryRsSkuAllPageToDistributor(HttpServletRequest request) {
        // Identical call to the distributor variant above.
        Map<String, Object> map = getPlatMemberCodeQueryMapParams(request);
        return queryRsSkuPageForPlat(request, "0,20", map, null);
    }

    protected Map<String, Object> getTMemberCodeForCombinationGoods(HttpServletRequest request) {
        // Starts from the raw request parameters converted by HtmlUtil.tranMap, enriched by
        // setMap.
        Map<String, Object> map = HtmlUtil.tranMap(request.getParameterMap());
        setMap(map, request);
        UserSession us = getUserSession(request);
        // Without a session the map is returned with no member or tenant added.
        if (us == null) {
            return map;
        }
        //设置会员
        map.put("memberCode", us.getDepartCode());
        //设置租户
        map.put("tenantCode", getTenantCode(request));
        return map;
    }

    @RequestMapping(value = "queryInfoByEdit.json", name = "查询信息(编辑器)")
    @ResponseBody
    public SupQueryResult<EditDomain> queryInfoByEdit(HttpServletRequest request) {

        //1, 获取参数
        Map<String, Object> resultMap = assemMapParam(request);

        // Tenant and merchant code are forced before the type dispatch.
        resultMap.put("tenantCode", getTenantCode(request));
        resultMap.put("memberCode", getMerchantCode(request));
        // type chooses which source fills the picker: classify, sku, promotion, live or article;
        // any other value returns an empty list with no page tools.
        String type = String.valueOf(resultMap.get("type"));
        if(StringUtils.isEmpty(type)){
            logger.error("rs.resourceBase.con.queryInfoByEdit.","type is null");
            return new SupQueryResult<>();
        }

        // Each source adds EditDomain entries whose id is a small JSON object, e.g.
        // {"skuNo":"S1"}, and supPageTools carries that source's paging.
        List<EditDomain> editDomainList = new ArrayList<>();
        EditDomain editDomain = null;
        SupPageTools supPageTools = null;

        if("classify".equals(type)){
            //2,商品分类
            if(null == resultMap.get("channelCode") || StringUtils.isEmpty(String.valueOf(resultMap.get("channelCode")))){
                // Without a channel, the first code of the merchant's comma-separated channel list
                // is used, e.g. "C1,C2" gives "C1".
                String channel = getChannelByMem(getMerchantCode(request), request);
                logger.debug("rs.resourceBase.con.queryInfoByEdit", "channel is " + channel);
                String[] split = channel.split(",");
                resultMap.put("channelCode",split[0]);
            }
            // Only classes with goodsClassLast "0" and goodsClassType "0" are listed.
            resultMap.put("goodsClassLast", "0");
            resultMap.put("goodsClassType", "0");
            SupQueryResult<RsGoodsClassReDomain> goodsClassSupQueryResult = rsGoodsClassService.queryGoodsClassPage(resultMap);
            if(null == goodsClassSupQueryResult || ListUtil.isEmpty(goodsClassSupQueryResult.getList())){
                logger.debug("rs.resourceBase.con.queryInfoByEdit.","goodsClassSupQueryResult is null map is" + resultMap );
                return new SupQueryResult<>();
            }
            supPageTools = goodsClassSupQueryResult.getPageTools();
            for(RsGoodsClassReDomain rsGoodsClassReDomain : goodsClassSupQueryResult.getList()){
                editDomain = new EditDomain();
                // The title is the class's fullName when set, else its plain name; the id carries
                // the class code under goodsShopCodeStr.
                editDomain.setTitle(null == rsGoodsClassReDomain.getFullName() ? rsGoodsClassReDomain.getGoodsClassName() : rsGoodsClassReDomain.getFullName());

                Map<String, Object> idMap = new HashMap<>();
                idMap.put("goodsShopCodeStr", rsGoodsClassReDomain.getGoodsClassCode());
                editDomain.setId(JsonUtil.buildNormalBinder().toJson(idMap));
                editDomainList.add(editDomain);
            }
        }

        //3, 商品信息
        if(type.equals("sku")){
            // SKU entries are limited to valid, platform-class SKUs with dataOpbillstate 1.
            if(null != resultMap){
                resultMap.put("order", true);
                resultMap.put("fuzzy", true);
                resultMap.put("validFlag", true);
                resultMap.put("dataOpbillstate", 1);
                resultMap.put("goodsClass", "plat"); //查询平台商品
            }

            logger.error("rs.resourceBase.con.queryInfoByEdit.sku.resultMap",resultMap.toString());

            //分页查询
            SupQueryResult<RsSkuReDomain> supQueryResult = rsSkuService.querySkuOnePage(resultMap);

            // No SKU rows gives an empty result instead of an empty page.
            if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                logger.debug("rs.resourceBase.con.queryInfoByEdit.sku", "null " + resultMap);
                return new SupQueryResult<>();
            }
            supPageTools = supQueryResult.getPageTools();
            List<RsSkuReDomain> list = supQueryResult.getList();
            logger.debug("rs.resourceBase.con.queryInfoByEdit.","list is " + list.size());
            for(RsSkuReDomain rsSkuReDomain : list){
                editDomain = new EditDomain();
                editDomain.setTitle(rsSkuReDomain.getGoodsName());

                Map<String, Object> idMap = new HashMap<>();
                // The id carries the SKU number and src the SKU picture.
                idMap.put("skuNo", rsSkuReDomain.getSkuNo());
                editDomain.setId(JsonUtil.buildNormalBinder().toJson(idMap));
                editDomain.setSrc(rsSkuReDomain.getDataPic());
                editDomainList.add(editDomain);
              }
        }
        //4, 营销类型
        if("promotion".equals(type)){

            // Promotions come from queryEditorPromotionPage, built from the same request.
            List<EditDomain> editDomainPmList = queryEditorPromotionPage(request, supPageTools);
            editDomainList.addAll(editDomainPmList);

            // The new page tools only record how many entries this call returned.
            supPageTools = new SupPageTools();
            supPageTools.setRecordCount(editDomainPmList.size());
            logger.error("rs.resourceBase.con.editDomainPmList.size", editDomainList.size());

        }
        //5,直播
        if("live".equals(type)){

            Map<String, Object> infMap = new HashMap<>();
            infMap.put("tenantCode",getTenantCode(request));//租户编码
            // Live entries are influencers with infuencerShow "0"; this branch sets no page tools.
            infMap.put("infuencerShow","0");//显示状态
            logger.error("queryInfuencerPage" + JsonUtil.buildNormalBinder().toJson(infMap));
            SupQueryResult<InfInfuencerReDomain> supQueryResult = rsSkuService.queryInfuencerPage(infMap);
            if(null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())){
                logger.error("rs.resourceBase.con.queryInfoByEdit.supQueryResult", infMap.toString());
                return new SupQueryResult<>();
               }

            for (InfInfuencerReDomain infInfuencerReDomain : supQueryResult.getList()) {
                editDomain = new EditDomain();
                editDomain.setTitle(infInfuencerReDomain.getInfuencerName());
                Map<String, Object> idMap = new HashMap<>();
                // The id carries the influencer's ecode under room_id, and src the influencer URL.
                idMap.put("room_id", infInfuencerReDomain.getInfuencerEcode());
                editDomain.setId(JsonUtil.buildNormalBinder().toJson(idMap));
                editDomain.setSrc(infInfuencerReDomain.getInfuencerUrl());
                editDomainList.add(editDomain);
            }

        }
        //6, 文章
        if("article".equals(type)){
            if(null != resultMap){
                resultMap.put("order", true);
                resultMap.put("fuzzy", true);
            }
            // Articles are queried with the request map plus order and fuzzy.
            SupQueryResult<CmsDoclistReDomainBean> result = cmsDoclistService.queryDoclistPage(resultMap);
            List<CmsDoclistReDomainBean> list = result.getList();
            if(ListUtil.isEmpty(list)){
                logger.error("rs.resourceBase.con.queryInfoByEdit.article", "null " + resultMap);
                return new SupQueryResult<>();
            }
            supPageTools = result.getPageTools();
            // idMap is reused, but each entry's id is serialized at once, so every entry keeps its
            // own doclistId.
            Map<String, Object> idMap = new HashMap<>();
            for(CmsDoclistReDomainBean cmsDoclistReDomainBean : list){
                editDomain = new EditDomain();
                editDomain.setTitle(cmsDoclistReDomainBean.getDoclistTitle());
                idMap.put("doclistId", cmsDoclistReDomainBean.getDoclistId());
                editDomain.setId(JsonUtil.buildNormalBinder().toJson(idMap));
                editDomain.setSrc(null);
                editDomainList.add(editDomain);
            }
        }

        // The combined list and the chosen page tools are wrapped in a raw SupQueryResult.
        SupQueryResult supQueryResult = new SupQueryResult();
        supQueryResult.setPageTools(supPageTools);
        supQueryResult.setList(editDomainList);
        return supQueryResult;
    }

    public List<EditDomain> queryEditorPromotionPage(HttpServletRequest request, SupPageTools supPageTools){
        // Promotions are filtered by the request parameters, dataStateStr "1,4" and the pbCode
        // list.
        Map<String, Object> param = assemMapParam(request);
        if(null != param){
            param.put("order", true);
        }

        param.put("dataStateStr", "1,4");

        param.put("pbCode", "0002,0001,0022,0007,0006");

        EditDomain editDomain = null;
        List<EditDomain> editList = new ArrayList<>();
        logger.error("rs.resourceBase.con.queryEditorPromotionPage.param",param.toString());

        SupQueryResult<PmPromotionReDomain> pmPromotionReDomainSupQueryResult = pmPromotionService.queryPromotionPage(param);
        if(null != pmPromotionReDomainSupQueryResult && ListUtil.isNotEmpty(pmPromotionReDomainSupQueryResult.getList())){
            // Each promotion becomes an entry whose id carries promotionCode and whose src is the
            // promotion URL.
            for(PmPromotionReDomain pmPromotionReDomain : pmPromotionReDomainSupQueryResult.getList()){
                editDomain = new EditDomain();
                editDomain.setTitle(pmPromotionReDomain.getPromotionName());
                Map<String, Object> idMap = new HashMap<>();
                idMap.put("promotionCode", pmPromotionReDomain.getPromotionCode());
                editDomain.setId(JsonUtil.buildNormalBinder().toJson(idMap));
                editDomain.setSrc(pmPromotionReDomain.getPromotionUrl());
                editList.add(editDomain);
            }

        }
        logger.error("rs.resourceBase.con.queryEditorPromotionPage.editList", editList.size());
        return editList;
    }


    /**
     * 获取商品类型树 子节点
     * @param id
     * @param all
     * @param fullName
     * @return
     */
    public List<RsGoodsClassReDomain> getGoodsClassChild(String id, List<RsGoodsClassReDomain> all, String fullName) {

        // childList holds the direct children of id; childListF gathers the leaves found in the
        // whole subtree.
        List<RsGoodsClassReDomain> childList = new ArrayList<>();
        List<RsGoodsClassReDomain> childListF = new ArrayList<>();
        // Direct children are found by scanning the full list for a matching parent code.
        for (RsGoodsClassReDomain rsClasstreeReDomain : all) {
            if (rsClasstreeReDomain.getGoodsClassParentcode().equals(id)) {
                childList.add(rsClasstreeReDomain);
            }
        }

        // Path trace: under "Root", a child B marked "0" gets fullName "Root/B", and a child C
        // that is not marked "0" passes "Root/C" down, so its leaf D gets "Root/C/D".
        for (RsGoodsClassReDomain rsClasstreeReDomain : childList) {
            String childFullName = fullName;

            // At the top call fullName may be null, and the child's own name then starts the path.
            if (childFullName == null){
                childFullName = rsClasstreeReDomain.getGoodsClassName();
            }

            // A child not marked "0" adds its name to the path passed to its descendants.
            if (!"0".equals(rsClasstreeReDomain.getGoodsClassLast())){

                childFullName = childFullName + "/" + rsClasstreeReDomain.getGoodsClassName();
            }

            // A child marked "0" receives the full path and is added to the result.
            if ("0".equals(rsClasstreeReDomain.getGoodsClassLast())){
                rsClasstreeReDomain.setFullName(childFullName + "/" + rsClasstreeReDomain.getGoodsClassName());
                childListF.add(rsClasstreeReDomain);
            }

            // The recursion runs for every child; one with no children returns null and adds
            // nothing.
            List<RsGoodsClassReDomain> grandChildList = getGoodsClassChild(rsClasstreeReDomain.getGoodsClassCode(), all, childFullName);
            if (null != grandChildList) {
                childListF.addAll(grandChildList);
            }
        }
        // A node with no children gives null, not an empty list.
        if (childList.size() == 0) {
            return null;
        }

        return childListF;
    }

	/**
	 * 创建的pmCheckBean参数实体(公共使用)
	 *
	 * @param request
	 * @param skuBean
	 *            商品skubean
	 * @return SkuBean
	 */
	private SkuBean makeSkuBean(HttpServletRequest request, SkuBean skuBean) {
		// A missing SKU bean gives null; otherwise it is filled with the tenant and the member
		// code from the request.
		if (null == skuBean) {
			logger.error("rs.resourceBase.con.queryPromotionListByGoodsCode.param", "param is null");
			return null;
		}
		skuBean.setTenantCode(getTenantCode(request));
		skuBean.setMemberCcode(getMemberCcode(request));
		// The check bean carries the current channel, app code and tenant.
		PmCheckBean pmCheckBean = new PmCheckBean();
		pmCheckBean.setChannelCode(getNowChannel(request));
		pmCheckBean.setProappCode(getProappCode(request));
		pmCheckBean.setTenantCode(skuBean.getTenantCode());
		UserSession userSession = getUserSession(request);
		// With a session, a user bean is attached with member, app, tenant and user fields, plus
		// the whole session turned into a map through a JSON round trip.
		if (null != userSession) {
			UserBean userBean = new UserBean();
			userBean.setMemberCode(userSession.getUserPcode());
			userBean.setMemberName(userSession.getMerberCompname());
			userBean.setProappCode(userSession.getProappCode());
			userBean.setTenantCode(userSession.getTenantCode());
			userBean.setUserCode(userSession.getUserCode());
			userBean.setUserName(userSession.getUserName());
			Map<String, Object> userMap = new HashMap<String, Object>();
			String jsonUserSession = JsonUtil.buildNonDefaultBinder().toJson(userSession);
			userMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(jsonUserSession, String.class, Object.class);
			userBean.setUserMap(userMap);
			pmCheckBean.setUserBean(userBean);
		}
		skuBean.setPmCheckBean(pmCheckBean);
		return skuBean;
	}

	/**
	 * 扩展代发登录参数 跟据渠道查看商品
	 *
	 * @param channelPcode
	 *            渠道编码
	 * @return SupQueryResult<RsSkuReDomain>
	 */
	@RequestMapping(value = "querySkuPageToCountry.json", name = "所在国家的商品")
	@ResponseBody
	public SupQueryResult<RsSkuReDomain> querySkuPageToCountry(HttpServletRequest request, String channelPcode) {
		// channelPcode is required and is used as the channelCode filter of the channel lookup.
		if (StringUtils.isBlank(channelPcode)) {
			logger.error("rs.resourceBase.con.querySkuPageToCountry.channelPcode", "param is null");
			return null;
		}
		Map<String, Object> map = new HashMap<String, Object>();
		map.put("tenantCode", getTenantCode(request));
		map.put("channelCode", channelPcode);
		SupQueryResult<DisChannelReDomain> supQueryResult = disChannelService.queryChannelPage(map);
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			logger.error("rs.resourceBase.con.querySkuPageToCountry.supQueryResult", "supQueryResult is null");
			return null;
		}
		// The first matching channel's code is passed to getCountrySku; a blank code returns null.
		DisChannelReDomain disChannelReDomain = supQueryResult.getList().get(0);
		String channelCode = disChannelReDomain.getChannelCode();
		if (StringUtils.isBlank(channelCode)) {
			logger.error("rs.resourceBase.con.querySkuPageToCountry.memberCode", "memberCode is null");
			return null;
		}
		return getCountrySku(request, channelCode);
	}

	/**
	 * 转换excel里面的数据
	 *
	 * @param json
	 * @return List<Map<String,Object>>
	 */
	protected List<Map<String, Object>> makeExcel(String json) {
		// Used by skuExcel to turn the raw SKU reply into label rows; blank JSON gives null.
		if (StringUtils.isBlank(json)) {
			logger.error("rs.resourceBase.con.ResourceBaseCon.makeExcelData.json", "json is null");
			return null;
		}
		// 用传递过来的商品
		SupQueryResult supQueryResult = JsonUtil.buildNormalBinder().getJsonToObject(json, SupQueryResult.class);
		List<Map<String, Object>> mapList = new ArrayList<Map<String, Object>>();
		// The generic list is turned into typed SKU records through a JSON round trip so their
		// getters can be read.
		List<RsSkuReDomain> rsSkuReDomainList = JsonUtil.buildNormalBinder()
				.getJsonToList(JsonUtil.buildNormalBinder().toJson(supQueryResult.getList()), RsSkuReDomain.class);
		if (ListUtil.isEmpty(rsSkuReDomainList)) {
			return null;
		}
		for (RsSkuReDomain rsSkuReDomain : rsSkuReDomainList) {
			Map<String, Object> objectToMap = JsonUtil.buildNonDefaultBinder().getJsonToMap(
					JsonUtil.buildNonDefaultBinder().toJson(rsSkuReDomain), String.class, Object.class);
			// 状态
			String dataOpbillstate = rsSkuReDomain.getDataOpbillstate().toString();
			// dataOpbillstate 0 and 1 become "下架" and "上架"; other values stay as numbers.
			if ("0".equals(dataOpbillstate)) {
				// 下架
				objectToMap.put("dataOpbillstate", "下架");
			}
			if ("1".equals(dataOpbillstate)) {
				// 上架
				objectToMap.put("dataOpbillstate", "上架");
			}
			String goodsPro = rsSkuReDomain.getGoodsPro();
			// goodsPro "0" and "10" become "普通商品" and "预售商品", the reverse of the mapping done by
			// the batch import.
			if ("0".equals(goodsPro)) {
				objectToMap.put("goodsPro", "普通商品");
			}
			if ("10".equals(goodsPro)) {
				objectToMap.put("goodsPro", "预售商品");
			}
			// goodsOrigin is set to "DMS" in every row, whatever the record held.
			objectToMap.put("goodsOrigin", "DMS");
			mapList.add(objectToMap);
		}
		return mapList;
	}

	/**
	 * 复制商品模板
	 *
	 * @param paramStr
	 *            sku参数部分
	 * @return HtmlJsonReBean
	 */
	@RequestMapping(value = "copyResourceGoodsForPlat.json", name = "增加标准商品(平台)")
	@ResponseBody
	public HtmlJsonReBean copyResourceGoodsForPlat(HttpServletRequest request, String paramStr, String goodsRemark) {
		// Only a null paramStr is rejected; an empty string goes on to the copy helper.
		if (null == paramStr) {
			logger.error("rs.resourceBase.con.saveResourceGoodsForPlat", "paramStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = getUserSession(request);
		if (null == userSession) {
			logger.error("rs.resourceBase.con.saveResourceGoodsForPlat", "userSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// The goods are copied through the parent's copyResGooMain with TYPE_PLAT.
		return copyResGooMain(request, paramStr, goodsRemark, TYPE_PLAT);
	}



}
