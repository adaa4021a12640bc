/*
 * On a click, builds a packet from PacketCodec's current state, sends it, and toasts the outcome.
 * A send result of 0 means there is no link.
 */
package actions

import android.view.View
import android.widget.Toast
import app.telemetry.PacketCodec
import com.example.autodriving.R
import com.example.autodriving.ui.change.params.ChangeParamsActivity

/** Sends the edited parameters to the controller as a 6703 frame. */
class ActivityClickListener(private val activity: ChangeParamsActivity, val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        // Runs before the send, which reads PacketCodec.lastHex.
        PacketCodec.buildPacket()
        val message = if (PacketCodec.send(PacketCodec.lastHex) == 0) R.string.notConnect else R.string.HaveSendOrder
        Toast.makeText(activity, activity.resources.getString(message), Toast.LENGTH_SHORT).show()
    }
}
