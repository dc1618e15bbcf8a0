/* Stand-in for the platform library's esb BaseDomain: the plain serializable base of domain classes. */
package com.yqbsoft.laser.service.esb.core.transformer;

import java.io.Serializable;

public class BaseDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
