/*
 * Holds the root ConstraintLayout and a ViewPager2 of the car-parameter layout, and getRoot
 * returns that root. There is no inflate here, so the caller must find both views and pass them
 * in.
 */
package com.example.autodriving.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

public final class ActivityCarParameterBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final ViewPager2 viewPager;

  public ActivityCarParameterBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootLayout = rootLayout;
    this.viewPager = viewPager;
  }
}
