/*
 * Holds one key/value item of an application. userinfoapplyCode names the application the item
 * belongs to, userinfoQuaKey names the item and userinfoQuaVaule holds its value, all as plain
 * strings under a tenant code. UmUserinfoapplyDomain keeps a list of these, but nothing here ties
 * the two codes together or checks the key.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class UmUserinfoapplyQuaDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer userinfoapplyQuaId;

    @ColumnName("申请代码")
    private String userinfoapplyCode;

    @ColumnName("资质项")
    private String userinfoQuaKey;

    /**
     * The string value paired with userinfoQuaKey; it is null until set and is not checked.
     */
    @ColumnName("资质值")
    private String userinfoQuaVaule;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getUserinfoapplyQuaId() {
        return userinfoapplyQuaId;
    }

    public void setUserinfoapplyQuaId(Integer userinfoapplyQuaId) {
        this.userinfoapplyQuaId = userinfoapplyQuaId;
    }

    public String getUserinfoapplyCode() {
        return userinfoapplyCode;
    }

    public void setUserinfoapplyCode(String userinfoapplyCode) {
        this.userinfoapplyCode = userinfoapplyCode;
    }

    public String getUserinfoQuaKey() {
        return userinfoQuaKey;
    }

    public void setUserinfoQuaKey(String userinfoQuaKey) {
        this.userinfoQuaKey = userinfoQuaKey;
    }

    public String getUserinfoQuaVaule() {
        return userinfoQuaVaule;
    }

    public void setUserinfoQuaVaule(String userinfoQuaVaule) {
        this.userinfoQuaVaule = userinfoQuaVaule;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
