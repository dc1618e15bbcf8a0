/*
 * Gives every controller subclass a ready logger named after its runtime class.
 */
package cn.com.qj.bff.core.supcontroller;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/** Base of the controllers. */
public abstract class SupController {

	protected final Logger logger = LoggerFactory.getLogger(getClass());
}
