package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Holds the CurIns entry reached through OnAir.curIns: nine public String fields plus one nested
 * ID3 object, whose own HH keys begin with an underscore.
 */
public class CurIns {
    @HH("Intro")
    public String intro;
    @HH("Name")
    public String name;
    @HH("Filename")
    public String filename;
    @HH("Folder")
    public String folder;
    @HH("Type")
    public String type;
    @HH("Bitrate")
    public String bitrate;
    @HH("Id")
    public String id;
    @HH("StartedTime")
    public String startedTime;
    @HH("Dur")
    public String dur;
    @HH("ID3")
    public ID3 iD3;
}
