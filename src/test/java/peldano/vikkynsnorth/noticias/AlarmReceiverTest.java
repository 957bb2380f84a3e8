/*
 * Checks the alarm path on a started main screen. The test fires the alarm Principal scheduled and
 * expects exactly one notification, titled with the app name, whose tap targets Principal. It then
 * delivers that tap intent to the running activity and expects the message dialog. A second case
 * shows that a message with an empty body opens no dialog.
 */
package peldano.vikkynsnorth.noticias;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

public class AlarmReceiverTest extends TelaPrincipal {

    /**
     * Sends the next scheduled alarm's PendingIntent and drains the looper so the receiver runs.
     * It then returns the only posted notification and fails if the count is not exactly 1.
     */
    private Notification dispararAlarme() throws PendingIntent.CanceledException {
        AlarmManager alarmes = (AlarmManager) principal.getSystemService(Context.ALARM_SERVICE);
        shadowOf(alarmes).peekNextScheduledAlarm().operation.send();
        idle();
        NotificationManager notificacoes = (NotificationManager) principal.getSystemService(Context.NOTIFICATION_SERVICE);
        assertEquals(1, shadowOf(notificacoes).getAllNotifications().size());
        return shadowOf(notificacoes).getAllNotifications().get(0);
    }

    @Test
    public void oAlarmeNotificaEOToqueMostraAMensagem() throws Exception {
        // Firing twice checks that the fixed notification id replaces the first notification, so
        // the count stays at 1.
        dispararAlarme();
        Notification notificacao = dispararAlarme();
        assertEquals(principal.getString(R.string.app_name), notificacao.extras.getString(Notification.EXTRA_TITLE));
        Intent toque = shadowOf(notificacao.contentIntent).getSavedIntent();
        assertEquals(Principal.class.getName(), toque.getComponent().getClassName());

        // newIntent hands the saved tap intent to the Principal already running, as a tap on the
        // notification would.
        controller.newIntent(toque);
        AlertDialog dialogo = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(principal.getString(R.string.app_name), shadowOf(dialogo).getTitle().toString());
        assertEquals(principal.getString(R.string.corpo_notificacao), shadowOf(dialogo).getMessage().toString());
    }

    @Test
    public void umaMensagemSemCorpoNaoMostraDialogo() {
        // The title is present but the body is "", and that alone must be enough to suppress the
        // dialog.
        controller.newIntent(new Intent(principal, Principal.class).putExtra("title", "Título").putExtra("body", ""));
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }
}
