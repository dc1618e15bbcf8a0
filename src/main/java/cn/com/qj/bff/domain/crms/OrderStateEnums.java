package cn.com.qj.bff.domain.crms;

/** Order (and delivery note) states as the refund checks read them. */
public enum OrderStateEnums {

	/**
	 * getCode() returns an Integer, so compare it with equals rather than ==.
	 */
	DELIVERED(3, "已发货");

	private final Integer code;

	private final String name;

	OrderStateEnums(Integer code, String name) {
		this.code = code;
		this.name = name;
	}

	public Integer getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
