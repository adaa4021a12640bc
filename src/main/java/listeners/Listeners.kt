/*
 * Click listeners for the parameter screens: one saves the antenna distance and sends the vehicle
 * frame, and one opens the edit dialog for a tapped row. Two dialog buttons either parse the typed
 * text for the dialog's listener or run the confirm dialog's negative block. Text that does not
 * parse ends the click with the ParamsValue toast, and nothing is stored or passed on.
 */
package listeners

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import app.telemetry.PacketCodec
import com.example.autodriving.R
import com.example.autodriving.ui.car.parameter.AntDistanceFragment
import com.example.autodriving.ui.change.params.AlterParaDialogFragment
import com.example.autodriving.ui.change.params.ParamsRecyclerAdapter
import com.example.autodriving.ui.others.ConfirmDialogFragment
import store.AppStore

/** Saves the antenna distance page: value, store, 6703 frame, toast; text that is not a number only asks for a value. */
class ActivityClickListener(private val fragment: AntDistanceFragment, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // toFloatOrNull takes forms such as 1.5 or -2; an empty field or 1,5 gives null, and the
        // return after the toast leaves the store and the link untouched.
        val value = fragment.binding!!.distanceEdit.text.toString().toFloatOrNull()
            ?: return Toast.makeText(fragment.activity, fragment.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show()
        // The value is stored before buildPacket and send run, so it stays stored even when send
        // then reports 0.
        AppStore.config.vehicle.antDistance.setValue(value)
        PacketCodec.buildPacket()
        if (PacketCodec.send(PacketCodec.lastHex) == 0) {
            Toast.makeText(fragment.activity, fragment.getString(R.string.notConnect), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(fragment.activity, "保存成功", Toast.LENGTH_SHORT).show()
        }
    }
}

/** Opens the editor for the tapped parameter. */
class ItemClickListener(private val holder: RecyclerView.ViewHolder, private val adapter: ParamsRecyclerAdapter) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // adapterPosition is read at tap time, so the dialog gets the row's current index.
        AlterParaDialogFragment(holder.adapterPosition).show(adapter.activity.supportFragmentManager, "AlterPara")
    }
}

/** Hands the typed value to the host: a whole number, a decimal, or a comma-separated list of decimals; anything else only asks for a value. */
class ConfirmClickListener(private val fragment: AlterParaDialogFragment, private val edit: EditText) :
    DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        val text = edit.text.toString()
        // The order of the tries decides the type: 12 gives Int 12, 2.5 gives Float 2.5, and 1,2.5
        // fails both and becomes a FloatArray of 1.0 and 2.5.
        val value = text.toIntOrNull() ?: text.toFloatOrNull() ?: text.split(",").map {
            // This return leaves onClick itself through the inline map, so one bad piece, as in
            // 1,x or an empty field, stops the click before onParamChanged.
            it.toFloatOrNull() ?: return Toast.makeText(fragment.activity, fragment.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show()
        }.toFloatArray()
        fragment.listener?.onParamChanged(fragment.position, value)
    }
}

class ConfirmCancelClickListener(private val fragment: ConfirmDialogFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) = fragment.negBlock()
}
