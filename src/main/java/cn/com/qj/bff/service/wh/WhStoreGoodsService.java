package cn.com.qj.bff.service.wh;

import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import java.util.Map;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;

@Repository
public class WhStoreGoodsService extends SupperFacade {

	public SupQueryResult<WhStoreSkuReDomain> queryStoreSkuPage(Map<String,Object> map) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.queryStoreSkuPage");
		pmap.putParamToJson("map", map);
		return htmlIBaseService.sendReSupObject(pmap, WhStoreSkuReDomain.class);
	}

	public HtmlJsonReBean checkStoreGoodsBySap(String paramStr) {
		PostParamMap<String, Object> pmap = new PostParamMap<>("wh.storeGoods.checkStoreGoodsBySap");
		pmap.putParam("paramStr", paramStr);
		return htmlIBaseService.sendMesReBean(pmap);
	}
}
