/*
 * Finishes the Samsung call screen when the delayed post made by the answer swipe comes due.
 */
package calling.zombie.callprank;

class SamsungDelayedFinishRunnable implements Runnable {
    final SamsungSwipeTouchListener owner;

    SamsungDelayedFinishRunnable(SamsungSwipeTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
