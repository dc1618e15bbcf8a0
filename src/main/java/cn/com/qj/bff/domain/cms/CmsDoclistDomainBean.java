/*
 * Holds a document title and id on a BaseDomain subclass, labelled DOCLIST_TITLE and DOCLIST_ID
 * through ColumnName. CmsDoclistReDomainBean extends it without adding fields.
 */
package cn.com.qj.bff.domain.cms;

import com.yqbsoft.laser.service.esb.annotation.ColumnName;
import com.yqbsoft.laser.service.suppercore.supper.BaseDomain;

import java.io.Serializable;

public class CmsDoclistDomainBean extends BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    @ColumnName("DOCLIST_TITLE")
    private String doclistTitle;

    /**
     * Boxed, so an absent id stays null instead of reading 0.
     */
    @ColumnName("DOCLIST_ID")
    private Integer doclistId;

    public String getDoclistTitle() {
        return doclistTitle;
    }

    public void setDoclistTitle(String doclistTitle) {
        this.doclistTitle = doclistTitle;
    }

    public Integer getDoclistId() {
        return doclistId;
    }

    public void setDoclistId(Integer doclistId) {
        this.doclistId = doclistId;
    }
}
