package gallato.virtues.ag.appradio.pro.service;

import java.util.ArrayList;
import java.util.HashMap;

/** The whitelist of media browser callers: certificates maps a signing certificate to its packages. */
public final class CallerWhitelist {
    public HashMap<String, ArrayList<AllowedCaller>> certificates;
}
