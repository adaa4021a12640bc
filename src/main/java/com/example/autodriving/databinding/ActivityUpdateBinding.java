/*
 * Holds the update layout's root, one button, a ProgressBar and a status TextView. There is no
 * inflate here, so the caller passes every view.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityUpdateBinding implements ViewBinding {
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
  public final ProgressBar progressBar;

  @NonNull
  public final TextView statusText;

  /**
   * Parameters follow field order: button, progress bar, then status text.
   */
  public ActivityUpdateBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button button,
      @NonNull ProgressBar progressBar, @NonNull TextView statusText) {
    this.rootLayout = rootLayout;
    this.button = button;
    this.progressBar = progressBar;
    this.statusText = statusText;
  }
}
