package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.pm.PmPromotionDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class PmPromotionService extends SupperFacade {

    public HtmlJsonReBean savePromotion(PmPromotionDomain pmPromotionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.savePromotion");
        pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public PmPromotionReDomain getPromotion(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.getPromotion");
        pmap.putParam("promotionId", promotionId);
        return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
    }

    public PmPromotionReDomain getPromotionByCode(String tenantCode, String promotionCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.getPromotionByCode");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("promotionCode", promotionCode);
        return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
    }

    public HtmlJsonReBean updatePromotion(PmPromotionDomain pmPromotionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.updatePromotion");
        pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean deletePromotion(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.deletePromotion");
        pmap.putParam("promotionId", promotionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public SupQueryResult<PmPromotionReDomain> queryPromotionPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.queryPromotionPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, PmPromotionReDomain.class);
    }

    public HtmlJsonReBean updatePromotionState(Integer promotionId, Integer dataState, Integer oldDataState, Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.updatePromotionState");
        pmap.putParam("promotionId", promotionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePromotionShowState(Integer promotionId, Integer dataState, Integer oldDataState) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.updatePromotionShowState");
        pmap.putParam("promotionId", promotionId);
        pmap.putParam("dataState", dataState);
        pmap.putParam("oldDataState", oldDataState);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean updatePromotionRangelist(PmPromotionDomain pmPromotionDomain) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.updatePromotionRangelist");
        pmap.putParamToJson("pmPromotionDomain", pmPromotionDomain);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendPromotionById(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.sendPromotionById");
        pmap.putParam("promotionId", promotionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }

    public HtmlJsonReBean sendPromotionDeleteGoods(Integer promotionId) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.sendPromotionDeleteGoods");
        pmap.putParam("promotionId", promotionId);
        return htmlIBaseService.sendMesReBean(pmap);
    }
}
