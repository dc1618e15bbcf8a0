/*
 * A plain holder that pairs a ResBean, which carries a URL path, with a PermissonList, which
 * carries a permission-list name. Nothing is validated or derived here. The nested classes are
 * static, so each can be built on its own.
 */
package cn.com.qj.bff.core.auth;

/** The resource a request reaches and the permission list it is checked against. */
public class AuthBean {

	private ResBean resBean;

	private PermissonList permissonList;

	public ResBean getResBean() {
		return resBean;
	}

	public void setResBean(ResBean resBean) {
		this.resBean = resBean;
	}

	public PermissonList getPermissonList() {
		return permissonList;
	}

	public void setPermissonList(PermissonList permissonList) {
		this.permissonList = permissonList;
	}

	public static class ResBean {

		/**
		 * Stored exactly as set, with no normalising of the path.
		 */
		private String urlPath;

		public String getUrlPath() {
			return urlPath;
		}

		public void setUrlPath(String urlPath) {
			this.urlPath = urlPath;
		}
	}

	public static class PermissonList {

		/**
		 * Stored exactly as set; no lookup of the list happens here.
		 */
		private String permissionListName;

		public String getPermissionListName() {
			return permissionListName;
		}

		public void setPermissionListName(String permissionListName) {
			this.permissionListName = permissionListName;
		}
	}
}
