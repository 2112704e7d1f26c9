package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Root of the model tree; its only field leads to Playlist.
 */
public class RDS {
    @HH("Playlist")
    public Playlist playlist;
}
