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

@Repository
public class RsResourceGoodsService extends SupperFacade {
    public SupQueryResult<RsResourceGoodsReDomain> queryResourceGoodsPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.queryResourceGoodsPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsReDomain.class);
    }

	public RsResourceGoodsReDomain getResourceGoodsByCode(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.getResourceGoodsByCode");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
	}

	public List<Map<String, Object>> getShoppGoodMemPriceReBean(List<Map<String,Object>> objmapList, UserSession userSession, String channelCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.getShoppGoodMemPriceReBean");
		pmap.putParamToJson("objmapList", objmapList);
		pmap.putParamToJson("userSession", userSession);
		pmap.putParam("channelCode", channelCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, List.class);
	}

	public RsResourceGoodsReDomain getResourceGoodsByCodeStr(String goodsCode, String tenantCode) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("rs.resourceGoods.getResourceGoodsByCodeStr");
		pmap.putParam("goodsCode", goodsCode);
		pmap.putParam("tenantCode", tenantCode);
		return htmlIBaseService.senReObject(pmap, RsResourceGoodsReDomain.class);
	}
}
