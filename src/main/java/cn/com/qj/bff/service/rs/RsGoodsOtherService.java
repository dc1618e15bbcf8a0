/*
 * Wraps list, save and delete calls for goods relations, each built as a PostParamMap under an
 * rs.goodsOther code and sent through the inherited htmlIBaseService. The query returns a
 * SupQueryResult page, while the two writes return the HtmlJsonReBean from sendMesReBean for the
 * caller to inspect.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.rs.RsGoodsRelDomain;
import cn.com.qj.bff.domain.rs.RsGoodsRelReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsGoodsOtherService extends SupperFacade {

    public SupQueryResult<RsGoodsRelReDomain> queryGoodsRelPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.queryGoodsRelPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsRelReDomain.class);
    }

    public HtmlJsonReBean saveGoodsRel(RsGoodsRelDomain rsGoodsRelDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.saveGoodsRel");
        pmap.putParamToJson("rsGoodsRelDomain", rsGoodsRelDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    /**
     * Sends only the numeric id under goodsRelId, while saving sends the whole relation object
     * through putParamToJson.
     */
    public HtmlJsonReBean deleteGoodsRel(Integer goodsRelId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsOther.deleteGoodsRel");
        pmap.putParam("goodsRelId", goodsRelId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
