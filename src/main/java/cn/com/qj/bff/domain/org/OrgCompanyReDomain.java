package cn.com.qj.bff.domain.org;

import java.io.Serializable;
import java.util.List;

public class OrgCompanyReDomain extends OrgCompanyDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<OrgDepartReDomain> departList;

    public List<OrgDepartReDomain> getDepartList() {
        return departList;
    }

    public void setDepartList(List<OrgDepartReDomain> departList) {
        this.departList = departList;
    }
}
