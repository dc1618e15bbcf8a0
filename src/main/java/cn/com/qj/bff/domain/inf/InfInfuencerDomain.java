/*
 * Carries three text values for one record, a name, an ecode and a URL, each tagged with a
 * ColumnName label equal to its upper-case field name. Each setter stores the given reference with
 * no check, so null, empty or malformed values pass straight through, and each getter hands back
 * that same reference.
 */
package cn.com.qj.bff.domain.inf;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class InfInfuencerDomain extends BaseDomain implements Serializable {

    /**
     * Fixed at 1, so serialized instances stay readable across recompiles while the field set
     * stays compatible.
     */
    private static final long serialVersionUID = 1L;

    @ColumnName("INFUENCER_NAME")
    private String infuencerName;

    @ColumnName("INFUENCER_ECODE")
    private String infuencerEcode;

    /**
     * Kept as a plain String; nothing here checks that it parses as a URL.
     */
    @ColumnName("INFUENCER_URL")
    private String infuencerUrl;

    public String getInfuencerName() {
        return infuencerName;
    }

    public void setInfuencerName(String infuencerName) {
        this.infuencerName = infuencerName;
    }

    public String getInfuencerEcode() {
        return infuencerEcode;
    }

    public void setInfuencerEcode(String infuencerEcode) {
        this.infuencerEcode = infuencerEcode;
    }

    public String getInfuencerUrl() {
        return infuencerUrl;
    }

    public void setInfuencerUrl(String infuencerUrl) {
        this.infuencerUrl = infuencerUrl;
    }
}
