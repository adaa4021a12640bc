/*
 * Holds the payment screen's root, pay button, QR image, three package radio buttons and two text
 * views. PayActivity builds it itself, only after checking that each view exists, so the fields
 * are never null there.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class ActivityPayBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final Button payButton;

  @NonNull
  public final ImageView qrImage;

  @NonNull
  public final RadioButton firstRadioButton;

  @NonNull
  public final RadioButton secondRadioButton;

  @NonNull
  public final RadioButton thirdRadioButton;

  @NonNull
  public final TextView firstTextView;

  @NonNull
  public final TextView secondTextView;

  /**
   * The argument order must match PayActivity's call exactly. Swapping two views of the same type,
   * such as the radio buttons, still compiles but sends labels to the wrong button.
   */
  public ActivityPayBinding(@NonNull ConstraintLayout rootLayout, @NonNull Button payButton,
      @NonNull ImageView qrImage, @NonNull RadioButton firstRadioButton,
      @NonNull RadioButton secondRadioButton, @NonNull RadioButton thirdRadioButton,
      @NonNull TextView firstTextView, @NonNull TextView secondTextView) {
    this.rootLayout = rootLayout;
    this.payButton = payButton;
    this.qrImage = qrImage;
    this.firstRadioButton = firstRadioButton;
    this.secondRadioButton = secondRadioButton;
    this.thirdRadioButton = thirdRadioButton;
    this.firstTextView = firstTextView;
    this.secondTextView = secondTextView;
  }
}
