/*
 * Describes one exact-match condition: the field to match, a list of values and a single value.
 * The two value holders are independent, so setting one leaves the other as it was.
 */
package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class AccurateQueryDomain extends BaseDomain implements Serializable {
	private static final long serialVersionUID = 1L;

    @ColumnName("ACCURATE_FIELD")
    private String accurateField;

    public String getAccurateField() {
        return accurateField;
    }

    public void setAccurateField(String accurateField) {
        this.accurateField = accurateField;
    }

    /**
     * The setter keeps the caller's list itself rather than a copy, so later changes to that list
     * show through here.
     */
    @ColumnName("ACCURATE_FIELD_VALUES")
    private List<String> accurateFieldValues;

    public List<String> getAccurateFieldValues() {
        return accurateFieldValues;
    }

    public void setAccurateFieldValues(List<String> accurateFieldValues) {
        this.accurateFieldValues = accurateFieldValues;
    }

    @ColumnName("ACCURATE_FIELD_VALUE")
    private String accurateFieldValue;

    public String getAccurateFieldValue() {
        return accurateFieldValue;
    }

    public void setAccurateFieldValue(String accurateFieldValue) {
        this.accurateFieldValue = accurateFieldValue;
    }
}
