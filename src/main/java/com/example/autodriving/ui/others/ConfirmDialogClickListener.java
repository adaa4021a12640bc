package com.example.autodriving.ui.others;

import android.content.DialogInterface;

import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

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
        BuildersKt.a(LifecycleOwnerKt.getLifecycleScope(fragment), null, null,
                new ConfirmDialogFragment$onCreateDialog$1$1$1$1(fragment, null),
                3);
    }
}
