/*
 * Holds one row of a user file's flow: an id, a barcode, a processing state, an operation state, a
 * data payload as a String, a channel code and name, user and merchant codes and names, a tenant
 * code and a state. FmUpUserFileDomain holds a list of this type. This class has no field pointing
 * back to that record.
 */
package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class FmUpUserFileListDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer upuserfileListId;

    /**
     * Labelled as the barcode, despite the generic No name.
     */
    @ColumnName("条码")
    private String upuserfileListNo;

    /**
     * Named No1 but labelled as the processing state. It is a String, so any text is accepted.
     */
    @ColumnName("处理状态")
    private String upuserfileListNo1;

    /**
     * Named No2 but labelled as the operation state, and kept apart from the processing state in
     * No1.
     */
    @ColumnName("操作状态")
    private String upuserfileListNo2;

    /**
     * Labelled as data and named as JSON, but it is a plain String, and nothing here parses or
     * validates it.
     */
    @ColumnName("数据")
    private String upuserfileListJson;

    /**
     * The channel code and name sit side by side, as do the user and merchant pairs below. Nothing
     * here checks that the members of a pair agree.
     */
    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("渠道名称")
    private String channelName;

    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("用户名称")
    private String memberName;

    @ColumnName("商家代码")
    private String memberMcode;

    @ColumnName("商家名称")
    private String memberMname;

    /**
     * The tenant code and state repeat fields of the same names on FmUpUserFileDomain. Nothing
     * here keeps them equal.
     */
    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getUpuserfileListId() {
        return upuserfileListId;
    }

    public void setUpuserfileListId(Integer upuserfileListId) {
        this.upuserfileListId = upuserfileListId;
    }

    public String getUpuserfileListNo() {
        return upuserfileListNo;
    }

    public void setUpuserfileListNo(String upuserfileListNo) {
        this.upuserfileListNo = upuserfileListNo;
    }

    public String getUpuserfileListNo1() {
        return upuserfileListNo1;
    }

    public void setUpuserfileListNo1(String upuserfileListNo1) {
        this.upuserfileListNo1 = upuserfileListNo1;
    }

    public String getUpuserfileListNo2() {
        return upuserfileListNo2;
    }

    public void setUpuserfileListNo2(String upuserfileListNo2) {
        this.upuserfileListNo2 = upuserfileListNo2;
    }

    public String getUpuserfileListJson() {
        return upuserfileListJson;
    }

    public void setUpuserfileListJson(String upuserfileListJson) {
        this.upuserfileListJson = upuserfileListJson;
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

    public String getMemberMcode() {
        return memberMcode;
    }

    public void setMemberMcode(String memberMcode) {
        this.memberMcode = memberMcode;
    }

    public String getMemberMname() {
        return memberMname;
    }

    public void setMemberMname(String memberMname) {
        this.memberMname = memberMname;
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
