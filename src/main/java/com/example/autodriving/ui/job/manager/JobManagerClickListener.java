/*
 * Turns each click into a coroutine that runs a JobSaveTask with the given point DAO and activity.
 */
package com.example.autodriving.ui.job.manager;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.point.dao.PointDao;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class JobManagerClickListener implements View.OnClickListener {
    public final JobManagerActivity activity;
    public final PointDao pointDao;

    public JobManagerClickListener(JobManagerActivity activity, PointDao pointDao) {
        this.activity = activity;
        this.pointDao = pointDao;
    }

    @Override
    public void onClick(View view) {
        JobManagerActivity activity = this.activity;
        PointDao pointDao = this.pointDao;

        // Launched in the activity's lifecycle scope, so the save is cancelled when the activity
        // is destroyed. Each click starts its own task, so repeated clicks run it more than once.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> new JobSaveTask(pointDao, activity).run((Continuation) continuation));
    }
}
