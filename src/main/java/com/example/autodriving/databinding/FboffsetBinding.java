/*
 * Holds a LinearLayout root with an offset input and a confirm button. There is no inflate, so the
 * caller passes both views.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FboffsetBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final EditText offsetEdit;

  @NonNull
  public final Button confirmButton;

  /**
   * The edit field comes before the button.
   */
  public FboffsetBinding(@NonNull LinearLayout rootLayout, @NonNull EditText offsetEdit,
      @NonNull Button confirmButton) {
    this.rootLayout = rootLayout;
    this.offsetEdit = offsetEdit;
    this.confirmButton = confirmButton;
  }
}
