/*
 * Keeps the Samsung answered-call timer label current in mm:ss. It formats and then increments the
 * activity's elapsedSeconds each second, reposting itself on the activity's handler.
 */
package calling.zombie.callprank;

import java.util.Locale;

class SamsungCallTimerRunnable implements Runnable {
    final SamsungSwipeTouchListener owner;

    SamsungCallTimerRunnable(SamsungSwipeTouchListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // For 3725 seconds, minutes is 125 / 60 = 2 and seconds is 5, so the label reads "02:05".
        long minutes = owner.activity.elapsedSeconds % 3600L / 60L;
        long seconds = owner.activity.elapsedSeconds % 60L;
        String time = String.format(Locale.US, "%02d:%02d", minutes, seconds);
        // Incrementing after formatting makes the first tick show 00:00.
        owner.activity.elapsedSeconds++;
        owner.activity.timerText.setText(time);
        owner.activity.handler.postDelayed(this, 1000L);
    }
}
