package androidx;

import android.content.Context;
import android.support.v4.media.session.MediaSessionCompat;

import java.util.ArrayList;

/**
 * Stand-in for the support library's MediaSessionCompat under its renamed name: n is its
 * implementation, o its controller, p its (empty) list of active-change listeners.
 */
public class Ox extends MediaSessionCompat {
    public final Jx n;
    public final tx o;
    public final ArrayList<Object> p = new ArrayList<>();

    public Ox(Context context, int unused) {
        super(context, context.getPackageName());
        n = new Jx(this);
        o = n.b;
    }
}
