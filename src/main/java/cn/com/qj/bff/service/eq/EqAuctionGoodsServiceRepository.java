/*
 * Forwards calls for quotation goods lines to the platform through the inherited htmlIBaseService,
 * each with its own "eq.auctionGoods..." code. Batch save, delete and update return the raw
 * HtmlJsonReBean, while the page query maps its rows into EqAuctionGoodsDomain.
 */
package cn.com.qj.bff.service.eq;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.eq.EqAuctionGoodsDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/** The goods lines of quotations on the platform. */
@Repository
public class EqAuctionGoodsServiceRepository extends SupperFacade {

    /**
     * Sends the whole list in a single request under the key "eqAuctionGoodsDomainList".
     */
    public HtmlJsonReBean saveAuctionGoodsBatch(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionGoods.saveAuctionGoodsBatch");
        pmap.putParamToJson("eqAuctionGoodsDomainList", eqAuctionGoodsDomainList);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * The page is typed with EqAuctionGoodsDomain, the same class that the save and update calls
     * send.
     */
    public SupQueryResult<EqAuctionGoodsDomain> queryAuctionGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionGoods.queryAuctionGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, EqAuctionGoodsDomain.class);
    }

    /**
     * Deletes one line by tenantCode and auctionGoodsCode rather than by id.
     */
    public HtmlJsonReBean deleteAuctionGoodsByCode(String tenantCode, String auctionGoodsCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionGoods.deleteAuctionGoodsByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("auctionGoodsCode", auctionGoodsCode);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updateAuctionGoods(EqAuctionGoodsDomain eqAuctionGoodsDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("eq.auctionGoods.updateAuctionGoods");
        pmap.putParamToJson("eqAuctionGoodsDomain", eqAuctionGoodsDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
