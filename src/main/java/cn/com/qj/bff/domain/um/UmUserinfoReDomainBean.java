/*
 * Extends the member record with display data (qualification type, order, department name, company
 * type, scope and short name) and with nested objects: the login user, one application, lists of
 * applications and addresses, one CtCustrelReDomain and an untyped user list. Only some of the
 * added fields carry a ColumnName label. All accessors store and return values as given, with no
 * copying and no checks.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import cn.com.qj.bff.domain.ct.CtCustrelReDomain;
import java.util.Date;
import java.util.List;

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

	/**
	 * userinfoOrder is a String, so ordering by it compares text: "10" sorts before "9".
	 */
	@ColumnName("userinfoOrder")
	private String userinfoOrder;

	public String getUserinfoOrder() {
		return userinfoOrder;
	}

	public void setUserinfoOrder(String userinfoOrder) {
		this.userinfoOrder = userinfoOrder;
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

	/**
	 * userPhone and userEmail repeat fields of UmUserDomainBean but are unrelated to this class's
	 * inherited userinfoPhone; setting one does not set the other.
	 */
	private String userPhone;

	private String userEmail;

	/**
	 * userinfoTestsync and userinfoBtate are Integer fields with no label and no values defined
	 * here; both read null until they are set.
	 */
	private Integer userinfoTestsync;

	private Integer userinfoBtate;

	/**
	 * gmtCreate stores the Date object as given, so later changes the caller makes to that Date
	 * show here too.
	 */
	private Date gmtCreate;

	private String channelCode;

	/**
	 * Nests the login user as a UmUserReDomainBean, which through UmUserDomainBean carries another
	 * copy of the member's userinfo fields; the two copies are set separately.
	 */
	private UmUserReDomainBean umUserReDomainBean;

	/**
	 * A single labelled application of type UmUserinfoapplyReDomain sits next to an unlabelled
	 * list of UmUserinfoapplyDomain; the two are independent fields.
	 */
	@ColumnName("umUserinfoapplyDomain")
	private UmUserinfoapplyReDomain umUserinfoapplyDomain;

	private List<UmUserinfoapplyDomain> umUserinfoapplyDomainList;

	private List<UmAddressReDomain> umAddressReDomainList;

	private CtCustrelReDomain ctCustrelReDomain;

	public String getUserPhone() {
		return userPhone;
	}

	public void setUserPhone(String userPhone) {
		this.userPhone = userPhone;
	}

	public String getUserEmail() {
		return userEmail;
	}

	public void setUserEmail(String userEmail) {
		this.userEmail = userEmail;
	}

	public Integer getUserinfoTestsync() {
		return userinfoTestsync;
	}

	public void setUserinfoTestsync(Integer userinfoTestsync) {
		this.userinfoTestsync = userinfoTestsync;
	}

	public Integer getUserinfoBtate() {
		return userinfoBtate;
	}

	public void setUserinfoBtate(Integer userinfoBtate) {
		this.userinfoBtate = userinfoBtate;
	}

	public Date getGmtCreate() {
		return gmtCreate;
	}

	public void setGmtCreate(Date gmtCreate) {
		this.gmtCreate = gmtCreate;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public UmUserReDomainBean getUmUserReDomainBean() {
		return umUserReDomainBean;
	}

	public void setUmUserReDomainBean(UmUserReDomainBean umUserReDomainBean) {
		this.umUserReDomainBean = umUserReDomainBean;
	}

	public UmUserinfoapplyReDomain getUmUserinfoapplyDomain() {
		return umUserinfoapplyDomain;
	}

	public void setUmUserinfoapplyDomain(UmUserinfoapplyReDomain umUserinfoapplyDomain) {
		this.umUserinfoapplyDomain = umUserinfoapplyDomain;
	}

	public List<UmUserinfoapplyDomain> getUmUserinfoapplyDomainList() {
		return umUserinfoapplyDomainList;
	}

	public void setUmUserinfoapplyDomainList(List<UmUserinfoapplyDomain> umUserinfoapplyDomainList) {
		this.umUserinfoapplyDomainList = umUserinfoapplyDomainList;
	}

	public List<UmAddressReDomain> getUmAddressReDomainList() {
		return umAddressReDomainList;
	}

	public void setUmAddressReDomainList(List<UmAddressReDomain> umAddressReDomainList) {
		this.umAddressReDomainList = umAddressReDomainList;
	}

	public CtCustrelReDomain getCtCustrelReDomain() {
		return ctCustrelReDomain;
	}

	public void setCtCustrelReDomain(CtCustrelReDomain ctCustrelReDomain) {
		this.ctCustrelReDomain = ctCustrelReDomain;
	}

	@ColumnName("companyType")
	private String companyType;

	public String getCompanyType() {
		return companyType;
	}

	public void setCompanyType(String companyType) {
		this.companyType = companyType;
	}

	@ColumnName("userinfoScope")
	private String userinfoScope;

	public String getUserinfoScope() {
		return userinfoScope;
	}

	public void setUserinfoScope(String userinfoScope) {
		this.userinfoScope = userinfoScope;
	}

	@ColumnName("companyShortname")
	private String companyShortname;

	public String getCompanyShortname() {
		return companyShortname;
	}

	public void setCompanyShortname(String companyShortname) {
		this.companyShortname = companyShortname;
	}

	/**
	 * List<Object> accepts any element type, so readers must cast each element, and a wrong cast
	 * fails with ClassCastException when the element is read, not when it is set. Serializing this
	 * bean also needs every element to be Serializable.
	 */
	@ColumnName("umUserDomainList")
	private List<Object> umUserDomainList;

	public List<Object> getUmUserDomainList() {
		return umUserDomainList;
	}

	public void setUmUserDomainList(List<Object> umUserDomainList) {
		this.umUserDomainList = umUserDomainList;
	}
}
