/*
 * Holds the sim layout's root, a confirm button and one value input. There is no inflate, so the
 * caller passes all three views.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivitySimBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final Button confirmButton;

  @NonNull
  public final EditText valueInput;

  /**
   * The button comes before the input field, in field order.
   */
  public ActivitySimBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button confirmButton,
      @NonNull EditText valueInput) {
    this.rootLayout = rootLayout;
    this.confirmButton = confirmButton;
    this.valueInput = valueInput;
  }
}
