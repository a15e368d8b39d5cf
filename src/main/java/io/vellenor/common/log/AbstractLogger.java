/*
 * Writes log messages to Android's log and to rotating log files on external storage or in the
 * app's data directory. Every level method turns its message, and any throwable's stack trace,
 * into one string and hands it to the abstract save, where a subclass decides what happens. start
 * must run first: it records the context and app and device names that the directory paths are
 * built from, and it prunes old files. Later, dump appends each message to the current day's file.
 * A file rolls over to the next number once it reaches 1 MiB, and one in-memory list, built on
 * first use, caps the files at 50.
 */
package io.vellenor.common.log;

import android.content.Context;
import android.util.Log;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.vellenor.common.app.BaseApplication;
import io.vellenor.common.util.FileUtil;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.text.DecimalFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

public abstract class AbstractLogger implements ILogger {

  private static final String TAG = AbstractLogger.class.getName();

  private final String mModuleName;
  private final LogTagFilter mTagFilter;
  private final LogFileNameFilter mFileNameFilter;
  /**
   * Pads the per-day file number to at least three digits, so 7 becomes "007" while 1000 stays
   * "1000".
   */
  private final DecimalFormat mFileCountFormat;
  /**
   * Orders files by case-insensitive name, with nulls first; for names shaped "yyyyMMdd_NNN.log"
   * this puts older days first.
   */
  private final Comparator<File> mFileComparator;

  private Context mContext;
  private String mAppName;
  private String mDeviceName;
  /**
   * -1 means the current file number has not yet been read from disk; getCurLogFileInfo replaces
   * it on the first write to a directory.
   */
  private int mFileCount = -1;
  private Date mFileDate = null;
  /**
   * Stays null until the first write, then tracks the known log files of the write directory in
   * name order so the oldest can be dropped without listing the directory again.
   */
  private List<File> mSortedLogFiles = null;
  private File mSortedLogDir = null;

  protected AbstractLogger(@NonNull String moduleName) {
    mModuleName = moduleName;
    mTagFilter = new LogTagFilter();
    mFileNameFilter = new LogFileNameFilter();
    final StringBuilder builder = new StringBuilder();
    // Builds the "000" pattern used by mFileCountFormat.
    for (int i = 0; i < 3; i++) {
      builder.append('0');
    }
    mFileCountFormat = new DecimalFormat(builder.toString());
    mFileComparator = (file1, file2) -> {
      if (file1 == null && file2 == null) return 0;
      if (file1 == null) return -1;
      if (file2 == null) return 1;
      return file1.getName().compareToIgnoreCase(file2.getName());
    };
  }

  /**
   * All level overloads below only pick a LogLevel and build the text, using String.valueOf for
   * Object messages and concat for throwables, before delegating to save.
   */
  @Override
  public void v(@NonNull final String tag, @NonNull final String msg) {
    save(LogLevel.V, tag, msg);
  }

  @Override
  public void v(@NonNull final String tag, @NonNull final Object msg) {
    save(LogLevel.V, tag, String.valueOf(msg));
  }

  @Override
  public void v(@NonNull final String tag, @NonNull final String msg, @NonNull final Throwable tb) {
    save(LogLevel.V, tag, concat(msg, tb));
  }

  @Override
  public void v(@NonNull final String tag, @NonNull final Object msg, @NonNull final Throwable tb) {
    save(LogLevel.V, tag, concat(String.valueOf(msg), tb));
  }

  @Override
  public void d(@NonNull final String tag, @NonNull final String msg) {
    save(LogLevel.D, tag, msg);
  }

  @Override
  public void d(@NonNull final String tag, @NonNull final Object msg) {
    save(LogLevel.D, tag, String.valueOf(msg));
  }

  @Override
  public void d(@NonNull final String tag, @NonNull final String msg, @NonNull final Throwable tb) {
    save(LogLevel.D, tag, concat(msg, tb));
  }

  @Override
  public void d(@NonNull final String tag, @NonNull final Object msg, @NonNull final Throwable tb) {
    save(LogLevel.D, tag, concat(String.valueOf(msg), tb));
  }

  @Override
  public void i(@NonNull final String tag, @NonNull final String msg) {
    save(LogLevel.I, tag, msg);
  }

  @Override
  public void i(@NonNull final String tag, @NonNull final Object msg) {
    save(LogLevel.I, tag, String.valueOf(msg));
  }

  @Override
  public void i(@NonNull final String tag, @NonNull final String msg, @NonNull final Throwable tb) {
    save(LogLevel.I, tag, concat(msg, tb));
  }

  @Override
  public void i(@NonNull final String tag, @NonNull final Object msg, @NonNull final Throwable tb) {
    save(LogLevel.I, tag, concat(String.valueOf(msg), tb));
  }

