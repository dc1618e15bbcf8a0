/*
 * Holds one paged query for goods file sorting. The caller's filter map goes under the key map to
 * rs.goodsFilesort.queryGoodsFilesortPage, and sendReSupObject turns the reply into a
 * SupQueryResult of RsGoodsFilesortReDomain.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsFilesortReDomain;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

import java.util.Map;

import org.springframework.stereotype.Repository;

@Repository
public class RsGoodsFilesortService extends SupperFacade {

    public SupQueryResult<RsGoodsFilesortReDomain> queryGoodsFilesortPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsFilesort.queryGoodsFilesortPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsFilesortReDomain.class);
    }
}
