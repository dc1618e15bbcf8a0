/*
 * Subclass of GeGextempDomain that adds no fields or methods of its own.
 */
package cn.com.qj.bff.domain.ge;

import java.io.Serializable;

public class GeGextempReDomain extends GeGextempDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