  @Override
  public void w(@NonNull final String tag, @NonNull final String msg) {
    save(LogLevel.W, tag, msg);
  }

  @Override
  public void w(@NonNull final String tag, @NonNull final Object msg) {
    save(LogLevel.W, tag, String.valueOf(msg));
  }

  @Override
  public void w(@NonNull final String tag, @NonNull final String msg, @NonNull final Throwable tb) {
    save(LogLevel.W, tag, concat(msg, tb));
  }

  @Override
  public void w(@NonNull final String tag, @NonNull final Object msg, @NonNull final Throwable tb) {
    save(LogLevel.W, tag, concat(String.valueOf(msg), tb));
  }

  @Override
  public void e(@NonNull final String tag, @NonNull final String msg) {
    save(LogLevel.E, tag, msg);
  }

  @Override
  public void e(@NonNull final String tag, @NonNull final Object msg) {
    save(LogLevel.E, tag, String.valueOf(msg));
  }

  @Override
  public void e(@NonNull final String tag, @NonNull final String msg, @NonNull final Throwable tb) {
    save(LogLevel.E, tag, concat(msg, tb));
  }

  @Override
  public void e(@NonNull final String tag, @NonNull final Object msg, @NonNull final Throwable tb) {
    save(LogLevel.E, tag, concat(String.valueOf(msg), tb));
  }

  @Override
  public void wtf(@NonNull final String tag, @NonNull final String msg) {
    save(LogLevel.F, tag, msg);
  }

  @Override
  public void wtf(@NonNull final String tag, @NonNull final Object msg) {
    save(LogLevel.F, tag, String.valueOf(msg));
  }

  @Override
  public void wtf(@NonNull final String tag, @NonNull final String msg, @NonNull final Throwable tb) {
    save(LogLevel.F, tag, concat(msg, tb));
  }

  @Override
  public void wtf(@NonNull final String tag, @NonNull final Object msg, @NonNull final Throwable tb) {
    save(LogLevel.F, tag, concat(String.valueOf(msg), tb));
  }

  @NonNull
  public String getModuleName() {
    return mModuleName;
  }

  /**
   * Subclasses that override this must call super so the context and names are set before dump or
   * the path helpers run. It returns true once directories are prepared; Logger.start treats false
   * as failure and stops the logger.
   */
  @CallSuper
  protected boolean start(@NonNull final Context context) {
    mContext = context;

    if (mContext == null) {
      if (!FileUtil.checkSDCard()) {
        return false;
      }
    }

    // The application context must be a BaseApplication; any other type fails this cast with a
    // ClassCastException, which Logger.start catches.
    final BaseApplication app = (BaseApplication) mContext.getApplicationContext();
    mAppName = app.getName();
    mDeviceName = app.getDeviceType().getName();

    // If the SDCard is available, create the log directory.
    if (FileUtil.checkSDCard()) {
      final File sdDir = new File(getSDCardLogDirPath());
      // Pruning runs only when the directory exists or could be created.
      if (createLogDirectory(sdDir)) {
        deleteUselessLogFiles(sdDir);
      }
    }

    // Create the log directory in the app directory.
    if (mContext != null) {
      final File appDir = new File(getAppLogDirPath());
      if (createLogDirectory(appDir)) {
        deleteUselessLogFiles(appDir);
      }
    }

    return true;
  }

  protected boolean checkTag(@NonNull final String tag) {
    return mTagFilter.accept(tag);
  }

  /**
   * When there is neither storage nor a context, the message goes to logcat instead of a file. An
   * IOException from creating the log file reaches the caller, but write and close failures are
   * only logged here.
   */
  protected void dump(@NonNull final String msg) throws IOException {
    if (!FileUtil.checkSDCard() && mContext == null) {
      Log.i(TAG, msg);
      return;
    }

    // External storage wins whenever it is available, so the app directory is written only when
    // the SD card check fails.
    final String logDirPath = FileUtil.checkSDCard() ? getSDCardLogDirPath() : getAppLogDirPath();
    final File file = getLatestLogFile(logDirPath);
    BufferedWriter bw = null;
    try {
      // Opens in append mode, so each call adds to the file rather than replacing it.
      bw = new BufferedWriter(new OutputStreamWriter(
              new FileOutputStream(file, true),
              "UTF-8"));
      bw.write(msg);
    } catch (Exception e) {
      Log.e(TAG, "Failed to write msg: " + msg, e);
    } finally {
      if (bw != null) {
        try {
          bw.close();
        } catch (IOException e) {
          Log.e(TAG, "Failed to close the BufferedWriter.", e);
        }
      }
    }
  }

