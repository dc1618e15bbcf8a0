/*
 * Adds to the parent's userCode a state, a start date, an end date and an order number, each held
 * as a plain field.
 */
package cn.com.qj.bff.domain.um;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import java.util.Date;


public class UmUserattrReDomainBean extends UmUserattrDomainBean {

	@ColumnName("dataState")
	private Integer dataState;

	public Integer getDataState() {
		return dataState;
	}

	public void setDataState(Integer dataState) {
		this.dataState = dataState;
	}

	/**
	 * The setters store the Date objects as passed, so a caller that later changes its Date
	 * changes this bean's value too; nothing checks that userattrSdate comes before userattrEdate.
	 */
	@ColumnName("userattrSdate")
	private Date userattrSdate;

	public Date getUserattrSdate() {
		return userattrSdate;
	}

	public void setUserattrSdate(Date userattrSdate) {
		this.userattrSdate = userattrSdate;
	}

	@ColumnName("userattrEdate")
	private Date userattrEdate;

	public Date getUserattrEdate() {
		return userattrEdate;
	}

	public void setUserattrEdate(Date userattrEdate) {
		this.userattrEdate = userattrEdate;
	}

	@ColumnName("userattrOrder")
	private Integer userattrOrder;

	public Integer getUserattrOrder() {
		return userattrOrder;
	}

	public void setUserattrOrder(Integer userattrOrder) {
		this.userattrOrder = userattrOrder;
	}
}
