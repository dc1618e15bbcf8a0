/*
 * Adds to a department record a list of the same type, so departments can be nested to any depth.
 */
package cn.com.qj.bff.domain.org;

import java.io.Serializable;
import java.util.List;

public class OrgDepartReDomain extends OrgDepartDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Null until set. The setter keeps the given list itself, so later changes to that list show
     * through the getter.
     */
    private List<OrgDepartReDomain> chileOrgDepartReDomainList;

    public List<OrgDepartReDomain> getChileOrgDepartReDomainList() {
        return chileOrgDepartReDomainList;
    }

    public void setChileOrgDepartReDomainList(List<OrgDepartReDomain> chileOrgDepartReDomainList) {
        this.chileOrgDepartReDomainList = chileOrgDepartReDomainList;
    }
}
