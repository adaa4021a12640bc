/*
 * Shows a confirm/cancel alert with the given message and hands itself to both button listeners,
 * which can reach the public confirmBlock and negBlock through it. The blocks exist only as
 * constructor arguments and are never written to a Bundle.
 */
package com.example.autodriving.ui.others

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.autodriving.R
import listeners.ConfirmCancelClickListener

/**
 * With the defaults, an empty message and blocks that do nothing are used.
 */
class ConfirmDialogFragment(
    private val message: String = "",
    val confirmBlock: suspend () -> Unit = {},
    val negBlock: () -> Unit = {}
):DialogFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A dialog that the system re-creates has lost its blocks, so it is closed.
        if (savedInstanceState != null) dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val alertDialog = activity?.let { activity ->
            AlertDialog.Builder(activity).apply {
                setMessage(message)
                setPositiveButton(resources.getString(R.string.MakeSure),ConfirmDialogClickListener(this@ConfirmDialogFragment))
                setNegativeButton(resources.getString(R.string.JobCancel),ConfirmCancelClickListener(this@ConfirmDialogFragment))
            }.create()
        }
        // Thrown when the fragment is not attached, because the builder needs an activity context.
        return alertDialog ?: throw IllegalStateException("activity is null")
    }

    companion object {
        const val INITIAL_VALUE = 0x0000
    }
}
