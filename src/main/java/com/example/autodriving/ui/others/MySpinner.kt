/*
 * A Spinner that also reports a re-selection of the current position to its listener, passing a
 * null view and id 0.
 */
package com.example.autodriving.ui.others

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSpinner

class MySpinner: AppCompatSpinner {
    constructor(context: Context) : super(context) {}
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {}
    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle) {}

    /**
     * Starts at 0, so a first setSelection(0) reaches the listener too. Both overloads keep this
     * field in step.
     */
    private var lastPosition: Int = 0
    override fun setSelection(position: Int, animate: Boolean) {
        super.setSelection(position, animate)
        // For example, with last 2, setSelection(2) fires here, while setSelection(3) is left to
        // the base class.
        if (position == lastPosition) {
            onItemSelectedListener?.onItemSelected(this, null, position, 0)
        }
        lastPosition = position
    }

    override fun setSelection(position: Int) {
        super.setSelection(position)
        if (position == lastPosition) {
            onItemSelectedListener?.onItemSelected(this, null, position, 0)
        }
        lastPosition = position
    }
}
