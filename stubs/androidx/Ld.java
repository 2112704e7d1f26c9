package androidx;

/**
 * Stand-in for the support library's active-change notice under its renamed name. No listener is
 * ever added to Ox.p, so nothing reaches it.
 */
public final class Ld {
    public static void y(Object listener) {
    }
}
