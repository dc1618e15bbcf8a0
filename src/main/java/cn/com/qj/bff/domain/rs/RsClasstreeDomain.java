package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

public class RsClasstreeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("CLASSTREE_PARENTCODE")
    private String classtreeParentcode;

    @ColumnName("CLASSTREE_CODE")
    private String classtreeCode;

    @ColumnName("CHILD_LIST")
    private List<RsClasstreeReDomain> childList;

    @ColumnName("CLASSTREE_LAST")
    private String classtreeLast;

    @ColumnName("PNTREE_CODE")
    private String pntreeCode;

    public String getClasstreeParentcode() {
        return classtreeParentcode;
    }

    public void setClasstreeParentcode(String classtreeParentcode) {
        this.classtreeParentcode = classtreeParentcode;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public List<RsClasstreeReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsClasstreeReDomain> childList) {
        this.childList = childList;
    }

    public String getClasstreeLast() {
        return classtreeLast;
    }

    public void setClasstreeLast(String classtreeLast) {
        this.classtreeLast = classtreeLast;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }
}
