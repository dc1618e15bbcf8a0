package cn.com.qj.bff.domain.org;


public class OrgCompanyReDomain extends OrgCompanyDomain {
}
