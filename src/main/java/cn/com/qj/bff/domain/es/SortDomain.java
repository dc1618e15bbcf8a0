/*
 * Names one sort field and an order, both as plain Strings. Nothing here limits the order to
 * particular values.
 */
package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class SortDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("SORT_FIELD")
    private String sortField;

    /**
     * Labelled ORDER. The value is stored as given, in any case or spelling.
     */
    @ColumnName("ORDER")
    private String order;

    public String getSortField() {
        return sortField;
    }

    public void setSortField(String sortField) {
        this.sortField = sortField;
    }

    public String getOrder() {
        return order;
    }

    public void setOrder(String order) {
        this.order = order;
    }
}
