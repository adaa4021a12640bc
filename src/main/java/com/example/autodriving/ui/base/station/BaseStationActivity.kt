/*
 * Lets the user edit the base station's account, password, ID and type, and pick a provider from a
 * spinner, then packs these values into one hex frame and sends it. Once the activity is resumed,
 * it asks the ViewModel to publish the stored values and observes each LiveData with its own
 * observer class. The companion's sendSettings reads the bound fields back, writes the filled ones
 * into the shared Credentials keys and keyBytes, and builds the frame. syncMode runs on create,
 * resume and finish and resets keyBytes[0] from PACTYPE_WAIT.
 */
package com.example.autodriving.ui.base.station

import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.ViewModelProvider
import com.example.autodriving.R
import com.example.autodriving.databinding.ActivityBasestationBinding
import app.telemetry.VehicleFlags.intJ as PACTYPE_WAIT
import app.telemetry.HexChecksum.checksum
import app.telemetry.Credentials.accountKey as keyA
import app.telemetry.Credentials.passwordKey as keyB
import app.telemetry.ConfigStrings.keyBytes
import app.telemetry.Credentials.idKey as keyC
import app.telemetry.Credentials.typeKey as keyD
import app.telemetry.PacketCodec.send
import app.telemetry.PacketCodec.zeros
import app.handlers.ActivityClickListener
import app.handlers.OffsetActionClickListener
import observers.AccountObserver
import observers.IdObserver
import observers.PasswordObserver
import observers.ProviderObserver
import observers.TypeObserver
import util.HexUtil
import util.HexUtil.toHex as bytesToHex

/**
 * The activity is also the spinner's own selection listener, hence the
 * AdapterView.OnItemSelectedListener supertype.
 */
class  BaseStationActivity  : AppCompatActivity(),AdapterView.OnItemSelectedListener {

    companion object {

        @JvmStatic
        fun sendSettings(activity:BaseStationActivity){
            // The keys below are the stored settings themselves, so filling them stores the edits.
            // A blank field keeps the key value already held, so only filled fields change what is
            // sent.
            if (!activity.binding.fourthEditText.text.toString().isBlank()){
                keyA = activity.binding.fourthEditText.text.toString()
            }
            if (!activity.binding.thirdEditText.text.toString().isBlank()){
                keyB = activity.binding.thirdEditText.text.toString()
            }
            if (!activity.binding.firstEditText.text.toString().isBlank()){
                keyC = activity.binding.firstEditText.text.toString()
            }
            if (!activity.binding.secondEditText.text.toString().isBlank()){
                keyD = activity.binding.secondEditText.text.toString()
            }
            // The spinner position, not its text, becomes the provider byte and overwrites
            // whatever syncMode last wrote; positions 0, 1 and 2 match the values syncMode writes
            // for 201, 2001 and 301.
            keyBytes[0] = activity.binding.spinner.selectedItemPosition.toByte()
            // Each key is sent as the hex of its first 24 bytes, padded with zero bytes to 48
            // characters
            val body =
                "6707"+ bytesToHex(keyA.toByteArray().copyOf(24))+ bytesToHex(keyB.toByteArray().copyOf(24))+
                        bytesToHex(keyC.toByteArray().copyOf(24))+ bytesToHex(keyD.toByteArray().copyOf(24)) +  bytesToHex(
                    keyBytes
                ) + zeros(8) +"2a"
            // The logged length helps check the layout: the 4-character 6707 prefix, four
            // 48-character keys, the hex of keyBytes, zeros(8) and the 2a suffix.
            Log.d("Ble","body length:${body.length}")
            // The frame is eb90, then the body, then 00, then the checksum; the checksum is
            // computed over the body alone, so neither the eb90 header nor the 00 is covered by
            // it.
            send("eb90$body"+"00"+ checksum(body))

            // The toast only follows the send call; nothing here waits for a reply.
            Toast.makeText(activity, activity.resources.getString(R.string.SSCommandHaveSend), Toast.LENGTH_SHORT).show()
        }
        // Maps the pending packet type to the stored mode
        fun syncMode(){
            // Example: PACTYPE_WAIT = 2001 sets keyBytes[0] to 1; any value other than 201, 2001
            // or 301 leaves keyBytes[0] as it was.
            if (PACTYPE_WAIT == 201) {
                keyBytes[0] = 0
            } else if (PACTYPE_WAIT == 2001) {
                keyBytes[0] = 1
            } else if (PACTYPE_WAIT == 301) {
                keyBytes[0] = 2
            }
        }
    }

    /**
     * The ViewModel is built through BaseStationViewModelFac because it takes a HexUtil argument;
     * the provider keeps the same instance across configuration changes.
     */
    private val viewModel: BaseStationViewModel by lazy {
        ViewModelProvider(this, BaseStationViewModelFac(HexUtil())).get(BaseStationViewModel::class.java)
    }

    /**
     * Lazy, so inflation waits until layoutInflater is available; setContentView in onCreate is
     * the first to touch it.
     */
    val binding by lazy {
        ActivityBasestationBinding.inflate(layoutInflater)
    }
    /**
     * It loads the same array resource that backs the spinner adapter, so a selected position
     * indexes the matching text.
     */
    private val spinnerArray by lazy {
         resources.getStringArray(R.array.basestation_array)
    }

    override fun finish() {
        super.finish()
        // syncMode runs after super.finish(), so keyBytes[0] is reset from PACTYPE_WAIT as the
        // screen closes.
        syncMode()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // This runs before getDatas, so the provider byte that getDatas posts already reflects
        // PACTYPE_WAIT.
        syncMode()
        // 创建一个 ArrayAdapter 对象，用于设置 Spinner 的适配器
        val adapter = ArrayAdapter.createFromResource(this,R.array.basestation_array,android.R.layout.simple_spinner_item)
        // 设置 Spinner 下拉菜单的样式
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
        // 设置 Spinner 的适配器
        binding.spinner.adapter = adapter
        // 设置 Spinner 的监听器
        binding.spinner.onItemSelectedListener = this
        binding.firstButton.setOnClickListener(OffsetActionClickListener(this,3))
        binding.secondButton.setOnClickListener(ActivityClickListener(this,4))
        viewModel.accountLiveData.observe(this, AccountObserver(this))
        viewModel.passwordLiveData.observe(this, PasswordObserver(this))
        viewModel.idLiveData.observe(this, IdObserver(this))
        viewModel.typeLiveData.observe(this,TypeObserver(this))
        viewModel.providerLiveData.observe(this,ProviderObserver(this, 0))
        // The block runs once, the first time the activity reaches resumed; getDatas starts its
        // own coroutine in viewModelScope and returns at once.
        lifecycleScope.launchWhenResumed {
            viewModel.getDatas()
        }
    }
    /**
     * 当spinner选项内容被选中
     */
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            // 获取选中的选项内容
        val selectedItem = spinnerArray.get(position)
        // The toast text is the const_msg2 string followed directly by the chosen item, with no
        // separator.
        val msg2 = this.resources.getString(R.string.const_msg2)
        // 显示一个 Toast，来显示被选中的选项
        Toast.makeText(this, "$msg2$selectedItem", Toast.LENGTH_SHORT).show()
    }
    override fun onResume() {
        super.onResume()
        // Runs on every return to the screen, so a provider byte set by sendSettings is replaced
        // here whenever PACTYPE_WAIT is 201, 2001 or 301.
        syncMode()
    }
    /**
     * 没有选中内容时
     */
    override fun onNothingSelected(parent: AdapterView<*>?) {
        TODO("Not yet implemented")
    }
}
