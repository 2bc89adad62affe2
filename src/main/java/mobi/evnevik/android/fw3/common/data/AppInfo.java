/*
 * Holds one recommended app, fixed at construction except for the download flag, which
 * ItemActionHelper.perform sets to "1" when it queues the package.
 */
package mobi.evnevik.android.fw3.common.data;

/**
 * 一条推荐应用: 编号, 包名, 标题, 访问地址 (安装包或链接) 与下载标志.
 */
public class AppInfo {

	private final String id;
	private final String packageName;
	private final String title;
	private final String access;
	/**
	 * "1" once its package is being downloaded.
	 */
	private String downloadFlag = "0";

	/**
	 * An empty packageName marks a link ad: ItemActionHelper.perform then opens access in a viewer
	 * instead of downloading it.
	 */
	public AppInfo(String id, String packageName, String title, String access) {
		this.id = id;
		this.packageName = packageName;
		this.title = title;
		this.access = access;
	}

	public String getId() {
		return id;
	}

	public String getPackageName() {
		return packageName;
	}

	public String getTitle() {
		return title;
	}

	public String getAccess() {
		return access;
	}

	public String getDownloadFlag() {
		return downloadFlag;
	}

	public void setDownloadFlag(String downloadFlag) {
		this.downloadFlag = downloadFlag;
	}
}
