/*
 * Base for the call screens. showIncomingCall fills in the caller from the launching intent,
 * starts the looping ringtone and arms a 30-second timeout, and each subclass then wires its own
 * gesture listeners to the views it found. Both sounds go through play, which gives each player
 * the subclass's prepared listener; the stop methods and onDestroy release them. The handler, wake
 * lock and players are shared state that the subclasses' listeners use once the call is answered,
 * and onDestroy tears all of it down so nothing rings, plays or fires after the screen is gone.
 */
package calling.zombie.callprank;

import android.app.Activity;
import android.content.Intent;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.PowerManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import java.io.IOException;

/**
 * What the four call screens share: the caller shown from the extras, the ringtone, the call
 * audio, the ring timeout and the wake lock, all stopped when the screen is destroyed.
 */
abstract class CallScreenActivity extends Activity {
    /**
     * Bound to the main looper, so the ring timeout and anything else posted here runs on the UI
     * thread.
     */
    final Handler handler = new Handler(Looper.getMainLooper());
    Runnable ringTimeout;
    AudioManager audioManager;
    PowerManager.WakeLock wakeLock;
    /** In seconds. */
    long callDuration;
    long elapsedSeconds;
    ViewGroup rootLayout;
    TextView statusText;
    TextView timerText;
    View answerButton;
    View endCallButton;
    MediaPlayer ringtonePlayer;
    MediaPlayer callAudioPlayer;
    private MediaPlayer.OnPreparedListener preparedListener;

    /**
     * Shows the layout, whose answered views start hidden, and rings until timeout runs 30 s later.
     */
    void showIncomingCall(int layout, MediaPlayer.OnPreparedListener prepared, Runnable timeout) {
        // Must come first: every findViewById below, and in subclasses after this call, reads the
        // layout set here.
        setContentView(layout);
        rootLayout = findViewById(R.id.rootLayout);
        statusText = findViewById(R.id.statusText);
        timerText = findViewById(R.id.timerText);
        answerButton = findViewById(R.id.answerButton);
        endCallButton = findViewById(R.id.endCallButton);

        Intent intent = getIntent();
        ((TextView) findViewById(R.id.callerName)).setText(intent.getStringExtra("name"));
        ((TextView) findViewById(R.id.callerNumber)).setText(intent.getStringExtra("number"));
        String photo = intent.getStringExtra("photo");
        // MainActivity sends an empty path when no photo was chosen, so both null and "" leave the
        // layout's default image.
        if (photo != null && !photo.isEmpty()) {
            ((ImageView) findViewById(R.id.callerPhoto)).setImageURI(Uri.parse(photo));
        }
        // Falls back to 30 seconds when the extra is missing, matching MainActivity's default
        // length.
        callDuration = intent.getLongExtra("duration", 30);

        audioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
        PowerManager powerManager = (PowerManager) getSystemService(POWER_SERVICE);
        // Only created here, not acquired; onDestroy releases it only if something has acquired
        // it.
        wakeLock = powerManager.newWakeLock(PowerManager.PROXIMITY_SCREEN_OFF_WAKE_LOCK, "callprank:call");
        // Stored before play runs, since play attaches this listener to each new player, ringtone
        // and call audio alike.
        preparedListener = prepared;
        ringtonePlayer = play(RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
        ringTimeout = timeout;
        // The timeout runs 30 000 ms from now unless onDestroy removes it first.
        handler.postDelayed(ringTimeout, 30_000L);
    }

    /** Loops the sound; the screen's prepared listener starts it. */
    private MediaPlayer play(Uri sound) {
        MediaPlayer player = new MediaPlayer();
        try {
            player.setDataSource(this, sound);
        } catch (IOException e) {
            // A sound the device cannot open leaves the call silent.
            player.release();
            // Callers get null; stop skips null, so the stop methods and onDestroy still work for
            // a silent call.
            return null;
        }
        player.setLooping(true);
        player.setOnPreparedListener(preparedListener);
        player.prepareAsync();
        return player;
    }

    private static void stop(MediaPlayer player) {
        if (player != null) {
            player.release();
        }
    }

    void stopRingtone() {
        stop(ringtonePlayer);
    }

    void playCallAudio() {
        callAudioPlayer = play(Uri.parse("android.resource://" + getPackageName() + "/" + R.raw.call_audio));
    }

    void stopCallAudio() {
        stop(callAudioPlayer);
    }

    @Override
    protected void onDestroy() {
        stopRingtone();
        stopCallAudio();
        // A null token removes every pending callback on this handler, the ring timeout included,
        // so none runs on a destroyed screen.
        handler.removeCallbacksAndMessages(null);
        if (wakeLock.isHeld()) {
            wakeLock.release();
        }
        super.onDestroy();
    }
}
