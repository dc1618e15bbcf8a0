/*
 * Extends PmPromotionDomain with two Long totals and six further labelled String or Integer
 * fields. Every accessor stores or returns its field as given, with null allowed and no checks.
 * The fields are declared between the methods rather than at the top. That changes nothing in
 * Java, but the full field list can only be found by reading the whole class.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import com.yqbsoft.laser.service.esb.annotation.ColumnName;

public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {
    private static final long serialVersionUID = 1L;

    private Long woTotal;

    private Long notWoTotal;

    public Long getWoTotal() {
        return woTotal;
    }

    public void setWoTotal(Long woTotal) {
        this.woTotal = woTotal;
    }

    public Long getNotWoTotal() {
        return notWoTotal;
    }

    public void setNotWoTotal(Long notWoTotal) {
        this.notWoTotal = notWoTotal;
    }

	@ColumnName("promotionNcode")
	private String promotionNcode;

	public String getPromotionNcode() {
		return promotionNcode;
	}

	public void setPromotionNcode(String promotionNcode) {
		this.promotionNcode = promotionNcode;
	}

	/**
	 * An Integer whose allowed values are not defined here.
	 */
	@ColumnName("promotionMoling")
	private Integer promotionMoling;

	public Integer getPromotionMoling() {
		return promotionMoling;
	}

	public void setPromotionMoling(Integer promotionMoling) {
		this.promotionMoling = promotionMoling;
	}

	@ColumnName("promotionOkconf")
	private String promotionOkconf;

	public String getPromotionOkconf() {
		return promotionOkconf;
	}

	public void setPromotionOkconf(String promotionOkconf) {
		this.promotionOkconf = promotionOkconf;
	}

	@ColumnName("employeeCode")
	private String employeeCode;

	public String getEmployeeCode() {
		return employeeCode;
	}

	public void setEmployeeCode(String employeeCode) {
		this.employeeCode = employeeCode;
	}

	@ColumnName("departCode")
	private String departCode;

	public String getDepartCode() {
		return departCode;
	}

	public void setDepartCode(String departCode) {
		this.departCode = departCode;
	}

	@ColumnName("promotionActcode")
	private String promotionActcode;

	public String getPromotionActcode() {
		return promotionActcode;
	}

	public void setPromotionActcode(String promotionActcode) {
		this.promotionActcode = promotionActcode;
	}
}
