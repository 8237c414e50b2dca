package com.zenlerel.moduletrain.train.work

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenlerel.moduletrain.data.api.trainService
import com.zenlerel.moduletrain.data.model.UpDateTrainRequest
import kotlinx.coroutines.coroutineScope

class CommitTrainVideoWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        // The key names must match those used when this work's input data is built.
        val userTrainId = inputData.getString("userTrainId")
        val completeMovement = inputData.getInt("completeMovement", 0)
        // A missing or empty id can never succeed, so the work ends without a retry.
        if (TextUtils.isEmpty(userTrainId))
            return@coroutineScope Result.success()

        val requestData =
            UpDateTrainRequest(userTrainId = userTrainId, operate = 4, completeMovement)
        val info = trainService.upDataUserPlanStatus(userTrainId!!, requestData)

        // Any non-zero code asks WorkManager to run the work again later. An exception from the
        // call is not caught here.
        if (info.code == 0)
            Result.success()
        else
            Result.retry()

    }
}
