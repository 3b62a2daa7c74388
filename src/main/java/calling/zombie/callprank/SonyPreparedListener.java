/*
 * Starts the MediaPlayer once it signals it is prepared, so asynchronous loading flows directly
 * into playback.
 */
package calling.zombie.callprank;

import android.media.MediaPlayer;

class SonyPreparedListener implements MediaPlayer.OnPreparedListener {
    final DisplaySonyActivity activity;

    SonyPreparedListener(DisplaySonyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
