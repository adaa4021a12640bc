/*
 * Binds the status overlay's views from a root that is already inflated. bind looks up each view
 * by its layout id and passes them in order to the constructor, and getRoot returns the root
 * LinearLayout. The field numbers follow the status source's item order, and leaving out 7 keeps
 * every other number equal to its item index.
 */
package com.example.autodriving.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.example.autodriving.R;

/** The status overlay: statusValueN shows the status source's item N (item 7 is not shown). */
public final class FraStatusBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootLayout;
  @NonNull
  public final TextView statusValue0;
  @NonNull
  public final TextView statusValue1;
  @NonNull
  public final TextView statusValue2;
  @NonNull
  public final TextView statusValue3;
  @NonNull
  public final TextView statusValue4;
  @NonNull
  public final TextView statusValue5;
  @NonNull
  public final TextView statusValue6;
  /**
   * Comes straight after statusValue6, so any code that walks these fields by position has to
   * allow for the gap.
   */
  @NonNull
  public final TextView statusValue8;
  @NonNull
  public final TextView statusValue9;
  @NonNull
  public final TextView statusValue10;
  @NonNull
  public final TextView statusValue11;
  @NonNull
  public final TextView statusValue12;
  @NonNull
  public final TextView statusValue13;
  @NonNull
  public final TextView statusValue14;
  @NonNull
  public final TextView statusValue15;
  @NonNull
  public final TextView statusValue16;
  @NonNull
  public final TextView statusValue17;
  @NonNull
  public final TextView statusValue18;
  @NonNull
  public final TextView statusValue19;
  @NonNull
  public final TextView statusValue20;
  @NonNull
  public final TextView statusValue21;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  /**
   * Parameters are positional and all but the first are TextViews, so a swapped pair compiles and
   * then shows values under the wrong labels.
   */
  public FraStatusBinding(@NonNull LinearLayout rootLayout, @NonNull TextView statusValue0, @NonNull TextView statusValue1, @NonNull TextView statusValue2, @NonNull TextView statusValue3, @NonNull TextView statusValue4, @NonNull TextView statusValue5, @NonNull TextView statusValue6, @NonNull TextView statusValue8, @NonNull TextView statusValue9, @NonNull TextView statusValue10, @NonNull TextView statusValue11, @NonNull TextView statusValue12, @NonNull TextView statusValue13, @NonNull TextView statusValue14, @NonNull TextView statusValue15, @NonNull TextView statusValue16, @NonNull TextView statusValue17, @NonNull TextView statusValue18, @NonNull TextView statusValue19, @NonNull TextView statusValue20, @NonNull TextView statusValue21) {
    this.rootLayout = rootLayout;
    this.statusValue0 = statusValue0;
    this.statusValue1 = statusValue1;
    this.statusValue2 = statusValue2;
    this.statusValue3 = statusValue3;
    this.statusValue4 = statusValue4;
    this.statusValue5 = statusValue5;
    this.statusValue6 = statusValue6;
    this.statusValue8 = statusValue8;
    this.statusValue9 = statusValue9;
    this.statusValue10 = statusValue10;
    this.statusValue11 = statusValue11;
    this.statusValue12 = statusValue12;
    this.statusValue13 = statusValue13;
    this.statusValue14 = statusValue14;
    this.statusValue15 = statusValue15;
    this.statusValue16 = statusValue16;
    this.statusValue17 = statusValue17;
    this.statusValue18 = statusValue18;
    this.statusValue19 = statusValue19;
    this.statusValue20 = statusValue20;
    this.statusValue21 = statusValue21;
  }

  @NonNull
  public static FraStatusBinding bind(@NonNull View root) {
    // Arguments pair with the fields in order: latitudeAndLongitude fills statusValue0, workMode
    // fills statusValue8, and fourGCode fills statusValue21. Inserting an id here shifts every
    // field after it.
    return new FraStatusBinding((LinearLayout) root,
        root.findViewById(R.id.latitudeAndLongitude),
        root.findViewById(R.id.coordinate),
        root.findViewById(R.id.headingAngle),
        root.findViewById(R.id.pitchAngle),
        root.findViewById(R.id.rollAngle),
        root.findViewById(R.id.angularVelocity),
        root.findViewById(R.id.frontWheelAngle),
        root.findViewById(R.id.workMode),
        root.findViewById(R.id.gps),
        root.findViewById(R.id.IMUCode),
        root.findViewById(R.id.motorCode),
        root.findViewById(R.id.speed),
        root.findViewById(R.id.aOri),
        root.findViewById(R.id.bOri),
        root.findViewById(R.id.oCoordinates),
        root.findViewById(R.id.aCoordinates),
        root.findViewById(R.id.bCoordinates),
        root.findViewById(R.id.offset),
        root.findViewById(R.id.handleCode),
        root.findViewById(R.id.frontsenCode),
        root.findViewById(R.id.fourGCode));
  }
}
