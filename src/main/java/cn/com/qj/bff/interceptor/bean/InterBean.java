/*
 * A plain holder of five codes for one request. AuthInterceptor fills tenant and proapp from the
 * session, tginfoCode from the request parameter and channel from the proapp settings. It does not
 * set oauthEnvCode there, so that field stays null unless other code sets it.
 */
package cn.com.qj.bff.interceptor.bean;

public class InterBean {

    private String tenantCode;

    private String proappCode;

    private String channelCode;

    private String tginfoCode;

    private String oauthEnvCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
    }

    public String getOauthEnvCode() {
        return oauthEnvCode;
    }

    public void setOauthEnvCode(String oauthEnvCode) {
        this.oauthEnvCode = oauthEnvCode;
    }
}
