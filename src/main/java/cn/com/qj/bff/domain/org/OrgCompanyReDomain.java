package cn.com.qj.bff.domain.org;

import java.io.Serializable;

public class OrgCompanyReDomain extends OrgCompanyDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
