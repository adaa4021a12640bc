/*
 * Edits one vehicle setting, the value in AppStore.config.vehicle.antHeight, as a page of the car
 * parameter pager. onCreateView binds the field and the confirm button, failing fast if either is
 * missing. onResume copies the stored value into the field and wires the button to a
 * SettingsActionClickListener. onDestroyView nulls the binding, so code must not touch it outside
 * the view's lifetime.
 */
package com.example.autodriving.ui.car.parameter

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import com.example.autodriving.databinding.AntheightBinding
import app.handlers.SettingsActionClickListener
import store.AppStore

class AntHeightFragment : Fragment() {

    @JvmField
    var binding: AntheightBinding? = null

    companion object {
        /**
         * Declared but not used in this class. onResume passes the literal 3 to its listener
         * instead.
         */
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131492912, container, false)
        val layout = view as LinearLayout
        // ID of the view being looked up, reported if it is missing
        var missingId = 2131296356
        // Looks only inside the inflated root. If this returns null, missingId keeps this ID and
        // the button is never searched for.
        val heightEdit = ViewBindings.findChildViewById<EditText>(view, 2131296356)
        if (heightEdit != null) {
            missingId = 2131296761
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131296761)
            if (confirmButton != null) {
                // Built from the root and both found views. Returning the root here is the only
                // way out of this method without an exception.
                binding = AntheightBinding(layout, heightEdit, confirmButton)
                return layout
            }
        }
        // Only a missing child view leads here. The message carries the resource name, not the raw
        // number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the views when the pager destroys this page's view.
        binding = null
    }

    override fun onResume() {
        // The field is refreshed from AppStore on each resume, which overwrites text the user
        // typed but did not confirm.
        super.onResume()
        // 更新天线高度
        binding!!.heightEdit.setText(AppStore.config.vehicle.antHeight.value.toString())
        // 确认按钮点击
        binding!!.confirmButton.setOnClickListener(
            SettingsActionClickListener(this, 3)
        )
    }
}
