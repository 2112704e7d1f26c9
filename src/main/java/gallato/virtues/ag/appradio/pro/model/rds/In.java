package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * One element of NextIns.ins, with nine String fields named exactly like their underscore-prefixed
 * HH keys plus an InID3 under the key ID3, where _SchedTime stands in place of CurIns's
 * StartedTime.
 */
public class In {
    @HH("_Intro")
    public String _Intro;
    @HH("_Name")
    public String _Name;
    @HH("_Filename")
    public String _Filename;
    @HH("_Folder")
    public String _Folder;
    @HH("_Type")
    public String _Type;
    @HH("_Bitrate")
    public String _Bitrate;
    @HH("_Id")
    public String _Id;
    @HH("_SchedTime")
    public String _SchedTime;
    @HH("_Dur")
    public String _Dur;
    @HH("ID3")
    public InID3 iD3;
}
