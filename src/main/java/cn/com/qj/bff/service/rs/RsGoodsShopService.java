/*
 * Reads goods shop records from the rs service in two ways: as a list for one tenant and goods
 * class, or as a page driven by a caller-built filter map. Both methods build a PostParamMap and
 * let htmlIBaseService deserialize the reply into RsGoodsShopReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsShopReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsGoodsShopService extends SupperFacade {

    /**
     * Sends the two codes as separate scalar parameters and reads back a plain list with no paging
     * data.
     */
    public List<RsGoodsShopReDomain> getGoodsShopByCodeWrite(String tenantCode, String goodsClassCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsShop.getGoodsShopByCodeWrite");
        pmap.putParam("tenantCode", tenantCode);
        pmap.putParam("goodsClassCode", goodsClassCode);
        return htmlIBaseService.senReList(pmap, RsGoodsShopReDomain.class);
    }

    public SupQueryResult<RsGoodsShopReDomain> queryGoodsShopPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsShop.queryGoodsShopPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsShopReDomain.class);
    }
}
