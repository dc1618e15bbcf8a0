package cn.com.qj.bff.service.um;

import org.springframework.stereotype.Repository;

import cn.com.qj.bff.common.send.SupperFacade;

// The platform's member-channel service: the dealer controller holds it but calls nothing on it yet.
@Repository
public class UmUserinfoChannelService extends SupperFacade {
}
