/*
 * Shows one vehicle setting in an editable field with a confirm button, as one pager page.
 * onCreateView inflates the layout and builds the binding only if both child views are found, and
 * throws otherwise. onResume fills the field from AppStore.config.vehicle.antDistance and attaches
 * an ActivityClickListener. onDestroyView drops the binding, so the binding can only be used
 * between onCreateView and onDestroyView.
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
import com.example.autodriving.databinding.AntdistanceBinding
import listeners.ActivityClickListener
import store.AppStore

class AntDistanceFragment : Fragment() {

    @JvmField
    var binding: AntdistanceBinding? = null

    companion object {
        /**
         * Passed unchanged to the click listener in onResume.
         */
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131492911, container, false)
        val layout = view as LinearLayout
        // ID of the view being looked up, reported if it is missing
        var missingId = 2131296354
        // The field is looked up before the button, so missingId always names the first required
        // view that was not found.
        val distanceEdit = ViewBindings.findChildViewById<EditText>(view, 2131296354)
        if (distanceEdit != null) {
            missingId = 2131296762
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131296762)
            if (confirmButton != null) {
                // The binding is stored only when both lookups succeed, and returning here skips
                // the throw below.
                binding = AntdistanceBinding(layout, distanceEdit, confirmButton)
                return layout
            }
        }
        // Reached only after a failed lookup. getResourceName turns the numeric ID into a readable
        // resource name for the message.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view inside the pager, so the reference is cleared to stop
        // it holding a destroyed view hierarchy.
        binding = null
    }

    override fun onResume() {
        // Runs on every resume, so the field is reset from AppStore each time and any unconfirmed
        // edit is replaced. A new listener instance is also set each time.
        super.onResume()
        // 更新天线间距
        binding!!.distanceEdit.setText(AppStore.config.vehicle.antDistance.value.toString())
        // 确认按钮点击
        binding!!.confirmButton.setOnClickListener(
            ActivityClickListener(this, defaultIndex)
        )
    }
}
