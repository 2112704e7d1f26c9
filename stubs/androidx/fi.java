package androidx;

import android.os.Bundle;

/** Stand-in for the support library's browser root under its renamed name: its id and extras. */
public final class fi {
    public final String a;
    public final Bundle b;

    public fi(String rootId, Bundle extras) {
        a = rootId;
        b = extras;
    }
}
