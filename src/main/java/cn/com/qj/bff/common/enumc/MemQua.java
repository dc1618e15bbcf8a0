package cn.com.qj.bff.common.enumc;

/** The qualities a member (userinfo) may hold, as found in UserSession.userinfoQuality. */
public enum MemQua {

	PLAT("plat", "平台"), MERCHANT("merchant", "商家"), DEALER("dealer", "经销商");

	private final String code;

	private final String name;

	MemQua(String code, String name) {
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
