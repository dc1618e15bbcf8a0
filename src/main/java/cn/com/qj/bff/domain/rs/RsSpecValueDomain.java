/*
 * Holds four strings that tie a specification value to its group code, specification code and
 * tenant. Unlike RsSpecDomain, its ColumnName labels are upper-case underscore names such as
 * SPEC_GROUP_CODE, and it has no id or state field. Each field has a plain getter and setter.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsSpecValueDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("SPEC_GROUP_CODE")
    private String specGroupCode;

    @ColumnName("SPEC_CODE")
    private String specCode;

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    /**
     * The value is stored as free text, so numeric values also arrive as strings. It is null until
     * set.
     */
    @ColumnName("SPEC_VALUE_VALUE")
    private String specValueValue;

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getSpecValueValue() {
        return specValueValue;
    }

    public void setSpecValueValue(String specValueValue) {
        this.specValueValue = specValueValue;
    }
}
