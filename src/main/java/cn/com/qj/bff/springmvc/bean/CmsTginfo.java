/*
 * Serializable bean holding six strings: a tginfo code and name, a channel code, a proapp code and
 * two URL strings. Each field has a plain getter and setter.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

/**
 * The setters store each value as given without checks, so nulls and empty strings pass through
 * unchanged.
 */
public class CmsTginfo implements Serializable {

    /**
     * The fixed id lets Java serialization read older instances back after changes that keep the
     * field layout compatible.
     */
    private static final long serialVersionUID = 1L;

    private String tginfoCode;

    private String tginfoName;

    private String channelCode;

    private String proappCode;

    /**
     * Both URL fields are plain Strings, and nothing here checks that they parse as URLs.
     */
    private String tginfoCompanyurl;

    private String tginfoExchangeurl;

    public String getTginfoCode() {
        return tginfoCode;
    }

    public void setTginfoCode(String tginfoCode) {
        this.tginfoCode = tginfoCode;
    }

    public String getTginfoName() {
        return tginfoName;
    }

    public void setTginfoName(String tginfoName) {
        this.tginfoName = tginfoName;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    public String getTginfoCompanyurl() {
        return tginfoCompanyurl;
    }

    public void setTginfoCompanyurl(String tginfoCompanyurl) {
        this.tginfoCompanyurl = tginfoCompanyurl;
    }

    public String getTginfoExchangeurl() {
        return tginfoExchangeurl;
    }

    public void setTginfoExchangeurl(String tginfoExchangeurl) {
        this.tginfoExchangeurl = tginfoExchangeurl;
    }
}
