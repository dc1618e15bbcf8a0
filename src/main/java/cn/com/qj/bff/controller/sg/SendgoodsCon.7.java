package cn.com.qj.bff.controller.sg;

import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.crp.CrpRechargeReDomain;
import cn.com.qj.bff.domain.crp.CrpUrechargelistReDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcReorderDomain;
import cn.com.qj.bff.domain.sg.SgOccontractGoodsDomain;
import cn.com.qj.bff.domain.sg.SgOccontractReDomain;
import cn.com.qj.bff.domain.sh.TaTransferaBean;
import cn.com.qj.bff.domain.sh.TaTransferaListBean;
import cn.com.qj.bff.domain.vd.VdFaccountInfo;
import cn.com.qj.bff.domain.vd.VdFaccountOuterDtReDomain;
import cn.com.qj.bff.domain.wh.WhStoreSkuReDomain;
import cn.com.qj.bff.service.crp.CrpRechargeService;
import cn.com.qj.bff.service.crp.CrpUrechargelistService;
import cn.com.qj.bff.service.oc.OcContractService;
import cn.com.qj.bff.service.ta.TaTransferaService;
import cn.com.qj.bff.service.vd.VdFaccountOuterService;
import cn.com.qj.bff.service.wh.WhStoreGoodsService;
import cn.com.qj.bff.springmvc.SpringmvnNewController;

import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.suppercore.transformer.SupQueryResult;
import com.yqbsoft.laser.service.tool.util.EmptyUtil;
import com.yqbsoft.laser.service.tool.util.JsonUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.MapUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.servlet.http.HttpServletRequest;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.stereotype.Controller;
import org.springframework.web.bind.annotation.RequestMapping;

@Controller
@RequestMapping(value = "/web/sg/sendgoods", name = "发送商品服务")
public class SendgoodsCon extends SpringmvnNewController {

    private static String CODE = "sg.sendgoods.con";

    @Autowired
    private WhStoreGoodsService whStoreGoodsService;
    @Autowired
    private OcContractService ocContractService;
    @Autowired
    private VdFaccountOuterService vdFaccountOuterService;
    @Autowired
    private CrpRechargeService crpRechargeService;
    @Autowired
    private CrpUrechargelistService crpUrechargelistService;
    @Autowired
    private TaTransferaService taTransferaService;

