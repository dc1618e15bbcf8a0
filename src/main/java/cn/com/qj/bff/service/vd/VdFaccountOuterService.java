package cn.com.qj.bff.service.vd;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

// Users' outer fund accounts; the credit controllers hold it without calling it.
@Repository
public class VdFaccountOuterService extends SupperFacade {
}
