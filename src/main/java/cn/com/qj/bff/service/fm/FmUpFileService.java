/*
 * Wraps the platform's upFile routes for FmUpFile records: create, read by id, update, delete,
 * paged query and state change. Each method builds a PostParamMap for its route, adds its
 * arguments and returns what the inherited htmlIBaseService reads back. Writes answer with an
 * HtmlJsonReBean, and reads answer with a typed domain or a page. No fields are held, so calls
 * need no order.
 */
package cn.com.qj.bff.service.fm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.fm.FmUpFileDomain;
import cn.com.qj.bff.domain.fm.FmUpFileReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class FmUpFileService extends SupperFacade {

    /**
     * The whole domain goes in as one putParamToJson parameter, and the reply reports the outcome
     * rather than the stored record.
     */
    public HtmlJsonReBean saveFmUpFile(FmUpFileDomain fmUpFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.upFile.saveFmUpFile");
        pmap.putParamToJson("fmUpFileDomain", fmUpFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one record by numeric id as FmUpFileReDomain.
     */
    public FmUpFileReDomain getFmUpFile(Integer upFileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.upFile.getFmUpFile");
        pmap.putParam("upFileId", upFileId);
        return htmlIBaseService.senReObject(pmap, FmUpFileReDomain.class);
    }

    /**
     * Takes the same parameter shape as the save, sent to the update route instead.
     */
    public HtmlJsonReBean updateFmUpFile(FmUpFileDomain fmUpFileDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.upFile.updateFmUpFile");
        pmap.putParamToJson("fmUpFileDomain", fmUpFileDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends only the id.
     */
    public HtmlJsonReBean deleteFmUpFile(Integer upFileId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.upFile.deleteFmUpFile");
        pmap.putParam("upFileId", upFileId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter and paging terms in map are passed on unchanged, and the page rows are
     * FmUpFileReDomain.
     */
    public SupQueryResult<FmUpFileReDomain> queryFmUpFilePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.upFile.queryFmUpFilePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, FmUpFileReDomain.class);
    }

    /**
     * Besides the target dataState, the caller must give oldDataState, the state it expects the
     * record to hold now, plus an extra map for the route.
     */
    public HtmlJsonReBean updateFmUpFileState(Integer upFileId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("fm.upFile.updateFmUpFileState");
        pmap.putParam("upFileId", upFileId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParam("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
