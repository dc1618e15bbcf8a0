/*
 * Records one file a user submitted against a template: its own code, name and address, the
 * template's code, category and type, a path, a handling mode, the user and merchant codes and
 * names, the channel and tenant codes, a creation time and a state. It also holds a list of
 * FmUpUserFileListDomain rows labelled file flow, which the setter stores without copying. Fields
 * stay null until set, and the accessors only read or store them.
 */
package cn.com.qj.bff.domain.fm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class FmUpUserFileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer upuserfileId;

    @ColumnName("用户文件代码")
    private String upuserfileCode;

    @ColumnName("用户文件名称")
    private String upuserfileName;

    @ColumnName("用户文件地址")
    private String upuserfileUrl;

    /**
     * Carries a template code under the same name and label as FmUpFileDomain.upfileCode.
     */
    @ColumnName("文件模板代码")
    private String upfileCode;

    /**
     * The template category and type are held here as well as on FmUpFileDomain. Nothing here
     * keeps the two in step.
     */
    @ColumnName("文件模板分类")
    private String upfileSort;

    /**
     * Per the label, 0 means a file and 1 a compressed archive. Other numbers and null are not
     * rejected here.
     */
    @ColumnName("文件类型0文件1压缩包")
    private Integer upfileType;

    /**
     * Labelled as the file path. It is separate from upuserfileUrl, which is labelled as the user
     * file address.
     */
    @ColumnName("文件路径")
    private String upfilePath;

    /**
     * Labelled as the handling mode. The meaning of each number is not defined in this class.
     */
    @ColumnName("处理方式")
    private Integer upfileQtype;

    /**
     * The user code and name and the merchant code and name come in pairs, with no check here that
     * the members of a pair match.
     */
    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("用户名称")
    private String memberName;

    @ColumnName("商家代码")
    private String memberMcode;

    @ColumnName("商家名称")
    private String memberMname;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * java.util.Date is mutable and the accessors pass the same object, so a caller that changes
     * the date changes this record too.
     */
    @ColumnName("创建时间")
    private Date gmtCreate;

    @ColumnName("状态")
    private Integer dataState;

    /**
     * The getter returns the stored list itself, so adding to or removing from it changes this
     * record.
     */
    @ColumnName("文件流水")
    private List<FmUpUserFileListDomain> fmUpUserFileListDomainList;

    public Integer getUpuserfileId() {
        return upuserfileId;
    }

    public void setUpuserfileId(Integer upuserfileId) {
        this.upuserfileId = upuserfileId;
    }

    public String getUpuserfileCode() {
        return upuserfileCode;
    }

    public void setUpuserfileCode(String upuserfileCode) {
        this.upuserfileCode = upuserfileCode;
    }

    public String getUpuserfileName() {
        return upuserfileName;
    }

    public void setUpuserfileName(String upuserfileName) {
        this.upuserfileName = upuserfileName;
    }

    public String getUpuserfileUrl() {
        return upuserfileUrl;
    }

    public void setUpuserfileUrl(String upuserfileUrl) {
        this.upuserfileUrl = upuserfileUrl;
    }

    public String getUpfileCode() {
        return upfileCode;
    }

    public void setUpfileCode(String upfileCode) {
        this.upfileCode = upfileCode;
    }

    public String getUpfileSort() {
        return upfileSort;
    }

    public void setUpfileSort(String upfileSort) {
        this.upfileSort = upfileSort;
    }

    public Integer getUpfileType() {
        return upfileType;
    }

    public void setUpfileType(Integer upfileType) {
        this.upfileType = upfileType;
    }

    public String getUpfilePath() {
        return upfilePath;
    }

    public void setUpfilePath(String upfilePath) {
        this.upfilePath = upfilePath;
    }

    public Integer getUpfileQtype() {
        return upfileQtype;
    }

    public void setUpfileQtype(Integer upfileQtype) {
        this.upfileQtype = upfileQtype;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public List<FmUpUserFileListDomain> getFmUpUserFileListDomainList() {
        return fmUpUserFileListDomainList;
    }

    public void setFmUpUserFileListDomainList(List<FmUpUserFileListDomain> fmUpUserFileListDomainList) {
        this.fmUpUserFileListDomainList = fmUpUserFileListDomainList;
    }
}
