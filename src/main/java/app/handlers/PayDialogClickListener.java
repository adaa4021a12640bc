/*
 * Dialog button listener that opens PayActivity from the held ConnectBlueToochActivity;
 * TotalDaysCallback uses it as the pay button of its remaining-days dialog.
 */
package app.handlers;

import android.content.DialogInterface;
import android.content.Intent;

import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.api.PayActivity;

public final class PayDialogClickListener implements DialogInterface.OnClickListener {

    public final ConnectBlueToochActivity activity;

    public PayDialogClickListener(ConnectBlueToochActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // setClass builds the same explicit intent as the two-argument Intent constructor.
        Intent intent = new Intent();
        intent.setClass(activity, PayActivity.class);
        activity.startActivity(intent);
    }
}
