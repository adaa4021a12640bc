/*
 * Holds the job-manager layout's root, a RecyclerView and one button. inflate builds the layout
 * with no parent and fills both views by ID lookup.
 */
package com.example.autodriving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.autodriving.R;

public final class ActivityJobManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The recycler view comes before the button here, the reverse of the field order.
   */
  public ActivityJobManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull Button actionButton) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }

  @NonNull
  public static ActivityJobManagerBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_job_manager, null, false);
    // The save ID is bound as actionButton. An absent ID makes findViewById return null, which is
    // stored as is.
    return new ActivityJobManagerBinding((ConstraintLayout) root, root.findViewById(R.id.recyclerView), root.findViewById(R.id.save));
  }
}
