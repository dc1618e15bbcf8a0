/*
 * Subclass of LogLogDomainBean with no fields of its own beyond serialVersionUID.
 */
package cn.com.qj.bff.domain.log;

import java.io.Serializable;

public class LogLogReDomainBean extends LogLogDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
