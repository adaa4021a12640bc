/*
 * Holds typed references to the about screen's views so the screen never has to call findViewById.
 * inflate builds the layout with no parent and passes each view it finds to the constructor. The
 * field names differ from the layout ids, and the only place that pairs them is the argument list
 * in inflate, so that list is where to look before renaming a field or an id.
 */
package com.example.autodriving.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.autodriving.R;

public final class ActivityAboutBinding implements ViewBinding {
  /**
   * inflate casts the layout's root to this type, so the layout's top element must be a
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final TextView deviceId;
  @NonNull
  public final TextView devPrefix;
  @NonNull
  public final TextView devSuffix;
  @NonNull
  public final TextView machineStatus;
  /**
   * Filled from R.id.about_register_code.
   */
  @NonNull
  public final EditText codeInput;
  @NonNull
  public final TextView totalSurplusDays;
  @NonNull
  public final TextView tvBuyerName;
  @NonNull
  public final TextView tvDeviceSeri;
  @NonNull
  public final TextView tvChihiroHplsAccount;
  @NonNull
  public final TextView tvMachineType;
  /**
   * Filled from R.id.read.
   */
  @NonNull
  public final Button btnDriverInformation;
  /**
   * Filled from R.id.ab_btn_update.
   */
  @NonNull
  public final Button btnGetCurrentPositon;
  /**
   * Filled from R.id.btn_app_update.
   */
  @NonNull
  public final Button btnGetMapJson;
  /**
   * Filled from R.id.ab_btn_register.
   */
  @NonNull
  public final Button btnRegisterOnCheckClickListener;
  /**
   * Filled from R.id.btn_pay.
   */
  @NonNull
  public final Button btnShowQrcode;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  public ActivityAboutBinding(@NonNull ConstraintLayout rootLayout, @NonNull TextView deviceId,
      @NonNull TextView devPrefix, @NonNull TextView devSuffix, @NonNull TextView machineStatus,
      @NonNull EditText codeInput, @NonNull TextView totalSurplusDays, @NonNull TextView tvBuyerName,
      @NonNull TextView tvDeviceSeri, @NonNull TextView tvChihiroHplsAccount, @NonNull TextView tvMachineType,
      @NonNull Button btnDriverInformation, @NonNull Button btnGetCurrentPositon, @NonNull Button btnGetMapJson,
      @NonNull Button btnRegisterOnCheckClickListener, @NonNull Button btnShowQrcode) {
    this.rootLayout = rootLayout;
    this.deviceId = deviceId;
    this.devPrefix = devPrefix;
    this.devSuffix = devSuffix;
    this.machineStatus = machineStatus;
    this.codeInput = codeInput;
    this.totalSurplusDays = totalSurplusDays;
    this.tvBuyerName = tvBuyerName;
    this.tvDeviceSeri = tvDeviceSeri;
    this.tvChihiroHplsAccount = tvChihiroHplsAccount;
    this.tvMachineType = tvMachineType;
    this.btnDriverInformation = btnDriverInformation;
    this.btnGetCurrentPositon = btnGetCurrentPositon;
    this.btnGetMapJson = btnGetMapJson;
    this.btnRegisterOnCheckClickListener = btnRegisterOnCheckClickListener;
    this.btnShowQrcode = btnShowQrcode;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root comes back unattached, and its own
    // layout_ attributes take no effect until a caller adds it to a parent.
    View root = inflater.inflate(R.layout.activity_about, null, false);
    // The arguments are positional and several share a type, so reordering the constructor's
    // parameters still compiles but binds the wrong views. An id the layout lacks gives a null
    // field even though it is marked @NonNull.
    return new ActivityAboutBinding((ConstraintLayout) root, root.findViewById(R.id.deviceID),
        root.findViewById(R.id.about_cpu_id), root.findViewById(R.id.about_icc_id),
        root.findViewById(R.id.about_register_status), root.findViewById(R.id.about_register_code),
        root.findViewById(R.id.txt_days), root.findViewById(R.id.txt_userName), root.findViewById(R.id.txt_QxDSK),
        root.findViewById(R.id.txt_CMCC), root.findViewById(R.id.txt_devType), root.findViewById(R.id.read),
        root.findViewById(R.id.ab_btn_update), root.findViewById(R.id.btn_app_update),
        root.findViewById(R.id.ab_btn_register), root.findViewById(R.id.btn_pay));
  }
}
