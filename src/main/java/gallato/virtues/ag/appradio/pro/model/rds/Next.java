package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Groups the NextMusic and NextIns containers reached through Playlist.next.
 */
public class Next {
    @HH("NextMusic")
    public NextMusic nextMusic;
    @HH("NextIns")
    public NextIns nextIns;
}
