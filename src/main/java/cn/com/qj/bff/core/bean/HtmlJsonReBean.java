package cn.com.qj.bff.core.bean;

/** The answer of a call: success, or an error with its code and message; dataObj carries the data. */
public class HtmlJsonReBean {

	public static final String ERRORCODE = "error";

	public static final String SUCCESS = "success";

	/**
	 * A bean built with no arguments is a success: success is true and sysRecode is SUCCESS.
	 */
	private boolean success = true;

	private String sysRecode = SUCCESS;

	private String errorCode;

	private String msg;

	private Object dataObj;

	public HtmlJsonReBean() {
	}

	public HtmlJsonReBean(boolean success) {
		this.success = success;
		this.sysRecode = success ? SUCCESS : ERRORCODE;
	}

	/** An error when given ERRORCODE, else a success carrying dataObj. */
	public HtmlJsonReBean(Object dataObj) {
		// Only a string equal to "error" counts here. A null dataObj gives a success with no data.
		if (ERRORCODE.equals(dataObj)) {
			setErrorCode(ERRORCODE);
		} else {
			this.dataObj = dataObj;
		}
	}

	/** A success when code is SUCCESS, else an error with that code. */
	public HtmlJsonReBean(String code, String msg) {
		this(code, msg, null);
	}

	public HtmlJsonReBean(String code, String msg, Object dataObj) {
		// A null code is not SUCCESS, so it produces an error whose errorCode is null.
		if (!SUCCESS.equals(code)) {
			setErrorCode(code);
		}
		this.msg = msg;
		this.dataObj = dataObj;
	}

	public boolean isSuccess() {
		return success;
	}

	public void setSuccess(boolean success) {
		this.success = success;
	}

	public String getSysRecode() {
		return sysRecode;
	}

	public void setSysRecode(String sysRecode) {
		this.sysRecode = sysRecode;
	}

	public String getErrorCode() {
		return errorCode;
	}

	/**
	 * This always forces the error state, even when errorCode is null.
	 */
	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
		this.success = false;
		this.sysRecode = ERRORCODE;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public Object getDataObj() {
		return dataObj;
	}

	public void setDataObj(Object dataObj) {
		this.dataObj = dataObj;
	}
}
