/*
 * Carries one promotion's settings as a bean of wrapper-typed fields, each read and written by its
 * own getter and setter with no checks, conversions or defaults, so null and any number pass
 * straight through. Most fields carry a ColumnName label that records what the value means and,
 * for many Integer fields, which codes are expected. Besides the flat fields it holds a PmBean
 * reference and a list of PmPromotionRangelistDomain entries, both stored by reference. It extends
 * BaseDomain and is Serializable, so when an instance is serialized every non-null field, the
 * nested bean and list included, must itself be serializable.
 */
package cn.com.qj.bff.domain.pm;

import cn.com.qj.bff.controller.promotion.PmBean;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.List;

/**
 * Nothing here enforces the coded ranges written in the labels: a setter accepts discType 42 or a
 * negative priority just as readily as a listed code, so any validation has to happen in the
 * callers.
 */
public class PmPromotionInDomain extends BaseDomain implements Serializable {
	
	/**
	 * Package-private and unannotated, unlike the labelled fields, so code in the same package can
	 * read or replace it without going through the accessors.
	 */
	PmBean pmBean;
	/**
	 * Shares its label with couponBatch further down, but the two are separate fields with
	 * separate accessors, so setting one leaves the other unchanged.
	 */
	@ColumnName("优惠券批次")
	private String couponBatchCode;
	
	/**
	 * Fields serialize by name, so with the fixed serialVersionUID a stream written before a field
	 * existed leaves that field null when read back.
	 */
	@ColumnName("资源类别")
	private String goodsClass;
	
