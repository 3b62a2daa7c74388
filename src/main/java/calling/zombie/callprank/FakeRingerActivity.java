/*
 * Default call screen, used when no other style matches: a single answerButton carries both
 * gestures, with fade animations handed to its swipe listener, and the vibrator runs from creation
 * until the screen is destroyed. End call goes through FakeRingerTouchStopListener.
 */
package calling.zombie.callprank;

import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;

/**
 * Default incoming call screen: a slide to answer or decline, vibrating while it rings.
 */
public class FakeRingerActivity extends CallScreenActivity {
    View slideIndicator;
    View answerHint;
    View declineHint;
    View messageHint;
    View backgroundLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        showIncomingCall(R.layout.screen_fake_ringer, new FakeRingerPreparedListener(this),
                new FakeRingerFinishRunnable(this));
        slideIndicator = findViewById(R.id.slideIndicator);
        answerHint = findViewById(R.id.answerHint);
        declineHint = findViewById(R.id.declineHint);
        messageHint = findViewById(R.id.messageHint);
        backgroundLayout = findViewById(R.id.backgroundLayout);
        // The tests show a rightward drag on this view answering the call and a leftward drag
        // declining it.
        answerButton.setOnTouchListener(new FakeRingerSwipeTouchListener(this,
                AnimationUtils.loadAnimation(this, android.R.anim.fade_in),
                AnimationUtils.loadAnimation(this, android.R.anim.fade_out)));
        endCallButton.setOnTouchListener(new FakeRingerTouchStopListener(this));
        setVibrating(true);
    }

    /** Vibrates one second on, one second off, until turned off. */
    void setVibrating(boolean on) {
        Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
        if (on) {
            // Timings alternate off and on starting with off, so the leading 0 vibrates at once;
            // repeat index 0 loops the whole pattern until cancel.
            vibrator.vibrate(VibrationEffect.createWaveform(new long[] {0, 1000, 1000}, 0));
        } else {
            vibrator.cancel();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelled before super so the vibration never outlives the screen, however the call
        // ended.
        setVibrating(false);
        super.onDestroy();
    }
}
