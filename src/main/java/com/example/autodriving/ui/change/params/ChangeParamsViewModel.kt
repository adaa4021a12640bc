/*
 * Holds the parameter list as LiveData, filled from AppStore entries when the view model is first
 * created.
 */
package com.example.autodriving.ui.change.params

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import store.AppStore
import app.vehicle.DataEntry

class ChangeParamsViewModel: ViewModel() {
    val params = MutableLiveData<List<DataEntry>>()
    init {
        params.value = AppStore.entries()

    }
}
