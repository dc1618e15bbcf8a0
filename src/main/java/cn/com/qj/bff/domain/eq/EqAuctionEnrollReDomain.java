/*
 * Extends the enrollment record with result and listing data: timestamps, memo and state, rank,
 * defect count, rate, quality amount, win count, delivery date, inquiry state and a list of
 * enrollment file records. Like the parent's, its accessors store and return values by reference
 * without checks, so it adds no behaviour beyond the extra fields.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

/**
 * Inherits every parent field and accessor; this class redeclares none of them.
 */
public class EqAuctionEnrollReDomain extends EqAuctionEnrollDomain implements Serializable {


    //创建时间
    @ColumnName("创建时间")
    private  Date  gmtCreate;

    //修改时间
    @ColumnName("修改时间")
    private  Date  gmtModified;

    //备注
    @ColumnName("备注")
    private String  memo;

    //状态
    @ColumnName("状态")
    private Integer  dataState;

    //排名
    @ColumnName("排名")
    private String rank;

    /*
    * 缺失数量
    * */
    @ColumnName("缺失数量")
    private Integer defectCount;
    /*
     *询价单状态
     * */
    @ColumnName("询价单状态")
    private Integer auctionDataState;

    /**
     * rate and qualityAmt are held as text rather than numbers, so any arithmetic needs parsing
     * first.
     */
    private String rate;

    private String qualityAmt;

    /**
     * winNum is a nullable Integer; unboxing it while unset throws NullPointerException.
     */
    private Integer winNum;

    private Date deliveryDate;

    public String getQualityAmt() {
        return qualityAmt;
    }

    public void setQualityAmt(String qualityAmt) {
        this.qualityAmt = qualityAmt;
    }

    public Integer getWinNum() {
        return winNum;
    }

    public void setWinNum(Integer winNum) {
        this.winNum = winNum;
    }

    public Date getDeliveryDate() {
        return deliveryDate;
    }

    public void setDeliveryDate(Date deliveryDate) {
        this.deliveryDate = deliveryDate;
    }

    /**
     * Rank is text, so sorting on it is lexicographic: "10" comes before "2" unless the values are
     * parsed into numbers first.
     */
    public String getRank() {
        return rank;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public Integer getDefectCount() {
        return defectCount;
    }

    public void setDefectCount(Integer defectCount) {
        this.defectCount = defectCount;
    }

    public String getRate() {
        return rate;
    }

    public void setRate(String rate) {
        this.rate = rate;
    }

    public Date getGmtCreate() {
        return gmtCreate;
    }

    public void setGmtCreate(Date gmtCreate) {
        this.gmtCreate = gmtCreate;
    }

    public Date getGmtModified() {
        return gmtModified;
    }

    public void setGmtModified(Date gmtModified) {
        this.gmtModified = gmtModified;
    }

    public String getMemo() {
        return memo;
    }

    public void setMemo(String memo) {
        this.memo = memo;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public List<EqAuctionEnrollfileDomain> getEqAuctionEnrollfileDomainList() {
        return eqAuctionEnrollfileDomainList;
    }

    public void setEqAuctionEnrollfileDomainList(List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList) {
        this.eqAuctionEnrollfileDomainList = eqAuctionEnrollfileDomainList;
    }

    /**
     * Declaring the field after its accessors has no effect in Java; the list is held and returned
     * by reference, not copied.
     */
    private List<EqAuctionEnrollfileDomain> eqAuctionEnrollfileDomainList;

    public Integer getAuctionDataState() {
        return auctionDataState;
    }

    public void setAuctionDataState(Integer auctionDataState) {
        this.auctionDataState = auctionDataState;
    }
}
