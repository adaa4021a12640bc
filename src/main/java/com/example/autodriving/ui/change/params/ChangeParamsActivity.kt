/*
 * Lists AppStore parameter entries, lets one row be edited through AlterParaDialogFragment, and
 * copies the edits back into AppStore.config. The view model's LiveData holds the list, and the
 * adapter reads the same list. onParamChanged changes an entry in place, refreshes its row, then
 * pushes every entry's value into the ctrl and vehicle maps by name. The first button sends a
 * packet and, 200 ms later, posts fresh AppStore entries.
 */
package com.example.autodriving.ui.change.params

import android.annotation.SuppressLint
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import actions.ActivityClickListener
import com.example.autodriving.databinding.ActivityChangeParamsBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import observers.ParamsObserver
import store.AppStore
import app.telemetry.PacketCodec
import java.io.Serializable

class ChangeParamsActivity : AppCompatActivity(), AlterParaDialogFragment.ParamChangeListener {

    companion object {
        private const val DEFAULT_INDEX = 0

        @JvmStatic
        fun startWhenResumed(activity: ChangeParamsActivity) {
            with(activity) {
                // The block waits until the activity is resumed. It then runs on the IO
                // dispatcher, which is why postValue is used rather than setting value directly.
                lifecycleScope.launchWhenResumed {
                    launch(Dispatchers.IO) {
                        PacketCodec.send("eb906703")
                        delay(200)
                        viewModel.params.postValue(AppStore.entries())
                    }
                }
            }
        }
    }

    private val binding by lazy {
        ActivityChangeParamsBinding.inflate(layoutInflater)
    }

    private val viewModel by lazy {
        ViewModelProvider(this)[ChangeParamsViewModel::class.java]
    }

    lateinit var adapter: ParamsRecyclerAdapter

    override fun onParamChanged(index: Int, value: Serializable) {
        // Changing the entry in place does not make the LiveData emit, so the row is refreshed by
        // hand. An index outside the list throws.
        viewModel.params.value?.get(index)?.value = value // 更新数据
        adapter.notifyItemChanged(index) // 更新UI
        var value2 = viewModel.params.value
        if (value2 != null) {
            // 更新结构体
            var config = AppStore.config
            for (i in 0 until value2.size) {
                // Names missing from a map are skipped by ?. and a name present in both maps is
                // updated in both.
                config.ctrl.hashMap[value2[i].name]?.value = value2[i].value
                config.vehicle.hashMap[value2[i].name]?.value = value2[i].value
            }
        }

    }

    // Activity被创建时调用
    @SuppressLint("MissingPermission", "NotifyDataSetChanged")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        val linearLayoutManager = LinearLayoutManager(this)
        // The adapter gets the list that exists at creation time, which may be null.
        adapter = ParamsRecyclerAdapter(this, viewModel.params.value)
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = linearLayoutManager
        viewModel.params.observe(this, ParamsObserver(this, 1))
        binding.secondButton.setOnClickListener(ActivityClickListener(this, 1))
        binding.firstButton.setOnClickListener { startWhenResumed(this) }
    }
}
