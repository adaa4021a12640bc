/*
 * Touch listener that never consumes events: returning false lets the view's own touch and click
 * handling still receive every event.
 */
package app.handlers;

import android.view.MotionEvent;
import android.view.View;


public final class MainTouchListener implements View.OnTouchListener {

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return false;
    }
}
