/*
 * Starts playback as soon as the MediaPlayer reports it is prepared, so asynchronous preparation
 * leads straight into sound.
 */
package calling.zombie.callprank;

import android.media.MediaPlayer;

class AsusPreparedListener implements MediaPlayer.OnPreparedListener {
    final DisplayAsusActivity activity;

    AsusPreparedListener(DisplayAsusActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
