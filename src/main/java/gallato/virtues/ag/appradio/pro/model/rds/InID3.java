package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Declares the same twelve underscore-prefixed String fields as ID3 in another order, each field
 * named like its HH key; being a separate type, In.iD3 and CurIns.iD3 cannot be assigned to each
 * other.
 */
public class InID3 {
    @HH("_Album")
    public String _Album;
    @HH("_URLCover")
    public String _URLCover;
    @HH("_Publisher")
    public String _Publisher;
    @HH("_Subtitle")
    public String _Subtitle;
    @HH("_RingTone")
    public String _RingTone;
    @HH("_Genre")
    public String _Genre;
    @HH("_Language")
    public String _Language;
    @HH("_Year")
    public String _Year;
    @HH("_Track")
    public String _Track;
    @HH("_Comment")
    public String _Comment;
    @HH("_Title")
    public String _Title;
    @HH("_Artist")
    public String _Artist;
}
