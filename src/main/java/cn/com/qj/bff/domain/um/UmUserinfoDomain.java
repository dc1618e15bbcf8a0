package cn.com.qj.bff.domain.um;

import java.io.Serializable;

/** The platform's member (userinfo) record: the same thing as UmUserinfoDomainBean. */
public class UmUserinfoDomain extends UmUserinfoDomainBean implements Serializable {

    /**
     * Its own fixed UID. The class adds no fields to UmUserinfoDomainBean.
     */
    private static final long serialVersionUID = 1L;
}
