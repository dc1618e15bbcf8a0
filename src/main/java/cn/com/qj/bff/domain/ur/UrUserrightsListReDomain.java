/*
 * Adds nothing to UrUserrightsListDomain except its own serialVersionUID.
 */
package cn.com.qj.bff.domain.ur;

import java.io.Serializable;

public class UrUserrightsListReDomain extends UrUserrightsListDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
