/*
 * Builds MainViewModel with both repositories when ViewModelProvider asks for it.
 */
package com.example.autodriving.ui.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import job.JobIdStatusRepository
import status.StatusBarRepository

class MainViewModelFac(val statusBarRepository: StatusBarRepository, val jobIdStatusRepository: JobIdStatusRepository): ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        // Returns a MainViewModel whatever modelClass is requested.
        return   MainViewModel(statusBarRepository,jobIdStatusRepository) as T
    }
}
