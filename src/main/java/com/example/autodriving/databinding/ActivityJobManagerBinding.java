package com.example.autodriving.databinding;

import android.view.View;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class ActivityJobManagerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootLayout;

  @Override
  @NonNull
  public final View getRoot() {
    return this.rootLayout;
  }

  @NonNull
  public final Button actionButton;

  @NonNull
  public final RecyclerView recyclerView;

  public ActivityJobManagerBinding(@NonNull ConstraintLayout rootLayout,
      @NonNull RecyclerView recyclerView, @NonNull Button actionButton) {
    this.rootLayout = rootLayout;
    this.recyclerView = recyclerView;
    this.actionButton = actionButton;
  }
}
