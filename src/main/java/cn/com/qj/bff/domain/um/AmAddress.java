/*
 * Holds one address record: id, code, type, the receiving person and their phone, the detailed
 * address, the owning member code, tenant code and a state value. Every accessor reads or writes
 * its field directly, with no formatting or checks on the phone or address text.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class AmAddress extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer addressId;

    @ColumnName("地址代码")
    private String addressCode;

    @ColumnName("地址类型")
    private String addressType;

    @ColumnName("收货人")
    private String addressMember;

    @ColumnName("收货人电话")
    private String addressPhone;

    @ColumnName("详细地址")
    private String addressDetail;

    @ColumnName("会员代码")
    private String userCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * dataState and addressId are boxed Integers, so both stay null until they are set, and code
     * that unboxes them needs a null check first.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getAddressId() {
        return addressId;
    }

    public void setAddressId(Integer addressId) {
        this.addressId = addressId;
    }

    public String getAddressCode() {
        return addressCode;
    }

    public void setAddressCode(String addressCode) {
        this.addressCode = addressCode;
    }

    public String getAddressType() {
        return addressType;
    }

    public void setAddressType(String addressType) {
        this.addressType = addressType;
    }

    public String getAddressMember() {
        return addressMember;
    }

    public void setAddressMember(String addressMember) {
        this.addressMember = addressMember;
    }

    public String getAddressPhone() {
        return addressPhone;
    }

    public void setAddressPhone(String addressPhone) {
        this.addressPhone = addressPhone;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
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
