/*
 * A WorkManager job that deletes the downloaded gift files named in its input, together with their
 * download records, and reports failure if any step throws.
 */
package com.brasabex.androidv4.work

import android.content.Context
import androidx.work.Worker
import androidx.work.WorkerParameters
import com.elvishew.xlog.XLog
import com.brasabex.androidv4.util.download.DownloadLUtils
import java.io.File
import vellenor.lib.rxretrofit.downlaod.DownInfo
import vellenor.lib.rxretrofit.utils.DbDownUtil

class RemoveGiftsWork(var context: Context, params: WorkerParameters) : Worker(context, params) {

    override fun doWork(): Result {
        val directoryPath = inputData.getString("directoryPath")
        val filePaths = inputData.getStringArray("filePaths")
        XLog.e("RemoveGiftsWork removeDeprecatedGifts $directoryPath ${filePaths?.size}")

        try {
            // When either input value is missing, the job does nothing and still reports success.
            if (directoryPath != null && filePaths != null) {

                val dbDownUtil = DbDownUtil()

                filePaths.forEach {
                    XLog.d("RemoveGiftsWork remove $it")

                    DownloadLUtils.delete(File(directoryPath, it))

                    val down = DownInfo()
                    // Each file name is a gift id, so a non-numeric name throws here and ends the
                    // job as a failure, with earlier deletions already done.
                    down.id = it.toLong()
                    dbDownUtil.deleteDowninfo(down)
                }
            }
        } catch (e: Exception) {
            XLog.e("RemoveGiftsWork error ${e.message}")
            return Result.failure()
        }

        return Result.success()
    }
}
