/*
 * One ordered Robolectric test drives the job manager against a controller process started by
 * Stubs. It saves the reported job, reopens the screen, overwrites after a prompt, lets the main
 * screen restore the job, loads it over another job, blanks the row and recreates a dialog. The
 * steps share static CalibrationData, TrackState and RouteState values and one stored row, so they
 * hold only in this order; Stubs.await polls because frames and saves arrive asynchronously.
 */
package com.example.autodriving;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.example.autodriving.ui.job.manager.JobManagerActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.telemetry.CalibrationData;
import app.telemetry.HexChecksum;
import app.telemetry.PacketCodec;
import app.telemetry.RouteState;
import app.telemetry.TrackState;

@RunWith(RobolectricTestRunner.class)
public class JobsTest {
    /**
     * Set by the test and passed to Stubs.disconnect after it, whether the test passed or failed.
     */
    private Process controller;

    @After
    public void disconnect() throws Exception {
        Stubs.disconnect(controller);
    }

    private static RecyclerView grid(JobManagerActivity activity) {
        RecyclerView grid = activity.findViewById(R.id.recyclerView);
        // measure(0, 0) passes UNSPECIFIED specs; with the layout at 800 by 480, the RecyclerView
        // binds its rows now, so getChildCount and getChildAt see them.
        grid.measure(0, 0);
        grid.layout(0, 0, 800, 480);
        return grid;
    }

    private static void confirm() {
        // The first idle lets the dialog show before its button is fetched; the second runs
        // whatever the click queued on the main thread.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void savesListsRestoresLoadsAndBlanksAJob() throws Exception {
        controller = Stubs.connectedController();
        // the controller reports its job by itself
        Stubs.await(() -> CalibrationData.jobId.equals("20231001083000") && TrackState.points.size() > 1);

        // save: the controller's current job and its track become a row of the grid
        ActivityController<JobManagerActivity> screen = Robolectric.buildActivity(JobManagerActivity.class).setup();
        screen.get().findViewById(R.id.save).performClick();
        // The count becomes 1 only once the save has finished; the screen is then destroyed, so
        // the next step reads stored data.
        Stubs.await(() -> grid(screen.get()).getAdapter().getItemCount() == 1);
        screen.destroy();

        // it survives a restart
        JobManagerActivity jobs = Robolectric.buildActivity(JobManagerActivity.class).setup().get();
        Stubs.await(() -> grid(jobs).getChildCount() == 1);
        assertEquals("2023-10-01:08:30:00", ((TextView) grid(jobs).getChildAt(0)).getText().toString());

        // saving the same job again asks before it overwrites the row
        jobs.findViewById(R.id.save).performClick();
        Stubs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        assertEquals(jobs.getString(R.string.JobIfCover),
                ((TextView) ShadowDialog.getLatestDialog().findViewById(android.R.id.message)).getText().toString());
        confirm();
        // Still one row after the confirm, so the overwrite replaced the row rather than adding
        // one.
        Stubs.await(() -> !ShadowDialog.getLatestDialog().isShowing() && grid(jobs).getChildCount() == 1);

        // the main screen restores the saved job when the controller reports its id
        RouteState.width = 0f;
        // Width and points are cleared first, so the awaited 3.0 and track can only come from the
        // restore.
        RouteState.pointList.clear();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        Stubs.await(() -> RouteState.width == 3.0f && RouteState.pointList.size() > 1);
        main.destroy();

        // load: the controller holds another job, and the tile sends the saved one back
        String other = "4409" + PacketCodec.floatToHex(9f) + PacketCodec.zeros(48 + 48) + "3230323430313031303030303030" + "2a";
        // The body is the 4409 code, the float 9 in hex, a zero run and a fixed hex run ending in
        // 2a. It is framed as eb90, body, 00 and the body's checksum.
        PacketCodec.send("eb90" + other + "00" + HexChecksum.checksum(other));
        // jobId is set to the id the controller is awaited to report, so the later change back to
        // the saved id can only come from the load.
        RouteState.jobId = "20240101000000";
        Stubs.await(() -> CalibrationData.jobId.equals("20240101000000"));
        grid(jobs).getChildAt(0).performClick();
        confirm();
        Stubs.await(() -> RouteState.jobId.equals("20231001083000"));
        // The controller side must follow too: CalibrationData has to reach the saved width 3.0
        // and id.
        Stubs.await(() -> CalibrationData.width == 3.0f && CalibrationData.jobId.equals("20231001083000"));

        // a long press blanks the row
        grid(jobs).getChildAt(0).performLongClick();
        // getButton returns null until the dialog is created, so the wait covers the button as
        // well.
        Stubs.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE) != null);
        confirm();
        // Blanking keeps the row and empties its text, so the check is the text length, not the
        // child count.
        Stubs.await(() -> ((TextView) grid(jobs).getChildAt(0)).getText().length() == 0);

        // a confirm dialog that the system re-creates has lost its blocks and closes
        ActivityController<JobManagerActivity> again = Robolectric.buildActivity(JobManagerActivity.class).setup();
        Stubs.await(() -> grid(again.get()).getChildCount() == 1);
        grid(again.get()).getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate rebuilds the activity as a configuration change would, and fragments come back
        // from saved state.
        again.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, again.get().getSupportFragmentManager().findFragmentByTag("ConfirmLoad"));
    }
}
