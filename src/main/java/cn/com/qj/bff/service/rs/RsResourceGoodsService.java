/*
 * Proxies goods and SKU management to the rs service: paged and single-record reads, goods and SKU
 * saves, edits and deletes, and a set of state moves. Every method builds a PostParamMap under an
 * rs.resourceGoods or rs.sku API code and sends it through the inherited htmlIBaseService, so the
 * class keeps no state and its calls can be made in any order. Many state methods reuse one API
 * code with a fixed pair of dataState and oldDataState values. Batch variants send a list of ids
 * under the same key that a single-id variant uses for one integer.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsResourceGoodsReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;
import cn.com.qj.bff.core.auth.UserSession;
import java.util.List;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.EditSkuDomain;
import cn.com.qj.bff.domain.rs.RsGoodsFileDomain;
import cn.com.qj.bff.domain.rs.RsResourceGoodsDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

@Repository
public class RsResourceGoodsService extends SupperFacade {

    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * Looks a goods record up by whatever keys the caller puts in map. getResourceGoodsByCodeStr
     * reaches the same API code with goodsCode and tenantCode as top-level parameters instead.
     */
    public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.getResourceGoodsByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

	/**
	 * The user session and the goods map list both travel through putParamToJson. The reply is
	 * read with the raw List class, so Java checks neither at compile time nor at run time that
	 * its elements really are maps.
	 */
	public List<Map<String, Object>> getShoppGoodMemPriceReBean(List<Map<String,Object>> objmapList, UserSession userSession, String channelCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.getShoppGoodMemPriceReBean");
		pmap.putParamToJson("objmapList", objmapList);
		pmap.putParamToJson("userSession", userSession);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, List.class);
	}

    public RsResourceGoodsReDomain getResourceGoodsByCodeStr(String goodsCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.getResourceGoodsByCode");
        pmap.putParam("goodsCode", goodsCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    /**
     * Moves one SKU from oldDataState to dataState. The fixed-state SKU methods below call the
     * same rs.sku.updateSkuState code, each with its own pair.
     */
    public HtmlJsonReBean sendUpdateSkuStateById(Integer skuId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSkuState");
        pmap.putParam("skuId", skuId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends one goodsId with a caller-chosen state pair to the same API code that the list-based
     * methods below use with fixed pairs.
     */
    public HtmlJsonReBean sendUpdateGoodsStateById(Integer goodsId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoodsState");
        pmap.putParam("goodsId", goodsId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Stamps dataState 2 on the whole batch, while sendSaveResourceGoods stamps 1 on a single
     * record, so the two save paths send different states.
     */
    public HtmlJsonReBean sendSavePassResourceGoodsBatch(List<RsResourceGoodsDomain> rsResourceGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.saveResourceGoodsBatch");
        pmap.putParamToJson("rsResourceGoodsDomainList", rsResourceGoodsDomainList);
        pmap.putParam("dataState", 2);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendSaveResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.saveResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        pmap.putParam("dataState", 1);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public RsResourceGoodsReDomain getResourceGoods(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.getResourceGoods");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
    }

    public HtmlJsonReBean sendUpdateResourceGoods(RsResourceGoodsDomain rsResourceGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoods");
        pmap.putParamToJson("rsResourceGoodsDomain", rsResourceGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the id list under goodsId, the same key sendUpdateGoodsStateById uses for a single
     * Integer, and asks for the move from state 1 to state 2.
     */
    public HtmlJsonReBean sendUpdateAuditResourcePass(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoodsState");
        pmap.putParamToJson("goodsId", goodsIdList);
        pmap.putParam("dataState", 2);
        pmap.putParam("oldDataState", 1);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Asks for the move from state 1 to state 0. sendUpdateAuditResourceNoPass sends the same code
     * and pair, so the two requests are identical.
     */
    public HtmlJsonReBean sendUpdateCanlAuditResource(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoodsState");
        pmap.putParamToJson("goodsId", goodsIdList);
        pmap.putParam("dataState", 0);
        pmap.putParam("oldDataState", 1);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The reverse of sendUpdateCanlAuditResource: state 0 to state 1.
     */
    public HtmlJsonReBean sendUpdateAuditResource(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoodsState");
        pmap.putParamToJson("goodsId", goodsIdList);
        pmap.putParam("dataState", 1);
        pmap.putParam("oldDataState", 0);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateAuditResourceNoPass(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoodsState");
        pmap.putParamToJson("goodsId", goodsIdList);
        pmap.putParam("dataState", 0);
        pmap.putParam("oldDataState", 1);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Moves from state 2 to state 3, which sendUpdateShelveGoods undoes with 3 to 2. The SKU
     * methods sendUpdateSoldOutSku and sendUpdateShelveSku use the same two pairs.
     */
    public HtmlJsonReBean sendUpdateSoldOutGoods(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoodsState");
        pmap.putParamToJson("goodsId", goodsIdList);
        pmap.putParam("dataState", 3);
        pmap.putParam("oldDataState", 2);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateShelveGoods(List<Integer> goodsIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.updateResourceGoodsState");
        pmap.putParamToJson("goodsId", goodsIdList);
        pmap.putParam("dataState", 2);
        pmap.putParam("oldDataState", 3);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends the SKU under the key rsSkuReDomain. sendUpdateSkuEdit sends an EditSkuDomain under
     * editSkuDomain to the same rs.sku.updateSku code, so the two differ only in payload key and
     * type.
     */
    public HtmlJsonReBean updateSku(RsSkuReDomain rsSkuReDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSku");
        pmap.putParamToJson("rsSkuReDomain", rsSkuReDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateSkuEdit(EditSkuDomain editSkuDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSku");
        pmap.putParamToJson("editSkuDomain", editSkuDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Batch SKU edits go to rs.sku.updateSkuBatch, a separate code from the single-edit path.
     */
    public HtmlJsonReBean sendUpdateBatchSkuEdit(List<EditSkuDomain> editSkuDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSkuBatch");
        pmap.putParamToJson("editSkuDomainList", editSkuDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Moves one SKU from state 3 to state 2; sendUpdateShelveBatchSku sends the same pair for a
     * list.
     */
    public HtmlJsonReBean sendUpdateShelveSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSkuState");
        pmap.putParam("skuId", skuId);
        pmap.putParam("dataState", 2);
        pmap.putParam("oldDataState", 3);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendUpdateSoldOutSku(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSkuState");
        pmap.putParam("skuId", skuId);
        pmap.putParam("dataState", 3);
        pmap.putParam("oldDataState", 2);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Deletes by goods id alone, with no tenant code in the request.
     */
    public HtmlJsonReBean sendDeleteGoodsById(Integer goodsId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.deleteResourceGoods");
        pmap.putParam("goodsId", goodsId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * sendDeleteBatchSkuBySkuId reuses this API code with a list under the same skuId key.
     */
    public HtmlJsonReBean sendDeleteSkuBySkuId(Integer skuId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.deleteSku");
        pmap.putParam("skuId", skuId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Forwards the caller's map unchanged under the key map to
     * rs.resourceGoods.sendUpdateChannelQuwey. Which records and channels are affected depends on
     * the keys the caller supplies.
     */
    public HtmlJsonReBean sendUpdateChannelQuwey(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.sendUpdateChannelQuwey");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Saves the whole file list in one request under rsGoodsFileDomainList.
     */
    public HtmlJsonReBean saveGoodsFileList(List<RsGoodsFileDomain> rsGoodsFileDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.saveGoodsFileList");
        pmap.putParamToJson("rsGoodsFileDomainList", rsGoodsFileDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendDeleteBatchSkuBySkuId(List<Integer> skuIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.deleteSku");
        pmap.putParamToJson("skuId", skuIdList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Batch version of the SKU shelve move. For example, ids 7 and 8 send the list 7, 8 under
     * skuId, with dataState 2 and oldDataState 3.
     */
    public HtmlJsonReBean sendUpdateShelveBatchSku(List<Integer> skuIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSkuState");
        pmap.putParamToJson("skuId", skuIdList);
        pmap.putParam("dataState", 2);
        pmap.putParam("oldDataState", 3);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Same key and code as sendUpdateShelveBatchSku, with the pair reversed: 2 as the old state
     * and 3 as the new one.
     */
    public HtmlJsonReBean sendUpdateSoldOutBatchSku(List<Integer> skuIdList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.updateSkuState");
        pmap.putParamToJson("skuId", skuIdList);
        pmap.putParam("dataState", 3);
        pmap.putParam("oldDataState", 2);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
