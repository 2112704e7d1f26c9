/*
 * Pauses playback when the app loses audio focus, by calling the session's pause control through
 * the notification helper's controller, and lets the service give focus back with abandon(). The
 * AudioManager comes from the helper's context, so the helper must be built first.
 */
package gallato.virtues.ag.appradio.pro.service;

import android.content.Context;
import android.media.AudioManager;

/** The audio focus helper and listener: focus lost pauses the radio; abandon() abandons focus. */
public final class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager audioManager;
    private final NotificationHelper notificationHelper;

    public AudioFocusHelper(NotificationHelper notificationHelper) {
        this.notificationHelper = notificationHelper;
        audioManager = (AudioManager) notificationHelper.context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        // Every focus-loss code (AUDIOFOCUS_LOSS, LOSS_TRANSIENT, LOSS_TRANSIENT_CAN_DUCK) is
        // negative and every gain is positive, so one sign test catches all losses. Gains never
        // restart playback.
        if (focusChange < 0) {
            notificationHelper.controller.b().a();
        }
    }

    public void abandon() {
        audioManager.abandonAudioFocus(this);
    }
}
