/*
 * Extends UrUserruleDomain and adds a single dataState field.
 */
package cn.com.qj.bff.domain.ur;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;

public class UrUserruleReDomain extends UrUserruleDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The label gives the values: 0 for enabled and -1 for disabled. Null means no state was set.
     */
    @ColumnName("状态0启用-1停用")
    private Integer dataState;

    public Integer getDataState() {
        return dataState;
    }

    public void setDataState(Integer dataState) {
        this.dataState = dataState;
    }
}
