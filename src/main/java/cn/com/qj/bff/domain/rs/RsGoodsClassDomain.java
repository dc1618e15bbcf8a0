/*
 * Serializable record for a goods class node: its code, parent code, name, last-level flag and
 * full name, the classtree code, a childList of RsGoodsClassReDomain subnodes and a list of
 * RsGoodsClassconfDomain settings. Because RsGoodsClassReDomain extends this class, each child can
 * hold its own childList, so the structure nests to any depth. The list setters keep the caller's
 * list reference rather than making a copy.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsGoodsClassDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("GOODS_CLASS_CODE")
    private String goodsClassCode;

    @ColumnName("GOODS_CLASS_PARENTCODE")
    private String goodsClassParentcode;

    @ColumnName("GOODS_CLASS_NAME")
    private String goodsClassName;

    /**
     * The children are typed as the subclass, and a child's goodsClassParentcode is not checked
     * against this node's goodsClassCode.
     */
    @ColumnName("CHILD_LIST")
    private List<RsGoodsClassReDomain> childList;

    @ColumnName("GOODS_CLASS_LAST")
    private String goodsClassLast;

    /**
     * fullName is a separate field from goodsClassName and is not built from the names up the
     * chain.
     */
    @ColumnName("FULL_NAME")
    private String fullName;

    /**
     * Attached configuration entries, each holding a type and a value as defined in
     * RsGoodsClassconfDomain; the field stays null until it is set.
     */
    @ColumnName("RS_GOODS_CLASSCONF_DOMAIN_LIST")
    private List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList;

    /**
     * Stored as a plain String, with no reference to a classtree object here.
     */
    @ColumnName("CLASSTREE_CODE")
    private String classtreeCode;

    public String getGoodsClassCode() {
        return goodsClassCode;
    }

    public void setGoodsClassCode(String goodsClassCode) {
        this.goodsClassCode = goodsClassCode;
    }

    public String getGoodsClassParentcode() {
        return goodsClassParentcode;
    }

    public void setGoodsClassParentcode(String goodsClassParentcode) {
        this.goodsClassParentcode = goodsClassParentcode;
    }

    public String getGoodsClassName() {
        return goodsClassName;
    }

    public void setGoodsClassName(String goodsClassName) {
        this.goodsClassName = goodsClassName;
    }

    public List<RsGoodsClassReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsGoodsClassReDomain> childList) {
        this.childList = childList;
    }

    public String getGoodsClassLast() {
        return goodsClassLast;
    }

    public void setGoodsClassLast(String goodsClassLast) {
        this.goodsClassLast = goodsClassLast;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public List<RsGoodsClassconfDomain> getRsGoodsClassconfDomainList() {
        return rsGoodsClassconfDomainList;
    }

    public void setRsGoodsClassconfDomainList(List<RsGoodsClassconfDomain> rsGoodsClassconfDomainList) {
        this.rsGoodsClassconfDomainList = rsGoodsClassconfDomainList;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }
}
