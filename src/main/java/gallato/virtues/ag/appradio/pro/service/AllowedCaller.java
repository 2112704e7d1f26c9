package gallato.virtues.ag.appradio.pro.service;

/** A whitelisted media browser caller: packageName is its package name. */
public final class AllowedCaller {
    public final String packageName;

    public AllowedCaller(String packageName) {
        this.packageName = packageName;
    }
}
