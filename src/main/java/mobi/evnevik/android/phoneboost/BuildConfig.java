package mobi.evnevik.android.phoneboost;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
