/*
 * Copies the device's main logcat buffer into this logger's output on a background thread, and
 * also accepts messages through save. start launches a thread that runs logcat in dump mode every
 * ten seconds, collects the lines, clears the system log and passes the text to the inherited
 * dump(String). stop ends that thread and runs one last dump on the caller's thread. One lock
 * covers both save's printing and dump's read-then-clear, and the volatile mIsRunning flag is the
 * switch shared between the caller and the log thread.
 */
package io.vellenor.common.log;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The class SystemLogger extends AbstractLogger to collect the system log
 * periodically and save it.
 */
class SystemLogger extends AbstractLogger {

    /**
     * The static final string TAG represents for the log tag in which current
     * log printed.
     */
    private static final String TAG = SystemLogger.class.getName();

    /**
     * Milliseconds slept between dumps: 10 * 1000 = 10000, so ten seconds.
     */
    private static final int LOG_THREAD_INTERVAL = 10 * 1000;
    private static final String LOG_THREAD_NAME = "SystemLogger.Thread";
    private static final Format mLogFormat = Format.THREADTIME;
    private static final Buffer mLogBuffer = Buffer.MAIN;

    /**
     * Written by start and stop on the caller's thread and read in the log thread's loop
     * condition, hence volatile; outside debug mode it also gates save.
     */
    private volatile boolean mIsRunning = false;
    private Lock mLock = new ReentrantLock();
    private Thread mLogThread;
    private Pattern mFilterPattern = null;

    /**
     * The constructor of class SystemLogger to save log message.
     *
     * @param root The value passed to the parent logger
     */
    protected SystemLogger(final String root) {
        super(root);
        mIsRunning = false;
    }

    @Override
    protected boolean start(final Context context) {
        // Check if logger is already running
        if (mIsRunning) {
            // A repeated start while running reports success without creating a second thread.
            return true;
        }
        // Set before the parent check and reset if the parent refuses, so a later start can try
        // again.
        mIsRunning = true;

        // Call super method to check whether logger can start
        if (!super.start(context)) {
            mIsRunning = false;
            return false;
        }

    /*
     * Create a new thread to dump log periodically in order to avoid large
     * memory consumption
     */
        mLogThread = new Thread(LOG_THREAD_NAME) {
            @Override
            public void run() {
                super.run();
                StringBuilder builder = new StringBuilder();
                // Each pass dumps first and then sleeps, so the first dump happens right after
                // start.
                while (mIsRunning && !isInterrupted()) {
                    // Dump log
                    dump(builder);
                    try {
                        sleep(LOG_THREAD_INTERVAL);
                    } catch (InterruptedException ex) {
                        Log.v(TAG, "Log thread is interrupted.", ex);
                    }
                }
            }
        };
        mLogThread.start();
        return true;
    }

    @Override
    protected void stop() {
        super.stop();
        // The flag must be cleared before the interrupt: the loop swallows the
        // InterruptedException, which clears the interrupt status, so the loop only ends by seeing
        // mIsRunning false.
        mIsRunning = false;
        if (mLogThread != null) {
            mLogThread.interrupt();
            mLogThread = null;
        }
        // Dump the last log before logger stopped
        dump((StringBuilder) null);
    }

    @Override
    protected void save(final LogLevel level, final String tag, final String msg) {
        // If we are in debugging mode, all log would be wrote, otherwise, the
        // log level should be equal or greater than the LOWEST_LEVEL and the
        // specified tag should pass the tag check.
        if (isDebug() || (mIsRunning && level.getValue() >= LogConfig.LOWEST_LEVEL.getValue()
                && checkTag(tag))) {
            // This is the lock dump holds from reading logcat until clearing it, so a print here
            // never falls between those two steps.
            mLock.lock();
            try {
                // Print the log message
                print(level, tag, msg);
            } finally {
                mLock.unlock();
            }
        }
    }

