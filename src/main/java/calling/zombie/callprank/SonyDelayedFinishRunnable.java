/*
 * Finishes the Sony call screen when the delayed post from the answer click comes due.
 */
package calling.zombie.callprank;

class SonyDelayedFinishRunnable implements Runnable {
    final SonyAnswerClickListener owner;

    SonyDelayedFinishRunnable(SonyAnswerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
