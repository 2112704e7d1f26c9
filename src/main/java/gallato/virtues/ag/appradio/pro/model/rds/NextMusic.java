package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

import java.util.List;

/**
 * Wraps the list of Music entries held under the Music key.
 */
public class NextMusic {
    @HH("Music")
    public List<Music> music;
}
