package cn.com.qj.bff.domain.oc;

/** Who applies for a refund (refundUsertype): the buyer, the merchant or the platform. */
public enum RefundType {

	USER("0", "买家"), MEM("1", "商家"), PLAT("2", "平台");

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
