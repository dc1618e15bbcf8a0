package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.core.auth.UserSession;
import cn.com.qj.bff.domain.oc.OcContractGoodsDomain;
import cn.com.qj.bff.domain.oc.OcShoppingGoodsReDomain;
import cn.com.qj.bff.domain.pm.PmCheckBean;
import cn.com.qj.bff.domain.pm.UserBean;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import org.springframework.stereotype.Repository;

@Repository
@SuppressWarnings("all")
public class OcService extends OcContractEngineService {
    private static String CODE = "oc.OcService";



    /**
     * 计算分摊金额
     */
    private void calculate(List<OcContractGoodsDomain> goodsList,BigDecimal goodsPmoney) {
        if(ListUtil.isEmpty(goodsList)){
            return;
        }
        /**实际计算分摊**/
        BigDecimal sumgoodsPmoney = BigDecimal.ZERO, onegoodsPmoney = BigDecimal.ZERO, goodsInmoney = BigDecimal.ZERO, goodsMoney = BigDecimal.ZERO, sumgoodsMoney = BigDecimal.ZERO, basePayMoney = BigDecimal.ZERO, sumPayMoney = BigDecimal.ZERO;
        if(null!=goodsPmoney&&BigDecimal.ZERO.compareTo(goodsPmoney)!=0){
            List<OcContractGoodsDomain> goodsListStr = new ArrayList<>();
            List<OcContractGoodsDomain> goodsGiftList = new ArrayList<>();
            //先分离出赠品----赠品不用参与分摊
            for (OcContractGoodsDomain ocContractGoodsDomain : goodsList) {
                if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                    goodsGiftList.add(ocContractGoodsDomain);
                    continue;
                }

                goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                if(null==goodsMoney){
                    goodsMoney = BigDecimal.ZERO;
                }
                sumgoodsMoney = sumgoodsMoney.add(goodsMoney);
                goodsListStr.add(ocContractGoodsDomain);
            }
            logger.info(CODE + ".calculate.sumgoodsMoney.",sumgoodsMoney);
            //分摊后应付总金额
            basePayMoney =  sumgoodsMoney.subtract(goodsPmoney);
            if(ListUtil.isNotEmpty(goodsListStr)) {
                //分摊遍历
                int len = goodsListStr.size(), i = 0;
                for (OcContractGoodsDomain ocContractGoodsDomain : goodsListStr) {
                    i += 1;
                    //计算商品分摊---赠品不用分摊
                    if(StringUtils.isNotBlank(ocContractGoodsDomain.getContractGoodsGtype())&&"1".equals(ocContractGoodsDomain.getContractGoodsGtype())){
                        continue;
                    }
                    goodsInmoney = ocContractGoodsDomain.getContractGoodsInmoney();
                    if(null==goodsInmoney){
                        goodsInmoney = BigDecimal.ZERO;
                    }
                    goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                    if(null==goodsMoney){
                        goodsMoney = BigDecimal.ZERO;
                    }

                    logger.info(CODE + ".calculate.sumgoodsMoney-inner-." ,ocContractGoodsDomain.getSkuNo()+"=:="+ goodsMoney+"=:="+sumgoodsMoney+"=:="+goodsPmoney);
                    //当sumgoodsMoney为0时，分摊固定为0
                    if(sumgoodsMoney.compareTo(BigDecimal.ZERO)!=0) {
                        onegoodsPmoney = goodsMoney.divide(sumgoodsMoney, 2, BigDecimal.ROUND_HALF_UP).multiply(goodsPmoney).setScale(2, BigDecimal.ROUND_HALF_UP);
                    }
                    //累加一共分摊了多少 防止0.01问题
                    sumgoodsPmoney = sumgoodsPmoney.add( onegoodsPmoney);
                    logger.info(CODE + ".calculate.sumgoodsMoney-inner-.sumgoodsPmoney." ,sumgoodsPmoney+"=:="+ onegoodsPmoney);
                    //保存计算后的结果
                    ocContractGoodsDomain.setContractGoodsMoney(goodsMoney.subtract( onegoodsPmoney).setScale(2, BigDecimal.ROUND_HALF_UP));
                    logger.info(CODE + ".calculate.sumgoodsMoney-inner-.ContractGoodsMoney." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ sumPayMoney);
                    //如果是最后一次遍历的时候，按照：其他金额为原始金额-累计消耗金额的结果
                    if(i==len){
                        goodsMoney = ocContractGoodsDomain.getContractGoodsMoney();
                        if(null==goodsMoney){
                            goodsMoney=BigDecimal.ZERO;
                        }
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.last." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ goodsMoney+"=:="+goodsPmoney+"=:="+sumgoodsPmoney);
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.last.0." ,goodsMoney.add(goodsPmoney.subtract(sumgoodsPmoney)).setScale(2, BigDecimal.ROUND_HALF_UP));
                        //精度处理，最后一次处理为：其他金额为原始金额-累计金额
                        BigDecimal lastGoodsM=basePayMoney.subtract(sumPayMoney);
                        if(lastGoodsM.compareTo(BigDecimal.ZERO)<=0){
                            lastGoodsM=BigDecimal.ZERO;
                        }
                        ocContractGoodsDomain.setContractGoodsMoney(lastGoodsM);
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.last.1." ,ocContractGoodsDomain.getContractGoodsMoney());
                    }else{
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.else." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ basePayMoney+"=:="+sumPayMoney);
                        sumPayMoney = sumPayMoney.add(ocContractGoodsDomain.getContractGoodsMoney());
                        logger.info(CODE + ".calculate.sumgoodsMoney-inner-.else.end." ,ocContractGoodsDomain.getContractGoodsMoney()+"=:="+ basePayMoney+"=:="+sumPayMoney);
                    }

                    //设置商品单价
                    ocContractGoodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsMoney().divide(ocContractGoodsDomain.getGoodsCamount(), 2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }

    /**
     * 构建PmCheckBean校验参数，memberBcode为空时返回null
     */
    public PmCheckBean getPmCheckBean(String channelCode, String proappCode, String tenantCode, String memberBcode, String memberBname, String userName, String contractPmode, UserSession userSession){
        if (StringUtils.isBlank(memberBcode)) {
            return null;
        }
        PmCheckBean pmCheckBean = new PmCheckBean();
        pmCheckBean.setChannelCode(channelCode);
        pmCheckBean.setContractPmode(contractPmode);
        pmCheckBean.setProappCode(proappCode);
        pmCheckBean.setTenantCode(tenantCode);
        UserBean userBean = new UserBean();
        pmCheckBean.setUserBean(userBean);
        if (StringUtils.isNotBlank(memberBcode)) {
            userBean.setMemberCode(memberBcode);
            userBean.setMemberName(memberBname);
            userBean.setUserName(userName);
        }
        if (null != userSession) {
            userBean.setUserMap(JsonUtil.buildNormalBinder().getJsonToMap(JsonUtil.buildNormalBinder().toJson(userSession), String.class, Object.class));
            userBean.getUserMap().put("userinfoCode", userSession.getUserPcode());
        }
        userBean.setProappCode(pmCheckBean.getChannelCode());
        userBean.setTenantCode(pmCheckBean.getTenantCode());
        return pmCheckBean;
    }

    /**
     * 根据shoppingGoodsId获取购物车商品
     */
    public OcShoppingGoodsReDomain getShoppingGoods(Integer shoppingGoodsId){
        PostParamMap<String, Object> pmap = new PostParamMap<>(
                "oc.shopping.getShoppingGoods");
        pmap.putParam("shoppingGoodsId", shoppingGoodsId);
        return (OcShoppingGoodsReDomain) htmlIBaseService.senReObject(pmap,
                OcShoppingGoodsReDomain.class);
    }




}
