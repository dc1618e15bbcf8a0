/*
 * Exposes JSON endpoints that maintain upload templates (save, get, update, delete, paged query,
 * state change) and record files uploaded by users. A raw file goes through uploadFilesMain to
 * FileService, and the returned file data becomes a user-file record whose channel comes from the
 * distribution cache. The two batch endpoints parse a JSON payload and stamp it with the request
 * tenant and session member. They then take the first template matching sort, type and tenant, and
 * have makeList or makeGoodsList rebuild the row list before saving through FmUpUserFileService.
 * makeList filters its SKU queries by tenant, so the tenant must be set on the domain before it is
 * called.
 */
package cn.com.qj.bff.controller.file;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.fm.FmUpFileDomain;
import cn.com.qj.bff.domain.fm.FmUpFileReDomain;
import cn.com.qj.bff.domain.fm.FmUpUserFileDomain;
import cn.com.qj.bff.domain.fm.FmUpUserFileListDomain;
import cn.com.qj.bff.domain.fm.FmUpUserFileReDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.service.fm.FileService;
import cn.com.qj.bff.service.fm.FmUpFileService;
import cn.com.qj.bff.service.fm.FmUpUserFileService;
import cn.com.qj.bff.service.rs.RsBrandService;
import cn.com.qj.bff.service.rs.RsClasstreeService;
import cn.com.qj.bff.service.rs.RsPntreeService;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.springmvc.SpringmvcController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;
import org.springframework.web.bind.annotation.ResponseBody;
import org.springframework.web.multipart.MultipartFile;

@Controller
@RequestMapping(value = "/web/fm/upFile", name = "上传文件模板设置")
public class UpFileCon extends SpringmvcController {

	/**
	 * Prefix of every log key written here, so each entry can be traced to its method.
	 */
	private static String CODE = "UpFile.upFile.con";
	/**
	 * Template service: backs the template endpoints and the template lookup in both batch
	 * endpoints.
	 */
	@Autowired
	private FmUpFileService fmUpFileService;

	/**
	 * Saves a user-file record together with its row list; this is the last step of every upload
	 * endpoint.
	 */
	@Autowired
	private FmUpUserFileService fmUpUserFileService;
	/**
	 * Stores the multipart file and returns its code, URL, name, type, root path and owner.
	 */
	@Autowired
	protected FileService fileService;

	/**
	 * Used by makeList to turn barcode and channel pairs into SKUs, one page at a time.
	 */
	@Autowired
	private RsSkuService rsSkuService;
	@Autowired
	protected RsClasstreeService rsClasstreeService;
	@Autowired
	protected RsPntreeService rsPntreeService;
	@Autowired
	protected RsBrandService rsBrandService;
	@Override
	protected String getContext() {
		return "upFile";
	}

