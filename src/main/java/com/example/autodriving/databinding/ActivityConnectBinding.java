/*
 * Holds the connect layout's root, three buttons and a status TextView for the code that shows
 * this screen. There is no inflate, so the caller supplies every view.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityConnectBinding implements ViewBinding {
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
  public final Button secondButton;

  @NonNull
  public final Button thirdButton;

  @NonNull
  public final TextView statusText;

  /**
   * The three buttons come before the status text, in field order.
   */
  public ActivityConnectBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button firstButton,
      @NonNull Button secondButton, @NonNull Button thirdButton, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdButton = thirdButton;
    this.statusText = statusText;
  }
}
