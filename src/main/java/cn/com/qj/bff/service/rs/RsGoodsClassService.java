package cn.com.qj.bff.service.rs;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;

import java.util.List;

import org.springframework.stereotype.Repository;

@Repository
public class RsGoodsClassService extends SupperFacade {

    public List<String> getGoodsClass(String goodsClassParentcode, String goodsClassType, String channelCode, String tenantCode) {
        PostParamMap<String, Object> pmap = new PostParamMap<>("rs.goodsClass.getGoodsClass");
        pmap.putParam("goodsClassParentcode", goodsClassParentcode);
        pmap.putParam("goodsClassType", goodsClassType);
        pmap.putParam("channelCode", channelCode);
        pmap.putParam("tenantCode", tenantCode);
        return htmlIBaseService.getForList(pmap, String.class);
    }
}
