/*
 * Adds nothing to the employee record beyond its own serialVersionUID.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;

public class OrgEmployeeReDomain extends OrgEmployeeDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