	/**
	 * Fixed serial version; changing it makes previously serialized instances fail to deserialize
	 * with an InvalidClassException.
	 */
	private static final long serialVersionUID = 5541792948578017879L;
	@ColumnName("主键")
    private Integer promotionInId;
	@ColumnName("代码")
    private String promotionInCode;
	/**
	 * A String, not an Integer, although its label gives the codes 0 and 1, so callers compare
	 * text such as "0" rather than a number.
	 */
	@ColumnName("0活动1卷")
    private String promotionInType;
	@ColumnName("父营销编号")
    private String promotionPcode;
	/**
	 * Also a String holding the codes 0 and 1 per its label, unlike promotionState below, which
	 * keeps its codes in an Integer.
	 */
	@ColumnName("0主1子")
    private String promotionType;
	/**
	 * Integer state with the codes 0, 1 and 2 in its label; null means no state has been set, and
	 * unboxing that null into an int in a caller throws NullPointerException.
	 */
	@ColumnName("0未完成1完成2失败")
    private Integer promotionState;
	@ColumnName("激活人头像")
    private String promotionActurl;
	/**
	 * The label gives this as a number of minutes, so 30 stands for half an hour; it is a duration
	 * count, not a point in time like the Date fields.
	 */
	@ColumnName("支付时间（分）")
    private Integer promotionPaytime;
	/**
	 * A count per its label; like the other Integer counts here it has no lower bound, so a
	 * negative value is stored exactly as given.
	 */
	@ColumnName("支付后核销数量")
    private Integer couponOnceNump;
	@ColumnName("实际开团CODE")
    private String promotionActcode;
	@ColumnName("实际开团名称")
    private String promotionActname;
	@ColumnName("营销基本编号")
    private String pbCode;
	@ColumnName("营销名称")
    private String pbName;
	@ColumnName("营销编号")
    private String promotionCode;
	@ColumnName("营销活动名字")
    private String promotionName;
	@ColumnName("优惠券批次")
    private String couponBatch;
	@ColumnName("开始时间")
    private Date promotionBegintime;
	@ColumnName("结束时间")
    private Date promotionEndtime;
	@ColumnName("领取开始时间")
    private Date receiveStart;
	@ColumnName("领取结束时间")
    private Date receiveEnd;
	/**
	 * Integer code whose label lists nine kinds numbered 0 to 8; the amount and interval fields
	 * below are independent values, and nothing in this class ties them to the chosen code.
	 */
	@ColumnName("优惠类型(一口价-0折扣-1返现-2减现-3包邮-4赠品-5积分-6随机返现-7优惠券-8)")
    private Integer discType;
	@ColumnName("优惠说明")
    private String discName;
	/**
	 * BigDecimal keeps exact decimal amounts, so a value such as 0.1 is held without the rounding
	 * a double would introduce.
	 */
	@ColumnName("优惠数目")
    private BigDecimal discAmount;
	/**
	 * discStart and discEnd are set separately and nothing checks their order, so a range of 100
	 * to 50 is accepted as given.
	 */
	@ColumnName("优惠开始区间")
    private BigDecimal discStart;
	@ColumnName("优惠结束区间")
    private BigDecimal discEnd;
	/**
	 * Per the label, 0 means no limit on participation, so a caller treating this as a cap must
	 * handle 0 specially rather than as zero allowed attempts.
	 */
	@ColumnName("参与次数(0不限次数)")
    private Integer promotionFrequency;
	@ColumnName("是否抹零")
    private Integer promotionMoling;
	@ColumnName("优惠券单次总张数")
    private Integer couponOnceNums;
	@ColumnName("优惠券单次发放张数")
    private Integer couponOnceNumd;
	@ColumnName("每个人数（团购）")
    private Integer couponOnceNumso;
	@ColumnName("每个已经使用人数")
    private Integer couponOnceNumsod;
	/**
	 * Another duration in minutes per its label, kept as an Integer count like promotionPaytime.
	 */
	@ColumnName("单个时效性（分）")
    private Integer couponOnceOdate;
	@ColumnName("营销页面URL")
    private String promotionUrl;
	/**
	 * This flag and the two like it below use 0 for all and 1 for specified; the labelled
	 * merchant, channel and terminal code collections sit in separate String fields that are set
	 * on their own.
	 */
	@ColumnName("指定商家0全部1指定")
    private Integer promotionMem;
	@ColumnName("APPCODE")
    private String appmanageIcode;
	@ColumnName("指定渠道0全部1指定")
    private Integer promotionDis;
	@ColumnName("指定终端（产品）0全部1指定")
    private Integer promotionTer;
	@ColumnName("卖家名称")
    private String memberName;
	@ColumnName("卖家CODE")
    private String memberCode;
	@ColumnName("租户CODE")
    private String tenantCode;
	/**
	 * Codes 0 and 1 per the label; any other number is stored without complaint.
	 */
	@ColumnName("激活方式(系统0会员1)")
    private Integer activationMode;
	/**
	 * Codes 0 to 5 per the label; rangeCode is a separate field, and nothing here keeps the two
	 * consistent.
	 */
	@ColumnName("营销范围类型(全场0指定店铺1指定类型2指定品牌3指定分类4指定商品sku5)")
    private Integer rangeType;
	/**
	 * Codes 0 to 4 per the label; the targetCode label says it holds the code matching whichever
	 * object type is chosen here.
	 */
	@ColumnName("营销对象(所有0会员等级1会员组2会员标签3会员4)")
    private Integer targetType;
	@ColumnName("优先级")
    private Integer priority;
	/**
	 * This field and the two yes/no fields after it use 0 for not allowed and 1 for allowed, per
	 * their labels.
	 */
	@ColumnName("是否可叠加使用(不可以-0可以-1)")
    private Integer sharetype;
	@ColumnName("退款类型(不可以-0可以-1)")
    private Integer refundtype;
	@ColumnName("退货类型(不可以-0可以-1)")
    private Integer returngoodstype;
	/**
	 * Codes 0 to 5 per the label, each naming a different way of issuing.
	 */
	@ColumnName("发送方式(会员领取-0订单返现-1推荐返利-2订单自动算-3活动自动发-4会员互赠-5)")
    private Integer sendtype;
	@ColumnName("指定终端代码")
    private String promotionTerstr;
	@ColumnName("指定范围编号")
    private String rangeCode;
	@ColumnName("渠道集合")
    private String channelCode;
	@ColumnName("商家集合")
    private String ppmemMemcode;
	@ColumnName("营销对象code(根据对象编号来获取是会员组标签会员的code)")
    private String targetCode;
	@ColumnName("三方代码")
    private String promotionOcode;
	@ColumnName("三方状态")
    private String promotionOstate;
	@ColumnName("渠道代码")
    private String channelDiscode;
	@ColumnName("渠道名称")
    private String channelName;
	@ColumnName("门店CODE")
    private String memberCcode;
	@ColumnName("门店名称")
    private String memberCname;
	@ColumnName("老营销编号")
    private String promotionOldcode;
	@ColumnName("下级业务状态")
    private Integer dataOpnextbillstate;
	/**
	 * Codes 0, 1 and 2 per the label; the accessors are getPromotionOrgin and setPromotionOrgin,
	 * and any mapping by name must use that exact spelling.
	 */
	@ColumnName("0自己发布1.渠道推送2.中间数据")
    private Integer promotionOrgin;
	/**
	 * Codes 0 and 1 per the label, choosing between a head count and a deadline.
	 */
	@ColumnName("成团条件0达到人数1时间到")
    private Integer promotionOkconf;
	/**
	 * The show window in this Date and the next is held apart from the begin, end and receive
	 * windows above, and nothing orders any of them against each other.
	 */
	@ColumnName("显示开始时间")
    private Date promotionShowstime;
	@ColumnName("显示结束时间")
    private Date promotionShowetime;
	@ColumnName("必选商品选择种类")
    private Integer couponOnceCnums;
	
	
	/**
	 * Returns the stored reference itself, so changes made through the returned bean show up in
	 * this object.
	 */
	public PmBean getPmBean() {
		return pmBean;
	}

