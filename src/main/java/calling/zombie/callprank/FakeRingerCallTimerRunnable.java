package calling.zombie.callprank;

import java.util.Locale;

/**
 * Updates the call timer once a second by reposting itself on the activity handler.
 */
class FakeRingerCallTimerRunnable implements Runnable {
    final FakeRingerSwipeTouchListener owner;

    FakeRingerCallTimerRunnable(FakeRingerSwipeTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // For 3725 seconds, hour is 125 / 60 = 2 and min is 5, so the label reads "02:05".
        long hour = owner.activity.elapsedSeconds % 3600L / 60L;
        long min = owner.activity.elapsedSeconds % 60L;
        String time = String.format(Locale.US, "%02d:%02d", Long.valueOf(hour), Long.valueOf(min));
        FakeRingerActivity fakeRingerActivity = owner.activity;
        // Incremented after formatting, so the first tick shows "00:00".
        fakeRingerActivity.elapsedSeconds++;
        owner.activity.timerText.setText(time);
        // Keeps running until removed from the handler.
        owner.activity.handler.postDelayed(this, 1000L);
    }
}
