/*
 * Holds one user-rule record as a serializable bean extending BaseDomain. Its getters and setters
 * only read or assign their own field, so each field is null until it is set and no value is
 * checked or derived. It carries the rule's type, issue mode and three BigDecimal amounts, an op
 * code, name and URL tied to the type, and tenant and app codes. It also has the same member,
 * goods-class, channel and userruleUserqua fields found on UrUserrightsDomain.
 */
package cn.com.qj.bff.domain.ur;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;

/**
 * 用户规则
 */
public class UrUserruleDomain extends BaseDomain implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = 3011641037339755478L;
    private Integer userruleId;
	/**字段描述:代码*/
	@ColumnName("代码")
    private String userruleCode;

	/**字段描述:标题*/
	@ColumnName("标题")
    private String userruleName;

	/**字段描述:1、折扣2优惠3卷4免邮*/
	@ColumnName("1、折扣2优惠3卷4免邮")
    private String userruleType;

	/**字段描述:最小值*/
	@ColumnName("最小值")
    private BigDecimal userruleMinnum;

	/**字段描述:值*/
	@ColumnName("值")
    private BigDecimal userruleNum;

	/**字段描述:最大值*/
	@ColumnName("最大值")
    private BigDecimal userruleMaxnum;

	/**字段描述:发放方式0按设置1随机*/
	@ColumnName("发放方式0按设置1随机")
    private String userrulePut;


	/**字段描述:appcode*/
	@ColumnName("appcode")
    private String appmanageIcode;

	/**字段描述:租户ID*/
	@ColumnName("租户ID")
    private String tenantCode;
	
	/**字段描述:type对应的代码*/
	@ColumnName("type对应的代码")
    private String userruleOpcode;
	/**字段描述:type对应的名称*/
	@ColumnName("type对应的名称")
    private String userruleOpname;
	/**字段描述:type对应的url*/
	@ColumnName("type对应的url")
    private String userruleOpurl;
	/**字段描述:type对应的代码1*/
	@ColumnName("type对应的代码1")
    private Integer userruleOpcode1;




	private String memberCode;
	private String memberName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	
	private String channelCode;
	
	private String channelName;
	
	private String userruleUserqua;

	public String getUserruleOpcode() {
		return userruleOpcode;
	}

	public void setUserruleOpcode(String userruleOpcode) {
		this.userruleOpcode = userruleOpcode;
	}

	public String getUserruleOpname() {
		return userruleOpname;
	}

	public void setUserruleOpname(String userruleOpname) {
		this.userruleOpname = userruleOpname;
	}

	public String getUserruleOpurl() {
		return userruleOpurl;
	}

	public void setUserruleOpurl(String userruleOpurl) {
		// userruleOpurl is stored exactly as given, with no URL format check.
		this.userruleOpurl = userruleOpurl;
	}

	public Integer getUserruleOpcode1() {
		// userruleOpcode1 is a boxed Integer while userruleOpcode is a String, so the two cannot
		// be compared directly; this returns null until it is set.
		return userruleOpcode1;
	}

	public void setUserruleOpcode1(Integer userruleOpcode1) {
		this.userruleOpcode1 = userruleOpcode1;
	}

	public Integer getUserruleId() {
		return this.userruleId;
	}
	
	public void setUserruleId(Integer userruleId) {
		this.userruleId = userruleId;
	}

	/**
     * 取得代码
     */
	public String getUserruleCode(){
		return this.userruleCode;
	}
	/**
     * 设置代码
     */
	public void setUserruleCode(String userruleCode){
		this.userruleCode = userruleCode;
	}
	/**
     * 取得标题
     */
	public String getUserruleName(){
		return this.userruleName;
	}
	/**
     * 设置标题
     */
	public void setUserruleName(String userruleName){
		this.userruleName = userruleName;
	}
	/**
     * 取得1、折扣2优惠3卷4免邮
     */
	public String getUserruleType(){
		// userruleType is a String, so the 1 to 4 codes in its label are the strings "1" to "4";
		// comparing it with an Integer never matches.
		return this.userruleType;
	}
	/**
     * 设置1、折扣2优惠3卷4免邮
     */
	public void setUserruleType(String userruleType){
		this.userruleType = userruleType;
	}
	/**
     * 取得最小值
     */
	public BigDecimal getUserruleMinnum(){
		// The minimum, value and maximum are stored independently; nothing here checks that min ≤
		// value ≤ max or that any of them is non-null.
		return this.userruleMinnum;
	}
	/**
     * 设置最小值
     */
	public void setUserruleMinnum(BigDecimal userruleMinnum){
		this.userruleMinnum = userruleMinnum;
	}
	/**
     * 取得值
     */
	public BigDecimal getUserruleNum(){
		// Compare amounts with compareTo, not equals, because BigDecimal.equals also checks scale,
		// so 5.0 and 5.00 are unequal under it.
		return this.userruleNum;
	}
	/**
     * 设置值
     */
	public void setUserruleNum(BigDecimal userruleNum){
		this.userruleNum = userruleNum;
	}
	/**
     * 取得最大值
     */
	public BigDecimal getUserruleMaxnum(){
		return this.userruleMaxnum;
	}
	/**
     * 设置最大值
     */
	public void setUserruleMaxnum(BigDecimal userruleMaxnum){
		this.userruleMaxnum = userruleMaxnum;
	}
	/**
     * 取得发放方式0按设置1随机
     */
	public String getUserrulePut(){
		// userrulePut also holds string codes, "0" or "1" according to its label, so compare it
		// against strings.
		return this.userrulePut;
	}
	/**
     * 设置发放方式0按设置1随机
     */
	public void setUserrulePut(String userrulePut){
		this.userrulePut = userrulePut;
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
		// Returns null when tenantCode was never set.
		return this.tenantCode;
	}
	/**
     * 设置租户ID
     */
	public void setTenantCode(String tenantCode){
		this.tenantCode = tenantCode;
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

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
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

	public String getChannelCode() {
		return channelCode;
	}

	public void setChannelCode(String channelCode) {
		this.channelCode = channelCode;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getUserruleUserqua() {
		return userruleUserqua;
	}

	public void setUserruleUserqua(String userruleUserqua) {
		this.userruleUserqua = userruleUserqua;
	}
    
}
