package mobi.evnevik.android.fw3.download;

/**
 * A runnable which can be queued in the download thread's queue.
 * Implementing classes should take care of execution in their run method.
 * 
 */
public interface Task extends Runnable {
}
