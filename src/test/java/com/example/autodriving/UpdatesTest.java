/*
 * Robolectric tests of the two update screens against the Python scripts in stubs/. The firmware
 * test connects the Wi-Fi link to the controller script, starts UpdateActivity's update and waits
 * for the restart message and a full progress bar. The app-update test points the server setting
 * at the server script, presses the Compose button found through clickable() and checks the
 * installer intent and the downloaded bytes.
 */
package com.example.autodriving;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.compose.ui.platform.ViewRootForTest;
import androidx.compose.ui.semantics.SemanticsActions;
import androidx.compose.ui.semantics.SemanticsNode;

import com.dratabex.netdownloaddemo.AppUpdateActivity;
import com.example.autodriving.ui.about.UpdateActivity;

import java.io.File;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;


@RunWith(RobolectricTestRunner.class)
public class UpdatesTest {

    @Test
    public void firmwareUpdateFollowsTheControllersReportsToTheEnd() throws Exception {
        // Connects before the screen is built; the finally block disconnects even when an
        // assertion fails.
        Process controller = Stubs.connectedController();
        try {
            ActivityController<UpdateActivity> screen = Robolectric.buildActivity(UpdateActivity.class).setup();
            UpdateActivity update = screen.get();
            update.findViewById(R.id.btn_update).performClick();
            TextView status = update.findViewById(R.id.text_info);
            // Waits up to ten seconds for text_info to show the UOkRestart string, the screen's
            // final state.
            Stubs.await(() -> status.getText().toString().equals(update.getString(R.string.UOkRestart)));
            assertEquals(100, ((ProgressBar) update.findViewById(R.id.processBar)).getProgress());
            screen.destroy();
        } finally {
            Stubs.disconnect(controller);
        }
    }

    /**
     * Depth-first search that checks a node before its children, in child order, and returns the
     * first node with an OnClick action, or null if the subtree has none.
     */
    private static SemanticsNode clickable(SemanticsNode node) {
        if (node.getConfig().contains(SemanticsActions.INSTANCE.getOnClick())) {
            return node;
        }
        for (SemanticsNode child : node.getChildren()) {
            SemanticsNode found = clickable(child);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void appUpdateDownloadsThePackageAndStartsTheInstaller() throws Exception {
        // Writes server_host for this test's preferences and starts the server script only if no
        // earlier test did.
        Stubs.server();
        AppUpdateActivity activity = Robolectric.buildActivity(AppUpdateActivity.class).setup().get();
        // The first child of the first child of the content view is cast to ViewRootForTest to
        // reach Compose's semantics tree; a different layout makes the cast fail.
        ViewRootForTest root = (ViewRootForTest) ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
        // The unmerged tree exposes the button's own node; invoking its OnClick action directly
        // skips touch dispatch, and a null from clickable() throws here.
        clickable(root.getSemanticsOwner().getUnmergedRootSemanticsNode()).getConfig()
                .get(SemanticsActions.INSTANCE.getOnClick()).getAction().invoke();
        // peek leaves the intent queued, so getNextStartedActivity on the next line still returns
        // it.
        Stubs.await(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent install = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The package is handed over as a content URI under the FileProvider authority, not as a
        // file path.
        assertTrue(install.getData().toString().startsWith("content://com.dratabex.netdownloaddemo.fileprovider/"));
        // A byte-for-byte comparison: cache/temp.apk must equal stubs/re.apk exactly.
        assertArrayEquals(Files.readAllBytes(new File("stubs/re.apk").toPath()),
                Files.readAllBytes(new File(activity.getCacheDir(), "temp.apk").toPath()));
    }
}
