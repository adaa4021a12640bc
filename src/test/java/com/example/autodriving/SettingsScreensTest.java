/*
 * Opens each settings screen under Robolectric against a connected controller, edits fields,
 * saves, and then reads back to check that the controller returns what was sent. Values land in
 * AppStore.config and in the Credentials and Labels statics, which persist between tests. Some
 * checks therefore zero a value locally first, to prove that a fresh read replaced it. Blank or
 * non-numeric entries must raise the ParamsValue toast.
 */
package com.example.autodriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.example.autodriving.ui.base.station.BaseStationActivity;
import com.example.autodriving.ui.car.parameter.CarParameterActivity;
import com.example.autodriving.ui.change.params.ChangeParamsActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.telemetry.Credentials;
import app.telemetry.Labels;
import app.telemetry.PacketCodec;
import store.AppStore;

/** Each screen shows what the controller stand-in reports, and each save comes back on the next read. */
@RunWith(RobolectricTestRunner.class)
public class SettingsScreensTest {
    /**
     * Started by connect and ended by disconnect around every test.
     */
    private Process controller;

    @Before
    public void connect() throws Exception {
        controller = Stubs.connectedController();
    }

    @After
    public void disconnect() throws Exception {
        Stubs.disconnect(controller);
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsShowSendAndReadTheControlParameters() throws Exception {
        ActivityController<SettingsActivity> screen = Robolectric.buildActivity(SettingsActivity.class).setup();
        SettingsActivity settings = screen.get();
        // Opening the screen alone raises the open_ele_done toast.
        assertEquals(settings.getString(R.string.open_ele_done), ShadowToast.getTextOfLatestToast());
        // The screen must first show the controller's current 1.0 and 0.8 for these two fields.
        Stubs.await(() -> text(settings, R.id.pctrl).equals("1.0") && text(settings, R.id.weightoferr).equals("0.8"));
        ((EditText) settings.findViewById(R.id.pctrl)).setText("2.5");
        ((Spinner) settings.findViewById(R.id.sim_switch)).setSelection(1);
        settings.findViewById(R.id.sstSend).performClick();
        // A short pause so the save goes out before the read request.
        Thread.sleep(300);
        settings.findViewById(R.id.sstIncept).performClick();
        // Each check sends two query frames, then needs the field to show the saved 2.5 and the
        // ICCID to start with the expected digits.
        Stubs.await(() -> PacketCodec.send("eb903805") > 0 && PacketCodec.send("eb906703") > 0
                && text(settings, R.id.pctrl).equals("2.5") && Labels.iccid.startsWith("898611"));

        // a blank field asks for a value and stores none of them, nor does leaving the screen
        ((EditText) settings.findViewById(R.id.pctrl)).setText("3.5");
        ((EditText) settings.findViewById(R.id.weightoferr)).setText("");
        settings.findViewById(R.id.sstSend).performClick();
        assertEquals(settings.getString(R.string.ParamsValue), ShadowToast.getTextOfLatestToast());
        // bleConnected is static. It is set only around pause, so leaving the screen runs with a
        // connection present, and then reset so other tests don't inherit it.
        ConnectBlueToochActivity.bleConnected = true;
        screen.pause();
        ConnectBlueToochActivity.bleConnected = false;
        // Still the 2.5 saved earlier: neither the refused send nor leaving the screen stored 3.5.
        assertEquals(2.5f, AppStore.config.ctrl.pCtrl.value);
    }

    @Test
    public void carParameterPagesSaveTheirValues() throws Exception {
        // Loads the vehicle parameters first, so the screen opens showing 1.2.
        PacketCodec.send("eb906703");
        Stubs.await(() -> AppStore.config.vehicle.antDistance.value.equals(1.2f));
        CarParameterActivity cars = Robolectric.buildActivity(CarParameterActivity.class).setup().get();
        // Pager pages are inflated after setup, so their views have to be waited for.
        Stubs.await(() -> cars.findViewById(R.id.antdistance_value) != null);
        EditText distance = cars.findViewById(R.id.antdistance_value);
        assertEquals("1.2", distance.getText().toString());
        distance.setText("1.7");
        cars.findViewById(R.id.savecarparm2).performClick();
        ((ViewPager2) cars.findViewById(R.id.carParameterViewPage2)).setCurrentItem(3, false);
        // The pager moved to page 3 without animation; the wheelbase field is used only once it is
        // shown.
        Stubs.await(() -> cars.findViewById(R.id.fbwheel_value) != null && cars.findViewById(R.id.fbwheel_value).isShown());
        ((EditText) cars.findViewById(R.id.fbwheel_value)).setText("2.9");
        cars.findViewById(R.id.savecarparm5).performClick();
        // Zeroed locally so the wait below passes only on a value read back from the controller.
        AppStore.config.vehicle.antDistance.setValue(0f);
        Stubs.await(() -> PacketCodec.send("eb906703") > 0
                && AppStore.config.vehicle.antDistance.value.equals(1.7f) && AppStore.config.vehicle.wheelBase.value.equals(2.9f));

        // each page asks for a value when its field is blank
        int[][] pages = {{R.id.antdistance_value, R.id.savecarparm2}, {R.id.antheight_value, R.id.savecarparm1},
                {R.id.fboffset_value, R.id.savecarparm3}, {R.id.fbwheel_value, R.id.savecarparm5},
                {R.id.fwheel_value, R.id.savecarparm6}, {R.id.lroffset_value, R.id.savecarparm4}};
        // The rows are in pager order, so a row's index in the array is its page. indexOf finds
        // the row by identity, because arrays don't override equals.
        for (int[] page : pages) {
            ((ViewPager2) cars.findViewById(R.id.carParameterViewPage2)).setCurrentItem(java.util.Arrays.asList(pages).indexOf(page), false);
            Stubs.await(() -> cars.findViewById(page[0]) != null && cars.findViewById(page[0]).isShown());
            ((EditText) cars.findViewById(page[0])).setText("");
            cars.findViewById(page[1]).performClick();
            assertEquals(cars.getString(R.string.ParamsValue), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void changeParamsListsReadsEditsAndSends() throws Exception {
        ActivityController<ChangeParamsActivity> screen = Robolectric.buildActivity(ChangeParamsActivity.class).setup();
        // incept asks the controller for the parameters; the list then fills with 24 rows.
        screen.get().findViewById(R.id.incept).performClick();
        Stubs.await(() -> AppStore.config.ctrl.pathForward.value.equals(4.0f));
        Stubs.await(() -> ((RecyclerView) screen.get().findViewById(R.id.paramsRecyclerView)).getAdapter().getItemCount() == 24);
        RecyclerView first = screen.get().findViewById(R.id.paramsRecyclerView);
        // RecyclerView creates child views only during layout, so the list is measured and laid
        // out by hand at a fixed size before getChildAt is used.
        first.measure(0, 0);
        first.layout(0, 0, 800, 3000);
        assertEquals("antHeight", ((TextView) first.getChildAt(1).findViewById(R.id.parName)).getText().toString());
        first.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView())).setText("-");
        // A lone minus sign is not a number, so saving it must raise the ParamsValue toast.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals(screen.get().getString(R.string.ParamsValue), ShadowToast.getTextOfLatestToast());
        // the editor still edits the same row after the screen is re-created
        first.getChildAt(1).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        screen.recreate();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        ChangeParamsActivity change = screen.get();
        RecyclerView list = change.findViewById(R.id.paramsRecyclerView);
        Stubs.await(() -> list.getAdapter().getItemCount() == 24);
        list.measure(0, 0);
        list.layout(0, 0, 800, 3000);
        // The dialog opened before recreate is still the latest one, and its positive button must
        // update the row on the new screen.
        dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) find(dialog.getWindow().getDecorView())).setText("2.2");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // 2.2 must reach both the config and the second row of the recreated list.
        assertEquals(2.2f, AppStore.config.vehicle.antHeight.value);
        assertEquals("2.2", ((TextView) list.getChildAt(1).findViewById(R.id.parValue)).getText().toString());
        change.findViewById(R.id.send).performClick();
        // Zeroed locally so the wait can pass only on values read back after send.
        AppStore.config.vehicle.antHeight.setValue(0f);
        AppStore.config.ctrl.gpsOrGnss.setValue(0f);
        // the controller keeps GPSorGNSS, which the app's frame leaves blank
        Stubs.await(() -> PacketCodec.send("eb906703") > 0 && AppStore.config.vehicle.antHeight.value.equals(2.2f)
                && AppStore.config.ctrl.gpsOrGnss.value.equals(1.0f));
    }

