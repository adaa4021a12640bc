/*
 * OkHttp callback for a status request: it logs the raw body and, when the JSON reply has code
 * 200, copies its msg into the activity's selectedPackage. Network failures are only logged, and
 * malformed JSON leaves the field unchanged.
 */
package app.payment;

import android.util.Log;

import androidx.annotation.NonNull;

import com.example.autodriving.api.PayActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayStatusResponseCallback implements Callback {
    public final PayActivity activity;

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        Log.d("PayActivity", "getAsync  onFailure: 请求失败");
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        String body = response.body().string();
        Log.d("PayActivity", "getAsync  onResponse: 请求成功3" + body);
        try {
            JSONObject json = new JSONObject(body);
            if (json.getString("code").equals("200")) {
                // Written from OkHttp's callback thread, not the UI thread.
                this.activity.selectedPackage = json.getString("msg");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public PayStatusResponseCallback(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
