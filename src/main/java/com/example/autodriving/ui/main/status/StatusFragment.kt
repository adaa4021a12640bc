/*
 * Shows a list of status strings on screen. It binds the layout in onViewCreated, then collects
 * the view model's status flow and copies each emitted list into numbered text views. Collection
 * runs only while the view lifecycle is at least RESUMED. The binding is cleared in onDestroyView.
 * The other lifecycle callbacks only log.
 */
package com.example.autodriving.ui.main.status

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.example.autodriving.R
import com.example.autodriving.databinding.FraStatusBinding
import com.example.autodriving.logic.data.status.StatusDataSource
import viewmodel.StatusViewModel
import kotlinx.coroutines.launch

class StatusFragment : Fragment(R.layout.fra_status){
    private var binding: FraStatusBinding? = null
    /**
     * Built directly with a new data source, so it lives as long as this fragment instance, not
     * just its view.
     */
    private val viewModel = StatusViewModel(StatusDataSource())

    override fun onAttach(context: Context) {
        super.onAttach(context)
        Log.d("StatusFragment","onAttach: $context")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the view binding once the view is gone, so the fragment no longer holds it; the
        // collector's safe calls then do nothing.
        binding = null
        Log.d("StatusFragment","onDestroyView: ")
    }

    override fun onPause() {
        super.onPause()
        Log.d("StatusFragment","onPause: ")
    }

    override fun onDetach() {
        super.onDetach()
        Log.d("StatusFragment","onDetach: ")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding = FraStatusBinding.bind(view)
        Log.d("StatusFragment","onViewCreated: $view")
        // Tied to the view lifecycle, so the coroutine is cancelled when the view is destroyed;
        // flowWithLifecycle stops collecting below RESUMED and starts again on the next resume.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.statusFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle, minActiveState = Lifecycle.State.RESUMED)
                .collect {
                    // Each emission must hold at least 22 entries because index 21 is read; a
                    // shorter list throws IndexOutOfBoundsException inside the collector.
                    binding?.statusValue0?.text = it[0]
                    binding?.statusValue1?.text = it[1]
                    binding?.statusValue2?.text = it[2]
                    binding?.statusValue3?.text = it[3]
                    binding?.statusValue4?.text = it[4]
                    binding?.statusValue5?.text = it[5]
                    binding?.statusValue6?.text = it[6]
                    binding?.statusValue8?.text = it[8]
                    binding?.statusValue9?.text = it[9]
                    binding?.statusValue10?.text = it[10]
                    binding?.statusValue11?.text = it[11]
                    binding?.statusValue12?.text = it[12]
                    binding?.statusValue13?.text = it[13]
                    binding?.statusValue14?.text = it[14]
                    binding?.statusValue15?.text = it[15]
                    binding?.statusValue16?.text = it[16]
                    binding?.statusValue17?.text = it[17]
                    binding?.statusValue18?.text = it[18]
                    binding?.statusValue19?.text = it[19]
                    binding?.statusValue20?.text = it[20]
                    binding?.statusValue21?.text = it[21]
                }
        }
    }
}
