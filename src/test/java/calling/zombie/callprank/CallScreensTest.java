/*
 * Robolectric tests that launch each call screen the way MainActivity does and drive answer and
 * decline with synthetic touches while the main looper is advanced by hand. ring checks the caller
 * and the ringtone; talkThenEnd and timeoutThenDecline then advance the clock to check the timer,
 * the call length, the 30-second timeout, End and destroy. The controller field links ring to the
 * helpers that destroy the screen.
 */
package calling.zombie.callprank;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.AudioManager;
import android.os.Looper;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class CallScreensTest {
    private ActivityController<? extends CallScreenActivity> controller;

    @Before
    public void deviceHasItsSounds() {
        // Every data source reports 60 s long and prepares with no delay, so prepareAsync
        // completes as soon as the looper idles.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new MediaInfo(60_000, 0));
    }

    private static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void drag(View view, float fromX, float toX) {
        // DOWN at fromX then MOVE to toX with no UP, so the swipe listeners are expected to react
        // before the finger lifts; 100 to 200 is a rightward drag.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, fromX, 0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, toX, 0, 0));
    }

    private static void touch(View view) {
        // A lone ACTION_DOWN at the origin, enough for the touch listeners that act on any event.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
    }

    /** Starts the screen as the main screen does, and checks it shows the caller and rings. */
    private <T extends CallScreenActivity> T ring(Class<T> screen) {
        // A 5-second call lets talkThenEnd reach its end quickly; the empty photo path is skipped
        // by the screen.
        Intent call = new Intent().putExtra("name", "Zed").putExtra("number", "555")
                .putExtra("photo", "").putExtra("duration", 5L);
        ActivityController<T> started = Robolectric.buildActivity(screen, call).setup();
        controller = started;
        // Runs the queued prepared callback so the ringtone is playing before it is checked.
        idleFor(0);
        T activity = started.get();
        assertEquals("Zed", ((TextView) activity.findViewById(R.id.callerName)).getText().toString());
        assertEquals("555", ((TextView) activity.findViewById(R.id.callerNumber)).getText().toString());
        assertTrue(activity.ringtonePlayer.isPlaying());
        assertEquals(View.GONE, activity.endCallButton.getVisibility());
        return activity;
    }

    /** After answering: silent, talking with a ticking timer, closed after the call length or by End. */
    private void talkThenEnd(CallScreenActivity activity, String status) {
        // 2.5 s after answering, the timer shows 00:02 because only whole seconds are counted.
        idleFor(2500);
        assertEquals(AudioManager.RINGER_MODE_SILENT, activity.audioManager.getRingerMode());
        assertEquals(State.END, shadowOf(activity.ringtonePlayer).getState());
        assertEquals(status, activity.statusText.getText().toString());
        assertEquals("00:02", activity.timerText.getText().toString());
        assertTrue(activity.callAudioPlayer.isPlaying());
        assertTrue(activity.wakeLock.isHeld());
        assertEquals(View.VISIBLE, activity.endCallButton.getVisibility());
        // 2500 + 2600 = 5100 ms passes the 5-second call length, so the screen has finished
        // itself.
        idleFor(2600);
        assertTrue(activity.isFinishing());

        // Cleared so the End touch is shown to finish the screen on its own.
        shadowOf(activity).resetIsFinishing();
        touch(activity.endCallButton);
        // END is the released state, so End released the call audio.
        assertEquals(State.END, shadowOf(activity.callAudioPlayer).getState());
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying the screen released the wake lock that answering had acquired.
        assertFalse(activity.wakeLock.isHeld());
    }

    /** Unanswered, the screen closes after 30 s; declined, it closes at once; destroyed, it is silent. */
    private void timeoutThenDecline(CallScreenActivity activity, Runnable decline) {
        // Exactly 30 000 ms reaches the ring timeout posted in showIncomingCall.
        idleFor(30_000);
        assertTrue(activity.isFinishing());
        shadowOf(activity).resetIsFinishing();
        decline.run();
        assertTrue(activity.isFinishing());
        controller.destroy();
        // Destroying released the ringtone even though the call was never answered.
        assertEquals(State.END, shadowOf(activity.ringtonePlayer).getState());
    }

    @Test
    public void samsungAnswersBySwipingRight() {
        DisplaySamsungActivity activity = ring(DisplaySamsungActivity.class);
        drag(activity.answerButton, 100, 200);
        assertEquals(View.VISIBLE, activity.answeredLayout.getVisibility());
        talkThenEnd(activity, "On going call");
    }

    @Test
    public void samsungDeclinesBySwipingLeft() {
        DisplaySamsungActivity activity = ring(DisplaySamsungActivity.class);
        timeoutThenDecline(activity, () -> drag(activity.declineButton, 300, 100));
    }

    @Test
    public void sonyAnswersByTap() {
        DisplaySonyActivity activity = ring(DisplaySonyActivity.class);
        activity.answerButton.performClick();
        assertEquals(View.VISIBLE, activity.answeredControls.getVisibility());
        talkThenEnd(activity, "On going call");
    }

    @Test
    public void sonyDeclinesByTouch() {
        DisplaySonyActivity activity = ring(DisplaySonyActivity.class);
        timeoutThenDecline(activity, () -> touch(activity.declineButton));
    }

    @Test
    public void asusAnswersByTap() {
        DisplayAsusActivity activity = ring(DisplayAsusActivity.class);
        activity.answerButton.performClick();
        assertEquals(View.VISIBLE, activity.answeredLayout.getVisibility());
        talkThenEnd(activity, "On going call");
    }

    @Test
    public void asusDeclinesByTouch() {
        DisplayAsusActivity activity = ring(DisplayAsusActivity.class);
        timeoutThenDecline(activity, () -> touch(activity.declineButton));
    }

    @Test
    public void fakeRingerVibratesAndAnswersBySwipingRight() {
        FakeRingerActivity activity = ring(FakeRingerActivity.class);
        Vibrator vibrator = activity.getSystemService(Vibrator.class);
        assertTrue(shadowOf(vibrator).isVibrating());
        drag(activity.answerButton, 0, 300);
        assertFalse(shadowOf(vibrator).isVibrating());
        // This screen's status text uses a capital C, unlike the others.
        talkThenEnd(activity, "On going Call");
    }

    @Test
    public void fakeRingerDeclinesBySwipingLeft() {
        FakeRingerActivity activity = ring(FakeRingerActivity.class);
        timeoutThenDecline(activity, () -> drag(activity.answerButton, 300, 0));
        assertFalse(shadowOf(activity.getSystemService(Vibrator.class)).isVibrating());
    }
}
