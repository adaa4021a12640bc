/*
 * Shows a screen with one text input and a confirm button, wired to RegisterAboutClickListener
 * with argument 1. The views are found with findRequiredView and wrapped in ActivitySimBinding,
 * and a missing view throws with the resource name in the message.
 */
package com.example.autodriving;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.handlers.RegisterAboutClickListener;

import com.example.autodriving.databinding.ActivitySimBinding;

public class SimActivity extends AppCompatActivity {
    public ActivitySimBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim);
        // 逐个查找布局中的控件，缺少任一控件时抛出异常
        View root = getLayoutInflater().inflate(R.layout.activity_sim, null, false);
        // Both views must exist in the inflated layout, or onCreate throws before any listener is
        // set.
        Button confirmButton = findRequiredView(root, 2131296396);
        EditText simInput = findRequiredView(root, 2131296497);
        ConstraintLayout layout = (ConstraintLayout) root;
        // The arguments go by position in the order of ActivitySimBinding's constructor.
        binding = new ActivitySimBinding(layout, confirmButton, simInput);
        setContentView(layout);
        // The argument 1 distinguishes this use from RegisterActivity, which passes 0 to the same
        // listener class.
        binding.confirmButton.setOnClickListener(new RegisterAboutClickListener(SimActivity.this, 1));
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
