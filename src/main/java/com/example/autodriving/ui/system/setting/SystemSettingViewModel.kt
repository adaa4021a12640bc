/*
 * Exposes the repository's settings flow to the UI as LiveData of a settings map, with consecutive
 * equal maps filtered out by distinctUntilChanged.
 */
package com.example.autodriving.ui.system.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import data.SettingDataSourceWrapper

class SystemSettingViewModel(
    private val systemSettingRepository: SettingDataSourceWrapper
) : ViewModel() {
    /**
     * Only this class can assign it; the init block replaces the initial empty instance.
     */
    var settings = MutableLiveData<HashMap<String, Any>>()
        private set

    init {
        viewModelScope.launch {
            settings = systemSettingRepository.settingsFlow.asLiveData().distinctUntilChanged() as MutableLiveData<HashMap<String, Any>>
        }
    }

}
