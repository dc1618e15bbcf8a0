/*
 * Holds one property option: an integer id, its own code and name, a property code, a tenant value
 * and a state, each under a Chinese column label except the id, which uses "id". Accessors copy
 * values in and out with no checks, so every field starts null.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsPropertiesOptionDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int so an unsaved option can have no id; compare ids with equals,
     * because == on Integer compares objects, so 1000 == 1000 can be false while 100 == 100 is
     * true through the small-value cache.
     */
    @ColumnName("id")
    private Integer propertiesOptionId;

    @ColumnName("代码")
    private String propertiesOptionCode;

    @ColumnName("属性选项名称")
    private String propertiesOptionName;

    @ColumnName("属性代码")
    private String propertiesCode;

    /**
     * The label reads tenant ID, yet the field is a String named tenantCode, typed like the
     * tenantCode fields of the other classes here.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    /**
     * Nullable Integer: unboxing an unset state into an int, as in getDataState() == 0, throws
     * NullPointerException.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getPropertiesOptionId() {
        return propertiesOptionId;
    }

    public void setPropertiesOptionId(Integer propertiesOptionId) {
        this.propertiesOptionId = propertiesOptionId;
    }

    public String getPropertiesOptionCode() {
        return propertiesOptionCode;
    }

    public void setPropertiesOptionCode(String propertiesOptionCode) {
        this.propertiesOptionCode = propertiesOptionCode;
    }

    public String getPropertiesOptionName() {
        return propertiesOptionName;
    }

    public void setPropertiesOptionName(String propertiesOptionName) {
        this.propertiesOptionName = propertiesOptionName;
    }

    public String getPropertiesCode() {
        return propertiesCode;
    }

    public void setPropertiesCode(String propertiesCode) {
        this.propertiesCode = propertiesCode;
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
