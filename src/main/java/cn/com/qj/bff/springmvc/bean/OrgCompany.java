/*
 * Serializable bean holding companyCode and companyOcode, each with a plain getter and setter that
 * stores the value unchecked.
 */
package cn.com.qj.bff.springmvc.bean;

import java.io.Serializable;

public class OrgCompany implements Serializable {

    private static final long serialVersionUID = 1L;

    private String companyCode;

    private String companyOcode;

    public String getCompanyCode() {
        return companyCode;
    }

    public void setCompanyCode(String companyCode) {
        this.companyCode = companyCode;
    }

    public String getCompanyOcode() {
        return companyOcode;
    }

    public void setCompanyOcode(String companyOcode) {
        this.companyOcode = companyOcode;
    }
}
