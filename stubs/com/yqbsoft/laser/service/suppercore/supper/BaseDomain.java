/* Stand-in for the platform library's suppercore BaseDomain: the plain serializable base of domain classes. */
package com.yqbsoft.laser.service.suppercore.supper;

import java.io.Serializable;

public class BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
