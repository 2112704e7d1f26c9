/*
 * Plays the catalog's radio streams with a single MediaPlayer and publishes each change as the
 * session's playback state, which also refreshes the notification. The first play creates the
 * player and prepares the current URL asynchronously. Later plays and pauses act on the player
 * only once it is prepared. Skipping releases the player and starts over on the neighbouring
 * radio.
 */
package gallato.virtues.ag.appradio.pro.service;

import android.media.MediaPlayer;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Log;

import java.io.IOException;

/**
 * The session callback and player: play streams the current radio (state 3), pause pauses it
 * (state 2), next and previous move to the neighbouring radio, wrapping around, and play it.
 */
public final class SessionCallback extends MediaSessionCompat.Callback {
    private final MediaService service;
    private MediaPlayer player;
    private boolean prepared;

    public SessionCallback(MediaService service) {
        this.service = service;
        RadioList.load(service);
    }

    @Override
    public void onPlay() {
        if (player == null) {
            player = new MediaPlayer();
            // The player can finish preparing after a pause. It therefore starts only if the
            // session still reads STATE_PLAYING when preparation completes.
            player.setOnPreparedListener(mp -> {
                prepared = true;
                if (service.sessionHelper.o.a().m == PlaybackStateCompat.STATE_PLAYING) {
                    mp.start();
                }
            });
            try {
                player.setDataSource(RadioList.catalog.radios.get(RadioList.current).url);
                player.prepareAsync();
            } catch (IOException e) {
                Log.w("SessionCallback", "Cannot stream the radio", e);
            }
        } else if (prepared) {
            player.start();
        }
        setState(PlaybackStateCompat.STATE_PLAYING);
    }

    @Override
    public void onPause() {
        // A pause that arrives before preparation only changes the state, and the prepared
        // listener then sees paused and does not start.
        if (prepared) {
            player.pause();
        }
        setState(PlaybackStateCompat.STATE_PAUSED);
    }

    @Override
    public void onSkipToNext() {
        move(1);
    }

    @Override
    public void onSkipToPrevious() {
        move(-1);
    }

    private void move(int step) {
        int count = RadioList.catalog.radios.size();
        // Adding count keeps the sum non-negative, because Java's % keeps the sign. With 3 radios,
        // going back from 0 gives (0 − 1 + 3) % 3 = 2, and going forward from 2 gives (2 + 1 + 3)
        // % 3 = 0. The catalog must not be empty.
        RadioList.current = (RadioList.current + step + count) % count;
        if (player != null) {
            // Releasing and clearing the player makes the onPlay() call below build a fresh one
            // for the new radio's URL.
            player.release();
            player = null;
            prepared = false;
        }
        onPlay();
    }

    private void setState(int state) {
        service.sessionHelper.setPlaybackState(new PlaybackStateCompat.Builder()
                .setState(state, PlaybackStateCompat.PLAYBACK_POSITION_UNKNOWN, 1f).build());
        // update() reads the state back through the controller, so it has to run after
        // setPlaybackState.
        service.notificationHelper.update();
    }
}
