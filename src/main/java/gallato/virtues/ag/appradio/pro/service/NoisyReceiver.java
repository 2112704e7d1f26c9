/*
 * Listens for the system's "audio becoming noisy" broadcast from the moment it is built, and
 * answers it by pausing playback through the session's controls. The owning service must call
 * unregister() when it is torn down.
 */
package gallato.virtues.ag.appradio.pro.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

/** The receiver helper: headphones unplugged pauses the radio; unregister() unregisters it. */
public final class NoisyReceiver extends BroadcastReceiver {
    private final MediaService service;

    public NoisyReceiver(MediaService service) {
        this.service = service;
        // The receiver is registered here in the constructor, so each instance must be matched by
        // exactly one unregister() call.
        service.registerReceiver(this, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // This is the same controls call AudioFocusHelper makes on focus loss. The command is
        // posted rather than run at once, which is why the test idles the main looper before it
        // reads the paused state (2).
        service.sessionHelper.o.b().a();
    }

    public void unregister() {
        service.unregisterReceiver(this);
    }
}
