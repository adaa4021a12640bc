/*
 * Observers that copy each new value straight into one view: four put strings into
 * BaseStationActivity's edit texts, one moves its spinner, and one swaps ChangeParamsActivity's
 * adapter list. Each holds its activity and reads the binding on every call.
 */
package observers

import androidx.lifecycle.Observer
import app.vehicle.DataEntry
import com.example.autodriving.ui.base.station.BaseStationActivity
import com.example.autodriving.ui.change.params.ChangeParamsActivity

/** Shows the base station's account. */
class AccountObserver(private val activity: BaseStationActivity) : Observer<String> {
    /**
     * The views are not in class order: account fills the fourth edit text, password the third, id
     * the first and type the second.
     */
    override fun onChanged(value: String) = activity.binding.fourthEditText.setText(value)
}

class PasswordObserver(private val activity: BaseStationActivity) : Observer<String> {
    override fun onChanged(value: String) = activity.binding.thirdEditText.setText(value)
}

class IdObserver(private val activity: BaseStationActivity) : Observer<String> {
    override fun onChanged(value: String) = activity.binding.firstEditText.setText(value)
}

class TypeObserver(private val activity: BaseStationActivity) : Observer<String> {
    override fun onChanged(value: String) = activity.binding.secondEditText.setText(value)
}

/** Selects the correction-service provider in the spinner. */
class ProviderObserver(private val activity: BaseStationActivity, val type: Int) : Observer<Byte?> {
    /**
     * A null value falls back to type as the index, so with type 0 the first provider is selected.
     */
    override fun onChanged(value: Byte?) = activity.binding.spinner.setSelection(value?.toInt() ?: type)
}

/** Shows the parameter list. */
class ParamsObserver(private val activity: ChangeParamsActivity, val type: Int) : Observer<List<DataEntry>> {
    override fun onChanged(value: List<DataEntry>) {
        // The list is replaced by reference, and notifyDataSetChanged rebinds every row because no
        // finer change is known.
        activity.adapter.params = value
        activity.adapter.notifyDataSetChanged()
    }
}
