/*
 * Carries the Break entry nested in OnAir as ten public String fields, each tagged with an HH key,
 * so values named like counts, such as MusicCount and InsCount, stay text.
 */
package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

public class Break {
    @HH("Id")
    public String id;
    @HH("Type")
    public String type;
    @HH("SchedTime")
    public String schedTime;
    @HH("SchedEnd")
    public String schedEnd;
    @HH("StartedTime")
    public String startedTime;
    @HH("Dur")
    public String dur;
    @HH("MusicCount")
    public String musicCount;
    @HH("InsCount")
    public String insCount;
    @HH("ShedPause")
    public String shedPause;
    @HH("Op")
    public String op;
}
