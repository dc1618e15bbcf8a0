package cn.com.qj.bff.domain.pm;

import java.io.Serializable;

public class PmPromotionReDomain extends PmPromotionDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