	/**
	 * The tenant code always comes from the request and overwrites any tenant sent in the form; a
	 * null binding returns an error bean with the message "null".
	 */
	@RequestMapping(value = "saveUpFile.json", name = "增加产品价格增删")
	@ResponseBody
	public HtmlJsonReBean saveUpFile(HttpServletRequest request, FmUpFileDomain fmUpFileDomain) {
		if (null == fmUpFileDomain) {
			logger.error(CODE + ".saveUpFile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		fmUpFileDomain.setTenantCode(getTenantCode(request));
		return fmUpFileService.saveFmUpFile(fmUpFileDomain);
	}

	@RequestMapping(value = "getUpFile.json", name = "获取产品价格增删信息")
	@ResponseBody
	public FmUpFileReDomain getUpFile(Integer upFileId) {
		// A missing id returns an empty body, not an error bean as the other endpoints do.
		if (StringUtils.isBlank(upFileId)) {
			logger.error(CODE + ".getUpFile", "param is null");
			return null;
		}
		return fmUpFileService.getFmUpFile(upFileId);
	}

	@RequestMapping(value = "updateUpFile.json", name = "更新产品价格增删")
	@ResponseBody
	public HtmlJsonReBean updateUpFile(HttpServletRequest request, FmUpFileDomain fmUpFileDomain) {
		if (null == fmUpFileDomain) {
			logger.error(CODE + ".updateUpFile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		// As in save, the tenant is taken from the request, not from the submitted domain.
		fmUpFileDomain.setTenantCode(getTenantCode(request));
		return fmUpFileService.updateFmUpFile(fmUpFileDomain);
	}

	@RequestMapping(value = "deleteUpFile.json", name = "删除产品价格增删")
	@ResponseBody
	public HtmlJsonReBean deleteUpFile(Integer upFileId) {
		if (StringUtils.isBlank(upFileId)) {
			logger.error(CODE + ".deleteUpFile", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}
		return fmUpFileService.deleteFmUpFile(upFileId);
	}

	@RequestMapping(value = "queryUpFilePage.json", name = "查询产品价格增删分页列表")
	@ResponseBody
	public SupQueryResult<FmUpFileReDomain> queryUpFilePage(HttpServletRequest request) {
		// Every request parameter becomes a filter. The order and fuzzy flags are added only when
		// a map was built; a null map goes to the service as it is.
		Map<String, Object> param = assemMapParam(request);
		if (null != param) {
			param.put("order", true);
			param.put("fuzzy", true);
		}
		return fmUpFileService.queryFmUpFilePage(param);
	}

	@RequestMapping(value = "updateUpFileState.json", name = "更新产品价格增删状态")
	@ResponseBody
	public HtmlJsonReBean updateUpFileState(String upFileId, Integer dataState, Integer oldDataState) {
		if (StringUtils.isBlank(upFileId)) {
			logger.error(CODE + ".updateUpFileState", "param is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "null");
		}

		// The id arrives as text and is converted here. Both state values are passed on without
		// checks, and the last argument is null.
		return fmUpFileService.updateFmUpFileState(Integer.valueOf(upFileId), dataState, oldDataState, null);
	}

	/**
	 * 上传文件
	 * 
	 * @param request
	 * @param file
	 * @return
	 */
	@RequestMapping(value = "upFileByExcel.json", name = "上传文件信息")
	@ResponseBody
	public HtmlJsonReBean upFileByExcel(HttpServletRequest request, MultipartFile file) {
		// The file is stored before any record is built; a null result means there was no file or
		// the store returned nothing.
		FmFileReDomainBean fmFileReDomainBean = uploadFilesMain(request, file);
		if (null == fmFileReDomainBean) {
			logger.error(CODE + ".upFileByExcel.fmFileReDomainBean is null");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "上传文件失败");
		}

		FmUpUserFileReDomain userFileReDomain = new FmUpUserFileReDomain();

		userFileReDomain.setUpuserfileCode(fmFileReDomainBean.getFileCode());
		userFileReDomain.setUpuserfileUrl(fmFileReDomainBean.getFileUrl());
		userFileReDomain.setUpuserfileName(fmFileReDomainBean.getFileName());
		// The sort is fixed to "rs" and the query type to 1. The file type is 1 only when the
		// stored file type equals "zip", otherwise 0.
		userFileReDomain.setUpfileSort("rs");
		userFileReDomain.setUpfileType(fmFileReDomainBean.getFileCtype().equals("zip") ? 1 : 0);
		userFileReDomain.setUpfilePath(fmFileReDomainBean.getRootPath());
		userFileReDomain.setUpfileQtype(1);
		userFileReDomain.setMemberCode(fmFileReDomainBean.getFileOwner());
		String tenantCode = getTenantCode(request);
		userFileReDomain.setTenantCode(tenantCode);
		// The channel is looked up under the key owner-0-tenant, then owner-2-tenant; for owner M1
		// and tenant T1 the keys are "M1-0-T1" and then "M1-2-T1". If neither key is found, the
		// channel code stays unset.
		DisChannel disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
				fmFileReDomainBean.getFileOwner() + "-" + 0 + "-" + tenantCode, DisChannel.class);
		if (null == disChannel) {
			disChannel = (DisChannel) SupDisUtil.getMapJson("DisChannel-memberCode",
					fmFileReDomainBean.getFileOwner() + "-" + 2 + "-" + tenantCode, DisChannel.class);
		}
		if (null != disChannel) {
			userFileReDomain.setChannelCode(disChannel.getChannelCode());
		}
		userFileReDomain.setGmtCreate(new Date());
		// The full record is logged at error level before it is saved.
		logger.error(CODE + ".upFileByExcel.userFileReDomain", JsonUtil.buildNormalBinder().toJson(userFileReDomain));
		return fmUpUserFileService.saveFmUpUserFile(userFileReDomain);
	}

	/**
	 * 上传文件
	 * 
	 * @param request
	 * @param parmStr
	 * @return
	 */
	@RequestMapping(value = "upFileAydByExcel.json", name = "上传上下架文件信息")
	@ResponseBody
	public HtmlJsonReBean upFileAydByExcel(HttpServletRequest request, String parmStr) {
		// The checks run in this order: payload text, login session, JSON parse, row list, sort.
		// Each returns its own error message.
		if (StringUtils.isBlank(parmStr)) {
			logger.error(CODE + ".upFileAydByExcel.parmStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
		}
		UserSession userSession = getUserSession(request);

		if (null == userSession) {
			logger.error(CODE + ".upFileAydByExcel.userSession");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
		}

		FmUpUserFileDomain fmUpUserFileReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(parmStr,
				FmUpUserFileDomain.class);
		if (null == fmUpUserFileReDomain) {
			logger.error(CODE + ".upFileAydByExcel.fmUpUserFileReDomain");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据转换异常");
		}
		if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
			logger.error(CODE + ".upFileAydByExcel.fmUpUserFileListDomainList");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
		}

		if (StringUtils.isBlank(fmUpUserFileReDomain.getUpfileSort())) {
			logger.error(CODE + ".upFileAydByExcel.UpfileSort");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据类型不对");
		}

		fmUpUserFileReDomain.setTenantCode(getTenantCode(request));

		// A blank upload type defaults to 0 before it becomes part of the template filter.
		if (StringUtils.isBlank(fmUpUserFileReDomain.getUpfileType())) {
			fmUpUserFileReDomain.setUpfileType(0);
		}

		// Member fields come from the login session and overwrite whatever the payload carried.
		fmUpUserFileReDomain.setMemberMcode(userSession.getUserPcode());
		fmUpUserFileReDomain.setMemberMname(userSession.getMerberCompname());
		fmUpUserFileReDomain.setMemberCode(userSession.getUserCode());
		fmUpUserFileReDomain.setMemberName(userSession.getUserName());

		Map<String, Object> fmuoFileMap = new HashMap<String, Object>();

		fmuoFileMap.put("upfileSort", fmUpUserFileReDomain.getUpfileSort());
		fmuoFileMap.put("upfileType", fmUpUserFileReDomain.getUpfileType());
		fmuoFileMap.put("tenantCode", fmUpUserFileReDomain.getTenantCode());

		// The template is found by sort, type and tenant; only the first result is used, and its
		// sort and code replace the values from the payload.
		SupQueryResult<FmUpFileReDomain> fmUpFileReDomainSupQueryResult = fmUpFileService.queryFmUpFilePage(fmuoFileMap);
		if (ListUtil.isEmpty(fmUpFileReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".upFileAydByExcel.fmUpFileReDomainSupQueryResult", fmuoFileMap.toString());
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据模板为空");
		}
		FmUpFileReDomain fmUpFileReDomain = fmUpFileReDomainSupQueryResult.getList().get(0);
		fmUpUserFileReDomain.setUpfileSort(fmUpFileReDomain.getUpfileSort());
		fmUpUserFileReDomain.setUpfileCode(fmUpFileReDomain.getUpfileCode());
		// The record's channel is the current request channel, not any channel given on the rows.
		fmUpUserFileReDomain.setChannelCode(getNowChannel(request));
		// makeList replaces the row list and returns the collected error text. Any non-blank text
		// stops the save, even if some rows were resolved.
		String msg = makeList(fmUpUserFileReDomain);
		if (StringUtils.isNotBlank(msg)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
		}
		// Checked again because makeList keeps only rows built from matching SKUs.
		if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
			logger.error(CODE + ".upFileAydByExcel.makeList");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
		}
		
		return fmUpUserFileService.saveFmUpUserFile(fmUpUserFileReDomain);
	}

	/**
	 * Reads each input row as barcode (ListNo), state (ListNo2) and channel, and keys a sort flag
	 * by barcode-channel. It queries SKUs in batches and emits one new row per matched pair. It
	 * returns the problems it found as one semicolon-separated string, or "" when there are none.
	 */
	private String makeList(FmUpUserFileDomain fmUpUserFileReDomain) {
		if (null == fmUpUserFileReDomain) {
			logger.error(CODE + ".makeList.fmUpUserFileReDomain");
			return "参数为空";
		}
		if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
			logger.error(CODE + ".makeList.fmUpUserFileListDomainList");
			return "参数为空";
		}

		Map<String, Object> paramMap = new HashMap<String, Object>();

		// Placeholders only; both keys are overwritten before each batch query.
		paramMap.put("channelCode", "");
		paramMap.put("skuBarcode", "");

		paramMap.put("tenantCode", fmUpUserFileReDomain.getTenantCode());
		Integer dataState = null;
		String channelCodeStr = "";
		// Holds only the rows built from SKU results; the input rows are never copied into it.
		List<FmUpUserFileListDomain> fmUpUserFileListDomainList = new ArrayList<FmUpUserFileListDomain>();
		// i counts rows since the last batch query; row is the 1-based position used in messages
		// and to detect the last row.
		int i = 0;
		int row = 0;
		String skuBarcodeStr = "";
		Map<String, Object> dataMap = new HashMap<String, Object>();
		String msg = "";
		for (FmUpUserFileListDomain fmUpUserFileListDomain : fmUpUserFileReDomain.getFmUpUserFileListDomainList()) {
			i++;
			row++;
			String skuBarcode = fmUpUserFileListDomain.getUpuserfileListNo();
			// A blank barcode adds a message and the row is skipped before its barcode is added to
			// the query list.
			if (StringUtils.isBlank(skuBarcode)) {
				logger.error(CODE + ".makeList.skuRlist", row + "行条码为空");
				msg += row + "行条码为空;";
				continue;
			}
			// Barcodes are joined with commas, so "A1" followed by "B2" gives "A1,B2".
			if (StringUtils.isNotBlank(skuBarcodeStr)) {
				skuBarcodeStr = skuBarcodeStr + ",";
			}
			skuBarcodeStr = skuBarcodeStr + skuBarcode;

			// The state is parsed from ListNo2. A row without a state still has its barcode in the
			// query list, but it gets no dataMap entry.
			dataState = StringUtils.isBlank(fmUpUserFileListDomain.getUpuserfileListNo2()) ? null
					: Integer.valueOf(fmUpUserFileListDomain.getUpuserfileListNo2());
			if (null == dataState) {
				logger.error(CODE + ".makeList.dataState", row + "行状态为空");
				msg += row + "行状态为空;";
				continue;
			}
			String channelCode = fmUpUserFileListDomain.getChannelCode();
			if (StringUtils.isBlank(channelCode)) {
				// A blank channel maps to "B2Bchannel", the codes "2", "3" and "4" map to fixed
				// channel codes, and any other value maps to "".
				channelCode = "B2Bchannel";
			} else if (channelCode.equals("2")) {
				channelCode = "545560569113288729";
			} else if (channelCode.equals("3")) {
				channelCode = "545560569113288740";
			} else if (channelCode.equals("4")) {
				channelCode = "545560569113288711";
			} else {
				channelCode = "";
			}
			String upfileSort = "";
			// State 0 gives "rs_down", 1 gives "rs_up" and 2 gives "rs_all". Any other state
			// stores "", which the dataFlag check later treats as no match.
			if (0 == dataState) {
				upfileSort = "rs_down";
			} else if (1 == dataState) {
				upfileSort = "rs_up";
			} else if (2 == dataState) {
				upfileSort = "rs_all";
			}
			// The key is barcode-channel, for example "6901-B2Bchannel" mapped to "rs_up". A
			// repeated pair overwrites the earlier state, so only the last one counts.
			dataMap.put(skuBarcode + "-" + channelCode, upfileSort);
			if (StringUtils.isNotBlank(channelCodeStr)) {
				channelCodeStr = channelCodeStr + ",";
			}
			// The channel list grows alongside the barcode list, and both are sent together as the
			// query filter.
			channelCodeStr = channelCodeStr + channelCode;
			// query in batches: after more than 100 rows or at the last row
			if (!(i > 100 || row >= fmUpUserFileReDomain.getFmUpUserFileListDomainList().size())) {
				continue;
			}
			// Resets the batch count. With 250 valid rows, queries run after rows 101, 202 and
			// 250.
			i = 0;
			paramMap.put("skuBarcode", skuBarcodeStr);
			paramMap.put("channelCode", channelCodeStr);
			boolean flag = true;
			int page = 1;
			// Pages of 100 are fetched until one comes back empty or the reported page count is
			// reached.
			int rows = 100;
			do {
				paramMap.put("page", page);
				paramMap.put("rows", rows);
				// The row window is computed in long and then cast; page 3 gives startRow 200 and
				// endRow 300.
				paramMap.put("startRow", (int) (Long.valueOf(rows) * (Long.valueOf(page) - 1)));
				paramMap.put("endRow", (int) (Long.valueOf(rows) * Long.valueOf(page)));
				SupQueryResult<RsSkuReDomain> skuRlist = rsSkuService.querySkuOnePage(paramMap);
				if (null == skuRlist || ListUtil.isEmpty(skuRlist.getList())) {
					logger.error(CODE + ".makeList.skuRlist", paramMap.toString());
					flag = false;
				} else {
					for (RsSkuReDomain rsSkuDomain : skuRlist.getList()) {
						// Removing the pair consumes it, so each barcode-channel pair produces at
						// most one output row. A blank result means the SKU was not requested, had
						// an empty sort, or was already used.
						String dataFlag = (String) dataMap.remove(
								rsSkuDomain.getSkuBarcode() + "-" + rsSkuDomain.getChannelCode());
						if (StringUtils.isBlank(dataFlag)) {
							logger.error(CODE + ".makeList.skuRlist", paramMap.toString());
							logger.error(CODE + ".makeList.dataFlag",
									dataMap.toString() + "-" + rsSkuDomain.getSkuBarcode() + "-"
											+ rsSkuDomain.getChannelCode());

							continue;
						}
						// The new row takes channel, member and tenant from the SKU, not from the
						// uploaded row.
						FmUpUserFileListDomain newDmUpUserFileListDomain = new FmUpUserFileListDomain();
						newDmUpUserFileListDomain.setChannelCode(rsSkuDomain.getChannelCode());
						newDmUpUserFileListDomain.setChannelName(rsSkuDomain.getChannelName());
						newDmUpUserFileListDomain.setMemberCode(rsSkuDomain.getMemberCode());
						newDmUpUserFileListDomain.setMemberName(rsSkuDomain.getMemberName());
						newDmUpUserFileListDomain.setMemberMcode(rsSkuDomain.getMemberMcode());
						newDmUpUserFileListDomain.setMemberMname(rsSkuDomain.getMemberMname());
						newDmUpUserFileListDomain.setTenantCode(rsSkuDomain.getTenantCode());
						newDmUpUserFileListDomain.setUpuserfileListNo(rsSkuDomain.getSkuBarcode());
						newDmUpUserFileListDomain.setUpuserfileListNo1("0");// 处理状态
						newDmUpUserFileListDomain.setUpuserfileListNo2(dataFlag);// 操作状态

						Map<String, Object> jsonMap = new HashMap<String, Object>();
						// The row JSON carries the SKU id and code, tenant and goods code for
						// later processing.
						jsonMap.put("skuId", rsSkuDomain.getSkuId());
						jsonMap.put("skuCode", rsSkuDomain.getSkuCode());
						jsonMap.put("tenantCode", rsSkuDomain.getTenantCode());
						jsonMap.put("goodsCode", rsSkuDomain.getGoodsCode());
						newDmUpUserFileListDomain.setUpuserfileListJson(JsonUtil.buildNormalBinder().toJson(jsonMap));
						fmUpUserFileListDomainList.add(newDmUpUserFileListDomain);
					}
				}
				// A null page or reaching the page count from pageTools ends the paging loop.
				if (null == skuRlist || page >= skuRlist.getPageTools().getPageCount()) {
					flag = false;
				}
				page++;
			} while (flag);

		}
		// Keys still in dataMap are pairs no SKU matched. The split keeps empty parts, so "6901-"
		// reports barcode 6901 with an empty channel.
		if (MapUtil.isNotEmpty(dataMap)) {
			for (String key : dataMap.keySet()) {
				msg+="条码["+key.split("-", -1)[0]+"],渠道["+key.split("-", -1)[1]+"]为空;";
			}
		}

		// The input list is replaced by the resolved rows even when messages were collected.
		fmUpUserFileReDomain.setFmUpUserFileListDomainList(fmUpUserFileListDomainList);

		return msg;
	}

	/**
	 * Reads filePcode and fileSort from the request parameters, with fileSort defaulting to
	 * "FILE_GD" when parameters exist. The owner is the tenant member code for a session of
	 * quality "plat", otherwise the session user's pcode.
	 */
	protected FmFileReDomainBean uploadFilesMain(HttpServletRequest request, MultipartFile file) {
		if (null == file) {
			logger.debug(CODE + ".uploadGoodsFiles", "param is null");
			return null;
		}
		Map<String, Object> map = assemMapParam(request);
		String filePcode = null;
		String fileSort = null;
		String tenantCode = getTenantCode(request);
		if (MapUtil.isNotEmpty(map)) {
			filePcode = (null == map.get("filePcode")) ? null : (String) map.get("filePcode");
			fileSort = (null == map.get("fileSort")) ? "FILE_GD" : (String) map.get("fileSort");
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
	 * Follows the same flow as upFileAydByExcel, except that a blank payload sort can come from
	 * type: 1 gives "rs_get", 2 gives "rs_add". Any other type leaves it blank and fails.
	 */
	@RequestMapping(value = "upFileGoodsByExcel.json", name = "上传商品文件信息")
	@ResponseBody
	public HtmlJsonReBean upFileGoodsByExcel(HttpServletRequest request, String paramStr,Integer type) {
		if (StringUtils.isBlank(paramStr)) {
			logger.error(CODE + ".upFileGoodsByExcel.parmStr");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据为空");
		}
		UserSession userSession = getUserSession(request);

		if (null == userSession) {
			logger.error(CODE + ".upFileGoodsByExcel.userSession");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "登录异常");
		}

		FmUpUserFileDomain fmUpUserFileReDomain = JsonUtil.buildNonNullBinder().getJsonToObject(paramStr,
				FmUpUserFileDomain.class);
		if (null == fmUpUserFileReDomain) {
			logger.error(CODE + ".upFileGoodsByExcel.fmUpUserFileReDomain");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据转换异常");
		}
		if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
			logger.error(CODE + ".upFileGoodsByExcel.fmUpUserFileListDomainList");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
		}
		String fileSort=fmUpUserFileReDomain.getUpfileSort();
		
		if(StringUtils.isBlank(fileSort)&&null!=type&&(type==1||type==2)){
			fileSort=type==1? "rs_get":"rs_add";
		}

		if (StringUtils.isBlank(fileSort)) {
			logger.error(CODE + ".upFileGoodsByExcel.UpfileSort");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据类型不对");
		}

		fmUpUserFileReDomain.setTenantCode(getTenantCode(request));

		if (StringUtils.isBlank(fmUpUserFileReDomain.getUpfileType())) {
			fmUpUserFileReDomain.setUpfileType(0);
		}

		fmUpUserFileReDomain.setMemberMcode(userSession.getUserPcode());
		fmUpUserFileReDomain.setMemberMname(userSession.getMerberCompname());
		fmUpUserFileReDomain.setMemberCode(userSession.getUserCode());
		fmUpUserFileReDomain.setMemberName(userSession.getUserName());

		Map<String, Object> fmuoFileMap = new HashMap<String, Object>();

		// The template filter uses the resolved fileSort, which may differ from the payload's
		// empty sort.
		fmuoFileMap.put("upfileSort", fileSort);
		fmuoFileMap.put("upfileType", fmUpUserFileReDomain.getUpfileType());
		fmuoFileMap.put("tenantCode", fmUpUserFileReDomain.getTenantCode());

		SupQueryResult<FmUpFileReDomain> fmUpFileReDomainSupQueryResult = fmUpFileService.queryFmUpFilePage(fmuoFileMap);
		if (ListUtil.isEmpty(fmUpFileReDomainSupQueryResult.getList())) {
			logger.error(CODE + ".upFileGoodsByExcel.fmUpFileReDomainSupQueryResult", fmuoFileMap.toString());
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据模板为空");
		}
		FmUpFileReDomain fmUpFileReDomain = fmUpFileReDomainSupQueryResult.getList().get(0);
		fmUpUserFileReDomain.setUpfileSort(fmUpFileReDomain.getUpfileSort());
		fmUpUserFileReDomain.setUpfileCode(fmUpFileReDomain.getUpfileCode());
		fmUpUserFileReDomain.setChannelCode(getNowChannel(request));
		// makeGoodsList does not query SKUs; it only reshapes each row's JSON.
		String msg = makeGoodsList(fmUpUserFileReDomain);
		if (StringUtils.isNotBlank(msg)) {
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, msg);
		}
		if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
			logger.error(CODE + ".upFileGoodsByExcel.makeList");
			return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据流水为空");
		}
		
		return fmUpUserFileService.saveFmUpUserFile(fmUpUserFileReDomain);
	}

