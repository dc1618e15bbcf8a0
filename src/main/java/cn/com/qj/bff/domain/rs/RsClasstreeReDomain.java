/*
 * Extends RsClasstreeDomain with a childList of the same type, so category nodes can nest into a
 * tree of any depth.
 */
package cn.com.qj.bff.domain.rs;

import java.io.Serializable;
import java.util.List;

public class RsClasstreeReDomain extends RsClasstreeDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private List<RsClasstreeReDomain> childList;

    public List<RsClasstreeReDomain> getChildList() {
        return childList;
    }

    public void setChildList(List<RsClasstreeReDomain> childList) {
        this.childList = childList;
    }
}
