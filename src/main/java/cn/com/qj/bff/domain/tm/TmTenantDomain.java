/*
 * Holds a tenant record: numeric id, code, name and operating-user code, each reached through
 * direct accessors with no validation.
 */
package cn.com.qj.bff.domain.tm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class TmTenantDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer tenantId;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("租户名称")
    private String tenantName;

    @ColumnName("租户运营用户代码")
    private String tenantOpuser;

    public Integer getTenantId() {
        return tenantId;
    }

    public void setTenantId(Integer tenantId) {
        this.tenantId = tenantId;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getTenantName() {
        return tenantName;
    }

    public void setTenantName(String tenantName) {
        this.tenantName = tenantName;
    }

    public String getTenantOpuser() {
        return tenantOpuser;
    }

    public void setTenantOpuser(String tenantOpuser) {
        this.tenantOpuser = tenantOpuser;
    }
}
