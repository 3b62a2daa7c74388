/*
 * Closes the Asus call screen on the first touch event of any action, and returns false so the
 * event stays unconsumed.
 */
package calling.zombie.callprank;

import android.view.MotionEvent;
import android.view.View;

class AsusTouchFinishListener implements View.OnTouchListener {
    final DisplayAsusActivity activity;

    AsusTouchFinishListener(DisplayAsusActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.finish();
        return false;
    }
}
