/*
 * Starts the MediaPlayer the moment it reports it is prepared, so asynchronous preparation is
 * followed directly by playback.
 */
package calling.zombie.callprank;

import android.media.MediaPlayer;

class FakeRingerPreparedListener implements MediaPlayer.OnPreparedListener {
    final FakeRingerActivity activity;

    FakeRingerPreparedListener(FakeRingerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        mp.start();
    }
}
