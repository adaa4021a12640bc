/*
 * Raises DrawState.step by 5 on each click, with no upper limit: 1 becomes 6.
 */
package app.handlers;

import android.view.View;


import drawing.DrawState;

public final class IncreaseStepClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View v) {
        DrawState.step = DrawState.step + 5;
    }
}
