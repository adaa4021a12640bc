package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.example.autodriving.draw.Draw;

public final class ActivityMainDemoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView baseStationIcon;
  @NonNull
  public final Button aboutButton;
  @NonNull
  public final ImageButton autoButton;
  @NonNull
  public final Button navigationButton;
  @NonNull
  public final Button drawButton;
  @NonNull
  public final Button directionButton;
  @NonNull
  public final Button oneKeyButton;
  @NonNull
  public final Button settingsButton;
  @NonNull
  public final Button showOverlayView;
  @NonNull
  public final Button timeSyncButton;
  @NonNull
  public final Draw drawView;
  @NonNull
  public final ImageView connectionIcon;
  @NonNull
  public final TextView offsetText;
  @NonNull
  public final TextView readingsText;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final ImageView satelliteIcon;
  @NonNull
  public final TextView satelliteCountText;
  @NonNull
  public final ImageView signalIcon;
  @NonNull
  public final TextView signalTypeText;
  @NonNull
  public final TextView simTypeText;
  @NonNull
  public final Button hideOverlayView;
  @NonNull
  public final TextView speedText;
  @NonNull
  public final TextView messageText;
  @NonNull
  public final TextView versionText;
  @NonNull
  public final TextView durationSummaryText;
  @NonNull
  public final TextView timeText;
  @NonNull
  public final TextView widthText;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  public ActivityMainDemoBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView baseStationIcon,
      @NonNull Button aboutButton, @NonNull ImageButton autoButton, @NonNull Button navigationButton,
      @NonNull Button drawButton, @NonNull Button directionButton, @NonNull Button oneKeyButton,
      @NonNull Button settingsButton, @NonNull Button showOverlayView, @NonNull Button timeSyncButton,
      @NonNull Draw drawView, @NonNull ImageView connectionIcon, @NonNull TextView offsetText,
      @NonNull TextView readingsText, @NonNull TextView durationText, @NonNull ImageView satelliteIcon,
      @NonNull TextView satelliteCountText, @NonNull ImageView signalIcon, @NonNull TextView signalTypeText,
      @NonNull TextView simTypeText, @NonNull Button hideOverlayView, @NonNull TextView speedText,
      @NonNull TextView messageText, @NonNull TextView versionText, @NonNull TextView durationSummaryText,
      @NonNull TextView timeText, @NonNull TextView widthText) {
    this.rootLayout = rootLayout;
    this.baseStationIcon = baseStationIcon;
    this.aboutButton = aboutButton;
    this.autoButton = autoButton;
    this.navigationButton = navigationButton;
    this.drawButton = drawButton;
    this.directionButton = directionButton;
    this.oneKeyButton = oneKeyButton;
    this.settingsButton = settingsButton;
    this.showOverlayView = showOverlayView;
    this.timeSyncButton = timeSyncButton;
    this.drawView = drawView;
    this.connectionIcon = connectionIcon;
    this.offsetText = offsetText;
    this.readingsText = readingsText;
    this.durationText = durationText;
    this.satelliteIcon = satelliteIcon;
    this.satelliteCountText = satelliteCountText;
    this.signalIcon = signalIcon;
    this.signalTypeText = signalTypeText;
    this.simTypeText = simTypeText;
    this.hideOverlayView = hideOverlayView;
    this.speedText = speedText;
    this.messageText = messageText;
    this.versionText = versionText;
    this.durationSummaryText = durationSummaryText;
    this.timeText = timeText;
    this.widthText = widthText;
  }
}
