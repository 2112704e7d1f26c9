package androidx;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Icon;

import gallato.virtues.ag.appradio.pro.R;
import gallato.virtues.ag.appradio.pro.service.MediaService;

/**
 * The notification helper: p is the session's controller. While a radio plays, a notification
 * shows its name with previous, play/pause and next buttons that start MediaService with actions
 * "9", "3" and "10"; d() removes it.
 */
public final class cv {
    private static final int ID = 1;
    private static final String CHANNEL = "playback";
    public final tx p;
    final Context context;
    private final NotificationManager manager;

    public cv(Context context, Ox session) {
        this.context = context;
        p = session.o;
        manager = context.getSystemService(NotificationManager.class);
        manager.createNotificationChannel(new NotificationChannel(CHANNEL,
                context.getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
    }

    /** Shows the notification while a radio plays, else removes it. */
    public void a() {
        if (p.a() == null || p.a().m != 3) {
            d();
            return;
        }
        manager.notify(ID, new Notification.Builder(context, CHANNEL)
                .setSmallIcon(R.drawable.ic_launcher)
                .setContentTitle(Lc.b.radios.get(Lc.a).name)
                .setContentText(context.getString(R.string.string_playing))
                .addAction(button("Previous", "9"))
                .addAction(button("Pause", "3"))
                .addAction(button("Next", "10"))
                .build());
    }

    private Notification.Action button(String title, String action) {
        PendingIntent intent = PendingIntent.getService(context, Integer.parseInt(action),
                new Intent(action, null, context, MediaService.class), PendingIntent.FLAG_IMMUTABLE);
        return new Notification.Action.Builder(Icon.createWithResource(context, R.drawable.ic_launcher),
                title, intent).build();
    }

    public void d() {
        manager.cancel(ID);
    }
}
