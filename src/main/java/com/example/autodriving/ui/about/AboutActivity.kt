package com.example.autodriving.ui.about

import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.handlers.DriverInformationHandler
import app.handlers.GetCurrentPositionHandler
import app.handlers.MapJsonHandler
import app.handlers.RegisterOnCheckHandler
import app.handlers.ShowQRCodesHandler
import app.telemetry.Labels
import app.telemetry.VehicleFlags
import app.vehicle.ActivityResultHandler
import com.example.autodriving.databinding.ActivityAboutBinding
import http.HttpCall
import http.HttpCallback
import http.HttpClient
import http.HttpRequest
import http.HttpResponse
import org.json.JSONException
import org.json.JSONObject
import java.io.IOException

class AboutActivity : AppCompatActivity() {
    private val binding by lazy {
        ActivityAboutBinding.inflate(layoutInflater)
    }
    private var httpClient: HttpClient? = null
    private var leftDays :String = ""
    private val TAG : String=
         "AboutActivity"

    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler())
    companion object {
        val NO_STATE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        if(Labels.prefix != ""){
            val sharedPreferences = getSharedPreferences("dev_id", Context.MODE_PRIVATE)
            sharedPreferences.edit().putString("dev_iid", Labels.prefix).apply()
        }
        httpClient = HttpClient()
        binding.deviceId.text= VehicleFlags.name
        binding.devPrefix.text= Labels.prefix
        binding.devSuffix.text= Labels.suffix
        binding.machineStatus.text = if(Labels.unusedFlag ==1) this.resources.getString(2131755022) else this.resources.getString(2131755167)

        binding.btnDriverInformation.setOnClickListener(DriverInformationHandler(this, 3))
        binding.btnGetCurrentPositon.setOnClickListener(GetCurrentPositionHandler(this, 3))
        binding.btnGetMapJson.setOnClickListener(MapJsonHandler(this, 3))
        binding.btnRegisterOnCheckClickListener.setOnClickListener(RegisterOnCheckHandler(this, 2))
        binding.btnShowQrcode.setOnClickListener(ShowQRCodesHandler(this, 3))



    }

    override fun onResume() {
        super.onResume()
        httpClient = HttpClient()
        val cur_id = Labels.prefix
        loadEquipmentInfo(cur_id)
        binding.deviceId.text = VehicleFlags.name
        binding.devPrefix.text = Labels.prefix
        binding.devSuffix.text = Labels.suffix
        binding.machineStatus.text =
            if (Labels.unusedFlag == 1) this.resources.getString(2131755022) else this.resources.getString(2131755167)
    }

    override fun onStart() {
        super.onStart()
        httpClient = HttpClient()
        val prefix = Labels.prefix
        loadEquipmentInfo(prefix)
    }


    fun loadEquipmentInfo(code: String) {

        val device_equiq_suffix = "http://203.0.113.10/equip-api/api/outside/getEquipmentInfo?equipmentCode="
        val url = device_equiq_suffix + Labels.prefix
        val request = HttpRequest.Builder()
            .url(url)
            .method("GET", null)
            .build()
        Log.e(TAG, "asy: kkk" + request.toString())
        httpClient!!.newCall(request).enqueue(object :
            HttpCallback {
            override fun onFailure(call: HttpCall, e: IOException) {
                Log.d(TAG, "getAsync  onFailure: 请求失败")
            }
            override fun onResponse(call: HttpCall, response: HttpResponse) {
                val json = response.body!!.string()
                Log.d(TAG, "getAsync  onResponse: 请求成功" + json)
                try {
                    val jsonObject = JSONObject(json)
                    val code = jsonObject.getString("code")
                    Log.e(TAG, "kkkn" + jsonObject.toString())
                    if (code == "200") {
                        binding.totalSurplusDays.text =
                            jsonObject.getJSONObject("data").getString("totalSurplusDays")
                        this@AboutActivity.leftDays = jsonObject.getJSONObject("data").getString("totalSurplusDays")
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
                    e.printStackTrace()
                }
            }
        })
    }

}
