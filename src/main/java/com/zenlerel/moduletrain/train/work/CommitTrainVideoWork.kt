/*
 * A WorkManager job that sends a training update with operate 4 and the completeMovement from its
 * input data, defaulting to 0. If userTrainId is missing or empty, the job succeeds without making
 * any call. Service exceptions and non-zero response codes ask for a retry.
 */
package com.zenlerel.moduletrain.train.work

import android.content.Context
import android.text.TextUtils
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import com.zenlerel.moduletrain.data.api.trainService
import com.zenlerel.moduletrain.data.model.UpDateTrainRequest
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.coroutineScope

class CommitTrainVideoWork(appContext: Context, workerParams: WorkerParameters) :
    CoroutineWorker(appContext, workerParams) {

    override suspend fun doWork(): Result = coroutineScope {
        val userTrainId = inputData.getString("userTrainId")
        val completeMovement = inputData.getInt("completeMovement", 0)
        if (TextUtils.isEmpty(userTrainId))
            return@coroutineScope Result.success()

        val requestData =
            UpDateTrainRequest(userTrainId = userTrainId, operate = 4, completeMovement)
        val info = try {
            trainService.upDataUserPlanStatus(userTrainId!!, requestData)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return@coroutineScope Result.retry()
        }

        // Any non-zero code asks WorkManager to run the work again later. An exception from the
        // call also asks for a retry.
        if (info.code == 0)
            Result.success()
        else
            Result.retry()

    }
}
