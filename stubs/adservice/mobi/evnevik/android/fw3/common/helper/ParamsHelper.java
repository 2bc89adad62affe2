/*
 * Stand-in for the TCU ad service (not the real service): the common parameters of its
 * tracking calls.
 */
package mobi.evnevik.android.fw3.common.helper;

import java.util.HashMap;
import java.util.Map;

import mobi.evnevik.android.fw3.LocalADShowControls.CkuBaseBean;

public class ParamsHelper {

	/**
	 * A new parameter map for one tracking call of the given action.
	 */
	public static Map<String, String> getIAACommonTrackParams(String action, CkuBaseBean bean) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("action", action);
		return params;
	}
}
