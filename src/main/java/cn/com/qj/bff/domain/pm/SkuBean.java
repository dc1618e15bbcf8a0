/*
 * Gathers the codes that describe one SKU: SKU code and number, class tree, brand and pntreeCode.
 * It also holds member codes, a tenant code and an attached PmCheckBean. Each field has only a
 * getter and setter that store and return it as given, so null is allowed everywhere. The
 * @ColumnName labels mix upper-case names such as TENANT_CODE with camel-case ones such as
 * skuCode.
 */
package cn.com.qj.bff.domain.pm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class SkuBean extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

    @ColumnName("TENANT_CODE")
    private String tenantCode;

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    /**
     * The setter keeps the PmCheckBean object passed in, not a copy, so later changes to that
     * object are visible through the getter.
     */
    @ColumnName("PM_CHECK_BEAN")
    private PmCheckBean pmCheckBean;

    public PmCheckBean getPmCheckBean() {
        return pmCheckBean;
    }

    public void setPmCheckBean(PmCheckBean pmCheckBean) {
        this.pmCheckBean = pmCheckBean;
    }

	@ColumnName("skuCode")
	private String skuCode;

	public String getSkuCode() {
		return skuCode;
	}

	public void setSkuCode(String skuCode) {
		this.skuCode = skuCode;
	}

	@ColumnName("skuNo")
	private String skuNo;

	public String getSkuNo() {
		return skuNo;
	}

	public void setSkuNo(String skuNo) {
		this.skuNo = skuNo;
	}

	@ColumnName("classtreeCode")
	private String classtreeCode;

	public String getClasstreeCode() {
		return classtreeCode;
	}

	public void setClasstreeCode(String classtreeCode) {
		this.classtreeCode = classtreeCode;
	}

	@ColumnName("brandCode")
	private String brandCode;

	public String getBrandCode() {
		return brandCode;
	}

	public void setBrandCode(String brandCode) {
		this.brandCode = brandCode;
	}

	@ColumnName("pntreeCode")
	private String pntreeCode;

	public String getPntreeCode() {
		return pntreeCode;
	}

	public void setPntreeCode(String pntreeCode) {
		this.pntreeCode = pntreeCode;
	}

	@ColumnName("memberCode")
	private String memberCode;

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

    /**
     * memberCcode sits beside memberCode as a separate String; setting one leaves the other
     * untouched.
     */
    @ColumnName("MEMBER_CCODE")
    private String memberCcode;

    public String getMemberCcode() {
        return memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode = memberCcode;
    }
}
