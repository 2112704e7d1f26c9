/*
 * Serves media-session and media-browser clients for the radio app. onCreate configures the
 * platform MediaSession held by sessionHelper, attaches a SessionCallback and stores the session
 * token once, then reads a certificate-to-package whitelist from XML before building the receiver,
 * notification and audio-focus helpers. onStartCommand demands audio focus before it turns a
 * widget-update or numeric action into a session command. onGetRoot admits the system, this app,
 * platform-signed apps or whitelisted certificate and package pairs, giving everyone else an empty
 * root, and onLoadChildren returns one playable item for the current radio. onDestroy tears down
 * once, guarded by the session's active flag.
 */
package gallato.virtues.ag.appradio.pro.service;

import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.res.XmlResourceParser;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.media.session.MediaSession;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaDescriptionCompat;
import android.support.v4.media.session.MediaSessionCompat;
import android.support.v4.media.session.PlaybackStateCompat;
import android.util.Base64;
import android.util.Log;

import androidx.Jx;
import androidx.Ld;
import androidx.Ox;
import androidx.Xw;
import androidx.cp;
import androidx.qh;

import java.io.IOException;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

import gallato.virtues.ag.appradio.pro.R;

public class MediaService extends Xw {
    public static final int ZERO = 0;
    public NotificationHelper notificationHelper;
    public NoisyReceiver receiverHelper;
    /**
     * Registered as the focus-change listener on each start request and abandoned in onDestroy.
     */
    public AudioFocusHelper audioFocusHelper;
    /**
     * n.a is the platform MediaSession and n.c its token; o.b() yields the object onStartCommand
     * sends its skip and a()/b() calls to.
     */
    public Ox sessionHelper;
    /**
     * Maps Base64 certificate strings to AllowedCaller lists; filled in onCreate, searched in
     * onGetRoot.
     */
    public CallerWhitelist callerRegistry;

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        try {
            // Every start, widget refreshes included, first asks for full music focus; on refusal
            // the service stops and returns START_NOT_STICKY, skipping the base onStartCommand.
            if (audioFocusHelper.audioManager.requestAudioFocus(audioFocusHelper, AudioManager.STREAM_MUSIC,
                    AudioManager.AUDIOFOCUS_GAIN) != AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                stopSelf();
                return Service.START_NOT_STICKY;
            }
            // A null intent throws on getAction and falls to the catch; a null action skips all
            // handling.
            if (intent.getAction() != null) {
                if (intent.getAction().equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                      // Sends the same controller.a().m value that case 3 compares with
                      // STATE_PLAYING; a null a() throws here, so no broadcast is sent.
                      sendBroadcast(new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE)
                            .putExtra("ID", notificationHelper.controller.a().m));
                    return super.onStartCommand(intent, flags, startId);
                }
                // Other actions must be decimal numbers: "10" calls skipToNext, "9"
                // skipToPrevious, "3" toggles; a non-numeric action throws into the catch and an
                // unlisted number such as "4" does nothing.
                switch (Integer.parseInt(intent.getAction())) {
                    case 10:
                        sessionHelper.o.b().a.skipToNext();
                        break;
                    case 9:
                        sessionHelper.o.b().a.skipToPrevious();
                        break;
                    case 3:
                        // 3 is the "playing" playback state: toggle between pause and play
                        if (notificationHelper.controller.a() != null
                                && notificationHelper.controller.a().m == PlaybackStateCompat.STATE_PLAYING) {
                            sessionHelper.o.b().a();
                        } else {
                            // Also taken when controller.a() is null, treating a missing state as
                            // not playing.
                            sessionHelper.o.b().b();
                        }
                        break;
                }
            }
        } catch (Exception e) {
        }
        // Reached after the switch and after any swallowed exception, so only a focus refusal
        // avoids the base method.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public final BrowserRoot onGetRoot(String clientPackageName, int clientUid, Bundle rootHints) {
        // The system and this app itself are always allowed
        boolean allowed = clientUid == android.os.Process.SYSTEM_UID || clientUid == android.os.Process.myUid();
        if (!allowed) {
            // Callers signed with the platform key are allowed
            PackageInfo platformInfo = null;
            try {
                // On lookup failure the info stays null and this check is skipped; only the first
                // signature of each package is compared.
                platformInfo = getPackageManager().getPackageInfo("android", PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (platformInfo != null) {
                Signature[] platformSignatures = platformInfo.signatures;
                if (platformSignatures != null && platformSignatures.length != 0) {
                    PackageInfo callerInfo = null;
                    try {
                        callerInfo = getPackageManager().getPackageInfo(clientPackageName, PackageManager.GET_SIGNATURES);
                    } catch (PackageManager.NameNotFoundException e) {
                    }
                    if (callerInfo != null) {
                        Signature[] callerSignatures = callerInfo.signatures;
                        if (callerSignatures != null && callerSignatures.length > 0
                                && platformInfo.signatures[0].equals(callerSignatures[0])) {
                            allowed = true;
                        }
                    }
                }
            }
        }
        if (!allowed) {
            // Otherwise the caller's certificate and package must be listed in the whitelist
            PackageInfo callerInfo = null;
            try {
                callerInfo = getPackageManager().getPackageInfo(clientPackageName, PackageManager.GET_SIGNATURES);
            } catch (PackageManager.NameNotFoundException e) {
            }
            if (callerInfo != null) {
                Signature[] callerSignatures = callerInfo.signatures;
                // Callers with zero or several signatures cannot match the whitelist.
                if (callerSignatures.length == 1) {
                    String certificate = Base64.encodeToString(callerSignatures[0].toByteArray(), Base64.NO_WRAP);
                    // Exact string lookup: a certificate absent from the XML yields null and the
                    // caller stays rejected.
                    ArrayList callers = callerRegistry.certificates.get(certificate);
                    if (callers != null) {
                        Iterator iterator = callers.iterator();
                        while (iterator.hasNext()) {
                            // The package must match too: with certificate C mapped to [a, b],
                            // package b is admitted and c is not.
                            if (clientPackageName.equals(((AllowedCaller) iterator.next()).packageName)) {
                                allowed = true;
                                break;
                            }
                        }
                    }
                }
            }
        }
        // Rejected callers still get a root, with id __EMPTY_ROOT__ instead of __ROOT__; null is
        // never returned.
        if (allowed) {
            return new BrowserRoot("__ROOT__", null);
        }
        return new BrowserRoot("__EMPTY_ROOT__", null);
    }

    @Override
    public final void onLoadChildren(String parentId, Result<List<MediaBrowserCompat.MediaItem>> result) {
        // parentId is not read, so every request gets the same one-item list.
        ArrayList<MediaBrowserCompat.MediaItem> mediaItems = new ArrayList<>();
        Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.ic_launcher);
        String playing = getString(R.string.string_playing);
        // Read on each call, so the title follows whichever catalog entry RadioList.current points
        // at.
        String radioName = RadioList.catalog.radios.get(RadioList.current).name;
        MediaDescriptionCompat description = new MediaDescriptionCompat.Builder().setMediaId("0")
                .setTitle(radioName).setSubtitle(playing).setIconBitmap(bitmap).build();
        mediaItems.add(new MediaBrowserCompat.MediaItem(description, MediaBrowserCompat.MediaItem.FLAG_PLAYABLE));
        result.sendResult(mediaItems);
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        sessionHelper = new Ox(this, 0);
        // Handles media buttons, transport controls and queue commands
        sessionHelper.n.a.setFlags(7);
        // new Handler() uses the looper of the thread running onCreate, which for a service is the
        // main thread.
        sessionHelper.n.f(new SessionCallback(this), new Handler());
        // onDestroy checks this flag, so teardown runs only while it stays true.
        sessionHelper.n.a.setActive(true);
        Iterator listeners = sessionHelper.p.iterator();
        if (listeners.hasNext()) {
            Ld.y(listeners.next());
            throw null;
        }
        // The token is stored once per instance: null gives IllegalArgumentException, a second
        // assignment IllegalStateException.
        MediaSessionCompat.Token token = sessionHelper.n.c;
        if (token == null) {
            throw new IllegalArgumentException("Session token may not be null");
        }
        if (this.s != null) {
            throw new IllegalStateException("The session token has already been set");
        }
        this.s = token;
        qh serviceImpl = this.m;
        ((Xw) serviceImpl.p).r.a(new cp(10, serviceImpl, token, false));

        // Load the whitelist of allowed media browser callers, keyed by signing certificate
        CallerWhitelist registry = new CallerWhitelist();
        XmlResourceParser parser = getResources().getXml(R.xml.allowed_media_browser_callers);
        HashMap certificates = new HashMap<>();
        try {
            // If the XML is malformed, the catch ends parsing quietly: entries read before the
            // error are kept, later ones are lost, and the finally block still closes the parser.
            for (int event = parser.next(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && parser.getName().equals("signing_certificate")) {
                    parser.getAttributeValue(null, "name");
                    // A tag without a package attribute stores a null name, which onGetRoot can
                    // never match.
                    String packageName = parser.getAttributeValue(null, "package");
                    parser.getAttributeBooleanValue(null, "release", false);
                    // All whitespace is stripped, so a certificate split across lines in the XML
                    // matches the single-line Base64 built in onGetRoot().
                    String certificate = parser.nextText().replaceAll("\\s|\\n", "");
                    AllowedCaller caller = new AllowedCaller(packageName);
                    // Two tags with one certificate for packages a and b give one key mapped to
                    // [a, b]; a repeated pair adds a duplicate entry.
                    ArrayList callers = (ArrayList) certificates.get(certificate);
                    if (callers == null) {
                        callers = new ArrayList<>();
                        certificates.put(certificate, callers);
                    }
                    callers.add(caller);
                }
            }
        } catch (XmlPullParserException | IOException e) {
        } finally {
            parser.close();
        }
        registry.certificates = certificates;
        callerRegistry = registry;
        // NotificationHelper needs sessionHelper from above, and AudioFocusHelper needs the
        // NotificationHelper built just before it.
        receiverHelper = new NoisyReceiver(this);
        notificationHelper = new NotificationHelper(this, sessionHelper);
        audioFocusHelper = new AudioFocusHelper(notificationHelper);
    }

    @Override
    public final void onDestroy() {
        // onTaskRemoved has torn down already when Android destroys the service after stopSelf.
        if (!sessionHelper.n.a.isActive()) {
            return;
        }
        // Focus, notification and receiver are released while the session is still active; it is
        // deactivated afterwards.
        audioFocusHelper.abandon();
        notificationHelper.cancel();
        receiverHelper.unregister();
        sessionHelper.n.a.setActive(false);
        Iterator listeners = sessionHelper.p.iterator();
        if (listeners.hasNext()) {
            Ld.y(listeners.next());
            throw null;
        }
        Jx session = sessionHelper.n;
        session.f.kill();
        MediaSession platformSession = session.a;
        // Only on API 27; other versions go straight to detaching the callback.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O_MR1) {
            // Clear pending callback messages so the released session is not leaked
            try {
                Field callbackField = platformSession.getClass().getDeclaredField("mCallback");
                callbackField.setAccessible(true);
                Handler handler = (Handler) callbackField.get(platformSession);
                if (handler != null) {
                    handler.removeCallbacksAndMessages(null);
                }
            } catch (Exception e) {
                Log.w("MediaSessionCompat", "Exception happened while accessing MediaSession.mCallback.", e);
            }
        }
        platformSession.setCallback(null);
        session.b.b.set(null);
        platformSession.release();
        // Calling stopSelf here means a teardown started by onTaskRemoved also stops the service.
        stopSelf();
        super.onDestroy();
    }

    @Override
    public final void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Removing the task runs the whole teardown at once instead of waiting for Android to
        // destroy the service.
        this.onDestroy();
    }
}
