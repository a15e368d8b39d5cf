/*
 * A static facade that routes log calls to a single AbstractLogger, or to android.util.Log when
 * none is running. start creates the logger by reflection from the class name in LogConfig,
 * passing the module name to its String constructor, and then calls its start. start and stop
 * share one lock, so only one instance is ever installed. The logging methods take no lock; each
 * reads the shared field once into a local, so a concurrent stop cannot clear it between the null
 * check and the call.
 */
package io.vellenor.common.log;

import android.content.Context;
import android.util.Log;

import androidx.annotation.NonNull;

import java.lang.reflect.Constructor;
import java.util.concurrent.locks.ReentrantLock;

public class Logger {

  private static final String TAG = Logger.class.getName();

  /**
   * Null before start, after stop, or after a failed start; it is written only while mLogLock is
   * held.
   */
  private static AbstractLogger mLogger;

  private static final ReentrantLock mLogLock = new ReentrantLock();

  /**
   * If a logger is already running, this returns true at once and the given context and module
   * name are not used.
   */
  public static boolean start(@NonNull Context context, @NonNull String moduleName) {

    boolean result = false;
    mLogLock.lock();
    try {
      if (mLogger != null) {
        result = true;
        return result;
      }

      try {
        // The logger implementation is loaded by the class name configured in LogConfig.
        final Class cls = Class.forName(LogConfig.CLASS_NAME);
        // The configured class must declare a constructor taking only the module name; anything
        // else throws and is caught below.
        final Constructor constructor = cls.getDeclaredConstructor(String.class);
        mLogger = (AbstractLogger) constructor.newInstance(moduleName);
        // A false result, or any exception here, leaves result false and leads to the stop call
        // below.
        result = mLogger.start(context);
      } catch (Exception e) {
        Log.e(TAG, "Failed to start logger.", e);
      }

      if (!result) {
        // The lock is reentrant, so stop can take it again while start still holds it. This clears
        // a half-started logger so that a later start can retry.
        stop();
      }
    } finally {
      mLogLock.unlock();
    }

    return result;
  }

  public static void stop() {
    mLogLock.lock();
    try {
      // Calls the instance's stop hook before clearing the field; calling stop when nothing is
      // running does nothing.
      final AbstractLogger logger = mLogger;
      if (logger != null) {
        logger.stop();
        mLogger = null;
      }
    } finally {
      mLogLock.unlock();
    }
  }

  public static void v(@NonNull final String tag, @NonNull final String msg) {
    // Reading the field once means the null check and the call use the same instance.
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.v(tag, msg);
    } else {
      Log.v(tag, msg);
    }
  }

  /**
   * Object overloads use String.valueOf, so a null message is logged as "null".
   */
  public static void v(@NonNull final String tag, @NonNull final Object msg) {
    v(tag, String.valueOf(msg));
  }

  public static void v(@NonNull final String tag, @NonNull final String msg,
                       @NonNull final Throwable tb) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.v(tag, msg, tb);
    } else {
      Log.v(tag, msg, tb);
    }
  }

  public static void v(@NonNull final String tag, @NonNull final Object msg,
                       @NonNull final Throwable tb) {
    v(tag, String.valueOf(msg), tb);
  }

  public static void d(@NonNull final String tag, @NonNull final String msg) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.d(tag, msg);
    } else {
      Log.d(tag, msg);
    }
  }

  public static void d(@NonNull final String tag, @NonNull final Object msg) {
    d(tag, String.valueOf(msg));
  }

  public static void d(@NonNull final String tag, @NonNull final String msg,
                       @NonNull final Throwable tb) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.d(tag, msg, tb);
    } else {
      Log.d(tag, msg, tb);
    }
  }

  public static void d(@NonNull final String tag, @NonNull final Object msg,
                       @NonNull final Throwable tb) {
    d(tag, String.valueOf(msg), tb);
  }

  public static void i(@NonNull final String tag, @NonNull final String msg) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.i(tag, msg);
    } else {
      Log.i(tag, msg);
    }
  }

  public static void i(@NonNull final String tag, @NonNull final Object msg) {
    i(tag, String.valueOf(msg));
  }

  public static void i(@NonNull final String tag, @NonNull final String msg,
                       @NonNull final Throwable tb) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.i(tag, msg, tb);
    } else {
      Log.i(tag, msg, tb);
    }
  }

  public static void i(@NonNull final String tag, @NonNull final Object msg,
                       @NonNull final Throwable tb) {
    i(tag, String.valueOf(msg), tb);
  }

  public static void w(@NonNull final String tag, @NonNull final String msg) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.w(tag, msg);
    } else {
      Log.w(tag, msg);
    }
  }

  public static void w(@NonNull final String tag, @NonNull final Object msg) {
    w(tag, String.valueOf(msg));
  }

  public static void w(@NonNull final String tag, @NonNull final String msg,
                       @NonNull final Throwable tb) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.w(tag, msg, tb);
    } else {
      Log.w(tag, msg, tb);
    }
  }

  public static void w(@NonNull final String tag, @NonNull final Object msg,
                       @NonNull final Throwable tb) {
    w(tag, String.valueOf(msg), tb);
  }

  public static void e(@NonNull final String tag, @NonNull final String msg) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.e(tag, msg);
    } else {
      Log.e(tag, msg);
    }
  }

  public static void e(@NonNull final String tag, @NonNull final Object msg) {
    e(tag, String.valueOf(msg));
  }

  public static void e(@NonNull final String tag, @NonNull final String msg,
                       @NonNull final Throwable tb) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.e(tag, msg, tb);
    } else {
      Log.e(tag, msg, tb);
    }
  }

  public static void e(@NonNull final String tag, @NonNull final Object msg,
                       @NonNull final Throwable tb) {
    e(tag, String.valueOf(msg), tb);
  }

  public static void wtf(@NonNull final String tag, @NonNull final String msg) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.wtf(tag, msg);
    } else {
      Log.wtf(tag, msg);
    }
  }

  public static void wtf(@NonNull final String tag, @NonNull final Object msg) {
    wtf(tag, String.valueOf(msg));
  }

  public static void wtf(@NonNull final String tag, @NonNull final String msg,
                       @NonNull final Throwable tb) {
    final AbstractLogger logger = mLogger;
    if (logger != null) {
      logger.wtf(tag, msg, tb);
    } else {
      Log.wtf(tag, msg, tb);
    }
  }

  public static void wtf(@NonNull final String tag, @NonNull final Object msg,
                       @NonNull final Throwable tb) {
    wtf(tag, String.valueOf(msg), tb);
  }

}
