/*
 * Lowers DrawState.step by 5 on each click: 12 becomes 7, and any step below 6, such as 3, becomes
 * 1.
 */
package app.handlers;

import android.view.View;


import drawing.DrawState;

public final class DecreaseStepClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        // Never go below a step of 1
        if (DrawState.step >= 6) {
            DrawState.step = DrawState.step - 5;
        } else {
            DrawState.step = 1F;
        }
    }
}
