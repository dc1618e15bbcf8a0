/*
 * Serves shopping-cart requests: it checks input, fills tenant, channel and member context from
 * the request, and hands storage to OcShoppingService while building cart views itself. A cart
 * read goes through queryShopping, then queryShoppingPage, which refreshes lines through
 * makeEsByGoods and groups them by a five-part key, then member pricing, an optional promotion
 * pass, and makeOcShoppingReDomain for totals, discount shares and deposits. Add-to-cart entry
 * points converge on saveShoppingBean and saveShoppingDomain. Buy-now previews build a shopping
 * domain for the service's contract queries. When a memberBcode is passed, most entry points act
 * on a session rebuilt for that member by getUserSession.
 */
package cn.com.qj.bff.controller.order;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.controller.promotion.PmBean;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.ct.CtCustrelEmpReDomain;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import cn.com.qj.bff.domain.es.AccurateQueryDomain;
import cn.com.qj.bff.domain.es.ReturnBean;
import cn.com.qj.bff.domain.es.SearchDomain;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.ExcelExportTemplate;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.GoodsNumDomain;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingReDomain;
import cn.com.qj.bff.domain.oc.OcShoppingSkuDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import cn.com.qj.bff.domain.oc.TypeBean;
import cn.com.qj.bff.domain.org.OrgEmployeeReDomain;
import cn.com.qj.bff.domain.org.OrgUserBean;
import cn.com.qj.bff.domain.pm.PmCalcBean;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionProReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistDomain;
import cn.com.qj.bff.domain.pm.PmPromotionRangelistReDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.reb.RebUpointsReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;
import cn.com.qj.bff.domain.rs.RsSkuDomain;
import cn.com.qj.bff.domain.rs.RsSkuOneDomain;
import cn.com.qj.bff.domain.rs.RsSkuOnelistDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.st.GoodsDomain;
import cn.com.qj.bff.domain.st.SalequotaGoods;
import cn.com.qj.bff.domain.st.StSalequotaListReDomain;
import cn.com.qj.bff.domain.um.UmGroupListReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoReDomainBean;
import cn.com.qj.bff.interceptor.service.BaseInterUtil;
import cn.com.qj.bff.service.ct.CtCustrelService;
import cn.com.qj.bff.service.dis.DisChannelService;
import cn.com.qj.bff.service.es.SearchengineService;
import cn.com.qj.bff.service.oc.OcShoppingService;
import cn.com.qj.bff.service.org.OrgCompanyService;
import cn.com.qj.bff.service.org.OrgEmployeeService;
import cn.com.qj.bff.service.pm.PmPromotionProService;
import cn.com.qj.bff.service.pm.PmPromotionRangelistService;
import cn.com.qj.bff.service.pm.PmPromotionService;
import cn.com.qj.bff.service.reb.RebUpointsService;
import cn.com.qj.bff.service.rs.RsResourceGoodsService;
import cn.com.qj.bff.service.rs.RsSkuOneService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.st.StSalequotaListService;
import cn.com.qj.bff.service.st.StSalequotaService;
import cn.com.qj.bff.service.um.UmGroupService;
import cn.com.qj.bff.service.um.UmQualityQtypeSkuService;
import cn.com.qj.bff.service.um.UserService;
import cn.com.qj.bff.service.upm.UpmUpointsService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.esb.core.cache.dis.DisUtil;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.CollectionUtils;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * The only fields are the injected services and the static CODE prefix. Request-dependent values
 * come from the arguments or from inherited helpers such as getTenantCode, getUserSession,
 * getNowChannel, getProappCode and assemMapParam, and the same holds for logger and
 * htmlIBaseService.
 */
public class ShoppingComCon extends SpringmvcController {

	/**
	 * Log-key prefix: methods append their own name to it, as in CODE + ".saveShoppingCom".
	 */
	private static String CODE = "oc.shoppingcom.con";

	@Autowired
	private OrgCompanyService orgCompanyService;

	@Autowired
	private OrgEmployeeService orgEmployeeService;

	@Autowired
	private OcShoppingService ocShoppingService;

	@Autowired
	private cn.com.qj.bff.service.rs.RsSkuService rsSkuService;

	@Autowired
	private cn.com.qj.bff.service.rs.RsResourceGoodsService rsResourceGoodsService;
	@Autowired
	private PmPromotionService pmPromotionService;

	@Autowired
	private CtCustrelService ctCustrelService;
	@Autowired
	private UpmUpointsService upmUpointsService;

	@Autowired
	private cn.com.qj.bff.service.dis.DisChannelService disChannelService;
	@Autowired
	PmPromotionProService pmPromotionProService;

	@Autowired
	private RsSkuOneService rsSkuOneService;

	@Autowired
	private StSalequotaListService stSalequotaListService;
	@Autowired
	private StSalequotaService stSalequotaService;
	@Autowired
	private UserService userService;
	@Autowired
	private PmPromotionRangelistService pmPromotionRangelistService;
	@Autowired
	private RebUpointsService rebUpointsService;
	@Autowired
	private SearchengineService searchengineService;
	@Autowired
	UmGroupService umGroupService;
	@Autowired
	private UmQualityQtypeSkuService umQualityQtypeSkuService;
	/**
	 * rest编码
	 */
	protected String getContext() {
		return "shoppingcom";
	}

	/**
	 * Looks up SKUs by skuNo, member, channel, tenant and goodsType, and picks one. With goodsType
	 * blank, it returns the first row whose goodsType is not one of the codes 24 to 29. For
	 * example, rows typed 25 then 10 give the type-10 row. With goodsType set, the first row is
	 * returned as is. Null means the query returned nothing.
	 */
	public RsSkuReDomain getRsByNo(String skuNo, String memberCcode, String channelCode, String tenantCode, String goodsType) {
		SupQueryResult<RsSkuReDomain> qrs = rsSkuService.querySkuOnePage(getQueryMapParam("skuNo,memberCcode,channelCode,tenantCode,goodsType", skuNo, memberCcode, channelCode, tenantCode, goodsType));
		if (null != qrs && !ListUtil.isEmpty(qrs.getList())) {
			if (StringUtils.isBlank(goodsType)) {
				for (RsSkuReDomain rsSkuReDomain : qrs.getList()) {
					// The six codes are compared as strings against the row's goodsType. A row
					// with a null goodsType does not match any of them, so it can be returned.
					if (!"24".equals(rsSkuReDomain.getGoodsType()) && !"25".equals(rsSkuReDomain.getGoodsType()) && !"26".equals(rsSkuReDomain.getGoodsType())
							&& !"27".equals(rsSkuReDomain.getGoodsType()) && !"28".equals(rsSkuReDomain.getGoodsType()) && !"29".equals(rsSkuReDomain.getGoodsType())) {
						return rsSkuReDomain;
					}
				}
			}
			// Reached when goodsType was given, or when the blank-goodsType scan found only rows
			// with excluded codes.
			return qrs.getList().get(0);

		}
		return null;
	}

	/**
	 * Direct lookup by skuCode and tenantCode; the service result, possibly null, is returned
	 * unchanged.
	 */
	public RsSkuReDomain getRsByCode(String skuCode, String tenantCode) {
		RsSkuReDomain rsSkuReDomain = rsSkuService.getSkuByCode(getQueryMapParam("skuCode,tenantCode", skuCode, tenantCode));
		return rsSkuReDomain;
	}

	/**
	 * Resolves the session user to an employee code. The session's userCode, its userPcode passed
	 * as userinfoCode, and its tenant filter the employee query, and the first row's employeeCode
	 * wins when several match. Null is returned for a null session or no match.
	 */
	public String getEmp(UserSession userSession) {
		if (null == userSession)
			return null;
		SupQueryResult<OrgEmployeeReDomain> qemp = orgEmployeeService.queryEmployeePage(getQueryMapParam("userCode,userinfoCode,tenantCode", userSession.getUserCode(), userSession.getUserPcode(), userSession.getTenantCode()));
		if (null != qemp && !ListUtil.isEmpty(qemp.getList())) {
			return qemp.getList().get(0).getEmployeeCode();
		}
		return null;
	}

