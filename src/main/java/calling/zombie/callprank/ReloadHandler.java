/*
 * Calls MainActivity.reload() when the Callback reports completion.
 */
package calling.zombie.callprank;

import unnamed.Callback;

class ReloadHandler implements Callback {
    final MainActivity activity;

    ReloadHandler(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        activity.reload();
    }
}
