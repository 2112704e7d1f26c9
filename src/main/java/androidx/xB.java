package androidx;

/** A whitelisted media browser caller: a is its package name. */
public final class xB {
    public final String a;

    public xB(String packageName) {
        a = packageName;
    }
}