	public void setPmBean(PmBean pmBean) {
		this.pmBean = pmBean;
	}

	/**
	 * Returns couponBatchCode, not couponBatch; the two are read and written apart.
	 */
	public String getCouponBatchCode() {
		return couponBatchCode;
	}

	public void setCouponBatchCode(String couponBatchCode) {
		this.couponBatchCode = couponBatchCode;
	}

	 /**
	  * Package-private with no label, and null until a list is set.
	  */
	 List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList;
	 
	/**
	 * Unlabelled Integer that stays null until setAvailabledate is called.
	 */
	private Integer availabledate;
	
	/**
	 * Declared after the first accessors but handled the same way as the other labelled fields.
	 */
	@ColumnName("项目代码")
	private String promotionNcode;

	public Integer getPromotionInId() {
        return promotionInId;
    }

    public void setPromotionInId(Integer promotionInId) {
        this.promotionInId = promotionInId;
    }

    public String getPromotionInCode() {
        return promotionInCode;
    }

    public void setPromotionInCode(String promotionInCode) {
        this.promotionInCode = promotionInCode;
    }

    public String getPromotionInType() {
        return promotionInType;
    }

    public void setPromotionInType(String promotionInType) {
        this.promotionInType = promotionInType;
    }

    public String getPromotionPcode() {
        return promotionPcode;
    }

    public void setPromotionPcode(String promotionPcode) {
        this.promotionPcode = promotionPcode;
    }

    public String getPromotionType() {
        return promotionType;
    }

    public void setPromotionType(String promotionType) {
        this.promotionType = promotionType;
    }

    /**
     * Returns the Integer object, possibly null; compare with equals after a null check, since ==
     * on Integer compares references, and Integer.valueOf(200) == Integer.valueOf(200) can be
     * false outside the small cached range.
     */
    public Integer getPromotionState() {
        return promotionState;
    }

    public void setPromotionState(Integer promotionState) {
        this.promotionState = promotionState;
    }

    public String getPromotionActurl() {
        return promotionActurl;
    }

