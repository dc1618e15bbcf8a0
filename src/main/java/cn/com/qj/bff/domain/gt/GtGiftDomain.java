/*
 * Describes one gift pack: id, code, name, category code, tenant code and state. Fields stay null
 * until set, and the accessors only read or store them.
 */
package cn.com.qj.bff.domain.gt;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;
import java.io.Serializable;

public class GtGiftDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("id")
    private Integer giftId;

    @ColumnName("礼包代码")
    private String giftCode;

    @ColumnName("礼包名称")
    private String giftName;

    /**
     * Named after a class tree but labelled as the gift pack category code. It is a plain String,
     * so nothing here checks that the category exists.
     */
    @ColumnName("礼包分类代码")
    private String classtreeCode;

    @ColumnName("租户代码")
    private String tenantCode;

    /**
     * The state is an Integer whose allowed values are not defined in this class, and null is
     * possible.
     */
    @ColumnName("状态")
    private Integer dataState;

    public Integer getGiftId() {
        return giftId;
    }

    public void setGiftId(Integer giftId) {
        this.giftId = giftId;
    }

    public String getGiftCode() {
        return giftCode;
    }

    public void setGiftCode(String giftCode) {
        this.giftCode = giftCode;
    }

    public String getGiftName() {
        return giftName;
    }

    public void setGiftName(String giftName) {
        this.giftName = giftName;
    }

    public String getClasstreeCode() {
        return classtreeCode;
    }

    public void setClasstreeCode(String classtreeCode) {
        this.classtreeCode = classtreeCode;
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
