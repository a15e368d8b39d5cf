/*
 * Schedules background work through WorkManager: removing cached gift downloads that no longer
 * match the current gift list, and uploading logs once a network is available. Gift cleanup runs
 * in order. It first finds stale files, then cancels any earlier removal work sharing the tag. It
 * enqueues a RemoveGiftsWork request only after that cancel reports success, and the tag links
 * each enqueued request to the next cancel.
 */
package com.brasabex.androidv4.work

import android.content.Context
import android.os.Environment
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import app.io.vellenor.anim.bean.Gift
import com.elvishew.xlog.XLog
import com.brasabex.androidv4.C
import com.brasabex.androidv4.util.UploadLogWork
import com.brasabex.androidv4.util.Util
import java.io.File
import vellenor.lib.utils.DirectoryUtil
import vellenor.lib.utils.LogUtils

object WorkManagerUtil {
    fun removeDeprecatedGifts(context: Context?, gifts: List<Gift?>?) {
        XLog.d("removeDeprecatedGifts context : $context, gifts : ${gifts?.size}")
        context?.let { ctx ->
            if (gifts.isNullOrEmpty()) {
                return@let
            }

            // Holds the gift ids as strings, matching the directory entry names they are compared
            // with below.
            val set = HashSet<String>()
            for (g in gifts) {
                g?.run {
                    set.add(gift_id.toString())
                }
            }

            val directoryPath = "${DirectoryUtil.getCacheDirectory(ctx, Environment.DIRECTORY_DOWNLOADS)}${C.Download.COMPLETE_FLIE}"

            val target = File(directoryPath)
            if (target.exists() && target.isDirectory) {

                val filePaths = arrayListOf<String>()
                target.list().forEach {
                    // Only entries that Util.isNumeric accepts and that are not current gift ids
                    // are queued: with gifts 5 and 7 and entries 5, 7, 9 and tmp, only 9 is
                    // queued.
                    if (it.isNotEmpty() && Util.isNumeric(it) && !set.contains(it)) {
                        XLog.d("removeDeprecatedGifts giftId : $it")
                        filePaths.add(it)
                    }
                }

                XLog.e("removeDeprecatedGifts filePaths : ${filePaths.size}")
                if (filePaths.isNotEmpty()) {
                    cancelAllWorkByTag(ctx, WORK_REMOVE_DEPRECATED_GIFTS) {
                        // The observer also sees IN_PROGRESS before the final state, and only
                        // SUCCESS enqueues, so a failed cancel schedules nothing.
                        if (it is Operation.State.SUCCESS) {
                            removeFiles(ctx, directoryPath, filePaths.toTypedArray(), WORK_REMOVE_DEPRECATED_GIFTS)
                        }
                    }

                }
            }
        }
    }

    private fun cancelAllWorkByTag(ctx: Context, tag: String, callback: ((Operation.State) -> Unit)?) {
        // observeForever delivers every state change of the cancel operation to the callback,
        // whatever the lifecycle.
        WorkManager.getInstance(ctx).cancelAllWorkByTag(tag).state.run {
            observeForever {
                LogUtils.e("WorkManagerUtil cancelAllWorkByTag $tag, result : $it")
                callback?.invoke(it)
            }
        }
    }

    internal fun removeFiles(context: Context?, directoryPath: String?, filePaths: Array<String>?, tag: String) {
        LogUtils.e("WorkManagerUtil removeFiles $tag, directoryPath : $directoryPath")
        context?.let {
            if (!directoryPath.isNullOrEmpty() && !filePaths.isNullOrEmpty()) {
                try {
                    //set input parameters
                    val inputData = Data.Builder().run {
                        putString("directoryPath", directoryPath)
                        putStringArray("filePaths", filePaths)
                        build()
                    }

                    // The tag lets a later cancelAllWorkByTag call find this request.
                    val request = OneTimeWorkRequest.Builder(RemoveGiftsWork::class.java)
                        .addTag(tag)
                        .setInputData(inputData).build()

                    WorkManager.getInstance(it).enqueue(request)
                } catch (e: Exception) {
                    XLog.e("removeFiles error : ${e.message}")
                }
            }
        }
    }

    fun uploadLog(context: Context?, beginTime: String?, endTime: String?, logType: Int) {
        context?.let {
            // Returns from uploadLog without scheduling anything when no begin time is given;
            // endTime may be null and is passed on as is.
            if (beginTime.isNullOrEmpty()) return
            val inputData = Data.Builder().run {
                putString("BEGIN_TIME", beginTime)
                putString("END_TIME", endTime)
                putInt("LOG_TYPE", logType)
                build()
            }

            val constraints = Constraints.Builder().run {
                // The upload waits until a connected network is available.
                setRequiredNetworkType(NetworkType.CONNECTED)
                build()
            }

            val request = OneTimeWorkRequest.Builder(UploadLogWork::class.java)
                .setConstraints(constraints)
                .setInputData(inputData).build()

            WorkManager.getInstance(it).enqueue(request)
        }
    }
}
