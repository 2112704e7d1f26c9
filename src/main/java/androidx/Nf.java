package androidx;

import java.util.ArrayList;
import java.util.HashMap;

/** The whitelist of media browser callers: a maps a signing certificate to its packages. */
public final class Nf {
    public HashMap<String, ArrayList<xB>> a;
}
