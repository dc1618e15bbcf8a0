/*
 * Carries one enrollment or quote record of an auction inquiry between layers as a plain data
 * holder. Its private fields are each tagged with a display column name and are read and written
 * through getter and setter pairs that pass values straight through, with no checks, defaults or
 * conversions. No method reads any field other than its own, so there is no call order to keep,
 * and each field stays null until its setter runs. Coded states are typed String in some fields
 * and Integer in others, so each must be compared using its own type. A nested goods list travels
 * with the record.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Being Serializable with no serialVersionUID of its own, the class gets one that the JVM derives
 * from its structure. Adding, removing or retyping a field therefore changes it, and older
 * serialized forms then fail with InvalidClassException on deserialization. The same applies to
 * the subclass.
 */
public class EqAuctionEnrollDomain extends BaseDomain implements Serializable {

    //自增列
    @ColumnName("自增列")
    private Integer auctionEnrollId;

    //报价代码
    @ColumnName("报价代码")
    private String auctionEnrollCode;

    //优惠金额
    @ColumnName("优惠金额")
    private BigDecimal  discountedPrice;

    //询价代码
    @ColumnName("询价代码")
    private  String  auctionCode;

    //询价标题
    @ColumnName("询价标题")
    private  String  auctionName;

    //0报价1询价
    @ColumnName("0报价1询价")
    private  String  auctionEnrollType;

    //类型（00：预告，01：公告）
    @ColumnName("类型（00：预告，01：公告）")
    private  String  auctionType;

    //竞价开始时间
    @ColumnName("竞价开始时间")
    private  Date  auctionSdate;

    //竞价结束时间
    @ColumnName("竞价结束时间")
    private  Date  auctionEdate;

    //是否含税0含1不含
    @ColumnName("是否含税0含1不含")
    private  String  contractPricetype;

    //卖家代码
    @ColumnName("卖家代码")
    private String  memberCode;

    //卖家名称
    @ColumnName("卖家名称")
    private String  memberName;

    //供应商代码
    @ColumnName("供应商代码")
    private String  memberCcode;

    //供应商名称
    @ColumnName("供应商名称")
    private String  memberCname;

    //供应商所在地区编号
    @ColumnName("供应商所在地区编号")
    private String  memberCareaCode;

    //供应商所在地区
    @ColumnName("供应商所在地区")
    private String  memberCarea;

    //报价优势
    @ColumnName("报价优势")
    private String  auctionAdvantage;

    //联系人
    @ColumnName("联系人")
    private String  contactName;

    //联系人电话
    @ColumnName("联系人电话")
    private String  contactPhone;

    //联系人邮箱
    @ColumnName("联系人邮箱")
    private String  memberContactEmail;

    //买家代码
    @ColumnName("买家代码")
    private String  memberBcode;

    //买家名称
    @ColumnName("买家名称")
    private String  memberBname;

    //服务商代码
    @ColumnName("服务商代码")
    private String  auctionSupplierCode;

    //服务商名称
    @ColumnName("服务商名称")
    private String  auctionSupplierName;

    //保证金方式0场次1拼盘
    @ColumnName("保证金方式0场次1拼盘")
    private Integer  auctionruleDptype;

    //保证金0不需要1按比例2固定额度
    @ColumnName("保证金0不需要1按比例2固定额度")
    private Integer  auctionruleDp;

    //保证金数值
    @ColumnName("保证金数值")
    private Long  auctionruleDpnum;

    //保证金
    @ColumnName("保证金")
    private BigDecimal  auctionEnrollDpnum;

    //说明
    @ColumnName("说明")
    private String  auctionEnrollRemark;

    //渠道名称
    @ColumnName("渠道名称")
    private String  channelName;

    //资质说明
    @ColumnName("资质说明")
    private String  auctionQutinfo;

    //资质审核状态0未1通过2失败
    @ColumnName("资质审核状态0未1通过2失败")
    private Integer  auctionEnrollQstate;

