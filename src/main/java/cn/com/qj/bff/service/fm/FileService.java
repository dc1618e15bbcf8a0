/*
 * Turns a Spring MultipartFile into the request the file routes take. fileBeanList reads the
 * upload into one Base64-encoded FileBean. The save methods pair that list either with a filled
 * FmFileDomainBean or with loose tenant, sort and channel parameters. Both shorter overloads
 * funnel into the six-argument saveFileConPcode, so every single-file save goes through the same
 * field filling and the same route.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;

import com.yqbsoft.laser.service.suppercore.file.FileBean;
import com.yqbsoft.laser.service.tool.codec.Base64;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.springframework.stereotype.Repository;
import org.springframework.web.multipart.MultipartFile;

// sends uploaded files to the platform's file service, which stores them and answers their record
@Repository
public class FileService extends SupperFacade {

    /**
     * Starts from a fresh FmFileDomainBean, so only the fields the six-argument form fills are
     * sent.
     */
    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort, String filePcode, String fileOwner) {
        return saveFileConPcode(file, tenantCode, fileSort, filePcode, fileOwner, new FmFileDomainBean());
    }

    /**
     * The same save with no parent code and no owner: both go out as null.
     */
    public FmFileReDomainBean saveFile(MultipartFile file, String tenantCode, String fileSort) {
        return saveFileConPcode(file, tenantCode, fileSort, null, null);
    }

    /**
     * The caller's bean is changed in place. Name, type, sort, parent code, owner, tenant and root
     * path are overwritten, and any other field it already holds is sent as set.
     */
    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort, String filePcode, String fileOwner, FmFileDomainBean fmFileDomainBean) {
        List<FileBean> fileBeanList = fileBeanList(file);
        // A read failure inside fileBeanList ends the save here: it returns null and sends no
        // request.
        if (null == fileBeanList) {
            return null;
        }
        // The stored name is the client's original file name, the same value placed on the
        // FileBean.
        fmFileDomainBean.setFileName(file.getOriginalFilename());
        // File type is fixed to "0" on every save made through this method, whatever the upload's
        // content type.
        fmFileDomainBean.setFileType("0");
        fmFileDomainBean.setFileSort(fileSort);
        fmFileDomainBean.setFilePcode(filePcode);
        fmFileDomainBean.setFileOwner(fileOwner);
        fmFileDomainBean.setTenantCode(tenantCode);
        // The root path is the tenant code plus a slash, so tenant T01 gives T01/. A null tenant
        // gives the text null/ through Java string joining.
        fmFileDomainBean.setRootPath(tenantCode + "/");

        // The domain bean and the one-element file list go as two separate parameters in the same
        // request.
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFile");
        pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
        pmap.putParamToJson("fileBeanList", fileBeanList);
        return htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }

    /** An uploaded packet of files (zip), which the file service unpacks and keeps one by one. */
    public List<FmFileReDomainBean> saveFiles(MultipartFile file, String tenantCode, String fileSort, String channelCodeStr) {
        // Tenant, sort and channel codes go as plain parameters, and no FmFileDomainBean is built.
        // The reply is read as a list of file records.
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFiles");
        pmap.putParamToJson("fileBeanList", fileBeanList(file));
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileSort", fileSort);
        pmap.putParam("channelCodeStr", channelCodeStr);
        return htmlIBaseService.senReList(pmap, FmFileReDomainBean.class);
    }

    /**
     * Wraps the single upload in a list because both routes take a list of FileBean.
     */
    private List<FileBean> fileBeanList(MultipartFile file) {
        FileBean fileBean = new FileBean();
        try {
            // The bytes are Base64-encoded, at about four characters for every three bytes, so a
            // 3,000-byte upload is sent as roughly 4,000 characters.
            fileBean.setBytes(Base64.encodeBase64(file.getBytes()));
        } catch (IOException e) {
            // Logs under the saveFileConPcode route name whichever save called it, then returns
            // null instead of throwing.
            logger.error("fm.file.saveFileConPcode", e);
            return null;
        }
        fileBean.setFileType(file.getContentType());
        fileBean.setOriginalFilename(file.getOriginalFilename());
        // The size is the raw upload length from MultipartFile, not the encoded length: 3,000 in
        // the example above.
        fileBean.setSize(file.getSize());
        List<FileBean> fileBeanList = new ArrayList<>();
        fileBeanList.add(fileBean);
        return fileBeanList;
    }
}
