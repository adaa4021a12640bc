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
  public final Button button;

  @NonNull
  public final EditText editText;

  public ActivitySimBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
      @NonNull EditText editText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.editText = editText;
  }
}
