/*
 * Creates SystemSettingViewModel with the given repository and returns it for any requested class
 * through an unchecked cast.
 */
package com.example.autodriving.ui.system.setting

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import data.SettingDataSourceWrapper

class SystemSettingViewModelFac(
    private val repository: SettingDataSourceWrapper
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return SystemSettingViewModel(repository) as T
    }
}
