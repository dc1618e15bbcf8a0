/*
 * Forwards create, read, update, delete, paging and state-change requests for dgoods, dgoodsup,
 * dgoods scope-list and scope-list batch-record data to a remote service, along with a few
 * channel-release and cache lookups. Every method builds a fresh PostParamMap whose constructor
 * string names the remote operation, fills it from its arguments, and passes it to the inherited
 * htmlIBaseService, which makes the call and converts the reply into the return type. Apart from
 * that inherited service, the class keeps no state, so the shown code needs no particular call
 * order. Scalar arguments go in with putParam, while maps, domain objects and lists go in with
 * putParamToJson.
 */
package cn.com.qj.bff.service.dis;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.dis.DisDgoodsDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistBrecordDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistBrecordReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsScopelistReDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsupDomain;
import cn.com.qj.bff.domain.dis.DisDgoodsupReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.JsonUtil;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class DisDgoodsService extends SupperFacade {


    /**
     * Picks the goods row by tenant plus business code instead of a numeric id. Both the new
     * dataState and the prior oldDataState are sent, so the remote operation receives the whole
     * transition and not just a target value. The reply is a status bean, not the updated entity.
     */
    public HtmlJsonReBean updateDgoodsStateByCode(String tenantCode, String dgoodsCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsCode", dgoodsCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }


    /**
     * Id-based twin of updateDgoodsStateByCode: it sends the same transition parameters but
     * selects the row by dgoodsId, so no tenant code is sent.
     */
    public HtmlJsonReBean updateDgoodsState(Integer dgoodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsState");
        pmap.putParam("dgoodsId", dgoodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * The caller's filter map is passed whole under the key "map", so paging and filter keys are
     * whatever the caller put in it. Passing DisDgoodsReDomain.class tells the service which type
     * each returned row is converted to.
     */
    public SupQueryResult<DisDgoodsReDomain> queryDgoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.queryDgoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsReDomain.class);
    }

    
    /**
     * The whole list travels as one "disDgoodsDomainList" parameter, so a batch of any size is a
     * single remote call; no empty-list check is made here.
     */
    public HtmlJsonReBean saveDgoodsBatch(List<DisDgoodsDomain> disDgoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.saveDgoodsBatch");
        pmap.putParamToJson("disDgoodsDomainList", disDgoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Takes no arguments and sends the operation with no parameters; the caller gets only the
     * status bean back.
     */
    public HtmlJsonReBean queryDgoodLoadCache() {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.queryDgoodLoadCache");
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Same single-call batch pattern as saveDgoodsBatch, under the key "disDgoodsupDomainList".
     */
    public HtmlJsonReBean saveDgoodsupBatch(List<DisDgoodsupDomain> disDgoodsupDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.saveDgoodsupBatch");
        pmap.putParamToJson("disDgoodsupDomainList", disDgoodsupDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Same paging pattern as queryDgoodsPage, with rows converted to DisDgoodsScopelistReDomain.
     */
    public SupQueryResult<DisDgoodsScopelistReDomain> queryDgoodsScopelistPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.queryDgoodsScopelistPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    
    public SupQueryResult<DisDgoodsupReDomain> queryDgoodsupPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.queryDgoodsupPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsupReDomain.class);
    }

    
    /**
     * senReObject is cast to the target type, and the class token passed with it decides what the
     * reply becomes. The cast and the token must name the same class, or the cast throws
     * ClassCastException.
     */
    public DisDgoodsScopelistReDomain getDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.getDgoodsScopelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopelistCode", dgoodsScopelistCode);
        return (DisDgoodsScopelistReDomain) htmlIBaseService.senReObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    
    /**
     * Scope-list counterpart of updateDgoodsState, keyed by dgoodsScopelistId.
     */
    public HtmlJsonReBean updateDgoodsScopelistState(Integer dgoodsScopelistId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsScopelistState");
        pmap.putParam("dgoodsScopelistId", dgoodsScopelistId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * The whole domain object is sent under one key. This class does not decide which fields the
     * update applies.
     */
    public HtmlJsonReBean updateDgoodsup(DisDgoodsupDomain disDgoodsupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsup");
        pmap.putParamToJson("disDgoodsupDomain", disDgoodsupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    public HtmlJsonReBean updateDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsScopelist");
        pmap.putParamToJson("disDgoodsScopelistDomain", disDgoodsScopelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * The dgoodsup counterpart of updateDgoodsStateByCode. The key is "dgoodsupCode", so passing a
     * dgoods code here would select by the wrong field.
     */
    public HtmlJsonReBean updateDgoodsupStateByCode(String tenantCode, String dgoodsupCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsupStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsupCode", dgoodsupCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    public DisDgoodsupReDomain getDgoodsupByCode(String tenantCode, String dgoodsupCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.getDgoodsupByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsupCode", dgoodsupCode);
        return (DisDgoodsupReDomain) htmlIBaseService.senReObject(pmap, DisDgoodsupReDomain.class);
    }

    
    /**
     * Deletes one scope list by its own code. Compare deleteDgoodsScopelistByScopeCode, which
     * sends the differently named key dgoodsScopeCode.
     */
    public HtmlJsonReBean deleteDgoodsScopelistByCode(String tenantCode, String dgoodsScopelistCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.deleteDgoodsScopelistByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopelistCode", dgoodsScopelistCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Lookup by tenant and code. The cast follows the same token rule as getDgoodsScopelistByCode.
     */
    public DisDgoodsReDomain getDgoodsByCode(String tenantCode, String dgoodsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.getDgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsCode", dgoodsCode);
        return (DisDgoodsReDomain) htmlIBaseService.senReObject(pmap, DisDgoodsReDomain.class);
    }

    
    public HtmlJsonReBean deleteDgoodsByCode(String tenantCode, String dgoodsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.deleteDgoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsCode", dgoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Id-based delete. Only the id is sent, so tenant scoping is left to the remote side.
     */
    public HtmlJsonReBean deleteDgoodsScopelist(Integer dgoodsScopelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.deleteDgoodsScopelist");
        pmap.putParam("dgoodsScopelistId", dgoodsScopelistId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    public DisDgoodsScopelistReDomain getDgoodsScopelist(Integer dgoodsScopelistId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.getDgoodsScopelist");
        pmap.putParam("dgoodsScopelistId", dgoodsScopelistId);
        return (DisDgoodsScopelistReDomain) htmlIBaseService.senReObject(pmap, DisDgoodsScopelistReDomain.class);
    }

    
    public HtmlJsonReBean deleteDgoodsup(Integer dgoodsupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.deleteDgoodsup");
        pmap.putParam("dgoodsupId", dgoodsupId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Single-record save. For many rows, saveDgoodsScopelistBatch sends them in one call.
     */
    public HtmlJsonReBean saveDgoodsScopelist(DisDgoodsScopelistDomain disDgoodsScopelistDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.saveDgoodsScopelist");
        pmap.putParamToJson("disDgoodsScopelistDomain", disDgoodsScopelistDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    public HtmlJsonReBean saveDgoodsScopelistBatch(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.saveDgoodsScopelistBatch");
        pmap.putParamToJson("disDgoodsScopelistDomainList", disDgoodsScopelistDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * The operation prefix is dis.dgoodsScopelistBrecord, not dis.dgoods, so batch records go to a
     * separate group of remote operations.
     */
    public HtmlJsonReBean saveDgoodsScopelistBrecordBatch(List<DisDgoodsScopelistBrecordDomain> disDgoodsScopelistBrecordDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoodsScopelistBrecord.saveDgoodsScopelistBrecordBatch");
        pmap.putParamToJson("disDgoodsScopelistBrecordDomainList", disDgoodsScopelistBrecordDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Same transition parameters as the other state updates, selected by dgoodsupId.
     */
    public HtmlJsonReBean updateDgoodsupState(Integer dgoodsupId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsupState");
        pmap.putParam("dgoodsupId", dgoodsupId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    public HtmlJsonReBean deleteDgoodsupByCode(String tenantCode, String dgoodsupCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.deleteDgoodsupByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsupCode", dgoodsupCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Code-based scope-list state change. It sends the tenant, the dgoodsScopelistCode and both
     * the old and new states.
     */
    public HtmlJsonReBean updateDgoodsScopelistStateByCode(String tenantCode, String dgoodsScopelistCode, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoodsScopelistStateByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopelistCode", dgoodsScopelistCode);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Sends the complete DisDgoodsDomain. The id and field values it carries are whatever the
     * caller set.
     */
    public HtmlJsonReBean updateDgoods(DisDgoodsDomain disDgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.updateDgoods");
        pmap.putParamToJson("disDgoodsDomain", disDgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Id-based read. The class token and the cast both name DisDgoodsReDomain.
     */
    public DisDgoodsReDomain getDgoods(Integer dgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.getDgoods");
        pmap.putParam("dgoodsId", dgoodsId);
        return (DisDgoodsReDomain) htmlIBaseService.senReObject(pmap, DisDgoodsReDomain.class);
    }

    
    public HtmlJsonReBean saveDgoodsup(DisDgoodsupDomain disDgoodsupDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.saveDgoodsup");
        pmap.putParamToJson("disDgoodsupDomain", disDgoodsupDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Create counterpart of updateDgoods. It uses the same "disDgoodsDomain" key but a different
     * operation name.
     */
    public HtmlJsonReBean saveDgoods(DisDgoodsDomain disDgoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.saveDgoods");
        pmap.putParamToJson("disDgoodsDomain", disDgoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    public HtmlJsonReBean deleteDgoods(Integer dgoodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.deleteDgoods");
        pmap.putParam("dgoodsId", dgoodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    
    /**
     * Id-based dgoodsup read. It is converted and cast exactly like getDgoodsup's code-based twin,
     * getDgoodsupByCode.
     */
    public DisDgoodsupReDomain getDgoodsup(Integer dgoodsupId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.getDgoodsup");
        pmap.putParam("dgoodsupId", dgoodsupId);
        return (DisDgoodsupReDomain) htmlIBaseService.senReObject(pmap, DisDgoodsupReDomain.class);
    }

    /**
     * Sends the key dgoodsScopeCode instead of dgoodsScopelistCode, so the remote side selects
     * scope lists by the scope code.
     */
    public HtmlJsonReBean deleteDgoodsScopelistByScopeCode(String tenantCode, String dgoodsScopeCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoods.deleteDgoodsScopelistByScopeCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("dgoodsScopeCode", dgoodsScopeCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * Calls cmc.disGoods.querySendGoods, a different prefix from the rest of the class. The map is
     * turned into a JSON string here with JsonUtil's normal binder and added with plain putParam,
     * not putParamToJson. The reply comes back as a raw String from sendMesReJson, so the caller
     * must parse it.
     */
    public String queryExportImageZip(Map<String, Object> map, String memberCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("cmc.disGoods.querySendGoods");
        pmap.putParam("map", JsonUtil.buildNormalBinder().toJson(map));
        pmap.putParam("memberCode", memberCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReJson(pmap);
    }
    /**
     * Paging over batch records, with rows converted to DisDgoodsScopelistBrecordReDomain.
     */
    public SupQueryResult<DisDgoodsScopelistBrecordReDomain> queryDgoodsScopelistBrecordPage(Map<String, Object> map){
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoodsScopelistBrecord.queryDgoodsScopelistBrecordPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, DisDgoodsScopelistBrecordReDomain.class);
    }

    /**
     * The signature order (channelCode, tenantCode, batchCode) differs from the order the values
     * go into the map. Map keys carry the meaning, so swapping two String arguments at a call site
     * still compiles but sends the wrong values.
     */
    public HtmlJsonReBean updateDgoodsScopelistBrecordStateByChannelCode(String channelCode, String tenantCode,String batchCode,
                                                                      Integer dgsBrecordState, Integer oldDgsBrecordState){
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.dgoodsScopelistBrecord.updateDgoodsScopelistBrecordStateByChannelCode");
        pmap.putParam("batchCode", batchCode);
        pmap.putParam("dgsBrecordState", dgsBrecordState);
        pmap.putParam("oldDgsBrecordState", oldDgsBrecordState);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * reqBody is forwarded as an already-built string and is not serialized here. channelCode and
     * tenantCode travel as separate parameters.
     */
    public HtmlJsonReBean sendDgoodsRelease(String channelCode, String tenantCode, String reqBody) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channelsendBase.sendDgoodsRelease");
        pmap.putParam("reqBody", reqBody);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);

        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same shape as sendDgoodsRelease, but it targets sendDgoodsBuyRelease.
     */
    public HtmlJsonReBean sendDgoodsBuyRelease(String channelCode, String tenantCode, String reqBody) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.channelsendBase.sendDgoodsBuyRelease");
        pmap.putParam("reqBody", reqBody);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);

        return htmlIBaseService.sendMesReBean(pmap);
    }
    /**
     * 获取渠道编码缓存
     *
     * @param map 参数
     * @param tenantCode 租户编码
     */
    public List<String> queryChannelCodeCache(Map<String, Object> map, String tenantCode) {
        // Mixes both parameter styles: the map goes through putParamToJson and tenantCode goes in
        // as a plain value. getForList converts the reply into a List whose elements are typed as
        // String.
        PostParamMap<String, Object> pmap = new PostParamMap<>("dis.contract.queryChannelCodeCache");
        pmap.putParamToJson("map", map);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, String.class);
    }
}
