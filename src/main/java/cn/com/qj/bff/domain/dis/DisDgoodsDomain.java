/*
 * Holds one channel's goods-publishing settings as a serializable bean: channel and member
 * identity fields, a block of string switches, a version, a tenant code and three child lists.
 * Each field has one getter and one setter that store or return the value exactly as given, with
 * no checks, defaults or conversions, so any field that was never set reads back as null. Whatever
 * reads or writes this bean must apply the 0/1 rules named in the column labels itself.
 */
package cn.com.qj.bff.domain.dis;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class DisDgoodsDomain extends BaseDomain implements Serializable {

	/**
	 * Fixed serialization version; if it changes, instances serialized under the old value fail to
	 * deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 9210136114527862112L;

	/**
	 * Wrapper type, so null means not set; it carries the same column label as channelId below, so
	 * the label alone cannot tell the two apart.
	 */
	@ColumnName("id")
	private Integer dgoodsId;
	
	@ColumnName("id")
	private Integer channelId;
	
	@ColumnName("渠道商品发布设置代码")
	private String dgoodsCode;
	
	@ColumnName("渠道名称")
	private String channelName;
	
	@ColumnName("渠道代码")
	private String channelCode;
	
	/**
	 * Held as text; the label gives 0 for sales and 1 for purchasing, but any string is accepted
	 * as-is.
	 */
	@ColumnName("渠道分类0销售1采购")
	private String channelSort;
	
	/**
	 * The label gives 0 online, 1 store and 2 third party, listed in a different order from the
	 * numbers; the setter does not check the value.
	 */
	@ColumnName("渠道类型(0线上2第三方1门店)")
	private String channelType;
	
	@ColumnName("渠道管理的用户代码")
	private String memberMcode;
	
	@ColumnName("渠道管理的用户名称")
	private String memberMname;
	
	@ColumnName("渠道用户代码")
	private String memberCode;
	
	@ColumnName("渠道用户名称")
	private String memberName;
	
	/**
	 * From here the dgoods switches are "0"/"1" strings per their labels. The label calls 1 the
	 * default for price and stock updates, yet nothing here applies it, so an unset value stays
	 * null.
	 */
	@ColumnName("接受上级价格更新0不接受1接受（默认）")
	private String dgoodsUprice;
	
	@ColumnName("接受上级库存更新0不接受1接受（默认）")
	private String dgoodsUnum;
	
	/**
	 * Label: 0 means no publishing permission, 1 means it has permission.
	 */
	@ColumnName("商品发布权限0无1有")
	private String dgoodsType;
	
	@ColumnName("商品自动同步0不1自动同步")
	private String dgoodsSync;
	
	@ColumnName("商品自动上架0不1自动上架")
	private String dgoodsPut;
	
	/**
	 * Label: 0 keeps the existing picture when there is one, 1 forces an overwrite; dgoodsRemark
	 * uses the same rule for the description.
	 */
	@ColumnName("商品图片覆盖0没有覆盖，有不覆盖1强制覆盖")
	private String dgoodsPic;
	
	@ColumnName("商品描述覆盖0没有覆盖，有不覆盖1强制覆盖")
	private String dgoodsRemark;
	
	@ColumnName("营销状态同步0不1同步")
	private String dgoodsPmdata;
	
	@ColumnName("营销修改同步0不1同步")
	private String dgoodsPmedit;
	
	@ColumnName("营销是否自动审核0不1自动审核")
	private String dgoodsPmput;
	
	@ColumnName("营销自动同步0不1自动同步")
	private String dgoodsPmsync;
	
	/**
	 * Sits among the switches, but its label names a resource category rather than a 0/1 flag.
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	
	@ColumnName("品牌自动同步0不1自动同步")
	private String dgoodsBm;
	
	@ColumnName("后台分类自动同步0不1自动同步")
	private String dgoodsCl;
	
	@ColumnName("前台分类自动同步0不1自动同步")
	private String dgoodsGcl;
	
	/**
	 * Wrapper integer version number; this class only stores it and never increments or compares
	 * it.
	 */
	@ColumnName("版本号")
	private Integer channelVer;
	
	/**
	 * Labelled as a tenant ID but typed as String, so it is compared as text, not as a number.
	 */
	@ColumnName("租户ID")
	private String tenantCode;
	
	/**
	 * Label: 1 syncs goods edits, covering price and stock; 0 does not.
	 */
	@ColumnName("商品修改同步（价格、库存）0不1同步")
	private String dgoodsEdit;
	
	/**
	 * The three child lists have no column label, and their setters store the caller's list
	 * reference rather than a copy, so later changes the caller makes to that list show through
	 * the getter.
	 */
	private List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList;
	
	private List<DisDgoodsuplistDomain> disDgoodsuplistDomainList;
	
	private List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList;
	
	/**
	 * No column label; as Integer it is null until set, and the same holds for productNonAll.
	 */
	private Integer userNonAll;
	
	private Integer productNonAll;
	
	
	/**
	 * Accessor pairs are grouped out of field order; each getter returns the stored reference
	 * directly.
	 */
	public String getDgoodsEdit() {
		return dgoodsEdit;
	}

	public void setDgoodsEdit(String dgoodsEdit) {
		this.dgoodsEdit = dgoodsEdit;
	}

	public List<DisDgoodsuplistDomain> getDisDgoodsuplistDomainList() {
		return disDgoodsuplistDomainList;
	}

	/**
	 * Keeps the given list itself, not a copy; passing null clears the field.
	 */
	public void setDisDgoodsuplistDomainList(List<DisDgoodsuplistDomain> disDgoodsuplistDomainList) {
		this.disDgoodsuplistDomainList = disDgoodsuplistDomainList;
	}

	public List<DisDgoodsuplistFileDomain> getDisDgoodsuplistFileDomainList() {
		return disDgoodsuplistFileDomainList;
	}

	public void setDisDgoodsuplistFileDomainList(List<DisDgoodsuplistFileDomain> disDgoodsuplistFileDomainList) {
		this.disDgoodsuplistFileDomainList = disDgoodsuplistFileDomainList;
	}

	public List<DisDgoodsScopelistDomain> getDisDgoodsScopelistDomainList() {
		return disDgoodsScopelistDomainList;
	}

	public void setDisDgoodsScopelistDomainList(List<DisDgoodsScopelistDomain> disDgoodsScopelistDomainList) {
		this.disDgoodsScopelistDomainList = disDgoodsScopelistDomainList;
	}

	public Integer getDgoodsId() {
		return dgoodsId;
	}

	public void setDgoodsId(Integer dgoodsId) {
		this.dgoodsId = dgoodsId;
	}

	public Integer getChannelId() {
		return channelId;
	}

	public void setChannelId(Integer channelId) {
		this.channelId = channelId;
	}

	public String getDgoodsCode() {
		return dgoodsCode;
	}

	public void setDgoodsCode(String dgoodsCode) {
		this.dgoodsCode = dgoodsCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelSort() {
		return channelSort;
	}

	public void setChannelSort(String channelSort) {
		this.channelSort = channelSort;
	}

	public String getChannelType() {
		return channelType;
	}

	public void setChannelType(String channelType) {
		this.channelType = channelType;
	}

	public String getMemberMcode() {
		return memberMcode;
	}

	public void setMemberMcode(String memberMcode) {
		this.memberMcode = memberMcode;
	}

	public String getMemberMname() {
		return memberMname;
	}

	public void setMemberMname(String memberMname) {
		this.memberMname = memberMname;
	}

	public String getMemberCode() {
		return memberCode;
	}

	public void setMemberCode(String memberCode) {
		this.memberCode = memberCode;
	}

	public String getMemberName() {
		return memberName;
	}

	public void setMemberName(String memberName) {
		this.memberName = memberName;
	}

	public String getDgoodsUprice() {
		return dgoodsUprice;
	}

	public void setDgoodsUprice(String dgoodsUprice) {
		this.dgoodsUprice = dgoodsUprice;
	}

	public String getDgoodsUnum() {
		return dgoodsUnum;
	}

	public void setDgoodsUnum(String dgoodsUnum) {
		this.dgoodsUnum = dgoodsUnum;
	}

	public String getDgoodsType() {
		return dgoodsType;
	}

	public void setDgoodsType(String dgoodsType) {
		this.dgoodsType = dgoodsType;
	}

	public String getDgoodsSync() {
		return dgoodsSync;
	}

	public void setDgoodsSync(String dgoodsSync) {
		this.dgoodsSync = dgoodsSync;
	}

	public String getDgoodsPut() {
		return dgoodsPut;
	}

	public void setDgoodsPut(String dgoodsPut) {
		this.dgoodsPut = dgoodsPut;
	}

	public Integer getChannelVer() {
		return channelVer;
	}

	public void setChannelVer(Integer channelVer) {
		this.channelVer = channelVer;
	}

	public String getTenantCode() {
		return tenantCode;
	}

	public void setTenantCode(String tenantCode) {
		this.tenantCode = tenantCode;
	}

	public String getDgoodsPic() {
		return dgoodsPic;
	}

	public void setDgoodsPic(String dgoodsPic) {
		this.dgoodsPic = dgoodsPic;
	}

	public String getDgoodsRemark() {
		return dgoodsRemark;
	}

	public void setDgoodsRemark(String dgoodsRemark) {
		this.dgoodsRemark = dgoodsRemark;
	}

	public String getDgoodsPmdata() {
		return dgoodsPmdata;
	}

	public void setDgoodsPmdata(String dgoodsPmdata) {
		this.dgoodsPmdata = dgoodsPmdata;
	}

	public String getDgoodsPmedit() {
		return dgoodsPmedit;
	}

	public void setDgoodsPmedit(String dgoodsPmedit) {
		this.dgoodsPmedit = dgoodsPmedit;
	}

	public String getDgoodsPmput() {
		return dgoodsPmput;
	}

	public void setDgoodsPmput(String dgoodsPmput) {
		this.dgoodsPmput = dgoodsPmput;
	}

	public String getDgoodsPmsync() {
		return dgoodsPmsync;
	}

	public void setDgoodsPmsync(String dgoodsPmsync) {
		this.dgoodsPmsync = dgoodsPmsync;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	public String getDgoodsBm() {
		return dgoodsBm;
	}

	public void setDgoodsBm(String dgoodsBm) {
		this.dgoodsBm = dgoodsBm;
	}

	public String getDgoodsCl() {
		return dgoodsCl;
	}

	public void setDgoodsCl(String dgoodsCl) {
		this.dgoodsCl = dgoodsCl;
	}

	public String getDgoodsGcl() {
		return dgoodsGcl;
	}

	public void setDgoodsGcl(String dgoodsGcl) {
		this.dgoodsGcl = dgoodsGcl;
	}

	public Integer getUserNonAll() {
		return userNonAll;
	}

	public void setUserNonAll(Integer userNonAll) {
		this.userNonAll = userNonAll;
	}

	public Integer getProductNonAll() {
		return productNonAll;
	}

	public void setProductNonAll(Integer productNonAll) {
		this.productNonAll = productNonAll;
	}
	
	
}