    /**
     * Clear log message of the whole system.
     */
    protected void clearLog() {
        // Clear the whole log
        Process proc = null;
        try {
            // Launches logcat -c and waits for it to finish; a launch failure is only logged.
            proc = Runtime.getRuntime().exec(new String[]{
                    "logcat", "-c"
            });
            proc.waitFor();
        } catch (IOException ex) {
            Log.e(TAG, "Failed to clear log.", ex);
        } catch (InterruptedException ex) {
            Thread.currentThread().interrupt();
            Log.v(TAG, "Interrupted while clearing log.", ex);
        } finally {
            if (proc != null) {
                proc.destroy();
            }
        }
    }

    /**
     * Read the system log, clear it and save what was read.
     *
     * @param builder The builder pointer is a StringBuilder object.
     */
    private void dump(StringBuilder builder) {
        // Read log from the system
        Process proc = null;
        BufferedReader reader = null;

        // Clear the string builder
        if (builder == null) {
            // A null builder, as passed by stop, gets a fresh one; a reused builder is emptied in
            // case a previous pass left text behind.
            builder = new StringBuilder();
        } else {
            builder.delete(0, builder.length());
        }

        mLock.lock();
        // With -d, logcat prints what is buffered and exits, so readLine eventually returns null;
        // the last argument filters every tag (*) by LogConfig.LOWEST_LEVEL.
        try {
            // Read all the log from the system
            proc = Runtime.getRuntime().exec(new String[]{
                    "logcat", "-d", "-v", mLogFormat.getValue(), "-b",
                    mLogBuffer.getValue(), "*:" + LogConfig.LOWEST_LEVEL
            });
            reader = new BufferedReader(
                    new InputStreamReader(proc.getInputStream(), "UTF-8"), 1024);
            String line;
            if (mFilterPattern != null) {
                // Check line one by one if a filter is applied
                while ((line = reader.readLine()) != null) {
                    // find matches anywhere in the line, so a pattern only has to occur somewhere
                    // in a line for that line to be kept.
                    Matcher pattern = mFilterPattern.matcher(line);
                    if (pattern.find()) {
                        builder.append(line).append('\n');
                    }
                }
            } else {
                while ((line = reader.readLine()) != null) {
                    builder.append(line).append('\n');
                }
            }
        } catch (IOException e) {
            Log.e(TAG, "Failed to read log.", e);
        } finally {
            // Close all streams we have opened
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException ex) {
                Log.e(TAG, "Failed to close stream.", ex);
            }
            if (proc != null) {
                proc.destroy();
            }

            // Clear the read log
            clearLog();
            // The clear runs before the lock is released, so the next pass sees only entries
            // written after it.
            mLock.unlock();
        }

        // The text is written after the lock is released, so save can print while a batch is being
        // saved.
        int length = builder.length();
        if (length > 0) {
            String msg = builder.toString();
            try {
                // If the inherited writer throws IOException, the whole batch goes to logcat at
                // info level instead.
                dump(msg);
            } catch (IOException ex) {
                Log.i(TAG, msg);
                Log.e(TAG, "Failed to dump msg.", ex);
            }
            builder.delete(0, length);
        }
    }

    /**
     * The log format enumeration.
     */
    enum Format {

        /**
         * Each value is the literal passed to logcat's -v option.
         */
        BRIEF("brief"), PROCESS("process"), TAG("tag"), THREAD("thread"), TIME("time"), THREADTIME(
                "threadtime"), LONG("long"), RAW("raw");

        private String mValue;

        Format(final String val) {
            mValue = val;
        }

        public String getValue() {
            return mValue;
        }

    }

    /**
     * The log buffer enumeration.
     */
    enum Buffer {

        /**
         * Each value is the literal passed to logcat's -b option.
         */
        MAIN("main"), EVENTS("events"), RADIO("radio");

        private String mValue;

        Buffer(final String val) {
            mValue = val;
        }

        public String getValue() {
            return mValue;
        }

    }

}
