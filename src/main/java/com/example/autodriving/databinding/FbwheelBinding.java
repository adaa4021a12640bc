/*
 * Holds a LinearLayout root, an EditText and a confirm Button as final fields, all set once by the
 * constructor. getRoot returns that LinearLayout, so the caller can attach the whole layout in one
 * step.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FbwheelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText editText;

  @NonNull
  public final Button confirmButton;

  public FbwheelBinding(@NonNull LinearLayout rootView, @NonNull EditText editText,
      @NonNull Button confirmButton) {
    this.rootView = rootView;
    this.editText = editText;
    this.confirmButton = confirmButton;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
