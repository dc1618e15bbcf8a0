/*
 * Adds no members to PmUserCouponDomain and inherits all of its fields and accessors as they are.
 */
package cn.com.qj.bff.domain.pm;

import java.io.Serializable;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

public class PmUserCouponReDomain extends PmUserCouponDomain implements Serializable {
    private static final long serialVersionUID = 1L;
}
