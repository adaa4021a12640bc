/*
 * Holds a LinearLayout root with a distance input and a confirm button. There is no inflate, so
 * the caller passes both views.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class AntdistanceBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final EditText distanceEdit;

  @NonNull
  public final Button confirmButton;

  /**
   * The edit field comes before the button.
   */
  public AntdistanceBinding(@NonNull LinearLayout rootLayout, @NonNull EditText distanceEdit,
      @NonNull Button confirmButton) {
    this.rootLayout = rootLayout;
    this.distanceEdit = distanceEdit;
    this.confirmButton = confirmButton;
  }
}
