/*
 * Supplies BaseStationActivity's ViewModelProvider with a BaseStationViewModel built around the
 * given HexUtil, so the ViewModel can take a constructor argument.
 */
package com.example.autodriving.ui.base.station

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import util.HexUtil

class BaseStationViewModelFac(private val repository: @JvmSuppressWildcards HexUtil) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Ignores modelClass and returns a BaseStationViewModel for every request, using an
            // unchecked cast.
            return BaseStationViewModel(repository) as T
    }
}