  /**
   * Maps each level onto the matching android.util.Log call, with F going to Log.wtf; a null level
   * prints nothing.
   */
  protected void print(@Nullable final LogLevel level, @NonNull final String tag,
                       @NonNull final String msg) {
    if (level == null) {
      return;
    }

    switch (level) {
      case V:
        Log.v(tag, msg);
        break;
      case D:
        Log.d(tag, msg);
        break;
      case I:
        Log.i(tag, msg);
        break;
      case W:
        Log.w(tag, msg);
        break;
      case E:
        Log.e(tag, msg);
        break;
      case F:
        Log.wtf(tag, msg);
        break;
      default:
        break;
    }
  }

  /**
   * Makes sure the directory exists and that the chosen file exists on disk before dump opens it.
   */
  @Nullable
  private File getLatestLogFile(@NonNull final String logDirPath) throws IOException {
    final File logDir = new File(logDirPath);
    if (!createLogDirectory(logDir)) {
      return null;
    }

    final File logFile = getLatestLogFile(logDir, new Date());
    if (!logFile.exists()) {
      logFile.createNewFile();
    }

    return logFile;
  }

  /**
   * Picks the file for the given date: it reuses the cached list and counter, resets numbering
   * when the day changes, and steps past any file already at the size limit.
   */
  @Nullable
  private File getLatestLogFile(@NonNull final File logDir, @NonNull final Date date) {
    if (logDir == null || !logDir.isDirectory()) {
      return null;
    }

    final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");
    // The list is read from disk once per directory, so files added to the directory afterwards by
    // other means are not in it.
    if (mSortedLogFiles == null || !logDir.equals(mSortedLogDir)) {
      mSortedLogFiles = getSortedLogFiles(logDir);
      mSortedLogDir = logDir;
      mFileCount = -1;
      getCurLogFileInfo(date, dateFormat);
    }

    final String dirPath = logDir.getPath() + File.separator;
    String dateStr = dateFormat.format(date);
    String curDateStr = dateFormat.format(mFileDate);
    // Dates are compared as yyyyMMdd strings, so any two times on the same calendar day count as
    // equal.
    if (dateStr.compareToIgnoreCase(curDateStr) != 0) {
      // A new day starts a new numbering of log files.
      deleteExpiredLogFiles();
      mFileCount = 1;
      mFileDate = date;
      curDateStr = dateStr;
    }

    // For example, day string yyyyMMdd and count 3 give "yyyyMMdd_003.log" inside the directory.
    File logFile = new File(dirPath + curDateStr + "_"
            + mFileCountFormat.format(mFileCount) + ".log");
    if (!mSortedLogFiles.contains(logFile)) {
      mSortedLogFiles.add(logFile);
      if (mSortedLogFiles.size() > 50) {
        mSortedLogFiles.remove(0).delete();
      }
    }
    // File.length() is 0 for a file that does not exist, so the loop stops at the first file of
    // this day that is missing or smaller than 1048576 bytes (1 MiB).
    while (logFile.length() >= 1048576L) {
      // After 999999999 the number wraps back to 1 instead of overflowing int.
      mFileCount = (mFileCount == 999999999 ? 1 : (mFileCount + 1));
      logFile = new File(dirPath + curDateStr + "_"
              + mFileCountFormat.format(mFileCount) + ".log");
      mSortedLogFiles.add(logFile);
      // Past 50 entries, the first one in the list is removed and deleted from disk; with 51
      // entries, one file goes.
      if (mSortedLogFiles.size() > 50) {
        mSortedLogFiles.remove(0).delete();
      }
    }

    return logFile;
  }

  @NonNull
  private List<File> getSortedLogFiles(@NonNull final File logDir) {
    if (logDir == null || !logDir.isDirectory()) {
      return new ArrayList<>();
    }

    final File[] files = logDir.listFiles(mFileNameFilter);
    if (files == null || files.length == 0) {
      return new ArrayList<>();
    }

    Arrays.sort(files, mFileComparator);
    final List<File> sortedFiles = new ArrayList<>();
    Collections.addAll(sortedFiles, files);
    return sortedFiles;
  }

  /**
   * Runs only while mFileCount is still -1. An empty directory starts at number 1 on the given
   * date; otherwise it resumes from the last file in name order, and a part it cannot parse falls
   * back to the given date or to number 1.
   */
  private void getCurLogFileInfo(@NonNull final Date date,
                                 @NonNull final SimpleDateFormat dateFormat) {
    if (mFileCount != -1) {
      return;
    }

    final int count = mSortedLogFiles.size();
    if (count == 0) {
      mFileCount = 1;
      mFileDate = date;
    } else {
      final File file = mSortedLogFiles.get(count - 1);
      // For "yyyyMMdd_012.log" this yields "yyyyMMdd_012": the date is the part before the last
      // underscore and the count is 12.
      final String fileName = file.getName().replace(".log", "");
      final int index = fileName.lastIndexOf("_");
      try {
        mFileDate = dateFormat.parse(fileName.substring(0, index));
      } catch (ParseException e) {
        Log.e(TAG, "Failed to parse the file name.", e);
        mFileDate = date;
      }
      try {
        mFileCount = Integer.parseInt(fileName.substring(index + 1));
      } catch (NumberFormatException e) {
        Log.e(TAG, "Failed to parse the file name.", e);
        mFileCount = 1;
      }
    }
  }

