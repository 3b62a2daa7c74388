/*
 * Static helper that either starts the call screen directly or arms a wake-up alarm for it, then
 * always notifies the callback.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Starts a call screen at a given moment: at once when that moment is not in the future, else
 * through an alarm.
 */
public final class CallScheduler {
    private CallScheduler() {
    }

    public static void schedule(Context context, Intent screen, long when, Callback callback) {
        // A moment equal to the current time counts as now.
        if (when <= System.currentTimeMillis()) {
            context.startActivity(screen);
        } else {
            // The alarm starts the screen outside any task of ours.
            screen.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses the PendingIntent for the same screen
            // with the newest extras, and AlarmManager.set replaces an alarm already set for that
            // PendingIntent.
            PendingIntent pending = PendingIntent.getActivity(context, 0, screen,
                    PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_UPDATE_CURRENT);
            AlarmManager alarms = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            alarms.set(AlarmManager.RTC_WAKEUP, when, pending);
        }
        // Runs in both branches right after scheduling, not when the call rings.
        callback.onComplete();
    }
}
