package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsResourceGoodsRtagReDomain;
import cn.com.qj.bff.domain.rs.RsSkuReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsSkuService extends SupperFacade {
    public RsSkuReDomain getSkuByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.getSkuByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsSkuReDomain.class);
    }

    public SupQueryResult<RsSkuReDomain> querySkuPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.querySkuPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }

    public SupQueryResult<RsResourceGoodsRtagReDomain> querySkuGoodsRtagPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.querySkuGoodsRtagPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsResourceGoodsRtagReDomain.class);
    }

    public SupQueryResult<RsSkuReDomain> querySkuOnePage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.sku.querySkuOnePage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsSkuReDomain.class);
    }
}
