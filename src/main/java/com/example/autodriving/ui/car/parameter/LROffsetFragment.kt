/*
 * Edits the AppStore.config.vehicle.antLR setting as one page of the car parameter pager.
 * onCreateView checks for the field and the confirm button before storing the binding, and throws
 * with the missing view's name otherwise. onResume loads the stored value into the field and sets
 * a DispatchClickListener on the button. onDestroyView resets the binding to null, ending its
 * valid period.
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
import com.example.autodriving.databinding.LroffsetBinding
import app.handlers.DispatchClickListener
import store.AppStore

class LROffsetFragment : Fragment() {

    @JvmField
    var binding: LroffsetBinding? = null

    companion object {
        /**
         * Unused by this class. onResume passes the literal 4 instead.
         */
        const val defaultIndex: Int = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        val view = inflater.inflate(2131492943, container, false)
        val layout = view as LinearLayout
        // ID of the view being looked up, reported if it is missing
        var missingId = 2131296611
        // Searches the root's children. A null result stops here, and the exception below reports
        // this ID.
        val editText = ViewBindings.findChildViewById<EditText>(view, 2131296611)
        if (editText != null) {
            missingId = 2131296764
            val confirmButton = ViewBindings.findChildViewById<Button>(view, 2131296764)
            if (confirmButton != null) {
                // The binding is only ever created from non-null views.
                binding = LroffsetBinding(layout, editText, confirmButton)
                return layout
            }
        }
        // The error is raised during view creation, so a broken layout fails as soon as the page
        // is built.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Lets the destroyed views be freed while the fragment instance remains.
        binding = null
    }

    override fun onResume() {
        // Reloads antLR on each resume and replaces the button's listener with a new one.
        super.onResume()
        // 更新左右偏差
        binding!!.editText.setText(AppStore.config.vehicle.antLR.value.toString())
        // 确认按钮点击
        binding!!.confirmButton.setOnClickListener(
            DispatchClickListener(this, 4)
        )
    }
}
