package cn.com.qj.bff.service.oc;

import cn.com.qj.bff.common.bean.DisChannel;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import cn.com.qj.bff.domain.oc.ContractSettlType;
import cn.com.qj.bff.domain.oc.OcContractDomain;
import cn.com.qj.bff.domain.oc.OcContractSettlDomain;
import cn.com.qj.bff.domain.oc.OcPackageDomain;
import com.yqbsoft.laser.service.suppercore.cache.dis.SupDisUtil;
import com.yqbsoft.laser.service.tool.util.ListUtil;
import com.yqbsoft.laser.service.tool.util.StringUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import org.springframework.stereotype.Repository;

@Repository
public class OcService extends OcContractEngineService {
    
    // Private constants
    private static String CODE = "oc.OcService";
    
    public HtmlJsonReBean calculateContract(OcContractDomain ocContract){
        BigDecimal dataBnum = BigDecimal.ZERO;
        BigDecimal dataBweight = BigDecimal.ZERO;
        BigDecimal dataBmoney = BigDecimal.ZERO;

        BigDecimal goodsNum = BigDecimal.ZERO;
        BigDecimal goodsWeight = BigDecimal.ZERO;
        BigDecimal inmoney = BigDecimal.ZERO;
        BigDecimal goodsPmoney = BigDecimal.ZERO;
        BigDecimal goodsPacgemoney = BigDecimal.ZERO;
        BigDecimal contractPricesetmoney =BigDecimal.ZERO;



        // Totals the package figures; a mix of member codes among the packages sets teflag
        String memType = "";
        boolean teflag = false;
        for (OcPackageDomain ocpackage : ocContract.getPackageList()) {
            if(StringUtils.isBlank(memType)){
                memType = ocpackage.getMemberCode();
            }else{
                if(!memType.equals(ocpackage.getMemberCode())){
                    teflag = true;
                }
            }
            ocContract.setMemberCode(ocpackage.getMemberCode());
            ocContract.setMemberName(ocpackage.getMemberName());
            if (null == ocpackage.getGoodsNum()) {
                ocpackage.setGoodsNum(BigDecimal.ZERO);
            }
            goodsNum = goodsNum.add(ocpackage.getGoodsNum());
            if (null == ocpackage.getGoodsWeight()) {
                ocpackage.setGoodsWeight(BigDecimal.ZERO);
            }
            goodsWeight = goodsWeight.add(ocpackage.getGoodsWeight());
            if (null == ocpackage.getGoodsMoney()) {
                ocpackage.setGoodsMoney(BigDecimal.ZERO);
            }
            inmoney = inmoney.add(ocpackage.getGoodsMoney());
            dataBmoney = dataBmoney.add(new BigDecimal(ocpackage.getPackageFare()));
            if (null == ocpackage.getGoodsPmoney()) {
                ocpackage.setGoodsPmoney(BigDecimal.ZERO);
            }
            goodsPmoney = goodsPmoney.add(ocpackage.getGoodsPmoney());
            if (null == ocpackage.getPricesetRefrice()) {
                ocpackage.setPricesetRefrice(BigDecimal.ZERO);
            }
            contractPricesetmoney =contractPricesetmoney.add(ocpackage.getPricesetRefrice());
            if (null == ocpackage.getGoodsPacgemoney()) {
                ocpackage.setGoodsPacgemoney(BigDecimal.ZERO);
            }
            goodsPacgemoney =goodsPacgemoney.add(ocpackage.getGoodsPacgemoney());
        }
        dataBnum = goodsNum;
        dataBweight = goodsWeight;
        List<OcContractSettlDomain> smap = ocContract.getOcContractSettlList();
        if(null == smap) {
            smap = new ArrayList<>();
        }
        if(null == ocContract.getContractPaymoney()){
            ocContract.setContractPaymoney(BigDecimal.ZERO);
        }
        ocContract.setContractPaymoney(ocContract.getContractPaymoney().add(goodsPacgemoney));
        ocContract.setOcContractSettlList(smap);
        ocContract.setPricesetRefrice(contractPricesetmoney);

        ocContract.setGoodsNum(goodsNum);
        ocContract.setGoodsWeight(goodsWeight);
        ocContract.setContractInmoney(inmoney);
        ocContract.setGoodsMoney(goodsPmoney);
        if(ocContract.isFreeFlag()){
            dataBmoney = BigDecimal.ZERO;
        }
        ocContract.setContractMoney(goodsPmoney);
        logger.error(this.CODE + ".calculateContract.contractMoney00:", goodsPmoney+"=:="+dataBmoney+"pefMoney"+contractPricesetmoney+"222"+ocContract.getContractPaymoney());
        ocContract.setDataBnum(dataBnum);
        ocContract.setDataBweight(dataBweight);
        if(!"06".equals(ocContract.getContractType()) && !"28".equals(ocContract.getContractType()) ){
            ocContract.setDataBmoney(goodsPmoney.add(dataBmoney).add(contractPricesetmoney).add(ocContract.getContractPaymoney()));
        }else{
            ocContract.setDataBmoney(goodsPmoney.add(dataBmoney).add(ocContract.getContractPaymoney()));
        }
        ocContract.setGoodsLogmoney(dataBmoney);
        ocContract.setGoodsPmoney(inmoney.subtract(goodsPmoney));
        if(StringUtils.isNotBlank(ocContract.getContractTypepro()) && ocContract.getContractTypepro().equals("10")){
            ocContract.setContractTypepro("0");
        }

        if(StringUtils.isNotBlank(ocContract.getContractTypepro()) && ocContract.getContractTypepro().equals("10")){
            ocContract.setContractTypepro("0");
        }

        if(BigDecimal.ZERO.compareTo(ocContract.getDataBmoney()) == 0 && ListUtil.isNotEmpty(smap)){
            for(OcContractSettlDomain oc: smap){
                if(oc.getContractSettlBlance().equals(ContractSettlType.COP.getCode())
                        || oc.getContractSettlBlance().equals(ContractSettlType.INT.getCode())
                        || oc.getContractSettlBlance().equals(ContractSettlType.CRP.getCode())
                        ){
                    ocContract.setContractTypepro("10");
                    break;
                }
            }
        }

        if(teflag){
            if(StringUtils.isNotBlank(ocContract.getChannelCode())){
                DisChannel dch = (DisChannel) SupDisUtil.getMapJson("DisChannel-channelCode",ocContract.getChannelCode()+"-"+ocContract.getTenantCode(), DisChannel.class);
                if(null != dch){
                    ocContract.setMemberCode(dch.getMemberCode());
                    ocContract.setMemberName(dch.getMemberName());
                }else{
                    ocContract.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));
                    ocContract.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));

                }

            }else{
                ocContract.setMemberCode(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));
                ocContract.setMemberName(SupDisUtil.getMap("tmtenant-user-code",ocContract.getTenantCode()));

            }

        }

        return new HtmlJsonReBean();
    }

    public  Map<String, BigDecimal> getListToMap(List<OcContractSettlDomain> settiList, OcContractDomain ocContract, Map<String, BigDecimal> smap) {
        if (ListUtil.isEmpty(settiList)) {
            return null;
        }
        Map<String, String> settlType = new HashMap<>();
        for (ContractSettlType ct : ContractSettlType.values()) {
            settlType.put(ct.getCode(), ct.getType());
        }
        if (null == smap) {
            smap = new HashMap<>();
        }
        for (OcContractSettlDomain ocSettil : settiList) {
            ocSettil.setContractSettlType(settlType.get(ocSettil.getContractSettlBlance()));
            if (null == ocSettil.getContractSettlPmoney()) {
                ocSettil.setContractSettlPmoney(BigDecimal.ZERO);
            }
            if ((ContractSettlType.COP.getCode().equals(ocSettil.getContractSettlBlance()) || ContractSettlType.PM.getCode().equals(ocSettil.getContractSettlBlance())) && null != ocContract) {
                ocContract.setGoodsPmbillno(ocSettil.getContractSettlOpemo());
            }
            BigDecimal bigDecimal = smap.get(ocSettil.getContractSettlBlance());
            if (null == bigDecimal) {
                smap.put(ocSettil.getContractSettlBlance(), ocSettil.getContractSettlPmoney());
            }else{
                smap.put(ocSettil.getContractSettlBlance(), bigDecimal.add(ocSettil.getContractSettlPmoney()));
            }

        }
        return smap;
    }

}
