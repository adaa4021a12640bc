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
  public final ImageView statusIndicator;
  @NonNull
  public final Button aboutButton;
  @NonNull
  public final ImageButton alertView;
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
  public final TextView countText;
  @NonNull
  public final TextView readingsText;
  @NonNull
  public final TextView durationText;
  @NonNull
  public final ImageView modeIcon;
  @NonNull
  public final TextView levelText;
  @NonNull
  public final ImageView batteryIcon;
  @NonNull
  public final TextView networkText;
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
  public final TextView nameText;
  @NonNull
  public final TextView distanceText;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  public ActivityMainDemoBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView statusIndicator,
      @NonNull Button aboutButton, @NonNull ImageButton alertView, @NonNull Button navigationButton,
      @NonNull Button drawButton, @NonNull Button directionButton, @NonNull Button oneKeyButton,
      @NonNull Button settingsButton, @NonNull Button showOverlayView, @NonNull Button timeSyncButton,
      @NonNull Draw drawView, @NonNull ImageView connectionIcon, @NonNull TextView countText,
      @NonNull TextView readingsText, @NonNull TextView durationText, @NonNull ImageView modeIcon,
      @NonNull TextView levelText, @NonNull ImageView batteryIcon, @NonNull TextView networkText,
      @NonNull TextView simTypeText, @NonNull Button hideOverlayView, @NonNull TextView speedText,
      @NonNull TextView messageText, @NonNull TextView versionText, @NonNull TextView durationSummaryText,
      @NonNull TextView nameText, @NonNull TextView distanceText) {
    this.rootLayout = rootLayout;
    this.statusIndicator = statusIndicator;
    this.aboutButton = aboutButton;
    this.alertView = alertView;
    this.navigationButton = navigationButton;
    this.drawButton = drawButton;
    this.directionButton = directionButton;
    this.oneKeyButton = oneKeyButton;
    this.settingsButton = settingsButton;
    this.showOverlayView = showOverlayView;
    this.timeSyncButton = timeSyncButton;
    this.drawView = drawView;
    this.connectionIcon = connectionIcon;
    this.countText = countText;
    this.readingsText = readingsText;
    this.durationText = durationText;
    this.modeIcon = modeIcon;
    this.levelText = levelText;
    this.batteryIcon = batteryIcon;
    this.networkText = networkText;
    this.simTypeText = simTypeText;
    this.hideOverlayView = hideOverlayView;
    this.speedText = speedText;
    this.messageText = messageText;
    this.versionText = versionText;
    this.durationSummaryText = durationSummaryText;
    this.nameText = nameText;
    this.distanceText = distanceText;
  }
}
