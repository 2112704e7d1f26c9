package androidx;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.List;

/**
 * Stand-in for the support library's MediaBrowserServiceCompat under its renamed name: it hands
 * onGetRoot to b(uid, package) and onLoadChildren to c(result), and the rest to the real library.
 */
public abstract class Xw extends MediaBrowserServiceCompat {
    public MediaSessionCompat.Token s;
    public final qh m = new qh(this);
    public final ServiceHandler r = new ServiceHandler();

    public abstract fi b(int clientUid, String clientPackageName);

    public abstract void c(Rw result);

    @Override
    public BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        fi root = b(clientUid, clientPackageName);
        return new BrowserRoot(root.a, root.b);
    }

    @Override
    public void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        c(new Rw(result));
    }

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
