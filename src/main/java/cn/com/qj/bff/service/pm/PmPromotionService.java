package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.domain.pm.PmPromotionInDomain;
import cn.com.qj.bff.domain.pm.PmPromotionReDomain;
import cn.com.qj.bff.domain.pm.SkuBean;

import java.util.List;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class PmPromotionService extends SupperFacade {

	public List<PmPromotionInDomain> queryPromotionPmBySku(SkuBean skuBean) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.queryPromotionPmBySku");
		pmap.putParamToJson("skuBean", skuBean);
		return htmlIBaseService.getForList(pmap, PmPromotionInDomain.class);
	}

	public PmPromotionReDomain getPromotionByCode(String tenantCode, String goodsSupplierCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("pm.promotion.getPromotionByCode");
		pmap.putParam("tenantCode", tenantCode);
		pmap.putParam("goodsSupplierCode", goodsSupplierCode);
		return htmlIBaseService.senReObject(pmap, PmPromotionReDomain.class);
	}
}
