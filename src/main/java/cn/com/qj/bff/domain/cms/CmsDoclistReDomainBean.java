/*
 * Adds nothing to CmsDoclistDomainBean except its own serialVersionUID of 1.
 */
package cn.com.qj.bff.domain.cms;

import java.io.Serializable;

public class CmsDoclistReDomainBean extends CmsDoclistDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
