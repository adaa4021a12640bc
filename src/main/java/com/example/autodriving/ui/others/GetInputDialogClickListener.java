package com.example.autodriving.ui.others;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import concurrency.TaskScope;

import scopes.BoundScope;

import kotlinx.coroutines.BuildersKt;

public final class GetInputDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final GetInputDialogFragment fragment;
    public final TaskScope scope;

    public GetInputDialogClickListener(EditText editText, GetInputDialogFragment fragment, BoundScope scope) {
        this.editText = editText;
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        GetInputDialogFragment fragment = this.fragment;
        TaskScope scope = this.scope;

        String string = editText.getText().toString();
        // An empty name shows a toast and launches nothing; whitespace-only input still passes
        // because the text is not trimmed.
        if (string.length() == 0) {
            Toast.makeText(fragment.getActivity(), "名称不可为空", Toast.LENGTH_SHORT).show();
        } else {
            // The entered string goes to the coroutine together with the scope it runs in.
            BuildersKt.a(scope, null, null, new GetInputDialogFragment$onCreateDialog$1$1$1$1(scope, fragment, string, null), 3);
        }
    }
}
