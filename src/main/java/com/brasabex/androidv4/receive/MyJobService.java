/*
 * A WorkManager worker whose doWork performs nothing and always returns success, so any work
 * request that runs it completes immediately.
 */
package com.brasabex.androidv4.receive;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.ListenableWorker;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

public class MyJobService extends Worker {

    public MyJobService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    @NonNull
    @Override
    public ListenableWorker.Result doWork() {
        return ListenableWorker.Result.success();
    }
}
