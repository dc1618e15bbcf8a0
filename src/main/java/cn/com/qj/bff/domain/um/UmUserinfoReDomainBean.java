package cn.com.qj.bff.domain.um;

import java.util.List;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class UmUserinfoReDomainBean extends UmUserinfoDomainBean implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("qualityQtypeCode")
	private String qualityQtypeCode;

	public String getQualityQtypeCode() {
		return qualityQtypeCode;
	}

	public void setQualityQtypeCode(String qualityQtypeCode) {
		this.qualityQtypeCode = qualityQtypeCode;
	}

	@ColumnName("userinfoOrder")
	private String userinfoOrder;

	public String getUserinfoOrder() {
		return userinfoOrder;
	}

	public void setUserinfoOrder(String userinfoOrder) {
		this.userinfoOrder = userinfoOrder;
	}

	@ColumnName("userinfoOcode")
	private String userinfoOcode;

	public String getUserinfoOcode() {
		return userinfoOcode;
	}

	public void setUserinfoOcode(String userinfoOcode) {
		this.userinfoOcode = userinfoOcode;
	}

	@ColumnName("qualityQtypeName")
	private String qualityQtypeName;

	public String getQualityQtypeName() {
		return qualityQtypeName;
	}

	public void setQualityQtypeName(String qualityQtypeName) {
		this.qualityQtypeName = qualityQtypeName;
	}

	@ColumnName("departName")
	private String departName;

	public String getDepartName() {
		return departName;
	}

	public void setDepartName(String departName) {
		this.departName = departName;
	}

	@ColumnName("companyShortname")
	private String companyShortname;

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	@ColumnName("companyType")
	private String companyType;

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	@ColumnName("umUserinfoapplyDomain")
	private Object umUserinfoapplyDomain;

	public Object getUmUserinfoapplyDomain() {
		return umUserinfoapplyDomain;
	}

	public void setUmUserinfoapplyDomain(Object umUserinfoapplyDomain) {
		this.umUserinfoapplyDomain = umUserinfoapplyDomain;
	}

	@ColumnName("umUserDomainList")
	private List<Object> umUserDomainList;

	public List<Object> getUmUserDomainList() {
		return umUserDomainList;
	}

	public void setUmUserDomainList(List<Object> umUserDomainList) {
		this.umUserDomainList = umUserDomainList;
	}
}
