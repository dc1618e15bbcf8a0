/*
 * Holds four string codes, each tagged with an upper-case underscore column label and read or
 * written through a plain getter and setter that neither checks nor defaults, so any field may be
 * null.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsShopDomain extends BaseDomain implements Serializable {

    /**
     * Fixed serialization version; changing it stops earlier serialized copies of this class from
     * deserializing.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("GOODS_CLASS_NAME")
    private String goodsClassName;

    @ColumnName("GOODS_CLASS_CODE")
    private String goodsClassCode;

    @ColumnName("MEMBER_CODE")
    private String memberCode;

    /**
     * Same GOODS_CODE label and String type as goodsCode in RsPropertiesValueDomain, so a value
     * passes between the two without conversion.
     */
    @ColumnName("GOODS_CODE")
    private String goodsCode;

    public String getGoodsClassName() {
        return goodsClassName;
    }

    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
    }

    public String getGoodsClassCode() {
        return goodsClassCode;
    }

    public void setGoodsClassCode(String goodsClassCode) {
        this.goodsClassCode = goodsClassCode;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getGoodsCode() {
        return goodsCode;
    }

    public void setGoodsCode(String goodsCode) {
        this.goodsCode = goodsCode;
    }
}
