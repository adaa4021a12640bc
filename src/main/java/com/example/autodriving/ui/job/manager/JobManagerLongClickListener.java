package com.example.autodriving.ui.job.manager;

import android.view.View;
import android.view.ViewGroup;

import app.point.dao.PointDao;

import kotlin.Unit;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * Holds what the long-press coroutine needs, so each view holder gets its own listener.
 */
public final class JobManagerLongClickListener implements View.OnLongClickListener {
    public final JmAdapter adapter;
    public final ViewGroup parent;
    public final JmAdapter.ViewHolder viewHolder;
    public final PointDao pointDao;

    public JobManagerLongClickListener(ViewGroup parent, PointDao pointDao, JmAdapter.ViewHolder viewHolder, JmAdapter adapter) {
        this.adapter = adapter;
        this.parent = parent;
        this.viewHolder = viewHolder;
        this.pointDao = pointDao;
    }

    @Override
    public boolean onLongClick(View view) {
        JmAdapter adapter = this.adapter;
        ViewGroup parent = this.parent;
        JmAdapter.ViewHolder viewHolder = this.viewHolder;
        PointDao pointDao = this.pointDao;

        // Launches the coroutine in the adapter's scope, on the main thread that shows the dialog,
        // and returns at once; returning true consumes the long press so no click follows.
        BuildersKt.launch(adapter.scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, (scope, continuation) -> {
            DeleteConfirmKt.showDeleteConfirm(parent, viewHolder, pointDao, adapter);
            return Unit.INSTANCE;
        });

        return true;
    }
}
