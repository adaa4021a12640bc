package androidx.appcompat.widget;

import com.example.autodriving.api.PayActivity;
import com.example.autodriving.logic.tool.AppSettings;

import androidx.profileinstaller.e_2;

import app.payment.PayStatusResponseCallback;
import okhttp3.Request;

/**
 * The payment screen's poll: asks the server for the order's status, and once it reports "1"
 * (paid) shows that and stops.
 */
public final class n implements Runnable {

    public final int e;
    public final Object f;

    public n(Object target, int type) {
        this.e = type;
        this.f = target;
    }

    @Override
    public final void run() {
        PayActivity payActivity = (PayActivity) f;
        if ("1".equals(payActivity.selectedPackage)) {
            payActivity.poll.cancel(false);
            payActivity.runOnUiThread(new e_2(payActivity, 2));
            return;
        }
        Request request = new Request.Builder()
                .url("http://" + AppSettings.get("server_host") + "/equip-api/api/pay/getPayStatus?orderNo=" + payActivity.payDefaults.orderNo)
                .build();
        payActivity.httpClient.newCall(request).enqueue(new PayStatusResponseCallback(payActivity));
    }
}
