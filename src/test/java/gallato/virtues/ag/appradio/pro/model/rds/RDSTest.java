/*
 * Parses a sample playlist document with Gson, using HH.NAMING as the field-naming strategy. It
 * then checks that each key, including keys that differ only by a leading underscore, lands in its
 * own String field.
 */
package gallato.virtues.ag.appradio.pro.model.rds;

import static org.junit.Assert.assertEquals;

import androidx.HH;

import com.google.gson.GsonBuilder;

import org.junit.Test;

public class RDSTest {
    /**
     * Single quotes are accepted because Gson's fromJson parses leniently. Year and Dur are JSON
     * numbers, so the test also covers numbers being read into String fields.
     */
    private static final String DOCUMENT = "{'Playlist': {'_CurrentTime': '12:00:05',"
            + " 'OnAir': {'CurMusic': {'Title': 'Song', 'Artist': 'Band', 'Year': 1999},"
            + "   'CurIns': {'Name': 'Jingle', 'ID3': {'_Title': 'Station jingle'}},"
            + "   'Break': {'Type': 'News', 'Dur': 120}},"
            + " 'Next': {'NextMusic': {'Music': [{'_Title': 'Next song (edit)', 'Title': 'Next song'}]},"
            + "   'NextIns': {'Ins': [{'_Name': 'Ad', 'ID3': {'_Title': 'Ad spot'}}]}}}}";

    @Test
    public void readsEveryKeyIntoItsOwnStringField() {
        Playlist playlist = new GsonBuilder().setFieldNamingStrategy(HH.NAMING).create()
                .fromJson(DOCUMENT, RDS.class).playlist;
        assertEquals("12:00:05", playlist._CurrentTime);
        assertEquals("Song", playlist.onAir.curMusic.title);
        assertEquals("Band", playlist.onAir.curMusic.artist);
        // The number 1999 comes back as the string "1999" through Gson's String adapter.
        assertEquals("1999", playlist.onAir.curMusic.year);
        assertEquals("Station jingle", playlist.onAir.curIns.iD3._Title);
        assertEquals("News", playlist.onAir._break.type);
        assertEquals("120", playlist.onAir._break.dur);
        Music next = playlist.next.nextMusic.music.get(0);
        // "_Title" and "Title" sit in the same object, and the test expects them in separate
        // fields.
        assertEquals("Next song (edit)", next._Title);
        assertEquals("Next song", next.title);
        assertEquals("Ad spot", playlist.next.nextIns.ins.get(0).iD3._Title);
    }
}
