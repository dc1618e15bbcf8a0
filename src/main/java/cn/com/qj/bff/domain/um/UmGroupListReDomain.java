/*
 * Links one user, by userinfoCode, to one group given by both code and name, with a state and a
 * tenant, as bare fields with getters and setters.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class UmGroupListReDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Boxed Integer, so it is null until the row has an id.
     */
    @ColumnName("id")
    private Integer groupListId;

    /**
     * groupCode and groupName are set separately, and nothing keeps the name matching the code.
     */
    @ColumnName("分组代码")
    private String groupCode;

    @ColumnName("分组名称")
    private String groupName;

    /**
     * The user side of the link is the userinfo code, the same code that UmUserinfoDomainBean
     * holds as userinfoCode.
     */
    @ColumnName("用户代码")
    private String userinfoCode;

    /**
     * dataState is an Integer that may be null, and the meaning of its values is not fixed in this
     * class.
     */
    @ColumnName("状态")
    private Integer dataState;

    @ColumnName("租户代码")
    private String tenantCode;

    public Integer getGroupListId() {
        return groupListId;
    }

    public void setGroupListId(Integer groupListId) {
        this.groupListId = groupListId;
    }

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getUserinfoCode() {
        return userinfoCode;
    }

    public void setUserinfoCode(String userinfoCode) {
        this.userinfoCode = userinfoCode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }

    public String getTenantCode() {
        return tenantCode;
    }

    public void setTenantCode(String tenantCode) {
        this.tenantCode = tenantCode;
    }
}
