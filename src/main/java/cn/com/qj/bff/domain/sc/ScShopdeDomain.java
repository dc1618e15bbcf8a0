/*
 * Carries a single shopdeName string, labelled SHOPDE_NAME, on top of what BaseDomain provides.
 * The getter and setter pass the value through unchanged, and it is null until set.
 */
package cn.com.qj.bff.domain.sc;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class ScShopdeDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("SHOPDE_NAME")
    private String shopdeName;

    public String getShopdeName() {
        return shopdeName;
    }

    public void setShopdeName(String shopdeName) {
        this.shopdeName = shopdeName;
    }
}
