/*
 * Saves an FmUpUserFileDomain through the platform's upUserFile route and returns the
 * HtmlJsonReBean reply.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmUpUserFileDomain;

import org.springframework.stereotype.Repository;

@Repository
public class FmUpUserFileService extends SupperFacade {

    /**
     * The domain goes in as a single putParamToJson parameter.
     */
    public HtmlJsonReBean saveFmUpUserFile(FmUpUserFileDomain fmUpUserFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.upUserFile.saveFmUpUserFile");
        pmap.putParamToJson("fmUpUserFileDomain", fmUpUserFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
