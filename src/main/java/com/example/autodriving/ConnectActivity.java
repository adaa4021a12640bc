/*
 * Shows how a connection attempt is going by listening for local broadcasts with string actions.
 * While connecting, a status text alternates; after success or failure it shows the result and
 * enables the third button again. onCreate registers ConnectStateReceiver on the app's
 * LocalBroadcastManager and stores that same manager in LinkTimer, then binds views by hand and
 * wires three buttons to click handlers. The inner receiver reads and writes the activity's
 * binding and toggleCount directly, and onDestroy unregisters it.
 */
package com.example.autodriving;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.viewbinding.ViewBindings;

import app.handlers.ActivityClickListener;
import app.handlers.DispatchClickListener;
import app.handlers.NavigationClickListener;

import com.example.autodriving.databinding.ActivityConnectBinding;
import com.example.autodriving.ui.others.StatusBarLayout;

import link.LinkTimer;

public class ConnectActivity extends AppCompatActivity {

    public static boolean isConnected;
    public ConnectStateReceiver stateReceiver;
    public ActivityConnectBinding binding;
    /**
     * Counts Connecting broadcasts received by this activity instance; only its parity is used, to
     * alternate the status text.
     */
    public int toggleCount = 0;
    public final class ConnectStateReceiver extends BroadcastReceiver {

        @Override
        public final void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Only these three actions change the screen; any other action the filter admits
            // reaches this switch and does nothing.
            switch (action) {
                case "WiFiModeUtil.Connecting":
                    // Incremented before the test, so the first tick makes it 1 and shows
                    // ConnectNow, the second makes it 2 and shows Connecting, and the text keeps
                    // alternating.
                    ++toggleCount;
                    if (toggleCount % 2 == 0) {
                        binding.statusText.setText(getResources().getString(R.string.Connecting));
                    }else {
                        binding.statusText.setText(getResources().getString(R.string.ConnectNow));
                    }
                    break;
                case "WiFiModeUtil.Connect.Succeed":
                    binding.statusText.setText(getResources().getString(R.string.ConnectOk));
                    binding.thirdButton.setEnabled(true);
                    break;
                case "WiFiModeUtil.Connect.Fail":
                    binding.statusText.setText(getResources().getString(R.string.ConnectFail));
                    binding.thirdButton.setEnabled(true);
                    break;
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_connect);


        IntentFilter intentFilter=new IntentFilter();
        intentFilter.addAction("WiFiModeUtil.Connecting");
        intentFilter.addAction("WiFiModeUtil.Connect.Succeed");
        intentFilter.addAction("WiFiModeUtil.Connect.Fail");
        intentFilter.addAction("WiFiModeUtil.Connect.ReceiveMessage");
        intentFilter.addAction("WiFiModeUtil.Disconnected");
        stateReceiver = new ConnectStateReceiver();
        LocalBroadcastManager localBroadcastManager= LocalBroadcastManager.getInstance(this);
        // LinkTimer keeps, in a static field, the same singleton manager the receiver is
        // registered with.
        LinkTimer.broadcastManager = localBroadcastManager;
        localBroadcastManager.registerReceiver(stateReceiver,intentFilter);


        // 手动绑定视图，缺少必需的视图时抛出异常
        View rootView = getLayoutInflater().inflate(R.layout.activity_connect, null, false);
        // missingId is set to each ID just before its lookup, so a null result names that view; if
        // the first button is found but the second is not, the exception names the second ID.
        int missingId = 2131296385;
        Button firstButton = (Button) ViewBindings.findChildViewById(rootView, 2131296385);
        if (firstButton != null) {
            missingId = 2131296395;
            Button secondButton = (Button) ViewBindings.findChildViewById(rootView, 2131296395);
            if (secondButton != null) {
                missingId = 2131296402;
                Button thirdButton = (Button) ViewBindings.findChildViewById(rootView, 2131296402);
                if (thirdButton != null) {
                    missingId = 2131296440;
                    TextView statusText = (TextView) ViewBindings.findChildViewById(rootView, 2131296440);
                    if (statusText != null) {
                        missingId = 2131296791;
                        if ((StatusBarLayout) ViewBindings.findChildViewById(rootView, 2131296791) != null) {
                            ConstraintLayout rootLayout = (ConstraintLayout) rootView;
                            binding = new ActivityConnectBinding(rootLayout, firstButton, secondButton, thirdButton, statusText);
                            // Replaces the layout set near the top of onCreate with this inflated
                            // root, so the views held by binding are the ones on screen.
                            setContentView(rootLayout);
                        }
                    }
                }
            }
        }
        // binding is assigned only in the innermost branch, so it is still null here whenever any
        // lookup failed.
        if (binding == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(missingId)));
        }

        binding.thirdButton.setOnClickListener(new ActivityClickListener(this, 0));
        binding.firstButton.setOnClickListener(new NavigationClickListener(this, 0));
        binding.secondButton.setOnClickListener(new DispatchClickListener(this, 0));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate; getInstance returns the same manager, so the
        // receiver is removed from the one it was added to.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(stateReceiver);
    }
}
