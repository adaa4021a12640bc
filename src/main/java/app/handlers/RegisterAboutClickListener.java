/*
 * Serves three screens with one click listener, chosen by type. Type 0 fills RegisterActivity's
 * three text views from the stored Labels values. Type 1 turns SimActivity's number into a
 * one-byte command frame and sends it. Any other type sends AboutActivity's 22-character code as a
 * frame and shows the activation status. Both sent frames take the form "eb90", body, "00" and
 * then the checksum of the body alone.
 */
package app.handlers;

import android.text.Editable;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.example.autodriving.R;
import com.example.autodriving.RegisterActivity;
import com.example.autodriving.SimActivity;
import com.example.autodriving.ui.about.AboutActivity;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import app.telemetry.HexChecksum;
import app.telemetry.Labels;
import app.telemetry.PacketCodec;
import text.TextBuilder;
import text.ThreePartBuilder;
import text.TwoPartBuilder;
import util.HexUtil;

public final class RegisterAboutClickListener implements View.OnClickListener {

    public final int type;

    /**
     * Must be a RegisterActivity for type 0, a SimActivity for type 1 and an AboutActivity
     * otherwise, or the casts below throw ClassCastException.
     */
    public final AppCompatActivity activity;

    public RegisterAboutClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (this.type) {
            case 0: {
                // Shows the stored CPUID, ICCID and activation state. An activationStatus of 1 reads
                // as activated and any other value as not activated.
                RegisterActivity activity = (RegisterActivity) this.activity;
                // The Labels values are only read here, so the screen shows whatever they hold at
                // the moment of the click.
                activity.binding.firstTextView.setText(TextBuilder.of("CPUID:  ").append(Labels.cpuId).toString());
                activity.binding.secondTextView.setText(TextBuilder.of("ICCID:  ").append(Labels.iccid).toString());
                activity.binding.thirdTextView.setText(TextBuilder.of("激活状态:  ").append(Labels.activationStatus == 1 ? "激活" : "未激活").toString());
                break;
            }
            case 1: {
                SimActivity activity = (SimActivity) this.activity;
                if (activity.binding.valueInput.getText() != null) {
                    String data = activity.binding.valueInput.getText().toString();
                    // A one-element array lets HexUtil.toHex encode the single parsed byte inside
                    // the body.
                    byte[] buffer = new byte[1];
                    // Text that is not a number from -128 to 127 asks for a value and sends nothing.
                    try {
                        buffer[0] = Byte.parseByte(data);
                    } catch (NumberFormatException e) {
                        Toast.makeText(activity, activity.getString(R.string.ParamsValue), Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // The body is assembled in a fixed order: "2405", then PacketCodec.zeros(66),
                    // then the byte's hex, then "2a".
                    String newData = TextBuilder.of("2405").append(PacketCodec.zeros(66)).append(HexUtil.toHex(buffer)).append("2a").toString();
                    // The checksum covers only newData, never the "eb90" head or the "00" that
                    // precede it.
                    String sum = TwoPartBuilder.of("eb90", newData).append("00").append(HexChecksum.checksum(newData)).toString();
                    // These two toasts use fixed strings, unlike the resource strings used
                    // elsewhere.
                    if (PacketCodec.send(sum) == 0) {
                        Toast.makeText(activity, "未连接", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(activity, "已发送指令", Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Reached when getText returns null; nothing is built or sent.
                break;
            }
            default: {
                AboutActivity activity = (AboutActivity) this.activity;
                Editable text = activity.getBinding().codeInput.getText();
                if (text != null) {
                    String input = text.toString();
                    // Only a code of exactly 22 characters is sent to the device
                    if (input.length() == 22) {
                        // The code's bytes in charset UTF-8 are hex-encoded and placed between
                        // "1806" and "2a".
                        StringBuilder builder = TextBuilder.of("1806");
                        Charset charset = Charsets.UTF_8;
                        byte[] encoded = input.getBytes(charset);
                        String hex = builder.append(HexUtil.toHex(encoded)).append("2a").toString();
                        // As in every frame, "00" and the body's checksum follow the body.
                        String packet = ThreePartBuilder.of("eb90", hex, "00").append(HexChecksum.checksum(hex)).toString();
                        // send's result is not checked here, so no not-connected message appears
                        // on this screen.
                        PacketCodec.send(packet);
                        // activationStatus is read right after sending, so it shows the value held
                        // at that moment, with 1 read as activated.
                        activity.getBinding().machineStatus.setText(Labels.activationStatus == 1 ? activity.getResources().getString(R.string.Activate) : activity.getResources().getString(R.string.NotActivate));
                    } else {
                        Toast.makeText(activity, activity.getResources().getString(R.string.SSPleaseInput22RegNo), Toast.LENGTH_SHORT).show();
                    }
                    break;
                }
                // Reached when the code field's text is null; nothing is sent.
                break;
            }
        }
    }
}