	/**
	 * Stores a new cart header. The tenant code is overwritten from the request before saving, so
	 * a tenantCode sent in the body is ignored. A null domain yields an error bean whose message
	 * is the text "null".
	 */
	public HtmlJsonReBean saveShoppingCom(HttpServletRequest request, OcShoppingDomain ocShoppingDomain) {
		if (null == ocShoppingDomain) {
			// 记录日志
			this.logger.error(CODE + ".saveShoppingCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ocShoppingDomain.setTenantCode(this.getTenantCode(request));
		return ocShoppingService.saveShopping(ocShoppingDomain);
	}

	/**
	 * Reads one cart header by numeric id. A blank id returns null, and a non-numeric id makes
	 * Integer.valueOf throw NumberFormatException to the caller.
	 */
	public OcShoppingReDomain getShoppingCom(String shoppingId) {
		if (StringUtils.isBlank(shoppingId)) {
			// 记录日志
			this.logger.error(CODE + ".getShoppingCom", "param is null");
			return null;
		}
		return ocShoppingService.getShopping(Integer.valueOf(shoppingId));
	}

	/**
	 * Same tenant rule as saveShoppingCom: the request tenant replaces whatever the body held
	 * before the update is sent.
	 */
	public HtmlJsonReBean updateShoppingCom(HttpServletRequest request, OcShoppingDomain ocShoppingDomain) {
		if (null == ocShoppingDomain) {
			// 记录日志
			this.logger.error(CODE + ".updateShoppingCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ocShoppingDomain.setTenantCode(this.getTenantCode(request));
		return ocShoppingService.updateShopping(ocShoppingDomain);
	}

	/**
	 * Deletes carts given as a comma-separated id list, with one service call per id in list
	 * order. The bean returned is the one from the last id; beans from earlier ids are not kept.
	 */
	public HtmlJsonReBean deleteShoppingCom(String shoppingId) {
		if (StringUtils.isBlank(shoppingId)) {
			// 记录日志
			this.logger.error(CODE + ".deleteShoppingCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// split drops trailing empty strings, so "1,2," gives two ids, while input made only of
		// commas gives an empty array and reaches the else branch. An empty middle entry, as in
		// "1,,2", reaches Integer.valueOf as "" and throws NumberFormatException.
		String[] shoppingIdS = shoppingId.split(",");
		if (null != shoppingIdS && shoppingIdS.length > 0) {
			HtmlJsonReBean htmlJsonReBean = null;
			for (int i = 0; i < shoppingIdS.length; i++) {
				htmlJsonReBean = ocShoppingService.deleteShopping(Integer.valueOf(shoppingIdS[i]));
			}
			return htmlJsonReBean;
		} else {
			// 记录日志
			this.logger.error(CODE + ".deleteShopping1", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
	}

	/**
	 * Counts wish-list lines. The param map goes straight to queryShoppingGoodsPage and only the
	 * page total is kept; the total is 0 when the result is null or its list is empty. The
	 * returned SupQueryResult carries the total and no list.
	 */
	public SupQueryResult<Integer> wishListsCom(HttpServletRequest request, Map<String, Object> param) {
		SupQueryResult<Integer> number = new SupQueryResult<Integer>();
		SupQueryResult<OcShoppingGoodsReDomain> ocShoppingGoodsReDomainSupQueryResult = ocShoppingService.queryShoppingGoodsPage(param);
		if (null != ocShoppingGoodsReDomainSupQueryResult && !ListUtil.isEmpty(ocShoppingGoodsReDomainSupQueryResult.getList())) {
			number.setTotal(ocShoppingGoodsReDomainSupQueryResult.getTotal());
			return number;
		}
		number.setTotal(0L);
		return number;
	}

	/**
	 * Same counting logic as wishListsCom; for the same param map the two return the same total.
	 */
	public SupQueryResult<Integer> shoppingListCom(HttpServletRequest request, Map<String, Object> param) {
		SupQueryResult<Integer> number = new SupQueryResult<Integer>();
		SupQueryResult<OcShoppingGoodsReDomain> ocShoppingGoodsReDomainSupQueryResult = ocShoppingService.queryShoppingGoodsPage(param);
		if (null != ocShoppingGoodsReDomainSupQueryResult && !ListUtil.isEmpty(ocShoppingGoodsReDomainSupQueryResult.getList())) {
			number.setTotal(ocShoppingGoodsReDomainSupQueryResult.getTotal());
			return number;
		}
		number.setTotal(0L);
		return number;
	}

	/**
	 * Thin public entry to queryShopping, which does the whole cart read and returns null when
	 * there is no session or no cart line.
	 */
	public SupQueryResult<OcShoppingReDomain> queryShoppingPageCom(HttpServletRequest request, Map<String, Object> param, String memberBcode) {
		return queryShopping(request, param, memberBcode);
	}

	/**
	 * 组装营销校验参数
	 * 
	 * @param request
	 * @param userSession
	 * @param contractPmode
	 * @return
	 */
	protected PmCheckBean getPmCheckBean(HttpServletRequest request, UserSession userSession, String contractPmode) {
		// Without a request there is nothing to read channel, app or tenant codes from, so null is
		// returned. Callers pass the result straight into service calls.
		if (null == request)
			return null;
		// The channel comes from BaseInterUtil rather than getNowChannel. With a null session,
		// userPcode, company name and userCode are all sent as null, and the session itself is
		// passed as null.
		return ocShoppingService.getPmCheckBean(BaseInterUtil.getChannelCode(request), this.getProappCode(request), this.getTenantCode(request),

				null == userSession ? null : userSession.getUserPcode(), null == userSession ? null : userSession.getMerberCompname(), null == userSession ? null : userSession.getUserCode(), contractPmode,
				userSession);
	}

	/**
	 * Refreshes cart lines in place from the search engine and sets each line's dataState,
	 * returning the same list object (null for empty input). Lines first move to state 2 unless
	 * already at 3. A line whose skuCode-tenantCode pair has no search hit goes to 3. A hit is
	 * copied onto the line; state 2 then becomes 0 when the SKU's dataOpbillstate is 1 (on shelf,
	 * per the flag comment in importShoppingGoodsCom). Any line whose supply is zero or below ends
	 * at 3.
	 */
	public List<OcShoppingGoodsReDomain> makeEsByGoods(List<OcShoppingGoodsReDomain> goodsList, Map<String, String> fcode, HttpServletRequest request) {

		if (ListUtil.isEmpty(goodsList)) {
			return null;
		}
		// skuCodeStr becomes a comma list such as "A,B,C", with the comma added before every code
		// but the first. channelCode and tenantCode end up holding the last line's values, so the
		// search below uses the last line's tenant.
		String skuCodeStr = "";
		String channelCode = "";
		String tenantCode = "";
		List<String> goodsCodeList = new ArrayList<String>();
		Map<String, OcShoppingGoodsReDomain> shoppingGoodsMap = new HashMap<String, OcShoppingGoodsReDomain>();
		for (OcShoppingGoodsReDomain ocShoppingGoodsReDomain : goodsList) {
			tenantCode = ocShoppingGoodsReDomain.getTenantCode();
			channelCode = ocShoppingGoodsReDomain.getChannelCode();
			if (StringUtils.isNotBlank(skuCodeStr)) {
				skuCodeStr += ",";
			}
			skuCodeStr += ocShoppingGoodsReDomain.getSkuCode();
			shoppingGoodsMap.put(ocShoppingGoodsReDomain.getSkuCode(), ocShoppingGoodsReDomain);
			// Pre-marks every line not already at state 3 as 2. The second loop lowers that to 0
			// only for SKUs that are found and on shelf.
			if (3 != ocShoppingGoodsReDomain.getDataState()) {
				ocShoppingGoodsReDomain.setDataState(2);
			}
			if (StringUtils.isNotBlank(ocShoppingGoodsReDomain.getGoodsCode())) {
				goodsCodeList.add(ocShoppingGoodsReDomain.getGoodsCode());
			}
		}
		Map<String, RsSkuReDomain> goodsMap = new HashMap<String, RsSkuReDomain>();

		List<RsSkuReDomain> skuReDomains =null;
		try {
			Map<String, Object> map=new HashMap<String, Object>();
			map.put("channelCode",channelCode);
			map.put("tenantCode",tenantCode);
			map.put("skuCodeList",goodsCodeList);
			// Only the joined sku codes and the last tenant reach the search call. Any exception
			// is logged and leaves skuReDomains null, so goodsMap stays empty and every line is
			// set to state 3 below.
			skuReDomains = searchengineService.findReSkuListBySkuCode(skuCodeStr, tenantCode);
		} catch (Exception e) {
			logger.error("queryShoppingPage makeEsByGoods is null", e);
		}
		// Hits are indexed by skuCode-tenantCode, the same key built from the cart line below;
		// when two hits share a key, the later one wins.
		if (ListUtil.isNotEmpty(skuReDomains)) {
			for (RsSkuReDomain rsSkuReDomain : skuReDomains) {
				goodsMap.put(rsSkuReDomain.getSkuCode() + "-" + rsSkuReDomain.getTenantCode(), rsSkuReDomain);
			}
		}
		if (ListUtil.isNotEmpty(goodsList)) {
			for (OcShoppingGoodsReDomain shoppingGoodsReDomain : goodsList) {
				RsSkuReDomain skuReDomain = goodsMap.get(shoppingGoodsReDomain.getSkuCode() + "-" + shoppingGoodsReDomain.getTenantCode());
				if (null == skuReDomain) {
					shoppingGoodsReDomain.setDataState(3);
					continue;
				}
				// goodsType and goodsOldcode are set to null on the search hit before the copy, so
				// the copy does not see the hit's own values for those two fields.
				skuReDomain.setGoodsType(null);
				skuReDomain.setGoodsOldcode(null);
				try {
					// Copies the SKU's properties onto the cart line. A copy failure is swallowed,
					// and the state checks below still run on the line.
					BeanUtils.copyAllPropertysNotNull(shoppingGoodsReDomain, skuReDomain);
				} catch (Exception e) {

				}

				// Trace: a line at state 1 was set to 2 above; with dataOpbillstate 1 it becomes
				// 0, and with 0 it stays 2. A line that entered at 3 skips both checks, and only
				// the supply test can affect it.
				if (2 == shoppingGoodsReDomain.getDataState() && 1 == skuReDomain.getDataOpbillstate()) {
					shoppingGoodsReDomain.setDataState(0);
				}
				if (2 == shoppingGoodsReDomain.getDataState() && 0 == skuReDomain.getDataOpbillstate()) {
					shoppingGoodsReDomain.setDataState(2);
				}
				// Runs after the copy, so it tests the line's supply as the copy left it. Zero or
				// negative supply, such as 0 or -2, forces state 3 even for an on-shelf SKU.
				if (shoppingGoodsReDomain.getGoodsSupplynum().compareTo(BigDecimal.ZERO) <= 0) {
					shoppingGoodsReDomain.setDataState(3);
				}
			}
		}
		return goodsList;
	}

	/**
	 * 按商品编码从搜索引擎查询商品资源
	 *
	 * @param goodsCodeList
	 * @param request
	 * @return
	 */
	private List<RsResourceGoodsReDomain> findRsResourceGoodsReDomainListByGoodsCode(List<String> goodsCodeList, HttpServletRequest request) {
		// Builds a one-page search over sku documents of the request tenant, optionally filtered
		// by goodsCode, and maps each returned source into an RsResourceGoodsReDomain. The result
		// is an empty list, not null, when nothing matches.
		List<RsResourceGoodsReDomain> list = new ArrayList<>();
		List<AccurateQueryDomain> accurateQueryList = new ArrayList<>();
		SearchDomain searchDomain = new SearchDomain();
		// With a null or empty goodsCodeList no filter is added, so the search is bounded only by
		// tenant, bizType and the page size.
		if (CollectionUtils.isNotEmpty(goodsCodeList)) {
			AccurateQueryDomain accurateQueryDomain = new AccurateQueryDomain();
			accurateQueryDomain.setAccurateField("goodsCode.keyword");
			accurateQueryDomain.setAccurateFieldValues(goodsCodeList);
			accurateQueryList.add(accurateQueryDomain);
		}
		searchDomain.setBizType("sku");
		searchDomain.setTenantCode(this.getTenantCode(request));
		Map<String, Object> pageMap = new HashMap<String, Object>();
		// Page 1 with 10000 rows is a single fetch; matches beyond the first 10000 are not read.
		pageMap.put("page", 1);
		pageMap.put("rows", 10000);
		searchDomain.setPageMap(pageMap);
		searchDomain.setAccurateQueryList(accurateQueryList);

		logger.debug(CODE + ".find.searchDomain.", JsonUtil.buildNonNullBinder().toJson(searchDomain));
		SupQueryResult<RsResourceGoodsReDomain> queryResult = new SupQueryResult<>();
		ReturnBean returnBean = searchengineService.find(searchDomain);
		if (null != returnBean && !CollectionUtils.isEmpty(returnBean.getSourcelist())) {

			// Each source is copied into a fresh domain. A failed copy is logged and the object is
			// still added, so the output has one element per source.
			list = returnBean.getSourcelist().stream().map( e -> {
				RsResourceGoodsReDomain resourceGoodsReDomain = new RsResourceGoodsReDomain();
				try {
					BeanUtils.copyAllPropertys(resourceGoodsReDomain, e);
				} catch (Exception exception) {
					logger.error(CODE + ".findRsResourceGoodsReDomainListByGoodsCode.error", exception);
				}
				return resourceGoodsReDomain;
			}).collect(Collectors.toList());
		}
		return list;
	}

	/**
	 * Reads cart lines with the caller's filter map, refreshes them through makeEsByGoods, and
	 * folds them into shop entries that hold package entries, which in turn hold the lines. Shop
	 * and package sums accumulate goodsCamount, goodsCweight, amount times pricesetNprice, and
	 * amount times pricesetRefrice. Null is returned when the query or the refresh yields no
	 * lines.
	 */
	public SupQueryResult<OcShoppingReDomain> queryShoppingPage(Map<String, Object> map, Map<String, String> fcode, HttpServletRequest request) {
		SupQueryResult<OcShoppingGoodsReDomain> qlist = ocShoppingService.queryShoppingGoodsPage(map);
		// An empty cart is logged at error level and returned as null, which queryShopping also
		// treats as an empty cart.
		if (null == qlist || ListUtil.isEmpty(qlist.getList())) {
			this.logger.error("queryShoppingPage.goodsList.null", JsonUtil.buildNormalBinder().toJson(qlist));
			return null;
		}
		logger.debug("queryShoppingPage.goodsList.map", map.toString());
		List<OcShoppingGoodsReDomain> goodsList = makeEsByGoods(qlist.getList(), fcode, request);
		if (ListUtil.isEmpty(goodsList)) {
			this.logger.error("makeEs.goodsList is null.2", JsonUtil.buildNormalBinder().toJson(qlist));
			return null;
		}

		List<OcShoppingReDomain> ocShoppingReDomainList = new ArrayList<>();
		Map<String, OcShoppingReDomain> shoppingMap = new HashMap<String, OcShoppingReDomain>();
		Map<String, OcShoppingpackgeDomain> shoppingpackageMap = new HashMap<String, OcShoppingpackgeDomain>();
		String key = "";
		String packKey = "";
		// Lines are taken in query order, so the first line of a group supplies the fields copied
		// into its shop and package entries.
		for (OcShoppingGoodsReDomain ocShoppingGoodsReDomain : goodsList) {
			if (StringUtils.isBlank(ocShoppingGoodsReDomain.getShoppingGoodsPm())) {
				ocShoppingGoodsReDomain.setShoppingGoodsPm("");
			}
			if (null == ocShoppingGoodsReDomain.getGoodsCweight()) {
				ocShoppingGoodsReDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			// Grouping key example: goodsType 10, member M1, channel C1, buyer B1 and tenant T1
			// give "10-M1-C1-B1-T1". Lines that differ in any of these five fields land in
			// different shops, and a null part becomes the text "null" in the key.
			key = ocShoppingGoodsReDomain.getGoodsType() + "-" + ocShoppingGoodsReDomain.getMemberCode() + "-" + ocShoppingGoodsReDomain.getChannelCode() + "-" + ocShoppingGoodsReDomain.getMemberBcode() + "-"
					+ ocShoppingGoodsReDomain.getTenantCode();
			// packKey is built from the same five fields as key, so each shop entry ends up with
			// exactly one package entry, and both maps hold matching keys.
			packKey = ocShoppingGoodsReDomain.getGoodsType() + "-" + ocShoppingGoodsReDomain.getMemberCode() + "-" + ocShoppingGoodsReDomain.getChannelCode() + "-" + ocShoppingGoodsReDomain.getMemberBcode() + "-"
					+ ocShoppingGoodsReDomain.getTenantCode();
			// The computed keys overwrite the line's stored shoppingCode and shoppingpackgeCode,
			// so later steps see group keys rather than stored codes.
			ocShoppingGoodsReDomain.setShoppingCode(key);
			ocShoppingGoodsReDomain.setShoppingpackgeCode(packKey);
			OcShoppingReDomain ocShoppingReDomain = shoppingMap.get(key);
			// First line of a shop: copy its fields, then seed the sums. For example, 2 units at
			// nprice 10.00 and refrice 12.00 give goodsMoney 20.00 and pricesetRefrice 24.00.
			if (null == ocShoppingReDomain) {
				ocShoppingReDomain = new OcShoppingReDomain();
				try {
					BeanUtils.copyAllPropertys(ocShoppingReDomain, ocShoppingGoodsReDomain);
				} catch (Exception e) {
					this.logger.error("queryShoppingPage.copy ocShoppingReDomain ", e);
				}
				ocShoppingReDomain.setShoppingCamount(ocShoppingGoodsReDomain.getGoodsCamount());
				ocShoppingReDomain.setShoppingCweight(ocShoppingGoodsReDomain.getGoodsCweight());
				// Null prices are replaced by zero on the line itself, not just in the sum, so
				// later readers of the line also see 0.
				if (null == ocShoppingGoodsReDomain.getPricesetNprice()) {
					ocShoppingGoodsReDomain.setPricesetNprice(new BigDecimal("0"));
				}
				ocShoppingReDomain.setGoodsMoney(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice()));
				if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
					ocShoppingGoodsReDomain.setPricesetRefrice(new BigDecimal("0"));
				}
				ocShoppingReDomain.setPricesetRefrice(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice()));
				// Shops are listed in first-seen order, which becomes the order of the returned
				// list.
				ocShoppingReDomainList.add(ocShoppingReDomain);
				ocShoppingReDomain.setShoppingCode(key);
				shoppingMap.put(key, ocShoppingReDomain);
			} else {
				if (null == ocShoppingGoodsReDomain.getPricesetNprice()) {
					ocShoppingGoodsReDomain.setPricesetNprice(new BigDecimal("0"));
				}
				if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
					ocShoppingGoodsReDomain.setPricesetRefrice(new BigDecimal("0"));
				}
				ocShoppingReDomain.setShoppingCamount(ocShoppingReDomain.getShoppingCamount().add(ocShoppingGoodsReDomain.getGoodsCamount()));
				ocShoppingReDomain.setShoppingCweight(ocShoppingReDomain.getShoppingCweight().add(ocShoppingGoodsReDomain.getGoodsCweight()));
				ocShoppingReDomain.setGoodsMoney(ocShoppingReDomain.getGoodsMoney().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice())));
				ocShoppingReDomain.setPricesetRefrice(ocShoppingReDomain.getPricesetRefrice().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice())));
			}
			// The package list is created on the shop when missing, so a shop copied from a line
			// with no list still gets one to append to.
			OcShoppingpackgeDomain ocShoppingpackgeDomain = shoppingpackageMap.get(packKey);
			List<OcShoppingpackgeDomain> shoppingpackageList = ocShoppingReDomain.getShoppingpackageList();
			if (null == shoppingpackageList) {
				shoppingpackageList = new ArrayList<>();
				ocShoppingReDomain.setShoppingpackageList(shoppingpackageList);
			}
			// New package: seeded the same way as the shop, with goodsNum and goodsWeight in place
			// of shoppingCamount and shoppingCweight.
			if (null == ocShoppingpackgeDomain) {
				// setPackKey
				ocShoppingpackgeDomain = new OcShoppingpackgeDomain();
				ocShoppingpackgeDomain.setShoppingpackgeCode(packKey);

				try {
					BeanUtils.copyAllPropertys(ocShoppingpackgeDomain, ocShoppingGoodsReDomain);
				} catch (Exception e) {
					this.logger.error("queryShoppingPage.copy ocShoppingpackgeDomain ", e);
				}
				ocShoppingpackgeDomain.setShoppingpackgeCode(packKey);
				ocShoppingpackgeDomain.setGoodsNum(ocShoppingGoodsReDomain.getGoodsCamount());
				ocShoppingpackgeDomain.setGoodsWeight(ocShoppingGoodsReDomain.getGoodsCweight());
				if (null == ocShoppingGoodsReDomain.getPricesetNprice()) {
					ocShoppingGoodsReDomain.setPricesetNprice(new BigDecimal("0"));
				}
				ocShoppingpackgeDomain.setGoodsMoney(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice()));
				if (null == ocShoppingGoodsReDomain.getPricesetRefrice()) {
					ocShoppingGoodsReDomain.setPricesetRefrice(new BigDecimal("0"));
				}
				ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice()));
				shoppingpackageList.add(ocShoppingpackgeDomain);
				// The line starts the package's goods list unless the property copy above already
				// left a non-empty list there.
				if (ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
					List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<>();
					shoppingGoodsList.add(ocShoppingGoodsReDomain);
					ocShoppingpackgeDomain.setShoppingGoodsList(shoppingGoodsList);
				}
				shoppingpackageMap.put(packKey, ocShoppingpackgeDomain);

			} else {
				// Existing package: sums grow as they do for the shop, and the line is appended to
				// the goods list, which is created if still empty.
				ocShoppingpackgeDomain.setGoodsNum(ocShoppingpackgeDomain.getGoodsNum().add(ocShoppingGoodsReDomain.getGoodsCamount()));
				ocShoppingpackgeDomain.setGoodsWeight(ocShoppingpackgeDomain.getGoodsWeight().add(ocShoppingGoodsReDomain.getGoodsCweight()));
				ocShoppingpackgeDomain.setGoodsMoney(ocShoppingpackgeDomain.getGoodsMoney().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetNprice())));
				ocShoppingpackgeDomain.setPricesetRefrice(ocShoppingpackgeDomain.getPricesetRefrice().add(ocShoppingGoodsReDomain.getGoodsCamount().multiply(ocShoppingGoodsReDomain.getPricesetRefrice())));
				if (ListUtil.isEmpty(ocShoppingpackgeDomain.getShoppingGoodsList())) {
					List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<>();
					shoppingGoodsList.add(ocShoppingGoodsReDomain);
					ocShoppingpackgeDomain.setShoppingGoodsList(shoppingGoodsList);
				} else {
					List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
					shoppingGoodsList.add(ocShoppingGoodsReDomain);
				}

			}

		}
		// Only the list is set on the result; no total is filled in.
		SupQueryResult<OcShoppingReDomain> rqlist = new SupQueryResult<OcShoppingReDomain>();
		rqlist.setList(ocShoppingReDomainList);
		return rqlist;
	}

	/**
	 * Full cart read for the session user, or for memberBcode when given. It takes grouped lines
	 * from queryShoppingPage and applies member prices per package. Then, unless the user's
	 * quality type is the direct-store name, it runs the promotion pass when checkPm accepts the
	 * settings for the first shop's shoppingType. Finally it computes totals through
	 * makeOcShoppingReDomain. Each stage's duration is logged at debug level, and null is returned
	 * for a missing session or an empty cart.
	 */
	private SupQueryResult<OcShoppingReDomain> queryShopping(HttpServletRequest request, Map<String, Object> param, String memberBcode) {
		long startTime = System.currentTimeMillis();
		this.logger.debug("查询购物车开始");
		String tenantCode = this.getTenantCode(request);
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			// 记录日志
			this.logger.error(CODE + ".queryShopping.UserSession", "UserSession is null");
			return null;
		}
		// The rebuilt session keeps the operator's userCode but carries the member's userPcode,
		// company name and group, so prices and promotions below are computed for that member. It
		// is null when the member cannot be found.
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
		}

		long endTime = System.currentTimeMillis();
		this.logger.debug("购物车查询1阶段时间：" + (endTime - startTime) + "ms");
		HashMap<String, String> fcodeMap = new HashMap<String, String>();
		SupQueryResult<OcShoppingReDomain> ocShoppingReDomainSupQueryResult = queryShoppingPage(param, fcodeMap,request);
		if (null == ocShoppingReDomainSupQueryResult || ListUtil.isEmpty(ocShoppingReDomainSupQueryResult.getList())) {
			this.logger.error(CODE + ".queryShopping.", "ocShoppingReDomainSupQueryResult is null" + param);
			return null;
		}

		long end2Time = System.currentTimeMillis();
		this.logger.debug("购物车查询2阶段时间 ocShoppingService.queryShoppingPage ：" + (end2Time - endTime) + "ms");

		// Replaces each package's goods list with member-priced copies before promotions run, so
		// the promotion check sees those prices.
		for (OcShoppingReDomain ocShoppingReDomain : ocShoppingReDomainSupQueryResult.getRows()) {
			for (OcShoppingpackgeDomain shoppingpackage : ocShoppingReDomain.getShoppingpackageList()) {
				makeShowShoppingDomainList(shoppingpackage, userSession);
			}
		}
		long end3Time = System.currentTimeMillis();
		this.logger.debug("购物车查询3阶段时间(显示价格)：" + (end3Time - end2Time) + "ms");

		// Settings are read for the first shop's shoppingType only, and the resulting decision
		// applies to every shop in the result.
		TypeBean typeBean = ocShoppingService.getOcSetting(ocShoppingReDomainSupQueryResult.getList().get(0).getShoppingType(), tenantCode);
		long end4Time = System.currentTimeMillis();
		this.logger.debug("购物车查询4阶段时间(ocShoppingService.getOcSetting)：" + (end4Time - end3Time) + "ms");
		// Direct-store users, matched on the exact quality type name, skip both the promotion
		// check and the deposit totals computed inside it. Their carts still get member prices and
		// the final sums.
		List<OcShoppingReDomain> ocShoppingReDomainList = ocShoppingReDomainSupQueryResult.getRows();
		// 直营店不参与营销
		if (StringUtils.isNotBlank(userSession.getQualityQtypeName()) && "直营店".equals(userSession.getQualityQtypeName())) {
			this.logger.info("直营店不参与营销", userSession.getUserPcode());
		} else {

			// checkPm decides from the type settings whether promotions apply to this cart type at
			// all; when it returns false, the list keeps member prices only.
			if (ocShoppingService.checkPm(typeBean)) {
				// contractPmode is read from the request parameter map; a missing key gives null.
				PmCheckBean pmCheckBean = getPmCheckBean(request, userSession, (String) param.get("contractPmode"));
				// 获取营销的渠道
				String flagStr = SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode() + "-" + "price_check" + "-" + "price_check");
				// When the tenant's price_check flag is set and the first shop has a channel, the
				// check is pinned to that channel and setCheckBargain("1") is turned on. Otherwise
				// the channel taken from the request stays.
				if (StringUtils.isNotBlank(flagStr) && ListUtil.isNotEmpty(ocShoppingReDomainList) && StringUtils.isNotBlank(ocShoppingReDomainList.get(0).getChannelCode())) {
					pmCheckBean.setChannelCode(ocShoppingReDomainList.get(0).getChannelCode());
					pmCheckBean.setCheckBargain("1");
				}
				logger.error(CODE + ".ocShoppingReDomainList-5", "ocShoppingReDomainList" + JsonUtil.buildNormalBinder().toJson(ocShoppingReDomainList) + "pmCheckBean" + JsonUtil.buildNormalBinder().toJson(pmCheckBean));

				// The list returned by the service is the one the deposit loop walks and the one
				// written back to the result rows at the end of this branch.
				ocShoppingReDomainList = ocShoppingService.checkPromotionForShoppingList(ocShoppingReDomainList, pmCheckBean);
				if (ListUtil.isNotEmpty(ocShoppingReDomainList)) {
					for (OcShoppingReDomain ocShoppingReDomain : ocShoppingReDomainList) {
						// depositTotal per shop is the sum of depositNprice over counted lines,
						// with null prices taken as zero; counted lines at 5.00 and 7.50 give
						// 12.50.
						BigDecimal depositTotal = BigDecimal.ZERO;
						List<OcShoppingpackgeDomain> shoppingpackageList = ocShoppingReDomain.getShoppingpackageList();
						if (ListUtil.isNotEmpty(shoppingpackageList)) {

							for (OcShoppingpackgeDomain ocShoppingpackgeDomain : shoppingpackageList) {
								List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackgeDomain.getShoppingGoodsList();
								if (ListUtil.isNotEmpty(shoppingGoodsList)) {
									for (OcShoppingGoodsDomain shoppingGoodsDomain : shoppingGoodsList) {
										// Only lines whose shoppingGoodsCheck is exactly 0 add to
										// the deposit.
										if (0 == shoppingGoodsDomain.getShoppingGoodsCheck()) {
											BigDecimal depositNprice = null != shoppingGoodsDomain.getDepositNprice() ? shoppingGoodsDomain.getDepositNprice() : BigDecimal.ZERO;
											depositTotal = depositTotal.add(depositNprice);
										}
									}
								}
							}
						}
						ocShoppingReDomain.setDepositTotal(depositTotal);

					}
				}

				logger.debug(CODE + ".ocShoppingReDomainList.ocShoppingReDomainList", "ocShoppingReDomainList" + JsonUtil.buildNormalBinder().toJson(ocShoppingReDomainList));
				ocShoppingReDomainSupQueryResult.setRows(ocShoppingReDomainList);
			}
		}
		// Totals are computed last, after any promotion changes, by makeOcShoppingReDomain on the
		// rows. The order matters because that step reads the prices left by the earlier stages.
		long end5Time = System.currentTimeMillis();
		this.logger.debug("购物车查询5阶段时间(ocShoppingService.checkPm(typeBean) 营销活动配置)：" + (end5Time - end4Time) + "ms");
		// 汇总价格
		makeOcShoppingReDomain(ocShoppingReDomainSupQueryResult.getRows(), userSession);
		long end6Time = System.currentTimeMillis();
		this.logger.debug("购物车查询6阶段时间(makeOcShoppingReDomain 价格组汇总价格)：" + (end6Time - end5Time) + "ms");
		logger.debug("购物车查询总耗时" + (end6Time - startTime) + "ms");
		return ocShoppingReDomainSupQueryResult;
	}

	/**
	 * Sets the package's deposit rate, which is later applied as a percentage of its sumMoney. It
	 * reads the package's promotion. With promotionMoling 1 and a promotionPamt present, the rate
	 * is promotionPamt, replaced by the buyer's own promotionProValue1 when a userinfoCode row
	 * exists for the session's userPcode. In every other case the rate is 0. Null inputs or an
	 * unknown promotion return without setting deposit, which leaves it as it was.
	 */
	private void getdDposit(OcShoppingpackgeDomain ocShoppingpackgeDomain, UserSession userSession) {
		BigDecimal deposit = BigDecimal.ZERO;
		if (null == ocShoppingpackgeDomain || null == userSession) {
			logger.error(CODE + ".getdDposit", "isnull");
			return;
		}
		PmPromotionReDomain promotionByCode = pmPromotionService.getPromotionByCode(ocShoppingpackgeDomain.getTenantCode(), ocShoppingpackgeDomain.getPromotionCode());
		if (null == promotionByCode) {
			logger.error(CODE + "getdDposit", "ocShoppingpackgeDomain" + JsonUtil.buildNormalBinder().toJson(ocShoppingpackgeDomain));
			return;
		}
		// promotionNcode is copied onto the package whenever the promotion has one, whether or not
		// a deposit applies.
		if (null != promotionByCode.getPromotionNcode()) {
			ocShoppingpackgeDomain.setPromotionNcode(promotionByCode.getPromotionNcode());
		}
		// promotionMoling must be exactly 1 and promotionPamt present. Any other case falls
		// through with deposit still 0, which is stored and later gives a depositTotal of 0.
		if (null != promotionByCode.getPromotionMoling() && 1 == promotionByCode.getPromotionMoling() && null != promotionByCode.getPromotionPamt()) {
			deposit = promotionByCode.getPromotionPamt();

			// The per-user override is a promotion property row matched on promotion code, column
			// userinfoCode, and value equal to the buyer's userPcode; the first row wins.
			Map<String, Object> map = new HashMap<>();
			map.put("tenantCode", promotionByCode.getTenantCode());
			map.put("promotionCode", promotionByCode.getPromotionCode());
			map.put("promotionProCol", "userinfoCode");
			map.put("promotionProValue", userSession.getUserPcode());
			SupQueryResult<PmPromotionProReDomain> pmPromotionProReDomainSupQueryResult = pmPromotionProService.queryPromotionProPage(map);
			if (ListUtil.isNotEmpty(pmPromotionProReDomainSupQueryResult.getList())) {
				PmPromotionProReDomain pmPromotionProReDomain = pmPromotionProReDomainSupQueryResult.getList().get(0);
				// promotionProValue1 is parsed with new BigDecimal, so a non-numeric value throws
				// NumberFormatException out of this method.
				if (null != pmPromotionProReDomain.getPromotionProValue1()) {
					deposit = new BigDecimal(pmPromotionProReDomain.getPromotionProValue1());
				}
			}
		}

		ocShoppingpackgeDomain.setDeposit(deposit);
	}

	/**
	 * Final pass over shops and packages. For shoppingType "80" the deposit rate is fetched first,
	 * then makeShoppingDomainList computes sums, discounts and deposit totals. The deposit must be
	 * set before that call because the sums step reads it.
	 */
	private void makeOcShoppingReDomain(List<OcShoppingReDomain> ocShoppingReDomainList, UserSession userSession) {
		logger.debug(CODE + ".makeOcShoppingReDomain.makeOcShoppingReDomain", JsonUtil.buildNonDefaultBinder().toJson(ocShoppingReDomainList));
		for (OcShoppingReDomain ocShoppingReDomain : ocShoppingReDomainList) {
			for (OcShoppingpackgeDomain shoppingpackage : ocShoppingReDomain.getShoppingpackageList()) {

				if ("80".equals(ocShoppingReDomain.getShoppingType())) {
					getdDposit(shoppingpackage, userSession);
				}
				makeShoppingDomainList(shoppingpackage, userSession);

			}
		}
	}

	/**
	 * Applies member prices by round-tripping the package's lines through JSON: the lines become
	 * maps, the resource service prices them for the session user, channel and tenant, and the
	 * maps are read back as OcShoppingGoodsDomain. On an empty service result the old list stays.
	 * Otherwise the package holds new objects, so earlier references to the old line objects no
	 * longer point into the package.
	 */
	private void makeShowShoppingDomainList(OcShoppingpackgeDomain shoppingpackage, UserSession userSession) {
		List<Map<String, Object>> objmapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(shoppingpackage.getShoppingGoodsList()), Object.class);
		List<Map<String, Object>> list = rsResourceGoodsService.getShoppGoodMemPriceReBean(objmapList, userSession, shoppingpackage.getChannelCode(), shoppingpackage.getTenantCode());
		if (ListUtil.isEmpty(list))
			return;
		List<OcShoppingGoodsDomain> rsShoppingDomainList = JsonUtil.buildNormalBinder().getJsonToList(JsonUtil.buildNormalBinder().toJson(list), OcShoppingGoodsDomain.class);
		if (ListUtil.isNotEmpty(rsShoppingDomainList)) {
			shoppingpackage.setShoppingGoodsList(rsShoppingDomainList);
		}
	}

	/**
	 * Recomputes a package's sumMoney, sumNum, sumWeight and sumRefMoney from lines whose
	 * shoppingGoodsCheck is null or 0, and fills per-line limits and goodsAhnum. When the
	 * price_check flag is set, it spreads promotion discounts over lines as pricesetNpriceNew, and
	 * finally it derives depositTotal from the deposit rate. Sums are reset to zero first, so
	 * repeated calls start from zero instead of adding to old totals.
	 */
	private void makeShoppingDomainList(OcShoppingpackgeDomain shoppingpackage, UserSession userSession) {
		shoppingpackage.setSumMoney(BigDecimal.ZERO);
		shoppingpackage.setSumNum(BigDecimal.ZERO);
		shoppingpackage.setSumWeight(BigDecimal.ZERO);
		shoppingpackage.setSumRefMoney(BigDecimal.ZERO);
		// Line-level SKU data is filled by the service before any price or amount is read here.
		rsSkuOneService.makeShoppingSkuOne(shoppingpackage.getShoppingGoodsList(), userSession);
		HashMap<String, List<OcShoppingGoodsDomain>> pmOcShoppingGoods = new HashMap<String, List<OcShoppingGoodsDomain>>();
		// 获取营销的渠道
		String flagStr = SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode() + "-" + "price_check" + "-" + "price_check");
		for (OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingpackage.getShoppingGoodsList()) {
			// Nulls in amount, weight and both prices become zero on the line, so the arithmetic
			// below and later readers see zeros; goodsOriginalPrice defaults to the current
			// pricesetNprice.
			if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
				ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
				ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
				ocShoppingGoodsDomain.setPricesetNprice(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
				ocShoppingGoodsDomain.setPricesetRefrice(BigDecimal.ZERO);
			}
			if (null == ocShoppingGoodsDomain.getGoodsOriginalPrice()) {
				ocShoppingGoodsDomain.setGoodsOriginalPrice(ocShoppingGoodsDomain.getPricesetNprice());
			}
			// 不选中不计算
			if (null == ocShoppingGoodsDomain.getShoppingGoodsCheck() || 0 == ocShoppingGoodsDomain.getShoppingGoodsCheck()) {
				// For example, 3 units at 4.00 with refrice 5.00 and weight 1.2 add 12.00 to
				// sumMoney, 3 to sumNum, 1.2 to sumWeight and 15.00 to sumRefMoney.
				shoppingpackage.setSumMoney(shoppingpackage.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

				shoppingpackage.setSumNum(shoppingpackage.getSumNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
				shoppingpackage.setSumWeight(shoppingpackage.getSumWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
				shoppingpackage.setSumRefMoney(shoppingpackage.getSumRefMoney().add(ocShoppingGoodsDomain.getPricesetRefrice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));

				// 限购数量获取
				String check = "";
				// The tenant's check/check flag turns on limit handling. When the flag is unset,
				// goodsTopweight and promotion-specific values are left as they were.
				check = getCheck(ocShoppingGoodsDomain.getTenantCode(), "check", "check");
				if (StringUtils.isNotBlank(check)) {
					// goodsTopweight receives the sale quota count from getSalequota, which is 0
					// when no quota list applies. getOcShoppingGoodsDomain may then overwrite it
					// with a promotion limit.
					ocShoppingGoodsDomain.setGoodsTopweight(getSalequota(ocShoppingGoodsDomain, userSession));
					boolean falg = false;
					// falg records that the running sumMoney is still zero, for example when the
					// first counted line has price 0. In that case the price set by
					// getOcShoppingGoodsDomain is added once more, so a 0-priced line of 2 units
					// that gets promotion price 8.00 contributes 16.00.
					if (null == ocShoppingGoodsDomain.getPricesetNprice() || shoppingpackage.getSumMoney().compareTo(BigDecimal.ZERO) == 0) {
						falg = true;
					}
					getOcShoppingGoodsDomain(ocShoppingGoodsDomain, shoppingpackage);
					if (falg) {
						shoppingpackage.setSumMoney(shoppingpackage.getSumMoney().add(ocShoppingGoodsDomain.getPricesetNprice().multiply(ocShoppingGoodsDomain.getGoodsCamount())));
					}
				}
				logger.debug("checkStSalequota.购物车结束=====" + shoppingpackage.getSumMoney(), JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));

			}
			// A positive result replaces any goodsAhnum set by the promotion step above; a null or
			// zero result keeps it. This runs for every line, counted or not.
			BigDecimal skuOneNum = getSkuOneNum(ocShoppingGoodsDomain, userSession); // 箱包数
			if (null != skuOneNum && skuOneNum.compareTo(BigDecimal.ZERO) > 0) {
				ocShoppingGoodsDomain.setGoodsAhnum(skuOneNum);
			}
			// Counted lines with a promotion code are grouped by that code, but only when the
			// price_check flag is set; lines with shoppingGoodsPm P1 and P2 form two groups.
			if (StringUtils.isNotBlank(ocShoppingGoodsDomain.getShoppingGoodsPm()) && StringUtils.isNotBlank(flagStr) && (null == ocShoppingGoodsDomain.getShoppingGoodsCheck() || 0 == ocShoppingGoodsDomain.getShoppingGoodsCheck())) {
				logger.debug("checckPmprice=====11111111111111111");
				List<OcShoppingGoodsDomain> ocShoppingGoodsDomains = pmOcShoppingGoods.get(ocShoppingGoodsDomain.getShoppingGoodsPm());
				if (null == ocShoppingGoodsDomains) {
					ocShoppingGoodsDomains = new ArrayList<OcShoppingGoodsDomain>();
					ocShoppingGoodsDomains.add(ocShoppingGoodsDomain);
					pmOcShoppingGoods.put(ocShoppingGoodsDomain.getShoppingGoodsPm(), ocShoppingGoodsDomains);
				} else {
					ocShoppingGoodsDomains.add(ocShoppingGoodsDomain);
				}
			}
		}
		// 折扣价格计算
		if (!MapUtil.isEmpty(pmOcShoppingGoods) && ListUtil.isNotEmpty(shoppingpackage.getPmCalcBeanList())) { // 默认都按照比例分摊
			// Spreads each qualifying promotion's disMoney over its group in proportion to line
			// value. pmCalcBean entries whose pbCode is neither "0002" nor "0006", whose group is
			// empty, or whose disMoney is 0 are skipped. getPbCode must be non-null, because
			// equals is called on it directly.
			logger.debug("checckPmprice.=====222222222", JsonUtil.buildNormalBinder().toJson(pmOcShoppingGoods));
			HashMap<String, BigDecimal> goodsNpriceMap = new HashMap<String, BigDecimal>();
			for (PmCalcBean pmCalcBean : shoppingpackage.getPmCalcBeanList()) {
				logger.debug("checckPmprice.=====3333333333", JsonUtil.buildNormalBinder().toJson(pmCalcBean));
				if (!pmCalcBean.getPbCode().equals("0002") && !pmCalcBean.getPbCode().equals("0006")) {
					continue;
				}
				// Groups are found by the calculation's promotionCode, which has to match the
				// lines' shoppingGoodsPm values used as group keys.
				List<OcShoppingGoodsDomain> ocShoppingGoodsDomains = pmOcShoppingGoods.get(pmCalcBean.getPromotionCode());
				if (ListUtil.isEmpty(ocShoppingGoodsDomains)) {
					continue;
				}
				logger.debug("checckPmprice.=====444444444", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomains));
				BigDecimal goodsNewPrice = BigDecimal.ZERO;
				BigDecimal sumgoodsPmoney = BigDecimal.ZERO;
				BigDecimal goodsMoney = BigDecimal.ZERO;
				BigDecimal goodsPmoney = BigDecimal.ZERO;
				BigDecimal sumMoney = pmCalcBean.getSumMoney();
				BigDecimal disMoney = pmCalcBean.getDisMoney();
				if (disMoney.compareTo(BigDecimal.ZERO) == 0) {
					continue;
				}
				for (int i = 0; i < ocShoppingGoodsDomains.size(); i++) {
					OcShoppingGoodsDomain ocShoppingGoodsDomain = ocShoppingGoodsDomains.get(i);
					// Worked case: sumMoney 100, disMoney 10, line A is 3 × 20.00 and line B is 4
					// × 10.00. A's share is 60/100 = 0.6 times 10, which is 6.00, so A pays 54.00
					// and its unit price is 18.00.
					goodsMoney = ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice());
					// goodsNewPrice holds the line's share of disMoney: the line value over
					// sumMoney to 8 places, times disMoney, rounded half-up to 2 places. sumMoney
					// comes from pmCalcBean and must be non-zero, or divide throws
					// ArithmeticException.
					goodsNewPrice = goodsMoney.divide(sumMoney, 8, BigDecimal.ROUND_HALF_UP).multiply(disMoney).setScale(2, BigDecimal.ROUND_HALF_UP);
					goodsPmoney = goodsMoney.subtract(goodsNewPrice).setScale(2, BigDecimal.ROUND_HALF_UP);
					// The last line takes the remainder, so the group totals exactly sumMoney
					// minus disMoney: for B that is 100 - 10 - 54 = 36.00, a unit price of 9.00. A
					// negative remainder is clamped to 0, and a zero unit price is not applied
					// below.
					if (i + 1 == ocShoppingGoodsDomains.size()) {
						goodsPmoney = sumMoney.subtract(disMoney).subtract(sumgoodsPmoney);
						if (goodsPmoney.compareTo(BigDecimal.ZERO) <= 0) {
							goodsPmoney = BigDecimal.ZERO;
						}
					} else {
						sumgoodsPmoney = sumgoodsPmoney.add(goodsPmoney);
					}
					// The unit price is the line's payable amount divided by its amount to 2
					// places, keyed by skuNo-shoppingGoodsPm; a zero goodsCamount makes divide
					// throw. Two lines with the same skuNo and promotion share one key, and the
					// later overwrites the earlier.
					goodsNpriceMap.put(ocShoppingGoodsDomain.getSkuNo() + "-" + ocShoppingGoodsDomain.getShoppingGoodsPm(), goodsPmoney.divide(ocShoppingGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));

				}
			}
			// Only positive unit prices are written to pricesetNpriceNew; pricesetNprice and the
			// package sums keep the undiscounted values.
			if (!MapUtil.isEmpty(goodsNpriceMap)) {
				for (OcShoppingGoodsDomain ocShoppingGoodsDomain : shoppingpackage.getShoppingGoodsList()) {
					BigDecimal bigDecimal = goodsNpriceMap.get(ocShoppingGoodsDomain.getSkuNo() + "-" + ocShoppingGoodsDomain.getShoppingGoodsPm());
					if (null != bigDecimal && bigDecimal.compareTo(BigDecimal.ZERO) > 0) {
						ocShoppingGoodsDomain.setPricesetNpriceNew(bigDecimal);
					}
				}
			}
		}
		// 如果购物车上有折扣，
		if (null != shoppingpackage.getDeposit()) {
			// The deposit total is sumMoney times the rate over 100; sumMoney 200.00 at rate 15
			// gives 30.00. When deposit is null, because getdDposit did not run or returned before
			// setting it, this step is skipped.
			BigDecimal sumMoney = shoppingpackage.getSumMoney();
			if (null != sumMoney) {
				sumMoney = sumMoney.multiply(shoppingpackage.getDeposit()); // 计算该套装可抵扣余额
				sumMoney = sumMoney.divide(new BigDecimal("100"));
				shoppingpackage.setDepositTotal(sumMoney);
			}
		}
	}

	/**
	 * 根据标示代码查询其中的值
	 * 
	 * @param tenantCode
	 *            - 租户编号
	 * @param flagSettingType
	 *            - 标示类型（同一个租户之下不能重复）
	 * @param flagSettingCode
	 *            -设置代码（同租户之下的这一标示类型不能重复） - 确定范围为一个标示
	 * @return
	 */
	public static String getCheck(String tenantCode, String flagSettingType, String flagSettingCode) {
		// Reads one flag setting from the DdFalgSetting-key map under the field
		// "tenant-type-code"; tenant T1 with check/check reads "T1-check-check". Blank arguments
		// give null without a lookup, and the caller in makeShoppingDomainList treats a blank
		// result as the flag being off.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}

	/**
	 * Overrides a line's limits and price from the package's promotion when pbCode is "0024" or
	 * "0022". Both branches need the promotion in the pm-promotion cache under
	 * promotionCode-tenantCode. They match range rows whose rangeCode equals the line's skuNo, and
	 * the last matching row wins. Any other pbCode leaves the line unchanged.
	 */
	public void getOcShoppingGoodsDomain(OcShoppingGoodsDomain ocShoppingGoodsDomain, OcShoppingpackgeDomain shoppingpackage) {
		if (null == ocShoppingGoodsDomain || null == shoppingpackage) {
			return;
		}
		// The whole body runs inside one try block. Any exception, including a
		// NullPointerException from a null pbCode or rangeCode, is logged, and the line keeps
		// whatever fields were already set.
		try {
			// Branch "0024": goodsMinnum, goodsAhnum, goodsSupplynum and pricesetNprice come from
			// the range row when present, and goodsTopnum from couponOnceAnums (0 when null).
			// goodsTopweight is null when discountAmount is 0; otherwise it is discountAmount
			// minus couponOnceAnums, so 10 and 3 give 7.
			if (null != shoppingpackage && shoppingpackage.getPbCode().equals("0024")) {
				String cacheKey = shoppingpackage.getPromotionCode() + "-" + ocShoppingGoodsDomain.getTenantCode();
				// 获取营销缓存数据
				PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
				logger.debug(CODE + ".getOcShoppingGoodsDomain" + cacheKey);

				if (null == pmPromotionInDomain) {
					logger.error(CODE + "getOcShoppingGoodsDomain.pmPromotionInDomain", cacheKey);
					return;
				}
				Map<String, Object> map = new HashMap<String, Object>();
				map.put("tenantCode", pmPromotionInDomain.getTenantCode());
				map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
				// Range rows are fetched from the service on every call, one query per line,
				// rather than from the cache.
				SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainSupQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
				if (ListUtil.isNotEmpty(pmPromotionRangelistReDomainSupQueryResult.getList())) {
					for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangelistReDomainSupQueryResult.getList()) {
						if (pmPromotionRangelistDomain.getRangeCode().equals(ocShoppingGoodsDomain.getSkuNo())) {
							if (null != pmPromotionRangelistDomain.getGoodsMinnum()) {
								ocShoppingGoodsDomain.setGoodsMinnum(pmPromotionRangelistDomain.getGoodsMinnum());
							}
							if (null != pmPromotionRangelistDomain.getGoodsNum1()) {
								ocShoppingGoodsDomain.setGoodsAhnum(pmPromotionRangelistDomain.getGoodsNum1());
							}
							if (null != pmPromotionRangelistDomain.getCouponOnceNums()) {
								ocShoppingGoodsDomain.setGoodsSupplynum(new BigDecimal(pmPromotionRangelistDomain.getCouponOnceNums()));
							}
							if (null != pmPromotionRangelistDomain.getDiscountAmount1()) {
								ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1());
							}
							if (null == pmPromotionRangelistDomain.getCouponOnceAnums()) {
								pmPromotionRangelistDomain.setCouponOnceAnums(0);
							}
							if (null != pmPromotionRangelistDomain.getCouponOnceAnums()) {
								ocShoppingGoodsDomain.setGoodsTopnum(new BigDecimal(pmPromotionRangelistDomain.getCouponOnceAnums()));
							}
							if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 == pmPromotionRangelistDomain.getDiscountAmount()) {
								ocShoppingGoodsDomain.setGoodsTopweight(null);
							}
							if (null != pmPromotionRangelistDomain.getDiscountAmount() && 0 != pmPromotionRangelistDomain.getDiscountAmount()) {
								Integer sum = pmPromotionRangelistDomain.getDiscountAmount() - pmPromotionRangelistDomain.getCouponOnceAnums();

								ocShoppingGoodsDomain.setGoodsTopweight(new BigDecimal(sum));
							}
						}
					}
				}
			}
			// Branch "0022" also needs a per-buyer entry under the same key plus "-pmBean";
			// without it nothing changes. The buyer's used count comes from a remote map keyed by
			// promotionCode-targetCode with field memberBcode, and is 0 when blank. A non-numeric
			// count throws into the catch.
			if (null != shoppingpackage && shoppingpackage.getPbCode().equals("0022")) {
				String cacheKey = shoppingpackage.getPromotionCode() + "-" + ocShoppingGoodsDomain.getTenantCode();
				// 获取营销缓存数据
				PmPromotionInDomain pmPromotionInDomain = DisUtil.getMapJson("pm-promotion", cacheKey, PmPromotionInDomain.class);
				logger.debug(CODE + ".getOcShoppingGoodsDomain1" + cacheKey);
				if (null == pmPromotionInDomain) {
					logger.debug(CODE + "getOcShoppingGoodsDomain.pmPromotionInDomain1", cacheKey);
					return;
				}
				// 获取营销+用户人缓存数据
				PmPromotionInDomain pmPromotionInDomainNew = DisUtil.getMapJson("pm-promotion", cacheKey + "-" + "pmBean", PmPromotionInDomain.class);
				logger.debug(CODE + ".getOcShoppingGoodsDomain1.pmPromotionInDomain", JsonUtil.buildNormalBinder().toJson(pmPromotionInDomainNew));
				if (null != pmPromotionInDomainNew) {
					PmBean pmBean = pmPromotionInDomainNew.getPmBean();
					if (null == pmBean) {
						pmBean = new PmBean();
					}
					String num = DisUtil.getRemotMap(pmPromotionInDomain.getPromotionCode() + "-" + pmPromotionInDomain.getTargetCode(), ocShoppingGoodsDomain.getMemberBcode());
					if (StringUtils.isNotBlank(num)) {
						pmBean.setUserNum(Integer.valueOf(num)); // 设置用户已使用数量
					} else {
						pmBean.setUserNum(0);
					}
					Map<String, Object> map = new HashMap<String, Object>();
					map.put("tenantCode", pmPromotionInDomain.getTenantCode());
					map.put("promotionCode", pmPromotionInDomain.getPromotionCode());
					SupQueryResult<PmPromotionRangelistReDomain> pmPromotionRangelistReDomainSupQueryResult = pmPromotionRangelistService.queryPromotionRangelistPage(map);
					for (PmPromotionRangelistDomain pmPromotionRangelistDomain : pmPromotionRangelistReDomainSupQueryResult.getList()) {
						// For the matching row, goodsMinnum, goodsAhnum (taken from goodsNum) and
						// pricesetNprice are copied, then null counters default to 0 before
						// goodsTopweight is chosen.
						if (pmPromotionRangelistDomain.getRangeCode().equals(ocShoppingGoodsDomain.getSkuNo())) {
							if (null != pmPromotionRangelistDomain.getGoodsMinnum()) {
								ocShoppingGoodsDomain.setGoodsMinnum(pmPromotionRangelistDomain.getGoodsMinnum());
							}
							if (null != pmPromotionRangelistDomain.getGoodsNum()) {
								ocShoppingGoodsDomain.setGoodsAhnum(pmPromotionRangelistDomain.getGoodsNum());
							}
							if (null != pmPromotionRangelistDomain.getDiscountAmount1()) {
								ocShoppingGoodsDomain.setPricesetNprice(pmPromotionRangelistDomain.getDiscountAmount1()); // 设置折扣
							}
							if (null != pmBean) {
								if (null == pmBean.getCouponOnceNums()) {
									pmBean.setCouponOnceNums(0);
								}
								if (null == pmBean.getCouponOnceNumd()) {
									pmBean.setCouponOnceNumd(0);
								}
								if (null == pmPromotionRangelistDomain.getCouponOnceUnum()) {
									pmPromotionRangelistDomain.setCouponOnceUnum(0);
								}
								if (null == pmBean.getUserNum()) {
									pmBean.setUserNum(0);
								}
								// goodsTopweight depends on discountAmount D and couponOnceUnum U.
								// If D and U are both 0, it is null. If D is 0 and U is non-zero,
								// it is U minus the buyer's used count.
								if (null != pmPromotionRangelistDomain.getDiscountAmount() && pmPromotionRangelistDomain.getDiscountAmount() == 0 && null != pmPromotionRangelistDomain.getCouponOnceUnum()
										&& pmPromotionRangelistDomain.getCouponOnceUnum() == 0) {
									ocShoppingGoodsDomain.setGoodsTopweight(null);
								}
								if (null != pmPromotionRangelistDomain.getDiscountAmount() && pmPromotionRangelistDomain.getDiscountAmount() == 0 && null != pmPromotionRangelistDomain.getCouponOnceUnum()
										&& pmPromotionRangelistDomain.getCouponOnceUnum() != 0) {
									Integer sum = (pmPromotionRangelistDomain.getCouponOnceUnum() - pmBean.getUserNum());

									ocShoppingGoodsDomain.setGoodsTopweight(new BigDecimal(Integer.parseInt(sum.toString())));
								}
								// If D is non-zero and U is 0, goodsTopweight is couponOnceNums
								// minus couponOnceNumd from the cached pmBean. If both are
								// non-zero, it is the smaller of that value and U minus the used
								// count.
								if (null != pmPromotionRangelistDomain.getDiscountAmount() && pmPromotionRangelistDomain.getDiscountAmount() != 0 && null != pmPromotionRangelistDomain.getCouponOnceUnum()
										&& pmPromotionRangelistDomain.getCouponOnceUnum() == 0) {
									Integer sum = (pmBean.getCouponOnceNums() - pmBean.getCouponOnceNumd());

									ocShoppingGoodsDomain.setGoodsTopweight(new BigDecimal(Integer.parseInt(sum.toString())));
								}
								if (null != pmPromotionRangelistDomain.getDiscountAmount() && pmPromotionRangelistDomain.getDiscountAmount() != 0 && null != pmPromotionRangelistDomain.getCouponOnceUnum()
										&& pmPromotionRangelistDomain.getCouponOnceUnum() != 0) {
									Integer sum = (pmBean.getCouponOnceNums() - pmBean.getCouponOnceNumd());
									Integer sum1 = (pmPromotionRangelistDomain.getCouponOnceUnum() - pmBean.getUserNum());
									// Example: couponOnceNums 50, couponOnceNumd 20, U 5 and a
									// used count of 2 give 30 and 3, so goodsTopweight is 3. On a
									// tie the second value is taken, which is equal anyway.
									if (sum < sum1) {
										ocShoppingGoodsDomain.setGoodsTopweight(new BigDecimal(Integer.parseInt(sum.toString())));

									} else {
										ocShoppingGoodsDomain.setGoodsTopweight(new BigDecimal(Integer.parseInt(sum1.toString())));
									}

								}
							}

						}
					}

				}
			}
		} catch (Exception e) {
			logger.error(CODE + "getOcShoppingGoodsDomain.Exception", e);
			return;
		}
	}

	/**
	 * 获取商品箱规
	 * 
	 * @param ocShoppingGoodsDomain
	 */
	public BigDecimal getSkuOneNum(OcShoppingGoodsDomain ocShoppingGoodsDomain, UserSession userSession) {
		// Returns the first skuOne record's skuOneNum for the line's skuNo, goodsNo and tenant,
		// after makeSkuOneDomainList may replace it with the entry chosen for this user. Missing
		// inputs or no record give 0, but a record without a skuOneNum returns null, which is why
		// the caller checks for null.
		BigDecimal goodsAhnum = BigDecimal.ZERO;
		if (null == ocShoppingGoodsDomain || null == userSession) {
			logger.error(CODE + ".getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		List<RsSkuOneDomain> skuOneList = rsSkuOneService.getSkuOne(ocShoppingGoodsDomain.getSkuNo(), ocShoppingGoodsDomain.getGoodsNo(), null, ocShoppingGoodsDomain.getTenantCode());
		logger.debug(CODE + ".getSkuOneNum", JsonUtil.buildNormalBinder().toJson(skuOneList));
		if (ListUtil.isEmpty(skuOneList)) {
			logger.error(CODE + ".skuOneList.getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		RsSkuOneDomain skuOneDomain = skuOneList.get(0);
		makeSkuOneDomainList(skuOneDomain, userSession);
		goodsAhnum = skuOneDomain.getSkuOneNum();
		return goodsAhnum;
	}

	/**
	 * When the record has per-user list entries, checkSkuOne picks one for the session, and that
	 * entry's non-null skuOneNum replaces the record's own. With no entries, no pick, or a null
	 * number, the record keeps its value. The record is changed in place.
	 */
	private void makeSkuOneDomainList(RsSkuOneDomain skuOneDomain, UserSession userSession) {
		// 过滤
		if (ListUtil.isNotEmpty(skuOneDomain.getRsSkuOnelistDomainList())) {
			RsSkuOnelistDomain rsSkuOnelistDomain = rsSkuOneService.checkSkuOne(skuOneDomain.getRsSkuOnelistDomainList(), userSession);
			logger.debug(CODE + ".skuOneList.makeSkuOneDomainList", JsonUtil.buildNormalBinder().toJson(rsSkuOnelistDomain));
			if (null != rsSkuOnelistDomain && null != rsSkuOnelistDomain.getSkuOneNum()) {

				skuOneDomain.setSkuOneNum(rsSkuOnelistDomain.getSkuOneNum());
			}
		}
	}

	/**
	 * Returns the sale quota count for one cart line. A single-goods SalequotaGoods is sent to
	 * checkSalequota with quotaflag true and the line's memberBcode, or the session's userPcode
	 * when that is blank. When the reply names a quota list, that list's salequotaNums is
	 * returned; otherwise the result is 0.
	 */
	public BigDecimal getSalequota(OcShoppingGoodsDomain ocShoppingGoodsDomain, UserSession userSession) {
		BigDecimal goodsTopnum = BigDecimal.ZERO;
		if (null == ocShoppingGoodsDomain || null == userSession) {
			logger.error(CODE + ".getSalequota", "isnull");
			return goodsTopnum;
		}

		SalequotaGoods salequotaGoods = new SalequotaGoods();
		salequotaGoods.setMemberBcode(ocShoppingGoodsDomain.getMemberBcode());
		if (StringUtils.isBlank(ocShoppingGoodsDomain.getMemberBcode())) {
			salequotaGoods.setMemberBcode(userSession.getUserPcode());
		}
		salequotaGoods.setTenantCode(ocShoppingGoodsDomain.getTenantCode());
		salequotaGoods.setQuotaflag(true);
		List<GoodsDomain> goodsDomainList = new ArrayList<GoodsDomain>();
		GoodsDomain goodsDomain = new GoodsDomain();
		// A failed property copy is only logged at debug level, and the goods entry is still sent
		// to the check.
		try {
			BeanUtils.copyAllPropertys(goodsDomain, ocShoppingGoodsDomain);
		} catch (Exception e) {
			logger.debug("组装异常=======", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain), e);
		}
		goodsDomainList.add(goodsDomain);
		salequotaGoods.setGoodsDomainList(goodsDomainList);

		logger.debug("checkStSalequota.购物车开始=====", JsonUtil.buildNormalBinder().toJson(salequotaGoods));
		// 获取限购 开始
		SalequotaGoods checkSalequota = stSalequotaService.checkSalequota(salequotaGoods);
		logger.debug("checkStSalequota.salequotaGoods购物车开始", JsonUtil.buildNormalBinder().toJson(checkSalequota));
		// Only the first goods entry of the reply is used, matching the single entry sent; its
		// salequotaListCode selects the list whose salequotaNums becomes the result.
		if (checkSalequota != null && ListUtil.isNotEmpty(checkSalequota.getGoodsDomainList())) {
			GoodsDomain goodsDomain1 = checkSalequota.getGoodsDomainList().get(0);
			StSalequotaListReDomain salequotaListByCode = stSalequotaListService.getSalequotaListByCode(goodsDomain1.getTenantCode(), goodsDomain1.getSalequotaListCode());
			if (null != salequotaListByCode) {
				goodsTopnum = salequotaListByCode.getSalequotaNums();
			}
		}
		logger.debug("checkStSalequota.购物车结束=====" + goodsTopnum, JsonUtil.buildNormalBinder().toJson(checkSalequota));
		return goodsTopnum;
	}

	/**
	 * Binds a promotion to one cart line. Both arguments must be non-blank and shoppingGoodsId
	 * must be numeric; otherwise the result is an error bean or a NumberFormatException.
	 */
	public HtmlJsonReBean updateShoppingGoodsPmInfoCom(HttpServletRequest request, String shoppingGoodsId, String promotionCode) {
		if (StringUtils.isBlank(shoppingGoodsId) || StringUtils.isBlank(promotionCode)) {
			// 记录日志
			this.logger.error(CODE + ".updateShoppingGoodsPmInfo", " param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数不能为空");
		}
		return ocShoppingService.updateShoppingGoodsPmInfo(Integer.valueOf(shoppingGoodsId), promotionCode);
	}

	/**
	 * Changes the check state of several lines, but only after confirming that every id exists and
	 * its memberBcode equals the request's merchant code. The first missing or mismatched id stops
	 * the call with an error before anything is updated. The ids are then sent as the original
	 * string in one batch call.
	 */
	public HtmlJsonReBean updateShoppingGoodsCheckStateCom(HttpServletRequest request, String shoppingGoodsIdStr, String shoppingCode, Integer checkState) {
		String memberCode = this.getMerchantCode(request);
		if (StringUtils.isBlank(shoppingGoodsIdStr)) {
			// 记录日志
			this.logger.error(CODE + ".updateShoppingGoodsCheckStateCom", " shoppingGoodsIdStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
		}
		// Splitting on the escaped comma is the same as splitting on ","; each piece must parse as
		// an integer.
		String[] shoppingGoodsIdS = shoppingGoodsIdStr.split("\\,");
		for (String shoppingGoodsId : shoppingGoodsIdS) {
			logger.debug(CODE + ".queryShopping.getShoppingGoods.start", new Date().getTime());
			OcShoppingGoodsReDomain ocShoppingGoodsReDomain = ocShoppingService.getShoppingGoods(Integer.valueOf(shoppingGoodsId));
			logger.debug(CODE + ".queryShopping.getShoppingGoods.end", new Date().getTime());
			if (null == ocShoppingGoodsReDomain) {
				this.logger.error(CODE + ".updateShoppingGoodsCheckStateCom.shoppingGoodsId", shoppingGoodsId);
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "error");
			}
			if (!memberCode.equals(ocShoppingGoodsReDomain.getMemberBcode())) {
				this.logger.error(CODE + ".updateShoppingGoodsCheckStateCom.memberCode", shoppingGoodsId + "=" + memberCode + "=" + ocShoppingGoodsReDomain.getMemberBcode());
				return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "用户信息有误");
			}
		}
		logger.debug(CODE + ".queryShopping.updateShoppingGoodsListCheckState.start", new Date().getTime());
		HtmlJsonReBean htmlJsonReBean = ocShoppingService.updateShoppingGoodsListCheckState(memberCode, shoppingCode, shoppingGoodsIdStr, checkState);
		logger.debug(CODE + ".queryShopping.updateShoppingGoodsListCheckState.start", new Date().getTime());
		return htmlJsonReBean;
	}

	/**
	 * 更新购物单商品信息状态
	 * 
	 * @param request
	 * @param shoppingGoodsIdStr
	 * @param checkState
	 * @return
	 */
	public HtmlJsonReBean updateShoppingGoodsCheckStateComCrm(HttpServletRequest request, String shoppingGoodsIdStr, String shoppingCode, Integer checkState) {
		// CRM variant: the member code comes from the request parameter memberBcode instead of the
		// merchant code, and is passed with the ids straight to the batch update. A missing
		// parameter gives an error bean.
		Map<String, Object> param = assemMapParam(request);
		if (null == param.get("memberBcode")) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "memberBcod不能为空");
		}
		String memberCode = param.get("memberBcode").toString();
		return ocShoppingService.updateShoppingGoodsListCheckState(memberCode, shoppingCode, shoppingGoodsIdStr, checkState);
	}

	/**
	 * Updates a line's amount or weight. At least one of the two must be given, and goodsDay is
	 * passed through unchanged.
	 */
	public HtmlJsonReBean updateShoppingGoodsNumCom(HttpServletRequest request, Integer shoppingGoodsId, BigDecimal amount, BigDecimal goodWeight, String goodsDay) {
		if (StringUtils.isBlank(shoppingGoodsId) || (null == amount && null == goodWeight)) {

			// 记录日志
			this.logger.error(CODE + ".updateShoppingGoodsNum", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocShoppingService.updateShoppingGoodsNum(shoppingGoodsId, amount, goodWeight, goodsDay);
	}

	/**
	 * Moves a cart from oldDataState to dataState; both state values go to the service as given.
	 */
	public HtmlJsonReBean updateShoppingStateCom(String shoppingId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(shoppingId)) {
			// 记录日志
			this.logger.error(CODE + ".updateShoppingState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return ocShoppingService.updateShoppingState(Integer.valueOf(shoppingId), dataState, oldDataState);
	}

	/**
	 * 
	 * 获取购物车信息转换为合同信息"
	 * 
	 * @param request
	 * @param ocShoppingDomain
	 * @param contractTypepro
	 * @return
	 */
	public HtmlJsonReBean saveContractByOcShoppingCom(HttpServletRequest request, OcShoppingDomain ocShoppingDomain, String contractTypepro) {
		// Turns a cart into a contract through the service. As with the other writes, the request
		// tenant replaces the body's tenantCode, and contractTypepro is passed through.
		if (null == ocShoppingDomain) {
			// 记录日志
			this.logger.error(CODE + ".saveContractByOcShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ocShoppingDomain.setTenantCode(this.getTenantCode(request));
		return ocShoppingService.saveContractByOcShopping(ocShoppingDomain, contractTypepro);
	}

	/**
	 * Adds a single line as given. When no buyer is set, the session user's userPcode and company
	 * name fill memberBcode and memberBname, and the request tenant replaces the line's tenant.
	 */
	public HtmlJsonReBean insertShoppingGoodsCom(HttpServletRequest request, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		if (null == ocShoppingGoodsDomain) {
			// 记录日志
			this.logger.error(CODE + ".insertShoppingGoods", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".insertShoppingGoods", "UserSession is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		if (StringUtils.isBlank(ocShoppingGoodsDomain.getMemberBcode())) {
			ocShoppingGoodsDomain.setMemberBcode(userSession.getUserPcode());
			ocShoppingGoodsDomain.setMemberBname(userSession.getMerberCompname());
		}
		ocShoppingGoodsDomain.setTenantCode(this.getTenantCode(request));
		return ocShoppingService.insertShoppingGoods(ocShoppingGoodsDomain);
	}

	/**
	 * 购物车更具商品规格添加分析处理
	 * 
	 * @param request
	 * @param goodsCode
	 * @param specStr
	 * @return
	 */
	public HtmlJsonReBean addShoppingGoodsBySpecCom(HttpServletRequest request, String goodsCode, String specStr, String memberBcode) {
		// Resolves the SKU for a goods code and a JSON list of spec values, and returns it with
		// the member price applied; nothing is written to the cart. Checks run in order: the SKU
		// is found, it is not the buyer's own goods, dataOpbillstate is 1, and supply is
		// available. The first failure returns its error message.
		if (StringUtils.isBlank(specStr) || StringUtils.isBlank(goodsCode)) {
			// 记录日志
			this.logger.error(CODE + ".addShoppingGoodsBySpecCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String tenantCode = this.getTenantCode(request);
		UserSession userSession = this.getUserSession(request);
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
		}
		// specStr must be a JSON array of strings, such as ["red","L"].
		List<String> spcList = JsonUtil.buildNormalBinder().getJsonToList(specStr, String.class);
		RsSkuReDomain rsSkuReDomain = this.rsSkuService.getSkuBySpec(spcList, goodsCode, tenantCode);
		if (null == rsSkuReDomain) {
			logger.error(CODE + ".addShoppingGoodsBySpecCom", specStr.toString() + "-" + goodsCode + "-" + tenantCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品库存不足");
		}

		// 不能添加自己的商品
		if (null != userSession && rsSkuReDomain.getMemberCode().equals(userSession.getUserPcode())) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "不能购买自己商品");
		}
		// dataOpbillstate is unboxed for the comparison, so only the value 1 passes.
		if (1 != rsSkuReDomain.getDataOpbillstate()) {
			logger.error(CODE + ".addShoppingGoodsBySpecCom", specStr.toString() + "-" + goodsCode + "-" + tenantCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已下架！");
		}
		// Supply minus 1 is truncated by intValue, so the test fails for supply 0 or below and
		// passes for any positive supply. Supply 0 gives -1 and fails, while supply 0.5 gives
		// -0.5, which truncates to 0 and passes.
		if (null == rsSkuReDomain.getGoodsSupplynum() || rsSkuReDomain.getGoodsSupplynum().subtract(new BigDecimal(1)).intValue() < 0) {
			logger.error(CODE + ".addShoppingGoodsBySpecCom", specStr.toString() + "-" + goodsCode + "-" + tenantCode);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品库存不足！");
		}
		// The member price is computed for the possibly rebuilt session and the SKU's own channel
		// and tenant, and the priced SKU becomes the bean's payload.
		rsSkuReDomain = this.rsSkuService.getSkuMemPriceReBean(rsSkuReDomain, userSession, rsSkuReDomain.getChannelCode(), rsSkuReDomain.getTenantCode());
		return new HtmlJsonReBean(rsSkuReDomain);
	}

	/**
	 * Adds one SKU to the cart for the given session. It rejects a null skuId, a null session
	 * (returning null, not an error bean) and a fractional goodsNum such as 2.5. It reads
	 * checkGoodsNum and shoppingType from the request parameters. The channel comes from
	 * getNowChannel, then from the channelCode parameter, and null is returned when both are
	 * blank.
	 */
	protected HtmlJsonReBean saveShopping(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, UserSession userSession, OrgUserBean orgUserBean) {
		if (null == skuId) {
			// 记录日志
			this.logger.error(CODE + ".saveShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		if (null == userSession) {
			this.logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
			return null;
		}
		// goodsNum must be non-null here, because isIntegerValue calls a method on it.
		if (!isIntegerValue(goodsNum)) {
			this.logger.error(CODE + ".saveShopping.goodsNum", goodsNum);
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数量不能是为小数");
		}
		GoodsBean goodsBean = new GoodsBean();
		Map<String, Object> checkHashMap = this.assemMapParam(request);
		if (checkHashMap.containsKey("checkGoodsNum")) {
			goodsBean.setCheckGoodsNum(String.valueOf(checkHashMap.get("checkGoodsNum")));
		}
		if (checkHashMap.containsKey("shoppingType")) {
			goodsBean.setShoppingType(String.valueOf(checkHashMap.get("shoppingType")));
		}
		String channelCode = this.getNowChannel(request);
		if (StringUtils.isBlank(channelCode)) {
			Map<String, Object> par = this.assemMapParam(request);
			channelCode = (String) par.get("channelCode");
		}
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".channelCode为空");
			return null;
		}
		goodsBean.setChannelCode(channelCode);
		goodsBean.setGoodsNum(goodsNum);
		goodsBean.setGoodsWeght(goodsWeght);
		goodsBean.setProappCode(this.getProappCode(request));
		goodsBean.setSkuId(skuId);
		goodsBean.setShoppingGoodsPm(shoppingGoodsPm);
		List<GoodsBean> goodsBeanList = new ArrayList<GoodsBean>();
		goodsBeanList.add(goodsBean);
		// The bean is wrapped in a one-element list so that single adds follow the same batch path
		// as multi-line adds.
		return saveShoppingBean(request, goodsBeanList, userSession, orgUserBean);
	}

	// 整数方法
	private static boolean isIntegerValue(BigDecimal bd) {
		// True when the value has no fractional part; toBigIntegerExact throws ArithmeticException
		// otherwise. 3, 3.00 and -4 pass, and 2.5 fails. A null argument throws
		// NullPointerException, which is not caught.
		boolean ret;
		try {
			bd.toBigIntegerExact();
			ret = true;
		} catch (ArithmeticException ex) {
			ret = false;
		}
		return ret;
	}

	/**
	 * Variant of saveShopping without the whole-number check, without reading checkGoodsNum or
	 * shoppingType from the request, and without the channel fallback. A fractional amount or a
	 * blank channel therefore goes on to the service.
	 */
	protected HtmlJsonReBean saveShoppings(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, UserSession userSession, OrgUserBean orgUserBean) {
		if (null == skuId) {
			// 记录日志
			this.logger.error(CODE + ".saveShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		if (null == userSession) {
			this.logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
			return null;
		}
		GoodsBean goodsBean = new GoodsBean();
		goodsBean.setChannelCode(this.getNowChannel(request));
		goodsBean.setGoodsNum(goodsNum);
		goodsBean.setGoodsWeght(goodsWeght);
		goodsBean.setProappCode(this.getProappCode(request));
		goodsBean.setSkuId(skuId);
		goodsBean.setShoppingGoodsPm(shoppingGoodsPm);
		List<GoodsBean> goodsBeanList = new ArrayList<GoodsBean>();
		goodsBeanList.add(goodsBean);
		return saveShoppingBean(request, goodsBeanList, userSession, orgUserBean);
	}

	/**
	 * Turns each GoodsBean into a cart line through createShoppingGoodsDomain with source "shop",
	 * then inserts all of them at once. A null line for any bean aborts the batch with nothing
	 * saved. An exception returns a bean built from CODE + ".saveContract.ex" and the exception
	 * message.
	 */
	private HtmlJsonReBean saveShoppingBean(HttpServletRequest request, List<GoodsBean> goodsBeanList, UserSession userSession, OrgUserBean orgUserBean) {
		if (ListUtil.isEmpty(goodsBeanList) || null == userSession) {
			// 记录日志
			this.logger.error(CODE + ".saveShopping", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
		try {
			for (GoodsBean goodsBean : goodsBeanList) {
				logger.debug("======批量goodsBean======", JsonUtil.buildNonDefaultBinder().toJson(goodsBean));
				OcShoppingGoodsDomain ocShoppingGoodsDomain = ocShoppingService.createShoppingGoodsDomain(userSession, goodsBean, orgUserBean,"shop");
				// 数据有问题
				if (null == ocShoppingGoodsDomain) {
					this.logger.error(CODE + ".saveShopping", "ocShoppingGoodsDomain is null");
					return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品数据异常！");
				}
				shoppingGoodsList.add(ocShoppingGoodsDomain);
			}

		} catch (Exception e) {
			this.logger.error(CODE + ".saveOrder.ex", e);
			return new HtmlJsonReBean(CODE + ".saveContract.ex", e.getMessage());
		}
		return saveShoppingDomain(request, shoppingGoodsList);
	}

	/**
	 * A single batch insert; an empty list becomes the off-shelf or out-of-stock error message.
	 */
	private HtmlJsonReBean saveShoppingDomain(HttpServletRequest request, List<OcShoppingGoodsDomain> shoppingGoodsList) {
		if (ListUtil.isEmpty(shoppingGoodsList)) {
			// 记录日志
			this.logger.error(CODE + ".saveShoppingDomain", "shoppingGoodsList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "商品已下架或库存不足");
		}
		// 新增
		HtmlJsonReBean htmlJsonReBean = ocShoppingService.insertBatchShoppingGoods(shoppingGoodsList);
		return htmlJsonReBean;
	}

	/**
	 * Adds a line only when the buyer (memberBcode, or the request user's userInfoCode) has at
	 * least one customer-employee relation in the tenant; otherwise it returns the not-assigned
	 * message. With memberBcode, the session is rebuilt for that member and an OrgUserBean is
	 * built for the order context.
	 */
	public HtmlJsonReBean addShoppingGoodsCustCom(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String memberBcode) {
		String userinfoCode = this.getUserInfo(request).getUserInfoCode();
		if (StringUtils.isNotBlank(memberBcode)) {
			userinfoCode = memberBcode;
		}
		String tenantCode = this.getTenantCode(request);
		Map<String, Object> pMap = new HashMap<>();
		pMap.put("userinfoCode", userinfoCode);
		pMap.put("tenantCode", tenantCode);
		List<CtCustrelEmpReDomain> ctCustrelEmpReDomainsList = ctCustrelService.queryCustrelEmpPage(pMap).getList();
		if (ListUtil.isNotEmpty(ctCustrelEmpReDomainsList)) {
			UserSession userSession = this.getUserSession(request);
			OrgUserBean orgUserBean = null;
			if (StringUtils.isNotBlank(memberBcode)) {
				userSession = getUserSession(memberBcode, userSession);
				orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
			}
			return saveShopping(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, userSession, orgUserBean);
		}
		return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "未分配，请联系客服");
	}

	/**
	 * Builds a session for acting on behalf of memberBcode. The operator's session is copied, the
	 * member's user info is copied over it, then userCode is restored to the operator while
	 * userPcode and merberCompname become the member's. Group code and name come from the member's
	 * first group row. Null is returned for a blank code, a null session, or an unknown member.
	 */
	private UserSession getUserSession(String memberBcode, UserSession userSession) {
		if (StringUtils.isBlank(memberBcode) || null == userSession)
			return null;
		UmUserinfoReDomainBean umUserinfoReDomainBean = userService.getUserinfoByCode(memberBcode, userSession.getTenantCode());
		if (null == umUserinfoReDomainBean) {
			return null;
		}
		UserSession reuserSession = new UserSession();
		try {
			BeanUtils.copyAllPropertys(reuserSession, userSession);
			BeanUtils.copyAllPropertys(reuserSession, umUserinfoReDomainBean);
			// Copy exceptions are swallowed. merberCompname is set again after the try, so it
			// holds the member's company name even when a copy failed part way.
			reuserSession.setUserCode(userSession.getUserCode());
			reuserSession.setUserPcode(umUserinfoReDomainBean.getUserinfoCode());
			reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		} catch (Exception e) {

		}
		reuserSession.setMerberCompname(umUserinfoReDomainBean.getUserinfoCompname());
		// 组装用户分组
		SupQueryResult<UmGroupListReDomain> qmem = umGroupService.queryGroupListPage(getQueryMapParam("userinfoCode,tenantCode", umUserinfoReDomainBean.getUserinfoCode(), umUserinfoReDomainBean.getTenantCode()));
		if (null != qmem && ListUtil.isNotEmpty(qmem.getList())) {
			reuserSession.setGroupCode(qmem.getList().get(0).getGroupCode());
			reuserSession.setGroupName(qmem.getList().get(0).getGroupName());
		}
		return reuserSession;
	}

	/**
	 * Batch add with an optional member to act for; the list goes to saveShoppingBean unchanged,
	 * which rejects an empty list or a null session.
	 */
	public HtmlJsonReBean addShoppingGoodsComBean(HttpServletRequest request, List<GoodsBean> goodsBeanList, String memberBcode) {
		UserSession userSession = this.getUserSession(request);
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		return saveShoppingBean(request, goodsBeanList, userSession, orgUserBean);
	}

	/**
	 * Single add through saveShopping, with its whole-number and channel checks.
	 */
	public HtmlJsonReBean addShoppingGoodsCom(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String memberBcode) {
		UserSession userSession = this.getUserSession(request);
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		return saveShopping(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, userSession, orgUserBean);
	}

	/**
	 * Single add through saveShoppings, which skips the whole-number and channel checks.
	 */
	public HtmlJsonReBean addShoppingGoodsComs(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String memberBcode) {
		UserSession userSession = this.getUserSession(request);
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		return saveShoppings(request, skuId, shoppingGoodsPm, goodsNum, goodsWeght, userSession, orgUserBean);
	}

	/**
	 * Order context for acting on behalf of a member: the employee found for userCode, company and
	 * tenant, or an empty bean when none is found. The bean is tagged with memberBcode and, when a
	 * customer relation exists for that member, its first custrelCode. Null is returned when
	 * userCode or tenantCode is blank.
	 */
	private OrgUserBean getOrgUserBean(String memberBcode, String userCode, String companyCode, String tenantCode) {
		if (StringUtils.isBlank(userCode) || StringUtils.isBlank(tenantCode))
			return null;
		OrgUserBean orgUserBean = orgCompanyService.getEmpByUserCode(userCode, companyCode, tenantCode);
		if (null == orgUserBean) {
			orgUserBean = new OrgUserBean();
		}
		orgUserBean.setMemberBcode(memberBcode);
		if (StringUtils.isNotBlank(memberBcode)) {
			SupQueryResult<CtCustrelReDomain> qcust = ctCustrelService.queryCustrelPage(getQueryMapParam("userinfoCode,tenantCode", memberBcode, tenantCode));
			if (null != qcust && ListUtil.isNotEmpty(qcust.getList())) {
				orgUserBean.setCustrelCode(qcust.getList().get(0).getCustrelCode());
			}
		}
		return orgUserBean;
	}

	/**
	 * goodsBeanStr is a JSON array of GoodsBean objects. It is parsed before the session check,
	 * and a null session returns null rather than an error bean.
	 */
	private HtmlJsonReBean saveShoppingSkuCodeCom(HttpServletRequest request, String goodsBeanStr, String memberBcode) {
		if (StringUtils.isBlank(goodsBeanStr)) {
			this.logger.error(CODE + ".saveShoppingSkuCodeCom", "goodsBeanStr is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		List<GoodsBean> skuCodeList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class);

		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".saveShoppingSkuCodeCom.UserSession", "UserSession is null");
			return null;
		}
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		return saveShoppingBean(request, skuCodeList, userSession, orgUserBean);
	}

	public HtmlJsonReBean addShoppingGoodsCodeCom(HttpServletRequest request, String goodsBeanStr, String memberBcode) {
		return saveShoppingSkuCodeCom(request, goodsBeanStr, memberBcode);
	}

	public OcShoppingGoodsReDomain getShoppingGoodsCom(String shoppingGoodsId) {
		if (StringUtils.isBlank(shoppingGoodsId)) {
			// 记录日志
			this.logger.error(CODE + ".getShoppingGoodsCom", "param is null");
			return null;
		}
		return ocShoppingService.getShoppingGoods(Integer.valueOf(shoppingGoodsId));
	}

	/**
	 * The request tenant replaces the line's tenant before the update, as in the other writes.
	 */
	public HtmlJsonReBean updateShoppingGoodsCom(HttpServletRequest request, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
		if (null == ocShoppingGoodsDomain) {
			// 记录日志
			this.logger.error(CODE + ".updateShoppingGoodsCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		ocShoppingGoodsDomain.setTenantCode(this.getTenantCode(request));
		return ocShoppingService.updateShoppingGoods(ocShoppingGoodsDomain);
	}

	/**
	 * Deletes lines given as a comma list in one batch call. Every id is parsed before the call,
	 * so one non-numeric entry throws NumberFormatException and nothing is deleted.
	 */
	public HtmlJsonReBean deleteShoppingGoodsCom(HttpServletRequest request, String shoppingGoodsId) {
		if (StringUtils.isBlank(shoppingGoodsId)) {
			// 记录日志
			this.logger.error(CODE + ".deleteShoppingGoodsCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		String[] shoppingGoodsIdS = shoppingGoodsId.split(",");
		if (null != shoppingGoodsIdS && shoppingGoodsIdS.length > 0) {
			HtmlJsonReBean htmlJsonReBean = null;
			List<Integer> idList = new ArrayList<Integer>();
			for (String string : shoppingGoodsIdS) {
				idList.add(Integer.valueOf(string));
			}
			htmlJsonReBean = ocShoppingService.deleteShoppingGoodsBatch(idList);
			return htmlJsonReBean;
		} else {
			// 记录日志
			this.logger.error(CODE + ".deleteShoppingGoodsCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
	}

	/**
	 * Deletes only those ids from a JSON array that the caller's filter map still finds. Each id
	 * is put into the map as shoppingGoodsId and queried, and ids with no row are dropped. The
	 * caller's map is modified and ends up holding the last id. The filtered list, possibly empty,
	 * goes to the batch delete.
	 */
	public HtmlJsonReBean deleteShoppingGoodsBatchCom(String shoppingGoodsIdStr, Map<String, Object> map) {
		if (StringUtils.isBlank(shoppingGoodsIdStr)) {
			// 记录日志
			this.logger.error(CODE + ".deleteShoppingGoodsBatchCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<Integer> shoppingGoodsIdList = JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
		List<Integer> shoppingGoodsIdListStr = new ArrayList<Integer>();
		for (Integer shoppingGoodsId : shoppingGoodsIdList) {
			map.put("shoppingGoodsId", shoppingGoodsId);
			SupQueryResult<OcShoppingGoodsReDomain> ocShoppingGoodsReDomainSupQueryResult = ocShoppingService.queryShoppingGoodsPage(map);
			if (ListUtil.isNotEmpty(ocShoppingGoodsReDomainSupQueryResult.getList())) {
				shoppingGoodsIdListStr.add(shoppingGoodsId);
			}
		}
		return ocShoppingService.deleteShoppingGoodsBatch(shoppingGoodsIdListStr);
	}

	/**
	 * Publishes the lines asynchronously through the kafka.adapter.sendProducerInfo route on topic
	 * paas_business. The value is a JSON object built by string concatenation, with paasLabel
	 * orderPayment and the serialized list as message. The send call's return value is not read.
	 */
	public void sendShoppingBigData(List<OcShoppingGoodsDomain> shoppingGoodsList) {
		String value = "{\"paasLabel\":\"orderPayment\",\"message\":" + JsonUtil.buildNormalBinder().toJson(shoppingGoodsList) + "}";

		PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("kafka.adapter.sendProducerInfo");
		pmap.putParam("topic", "paas_business");
		pmap.putParam("value", value);
		htmlIBaseService.sendMesReBeanInAsync(pmap);
	}

	/**
	 * goodsListStr is a JSON array of GoodsNumDomain entries, all updated in one service call.
	 */
	public HtmlJsonReBean updateShoppingGoodsNumBatchCom(String goodsListStr) {
		if (StringUtils.isBlank(goodsListStr)) {
			// 记录日志
			this.logger.error(CODE + ".updateShoppingGoodsNumBatchCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		List<GoodsNumDomain> goodsList = JsonUtil.buildNormalBinder().getJsonToList(goodsListStr, GoodsNumDomain.class);
		return ocShoppingService.updateShoppingGoodsNumBatch(goodsList);
	}

	public SupQueryResult<OcShoppingGoodsReDomain> queryShoppingGoodsPageCom(HttpServletRequest request, Map<String, Object> param) {
		return ocShoppingService.queryShoppingGoodsPage(param);
	}

	public HtmlJsonReBean updateShoppingGoodsStateCom(String shoppingGoodsId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(shoppingGoodsId)) {
			// 记录日志
			this.logger.error(CODE + ".updateShoppingGoodsStateCom", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		return ocShoppingService.updateShoppingGoodsState(Integer.valueOf(shoppingGoodsId), dataState, oldDataState);
	}

	/**
	 * 根据购物车商品id集合获取合同信息
	 * 
	 * @param request
	 * @param shoppingGoodsIdStr
	 *            - 购物车商品id集合
	 * @return
	 */
	public List<OcShoppingReDomain> queryShoppingToContractCom(HttpServletRequest request, String shoppingGoodsIdStr, String memberBcode, String contractPmode) {
		// Builds contract previews from selected cart lines, given as a JSON array of ids. Every
		// shop must belong to the session's userPcode, or the whole call returns null. Unless the
		// user is a direct store, each line is repriced from the search engine, or from the SKU
		// table when the line is not indexed, and package and shop goodsMoney are recomputed.
		// makePm and makeOcShoppingReDomain then add promotions and totals.
		if (StringUtils.isBlank(shoppingGoodsIdStr)) {
			// 记录日志
			this.logger.error(CODE + ".queryShoppingToContractCom", "param is null");
			return null;
		}
		// The ids are sorted ascending before the service groups them, so [7,3,5] is sent as
		// [3,5,7].
		List<Integer> shoppingGoodsIdList = JsonUtil.buildNormalBinder().getJsonToList(shoppingGoodsIdStr, Integer.class);
		Collections.sort(shoppingGoodsIdList);
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".queryShoppingToContractCom.UserSession", "UserSession is null");
			return null;
		}
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
		}
		List<OcShoppingReDomain> ocShoppingReDomainList = ocShoppingService.queryShoppingToContract(shoppingGoodsIdList, this.getOauthEnvCode(request));
		if (ListUtil.isEmpty(ocShoppingReDomainList)) {
			return null;
		}
		String flagStr = SupDisUtil.getMap("DdFalgSetting-key", userSession.getTenantCode() + "-" + "price_check" + "-" + "price_check");
		for (OcShoppingReDomain ocShoppingReDomain : ocShoppingReDomainList) {
			// An ownership mismatch on any shop returns null for the whole call, even when earlier
			// shops matched.
			if (!ocShoppingReDomain.getMemberBcode().equals(userSession.getUserPcode())) {
				this.logger.error(CODE + ".queryShoppingToContractCom.getMemberBcode", "getMemberBcode is null");
				return null;
			}
			// 直营店不参与营销
			if (StringUtils.isNotBlank(userSession.getQualityQtypeName()) && "直营店".equals(userSession.getQualityQtypeName())) {
				logger.debug("直营店不参与营销-----1", userSession.getUserPcode());
			} else {
				BigDecimal shopMoney = BigDecimal.ZERO;
				for (OcShoppingpackgeDomain shoppingpackge : ocShoppingReDomain.getShoppingpackageList()) {
					BigDecimal goodsMoney = BigDecimal.ZERO;
					for (OcShoppingGoodsDomain shoppingGoodsDomain : shoppingpackge.getShoppingGoodsList()) {
						// The search key is tenantCode and skuCode joined with no separator, so T1
						// and S9 give "T1S9".
						RsSkuReDomain rsSkuReDomain = searchengineService.findByCodeReSku((shoppingGoodsDomain.getTenantCode() + shoppingGoodsDomain.getSkuCode()), "sku", shoppingGoodsDomain.getTenantCode());
						if (null == rsSkuReDomain) {

							// Fallback lookup by skuCode and tenantCode when the search engine has
							// no document; a SKU missing from both makes the whole preview null.
							Map<String, Object> skuMap = new HashMap<String, Object>() {{
								put("tenantCode", shoppingGoodsDomain.getTenantCode());
								put("skuCode", shoppingGoodsDomain.getSkuCode());
							}};
							rsSkuReDomain = rsSkuService.getSkuByCode(skuMap);
						}
						if (null == rsSkuReDomain) {
							this.logger.error(CODE + ".queryShoppingToContractCom.skuCode", shoppingGoodsDomain.getSkuCode());
							return null;
						}
						shoppingGoodsDomain.setPricesetNprice(rsSkuReDomain.getPricesetNprice());
						// The line's pricesetNprice is replaced by the current SKU price. For
						// example, lines of 2 × 12.50 and 1 × 3.00 give a package goodsMoney of
						// 28.00, and the shop's goodsMoney sums its packages.
						goodsMoney = goodsMoney.add(rsSkuReDomain.getPricesetNprice().multiply(shoppingGoodsDomain.getGoodsCamount()));
					}
					shoppingpackge.setGoodsMoney(goodsMoney);
					shopMoney = shopMoney.add(goodsMoney);
				}
				ocShoppingReDomain.setGoodsMoney(shopMoney);
				// 获取营销的渠道
				if (StringUtils.isNotBlank(flagStr)) {
					// Member prices are applied only when the price_check flag is set, and only
					// after goodsMoney was computed from the SKU prices.
					for (OcShoppingpackgeDomain ocShoppingpackgeDomain : ocShoppingReDomain.getShoppingpackageList()) {
						makeShowShoppingDomainList(ocShoppingpackgeDomain, userSession);
					}
				}
			}
		}
		logger.debug(CODE + ".queryShoppingToContractCom.makePm", "makePm is null");
		// makePm receives the tenant's member code and a fresh PmCheckBean for the session and
		// contractPmode; its returned list replaces the one built so far.
		ocShoppingReDomainList = ocShoppingService.makePm(ocShoppingReDomainList, this.getTeananMemberCode(request), this.getPmCheckBean(request, userSession, contractPmode));
		logger.debug(CODE + ".queryShoppingToContractCom.makePm", JsonUtil.buildNonDefaultBinder().toJson(ocShoppingReDomainList));
		if (StringUtils.isNotBlank(userSession.getQualityQtypeName()) && "直营店".equals(userSession.getQualityQtypeName())) {
			logger.debug("直营店不参与营销----4", userSession.getUserPcode());
		} else {
			getPmCheckBean(request, userSession, null);
		}
		logger.debug(CODE + ".queryShoppingToContractCom.makePm", JsonUtil.buildNonDefaultBinder().toJson(ocShoppingReDomainList));
		// Totals, discounts and deposits are computed last, on the list makePm returned.
		this.makeOcShoppingReDomain(ocShoppingReDomainList, userSession);
		logger.debug(CODE + ".queryShoppingToContractCom.makeOcShoppingReDomain", JsonUtil.buildNonDefaultBinder().toJson(ocShoppingReDomainList));
		return ocShoppingReDomainList;
	}

	/**
	 * Buy-now preview for one SKU code. A GoodsBean is filled from the arguments and the request's
	 * channel and app, turned into a shopping domain for the session, and priced into contract
	 * previews by the service. Null is returned for a blank skuCode, no session, or a domain whose
	 * memberBcode is not the session's userPcode.
	 */
	public List<OcShoppingReDomain> queryToContractCodeCom(HttpServletRequest request, String skuCode, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String shoppingType,
			String contractNbillcode, String pricesetType, String memberBcode, String contractPmode) throws Exception {
		if (StringUtils.isBlank(skuCode)) {
			this.logger.error(CODE + ".queryToContractCodeCom", "param is null");
			return null;
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".queryToContractCodeCom.UserSession", "UserSession is null");
			return null;
		}
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		GoodsBean goodsBean = new GoodsBean();
		goodsBean.setChannelCode(this.getNowChannel(request));
		goodsBean.setGoodsNum(goodsNum);
		goodsBean.setGoodsWeght(goodsWeght);
		goodsBean.setProappCode(this.getProappCode(request));
		goodsBean.setSkuCode(skuCode);
		goodsBean.setContractNbillcode(contractNbillcode);
		goodsBean.setPricesetType(pricesetType);
		goodsBean.setShoppingType(shoppingType);
		goodsBean.setShoppingGoodsPm(shoppingGoodsPm);
		OcShoppingDomain ocShoppingDomain = ocShoppingService.makeOcShoppingDomain(userSession, goodsBean, orgUserBean);
		if (!ocShoppingDomain.getMemberBcode().equals(userSession.getUserPcode())) {
			this.logger.error(CODE + ".queryShoppingToContractCom.getMemberBcode", "getMemberBcode is null");
			return null;
		}
		return ocShoppingService.queryToContractDomain(ocShoppingDomain, this.getTeananMemberCode(request), this.getPmCheckBean(request, userSession, contractPmode));
	}

	/**
	 * List version of queryToContractCodeCom: goodsBeanStr is a JSON array of GoodsBean, which the
	 * service turns into shopping domains before pricing them into previews.
	 */
	public List<OcShoppingReDomain> queryToContractCodeListCom(HttpServletRequest request, String goodsBeanStr, String memberBcode, String contractPmode) throws Exception {
		if (StringUtils.isBlank(goodsBeanStr)) {
			this.logger.error(CODE + ".queryToContractCodeList", "param is null");
			return null;
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".queryToContractCodeList.UserSession", "UserSession is null");
			return null;
		}
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		List<GoodsBean> skuCodeList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class);
		logger.debug(CODE + ".queryToContractCodeList.skuCodeList", JsonUtil.buildNormalBinder().toJson(skuCodeList));
		if (ListUtil.isEmpty(skuCodeList)) {
			this.logger.error(CODE + ".queryToContractCodeList.skuCodeList", "skuCodeList is null");
			return null;
		}
		List<OcShoppingDomain> ocShoppingDomainList = ocShoppingService.makeOcShoppingDomainList(userSession, skuCodeList, orgUserBean);
		return ocShoppingService.queryToContractDomainList(ocShoppingDomainList, this.getTeananMemberCode(request), this.getPmCheckBean(request, userSession, contractPmode));
	}

	/**
	 * Preview for several SKUs bought together. Every entry must have a whole-number goodsNum, its
	 * preferentialPrice is used as pricesetNprice, and shoppingType is set to "36". All beans form
	 * one shopping domain. Null is returned for a null list, no session, a blank channel, or a
	 * fractional amount.
	 */
	public List<OcShoppingReDomain> queryToSkuContractCom(HttpServletRequest request, List<OcShoppingSkuDomain> ocShoppingSkuDomains,
														  String shoppingGoodsPm, BigDecimal goodsWeght, String memberBcode, String contractPmode) throws Exception {
		if (null == ocShoppingSkuDomains) {
			this.logger.error(CODE + ".queryToContract", "ocShoppingSkuDomains is null");
			return null;
		}
		this.logger.error(CODE + ".ocShoppingSkuDomains", JsonUtil.buildNormalBinder().toJson(ocShoppingSkuDomains));
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
			return null;
		}
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		String channelCode = this.getNowChannel(request);
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".channelCode为空");
			return null;
		}
		List<OcShoppingDomain> ocShoppingDomains = new ArrayList<OcShoppingDomain>();
		List<GoodsBean> rsList = new ArrayList<GoodsBean>();
		for (OcShoppingSkuDomain ocShoppingSkuDomain : ocShoppingSkuDomains) {
			GoodsBean goodsBean = new GoodsBean();
			// Request parameters are re-read for each entry, so every entry receives the same
			// checkGoodsNum value.
			Map<String, Object> checkHashMap = this.assemMapParam(request);
			if (checkHashMap.containsKey("checkGoodsNum")) {
				goodsBean.setCheckGoodsNum(String.valueOf(checkHashMap.get("checkGoodsNum")));
			}
			if (!isIntegerValue(ocShoppingSkuDomain.getGoodsNum())) {
				this.logger.error(CODE + ".queryToContractCom.goodsNum", ocShoppingSkuDomain.getGoodsNum());
				return null;
			}
			goodsBean.setGoodsNum(ocShoppingSkuDomain.getGoodsNum());
			goodsBean.setGoodsWeght(goodsWeght);
			goodsBean.setProappCode(this.getProappCode(request));
			goodsBean.setSkuId(ocShoppingSkuDomain.getSkuId());

			goodsBean.setSkuCode(ocShoppingSkuDomain.getSkuCode());
			goodsBean.setPricesetNprice(ocShoppingSkuDomain.getPreferentialPrice());
			goodsBean.setShoppingType("36");
			logger.debug(CODE + ".queryToContractCom.log", "step 1");
			rsList.add(goodsBean);
		}
		OcShoppingDomain ocShoppingDomain = ocShoppingService.makeOcSkuShoppingDomain(userSession, rsList, orgUserBean);
		logger.debug(CODE + ".queryToContractCom.log", "step 2");
		ocShoppingDomains.add(ocShoppingDomain);
		return ocShoppingService.queryToSkUContractDomain(ocShoppingDomain, this.getTeananMemberCode(request), this.getPmCheckBean(request, userSession, contractPmode));
	}

	/**
	 * Single-SKU preview by skuId. The whole-number check on goodsNum runs before any member
	 * session is built, the channel from getNowChannel must be non-blank, and checkGoodsNum is
	 * taken from the request parameters.
	 */
	public List<OcShoppingReDomain> queryToContractCom(HttpServletRequest request, Integer skuId, String shoppingGoodsPm, BigDecimal goodsNum, BigDecimal goodsWeght, String memberBcode,
			String contractPmode) throws Exception {
		if (null == skuId) {
			this.logger.error(CODE + ".queryToContract", "skuId is null");
			return null;
		}
		UserSession userSession = this.getUserSession(request);
		if (null == userSession) {
			this.logger.error(CODE + ".makeOcShoppingDomain.UserSession", "UserSession is null");
			return null;
		}
		if (!isIntegerValue(goodsNum)) {
			this.logger.error(CODE + ".queryToContractCom.goodsNum", goodsNum);
			return null;
		}
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		GoodsBean goodsBean = new GoodsBean();
		Map<String, Object> checkHashMap = this.assemMapParam(request);
		if (checkHashMap.containsKey("checkGoodsNum")) {
			goodsBean.setCheckGoodsNum(String.valueOf(checkHashMap.get("checkGoodsNum")));
		}
		String channelCode = this.getNowChannel(request);
		if (StringUtils.isBlank(channelCode)) {
			this.logger.error(CODE + ".channelCode为空");
			return null;
		}
		goodsBean.setChannelCode(channelCode);
		goodsBean.setGoodsNum(goodsNum);
		goodsBean.setGoodsWeght(goodsWeght);
		goodsBean.setProappCode(this.getProappCode(request));
		goodsBean.setSkuId(skuId);
		goodsBean.setShoppingGoodsPm(shoppingGoodsPm);
		logger.debug(CODE + ".queryToContractCom.log", "step 1");
		OcShoppingDomain ocShoppingDomain = ocShoppingService.makeOcShoppingDomain(userSession, goodsBean, orgUserBean);
		logger.debug(CODE + ".queryToContractCom.log", "step 2");
		return ocShoppingService.queryToContractDomain(ocShoppingDomain, this.getTeananMemberCode(request), this.getPmCheckBean(request, userSession, contractPmode));
	}

	/**
	 * 获取商品类型对应的渠道值
	 * 
	 * @param tenantCode
	 *            - 租户编号
	 * @param flagSettingType
	 *            - 标示类型（同一个租户之下不能重复）
	 * @param flagSettingCode
	 *            -设置代码（同租户之下的这一标示类型不能重复） - 确定范围为一个标示
	 * @return
	 */
	public static String getChannelCode(String tenantCode, String flagSettingType, String flagSettingCode) {
		// Same lookup as getCheck: the DdFalgSetting-key map under "tenant-type-code", with null
		// returned when any part is blank.
		if (StringUtils.isBlank(tenantCode) || StringUtils.isBlank(flagSettingType) || StringUtils.isBlank(flagSettingCode)) {
			return null;
		}
		String field = tenantCode.concat("-").concat(flagSettingType).concat("-").concat(flagSettingCode);
		return SupDisUtil.getMap("DdFalgSetting-key", field);
	}

	/**
	 * 导入购物车商品
	 * 
	 * @param request
	 * @param goodsBeanList
	 * @param memberBcode
	 * @return
	 */
	public HtmlJsonReBean importShoppingGoodsCom(HttpServletRequest request, List<GoodsBean> goodsBeanList, String memberBcode) {
		// Imports rows of barcode and amount into the cart. Each row is checked in order: the SKU
		// exists for the barcode, channel and tenant; it is on shelf; the amount is within supply;
		// the amount is a multiple of skuOneNum; and the amount is within the sale quota. Rejected
		// rows go into an error list with a memo, while valid rows get skuId and channel and are
		// saved in one batch. When any row is rejected and the error file is stored, the response
		// is an "error" bean carrying the file URL.
		if (ListUtil.isEmpty(goodsBeanList)) {
			// 记录日志
			this.logger.error(CODE + ".saveShopping", "goodsBeanList is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "参数异常");
		}
		UserSession userSession = this.getUserSession(request);
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		String channelCode = null;
		// flag is set once and not reset in the loop. After a row with shoppingType "80", the
		// shelf, supply and skuOneNum checks are off for that row and every later row; the quota
		// check still runs.
		Boolean flag = true;
		Boolean exportFlag = false;
		List<Map<String, Object>> errorGoodsInfoList = new ArrayList<>();
		List<GoodsBean> newGoodsBeanList = new ArrayList<>();
		Map<String, Object> map = null;
		for (GoodsBean goodsBean : goodsBeanList) {
			map = new HashMap<>();
			// Whitespace is removed anywhere in the barcode, so " 69 01 " becomes "6901"; a null
			// barcode throws NullPointerException.
			String skuBarcode = goodsBean.getSkuBarcode().replaceAll("\\s*", "");
			// The channel is read for each row from the same request, and a blank channel returns
			// null for the whole import.
			channelCode = this.getNowChannel(request);
			if (StringUtils.isBlank(channelCode)) {
				this.logger.error(CODE + ".channelCode为空");
				return null;
			}
			Map<String, Object> skuMap = new HashMap<>();
			skuMap.put("skuBarcode", skuBarcode);
			skuMap.put("channelCode", channelCode);
			skuMap.put("tenantCode", userSession.getTenantCode());
			SupQueryResult<RsSkuReDomain> skuPage = rsSkuService.querySkuPage(skuMap);
			logger.debug("==根据条码查询商品==importShoppingGoodsCom===", JsonUtil.buildNonDefaultBinder().toJson(skuPage) + "==[map==]" + skuMap.toString());
			if (ListUtil.isEmpty(skuPage.getList())) {
				map.put("skuBarcode", skuBarcode);
				map.put("goodsNum", goodsBean.getGoodsNum());
				map.put("memo", "商品不存在");
				errorGoodsInfoList.add(map);
				exportFlag = true;
				continue;
			}
			RsSkuReDomain rsSkuReDomain = skuPage.getList().get(0);

			// 1.商品为下架状态 是否下架,0下架,1上架
			if (StringUtils.isNotBlank(goodsBean.getShoppingType()) && "80".equals(goodsBean.getShoppingType()))
				flag = false;
			// Integer.valueOf(0).equals tolerates a null dataOpbillstate, so a null state passes
			// this check.
			if (Integer.valueOf(0).equals(rsSkuReDomain.getDataOpbillstate()) && flag) {
				map.put("skuBarcode", skuBarcode);
				map.put("goodsNum", goodsBean.getGoodsNum());
				map.put("memo", "商品已下架");
				errorGoodsInfoList.add(map);
				exportFlag = true;
				continue;
			}
			// 2.是否超出可售商品数量
			if (goodsBean.getGoodsNum().compareTo(rsSkuReDomain.getGoodsSupplynum()) == 1 && flag) {
				// Reached when compareTo returned 1, meaning the amount exceeds supply: 12 against
				// 10 is rejected, while 10 against 10 passes.
				map.put("skuBarcode", skuBarcode);
				map.put("goodsNum", goodsBean.getGoodsNum());
				map.put("memo", "超出可售商品数量");
				errorGoodsInfoList.add(map);
				exportFlag = true;
				continue;
			}
			// 3.是否满足箱规
			BigDecimal skuOneNum = getSkuOneNum(rsSkuReDomain, userSession); // 箱包数
			// The amount is truncated to an int before the modulo. With a skuOneNum of 12, 24
			// passes and 25 fails (25 % 12 = 1); a skuOneNum of 0 skips the test.
			if (flag && skuOneNum.compareTo(BigDecimal.ZERO) == 1 && ((goodsBean.getGoodsNum().intValue()) % (skuOneNum.intValue()) != 0)) {
				map.put("skuBarcode", skuBarcode);
				map.put("goodsNum", goodsBean.getGoodsNum());
				map.put("memo", "未满足设定箱包数，箱包数为" + skuOneNum);
				errorGoodsInfoList.add(map);
				exportFlag = true;
				continue;
			}
			// 4.是否超出限购数量
			SalequotaGoods salequotaDomain = getSalequota(rsSkuReDomain, userSession);
			// The quota check needs quotaflag set on the reply's first goods entry and a positive
			// salequotaNums. With a limit of 10, an amount of 12 is rejected and 10 passes.
			if (salequotaDomain != null) {
				GoodsDomain goodsDomain1 = salequotaDomain.getGoodsDomainList().get(0);
				BigDecimal salequotaNums = goodsDomain1.getSalequotaNums();
				if (goodsDomain1.isQuotaflag() && (salequotaNums.compareTo(BigDecimal.ZERO) == 1) && goodsBean.getGoodsNum().compareTo(salequotaNums) == 1) {
					map.put("skuBarcode", skuBarcode);
					map.put("goodsNum", goodsBean.getGoodsNum());
					map.put("memo", "超出限购数量，当前商品限购数量为" + salequotaNums);
					errorGoodsInfoList.add(map);
					exportFlag = true;
					continue;
				}
			}
			// The accepted SKU is the first barcode match, the same one validated above.
			RsSkuReDomain skuReDomain = skuPage.getList().get(0);
			goodsBean.setSkuId(skuReDomain.getSkuId());
			goodsBean.setChannelCode(channelCode);
			newGoodsBeanList.add(goodsBean);

		}

		HtmlJsonReBean htmlJsonReBean = null;
		logger.debug("==组装后的==goodsBeanList===", JsonUtil.buildNonDefaultBinder().toJson(newGoodsBeanList));

		// With no valid rows nothing is saved, and htmlJsonReBean stays null.
		if (ListUtil.isNotEmpty(newGoodsBeanList)) {
			htmlJsonReBean = saveShoppingBean(request, newGoodsBeanList, userSession, orgUserBean);
		}
		if (exportFlag) {
			FmFileReDomainBean fmFileReDomainBean = makeErrorExcel(request, errorGoodsInfoList);
			if (fmFileReDomainBean != null) {
				logger.debug("======错误信息文件=====", JsonUtil.buildNonDefaultBinder().toJson(fmFileReDomainBean));
				// The error file URL is the third argument of the bean; the save result for the
				// valid rows is not returned in this case.
				return new HtmlJsonReBean("error", "有异常文件需要下载", fmFileReDomainBean.getFileUrl());
			}
		}
		// Null reaches the caller when every row was rejected and the error file could not be
		// stored.
		return htmlJsonReBean;
	}

	/**
	 * 获取商品箱规
	 * 
	 * @param
	 */
	public BigDecimal getSkuOneNum(RsSkuDomain rsSkuDomain, UserSession userSession) {
		// Same lookup as the cart-line overload, keyed by the SKU's skuNo, goodsNo and tenant, but
		// a null skuOneNum becomes 0, so importShoppingGoodsCom compares the result without a null
		// check.
		BigDecimal goodsAhnum = BigDecimal.ZERO;
		if (null == rsSkuDomain || null == userSession) {
			logger.error(CODE + ".getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		List<RsSkuOneDomain> skuOneList = rsSkuOneService.getSkuOne(rsSkuDomain.getSkuNo(), rsSkuDomain.getGoodsNo(), null, rsSkuDomain.getTenantCode());
		logger.debug(CODE + ".getSkuOneNum", JsonUtil.buildNormalBinder().toJson(skuOneList));
		if (ListUtil.isEmpty(skuOneList)) {
			logger.error(CODE + ".skuOneList.getSkuOneNum", "isnull");
			return goodsAhnum;
		}
		RsSkuOneDomain skuOneDomain = skuOneList.get(0);
		makeSkuOneDomainList(skuOneDomain, userSession);
		if (skuOneDomain.getSkuOneNum() != null) {
			goodsAhnum = skuOneDomain.getSkuOneNum();
		}
		return goodsAhnum;
	}

	/**
	 * Re-buy path: every bean is checked before anything is saved, and the first failure returns
	 * an error bean. Each SKU must exist by skuCode in the request tenant, and goodsNum must reach
	 * goodsMinnum (0 when unset). With quotaflag set, goodsNum may not exceed salequotaNums, so a
	 * limit of 0 rejects any positive amount here, unlike the import check.
	 */
	public HtmlJsonReBean addShoppingGoodsComBeanNew(HttpServletRequest request, List<GoodsBean> goodsBeanList, String memberBcode) {
		UserSession userSession = this.getUserSession(request);
		OrgUserBean orgUserBean = null;
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
			orgUserBean = this.getOrgUserBean(memberBcode, userSession.getUserCode(), this.getCompanyCode(request), userSession.getTenantCode());
		}
		if (ListUtil.isEmpty(goodsBeanList)) {
			return new HtmlJsonReBean("error");
		}
		logger.debug("再次购买.goodsBeanList====", JsonUtil.buildNormalBinder().toJson(goodsBeanList));
		for (GoodsBean goodsBean : goodsBeanList) {
			Map<String, Object> map = new HashMap<>();
			map.put("skuCode", goodsBean.getSkuCode());
			map.put("tenantCode", this.getTenantCode(request));
			RsSkuReDomain skuByCode = rsSkuService.getSkuByCode(map);
			logger.debug("再次购买.skuByCode====" + (null == skuByCode ? null : skuByCode.getGoodsMinnum()) + "===" + goodsBean.getGoodsNum(),
					JsonUtil.buildNormalBinder().toJson(skuByCode)+"=====map"+map);
			// An unknown skuCode returns an error bean with a null message.
			if(skuByCode==null)
				return new HtmlJsonReBean("error",null);
			BigDecimal goodsMinnum = skuByCode.getGoodsMinnum();
			if (goodsMinnum == null)
				goodsMinnum = BigDecimal.ZERO;
			if (goodsBean.getGoodsNum().compareTo(goodsMinnum) < 0) {
				logger.error("再次购买.goodsMinnum====" + goodsMinnum, "不满足商品起订量");
				return new HtmlJsonReBean("error", "购买数量不得小于起订量");
			}
			// The SKU itself goes to the quota check, so the buyer checked is its own memberBcode,
			// or the session's userPcode when that is blank.
			SalequotaGoods salequotaDomain = getSalequota(skuByCode, userSession);
			if (salequotaDomain != null) {
				GoodsDomain goodsDomain1 = salequotaDomain.getGoodsDomainList().get(0);
				BigDecimal salequotaNums = goodsDomain1.getSalequotaNums();
				if (goodsDomain1.isQuotaflag() && (goodsBean.getGoodsNum().compareTo(salequotaNums) > 0)) {
					logger.error("再次购买.salequota====" + salequotaNums, "购买数量超出限购数量");
					return new HtmlJsonReBean("error", "购买数量超出限购数量");
				}
			}
		}
		return saveShoppingBean(request, goodsBeanList, userSession, orgUserBean);
	}

	/**
	 * 获取商品限购信息
	 *
	 * @param
	 */
	public SalequotaGoods getSalequota(RsSkuDomain rsSkuDomain, UserSession userSession) {
		// Returns the raw checkSalequota reply for one SKU, or null for missing inputs; callers
		// read its first goods entry for quotaflag and salequotaNums. The buyer is the SKU's
		// memberBcode, falling back to the session's userPcode.
		BigDecimal goodsTopnum = BigDecimal.ZERO;
		if (null == rsSkuDomain || null == userSession) {
			logger.error(CODE + ".getSalequota", "isnull");
			return null;
		}

		SalequotaGoods salequotaGoods = new SalequotaGoods();
		salequotaGoods.setMemberBcode(rsSkuDomain.getMemberBcode());
		if (StringUtils.isBlank(rsSkuDomain.getMemberBcode())) {
			salequotaGoods.setMemberBcode(userSession.getUserPcode());
		}
		salequotaGoods.setTenantCode(rsSkuDomain.getTenantCode());
		salequotaGoods.setQuotaflag(true);
		List<GoodsDomain> goodsDomainList = new ArrayList<GoodsDomain>();
		GoodsDomain goodsDomain = new GoodsDomain();
		try {
			BeanUtils.copyAllPropertys(goodsDomain, rsSkuDomain);
		} catch (Exception e) {
			logger.error("组装异常=======", JsonUtil.buildNormalBinder().toJson(rsSkuDomain), e);
		}
		goodsDomainList.add(goodsDomain);
		salequotaGoods.setGoodsDomainList(goodsDomainList);

		logger.debug("checkStSalequota.salequotaGoods开始=====", JsonUtil.buildNormalBinder().toJson(salequotaGoods));
		// 获取限购 开始
		SalequotaGoods checkSalequota = stSalequotaService.checkSalequota(salequotaGoods);
		logger.debug("checkStSalequota.salequotaGoods结束=====", JsonUtil.buildNormalBinder().toJson(checkSalequota));
		return checkSalequota;
	}

	/**
	 * 导出购物车错误文件
	 * 
	 * @param request
	 * @param infoList
	 * @return
	 */
	private FmFileReDomainBean makeErrorExcel(HttpServletRequest request, List<Map<String, Object>> infoList) {
		// Writes the rejected import rows to an .xls file with the base name errorGoodsList, using
		// the header definition from ExcelExportTemplate, and returns the stored file bean or
		// null. The session's userCode becomes the file owner, so a null session throws here.
		UserSession userSession = this.getUserSession(request);
		Map<String, Object> infoMap = new HashMap<String, Object>();
		Map<String, Object> param = new HashMap<String, Object>();
		String fileName = "errorGoodsList";
		String excelTemplate = "importShoppingGoods";

		infoMap.put("userCode", userSession.getUserCode());
		infoMap.put("fileName", fileName);
		// exportExcel reads each headMap entry's showName as a column title and its dataName as
		// the key into each row map.
		infoMap.put("headMap", ExcelExportTemplate.errorGoodsinfoHeadExcelParam());
		param.put("tenantCode", this.getTenantCode(request));
		param.put("infoList", infoList);
		logger.debug("====makeErrorExcel.infoMap=====", infoMap.toString() + "====makeErrorExcel.param=====" + param.toString() );
		FmFileReDomainBean fmFileReDomainBean = exportExcel(request, param, infoMap, infoList);
		return fmFileReDomainBean;
	}

	/*
	 * 导出
	 */
	public FmFileReDomainBean exportExcel(HttpServletRequest request, Map<String, Object> paramMap, final Map<String, Object> infoMap, List<Map<String, Object>> fromDataList) {
		// Renders rows to a one-sheet .xls with Apache POI, writes it under /tmp, reads the bytes
		// back, and stores them through saveExcel. paramMap supplies tenantCode; infoMap supplies
		// userCode, fileName and headMap. Null is returned for empty maps, a missing userCode or
		// headMap, or any write, read or save failure.
		logger.error("paramMap-_=+is", paramMap);
		if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap)) {
			this.logger.error("SpringmvnNewController.exportComExcel", "param is null");
			return null;
		}
		String tenantCode = MapUtils.getString(paramMap, "tenantCode");
		if (null == infoMap.get("userCode")) {
			this.logger.error("SpringmvnNewController.exportComExcel", "userCode is null");
			return null;
		}
		String userCode = (String) infoMap.get("userCode");

		// 文件名称
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		long timeMillis = System.currentTimeMillis();
		String formatData = sdf.format(timeMillis);
		String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
		// The file and sheet name become the current date in yyyyMMdd form, a dash, then the given
		// name. Two exports with the same name on the same day use the same temp path.
		fileName = formatData + "-" + fileName;
		List<String> excelHeader = new ArrayList<String>();
		Object headMap = infoMap.get("headMap");

		// io流
		OutputStream outputStream = null;
		if (null == headMap) {
			this.logger.error("SpringmvnNewController.exportComExcel.headMap", " =:= " + infoMap);
			return null;
		}
		// headMap is converted through JSON into a list of maps, so its entries must serialize as
		// objects carrying showName and dataName keys.
		List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
		if (ListUtil.isEmpty(headMapList)) {
			this.logger.error("SpringmvnNewController.exportComExcel.headMapList", " is null " + JsonUtil.buildNormalBinder().toJson(headMap));
			return null;
		}
		String showName = "";
		for (Map<String, Object> map : headMapList) {
			// showName must be present on every header entry, because toString is called on it
			// directly.
			showName = map.get("showName").toString();
			excelHeader.add(showName);
		}
		String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

		// 2.创建一个workbook对应一个excle文件
		HSSFWorkbook workbook = new HSSFWorkbook();
		// 3.excel中的sheet，一个sheet代表其中的一张表
		HSSFSheet sheet = workbook.createSheet(fileName);
		// 4.在sheet中添加表头第0行
		HSSFRow row = sheet.createRow(0);
		// 创建单元格，并设置表头
		for (short i = 0; i < headers.length; i++) {
			// Each header cell gets a bold 10-point style; a new style and a new font are created
			// for every cell.
			HSSFCell cell = row.createCell(i);
			HSSFRichTextString text = new HSSFRichTextString(headers[i]);
			cell.setCellValue(text);
			HSSFCellStyle setBorder = workbook.createCellStyle();
			HSSFFont font = workbook.createFont();
			font.setFontName("仿宋_GB2312");
			// 设置字体大小
			font.setFontHeightInPoints((short) 10);
			// 设置粗体
			font.setBold(true);
			// 选择需要用到的字体格式
			setBorder.setFont(font);
			// 设置组合样式
			cell.setCellStyle(setBorder);
		}
		Integer page = null == paramMap.get("page") ? 1 : Integer.valueOf(paramMap.get("page").toString());
		int index = 0;
		List<Object[]> dataList = new ArrayList<Object[]>();
		List<String> data = null;
		// Each source row becomes a String array in header order, and a missing key, a null, or
		// the text "null" becomes "". For example, {skuBarcode: "6901", goodsNum: 3} under the
		// keys skuBarcode, goodsNum and memo gives ["6901", "3", ""].
		for (Map<String, Object> map : fromDataList) {
			data = new ArrayList<String>();
			for (Map<String, Object> map2 : headMapList) {
				String beanName = map2.get("dataName").toString();
				String value = "";
				if (StringUtils.isNotBlank(beanName)) {
					value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
					if ("null".equals(value)) {
						value = "";
					}
				}
				data.add(value);
			}
			Object[] array = data.toArray(new String[data.size()]);
			dataList.add(array);
		}

		try {
			// Rows are written by ExportExcelUtlis starting at index 0 with the given date
			// pattern; any failure returns null before a file is written.
			ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", index);
		} catch (Exception e) {
			this.logger.error("SpringmvnNewController.exportComExcel.exportExcel", "Exception", e);
			return null;
		}
		index += dataList.size();
		page++;
		logger.debug("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
		String fileType = "xls";
		String tempPath = "/tmp/" + fileName + "." + fileType;
		if (StringUtils.isBlank(tempPath)) {
			this.logger.error("SpringmvnNewController.exportComExcel.tempPath", tempPath);
			return null;
		}
		logger.debug(CODE + "..exportComExcel.tempPath", tempPath);
		try {
			// The workbook is written to the temp file and the stream is closed in finally. A
			// close error is ignored, while a write error returns null.
			outputStream = new FileOutputStream(tempPath);// 将文件写入本地磁盘
			workbook.write(outputStream);
			outputStream.flush();
		} catch (IOException e) {
			this.logger.error("SpringmvnNewController.exportComExcel.close", e);
			return null;
		} finally {
			if (null != outputStream) {
				try {
					outputStream.close();
				} catch (IOException e) {
				}
			}
		}
		byte[] bytes = null;
		try {
			bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
		} catch (Exception e) {
			this.logger.error("SpringmvnNewController.exportComExcel.InputStreamByteArray", e);
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = saveExcel(bytes, fileName, userCode, fileType, tenantCode);

		return fmFileReDomainBean;
	}

	/**
	 * Wraps the bytes for the file service. The domain bean keeps the raw bytes with the user as
	 * owner, and the FileBean carries them Base64-encoded with the file type and original name.
	 * The file is saved under sort FILE_11. Empty bytes, a blank name, or a blank tenant give
	 * null.
	 */
	public FmFileReDomainBean saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
		if (null == bytes || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
			this.logger.error("SpringmvnNewController.exportComExcel.saveExcel", (null == bytes ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
		fmFileReDomainBean.setFileName(fileName);
		fmFileReDomainBean.setFileOwner(userCode);
		fmFileReDomainBean.setFileType("0");
		fmFileReDomainBean.setFileContext(bytes);
		FileBean fileBean = new FileBean();
		fileBean.setBytes(Base64.encodeBase64(bytes));
		fileBean.setFileType(fileType);
		fileBean.setOriginalFilename(fileName);
		fileBean.setSize(1L);
		FmFileReDomainBean savedFile = saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
		return savedFile;
	}

	/**
	 * Posts the file to the fm.file.saveFile route and turns the stored path into a URL. fileType
	 * is forced to "0", a blank fileSort becomes FILE_02, and the root path is the tenant followed
	 * by "/". Any exception, including one from a null reply, is logged and gives null.
	 */
	private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBean) {
		if (null == fmFileDomainBean || null == fileBean) {
			this.logger.error("SpringmvnNewController.exportComExcel.saveFile", "param is null");
			return null;
		}
		FmFileReDomainBean fmFileReDomainBean = null;
		try {
			PostParamMap<String, Object> pmap = new PostParamMap<String, Object>("fm.file.saveFile");
			fmFileDomainBean.setFileType("0");
			fmFileDomainBean.setFileSort((StringUtils.isBlank(fileSort)) ? "FILE_02" : fileSort);
			fmFileDomainBean.setTenantCode(tenantCode);
			fmFileDomainBean.setRootPath(tenantCode + "/");

			List<FileBean> fileBeanList = new ArrayList<FileBean>();
			fileBeanList.add(fileBean);

			pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
			pmap.putParamToJson("fileBeanList", fileBeanList);
			String key = "filePath";
			String settingType = "0";
			fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
			// The URL prefix is the tenant's filePath setting of type 0, with a fixed fallback
			// tenant key used when the tenant has none.
			String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
			if (StringUtils.isBlank(httpPath)) {
				httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000" + "-" + settingType + "-" + key);
			}
			String fileUrl = fmFileReDomainBean.getFileUrl();
			if (StringUtils.isNotBlank(fileUrl)) {
				// A separator is added only when the path does not already start with one. With
				// prefix H, the path a/b.xls gives H/a/b.xls on a system whose separator is "/",
				// and /a/b.xls gives H/a/b.xls directly.
				String separator = System.getProperties().getProperty("file.separator");
				if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
					separator = "";
				}
				fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
			}
			// rootPath ends up as the unprefixed path from the reply, or null when the reply had
			// none.
			fmFileReDomainBean.setRootPath(fileUrl);

		} catch (Exception e) {
			this.logger.error("SpringmvnNewController.exportComExcel.saveFile", "Exception", e);
			return null;
		}
		return fmFileReDomainBean;
	}

	protected List<Map<String, Object>> makeExcelData(String json, String apiRouter, String excelTemplate) {

		return null;
	}

	/**
	 * Checks a rebate settlement and spreads its amount over the contract goods. The first
	 * settlement entry must be of type REB, with a percentage in contractSettlOpemo and an amount
	 * in contractSettlGmoney. The member's rebate account must hold at least percentage/100 ×
	 * amount; a short balance returns a "success" bean with the insufficient-rebate message. Each
	 * goods line then gets its share, and the sum of the new line totals is stored as a string in
	 * goodsPmbillno.
	 */
	public HtmlJsonReBean querySettlementToComReb(HttpServletRequest request, OcContractDomain ocContractDomain) {
		if (null == ocContractDomain) {
			this.logger.error(CODE + ".querySettlementToComReb.ocContractDomain");
			return new HtmlJsonReBean("error", "数据错误");
		}
		// getOcContractSettlList must be non-empty, because its first entry is read without a
		// check.
		OcContractSettlDomain ocContractSettlDomain = ocContractDomain.getOcContractSettlList().get(0);
		if (!"REB".equals(ocContractSettlDomain.getContractSettlBlance()) || EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlOpemo()) || EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlGmoney())) {
			this.logger.error(CODE + ".querySettlementToComReb.ocContractDomain.ocContractSettlDomain", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain));
			return new HtmlJsonReBean("error", "数据错误");
		}
		Map<String, Object> upMap = new HashMap<String, Object>();
		upMap.put("tenantCode", this.getTenantCode(request));
		upMap.put("tenantCode", this.getTenantCode(request));
		upMap.put("memberCode", ocContractDomain.getMemberBcode());
		SupQueryResult<RebUpointsReDomain> supQueryResult = rebUpointsService.queryUpointsPage(upMap);
		if (null == supQueryResult || ListUtil.isEmpty(supQueryResult.getList())) {
			this.logger.error(CODE + ".querySettlementToComReb.ocContractDomain.supQueryResult", "返利账户不存在" + JsonUtil.buildNonNullBinder().toJson(upMap));
			return new HtmlJsonReBean("error", "返利账户不存在");
		}
		// Example: opemo "5" and gmoney 200 give a proportion of 0.05 and an upMoney of 10, so a
		// balance of 8 is not enough. A missing balance counts as 0.
		BigDecimal proportion = new BigDecimal(ocContractSettlDomain.getContractSettlOpemo()).divide(new BigDecimal("100"));// 比例
		BigDecimal upMoney = proportion.multiply(ocContractSettlDomain.getContractSettlGmoney());
		RebUpointsReDomain rebUpointsReDomain = supQueryResult.getList().get(0);
		if (EmptyUtil.isEmpty(rebUpointsReDomain.getUpointsNum())) {
			this.logger.error(CODE + ".querySettlementToComReb.ocContractDomain.upointsNum");
			rebUpointsReDomain.setUpointsNum(BigDecimal.ZERO);
		}
		if (rebUpointsReDomain.getUpointsNum().compareTo(upMoney) < 0) {
			this.logger.error(CODE + ".querySettlementToComReb.ocContractDomain.upMoney", "upMoney:" + upMoney + "upointsNum:" + rebUpointsReDomain.getUpointsNum());
			return new HtmlJsonReBean("success", "返利金额不足");
		}
		// Both contract money fields must be present, although the split below uses the per-line
		// sums.
		BigDecimal contractInmoney = ocContractDomain.getContractInmoney();
		BigDecimal contractMoney = ocContractDomain.getContractMoney();
		if (EmptyUtil.isEmpty(contractInmoney) || EmptyUtil.isEmpty(contractMoney)) {
			this.logger.error(CODE + ".querySettlementToComReb.contractMoney.contractMoney", "contractInmoney:" + contractInmoney + "contractMoney:" + contractMoney);
			return new HtmlJsonReBean("error", "数据错误1");
		}
		// contracMoney is the sum of line moneys, with nulls set to 0 on the lines; it is the
		// denominator for every share.
		List<OcContractGoodsDomain> list = ocContractDomain.getGoodsList();
		BigDecimal inMoney = BigDecimal.ZERO;
		BigDecimal contracMoney = BigDecimal.ZERO;
		for (OcContractGoodsDomain ocContractGoodsDo : list) {
			if (EmptyUtil.isEmpty(ocContractGoodsDo.getContractGoodsInmoney())) {
				ocContractGoodsDo.setContractGoodsInmoney(BigDecimal.ZERO);
			}
			if (EmptyUtil.isEmpty(ocContractGoodsDo.getContractGoodsMoney())) {
				ocContractGoodsDo.setContractGoodsMoney(BigDecimal.ZERO);
			}
			contracMoney = contracMoney.add(ocContractGoodsDo.getContractGoodsMoney());
			inMoney = inMoney.add(ocContractGoodsDo.getContractGoodsInmoney());
		}
		// 分摊计算逻辑
		BigDecimal disMoney = BigDecimal.ZERO;
		int size = ocContractDomain.getGoodsList().size();
		BigDecimal skuDiscount = BigDecimal.ZERO; // 当前skuCode优惠
		BigDecimal gMoney = ocContractSettlDomain.getContractSettlGmoney();
		BigDecimal tempDisAmount = gMoney;
		OcContractGoodsDomain ocContractGoods;
		// Example: gMoney 10 over line A (money 60, amount 3) and line B (money 40, amount 2),
		// total 100. A gets 10 × 0.6 = 6.00, so its goodsAhweight is 54.00 and goodsAhnum 18.00,
		// leaving 4. B, the last line, takes money minus the 4 left, which is 36.00 at a unit
		// price of 18.00. disMoney ends at 90.00.
		for (int a = 0; a < size; a++) {
			ocContractGoods = ocContractDomain.getGoodsList().get(a);
			// Lines with contractGoodsGtype "1" get no share and keep their fields, but their
			// money still counts in contracMoney. The remainder step belongs to the last index, so
			// when the last line has gtype "1", the leftover is not assigned to any line.
			if ("1".equals(ocContractGoods.getContractGoodsGtype())) {
				logger.error(CODE + ".makePack.contractGoodsGtype", JsonUtil.buildNormalBinder().toJson(ocContractGoods));
				continue;
			}
			if (a == size - 1) {
				ocContractGoods.setGoodsAhweight(ocContractGoods.getContractGoodsMoney().subtract(tempDisAmount));

				if (null != ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
					ocContractGoods.setGoodsAhnum(ocContractGoods.getGoodsAhweight().divide(ocContractGoods.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
				}
				// goodsAhweight is rebuilt as the rounded unit price times the amount, so it can
				// differ by cents from money minus share: 10.00 over 3 units gives a unit of 3.33
				// and a total of 9.99.
				ocContractGoods.setGoodsAhweight(ocContractGoods.getGoodsAhnum().multiply(ocContractGoods.getGoodsCamount()));
				disMoney = disMoney.add(ocContractGoods.getGoodsAhweight());
				break;
			}
			BigDecimal skuPrice = ocContractGoods.getContractGoodsMoney();
			// The rate keeps 8 places and the share is rounded half-up to 2, so the earlier shares
			// may not add up to gMoney exactly; the last line absorbs the difference.
			BigDecimal rate = skuPrice.divide(contracMoney, 8, BigDecimal.ROUND_HALF_UP);
			skuDiscount = gMoney.multiply(rate);

			skuDiscount = skuDiscount.setScale(2, BigDecimal.ROUND_HALF_UP);
			ocContractGoods.setGoodsAhweight(ocContractGoods.getContractGoodsMoney().subtract(skuDiscount));

			if (null != ocContractGoods.getGoodsCamount() && ocContractGoods.getGoodsCamount().compareTo(BigDecimal.ZERO) != 0) {
				ocContractGoods.setGoodsAhnum(ocContractGoods.getGoodsAhweight().divide(ocContractGoods.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
			}
			ocContractGoods.setGoodsAhweight(ocContractGoods.getGoodsAhnum().multiply(ocContractGoods.getGoodsCamount()));
			tempDisAmount = tempDisAmount.subtract(skuDiscount);
			disMoney = disMoney.add(ocContractGoods.getGoodsAhweight());

		}
		ocContractDomain.setGoodsPmbillno(disMoney.toString());
		return new HtmlJsonReBean("success", "", ocContractDomain);
	}

	/**
	 * Checks that the buyer's quality types allow every SKU in a JSON array of GoodsBean. Returns
	 * null when all pass. Otherwise it returns a message: a parameter error for an empty list, a
	 * missing-user-info message, or the upgrade-required text for the first SKU whose goodsNo
	 * fails the check.
	 */
	public String checkOcContractGoodsDomainQuality(String goodsBeanStr, HttpServletRequest request, String memberBcode) {
		List<GoodsBean> skuCodeList = JsonUtil.buildNormalBinder().getJsonToList(goodsBeanStr, GoodsBean.class);
		if (ListUtil.isEmpty(skuCodeList)) {
			this.logger.error(CODE + ".queryToContractCodeList.skuCodeList", "skuCodeList is null");
			return "参数错误";
		}

		UserSession userSession = this.getUserSession(request);
		if (StringUtils.isNotBlank(memberBcode)) {
			userSession = getUserSession(memberBcode, userSession);
		}
		UmUserinfoReDomainBean userinfo = userService.getUserinfoByCode(userSession.getUserPcode() , userSession.getTenantCode());
		if (null == userinfo){
			return "为获取用户信息";
		}
		String qualityQtypeCodes = userinfo.getQualityQtypeCode();
		for (GoodsBean goodsBean : skuCodeList){
			// SKUs are looked up by skuId, so each bean needs a skuId; a missing SKU makes
			// getGoodsNo throw.
			RsSkuReDomain sku = rsSkuService.getSku(goodsBean.getSkuId());
			Boolean falg = umQualityQtypeSkuService.checkOcContractGoodsDomainQuality(sku.getGoodsNo(),qualityQtypeCodes,userSession.getTenantCode());
			if (!falg){
				return "您不具备购买该商品的资质，请进行升级";
			}
		}
		return null;
	}
}
