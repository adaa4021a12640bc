/*
 * Holds a LinearLayout root with a height input and a confirm button. There is no inflate, so the
 * caller passes both views.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AntheightBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final EditText heightEdit;

  @NonNull
  public final Button confirmButton;

  /**
   * The edit field comes before the button.
   */
  public AntheightBinding(@NonNull LinearLayout rootLayout, @NonNull EditText heightEdit,
      @NonNull Button confirmButton) {
    this.rootLayout = rootLayout;
    this.heightEdit = heightEdit;
    this.confirmButton = confirmButton;
  }
}
