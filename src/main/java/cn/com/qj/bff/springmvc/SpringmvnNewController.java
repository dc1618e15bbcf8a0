/*
 * Abstract Spring MVC controller base that turns tabular data into .xls, PDF or zip files and
 * stores each result through the fm.file.saveFile service. Column layouts come from getHeadMap,
 * which maps a template name to a list of entries. Each entry gives a showName header and a
 * dataName key for looking up row values. exportComExcel and exportComExcelByFileName page through
 * a backend API: they hand each JSON reply to the subclass's makeExcelData and append rows until a
 * page comes back empty, while the by-data exports write rows the caller already holds in one
 * pass. Each finished file is written to a path from tempFilePath, read back into bytes and passed
 * to saveExcel, which Base64-encodes it and calls saveFile. The asynchronous variants read the
 * user session and tenant from the request first, then run on a ThreadPoolFactory pool, saving an
 * fm channel record before the export and deleting it afterwards.
 */
package cn.com.qj.bff.springmvc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.fm.FmFchannelDomainBean;
import cn.com.qj.bff.domain.fm.FmFchannelReDomainBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.um.ExcelExportTemplate;
import cn.com.qj.bff.service.fm.FchannelService;
import cn.com.qj.bff.springmvc.excelTemplate.DataExcel;
import cn.com.qj.bff.springmvc.excelTemplate.GoodsExcel;
import cn.com.qj.bff.springmvc.excelTemplate.OrderExcel;
import cn.com.qj.bff.springmvc.excelTemplate.RefundExcel;
import cn.com.qj.bff.springmvc.excelTemplate.StoreExcel;
import cn.com.qj.bff.thread.ThreadPoolFactory;

import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.ImageUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.nio.file.InvalidPathException;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;

import javax.servlet.http.HttpServletRequest;

import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.apache.poi.ss.util.CellRangeAddress;
import org.springframework.beans.factory.annotation.Autowired;

/**
 * Subclasses only supply makeExcelData. logger, htmlIBaseService, getUserSession, getTenantCode
 * and makeDefPage are used here but come from the superclass chain.
 */
public abstract class SpringmvnNewController extends SpringmvcController {
    /**
     * Prefix for log keys; each log call appends a method or step name to it.
     */
    private static String CODE = "SpringmvnNewController";
    @Autowired
    private FchannelService fchannelService;
    /**
     * Keys that makePage reads and writes in the query map: page and rows come from the caller,
     * and startRow and endRow are derived from them for the data layer.
     */
    private static final String ui_page = "page";
    private static final String ui_rows = "rows";
    private static final String dao_startRow = "startRow";
    private static final String dao_endRow = "endRow";

    /**
     * Subclass hook that turns the JSON reply from apiRouter into row maps keyed by the layout's
     * dataName values, with excelTemplate naming the layout. The paging loops stop only on an
     * empty result, so an implementation must return an empty list once the backend runs out of
     * rows, or the export never ends.
     */
    protected abstract List<Map<String, Object>> makeExcelData(String fromData, String apiRouter, String excelTemplate);

    /**
     * Writes each string in listMap to its own file, zips all of them and stores the zip. All
     * three maps must be non-empty, and fileMap must give a non-blank fileType and fileName, or
     * the method logs and returns. Files are named key-index.fileType: key A with two entries and
     * fileType jpg gives A-0.jpg and A-1.jpg. paramMap supplies tenantCode and userCode for the
     * stored record.
     */
    public void exportFileZip(HttpServletRequest request, Map<Object, List<String>> listMap, Map<String, Object> paramMap, Map<String, Object> fileMap) {
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(fileMap) || MapUtil.isEmpty(listMap)) {
            logger.error(CODE + ".exportComExcel", "param is null");
            return;
        }
        String fileType = null == fileMap.get("fileType") ? "" : fileMap.get("fileType").toString();
        String fileName = null == fileMap.get("fileName") ? "" : fileMap.get("fileName").toString();
        if (StringUtils.isBlank(fileType) || StringUtils.isBlank(fileName)) {
            logger.error(CODE + ".exportComExcel", "param is null");
            return;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        String userCode = (String) paramMap.get("userCode");
        // Working folder named temp, two directory levels above the web application's real root
        // path; every per-entry file and the zip are written there.
        String tempPath = request.getSession().getServletContext().getRealPath("/") + ".." + "/" + ".." + "/temp" + "/";
        //下载图片存在的位置
        String tempFlag = "";

        Set<Object> keySet = listMap.keySet();

        //获取图片的文件保存路径，存入list中
        List<String> imageList = new ArrayList<>();
        for (Object key : keySet) {
            // A key mapped to a null list throws NullPointerException at size() below.
            List<String> fileList = listMap.get(key);
            //将图片文件缓存到本地
            for (int i = 0; i < fileList.size(); i++) {
                //设置缓存路径
                tempFlag = tempFilePath(tempPath, key + "-" + i + "." + fileType);
                // tempFilePath rejects a name that resolves outside tempPath. One rejected name
                // ends the whole export, and the files already written stay on disk.
                if (null == tempFlag) {
                    logger.error(CODE + ".exportComExcel.tempFlag", key + "-" + i + "." + fileType);
                    return;
                }
                //读取文件内容
                for (String file : fileList.subList(i, i + 1)) {
                    // String.getBytes uses the platform default charset, so the file receives the
                    // string's encoded characters exactly as given.
                    byte[] bytes = file.getBytes();
                    //将内容写入缓存路径下的图片文件
                    ImageUtils.writeImageToDisk(bytes, tempFlag);
                    //将可用图片添加到list中
                    imageList.add(tempFlag);
                }
            }


        }
        logger.debug(CODE + ".exportComExcel.imageList", JsonUtil.buildNormalBinder().toJson(imageList));
        //文件压缩,根据imagesList中的文件，输出zip文件
        byte[] bytes = null;
        // The zip goes to the same temp folder as fileName.zip, with the same rejection rule as
        // the entry files.
        String zipPath = tempFilePath(tempPath, fileName + ".zip");
        if (null == zipPath) {
            logger.error(CODE + ".exportComExcel.zipPath", fileName);
            return;
        }
        //将图片压缩成zip包
        try {
            // If zipping or reading back fails, the stack trace is printed and bytes stays null;
            // saveExcel then logs and returns without storing anything.
            ImageUtils.toZip(imageList, zipPath, true);
            bytes = ExportExcelUtlis.InputStreamByteArray(zipPath);
        } catch (Exception e) {
            e.printStackTrace();
        }
        //保存到fm_file
        saveExcel(bytes, fileName, userCode, fileType, tenantCode);
    }


