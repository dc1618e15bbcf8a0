/*
 * Holds one operation log record: a code, type, title and content, the request address and IP, the
 * operating user's code and name, a member code, a tenant code and a state. Accessors store and
 * return field values as given, with no checks, so callers decide what goes in each field.
 */
package cn.com.qj.bff.domain.log;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class LogLogDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer id, so a record not yet stored keeps it null rather than 0.
     */
    @ColumnName("id")
    private Integer logId;

    @ColumnName("日志代码")
    private String logCode;

    @ColumnName("日志类型")
    private String logType;

    @ColumnName("日志标题")
    private String logTitle;

    /**
     * No length limit or trimming applies here; whatever text is set is returned as is.
     */
    @ColumnName("日志内容")
    private String logContent;

    @ColumnName("请求地址")
    private String logUrl;

    /**
     * The request IP is plain text, so both IPv4 and IPv6 forms fit and nothing validates the
     * format.
     */
    @ColumnName("请求IP")
    private String logIp;

    @ColumnName("操作用户代码")
    private String userCode;

    @ColumnName("操作用户名称")
    private String userName;

    /**
     * Its ColumnName label differs from the one on userCode, and each accessor pair touches only
     * its own field, so the two stay separate values.
     */
    @ColumnName("用户代码")
    private String memberCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * Unlike the invoice record's state, this label lists no state values, so nothing in this
     * class fixes which integers are meaningful.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getLogId() {
        return logId;
    }

    public void setLogId(Integer logId) {
        this.logId = logId;
    }

    public String getLogCode() {
        return logCode;
    }

    public void setLogCode(String logCode) {
        this.logCode = logCode;
    }

    public String getLogType() {
        return logType;
    }

    public void setLogType(String logType) {
        this.logType = logType;
    }

    public String getLogTitle() {
        return logTitle;
    }

    public void setLogTitle(String logTitle) {
        this.logTitle = logTitle;
    }

    public String getLogContent() {
        return logContent;
    }

    public void setLogContent(String logContent) {
        this.logContent = logContent;
    }

    public String getLogUrl() {
        return logUrl;
    }

    public void setLogUrl(String logUrl) {
        this.logUrl = logUrl;
    }

    public String getLogIp() {
        return logIp;
    }

    public void setLogIp(String logIp) {
        this.logIp = logIp;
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

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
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
