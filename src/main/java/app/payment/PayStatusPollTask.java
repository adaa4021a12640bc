/*
 * Runs repeatedly under the schedule held in payActivity.poll. Each run either stops that schedule
 * and posts the paid-status view update, or sends an asynchronous status request whose reply goes
 * to PayStatusResponseCallback.
 */
package app.payment;

import com.example.autodriving.api.PayActivity;
import com.example.autodriving.logic.tool.AppSettings;

import app.handlers.ViewUpdateRunnable;
import okhttp3.Request;

/**
 * The payment screen's poll: asks the server for the order's status, and once it reports "1"
 * (paid) shows that and stops.
 */
public final class PayStatusPollTask implements Runnable {

    public final int type;
    public final Object target;

    public PayStatusPollTask(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        PayActivity payActivity = (PayActivity) target;
        if ("1".equals(payActivity.selectedPackage)) {
            // Passing false lets a run that is already in progress finish instead of interrupting
            // it.
            payActivity.poll.cancel(false);
            // Type 2 falls into ViewUpdateRunnable's default branch, which shows the paid text.
            payActivity.runOnUiThread(new ViewUpdateRunnable(payActivity, 2));
            return;
        }
        Request request = new Request.Builder()
                .url("http://" + AppSettings.get("server_host") + "/equip-api/api/pay/getPayStatus?orderNo=" + payActivity.payDefaults.orderNo)
                .build();
        // enqueue returns at once and the reply arrives on OkHttp's thread, so the next scheduled
        // run can start before this reply is handled.
        payActivity.httpClient.newCall(request).enqueue(new PayStatusResponseCallback(payActivity));
    }
}
