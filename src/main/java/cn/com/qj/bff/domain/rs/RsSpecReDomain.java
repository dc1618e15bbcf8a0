/*
 * Adds to RsSpecDomain a list of RsSpecOptionReDomain entries, so one object carries a
 * specification together with its options.
 */
package cn.com.qj.bff.domain.rs;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;

import java.io.Serializable;
import java.util.List;

public class RsSpecReDomain extends RsSpecDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The setter stores the given list reference and the getter returns it uncopied. The list is
     * null until set.
     */
    @ColumnName("SPEC_OPTION_LIST")
    private List<RsSpecOptionReDomain> specOptionList;

    public List<RsSpecOptionReDomain> getSpecOptionList() {
        return specOptionList;
    }

    public void setSpecOptionList(List<RsSpecOptionReDomain> specOptionList) {
        this.specOptionList = specOptionList;
    }
}
