/*
 * Downloads replays into AppsMeLiveRecord, one thread per task. A task's URL and file name are kept
 * per user in preferences until it finishes, so it can be started again later; with breakpoint
 * support a restarted task resumes from its partial ".tmp" file with a Range request. The listener is
 * called on the main thread, after the caller of addTask has stored its record.
 */
package com.brasabex.androidv4.util.download;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;

import com.brasabex.androidv4.util.download.dbcontrol.bean.SQLDownLoadInfo;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class DownLoadManager {
    /**
     * Finished files are named fileName + ".mp4" in this folder and partial ones fileName +
     * ".mp4.tmp"; addTask checks the first name and Task builds the second.
     */
    private static final File DIR = new File(Environment.getExternalStorageDirectory(), "AppsMeLiveRecord");

    private final Context context;
    /**
     * Keyed by task ID and touched both by the caller's thread (add, delete, changeUser) and by
     * worker threads, which remove a task once it has finished.
     */
    private final Map<String, Task> tasks = new ConcurrentHashMap<>();
    /**
     * Replaced on each changeUser; each entry maps a task ID to url + "\n" + fileName and stays
     * until the download succeeds or deleteTask runs.
     */
    private SharedPreferences store;
    /**
     * Read once at the start of each run, so a change affects only tasks started afterwards.
     */
    private boolean supportBreakpoint;
    private DownLoadListener listener;
    private final Handler main = new Handler(Looper.getMainLooper());

    public DownLoadManager(Context context) {
        this.context = context;
        // Loads a store at once, so store is set before addTask or deleteTask can use it.
        changeUser("");
    }

    /** Stops the current user's tasks and loads the unfinished tasks of this one. */
    public void changeUser(String user) {
        // Clearing the flags first makes the old user's workers leave their read loops after the
        // current chunk.
        stopAllTask();
        tasks.clear();
        store = context.getSharedPreferences("download_tasks_" + user, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : store.getAll().entrySet()) {
            // Splits at the first newline only: "u\nrec1" gives url "u" and fileName "rec1".
            String[] value = ((String) entry.getValue()).split("\n", 2);
            // Restored tasks are not started; each needs its own startTask call.
            tasks.put(entry.getKey(), new Task(entry.getKey(), value[0], value[1]));
        }
    }

    public void setSupportBreakpoint(boolean supportBreakpoint) {
        this.supportBreakpoint = supportBreakpoint;
    }

    public void setAllTaskListener(DownLoadListener listener) {
        this.listener = listener;
    }

    /** Returns 1 when the task is added and started, -1 when the file is already saved, 0 when the task exists. */
    public int addTask(String taskID, String url, String fileName) {
        // The finished-file check comes first, so the result is -1 even for a known taskID.
        if (new File(DIR, fileName + ".mp4").exists()) return -1;
        if (tasks.containsKey(taskID)) return 0;
        // Stored before the download starts, so changeUser can load the task again until it
        // finishes or is deleted.
        store.edit().putString(taskID, url + "\n" + fileName).apply();
        tasks.put(taskID, new Task(taskID, url, fileName));
        startTask(taskID);
        return 1;
    }

    public void startTask(String taskID) {
        Task task = tasks.get(taskID);
        // A running task is not started twice; a stopped one gets a new thread even if its old
        // thread is still ending.
        if (task == null || task.running) return;
        // worker is set before the new thread starts; the old thread then leaves its loop and
        // posts onStop, or returns silently on an IOException. Because run is synchronized on the
        // task, the new thread waits until the old one has returned.
        task.worker = new Thread(task);
        task.running = true;
        task.worker.start();
    }

    public void stopTask(String taskID) {
        Task task = tasks.get(taskID);
        // Only clears the flag: the worker checks it before each read, so a read already in
        // progress finishes and is written first.
        if (task != null) task.running = false;
    }

    public void deleteTask(String taskID) {
        Task task = tasks.remove(taskID);
        if (task == null) return;
        task.running = false;
        store.edit().remove(taskID).apply();
        // Only the partial file is deleted; a finished .mp4 stays.
        task.tmp.delete();
    }

    public void stopAllTask() {
        // Entries and stored records stay, so each task can be started again.
        for (Task task : tasks.values()) task.running = false;
    }

    /**
     * One download; info is the single record passed to every callback and updated in place by the
     * worker.
     */
    private class Task implements Runnable {
        final String url;
        final String fileName;
        final File tmp;
        final SQLDownLoadInfo info = new SQLDownLoadInfo();
        /**
         * Written by caller threads and read by the worker, so both fields are volatile.
         */
        volatile boolean running;
        volatile Thread worker;

        Task(String taskID, String url, String fileName) {
            this.url = url;
            this.fileName = fileName;
            tmp = new File(DIR, fileName + ".mp4.tmp");
            info.setTaskID(taskID);
        }

        @Override
        public synchronized void run() {
            main.post(() -> listener.onStart(info));
            // File.length() is 0 for a missing file, so without breakpoint support or a partial
            // file the download starts at byte 0.
            long done = supportBreakpoint ? tmp.length() : 0;
            HttpURLConnection connection = null;
            try {
                DIR.mkdirs();
                connection = (HttpURLConnection) new URL(url).openConnection();
                // With 1048576 bytes kept the header is "bytes=1048576-".
                if (done > 0) connection.setRequestProperty("Range", "bytes=" + done + "-");
                int code = connection.getResponseCode();
                if (code >= 400) throw new IOException("HTTP " + code);
                // A server that ignores Range answers 200 with the whole file; done becomes 0, so
                // the stream below overwrites the partial file instead of appending.
                if (code != HttpURLConnection.HTTP_PARTIAL) done = 0;
                long length = connection.getContentLengthLong();
                // On a 206 the length counts only the remaining bytes: 1000 kept plus 4000 sent
                // gives 5000. An unknown length gives -1.
                info.setFileSize(length < 0 ? -1 : done + length);
                long reported = 0;
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(tmp, done > 0)) {
                    byte[] buffer = new byte[16 * 1024];
                    int read;
                    while (running && worker == Thread.currentThread() && (read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        done += read;
                        info.setDownloadSize(done);
                        // Progress is posted at most about once per 500 ms. Because info is
                        // shared, a callback sees the size at the time it runs, not when it was
                        // posted.
                        if (SystemClock.uptimeMillis() - reported > 500) {
                            reported = SystemClock.uptimeMillis();
                            main.post(() -> listener.onProgress(info, true));
                        }
                    }
                }
                // The partial file is kept, so a later start can resume from it.
                if (!running || worker != Thread.currentThread()) {
                    main.post(() -> listener.onStop(info, false));
                    return;
                }
                running = false;
                // A failed rename goes to the catch, which posts onError and leaves the task in
                // the map and the store.
                if (!tmp.renameTo(new File(DIR, fileName + ".mp4"))) throw new IOException("rename " + tmp);
                // Replaces a -1 unknown size with the real byte count.
                info.setFileSize(done);
                tasks.remove(info.getTaskID());
                store.edit().remove(info.getTaskID()).apply();
                // A final non-running progress call comes before onSuccess; both are posted in
                // that order.
                main.post(() -> listener.onProgress(info, false));
                main.post(() -> listener.onSuccess(info));
            } catch (IOException e) {
                // A replaced thread returns without a callback; the newer thread reports for the
                // task.
                if (worker != Thread.currentThread()) return;
                running = false;
                main.post(() -> listener.onError(info));
            } finally {
                if (connection != null) connection.disconnect();
            }
        }
    }
}
