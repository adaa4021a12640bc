/*
 * Edits the AppStore.config.vehicle.antFB setting as one page of the car parameter pager. Building
 * the view and the binding happens in onCreateView, which requires both the field and the confirm
 * button. onResume writes the stored value into the field and hands the button an
 * OffsetActionClickListener. The binding is cleared in onDestroyView, so onResume depends on
 * onCreateView having run first.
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
import com.example.autodriving.databinding.FboffsetBinding
import app.handlers.OffsetActionClickListener
import store.AppStore

class FBOffsetFragment : Fragment() {

    @JvmField
    var binding: FboffsetBinding? = null

    companion object {
        /**
         * Unused within this class. The listener receives the literal 4 instead.
         */
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131492932, container, false)
        val layout = view as LinearLayout
        // ID of the view being looked up, reported if it is missing
        var missingId = 2131296503
        // If the field is found, missingId moves on to the button's ID before the second lookup.
        val offsetEdit = ViewBindings.findChildViewById<EditText>(view, 2131296503)
        if (offsetEdit != null) {
            missingId = 2131296763
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131296763)
            if (confirmButton != null) {
                // Both views exist at this point, so the binding cannot refer to a missing view.
                binding = FboffsetBinding(layout, offsetEdit, confirmButton)
                return layout
            }
        }
        // Resolves whichever ID is still in missingId, which is the first view that could not be
        // found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops view references once the page's view is gone.
        binding = null
    }

    override fun onResume() {
        // Every resume reloads antFB into the field and sets a new listener on the button.
        super.onResume()
        // 更新前后偏差
        binding!!.offsetEdit.setText(AppStore.config.vehicle.antFB.value.toString())
        // 确认按钮点击
        binding!!.confirmButton.setOnClickListener(
            OffsetActionClickListener(this, 4)
        )
    }
}
