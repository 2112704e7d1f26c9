package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Holds OnAir, Next and the _CurrentTime string, directly under RDS.
 */
public class Playlist {
    @HH("_CurrentTime")
    public String _CurrentTime;
    @HH("OnAir")
    public OnAir onAir;
    @HH("Next")
    public Next next;
}
