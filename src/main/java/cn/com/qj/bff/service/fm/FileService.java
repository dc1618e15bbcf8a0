package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmFileDomainBean;
import cn.com.qj.bff.domain.fm.FmFileReDomainBean;
import java.util.List;
import org.springframework.stereotype.Repository;
import org.springframework.web.multipart.MultipartFile;

@Repository
public class FileService extends SupperFacade {

    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort, String filePcode, String fileOwner, FmFileDomainBean fmFileDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFileConPcode");
        pmap.putParamToJson("file", file);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileSort", fileSort);
        pmap.putParam("filePcode", filePcode);
        pmap.putParam("fileOwner", fileOwner);
        pmap.putParamToJson("fmFileDomainBean", fmFileDomainBean);
        return htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }

    public FmFileReDomainBean saveFileConPcode(MultipartFile file, String tenantCode, String fileSort, String filePcode, String fileOwner) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFileConPcode");
        pmap.putParamToJson("file", file);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileSort", fileSort);
        pmap.putParam("filePcode", filePcode);
        pmap.putParam("fileOwner", fileOwner);
        return htmlIBaseService.senReObject(pmap, FmFileReDomainBean.class);
    }

    public List<FmFileReDomainBean> saveFiles(MultipartFile file, String tenantCode, String fileSort, String channelCodeStr) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.file.saveFiles");
        pmap.putParamToJson("file", file);
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("fileSort", fileSort);
        pmap.putParam("channelCodeStr", channelCodeStr);
        return htmlIBaseService.senReList(pmap, FmFileReDomainBean.class);
    }
}
