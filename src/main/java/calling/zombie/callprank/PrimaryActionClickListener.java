/*
 * Passes a click straight to MainActivity.performPrimaryAction, so the handling lives in the
 * activity.
 */
package calling.zombie.callprank;

import android.view.View;

class PrimaryActionClickListener implements View.OnClickListener {
    final MainActivity activity;

    PrimaryActionClickListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.performPrimaryAction();
    }
}
