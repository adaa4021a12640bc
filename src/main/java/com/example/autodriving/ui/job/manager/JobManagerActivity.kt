/*
 * Shows saved point records in a four-column grid and keeps it in step with the database. A
 * coroutine tied to the activity's lifecycle builds the adapter with an empty list, then collects
 * the DAO's flow on the IO dispatcher through PointListCollector, which moves each emitted list
 * back to the main thread. The action button gets a listener built from this activity and the same
 * DAO.
 */
package com.example.autodriving.ui.job.manager

import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import com.example.autodriving.logic.entity.PointEntity
import com.example.autodriving.databinding.ActivityJobManagerBinding
import com.example.autodriving.logic.database.PointDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class JobManagerActivity : AppCompatActivity() {

    val binding by lazy {
        ActivityJobManagerBinding.inflate(layoutInflater)
    }


    companion object {

        const val defaultValue = 0
    }
    /**
     * Assigned inside the coroutine before collection starts, because PointListCollector and
     * JobSaveTask read it through the activity; as a lateinit property it throws if read before
     * then.
     */
    lateinit var adapter: JmAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        val dao = PointDatabase.getDatabase(this@JobManagerActivity).pointDao()
        val layoutManager = GridLayoutManager(this, 4)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(JmAdapter.SpaceItemDecoration())

        lifecycleScope.launch {




            val pointList = ArrayList<PointEntity>()
            // 在创建任何引用 pointList 的类或方法之前
            // 必须确保 pointList 已经被初始化并且有了明确的值或引用。
            adapter = JmAdapter(pointList) {
                Log.d("thisAAA","${pointList.size}onCreate: ")


                }
            binding.recyclerView.adapter = adapter
            withContext(Dispatchers.IO) {
                val allPointsFlow = dao.getAll()
                val collector = PointListCollector(this@JobManagerActivity)
                allPointsFlow.collect(collector)

            }
        }



        binding.actionButton.setOnClickListener(JobManagerClickListener(this@JobManagerActivity, dao))


    }

}
