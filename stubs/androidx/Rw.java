package androidx;

import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;

import java.util.List;

/** Stand-in for the support library's children result under its renamed name. */
public final class Rw {
    private final MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result;

    Rw(MediaBrowserServiceCompat.Result<List<MediaBrowserCompat.MediaItem>> result) {
        this.result = result;
    }

    public void b(List<MediaBrowserCompat.MediaItem> items) {
        result.sendResult(items);
    }
}
