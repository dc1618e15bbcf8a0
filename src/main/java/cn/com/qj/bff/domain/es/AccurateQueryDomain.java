package cn.com.qj.bff.domain.es;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.List;

import java.io.Serializable;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class AccurateQueryDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;

	@ColumnName("accurateField")
	private String accurateField;

	public String getAccurateField() {
		return accurateField;
	}

	public void setAccurateField(String accurateField) {
		this.accurateField = accurateField;
	}

	@ColumnName("accurateFieldValues")
	private List<String> accurateFieldValues;

	public List<String> getAccurateFieldValues() {
		return accurateFieldValues;
	}

	public void setAccurateFieldValues(List<String> accurateFieldValues) {
		this.accurateFieldValues = accurateFieldValues;
	}
}
