/*
 * Fills SettingsActivity's fields from a settings map delivered through a LiveData Observer. Six
 * text fields take the toString of their keys: "pCtrl", "pathforward", "moterSenssive",
 * "inlineSensitive", "rollP" and "weightoferr". The front-sensor spinner takes the Integer under
 * "usingfrontsen". Key lookups are case-sensitive, so these exact spellings must match the map's
 * producer.
 */
package app.handlers;

import android.util.Log;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.example.autodriving.SettingsActivity;

import java.util.HashMap;

public final class SettingsStateObserver implements Observer {

    public final SettingsActivity activity;

    public SettingsStateObserver(SettingsActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object input) {
        SettingsActivity activity = this.activity;
        // The raw cast requires every emitted value to be a HashMap, or onChanged throws
        // ClassCastException.
        HashMap map = (HashMap) input;
        // Only isFirstLaunch is logged; it does not change what is filled in below.
        Log.d("SettingsActivity", "onCreate: switch " + activity.isFirstLaunch());
        TextView pCtrl = activity.getBinding().pCtrlField;
        Object pCtrlInput = map.get("pCtrl");
        String pCtrlText = null;
        pCtrlText = pCtrlInput == null ? null : pCtrlInput.toString();
        // A missing key yields null, and setText(null) clears the field instead of keeping the old
        // text.
        pCtrl.setText(pCtrlText);
        TextView pathForward = activity.getBinding().pathForwardField;
        Object pathForwardInput = map.get("pathforward");
        String pathForwardText = null;
        pathForwardText = pathForwardInput == null ? null : pathForwardInput.toString();
        pathForward.setText(pathForwardText);
        TextView moterSenssive = activity.getBinding().motorSensitiveField;
        Object moterSenssiveInput = map.get("moterSenssive");
        String moterSenssiveText = null;
        moterSenssiveText = moterSenssiveInput == null ? null : moterSenssiveInput.toString();
        moterSenssive.setText(moterSenssiveText);
        Log.d("SettingsActivity", "onCreate: " + map.get("usingfrontsen"));
        Object usingfrontsen = map.get("usingfrontsen");
        // Unlike the text fields, a missing "usingfrontsen" leaves the spinner's current selection
        // untouched.
        if (usingfrontsen != null) {
            // The value must be an Integer; another numeric type such as Long or Double throws
            // ClassCastException here.
            activity.getBinding().frontSensorSpinner.setSelection(((Integer) usingfrontsen).intValue());
        }
        TextView inlineSensitive = activity.getBinding().inlineSensitiveField;
        Object inlineSensitiveInput = map.get("inlineSensitive");
        String inlineSensitiveText = null;
        inlineSensitiveText = inlineSensitiveInput == null ? null : inlineSensitiveInput.toString();
        inlineSensitive.setText(inlineSensitiveText);
        TextView rollP = activity.getBinding().rollPField;
        Object rollPInput = map.get("rollP");
        String rollPText = null;
        rollPText = rollPInput == null ? null : rollPInput.toString();
        rollP.setText(rollPText);
        TextView weightOfErr = activity.getBinding().weightOfErrField;
        Object weightOfErrInput = map.get("weightoferr");
        // Same rule as the fields above: a missing "weightoferr" clears this field.
        String weightOfErrText = weightOfErrInput == null ? null : weightOfErrInput.toString();
        weightOfErr.setText(weightOfErrText);
    }
}
