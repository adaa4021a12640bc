package com.example.autodriving.ui.job.manager;

import android.view.View;

import androidx.lifecycle.LifecycleOwnerKt;

import app.point.dao.PointDao;

import kotlinx.coroutines.BuildersKt;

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

        // The coroutine runs in the activity's lifecycle scope, so it is cancelled when the
        // activity is destroyed.
        BuildersKt.a(LifecycleOwnerKt.getLifecycleScope(activity), null, null,
                new JobManagerActivity$onCreate$2$1(pointDao, activity, null),
                3);
    }
}
