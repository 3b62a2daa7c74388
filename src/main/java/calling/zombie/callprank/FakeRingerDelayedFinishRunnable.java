/*
 * Finishes the fake ringer screen when the delayed post made by the swipe listener after answering
 * comes due.
 */
package calling.zombie.callprank;

class FakeRingerDelayedFinishRunnable implements Runnable {
    final FakeRingerSwipeTouchListener owner;

    FakeRingerDelayedFinishRunnable(FakeRingerSwipeTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
