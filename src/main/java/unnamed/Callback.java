/*
 * Single-method interface that CallScheduler calls right after it schedules a call.
 */
package unnamed;

/**
 * Told when a piece of work has finished.
 */
public interface Callback {
    void onComplete();
}
