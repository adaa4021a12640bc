/*
 * Typed references to the main screen's views, passed in once through the constructor and never
 * reassigned. getRoot hands back the root that all the other views hang from. Nothing in this
 * class looks views up, so the code that builds it decides which view fills each field. The
 * @NonNull marks only state that no field is expected to be null.
 */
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
  /**
   * This is what getRoot returns as the top of the view tree.
   */
  @NonNull
  public final ConstraintLayout rootLayout;
  @NonNull
  public final ImageView baseStationIcon;
  @NonNull
  public final Button abButton;
  /**
   * Unlike the other buttons this one is an ImageButton, so it shows an image rather than text.
   */
  @NonNull
  public final ImageButton autoButton;
  @NonNull
  public final Button widthButton;
  @NonNull
  public final Button baseStationButton;
  @NonNull
  public final Button bluetoothButton;
  @NonNull
  public final Button displayButton;
  @NonNull
  public final Button settingsButton;
  @NonNull
  public final Button overlayButton;
  @NonNull
  public final Button jobButton;
  /**
   * The map view, of the app's own Draw type, which renders what DrawState holds.
   */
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
  public final Button overlayCloseButton;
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

  /**
   * Takes twenty-eight positional parameters, and many of them share a type. Callers must pass
   * them in exactly this order: swapping two Buttons or two TextViews compiles without complaint
   * but binds the wrong views.
   */
  public ActivityMainDemoBinding(@NonNull ConstraintLayout rootLayout, @NonNull ImageView baseStationIcon,
      @NonNull Button abButton, @NonNull ImageButton autoButton, @NonNull Button widthButton,
      @NonNull Button baseStationButton, @NonNull Button bluetoothButton, @NonNull Button displayButton,
      @NonNull Button settingsButton, @NonNull Button overlayButton, @NonNull Button jobButton,
      @NonNull Draw drawView, @NonNull ImageView connectionIcon, @NonNull TextView offsetText,
      @NonNull TextView readingsText, @NonNull TextView durationText, @NonNull ImageView satelliteIcon,
      @NonNull TextView satelliteCountText, @NonNull ImageView signalIcon, @NonNull TextView signalTypeText,
      @NonNull TextView simTypeText, @NonNull Button overlayCloseButton, @NonNull TextView speedText,
      @NonNull TextView messageText, @NonNull TextView versionText, @NonNull TextView durationSummaryText,
      @NonNull TextView timeText, @NonNull TextView widthText) {
    // These are plain assignments with no null checks, so a null argument is stored as-is.
    this.rootLayout = rootLayout;
    this.baseStationIcon = baseStationIcon;
    this.abButton = abButton;
    this.autoButton = autoButton;
    this.widthButton = widthButton;
    this.baseStationButton = baseStationButton;
    this.bluetoothButton = bluetoothButton;
    this.displayButton = displayButton;
    this.settingsButton = settingsButton;
    this.overlayButton = overlayButton;
    this.jobButton = jobButton;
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
    this.overlayCloseButton = overlayCloseButton;
    this.speedText = speedText;
    this.messageText = messageText;
    this.versionText = versionText;
    this.durationSummaryText = durationSummaryText;
    this.timeText = timeText;
    this.widthText = widthText;
  }
}