    //保证金审核状态0未1通过2失败
    @ColumnName("保证金审核状态0未1通过2失败")
    private Integer  auctionEnrollDstate;

    //审核人
    @ColumnName("审核人")
    private String  userCode;

    //审核人
    @ColumnName("审核人")
    private String  userName;

    //审核说明
    @ColumnName("审核说明")
    private String  auctionAuremark;

    //审核时间
    @ColumnName("审核时间")
    private Date  auctionAudit;

    //0：单价1总价
    @ColumnName("0：单价1总价")
    private Integer  auctionPtype;

    //类型
    @ColumnName("类型")
    private  String  auctionPriceType;

    //名称
    @ColumnName("名称")
    private String  auctionPriceName;

    //加价服务
    @ColumnName("加价服务")
    private BigDecimal  auctionPriceNum;

    //当前出价
    @ColumnName("当前出价")
    private BigDecimal  auctionPriceNow;

    //总金额
    @ColumnName("总金额")
    private BigDecimal  auctionPriceAmount;

    //上次出价
    @ColumnName("上次出价")
    private BigDecimal  auctionPriceOld;

    //出价说明
    @ColumnName("出价说明")
    private String  auctionPriceRemark;

    //收货联系方式
    @ColumnName("收货联系方式")
    private String  goodsReceiptPhone;

    //收货地址
    @ColumnName("收货地址")
    private String  goodsReceiptArrdess;

    //收货人
    @ColumnName("收货人")
    private String  goodsReceiptMem;

    //发消息0未付1已发
    @ColumnName("发消息0未付1已发")
    private Integer  auctionEnrollMsg;

    //业务状态（是否报价0未报价1已报价）
    @ColumnName("业务状态（是否报价0未报价1已报价）")
    private Integer  dataOpbillstate;

    //频道代码
    @ColumnName("频道代码")
    private String  mschannelCode;

    //频道名称
    @ColumnName("频道名称")
    private String  mschannelName;

    /**
     *租户id
     */
    @ColumnName("租户ID")
    private String tenantCode;
    /**
     *APP代码
     */
    @ColumnName("appcode")
    private String appmanageIcode;
    /**
     * Sales channel code, independent of channelName and of mschannelCode/mschannelName; no setter
     * keeps any of them in step with the others.
     */
    @ColumnName("销售渠道代码")
    private String channelCode;
    /**
     * 发送时间
     */
    @ColumnName("发送时间")
    private Date auctionEnrollSendDate;

    /**
     * The goods list is held by reference: the setter stores the caller's list and the getter
     * returns that same instance, so edits through either side are seen by both. For Java
     * serialization, the list implementation and its elements must themselves be serializable.
     */
    @ColumnName("销售渠道代码")
    private List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList;


    /**
     * Date is mutable and is stored and returned without copying, so calling setTime on the
     * returned object changes this record as well.
     */
    public Date getAuctionEnrollSendDate() {
        return auctionEnrollSendDate;
    }

    public void setAuctionEnrollSendDate(Date auctionEnrollSendDate) {
        this.auctionEnrollSendDate = auctionEnrollSendDate;
    }

    /**
     * Returns the boxed Integer as stored, which is null until assigned; unboxing it into an int
     * while null throws NullPointerException.
     */
    public Integer getAuctionEnrollId() {
        return auctionEnrollId;
    }

