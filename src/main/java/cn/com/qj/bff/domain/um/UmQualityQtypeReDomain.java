/*
 * Pairs a qualification type with one qualification, each given as a code and a name, under a
 * tenant, as plain fields with getters and setters and no checks.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class UmQualityQtypeReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until the row has an id, since the type is Integer.
     */
    @ColumnName("id")
    private Integer qualityQtypeId;

    /**
     * The type code and name match by name the qualityQtypeCode and qualityQtypeName fields that
     * UmUserinfoReDomainBean carries on a member.
     */
    @ColumnName("资质类型代码")
    private String qualityQtypeCode;

    @ColumnName("资质类型名称")
    private String qualityQtypeName;

    /**
     * qualityCode and qualityName name one qualification under that type; the two are set
     * independently, and nothing checks that they agree.
     */
    @ColumnName("资质代码")
    private String qualityCode;

    @ColumnName("资质名称")
    private String qualityName;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getQualityQtypeId() {
        return qualityQtypeId;
    }

    public void setQualityQtypeId(Integer qualityQtypeId) {
        this.qualityQtypeId = qualityQtypeId;
    }

    public String getQualityQtypeCode() {
        return qualityQtypeCode;
    }

    public void setQualityQtypeCode(String qualityQtypeCode) {
        this.qualityQtypeCode = qualityQtypeCode;
    }

    public String getQualityQtypeName() {
        return qualityQtypeName;
    }

    public void setQualityQtypeName(String qualityQtypeName) {
        this.qualityQtypeName = qualityQtypeName;
    }

    public String getQualityCode() {
        return qualityCode;
    }

    public void setQualityCode(String qualityCode) {
        this.qualityCode = qualityCode;
    }

    public String getQualityName() {
        return qualityName;
    }

    public void setQualityName(String qualityName) {
        this.qualityName = qualityName;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
