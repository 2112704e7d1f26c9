/*
 * Builds MediaService with Robolectric and exposes helpers that the tests share with a manual run.
 * start() feeds each action from the -Dactions property as a start command. For each one it prints
 * the resulting state, the current radio and any broadcast IDs. It then browses the service and
 * prints the root and children. command() and browse() idle the main looper so posted session work
 * and callbacks finish before results are read.
 */
package gallato.virtues.ag.appradio.pro.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.media.MediaBrowserCompat;
import android.support.v4.media.MediaBrowserServiceCompat;


import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

/**
 * Starts MediaService in its host as Android does: creates it, gives it the start commands named
 * by -Dactions (comma-separated), then connects a MediaBrowserCompat client to it.
 * Run: mvn test -Dtest=Start -Dactions=3,10
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() {
        ServiceController<MediaService> controller = create();
        // With no property, split gives one empty string, which the check below skips, so no
        // commands are sent.
        for (String action : System.getProperty("actions", "").split(",")) {
            if (!action.isEmpty()) {
                // The command runs before the radio name is read, so the name shown is the radio
                // after that action.
                System.out.print(action + ": state " + command(controller, action) + ", radio " + RadioList.catalog.radios.get(RadioList.current).name);
                List<Intent> broadcasts = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents();
                broadcasts.forEach(broadcast -> System.out.print(", broadcast ID " + broadcast.getIntExtra("ID", -1)));
                // Clearing the list after printing it is meant to keep each line limited to its
                // own command's broadcasts.
                broadcasts.clear();
                System.out.println();
            }
        }
        Object[] seen = browse(controller.get());
        System.out.println("root: " + seen[0]);
        for (MediaBrowserCompat.MediaItem item : (List<MediaBrowserCompat.MediaItem>) seen[1]) {
            System.out.println("child " + item.getMediaId() + ": " + item.getDescription().getTitle());
        }
    }

    /** Creates the service as Android does; the host serves each radio's stream. */
    static ServiceController<MediaService> create() {
        ServiceController<MediaService> controller = Robolectric.buildService(MediaService.class).create();
        // Registers every catalog URL with a 60000 ms duration and no preparation delay, so the
        // shadow players can prepare and play these streams. This loop relies on create() having
        // loaded RadioList through the service.
        for (RadioList.Radio radio : RadioList.catalog.radios) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(radio.url), new ShadowMediaPlayer.MediaInfo(60000, 0));
        }
        return controller;
    }

    static int command(ServiceController<MediaService> controller, String action) {
        // Flags 0 and start ID 1 are passed for every command.
        controller.withIntent(new Intent(action)).startCommand(0, 1);
        // Runs the work posted to the main looper, such as prepared listeners and session
        // commands, before the state is read.
        shadowOf(Looper.getMainLooper()).idle();
        return state(controller.get());
    }

    static int state(MediaService service) {
        // Returns 0 when no playback state has been set, otherwise the PlaybackStateCompat state,
        // for example 2 for paused and 3 for playing.
        return service.notificationHelper.controller.a() == null ? 0 : service.notificationHelper.controller.a().m;
    }

    /** Connects a MediaBrowserCompat client and subscribes to its root: returns the root and the children. */
    static Object[] browse(MediaService service) {
        Application app = RuntimeEnvironment.getApplication();
        ComponentName component = new ComponentName(app, MediaService.class);
        // Hands the service's browser binder to the shadow, so the client's bindService reaches
        // this service instance.
        shadowOf(app).setComponentNameAndServiceForBindService(component,
                service.onBind(new Intent(MediaBrowserServiceCompat.SERVICE_INTERFACE)));
        Object[] seen = new Object[2];
        // One-element arrays let the anonymous callbacks write results and refer to the browser
        // before it is assigned.
        MediaBrowserCompat[] browser = new MediaBrowserCompat[1];
        browser[0] = new MediaBrowserCompat(app, component, new MediaBrowserCompat.ConnectionCallback() {
            @Override
            public void onConnected() {
                seen[0] = browser[0].getRoot();
                browser[0].subscribe(browser[0].getRoot(), new MediaBrowserCompat.SubscriptionCallback() {
                    @Override
                    public void onChildrenLoaded(String parentId, List<MediaBrowserCompat.MediaItem> children) {
                        seen[1] = children;
                    }
                });
            }
        }, null);
        browser[0].connect();
        // Connection and subscription are delivered through the looper. If either fails to arrive,
        // the matching slot of the result stays null.
        shadowOf(Looper.getMainLooper()).idle();
        return seen;
    }
}
