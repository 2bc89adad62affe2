/*
 * One-value enum; OWN is the value the tests pass to ItemActionHelper.perform.
 */
package mobi.evnevik.android.fw3.common.helper;

/**
 * 推荐项的来源.
 */
public enum SourceType {
	OWN
}
