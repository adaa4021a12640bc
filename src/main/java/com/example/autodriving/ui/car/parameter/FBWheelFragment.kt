/*
 * Shows and edits AppStore.config.vehicle.wheelBase on one pager page. onCreateView inflates the
 * layout, finds the field and the confirm button, and throws naming the first one missing.
 * onResume fills the field with the stored value and sets an ActivityClickListener on the button.
 * After onDestroyView the binding is null, so only lifecycle callbacks between onCreateView and
 * onDestroyView may use it.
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
import com.example.autodriving.databinding.FbwheelBinding
import app.handlers.ActivityClickListener
import store.AppStore

class FBWheelFragment : Fragment() {

    @JvmField
    var binding: FbwheelBinding? = null

    companion object {
        /**
         * Not referenced here. This page passes the literal 5 to its listener.
         */
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131492933, container, false)
        val layout = view as LinearLayout
        // ID of the view being looked up, reported if it is missing
        var missingId = 2131296505
        // A failed lookup leaves missingId on this ID, so the button lookup is skipped.
        val editText = ViewBindings.findChildViewById<EditText>(view, 2131296505)
        if (editText != null) {
            missingId = 2131296765
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131296765)
            if (confirmButton != null) {
                // Only set once both required children are present.
                binding = FbwheelBinding(layout, editText, confirmButton)
                return layout
            }
        }
        // The thrown message uses the resource name so the missing view can be identified.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Nulling the binding lets the old views be released while the fragment itself stays alive
        // in the pager.
        binding = null
    }

    override fun onResume() {
        // Reloading here means returning to the page always shows the stored wheelBase, replacing
        // any unsaved text.
        super.onResume()
        // 更新前后轮距
        binding!!.editText.setText(AppStore.config.vehicle.wheelBase.value.toString())
        // 确认按钮点击
        binding!!.confirmButton.setOnClickListener(
            ActivityClickListener(this, 5)
        )
    }
}
