/*
 * Holds one delivery address of a member as plain fields, each with a getter and a setter: the
 * receiver and their phone, then province, city and district as code-and-name pairs, the detailed
 * address, whether it is the default, the owning member, the tenant and a state. Each ColumnName
 * annotation attaches a label to its field. The setters store values without checks, so any field
 * stays null until it is set.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

/**
 * Inherits from BaseDomain and adds no behaviour of its own; UmAddressReDomain extends it
 * unchanged and is the type that the member beans hold in their address lists.
 */
public class UmAddressDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Integer rather than int, so an address not yet stored can carry null here; unboxing that
     * null into an int throws NullPointerException.
     */
    @ColumnName("id")
    private Integer addressId;

    @ColumnName("地址代码")
    private String addressCode;

    @ColumnName("收货人")
    private String addressMember;

    @ColumnName("收货人电话")
    private String addressPhone;

    /**
     * Each region is kept twice, as a code and as a name, and nothing here keeps the two in step:
     * setting provinceCode leaves provinceName as it was, and the same holds for city and area.
     */
    @ColumnName("省代码")
    private String provinceCode;

    @ColumnName("省名称")
    private String provinceName;

    @ColumnName("市代码")
    private String cityCode;

    @ColumnName("市名称")
    private String cityName;

    @ColumnName("区代码")
    private String areaCode;

    @ColumnName("区名称")
    private String areaName;

    @ColumnName("详细地址")
    private String addressDetail;

    /**
     * A String flag, not a boolean: the label reads 1 for the default address and 0 otherwise, so
     * test it with "1".equals(...) rather than by identity or as a number.
     */
    @ColumnName("默认地址1是0否")
    private String addressDefault;

    /**
     * userCode and userName name the member who owns the address, which is separate from
     * addressMember, the person who receives the delivery.
     */
    @ColumnName("会员代码")
    private String userCode;

    @ColumnName("会员名称")
    private String userName;

    @ColumnName("租户代码")
    private String tenantCode;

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

    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityCode() {
        return cityCode;
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaName() {
        return areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAddressDetail() {
        return addressDetail;
    }

    public void setAddressDetail(String addressDetail) {
        this.addressDetail = addressDetail;
    }

    public String getAddressDefault() {
        return addressDefault;
    }

    public void setAddressDefault(String addressDefault) {
        this.addressDefault = addressDefault;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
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
