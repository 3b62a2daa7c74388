/*
 * Closes the Asus call screen when the answer listener's delayed post reaches it.
 */
package calling.zombie.callprank;

class AsusDelayedFinishRunnable implements Runnable {
    final AsusAnswerClickListener owner;

    AsusDelayedFinishRunnable(AsusAnswerClickListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        owner.activity.finish();
    }
}
