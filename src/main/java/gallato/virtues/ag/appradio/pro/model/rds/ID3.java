package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Groups twelve String fields used as CurIns.iD3, where each Java field name equals its HH key,
 * underscore included; InID3 declares the same twelve keys in another order, and the two classes
 * are not interchangeable types.
 */
public class ID3 {
    @HH("_Title")
    public String _Title;
    @HH("_Artist")
    public String _Artist;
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
}
