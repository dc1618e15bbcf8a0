/*
 * Carries a single channelClearSeqno string on a BaseDomain subclass; its ColumnName label is the
 * same text as the field name.
 */
package cn.com.qj.bff.domain.cm;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmChannelClearReDomain extends BaseDomain implements Serializable {

	@ColumnName("channelClearSeqno")
	private String channelClearSeqno;

	public String getChannelClearSeqno() {
		return channelClearSeqno;
	}

	public void setChannelClearSeqno(String channelClearSeqno) {
		this.channelClearSeqno = channelClearSeqno;
	}
}
