package cn.com.qj.bff.domain.oc;

/** Who applies for a refund (refundUsertype): the buyer, the merchant or the platform. */
public enum RefundType {

	/**
	 * The codes are strings, not ordinals: PLAT is "1" and MEM is "2", so match on getCode()
	 * rather than on declaration order.
	 */
	USER("0", "用户"), PLAT("1", "平台"), MEM("2", "商家");

	private final String code;

	private final String name;

	RefundType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	public String getName() {
		return name;
	}
}