    public void setPromotionActurl(String promotionActurl) {
        this.promotionActurl = promotionActurl;
    }

    public Integer getPromotionPaytime() {
        return promotionPaytime;
    }

    public void setPromotionPaytime(Integer promotionPaytime) {
        this.promotionPaytime = promotionPaytime;
    }

    public Integer getCouponOnceNump() {
        return couponOnceNump;
    }

    public void setCouponOnceNump(Integer couponOnceNump) {
        this.couponOnceNump = couponOnceNump;
    }

    public String getPromotionActcode() {
        return promotionActcode;
    }

    public void setPromotionActcode(String promotionActcode) {
        this.promotionActcode = promotionActcode;
    }

    public String getPromotionActname() {
        return promotionActname;
    }

    public void setPromotionActname(String promotionActname) {
        this.promotionActname = promotionActname;
    }

    public String getPbCode() {
        return pbCode;
    }

    public void setPbCode(String pbCode) {
        this.pbCode = pbCode;
    }

    public String getPbName() {
        return pbName;
    }

    public void setPbName(String pbName) {
        this.pbName = pbName;
    }

    public String getPromotionCode() {
        return promotionCode;
    }

    public void setPromotionCode(String promotionCode) {
        this.promotionCode = promotionCode;
    }

    public String getPromotionName() {
        return promotionName;
    }

    public void setPromotionName(String promotionName) {
        this.promotionName = promotionName;
    }

    public String getCouponBatch() {
        return couponBatch;
    }

    public void setCouponBatch(String couponBatch) {
        this.couponBatch = couponBatch;
    }

    /**
     * Returns the stored Date itself; as java.util.Date is mutable, a caller invoking setTime on
     * it alters this promotion's begin time too, and the same holds for every Date getter here.
     */
    public Date getPromotionBegintime() {
        return promotionBegintime;
    }

    public void setPromotionBegintime(Date promotionBegintime) {
        this.promotionBegintime = promotionBegintime;
    }

    public Date getPromotionEndtime() {
        return promotionEndtime;
    }

    public void setPromotionEndtime(Date promotionEndtime) {
        this.promotionEndtime = promotionEndtime;
    }

    public Date getReceiveStart() {
        return receiveStart;
    }

    public void setReceiveStart(Date receiveStart) {
        this.receiveStart = receiveStart;
    }

    public Date getReceiveEnd() {
        return receiveEnd;
    }

    public void setReceiveEnd(Date receiveEnd) {
        this.receiveEnd = receiveEnd;
    }

    public Integer getDiscType() {
        return discType;
    }

    public void setDiscType(Integer discType) {
        this.discType = discType;
    }

    public String getDiscName() {
        return discName;
    }

    public void setDiscName(String discName) {
        this.discName = discName;
    }

    /**
     * BigDecimal is immutable, so callers cannot alter this object's amount through the returned
     * value; compare amounts with compareTo, since equals treats 1.0 and 1.00 as different.
     */
    public BigDecimal getDiscAmount() {
        return discAmount;
    }

    public void setDiscAmount(BigDecimal discAmount) {
        this.discAmount = discAmount;
    }

    public BigDecimal getDiscStart() {
        return discStart;
    }

    public void setDiscStart(BigDecimal discStart) {
        this.discStart = discStart;
    }

    public BigDecimal getDiscEnd() {
        return discEnd;
    }

    public void setDiscEnd(BigDecimal discEnd) {
        this.discEnd = discEnd;
    }

    /**
     * A null here is distinct from 0: 0 is the labelled no-limit value, while null means the field
     * was never set.
     */
    public Integer getPromotionFrequency() {
        return promotionFrequency;
    }

    public void setPromotionFrequency(Integer promotionFrequency) {
        this.promotionFrequency = promotionFrequency;
    }

    public Integer getPromotionMoling() {
        return promotionMoling;
    }

    public void setPromotionMoling(Integer promotionMoling) {
        this.promotionMoling = promotionMoling;
    }

