/*
 * Shows the activation page: it finds and binds the required views, then fills three labels from
 * the static Labels values (CPU id, ICCID and activation status). The info button gets
 * RegisterAboutClickListener with 0, and the confirm button gets ActionClickListener with 2.
 * findRequiredView makes a missing view fail immediately with the resource name in the message.
 */
package com.example.autodriving;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.handlers.ActionClickListener;
import app.handlers.RegisterAboutClickListener;

import app.telemetry.Labels;

import com.example.autodriving.databinding.ActivityRegisterBinding;

/**
 * Register Page
 * 激活页面
 */
public class RegisterActivity extends AppCompatActivity {
    public ActivityRegisterBinding binding;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 逐个查找布局中的控件，缺少任一控件时抛出异常
        View root = getLayoutInflater().inflate(R.layout.activity_register, null, false);
        // Each lookup throws at once if the id is absent from the layout, before any text is set.
        Button confirmButton = findRequiredView(root, 2131296396);
        Button infoButton = findRequiredView(root, 2131296401);
        EditText activationInput = findRequiredView(root, 2131296496);
        // The result is unused; the call only requires that this view exists in the layout.
        findRequiredView(root, 2131296524);
        findRequiredView(root, 2131296527);
        findRequiredView(root, 2131296528);
        TextView cpuIdText = findRequiredView(root, 2131296870);
        TextView iccidText = findRequiredView(root, 2131296872);
        TextView activationText = findRequiredView(root, 2131296880);
        ConstraintLayout layout = (ConstraintLayout) root;
        // The arguments go by position and must follow ActivityRegisterBinding's constructor
        // order.
        binding = new ActivityRegisterBinding(layout, confirmButton, infoButton, activationInput, cpuIdText,
                iccidText, activationText);
        setContentView(layout);
        binding.firstTextView.setText(new StringBuilder().append("CPUID:  ").append(Labels.cpuId).toString());
        binding.secondTextView.setText(new StringBuilder().append("ICCID:  ").append(Labels.iccid).toString());
        // Only an activationStatus of exactly 1 shows 激活; 0 or any other value shows 未激活.
        binding.thirdTextView.setText(new StringBuilder().append("激活状态:  ").append(Labels.activationStatus==1?"激活":"未激活").toString());
        binding.secondButton.setOnClickListener(new RegisterAboutClickListener(this, 0));
        // The argument 2 selects how ActionClickListener behaves for this screen.
        binding.firstButton.setOnClickListener(new ActionClickListener(this, 2));
    }

    /**
     * 查找布局中必须存在的控件，找不到时抛出异常。
     */
    private static <T extends View> T findRequiredView(View root, int id) {
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }
}
