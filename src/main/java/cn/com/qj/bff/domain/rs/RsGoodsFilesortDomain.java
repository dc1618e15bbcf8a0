/*
 * Serializable BaseDomain subclass that declares no fields of its own, only serialVersionUID.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class RsGoodsFilesortDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
