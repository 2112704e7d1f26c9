package androidx;

import android.support.v4.media.session.MediaControllerCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;

import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/**
 * Stand-in for the support library's MediaControllerCompat under its renamed name. a() reads the
 * state through the real controller. The host has no media session server, so the transport
 * controls hand each command to the session's callback on its handler; b is cleared at release.
 */
public final class tx {
    public final AtomicReference<Jx> b;
    private final MediaControllerCompat controller;
    private final Controls controls = new Controls();

    tx(MediaControllerCompat controller, Jx session) {
        this.controller = controller;
        b = new AtomicReference<>(session);
    }

    /** The playback state, or null before any. */
    public State a() {
        PlaybackStateCompat state = controller.getPlaybackState();
        return state == null ? null : new State(state.getState());
    }

    public Controls b() {
        return controls;
    }

    private void send(Consumer<MediaSessionCompat.Callback> command) {
        Jx session = b.get();
        if (session != null && session.callback != null) {
            MediaSessionCompat.Callback callback = session.callback;
            session.handler.post(() -> command.accept(callback));
        }
    }

    public static final class State {
        public final int m;

        State(int state) {
            m = state;
        }
    }

    /** a() pauses, b() plays; a skips to the next or previous item. */
    public final class Controls {
        public final Controls a = this;

        public void a() {
            send(MediaSessionCompat.Callback::onPause);
        }

        public void b() {
            send(MediaSessionCompat.Callback::onPlay);
        }

        public void skipToNext() {
            send(MediaSessionCompat.Callback::onSkipToNext);
        }

        public void skipToPrevious() {
            send(MediaSessionCompat.Callback::onSkipToPrevious);
        }
    }
}
