/*
 * A dialog that takes a new value for one parameter row. The confirm button hands this fragment
 * and the text field to ConfirmClickListener, and the cancel button does nothing. The host context
 * must implement ParamChangeListener.
 */
package com.example.autodriving.ui.change.params

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.example.autodriving.R
import java.io.Serializable
import app.handlers.NoOpDialogListener
import listeners.ConfirmClickListener

/** The position is kept in the arguments, so a fragment that the system re-creates edits the same row. */
class AlterParaDialogFragment() : DialogFragment() {
    constructor(position: Int) : this() {
        arguments = Bundle().apply { putInt("position", position) }
    }

    /**
     * If no "position" argument is stored, getInt returns 0. If the fragment has no arguments at
     * all, requireArguments throws.
     */
    val position: Int get() = requireArguments().getInt("position")

    companion object {
        private const val DEFAULT_INDEX = 0
    }

    var listener: ParamChangeListener? = null
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host does not implement ParamChangeListener.
        listener = context as ParamChangeListener
    }

    interface ParamChangeListener {
        fun onParamChanged(index: Int, value: Serializable)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val edit = EditText(context).apply {
            hint = resources.getString(R.string.ParamsValue)
            // Only digits, '.', ',' and '-' can be typed, but their order is not checked here, so
            // "1,-." can still be entered.
            keyListener = DigitsKeyListener.getInstance("0123456789.,-")
        }
        // With no attached activity, error() throws IllegalStateException.
        return activity?.let {
            AlertDialog.Builder(it)
                .setPositiveButton(resources.getString(R.string.MakeSure), ConfirmClickListener(this, edit))
                .setNegativeButton(resources.getString(R.string.JobCancel), NoOpDialogListener())
                .setView(edit).create()
        } ?: error("Activity is Empty")
    }
}
