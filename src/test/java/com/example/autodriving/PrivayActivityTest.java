/*
 * Checks the consent gate in PrivayActivity under Robolectric. Agreeing opens MainActivity and
 * stores the choice, so a later launch skips the dialog. Refusing closes the screen and leaves the
 * question pending. The stored flag is read straight from the "is" preferences file.
 */
package com.example.autodriving;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class PrivayActivityTest {

    /**
     * A missing isfer key counts as pending, because the default passed here is true.
     */
    private static boolean consentPending() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("is", Context.MODE_PRIVATE).getBoolean("isfer", true);
    }

    @Test
    public void agreeOpensTheMainScreenAndIsRemembered() {
        PrivayActivity activity = Robolectric.buildActivity(PrivayActivity.class).setup().get();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.but_ok).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(activity.isFinishing());
        assertFalse(consentPending());

        // Clears the dialog left by the first launch, so the null check below sees only what the
        // second launch shows.
        ShadowAlertDialog.reset();
        PrivayActivity second = Robolectric.buildActivity(PrivayActivity.class).setup().get();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals(MainActivity.class.getName(), shadowOf(second).getNextStartedActivity().getComponent().getClassName());
        assertTrue(second.isFinishing());
    }

    @Test
    public void disagreeClosesTheAppAndAsksAgainNextTime() {
        PrivayActivity activity = Robolectric.buildActivity(PrivayActivity.class).setup().get();
        // After this click the screen must finish without starting anything, and the flag must
        // keep its pending default.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.but_return).performClick();
        assertTrue(activity.isFinishing());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(consentPending());
    }
}
