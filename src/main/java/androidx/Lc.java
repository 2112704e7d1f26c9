package androidx;

import android.content.Context;

import com.google.gson.Gson;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;

import gallato.virtues.ag.appradio.pro.R;

/** The radios: a is the current one's index in b, the list read from res/raw/radios.json. */
public final class Lc {
    public static int a;
    public static Radios b;

    /** Reads the radio list once. */
    public static void c(Context context) {
        if (b == null) {
            b = new Gson().fromJson(new InputStreamReader(context.getResources().openRawResource(R.raw.radios),
                    StandardCharsets.UTF_8), Radios.class);
        }
    }

    public static final class Radios {
        public List<Radio> radios;
    }

    public static final class Radio {
        public String name;
        public String url;
    }
}
