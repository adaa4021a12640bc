/*
 * Implements ViewBinding without holding any views; its getRoot simply returns null.
 */
package com.example.autodriving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class StatusBinding implements ViewBinding {

  @Override
  @NonNull
  public final View getRoot() {
    return null;
  }

}
