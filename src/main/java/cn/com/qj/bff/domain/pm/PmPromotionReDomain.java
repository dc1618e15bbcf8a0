package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long woTotal;

    private Long notWoTotal;

    public Long getWoTotal() {
        return woTotal;
    }

    public void setWoTotal(Long woTotal) {
        this.woTotal = woTotal;
    }

    public Long getNotWoTotal() {
        return notWoTotal;
    }

    public void setNotWoTotal(Long notWoTotal) {
        this.notWoTotal = notWoTotal;
    }
}
