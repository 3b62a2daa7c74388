/*
 * Finishes the Samsung call activity when run, for whichever handler post holds it.
 */
package calling.zombie.callprank;

class SamsungFinishRunnable implements Runnable {
    final DisplaySamsungActivity activity;

    SamsungFinishRunnable(DisplaySamsungActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
