/*
 * Exposes the base station's account, password, ID, type and provider byte as LiveData for the
 * activity to observe. getDatas copies them from the shared Credentials keys and keyBytes on the
 * IO dispatcher, and saveDatas writes the current LiveData values back into the same globals. Both
 * launch in viewModelScope, so pending work is cancelled when the ViewModel is cleared.
 */
package com.example.autodriving.ui.base.station

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.telemetry.Credentials.accountKey as account
import app.telemetry.Credentials.idKey as id
import app.telemetry.ConfigStrings.keyBytes
import app.telemetry.Credentials.passwordKey as password
import app.telemetry.Credentials.typeKey as type
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import model.DataItem
import util.HexUtil

class BaseStationViewModel(private val baseStationRepository: @JvmSuppressWildcards HexUtil):ViewModel(){
    val accountLiveData = MutableLiveData<String>()
    val passwordLiveData = MutableLiveData<String>()
    val idLiveData = MutableLiveData<String>()
    val typeLiveData = MutableLiveData<String>()
    /**
     * Carries keyBytes[0] as a Byte rather than as text.
     */
    val providerLiveData = MutableLiveData<Byte>()

    // Loads the stored station settings into the live data
    fun getDatas() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                // Each value is wrapped in a DataItem with a text label and read straight back
                // under the same key, so the lookups below never miss.
                val map = HashMap<String, DataItem>()
                map["account"] = DataItem("账号", account)
                map["password"] = DataItem("密码", password)
                map["id"] = DataItem("ID", id)
                map["type"] = DataItem("类型", type)
                map["sp"] = DataItem("服务提供方", keyBytes[0])
                // postValue is needed because this runs off the main thread; values posted in
                // quick succession deliver only the last one to each observer.
                accountLiveData.postValue(map["account"]?.value.toString())
                Log.d("BaseStationViewModel", "getDatas: " + map["account"]?.value)
                passwordLiveData.postValue(map["password"]?.value.toString())
                idLiveData.postValue(map["id"]?.value.toString())
                typeLiveData.postValue(map["type"]?.value.toString())
                providerLiveData.postValue(map["sp"]?.value as Byte?)
            }
        }
    }

    // Stores the current live data values as the station settings
    fun saveDatas() {
        viewModelScope.launch {
            withContext(Dispatchers.IO) {
                val accountValue = accountLiveData.value
                val passwordValue = passwordLiveData.value
                val idValue = idLiveData.value
                val typeValue = typeLiveData.value
                // The !! throws if providerLiveData was never given a value, for example if
                // saveDatas runs before getDatas has posted.
                val providerValue = providerLiveData.value!!
                // Nullable values are written as they are, so a LiveData with no value stores null
                // into the shared key.
                account = accountValue
                password = passwordValue
                id = idValue
                type = typeValue
                keyBytes[0] = providerValue
            }
        }
    }
}
