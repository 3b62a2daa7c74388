/*
 * Turns a drag on the fake ringer screen into answer or dismiss. A press records the start point,
 * plays the show animation and reveals three hints while hiding the answer button. Release or
 * cancel reverses that. During a move, a drag more than 200 px to the right answers the call. That
 * removes the incoming views, stops ringing and vibration, changes the background, takes the wake
 * lock, plays call audio and posts a timer and a timed finish. A drag more than 200 px left, up or
 * down finishes the activity instead.
 */
package calling.zombie.callprank;

import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;

class FakeRingerSwipeTouchListener implements View.OnTouchListener {
    final FakeRingerActivity activity;

    /**
     * Press and current-move coordinates, taken from getX/getY and so relative to the touched
     * view.
     */
    float downX = 0.0f;
    float downY = 0.0f;
    float moveX = 0.0f;
    float moveY = 0.0f;
    private final Animation showAnimation;
    private final Animation hideAnimation;

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        boolean eventConsumed = false;
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                this.downX = event.getX();
                this.downY = event.getY();
                this.activity.slideIndicator.startAnimation(this.showAnimation);
                // Hints show only while the finger is down.
                this.activity.answerHint.setVisibility(View.VISIBLE);
                this.activity.declineHint.setVisibility(View.VISIBLE);
                this.activity.messageHint.setVisibility(View.VISIBLE);
                this.activity.answerButton.setVisibility(View.INVISIBLE);
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                this.activity.answerHint.setVisibility(View.INVISIBLE);
                this.activity.declineHint.setVisibility(View.INVISIBLE);
                this.activity.messageHint.setVisibility(View.INVISIBLE);
                this.activity.slideIndicator.startAnimation(hideAnimation);
                this.activity.answerButton.setVisibility(View.VISIBLE);
                break;
            case MotionEvent.ACTION_MOVE:
                this.moveX = event.getX();
                this.moveY = event.getY();
                // Right is tested first, so a drag far both right and up counts as answer. The
                // test is strict: from down x=100, a move to x=301 answers but x=300 does not.
                if (this.moveX - 200.0f > this.downX) {
                    this.activity.rootLayout.removeView(this.activity.answerButton);
                    this.activity.rootLayout.removeView(this.activity.slideIndicator);
                    this.activity.rootLayout.removeView(this.activity.answerHint);
                    this.activity.rootLayout.removeView(this.activity.declineHint);
                    this.activity.rootLayout.removeView(this.activity.messageHint);
                    // The ringer mode is changed device-wide. ringTimeout is removed so it cannot
                    // run on the answered screen.
                    this.activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
                    this.activity.handler.removeCallbacks(this.activity.ringTimeout);
                    this.activity.statusText.setText("On going Call");
                    this.activity.setVibrating(false);
                    this.activity.stopRingtone();
                    this.activity.backgroundLayout.setBackgroundResource(R.drawable.answered_bg);
                    this.activity.endCallButton.setVisibility(View.VISIBLE);
                    // acquire() with no timeout holds the wake lock until it is released.
                    this.activity.wakeLock.acquire();
                    this.activity.playCallAudio();
                    // The timer starts after 10 ms. The finish waits callDuration seconds, so 30
                    // gives 30000 ms.
                    this.activity.handler.postDelayed(new FakeRingerCallTimerRunnable(this), 10L);
                    this.activity.handler.postDelayed(new FakeRingerDelayedFinishRunnable(this), this.activity.callDuration * 1000);
                } else if (this.moveX + 200.0f < this.downX) {
                    this.activity.finish();
                } else if (this.moveY + 200.0f < this.downY) {
                    this.activity.finish();
                } else if (this.moveY - 200.0f > this.downY) {
                    this.activity.finish();
                    break;
                }
                break;
        }
        // eventConsumed is never set to true, so every action returns false.
        return eventConsumed;
    }

    /**
     * The caller supplies both animations. show plays on press and hide plays on release or
     * cancel.
     */
    FakeRingerSwipeTouchListener(FakeRingerActivity activity, Animation show, Animation hide) {
        this.activity = activity;
        this.showAnimation = show;
        this.hideAnimation = hide;
    }
}
