/*
 * Gathers a checkBargain string, a BigDecimal logisMoney, a contractPmode, the channel, proapp and
 * tenant codes, and a UserBean. The first three fields carry camel-case labels, while the later
 * four carry upper-case underscore labels such as CHANNEL_CODE. Any code that reads these labels
 * therefore sees two naming styles in one bean.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.math.BigDecimal;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PmCheckBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

	@ColumnName("checkBargain")
	private String checkBargain;

	public String getCheckBargain() {
		return checkBargain;
	}

	public void setCheckBargain(String checkBargain) {
		this.checkBargain = checkBargain;
	}

	@ColumnName("logisMoney")
	private BigDecimal logisMoney;

	public BigDecimal getLogisMoney() {
		return logisMoney;
	}

	public void setLogisMoney(BigDecimal logisMoney) {
		this.logisMoney = logisMoney;
	}

	@ColumnName("contractPmode")
	private String contractPmode;

	public String getContractPmode() {
		return contractPmode;
	}

	public void setContractPmode(String contractPmode) {
		this.contractPmode = contractPmode;
	}

    @ColumnName("CHANNEL_CODE")
    private String channelCode;

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    @ColumnName("PROAPP_CODE")
    private String proappCode;

    public String getProappCode() {
        return proappCode;
    }

    public void setProappCode(String proappCode) {
        this.proappCode = proappCode;
    }

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * UserBean comes from this same package, since none is imported. The setter stores the
     * reference, so later changes to that object are visible through the getter.
     */
    @ColumnName("USER_BEAN")
    private UserBean userBean;

    public UserBean getUserBean() {
        return userBean;
    }

    public void setUserBean(UserBean userBean) {
        this.userBean = userBean;
    }
}
