/*
 * Subclass of MscMschannelDomain that only declares its serialVersionUID.
 */
package cn.com.qj.bff.domain.msc;

import java.io.Serializable;

public class MscMschannelReDomain extends MscMschannelDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
