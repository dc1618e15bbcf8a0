/*
 * Holds one attachment record for a quote: an auto-increment id, the attachment's code, the code
 * of the quote it belongs to, a tenant code and a state. Fields stay null until set, and the
 * accessors only read or store them.
 */
package cn.com.qj.bff.domain.eq;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class EqAuctionEnrollfileDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Labelled as the self-increment column. As an Integer it stays null until set.
     */
    @ColumnName("自增列")
    private Integer auctionEnrollfileId;

    @ColumnName("附件代码")
    private String auctionEnrollfileCode;

    /**
     * Labelled as the quote code. EqAuctionGoodsDomain has a field with the same name and label.
     */
    @ColumnName("报价代码")
    private String auctionEnrollCode;

    /**
     * The label reads tenant ID, but the field is a String named tenantCode, like the other types.
     */
    @ColumnName("租户ID")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    public Integer getAuctionEnrollfileId() {
        return auctionEnrollfileId;
    }

    public void setAuctionEnrollfileId(Integer auctionEnrollfileId) {
        this.auctionEnrollfileId = auctionEnrollfileId;
    }

    public String getAuctionEnrollfileCode() {
        return auctionEnrollfileCode;
    }

    public void setAuctionEnrollfileCode(String auctionEnrollfileCode) {
        this.auctionEnrollfileCode = auctionEnrollfileCode;
    }

    public String getAuctionEnrollCode() {
        return auctionEnrollCode;
    }

    public void setAuctionEnrollCode(String auctionEnrollCode) {
        this.auctionEnrollCode = auctionEnrollCode;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
