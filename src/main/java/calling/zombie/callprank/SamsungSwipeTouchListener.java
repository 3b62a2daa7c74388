/*
 * Answers or dismisses the Samsung call screen from a drag. A press hides the decline button, and
 * release or cancel shows both buttons. A move more than 60 px right switches to the answered
 * layout and removes both buttons. It then silences the ringer, cancels ringTimeout, stops the
 * ringtone, takes the wake lock, plays call audio and posts a timer and a timed finish. A move
 * more than 200 px left, up or down finishes the activity.
 */
package calling.zombie.callprank;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;

class SamsungSwipeTouchListener implements View.OnTouchListener {
    final DisplaySamsungActivity activity;
    float downX = 0.0f;
    float downY = 0.0f;
    float moveX = 0.0f;
    float moveY = 0.0f;

    SamsungSwipeTouchListener(DisplaySamsungActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean eventConsumed = false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                // The decline button is hidden while this control is being dragged.
                this.activity.declineButton.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.activity.answerButton.setVisibility(View.VISIBLE);
                this.activity.declineButton.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveX = event.getX();
                this.moveY = event.getY();
                // Right is tested first and needs only 60 px, a strict test: from down x=100,
                // x=161 answers (161 - 60 = 101 > 100) but x=160 does not.
                if (this.moveX - 60.0f > this.downX) {
                    this.activity.incomingPanel.setVisibility(View.INVISIBLE);
                    this.activity.incomingLabel.setVisibility(View.GONE);
                    this.activity.incomingHint.setVisibility(View.GONE);
                    this.activity.incomingActions.setVisibility(View.GONE);
                    this.activity.answeredLayout.setVisibility(View.VISIBLE);
                    this.activity.rootLayout.removeView(this.activity.answerButton);
                    this.activity.endCallButton.setVisibility(View.VISIBLE);
                    this.activity.rootLayout.removeView(this.activity.declineButton);
                    // The silent ringer mode is device-wide. Removing ringTimeout keeps it from
                    // running on the answered screen.
                    this.activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    this.activity.handler.removeCallbacks(this.activity.ringTimeout);
                    this.activity.statusText.setText(this.activity.getResources().getString(R.string.on_going_call));
                    this.activity.stopRingtone();
                    // acquire() without a timeout keeps the wake lock until it is released.
                    this.activity.wakeLock.acquire();
                    this.activity.playCallAudio();
                    // The timer starts after 10 ms. The finish waits callDuration seconds, for
                    // example 15 gives 15000 ms.
                    this.activity.handler.postDelayed(new SamsungCallTimerRunnable(this), 10L);
                    this.activity.handler.postDelayed(new SamsungDelayedFinishRunnable(this), this.activity.callDuration * 1000);
                } else if (this.moveX + 200.0f < this.downX) {
                    // The left, up and down tests all use 200 px, so from down x=500 a move to
                    // x=299 finishes.
                    this.activity.finish();
                } else if (this.moveY + 200.0f < this.downY) {
                    this.activity.finish();
                } else if (this.moveY - 200.0f > this.downY) {
                    this.activity.finish();
                    break;
                }
                break;
        }
        // Always false, because eventConsumed is never changed.
        return eventConsumed;
    }
}
