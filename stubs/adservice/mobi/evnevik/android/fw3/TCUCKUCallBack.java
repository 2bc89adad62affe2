/*
 * Stand-in for the TCU ad service (not the real service): the callback that it answers
 * issueTCCKU through.
 */
package mobi.evnevik.android.fw3;

public interface TCUCKUCallBack {

	/**
	 * Called when the ad service has answered, with the ads that it serves.
	 */
	void onCKUStateChanged(LocalADShowControls control, boolean ckuMain);
}
