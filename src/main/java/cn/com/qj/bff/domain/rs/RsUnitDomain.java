/*
 * Holds one unit-of-measure record as a serializable bean extending BaseDomain. Each getter and
 * setter reads or assigns its own field directly, with no validation, defaults or derived values,
 * so every field is null until it is set. Besides its code, name, sort and type it carries a
 * conversion value in both numeric and text form, member fields, tenant and app codes, a channel
 * code, and a multilingual code and name.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 计量单位信息表
 */
public class RsUnitDomain extends BaseDomain implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = -1848719221585384655L;
    @ColumnName("id")
    private Integer unitId;
	/**字段描述:代码*/
	@ColumnName("代码")
    private String unitCode;

	/**字段描述:名称*/
	@ColumnName("名称")
    private String unitName;

	/**字段描述:类型：0主1辅*/
	@ColumnName("类型：0主1辅")
    private String unitSort;

	/**字段描述:简称*/
	@ColumnName("简称")
    private String unitType;

	/**字段描述:用户代码*/
	@ColumnName("用户代码")
    private String memberCode;

	/**字段描述:用户名称*/
	@ColumnName("用户名称")
    private String memberName;

	/**字段描述:小单位简称（维护换算关系）*/
	@ColumnName("小单位简称（维护换算关系）")
    private String unitNtype;

	/**字段描述:换算值*/
	@ColumnName("换算值")
    private BigDecimal unitNtypenum;

	/**字段描述:换算值公式*/
	@ColumnName("换算值公式")
    private String unitNtypestr;

	/**字段描述:appcode*/
	@ColumnName("appcode")
    private String appmanageIcode;

	/**字段描述:租户ID*/
	@ColumnName("租户ID")
    private String tenantCode;
	
	private String channelCode;
	
	@ColumnName("多语言编码")
	private String mschannelCode;	
	@ColumnName("多语言名称")
	private String mschannelName;	


	public String getMschannelCode() {
		return mschannelCode;
	}

	public void setMschannelCode(String mschannelCode) {
		this.mschannelCode = mschannelCode;
	}

	public String getMschannelName() {
		return mschannelName;
	}

	public void setMschannelName(String mschannelName) {
		this.mschannelName = mschannelName;
	}
	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}
	public Integer getUnitId() {
		return this.unitId;
	}
	
	public void setUnitId(Integer unitId) {
		this.unitId = unitId;
	}

	/**
     * 取得代码
     */
	public String getUnitCode(){
		return this.unitCode;
	}
	/**
     * 设置代码
     */
	public void setUnitCode(String unitCode){
		this.unitCode = unitCode;
	}
	/**
     * 取得名称
     */
	public String getUnitName(){
		return this.unitName;
	}
	/**
     * 设置名称
     */
	public void setUnitName(String unitName){
		this.unitName = unitName;
	}
	/**
     * 取得类型：0主1辅
     */
	public String getUnitSort(){
		// unitSort is a String, so the 0 and 1 values in its label must be compared as the strings
		// "0" and "1"; an Integer 0 never equals it.
		return this.unitSort;
	}
	/**
     * 设置类型：0主1辅
     */
	public void setUnitSort(String unitSort){
		this.unitSort = unitSort;
	}
	/**
     * 取得简称
     */
	public String getUnitType(){
		return this.unitType;
	}
	/**
     * 设置简称
     */
	public void setUnitType(String unitType){
		this.unitType = unitType;
	}
	/**
     * 取得用户代码
     */
	public String getMemberCode(){
		return this.memberCode;
	}
	/**
     * 设置用户代码
     */
	public void setMemberCode(String memberCode){
		this.memberCode = memberCode;
	}
	/**
     * 取得用户名称
     */
	public String getMemberName(){
		return this.memberName;
	}
	/**
     * 设置用户名称
     */
	public void setMemberName(String memberName){
		this.memberName = memberName;
	}
	/**
     * 取得小单位简称（维护换算关系）
     */
	public String getUnitNtype(){
		return this.unitNtype;
	}
	/**
     * 设置小单位简称（维护换算关系）
     */
	public void setUnitNtype(String unitNtype){
		this.unitNtype = unitNtype;
	}
	/**
     * 取得换算值
     */
	public BigDecimal getUnitNtypenum(){
		// Returns the stored BigDecimal as is; compare values with compareTo, because equals also
		// compares scale and so treats 1.0 and 1.00 as different.
		return this.unitNtypenum;
	}
	/**
     * 设置换算值
     */
	public void setUnitNtypenum(BigDecimal unitNtypenum){
		// The numeric value is set independently of unitNtypestr, so the number and the text
		// formula are not kept in step by this class.
		this.unitNtypenum = unitNtypenum;
	}
	/**
     * 取得换算值公式
     */
	public String getUnitNtypestr(){
		return this.unitNtypestr;
	}
	/**
     * 设置换算值公式
     */
	public void setUnitNtypestr(String unitNtypestr){
		this.unitNtypestr = unitNtypestr;
	}
	/**
     * 取得appcode
     */
	public String getAppmanageIcode(){
		return this.appmanageIcode;
	}
	/**
     * 设置appcode
     */
	public void setAppmanageIcode(String appmanageIcode){
		this.appmanageIcode = appmanageIcode;
	}
	/**
     * 取得租户ID
     */
	public String getTenantCode(){
		// Like every other accessor here, this returns null when tenantCode was never set.
		return this.tenantCode;
	}
	/**
     * 设置租户ID
     */
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}
    
}
