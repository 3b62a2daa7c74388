/*
 * Touch listener for the default screen's end-call button that ends the call on the first event it
 * receives.
 */
package calling.zombie.callprank;

import android.view.MotionEvent;
import android.view.View;

/**
 * Any touch stops call audio and then closes the screen.
 */
class FakeRingerTouchStopListener implements View.OnTouchListener {
    final FakeRingerActivity activity;

    FakeRingerTouchStopListener(FakeRingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Audio is stopped before finish so playback does not continue past the screen.
        activity.stopCallAudio();
        activity.finish();

        // The event is not consumed; the stop already ran on ACTION_DOWN, so a single touch is
        // enough.
        return false;
    }
}
