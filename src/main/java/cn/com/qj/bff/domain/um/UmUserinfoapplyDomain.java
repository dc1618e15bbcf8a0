/*
 * Holds one application record for a user: its codes, type, quality (资质) code and name, applicant,
 * date, memo, state and tenant, plus the item rows in umUserinfoapplyQuaList. Each field is a
 * private value reached only through its getter and setter, which do no checks, defaults or
 * conversion, so every field is null until set. The list and the Date are stored and returned by
 * reference, so a caller that changes either after a get or a set also changes this record.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class UmUserinfoapplyDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1 so that serialized copies still load after compatible changes to the class;
     * changing the number makes copies written earlier fail to deserialize.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer userinfoapplyId;

    @ColumnName("申请代码")
    private String userinfoapplyCode;

    /**
     * Integer rather than int, so an unset type stays null instead of 0, and a caller that unboxes
     * it must check for null first.
     */
    @ColumnName("申请类型")
    private Integer userinfoapplyType;

    @ColumnName("用户代码")
    private String userinfoCode;

    @ColumnName("上级代码")
    private String userinfoParentCode;

    @ColumnName("资质代码")
    private String qualityCode;

    @ColumnName("资质名称")
    private String qualityName;

    @ColumnName("申请人")
    private String userinfoapplyUser;

    @ColumnName("申请时间")
    private Date userinfoapplyDate;

    @ColumnName("备注")
    private String memo;

    /**
     * Also an Integer and null until set, so unboxing an unset state throws a
     * NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * This field has no ColumnName label, unlike the fields above. Each item carries its own
     * userinfoapplyCode, and nothing in this class compares that code with the record's own.
     */
    private List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList;

    public Integer getUserinfoapplyId() {
        return userinfoapplyId;
    }

    public void setUserinfoapplyId(Integer userinfoapplyId) {
        this.userinfoapplyId = userinfoapplyId;
    }

    public String getUserinfoapplyCode() {
        return userinfoapplyCode;
    }

    public void setUserinfoapplyCode(String userinfoapplyCode) {
        this.userinfoapplyCode = userinfoapplyCode;
    }

    public Integer getUserinfoapplyType() {
        return userinfoapplyType;
    }

    public void setUserinfoapplyType(Integer userinfoapplyType) {
        this.userinfoapplyType = userinfoapplyType;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public String getUserinfoParentCode() {
        return userinfoParentCode;
    }

    public void setUserinfoParentCode(String userinfoParentCode) {
        this.userinfoParentCode = userinfoParentCode;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public String getUserinfoapplyUser() {
        return userinfoapplyUser;
    }

    public void setUserinfoapplyUser(String userinfoapplyUser) {
        this.userinfoapplyUser = userinfoapplyUser;
    }

    /**
     * Returns the stored Date itself, so calling setTime on the result changes this record's date.
     */
    public Date getUserinfoapplyDate() {
        return userinfoapplyDate;
    }

    public void setUserinfoapplyDate(Date userinfoapplyDate) {
        this.userinfoapplyDate = userinfoapplyDate;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public List<UmUserinfoapplyQuaDomain> getUmUserinfoapplyQuaList() {
        return umUserinfoapplyQuaList;
    }

    public void setUmUserinfoapplyQuaList(List<UmUserinfoapplyQuaDomain> umUserinfoapplyQuaList) {
        this.umUserinfoapplyQuaList = umUserinfoapplyQuaList;
    }
}
