package androidx;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaSessionCompat;

/**
 * Stand-in for the support library's MediaBrowserServiceCompat under its renamed name: s is the
 * session token, m the service implementation and r the service's handler.
 */
public abstract class Xw extends MediaBrowserServiceCompat {
    public MediaSessionCompat.Token s;
    public final qh m = new qh(this);
    public final ServiceHandler r = new ServiceHandler();

    /** The service's handler: a(runnable) runs at once on its own thread, else posts. */
    public static final class ServiceHandler extends Handler {
        ServiceHandler() {
            super(Looper.getMainLooper());
        }

        public void a(Runnable runnable) {
            if (Looper.myLooper() == getLooper()) {
                runnable.run();
            } else {
                post(runnable);
            }
        }
    }
}
