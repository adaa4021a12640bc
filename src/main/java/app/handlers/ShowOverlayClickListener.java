/*
 * Opens the fragment container as a floating window beside the clicked button and swaps the
 * overlay buttons; ActionClickListener2 with action 0 reverses this. The container is inflated
 * once, cached on the activity, and reused on later clicks.
 */
package app.handlers;

import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.FragmentContainerView;

import com.example.autodriving.MainActivity;

public final class ShowOverlayClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int screenWidth;
    public final int screenHeight;

    public ShowOverlayClickListener(MainActivity mainActivity, int i, int i2) {
        this.activity = mainActivity;
        this.screenWidth = i;
        this.screenHeight = i2;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        mainActivity.binding.overlayButton.setVisibility(View.INVISIBLE);
        mainActivity.binding.overlayCloseButton.setVisibility(View.VISIBLE);
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        // The window size comes from the constructor values; for example, 1080 by 1920 gives a
        // window of 540 by 1760.
        layoutParams.width = screenWidth / 2;
        layoutParams.height = screenHeight - 160;
        layoutParams.gravity = Gravity.TOP | Gravity.START;
        layoutParams.x = view.getRight() + 10;
        // With TOP gravity, y is an offset from the top edge. A button bottom of 1900 with
        // screenHeight 1920 gives y = 160.
        layoutParams.y = (view.getBottom() - screenHeight) + 180;
        // FLAG_NOT_FOCUSABLE keeps key input with the activity window behind the overlay.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        Log.d("状态信息-Main", "onCreate: show click");
        if (mainActivity.fragmentContainer == null) {
            mainActivity.fragmentContainer = (FragmentContainerView) LayoutInflater.from(mainActivity).inflate(2131492999, null);
        }
        // addView throws for a view that is already added, so repeated clicks skip it. Any
        // exception is only logged, and the buttons stay swapped.
        if (!mainActivity.fragmentContainer.isAttachedToWindow()) {
            try {
                mainActivity.getWindowManager().addView(mainActivity.fragmentContainer, layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("MainActivity", "onCreate: " + e.toString());
            }
            Log.d("状态信息-Main", "onCreate: add view");
        }
    }
}
