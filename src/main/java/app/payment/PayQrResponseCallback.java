/*
 * OkHttp callback for the QR-code request. On a JSON reply with code 200, it decodes the Base64
 * image in msg into a bitmap and stores it on the activity. It then posts PayQrImageUpdater to the
 * UI thread to show the bitmap. Network failures and JSON errors are only logged.
 */
package app.payment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Base64;
import android.util.Log;

import androidx.annotation.NonNull;

import com.example.autodriving.api.PayActivity;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public final class PayQrResponseCallback implements Callback {
    public final PayActivity activity;

    @Override
    public final void onFailure(@NonNull Call call, @NonNull IOException e) {
        Log.d("PayActivity", "postAsync  onFailure: 请求失败" + e.toString());
    }

    @Override
    public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        Bitmap bitmap = null;
        String body = response.body().string();
        try {
            JSONObject json = new JSONObject(body);
            String code = json.getString("code");
            String msg = json.getString("msg");
            // The data value is unused, but getString throws if the key is missing, which skips
            // the image update.
            json.getString("data");
            if (code.equals("200")) {
                PayActivity payActivity = this.activity;
                try {
                    // the Base64 image data follows the first comma of msg
                    byte[] bytes = Base64.decode(msg.split(",")[1], 0);
                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Assigned even when decoding failed, for example when msg has no comma, so a null
                // bitmap then clears the image; it is set before posting so the updater reads the
                // new value.
                payActivity.qrCodeBitmap = bitmap;
                PayActivity uiActivity = this.activity;
                uiActivity.runOnUiThread(new PayQrImageUpdater(uiActivity));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        Log.d("PayActivity", "postAsync  onResponse: 请求成功2 " + body);
    }

    public PayQrResponseCallback(PayActivity payActivity) {
        this.activity = payActivity;
    }
}
