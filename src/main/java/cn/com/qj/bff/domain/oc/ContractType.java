/*
 * Pairs each of six constants with a code from "00" to "05" and a Chinese label.
 */
package cn.com.qj.bff.domain.oc;

/** The kinds of order (contractType). */
public enum ContractType {

	CON("00", "普通订单"), ASSE("01", "拼单"), GROUP("02", "团购"), GIFT("03", "赠品"), GIFTEX("04", "兑换"), PROJECT("05", "项目");

	private final String code;

	private final String name;

	ContractType(String code, String name) {
		this.code = code;
		this.name = name;
	}

	public String getCode() {
		return code;
	}

	/**
	 * Returns the Chinese label, not Enum.name(), which gives the constant such as CON.
	 */
	public String getName() {
		return name;
	}
}