    /**
     * 合同余数数量修改以及校验
     */
    public HtmlJsonReBean checkContractNum(HttpServletRequest request, SgOccontractReDomain sgOccontractReDomain, Map<String, Object> map) {
        BigDecimal goodsNum=BigDecimal.ZERO;
        BigDecimal contractGoodsMoney=BigDecimal.ZERO;
        BigDecimal contractGoodsInMoney=BigDecimal.ZERO;
        BigDecimal sMoney=BigDecimal.ZERO;
        BigDecimal syMoney=BigDecimal.ZERO;
        OcContractSettlDomain settlDomain= (OcContractSettlDomain)map.get("SETT_BLACE");
        BigDecimal gMoney=BigDecimal.ONE;
        if(null!=settlDomain && StringUtils.isNotBlank(settlDomain.getContractSettlOpemo())){
            gMoney = new BigDecimal(settlDomain.getContractSettlOpemo());
            gMoney=gMoney.divide(new BigDecimal(100));
        }
        int i=0;
        int j=0;
        int k=0;
        for(SgOccontractGoodsDomain goodsDomain:sgOccontractReDomain.getSgOccontractGoodsDomainList()){
            i+=10;
            goodsDomain.setGoodsSpec2(String.valueOf(i));
            if("1".equals(goodsDomain.getContractGoodsGtype())){
                continue;
            }
            ++k;
            SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain)map.get(goodsDomain.getSkuCode());
            if(null==ocContractGoodsDomain){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.ocContractGoodsDomain", goodsDomain.getSkuCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsMoney())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.contractGoodsMoney", "skuCode:" + goodsDomain.getSkuCode() + "contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "结算金额为空");
            }
            if(EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhweight())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum.contractGoodsMoney", "skuCode:" + goodsDomain.getSkuCode() + "contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "交易金额为空");
            }
            if(null==goodsDomain.getGoodsNum() || "".equals(goodsDomain.getGoodsNum())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode() + "," + goodsDomain.getGoodsNum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "申请发货数量为空");
            }

            if(null==ocContractGoodsDomain.getGoodsCamount() || "".equals(ocContractGoodsDomain.getGoodsCamount())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum", ocContractGoodsDomain.getContractGoodsCode());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "订单选购数据错误");
            }

            SupQueryResult<WhStoreSkuReDomain> queryResult = whStoreGoodsService.queryStoreSkuPage(new HashMap<String, Object>() {
                {
                    put("warehouseCode", goodsDomain.getWarehouseCode());
                    put("goodsNo", goodsDomain.getGoodsNo());
                }
            });
            if(EmptyUtil.isEmpty(queryResult) || ListUtil.isEmpty(queryResult.getList())){
                this.logger.error(CODE + ".shipmentRequest.checkStoreSku", goodsDomain.getWarehouseCode() + "," + goodsDomain.getGoodsNo());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发货仓库数据异常");
            }
            if(goodsDomain.getGoodsNum().compareTo(queryResult.getList().get(0).getGoodsSupplynum())==1){
                this.logger.error(CODE + ".shipmentRequest.checkStoreSkuNum", goodsDomain.getGoodsNum()+","+queryResult.getList().get(0).getGoodsSupplynum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发货数量不得大于仓库可供数量");
            }


            if(null==ocContractGoodsDomain.getPricesetNprice() || "".equals(ocContractGoodsDomain.getPricesetNprice()) || null == ocContractGoodsDomain.getContractGoodsPrice() || "".equals(ocContractGoodsDomain.getContractGoodsPrice())){
                this.logger.error(CODE + ".shipmentRequest.checkContractNum1", ocContractGoodsDomain.getPricesetNprice() + "," + ocContractGoodsDomain.getContractGoodsPrice());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据错误");
            }


            if(null==ocContractGoodsDomain.getContractGoodsSendnum() || "".equals(ocContractGoodsDomain.getContractGoodsSendnum())){
                ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
            }if(null==ocContractGoodsDomain.getContractGoodsRefnum() || "".equals(ocContractGoodsDomain.getContractGoodsRefnum())){
                ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
            }
            goodsDomain.setGoodsDay(ocContractGoodsDomain.getGoodsDay());
            BigDecimal balanceNum = ocContractGoodsDomain.getGoodsCamount().subtract(ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum()));
            this.logger.debug(CODE + ".shipmentRequest.makeContractNum1", balanceNum);
            if(balanceNum.compareTo(BigDecimal.ZERO)<=0){
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", balanceNum);
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结余数量不足");
            }
            if(balanceNum.compareTo(goodsDomain.getGoodsNum())<0){
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", balanceNum+","+goodsDomain.getGoodsNum());
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结余数量不足1");
            }

            goodsDomain.setPricesetNprice(ocContractGoodsDomain.getPricesetNprice());
            goodsDomain.setContractGoodsPrice(ocContractGoodsDomain.getContractGoodsPrice());
            if(!EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsAhnum())){
                goodsDomain.setGoodsAhnum(ocContractGoodsDomain.getGoodsAhnum());
            }
            if(!EmptyUtil.isEmpty(goodsDomain.getGoodsAhweight()) && !EmptyUtil.isEmpty(goodsDomain.getGoodsAhnum())){
                goodsDomain.setContractGoodsInmoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getPricesetNprice()));
                if(balanceNum.compareTo(goodsDomain.getGoodsNum())==0){
                    //用户确认使用数量
                    BigDecimal userNum=ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum());
                    //付款金额
                    BigDecimal goodsMoney = userNum.multiply(goodsDomain.getContractGoodsPrice());
                    //交易金额
                    BigDecimal aMoney=userNum.multiply(goodsDomain.getGoodsAhnum());
                    if(ocContractGoodsDomain.getContractGoodsMoney().compareTo(goodsMoney)<=0){
                        this.logger.error(CODE + ".shipmentRequest.userNum", "goodsMoney:"+goodsMoney+"contractGoodsMoney:"+ocContractGoodsDomain.getContractGoodsMoney()+"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"结算金额错误");
                    }
                    if(ocContractGoodsDomain.getGoodsAhweight().compareTo(aMoney)<=0){
                        this.logger.error(CODE + ".shipmentRequest.userNum", "aMoney:"+aMoney+"contractGoodsMoney:"+ocContractGoodsDomain.getContractGoodsMoney()+"contractBillcode:"+ocContractGoodsDomain.getContractBillcode());
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"交易金额错误");
                    }
                    goodsDomain.setContractGoodsMoney(ocContractGoodsDomain.getContractGoodsMoney().subtract(goodsMoney));
                    goodsDomain.setGoodsAhweight(ocContractGoodsDomain.getGoodsAhweight().subtract(aMoney));
                }else{
                    goodsDomain.setContractGoodsMoney(goodsDomain.getGoodsNum().multiply(goodsDomain.getContractGoodsPrice()).setScale(6, 4));
                    goodsDomain.setGoodsAhweight(goodsDomain.getGoodsNum().multiply(goodsDomain.getGoodsAhnum()).setScale(6, 4));
                }
            }else{
                this.logger.error(CODE + ".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(goodsDomain));
                return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"交易单价或交易金额错误");
            }
            goodsDomain.setTenantCode(this.getTenantCode(request));
            goodsNum=goodsNum.add(goodsDomain.getGoodsNum());
            contractGoodsInMoney=contractGoodsInMoney.add(goodsDomain.getContractGoodsInmoney());
            contractGoodsMoney = contractGoodsMoney.add(goodsDomain.getContractGoodsMoney());
            sMoney = sMoney.add(goodsDomain.getGoodsAhweight());
            if("1".equals(sgOccontractReDomain.getContractBlance())){
                if(balanceNum.compareTo(goodsDomain.getGoodsNum())==0){
                    j=j+1;
                }

                map.remove(goodsDomain.getSkuCode());
            }
            goodsDomain.setGoodsCamount(goodsDomain.getGoodsNum());
            if(gMoney.compareTo(BigDecimal.ONE)<0){
                this.logger.debug("gMoney--", gMoney);
                //优惠后的价格
                goodsDomain.setContractGoodsPefprice(goodsDomain.getContractGoodsPrice().multiply(BigDecimal.ONE.subtract(gMoney)).setScale(2, 4));
            }

        }

        this.logger.error("contractBlance====",JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomain)+"j"+j);
        Boolean conduct = true;
        if("1".equals(sgOccontractReDomain.getContractBlance()) && k==j){
            if(MapUtil.isNotEmpty(map)){
                for(String key:map.keySet()){
                    SgOccontractGoodsDomain ocContractGoodsDomain = (SgOccontractGoodsDomain)map.get(key);
                    if(null==ocContractGoodsDomain || EmptyUtil.isEmpty(ocContractGoodsDomain.getGoodsCamount())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum", map);
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"数据错误");
                    }
                    if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsSendnum())){
                        ocContractGoodsDomain.setContractGoodsSendnum(BigDecimal.ZERO);
                    }if(EmptyUtil.isEmpty(ocContractGoodsDomain.getContractGoodsRefnum())){
                        ocContractGoodsDomain.setContractGoodsRefnum(BigDecimal.ZERO);
                    }
                    BigDecimal surplNum = ocContractGoodsDomain.getContractGoodsSendnum().add(ocContractGoodsDomain.getContractGoodsRefnum());
                    if(ocContractGoodsDomain.getGoodsCamount().compareTo(surplNum)<0){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum", JsonUtil.buildNonNullBinder().toJson(ocContractGoodsDomain));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"发货单发货数量错误");
                    }
                    if(ocContractGoodsDomain.getGoodsCamount().compareTo(surplNum)!=0){
                        conduct = false;
                        break;
                    }
                }
            }
            this.logger.error("conduct======",conduct);
            if(conduct){
                BigDecimal allMoney = BigDecimal.ZERO;
                // vd 用户虚拟账户
                List<VdFaccountInfo> vdFaccountInfos = vdFaccountOuterService.queryOuterFaccount(sgOccontractReDomain.getMemberBcode(),"101",sgOccontractReDomain.getTenantCode());
                if(ListUtil.isEmpty(vdFaccountInfos) || ListUtil.isEmpty(vdFaccountInfos.get(0).getSubsetList())){
                    this.logger.error(CODE + ".shipmentRequest.makeContractNum.vdFaccountInfos", JsonUtil.buildNonNullBinder().toJson(sgOccontractReDomain) );
                    return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"用户账户不存在");
                }
                VdFaccountInfo vdFaccountInfo = vdFaccountInfos.get(0);

                Map<String,Object> sendMap = new HashMap<>();
                sendMap.put("tenantCode",vdFaccountInfo.getTenantCode());
                sendMap.put("faccountOuterNo",vdFaccountInfo.getFaccountOuterNo());
                sendMap.put("businessOrderno",sgOccontractReDomain.getContractBillcode());
                // 获取vd 收款订单
                SupQueryResult<VdFaccountOuterDtReDomain> vdFaccountOuterDt = vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                Boolean typeFlag = false;
                if(null == vdFaccountOuterDt || ListUtil.isEmpty(vdFaccountOuterDt.getList())){
                    sendMap.remove("businessOrderno");
                    sendMap.put("businessType","20");
                    sendMap.put("paymentOrderMemo","15="+sgOccontractReDomain.getContractBillcode());
                    vdFaccountOuterDt = vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                    if(null == vdFaccountOuterDt || ListUtil.isEmpty(vdFaccountOuterDt.getList())){
                        sendMap.put("paymentOrderMemo",sgOccontractReDomain.getContractBillcode());
                        vdFaccountOuterDt = vdFaccountOuterService.queryFaccountOuterDtPage(sendMap);
                    }
                    typeFlag = true;
                }
                // 获取授信支出流水
                this.logger.info("sendMap=====1",sendMap);
                sendMap.clear();
                sendMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
                sendMap.put("userinfoCode",sgOccontractReDomain.getMemberBcode());     //用户ID
                sendMap.put("rechargeType", "8");     //充值类型
                sendMap.put("rechargeUrl1","ocContract");       //类型
                sendMap.put("urechargelistDir","1");       //支出
                sendMap.put("rechargeUrl3",sgOccontractReDomain.getContractBillcode());     //合同单号
                SupQueryResult<CrpUrechargelistReDomain> urechargelistReDomainSup = crpUrechargelistService.queryCrpUrechargelistPage(sendMap);

                Map<String,Object> settMap = new HashMap<>();
                settMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
                settMap.put("memberBcode",sgOccontractReDomain.getMemberBcode());
                settMap.put("contractBillcode",sgOccontractReDomain.getContractBillcode());
                if(null != vdFaccountOuterDt && ListUtil.isNotEmpty(vdFaccountOuterDt.getList())){
                    VdFaccountOuterDtReDomain vdFaccountOuterDtReDomain = vdFaccountOuterDt.getList().get(0);
                    // 订单应付金额
                    BigDecimal amount = vdFaccountOuterDtReDomain.getOrderAmount();
                    BigDecimal allAmount = BigDecimal.ZERO;                         // 总共应付金额
                    if(null == vdFaccountInfo.getFaccountAmount() || "".equals(vdFaccountInfo.getFaccountAmount()) ){
                        vdFaccountInfo.setFaccountAmount(BigDecimal.ZERO);
                    }
                    settMap.put("contractSettlBlance","VD");
                    settMap.put("dataState",2);
                    SupQueryResult<OcContractSettlDomain> supQueryResult = ocContractService.queryContractSettlPage(settMap);
                    if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                        OcContractSettlDomain ocContractSettlDomain = supQueryResult.getList().get(0);
                        if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlPmoney())){
                            ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlRmoney())){
                            ocContractSettlDomain.setContractSettlRmoney(BigDecimal.ZERO);
                        }
                        if(ocContractSettlDomain.getContractSettlPmoney().compareTo(ocContractSettlDomain.getContractSettlRmoney())<0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum.VD.contractSettlPmoney", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain) );
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"金额错误");
                        }
                        BigDecimal rMoney = ocContractSettlDomain.getContractSettlPmoney().subtract(ocContractSettlDomain.getContractSettlRmoney());
                        amount = rMoney;
                    }

                    allMoney = allMoney.add(amount);
                }
                if(null != urechargelistReDomainSup && ListUtil.isNotEmpty(urechargelistReDomainSup.getList())){
                    CrpUrechargelistReDomain crpUrechargelistReDomain = urechargelistReDomainSup.getList().get(0);
                    String rechargeUrl4 = crpUrechargelistReDomain.getRechargeUrl4();
                    if(StringUtils.isBlank(rechargeUrl4) || StringUtils.isBlank(crpUrechargelistReDomain.getRechargeName8())){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.rechargeUrl4", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain) );
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"授信流水数据错误");
                    }
                    CrpRechargeReDomain crpRechargeReDomain = crpRechargeService.getCrpRecharge(Integer.valueOf(crpUrechargelistReDomain.getRechargeName8()));
                    if(crpRechargeReDomain==null){
                        this.logger.error(CODE + ".shipmentRequest.makeContractNum.crpRechargeReDomain", JsonUtil.buildNonNullBinder().toJson(crpUrechargelistReDomain) );
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"授信规则流水数据错误1");
                    }

                    settMap.put("contractSettlBlance","CRP");
                    settMap.put("dataState",2);
                    SupQueryResult<OcContractSettlDomain> supQueryResult = ocContractService.queryContractSettlPage(settMap);
                    if(null != supQueryResult && ListUtil.isNotEmpty(supQueryResult.getList())){
                        OcContractSettlDomain ocContractSettlDomain = supQueryResult.getList().get(0);
                        if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlPmoney())){
                            ocContractSettlDomain.setContractSettlPmoney(BigDecimal.ZERO);
                        }if(EmptyUtil.isEmpty(ocContractSettlDomain.getContractSettlRmoney())){
                            ocContractSettlDomain.setContractSettlRmoney(BigDecimal.ZERO);
                        }
                        if(ocContractSettlDomain.getContractSettlPmoney().compareTo(ocContractSettlDomain.getContractSettlRmoney())<0){
                            this.logger.error(CODE + ".shipmentRequest.makeContractNum..CRP.contractSettlPmoney", JsonUtil.buildNonNullBinder().toJson(ocContractSettlDomain) );
                            return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE,"金额错误1");
                        }
                        BigDecimal cMoney = ocContractSettlDomain.getContractSettlPmoney().subtract(ocContractSettlDomain.getContractSettlRmoney());
                        rechargeUrl4 = cMoney.toString();
                        crpUrechargelistReDomain.setRechargeUrl4(rechargeUrl4);
                    }

                    allMoney = allMoney.add(new BigDecimal(rechargeUrl4));
                }
                // 预付款退款
                String field = sgOccontractReDomain.getTenantCode().concat("-").concat("3-vd_transaction_type_thre");
                String cds = SupDisUtil.getMap("DdFalgSetting-key", field);
                if (StringUtils.isNotBlank(cds)) {
                    // 退款方式 DMS
                    Map<String, Object> crpMap = new HashMap<>();
                    crpMap.put("userinfoCode",sgOccontractReDomain.getMemberBcode());   //用户账号
                    crpMap.put("refundType", "dms");     //退款方式
                    crpMap.put("VdCrpMoney", allMoney);     //付款总额
                    crpMap.put("tenantCode",sgOccontractReDomain.getTenantCode());
                    crpMap.put("rechargeType","0");     //充值类型
                    crpMap.put("rechargeName10", "3");     //充值用途 预付款
                    crpMap.put("rechargeState",3);     //充值状态
                    crpMap.put("rechargeSort","3");     //充值顺序
                    crpMap.put("order", true);

                    crpMap.put("orderStr","RECHARGE_END  asc, RECHARGE_ID asc");      //先过期的授信优先，再按授信ID排序
                    HtmlJsonReBean htmlJsonRe = crpRechargeService.updateBmoneyCrpTobeReturn(crpMap);

                    this.logger.info(CODE + "htmlJsonRe=====", JsonUtil.buildNormalBinder().toJson(htmlJsonRe));
                    if (EmptyUtil.isEmpty(htmlJsonRe) || "error".equals(htmlJsonRe.getSysRecode()) || EmptyUtil.isEmpty(htmlJsonRe.getDataObj())) {
                        this.logger.error(CODE + ".updateSendRefundRepaymentByCrp.htmlJsonReBean.error", "htmlJsonReBean:" + JsonUtil.buildNonDefaultBinder().toJson(htmlJsonRe) + "crpMap:" + JsonUtil.buildNonDefaultBinder().toJson(crpMap));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "数据错误");
                    }
                    if(!"success".equals(htmlJsonRe.getDataObj())){
                        allMoney = new BigDecimal(htmlJsonRe.getDataObj().toString());
                    }

                }

                if(allMoney.compareTo(BigDecimal.ZERO)>0){
                    boolean flag = true;
                    String payType = "28";      // 预付款退款-授信预付款
                    TaTransferaBean taTransferaBean = new TaTransferaBean();
                    taTransferaBean.setTenantCode(sgOccontractReDomain.getTenantCode());
                    taTransferaBean.setTransferaMoney(allMoney);
                    taTransferaBean.setTransferaName(sgOccontractReDomain.getContractBillcode());
                    taTransferaBean.setTransferaRemark(sgOccontractReDomain.getContractBillcode());
                    taTransferaBean.setTransferaType(payType);
                    taTransferaBean.setTransferaOpcode(sgOccontractReDomain.getContractBillcode());

                    if(flag){
                        taTransferaBean.setUserinfoCode(sgOccontractReDomain.getMemberCode());
                    }else{
                        taTransferaBean.setUserinfoCode(sgOccontractReDomain.getMemberBcode());
                    }

                    List<TaTransferaListBean> taTransferaListBeanList=new ArrayList<TaTransferaListBean>();
                    taTransferaBean.setTaTransferaListBeanList(taTransferaListBeanList);

                    TaTransferaListBean taTransferaListBean=new TaTransferaListBean();
                    if(flag){
                        taTransferaListBean.setTransferaListUcode(sgOccontractReDomain.getMemberBcode());
                    }else{
                        taTransferaListBean.setTransferaListUcode(sgOccontractReDomain.getMemberCode());
                    }
                    taTransferaListBean.setTransferaListMoney(allMoney);
                    taTransferaListBean.setTransferaListRemark(sgOccontractReDomain.getContractBillcode());
                    taTransferaListBean.setTransferaListFtype("01");
                    taTransferaListBeanList.add(taTransferaListBean);
                    HtmlJsonReBean htmlJsonReBean = taTransferaService.saveTransferaBeanOne(taTransferaBean);
                    this.logger.error("htmlJsonReBean", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                    if (null == htmlJsonReBean || !"success".equals(htmlJsonReBean.getSysRecode())) {
                        this.logger.error(CODE + ".htmlJsonReBean.saveTaTransfera.str", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "预付款退款错误");
                    }
                    Object data = htmlJsonReBean.getDataObj();
                    if (EmptyUtil.isEmpty(data)) {
                        this.logger.error(CODE + ".htmlJsonReBean.saveTaTransfera.data", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "预付款退款错误1");
                    }
                    OcReorderDomain ocReorderDomain = JsonUtil.buildNormalBinder().getJsonToObject(data.toString(), OcReorderDomain.class);
                    if (null == ocReorderDomain || ocReorderDomain.isError()) {
                        this.logger.error(CODE + ".htmlJsonReBean.saveTaTransfera.str", JsonUtil.buildNonNullBinder().toJson(htmlJsonReBean) + "taTransferaBean:" + JsonUtil.buildNonDefaultBinder().toJson(taTransferaBean));
                        return new HtmlJsonReBean(HtmlJsonReBean.ERRORCODE, "预付款退款错误2");
                    }
                }
            }
        }
        sgOccontractReDomain.setGoodsNum(goodsNum);
        sgOccontractReDomain.setDataBnum(goodsNum);
        sgOccontractReDomain.setTenantCode(this.getTenantCode(request));
        sgOccontractReDomain.setContractMoney(contractGoodsMoney);
        sgOccontractReDomain.setGoodsMoney(contractGoodsMoney);
        sgOccontractReDomain.setDataBmoney(sMoney);
        sgOccontractReDomain.setGoodsPmbillno(sMoney.toString());
        sgOccontractReDomain.setContractInmoney(contractGoodsInMoney);
        this.logger.debug(CODE + ".shipmentRequest.ocContractDomain---", JsonUtil.buildNonDefaultBinder().toJson(sgOccontractReDomain));
        return new HtmlJsonReBean("success");
    }

}
