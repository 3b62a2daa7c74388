/*
 * Starts the MediaPlayer as soon as it reports it is prepared, so playback follows asynchronous
 * preparation.
 */
package calling.zombie.callprank;

import android.media.MediaPlayer;

class SamsungPreparedListener implements MediaPlayer.OnPreparedListener {
    final DisplaySamsungActivity activity;

    SamsungPreparedListener(DisplaySamsungActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
