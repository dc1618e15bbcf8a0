/*
 * Holds one SPU record as a plain serializable bean extending BaseDomain. Each getter and setter
 * reads or assigns its own field directly, with no checks, conversion or defaults, so every field
 * stays null until it is set. Besides the SPU's own code, name, brand, tree code, remark, tenant
 * and app codes, it carries a list of RsSpecDomain entries, so one instance holds an SPU together
 * with its spec entries.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.List;

public class RsSpuDomain extends BaseDomain implements Serializable {
    /**
     * Fixed serialization version; changing it makes instances serialized under the old value fail
     * to deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 360071374053112100L;
    private Integer spuId;
	/**字段描述:代码*/
	@ColumnName("代码")
    private String spuCode;
	/**字段描述:SPU名称*/
	@ColumnName("SPU名称")
    private String spuName;

	/**字段描述:品牌代码*/
	@ColumnName("品牌代码")
    private String brandCode;

	/**字段描述:分类代码*/
	@ColumnName("分类代码")
    private String pntreeCode;

	/**字段描述:详情描述*/
	@ColumnName("详情描述")
    private String spuRemark;

	/**字段描述:appcode*/
	@ColumnName("appcode")
    private String appmanageIcode;

	/**字段描述:租户ID*/
	@ColumnName("租户ID")
    private String tenantCode;
	
	/**
	 * The accessors keep the caller's list reference as is and make no copy, so changes made to
	 * that list after setSpecList show up through getSpecList.
	 */
	private List<RsSpecDomain> specList;
	/**
	 * 商品状态
	 */
	private Integer dataOpbillstate;

	@ColumnName("多语言编码")
	private String mschannelCode;
	@ColumnName("多语言名称")
	private String mschannelName;

	public List<RsSpecDomain> getSpecList() {
		return specList;
	}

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

	public void setSpecList(List<RsSpecDomain> specList) {
		this.specList = specList;
	}

	public Integer getSpuId() {
		return this.spuId;
	}
	
	public void setSpuId(Integer spuId) {
		this.spuId = spuId;
	}

	/**
     * 取得代码
     */
	public String getSpuCode(){
		return this.spuCode;
	}
	/**
     * 设置代码
     */
	public void setSpuCode(String spuCode){
		this.spuCode = spuCode;
	}
	/**
     * 取得SPU名称
     */
	public String getSpuName(){
		return this.spuName;
	}
	/**
     * 设置SPU名称
     */
	public void setSpuName(String spuName){
		this.spuName = spuName;
	}

	/**
	 * 取得品牌代码
	 */
	public String getBrandCode(){
		return this.brandCode;
	}
	/**
	 * 设置品牌代码
	 */
	public void setBrandCode(String brandCode){
		this.brandCode = brandCode;
	}

	/**
	 * 取得分类代码
	 */
	public String getPntreeCode(){
		return this.pntreeCode;
	}
	/**
	 * 设置分类代码
	 */
	public void setPntreeCode(String pntreeCode){
		this.pntreeCode = pntreeCode;
	}

	/**
     * 取得详情描述
     */
	public String getSpuRemark(){
		return this.spuRemark;
	}
	/**
     * 设置详情描述
     */
	public void setSpuRemark(String spuRemark){
		this.spuRemark = spuRemark;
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
		return this.tenantCode;
	}
	/**
     * 设置租户ID
     */
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
	}

	/**
	 * Returns null when no state was set, so unboxing the result into an int throws
	 * NullPointerException.
	 */
	public Integer getDataOpbillstate() {
		return dataOpbillstate;
	}

	public void setDataOpbillstate(Integer dataOpbillstate) {
		this.dataOpbillstate = dataOpbillstate;
	}
    
}
