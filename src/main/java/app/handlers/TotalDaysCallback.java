package app.handlers;

import android.util.Log;

import androidx.annotation.NonNull;

import com.example.autodriving.ConnectBlueToochActivity;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;

import l3.c0_2;
import l3.e_2;
import l3.f_2;

/**
 * Stores totalSurplusDays in the activity's title when the reply code is "200". Any other code
 * leaves title unchanged.
 */
public final class TotalDaysCallback implements f_2 {

    public final ConnectBlueToochActivity activity;

    public TotalDaysCallback(ConnectBlueToochActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(@NonNull e_2 call, @NonNull IOException e) {
        // Failures are only logged, and title keeps its previous value.
        Log.d(ConnectBlueToochActivity.LOG_TAG, "getAsync  onFailure: 请求失败");
    }

    @Override
    public final void onResponse(@NonNull e_2 call, @NonNull c0_2 response) throws IOException {
        String data = response.k.string();
        Log.d(ConnectBlueToochActivity.LOG_TAG, "getAsync  onResponse: 请求成功1" + data);
        try {
            JSONObject json = new JSONObject(data);
            if (json.getString("code").equals("200")) {
                JSONObject jobj = json.getJSONObject("data");
                this.activity.title = jobj.getString("totalSurplusDays");
                Log.e(ConnectBlueToochActivity.LOG_TAG, "onResponsemm: " + this.activity.title);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
