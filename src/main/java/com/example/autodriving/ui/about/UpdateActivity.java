/*
 * Builds the update screen's view binding by hand, then starts an update in the background. The
 * layout is inflated and each required child view is looked up in turn. Only when all four are
 * present is the binding created, the content view set, a click listener attached and an
 * UpdateTask submitted to AppExecutors.scheduler. Otherwise it throws, naming the first missing
 * view.
 */
package com.example.autodriving.ui.about;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.example.autodriving.R;
import com.example.autodriving.databinding.ActivityUpdateBinding;
import com.example.autodriving.ui.others.StatusBarLayout;

import app.concurrent.AppExecutors;

import updater.ButtonClickListener;
import updater.UpdateTask;

public class UpdateActivity extends AppCompatActivity {
    public ActivityUpdateBinding binding;

    public static byte sessionFlag;
    public static byte sessionState;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and not attached, because the root is cast to ConstraintLayout
        // later and set as the content view itself.
        View root = getLayoutInflater().inflate(2131492910, null, false);
        // Tracks the view id that is checked, for the error message
        int id = 2131296401;
        Button button = ViewBindings.findChildViewById(root, 2131296401);
        if (button != null) {
            id = 2131296725;
            ProgressBar progressBar = ViewBindings.findChildViewById(root, 2131296725);
            if (progressBar != null) {
                id = 2131296873;
                TextView textView = ViewBindings.findChildViewById(root, 2131296873);
                if (textView != null) {
                    id = R.id.title;
                    StatusBarLayout statusBar = ViewBindings.findChildViewById(root, R.id.title);
                    if (statusBar != null) {
                        ConstraintLayout layout = (ConstraintLayout) root;
                        binding = new ActivityUpdateBinding(layout, button, progressBar, textView);
                        setContentView(layout);

                        binding.button.setOnClickListener(new ButtonClickListener());

                        // submit returns at once, so the task, which holds this activity, runs on
                        // the shared scheduler apart from onCreate.
                        AppExecutors.scheduler.submit(new UpdateTask(this));
                        return;
                    }
                }
            }
        }
        // Here id holds the first view that was not found. If the button and progress bar exist
        // but the text view does not, the message names the resource with id 2131296873.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
