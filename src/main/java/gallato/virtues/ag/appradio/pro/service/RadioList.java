package gallato.virtues.ag.appradio.pro.service;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import gallato.virtues.ag.appradio.pro.R;

/** The radios: current is the index of the current one in the catalog read from res/raw/radios.json. */
public final class RadioList {
    public static int current;
    public static Catalog catalog;

    /** Reads the radio list once. */
    public static void load(Context context) {
        if (catalog == null) {
            catalog = new Gson().fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.radios),
                    StandardCharsets.UTF_8), Catalog.class);
        }
    }

    public static final class Catalog {
        public List<Radio> radios;
    }

    public static final class Radio {
        public String name;
        public String url;
    }
}