  /**
   * Called when a write falls on a new day; it drops from disk and from the list every file that
   * LogFileExpiredFilter accepts.
   */
  private void deleteExpiredLogFiles() {
    if (mSortedLogFiles == null || mSortedLogFiles.isEmpty()) {
      return;
    }

    // Iterates over a copy because entries are removed from mSortedLogFiles inside the loop.
    final List<File> files = new ArrayList<>(mSortedLogFiles);
    final LogFileExpiredFilter filter = new LogFileExpiredFilter();
    for (File file : files) {
      if (filter.accept(file.getParentFile(), file.getName())) {
        file.delete();
        mSortedLogFiles.remove(file);
      }
    }
  }

  /**
   * Used at start. It deletes every entry that LogFileNameFilter rejects or that
   * LogFileExpiredFilter accepts, then trims what remains to 50 files.
   */
  private void deleteUselessLogFiles(@NonNull final File logDir) {
    if (logDir == null || !logDir.isDirectory()) {
      return;
    }

    final File[] files = logDir.listFiles();
    if (files == null || files.length <= 0) {
      return;
    }

    final LogFileExpiredFilter filter = new LogFileExpiredFilter();
    for (File file : files) {
      final String fileName = file.getName();
      // Entries are tested by name only, so anything with a rejected name is deleted as well.
      if (!mFileNameFilter.accept(logDir, fileName) || filter.accept(logDir, fileName)) {
        file.delete();
      }
    }

    deleteExcessLogFiles(logDir);
  }

  private void deleteExcessLogFiles(@NonNull final File logDir) {
    if (logDir == null || !logDir.isDirectory()) {
      return;
    }

    final File[] files = logDir.listFiles(mFileNameFilter);
    if (files == null || files.length <= 50) {
      return;
    }

    Arrays.sort(files, mFileComparator);
    // Files are sorted oldest name first, so with 53 files j is 3 and the first three are deleted,
    // leaving the 50 latest.
    for (int i = 0, j = (files.length - 50); i < j; i++) {
      files[i].delete();
    }
  }

  /**
   * Subclasses decide how each message is handled, using checkTag, print and dump as building
   * blocks.
   */
  protected abstract void save(@NonNull final LogLevel level, @NonNull final String tag,
                               @NonNull final String msg);

  /**
   * Returns true here; subclasses may override it.
   */
  protected boolean isDebug() {
    return true;
  }

  /**
   * Adds the stack trace on a new line after the message; a null throwable leaves the message
   * unchanged.
   */
  @Nullable
  private String concat(@NonNull String msg, @Nullable Throwable tb) {
    if (tb != null) {
      msg += "\n" + getStackTraceString(tb);
    }
    return msg;
  }

  @NonNull
  private String getStackTraceString(@Nullable Throwable tb) {
    if (tb == null) {
      return "Throwable is null.";
    }
    final StringWriter sw = new StringWriter();
    // printStackTrace includes the exception line, every frame and any causes.
    tb.printStackTrace(new PrintWriter(sw));
    return sw.toString();
  }

  private boolean createLogDirectory(@NonNull final File logDir) {
    if (logDir == null) {
      return false;
    }
    // A regular file at the directory's path is removed first so FileUtil.createDirectory can
    // create the directory.
    if (logDir.isFile()) {
      logDir.delete();
    }
    return FileUtil.createDirectory(logDir);
  }

  /**
   * LogConfig.DIR_PATH is a format string filled with the SD card directory, the app name and the
   * device name, in that order, so it needs mAppName and mDeviceName from start.
   */
  @NonNull
  private String getSDCardLogDirPath() {
    // noinspection ConstantConditions
    return String.format(LogConfig.DIR_PATH,
            FileUtil.getSDCardDir(),
            mAppName,
            mDeviceName);
  }

  @NonNull
  private String getAppLogDirPath() {
    // Gives "<dataDir>/log"; it needs mContext, so it may only be called after start.
    return mContext.getApplicationInfo().dataDir + File.separator + "log";
  }

  /**
   * Does nothing here; subclasses that override it must call super.
   */
  @CallSuper
  protected void stop() { }
}
