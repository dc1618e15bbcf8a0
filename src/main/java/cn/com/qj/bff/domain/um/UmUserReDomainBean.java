/*
 * Extends the member bean with the login user's own id, code, parent code and state, all held as
 * plain fields.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.io.Serializable;

public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * userId is the user's own id, separate from the inherited userinfoId of the member record.
     */
    @ColumnName("id")
    private Integer userId;

    @ColumnName("用户代码")
    private String userCode;

    @ColumnName("会员代码")
    private String userPcode;

    /**
     * dataState is the user's state and is separate from the inherited userinfoDataState; setting
     * one leaves the other unchanged.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public String getUserPcode() {
        return userPcode;
    }

    public void setUserPcode(String userPcode) {
        this.userPcode = userPcode;
    }

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
