/*
 * Inflates a new popup on each click and anchors it to the clicked view. It then wires three
 * buttons inside it: one FloatValueClickListener built with the offset given at construction, one
 * IncreaseStepClickListener and one DecreaseStepClickListener.
 */
package app.handlers;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import com.example.autodriving.MainActivity;

public final class ShowPopupClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final float offset;

    public ShowPopupClickListener(MainActivity mainActivity, float f) {
        this.activity = mainActivity;
        this.offset = f;
    }

    @Override
    public final void onClick(View view) {
        MainActivity mainActivity = this.activity;
        float f = this.offset;
        View popupView = LayoutInflater.from(mainActivity).inflate(2131492940, null, false);
        // -2 is WRAP_CONTENT for both width and height; true makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(popupView, -2, -2, true);
        popupWindow.setTouchable(true);
        popupWindow.setTouchInterceptor(new MainTouchListener());
        // Measuring with unspecified specs fills getMeasuredWidth and getMeasuredHeight before
        // showing. The popup is then shifted left and up by its own size from the default
        // drop-down spot under the anchor.
        popupView.measure(0, 0);
        popupWindow.showAsDropDown(view, -popupView.getMeasuredWidth(), -popupView.getMeasuredHeight());
        // The view parameter is reused to hold each popup button in turn.
        view = popupView.findViewById(2131296720);
        View.OnClickListener listener = new FloatValueClickListener(f);
        view.setOnClickListener(listener);
        view = popupView.findViewById(2131296721);
        listener = new IncreaseStepClickListener();
        view.setOnClickListener(listener);
        view = popupView.findViewById(2131296722);
        listener = new DecreaseStepClickListener();
        view.setOnClickListener(listener);
    }
}
