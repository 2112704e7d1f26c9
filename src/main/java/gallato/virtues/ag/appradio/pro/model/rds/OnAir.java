package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Groups CurMusic, CurIns and Break; break is a Java keyword, hence _break.
 */
public class OnAir {
    @HH("CurMusic")
    public CurMusic curMusic;
    @HH("CurIns")
    public CurIns curIns;
    @HH("Break")
    public Break _break;
}
