package cn.com.qj.bff.domain.sg;

import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

// A settlement line of a shipment (the order's settlement carried over).
public class SgSendgoodsSettlDomain extends BaseDomain implements Serializable {

	private static final long serialVersionUID = 1L;
}
