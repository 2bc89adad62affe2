package mobi.evnevik.android.fw3.common.download;

/**
 * What the download thread keeps to fetch with.
 */
public interface Downloader {
}
