/*
 * Stores a fixed float into the shared DrawState.selectedValue on click, so the listener clicked
 * last decides the value that other code reads.
 */
package app.handlers;

import android.view.View;


import drawing.DrawState;

public final class FloatValueClickListener implements View.OnClickListener {

    public final float value;

    public FloatValueClickListener(float value) {
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        DrawState.selectedValue = value;
    }
}