    /**
     * Exports every page of apiRouter's results into one .xls sheet and stores it. paramMap is the
     * query sent to the API and is changed in place (page, rows, startRow, endRow). infoMap must
     * give userCode and headMap and may give fileName. The stored name and the sheet name are the
     * current date as yyyyMMdd, a hyphen, then fileName. request is never read here.
     */
    public void exportComExcel(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter, String excelTemplate) {
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap) || StringUtils.isBlank(apiRouter)) {
            logger.error(CODE + ".exportComExcel", "param is null");
            return;
        }

        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        // Only presence is checked; a userCode that is not a String still throws
        // ClassCastException at the cast below.
        if (null == infoMap.get("userCode")) {
            logger.error(CODE + ".exportComExcel", "userCode is null");
            return;
        }

        String userCode = (String) infoMap.get("userCode");

        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
        long timeMillis = System.currentTimeMillis();
        String formatData = sdf.format(Long.valueOf(timeMillis));

        // A missing fileName leaves just the eight-digit date and a trailing hyphen as the name.
        String fileName = null == infoMap.get("fileName") ? "" : (String) infoMap.get("fileName");
        fileName = formatData + "-" + fileName;
        logger.error("=====SpringMvxNewController.fileName=====", fileName);// 实际文件名
        ArrayList<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        // 将List<Map> -> String[]
        List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        // The array order is the column order; the row loop below walks headMapList in the same
        // order so the values line up with the headers.
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

        // 2.导出excel -> 本地
        // 第一步，创建一个webbook，对应一个Excel文件
        HSSFWorkbook workbook = new HSSFWorkbook();
        // 第二步，在webbook中添加一个sheet,对应Excel文件中的sheet
        HSSFSheet sheet = workbook.createSheet(fileName);
        // 第三步，在sheet中添加表头第0行,注意老版本poi对Excel的行数列数有限制short

        HSSFRow row = sheet.createRow((int) 0);
        // 第四步，创建单元格，并设置值表头
        for (short i = 0; i < headers.length; i++) {
            // Each header cell gets a newly created style and font rather than one shared style.
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);

            // 第五步，创建单元格样式
            HSSFCellStyle setBorder = workbook.createCellStyle();// 创建样式
            // 设置字体
            HSSFFont font = workbook.createFont();// 创建字体样式
            font.setFontName("仿宋_GB2312");// 设置字体类型
            font.setFontHeightInPoints((short) 10); // 设置字体大小
            // 700 is the bold weight in POI's older font API; the by-data exports get the same
            // result with setBold(true).
            font.setBoldweight((short) 700);
            setBorder.setFont(font);// 为标题样式设置字体样式
            cell.setCellStyle(setBorder);
        }

        // index counts the data rows converted so far and is handed to
        // ExportExcelUtlis.exportExcel as its offset argument on each page.
        int index = 0;
        // Paging starts at the caller's page, or 1 when none is given; a non-numeric value throws
        // NumberFormatException before any query is sent.
        int page = null == paramMap.get("page") ?  1: Integer.valueOf(paramMap.get("page").toString());
        logger.error("====SpringmvnNewController.paramMap=======", paramMap);
        // The loop exits only when makeExcelData returns an empty list, in which case the file is
        // written and saved, or when a step fails, in which case the method returns without
        // saving.
        while (true) {
            logger.error("====SpringmvnNewController。time=====.t1", System.currentTimeMillis());
            // page is overwritten each round and makePage recomputes the row window: with rows 20,
            // page 1 asks for rows 0 to 20 and page 2 for 20 to 40.
            paramMap.put("page", page);
            makePage(paramMap);
            //查询功能代码
            PostParamMap<String, Object> pmap = new PostParamMap(apiRouter);
            pmap.putParamToJson("map", paramMap);
            // Sent through the inherited htmlIBaseService; the raw JSON reply goes straight to the
            // subclass for parsing.
            String json = htmlIBaseService.sendMesReJson(pmap);
            //调用子类方法解析json,进行协议与页面展示参数的适用
            List<Map<String, Object>> fromDataList = makeExcelData(json, apiRouter, excelTemplate);
            // An empty page means the data is exhausted. The workbook built so far is written and
            // stored, and it holds only the header row if the first page was already empty.
            if (ListUtil.isEmpty(fromDataList)) {
                logger.error(CODE + ".exportComExcel" + ".fromDataList", json);
                //保存fmFile
                String fileType = "xls";
                // The file goes to /tmp as fileName.xls; a fileName whose path parts lead outside
                // /tmp makes tempFilePath return null and ends the export.
                String tempPath = tempFilePath("/tmp/", fileName + "." + fileType);
                if (StringUtils.isBlank(tempPath)) {
                    logger.error(CODE + ".exportComExcel.tempPath", tempPath);
                    return;
                }
                logger.error(CODE + "..exportComExcel.tempPath", tempPath);
                //将数据写入excel
                OutputStream outputStream = null;
                // The finally block closes the stream whether or not writing succeeded; an
                // exception from close itself is ignored.
                try {
                    outputStream = new FileOutputStream(tempPath);
                    workbook.write(outputStream);
                    outputStream.flush();
                } catch (IOException e) {
                    logger.error(CODE + ".exportComExcel" + ".close", e);
                    return;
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
                    // The finished file is read back from disk into bytes; the temp file is left
                    // in place.
                    bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
                } catch (Exception e) {
                    logger.error(CODE + ".exportComExcel" + ".InputStreamByteArray", e);
                    return;
                }
                //保存到fm_file
                saveExcel(bytes, fileName, userCode, fileType, tenantCode);

                return;
            }
            // Each row map becomes one String array with one entry per header, in header order.
            List<Object[]> dataList = new ArrayList<>();
            ArrayList<String> data = null;// 每条数据
            String beanName = "";
            for (Map<String, Object> map : fromDataList) {
                data = new ArrayList<>();
                for (Map<String, Object> map1 : headMapList) {
                    beanName = map1.get("dataName").toString();
                    String value = "";
                    // A blank dataName leaves the cell empty. A missing key, a null value or a
                    // value whose text is "null" also becomes an empty string.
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
            // The date pattern is passed to exportExcel as an argument. Any exception there ends
            // the export with nothing saved, and only the word Exception is logged, not the
            // exception itself.
            try {
                // 第六步，将数据写入
                // hh表示12小时制 HH表示24小时制
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss",index);
            } catch (Exception e) {
                logger.error(CODE + ".exportComExcel" + ".exportExcel", "Exception");
                return;
            }
            // Advance the offset by this page's row count: after a first page of 20 rows, index is
            // 20 when page 2 is written.
            index += dataList.size();
            page++;
            logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        }
    }

    /**
     * excel存储到fm_file
     *
     * @param bytes
     * @param fileName
     * @param userCode
     * @param fileType
     * @param tenantCode
     */
    private void saveExcel(byte[] bytes, String fileName, String userCode, String fileType, String tenantCode) {
        // Nothing is stored when the content is null or empty or when the name or tenant is blank.
        // userCode and fileType are not checked and may be blank.
        if (null == bytes || bytes.length <= 0 || StringUtils.isBlank(fileName) || StringUtils.isBlank(tenantCode)) {
            logger.error(CODE + ".exportComExcel" + ".saveExcel", (null == bytes ? 0 : bytes.length) + "-" + fileName + "-" + userCode + "--" + fileType + "-" + tenantCode);
            return;
        }
        // This bean carries the name and the owner; saveFile then fills in fileType, fileSort,
        // tenant and rootPath on it.
        FmFileReDomainBean fmFileReDomainBean = new FmFileReDomainBean();
        fmFileReDomainBean.setFileName(fileName);
        fmFileReDomainBean.setFileOwner(userCode);//fm_file 文件下载者（登录人code）
        fmFileReDomainBean.setFileType("0");
        // The category is the fixed text "xls" for every caller, while fileBean below carries the
        // caller's actual fileType; the original filename has no extension added.
        fmFileReDomainBean.setFileCtype("xls");//fm_file 文件上传分类
        FileBean fileBean = new FileBean();
        // The content travels Base64-encoded inside the JSON request, not as a separate stream.
        fileBean.setBytes(Base64.encodeBase64(bytes));
        fileBean.setFileType(fileType);
        fileBean.setOriginalFilename(fileName);
        //保存文件到fm_file
        saveFile(fileBean, tenantCode, "FILE_11", fmFileReDomainBean);
    }


    /**
     * 文件保存
     *
     * @param fileBean
     * @param tenantCode
     * @param fileSort
     * @param fmFileDomainBeanBean
     * @return
     */
    private FmFileReDomainBean saveFile(FileBean fileBean, String tenantCode, String fileSort, FmFileDomainBean fmFileDomainBeanBean) {
        // Returns null when either argument is null. Otherwise it returns the service's reply
        // bean, or null if the service returned nothing. If an exception is thrown later, it
        // returns whatever was assigned before the exception.
        if (null == fmFileDomainBeanBean || null == fileBean) {
            return null;
        }

        FmFileReDomainBean fmFileReDomainBean = null;
        try {
            PostParamMap<String, Object> pmapReq = new PostParamMap<String, Object>("fm.file.saveFile");
            // The record bean is changed in place: fileType becomes "0", fileSort falls back to
            // "FILE_02" when blank, and rootPath is the tenant code followed by a slash.
            fmFileDomainBeanBean.setFileType("0");
            fmFileDomainBeanBean.setFileSort(StringUtils.isBlank(fileSort) ? "FILE_02" : fileSort);
            fmFileDomainBeanBean.setTenantCode(tenantCode);
            fmFileDomainBeanBean.setRootPath(tenantCode + "/");
            List<FileBean> fileBeanList = new ArrayList<>();
            fileBeanList.add(fileBean);

            pmapReq.putParamToJson("fmFileDomainBean", fmFileDomainBeanBean);
            pmapReq.putParamToJson("fileBeanList", fileBeanList);

            // key and settingType build the cache key tenantCode-0-filePath used for the URL
            // prefix lookup below.
            String key = "filePath", settingType = "0";
            logger.debug(CODE + ".saveFileSaveExcel", "====================pmap" + JsonUtil.buildNormalBinder().toJson(pmapReq));
            // Sends fm.file.saveFile with the record and a one-element file list, and maps the
            // reply onto FmFileReDomainBean.
            fmFileReDomainBean = (FmFileReDomainBean) htmlIBaseService.senReObject(pmapReq, FmFileReDomainBean.class);
            // The URL prefix comes from the distributed cache map DdFalgSetting-key. The tenant's
            // own entry is tried first, then the same key with a fixed tenant prefix, then the
            // hard-coded /paas/shop.
            String httpPath = SupDisUtil.getMap("DdFalgSetting-key", tenantCode + "-" + settingType + "-" + key);
            if (StringUtils.isBlank(httpPath)) {
                httpPath = SupDisUtil.getMap("DdFalgSetting-key", "00000000-" + settingType + "-" + key);
            }
            if (StringUtils.isBlank(httpPath)) {
                httpPath = "/paas/shop";
            }
            // A null reply is logged together with the full request and returned as null.
            if (null == fmFileReDomainBean) {
                logger.error(CODE + ".saveFileSaveExcelStr", "pmap" + JsonUtil.buildNonDefaultBinder().toJson(pmapReq));
                return fmFileReDomainBean;
            }

            String fileUrl = fmFileReDomainBean.getFileUrl();
            // Only relative URLs get the prefix; any URL whose trimmed text starts with http is
            // kept as is. A trimmed URL shorter than four characters makes substring throw; the
            // catch below logs it, and the bean is returned without the prefix or the rootPath
            // update.
            if (StringUtils.isNotBlank(fileUrl) && !(fileUrl.trim().substring(0, 4).equals("http"))) {
                // The separator is the JVM's file.separator and is dropped when the URL already
                // begins with a slash or backslash. For example, prefix /paas/shop and URL a/b.xls
                // on Linux give /paas/shop/a/b.xls.
                String separator = System.getProperties().getProperty("file.separator");
                if (fileUrl.startsWith("/") || fileUrl.startsWith("\\")) {
                    separator = "";
                }
                fmFileReDomainBean.setFileUrl(httpPath + separator + fileUrl);
            }
            // rootPath receives the URL as the service returned it, without the prefix, because
            // the local fileUrl still holds the original value.
            fmFileReDomainBean.setRootPath(fileUrl);
        } catch (Exception e) {
            logger.error(CODE + ".saveFile", e);
        }
        return fmFileReDomainBean;
    }

    /**
     * Fills in the paging keys of map in place. page defaults to 1 when missing or blank, and rows
     * defaults to 10 when missing, blank or "0". startRow is rows × (page − 1) and endRow is rows
     * × page, so page 3 with rows 20 gives 40 and 60. page and rows are written back as Integers.
     * A null or empty map is left untouched, and non-numeric text throws NumberFormatException.
     */
    public static void makePage(Map<String, Object> map) {
        if (null == map || map.isEmpty()) {
            return;
        }
        String page = null == map.get("page") ? "1" : map.get("page").toString();
        if (null == page) {
            return;
        }
        if (StringUtils.isBlank(page)) {
            page = "1";
        }
        String rows = null == map.get(ui_rows) ? "0" : map.get(ui_rows).toString();
        if (StringUtils.isBlank(rows) || "0".equals(rows)) {
            rows = "10";
        }
        // The products are computed in int after intValue(), so very large page or rows values
        // wrap around instead of failing.
        map.put(dao_startRow, Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue() - 1)).intValue());
        map.put(dao_endRow, Long.valueOf(Long.valueOf(rows).intValue() * (Long.valueOf(page).intValue())).intValue());
        map.put(ui_rows, Long.valueOf(rows).intValue());
        map.put(ui_page, Long.valueOf(page).intValue());
    }

    /**
     * Resolves name against baseDir and returns the absolute, normalized path. It returns null
     * when the result lies outside baseDir, equals baseDir itself, or is not a valid path.
     */
    private static String tempFilePath(String baseDir, String name) {
        try {
            Path base = Paths.get(baseDir).toAbsolutePath().normalize();
            Path target = base.resolve(name).normalize();
            // Path.startsWith compares whole name elements, so /tmpx does not count as inside
            // /tmp. With base /tmp/, report.xls gives /tmp/report.xls, while ../etc/report.xls
            // normalizes to /etc/report.xls and is rejected.
            if (!target.startsWith(base) || target.equals(base)) {
                return null;
            }
            return target.toString();
        } catch (InvalidPathException e) {
            return null;
        }
    }

    /**
     * Same paging export as exportComExcel, except that fileName is required and is used
     * unchanged, with no date prefix, for the sheet, the temp file and the stored record.
     * exportExcelAsy runs it on a worker thread; request is never read here.
     */
    public void exportComExcelByFileName(HttpServletRequest request, Map<String, Object> paramMap, Map<String, Object> infoMap, String apiRouter, String excelTemplate, String fileName) {
        if (MapUtil.isEmpty(paramMap) || MapUtil.isEmpty(infoMap) || StringUtils.isBlank(apiRouter) || StringUtils.isBlank(fileName)) {
            logger.error(CODE + ".exportComExcel", "param is null");
            return;
        }
        String tenantCode = MapUtils.getString(paramMap, "tenantCode");
        // As in exportComExcel, only presence is checked before the String cast.
        if (null == infoMap.get("userCode")) {
            logger.error(CODE + ".exportComExcel", "userCode is null");
            return;
        }
        String userCode = (String) infoMap.get("userCode");
        logger.error("=====SpringMvxNewController.fileName=====",fileName);// 实际文件名
        ArrayList<String> excelHeader = new ArrayList<>();
        Object headMap = infoMap.get("headMap");
        // 将List<Map> -> String[]
        List<Map<String, Object>> headMapList = JsonUtil.buildNormalBinder().getJsonToListByMap(JsonUtil.buildNormalBinder().toJson(headMap), Object.class);
        for (Map<String, Object> map : headMapList) {
            String showName = map.get("showName").toString();
            excelHeader.add(showName);
        }
        String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

        // 2.导出excel -> 本地
        // 第一步，创建一个webbook，对应一个Excel文件
        HSSFWorkbook workbook = new HSSFWorkbook();
        // 第二步，在webbook中添加一个sheet,对应Excel文件中的sheet
        HSSFSheet sheet = workbook.createSheet(fileName);
        // 第三步，在sheet中添加表头第0行,注意老版本poi对Excel的行数列数有限制short

        HSSFRow row = sheet.createRow((int) 0);
        // 第四步，创建单元格，并设置值表头
        for (short i = 0; i < headers.length; i++) {
            HSSFCell cell = row.createCell(i);
            HSSFRichTextString text = new HSSFRichTextString(headers[i]);
            cell.setCellValue(text);

            // 第五步，创建单元格样式
            HSSFCellStyle setBorder = workbook.createCellStyle();// 创建样式
            // 设置字体
            HSSFFont font = workbook.createFont();// 创建字体样式
            font.setFontName("仿宋_GB2312");// 设置字体类型
            font.setFontHeightInPoints((short) 10); // 设置字体大小
            font.setBoldweight((short) 700);
            setBorder.setFont(font);// 为标题样式设置字体样式
            cell.setCellStyle(setBorder);
        }

        int index = 0;
        // Start page comes from the caller, default 1; non-numeric text throws
        // NumberFormatException.
        int page = null == paramMap.get("page") ?  1: Integer.valueOf(paramMap.get("page").toString());
        logger.error("====SpringmvnNewController.paramMap=======", paramMap);
        // Ends only on an empty page from makeExcelData or on a failed step, the same as in
        // exportComExcel.
        while (true) {
            logger.error("====SpringmvnNewController。time=====.t1", System.currentTimeMillis());
            // paramMap is rewritten on every round, so the caller sees the last page's window
            // after the method ends.
            paramMap.put("page", page);
            makePage(paramMap);
            //查询功能代码
            PostParamMap<String, Object> pmap = new PostParamMap(apiRouter);
            pmap.putParamToJson("map", paramMap);
            String json = htmlIBaseService.sendMesReJson(pmap);
            //调用子类方法解析json,进行协议与页面展示参数的适用
            List<Map<String, Object>> fromDataList = makeExcelData(json, apiRouter, excelTemplate);
            // Empty page: the workbook built so far is written to disk and stored under fileName.
            if (ListUtil.isEmpty(fromDataList)) {
                logger.error(CODE + ".exportComExcel" + ".fromDataList", json);
                //保存fmFile
                String fileType = "xls";
                // The temp file is /tmp/fileName.xls; a name that resolves outside /tmp stops the
                // export here.
                String tempPath = tempFilePath("/tmp/", fileName + "." + fileType);
                if (StringUtils.isBlank(tempPath)) {
                    logger.error(CODE + ".exportComExcel.tempPath", tempPath);
                    return;
                }
                //将数据写入excel
                OutputStream outputStream = null;
                // Write the workbook and close the stream in finally; a failure while writing ends
                // the method with nothing saved.
                try {
                    outputStream = new FileOutputStream(tempPath);
                    workbook.write(outputStream);
                    outputStream.flush();
                } catch (IOException e) {
                    logger.error(CODE + ".exportComExcel" + ".close", e);
                    return;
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
                    // Read the finished file back into bytes for saveExcel; the temp file is not
                    // deleted.
                    bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
                } catch (Exception e) {
                    logger.error(CODE + ".exportComExcel" + ".InputStreamByteArray", e);
                    return;
                }
                //保存到fm_file
                saveExcel(bytes, fileName, userCode, fileType, tenantCode);
                return;
            }
            List<Object[]> dataList = new ArrayList<>();
            ArrayList<String> data = null;// 每条数据
            String beanName = "";
            // One String array per row map, in headMapList order; missing, null or "null" values
            // become empty strings.
            for (Map<String, Object> map : fromDataList) {
                data = new ArrayList<>();
                for (Map<String, Object> map1 : headMapList) {
                    beanName = map1.get("dataName").toString();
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
            // A failure in exportExcel ends the export without saving; the exception is not
            // logged.
            try {
                // 第六步，将数据写入
                // hh表示12小时制 HH表示24小时制
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss",index);
            } catch (Exception e) {
                logger.error(CODE + ".exportComExcel" + ".exportExcel", "Exception");
                return;
            }
            // Move the offset past this page's rows before fetching the next page.
            index += dataList.size();
            page++;
            logger.error("====SpringmvnNewController。time=====.t2", System.currentTimeMillis());
        }
    }


    /**
     * Queues an export of apiCode's paged results and returns at once. paramMap must carry
     * excelTemplate naming a known layout. The worker builds infoMap from the session's userCode,
     * that layout and fileName, saves a channel record, runs exportComExcelByFileName and then
     * deletes the record. Nothing is reported back to the caller; the outcome shows only in logs
     * and in the stored file.
     */
    public void exportExcelAsy(Map<String, Object> paramMap, HttpServletRequest request,  final String fileName, final String apiCode) {
        logger.debug("=====debug===exportExcelAsy", "0000");
        // 创建线程池
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        // read from the request before it is answered: the server then reuses it
        UserSession userSession = getUserSession(request);
        String tenantCode = getTenantCode(request);
        exService.execute(() -> {
            logger.debug("=====debug===exportExcelAsy", "1111");
            // The caller's paramMap is used and changed on the worker thread, since paging
            // rewrites its page fields, so the caller must not reuse that map while the export
            // runs.
            makeDefPage(paramMap);
            // A null paramMap, or one without excelTemplate, gives an empty template name.
            // getHeadMap maps that to null, which ends the task at the headMap check.
            String excelTemplate = null == paramMap || null == paramMap.get("excelTemplate") ? "" : (String) paramMap.get("excelTemplate");
            logger.info("异步线程内的日志：excelTemplate:{}", excelTemplate);
            // Without a session there is no owner for the file, so the task stops before anything
            // is saved.
            if (null == userSession) {
                logger.error("pringNewMvc.querySkuOneExcel.userSession.null");
                return;
            }

            String userCode = null == userSession ? "" : userSession.getUserCode();
            Map<String, Object> infoMap = new HashMap<>();
            // An unknown template also stops the task, before the channel record is created.
            List<Map<String, Object>> headMap = getHeadMap(excelTemplate);//查询模板
            if (ListUtil.isEmpty(headMap)) {
                logger.error("springNewMvc.querySkuOneExcel.headMap.null");
                return;
            }
            infoMap.put("headMap", headMap);
            infoMap.put("userCode", userCode);
            infoMap.put("fileName", fileName);
            // sysTime becomes fchannelPath, which the cleanup query below uses to find this record
            // again.
            long sysTime = System.currentTimeMillis();
            // Unlike the date-only prefix in the other exports, this name includes the time of
            // day.
            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd HH:mm:ss");
            long timeMillis = System.currentTimeMillis();
            String formatData = sdf.format(Long.valueOf(timeMillis));
            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(tenantCode);
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);//通道名称
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");//文件类型
            fmFchannelDomainBean.setFchannelType(-1);//类型
            fmFchannelDomainBean.setFchannelUrl("excel导入中");//返回的结果
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());//用户code
            fmFchannelDomainBean.setFchannelPath(String.valueOf(sysTime));//事件code
            logger.debug("SpringNewMvc..querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            // The record is saved synchronously, before the export starts.
            fchannelService.saveFchannel(fmFchannelDomainBean);
            logger.debug("SpringNewMvc.querySkuOneExcel.param:", paramMap + "=:=" + infoMap + "======" + fileName);
            // Exceptions from the export are caught so that the cleanup below still runs. Early
            // returns inside the export also fall through to the cleanup.
            try {
                exportComExcelByFileName(request, paramMap, infoMap, apiCode, excelTemplate, fileName);
            } catch (Exception e) {
                logger.error("SpringNewMvc.querySkuOneExcel.exportExcel", "导出异常！", e);
            }
            logger.debug("SpringNewMvc.querySkuOneExcel.exportComExcelByFileName.end:", JsonUtil.buildNormalBinder().toJson(fmFchannelDomainBean));
            // Finds the record by timestamp path, tenant, sort and user, and deletes only the
            // first match. Two exports started in the same millisecond by the same user could
            // therefore match each other's record.
            if (null != fmFchannelDomainBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                logger.debug("SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if (null != result && ListUtil.isNotEmpty(result.getList())) {
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
        });
    }


    /**
     * Maps a template name to its column list. Each if is tested in turn with case-sensitive
     * equals, and since the names differ at most one matches, so their order does not matter. An
     * empty or unknown name returns null. To add a layout, add another if block before the return.
     */
    private static List<Map<String, Object>> getHeadMap(String excelTemplate) {
        if (StringUtils.isEmpty(excelTemplate)) {
            return null;
        }
        List<Map<String, Object>> infoMap = null;
        if ("retailerApplication".equals(excelTemplate)) {
            //零售商进货单
            infoMap = GoodsExcel.covertOrderRetailerGoodsExcelParam();
        }
        if ("WarehouseInventory".equals(excelTemplate)) {
            //零售商仓库库存
            infoMap = GoodsExcel.covertWarehouseInventoryExcelParam();
        }
        if ("retailerShop".equals(excelTemplate)) {
            //零售商店铺
            infoMap = StoreExcel.covertOrderRetailerShopExcelParam();
        }
        // customercustomer and OrderExport share this layout.
        if ("customercustomer".equals(excelTemplate)) {
            //客户订单
            infoMap = OrderExcel.covertOrderRetailerOldPgExcelParam();
        }
        if ("retailerOut".equals(excelTemplate)) {
            //零售商出货单
            infoMap = OrderExcel.covertOrderRetailerOutExcelParam();
        }
        if ("retailer".equals(excelTemplate)) {
            //零售商订单信息
            infoMap = OrderExcel.covertOrderRetailerOldPgExcelParamForOrders();
        }
        if ("retailerDetail".equals(excelTemplate)) {
            //零售商订单详情
            infoMap = OrderExcel.covertOrderFxDetaiHeadExcelParam();
        }
        if ("businessData".equals(excelTemplate)) {
            //零售商现金对账
            infoMap = DataExcel.covertbusinessDatarRetailerExcelParam();
        }
        if ("refundOrderExport".equals(excelTemplate)) {
            //供应链退款订单导出
            infoMap = RefundExcel.covertRefundOrderExcelParam();
        }
        if ("FreightOrderExport".equals(excelTemplate)) {
            //运费导出
            infoMap = OrderExcel.covertFreightOrderExcelParam();
        }
        if ("OrderExport".equals(excelTemplate)) {
            //订单导出
            infoMap = OrderExcel.covertOrderRetailerOldPgExcelParam();
        }
        // From here on the imported um-package ExcelExportTemplate supplies the layouts.
        if ("RealTimeStockExport".equals(excelTemplate)) {
            //实时库存导出
            infoMap = ExcelExportTemplate.covertRealTimeStockExcelParam();
        }
        if ("StockRecordExport".equals(excelTemplate)) {
            //库存流水导出
            infoMap = ExcelExportTemplate.covertStockRecordExcelParam();
        }
        if ("OccupyStockExport".equals(excelTemplate)) {
            //占用库存导出
            infoMap = ExcelExportTemplate.covertOccupyStockExportParam();
        }
        if ("OrderInfoExport".equals(excelTemplate)) {
            //订单信息导出
            infoMap = OrderExcel.covertOrderInfoExportParam();
        }
        if ("TurnoverWarshouseExport".equals(excelTemplate)) {
            //周转仓订单列表导出
            infoMap = ExcelExportTemplate.covertTurnoverWarshouseExcelParam();
        }
        if ("ykUserInfoExport".equals(excelTemplate)) {
            //用户管理导出
            infoMap = ExcelExportTemplate.covertUserHeadExcelParamByYk();
        }
        if ("ykOrderListExport".equals(excelTemplate)) {
            //订单管理导出
            infoMap = ExcelExportTemplate.covertYgOrderListParam();
        }
        if ("ykUserBalanceExport".equals(excelTemplate)) {
            //待收款导出
            infoMap = ExcelExportTemplate.covertYkUserBalanceExport();
        }
        if ("ykUserBalanceDtExport".equals(excelTemplate)) {
            //待收款商品导出
            infoMap = ExcelExportTemplate.covertYkUserBalanceDtExport();
        }
        if ("ykUserBalanceListExport".equals(excelTemplate)) {
            //账期管理导出
            infoMap = ExcelExportTemplate.covertYkUserBalanceListExport();
        }
        if ("ykYsOrderListExport".equals(excelTemplate)) {
            //运输订单管理导出
            infoMap = ExcelExportTemplate.covertYkYsOrderListExport();
        }
        if ("SendOutGoodsOrderExcel".equals(excelTemplate)) {
            //发货订单列表
            infoMap = ExcelExportTemplate.covertSendOutGoodsOrderExcel();
        }
        if ("storeListExcel".equals(excelTemplate)) {
            //店铺列表导出
            infoMap = ExcelExportTemplate.covertstoreListExcel();
        }
        if ("rebMemJobListExcel".equals(excelTemplate)) {
            //用户信息表导出
            infoMap = ExcelExportTemplate.covertRebMemJobListExcelExcel();
        }
        if ("rebMemJobListListExcel".equals(excelTemplate)) {
            //用户账户流水
            infoMap = ExcelExportTemplate.covertRebMemJobListListExcelExcel();
        }
        if ("rebUserPriceExcel".equals(excelTemplate)) {
            //查询提现信息
            infoMap = ExcelExportTemplate.covertRebUserPriceExcelExcel();
        }
        if ("UpointsExcel".equals(excelTemplate)) {
            //查询申请信息
            infoMap = ExcelExportTemplate.UpointsExcelExcel();
        }
        if ("UpointsAndListExcel".equals(excelTemplate)) {
            //查询申请和查询信息
            infoMap = ExcelExportTemplate.UpointsAndListExcelExcel();
        }
        if ("CrpUrechargePageExport".equals(excelTemplate)) {
            //查询账户流水
            infoMap = ExcelExportTemplate.CrpUrechargePageExcel();
        }
        if ("CrpUrechargePageListExport".equals(excelTemplate)) {
            //查询账购金
            infoMap = ExcelExportTemplate.CrpUrechargePageListExportExcel();
        }
        // userBalanceList reuses the CrpUrechargePageListExport layout.
        if ("userBalanceList".equals(excelTemplate)) {
            //账户收款明细
            infoMap = ExcelExportTemplate.CrpUrechargePageListExportExcel();
        }
        if ("ykAdvanceContract".equals(excelTemplate)) {
            //预收款合同管理导出
            infoMap = ExcelExportTemplate.ykAdvanceContractExportExcel();
        }

        if ("ProductDimensionReportFrom".equals(excelTemplate)) {
            //产品维度报表导出
            infoMap = ExcelExportTemplate.productDimensionReportFromExportExcel();
        }
        if ("FinanceReportFrom".equals(excelTemplate)) {
            //财务报表导出
            infoMap = ExcelExportTemplate.FinanceReportFromExportExcel();
        }
        // These entries use the oc-package ExcelExportTemplate, written in full because the simple
        // name already refers to the imported um class.
        if ("DateBillExportSum".equals(excelTemplate)) {
            //账单汇总流水导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertStatementConFlowHeadExcelParam();
        }
        if ("DateBillExport".equals(excelTemplate)) {
            //账单汇总详细导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertStatementConDetailsFlowHeadExcelParam();
        }
        if ("StatementExport".equals(excelTemplate)) {
            //账单流水导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertStatementFlowHeadExcelParam();
        }
        if ("marginBalanceExport".equals(excelTemplate)) {
            //锁货余额明细
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.marginBalancePageExcelParam();
        }
        if ("promotionPageFullSubRoll".equals(excelTemplate)) {
            //满额促销导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.promotionPageFullSubRoll();
        }
        if ("RefundPageExport".equals(excelTemplate)) {
            //供退款退货导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.RefundPageExportFullSubRoll();
        }
        if ("claimExport".equals(excelTemplate)) {
            //理赔查询导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.claimExport();
        }
        if ("claimDetailedExport".equals(excelTemplate)) {
            //理赔查询—明细查询
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.claimDetailedExport();
        }
        if ("RefundClaimExcel".equals(excelTemplate)) {
            //理赔申请导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.RefundClaimExcelExportExcelParam();
        }
        // This entry comes from the sg-package class of the same name.
        if ("LogisticsExcel".equals(excelTemplate)) {
            //结算--物流商结算信息
            infoMap = cn.com.qj.bff.domain.sg.ExcelExportTemplate.sendgoodsLogisticsExcelParam();
        }
        if ("OcContractReportFrom".equals(excelTemplate)) {
            //报表--合同产品维度统计
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.ocContractReportFromExportExcelParam();
        }
        if ("GoodsListExport".equals(excelTemplate)) {
            //商品导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.goodsListExportFromExportExcelParam();
        }
        if ("OcContractPreSaleExport".equals(excelTemplate)) {
            //预售导出
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertOcContractPreSaleExportExcelParam();
        }
        if ("HistoryOrderListExport".equals(excelTemplate)) {
            //历史订单列表
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.covertHistoryOrderListExportExportExcelParam();
        }
        if ("balanceList".equals(excelTemplate)) {
            //已收款流水
            infoMap = cn.com.qj.bff.domain.oc.ExcelExportTemplate.coverBalanceListListExportExportExcelParam();
        }
        // Still null when no name matched.
        return infoMap;
    }

    /**
     * Queues a one-pass export of rows the caller already holds, using the named layout, and
     * returns at once. Nothing is fetched; fromDataList is written in a single call at offset 0.
     * The list is read on the worker thread, so the caller must not change it while the task runs.
     */
    public void exportExcelByData(HttpServletRequest request, final String fileName, final String excelTemplate, List<Map<String, Object>> fromDataList) {
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        UserSession userSession = getUserSession(request);
        // The channel record uses this tenant code from the request, while the file itself is
        // saved under the session's tenant code read on the worker.
        String requestTenantCode = getTenantCode(request);
        exService.execute(() -> {
            if (null == userSession) {
                logger.error("========SpringmvnNewController.exportComExcel.data.userSession.null");
                return;
            }
            String tenantCode = userSession.getTenantCode();
            String userCode = userSession.getUserCode();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            long timeMillis = System.currentTimeMillis();
            String formatData = sdf.format(Long.valueOf(timeMillis));
            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(requestTenantCode);
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);//通道名称
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");//文件类型
            fmFchannelDomainBean.setFchannelType(-1);//类型
            fmFchannelDomainBean.setFchannelUrl("excel导入中");//返回的结果
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());//用户code
            fmFchannelDomainBean.setFchannelPath(String.valueOf(timeMillis));//事件code
            logger.debug("exportExcelByData.querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            // The record is saved before the layout check. An unknown template, or any other early
            // return below, therefore leaves the record in place, because deletion happens only at
            // the end.
            fchannelService.saveFchannel(fmFchannelDomainBean);
            logger.debug("exportExcelByData。SpringNewMvc.querySkuOneExcel.param:", "save.success.=====" + fileName);

            ArrayList<String> excelHeader = new ArrayList<>();
            // The layout comes from the template name alone; there is no infoMap in this path.
            List<Map<String, Object>> headMapList = getHeadMap(excelTemplate);
            if (ListUtil.isEmpty(headMapList)) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".headMapList", " is null ");
                return;
            }

            // showName and dataName must be non-null in each entry, as in the paging exports.
            for (Map<String, Object> map : headMapList) {
                String showName = map.get("showName").toString();
                excelHeader.add(showName);
            }
            String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

            // 2.导出excel -> 本地
            // 第一步，创建一个webbook，对应一个Excel文件
            HSSFWorkbook workbook = new HSSFWorkbook();
            // 第二步，在webbook中添加一个sheet,对应Excel文件中的sheet
            HSSFSheet sheet = workbook.createSheet(fileName);
            // 第三步，在sheet中添加表头第0行,注意老版本poi对Excel的行数列数有限制short

            HSSFRow row = sheet.createRow((int) 0);
            // 第四步，创建单元格，并设置值表头
            for (short i = 0; i < headers.length; i++) {
                HSSFCell cell = row.createCell(i);
                HSSFRichTextString text = new HSSFRichTextString(headers[i]);
                cell.setCellValue(text);

                // 第五步，创建单元格样式
                HSSFCellStyle setBorder = workbook.createCellStyle();// 创建样式
                // 设置字体
                HSSFFont font = workbook.createFont();// 创建字体样式
                font.setFontName("仿宋_GB2312");// 设置字体类型
                font.setFontHeightInPoints((short) 10); // 设置字体大小
                font.setBold(true);
                setBorder.setFont(font);// 为标题样式设置字体样式
                cell.setCellStyle(setBorder);
            }

            List<Object[]> dataList = new ArrayList<>();
            ArrayList<String> data = null;// 每条数据
            String beanName = "";
            // A null fromDataList throws NullPointerException here, on the worker thread.
            for (Map<String, Object> map : fromDataList) {
                data = new ArrayList<>();
                for (Map<String, Object> map1 : headMapList) {
                    beanName = map1.get("dataName").toString();
                    String value = "";
                    // A blank dataName leaves the cell empty; a missing key, a null value or the
                    // text "null" also gives an empty string.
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
            // All rows go in one call, starting at offset 0.
            try {
                // 第六步，将数据写入
                // hh表示12小时制 HH表示24小时制
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
            } catch (Exception e) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".exportExcel", "Exception");
                return;
            }

            //保存fmFile
            String fileType = "xls";
            // The file goes to /tmp as fileName.xls; a name that resolves outside /tmp stops the
            // task.
            String tempPath = tempFilePath("/tmp/", fileName + "." + fileType);
            if (StringUtils.isBlank(tempPath)) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel.tempPath", tempPath);
                return;
            }
            //将数据写入excel
            OutputStream outputStream = null;
            // The stream is closed in finally; a write failure returns before anything is saved.
            try {
                outputStream = new FileOutputStream(tempPath);
                workbook.write(outputStream);
                outputStream.flush();
            } catch (IOException e) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".close", e);
                return;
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
                // Read the finished file back into bytes; the temp file stays on disk.
                bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
            } catch (Exception e) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".InputStreamByteArray", "Exception");
                return;
            }
            //保存到fm_file
            saveExcel(bytes, fileName, userCode, fileType, tenantCode);

            // Cleanup runs only on this success path: it finds the record by path, tenant, sort
            // and user, and deletes the first match.
            if (null != fmFchannelDomainBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                logger.debug("exportExcelByData.SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if (null != result && ListUtil.isNotEmpty(result.getList())) {
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
        });
    }


    /**
     * Same flow as exportExcelByData, plus horizontal cell merges. Each cell holding the marker
     * text 合并 is merged with the nearest non-marker cell to its left, together with any marker
     * cells that follow it.
     */
    public void exportCustomExcelByData(HttpServletRequest request, final String fileName, final String excelTemplate, List<Map<String, Object>> fromDataList) {
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        UserSession userSession = getUserSession(request);
        String requestTenantCode = getTenantCode(request);
        exService.execute(() -> {
            if (null == userSession) {
                logger.error("========SpringmvnNewController.exportComExcel.data.userSession.null");
                return;
            }
            // The file is stored under the session's tenant code, while the channel record below
            // uses the tenant code from the request.
            String tenantCode = userSession.getTenantCode();
            String userCode = userSession.getUserCode();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            long timeMillis = System.currentTimeMillis();
            String formatData = sdf.format(Long.valueOf(timeMillis));
            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(requestTenantCode);
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);//通道名称
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");//文件类型
            fmFchannelDomainBean.setFchannelType(-1);//类型
            fmFchannelDomainBean.setFchannelUrl("excel导入中");//返回的结果
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());//用户code
            fmFchannelDomainBean.setFchannelPath(String.valueOf(timeMillis));//事件code
            logger.debug("exportExcelByData.querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            // As in exportExcelByData, any early return after this point leaves the record
            // undeleted.
            fchannelService.saveFchannel(fmFchannelDomainBean);
            logger.debug("exportExcelByData。SpringNewMvc.querySkuOneExcel.param:", "save.success.=====" + fileName);

            ArrayList<String> excelHeader = new ArrayList<>();
            List<Map<String, Object>> headMapList = getHeadMap(excelTemplate);
            if (ListUtil.isEmpty(headMapList)) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".headMapList", " is null ");
                return;
            }

            for (Map<String, Object> map : headMapList) {
                String showName = map.get("showName").toString();
                excelHeader.add(showName);
            }
            String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

            // 2.导出excel -> 本地
            // 第一步，创建一个webbook，对应一个Excel文件
            HSSFWorkbook workbook = new HSSFWorkbook();
            // 第二步，在webbook中添加一个sheet,对应Excel文件中的sheet
            HSSFSheet sheet = workbook.createSheet(fileName);
            // 第三步，在sheet中添加表头第0行,注意老版本poi对Excel的行数列数有限制short
            HSSFRow row = sheet.createRow((int) 0);
            // 第四步，创建单元格，并设置值表头
            for (short i = 0; i < headers.length; i++) {
                HSSFCell cell = row.createCell(i);
                HSSFRichTextString text = new HSSFRichTextString(headers[i]);
                cell.setCellValue(text);

                // 第五步，创建单元格样式
                HSSFCellStyle setBorder = workbook.createCellStyle();// 创建样式
                // 设置字体
                HSSFFont font = workbook.createFont();// 创建字体样式
                font.setFontName("仿宋_GB2312");// 设置字体类型
                font.setFontHeightInPoints((short) 10); // 设置字体大小
                font.setBold(true);
                setBorder.setFont(font);// 为标题样式设置字体样式
                cell.setCellStyle(setBorder);
            }

            List<Object[]> dataList = new ArrayList<>();
            ArrayList<String> data = null;// 每条数据
            String beanName = "";
            // Sheet row of the current row map: the header is row 0, so data starts at row 1 and
            // the counter advances once per map.
            int firstRow=1;
            for (Map<String, Object> map : fromDataList) {
                data = new ArrayList<>();
                int firstCol = 0;
                int col= 0;
                boolean isMerge = false;
                for (Map<String, Object> map1 : headMapList) {
                    beanName = map1.get("dataName").toString();
                    String value = "";
                    if (StringUtils.isNotBlank(beanName)) {
                        value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                        if ("null".equals(value)) {
                            value = "";
                        }
                    }
                    //处理单元格合并
                    if(!isMerge && "合并".equals(value)){
                        //第一次未合并则记录开始列
                        firstCol=col-1;
                        // A run starts one column to the left of its first marker, so the marker
                        // must not sit in column 0, where the start column would be -1.
                        isMerge = true;
                    }
                    // A run closes at the first non-marker column, ending one column before it. If
                    // the run is still open at the last column, the range always reaches the last
                    // column, whether or not that cell is a marker. So A, B, 合并, 合并, C merges
                    // columns 1 to 3, while A, 合并, C merges 0 to 2.
                    if(isMerge && (!("合并".equals(value)) || col==headMapList.size()-1)){
                        //合并中遇到非合并的列或到达最后一列时合并单元格，并重置标识
                        if(col==headMapList.size()-1){
                            sheet.addMergedRegion(new CellRangeAddress(firstRow, firstRow, firstCol, headMapList.size()-1));
                        }else{
                            sheet.addMergedRegion(new CellRangeAddress(firstRow, firstRow, firstCol, col-1));
                        }
                        isMerge = false;
                    }
                    // The marker text is still written into its own cell; only the merged regions
                    // registered on the sheet change the layout.
                    data.add(value);
                    col++;
                }
                Object[] array = data.toArray(new String[data.size()]);
                dataList.add(array);
                // Move to the next sheet row so the next map's merges land one row lower.
                firstRow++;

            }
            // All rows are written in one call at offset 0; the merged regions were registered
            // before the cells are filled.
            try {
                // 第六步，将数据写入
                // hh表示12小时制 HH表示24小时制
                ExportExcelUtlis.exportExcel(sheet, row, headers, dataList, "yyyy-MM-dd HH:mm:ss", 0);
            } catch (Exception e) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".exportExcel", "Exception");
                return;
            }

            //保存fmFile
            String fileType = "xls";
            // The file goes to /tmp as fileName.xls; a name that resolves outside /tmp stops the
            // task.
            String tempPath = tempFilePath("/tmp/", fileName + "." + fileType);
            if (StringUtils.isBlank(tempPath)) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel.tempPath", tempPath);
                return;
            }
            //将数据写入excel
            OutputStream outputStream = null;
            // The stream is closed in finally; a write failure returns before anything is saved.
            try {
                outputStream = new FileOutputStream(tempPath);
                workbook.write(outputStream);
                outputStream.flush();
            } catch (IOException e) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".close", e);
                return;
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
                // Read the finished file back into bytes; the temp file stays on disk.
                bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
            }  catch (Exception e) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".InputStreamByteArray", "Exception");
                return;
            }
            //保存到fm_file
            saveExcel(bytes, fileName, userCode, fileType, tenantCode);

            // The record is deleted only when the export reached this point.
            if (null != fmFchannelDomainBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                logger.debug("exportExcelByData.SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if (null != result && ListUtil.isNotEmpty(result.getList())) {
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
        });
    }

    /**
     * 根据数据生成自定义样式pdf
     * @param request
     * @param fileName
     * @param excelTemplate
     * @param fromDataList
     */
    public void exportCustomPdfByData (HttpServletRequest request, final String fileName, final String excelTemplate, List<Map<String, Object>> fromDataList){
        // Same worker-side order as exportExcelByData: session check, channel record, layout
        // lookup, then the file is built, read back, stored, and the record deleted.
        ExecutorService exService = ThreadPoolFactory.createStoreToDepartThreadPoo();
        UserSession userSession = getUserSession(request);
        String requestTenantCode = getTenantCode(request);
        exService.execute(() -> {
            if (null == userSession) {
                logger.error("========SpringmvnNewController.exportComExcel.data.userSession.null");
                return;
            }
            String tenantCode = userSession.getTenantCode();
            String userCode = userSession.getUserCode();

            SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
            long timeMillis = System.currentTimeMillis();
            String formatData = sdf.format(Long.valueOf(timeMillis));
            FmFchannelDomainBean fmFchannelDomainBean = new FmFchannelDomainBean();
            fmFchannelDomainBean.setTenantCode(requestTenantCode);
            fmFchannelDomainBean.setFchannelName(formatData + "-" + fileName);//通道名称
            fmFchannelDomainBean.setFileSort("FILE_IMPORT");//文件类型
            fmFchannelDomainBean.setFchannelType(-1);//类型
            fmFchannelDomainBean.setFchannelUrl("excel导入中");//返回的结果
            fmFchannelDomainBean.setFchannelUser(userSession.getUserPcode());//用户code
            fmFchannelDomainBean.setFchannelPath(String.valueOf(timeMillis));//事件code
            logger.debug("exportExcelByData.querySkuOneExcelByFileName.fmFchannelDomainBean", fmFchannelDomainBean.toString());
            fchannelService.saveFchannel(fmFchannelDomainBean);
            logger.debug("exportExcelByData。SpringNewMvc.querySkuOneExcel.param:", "save.success.=====" + fileName);

            ArrayList<String> excelHeader = new ArrayList<>();
            List<Map<String, Object>> headMapList = getHeadMap(excelTemplate);
            if (ListUtil.isEmpty(headMapList)) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".headMapList", " is null ");
                return;
            }

            for (Map<String, Object> map : headMapList) {
                String showName = map.get("showName").toString();
                excelHeader.add(showName);
            }
            // Column order of the PDF header row, taken from showName in layout order.
            String[] headers = excelHeader.toArray(new String[excelHeader.size()]);

            BaseFont bfChinese = null;
            try {
                // STSong-Light with UniGB-UCS2-H is an iText CJK font, referenced here without
                // embedding. If creating it fails, the stack trace is printed and bfChinese stays
                // null when the Font objects below are built.
                bfChinese = BaseFont.createFont("STSong-Light", "UniGB-UCS2-H",
                        BaseFont.NOT_EMBEDDED);
            } catch (DocumentException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Point sizes 20, 12, 14, 15 and 10 in black, gray or white.
            Font bold = new Font(bfChinese, 20, Font.BOLD, BaseColor.BLACK);
            Font strike = new Font(bfChinese, 12, Font.STRIKETHRU, BaseColor.BLACK);
            Font normal = new Font(bfChinese, 14, Font.NORMAL, BaseColor.BLACK);
            Font underline = new Font(bfChinese, 15, Font.UNDERLINE, BaseColor.GRAY);
            Font italic = new Font(bfChinese, 10, Font.ITALIC, BaseColor.WHITE);
            //保存fmFile
            String fileType = "pdf";
            // The file goes to /tmp as fileName.pdf; a name that resolves outside /tmp stops the
            // task.
            String tempPath = tempFilePath("/tmp/", fileName + "." + fileType);
            if (StringUtils.isBlank(tempPath)) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel.tempPath", tempPath);
                return;
            }
            //将数据写入pdf
            OutputStream outputStream = null;
            try {
                outputStream = new FileOutputStream(tempPath);
                // Blue with alpha 200 out of 255, used as the background of the header cells.
                BaseColor columnTitleColor = new BaseColor(0, 0, 255, 200);
                // A4 page with left and right margins of 30 points and top and bottom margins of
                // 40 points.
                Document document = new Document(PageSize.A4, 30, 30, 40, 40);
                // The writer is bound to the document before open() so that output goes to
                // outputStream.
                PdfWriter writer = PdfWriter.getInstance(document, outputStream);
                document.open();

                // A one-column table at 80% of the page width, centered; its first cell is
                // borderless, 60 points high, and holds the centered bold title paragraph.
                PdfPTable mainBox = new PdfPTable(1);
                mainBox.setWidthPercentage(80);
                mainBox.setHorizontalAlignment(Element.ALIGN_CENTER);
                PdfPCell titleBox = new PdfPCell();
                titleBox.setBorder(0);
                titleBox.setFixedHeight(60);
                titleBox.setPaddingTop(0);
                Paragraph orderRemark = new Paragraph("标题标题标题标题标题标题标题标题", bold);
                orderRemark.setAlignment(Element.ALIGN_CENTER);
                titleBox.addElement(orderRemark);
                mainBox.addCell(titleBox);

                PdfPCell infoBox = new PdfPCell();
                infoBox.setBorder(0);
                infoBox.setPaddingBottom(30);
                // setPadding(0) after setPaddingBottom(30) resets all four paddings, so the bottom
                // padding ends up as 0.
                infoBox.setPadding(0);
                // One column per header. Each header cell is borderless and 30 points high, with
                // the white italic title centered on the blue background.
                PdfPTable columnNameBox = new PdfPTable(headers.length);
                columnNameBox.setWidthPercentage(100);
                for (short i = 0; i < headers.length; i++) {
                    PdfPCell columnNameBoxL = new PdfPCell();
                    columnNameBoxL.setFixedHeight(30);
                    columnNameBoxL.setBorder(0);
                    columnNameBoxL.setBackgroundColor(columnTitleColor);
                    Paragraph columnName = new Paragraph(headers[i], italic);
                    columnName.setAlignment(Element.ALIGN_CENTER);
                    columnNameBoxL.addElement(columnName);
                    columnNameBox.addCell(columnNameBoxL);
                }

                // product1 has one column per header and receives one single-column productBox per
                // row map.
                PdfPTable product1 = new PdfPTable(headers.length);

                String beanName = "";
                int firstRow=1;
                // A null fromDataList throws NullPointerException here; neither catch below
                // handles it.
                for (Map<String, Object> map : fromDataList) {

                    int firstCol = 0;
                    int col= 0;
                    boolean isMerge = false;
                    PdfPTable productBox = new PdfPTable(1);

                    // For each layout entry, productBox gets a cell showing the dataName key
                    // right-aligned in the normal font, 20 points high, with a 0.5-point gray
                    // border.
                    for (Map<String, Object> map1 : headMapList) {
                        beanName = map1.get("dataName").toString();
                        PdfPCell versionNameBox = new PdfPCell();
                        versionNameBox.setBorderWidth((float) 0.5);
                        versionNameBox.setFixedHeight(20);
                        versionNameBox.setBorderColor(BaseColor.GRAY);
                        versionNameBox.setPaddingRight(15);
                        Paragraph versionName = new Paragraph(beanName, normal);
                        versionName.setAlignment(Element.ALIGN_RIGHT);
                        versionNameBox.setUseAscender(true);
                        versionNameBox.setVerticalAlignment(Element.ALIGN_MIDDLE);
                        versionNameBox.setHorizontalAlignment(Element.ALIGN_CENTER);
                        versionNameBox.addElement(versionName);
                        productBox.addCell(versionNameBox);

                        String value = "";
                        // Value lookup follows the Excel exports: missing, null or "null" values
                        // become empty strings.
                        if (StringUtils.isNotBlank(beanName)) {
                            value = null == map.get(beanName) ? "" : String.valueOf(map.get(beanName));
                            if ("null".equals(value)) {
                                value = "";
                            }
                        }
                        //处理单元格合并
                        if(!isMerge && "合并".equals(value)){
                            //第一次未合并则记录开始列
                            firstCol=col-1;
                            isMerge = true;
                        }
                        if(isMerge && (!("合并".equals(value)) || col==headMapList.size()-1)){
                            //合并中遇到非合并的列或到达最后一列时重置标识
                            if(col==headMapList.size()-1){
                            }
                            isMerge = false;
                        }
                        col++;
                    }
                    product1.addCell(productBox);
                    firstRow++;
                }

                // Closing the document completes the PDF output; the writer is closed after it.
                document.close();
                writer.close();

                outputStream.flush();
            } catch (IOException | DocumentException e) {
                // Any IO or document error ends the task before anything is read back or saved.
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".close", e);
                return;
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
                // Read the finished PDF back into bytes; saveExcel below stores it with fileType
                // pdf.
                bytes = ExportExcelUtlis.InputStreamByteArray(tempPath);
            }  catch (Exception e) {
                logger.error("exportExcelByData." + CODE + ".exportComExcel" + ".InputStreamByteArray", "Exception");
                return;
            }
            //保存到fm_file
            saveExcel(bytes, fileName, userCode, fileType, tenantCode);

            // As in the other by-data exports, the record is found by path, tenant, sort and user,
            // and the first match is deleted.
            if (null != fmFchannelDomainBean) {
                Map<String, Object> map = new HashMap<>();
                map.put("fchannelPath", fmFchannelDomainBean.getFchannelPath());
                map.put("tenantCode", fmFchannelDomainBean.getTenantCode());
                map.put("fileSort", fmFchannelDomainBean.getFileSort());
                map.put("fchannelUser", fmFchannelDomainBean.getFchannelUser());
                SupQueryResult<FmFchannelReDomainBean> result = fchannelService.queryFchannelPage(map);
                logger.debug("exportExcelByData.SpringNewMvc.querySkuOneExcelByFileName.", JsonUtil.buildNormalBinder().toJson(result));
                if (null != result && ListUtil.isNotEmpty(result.getList())) {
                    FmFchannelReDomainBean fmFchannelReDomainBean = result.getList().get(0);
                    fchannelService.deleteFchannel(fmFchannelReDomainBean.getFchannelId());
                }
            }
        });
    }
}
