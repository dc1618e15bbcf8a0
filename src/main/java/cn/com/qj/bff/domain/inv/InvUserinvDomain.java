/*
 * Holds one set of invoice details for a user, going by its Chinese ColumnName labels: title, tax
 * number, registered address and phone, bank and account, plus the member, user and tenant codes
 * and names. Every getter and setter reads or writes its field directly with no validation or
 * conversion, so any value, including null, is accepted and returned unchanged.
 */
package cn.com.qj.bff.domain.inv;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class InvUserinvDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so an unsaved record reads null instead of 0; the label for this
     * field is plain "id".
     */
    @ColumnName("id")
    private Integer userinvId;

    @ColumnName("发票代码")
    private String userinvCode;

    /**
     * The label lists 1 as ordinary and 2 as special VAT invoice, but the field is a String, so
     * those states are the text "1" and "2" and comparisons must use equals, not numeric checks.
     */
    @ColumnName("发票类型1普通2增票")
    private String userinvType;

    @ColumnName("发票抬头")
    private String userinvMember;

    @ColumnName("纳税人识别号")
    private String userinvTaxno;

    @ColumnName("注册地址")
    private String userinvAddress;

    @ColumnName("注册电话")
    private String userinvPhone;

    @ColumnName("开户银行")
    private String userinvBank;

    /**
     * A String keeps leading zeros and long digit runs of an account number exactly, which a
     * numeric type would not.
     */
    @ColumnName("银行账号")
    private String userinvBankno;

    /**
     * memberCode and userCode are separate values with separate labels for member and user;
     * nothing here keeps them or their matching names in step.
     */
    @ColumnName("会员代码")
    private String memberCode;

    @ColumnName("会员名称")
    private String memberName;

    @ColumnName("用户代码")
    private String userCode;

    @ColumnName("用户名称")
    private String userName;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * The label lists 0 pending review, 1 approved, 2 not approved and -1 deleted; as an Integer
     * it can also be null when never set.
     */
    @ColumnName("状态0待审核1通过2未通过-1删除")
    private Integer dataState;

    public Integer getUserinvId() {
        return userinvId;
    }

    public void setUserinvId(Integer userinvId) {
        this.userinvId = userinvId;
    }

    public String getUserinvCode() {
        return userinvCode;
    }

    public void setUserinvCode(String userinvCode) {
        this.userinvCode = userinvCode;
    }

    public String getUserinvType() {
        return userinvType;
    }

    public void setUserinvType(String userinvType) {
        this.userinvType = userinvType;
    }

    public String getUserinvMember() {
        return userinvMember;
    }

    public void setUserinvMember(String userinvMember) {
        this.userinvMember = userinvMember;
    }

    public String getUserinvTaxno() {
        return userinvTaxno;
    }

    public void setUserinvTaxno(String userinvTaxno) {
        this.userinvTaxno = userinvTaxno;
    }

    public String getUserinvAddress() {
        return userinvAddress;
    }

    public void setUserinvAddress(String userinvAddress) {
        this.userinvAddress = userinvAddress;
    }

    public String getUserinvPhone() {
        return userinvPhone;
    }

    public void setUserinvPhone(String userinvPhone) {
        this.userinvPhone = userinvPhone;
    }

    public String getUserinvBank() {
        return userinvBank;
    }

    public void setUserinvBank(String userinvBank) {
        this.userinvBank = userinvBank;
    }

    public String getUserinvBankno() {
        return userinvBankno;
    }

    public void setUserinvBankno(String userinvBankno) {
        this.userinvBankno = userinvBankno;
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

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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

    /**
     * Stores any Integer, so values outside the four listed states are accepted here as well.
     */
    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
