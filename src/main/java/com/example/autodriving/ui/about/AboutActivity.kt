/*
 * Shows the device's identity and licence details. Identifiers come from Labels and VehicleFlags,
 * while buyer, serial, account, machine type and remaining days are fetched from the equipment
 * API. onCreate fills the static fields, caches the CPU id and wires the buttons. onStart and
 * onResume both rebuild httpClient and call loadEquipmentInfo, so opening the screen sends the
 * request twice. Responses are applied to the views on the main thread.
 */
package com.example.autodriving.ui.about

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.handlers.ActionClickListener
import app.handlers.ActivityClickListener
import app.handlers.DispatchClickListener
import app.handlers.NavigationClickListener
import app.handlers.RegisterAboutClickListener
import app.telemetry.Labels
import app.telemetry.VehicleFlags
import app.vehicle.ActivityResultHandler
import com.example.autodriving.databinding.ActivityAboutBinding
import com.example.autodriving.logic.tool.AppSettings
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class AboutActivity : AppCompatActivity() {
    val binding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }
    /**
     * loadEquipmentInfo dereferences this with !!, so it must run only after one of the lifecycle
     * methods has set it.
     */
    private var httpClient: OkHttpClient? = null
    /**
     * Holds the last totalSurplusDays from a successful response and stays empty until one
     * arrives.
     */
    private var leftDays :String = ""
    private val TAG : String=
         "AboutActivity"

    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the Activity reaches STARTED.
     */
    @JvmField
    val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler())
    companion object {
        const val NO_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // Skipped when cpuId is empty, so a blank id never overwrites the stored dev_iid.
        if(Labels.cpuId != ""){
            val sharedPreferences = getSharedPreferences("dev_id", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("dev_iid", Labels.cpuId).apply()
        }
        httpClient = OkHttpClient()
        binding.deviceId.text= VehicleFlags.name
        binding.devPrefix.text= Labels.cpuId
        binding.devSuffix.text= Labels.iccid
        // Any activationStatus other than 1 picks the second string resource.
        binding.machineStatus.text = if(Labels.activationStatus ==1) this.resources.getString(2131755022) else this.resources.getString(2131755167)

        binding.btnDriverInformation.setOnClickListener(ActivityClickListener(this, 3))
        binding.btnGetCurrentPositon.setOnClickListener(ActionClickListener(this, 3))
        binding.btnGetMapJson.setOnClickListener(NavigationClickListener(this, 3))
        binding.btnRegisterOnCheckClickListener.setOnClickListener(RegisterAboutClickListener(this, 2))
        binding.btnShowQrcode.setOnClickListener(DispatchClickListener(this, 3))



    }

    override fun onResume() {
        super.onResume()
        httpClient = OkHttpClient()
        val cur_id = Labels.cpuId
        loadEquipmentInfo(cur_id)
        binding.deviceId.text = VehicleFlags.name
        binding.devPrefix.text = Labels.cpuId
        binding.devSuffix.text = Labels.iccid
        binding.machineStatus.text =
            if (Labels.activationStatus == 1) this.resources.getString(2131755022) else this.resources.getString(2131755167)
    }

    override fun onStart() {
        super.onStart()
        httpClient = OkHttpClient()
        val prefix = Labels.cpuId
        loadEquipmentInfo(prefix)
    }


    /**
     * Builds a GET URL from the server_host setting and Labels.cpuId, so a cpuId of X gives a
     * query ending in equipmentCode=X. enqueue returns at once, and the result is handled in the
     * callback.
     */
    fun loadEquipmentInfo(code: String) {

        val device_equiq_suffix = "http://" + AppSettings.get("server_host") + "/equip-api/api/outside/getEquipmentInfo?equipmentCode="
        val url = device_equiq_suffix + Labels.cpuId
        val request = Request.Builder()
            .url(url)
            .method("GET", null)
            .build()
        Log.e(TAG, "asy: kkk" + request.toString())
        httpClient!!.newCall(request).enqueue(object :
            Callback {
            // Failures are only logged, and the views keep what they showed before.
            override fun onFailure(call: Call, e: IOException) {
                Log.d(TAG, "getAsync  onFailure: 请求失败")
            }
            override fun onResponse(call: Call, response: Response) {
                // string() reads the whole body and closes it, so the body cannot be read a second
                // time.
                val json = response.body!!.string()
                Log.d(TAG, "getAsync  onResponse: 请求成功" + json)
                try {
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getString("code")
                    Log.e(TAG, "kkkn" + jsonObject.toString())
                    // The code is compared as text, so only "200" updates the screen.
                    // runOnUiThread is needed because this callback runs on an OkHttp thread.
                    if (code == "200") runOnUiThread {
                        binding.totalSurplusDays.text =
                            jsonObject.getJSONObject("data").getString("totalSurplusDays")
                        this@AboutActivity.leftDays = jsonObject.getJSONObject("data").getString("totalSurplusDays")
                        // Saved with apply, which writes asynchronously, so the last count
                        // outlives this Activity.
                        val sharedPreferences =
                            getSharedPreferences("leftDays", Context.MODE_PRIVATE)
                        val editor = sharedPreferences.edit()
                        editor.putString("mLeftDays", this@AboutActivity.leftDays)
                        Log.e(TAG, "onResponse: mmkk" + this@AboutActivity.leftDays)
                        editor.apply()
                        binding.tvBuyerName.text =
                            jsonObject.getJSONObject("data").getString("buyerName")
                        binding.tvDeviceSeri.text =
                            jsonObject.getJSONObject("data").getString("chihiroHplsDsk")
                        binding.tvChihiroHplsAccount.text =
                            jsonObject.getJSONObject("data").getString("chihiroHplsAccount")
                        val equipmentType =
                            jsonObject.getJSONObject("data").getString("equipmentType")
                        // Maps the equipmentType code to a fixed model label. "01" to "05" each
                        // have their own label, and any other value falls to the else label.
                        when (equipmentType) {
                            "01" -> binding.tvMachineType.text = "AG660"
                            "02" -> binding.tvMachineType.text = "AG600"
                            "03" -> binding.tvMachineType.text = "MP203"
                            "04" -> binding.tvMachineType.text = "GCP100"
                            "05" -> binding.tvMachineType.text = "GZ100"
                            else ->
                            binding.tvMachineType.text = "GQ100"
                        }

                    }
                } catch (e: JSONException) {
                    // Invalid JSON or a missing code field lands here and is only printed, and no
                    // view is updated.
                    e.printStackTrace()
                }
            }
        })
    }

}
