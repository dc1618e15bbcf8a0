/*
 * Holds one user-rights record as a serializable bean extending BaseDomain. Its getters and
 * setters only read or assign their own field, so every field stays null until it is set.
 * Alongside the rights fields it carries the related rule's code, name, start and end dates and
 * userruleUserqua, member and channel fields, three image URLs, and a list of
 * UrUserrightsListReDomain entries. One instance therefore carries a right together with its rule
 * data and child entries.
 */
package cn.com.qj.bff.domain.ur;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * 用户权益
 */
public class UrUserrightsDomain extends BaseDomain implements Serializable {
    /**
     * Changing this value makes instances serialized before the change fail to deserialize.
     */
    private static final long serialVersionUID = -4949361151013909532L;
    private Integer userrightsId;
	/**字段描述:代码*/
	@ColumnName("代码")
    private String userrightsCode;

	/**字段描述:名称*/
	@ColumnName("名称")
    private String userrightsName;

	/**字段描述:类型*/
	@ColumnName("类型")
    private String userrightsType;

	/**字段描述:触发权益条件*/
	@ColumnName("触发权益条件")
    private Integer userrightsCon;

	/**字段描述:描述*/
	@ColumnName("描述")
    private String userrightsRemark;

	/**字段描述:规则代码*/
	@ColumnName("规则代码")
    private String userruleCode;

	/**字段描述:名称*/
	@ColumnName("名称")
    private String userruleName;

	/**字段描述:appcode*/
	@ColumnName("appcode")
    private String appmanageIcode;

	/**字段描述:租户ID*/
	@ColumnName("租户ID")
    private String tenantCode;

	/**字段描述:开始时间*/
	@ColumnName("开始时间")
    private Date userruleStart;

	/**字段描述:结束时间*/
	@ColumnName("结束时间")
    private Date userruleEnd;

	private String memberCode;
	private String memberName;
	private String goodsClass;
	private String memberMcode;
	private String memberMname;
	
	private String channelCode;
	
	private String channelName;
	
	private String userruleUserqua;


	private String userrightsUrl;//列表图片
	/**
	 * The three URL fields are independent of one another; nothing links them or requires one to
	 * be set before another.
	 */
	private String userrightsUrl1;//轮播图1
	private String userrightsUrl2;//轮播图2
	/**
	 * The list reference is stored and returned as is, with no copy, so the caller and this object
	 * share the same list.
	 */
	private List<UrUserrightsListReDomain> urUserrightsListReDomainList;


	public List<UrUserrightsListReDomain> getUrUserrightsListReDomainList() {
		return urUserrightsListReDomainList;
	}

	public void setUrUserrightsListReDomainList(List<UrUserrightsListReDomain> urUserrightsListReDomainList) {
		this.urUserrightsListReDomainList = urUserrightsListReDomainList;
	}

	public String getUserrightsUrl() {
		return userrightsUrl;
	}

	public void setUserrightsUrl(String userrightsUrl) {
		this.userrightsUrl = userrightsUrl;
	}

	public String getUserrightsUrl1() {
		return userrightsUrl1;
	}

	public void setUserrightsUrl1(String userrightsUrl1) {
		this.userrightsUrl1 = userrightsUrl1;
	}

	public String getUserrightsUrl2() {
		return userrightsUrl2;
	}

	public void setUserrightsUrl2(String userrightsUrl2) {
		this.userrightsUrl2 = userrightsUrl2;
	}


	/**
	 * Returns null until setUserrightsId is called; the Integer is never defaulted to 0.
	 */
	public Integer getUserrightsId() {
		return this.userrightsId;
	}
	
	public void setUserrightsId(Integer userrightsId) {
		this.userrightsId = userrightsId;
	}

	/**
     * 取得代码
     */
	public String getUserrightsCode(){
		return this.userrightsCode;
	}
	/**
     * 设置代码
     */
	public void setUserrightsCode(String userrightsCode){
		this.userrightsCode = userrightsCode;
	}
	/**
     * 取得名称
     */
	public String getUserrightsName(){
		return this.userrightsName;
	}
	/**
     * 设置名称
     */
	public void setUserrightsName(String userrightsName){
		this.userrightsName = userrightsName;
	}
	/**
     * 取得类型
     */
	public String getUserrightsType(){
		return this.userrightsType;
	}
	/**
     * 设置类型
     */
	public void setUserrightsType(String userrightsType){
		this.userrightsType = userrightsType;
	}
	/**
     * 取得触发权益条件
     */
	public Integer getUserrightsCon(){
		// A boxed Integer that is null when unset, so unboxing the result to an int throws
		// NullPointerException.
		return this.userrightsCon;
	}
	/**
     * 设置触发权益条件
     */
	public void setUserrightsCon(Integer userrightsCon){
		this.userrightsCon = userrightsCon;
	}
	/**
     * 取得描述
     */
	public String getUserrightsRemark(){
		return this.userrightsRemark;
	}
	/**
     * 设置描述
     */
	public void setUserrightsRemark(String userrightsRemark){
		this.userrightsRemark = userrightsRemark;
	}
	/**
     * 取得规则代码
     */
	public String getUserruleCode(){
		return this.userruleCode;
	}
	/**
     * 设置规则代码
     */
	public void setUserruleCode(String userruleCode){
		this.userruleCode = userruleCode;
	}
	/**
     * 取得名称
     */
	public String getUserruleName(){
		// userruleName shares the @ColumnName label 名称 with userrightsName, so that label alone
		// cannot tell the two fields apart.
		return this.userruleName;
	}
	/**
     * 设置名称
     */
	public void setUserruleName(String userruleName){
		this.userruleName = userruleName;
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

	public Date getUserruleStart() {
		// Returns the stored Date object itself; because Date is mutable, changing it through this
		// reference also changes this bean's value.
		return userruleStart;
	}

	public void setUserruleStart(Date userruleStart) {
		// Stores the caller's Date reference without copying it, and nothing here requires it to
		// fall before userruleEnd.
		this.userruleStart = userruleStart;
	}

	public Date getUserruleEnd() {
		return userruleEnd;
	}

	public void setUserruleEnd(Date userruleEnd) {
		this.userruleEnd = userruleEnd;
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

	/**
	 * userruleUserqua is a free String; this bean puts no format or range on its value.
	 */
	public String getUserruleUserqua() {
		return userruleUserqua;
	}

	public void setUserruleUserqua(String userruleUserqua) {
		this.userruleUserqua = userruleUserqua;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}
    
}
