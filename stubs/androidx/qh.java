package androidx;

import android.support.v4.media.MediaBrowserServiceCompat;

/** Stand-in for the support library's browser service implementation under its renamed name. */
public final class qh {
    public final MediaBrowserServiceCompat p;

    qh(MediaBrowserServiceCompat service) {
        p = service;
    }
}
