/*
 * One ordered Robolectric test runs MainActivity against a controller process started by Stubs.
 * The status bar fills from frames, the recorded track is drawn and zoomed, and the AB menu and
 * work-width dialog send commands whose results the controller reports back. The status overlay
 * then opens and closes. The steps share one connection and static DrawState, HexChecksum and
 * AppStore values, and Stubs.await polls for the asynchronous reports.
 */
package com.example.autodriving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.RuntimeEnvironment;

import com.example.autodriving.draw.Draw;

import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;
import drawing.DrawState;
import store.AppStore;

@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    /**
     * Passed to Stubs.disconnect after the test, pass or fail.
     */
    private Process controller;

    @After
    public void disconnect() throws Exception {
        Stubs.disconnect(controller);
    }

    private static int color(View view) {
        // Only a plain ColorDrawable yields a colour; any other background gives 0, which never
        // equals the red or green being awaited.
        return view.getBackground() instanceof ColorDrawable ? ((ColorDrawable) view.getBackground()).getColor() : 0;
    }

    @Test
    public void showsTheControllersStateDrawsItsTrackAndSendsTheButtonsFrames() throws Exception {
        controller = Stubs.connectedController();
        ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = screen.get();

        // status bar from the 7102 and 3f01 frames: fix, satellites, 4G, speed, width
        TextView speed = main.findViewById(R.id.sudu);
        Stubs.await(() -> speed.getText().toString().equals("3.6km/h"));
        // Only the speed is awaited; the remaining fields are then asserted at once, without their
        // own waits.
        assertEquals("18", ((TextView) main.findViewById(R.id.satenum)).getText().toString());
        assertEquals("3.0m", ((TextView) main.findViewById(R.id.width)).getText().toString());
        assertEquals("4G", ((TextView) main.findViewById(R.id.signaltype)).getText().toString());
        // Icons are compared by the resource id each drawable was created from.
        assertEquals(R.mipmap.main_statellite_green, shadowOf(((ImageView) main.findViewById(R.id.satellite)).getDrawable()).getCreatedFromResId());
        assertEquals(R.mipmap.main_fourg_three, shadowOf(((ImageView) main.findViewById(R.id.signal)).getDrawable()).getCreatedFromResId());

        // the track the controller records is drawn; zooming in doubles the scale
        Stubs.await(() -> DrawState.points.size() > 1);
        // The scale is read just before the zoom tap, so from 1.5 the wait expects 3.0.
        float scale = DrawState.scale;
        main.findViewById(R.id.btn_xianshi).performClick();
        // The zoom button sits in the latest popup's content view, not in the activity's layout.
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_show_zoom_in).performClick();
        Stubs.await(() -> DrawState.scale == 2 * scale);

        // AB menu: setting A reaches the controller, whose report turns the A button green
        main.findViewById(R.id.btn_AB).performClick();
        View a = main.popupWindow.getContentView().findViewById(R.id.pop_a);
        // The button is red before the tap and green once the controller's report sets pointAState
        // to 1.
        Stubs.await(() -> color(a) == 0xFFFF0000);
        a.performClick();
        Stubs.await(() -> HexChecksum.pointAState == 1 && color(a) == 0xFF00FF00);

        // work width: the dialog stores the value and the controller reports it back
        main.findViewById(R.id.btn_fukuan).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_fukuan).performClick();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_change)).setText(".");
        // A lone dot is not a number, so confirming only shows the ParamsValue toast once the
        // looper runs the click.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(main.getString(R.string.ParamsValue), ShadowToast.getTextOfLatestToast());
        // The popup and dialog are opened again the same way for the valid value.
        main.findViewById(R.id.btn_fukuan).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.pop_fukuan).performClick();
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_change)).setText("2.5");
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // navWidth is zeroed after the confirm, so the awaited 2.5 has to arrive from the
        // controller; each poll also sends the frame again and needs send to succeed.
        AppStore.config.vehicle.navWidth.setValue(0f);
        Stubs.await(() -> PacketCodec.send("eb906703") > 0 && AppStore.config.vehicle.navWidth.value.equals(2.5f));

        // the status overlay opens with the 21 values and closes
        main.findViewById(R.id.btn_zhuangtai).performClick();
        Stubs.await(() -> main.fragmentContainer.isAttachedToWindow());
        TextView latitude = main.fragmentContainer.findViewById(R.id.latitudeAndLongitude);
        // The overlay counts as filled once its latitude text starts with the expected digits.
        Stubs.await(() -> latitude.getText().toString().startsWith("31.2000000"));
        main.findViewById(R.id.statusClose).performClick();
        Stubs.await(() -> !main.fragmentContainer.isAttachedToWindow());
        // the track view also draws when it is made in code
        new Draw(main).draw(new Canvas(Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)));
        // The screen is destroyed only after the Draw built on it has drawn into a 100 by 100
        // bitmap without throwing.
        screen.destroy();
    }
}
