/*
 * Drives MediaService under Robolectric through the Start helpers. The tests cover session
 * start-up, the root decision for browser callers, and the browse children. They also cover the
 * play, pause, previous and next commands, the widget broadcast and the notification buttons. The
 * remaining tests check pausing on focus loss and on noisy audio, and teardown on task removal.
 */
package gallato.virtues.ag.appradio.pro.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Process;
import android.support.v4.media.MediaBrowserCompat;
import android.util.Base64;

import androidx.Jx;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class MediaServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<MediaPlayer> players = new ArrayList<>();
    private ServiceController<MediaService> controller;
    private MediaService service;

    @Before
    public void setUp() {
        // RadioList.current is static and survives between tests, so each test resets it to the
        // first radio.
        RadioList.current = 0;
        // Collects every MediaPlayer in creation order. The tests use this to tell the first
        // player from the one built after a skip.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        controller = Start.create();
        service = controller.get();
    }

    @Test
    public void startActivatesSessionPublishesTokenAndReadsWhitelist() {
        Jx session = service.sessionHelper.n;
        assertTrue(session.a.isActive());
        assertSame(session.c, service.getSessionToken());
        // The whitelist is keyed by certificate. certificate() takes its first key, and
        // "com.example.client" is expected as the first package listed under it.
        assertEquals("com.example.client", service.callerRegistry.certificates.get(certificate()).get(0).packageName);
    }

    @Test
    public void rootIsFullOnlyForSystemSelfPlatformSignedAndListedCallers() {
        byte[] listed = Base64.decode(certificate(), Base64.DEFAULT);
        // "android" and "com.example.platform" share one signature, which makes the second package
        // platform-signed.
        install("android", new byte[] {1});
        install("com.example.platform", new byte[] {1});
        install("com.example.client", listed);
        // "com.example.other" carries the listed certificate but is not a listed package. The
        // expected empty root for it shows that the certificate alone is not enough.
        install("com.example.other", listed);
        install("com.example.unknown", new byte[] {2});
        // UID 1000 is the system UID, and it gets the full root whatever the package is. The next
        // line does the same with the service's own UID.
        assertEquals("__ROOT__", root(1000, "com.example.unknown"));
        assertEquals("__ROOT__", root(Process.myUid(), "com.example.unknown"));
        assertEquals("__ROOT__", root(12345, "com.example.platform"));
        assertEquals("__ROOT__", root(12345, "com.example.client"));
        assertEquals("__EMPTY_ROOT__", root(12345, "com.example.other"));
        assertEquals("__EMPTY_ROOT__", root(12345, "com.example.unknown"));
    }

    @Test
    public void connectedBrowserSeesOneChildTitledWithCurrentRadio() {
        // Selecting index 1 makes the expected child title "Radio Two" from the test catalog.
        RadioList.current = 1;
        Object[] seen = Start.browse(service);
        assertEquals("__ROOT__", seen[0]);
        List<MediaBrowserCompat.MediaItem> children = (List<MediaBrowserCompat.MediaItem>) seen[1];
        assertEquals(1, children.size());
        assertEquals("0", children.get(0).getMediaId());
        assertEquals("Radio Two", children.get(0).getDescription().getTitle().toString());
        assertEquals("Playing", children.get(0).getDescription().getSubtitle().toString());
    }

    @Test
    public void playPauseTogglesTheStream() {
        // Action "3" toggles: with no state it plays (3), and the second call pauses (2). The
        // third call plays again and expects the same first player to be running.
        assertEquals(3, Start.command(controller, "3"));
        assertEquals(1, players.size());
        assertTrue(players.get(0).isPlaying());
        assertEquals(DataSource.toDataSource("https://radio.example.com/one.mp3"), shadowOf(players.get(0)).getDataSource());
        assertEquals(2, Start.command(controller, "3"));
        assertFalse(players.get(0).isPlaying());
        assertEquals(3, Start.command(controller, "3"));
        assertTrue(players.get(0).isPlaying());
    }

    @Test
    public void nextAndPreviousWrapAroundAndPlay() {
        // Action "9" moves back, and from index 0 with three radios it wraps to 2. Action "10"
        // then wraps forward to 0.
        Start.command(controller, "9");
        assertEquals(2, RadioList.current);
        assertEquals(3, Start.command(controller, "10"));
        assertEquals(0, RadioList.current);
        // The "9" command built player 0 for radio 2. The "10" command released it and built
        // player 1, which streams radio 0's URL.
        assertEquals(DataSource.toDataSource("https://radio.example.com/one.mp3"), shadowOf(players.get(1)).getDataSource());
        assertTrue(players.get(1).isPlaying());
    }

    @Test
    public void widgetUpdateBroadcastsPlaybackState() {
        // Playing first means the broadcast's "ID" extra carries the state 3.
        Start.command(controller, "3");
        Start.command(controller, AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        Intent broadcast = shadowOf(app).getBroadcastIntents().get(0);
        assertEquals(AppWidgetManager.ACTION_APPWIDGET_UPDATE, broadcast.getAction());
        assertEquals(3, broadcast.getIntExtra("ID", -1));
    }

    @Test
    public void refusedFocusStopsAndOtherCommandsChangeNothing() {
        // An unknown action leaves no playback state, so Start.state reports 0. A null intent and
        // "next" likewise create no player and do not stop the service.
        assertEquals(0, Start.command(controller, "7"));
        service.onStartCommand(null, 0, 1);
        Start.command(controller, "next");
        assertTrue(players.isEmpty());
        assertFalse(shadowOf(service).isStoppedBySelf());
        // The shadow refuses the next focus request. The play command then makes the service
        // return START_NOT_STICKY and stop itself.
        shadowOf(app.getSystemService(AudioManager.class)).setNextFocusRequestResponse(AudioManager.AUDIOFOCUS_REQUEST_FAILED);
        assertEquals(Service.START_NOT_STICKY, service.onStartCommand(new Intent("3"), 0, 1));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void notificationCarriesTheThreeCommandsWhilePlaying() {
        Start.command(controller, "3");
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        Notification notification = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("Radio One", notification.extras.getString(Notification.EXTRA_TITLE));
        String[] actions = {"9", "3", "10"};
        for (int i = 0; i < 3; i++) {
            // Each button's saved intent must name the numeric action and target MediaService,
            // matching NotificationHelper.button.
            Intent intent = shadowOf(notification.actions[i].actionIntent).getSavedIntent();
            assertEquals(actions[i], intent.getAction());
            assertEquals(MediaService.class.getName(), intent.getComponent().getClassName());
        }
        service.notificationHelper.cancel();
        assertTrue(shadowOf(manager).getAllNotifications().isEmpty());
    }

    @Test
    public void headphonesUnpluggedPauses() {
        Start.command(controller, "3");
        app.sendBroadcast(new Intent(AudioManager.ACTION_AUDIO_BECOMING_NOISY));
        // The receiver's pause command is posted to the session handler, so the looper must idle
        // before the state reads 2.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Start.state(service));
    }

    @Test
    public void focusLossPauses() {
        Start.command(controller, "3");
        // Calls the listener that the play command registered with its focus request, as the
        // system would on a permanent loss.
        shadowOf(app.getSystemService(AudioManager.class)).getLastAudioFocusRequest().listener
                .onAudioFocusChange(AudioManager.AUDIOFOCUS_LOSS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, Start.state(service));
    }

    @Test
    public void taskRemovalThenDestroyTearsDownOnce() {
        // Task removal alone must stop the service, deactivate the session, clear the controller's
        // session reference and unregister every receiver.
        service.onTaskRemoved(new Intent());
        assertTrue(shadowOf(service).isStoppedBySelf());
        assertFalse(service.sessionHelper.n.a.isActive());
        // With this reference null, tx.send drops any later transport command instead of reaching
        // a released session.
        assertNull(service.sessionHelper.n.b.b.get());
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
        // Destroy runs after the teardown, and the test expects it to finish without failing.
        controller.destroy();
    }

    private String root(int uid, String packageName) {
        return service.onGetRoot(packageName, uid, null).getRootId();
    }

    private String certificate() {
        return service.callerRegistry.certificates.keySet().iterator().next();
    }

    private void install(String packageName, byte[] signature) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.signatures = new Signature[] {new Signature(signature)};
        shadowOf(app.getPackageManager()).installPackage(info);
    }
}
