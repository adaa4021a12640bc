/*
 * Exercises the screens that talk to the HTTP server and the controller link under Robolectric,
 * with both ends on this machine. connect sets them up through Stubs before each test and waits
 * until the controller's CPU id arrives; disconnect ends the controller process afterwards. Each
 * test clicks through one screen and waits with Stubs.await for the state the asynchronous replies
 * produce. Many waits call PacketCodec.send first, so every check of the condition also asks the
 * controller again.
 */
package com.example.autodriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.example.autodriving.api.PayActivity;
import com.example.autodriving.ui.about.AboutActivity;
import com.example.autodriving.ui.about.RemoteControlActivity;
import com.example.autodriving.ui.about.UpdateActivity;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.telemetry.Labels;
import app.telemetry.PacketCodec;
import app.telemetry.VehicleFlags;

/** The screens that call the maker's server, against the server and controller stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class ServerScreensTest {
    /**
     * The controller process this test started, kept so disconnect can end that same one.
     */
    private Process controller;

    @Before
    public void connect() throws Exception {
        Stubs.server();
        controller = Stubs.connectedController();
        // Cleared so the wait below passes only on a reply received in this test, not on an id
        // left by an earlier one.
        Labels.cpuId = "";
        // && evaluates left to right, so each check sends the frame first and only then looks at
        // cpuId.
        Stubs.await(() -> PacketCodec.send("eb903805") > 0 && Labels.cpuId.equals("A1B2C3D4E5F6"));
    }

    @After
    public void disconnect() throws Exception {
        Stubs.disconnect(controller);
    }

    private static String get(String url) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        // Any status other than 200 fails the test before the body is read.
        assertEquals(200, connection.getResponseCode());
        try (InputStream in = connection.getInputStream()) {
            // try-with-resources closes the stream; readAllBytes collects the whole body, which is
            // then decoded as UTF-8.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void consentLinksOpenTheServersAgreements() throws Exception {
        Robolectric.buildActivity(PrivayActivity.class).setup();
        android.app.AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int id : new int[]{R.id.YongHu, R.id.YinSi}) {
            // Takes the URL spans over the first four characters of each text. The first span must
            // point into the local server's web path and serve the matching page.
            URLSpan[] links = ((Spanned) ((TextView) dialog.findViewById(id)).getText()).getSpans(0, 4, URLSpan.class);
            assertTrue(links[0].getURL().startsWith("http://127.0.0.1:8080/web/"));
            // R.id.YongHu must serve the user agreement and R.id.YinSi the privacy policy.
            assertTrue(get(links[0].getURL()).contains(id == R.id.YongHu ? "用户协议" : "隐私政策"));
        }
    }

    @Test
    public void aboutShowsTheControllerAndTheEquipmentAndRegisters() throws Exception {
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        assertEquals("A1B2C3D4E5F6", text(about, R.id.about_cpu_id));
        assertTrue(text(about, R.id.deviceID).startsWith("QBHC-Tractor"));
        // The day count arrives from the server later, so the test waits for it. The fields
        // checked right after it must be filled by then.
        Stubs.await(() -> text(about, R.id.txt_days).equals("30"));
        assertEquals("张三", text(about, R.id.txt_userName));
        assertEquals("AG600", text(about, R.id.txt_devType));
        assertEquals(about.getString(R.string.NotActivate), text(about, R.id.about_register_status));

        ((EditText) about.findViewById(R.id.about_register_code)).setText("ABCDEFGHIJKLMNOPQRSTUV");
        about.findViewById(R.id.ab_btn_register).performClick();
        // Registration counts only once a fresh status query reports activationStatus 1; read then
        // refreshes the label from that value.
        Stubs.await(() -> PacketCodec.send("eb903805") > 0 && Labels.activationStatus == 1);
        about.findViewById(R.id.read).performClick();
        assertEquals(about.getString(R.string.Activate), text(about, R.id.about_register_status));

        about.findViewById(R.id.btn_pay).performClick();
        // getNextStartedActivity takes intents in launch order, so each click is checked right
        // after it is made.
        assertEquals(PayActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
        about.findViewById(R.id.ab_btn_update).performClick();
        assertEquals(UpdateActivity.class.getName(), shadowOf(about).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void payShowsThePackagesAndTheQrAndStaysUnpaidUntilPaid() throws Exception {
        ActivityController<PayActivity> screen = Robolectric.buildActivity(PayActivity.class).setup();
        PayActivity pay = screen.get();
        RadioButton second = pay.findViewById(R.id.rbMeal2);
        // The package texts come from the server, and 180 on the second button means they have
        // loaded.
        Stubs.await(() -> second.getText().toString().contains("180"));
        second.setChecked(true);
        pay.findViewById(R.id.btn_ok).performClick();
        ImageView qr = pay.findViewById(R.id.img_QR);
        Stubs.await(() -> qr.getDrawable() != null);
        String order = pay.payDefaults.orderNo;
        // The order number must end with the CPU id and appear in the order text.
        assertTrue(order.endsWith("A1B2C3D4E5F6") && text(pay, R.id.text_order).contains(order));
        // Real time passes so the background poll can run. Idling the main looper then runs
        // whatever it posted before the unpaid text is checked.
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("0", pay.selectedPackage);
        assertEquals("", text(pay, R.id.text_paid));

        // a second order on the same screen stops the first one's poll
        java.util.concurrent.ScheduledFuture<?> first = pay.poll;
        ((RadioButton) pay.findViewById(R.id.rbMeal3)).setChecked(true);
        pay.findViewById(R.id.btn_ok).performClick();
        String next = pay.payDefaults.orderNo;
        Stubs.await(() -> text(pay, R.id.text_order).contains(next));
        // A new order must get a different number and cancel the previous order's poll.
        assertTrue(!next.equals(order) && first.isCancelled());
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("", text(pay, R.id.text_paid));

        // Marks the new order paid through the local server's helper path. After that the screen
        // must show hasPayed and stop its poll.
        HttpURLConnection paid = (HttpURLConnection) new URL("http://127.0.0.1/stub/markPaid?orderNo=" + next).openConnection();
        paid.setRequestMethod("POST");
        assertEquals(200, paid.getResponseCode());
        Stubs.await(() -> text(pay, R.id.text_paid).equals(pay.getString(R.string.hasPayed)));
        assertTrue(pay.poll.isCancelled());
        screen.destroy();
    }

    @Test
    public void registerAndSimScreensSendTheirFrames() throws Exception {
        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals("CPUID:  A1B2C3D4E5F6", text(register, R.id.text_cupid));
        ((EditText) register.findViewById(R.id.et_registerCode)).setText("ABCDEFGHIJKLMNOPQRSTUV");
        register.findViewById(R.id.btn_send).performClick();
        Stubs.await(() -> PacketCodec.send("eb903805") > 0 && Labels.activationStatus == 1);
        register.findViewById(R.id.btn_update).performClick();
        assertEquals("激活状态:  激活", text(register, R.id.text_status));

        SimActivity sim = Robolectric.buildActivity(SimActivity.class).setup().get();
        ((EditText) sim.findViewById(R.id.et_sim)).setText("300");
        sim.findViewById(R.id.btn_send).performClick();
        // 300 is refused with the ParamsValue toast, while 2 is accepted and comes back from the
        // controller as flagV.
        assertEquals(sim.getString(R.string.ParamsValue), ShadowToast.getTextOfLatestToast());
        ((EditText) sim.findViewById(R.id.et_sim)).setText("2");
        sim.findViewById(R.id.btn_send).performClick();
        Stubs.await(() -> PacketCodec.send("eb903805") > 0 && VehicleFlags.flagV == 2);
    }

    @Test
    public void remoteLinkSendsTheIdLine() throws Exception {
        ActivityController<RemoteControlActivity> screen = Robolectric.buildActivity(RemoteControlActivity.class).setup();
        RemoteControlActivity remote = screen.get();
        // ending before any connect does nothing
        remote.findViewById(R.id.endConn).performClick();
        remote.findViewById(R.id.btn_openRemote).performClick();
        // The socket appears only after connecting, so the test waits for it to be non-null and
        // connected.
        Stubs.await(() -> remote.socket != null && remote.socket.isConnected());
        remote.findViewById(R.id.btn_TXToServer).performClick();
        // The server must record exactly this line after the remote prefix.
        Stubs.await(() -> Stubs.serverOutput.contains(
                "remote: AA550100000001000101413142324333443445354636" + "00000099010001CBF740402424"));
        remote.findViewById(R.id.endConn).performClick();
        assertTrue(remote.socket.isClosed());
        // closing the screen stops its send loop
        screen.destroy();
        // awaitTermination returns true only if the executor has stopped within five seconds,
        // which shows that destroy shut it down.
        assertTrue(remote.executor.awaitTermination(5, java.util.concurrent.TimeUnit.SECONDS));
    }

    @Test
    public void bluetoothScreenOffersToRenewTheRemainingDays() throws Exception {
        ConnectBlueToochActivity scan = Robolectric.buildActivity(ConnectBlueToochActivity.class).setup().get();
        // The renewal prompt appears only after the remaining days arrive, so the test waits for
        // any dialog.
        Stubs.await(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog prompt = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("剩余天数：30天", ((TextView) prompt.findViewById(android.R.id.message)).getText().toString());
        // Idling after the click runs its posted work before the test checks that accepting
        // started another screen.
        prompt.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(shadowOf(scan).getNextStartedActivity());
    }
}
