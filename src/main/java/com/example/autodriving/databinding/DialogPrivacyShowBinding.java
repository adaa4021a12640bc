/*
 * A ViewBinding whose getRoot always returns null, so it holds no views.
 */
package com.example.autodriving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class DialogPrivacyShowBinding implements ViewBinding {
  // No root view is kept for this layout
  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }
}
