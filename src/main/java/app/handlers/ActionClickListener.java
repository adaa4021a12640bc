/*
 * Handles clicks for three screens, choosing the behaviour from the type given at construction and
 * casting the held activity to the screen that type expects, so a wrong pairing fails with
 * ClassCastException only when clicked. Type 0 disconnects the shared Bluetooth GATT link, type 1
 * sends a fixed command frame, type 2 wraps the entered registration code in a frame and sends it,
 * and any other type opens the update screen. Frames are laid out as "eb90", a payload, "00" and
 * the checksum of that payload.
 */
package app.handlers;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import util.HexUtil;

import com.example.autodriving.ConnectBlueToochActivity;
import com.example.autodriving.MainActivity;
import com.example.autodriving.RegisterActivity;
import com.example.autodriving.ui.about.AboutActivity;
import com.example.autodriving.ui.about.UpdateActivity;

import app.telemetry.HexChecksum;
import app.telemetry.Labels;
import app.telemetry.PacketCodec;
import text.StringBuilders;
import text.StringConcat;

public final class ActionClickListener implements View.OnClickListener {

    /**
     * Selects the switch branch in onClick; any value other than 0, 1 or 2 takes the default
     * branch.
     */
    public final int type;
    public final AppCompatActivity activity;

    public ActionClickListener(AppCompatActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {

            case 0:
                ConnectBlueToochActivity connectBlueToochActivity = (ConnectBlueToochActivity) activity;
                // gatt is a static field shared with ConnectBlueToochActivity; when it is null
                // nothing is disconnected, but the toast below is still shown.
                if (ConnectBlueToochActivity.gatt != null) {
                    // 已连接设备时，判断权限，再断开连接
                    if (ContextCompat.checkSelfPermission(connectBlueToochActivity, Manifest.permission.BLUETOOTH) == PackageManager
                            .PERMISSION_GRANTED) {
                        // 断开连接
                        ConnectBlueToochActivity.gatt.disconnect();
                        // bleConnected is cleared only when the permission check passes and
                        // disconnect has been called.
                        ConnectBlueToochActivity.bleConnected = false;
                    }
                }
                // 显示Toast提示用户已断开连接
                connectBlueToochActivity.showToast(connectBlueToochActivity.getResources().getString(2131755298));
                break;

            case 1:
                final MainActivity mainActivity = (MainActivity) activity;
                // The literal is "eb90", then the same payload passed to checksum, then "00",
                // followed by that checksum; a send result of 0 shows the toast.
                if (PacketCodec.send("eb900904010000000000002a00" + HexChecksum.checksum("0904010000000000002a")) == 0) {
                    mainActivity.showToast(mainActivity.getResources().getString(2131755498));
                }
                break;

            case 2:
                // 提交注册码
                RegisterActivity registerActivity = (RegisterActivity) activity;
                String assembly = registerActivity.binding.inputEditText.getText().toString();

                // Any other length, including empty input, is rejected before a frame is built.
                if (assembly.length() != 22) {
                    Toast.makeText(registerActivity, "请输入22位注册码", Toast.LENGTH_SHORT).show();
                } else {
                    StringBuilder sb4 = StringBuilders.withPrefix("1806");
                    sb4.append(HexUtil.toHex(assembly.getBytes()));
                    sb4.append("2a");
                    String str = sb4.toString();
                    // With payload P = "1806" + hex of the code's bytes + "2a", the frame becomes
                    // "eb90" + P + "00" + checksum(P), the same layout as the fixed frames.
                    StringBuilder sb5 = StringConcat.withPrefixes("eb90", str).append("00");
                    sb5.append(HexChecksum.checksum(str));
                    PacketCodec.send(sb5.toString());
                    // The label shows Labels.activationStatus as it stands when send returns;
                    // unlike type 1, the send result is not checked here.
                    registerActivity.binding.thirdTextView.setText(StringBuilders.withPrefix("激活状态:  ").append(Labels.activationStatus == 1 ? "激活" : "未激活").toString());
                }
                break;

            default:
                // 启动 UpdateActivity
                AboutActivity aboutActivity = (AboutActivity) activity;
                aboutActivity.startActivity(new Intent(aboutActivity, UpdateActivity.class));
                break;

        }
    }
}
