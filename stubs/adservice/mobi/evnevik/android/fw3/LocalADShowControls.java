/*
 * Stand-in for the TCU ad service (not the real service): the controls that its answer
 * hands out. It serves list ads only; no exit ad, and no ad is ever closed.
 */
package mobi.evnevik.android.fw3;

import java.util.ArrayList;
import java.util.List;

import mobi.evnevik.android.fw3.common.data.AppInfo;

public class LocalADShowControls {

	private final ListControl listControl;
	private final ExitControl exitControl = new ExitControl();
	private final CkuBaseBean ckuBaseBean = new CkuBaseBean();

	LocalADShowControls(List<AppInfo> listAds) {
		listControl = new ListControl(listAds);
	}

	public ListControl getListControl() {
		return listControl;
	}

	public ExitControl getExitControl() {
		return exitControl;
	}

	public CkuBaseBean getCkuBaseBean() {
		return ckuBaseBean;
	}

	public boolean isAllADClosed() {
		return false;
	}

	/** The list ads of one answer. */
	public static class ListControl {
		private final List<AppInfo> ads;

		ListControl(List<AppInfo> ads) {
			this.ads = new ArrayList<AppInfo>(ads);
		}

		public List<AppInfo> getAds() {
			return ads;
		}

		public boolean isAdAvil() {
			return !ads.isEmpty();
		}
	}

	/** The exit ad of one answer: the stand-in has none. */
	public static class ExitControl {
	}

	/** What the tracking calls report the answer by. */
	public static class CkuBaseBean {
	}
}
