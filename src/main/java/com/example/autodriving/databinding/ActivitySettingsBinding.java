/*
 * Holds the settings layout's root together with its buttons, numeric edit fields and two
 * MySpinner views. inflate builds the layout with no parent, finds each view by ID, and passes
 * them in constructor order.
 */
package com.example.autodriving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.autodriving.R;

import com.example.autodriving.ui.others.MySpinner;

public final class ActivitySettingsBinding implements ViewBinding {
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
  public final EditText inlineSensitiveField;

  @NonNull
  public final EditText motorSensitiveField;

  @NonNull
  public final EditText pathForwardField;

  @NonNull
  public final EditText pCtrlField;

  @NonNull
  public final Button fifthButton;

  @NonNull
  public final Button sixthButton;

  @NonNull
  public final Button seventhButton;

  @NonNull
  public final EditText rollPField;

  @NonNull
  public final MySpinner modeSpinner;

  @NonNull
  public final MySpinner frontSensorSpinner;

  @NonNull
  public final EditText weightOfErrField;

  /**
   * The constructor order differs from the field order: rollPField and modeSpinner come before the
   * fifth to seventh buttons, and frontSensorSpinner is next to last.
   */
  public ActivitySettingsBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull Button firstButton, @NonNull Button secondButton, @NonNull EditText inlineSensitiveField,
      @NonNull EditText motorSensitiveField, @NonNull EditText pathForwardField,
      @NonNull EditText pCtrlField, @NonNull EditText rollPField,
      @NonNull MySpinner modeSpinner, @NonNull Button fifthButton, @NonNull Button sixthButton,
      @NonNull Button seventhButton, @NonNull MySpinner frontSensorSpinner,
      @NonNull EditText weightOfErrField) {
    this.rootLayout = rootLayout;
    this.firstButton = firstButton;
    this.secondButton = secondButton;
    this.inlineSensitiveField = inlineSensitiveField;
    this.motorSensitiveField = motorSensitiveField;
    this.pathForwardField = pathForwardField;
    this.pCtrlField = pCtrlField;
    this.rollPField = rollPField;
    this.modeSpinner = modeSpinner;
    this.fifthButton = fifthButton;
    this.sixthButton = sixthButton;
    this.seventhButton = seventhButton;
    this.frontSensorSpinner = frontSensorSpinner;
    this.weightOfErrField = weightOfErrField;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_settings, null, false);
    // Mapping: about and carparmbtn become the first two buttons; sim_switch becomes modeSpinner;
    // sstChangeParameter, sstIncept and sstSend become the fifth, sixth and seventh buttons;
    // usingfrontsen becomes frontSensorSpinner. The other IDs fill the matching edit fields.
    // findViewById is generic, so a view under a spinner ID that is not a MySpinner throws
    // ClassCastException here, while an absent ID yields null.
    return new ActivitySettingsBinding((ConstraintLayout) root, root.findViewById(R.id.about), root.findViewById(R.id.carparmbtn), root.findViewById(R.id.inlineSensitive), root.findViewById(R.id.moterSenssive), root.findViewById(R.id.pathforward), root.findViewById(R.id.pctrl), root.findViewById(R.id.rollP), root.findViewById(R.id.sim_switch), root.findViewById(R.id.sstChangeParameter), root.findViewById(R.id.sstIncept), root.findViewById(R.id.sstSend), root.findViewById(R.id.usingfrontsen), root.findViewById(R.id.weightoferr));
  }
}
