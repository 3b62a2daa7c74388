/*
 * Tracks drags on one Samsung call control. A press hides the answer button, and release or cancel
 * shows both buttons again. A move more than 100 px left, or more than 200 px up or down, finishes
 * the activity. A move more than 60 px right does nothing.
 */
package calling.zombie.callprank;

import android.view.MotionEvent;
import android.view.View;

class SamsungSwipeBackTouchListener implements View.OnTouchListener {
    final DisplaySamsungActivity activity;
    float downX = 0.0f;
    float downY = 0.0f;
    float moveX = 0.0f;
    float moveY = 0.0f;

    SamsungSwipeBackTouchListener(DisplaySamsungActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean eventConsumed = false;
        int action = event.getAction();
        switch (action) {
            // The answer button is hidden while this control is being dragged.
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                this.activity.answerButton.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.activity.answerButton.setVisibility(View.VISIBLE);
                this.activity.declineButton.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveX = event.getX();
                this.moveY = event.getY();
                // Right is tested first and just breaks, so a drag that is also far up or down is
                // ignored. For example, from down (100, 500) a move to (170, 200) finishes
                // nothing, since 170 - 60 = 110 > 100.
                if (this.moveX - 60.0f > this.downX) {
                    break;
                } else if (this.moveX + 100.0f < this.downX) {
                    this.activity.finish();
                } else if (this.moveY + 200.0f < this.downY) {
                    this.activity.finish();
                } else if (this.moveY - 200.0f > this.downY) {
                    this.activity.finish();
                    break;
                }
                break;
        }
        // eventConsumed stays false on every path, so no event is consumed.
        return eventConsumed;

    }
}
