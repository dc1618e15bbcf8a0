/*
 * Subclass of FmUpUserFileDomain that adds no fields or methods of its own.
 */
package cn.com.qj.bff.domain.fm;

import java.io.Serializable;

public class FmUpUserFileReDomain extends FmUpUserFileDomain implements Serializable {

    private static final long serialVersionUID = 1L;
}
