/*
 * Serves two screens with one click listener, chosen by type. For type 0, on
 * FarmtoolOffsetActivity, it resets the shared HexUtil.offset and the activity's offset to zero
 * and shows 0 centimetres. It also resets both spinners and posts the Runnable payload to run 2
 * seconds later. For any other type, on MainActivity, it closes the PopupWindow payload and opens
 * FarmtoolOffsetActivity.
 */
package app.handlers;

import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;

import com.example.autodriving.FarmtoolOffsetActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;

import util.HexUtil;

public final class FarmtoolPopupClickListener implements View.OnClickListener {

    public final int type;

    public final AppCompatActivity activity;

    public final Object payload;

    public FarmtoolPopupClickListener(AppCompatActivity activity, Object payload, int type) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                FarmtoolOffsetActivity activity = (FarmtoolOffsetActivity) this.activity;
                Runnable runnable = (Runnable) this.payload;
                int selectedIndex = FarmtoolOffsetActivity.selectedIndex;

                // Zeroing the shared field as well as the activity means later steps from
                // FarmtoolDialogClickListener add to 0 rather than to the old offset.
                HexUtil.offset = 0f;
                activity.applyOffset(0f);
                String offsetText = activity.getResources().getString(R.string.CurrentFarmToolShift)
                        + "0"
                        + activity.getResources().getString(R.string.Centimeter);
                activity.binding.offsetText.setText(offsetText);
                activity.offsetTypeSpinner.setSelection(0);
                activity.levelSpinner.setSelection(0);
                // As in FarmtoolDialogClickListener, the payload runs on the clicking thread's
                // looper about 2000 ms later.
                Handler handler = new Handler();
                handler.postDelayed(runnable, 2000);
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.activity;
                PopupWindow popup = (PopupWindow) this.payload;

                // The popup is dismissed before FarmtoolOffsetActivity starts, so it is gone when
                // the user returns to MainActivity.
                popup.dismiss();
                Intent intent = new Intent(activity, FarmtoolOffsetActivity.class);
                activity.startActivity(intent);
                break;
            }
        }
    }
}
