/*
 * Shows a payment screen: it inflates its layout, checks that every required view exists, and
 * wraps the needed views in an ActivityPayBinding. It then fetches a package list over HTTP and
 * writes the first three packages' day counts and prices into three radio buttons. loadPackages
 * runs the request on an OkHttp background thread, stores the parsed values in the shared days and
 * amounts lists, and posts the label update back to the UI thread. The fetch runs from onCreate
 * and again from onStart and onResume, each time after a new OkHttpClient is assigned, so a normal
 * launch sends three requests. Pay button clicks go to PayClickListener, and onDestroy cancels the
 * poll future if one is set.
 */
package com.example.autodriving.api;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.handlers.PayClickListener;

import app.payment.PayDefaults;

import com.example.autodriving.R;
import com.example.autodriving.logic.tool.AppSettings;

import com.example.autodriving.databinding.ActivityPayBinding;

import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ScheduledFuture;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONObject;

public class PayActivity extends AppCompatActivity {
    public static final int INITIAL_STATE = 0;
    public Bitmap qrCodeBitmap;
    /**
     * Assigned in onCreate only after every required view is found, so it is null before that; the
     * UI update in loadPackages reads it.
     */
    public ActivityPayBinding binding;
    /**
     * loadPackages reads this field when it builds the call, so it must be assigned before each
     * call; onStart and onResume replace it right before reloading.
     */
    public OkHttpClient httpClient;

    public String selectedPackage="0";
    /**
     * Parallel with amounts: entry i of each list comes from the same element of the response's
     * data array, appended in response order.
     */
    public ArrayList<String> days=new ArrayList<>();
    public ArrayList<String> amounts=new ArrayList<>();
    public PayDefaults payDefaults;
    /** The payment-status poll, stopped with the screen. */
    public ScheduledFuture<?> poll;

