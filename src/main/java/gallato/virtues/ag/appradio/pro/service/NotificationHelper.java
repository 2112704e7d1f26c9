/*
 * Keeps one low-importance notification in sync with the session's playback state. update() reads
 * the state back through the session controller. While the state is STATE_PLAYING, it posts or
 * replaces notification 1 with the current radio's name and three buttons; otherwise it cancels
 * it. Each button is a PendingIntent that starts MediaService with a numeric action string.
 */
package gallato.virtues.ag.appradio.pro.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;
import android.support.v4.media.session.PlaybackStateCompat;

import androidx.Ox;
import androidx.tx;

import gallato.virtues.ag.appradio.pro.R;

/**
 * The notification helper: controller is the session's controller. While a radio plays, a
 * notification shows its name with previous, play/pause and next buttons that start MediaService
 * with actions "9", "3" and "10"; cancel() removes it.
 */
public final class NotificationHelper {
    private static final int ID = 1;
    private static final String CHANNEL = "playback";
    public final tx controller;
    final Context context;
    private final NotificationManager manager;

    public NotificationHelper(Context context, Ox session) {
        this.context = context;
        controller = session.o;
        manager = context.getSystemService(NotificationManager.class);
        // The channel is created in the constructor, so it exists before any notify() call that
        // uses it. Creating a channel whose id already exists does not add a second channel.
        manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }

    /** Shows the notification while a radio plays, else removes it. */
    public void update() {
        // A null state means no playback state has been set yet. That case, paused and stopped all
        // remove the notification.
        if (controller.a() == null || controller.a().m != PlaybackStateCompat.STATE_PLAYING) {
            cancel();
            return;
        }
        // Reusing the same ID replaces the shown notification rather than stacking a new one. The
        // title lookup needs RadioList to be loaded and current to be a valid index.
        manager.notify(ID, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(RadioList.catalog.radios.get(RadioList.current).name)
                .setContentText(context.getString(R.string.string_playing))
                .addAction(button("Previous", "9"))
                .addAction(button("Pause", "3"))
                .addAction(button("Next", "10"))
                .build());
    }

    private Notification.Action button(String title, String action) {
        // The action must be a numeric string, because it also becomes the request code: 9, 3 and
        // 10 for the three buttons. FLAG_IMMUTABLE is required for PendingIntents on recent
        // Android versions.
        PendingIntent intent = PendingIntent.getService(context, Integer.parseInt(action),
                new Intent(action, null, context, MediaService.class), PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(Icon.createWithResource(context, R.drawable.ic_launcher),
                title, intent).build();
    }

    public void cancel() {
        manager.cancel(ID);
    }
}
