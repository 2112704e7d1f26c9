package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * Holds the CurMusic entry reached through OnAir.curMusic as fourteen public String fields; unlike
 * CurIns it has no nested ID3 object, so Title, Artist, Genre and the like sit directly on it,
 * under HH keys without underscores.
 */
public class CurMusic {
    @HH("Id")
    public String id;
    @HH("Title")
    public String title;
    @HH("StartedTime")
    public String startedTime;
    @HH("Artist")
    public String artist;
    @HH("Album")
    public String album;
    @HH("URLCover")
    public String uRLCover;
    @HH("Publisher")
    public String publisher;
    @HH("Subtitle")
    public String subtitle;
    @HH("RingTone")
    public String ringTone;
    @HH("Genre")
    public String genre;
    @HH("Language")
    public String language;
    @HH("Year")
    public String year;
    @HH("Track")
    public String track;
    @HH("Comment")
    public String comment;
}
