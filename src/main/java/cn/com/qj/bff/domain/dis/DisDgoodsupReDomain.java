/*
 * Subclass of DisDgoodsupDomain that adds no fields or methods of its own.
 */
package cn.com.qj.bff.domain.dis;

import java.io.Serializable;

public class DisDgoodsupReDomain extends DisDgoodsupDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
