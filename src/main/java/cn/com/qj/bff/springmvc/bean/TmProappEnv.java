/*
 * Serializable bean that carries a channel code and the text field proappEnvOpenconf, each behind
 * a plain getter and setter, with no checks or defaults.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

public class TmProappEnv implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable after a recompile as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = 1L;

    private String channelCode;

    private String proappEnvOpenconf;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getProappEnvOpenconf() {
        return proappEnvOpenconf;
    }

    public void setProappEnvOpenconf(String proappEnvOpenconf) {
        this.proappEnvOpenconf = proappEnvOpenconf;
    }
}
