/*
 * Describes one template with an id, code, name, a goods type code and a tenant code. Unlike
 * GtGiftDomain, it has no state field. Fields stay null until set, and the accessors only read or
 * store them.
 */
package cn.com.qj.bff.domain.ge;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class GeGextempDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * An Integer id, so null until set.
     */
    @ColumnName("id")
    private Integer gextempId;

    @ColumnName("模板代码")
    private String gextempCode;

    @ColumnName("模板名称")
    private String gextempName;

    /**
     * Named after a tree but labelled as the goods type code. It ties the template to a goods type
     * by code only, with no check here that the type exists.
     */
    @ColumnName("商品类型代码")
    private String pntreeCode;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getGextempId() {
        return gextempId;
    }

    public void setGextempId(Integer gextempId) {
        this.gextempId = gextempId;
    }

    public String getGextempCode() {
        return gextempCode;
    }

    public void setGextempCode(String gextempCode) {
        this.gextempCode = gextempCode;
    }

    public String getGextempName() {
        return gextempName;
    }

    public void setGextempName(String gextempName) {
        this.gextempName = gextempName;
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
}
