package androidx;

import android.content.Context;
import android.media.AudioManager;

/** The audio focus helper and listener: focus lost pauses the radio; a() abandons focus. */
public final class hC implements AudioManager.OnAudioFocusChangeListener {
    public final AudioManager b;
    private final cv notificationHelper;

    public hC(cv notificationHelper) {
        this.notificationHelper = notificationHelper;
        b = (AudioManager) notificationHelper.context.getSystemService(Context.AUDIO_SERVICE);
    }

    @Override
    public void onAudioFocusChange(int focusChange) {
        if (focusChange < 0) {
            notificationHelper.p.b().a();
        }
    }

    public void a() {
        b.abandonAudioFocus(this);
    }
}