    public Integer getCouponOnceNums() {
        return couponOnceNums;
    }

    public void setCouponOnceNums(Integer couponOnceNums) {
        this.couponOnceNums = couponOnceNums;
    }

    public Integer getCouponOnceNumd() {
        return couponOnceNumd;
    }

    public void setCouponOnceNumd(Integer couponOnceNumd) {
        this.couponOnceNumd = couponOnceNumd;
    }

    public Integer getCouponOnceNumso() {
        return couponOnceNumso;
    }

    public void setCouponOnceNumso(Integer couponOnceNumso) {
        this.couponOnceNumso = couponOnceNumso;
    }

    public Integer getCouponOnceNumsod() {
        return couponOnceNumsod;
    }

    public void setCouponOnceNumsod(Integer couponOnceNumsod) {
        this.couponOnceNumsod = couponOnceNumsod;
    }

    public Integer getCouponOnceOdate() {
        return couponOnceOdate;
    }

    public void setCouponOnceOdate(Integer couponOnceOdate) {
        this.couponOnceOdate = couponOnceOdate;
    }

    public String getPromotionUrl() {
        return promotionUrl;
    }

    public void setPromotionUrl(String promotionUrl) {
        this.promotionUrl = promotionUrl;
    }

    public Integer getPromotionMem() {
        return promotionMem;
    }

    public void setPromotionMem(Integer promotionMem) {
        this.promotionMem = promotionMem;
    }

    public String getAppmanageIcode() {
        return appmanageIcode;
    }

    public void setAppmanageIcode(String appmanageIcode) {
        this.appmanageIcode = appmanageIcode;
    }

    public Integer getPromotionDis() {
        return promotionDis;
    }

    public void setPromotionDis(Integer promotionDis) {
        this.promotionDis = promotionDis;
    }

    public Integer getPromotionTer() {
        return promotionTer;
    }

    public void setPromotionTer(Integer promotionTer) {
        this.promotionTer = promotionTer;
    }

    public String getMemberName() {
        return memberName;
    }

    public void setMemberName(String memberName) {
        this.memberName = memberName;
    }

    public String getMemberCode() {
        return memberCode;
    }

    public void setMemberCode(String memberCode) {
        this.memberCode = memberCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getActivationMode() {
        return activationMode;
    }

    public void setActivationMode(Integer activationMode) {
        this.activationMode = activationMode;
    }

    public Integer getRangeType() {
        return rangeType;
    }

    public void setRangeType(Integer rangeType) {
        this.rangeType = rangeType;
    }

    public Integer getTargetType() {
        return targetType;
    }

    public void setTargetType(Integer targetType) {
        this.targetType = targetType;
    }

    public Integer getPriority() {
        return priority;
    }

    public void setPriority(Integer priority) {
        this.priority = priority;
    }

    public Integer getSharetype() {
        return sharetype;
    }

    public void setSharetype(Integer sharetype) {
        this.sharetype = sharetype;
    }

    public Integer getRefundtype() {
        return refundtype;
    }

    public void setRefundtype(Integer refundtype) {
        this.refundtype = refundtype;
    }

    public Integer getReturngoodstype() {
        return returngoodstype;
    }

    public void setReturngoodstype(Integer returngoodstype) {
        this.returngoodstype = returngoodstype;
    }

    public Integer getSendtype() {
        return sendtype;
    }

    public void setSendtype(Integer sendtype) {
        this.sendtype = sendtype;
    }

    public String getPromotionTerstr() {
        return promotionTerstr;
    }

    public void setPromotionTerstr(String promotionTerstr) {
        this.promotionTerstr = promotionTerstr;
    }

    public String getRangeCode() {
        return rangeCode;
    }

    public void setRangeCode(String rangeCode) {
        this.rangeCode = rangeCode;
    }

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
    }

    public String getPpmemMemcode() {
        return ppmemMemcode;
    }

