/*
 * Wraps the platform's log routes: save, read by id, update, delete, paged query and state change
 * for log records. Each method builds a PostParamMap for its route, adds its arguments and returns
 * the inherited htmlIBaseService's reply. Nothing is cached between calls.
 */
package cn.com.qj.bff.service.log;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.log.LogLogDomainBean;
import cn.com.qj.bff.domain.log.LogLogReDomainBean;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class LogService extends SupperFacade {

    /**
     * The log bean goes in whole through putParamToJson.
     */
    public HtmlJsonReBean saveLog(LogLogDomainBean logLogDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.saveLog");
        pmap.putParamToJson("logLogDomainBean", logLogDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Reads one log record by numeric id as LogLogReDomainBean.
     */
    public LogLogReDomainBean getLog(Integer logId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.getLog");
        pmap.putParam("logId", logId);
        return htmlIBaseService.senReObject(pmap, LogLogReDomainBean.class);
    }

    /**
     * Takes the same parameter key as saveLog, sent to the update route.
     */
    public HtmlJsonReBean updateLog(LogLogDomainBean logLogDomainBean) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.updateLog");
        pmap.putParamToJson("logLogDomainBean", logLogDomainBean);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends only the id.
     */
    public HtmlJsonReBean deleteLog(Integer logId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.deleteLog");
        pmap.putParam("logId", logId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The filter map goes under the key map, and the page rows are LogLogReDomainBean.
     */
    public SupQueryResult<LogLogReDomainBean> queryLogPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.queryLogPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, LogLogReDomainBean.class);
    }

    /**
     * Takes no extra map: only the id, the new state, and the state the caller expects the record
     * to hold now.
     */
    public HtmlJsonReBean updateLogState(Integer logId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("log.log.updateLogState");
        pmap.putParam("logId", logId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