    /**
     * A depth-first search that returns the first EditText in child order, or null if the tree has
     * none. The dialog's field is found this way rather than by id.
     */
    private static android.view.View find(android.view.View view) {
        if (view instanceof EditText) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.view.View child = find(((android.view.ViewGroup) view).getChildAt(i));
                if (child != null) {
                    return child;
                }
            }
        }
        return null;
    }

    @Test
    public void baseStationShowsAndSendsTheAccount() throws Exception {
        PacketCodec.send("eb906707");
        // The account is loaded first, so the screen opens with it filled in.
        Stubs.await(() -> Credentials.accountKey.startsWith("qx_user"));
        BaseStationActivity station = Robolectric.buildActivity(BaseStationActivity.class).setup().get();
        Stubs.await(() -> text(station, R.id.qxusername).startsWith("qx_user"));
        // Kept to show that changing the account leaves the password stored after it undisturbed.
        String password = Credentials.passwordKey;
        // keys are padded by their bytes, so a non-ASCII one keeps the next key in place
        ((EditText) station.findViewById(R.id.qxusername)).setText("农场_a");
        ((Spinner) station.findViewById(R.id.basestation_spinner)).setSelection(2);
        station.findViewById(R.id.login_qianxun).performClick();
        // The stored key must hold the new name followed by NUL padding.
        Stubs.await(() -> PacketCodec.send("eb906707") > 0 && Credentials.accountKey.startsWith("农场_a\0"));
        assertEquals(password, Credentials.passwordKey);
        station.findViewById(R.id.quit_qianxun).performClick();
        assertTrue(station.isFinishing());
    }

    @Test
    public void farmToolOffsetAddsStepsAndClears() throws Exception {
        FarmtoolOffsetActivity offset = Robolectric.buildActivity(FarmtoolOffsetActivity.class).setup().get();
        ((Spinner) offset.findViewById(R.id.caroffsetdir)).setSelection(1);
        ((Spinner) offset.findViewById(R.id.caroffsetdis)).setSelection(5);
        // Runs the spinners' posted selection callbacks before OK reads them.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        offset.findViewById(R.id.btn_ok).performClick();
        // Direction 1 with distance 5 shows as a 5 cm left offset and is stored as -0.05:
        // centimetres become metres and left is negative.
        assertEquals("当前农具偏移：左5厘米", text(offset, R.id.text_status));
        Stubs.await(() -> PacketCodec.send("eb906703") > 0 && AppStore.config.vehicle.farmToolOffset.value.equals(-0.05f));
        // btn_clear sets the offset back to 0, which the next read must confirm.
        offset.findViewById(R.id.btn_clear).performClick();
        Stubs.await(() -> PacketCodec.send("eb906703") > 0 && AppStore.config.vehicle.farmToolOffset.value.equals(0f));
    }
}
