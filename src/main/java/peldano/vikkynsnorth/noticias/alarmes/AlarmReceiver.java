/*
 * Turns each alarm broadcast into a notification. It reads the title and body from string
 * resources and registers the channel where the platform has channels. It then packs both strings
 * into an intent for Principal, which a PendingIntent hands to the notification as its tap action.
 */
package peldano.vikkynsnorth.noticias.alarmes;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import peldano.vikkynsnorth.noticias.Principal;
import peldano.vikkynsnorth.noticias.R;

/**
 * Fired by the repeating alarm that Principal schedules. Posts one notification, always under the
 * same id so each replaces the last; tapping it brings Principal its "title" and "body".
 */
public class AlarmReceiver extends BroadcastReceiver {
    static final String CANAL = "noticias";
    static final int ID_NOTIFICACAO = 1;

    @Override
    public void onReceive(Context context, Intent intent) {
        String title = context.getString(R.string.app_name);
        String body = context.getString(R.string.corpo_notificacao);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from API 26. Creating a channel whose id already exists keeps the
        // existing one, so doing this on every alarm is allowed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CANAL, title, NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, Principal.class);
        open.putExtra("title", title);
        open.putExtra("body", body);
        // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and refreshes its
        // extras on each alarm.
        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, open, PendingIntent.FLAG_UPDATE_CURRENT);
        // setAutoCancel removes the notification once it has been tapped.
        manager.notify(ID_NOTIFICACAO, new NotificationCompat.Builder(context, CANAL)
                .setSmallIcon(R.drawable.ic_notificacao)
                .setContentTitle(title)
                .setContentText(body)
                .setContentIntent(contentIntent)
                .setAutoCancel(true)
                .build());
    }
}
