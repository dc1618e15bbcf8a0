package cn.com.qj.bff.domain.oc;

/** The ways an order's money is settled (contractSettlBlance), with the settlement type each stands for. */
public enum ContractSettlType {

	/**
	 * Each code repeats its constant's name, so name() and getCode() agree for every constant. A
	 * new constant that breaks this would make the two lookups differ.
	 */
	PM("PM", "promotion"), COP("COP", "coupon"), INT("INT", "points"), UR("UR", "userrights"), CRP("CRP", "credit");

	private final String code;

	private final String type;

	ContractSettlType(String code, String type) {
		this.code = code;
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public String getType() {
		return type;
	}
}
