/*
 * Holds one contlistOpcode string on a BaseDomain subclass, labelled CONTLIST_OPCODE through
 * ColumnName. CmsContlistReDomain extends it without adding fields.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsContlistDomain extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("CONTLIST_OPCODE")
    private String contlistOpcode;

    public String getContlistOpcode() {
        return contlistOpcode;
    }

    public void setContlistOpcode(String contlistOpcode) {
        this.contlistOpcode = contlistOpcode;
    }
}