    public void setAuctionEnrollId(Integer auctionEnrollId) {
        this.auctionEnrollId = auctionEnrollId;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    /**
     * The inquiry code links this enrollment to its inquiry; nothing here checks that auctionName
     * belongs to the same inquiry.
     */
    public String getAuctionCode() {
        return this.auctionCode;
    }

    public void setAuctionCode(String auctionCode) {
        this.auctionCode = auctionCode;
    }

    public String getAuctionName() {
        return auctionName;
    }

    public void setAuctionName(String auctionName) {
        this.auctionName=auctionName;
    }

    /**
     * The type code is a String, so it must be compared as text:
     * "1".equals(getAuctionEnrollType()) works, while comparing it with the Integer 1 is always
     * false.
     */
    public String getAuctionEnrollType() {
        return this.auctionEnrollType;
    }

    public void setAuctionEnrollType(String auctionEnrollType) {
        this.auctionEnrollType=auctionEnrollType;
    }

    /**
     * Two-character text code: "01" and "1" are different strings, so callers must keep the
     * leading zero.
     */
    public String getAuctionType() {
        return this.auctionType;
    }

    public void setAuctionType(String auctionType) {
        this.auctionType=auctionType;
    }

    public Date getAuctionSdate() {
        return this.auctionSdate;
    }

    /**
     * No check against auctionEdate is made, so a start later than the end is stored as given.
     */
    public void setAuctionSdate(Date auctionSdate) {
        this.auctionSdate=auctionSdate;
    }

    public Date getAuctionEdate() {
        return this.auctionEdate;
    }

    public void setAuctionEdate(Date auctionEdate) {
        this.auctionEdate=auctionEdate;
    }

    public String getContractPricetype() {
        return this.contractPricetype;
    }

    /**
     * The tax flag is text, "0" or "1", unlike the Integer flags further down.
     */
    public void setContractPricetype(String contractPricetype) {
        this.contractPricetype=contractPricetype;
    }

    /**
     * Seller (memberCode), supplier (memberCcode) and buyer (memberBcode) each have a code and
     * name pair. Each setter updates one field only, so a code and its name can drift apart if
     * only one of them is set.
     */
    public String getMemberCode() {
        return this.memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode=memberCode;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName=memberName;
    }

    public String getMemberCcode() {
        return this.memberCcode;
    }

    public void setMemberCcode(String memberCcode) {
        this.memberCcode=memberCcode;
    }

    public String getMemberCname() {
        return memberCname;
    }

    public void setMemberCname(String memberCname) {
        this.memberCname=memberCname;
    }

    public String getMemberCareaCode() {
        return this.memberCareaCode;
    }

    /**
     * Area code and area name are separate fields with no lookup between them.
     */
    public void setMemberCareaCode(String memberCareaCode) {
        this.memberCareaCode=memberCareaCode;
    }

    public String getMemberCarea() {
        return memberCarea;
    }

    public void setMemberCarea(String memberCarea) {
        this.memberCarea=memberCarea;
    }

    public String getAuctionAdvantage() {
        return this.auctionAdvantage;
    }

    public void setAuctionAdvantage(String auctionAdvantage) {
        this.auctionAdvantage=auctionAdvantage;
    }

    public String getContactName() {
        return contactName;
    }

    public void setContactName(String contactName){
        this.contactName=contactName;
    }

    public String getContactPhone() {
        return this.contactPhone;
    }

    public void setContactPhone(String contactPhone) {
        this.contactPhone=contactPhone;
    }

    /**
     * Stored as given; no email format check happens here.
     */
    public String getMemberContactEmail() {
        return this.memberContactEmail;
    }

    public void setMemberContactEmail(String memberContactEmail) {
        this.memberContactEmail=memberContactEmail;
    }

    public String getMemberBcode() {
        return this.memberBcode;
    }

    public void setMemberBcode(String memberBcode) {
        this.memberBcode=memberBcode;
    }

    public String getMemberBname() {
        return memberBname;
    }

    public void setMemberBname(String memberBname) {
        this.memberBname=memberBname;
    }

    public String getAuctionSupplierCode() {
        return this.auctionSupplierCode;
    }

    public void setAuctionSupplierCode(String auctionSupplierCode) {
        this.auctionSupplierCode=auctionSupplierCode;
    }

    public String getAuctionSupplierName() {
        return auctionSupplierName;
    }

    public void setAuctionSupplierName(String auctionSupplierName) {
        this.auctionSupplierName=auctionSupplierName;
    }

    /**
     * The deposit rule mode is stored as an Integer, not as a String like auctionEnrollType.
     */
    public Integer getAuctionruleDptype() {
        return this.auctionruleDptype;
    }

    public void setAuctionruleDptype(Integer auctionruleDptype) {
        this.auctionruleDptype=auctionruleDptype;
    }

    public Integer getAuctionruleDp() {
        return this.auctionruleDp;
    }

    public void setAuctionruleDp(Integer auctionruleDp) {
        this.auctionruleDp=auctionruleDp;
    }

    /**
     * The rule deposit value is a whole number (Long), while the actual deposit auctionEnrollDpnum
     * is a BigDecimal. This class never computes one from the other, so whoever sets them decides
     * how they relate.
     */
    public Long getAuctionruleDpnum() {
        return this.auctionruleDpnum;
    }

    public void setAuctionruleDpnum(Long auctionruleDpnum) {
        this.auctionruleDpnum=auctionruleDpnum;
    }

    public BigDecimal getAuctionEnrollDpnum() {
        return this.auctionEnrollDpnum;
    }

    /**
     * BigDecimal is immutable, so later changes cannot leak in through the caller's instance.
     * Compare amounts with compareTo, since new BigDecimal("1.0").equals(new BigDecimal("1.00"))
     * is false while compareTo returns 0.
     */
    public void setAuctionEnrollDpnum(BigDecimal auctionEnrollDpnum) {
        this.auctionEnrollDpnum=auctionEnrollDpnum;
    }

    public String getAuctionEnrollRemark() {
        return auctionEnrollRemark;
    }

    public void setAuctionEnrollRemark(String auctionEnrollRemark) {
        this.auctionEnrollRemark=auctionEnrollRemark;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName=channelName;
    }

    public String getAuctionQutinfo() {
        return auctionQutinfo;
    }

    public void setAuctionQutinfo(String auctionQutinfo) {
        this.auctionQutinfo=auctionQutinfo;
    }

    /**
     * Review states are nullable Integers: an unset state (null) differs from 0, and auto-unboxing
     * a null into an int throws NullPointerException.
     */
    public Integer getAuctionEnrollQstate() {
        return this.auctionEnrollQstate;
    }

    public void setAuctionEnrollQstate(Integer auctionEnrollQstate) {
        this.auctionEnrollQstate=auctionEnrollQstate;
    }

    public Integer getAuctionEnrollDstate() {
        return this.auctionEnrollDstate;
    }

    public void setAuctionEnrollDstate(Integer auctionEnrollDstate) {
        this.auctionEnrollDstate=auctionEnrollDstate;
    }

    public String getUserCode() {
        return this.userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode=userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName=userName;
    }

    public String getAuctionAuremark() {
        return this.auctionAuremark;
    }

    public void setAuctionAuremark(String auctionAuremark) {
        this.auctionAuremark=auctionAuremark;
    }

    public Date getAuctionAudit() {
        return this.auctionAudit;
    }

    /**
     * The audit time is a mutable Date kept by reference, like the other Date fields.
     */
    public void setAuctionAudit(Date auctionAudit) {
        this.auctionAudit=auctionAudit;
    }

    public Integer getAuctionPtype() {
        return this.auctionPtype;
    }

    /**
     * auctionPriceAmount is never computed in this class, so code that sets it must apply the
     * unit-price versus total-price mode itself.
     */
    public void setAuctionPtype(Integer auctionPtype) {
        this.auctionPtype=auctionPtype;
    }

    public String getAuctionPriceType() {
        return this.auctionPriceType;
    }

    public void setAuctionPriceType(String auctionPriceType) {
        this.auctionPriceType=auctionPriceType;
    }

    public String getAuctionPriceName() {
        return auctionPriceName;
    }

    public void setAuctionPriceName(String auctionPriceName) {
        this.auctionPriceName=auctionPriceName;
    }

    public BigDecimal getAuctionPriceNum() {
        return this.auctionPriceNum;
    }

    public void setAuctionPriceNum(BigDecimal auctionPriceNum) {
        this.auctionPriceNum=auctionPriceNum;
    }

    public BigDecimal getAuctionPriceNow() {
        return this.auctionPriceNow;
    }

    /**
     * Setting the current bid does not move the previous value into auctionPriceOld; a caller that
     * tracks the last bid must call setAuctionPriceOld before overwriting it.
     */
    public void setAuctionPriceNow(BigDecimal auctionPriceNow) {
        this.auctionPriceNow=auctionPriceNow;
    }

    public BigDecimal getAuctionPriceAmount() {
        return this.auctionPriceAmount;
    }

    /**
     * The total amount is stored as supplied; it is not derived from auctionPriceNow,
     * auctionPriceNum or discountedPrice.
     */
    public void setAuctionPriceAmount(BigDecimal auctionPriceAmount) {
        this.auctionPriceAmount=auctionPriceAmount;
    }

    public BigDecimal getAuctionPriceOld() {
        return this.auctionPriceOld;
    }

    public void setAuctionPriceOld(BigDecimal auctionPriceOld) {
        this.auctionPriceOld=auctionPriceOld;
    }

    public String getAuctionPriceRemark() {
        return auctionPriceRemark;
    }

    public void setAuctionPriceRemark(String auctionPriceRemark) {
        this.auctionPriceRemark=auctionPriceRemark;
    }

    public String getGoodsReceiptPhone() {
        return this.goodsReceiptPhone;
    }

    public void setGoodsReceiptPhone(String goodsReceiptPhone) {
        this.goodsReceiptPhone=goodsReceiptPhone;
    }

    public String getGoodsReceiptArrdess() {
        return this.goodsReceiptArrdess;
    }

    public void setGoodsReceiptArrdess(String goodsReceiptArrdess) {
        this.goodsReceiptArrdess=goodsReceiptArrdess;
    }

    public String getGoodsReceiptMem() {
        return this.goodsReceiptMem;
    }

    public void setGoodsReceiptMem(String goodsReceiptMem) {
        this.goodsReceiptMem=goodsReceiptMem;
    }

    /**
     * Message flag as an Integer; null means not set, which is distinct from 0.
     */
    public Integer getAuctionEnrollMsg() {
        return auctionEnrollMsg;
    }

    public void setAuctionEnrollMsg(Integer auctionEnrollMsg){
        this.auctionEnrollMsg=auctionEnrollMsg;
    }

    public Integer getDataOpbillstate() {
        return dataOpbillstate;
    }

    /**
     * This quote state flag is independent of the subclass's dataState and auctionDataState
     * fields; setting one never changes the others.
     */
    public void setDataOpbillstate(Integer dataOpbillstate){
        this.dataOpbillstate=dataOpbillstate;
    }

    public String getMschannelCode() {
        return this.mschannelCode;
    }

    public void setMschannelCode(String mschannelCode) {
        this.mschannelCode=mschannelCode;
    }

    public String getMschannelName() {
        return this.mschannelName;
    }

    public void setMschannelName(String mschannelName) {
        this.mschannelName=mschannelName;
    }

    public String getTenantCode() {
        return this.tenantCode;
    }

    /**
     * The tenant code has no default; it stays null unless a caller sets it.
     */
    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public String getAppmanageIcode() {
        return this.appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public BigDecimal getDiscountedPrice() {
        return discountedPrice;
    }

    /**
     * The discount stands apart from the price fields; no amount in this class is reduced by it.
     */
    public void setDiscountedPrice(BigDecimal discountedPrice) {
        this.discountedPrice = discountedPrice;
    }

    /**
     * Returns the stored list itself, possibly null, not a copy.
     */
    public List<EqAuctionGoodsDomain> getEqAuctionGoodsDomainList() {
        return eqAuctionGoodsDomainList;
    }

    public void setEqAuctionGoodsDomainList(List<EqAuctionGoodsDomain> eqAuctionGoodsDomainList) {
        this.eqAuctionGoodsDomainList = eqAuctionGoodsDomainList;
    }
}
