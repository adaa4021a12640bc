/*
 * On a dialog button click, reads the entered name and either shows a short warning that it is
 * empty or saves it in a coroutine.
 */
package com.example.autodriving.ui.others;

import android.content.DialogInterface;
import android.widget.EditText;
import android.widget.Toast;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;

public final class GetInputDialogClickListener implements DialogInterface.OnClickListener {
    public final EditText editText;
    public final GetInputDialogFragment fragment;
    public final CoroutineScope scope;

    public GetInputDialogClickListener(EditText editText, GetInputDialogFragment fragment, CoroutineScope scope) {
        this.editText = editText;
        this.fragment = fragment;
        this.scope = scope;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        EditText editText = this.editText;
        GetInputDialogFragment fragment = this.fragment;
        CoroutineScope scope = this.scope;

        // Only a zero-length string is rejected. The text is not trimmed, so a name made only of
        // spaces passes.
        String string = editText.getText().toString();
        if (string.length() == 0) {
            Toast.makeText(fragment.getActivity(), "名称不可为空", Toast.LENGTH_SHORT).show();
        } else {
            // The name is read before launching, so the coroutine uses the text as it was at the
            // click. It runs in the supplied scope, which is also passed to GetInputSaveRunner,
            // and the button index is ignored.
            BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (s, continuation) -> new GetInputSaveRunner(scope, fragment, string).run(continuation));
        }
    }
}
