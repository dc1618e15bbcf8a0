package cn.com.qj.bff.service.oc;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.GoodsBean;
import cn.com.qj.bff.domain.oc.OcShoppingDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingpackgeDomain;
import com.yqbsoft.laser.service.tool.util.BeanUtils;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService{
    /**
     * 根据商品构建 ShoppingpackgeDomain ,并将合并的商品 修改关联商品分组编码
     *      map,List 都是返回数据对象
     * @param goodsBean
     * @param userSession
     * @param shoppingGroup
     * @param ocShopping
     * @param ocShoppingGoodsDomain
     * @param shoppingpackgeMap
     */
    private void createShoppingpackgeGroupby(GoodsBean goodsBean,UserSession userSession, String shoppingGroup, OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain,Map<String,OcShoppingpackgeDomain> shoppingpackgeMap) {
        if (null == goodsBean || null == userSession || null == ocShoppingGoodsDomain || null == shoppingpackgeMap || null == ocShopping)
            return ;
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<>();
        if (StringUtils.isNotBlank(shoppingGroup)) {
            String[] param = shoppingGroup.split("\\|");
            Object fieldValue = null;
            for (String fieldName : param) {
                fieldValue = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, fieldName);
                if (null != fieldValue) {
                    parammap.put(fieldName, fieldValue);
                    if (StringUtils.isNotBlank(mapKey))
                        mapKey = mapKey + "-";
                    mapKey += fieldValue;
                }
            }
        }else{
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey))
                mapKey = mapKey + "-";
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShopping.getShoppingCode();
        parammap.put("shoppingCode", ocShopping.getShoppingCode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        OcShoppingpackgeDomain ocShoppingpackge = null;
        ocShoppingpackge = shoppingpackgeMap.get(mapKey);

        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }

        if (null == ocShoppingpackge) {
            logger.error("ocShoppingpackge1", JsonUtil.buildNormalBinder().toJson(ocShoppingGoodsDomain));
            ocShoppingpackge = createShoppingpackgeByGoods(ocShopping,ocShoppingGoodsDomain);
            ocShoppingpackge.setPmCheckBean(getPmCheckBean(goodsBean.getChannelCode(),goodsBean.getProappCode(),ocShoppingGoodsDomain.getTenantCode(),ocShopping.getMemberBcode(),ocShopping.getMemberBname(), ocShopping.getUserName(), ocShopping.getContractPmode(),userSession) );

            List<OcShoppingpackgeDomain> ocShoppingpackgeList = ocShopping.getShoppingpackageList();
            if(null == ocShoppingpackgeList){
                ocShoppingpackgeList = new ArrayList<OcShoppingpackgeDomain>();
            }
            ocShoppingpackgeList.add(ocShoppingpackge);
            //设置运单下的运单包裹
            ocShopping.setShoppingpackageList(ocShoppingpackgeList);

            //设置 商品需要关联的 商品分组编码
            ocShoppingGoodsDomain.setShoppingpackgeCode(ocShoppingpackge.getShoppingpackgeCode());
            //存入Map 下次继续使用
            shoppingpackgeMap.put(mapKey, ocShoppingpackge);
            //创建ShoppingGoodsList
            List<OcShoppingGoodsDomain> shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
            ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            //因为现在没有合并,所以只有一件,放在第一个中
            shoppingGoodsList.add(ocShoppingGoodsDomain);
        }else{
            logger.error("ocShoppingpackge2", JsonUtil.buildNormalBinder().toJson(ocShoppingpackge));
            List<OcShoppingGoodsDomain> shoppingGoodsList = ocShoppingpackge.getShoppingGoodsList();
            if(null == shoppingGoodsList){
                shoppingGoodsList = new ArrayList<OcShoppingGoodsDomain>();
                ocShoppingpackge.setShoppingGoodsList(shoppingGoodsList);
            }
            shoppingGoodsList.add(ocShoppingGoodsDomain);

            //需要对商品分组 的数据进行累计
            if(null == ocShoppingpackge.getGoodsNum()){
                ocShoppingpackge.setGoodsNum(BigDecimal.ZERO);
            }
            if(null == ocShoppingpackge.getGoodsWeight()){
                ocShoppingpackge.setGoodsWeight(BigDecimal.ZERO);
            }
            ocShoppingpackge.setGoodsNum(ocShoppingpackge.getGoodsNum().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingpackge.setGoodsWeight(ocShoppingpackge.getGoodsWeight().add(ocShoppingGoodsDomain.getGoodsCweight()));
            if(null == ocShoppingGoodsDomain.getPricesetNprice()){
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingpackge.setGoodsMoney(ocShoppingpackge.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            if(null == ocShoppingGoodsDomain.getPricesetRefrice()){
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingpackge.setPricesetRefrice(ocShoppingpackge.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
        return;
    }

    private OcShoppingpackgeDomain createShoppingpackgeByGoods(OcShoppingDomain ocShopping, OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if(ocShoppingGoodsDomain == null || null== ocShopping )
            return null;
        OcShoppingpackgeDomain ocShoppingpackge = new OcShoppingpackgeDomain();
        try {
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShoppingGoodsDomain);
            //聚合运单的信息
            BeanUtils.copyAllPropertys(ocShoppingpackge, ocShopping);
        }catch (Exception e){ }
        ocShoppingpackge.setGoodsNum(ocShoppingGoodsDomain.getGoodsCamount());
        ocShoppingpackge.setGoodsWeight(ocShoppingGoodsDomain.getGoodsCweight());

        if(null == ocShoppingGoodsDomain.getPricesetNprice()){
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShoppingpackge.setGoodsMoney(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if(null == ocShoppingGoodsDomain.getPricesetRefrice()){
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShoppingpackge.setPricesetRefrice(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        return ocShoppingpackge;
    }

    /**
     * 获取商品所属的运单,合并多个运单
     * <code>
     * ocShoppingList 为返回的运单数据结果
     * </code>
     * @param shoppingGroup
     * @param ocShoppingGoodsDomain
     * @param shoppingMap key 为顾客商品中的 内容拼接而成的 key  value为运单对象
     * @param ocShoppingList
     * @return
     */
    private OcShoppingDomain getShoppingGroupby(String shoppingGroup, OcShoppingGoodsDomain ocShoppingGoodsDomain,  Map<String,OcShoppingDomain> shoppingMap, List<OcShoppingDomain> ocShoppingList) {
        if (null == ocShoppingGoodsDomain || null == shoppingMap || null == ocShoppingList)
            return null;
        String mapKey = "";
        Map<String, Object> parammap = new HashMap<>();
        if (StringUtils.isNotBlank(shoppingGroup)) {
            String[] param = shoppingGroup.split("\\|");
            Object fieldValue = null;
            for (String fieldName : param) {
                fieldValue = BeanUtils.forceGetProperty(ocShoppingGoodsDomain, fieldName);
                if (null != fieldValue) {
                    parammap.put(fieldName, fieldValue);
                    if (StringUtils.isNotBlank(mapKey))
                        mapKey = mapKey + "-";
                    mapKey += fieldValue;
                }
            }
        }else{
            parammap.put("memberCode", ocShoppingGoodsDomain.getMemberCode());
            if (StringUtils.isNotBlank(mapKey))
                mapKey = mapKey + "-";
            mapKey += ocShoppingGoodsDomain.getMemberCode();
        }

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getMemberBcode();
        parammap.put("memberBcode", ocShoppingGoodsDomain.getMemberBcode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getChannelCode();
        parammap.put("channelCode", ocShoppingGoodsDomain.getChannelCode());

        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += ocShoppingGoodsDomain.getTenantCode();
        parammap.put("tenantCode", ocShoppingGoodsDomain.getTenantCode());

        String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType())?ocShoppingGoodsDomain.getGoodsType():ocShoppingGoodsDomain.getShoppingType();
        parammap.put("shoppingType", shoppingType );
        if (StringUtils.isNotBlank(mapKey))
            mapKey = mapKey + "-";
        mapKey += parammap.get("shoppingType");

        OcShoppingDomain ocShoppingDomain = null;
        ocShoppingDomain = shoppingMap.get(mapKey);

        if (null == ocShoppingGoodsDomain.getGoodsCamount()) {
            ocShoppingGoodsDomain.setGoodsCamount(BigDecimal.ZERO);
        }
        if (null == ocShoppingGoodsDomain.getGoodsCweight()) {
            ocShoppingGoodsDomain.setGoodsCweight(BigDecimal.ZERO);
        }

        if (null == ocShoppingDomain) {
            ocShoppingDomain = createShoppingByGoods(ocShoppingGoodsDomain);
            ocShoppingDomain.setShoppingType(shoppingType);
            //设置 商品的运单号
            ocShoppingGoodsDomain.setShoppingCode(ocShoppingDomain.getShoppingCode());
            //存入Map 下次继续使用
            shoppingMap.put(mapKey, ocShoppingDomain);
            //放入运单返回结果
            ocShoppingList.add(ocShoppingDomain);
        } else {
            if (null == ocShoppingDomain.getShoppingCamount()) {
                ocShoppingDomain.setShoppingCamount(BigDecimal.ZERO);
            }
            if (null == ocShoppingDomain.getShoppingCweight()) {
                ocShoppingDomain.setShoppingCweight(BigDecimal.ZERO);
            }
            ocShoppingDomain.setShoppingCamount(ocShoppingDomain.getShoppingCamount().add(ocShoppingGoodsDomain.getGoodsCamount()));
            ocShoppingDomain.setShoppingCweight(ocShoppingDomain.getShoppingCweight().add(ocShoppingGoodsDomain.getGoodsCweight()));

            if (null == ocShoppingGoodsDomain.getPricesetNprice()) {
                ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
            }
            ocShoppingDomain.setGoodsMoney(ocShoppingDomain.getGoodsMoney().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice())));
            if (null == ocShoppingGoodsDomain.getPricesetRefrice()) {
                ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
            }
            ocShoppingDomain.setPricesetRefrice(ocShoppingDomain.getPricesetRefrice().add(ocShoppingGoodsDomain.getGoodsCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice())));
        }
        return ocShoppingDomain;
    }

    private OcShoppingDomain createShoppingByGoods(OcShoppingGoodsDomain ocShoppingGoodsDomain) {
        if(ocShoppingGoodsDomain == null)
            return null;
        OcShoppingDomain ocShopping = new OcShoppingDomain();
        try {
           BeanUtils.copyAllPropertys(ocShopping, ocShoppingGoodsDomain);
        }catch (Exception e){ }
        if(StringUtils.isEmpty(ocShopping.getShoppingType())) {
            String shoppingType = StringUtils.isBlank(ocShoppingGoodsDomain.getShoppingType())?ocShoppingGoodsDomain.getGoodsType():ocShoppingGoodsDomain.getShoppingType();
            ocShopping.setShoppingType(shoppingType);
        }
        ocShopping.setShoppingCamount(ocShoppingGoodsDomain.getGoodsCamount());
        ocShopping.setShoppingCweight(ocShoppingGoodsDomain.getGoodsCweight());

        if(null == ocShoppingGoodsDomain.getPricesetNprice()){
            ocShoppingGoodsDomain.setPricesetNprice(new BigDecimal("0"));
        }
        ocShopping.setGoodsMoney(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetNprice()));
        if(null == ocShoppingGoodsDomain.getPricesetRefrice()){
            ocShoppingGoodsDomain.setPricesetRefrice(new BigDecimal("0"));
        }
        ocShopping.setPricesetRefrice(ocShopping.getShoppingCamount().multiply(ocShoppingGoodsDomain.getPricesetRefrice()));
        return ocShopping;
    }


    private <P> Map<String, P> getSubMap(String[] keys, Object[] values, Integer start) {

        Map<String, P> result = new HashMap<>();

        result.put(keys[start].split(":")[1], (P) values[start]);

        for (int i = start + 1; i < keys.length; i++) {
            String key = keys[i];


            if (key.contains(":")) {
                return result;
            } else {
                result.put(key, (P) values[i]);
            }
        }

        return result;

    }

    private boolean isBaseType(Object obj) {

        return obj instanceof String || obj instanceof Number || obj instanceof Boolean || obj instanceof Character;

    }
    /**
     * 查询参数解析<br>
     *
     * @param keyStr
     * @param values
     * @param <P>
     * @return
     */
    @SuppressWarnings("unchecked")
    protected <P> Map<String, P> getQueryMapParam(String keyStr, Object... values) {


        if (StringUtils.isBlank(keyStr))
            return Collections.emptyMap();

        Map<String, P> result = new HashMap<>();

        String[] keys = keyStr.split(",");

        boolean isSubMap = false;

        for (int i = 0; i < keys.length; i++) {
            String k = keys[i];

            if (k.contains(":")) {// 自动转成json值存放
                isSubMap = true;

                result.put(k.split(":")[0], (P) JsonUtil.buildNormalBinder().toJson(getSubMap(keys, values, i)));
            } else {
                if (!isSubMap) {
                    if (values[i] != null) {

                        if (isBaseType(values[i])) {
                            result.put(k, (P) values[i]);
                            continue;
                        }

                        result.put(k, (P) JsonUtil.buildNormalBinder().toJson(values[i]));
                    }
                }

            }
        }
        return result;
    }
}
