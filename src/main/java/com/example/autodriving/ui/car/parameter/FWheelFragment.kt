/*
 * Edits the AppStore.config.vehicle.fWheelBase setting as a page of the car parameter pager.
 * onCreateView creates the binding from the inflated layout, and throws if the field or the
 * confirm button is missing. onResume puts the stored value into the field and attaches a
 * NavigationClickListener to the button. onDestroyView clears the binding, which must not be used
 * afterwards.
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
import com.example.autodriving.databinding.FwheelBinding
import app.handlers.NavigationClickListener
import store.AppStore

class FWheelFragment : Fragment() {

    @JvmField
    var binding: FwheelBinding? = null

    companion object {
        /**
         * Not read here. The literal 4 is what reaches the listener.
         */
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131492935, container, false)
        val layout = view as LinearLayout
        // ID of the view being looked up, reported if it is missing
        var missingId = 2131296523
        // The lookups run in a fixed order: field first, then button. missingId tracks which one
        // is being searched.
        val editText = ViewBindings.findChildViewById<EditText>(view, 2131296523)
        if (editText != null) {
            missingId = 2131296766
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131296766)
            if (confirmButton != null) {
                // Reached only when neither lookup returned null.
                binding = FwheelBinding(layout, editText, confirmButton)
                return layout
            }
        }
        // Reports the first required view that was absent, by its resource name.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the view references when the page's view is destroyed.
        binding = null
    }

    override fun onResume() {
        // The field is refilled from AppStore on every resume, so it always shows the stored value
        // when the page comes back.
        super.onResume()
        // 更新前轮心距
        binding!!.editText.setText(AppStore.config.vehicle.fWheelBase.value.toString())
        // 确认按钮点击
        binding!!.confirmButton.setOnClickListener(
            NavigationClickListener(this, 4)
        )
    }
}
