package cn.com.qj.bff.domain.um;

import java.io.Serializable;

public class UmUserReDomainBean extends UmUserDomainBean implements Serializable {

    private static final long serialVersionUID = 1L;
}
