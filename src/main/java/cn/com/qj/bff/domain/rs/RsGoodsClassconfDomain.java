/*
 * Serializable pair of strings, a conf type and a conf value, each with a plain getter and setter;
 * RsGoodsClassDomain holds a list of these.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsClassconfDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("GOODS_CLASSCONF_TYPE")
    private String goodsClassconfType;

    /**
     * The value is a String whatever the type, so any parsing into numbers or flags is left to the
     * code that reads it.
     */
    @ColumnName("GOODS_CLASSCONF_VALUE")
    private String goodsClassconfValue;

    public String getGoodsClassconfType() {
        return goodsClassconfType;
    }

    public void setGoodsClassconfType(String goodsClassconfType) {
        this.goodsClassconfType = goodsClassconfType;
    }

    public String getGoodsClassconfValue() {
        return goodsClassconfValue;
    }

    public void setGoodsClassconfValue(String goodsClassconfValue) {
        this.goodsClassconfValue = goodsClassconfValue;
    }
}
