package com.example.autodriving

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider

import app.handlers.ActivityClickListener
import app.handlers.DispatchClickListener
import app.handlers.NavigationClickListener
import app.handlers.OffsetActionClickListener
import app.handlers.SettingsActionClickListener
import app.handlers.SettingsSpinnerRunnable
import app.handlers.SettingsStateObserver

import app.telemetry.PacketCodec


import com.example.autodriving.databinding.ActivitySettingsBinding
import com.example.autodriving.logic.data.system.setting.SystemSettingDataHolder
import com.example.autodriving.ui.system.setting.SystemSettingViewModel
import com.example.autodriving.ui.system.setting.SystemSettingViewModelFac

import store.AppStore
import kotlinx.coroutines.Dispatchers

import java.util.Timer
import java.util.TimerTask

import data.SettingDataSourceWrapper

class SettingsActivity : AppCompatActivity() {

    var isFirstLaunch: Boolean = true
    val binding: ActivitySettingsBinding by lazy {
        ActivitySettingsBinding.inflate(layoutInflater)
    }
    private var timer: Timer? = null

    private val viewModel: SystemSettingViewModel by lazy {
        ViewModelProvider(
            this,
            SystemSettingViewModelFac(SettingDataSourceWrapper(SystemSettingDataHolder(), Dispatchers.IO))
        ).get(
            SystemSettingViewModel::class.java
        )
    }

    /**
     * Starts true so the first selection callback, raised by the initial selection rather than by
     * the user, is ignored once.
     */
    var skipSpinnerEvent = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.rootLayout)
        viewModel.settings.observe(this, SettingsStateObserver(this))

        binding.seventhButton.setOnClickListener(SettingsActionClickListener(this, 2))
        binding.sixthButton.setOnClickListener(OffsetActionClickListener(this, 2))
        binding.secondButton.setOnClickListener(ActivityClickListener(this, 2))
        binding.fifthButton.setOnClickListener(NavigationClickListener(this, 2))
        binding.firstButton.setOnClickListener(DispatchClickListener(this, 2))

        binding.modeSpinner.apply {
            ArrayAdapter.createFromResource(
                this@SettingsActivity,
                com.example.autodriving.R.array.setting_sim_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                this.adapter = adapter
            }
            // Selecting index 0 here triggers onItemSelected, which the skipSpinnerEvent flag
            // absorbs.
            this.setSelection(DEFAULT_INDEX, true)
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Only the first callback after creation is dropped; every later one is
                    // logged.
                    if (skipSpinnerEvent) {
                        skipSpinnerEvent = false
                        return
                    }
                    Log.d("SettingsActivity", "onItemSelected: $position")
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {
                    TODO("Not yet implemented")
                }
            }
        }

        binding.frontSensorSpinner.apply {
            ArrayAdapter.createFromResource(
                this@SettingsActivity,
                com.example.autodriving.R.array.is_or_no_array,
                android.R.layout.simple_spinner_item
            ).also { adapter ->
                // Specify the layout to use when the list of choices appears
                adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item)
                // Apply the adapter to the spinner
                this.adapter = adapter
            }
            // Unlike the mode spinner, every callback here is stored, including the one for the
            // initial selection.
            this.onItemSelectedListener = SpinnerSelectionListener()
        }
    }

    /** True when each of the six numeric fields holds a number, so all of them can be stored. */
    fun fieldsHoldNumbers() = listOf(binding.inlineSensitiveField, binding.motorSensitiveField, binding.pathForwardField,
        binding.pCtrlField, binding.rollPField, binding.weightOfErrField)
        .all { it.text.toString().toFloatOrNull() != null }

    override fun onPause() {
        super.onPause()
        // The delayed command of onResume is cancelled; onResume schedules it again.
        timer?.cancel()
        // Values are pushed only while the BLE link is up, and only when every field holds a number.
        if (ConnectBlueToochActivity.bleConnected && fieldsHoldNumbers()) {
            AppStore.config.ctrl.pCtrl.setValue(binding.pCtrlField.text.toString().toFloat())
            AppStore.config.ctrl.pathForward.setValue(binding.pathForwardField.text.toString().toFloat())
            AppStore.config.ctrl.moterSenssive.setValue(binding.motorSensitiveField.text.toString().toFloat())
            AppStore.config.ctrl.inlineSensitive.setValue(binding.inlineSensitiveField.text.toString().toFloat())
            AppStore.config.ctrl.rollP.setValue(binding.rollPField.text.toString().toFloat())
            AppStore.config.ctrl.weightoferr.setValue(binding.weightOfErrField.text.toString().toFloat())
            // The front-sensor spinner's position is stored as an index, not as its label.
            AppStore.config.ctrl.usingFrontsen.setValue(binding.frontSensorSpinner.selectedItemPosition)
            // The packet must be built first so that lastHex holds the values just stored.
            PacketCodec.buildPacket()
            PacketCodec.send(PacketCodec.lastHex)
        }
    }

    override fun onResume() {
        super.onResume()
        // A return of 0 means nothing was sent (no link), which shows the error message.
        if (PacketCodec.send("eb906703") != 0) {
            Toast.makeText(this, this.resources.getString(R.string.open_ele_done), Toast.LENGTH_SHORT).show()
        } else {
            Toast.makeText(this, this.resources.getString(R.string.error_remind), Toast.LENGTH_SHORT).show()
        }
        // Sends the second command on the timer's own background thread 100 ms later; onPause
        // cancels the timer.
        timer = Timer().apply { schedule(DelayedTask(), DELAY_FIRST) }

        // The no-argument Handler binds to the main looper, so the runnable runs on the UI thread
        // 500 ms later.
        Handler().postDelayed(SettingsSpinnerRunnable(this), DELAY)
    }

    companion object {
        const val DELAY_FIRST = 100L
        const val DELAY = 500L
        const val DEFAULT_INDEX = 0
    }

    class SpinnerSelectionListener : AdapterView.OnItemSelectedListener {
        override fun onItemSelected(
            parent: AdapterView<*>?,
            view: View?,
            position: Int,
            id: Long
        ) {
            // Keeps the stored value in step with the selection so onPause and the packet use the
            // current index.
            AppStore.config.ctrl.usingFrontsen.setValue(position)
        }

        override fun onNothingSelected(parent: AdapterView<*>?) {
            TODO("Not yet implemented")
        }
    }

    class DelayedTask : TimerTask() {
        override fun run() {
            PacketCodec.send("eb903805")
        }
    }
}
