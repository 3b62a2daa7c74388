/*
 * Finishes the Sony call screen on the first touch event it receives, whatever its action. It
 * returns false, so the event is left unconsumed for other handlers.
 */
package calling.zombie.callprank;

import android.view.MotionEvent;
import android.view.View;

class SonyTouchFinishListener implements View.OnTouchListener {
    final DisplaySonyActivity activity;
    float downX = 0.0f;
    float downY = 0.0f;
    float moveX = 0.0f;
    float moveY = 0.0f;

    SonyTouchFinishListener(DisplaySonyActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.finish();

        return false;
    }
}
