/*
 * Registers a Spring repository bean on SupperFacade that adds no methods.
 */
package cn.com.qj.bff.service.pm;

import cn.com.qj.bff.common.send.SupperFacade;

import org.springframework.stereotype.Repository;

@Repository
public class PmPromotionInService extends SupperFacade {

}