    /**
     * Sends an asynchronous GET and returns at once; the outcome arrives later on an OkHttp worker
     * thread, not on the caller's thread.
     */
    public final void loadPackages() {
        Request.Builder builder = new Request.Builder();
        builder.url("http://" + AppSettings.get("server_host") + "/equip-api/api/outside/getPackage");
        // A GET carries no body, so null is passed as the body.
        builder.method("GET", null);
        Request request = builder.build();
        Call call = httpClient.newCall(request);
        // These callbacks run off the main thread, so views must not be touched in them directly.
        call.enqueue(new Callback() {
            //请求失败时调用
            @Override
            public final void onFailure(@NonNull Call call, @NonNull IOException e) {
                // A failure is only logged: the labels keep their previous text and nothing
                // retries.
                Log.d("PayActivity", "getAsync  onFailure: 请求失败");
            }

            //请求成功时调用
            @Override
            public final void onResponse(@NonNull Call call, @NonNull Response response) throws IOException{
                // The body can be read only once, so it is kept as a string for both the log line
                // and the parser.
                String res = response.body().string();
                Log.d("PayActivity", "getAsync  onResponse: 请求成功1" + res);
                try {
                    //解析json数据
                    JSONObject jsonObject = new JSONObject(res);
                    // getString also converts a numeric code into its text, so both "200" and 200
                    // in the JSON pass the check; any other code leaves the lists and labels
                    // unchanged.
                    String code = jsonObject.getString("code");
                    if(code.equals("200")) {
                        //解析data数组
                        JSONArray data = jsonObject.getJSONArray("data");
                        // Every element needs "days" and "amount"; a missing key throws
                        // JSONException, and entries appended before that element stay in the
                        // lists.
                        for(int i=0;i<data.length();i++) {
                            JSONObject obj = data.getJSONObject(i);
                            String day = obj.getString("days");
                            String amount = obj.getString("amount");
                            days.add(day);
                            amounts.add(amount);
                        }
                        // Labels are set on the main thread because Android views may only be
                        // changed there.
                        runOnUiThread(new Runnable() {
                            @Override
                            public final void run() {
                                //改变ui,arraylist中的数据
                                binding.firstRadioButton.setText("                               "+getResources().getString(2131755520)+"\n                               "+days.get(0)+getResources().getString(2131755394)+"\n                               ￥"+amounts.get(0));
                                // Each label is padding spaces, a string resource, a newline, the
                                // day count followed by another string resource, a newline, and ￥
                                // with the amount. For example, days "30" and amount "99" put 30
                                // and ￥99 on the second and third lines. The buttons read indices
                                // 0, 1 and 2, so at least three entries must exist. Because
                                // results are appended after earlier ones, the labels keep showing
                                // the first successful response.
                                binding.secondRadioButton.setText("                               "+getResources().getString(2131755521)+"\n                               "+days.get(1)+getResources().getString(2131755394)+"\n                               ￥"+amounts.get(1));
                                binding.thirdRadioButton.setText("                               "+getResources().getString(2131755522)+"\n                               "+days.get(2)+getResources().getString(2131755394)+"\n                               ￥"+amounts.get(2));
                            }
                        });


                    }
                }catch (org.json.JSONException e) {
                    // Parse errors are only printed, and the labels are left as they were.
                    e.printStackTrace();
                }

            }
        });
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent and is not attached; it becomes the content view
        // only after all checks pass.
        View rootView = getLayoutInflater().inflate(2131492903, null, false);
        // Bind the layout's views; the ID of the first missing one is reported
        int id;
        // Each step sets id before its lookup, so a break leaves id holding the first missing
        // view. Reaching the end of the block returns, which skips the throw below.
        missingId: {
            id = 2131296391;
            // Only the views the binding needs are kept in locals; the other IDs are checked for
            // presence only.
            Button payButton = ViewBindings.findChildViewById(rootView, id);
            if (payButton == null) {
                break missingId;
            }
            id = 2131296558;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296559;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296560;
            ImageView qrImage = ViewBindings.findChildViewById(rootView, id);
            if (qrImage == null) {
                break missingId;
            }
            id = 2131296563;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296564;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296565;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296733;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296734;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296736;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296737;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296738;
            RadioButton firstRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (firstRadioButton == null) {
                break missingId;
            }
            id = 2131296739;
            RadioButton secondRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (secondRadioButton == null) {
                break missingId;
            }
            id = 2131296740;
            RadioButton thirdRadioButton = ViewBindings.findChildViewById(rootView, id);
            if (thirdRadioButton == null) {
                break missingId;
            }
            id = 2131296873;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = 2131296877;
            TextView firstTextView = ViewBindings.findChildViewById(rootView, id);
            if (firstTextView == null) {
                break missingId;
            }
            id = 2131296878;
            TextView secondTextView = ViewBindings.findChildViewById(rootView, id);
            if (secondTextView == null) {
                break missingId;
            }
            id = 2131296879;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            id = R.id.title;
            if (ViewBindings.findChildViewById(rootView, id) == null) {
                break missingId;
            }
            // This cast requires the layout's root to be a ConstraintLayout; any other root type
            // throws ClassCastException.
            ConstraintLayout layout = (ConstraintLayout) rootView;
            // Arguments follow the constructor's order: root, pay button, QR image, three radio
            // buttons, then two text views.
            binding = new ActivityPayBinding(layout, payButton, qrImage, firstRadioButton,
                    secondRadioButton, thirdRadioButton, firstTextView, secondTextView);
            setContentView(binding.getRoot());

            // The client must exist before loadPackages, which reads httpClient to make its call.
            httpClient = new OkHttpClient();


            //先获取商品包
            loadPackages();


            // Clicks go to a PayClickListener built from this activity and the value 1.
            binding.payButton.setOnClickListener(new PayClickListener(this, 1));
            return;
        }
        // getResourceName turns the numeric ID into its readable resource name for the message.
        String message = "Missing required view with ID: ".concat(rootView.getResources().getResourceName(id));
        // Throwing here makes a layout without a required view fail in onCreate, not later at
        // first use.
        throw new NullPointerException(message);
    }

    @Override
    public final void onStart() {
        super.onStart();
        //重新加载商品列表
        httpClient = new OkHttpClient();
        // This reload also runs on every return to the screen. Its results are appended after
        // earlier entries in days and amounts.
        loadPackages();
    }

    @Override
    public final void onResume() {
        super.onResume();
        //重新加载商品列表
        httpClient = new OkHttpClient();
        loadPackages();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        if (poll != null) {
            // cancel(false) stops future runs but lets a run already in progress finish.
            poll.cancel(false);
        }
    }
}
