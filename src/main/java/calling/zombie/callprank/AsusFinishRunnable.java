/*
 * Runnable that finishes the Asus call screen it holds; that screen posts it as its 30-second ring
 * timeout.
 */
package calling.zombie.callprank;

/**
 * Closes the Asus-style screen when run.
 */
class AsusFinishRunnable implements Runnable {
    final DisplayAsusActivity activity;

    AsusFinishRunnable(DisplayAsusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
