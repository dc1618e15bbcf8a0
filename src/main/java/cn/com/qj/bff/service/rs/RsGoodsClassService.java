/*
 * Client-side wrappers for goods class lookups in the rs service. Each method builds a
 * PostParamMap named by a remote API code, fills it with its arguments and hands it to the
 * inherited htmlIBaseService, whose call picks the shape of the result. The class holds no state
 * of its own, so calls are independent and can run in any order.
 */
package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.domain.rs.RsGoodsClassReDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;

@Repository
public class RsGoodsClassService extends SupperFacade {

    /**
     * Sends the parent code, type, channel and tenant under rs.goodsClass.getGoodsClass and asks
     * getForList for String elements, so the reply comes back as plain strings.
     * queryGoodsClassByParent below sends the same four keys to its own code but reads full
     * RsGoodsClassReDomain records.
     */
    public List<String> getGoodsClass(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClass.getGoodsClass");
        pmap.putParam("goodsClassParentcode", goodsClassParentcode);
        pmap.putParam("goodsClassType", goodsClassType);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, String.class);
    }

    public SupQueryResult<RsGoodsClassReDomain> queryGoodsClassPage(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClass.queryGoodsClassPage");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.sendReSupObject(pmap, RsGoodsClassReDomain.class);
    }

    public RsGoodsClassReDomain getGoodsClassByCode(Map<String, Object> map) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClass.getGoodsClassByCode");
        pmap.putParamToJson("map", map);
        return htmlIBaseService.senReObject(pmap, RsGoodsClassReDomain.class);
    }

    public List<RsGoodsClassReDomain> queryGoodsClassByParent(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClass.queryGoodsClassByParent");
        pmap.putParam("goodsClassParentcode", goodsClassParentcode);
        pmap.putParam("goodsClassType", goodsClassType);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.senReList(pmap, RsGoodsClassReDomain.class);
    }
}
