package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SkuBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    @ColumnName("MEMBER_CCODE")
    private String memberCcode;

    @ColumnName("PM_CHECK_BEAN")
    private PmCheckBean pmCheckBean;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }

    public PmCheckBean getPmCheckBean() {
        return pmCheckBean;
    }

    public void setPmCheckBean(PmCheckBean pmCheckBean) {
        this.pmCheckBean = pmCheckBean;
    }
}
