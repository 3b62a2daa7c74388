/*
 * Switches the Sony call screen to its answered state on click. It shows the answered layout and
 * controls and removes both call buttons. It then silences the ringer, cancels the ring timeout,
 * stops the ringtone, takes the wake lock and starts call audio. Last, it schedules a per-second
 * timer and a finish after callDuration seconds.
 */
package calling.zombie.callprank;

import android.media.AudioManager;
import android.view.View;

class SonyAnswerClickListener implements View.OnClickListener {
    final DisplaySonyActivity activity;

    SonyAnswerClickListener(DisplaySonyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.answeredLayout.setVisibility(View.VISIBLE);
        activity.answeredControls.setVisibility(View.VISIBLE);
        activity.rootLayout.removeView(activity.declineButton);
        activity.endCallButton.setVisibility(View.VISIBLE);
        activity.rootLayout.removeView(activity.answerButton);
        activity.audioManager.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        activity.handler.removeCallbacks(activity.ringTimeout);
        activity.statusText.setText(activity.getResources().getString(R.string.on_going_call));
        activity.stopRingtone();
        activity.wakeLock.acquire();
        activity.playCallAudio();
        // The first tick runs after 10 ms and then reposts itself each second.
        activity.handler.postDelayed(new SonyCallTimerRunnable(this), 10L);
        // callDuration is in seconds, so 25 finishes the screen after 25000 ms.
        activity.handler.postDelayed(new SonyDelayedFinishRunnable(this), activity.callDuration * 1000);
    }
}
