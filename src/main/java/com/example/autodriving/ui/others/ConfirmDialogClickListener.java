package com.example.autodriving.ui.others;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ConfirmDialogClickListener implements DialogInterface.OnClickListener {
    public final ConfirmDialogFragment fragment;

    public ConfirmDialogClickListener(ConfirmDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ConfirmDialogFragment fragment = this.fragment;

        // Runs in the fragment's lifecycle scope, so the work stops if the fragment is destroyed;
        // the button index is ignored.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ConfirmBlockRunner(fragment).run(continuation));
    }
}