	/**
	 * Rows with blank JSON are skipped without a message. Once the first checks pass, the returned
	 * message is always empty.
	 */
	private String makeGoodsList(FmUpUserFileDomain fmUpUserFileReDomain) {
		if (null == fmUpUserFileReDomain) {
			logger.error(CODE + ".makeGoodsList.fmUpUserFileReDomain");
			return "参数为空";
		}
		if (ListUtil.isEmpty(fmUpUserFileReDomain.getFmUpUserFileListDomainList())) {
			logger.error(CODE + ".makeGoodsList.fmUpUserFileListDomainList");
			return "参数为空";
		}

		List<FmUpUserFileListDomain> fmUpUserFileListDomainList = new ArrayList<FmUpUserFileListDomain>();
		String msg="";
		for (FmUpUserFileListDomain fmUpUserFileListDomain : fmUpUserFileReDomain.getFmUpUserFileListDomainList()) {

			String upuserfileListJson = fmUpUserFileListDomain.getUpuserfileListJson();
			if (StringUtils.isBlank(upuserfileListJson)) {
				logger.error(CODE + ".makeGoodsList.fmUpUserFileListDomainList.upuserfileListJson");
				continue;
			}
			// The row JSON is parsed as RsResourceGoodsDomain and written again under the key
			// "rsResourceGoodsDomain", so the stored JSON is a wrapper object whose value is a
			// JSON string.
			RsResourceGoodsDomain rsResourceGoodsDomain = JsonUtil.buildNonDefaultBinder().getJsonToObject(upuserfileListJson,
					RsResourceGoodsDomain.class);
			
			FmUpUserFileListDomain newDmUpUserFileListDomain = new FmUpUserFileListDomain();
			try {
				// Every property of the input row is copied first; only the JSON field is replaced
				// afterward.
				BeanUtils.copyAllPropertys(newDmUpUserFileListDomain, fmUpUserFileListDomain);
			} catch (Exception e) {
			}
			Map<String, Object> odatamap = new HashMap<String, Object>();
			odatamap.put("rsResourceGoodsDomain", JsonUtil.buildNormalBinder().toJson(rsResourceGoodsDomain));
			newDmUpUserFileListDomain.setUpuserfileListJson(JsonUtil.buildNormalBinder().toJson(odatamap));
			fmUpUserFileListDomainList.add(newDmUpUserFileListDomain);

		}

		fmUpUserFileReDomain.setFmUpUserFileListDomainList(fmUpUserFileListDomainList);
		return msg;
	}
	
	public static void main(String[] args) {
		
	}

}
