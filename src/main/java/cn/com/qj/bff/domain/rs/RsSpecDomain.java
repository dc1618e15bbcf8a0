/*
 * Holds one specification record: an Integer id, a code, a name, the code of the specification
 * group it belongs to, a category code, a tenant and a state. Each private field has a plain
 * getter and setter with no validation, so every value starts as null. The ColumnName labels are
 * descriptive text rather than the field names.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class RsSpecDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer specId;

    @ColumnName("代码")
    private String specCode;

    @ColumnName("规格名称")
    private String specName;

    /**
     * Group membership is held as a code string, not as a reference to a group object, so matching
     * a spec to its group is done by comparing codes.
     */
    @ColumnName("规格组代码")
    private String specGroupCode;

    /**
     * The label calls pntreeCode a category code. The field name is kept as it stands.
     */
    @ColumnName("分类代码")
    private String pntreeCode;

    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getSpecId() {
        return specId;
    }

    public void setSpecId(Integer specId) {
        this.specId = specId;
    }

    public String getSpecCode() {
        return specCode;
    }

    public void setSpecCode(String specCode) {
        this.specCode = specCode;
    }

    public String getSpecName() {
        return specName;
    }

    public void setSpecName(String specName) {
        this.specName = specName;
    }

    public String getSpecGroupCode() {
        return specGroupCode;
    }

    public void setSpecGroupCode(String specGroupCode) {
        this.specGroupCode = specGroupCode;
    }

    public String getPntreeCode() {
        return pntreeCode;
    }

    public void setPntreeCode(String pntreeCode) {
        this.pntreeCode = pntreeCode;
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
