/*
 * Holds typed references to the views of the base-station layout: a ConstraintLayout root, a
 * spinner, four edit texts and two buttons. inflate builds the layout with no parent, looks up
 * each view by ID, and passes them in constructor order; getRoot returns the root.
 */
package com.example.autodriving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.autodriving.R;

public final class ActivityBasestationBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final EditText firstEditText;

  @NonNull
  public final Button firstButton;

  @NonNull
  public final EditText secondEditText;

  @NonNull
  public final Button secondButton;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final EditText thirdEditText;

  @NonNull
  public final EditText fourthEditText;

  /**
   * The parameter order differs from the field order: the spinner comes first, and the buttons sit
   * between the second and third edit texts.
   */
  public ActivityBasestationBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Spinner spinner, @NonNull EditText firstEditText, @NonNull EditText secondEditText,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull EditText thirdEditText,
      @NonNull EditText fourthEditText) {
    this.rootLayout = rootLayout;
    this.spinner = spinner;
    this.firstEditText = firstEditText;
    this.secondEditText = secondEditText;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.thirdEditText = thirdEditText;
    this.fourthEditText = fourthEditText;
  }

  @NonNull
  public static ActivityBasestationBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_basestation, null, false);
    // deviceID and devicetype fill the first two edit texts, the next two IDs fill the buttons,
    // and the last two fill the third and fourth edit texts. An absent ID makes findViewById
    // return null, which is stored as is.
    return new ActivityBasestationBinding((ConstraintLayout) root, root.findViewById(R.id.basestation_spinner), root.findViewById(R.id.deviceID), root.findViewById(R.id.devicetype), root.findViewById(R.id.login_qianxun), root.findViewById(R.id.quit_qianxun), root.findViewById(R.id.qxpassword), root.findViewById(R.id.qxusername));
  }
}
