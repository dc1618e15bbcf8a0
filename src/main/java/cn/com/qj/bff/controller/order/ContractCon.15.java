package cn.com.qj.bff.controller.order;
import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.util.ExportExcelUtlis;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import cn.com.qj.bff.domain.oc.ContractGoodsBean;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcContractReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;
import cn.com.qj.bff.domain.um.UmUserinfoDomainBean;
import cn.com.qj.bff.domain.wh.WarehouseUtil;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.domain.wh.WhUserwhDomain;
import cn.com.qj.bff.service.rs.RsSkuService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.codec.Base64;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.apache.commons.collections.MapUtils;
import org.apache.poi.hssf.usermodel.HSSFCell;
import org.apache.poi.hssf.usermodel.HSSFCellStyle;
import org.apache.poi.hssf.usermodel.HSSFFont;
import org.apache.poi.hssf.usermodel.HSSFRichTextString;
import org.apache.poi.hssf.usermodel.HSSFRow;
import org.apache.poi.hssf.usermodel.HSSFSheet;
import org.apache.poi.hssf.usermodel.HSSFWorkbook;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/oc/contract", name = "用户端订单服务")
public class ContractCon extends ContractComCon {
    @Autowired
    private RsSkuService rsSkuService;


    @Autowired
    private WhStoreGoodsService whStoreGoodsService;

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



}
