package gallato.virtues.ag.appradio.pro.model.rds;

import androidx.HH;

/**
 * One element of NextMusic.music, with seventeen String fields that mix plain HH keys such as
 * Title and Artist with underscore-prefixed ones such as _Id, _SchedTime and _Dur.
 */
public class Music {
    @HH("_Intro")
    public String _Intro;
    @HH("Title")
    public String title;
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
    @HH("_Id")
    public String _Id;
    /**
     * Title and _Title are distinct keys held in separate fields, title and _Title, so code
     * reading a title must choose one.
     */
    @HH("_Title")
    public String _Title;
    @HH("_SchedTime")
    public String _SchedTime;
    @HH("_Dur")
    public String _Dur;
}
