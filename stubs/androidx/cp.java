package androidx;

import android.support.v4.media.session.MediaSessionCompat;

/**
 * Stand-in for the support library's runnable under its renamed name; kind 10, the only one used,
 * gives the session token to the browser service.
 */
public final class cp implements Runnable {
    private final qh impl;
    private final MediaSessionCompat.Token token;

    public cp(int kind, qh impl, MediaSessionCompat.Token token, boolean unused) {
        this.impl = impl;
        this.token = token;
    }

    @Override
    public void run() {
        impl.p.setSessionToken(token);
    }
}
