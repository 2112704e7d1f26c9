package androidx;

import android.media.session.MediaSession;
import android.os.Handler;
import android.os.RemoteCallbackList;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Stand-in for the support library's session implementation under its renamed name: a is the
 * platform session, c the token, f the controller callbacks killed at release, b the controller.
 */
public final class Jx {
    public final MediaSession a;
    public final MediaSessionCompat.Token c;
    public final RemoteCallbackList<?> f = new RemoteCallbackList<>();
    public final tx b;
    private final MediaSessionCompat session;
    MediaSessionCompat.Callback callback;
    Handler handler;

    Jx(MediaSessionCompat session) {
        this.session = session;
        a = (MediaSession) session.getMediaSession();
        c = session.getSessionToken();
        b = new tx(session.getController(), this);
    }

    public void f(MediaSessionCompat.Callback callback, Handler handler) {
        session.setCallback(callback, handler);
        this.callback = callback;
        this.handler = handler;
    }
}
