/*
 * Describes one tag: integer id, code, name, type, font and background colours, a user code, a
 * member code and name, tenant and state, all under Chinese column labels except "id". Accessors
 * are plain, so fields start null and accept any value, empty strings included.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsRtagDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Nullable Integer key; compare with equals, not ==, once values leave the small-integer cache
     * range of -128 to 127.
     */
    @ColumnName("id")
    private Integer rtagId;

    @ColumnName("标签代码")
    private String rtagCode;

    @ColumnName("标签名称")
    private String rtagName;

    /**
     * Type is free text, not an enum, so no set of allowed values is enforced here.
     */
    @ColumnName("标签类型")
    private String rtagType;

    /**
     * Both colour fields are plain strings with no format check; whatever notation is stored is
     * handed back unchanged.
     */
    @ColumnName("标签字体颜色")
    private String rtagFont;

    @ColumnName("标签背景颜色")
    private String rtagBack;

    @ColumnName("用户代码")
    private String userCode;

    /**
     * memberCode and memberName are set separately, so nothing keeps a name matching its code.
     */
    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("会员名称")
    private String memberName;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * An unset state is null, so unboxing it to an int throws NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getRtagId() {
        return rtagId;
    }

    public void setRtagId(Integer rtagId) {
        this.rtagId = rtagId;
    }

    public String getRtagCode() {
        return rtagCode;
    }

    public void setRtagCode(String rtagCode) {
        this.rtagCode = rtagCode;
    }

    public String getRtagName() {
        return rtagName;
    }

    public void setRtagName(String rtagName) {
        this.rtagName = rtagName;
    }

    public String getRtagType() {
        return rtagType;
    }

    public void setRtagType(String rtagType) {
        this.rtagType = rtagType;
    }

    public String getRtagFont() {
        return rtagFont;
    }

    public void setRtagFont(String rtagFont) {
        this.rtagFont = rtagFont;
    }

    public String getRtagBack() {
        return rtagBack;
    }

    public void setRtagBack(String rtagBack) {
        this.rtagBack = rtagBack;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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
