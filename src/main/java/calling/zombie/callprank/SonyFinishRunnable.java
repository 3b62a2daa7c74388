/*
 * Finishes the Sony call activity when a handler runs this post.
 */
package calling.zombie.callprank;

class SonyFinishRunnable implements Runnable {
    final DisplaySonyActivity activity;

    SonyFinishRunnable(DisplaySonyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
