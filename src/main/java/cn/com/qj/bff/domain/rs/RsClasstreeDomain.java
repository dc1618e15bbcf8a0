/*
 * Serializable record for one node of a category tree: its code and name, its parent's code, a
 * last-level flag, a type, the goods type it belongs to, and its owning member, channel and
 * tenant. Within this class a node links upward only through classtreeParentcode;
 * RsClasstreeReDomain adds a childList for the downward links. Every accessor stores or returns
 * its field as given, with no validation.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsClasstreeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer classtreeId;

    @ColumnName("分类代码")
    private String classtreeCode;

    @ColumnName("分类名称")
    private String classtreeName;

    /**
     * Per the column label, a first-level category stores "-1" here rather than null, so a test
     * for a root node has to compare against that string; this class does not check that a stated
     * parent exists.
     */
    @ColumnName("父分类代码(一级为-1)")
    private String classtreeParentcode;

    /**
     * Per its label, "0" marks a last-level category. The flag is a String, so it must be compared
     * as text, for example "0".equals(classtreeLast), not numerically.
     */
    @ColumnName("是否末级(0末级)")
    private String classtreeLast;

    @ColumnName("分类类型")
    private String classtreeType;

    /**
     * Labelled as the goods type code, with pntreeName as its name;
     * RsBrandRelationDomain.pntreeCode uses the same label.
     */
    @ColumnName("商品类型代码")
    private String pntreeCode;

    @ColumnName("商品类型名称")
    private String pntreeName;

    /**
     * The owning member and the channel each come as a code and a name that are stored
     * independently, so one can be updated without the other.
     */
    @ColumnName("所属会员代码")
    private String memberCode;

    @ColumnName("所属会员名称")
    private String memberName;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * State is a nullable Integer, and this class gives its values no meaning.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getClasstreeId() {
        return classtreeId;
    }

    public void setClasstreeId(Integer classtreeId) {
        this.classtreeId = classtreeId;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
    }

    public String getClasstreeName() {
        return classtreeName;
    }

    public void setClasstreeName(String classtreeName) {
        this.classtreeName = classtreeName;
    }

    public String getClasstreeParentcode() {
        return classtreeParentcode;
    }

    public void setClasstreeParentcode(String classtreeParentcode) {
        this.classtreeParentcode = classtreeParentcode;
    }

    public String getClasstreeLast() {
        return classtreeLast;
    }

    public void setClasstreeLast(String classtreeLast) {
        this.classtreeLast = classtreeLast;
    }

    public String getClasstreeType() {
        return classtreeType;
    }

    public void setClasstreeType(String classtreeType) {
        this.classtreeType = classtreeType;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
    }

    public String getPntreeName() {
        return pntreeName;
    }

    public void setPntreeName(String pntreeName) {
        this.pntreeName = pntreeName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