    public void setPpmemMemcode(String ppmemMemcode) {
        this.ppmemMemcode = ppmemMemcode;
    }

    public String getTargetCode() {
        return targetCode;
    }

    public void setTargetCode(String targetCode) {
        this.targetCode = targetCode;
    }

    public String getPromotionOcode() {
        return promotionOcode;
    }

    public void setPromotionOcode(String promotionOcode) {
        this.promotionOcode = promotionOcode;
    }

    public String getPromotionOstate() {
        return promotionOstate;
    }

    public void setPromotionOstate(String promotionOstate) {
        this.promotionOstate = promotionOstate;
    }

    public String getChannelDiscode() {
        return channelDiscode;
    }

    public void setChannelDiscode(String channelDiscode) {
        this.channelDiscode = channelDiscode;
    }

	public String getMemberCname() {
		return memberCname;
	}

	public void setMemberCname(String memberCname) {
		this.memberCname = memberCname;
	}

	public String getChannelName() {
		return channelName;
	}

	public void setChannelName(String channelName) {
		this.channelName = channelName;
	}

	public String getMemberCcode() {
		return memberCcode;
	}

	public void setMemberCcode(String memberCcode) {
		this.memberCcode = memberCcode;
	}

	public String getPromotionOldcode() {
		return promotionOldcode;
	}

	public void setPromotionOldcode(String promotionOldcode) {
		this.promotionOldcode = promotionOldcode;
	}

	public Integer getDataOpnextbillstate() {
		return dataOpnextbillstate;
	}

	public void setDataOpnextbillstate(Integer dataOpnextbillstate) {
		this.dataOpnextbillstate = dataOpnextbillstate;
	}

	public Integer getPromotionOrgin() {
		return promotionOrgin;
	}

	public void setPromotionOrgin(Integer promotionOrgin) {
		this.promotionOrgin = promotionOrgin;
	}

	/**
	 * Returns the same list instance that was set, or null if none was, never an empty default;
	 * adding to the returned list changes this object.
	 */
	public List<PmPromotionRangelistDomain> getPmPromotionRangelistDomainList() {
		return pmPromotionRangelistDomainList;
	}

	/**
	 * Stores the caller's list as is, so later edits the caller makes to that list are visible
	 * here.
	 */
	public void setPmPromotionRangelistDomainList(List<PmPromotionRangelistDomain> pmPromotionRangelistDomainList) {
		this.pmPromotionRangelistDomainList = pmPromotionRangelistDomainList;
	}

	public Integer getPromotionOkconf() {
		return promotionOkconf;
	}

	public void setPromotionOkconf(Integer promotionOkconf) {
		this.promotionOkconf = promotionOkconf;
	}

	public Date getPromotionShowstime() {
		return promotionShowstime;
	}

	public void setPromotionShowstime(Date promotionShowstime) {
		this.promotionShowstime = promotionShowstime;
	}

	public Date getPromotionShowetime() {
		return promotionShowetime;
	}

	public void setPromotionShowetime(Date promotionShowetime) {
		this.promotionShowetime = promotionShowetime;
	}

	public Integer getCouponOnceCnums() {
		return couponOnceCnums;
	}

	public void setCouponOnceCnums(Integer couponOnceCnums) {
		this.couponOnceCnums = couponOnceCnums;
	}

	public String getGoodsClass() {
		return goodsClass;
	}

	public void setGoodsClass(String goodsClass) {
		this.goodsClass = goodsClass;
	}

	/**
	 * Null until set; no default value is supplied.
	 */
	public Integer getAvailabledate() {
		return availabledate;
	}

	public void setAvailabledate(Integer availabledate) {
		this.availabledate = availabledate;
	}

	public String getPromotionNcode() {
		return promotionNcode;
	}

	/**
	 * Like every other setter, stores whatever it is given, null included, without checking it.
	 */
	public void setPromotionNcode(String promotionNcode) {
		this.promotionNcode = promotionNcode;
	}

}
