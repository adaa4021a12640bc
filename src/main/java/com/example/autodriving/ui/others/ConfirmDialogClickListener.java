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

        // Runs in the activity's lifecycle scope: the click also closes the dialog and destroys the
        // fragment, which must not cancel the work before it starts. The button index is ignored.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(fragment.requireActivity()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new ConfirmBlockRunner(fragment).run(continuation));
    }
}
