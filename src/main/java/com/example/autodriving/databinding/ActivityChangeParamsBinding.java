/*
 * Holds the change-params layout's root, a RecyclerView and two buttons. inflate builds the layout
 * with no parent and fills the fields by ID lookup.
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

public final class ActivityChangeParamsBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final Button firstButton;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final Button secondButton;

  /**
   * The recycler view sits between the two buttons in the parameter list.
   */
  public ActivityChangeParamsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button firstButton, @NonNull RecyclerView recyclerView,
      @NonNull Button secondButton) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.recyclerView = recyclerView;
    this.secondButton = secondButton;
  }

  @NonNull
  public static ActivityChangeParamsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_change_params, null, false);
    // incept becomes firstButton, paramsRecyclerView becomes recyclerView, and send becomes
    // secondButton. An absent ID leaves null in its field.
    return new ActivityChangeParamsBinding((ConstraintLayout) root, root.findViewById(R.id.incept), root.findViewById(R.id.paramsRecyclerView), root.findViewById(R.id.send));
  }
}
