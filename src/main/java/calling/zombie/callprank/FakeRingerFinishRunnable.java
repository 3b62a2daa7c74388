/*
 * Finishes the fake ringer activity when run, for whichever handler post holds it.
 */
package calling.zombie.callprank;

class FakeRingerFinishRunnable implements Runnable {
    final FakeRingerActivity activity;

    FakeRingerFinishRunnable(FakeRingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.finish();
    }
}
