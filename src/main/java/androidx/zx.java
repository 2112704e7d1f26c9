package androidx;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.AudioManager;

import gallato.virtues.ag.appradio.pro.service.MediaService;

/** The receiver helper: headphones unplugged pauses the radio; b() unregisters it. */
public final class zx extends BroadcastReceiver {
    private final MediaService service;

    public zx(MediaService service) {
        this.service = service;
        service.registerReceiver(this, new IntentFilter(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        service.sessionHelper.o.b().a();
    }

    public void b() {
        service.unregisterReceiver(this);
    }
}
