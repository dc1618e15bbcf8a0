/*
 * Links a property value, by code and integer id, to a SPU code and a goods code, with upper-case
 * underscore column labels and unchecked getters and setters.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsPropertiesValueDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("PROPERTIES_VALUE_CODE")
    private String propertiesValueCode;

    /**
     * Nullable Integer; assigning an unset id to an int throws NullPointerException.
     */
    @ColumnName("PROPERTIES_VALUE_ID")
    private Integer propertiesValueId;

    @ColumnName("SPU_CODE")
    private String spuCode;

    /**
     * Instances of this class are the elements RsResourceGoodsDomain collects in
     * rsPropertiesValueDomainList.
     */
    @ColumnName("GOODS_CODE")
    private String goodsCode;

    public String getPropertiesValueCode() {
        return propertiesValueCode;
    }

    public void setPropertiesValueCode(String propertiesValueCode) {
        this.propertiesValueCode = propertiesValueCode;
    }

    public Integer getPropertiesValueId() {
        return propertiesValueId;
    }

    public void setPropertiesValueId(Integer propertiesValueId) {
        this.propertiesValueId = propertiesValueId;
    }

    public String getSpuCode() {
        return spuCode;
    }

    public void setSpuCode(String spuCode) {
        this.spuCode = spuCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
}
