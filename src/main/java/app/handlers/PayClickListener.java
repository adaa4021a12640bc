/*
 * Handles the payment screen's buttons: type 0 closes the screen, and any other type starts a
 * recharge order. The order path builds an order number from the current time and the device code,
 * takes days and amount from the checked radio button, posts them as a form to the configured
 * server, and hands the reply to PayQrResponseCallback. It then restarts a status poll on the
 * shared scheduler that runs PayStatusPollTask every 2 seconds, keeping the handle in
 * payActivity.poll so the next click can cancel it.
 */
package app.handlers;

import android.util.Log;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.example.autodriving.api.PayActivity;

import com.example.autodriving.logic.tool.AppSettings;

import app.concurrent.AppExecutors;
import app.payment.PayDefaults;
import app.payment.PayQrResponseCallback;
import app.payment.PayStatusPollTask;
import app.telemetry.Labels;
import text.StringBuilders;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class PayClickListener implements View.OnClickListener {

    public final int type;
    public final AppCompatActivity activity;

    public PayClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                activity.finish();
                break;
            default:
                PayActivity payActivity = (PayActivity) activity;
                // A new client and a new PayDefaults are created on every click, replacing the
                // activity's previous ones.
                payActivity.httpClient = new OkHttpClient();
                payActivity.payDefaults = new PayDefaults();
                // The timestamp uses the device's default time zone and is always 14 digits, so
                // orderNo is those digits followed by the code, for example the yyyyMMddHHmmss
                // digits followed by "123456" when the fallback is used.
                String time = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                PayDefaults defaults = payActivity.payDefaults;
                StringBuilder orderBuilder = StringBuilders.withPrefix(time);
                String code = Labels.cpuId;
                String fallbackCode = "123456";
                // Fall back to the default equipment code when none is known
                if (code == "") {
                    code = fallbackCode;
                }
                defaults.orderNo = orderBuilder.append(code).toString();
                PayDefaults order = payActivity.payDefaults;
                Log.e("PayActivity", StringBuilders.withPrefix("postAsync: 2kkk").append(order.orderNo).toString());
                String days;
                String amount;
                // The three radio buttons map to indexes 0, 1 and 2 of the parallel days and
                // amounts lists; when none is checked, both fields are sent as empty strings.
                if (payActivity.binding.firstRadioButton.isChecked()) {
                    days = (String) payActivity.days.get(0);
                    amount = (String) payActivity.amounts.get(0);
                } else if (payActivity.binding.secondRadioButton.isChecked()) {
                    days = (String) payActivity.days.get(1);
                    amount = (String) payActivity.amounts.get(1);
                } else if (payActivity.binding.thirdRadioButton.isChecked()) {
                    days = (String) payActivity.days.get(2);
                    amount = (String) payActivity.amounts.get(2);
                } else {
                    days = "";
                    amount = "";
                }
                FormBody.Builder form = new FormBody.Builder();
                form.add("payType", "2");
                form.add("days", days);
                form.add("amount", amount);
                String equipmentCode = Labels.cpuId;
                form.add("equipmentCode", equipmentCode == "" ? fallbackCode : equipmentCode);
                form.add("accountType", "1");
                form.add("orderNo", order.orderNo);
                FormBody body = form.build();
                Log.d("PayActivity", StringBuilders.withPrefix("postAsync: ekkk:").append(Labels.cpuId).toString() != "" ? Labels.cpuId : fallbackCode);
                Request.Builder requestBuilder = new Request.Builder();
                // The host is read from the server_host setting at click time, so a changed
                // setting applies from the next order on.
                requestBuilder.url("http://" + AppSettings.get("server_host") + "/equip-api/api/pay/recharge");
                requestBuilder.method("POST", body);
                Request request = requestBuilder.build();
                // enqueue returns at once, and the reply is handled later by the callback, so this
                // method goes straight on to the poll setup.
                payActivity.httpClient.newCall(request).enqueue(new PayQrResponseCallback(payActivity));
                // cancel(false) stops future runs of the previous poll without interrupting a run
                // already in progress, so repeated clicks do not leave two polls scheduled.
                if (payActivity.poll != null) {
                    payActivity.poll.cancel(false);
                }
                // With an initial delay of 0, the first status check runs immediately, possibly
                // before the recharge reply has arrived.
                payActivity.poll = AppExecutors.scheduler.scheduleAtFixedRate(new PayStatusPollTask(payActivity, 1), 0L, 2L, TimeUnit.SECONDS);
                break;
        }
    }
}
