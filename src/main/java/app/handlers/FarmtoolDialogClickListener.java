/*
 * Serves two screens with one click listener, chosen by type. For type 0, on
 * FarmtoolOffsetActivity, it moves the shared HexUtil.offset by the selected number of centimetres
 * in the direction given by offsetSign. It then applies the offset, shows it, resets both spinners
 * and posts the Runnable payload to run 2 seconds later. For any other type, on MainActivity, it
 * shows a dialog built from the change_fukuan layout. That dialog's confirm button hands the input
 * field and the PopupWindow payload to MainInputDialogListener.
 */
package app.handlers;

import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.example.autodriving.FarmtoolOffsetActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.R;

import util.HexUtil;

public final class FarmtoolDialogClickListener implements View.OnClickListener {

    /**
     * 0 requires a FarmtoolOffsetActivity with a Runnable payload; any other value requires a
     * MainActivity with a PopupWindow payload, or the casts below throw ClassCastException.
     */
    public final int type;

    public final AppCompatActivity activity;

    public final Object payload;

    public FarmtoolDialogClickListener(AppCompatActivity activity, Object payload, int type) {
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

                // Step the offset by the selected amount in the chosen direction (centimetres to metres)
                HexUtil.offset = HexUtil.offset + (float) (FarmtoolOffsetActivity.offsetSign * (float) selectedIndex / 100);
                // Dividing as float keeps fractions: with offsetSign -1 and selectedIndex 5, an
                // offset of 0.10 becomes 0.10 - 0.05 = 0.05 before it is applied.
                activity.applyOffset(HexUtil.offset);
                String offsetType = "";
                // An offsetSign other than -1 or 1 leaves the direction text empty.
                if (FarmtoolOffsetActivity.offsetSign == -1) {
                    offsetType = activity.getResources().getString(R.string.FarmDirLeft);
                } else if (FarmtoolOffsetActivity.offsetSign == 1) {
                    offsetType = activity.getResources().getString(R.string.FarmDirRight);
                }
                // Only the magnitude is shown, in centimetres truncated toward zero: an offset of
                // -0.057 shows as 5 after the direction text.
                String offsetText = activity.getResources().getString(R.string.CurrentFarmToolShift)
                        + offsetType + (int) Math.abs((HexUtil.offset * 100))
                        + activity.getResources().getString(R.string.Centimeter);
                activity.binding.offsetText.setText(offsetText);
                // Both spinners go back to their first entry after every step, so each step is
                // chosen anew.
                activity.offsetTypeSpinner.setSelection(0);
                activity.levelSpinner.setSelection(0);
                // The Handler binds to the looper of the thread running onClick, so the payload
                // runs on that thread after about 2000 ms.
                Handler handler = new Handler();
                handler.postDelayed(runnable, 2000);
                break;
            }
            default: {
                MainActivity activity = (MainActivity) this.activity;
                PopupWindow popup = (PopupWindow) this.payload;

                LinearLayout customDlgHost = (LinearLayout) activity.getLayoutInflater().inflate(R.layout.change_fukuan, null);
                EditText customInputField = (EditText) customDlgHost.findViewById(R.id.et_change);
                // Only a positive button is set; reading the field and closing the popup are left
                // to MainInputDialogListener.
                AlertDialog dialog = new AlertDialog.Builder(activity)
                        .setView(customDlgHost)
                        .setPositiveButton(activity.getResources().getString(R.string.MakeSure), new MainInputDialogListener(activity, customInputField, popup))
                        .create();
                dialog.show();

                break;
            }
        }
    }
}
