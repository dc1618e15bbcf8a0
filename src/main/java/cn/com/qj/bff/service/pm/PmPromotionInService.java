package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.PostParamMap;
import cn.com.qj.bff.common.send.SupperFacade;
import cn.com.qj.bff.core.bean.HtmlJsonReBean;
import org.springframework.stereotype.Repository;

@Repository
public class PmPromotionInService extends SupperFacade {
}
