/*
 * Handles the OkHttp reply to the remaining-days request. OkHttp calls these methods off the main
 * thread. onResponse therefore parses the JSON there and hands only the dialog to the UI thread
 * through runOnUiThread.
 */
package app.handlers;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.R;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Stores totalSurplusDays in the activity's leftDays when the reply code is "200" and shows it, with
 * the choice to pay for more days. Any other code leaves leftDays unchanged.
 */
public final class TotalDaysCallback implements Callback {

    /**
     * leftDays is written on OkHttp's thread and read again inside the UI-thread lambda.
     */
    public final ConnectBlueToochActivity activity;

    public TotalDaysCallback(ConnectBlueToochActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        // Failures are only logged, and leftDays keeps its previous value.
        Log.d(ConnectBlueToochActivity.LOG_TAG, "getAsync  onFailure: 请求失败");
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        // The whole body is read into one string; an OkHttp body can be read only once.
        String data = response.body().string();
        Log.d(ConnectBlueToochActivity.LOG_TAG, "getAsync  onResponse: 请求成功1" + data);
        try {
            JSONObject json = new JSONObject(data);
            // org.json's getString also turns a numeric code 200 into "200"; a missing "code" or
            // "data" throws JSONException, handled below.
            if (json.getString("code").equals("200")) {
                JSONObject jobj = json.getJSONObject("data");
                // totalSurplusDays is kept as a string and shown as it stands, with no numeric
                // parsing.
                this.activity.leftDays = jobj.getString("totalSurplusDays");
                Log.e(ConnectBlueToochActivity.LOG_TAG, "onResponsemm: " + this.activity.leftDays);
                // The dialog must be built on the UI thread, so it is posted there; the negative
                // button's no-op listener leaves the dialog's own handling to close it.
                activity.runOnUiThread(() -> new AlertDialog.Builder(activity)
                        .setMessage(activity.getString(R.string.SSLeftDays) + "：" + activity.leftDays + activity.getString(R.string.days))
                        .setPositiveButton(R.string.Upay, new PayDialogClickListener(activity))
                        .setNegativeButton(R.string.JobCancel, new NoOpDialogListener())
                        .show());
            }
        } catch (JSONException e) {
            // Malformed JSON only prints the stack trace: no dialog appears and leftDays keeps its
            // value.
            e.printStackTrace();
        }
    }
}
