/*
 * Holds one freight cost template: its id, code and name, whether it is the default, the merchant
 * (商家) code and name, the channel and tenant codes, its state, and its detail rows as
 * WlFreightExpallDomain objects. The fields are plain values behind getters and setters. The
 * detail list is stored and returned by reference, so an edit made through either side shows in
 * both.
 */
package cn.com.qj.bff.domain.wl;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;
import java.util.List;

public class WlFreightExpDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer freightExpId;

    @ColumnName("物流费用模板代码")
    private String freightExpCode;

    @ColumnName("物流费用模板名称")
    private String freightExpName;

    /**
     * A primitive boolean, so a new template reads false until set and this value can never be
     * null, unlike dataState.
     */
    @ColumnName("是否默认")
    private boolean freightExpDefault;

    @ColumnName("商家代码")
    private String memberCode;

    @ColumnName("商家名称")
    private String memberName;

    @ColumnName("渠道代码")
    private String channelCode;

    @ColumnName("租户代码")
    private String tenantCode;

    @ColumnName("状态")
    private Integer dataState;

    /**
     * Each detail row carries its own freightExpCode, and nothing here checks that it matches this
     * template's code.
     */
    @ColumnName("物流费用明细")
    private List<WlFreightExpallDomain> freightExpallList;

    public Integer getFreightExpId() {
        return freightExpId;
    }

    public void setFreightExpId(Integer freightExpId) {
        this.freightExpId = freightExpId;
    }

    public String getFreightExpCode() {
        return freightExpCode;
    }

    public void setFreightExpCode(String freightExpCode) {
        this.freightExpCode = freightExpCode;
    }

    public String getFreightExpName() {
        return freightExpName;
    }

    public void setFreightExpName(String freightExpName) {
        this.freightExpName = freightExpName;
    }

    public boolean getFreightExpDefault() {
        return freightExpDefault;
    }

    public void setFreightExpDefault(boolean freightExpDefault) {
        this.freightExpDefault = freightExpDefault;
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

    public String getChannelCode() {
        return channelCode;
    }

    public void setChannelCode(String channelCode) {
        this.channelCode = channelCode;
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

    /**
     * Returns the stored list itself, not a copy, or null if no list was ever set.
     */
    public List<WlFreightExpallDomain> getFreightExpallList() {
        return freightExpallList;
    }

    public void setFreightExpallList(List<WlFreightExpallDomain> freightExpallList) {
        this.freightExpallList = freightExpallList;
    }
}
