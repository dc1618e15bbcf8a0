/*
 * Inherits all channel fields and adds only a serial UID.
 */
package cn.com.qj.bff.domain.dis;

import java.io.Serializable;

public class DisChannelReDomain extends DisChannelDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
